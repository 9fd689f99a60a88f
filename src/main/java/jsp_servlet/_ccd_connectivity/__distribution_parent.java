package jsp_servlet._ccd_connectivity;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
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
 * Servlet for the page; as a StaleIndicator it reports to the container whether the page source or
 * any of its five include fragments is newer than the timestamps recorded below.
 */
public final class __distribution_parent extends JspBase
  implements StaleIndicator {

  // initializer
  static int subMenu = ResourceList.PAGE_OBJ_DISTRIBUTION_PARENT;
	
  /**
   * Casts the servlet context to StaleChecker, which fails with ClassCastException if the
   * container's context does not implement it. The resources are checked in order, and the first
   * stale one returns true at once.
   */
  public boolean _isStale() {
    StaleChecker __sc = 
      (StaleChecker)getServletConfig().getServletContext();
    java.util.Hashtable __lastModifiedTimes = null;
    long lastModified = 0;

    // Each check passes a resource path, its recorded last-modified value and the further
    // arguments that isResourceStale takes; the page itself is checked first and then its five
    // include fragments.
    if (__sc.isResourceStale("/ccd_connectivity/distribution_parent.jsp", 1191434728000l, "8.1.2.0", "America/Los_Angeles"))
			return true;
    if (__sc.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
			return true;
    if (__sc.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
			return true;
    if (__sc.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
			return true;
    if (__sc.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
			return true;
    if (__sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
			return true;
    return false;
  }

  /**
   * Runs the same six checks as _isStale against a checker supplied by the caller, so the
   * container can test staleness without a servlet instance; the two lists must stay identical or
   * the two answers can differ.
   */
  public static boolean _staticIsStale(StaleChecker __sc) {
    java.util.Hashtable __lastModifiedTimes = null;

    long lastModified = 0;
    if (__sc.isResourceStale("/ccd_connectivity/distribution_parent.jsp", 1191434728000l, "8.1.2.0", "America/Los_Angeles"))
			return true;
    if (__sc.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
			return true;
    if (__sc.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
			return true;
    if (__sc.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
			return true;
    if (__sc.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
			return true;
    if (__sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
			return true;
    return false;
  }

  /**
   * Writes one static block. Callers pass a String and the bytes made from that same String, so
   * either branch emits identical text. The byte branch casts out to ByteWriter and skips encoding
   * at request time; the print branch lets the writer encode the String.
   */
  private static void writeText( ServletResponse response, JspWriter out, String text, byte[] embedText )
		throws IOException {
		// The bytes are used only if every block encoded at class load and the response charset is
		// one of the single-byte names accepted by hasEncodingChanged; for example, a UTF-8
		// response always takes the print branch.
		if(__encodedBytesOk && !hasEncodingChanged(response) ){
			((ByteWriter)out).write(embedText,text);
		}else{
			out.print(text);
		}
  }
  
  /**
   * Returns false only for the names ISO-8859-1, Cp1252, ISO8859_1 and ASCII, which are treated as
   * compatible with the ISO8859_1 bytes. Any other name, and a null charset (equals then fails),
   * returns true.
   */
  private static boolean hasEncodingChanged( ServletResponse response ){
		String currentEncoding = response.getCharacterEncoding();
		if( "ISO-8859-1".equals(currentEncoding) ||
			"Cp1252".equals(currentEncoding) ||
			"ISO8859_1".equals(currentEncoding) ||
			"ASCII".equals(currentEncoding) ){
			return false;
		}else{
			if("ISO8859_1".equals(currentEncoding)){
				return false;
			}else{
				return true;
			}
		}
 	}

  /**
   * Charset that getBytes uses to encode every static block into its __blockNBytes array.
   */
  private final static String ___static_encoding = "ISO8859_1";
  /**
   * Cleared only by getBytes, during static initialization, when the charset is unsupported; once
   * false, writeText prints the String for every block and never touches a byte array, which may
   * then be null.
   */
  private static boolean __encodedBytesOk = true;
	
	
	/**
	 * Each __blockN String holds one fixed piece of the page's HTML or script, and __blockNBytes
	 * holds its ISO8859_1 encoding. The number follows the order in which _jspService writes the
	 * pieces, and the static initializer assigns each pair exactly once.
	 */
	private final static byte[] __block0Bytes;
  private final static String  __block0;
  private final static byte[] __block1Bytes;
  private final static String  __block1;
  private final static byte[] __block2Bytes;
  private final static String  __block2;
  private final static byte[] __block3Bytes;
  private final static String  __block3;
  private final static byte[] __block4Bytes;
  private final static String  __block4;
  private final static byte[] __block5Bytes;
  private final static String  __block5;
  private final static byte[] __block6Bytes;
  private final static String  __block6;
  private final static byte[] __block7Bytes;
  private final static String  __block7;
  private final static byte[] __block8Bytes;
  private final static String  __block8;
  private final static byte[] __block9Bytes;
  private final static String  __block9;
  private final static byte[] __block10Bytes;
  private final static String  __block10;
  private final static byte[] __block11Bytes;
  private final static String  __block11;
  private final static byte[] __block12Bytes;
  private final static String  __block12;
  private final static byte[] __block13Bytes;
  private final static String  __block13;
  private final static byte[] __block14Bytes;
  private final static String  __block14;
  private final static byte[] __block15Bytes;
  private final static String  __block15;
  private final static byte[] __block16Bytes;
  private final static String  __block16;
  private final static byte[] __block17Bytes;
  private final static String  __block17;
  private final static byte[] __block18Bytes;
  private final static String  __block18;
  private final static byte[] __block19Bytes;
  private final static String  __block19;
  private final static byte[] __block20Bytes;
  private final static String  __block20;
  private final static byte[] __block21Bytes;
  private final static String  __block21;
  private final static byte[] __block22Bytes;
  private final static String  __block22;
  private final static byte[] __block23Bytes;
  private final static String  __block23;
  private final static byte[] __block24Bytes;
  private final static String  __block24;
  private final static byte[] __block25Bytes;
  private final static String  __block25;
  private final static byte[] __block26Bytes;
  private final static String  __block26;
  private final static byte[] __block27Bytes;
  private final static String  __block27;
  private final static byte[] __block28Bytes;
  private final static String  __block28;
  private final static byte[] __block29Bytes;
  private final static String  __block29;
  private final static byte[] __block30Bytes;
  private final static String  __block30;
  private final static byte[] __block31Bytes;
  private final static String  __block31;
  private final static byte[] __block32Bytes;
  private final static String  __block32;
  private final static byte[] __block33Bytes;
  private final static String  __block33;
  private final static byte[] __block34Bytes;
  private final static String  __block34;
  private final static byte[] __block35Bytes;
  private final static String  __block35;
  private final static byte[] __block36Bytes;
  private final static String  __block36;
  private final static byte[] __block37Bytes;
  private final static String  __block37;
  private final static byte[] __block38Bytes;
  private final static String  __block38;
  private final static byte[] __block39Bytes;
  private final static String  __block39;
  private final static byte[] __block40Bytes;
  private final static String  __block40;
  private final static byte[] __block41Bytes;
  private final static String  __block41;
  private final static byte[] __block42Bytes;
  private final static String  __block42;
  private final static byte[] __block43Bytes;
  private final static String  __block43;
  private final static byte[] __block44Bytes;
  private final static String  __block44;
  private final static byte[] __block45Bytes;
  private final static String  __block45;
  private final static byte[] __block46Bytes;
  private final static String  __block46;
  private final static byte[] __block47Bytes;
  private final static String  __block47;
  private final static byte[] __block48Bytes;
  private final static String  __block48;
  private final static byte[] __block49Bytes;
  private final static String  __block49;
  private final static byte[] __block50Bytes;
  private final static String  __block50;
  private final static byte[] __block51Bytes;
  private final static String  __block51;
  private final static byte[] __block52Bytes;
  private final static String  __block52;
  private final static byte[] __block53Bytes;
  private final static String  __block53;
  private final static byte[] __block54Bytes;
  private final static String  __block54;
  private final static byte[] __block55Bytes;
  private final static String  __block55;
  private final static byte[] __block56Bytes;
  private final static String  __block56;
  private final static byte[] __block57Bytes;
  private final static String  __block57;
  private final static byte[] __block58Bytes;
  private final static String  __block58;
  private final static byte[] __block59Bytes;
  private final static String  __block59;
  private final static byte[] __block60Bytes;
  private final static String  __block60;
  private final static byte[] __block61Bytes;
  private final static String  __block61;
  private final static byte[] __block62Bytes;
  private final static String  __block62;
  private final static byte[] __block63Bytes;
  private final static String  __block63;
  private final static byte[] __block64Bytes;
  private final static String  __block64;
  private final static byte[] __block65Bytes;
  private final static String  __block65;
  private final static byte[] __block66Bytes;
  private final static String  __block66;
  private final static byte[] __block67Bytes;
  private final static String  __block67;
  private final static byte[] __block68Bytes;
  private final static String  __block68;
  private final static byte[] __block69Bytes;
  private final static String  __block69;
  private final static byte[] __block70Bytes;
  private final static String  __block70;
  private final static byte[] __block71Bytes;
  private final static String  __block71;
  private final static byte[] __block72Bytes;
  private final static String  __block72;
  private final static byte[] __block73Bytes;
  private final static String  __block73;
  private final static byte[] __block74Bytes;
  private final static String  __block74;
  private final static byte[] __block75Bytes;
  private final static String  __block75;
  private final static byte[] __block76Bytes;
  private final static String  __block76;
  private final static byte[] __block77Bytes;
  private final static String  __block77;
  private final static byte[] __block78Bytes;
  private final static String  __block78;
  private final static byte[] __block79Bytes;
  private final static String  __block79;
  private final static byte[] __block80Bytes;
  private final static String  __block80;
  private final static byte[] __block81Bytes;
  private final static String  __block81;
  private final static byte[] __block82Bytes;
  private final static String  __block82;
  private final static byte[] __block83Bytes;
  private final static String  __block83;
  private final static byte[] __block84Bytes;
  private final static String  __block84;
  private final static byte[] __block85Bytes;
  private final static String  __block85;
  private final static byte[] __block86Bytes;
  private final static String  __block86;
  private final static byte[] __block87Bytes;
  private final static String  __block87;
  private final static byte[] __block88Bytes;
  private final static String  __block88;
  private final static byte[] __block89Bytes;
  private final static String  __block89;
  private final static byte[] __block90Bytes;
  private final static String  __block90;
  private final static byte[] __block91Bytes;
  private final static String  __block91;
  private final static byte[] __block92Bytes;
  private final static String  __block92;
  private final static byte[] __block93Bytes;
  private final static String  __block93;
  private final static byte[] __block94Bytes;
  private final static String  __block94;
  private final static byte[] __block95Bytes;
  private final static String  __block95;
  private final static byte[] __block96Bytes;
  private final static String  __block96;
  private final static byte[] __block97Bytes;
  private final static String  __block97;
  private final static byte[] __block98Bytes;
  private final static String  __block98;
  private final static byte[] __block99Bytes;
  private final static String  __block99;
  private final static byte[] __block100Bytes;
  private final static String  __block100;
  private final static byte[] __block101Bytes;
  private final static String  __block101;
  private final static byte[] __block102Bytes;
  private final static String  __block102;
  private final static byte[] __block103Bytes;
  private final static String  __block103;
  private final static byte[] __block104Bytes;
  private final static String  __block104;
  private final static byte[] __block105Bytes;
  private final static String  __block105;
  private final static byte[] __block106Bytes;
  private final static String  __block106;
  private final static byte[] __block107Bytes;
  private final static String  __block107;
  private final static byte[] __block108Bytes;
  private final static String  __block108;
  private final static byte[] __block109Bytes;
  private final static String  __block109;
  private final static byte[] __block110Bytes;
  private final static String  __block110;
  private final static byte[] __block111Bytes;
  private final static String  __block111;
  private final static byte[] __block112Bytes;
  private final static String  __block112;
  private final static byte[] __block113Bytes;
  private final static String  __block113;
  private final static byte[] __block114Bytes;
  private final static String  __block114;
  private final static byte[] __block115Bytes;
  private final static String  __block115;
  private final static byte[] __block116Bytes;
  private final static String  __block116;
  private final static byte[] __block117Bytes;
  private final static String  __block117;
  private final static byte[] __block118Bytes;
  private final static String  __block118;

  /**
   * Encodes with ___static_encoding. On UnsupportedEncodingException it returns null and clears
   * __encodedBytesOk, so writeText switches to the print branch before any null array can be
   * written.
   */
  private static final byte[] getBytes( String s ) {
    try {
      return s.getBytes(___static_encoding);
    }catch( UnsupportedEncodingException u ) {
      __encodedBytesOk = false;
      return null;
    }
  }

  static {
    __block0Bytes = getBytes( __block0 = "<!---- Acme Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- \u00a9 Copyright Acme Corp. 2000, 2007 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure\n -- restricted by GSA ADP Schedule Contract with Acme Corp.\n-->\n\n");
    __block1Bytes = getBytes( __block1 = "\n");
    __block2Bytes = getBytes( __block2 = "\n");
    __block3Bytes = getBytes( __block3 = "\n");
    __block4Bytes = getBytes( __block4 = "\n");
    __block5Bytes = getBytes( __block5 = "\n");
    __block6Bytes = getBytes( __block6 = "\n");
    __block7Bytes = getBytes( __block7 = "\n");
    __block8Bytes = getBytes( __block8 = "\n");
    __block9Bytes = getBytes( __block9 = "\n");
    __block10Bytes = getBytes( __block10 = "\n");
    __block11Bytes = getBytes( __block11 = "\n\n");
    __block12Bytes = getBytes( __block12 = "\n\n");
    __block13Bytes = getBytes( __block13 = "\n\n\n");
    // Blocks 14 to 16 open the html element; _jspService writes block 15 with its RTL dir
    // attribute between them only for bidi locales.
    __block14Bytes = getBytes( __block14 = "\n<html ");
    __block15Bytes = getBytes( __block15 = " dir=\"RTL\" ");
    __block16Bytes = getBytes( __block16 = ">\n");
    __block17Bytes = getBytes( __block17 = "\n");
    __block18Bytes = getBytes( __block18 = "\n");
    __block19Bytes = getBytes( __block19 = "\n\n");
    __block20Bytes = getBytes( __block20 = "\n");
    __block21Bytes = getBytes( __block21 = "\n");
    // Second comment header, written again after the security checks where the header fragment
    // begins.
    __block22Bytes = getBytes( __block22 = "<!-- \n-- Acme Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Acme Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Acme Corp.\n-->\n");
    __block23Bytes = getBytes( __block23 = "\n");
    __block24Bytes = getBytes( __block24 = "\n");
    __block25Bytes = getBytes( __block25 = "\n");
    __block26Bytes = getBytes( __block26 = "\n");
    __block27Bytes = getBytes( __block27 = "\n");
    __block28Bytes = getBytes( __block28 = "\n");
    __block29Bytes = getBytes( __block29 = "\n");
    __block30Bytes = getBytes( __block30 = "\n");
    __block31Bytes = getBytes( __block31 = "\n");
    __block32Bytes = getBytes( __block32 = "\n");
    __block33Bytes = getBytes( __block33 = "\n");
    __block34Bytes = getBytes( __block34 = "\n");
    __block35Bytes = getBytes( __block35 = "\n");
    __block36Bytes = getBytes( __block36 = "\n");
    __block37Bytes = getBytes( __block37 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n");
    __block38Bytes = getBytes( __block38 = "\n");
    __block39Bytes = getBytes( __block39 = "\n");
    // Blocks 40 and 41 define the client-side show(obj) popup, which first shows the selected
    // option's text at zero size to measure its width and then shows it at that width. The split
    // falls inside the td tag, so _jspService can insert the optional font-family style between
    // the two blocks.
    __block40Bytes = getBytes( __block40 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ");
    __block41Bytes = getBytes( __block41 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n");
    // Blocks 42 to 44 repeat the html-element pattern for the header fragment and go on to open
    // head and title.
    __block42Bytes = getBytes( __block42 = "\n\n<html ");
    __block43Bytes = getBytes( __block43 = " dir=\"RTL\" ");
    __block44Bytes = getBytes( __block44 = ">\n<head>\n<title>");
    // Ends just after charset= so that _jspService can print Const.CHARSET_VALUE into the meta tag
    // before block 46 closes it.
    __block45Bytes = getBytes( __block45 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=");
    __block46Bytes = getBytes( __block46 = "\">\n\n");
    __block47Bytes = getBytes( __block47 = "\n<script src=\"/js/tools.js\"></script>\n\n");
    __block48Bytes = getBytes( __block48 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n");
    __block49Bytes = getBytes( __block49 = "\n\n");
    __block50Bytes = getBytes( __block50 = "\n\n");
    __block51Bytes = getBytes( __block51 = "\n\n");
    // Blocks 52 to 62 form the session keep-alive script. Each block ends where _jspService prints
    // either the warning threshold in milliseconds or the localized timeout message, so this order
    // must match the print calls exactly.
    __block52Bytes = getBytes( __block52 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ");
    __block53Bytes = getBytes( __block53 = ")\n        {\n            if (window.confirm(\"");
    __block54Bytes = getBytes( __block54 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ");
    __block55Bytes = getBytes( __block55 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ");
    // The threshold printed just before "-timeSinceLastPost" becomes a subtraction in the script,
    // so the timer is re-armed for the time left rather than the full interval.
    __block56Bytes = getBytes( __block56 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ");
    __block57Bytes = getBytes( __block57 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"");
    __block58Bytes = getBytes( __block58 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ");
    __block59Bytes = getBytes( __block59 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ");
    // IE4 browsers get a hidden iframe and a form whose submit refreshes the session without
    // leaving the page; other browsers use the small popup window from resetTrigoSessionPopup.
    __block60Bytes = getBytes( __block60 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ");
    __block61Bytes = getBytes( __block61 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ");
    __block62Bytes = getBytes( __block62 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n");
    __block63Bytes = getBytes( __block63 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n");
    // Declares the bookmark variables that block 65 may fill, and opens the script that later sets
    // the breadcrumb path in the parent document.
    __block64Bytes = getBytes( __block64 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n");
    __block65Bytes = getBytes( __block65 = "\n   page_bookmark_mylinks_submenu_id = '");
    // Walks top.frames[0].frames[0].frames[0] and checks each level for null, so the addLink call
    // is skipped when the page is not inside the expected frame layout.
    __block66Bytes = getBytes( __block66 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('");
    __block67Bytes = getBytes( __block67 = "', '");
    __block68Bytes = getBytes( __block68 = "');\n           }\n        }\n    }\n");
    // Ends inside a double-quoted JavaScript string; _jspService prints the breadcrumb table as
    // innerHTML of the parent's path_of_active_page element, and block 70 closes the string.
    __block69Bytes = getBytes( __block69 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"");
    __block70Bytes = getBytes( __block70 = "\";\n    }\n}\n\n</script>\n\n");
    // Blocks 71 to 75 build the SMARTRENDERER object and the isBidiUser and ignoreLengthCheck
    // flags; _jspService prints each value between two blocks.
    __block71Bytes = getBytes( __block71 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"");
    __block72Bytes = getBytes( __block72 = "\";\n  this.ITEM_MODIFIED_JS = \"");
    __block73Bytes = getBytes( __block73 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ");
    __block74Bytes = getBytes( __block74 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ");
    __block75Bytes = getBytes( __block75 = ";\n\n</script>\n");
    __block76Bytes = getBytes( __block76 = "\n");
    __block77Bytes = getBytes( __block77 = "\n");
    __block78Bytes = getBytes( __block78 = "\n");
    __block79Bytes = getBytes( __block79 = "\n");
    __block80Bytes = getBytes( __block80 = "\n");
    __block81Bytes = getBytes( __block81 = "\n");
    __block82Bytes = getBytes( __block82 = "\n");
    __block83Bytes = getBytes( __block83 = "\n");
    __block84Bytes = getBytes( __block84 = "\n");
    __block85Bytes = getBytes( __block85 = "\n");
    __block86Bytes = getBytes( __block86 = "\n");
    __block87Bytes = getBytes( __block87 = "\n");
    __block88Bytes = getBytes( __block88 = "\n");
    __block89Bytes = getBytes( __block89 = "\n");
    __block90Bytes = getBytes( __block90 = "\n");
    __block91Bytes = getBytes( __block91 = "\n");
    __block92Bytes = getBytes( __block92 = "\n");
    __block93Bytes = getBytes( __block93 = "\n");
    __block94Bytes = getBytes( __block94 = "\n");
    __block95Bytes = getBytes( __block95 = "\n");
    __block96Bytes = getBytes( __block96 = "\n");
    __block97Bytes = getBytes( __block97 = "\n");
    __block98Bytes = getBytes( __block98 = "\n");
    __block99Bytes = getBytes( __block99 = "\n\n\n<!-- start footer -->\n\n");
    // Starts the client timing line; _jspService adds the server time between this block and block
    // 101.
    __block100Bytes = getBytes( __block100 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n");
    __block101Bytes = getBytes( __block101 = "\n// alert(sPerformance);\n</script>\n\n");
    __block102Bytes = getBytes( __block102 = "\n\n</body>\n</html>\n");
    __block103Bytes = getBytes( __block103 = "\n");
    __block104Bytes = getBytes( __block104 = "\n");
    __block105Bytes = getBytes( __block105 = "\n");
    __block106Bytes = getBytes( __block106 = "\n");
    __block107Bytes = getBytes( __block107 = "\n");
    __block108Bytes = getBytes( __block108 = "\n");
    __block109Bytes = getBytes( __block109 = "\n");
    __block110Bytes = getBytes( __block110 = "\n");
    __block111Bytes = getBytes( __block111 = "\n");
    __block112Bytes = getBytes( __block112 = "\n");
    __block113Bytes = getBytes( __block113 = "\n");
    __block114Bytes = getBytes( __block114 = "\n\n");
    __block115Bytes = getBytes( __block115 = "\n");
    __block116Bytes = getBytes( __block116 = "\n");
    __block117Bytes = getBytes( __block117 = "\n");
    __block118Bytes = getBytes( __block118 = "\n");
  }


  /**
   * Serves every request for the page. The outer try hands any Throwable to the page context's
   * error handling. Inside it, work runs in this order: context lookup, login check, access check,
   * header, body, footer, database and profiling cleanup, and finally an optional forward.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    javax.servlet.ServletContext application = getServletConfig().getServletContext();
    JspFactory jspFactory = JspFactory.getDefaultFactory();
    Object page = null;
      // Gets a page context that has a session, an 8192-character buffer and autoflush. The buffer
      // lets the two later out.clear() calls throw away HTML already written, as long as it has
      // not been flushed yet.
      PageContext pageContext = jspFactory.getPageContext(this, request, response, (String)null, true, 8192, true);
      JspWriter out = pageContext.getOut();
      // Keeps the top-level writer so that the final catch can pop any nested body writers back to
      // it before handling the error.
      JspWriter wl_local_out = out;
      // getSession(true) creates a session when there is none, so session is never null below.
      HttpSession session = request.getSession(true);
      try {
        writeText(response,out,__block0, __block0Bytes);
writeText(response,out,"\n", __block1Bytes);
writeText(response,out,"\n", __block2Bytes);
writeText(response,out,"\n", __block3Bytes);
writeText(response,out,"\n", __block4Bytes);
writeText(response,out,"\n", __block5Bytes);
writeText(response,out,"\n", __block6Bytes);
writeText(response,out,"\n", __block7Bytes);
writeText(response,out,"\n", __block8Bytes);
writeText(response,out,"\n", __block9Bytes);
writeText(response,out,"\n", __block10Bytes);
writeText(response,out,"\n\n", __block11Bytes);
// Null for a new session, or for one whose context was never stored; the block below creates it in
// that case.
AustinContext ctx_distribution_parent = (AustinContext) session.getAttribute("ctx");
		Object hold_customer_ctx_distribution_parent = null;
		
		//JSP/HTML START HERE
HTTPUtils.setHttpServletResponseHeadersForHTML( response );
writeText(response,out,"\n\n", __block12Bytes);
//----------step 1:Initialize the ctx; -----------      
writeText(response,out,"\n\n\n", __block13Bytes);
      
// Double-checked creation under the session lock. The second read inside the lock stops two
// concurrent first requests of one session from each storing their own AustinContext, so all
// requests of a session share one context.
if (ctx_distribution_parent == null)
{
  synchronized (session)
  {
	 ctx_distribution_parent = (AustinContext) session.getAttribute("ctx");
	 if (ctx_distribution_parent == null)
	 {
		ctx_distribution_parent = new AustinContext();
	
		session.setAttribute("ctx", ctx_distribution_parent);
	 }
  }
}

writeText(response,out,"\n<html ", __block14Bytes);
// Adds dir="RTL" to the html element when the context locale is in a bidi region; the same test is
// repeated for the header fragment and for the isBidiUser script flag.
if (LocaleUtils.isBidiRegion(ctx_distribution_parent.getLocaleContext().getLocale()))
{ 
writeText(response,out," dir=\"RTL\" ", __block15Bytes);
} 
writeText(response,out,">\n", __block16Bytes);
// Wrap request
 request = new FuzaoRequest(request);
 // ---------------- Step 2: Is the user authenticated? ----------------------
 boolean firsthit = true;
 // When the trigo_login parameter is present, the context is set up from this request before its
 // security context is checked, so a request that carries the parameter can become valid on its
 // first hit.
 String trigo_login_parameter = StringUtils.checkString(request.getParameter("trigo_login"),null); 
    if (null!=trigo_login_parameter)
 {
   //just the context....
   ctx_distribution_parent.initializeContextFromRequest(request);
 }
 // An invalid security context sends the request to the login page. Only a return URL is stored,
 // and none of the profiling or cleanup below runs.
 if (!ctx_distribution_parent.getSecurityContext().isValid())  
 { 
writeText(response,out,"\n", __block17Bytes);
//Go to login page! ------------
		        // Explicitely set the return value to the desired page when needed.


		    	String return_url_distribution_parent = null;
		    	                  // A return URL is built only for the secure invoker page or when
		    	                  // trigo_login is present. For example, URI
		    	                  // /ccd_connectivity/distribution_parent.jsp with query a=1 gives
		    	                  // /ccd_connectivity/distribution_parent.jsp?a=1; in all other
		    	                  // cases null is passed to setJSPForwardURL.
		    	                  if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigo_login_parameter)
		    	  	return_url_distribution_parent = new StringBuffer().append(request.getRequestURI()).append("?").append(request.getQueryString()).toString();
		    	ctx_distribution_parent.getGUIContext().setJSPForwardURL(return_url_distribution_parent);
					// Throws away the HTML buffered so far so that the login page's output is the
					// whole response; this works because only a small part of the 8192-character
					// buffer has been written by this point.
					out.clear();
					pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx_distribution_parent, ResourceList.PAGE_OBJ_ENTER_LOGIN)));

					  // Returns before the inner try, so registerJSP, performance logging,
					  // database cleanup and the pending-forward handling are all skipped for
					  // requests that are not logged in.
					  return;
 }  
 // ---------------- Step 3: Reset the profiler. ----------
				
				try
				{
				  // Registers the page URL with the current thread; the finally block below pairs
				  // it with FuzaoThread.unregisterThread.
				  FuzaoThread.registerJSP(ctx_distribution_parent.getPageURL(subMenu));
				  // Start performance logging
				  ctx_distribution_parent.getPerfLog().reset();
				  // Resets the profiler and opens the "Page::" plus page URL section; the finally
				  // block ends the section with exactly the same label, so the two strings must
				  // stay equal.
				  ctx_distribution_parent.getPerfLog().begin( new StringBuffer().append("Page::").append(ctx_distribution_parent.getPageURL(subMenu)).toString());
// ---------------- Step 4: Does the user have access? ----------------------

	   // a) Check access
		boolean bAccessProblem = false;
Integer nPage_id = new Integer(subMenu);
// True only when the user lacks the "<page id>__view" action and the page is none of the listed
// exempt pages. For a page id string DIST, for example, the checked action is DIST__view.
bAccessProblem = (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE &&
      subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
      &&  
      !ctx_distribution_parent.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(new StringBuffer().append(ctx_distribution_parent.getPageId(subMenu)).append("__view").toString())) 
      && 
      subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY 
      && 
      subMenu != ResourceList.PAGE_OBJ_RENDERER
	  && 
      subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
	  &&
 	  subMenu != ResourceList.PAGE_OBJ_SIGN_OUT);

 // b) Check ctx validity and authorization rights
      boolean bProtectedPageWithoutAuthorization = ctx_distribution_parent.getPageAustinOnlyFlag(nPage_id.intValue()) && !ctx_distribution_parent.isAustin();

      // A page id that starts with HELP_ has indexOf 0 and is never marked invalid. For other
      // pages, an access problem, or an Austin-only page viewed by a non-Austin context, marks the
      // context invalid, and the body then shows a warning instead of the page content.
      if( (bAccessProblem || bProtectedPageWithoutAuthorization) && ctx_distribution_parent.getPageId(subMenu).indexOf("HELP_") != 0)
  {
        //for all page other than help page 
  ctx_distribution_parent.setValid(false);
  }


  // Records this page as the current submenu in the GUI context before any menu or breadcrumb
  // output.
  ctx_distribution_parent.getGUIContext().setCurrentSubMenu(subMenu);

// Read before the header; it is used as the log company id when the context isAustin.
int hierarchy_company_id = ctx_distribution_parent.getCompanyId();
 
writeText(response,out,"\n\n", __block19Bytes);
writeText(response,out,"\n", __block20Bytes);
writeText(response,out,"\n", __block21Bytes);
writeText(response,out,__block22, __block22Bytes);
writeText(response,out,"\n", __block23Bytes);
writeText(response,out,"\n", __block24Bytes);
writeText(response,out,"\n", __block25Bytes);
writeText(response,out,"\n", __block26Bytes);
writeText(response,out,"\n", __block27Bytes);
writeText(response,out,"\n", __block28Bytes);
writeText(response,out,"\n", __block29Bytes);
writeText(response,out,"\n", __block30Bytes);
writeText(response,out,"\n", __block31Bytes);
writeText(response,out,"\n", __block32Bytes);
writeText(response,out,"\n", __block33Bytes);
writeText(response,out,"\n", __block34Bytes);
writeText(response,out,"\n", __block35Bytes);
writeText(response,out,"\n", __block36Bytes);
writeText(response,out,"\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n", __block37Bytes);
writeText(response,out,"\n", __block38Bytes);
writeText(response,out,"\n", __block39Bytes);
//compute global font enable - start
String global_font = "";
// Only the exact value "on" enables the font style; a missing setting defaults to "off", and the
// style text is printed inside the popup's td tag between blocks 40 and 41.
String GB18030_enabled =  Configuration.getValue("GB18030_enabled", "off");
if (GB18030_enabled.equals("on"))
{
	global_font = "style=\"font-family:\u5b8b\u4f53-18030\"";
}
writeText(response,out,"\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ", __block40Bytes);
out.print( String.valueOf(global_font) );
writeText(response,out," style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n", __block41Bytes);
// Created before the header is rendered; the footer stops it and reports getDiff as the server
// time in the client script and to AustinPerformance.
AustinTimer timer = new AustinTimer();
// optional locale override given as language_country_variant
String locale_parameter = request.getParameter("locale");
// A locale parameter that is empty or the literal text "null" is ignored. Otherwise it is split on
// underscores: "fr_CA" gives language fr, country CA and an empty variant; "de" gives only a
// language. StringTokenizer skips empty tokens, so "en__X" gives country X.
if (null != locale_parameter && !locale_parameter.equals("") && !locale_parameter.equals("null"))
{
	String country = "";
	String language = "";
	String variant = "";
	StringTokenizer st = new StringTokenizer(locale_parameter, "_");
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
	// Replaces the context locale for this request and, because the context is stored in the
	// session, for later requests of the same session.
	ctx_distribution_parent.getLocaleContext().setLocale(new Locale(language, country, variant));
}
// log the user activity when enabled for this user
if ((1 & ctx_distribution_parent.getSecurityContext().getLogFlag()) == 1)
{
	int user_id = ctx_distribution_parent.getSecurityContext().getUserId();
	// Austin contexts log against the hierarchy company read earlier; all other users log against
	// their security context's company.
	int log_company_id = ctx_distribution_parent.isAustin() ? hierarchy_company_id : ctx_distribution_parent.getSecurityContext().getCompanyId();
	GenSecLogUseractivityTable.insert(ctx_distribution_parent, new GenSecLogUseractivity(user_id, log_company_id, subMenu, new Date()));
}
ctx_distribution_parent.getLocalContext().setPage(subMenu);
// Opens the header profiling section; it is closed just before the body section begins, after the
// hidden page inputs are printed.
ctx_distribution_parent.getPerfLog().begin( new StringBuffer().append("Page::Header::").append(ctx_distribution_parent.getPageURL(subMenu)).toString());
// A display_look parameter rebuilds the look before the style sheet and bottom row are taken from
// it later on this page.
if (null != request.getParameter("display_look"))
{
	ctx_distribution_parent.getGUIContext().buildLook(request.getParameter("display_look"));
}
writeText(response,out,"\n\n<html ", __block42Bytes);
if (LocaleUtils.isBidiRegion(ctx_distribution_parent.getLocaleContext().getLocale()))
{ 
writeText(response,out," dir=\"RTL\" ", __block43Bytes);
} 
writeText(response,out,">\n<head>\n<title>", __block44Bytes);
// Title text from Tools.displayTitle for this page id, printed as returned.
out.print( String.valueOf(Tools.displayTitle(ctx_distribution_parent, subMenu)) );
writeText(response,out,"</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", __block45Bytes);
out.print( String.valueOf(Const.CHARSET_VALUE) );
writeText(response,out,"\">\n\n", __block46Bytes);

out.print( String.valueOf(UtilBean.getHeadFont())); 
writeText(response,out,"\n<script src=\"/js/tools.js\"></script>\n\n", __block47Bytes);
writeText(response,out,"\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n", __block48Bytes);
writeText(response,out,"\n\n", __block49Bytes);
out.print( String.valueOf(ctx_distribution_parent.getGUIContext().getLook().getStyleSheet()) );
writeText(response,out,"\n\n", __block50Bytes);
out.print( String.valueOf( UtilBean.getAppFont(ctx_distribution_parent) ) );
writeText(response,out,"\n\n", __block51Bytes);
		// compute here the number of seconds in trigo before it can session out
    int max_inactive_interval =  StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
    // Integer division. With an interval of 100 the window is 16 s, the script threshold is 84000
    // ms and the minutes shown are 16/60 = 0.
    int autologout_warning_intervall = max_inactive_interval/6;
    
writeText(response,out,"\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", __block52Bytes);
out.print( String.valueOf(1000*(max_inactive_interval - autologout_warning_intervall)) );
writeText(response,out,")\n        {\n            if (window.confirm(\"", __block53Bytes);
// The localized timeout message gets the warning window in whole minutes as its only argument; the
// same message is printed again into the popup variant.
out.print( String.valueOf( ctx_distribution_parent.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {
  new StringBuffer().append(autologout_warning_intervall/60).append("").toString(),
} ) ) );
writeText(response,out,"\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ", __block54Bytes);
out.print( String.valueOf(1000*(max_inactive_interval - autologout_warning_intervall)) );
writeText(response,out,");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ", __block55Bytes);
out.print( String.valueOf(1000*(max_inactive_interval - autologout_warning_intervall)) );
writeText(response,out,"-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", __block56Bytes);
out.print( String.valueOf(1000*(max_inactive_interval - autologout_warning_intervall)) );
writeText(response,out,")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"", __block57Bytes);
out.print( String.valueOf( ctx_distribution_parent.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {
				  new StringBuffer().append(autologout_warning_intervall/60).append("").toString(),
                                     }
			 ) ) );
writeText(response,out,"\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", __block58Bytes);
out.print( String.valueOf(1000*(max_inactive_interval - autologout_warning_intervall)) );
writeText(response,out,");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ", __block59Bytes);
out.print( String.valueOf(1000*(max_inactive_interval - autologout_warning_intervall)) );
writeText(response,out,"-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ", __block60Bytes);
out.print( String.valueOf(1000*(max_inactive_interval - autologout_warning_intervall)) );
writeText(response,out,");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ", __block61Bytes);
out.print( String.valueOf(1000*(max_inactive_interval - autologout_warning_intervall)) );
writeText(response,out,");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n", __block62Bytes);
// Toolbar position markup from UtilBean, printed before dockbar.js is loaded and the head closes.
out.print( String.valueOf(UtilBean.getToolbarPos(ctx_distribution_parent)) );
writeText(response,out,"\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n", __block63Bytes);
// Builds the breadcrumb table. It starts with the current menu's main page name as unlinked bold
// text, then walks up the parent menus and puts a link and a separator in front of it at each
// step.
StringBuffer sResult = new StringBuffer();
		StringBuffer sTmp = new StringBuffer();
		
		TopMenu2 top = ctx_distribution_parent.getMenu(subMenu);
		IColorScheme scheme = ctx_distribution_parent.getGUIContext().getColorScheme(top.getColorSchemeName());
		
		sResult.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
		
		sTmp.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>"); 	
			sTmp.append("<b><font color='#111111'>");
			sTmp.append(top.getMainPageName(ctx_distribution_parent));
			sTmp.append("</font></b></td>");
				
		// Stops at the first menu without a parent. For menus A (top) > B > C (current) the result
		// is A link, separator, B link, separator, C text.
		while (top.getParentMenu() != null)
		{
			top = top.getParentMenu();
			
			// the top-level menu shows its name, sub menus their main page name
			String sLabel = null == top.getParentMenu() ? top.getName()
						   : top.getMainPageName(ctx_distribution_parent);
			
			// Prepends by swapping buffers: a new buffer gets the parent's link and the separator,
			// and then the earlier cells are appended after them.
			StringBuffer temp = sTmp;
			sTmp = new StringBuffer();			
			sTmp.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='"); 
					sTmp.append(ctx_distribution_parent.getPageURL(top.getMainPageId()));
					sTmp.append("'><b><font color='#111111'>");
					sTmp.append(sLabel);
					sTmp.append("</font></b></a></td>");
				
				// The separator image tag comes from the color scheme that the GUI context gives
				// for the current top menu's scheme name.
				sTmp.append(new StringBuffer().append("<td valign='middle'>").append(scheme.getSeparatorImgTag(ctx_distribution_parent)).append("</td>").toString());  
				sTmp.append(temp);
		}
		
		sResult.append(sTmp);
		
		sResult.append("</tr></table>");
writeText(response,out,"\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n", __block64Bytes);
   //code to associate the current window: [my links] by default
   if(ctx_distribution_parent.getPageAddFlag(subMenu) || ctx_distribution_parent.getPageBookmarkableFlag(subMenu))
   {
       // The link is markup for that list; it goes through escapeForJS below because it is printed
       // inside a single-quoted JavaScript string.
       String bookmarkurl =  new StringBuffer().append("<a class=popupMenu target=rightframe href=\"").append(ctx_distribution_parent.getPageURL(subMenu)).append("\">").append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">").append(ctx_distribution_parent.getPageTitle(subMenu)).append("</td></a>").toString();
      writeText(response,out,"\n   page_bookmark_mylinks_submenu_id = '", __block65Bytes);
out.print( String.valueOf( ctx_distribution_parent.getPageId(subMenu) ) );
writeText(response,out,"';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('", __block66Bytes);
out.print( String.valueOf(subMenu) );
writeText(response,out,"', '", __block67Bytes);
out.print( String.valueOf( StringUtils.escapeForJS(bookmarkurl) ) );
writeText(response,out,"');\n           }\n        }\n    }\n", __block68Bytes);
   }
writeText(response,out,"\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", __block69Bytes);
// Sets the breadcrumb table, as built, as the content of the parent document's path_of_active_page
// element.
out.print( String.valueOf(sResult.toString()) );
writeText(response,out,"\";\n    }\n}\n\n</script>\n\n", __block70Bytes);
// Hidden inputs carrying the numeric page id and its string id, printed right after the header
// script.
out.println(new StringBuffer().append("<input type=hidden name=pageId value='").append(subMenu).append("'>").toString());
out.println(new StringBuffer().append("<input type=hidden name=pageStr value='").append(ctx_distribution_parent.getPageId(subMenu)).append("'>").toString());
// Closes the header section and opens the body section; the body section is closed after the valid
// and invalid branches join again.
ctx_distribution_parent.getPerfLog().end(new StringBuffer().append("Page::Header::").append(ctx_distribution_parent.getPageURL(subMenu)).toString());
					ctx_distribution_parent.getPerfLog().begin( new StringBuffer().append("Page::Body::").append(ctx_distribution_parent.getPageURL(subMenu)).toString());
  //Performance
  if(!ctx_distribution_parent.isValid())  {
	
  out.println( ctx_distribution_parent.getGUIContext().getLook().startParagraph(subMenu, ctx_distribution_parent.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
 out.println( new StringBuffer().append(ctx_distribution_parent.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString()).append("<br>").toString());
 out.println(ctx_distribution_parent.getGUIContext().getLook().endParagraph());

      // Resets the flag so that the invalid mark from this request does not carry over to the next
      // page this session shows.
      ctx_distribution_parent.setValid(true);

  }else
  {   
  	// *********** Step 9: Do page-specific statement generation post-processing or display here ********************************
  	
writeText(response,out,"\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"", __block71Bytes);
// Localized messages go through escapeForJS because they sit inside double-quoted JavaScript
// strings.
out.print(  String.valueOf( StringUtils.escapeForJS(ctx_distribution_parent.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()) ) );
writeText(response,out,"\";\n  this.ITEM_MODIFIED_JS = \"", __block72Bytes);
out.print(String.valueOf(  StringUtils.escapeForJS(ctx_distribution_parent.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()) ));
writeText(response,out,"\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ", __block73Bytes);
out.print( (LocaleUtils.isBidiRegion(ctx_distribution_parent.getLocaleContext().getLocale())) ? "true" : "false");
writeText(response,out,";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ", __block74Bytes);
// True only when Const.DEFAULT_LOCALE is exactly "ja_JP"; the user's own locale plays no part.
out.print( (Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false") );
writeText(response,out,";\n\n</script>\n", __block75Bytes);

writeText(response,out,"\n", __block76Bytes);
writeText(response,out,"\n", __block77Bytes);
writeText(response,out,"\n", __block78Bytes);
writeText(response,out,"\n", __block79Bytes);
writeText(response,out,"\n", __block80Bytes);
writeText(response,out,"\n", __block81Bytes);
// Print the back button link
		BackLink link = new BackLink(request);
   		
writeText(response,out,"\n", __block82Bytes);

  // Each of the three paragraphs is shown only when its own view action is granted, so a user with
  // none of them sees only the back link and the footer.
  if(ctx_distribution_parent.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_DISTRIBUTION_TABLE__view) )
	{
writeText(response,out,"\n", __block83Bytes);
// Opens a titled paragraph for the distribution table page, printed together with that page's
// description.
out.print(String.valueOf(ctx_distribution_parent.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_DISTRIBUTION_TABLE, ctx_distribution_parent.getPageTitle(ResourceList.PAGE_OBJ_DISTRIBUTION_TABLE), ResourceList.PAGE_OBJ_DISTRIBUTION_TABLE, request)));
out.print(String.valueOf( ctx_distribution_parent.getPageDescription(ResourceList.PAGE_OBJ_DISTRIBUTION_TABLE) ));
writeText(response,out,"\n", __block84Bytes);
out.print(String.valueOf( ctx_distribution_parent.getGUIContext().getLook().endParagraph() ));
writeText(response,out,"\n", __block85Bytes);
	}
writeText(response,out,"\n", __block86Bytes);
  if(ctx_distribution_parent.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_DISTRIBUTION__view))
	{
writeText(response,out,"\n", __block87Bytes);
out.print(String.valueOf(ctx_distribution_parent.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_DISTRIBUTION, ctx_distribution_parent.getPageTitle(ResourceList.PAGE_OBJ_DISTRIBUTION), ResourceList.PAGE_OBJ_DISTRIBUTION, request)));
out.print(String.valueOf( ctx_distribution_parent.getPageDescription(ResourceList.PAGE_OBJ_DISTRIBUTION) ));
writeText(response,out,"\n", __block88Bytes);
out.print(String.valueOf( ctx_distribution_parent.getGUIContext().getLook().endParagraph() ));
writeText(response,out,"\n", __block89Bytes);
	}
writeText(response,out,"\n", __block90Bytes);
	
  if(ctx_distribution_parent.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_DISTRIBUTION_GROUP__view)){
writeText(response,out,"\n", __block91Bytes);
out.print(String.valueOf( ctx_distribution_parent.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_DISTRIBUTION_GROUP, ctx_distribution_parent.getPageTitle(ResourceList.PAGE_OBJ_DISTRIBUTION_GROUP), ResourceList.PAGE_OBJ_DISTRIBUTION_GROUP, request) ));
out.print(String.valueOf( ctx_distribution_parent.getPageDescription(ResourceList.PAGE_OBJ_DISTRIBUTION_GROUP) ));
writeText(response,out,"\n", __block92Bytes);
out.print(String.valueOf( ctx_distribution_parent.getGUIContext().getLook().endParagraph()));
writeText(response,out,"\n", __block93Bytes);
}    
		
writeText(response,out,"\n", __block94Bytes);
// Prints the back link table from the BackLink built above.
out.print(String.valueOf(link.displayBackTable(ctx_distribution_parent)));
writeText(response,out,"\n", __block95Bytes);
writeText(response,out,"\n", __block96Bytes);
writeText(response,out,"\n", __block97Bytes);
writeText(response,out,"\n", __block98Bytes);
// The footer marker is written only in the valid branch; the timing script and bottom row below
// are written in both branches.
writeText(response,out,"\n\n\n<!-- start footer -->\n\n", __block99Bytes);
	}  // End of valid/invalid security else
	
	//Performance
	ctx_distribution_parent.getPerfLog().end(new StringBuffer().append("Page::Body::").append(ctx_distribution_parent.getPageURL(subMenu)).toString());
	
writeText(response,out,"\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n", __block100Bytes);
 
     // Stops the timer and appends the server time to sPerformance, and records the time per page
     // id. Any failure here is printed and ignored, so the footer still renders.
     try 
     {
         timer.stop();
         out.println( new StringBuffer().append("sPerformance += \"[Server (ms): ").append(timer.getDiff()).append("]\";").toString());
         AustinPerformance.update(subMenu,timer.getDiff());

     }
     catch(Throwable e)
     {
       e.printStackTrace();
     }

writeText(response,out,"\n// alert(sPerformance);\n</script>\n\n", __block101Bytes);
// Bottom row markup from the current look for this page, followed by the closing body and html
// tags.
out.println( ctx_distribution_parent.getGUIContext().getLook().displayBottomRow(subMenu));
writeText(response,out,"\n\n</body>\n</html>\n", __block102Bytes);
writeText(response,out,"\n", __block103Bytes);
writeText(response,out,"\n", __block104Bytes);
writeText(response,out,"\n", __block105Bytes);
writeText(response,out,"\n", __block106Bytes);
writeText(response,out,"\n", __block107Bytes);
writeText(response,out,"\n", __block108Bytes);
writeText(response,out,"\n", __block109Bytes);
writeText(response,out,"\n", __block110Bytes);
writeText(response,out,"\n", __block111Bytes);
writeText(response,out,"\n", __block112Bytes);
writeText(response,out,"\n", __block113Bytes);
writeText(response,out,"\n\n", __block114Bytes);
writeText(response,out,"\n", __block115Bytes);

} // end of auth check try statement we want to do this even if an exception is caught
catch (Throwable e) {
       String dest = "";
String in = StringUtils.checkString(ctx_distribution_parent.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
     dest = new StringBuffer().append("<script language=\"JavaScript\">\ntop.document.location.href = \"").append(Tools.getURL(ctx_distribution_parent, ResourceList.PAGE_OBJ_STATIC_ERROR)).append("?locale=").append(in).append("\"\n").append("</script>\n").toString();
         try
        {
        //retrieve stacktrace and display it
            if(!(e instanceof AustinException))
            {
              Logger.getLogger("jsp.footer").error("Not an AustinException", e);
            }


      // Only when exception_visible is exactly "true" and the context isAustin, the redirect
      // script is replaced by the stack trace formatted through UtilBean.showError.
      if ("true".equals( Configuration.getValue("exception_visible","") ) && ctx_distribution_parent.isAustin())
      {
            CharArrayWriter c = new CharArrayWriter(1000);
            PrintWriter p = new PrintWriter(c);

            e.printStackTrace(p);
            dest = UtilBean.showError(ctx_distribution_parent, c.toString());
            p.close();
          }
         }
     catch(Throwable tt){}
                finally
     {
          // Runs even if building the stack trace failed, so whatever dest holds at that point
          // (the redirect script or the error view) is always printed.
          out.println(dest);
     }
		}//A one step try finally for the above try statement

    finally{   //clean up operation regardless of what happens...
	
		try{
			ctx_distribution_parent.getDBContext().cleanUp();
			
			ctx_distribution_parent.getPerfLog().end( new StringBuffer().append("Page::").append(ctx_distribution_parent.getPageURL(subMenu)).toString());
			// useTransaction comes before the dump and commit comes after the popup, so whatever
			// the dump and the popup write against the database is committed, or rolled back, as
			// one unit.
			ctx_distribution_parent.getDBContext().useTransaction();
			int idprofile = ctx_distribution_parent.getPerfLog().dump();
            try
            {
                // The profile popup shows only when PERF_POPUP is present in the session context.
                // It links to the profile analysis page with the id returned by dump, and a
                // failure here is only logged.
                if(ctx_distribution_parent.getSessionContext().getFromSession("PERF_POPUP") != null && firsthit)
                {
                    String url = new StringBuffer().append(Tools.getURL(ctx_distribution_parent, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)).append("?profile_id=").append(idprofile).toString();
                    String js = UtilBean.getSubmitButtonJS(ctx_distribution_parent,"<b><u> Page Profile </u></b>", new StringBuffer().append("onClick=\"openTrigoPopupWin('").append(url).append("'); return false;\"").toString(), false, null);
                    String popup =  UtilBean.showResult(ctx_distribution_parent, new StringBuffer().append("Profile info for ").append(idprofile).append(" ready at ").append(js).toString());
                    out.println(popup);
                }
            }
            catch(Throwable tt)
            {
                Logger.getLogger("jsp.footer").error("Could not display popup", tt);
            }
            
			ctx_distribution_parent.getDBContext().commit();

		}catch(Throwable t){ 		// General clean up
            // On any failure during cleanup the transaction is rolled back, and the inner finally
            // cleans up the database context again.
            ctx_distribution_parent.getDBContext().rollback();
            t.printStackTrace();
	        Logger.getLogger("jsp.footer").error("Performance: rollback", t);
		  }finally
		  {
		  	ctx_distribution_parent.getDBContext().cleanUp();
		  }
	  
	// Paired with FuzaoThread.registerJSP in the inner try.
	FuzaoThread.unregisterThread();
    }//end clean up try statement
    
    // A forward URL left on the GUI context, for example by code run while rendering the page,
    // replaces the rendered page with that target.
    if (null != ctx_distribution_parent && null != ctx_distribution_parent.getGUIContext() && ctx_distribution_parent.getGUIContext().isJSPForwardSet())
    {
      StringBuffer parameters = new StringBuffer("");
      int count = 0;
      HashMap jspForwardParams = (HashMap)ctx_distribution_parent.getGUIContext().getJSPForwardParams();
      // Builds the query string from the stored parameters. {id=5, mode=edit} becomes
      // ?id=5&mode=edit, in HashMap iteration order, and keys and values are appended as they are.
      if (null != jspForwardParams && jspForwardParams.size() > 0)
      {
        Set set = jspForwardParams.entrySet();
        java.util.Iterator itr = set.iterator();
        Map.Entry entry;
        
        while (itr.hasNext())
        {
          entry = (Map.Entry) itr.next();          
          String key = (String)entry.getKey();
          String value = (String)entry.getValue();
          if (count == 0) 
          {          
            parameters.append(new StringBuffer().append("?").append(key).append("=").append(value).append("").toString());
          } 
          else 
          {
            parameters.append(new StringBuffer().append("&").append(key).append("=").append(value).append("").toString());
          }
          ++count;
        }
      }   
      
      // Re-reads the UTF-8 bytes of the query as ISO8859-1 characters, so each non-ASCII character
      // becomes one character per UTF-8 byte; for example, é (two UTF-8 bytes) becomes the two
      // characters Ã©.
      String url = new StringBuffer().append(ctx_distribution_parent.getGUIContext().getJSPForwardURL()).append(new String(parameters.toString().getBytes("UTF-8"),"ISO8859-1")).toString();
      
      // Clears the stored URL so the next request does not forward again. Then out.clear()
      // discards the page; if autoflush has already sent part of a page larger than the buffer,
      // clear throws IOException, which the outer catch handles.
      ctx_distribution_parent.getGUIContext().setJSPForwardURL(null);
      out.clear();
      pageContext.forward(url);
      
      return;
    }
writeText(response,out,"\n", __block116Bytes);
writeText(response,out,"\n", __block117Bytes);
writeText(response,out,"\n", __block118Bytes);
 
      } catch( Throwable __ee ) {
        // Pops nested body writers until out is the top-level writer again, so the page context's
        // error handling writes to the real response.
        while( out != null && out != wl_local_out ) {
          out = pageContext.popBody();
        }
        ((PageContextImpl)pageContext).handlePageException( __ee );
      }
  }
}
