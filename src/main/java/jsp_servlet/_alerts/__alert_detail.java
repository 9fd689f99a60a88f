/*
 * Serves the alert detail page by writing fixed HTML and script chunks around values worked out
 * for each request. Between those chunks it checks the user's session and rights, loads one alert
 * row and its description, and renders them as label and value table rows. _jspService runs
 * everything in a fixed order: session context, login check and forward, privilege checks, locale
 * and activity logging, the header with its menu path and session keep-alive script, the alert
 * body, then the footer with timing. The per-session AustinContext is the shared state, and its
 * database context is committed or rolled back in a finally block. A forward queued on the
 * context's GUI context is carried out only after that commit.
 */
package jsp_servlet._alerts;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.AlertLevelEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.event.Alerts;
import com.ibm.ccd.common.event.EventXML;
import com.ibm.ccd.common.gendb.GenEvtActActionables;
import com.ibm.ccd.common.gendb.GenEvtActActionablesTable;
import com.ibm.ccd.common.gendb.GenEvtAldAlertDescription;
import com.ibm.ccd.common.gendb.GenEvtAldAlertDescriptionTable;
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
import com.ibm.ccd.common.util.Checks;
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
 * Servlet for the page. _isStale and _staticIsStale let the container decide whether the listed
 * resources have changed, and _jspService renders each request.
 */
public final class __alert_detail extends JspBase
  implements StaleIndicator{

  /**
   * Page resource id for this page. It keys the URL, title, menu, view privilege, activity log
   * entry, timing and bookmark info below, so changing it moves all of these together.
   */
  static int subMenu = ResourceList.PAGE_OBJ_ALERT_DETAIL;

  static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/alerts/alert_detail.jsp#1 $"; 
  static final String cvsTagName = "$Name$";
  
  public __alert_detail() {
  }

  /**
   * Cleared by toBytes when ISO8859_1 encoding is unsupported, which sends every block through
   * out.print instead. It must stay declared above the block fields: static initializers run in
   * textual order, so an initializer placed later would reset it to true after a failure.
   */
  private static boolean encodedBytesOk=true;
  private static final String originalEncoding="ISO8859_1";
  /**
   * Reports the page out of date when the container's StaleChecker says any one of the listed
   * resources differs from its recorded timestamp. The first stale hit returns true without
   * checking the rest, and the list must match the one in _staticIsStale.
   */
  public boolean _isStale() {
	StaleChecker checker=(StaleChecker)
		getServletConfig().getServletContext();
	Object globalData = null;
	long unusedLong = 0L;
	if( checker.isResourceStale("/alerts/alert_detail.jsp",1191433279000L,"8.1.2.0","America/Los_Angeles")) return true;
	if( checker.isResourceStale("/utils/login.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
	if( checker.isResourceStale("/utils/header.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
	if( checker.isResourceStale("/utils/menus.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
	if( checker.isResourceStale("/utils/footer.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
	if( checker.isResourceStale("/utils/login_footer.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
	return false;
  }
  /**
   * Same resource checks as _isStale, for callers that have a StaleChecker but no servlet
   * instance.
   */
  public static boolean _staticIsStale(StaleChecker checker){
	Object globalData = null;
	long unusedLong = 0L;
	if( checker.isResourceStale("/alerts/alert_detail.jsp",1191433279000L,"8.1.2.0","America/Los_Angeles")) return true;
	if( checker.isResourceStale("/utils/login.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
	if( checker.isResourceStale("/utils/header.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
	if( checker.isResourceStale("/utils/menus.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
	if( checker.isResourceStale("/utils/footer.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
	if( checker.isResourceStale("/utils/login_footer.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
	return false;
  }
  /**
   * Writes one static chunk. When the bytes were encoded and the response still uses an encoding
   * accepted by hasEncodingChanged, the ready-made ISO8859_1 bytes go straight to the ByteWriter,
   * which requires out to be that writer type. Otherwise the string is printed and the writer
   * encodes it.
   */
  private static void writeText(ServletResponse response,JspWriter out,String s,byte[] bs) throws IOException {
		if(!encodedBytesOk || hasEncodingChanged(response)) {
			out.print(s);
		} else {
			((ByteWriter)out).write(bs,s);
		}
  }
  /**
   * Answers whether the response encoding differs from the one the block bytes were made with.
   * ISO-8859-1, Cp1252, ISO8859_1 and ASCII count as unchanged; anything else, for example UTF-8,
   * returns true and forces the string path. A null encoding also returns true, since no equals
   * call matches it.
   */
  private static boolean hasEncodingChanged(ServletResponse response){
		String currentEncoding=response.getCharacterEncoding();
		if("ISO-8859-1".equals(currentEncoding) ||
			"Cp1252".equals(currentEncoding) ||
			"ISO8859_1".equals(currentEncoding) ||
			"ASCII".equals(currentEncoding)){
			return false;
		}
		else if("ISO8859_1".equals(currentEncoding)) return false;
		return true;
  }
  /**
   * Escapes the five HTML-significant characters so database text shows as text. For example, a<b
   * & "c" becomes a&lt;b &amp; &quot;c&quot;. A null input returns null, not an empty string.
   */
  private static String escapeHtml(String s){
		if (s == null) return null;
		StringBuffer sb = new StringBuffer(s.length());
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
   * Encodes a block once at class load. On UnsupportedEncodingException it returns null and clears
   * encodedBytesOk, so writeText never touches the null arrays.
   */
  private static byte[] toBytes(String s){
		try{
			return s.getBytes(originalEncoding);
		}catch (UnsupportedEncodingException e){
			encodedBytesOk=false;
			return null;
		}
  }
  private static final String block0 ="<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Acme Vendor\n- 5724-I68\n-\n- (C) Copyright Acme Vendor 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Acme Vendor.\n- {COPYRIGHT-END} -->\n\n";
  private static final byte[] block0Bytes = toBytes(block0);

  private static final String block1 ="\n";
  private static final byte[] block1Bytes = toBytes(block1);

  private static final String block2 ="\n";
  private static final byte[] block2Bytes = toBytes(block2);

  private static final String block3 ="\n";
  private static final byte[] block3Bytes = toBytes(block3);

  private static final String block4 ="\n";
  private static final byte[] block4Bytes = toBytes(block4);

  private static final String block5 ="\n";
  private static final byte[] block5Bytes = toBytes(block5);

  private static final String block6 ="\n";
  private static final byte[] block6Bytes = toBytes(block6);

  private static final String block7 ="\n";
  private static final byte[] block7Bytes = toBytes(block7);

  private static final String block8 ="\n";
  private static final byte[] block8Bytes = toBytes(block8);

  private static final String block9 ="\n";
  private static final byte[] block9Bytes = toBytes(block9);

  private static final String block10 ="\n";
  private static final byte[] block10Bytes = toBytes(block10);

  private static final String block11 ="\n";
  private static final byte[] block11Bytes = toBytes(block11);

  private static final String block12 ="\n";
  private static final byte[] block12Bytes = toBytes(block12);

  private static final String block13 ="\n\n\n";
  private static final byte[] block13Bytes = toBytes(block13);

  private static final String block14 ="\n\n";
  private static final byte[] block14Bytes = toBytes(block14);

  private static final String block15 ="\n";
  private static final byte[] block15Bytes = toBytes(block15);

  private static final String block16 ="\n\n";
  private static final byte[] block16Bytes = toBytes(block16);

  private static final String block17 ="\n";
  private static final byte[] block17Bytes = toBytes(block17);

  private static final String block18 ="\n\n";
  private static final byte[] block18Bytes = toBytes(block18);

  private static final String block19 ="\n";
  private static final byte[] block19Bytes = toBytes(block19);

  private static final String block20 ="\n";
  private static final byte[] block20Bytes = toBytes(block20);

  private static final String block21 ="\n";
  private static final byte[] block21Bytes = toBytes(block21);

  private static final String block22 ="\n";
  private static final byte[] block22Bytes = toBytes(block22);

  private static final String block23 ="\n";
  private static final byte[] block23Bytes = toBytes(block23);

  private static final String block24 ="\n";
  private static final byte[] block24Bytes = toBytes(block24);

  private static final String block25 ="\n";
  private static final byte[] block25Bytes = toBytes(block25);

  private static final String block26 ="\n";
  private static final byte[] block26Bytes = toBytes(block26);

  private static final String block27 ="\n\n";
  private static final byte[] block27Bytes = toBytes(block27);

  private static final String block28 ="\n\n";
  private static final byte[] block28Bytes = toBytes(block28);

  private static final String block29 ="\n\n\n";
  private static final byte[] block29Bytes = toBytes(block29);

  private static final String block30 ="\n<html ";
  private static final byte[] block30Bytes = toBytes(block30);

  /**
   * Emitted between block30 and block32 only for bidi locales, giving the html tag right-to-left
   * direction. block59 does the same for the second html tag.
   */
  private static final String block31 =" dir=\"RTL\" ";
  private static final byte[] block31Bytes = toBytes(block31);

  private static final String block32 =">\n";
  private static final byte[] block32Bytes = toBytes(block32);

  private static final String block33 ="\n";
  private static final byte[] block33Bytes = toBytes(block33);

  private static final String block34 ="\n";
  private static final byte[] block34Bytes = toBytes(block34);

  private static final String block35 ="\n\n";
  private static final byte[] block35Bytes = toBytes(block35);

  private static final String block36 ="\n";
  private static final byte[] block36Bytes = toBytes(block36);

  private static final String block37 ="\n";
  private static final byte[] block37Bytes = toBytes(block37);

  private static final String block38 ="<!-- \n-- Acme Vendor Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Acme Vendor 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Acme Vendor.\n-->\n";
  private static final byte[] block38Bytes = toBytes(block38);

  private static final String block39 ="\n";
  private static final byte[] block39Bytes = toBytes(block39);

  private static final String block40 ="\n";
  private static final byte[] block40Bytes = toBytes(block40);

  private static final String block41 ="\n";
  private static final byte[] block41Bytes = toBytes(block41);

  private static final String block42 ="\n";
  private static final byte[] block42Bytes = toBytes(block42);

  private static final String block43 ="\n";
  private static final byte[] block43Bytes = toBytes(block43);

  private static final String block44 ="\n";
  private static final byte[] block44Bytes = toBytes(block44);

  private static final String block45 ="\n";
  private static final byte[] block45Bytes = toBytes(block45);

  private static final String block46 ="\n";
  private static final byte[] block46Bytes = toBytes(block46);

  private static final String block47 ="\n";
  private static final byte[] block47Bytes = toBytes(block47);

  private static final String block48 ="\n";
  private static final byte[] block48Bytes = toBytes(block48);

  private static final String block49 ="\n";
  private static final byte[] block49Bytes = toBytes(block49);

  private static final String block50 ="\n";
  private static final byte[] block50Bytes = toBytes(block50);

  private static final String block51 ="\n";
  private static final byte[] block51Bytes = toBytes(block51);

  private static final String block52 ="\n";
  private static final byte[] block52Bytes = toBytes(block52);

  private static final String block53 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
  private static final byte[] block53Bytes = toBytes(block53);

  private static final String block54 ="\n";
  private static final byte[] block54Bytes = toBytes(block54);

  private static final String block55 ="\n";
  private static final byte[] block55Bytes = toBytes(block55);

  private static final String block56 ="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
  private static final byte[] block56Bytes = toBytes(block56);

  private static final String block57 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
  private static final byte[] block57Bytes = toBytes(block57);

  private static final String block58 ="\n\n<html ";
  private static final byte[] block58Bytes = toBytes(block58);

  private static final String block59 =" dir=\"RTL\" ";
  private static final byte[] block59Bytes = toBytes(block59);

  /**
   * The title from Tools.displayTitle is printed between this chunk and block61, and
   * Const.CHARSET_VALUE fills the meta charset between block61 and block62.
   */
  private static final String block60 =">\n<head>\n<title>";
  private static final byte[] block60Bytes = toBytes(block60);

  private static final String block61 ="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private static final byte[] block61Bytes = toBytes(block61);

  private static final String block62 ="\">\n\n";
  private static final byte[] block62Bytes = toBytes(block62);

  private static final String block63 ="\n<script src=\"/js/tools.js\"></script>\n\n";
  private static final byte[] block63Bytes = toBytes(block63);

  private static final String block64 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  private static final byte[] block64Bytes = toBytes(block64);

  private static final String block65 ="\n\n";
  private static final byte[] block65Bytes = toBytes(block65);

  private static final String block66 ="\n\n";
  private static final byte[] block66Bytes = toBytes(block66);

  private static final String block67 ="\n\n";
  private static final byte[] block67Bytes = toBytes(block67);

  /**
   * Chunks block68 to block78 form the session keep-alive script, and _jspService fills each gap
   * with either the warning delay in milliseconds or the localized confirmation text. Once the
   * delay has passed, the user is asked to confirm, and a confirmed submit restarts the full
   * delay. Before that, the check reschedules itself for the remaining time.
   */
  private static final String block68 ="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] block68Bytes = toBytes(block68);

  private static final String block69 =")\n        {\n            if (window.confirm(\"";
  private static final byte[] block69Bytes = toBytes(block69);

  private static final String block70 ="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] block70Bytes = toBytes(block70);

  private static final String block71 =");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] block71Bytes = toBytes(block71);

  private static final String block72 ="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] block72Bytes = toBytes(block72);

  private static final String block73 =")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  private static final byte[] block73Bytes = toBytes(block73);

  private static final String block74 ="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] block74Bytes = toBytes(block74);

  private static final String block75 =");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] block75Bytes = toBytes(block75);

  /**
   * The script takes the hidden-iframe form path when IE4 is set and the popup-window path
   * otherwise. Both start with the delay printed after this chunk or after block77.
   */
  private static final String block76 ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] block76Bytes = toBytes(block76);

  private static final String block77 =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] block77Bytes = toBytes(block77);

  private static final String block78 =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  private static final byte[] block78Bytes = toBytes(block78);

  private static final String block79 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private static final byte[] block79Bytes = toBytes(block79);

  /**
   * Opens the content div and declares the bookmark variables that the optional block81 to block84
   * script fills.
   */
  private static final String block80 ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
  private static final byte[] block80Bytes = toBytes(block80);

  /**
   * Bookmark chunks: the page id string, the numeric subMenu and the escaped link are printed
   * between block81 and block84. The resulting script passes the link to the left frame's
   * LastVisitedModule when those frames exist.
   */
  private static final String block81 ="\n   page_bookmark_mylinks_submenu_id = '";
  private static final byte[] block81Bytes = toBytes(block81);

  private static final String block82 ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  private static final byte[] block82Bytes = toBytes(block82);

  private static final String block83 ="', '";
  private static final byte[] block83Bytes = toBytes(block83);

  private static final String block84 ="');\n           }\n        }\n    }\n";
  private static final byte[] block84Bytes = toBytes(block84);

  private static final String block85 ="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private static final byte[] block85Bytes = toBytes(block85);

  private static final String block86 ="\";\n    }\n}\n\n</script>\n\n";
  private static final byte[] block86Bytes = toBytes(block86);

  /**
   * Chunks block87 to block91 define the client script values SYNC_FAIL_JS, ITEM_MODIFIED_JS,
   * isBidiUser and ignoreLengthCheck. The values printed between them must be valid JavaScript
   * literals, which is why the messages go through escapeForJS.
   */
  private static final String block87 ="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
  private static final byte[] block87Bytes = toBytes(block87);

  private static final String block88 ="\";\n  this.ITEM_MODIFIED_JS = \"";
  private static final byte[] block88Bytes = toBytes(block88);

  private static final String block89 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  private static final byte[] block89Bytes = toBytes(block89);

  private static final String block90 =";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  private static final byte[] block90Bytes = toBytes(block90);

  private static final String block91 =";\n\n</script>\n";
  private static final byte[] block91Bytes = toBytes(block91);

  private static final String block92 ="\n\n\n";
  private static final byte[] block92Bytes = toBytes(block92);

  private static final String block93 ="\n\n";
  private static final byte[] block93Bytes = toBytes(block93);

  private static final String block94 ="\n";
  private static final byte[] block94Bytes = toBytes(block94);

  /**
   * The form's action URL, the view-document page, is printed between this chunk and block96.
   * backLink2's form fields go between block96 and block97.
   */
  private static final String block95 ="\n\n<form method=post name=sel_file_form action='";
  private static final byte[] block95Bytes = toBytes(block95);

  private static final String block96 ="' onsubmit='return true'>\n<input type=hidden name=docstore_selected_path>\n";
  private static final byte[] block96Bytes = toBytes(block96);

  private static final String block97 ="\n</form>\n\n";
  private static final byte[] block97Bytes = toBytes(block97);

  private static final String block98 ="\n";
  private static final byte[] block98Bytes = toBytes(block98);

  private static final String block99 ="\n";
  private static final byte[] block99Bytes = toBytes(block99);

  private static final String block100 ="\n";
  private static final byte[] block100Bytes = toBytes(block100);

  private static final String block101 ="\n\n\n<!-- start footer -->\n\n";
  private static final byte[] block101Bytes = toBytes(block101);

  /**
   * Footer script starts here; _jspService prints a server time line between block102 and block103
   * that appends to sPerformance.
   */
  private static final String block102 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private static final byte[] block102Bytes = toBytes(block102);

  private static final String block103 ="\n// alert(sPerformance);\n</script>\n\n";
  private static final byte[] block103Bytes = toBytes(block103);

  private static final String block104 ="\n\n</body>\n</html>\n";
  private static final byte[] block104Bytes = toBytes(block104);

  private static final String block105 ="\n";
  private static final byte[] block105Bytes = toBytes(block105);

  private static final String block106 ="\n";
  private static final byte[] block106Bytes = toBytes(block106);

  private static final String block107 ="\n";
  private static final byte[] block107Bytes = toBytes(block107);

  private static final String block108 ="\n";
  private static final byte[] block108Bytes = toBytes(block108);

  private static final String block109 ="\n";
  private static final byte[] block109Bytes = toBytes(block109);

  private static final String block110 ="\n";
  private static final byte[] block110Bytes = toBytes(block110);

  private static final String block111 ="\n";
  private static final byte[] block111Bytes = toBytes(block111);

  private static final String block112 ="\n";
  private static final byte[] block112Bytes = toBytes(block112);

  private static final String block113 ="\n";
  private static final byte[] block113Bytes = toBytes(block113);

  private static final String block114 ="\n";
  private static final byte[] block114Bytes = toBytes(block114);

  private static final String block115 ="\n";
  private static final byte[] block115Bytes = toBytes(block115);

  private static final String block116 ="\n\n";
  private static final byte[] block116Bytes = toBytes(block116);

  private static final String block117 ="\n";
  private static final byte[] block117Bytes = toBytes(block117);

  private static final String block118 ="\n";
  private static final byte[] block118Bytes = toBytes(block118);

  private static final String block119 ="\n";
  private static final byte[] block119Bytes = toBytes(block119);

  private static final String block120 ="\n";
  private static final byte[] block120Bytes = toBytes(block120);


  public void _jspService(HttpServletRequest request,
                          HttpServletResponse response)
	throws IOException, ServletException
  {
    getServletConfig().getServletContext();
    Object page = this;
    // Page context with session support, an 8192-character buffer and auto-flush. Both forwards
    // below call out.clear() first, which only works while the buffered output has not yet been
    // flushed to the client.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, 
      null, true, 8192, true);
    JspWriter out = pageContext.getOut();
    JspWriter baseOut = out;
    // Creates a session if none exists, since the context object lives in it.
    HttpSession session = request.getSession(true);

    try{

// Leading static text only goes into the buffer at this point. If the user is sent to the login
// page, out.clear() discards it before the forward.
writeText(response,out,block0, block0Bytes);
writeText(response,out,block1, block1Bytes);
writeText(response,out,block2, block2Bytes);
writeText(response,out,block3, block3Bytes);
writeText(response,out,block4, block4Bytes);
writeText(response,out,block5, block5Bytes);
writeText(response,out,block6, block6Bytes);
writeText(response,out,block7, block7Bytes);
writeText(response,out,block8, block8Bytes);
writeText(response,out,block9, block9Bytes);
writeText(response,out,block10, block10Bytes);
writeText(response,out,block11, block11Bytes);
writeText(response,out,block12, block12Bytes);
writeText(response,out,block13, block13Bytes);
writeText(response,out,block14, block14Bytes);
writeText(response,out,block15, block15Bytes);
writeText(response,out,block16, block16Bytes);
writeText(response,out,block17, block17Bytes);
writeText(response,out,block18, block18Bytes);
writeText(response,out,block19, block19Bytes);
writeText(response,out,block20, block20Bytes);
writeText(response,out,block21, block21Bytes);
writeText(response,out,block22, block22Bytes);
writeText(response,out,block23, block23Bytes);
writeText(response,out,block24, block24Bytes);
writeText(response,out,block25, block25Bytes);
writeText(response,out,block26, block26Bytes);
writeText(response,out,block27, block27Bytes);
 
    // Set response headers.
      HTTPUtils.setHttpServletResponseHeadersForHTML(response);
  
  writeText(response,out,block28, block28Bytes);                                   
  

  writeText(response,out,block29, block29Bytes);                               
  
Object dbContext = null;
  // One AustinContext per session, under the "ctx" attribute. The lock on the session and the
  // second read inside it stop two concurrent first requests from each storing their own context.
  // The outer read avoids locking once the context exists.
  AustinContext ctx = (AustinContext)session.getAttribute("ctx");
  if(ctx == null) {
    synchronized(session) {
      ctx = (AustinContext)session.getAttribute("ctx");
      if(ctx == null) {
        ctx = new AustinContext();
        session.setAttribute("ctx", ctx);
      }
    }
  }
  
  writeText(response,out,block30, block30Bytes);                 
  
// block30 opens the html tag, this adds dir=RTL only for bidi locales, and block32 closes the tag.
if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())){
  writeText(response,out,block31, block31Bytes);
}
writeText(response,out,block32, block32Bytes);
  
// All later parameter reads go through this wrapper rather than the raw request.
FuzaoRequest request2=new FuzaoRequest(request);
// Never changed in this method. Together with the PERF_POPUP session entry, it gates the profiling
// link printed in the finally block.
boolean profile=true;
// A trigo_login parameter, read with null as the fallback, marks a login request, which rebuilds
// the context from the request before the validity check.
String trigoLogin = StringUtils.checkString(request2.getParameter("trigo_login"),null);
if (null != trigoLogin)
{
  ctx.initializeContextFromRequest(request2);                
} 
if (
     (ctx.getSecurityContext().isValid()==false)
    )
      {
        String forwardUrl = null;
        // Only the secure-invoker page or a login request records where to return after login.
        // Otherwise a null forward URL is stored, replacing any earlier one.
        if ( subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER
            || trigoLogin != null)
        {
          // The return address is the request URI plus its query. For example, a request for
          // /alerts/alert_detail.jsp with query alert_id=5&trigo_login=x stores
          // /alerts/alert_detail.jsp?alert_id=5&trigo_login=x.
          forwardUrl = request2.getRequestURI() + "?" + request2.getQueryString();
        }
        ctx.getGUIContext().setJSPForwardURL(forwardUrl);
  
    writeText(response,out,block33, block33Bytes);
    // Drops everything buffered so far, so the login page is the only output. The return below
    // skips the try block that follows, so registerJSP and its cleanup have not run yet.
    out.clear();
    pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx,ResourceList.PAGE_OBJ_ENTER_LOGIN)));
    return;
  } 

  try {
    // Undone by FuzaoThread.unregisterThread at the end of the finally block of this try.
    FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
    // The perf log is reset for each request. The Page entry begun here is ended in the finally
    // block, and dump() there returns the id used for the profile link.
    ctx.getPerfLog().reset();
    ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));
    // Set when the user may not see this page. It marks the context invalid, and the body then
    // shows a no-privilege warning instead of the alert.
    boolean lostFlag =false;
  
    int logUserFlag = 0;

    // Check the view privilege, except for the pages that are exempt from it.
    if (
         (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE)        
      && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)
          &&
    
  !(ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view")))

      && (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY)
      && (subMenu != ResourceList.PAGE_OBJ_RENDERER) 
      && (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) 
      && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)
     )
    {
      // The view action is looked up as the page id plus the suffix __view. Pages such as sign-out
      // and no-privilege are exempt from that test so users can still reach them.
      lostFlag = true;
    }



    // Check whether the page is for Austin only and the user is not regular
    if ((   (ctx.getPageAustinOnlyFlag(subMenu) == true)
         && 
   (ctx.isAustin() == false)

        ))
    {
      // A page flagged for ctx.isAustin() users only also counts as lost for any other user.
      lostFlag = true;
    }
  
        
    // If lost then set valid to false when not using the help tab
    if (lostFlag && (!ctx.getPageId(subMenu).startsWith("HELP_")))

    {
      // HELP_ pages stay valid even when lost. ctx.isValid() is read again before the body and
      // reset to true there, so the flag affects only this request.
      ctx.setValid(false);
    }
  
    // Stores this page as the GUI context's current submenu before any header output reads it.
    ctx.getGUIContext().setCurrentSubMenu(subMenu);

    // Query the correct company id.
    int promeCmpId = ctx.getCompanyId();
  
writeText(response,out,block35, block35Bytes);                                                
  

writeText(response,out,block36, block36Bytes);



writeText(response,out,block37, block37Bytes);

   writeText(response,out,block38, block38Bytes); 

  writeText(response,out,block39, block39Bytes);  

writeText(response,out,block40, block40Bytes);                                        

  

  writeText(response,out,block41, block41Bytes);         



writeText(response,out,block42, block42Bytes);    


  
  writeText(response,out,block43, block43Bytes);  
  
  
 writeText(response,out,block44, block44Bytes);  
  
  
 writeText(response,out,block45, block45Bytes);          
  
  
  writeText(response,out,block46, block46Bytes);       
  
  
 writeText(response,out,block47, block47Bytes);                     
  
  
 writeText(response,out,block48, block48Bytes);   
   
  
 writeText(response,out,block49, block49Bytes);            
  
  
 writeText(response,out,block50, block50Bytes);         
  

writeText(response,out,block51, block51Bytes);            
  

writeText(response,out,block52, block52Bytes);               


  writeText(response,out,block53, block53Bytes);

writeText(response,out,block54, block54Bytes);                    



  writeText(response,out,block55, block55Bytes);   
  
  String fontStyle = "";
  // With GB18030_enabled set to on (off when unset), a font-family style goes into the popup cell
  // that block56 opens and block57 continues. Otherwise the empty string leaves that tag
  // unchanged.
  if(Configuration.getValue("GB18030_enabled", "off").equals("on")){
      fontStyle = "style=\"font-family:宋体-18030\"";
  } 
  

  writeText(response,out,block56, block56Bytes);

  out.print(String.valueOf(fontStyle));

  writeText(response,out,block57, block57Bytes);

  // Its stop() and getDiff() in the footer give the server time reported to the client and to
  // AustinPerformance.
  AustinTimer timer = new AustinTimer();

    String useLocaleStr = request2.getParameter("locale");
    // The locale parameter is applied only when it is non-empty and not the literal text null.
    if((null != useLocaleStr) && (!useLocaleStr.equals("")) && (!useLocaleStr.equals("null")))
    {
        // Set the requested locale, given as language_country_variant.
        String language = "";
        String country = "";
        String variant = "";
        Locale selLocale = null;
        
        // Splits language_country_variant on underscores, and missing parts stay empty. For
        // example, fr_CA gives Locale(fr, CA, "") and en gives Locale(en, "", ""); tokens after
        // the third are ignored. StringTokenizer skips empty tokens, so en__POSIX yields country
        // POSIX rather than a variant.
        StringTokenizer toks = new StringTokenizer(useLocaleStr, "_");
        if(toks.hasMoreTokens())
        {
            language = toks.nextToken();
            if(toks.hasMoreTokens())
            {
                country = toks.nextToken();
                if(toks.hasMoreTokens())
                {
                    variant = toks.nextToken();
                }                
            }
        }
        selLocale = new Locale(language, country, variant);                     
        
        // Set before the header prints, so the title, messages and bidi checks below use the new
        // locale. It is stored on the session's context, so later requests keep it too.
        ctx.getLocaleContext().setLocale(selLocale);
    }

    // Only the lowest bit of the log flag enables activity logging. The company logged is the
    // context's company id for ctx.isAustin() users and the security context's company otherwise.
    // The insert is committed with the rest of the request in the finally block.
    if ((ctx.getSecurityContext().getLogFlag() & 1) == 1) {
      int myUserId = ctx.getSecurityContext().getUserId();
      if (ctx.isAustin()) {
        logUserFlag = promeCmpId;
      } else {
        logUserFlag = ctx.getSecurityContext().getCompanyId();
      }
  
      GenSecLogUseractivity sleLu = new GenSecLogUseractivity(myUserId, logUserFlag, subMenu, new Date());
      GenSecLogUseractivityTable.insert(ctx, sleLu);
    }
  
    ctx.getLocalContext().setPage(subMenu);

  ctx.getPerfLog().begin("Page::Header::"  + ctx.getPageURL(subMenu));

  // display_look rebuilds the look before the head styles are written. The stylesheet printed
  // after block65 and the paragraph and bottom-row markup later all come from it.
  if(null != request2.getParameter("display_look")) {
    ctx.getGUIContext().buildLook(request2.getParameter("display_look"));
  }
  
  writeText(response,out,block58, block58Bytes);     
  if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
{
  writeText(response,out,block59, block59Bytes);
}
writeText(response,out,block60, block60Bytes);
  out.print(String.valueOf(Tools.displayTitle(ctx, subMenu)));
  writeText(response,out,block61, block61Bytes);
  out.print(String.valueOf(Const.CHARSET_VALUE));
  writeText(response,out,block62, block62Bytes);
  out.print(String.valueOf(UtilBean.getHeadFont()));
  writeText(response,out,block63, block63Bytes);        

  writeText(response,out,block64, block64Bytes);
writeText(response,out,block65, block65Bytes);
  
  out.print(String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()));
writeText(response,out,block66, block66Bytes);
  
  out.print(String.valueOf(UtilBean.getAppFont(ctx)));
writeText(response,out,block67, block67Bytes);

 // Session timeout in seconds, with 1800 as the checkInt fallback. With 1800 the margin is 300,
 // the message shows 300/60 = 5 minutes, and every delay printed into the script is (1800 - 300) *
 // 1000 = 1500000 milliseconds.
 int NAMC_timeout = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
    // Ask the user to keep the session alive one sixth of the timeout before it expires.
    int NAMC_ConfResetSess_Margin = NAMC_timeout / 6;
    // The message receives the margin in whole minutes, and integer division drops remainders. A
    // 1000-second timeout gives a margin of 166 and shows 2 minutes.
    Object NAMC_ConfResetSess = ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { ((NAMC_ConfResetSess_Margin/60) + "") });
  
writeText(response,out,block68, block68Bytes);
out.print(String.valueOf((NAMC_timeout-NAMC_ConfResetSess_Margin)*1000));
writeText(response,out,block69, block69Bytes);
out.print(String.valueOf(NAMC_ConfResetSess));
writeText(response,out,block70, block70Bytes);
out.print(String.valueOf((NAMC_timeout-NAMC_ConfResetSess_Margin)*1000));
writeText(response,out,block71, block71Bytes);
out.print(String.valueOf((NAMC_timeout-NAMC_ConfResetSess_Margin)*1000));
writeText(response,out,block72, block72Bytes);
out.print(String.valueOf((NAMC_timeout-NAMC_ConfResetSess_Margin)*1000));
writeText(response,out,block73, block73Bytes);
out.print(String.valueOf(NAMC_ConfResetSess));
writeText(response,out,block74, block74Bytes);
out.print(String.valueOf((NAMC_timeout-NAMC_ConfResetSess_Margin)*1000));
writeText(response,out,block75, block75Bytes);
out.print(String.valueOf((NAMC_timeout-NAMC_ConfResetSess_Margin)*1000));
writeText(response,out,block76, block76Bytes);
out.print(String.valueOf((NAMC_timeout-NAMC_ConfResetSess_Margin)*1000));
writeText(response,out,block77, block77Bytes);
out.print(String.valueOf((NAMC_timeout-NAMC_ConfResetSess_Margin)*1000));
writeText(response,out,block78, block78Bytes);
// Toolbar position fills the gap between block78 and block79.
out.print(String.valueOf(UtilBean.getToolbarPos(ctx)));
writeText(response,out,block79, block79Bytes);

  StringBuffer resultStr = new StringBuffer();
  StringBuffer headerString = new StringBuffer();
  TopMenu2 subMenuObj = null;
  IColorScheme color = null;

  // The page path is built as one table row. headerString grows leftward from the current page
  // cell, and resultStr wraps it once the loop is done.
  resultStr.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
  
  subMenuObj = ctx.getMenu(subMenu);
  // The color scheme of the page's own menu supplies the separator image placed between path
  // cells.
  color = ctx.getGUIContext().getColorScheme(subMenuObj.getColorSchemeName());
  String title = null;
  headerString.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
  headerString.append("<b><font color='#111111'>");
  headerString.append(subMenuObj.getMainPageName(ctx));

  
  headerString.append("</font></b></td>");
  
  // Prepend a link for each parent menu to build the page path.
  while (true)
  {
    // Walks up the parent chain, prepending one linked cell and a separator for each ancestor. For
    // menus C under B under A, the row is B > C after the B pass and A > B > C after the A pass,
    // and the next pass breaks because A has no parent. The topmost ancestor is labeled with
    // getName, the others with getMainPageName.
    if (subMenuObj.getParentMenu() == null)
    {
      break;
    } else {
      subMenuObj = subMenuObj.getParentMenu();
    }
  
    if (subMenuObj.getParentMenu() == null)
    {
      title = subMenuObj.getName();
    } else {
      title = subMenuObj.getMainPageName(ctx);
    }
  
    // Result keeps the row built so far. The fresh headerString gets this ancestor's link and
    // separator first, then Result, which is what places ancestors to the left.
    StringBuffer Result = headerString;
    headerString = new StringBuffer();
    headerString.append("<td valign='middle' nowrap style='font-size:7pt'>");
    headerString.append("<a target=rightframe href='");
    // Each ancestor links to its main page in the rightframe frame.
    headerString.append(ctx.getPageURL(subMenuObj.getMainPageId()));
    headerString.append("'>");
    headerString.append("<b><font color='#111111'>");
    headerString.append(title);
    headerString.append("</font></b></a>");
    headerString.append("</td>");          

    headerString.append("<td valign='middle'>");
    headerString.append(color.getSeparatorImgTag(ctx));

    headerString.append("</td>");
    headerString.append(Result);
  }   
  
  resultStr.append(headerString);
  resultStr.append("</tr></table>");


  writeText(response,out,block80, block80Bytes);  

   // Page bookmark info line START

   if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
   {
       // Add the page as a link in the left frame.
       String myPageTitle = ctx.getPageTitle(subMenu);
       String mypageURL = ctx.getPageURL(subMenu);
       String myPageLink = "<a class=popupMenu target=rightframe href=\"" + mypageURL + "\">" +
                              "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" +
                              myPageTitle +
                              "</td></a>";
       
      // Runs only when the page is addable or bookmarkable. The link goes through escapeForJS
      // because it lands inside a single-quoted JavaScript string in the block82 script.
      writeText(response,out,block81, block81Bytes);out.print(String.valueOf(ctx.getPageId(subMenu)));writeText(response,out,block82, block82Bytes);out.print(String.valueOf(subMenu));writeText(response,out,block83, block83Bytes);out.print(String.valueOf(StringUtils.escapeForJS(myPageLink)));writeText(response,out,block84, block84Bytes);

   }

   // Page bookmark info line END


  
  writeText(response,out,block85, block85Bytes);
  // The assembled path row is written into the parent window's path_of_active_page element, if the
  // parent has one.
  out.print(String.valueOf(resultStr.toString()));
  writeText(response,out,block86, block86Bytes);

   // Post the form hidden variables for the content page.
   out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
   // Second of two hidden inputs: the string page id from getPageId, beside the numeric subMenu
   // written just before it.
   out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");

     ctx.getPerfLog().end("Page::Header::"  + ctx.getPageURL(subMenu));
    


    ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));

    // An invalid context from the privilege checks shows the warning instead of the alert.
    // setValid(true) then resets the flag so the next page in the session starts valid.
    if (ctx.isValid() == false)
    {
      out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(),-1));
      out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");                   
      out.println(ctx.getGUIContext().getLook().endParagraph());
      ctx.setValid(true);
    
    }
    else {
    
writeText(response,out,block87, block87Bytes);
out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
writeText(response,out,block88, block88Bytes);
out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
writeText(response,out,block89, block89Bytes);
// isBidiUser repeats the locale test used for the html dir attribute. ignoreLengthCheck is true
// only when Const.DEFAULT_LOCALE is exactly ja_JP.
out.print(String.valueOf(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ?  "true" : "false"));
writeText(response,out,block90, block90Bytes);
out.print(String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP") ?  "true" : "false"));
writeText(response,out,block91, block91Bytes);

  writeText(response,out,block92, block92Bytes);

	HashMap alertImgs = new HashMap();
	alertImgs.put(AlertLevelEnum.ERROR_ENUM.db, "alert_error_icon.gif");
	alertImgs.put(AlertLevelEnum.INFORMATION_ENUM.db, "alert_info_icon.gif");
	alertImgs.put(AlertLevelEnum.SYSTEM_ENUM.db, "alert_system_icon.gif");
	alertImgs.put(AlertLevelEnum.WARNING_ENUM.db, "alert_warning_icon.gif");
	
	
	// The back-link trail is read from the request. addNewLink appends this page with the alert id
	// as a hidden input, so this page's entry in the trail carries the alert id.
	BackLink link = new BackLink(request2);
	int alert_id = Checks.checkActionableId(request2.getParameter("alert_id")); 
	BackLink backLink2 = link.addNewLink(Tools.getURL(ctx,subMenu),ctx.getMessage(ResourceList.ALERTS_INFO_ALERT_DETAIL).toString(),"<input type=hidden name=alert_id value=" + alert_id + ">");

		int eff_id = ctx.getSecurityContext().getEffCmpId();
try {
 		// Loads the alert row for the current company and requested id, then its description by
 		// the row's description id. An AustinException from either lookup is shown as an error in
 		// place of the table; any other exception escapes to the page-level handler.
 		GenEvtActActionables evtActRow = GenEvtActActionablesTable.getById(ctx, ctx.getCompanyId(), alert_id);
 		GenEvtAldAlertDescription evtAld = GenEvtAldAlertDescriptionTable.getById(ctx, evtActRow.getDescSubId());

		// A result of -1 from getEventId selects the none-available text. Any other value indexes
		// EventXML.eventDesc to find the message key.
		int eventId = EventXML.getEventId(evtAld.getEventName());
		String eventTitle;
		if (eventId == -1)
		{
			eventTitle = ctx.getMessage(ResourceList.ALERTS_INFO_NONE_AVAILABLE).toString();
		}
		else
		{
			eventTitle = ctx.getMessage(ResourceList.getId(EventXML.eventDesc[eventId])).toString();
		}
		// The HTML-escaped alert description becomes the table title, and each addRow below adds a
		// label cell and a value cell.
		TableBean table = new TableBean(request2, ctx, subMenu, escapeHtml(evtAld.getAlertDescription()), 2, null, null, "");

		// Show the localized group name when the group is known.
		String eventGroupName = evtActRow.getEventGroupName();
		// Defaults to the escaped raw group name. A match in EventXML.groups replaces it with the
		// localized message at the same index of groupsIndex, and the loop stops at the first
		// match.
		String groupTitle = escapeHtml(eventGroupName);
		for (int i=0; i < EventXML.groups.length; i++)
		{
			if (eventGroupName.equals(EventXML.groups[i]))
			{
				groupTitle = ctx.getMessage(ResourceList.getId(EventXML.groupsIndex[i])).toString();
				break;
			}

		}
		// First row: the group name in bold and the alert timestamp formatted with the user's date
		// settings.
		table.addRow(new String[] { "<b><font size=3>" + groupTitle + "</font></b>",

			ctx.getDateContext().formatDateAsUserSpecified(evtActRow.getTimeStamp(), true) });

		table.addRow(new String[] { ctx.getMessage(ResourceList.ALERTS_INFO_LEVEL).toString(), 

					ctx.getMessage(ResourceList.ALERTS_INFO_SYSTEM_DESCRIPTION).toString() });
		
		String icon = null;
		// The stored level is upper-cased before comparing it with the enum database values, so
		// warning and WARNING both pick the warning icon.
		if (evtActRow.getLevel().toUpperCase().equals(AlertLevelEnum.ERROR_ENUM.db))
			icon = ctx.getImageString(ResourceList.ALERTS_IMAGE_ALERT_ERROR_NEW_ICON, "center", 0);
		else if (evtActRow.getLevel().toUpperCase().equals(AlertLevelEnum.INFORMATION_ENUM.db))
			icon = ctx.getImageString(ResourceList.ALERTS_IMAGE_ALERT_INFO_NEW_ICON, "center", 0);
		else if (evtActRow.getLevel().toUpperCase().equals(AlertLevelEnum.SYSTEM_ENUM.db))
			icon = ctx.getImageString(ResourceList.ALERTS_IMAGE_ALERT_SYSTEM_ICON, "center", 0);
		else if (evtActRow.getLevel().toUpperCase().equals(AlertLevelEnum.WARNING_ENUM.db))
			icon = ctx.getImageString(ResourceList.ALERTS_IMAGE_ALERT_WARNING_ICON, "center", 0);
 		// Icon in the left cell, localized event title in the right.
 		table.addRow(new String[] { "<center>" + icon + "</center>", "<b><font>"+eventTitle+"</font></b>" });
		// Conditions are rendered by Alerts.displayCondition. Of the alert's own texts, only the
		// description and the event message pass through escapeHtml.
		table.addRow(new String[] { ctx.getMessage(ResourceList.ALERTS_INFO_ALERT_CONDITIONS).toString(), 

					Alerts.displayCondition(ctx, evtAld.getCondition()).toString() });
		
		table.addRow(new String[] { ctx.getMessage(ResourceList.ALERTS_INFO_EVENT_MESSAGE).toString(), 

					escapeHtml(evtActRow.getText()) });
		// Table markup is printed only after all rows are built, so a failed lookup leaves no
		// partial table.
		out.println(table.displayTable());
		}
		catch (AustinException e)
		{
			out.println(UtilBean.showError(ctx, ctx.getMessage(ResourceList.ALERT_ERROR_RETRIEVING_ALERT).toString(), e));
		}

writeText(response,out,block93, block93Bytes);
  // The back-link table, the TableBean form and the document-selection form are written whether or
  // not the alert loaded.
  out.print(String.valueOf(link.displayBackTable(ctx)));
writeText(response,out,block94, block94Bytes);
  out.print(String.valueOf(TableBean.displayForm(ctx, request2, subMenu)));
  // The document-store form posts to the view-document page, and backLink2's form fields printed
  // next travel with it.
  writeText(response,out,block95, block95Bytes);out.print(String.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_VIEW_DOCUMENT)));writeText(response,out,block96, block96Bytes);
  out.print(String.valueOf(backLink2.getIntoForm()));
  writeText(response,out,block97, block97Bytes);

  writeText(response,out,block98, block98Bytes);        
  writeText(response,out,block99, block99Bytes);
  writeText(response,out,block100, block100Bytes);
  writeText(response,out,block101, block101Bytes);

    }

    // Ends the Body timer; the Header timer was ended before the body began.
    ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));

writeText(response,out,block102, block102Bytes);
 // Appends the server time to the client script's sPerformance and records it for this page with
 // AustinPerformance. Any failure here is printed and ignored so the footer still completes.
 try {
         timer.stop();
         out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
         AustinPerformance.update(subMenu,timer.getDiff());
  }
  catch(Throwable th){
	th.printStackTrace();
  } 
writeText(response,out,block103, block103Bytes);          

    out.println( ctx.getGUIContext().getLook().displayBottomRow(subMenu));

writeText(response,out,block104, block104Bytes);      

  writeText(response,out,block105, block105Bytes);
  writeText(response,out,block106, block106Bytes);
  writeText(response,out,block107, block107Bytes);
  writeText(response,out,block108, block108Bytes);
  writeText(response,out,block109, block109Bytes);
  writeText(response,out,block110, block110Bytes);
  writeText(response,out,block111, block111Bytes);
  writeText(response,out,block112, block112Bytes);
  writeText(response,out,block113, block113Bytes);
  writeText(response,out,block114, block114Bytes);
  writeText(response,out,block115, block115Bytes);
  writeText(response,out,block116, block116Bytes);
  writeText(response,out,block117, block117Bytes);
  } catch (Throwable e) {
	// Any failure in the page body lands here. The redirect script sends the whole window to the
	// static error page, passing the user's locale setting as its locale parameter, or an empty
	// value when unset.
	String lf = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
	String errorMessage = "<script language=\"JavaScript\">\ntop.document.location.href = \""
			    + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + lf + "\"\n" + "</script>\n";
	try
	{
	    // AustinException is not logged here; any other exception is logged to jsp.footer.
	    if ((e instanceof AustinException) == false)
	    {
	        Logger.getLogger("jsp.footer").error("Not an AustinException", e);
	    }
	    
	    String exceptionVisibleFromConfig = Configuration.getValue("exception_visible", "");
	
	    // Only when exception_visible is exactly true and ctx.isAustin() holds is the redirect
	    // replaced by the stack trace, shown through UtilBean.showError.
	    if ("true".equals(exceptionVisibleFromConfig) && (ctx.isAustin()))
	    {
	        CharArrayWriter exception = new CharArrayWriter(1000);
	        PrintWriter pw = new PrintWriter(exception);
	        e.printStackTrace(pw);
	
	        errorMessage = UtilBean.showError(ctx, exception.toString());
	        pw.close();
	    }
	    
	}
	catch (Throwable th) {}
	finally {
	    // Printed from finally, so even if logging or capturing the trace fails, the redirect or
	    // error text still reaches the page.
	    out.println(errorMessage);
	}
  }finally{
     // Closes out the request in order: clean up the DB context, end the Page timer, call
     // useTransaction, dump the perf log, optionally show the profile link, then commit. Any
     // failure rolls back, and cleanUp runs again in every case.
     try{
	  ctx.getDBContext().cleanUp();
	  ctx.getPerfLog().end("Page::"  + ctx.getPageURL(subMenu));
	  ctx.getDBContext().useTransaction();
	  int uniqueId=ctx.getPerfLog().dump();
	  try{
		  // The profile link appears only when the session holds PERF_POPUP. It opens the profile
		  // analysis page for the dumped id, and failures here are logged without stopping the
		  // commit.
		  if(ctx.getSessionContext().getFromSession("PERF_POPUP")!=null && profile==true){
			String profileUrl=Tools.getURL(ctx,ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS);
			String openWindowJS="openTrigoPopupWin('"+profileUrl+"?profile_id="+uniqueId+"'); return false;";
			openWindowJS = "onClick=\"" + openWindowJS + "\"";
			
			String page_profile = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>",openWindowJS,false,null);
			out.println(UtilBean.showResult(ctx,"Profile info for "+uniqueId +" ready at "+page_profile)); 
		  }
	   }catch(Throwable th)
	   {
		   (Logger.getLogger("jsp.footer")).error("Could not display popup",th);
	    }
	  ctx.getDBContext().commit();
	}catch(Throwable th){
			ctx.getDBContext().rollback();
                        th.printStackTrace();
                        (Logger.getLogger("jsp.footer")).error("Performance: rollback",th);
        }
	finally{
        	ctx.getDBContext().cleanUp();
	}	
        // Pairs with registerJSP at the start of the try block.
        FuzaoThread.unregisterThread();
  }
  // Runs after the commit. When code in the page queued a forward on the GUI context, the request
  // is sent there instead of finishing this page.
  if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())
  {
    StringBuffer paramStr = new StringBuffer("");
    HashMap params = ctx.getGUIContext().getJSPForwardParams();
    if (null != params && params.size() > 0)
    {
      // k counts entries so the first gets ? and the rest get &. For {a=1, b=2} the result is
      // ?a=1&b=2, in the map's iteration order, with keys and values appended as they are.
      int k = 0;
      Set entries = params.entrySet();
      for (Iterator iter = entries.iterator(); iter.hasNext();)
      {
          Map.Entry entry = (Map.Entry) iter.next();
          String key = (String)entry.getKey();
          String value = (String)entry.getValue();
          if(k == 0)
          {
              paramStr.append("?"+key+"="+value+"");
          }
          else
          {
              paramStr.append("&"+key+"="+value+"");
          }
          k++;
      }
    }
    
    // The UTF-8 bytes of the query are read back as ISO8859-1, one char per byte, so é becomes two
    // chars. The URL is then cleared so the next request does not forward again.
    String forwardStr = ctx.getGUIContext().getJSPForwardURL() + new String(paramStr.toString().getBytes("UTF-8"), "ISO8859-1");
    ctx.getGUIContext().setJSPForwardURL(null);

    // Discards this page's buffered output so only the target page is sent.
    out.clear();
    pageContext.forward(forwardStr);
    return;
  }

writeText(response,out,block118, block118Bytes);
writeText(response,out,block119, block119Bytes);
writeText(response,out,block120, block120Bytes);

    }catch(Throwable t){
      // Unwinds any nested body writers back to the page's base writer before the container's
      // exception handling writes its response.
      while (out!=null && out != baseOut)
        out = pageContext.popBody();
      ((PageContextImpl)pageContext).handlePageException(t);
    }
  }
    
}
