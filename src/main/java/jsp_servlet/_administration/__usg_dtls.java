/*
 * Renders an administration page that lists the recorded usage events for one company. It first
 * makes sure the session has a valid login, forwarding to the login page if not. It then checks
 * page access, writes the shared HTML head, a session-timeout countdown script and a breadcrumb
 * path, and queries each selected usage event for the company into a four-column table with a back
 * link to the usage page. Static markup goes through writeText, which writes pre-encoded bytes
 * when the response charset is Latin-1 compatible and plain strings otherwise. The session-scoped
 * AustinContext under attribute "ctx" is shared with other pages, and once the login check passes
 * the finally block cleans up and commits or rolls back its DB context before any pending forward
 * is followed. _isStale and _staticIsStale let the container decide when the page or its included
 * fragments must be reloaded.
 */
package jsp_servlet._administration;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.db.QueryExec;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.event.CountUsage;
import com.ibm.ccd.common.event.DisplayCmpEvents;
import com.ibm.ccd.common.event.UsageXML;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

/**
 * Holds no per-request instance fields: every request's state lives in locals of _jspService and
 * in the session's AustinContext, so one instance serves all requests without sharing request data
 * through fields.
 */
public final class __usg_dtls extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

 /**
  * Page identifier for this screen, used as the key for the access check, the menu and breadcrumb
  * lookup, the performance log labels, the activity log row and the hidden pageId input.
  */
 static int  subMenu = com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_USG_DTLS;
 static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/administration/usg_dtls.jsp#1 $";
 static final String cvsTagName = "$Name$";

	/**
	 * Asks the container's StaleChecker whether this page or any of its five included fragments
	 * has changed since the recorded modification time; the first stale resource returns true, so
	 * later checks are skipped, and false means every resource is current.
	 */
	public boolean _isStale()
{
// The cast holds only when the servlet context implements the container's StaleChecker; under any
// other context it throws ClassCastException before any check runs.
weblogic.servlet.jsp.StaleChecker staleChecker =
(weblogic.servlet.jsp.StaleChecker)this.getServletConfig().getServletContext();

java.io.File jspSourceRealPath = null;
java.io.File jspClassRealPath = null;

long jspSourceLastModified = 0;

String jspRequestPageUrl = 
"/administration/usg_dtls.jsp";

// Each check passes the resource path, a recorded modification time in milliseconds, and the
// container version and time-zone values recorded with it.
if (staleChecker.isResourceStale(jspRequestPageUrl,1191433279000L,"8.1.2.0","America/Los_Angeles")) {
return true;
}
// The five include fragments share one recorded modification time, which differs from the page's
// own.
jspRequestPageUrl = new String( "/utils/login.jsp.include" );

if (staleChecker.isResourceStale(jspRequestPageUrl,1191433314000L,"8.1.2.0","America/Los_Angeles")) {
return true;
}
jspRequestPageUrl = new String( "/utils/header.jsp.include" );

if (staleChecker.isResourceStale(jspRequestPageUrl,1191433314000L,"8.1.2.0","America/Los_Angeles")) {
return true;
}
jspRequestPageUrl = new String( "/utils/menus.jsp.include" );

if (staleChecker.isResourceStale(jspRequestPageUrl,1191433314000L,"8.1.2.0","America/Los_Angeles")) {
return true;
}
jspRequestPageUrl = new String( "/utils/footer.jsp.include" );

if (staleChecker.isResourceStale(jspRequestPageUrl,1191433314000L,"8.1.2.0","America/Los_Angeles")) {
return true;
}
jspRequestPageUrl = new String( "/utils/login_footer.jsp.include" );

if (staleChecker.isResourceStale(jspRequestPageUrl,1191433314000L,"8.1.2.0","America/Los_Angeles")) {
return true;
}

return false;
}

/**
 * Static twin of _isStale that takes the checker as an argument, so it can be called without a
 * servlet instance; it checks the same six resources in the same order, and a resource added to
 * one method must be added to the other too.
 */
public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker staleChecker) {
java.io.File jspSourceRealPath = null;
java.io.File jspClassRealPath = null;

long jspSourceLastModified = 0;

String jspRequestPageUrl = 
"/administration/usg_dtls.jsp";

if (staleChecker.isResourceStale(jspRequestPageUrl,1191433279000L,"8.1.2.0","America/Los_Angeles")) {
return true;
}
jspRequestPageUrl = new String( "/utils/login.jsp.include" );

if (staleChecker.isResourceStale(jspRequestPageUrl,1191433314000L,"8.1.2.0","America/Los_Angeles")) {
return true;
}
jspRequestPageUrl = new String( "/utils/header.jsp.include" );

if (staleChecker.isResourceStale(jspRequestPageUrl,1191433314000L,"8.1.2.0","America/Los_Angeles")) {
return true;
}
jspRequestPageUrl = new String( "/utils/menus.jsp.include" );

if (staleChecker.isResourceStale(jspRequestPageUrl,1191433314000L,"8.1.2.0","America/Los_Angeles")) {
return true;
}
jspRequestPageUrl = new String( "/utils/footer.jsp.include" );

if (staleChecker.isResourceStale(jspRequestPageUrl,1191433314000L,"8.1.2.0","America/Los_Angeles")) {
return true;
}
jspRequestPageUrl = new String( "/utils/login_footer.jsp.include" );

if (staleChecker.isResourceStale(jspRequestPageUrl,1191433314000L,"8.1.2.0","America/Los_Angeles")) {
return true;
}

return false;
}//_staticIsStale

	/**
	 * Starts true and flips to false the first time toBytes fails to encode; it is static and
	 * never reset, so after a single failure every writeText call for the life of the class takes
	 * the String path. Its declaration must stay above the text blocks: static initialisers run in
	 * source order, and a later declaration would reset the flag to true after a failed toBytes
	 * had cleared it.
	 */
	private static boolean encodedBytesOk = true;
	/**
	 * Charset used to pre-encode every text block. hasEncodingChanged also treats a response using
	 * this name as unchanged, so the bytes written on the fast path match what the writer would
	 * have produced.
	 */
	private static final String originalEncoding = "ISO8859_1";
	/**
	 * Each static text block is stored twice, once as a String and once as its bytes in
	 * originalEncoding. _jspService passes an inline copy of the text together with the byte
	 * field, so any change to the markup has to be made in three places (the inline literal, this
	 * String and the toBytes argument), or the two output paths will disagree.
	 */
	private static final String textBlock0 = "<!-- {COPYRIGHT-TOP} -\n"+"- Licensed Materials - Property of Examplesoft\n"+"- 5724-I68\n"+"-\n"+"- (C) Copyright Examplesoft 2000, 2006\n"+"-\n"+"- US Government Users Restricted Rights - Use, duplication, or\n"+"- disclosure restricted by GSA ADP Schedule Contract with Examplesoft.\n"+"- {COPYRIGHT-END} -->\n"+"\n"+"";
	private static final byte[] textBlock0Bytes = toBytes("<!-- {COPYRIGHT-TOP} -\n"+"- Licensed Materials - Property of Examplesoft\n"+"- 5724-I68\n"+"-\n"+"- (C) Copyright Examplesoft 2000, 2006\n"+"-\n"+"- US Government Users Restricted Rights - Use, duplication, or\n"+"- disclosure restricted by GSA ADP Schedule Contract with Examplesoft.\n"+"- {COPYRIGHT-END} -->\n"+"\n"+"");
	private static final String textBlock1 = "\n";
	private static final byte[] textBlock1Bytes = toBytes("\n");
	private static final String textBlock2 = "\n";
	private static final byte[] textBlock2Bytes = toBytes("\n");
	private static final String textBlock3 = "\n";
	private static final byte[] textBlock3Bytes = toBytes("\n");
	private static final String textBlock4 = "\n";
	private static final byte[] textBlock4Bytes = toBytes("\n");
	private static final String textBlock5 = "\n";
	private static final byte[] textBlock5Bytes = toBytes("\n");
	private static final String textBlock6 = "\n";
	private static final byte[] textBlock6Bytes = toBytes("\n");
	private static final String textBlock7 = "\n";
	private static final byte[] textBlock7Bytes = toBytes("\n");
	private static final String textBlock8 = "\n";
	private static final byte[] textBlock8Bytes = toBytes("\n");
	private static final String textBlock9 = "\n";
	private static final byte[] textBlock9Bytes = toBytes("\n");
	private static final String textBlock10 = "\n";
	private static final byte[] textBlock10Bytes = toBytes("\n");
	private static final String textBlock11 = "\n\n";
	private static final byte[] textBlock11Bytes = toBytes("\n\n");
	private static final String textBlock12 = "\n\n";
	private static final byte[] textBlock12Bytes = toBytes("\n\n");
	private static final String textBlock13 = "\n\n";
	private static final byte[] textBlock13Bytes = toBytes("\n\n");
	private static final String textBlock14 = "\n";
	private static final byte[] textBlock14Bytes = toBytes("\n");
	private static final String textBlock15 = "\n\n\n";
	private static final byte[] textBlock15Bytes = toBytes("\n\n\n");
	private static final String textBlock16 = "\n";
	private static final byte[] textBlock16Bytes = toBytes("\n");
	private static final String textBlock17 = "\n";
	private static final byte[] textBlock17Bytes = toBytes("\n");
	private static final String textBlock18 = "\n";
	private static final byte[] textBlock18Bytes = toBytes("\n");
	private static final String textBlock19 = "\n";
	private static final byte[] textBlock19Bytes = toBytes("\n");
	private static final String textBlock20 = "\n";
	private static final byte[] textBlock20Bytes = toBytes("\n");
	private static final String textBlock21 = "\n";
	private static final byte[] textBlock21Bytes = toBytes("\n");
	private static final String textBlock22 = "\n";
	private static final byte[] textBlock22Bytes = toBytes("\n");
	private static final String textBlock23 = "\n";
	private static final byte[] textBlock23Bytes = toBytes("\n");
	private static final String textBlock24 = "\n\n";
	private static final byte[] textBlock24Bytes = toBytes("\n\n");
	private static final String textBlock25 = "\n\n";
	private static final byte[] textBlock25Bytes = toBytes("\n\n");
	private static final String textBlock26 = "\n\n\n";
	private static final byte[] textBlock26Bytes = toBytes("\n\n\n");
	/**
	 * The html opening tag is split into a prefix and the closing ">" so that the right-to-left
	 * dir attribute in the next block can be written between them for bidi locales.
	 */
	private static final String textBlock27 = "\n<html ";
	private static final byte[] textBlock27Bytes = toBytes("\n<html ");
	private static final String textBlock28 = " dir=\"RTL\" ";
	private static final byte[] textBlock28Bytes = toBytes(" dir=\"RTL\" ");
	private static final String textBlock29 = ">\n";
	private static final byte[] textBlock29Bytes = toBytes(">\n");
	private static final String textBlock30 = "\n";
	private static final byte[] textBlock30Bytes = toBytes("\n");
	private static final String textBlock31 = "\n";
	private static final byte[] textBlock31Bytes = toBytes("\n");
	private static final String textBlock32 = "\n\n";
	private static final byte[] textBlock32Bytes = toBytes("\n\n");
	private static final String textBlock33 = "\n";
	private static final byte[] textBlock33Bytes = toBytes("\n");
	private static final String textBlock34 = "\n";
	private static final byte[] textBlock34Bytes = toBytes("\n");
	/**
	 * Second notice comment, written only after the login check has passed and the access flags
	 * have been set.
	 */
	private static final String textBlock35 = "<!-- \n"+"-- Examplesoft Confidential\n"+"-- OCO Source Materials\n"+"-- 5724-I68.\n"+"-- (C) Copyright Examplesoft 2000, 2004 - All Rights Reserved.\n"+"-- US Government Users Restricted Rights - Use, duplication or disclosure \n"+"-- restricted by GSA ADP Schedule Contract with Examplesoft.\n"+"-->\n";
	private static final byte[] textBlock35Bytes = toBytes("<!-- \n"+"-- Examplesoft Confidential\n"+"-- OCO Source Materials\n"+"-- 5724-I68.\n"+"-- (C) Copyright Examplesoft 2000, 2004 - All Rights Reserved.\n"+"-- US Government Users Restricted Rights - Use, duplication or disclosure \n"+"-- restricted by GSA ADP Schedule Contract with Examplesoft.\n"+"-->\n");
	private static final String textBlock36 = "\n";
	private static final byte[] textBlock36Bytes = toBytes("\n");
	private static final String textBlock37 = "\n";
	private static final byte[] textBlock37Bytes = toBytes("\n");
	private static final String textBlock38 = "\n";
	private static final byte[] textBlock38Bytes = toBytes("\n");
	private static final String textBlock39 = "\n";
	private static final byte[] textBlock39Bytes = toBytes("\n");
	private static final String textBlock40 = "\n";
	private static final byte[] textBlock40Bytes = toBytes("\n");
	private static final String textBlock41 = "\n";
	private static final byte[] textBlock41Bytes = toBytes("\n");
	private static final String textBlock42 = "\n";
	private static final byte[] textBlock42Bytes = toBytes("\n");
	private static final String textBlock43 = "\n";
	private static final byte[] textBlock43Bytes = toBytes("\n");
	private static final String textBlock44 = "\n";
	private static final byte[] textBlock44Bytes = toBytes("\n");
	private static final String textBlock45 = "\n";
	private static final byte[] textBlock45Bytes = toBytes("\n");
	private static final String textBlock46 = "\n";
	private static final byte[] textBlock46Bytes = toBytes("\n");
	private static final String textBlock47 = "\n";
	private static final byte[] textBlock47Bytes = toBytes("\n");
	private static final String textBlock48 = "\n";
	private static final byte[] textBlock48Bytes = toBytes("\n");
	private static final String textBlock49 = "\n";
	private static final byte[] textBlock49Bytes = toBytes("\n");
	/**
	 * Pulls in the shared script include before the page's own inline scripts, which rely on
	 * functions defined elsewhere.
	 */
	private static final String textBlock50 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
	private static final byte[] textBlock50Bytes = toBytes("\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n");
	private static final String textBlock51 = "\n";
	private static final byte[] textBlock51Bytes = toBytes("\n");
	private static final String textBlock52 = "\n";
	private static final byte[] textBlock52Bytes = toBytes("\n");
	/**
	 * Ends in the middle of a td tag, so the GB18030 font clause printed by _jspService lands
	 * inside that tag before the next block adds the style attribute.
	 */
	private static final String textBlock53 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\n"+"var pagectx = new Object();\n"+"var oPopup = window.createPopup();\n"+"\n"+"function show(obj)\n"+"{   \n"+"    \n"+"    var display='<table><tr><td nowrap ";
	private static final byte[] textBlock53Bytes = toBytes("\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\n"+"var pagectx = new Object();\n"+"var oPopup = window.createPopup();\n"+"\n"+"function show(obj)\n"+"{   \n"+"    \n"+"    var display='<table><tr><td nowrap ");
	/**
	 * The browser-side show function measures the popup width by showing it once at zero size and
	 * reading scrollWidth, then hides it and shows it again at that width with a fixed height of
	 * 25. An unselected list (index -1) gives an empty cell.
	 */
	private static final String textBlock54 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n"+"\n"+"    var selectedIndex = obj.selectedIndex;\n"+"\n"+"    // If nothing is selected the index will be -1\n"+"    // which we don't want to attempt to retrieve the text for...\n"+"    if (selectedIndex >= 0)\n"+"    {\n"+"        display+=obj.options[obj.selectedIndex].text;\n"+"    }\n"+"\n"+"    display+='</td></tr></table>';\n"+"    oPopup.document.body.innerHTML =display; \n"+"    var popupBody = oPopup.document.body; \n"+"    // The following popup object is used only to detect what height the\n"+"    // displayed popup object should be using the scrollHeight property.\n"+"    // This is important because the size of the popup object varies\n"+"    // depending on the length of the definition text. This first\n"+"    // popup object is not seen by the user.\n"+"    oPopup.show(0, 0, 0, 25); \n"+"    var realWidth= popupBody.scrollWidth;\n"+"    // Hides the dimension detector popup object.\n"+"    oPopup.hide(); \n"+"    \n"+"    var lefter2 = event.offsetY+0;\n"+"    var topper2 = event.offsetX+0; \n"+"    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n"+"}\n"+"</script>\n"+"\n"+"<script>var initialTime = (new Date()).valueOf();</script>\n";
	private static final byte[] textBlock54Bytes = toBytes(" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n"+"\n"+"    var selectedIndex = obj.selectedIndex;\n"+"\n"+"    // If nothing is selected the index will be -1\n"+"    // which we don't want to attempt to retrieve the text for...\n"+"    if (selectedIndex >= 0)\n"+"    {\n"+"        display+=obj.options[obj.selectedIndex].text;\n"+"    }\n"+"\n"+"    display+='</td></tr></table>';\n"+"    oPopup.document.body.innerHTML =display; \n"+"    var popupBody = oPopup.document.body; \n"+"    // The following popup object is used only to detect what height the\n"+"    // displayed popup object should be using the scrollHeight property.\n"+"    // This is important because the size of the popup object varies\n"+"    // depending on the length of the definition text. This first\n"+"    // popup object is not seen by the user.\n"+"    oPopup.show(0, 0, 0, 25); \n"+"    var realWidth= popupBody.scrollWidth;\n"+"    // Hides the dimension detector popup object.\n"+"    oPopup.hide(); \n"+"    \n"+"    var lefter2 = event.offsetY+0;\n"+"    var topper2 = event.offsetX+0; \n"+"    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n"+"}\n"+"</script>\n"+"\n"+"<script>var initialTime = (new Date()).valueOf();</script>\n");
	private static final String textBlock55 = "\n\n<html ";
	private static final byte[] textBlock55Bytes = toBytes("\n\n<html ");
	private static final String textBlock56 = " dir=\"RTL\" ";
	private static final byte[] textBlock56Bytes = toBytes(" dir=\"RTL\" ");
	/**
	 * Splits the head so that the localized page title and then the charset value can be printed
	 * between the fixed parts.
	 */
	private static final String textBlock57 = ">\n"+"<head>\n"+"<title>";
	private static final byte[] textBlock57Bytes = toBytes(">\n"+"<head>\n"+"<title>");
	private static final String textBlock58 = "</title>\n"+"<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n"+"<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n"+"<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
	private static final byte[] textBlock58Bytes = toBytes("</title>\n"+"<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n"+"<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n"+"<meta http-equiv=\"Content-Type\" content=\"text/html; charset=");
	private static final String textBlock59 = "\">\n"+"\n"+"";
	private static final byte[] textBlock59Bytes = toBytes("\">\n"+"\n"+"");
	/**
	 * Written after the head font markup; the scripts it loads come before the menu scripts in the
	 * next block.
	 */
	private static final String textBlock60 = "\n"+"<script src=\"/js/tools.js\"></script>\n"+"\n"+"";
	private static final byte[] textBlock60Bytes = toBytes("\n"+"<script src=\"/js/tools.js\"></script>\n"+"\n"+"");
	private static final String textBlock61 = "\n"+"<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n"+"<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n"+"<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n"+"<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n"+"<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n"+"<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n"+"\n"+"<script>\n"+"function nyi() { alert('not yet implemented');}\n"+"Menu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n"+"//Menu.prototype.mouseHoverDisabled = true;\n"+"Menu.prototype.showTimeout = 250;\n"+"Menu.prototype.closeTimeout = 250;\n"+"</script>\n"+"\n"+"\n"+"";
	private static final byte[] textBlock61Bytes = toBytes("\n"+"<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n"+"<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n"+"<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n"+"<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n"+"<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n"+"<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n"+"\n"+"<script>\n"+"function nyi() { alert('not yet implemented');}\n"+"Menu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n"+"//Menu.prototype.mouseHoverDisabled = true;\n"+"Menu.prototype.showTimeout = 250;\n"+"Menu.prototype.closeTimeout = 250;\n"+"</script>\n"+"\n"+"\n"+"");
	private static final String textBlock62 = "\n\n";
	private static final byte[] textBlock62Bytes = toBytes("\n\n");
	private static final String textBlock63 = "\n\n";
	private static final byte[] textBlock63Bytes = toBytes("\n\n");
	private static final String textBlock64 = "\n\n";
	private static final byte[] textBlock64Bytes = toBytes("\n\n");
	/**
	 * These blocks form the session-timeout countdown script; each one ends exactly where a
	 * millisecond threshold or a localized confirm message is printed, so the blocks and the
	 * printed values have to stay in the same alternating order.
	 */
	private static final String textBlock65 = "\n"+"<script language=\"JavaScript\">\n"+"\n"+"\n"+"    setLastPostTime();\n"+"    function resetTrigoSessionIE4()\n"+"    {\n"+"        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"+"        if (timeSinceLastPost >= ";
	private static final byte[] textBlock65Bytes = toBytes("\n"+"<script language=\"JavaScript\">\n"+"\n"+"\n"+"    setLastPostTime();\n"+"    function resetTrigoSessionIE4()\n"+"    {\n"+"        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"+"        if (timeSinceLastPost >= ");
	private static final String textBlock66 = ")\n"+"        {\n"+"            if (window.confirm(\"";
	private static final byte[] textBlock66Bytes = toBytes(")\n"+"        {\n"+"            if (window.confirm(\"");
	private static final String textBlock67 = "\"))\n"+"            {\n"+"                var f = document.reset_session_form;\n"+"                f.submit();\n"+"                window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[] textBlock67Bytes = toBytes("\"))\n"+"            {\n"+"                var f = document.reset_session_form;\n"+"                f.submit();\n"+"                window.setTimeout(\"resetTrigoSessionIE4()\", ");
	private static final String textBlock68 = ");\n"+"            }\n"+"        }\n"+"        else\n"+"        {\n"+"            window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[] textBlock68Bytes = toBytes(");\n"+"            }\n"+"        }\n"+"        else\n"+"        {\n"+"            window.setTimeout(\"resetTrigoSessionIE4()\", ");
	private static final String textBlock69 = "-timeSinceLastPost);\n"+"        }\n"+"    }\n"+"\n"+"    function resetTrigoSessionPopup(a) {\n"+"        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"+"        if (timeSinceLastPost >= ";
	private static final byte[] textBlock69Bytes = toBytes("-timeSinceLastPost);\n"+"        }\n"+"    }\n"+"\n"+"    function resetTrigoSessionPopup(a) {\n"+"        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"+"        if (timeSinceLastPost >= ");
	/**
	 * The popup variant writes a small document into a new window whose confirm text is embedded
	 * in a single-quoted JavaScript string inside writeln, so the message printed after this block
	 * sits two levels of quoting deep.
	 */
	private static final String textBlock70 = ")\n"+"        {\n"+"            h = 100;\n"+"            w = 100;\n"+"            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n"+"            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n"+"            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n"+"\n"+"            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n"+"            reset_session_window.document.writeln('<html><body>');\n"+"            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n"+"            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n"+"            reset_session_window.document.writeln('    if (window.confirm(\"";
	private static final byte[] textBlock70Bytes = toBytes(")\n"+"        {\n"+"            h = 100;\n"+"            w = 100;\n"+"            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n"+"            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n"+"            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n"+"\n"+"            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n"+"            reset_session_window.document.writeln('<html><body>');\n"+"            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n"+"            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n"+"            reset_session_window.document.writeln('    if (window.confirm(\"");
	private static final String textBlock71 = "\"))');\n"+"            reset_session_window.document.writeln('    {');\n"+"            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n"+"            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[] textBlock71Bytes = toBytes("\"))');\n"+"            reset_session_window.document.writeln('    {');\n"+"            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n"+"            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ");
	private static final String textBlock72 = ");');\n"+"            reset_session_window.document.writeln('    }');\n"+"            reset_session_window.document.writeln('<\\/script>');\n"+"            reset_session_window.document.writeln('</body></html>');\n"+"            reset_session_window.close();\n"+"        }\n"+"        else\n"+"        {\n"+"            window.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[] textBlock72Bytes = toBytes(");');\n"+"            reset_session_window.document.writeln('    }');\n"+"            reset_session_window.document.writeln('<\\/script>');\n"+"            reset_session_window.document.writeln('</body></html>');\n"+"            reset_session_window.close();\n"+"        }\n"+"        else\n"+"        {\n"+"            window.setTimeout(\"resetTrigoSessionPopup()\", ");
	/**
	 * On IE4 the reset form targets a zero-size hidden iframe and the IE4 timer is started; other
	 * browsers get the popup timer from the next block.
	 */
	private static final String textBlock73 = "-timeSinceLastPost);\n"+"        }\n"+"    }\n"+"\n"+"    if (IE4)\n"+"    {\n"+"        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n"+"        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n"+"        document.writeln(\" action='/blank.jsp'></form>\");\n"+"        window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[] textBlock73Bytes = toBytes("-timeSinceLastPost);\n"+"        }\n"+"    }\n"+"\n"+"    if (IE4)\n"+"    {\n"+"        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n"+"        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n"+"        document.writeln(\" action='/blank.jsp'></form>\");\n"+"        window.setTimeout(\"resetTrigoSessionIE4()\", ");
	private static final String textBlock74 = ");\n"+"    }\n"+"    else\n"+"    {\n"+"        window.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[] textBlock74Bytes = toBytes(");\n"+"    }\n"+"    else\n"+"    {\n"+"        window.setTimeout(\"resetTrigoSessionPopup()\", ");
	private static final String textBlock75 = ");\n"+"    }\n"+"</script>\n"+"\n"+"<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n"+"\n"+"";
	private static final byte[] textBlock75Bytes = toBytes(");\n"+"    }\n"+"</script>\n"+"\n"+"<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n"+"\n"+"");
	private static final String textBlock76 = "\n"+"\n"+"<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n"+"\n"+"<style type=\"text/css\">\n"+".coolButton\t{width: 20; height: 20; margin: 1px;}\n"+"</style>\n"+"\n"+"</head>\n"+"\n"+"<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
	private static final byte[] textBlock76Bytes = toBytes("\n"+"\n"+"<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n"+"\n"+"<style type=\"text/css\">\n"+".coolButton\t{width: 20; height: 20; margin: 1px;}\n"+"</style>\n"+"\n"+"</head>\n"+"\n"+"<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n");
	private static final String textBlock77 = "\n\n"+"<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n"+"\n"+"<script language='JavaScript'>\n"+"\n"+"var page_bookmark_mylinks_extra = '';\n"+"var page_bookmark_mylinks_title = '';\n"+"var page_bookmark_mylinks_submenu_id = '';\n"+"var page_bookmark_mylinks_groupid = '';\n"+"";
	private static final byte[] textBlock77Bytes = toBytes("\n\n"+"<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n"+"\n"+"<script language='JavaScript'>\n"+"\n"+"var page_bookmark_mylinks_extra = '';\n"+"var page_bookmark_mylinks_title = '';\n"+"var page_bookmark_mylinks_submenu_id = '';\n"+"var page_bookmark_mylinks_groupid = '';\n"+"");
	/**
	 * Ends inside a single-quoted JavaScript string, so the page id printed next must not contain
	 * a quote.
	 */
	private static final String textBlock78 = "\n"+"   page_bookmark_mylinks_submenu_id = '";
	private static final byte[] textBlock78Bytes = toBytes("\n"+"   page_bookmark_mylinks_submenu_id = '");
	/**
	 * Walks top.frames[0].frames[0].frames[0] and calls addLink only when every frame and the
	 * LastVisitedModule instance exist, so the page still loads outside that frameset.
	 */
	private static final String textBlock79 = "';\n"+"   var trigoframe = top.frames[0];\n"+"    if (trigoframe != null)\n"+"    {\n"+"        var contentframe = trigoframe.frames[0];\n"+"        if (contentframe != null)\n"+"        {\n"+"           var leftfrm = contentframe.frames[0];\n"+"           if (leftfrm != null\n"+"               && leftfrm.LastVisitedModule != null\n"+"               && leftfrm.LastVisitedModule.instance != null)\n"+"           {\n"+"               leftfrm.LastVisitedModule.instance.addLink('";
	private static final byte[] textBlock79Bytes = toBytes("';\n"+"   var trigoframe = top.frames[0];\n"+"    if (trigoframe != null)\n"+"    {\n"+"        var contentframe = trigoframe.frames[0];\n"+"        if (contentframe != null)\n"+"        {\n"+"           var leftfrm = contentframe.frames[0];\n"+"           if (leftfrm != null\n"+"               && leftfrm.LastVisitedModule != null\n"+"               && leftfrm.LastVisitedModule.instance != null)\n"+"           {\n"+"               leftfrm.LastVisitedModule.instance.addLink('");
	private static final String textBlock80 = "', '";
	private static final byte[] textBlock80Bytes = toBytes("', '");
	private static final String textBlock81 = "');\n"+"           }\n"+"        }\n"+"    }\n"+"";
	private static final byte[] textBlock81Bytes = toBytes("');\n"+"           }\n"+"        }\n"+"    }\n"+"");
	/**
	 * Ends inside a double-quoted JavaScript string; the breadcrumb HTML printed next becomes the
	 * innerHTML of the parent's path_of_active_page element.
	 */
	private static final String textBlock82 = "\n"+"\n"+"if (window.parent)\n"+"{\n"+"    if (window.parent.document.getElementById(\"path_of_active_page\"))\n"+"    {\n"+"        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
	private static final byte[] textBlock82Bytes = toBytes("\n"+"\n"+"if (window.parent)\n"+"{\n"+"    if (window.parent.document.getElementById(\"path_of_active_page\"))\n"+"    {\n"+"        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"");
	private static final String textBlock83 = "\";\n"+"    }\n"+"}\n"+"\n"+"</script>\n"+"\n"+"";
	private static final byte[] textBlock83Bytes = toBytes("\";\n"+"    }\n"+"}\n"+"\n"+"</script>\n"+"\n"+"");
	/**
	 * The next two gaps receive localized messages that _jspService runs through escapeForJS,
	 * because they land inside double-quoted JavaScript strings.
	 */
	private static final String textBlock84 = "\n"+"\n"+"<script>\n"+"function smartrenderer()\n"+"{\n"+"  this.SYNC_FAIL_JS = \"";
	private static final byte[] textBlock84Bytes = toBytes("\n"+"\n"+"<script>\n"+"function smartrenderer()\n"+"{\n"+"  this.SYNC_FAIL_JS = \"");
	private static final String textBlock85 = "\";\n"+"  this.ITEM_MODIFIED_JS = \"";
	private static final byte[] textBlock85Bytes = toBytes("\";\n"+"  this.ITEM_MODIFIED_JS = \"");
	/**
	 * Ends at an assignment whose value is printed as the bare literal true or false.
	 */
	private static final String textBlock86 = "\";\n"+"  return this;\n"+"}\n"+"\n"+"var  SMARTRENDERER = smartrenderer();\n"+"\n"+"//to indicate if current user is in bidi region. \n"+"var isBidiUser = ";
	private static final byte[] textBlock86Bytes = toBytes("\";\n"+"  return this;\n"+"}\n"+"\n"+"var  SMARTRENDERER = smartrenderer();\n"+"\n"+"//to indicate if current user is in bidi region. \n"+"var isBidiUser = ");
	private static final String textBlock87 = ";\n"+"\n"+"//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n"+"//input more chars and then convert them to the final string.\n"+"var ignoreLengthCheck = ";
	private static final byte[] textBlock87Bytes = toBytes(";\n"+"\n"+"//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n"+"//input more chars and then convert them to the final string.\n"+"var ignoreLengthCheck = ");
	private static final String textBlock88 = ";\n"+"\n"+"</script>\n";
	private static final byte[] textBlock88Bytes = toBytes(";\n"+"\n"+"</script>\n");
	private static final String textBlock89 = "\n";
	private static final byte[] textBlock89Bytes = toBytes("\n");
	/**
	 * Opens the form that holds the back link's hidden inputs and the event table; it is closed by
	 * the block written after the table.
	 */
	private static final String textBlock90 = "\n\n<form method=\"post\" name=usgdtls>\n";
	private static final byte[] textBlock90Bytes = toBytes("\n\n<form method=\"post\" name=usgdtls>\n");
	private static final String textBlock91 = "\n\n";
	private static final byte[] textBlock91Bytes = toBytes("\n\n");
	private static final String textBlock92 = "\n"+"</form>\n"+"<p>\n"+"\n"+"";
	private static final byte[] textBlock92Bytes = toBytes("\n"+"</form>\n"+"<p>\n"+"\n"+"");
	private static final String textBlock93 = "\n";
	private static final byte[] textBlock93Bytes = toBytes("\n");
	private static final String textBlock94 = "\n\n";
	private static final byte[] textBlock94Bytes = toBytes("\n\n");
	private static final String textBlock95 = "\n";
	private static final byte[] textBlock95Bytes = toBytes("\n");
	private static final String textBlock96 = "\n";
	private static final byte[] textBlock96Bytes = toBytes("\n");
	private static final String textBlock97 = "\n";
	private static final byte[] textBlock97Bytes = toBytes("\n");
	private static final String textBlock98 = "\n\n"+"\n"+"<!-- start footer -->\n"+"\n"+"";
	private static final byte[] textBlock98Bytes = toBytes("\n\n"+"\n"+"<!-- start footer -->\n"+"\n"+"");
	/**
	 * Client timing script: it measures the time since initialTime. _jspService prints a line that
	 * appends the server time to sPerformance before the next block closes the script.
	 */
	private static final String textBlock99 = "\n"+"\n"+"<script>\n"+"if (null != initialTime)\n"+"{\n"+"  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n"+"}\n"+"";
	private static final byte[] textBlock99Bytes = toBytes("\n"+"\n"+"<script>\n"+"if (null != initialTime)\n"+"{\n"+"  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n"+"}\n"+"");
	private static final String textBlock100 = "\n"+"// alert(sPerformance);\n"+"</script>\n"+"\n"+"";
	private static final byte[] textBlock100Bytes = toBytes("\n"+"// alert(sPerformance);\n"+"</script>\n"+"\n"+"");
	private static final String textBlock101 = "\n\n"+"</body>\n"+"</html>\n";
	private static final byte[] textBlock101Bytes = toBytes("\n\n"+"</body>\n"+"</html>\n");
	private static final String textBlock102 = "\n";
	private static final byte[] textBlock102Bytes = toBytes("\n");
	private static final String textBlock103 = "\n";
	private static final byte[] textBlock103Bytes = toBytes("\n");
	private static final String textBlock104 = "\n";
	private static final byte[] textBlock104Bytes = toBytes("\n");
	private static final String textBlock105 = "\n";
	private static final byte[] textBlock105Bytes = toBytes("\n");
	private static final String textBlock106 = "\n";
	private static final byte[] textBlock106Bytes = toBytes("\n");
	private static final String textBlock107 = "\n";
	private static final byte[] textBlock107Bytes = toBytes("\n");
	private static final String textBlock108 = "\n";
	private static final byte[] textBlock108Bytes = toBytes("\n");
	private static final String textBlock109 = "\n";
	private static final byte[] textBlock109Bytes = toBytes("\n");
	private static final String textBlock110 = "\n";
	private static final byte[] textBlock110Bytes = toBytes("\n");
	private static final String textBlock111 = "\n";
	private static final byte[] textBlock111Bytes = toBytes("\n");
	private static final String textBlock112 = "\n";
	private static final byte[] textBlock112Bytes = toBytes("\n");
	private static final String textBlock113 = "\n\n";
	private static final byte[] textBlock113Bytes = toBytes("\n\n");
	private static final String textBlock114 = "\n";
	private static final byte[] textBlock114Bytes = toBytes("\n");
	private static final String textBlock115 = "\n";
	private static final byte[] textBlock115Bytes = toBytes("\n");
	private static final String textBlock116 = "\n";
	private static final byte[] textBlock116Bytes = toBytes("\n");
	private static final String textBlock117 = "\n";
	private static final byte[] textBlock117Bytes = toBytes("\n");

	/**
	 * Writes one static block. The byte path is used only while encoding has never failed and the
	 * response charset is still Latin-1 compatible; it casts out to the container's ByteWriter, so
	 * it relies on the page writer being that type. Any other charset falls back to print, which
	 * lets the writer encode the text itself.
	 */
	private static void writeText(ServletResponse response, JspWriter out, String textBlock, byte[] textBlockBytes) throws IOException {
		if (encodedBytesOk && !hasEncodingChanged(response)) {
			((weblogic.servlet.jsp.ByteWriter)out).write(textBlockBytes, textBlock);
		} else {
			out.print(textBlock);
		}
	}

	/**
	 * Returns false only for the five names listed; every other value counts as changed. For
	 * example "UTF-8" returns true and sends writeText down the String path, and a null encoding
	 * also returns true because none of the equals checks match it.
	 */
	private static boolean hasEncodingChanged(ServletResponse response) {
		String currentEncoding = response.getCharacterEncoding();
		if ("ISO-8859-1".equals(currentEncoding)) return false;
		if ("Cp1252".equals(currentEncoding)) return false;
		if ("ISO8859_1".equals(currentEncoding)) return false;
		if ("ASCII".equals(currentEncoding)) return false;
		if (originalEncoding.equals(currentEncoding)) return false;
		return true;
	}
	
	/**
	 * Encodes with originalEncoding. On an unsupported charset it returns null and clears
	 * encodedBytesOk, and writeText tests that flag before touching the bytes, so the null array
	 * is never written.
	 */
	private static byte[] toBytes(String text) {
		try {
			return text.getBytes(originalEncoding);
		} catch (UnsupportedEncodingException e){
			encodedBytesOk = false;
			return null;
		}
	}

	// escapes a value for use inside an HTML attribute
	private static String escapeHtml(String text) {
		// Capacity starts at the input length and grows as entities are added. For example a'b&c
		// becomes a&#39;b&amp;c. A null argument fails at text.length() with a
		// NullPointerException.
		StringBuffer escaped = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// The single quote is encoded as well because the back-link inputs built in
			// _jspService put these values inside single-quoted value attributes.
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
	 * Handles one request in a fixed order. It gets or creates the session context and forwards to
	 * login when the security context is invalid. Otherwise it sets the access flags, writes the
	 * header, writes either a no-privilege warning or the usage table, and writes the footer. It
	 * then cleans up the DB context and follows any forward URL set on the GUI context during
	 * rendering.
	 */
	public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws java.io.IOException, ServletException
	{
		this.getServletConfig().getServletContext();

		Object objectPageContext = null;

		__usg_dtls page = this;
		// The page context uses an 8192-character buffer with autoflush. Headers can be set and
		// out.clear() can discard output only while nothing has been flushed, which both forwards
		// below rely on.
		PageContext pageContext =
			JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
		JspWriter out = pageContext.getOut();
		// Kept so the outermost catch can pop any nested body writers back to this one before
		// handing the exception to the page context.
		JspWriter _originalJspWriter = out;
		// Creates a session when none exists, so the context lookup below has a session to read
		// from and write to.
		HttpSession session = request.getSession(true);
		try {
			// Each writeText call passes the inline text and its matching pre-encoded bytes; the
			// text is used only on the String path.
			writeText(response, out, "<!-- {COPYRIGHT-TOP} -\n"+
					"- Licensed Materials - Property of Examplesoft\n"+
					"- 5724-I68\n"+
					"-\n"+
					"- (C) Copyright Examplesoft 2000, 2006\n"+
					"-\n"+
					"- US Government Users Restricted Rights - Use, duplication, or\n"+
					"- disclosure restricted by GSA ADP Schedule Contract with Examplesoft.\n"+
					"- {COPYRIGHT-END} -->\n"+
					"\n", textBlock0Bytes);
			writeText(response, out, "\n", textBlock1Bytes);
			writeText(response, out, "\n", textBlock2Bytes);
			writeText(response, out, "\n", textBlock3Bytes);
			writeText(response, out, "\n", textBlock4Bytes);
			writeText(response, out, "\n", textBlock5Bytes);
			writeText(response, out, "\n", textBlock6Bytes);
			writeText(response, out, "\n", textBlock7Bytes);
			writeText(response, out, "\n", textBlock8Bytes);
			writeText(response, out, "\n", textBlock9Bytes);
			writeText(response, out, "\n", textBlock10Bytes);
			writeText(response, out, "\n\n", textBlock11Bytes);
			writeText(response, out, "\n\n", textBlock12Bytes);
			writeText(response, out, "\n\n", textBlock13Bytes);
			writeText(response, out, "\n", textBlock14Bytes);
			writeText(response, out, "\n\n\n", textBlock15Bytes);
			writeText(response, out, "\n", textBlock16Bytes);
			writeText(response, out, "\n", textBlock17Bytes);
			writeText(response, out, "\n", textBlock18Bytes);
			writeText(response, out, "\n", textBlock19Bytes);
			writeText(response, out, "\n", textBlock20Bytes);
			writeText(response, out, "\n", textBlock21Bytes);
			writeText(response, out, "\n", textBlock22Bytes);
			writeText(response, out, "\n", textBlock23Bytes);
			writeText(response, out, "\n\n", textBlock24Bytes);

// Headers are set after some text has been written; this works because that text is still in the
// buffer and the response is not yet committed.
HTTPUtils.setHttpServletResponseHeadersForHTML(response);

			writeText(response, out, "\n\n", textBlock25Bytes);
			writeText(response, out, "\n\n\n", textBlock26Bytes);

Object ___jsp_page_synchronizer=null;
// The context is created at most once per session: the second lookup inside synchronized(session)
// picks up a context that a concurrent request in the same session stored after the first,
// unlocked lookup.
AustinContext ctx = (AustinContext)session.getAttribute("ctx");
if (ctx == null ) {
	synchronized(session) {
		ctx = (AustinContext)session.getAttribute("ctx");
		if (ctx == null) {
			ctx = new AustinContext();
			session.setAttribute("ctx",ctx);
		}
	}
}
			writeText(response, out, "\n<html ", textBlock27Bytes);

// The dir attribute is written only for bidi-region locales, inside the html tag opened just
// above.
if (com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
 // BiDi
			writeText(response, out, " dir=\"RTL\" ", textBlock28Bytes);
 // BiDi
}

			writeText(response, out, ">\n", textBlock29Bytes);

// Every later parameter read goes through this wrapper instead of the raw request.
HttpServletRequest localRequest = new com.ibm.ccd.common.appsvr.current.context.FuzaoRequest(request);
String redirectURL = null;
// Stays true throughout, so the profile notice in the finally block depends only on the PERF_POPUP
// session entry.
boolean popup = true;

// A trigo_login parameter means login data came with this request, so the context is initialized
// from it before the security check below.
String textTriLogin = com.ibm.ccd.common.util.StringUtils.checkString(localRequest.getParameter("trigo_login"),null);
if (null != textTriLogin) {
	// initialize context from login parameters
	ctx.initializeContextFromRequest(localRequest);
}

// An invalid security context ends the request here, before the try block, so none of the cleanup
// in that block's finally runs on this path.
if (!ctx.getSecurityContext().isValid()) {
	// Try previous page into session if from invoker is default
	if (subMenu == com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SECURE_INVOKER || null != textTriLogin) {
		// The return URL is kept only for the secure invoker page or a request carrying login
		// data; otherwise null is stored as the forward URL.
		redirectURL = new StringBuffer().append(localRequest.getRequestURI()).append("?").append(localRequest.getQueryString()).toString();
	}
	ctx.getGUIContext().setJSPForwardURL(redirectURL);
	// No valid session
			writeText(response, out, "\n", textBlock30Bytes);

	// Discards the markup buffered so far so the login page's response starts clean; this needs
	// the buffer to be still unflushed.
	out.clear();
	pageContext.forward(weblogic.utils.StringUtils.valueOf( com.ibm.ccd.common.menu.Tools.getURL(ctx,com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ENTER_LOGIN)));
	return;
}

try {
	// Paired with unregisterThread in the finally block below, which runs for every path through
	// this try.
	com.ibm.ccd.common.util.FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
	
	// The log is reset and then the "Page::" segment is opened; the finally block closes it and
	// dumps the log to get the profile id.
	ctx.getPerfLog().reset();
	ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

	// check access
	boolean notAccessible = subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_NO_PRIVILEGE && subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SIGN_OUT
								&& !ctx.getSecurityContext().hasAccess(com.ibm.ccd.common.security.ObjectActionInfo.getObjectActionId(new StringBuffer().append(ctx.getPageId(subMenu)).append("__view").toString()))
								&& subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ADM_EFF_COMPANY &&
								 subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_RENDERER && subMenu !=  com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
								 &&subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SIGN_OUT;
	// notAccessible above is true only when the user lacks the page's "<pageId>__view" action and
	// the page is none of the exempt page ids; austinOnly is true when the page is flagged for
	// that context type but the current context is not of it.
	boolean austinOnly = ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();

	// Pages whose id starts with "HELP_" (indexOf returns 0) are never marked invalid. Marking the
	// context invalid does not stop processing: the body checks isValid and shows a warning in
	// place of the table.
	if ((notAccessible || austinOnly) && ctx.getPageId(subMenu).indexOf("HELP_") != 0) {
		ctx.setValid(false);
	}
	ctx.getGUIContext().setCurrentSubMenu(subMenu);
	// The company id of the context, used below for the activity log when the context is of the
	// Austin type.
	int cmpId = ctx.getCompanyId();
			writeText(response, out, "\n\n", textBlock32Bytes);
			writeText(response, out, "\n", textBlock33Bytes);
			writeText(response, out, "\n", textBlock34Bytes);
			writeText(response, out, "<!-- \n"+
					"-- Examplesoft Confidential\n"+
					"-- OCO Source Materials\n"+
					"-- 5724-I68.\n"+
					"-- (C) Copyright Examplesoft 2000, 2004 - All Rights Reserved.\n"+
					"-- US Government Users Restricted Rights - Use, duplication or disclosure \n"+
					"-- restricted by GSA ADP Schedule Contract with Examplesoft.\n"+
					"-->\n"+
					"", textBlock35Bytes);
			writeText(response, out, "\n", textBlock36Bytes);
			writeText(response, out, "\n", textBlock37Bytes);
			writeText(response, out, "\n", textBlock38Bytes);
			writeText(response, out, "\n", textBlock39Bytes);
			writeText(response, out, "\n", textBlock40Bytes);
			writeText(response, out, "\n", textBlock41Bytes);
			writeText(response, out, "\n", textBlock42Bytes);
			writeText(response, out, "\n", textBlock43Bytes);
			writeText(response, out, "\n", textBlock44Bytes);
			writeText(response, out, "\n", textBlock45Bytes);
			writeText(response, out, "\n", textBlock46Bytes);
			writeText(response, out, "\n", textBlock47Bytes);
			writeText(response, out, "\n", textBlock48Bytes);
			writeText(response, out, "\n", textBlock49Bytes);

			writeText(response, out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n", textBlock50Bytes);

			writeText(response, out, "\n", textBlock51Bytes);
			writeText(response, out, "\n", textBlock52Bytes);
// Left empty unless the GB18030_enabled setting is exactly "on" (the default is "off"). In that
// case a font-family style is printed inside the popup's td tag.
String fontClause = "";
if (com.ibm.ccd.common.util.Configuration.getValue("GB18030_enabled","off").equals("on"))
	fontClause = "style=\"font-family:\u5b8b\u4f53-18030\"";
			writeText(response, out, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\n"+
					"var pagectx = new Object();\n"+
					"var oPopup = window.createPopup();\n"+
					"\n"+
					"function show(obj)\n"+
					"{   \n"+
					"    \n"+
					"    var display='<table><tr><td nowrap ", textBlock53Bytes);
			out.print( String.valueOf(fontClause ));
			writeText(response, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n"+
					"\n"+
					"    var selectedIndex = obj.selectedIndex;\n"+
					"\n"+
					"    // If nothing is selected the index will be -1\n"+
					"    // which we don't want to attempt to retrieve the text for...\n"+
					"    if (selectedIndex >= 0)\n"+
					"    {\n"+
					"        display+=obj.options[obj.selectedIndex].text;\n"+
					"    }\n"+
					"\n"+
					"    display+='</td></tr></table>';\n"+
					"    oPopup.document.body.innerHTML =display; \n"+
					"    var popupBody = oPopup.document.body; \n"+
					"    // The following popup object is used only to detect what height the\n"+
					"    // displayed popup object should be using the scrollHeight property.\n"+
					"    // This is important because the size of the popup object varies\n"+
					"    // depending on the length of the definition text. This first\n"+
					"    // popup object is not seen by the user.\n"+
					"    oPopup.show(0, 0, 0, 25); \n"+
					"    var realWidth= popupBody.scrollWidth;\n"+
					"    // Hides the dimension detector popup object.\n"+
					"    oPopup.hide(); \n"+
					"    \n"+
					"    var lefter2 = event.offsetY+0;\n"+
					"    var topper2 = event.offsetX+0; \n"+
					"    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n"+
					"}\n"+
					"</script>\n"+
					"\n"+
					"<script>var initialTime = (new Date()).valueOf();</script>\n", textBlock54Bytes);


	// Server timing starts here, so the duration reported in the footer does not include the login
	// and access checks above.
	AustinTimer swInstance = new AustinTimer();

	// Set Locale from the request parameter
	String requestLocale = localRequest.getParameter("locale");
	// The locale value is split on underscores into language, country and variant; for example
	// "en_US" gives en, US and an empty variant, and "fr" gives only a language. StringTokenizer
	// skips empty tokens, so "_US" yields language "US". Empty values and the literal "null" leave
	// the locale unchanged.
	if (null != requestLocale && !requestLocale.equals("") && !requestLocale.equals("null")) {
		String country = "";
		String language = "";
		String variant = "";
		StringTokenizer st = new StringTokenizer(requestLocale,"_");
		if (st.hasMoreTokens()) {
			language = st.nextToken();
			if (st.hasMoreTokens()) {
				country = st.nextToken();
				if (st.hasMoreTokens()) {
					variant = st.nextToken();
				}
			}
		}
		// The locale is stored in the session-scoped context, so it stays in effect for later
		// pages of the session as well as this one.
		ctx.getLocaleContext().setLocale(new Locale(language,country,variant));
	}

	// log user activity when the logging flag is set
	if ((1 & ctx.getSecurityContext().getLogFlag()) == 1) {
		int usrId = ctx.getSecurityContext().getUserId();
		// For an Austin-type context the row records the context's company id; otherwise it
		// records the user's own company.
		int proxyCompanyId = ctx.isAustin() ? cmpId : ctx.getSecurityContext().getCompanyId();
		com.ibm.ccd.common.gendb.GenSecLogUseractivityTable.insert(ctx,new com.ibm.ccd.common.gendb.GenSecLogUseractivity(usrId,proxyCompanyId,subMenu, new java.util.Date()));
	}
	// Records this page as the current page on the local context.
	ctx.getLocalContext().setPage(subMenu);

	// Opens the header segment of the performance log; it is closed just before the body segment
	// begins.
	ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));

	// reset look if display_look flag
	if (null != localRequest.getParameter("display_look")) {
		ctx.getGUIContext().buildLook(localRequest.getParameter("display_look"));
	}

			writeText(response, out, "\n\n<html ", textBlock55Bytes);

if (com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
 // BiDi
			writeText(response, out, " dir=\"RTL\" ", textBlock56Bytes);
 // BiDi
}

			writeText(response, out, ">\n"+
					"<head>\n"+
					"<title>", textBlock57Bytes);
			// The page title comes from the menu tools for this page id and is printed between the
			// title tags.
			out.print( String.valueOf(com.ibm.ccd.common.menu.Tools.displayTitle(ctx,subMenu) ));
			writeText(response, out, "</title>\n"+
					"<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n"+
					"<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n"+
					"<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", textBlock58Bytes);
			// The charset printed in the meta tag comes from a shared constant and does not depend
			// on the response encoding that writeText checks.
			out.print( String.valueOf(com.ibm.ccd.common.util.Const.CHARSET_VALUE ));
			writeText(response, out, "\">\n"+
					"\n", textBlock59Bytes);
			out.print( String.valueOf(com.ibm.ccd.common.jspTools.UtilBean.getHeadFont()));
			writeText(response, out, "\n"+
					"<script src=\"/js/tools.js\"></script>\n"+
					"\n", textBlock60Bytes);
			writeText(response, out, "\n"+
					"<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n"+
					"<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n"+
					"<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n"+
					"<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n"+
					"<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n"+
					"<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n"+
					"\n"+
					"<script>\n"+
					"function nyi() { alert('not yet implemented');}\n"+
					"Menu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n"+
					"//Menu.prototype.mouseHoverDisabled = true;\n"+
					"Menu.prototype.showTimeout = 250;\n"+
					"Menu.prototype.closeTimeout = 250;\n"+
					"</script>\n"+
					"\n"+
					"\n", textBlock61Bytes);
			writeText(response, out, "\n\n", textBlock62Bytes);
			// Stylesheet markup of the current look, printed inside the head after the fixed menu
			// scripts.
			out.print( String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()));
			writeText(response, out, "\n\n", textBlock63Bytes);
			out.print( String.valueOf(com.ibm.ccd.common.jspTools.UtilBean.getAppFont(ctx)));
			writeText(response, out, "\n\n", textBlock64Bytes);

// The timeout is read in seconds, with 30*60 as the fallback, and one sixth of it becomes the
// countdown. For example 1800 gives a countdown of 300, a warning threshold of (1800 - 300) * 1000
// = 1,500,000 ms, and a message argument of 300/60 = 5 minutes. Integer division means a timeout
// of 100 gives a countdown of 16 and a message of 0 minutes.
int max_inactive_interval = com.ibm.ccd.common.util.StringUtils.checkInt(com.ibm.ccd.common.util.Configuration.getValue("max_inactive_interval"), 30*60);
int default_count_down_time = max_inactive_interval / 6;
// display session timeout countdown
			writeText(response, out, "\n"+
					"<script language=\"JavaScript\">\n"+
					"\n"+
					"\n"+
					"    setLastPostTime();\n"+
					"    function resetTrigoSessionIE4()\n"+
					"    {\n"+
					"        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"+
					"        if (timeSinceLastPost >= ", textBlock65Bytes);
			// Printed as a bare millisecond number that the browser compares with the time since
			// the last post.
			out.print( String.valueOf((max_inactive_interval - default_count_down_time) * 1000));
			writeText(response, out, ")\n"+
					"        {\n"+
					"            if (window.confirm(\"", textBlock66Bytes);
			// The countdown converted to whole minutes fills the confirm message, which is printed
			// inside a double-quoted JavaScript string.
			out.print( String.valueOf(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_INFO_SESSION_TIME_OUT,new Object[] {default_count_down_time/60 + ""   }) ));
			writeText(response, out, "\"))\n"+
					"            {\n"+
					"                var f = document.reset_session_form;\n"+
					"                f.submit();\n"+
					"                window.setTimeout(\"resetTrigoSessionIE4()\", ", textBlock67Bytes);
			out.print( String.valueOf((max_inactive_interval - default_count_down_time) * 1000));
			writeText(response, out, ");\n"+
					"            }\n"+
					"        }\n"+
					"        else\n"+
					"        {\n"+
					"            window.setTimeout(\"resetTrigoSessionIE4()\", ", textBlock68Bytes);
			// Reschedules the check after the threshold minus the time already elapsed, so the
			// confirm appears once the threshold is reached.
			out.print( String.valueOf((max_inactive_interval - default_count_down_time) * 1000));
			writeText(response, out, "-timeSinceLastPost);\n"+
					"        }\n"+
					"    }\n"+
					"\n"+
					"    function resetTrigoSessionPopup(a) {\n"+
					"        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"+
					"        if (timeSinceLastPost >= ", textBlock69Bytes);
			out.print( String.valueOf((max_inactive_interval - default_count_down_time) * 1000));
			writeText(response, out, ")\n"+
					"        {\n"+
					"            h = 100;\n"+
					"            w = 100;\n"+
					"            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n"+
					"            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n"+
					"            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n"+
					"\n"+
					"            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n"+
					"            reset_session_window.document.writeln('<html><body>');\n"+
					"            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n"+
					"            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n"+
					"            reset_session_window.document.writeln('    if (window.confirm(\"", textBlock70Bytes);
			// The same message is repeated for the popup variant, where it is written into the
			// popup document's own script.
			out.print( String.valueOf(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_INFO_SESSION_TIME_OUT,new Object[] {default_count_down_time/60 + ""   }) ));
			writeText(response, out, "\"))');\n"+
					"            reset_session_window.document.writeln('    {');\n"+
					"            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n"+
					"            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", textBlock71Bytes);
			out.print( String.valueOf((max_inactive_interval - default_count_down_time) * 1000));
			writeText(response, out, ");');\n"+
					"            reset_session_window.document.writeln('    }');\n"+
					"            reset_session_window.document.writeln('<\\/script>');\n"+
					"            reset_session_window.document.writeln('</body></html>');\n"+
					"            reset_session_window.close();\n"+
					"        }\n"+
					"        else\n"+
					"        {\n"+
					"            window.setTimeout(\"resetTrigoSessionPopup()\", ", textBlock72Bytes);
			out.print( String.valueOf((max_inactive_interval - default_count_down_time) * 1000));
			writeText(response, out, "-timeSinceLastPost);\n"+
					"        }\n"+
					"    }\n"+
					"\n"+
					"    if (IE4)\n"+
					"    {\n"+
					"        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n"+
					"        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n"+
					"        document.writeln(\" action='/blank.jsp'></form>\");\n"+
					"        window.setTimeout(\"resetTrigoSessionIE4()\", ", textBlock73Bytes);
			// Starts the first IE4 check one full threshold after load.
			out.print( String.valueOf((max_inactive_interval - default_count_down_time) * 1000));
			writeText(response, out, ");\n"+
					"    }\n"+
					"    else\n"+
					"    {\n"+
					"        window.setTimeout(\"resetTrigoSessionPopup()\", ", textBlock74Bytes);
			// Starts the first popup check for non-IE4 browsers after the same threshold.
			out.print( String.valueOf((max_inactive_interval - default_count_down_time) * 1000));
			writeText(response, out, ");\n"+
					"    }\n"+
					"</script>\n"+
					"\n"+
					"<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n"+
					"\n", textBlock75Bytes);
			// Toolbar position markup for the current context, printed between the coolbuttons and
			// dockbar scripts.
			out.print( String.valueOf(com.ibm.ccd.common.jspTools.UtilBean.getToolbarPos(ctx)));
			writeText(response, out, "\n"+
					"\n"+
					"<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n"+
					"\n"+
					"<style type=\"text/css\">\n"+
					".coolButton\t{width: 20; height: 20; margin: 1px;}\n"+
					"</style>\n"+
					"\n"+
					"</head>\n"+
					"\n"+
					"<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n", textBlock76Bytes);

// display path of active page
StringBuffer activepageHTML = new StringBuffer();
StringBuffer activepageHTMLSubSections = new StringBuffer();
// The breadcrumb starts from this page's menu: its main page name becomes the last, unlinked cell.
TopMenu2 current = ctx.getMenu(subMenu); // currentTopMenu

// this is the color scheme we use for the rendering of contents.
com.ibm.ccd.common.menu.interfaces.IColorScheme cs = ctx.getGUIContext().getColorScheme(current.getColorSchemeName());

activepageHTML.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
activepageHTMLSubSections.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
activepageHTMLSubSections.append("<b><font color='#111111'>");
activepageHTMLSubSections.append(current.getMainPageName(ctx));
activepageHTMLSubSections.append("</font></b></td>");
// Walks up the parent chain and puts each ancestor in front of the cells built so far. For a chain
// Root > Admin > this page the result is [Root link][separator][Admin link][separator][this page].
// The root shows getName and intermediate menus show their main page name. The loop ends only at a
// menu whose parent is null.
while(current.getParentMenu() != null) {
	current = current.getParentMenu();
	String currentLabel;
	if (current.getParentMenu()==null) {
		currentLabel = current.getName();
	}
	else {
		currentLabel = current.getMainPageName(ctx);
	}
	// parent menus are prepended to the sections built so far
	StringBuffer childSections = activepageHTMLSubSections;
	// A fresh buffer is started so the ancestor's link and separator come first, with the earlier
	// cells appended after them.
	activepageHTMLSubSections = new StringBuffer();
	activepageHTMLSubSections.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
	activepageHTMLSubSections.append(ctx.getPageURL(current.getMainPageId()));
	activepageHTMLSubSections.append("'><b><font color='#111111'>");
	activepageHTMLSubSections.append(currentLabel);
	activepageHTMLSubSections.append("</font></b></a></td>");
	activepageHTMLSubSections.append( "<td valign='middle'>" + cs.getSeparatorImgTag(ctx) + "</td>");
	activepageHTMLSubSections.append(childSections);
}
// The assembled cells are wrapped in a single-row table for the parent frame's path element.
activepageHTML.append(activepageHTMLSubSections);
activepageHTML.append("</tr></table>");

			writeText(response, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n"+
					"\n"+
					"<script language='JavaScript'>\n"+
					"\n"+
					"var page_bookmark_mylinks_extra = '';\n"+
					"var page_bookmark_mylinks_title = '';\n"+
					"var page_bookmark_mylinks_submenu_id = '';\n"+
					"var page_bookmark_mylinks_groupid = '';\n"+
					"", textBlock77Bytes);

// bookmark current page
if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu)) {
	// The bookmark script is written only for pages flagged addable or bookmarkable. This anchor
	// and cell markup is passed to addLink after escapeForJS, because it lands inside a
	// single-quoted JavaScript string.
	String jsEntry = new StringBuffer().append("<a class=popupMenu target=rightframe href=\"").append(ctx.getPageURL(subMenu)).append("\">").append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">").append(ctx.getPageTitle(subMenu)).append("</td></a>").toString();
			writeText(response, out, "\n"+
					"   page_bookmark_mylinks_submenu_id = '", textBlock78Bytes);
	// The page's string id becomes the submenu id variable set in the bookmark script.
	out.print( String.valueOf(ctx.getPageId(subMenu)));
			writeText(response, out, "';\n"+
					"   var trigoframe = top.frames[0];\n"+
					"    if (trigoframe != null)\n"+
					"    {\n"+
					"        var contentframe = trigoframe.frames[0];\n"+
					"        if (contentframe != null)\n"+
					"        {\n"+
					"           var leftfrm = contentframe.frames[0];\n"+
					"           if (leftfrm != null\n"+
					"               && leftfrm.LastVisitedModule != null\n"+
					"               && leftfrm.LastVisitedModule.instance != null)\n"+
					"           {\n"+
					"               leftfrm.LastVisitedModule.instance.addLink('", textBlock79Bytes);
	// The numeric page id is the first addLink argument; the escaped link markup is the second.
	out.print( String.valueOf(subMenu));
			writeText(response, out, "', '", textBlock80Bytes);
	out.print( String.valueOf(com.ibm.ccd.common.util.StringUtils.escapeForJS(jsEntry)));
			writeText(response, out, "');\n"+
					"           }\n"+
					"        }\n"+
					"    }\n"+
					"", textBlock81Bytes);
}

			writeText(response, out, "\n"+
					"\n"+
					"if (window.parent)\n"+
					"{\n"+
					"    if (window.parent.document.getElementById(\"path_of_active_page\"))\n"+
					"    {\n"+
					"        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", textBlock82Bytes);
	// The breadcrumb HTML is printed into a double-quoted JavaScript string that sets the parent's
	// path element.
	out.print( String.valueOf(activepageHTML.toString() ));
			writeText(response, out, "\";\n"+
					"    }\n"+
					"}\n"+
					"\n"+
					"</script>\n"+
					"\n"+
					"", textBlock83Bytes);

	// Hidden inputs carrying the numeric page id and the page's string id; both are written before
	// the usgdtls form is opened.
	out.println(new StringBuffer().append("<input type=hidden name=pageId value='").append(subMenu).append("'>").toString());
	out.println(new StringBuffer().append("<input type=hidden name=pageStr value='").append(ctx.getPageId(subMenu)).append("'>").toString());

	// Closes the header segment and opens the body segment; the body segment is closed after
	// either branch below.
	ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));
	ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));

	// page not accessible: display a warning instead of the content
	if (!ctx.isValid()) {
		// Shown when the access check marked the context invalid: a warning paragraph in the
		// current look, with the no-privilege message in place of the table.
		out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
		out.println(new StringBuffer().append(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString()).append("<br>").toString());
		out.println(ctx.getGUIContext().getLook().endParagraph());
		// make session valid again
		ctx.setValid(true);
	} else {
			// The two messages are escaped for JavaScript because they are printed inside
			// double-quoted strings in smartrenderer.
			writeText(response, out, "\n\n<script>\n"+
					"function smartrenderer()\n"+
					"{\n"+
					"  this.SYNC_FAIL_JS = \"", textBlock84Bytes);
	out.print( String.valueOf(com.ibm.ccd.common.util.StringUtils.escapeForJS(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString() ) ));
			writeText(response, out, "\";\n"+
					"  this.ITEM_MODIFIED_JS = \"", textBlock85Bytes);
	out.print( String.valueOf(com.ibm.ccd.common.util.StringUtils.escapeForJS(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString() )));
			writeText(response, out, "\";\n"+
					"  return this;\n"+
					"}\n"+
					"\n"+
					"var  SMARTRENDERER = smartrenderer();\n"+
					"\n"+
					"//to indicate if current user is in bidi region. \n"+
					"var isBidiUser = ", textBlock86Bytes);
	// Printed as a bare boolean literal that client scripts read as isBidiUser.
	out.print( String.valueOf(com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false" ));
			writeText(response, out, ";\n"+
					"\n"+
					"//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n"+
					"//input more chars and then convert them to the final string.\n"+
					"var ignoreLengthCheck = ", textBlock87Bytes);
	// True only when the default locale constant is exactly "ja_JP".
	out.print( String.valueOf(com.ibm.ccd.common.util.Const.DEFAULT_LOCALE.equals("ja_JP")?"true":"false" ));
			writeText(response, out, ";\n"+
					"\n"+
					"</script>\n", textBlock88Bytes);

			writeText(response, out, "\n", textBlock89Bytes);

DisplayCmpEvents displayEvents = new DisplayCmpEvents(ctx);
// list of CMP events
int colNum = 4;
// The same cells array is refilled for every row and passed to addRow each time.
String[]  cells = new String[colNum];
String[] headerCells = new String[colNum];
CountUsage usage = new CountUsage(ctx);
String usageName = "";
Vector usgEvtVector = new Vector();
String[] usgEvtMapAll = UsageXML.usgEvtMap;
// Selection parameters from the usage page, each falling back to an empty string; "usage" falls
// back to "-1", which means no event was chosen.
String cmpCode = com.ibm.ccd.common.util.StringUtils.checkString(localRequest.getParameter("company"),"");
String usageMonth = com.ibm.ccd.common.util.StringUtils.checkString(localRequest.getParameter("usage_month"),"");
String usageYear = com.ibm.ccd.common.util.StringUtils.checkString(localRequest.getParameter("usage_year"),"");
String unit = com.ibm.ccd.common.util.StringUtils.checkString(localRequest.getParameter("unit"),"");
String usg = com.ibm.ccd.common.util.StringUtils.checkString(localRequest.getParameter("usage"),"-1");
// The selected usage value is converted by CountUsage.reChangeName into the event name that
// DisplayCmpEvents.getEvtVector takes.
String usgEvtName = CountUsage.reChangeName(usg);
// company id, replaced by the id of the company code if one is found
int cid = com.ibm.ccd.common.util.Companies.check(localRequest.getParameter("cmpid"));
com.ibm.ccd.common.gendb.GenSecCmpCompany newCmp = com.ibm.ccd.common.gendb.GenSecCmpCompanyTable.getByCode(ctx, cmpCode);
if ( newCmp != null ) {
	cid = newCmp.getCompanyId();
}

// Get Vector of usage event from the select
if (!usg.equals("-1")) {
	// The event list is filled only when a usage was chosen; with "-1" it stays empty and the
	// table shows only its headers.
	usgEvtVector = DisplayCmpEvents.getEvtVector(usgEvtName);
}

// Four header labels, matching colNum and the four cells filled for each row.
headerCells[0]="Event Name";
headerCells[1]="User Name";
headerCells[2]="Time Stamp";
headerCells[3]="Description";
TableBean display = new TableBean(localRequest,ctx,subMenu,"Market Place Attributes", colNum, headerCells, null, "");
// back link to the usage page with the current selection
com.ibm.ccd.common.selectBeans.BackLink backLink = new com.ibm.ccd.common.selectBeans.BackLink(localRequest).addNewLink(com.ibm.ccd.common.menu.Tools.getURL(ctx,com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_USAGE)," Main",new StringBuffer().append("<input type=hidden name=doit value=get_cmp_usage>").append("<input type=hidden name=company value='").append(escapeHtml(cmpCode)).append("'>").append("<input type=hidden name=usage_month value='").append(escapeHtml(usageMonth)).append("'>").append("<input type=hidden name=usage_year value='").append(escapeHtml(usageYear)).append("'>").append("<input type=hidden name=unit value='").append(escapeHtml(unit)).append("'>").append("<input type=hidden name=usage value='").append(escapeHtml(usg)).append("'>").toString());

			// The back link built above rebuilds the usage page request with doit=get_cmp_usage
			// and the current company, month, year, unit and usage. Each value goes through
			// escapeHtml because it sits in a single-quoted value attribute.
			writeText(response, out, "\n\n<form method=\"post\" name=usgdtls>\n", textBlock90Bytes);
	// The back link's hidden inputs are written inside the usgdtls form.
	out.print( String.valueOf(backLink.getIntoForm()) );
			writeText(response, out, "\n\n", textBlock91Bytes);

// list of CMP events
String[][] cmpUsage;

// Display list of CMP events
for(int i=0;i<usgEvtVector.size();i++){
   // One query per selected event for company cid. Each row supplies the event name at index 0,
   // the time at 1, the description at 2 and the author at 4; index 3 is not read here.
   cmpUsage = QueryExec.getFromUsgScu(ctx, cid, (String)usgEvtVector.elementAt(i));
   for(int j=0; j<cmpUsage.length;j++){
     // The stored event name is converted by CountUsage.change before it is shown.
     usageName = CountUsage.change(cmpUsage[j][0]);
     String author = cmpUsage[j][4];
     String time = cmpUsage[j][1];
     String desc = cmpUsage[j][2];
	// Each cell is padded with non-breaking spaces on both sides.
	cells[0]= new StringBuffer().append("&nbsp; ").append(usageName).append(" &nbsp;").toString();	
	cells[1]= new StringBuffer().append("&nbsp; ").append(author).append("&nbsp; ").toString();	
	cells[2]= new StringBuffer().append("&nbsp; ").append(time).append("&nbsp; ").toString();	
	cells[3]= new StringBuffer().append("&nbsp; ").append(desc).append("&nbsp; ").toString();
	display.addRow(cells);
	}
}
// The table is printed once, after rows for every event have been added.
out.println(display.displayTable());
out.println("<br>");

// buttons
			writeText(response, out, "\n</form>\n"+
					"<p>\n"+
					"\n", textBlock92Bytes);
	// The back table and the TableBean form are printed after the usgdtls form is closed.
	out.print( String.valueOf(backLink.displayBackTable(ctx)) );
			writeText(response, out, "\n", textBlock93Bytes);
	out.print( String.valueOf(TableBean.displayForm(ctx,localRequest,subMenu)) );
			writeText(response, out, "\n\n", textBlock94Bytes);


			writeText(response, out, "\n", textBlock95Bytes);

			writeText(response, out, "\n", textBlock96Bytes);

			writeText(response, out, "\n", textBlock97Bytes);

			writeText(response, out, "\n\n"+
					"\n"+
					"<!-- start footer -->\n"+
					"\n", textBlock98Bytes);

	}
	// Closes the body segment for both the warning branch and the table branch.
	ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));

			// Opens the footer timing script; the server line printed next must come before the
			// block that closes it.
			writeText(response, out, "\n"+
					"\n"+
					"<script>\n"+
					"if (null != initialTime)\n"+
					"{\n"+
					"  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n"+
					"}\n"+
					"", textBlock99Bytes);

	// Stopping the timer and recording the duration are guarded, so a failure here is only printed
	// and the footer still completes.
	try {
		swInstance.stop();	long duration = swInstance.getDiff();
		// Printed as a JavaScript statement that appends the server time in milliseconds to
		// sPerformance.
		out.println(new StringBuffer().append("sPerformance += \"[Server (ms): ").append(duration).append("]\";").toString());
		// Records this request's server duration against the page id.
		AustinPerformance.update(subMenu,duration);
	} catch (Throwable e) {
		e.printStackTrace();
	}

			writeText(response, out, "\n"+
					"// alert(sPerformance);\n"+
					"</script>\n"+
					"\n"+
					"", textBlock100Bytes);


	// Bottom row markup of the current look, written just before the closing body and html tags.
	out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));

			writeText(response, out, "\n\n"+
					"</body>\n"+
					"</html>\n", textBlock101Bytes);

			writeText(response, out, "\n", textBlock102Bytes);

			writeText(response, out, "\n", textBlock103Bytes);

			writeText(response, out, "\n", textBlock104Bytes);

			writeText(response, out, "\n", textBlock105Bytes);

			writeText(response, out, "\n", textBlock106Bytes);

			writeText(response, out, "\n", textBlock107Bytes);

			writeText(response, out, "\n", textBlock108Bytes);

			writeText(response, out, "\n", textBlock109Bytes);

			writeText(response, out, "\n", textBlock110Bytes);

			writeText(response, out, "\n", textBlock111Bytes);

			writeText(response, out, "\n", textBlock112Bytes);

			writeText(response, out, "\n\n", textBlock113Bytes);

			writeText(response, out, "\n", textBlock114Bytes);


}
catch(Throwable t) {

	// Any failure while rendering ends in a script that sends the top window to the static error
	// page, passing the user's locale setting.
	StringBuffer errorHtml = new StringBuffer();
	CharArrayWriter traceBuffer = null;
	PrintWriter traceWriter = null;
	// The locale comes from the user's settings; "DEFAULT_INSTANCE" is the fallback passed to the
	// settings lookup, and checkString's fallback is an empty string.
	String userLocale = com.ibm.ccd.common.util.StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(com.ibm.ccd.common.enums.gen.UserSettingEnum.LOCALE_ENUM.db,"DEFAULT_INSTANCE"),"");
	errorHtml.append("<script language=\"JavaScript\">\n");
	errorHtml.append("top.document.location.href = \"")
	 .append(com.ibm.ccd.common.menu.Tools.getURL(ctx,com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_STATIC_ERROR))
	 .append("?locale=")
	 .append(userLocale)
	 .append("\"\n");
	errorHtml.append("</script>\n");
	try {
		// Only exceptions that are not AustinException are logged here.
		if (!(t instanceof AustinException)) {
		Logger.getLogger("jsp.footer").error("Not an AustinException", t);
		}
		boolean showUncaught = "true".equals(Configuration.getValue("exception_visible","")); // only shown when set to true
		// For an Austin-type context with exception_visible set, the redirect is replaced by the
		// formatted stack trace.
		if (showUncaught && ctx.isAustin()) {
			traceBuffer = new CharArrayWriter(1000);
			traceWriter = new PrintWriter(traceBuffer);
			t.printStackTrace(traceWriter);
			errorHtml = new StringBuffer();
			errorHtml.append(UtilBean.showError(ctx, traceBuffer.toString()));
			traceWriter.close();
		}
	}
	catch (Throwable tt) {

	}
	finally {
		// Runs even when logging or tracing above threw (those errors are swallowed), so either
		// the redirect or the trace is printed.
		out.println(errorHtml.toString());
	}
}
finally {

 // Runs for every outcome of the render: DB cleanup, the end of the "Page::" segment, a fresh
 // transaction, the profile dump and the optional profile notice, then commit. A throw at any step
 // goes to rollback, and cleanUp runs again either way.
 try {

	ctx.getDBContext().cleanUp();
	 // Closes the segment opened before the access check.
	 ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
	 ctx.getDBContext().useTransaction();

	// The dump returns the profile id that the optional notice links to.
	int profile_id = ctx.getPerfLog().dump();
	
	try {
		Object obj = ctx.getSessionContext().getFromSession("PERF_POPUP");
		// The notice appears only when a PERF_POPUP entry exists in the session; a failure while
		// building it is logged and does not stop the commit.
		if (obj != null && popup) {
			// The link points at the profile analysis page with this request's profile id as a
			// query parameter.
			String js = new StringBuffer().append(com.ibm.ccd.common.menu.Tools.getURL(ctx,com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)).append("?profile_id=").append(profile_id).toString();
			String popupButton = UtilBean.getSubmitButtonJS(ctx,"<b><u> Page Profile </u></b>",new StringBuffer().append("onClick=\"openTrigoPopupWin('").append(js).append("'); return false;\"").toString(),false,null);
			out.println(com.ibm.ccd.common.jspTools.UtilBean.showResult(ctx, new StringBuffer().append("Profile info for ").append(profile_id).append(" ready at ").append(popupButton).toString()));
		}
	} catch (Throwable e) {
		Logger.getLogger("jsp.footer").error("Could not display popup", e);
	}
	 // The commit comes last, so a throw from any earlier step in this block reaches the rollback
	 // instead.
	 ctx.getDBContext().commit();

 }
 catch(Throwable tt) {

  ctx.getDBContext().rollback();
  tt.printStackTrace();
  Logger.getLogger("jsp.footer").error("Performance: rollback", tt);

 }
 finally {

	ctx.getDBContext().cleanUp();

 }

 // Paired with registerJSP at the start of the try block.
 com.ibm.ccd.common.util.FuzaoThread.unregisterThread();
}

// A forward URL set on the GUI context during rendering replaces the page output with a forward.
if (null != ctx) {
	if (null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet()) {
		// need to build url
		StringBuffer params = new StringBuffer("");
		HashMap hm = ctx.getGUIContext().getJSPForwardParams();
		String paramName = null;
		String paramValue = null;
		// The query string is built from the forward parameters: the first entry gets "?" and the
		// rest "&", so {a=1, b=2} gives "?a=1&b=2". The order follows the HashMap's iteration
		// order.
		if (null != hm && hm.size() > 0) {
		int i=0;
		for (java.util.Iterator iter = hm.entrySet().iterator(); iter.hasNext();) {
			Map.Entry element = (Map.Entry) iter.next();
			paramName = (String)element.getKey();
			paramValue = (String)element.getValue();
			if (i==0) params.append(new StringBuffer().append("?").append(paramName).append("=").append(paramValue).append("").toString());
			else params.append(new StringBuffer().append("&").append(paramName).append("=").append(paramValue).append("").toString());
			i++;
		}
		}
		// utf-8 aware
		String js = new StringBuffer().append(ctx.getGUIContext().getJSPForwardURL()).append(new String(params.toString().getBytes("UTF-8"),"ISO8859-1")).toString();
		// The URL is cleared first, so the session-scoped context does not forward again on a
		// later request.
		ctx.getGUIContext().setJSPForwardURL(null);
		// Discards the page output before forwarding; this works only while the 8192-character
		// buffer has not been flushed.
		out.clear();
		pageContext.forward(js);
		return;
	}
}

			writeText(response, out, "\n", textBlock115Bytes);

			writeText(response, out, "\n", textBlock116Bytes);

			writeText(response, out, "\n", textBlock117Bytes);

	} catch (Throwable exception) {
	   // Pops any nested body writers until out is back to the page's own writer, then hands the
	   // exception to the container's page context.
	   while (out != null && out != _originalJspWriter) {
		 out = pageContext.popBody();
	   }
	   ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(exception);
	}
}

}//class
