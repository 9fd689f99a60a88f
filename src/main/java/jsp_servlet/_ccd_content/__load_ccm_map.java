/*
 * Serves a page that schedules an immediate background job to update items from a source category
 * tree into a destination category tree, then reports the new schedule with a link to its status.
 * A single request passes through _jspService. It first gets or creates the session context, sends
 * users without a valid login to the login page, and checks access to this page. It then writes
 * the header, menu path and session-timeout scripts, builds and stores the job and its schedule,
 * and writes the footer. Finally it closes out the performance log, commits or rolls back the
 * database context, releases it, and forwards when a forward URL was set. Static markup is held as
 * paired String and byte-array fields, and writeText chooses between them on each write.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ExecutableEnum;
import com.ibm.ccd.common.enums.gen.ScheduleTypeEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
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
 * Implements StaleIndicator so the servlet container can ask whether the page or any of its
 * included fragments has changed and the class must be reloaded.
 */
public final class __load_ccm_map extends JspBase  implements StaleIndicator {
/**
= GLOBALS   ==================================================================
*/
   
   static int subMenu = ResourceList.PAGE_OBJ_LOAD_CCM_MAP;


/**
= DEBUG INFO =================================================================
*/
  // debugging information  
  static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_content/load_ccm_map.jsp#1 $";
  static final String cvsTagName = "$Name$";

  /**
   * Casts the servlet context to StaleChecker and asks it about the page and five included
   * fragments in turn. It returns true as soon as one is reported stale and false only when none
   * is; the local lastModified is never read. The cast throws ClassCastException if the servlet
   * context does not implement StaleChecker.
   */
  public boolean _isStale() {
    StaleChecker __sc = (StaleChecker) this.getServletConfig().getServletContext();
    boolean result = false;
    long lastModified = 0l;

    // The page itself is checked first, so a changed page returns at once without querying any of
    // the includes.
    if (__sc.isResourceStale("/ccd_content/load_ccm_map.jsp", 1191433280000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (__sc.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (__sc.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (__sc.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (__sc.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (__sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;

    return result;
  }  

  /**
   * Static twin of _isStale that takes the checker directly, so no servlet config is needed. It
   * checks the same six resources with the same timestamps, and both lists must be changed
   * together when an include is added or removed.
   */
  public static boolean _staticIsStale(StaleChecker __sc) {
    boolean result = false;
    long lastModified = 0l;

    if (__sc.isResourceStale("/ccd_content/load_ccm_map.jsp", 1191433280000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (__sc.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (__sc.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (__sc.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (__sc.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (__sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;

    return result;
  }  

  /**
   * Writes one static text segment. When the pre-encoded bytes are usable and the response charset
   * still matches the encoding they were made with, the bytes are handed to the ByteWriter
   * together with the string. Otherwise the string is printed and the writer encodes it in the
   * response charset. The cast assumes the page writer is a ByteWriter whenever the byte path is
   * taken.
   */
  private static void writeText(ServletResponse response, JspWriter out, String chars, byte[] bytes)
      throws IOException {
    // Example: with a response charset of UTF-8, hasEncodingChanged returns true, so
    // out.print(chars) runs and the Latin-1 bytes are never sent raw.
    if (encodedBytesOk && !hasEncodingChanged(response)) {
      ((ByteWriter) out).write(bytes, chars);
    } else {
      out.print(chars);
    }
  }

  /**
   * Returns false only for the four charset names listed, which match the encoding of the
   * pre-built bytes, and true for every other name. A null charset also gives true, because each
   * equals call returns false for null.
   */
  private static boolean hasEncodingChanged(ServletResponse response) {
    String curCharset = response.getCharacterEncoding();
    if (  "ISO-8859-1".equals(curCharset)
       || "Cp1252".equals(curCharset)
       || "ISO8859_1".equals(curCharset)
       || "ASCII".equals(curCharset)) {
      return false;
    } else if ("ISO8859_1".equals(curCharset)) {
      return false;
    } else {
      return true;
    }
  }

  /**
   * Shared by every request and every thread, because it is static. toBytes sets it to false once
   * if the byte encoding is unsupported, and nothing sets it back. It must stay declared above the
   * block fields: static initializers run in textual order, so a later initializer would reset it
   * to true after toBytes had cleared it.
   */
  private static boolean encodedBytesOk = true;

  /**
   * Charset used to pre-encode every static segment. It has to be one of the names
   * hasEncodingChanged accepts, or the byte path would send bytes in a charset the response does
   * not declare.
   */
  private static final String originalEncoding = "ISO8859_1";

  /**
   * Runs during class initialization, once per block field. On an unsupported encoding it returns
   * null and clears encodedBytesOk. writeText therefore always prints the string and never touches
   * a null array.
   */
  private static byte[] toBytes(String str) {
    try {
      return str.getBytes(originalEncoding);
    } catch (UnsupportedEncodingException e) {
      // encoding not available: fall back to printing the strings
      encodedBytesOk = false;
      return null;
    }
  }

  /**
   * Static markup is split into numbered segments that _jspService writes strictly in number
   * order, with dynamic values printed between some of them. Each String field has a matching byte
   * field encoded from it when the class loads.
   */
  private static final String block0 = "<!-- {COPYRIGHT-TOP} -\n"
+"- Licensed Materials - Property of Acme Software\n"
+"- 5724-I68\n"
+"-\n"
+"- (C) Copyright Acme Software 2000, 2006\n"
+"-\n"
+"- US Government Users Restricted Rights - Use, duplication, or\n"
+"- disclosure restricted by GSA ADP Schedule Contract with Acme Software.\n"
+"- {COPYRIGHT-END} -->\n"
+"\n";
  /**
   * Each byte field must be encoded from its own String field, because writeText receives both and
   * either may be the one written.
   */
  private static final byte[] block0Bytes = toBytes(block0);

  private static final String block1 = "\n";
  private static final byte[] block1Bytes = toBytes(block1);

  private static final String block2 = "\n";
  private static final byte[] block2Bytes = toBytes(block2);

  private static final String block3 = "\n";
  private static final byte[] block3Bytes = toBytes(block3);

  private static final String block4 = "\n";
  private static final byte[] block4Bytes = toBytes(block4);

  private static final String block5 = "\n";
  private static final byte[] block5Bytes = toBytes(block5);

  private static final String block6 = "\n";
  private static final byte[] block6Bytes = toBytes(block6);

  private static final String block7 = "\n";
  private static final byte[] block7Bytes = toBytes(block7);

  private static final String block8 = "\n";
  private static final byte[] block8Bytes = toBytes(block8);

  private static final String block9 = "\n";
  private static final byte[] block9Bytes = toBytes(block9);

  private static final String block10 = "\n";
  private static final byte[] block10Bytes = toBytes(block10);

  private static final String block11 = "\n\n";
  private static final byte[] block11Bytes = toBytes(block11);

  private static final String block12 = "\n";
  private static final byte[] block12Bytes = toBytes(block12);

  private static final String block13 = "\n\n\n";
  private static final byte[] block13Bytes = toBytes(block13);

  private static final String block14 = "\n";
  private static final byte[] block14Bytes = toBytes(block14);

  private static final String block15 = "\n";
  private static final byte[] block15Bytes = toBytes(block15);

  private static final String block16 = "\n";
  private static final byte[] block16Bytes = toBytes(block16);

  private static final String block17 = "\n";
  private static final byte[] block17Bytes = toBytes(block17);

  private static final String block18 = "\n";
  private static final byte[] block18Bytes = toBytes(block18);

  private static final String block19 = "\n";
  private static final byte[] block19Bytes = toBytes(block19);

  private static final String block20 = "\n";
  private static final byte[] block20Bytes = toBytes(block20);

  private static final String block21 = "\n";
  private static final byte[] block21Bytes = toBytes(block21);

  private static final String block22 = "\n\n";
  private static final byte[] block22Bytes = toBytes(block22);

  private static final String block23 = "\n\n";
  private static final byte[] block23Bytes = toBytes(block23);

  private static final String block24 = "\n\n\n";
  private static final byte[] block24Bytes = toBytes(block24);

  /**
   * The opening html tag is left unclosed here so that block26 (dir="RTL") can be inserted for
   * bidi locales before block27 closes the tag.
   */
  private static final String block25 = "\n<html ";
  private static final byte[] block25Bytes = toBytes(block25);

  private static final String block26 = " dir=\"RTL\" ";
  private static final byte[] block26Bytes = toBytes(block26);

  private static final String block27 = ">\n";
  private static final byte[] block27Bytes = toBytes(block27);

  private static final String block28 = "\n";
  private static final byte[] block28Bytes = toBytes(block28);

  private static final String block29 = "\n";
  private static final byte[] block29Bytes = toBytes(block29);

  private static final String block30 = "\n\n";
  private static final byte[] block30Bytes = toBytes(block30);

  private static final String block31 = "\n";
  private static final byte[] block31Bytes = toBytes(block31);

  private static final String block32 = "\n";
  private static final byte[] block32Bytes = toBytes(block32);

  private static final String block33 = "<!-- \n"
+"-- Acme Software Confidential\n"
+"-- OCO Source Materials\n"
+"-- 5724-I68.\n"
+"-- (C) Copyright Acme Software 2000, 2004 - All Rights Reserved.\n"
+"-- US Government Users Restricted Rights - Use, duplication or disclosure \n"
+"-- restricted by GSA ADP Schedule Contract with Acme Software.\n"
+"-->\n";
  private static final byte[] block33Bytes = toBytes(block33);

  private static final String block34 = "\n";
  private static final byte[] block34Bytes = toBytes(block34);

  private static final String block35 = "\n";
  private static final byte[] block35Bytes = toBytes(block35);

  private static final String block36 = "\n";
  private static final byte[] block36Bytes = toBytes(block36);

  private static final String block37 = "\n";
  private static final byte[] block37Bytes = toBytes(block37);

  private static final String block38 = "\n";
  private static final byte[] block38Bytes = toBytes(block38);

  private static final String block39 = "\n";
  private static final byte[] block39Bytes = toBytes(block39);

  private static final String block40 = "\n";
  private static final byte[] block40Bytes = toBytes(block40);

  private static final String block41 = "\n";
  private static final byte[] block41Bytes = toBytes(block41);

  private static final String block42 = "\n";
  private static final byte[] block42Bytes = toBytes(block42);

  private static final String block43 = "\n";
  private static final byte[] block43Bytes = toBytes(block43);

  private static final String block44 = "\n";
  private static final byte[] block44Bytes = toBytes(block44);

  private static final String block45 = "\n";
  private static final byte[] block45Bytes = toBytes(block45);

  private static final String block46 = "\n";
  private static final byte[] block46Bytes = toBytes(block46);

  private static final String block47 = "\n";
  private static final byte[] block47Bytes = toBytes(block47);

  private static final String block48 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
  private static final byte[] block48Bytes = toBytes(block48);

  private static final String block49 = "\n";
  private static final byte[] block49Bytes = toBytes(block49);

  private static final String block50 = "\n";
  private static final byte[] block50Bytes = toBytes(block50);

  /**
   * Ends inside an open td tag: _jspService prints the optional font-family style (the ie value)
   * between this segment and block52, which finishes the tag and the tooltip popup script.
   */
  private static final String block51 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n"
+"\n"
+"\n"
+"<script language=\"JavaScript\">\n"
+"var pagectx = new Object();\n"
+"var oPopup = window.createPopup();\n"
+"\n"
+"function show(obj)\n"
+"{   \n"
+"    \n"
+"    var display='<table><tr><td nowrap ";
  private static final byte[] block51Bytes = toBytes(block51);

  /**
   * The client script first shows the popup at zero size to measure the text width, then shows it
   * again at that width near the mouse position. It skips the text lookup when selectedIndex is
   * -1.
   */
  private static final String block52 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n"
+"\n"
+"    var selectedIndex = obj.selectedIndex;\n"
+"\n"
+"    // If nothing is selected the index will be -1\n"
+"    // which we don't want to attempt to retrieve the text for...\n"
+"    if (selectedIndex >= 0)\n"
+"    {\n"
+"        display+=obj.options[obj.selectedIndex].text;\n"
+"    }\n"
+"\n"
+"    display+='</td></tr></table>';\n"
+"    oPopup.document.body.innerHTML =display; \n"
+"    var popupBody = oPopup.document.body; \n"
+"    // The following popup object is used only to detect what height the\n"
+"    // displayed popup object should be using the scrollHeight property.\n"
+"    // This is important because the size of the popup object varies\n"
+"    // depending on the length of the definition text. This first\n"
+"    // popup object is not seen by the user.\n"
+"    oPopup.show(0, 0, 0, 25); \n"
+"    var realWidth= popupBody.scrollWidth;\n"
+"    // Hides the dimension detector popup object.\n"
+"    oPopup.hide(); \n"
+"    \n"
+"    var lefter2 = event.offsetY+0;\n"
+"    var topper2 = event.offsetX+0; \n"
+"    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n"
+"}\n"
+"</script>\n"
+"\n"
+"<script>var initialTime = (new Date()).valueOf();</script>\n";
  private static final byte[] block52Bytes = toBytes(block52);

  /**
   * A second html tag is written after the locale may have been changed by the locale request
   * parameter. The dir="RTL" choice for this tag can therefore differ from the first one.
   */
  private static final String block53 = "\n\n<html ";
  private static final byte[] block53Bytes = toBytes(block53);

  private static final String block54 = " dir=\"RTL\" ";
  private static final byte[] block54Bytes = toBytes(block54);

  /**
   * Ends inside the title element; the page title from Tools.displayTitle is printed before
   * block56 closes it.
   */
  private static final String block55 = ">\n"
+"<head>\n"
+"<title>";
  private static final byte[] block55Bytes = toBytes(block55);

  /**
   * Ends at charset= in the meta tag so that Const.CHARSET_VALUE is printed into the content
   * attribute before block57 closes it.
   */
  private static final String block56 = "</title>\n"
+"<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n"
+"<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n"
+"<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private static final byte[] block56Bytes = toBytes(block56);

  private static final String block57 = "\">\n\n";
  private static final byte[] block57Bytes = toBytes(block57);

  private static final String block58 = "\n"
+"<script src=\"/js/tools.js\"></script>\n"
+"\n";
  private static final byte[] block58Bytes = toBytes(block58);

  private static final String block59 = "\n"
+"<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n"
+"<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n"
+"<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n"
+"<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n"
+"<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n"
+"<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n"
+"\n"
+"<script>\n"
+"function nyi() { alert('not yet implemented');}\n"
+"Menu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n"
+"//Menu.prototype.mouseHoverDisabled = true;\n"
+"Menu.prototype.showTimeout = 250;\n"
+"Menu.prototype.closeTimeout = 250;\n"
+"</script>\n"
+"\n"
+"\n";
  private static final byte[] block59Bytes = toBytes(block59);

  private static final String block60 = "\n\n";
  private static final byte[] block60Bytes = toBytes(block60);

  private static final String block61 = "\n\n";
  private static final byte[] block61Bytes = toBytes(block61);

  private static final String block62 = "\n\n";
  private static final byte[] block62Bytes = toBytes(block62);

  /**
   * Start of the session keep-alive script. Each gap between this segment and block73 is filled
   * with the same warning threshold in milliseconds, except the two gaps for the confirm message
   * text.
   */
  private static final String block63 = "\n"
+"<script language=\"JavaScript\">\n"
+"\n"
+"\n"
+"    setLastPostTime();\n"
+"    function resetTrigoSessionIE4()\n"
+"    {\n"
+"        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"
+"        if (timeSinceLastPost >= ";
  private static final byte[] block63Bytes = toBytes(block63);

  private static final String block64 = ")\n"
+"        {\n"
+"            if (window.confirm(\"";
  private static final byte[] block64Bytes = toBytes(block64);

  private static final String block65 = "\"))\n"
+"            {\n"
+"                var f = document.reset_session_form;\n"
+"                f.submit();\n"
+"                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] block65Bytes = toBytes(block65);

  private static final String block66 = ");\n"
+"            }\n"
+"        }\n"
+"        else\n"
+"        {\n"
+"            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] block66Bytes = toBytes(block66);

  /**
   * The printed threshold followed by "-timeSinceLastPost" makes the client wait only the
   * remaining time. Example: threshold 1500000 and 400000 ms elapsed re-arms the check in 1100000
   * ms.
   */
  private static final String block67 = "-timeSinceLastPost);\n"
+"        }\n"
+"    }\n"
+"\n"
+"    function resetTrigoSessionPopup(a) {\n"
+"        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"
+"        if (timeSinceLastPost >= ";
  private static final byte[] block67Bytes = toBytes(block67);

  /**
   * Variant for browsers other than IE4: it opens a small centred popup window that holds its own
   * reset form and confirm prompt, instead of using a hidden iframe.
   */
  private static final String block68 = ")\n"
+"        {\n"
+"            h = 100;\n"
+"            w = 100;\n"
+"            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n"
+"            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n"
+"            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n"
+"\n"
+"            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n"
+"            reset_session_window.document.writeln('<html><body>');\n"
+"            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n"
+"            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n"
+"            reset_session_window.document.writeln('    if (window.confirm(\"";
  private static final byte[] block68Bytes = toBytes(block68);

  private static final String block69 = "\"))');\n"
+"            reset_session_window.document.writeln('    {');\n"
+"            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n"
+"            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] block69Bytes = toBytes(block69);

  private static final String block70 = ");');\n"
+"            reset_session_window.document.writeln('    }');\n"
+"            reset_session_window.document.writeln('<\\/script>');\n"
+"            reset_session_window.document.writeln('</body></html>');\n"
+"            reset_session_window.close();\n"
+"        }\n"
+"        else\n"
+"        {\n"
+"            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] block70Bytes = toBytes(block70);

  /**
   * Chooses between the iframe-based and popup-based reset paths on the client, and arms the first
   * check after the threshold delay printed next.
   */
  private static final String block71 = "-timeSinceLastPost);\n"
+"        }\n"
+"    }\n"
+"\n"
+"    if (IE4)\n"
+"    {\n"
+"        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n"
+"        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n"
+"        document.writeln(\" action='/blank.jsp'></form>\");\n"
+"        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] block71Bytes = toBytes(block71);

  private static final String block72 = ");\n"
+"    }\n"
+"    else\n"
+"    {\n"
+"        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] block72Bytes = toBytes(block72);

  private static final String block73 = ");\n"
+"    }\n"
+"</script>\n"
+"\n"
+"<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n"
+"\n";
  private static final byte[] block73Bytes = toBytes(block73);

  /**
   * Preceded by the toolbar position value from UtilBean.getToolbarPos. This segment closes the
   * head and opens the body.
   */
  private static final String block74 = "\n"
+"\n"
+"<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n"
+"\n"
+"<style type=\"text/css\">\n"
+".coolButton\t{width: 20; height: 20; margin: 1px;}\n"
+"</style>\n"
+"\n"
+"</head>\n"
+"\n"
+"<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private static final byte[] block74Bytes = toBytes(block74);

  private static final String block75 = "\n"
+"\n"
+"<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n"
+"\n"
+"<script language='JavaScript'>\n"
+"\n"
+"var page_bookmark_mylinks_extra = '';\n"
+"var page_bookmark_mylinks_title = '';\n"
+"var page_bookmark_mylinks_submenu_id = '';\n"
+"var page_bookmark_mylinks_groupid = '';\n";
  private static final byte[] block75Bytes = toBytes(block75);

  /**
   * The page id printed after this segment becomes the value of page_bookmark_mylinks_submenu_id
   * in the client script.
   */
  private static final String block76 = "\n"
+"   page_bookmark_mylinks_submenu_id = '";
  private static final byte[] block76Bytes = toBytes(block76);

  /**
   * addLink receives the numeric subMenu and the JS-escaped bookmark anchor as its two
   * single-quoted arguments. It is called only when every frame on the path exists and the left
   * frame has LastVisitedModule.instance.
   */
  private static final String block77 = "';\n"
+"   var trigoframe = top.frames[0];\n"
+"    if (trigoframe != null)\n"
+"    {\n"
+"        var contentframe = trigoframe.frames[0];\n"
+"        if (contentframe != null)\n"
+"        {\n"
+"           var leftfrm = contentframe.frames[0];\n"
+"           if (leftfrm != null\n"
+"               && leftfrm.LastVisitedModule != null\n"
+"               && leftfrm.LastVisitedModule.instance != null)\n"
+"           {\n"
+"               leftfrm.LastVisitedModule.instance.addLink('";
  private static final byte[] block77Bytes = toBytes(block77);

  private static final String block78 = "', '";
  private static final byte[] block78Bytes = toBytes(block78);

  private static final String block79 = "');\n"
+"           }\n"
+"        }\n"
+"    }\n";
  private static final byte[] block79Bytes = toBytes(block79);

  /**
   * Places the menu path HTML into the parent document's path_of_active_page element when that
   * element exists. The path is printed raw inside a double-quoted script string.
   */
  private static final String block80 = "\n"
+"\n"
+"if (window.parent)\n"
+"{\n"
+"    if (window.parent.document.getElementById(\"path_of_active_page\"))\n"
+"    {\n"
+"        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private static final byte[] block80Bytes = toBytes(block80);

  private static final String block81 = "\";\n"
+"    }\n"
+"}\n"
+"\n"
+"</script>\n"
+"\n";
  private static final byte[] block81Bytes = toBytes(block81);

  /**
   * The two messages printed into this object are escaped for script, since each sits inside a
   * double-quoted string.
   */
  private static final String block82 = "\n"
+"\n"
+"<script>\n"
+"function smartrenderer()\n"
+"{\n"
+"  this.SYNC_FAIL_JS = \"";
  private static final byte[] block82Bytes = toBytes(block82);

  private static final String block83 = "\";\n"
+"  this.ITEM_MODIFIED_JS = \"";
  private static final byte[] block83Bytes = toBytes(block83);

  private static final String block84 = "\";\n"
+"  return this;\n"
+"}\n"
+"\n"
+"var  SMARTRENDERER = smartrenderer();\n"
+"\n"
+"//to indicate if current user is in bidi region. \n"
+"var isBidiUser = ";
  private static final byte[] block84Bytes = toBytes(block84);

  private static final String block85 = ";\n"
+"\n"
+"//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n"
+"//input more chars and then convert them to the final string.\n"
+"var ignoreLengthCheck = ";
  private static final byte[] block85Bytes = toBytes(block85);

  private static final String block86 = ";\n"
+"\n"
+"</script>\n";
  private static final byte[] block86Bytes = toBytes(block86);

  /**
   * Defines the client function that the schedule-status link calls: it copies the schedule id
   * into the hidden sch_id field and posts schedule_information_form.
   */
  private static final String block87 = "\n"
+"\n"
+"<script language=\"JavaScript\">\n"
+"\n"
+"function submit_schedule_information_form(id)\n"
+"{\n"
+"    var f = document.schedule_information_form;\n"
+"    f.sch_id.value = id;\n"
+"    f.submit();\n"
+"    return true;\n"
+"}\n"
+"\n"
+"</script>\n"
+"\n";
  private static final byte[] block87Bytes = toBytes(block87);

  private static final String block88 = "\n\n";
  private static final byte[] block88Bytes = toBytes(block88);

  private static final String block89 = "\n";
  private static final byte[] block89Bytes = toBytes(block89);

  private static final String block90 = "\n";
  private static final byte[] block90Bytes = toBytes(block90);

  private static final String block91 = "\n";
  private static final byte[] block91Bytes = toBytes(block91);

  /**
   * The form action is left open so the schedule popup page URL can be printed into the
   * single-quoted attribute. block93 then closes it and adds the hidden sch_id field.
   */
  private static final String block92 = "\n"
+"\n"
+"<form method=post name=schedule_information_form action='";
  private static final byte[] block92Bytes = toBytes(block92);

  private static final String block93 = " '>\n"
+"<input type=hidden name=sch_id>\n";
  private static final byte[] block93Bytes = toBytes(block93);

  private static final String block94 = "\n"
+"</form>\n"
+"\n"
+"\n"
+"\n"
+"";
  private static final byte[] block94Bytes = toBytes(block94);

  private static final String block95 = "\n";
  private static final byte[] block95Bytes = toBytes(block95);

  private static final String block96 = "\n";
  private static final byte[] block96Bytes = toBytes(block96);

  private static final String block97 = "\n";
  private static final byte[] block97Bytes = toBytes(block97);

  private static final String block98 = "\n"
+"\n"
+"\n"
+"<!-- start footer -->\n"
+"\n";
  private static final byte[] block98Bytes = toBytes(block98);

  /**
   * Starts the client timing script. _jspService prints the server timing line between this
   * segment and block100, so both figures end up in sPerformance.
   */
  private static final String block99 = "\n"
+"\n"
+"<script>\n"
+"if (null != initialTime)\n"
+"{\n"
+"  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n"
+"}\n";
  private static final byte[] block99Bytes = toBytes(block99);

  private static final String block100 = "\n"
+"// alert(sPerformance);\n"
+"</script>\n"
+"\n";
  private static final byte[] block100Bytes = toBytes(block100);

  private static final String block101 = "\n"
+"\n"
+"</body>\n"
+"</html>\n";
  private static final byte[] block101Bytes = toBytes(block101);

  private static final String block102 = "\n";
  private static final byte[] block102Bytes = toBytes(block102);

  private static final String block103 = "\n";
  private static final byte[] block103Bytes = toBytes(block103);

  private static final String block104 = "\n";
  private static final byte[] block104Bytes = toBytes(block104);

  private static final String block105 = "\n";
  private static final byte[] block105Bytes = toBytes(block105);

  private static final String block106 = "\n";
  private static final byte[] block106Bytes = toBytes(block106);

  private static final String block107 = "\n";
  private static final byte[] block107Bytes = toBytes(block107);

  private static final String block108 = "\n";
  private static final byte[] block108Bytes = toBytes(block108);

  private static final String block109 = "\n";
  private static final byte[] block109Bytes = toBytes(block109);

  private static final String block110 = "\n";
  private static final byte[] block110Bytes = toBytes(block110);

  private static final String block111 = "\n";
  private static final byte[] block111Bytes = toBytes(block111);

  private static final String block112 = "\n";
  private static final byte[] block112Bytes = toBytes(block112);

  private static final String block113 = "\n\n";
  private static final byte[] block113Bytes = toBytes(block113);

  private static final String block114 = "\n";
  private static final byte[] block114Bytes = toBytes(block114);

  private static final String block115 = "\n";
  private static final byte[] block115Bytes = toBytes(block115);

  private static final String block116 = "\n";
  private static final byte[] block116Bytes = toBytes(block116);

  private static final String block117 = "\n";
  private static final byte[] block117Bytes = toBytes(block117);


/**
 * Writes the whole page in a fixed order: static text first, then the context lookup and login
 * check, the access check, the header, the body (a warning or the scheduling result), the footer
 * timing, cleanup, and an optional forward. Any Throwable reaching the outermost catch is handed
 * to the page context's exception handling.
 */
public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException {
  JspFactory __jspFactory = JspFactory.getDefaultFactory();
  // Requests a session, an 8192-character buffer and auto-flush. The buffer is what lets
  // out.clear() drop already-written text before a forward, as long as nothing has yet been
  // flushed to the client.
  PageContext pageContext = __jspFactory.getPageContext(this, request, response, null, true, 8192, true);
  JspWriter out = pageContext.getOut();
  // Kept so the outermost catch can pop nested body writers until the page is back on its original
  // writer.
  JspWriter __originalOut = out;
  // Creates a session if none exists, so the later getAttribute and synchronized (session) calls
  // always have a session.
  HttpSession session = request.getSession(true);

  try {
    writeText(response, out, block0, block0Bytes);
    writeText(response, out, block1, block1Bytes);
          writeText(response, out, block2, block2Bytes); 
          writeText(response, out, block3, block3Bytes); 
          writeText(response, out, block4, block4Bytes); 
          writeText(response, out, block5, block5Bytes); 
          writeText(response, out, block6, block6Bytes); 
          writeText(response, out, block7, block7Bytes); 
          writeText(response, out, block8, block8Bytes); 
          writeText(response, out, block9, block9Bytes); 
          writeText(response, out, block10, block10Bytes); 
          writeText(response, out, block11, block11Bytes); 
        //  pre-processing  --  before constructing new austin context.  
        writeText(response, out, block12, block12Bytes); 
        writeText(response, out, block13, block13Bytes); 
          writeText(response, out, block14, block14Bytes); 
          writeText(response, out, block15, block15Bytes); 
          writeText(response, out, block16, block16Bytes); 
          writeText(response, out, block17, block17Bytes); 
          writeText(response, out, block18, block18Bytes); 
          writeText(response, out, block19, block19Bytes); 
          writeText(response, out, block20, block20Bytes); 
          writeText(response, out, block21, block21Bytes); 
          writeText(response, out, block22, block22Bytes); 

      // Starts as null. The error handler and the cleanup code further down dereference austin, so
      // they assume it was set by the session lookup that follows.
      AustinContext austin = null;

      // Set before any body text can be flushed, because headers cannot change once the response
      // is committed.
      HTTPUtils.setHttpServletResponseHeadersForHTML(response);

         writeText(response, out, block23, block23Bytes); 
         writeText(response, out, block24, block24Bytes); 

      /** get the context from the session; create one on first access **/
      austin = (AustinContext)session.getAttribute("ctx");

      // Double-checked creation: the attribute is read again while holding the session lock, so
      // two first requests arriving together share a single context instead of each storing its
      // own.
      if (austin == null) {
          synchronized (session) {
          austin = (AustinContext)session.getAttribute("ctx");
          if (austin == null)
          {
              austin = new AustinContext();
              session.setAttribute("ctx", austin);
          }
        }
      }

      writeText(response, out, block25, block25Bytes); 
        // Bidi locales add dir="RTL" to the first html tag, using the locale held before any
        // locale request parameter is applied.
        if(LocaleUtils.isBidiRegion(austin.getLocaleContext().getLocale())){ 
          writeText(response, out, block26, block26Bytes); 
          }
          writeText(response, out, block27, block27Bytes); 

    // All later parameter reads go through this wrapper rather than the raw request.
    HttpServletRequest re = new FuzaoRequest(request);

    // Always true in this page; it is still tested before the performance profile link is shown in
    // cleanup.
    boolean showPageStats  = true;
    // re-initialise the context from the request when trigo_login is passed
    String trigo_login = StringUtils.checkString(re.getParameter("trigo_login"), null);
    // Re-initialises the context from the request only when trigo_login yields a non-null value;
    // otherwise the context stays as stored in the session.
    if (trigo_login != null) {
      austin.initializeContextFromRequest(re);
    }

    // With no valid security context, the page saves a return URL and forwards to the login page.
    // The URL is saved only when trigo_login was given or the page is the secure invoker page;
    // otherwise null is stored. Example: /p.jsp?trigo_login=x&a=1 stores
    // "/p.jsp?trigo_login=x&a=1".
    if (!austin.getSecurityContext().isValid()) {
    // no (or bad) session 

       // remember the URL to return to after a successful login
       String jspForwardURL = 
           (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER) ||
           (trigo_login != null)
         ? (re.getRequestURI() + '?' + re.getQueryString())
         : null;
       austin.getGUIContext().setJSPForwardURL(jspForwardURL);

     // This segment is written into the buffer and then discarded by out.clear() just before the
     // login forward. The return that follows leaves before registerJSP, so no cleanup or
     // unregister runs on this path.
     writeText(response, out, block28, block28Bytes); 

{ out.clear(); pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(austin,ResourceList.PAGE_OBJ_ENTER_LOGIN)));  return; }
    }

      // The finally of this try closes the performance log, commits or rolls back, releases the
      // database context and unregisters the thread. Everything from registerJSP onward is covered
      // by it.
      try {

        // Paired with FuzaoThread.unregisterThread in this try's finally, which runs after the
        // database cleanup.
        FuzaoThread.registerJSP(austin.getPageURL(subMenu));

        // Resets the log and opens the whole-page section. The matching end, and the dump whose id
        // feeds the profile link, happen in cleanup.
        austin.getPerfLog().reset();
        austin.getPerfLog().begin("Page::"+austin.getPageURL(subMenu));


      // check to see if the security context can see this page
  boolean accessControl =
      ((subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE) &&
       (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) &&
       !austin.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(austin.getPageId(subMenu) + "__view")) &&
       (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) &&
       (subMenu != ResourceList.PAGE_OBJ_RENDERER) &&
       (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) &&
       (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT));

  // austin only page - reset valid flag for non-austin users
  boolean onlyAustinView = ((austin.getPageAustinOnlyFlag(subMenu) &&
                    !austin.isAustin()) ? true : false);
  // A page is marked invalid when the user lacks "<pageId>__view" on a page not in the exempt
  // list, or when the page is Austin-only and the user is not. Ids that start with HELP_ are never
  // marked: "HELP_X" gives indexOf 0 and is skipped, while "X_HELP_" gives 2 and can be marked.
  if ((accessControl || onlyAustinView) &&
      (austin.getPageId(subMenu).indexOf("HELP_") != 0)) {
    // The flag lives on the session context, so the invalid branch in the body resets it to true
    // after showing the warning.
    austin.setValid(false);
  }

  austin.getGUIContext().setCurrentSubMenu(subMenu);
  // Read before any page processing. The activity log uses this value for Austin users, whose
  // company may change later in the request.
  int companyId = austin.getCompanyId(); // company id before page loading
            writeText(response, out, block30, block30Bytes); 
          writeText(response, out, block31, block31Bytes); 
          writeText(response, out, block32, block32Bytes); 
          writeText(response, out, block33, block33Bytes); 
          writeText(response, out, block34, block34Bytes); 
          writeText(response, out, block35, block35Bytes); 
          writeText(response, out, block36, block36Bytes); 
          writeText(response, out, block37, block37Bytes); 
          writeText(response, out, block38, block38Bytes); 
          writeText(response, out, block39, block39Bytes); 
          writeText(response, out, block40, block40Bytes); 
          writeText(response, out, block41, block41Bytes); 
          writeText(response, out, block42, block42Bytes); 
          writeText(response, out, block43, block43Bytes); 
          writeText(response, out, block44, block44Bytes); 
          writeText(response, out, block45, block45Bytes); 
          writeText(response, out, block46, block46Bytes); 
          writeText(response, out, block47, block47Bytes); 
          writeText(response, out, block48, block48Bytes); 
          writeText(response, out, block49, block49Bytes); 
          writeText(response, out, block50, block50Bytes); 

// Stays empty unless GB18030_enabled is set to "on", in which case it becomes a font-family style
// attribute printed into the tooltip cell.
String ie = "";


if (Configuration.getValue("GB18030_enabled", "off").equals("on"))
  ie = "style=\"font-family:\u5b8b\u4f53-18030\""; 

      writeText(response, out, block51, block51Bytes); 
          out.print(ie); 
          writeText(response, out, block52, block52Bytes); 

//Begin execution time tracking
AustinTimer t = new AustinTimer();

// look for a locale request
String localeVal = re.getParameter("locale");
// Ignores a missing, empty or literal "null" value. Tokens split on "_" fill language, then
// country, then variant: "en_US" gives en/US/"" and "fr" gives fr/""/"". StringTokenizer skips
// empty tokens, so "_US" sets language to "US".
if (null != localeVal && !localeVal.equals("") && !localeVal.equals("null")) {
  String country = "";
  String language = "";
  String variant = "";
  StringTokenizer st = new StringTokenizer(localeVal, "_"); 
  if (st.hasMoreTokens()) {
    language=st.nextToken();
    if (st.hasMoreTokens()) {
      country=st.nextToken();
      if (st.hasMoreTokens()) {
        variant=st.nextToken();
      }
    }
  }
  // Applied before the title, messages and second html tag are written, so all of those use the
  // new locale.
  austin.getLocaleContext().setLocale(new Locale(language,country,variant));
}

// Logs only when the lowest bit of the log flag is set: a flag of 3 logs and a flag of 2 does not.
if ((1 & austin.getSecurityContext().getLogFlag()) == 1) {
  // add to the user activity log table

  int userId = austin.getSecurityContext().getUserId();

  // Austin users are logged under the company id captured before page loading; all other users are
  // logged under the security context's own company.
  int currCompanyId = austin.isAustin() ? companyId : austin.getSecurityContext().getCompanyId();
  GenSecLogUseractivityTable.insert(
      austin, new GenSecLogUseractivity(userId, currCompanyId, subMenu, (new Date())));
}

// Opens the header timing section, which is closed just before the body section begins.
austin.getLocalContext().setPage(subMenu);
austin.getPerfLog().begin("Page::Header::"+austin.getPageURL(subMenu));

// A display_look parameter rebuilds the look before its stylesheet is printed, so the new look
// applies to this response.
if (null != re.getParameter("display_look")) {
  austin.getGUIContext().buildLook(re.getParameter("display_look"));
}


      writeText(response, out, block53, block53Bytes); 
        if(LocaleUtils.isBidiRegion(austin.getLocaleContext().getLocale())){ 
          writeText(response, out, block54, block54Bytes); 
          }
          writeText(response, out, block55, block55Bytes); 
          // Printed between block55 and block56, which is inside the title element.
          out.print( Tools.displayTitle(austin, subMenu)); 
          writeText(response, out, block56, block56Bytes); 
          out.print( Const.CHARSET_VALUE); 
          writeText(response, out, block57, block57Bytes); 
          out.print( UtilBean.getHeadFont()); 
          writeText(response, out, block58, block58Bytes); 
          writeText(response, out, block59, block59Bytes); 
          writeText(response, out, block60, block60Bytes); 
          // Uses the look chosen above, including any display_look rebuild.
          out.print( austin.getGUIContext().getLook().getStyleSheet());  
          // we pass in the context here to see if special styles need the context.
          writeText(response, out, block61, block61Bytes); 
          out.print( UtilBean.getAppFont(austin)); 
          writeText(response, out, block62, block62Bytes); 

{ 
      /*
       Script that keeps the session alive: after (max_inactive_interval - warningSeconds)
       the user is asked to confirm, and on confirmation a blank form is submitted.
      */
int max_inactive_interval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 30 * 60);

/*
 * How many seconds the user is prompted to continue working b4 we time-out the session
 */
int warningSeconds =  max_inactive_interval / 6;
      // warningSeconds is one sixth of max_inactive_interval, and each printed threshold is
      // (interval - warning) * 1000 ms. Example: the 1800-second default gives a warning of 300 s
      // and a threshold of 1500000 ms. Integer division applies: an interval of 100 gives a
      // warning of 16 s.
      writeText(response, out, block63, block63Bytes); 
          // The same value must go into every threshold and setTimeout slot of the script, or the
          // client checks and the prompt would disagree.
          out.print( (max_inactive_interval - warningSeconds) * 1000); 
          writeText(response, out, block64, block64Bytes); 
          // The message argument is the warning in whole minutes as a string: 300 seconds shows
          // "5", and any warning under 60 seconds shows "0".
          out.print( austin.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{""+(warningSeconds/60)})); 
          writeText(response, out, block65, block65Bytes); 
          out.print( (max_inactive_interval - warningSeconds) * 1000); 
          writeText(response, out, block66, block66Bytes); 
          out.print( (max_inactive_interval - warningSeconds) * 1000); 
          writeText(response, out, block67, block67Bytes); 
          out.print( (max_inactive_interval - warningSeconds) * 1000); 
          writeText(response, out, block68, block68Bytes); 
          out.print( austin.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{""+(warningSeconds/60)})); 
          writeText(response, out, block69, block69Bytes); 
          out.print( (max_inactive_interval - warningSeconds) * 1000); 
          writeText(response, out, block70, block70Bytes); 
          out.print( (max_inactive_interval - warningSeconds) * 1000); 
          writeText(response, out, block71, block71Bytes); 
          out.print( (max_inactive_interval - warningSeconds) * 1000); 
          writeText(response, out, block72, block72Bytes); 
          out.print( (max_inactive_interval - warningSeconds) * 1000); 
          writeText(response, out, block73, block73Bytes); 
        
}

      // Printed just before block74 closes the head; the toolbar position takes the context.
      out.print( UtilBean.getToolbarPos(austin)); 
          writeText(response, out, block74, block74Bytes); 

/******** Menu Text Paths ***********************************/
/*
 This builds the path at the top left of the home page.
*/
            StringBuffer menuPathFinal = new StringBuffer();

          String menuName = null;
          // The current page's menu gives both the start of the path walk and the colour scheme
          // used for the separator images.
          TopMenu2 tm3 = austin.getMenu(subMenu);

/*** the look determines the menu color ***/ 

IColorScheme look =  austin.getGUIContext().getColorScheme(tm3.getColorSchemeName());

          menuPathFinal.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

          // walk up the parent menus and build the path
          StringBuffer menuPath2 = new StringBuffer();

          // The innermost cell is the current page's main page name. It has no link and takes the
          // remaining width.
          menuPath2.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
          menuPath2.append("<b><font color='#111111'>");
          menuPath2.append(tm3.getMainPageName(austin));
          menuPath2.append("</font></b></td>");

          // Each step up the menu tree wraps the path built so far, so the finished path reads
          // from the root down. Example: for page C under B under A, the first pass gives [B
          // link][sep][C]. The second pass, with A as the root, gives [A link][sep][B
          // link][sep][C], and the loop then stops.
          while (tm3.getParentMenu() != null) {
            tm3 = tm3.getParentMenu();

           // Only the top menu, which has no parent, is labelled by getName; every intermediate
           // menu uses its main page name.
           menuName = (tm3.getParentMenu() == null)
                      ? tm3.getName()
                      : tm3.getMainPageName(austin);

           // Saves the existing path and starts a new buffer, so the parent's cell and separator
           // can be placed before it and the old content appended after.
           StringBuffer menuPath3 = menuPath2;
            menuPath2 = new StringBuffer();
            menuPath2.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
            menuPath2.append(austin.getPageURL(tm3.getMainPageId()) );
            menuPath2.append("'><b><font color='#111111'>");
            menuPath2.append(menuName);
            menuPath2.append("</font></b></a></td>");
            menuPath2.append("<td valign='middle'>" + look.getSeparatorImgTag(austin) + "</td>");
            menuPath2.append(menuPath3);
          }
            
          menuPathFinal.append(menuPath2);
          menuPathFinal.append("</tr></table>");

      // Written whether or not the page is bookmarkable; the bookmark script segments that follow
      // are added only for add or bookmarkable pages.
      writeText(response, out, block75, block75Bytes); 

    /*** bookmark link for addable or bookmarkable pages ***/

  if (austin.getPageAddFlag(subMenu) || 
                     austin.getPageBookmarkableFlag(subMenu)) {
    
      
      // The anchor wraps a td cell with hover colours and links to this page's URL in the right
      // frame. It is built only for add or bookmarkable pages.
      String bookmark_link = "<a class=popupMenu target=rightframe href=\"" + 
                             austin.getPageURL(subMenu) + 
                             "\">" + 
                             "<td onMouseOver=this.style.backgroundColor=" + 
                             "\"e4e4e4\" " +
                             "onMouseOut=this.style.backgroundColor=\"\"" + 
                             ">"
                             + austin.getPageTitle(subMenu)
                             + "</td></a>";
      writeText(response, out, block76, block76Bytes); 
          out.print( austin.getPageId(subMenu)); 
          writeText(response, out, block77, block77Bytes); 
          out.print( subMenu); 
          writeText(response, out, block78, block78Bytes); 
          // Escaped because the anchor contains double quotes and is placed inside a single-quoted
          // script argument.
          out.print( StringUtils.escapeForJS(bookmark_link)); 
          writeText(response, out, block79, block79Bytes); 
    }

      writeText(response, out, block80, block80Bytes); 
          // Fills the path_of_active_page assignment started by block80 with the menu path table.
          out.print(menuPathFinal.toString()); 
          writeText(response, out, block81, block81Bytes); 
          
/*** Pass the page to the page ***/

      out.println ("<input type=hidden name=pageId value='" + subMenu + "'>");
// Both hidden fields carry this page's id: the numeric subMenu and its string page id.
out.println ("<input type=hidden name=pageStr value='" + austin.getPageId(subMenu) + "'>");


// Closes the header timing and opens the body timing. The body section is closed after the
// valid/invalid branch, so it covers both.
austin.getPerfLog().end("Page::Header::"+austin.getPageURL(subMenu));
austin.getPerfLog().begin("Page::Body::"+austin.getPageURL(subMenu));

      // An invalid page shows only the warning paragraph and the no-privilege message. The
      // scheduling code does not run, so no job is created.
      if (!austin.isValid()) {

        // display no privilege error page

  out.println(
      austin.getGUIContext().getLook().startParagraph(subMenu, 
          austin.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), 
          -1));

  out.println(austin.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");

  out.println(austin.getGUIContext().getLook().endParagraph());

        austin.setValid(true);  // next page is okay
      }
      else {      

/*
 * Main Content Goes In Here
 */

            writeText(response, out, block82, block82Bytes); 
          // Both messages are escaped because each sits in a double-quoted script string inside
          // smartrenderer.
          out.print( StringUtils.escapeForJS(austin.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())); 
          writeText(response, out, block83, block83Bytes); 
          out.print( StringUtils.escapeForJS(austin.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())); 
          writeText(response, out, block84, block84Bytes); 
          // Prints a script boolean from the current locale, which by now includes any locale
          // request parameter.
          out.print( LocaleUtils.isBidiRegion(austin.getLocaleContext().getLocale()) ? "true" : "false"); 
          writeText(response, out, block85, block85Bytes); 
          // The length check is skipped on the client only when the default locale is exactly
          // ja_JP.
          out.print( Const.DEFAULT_LOCALE.equals("ja_JP")? "true":"false"); 
          writeText(response, out, block86, block86Bytes); 
           writeText(response, out, block87, block87Bytes); 
// Built from the request. It later writes the back-link table and the hidden fields inside the
// schedule information form.
BackLink link = new BackLink(re);

// Both tree ids pass through Checks.checkCategoryTreeId before they are used for lookups and job
// attributes.
int srcTreeId = Checks.checkCategoryTreeId(re.getParameter("src_ctr_id"));
int dstTreeId = Checks.checkCategoryTreeId(re.getParameter("dst_ctr_id"));

// Stays empty if scheduling throws an AustinException; the error box is printed instead and the
// paragraph below shows no link.
String schedId = "";
try
{
  // Get the tree names to make this job easier to identify
  ICategoryTree srcTree = austin.getCatalogMgr().getCategoryTreeById(srcTreeId);
  ICategoryTree dstTree = austin.getCatalogMgr().getCategoryTreeById(dstTreeId);

  int userId = austin.getSecurityContext().getUserId();     

  // The job type and an attribute list holding both tree ids under src_cat_tree_id and
  // dst_cat_tree_id are what the scheduled job receives.
  ExecutableEnum ee = ExecutableEnum.CCMUPDATEITEMS_ENUM;
  Attributes attrList = new Attributes();
  attrList.addToValues("src_cat_tree_id", srcTreeId);
  attrList.addToValues("dst_cat_tree_id", dstTreeId);
  // The description names both trees through a localised message. The job runs as the current user
  // under the effective company id.
  Job job = new Job(
                      austin
                    , ee
                    , austin.getMessage(ResourceList.HIERARCHY_INFO_UPDATING_ITEMS_TO_HIERARCHY_MAP
                      , new Object[] {srcTree.getName(), dstTree.getName()}).toString()
                    , userId
                    , austin.getSecurityContext().getEffCmpId()
                    , attrList
                    , 'N');
  
  // An immediate-type schedule with a localised name, attached to the job before it is stored.
  Schedule sch = new Schedule(austin
                        , -1
                        , austin.getMessage(ResourceList.HIERARCHY_INFO_HIERARCHY_MAP_ITEM_UPDATE).toString()
                        , ScheduleTypeEnum.IMMEDIATE_ENUM
                        );
  // Must come before insertToDb, so the schedule is stored with the job and has an id to read
  // afterwards.
  job.addSchedule(sch);

  // Map the job and schedule into the db
  job.insertToDb();
  // Read after the insert. The id is then wrapped in a message whose link posts it to the schedule
  // popup: id 42 gives onClick='submit_schedule_information_form(42); return false'.
  schedId = ""+sch.getScheduleId();

  schedId = austin.getMessage(ResourceList.HIERARCHY_INFO_REQUEST_FOR_UPDATING_ITEMS).toString()
          + " <a href='' onClick='submit_schedule_information_form(" + schedId + "); return false'> "
          + austin.getMessage(ResourceList.HIERARCHY_INFO_CHECK_SCHEDULED_JOB_STATUS).toString()
          + " </a>.";
}
catch (AustinException ae)
{
    // Only AustinException is handled here; the page then continues and writes the paragraph with
    // an empty schedId.
    out.println(UtilBean.showError(austin,
                                austin.getMessage(ResourceList.HIERARCHY_INFO_FAILED_TO_SCHEDULE_ITEM).toString()));
}

          writeText(response, out, block88, block88Bytes); 
          // The paragraph title is the loading message, and its body is schedId: either the status
          // link message or empty.
          out.print( austin.getGUIContext().getLook().startParagraph(subMenu, 
            	austin.getMessage(ResourceList.HIERARCHY_INFO_LOADING_HIERARCHY_MAP).toString(), -1)); 
          writeText(response, out, block89, block89Bytes); 
          out.print( schedId); 
          writeText(response, out, block90, block90Bytes); 
          out.print( austin.getGUIContext().getLook().endParagraph()); 
          writeText(response, out, block91, block91Bytes); 
          out.print( link.displayBackTable(austin)); 
          writeText(response, out, block92, block92Bytes); 
          // Action of schedule_information_form; the submit_schedule_information_form script posts
          // sch_id to this URL.
          out.print(Tools.getURL(austin, ResourceList.PAGE_OBJ_SCHEDULE_POPUP)); 
          writeText(response, out, block93, block93Bytes); 
          // Adds the back link's fields inside the same form, so they are posted along with
          // sch_id.
          out.print( link.getIntoForm()); 
          writeText(response, out, block94, block94Bytes); 

          writeText(response, out, block95, block95Bytes); 
          writeText(response, out, block96, block96Bytes); 
          writeText(response, out, block97, block97Bytes); 

/*
 * FOOTER
 */

          writeText(response, out, block98, block98Bytes); 

          }  // end if/else valid page


      // Closes the body timing section for both the valid and the invalid branch.
      austin.getPerfLog().end("Page::Body::"+austin.getPageURL(subMenu));

      writeText(response, out, block99, block99Bytes); 

String sExecution = "";


// Stops the server timer and appends its figure to the client sPerformance variable. Example: a
// difference of 120 prints sPerformance += "[Server (ms): 120]";. Any failure here is only
// printed, so the footer is still written.
try
{

    t.stop();
    //Log performance
    sExecution = "[Server (ms): "+t.getDiff()+"]";
    out.println ("sPerformance += \""+sExecution+"\";");
    // Records this page's server time by its subMenu id.
    AustinPerformance.update(subMenu, t.getDiff());

}
catch (Throwable e)
{
    e.printStackTrace();
}

      writeText(response, out, block100, block100Bytes); 

      // The look's bottom row for this page comes after the timing script and before the closing
      // body and html tags.
      out.println (austin.getGUIContext().getLook().displayBottomRow(subMenu));

      writeText(response, out, block101, block101Bytes); 
      writeText(response, out, block102, block102Bytes); 
          writeText(response, out, block103, block103Bytes); 
          writeText(response, out, block104, block104Bytes); 
          writeText(response, out, block105, block105Bytes); 
          writeText(response, out, block106, block106Bytes); 
          writeText(response, out, block107, block107Bytes); 
          writeText(response, out, block108, block108Bytes); 
          writeText(response, out, block109, block109Bytes); 
          writeText(response, out, block110, block110Bytes); 
          writeText(response, out, block111, block111Bytes); 
          writeText(response, out, block112, block112Bytes); 
          writeText(response, out, block113, block113Bytes); 
          writeText(response, out, block114, block114Bytes); 
  }
  catch (Throwable e) {
    /**
       * an uncaught exception: redirect to the static error page
       */

  String errorString = "<script language=\"JavaScript\">\n" +
"top.document.location.href = \"" +
Tools.getURL(austin, ResourceList.PAGE_OBJ_STATIC_ERROR) +
        "?locale="+
        StringUtils.checkString(austin.getSecurityContext().getUserSettingValue
          (UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "")+
      "\"\n" +
"</script>\n";

  // By default the error output is a script that sends the top window to the static error page
  // with the user's locale. A Throwable other than AustinException is logged. When
  // exception_visible is "true" and the user is an Austin user, the stack trace is shown instead.
  // Failures here are swallowed, and the string is printed in the finally.
  try {
    if (! (e instanceof AustinException)) {
      Logger.getLogger("jsp.footer").error("Not an AustinException", e);
    }

    if ("true".equals(Configuration.getValue("exception_visible", "")) && austin.isAustin()) {
      // Starts with room for 1000 characters and grows as needed; the stack trace is written
      // through the PrintWriter into it.
      CharArrayWriter caw = new CharArrayWriter(1000);
      PrintWriter pw = new PrintWriter(caw);
      e.printStackTrace(pw);

      errorString = UtilBean.showError(austin, caw.toString());

      pw.close();
    }
    
  }
  catch (Throwable e1) {
  }
  finally {
    // Appended after whatever page output was already written, since the buffer is not cleared on
    // this path.
    out.println(errorString);
  }
  }
  finally {

    /*
     * This code executes whether or not there is an exception.
     */
    try {
          // Releases the database context before the performance log is ended and dumped in a
          // transaction; the finally below releases it again.
          austin.getDBContext().cleanUp();  // just in case -- they are already cleaning up

      austin.getPerfLog().end("Page::"+austin.getPageURL(subMenu));

      // Starts a transaction before the dump, and the commit further down covers it.
      austin.getDBContext().useTransaction();
      // The id returned by the dump becomes the profile_id in the link below.
      int reset_id = austin.getPerfLog().dump();
      try {
        // The profile link is shown only when the session holds a PERF_POPUP value and
        // showPageStats is true.
        if ((austin.getSessionContext().getFromSession("PERF_POPUP") != 
           null) && showPageStats) {
          // Example: dump id 7 gives the profile analysis URL followed by "?profile_id=7".
          String params = Tools.getURL(austin, 
                                                                   ResourceList.
                                                                       PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + 
              "?profile_id=" + reset_id;
          String onclick = 
            "onClick=\"openTrigoPopupWin('" + params + "'); return false;\"";
          String button = UtilBean.getSubmitButtonJS(austin, 
                                                                            "<b><u> Page Profile </u></b>", 
                                                                            onclick, false, null);
          String result = "Profile info for "+reset_id+" ready at " + button;
          out.println(UtilBean.showResult(austin, 
                                                                          result));
        
        }
      } catch (Throwable t) {
        // A failure building the link is logged only, so the commit still runs.
        Logger.getLogger("jsp.footer").error("Could not display popup", t);
      }

      // If anything above throws instead, the catch rolls the transaction back and logs the
      // failure.
      austin.getDBContext().commit();
    }
    catch (Throwable th) {

      // roll back on failure
      austin.getDBContext().rollback();
    
      th.printStackTrace();

      Logger.getLogger("jsp.footer").error("Performance: rollback", th);

    }
    finally {
    /*
     * Release the database connection held by the austin object
     */
      austin.getDBContext().cleanUp();  // just in case -- they are already cleaning up
  }

    // Runs after the database finally, so the thread registered by registerJSP is unregistered
    // whether or not the page body failed.
    FuzaoThread.unregisterThread();

  }

      /*** forward to the requested page, if one was set ***/

if (null != austin && null != austin.getGUIContext() && austin.getGUIContext().isJSPForwardSet()) {
    StringBuffer lv_Extra       = new StringBuffer("");
    HashMap      lv_JSPParams   = austin.getGUIContext().getJSPForwardParams();

    if(null!=lv_JSPParams && lv_JSPParams.size()>0) {
        Set            lv_Set = lv_JSPParams.entrySet();
        Iterator       lv_Itr = lv_Set.iterator();
        Map.Entry      lv_entry = null;
        String         lv_Key;
        String         lv_Value;
        int            lv_i=0;
        
        while(lv_Itr.hasNext()) {
            lv_entry = (Map.Entry)lv_Itr.next();
            lv_Key = (String)lv_entry.getKey();
            lv_Value = (String)lv_entry.getValue();
            if(0==lv_i) {
                lv_Extra.append("?"+lv_Key+"="+lv_Value+"");
            }
            else {
                lv_Extra.append("&"+lv_Key+"="+lv_Value+"");
            }
            ++lv_i;
        }
    }
    
    // Turns the UTF-8 bytes of the parameter string back into one character per byte: "é" becomes
    // two characters.
    String forwardURL = austin.getGUIContext().getJSPForwardURL() + 
    new String( lv_Extra.toString().getBytes("UTF-8"), "ISO8859-1" );
  // Cleared so later requests in the same session do not forward again.
  austin.getGUIContext().setJSPForwardURL(null);
  // Under the JSP writer contract, clear throws IOException if the buffer was already flushed. On
  // a long page that exception goes to the outermost catch instead of forwarding.
  out.clear();  // delete all data in the output stream before the forward
  pageContext.forward(forwardURL);
  return;
}

    // Trailing newlines, written only when no forward took place.
    writeText(response, out, block115, block115Bytes);
          writeText(response, out, block116, block116Bytes); 
          writeText(response, out, block117, block117Bytes); 
  }
  catch (Throwable t) {
// popBody returns the enclosing writer. Looping until out is the original writer restores the page
// context before handlePageException runs.
while (out != null && out != __originalOut) {
out = pageContext.popBody();
}
    ((PageContextImpl)pageContext).handlePageException(t);
  }
}
}
