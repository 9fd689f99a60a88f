/*
 * Renders an administration wizard that maps a set of locales to a role, either for one catalog or
 * category tree or, for object type id -3, for the role as a whole. _jspService writes fixed
 * markup through writeText and interleaves dynamic values. It then gets or creates the session's
 * AustinContext under "ctx", sends users who are not logged in to the login page, and emits the
 * header scripts and breadcrumb. Next it drives four select beans through a SelectBeanManager,
 * using wizard state held in session beans, and saves the chosen locales in a database
 * transaction. A finally block closes the database and performance work, and a queued forward URL
 * can replace the page output. _isStale and _staticIsStale let the container decide whether the
 * page or its included fragments have changed.
 */
package jsp_servlet._administration;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.austinBeans.ObjectBean;
import com.ibm.ccd.common.austinBeans.ObjectTypeBean;
import com.ibm.ccd.common.austinBeans.RoleBean;
import com.ibm.ccd.common.austinBeans.StringBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.gendb.GenSecObtObjectType;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.selectBeans.ISelectBean;
import com.ibm.ccd.common.selectBeans.SelectBeanManager;
import com.ibm.ccd.common.selectBeans.SelectLocales;
import com.ibm.ccd.common.selectBeans.SelectObject;
import com.ibm.ccd.common.selectBeans.SelectObjectType;
import com.ibm.ccd.common.selectBeans.SelectRole;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.SessionBeanBasket;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.element.interfaces.IContainer;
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
 * Every request is handled by _jspService. The static blockN/blockNBytes pairs hold each fixed
 * stretch of markup twice: once as a String, and once as bytes for the fast write path.
 */
public final class __map_container_to_locales
    extends JspBase
    implements StaleIndicator
{
    
    /**
     * Checks the page and five include fragments in a fixed order against the container's
     * StaleChecker, passing each a recorded timestamp, a version string and a time zone. It
     * returns true at the first stale resource and skips the rest.
     */
    public boolean _isStale() {
        boolean stale = false;
        // The cast requires the servlet context to implement StaleChecker; a context that does not
        // would throw ClassCastException here.
        StaleChecker sc = (StaleChecker) getServletConfig().getServletContext();
        Object args = null;
        long record = 0;

        stale = sc.isResourceStale("/administration/map_container_to_locales.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles");
        if (stale) {
            return true;
        }
        stale = sc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
        if (stale) {
            return true;
        }
        stale = sc.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
        if (stale) {
            return true;
        }
        stale = sc.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
        if (stale) {
            return true;
        }
        stale = sc.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
        if (stale) {
            return true;
        }
        stale = sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
        if (stale) {
            return true;
        }

        // Reached only when all six checks returned false, so this always returns false.
        return stale;
    }
    
    /**
     * Runs the same six checks as _isStale, with the same arguments, but against a checker
     * supplied by the caller, so staleness can be tested without a servlet instance or its config.
     */
    public static boolean _staticIsStale(StaleChecker sc) {
        boolean stale = false;
        Object args = null;
        long record = 0;

        stale = sc.isResourceStale("/administration/map_container_to_locales.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles");
        if (stale) {
            return true;
        }
        stale = sc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
        if (stale) {
            return true;
        }
        stale = sc.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
        if (stale) {
            return true;
        }
        stale = sc.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
        if (stale) {
            return true;
        }
        stale = sc.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
        if (stale) {
            return true;
        }
        stale = sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
        if (stale) {
            return true;
        }

        return stale;
    }
    
    /**
     * Identifies this page to every AustinContext lookup below: page URL, page id, title, menu,
     * access flags, performance labels and the activity log row. It is static, so all requests
     * share it.
     */
    static int subMenu = ResourceList.PAGE_OBJ_MAP_CONTAINER_TO_LOCALES;

    static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/administration/map_container_to_locales.jsp#1 $";
    static final String cvsTagName = "$Name:  $";

    /**
     * When encodedBytesOk is set and the response charset is one that hasEncodingChanged accepts,
     * the pre-encoded bytes go straight to the ByteWriter. Otherwise the String is printed and the
     * writer encodes it. For example, a UTF-8 response takes the print path. The fast path
     * requires that b hold exactly text in ISO8859_1, and that out really is a ByteWriter.
     */
    private static void writeText(ServletResponse response, JspWriter out,
                                  String text, byte[] b)
        throws IOException
    {
	if (encodedBytesOk && !hasEncodingChanged(response)){
	    ByteWriter bw = (ByteWriter) out;
            bw.write(b, text);
	}else{
	    out.print(text);
	}
    }
    
    
    /**
     * Any charset not named in the test returns true, including a null encoding, because each test
     * calls equals on the literal. That sends writeText to its print path.
     */
    private static boolean hasEncodingChanged(ServletResponse response){
	String respEnc = response.getCharacterEncoding();
	// the pre-encoded blocks can only be reused for these single-byte encodings
	if ("ISO-8859-1".equals(respEnc) || "Cp1252".equals(respEnc) || "ISO8859_1".equals(respEnc) || "ASCII".equals(respEnc)){
	    return false;
	}
	if ("ISO8859_1".equals(respEnc)){
	    return false;
	}
	return true;
    }

    /**
     * Runs only during static initialisation, once per block. If ISO8859_1 is unsupported, it
     * returns null and turns off the byte path for the whole class, so writeText never
     * dereferences a null array. For example, "\n" becomes the single byte 10.
     */
    private static byte[] getBytes(String s){
	try{
	    return s.getBytes("ISO8859_1");
	}catch(UnsupportedEncodingException e){
	    encodedBytesOk = false;
	}
	return null;
    }
    
    /**
     * Static initialisers run in textual order, so this field must stay above the block fields. If
     * it were moved below them, its true initialiser would run after getBytes and overwrite a
     * false set by a failed encoding.
     */
    private static boolean encodedBytesOk = true;
    
    private static final String originalEncoding = "ISO8859_1";

    /**
     * Each blockN String and its blockNBytes twin must hold identical text, because writeText
     * picks either one depending on the response charset. Editing one without the other would make
     * output differ between charsets.
     */
    private static final String block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n";
    private static final byte[] block0Bytes = getBytes("<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n");
    
    private static final String block1 = "\n";
    private static final byte[] block1Bytes = getBytes("\n");
    
    private static final String block2 = "\n";
    private static final byte[] block2Bytes = getBytes("\n");
    
    private static final String block3 = "\n";
    private static final byte[] block3Bytes = getBytes("\n");
    
    private static final String block4 = "\n";
    private static final byte[] block4Bytes = getBytes("\n");
    
    private static final String block5 = "\n";
    private static final byte[] block5Bytes = getBytes("\n");
    
    private static final String block6 = "\n";
    private static final byte[] block6Bytes = getBytes("\n");
    
    private static final String block7 = "\n";
    private static final byte[] block7Bytes = getBytes("\n");
    
    private static final String block8 = "\n\n";
    private static final byte[] block8Bytes = getBytes("\n\n");
    
    private static final String block9 = "\n";
    private static final byte[] block9Bytes = getBytes("\n");
    
    private static final String block10 = "\n";
    private static final byte[] block10Bytes = getBytes("\n");
    
    private static final String block11 = "\n\n";
    private static final byte[] block11Bytes = getBytes("\n\n");
    
    private static final String block12 = "\n\n";
    private static final byte[] block12Bytes = getBytes("\n\n");
    
    private static final String block13 = "\n\n";
    private static final byte[] block13Bytes = getBytes("\n\n");
    
    private static final String block14 = "\n";
    private static final byte[] block14Bytes = getBytes("\n");
    
    private static final String block15 = "\n\n";
    private static final byte[] block15Bytes = getBytes("\n\n");
    
    private static final String block16 = "\n";
    private static final byte[] block16Bytes = getBytes("\n");
    
    private static final String block17 = "\n";
    private static final byte[] block17Bytes = getBytes("\n");
    
    private static final String block18 = "\n";
    private static final byte[] block18Bytes = getBytes("\n");
    
    private static final String block19 = "\n";
    private static final byte[] block19Bytes = getBytes("\n");
    
    private static final String block20 = "\n";
    private static final byte[] block20Bytes = getBytes("\n");
    
    private static final String block21 = "\n";
    private static final byte[] block21Bytes = getBytes("\n");
    
    private static final String block22 = "\n";
    private static final byte[] block22Bytes = getBytes("\n");
    
    private static final String block23 = "\n";
    private static final byte[] block23Bytes = getBytes("\n");
    
    private static final String block24 = "\n\n";
    private static final byte[] block24Bytes = getBytes("\n\n");
    
    private static final String block25 = "\n\n";
    private static final byte[] block25Bytes = getBytes("\n\n");
    
    private static final String block26 = "\n\n\n";
    private static final byte[] block26Bytes = getBytes("\n\n\n");
    /**
     * block27 and block29 surround an optional " dir=\"RTL\" " (block28), so the html tag is
     * closed only after the bidi check has had a chance to add the attribute.
     */
    private static final String block27 = "\n<html ";
    private static final byte[] block27Bytes = getBytes("\n<html ");
    private static final String block28 = " dir=\"RTL\" ";
    private static final byte[] block28Bytes = getBytes(" dir=\"RTL\" ");
    private static final String block29 = ">\n";
    private static final byte[] block29Bytes = getBytes(">\n");
    private static final String block30 = "\n";
    private static final byte[] block30Bytes = getBytes("\n");
    private static final String block31 = "\n";
    private static final byte[] block31Bytes = getBytes("\n");
    private static final String block32 = "\n\n";
    private static final byte[] block32Bytes = getBytes("\n\n");
    private static final String block33 = "\n";
    private static final byte[] block33Bytes = getBytes("\n");
    private static final String block34 = "\n";
    private static final byte[] block34Bytes = getBytes("\n");
    private static final String block35 = "<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n";
    private static final byte[] block35Bytes = getBytes("<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n");
    private static final String block36 = "\n";
    private static final byte[] block36Bytes = getBytes("\n");
    private static final String block37 = "\n";
    private static final byte[] block37Bytes = getBytes("\n");
    private static final String block38 = "\n";
    private static final byte[] block38Bytes = getBytes("\n");
    private static final String block39 = "\n";
    private static final byte[] block39Bytes = getBytes("\n");
    private static final String block40 = "\n";
    private static final byte[] block40Bytes = getBytes("\n");
    private static final String block41 = "\n";
    private static final byte[] block41Bytes = getBytes("\n");
    private static final String block42 = "\n";
    private static final byte[] block42Bytes = getBytes("\n");
    private static final String block43 = "\n";
    private static final byte[] block43Bytes = getBytes("\n");
    private static final String block44 = "\n";
    private static final byte[] block44Bytes = getBytes("\n");
    private static final String block45 = "\n";
    private static final byte[] block45Bytes = getBytes("\n");
    private static final String block46 = "\n";
    private static final byte[] block46Bytes = getBytes("\n");
    private static final String block47 = "\n";
    private static final byte[] block47Bytes = getBytes("\n");
    private static final String block48 = "\n";
    private static final byte[] block48Bytes = getBytes("\n");
    private static final String block49 = "\n";
    private static final byte[] block49Bytes = getBytes("\n");
    private static final String block50 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private static final byte[] block50Bytes = getBytes("\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n");
    private static final String block51 = "\n";
    private static final byte[] block51Bytes = getBytes("\n");
    private static final String block52 = "\n";
    private static final byte[] block52Bytes = getBytes("\n");
    /**
     * block53 stops inside a JavaScript string that builds an opening td tag. This lets
     * buttonStyle be printed as extra attributes of that cell before block54 adds the inline style
     * and closes the tag.
     */
    private static final String block53 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private static final byte[] block53Bytes = getBytes("\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ");
    private static final String block54 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private static final byte[] block54Bytes = getBytes(" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n");
    private static final String block55 = "\n\n<html ";
    private static final byte[] block55Bytes = getBytes("\n\n<html ");
    private static final String block56 = " dir=\"RTL\" ";
    private static final byte[] block56Bytes = getBytes(" dir=\"RTL\" ");
    private static final String block57 = ">\n<head>\n<title>";
    private static final byte[] block57Bytes = getBytes(">\n<head>\n<title>");
    private static final String block58 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte[] block58Bytes = getBytes("</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=");
    private static final String block59 = "\">\n\n";
    private static final byte[] block59Bytes = getBytes("\">\n\n");
    private static final String block60 = "\n<script src=\"/js/tools.js\"></script>\n\n";
    private static final byte[] block60Bytes = getBytes("\n<script src=\"/js/tools.js\"></script>\n\n");
    private static final String block61 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private static final byte[] block61Bytes = getBytes("\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n");
    private static final String block62 = "\n\n";
    private static final byte[] block62Bytes = getBytes("\n\n");
    private static final String block63 = "\n\n";
    private static final byte[] block63Bytes = getBytes("\n\n");
    private static final String block64 = "\n\n";
    private static final byte[] block64Bytes = getBytes("\n\n");
    /**
     * block65 through block75 form one script and are split at every point where the Java side
     * prints the millisecond threshold or the localized timeout message. The same computed values
     * must fill all the gaps for the script to make sense.
     */
    private static final String block65 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] block65Bytes = getBytes("\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ");
    private static final String block66 = ")\n        {\n            if (window.confirm(\"";
    private static final byte[] block66Bytes = getBytes(")\n        {\n            if (window.confirm(\"");
    private static final String block67 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] block67Bytes = getBytes("\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ");
    private static final String block68 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] block68Bytes = getBytes(");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ");
    private static final String block69 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] block69Bytes = getBytes("-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ");
    private static final String block70 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final byte[] block70Bytes = getBytes(")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"");
    private static final String block71 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] block71Bytes = getBytes("\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ");
    private static final String block72 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] block72Bytes = getBytes(");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ");
    private static final String block73 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] block73Bytes = getBytes("-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ");
    private static final String block74 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] block74Bytes = getBytes(");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ");
    private static final String block75 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final byte[] block75Bytes = getBytes(");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n");
    private static final String block76 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte[] block76Bytes = getBytes("\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n");
    private static final String block77 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final byte[] block77Bytes = getBytes("\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n");
    private static final String block78 = "\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte[] block78Bytes = getBytes("\n   page_bookmark_mylinks_submenu_id = '");
    private static final String block79 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte[] block79Bytes = getBytes("';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('");
    private static final String block80 = "', '";
    private static final byte[] block80Bytes = getBytes("', '");
    private static final String block81 = "');\n           }\n        }\n    }\n";
    private static final byte[] block81Bytes = getBytes("');\n           }\n        }\n    }\n");
    private static final String block82 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[] block82Bytes = getBytes("\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"");
    private static final String block83 = "\";\n    }\n}\n\n</script>\n\n";
    private static final byte[] block83Bytes = getBytes("\";\n    }\n}\n\n</script>\n\n");
    /**
     * block84 to block88 form a script whose gaps receive JavaScript-escaped messages, then bare
     * true/false literals for isBidiUser and ignoreLengthCheck.
     */
    private static final String block84 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final byte[] block84Bytes = getBytes("\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"");
    private static final String block85 = "\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final byte[] block85Bytes = getBytes("\";\n  this.ITEM_MODIFIED_JS = \"");
    private static final String block86 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final byte[] block86Bytes = getBytes("\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ");
    private static final String block87 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final byte[] block87Bytes = getBytes(";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ");
    private static final String block88 = ";\n\n</script>\n";
    private static final byte[] block88Bytes = getBytes(";\n\n</script>\n");
    private static final String block89 = "\n\n<!-- i18n_begin by rkline, 2004-07-17 -->\n\n<script src=\"/js/includefiles/js/perSelectListPlay_js_include.jsp\"></script>\n\n<!-- i18n_end -->\n\n<script src=\"/js/perSelectListPlay.js\">\n</script>\n\n";
    private static final byte[] block89Bytes = getBytes("\n\n<!-- i18n_begin by rkline, 2004-07-17 -->\n\n<script src=\"/js/includefiles/js/perSelectListPlay_js_include.jsp\"></script>\n\n<!-- i18n_end -->\n\n<script src=\"/js/perSelectListPlay.js\">\n</script>\n\n");
    private static final String block90 = "\n\n";
    private static final byte[] block90Bytes = getBytes("\n\n");
    private static final String block91 = "\n\n";
    private static final byte[] block91Bytes = getBytes("\n\n");
    private static final String block92 = "\n";
    private static final byte[] block92Bytes = getBytes("\n");
    private static final String block93 = "\n";
    private static final byte[] block93Bytes = getBytes("\n");
    private static final String block94 = "\n";
    private static final byte[] block94Bytes = getBytes("\n");
    private static final String block95 = "\n";
    private static final byte[] block95Bytes = getBytes("\n");
    private static final String block96 = "\n";
    private static final byte[] block96Bytes = getBytes("\n");
    private static final String block97 = "\n\n\n<!-- start footer -->\n\n";
    private static final byte[] block97Bytes = getBytes("\n\n\n<!-- start footer -->\n\n");
    /**
     * This script is deliberately left open. _jspService appends the server-time statement before
     * block99 closes it, so client and server timings end up in one sPerformance string.
     */
    private static final String block98 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final byte[] block98Bytes = getBytes("\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n");
    private static final String block99 = "\n// alert(sPerformance);\n</script>\n\n";
    private static final byte[] block99Bytes = getBytes("\n// alert(sPerformance);\n</script>\n\n");
    private static final String block100 = "\n\n</body>\n</html>\n";
    private static final byte[] block100Bytes = getBytes("\n\n</body>\n</html>\n");
    private static final String block101 = "\n";
    private static final byte[] block101Bytes = getBytes("\n");
    private static final String block102 = "\n";
    private static final byte[] block102Bytes = getBytes("\n");
    private static final String block103 = "\n";
    private static final byte[] block103Bytes = getBytes("\n");
    private static final String block104 = "\n";
    private static final byte[] block104Bytes = getBytes("\n");
    private static final String block105 = "\n";
    private static final byte[] block105Bytes = getBytes("\n");
    private static final String block106 = "\n";
    private static final byte[] block106Bytes = getBytes("\n");
    private static final String block107 = "\n";
    private static final byte[] block107Bytes = getBytes("\n");
    private static final String block108 = "\n";
    private static final byte[] block108Bytes = getBytes("\n");
    private static final String block109 = "\n";
    private static final byte[] block109Bytes = getBytes("\n");
    private static final String block110 = "\n";
    private static final byte[] block110Bytes = getBytes("\n");
    private static final String block111 = "\n";
    private static final byte[] block111Bytes = getBytes("\n");
    private static final String block112 = "\n\n";
    private static final byte[] block112Bytes = getBytes("\n\n");
    private static final String block113 = "\n";
    private static final byte[] block113Bytes = getBytes("\n");
    private static final String block114 = "\n";
    private static final byte[] block114Bytes = getBytes("\n");
    private static final String block115 = "\n";
    private static final byte[] block115Bytes = getBytes("\n");
    private static final String block116 = "\n";
    private static final byte[] block116Bytes = getBytes("\n");
    
	
	 // ---------------------------------------------------------------------
	 //  
	 //        Service Method
	 //
	 // ---------------------------------------------------------------------
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {
	getServletConfig().getServletContext();
	Object page = null;
	__map_container_to_locales  pagectx = this;

	// The arguments mean: no error page, a session is needed, an 8192-character buffer, and
	// autoflush. The buffer matters because later out.clear() calls, before forwarding, can only
	// discard output that has not yet been flushed to the client.
	PageContext pageContext =
          JspFactory.getDefaultFactory().getPageContext(this,request,response,null,true,8192, true);
	    // Kept apart from out so that the outer catch can pop any nested body writers until out is
	    // this original writer again, before it handles the exception.
	    final JspWriter __originalOut = pageContext.getOut();
	    JspWriter out = __originalOut;
	// Passing true creates a session when none exists, so session is never null below and the
	// context lookup can rely on it.
	HttpSession session = request.getSession(true);

        try {

	    // Show copyright info immediately
	    
	writeText(response, out, "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n", block0Bytes);
	    writeText(response, out, "\n", block1Bytes);
	    writeText(response, out, "\n", block2Bytes);
	    writeText(response, out, "\n", block3Bytes);
	    writeText(response, out, "\n", block4Bytes);
	    writeText(response, out, "\n", block5Bytes);
	    writeText(response, out, "\n", block6Bytes);
	    writeText(response, out, "\n", block7Bytes);
	    writeText(response, out, "\n\n", block8Bytes);
	writeText(response, out, "\n", block9Bytes);
	writeText(response, out, "\n", block10Bytes);
	writeText(response, out, "\n\n", block11Bytes);
	writeText(response, out, "\n\n", block12Bytes);
	writeText(response, out, "\n\n", block13Bytes);
	writeText(response, out, "\n", block14Bytes);
	writeText(response, out, "\n\n", block15Bytes);
	writeText(response, out, "\n", block16Bytes);
	writeText(response, out, "\n", block17Bytes);
	writeText(response, out, "\n", block18Bytes);
	writeText(response, out, "\n", block19Bytes);
	writeText(response, out, "\n", block20Bytes);
	writeText(response, out, "\n", block21Bytes);
	writeText(response, out, "\n", block22Bytes);
	writeText(response, out, "\n", block23Bytes);
	writeText(response, out, "\n\n", block24Bytes);
	HTTPUtils.setHttpServletResponseHeadersForHTML(response);
	writeText(response, out, "\n\n", block25Bytes);
	writeText(response, out, "\n\n\n", block26Bytes);
	    
	// session-scoped context, created on first use
	AustinContext austinContext;
	    Object unusedObject2 = null;
	// Checking once without a lock and again inside synchronized(session) means two concurrent
	// first requests in one session cannot each create and store a different AustinContext. Only
	// the winner's context is kept.
	austinContext = (AustinContext) session.getAttribute("ctx");
	if (austinContext == null) {
	    synchronized (session) {
		austinContext = (AustinContext) session.getAttribute("ctx");
		if (austinContext == null){
		    austinContext = new AustinContext();
		    session.setAttribute("ctx", austinContext);
		}
	    }
	}
	    
	// HTML page directive
	
	writeText(response, out, "\n<html ", block27Bytes);
	// The direction attribute follows the locale already held in the context. The locale request
	// parameter is applied only later, so this first tag can differ from the second html tag
	// written further down.
	if (LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale())) {
	    writeText(response, out, " dir=\"RTL\" ", block28Bytes);
	}
	writeText(response, out, ">\n", block29Bytes);
	
	// All request parameters below are read through this wrapper rather than the raw request.
	HttpServletRequest wrappedRequest = new FuzaoRequest(request);
	// Gates the performance-profile link written in the finally block. Nothing shown here sets it
	// to false.
	boolean perfPopupAllowed = true;
	
	// a login request fills the context from the request parameters
	String loginParam = StringUtils.checkString(wrappedRequest.getParameter("trigo_login"), null);
	if (null != loginParam) {
	    austinContext.initializeContextFromRequest(wrappedRequest);
	}
	
	// no valid user: remember where to return to and forward to the login page
	if (!austinContext.getSecurityContext().isValid()) {
	    // A return URL is kept only when this page is the secure invoker or the request carried
	    // trigo_login. It is built as the request URI plus "?" plus the query string, for example
	    // "/x.jsp?doit=1". Otherwise the stored forward URL is cleared to null.
	    String forwardURL = subMenu != ResourceList.PAGE_OBJ_SECURE_INVOKER && null == loginParam ? null
		: wrappedRequest.getRequestURI() + "?" + wrappedRequest.getQueryString();
	    austinContext.getGUIContext().setJSPForwardURL(forwardURL);
	    writeText(response, out, "\n", block30Bytes);
	    out.clear();
	    pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(austinContext,
		ResourceList.PAGE_OBJ_ENTER_LOGIN)));
	    return;
	}
	
	// Everything from here to the footer sits in one try. Its catch turns any failure into a
	// redirect script, and its finally always closes the database, performance and
	// thread-registration work started just below.
	try {
	    FuzaoThread.registerJSP(austinContext.getPageURL(subMenu));
	    austinContext.getPerfLog().reset();
	    // This "Page::" section is closed in the finally block, whatever happens in between.
	    austinContext.getPerfLog().begin("Page::" + austinContext.getPageURL(subMenu));
	    
	    // pages without view access or restricted to Austin users are marked invalid (help pages excepted)
	    boolean noViewAccess = subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
		&& !austinContext.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(
		    austinContext.getPageId(subMenu) + "__view"))
		&& subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY && subMenu != ResourceList.PAGE_OBJ_RENDERER
		&& subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
		&& subMenu != ResourceList.PAGE_OBJ_SIGN_OUT;
	    boolean austinOnly = austinContext.getPageAustinOnlyFlag(subMenu) && !austinContext.isAustin();
	    // Pages whose id starts with "HELP_" are never marked invalid here. An invalid context
	    // makes the body print the no-privilege warning instead of the wizard.
	    if ((noViewAccess || austinOnly) && austinContext.getPageId(subMenu).indexOf("HELP_") != 0) {
		austinContext.setValid(false);
	    }
	    austinContext.getGUIContext().setCurrentSubMenu(subMenu);
	    // Used only for the activity log, where Austin users are logged against this company id
	    // rather than their own.
	    int companyId = austinContext.getCompanyId();
	    
	writeText(response, out, "\n\n", block32Bytes);
	writeText(response, out, "\n", block33Bytes);
	writeText(response, out, "\n", block34Bytes);
	writeText(response, out, "<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n", block35Bytes);
	writeText(response, out, "\n", block36Bytes);
	writeText(response, out, "\n", block37Bytes);
	writeText(response, out, "\n", block38Bytes);
	writeText(response, out, "\n", block39Bytes);
	writeText(response, out, "\n", block40Bytes);
	writeText(response, out, "\n", block41Bytes);
	writeText(response, out, "\n", block42Bytes);
	writeText(response, out, "\n", block43Bytes);
	writeText(response, out, "\n", block44Bytes);
	writeText(response, out, "\n", block45Bytes);
	writeText(response, out, "\n", block46Bytes);
	writeText(response, out, "\n", block47Bytes);
	writeText(response, out, "\n", block48Bytes);
	writeText(response, out, "\n", block49Bytes);
	writeText(response, out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n", block50Bytes);
	writeText(response, out, "\n", block51Bytes);
	writeText(response, out, "\n", block52Bytes);
	    
	    // font style for the popup cell when GB18030 support is on
	    String buttonStyle = "";
	    // The setting defaults to "off" when absent. Only the exact value "on" adds the font style
	    // to the popup cell.
	    if (Configuration.getValue("GB18030_enabled", "off").equals("on")) {
		buttonStyle = "style=\"font-family:\u5b8b\u4f53-18030\"";
	    }
	writeText(response, out, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ", block53Bytes);
	out.print(String.valueOf(buttonStyle));
	writeText(response, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n", block54Bytes);
	    
	    // Server time reported in the footer is measured from here, so the header and login work
	    // done above is not counted.
	    AustinTimer timer = new AustinTimer();
	    
	    // a "locale" parameter of the form language_country_variant switches the user's locale
	    String localeParam = wrappedRequest.getParameter("locale");
	    // An empty value and the literal text "null" are ignored. Tokens split on underscores:
	    // "fr_CA" gives Locale("fr","CA",""), "de" gives Locale("de","",""), and a fourth token,
	    // as in "a_b_c_d", is dropped. The new locale lasts in the session context for later
	    // requests.
	    if (null != localeParam && !localeParam.equals("") && !localeParam.equals("null")) {
		String country = "";
		String language = "";
		String variant = "";
		StringTokenizer tokenizer = new StringTokenizer(localeParam, "_");
		if (tokenizer.hasMoreTokens()) {
		    language = tokenizer.nextToken();
		    if (tokenizer.hasMoreTokens()) {
			country = tokenizer.nextToken();
			if (tokenizer.hasMoreTokens()) {
			    variant = tokenizer.nextToken();
			}
		    }
		}
		austinContext.getLocaleContext().setLocale(new Locale(language, country, variant));
	    }
	    
	    // user activity logging
	    if ((1 & austinContext.getSecurityContext().getLogFlag()) == 1) {
		int userId = austinContext.getSecurityContext().getUserId();
		// Austin users are logged against the context's current company, other users against the
		// company in their security context.
		int logCompanyId = austinContext.isAustin() ? companyId : austinContext.getSecurityContext().getCompanyId();
		GenSecLogUseractivityTable.insert(austinContext,
		    new GenSecLogUseractivity(userId, logCompanyId, subMenu, new Date()));
	    }
	    austinContext.getLocalContext().setPage(subMenu);
	    austinContext.getPerfLog().begin("Page::Header::" + austinContext.getPageURL(subMenu));
	    // The look must be rebuilt before the stylesheet and the paragraph markup further down are
	    // taken from it, so that the requested look applies to this same response.
	    if (null != wrappedRequest.getParameter("display_look")) {
		austinContext.getGUIContext().buildLook(wrappedRequest.getParameter("display_look"));
	    }
	    
	// Written after any locale change, so this dir attribute reflects the locale chosen in this
	// request.
	writeText(response, out, "\n\n<html ", block55Bytes);
	if (LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale())) {
	    writeText(response, out, " dir=\"RTL\" ", block56Bytes);
	}
	writeText(response, out, ">\n<head>\n<title>", block57Bytes);
	out.print(String.valueOf(Tools.displayTitle(austinContext,subMenu)));
	writeText(response, out, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", block58Bytes);
	// The meta charset comes from a constant, independent of the response encoding that writeText
	// checks.
	out.print(String.valueOf(Const.CHARSET_VALUE));
	writeText(response, out, "\">\n\n", block59Bytes);
	    // -common-includes
	    
	out.print(String.valueOf(UtilBean.getHeadFont()));
	writeText(response, out, "\n<script src=\"/js/tools.js\"></script>\n\n", block60Bytes);
	    
	writeText(response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n", block61Bytes);
	    
	writeText(response, out, "\n\n", block62Bytes);
	out.print(String.valueOf(austinContext.getGUIContext().getLook().getStyleSheet()));
	writeText(response, out, "\n\n", block63Bytes);
	out.print(String.valueOf(UtilBean.getAppFont(austinContext)));
	writeText(response, out, "\n\n", block64Bytes);
	    
	    // track session time out (see below)
	    final int totalSessionTimeOutInSec = StringUtils.checkInt(
												 Configuration.getValue("max_inactive_interval"),1800);
	    final int warningTimeOutInSec = totalSessionTimeOutInSec / 6; // warn a sixth of the timeout before it expires
	writeText(response, out, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", block65Bytes);
	// The warning fires once the warning window is all that remains of the timeout. With 1800 s,
	// the warning is 300 s and the threshold is (1800 - 300) * 1000 = 1,500,000 ms.
	out.print(String.valueOf((totalSessionTimeOutInSec - warningTimeOutInSec) * 1000));
	writeText(response, out, ")\n        {\n            if (window.confirm(\"", block66Bytes);
	// The message gets whole minutes by integer division: 300 s gives "5", while a 100 s timeout
	// gives a 16 s warning and "0".
	out.print(String.valueOf(austinContext.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {warningTimeOutInSec/60 + ""})));
	writeText(response, out, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ", block67Bytes);
	out.print(String.valueOf((totalSessionTimeOutInSec - warningTimeOutInSec) * 1000));
	writeText(response, out, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ", block68Bytes);
	// Every setTimeout delay in this script uses the same threshold. The else branches subtract
	// timeSinceLastPost so the next check lands exactly when the threshold is reached.
	out.print(String.valueOf((totalSessionTimeOutInSec - warningTimeOutInSec) * 1000));
	writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", block69Bytes);
	out.print(String.valueOf((totalSessionTimeOutInSec - warningTimeOutInSec) * 1000));
	writeText(response, out, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"", block70Bytes);
	out.print(String.valueOf(austinContext.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {warningTimeOutInSec/60 + ""})));
	writeText(response, out, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", block71Bytes);
	out.print(String.valueOf((totalSessionTimeOutInSec - warningTimeOutInSec) * 1000));
	writeText(response, out, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ", block72Bytes);
	out.print(String.valueOf((totalSessionTimeOutInSec - warningTimeOutInSec) * 1000));
	writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ", block73Bytes);
	// The browser flag IE4 chooses between the hidden-iframe reset form and the popup-window
	// reset. Both are scheduled with the same threshold.
	out.print(String.valueOf((totalSessionTimeOutInSec - warningTimeOutInSec) * 1000));
	writeText(response, out, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ", block74Bytes);
	out.print(String.valueOf((totalSessionTimeOutInSec - warningTimeOutInSec) * 1000));
	writeText(response, out, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n", block75Bytes);
	out.print(String.valueOf(UtilBean.getToolbarPos(austinContext)));
	writeText(response, out, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n", block76Bytes);
	    
	    // now build the path string.
	    final StringBuffer path = new StringBuffer();
	    StringBuffer pathRMC = new StringBuffer();
	    // The breadcrumb starts from this page's menu and walks parent menus. The color scheme of
	    // the starting menu supplies the separator image for every level.
	    TopMenu2 menu = austinContext.getMenu(subMenu);
	    final IColorScheme schemeobject = austinContext.getGUIContext().getColorScheme(
												      menu.getColorSchemeName());
	    path.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
	    // The current page is a plain bold cell with no link and takes the remaining width.
	    pathRMC.append(
			      "<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
	    pathRMC.append("<b><font color='");
	    pathRMC.append("#111111'>");
	    pathRMC.append(menu.getMainPageName(austinContext));
	    pathRMC.append("</font></b></td>");
	    // Each pass wraps the cells built so far: a link cell and a separator are put in front, so
	    // the root ends up first. For the chain A > B > C, the cells come out as A, sep, B, sep,
	    // C. The root (no parent) shows its name, and the others show their main page name.
	    while (menu.getParentMenu() != null) {
		menu = menu.getParentMenu();
		final String parent_name = menu.getParentMenu() == null ? menu.getName() : menu.getMainPageName(austinContext);
		final StringBuffer pathRMCtmp = pathRMC;
		pathRMC = new StringBuffer();
		pathRMC.append("<td valign='middle' nowrap style='font-size:7pt'>");
		pathRMC.append("<a target=rightframe href='");
		pathRMC.append(austinContext.getPageURL(menu.getMainPageId()));
		pathRMC.append("'><b><font color='");
		pathRMC.append("#111111'>");
		pathRMC.append(parent_name);
		pathRMC.append("</font></b></a></td>");
		pathRMC.append("<td valign='middle'>");
		pathRMC.append(schemeobject.getSeparatorImgTag(austinContext));
		pathRMC.append("</td>");
		pathRMC.append(pathRMCtmp);
	    }
	    path.append(pathRMC);
	    path.append("</tr></table>");
	    
	writeText(response, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n", block77Bytes);
	// The my-links script is emitted only when the page is flagged addable or bookmarkable.
	// mylinkLink is escaped for JavaScript because it is placed inside a single-quoted argument of
	// addLink.
	if (austinContext.getPageAddFlag(subMenu) || austinContext.getPageBookmarkableFlag(subMenu)) {
	     final String mylinkLink = new StringBuffer().append("<a class=popupMenu target=rightframe href=\"" )
			.append(austinContext.getPageURL(subMenu)).append("\">")
			.append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">")
			.append(austinContext.getPageTitle(subMenu)).append("</td></a>")
			.toString();
	
	writeText(response, out, "\n   page_bookmark_mylinks_submenu_id = '", block78Bytes);
	out.print(String.valueOf(austinContext.getPageId(subMenu)));
	writeText(response, out, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('", block79Bytes);
	out.print(String.valueOf(subMenu));
	writeText(response, out, "', '", block80Bytes);
	out.print(String.valueOf(StringUtils.escapeForJS(mylinkLink)));
	writeText(response, out, "');\n           }\n        }\n    }\n", block81Bytes);
	}
	writeText(response, out, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", block82Bytes);
	// The breadcrumb HTML is inserted into a double-quoted JavaScript string. Its fixed markup
	// uses single-quoted attributes, so that markup does not end the string.
	out.print(String.valueOf(path.toString()));
	writeText(response, out, "\";\n    }\n}\n\n</script>\n\n", block83Bytes);
	    
	    // hidden page identifiers
	    out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
	    out.println("<input type=hidden name=pageStr value='" + austinContext.getPageId(subMenu) + "'>");
	    
	    // performance: header done, body starts
	    austinContext.getPerfLog().end("Page::Header::" + austinContext.getPageURL(subMenu));
	    austinContext.getPerfLog().begin("Page::Body::" + austinContext.getPageURL(subMenu));
	    
	// page body output
	if (!austinContext.isValid()) {
	    
	    out.println(austinContext.getGUIContext().getLook().startParagraph(subMenu,
			austinContext.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(),-1));
	    
	    out.println(austinContext.getMessage(
								      ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
	    
	    out.println(austinContext.getGUIContext().getLook().endParagraph());
	    
	    austinContext.setValid(true);
	} else {
	    
        
	writeText(response, out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"", block84Bytes);
	out.print(String.valueOf(StringUtils.escapeForJS(austinContext
						 .getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
	writeText(response, out, "\";\n  this.ITEM_MODIFIED_JS = \"", block85Bytes);
	out.print(String.valueOf(StringUtils.escapeForJS(austinContext
						 .getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
	writeText(response, out, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ", block86Bytes);
	out.print(String.valueOf(LocaleUtils
		.isBidiRegion(austinContext.getLocaleContext().getLocale()) ? "true" : "false"));
	writeText(response, out, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ", block87Bytes);
	// Depends on the installation's default locale constant, not the user's locale. It is true
	// only for exactly "ja_JP".
	out.print(String.valueOf(
				 Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false"));
	writeText(response, out, ";\n\n</script>\n", block88Bytes);
		
	
	writeText(response, out, "\n\n<!-- i18n_begin by rkline, 2004-07-17 -->\n\n<script src=\"/js/includefiles/js/perSelectListPlay_js_include.jsp\"></script>\n\n<!-- i18n_end -->\n\n<script src=\"/js/perSelectListPlay.js\">\n</script>\n\n", block89Bytes);
	    
	    // grab relevant parameters
	    final BackLink backLink = new BackLink(wrappedRequest);
	    final ButtonList buttonList = new ButtonList();
	    // When no doit parameter is sent, "-1" is used, which matches no action, so the session
	    // beans keep the wizard state from earlier requests.
	    final String doitParam = StringUtils.checkString(wrappedRequest.getParameter("doit"), "-1");
	    
	    // grab session beans
	    final RoleBean role = SessionBeanBasket.getRoleBean(austinContext);
	    final ObjectTypeBean objectType = SessionBeanBasket.getObtBean(austinContext);
	    final ObjectBean objectBean = SessionBeanBasket.getObjectBean(austinContext);
	    final StringBean roleLocales = SessionBeanBasket.getStringBean(austinContext, "localesList");
	    
	    // update beans if change submitted
	    if (doitParam.equals("edit_locales")) {
		final int roleId = StringUtils.checkInt(wrappedRequest.getParameter("role_bean_id"), -1);
		role.setRoleName(StringUtils.checkString(wrappedRequest.getParameter("role_bean_name")));
		role.setRoleId(roleId);
		String objectTypeName = StringUtils.checkString(wrappedRequest.getParameter("object_type_bean_name"));
		String objectTypeDisplayName = StringUtils.checkString(wrappedRequest.getParameter("object_type_bean_displayName"));
		int objectTypeId = StringUtils.checkInt(wrappedRequest.getParameter("object_type_bean_id"), -1);
		GenSecObtObjectType obt = new GenSecObtObjectType();
		obt.setId(objectTypeId);
		// The object type bean takes its name from the display-name parameter, while the type name
		// parameter only selects which container lookup runs.
		obt.setName(objectTypeDisplayName);
		objectType.setBean(obt);
		
		int containerId = StringUtils.checkInt(wrappedRequest.getParameter("object_bean_id"), -1);
		if (objectTypeName.equals("Hierarchy")) {
		    ICategoryTree category = austinContext.getCatalogMgr().getCategoryTreeById(containerId);
		    objectBean.setBean(category);
		    objectBean.setName(category.getName());
		} else if (objectTypeName.equals("Catalog")) {
		    ICatalog catalog = austinContext.getCatalogMgr().getCatalogById(containerId);
		    objectBean.setBean(catalog);
		    objectBean.setName(catalog.getName());
		}
		// A missing role_locales parameter stores an empty list.
		roleLocales.setName(StringUtils.checkString(wrappedRequest.getParameter("role_locales"), ""));
	    }
	    
	    // grab authorized values from the authentication context
	    austinContext.getSecurityContext().getSelectBeanSecurityObject(
									      ObjectActionInfo.Catalog__modify_items);
	    final ISelectBean selectRole = new SelectRole(austinContext, role, false, false);
	    final ISelectBean selectObjectType =
		new SelectObjectType(austinContext, objectType, false, true);
	    final ISelectBean selectContainerIdBean =
		new SelectObject(austinContext, objectType, objectBean);
	    // Offers the company's locales, as a CSV string, as the choices and keeps the user's
	    // selection in roleLocales.
	    final ISelectBean selectRoleLocalesBean = new SelectLocales(austinContext,
									LocaleUtils.getCSVLocaleStringForLocales(
														 austinContext.getSecurityContext().getCompanyLocales()),
									roleLocales);
	    
	    // The array order is the wizard step order. Index 2, the object selector, is the bean
	    // hidden for object type -3, so reordering would hide the wrong step.
	    final ISelectBean[] selectList = {
		selectRole, selectObjectType, selectContainerIdBean,
		selectRoleLocalesBean
	    };
	    
            // Create the wizard page
            final SelectBeanManager manager = new SelectBeanManager(austinContext,
								    wrappedRequest, subMenu,
								    " " + austinContext.getMessage(ResourceList.SECURITY_INFO_CONTAINER_TO_LOCALES_MAP).toString(),
								    "", false, selectList);
	    // object type id -3 has no container, so the object selector is skipped
	    if (manager.getSequence() > 2 && objectType.getBean().getId() == -3)
		    manager.hideBean(2); //skip the object bean selector
	    // True on the step that shows the locale selector: step 3 when the object step is hidden,
	    // step 4 otherwise. roleLocales is then replaced with the mapping already stored, so the
	    // selector opens with current values.
	    if ((objectType.getBean().getId() == -3 && manager.getSequence()==3) 
		|| (objectType.getBean().getId() != -3 && manager.getSequence()==4)) {
		if (objectType.getBean().getId() == -3) {
		    // For the role-wide case, -1 is passed as the catalog id. For example, role 5 yields
		    // the CSV of locales stored for role 5 with catalog -1.
		    roleLocales.setName(LocaleUtils.getCSVLocaleStringForLocales(
			    LocaleUtils.getRoleLocalesForCatalog(austinContext,role.getRoleId(),-1)));
		} else {
		    // The object bean must hold an IContainer. Anything that is not an ICatalog is treated
		    // as a category tree.
		    IContainer container = (IContainer) objectBean.getBean();
		    if (container instanceof ICatalog) {
			roleLocales.setName(LocaleUtils.getCSVLocaleStringForLocales(
			    LocaleUtils.getRoleLocalesForCatalog(austinContext,role.getRoleId(), container.getId())));
		    }
		    else
			roleLocales.setName(LocaleUtils.getCSVLocaleStringForLocales(
			    LocaleUtils.getRoleLocalesForCategoryTree(austinContext,role.getRoleId(), container.getId())));
		}
	    }
            // Render the wizard
	writeText(response, out, "\n\n", block90Bytes);
	// render returns the markup for the current wizard step, and that markup is printed as a
	// whole.
	out.print(String.valueOf(manager.render(subMenu, austinContext
						.getMessage(ResourceList.SECURITY_INFO_CONTAINER_TO_LOCALES_MAP).toString(), "")));
	writeText(response, out, "\n\n", block91Bytes);
	    
	    // process final results
	    if(manager.isBeanSelected(selectRoleLocalesBean)) {
		
		// The save runs in its own transaction. Commit happens only after setRoleLocales returns,
		// and any exception rolls back and prints the error message instead of the success
		// message.
		austinContext.getDBContext().useTransaction();
		try {
		    if (null != objectType) {
			// Despite its name, this holds the object type id. The value -3 selects the role-wide
			// overload, and any other value stores the locales against the selected container.
			int containerId = objectType.getBean().getId();
			int roleId = role.getRoleId();
			if (containerId == -3)
			    LocaleUtils.setRoleLocales(austinContext,roleId, roleLocales.getName());
			else {
			    IContainer container = (IContainer) objectBean.getBean();
			    LocaleUtils.setRoleLocales(austinContext,roleId, roleLocales.getName(), container);
			}
			 austinContext.getDBContext().commit();
			 out.println(UtilBean.showResult(austinContext, austinContext.getMessage(
					    ResourceList.SECURITY_INFO_MAPPED_LOCALES_TO_ROLE).toString()));
		    }
		} catch (Exception e) {
		    austinContext.getDBContext().rollback();
		    out.println(UtilBean.showResult(austinContext, austinContext.getMessage(
					    ResourceList.SECURITY_ERROR_PROBLEM_MAPPING_LOCALES_TO_ROLE).toString()));
		} finally {
		    // cleanUp runs after commit or rollback alike. The outer finally starts a fresh
		    // transaction for performance data.
		    austinContext.getDBContext().cleanUp();
		}
		
	    }
	    
	    // Button row
	    buttonList.addButton(austinContext, backLink);
	    
	writeText(response, out, "\n", block92Bytes);
	out.print(String.valueOf(buttonList));
	writeText(response, out, "\n", block93Bytes);
	writeText(response, out, "\n", block94Bytes);
	writeText(response, out, "\n", block95Bytes);
	writeText(response, out, "\n", block96Bytes);
	    
	// Footer
	    
	writeText(response, out, "\n\n\n<!-- start footer -->\n\n", block97Bytes);
	}
	
	// performance
	austinContext.getPerfLog().end("Page::Body::" + austinContext.getPageURL(subMenu));
	
	// The JavaScript computes client time from initialTime, set by the earlier script. The server
	// line is added before the script is closed.
	writeText(response, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n", block98Bytes);
	    
	    // Throwable is caught so that a timing failure only prints a stack trace and cannot reach
	    // the page-level error handler after most of the page is written.
	    try {
		timer.stop();
		out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
		AustinPerformance.update(subMenu, timer.getDiff());
	    } catch (Throwable e) {
		e.printStackTrace();
	    }
	    
	writeText(response, out, "\n// alert(sPerformance);\n</script>\n\n", block99Bytes);
	    
	// The look's bottom row is printed before the closing body and html tags.
	out.println(austinContext.getGUIContext().getLook().displayBottomRow(subMenu));
	writeText(response, out, "\n\n</body>\n</html>\n", block100Bytes);
	writeText(response, out, "\n", block101Bytes);
	writeText(response, out, "\n", block102Bytes);
	writeText(response, out, "\n", block103Bytes);
	writeText(response, out, "\n", block104Bytes);
	writeText(response, out, "\n", block105Bytes);
	writeText(response, out, "\n", block106Bytes);
	writeText(response, out, "\n", block107Bytes);
	writeText(response, out, "\n", block108Bytes);
	writeText(response, out, "\n", block109Bytes);
	writeText(response, out, "\n", block110Bytes);
	writeText(response, out, "\n", block111Bytes);
	writeText(response, out, "\n\n", block112Bytes);
	writeText(response, out, "\n", block113Bytes);
	    
	} catch (Throwable t) {
	    
	    // The user's locale setting is added to the static error page URL, for example
	    // "?locale=en_US". A missing setting yields an empty value.
	    final String locale = StringUtils.checkString(austinContext.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"),"");
	    
	    // The default response to any failure is a script that sends the top window to the static
	    // error page.
	    String popupScript = "<script language=\"JavaScript\">\ntop.document.location.href = \"" +
		Tools.getURL(austinContext, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale="+locale+"\"\n"
		+ "</script>\n";
	    
	    try {
		
		// Only failures that are not AustinException are logged here.
		if (!(t instanceof AustinException)) {
		    Logger.getLogger("jsp.footer").error("Not an AustinException", t);
		}
		
		// with exception_visible on, Austin users see the stack trace
		// instead of being sent to the error page.
		if ("true".equals(Configuration.getValue("exception_visible", ""))
		    && austinContext.isAustin()) {
		    final CharArrayWriter buffer = new CharArrayWriter(1000);
		    final PrintWriter pw = new PrintWriter(buffer);
		    
		    t.printStackTrace(pw);
		    
		    popupScript = UtilBean.showError(austinContext,
						     buffer.toString());
		    pw.close();
		} 
	    } catch (Throwable exc) {
		// Whatever fails while logging or formatting, the finally still prints popupScript, so the
		// browser always gets either the trace or the redirect.
		; // ignored, the error script is still written below
	    } finally {
		out.println(popupScript);
	    }
	    
	} finally {
	    
	    try {
		
	    // Closes whatever the page left open, ends the "Page::" section begun at the start, and
	    // opens a new transaction so the performance dump is committed separately from page work.
	    austinContext.getDBContext().cleanUp();
	    austinContext.getPerfLog().end("Page::" + austinContext.getPageURL(subMenu));
	    austinContext.getDBContext().useTransaction();
		
            // dump returns the profile id. The link below uses it as profile_id, so 42 gives
            // "...?profile_id=42".
            int iid = austinContext.getPerfLog().dump();
            try {
		// The link appears only when the session holds a non-null PERF_POPUP value. A failure
		// while building it is logged and does not stop the commit.
		Object popup = (Object)austinContext.getSessionContext().getFromSession("PERF_POPUP");
		
                if (popup != null && perfPopupAllowed) {
                    String url = Tools.getURL(austinContext, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?"
			+ "profile_id" + "=" + iid;
                    String label = UtilBean.getSubmitButtonJS(austinContext
							      , "<b><u> Page Profile </u></b>"
							      , "onClick=\"openTrigoPopupWin('" + url + "'); return false;\""
							      , false, null);
		    out.println(
				UtilBean.showResult( austinContext
						     , "Profile info for " + iid + " ready at " + label));
		}
            } catch (Throwable y) {
                Logger.getLogger("jsp.footer").error("Could not display popup", y);
                
            }
		austinContext.getDBContext().commit();
	    } catch (Throwable y) {
		// A failure in the dump or commit rolls back, is logged, and leaves the page output
		// intact. cleanUp then runs in either case.
		austinContext.getDBContext().rollback();
		y.printStackTrace();
                Logger.getLogger("jsp.footer").error("Performance: rollback", y);
            } finally {
                austinContext.getDBContext().cleanUp();
            }
            
            // Runs after every path through the inner try, matching the registerJSP call made at
            // the start.
            FuzaoThread.unregisterThread();
	    
	}
	
	    // A forward URL queued in the GUI context during this request replaces the rendered page.
	    // This check runs after the finally block, so cleanup has already happened.
	    if (austinContext != null && austinContext.getGUIContext() != null && austinContext.getGUIContext().isJSPForwardSet())
	    {
		StringBuffer params = new StringBuffer("");
		HashMap jspForwardParams = austinContext.getGUIContext().getJSPForwardParams();
		// Parameters are joined as "?k=v" for the first and "&k=v" after that, so {a=1, b=2} gives
		// "?a=1&b=2". The order follows HashMap iteration, not insertion.
		if (jspForwardParams!= null && jspForwardParams.size()>0)
		{
		    int i = 0;
		    Set entryset = jspForwardParams.entrySet();
		    Iterator tmpit = entryset.iterator();
		    while(tmpit.hasNext())	
		    {
			Map.Entry entry = (Map.Entry) tmpit.next();
			String key = (String)entry.getKey();
			String value = (String)entry.getValue();
			if (i == 0)
			    params.append("?" + key + "=" + value + "");
			else
			    params.append("&" + key + "=" + value + "");
			i++;
		    }
		}			

		// The parameter string is turned into UTF-8 bytes, and each byte is read back as one
		// ISO8859-1 character. For example, "é" becomes two characters.
		String forwardURLDecode = austinContext.getGUIContext().getJSPForwardURL() + new String(params.toString().getBytes("UTF-8"), "ISO8859-1");
		// The queued URL is cleared before forwarding, so the session's context does not forward
		// again on the next request.
		austinContext.getGUIContext().setJSPForwardURL(null);
		// Clearing discards the page just rendered. It works only while the response is still
		// inside the 8192-character buffer and has not been flushed.
		out.clear();		

   	pageContext.forward(forwardURLDecode);
		return;
	    }
  
    // Trailing whitespace is reached only when no forward was queued.
    writeText(response, out, "\n", block114Bytes);
    writeText(response, out, "\n", block115Bytes);
    writeText(response, out, "\n", block116Bytes);

        } catch (Throwable e) {
            while (out != null && out != __originalOut) out = pageContext.popBody();
         ((PageContextImpl)((Object) pageContext)).handlePageException(e);
        }
    }
}
