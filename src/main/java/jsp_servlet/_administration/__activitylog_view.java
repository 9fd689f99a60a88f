/*
 * Renders an administration page listing one user's page-visit log, either row by row with dates
 * or as per-page hit counts drawn as proportional bars. _jspService loads or creates the session's
 * AustinContext and forwards users whose security context is invalid to login. It then checks the
 * view privilege and writes the header, menus, session-timeout script, breadcrumb, log table and
 * footer. Static markup goes through writeText, which writes pre-encoded bytes when the response
 * charset is single-byte. A finally block commits or rolls back the context's database work and
 * dumps its performance log, and any forward URL left in the GUI context is then followed.
 */
package jsp_servlet._administration;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.db.QueryExec;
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
 * Servlet for the activity-log page. It keeps no per-request instance fields, so request data
 * lives in locals of _jspService and in the session's AustinContext. Implementing StaleIndicator
 * lets the container ask, through _isStale, whether the page or its included fragments must be
 * reloaded.
 */
public final class __activitylog_view extends JspBase implements StaleIndicator
{
	/**
	 * Page identifier of this page within ResourceList. Each context lookup below is keyed by it:
	 * URL, page id, title, menu, privilege check, perf timing and the activity-log insert. It is
	 * also compared with other page constants so the shared header logic stays the same across
	 * pages.
	 */
	static int subMenu = ResourceList.PAGE_OBJ_ADM_ALG_VIEWLOG;	

	// CVS tag stuff
	static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/administration/activitylog_view.jsp#1 $";
	static final String cvsTagName = "$Name$";

/**
 * Asks the container's StaleChecker, taken from the servlet context, about this page and each of
 * five included fragments in turn. The first stale resource ends the check with true, and false
 * comes back only when all six are current.
 */
public boolean _isStale()
{
    // The servlet context is cast straight to StaleChecker, so this method only works in a
    // container whose context implements that interface; any other context throws
    // ClassCastException here.
    StaleChecker checker = (StaleChecker) this.getServletConfig().getServletContext();
    Object        deps;
    long          lastModified = 0;
  if (checker.isResourceStale( "/administration/activitylog_view.jsp", 1191433278000l, "8.1.2.0", "America/Los_Angeles"))
    return true;
  if (checker.isResourceStale( "/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
    return true;
  if (checker.isResourceStale( "/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
    return true;
  if (checker.isResourceStale( "/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
    return true;
  if (checker.isResourceStale( "/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
    return true;
  if (checker.isResourceStale( "/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
    return true;
    return false;
}
/**
 * Static counterpart of _isStale. It checks the same six resources in the same order against a
 * checker supplied by the caller, so staleness can be tested without a servlet instance or its
 * config.
 */
public static boolean _staticIsStale(StaleChecker checker)
{
    Object        deps;
    long          lastModified = 0;
  if (checker.isResourceStale( "/administration/activitylog_view.jsp", 1191433278000l, "8.1.2.0", "America/Los_Angeles"))
    return true;
  if (checker.isResourceStale( "/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
    return true;
  if (checker.isResourceStale( "/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
    return true;
  if (checker.isResourceStale( "/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
    return true;
  if (checker.isResourceStale( "/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
    return true;
  if (checker.isResourceStale( "/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
    return true;
    return false;
}

/**
 * Process-wide switch for the byte fast path. It starts true, and getBytes clears it if the
 * encoding is unavailable. It must stay declared above the block fields: static initializers run
 * in textual order, so if it sat below them its initializer would set it back to true after
 * getBytes had cleared it.
 */
private static boolean ENCODED_BYTES_OK = true;
/**
 * Returns false only for the single-byte charsets listed, where the ISO-8859-1 bytes prepared at
 * class load are valid output. Any other charset returns true and sends writeText to the character
 * path. A null charset also returns true, because equals on each literal is false for null.
 */
private static boolean hasEncodingChanged(ServletResponse response) {
    // Test for encoding changes in JSP out.print()
    String encoding = response.getCharacterEncoding();
    if ("ISO-8859-1".equals(encoding) || 
        "Cp1252".equals(encoding) ||
        "ISO8859_1".equals(encoding) || 
        "ASCII".equals(encoding))
        return false;
    else if ("ISO8859_1".equals(encoding))
        return false;
    else
        return true;
}
/**
 * Encodes one block a single time at class load. If the encoding is unsupported it returns null
 * and clears ENCODED_BYTES_OK for the whole class. writeText checks that flag before using the
 * bytes, so a null array from here never reaches ByteWriter.
 */
private static byte[] getBytes(String text) {
    // Determine if the encoded bytes can be written directly
    byte[] out = null;
    try {
        out = text.getBytes("ISO8859_1");
    } catch (UnsupportedEncodingException uee) {
        ENCODED_BYTES_OK = false; // Fall back to out.print(java.lang.String)
    }
    return out;
}
/**
 * Writes one static block, deciding on every call. When encoding succeeded and the response
 * charset is single-byte, it hands the pre-encoded bytes and the text to the container's
 * ByteWriter. Otherwise it prints the text so the writer encodes it. The cast requires out to be
 * the container's ByteWriter whenever the first branch is taken.
 */
private static void writeText(ServletResponse response, JspWriter out,
                              String text, byte[] encodedBytes) 
  throws IOException {
    if (ENCODED_BYTES_OK && !hasEncodingChanged(response))
        ((ByteWriter)out).write(encodedBytes, text);
    else
        out.print(text);
}
    private static final String ORIGINAL_ENCODING 	= "ISO8859_1";


	/**
	 * Static markup blocks, each followed by a Bytes field holding its ISO-8859-1 encoding,
	 * computed once when the class loads. _jspService passes writeText a literal copy of each text
	 * together with these bytes. The byte path writes the bytes, while the print path writes the
	 * literal. Editing a block therefore means editing both this field and the matching literal,
	 * or the two paths will emit different markup.
	 */
	private static final String block0 = "<!-- {COPYRIGHT-TOP} -" + "\n" +
	"- Licensed Materials - Property of Acme Ltd." + "\n" +
	"- 5724-I68" + "\n" +
	"-" + "\n" +
	"- (C) Copyright Acme Ltd. 2000, 2006" + "\n" +
	"-" + "\n" +
	"- US Government Users Restricted Rights - Use, duplication, or" + "\n" +
	"- disclosure restricted by GSA ADP Schedule Contract with Acme Ltd." + "\n" +
	"- {COPYRIGHT-END} -->" + "\n" +
	"" + "\n" +
	"";
	private static final byte[] block0Bytes = getBytes (block0);

	private static final String block1 = "" + "\n" +
	"";
	private static final byte[] block1Bytes = getBytes (block1);

	private static final String block2 = "" + "\n" +
	"";
	private static final byte[] block2Bytes = getBytes (block2);

	private static final String block3 = "" + "\n" +
	"";
	private static final byte[] block3Bytes = getBytes (block3);

	private static final String block4 = "" + "\n" +
	"";
	private static final byte[] block4Bytes = getBytes (block4);

	private static final String block5 = "" + "\n" +
	"";
	private static final byte[] block5Bytes = getBytes (block5);

	private static final String block6 = "" + "\n" +
	"";
	private static final byte[] block6Bytes = getBytes (block6);

	private static final String block7 = "" + "\n" +
	"";
	private static final byte[] block7Bytes = getBytes (block7);

	private static final String block8 = "" + "\n" +
	"" + "\n" +
	"";
	private static final byte[] block8Bytes = getBytes (block8);

	private static final String block9 = "" + "\n" +
	"" + "\n" +
	"";
	private static final byte[] block9Bytes = getBytes (block9);

	private static final String block10 = "" + "\n" +
	"";
	private static final byte[] block10Bytes = getBytes (block10);

	private static final String block11 = "" + "\n" +
	"" + "\n" +
	"" + "\n" +
	"" + "\n" +
	"";
	private static final byte[] block11Bytes = getBytes (block11);

	private static final String block12 = "" + "\n" +
	"";
	private static final byte[] block12Bytes = getBytes (block12);

	private static final String block13 = "" + "\n" +
	"";
	private static final byte[] block13Bytes = getBytes (block13);

	private static final String block14 = "" + "\n" +
	"";
	private static final byte[] block14Bytes = getBytes (block14);

	private static final String block15 = "" + "\n" +
	"";
	private static final byte[] block15Bytes = getBytes (block15);

	private static final String block16 = "" + "\n" +
	"";
	private static final byte[] block16Bytes = getBytes (block16);

	private static final String block17 = "" + "\n" +
	"";
	private static final byte[] block17Bytes = getBytes (block17);

	private static final String block18 = "" + "\n" +
	"";
	private static final byte[] block18Bytes = getBytes (block18);

	private static final String block19 = "" + "\n" +
	"";
	private static final byte[] block19Bytes = getBytes (block19);

	private static final String block20 = "" + "\n" +
	"" + "\n" +
	"";
	private static final byte[] block20Bytes = getBytes (block20);

	private static final String block21 = "" + "\n" +
	"" + "\n" +
	"";
	private static final byte[] block21Bytes = getBytes (block21);

	private static final String block22 = "" + "\n" +
	"" + "\n" +
	"" + "\n" +
	"";
	private static final byte[] block22Bytes = getBytes (block22);

	/**
	 * The opening html tag is split across this block and the next two so that the dir attribute
	 * can be inserted between them only for bidirectional locales.
	 */
	private static final String block23 = "" + "\n" +
	"<html ";
	private static final byte[] block23Bytes = getBytes (block23);

	private static final String block24 = " dir=\"RTL\" ";
	private static final byte[] block24Bytes = getBytes (block24);

	private static final String block25 = ">" + "\n" +
	"";
	private static final byte[] block25Bytes = getBytes (block25);

	private static final String block26 = "" + "\n" +
	"";
	private static final byte[] block26Bytes = getBytes (block26);

	private static final String block27 = "" + "\n" +
	"";
	private static final byte[] block27Bytes = getBytes (block27);

	private static final String block28 = "" + "\n" +
	"" + "\n" +
	"";
	private static final byte[] block28Bytes = getBytes (block28);

	private static final String block29 = "" + "\n" +
	"";
	private static final byte[] block29Bytes = getBytes (block29);

	private static final String block30 = "" + "\n" +
	"";
	private static final byte[] block30Bytes = getBytes (block30);

	private static final String block31 = "<!-- " + "\n" +
	"-- Acme Ltd. Confidential" + "\n" +
	"-- OCO Source Materials" + "\n" +
	"-- 5724-I68." + "\n" +
	"-- (C) Copyright Acme Ltd. 2000, 2004 - All Rights Reserved." + "\n" +
	"-- US Government Users Restricted Rights - Use, duplication or disclosure " + "\n" +
	"-- restricted by GSA ADP Schedule Contract with Acme Ltd." + "\n" +
	"-->" + "\n" +
	"";
	private static final byte[] block31Bytes = getBytes (block31);

	private static final String block32 = "" + "\n" +
	"";
	private static final byte[] block32Bytes = getBytes (block32);

	private static final String block33 = "" + "\n" +
	"";
	private static final byte[] block33Bytes = getBytes (block33);

	private static final String block34 = "" + "\n" +
	"";
	private static final byte[] block34Bytes = getBytes (block34);

	private static final String block35 = "" + "\n" +
	"";
	private static final byte[] block35Bytes = getBytes (block35);

	private static final String block36 = "" + "\n" +
	"";
	private static final byte[] block36Bytes = getBytes (block36);

	private static final String block37 = "" + "\n" +
	"";
	private static final byte[] block37Bytes = getBytes (block37);

	private static final String block38 = "" + "\n" +
	"";
	private static final byte[] block38Bytes = getBytes (block38);

	private static final String block39 = "" + "\n" +
	"";
	private static final byte[] block39Bytes = getBytes (block39);

	private static final String block40 = "" + "\n" +
	"";
	private static final byte[] block40Bytes = getBytes (block40);

	private static final String block41 = "" + "\n" +
	"";
	private static final byte[] block41Bytes = getBytes (block41);

	private static final String block42 = "" + "\n" +
	"";
	private static final byte[] block42Bytes = getBytes (block42);

	private static final String block43 = "" + "\n" +
	"";
	private static final byte[] block43Bytes = getBytes (block43);

	private static final String block44 = "" + "\n" +
	"";
	private static final byte[] block44Bytes = getBytes (block44);

	private static final String block45 = "" + "\n" +
	"";
	private static final byte[] block45Bytes = getBytes (block45);

	private static final String block46 = "" + "\n" +
	"" + "\n" +
	"<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>	" + "\n" +
	"" + "\n" +
	"";
	private static final byte[] block46Bytes = getBytes (block46);

	private static final String block47 = "" + "\n" +
	"";
	private static final byte[] block47Bytes = getBytes (block47);

	private static final String block48 = "" + "\n" +
	"";
	private static final byte[] block48Bytes = getBytes (block48);

	/**
	 * Ends in the middle of a td tag inside a JavaScript string, so that the optional font-family
	 * style from fontReplacementString can be printed before the style attribute in the next
	 * block.
	 */
	private static final String block49 = "" + "\n" +
	"" + "\n" +
	"<script>var initialTime = (new Date()).valueOf();</script>" + "\n" +
	"" + "\n" +
	"" + "\n" +
	"<script language=\"JavaScript\">" + "\n" +
	"var pagectx = new Object();" + "\n" +
	"var oPopup = window.createPopup();" + "\n" +
	"" + "\n" +
	"function show(obj)" + "\n" +
	"{   " + "\n" +
	"    " + "\n" +
	"    var display='<table><tr><td nowrap ";
	private static final byte[] block49Bytes = getBytes (block49);

	/**
	 * The client-side popup first renders the selected option's text at zero width to read its
	 * scrollWidth, hides itself, then shows again at that measured width. Its width therefore
	 * follows the length of the text.
	 */
	private static final String block50 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     " + "\n" +
	"" + "\n" +
	"    var selectedIndex = obj.selectedIndex;" + "\n" +
	"" + "\n" +
	"    // If nothing is selected the index will be -1" + "\n" +
	"    // which we don't want to attempt to retrieve the text for..." + "\n" +
	"    if (selectedIndex >= 0)" + "\n" +
	"    {" + "\n" +
	"        display+=obj.options[obj.selectedIndex].text;" + "\n" +
	"    }" + "\n" +
	"" + "\n" +
	"    display+='</td></tr></table>';" + "\n" +
	"    oPopup.document.body.innerHTML =display; " + "\n" +
	"    var popupBody = oPopup.document.body; " + "\n" +
	"    // The following popup object is used only to detect what height the" + "\n" +
	"    // displayed popup object should be using the scrollHeight property." + "\n" +
	"    // This is important because the size of the popup object varies" + "\n" +
	"    // depending on the length of the definition text. This first" + "\n" +
	"    // popup object is not seen by the user." + "\n" +
	"    oPopup.show(0, 0, 0, 25); " + "\n" +
	"    var realWidth= popupBody.scrollWidth;" + "\n" +
	"    // Hides the dimension detector popup object." + "\n" +
	"    oPopup.hide(); " + "\n" +
	"    " + "\n" +
	"    var lefter2 = event.offsetY+0;" + "\n" +
	"    var topper2 = event.offsetX+0; " + "\n" +
	"    oPopup.show(topper2, lefter2,realWidth, 25, obj);" + "\n" +
	"}" + "\n" +
	"</script>" + "\n" +
	"" + "\n" +
	"<script>var initialTime = (new Date()).valueOf();</script>" + "\n" +
	"";
	private static final byte[] block50Bytes = getBytes (block50);

	private static final String block51 = "" + "\n" +
	"" + "\n" +
	"<html ";
	private static final byte[] block51Bytes = getBytes (block51);

	private static final String block52 = " dir=\"RTL\" ";
	private static final byte[] block52Bytes = getBytes (block52);

	/**
	 * The page title is printed between this block and the next; the next block then ends inside
	 * the meta tag's charset value so the configured charset can follow.
	 */
	private static final String block53 = ">" + "\n" +
	"<head>" + "\n" +
	"<title>";
	private static final byte[] block53Bytes = getBytes (block53);

	private static final String block54 = "</title>" + "\n" +
	"<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">" + "\n" +
	"<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">" + "\n" +
	"<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
	private static final byte[] block54Bytes = getBytes (block54);

	private static final String block55 = "\">" + "\n" +
	"" + "\n" +
	"";
	private static final byte[] block55Bytes = getBytes (block55);

	private static final String block56 = "" + "\n" +
	"<script src=\"/js/tools.js\"></script>" + "\n" +
	"" + "\n" +
	"";
	private static final byte[] block56Bytes = getBytes (block56);

	private static final String block57 = "" + "\n" +
	"<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>" + "\n" +
	"<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>" + "\n" +
	"<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>" + "\n" +
	"<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>" + "\n" +
	"<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />" + "\n" +
	"<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />" + "\n" +
	"" + "\n" +
	"<script>" + "\n" +
	"function nyi() { alert('not yet implemented');}" + "\n" +
	"Menu.prototype.cssFile = \"/menu4/skins/winxp.css\";" + "\n" +
	"//Menu.prototype.mouseHoverDisabled = true;" + "\n" +
	"Menu.prototype.showTimeout = 250;" + "\n" +
	"Menu.prototype.closeTimeout = 250;" + "\n" +
	"</script>" + "\n" +
	"" + "\n" +
	"" + "\n" +
	"";
	private static final byte[] block57Bytes = getBytes (block57);

	private static final String block58 = "" + "\n" +
	"" + "\n" +
	"";
	private static final byte[] block58Bytes = getBytes (block58);

	private static final String block59 = "" + "\n" +
	"" + "\n" +
	"";
	private static final byte[] block59Bytes = getBytes (block59);

	private static final String block60 = "" + "\n" +
	"" + "\n" +
	"";
	private static final byte[] block60Bytes = getBytes (block60);

	/**
	 * Start of the session keep-alive script. The gaps between this block and the blocks up to
	 * block71 receive millisecond timeouts and a localized confirm message computed in
	 * _jspService, so the script text and the Java that fills it must change together.
	 */
	private static final String block61 = "" + "\n" +
	"<script language=\"JavaScript\">" + "\n" +
	"" + "\n" +
	"" + "\n" +
	"    setLastPostTime();" + "\n" +
	"    function resetTrigoSessionIE4()" + "\n" +
	"    {" + "\n" +
	"        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();" + "\n" +
	"        if (timeSinceLastPost >= ";
	private static final byte[] block61Bytes = getBytes (block61);

	private static final String block62 = ")" + "\n" +
	"        {" + "\n" +
	"            if (window.confirm(\"";
	private static final byte[] block62Bytes = getBytes (block62);

	private static final String block63 = "\"))" + "\n" +
	"            {" + "\n" +
	"                var f = document.reset_session_form;" + "\n" +
	"                f.submit();" + "\n" +
	"                window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[] block63Bytes = getBytes (block63);

	private static final String block64 = ");" + "\n" +
	"            }" + "\n" +
	"        }" + "\n" +
	"        else" + "\n" +
	"        {" + "\n" +
	"            window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[] block64Bytes = getBytes (block64);

	private static final String block65 = "-timeSinceLastPost);" + "\n" +
	"        }" + "\n" +
	"    }" + "\n" +
	"" + "\n" +
	"    function resetTrigoSessionPopup(a) {" + "\n" +
	"        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();" + "\n" +
	"        if (timeSinceLastPost >= ";
	private static final byte[] block65Bytes = getBytes (block65);

	private static final String block66 = ")" + "\n" +
	"        {" + "\n" +
	"            h = 100;" + "\n" +
	"            w = 100;" + "\n" +
	"            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;" + "\n" +
	"            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;" + "\n" +
	"            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'" + "\n" +
	"" + "\n" +
	"            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);" + "\n" +
	"            reset_session_window.document.writeln('<html><body>');" + "\n" +
	"            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');" + "\n" +
	"            reset_session_window.document.writeln('<script language=\"JavaScript\">');" + "\n" +
	"            reset_session_window.document.writeln('    if (window.confirm(\"";
	private static final byte[] block66Bytes = getBytes (block66);

	private static final String block67 = "\"))');" + "\n" +
	"            reset_session_window.document.writeln('    {');" + "\n" +
	"            reset_session_window.document.writeln('        document.reset_session_form.submit();');" + "\n" +
	"            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[] block67Bytes = getBytes (block67);

	private static final String block68 = ");');" + "\n" +
	"            reset_session_window.document.writeln('    }');" + "\n" +
	"            reset_session_window.document.writeln('<\\/script>');" + "\n" +
	"            reset_session_window.document.writeln('</body></html>');" + "\n" +
	"            reset_session_window.close();" + "\n" +
	"        }" + "\n" +
	"        else" + "\n" +
	"        {" + "\n" +
	"            window.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[] block68Bytes = getBytes (block68);

	private static final String block69 = "-timeSinceLastPost);" + "\n" +
	"        }" + "\n" +
	"    }" + "\n" +
	"" + "\n" +
	"    if (IE4)" + "\n" +
	"    {" + "\n" +
	"        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");" + "\n" +
	"        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");" + "\n" +
	"        document.writeln(\" action='/blank.jsp'></form>\");" + "\n" +
	"        window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[] block69Bytes = getBytes (block69);

	private static final String block70 = ");" + "\n" +
	"    }" + "\n" +
	"    else" + "\n" +
	"    {" + "\n" +
	"        window.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[] block70Bytes = getBytes (block70);

	private static final String block71 = ");" + "\n" +
	"    }" + "\n" +
	"</script>" + "\n" +
	"" + "\n" +
	"<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>" + "\n" +
	"" + "\n" +
	"";
	private static final byte[] block71Bytes = getBytes (block71);

	private static final String block72 = "" + "\n" +
	"" + "\n" +
	"<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>" + "\n" +
	"" + "\n" +
	"<style type=\"text/css\">" + "\n" +
	".coolButton	{width: 20; height: 20; margin: 1px;}" + "\n" +
	"</style>" + "\n" +
	"" + "\n" +
	"</head>" + "\n" +
	"" + "\n" +
	"<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>" + "\n" +
	"";
	private static final byte[] block72Bytes = getBytes (block72);

	private static final String block73 = "" + "\n" +
	"" + "\n" +
	"<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>" + "\n" +
	"" + "\n" +
	"<script language='JavaScript'>" + "\n" +
	"" + "\n" +
	"var page_bookmark_mylinks_extra = '';" + "\n" +
	"var page_bookmark_mylinks_title = '';" + "\n" +
	"var page_bookmark_mylinks_submenu_id = '';" + "\n" +
	"var page_bookmark_mylinks_groupid = '';" + "\n" +
	"";
	private static final byte[] block73Bytes = getBytes (block73);

	/**
	 * Bookmark script fragments. _jspService fills the page id, the numeric page identifier and a
	 * JS-escaped link into the gaps between them, and writes them only for pages that are addable
	 * or bookmarkable.
	 */
	private static final String block74 = "" + "\n" +
	"   page_bookmark_mylinks_submenu_id = '";
	private static final byte[] block74Bytes = getBytes (block74);

	private static final String block75 = "';" + "\n" +
	"   var trigoframe = top.frames[0];" + "\n" +
	"    if (trigoframe != null)" + "\n" +
	"    {" + "\n" +
	"        var contentframe = trigoframe.frames[0];" + "\n" +
	"        if (contentframe != null)" + "\n" +
	"        {" + "\n" +
	"           var leftfrm = contentframe.frames[0];" + "\n" +
	"           if (leftfrm != null" + "\n" +
	"               && leftfrm.LastVisitedModule != null" + "\n" +
	"               && leftfrm.LastVisitedModule.instance != null)" + "\n" +
	"           {" + "\n" +
	"               leftfrm.LastVisitedModule.instance.addLink('";
	private static final byte[] block75Bytes = getBytes (block75);

	private static final String block76 = "', '";
	private static final byte[] block76Bytes = getBytes (block76);

	private static final String block77 = "');" + "\n" +
	"           }" + "\n" +
	"        }" + "\n" +
	"    }" + "\n" +
	"";
	private static final byte[] block77Bytes = getBytes (block77);

	/**
	 * Ends inside a double-quoted JavaScript string that receives the breadcrumb HTML. The script
	 * then copies that HTML into the parent frame's path_of_active_page element, but only when
	 * that element exists.
	 */
	private static final String block78 = "" + "\n" +
	"" + "\n" +
	"if (window.parent)" + "\n" +
	"{" + "\n" +
	"    if (window.parent.document.getElementById(\"path_of_active_page\"))" + "\n" +
	"    {" + "\n" +
	"        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
	private static final byte[] block78Bytes = getBytes (block78);

	private static final String block79 = "\";" + "\n" +
	"    }" + "\n" +
	"}" + "\n" +
	"" + "\n" +
	"</script>" + "\n" +
	"" + "\n" +
	"";
	private static final byte[] block79Bytes = getBytes (block79);

	private static final String block80 = "" + "\n" +
	"" + "\n" +
	"<script>" + "\n" +
	"function smartrenderer()" + "\n" +
	"{" + "\n" +
	"  this.SYNC_FAIL_JS = \"";
	/**
	 * The gaps after this block and the next receive two localized messages passed through
	 * StringUtils.escapeForJS, because they land inside double-quoted JavaScript string literals.
	 */
	private static final byte[] block80Bytes = getBytes (block80);

	private static final String block81 = "\";" + "\n" +
	"  this.ITEM_MODIFIED_JS = \"";
	private static final byte[] block81Bytes = getBytes (block81);

	private static final String block82 = "\";" + "\n" +
	"  return this;" + "\n" +
	"}" + "\n" +
	"" + "\n" +
	"var  SMARTRENDERER = smartrenderer();" + "\n" +
	"" + "\n" +
	"//to indicate if current user is in bidi region. " + "\n" +
	"var isBidiUser = ";
	/**
	 * isBidiUser and ignoreLengthCheck are emitted as bare JavaScript booleans, so the Java side
	 * must print exactly true or false into these gaps.
	 */
	private static final byte[] block82Bytes = getBytes (block82);

	private static final String block83 = ";" + "\n" +
	"" + "\n" +
	"//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to" + "\n" +
	"//input more chars and then convert them to the final string." + "\n" +
	"var ignoreLengthCheck = ";
	private static final byte[] block83Bytes = getBytes (block83);

	private static final String block84 = ";" + "\n" +
	"" + "\n" +
	"</script>" + "\n" +
	"";
	private static final byte[] block84Bytes = getBytes (block84);

	private static final String block85 = "" + "\n" +
	"" + "\n" +
	"<p>" + "\n" +
	"";
	private static final byte[] block85Bytes = getBytes (block85);

	private static final String block86 = "" + "\n" +
	"</p>" + "\n" +
	"<p>" + "\n" +
	"</p>" + "\n" +
	"" + "\n" +
	"" + "\n" +
	"" + "\n" +
	"";
	private static final byte[] block86Bytes = getBytes (block86);

	private static final String block87 = "" + "\n" +
	"" + "\n" +
	"";
	private static final byte[] block87Bytes = getBytes (block87);

	private static final String block88 = "" + "\n" +
	"";
	private static final byte[] block88Bytes = getBytes (block88);

	private static final String block89 = "" + "\n" +
	"";
	private static final byte[] block89Bytes = getBytes (block89);

	private static final String block90 = "" + "\n" +
	"";
	private static final byte[] block90Bytes = getBytes (block90);

	private static final String block91 = "" + "\n" +
	"" + "\n" +
	"" + "\n" +
	"<!-- start footer -->" + "\n" +
	"" + "\n" +
	"";
	private static final byte[] block91Bytes = getBytes (block91);

	/**
	 * Client-side timing: the elapsed milliseconds since initialTime was set in the header become
	 * sPerformance. The Java code then appends the server time as a further statement before
	 * block93 closes the script.
	 */
	private static final String block92 = "" + "\n" +
	"" + "\n" +
	"<script>" + "\n" +
	"if (null != initialTime)" + "\n" +
	"{" + "\n" +
	"  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";" + "\n" +
	"}" + "\n" +
	"";
	private static final byte[] block92Bytes = getBytes (block92);

	private static final String block93 = "" + "\n" +
	"// alert(sPerformance);" + "\n" +
	"</script>" + "\n" +
	"" + "\n" +
	"";
	private static final byte[] block93Bytes = getBytes (block93);

	private static final String block94 = "" + "\n" +
	"" + "\n" +
	"</body>" + "\n" +
	"</html>" + "\n" +
	"";
	private static final byte[] block94Bytes = getBytes (block94);

	private static final String block95 = "" + "\n" +
	"";
	private static final byte[] block95Bytes = getBytes (block95);

	private static final String block96 = "" + "\n" +
	"";
	private static final byte[] block96Bytes = getBytes (block96);

	private static final String block97 = "" + "\n" +
	"";
	private static final byte[] block97Bytes = getBytes (block97);

	private static final String block98 = "" + "\n" +
	"";
	private static final byte[] block98Bytes = getBytes (block98);

	private static final String block99 = "" + "\n" +
	"";
	private static final byte[] block99Bytes = getBytes (block99);

	private static final String block100 = "" + "\n" +
	"";
	private static final byte[] block100Bytes = getBytes (block100);

	private static final String block101 = "" + "\n" +
	"";
	private static final byte[] block101Bytes = getBytes (block101);

	private static final String block102 = "" + "\n" +
	"";
	private static final byte[] block102Bytes = getBytes (block102);

	private static final String block103 = "" + "\n" +
	"";
	private static final byte[] block103Bytes = getBytes (block103);

	private static final String block104 = "" + "\n" +
	"";
	private static final byte[] block104Bytes = getBytes (block104);

	private static final String block105 = "" + "\n" +
	"";
	private static final byte[] block105Bytes = getBytes (block105);

	private static final String block106 = "" + "\n" +
	"" + "\n" +
	"";
	private static final byte[] block106Bytes = getBytes (block106);

	private static final String block107 = "" + "\n" +
	"";
	private static final byte[] block107Bytes = getBytes (block107);

	private static final String block108 = "" + "\n" +
	"";
	private static final byte[] block108Bytes = getBytes (block108);

	private static final String block109 = "" + "\n" +
	"";
	private static final byte[] block109Bytes = getBytes (block109);

	private static final String block110 = "" + "\n" +
	"";
	private static final byte[] block110Bytes = getBytes (block110);


/**
 * Handles each request: it prepares the context, writes the page in order and optionally forwards
 * at the end. Any Throwable escaping the body reaches the last catch, which pops nested body
 * writers and hands the error to the container.
 */
public void _jspService(HttpServletRequest request, HttpServletResponse	response)
    throws java.io.IOException, ServletException
{
	getServletConfig().getServletContext();
	Object page = this;
	// Gets a page context with no error page, a session, an 8192 buffer and auto-flush. The buffer
	// is what allows out.clear() to discard markup already written before the two forwards below.
	// JspWriter.clear throws IOException once any buffered content has been flushed, so the text
	// written before a forward must stay within the buffer.
	PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
	JspWriter out = pageContext.getOut();
	JspWriter	_jspx_out = out;
	// The session is created if absent because the AustinContext for this user is stored in it
	// under the attribute name ctx.
	HttpSession session = request.getSession(true);

    AustinContext ctx;
    try
    {
        writeText(response, out, "<!-- {COPYRIGHT-TOP} -" + "\n" + "- Licensed Materials - Property of Acme Ltd." + "\n" + "- 5724-I68" + "\n" + "-" + "\n" + "- (C) Copyright Acme Ltd. 2000, 2006" + "\n" + "-" + "\n" + "- US Government Users Restricted Rights - Use, duplication, or" + "\n" + "- disclosure restricted by GSA ADP Schedule Contract with Acme Ltd." + "\n" +"- {COPYRIGHT-END} -->" + "\n" + "" + "\n", block0Bytes);
        writeText(response, out, "" + "\n" + "", block1Bytes);
        writeText(response, out, "" + "\n", block2Bytes);
        writeText(response, out, "" + "\n", block3Bytes);
        writeText(response, out, "" + "\n", block4Bytes);
        writeText(response, out, "" + "\n", block5Bytes);
        writeText(response, out, "" + "\n", block6Bytes);
        writeText(response, out, "" + "\n", block7Bytes);
        writeText(response, out, "" + "\n" + "" + "\n", block8Bytes);
        writeText(response, out, "" + "\n" + "" + "\n", block9Bytes);
        writeText(response, out, "" + "\n", block10Bytes);
        writeText(response, out, "" + "\n" + "" + "\n" + "" + "\n" + "" + "\n", block11Bytes);
        writeText(response, out, "" + "\n", block12Bytes);
        writeText(response, out, "" + "\n", block13Bytes);
        writeText(response, out, "" + "\n", block14Bytes);
        writeText(response, out, "" + "\n", block15Bytes);
        writeText(response, out, "" + "\n", block16Bytes);
        writeText(response, out, "" + "\n", block17Bytes);
        writeText(response, out, "" + "\n", block18Bytes);
        writeText(response, out, "" + "\n", block19Bytes);
        writeText(response, out, "" + "\n" + "" + "\n", block20Bytes);
        // Response headers are set after some template text has been written. This works only
        // because that text is still in the buffer and the response has not been committed.
        HTTPUtils.setHttpServletResponseHeadersForHTML(response);
        writeText(response, out, "" + "\n" + "" + "\n", block21Bytes);
        writeText(response, out, "" + "\n" + "" + "\n" + "" + "\n", block22Bytes);
        
        // The unsynchronized read covers the common case of an existing context; only a missing
        // context takes the session lock below.
        ctx = (AustinContext)session.getAttribute("ctx");
        if (ctx == null)
        {
            // Locking the session and reading the attribute again stops two concurrent requests of
            // one session from each creating a context and one overwriting the other's. The second
            // request simply picks up the first one's object.
            synchronized(session)
            {
                ctx = (AustinContext)session.getAttribute("ctx");            
                //if it doesn't exist, get new one
                if (ctx == null) 
                {
                    ctx = new AustinContext();
                    session.setAttribute("ctx", ctx);
                }                  
            }
        }

        writeText(response, out, "" + "\n" + "<html ", block23Bytes);
        // Adds dir="RTL" to the html tag only when the context's locale is in a bidirectional
        // region; the same test is used later for isBidiUser.
        if( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) )
        { 
        writeText(response, out, " dir=\"RTL\" ", block24Bytes);
         } 
        writeText(response, out, ">" + "\n" + "", block25Bytes);

  // All request parameters below are read through this FuzaoRequest wrapper rather than the raw
  // request.
  HttpServletRequest uReq = new FuzaoRequest(request);

  //before context is used, we need to check whether to init it from the request.
  //we would do this if this is secure invoker or we are coming from login.jsp
  int checkSiteInstance = 1;
  // A sign-in request from the login page carries trigo_login. When checkString yields a non-null
  // value, the context is filled from the request before its security state is tested below.
  String trigoLogin = StringUtils.checkString(uReq.getParameter("trigo_login"), null);
  if (null != trigoLogin)
  {
    // this is a signin get request from login.jsp!
    ctx.initializeContextFromRequest(uReq);
  }

  // A context whose security state is not valid never renders the page; the user is sent to the
  // login page instead.
  if (!ctx.getSecurityContext().isValid())
  { 
	// if not valid context then ask the user to login.
	// Also need to forward secure invoker.
	String forwardURL = null;
	// A forward URL is kept only for the secure-invoker page or a sign-in request; otherwise null
	// is stored. For example, URI /administration/activitylog_view.jsp with query user_id=5 yields
	// /administration/activitylog_view.jsp?user_id=5. This is the same GUI-context field that the
	// forward step at the end of the page reads through getJSPForwardURL.
	if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigoLogin)
	    forwardURL = uReq.getRequestURI() + "?" + uReq.getQueryString();
	      
    ctx.getGUIContext().setJSPForwardURL(forwardURL);

        writeText(response, out, "" + "\n", block26Bytes);
        // Clearing the buffer drops the markup written so far, so only the login page reaches the
        // browser. Returning here skips the page body and its finally block, so registerJSP, the
        // perf log and the database cleanup do not run for this request.
        out.clear();
        pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
        return;
        
  }
  else 
  {
    try {
        // Registers the current thread for this page's URL. The outer finally always undoes this
        // with FuzaoThread.unregisterThread, even when the body throws.
        FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
        // The perf log is reset per request and opened with a Page:: segment. The finally block
        // closes that segment before dumping the log, so begin and end labels must stay identical.
        ctx.getPerfLog().reset();
        ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

	// checkObjId becomes true when the user lacks the view action for this page. The action id is
	// the page id plus __view: a page id X is checked as X__view. The no-privilege and sign-out
	// pages skip this check.
	boolean checkObjId = false;
	if (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)
	{
	    if (!ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu)+ "__view")))
		checkObjId = true;
	}

	// these pages stay reachable without their own view privilege
	if (subMenu == ResourceList.PAGE_OBJ_ADM_EFF_COMPANY)
	    checkObjId = false;
	else if (subMenu == ResourceList.PAGE_OBJ_RENDERER)
	    checkObjId = false;
        else if (subMenu == ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP)
	    checkObjId = false;
	else if (subMenu == ResourceList.PAGE_OBJ_SIGN_OUT)
        {
	    checkObjId = false;
        }

	// Pages flagged Austin-only are denied to any context for which isAustin() is false,
	// independently of the view privilege.
	boolean onlyAustinUsers = ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();
	// A denial only marks the context invalid; the page still writes its header and later swaps
	// the body for a warning. Pages whose id starts with HELP_ (indexOf returns 0) are never
	// marked.
	if (checkObjId || onlyAustinUsers)
	{
	    // deny the page, except help pages
            if (!(ctx.getPageId(subMenu).indexOf ("HELP_") == 0))
            {   
	        ctx.setValid(false);
            }   
	}

        // The current submenu is recorded on the GUI context before any header markup is written.
        // companyId is read here for the activity-log insert below.
        ctx.getGUIContext().setCurrentSubMenu(subMenu);
	int companyId = ctx.getCompanyId();

        writeText(response, out, "" + "\n" + "" + "\n", block28Bytes);
        writeText(response, out, "" + "\n" + "", block29Bytes);
        writeText(response, out, "" + "\n" + "", block30Bytes);
        writeText(response, out, "<!-- " + "\n" + "-- Acme Ltd. Confidential" + "\n" + "-- OCO Source Materials" + "\n" + "-- 5724-I68." + "\n" + "-- (C) Copyright Acme Ltd. 2000, 2004 - All Rights Reserved." + "\n" + "-- US Government Users Restricted Rights - Use, duplication or disclosure " + "\n" + "-- restricted by GSA ADP Schedule Contract with Acme Ltd." + "\n" + "-->" + "\n" + "", block31Bytes);
        writeText(response, out, "" + "\n", block32Bytes);
        writeText(response, out, "" + "\n", block33Bytes);
        writeText(response, out, "" + "\n", block34Bytes);
        writeText(response, out, "" + "\n", block35Bytes);
        writeText(response, out, "" + "\n", block36Bytes);
        writeText(response, out, "" + "\n", block37Bytes);
        writeText(response, out, "" + "\n", block38Bytes);
        writeText(response, out, "" + "\n", block39Bytes);
        writeText(response, out, "" + "\n", block40Bytes);
        writeText(response, out, "" + "\n", block41Bytes);
        writeText(response, out, "" + "\n", block42Bytes);
        writeText(response, out, "" + "\n", block43Bytes);
        writeText(response, out, "" + "\n", block44Bytes);
        writeText(response, out, "" + "\n", block45Bytes);
 // enable 'tools'  
        writeText(response, out, "" + "\n" + "" + "\n" + "<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>	" + "\n" + "" + "\n" + "", block46Bytes);
        writeText(response, out, "" + "\n", block47Bytes);
        writeText(response, out, "" + "\n", block48Bytes);
 // fontReplacementString stays empty unless the configuration key GB18030_enabled is exactly on.
 // In that case a font-family style attribute is printed into the popup cell markup in block49.
 String fontReplacementString = "";
String defaultLocale = Configuration.getValue("GB18030_enabled", "off");
if(defaultLocale.equals("on"))
{ fontReplacementString ="style=\"font-family:宋体-18030\""; } 
        writeText(response, out, "" + "\n" + "" + "\n" + "<script>var initialTime = (new Date()).valueOf();</script>" + "\n" + "" + "\n" + "" + "\n" + "<script language=\"JavaScript\">" + "\n" + "var pagectx = new Object();" + "\n" + "var oPopup = window.createPopup();" + "\n" + "" + "\n" + "function show(obj)" + "\n" + "{   " + "\n" + "    " + "\n" + "    var display='<table><tr><td nowrap ", block49Bytes);
        out.print(String.valueOf(fontReplacementString));
        writeText(response, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     " + "\n" + "" + "\n" + "    var selectedIndex = obj.selectedIndex;" + "\n" + "" + "\n" + "    // If nothing is selected the index will be -1" + "\n" + "    // which we don't want to attempt to retrieve the text for..." + "\n" + "    if (selectedIndex >= 0)" + "\n" + "    {" + "\n" + "        display+=obj.options[obj.selectedIndex].text;" + "\n" + "    }" + "\n" + "" + "\n" + "    display+='</td></tr></table>';" + "\n" + "    oPopup.document.body.innerHTML =display; " + "\n" + "    var popupBody = oPopup.document.body; " + "\n" + "    // The following popup object is used only to detect what height the" + "\n" + "    // displayed popup object should be using the scrollHeight property." + "\n" + "    // This is important because the size of the popup object varies" + "\n" + "    // depending on the length of the definition text. This first" + "\n" + "    // popup object is not seen by the user." + "\n" + "    oPopup.show(0, 0, 0, 25); " + "\n" + "    var realWidth= popupBody.scrollWidth;" + "\n" + "    // Hides the dimension detector popup object." + "\n" + "    oPopup.hide(); " + "\n" + "    " + "\n" + "    var lefter2 = event.offsetY+0;" + "\n" + "    var topper2 = event.offsetX+0; " + "\n" + "    oPopup.show(topper2, lefter2,realWidth, 25, obj);" + "\n" + "}" + "\n" + "</script>" + "\n" + "" + "\n" + "<script>var initialTime = (new Date()).valueOf();</script>" + "\n" + "", block50Bytes);
        // Server-side timer for the whole page. It is stopped in the footer, where its difference
        // is written into the client's sPerformance string and passed to AustinPerformance.update
        // for this page.
        AustinTimer st = new AustinTimer();

  // Setup sites locale

  String localeParam = uReq.getParameter("locale");

  // A locale parameter that is missing, empty or the literal text null leaves the context locale
  // unchanged.
  if ((null != localeParam) && !localeParam.equals("") && !localeParam.equals("null"))
    {
        // The value is split on underscores into up to three parts; missing parts stay empty. For
        // example, fr_CA gives Locale("fr", "CA", ""), en gives Locale("en", "", ""), and extra
        // parts after the third are ignored.
        String language = ""; String country = ""; String variant = "";
        StringTokenizer tokens = new StringTokenizer(localeParam,"_");
        if (tokens.hasMoreTokens()) {
            language = tokens.nextToken();
            if (tokens.hasMoreTokens()) {
              country = tokens.nextToken();
              if (tokens.hasMoreTokens())
                variant = tokens.nextToken();
            }
        }
	// The new locale is stored on the session's context, so it stays in effect for later requests
	// rather than just this page.
	ctx.getLocaleContext().setLocale(new Locale(language, country, variant));
    }

  // Only bit 0 of the security context's log flag controls activity logging. A flag of 3 logs
  // because 1 & 3 is 1, while a flag of 2 does not.
  if ((1 & ctx.getSecurityContext().getLogFlag()) == 1) {
	  int iUserId = ctx.getSecurityContext().getUserId(); 
	  int iCompanyId = companyId;
            // Non-Austin users are logged under the company id from their security context rather
            // than the context's current company id.
            if (!ctx.isAustin())
               iCompanyId = ctx.getSecurityContext().getCompanyId();	  
      // Records this visit itself with the current time, so the log shown below already contains
      // the request that displays it.
      GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(iUserId,iCompanyId,subMenu, new Date()));
  }

  // The local context's page is set, and the header perf segment opened here is closed after the
  // hidden inputs are written.
  ctx.getLocalContext().setPage(subMenu);
  ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));

// A display_look parameter rebuilds the GUI look before the stylesheet and bottom row are taken
// from it.
if( null != uReq.getParameter("display_look") )
    ctx.getGUIContext().buildLook( uReq.getParameter("display_look") );

        writeText(response, out, "" + "\n" + "" + "\n" + "<html ", block51Bytes);
        if( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) )
        { 
        writeText(response, out, " dir=\"RTL\" ", block52Bytes);
         } 
        writeText(response, out, ">" + "\n" + "<head>" + "\n" + "<title>", block53Bytes);
        out.print(String.valueOf(Tools.displayTitle(ctx, subMenu)));
        writeText(response, out, "</title>" + "\n" + "<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">" + "\n" + "<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">" + "\n" + "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", block54Bytes);
        // The configured charset constant is echoed into the meta tag; it is independent of the
        // response's actual character encoding checked by writeText.
        out.print(String.valueOf(Const.CHARSET_VALUE));
        writeText(response, out, "\">" + "\n" + "" + "\n", block55Bytes);
        out.print(String.valueOf(UtilBean.getHeadFont()));
  // enable 'tools'    
        writeText(response, out, "" + "\n" + "<script src=\"/js/tools.js\"></script>" + "\n" + "" + "\n" + "", block56Bytes);
        writeText(response, out, "" + "\n" + "<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>" + "\n" + "<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>" + "\n" + "<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>" + "\n" + "<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>" + "\n" + "<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />" + "\n" + "<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />" + "\n" + "" + "\n" + "<script>" + "\n" + "function nyi() { alert('not yet implemented');}" + "\n" + "Menu.prototype.cssFile = \"/menu4/skins/winxp.css\";" + "\n" + "//Menu.prototype.mouseHoverDisabled = true;" + "\n" + "Menu.prototype.showTimeout = 250;" + "\n" + "Menu.prototype.closeTimeout = 250;" + "\n" + "</script>" + "\n" + "" + "\n" + "" + "\n", block57Bytes);
        writeText(response, out, "" + "\n" + "" + "\n", block58Bytes);
        out.print(String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()));
        writeText(response, out, "" + "\n" + "" + "\n", block59Bytes);
        out.print(String.valueOf(UtilBean.getAppFont(ctx)));
        writeText(response, out, "" + "\n" + "" + "\n", block60Bytes);
        
    //get max_inactive_interval
    int maxInactiveInterval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);    
    // The warning fires one sixth of the timeout before expiry, using integer division. With 1800
    // seconds, dialogThreshold is 300 and the script waits 1000*(1800-300) = 1500000 ms. The
    // message then receives 300/60 = 5 minutes; with 1000 seconds it would receive 166/60 = 2.
    int dialogThreshold = maxInactiveInterval/6;

        writeText(response, out, "" + "\n" + "<script language=\"JavaScript\">" + "\n" + "" + "\n" + "" + "\n" + "    setLastPostTime();" + "\n" + "    function resetTrigoSessionIE4()" + "\n" + "    {" + "\n" + "        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();" + "\n" + "        if (timeSinceLastPost >= ", block61Bytes);
        // This millisecond value is printed into six places in the script: the threshold tests,
        // each setTimeout delay, and the delay minus timeSinceLastPost.
        out.print(String.valueOf(1000*(maxInactiveInterval-dialogThreshold)));
        writeText(response, out, ")" + "\n" + "        {" + "\n" + "            if (window.confirm(\"", block62Bytes);
        // The localized timeout message is printed inside a double-quoted JavaScript string, once
        // for the direct confirm and once inside the popup's written script.
        out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {dialogThreshold/60+""})));
        writeText(response, out, "\"))" + "\n" + "            {" + "\n" + "                var f = document.reset_session_form;" + "\n" + "                f.submit();" + "\n" + "                window.setTimeout(\"resetTrigoSessionIE4()\", ", block63Bytes);
        out.print(String.valueOf(1000*(maxInactiveInterval-dialogThreshold)));
        writeText(response, out, ");" + "\n" + "            }" + "\n" + "        }" + "\n" + "        else" + "\n" + "        {" + "\n" + "            window.setTimeout(\"resetTrigoSessionIE4()\", ", block64Bytes);
        out.print(String.valueOf(1000*(maxInactiveInterval-dialogThreshold)));
        writeText(response, out, "-timeSinceLastPost);" + "\n" + "        }" + "\n" + "    }" + "\n" + "" + "\n" + "    function resetTrigoSessionPopup(a) {" + "\n" + "        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();" + "\n" + "        if (timeSinceLastPost >= ", block65Bytes);
        out.print(String.valueOf(1000*(maxInactiveInterval-dialogThreshold)));
        writeText(response, out, ")" + "\n" + "        {" + "\n" + "            h = 100;" + "\n" + "            w = 100;" + "\n" + "            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;" + "\n" + "            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;" + "\n" + "            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'" + "\n" + "" + "\n" + "            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);" + "\n" + "            reset_session_window.document.writeln('<html><body>');" + "\n" + "            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');" + "\n" + "            reset_session_window.document.writeln('<script language=\"JavaScript\">');" + "\n" + "            reset_session_window.document.writeln('    if (window.confirm(\"", block66Bytes);
        out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {dialogThreshold/60+""})));
        writeText(response, out, "\"))');" + "\n" + "            reset_session_window.document.writeln('    {');" + "\n" + "            reset_session_window.document.writeln('        document.reset_session_form.submit();');" + "\n" + "            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", block67Bytes);
        out.print(String.valueOf(1000*(maxInactiveInterval-dialogThreshold)));
        writeText(response, out, ");');" + "\n" + "            reset_session_window.document.writeln('    }');" + "\n" + "            reset_session_window.document.writeln('<\\/script>');" + "\n" + "            reset_session_window.document.writeln('</body></html>');" + "\n" + "            reset_session_window.close();" + "\n" + "        }" + "\n" + "        else" + "\n" + "        {" + "\n" + "            window.setTimeout(\"resetTrigoSessionPopup()\", ", block68Bytes);
        out.print(String.valueOf(1000*(maxInactiveInterval-dialogThreshold)));
        writeText(response, out, "-timeSinceLastPost);" + "\n" + "        }" + "\n" + "    }" + "\n" + "" + "\n" + "    if (IE4)" + "\n" + "    {" + "\n" + "        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");" + "\n" + "        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");" + "\n" + "        document.writeln(\" action='/blank.jsp'></form>\");" + "\n" + "        window.setTimeout(\"resetTrigoSessionIE4()\", ", block69Bytes);
        out.print(String.valueOf(1000*(maxInactiveInterval-dialogThreshold)));
        writeText(response, out, ");" + "\n" + "    }" + "\n" + "    else" + "\n" + "    {" + "\n" + "        window.setTimeout(\"resetTrigoSessionPopup()\", ", block70Bytes);
        out.print(String.valueOf(1000*(maxInactiveInterval-dialogThreshold)));
        writeText(response, out, ");" + "\n" + "    }" + "\n" + "</script>" + "\n" + "" + "\n" + "<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>" + "\n" + "" + "\n", block71Bytes);
        out.print(String.valueOf(UtilBean.getToolbarPos(ctx)));
        writeText(response, out, "" + "\n" + "" + "\n" + "<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>" + "\n" + "" + "\n" + "<style type=\"text/css\">" + "\n" + ".coolButton	{width: 20; height: 20; margin: 1px;}" + "\n" + "</style>" + "\n" + "" + "\n" + "</head>" + "\n" + "" + "\n" + "<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>" + "\n", block72Bytes);


    // Builds the breadcrumb as a one-row table: sbMainPageL2 accumulates the cells, and
    // sbHtmlMenuPath wraps them in the table tags.
    StringBuffer sbHtmlMenuPath = new StringBuffer();
    StringBuffer sbMainPageL2 = new StringBuffer();
    // The color scheme is chosen from the starting menu's scheme name and supplies the separator
    // image placed between breadcrumb cells.
    TopMenu2 tm = ctx.getMenu(subMenu);
    IColorScheme colors = ctx.getGUIContext().getColorScheme(tm.getColorSchemeName());

    sbHtmlMenuPath.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

    // The current page's cell comes first, unlinked and set to width 100%, and it stays last as
    // parents are prepended in front of it.
    sbMainPageL2.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
    sbMainPageL2.append("<b><font color='#111111'>");
    sbMainPageL2.append(tm.getMainPageName(ctx));
    sbMainPageL2.append("</font></b></td>");
                                                                
    // prepend each parent menu to the breadcrumb path
    while (tm.getParentMenu(   ) != null)
    {
        tm = tm.getParentMenu(   );

        // The topmost menu, which has no parent, is shown by its name; every other ancestor is
        // shown by its main page name.
        String myTxt = (null == tm.getParentMenu()) ? tm.getName() : tm.getMainPageName(ctx);
        String sbMainPage;
        // Each pass saves the cells built so far, clears the buffer, writes the parent's link cell
        // and a separator, then appends the saved cells. For root A, parent B and page C, the
        // passes give B-link, separator, C and then A-link, separator, B-link, separator, C.
        sbMainPage = sbMainPageL2.toString();
        sbMainPageL2.setLength(0);
        sbMainPageL2.append("<td valign='middle' nowrap style='font-size:7pt'>");
        sbMainPageL2.append("<a target=rightframe href='" + ctx.getPageURL(tm.getMainPageId()));
        sbMainPageL2.append("'><b><font color='#111111'>" + myTxt + "</font></b></a></td>");
                
        sbMainPageL2.append("<td valign='middle'>" + colors.getSeparatorImgTag(ctx) + "</td>");
        sbMainPageL2.append(sbMainPage);
    } 
    sbHtmlMenuPath.append(sbMainPageL2);
    sbHtmlMenuPath.append("</tr></table>");

        writeText(response, out, "" + "\n" + "" + "\n" + "<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>" + "\n" + "" + "\n" + "<script language='JavaScript'>" + "\n" + "" + "\n" + "var page_bookmark_mylinks_extra = '';" + "\n" + "var page_bookmark_mylinks_title = '';" + "\n" + "var page_bookmark_mylinks_submenu_id = '';" + "\n" + "var page_bookmark_mylinks_groupid = '';" + "\n" + "", block73Bytes);


       
    // The bookmark script is written only for pages flagged as addable or bookmarkable; other
    // pages leave page_bookmark_mylinks_submenu_id empty.
    if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
    {
      String myLink = "<a class=popupMenu target=rightframe href=\"";
      // The link markup combines the page URL and title in an anchor that contains a td with hover
      // colors.
      myLink += ctx.getPageURL(subMenu) + "\">" + "<td " + "onMouseOver=this.style.backgroundColor=\"e4e4e4\" " + "onMouseOut=this.style.backgroundColor=\"\">"+ ctx.getPageTitle(subMenu) + "</td>" + "</a>";

        writeText(response, out, "" + "\n" + "   page_bookmark_mylinks_submenu_id = '", block74Bytes);
        out.print(String.valueOf(ctx.getPageId(subMenu)));
        writeText(response, out, "';" + "\n" + "   var trigoframe = top.frames[0];" + "\n" + "    if (trigoframe != null)" + "\n" + "    {" + "\n" + "        var contentframe = trigoframe.frames[0];" + "\n" + "        if (contentframe != null)" + "\n" + "        {" + "\n" + "           var leftfrm = contentframe.frames[0];" + "\n" + "           if (leftfrm != null" + "\n" + "               && leftfrm.LastVisitedModule != null" + "\n" + "               && leftfrm.LastVisitedModule.instance != null)" + "\n" + "           {" + "\n" + "               leftfrm.LastVisitedModule.instance.addLink('", block75Bytes);
        out.print(String.valueOf(subMenu));
        writeText(response, out, "', '", block76Bytes);
        // The link HTML contains quotes, so it is escaped for JavaScript before it goes between
        // the single quotes of the addLink call.
        out.print(String.valueOf(StringUtils.escapeForJS(myLink)));
        writeText(response, out, "');" + "\n" + "           }" + "\n" + "        }" + "\n" + "    }" + "\n", block77Bytes);
        }
        writeText(response, out, "" + "\n" + "" + "\n" + "if (window.parent)" + "\n" + "{" + "\n" + "    if (window.parent.document.getElementById(\"path_of_active_page\"))" + "\n" + "    {" + "\n" + "        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", block78Bytes);
        out.print(String.valueOf(sbHtmlMenuPath.toString()));
        writeText(response, out, "\";" + "\n" + "    }" + "\n" + "}" + "\n" + "" + "\n" + "</script>" + "\n" + "" + "\n", block79Bytes);
        // Hidden inputs carry the numeric page identifier and the page id string; both are printed
        // without escaping.
        out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
        out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");
        ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));
        ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));
                // A context marked invalid by the privilege check gets a warning paragraph in
                // place of the activity table.
                if (!ctx.isValid())
                {
                    out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
                    out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");                    
                    out.println(ctx.getGUIContext().getLook().endParagraph());
                    // The context lives in the session, so the flag is set back to true here;
                    // otherwise a later request reading ctx.isValid() would still see this denial.
                    ctx.setValid(true);
                } // if
                else
                {
        writeText(response, out, "" + "\n" + "" + "\n" + "<script>" + "\n" + "function smartrenderer()" + "\n" + "{" + "\n" + "  this.SYNC_FAIL_JS = \"", block80Bytes);
        out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
        writeText(response, out, "\";" + "\n" + "  this.ITEM_MODIFIED_JS = \"", block81Bytes);
        out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
        writeText(response, out, "\";" + "\n" + "  return this;" + "\n" + "}" + "\n" + "" + "\n" + "var  SMARTRENDERER = smartrenderer();" + "\n" + "" + "\n" + "//to indicate if current user is in bidi region. " + "\n" + "var isBidiUser = ", block82Bytes);
        out.print(String.valueOf( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false" ));
        writeText(response, out, ";" + "\n" + "" + "\n" + "//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to" + "\n" + "//input more chars and then convert them to the final string." + "\n" + "var ignoreLengthCheck = ", block83Bytes);
        // ignoreLengthCheck is true only when the default locale constant is exactly ja_JP.
        out.print(String.valueOf( Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false" ));
        writeText(response, out, ";" + "\n" + "" + "\n" + "</script>" + "\n" + "", block84Bytes);
        writeText(response, out, "" + "\n" + "" + "\n" + "<p>" + "\n" + "", block85Bytes);
 
// Only summary=1 selects the summary view; a missing or non-numeric value falls back to 0 and
// shows the detailed list.
boolean summary = (1 == StringUtils.checkInt(uReq.getParameter("summary"), 0));
// The user whose activity is shown comes from the user_id parameter after Checks.checkUserId, not
// from the signed-in user.
int userId = Checks.checkUserId(uReq.getParameter("user_id"));
 
if( !summary )
{
  // Detailed view: one table row per logged visit of that user, in the order getByUser returns
  // them.
  GenSecLogUseractivity[] data=GenSecLogUseractivityTable.getByUser(ctx,userId);
  // The headers array is given to the TableBean as column titles and then reused as the cell
  // buffer for every row passed to addRow.
  String[]headers = {ctx.getMessage(ResourceList.AUSTINBEANS_INFO_DATE).toString(),ctx.getMessage(ResourceList.PERFORMANCE_INFO_PG).toString()};
  String title=ctx.getMessage(ResourceList.ACTIVITYLOG_INFO_PAGES_VISITED_BY,new Object[]{UtilBean.displayUser(ctx,userId)}).toString();
  TableBean tb = new TableBean(uReq,ctx,subMenu,title,headers.length,headers,null,"");
  if( null != data && data.length > 0 )
  {
    for(int i=0;i<data.length;i++)
    {
      int pgId=data[i].getPageId();
      // A page id of -1 is shown as a question mark; any other id is shown as the page name
      // followed by its URL in parentheses.
      String pageName=(pgId==-1)?"?":ctx.getPageName(pgId)+" ("+ctx.getPageURL(pgId)+")";
      // Dates are formatted with the user's own date settings, passing true as the second
      // argument.
      headers[0]=ctx.getDateContext().formatDateAsUserSpecified(data[i].getDate(),true);
      headers[1]=pageName;
      tb.addRow(headers);
    }
    // An empty or null result prints the no-history message instead of an empty table.
    out.println(tb.displayTable());
  }
  else
  {
    out.println(ctx.getMessage(ResourceList.ACTIVITYLOG_INFO_NO_PAGES_IN_HISTORY).toString());
  }
}
else
{ // summary stuff
  // maxHits starts at 1 and is replaced by the first row's hit count, so the bar widths below are
  // scaled to that row.
  int maxHits=1;
  // Summary rows come back as string pairs: the page id at index 0 and the hit count at index 1.
  String[][]data=QueryExec.getLogActivitySumm(ctx, userId);      
  String[]headers = {ctx.getMessage(ResourceList.PERFORMANCE_INFO_PG).toString()
                    ,ctx.getMessage(ResourceList.PERFORMANCE_INFO_HITS).toString()
                    ,""
                     };
  String title = ctx.getMessage(ResourceList.ACTIVITYLOG_INFO_SUMMARY_FOR,new Object[]{UtilBean.displayUser(ctx,userId)}).toString();
  TableBean tb = new TableBean(uReq,ctx,subMenu,title,headers.length,headers,null,"");
  if( null != data && data.length > 0 )
  {
    for(int i=0;i<data.length;i++)
    {
      // An unparsable page id becomes -1 and is shown as a question mark; an unparsable hit count
      // becomes 1.
      int pgId = StringUtils.checkInt(data[i][0],-1);
      String pageName = (pgId==-1)?"?":ctx.getPageName(pgId)+" ("+ctx.getPageURL(pgId)+")";
      int numHits = StringUtils.checkInt(data[i][1],1);
      if( 0 == i )
        maxHits=numHits; // largest value first
      headers[0] = pageName;
      headers[1] = ""+numHits;
      // The bar width is the row's share of the first row's hits, in percent, using integer
      // arithmetic. For example, 10 hits against a first row of 40 gives 10*100/40 = 25 pixels,
      // and the first row itself always gets 100.
      headers[2] = "<table><tr valign=center><td bgcolor=red><img src='/images/newlook/spacer.gif' height=12 width="+(numHits*100/maxHits)+"></td><td></td></tr></table>";
      tb.addRow(headers);
    }
    out.println(tb.displayTable());
  }
  else
  {
    out.println(ctx.getMessage(ResourceList.ACTIVITYLOG_INFO_NO_PAGES_IN_HISTORY).toString());
  }
}

        writeText(response, out, "" + "\n" + "</p>" + "\n" + "<p>" + "\n" + "</p>" + "\n" + "" + "\n" + "" + "\n" + "" + "\n" + "", block86Bytes);
        // The TableBean form markup is printed after the table for this page and request.
        out.print(String.valueOf(TableBean.displayForm(ctx,uReq,subMenu)));
        writeText(response, out, "" + "\n" + "" + "\n" + "", block87Bytes);
        writeText(response, out, "" + "\n" + "", block88Bytes);
        writeText(response, out, "" + "\n" + "", block89Bytes);
        writeText(response, out, "" + "\n" + "", block90Bytes);
        writeText(response, out, "" + "\n" + "" + "\n" + "" + "\n" + "<!-- start footer -->" + "\n" + "" + "\n" + "", block91Bytes);
   } // if page id is valid
        // The body perf segment is closed after the if and else branches, so it ends whether the
        // table or the privilege warning was written.
        ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));
        writeText(response, out, "" + "\n" + "" + "\n" + "<script>" + "\n" + "if (null != initialTime)" + "\n" + "{" + "\n" + "  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";" + "\n" + "}" + "\n" + "", block92Bytes);
// Any failure while stopping or reporting the timer is printed and ignored, so the footer and
// closing tags are still written.
try{
        st.stop();
        // Printed inside the open script element, this adds the server milliseconds to
        // sPerformance as a JavaScript statement.
        out.println("sPerformance += \"[Server (ms): " + st.getDiff() + "]\";");
        AustinPerformance.update(subMenu, st.getDiff());
} 
catch (Throwable de) {
        de.printStackTrace();
}
        writeText(response, out, "" + "\n" + "// alert(sPerformance);" + "\n" + "</script>" + "\n" + "" + "\n" + "", block93Bytes);
        // The look's bottom row goes just before the closing body and html tags.
        out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
        writeText(response, out, "" + "\n" + "" + "\n" + "</body>" + "\n" + "</html>" + "\n" + "", block94Bytes);
        writeText(response, out, "" + "\n", block95Bytes);
        writeText(response, out, "" + "\n", block96Bytes);
        writeText(response, out, "" + "\n", block97Bytes);
        writeText(response, out, "" + "\n", block98Bytes);
        writeText(response, out, "" + "\n", block99Bytes);
        writeText(response, out, "" + "\n", block100Bytes);
        writeText(response, out, "" + "\n", block101Bytes);
        writeText(response, out, "" + "\n", block102Bytes);
        writeText(response, out, "" + "\n", block103Bytes);
        writeText(response, out, "" + "\n", block104Bytes);
        writeText(response, out, "" + "\n", block105Bytes);
        writeText(response, out, "" + "\n" + "" + "\n", block106Bytes);
        writeText(response, out, "" + "\n", block107Bytes);
     } 
    catch (Throwable e)
    {
        // On any failure in the page body, the default output is a script that sends the top
        // window to the static error page, passing the user's locale setting or an empty string.
        String sExceptionPage = Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR);
        String sLocale = ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE");
        sLocale = StringUtils.checkString(sLocale, "");

        String sRet = "<script language=\"JavaScript\">"	+ "\n"
        + "top.document.location.href = \"" + sExceptionPage + "?locale=" + sLocale + "\""	+ "\n"
        + "</script>" + "\n";

        try
        {
            // Exceptions other than AustinException are logged with their stack trace under the
            // jsp.footer logger.
            if (!(e instanceof AustinException))
                Logger.getLogger("jsp.footer").error("Not an AustinException", e);

            // Only when exception_visible is configured as true and the context is an Austin one
            // is the stack trace shown to the user instead of the redirect script.
            if ("true".equals(Configuration.getValue("exception_visible","")) && ctx.isAustin())
            {
                CharArrayWriter sw = new CharArrayWriter(1000);
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                sRet = UtilBean.showError(ctx, sw.toString());
                pw.close();
            }
        }
        catch (Throwable de) {}
        finally
        {
            // sRet is printed even if logging or trace formatting fails, because the inner catch
            // swallows that failure and this finally always runs.
            out.println(sRet);
        } // finally

    } // catch
    finally
    {
        // Runs after both success and failure of the page body, but not after the login forward,
        // which returned earlier.
        try
        {
            // Database cleanup comes first, then the page perf segment is closed and a transaction
            // is started so the perf log dump below can be written and committed.
            ctx.getDBContext().cleanUp();

            ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
            ctx.getDBContext().useTransaction();

            // The dump returns a profile id, which is only used for the optional profile link
            // below.
            int profile_id = ctx.getPerfLog().dump();

            try
            {
                // checkSiteInstance is set to 1 above and not changed, so the profile link depends
                // only on the PERF_POPUP session value being present.
                if ((ctx.getSessionContext().getFromSession("PERF_POPUP") != null) && checkSiteInstance != 0)
                {
                    String sURL = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + profile_id;

                    sURL = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('" + sURL + "'); return false;\"", false, null);
                    out.println(UtilBean.showResult(ctx, "Profile info for " + profile_id + " ready at " + sURL));
                }
            }
            catch (Throwable de)
            {
                // A failure while building the profile link is logged and does not stop the commit
                // that follows.
                Logger.getLogger("jsp.footer").error("Could not display popup", de);
            }

            ctx.getDBContext().commit();
        }
        catch (Throwable se)
        {
            // If the cleanup, dump or commit fails, the transaction is rolled back and the error
            // is printed and logged rather than rethrown.
            ctx.getDBContext().rollback();
            se.printStackTrace();
            Logger.getLogger("jsp.footer").error("Performance: rollback", se);
        } // catch
        finally
        {
            // Cleanup runs again here whether the commit succeeded or was rolled back.
            ctx.getDBContext().cleanUp();
        } // finally

        // Undoes the registerJSP call at the start of the page body for this thread.
        FuzaoThread.unregisterThread();    
    } // finally
  } // else
    
  // After the page is written, a forward stored in the GUI context replaces the whole response;
  // the buffer is cleared before forwarding.
  if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet()) {  
    StringBuffer qryProps = new StringBuffer("");
    HashMap paramMap = ctx.getGUIContext().getJSPForwardParams();
    
    // The forward parameters become a query string, with the first entry prefixed by ? and later
    // ones by &, in the map's iteration order. For example, entries a=1 and b=2 give ?a=1&b=2.
    // Keys and values are appended without URL encoding.
    if (null != paramMap && paramMap.size() > 0) { 
        int i = 0;
        Set set = paramMap.entrySet();
        for (Object element : set)
        {
            Map.Entry entry = (Map.Entry) element;
            String key = (String) entry.getKey();
            String val = (String) entry.getValue();
            if (i == 0) {
                qryProps.append(new StringBuffer("?")
                                .append(key)
                                .append("=")
                                .append(val)
                                .append("")
                                .toString());
            } else {
                qryProps.append(new StringBuffer("&")
                                .append(key)
                                .append("=")
                                .append(val)
                                .append("")
                                .toString());
            }
            i++;
        }
    } 
    // The query text is encoded as UTF-8 bytes, and each byte is then read back as one ISO-8859-1
    // character. ASCII stays the same, while a non-ASCII character becomes two or more characters.
    String utfStrQryProps = new String(qryProps.toString().getBytes("UTF-8"), "ISO8859-1");
    String formBody = ctx.getGUIContext().getJSPForwardURL() + utfStrQryProps;
    // The forward URL is cleared before forwarding, so a later request on this session does not
    // forward again.
    ctx.getGUIContext().setJSPForwardURL(null);
        out.clear();
        pageContext.forward(formBody);
        return;
  }
        writeText(response, out, "" + "\n", block108Bytes);
        writeText(response, out, "" + "\n", block109Bytes);
        writeText(response, out, "" + "\n", block110Bytes);
    } 
    catch(Throwable asd) 
    { 
      // Pops any nested body writers until out is the page's original writer again, so the
      // container's exception handling writes to the real response.
      while( out != null && out != _jspx_out )     
       out = pageContext.popBody();
       ((PageContextImpl)pageContext).handlePageException(asd);
    } 
}

}
