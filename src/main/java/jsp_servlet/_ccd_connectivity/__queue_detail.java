/*
 * Serves a page that shows, creates or edits one message queue (name, description, protocol and
 * processing script) and handles the posted form. _jspService does a fixed sequence of steps. It
 * writes the static preamble, gets or creates the session's AustinContext and sends
 * unauthenticated users to the login page. It then checks view permission, writes the head with
 * session-timeout scripts and a breadcrumb trail, and branches on the "doit" parameter to save,
 * load or prepare a queue before drawing the form. Static text goes out through writeText, which
 * reuses pre-encoded bytes while the response charset stays Latin-1 compatible. Finally-blocks
 * clean up the DB context, dump the performance log and unregister the thread, and a forward URL
 * recorded on the GUI context during the request ends the page with a server-side forward.
 */
package jsp_servlet._ccd_connectivity;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.DirectoriesEnum;
import com.ibm.ccd.common.enums.gen.MsgQueueProtocolEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenQueMquQueueTable;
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
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webactions.gen.NewSpecWA;
import com.ibm.ccd.common.web.webobjects.Form;
import com.ibm.ccd.common.web.webobjects.controls.SelectInputCtrl;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.connectivity.interfaces.IMsgQueue;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.servlet.jsp.PageContextImpl;

/**
 * Servlet for the queue detail page; the StaleIndicator methods let the container check whether
 * the page or its included fragments changed on disk.
 */
public final class __queue_detail extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


	  /**
	   * Page identifier in ResourceList. The page looks up its menu, permission id, URLs, title,
	   * activity log entry and timing statistics with it, so every per-page lookup below depends
	   * on this one value.
	   */
	  static int subMenu = ResourceList.PAGE_OBJ_QUEUE_DETAIL;
	
     static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_connectivity/queue_detail.jsp#1 $";
   static final String cvsTagName = "$Name:  $";



  /**
   * Asks the servlet context's StaleChecker about the page and its five included fragments in turn
   * and returns true on the first one reported stale, so one changed include is enough to mark the
   * whole page stale.
   */
  public boolean  _isStale() {
    weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
     Object sci = null;
    long lastModified=0L;
    if (checker.isResourceStale(
      "/ccd_connectivity/queue_detail.jsp", 1191433279000l, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (checker.isResourceStale(
      "/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (checker.isResourceStale(
      "/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (checker.isResourceStale(
      "/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (checker.isResourceStale(
      "/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (checker.isResourceStale(
      "/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
      return true;
    return false;
  }

	/**
	 * Static form of _isStale that receives the checker directly; it tests the same six resources
	 * with the same arguments, so both lists have to be changed together.
	 */
	public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
     Object sci = null;
    long lastModified=0L;
    if (checker.isResourceStale(
    "/ccd_connectivity/queue_detail.jsp", 1191433279000l, "8.1.2.0", "America/Los_Angeles"))
    return  true;
    if (checker.isResourceStale(
    "/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
    return  true;
    if (checker.isResourceStale(
    "/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
    return  true;
    if (checker.isResourceStale(
    "/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
    return  true;
    if (checker.isResourceStale(
    "/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
    return  true;
    if (checker.isResourceStale(
    "/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
    return  true;
    return false;
    }

  /**
   * Shared by all requests because it is static: once any getBytes call fails it stays false, and
   * from then on every writeText call prints strings instead of writing cached bytes.
   */
  private static boolean encodedBytesOk = true;

  // Default encoding.
  private static final String originalEncoding = "ISO8859_1";

  /**
   * The byte path needs two things: no encoding failure so far and a response charset that still
   * matches the Latin-1 bytes cached in the blaN fields. It also relies on out being a ByteWriter.
   * Otherwise the string is printed and the writer encodes it with the response charset. Example:
   * a response set to "UTF-8" takes the print branch.
   */
  private static void writeText(javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter out, String s, byte[] bytes)
      throws java.io.IOException {

    if (encodedBytesOk && !hasEncodingChanged(response))
           ((weblogic.servlet.jsp.ByteWriter) out).write(bytes, s);
    else   out.print(s);
  }

  /**
   * The four listed names count as unchanged. Any other value is compared with "ISO8859_1", which
   * is already in that list, so in effect every other charset, including a null one, returns true
   * and forces the print path in writeText.
   */
  private static boolean hasEncodingChanged(javax.servlet.ServletResponse response) {

    String curEnc = response.getCharacterEncoding();

    if ("ISO-8859-1".equals(curEnc) || "Cp1252".equals(curEnc) || "ISO8859_1".equals(curEnc)
        || "ASCII".equals(curEnc))
      return false;
    else
      return !originalEncoding.equals(curEnc);
  }

  /**
   * Encodes with ISO8859_1 when the class loads. If the encoding is unavailable it clears
   * encodedBytesOk before returning null, so writeText never reaches the null array because it
   * tests the flag first.
   */
  private static byte[] getBytes(String s) {
    try {
      return s.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException e) {
      encodedBytesOk = false;
      return null;
    }
  }

  /**
   * Returns null unchanged; otherwise replaces the five HTML-significant characters, so "a<b &
   * 'c'" becomes "a&lt;b &amp; &#39;c&#39;". It is used wherever request or stored values go into
   * attribute values or plain cell text.
   */
  private static String escapeHtml(String s) {
    if (s == null) return s;
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '&':  sb.append("&amp;"); break;
        case '<':  sb.append("&lt;"); break;
        case '>':  sb.append("&gt;"); break;
        case '"':  sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default:   sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Each blockN string is a fixed run of page text, and the field declared after it holds that
   * text's bytes, computed once at class load. writeText receives both, so a string and its byte
   * array must always stay paired; editing one without the other would send different text
   * depending on the response charset.
   */
  private static final String  block0  = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n";
  private static final byte[]  blo     = getBytes(block0);
  private static final String  block1  = "\n";
  private static final byte[]  bl1     = getBytes(block1);
  private static final String  block2  = "\n";
  private static final byte[]  bl2     = getBytes(block2);
  private static final String  block3  = "\n";
  private static final byte[]  bl3     = getBytes(block3);
  private static final String  block4  = "\n";
  private static final byte[]  bl4     = getBytes(block4);
  private static final String  block5  = "\n";
  private static final byte[]  bl5     = getBytes(block5);
  private static final String  block6  = "\n";
  private static final byte[]  bl6     = getBytes(block6);
  private static final String  block7  = "\n";
  private static final byte[]  bl7     = getBytes(block7);
  private static final String  block8  = "\n";
  private static final byte[]  bl8     = getBytes(block8);
  private static final String  block9  = "\n";
  private static final byte[]  bl9     = getBytes(block9);
  private static final String  block10  = "\n";
  private static final byte[]  bla10     = getBytes(block10);
  private static final String  block11  = "\n";
  private static final byte[]  bla11     = getBytes(block11);
  private static final String  block12  = "\n\n\n";
  private static final byte[]  bla12     = getBytes(block12);
  private static final String  block13  = "\n";
  private static final byte[]  bla13     = getBytes(block13);
  private static final String  block14  = "\n";
  private static final byte[]  bla14     = getBytes(block14);
  private static final String  block15  = "\n";
  private static final byte[]  bla15     = getBytes(block15);
  private static final String  block16  = "\n";
  private static final byte[]  bla16     = getBytes(block16);
  private static final String  block17  = "\n";
  private static final byte[]  bla17     = getBytes(block17);
  private static final String  block18  = "\n";
  private static final byte[]  bla18     = getBytes(block18);
  private static final String  block19  = "\n";
  private static final byte[]  bla19     = getBytes(block19);
  private static final String  block20  = "\n";
  private static final byte[]  bla20     = getBytes(block20);
  private static final String  block21  = "\n\n";
  private static final byte[]  bla21     = getBytes(block21);
  private static final String  block22  = "\n\n";
  private static final byte[]  bla22     = getBytes(block22);
  private static final String  block23  = "\n\n\n";
  private static final byte[]  bla23     = getBytes(block23);
  private static final String  block24  = "\n<html ";
  private static final byte[]  bla24     = getBytes(block24);
  private static final String  block25  = " dir=\"RTL\" ";
  private static final byte[]  bla25     = getBytes(block25);
  private static final String  block26  = ">\n";
  private static final byte[]  bla26     = getBytes(block26);
  private static final String  block27  = "\n";
  private static final byte[]  bla27     = getBytes(block27);
  private static final String  block28  = "\n";
  private static final byte[]  bla28     = getBytes(block28);
  private static final String  block29  = "\n\n";
  private static final byte[]  bla29     = getBytes(block29);
  private static final String  block30  = "\n";
  private static final byte[]  bla30     = getBytes(block30);
  private static final String  block31  = "\n";
  private static final byte[]  bla31     = getBytes(block31);
  private static final String  block32  = "<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n";
  private static final byte[]  bla32     = getBytes(block32);
  private static final String  block33  = "\n";
  private static final byte[]  bla33     = getBytes(block33);
  private static final String  block34  = "\n";
  private static final byte[]  bla34     = getBytes(block34);
  private static final String  block35  = "\n";
  private static final byte[]  bla35     = getBytes(block35);
  private static final String  block36  = "\n";
  private static final byte[]  bla36     = getBytes(block36);
  private static final String  block37  = "\n";
  private static final byte[]  bla37     = getBytes(block37);
  private static final String  block38  = "\n";
  private static final byte[]  bla38     = getBytes(block38);
  private static final String  block39  = "\n";
  private static final byte[]  bla39     = getBytes(block39);
  private static final String  block40  = "\n";
  private static final byte[]  bla40     = getBytes(block40);
  private static final String  block41  = "\n";
  private static final byte[]  bla41     = getBytes(block41);
  private static final String  block42  = "\n";
  private static final byte[]  bla42     = getBytes(block42);
  private static final String  block43  = "\n";
  private static final byte[]  bla43     = getBytes(block43);
  private static final String  block44  = "\n";
  private static final byte[]  bla44     = getBytes(block44);
  private static final String  block45  = "\n";
  private static final byte[]  bla45     = getBytes(block45);
  private static final String  block46  = "\n";
  private static final byte[]  bla46     = getBytes(block46);
  private static final String  block47  = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
  private static final byte[]  bla47     = getBytes(block47);
  private static final String  block48  = "\n";
  private static final byte[]  bla48     = getBytes(block48);
  private static final String  block49  = "\n";
  private static final byte[]  bla49     = getBytes(block49);
  /**
   * Starts the script defining show(obj), which sizes and places a popup with the selected
   * option's text. The string stops inside the td tag so that _jspService can insert the optional
   * GB18030 font style before block51 closes the tag.
   */
  private static final String  block50  = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
  private static final byte[]  bla50     = getBytes(block50);
  private static final String  block51  = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
  private static final byte[]  bla51     = getBytes(block51);
  private static final String  block52  = "\n\n<html ";
  private static final byte[]  bla52     = getBytes(block52);
  private static final String  block53  = " dir=\"RTL\" ";
  private static final byte[]  bla53     = getBytes(block53);
  private static final String  block54  = ">\n<head>\n<title>";
  private static final byte[]  bla54     = getBytes(block54);
  private static final String  block55  = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private static final byte[]  bla55     = getBytes(block55);
  private static final String  block56  = "\">\n\n";
  private static final byte[]  bla56     = getBytes(block56);
  private static final String  block57  = "\n<script src=\"/js/tools.js\"></script>\n\n";
  private static final byte[]  bla57     = getBytes(block57);
  private static final String  block58  = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  private static final byte[]  bla58     = getBytes(block58);
  private static final String  block59  = "\n\n";
  private static final byte[]  bla59     = getBytes(block59);
  private static final String  block60  = "\n\n";
  private static final byte[]  bla60     = getBytes(block60);
  private static final String  block61  = "\n\n";
  private static final byte[]  bla61     = getBytes(block61);
  /**
   * Blocks 62 to 72 form the session-timeout script. Each one ends exactly where _jspService
   * splices in either the warning delay in milliseconds or the localized timeout message, so the
   * order of these blocks and the print calls between them must match.
   */
  private static final String  block62  = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[]  bla62     = getBytes(block62);
  private static final String  block63  = ")\n        {\n            if (window.confirm(\"";
  private static final byte[]  bla63     = getBytes(block63);
  private static final String  block64  = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[]  bla64     = getBytes(block64);
  private static final String  block65  = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[]  bla65     = getBytes(block65);
  private static final String  block66  = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[]  bla66     = getBytes(block66);
  private static final String  block67  = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  private static final byte[]  bla67     = getBytes(block67);
  private static final String  block68  = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[]  bla68     = getBytes(block68);
  private static final String  block69  = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[]  bla69     = getBytes(block69);
  private static final String  block70  = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[]  bla70     = getBytes(block70);
  private static final String  block71  = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[]  bla71     = getBytes(block71);
  private static final String  block72  = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  private static final byte[]  bla72     = getBytes(block72);
  private static final String  block73  = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private static final byte[]  bla73     = getBytes(block73);
  /**
   * Declares the bookmark variables; block75 and block76 then fill the submenu id and open an
   * addLink call whose two arguments _jspService prints only for addable or bookmarkable pages.
   */
  private static final String  block74  = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
  private static final byte[]  bla74     = getBytes(block74);
  private static final String  block75  = "\n   page_bookmark_mylinks_submenu_id = '";
  private static final byte[]  bla75     = getBytes(block75);
  private static final String  block76  = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  private static final byte[]  bla76     = getBytes(block76);
  private static final String  block77  = "', '";
  private static final byte[]  bla77     = getBytes(block77);
  private static final String  block78  = "');\n           }\n        }\n    }\n";
  private static final byte[]  bla78     = getBytes(block78);
  /**
   * Ends inside a JavaScript string literal, so the breadcrumb HTML printed after it becomes the
   * innerHTML of the parent frame's path_of_active_page element.
   */
  private static final String  block79  = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private static final byte[]  bla79     = getBytes(block79);
  private static final String  block80  = "\";\n    }\n}\n\n</script>\n\n";
  private static final byte[]  bla80     = getBytes(block80);
  private static final String  block81  = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
  private static final byte[]  bla81     = getBytes(block81);
  private static final String  block82  = "\";\n  this.ITEM_MODIFIED_JS = \"";
  private static final byte[]  bla82     = getBytes(block82);
  private static final String  block83  = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  private static final byte[]  bla83     = getBytes(block83);
  private static final String  block84  = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  private static final byte[]  bla84     = getBytes(block84);
  private static final String  block85  = ";\n\n</script>\n";
  private static final byte[]  bla85     = getBytes(block85);
  private static final String  block86  = "\n\n";
  private static final byte[]  bla86     = getBytes(block86);
  private static final String  block87  = "\n\n";
  private static final byte[]  bla87     = getBytes(block87);
  private static final String  block88  = "\n";
  private static final byte[]  bla88     = getBytes(block88);
  private static final String  block89  = "\n\n\n";
  private static final byte[]  bla89     = getBytes(block89);
  /**
   * Blocks 90 to 94 build the queue_message_list_form and the two submit functions. block93 ends
   * inside the checkText call, where the localized queue-name label is printed before block94
   * closes it.
   */
  private static final String  block90  = "\n\n\n<form method='post' name='queue_message_list_form' action='";
  private static final byte[]  bla90     = getBytes(block90);
  private static final String  block91  = "'>\n   <input type=hidden name=queue_id value='";
  private static final byte[]  bla91     = getBytes(block91);
  private static final String  block92  = "'>\n   ";
  private static final byte[]  bla92     = getBytes(block92);
  private static final String  block93  = "\n</form>\n\n\n<script language=\"JavaScript\">\n\n\nfunction submit_queue_detail_form()\n{\n    var f = document.queue_detail_form;\n    var s = checkText(f.queueName, \"";
  private static final byte[]  bla93     = getBytes(block93);
  private static final String  block94  = "\");\n\n    if(s != \"\")\n    {\n        showError(s);\n        return;\n    }\n    f.submit();\n}\n\nfunction submit_queue_message_list_form()\n{\n    var f = document.queue_message_list_form;\n\n    f.submit();\n\n}\n</script>\n\n";
  private static final byte[]  bla94     = getBytes(block94);
  private static final String  block95  = "\n";
  private static final byte[]  bla95     = getBytes(block95);
  private static final String  block96  = "\n";
  private static final byte[]  bla96     = getBytes(block96);
  private static final String  block97  = "\n";
  private static final byte[]  bla97     = getBytes(block97);
  private static final String  block98  = "\n\n\n<!-- start footer -->\n\n";
  private static final byte[]  bla98     = getBytes(block98);
  /**
   * Opens a footer script that computes the client-side render time from initialTime; the server
   * timing line is printed between this block and block100, so that line must come first.
   */
  private static final String  block99  = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private static final byte[]  bla99     = getBytes(block99);
  private static final String  block100  = "\n// alert(sPerformance);\n</script>\n\n";
  private static final byte[]  bla100     = getBytes(block100);
  private static final String  block101  = "\n\n</body>\n</html>\n";
  private static final byte[]  bla101     = getBytes(block101);
  private static final String  block102  = "\n";
  private static final byte[]  bla102     = getBytes(block102);
  private static final String  block103  = "\n";
  private static final byte[]  bla103     = getBytes(block103);
  private static final String  block104  = "\n";
  private static final byte[]  bla104     = getBytes(block104);
  private static final String  block105  = "\n";
  private static final byte[]  bla105     = getBytes(block105);
  private static final String  block106  = "\n";
  private static final byte[]  bla106     = getBytes(block106);
  private static final String  block107  = "\n";
  private static final byte[]  bla107     = getBytes(block107);
  private static final String  block108  = "\n";
  private static final byte[]  bla108     = getBytes(block108);
  private static final String  block109  = "\n";
  private static final byte[]  bla109     = getBytes(block109);
  private static final String  block110  = "\n";
  private static final byte[]  bla110     = getBytes(block110);
  private static final String  block111  = "\n";
  private static final byte[]  bla111     = getBytes(block111);
  private static final String  block112  = "\n";
  private static final byte[]  bla112     = getBytes(block112);
  private static final String  block113  = "\n\n";
  private static final byte[]  bla113     = getBytes(block113);
  private static final String  block114  = "\n";
  private static final byte[]  bla114     = getBytes(block114);
  private static final String  block115  = "\n";
  private static final byte[]  bla115     = getBytes(block115);
  private static final String  block116  = "\n";
  private static final byte[]  bla116     = getBytes(block116);
  private static final String  block117  = "\n";
  private static final byte[]  bla117     = getBytes(block117);


  /**
   * Renders the whole response. The page context gets an 8192-character buffer with autoflush, and
   * the two out.clear() calls before forwarding only work while nothing has been flushed yet. The
   * page is therefore small enough, or forwards early enough, to stay within that buffer.
   */
  public void  _jspService(HttpServletRequest request, HttpServletResponse response)
	throws java.io.IOException, ServletException
  {
    javax.servlet.ServletConfig config = getServletConfig();
    javax.servlet.ServletContext application = config.getServletContext();
    Object _value = null;
    Object page = this;
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,
			null, true, 8192, true);

    JspWriter  out 			= pageContext.getOut();
    // Kept so that the outermost catch can pop nested body writers back to this one before handing
    // the exception to the container.
    JspWriter  _originalOut = out;
    // Creates the session if needed, because the AustinContext that every later step uses is
    // stored in it.
    HttpSession session  = request.getSession(true);
    try {

      // Static preamble of comment markup and blank lines; it is only buffered, so the forward to
      // the login page further down can still clear it.
      writeText(response,out, block0, blo);
      writeText(response,out, block1, bl1);
      writeText(response,out, block2, bl2);
      writeText(response,out, block3, bl3);
      writeText(response,out, block4, bl4);
      writeText(response,out, block5, bl5);
      writeText(response,out, block6, bl6);
      writeText(response,out, block7, bl7);
      writeText(response,out, block8, bl8);
      writeText(response,out, block9, bl9);
      writeText(response,out, block10, bla10);
      writeText(response,out, block11, bla11);
      writeText(response,out, block12, bla12);
      writeText(response,out, block13, bla13);
      writeText(response,out, block14, bla14);
      writeText(response,out, block15, bla15);
      writeText(response,out, block16, bla16);
      writeText(response,out, block17, bla17);
      writeText(response,out, block18, bla18);
      writeText(response,out, block19, bla19);
      writeText(response,out, block20, bla20);

/* begin fuzao header.jsp.include */
/* initialize the context, and call the header tools */
writeText(response, out,"\n\n", bla21);

// Runs while output is still buffered, so the HTML response headers set here still reach the
// client.
HTTPUtils.setHttpServletResponseHeadersForHTML(response);

writeText(response, out,"\n\n", bla22);

writeText(response, out,"\n\n\n", bla23);
AustinContext ctx = null;
//get Current Session from Session Pool.

ctx = (AustinContext) session.getAttribute("ctx");
// Unsynchronized read first, then a second read under the session lock, so that two concurrent
// requests on a new session create and store only one context instead of overwriting each other's.
if (ctx == null) {
  synchronized (session) {
    ctx = (AustinContext)session.getAttribute("ctx");
    if (ctx == null) {
      ctx = new AustinContext();
      session.setAttribute("ctx", ctx);
    }
  }
}
writeText(response, out,"\n<html ", bla24);
// Users in a bidirectional locale get dir="RTL" on the html element; the same test is repeated for
// the second html tag and for the isBidiUser script flag.
if ( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ) {
writeText(response, out," dir=\"RTL\" ", bla25);
}
writeText(response, out,">\n", bla26);

// From here on every request parameter is read through this wrapper rather than the raw request.
HttpServletRequest fuzaoRequest = new FuzaoRequest(request);
boolean showPerfPopup = true;

// A login submission reaches this page with trigo_login; whenever checkString yields a non-null
// value, the context is first re-initialized from this request's data.
String login = StringUtils.checkString( fuzaoRequest.getParameter("trigo_login"), null );

// If we've just logged in we have to ensure that the
// context is initialized from the newly supplied request data.
if ( null != login )
{
  ctx.initializeContextFromRequest(fuzaoRequest);
}

// An invalid security context ends the page here with a forward to the login page. This return
// happens before the inner try, so its finally blocks (perf dump, DB cleanup, thread
// unregistration) do not run on this path.
if ( !(ctx.getSecurityContext().isValid())  )
{
   // Since we need the URL minus the host/port/context path
   
   String url = null;
   
   // The return URL is rebuilt only for the secure-invoker page or after a login attempt; in every
   // other case null is stored, so the login page has no page to come back to.
   if ( ResourceList.PAGE_OBJ_SECURE_INVOKER == subMenu || null != login )
   {
   	 url = new StringBuffer().append( fuzaoRequest.getRequestURI() ).
   	    append("?").append( fuzaoRequest.getQueryString() ).toString();
   }
   ctx.getGUIContext().setJSPForwardURL(url);
   writeText(response, out,"\n", bla27);
  // Discards everything buffered so far so that the forwarded login page starts with an empty
  // response.
  out.clear();
  pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
  return;
}
try 
{
    // begin time Austin Performance
	FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
  	// Resets the performance log before opening the "Page::" span, which the finally block closes
  	// just before dump().
  	ctx.getPerfLog().reset();
	ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));
	// Despite the name, access is true when the user should be refused: the page is not one of the
	// exempt pages and the user lacks the action id formed by page id + "__view" (page id "X"
	// checks "X__view").
	boolean access = (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE &&
		         subMenu != ResourceList.PAGE_OBJ_SIGN_OUT &&
		         !ctx.getSecurityContext().hasAccess( ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view") )  &&
		         subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY &&
		         subMenu != ResourceList.PAGE_OBJ_RENDERER &&
		         subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP &&
		         subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) ;

	// True when the page is marked for Austin users only and the current user is not one.
	boolean austinAccess = ctx.getPageAustinOnlyFlag(subMenu) == true && !ctx.isAustin();
		         
	// Either refusal marks the context invalid unless the page id starts with "HELP_". The body
	// then shows the no-privilege warning instead of the queue form.
	if( (access || austinAccess ) && ctx.getPageId(subMenu).indexOf("HELP_")!=0)
	   ctx.setValid(false);

   ctx.getGUIContext().setCurrentSubMenu(subMenu);
   // Captured here because activity logging below records Austin users against this effective
   // company.
   int gEffectiveCompanyId = ctx.getCompanyId();
   
   writeText(response, out,"\n\n", bla29);
   writeText(response, out,"\n", bla30);
   writeText(response, out,"\n", bla31);
   writeText(response, out, block32, bla32);
   writeText(response, out,"\n", bla33);
   writeText(response, out,"\n", bla34);
   writeText(response, out,"\n", bla35);
   writeText(response, out,"\n", bla36);
   writeText(response, out,"\n", bla37);
   writeText(response, out,"\n", bla38);
   writeText(response, out,"\n", bla39);
   writeText(response, out,"\n", bla40);
   writeText(response, out,"\n", bla41);
   writeText(response, out,"\n", bla42);
   writeText(response, out,"\n", bla43);
   writeText(response, out,"\n", bla44);
   writeText(response, out,"\n", bla45);
   writeText(response, out,"\n", bla46);
   writeText(response, out, block47, bla47);
   writeText(response, out,"\n", bla48);
   writeText(response, out,"\n", bla49);

  // Only the exact configuration value "on" enables the font style; anything else leaves the
  // string empty, and the empty string is printed into the popup cell.
  String sGB18030Support = "";
  if ( Configuration.getValue("GB18030_enabled","off").equals("on") )
    sGB18030Support = "style=\"font-family:\u5b8b\u4f53-18030\"";
    
  writeText(response, out, block50, bla50);
  out.print(String.valueOf(sGB18030Support));
  writeText(response, out, block51, bla51);

// set locale from the request parameter


AustinTimer browserRecv = new AustinTimer();
String locale = fuzaoRequest.getParameter("locale");
// An empty value and the literal "null" are ignored, so the locale already in the context is kept.
if ( null != locale && !locale.equals("") && !locale.equals("null"))
{		
	String variant = "";
	String language = "";
	String country = "";

	// StringTokenizer skips empty tokens: "fr_CA" gives Locale("fr","CA",""), "en" gives
	// Locale("en","",""), and "_CA" gives language "CA". A fourth token and anything after it are
	// dropped.
	StringTokenizer st = new StringTokenizer(locale,"_");
		
	// language, then optional country and variant
	if ( st.hasMoreTokens() )
	{
		language = st.nextToken();

		if ( st.hasMoreTokens() )
		{
			country = st.nextToken();
			
			if ( st.hasMoreTokens() )
			{
				variant =  st.nextToken();
			}
		}
	}
	ctx.getLocaleContext().setLocale(new Locale(language,country,variant));
}

// log user activity..
if ((1 & ctx.getSecurityContext().getLogFlag())==1)   
{
  int logUserId = ctx.getSecurityContext().getUserId();
  // Austin users are logged against the effective company captured above, all other users against
  // their own company.
  int logCompanyId = ( ctx.isAustin() ? gEffectiveCompanyId : ctx.getSecurityContext().getCompanyId());
  GenSecLogUseractivityTable.insert(ctx,new GenSecLogUseractivity(logUserId,logCompanyId,subMenu,new Date()));
}

ctx.getLocalContext().setPage(subMenu);
ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));


// set Look by post parameter
String displayLook = fuzaoRequest.getParameter("display_look");
// A display_look parameter rebuilds the look before any look-dependent markup (style sheet,
// paragraphs, scroller) is written.
if (null!=displayLook)
  ctx.getGUIContext().buildLook(fuzaoRequest.getParameter("display_look"));

        writeText(response, out,"\n\n<html ", bla52);
if ( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ) {
writeText(response, out," dir=\"RTL\" ", bla53);
}
writeText(response, out,">\n<head>\n<title>", bla54);
out.print(String.valueOf(Tools.displayTitle(ctx, subMenu)));
writeText(response, out, block55, bla55);
out.print(String.valueOf(Const.CHARSET_VALUE));
writeText(response, out, block56, bla56);
out.print(String.valueOf(UtilBean.getHeadFont()));
writeText(response, out, block57, bla57);
writeText(response, out, block58, bla58);

        		writeText(response, out,"\n\n", bla59);
        		out.print(String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()));
                writeText(response, out,"\n\n", bla60);

                out.print(String.valueOf(UtilBean.getAppFont(ctx)));
                writeText(response, out,"\n\n", bla61);
                
                // Reads the timeout in seconds, defaulting to 1800. The warning comes at five
                // sixths of it: with 1800 the warning interval is 300, the scripts wait
                // (1800-300)*1000 = 1500000 ms, and the message says 300/60 = 5 minutes.
                int max_inactive_interval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
                // Integer division: a timeout of 100 gives a warning interval of 16, a delay of
                // 84000 ms and a message of 0 minutes.
                int warning_interval = max_inactive_interval / 6;
                writeText(response, out, block62, bla62);
                out.print(String.valueOf( (max_inactive_interval-warning_interval)*1000) );
                writeText(response, out, block63, bla63);
                out.print(String.valueOf( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{(warning_interval/60)+""} )));
                writeText(response, out, block64, bla64);
                out.print(String.valueOf((max_inactive_interval-warning_interval)*1000));
                writeText(response, out, block65, bla65);
                out.print(String.valueOf((max_inactive_interval-warning_interval)*1000));
                writeText(response, out, block66, bla66);
                out.print(String.valueOf((max_inactive_interval-warning_interval)*1000));
                writeText(response, out, block67, bla67);
                out.print(String.valueOf( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{(warning_interval/60)+""} )));
                writeText(response, out, block68, bla68);
                out.print(String.valueOf((max_inactive_interval-warning_interval)*1000));
                writeText(response, out, block69, bla69);
                out.print(String.valueOf((max_inactive_interval-warning_interval)*1000));
                writeText(response, out, block70, bla70);
                out.print(String.valueOf((max_inactive_interval-warning_interval)*1000));
                writeText(response, out, block71, bla71);
                out.print(String.valueOf((max_inactive_interval-warning_interval)*1000));
                writeText(response, out, block72, bla72);
                out.print(String.valueOf(UtilBean.getToolbarPos(ctx)));
                writeText(response, out, block73, bla73);

// lets draw the hierarchy of the page which has been chosen
      		StringBuffer hier_path = new StringBuffer();
      		StringBuffer hier_tmp = new StringBuffer();

      		TopMenu2 curSM = ctx.getMenu(subMenu);
      		
      		IColorScheme colorScheme = ctx.getGUIContext().getColorScheme(curSM.getColorSchemeName());
      		
      		
      		hier_path.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
      		
			hier_tmp.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
      		hier_tmp.append("<b><font color='#111111'>");
      		hier_tmp.append(curSM.getMainPageName(ctx));
      		hier_tmp.append("</font></b>");
      		hier_tmp.append("</td>");
      		
      		while (curSM.getParentMenu() !=null) 
      		{
      			// the topmost menu shows its own name, every other level its main page name
      			curSM = curSM.getParentMenu();
      			// The topmost menu shows its own name; every intermediate level shows its main
      			// page name.
      			String dtmpname = (null == curSM.getParentMenu()) ? curSM.getName() : curSM.getMainPageName(ctx);
      			StringBuffer hier2 = hier_tmp;
      			
      			hier_tmp = new StringBuffer();
      			hier_tmp.append("<td valign='middle' nowrap style='font-size:7pt'>");
		        hier_tmp.append("<a target=rightframe "); 
		  	    hier_tmp.append("href='" + ctx.getPageURL(curSM.getMainPageId()) + "'>");
      			hier_tmp.append("<b><font color='#111111'>");
      			hier_tmp.append(dtmpname);
      			hier_tmp.append("</font></b>");
      			hier_tmp.append("</a></td>");
		  		hier_tmp.append("<td valign='middle'>" + colorScheme.getSeparatorImgTag(ctx) + "</td>");
      			hier_tmp.append(hier2);
      		}	
      		hier_path.append(hier_tmp);
      		hier_path.append("</tr></table>");


                writeText(response, out, block74, bla74);

      		// The bookmark script is written only for pages that are addable or bookmarkable. The
      		// link HTML is escaped for JavaScript because it is printed inside a single-quoted
      		// string argument.
      		if (ctx.getPageAddFlag(subMenu) == true || ctx.getPageBookmarkableFlag(subMenu) == true)
      		{
                String jsstrBookmark = "<a class=popupMenu target=rightframe href=\"" + ctx.getPageURL(subMenu) + "\">" +
      				 "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" +
      				 ctx.getPageTitle(subMenu) + "</td></a>";

                 writeText(response, out, block75, bla75);
                 out.print(String.valueOf(ctx.getPageId(subMenu)));
                writeText(response, out, block76, bla76);
                out.print(String.valueOf( subMenu ));
                writeText(response, out, block77, bla77);
                out.print(String.valueOf( StringUtils.escapeForJS(jsstrBookmark) ));
                writeText(response, out, block78, bla78);
      		}

                writeText(response, out, block79, bla79);



			    out.print(String.valueOf(hier_path.toString()));
                writeText(response, out, block80, bla80);

                // Writes the numeric page id and the string page id as hidden inputs right after
                // the header script.
                out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
                out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");
ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));
ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));
//----------------------------------------------------------
//end common header


if( !ctx.isValid() )
{
  // no privilege for this page
  out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
  out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
  out.println(ctx.getGUIContext().getLook().endParagraph());
  ctx.setValid(true);
}
else
{
writeText(response, out,"\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"", bla81);
// Both messages are JS-escaped because they land inside double-quoted string literals of the
// smartrenderer object.
out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
writeText(response, out,"\";\n  this.ITEM_MODIFIED_JS = \"", bla82);
out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
writeText(response, out,"\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ", bla83);
out.print(String.valueOf( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false"));
writeText(response, out,";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ", bla84);
// Client-side length checks are switched off only when the default locale is exactly "ja_JP".
out.print(String.valueOf( Const.DEFAULT_LOCALE.equals("ja_JP") ? "true": "false"));
writeText(response, out,";\n\n</script>\n", bla85);

writeText(response, out,"\n\n", bla86);
writeText(response, out,"\n\n", bla87);
writeText(response, out,"\n", bla88);
writeText(response, out,"\n\n\n", bla89);

//----------------------------------------------------------
//common page work

// ------------------------------------------------------
// Default values of page attributes


String doit = StringUtils.checkString(fuzaoRequest.getParameter("doit"),"add");
String origDoit = StringUtils.checkString(fuzaoRequest.getParameter("origDoit"),doit);
// next_doit is the action the rendered form will post next; each branch below sets it.
String next_doit = doit;

// Every value except "view" renders an editable form, including "add", "edit", both submit actions
// and any unrecognized value.
boolean editMode = ( !( "view".equals(doit) ) );

// Missing or unusable parameters fall back to the table's default values. The default queue id
// also marks "no queue yet" for the message-list button further down.
int    queueId        = StringUtils.checkInt   (fuzaoRequest.getParameter("queueId")       , GenQueMquQueueTable.QUEUE_ID_DEFAULT_VALUE);

String queueName      = StringUtils.checkString(fuzaoRequest.getParameter("queueName")     , GenQueMquQueueTable.NAME_DEFAULT_VALUE);
String queueDesc      = StringUtils.checkString(fuzaoRequest.getParameter("queueDesc")     ,GenQueMquQueueTable.DESC_DEFAULT_VALUE);
String protocol       = StringUtils.checkString(fuzaoRequest.getParameter("queueProtocol") , GenQueMquQueueTable.PROTOCOL_DEFAULT_VALUE);
String syncScriptPath = StringUtils.checkString(fuzaoRequest.getParameter("queueSyncScriptPath") , GenQueMquQueueTable.SYNC_SCRIPT_PATH_DEFAULT_VALUE);

// --------------------------------------------------------
// Back List management
BackLink back = new BackLink(fuzaoRequest);
ButtonList bl = new ButtonList();
bl.addFirstButton(back.displayBackButton(ctx));

//--------------------------------------------------------
// Action
if( "submit_edit".equals(doit) || "submit_add".equals(doit))
{

try
{
  MsgQueueProtocolEnum ate = MsgQueueProtocolEnum.getEnumFromDbName(protocol);
  if("submit_add".equals(doit))
  {
    ctx.getQueueMgr().createMsgQueue(queueName, queueDesc, ate, syncScriptPath);
    queueId = ctx.getQueueMgr().getMsgQueueByName(queueName).getQueueId();
  }
  else
  {
    ctx.getQueueMgr().updateMsgQueue(queueId,queueName,queueDesc,ate, syncScriptPath);
  }
  ctx.getDBContext().commit();
  out.println(UtilBean.showResult(ctx, "submit_add".equals(doit)?
			ctx.getMessage(ResourceList.QUEUE_INFO_QUEUE_SUCCESSFULLY_ADDED, new Object[]{queueName}) :
			ctx.getMessage(ResourceList.QUEUE_INFO_QUEUE_CHANGES_SUCCESSFULLY_SAVED, new Object[]{queueName}) ) );
  next_doit = "submit_edit";

}
catch(AustinException fe)
{
  ctx.getDBContext().rollback();
  out.println(UtilBean.showError(ctx,ctx.getMessage(ResourceList.QUEUE_ERROR_FAILED_SAVE_QUEUE),fe));
}
}
else if ("add".equals(doit))
{
  next_doit = "submit_add";
}
else if ("view".equals(doit) || "edit".equals(doit))
{
  // load the stored queue
  IMsgQueue queue = ctx.getQueueMgr().getMsgQueueById(queueId);
  if (queue == null)
  {
    out.println(UtilBean.showError(ctx, ctx.getMessage(ResourceList.QUEUE_ERROR_QUEUE_NOT_FOUND)));
  }
  else
  {
    queueName = queue.getName();
    queueDesc = queue.getDesc();
    protocol = queue.getProtocol().db;
    syncScriptPath = queue.getSyncScriptPath();
    if ("edit".equals(doit))
      next_doit = "submit_edit";
  }
}

//--------------------------------------------------------
// Set up form
Form f = new Form(ctx,"queue_detail_form");

// ------------------------------------------------------
// variables
String [] buf = new String[2];
TableBean t = null;

// ------------------------------------------------------
// Begin Display

if(editMode)
{
  out.println(NewSpecWA.getFormAndJS(ctx, back, true));
  out.println("<form method='post' name='queue_detail_form' action='"+ Tools.getURL(ctx,subMenu)+"'>");
  out.println("<input type=hidden name=doit value='"+escapeHtml(next_doit)+"'>");
  out.println("<input type=hidden name=origDoit value='"+escapeHtml(origDoit)+"'>");
  out.println("<input type=hidden name=queueId value='"+queueId+"'>");
  out.println(back.getIntoForm());
}

// Two-column table titled with the localized queue detail heading.
t = new TableBean(fuzaoRequest, ctx, subMenu, ctx.getMessage(ResourceList.QUEUE_INFO_QUEUE_DETAIL), 2, null, null, "");




buf[0] = ctx.getMessage(ResourceList.QUEUE_INFO_QUEUE_NAME);
// In view mode the value is escaped plain text; in edit mode it is escaped inside the input's
// single-quoted value attribute.
buf[1] = editMode ? "<input type='text' name='queueName' size=60 value='"+escapeHtml(queueName)+"'>" : escapeHtml(queueName);
t.addRow(buf);
buf[0] = ctx.getMessage(ResourceList.QUEUE_INFO_DESCRIPTION);
// The description goes through StringUtils.getRidOfLessThan inside the textarea rather than
// through escapeHtml.
buf[1] = editMode ? "<textarea name='queueDesc' cols=60 rows=5 >"+StringUtils.getRidOfLessThan(queueDesc)+"</textarea>" : escapeHtml(queueDesc);
t.addRow(buf);

buf[0] = ctx.getMessage(ResourceList.QUEUE_INFO_PROTOCOL);
if(editMode)
{
  // The protocol dropdown is preselected with the database name of the protocol from the request
  // or the loaded queue.
  SelectInputCtrl ate = MsgQueueProtocolEnum.newDropDown(ctx, "queueProtocol", protocol);
  f.addCtrl(ate);
  buf[1] = ate.toString();
} else buf[1] = escapeHtml(protocol);
t.addRow(buf);

buf[0] = ctx.getMessage(ResourceList.QUEUE_INFO_SCRIPT);
// Lists the processing-script directory in the document store. Display names come from
// getNameFromPath and option values are the full paths, matched by index i in the two parallel
// arrays.
String[] fileNames = ctx.getDocStoreMgr().getSubTree(DirectoriesEnum.QMSG_PROCESSOR_SCRIPTS_DIR_ENUM.str);
String[] scriptNames = new String[fileNames.length];
for(int i = 0; i < scriptNames.length; i++)
	scriptNames[i] = StringUtils.getNameFromPath(fileNames[i]);
if(editMode)
{
  SelectInputCtrl ate = new SelectInputCtrl(ctx, "queueSyncScriptPath", scriptNames, fileNames);
  ate.setValue(syncScriptPath);
  // The none option allows a queue to be saved without a script.
  ate.setNoneOptionIncluded(true);
  f.addCtrl(ate);
  buf[1] = ate.toString();
} else buf[1] = escapeHtml(syncScriptPath);
t.addRow(buf);


out.println(t.displayTable());

// ------------------------------------------------------
// Bottom of form

out.println("<br><br></form>");

// The commit button exists only in edit mode. Its client handler validates queueName before
// submitting queue_detail_form.
if(editMode) bl.addButton(UtilBean.getSubmitButtonJS(ctx,ctx.getImage(ResourceList.COMMON_IMAGE_COMMIT_BUTTON),"onclick='submit_queue_detail_form(); return false'", true, null));
// The message-list button appears only once the queue has a real id; for example, after a
// successful submit_add queueId holds the new id, so the button shows.
if(queueId != GenQueMquQueueTable.QUEUE_ID_DEFAULT_VALUE)
{
	 bl.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_MAGNIFIER_BUTTON), "onclick='submit_queue_message_list_form(); return false'", true, null));
}
out.println(ctx.getGUIContext().getLook().getScroller(subMenu, bl));
out.println(bl.toString());
//--------------------------------------------------------
// Back
String hiddenFields = 
	new StringBuffer().append(
		"<input type=\"hidden\" name=\"doit\" value=\"").append(escapeHtml(origDoit)).append("\">").append(
		"<input type=\"hidden\" name=\"queueId\" value=\"").append(queueId).append("\">").append(
		"<input type=\"hidden\" name=\"queueName\" value=\"").append(escapeHtml(queueName)).append("\">").append(
		"<input type=\"hidden\" name=\"queueDesc\" value=\"").append(escapeHtml(queueDesc)).append("\">").append(
		"<input type=\"hidden\" name=\"queueSyncScriptPath\" value=\"").append(escapeHtml(syncScriptPath)).append("\">").append(
		"<input type=\"hidden\" name=\"queueProtocol\" value=\"").append(escapeHtml(protocol)).append("\">").
	toString();

// The link returned by addNewLink replaces back, and that link is what gets written into
// queue_message_list_form.
back = back.addNewLink(Tools.getURL(ctx, subMenu),ctx.getMessage(ResourceList.QUEUE_INFO_QUEUE_DETAIL),hiddenFields);
                writeText(response, out, block90, bla90);
                // The message-list form posts queue_id to the message list page and carries the
                // updated back trail, so that page can return here.
                out.print(String.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_QUEUE_MSG_LIST)));
                writeText(response, out, block91, bla91);
                out.print(String.valueOf( queueId ));
                writeText(response, out, block92, bla92);
                out.print(String.valueOf(back.getIntoForm()));
                writeText(response, out, block93, bla93);
                out.print(String.valueOf( ctx.getMessage(ResourceList.QUEUE_INFO_QUEUE_NAME)  ));
                writeText(response, out, block94, bla94);
                writeText(response, out, block95, bla95);
                writeText(response, out, block96, bla96);
                writeText(response, out, block97, bla97);
                writeText(response, out, block98, bla98);

}

//----------------------------------------------------------
//common footer

ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));
                writeText(response, out, block99, bla99);
  //----------------------------------------------------
  // send server-side timing to the page and the performance statistics
 try
 {
  
    // Appends the server time to the sPerformance variable that block99 opened. Any failure here
    // is only printed, so the footer is still written.
    browserRecv.stop();

    out.println("sPerformance += \"[Server (ms): " + browserRecv.getDiff() + "]\";");

  AustinPerformance.update( subMenu,browserRecv.getDiff() );
 }
 catch(Throwable t)
 {
   t.printStackTrace();
 }    

                writeText(response, out, block100, bla100);

// ----------------------------------------------------------------
// begin footer
                out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
                writeText(response, out, block101, bla101);
                writeText(response, out, block102, bla102);
                writeText(response, out, block103, bla103);
                writeText(response, out, block104, bla104);
                writeText(response, out, block105, bla105);
                writeText(response, out, block106, bla106);
                writeText(response, out, block107, bla107);
                writeText(response, out, block108, bla108);
                writeText(response, out, block109, bla109);
                writeText(response, out, block110, bla110);
                writeText(response, out, block111, bla111);
                writeText(response, out, block112, bla112);
                writeText(response, out, block113, bla113);
                writeText(response, out, block114, bla114);
// ----------------------------------------------------------------
/* end fuzao footer.jsp.include */
  }
  catch (Throwable t)
  {
	    String userLocale = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"),"");
	    
	    String errPage = "<script language=\"JavaScript\">\n" +
		          "top.document.location.href = \"" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + userLocale + "\"\n" +
			      "</script>\n";
    try 
    {
	   	 // Only non-AustinException throwables are logged here.
	   	 if (!(t instanceof com.ibm.ccd.common.error.AustinException))
      		Logger.getLogger("jsp.footer").error("Not an AustinException", t);
            
                // The stack trace is shown inline, instead of the redirect script, only when
                // exception_visible is "true" and the user is an Austin user.
                if (    "true".equals(Configuration.getValue("exception_visible", "") )
            	     && ctx.isAustin() )
            	{
                   final CharArrayWriter caw = new CharArrayWriter(1000);
                   PrintWriter pw = new PrintWriter(caw);
                   t.printStackTrace(pw);
                   errPage = UtilBean.showError(ctx, caw.toString());
                   pw.close();
            	}
    }
    catch(Throwable tInner)
    {
    }
    finally
    {
      out.println(errPage);
    }
  }
  finally // cleanup DB
  {
    // Cleanup performance
    try
    {
      ctx.getDBContext().cleanUp();
      
      
      ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu) );
      ctx.getDBContext().useTransaction();
      int res = ctx.getPerfLog().dump();
       
      try
      {
      	// The profile link is shown only when the session holds a PERF_POPUP entry; showPerfPopup
      	// is always true on this page.
      	if (null != ctx.getSessionContext().getFromSession("PERF_POPUP") && showPerfPopup)
      	{
          String perfURL = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + res;
        
          String button = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('" + perfURL + "'); return false;\"", false, null);
        
          out.println(UtilBean.showResult(ctx, "Profile info for " + res + " ready at " + button));
      	}
      }
      catch(Throwable tThrowable)
      {
      	Logger.getLogger("jsp.footer").error("Could not display popup", tThrowable);
      }
      ctx.getDBContext().commit();

    }
    catch (Throwable t)
    {
      ctx.getDBContext().rollback();
      t.printStackTrace();
      Logger.getLogger("jsp.footer").error("Performance: rollback", t );
    }
    finally
    {
      ctx.getDBContext().cleanUp();
    }
    FuzaoThread.unregisterThread();
  }
    

// A forward URL recorded on the GUI context during the request wins over the rendered page. Its
// parameters become a query string: the first gets "?", the rest "&", so {a=1, b=2} gives
// "?a=1&b=2" in the map's iteration order.
if ( null != ctx && null != ctx.getGUIContext() 
	 && ctx.getGUIContext().isJSPForwardSet()  )
{
	
	StringBuffer reqEnumValues = new StringBuffer("");
	HashMap map = ctx.getGUIContext().getJSPForwardParams();
	
	int i = 0;
	if (null != map && map.size() > 0)
  {
    for (Iterator it = map.entrySet().iterator(); it.hasNext(); i++) 
		{
        Map.Entry entry = (Map.Entry) it.next();
        String reqParamName = (String) entry.getKey();
        String reqParamValue = (String) entry.getValue();
		if (i==0)
		{
			reqEnumValues.append(new StringBuffer().append("?")
												   .append(reqParamName)
												   .append("=")
												   .append(reqParamValue)
												   .append("")
											.toString());
		}
		else
		{
			reqEnumValues.append(new StringBuffer().append("&")
												   .append(reqParamName)
												   .append("=")
												   .append(reqParamValue)
												   .append("")
											.toString());
					
		}
			
		}

  }

	// re-read the UTF-8 bytes of the query string as ISO8859-1 for the forward
	String url = new StringBuffer().append( ctx.getGUIContext().getJSPForwardURL() ).
	        append(new String( reqEnumValues.toString().getBytes("UTF-8"), "ISO8859-1") ).
			toString();
	
	// Cleared before forwarding so that the next request does not forward again.
	ctx.getGUIContext().setJSPForwardURL(null);

    // Drops the rendered page, which only works while the buffer has not been flushed yet, so that
    // the forwarded page is the whole response.
    out.clear();
    pageContext.forward(url);
	return;

}
writeText(response, out,"\n", bla115);
writeText(response, out,"\n", bla116);
writeText(response, out,"\n", bla117);

  } 
  catch (java.lang.Throwable t) {
    // Unwinds nested body writers back to the original writer before the container's
    // page-exception handling runs.
    while (out != null && out != _originalOut)
      out = pageContext.popBody();
    ((PageContextImpl)pageContext).handlePageException(t);
  } 
}
}
