/*
 * Renders the scheduler's schedule-status page as HTML: it makes sure the session's context is
 * logged in and allowed to view the page, writes the shared header (session-timeout script,
 * breadcrumb path, bookmark link), builds a search form for job state, date range, creator and
 * system runs, and lists matching running and completed jobs in a paged table. Fixed page text is
 * kept both as strings and as ISO-8859-1 bytes, and writeText picks one form per response. The
 * AustinContext stored in the session under "ctx" carries security, locale, GUI, performance-log
 * and database state through every step. A finally block cleans up the database context, dumps the
 * performance log and commits. A forward URL left on the GUI context then replaces the rendered
 * output.
 */
package jsp_servlet._ccd_scheduler;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.db.QueryExec;
import com.ibm.ccd.common.enums.gen.ScheduleStatusEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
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
import com.ibm.ccd.common.security.ctrls.SecurityCtrls;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webobjects.Form;
import com.ibm.ccd.common.web.webobjects.controls.CheckboxInputCtrl;
import com.ibm.ccd.common.web.webobjects.controls.DateInputCtrl;
import com.ibm.ccd.common.web.webobjects.controls.SelectIdCtrl;
import com.ibm.ccd.common.web.webobjects.controls.SelectInputCtrl;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;
import com.ibm.ccd.scheduler.common.JobStatus;
import com.ibm.ccd.scheduler.common.RunningInfo;
import com.ibm.ccd.scheduler.common.ScheduleStatus;
import com.ibm.ccd.scheduler.view.ViewStatus;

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
 * Implements StaleIndicator so the container can ask, through _isStale or _staticIsStale, whether
 * this page or one of its included fragments has changed. Per-request state lives in locals and in
 * the session context, except _ALL, which each request sets again at the start of the page body.
 */
public final class __schedulestatus extends JspBase implements StaleIndicator {


   /**
    * Page id used for the access check, menu lookup, page URLs, performance-log labels, activity
    * logging and the hidden pageId input.
    */
   static int subMenu = ResourceList.PAGE_OBJ_SCH_SCHEDULE_STATUS;

   final static String cvsHeader="$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_scheduler/schedulestatus.jsp#1 $"; //$NON-NLS-10$
   final static String cvsTagName="$Name$"; //$NON-NLS-1$
   /**
    * Option value submitted when the user picks the "all" entry of the state drop-down;
    * _jspService compares the submitted value against it before choosing which job lists to load.
    */
   static String _ALL_STATES = "ALL"; //$NON-NLS-1$

   /**
    * Localized label for the "all" state option, read from the context's messages once the page
    * body starts, so it follows the locale of the latest request.
    */
   String _ALL = null;

   /**
    * Cleared by toBytes when the ISO8859_1 charset is unavailable; writeText then prints every
    * piece of page text through the writer and never touches the null byte arrays.
    */
   private static boolean encodedBytesOk = true;
   private static final String originalEncoding = "ISO8859_1";

   /**
    * Checks the page and its five include fragments in a fixed order against their recorded
    * timestamps. It returns true as soon as one reports stale, so reaching the final return means
    * none did and the result is false.
    */
   public boolean _isStale() {
	  StaleChecker ____checker = (StaleChecker) getServletConfig().getServletContext();
	  boolean ____result = false;
	  long ____loadTime = 0;

	  ____result |= ____checker.isResourceStale("/ccd_scheduler/schedulestatus.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles");
	  if (____result) return true;

      ____result |= ____checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
      if (____result) return true;

      ____result |= ____checker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
      if (____result) return true;

      ____result |= ____checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
      if (____result) return true;

      ____result |= ____checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
      if (____result) return true;

      ____result |= ____checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
      if (____result) return true;

      return ____result;
   }
   /**
    * Same checks as _isStale, but with the checker passed in, so the container can ask without an
    * instance of the page.
    */
   public static boolean _staticIsStale(StaleChecker ____checker) {
      boolean ____result = false;
      long ____loadTime = 0;

      ____result |= ____checker.isResourceStale("/ccd_scheduler/schedulestatus.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles");
      if (____result) return true;

      ____result |= ____checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
      if (____result) return true;

      ____result |= ____checker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
      if (____result) return true;

      ____result |= ____checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
      if (____result) return true;

      ____result |= ____checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
      if (____result) return true;

      ____result |= ____checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
      if (____result) return true;

      return ____result;
   }

/**
 * Page text pieces in the order the page writes them. Each String has a byte[] twin made once at
 * class load by toBytes. Because the bytes come from the string, edit only the string; the pair
 * must still be passed together to writeText.
 */
private final static String jswpp$0=
"<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example\n- 5724-I68\n-\n- (C) Copyright Example Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n- {COPYRIGHT-END} -->\n\n";
private final static byte[] jswpp$0bytes=toBytes(jswpp$0);
private final static String jswpp$1=
"\n";
private final static byte[] jswpp$1bytes=toBytes(jswpp$1);
private final static String jswpp$2=
"\n";
private final static byte[] jswpp$2bytes=toBytes(jswpp$2);
private final static String jswpp$3="\n";
private final static byte[] jswpp$3bytes=toBytes(jswpp$3);
private final static String jswpp$4="\n";
private final static byte[] jswpp$4bytes=toBytes(jswpp$4);
private final static String jswpp$5=
"\n";
private final static byte[] jswpp$5bytes=toBytes(jswpp$5);
private final static String jswpp$6=
"\n";
private final static byte[] jswpp$6bytes=toBytes(jswpp$6);
private final static String jswpp$7=
"\n";
private final static byte[] jswpp$7bytes=toBytes(jswpp$7);
private final static String jswpp$8=
"\n";
private final static byte[] jswpp$8bytes=toBytes(jswpp$8);
private final static String jswpp$9=
"\n";
private final static byte[] jswpp$9bytes=toBytes(jswpp$9);
private final static String jswpp$10=
"\n";
private final static byte[] jswpp$10bytes=toBytes(jswpp$10);
private final static String jswpp$11=
"\n";
private final static byte[] jswpp$11bytes=toBytes(jswpp$11);
private final static String jswpp$12=
"\n";
private final static byte[] jswpp$12bytes=toBytes(jswpp$12);
private final static String jswpp$13=
"\n";
private final static byte[] jswpp$13bytes=toBytes(jswpp$13);
private final static String jswpp$14=
"\n";
private final static byte[] jswpp$14bytes=toBytes(jswpp$14);
private final static String jswpp$15=
"\n";
private final static byte[] jswpp$15bytes=toBytes(jswpp$15);
private final static String jswpp$16=
"\n";
private final static byte[] jswpp$16bytes=toBytes(jswpp$16);
private final static String jswpp$17=
"\n";
private final static byte[] jswpp$17bytes=toBytes(jswpp$17);
private final static String jswpp$18=
"\n";
private final static byte[] jswpp$18bytes=toBytes(jswpp$18);
private final static String jswpp$19=
"\n";
private final static byte[] jswpp$19bytes=toBytes(jswpp$19);
private final static String jswpp$20=
"\n\n";
private final static byte[] jswpp$20bytes=toBytes(jswpp$20);
private final static String jswpp$21=
"\n\n";
private final static byte[] jswpp$21bytes=toBytes(jswpp$21);
private final static String jswpp$22=
"\n\n";
private final static byte[] jswpp$22bytes=toBytes(jswpp$22);
private final static String jswpp$23=
"\n";
private final static byte[] jswpp$23bytes=toBytes(jswpp$23);
private final static String jswpp$24=
"\n\n";
private final static byte[] jswpp$24bytes=toBytes(jswpp$24);
private final static String jswpp$25=
"\n";
private final static byte[] jswpp$25bytes=toBytes(jswpp$25);
private final static String jswpp$26=
"\n\n";
private final static byte[] jswpp$26bytes=toBytes(jswpp$26);
private final static String jswpp$27=
"\n";
private final static byte[] jswpp$27bytes=toBytes(jswpp$27);
private final static String jswpp$28=
"\n";
private final static byte[] jswpp$28bytes=toBytes(jswpp$28);
private final static String jswpp$29=
"\n";
private final static byte[] jswpp$29bytes=toBytes(jswpp$29);
private final static String jswpp$30=
"\n";
private final static byte[] jswpp$30bytes=toBytes(jswpp$30);
private final static String jswpp$31=
"\n";
private final static byte[] jswpp$31bytes=toBytes(jswpp$31);
private final static String jswpp$32=
"\n";
private final static byte[] jswpp$32bytes=toBytes(jswpp$32);
private final static String jswpp$33=
"\n";
private final static byte[] jswpp$33bytes=toBytes(jswpp$33);
private final static String jswpp$34=
"\n";
private final static byte[] jswpp$34bytes=toBytes(jswpp$34);
private final static String jswpp$35=
"\n\n";
private final static byte[] jswpp$35bytes=toBytes(jswpp$35);
private final static String jswpp$36=
"\n\n";
private final static byte[] jswpp$36bytes=toBytes(jswpp$36);
private final static String jswpp$37=
"\n\n\n";
private final static byte[] jswpp$37bytes=toBytes(jswpp$37);
private final static String jswpp$38=
"\n<html ";
private final static byte[] jswpp$38bytes=toBytes(jswpp$38);
/**
 * Right-to-left attribute, written into the html tag only when the user's locale is in a bidi
 * region.
 */
private final static String jswpp$39=
" dir=\"RTL\" ";
private final static byte[] jswpp$39bytes=toBytes(jswpp$39);
private final static String jswpp$40=
">\n";
private final static byte[] jswpp$40bytes=toBytes(jswpp$40);
private final static String jswpp$41=
"\n";
private final static byte[] jswpp$41bytes=toBytes(jswpp$41);
private final static String jswpp$42=
"\n";
private final static byte[] jswpp$42bytes=toBytes(jswpp$42);
private final static String jswpp$43=
"\n\n";
private final static byte[] jswpp$43bytes=toBytes(jswpp$43);
private final static String jswpp$44=
"\n";
private final static byte[] jswpp$44bytes=toBytes(jswpp$44);
private final static String jswpp$45=
"\n";
private final static byte[] jswpp$45bytes=toBytes(jswpp$45);
private final static String jswpp$46=
"<!-- \n-- Example Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Corp.\n-->\n";
private final static byte[] jswpp$46bytes=toBytes(jswpp$46);
private final static String jswpp$47=
"\n";
private final static byte[] jswpp$47bytes=toBytes(jswpp$47);
private final static String jswpp$48=
"\n";
private final static byte[] jswpp$48bytes=toBytes(jswpp$48);
private final static String jswpp$49=
"\n";
private final static byte[] jswpp$49bytes=toBytes(jswpp$49);
private final static String jswpp$50=
"\n";
private final static byte[] jswpp$50bytes=toBytes(jswpp$50);
private final static String jswpp$51=
"\n";
private final static byte[] jswpp$51bytes=toBytes(jswpp$51);
private final static String jswpp$52=
"\n";
private final static byte[] jswpp$52bytes=toBytes(jswpp$52);
private final static String jswpp$53=
"\n";
private final static byte[] jswpp$53bytes=toBytes(jswpp$53);
private final static String jswpp$54=
"\n";
private final static byte[] jswpp$54bytes=toBytes(jswpp$54);
private final static String jswpp$55=
"\n";
private final static byte[] jswpp$55bytes=toBytes(jswpp$55);
private final static String jswpp$56=
"\n";
private final static byte[] jswpp$56bytes=toBytes(jswpp$56);
private final static String jswpp$57=
"\n";
private final static byte[] jswpp$57bytes=toBytes(jswpp$57);
private final static String jswpp$58=
"\n";
private final static byte[] jswpp$58bytes=toBytes(jswpp$58);
private final static String jswpp$59=
"\n";
private final static byte[] jswpp$59bytes=toBytes(jswpp$59);
private final static String jswpp$60=
"\n";
private final static byte[] jswpp$60bytes=toBytes(jswpp$60);
private final static String jswpp$61=
"\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
private final static byte[] jswpp$61bytes=toBytes(jswpp$61);
private final static String jswpp$62=
"\n";
private final static byte[] jswpp$62bytes=toBytes(jswpp$62);
private final static String jswpp$63=
"\n";
private final static byte[] jswpp$63bytes=toBytes(jswpp$63);
/**
 * Start of the show() popup script. The optional GB18030 font style is printed between this piece
 * and the next, inside the td tag that opens the popup's table cell.
 */
private final static String jswpp$64=
"\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
private final static byte[] jswpp$64bytes=toBytes(jswpp$64);
private final static String jswpp$65=
" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
private final static byte[] jswpp$65bytes=toBytes(jswpp$65);
private final static String jswpp$66="\n\n<html ";
private final static byte[] jswpp$66bytes=toBytes(jswpp$66);
private final static String jswpp$67=
" dir=\"RTL\" ";
private final static byte[] jswpp$67bytes=toBytes(jswpp$67);
private final static String jswpp$68=
">\n<head>\n<title>";
private final static byte[] jswpp$68bytes=toBytes(jswpp$68);
private final static String jswpp$69=
"</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
private final static byte[] jswpp$69bytes=toBytes(jswpp$69);
private final static String jswpp$70="\">\n\n";
private final static byte[] jswpp$70bytes=toBytes(jswpp$70);
private final static String jswpp$71="\n<script src=\"/js/tools.js\"></script>\n\n";
private final static byte[] jswpp$71bytes=toBytes(jswpp$71);
private final static String jswpp$72=
"\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
private final static byte[] jswpp$72bytes=toBytes(jswpp$72);
private final static String jswpp$73=
"\n\n";
private final static byte[] jswpp$73bytes=toBytes(jswpp$73);
private final static String jswpp$74=
"\n\n";
private final static byte[] jswpp$74bytes=toBytes(jswpp$74);
private final static String jswpp$75=
"\n\n";
private final static byte[] jswpp$75bytes=toBytes(jswpp$75);
/**
 * Session-keepalive script. Every number spliced between these pieces is the same delay in
 * milliseconds, and the two quoted gaps take the localized timeout warning.
 */
private final static String jswpp$76=
"\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
private final static byte[] jswpp$76bytes=toBytes(jswpp$76);
private final static String jswpp$77=
")\n        {\n            if (window.confirm(\"";
private final static byte[] jswpp$77bytes=toBytes(jswpp$77);
private final static String jswpp$78=
"\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
private final static byte[] jswpp$78bytes=toBytes(jswpp$78);
private final static String jswpp$79=
");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
private final static byte[] jswpp$79bytes=toBytes(jswpp$79);
private final static String jswpp$80=
"-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
private final static byte[] jswpp$80bytes=toBytes(jswpp$80);
private final static String jswpp$81=
")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
private final static byte[] jswpp$81bytes=toBytes(jswpp$81);
private final static String jswpp$82=
"\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
private final static byte[] jswpp$82bytes=toBytes(jswpp$82);
private final static String jswpp$83=
");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
private final static byte[] jswpp$83bytes=toBytes(jswpp$83);
private final static String jswpp$84=
"-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
private final static byte[] jswpp$84bytes=toBytes(jswpp$84);
private final static String jswpp$85=
");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
private final static byte[] jswpp$85bytes=toBytes(jswpp$85);
private final static String jswpp$86=
");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
private final static byte[] jswpp$86bytes=toBytes(jswpp$86);
private final static String jswpp$87=
"\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
private final static byte[] jswpp$87bytes=toBytes(jswpp$87);
/**
 * Opens the page script that declares the bookmark variables. The bookmark-specific pieces after
 * it are written only for addable or bookmarkable pages.
 */
private final static String jswpp$88=
"\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
private final static byte[] jswpp$88bytes=toBytes(jswpp$88);
private final static String jswpp$89=
"\n   page_bookmark_mylinks_submenu_id = '";
private final static byte[] jswpp$89bytes=toBytes(jswpp$89);
private final static String jswpp$90=
"';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
private final static byte[] jswpp$90bytes=toBytes(jswpp$90);
private final static String jswpp$91=
"', '";
private final static byte[] jswpp$91bytes=toBytes(jswpp$91);
private final static String jswpp$92=
"');\n           }\n        }\n    }\n";
private final static byte[] jswpp$92bytes=toBytes(jswpp$92);
/**
 * Script that puts the breadcrumb HTML into the parent document's path_of_active_page element. The
 * table built from the menu chain is printed between this piece and the next.
 */
private final static String jswpp$93=
"\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
private final static byte[] jswpp$93bytes=toBytes(jswpp$93);
private final static String jswpp$94=
"\";\n    }\n}\n\n</script>\n\n";
private final static byte[] jswpp$94bytes=toBytes(jswpp$94);
private final static String jswpp$95=
"\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
private final static byte[] jswpp$95bytes=toBytes(jswpp$95);
private final static String jswpp$96=
"\";\n  this.ITEM_MODIFIED_JS = \"";
private final static byte[] jswpp$96bytes=toBytes(jswpp$96);
private final static String jswpp$97=
"\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
private final static byte[] jswpp$97bytes=toBytes(jswpp$97);
private final static String jswpp$98=
";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
private final static byte[] jswpp$98bytes=toBytes(jswpp$98);
private final static String jswpp$99=
";\n\n</script>\n";
private final static byte[] jswpp$99bytes=toBytes(jswpp$99);
private final static String jswpp$100=
"\n\n<script type=\"text/javascript\" src='/js/util/Runtime.js'></script>\n<script type=\"text/javascript\" src='/js/modules/utils.js'></script>\n<script type=\"text/javascript\" src='/js/uicomponents/base.jsp'></script>\n<script src=\"/js/light_ui.js\"></script>\n<script src=\"/js/light_ui_location.js\"></script>\n<script src=\"/js/uicomponents/editors.js\"></script>\n<script>Editor.writeFrames();</script>\n    ";
private final static byte[] jswpp$100bytes=toBytes(jswpp$100);
private final static String jswpp$101=
"\n\n";
private final static byte[] jswpp$101bytes=toBytes(jswpp$101);
/**
 * Opens the search form. The page URL is printed as its action, and the hidden doit field is sent
 * with every search.
 */
private final static String jswpp$102=
"\n\n<form method=post name=srch_form action=\"";
private final static byte[] jswpp$102bytes=toBytes(jswpp$102);
private final static String jswpp$103=
"\" onsubmit='return check_srch_form()'>\n<input type=hidden name=doit value=srch_stat>\n";
private final static byte[] jswpp$103bytes=toBytes(jswpp$103);
private final static String jswpp$104=
"\n</form>\n\n\n\n";
private final static byte[] jswpp$104bytes=toBytes(jswpp$104);
private final static String jswpp$105=
"\n\n\n";
private final static byte[] jswpp$105bytes=toBytes(jswpp$105);
private final static String jswpp$106=
"\n";
private final static byte[] jswpp$106bytes=toBytes(jswpp$106);
private final static String jswpp$107=
"\n";
private final static byte[] jswpp$107bytes=toBytes(jswpp$107);
/**
 * Client-side check run on submit: both date fields must pass checkDate, or the collected error
 * text is shown and the submit is cancelled.
 */
private final static String jswpp$108=
"\n\n<script language=\"JavaScript\">\nfunction check_srch_form() {\n    var f = document.srch_form;\n    var s = \"\"\n        + checkDate(f, \"srch_from_date\", \"\", \"date from\")\n        + checkDate(f, \"srch_to_date\", \"\", \"date to\");\n    if (s == \"\")\n        return true;\n    showFormError(s);\n    return false;\n}\n</script>\n\n";
private final static byte[] jswpp$108bytes=toBytes(jswpp$108);
private final static String jswpp$109=
"\n";
private final static byte[] jswpp$109bytes=toBytes(jswpp$109);
private final static String jswpp$110=
"\n";
private final static byte[] jswpp$110bytes=toBytes(jswpp$110);
private final static String jswpp$111=
"\n";
private final static byte[] jswpp$111bytes=toBytes(jswpp$111);
/**
 * Marks the start of the footer. The client-side timing script that follows collects into
 * sPerformance, and the server time is appended to it later.
 */
private final static String jswpp$112=
"\n\n\n<!-- start footer -->\n\n";
private final static byte[] jswpp$112bytes=toBytes(jswpp$112);
private final static String jswpp$113=
"\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
private final static byte[] jswpp$113bytes=toBytes(jswpp$113);
private final static String jswpp$114=
"\n// alert(sPerformance);\n</script>\n\n";
private final static byte[] jswpp$114bytes=toBytes(jswpp$114);
private final static String jswpp$115=
"\n\n</body>\n</html>\n";
private final static byte[] jswpp$115bytes=toBytes(jswpp$115);
private final static String jswpp$116=
"\n";
private final static byte[] jswpp$116bytes=toBytes(jswpp$116);
private final static String jswpp$117=
"\n";
private final static byte[] jswpp$117bytes=toBytes(jswpp$117);
private final static String jswpp$118=
"\n";
private final static byte[] jswpp$118bytes=toBytes(jswpp$118);
private final static String jswpp$119=
"\n";
private final static byte[] jswpp$119bytes=toBytes(jswpp$119);
private final static String jswpp$120=
"\n";
private final static byte[] jswpp$120bytes=toBytes(jswpp$120);
private final static String jswpp$121=
"\n";
private final static byte[] jswpp$121bytes=toBytes(jswpp$121);
private final static String jswpp$122=
"\n";
private final static byte[] jswpp$122bytes=toBytes(jswpp$122);
private final static String jswpp$123=
"\n";
private final static byte[] jswpp$123bytes=toBytes(jswpp$123);
private final static String jswpp$124=
"\n";
private final static byte[] jswpp$124bytes=toBytes(jswpp$124);
private final static String jswpp$125=
"\n";
private final static byte[] jswpp$125bytes=toBytes(jswpp$125);
private final static String jswpp$126=
"\n";
private final static byte[] jswpp$126bytes=toBytes(jswpp$126);
private final static String jswpp$127=
"\n\n";
private final static byte[] jswpp$127bytes=toBytes(jswpp$127);
private final static String jswpp$128=
"\n";
private final static byte[] jswpp$128bytes=toBytes(jswpp$128);
private final static String jswpp$129=
"\n";
private final static byte[] jswpp$129bytes=toBytes(jswpp$129);
private final static String jswpp$130=
"\n";
private final static byte[] jswpp$130bytes=toBytes(jswpp$130);
private final static String jswpp$131=
"\n";
private final static byte[] jswpp$131bytes=toBytes(jswpp$131);

  //Fuzao Top
  //Scheduler Page
  //Schedule Status

  private static void writeText(ServletResponse response, 
                                   JspWriter out, String text,
                                   byte[] textBytes) throws IOException {
	  // Raw bytes are written only while encoding succeeded at class load and the response charset
	  // is one the ISO-8859-1 bytes fit. Any other charset goes through print, so the writer
	  // encodes the text itself. The cast assumes the page writer is a ByteWriter.
	  if (encodedBytesOk && ! hasEncodingChanged(response)) {
		  ((ByteWriter) out).write(textBytes, text);
	  } else {
		  out.print(text);
	  }
  }

  /**
   * Returns false for the charset names ISO-8859-1, Cp1252, ISO8859_1 and ASCII, and true for any
   * other name. For example, "UTF-8" gives true, so the text is printed. A null encoding passes
   * every inequality test and also gives true.
   */
  private static boolean hasEncodingChanged(ServletResponse response) {
	  String encoding = response.getCharacterEncoding();
	  if (!"ISO-8859-1".equals(encoding) && //$NON-NLS-1$
				  !"Cp1252".equals(encoding) && //$NON-NLS-1$
				  !"ISO8859_1".equals(encoding) && //$NON-NLS-1$
				  !"ASCII".equals(encoding)) { //$NON-NLS-1$
			// the pre-encoded ISO8859_1 bytes cannot be used for this encoding
			if ("ISO8859_1".equals(encoding)) {
				return false;
			} else {
				return true;
			}
		}
	  return false;
 }

  // encodes template text once, so it can be written as raw bytes
  private static byte[] toBytes(String s) {
	  // Runs once per string during static initialization, before any request is served.
	  try {
		  return s.getBytes("ISO8859_1");
		  } catch (UnsupportedEncodingException e) {
			  // Should never get here
			  encodedBytesOk = false;
			  // The null result is never written, because encodedBytesOk is now false and
			  // writeText falls back to print.
			  return null;
	  }
  }

  /**
   * Renders the whole page in one pass: login check, access check, header, search form, result
   * table and footer. The nested try's finally commits or rolls back the database work, and the
   * final forward check can discard everything rendered. The outermost catch hands any throwable
   * to the page context's exception handling.
   */
  public void _jspService(HttpServletRequest request, 
                          HttpServletResponse response)
	throws IOException, ServletException {
	javax.servlet.ServletContext application = getServletConfig().getServletContext();
	__schedulestatus jspx_page = this;
	JspWriter out = null;
	// No error page, session required, an 8192-character buffer and autoflush. The buffer is what
	// lets the later out.clear calls drop output before a forward, as long as it has not yet been
	// flushed.
	PageContext pageContext= JspFactory.getDefaultFactory().getPageContext(
              this, request, response, null,true,8192, true);
	out = pageContext.getOut();
	// Kept so the outermost catch can pop nested body writers back to this one before handling the
	// exception.
	JspWriter originalOut = out;
	// Creates the session when absent, because the context object is stored there.
	HttpSession session = request.getSession(true);
	try {

  //Fuzao Top
  writeText(response,  out,jswpp$0,jswpp$0bytes);
  writeText(response,  out,jswpp$1,jswpp$1bytes);
  writeText(response,  out,jswpp$2,jswpp$2bytes);
  writeText(response,  out,jswpp$3,jswpp$3bytes);
  writeText(response,  out,jswpp$4,jswpp$4bytes);
  writeText(response,  out,jswpp$5,jswpp$5bytes);
  writeText(response,  out,jswpp$6,jswpp$6bytes);

  writeText(response,  out,jswpp$7,jswpp$7bytes);
  writeText(response,  out,jswpp$8,jswpp$8bytes);
  writeText(response,  out,jswpp$9,jswpp$9bytes);
  writeText(response,  out,jswpp$10,jswpp$10bytes);
  writeText(response,  out,jswpp$11,jswpp$11bytes);
  writeText(response,  out,jswpp$12,jswpp$12bytes);
  writeText(response,  out,jswpp$13,jswpp$13bytes);
  writeText(response,  out,jswpp$14,jswpp$14bytes);
  writeText(response,  out,jswpp$15,jswpp$15bytes);
  writeText(response,  out,jswpp$16,jswpp$16bytes);
  writeText(response,  out,jswpp$17,jswpp$17bytes);
  writeText(response,  out,jswpp$18,jswpp$18bytes);
  writeText(response,  out,jswpp$19,jswpp$19bytes);
  writeText(response,  out,jswpp$20,jswpp$20bytes);
  writeText(response,  out,jswpp$21,jswpp$21bytes);
  writeText(response,  out,jswpp$22,jswpp$22bytes);
  writeText(response,  out,jswpp$23,jswpp$23bytes);

  writeText(response,  out,jswpp$24,jswpp$24bytes);
  writeText(response,  out,jswpp$25,jswpp$25bytes);
  writeText(response,  out,jswpp$26,jswpp$26bytes);

  writeText(response,  out,jswpp$27,jswpp$27bytes);
  writeText(response,  out,jswpp$28,jswpp$28bytes);
  writeText(response,  out,jswpp$29,jswpp$29bytes);
  writeText(response,  out,jswpp$30,jswpp$30bytes);
  writeText(response,  out,jswpp$31,jswpp$31bytes);
  writeText(response,  out,jswpp$32,jswpp$32bytes);
  writeText(response,  out,jswpp$33,jswpp$33bytes);
  
  writeText(response,  out,jswpp$34,jswpp$34bytes);

  writeText(response,  out,jswpp$35,jswpp$35bytes);
  // HTML response headers are set here. Only short fixed text has gone into the buffer so far, so
  // the response is not yet committed.
  HTTPUtils.setHttpServletResponseHeadersForHTML(response);
  writeText(response,  out,jswpp$36,jswpp$36bytes);

  writeText(response,  out,jswpp$37,jswpp$37bytes);
  
  // Double-checked creation under a lock on the session, so concurrent requests of one session end
  // up sharing a single AustinContext stored as "ctx".
  AustinContext ctx = null; ctx=(AustinContext)session.getAttribute("ctx"); if (ctx == null) synchronized (session) { ctx=(AustinContext)session.getAttribute("ctx"); if (ctx == null){ ctx=new AustinContext(); session.setAttribute("ctx", ctx); }}

  writeText(response,  out,jswpp$38,jswpp$38bytes);
  // Bidi check of the context locale, made before any locale parameter from this request is
  // applied further down.
  if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) writeText(response,  out,jswpp$39,jswpp$39bytes);
  writeText(response,  out,jswpp$40,jswpp$40bytes);

    
    // Every later parameter read goes through this wrapper rather than the raw request.
    final HttpServletRequest fzrequest = new FuzaoRequest(request);

    boolean usePerfPopup = true;
    
    // Used for SecureInvoker
    String trigo_login = StringUtils.checkString(fzrequest.getParameter("trigo_login"), null);
    
	// A trigo_login parameter, with null as the fallback, makes the context initialize itself from
	// the request before validity is checked.
	if (null != trigo_login)
	{
        // After this call the security-context validity test below decides whether the page
        // continues.
        ctx.initializeContextFromRequest(fzrequest);
    }

    //see if context is valid
    if (!ctx.getSecurityContext().isValid())
    {
    	// An invalid security context sends the user to the login page. The URL to return to is
    	// remembered only for the secure-invoker page or when trigo_login was sent; otherwise it
    	// is set to null.
    	String fwUrl;
    	
    	if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigo_login)
    	{
    		// Used for SecureInvoker, trigo_login takes effect when logging in 
    		fwUrl = fzrequest.getRequestURI() + "?" + fzrequest.getQueryString();
    	}
    	else
    	{
    		fwUrl = null;
    	}
    	
    	// Stored on the GUI context so the login flow can read it. The early return below means
    	// this page's own forward handling never sees it.
    	ctx.getGUIContext().setJSPForwardURL(fwUrl);
    	
        writeText(response,  out,jswpp$41,jswpp$41bytes);
        // drop the buffered output so the rest of the page is not printed
        out.clear();
        // Forwards to the login page's URL. The preceding clear must succeed for the forward to
        // work, because a forward needs uncommitted output.
        pageContext.forward(weblogic.utils.StringUtils 
	                                  .valueOf(Tools.getURL(ctx, 
	                                    ResourceList.PAGE_OBJ_ENTER_LOGIN)));
      // Returns before the try that registers the thread and opens the performance log, so none of
      // the cleanup, commit or perf-log dump in its finally runs on this path.
      return;
    }        


  try {  
    // Registers the page URL for this thread; FuzaoThread.unregisterThread in the finally block
    // undoes it.
    FuzaoThread.registerJSP(ctx.getPageURL(subMenu));

    // Resets the performance log and opens the "Page::" span. It is closed in the finally block
    // just before the log is dumped.
    ctx.getPerfLog().reset(); 
    ctx.getPerfLog().begin("Page::"+ctx.getPageURL(subMenu));

    //Fuzao Top


    // check view access, except for the pages that are always allowed
    boolean accessDenied = false;
    // View access is granted for the no-privilege and sign-out pages, or when the security context
    // holds the action id formed as the page id plus "__view". A few listed pages are let through
    // even without it. Anything else is denied.
    if ((subMenu == ResourceList.PAGE_OBJ_NO_PRIVILEGE) ||
       (subMenu == ResourceList.PAGE_OBJ_SIGN_OUT) ||
       (ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(
	        ctx.getPageId(subMenu) + "__view")))) {
      //access granted
    } else if (subMenu == ResourceList.PAGE_OBJ_ADM_EFF_COMPANY ) {
      //let them change their Effective Company
    } else if (subMenu == ResourceList.PAGE_OBJ_RENDERER) {
      //let them use the Business Object on-screen tag
    } else if (subMenu == ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) {
      //let them use the Export Item
    } else if (subMenu == ResourceList.PAGE_OBJ_SIGN_OUT) {
      //let them sign out
    } else {
	  accessDenied = true;
    }
     
    // if "austinOnly" flag is set on record then check if "Austin company" 
    if (ctx.getPageAustinOnlyFlag(subMenu)) {
	// Pages flagged austinOnly are denied to non-Austin companies even when view access was
	// granted above.
	if (!ctx.isAustin()) accessDenied = true;
    }

    // help pages stay accessible
    if (accessDenied)
    {
      // Denial only marks the context invalid. The page keeps rendering its header, and the body
      // check later swaps the content for a privilege warning.
      if (!ctx.getPageId(subMenu).startsWith("HELP_"))
      {
         ctx.setValid(false);
      }
    }
    // The current sub-menu drives menu rendering in the header. The company id is read now for the
    // activity log entry below.
    ctx.getGUIContext().setCurrentSubMenu(subMenu); 
    int companyId = ctx.getCompanyId();


  writeText(response,  out,jswpp$43,jswpp$43bytes);


  writeText(response,  out,jswpp$44,jswpp$44bytes);
  writeText(response,  out,jswpp$45,jswpp$45bytes);
  writeText(response,  out,jswpp$46,jswpp$46bytes);
  writeText(response,  out,jswpp$47,jswpp$47bytes);
  writeText(response,  out,jswpp$48,jswpp$48bytes);
  writeText(response,  out,jswpp$49,jswpp$49bytes);
  writeText(response,  out,jswpp$50,jswpp$50bytes);
  writeText(response,  out,jswpp$51,jswpp$51bytes);
  writeText(response,  out,jswpp$52,jswpp$52bytes);
  writeText(response,  out,jswpp$53,jswpp$53bytes);
  writeText(response,  out,jswpp$54,jswpp$54bytes);
  writeText(response,  out,jswpp$55,jswpp$55bytes);
  writeText(response,  out,jswpp$56,jswpp$56bytes);
  writeText(response,  out,jswpp$57,jswpp$57bytes);
  writeText(response,  out,jswpp$58,jswpp$58bytes);
  writeText(response,  out,jswpp$59,jswpp$59bytes);
  writeText(response,  out,jswpp$60,jswpp$60bytes);
  writeText(response,  out,jswpp$61,jswpp$61bytes);
  writeText(response,  out,jswpp$62,jswpp$62bytes);
  writeText(response,  out,jswpp$63,jswpp$63bytes);


  String sCHTmlUser3 = "";
  // With the GB18030_enabled setting "on", a font-family style is injected into the popup's table
  // cell. Otherwise an empty string is printed there.
  if (Configuration.getValue("GB18030_enabled","off").equals("on"))
		  sCHTmlUser3 = "style=\"font-family:\u5b8b\u4f53-18030\"";

  writeText(response,  out,jswpp$64,jswpp$64bytes);
  out.print(sCHTmlUser3);

  writeText(response,  out,jswpp$65,jswpp$65bytes);

  // Started here; stopped in the footer, where the elapsed server time is printed and sent to
  // AustinPerformance.
  AustinTimer timer=new AustinTimer();

  String locale=fzrequest.getParameter("locale");
  // A locale parameter is applied only when it is non-empty and not the literal text "null". It is
  // split on underscores: "fr_CA" gives language fr, country CA and an empty variant, while "en"
  // sets only the language. Empty tokens are skipped, so "en__X" yields country X.
  if (null!=locale  && !locale.equals("") && !locale.equals("null"))
  {
      StringTokenizer st=new StringTokenizer(locale,"_");
      //locale should always be in the form of language_country_variant, just a check here
      String country = "";
      String language = "";
      String variant = "";
      if (st.hasMoreTokens())
      {
	  language=st.nextToken();
          
	  if (st.hasMoreTokens())
	  {
	      country=st.nextToken();
	      if (st.hasMoreTokens()) variant = st.nextToken();
          }
      }

      Locale newLocale=new Locale(language,country,variant);
      // Stored on the session context, so the new locale also applies to later requests.
      ctx.getLocaleContext().setLocale(newLocale);
  }

{
    // log the page visit when user activity logging is enabled
    if((1 & ctx.getSecurityContext().getLogFlag()) == 1) {
	// Bit 1 of the security log flag enables this. Austin users are logged under the company id
	// read earlier from the context, others under the security context's own company id. Each row
	// holds user, company, page and the current time.
	int secUserId = ctx.getSecurityContext().getUserId();
	int secCompanyId = ctx.isAustin() ? companyId :
	                   ctx.getSecurityContext().getCompanyId();
	GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(secUserId,
			secCompanyId, subMenu, new Date()));
    }
}

    // Opens the "Page::Header::" performance span, closed once the header and breadcrumb are
    // written.
    ctx.getLocalContext().setPage(subMenu);
    ctx.getPerfLog().begin("Page::Header::"+ctx.getPageURL(subMenu));
  


  
    
    // A display_look parameter rebuilds the look before its stylesheet is printed further down the
    // header.
    String look = fzrequest.getParameter("display_look");
    if (null!=look) ctx.getGUIContext().buildLook(look);


    
  writeText(response,  out,jswpp$66,jswpp$66bytes);
  if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) writeText(response,  out,jswpp$67,jswpp$67bytes);
  writeText(response,  out,jswpp$68,jswpp$68bytes);
  // Title, character set, head font, stylesheet and application font are spliced between fixed
  // pieces of the head element in that order.
  out.print(Tools.displayTitle(ctx, subMenu));
  writeText(response,  out,jswpp$69,jswpp$69bytes);
  out.print(Const.CHARSET_VALUE);
  writeText(response,  out,jswpp$70,jswpp$70bytes);

  out.print(UtilBean.getHeadFont());

  writeText(response,  out,jswpp$71,jswpp$71bytes);
  
  writeText(response,  out,jswpp$72,jswpp$72bytes);
  writeText(response,  out,jswpp$73,jswpp$73bytes);
  out.print(ctx.getGUIContext().getLook().getStyleSheet());
  writeText(response,  out,jswpp$74,jswpp$74bytes);
  out.print(UtilBean.getAppFont(ctx));
  writeText(response,  out,jswpp$75,jswpp$75bytes);
  // Interval in seconds, defaulting to 1800. With 1800 the prompt offset is 300, the script waits
  // (1800−300)×1000 = 1,500,000 ms, and the message says 300/60 = 5 minutes. Integer division
  // rounds down: an interval of 100 gives an offset of 16 and a message of 0 minutes.
  int max_inactive_interval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"),30*60);


  // the session reset prompt appears one sixth of the interval before the timeout
  int strangeTimeout = max_inactive_interval/(10 - 4);
  writeText(response,  out,jswpp$76,jswpp$76bytes);
  out.print((max_inactive_interval - strangeTimeout)*1000);
  writeText(response,  out,jswpp$77,jswpp$77bytes);
  // The minute count is passed as a string argument to the localized timeout message. The same
  // message is printed again inside the popup variant of the script.
  out.print(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,new Object[]{new StringBuffer().append((strangeTimeout/60)).append("").toString()}));
  writeText(response,  out,jswpp$78,jswpp$78bytes);
  out.print((max_inactive_interval - strangeTimeout)*1000);
  writeText(response,  out,jswpp$79,jswpp$79bytes);
  out.print((max_inactive_interval - strangeTimeout)*1000);
  writeText(response,  out,jswpp$80,jswpp$80bytes);
  out.print((max_inactive_interval - strangeTimeout)*1000);
  writeText(response,  out,jswpp$81,jswpp$81bytes);
  out.print(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,new Object[]{new StringBuffer().append((strangeTimeout/60)).append("").toString()}));
  writeText(response,  out,jswpp$82,jswpp$82bytes);
  out.print((max_inactive_interval - strangeTimeout)*1000);
  writeText(response,  out,jswpp$83,jswpp$83bytes);
  out.print((max_inactive_interval - strangeTimeout)*1000);
  writeText(response,  out,jswpp$84,jswpp$84bytes);
  out.print((max_inactive_interval - strangeTimeout)*1000);
  writeText(response,  out,jswpp$85,jswpp$85bytes);
  out.print((max_inactive_interval - strangeTimeout)*1000);
  writeText(response,  out,jswpp$86,jswpp$86bytes);

  // Toolbar position markup from UtilBean goes between the coolbuttons script and the dockbar
  // script.
  out.print(UtilBean.getToolbarPos(ctx));

  writeText(response,  out,jswpp$87,jswpp$87bytes);





  // Builds the breadcrumb table. The innermost cell is the current menu's main page name in bold;
  // each parent adds a link cell and a separator in front of what is already there.
  StringBuffer path_str = new StringBuffer();
  StringBuffer path_str2 = new StringBuffer();

  TopMenu2 m = ctx.getMenu(subMenu);

  // The color scheme comes from the page's own menu, read before the loop below moves m up the
  // chain, and supplies the separator image between crumbs.
  IColorScheme cs = ctx.getGUIContext().getColorScheme(m.getColorSchemeName());

  path_str.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

  path_str2.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
  path_str2.append("<b><font color='#111111'>");
  path_str2.append(m.getMainPageName(ctx));
  path_str2.append("</font></b></td>");

  // prepend one link cell per parent menu
  while (m.getParentMenu() != null) {
      // For a chain A → B → C with the page under C, the result reads A link, separator, B link,
      // separator, C. Only the top menu, which has no parent, shows getName; the others show their
      // main page name.
      m = m.getParentMenu();
      String name = null==m.getParentMenu()?m.getName():m.getMainPageName(ctx);

      StringBuffer tmp = path_str2;
      path_str2 = new StringBuffer();
      path_str2.append("<td valign='middle' nowrap style='font-size:7pt'>");
      path_str2.append("<a target=rightframe href='");
      path_str2.append(ctx.getPageURL(m.getMainPageId()));
      path_str2.append("'><b><font color='#111111'>");
      path_str2.append(name);
      path_str2.append("</font></b></a></td>");
      path_str2.append("<td valign='middle'>").append(cs.getSeparatorImgTag(ctx)).append("</td>");
      path_str2.append(tmp);
  }

  path_str.append(path_str2);
  path_str.append("</tr></table>");

  writeText(response,  out,jswpp$88,jswpp$88bytes);

  // only pages that can be added or bookmarked are offered as links
  if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
  {
      // The link HTML is escaped for JavaScript and passed, together with the page id and number,
      // to addLink on the left frame's last-visited module, if that frame exists.
      StringBuffer mylinks_str = new StringBuffer();
      mylinks_str.append("<a class=popupMenu target=rightframe href=\"");
      mylinks_str.append(ctx.getPageURL(subMenu));
      mylinks_str.append("\">");
      mylinks_str.append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">");
      mylinks_str.append(ctx.getPageTitle(subMenu));
      mylinks_str.append("</td></a>");

      String title = mylinks_str.toString();

      writeText(response,  out,jswpp$89,jswpp$89bytes);
      out.print(ctx.getPageId(subMenu));
      writeText(response,  out,jswpp$90,jswpp$90bytes);
      out.print(subMenu);
      writeText(response,  out,jswpp$91,jswpp$91bytes);
      out.print(StringUtils.escapeForJS(title));
      writeText(response,  out,jswpp$92,jswpp$92bytes);
  }

  writeText(response,  out,jswpp$93,jswpp$93bytes);
  out.print(path_str.toString());
  writeText(response,  out,jswpp$94,jswpp$94bytes);


  // Hidden inputs carrying the page number and page id.
  out.println("<input type=hidden name=pageId value='"+subMenu+"'>");
  out.println("<input type=hidden name=pageStr value='"+ctx.getPageId(subMenu)+"'>");

    ctx.getPerfLog().end("Page::Header::"+ctx.getPageURL(subMenu));
    ctx.getPerfLog().begin("Page::Body::"+ctx.getPageURL(subMenu));
    
    // Denied access shows a warning paragraph instead of the body. Validity is reset to true
    // afterwards, so the shared session context does not stay invalid for the next page.
    if ( !ctx.isValid())
    {
      out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
      out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
      out.println(ctx.getGUIContext().getLook().endParagraph());
      ctx.setValid(true);
    }
    else
    {



  writeText(response,  out,jswpp$95,jswpp$95bytes);
  out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()));
  writeText(response,  out,jswpp$96,jswpp$96bytes);
  out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()));



  writeText(response,  out,jswpp$97,jswpp$97bytes);
  out.print(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false");

  writeText(response,  out,jswpp$98,jswpp$98bytes);
  // ignoreLengthCheck becomes true only when the default locale is ja_JP; otherwise false.
  out.print(Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false");

  writeText(response,  out,jswpp$99,jswpp$99bytes);



  writeText(response,  out,jswpp$100,jswpp$100bytes);


// Localized "all" label used as the last state option below.
_ALL = ctx.getMessage(ResourceList.SCHEDULER_INFO_ALL).toString();

// The back link built from the request gains an entry for this page, titled with the
// schedule-status message. That entry is later handed to JobStatus.getJobForm.
BackLink backlink = new BackLink(fzrequest);




  
  String schedule_status_url = Tools.getURL(ctx, subMenu);
  BackLink schedule_status_link = backlink.addNewLink(schedule_status_url, ctx.getMessage(ResourceList.SCHEDULER_INFO_SCHEDULE_STATUS).toString(), "");

  Calendar cal = Calendar.getInstance();
  String doit = StringUtils.checkString(fzrequest.getParameter("doit"), "-1");
  boolean _viewCompanyJobs = false;
  // With the company-jobs permission the creator drop-down is shown and its choice decides whose
  // jobs are listed. Without it, only the user's own jobs are listed.
  if (ctx.getSecurityContext().hasAccess(ObjectActionInfo.Scheduler__view_company_jobs))
      _viewCompanyJobs = true;

  // Default search range: seven days before now to one day after, each passed through
  // addDateForDisplay. A request on day N gets N−7 to N+1.
  cal.setTime(new Date());
  cal.add(Calendar.DATE,-7);
  Date _fromDate = ctx.getDateContext().addDateForDisplay(cal.getTime());

  cal.setTime(new Date());
  cal.add(Calendar.DATE,1);
  Date _toDate = ctx.getDateContext().addDateForDisplay(cal.getTime());

  // Current database time, taken from the first cell of the query result, is shown so users
  // compare job times with the server clock rather than their own.
  String[][] values = QueryExec.getCurrentDbTime(ctx);
  Date dt = ctx.getDateContext().dateFromDB(values[0][0]);

  out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.SCHEDULER_INFO_CURRENT_TIME).toString()+ctx.getDateContext().formatDateAsUserSpecified(dt, true)));
  writeText(response,  out,jswpp$101,jswpp$101bytes);
  
  Form srch_form = new Form(ctx, "srch_form");

  // Labels and values are parallel arrays: index i of one pairs with index i of the other, ending
  // with the localized "all" label and "ALL".
  String[] labels = new String[] {
      ScheduleStatusEnum.COMPLETED_ENUM.toString(ctx),
      ScheduleStatusEnum.RUNNING_ENUM.toString(ctx),
      ScheduleStatusEnum.SYSTEM_ENUM.toString(ctx),
      ScheduleStatusEnum.ERROR_ENUM.toString(ctx), _ALL
  };

  String[] values2 = new String[] {
      ScheduleStatusEnum.COMPLETED_ENUM.db,
      ScheduleStatusEnum.RUNNING_ENUM.db,
      ScheduleStatusEnum.SYSTEM_ENUM.db,
      ScheduleStatusEnum.ERROR_ENUM.db, _ALL_STATES
  };

  SelectInputCtrl srch_by_state = new SelectInputCtrl(ctx, "srch_by_state", labels, values2);

  // Starts empty, so a request without srch_by_state searches completed plus running jobs. The
  // select string set just before the table labels that empty choice.
  srch_by_state.setValue("");
  srch_form.addCtrl(srch_by_state);
  
  DateInputCtrl from_date = new DateInputCtrl(ctx, "srch_from_date", _fromDate,1,DateInputCtrl.DATES_PAST);
  srch_form.addCtrl(from_date);
  DateInputCtrl to_date = new DateInputCtrl(ctx, "srch_to_date", _toDate,1,DateInputCtrl.DATES_ALL);
  srch_form.addCtrl(to_date);
  // The user drop-down is preselected to the current user, and its "all" entry maps to id −1.
  SelectIdCtrl job_user_id = SecurityCtrls.newDropDownUsers(ctx, "selected_user_id", ctx.getSecurityContext().getUserId());
  job_user_id.setSelectStr(ctx.getMessage(ResourceList.SEARCH_INFO_ALL).toString());
  job_user_id.setIdDefaultValue(-1);
  srch_form.addCtrl(job_user_id);
  // The system-runs checkbox submits "yes" and is unchecked by default.
  CheckboxInputCtrl viewall = new CheckboxInputCtrl(ctx, "viewall", "yes", false);
  srch_form.addCtrl(viewall);
  
  // Must come after every addCtrl, since only registered controls take their values from the
  // request.
  srch_form.populateCtrls(fzrequest);

  writeText(response,  out,jswpp$102,jswpp$102bytes);
  out.print(Tools.getURL(ctx, subMenu));
  writeText(response,  out,jswpp$103,jswpp$103bytes);
  out.println(backlink.getIntoForm());
  // Search table with five columns. The date, creator and submit rows pass colspan=2 for their
  // second cell.
  TableBean tb = new TableBean(fzrequest, ctx,subMenu,ctx.getMessage(ResourceList.SCHEDULER_INFO_SCHEDULE_STATUS_SEARCH).toString(),5,null,null,"");
  String[] row = new String[2];
  srch_by_state.setSelectStr(ctx.getMessage(ResourceList.SCHEDULER_INFO_COMPLETED_AND_RUNNING).toString());
  row[0] = ctx.getMessage(ResourceList.SCHEDULER_INFO_BY_CURRENT_STATE).toString();
  row[1] = srch_by_state.toString();
  tb.addRow(row);

  row[0] = ctx.getMessage(ResourceList.SCHEDULER_INFO_DATE_FROM).toString();
  row[1] = from_date + "";
  tb.addRow(row, new String[]{"", "colspan=2"});
  row[0] = ctx.getMessage(ResourceList.SCHEDULER_INFO_DATE_TO).toString();
  row[1] = to_date + "";
  tb.addRow(row, new String[]{"", "colspan=2"});

  // The creator row appears only with the company-jobs permission, matching how the search decides
  // whose jobs to list.
  if (_viewCompanyJobs) {
	  row[0] = ctx.getMessage(ResourceList.SCHEDULER_INFO_CREATED_BY_COLON).toString();
	  row[1] = job_user_id.toString();
	  tb.addRow(row, new String[]{"", "colspan=2"});
  }

  // The checkbox is rendered right after its label in the first cell, and the search button is
  // centered in the second.
  row[0] = ctx.getMessage(ResourceList.SCHEDULER_INFO_VIEW_SYSTEM_JOB_RUNS).toString()+viewall;
  row[1] = "<center>" + UtilBean.getSubmitButton(ctx,ctx.getImage(ResourceList.COMMON_IMAGE_SEARCH_BUTTON), "srch_form", true, null) + "</center>";
  tb.addRow(row, new String[]{"", "colspan=2"});
  
  out.println(tb.displayTable());

  writeText(response,  out,jswpp$104,jswpp$104bytes);
  
  // Any exception while loading or rendering results is shown as a localized error in place of the
  // table, and the rest of the page still renders.
  try {

  String[] headers = new String[] {
    ctx.getMessage(ResourceList.SCHEDULER_INFO_JOB_INFORMATION).toString(),
    ctx.getMessage(ResourceList.SCHEDULER_INFO_SCHEDULE_INFORMATION).toString(),
    ctx.getMessage(ResourceList.SCHEDULER_INFO_RUNNING_TIME).toString(),
    ctx.getMessage(ResourceList.SCHEDULER_INFO_STATUS).toString(),
    ctx.getMessage(ResourceList.SCHEDULER_INFO_RETURN_VALUE).toString()
  };

  String[] cellAttributes = new String[]{
    "width=\"30%\"", "width=\"15%\"", "width=\"25%\"", "width=\"8%\"", "width=\"22%\""
  };

    // Result table with the five headers and 15 rows per page.
    tb = new TableBean(fzrequest, ctx, subMenu, ctx.getMessage(ResourceList.SCHEDULER_INFO_SCHEDULE_STATUS_INFORMATION).toString(), headers.length,
        headers, null);
    
    tb.setPageSize(15);

    RunningInfo[] runningInfos = null;
    ScheduleStatus[] scheduleStatus = null;
    ScheduleStatusEnum status = null;
    // With the permission, the drop-down id is used, which may be −1 for "all". Without it, the
    // user's own id is always used.
    int selectedUserId = _viewCompanyJobs ? job_user_id.getId() : ctx.getSecurityContext().getUserId();
    // State "ALL" loads running jobs here and then, in the last branch below, status history with
    // a null status. A concrete state is turned into its enum. The empty state also goes through
    // the lookup, but the branch below ignores the result.
    if (!_ALL_STATES.equals(srch_by_state.getValue()))
    	status = ScheduleStatusEnum.getEnumFromDbName(srch_by_state.getValue());
    else
    {
    	status = null;
    	runningInfos = JobStatus.getRunningByUserCmpId(selectedUserId, ctx.getCompanyId());
    }
    
    // an empty state means completed and running jobs
    if ("".equals(srch_by_state.getValue()))
    {
      // Empty state: running jobs plus COMPLETED history within the date range. A missing from or
      // to date falls back to its default before addDateForJava converts it.
      runningInfos = JobStatus.getRunningByUserCmpId(selectedUserId, ctx.getCompanyId());
      scheduleStatus = ScheduleStatus.getScheduleStatus(ctx, selectedUserId, ctx.getCompanyId(), 
          ScheduleStatusEnum.COMPLETED_ENUM, ctx.getDateContext().addDateForJava((from_date.getDate() == null) ? _fromDate : from_date.getDate()),
          ctx.getDateContext().addDateForJava((to_date.getDate() == null) ? _toDate: to_date.getDate()));
    }
    else if (ScheduleStatusEnum.RUNNING_ENUM == ScheduleStatusEnum.getEnumFromDbName(srch_by_state.getValue()))
    {
      // RUNNING state: only the running list is loaded, so the date range is not used.
      runningInfos = JobStatus.getRunningByUserCmpId(selectedUserId, ctx.getCompanyId());
    }
    else
    {
      // Any other state, including ALL, queries history for that status and the date range.
      scheduleStatus = ScheduleStatus.getScheduleStatus(ctx, selectedUserId, ctx.getCompanyId(),
          status,
          ctx.getDateContext().addDateForJava((from_date.getDate() == null) ? _fromDate : from_date.getDate()),
          ctx.getDateContext().addDateForJava((to_date.getDate() == null) ? _toDate: to_date.getDate()));          
    }
    
    // Null lists become empty arrays, so the total below is zero only when both are empty, and the
    // view never receives null.
    if (runningInfos == null) runningInfos = new RunningInfo[0];
    if (scheduleStatus == null) scheduleStatus = new ScheduleStatus[0];
    if ((runningInfos.length + scheduleStatus.length) == 0)
    {
      out.println(ctx.getMessage(ResourceList.SCHEDULER_INFO_NO_RESULTS_FOUND).toString());
    }
    else
    {
      ViewStatus view = new ViewStatus(ctx);

      view.showRunningStatus(tb, runningInfos);
      // Running jobs are added to the table before completed ones. The checkbox decides whether
      // system job runs are shown among the completed entries.
      view.showCompletedStatus(tb, scheduleStatus, viewall.isChecked());

      out.println(tb.displayTable());
      out.println("<p>");
    }
  } 
  catch (Exception fse) 
  {
    out.println(UtilBean.showError(ctx, ctx.getMessage(ResourceList.SCHEDULER_ERROR_PROCESS_REQUEST).toString(), fse));
  }

  writeText(response,  out,jswpp$105,jswpp$105bytes);
  // After the results come the back-link table, TableBean's form for this page and the job form
  // tied to this page's back link.
  out.print(backlink.displayBackTable(ctx));
  writeText(response,  out,jswpp$106,jswpp$106bytes);
  out.print(TableBean.displayForm(ctx,fzrequest,subMenu,true));
  writeText(response,  out,jswpp$107,jswpp$107bytes);
  out.print(JobStatus.getJobForm(ctx, schedule_status_link));


  writeText(response,  out,jswpp$108,jswpp$108bytes);
  writeText(response,  out,jswpp$109,jswpp$109bytes);
  writeText(response,  out,jswpp$110,jswpp$110bytes);
  writeText(response,  out,jswpp$111,jswpp$111bytes);
  writeText(response,  out,jswpp$112,jswpp$112bytes);
}
    


    
    


    // Closes the "Page::Body::" span. It is reached on both the warning path and the normal path.
    ctx.getPerfLog().end("Page::Body::"+ctx.getPageURL(subMenu));

    //Fuzao Bottom

  writeText(response,  out,jswpp$113,jswpp$113bytes);

  // Any failure while stopping the timer or recording timing only prints a stack trace, so the
  // footer still renders.
  try {
	  timer.stop();
	  out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
	// record server timing
	  AustinPerformance.update(subMenu, timer.getDiff());
	  } catch ( Throwable t)
	  {
		  //timer or perfprofile has problems
		  t.printStackTrace();
	  }

  writeText(response,  out,jswpp$114,jswpp$114bytes);

    // The look's bottom row is printed before the closing body and html text.
    out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));

  writeText(response,  out,jswpp$115,jswpp$115bytes);
  writeText(response,  out,jswpp$116,jswpp$116bytes);
  writeText(response,  out,jswpp$117,jswpp$117bytes);
  writeText(response,  out,jswpp$118,jswpp$118bytes);
  writeText(response,  out,jswpp$119,jswpp$119bytes);
  writeText(response,  out,jswpp$120,jswpp$120bytes);
  writeText(response,  out,jswpp$121,jswpp$121bytes);
  writeText(response,  out,jswpp$122,jswpp$122bytes);
  writeText(response,  out,jswpp$123,jswpp$123bytes);
  writeText(response,  out,jswpp$124,jswpp$124bytes);
  writeText(response,  out,jswpp$125,jswpp$125bytes);
  writeText(response,  out,jswpp$126,jswpp$126bytes);
  writeText(response,  out,jswpp$127,jswpp$127bytes);
  writeText(response,  out,jswpp$128,jswpp$128bytes);

  } catch (Throwable t) {
    // Default response to any failure in the page: a script that sends the top window to the
    // static error page, with the user's locale setting as a parameter. A stored "de_DE" yields
    // "?locale=de_DE"; a missing one yields "?locale=".
    String showErrorMsg = "<script language=\"JavaScript\">\n"+
                        "top.document.location.href = \""+
                        Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) +
                        "?locale=" + StringUtils.checkString(ctx.getSecurityContext()
                            .getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, 
                            "DEFAULT_INSTANCE"), "") +"\"\n" +
                        "</script>\n";

    try {
      // Only throwables that are not AustinException are logged here.
      if (!(t instanceof AustinException)) {
          Logger.getLogger("jsp.footer").error("Not an AustinException", t);
      }
      // When exception_visible is "true" and the company is Austin, the full stack trace, rendered
      // as an error block, replaces the redirect script.
      if ( "true".equals(Configuration.getValue("exception_visible", ""))) {
	  if (ctx.isAustin()) {
	      CharArrayWriter error = new CharArrayWriter(1000);
	      PrintWriter pound = new PrintWriter(error);
	      t.printStackTrace(pound);
	
	      showErrorMsg = UtilBean.showError(ctx, error.toString());
	
	      pound.close();
	  }
      }
    } catch (Throwable t2) {
      // ok, we tried
    } finally {
      // Prints whichever message was chosen, even if building the detailed one failed.
      out.println(showErrorMsg);
    }
  } finally {
    // Runs on both success and failure. It cleans up the database context, closes the page span,
    // dumps the performance log inside a transaction, offers the profile popup and commits. Any
    // failure here rolls back and is logged, and cleanUp runs again.
    try {
      ctx.getDBContext().cleanUp();
  
      ctx.getPerfLog().end("Page::"+ctx.getPageURL(subMenu));
  
      // save the performance log even on an exception
      ctx.getDBContext().useTransaction();
      // The id returned by the dump identifies the saved profile and goes into the
      // profile-analysis URL.
      int textPagesId = ctx.getPerfLog().dump();
      
      // display perfprofile pop-up
      try {
        // The popup appears only when a PERF_POPUP value exists in the session; usePerfPopup is
        // set only at its declaration. A failure here is logged without undoing the dump.
        if (null != ctx.getSessionContext().getFromSession("PERF_POPUP"))
        {
          if (usePerfPopup)
          {
            // The profile-analysis page URL gets profile_id set to the dump id and is opened from
            // a popup button.
            String url = new StringBuffer().append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)).append("?profile_id=").append(textPagesId).toString();
            String button1 = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>","onClick=\"openTrigoPopupWin('"+ url +"'); return false;\"",false,null);
            String show = "Profile info for " + textPagesId + " ready at " + button1;
            out.println(UtilBean.showResult(ctx, show));
          }
        }
      }
      catch (Throwable e1)
      {
        Logger.getLogger("jsp.footer").error("Could not display popup", e1);
      }
      
      // Commits the performance dump together with any other work on the database context.
      ctx.getDBContext().commit();
  
    } catch ( Throwable t) {
      ctx.getDBContext().rollback();
      t.printStackTrace();
      Logger.getLogger("jsp.footer").error("Performance: rollback", t); 
    } finally {
      ctx.getDBContext().cleanUp();
    }
    // Unregisters the thread registered near the start. This runs only after the finally's own
    // cleanup has finished.
    FuzaoThread.unregisterThread();    
  }

    //Fuzao Bottom
    if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())
    {
        // When a forward URL is set on the GUI context, the rendered page is dropped and the
        // request is forwarded instead.
        StringBuffer params = new StringBuffer("");
        HashMap map = ctx.getGUIContext().getJSPForwardParams();
        if (null != map && map.size() > 0)
        {
            // append the forward parameters as a query string
            int counter = 0;
            // Entries follow the map's iteration order. The first is prefixed with "?" and the
            // rest with "&", so {a=1, b=2} could give "?a=1&b=2" or "?b=2&a=1". Keys and values
            // are appended unencoded.
            for (Iterator iter = map.entrySet().iterator(); iter.hasNext();)
            {
                Map.Entry mapEntry = (Map.Entry)iter.next();
                String key = (String)mapEntry.getKey();
                String value = (String)mapEntry.getValue();
                
                if (counter == 0)
                    params.append(new StringBuffer().append("?").append(key).append("=").append(value).append("").toString());
                else
                    params.append(new StringBuffer().append("&").append(key).append("=").append(value).append("").toString());
                    
                counter++;
            }
        }

        // The query is turned into UTF-8 bytes and read back as ISO8859-1 characters, so each
        // non-ASCII character becomes one character per UTF-8 byte.
        String url = new StringBuffer().append(ctx.getGUIContext().getJSPForwardURL())
                       .append(new String(params.toString().getBytes("UTF-8"), "ISO8859-1")).toString();
        // Reset the URL
        ctx.getGUIContext().setJSPForwardURL(null);
        
        // Clearing works only while the buffer has not been flushed; after that the forward cannot
        // discard the page. The URL was reset just above, so a later request on the same session
        // context does not forward again.
        out.clear();
        pageContext.forward(url);
        return;
    }
    
  
  // Closing text of the page, written only when no forward took place.
  writeText(response,  out,jswpp$129,jswpp$129bytes);
  writeText(response,  out,jswpp$130,jswpp$130bytes);
  writeText(response,  out,jswpp$131,jswpp$131bytes);
  } catch (Throwable t) {
    // unwind nested body writers back to the page writer
    while (out != null && out != originalOut) out = pageContext.popBody();
    ((PageContextImpl)pageContext).handlePageException(t);
  }
}
 }
