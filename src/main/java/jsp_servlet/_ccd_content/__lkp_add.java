/*
 * Renders the page that creates a lookup table, writing fixed HTML blocks and computed values into
 * one buffered response. The work runs as a login and header stage, then a body stage, then a
 * footer stage. The header takes the per-session AustinContext, which is created if absent,
 * forwards unauthenticated users to the login page, checks view access and starts performance
 * logging. The body reads the table name, type and spec through session-held select beans driven
 * by a SelectBeanManager. Once all selections are made, it validates them, creates and commits the
 * table and reports the outcome. The footer closes timing, turns failures into an error redirect,
 * cleans up the database context and may forward to a URL queued on the context.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.austinBeans.InputParamsDocBean;
import com.ibm.ccd.common.austinBeans.LookupTableBean;
import com.ibm.ccd.common.austinBeans.NameValuePairBean;
import com.ibm.ccd.common.austinBeans.ScriptBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.BasicTypeEnum;
import com.ibm.ccd.common.enums.gen.CatalogAttributeEnum;
import com.ibm.ccd.common.enums.gen.SpecTypeEnum;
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
import com.ibm.ccd.common.selectBeans.SelectCharset;
import com.ibm.ccd.common.selectBeans.SelectDocUpload;
import com.ibm.ccd.common.selectBeans.SelectLookupTableInputType;
import com.ibm.ccd.common.selectBeans.SelectLookupTableName;
import com.ibm.ccd.common.selectBeans.SelectLookupTableSpec;
import com.ibm.ccd.common.selectBeans.SelectLookupTableType;
import com.ibm.ccd.common.selectBeans.SelectScript;
import com.ibm.ccd.common.selectBeans.SelectScriptInputParamsValues;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.SessionBeanBasket;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.element.interfaces.INode;
import com.ibm.ccd.element.interfaces.ISpec;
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

//----------------------------------------------------------------------------
public final class __lkp_add extends JspBase implements StaleIndicator
{
	/**
	 * Page identifier passed to every context lookup on this page: page URL, page id, access
	 * check, menu, title, activity log and performance statistics. It is static and not final, so
	 * one value is shared by every request served by this class.
	 */
	static int subMenu = ResourceList.PAGE_OBJ_LKP_ADD;
	static final String cvsHeader="$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_content/lkp_add.jsp#1 $";
	static final String cvsTagName="$Name:  $";

  /**
   * Set once during class initialisation. getBytes flips it to false if any block cannot be
   * encoded, and from then on writeText always prints text and never uses the byte arrays, which
   * would be null.
   */
  private static boolean encodedBytesOk = true;
  /**
   * Charset used to pre-encode every template block. The pre-encoded bytes are only written when
   * the response charset is one that hasEncodingChanged accepts as producing the same bytes.
   */
  private static final String originalEncoding = "ISO8859_1";

  /**
   * Called by the servlet container to decide whether this page must be rebuilt. It returns true
   * as soon as any of the six tracked resources, the page source and its five included fragments,
   * reports itself stale against its recorded timestamp.
   */
  public boolean _isStale() {
    // Relies on the container's servlet context also implementing StaleChecker; another context
    // type would make this cast throw ClassCastException.
    StaleChecker sci = (StaleChecker)getServletConfig().getServletContext();
    java.io.File sourceFile = null;
    long lastModified = 0;

    // lkp_add.jsp
    if (sci.isResourceStale("/ccd_content/lkp_add.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles"))
      return true;

    // utils/login.jsp.include
    if (sci.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
      return true;

    // utils/header.jsp.include
    if (sci.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
      return true;

    // utils/menus.jsp.include
    if (sci.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
      return true;

    // utils/footer.jsp.include
    if (sci.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
      return true;

    // utils/login_footer.jsp.include
    if (sci.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
      return true;

    // Reached only when all six resources were reported current.
    return false;
  }

  /**
   * Makes the same six staleness checks as _isStale, but takes the checker as an argument, so it
   * can be called without a page instance.
   */
  public static boolean _staticIsStale(StaleChecker sci) {
    java.io.File sourceFile = null;
    long lastModified = 0;

    // lkp_add.jsp
    if (sci.isResourceStale("/ccd_content/lkp_add.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles"))
      return true;

    // utils/login.jsp.include
    if (sci.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
      return true;

    // utils/header.jsp.include
    if (sci.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
      return true;

    // utils/menus.jsp.include
    if (sci.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
      return true;

    // utils/footer.jsp.include
    if (sci.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
      return true;

    // utils/login_footer.jsp.include
    if (sci.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
      return true;

    return false;
  }

  /**
   * Writes one template block. The fast path hands the pre-encoded bytes to the container's
   * ByteWriter, and the fallback prints the string so the writer encodes it. For example, a UTF-8
   * response makes hasEncodingChanged true, so the text is printed.
   */
  private static void writeText(ServletResponse response, JspWriter out, String text, byte[] bytes) throws IOException {
    // The charset is checked on each call because the response charset can differ between
    // requests, and the bytes are only valid for charsets that match originalEncoding. The
    // ByteWriter cast assumes the page writer is the container's byte-capable writer.
    if (encodedBytesOk && !hasEncodingChanged(response))
      ((ByteWriter)out).write(bytes, text);
    else
      out.print(text);
  }

  /**
   * Returns false only for the charset names ISO-8859-1, Cp1252, ISO8859_1 and ASCII, which are
   * accepted as matching the pre-encoded bytes. Any other name, and a null encoding, returns true
   * and forces the text path.
   */
  private static boolean hasEncodingChanged(ServletResponse response){
    // The servlet API reports ISO-8859-1 when no charset has been set, so a response with no
    // explicit charset takes the byte path.
    String currentEncoding = response.getCharacterEncoding();
    if ("ISO-8859-1".equals(currentEncoding))
      return false;
    if ("Cp1252".equals(currentEncoding))
      return false;
    if ("ISO8859_1".equals(currentEncoding))
      return false;
    if ("ASCII".equals(currentEncoding))
      return false;
    if ("ISO8859_1".equals(currentEncoding))
      return false;
    return true;
  }

  /**
   * Fixed template text. _jspService writes block0 through block124 in order, interleaved with
   * dynamic values. Each string has a matching byte array encoded once at class load, and both
   * must stay paired because writeText takes the two together.
   */
  private static final String block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of ExampleCo\n- 5724-I68\n-\n- (C) Copyright ExampleCo 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with ExampleCo.\n- {COPYRIGHT-END} -->\n\n";
  /**
   * Static initialisers run in declaration order, so a failed encoding here already clears
   * encodedBytesOk before any request is served.
   */
  private static final byte[] block0Bytes = getBytes(block0);
  private static final String block1 = "\n";
  private static final byte[] block1Bytes = getBytes(block1);
  private static final String block2 = "\n";
  private static final byte[] block2Bytes = getBytes(block2);
  private static final String block3 = "\n";
  private static final byte[] block3Bytes = getBytes(block3);
  private static final String block4 = "\n";
  private static final byte[] block4Bytes = getBytes(block4);
  private static final String block5 = "\n";
  private static final byte[] block5Bytes = getBytes(block5);
  private static final String block6 = "\n";
  private static final byte[] block6Bytes = getBytes(block6);
  private static final String block7 = "\n";
  private static final byte[] block7Bytes = getBytes(block7);
  private static final String block8 = "\n";
  private static final byte[] block8Bytes = getBytes(block8);
  private static final String block9 = "\n";
  private static final byte[] block9Bytes = getBytes(block9);
  private static final String block10 = "\n";
  private static final byte[] block10Bytes = getBytes(block10);
  private static final String block11 = "\n";
  private static final byte[] block11Bytes = getBytes(block11);
  private static final String block12 = "\n";
  private static final byte[] block12Bytes = getBytes(block12);
  private static final String block13 = "\n";
  private static final byte[] block13Bytes = getBytes(block13);
  private static final String block14 = "\n";
  private static final byte[] block14Bytes = getBytes(block14);
  private static final String block15 = "\n";
  private static final byte[] block15Bytes = getBytes(block15);
  private static final String block16 = "\n";
  private static final byte[] block16Bytes = getBytes(block16);
  private static final String block17 = "\n\n";
  private static final byte[] block17Bytes = getBytes(block17);
  private static final String block18 = "\n\n";
  private static final byte[] block18Bytes = getBytes(block18);
  private static final String block19 = "\n";
  private static final byte[] block19Bytes = getBytes(block19);
  private static final String block20 = "\n\n\n";
  private static final byte[] block20Bytes = getBytes(block20);
  private static final String block21 = "\n";
  private static final byte[] block21Bytes = getBytes(block21);
  private static final String block22 = "\n";
  private static final byte[] block22Bytes = getBytes(block22);
  private static final String block23 = "\n";
  private static final byte[] block23Bytes = getBytes(block23);
  private static final String block24 = "\n";
  private static final byte[] block24Bytes = getBytes(block24);
  private static final String block25 = "\n";
  private static final byte[] block25Bytes = getBytes(block25);
  private static final String block26 = "\n";
  private static final byte[] block26Bytes = getBytes(block26);
  private static final String block27 = "\n";
  private static final byte[] block27Bytes = getBytes(block27);
  private static final String block28 = "\n";
  private static final byte[] block28Bytes = getBytes(block28);
  private static final String block29 = "\n\n";
  private static final byte[] block29Bytes = getBytes(block29);
  private static final String block30 = "\n\n";
  private static final byte[] block30Bytes = getBytes(block30);
  private static final String block31 = "\n\n\n";
  private static final byte[] block31Bytes = getBytes(block31);
  /**
   * block32, block33 and block34 together form the first html opening tag. block33 adds the
   * right-to-left attribute and is written only when the user's locale is a bidi region.
   */
  private static final String block32 = "\n<html ";
  private static final byte[] block32Bytes = getBytes(block32);
  private static final String block33 = " dir=\"RTL\" ";
  private static final byte[] block33Bytes = getBytes(block33);
  private static final String block34 = ">\n";
  private static final byte[] block34Bytes = getBytes(block34);
  private static final String block35 = "\n";
  private static final byte[] block35Bytes = getBytes(block35);
  private static final String block36 = "\n";
  private static final byte[] block36Bytes = getBytes(block36);
  private static final String block37 = "\n\n";
  private static final byte[] block37Bytes = getBytes(block37);
  private static final String block38 = "\n";
  private static final byte[] block38Bytes = getBytes(block38);
  private static final String block39 = "\n";
  private static final byte[] block39Bytes = getBytes(block39);
  private static final String block40 = "<!-- \n-- ExampleCo Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright ExampleCo 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with ExampleCo.\n-->\n";
  private static final byte[] block40Bytes = getBytes(block40);
  private static final String block41 = "\n";
  private static final byte[] block41Bytes = getBytes(block41);
  private static final String block42 = "\n";
  private static final byte[] block42Bytes = getBytes(block42);
  private static final String block43 = "\n";
  private static final byte[] block43Bytes = getBytes(block43);
  private static final String block44 = "\n";
  private static final byte[] block44Bytes = getBytes(block44);
  private static final String block45 = "\n";
  private static final byte[] block45Bytes = getBytes(block45);
  private static final String block46 = "\n";
  private static final byte[] block46Bytes = getBytes(block46);
  private static final String block47 = "\n";
  private static final byte[] block47Bytes = getBytes(block47);
  private static final String block48 = "\n";
  private static final byte[] block48Bytes = getBytes(block48);
  private static final String block49 = "\n";
  private static final byte[] block49Bytes = getBytes(block49);
  private static final String block50 = "\n";
  private static final byte[] block50Bytes = getBytes(block50);
  private static final String block51 = "\n";
  private static final byte[] block51Bytes = getBytes(block51);
  private static final String block52 = "\n";
  private static final byte[] block52Bytes = getBytes(block52);
  private static final String block53 = "\n";
  private static final byte[] block53Bytes = getBytes(block53);
  private static final String block54 = "\n";
  private static final byte[] block54Bytes = getBytes(block54);
  private static final String block55 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
  private static final byte[] block55Bytes = getBytes(block55);
  private static final String block56 = "\n";
  private static final byte[] block56Bytes = getBytes(block56);
  private static final String block57 = "\n";
  private static final byte[] block57Bytes = getBytes(block57);
  /**
   * Opens the client script that defines show(obj), a popup echoing the selected option text. The
   * block ends inside a td tag, so the optional font style string is printed between block58 and
   * block59 as an extra attribute.
   */
  private static final String block58 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
  private static final byte[] block58Bytes = getBytes(block58);
  private static final String block59 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
  private static final byte[] block59Bytes = getBytes(block59);
  /**
   * block60 to block62 write a second html tag, again with the optional bidi attribute, then head
   * and the opening title tag. The page title is printed right after block62.
   */
  private static final String block60 = "\n\n<html ";
  private static final byte[] block60Bytes = getBytes(block60);
  private static final String block61 = " dir=\"RTL\" ";
  private static final byte[] block61Bytes = getBytes(block61);
  private static final String block62 = ">\n<head>\n<title>";
  private static final byte[] block62Bytes = getBytes(block62);
  /**
   * Ends with the charset value of a Content-Type meta tag. Const.CHARSET_VALUE is printed between
   * this block and block64.
   */
  private static final String block63 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private static final byte[] block63Bytes = getBytes(block63);
  private static final String block64 = "\">\n\n";
  private static final byte[] block64Bytes = getBytes(block64);
  private static final String block65 = "\n<script src=\"/js/tools.js\"></script>\n\n";
  private static final byte[] block65Bytes = getBytes(block65);
  private static final String block66 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  private static final byte[] block66Bytes = getBytes(block66);
  private static final String block67 = "\n\n";
  private static final byte[] block67Bytes = getBytes(block67);
  private static final String block68 = "\n\n";
  private static final byte[] block68Bytes = getBytes(block68);
  private static final String block69 = "\n\n";
  private static final byte[] block69Bytes = getBytes(block69);
  /**
   * Starts the session keep-alive script. Each numeric gap in block70 to block80 receives
   * settimeout*1000 milliseconds, and the two text gaps receive the localised session timeout
   * warning.
   */
  private static final String block70 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] block70Bytes = getBytes(block70);
  private static final String block71 = ")\n        {\n            if (window.confirm(\"";
  private static final byte[] block71Bytes = getBytes(block71);
  private static final String block72 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] block72Bytes = getBytes(block72);
  private static final String block73 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] block73Bytes = getBytes(block73);
  private static final String block74 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] block74Bytes = getBytes(block74);
  private static final String block75 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  private static final byte[] block75Bytes = getBytes(block75);
  private static final String block76 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] block76Bytes = getBytes(block76);
  private static final String block77 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] block77Bytes = getBytes(block77);
  private static final String block78 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] block78Bytes = getBytes(block78);
  private static final String block79 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] block79Bytes = getBytes(block79);
  private static final String block80 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  private static final byte[] block80Bytes = getBytes(block80);
  private static final String block81 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private static final byte[] block81Bytes = getBytes(block81);
  /**
   * Opens the content div and declares the bookmark variables. block83 to block86 fill them only
   * for bookmarkable pages.
   */
  private static final String block82 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
  private static final byte[] block82Bytes = getBytes(block82);
  private static final String block83 = "\n   page_bookmark_mylinks_submenu_id = '";
  private static final byte[] block83Bytes = getBytes(block83);
  /**
   * The two arguments of addLink are filled with the numeric subMenu and the JS-escaped bookmark
   * HTML, and each is placed inside single-quoted JavaScript strings.
   */
  private static final String block84 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  private static final byte[] block84Bytes = getBytes(block84);
  private static final String block85 = "', '";
  private static final byte[] block85Bytes = getBytes(block85);
  private static final String block86 = "');\n           }\n        }\n    }\n";
  private static final byte[] block86Bytes = getBytes(block86);
  /**
   * Sets the parent frame's path_of_active_page element. The breadcrumb HTML built in _jspService
   * is printed between this block and block88, inside a double-quoted JavaScript string.
   */
  private static final String block87 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private static final byte[] block87Bytes = getBytes(block87);
  private static final String block88 = "\";\n    }\n}\n\n</script>\n\n";
  private static final byte[] block88Bytes = getBytes(block88);
  /**
   * block89 to block93 define the smartrenderer message holder and the isBidiUser and
   * ignoreLengthCheck flags. Each gap receives either an escaped message or the literal true or
   * false.
   */
  private static final String block89 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
  private static final byte[] block89Bytes = getBytes(block89);
  private static final String block90 = "\";\n  this.ITEM_MODIFIED_JS = \"";
  private static final byte[] block90Bytes = getBytes(block90);
  private static final String block91 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  private static final byte[] block91Bytes = getBytes(block91);
  private static final String block92 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  private static final byte[] block92Bytes = getBytes(block92);
  private static final String block93 = ";\n\n</script>\n";
  private static final byte[] block93Bytes = getBytes(block93);
  /**
   * Defines edit_spec and new_spec. Both submit the hidden edit_spec_form or new_spec_form written
   * in block96 to block101, so the form and field names here must match those blocks.
   */
  private static final String block94 = "\n\n<script language='JavaScript'>\n\nfunction edit_spec()\n{\n    var f = document.edit_spec_form;\n    var f2 = document.lookup_table_spec_sel_form;\n    f.doit.value = \"edit\";\n    f.specid.value = getSelectedValue(f2.dd_sel).value;\n    if (f.specid.value == -1)\n    {\n        showError(\"";
  private static final byte[] block94Bytes = getBytes(block94);
  private static final String block95 = "\");\n        return;\n    }\n\n    f.submit();\n}\n\nfunction new_spec()\n{\n    var f = document.new_spec_form;\n    f.doit.value = \"new_with_type\";\n    f.submit();\n}\n\n</script>\n\n\n\n";
  private static final byte[] block95Bytes = getBytes(block95);
  /**
   * block96 to block101 write two hidden POST forms aimed at the spec tree page. One creates a
   * spec of the lookup spec type, and the other edits the spec id that edit_spec fills in.
   */
  private static final String block96 = "\n\n<form method='post' name='new_spec_form' action='";
  private static final byte[] block96Bytes = getBytes(block96);
  private static final String block97 = "' onsubmit='return true'>\n<input type=hidden name=doit value='new_with_type'>\n<input type=hidden name=spec_type value='";
  private static final byte[] block97Bytes = getBytes(block97);
  private static final String block98 = "'>\n";
  private static final byte[] block98Bytes = getBytes(block98);
  private static final String block99 = "\n</form>\n\n<form method='post' name='edit_spec_form' action='";
  private static final byte[] block99Bytes = getBytes(block99);
  private static final String block100 = "' onsubmit='return true'>\n<input type=hidden name=doit value='edit'>\n<input type=hidden name=specid value=-1>\n";
  private static final byte[] block100Bytes = getBytes(block100);
  private static final String block101 = "\n</form>\n\n\n";
  private static final byte[] block101Bytes = getBytes(block101);
  private static final String block102 = "\n";
  private static final byte[] block102Bytes = getBytes(block102);
  private static final String block103 = "\n";
  private static final byte[] block103Bytes = getBytes(block103);
  private static final String block104 = "\n";
  private static final byte[] block104Bytes = getBytes(block104);
  private static final String block105 = "\n\n\n<!-- start footer -->\n\n";
  private static final byte[] block105Bytes = getBytes(block105);
  /**
   * Client-side timing script. Its sPerformance string is extended by the server-time line printed
   * in the footer, before block107 closes the script.
   */
  private static final String block106 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private static final byte[] block106Bytes = getBytes(block106);
  private static final String block107 = "\n// alert(sPerformance);\n</script>\n\n";
  private static final byte[] block107Bytes = getBytes(block107);
  /**
   * Closes body and html; the blocks after it only add newlines.
   */
  private static final String block108 = "\n\n</body>\n</html>\n";
  private static final byte[] block108Bytes = getBytes(block108);
  private static final String block109 = "\n";
  private static final byte[] block109Bytes = getBytes(block109);
  private static final String block110 = "\n";
  private static final byte[] block110Bytes = getBytes(block110);
  private static final String block111 = "\n";
  private static final byte[] block111Bytes = getBytes(block111);
  private static final String block112 = "\n";
  private static final byte[] block112Bytes = getBytes(block112);
  private static final String block113 = "\n";
  private static final byte[] block113Bytes = getBytes(block113);
  private static final String block114 = "\n";
  private static final byte[] block114Bytes = getBytes(block114);
  private static final String block115 = "\n";
  private static final byte[] block115Bytes = getBytes(block115);
  private static final String block116 = "\n";
  private static final byte[] block116Bytes = getBytes(block116);
  private static final String block117 = "\n";
  private static final byte[] block117Bytes = getBytes(block117);
  private static final String block118 = "\n";
  private static final byte[] block118Bytes = getBytes(block118);
  private static final String block119 = "\n";
  private static final byte[] block119Bytes = getBytes(block119);
  private static final String block120 = "\n\n";
  private static final byte[] block120Bytes = getBytes(block120);
  private static final String block121 = "\n";
  private static final byte[] block121Bytes = getBytes(block121);
  private static final String block122 = "\n";
  private static final byte[] block122Bytes = getBytes(block122);
  private static final String block123 = "\n";
  private static final byte[] block123Bytes = getBytes(block123);
  private static final String block124 = "\n\n";
  private static final byte[] block124Bytes = getBytes(block124);

  /**
   * Encodes one block with originalEncoding. On UnsupportedEncodingException it returns null and
   * clears encodedBytesOk, which keeps writeText from ever passing a null array to the byte
   * writer.
   */
  private static byte[] getBytes(String chars) {
      try {
           return chars.getBytes(originalEncoding);
      }
      catch (UnsupportedEncodingException e) {
      encodedBytesOk = false;
      return null;
      }
  }

  /**
   * Escapes the five HTML-special characters and returns null for null. Every other character is
   * copied unchanged, for example "O'Neil & co" becomes "O&#39;Neil &amp; co".
   */
  private static String escapeHtml(String s) {
      if (s == null) {
          return null;
      }
      // The source length is only the starting capacity. Each escaped character adds several
      // characters, and the buffer grows as needed.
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
   * Serves one request. The header stage is the login check and context setup, the body stage is
   * the lookup table wizard, and the footer stage covers timing, error output, database cleanup
   * and an optional forward. Any Throwable that escapes the stages is passed to the container's
   * page exception handling.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws IOException, ServletException
  {
	ServletContext applicationObject = getServletConfig().getServletContext();
	HttpSession session = null;
	__lkp_add self = this;
	// Output is buffered up to 8192 characters with autoflush on. The out.clear calls before each
	// forward can only discard what is still in this buffer.
	PageContext pageObject = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
	JspWriter out = pageObject.getOut();
	// Kept so the final catch can pop any nested body writers back to this original writer before
	// handling the exception.
	JspWriter __originalOut = out;

        // Get the session object.  If session object already exists, don't create one.
	session = request.getSession(true);

// Outer guard: a Throwable escaping every inner handler, including a failing forward, reaches
// handlePageException at the end of the method.
try {
	// block0 to block29 are the fixed lead-in before the login header settings are applied.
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
	writeText(response, out, block23, block23Bytes);
	writeText(response, out, block24, block24Bytes);
	writeText(response, out, block25, block25Bytes);
	writeText(response, out, block26, block26Bytes);
	writeText(response, out, block27, block27Bytes);
	writeText(response, out, block28, block28Bytes);
	writeText(response, out, block29, block29Bytes);

// start inclusion of /utils/login.jsp.include

    HTTPUtils.setHttpServletResponseHeadersForHTML(response);

// end of utils/login.jsp.include

	writeText(response, out, block30, block30Bytes);

// start inclusion of /utils/header.jsp.include

AustinContext ctx = null;

// The context is read without locking, and only when it is missing does the code lock the session
// and read again. Two concurrent first requests in one session therefore store a single context,
// because the second request finds the first one's context.
ctx = (AustinContext)session.getAttribute("ctx");
if (ctx == null)
{
    synchronized(session)
    {
        ctx = (AustinContext)session.getAttribute("ctx");
        if (ctx == null)
        {
            ctx = new AustinContext();
            session.setAttribute("ctx", ctx);
        }
    }
}

	writeText(response, out, block31, block31Bytes);
	writeText(response, out, block32, block32Bytes);
// Gives the html tag the right-to-left attribute for bidi locales; the same test is repeated for
// the second html tag and for isBidiUser.
if(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
{
	writeText(response, out, block33, block33Bytes);
}
	writeText(response, out, block34, block34Bytes);

// Every request parameter below is read through this wrapper rather than the raw request.
HttpServletRequest fuzaoRequest = new FuzaoRequest(request);

// Never changed in the shown code, so in the footer only the PERF_POPUP session flag decides
// whether the profile link is shown.
boolean triggered = true;

// Reads the trigo_login parameter, with null as the fallback; whether it is present drives both
// context initialisation and the saved return URL.
String trigo_login = StringUtils.checkString(fuzaoRequest.getParameter("trigo_login"), null);

// Lets the context initialise itself from the request before the validity check below, so a
// request that carries login data can become valid in the same call.
if(null != trigo_login) {
  ctx.initializeContextFromRequest(fuzaoRequest);
}

// An invalid security context stops the page: a return URL is stored, the buffered output is
// discarded and the request is forwarded to the login page. The return skips the whole body and
// footer.
if (ctx.getSecurityContext().isValid() == false)
{

    String url = null;
    // A return URL is kept only for the secure invoker page or when trigo_login was sent.
    // Otherwise null is stored, for example when this page is opened directly without trigo_login.
    if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || trigo_login!=null) {
        url = fuzaoRequest.getRequestURI() + "?" +
            fuzaoRequest.getQueryString();
    }

    // Stored on the context, which lives in the session, so it is still there after this forward
    // for a later request to use.
    ctx.getGUIContext().setJSPForwardURL(url);

	writeText(response, out, block35, block35Bytes);

                // discard buffered output before forwarding to the login page
                out.clear();
    // Forwards to the login page URL. Any output written past the 8192-character buffer before
    // this point could not be cleared.
    pageObject.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx,ResourceList.PAGE_OBJ_ENTER_LOGIN)));
    return;
}
else
{

    // From here, every failure is caught below and rendered as an error redirect. The matching
    // finally always cleans up the database context, closes the performance log and unregisters
    // the thread.
    try
    {
        // Register this page with the current thread
        FuzaoThread.registerJSP(ctx.getPageURL(subMenu));

        // The log is reset before the begin call, so the dump in the finally holds only this
        // request's entries. The labels passed to begin and end must match exactly.
        ctx.getPerfLog().reset();

        ctx.getPerfLog().begin("Page::"+ctx.getPageURL(subMenu));

        // True when the user lacks the "<pageId>__view" action and the page is none of the exempt
        // pages (no-privilege, sign-out, effective company, renderer, workflow step). For example,
        // a page id X and a user without X__view give true.
        boolean redirect = subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT &&
                !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu)+"__view")) &&
                subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY && subMenu != ResourceList.PAGE_OBJ_RENDERER && subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT;

        // Pages flagged Austin-only are refused to contexts that are not Austin contexts.
        boolean no_austin_page = ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();

        // Pages whose id begins with HELP_ are never refused. Clearing the valid flag does not
        // stop the request; it makes the body print the no-privilege warning instead of the page
        // content.
        if ((redirect || no_austin_page) && ctx.getPageId(subMenu).indexOf("HELP_") != 0)
        {
            ctx.setValid(false);

        }

        ctx.getGUIContext().setCurrentSubMenu(subMenu);

        // Read once here and used by the activity log, which records this value for Austin
        // contexts.
        int companyId = ctx.getCompanyId();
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
	writeText(response, out, block51, block51Bytes);
	writeText(response, out, block52, block52Bytes);
	writeText(response, out, block53, block53Bytes);
	writeText(response, out, block54, block54Bytes);
	writeText(response, out, block55, block55Bytes);
	writeText(response, out, block56, block56Bytes);
	writeText(response, out, block57, block57Bytes);

   // Stays empty unless GB18030_enabled is "on". In that case a font-family style attribute is
   // printed into the popup's td tag.
   String _sMultiByteEncoding = ""; 
   if(Configuration.getValue("GB18030_enabled", "off").equals("on"))
   {
       _sMultiByteEncoding = "style=\"font-family:\u5b8b\u4f53-18030\"" ; 
   }
	writeText(response, out, block58, block58Bytes);
    out.print(String.valueOf(_sMultiByteEncoding));
	writeText(response, out, block59, block59Bytes);

    // Stopped in the footer, where getDiff supplies the server time printed into the page and
    // passed to AustinPerformance.update.
    AustinTimer perfTimer = new AustinTimer();

    // A locale parameter such as "fr_CA" is split on underscores into language "fr", country "CA"
    // and an empty variant. Tokens after the third are ignored, and empty values or the literal
    // "null" leave the locale unchanged.
    String locale = (fuzaoRequest).getParameter("locale");

    if (null !=locale)
    {
        if (!locale.equals("") && !locale.equals("null"))
        {
            String language = "";
            String country = "";
            String variant = "";

            // Setup the locale for the application
            StringTokenizer tokens = new StringTokenizer(locale, "_");

            // StringTokenizer skips empty tokens, so "_CA" yields the language "CA" with no
            // country, and a value made only of underscores yields no tokens at all, which gives
            // new Locale("", "", "").
            if (tokens.hasMoreTokens())
            {
                language = tokens.nextToken();
                if (tokens.hasMoreTokens())
                {
                    country = tokens.nextToken();
                    if (tokens.hasMoreTokens())
                    {
                        variant = tokens.nextToken();
                    }
                }
            }

            ctx.getLocaleContext().setLocale(new Locale(language, country, variant));
        }
    }

    // Only bit 0 of the log flag enables activity logging. A flag of 3 logs a row, because 3 & 1
    // is 1, while a flag of 2 does not.
    if((ctx.getSecurityContext().getLogFlag() & 1) == 1 )
    {
        int user_id = ctx.getSecurityContext().getUserId();
        // Austin contexts record the context's company id read earlier, and other contexts record
        // the company id of the security context.
        int company_id = ctx.isAustin() ? companyId : ctx.getSecurityContext().getCompanyId();

        Date time = new Date();

        // One row per page view, holding the user, the company, the numeric page id and the
        // current time.
        GenSecLogUseractivity log = new GenSecLogUseractivity(user_id, company_id, subMenu, time );
        GenSecLogUseractivityTable.insert(ctx, log);
    }

    ctx.getLocalContext().setPage(subMenu);

        // Manage profile
    ctx.getPerfLog().begin("Page::Header::"+ctx.getPageURL(subMenu));

        // Manage look
    if (null != fuzaoRequest.getParameter("display_look"))
    {
        // Rebuilt from the request before getLook is used for the stylesheet, paragraphs and
        // bottom row later on this page.
        ctx.getGUIContext().buildLook((fuzaoRequest).getParameter("display_look"));
    }

	writeText(response, out, block60, block60Bytes);
if(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
{
	writeText(response, out, block61, block61Bytes);
}
	writeText(response, out, block62, block62Bytes);
    out.print(String.valueOf(Tools.displayTitle(ctx,subMenu)));
	writeText(response, out, block63, block63Bytes);
    out.print(String.valueOf(Const.CHARSET_VALUE));
	writeText(response, out, block64, block64Bytes);
    out.print(String.valueOf(UtilBean.getHeadFont()));
	writeText(response, out, block65, block65Bytes);
	writeText(response, out, block66, block66Bytes);
	writeText(response, out, block67, block67Bytes);
    out.print(String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()));
	writeText(response, out, block68, block68Bytes);
    out.print(String.valueOf(UtilBean.getAppFont(ctx)));
	writeText(response, out, block69, block69Bytes);
 
    // Session timing in seconds, with 30*60 as the fallback. With 1800, midtime is 300 and
    // settimeout is 1500, so the script fires after 1,500,000 ms and the warning shows 300/60 = 5
    // minutes. Integer division means a value of 100 gives a warning of 0 minutes.
    int max_inactive_interval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"),30*60);
    int midtime = max_inactive_interval/6;
    int settimeout = max_inactive_interval-midtime;

	writeText(response, out, block70, block70Bytes);
    // The same millisecond value fills every timeout and threshold gap of the keep-alive script,
    // for both the iframe path and the popup path.
    out.print(String.valueOf((settimeout*1000)));
	writeText(response, out, block71, block71Bytes);
    out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { ""+midtime/60 })));
	writeText(response, out, block72, block72Bytes);
    out.print(String.valueOf((settimeout*1000)));
	writeText(response, out, block73, block73Bytes);
    out.print(String.valueOf((settimeout*1000)));
	writeText(response, out, block74, block74Bytes);
    out.print(String.valueOf((settimeout*1000)));
	writeText(response, out, block75, block75Bytes);
    out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { ""+midtime/60 })));
	writeText(response, out, block76, block76Bytes);
    out.print(String.valueOf((settimeout*1000)));
	writeText(response, out, block77, block77Bytes);
    out.print(String.valueOf((settimeout*1000)));
	writeText(response, out, block78, block78Bytes);
    out.print(String.valueOf((settimeout*1000)));
	writeText(response, out, block79, block79Bytes);
    out.print(String.valueOf((settimeout*1000)));
	writeText(response, out, block80, block80Bytes);
    out.print(String.valueOf(UtilBean.getToolbarPos(ctx)));
	writeText(response, out, block81, block81Bytes);

        // Builds a breadcrumb row. It starts with the current page's cell, then, for each parent
        // menu, puts a link cell and a separator in front. For page P under menu M under root R,
        // the result is R, separator, M, separator, P.
        StringBuffer htmlHeader = new StringBuffer();
        StringBuffer t = new StringBuffer();
        TopMenu2 menu = ctx.getMenu(subMenu);
        IColorScheme mcs = ctx.getGUIContext().getColorScheme(menu.getColorSchemeName());
        htmlHeader.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
        t.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
        String pageName = menu.getMainPageName(ctx);
        t.append("<b><font color='#111111'>");
        t.append(pageName);
        t.append("</font></b></td>");
        // The root menu is labelled by getName and every other ancestor by getMainPageName. Each
        // link targets that menu's main page in rightframe.
        while (menu.getParentMenu() != null) {
        menu = menu.getParentMenu();
        String menuName = null == menu.getParentMenu() ? menu.getName() : menu.getMainPageName(ctx);
        // Holds the cells built so far, so the new ancestor cell ends up before them and the order
        // runs from root to current page.
        StringBuffer t1 = t;
        t = new StringBuffer();
        t.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
        t.append(ctx.getPageURL(menu.getMainPageId()));
        t.append("'><b><font color='#111111'>");
        t.append(menuName);
        t.append("</font></b></a></td>");
        t.append( "<td valign='middle'>" + mcs.getSeparatorImgTag(ctx) + "</td>");
        t.append(t1);
        }

        htmlHeader.append(t);
        htmlHeader.append("</tr></table>");


	writeText(response, out, block82, block82Bytes);


//Bookmarks
if(ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
{
	String rowTemplate = "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">";

	String bookmark_item = new StringBuffer("<a class=popupMenu target=rightframe href=\"")
		.append(ctx.getPageURL(subMenu))
			.append("\">")
				.append(rowTemplate)
					.append(ctx.getPageTitle(subMenu))
						.append("</td></a>").toString();

	writeText(response, out, block83, block83Bytes);
    out.print(String.valueOf(ctx.getPageId(subMenu)));
	writeText(response, out, block84, block84Bytes);
    out.print(String.valueOf(subMenu));
	writeText(response, out, block85, block85Bytes);
    // The bookmark HTML sits inside a single-quoted JavaScript string, so it is passed through
    // escapeForJS first.
    out.print(String.valueOf(StringUtils.escapeForJS(bookmark_item)));
	writeText(response, out, block86, block86Bytes);
}


	writeText(response, out, block87, block87Bytes);
    out.print(String.valueOf(htmlHeader.toString()));
	writeText(response, out, block88, block88Bytes);


        // Carry the numeric page id and its string id into the page output.
        out.println("<input type=hidden name=pageId value='"+subMenu+"'>");
        out.println("<input type=hidden name=pageStr value='"+ctx.getPageId(subMenu)+"'>");

        // Closes the header section, and the body section opens immediately after. Each pair of
        // labels must match for the performance log to nest correctly.
        ctx.getPerfLog().end("Page::Header::"+ctx.getPageURL(subMenu));

        ctx.getPerfLog().begin("Page::Body::"+ctx.getPageURL(subMenu));

        // The valid flag cleared by the access check is handled here: the warning replaces the
        // whole wizard, and the flag is reset to true so the next request starts valid.
        if (false == ctx.isValid())
        {
            out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
            out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString()+"<br>");
            out.println(ctx.getGUIContext().getLook().endParagraph());
            ctx.setValid(true);
        }
        else
        {

        
	writeText(response, out, block89, block89Bytes);
    // Both messages are placed inside double-quoted JavaScript strings, so they are escaped for
    // JavaScript.
    out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
	writeText(response, out, block90, block90Bytes);
    out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
	writeText(response, out, block91, block91Bytes);
    out.print(String.valueOf(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())?"true":"false"));
	writeText(response, out, block92, block92Bytes);
    // Client-side length checks are skipped only when the default locale is exactly ja_JP.
    out.print(String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false"));
	writeText(response, out, block93, block93Bytes);
	writeText(response, out, block94, block94Bytes);
    out.print(String.valueOf(ctx.getMessage(ResourceList.LOOKUP_INFO_SELECT_VALID_SPECIFICATION).toString()));
	writeText(response, out, block95, block95Bytes);


// Passed unchanged as the last argument of sbm.render.
String tx = "";

// Starts the transaction in which the lookup table is created and committed; the finally below
// cleans the database context whatever happens.
ctx.getDBContext().useTransaction();
BackLink bl = new BackLink(fuzaoRequest);
String doit = StringUtils.checkString(fuzaoRequest.getParameter("doit"), "-1");

// The beans come from the session basket, so choices made on one post are still there on the next
// post of the same session, and the wizard can progress over several requests.
ScriptBean sb = SessionBeanBasket.getScriptBean(ctx, 15);
LookupTableBean lb = SessionBeanBasket.getLookupTableBean(ctx);
NameValuePairBean cb = SessionBeanBasket.getFeedCharset(ctx);
InputParamsDocBean ip = SessionBeanBasket.getInputParamsDocBean(ctx);

SelectLookupTableName spt = new SelectLookupTableName(ctx, lb,AvailableBeanTypes.TYPE_LOOKUP_TABLE);
SelectLookupTableType sdt = new SelectLookupTableType(ctx, lb);
SelectLookupTableSpec spsecs = new SelectLookupTableSpec(ctx, lb,AvailableBeanTypes.TYPE_SPEC);
SelectLookupTableInputType sit = new SelectLookupTableInputType(ctx, lb);
SelectScript sisb = new SelectScript(ctx,sb,1);
SelectScriptInputParamsValues sipv = new SelectScriptInputParamsValues(ctx,ip);
SelectCharset scs = new SelectCharset(ctx,cb);
SelectDocUpload sdu = new SelectDocUpload(ctx,lb, Tools.getURL(ctx,ResourceList.PAGE_OBJ_LKP_IMPORT_RES));
sdu.lkp_add=true;
String showHeader = "";

// The name parameter is copied into the session bean before the manager is built, so a name posted
// with this request is already set when completeness is judged.
String param = fuzaoRequest.getParameter("sel_lookup_table_name");
String lkpDataType = fuzaoRequest.getParameter("sel_lookup_table_input_type_value");

if (null != param)
{
    lb.setName(param);
}

if (null != lkpDataType)
{
	// The input-type bean consumes the request only when its parameter was posted.
	sit.doSelect(fuzaoRequest);
}

ISelectBean[] select_beans;
	// The manager receives exactly three beans: table type, spec and name. It renders them and
	// judges completeness over them.
	select_beans = new ISelectBean[] { sdt, spsecs, spt };
	String TMP_sbTitle = ctx.getMessage(ResourceList.LOOKUP_INFO_LOOKUP_TABLE_CREATE).toString();

String abortMessage = "";

// Built from the request and the three beans; isComplete below decides whether the creation step
// runs on this request.
SelectBeanManager sbm = new SelectBeanManager(ctx, fuzaoRequest, subMenu, TMP_sbTitle, abortMessage, false, select_beans);

    if (sbm.isComplete())
    {
    	// The spec id is stored as a string in the lookup bean. A non-numeric value throws
    	// NumberFormatException, which the catch below turns into the error redirect script.
    	int specid = Integer.parseInt(lb.getLkpSpec());
    	ISpec spec = ctx.getCatalogMgr().getSpecById(specid);
    	
    	String lkpType = lb.getLkpType();
    	String lkpDataType1 = null;
    	// The spec's primary key node is looked up here because the range-type test below needs
    	// its basic type.
    	INode pk_node = spec.getINode(spec.getPrimaryKeyNodeId());
    	
		// Range types (string range or number range) need a string primary key on the chosen spec.
		// Every type that passes goes through the duplicate-name check.
		if ( (lb.getLkpType().equals(CatalogAttributeEnum.LOOKUP_STRING_RANGE_ENUM.db) || lb.getLkpType().equals(CatalogAttributeEnum.LOOKUP_NUMBER_RANGE_ENUM.db))
			// range lookup tables need a string primary key
			&& pk_node.getBasicType() != BasicTypeEnum.STRING_ENUM )
		{
			// Shown when a string-range or number-range table is chosen on a spec whose primary
			// key is not a string; nothing is created.
			out.println(UtilBean.showError(ctx, ""+showHeader+ctx.getMessage(ResourceList.LOOKUP_INFO_PRIMARY_KEY_FOR_LOOKUP_TABLE).toString()));
    	}	
		else
		{		
			// A name that already exists is reported and not created, so posting the same name
			// again gives the exists message and never a second table.
			if (ctx.getLkpMgr().exists(lb.getName()))
			{
				// The table name comes from the request, so it is HTML-escaped before it is placed
				// in the message. For example, "a<b" is shown as "a&lt;b".
				out.println(UtilBean.showError(ctx, showHeader+ctx.getMessage(ResourceList.LOOKUP_INFO_LOOKUP_TABLE_NAME_EXISTS, new Object[] { escapeHtml(lb.getName()) }).toString()));
			}
			else
			{
				// Creates the table with the bean's name, the resolved spec and the chosen type.
				// The commit that follows makes it durable before the success message is written.
				ctx.getLkpMgr().newLookupTable(lb.getName(), spec, lkpType);
				ctx.getDBContext().commit();
								
				out.println(UtilBean.showResult(ctx,showHeader+ctx.getMessage(ResourceList.LOOKUP_INFO_LOOKUP_TABLE_CREATED_SUCCESSFULLY, new Object[] { escapeHtml(lb.getName()) }).toString()));		
			}
		}	    	
    }


        // Renders the selection form after any message, so it appears on every request, including
        // right after a table is created or refused.
        out.write (sbm.render(subMenu, ctx.getMessage(ResourceList.LOOKUP_INFO_CREATE_LOOKUP_TABLE).toString(), tx));

        out.write (bl.displayBackTable(ctx));


	writeText(response, out, block96, block96Bytes);
    // Both hidden forms post to the spec tree page. new_spec_form sends the lookup spec type, so
    // the spec created from it is a lookup spec.
    out.print(String.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_SPEC_TREE)));
	writeText(response, out, block97, block97Bytes);
    out.print(String.valueOf(SpecTypeEnum.LKP_SPEC_ENUM.db));
	writeText(response, out, block98, block98Bytes);
    // Adds a link back to this page carrying hidden copies of the current request parameters. It
    // is rebuilt separately for each of the two forms.
    out.print(String.valueOf(bl.addNewLink(Tools.getURL(ctx, subMenu), ctx.getMessage(ResourceList.LOOKUP_INFO_IMPORT_LOOKUP_TABLE).toString(), BackLink.makeHiddenOutOfRequestParameters(fuzaoRequest)).getIntoForm()));
	writeText(response, out, block99, block99Bytes);
    out.print(String.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_SPEC_TREE)));
	writeText(response, out, block100, block100Bytes);
    out.print(String.valueOf(bl.addNewLink(Tools.getURL(ctx, subMenu), ctx.getMessage(ResourceList.LOOKUP_INFO_IMPORT_LOOKUP_TABLE).toString(), BackLink.makeHiddenOutOfRequestParameters(fuzaoRequest)).getIntoForm()));
	writeText(response, out, block101, block101Bytes);
	writeText(response, out, block102, block102Bytes);
	writeText(response, out, block103, block103Bytes);
	writeText(response, out, block104, block104Bytes);
	writeText(response, out, block105, block105Bytes);
        }

        // Ends the body section; it runs for both the warning path and the wizard path.
        ctx.getPerfLog().end("Page::Body::"+ctx.getPageURL(subMenu));

    
	writeText(response, out, block106, block106Bytes);
        // Timing failures are only printed and do not abort the page. The line is printed inside
        // the script opened by block106.
        try
        {
            perfTimer.stop();
            out.println("sPerformance += \"[Server (ms): "+perfTimer.getDiff()+"]\";");
            AustinPerformance.update(subMenu, perfTimer.getDiff());
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
        
	writeText(response, out, block107, block107Bytes);


       
        // Written after the timing script, through the same look object used for paragraphs in the
        // body.
        out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));

	writeText(response, out, block108, block108Bytes);
	writeText(response, out, block109, block109Bytes);
	writeText(response, out, block110, block110Bytes);
	writeText(response, out, block111, block111Bytes);
	writeText(response, out, block112, block112Bytes);
	writeText(response, out, block113, block113Bytes);
	writeText(response, out, block114, block114Bytes);
	writeText(response, out, block115, block115Bytes);
	writeText(response, out, block116, block116Bytes);
	writeText(response, out, block117, block117Bytes);
	writeText(response, out, block118, block118Bytes);
	writeText(response, out, block119, block119Bytes);
	writeText(response, out, block120, block120Bytes);
	writeText(response, out, block121, block121Bytes);
    }
    catch(Throwable tt)
    {
        // On failure redirect to the static error page, or show the stack trace when configured
        String errorText;

        // grab user's chosen locale
        String localeName = StringUtils.checkString
                (ctx.getSecurityContext().
                getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), 
                "");

        // On any failure, the top window is sent to the static error page, with the user's LOCALE
        // setting for the DEFAULT_INSTANCE as a query parameter; an empty locale gives "?locale=".
        String redirectScript = 
                "<script language=\"JavaScript\">\n" +
                "top.document.location.href = \""+
                Tools.getURL(ctx,ResourceList.PAGE_OBJ_STATIC_ERROR)+
                "?locale="+localeName+"\"\n" +
                "</script>\n";

        errorText = redirectScript;

        try
        {
            // Only exceptions other than AustinException are logged here; AustinException is only
            // shown to the user.
            if (!(tt instanceof AustinException))
            {
                Logger.getLogger("jsp.footer").error("Not an AustinException", tt);
            }

            // The stack trace replaces the redirect only when exception_visible is exactly "true"
            // and the context is an Austin context.
            boolean show_stack = "true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin();

            if (show_stack)
            {
                CharArrayWriter cw = new CharArrayWriter(1000);
                PrintWriter pw = new PrintWriter(cw);

                tt.printStackTrace(pw);

                // put this in text format
                errorText = UtilBean.showError(ctx, cw.toString());

                pw.close();

            }
        }
        catch(Throwable ww)
        {
        }
        finally
        {
            // Runs even when building the stack-trace text fails, in which case the redirect
            // script prepared above is printed.
            out.println(errorText);
        }
    }
    finally
    {
        // Fixed order of steps: clean up the page transaction, close the outer performance
        // section, open a new transaction, dump the log, optionally show the profile link, then
        // commit. Any failure rolls back, and cleanUp runs in every case.
        try
        {
            ctx.getDBContext().cleanUp();
            ctx.getPerfLog().end("Page::"+ctx.getPageURL(subMenu));

            ctx.getDBContext().useTransaction();
            // The dump happens inside the new transaction and returns the profile id, so the
            // commit below persists it, and a failure before the commit rolls it back.
            int page_profile_id = ctx.getPerfLog().dump();
            try
            {
                // The profile link appears only when the session holds any value under PERF_POPUP;
                // the link opens the analysis page for the id just dumped.
                boolean perfPopup = ctx.getSessionContext().getFromSession("PERF_POPUP") != null;
                if (perfPopup && triggered)
                {
                    String url = Tools.getURL(ctx,ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) +
                        "?profile_id=" + page_profile_id;

                    String profileLink = UtilBean.getSubmitButtonJS
                        (ctx,"<b><u> Page Profile </u></b>",
                        "onClick=\"openTrigoPopupWin('"+url+"'); return false;\"",false,null);

                    out.println(UtilBean.showResult(ctx, "Profile info for "+
                        page_profile_id+" ready at "+profileLink));
                }
            }
            catch(Throwable t)
            {
                Logger.getLogger("jsp.footer").error("Could not display popup",t);
            }
	    ctx.getDBContext().commit();

        }
        catch (Throwable t)
        {
            ctx.getDBContext().rollback();
            t.printStackTrace();
            Logger.getLogger("jsp.footer").error("Performance: rollback",t);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }

        // Releases the thread registration made at the start of the page stage, after all database
        // cleanup has been attempted.
        FuzaoThread.unregisterThread();
        
    }
}



// A forward URL queued on the GUI context is followed after the page is rendered. The rendered
// output is discarded and the request is forwarded with the queued parameters appended.
if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())
{
    StringBuffer jspParamList = new StringBuffer("");
    HashMap jspForwardParams = ctx.getGUIContext().getJSPForwardParams();
     
    // Turns the parameter map into a query string, for example {a=1, b=2} into "?a=1&b=2". The
    // order follows HashMap iteration, and keys and values are appended as they are.
    if (null != jspForwardParams && jspForwardParams.size() >0)
    {  
        int index = 0;
        for (Iterator items = jspForwardParams.entrySet().iterator(); items.hasNext();)
        {
            Map.Entry entry = (Map.Entry) items.next();
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();

            // Only the first pair gets "?", and every later pair gets "&".
            if (0 == index)
            {
                jspParamList.append("?"+key + "=" + value +"");
            }
            else
            {
                jspParamList.append("&"+key + "=" + value +"");
            }
            index++;
        }      
    }
   
    // The query string's UTF-8 bytes are reread as ISO8859-1, one character per byte, so a
    // two-byte UTF-8 character becomes two characters in the forward URL.
    String jspUrl = ctx.getGUIContext().getJSPForwardURL()+ new String(jspParamList.toString().getBytes("UTF-8"),"ISO8859-1"); 
    // Cleared before forwarding so the same forward is not repeated on a later request.
    ctx.getGUIContext().setJSPForwardURL(null);
    
    // Discards the rendered page so that only the target of the forward produces the response.
    out.clear();
    pageObject.forward(jspUrl);
    return;
}


// end of utils/footer.jsp.include

	writeText(response, out, block122, block122Bytes);
	// block122 to block124 are the trailing newlines written when no forward happens.
	writeText(response, out, block123, block123Bytes);
	writeText(response, out, block124, block124Bytes);
} catch (Throwable t) {
  // Restores the writer in use when the request began by popping any body writers pushed onto the
  // page context, before the container handles the exception.
  while (out != null && out != __originalOut) {
    out = pageObject.popBody();
  }
  ((PageContextImpl)(Object)pageObject).handlePageException(t);
}

  }
}//------------------------------------------------------------------------
