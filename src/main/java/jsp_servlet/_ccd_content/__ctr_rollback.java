/*
 * Serves the page where a user picks a hierarchy (category tree) and one of its versions, then
 * schedules a background job that rolls the tree back to that version. _jspService writes fixed
 * HTML and script blocks through writeText, mixed with values taken from the per-session
 * AustinContext. In order, it creates or fetches that context, forwards to login when the security
 * context is invalid, checks page rights, renders the header, session-timeout script and
 * breadcrumb, then runs the rollback steps. Those steps are driven by a SelectBeanManager sequence
 * value: 2 after a usable ctr_id, 1 when a chosen tree is locked, and 5 on the confirmed submit
 * that schedules the job. The footer reports timing, turns failures into an error redirect,
 * commits or rolls back the database context and may forward to a URL the context asks for.
 * _isStale and _staticIsStale tell the container whether the page or any of its five included
 * fragments has changed.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.austinBeans.CategoryTreeBean;
import com.ibm.ccd.common.austinBeans.UniqueBean;
import com.ibm.ccd.common.austinBeans.UniqueObjectVersionBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ExecutableEnum;
import com.ibm.ccd.common.enums.gen.ScheduleTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.selectBeans.ISelectBean;
import com.ibm.ccd.common.selectBeans.SelectBeanManager;
import com.ibm.ccd.common.selectBeans.SelectCategoryTree;
import com.ibm.ccd.common.selectBeans.SelectUniqueObjectVersion;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.SessionBeanBasket;
import com.ibm.ccd.common.util.common.Attributes;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.interfaces.ICategoryTree;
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
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.servlet.jsp.PageContextImpl;

/*
 * Schedules the rollback of a hierarchy (category tree) to a selected version.
 */
public final class __ctr_rollback extends weblogic.servlet.jsp.JspBase
    implements weblogic.servlet.jsp.StaleIndicator {
	
	
	/**
	 * Page number used throughout _jspService to look up the menu, page URL, title, view right,
	 * perf-log keys and activity log entry. It is static and not final, so one value is shared by
	 * every request this class serves.
	 */
	static int subMenu = com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_CTR_ROLLBACK;
	
  /**
   * getBytes clears this flag when the ISO8859_1 encoding is unsupported. Once it is false,
   * writeText never touches the pre-encoded arrays, which are then null. Its initializer must stay
   * above the textBlock fields. Static fields initialize in source order, so if it moved below
   * them, its true assignment would run after getBytes and undo a false set while those fields
   * were built.
   */
  private static boolean encodedBytesOk = true;
  /**
   * Charset used to pre-encode every text block. writeText sends those bytes as they are only
   * while hasEncodingChanged finds the response charset compatible with it.
   */
  private static final java.lang.String originalEncoding = "ISO8859_1";
  /**
   * Reports whether the page source or any of its five included fragments has changed since the
   * times recorded here. It checks them in a fixed order and returns true at the first stale one.
   */
  public boolean _isStale() {
    // The servlet context is cast to StaleChecker, so this method depends on a container whose
    // servlet context implements that interface.
    weblogic.servlet.jsp.StaleChecker sc = (weblogic.servlet.jsp.StaleChecker)
      getServletConfig().getServletContext();
    ServletContext application = null;
    long lastModified = 0;

    // Each check passes the resource path, its recorded modification time, a release string and a
    // time zone to the checker unchanged. The page itself comes first and the included fragments
    // follow.
    if (sc.isResourceStale("/ccd_content/ctr_rollback.jsp", 1191433279000l, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }

    if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }

    if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }

    if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }

    if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }

    if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }

    // Reached only when none of the six resources reports stale.
    return false;
  }

  /*
     Returns whether this JSP page is stale.
  */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc) {
    ServletContext application = null;
    long lastModified = 0;

    // Makes the same six checks as _isStale, in the same order, but uses the checker supplied by
    // the caller, so no servlet instance is needed. When an include is added to or removed from
    // the page, both lists have to change together.
    if (sc.isResourceStale("/ccd_content/ctr_rollback.jsp", 1191433279000l, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }

    if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }

    if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }

    if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }

    if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }

    if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }

    return false;
  }

  /**
   * Writes one static block by one of two paths. The cached bytes were encoded once, at class
   * load, in ISO8859_1, so they are correct only while the response charset maps those characters
   * the same way. Otherwise the string is printed and the writer encodes it. The byte path casts
   * out to WebLogic's ByteWriter, so it relies on the container supplying that writer type.
   */
  private static void writeText(javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter out, java.lang.String text, byte[] utf8bytes)
      throws java.io.IOException {
    if (encodedBytesOk && !hasEncodingChanged(response)) {
      ((weblogic.servlet.jsp.ByteWriter) out).write(utf8bytes, text);
    } else {
      // Character path: the JspWriter encodes the text with the response's own charset, so output
      // stays correct for charsets such as UTF-8.
      out.print(text);
    }
  }

  /**
   * Returns false for the four charset names it accepts as matching the pre-encoding, and true for
   * anything else, including a null charset. For example, a response set to UTF-8 gives true, so
   * writeText falls back to out.print for every block.
   */
  private static boolean hasEncodingChanged(javax.servlet.ServletResponse response) {
    java.lang.String curEncoding = response.getCharacterEncoding();
    if (("ISO-8859-1".equals(curEncoding)) ||
      ("Cp1252".equals(curEncoding)) ||
      ("ISO8859_1".equals(curEncoding)) ||
      ("ASCII".equals(curEncoding))) {
      return false;
    } else if ("ISO8859_1".equals(curEncoding)) {
      return false;
    }

    return true;
  }

  /**
   * Encodes a block once for the byte path. On an unsupported encoding it returns null and
   * switches encodedBytesOk off for the whole class, which keeps writeText from passing those null
   * arrays to the writer.
   */
  private static byte[] getBytes(java.lang.String block) {
    try {
      return block.getBytes(originalEncoding);
    } catch (UnsupportedEncodingException u) {
      encodedBytesOk = false;
      return null;
    }
  }

  /**
   * First block written on every request: a licensing comment placed ahead of all other markup.
   */
  private static final java.lang.String textBlock0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Corp\n- 5724-I68\n-\n- (C) Copyright Example Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n- {COPYRIGHT-END} -->\n\n";
  private static final byte[] textBlock0Bytes = getBytes(textBlock0);

  private static final java.lang.String textBlock1 = "\n";
  private static final byte[] textBlock1Bytes = getBytes(textBlock1);

  private static final java.lang.String textBlock2 = "\n";
  private static final byte[] textBlock2Bytes = getBytes(textBlock2);

  private static final java.lang.String textBlock3 = "\n";
  private static final byte[] textBlock3Bytes = getBytes(textBlock3);

  private static final java.lang.String textBlock4 = "\n";
  private static final byte[] textBlock4Bytes = getBytes(textBlock4);

  private static final java.lang.String textBlock5 = "\n";
  private static final byte[] textBlock5Bytes = getBytes(textBlock5);

  private static final java.lang.String textBlock6 = "\n";
  private static final byte[] textBlock6Bytes = getBytes(textBlock6);

  private static final java.lang.String textBlock7 = "\n";
  private static final byte[] textBlock7Bytes = getBytes(textBlock7);

  private static final java.lang.String textBlock8 = "\n";
  private static final byte[] textBlock8Bytes = getBytes(textBlock8);

  private static final java.lang.String textBlock9 = "\n";
  private static final byte[] textBlock9Bytes = getBytes(textBlock9);

  private static final java.lang.String textBlock10 = "\n";
  private static final byte[] textBlock10Bytes = getBytes(textBlock10);

  private static final java.lang.String textBlock11 = "\n";
  private static final byte[] textBlock11Bytes = getBytes(textBlock11);

  private static final java.lang.String textBlock12 = "\n\n";
  private static final byte[] textBlock12Bytes = getBytes(textBlock12);

  private static final java.lang.String textBlock13 = "\n\n\n";
  private static final byte[] textBlock13Bytes = getBytes(textBlock13);

  private static final java.lang.String textBlock14 = "\n";
  private static final byte[] textBlock14Bytes = getBytes(textBlock14);

  private static final java.lang.String textBlock15 = "\n";
  private static final byte[] textBlock15Bytes = getBytes(textBlock15);

  private static final java.lang.String textBlock16 = "\n";
  private static final byte[] textBlock16Bytes = getBytes(textBlock16);

  private static final java.lang.String textBlock17 = "\n";
  private static final byte[] textBlock17Bytes = getBytes(textBlock17);

  private static final java.lang.String textBlock18 = "\n";
  private static final byte[] textBlock18Bytes = getBytes(textBlock18);

  private static final java.lang.String textBlock19 = "\n";
  private static final byte[] textBlock19Bytes = getBytes(textBlock19);

  private static final java.lang.String textBlock20 = "\n";
  private static final byte[] textBlock20Bytes = getBytes(textBlock20);

  private static final java.lang.String textBlock21 = "\n";
  private static final byte[] textBlock21Bytes = getBytes(textBlock21);

  private static final java.lang.String textBlock22 = "\n\n";
  private static final byte[] textBlock22Bytes = getBytes(textBlock22);

  private static final java.lang.String textBlock23 = "\n\n";
  private static final byte[] textBlock23Bytes = getBytes(textBlock23);

  private static final java.lang.String textBlock24 = "\n\n\n";
  private static final byte[] textBlock24Bytes = getBytes(textBlock24);

  /**
   * The first html opening tag is split around textBlock26 so that the dir attribute can be
   * inserted only for bidirectional locales. The check uses the context's locale as it was before
   * any locale parameter in this request is applied.
   */
  private static final java.lang.String textBlock25 = "\n<html ";
  private static final byte[] textBlock25Bytes = getBytes(textBlock25);

  private static final java.lang.String textBlock26 = " dir=\"RTL\" ";
  private static final byte[] textBlock26Bytes = getBytes(textBlock26);

  private static final java.lang.String textBlock27 = ">\n";
  private static final byte[] textBlock27Bytes = getBytes(textBlock27);

  private static final java.lang.String textBlock28 = "\n";
  private static final byte[] textBlock28Bytes = getBytes(textBlock28);

  private static final java.lang.String textBlock29 = "\n";
  private static final byte[] textBlock29Bytes = getBytes(textBlock29);

  private static final java.lang.String textBlock30 = "\n\n";
  private static final byte[] textBlock30Bytes = getBytes(textBlock30);

  private static final java.lang.String textBlock31 = "\n";
  private static final byte[] textBlock31Bytes = getBytes(textBlock31);

  private static final java.lang.String textBlock32 = "\n";
  private static final byte[] textBlock32Bytes = getBytes(textBlock32);

  private static final java.lang.String textBlock33 = "<!-- \n-- Example Corp Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Corp.\n-->\n";
  private static final byte[] textBlock33Bytes = getBytes(textBlock33);

  private static final java.lang.String textBlock34 = "\n";
  private static final byte[] textBlock34Bytes = getBytes(textBlock34);

  private static final java.lang.String textBlock35 = "\n";
  private static final byte[] textBlock35Bytes = getBytes(textBlock35);

  private static final java.lang.String textBlock36 = "\n";
  private static final byte[] textBlock36Bytes = getBytes(textBlock36);

  private static final java.lang.String textBlock37 = "\n";
  private static final byte[] textBlock37Bytes = getBytes(textBlock37);

  private static final java.lang.String textBlock38 = "\n";
  private static final byte[] textBlock38Bytes = getBytes(textBlock38);

  private static final java.lang.String textBlock39 = "\n";
  private static final byte[] textBlock39Bytes = getBytes(textBlock39);

  private static final java.lang.String textBlock40 = "\n";
  private static final byte[] textBlock40Bytes = getBytes(textBlock40);

  private static final java.lang.String textBlock41 = "\n";
  private static final byte[] textBlock41Bytes = getBytes(textBlock41);

  private static final java.lang.String textBlock42 = "\n";
  private static final byte[] textBlock42Bytes = getBytes(textBlock42);

  private static final java.lang.String textBlock43 = "\n";
  private static final byte[] textBlock43Bytes = getBytes(textBlock43);

  private static final java.lang.String textBlock44 = "\n";
  private static final byte[] textBlock44Bytes = getBytes(textBlock44);

  private static final java.lang.String textBlock45 = "\n";
  private static final byte[] textBlock45Bytes = getBytes(textBlock45);

  private static final java.lang.String textBlock46 = "\n";
  private static final byte[] textBlock46Bytes = getBytes(textBlock46);

  private static final java.lang.String textBlock47 = "\n";
  private static final byte[] textBlock47Bytes = getBytes(textBlock47);

  /**
   * Loads the shared script include before any inline script that follows on the page.
   */
  private static final java.lang.String textBlock48 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
  private static final byte[] textBlock48Bytes = getBytes(textBlock48);

  private static final java.lang.String textBlock49 = "\n";
  private static final byte[] textBlock49Bytes = getBytes(textBlock49);

  private static final java.lang.String textBlock50 = "\n";
  private static final byte[] textBlock50Bytes = getBytes(textBlock50);

  /**
   * Starts the inline script that shows a select box's chosen text in a popup. The td tag is left
   * open so that the optional font-family attribute from GB18030_script is printed inside it,
   * ahead of the style attribute that opens textBlock52.
   */
  private static final java.lang.String textBlock51 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
  private static final byte[] textBlock51Bytes = getBytes(textBlock51);

  /**
   * Completes the popup script. A first hidden show is used to measure scrollWidth, and the popup
   * is then shown again at the event offsets with that width. When nothing is selected,
   * selectedIndex is -1 and no option text is added.
   */
  private static final java.lang.String textBlock52 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
  private static final byte[] textBlock52Bytes = getBytes(textBlock52);

  /**
   * Second html opening tag, split the same way for the dir attribute. Unlike the first, this one
   * and the title are written after the locale parameter has been applied, so a locale passed in
   * this request changes them but not the first tag.
   */
  private static final java.lang.String textBlock53 = "\n\n<html ";
  private static final byte[] textBlock53Bytes = getBytes(textBlock53);

  private static final java.lang.String textBlock54 = " dir=\"RTL\" ";
  private static final byte[] textBlock54Bytes = getBytes(textBlock54);

  private static final java.lang.String textBlock55 = ">\n<head>\n<title>";
  private static final byte[] textBlock55Bytes = getBytes(textBlock55);

  /**
   * The meta tag's charset value comes from Const.CHARSET_VALUE, printed between this block and
   * textBlock57.
   */
  private static final java.lang.String textBlock56 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private static final byte[] textBlock56Bytes = getBytes(textBlock56);

  private static final java.lang.String textBlock57 = "\">\n\n";
  private static final byte[] textBlock57Bytes = getBytes(textBlock57);

  private static final java.lang.String textBlock58 = "\n<script src=\"/js/tools.js\"></script>\n\n";
  private static final byte[] textBlock58Bytes = getBytes(textBlock58);

  private static final java.lang.String textBlock59 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  private static final byte[] textBlock59Bytes = getBytes(textBlock59);

  private static final java.lang.String textBlock60 = "\n\n";
  private static final byte[] textBlock60Bytes = getBytes(textBlock60);

  private static final java.lang.String textBlock61 = "\n\n";
  private static final byte[] textBlock61Bytes = getBytes(textBlock61);

  private static final java.lang.String textBlock62 = "\n\n";
  private static final byte[] textBlock62Bytes = getBytes(textBlock62);

  /**
   * Session-timeout script. The threshold printed after this block is (seconds - warningSeconds) *
   * 1000 milliseconds. Once that long has passed since the last post, the user is asked whether to
   * keep the session. A yes submits reset_session_form and sets the timer again; otherwise the
   * timer is set for the time still left.
   */
  private static final java.lang.String textBlock63 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] textBlock63Bytes = getBytes(textBlock63);

  private static final java.lang.String textBlock64 = ")\n        {\n            if (window.confirm(\"";
  private static final byte[] textBlock64Bytes = getBytes(textBlock64);

  private static final java.lang.String textBlock65 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] textBlock65Bytes = getBytes(textBlock65);

  private static final java.lang.String textBlock66 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] textBlock66Bytes = getBytes(textBlock66);

  private static final java.lang.String textBlock67 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] textBlock67Bytes = getBytes(textBlock67);

  /**
   * Path for browsers other than IE4: opens a small popup centered on the screen. The popup's own
   * script asks the same question, posts a form to /blank.jsp and schedules the check again
   * through its opener.
   */
  private static final java.lang.String textBlock68 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  private static final byte[] textBlock68Bytes = getBytes(textBlock68);

  private static final java.lang.String textBlock69 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] textBlock69Bytes = getBytes(textBlock69);

  private static final java.lang.String textBlock70 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] textBlock70Bytes = getBytes(textBlock70);

  /**
   * IE4 uses a hidden iframe as the target of reset_session_form, and other browsers use the
   * popup. Both start their first timer with the same threshold printed from the server.
   */
  private static final java.lang.String textBlock71 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] textBlock71Bytes = getBytes(textBlock71);

  private static final java.lang.String textBlock72 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] textBlock72Bytes = getBytes(textBlock72);

  private static final java.lang.String textBlock73 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  private static final byte[] textBlock73Bytes = getBytes(textBlock73);

  /**
   * Closes the head and opens the body. The toolbar position from UtilBean.getToolbarPos is
   * printed just before this block, and the body's onload calls doInitialStuff.
   */
  private static final java.lang.String textBlock74 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private static final byte[] textBlock74Bytes = getBytes(textBlock74);

  /**
   * Opens the content div and declares the bookmark variables with empty values. They therefore
   * exist even when the page is neither addable nor bookmarkable and textBlock76 to textBlock79
   * are skipped.
   */
  private static final java.lang.String textBlock75 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
  private static final byte[] textBlock75Bytes = getBytes(textBlock75);

  private static final java.lang.String textBlock76 = "\n   page_bookmark_mylinks_submenu_id = '";
  private static final byte[] textBlock76Bytes = getBytes(textBlock76);

  /**
   * Adds this page to the left frame's recently visited links through
   * top.frames[0].frames[0].frames[0], checking each frame and object for null first. The page
   * number and the JS-escaped link markup fill the two quoted arguments.
   */
  private static final java.lang.String textBlock77 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  private static final byte[] textBlock77Bytes = getBytes(textBlock77);

  private static final java.lang.String textBlock78 = "', '";
  private static final byte[] textBlock78Bytes = getBytes(textBlock78);

  private static final java.lang.String textBlock79 = "');\n           }\n        }\n    }\n";
  private static final byte[] textBlock79Bytes = getBytes(textBlock79);

  /**
   * Writes the breadcrumb table into the parent document's path_of_active_page element when that
   * element exists. The table markup is printed between this block and textBlock81, inside a
   * double-quoted script string.
   */
  private static final java.lang.String textBlock80 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private static final byte[] textBlock80Bytes = getBytes(textBlock80);

  private static final java.lang.String textBlock81 = "\";\n    }\n}\n\n</script>\n\n";
  private static final byte[] textBlock81Bytes = getBytes(textBlock81);

  /**
   * Defines localized messages for the renderer scripts. Both are passed through escapeForJS
   * because they are placed inside double-quoted script strings.
   */
  private static final java.lang.String textBlock82 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
  private static final byte[] textBlock82Bytes = getBytes(textBlock82);

  private static final java.lang.String textBlock83 = "\";\n  this.ITEM_MODIFIED_JS = \"";
  private static final byte[] textBlock83Bytes = getBytes(textBlock83);

  /**
   * isBidiUser gets the literal true or false printed from LocaleUtils.isBidiRegion for the
   * current locale.
   */
  private static final java.lang.String textBlock84 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  private static final byte[] textBlock84Bytes = getBytes(textBlock84);

  /**
   * ignoreLengthCheck is printed as true only when Const.DEFAULT_LOCALE equals ja_JP, and false
   * otherwise.
   */
  private static final java.lang.String textBlock85 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  private static final byte[] textBlock85Bytes = getBytes(textBlock85);

  private static final java.lang.String textBlock86 = ";\n\n</script>\n";
  private static final byte[] textBlock86Bytes = getBytes(textBlock86);

  /**
   * Page scripts. submit_schedule_information_form posts a schedule id to the schedule popup page.
   * submit_rollback_ctr_form asks for confirmation with the localized message printed next: a yes
   * posts rollback_ctr_form, and a no shows the localized cancellation notice.
   */
  private static final java.lang.String textBlock87 = "\n\n\n<script language=\"JavaScript\">\n\n\nfunction submit_schedule_information_form(id)\n{\n    var f = document.schedule_information_form;\n    f.sch_id.value = id;\n    f.submit();\n    return true;\n}\n\nfunction submit_rollback_ctr_form() {\n    var f = document.rollback_ctr_form;\n    //var msg = 'Are you sure you wish to rollback the selected hierarchy ? This operation is NOT REVERSIBLE.';\n\tvar msg = '";
  private static final byte[] textBlock87Bytes = getBytes(textBlock87);

  private static final java.lang.String textBlock88 = "';\n    if (confirm(msg)) {\n        f.submit();\n    }\n    else {\n        alert('";
  private static final byte[] textBlock88Bytes = getBytes(textBlock88);

  private static final java.lang.String textBlock89 = "');\n    }\n}\n\n</script>\n\n";
  private static final byte[] textBlock89Bytes = getBytes(textBlock89);

  private static final java.lang.String textBlock90 = "\n\n";
  private static final byte[] textBlock90Bytes = getBytes(textBlock90);

  private static final java.lang.String textBlock91 = "\n\n";
  private static final byte[] textBlock91Bytes = getBytes(textBlock91);

  private static final java.lang.String textBlock92 = "\n\n";
  private static final byte[] textBlock92Bytes = getBytes(textBlock92);

  private static final java.lang.String textBlock93 = "\n\n";
  private static final byte[] textBlock93Bytes = getBytes(textBlock93);

  /**
   * Form posted by the rollback button. Its action is this page's own URL, so the confirmed submit
   * comes back to this same code.
   */
  private static final java.lang.String textBlock94 = "\n\n<form method='post' name='rollback_ctr_form' action=\"";
  private static final byte[] textBlock94Bytes = getBytes(textBlock94);

  /**
   * The hidden sequence field carries 5, the value the scheduling branch checks with
   * sel_frame.getSequence(). The back link's hidden fields follow, printed from
   * page_link.getIntoForm().
   */
  private static final java.lang.String textBlock95 = "\">\n<input type='hidden' name='sequence' value='5'>\n";
  private static final byte[] textBlock95Bytes = getBytes(textBlock95);

  /**
   * Form used by submit_schedule_information_form. It posts sch_id, together with the back link's
   * fields, to the schedule popup page.
   */
  private static final java.lang.String textBlock96 = "\n</form>\n\n\n<form method=post name=schedule_information_form action='";
  private static final byte[] textBlock96Bytes = getBytes(textBlock96);

  private static final java.lang.String textBlock97 = " '>\n<input type=hidden name=sch_id>\n";
  private static final byte[] textBlock97Bytes = getBytes(textBlock97);

  private static final java.lang.String textBlock98 = "\n</form>\n\n";
  private static final byte[] textBlock98Bytes = getBytes(textBlock98);

  private static final java.lang.String textBlock99 = "\n";
  private static final byte[] textBlock99Bytes = getBytes(textBlock99);

  private static final java.lang.String textBlock100 = "\n";
  private static final byte[] textBlock100Bytes = getBytes(textBlock100);

  private static final java.lang.String textBlock101 = "\n";
  private static final byte[] textBlock101Bytes = getBytes(textBlock101);

  private static final java.lang.String textBlock102 = "\n\n\n<!-- start footer -->\n\n";
  private static final byte[] textBlock102Bytes = getBytes(textBlock102);

  /**
   * Client-side render time is measured from initialTime. The server-side time is appended by the
   * footer code that runs right after this block.
   */
  private static final java.lang.String textBlock103 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private static final byte[] textBlock103Bytes = getBytes(textBlock103);

  private static final java.lang.String textBlock104 = "\n// alert(sPerformance);\n</script>\n\n";
  private static final byte[] textBlock104Bytes = getBytes(textBlock104);

  /**
   * Closes the body and html; the footer's bottom row from displayBottomRow is printed just before
   * this block.
   */
  private static final java.lang.String textBlock105 = "\n\n</body>\n</html>\n";
  private static final byte[] textBlock105Bytes = getBytes(textBlock105);

  private static final java.lang.String textBlock106 = "\n";
  private static final byte[] textBlock106Bytes = getBytes(textBlock106);

  private static final java.lang.String textBlock107 = "\n";
  private static final byte[] textBlock107Bytes = getBytes(textBlock107);

  private static final java.lang.String textBlock108 = "\n";
  private static final byte[] textBlock108Bytes = getBytes(textBlock108);

  private static final java.lang.String textBlock109 = "\n";
  private static final byte[] textBlock109Bytes = getBytes(textBlock109);

  private static final java.lang.String textBlock110 = "\n";
  private static final byte[] textBlock110Bytes = getBytes(textBlock110);

  private static final java.lang.String textBlock111 = "\n";
  private static final byte[] textBlock111Bytes = getBytes(textBlock111);

  private static final java.lang.String textBlock112 = "\n";
  private static final byte[] textBlock112Bytes = getBytes(textBlock112);

  private static final java.lang.String textBlock113 = "\n";
  private static final byte[] textBlock113Bytes = getBytes(textBlock113);

  private static final java.lang.String textBlock114 = "\n";
  private static final byte[] textBlock114Bytes = getBytes(textBlock114);

  private static final java.lang.String textBlock115 = "\n";
  private static final byte[] textBlock115Bytes = getBytes(textBlock115);

  private static final java.lang.String textBlock116 = "\n";
  private static final byte[] textBlock116Bytes = getBytes(textBlock116);

  private static final java.lang.String textBlock117 = "\n\n";
  private static final byte[] textBlock117Bytes = getBytes(textBlock117);

  private static final java.lang.String textBlock118 = "\n";
  private static final byte[] textBlock118Bytes = getBytes(textBlock118);

  private static final java.lang.String textBlock119 = "\n";
  private static final byte[] textBlock119Bytes = getBytes(textBlock119);

  private static final java.lang.String textBlock120 = "\n";
  private static final byte[] textBlock120Bytes = getBytes(textBlock120);

  private static final java.lang.String textBlock121 = "\n";
  private static final byte[] textBlock121Bytes = getBytes(textBlock121);

  /**
   * Handles one request. Static blocks and dynamic values go, in source order, to a buffered
   * writer, so an out.clear() before a forward drops everything written so far. Failures are
   * handled in layers. The inner catch prints an error redirect. Its finally cleans up and commits
   * or rolls back the database context and ends perf logging. The outermost catch hands anything
   * still uncaught to the container's page-exception handling.
   */
  public void _jspService(HttpServletRequest request,
                       HttpServletResponse response)

    throws IOException, ServletException
  {
    ServletContext application = getServletConfig().getServletContext();
    PageContext pageContext = null;
    JspWriter out = null;
    Object page = (Object) this;
    // ctx stays null until the session context has been fetched. The deferred-forward block later
    // tests it for null, and the outermost catch does not use it.
    AustinContext ctx = null;

    // The page context is created with an 8192-character buffer, autoflush on, and session use
    // enabled. A forward only succeeds while that buffer has not yet been sent to the client,
    // which both forwards below rely on.
    pageContext = JspFactory.getDefaultFactory().getPageContext(
      this, request, response,
      null, true, 8192, true);
    out = pageContext.getOut();
    // Keeps the page-level writer so the outermost catch can pop any nested body writers back to
    // it.
    JspWriter _jspx_out = out;
    // Creates the session if needed, because the shared context object is kept in it under the
    // name ctx.
    HttpSession session = request.getSession(true);

    try {
/***********************************************************/
    writeText(response, out,textBlock0, textBlock0Bytes);
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock1, textBlock1Bytes);
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock2, textBlock2Bytes);
/***********************************************************/


/***********************************************************/
    writeText(response, out,textBlock3, textBlock3Bytes);
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock4, textBlock4Bytes);
/***********************************************************/


/***********************************************************/
    writeText(response, out,textBlock5, textBlock5Bytes);
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock6, textBlock6Bytes);
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock7, textBlock7Bytes);
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock8, textBlock8Bytes);
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock9, textBlock9Bytes);
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock10, textBlock10Bytes);
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock11, textBlock11Bytes);
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock12, textBlock12Bytes);
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock13, textBlock13Bytes);
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock14, textBlock14Bytes);
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock15, textBlock15Bytes);
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock16, textBlock16Bytes);
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock17, textBlock17Bytes);
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock18, textBlock18Bytes);
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock19, textBlock19Bytes);
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock20, textBlock20Bytes);
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock21, textBlock21Bytes);
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock22, textBlock22Bytes);
/***********************************************************/

/***********************************************************/
    HTTPUtils.setHttpServletResponseHeadersForHTML(response);
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock23, textBlock23Bytes);
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock24, textBlock24Bytes);
/***********************************************************/

/***********************************************************/
    com.ibm.ccd.common.context.AustinContext austinContextVar = null;
    // Gets the per-session context and creates it at most once. The second lookup, made inside the
    // session lock, stops two concurrent first requests that lock the same session object from
    // each storing their own context.
    austinContextVar = (com.ibm.ccd.common.context.AustinContext)session.getAttribute("ctx");
    if (austinContextVar == null) {
      synchronized (session) {
        austinContextVar = (com.ibm.ccd.common.context.AustinContext)session.getAttribute("ctx");
        if (austinContextVar == null){
          austinContextVar = new com.ibm.ccd.common.context.AustinContext();
          session.setAttribute("ctx", austinContextVar);
        }
      }
    }
    /***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock25, textBlock25Bytes);
/***********************************************************/

/***********************************************************/
    if (com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(austinContextVar.getLocaleContext().getLocale())) {
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock26, textBlock26Bytes);
/***********************************************************/

/***********************************************************/
    }
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock27, textBlock27Bytes);
/***********************************************************/

/***********************************************************/
    ctx = austinContextVar;
/***********************************************************/

/***********************************************************/
    request = new com.ibm.ccd.common.appsvr.current.context.FuzaoRequest(request);
/***********************************************************/


/***********************************************************/
    int filteringRequired = 1;

    // isInvokerPage only matters when the security context is invalid: it decides whether the
    // current URL is kept for use after login.
    boolean isInvokerPage = false;
    if (subMenu == com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SECURE_INVOKER)
    {
        isInvokerPage = true;
    }

    //First check if we are trying to login
    String trigoLoginInfo = com.ibm.ccd.common.util.StringUtils.checkString(request.getParameter("trigo_login"), null);
    // A trigo_login parameter means this request carries login data, so the context is initialized
    // from it before validity is checked below.
    if (null != trigoLoginInfo)
    {
       ctx.initializeContextFromRequest(request);
    }


    // Not logged in: remember where to return after login, drop the buffered output and forward to
    // the login page. The current URL is kept only for the invoker page or a login attempt. In
    // every other case null is stored, which replaces any forward URL set earlier. For example, a
    // login request with query a=1 stores the request URI followed by ?a=1.
    if (!ctx.getSecurityContext().isValid())
    {
        String url = null;
        if (!isInvokerPage && null == trigoLoginInfo)
        {
            url = null;
        }
        else
        {
            url = request.getRequestURI() + "?" + request.getQueryString();
        }
        ctx.getGUIContext().setJSPForwardURL(url);
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock28, textBlock28Bytes);
/***********************************************************/

/***********************************************************/
                out.clear();
                // out.clear() drops textBlock0 to textBlock28, so only the login page's output
                // reaches the client. This return comes before the try at the next step, so it
                // also skips the perf logging and the database finally blocks, which cover only
                // the code after this point.
                pageContext.forward(
                    weblogic.utils.StringUtils.valueOf(com.ibm.ccd.common.menu.Tools.getURL(ctx, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ENTER_LOGIN))
                 );
                return;
            }

    // From here to its finally, the thread is registered for this page and perf logging runs. The
    // finally cleans up the database context and unregisters the thread however the body ends,
    // including the early returns in the rollback logic.
    try {

    // Paired with FuzaoThread.unregisterThread at the end of the finally below.
    FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
    // The perf log is reset before the Page:: entry begins, and the finally ends that entry under
    // the same key.
    ctx.getPerfLog().reset();
    ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

    /*
     *  Tests whether the user has access to the Page
     */

    boolean denyMissingRight = (subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_NO_PRIVILEGE
                                && subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SIGN_OUT
                                && !ctx.getSecurityContext().hasAccess(com.ibm.ccd.common.security.ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view"))
                                && subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
                                && subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_RENDERER
                                && subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
                                && subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SIGN_OUT
                                );



    // denyMissingRight is true when this page is not one of the exempt pages listed above and the
    // user lacks the action right named by the page id plus __view. denyForTrigoOnly is true when
    // the page is flagged as isAustin-only and this context is not isAustin.
    boolean denyForTrigoOnly = (ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin());

    // Either denial marks the context invalid, except for pages whose id starts with HELP_
    // (indexOf returns 0 only for that prefix). The header still renders, and the body then shows
    // the privilege warning instead of the rollback controls.
    if ((denyMissingRight || denyForTrigoOnly)
        && ctx.getPageId(subMenu).indexOf("HELP_") != 0)
    {
        ctx.setValid(false);
    }

    // Records this page as the current sub-menu before the header is built.
    ctx.getGUIContext().setCurrentSubMenu(subMenu);

    // The company id is read once here and used later as the company for activity logging in
    // isAustin contexts.
    int effCompanyId = ctx.getCompanyId();

/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock30, textBlock30Bytes);
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock31, textBlock31Bytes);
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock32, textBlock32Bytes);
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock33, textBlock33Bytes);
/***********************************************************/


/***********************************************************/
    writeText(response, out,textBlock34, textBlock34Bytes);
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock35, textBlock35Bytes);
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock36, textBlock36Bytes);
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock37, textBlock37Bytes);
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock38, textBlock38Bytes);
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock39, textBlock39Bytes);
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock40, textBlock40Bytes);
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock41, textBlock41Bytes);
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock42, textBlock42Bytes);
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock43, textBlock43Bytes);
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock44, textBlock44Bytes);
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock45, textBlock45Bytes);
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock46, textBlock46Bytes);
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock47, textBlock47Bytes);
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock48, textBlock48Bytes);
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock49, textBlock49Bytes);
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock50, textBlock50Bytes);
/***********************************************************/

/***********************************************************/
    String GB18030_script = "";
    // Optional font-family override printed into the popup script's td tag. When GB18030_enabled
    // is missing or anything other than on, the string stays empty and nothing extra is printed.
    if (com.ibm.ccd.common.util.Configuration.getValue("GB18030_enabled","off").equals("on"))
    {
        GB18030_script = "style=\"font-family:\u5b8b\u4f53-18030\"";
    }
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock51, textBlock51Bytes);
/***********************************************************/

/***********************************************************/
    out.print( String.valueOf( GB18030_script));
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock52, textBlock52Bytes);
/***********************************************************/

/***********************************************************/
    /*
    *  Change the locale if one is requested
*/

        AustinTimer timer = new AustinTimer();

        // A locale parameter is split on underscores into language, country and variant. For
        // example, fr_CA gives fr, CA and an empty variant, and de_DE_EURO fills all three; any
        // fourth part is ignored. An empty value or the literal null leaves the locale unchanged.
        // The new locale applies from the second html tag onward, because the first tag has
        // already been written.
        String locale = request.getParameter("locale");
        if (null != locale && !locale.equals("") && !locale.equals("null"))
        {
            String lang="", country="", variant="";
            StringTokenizer st = new StringTokenizer(locale, "_");
            if (st.hasMoreTokens())
            {
                lang = st.nextToken();
                if (st.hasMoreTokens())
                {
                    country = st.nextToken();
                    if (st.hasMoreTokens())
                    {
                        variant = st.nextToken();
                    }
                }
            }
            ctx.getLocaleContext().setLocale(new Locale(lang, country, variant));
        }


        //we only log if the user has the log flag set
        if ((1 & ctx.getSecurityContext().getLogFlag()) == 1)
        {
            // Activity is logged only when the lowest bit of the user's log flag is set: a flag of
            // 3 logs and a flag of 2 does not. For isAustin contexts the company recorded is the
            // one read before page logic began; otherwise it is the user's own company from the
            // security context.
            int userId = ctx.getSecurityContext().getUserId();
            int companyId;
            if (ctx.isAustin())
            {
                companyId = effCompanyId;
            }
            else
            {
                companyId = ctx.getSecurityContext().getCompanyId();
            }
            // Inserts one activity row per request, holding the user, company, page number and the
            // current time.
            GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(userId, companyId, subMenu, new Date()));
        }

        // Stores the page number in the local context before the header is written.
        ctx.getLocalContext().setPage(subMenu);

        // Header timing starts here and ends just before the body timing begins.
        ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));

        // A display_look parameter rebuilds the GUI look before any styled markup below is
        // produced, so the stylesheet and fonts that follow already use it.
        if (null != request.getParameter("display_look"))
        {
            ctx.getGUIContext().buildLook(request.getParameter("display_look"));
        }

/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock53, textBlock53Bytes);
/***********************************************************/

/***********************************************************/
    if (com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock54, textBlock54Bytes);
/***********************************************************/

/***********************************************************/
    }
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock55, textBlock55Bytes);
/***********************************************************/

/***********************************************************/
    out.print( String.valueOf( com.ibm.ccd.common.menu.Tools.displayTitle(ctx, subMenu)));
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock56, textBlock56Bytes);
/***********************************************************/

/***********************************************************/
    out.print( String.valueOf( com.ibm.ccd.common.util.Const.CHARSET_VALUE));
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock57, textBlock57Bytes);
/***********************************************************/

/***********************************************************/
    out.print( String.valueOf( com.ibm.ccd.common.jspTools.UtilBean.getHeadFont()));
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock58, textBlock58Bytes);
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock59, textBlock59Bytes);
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock60, textBlock60Bytes);
/***********************************************************/

/***********************************************************/
    out.print( String.valueOf( ctx.getGUIContext().getLook().getStyleSheet()));
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock61, textBlock61Bytes);
/***********************************************************/

/***********************************************************/
    out.print( String.valueOf( com.ibm.ccd.common.jspTools.UtilBean.getAppFont(ctx)));
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock62, textBlock62Bytes);
/***********************************************************/

/***********************************************************/
    /* Setting initial time and javascript on the clientside to detect inactivity. */
    int seconds = com.ibm.ccd.common.util.StringUtils.checkInt(com.ibm.ccd.common.util.Configuration.getValue("max_inactive_interval"), 1800);
    // max_inactive_interval is read in seconds and passed to checkInt with 1800 as its fallback; a
    // sixth of it is the warning lead time. With 1800, warningSeconds is 300, the scripts get
    // (1800 - 300) * 1000 = 1500000 ms, and the message shows 300 / 60 = 5 minutes. Integer
    // division truncates: 100 seconds gives a 16-second lead and a message of 0 minutes.
    int warningSeconds = seconds / 6;
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock63, textBlock63Bytes);
/***********************************************************/

/***********************************************************/
    out.print( String.valueOf( (seconds - warningSeconds) * 1000));
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock64, textBlock64Bytes);
/***********************************************************/

/***********************************************************/
    out.print( String.valueOf( ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {(warningSeconds / 60) + ""})));
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock65, textBlock65Bytes);
/***********************************************************/

/***********************************************************/
    out.print( String.valueOf( (seconds - warningSeconds) * 1000));
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock66, textBlock66Bytes);
/***********************************************************/

/***********************************************************/
    out.print( String.valueOf( (seconds - warningSeconds) * 1000));
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock67, textBlock67Bytes);
/***********************************************************/

/***********************************************************/
    out.print( String.valueOf( (seconds - warningSeconds) * 1000));
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock68, textBlock68Bytes);
/***********************************************************/

/***********************************************************/
    out.print( String.valueOf( ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {(warningSeconds / 60) + ""})));
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock69, textBlock69Bytes);
/***********************************************************/

/***********************************************************/
    out.print( String.valueOf( (seconds - warningSeconds) * 1000));
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock70, textBlock70Bytes);
/***********************************************************/

/***********************************************************/
    out.print( String.valueOf( (seconds - warningSeconds) * 1000));
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock71, textBlock71Bytes);
/***********************************************************/

/***********************************************************/
    out.print( String.valueOf( (seconds - warningSeconds) * 1000));
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock72, textBlock72Bytes);
/***********************************************************/

/***********************************************************/
    out.print( String.valueOf( (seconds - warningSeconds) * 1000));
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock73, textBlock73Bytes);
/***********************************************************/

/***********************************************************/
    out.print( String.valueOf( com.ibm.ccd.common.jspTools.UtilBean.getToolbarPos(ctx)));
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock74, textBlock74Bytes);
/***********************************************************/

/***********************************************************/
    /*
    * Path info of active page
*/
            StringBuffer activePagePath = new StringBuffer();
            // Breadcrumb. sbPath starts with the current page's cell, and each step up the menu
            // tree puts a link cell and a separator in front of what has been built so far. For a
            // chain Root, Catalog, Rollback, the result reads Root, separator, Catalog, separator,
            // Rollback. The topmost menu shows getName, and the others show getMainPageName.
            StringBuffer sbPath = new StringBuffer();

            TopMenu2 page_menu = ctx.getMenu(subMenu);
            // The separator image comes from the color scheme of the current page's menu. It is
            // read here, before the loop moves page_menu upward.
            IColorScheme page_color = ctx.getGUIContext().getColorScheme(page_menu.getColorSchemeName());

            activePagePath.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

            // The current page's cell is bold, carries no link and takes the remaining table
            // width.
            sbPath.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
            sbPath.append("<b><font color='#111111'>");
            sbPath.append(page_menu.getMainPageName(ctx));
            sbPath.append("</font></b></td>");

            while (page_menu.getParentMenu() != null)
            {
                page_menu = page_menu.getParentMenu();
                String name;
                if (null == page_menu.getParentMenu())
                {
                    name = page_menu.getName();
                }
                else
                {
                    name = page_menu.getMainPageName(ctx);
                }
                // tmp holds the path built so far, so the new parent cell and its separator end up
                // in front of it.
                StringBuffer tmp = sbPath;
                sbPath = new StringBuffer();
                sbPath.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
                sbPath.append(ctx.getPageURL(page_menu.getMainPageId()));
                sbPath.append("'><b><font color='#111111'>");
                sbPath.append(name);
                sbPath.append("</font></b></a></td>");
                sbPath.append("<td valign='middle'>" + page_color.getSeparatorImgTag(ctx) + "</td>");
                sbPath.append(tmp);
            }

            // The finished row is wrapped in a one-row table. It is printed later, inside the
            // script that fills the parent's path element.
            activePagePath.append(sbPath);
            activePagePath.append("</tr></table>");
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock75, textBlock75Bytes);
/***********************************************************/

/***********************************************************/
    if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
    {
    // Defines some variables to make submenu bookmarkable
            String page_desc = "<a class=popupMenu target=rightframe href=\"" + ctx.getPageURL(subMenu) + "\">"
                + "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">"
                + ctx.getPageTitle(subMenu) + "</td></a>";
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock76, textBlock76Bytes);
/***********************************************************/

/***********************************************************/
    out.print( String.valueOf( ctx.getPageId(subMenu)));
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock77, textBlock77Bytes);
/***********************************************************/

/***********************************************************/
    out.print( String.valueOf( subMenu));
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock78, textBlock78Bytes);
/***********************************************************/

/***********************************************************/
    out.print( String.valueOf( com.ibm.ccd.common.util.StringUtils.escapeForJS(page_desc)));
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock79, textBlock79Bytes);
/***********************************************************/

/***********************************************************/
    }
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock80, textBlock80Bytes);
/***********************************************************/

/***********************************************************/
    out.print( String.valueOf( activePagePath.toString()));
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock81, textBlock81Bytes);
/***********************************************************/

/***********************************************************/
    //copy subMenu number to jsp
            out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
            out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");
/***********************************************************/

/***********************************************************/
    ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));
    
    // Body timing starts here. Its matching end comes after the body, but the early returns in the
    // rollback logic exit before reaching it.
    ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));

    /*
     *  If access to the Page is restricted, output an error message and reset the flag
     */

    if (!ctx.isValid())
    {
/***********************************************************/

/***********************************************************/
    out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.ADMIN_INFO_WARNING).toString(), -1));
    // Access was denied above, so a warning paragraph replaces the page body. setValid(true)
    // afterwards restores the flag so the context does not stay marked invalid for later requests.
    out.println(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
    out.println(ctx.getGUIContext().getLook().endParagraph());
/***********************************************************/

/***********************************************************/
    ctx.setValid(true);
    }
    else
    {
/***********************************************************/

/***********************************************************/
    /* renderer specific js */
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock82, textBlock82Bytes);
/***********************************************************/

/***********************************************************/
    out.print( String.valueOf( com.ibm.ccd.common.util.StringUtils.escapeForJS(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock83, textBlock83Bytes);
/***********************************************************/

/***********************************************************/
    out.print( String.valueOf( com.ibm.ccd.common.util.StringUtils.escapeForJS(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock84, textBlock84Bytes);
/***********************************************************/

/***********************************************************/
                                    out.print( String.valueOf( com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())?"true":"false"));
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock85, textBlock85Bytes);
/***********************************************************/

/***********************************************************/
    out.print( String.valueOf( Const.DEFAULT_LOCALE.equals("ja_JP")?"true":"false"));
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock86, textBlock86Bytes);
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock87, textBlock87Bytes);
/***********************************************************/

/***********************************************************/
    out.print( String.valueOf( ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.CATEGORY_INFO_ROLLBACK_SELECTED_HIERARCHY)));
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock88, textBlock88Bytes);
/***********************************************************/

/***********************************************************/
    out.print( String.valueOf( ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.CATEGORY_INFO_ROLLBACK_OPERATION_CANCELLED)));
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock89, textBlock89Bytes);
/***********************************************************/

/***********************************************************/
    /*
            *  Page specific application logic
            *
            *  Get JAVA beans which are stored into the session to be 
            *  used here and get hierarchy (ctr_id) to be rolled back as a parameter
        */
        CategoryTreeBean cat_bean = SessionBeanBasket.getCatTree(ctx);
        // The tree and version selections come from beans kept by SessionBeanBasket for this
        // context. UniqueBean is built from the tree currently held and is handed to the version
        // selector.
        ICategoryTree cat_tree_bean = cat_bean.getBean();
        UniqueBean uniq_bean = new UniqueBean(cat_tree_bean);
        UniqueObjectVersionBean ver_bean = SessionBeanBasket.getUniqueObjectVersion(ctx);

        // ctr_id comes from the request and is passed through checkCategoryTreeId.
        // isCategoryTreeIdValid below decides whether the result is used to preselect a tree.
        int ctr_id = com.ibm.ccd.common.util.Checks.checkCategoryTreeId(request.getParameter("ctr_id"));	

        /*
         *    Create the SelectBeans
        */

        BackLink page_link = new BackLink(request);        
        int action = com.ibm.ccd.common.security.ObjectActionInfo.Hierarchy__rollback;
        // The selectable trees are limited by the user's rights for the Hierarchy rollback action.
        // The same lists object later vets a ctr_id from the request, so both ways of choosing a
        // tree follow one rule.
        Object lists = ctx.getSecurityContext().getSelectBeanSecurityObject(action);
        SelectCategoryTree sel_tree = new SelectCategoryTree(ctx, cat_bean, lists);
        SelectUniqueObjectVersion sel_ver = new SelectUniqueObjectVersion(ctx, uniq_bean, false);

        ISelectBean[] selectBeans = new ISelectBean[] { sel_tree, sel_ver };
        // The manager receives the request and both selectors, tree first and then version. The
        // steps below set and read its sequence value.
        SelectBeanManager sel_frame = new SelectBeanManager(ctx, request, subMenu,
            " " + ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.CATEGORY_INFO_HIERARCHY_ROLLBACK), "", false, selectBeans);

        try 
        {            
            // A usable ctr_id preselects that tree. It must exist and belong to an object group
            // that the lists allow; otherwise the AustinException thrown here lands in the catch
            // below.
            if (com.ibm.ccd.common.util.Checks.isCategoryTreeIdValid(ctr_id)) 
            {                
                ICategoryTree requested = ctx.getCatalogMgr().getCategoryTreeById(ctr_id);
                // A tree that is gone, or that the tree selector would not offer, is not available.
                if (requested == null || !com.ibm.ccd.common.selectBeans.SelectCtg.isAllowed(ctx, lists, requested.getObjectGroupId()))
                {
                    throw new AustinException("no hierarchy " + ctr_id + " to roll back");
                }
                // Both the tree bean and the UniqueBean now point at the requested tree, so the
                // tree and version selectors are built around it.
                cat_bean.setBean(
                    cat_tree_bean = requested
                );
                uniq_bean.setBean(cat_tree_bean);

                // Sets the sequence to 2 and puts the tree's current version id into the version
                // bean as the starting choice.
                sel_frame.setSequence(2);
                ver_bean.setId(cat_tree_bean.getVersionId());
        
                // A master-locked tree cannot be rolled back. A warning and a back button are
                // written and the method returns at once. The outer finally still commits and
                // unregisters the thread, but the body timer end, the footer markup and any
                // pending forward are skipped.
                if (ctx.getLockMgr().isMasterLocked(com.ibm.ccd.common.enums.gen.LockObjectEnum.CATEGORY_TREE_ENUM, cat_tree_bean.getId()))
                {
/***********************************************************/

/***********************************************************/
    out.println(com.ibm.ccd.common.jspTools.UtilBean.displayHTMLWarningWithIcon(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.CATEGORY_INFO_UNABLE_ROLLBACK_HIERARCHY, new Object[] {cat_tree_bean.getName() }), ctx));
/***********************************************************/

/***********************************************************/
          ButtonList bList = new ButtonList();
            // Only a back button is offered while the tree is locked.
            bList.addButton(ctx, page_link);

/***********************************************************/

/***********************************************************/
    out.println(ctx.getGUIContext().getLook().getScroller(subMenu, bList));
/***********************************************************/

/***********************************************************/
    out.println(bList);
/***********************************************************/

/***********************************************************/

                    return;
                }
            }
        }
        catch (AustinException ae)
        {
            // An AustinException here means the tree for ctr_id could not be loaded, or is one the
            // user may not roll back. The id is shown in the error, only a back button is offered,
            // and the page returns as in the locked case.
            out.println(com.ibm.ccd.common.jspTools.UtilBean.showError(ctx, 
                ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.CATEGORY_ERROR_CATEGORY_TREE_NOT_AVAILABLE, new Object[] { String.valueOf(ctr_id)})
            ));
        
            ButtonList bList = new ButtonList();
            bList.addButton(ctx, page_link);

/***********************************************************/

/***********************************************************/
    out.println(ctx.getGUIContext().getLook().getScroller(subMenu, bList));
/***********************************************************/

/***********************************************************/
    out.println(bList);
/***********************************************************/

/***********************************************************/

            return;
        }      
        
        // Second lock check, for the tree held by cat_bean once the tree selector reports a
        // choice. Instead of returning, it shows an error and sets the sequence back to 1 before
        // rendering. The sequence-5 test below then does not match for this request.
        if (sel_frame.isBeanSelected(sel_tree))
        {
            ICategoryTree lockCheckTree = cat_bean.getBean();
            if (ctx.getLockMgr().isMasterLocked(com.ibm.ccd.common.enums.gen.LockObjectEnum.CATEGORY_TREE_ENUM, lockCheckTree.getId())) 
            {              
                    out.println(com.ibm.ccd.common.jspTools.UtilBean.showError(
                                ctx,
                                ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.CATEGORY_INFO_UNABLE_ROLLBACK_HIERARCHY, new Object[] { lockCheckTree.getName()})
                            ));

                sel_frame.setSequence(1);
            }
        }
        
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock90, textBlock90Bytes);
/***********************************************************/

/***********************************************************/
    out.print( String.valueOf( sel_frame.render(subMenu, ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.CATEGORY_INFO_CHOOSE_HIERARCHY_TO_ROLLBACK), "")));
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock91, textBlock91Bytes);
/***********************************************************/

/***********************************************************/
    ButtonList bList = new ButtonList();
        // The back button always comes first; the rollback button is added only after a version
        // has been selected.
        bList.addButton(ctx, page_link);
                
        if (sel_frame.isBeanSelected(sel_ver))
        {
            // With a version selected, a caution naming the tree is shown. The rollback button
            // calls submit_rollback_ctr_form, which asks for confirmation before posting the form
            // with sequence 5.
            out.println(com.ibm.ccd.common.jspTools.UtilBean.displayHTMLWarningWithIcon(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.CATEGORY_INFO_CAUTION_NOTE_FOR_ROLLBACK, new Object[] { cat_tree_bean.getName() }), ctx));
            bList.addButton(com.ibm.ccd.common.jspTools.UtilBean.getSubmitButtonJS(ctx, ctx.getImage(com.ibm.ccd.common.locale.ResourceList.COMMON_IMAGE_ROLLBACK_BUTTON), "onClick='submit_rollback_ctr_form(); return false'", true, null));
            bList.addSpace();
        }
        
        /*
         *  Schedule the rollback job to run in the background
         */
        if (sel_frame.getSequence() == 5)
        {
           
            // Sequence 5 comes from the confirmed rollback form. The job is built from the tree in
            // cat_tree_bean and the version id in ver_bean, given one immediate schedule and
            // stored. The schedule id used for the view button is read after insertToDb.
            try 
            {                                                              
               
                int user_id = ctx.getSecurityContext().getUserId();

                ExecutableEnum exeType = ExecutableEnum.CTR_ROLLBACK_ENUM;
                // The job's parameters are ctr_id and version_id, naming the tree and the version
                // it is rolled back to.
                Attributes attrib = new Attributes();
                                        
                attrib.addToValues("ctr_id", cat_tree_bean.getId());
                attrib.addToValues("version_id", ver_bean.getId());

                // The description joins the localized rolling-back message for the tree, the
                // version's display name and a closing bold tag. The current user id and the
                // effective company id are passed along with it.
                Job job = new Job(
                    ctx,
                    exeType,
                    ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.CATEGORY_INFO_ROLLING_BACK_TO_VERSION, new Object[] {cat_tree_bean.getName()}) +
                        ctx.getCatalogMgr().getVersionDisplayName(cat_tree_bean, ver_bean.getId()) + "</b>",
                    user_id, ctx.getSecurityContext().getEffCmpId(), attrib, 'N');

                // An immediate schedule with the localized rollback title is attached to the job
                // before insertToDb is called.
                Schedule sch = new Schedule(ctx, -1, ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.CATEGORY_INFO_HIERARCHY_ROLLBACK), ScheduleTypeEnum.IMMEDIATE_ENUM);        
                job.addSchedule(sch);                
                job.insertToDb();

                String sch_id =  "" + sch.getScheduleId();
            
                // The result message embeds a button that sends the parent frame to the schedule
                // popup page, with sch_id set to the new schedule's id.
                String button =
                    com.ibm.ccd.common.jspTools.UtilBean.getSubmitButtonJS(ctx, ctx.getImage(com.ibm.ccd.common.locale.ResourceList.COMMON_IMAGE_SCHEDULE_VIEW), "onClick=\"parent.location='" +
                        com.ibm.ccd.common.menu.Tools.getURL(ctx, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SCHEDULE_POPUP) + "?sch_id=" + 
                        sch_id + "'; return false;\"", true, null);
          
                out.println(com.ibm.ccd.common.jspTools.UtilBean.showResult(ctx, 
                    ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.CATEGORY_INFO_HIERARCHY_ROLLBACK_HAS_BEEN_SCHEDULED, new Object[] {button})));

                // After scheduling, the tree bean is given a tree from newCategoryTree, so the
                // tree just scheduled is no longer the one held for the next visit.
                cat_bean.setBean(ctx.getCatalogMgr().newCategoryTree());
            }
            catch (AustinException ae)
            {
                // A scheduling failure is shown as an error. The page then continues with its
                // buttons and forms as usual.
                out.println(com.ibm.ccd.common.jspTools.UtilBean.showError(ctx, 
                    ctx.getJavaScriptMessage(com.ibm.ccd.common.locale.ResourceList.CATEGORY_ERROR_FAILED_ROLLBACK_SCHEDULE)));
            }
        }

/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock92, textBlock92Bytes);
/***********************************************************/

/***********************************************************/
    out.println(ctx.getGUIContext().getLook().getScroller(subMenu, bList));
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock93, textBlock93Bytes);
/***********************************************************/

/***********************************************************/
    out.print( String.valueOf( bList));
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock94, textBlock94Bytes);
/***********************************************************/

/***********************************************************/
    out.print( String.valueOf( com.ibm.ccd.common.menu.Tools.getURL(ctx, subMenu)));
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock95, textBlock95Bytes);
/***********************************************************/

/***********************************************************/
    out.print( String.valueOf( page_link.getIntoForm()));
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock96, textBlock96Bytes);
/***********************************************************/

/***********************************************************/
    out.print( String.valueOf( com.ibm.ccd.common.menu.Tools.getURL(ctx, ResourceList.PAGE_OBJ_SCHEDULE_POPUP)));
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock97, textBlock97Bytes);
/***********************************************************/

/***********************************************************/
    out.print( String.valueOf( page_link.getIntoForm()));
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock98, textBlock98Bytes);
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock99, textBlock99Bytes);
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock100, textBlock100Bytes);
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock101, textBlock101Bytes);
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock102, textBlock102Bytes);
/***********************************************************/

/***********************************************************/
    }
        // Ends body timing. This is reached on the normal path and after the privilege warning,
        // but not after the early returns.
        ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock103, textBlock103Bytes);
/***********************************************************/

/***********************************************************/
    /*
                Display server render time of page on client
        */
        try
        {
            // Stops the timer started before locale handling and prints the server time into the
            // sPerformance script. A failure here is printed and then ignored, so the rest of the
            // footer is still written.
            timer.stop();
            
            out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
            // Records the elapsed server time for this page number in AustinPerformance.
            AustinPerformance.update(subMenu, timer.getDiff());
        }
        catch (Throwable t)
        {
            t.printStackTrace();
        }

/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock104, textBlock104Bytes);
/***********************************************************/

/***********************************************************/
    out.println( ctx.getGUIContext().getLook().displayBottomRow(subMenu));
/***********************************************************/

/***********************************************************/
    writeText(response, out,textBlock105, textBlock105Bytes);
/***********************************************************/

/***********************************************************/
     writeText(response, out,textBlock106, textBlock106Bytes);
/***********************************************************/

/***********************************************************/
     writeText(response, out,textBlock107, textBlock107Bytes);
/***********************************************************/

/***********************************************************/
     writeText(response, out,textBlock108, textBlock108Bytes);
/***********************************************************/

/***********************************************************/
     writeText(response, out,textBlock109, textBlock109Bytes);
/***********************************************************/

/***********************************************************/
     writeText(response, out,textBlock110, textBlock110Bytes);
/***********************************************************/

/***********************************************************/
     writeText(response, out,textBlock111, textBlock111Bytes);
/***********************************************************/

/***********************************************************/
     writeText(response, out,textBlock112, textBlock112Bytes);
/***********************************************************/

/***********************************************************/
     writeText(response, out,textBlock113, textBlock113Bytes);
/***********************************************************/

/***********************************************************/
     writeText(response, out,textBlock114, textBlock114Bytes);
/***********************************************************/

/***********************************************************/
     writeText(response, out,textBlock115, textBlock115Bytes);
/***********************************************************/

/***********************************************************/
     writeText(response, out,textBlock116, textBlock116Bytes);
/***********************************************************/

/***********************************************************/
     writeText(response, out,textBlock117, textBlock117Bytes);
/***********************************************************/

/***********************************************************/
     writeText(response, out,textBlock118, textBlock118Bytes);
/***********************************************************/

    }
    catch(Throwable t0)
    {
      // Fallback output for any failure in the page body: a script that sends the top window to
      // the static error page. The user's saved locale setting, or an empty string if there is
      // none, is passed as the locale parameter.
      String link = "<script language=\"JavaScript\">" + "\n" + "top.document.location.href = \"" + com.ibm.ccd.common.menu.Tools.getURL(ctx, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" +
            com.ibm.ccd.common.util.StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(
                com.ibm.ccd.common.enums.gen.UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"),"")  +
            "\"" + "\n" + "</script>" + "\n";

      try
      {
        com.ibm.ccd.common.logger.Logger log =
          com.ibm.ccd.common.logger.Logger.getLogger("jsp.footer");

        // AustinException is treated as expected here; any other Throwable is logged with its
        // stack trace.
        if (!(t0 instanceof AustinException))
        {
          log.error("Not an AustinException", t0);
        }

        // When exception_visible is true and the context is isAustin, the stack trace, shown
        // through showError, replaces the redirect script.
        if ("true".equals(com.ibm.ccd.common.util.Configuration.getValue("exception_visible", "")) &&
            ctx.isAustin())
        {
          // The trace is collected in memory, starting with room for 1000 characters and growing
          // as needed.
          CharArrayWriter cw = new CharArrayWriter(1000);
          PrintWriter pw = new PrintWriter(cw);
          t0.printStackTrace(pw);
          link = com.ibm.ccd.common.jspTools.UtilBean.showError(ctx, cw.toString());
          pw.close();
          cw = null;
          pw = null;
        }
      }
      catch ( Throwable t1 )
      {
      }
      finally
      {
        // Whatever link holds at the end is printed. That is the redirect script if building the
        // trace failed.
        out.println(link);
      }
    }
    finally
    {
      // Database and perf wrap-up for every path after the login check, including early returns
      // and caught errors. It cleans up, ends the Page:: entry, calls useTransaction before
      // dumping the perf log, may offer the profile popup, and then commits. Any failure rolls
      // back instead, and cleanUp runs again in the inner finally either way.
      try
      {
        ctx.getDBContext().cleanUp();
        ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
        ctx.getDBContext().useTransaction();
        
        // dump returns the profile id used in the popup link below.
        int perfId = ctx.getPerfLog().dump();

        try
        {
          // The profile link appears only when PERF_POPUP is present in the session.
          // filteringRequired is set to 1 earlier and is not changed on this page.
          if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null && filteringRequired != 0)
          {
            String popup = com.ibm.ccd.common.menu.Tools.getURL(ctx, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + perfId;
            String button =
              com.ibm.ccd.common.jspTools.UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('" + popup + "'); return false;\"", false, null);

            out.println(com.ibm.ccd.common.jspTools.UtilBean.showResult(ctx, 
              "Profile info for " + perfId + " ready at " + button));
          }
        }
        catch (Throwable t0)
        {
          // A failure while building the profile link is logged and kept from reaching the
          // commit's error handling.
          com.ibm.ccd.common.logger.Logger.getLogger("jsp.footer").error("Could not display popup", t0);
        }
        ctx.getDBContext().commit();
      }
      catch (Throwable t0)
      {
      	// Any failure during the wrap-up, including the commit itself, rolls the database context
      	// back and is logged under jsp.footer.
      	ctx.getDBContext().rollback();
        t0.printStackTrace();
        com.ibm.ccd.common.logger.Logger.getLogger("jsp.footer").error("Performance: rollback", t0);
      }
      finally
      {
        ctx.getDBContext().cleanUp();
      }
      // Unregisters the thread that was registered at the start of the try, after the database
      // context has been cleaned up.
      FuzaoThread.unregisterThread();
    }
  
		/*
		 * Process forward with parameters
		 */
		if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())
		{
			// Deferred forward: code run during the page may have set a forward URL and parameters
			// on the GUI context. This is reached only when the body did not return early. The URL
			// is cleared before forwarding so that a later request does not repeat it.
			String queryString = "";
			StringBuffer sb = new StringBuffer("");

			HashMap m = ctx.getGUIContext().getJSPForwardParams();
			// Parameters are appended in the map's iteration order, the first with ? and the rest
			// with &. For example, {a=1, b=2} gives ?a=1&b=2 or ?b=2&a=1. An empty or null map
			// leaves the forward URL without a query.
			if (null != m && m.size() > 0)
			{
				Set keySet = m.entrySet();
				Iterator it = keySet.iterator();
				int count = 0;

				while (it.hasNext())
				{
					Map.Entry o = (Map.Entry) it.next();
					String key = (String) o.getKey();
					String value = (String) o.getValue();
					if (count == 0)
					{
						sb.append("?" + key + "=" + value + "");
					}
					else
					{
						sb.append("&" + key + "=" + value + "");
					}
					count++;
				}
			}

			// The query part is turned into UTF-8 bytes, and each byte is read back as one
			// ISO8859-1 character. ASCII text is unchanged, while é becomes the two characters Ã
			// and ©.
			queryString = ctx.getGUIContext().getJSPForwardURL() + new String(String.valueOf(sb.toString()).getBytes("UTF-8"), "ISO8859-1");

			ctx.getGUIContext().setJSPForwardURL(null);

			// The buffered page output is dropped so that only the forward target's output is
			// sent. As with the login forward, this depends on nothing having been flushed yet.
			out.clear();
			pageContext.forward(queryString);
			return;
		}

/***********************************************************/
     writeText(response, out,textBlock119, textBlock119Bytes);
/***********************************************************/

/***********************************************************/
     writeText(response, out,textBlock120, textBlock120Bytes);
/***********************************************************/

/***********************************************************/
     writeText(response, out,textBlock121, textBlock121Bytes);
/***********************************************************/

  } 
  
  catch (Throwable ex) 
  {
        // Pops any nested body writers until out is the original page writer again, then hands the
        // exception to the container's page-exception handling.
        while (out != null && out != _jspx_out) 
        {
          out = pageContext.popBody();
        }
        ((PageContextImpl)pageContext).handlePageException(ex);
   }
 }
  
  
}
