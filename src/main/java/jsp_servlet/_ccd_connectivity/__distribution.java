/*
 * Renders the distribution edit page as one buffered HTML response, writing fixed text blocks in
 * numeric order and inserting values from the per-session context between them. The session-scoped
 * AustinContext stored under "ctx" holds security, locale, GUI, database and performance-log
 * state. Every later step reads or updates it. After the login and access checks, request
 * parameters decide whether the session-held distribution bean is reset, reloaded, committed,
 * deleted or given a script path. The editing form itself is produced by a SelectBeanManager built
 * over four child select beans. Any failure in the page body becomes a script that sends the
 * browser to the static error page. A cleanup block then releases database resources, dumps the
 * performance profile and commits or rolls back. Finally, a forward URL held in the GUI context
 * can replace all of this output.
 */
package jsp_servlet._ccd_connectivity;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.austinBeans.ScriptBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.LocModeEnum;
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
import com.ibm.ccd.common.selectBeans.SelectDistributionDetails;
import com.ibm.ccd.common.selectBeans.SelectDistributionName;
import com.ibm.ccd.common.selectBeans.SelectDistributionType;
import com.ibm.ccd.common.selectBeans.SelectScript;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.PersistUtils;
import com.ibm.ccd.common.util.SessionBeanBasket;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.Distribution;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet for one page. It also acts as a stale indicator, so the container can ask whether the
 * page or any of its included fragments has changed and needs reloading.
 */
public final class __distribution extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

    /**
     * Identifies this page in the resource list. Page URL, page id, access check, activity log,
     * menu lookup and performance names are all derived from it. It is static, so every request
     * shares the same value.
     */
    static int subMenu = com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_DISTRIBUTION;

    //
    // Name of the persisted request parameter holding the selected
    // distribution types, separated by '|'.
    //
    static String DIST_TYPES_PARAM_NAME = "dist_types";
static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_connectivity/distribution.jsp#1 $";
static final String cvsTagName = "$Name:  $";
/**
 * Asks the servlet context, acting as a stale checker, about the page and its five included
 * fragments, each against its recorded timestamp. It returns true at the first stale one, so the
 * container reloads the page; it returns false only when all six are current.
 */
public boolean _isStale() {
	// This cast requires the servlet context to implement StaleChecker. On any other context it
	// throws ClassCastException.
	weblogic.servlet.jsp.StaleChecker _stale = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext(); 
	Object _o = null; long _t = 0L;
	if (_stale.isResourceStale("/ccd_connectivity/distribution.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles")) return true;
	if (_stale.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
	if (_stale.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
	if (_stale.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
	if (_stale.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
	if (_stale.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
	return false;
}
/**
 * Static form of the same check, taking the checker as an argument so it can run without an
 * instance. It must list the same resources and timestamps as the instance method to give the same
 * answer.
 */
public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker _stale) {
	Object _o = null; long _t = 0L;
	if (_stale.isResourceStale("/ccd_connectivity/distribution.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles")) return true;
	if (_stale.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
	if (_stale.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
	if (_stale.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
	if (_stale.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
	if (_stale.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
	return false;
}

/**
 * Has no initializer, so it starts as false. The static block sets it to true, and any block that
 * fails to encode sets it back to false. Once false, every write goes through the character path.
 */
private static boolean encodedBytesOk;




/**
 * Charset used to pre-encode every text block into its byte array when the class loads.
 */
private static final String originalEncoding = "ISO8859_1";



/**
 * Chooses between two output paths for each fixed block. The fast path writes the pre-encoded
 * bytes, and is taken only when encoding succeeded at class load and the response still uses a
 * single-byte Latin charset. For example, a response in UTF-8 makes the encoding check return
 * true, so the text is printed and the writer encodes it instead.
 */
private static void _writeText(javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter out, String text, byte[] data)
  throws IOException {
  if (encodedBytesOk && !_hasEncodingChanged(response)) {
    ((weblogic.servlet.jsp.ByteWriter) out).write(data, text);
  } else {
    out.print(text);
  }
}

/**
 * Returns false only when the response charset is one of the four Latin or ASCII names listed, so
 * the bytes already encoded as ISO8859_1 can be reused. Any other name, including a null charset,
 * returns true, because null equals none of the literals.
 */
private static boolean _hasEncodingChanged(javax.servlet.ServletResponse response) {
    String currentEncoding = response.getCharacterEncoding();
    if (("ISO-8859-1".equals(currentEncoding) ||
     "Cp1252".equals(currentEncoding) ||
     "ISO8859_1".equals(currentEncoding) ||
     "ASCII".equals(currentEncoding))) {
        return false;
    } else if ("ISO8859_1".equals(currentEncoding)) {
       return false;
   }
   return true;
}

/**
 * Encodes one block with the page charset. On UnsupportedEncodingException it returns null and
 * clears the shared flag. After that, the null arrays are never written, because the flag sends
 * all writes to print.
 */
private static byte[] _getBytes(String text) {
  byte[] result = null;
  try {
    result = text.getBytes(originalEncoding);
  } catch (UnsupportedEncodingException ex) {
    encodedBytesOk = false;
  }
  return result;
}


static {
  // This static block comes before the block fields in the source, and static initializers run in
  // source order. So the flag is already true when the first _getBytes call runs, and a failure
  // inside _getBytes can still clear it afterwards. If this block were moved below the fields, it
  // would overwrite such a failure with true.
  encodedBytesOk = true;

}

    /**
     * Each blockN string holds one fixed fragment of the page, and blockNBytes holds the same text
     * pre-encoded. _jspService writes them in numeric order, so the text and byte fields of a pair
     * must always change together.
     */
    private final static String block0 = "\n";
    private final static byte[] block0Bytes = _getBytes(block0);

    private final static String block1 = "\n";
    private final static byte[] block1Bytes = _getBytes(block1);

    private final static String block2 = "\n";
    private final static byte[] block2Bytes = _getBytes(block2);

    private final static String block3 = "\n";
    private final static byte[] block3Bytes = _getBytes(block3);

    private final static String block4 = "\n";
    private final static byte[] block4Bytes = _getBytes(block4);

    private final static String block5 = "\n";
    private final static byte[] block5Bytes = _getBytes(block5);

    private final static String block6 = "\n";
    private final static byte[] block6Bytes = _getBytes(block6);

    private final static String block7 = "\n";
    private final static byte[] block7Bytes = _getBytes(block7);

    private final static String block8 = "\n";
    private final static byte[] block8Bytes = _getBytes(block8);

    private final static String block9 = "\n";
    private final static byte[] block9Bytes = _getBytes(block9);

    private final static String block10 = "\n";
    private final static byte[] block10Bytes = _getBytes(block10);

    private final static String block11 = "\n";
    private final static byte[] block11Bytes = _getBytes(block11);

    private final static String block12 = "\n";
    private final static byte[] block12Bytes = _getBytes(block12);

    private final static String block13 = "\n";
    private final static byte[] block13Bytes = _getBytes(block13);

    private final static String block14 = "\n";
    private final static byte[] block14Bytes = _getBytes(block14);

    private final static String block15 = "\n";
    private final static byte[] block15Bytes = _getBytes(block15);

    private final static String block16 = "\n";
    private final static byte[] block16Bytes = _getBytes(block16);

    private final static String block17 = "\n";
    private final static byte[] block17Bytes = _getBytes(block17);

    private final static String block18 = "\n";
    private final static byte[] block18Bytes = _getBytes(block18);

    private final static String block19 = "\n";
    private final static byte[] block19Bytes = _getBytes(block19);

    private final static String block20 = "\n\n";
    private final static byte[] block20Bytes = _getBytes(block20);

    private final static String block21 = "\n";
    private final static byte[] block21Bytes = _getBytes(block21);

    private final static String block22 = "\n\n";
    private final static byte[] block22Bytes = _getBytes(block22);

    private final static String block23 = "\n\n";
    private final static byte[] block23Bytes = _getBytes(block23);

    private final static String block24 = "\n\n";
    private final static byte[] block24Bytes = _getBytes(block24);

    private final static String block25 = "\n";
    private final static byte[] block25Bytes = _getBytes(block25);

    private final static String block26 = "\n\n";
    private final static byte[] block26Bytes = _getBytes(block26);

    private final static String block27 = "\n\n";
    private final static byte[] block27Bytes = _getBytes(block27);

    private final static String block28 = "\n";
    private final static byte[] block28Bytes = _getBytes(block28);

    private final static String block29 = "\n";
    private final static byte[] block29Bytes = _getBytes(block29);

    private final static String block30 = "\n";
    private final static byte[] block30Bytes = _getBytes(block30);

    private final static String block31 = "\n";
    private final static byte[] block31Bytes = _getBytes(block31);

    private final static String block32 = "\n";
    private final static byte[] block32Bytes = _getBytes(block32);

    private final static String block33 = "\n";
    private final static byte[] block33Bytes = _getBytes(block33);

    private final static String block34 = "\n";
    private final static byte[] block34Bytes = _getBytes(block34);

    private final static String block35 = "\n";
    private final static byte[] block35Bytes = _getBytes(block35);

    private final static String block36 = "\n\n";
    private final static byte[] block36Bytes = _getBytes(block36);

    private final static String block37 = "\n\n";
    private final static byte[] block37Bytes = _getBytes(block37);

    private final static String block38 = "\n\n\n";
    private final static byte[] block38Bytes = _getBytes(block38);

    /**
     * Left open after the tag name so the optional direction attribute in the next block can be
     * inserted before the closing bracket.
     */
    private final static String block39 = "\n<html ";
    private final static byte[] block39Bytes = _getBytes(block39);

    /**
     * Written only when the user's locale is in a bidirectional region. It makes the document
     * render right to left.
     */
    private final static String block40 = " dir=\"RTL\" ";
    private final static byte[] block40Bytes = _getBytes(block40);

    private final static String block41 = ">\n";
    private final static byte[] block41Bytes = _getBytes(block41);

    /**
     * Written just before the redirect to login. The buffer clear that follows discards it
     * together with everything written earlier.
     */
    private final static String block42 = "\n";
    private final static byte[] block42Bytes = _getBytes(block42);

    private final static String block43 = "\n";
    private final static byte[] block43Bytes = _getBytes(block43);

    private final static String block44 = "\n\n";
    private final static byte[] block44Bytes = _getBytes(block44);

    private final static String block45 = "\n";
    private final static byte[] block45Bytes = _getBytes(block45);

    private final static String block46 = "\n";
    private final static byte[] block46Bytes = _getBytes(block46);

    private final static String block47 = "\n";
    private final static byte[] block47Bytes = _getBytes(block47);

    private final static String block48 = "\n";
    private final static byte[] block48Bytes = _getBytes(block48);

    private final static String block49 = "\n";
    private final static byte[] block49Bytes = _getBytes(block49);

    private final static String block50 = "\n";
    private final static byte[] block50Bytes = _getBytes(block50);

    private final static String block51 = "\n";
    private final static byte[] block51Bytes = _getBytes(block51);

    private final static String block52 = "\n";
    private final static byte[] block52Bytes = _getBytes(block52);

    private final static String block53 = "\n";
    private final static byte[] block53Bytes = _getBytes(block53);

    private final static String block54 = "\n";
    private final static byte[] block54Bytes = _getBytes(block54);

    private final static String block55 = "\n";
    private final static byte[] block55Bytes = _getBytes(block55);

    private final static String block56 = "\n";
    private final static byte[] block56Bytes = _getBytes(block56);

    private final static String block57 = "\n";
    private final static byte[] block57Bytes = _getBytes(block57);

    private final static String block58 = "\n";
    private final static byte[] block58Bytes = _getBytes(block58);

    private final static String block59 = "\n";
    private final static byte[] block59Bytes = _getBytes(block59);

    private final static String block60 = "\n";
    private final static byte[] block60Bytes = _getBytes(block60);

    private final static String block61 = "\n";
    private final static byte[] block61Bytes = _getBytes(block61);

    /**
     * Pulls in the shared JavaScript tools include ahead of the popup script below.
     */
    private final static String block62 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private final static byte[] block62Bytes = _getBytes(block62);

    private final static String block63 = "\n";
    private final static byte[] block63Bytes = _getBytes(block63);

    private final static String block64 = "\n";
    private final static byte[] block64Bytes = _getBytes(block64);

    /**
     * Defines the hover popup script. The text stops inside the opening td tag so the optional
     * GB18030 font style can be inserted as an attribute there.
     */
    private final static String block65 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\n"+
"var pagectx = new Object();\n"+
"var oPopup = window.createPopup();\n\n"+
"function show(obj)\n"+
"{   \n"+
"    \n"+
"    var display='<table><tr><td nowrap ";
    private final static byte[] block65Bytes = _getBytes(block65);

    /**
     * Completes the td tag and the popup function. The popup is first shown at zero size to
     * measure scrollWidth, then hidden and shown again at the measured width near the mouse
     * position.
     */
    private final static String block66 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n"+
"    var selectedIndex = obj.selectedIndex;\n\n"+
"    // If nothing is selected the index will be -1\n"+
"    // which we don't want to attempt to retrieve the text for...\n"+
"    if (selectedIndex >= 0)\n"+
"    {\n"+
"        display+=obj.options[obj.selectedIndex].text;\n"+
"    }\n\n"+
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
"</script>\n\n"+
"<script>var initialTime = (new Date()).valueOf();</script>\n";
    private final static byte[] block66Bytes = _getBytes(block66);

    /**
     * Second html element of the page, again split so the bidi direction attribute can be
     * inserted.
     */
    private final static String block67 = "\n\n<html ";
    private final static byte[] block67Bytes = _getBytes(block67);

    private final static String block68 = " dir=\"RTL\" ";
    private final static byte[] block68Bytes = _getBytes(block68);

    /**
     * Ends with an open title element. The page title is printed next.
     */
    private final static String block69 = ">\n<head>\n<title>";
    private final static byte[] block69Bytes = _getBytes(block69);

    /**
     * Ends inside the content attribute of the Content-Type meta tag, so the charset value printed
     * next completes it.
     */
    private final static String block70 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private final static byte[] block70Bytes = _getBytes(block70);

    private final static String block71 = "\">\n\n";
    private final static byte[] block71Bytes = _getBytes(block71);

    private final static String block72 = "\n<script src=\"/js/tools.js\"></script>\n\n";
    private final static byte[] block72Bytes = _getBytes(block72);

    private final static String block73 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n"+
"<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n"+
"<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n"+
"<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n"+
"<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n"+
"<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n"+
"<script>\n"+
"function nyi() { alert('not yet implemented');}\n"+
"Menu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n"+
"//Menu.prototype.mouseHoverDisabled = true;\n"+
"Menu.prototype.showTimeout = 250;\n"+
"Menu.prototype.closeTimeout = 250;\n"+
"</script>\n\n\n";
    private final static byte[] block73Bytes = _getBytes(block73);

    private final static String block74 = "\n\n";
    private final static byte[] block74Bytes = _getBytes(block74);

    private final static String block75 = "\n\n";
    private final static byte[] block75Bytes = _getBytes(block75);

    private final static String block76 = "\n\n";
    private final static byte[] block76Bytes = _getBytes(block76);

    /**
     * Start of the session keep-alive script. Each place where the text breaks receives either the
     * warning threshold in milliseconds or the localized timeout message.
     */
    private final static String block77 = "\n<script language=\"JavaScript\">\n\n\n"+
"    setLastPostTime();\n"+
"    function resetTrigoSessionIE4()\n"+
"    {\n"+
"        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"+
"        if (timeSinceLastPost >= ";
    private final static byte[] block77Bytes = _getBytes(block77);

    /**
     * The text breaks inside window.confirm(" so the localized warning becomes the dialog text. If
     * the user confirms, a hidden form submit refreshes the server session.
     */
    private final static String block78 = ")\n"+
"        {\n"+
"            if (window.confirm(\"";
    private final static byte[] block78Bytes = _getBytes(block78);

    private final static String block79 = "\"))\n"+
"            {\n"+
"                var f = document.reset_session_form;\n"+
"                f.submit();\n"+
"                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private final static byte[] block79Bytes = _getBytes(block79);

    private final static String block80 = ");\n"+
"            }\n"+
"        }\n"+
"        else\n"+
"        {\n"+
"            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private final static byte[] block80Bytes = _getBytes(block80);

    /**
     * The leading "-timeSinceLastPost" follows the threshold printed just before it. The timer is
     * therefore rescheduled for the time remaining until the threshold, not for the full period.
     */
    private final static String block81 = "-timeSinceLastPost);\n"+
"        }\n"+
"    }\n\n"+
"    function resetTrigoSessionPopup(a) {\n"+
"        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"+
"        if (timeSinceLastPost >= ";
    private final static byte[] block81Bytes = _getBytes(block81);

    /**
     * Popup variant for browsers other than IE4. It writes a tiny window containing a form and a
     * confirm script, then closes the window.
     */
    private final static String block82 = ")\n"+
"        {\n"+
"            h = 100;\n"+
"            w = 100;\n"+
"            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n"+
"            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n"+
"            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n"+
"            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n"+
"            reset_session_window.document.writeln('<html><body>');\n"+
"            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n"+
"            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n"+
"            reset_session_window.document.writeln('    if (window.confirm(\"";
    private final static byte[] block82Bytes = _getBytes(block82);

    private final static String block83 = "\"))');\n"+
"            reset_session_window.document.writeln('    {');\n"+
"            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n"+
"            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private final static byte[] block83Bytes = _getBytes(block83);

    private final static String block84 = ");');\n"+
"            reset_session_window.document.writeln('    }');\n"+
"            reset_session_window.document.writeln('<\\/script>');\n"+
"            reset_session_window.document.writeln('</body></html>');\n"+
"            reset_session_window.close();\n"+
"        }\n"+
"        else\n"+
"        {\n"+
"            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private final static byte[] block84Bytes = _getBytes(block84);

    /**
     * Chooses the keep-alive path. IE4 gets a hidden iframe and form and uses the IE4 function.
     * Every other browser gets the popup function.
     */
    private final static String block85 = "-timeSinceLastPost);\n"+
"        }\n"+
"    }\n\n"+
"    if (IE4)\n"+
"    {\n"+
"        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n"+
"        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n"+
"        document.writeln(\" action='/blank.jsp'></form>\");\n"+
"        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private final static byte[] block85Bytes = _getBytes(block85);

    private final static String block86 = ");\n"+
"    }\n"+
"    else\n"+
"    {\n"+
"        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private final static byte[] block86Bytes = _getBytes(block86);

    private final static String block87 = ");\n"+
"    }\n"+
"</script>\n\n"+
"<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private final static byte[] block87Bytes = _getBytes(block87);

    /**
     * Closes the head element and opens the body. Its onload handler calls doInitialStuff, which
     * must be defined by one of the included scripts.
     */
    private final static String block88 = "\n\n"+
"<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n"+
"<style type=\"text/css\">\n"+
".coolButton\t{width: 20; height: 20; margin: 1px;}\n"+
"</style>\n\n"+
"</head>\n\n"+
"<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private final static byte[] block88Bytes = _getBytes(block88);

    /**
     * Opens the content area and declares empty bookmark variables. The script only fills them
     * when the page can be bookmarked.
     */
    private final static String block89 = "\n\n"+
"<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n"+
"<script language='JavaScript'>\n\n"+
"var page_bookmark_mylinks_extra = '';\n"+
"var page_bookmark_mylinks_title = '';\n"+
"var page_bookmark_mylinks_submenu_id = '';\n"+
"var page_bookmark_mylinks_groupid = '';\n";
    private final static byte[] block89Bytes = _getBytes(block89);

    /**
     * The page id string is printed straight after this opening quote.
     */
    private final static String block90 = "\n   page_bookmark_mylinks_submenu_id = '";
    private final static byte[] block90Bytes = _getBytes(block90);

    /**
     * Looks for the navigation frame three frames deep and, only if every level exists, registers
     * this page as a visited link. The page number and an escaped label follow as arguments.
     */
    private final static String block91 = "';\n"+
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
"               leftfrm.LastVisitedModule.instance.addLink('";
    private final static byte[] block91Bytes = _getBytes(block91);

    private final static String block92 = "', '";
    private final static byte[] block92Bytes = _getBytes(block92);

    private final static String block93 = "');\n           }\n        }\n    }\n";
    private final static byte[] block93Bytes = _getBytes(block93);

    /**
     * Writes the breadcrumb HTML into the parent document's "path_of_active_page" element, if the
     * parent has such an element.
     */
    private final static String block94 = "\n\n"+
"if (window.parent)\n"+
"{\n"+
"    if (window.parent.document.getElementById(\"path_of_active_page\"))\n"+
"    {\n"+
"        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private final static byte[] block94Bytes = _getBytes(block94);

    private final static String block95 = "\";\n    }\n}\n\n</script>\n\n";
    private final static byte[] block95Bytes = _getBytes(block95);

    /**
     * Defines two message strings used by client-side rendering. Both are escaped for JavaScript
     * before being printed between the quotes.
     */
    private final static String block96 = "\n\n<script>\n"+
"function smartrenderer()\n"+
"{\n"+
"  this.SYNC_FAIL_JS = \"";
    private final static byte[] block96Bytes = _getBytes(block96);

    private final static String block97 = "\";\n"+
"  this.ITEM_MODIFIED_JS = \"";
    private final static byte[] block97Bytes = _getBytes(block97);

    /**
     * The text ends after the assignment to isBidiUser, so the literal true or false printed next
     * makes it valid JavaScript.
     */
    private final static String block98 = "\";\n"+
"  return this;\n"+
"}\n\n"+
"var  SMARTRENDERER = smartrenderer();\n\n"+
"//to indicate if current user is in bidi region. \n"+
"var isBidiUser = ";
    private final static byte[] block98Bytes = _getBytes(block98);

    /**
     * Receives true or false depending on whether the default locale is ja_JP.
     */
    private final static String block99 = ";\n\n"+
"//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n"+
"//input more chars and then convert them to the final string.\n"+
"var ignoreLengthCheck = ";
    private final static byte[] block99Bytes = _getBytes(block99);

    private final static String block100 = ";\n\n"+
"</script>\n";
    private final static byte[] block100Bytes = _getBytes(block100);

    private final static String block101 = "\n\n\n";
    private final static byte[] block101Bytes = _getBytes(block101);

    /**
     * Commit form. Its action is this page's URL, and its hidden doit field carries "commit" back
     * to the action handling.
     */
    private final static String block102 = "\n\n<form method=post name=commit_form action=\"";
    private final static byte[] block102Bytes = _getBytes(block102);

    private final static String block103 = "\" onSubmit='return true'>\n"+
"<input type=hidden name=doit value=commit>\n";
    private final static byte[] block103Bytes = _getBytes(block103);

    private final static String block104 = "\n</form>\n\n";
    private final static byte[] block104Bytes = _getBytes(block104);

    private final static String block105 = "\n\n";
    private final static byte[] block105Bytes = _getBytes(block105);

    private final static String block106 = "\n\n";
    private final static byte[] block106Bytes = _getBytes(block106);

    /**
     * Delete form that posts doit=delete together with the selected distribution id.
     */
    private final static String block107 = "\n\n<form method=post name=delete_form action=\"";
    private final static byte[] block107Bytes = _getBytes(block107);

    private final static String block108 = "\" onSubmit='return true'>\n"+
"<input type=hidden name=doit value=delete>\n";
    private final static byte[] block108Bytes = _getBytes(block108);

    /**
     * The distribution id is printed inside this single-quoted value attribute.
     */
    private final static String block109 = "\n"+
"<input type=hidden name=selected_distribution_id value='";
    private final static byte[] block109Bytes = _getBytes(block109);

    private final static String block110 = "'>\n\n\n";
    private final static byte[] block110Bytes = _getBytes(block110);

    private final static String block111 = "\n\n\n";
    private final static byte[] block111Bytes = _getBytes(block111);

    private final static String block112 = "\n";
    private final static byte[] block112Bytes = _getBytes(block112);

    private final static String block113 = "\n";
    private final static byte[] block113Bytes = _getBytes(block113);

    private final static String block114 = "\n";
    private final static byte[] block114Bytes = _getBytes(block114);

    private final static String block115 = "\n\n\n"+
"<!-- start footer -->\n\n";
    private final static byte[] block115Bytes = _getBytes(block115);

    /**
     * Computes the client-side render time from initialTime, which the earlier script sets. The
     * server time is appended to the same variable afterwards.
     */
    private final static String block116 = "\n\n"+
"<script>\n"+
"if (null != initialTime)\n"+
"{\n"+
"  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n"+
"}\n";
    private final static byte[] block116Bytes = _getBytes(block116);

    private final static String block117 = "\n// alert(sPerformance);\n</script>\n\n";
    private final static byte[] block117Bytes = _getBytes(block117);

    /**
     * Closes the body and html elements. Only whitespace blocks follow.
     */
    private final static String block118 = "\n\n</body>\n</html>\n";
    private final static byte[] block118Bytes = _getBytes(block118);

    private final static String block119 = "\n";
    private final static byte[] block119Bytes = _getBytes(block119);

    private final static String block120 = "\n";
    private final static byte[] block120Bytes = _getBytes(block120);

    private final static String block121 = "\n";
    private final static byte[] block121Bytes = _getBytes(block121);

    private final static String block122 = "\n";
    private final static byte[] block122Bytes = _getBytes(block122);

    private final static String block123 = "\n";
    private final static byte[] block123Bytes = _getBytes(block123);

    private final static String block124 = "\n";
    private final static byte[] block124Bytes = _getBytes(block124);

    private final static String block125 = "\n";
    private final static byte[] block125Bytes = _getBytes(block125);

    private final static String block126 = "\n";
    private final static byte[] block126Bytes = _getBytes(block126);

    private final static String block127 = "\n";
    private final static byte[] block127Bytes = _getBytes(block127);

    private final static String block128 = "\n";
    private final static byte[] block128Bytes = _getBytes(block128);

    private final static String block129 = "\n";
    private final static byte[] block129Bytes = _getBytes(block129);

    private final static String block130 = "\n\n";
    private final static byte[] block130Bytes = _getBytes(block130);

    private final static String block131 = "\n";
    private final static byte[] block131Bytes = _getBytes(block131);

    private final static String block132 = "\n";
    private final static byte[] block132Bytes = _getBytes(block132);

    private final static String block133 = "\n";
    private final static byte[] block133Bytes = _getBytes(block133);

    private final static String block134 = "\n";
    private final static byte[] block134Bytes = _getBytes(block134);



  /**
   * Handles every request for this page. It writes header, access checks, body and footer in
   * sequence, then runs a cleanup block that always executes, and may finally replace the output
   * with a forward. Errors in the body are turned into an error-page redirect. Errors outside it
   * go to the page context's exception handling.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {
    javax.servlet.ServletContext application = getServletConfig().getServletContext();
    Object page = this;
    // Asks for an 8192-character buffer with autoflush on and a session. The buffer is what lets
    // out.clear() drop the partial page before a forward. That only works while nothing has been
    // flushed: JspWriter.clear throws IOException once part of the buffer has been sent.
    javax.servlet.jsp.PageContext pageContext =
                     javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(
                         this, request, response,
                         null, true, 8192, true);
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    // Saved so the outer error handler can pop any nested body writers back to this one.
    javax.servlet.jsp.JspWriter baseOut = out;
    javax.servlet.http.HttpSession session = request.getSession( true);

     try {
      _writeText(response, out, block0, block0Bytes);
      _writeText(response, out, block1, block1Bytes);
      _writeText(response, out, block2, block2Bytes);
      _writeText(response, out, block3, block3Bytes);
      _writeText(response, out, block4, block4Bytes);
      _writeText(response, out, block5, block5Bytes);
      _writeText(response, out, block6, block6Bytes);
      _writeText(response, out, block7, block7Bytes);
      _writeText(response, out, block8, block8Bytes);
      _writeText(response, out, block9, block9Bytes);
      _writeText(response, out, block10, block10Bytes);
      _writeText(response, out, block11, block11Bytes);
      _writeText(response, out, block12, block12Bytes);
      _writeText(response, out, block13, block13Bytes);
      _writeText(response, out, block14, block14Bytes);
      _writeText(response, out, block15, block15Bytes);
      _writeText(response, out, block16, block16Bytes);
      _writeText(response, out, block17, block17Bytes);
      _writeText(response, out, block18, block18Bytes);
      _writeText(response, out, block19, block19Bytes);
      _writeText(response, out, block20, block20Bytes);
      _writeText(response, out, block21, block21Bytes);
      _writeText(response, out, block22, block22Bytes);
      _writeText(response, out, block23, block23Bytes);
      _writeText(response, out, block24, block24Bytes);
      _writeText(response, out, block25, block25Bytes);
      _writeText(response, out, block26, block26Bytes);
      _writeText(response, out, block27, block27Bytes);
      _writeText(response, out, block28, block28Bytes);
      _writeText(response, out, block29, block29Bytes);
      _writeText(response, out, block30, block30Bytes);
      _writeText(response, out, block31, block31Bytes);
      _writeText(response, out, block32, block32Bytes);
      _writeText(response, out, block33, block33Bytes);
      _writeText(response, out, block34, block34Bytes);
      _writeText(response, out, block35, block35Bytes);
      _writeText(response, out, block36, block36Bytes);
      // Sets the HTML response headers while only a few newlines have been buffered, so the
      // response is not yet committed and the headers still take effect.
      HTTPUtils.setHttpServletResponseHeadersForHTML(response);
      _writeText(response, out, block37, block37Bytes);
      _writeText(response, out, block38, block38Bytes);

      // the context bean lives in the session under "ctx"
      AustinContext ctx = (AustinContext) session.getAttribute("ctx");
      // Double-checked creation under the session lock, so concurrent requests in the same session
      // end up sharing a single context instead of each storing its own.
      if (ctx == null) {
        synchronized (session) {
          ctx = (AustinContext) session.getAttribute("ctx");
          if (ctx == null) {
            ctx = new AustinContext();
            session.setAttribute("ctx", ctx);
          }
        }
      }
      _writeText(response, out, block39, block39Bytes);
   // Adds dir="RTL" to the html tag when the context locale falls in a bidirectional region.
   if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
   	  _writeText(response, out, block40, block40Bytes);
      _writeText(response, out, block41, block41Bytes);

   // Wraps the servlet request. Every parameter on this page is read through this wrapper.
   FuzaoRequest fuzaorequest = new FuzaoRequest(request);
   // Never changes on this page, so whether the profile link is shown depends only on the
   // PERF_POPUP session entry.
   boolean popupPerf = true;
   boolean trigoLogin = false;
   // When a trigo_login parameter is present, the context is initialized from the request before
   // the security check, so this request can log the user in on its own.
   if (null != StringUtils.checkString(fuzaorequest.getParameter("trigo_login"), null))
   {
       trigoLogin = true;
       ctx.initializeContextFromRequest(fuzaorequest);
   } 
   // For an unauthenticated context, records a return URL, clears the buffer and forwards to the
   // login page. The return skips the cleanup and performance code further down, none of which has
   // started yet.
   if (!ctx.getSecurityContext().isValid())
   {
        // remember where to come back to after logging in
        String queryString = (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || trigoLogin ) ? fuzaorequest.getRequestURI() + "?" + fuzaorequest.getQueryString() : null;
        // Stores the full request URI and query only for the secure-invoker page or a trigo login.
        // In every other case it stores null.
        ctx.getGUIContext().setJSPForwardURL(queryString);
      
      _writeText(response, out, block42, block42Bytes);
      // Discards the html tag and newlines buffered so far, so the login page's output does not
      // start with this page's partial markup.
      out.clear();
	  pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
return;
}

       try
       {
         // Registers this page on the current thread. The thread is unregistered at the end of the
         // cleanup block.
         FuzaoThread.registerJSP(ctx.getPageURL( subMenu));
         // Resets the performance log and opens the page-level section. That section is closed in
         // the cleanup block, so header and body timings nest inside it.
         ctx.getPerfLog().reset();
         ctx.getPerfLog().begin( "Page::"+ctx.getPageURL( subMenu));

         // True when the user lacks the "<pageId>__view" action and this page is not one of the
         // exempt pages. For example, a page id of DIST would require the action "DIST__view".
         boolean invalidFlag = ((subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE) && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) &&
            (!ctx.getSecurityContext().hasAccess( ObjectActionInfo.getObjectActionId(
                            ctx.getPageId( subMenu)+"__view")))
            && (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY)
            && (subMenu != ResourceList.PAGE_OBJ_RENDERER)
	         && (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP)
	         && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) );

         // Set when the page is flagged for isAustin users only and the current user is not one.
         boolean austinOnly = (ctx.getPageAustinOnlyFlag( subMenu) && (!ctx.isAustin()));

         // indexOf == 0 means the page id starts with "HELP_". Such pages are never marked
         // invalid, even without access.
         if ((invalidFlag || austinOnly) && ctx.getPageId( subMenu).indexOf( "HELP_") != 0)
         {
            // Makes the body print the no-privilege notice instead of the editing form. The body
            // resets the flag after printing the notice.
            ctx.setValid(false);
         }

         ctx.getGUIContext().setCurrentSubMenu( subMenu);
  		   // Captured here so the activity log can use the context's current company for isAustin
  		   // users.
  		   int companyId = ctx.getCompanyId();
      _writeText(response, out, block44, block44Bytes);
      _writeText(response, out, block45, block45Bytes);
      _writeText(response, out, block46, block46Bytes);
      _writeText(response, out, block47, block47Bytes);
      _writeText(response, out, block48, block48Bytes);
      _writeText(response, out, block49, block49Bytes);
      _writeText(response, out, block50, block50Bytes);
      _writeText(response, out, block51, block51Bytes);
      _writeText(response, out, block52, block52Bytes);
      _writeText(response, out, block53, block53Bytes);
      _writeText(response, out, block54, block54Bytes);
      _writeText(response, out, block55, block55Bytes);
      _writeText(response, out, block56, block56Bytes);
      _writeText(response, out, block57, block57Bytes);
      _writeText(response, out, block58, block58Bytes);
      _writeText(response, out, block59, block59Bytes);
      _writeText(response, out, block60, block60Bytes);
      _writeText(response, out, block61, block61Bytes);
      _writeText(response, out, block62, block62Bytes); // javascript_language_include
      _writeText(response, out, block63, block63Bytes);
      _writeText(response, out, block64, block64Bytes);
    String fontStyle = "";
    // Defaults to "off" when the setting is missing. Only the exact value "on" adds the font style
    // to the popup cell.
    if (Configuration.getValue("GB18030_enabled","off").equals("on")) {
        fontStyle = "style=\"font-family:宋体-18030\"";
    }
      _writeText(response, out, block65, block65Bytes);
 out.print(String.valueOf( fontStyle));
      _writeText(response, out, block66, block66Bytes);
        // Started before the locale, logging and header work, so the server time reported in the
        // footer covers almost the whole request.
        AustinTimer timer = new AustinTimer();

        // get locale from the locale request parameter.
        String localeStr = fuzaorequest.getParameter("locale");
        // Applies a locale passed as language_country_variant. "fr_CA" gives fr, CA and an empty
        // variant; "de" gives only the language. StringTokenizer skips empty tokens, so "_US"
        // makes US the language. Missing, empty or "null" values leave the locale unchanged.
        if(localeStr != null && !localeStr.equals("") && !localeStr.equals("null")){
           // Locale = language + "_" + country(optional) + "_" + variant(optional);
           String language = "";
           String country = "";
           String variant = "";
           StringTokenizer st = new StringTokenizer(localeStr, "_");
           if (st.hasMoreTokens()) {
              language = st.nextToken();
              if (st.hasMoreTokens()) {
                 country = st.nextToken();
                 if (st.hasMoreTokens()) {
                    variant = st.nextToken();
                 }
              }
           }
           ctx.getLocaleContext().setLocale(new java.util.Locale(language, country, variant));
        }

        
  // Bit 0 of the log flag turns on the page-visit record. A flag of 3 logs, because 1 & 3 is 1; a
  // flag of 2 does not.
  if ((1 & ctx.getSecurityContext().getLogFlag()) == 1 ) {
      // log the user's visit to this page
       int userId = ctx.getSecurityContext().getUserId();

			 
       // isAustin users are logged under the context's current company. Everyone else is logged
       // under their own security company.
       int logCompanyId = (ctx.isAustin() ? companyId : ctx.getSecurityContext().getCompanyId());
			 
       GenSecLogUseractivityTable.insert(ctx,  new GenSecLogUseractivity(userId, logCompanyId, subMenu, new Date()));

   } 
   
   ctx.getLocalContext().setPage( subMenu);
    // Opens the header timing section. It is closed just before the body section starts.
    ctx.getPerfLog().begin( "Page::Header::"+ctx.getPageURL( subMenu));
    
    // lets the user switch the look (theme and color scheme) for this session
    if (null!=fuzaorequest.getParameter("display_look"))
    {
    	ctx.getGUIContext().buildLook(fuzaorequest.getParameter("display_look"));
    	
    }
     
      _writeText(response, out, block67, block67Bytes);
   if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
   	  _writeText(response, out, block68, block68Bytes);
      _writeText(response, out, block69, block69Bytes);
 out.print(String.valueOf( Tools.displayTitle( ctx, subMenu)));
      _writeText(response, out, block70, block70Bytes);
 out.print(String.valueOf( Const.CHARSET_VALUE));
      _writeText(response, out, block71, block71Bytes);
 out.print(String.valueOf( UtilBean.getHeadFont()));
      _writeText(response, out, block72, block72Bytes); // javascript_include
      _writeText(response, out, block73, block73Bytes); // menu_header 
      _writeText(response, out, block74, block74Bytes); // style_sheet_include
 out.print(String.valueOf( ctx.getGUIContext().getLook().getStyleSheet()));
      _writeText(response, out, block75, block75Bytes); // application_font
 out.print(String.valueOf( UtilBean.getAppFont(ctx)));
      _writeText(response, out, block76, block76Bytes); // session_timeout

// Reads the inactivity limit in seconds, with 1800 as the fallback given to checkInt. The warning
// fires one sixth before expiry. For 1800, interval is 300, the threshold is (1800-300)*1000 =
// 1500000 ms, and the message shows 300/60 = 5 minutes.
final int max_inactive_interval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
final int interval = max_inactive_interval / 6;
      _writeText(response, out, block77, block77Bytes);
 // The same threshold is printed into eight places of the keep-alive script. Any change to the
 // formula has to apply to all of them.
 out.print(String.valueOf( (max_inactive_interval - interval) * 1000));
      _writeText(response, out, block78, block78Bytes);
 // The message argument is the number of whole minutes left. Integer division truncates it, so an
 // interval below 60 seconds shows 0.
 out.print(String.valueOf( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
                    new Object[] {(interval / 60)+""})));
      _writeText(response, out, block79, block79Bytes);
 out.print(String.valueOf( (max_inactive_interval - interval) * 1000));
      _writeText(response, out, block80, block80Bytes);
 out.print(String.valueOf( (max_inactive_interval - interval) * 1000));
      _writeText(response, out, block81, block81Bytes);
 out.print(String.valueOf( (max_inactive_interval - interval) * 1000));
      _writeText(response, out, block82, block82Bytes);
 out.print(String.valueOf( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
                    new Object[] {(interval / 60)+""})));
      _writeText(response, out, block83, block83Bytes);
 out.print(String.valueOf( (max_inactive_interval - interval) * 1000));
      _writeText(response, out, block84, block84Bytes);
 out.print(String.valueOf( (max_inactive_interval - interval) * 1000));
      _writeText(response, out, block85, block85Bytes);
 out.print(String.valueOf( (max_inactive_interval - interval) * 1000));
      _writeText(response, out, block86, block86Bytes);
 out.print(String.valueOf( (max_inactive_interval - interval) * 1000));
      _writeText(response, out, block87, block87Bytes);
 out.print(String.valueOf( UtilBean.getToolbarPos(ctx)));
      _writeText(response, out, block88, block88Bytes); // toolbar

  // Builds the breadcrumb from the current page up to the top menu. Each ancestor is placed in
  // front as a link followed by a separator. For C under B under A the result is A link,
  // separator, B link, separator, then C in bold without a link.
  StringBuffer headerButtons = new StringBuffer();
  StringBuffer headerTree = new StringBuffer();
  TopMenu2 tmpCurTopMenu = ctx.getMenu(subMenu);
  IColorScheme scheme = ctx.getGUIContext().getColorScheme(tmpCurTopMenu.getColorSchemeName());
  headerButtons.append( "<table cellspacing=0 cellpadding=1 border=0> <tr> " );

  headerTree.append( "<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
  headerTree.append( "<b><font color='#111111'>");
  headerTree.append(   tmpCurTopMenu.getMainPageName( ctx) );
  headerTree.append( "</font></b></td>");

  String tmpStr = "";
  while (tmpCurTopMenu.getParentMenu() != null ) {
    tmpCurTopMenu = tmpCurTopMenu.getParentMenu();
    
    // The topmost menu shows its plain name. Every intermediate menu shows its main page name.
    tmpStr  = (null==tmpCurTopMenu.getParentMenu()?tmpCurTopMenu.getName():tmpCurTopMenu.getMainPageName( ctx));
    
    // Prepends by starting a new buffer and appending the old one after the new link and
    // separator.
    StringBuffer headerTreeTmp = headerTree;
    headerTree = new StringBuffer();
      	  headerTree.append("<td valign='middle' nowrap style='font-size:7pt'>");
      	  headerTree.append("<a target=rightframe href='");
      	  headerTree.append(ctx.getPageURL(tmpCurTopMenu.getMainPageId()));
      	  headerTree.append("'><b><font color='#111111'>");
      	  headerTree.append(tmpStr);
      	  headerTree.append("</font></b></a></td>");
      	  // add separator
      	  headerTree.append("<td valign='middle'>"+scheme.getSeparatorImgTag(ctx)+"</td>");
      	  headerTree.append(headerTreeTmp);
      }
      headerButtons.append ( headerTree.toString());
      headerButtons.append( "</tr></table>" );
      _writeText(response, out, block89, block89Bytes);
 // bookmark support
     if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
   	  {
        String labelTag = "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">";
        // HTML label for the bookmark link. It is escaped for JavaScript when printed, because it
        // sits inside a single-quoted script argument.
        String bookmark_label = "<a class=popupMenu target=rightframe href=\""+ctx.getPageURL(subMenu)+"\">"+labelTag+ctx.getPageTitle(subMenu)+"</td></a>";
      _writeText(response, out, block90, block90Bytes);
 out.print(String.valueOf(ctx.getPageId(subMenu)));
      _writeText(response, out, block91, block91Bytes);
 out.print(String.valueOf(subMenu));
      _writeText(response, out, block92, block92Bytes);
 out.print(String.valueOf(StringUtils.escapeForJS(bookmark_label)));
      _writeText(response, out, block93, block93Bytes);
       }
      _writeText(response, out, block94, block94Bytes);
 out.print(String.valueOf(headerButtons.toString())); 
      _writeText(response, out, block95, block95Bytes);
      // Hidden inputs carrying the numeric page and the page id string. They are printed outside
      // any form that appears earlier in the output.
      out.println ( "<input type=hidden name=pageId value='"+subMenu+"'>");
      out.println ( "<input type=hidden name=pageStr value='"+ctx.getPageId( subMenu)+"'>");
 ctx.getPerfLog().end( "Page::Header::"+ctx.getPageURL( subMenu));
 ctx.getPerfLog().begin( "Page::Body::"+ctx.getPageURL( subMenu));

 // A context marked invalid by the access check gets only the warning paragraph. setValid(true)
 // then clears the flag, and the next request runs the check again.
 if (!ctx.isValid())
 {
      // no privilege to view this page
      out.println( ctx.getGUIContext().getLook().startParagraph( subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
      out.println( ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
      out.println( ctx.getGUIContext().getLook().endParagraph());
      ctx.setValid(true);
 }
 else
 {
      _writeText(response, out, block96, block96Bytes);
 out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
      _writeText(response, out, block97, block97Bytes);
 out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
      _writeText(response, out, block98, block98Bytes);
 out.print(String.valueOf((LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))?"true":"false"));
      _writeText(response, out, block99, block99Bytes);
 // Client-side length checks are switched off only when the default locale is exactly "ja_JP".
 out.print(String.valueOf( (Const.DEFAULT_LOCALE.equals("ja_JP"))?"true":"false"));
      _writeText(response, out, block100, block100Bytes);
      _writeText(response, out, block101, block101Bytes);

// distribution bean kept in the session
com.ibm.ccd.connectivity.common.Distribution distBean = null;

// Gets the distribution bean from the session basket and stamps it with the context's company on
// every request, before any load or commit.
distBean = SessionBeanBasket.getDistribution(ctx);
distBean.setCompanyId(ctx.getCompanyId());

ScriptBean scriptBean = SessionBeanBasket.getScriptBean(ctx, 16);

int forcedSequence = -1;
// Parsed by checkDistId. Its validity is tested separately with isDistIdValid before the id is
// used to load.
int distId = Checks.checkDistId(fuzaorequest.getParameter("selected_distribution_id"));
// Both sequence and action default to "-1" when absent, which matches no branch below.
String sequence = StringUtils.checkString(fuzaorequest.getParameter("sequence"), "-1");
String action = StringUtils.checkString(fuzaorequest.getParameter("doit"), "-1");
// Reads dist_types through PersistUtils and saves the result back under the same name, so the type
// restriction is kept for later requests of this page.
String distTypes = StringUtils.checkString(PersistUtils.getParameter(fuzaorequest, ctx, null, DIST_TYPES_PARAM_NAME), "");
PersistUtils.saveParameter(ctx, null, DIST_TYPES_PARAM_NAME, distTypes);

// restrict the selectable distribution types to the persisted '|'-separated list
LocModeEnum[] distTypeEnums = null;
// "A|B" yields a two-element array of enums looked up by database name. An empty string leaves the
// array null, and the type bean then offers all types.
if (!distTypes.equals(""))
{
    StringTokenizer typeTokens = new StringTokenizer(distTypes, "|");
    // Sized from countTokens before any token is consumed, so the index never passes the array
    // length. StringTokenizer skips empty tokens, so "A||B" also gives two entries.
    distTypeEnums = new LocModeEnum[typeTokens.countTokens()];
    int index = 0;
    while (typeTokens.hasMoreTokens())
    {
        distTypeEnums[index] = LocModeEnum.getEnumFromDbName(typeTokens.nextToken());
        index++;
    }
}

// An invalid id with no sequence resets the bean for a new distribution. An invalid id with a
// sequence keeps the bean as the steps continue. A valid id reloads from the database only at
// sequence "2" or "3".
if (!Checks.isDistIdValid(distId))
{
    if (sequence.equals("-1"))
    {
        distBean.invalidate();
    }
}
else if (sequence.equals("2") || sequence.equals("3"))
{
    // Invalidates first so no fields from the previous distribution remain before the stored one
    // is copied in.
    distBean.invalidate();
    distBean.set(Distribution.getById(ctx, distId));
}

BackLink backLink = new BackLink(fuzaorequest);
SelectDistributionName nameBean = new SelectDistributionName(ctx, distBean, AvailableBeanTypes.TYPE_DISTRIBUTION_NAME);
// Passes the parsed type list only when one was given. Otherwise the two-argument constructor is
// used.
SelectDistributionType typeBean = (null == distTypeEnums) ? new SelectDistributionType(ctx, distBean)
                                                          : new SelectDistributionType(ctx, distBean, distTypeEnums);
SelectDistributionDetails detailsBean = new SelectDistributionDetails(ctx, distBean, subMenu, backLink);
SelectScript scriptSelectBean = new SelectScript(ctx, scriptBean, 1);

// On commit, the details bean first reads the posted fields into the distribution bean, then the
// bean is written to the database. An AustinException shows the add-failed message without the
// exception details.
if (action.equals("commit"))
{
    try
    {
        detailsBean.doSelect(fuzaorequest);
        distBean.commitToDb(ctx);
        out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.DISTRIBUTION_INFO_COMMIT_SUCCESSFUL).toString()));
    }
    catch (AustinException e)
    {
        out.println(UtilBean.showError(ctx, ctx.getMessage(ResourceList.DISTRIBUTION_ERROR_FAILED_ADD_DISTRIBUTION).toString()));
    }
}
else if (action.equals("delete"))
{
    // Deletes by the posted id and invalidates the bean, so the form below starts empty and the
    // delete button is no longer shown.
    Distribution.deleteById(ctx, distId);
    distBean.invalidate();
}

// The positions in this array match the indices passed to hideBean below: 2 is the details bean
// and 3 is the script selector. Reordering the array means changing those calls too.
ISelectBean[] childSelectBeans = { nameBean, typeBean, detailsBean, scriptSelectBean };
// The manager reads the request itself. It is titled with a leading space before the localized
// distribution label.
SelectBeanManager manager = new SelectBeanManager(ctx, fuzaorequest, subMenu,
        " " + ctx.getMessage(ResourceList.DISTRIBUTION_INFO_DISTRIBUTION).toString(), "", false, childSelectBeans);
if (forcedSequence > 0)
{
    manager.setSequence(forcedSequence);
}

// Computed from the bean after the commit or delete above has run. It decides both the script
// commit and which child bean is hidden.
boolean isScriptDistribution = LocModeEnum.getEnumFromDbName(distBean.getDistributionType()).num == 5;
if (isScriptDistribution)
{
    // The script step posts the script picked to the manager, which reads it into the script bean.
    String scriptName = manager.isBeanSelected(scriptSelectBean) ? scriptBean.getPath() : "";
    if (!"".equals(scriptName))
    {
        try
        {
            // Stores the chosen script's path on the distribution and commits it. Unlike the plain
            // commit, a failure here passes the exception to the error display.
            distBean.setPath(scriptName);
            distBean.commitToDb(ctx);
            out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.DISTRIBUTION_INFO_COMMIT_SUCCESSFUL).toString()));
        }
        catch (AustinException e)
        {
            out.println(UtilBean.showError(ctx, ctx.getMessage(ResourceList.DISTRIBUTION_ERROR_FAILED_ADD_DISTRIBUTION).toString(), e));
        }
    }
}

// script distributions show the script selector instead of the details bean
if (isScriptDistribution)
{
    // Hides index 2, the details bean, so only the name, type and script selector are shown.
    manager.hideBean(2);
}
else
{
    // Hides index 3, the script selector, for every other distribution type.
    manager.hideBean(3);
}
      _writeText(response, out, block102, block102Bytes);
 out.print(String.valueOf( Tools.getURL(ctx, subMenu)));
      _writeText(response, out, block103, block103Bytes);
 out.print(String.valueOf( backLink.getIntoForm()));
      _writeText(response, out, block104, block104Bytes);
 // The manager renders the steps after the commit, delete and script handling above, so the form
 // shows the resulting bean state.
 out.print(String.valueOf( manager.render(subMenu, ctx.getMessage(ResourceList.DISTRIBUTION_INFO_DISTRIBUTION).toString(), "")));
      _writeText(response, out, block105, block105Bytes);
      _writeText(response, out, block106, block106Bytes);
// With a valid id, the back button opens a table row that is left open. The delete cell below
// closes it. Both checks read the same id, so the opening and closing tags match.
if (Checks.isDistIdValid(distBean.getDistributionId()))
{
    out.println("<table height='1' border=0 cellspacing=0 cellpadding=0><tr><td valign='top'>" + backLink.displayBackButton(ctx) + "</td><td>&nbsp</td>");
}
else
{
    out.println(backLink.displayBackTable(ctx));
}
      _writeText(response, out, block107, block107Bytes);
 out.print(String.valueOf( Tools.getURL(ctx, subMenu)));
      _writeText(response, out, block108, block108Bytes);
 out.print(String.valueOf( backLink.getIntoForm()));
      _writeText(response, out, block109, block109Bytes);
 // The current bean's id, not the posted one, so a delete targets the distribution now shown.
 out.print(String.valueOf( distBean.getDistributionId()));
      _writeText(response, out, block110, block110Bytes);
// The delete button cell also emits the closing form, row and table tags begun above.
if (Checks.isDistIdValid(distBean.getDistributionId()))
{
    out.println("<td valign='top'>"
            + UtilBean.getSubmitButton(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON_LONG), "delete_form", true,
                    ctx.getMessage(ResourceList.CATALOG_INFO_BUTTON_STRING_DELETE).toString())
            + "</td></form></tr></table>");
}
      _writeText(response, out, block111, block111Bytes);
      _writeText(response, out, block112, block112Bytes);
      _writeText(response, out, block113, block113Bytes);
      _writeText(response, out, block114, block114Bytes);
      _writeText(response, out, block115, block115Bytes);
 }
 // Closes the body timing section for both the valid and the no-privilege branch.
 ctx.getPerfLog().end( "Page::Body::"+ctx.getPageURL( subMenu));
      _writeText(response, out, block116, block116Bytes);
 // Stops the timer, appends the server time to the client script and records it per page. Any
 // failure is printed and ignored so the footer still renders.
 try {
        timer.stop();
        out.println( "sPerformance += \"[Server (ms): "+timer.getDiff()+"]\";");
        AustinPerformance.update( subMenu, timer.getDiff());
} catch (Throwable t) 
{
		t.printStackTrace();
}
      _writeText(response, out, block117, block117Bytes);
 // The look's bottom row is printed after the performance script and before the body closes.
 out.println( ctx.getGUIContext().getLook().displayBottomRow( subMenu)); 
      _writeText(response, out, block118, block118Bytes);
      _writeText(response, out, block119, block119Bytes);
      _writeText(response, out, block120, block120Bytes);
      _writeText(response, out, block121, block121Bytes);
      _writeText(response, out, block122, block122Bytes);
      _writeText(response, out, block123, block123Bytes);
      _writeText(response, out, block124, block124Bytes);
      _writeText(response, out, block125, block125Bytes);
      _writeText(response, out, block126, block126Bytes);
      _writeText(response, out, block127, block127Bytes);
      _writeText(response, out, block128, block128Bytes);
      _writeText(response, out, block129, block129Bytes);
      _writeText(response, out, block130, block130Bytes);
      _writeText(response, out, block131, block131Bytes);
} catch( Throwable e ){  // any error: send the browser to the static error page
      // Passes the user's locale setting to the error page, or an empty string when there is none.
      String localeSetting = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
      // The default error output is a script that moves the top window to the static error page,
      // so the redirect also works inside frames.
      String errorOutput = "<script language=\"JavaScript\">\ntop.document.location.href = \""
              + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + localeSetting + "\"\n"
              + "</script>\n";
      try
      {
          // Only exceptions that are not AustinException are logged here.
          if (!(e instanceof AustinException))
          {
              Logger.getLogger("jsp.footer").error("Not an AustinException", e);
          }
          // Austin users may see the stack trace instead
          if ("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin())
          {
              // Starts with room for 1000 characters and grows as the trace is written.
              CharArrayWriter traceBuffer = new CharArrayWriter(1000);
              PrintWriter traceWriter = new PrintWriter(traceBuffer);
              e.printStackTrace(traceWriter);
              errorOutput = UtilBean.showError(ctx, traceBuffer.toString());
              traceWriter.close();
          }
      }
      catch (Throwable ignored)
      {
      }
      finally
      {
          // Always prints either the redirect script or the trace, even if logging failed.
          out.println(errorOutput);
      }
} finally {  // anyway finish with this
   // Runs after the body whether it succeeded or failed. The sequence is: clean up, close the page
   // timing, switch to a transaction, dump the profile, commit. Any failure rolls back, and a
   // final cleanup always runs.
   try  { // make sure the DBContext is clean
    	  	  ctx.getDBContext().cleanUp();  // make sure all objects are available again    
      ctx.getPerfLog().end( "Page::"+ctx.getPageURL( subMenu));
      // Switches the database context to a transaction before the profile dump, so the dump is
      // committed or rolled back as a unit.
      ctx.getDBContext().useTransaction();
      // write out the collected performance profile
      int id = ctx.getPerfLog().dump();
      try
      {
        // The profile link is shown only when the session holds a PERF_POPUP entry. It points to
        // the analysis page for the id returned by dump.
        if( ctx.getSessionContext().getFromSession( "PERF_POPUP") != null && popupPerf == true) 
        {
            String link = Tools.getURL(ctx,ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id="+id; 
            
            String displayData = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>", 
            	"onClick=\"openTrigoPopupWin('" + link + "'); return false;\"", false, null);
            out.println( UtilBean.showResult(ctx,"Profile info for "+id +" ready at "+displayData));
        } 
    } catch ( Throwable th ) 
    {
        // A failure in the link display is logged but does not prevent the commit that follows.
        Logger.getLogger("jsp.footer").error( "Could not display popup", th);
    }
    ctx.getDBContext().commit();    
   } catch (Throwable ex) {
      ctx.getDBContext().rollback();
      ex.printStackTrace();
      Logger.getLogger("jsp.footer").error( "Performance: rollback", ex);
  	 } finally 
     { 
    	 ctx.getDBContext().cleanUp();
     } 
  // Matches the registration at the start of the page body, so the thread table entry is removed
  // on success and on error.
  FuzaoThread.unregisterThread(); // clean a thread table
    
}
  // If a forward URL is set in the GUI context, the page output is replaced by a forward to it.
  // The login branch near the top stores its return URL through the same setter.
  if (ctx != null && ctx.getGUIContext() != null && ctx.getGUIContext().isJSPForwardSet())
  {
    java.lang.StringBuffer buf = new java.lang.StringBuffer("");
    java.util.HashMap params = ctx.getGUIContext().getJSPForwardParams();
    
    // Builds a query string from the forward parameters, with "?" before the first and "&" before
    // the rest. For {a=1, b=2} it gives "?a=1&b=2", with pairs in the map's iteration order.
    if (params != null && params.size() > 0) {
        int iCounter = 0;
        for (java.util.Iterator iter = params.entrySet().iterator(); iter.hasNext();) {
            java.util.Map.Entry elementEntry = (java.util.Map.Entry) iter.next();
            String elementKey = (String) elementEntry.getKey();
            String elementValue = (String) elementEntry.getValue();
            if (iCounter == 0) {
                buf.append("?" + elementKey + "=" + elementValue + "");
            } else {
                buf.append("" + "&" + elementKey + "=" + elementValue + "");
            }
            iCounter++;
        }
    }
    // Turns the query's UTF-8 bytes into one character per byte. For example, "é" becomes the two
    // characters "Ã©".
    final String forwardToUrlString = (ctx.getGUIContext().getJSPForwardURL())
            + new String(buf.toString().getBytes("UTF-8"), "ISO8859-1");
    // Clears the forward URL before forwarding, so it does not trigger again on a later request in
    // this session.
    ctx.getGUIContext().setJSPForwardURL(null);

 // Discards the whole page. This needs the buffer to be unflushed; otherwise clear throws and the
 // outer handler takes over.
 out.clear(); 
 pageContext.forward (forwardToUrlString); 

return;
}
      // Trailing whitespace blocks, written only when no forward happened.
      _writeText(response, out, block132, block132Bytes);
      _writeText(response, out, block133, block133Bytes);
      _writeText(response, out, block134, block134Bytes);

    } catch (Throwable jsp_Throwable) {
      // Pops nested body writers until the base writer is back, then hands the error to the page
      // context's exception handling.
      for ( ; (out != null) && (out != baseOut); out = pageContext.popBody())
        ;
      ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(jsp_Throwable);
    }
  }
}
