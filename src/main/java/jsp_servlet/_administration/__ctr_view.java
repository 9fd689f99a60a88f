/*
 * Renders the hierarchy view editor page and carries out its form actions, which create, edit,
 * save and delete views of a category tree. Each request first makes sure the session holds an
 * AustinContext, forwards to the login page if the security context is invalid, then checks page
 * access and may log user activity. It then writes the page head, which includes a session-timeout
 * warning script and a breadcrumb of parent menus. The body reads the doit action, drives three
 * select beans through a SelectBeanManager, runs any delete or save inside a database transaction,
 * and draws attribute-group selectors and hidden forms. Fixed markup is stored as ISO-8859-1 bytes
 * when the class loads and written through writeText, and a closing finally block cleans the
 * database context, stores the performance log and may forward to a recorded URL.
 */
package jsp_servlet._administration;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.austinBeans.CategoryTreeBean;
import com.ibm.ccd.common.austinBeans.CtgViewBean;
import com.ibm.ccd.common.austinBeans.StringBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.AttributeGroupTypeEnum;
import com.ibm.ccd.common.enums.gen.CatalogViewEnum;
import com.ibm.ccd.common.enums.gen.ContainerTypeEnum;
import com.ibm.ccd.common.enums.gen.SessionBeanEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.jspTools.AttrGroupCtrl;
import com.ibm.ccd.common.jspTools.TableBean;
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
import com.ibm.ccd.common.selectBeans.SelectCategoryTree;
import com.ibm.ccd.common.selectBeans.SelectCtrView;
import com.ibm.ccd.common.selectBeans.SelectStringBean;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.SessionBeanBasket;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.common.CtgSubView;
import com.ibm.ccd.content.common.CtgView;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.content.interfaces.ICtgView;
import com.ibm.ccd.element.common.AttrGroupDataGatherer;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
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
 * Servlet whose _jspService writes the whole page. StaleIndicator lets the container ask, through
 * _isStale or _staticIsStale, whether the page source or any of its included fragments has changed
 * since the recorded times.
 */
public final class __ctr_view extends JspBase implements StaleIndicator {
	/**
	 * Page identifier shared by every request. It is used for the access check, page URLs, menu
	 * lookup, performance labels, activity logging and the select bean manager, so changing it
	 * moves all of these to another page entry at once.
	 */
	static int subMenu = ResourceList.PAGE_OBJ_CTR_VIEW;	

	/**
	 * Asks the container's checker about each listed resource in turn and returns true at the
	 * first one reported stale, so a change to any included fragment counts the same as a change
	 * to the page itself.
	 */
	public boolean _isStale() {
		StaleChecker checker = (StaleChecker)getServletConfig()
			.getServletContext();
		Object watcher = null;
		long lastModified = 0;
		if (checker.isResourceStale("/administration/ctr_view.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		return false;
	}

	/**
	 * Performs the same resource checks as _isStale, but with a checker passed in by the caller,
	 * so the test can run without an instance of this servlet.
	 */
	public static boolean _staticIsStale(StaleChecker checker) {
		Object watcher = null;
		long lastModified = 0;
		if (checker.isResourceStale("/administration/ctr_view.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		return false;
	}

	/**
	 * Set to false by toBytes if the Latin-1 charset is unavailable, and after that every chunk is
	 * printed as text. It must be declared before the textN fields, because static initializers
	 * run in source order: declared later, its "= true" would run after the failed toBytes calls
	 * and wipe out the false.
	 */
	private static boolean encodedBytesOk = true;
	private static final String originalEncoding = "ISO8859_1";
	/**
	 * Each textN string is one fixed piece of page output, and textNBytes holds the same piece as
	 * ISO-8859-1 bytes, computed once at class load. The numbering follows the order in which
	 * _jspService writes them, and many of the pieces are only line breaks left between code
	 * blocks.
	 */
	private static final String text0 = "\n\n" + "";
	private static final byte[] text0Bytes = toBytes(text0);
	private static final String text1 = "\n" + "";
	private static final byte[] text1Bytes = toBytes(text1);
	private static final String text2 = "\n" + "";
	private static final byte[] text2Bytes = toBytes(text2);
	private static final String text3 = "\n" + "";
	private static final byte[] text3Bytes = toBytes(text3);
	private static final String text4 = "\r\n" + "";
	private static final byte[] text4Bytes = toBytes(text4);
	private static final String text5 = "\n" + "";
	private static final byte[] text5Bytes = toBytes(text5);
	private static final String text6 = "\n" + "";
	private static final byte[] text6Bytes = toBytes(text6);
	private static final String text7 = "\n" + "";
	private static final byte[] text7Bytes = toBytes(text7);
	private static final String text8 = "\n" + "";
	private static final byte[] text8Bytes = toBytes(text8);
	private static final String text9 = "\n" + "";
	private static final byte[] text9Bytes = toBytes(text9);
	private static final String text10 = "\n\n" + "";
	private static final byte[] text10Bytes = toBytes(text10);
	private static final String text11 = "\n" + "";
	private static final byte[] text11Bytes = toBytes(text11);
	private static final String text12 = "\n" + "";
	private static final byte[] text12Bytes = toBytes(text12);
	private static final String text13 = "\n" + "";
	private static final byte[] text13Bytes = toBytes(text13);
	private static final String text14 = "\n" + "";
	private static final byte[] text14Bytes = toBytes(text14);
	private static final String text15 = "\n\n" + "";
	private static final byte[] text15Bytes = toBytes(text15);
	private static final String text16 = "\n" + "";
	private static final byte[] text16Bytes = toBytes(text16);
	private static final String text17 = "\n\n" + "";
	private static final byte[] text17Bytes = toBytes(text17);
	private static final String text18 = "\n\n" + "";
	private static final byte[] text18Bytes = toBytes(text18);
	private static final String text19 = "\n" + "";
	private static final byte[] text19Bytes = toBytes(text19);
	private static final String text20 = "\n" + "";
	private static final byte[] text20Bytes = toBytes(text20);
	private static final String text21 = "\n" + "";
	private static final byte[] text21Bytes = toBytes(text21);
	private static final String text22 = "\n" + "";
	private static final byte[] text22Bytes = toBytes(text22);
	private static final String text23 = "\n" + "";
	private static final byte[] text23Bytes = toBytes(text23);
	private static final String text24 = "\n" + "";
	private static final byte[] text24Bytes = toBytes(text24);
	private static final String text25 = "\n" + "";
	private static final byte[] text25Bytes = toBytes(text25);
	private static final String text26 = "\n" + "";
	private static final byte[] text26Bytes = toBytes(text26);
	private static final String text27 = "\n\n" + "";
	private static final byte[] text27Bytes = toBytes(text27);
	private static final String text28 = "\n\n" + "";
	private static final byte[] text28Bytes = toBytes(text28);
	private static final String text29 = "\n\n\n" + "";
	private static final byte[] text29Bytes = toBytes(text29);
	/**
	 * text30 opens the first html tag. text31 adds a right-to-left direction attribute and is
	 * written only when the user's locale is a bidi region, and text32 closes the tag.
	 */
	private static final String text30 = "\n<html " + "";
	private static final byte[] text30Bytes = toBytes(text30);
	private static final String text31 = " dir=\"RTL\" " + "";
	private static final byte[] text31Bytes = toBytes(text31);
	private static final String text32 = ">\n" + "";
	private static final byte[] text32Bytes = toBytes(text32);
	private static final String text33 = "\n" + "";
	private static final byte[] text33Bytes = toBytes(text33);
	private static final String text34 = "\n" + "";
	private static final byte[] text34Bytes = toBytes(text34);
	private static final String text35 = "\n\n" + "";
	private static final byte[] text35Bytes = toBytes(text35);
	private static final String text36 = "\n" + "";
	private static final byte[] text36Bytes = toBytes(text36);
	private static final String text37 = "\n" + "";
	private static final byte[] text37Bytes = toBytes(text37);
	private static final String text38 = "\n" + "";
	private static final byte[] text38Bytes = toBytes(text38);
	private static final String text39 = "\n" + "";
	private static final byte[] text39Bytes = toBytes(text39);
	private static final String text40 = "\n" + "";
	private static final byte[] text40Bytes = toBytes(text40);
	private static final String text41 = "\n" + "";
	private static final byte[] text41Bytes = toBytes(text41);
	private static final String text42 = "\n" + "";
	private static final byte[] text42Bytes = toBytes(text42);
	private static final String text43 = "\n" + "";
	private static final byte[] text43Bytes = toBytes(text43);
	private static final String text44 = "\n" + "";
	private static final byte[] text44Bytes = toBytes(text44);
	private static final String text45 = "\n" + "";
	private static final byte[] text45Bytes = toBytes(text45);
	private static final String text46 = "\n" + "";
	private static final byte[] text46Bytes = toBytes(text46);
	private static final String text47 = "\n" + "";
	private static final byte[] text47Bytes = toBytes(text47);
	private static final String text48 = "\n" + "";
	private static final byte[] text48Bytes = toBytes(text48);
	private static final String text49 = "\n" + "";
	private static final byte[] text49Bytes = toBytes(text49);
	private static final String text50 = "\n" + "";
	private static final byte[] text50Bytes = toBytes(text50);
	private static final String text51 = "\n" + "";
	private static final byte[] text51Bytes = toBytes(text51);
	private static final String text52 = "\n" + "";
	private static final byte[] text52Bytes = toBytes(text52);
	private static final String text53 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>	\n\n" + "";
	private static final byte[] text53Bytes = toBytes(text53);

	private static final String text54 = "\n" + "";
	private static final byte[] text54Bytes = toBytes(text54);

	private static final String text55 = "\n" + "";
	private static final byte[] text55Bytes = toBytes(text55);
	/**
	 * Defines the client-side show(obj) popup, which displays the selected option's text. The
	 * optional code_page font style is printed between text56 and text57, so it lands inside the
	 * td tag that opens the popup markup.
	 */
	private static final String text56 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap " + "";
	private static final byte[] text56Bytes = toBytes(text56);
	private static final String text57 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n" + "";
	private static final byte[] text57Bytes = toBytes(text57);
	private static final String text58 = "\n\n<html " + "";
	private static final byte[] text58Bytes = toBytes(text58);
	private static final String text59 = " dir=\"RTL\" " + "";
	private static final byte[] text59Bytes = toBytes(text59);
	private static final String text60 = ">\n<head>\n<title>" + "";
	private static final byte[] text60Bytes = toBytes(text60);
	/**
	 * Finishes the title and links the stylesheets. The charset in the meta tag is filled in from
	 * Const.CHARSET_VALUE, which is printed right after this chunk.
	 */
	private static final String text61 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=" + "";
	private static final byte[] text61Bytes = toBytes(text61);
	private static final String text62 = "\">\n\n" + "";
	private static final byte[] text62Bytes = toBytes(text62);
								
	private static final String text63 = "\n<script src=\"/js/tools.js\"></script>\n\n" + "";
	private static final byte[] text63Bytes = toBytes(text63);
	private static final String text64 = "\n" +
"<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n" +
"<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n" +
"<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n" +
"<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n" +
"<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n" +
"<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n" +
"\n" +
"<script>\n" +
"function nyi() { alert('not yet implemented');}\n" +
"Menu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n" +
"//Menu.prototype.mouseHoverDisabled = true;\n" +
"Menu.prototype.showTimeout = 250;\n" +
"Menu.prototype.closeTimeout = 250;\n" +
"</script>\n" +
"\n" +
"\n" +
"" + "";
	private static final byte[] text64Bytes = toBytes(text64);
	private static final String text65 = "\n\n" + "";
	private static final byte[] text65Bytes = toBytes(text65);
	private static final String text66 = "\n\n" + "";
	private static final byte[] text66Bytes = toBytes(text66);
	private static final String text67 = "\n\n" + "";
	private static final byte[] text67Bytes = toBytes(text67);
	/**
	 * text68 through text77 form the session-timeout warning script. Between the chunks the page
	 * prints the warning delay in milliseconds and the localized timeout message. The script has
	 * an inline form and hidden iframe path when IE4 is true and a popup-window path otherwise.
	 */
	private static final String text68 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= " + "";
	private static final byte[] text68Bytes = toBytes(text68);
	private static final String text69 = ")\n        {\n            if (window.confirm(\"" + "";
	private static final byte[] text69Bytes = toBytes(text69);
	private static final String text70 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", " + "";
	private static final byte[] text70Bytes = toBytes(text70);
	private static final String text71 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", " + "";
	private static final byte[] text71Bytes = toBytes(text71);
	private static final String text72 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= " + "";
	private static final byte[] text72Bytes = toBytes(text72);
	private static final String text73 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"" + "";
	private static final byte[] text73Bytes = toBytes(text73);
	private static final String text74 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", " + "";
	private static final byte[] text74Bytes = toBytes(text74);
	private static final String text75 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", " + "";
	private static final byte[] text75Bytes = toBytes(text75);
	private static final String text76 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", " + "";
	private static final byte[] text76Bytes = toBytes(text76);
	private static final String text77 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", " + "";
	private static final byte[] text77Bytes = toBytes(text77);
	private static final String text78 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n" + "";
	private static final byte[] text78Bytes = toBytes(text78);
	private static final String text79 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton	{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n" + "";
	private static final byte[] text79Bytes = toBytes(text79);
	/**
	 * Opens the content div and declares the empty bookmark variables. These are filled in only
	 * when the page can be bookmarked or added.
	 */
	private static final String text80 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n" + "";
	private static final byte[] text80Bytes = toBytes(text80);
	private static final String text81 = "\n   page_bookmark_mylinks_submenu_id = '" + "";
	private static final byte[] text81Bytes = toBytes(text81);
	/**
	 * Passes the page's numeric id and a JS-escaped link cell to LastVisitedModule.addLink in the
	 * left frame. This happens only when every frame and object on that path exists.
	 */
	private static final String text82 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('" + "";
	private static final byte[] text82Bytes = toBytes(text82);
	private static final String text83 = "', '" + "";
	private static final byte[] text83Bytes = toBytes(text83);
	private static final String text84 = "');\n           }\n        }\n    }\n" + "";
	private static final byte[] text84Bytes = toBytes(text84);
	/**
	 * Writes the breadcrumb table into the parent window's path_of_active_page element, if the
	 * parent has one. The table markup is printed between this chunk and text86.
	 */
	private static final String text85 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"" + "";
	private static final byte[] text85Bytes = toBytes(text85);
	private static final String text86 = "\";\n    }\n}\n\n</script>\n\n" + "";
	private static final byte[] text86Bytes = toBytes(text86);

	/**
	 * text87 through text91 define the smartrenderer messages and two flags. isBidiUser follows
	 * the user's locale, and ignoreLengthCheck is true only when the default locale is ja_JP.
	 */
	private static final String text87 = "\n\n<script>\n" +
"function smartrenderer()\n" +
"{\n" +
"  this.SYNC_FAIL_JS = \"" + "";
	private static final byte[] text87Bytes = toBytes(text87);

	private static final String text88 = "\";\n" +
"  this.ITEM_MODIFIED_JS = \"" + "";
	private static final byte[] text88Bytes = toBytes(text88);

	private static final String text89 = "\";\n" +
"  return this;\n" +
"}\n" +
"\n" +
"var  SMARTRENDERER = smartrenderer();\n" +
"\n" +
"//to indicate if current user is in bidi region. \n" +
"var isBidiUser = " + "";
	private static final byte[] text89Bytes = toBytes(text89);

	private static final String text90 = ";\n" +
"\n" +
"//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n" +
"//input more chars and then convert them to the final string.\n" +
"var ignoreLengthCheck = " + "";
	private static final byte[] text90Bytes = toBytes(text90);

	private static final String text91 = ";\n" +
"\n" +
"</script>\n" + "";
	private static final byte[] text91Bytes = toBytes(text91);
	/**
	 * text92 through text96 hold the editor's scripts. deleteView submits delete_view_form after a
	 * confirm. setupForSubmit calls setupForViewType for each view type and then submits.
	 * setupForViewType copies each option of <type>_userList into <type>_attribs and gives it the
	 * 'V' code if its text holds "(V)", or 'E' otherwise.
	 */
	private static final String text92 = "\n\n<script language=\"JavaScript\">\n\nfunction deleteView(viewId)\n{\n    var f = document.delete_view_form;\n\n    if (!confirm(\"" + "";
	private static final byte[] text92Bytes = toBytes(text92);
	private static final String text93 = "\"))\n    {\n        return false;\n    }\n\n    f.submit();\n    return true;\n}\n\n// given formobject, setup the form for submit by getting the values from individual objects\nfunction setupForSubmit()\n{\n    var formObj = document.submit_view_form;\n\n    // call the setup for the four view types before submit\n    " + "";
	private static final byte[] text93Bytes = toBytes(text93);
	private static final String text94 = "\n    formObj.submit();\n    return true;\n}\n\n// view_type {ItemEdit = ie, ItemList = il, ItemPopup = ip, BulkEdit = be}\nfunction setupForViewType(formObj, view_type)\n{\n\n    var pos = 0;\n    var ul_attribs = new Array(formObj[view_type+'_userList'].length);\n    var ul_permission = new Array(formObj[view_type+'_userList'].length);\n\n    // go through the selected list of attributes\n    for (i=0; i < formObj[view_type+'_userList'].length; i++)\n    {\n        ul_attribs[i] = formObj[view_type+'_userList'].options[i].value;\n        pos = formObj[view_type+'_userList'].options[i].text.indexOf('(V)');\n\n        // it is either viewable if (V) is found, otherwise, editable\n        if (pos != -1)\n        {\n            ul_permission[i]='" + "";
	private static final byte[] text94Bytes = toBytes(text94);
	private static final String text95 = "';\n        }\n        else\n        {\n            ul_permission[i]='" + "";
	private static final byte[] text95Bytes = toBytes(text95);
	private static final String text96 = "';\n        }\n    }\n\n    formObj[view_type+'_attribs'].value = ul_attribs.toString();\n    formObj[view_type+'_permissions'].value = ul_permission.toString();\n\n    //alert(\"success\\nattribs->\"+ul_attribs.toString()+\"\\npermission->\"+ul_permission.toString());\n    return true;\n}\n\n</script>\n\n<!-- i18n_begin -->\n\n\n<script src=\"/js/includefiles/js/perSelectListPlay_js_include.jsp\"></script>\n<script src=\"/js/includefiles/js/selectSearch_js_include.jsp\"></script>\n<!-- i18n_end -->\n\n<script src=\"/js/perSelectListPlay.js\"></script>\n<script src=\"/js/selectSearch.js\"></script>\n" + "";
	private static final byte[] text96Bytes = toBytes(text96);
	private static final String text97 = "\r\n" + "";
	private static final byte[] text97Bytes = toBytes(text97);
	private static final String text98 = "\r\n" + "";
	private static final byte[] text98Bytes = toBytes(text98);
	private static final String text99 = "\n\n    " + "";
	private static final byte[] text99Bytes = toBytes(text99);
	private static final String text100 = "\n\n    " + "";
	private static final byte[] text100Bytes = toBytes(text100);
	/**
	 * Opens submit_view_form with doit=ctr_view_save. The select bean manager's current sequence
	 * is printed into the sequence field, so the next request resumes the same step.
	 */
	private static final String text101 = "\n\n        <form method='post' name='submit_view_form'>\n        <input type=hidden name=doit value='ctr_view_save'>\n        <input type=hidden name=sequence value='" + "";
	private static final byte[] text101Bytes = toBytes(text101);
	private static final String text102 = "'>\n        " + "";
	private static final byte[] text102Bytes = toBytes(text102);
	private static final String text103 = "\n\n        " + "";
	private static final byte[] text103Bytes = toBytes(text103);
	private static final String text104 = "\n        </form>\n\n        " + "";
	private static final byte[] text104Bytes = toBytes(text104);
	private static final String text105 = "\n   " + "";
	private static final byte[] text105Bytes = toBytes(text105);
	private static final String text106 = "\n   " + "";
	private static final byte[] text106Bytes = toBytes(text106);
	/**
	 * delete_view_form posts back to this page with doit=delete_view, the tree name, the container
	 * type and the view id. This is the request that the deletion branch handles.
	 */
	private static final String text107 = "\n\n   <form method=post name=delete_view_form onsubmit='return true' action=\"" + "";
	private static final byte[] text107Bytes = toBytes(text107);
	private static final String text108 = "\" >\n   <input type=hidden name=doit value='delete_view'>\n   <input type=hidden name=category_tree_name value='" + "";
	private static final byte[] text108Bytes = toBytes(text108);
	private static final String text109 = "'>\n   <input type=hidden name=container_type value='" + "";
	private static final byte[] text109Bytes = toBytes(text109);
	private static final String text110 = "'>\n   <input type=hidden name=viewid value='" + "";
	private static final byte[] text110Bytes = toBytes(text110);
	private static final String text111 = "'>\n   " + "";
	private static final byte[] text111Bytes = toBytes(text111);
	/**
	 * tab_view_form posts to the category tab view page with the view id, sub-view id, container
	 * id and type. The tab-view button sets ctg_sub_view_id to the clicked view type's number
	 * before it submits the form.
	 */
	private static final String text112 = "\n   </form>\n\n   <form method='post' name='tab_view_form' onsubmit='return true' action='" + "";
	private static final byte[] text112Bytes = toBytes(text112);
	private static final String text113 = "'>\n   <input type='hidden' name='doit' value='noop'>\n   <input type='hidden' name='ctg_view_id' value='" + "";
	private static final byte[] text113Bytes = toBytes(text113);
	private static final String text114 = "'>\n   <input type='hidden' name='ctg_sub_view_id' value='" + "";
	private static final byte[] text114Bytes = toBytes(text114);
	private static final String text115 = "'>\n   <input type='hidden' name='container_id' value='" + "";
	private static final byte[] text115Bytes = toBytes(text115);
	private static final String text116 = "'>\n   <input type='hidden' name='container_type' value='" + "";
	private static final byte[] text116Bytes = toBytes(text116);
	private static final String text117 = "'>\n   " + "";
	private static final byte[] text117Bytes = toBytes(text117);
	private static final String text118 = "\n   </form>\n\n" + "";
	private static final byte[] text118Bytes = toBytes(text118);
	private static final String text119 = "\n" + "";
	private static final byte[] text119Bytes = toBytes(text119);
	private static final String text120 = "\n" + "";
	private static final byte[] text120Bytes = toBytes(text120);
	private static final String text121 = "\n" + "";
	private static final byte[] text121Bytes = toBytes(text121);
	private static final String text122 = "\n\n\n<!-- start footer -->\n\n" + "";
	private static final byte[] text122Bytes = toBytes(text122);
	/**
	 * Works out the client-side load time from the initialTime set in the head script. The server
	 * time is appended to sPerformance next, and text125 closes the body and the document.
	 */
	private static final String text123 = "\n\n<script>\n" +
"if (null != initialTime)\n" +
"{\n" +
"  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n" +
"}\n" +
"" + "";
	private static final byte[] text123Bytes = toBytes(text123);
	private static final String text124 = "\n" +
"// alert(sPerformance);\n" +
"</script>\n" +
"\n" + "";
	private static final byte[] text124Bytes = toBytes(text124);

	private static final String text125 = "\n" +
"\n" +
"</body>\n" +
"</html>\n" + "";
	private static final byte[] text125Bytes = toBytes(text125);
	private static final String text126 = "\n" + "";
	private static final byte[] text126Bytes = toBytes(text126);
	private static final String text127 = "\n" + "";
	private static final byte[] text127Bytes = toBytes(text127);
	private static final String text128 = "\n" + "";
	private static final byte[] text128Bytes = toBytes(text128);
	private static final String text129 = "\n" + "";
	private static final byte[] text129Bytes = toBytes(text129);
	private static final String text130 = "\n" + "";
	private static final byte[] text130Bytes = toBytes(text130);
	private static final String text131 = "\n" + "";
	private static final byte[] text131Bytes = toBytes(text131);
	private static final String text132 = "\n" + "";
	private static final byte[] text132Bytes = toBytes(text132);
	private static final String text133 = "\n" + "";
	private static final byte[] text133Bytes = toBytes(text133);
	private static final String text134 = "\n" + "";
	private static final byte[] text134Bytes = toBytes(text134);
	private static final String text135 = "\n" + "";
	private static final byte[] text135Bytes = toBytes(text135);
	private static final String text136 = "\n" + "";
	private static final byte[] text136Bytes = toBytes(text136);
	private static final String text137 = "\n\n" + "";
	private static final byte[] text137Bytes = toBytes(text137);
	private static final String text138 = "\n" + "";
	private static final byte[] text138Bytes = toBytes(text138);
	private static final String text139 = "\n" + "";
	private static final byte[] text139Bytes = toBytes(text139);
	private static final String text140 = "\n" + "";
	private static final byte[] text140Bytes = toBytes(text140);
	private static final String text141 = "\n" + "";
	private static final byte[] text141Bytes = toBytes(text141);

        // writes the pre-encoded bytes when the response still uses a Latin-1 compatible encoding
        private static void writeText(ServletResponse res, JspWriter writer, String staticText, byte[] staticBytes)
                throws IOException {
               // Both conditions are needed. If any toBytes call failed, the byte arrays may be
               // null. If the response charset is not one of the Latin-1 compatible names, the
               // prepared bytes would not match the declared encoding. In either case the string
               // is printed and the writer encodes it.
               if (encodedBytesOk && !hasEncodingChanged(res)) {
                  ((ByteWriter)writer).write(staticBytes, staticText);
               } else {
                  writer.print(staticText);
               }
        }

        /**
         * Returns false only for the four charset names it lists, ISO-8859-1, Cp1252, ISO8859_1
         * and ASCII, and true for anything else, including a null encoding. For example, a
         * response set to UTF-8 returns true, so writeText prints text instead of writing bytes.
         */
        private static boolean hasEncodingChanged(ServletResponse res) {
            String currEncoding = res.getCharacterEncoding();

	    if ( ("ISO-8859-1".equals(currEncoding)) || 
                 ("Cp1252".equals(currEncoding)) ||
                 ("ISO8859_1".equals(currEncoding)) ||
                 ("ASCII".equals(currEncoding)) ) {
                return false;
            }
            else if ("ISO8859_1".equals(currEncoding)) {
                return false;
            }
            return true;
        }

        /**
         * Converts a fixed chunk to ISO-8859-1 bytes. If the charset is unsupported, it records
         * the failure in encodedBytesOk and returns null. This runs only during class
         * initialization.
         */
        private static byte[] toBytes(String s) {
            try {
               return s.getBytes("ISO8859_1");
            } catch (UnsupportedEncodingException e) {
               encodedBytesOk = false;
               return null;
            }
        }

	// escapes a value for use inside a quoted HTML attribute
	private static String escapeHtmlAttr(String s) {
		// A null value is returned unchanged. String.valueOf and string concatenation then render
		// it as the text "null".
		if (s == null) {
			return null;
		}
		// The ampersand is replaced first, so the entities added by the later replacements are not
		// escaped a second time. For example, a"<b becomes a&quot;&lt;b, not a&amp;quot;....
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
	}

	public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
		getServletConfig().getServletContext();
		Object page = (Object)this;
		// Requests a page context with no error page, a session, an 8192-byte buffer and
		// auto-flush. Until that buffer is flushed the response is not committed, which lets later
		// steps set headers, clear output and forward.
		PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
		JspWriter out = pageContext.getOut();
		JspWriter _jspx_out = out;
		// Creates a session if none exists, because the AustinContext lives in it.
		HttpSession session = request.getSession(true);
try {



		// These leading chunks are whitespace only. They stay in the buffer, so the HTML headers
		// set next can still take effect.
		writeText(response, out, text0, text0Bytes);
		writeText(response, out, text1, text1Bytes);
		writeText(response, out, text2, text2Bytes);
		writeText(response, out, text3, text3Bytes);
		writeText(response, out, text4, text4Bytes);
		writeText(response, out, text5, text5Bytes);
		writeText(response, out, text6, text6Bytes);
		writeText(response, out, text7, text7Bytes);
		writeText(response, out, text8, text8Bytes);
		writeText(response, out, text9, text9Bytes);
		writeText(response, out, text10, text10Bytes);



		writeText(response, out, text11, text11Bytes);
		writeText(response, out, text12, text12Bytes);
		writeText(response, out, text13, text13Bytes);
		writeText(response, out, text14, text14Bytes);
		writeText(response, out, text15, text15Bytes);
		writeText(response, out, text16, text16Bytes);
		writeText(response, out, text17, text17Bytes);
		writeText(response, out, text18, text18Bytes);
		writeText(response, out, text19, text19Bytes);
		writeText(response, out, text20, text20Bytes);
		writeText(response, out, text21, text21Bytes);
		writeText(response, out, text22, text22Bytes);
		writeText(response, out, text23, text23Bytes);
		writeText(response, out, text24, text24Bytes);
		writeText(response, out, text25, text25Bytes);
		writeText(response, out, text26, text26Bytes);
		writeText(response, out, text27, text27Bytes);




		// Sets the HTML response headers while all earlier output is still held in the buffer.
		HTTPUtils.setHttpServletResponseHeadersForHTML(response);
		writeText(response, out, text28, text28Bytes);



	
					writeText(response, out, text29, text29Bytes);
	final Object obj = null;





	AustinContext ctx = null;
	// Double-checked creation. The context is read without a lock, and if it is missing it is read
	// again while synchronized on the session, so two concurrent first requests in one session end
	// up sharing a single AustinContext.
	ctx = (AustinContext) session.getAttribute("ctx");
	if (null == ctx) {
		synchronized(session)
		{
			ctx = (AustinContext) session.getAttribute("ctx");
			if (null == ctx) {
				ctx = new AustinContext();
				session.setAttribute("ctx", ctx);
			}
		}
	}




					writeText(response, out, text30, text30Bytes);
	if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
{
					writeText(response, out, text31, text31Bytes);
}
					writeText(response, out, text32, text32Bytes);
	FuzaoRequest r = new FuzaoRequest(request);
	boolean isPerfBannerEnable = true;

	
	// A trigo_login parameter, which defaults to null, causes the context to be initialized from
	// the request. This lets the login details come with the request itself.
	String trigoLogin = StringUtils.checkString(r.getParameter("trigo_login"), null);

			
		if (null != trigoLogin)
		{
			 ctx.initializeContextFromRequest(r);
		}
	
			

	// On an invalid security context, the URL to return to is recorded: the request URI plus "?"
	// and the query string, when this is the secure-invoker page or a trigo_login was given, and
	// null otherwise. The buffered output is then cleared and the request forwarded to the login
	// page, and the return skips everything below.
	if (!ctx.getSecurityContext().isValid()) {
		String url = null;
		
		if ((subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER) || (null != trigoLogin))
		{
   			String page_url = r.getRequestURI();
			String qry_str  = r.getQueryString();
			url = (new StringBuffer())
					.append(page_url)
					.append("?")
					.append(qry_str).toString();
		}
		ctx.getGUIContext().setJSPForwardURL(url);
					writeText(response, out, text33, text33Bytes);
		out.clear();
		pageContext.forward( (weblogic.utils.StringUtils.valueOf( Tools.getURL( ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN ) )) );
		return;
	}
// This inner try is paired with the finally block that cleans the database context, ends and
// stores the page performance log, and unregisters the thread. That finally runs even when the
// body returns early.
try {
	FuzaoThread.registerJSP(ctx.getPageURL(subMenu));

	// Resets the per-request performance log and opens the outer "Page::" section, which the
	// closing finally block ends before the log is stored.
	ctx.getPerfLog().reset();
	ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

	// True only when this page is none of the exempt pages and the user lacks the object action
	// "<pageId>__view". With subMenu fixed to this page, the result depends on the access check
	// alone.
	boolean pageNotAllowed = (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE)
		&& (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)
		&&  !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view"))
		&&  (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY)
		&&  (subMenu != ResourceList.PAGE_OBJ_RENDERER)
		&&  (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP)
		&& (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT);
		

	boolean pageAustinOnlyNotAllowed = ctx.getPageAustinOnlyFlag(subMenu)
		&& (!ctx.isAustin());

	// Pages whose id starts with "HELP_" are never marked invalid. An invalid context makes the
	// body show a privilege warning in place of the editor.
	if ((pageNotAllowed || pageAustinOnlyNotAllowed)
		&& (ctx.getPageId(subMenu).indexOf("HELP_") != 0))
	{
		ctx.setValid(false);	
	}
	ctx.getGUIContext().setCurrentSubMenu(subMenu);
	// Stores the context's company id. The activity log uses it as the related company for Austin
	// users.
	final int OWASP_companyId = ctx.getCompanyId();


				writeText(response, out, text35, text35Bytes);
				writeText(response, out, text36, text36Bytes);
				writeText(response, out, text37, text37Bytes);
				writeText(response, out, text38, text38Bytes);
				writeText(response, out, text39, text39Bytes);
				writeText(response, out, text40, text40Bytes);
				writeText(response, out, text41, text41Bytes);
				writeText(response, out, text42, text42Bytes);
				writeText(response, out, text43, text43Bytes);
				writeText(response, out, text44, text44Bytes);
				writeText(response, out, text45, text45Bytes);
				writeText(response, out, text46, text46Bytes);
				writeText(response, out, text47, text47Bytes);
				writeText(response, out, text48, text48Bytes);
				writeText(response, out, text49, text49Bytes);
				writeText(response, out, text50, text50Bytes);
				writeText(response, out, text51, text51Bytes);
				writeText(response, out, text52, text52Bytes);


				writeText(response, out, text53, text53Bytes);



	writeText(response, out, text54, text54Bytes);
	writeText(response, out, text55, text55Bytes);

	
	// Empty unless the GB18030_enabled setting is "on", in which case it becomes a style attribute
	// with a fixed font family. It is inserted into the popup's td tag.
	java.lang.String code_page = new String("");
	if (Configuration.getValue("GB18030_enabled", "off").equals("on"))
	{
	
		code_page = "style=\"font-family:" + "\u5b8b\u4f53-18030" + "\"";
	}
	
				writeText(response, out, text56, text56Bytes);
				out.print( String.valueOf( code_page ));
				writeText(response, out, text57, text57Bytes);
	
	// Started here and stopped in the footer script. The elapsed time is printed as the server
	// time and passed to AustinPerformance.update.
	AustinTimer timer = null;
	timer = new AustinTimer();
	





	// Splits the locale parameter on underscores into at most three parts. "fr_CA" gives language
	// fr, country CA and an empty variant, and "a_b_c_d" gives variant c, because tokens after the
	// third are ignored. An empty value or the text "null" leaves the locale unchanged.
	String localeStr = r.getParameter("locale");
	if ( (null != localeStr) && !localeStr.equals("") && !localeStr.equals("null") )
	{
		String language = "", country = "", variant = "";
		StringTokenizer st = new StringTokenizer(localeStr, "_");
		if (st.hasMoreTokens()) 
		{
			language = st.nextToken();
			if (st.hasMoreTokens()) 
			{
				country = st.nextToken();
				if (st.hasMoreTokens()) 
				{
					variant = st.nextToken();
				}
			}
		}
		ctx.getLocaleContext().setLocale(new Locale(language, country, variant));
	}




	
	// Activity is logged only when bit 0 of the log flag is set. A flag of 3 gives 3 & 1 = 1, so
	// it is logged, while 2 gives 0, so it is skipped. Non-Austin users are logged under their own
	// security context's company id.
	if ( (1 & ctx.getSecurityContext().getLogFlag()) == 1)
	{
		int userId         = ctx.getSecurityContext().getUserId();
		int relatedCompany = OWASP_companyId;
		if (!ctx.isAustin())
		{
			relatedCompany = ctx.getSecurityContext().getCompanyId();
		}
		GenSecLogUseractivity dbbean = new GenSecLogUseractivity(
		userId, relatedCompany, subMenu, new Date());

		GenSecLogUseractivityTable.insert( ctx, dbbean );
	}
	









	ctx.getLocalContext().setPage(subMenu);

	ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));








	// A display_look parameter rebuilds the GUI look before the head is written, so the stylesheet
	// printed below already reflects it.
	String styleStr = r.getParameter("display_look");
	if (null != styleStr)
	{
		ctx.getGUIContext().buildLook(r.getParameter("display_look"));
	}
				writeText(response, out, text58, text58Bytes);
	if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
{
				writeText(response, out, text59, text59Bytes);
}
				writeText(response, out, text60, text60Bytes);
	out.print( String.valueOf ( Tools.displayTitle(ctx, subMenu) ));
				writeText(response, out, text61, text61Bytes);
	out.print( String.valueOf ( Const.CHARSET_VALUE ));
				writeText(response, out, text62, text62Bytes);
	out.print( String.valueOf ( UtilBean.getHeadFont() ));
				writeText(response, out, text63, text63Bytes);
				writeText(response, out, text64, text64Bytes);
				writeText(response, out, text65, text65Bytes);
	out.print( String.valueOf ( ctx.getGUIContext().getLook().getStyleSheet() ));
				writeText(response, out, text66, text66Bytes);
	out.print( String.valueOf ( UtilBean.getAppFont(ctx) ));
				writeText(response, out, text67, text67Bytes);


	
	// Defaults to 1800 seconds when max_inactive_interval is not a usable integer. The warning
	// comes one sixth before the timeout: 1800 gives time_to_warn 300, so the scripts wait (1800 -
	// 300) * 1000 = 1,500,000 ms.
	int inactive_timeout = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);	
	int time_to_warn = inactive_timeout/6;
				writeText(response, out, text68, text68Bytes);
	out.print( String.valueOf ( (inactive_timeout - time_to_warn) * 1000 ));
				writeText(response, out, text69, text69Bytes);
	// The message argument is whole minutes from integer division, so 300 / 60 = 5. Any
	// time_to_warn under 60 seconds, which means a timeout under 360 seconds, shows 0.
	out.print( String.valueOf ( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {time_to_warn/60 + ""}) ));
				writeText(response, out, text70, text70Bytes);
	out.print( String.valueOf ( (inactive_timeout - time_to_warn) * 1000 ));
				writeText(response, out, text71, text71Bytes);
	out.print( String.valueOf ( (inactive_timeout - time_to_warn) * 1000 ));
				writeText(response, out, text72, text72Bytes);
	out.print( String.valueOf ( (inactive_timeout - time_to_warn) * 1000 ));
				writeText(response, out, text73, text73Bytes);
	out.print( String.valueOf ( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {time_to_warn/60 + ""}) ));
				writeText(response, out, text74, text74Bytes);
	out.print( String.valueOf ( (inactive_timeout - time_to_warn) * 1000 ));
				writeText(response, out, text75, text75Bytes);
	out.print( String.valueOf ( (inactive_timeout - time_to_warn) * 1000 ));
				writeText(response, out, text76, text76Bytes);
	out.print( String.valueOf ( (inactive_timeout - time_to_warn) * 1000 ));
				writeText(response, out, text77, text77Bytes);
	out.print( String.valueOf ( (inactive_timeout - time_to_warn) * 1000 ));
				writeText(response, out, text78, text78Bytes);
	out.print( String.valueOf ( UtilBean.getToolbarPos(ctx)    ));
				writeText(response, out, text79, text79Bytes);





	
	// Builds the breadcrumb from the right. part1 starts as the current page's name without a
	// link. Each step up to a parent wraps a new linked cell and a separator in front of the
	// previous part1. For menus A > B > C starting at C, the first step gives B | C and the second
	// gives A | B | C, where A, as the root, shows getName and the others show their main page
	// name.
	StringBuffer path = new StringBuffer();
	StringBuffer part1 = new StringBuffer();
	TopMenu2 myMenu = ctx.getMenu(subMenu);
	IColorScheme cs = ctx.getGUIContext().getColorScheme(myMenu.getColorSchemeName());

	path.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

	part1.append ("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
	part1.append ("<b><font color='#111111'>");
	part1.append (myMenu.getMainPageName(ctx));
	part1.append ("</font></b></td>");

	String name;

	while (myMenu.getParentMenu() != null)
	{
		myMenu = myMenu.getParentMenu();

		if (myMenu.getParentMenu() == null)
		{
			name = myMenu.getName();
		}
		else
		{
			name = myMenu.getMainPageName(ctx);
		}

		StringBuffer part2 = part1;
		part1 = new StringBuffer();

		part1.append ("<td valign='middle' nowrap style='font-size:7pt'>");
		part1.append ("<a target=rightframe href='");
		part1.append (ctx.getPageURL(myMenu.getMainPageId()));
		part1.append ("'>");
		part1.append ("<b><font color='#111111'>");
		part1.append (name);
		part1.append ("</font></b></a></td>");

		part1.append (new StringBuffer().append("<td valign='middle'>").append(cs.getSeparatorImgTag(ctx)).append("</td>").toString());
	
		part1.append (part2);	
	
	}
	
	path.append(part1);
	path.append("</tr></table>");	
	




				writeText(response, out, text80, text80Bytes);

	
	// Bookmark registration is written only for pages that are bookmarkable or can be added. The
	// link HTML is escaped for a JS string, because it is passed inside quotes to addLink.
	if(ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
	{
		String pageTitle = ctx.getPageTitle(subMenu);
		StringBuffer bookMarkAddHTMLBuf = new StringBuffer();
		bookMarkAddHTMLBuf.append("<a class=popupMenu target=rightframe href=\"")
				.append(ctx.getPageURL(subMenu))
				.append("\">")
				.append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">")
				.append(pageTitle)
				.append("</td></a>");


				writeText(response, out, text81, text81Bytes);
	out.print( String.valueOf ( ctx.getPageId(subMenu) ));
				writeText(response, out, text82, text82Bytes);
	out.print( String.valueOf ( subMenu ));
				writeText(response, out, text83, text83Bytes);
	out.print( String.valueOf ( StringUtils.escapeForJS(bookMarkAddHTMLBuf.toString()) ));
				writeText(response, out, text84, text84Bytes);
	}

				writeText(response, out, text85, text85Bytes);
	out.print( String.valueOf ( path.toString() ));
				writeText(response, out, text86, text86Bytes);




	// Writes the numeric page id and its string id as bare hidden inputs after the breadcrumb
	// script.
	out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
	out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");


	// Closes the header performance section and opens the body section, which is ended after the
	// editor is written.
	ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));
	ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));






	// When the access check failed, only a warning paragraph is written. The context is then set
	// valid again, so the flag does not carry over into the next request.
	if (!ctx.isValid())
	{
		out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
		out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
		out.println(ctx.getGUIContext().getLook().endParagraph());
		ctx.setValid(true);
	}
	else
	{
	








				writeText(response, out, text87, text87Bytes);
	out.print( String.valueOf ( StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()) ));
				writeText(response, out, text88, text88Bytes);
	out.print( String.valueOf ( StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()) ));
				writeText(response, out, text89, text89Bytes);
	out.print( String.valueOf ( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())? "true" : "false") );
				writeText(response, out, text90, text90Bytes);
	out.print( String.valueOf ( Const.DEFAULT_LOCALE.equals("ja_JP")? "true" : "false") );
				writeText(response, out, text91, text91Bytes);
	
				writeText(response, out, text92, text92Bytes);
	out.print( String.valueOf ( ctx.getMessage(ResourceList.VIEW_INFO_DELETE_CURRENT_VIEW).toString() ));
				writeText(response, out, text93, text93Bytes);
	
	

	// Writes one setupForViewType call for each view type whose db name starts with "CATEGORY_"
	// and does not end with "_SEARCH". The save branch uses the same filter, so every type the
	// client prepares is the one the server reads back as <type>_attribs and <type>_permissions.
	for(int i = 0; i < CatalogViewEnum.dbNames.length; i++)
	{
	
		if (CatalogViewEnum.dbNames[i].startsWith("CATEGORY_") && !CatalogViewEnum.dbNames[i].endsWith("_SEARCH")) 
		{
			
			out.println("setupForViewType(formObj, '" + CatalogViewEnum.dbNames[i] + "');\n");
		}
	}
	
				writeText(response, out, text94, text94Bytes);
	// Prints the permission codes into setupForViewType: 'V' for options marked "(V)", meaning
	// viewable, and 'E' for the rest, meaning editable.
	out.print( String.valueOf ( 'V' ));
				writeText(response, out, text95, text95Bytes);
	out.print( String.valueOf ( 'E' ));
				writeText(response, out, text96, text96Bytes);

	




		// Request parameters with their fallbacks: doit, the tree name and viewname become "-1",
		// viewid becomes -1, and container_type becomes the category-tree db name. doit chooses
		// the branch taken below.
		String doit                           = StringUtils.checkString(r.getParameter("doit"), "-1");
		String ctgryTreeName                  = StringUtils.checkString(r.getParameter("category_tree_name"), "-1");
		String containerType                  = StringUtils.checkString(r.getParameter("container_type"), SessionBeanEnum.CATTREE_ENUM.db);
		int containerId                       = Checks.checkCategoryTreeId(r.getParameter("container_id"));
		String viewname                       = StringUtils.checkString(r.getParameter("viewname"), "-1");
		int viewid                            = StringUtils.checkInt(r.getParameter("viewid"), -1);
		int companyId                         = ctx.getCompanyId();

		boolean showEditForm                  = false;
		ICategoryTree category_tree           = null;

		Object extraAction = ctx.getSecurityContext().getSelectBeanSecurityObject(ObjectActionInfo.Hierarchy__edit_hierarchy_views);
		
		// These beans come from the session basket, so the selected tree, view and typed name stay
		// in place between the steps of the selection sequence.
		final CategoryTreeBean categoryTreeBean  = (CategoryTreeBean) SessionBeanBasket.getCatTree(ctx);
		final CtgViewBean      ctgViewBean       = (CtgViewBean) SessionBeanBasket.getCtgViewBean(ctx);
		final StringBean       stringBean        = (StringBean) SessionBeanBasket.getStringBean(ctx, AvailableBeanTypes.TYPE_HIERARCHY_VIEW_NAME);
		category_tree                            = categoryTreeBean.getBean();

		SelectCategoryTree selectCategoryTree = new SelectCategoryTree(ctx, 
										categoryTreeBean,
										extraAction);

		SelectCtrView      selectCtrView      = new SelectCtrView(ctx, ctgViewBean, 
										categoryTreeBean,
										AvailableBeanTypes.TYPE_HIERARCHY_VIEW);

		SelectStringBean   selectStringBean   = new SelectStringBean(ctx,
										stringBean,
										"[]{}:\\\\/\"'#@<>,*|",	
										AvailableBeanTypes.TYPE_HIERARCHY_VIEW_NAME);

		ISelectBean[] beanArr = {selectCategoryTree,  
					 selectCtrView, 
					 selectStringBean
					 };

 		SelectBeanManager sbMgr = new SelectBeanManager(
						ctx, 
						r, 
						subMenu,  
						ctx.getMessage(ResourceList.VIEW_INFO_EDIT_HIERARCHY_VIEW).toString(), 
						"", 
						false, 
						beanArr);
	
		// A delete request first takes the same path as edit_view to load the tree and view into
		// the beans. The deletion itself runs later, once the privilege check has passed.
		boolean close_window = "delete_view".equals(doit);

		try
		{
			// For new_view the tree is looked up by container id. For edit_view and delete_view it
			// is looked up by name, and the view name and id are also placed in ctgViewBean. Only
			// edit_view sets showEditForm.
			if( "new_view".equals(doit))
			{
				if( "-1".equals(ctgryTreeName))
				{
					category_tree = ctx.getCatalogMgr().getCategoryTreeById(containerId);
				}
				else
				{
					category_tree = ctx.getCatalogMgr().getCategoryTreeById(containerId);
				}
			
				categoryTreeBean.setBean(category_tree);	
			}
			else if ("edit_view".equals(doit) || close_window)
			{
				category_tree = ctx.getCatalogMgr().getCategoryTreeByName(ctgryTreeName);
				categoryTreeBean.setBean(category_tree);
				ctgViewBean.setCtgViewName(viewname);
				ctgViewBean.setCtgViewId(viewid);
				if (!close_window)
				{
					showEditForm = true;
				}
			}
		}
		catch( AustinException ae )
		{
							// If the tree lookup fails, the page writes an error and a back button
							// and returns. The finally block still cleans up, but the forward
							// check and the trailing output are skipped.
							out.println(UtilBean.showError(ctx,ctx.getMessage(ResourceList.CATEGORY_ERROR_CATEGORY_TREE_NOT_AVAILABLE,new Object[] {containerId + ""}).toString()));
			BackLink link = new BackLink(r);
			ButtonList bl = new ButtonList();
			bl.addButton(ctx,link);

							out.println(ctx.getGUIContext().getLook().getScroller(subMenu, bl));
		writeText(response, out, text97, text97Bytes);
		out.print( String.valueOf ( bl ));
		writeText(response, out, text98, text98Bytes);
			return;
		}

  		BackLink link = new BackLink(r);
		ButtonList bl = new ButtonList();
		bl.addButton(ctx,link);

		ISelectBean currentBean = null;

		String title;
		// The name-entry step is active for "new", "new_view", or a doit equal to the string
		// bean's own select key. In the last case the typed name is looked up as an ITEM_EDIT view
		// of the tree. If one exists, the editor switches to that view's id and says so. If not,
		// the id is set to -1, which marks a new view.
		if ("new".equals(doit) || "new_view".equals(doit) || selectStringBean.getSelectBeanString().equals( doit ))
		{
			sbMgr.hideBean(1);
			currentBean = selectStringBean;
			title = stringBean.getName();
			if (selectStringBean.getSelectBeanString().equals( doit ))
			{
				ctgViewBean.setCtgViewName(title);
				if( category_tree != null )
				{
					ICtgView ctf = ctx.getCtgViewMgr().getByName(category_tree, title, CatalogViewEnum.ITEM_EDIT_ENUM );

					if( ctf != null )
					{
						ctgViewBean.setCtgViewName(title);
						ctgViewBean.setCtgViewId(ctf.getViewId());
							out.println(UtilBean.showResult(ctx,ctx.getMessage(ResourceList.ADMIN_INFO_EDITING_EXISTING_VIEW)));
					}
					else
					{
						ctgViewBean.setCtgViewId(-1);
					}
				}
			}
		}
		else
		{
			sbMgr.hideBean(2);
			currentBean = selectCtrView;
			title = ctgViewBean.getName();
		}

		String actualName = categoryTreeBean.getName();
		int found         = 0;
		int i             = 0;
		int k             = 0;

		String catalogViewName = "";
		int catalogViewId      = -1;
		boolean delete         = false;

		catalogViewId                          = ctgViewBean.getCtgViewId();
		catalogViewName                        = ctgViewBean.getCtgViewName();

		companyId = ctx.getCompanyId();

		// When a tree is loaded, edit permission is checked against that tree's object group.
		// Without a tree, the global hierarchy-view edit permission is checked.
		final boolean hasPrivilege = (category_tree != null) ? ctx.getSecurityContext().hasAccess(ObjectActionInfo.Hierarchy__edit_hierarchy_views, category_tree.getObjectGroupId())
			: ctx.getSecurityContext().hasAccess(ObjectActionInfo.Hierarchy__edit_hierarchy_views);
		if (!hasPrivilege)
		{
							out.println(UtilBean.showResult(ctx,ctx.getMessage(ResourceList.VIEW_INFO_NO_PRIVILEGE_TO_PERFORM_OPERATION).toString()));
		}
		else if(close_window)
		{
			// Deletion runs in its own transaction. It is committed on success and rolled back on
			// any exception, and cleanUp always runs. Only the result message differs between the
			// two outcomes.
			ctx.getDBContext().useTransaction();
			String result = "";
			boolean isOk  = false;
			try
			{
				ctx.getCtgViewMgr().delById(catalogViewId);

				ctx.getDBContext().commit();

				isOk  = true;
				result = ctx.getMessage(ResourceList.VIEW_INFO_HIERARCHY_VIEW_SUCCESSFULLY_DELETED).toString();
			}
			catch( Exception e )
			{
				ctx.getDBContext().rollback();

				result = ctx.getMessage(ResourceList.VIEW_INFO_ERROR_DELETING_HIERARCHY_VIEW).toString();
			}
			finally
			{
				ctx.getDBContext().cleanUp();
			}

							out.println(UtilBean.showResult(ctx,result));
		}
		else if("ctr_view_save".equals(doit))
		{
			boolean isOk  = false;
			String result = "";
			int pType     = 0;
			
			pType = category_tree.getId();	

			ctx.getDBContext().useTransaction();
			try
			{
				for(i = 0; i < CatalogViewEnum.dbNames.length; i++)
				{
					if (CatalogViewEnum.dbNames[i].startsWith("CATEGORY_") && !CatalogViewEnum.dbNames[i].endsWith("_SEARCH")) 
					{
						String attribs = StringUtils.checkString(r.getParameter(CatalogViewEnum.dbNames[i] + "_attribs"));
						String perms   = StringUtils.checkString(r.getParameter(CatalogViewEnum.dbNames[i] + "_permissions"));

						HashMap attribMap = AttrGroupCtrl.buildAttrGroupHolderHashMap(attribs, perms);

						StringTokenizer st = new StringTokenizer(attribs, ",");
						StringTokenizer pt = new StringTokenizer(perms, ",");

						ICtgView ctf = new CtgView(
									ctx,
									catalogViewId, 
									catalogViewName, 
									category_tree, 
									CatalogViewEnum.getEnumFromDbName(CatalogViewEnum.dbNames[i]),
									null,
									attribMap,
									null, 
					 				false); 

						ctf.toDB(2);
						catalogViewId = ctf.getViewId();
						ctgViewBean.setCtgViewId(catalogViewId);
					}
				}
				ctx.getDBContext().commit();

				isOk = true;
				result =  ctx.getMessage(ResourceList.VIEW_INFO_HIERARCHY_VIEW_SUCCESSFULLY_UPDATED).toString();
			}
			catch(Exception e )
			{
				ctx.getDBContext().rollback();

				result = ctx.getMessage(ResourceList.VIEW_INFO_ERROR_CREATING_HIERARCHY_VIEW).toString();
			}
			finally
			{
				ctx.getDBContext().cleanUp();
			}

							out.println(UtilBean.showResult(ctx,result));
			// After a save the edit form is shown again, so the user sees the view as it was
			// stored.
			showEditForm = true;
		}
					writeText(response, out, text99, text99Bytes);
		out.print( String.valueOf ( sbMgr.render(subMenu, ctx.getMessage(ResourceList.VIEW_INFO_HIERARCHY_VIEW).toString(),"") ));
					writeText(response, out, text100, text100Bytes);
	// The edit form appears when the manager reports the current bean as selected, or when an edit
	// or save has asked for it.
	if( sbMgr.isBeanSelected(currentBean) || showEditForm )
	{
					writeText(response, out, text101, text101Bytes);
	out.print( String.valueOf ( sbMgr.getSequence() ));
					writeText(response, out, text102, text102Bytes);
		// Goes through the enum's integer values and skips any that do not map to an enum. Only
		// the category edit and category bulk-edit types are drawn, each with empty hidden attribs
		// and permissions fields that the client fills in before submitting.
		for( k = 0; k < CatalogViewEnum.getEnums().length; k++ )
		{
			CatalogViewEnum vEnum  = null;
			vEnum = CatalogViewEnum.getEnumFromIntValue(k);

			if( null != vEnum )
			{
			if(( vEnum == CatalogViewEnum.CATEGORY_EDIT_ENUM) || ( vEnum == CatalogViewEnum.CATEGORY_BULK_EDIT_ENUM))
			{
			
				out.println("<input type=hidden name='" + vEnum.db  + "_attribs' value=''>");
				out.println("<input type=hidden name='" + vEnum.db  + "_permissions' value=''>");

				int iViewId = catalogViewId;





				System.out.println(" 6 [ctr_view.jsp] iViewId -> " + iViewId);

				// Loads the stored view for this type. If the id is not a valid view id, a new
				// view with an empty attribute-group map is used, so nothing shows as assigned.
				ICtgView ctgView = ctx.getCtgViewMgr().getById( category_tree,
									iViewId, 
									new CtgSubView(vEnum, 0), 
									false);

				if (!Checks.isCtgViewIdValid(iViewId))
				{
					ctgView = new CtgView(
									ctx,
									catalogViewName, 
									category_tree, 
									vEnum,
									null,
									new HashMap());
				}

				List assignedAttrGroups = AttrGroupCtrl.buildSelecteAttrGroupsSet(ctx, ctgView.getHmAttrGroupHolder());
				
				TableBean tbl = new TableBean(r, ctx, subMenu, vEnum.toString(ctx), 1, null, null, "");
				String[] resultarr = new String[2];

				String iFrameTabArea = "";

				// The tab-view button is offered only for a view that already exists. Clicking it
				// puts this type's number into tab_view_form.ctg_sub_view_id and submits that
				// form.
				if(Checks.isCtgViewIdValid(iViewId) && (vEnum == CatalogViewEnum.CATEGORY_EDIT_ENUM || vEnum == CatalogViewEnum.CATEGORY_BULK_EDIT_ENUM))
				{
					iFrameTabArea = UtilBean.getSubmitButtonJS(ctx,
														ctx.getMap(ResourceList.CATALOG_MAP_TAB_VIEW), 
														"" +
															"onclick='" +
															"document.tab_view_form.ctg_sub_view_id.value = " + vEnum.num + "; " +
															"document.tab_view_form.submit(); " +
															"return false'" +
															"",
														true);	
				}
				
				boolean bulkSelect = false;
				if( vEnum == CatalogViewEnum.CATEGORY_EDIT_ENUM || vEnum == CatalogViewEnum.CATEGORY_BULK_EDIT_ENUM)
				{
					bulkSelect = true;
				}

				AttrGroupDataGatherer attrGroupGatherer = new AttrGroupDataGatherer(ctx);

				// Offers every general attribute group. The selector's lists are named
				// <type>_availableList and <type>_userList inside submit_view_form, and
				// setupForViewType reads the user list back from there.
				HashMap attrGroupMap = attrGroupGatherer.getAllAttrGroupIdNameByType(AttributeGroupTypeEnum.GENERAL_ENUM);

				String attrGroupSelector = AttrGroupCtrl.getEntrySelectionCtrl(
										ctx,
										attrGroupMap,
										assignedAttrGroups,
										"submit_view_form",
										vEnum.db + "_availableList",
										vEnum.db + "_userList",
										true,
										bulkSelect,
										iFrameTabArea);

				String[] entry = new String[1];
				entry[0] = attrGroupSelector;

				tbl.addRow(entry, new String[]{"colspan='2' align=center"});	

									out.println(tbl.displayTable() + "<p>");
				
			}
			}
		}
					writeText(response, out, text103, text103Bytes);
		out.print( String.valueOf ( link.getIntoForm() ));
					writeText(response, out, text104, text104Bytes);

		// The Save button is added only when the selection sequence is 3 or 4. A Delete button,
		// which calls deleteView with the current id, is added as well when the view id is not -1
		// and the user has the edit privilege.
		if( sbMgr.getSequence() == 4 || sbMgr.getSequence() == 3 )
		{
			bl.addButton(UtilBean.getSubmitButtonJS(ctx,
						ctx.getImage(ResourceList.COMMON_IMAGE_COMMIT_BUTTON),  
						ctx.getMessage(ResourceList.VIEW_INFO_SAVE_VIEW).toString(), 
						"onclick='setupForSubmit(); return false'",
						true,
						ctx.getMessage(ResourceList.CATALOG_INFO_BUTTON_STRING_SAVE).toString()));
		
			if( catalogViewId != -1 && hasPrivilege)
			{
				bl.addButton(UtilBean.getSubmitButtonJS(ctx,ctx.getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON_LONG),  ctx.getMessage(ResourceList.VIEW_INFO_DELETE_VIEW).toString(), "" +
						"onclick='deleteView(" + catalogViewId + ") ; return false'" +
						"", true,
						ctx.getMessage(ResourceList.CATALOG_INFO_BUTTON_STRING_DELETE).toString()));
			}

		}
	}	

	// Hidden fields for the back link that reopen this page in edit_view at sequence 3 for the
	// current tree and view. The view name is escaped because it is typed by the user and placed
	// inside a quoted attribute.
	String addToken = "" +
"<input type=\"hidden\" name=\"doit\" value=\"edit_view\">" +
"<input type=\"hidden\" name=\"sequence\" value=\"3\">" +
"<input type=\"hidden\" name=\"container_id\" value=\"" + category_tree.getId() + "\">" +
"<input type=\"hidden\" name=\"container_type\" value=\"" + SessionBeanEnum.CATTREE_ENUM.db + "\">" +
"<input type=\"hidden\" name=\"category_tree_name\" value=\"" + category_tree.getName() + "\">" +
"<input type=\"hidden\" name=\"viewname\" value=\"" + escapeHtmlAttr(catalogViewName) + "\">" +
"<input type=\"hidden\" name=\"viewid\" value=\"" + catalogViewId + "\">" +
"" ;

			BackLink newLink = link.addNewLink(	Tools.getURL(ctx, subMenu),
								ctx.getMessage(ResourceList.VIEW_INFO_HIERARCHY_VIEW).toString(),
								addToken );

		writeText(response, out, text105, text105Bytes);
		out.print( String.valueOf ( ctx.getGUIContext().getLook().getScroller(subMenu, bl) ));
		writeText(response, out, text106, text106Bytes);
		out.print( String.valueOf ( bl ));
					writeText(response, out, text107, text107Bytes);
	out.print( String.valueOf ( Tools.getURL(ctx, subMenu) ));
					writeText(response, out, text108, text108Bytes);
	out.print( String.valueOf ( actualName ));
					writeText(response, out, text109, text109Bytes);
	// The container type comes straight from the request, so it is escaped before it goes into the
	// attribute.
	out.print( String.valueOf ( escapeHtmlAttr(containerType) ));
					writeText(response, out, text110, text110Bytes);
	out.print( String.valueOf ( catalogViewId ));
					writeText(response, out, text111, text111Bytes);
	out.print( String.valueOf ( link.getIntoForm() ));
					writeText(response, out, text112, text112Bytes);
	out.print( String.valueOf ( Tools.getURL(ctx, ResourceList.PAGE_OBJ_CTG_TAB_VIEW) ));
					writeText(response, out, text113, text113Bytes);
	out.print( String.valueOf ( catalogViewId ));
					writeText(response, out, text114, text114Bytes);
	out.print( String.valueOf ( CatalogViewEnum.CATEGORY_EDIT_ENUM.num ));
					writeText(response, out, text115, text115Bytes);
	out.print( String.valueOf ( category_tree.getId() ));
					writeText(response, out, text116, text116Bytes);
	out.print( String.valueOf ( ContainerTypeEnum.CATEGORY_TREE_ENUM.db ));
					writeText(response, out, text117, text117Bytes);
	out.print( String.valueOf ( newLink.getIntoForm() ));
					writeText(response, out, text118, text118Bytes);
					writeText(response, out, text119, text119Bytes);
					writeText(response, out, text120, text120Bytes);
					writeText(response, out, text121, text121Bytes);
					writeText(response, out, text122, text122Bytes);
	}
	ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));

					writeText(response, out, text123, text123Bytes);
	// Stops the timer and appends the server time to the client script. Failures here are only
	// printed, so the rest of the page is still written.
	try
	{

		timer.stop();

		out.println( "sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";" );

		AustinPerformance.update(subMenu, timer.getDiff());
	}
	catch( Throwable e )
	{
		e.printStackTrace();
	}
					writeText(response, out, text124, text124Bytes);
	out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
				writeText(response, out, text125, text125Bytes);
				writeText(response, out, text126, text126Bytes);
				writeText(response, out, text127, text127Bytes);
				writeText(response, out, text128, text128Bytes);
				writeText(response, out, text129, text129Bytes);
				writeText(response, out, text130, text130Bytes);
				writeText(response, out, text131, text131Bytes);
				writeText(response, out, text132, text132Bytes);
				writeText(response, out, text133, text133Bytes);
				writeText(response, out, text134, text134Bytes);
				writeText(response, out, text135, text135Bytes);
				writeText(response, out, text136, text136Bytes);
				writeText(response, out, text137, text137Bytes);
				writeText(response, out, text138, text138Bytes);
}
catch (Throwable t)
{
	// Builds a script that sends the top window to the static error page with the user's locale.
	// Any failure in the page body ends up here, rather than in the container's error handling.
	String userLocale = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
	



	String errorScript = 
		"<script language=\"JavaScript\">\n" +
		"top.document.location.href = \"" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + userLocale + "\"\n" +
		"</script>\n";	
	
	try
	{
		// Exceptions that are not AustinException are logged. A stack trace is shown on the page
		// instead of the redirect only when exception_visible is "true" and the user is an Austin
		// user. Errors during this handling are ignored, and the finally block always prints
		// whichever script was chosen.
		if (!(t instanceof AustinException) )
		{
			Logger.getLogger("jsp.footer").error("Not an AustinException", t);
		}

		if (("true".equals(Configuration.getValue("exception_visible", ""))) &&
			ctx.isAustin())
		{	
			CharArrayWriter caw = new CharArrayWriter(1000);
			PrintWriter pw = new PrintWriter(caw);
			t.printStackTrace(pw);

			errorScript = UtilBean.showError(ctx,caw.toString());
			pw.close();
		}
	}
	catch (Throwable th ) 
	{
	}
	finally
	{
		out.println(errorScript);
	}
}
finally
{
	try 
	{








  		 // Releases the page's database context before the performance data is stored, so the dump
  		 // gets a fresh transaction of its own.
  		 ctx.getDBContext().cleanUp();

		 ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));

		 ctx.getDBContext().useTransaction();
		 // Stores the performance log and gets back its profile id. When a PERF_POPUP value is in
		 // the session, a link that opens that profile's analysis page is also written.
		 int profile_id =  ctx.getPerfLog().dump();

		 try
		 {
			Object stored = ctx.getSessionContext().getFromSession("PERF_POPUP");

			if ( 	(stored != null)  &&
				(isPerfBannerEnable)  
			)
			{
				String urlStr = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + 
					"?profile_id=" + profile_id;

				String pop = UtilBean.getSubmitButtonJS(ctx,"<b><u> Page Profile </u></b>",
					"onClick=\"openTrigoPopupWin('" + urlStr +
					"'); return false;\"", false, null);

				out.println(UtilBean.showResult(ctx,"Profile info for " + profile_id + " ready at " + pop));
			}
		 }
		 catch( Throwable sub )
		 {
			Logger.getLogger("jsp.footer").error("Could not display popup", sub);
		 }
        	// Commits the performance dump. Any failure in this cleanup rolls back, is logged and
        	// is not rethrown, and cleanUp runs either way.
        	ctx.getDBContext().commit();

	}
	catch (Throwable concussion)
	{
		ctx.getDBContext().rollback();
		concussion.printStackTrace();
		Logger.getLogger("jsp.footer").error("Performance: rollback", concussion);
	}
	finally 
	{
		ctx.getDBContext().cleanUp();
	}

	// Runs after the cleanup whether the body succeeded or failed, unless cleanUp itself throws.
	FuzaoThread.unregisterThread();
}


	// When a forward URL has been recorded in the GUI context, its parameters are joined as a
	// query string, with "?" before the first and "&" before the rest. For example, {a=1, b=2}
	// gives ?a=1&b=2, but HashMap order decides which comes first.
	if (null != ctx && ctx.getGUIContext() != null && ctx.getGUIContext().isJSPForwardSet()) 
	{

		StringBuffer params = new StringBuffer("");

		HashMap paramMap = ctx.getGUIContext().getJSPForwardParams();
		if (paramMap != null && paramMap.size() > 0)
		{
			int paramMapSize = 0;

			Iterator iter = paramMap.entrySet().iterator();
			while (iter.hasNext()) 
			{
				Map.Entry entry = (Map.Entry) iter.next();
				Object key      = entry.getKey();
				Object val      = entry.getValue();
				if (paramMapSize == 0)
				{
					params.append(new StringBuffer().append("?").append((String) key).append("=").append((String) val).append("").toString());
				}
				else
				{
					params.append(new StringBuffer().append("&").append((String) key).append("=").append((String) val).append("").toString());
				}
				++paramMapSize;	
			}
			
		}

		// The query string's UTF-8 bytes are read back as ISO-8859-1 characters, one character per
		// byte, so "é" turns into two characters before the forward.
		String strJSPForwardURL = new StringBuffer()
						.append(ctx.getGUIContext().getJSPForwardURL())
						.append(new String(params.toString().getBytes("UTF-8"), "ISO8859-1"))
						.toString();
		// The forward URL is cleared before forwarding, so a later request in the same session
		// does not forward again. The buffer is cleared so that no page output goes ahead of the
		// forwarded response.
		ctx.getGUIContext().setJSPForwardURL(null);
		out.clear();
		pageContext.forward(strJSPForwardURL);
		return;
	}


				writeText(response, out, text139, text139Bytes);
				writeText(response, out, text140, text140Bytes);
				writeText(response, out, text141, text141Bytes);
} catch (Throwable t) { 
	// Pops any nested body writers back to the page's original writer before the exception is
	// passed to the container's page-exception handling.
	while ((out != null) && (out != _jspx_out)) 
		out = pageContext.popBody();
	((PageContextImpl)pageContext).handlePageException(t);
}
	}
}
