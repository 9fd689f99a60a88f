/*
 * Renders an administration page that shows one user's details in an editable form, with a
 * password table and navigation buttons, as a single servlet response. _jspService streams fixed
 * HTML and JavaScript fragments through writeText and fills the gaps with values from the request
 * and from the AustinContext kept in the session. Each fragment is held both as a String and as an
 * ISO8859_1 byte array. A request first passes a login check, which forwards to the login page
 * when the security context is invalid, then a page-access check, and then header, body and footer
 * rendering, each bracketed by performance-log begin and end calls. A finally block cleans up the
 * DB context, dumps and commits the performance log and unregisters the thread, and a forward URL
 * left on the GUI context is honoured after that. _isStale and _staticIsStale tell the container
 * whether the page or any of its included fragments has changed.
 */
package jsp_servlet._administration;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.CategoryTreeTypeEnum;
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
import com.ibm.ccd.common.security.gui.UserView;
import com.ibm.ccd.common.security.interfaces.IUserData;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.util.Utils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.interfaces.ICategory;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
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
 * Servlet whose single class serves every request for this page. All fixed page text lives in
 * static fields, and per-request state lives in locals of _jspService and in the session's
 * AustinContext. The class declares no instance fields, so concurrent requests share only the
 * static fragments and the encodedBytesOk flag.
 */
public final class __adm_user_details extends JspBase implements StaleIndicator {
    
    /**
     * Page identifier used throughout _jspService to look up the page URL, id, title, menu and
     * flags on the context, to record user activity and to key performance statistics. It is also
     * compared against several ResourceList page constants in the access check.
     */
    static int subMenu = ResourceList.PAGE_OBJ_ADM_USER_DETAILS;
    static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/administration/adm_user_details.jsp#1 $";
    static final String cvsTagName = "$Name$";
    
    
    /**
     * Starts true and is set false by toBytes if the ISO8859_1 charset is unavailable. Once false,
     * writeText prints every fragment as a String, so the null arrays toBytes returns in that case
     * are never written. It must be declared before the textN fields: static initializers run in
     * declaration order, so a later declaration would reset it to true after a failed encoding.
     */
    private static boolean encodedBytesOk = true;
    /**
     * Charset name used to pre-encode every textN fragment. The byte fast path in writeText is
     * taken only while the response encoding is one that hasEncodingChanged accepts as matching
     * this charset.
     */
    private static final String originalEncoding = "ISO8859_1";
    
    /**
     * Servlet lifecycle method to check for staleness
     */
    public boolean _isStale () {
        
        // Asks the container's StaleChecker about the page and each of its five included fragments
        // in turn, each with its recorded timestamp, and returns true at the first one reported
        // stale. A false result means all six sources still match. Keep the resource list and
        // timestamps identical to those in _staticIsStale.
        StaleChecker checker = (StaleChecker)getServletConfig().getServletContext();
        boolean stale = false;
        
        // check for staleness of /administration/adm_user_details.jsp
        stale=checker.isResourceStale("/administration/adm_user_details.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles");
        // Early return, so the later resources are not checked once one is stale.
        if (stale)
            return stale;
        
        // check for staleness of /utils/login.jsp.include
        stale=checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
        if (stale)
            return stale;
        
        // check for staleness of /utils/header.jsp.include
        stale=checker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
        if (stale)
            return stale;
        
        // check for staleness of /utils/menus.jsp.include
        stale=checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
        if (stale)
            return stale;
        
        // check for staleness of /utils/footer.jsp.include
        stale=checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
        if (stale)
            return stale;
        
        // check for staleness of /utils/login_footer.jsp.include
        stale=checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
        if (stale)
            return stale;
        
        // Reached only when all six checks returned false, so the value returned here is false.
        return stale;
        
    }
    
    
    /**
     * Static variant of _isStale
     */
    public static boolean _staticIsStale (StaleChecker checker) {
        
        // Runs the same six checks in the same order as _isStale, but takes the checker as an
        // argument, so it can be called without a servlet instance or its ServletConfig.
        boolean stale = false;
        
        // check for staleness of /administration/adm_user_details.jsp
        stale=checker.isResourceStale("/administration/adm_user_details.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles");
        // Same short-circuit as in _isStale: the first stale resource ends the scan.
        if (stale)
            return stale;
        
        // check for staleness of /utils/login.jsp.include
        stale=checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
        if (stale)
            return stale;
        
        // check for staleness of /utils/header.jsp.include
        stale=checker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
        if (stale)
            return stale;
        
        // check for staleness of /utils/menus.jsp.include
        stale=checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
        if (stale)
            return stale;
        
        // check for staleness of /utils/footer.jsp.include
        stale=checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
        if (stale)
            return stale;
        
        // check for staleness of /utils/login_footer.jsp.include
        stale=checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
        if (stale)
            return stale;
        
        // Reached only when no resource was reported stale.
        return stale;
        
    }
    
    
    /**
     * Writes one static fragment. When the bytes were encoded successfully and the response still
     * uses an ISO-8859-1-compatible charset, the pre-encoded array is handed to the writer, cast
     * to ByteWriter for this path. Otherwise the String is printed and the writer encodes it at
     * write time. Both arguments describe the same fragment, so callers must pass a matching textN
     * and textNBytes pair.
     */
    private static void writeText(ServletResponse response, JspWriter out, String text, byte[] bytes)
    throws IOException{
        // Both conditions are needed: the flag covers a failed pre-encoding, and the encoding test
        // covers a response charset set after the bytes were built.
        if (encodedBytesOk && !hasEncodingChanged(response)){
            ((ByteWriter) out).write(bytes, text);
        }else {
            out.print(text);
        }
    }
    
    
    /**
     * Returns false only for ISO-8859-1 and the three alternative names Cp1252, ISO8859_1 and
     * ASCII. Any other value, including null, counts as changed. Example: a response set to UTF-8
     * returns true, so writeText prints Strings instead of writing bytes encoded for ISO8859_1.
     */
    private static boolean hasEncodingChanged(ServletResponse response){
        //This method makes sure the encoding of the page has not changed.
        
        String currentEncoding = response.getCharacterEncoding();
        
        // The canonical name is tested first. The nested test then accepts the alternative names
        // treated as matching.
        if(!"ISO-8859-1".equals(currentEncoding)){
            if("Cp1252".equals(currentEncoding) ||
                    "ISO8859_1".equals(currentEncoding) ||
                    "ASCII".equals(currentEncoding)){
                return false;
            }
            // Any name not listed above, null included, ends here.
            return true;
        }
        return false;
        
    }
    
    
    /**
     * Called once per fragment during class initialization, in declaration order. On
     * UnsupportedEncodingException it clears encodedBytesOk and returns null rather than throwing,
     * so class loading still succeeds and the page falls back to printing Strings.
     */
    private static final byte[] toBytes(String s) {
        try {
            return s.getBytes(originalEncoding);
        }catch(UnsupportedEncodingException e) {
            encodedBytesOk = false;
            return null;
        }
    }
    
    
    /**
     * First fragment written on every request: an HTML comment block with licence notes. Each
     * textN String below is paired with a textNBytes array built from it by toBytes, and
     * _jspService writes them in numeric order, interleaved with dynamic values.
     */
    private static final String text0 =
            "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Samplecorp\n- 5724-I68\n-\n- (C) Copyright Samplecorp 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Samplecorp\n- {COPYRIGHT-END} -->\n\n";
    
    /**
     * Built during static initialization. It is null if encoding failed, and in that case
     * writeText never reads it.
     */
    private static final byte[] text0Bytes = toBytes(text0);
    
    private static final String text1 =
            "\n";
    
    private static final byte[] text1Bytes = toBytes(text1);
    
    private static final String text2 =
            "\n";
    
    private static final byte[] text2Bytes = toBytes(text2);
    
    private static final String text3 =
            "\n";
    
    private static final byte[] text3Bytes = toBytes(text3);
    
    private static final String text4 =
            "\n";
    
    private static final byte[] text4Bytes = toBytes(text4);
    
    private static final String text5 =
            "\n";
    
    private static final byte[] text5Bytes = toBytes(text5);
    
    private static final String text6 =
            "\n";
    
    private static final byte[] text6Bytes = toBytes(text6);
    
    private static final String text7 =
            "\n";
    
    private static final byte[] text7Bytes = toBytes(text7);
    
    private static final String text8 =
            "\n";
    
    private static final byte[] text8Bytes = toBytes(text8);
    
    private static final String text9 =
            "\n";
    
    private static final byte[] text9Bytes = toBytes(text9);
    
    private static final String text10 =
            "\n\n";
    
    private static final byte[] text10Bytes = toBytes(text10);
    
    private static final String text11 =
            "\n";
    
    private static final byte[] text11Bytes = toBytes(text11);
    
    private static final String text12 =
            "\n\n";
    
    private static final byte[] text12Bytes = toBytes(text12);
    
    private static final String text13 =
            "\n";
    
    private static final byte[] text13Bytes = toBytes(text13);
    
    private static final String text14 =
            "\n";
    
    private static final byte[] text14Bytes = toBytes(text14);
    
    private static final String text15 =
            "\n";
    
    private static final byte[] text15Bytes = toBytes(text15);
    
    private static final String text16 =
            "\n";
    
    private static final byte[] text16Bytes = toBytes(text16);
    
    private static final String text17 =
            "\n";
    
    private static final byte[] text17Bytes = toBytes(text17);
    
    private static final String text18 =
            "\n";
    
    private static final byte[] text18Bytes = toBytes(text18);
    
    private static final String text19 =
            "\n";
    
    private static final byte[] text19Bytes = toBytes(text19);
    
    private static final String text20 =
            "\n";
    
    private static final byte[] text20Bytes = toBytes(text20);
    
    private static final String text21 =
            "\n\n";
    
    private static final byte[] text21Bytes = toBytes(text21);
    
    private static final String text22 =
            "\n\n";
    
    private static final byte[] text22Bytes = toBytes(text22);
    
    private static final String text23 =
            "\n\n\n";
    
    private static final byte[] text23Bytes = toBytes(text23);
    
    /**
     * Opening of the first html tag. text25 is written between this and text26 only for bidi
     * locales, so the tag becomes either "<html >" or "<html  dir="RTL" >".
     */
    private static final String text24 =
            "\n<html ";
    
    private static final byte[] text24Bytes = toBytes(text24);
    
    private static final String text25 =
            " dir=\"RTL\" ";
    
    private static final byte[] text25Bytes = toBytes(text25);
    
    private static final String text26 =
            ">\n";
    
    private static final byte[] text26Bytes = toBytes(text26);
    
    private static final String text27 =
            "\n";
    
    private static final byte[] text27Bytes = toBytes(text27);
    
    private static final String text28 =
            "\n";
    
    private static final byte[] text28Bytes = toBytes(text28);
    
    private static final String text29 =
            "\n\n";
    
    private static final byte[] text29Bytes = toBytes(text29);
    
    private static final String text30 =
            "\n";
    
    private static final byte[] text30Bytes = toBytes(text30);
    
    private static final String text31 =
            "\n";
    
    private static final byte[] text31Bytes = toBytes(text31);
    
    private static final String text32 =
            "<!-- \n-- Samplecorp Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Samplecorp 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Samplecorp\n-->\n";
    
    private static final byte[] text32Bytes = toBytes(text32);
    
    private static final String text33 =
            "\n";
    
    private static final byte[] text33Bytes = toBytes(text33);
    
    private static final String text34 =
            "\n";
    
    private static final byte[] text34Bytes = toBytes(text34);
    
    private static final String text35 =
            "\n";
    
    private static final byte[] text35Bytes = toBytes(text35);
    
    private static final String text36 =
            "\n";
    
    private static final byte[] text36Bytes = toBytes(text36);
    
    private static final String text37 =
            "\n";
    
    private static final byte[] text37Bytes = toBytes(text37);
    
    private static final String text38 =
            "\n";
    
    private static final byte[] text38Bytes = toBytes(text38);
    
    private static final String text39 =
            "\n";
    
    private static final byte[] text39Bytes = toBytes(text39);
    
    private static final String text40 =
            "\n";
    
    private static final byte[] text40Bytes = toBytes(text40);
    
    private static final String text41 =
            "\n";
    
    private static final byte[] text41Bytes = toBytes(text41);
    
    private static final String text42 =
            "\n";
    
    private static final byte[] text42Bytes = toBytes(text42);
    
    private static final String text43 =
            "\n";
    
    private static final byte[] text43Bytes = toBytes(text43);
    
    private static final String text44 =
            "\n";
    
    private static final byte[] text44Bytes = toBytes(text44);
    
    private static final String text45 =
            "\n";
    
    private static final byte[] text45Bytes = toBytes(text45);
    
    private static final String text46 =
            "\n";
    
    private static final byte[] text46Bytes = toBytes(text46);
    
    /**
     * Loads the shared tools script include, written before the popup helper script below.
     */
    private static final String text47 =
            "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    
    private static final byte[] text47Bytes = toBytes(text47);
    
    private static final String text48 =
            "\n";
    
    private static final byte[] text48Bytes = toBytes(text48);
    
    private static final String text49 =
            "\n";
    
    private static final byte[] text49Bytes = toBytes(text49);
    
    /**
     * Starts an inline script with a popup helper. The popup's td tag is left open so that
     * _jspService can insert the optional GB18030 font style attribute before text51 adds the
     * inline style and the rest of the function.
     */
    private static final String text50 =
            "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    
    private static final byte[] text50Bytes = toBytes(text50);
    
    /**
     * Completes show(obj). It puts the selected option's text into the popup, skipping this when
     * selectedIndex is -1. It then shows the popup once at zero size to measure scrollWidth, hides
     * it, and shows it again at the event offsets with that width and a height of 25.
     */
    private static final String text51 =
            " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n" +
            "    var selectedIndex = obj.selectedIndex;\n\n" +
            "    // If nothing is selected the index will be -1\n" +
            "    // which we don't want to attempt to retrieve the text for...\n" +
            "    if (selectedIndex >= 0)\n" +
            "    {\n" +
            "        display+=obj.options[obj.selectedIndex].text;\n" +
            "    }\n\n" +
            "    display+='</td></tr></table>';\n" +
            "    oPopup.document.body.innerHTML =display; \n" +
            "    var popupBody = oPopup.document.body; \n" +
            "    // The following popup object is used only to detect what height the\n" +
            "    // displayed popup object should be using the scrollHeight property.\n" +
            "    // This is important because the size of the popup object varies\n" +
            "    // depending on the length of the definition text. This first\n" +
            "    // popup object is not seen by the user.\n" +
            "    oPopup.show(0, 0, 0, 25); \n" +
            "    var realWidth= popupBody.scrollWidth;\n" +
            "    // Hides the dimension detector popup object.\n" +
            "    oPopup.hide(); \n    \n" +
            "    var lefter2 = event.offsetY+0;\n" +
            "    var topper2 = event.offsetX+0; \n" +
            "    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n" +
            "}\n" +
            "</script>\n\n" +
            "<script>var initialTime = (new Date()).valueOf();</script>\n";
    
    private static final byte[] text51Bytes = toBytes(text51);
    
    /**
     * Second html tag, which gets the same bidi treatment as the first through text53.
     */
    private static final String text52 =
            "\n\n<html ";
    
    private static final byte[] text52Bytes = toBytes(text52);
    
    private static final String text53 =
            " dir=\"RTL\" ";
    
    private static final byte[] text53Bytes = toBytes(text53);
    
    /**
     * Opens head and title. The page title is printed between this and text55. text55 ends inside
     * the meta charset attribute, so Const.CHARSET_VALUE completes the attribute before text56
     * closes the tag.
     */
    private static final String text54 =
            ">\n<head>\n<title>";
    
    private static final byte[] text54Bytes = toBytes(text54);
    
    private static final String text55 =
            "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    
    private static final byte[] text55Bytes = toBytes(text55);
    
    private static final String text56 =
            "\">\n\n";
    
    private static final byte[] text56Bytes = toBytes(text56);
    
    private static final String text57 =
            "\n<script src=\"/js/tools.js\"></script>\n\n";
    
    private static final byte[] text57Bytes = toBytes(text57);
    
    /**
     * Loads the menu scripts and skins and sets Menu prototype defaults: the skin css file and 250
     * ms show and close timeouts.
     */
    private static final String text58 =
            "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n" +
            "<script>\n" +
            "function nyi() { alert('not yet implemented');}\n" +
            "Menu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n" +
            "//Menu.prototype.mouseHoverDisabled = true;\n" +
            "Menu.prototype.showTimeout = 250;\n" +
            "Menu.prototype.closeTimeout = 250;\n" +
            "</script>\n\n\n";
    
    private static final byte[] text58Bytes = toBytes(text58);
    
    private static final String text59 =
            "\n\n";
    
    private static final byte[] text59Bytes = toBytes(text59);
    
    private static final String text60 =
            "\n\n";
    
    private static final byte[] text60Bytes = toBytes(text60);
    
    private static final String text61 =
            "\n\n";
    
    private static final byte[] text61Bytes = toBytes(text61);
    
    /**
     * Session keep-alive script. The warning threshold in milliseconds is printed after each
     * fragment that ends in a comparison or a setTimeout call, from here through text71. The
     * localized timeout message is printed after text63 and text67. All of these values come from
     * max_inactive_interval in _jspService.
     */
    private static final String text62 =
            "\n<script language=\"JavaScript\">\n\n\n" +
            "    setLastPostTime();\n" +
            "    function resetTrigoSessionIE4()\n" +
            "    {\n" +
            "        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n" +
            "        if (timeSinceLastPost >= ";
    
    private static final byte[] text62Bytes = toBytes(text62);
    
    private static final String text63 =
            ")\n" +
            "        {\n" +
            "            if (window.confirm(\"";
    
    private static final byte[] text63Bytes = toBytes(text63);
    
    /**
     * Once the user confirms, the hidden reset form is submitted and the check is rescheduled a
     * full threshold later.
     */
    private static final String text64 =
            "\"))\n" +
            "            {\n" +
            "                var f = document.reset_session_form;\n" +
            "                f.submit();\n" +
            "                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    
    private static final byte[] text64Bytes = toBytes(text64);
    
    private static final String text65 =
            ");\n" +
            "            }\n" +
            "        }\n" +
            "        else\n" +
            "        {\n" +
            "            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    
    private static final byte[] text65Bytes = toBytes(text65);
    
    /**
     * Begins with "-timeSinceLastPost", so the value printed just before it becomes threshold
     * minus elapsed time. The next check is then scheduled for when the threshold would be
     * reached. Example: with a threshold of 1500000 and 400000 ms elapsed, the timer is set to
     * 1100000 ms.
     */
    private static final String text66 =
            "-timeSinceLastPost);\n" +
            "        }\n" +
            "    }\n\n" +
            "    function resetTrigoSessionPopup(a) {\n" +
            "        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n" +
            "        if (timeSinceLastPost >= ";
    
    private static final byte[] text66Bytes = toBytes(text66);
    
    /**
     * Popup path: opens a 100 by 100 window centred on the screen, writes a reset form and a
     * confirm dialog into it, then closes it. The confirm text lands inside a single-quoted
     * writeln argument, which is why the message is printed right after this fragment.
     */
    private static final String text67 =
            ")\n" +
            "        {\n" +
            "            h = 100;\n" +
            "            w = 100;\n" +
            "            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n" +
            "            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n" +
            "            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n" +
            "            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n" +
            "            reset_session_window.document.writeln('<html><body>');\n" +
            "            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n" +
            "            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n" +
            "            reset_session_window.document.writeln('    if (window.confirm(\"";
    
    private static final byte[] text67Bytes = toBytes(text67);
    
    private static final String text68 =
            "\"))');\n" +
            "            reset_session_window.document.writeln('    {');\n" +
            "            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n" +
            "            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    
    private static final byte[] text68Bytes = toBytes(text68);
    
    private static final String text69 =
            ");');\n" +
            "            reset_session_window.document.writeln('    }');\n" +
            "            reset_session_window.document.writeln('<\\/script>');\n" +
            "            reset_session_window.document.writeln('</body></html>');\n" +
            "            reset_session_window.close();\n" +
            "        }\n" +
            "        else\n" +
            "        {\n" +
            "            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    
    private static final byte[] text69Bytes = toBytes(text69);
    
    /**
     * Chooses between the IE4 path, which writes a hidden iframe and a reset form targeting it,
     * and the popup path. Either way, the first timer is started with the full threshold.
     */
    private static final String text70 =
            "-timeSinceLastPost);\n" +
            "        }\n" +
            "    }\n\n" +
            "    if (IE4)\n" +
            "    {\n" +
            "        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n" +
            "        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n" +
            "        document.writeln(\" action='/blank.jsp'></form>\");\n" +
            "        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    
    private static final byte[] text70Bytes = toBytes(text70);
    
    private static final String text71 =
            ");\n" +
            "    }\n" +
            "    else\n" +
            "    {\n" +
            "        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    
    private static final byte[] text71Bytes = toBytes(text71);
    
    private static final String text72 =
            ");\n" +
            "    }\n" +
            "</script>\n\n" +
            "<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    
    private static final byte[] text72Bytes = toBytes(text72);
    
    /**
     * Closes head and opens a body with zero margins whose onload calls doInitialStuff().
     */
    private static final String text73 =
            "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n" +
            "<style type=\"text/css\">\n" +
            ".coolButton\t{width: 20; height: 20; margin: 1px;}\n" +
            "</style>\n\n</head>\n\n" +
            "<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    
    private static final byte[] text73Bytes = toBytes(text73);
    
    /**
     * Opens contentDiv and a script that declares the bookmark variables as empty strings. text75
     * to text78 assign and use them only when the page is addable or bookmarkable.
     */
    private static final String text74 =
            "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    
    private static final byte[] text74Bytes = toBytes(text74);
    
    private static final String text75 =
            "\n   page_bookmark_mylinks_submenu_id = '";
    
    private static final byte[] text75Bytes = toBytes(text75);
    
    /**
     * Walks top.frames[0].frames[0].frames[0] and, if that frame exposes
     * LastVisitedModule.instance, calls addLink. The page number and the link HTML are printed
     * after this fragment and after text77.
     */
    private static final String text76 =
            "';\n   var trigoframe = top.frames[0];\n" +
            "    if (trigoframe != null)\n" +
            "    {\n" +
            "        var contentframe = trigoframe.frames[0];\n" +
            "        if (contentframe != null)\n" +
            "        {\n" +
            "           var leftfrm = contentframe.frames[0];\n" +
            "           if (leftfrm != null\n" +
            "               && leftfrm.LastVisitedModule != null\n" +
            "               && leftfrm.LastVisitedModule.instance != null)\n" +
            "           {\n" +
            "               leftfrm.LastVisitedModule.instance.addLink('";
    
    private static final byte[] text76Bytes = toBytes(text76);
    
    private static final String text77 =
            "', '";
    
    private static final byte[] text77Bytes = toBytes(text77);
    
    private static final String text78 =
            "');\n" +
            "           }\n" +
            "        }\n" +
            "    }\n";
    
    private static final byte[] text78Bytes = toBytes(text78);
    
    /**
     * Sets the innerHTML of the parent document's path_of_active_page element, when present, to
     * the breadcrumb table printed between this fragment and text80.
     */
    private static final String text79 =
            "\n\n" +
            "if (window.parent)\n" +
            "{\n" +
            "    if (window.parent.document.getElementById(\"path_of_active_page\"))\n" +
            "    {\n" +
            "        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    
    private static final byte[] text79Bytes = toBytes(text79);
    
    private static final String text80 =
            "\";\n" +
            "    }\n" +
            "}\n\n" +
            "</script>\n\n";
    
    private static final byte[] text80Bytes = toBytes(text80);
    
    /**
     * Defines smartrenderer() holding two localized messages in double-quoted literals. text83 and
     * text84 each end at an assignment that _jspService completes with a literal true or false.
     */
    private static final String text81 =
            "\n\n<script>\n" +
            "function smartrenderer()\n" +
            "{\n" +
            "  this.SYNC_FAIL_JS = \"";
    
    private static final byte[] text81Bytes = toBytes(text81);
    
    private static final String text82 =
            "\";\n" +
            "  this.ITEM_MODIFIED_JS = \"";
    
    private static final byte[] text82Bytes = toBytes(text82);
    
    private static final String text83 =
            "\";\n" +
            "  return this;\n" +
            "}\n\n" +
            "var  SMARTRENDERER = smartrenderer();\n\n" +
            "//to indicate if current user is in bidi region. \n" +
            "var isBidiUser = ";
    
    private static final byte[] text83Bytes = toBytes(text83);
    
    private static final String text84 =
            ";\n\n" +
            "//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n" +
            "//input more chars and then convert them to the final string.\n" +
            "var ignoreLengthCheck = ";
    
    private static final byte[] text84Bytes = toBytes(text84);
    
    private static final String text85 =
            ";\n\n</script>\n";
    
    private static final byte[] text85Bytes = toBytes(text85);
    
    /**
     * Loads the selection-list include script inside the i18n markers.
     */
    private static final String text86 =
            "\n<!--i18n_begin-->\n\n\n\n<script src=\"/js/includefiles/js/perSelectListPlay_js_include.jsp\"></script>\n\n<!--i18n_end-->\n";
    
    private static final byte[] text86Bytes = toBytes(text86);
    
    private static final String text87 =
            "\n\n";
    
    private static final byte[] text87Bytes = toBytes(text87);
    
    private static final String text88 =
            "\n";
    
    private static final byte[] text88Bytes = toBytes(text88);
    
    /**
     * Loads perSelectListPlay.js and then a script block of commented-out form functions, written
     * just before the user form.
     */
    private static final String text89 =
            "\n\n\n<script language='JavaScript' src=\"/js/perSelectListPlay.js\"></script>\n<script language=\"JavaScript\">\n\n" +
            "//function modify_usr_profile_form(userIDField)\n" +
            "//{\n" +
            "//  var f = document.usr_info_form;\n" +
            "//\n" +
            "//  var s = \"\"\n" +
            "//    + checkInvalidString(f.user_name, \"username\")\n" +
            "//    + checkInvalidString(f.last_name, \"last name\")\n" +
            "//    + checkInvalidString(f.first_name, \"first name\")\n" +
            "//    + checkInvalidString(f.email, \"email\")\n" +
            "//    + checkInvalidString(f.orgIdField, \"organization\")\n" +
            "//  if (s == \"\")\n" +
            "//  {\n" +
            "//    f.doit.value=\"modify_usr_profile\";\n" +
            "//    f.submit();\n" +
            "//    return true;\n" +
            "//  }\n" +
            "//  showFormError(s);\n" +
            "//  return false;\n" +
            "//}\n\n\n" +
            "//function save_usr_info_form(userIDField, userNameField)\n" +
            "//{\n" +
            "//  var f = document.usr_info_form;\n" +
            "//  var s = \"\"\n" +
            "//    + checkInvalidString(f.user_name, \"username\")\n" +
            "//    + checkInvalidString(f.last_name, \"last name\")\n" +
            "//    + checkInvalidString(f.first_name, \"first name\")\n" +
            "//    + checkInvalidString(f.email, \"email\");\n" +
            "//  if (f.doit2.value == \"add_new_user\")\n" +
            "//  {\n" +
            "//    s += \"\"\n" +
            "//    + checkInvalidString(f.new_password, \"new password\")\n" +
            "//    + checkInvalidString(f.confirm_password, \"confirm password\");\n" +
            "//    f.userIDField.value=\"\";\n" +
            "//    f.userNameField.value=f.user_name.value;\n" +
            "//    f.firstNameField.value=f.first_name.value;\n" +
            "//    f.lastNameField.value=f.last_name.value;\n" +
            "//    var cb = f.role_stat;\n" +
            "//    var bRoleSet = false;\n" +
            "//    var role_size = 0;\n" +
            "//    if (cb != null)\n" +
            "//    {\n" +
            "//        if (cb.checked)\n" +
            "//            bRoleSet = true;\n" +
            "//        role_size = cb.length;\n" +
            "//    }\n" +
            "//\n" +
            "//    if (!bRoleSet)\n" +
            "//    for (var ii = 0; ii < role_size; ii ++)\n" +
            "//    {\n" +
            "//        if (cb[ii].checked)\n" +
            "//        {\n" +
            "//            bRoleSet = true;\n" +
            "//        }\n" +
            "//    }\n" +
            "//        if (!bRoleSet)\n" +
            "//            s += \"\" + \"- at least one role must be set for the user.\\n\";\n" +
            "//  }\n" +
            "//\n" +
            "//  if (f.doit2.value != \"add_new_user\")\n" +
            "//  {\n" +
            "//    f.userIDField.value=userIDField;\n" +
            "//    f.userNameField.value=userNameField;\n" +
            "//  }\n" +
            "//  if (s == \"\")\n" +
            "//  {\n" +
            "//    var chk_pwd = check_reset_password_form(false, f.doit2);\n" +
            "//    if (chk_pwd == false)\n" +
            "//        return false;\n" +
            "//    if (f.doit2.value == \"usr_profile\")\n" +
            "//      f.doit.value = \"usr_profile\";\n" +
            "//    else\n" +
            "//    {\n" +
            "//        if (f.doit2.value == \"add_new_user\")\n" +
            "//            f.doit.value = \"add_new_user\";\n" +
            "//        else\n" +
            "//            f.doit.value = \"save_usr_info\";\n" +
            "//        f.doit2.value = \"\";\n" +
            "//    }\n" +
            "//    f.submit();\n" +
            "//    return true;\n" +
            "//  }\n" +
            "//  showFormError(s);\n" +
            "//  return false;\n" +
            "//}\n\n\n" +
            "</script>\n\n\n";
    
    private static final byte[] text89Bytes = toBytes(text89);
    
    /**
     * Opens usr_info_form, which posts back to this page. text91 to text102 are hidden inputs for
     * doit, user_id, the name, contact and organization fields. Each value is printed between
     * consecutive fragments and closed by the next fragment's leading quote.
     */
    private static final String text90 =
            "\n\n<form method=\"post\" name=usr_info_form action=\"";
    
    private static final byte[] text90Bytes = toBytes(text90);
    
    private static final String text91 =
            "\" onsubmit='return true'>\n" +
            "<input type=hidden name=doit value=''>\n" +
            "<input type=hidden name=user_id value='";
    
    private static final byte[] text91Bytes = toBytes(text91);
    
    private static final String text92 =
            "'>\n" +
            "<input type=hidden name=last_name value='";
    
    private static final byte[] text92Bytes = toBytes(text92);
    
    private static final String text93 =
            "'>\n" +
            "<input type=hidden name=first_name value='";
    
    private static final byte[] text93Bytes = toBytes(text93);
    
    private static final String text94 =
            "'>\n" +
            "<input type=hidden name=user_name value='";
    
    private static final byte[] text94Bytes = toBytes(text94);
    
    private static final String text95 =
            "'>\n" +
            "<input type=hidden name=user_title value='";
    
    private static final byte[] text95Bytes = toBytes(text95);
    
    private static final String text96 =
            "'>\n" +
            "<input type=hidden name=user_email value='";
    
    private static final byte[] text96Bytes = toBytes(text96);
    
    private static final String text97 =
            "'>\n" +
            "<input type=hidden name=user_address value='";
    
    private static final byte[] text97Bytes = toBytes(text97);
    
    private static final String text98 =
            "'>\n" +
            "<input type=hidden name=user_phone value='";
    
    private static final byte[] text98Bytes = toBytes(text98);
    
    private static final String text99 =
            "'>\n" +
            "<input type=hidden name=user_fax value='";
    
    private static final byte[] text99Bytes = toBytes(text99);
    
    private static final String text100 =
            "'>\n" +
            "<input type=hidden name=organization_id value='";
    
    private static final byte[] text100Bytes = toBytes(text100);
    
    private static final String text101 =
            "'>\n" +
            "<input type=hidden name=organization_tree_id value='";
    
    private static final byte[] text101Bytes = toBytes(text101);
    
    private static final String text102 =
            "'>\n";
    
    private static final byte[] text102Bytes = toBytes(text102);
    
    private static final String text103 =
            "\n\n";
    
    private static final byte[] text103Bytes = toBytes(text103);
    
    /**
     * Closes usr_info_form after the password table has been written inside it.
     */
    private static final String text104 =
            "\n\n</form>\n\n\n";
    
    private static final byte[] text104Bytes = toBytes(text104);
    
    private static final String text105 =
            "\n\n";
    
    private static final byte[] text105Bytes = toBytes(text105);
    
    private static final String text106 =
            "\n\n";
    
    private static final byte[] text106Bytes = toBytes(text106);
    
    /**
     * Separate view_role_form whose action is the role security access page. Its role and doit
     * fields start empty, and obg_id is filled with the default object group id.
     */
    private static final String text107 =
            "\n\n<form method=post name=view_role_form action='";
    
    private static final byte[] text107Bytes = toBytes(text107);
    
    private static final String text108 =
            "'>\n" +
            "<input type=hidden name=roleIDField value=''>\n" +
            "<input type=hidden name=roleNameField value=''>\n" +
            "<input type=hidden name=doit value=''>\n" +
            "<input type=hidden name=doit2 value=''>\n" +
            "<input type=hidden name=obg_id value='";
    
    private static final byte[] text108Bytes = toBytes(text108);
    
    private static final String text109 =
            "'>\n" +
            "</form>\n\n";
    
    private static final byte[] text109Bytes = toBytes(text109);
    
    private static final String text110 =
            "\n";
    
    private static final byte[] text110Bytes = toBytes(text110);
    
    private static final String text111 =
            "\n";
    
    private static final byte[] text111Bytes = toBytes(text111);
    
    private static final String text112 =
            "\n";
    
    private static final byte[] text112Bytes = toBytes(text112);
    
    /**
     * Marks the start of the footer. It is written only in the valid-page branch.
     */
    private static final String text113 =
            "\n\n\n<!-- start footer -->\n\n";
    
    private static final byte[] text113Bytes = toBytes(text113);
    
    /**
     * Footer script that starts sPerformance with the client-side elapsed milliseconds when
     * initialTime from the header is set. The server time line is appended by _jspService before
     * text115.
     */
    private static final String text114 =
            "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    
    private static final byte[] text114Bytes = toBytes(text114);
    
    private static final String text115 =
            "\n// alert(sPerformance);\n</script>\n\n";
    
    private static final byte[] text115Bytes = toBytes(text115);
    
    /**
     * Closes body and html. The fragments after it are trailing whitespace.
     */
    private static final String text116 =
            "\n\n</body>\n</html>\n";
    
    private static final byte[] text116Bytes = toBytes(text116);
    
    private static final String text117 =
            "\n";
    
    private static final byte[] text117Bytes = toBytes(text117);
    
    private static final String text118 =
            "\n";
    
    private static final byte[] text118Bytes = toBytes(text118);
    
    private static final String text119 =
            "\n";
    
    private static final byte[] text119Bytes = toBytes(text119);
    
    private static final String text120 =
            "\n";
    
    private static final byte[] text120Bytes = toBytes(text120);
    
    private static final String text121 =
            "\n";
    
    private static final byte[] text121Bytes = toBytes(text121);
    
    private static final String text122 =
            "\n";
    
    private static final byte[] text122Bytes = toBytes(text122);
    
    private static final String text123 =
            "\n";
    
    private static final byte[] text123Bytes = toBytes(text123);
    
    private static final String text124 =
            "\n";
    
    private static final byte[] text124Bytes = toBytes(text124);
    
    private static final String text125 =
            "\n";
    
    private static final byte[] text125Bytes = toBytes(text125);
    
    private static final String text126 =
            "\n";
    
    private static final byte[] text126Bytes = toBytes(text126);
    
    private static final String text127 =
            "\n";
    
    private static final byte[] text127Bytes = toBytes(text127);
    
    private static final String text128 =
            "\n\n";
    
    private static final byte[] text128Bytes = toBytes(text128);
    
    private static final String text129 =
            "\n";
    
    private static final byte[] text129Bytes = toBytes(text129);
    
    private static final String text130 =
            "\n";
    
    private static final byte[] text130Bytes = toBytes(text130);
    
    private static final String text131 =
            "\n";
    
    private static final byte[] text131Bytes = toBytes(text131);
    
    private static final String text132 =
            "\n";
    
    private static final byte[] text132Bytes = toBytes(text132);
    
    
    /**
     * Renders one request. It writes the preamble and headers, fetches or creates the session's
     * AustinContext, and forwards to the login page when security is invalid. Inside a try it then
     * checks access, writes the header, renders either the user form or a no-privilege warning,
     * and writes the footer. Any Throwable in that try prints a redirect to the static error page.
     * The finally block commits the performance log and releases the DB context. A forward
     * requested on the GUI context replaces the output afterwards.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException{
        getServletConfig().getServletContext();
        
        // Obtains the container's default factory, which supplies the page context and its writer.
        JspFactory jspxFactory = JspFactory.getDefaultFactory();
        // Page context with an 8192-character buffer, auto-flush and a session. The buffer is what
        // lets out.clear() discard already written text before the forwards below, as long as
        // nothing has been flushed yet.
        PageContext pageContext = jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
        JspWriter out = pageContext.getOut();
        // Keeps the original writer so that the outer catch can pop any pushed body writers back
        // to it.
        JspWriter _jspx_out = out;
        // Creates a session when none exists, because the AustinContext is stored there and reused
        // by later requests.
        HttpSession session = request.getSession(true);
        try {
            {{
                    // Fixed licence comment and whitespace from the page and its includes, written
                    // before any context exists.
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
                    
                    // Response headers are set while the output is still only buffered, so the
                    // response has not been committed yet.
                    HTTPUtils.setHttpServletResponseHeadersForHTML(response);
                    
                    writeText(response, out, text22, text22Bytes);
                    writeText(response, out, text23, text23Bytes);
                    AustinContext ctx = null;
                    // Locking on the session makes lookup-or-create atomic. Two concurrent first
                    // requests of one session then share a single AustinContext instead of each
                    // storing its own.
                    synchronized (session) {
                        ctx = (AustinContext)session.getAttribute ("ctx");
                        if (ctx == null) {
                            ctx = new AustinContext();
                            session.setAttribute ("ctx", ctx);
                        }
                    }
                    writeText(response, out, text24, text24Bytes);
                    
                    // Adds dir="RTL" to the html tag when the context's locale is a bidi region.
                    // The same test is repeated for the second html tag and for isBidiUser.
                    if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
                        
                        writeText(response, out, text25, text25Bytes);
                        
                    }
                    writeText(response, out, text26, text26Bytes);
                    
                    // All request parameters below are read through this wrapper rather than
                    // through the raw request.
                    HttpServletRequest fuzaoReq = new FuzaoRequest(request);
                    boolean showPerfProfilePopup = true;
                    
                    // null is the default here. When trigo_login is present, the context
                    // initializes itself from the request before the validity check below, so a
                    // login request is processed first.
                    String trigo_login = StringUtils.checkString(fuzaoReq.getParameter("trigo_login"), null);
                    if(null != trigo_login) {
                        ctx.initializeContextFromRequest(fuzaoReq);
                    }
                    
                    // Single-pass block: the body runs once and leaves through return only when
                    // the security context is invalid.
                    do {
                        if (!ctx.getSecurityContext().isValid())
                        {
                            String forwardURL = null;
                            // The return URL is recorded only for the secure invoker page or when
                            // trigo_login was sent. In every other case null is stored, clearing
                            // any earlier forward URL. Example: a request carrying the query
                            // trigo_login=x stores the request URI followed by "?trigo_login=x".
                            if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER
                                    || null != trigo_login) {
                                forwardURL = new StringBuffer()
                                .append(fuzaoReq.getRequestURI())
                                .append("?")
                                .append(fuzaoReq.getQueryString())
                                .toString();
                            }
                            ctx.getGUIContext().setJSPForwardURL(forwardURL);
                            writeText(response, out, text27, text27Bytes);
                            // Discards the buffered preamble so the login page is not preceded by
                            // it. The return skips the try/finally below, so this request does no
                            // thread registration and no performance logging.
                            out.clear();
                            // The login page URL is resolved from the context by its ResourceList
                            // page id.
                            pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
                            return;
                        }
                    } while (false);
                    
                    
                    // From here on, every exception goes to the error-redirect catch, and the
                    // finally block runs the DB and performance cleanup.
                    try {
                        
                        // Registers the page URL with the current thread.
                        // FuzaoThread.unregisterThread in the finally block undoes this.
                        FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
                        // Resets the context's performance log and opens the whole-page section,
                        // which the finally block closes before the log is dumped.
                        ctx.getPerfLog().reset();
                        ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));
                        
                        // init security
                        // skip privilege check for pages every authenticated user may access:
                        // NoPrivilege, SignOut, admin effective company, renderer and item workflow step
                        boolean noAccess =
                                subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE
                                && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
                                && !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu)+"__view"))
                                && subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
                                && subMenu != ResourceList.PAGE_OBJ_RENDERER
                                && subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
                                && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT;
                        
                        // True when the page is flagged Austin-only and the current context is not
                        // Austin.
                        boolean austinOnly =
                                ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();
                        
                        // indexOf(...) != 0 means the page id does not begin with "HELP_", so help
                        // pages are never blocked. Blocking only clears the context's valid flag.
                        // The header and footer still render, and the body shows a warning instead
                        // of the form.
                        if ((noAccess || austinOnly) && ctx.getPageId(subMenu).indexOf("HELP_") != 0)
                        {
                            ctx.setValid(false);
                        }
                        
                        // Records the current sub-menu on the GUI context before menus and
                        // breadcrumbs are built.
                        ctx.getGUIContext().setCurrentSubMenu(subMenu);
                        
                        // Effective company id. It is also the company logged for user activity
                        // when ctx.isAustin() is true.
                        int companyId = ctx.getCompanyId();
                        
                        writeText(response, out, text29, text29Bytes);
                        writeText( response, out, text30, text30Bytes );
                        
                        writeText( response, out, text31, text31Bytes );
                        
                        writeText( response, out, text32, text32Bytes );
                        
                        
                        writeText( response, out, text33, text33Bytes );
                        
                        writeText( response, out, text34, text34Bytes );
                        
                        writeText( response, out, text35, text35Bytes );
                        
                        writeText( response, out, text36, text36Bytes );
                        
                        writeText( response, out, text37, text37Bytes );
                        
                        writeText( response, out, text38, text38Bytes );
                        
                        writeText( response, out, text39, text39Bytes );
                        
                        writeText( response, out, text40, text40Bytes );
                        
                        writeText( response, out, text41, text41Bytes );
                        
                        writeText( response, out, text42, text42Bytes );
                        
                        writeText( response, out, text43, text43Bytes );
                        
                        writeText( response, out, text44, text44Bytes );
                        
                        writeText( response, out, text45, text45Bytes );
                        
                        writeText( response, out, text46, text46Bytes );
                        
                        writeText( response, out, text47, text47Bytes );
                        writeText(response, out, text48, text48Bytes);
                        writeText(response, out, text49, text49Bytes);
                        
                        String gb18030 = "";
                        // gb18030 stays empty unless the GB18030_enabled setting is "on", and the
                        // default is "off". When it is on, a font-family style attribute is
                        // printed into the popup's td tag between text50 and text51.
                        if (Configuration.getValue("GB18030_enabled", "off").equals("on"))
                        {
                            gb18030 = "style=\"font-family:\u5b8b\u4f53-18030\"";
                        }
                        writeText(response, out, text50, text50Bytes);
                        out.print(String.valueOf(gb18030));
                        writeText(response, out, text51, text51Bytes);
                        
                        // ===========================================================================
                        // METRICS
                        // ===========================================================================
                        AustinTimer austinTimer = new AustinTimer();
                        // ===========================================================================
                        
                        // SetMessageLocale
                        String param = fuzaoReq.getParameter("locale");
                        // The locale parameter is applied only when present and not "" or the text
                        // "null". It is split on underscores into language, country and variant,
                        // and missing parts stay empty. Example: "fr_CA" gives Locale("fr", "CA",
                        // ""), and "de" gives Locale("de", "", ""). Tokens after the third are
                        // ignored.
                        if (null != param && !param.equals("") && !param.equals("null"))
                        {
                            String lang = "", country = "", variant = "";
                            StringTokenizer tokenizer = new StringTokenizer( param, "_" );
                            if ( tokenizer.hasMoreTokens() )
                            {
                                lang = tokenizer.nextToken();
                                if ( tokenizer.hasMoreTokens() )
                                {
                                    country = tokenizer.nextToken();
                                    if ( tokenizer.hasMoreTokens() )
                                        variant = tokenizer.nextToken();
                                }
                            }
                            // Because the locale is set here, messages fetched later in this
                            // request use it.
                            ctx.getLocaleContext().setLocale(new Locale(lang, country, variant));
                        }
                        
                        // Bit 0 of the security context's log flag turns on activity logging. One
                        // row with user id, company, page id and the current time is inserted per
                        // request of this page.
                        if ( (ctx.getSecurityContext().getLogFlag() & 1) == 1)
                        {
                            int userId = ctx.getSecurityContext().getUserId();
                            // Austin contexts log the effective company id, and other contexts log
                            // the company of their security context.
                            int companyIdx = (ctx.isAustin() ? companyId : ctx.getSecurityContext().getCompanyId());
                            GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(userId, companyIdx, subMenu, new Date()));
                        }
                        
                        // set the objective in the local context
                        ctx.getLocalContext().setPage(subMenu);
                        
                        // END INITIALIZING -----------------------------------------------------------------------------------------
                        
                        ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));
                        
                        // A display_look parameter rebuilds the GUI look before any style sheet or
                        // look output below is produced.
                        if(null != fuzaoReq.getParameter("display_look"))
                        {
                            ctx.getGUIContext().buildLook(fuzaoReq.getParameter("display_look"));
                        }
                        writeText(response, out, text52, text52Bytes);
                        
                        if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
                            
                            writeText(response, out, text53, text53Bytes);
                            
                        }
                        writeText(response, out, text54, text54Bytes);
                        // The title, charset and head font fill the gaps left by text54 through
                        // text56.
                        out.print(String.valueOf(Tools.displayTitle(ctx, subMenu)));
                        writeText(response, out, text55, text55Bytes);
                        out.print(String.valueOf(Const.CHARSET_VALUE));
                        writeText(response, out, text56, text56Bytes);
                        out.print(String.valueOf(UtilBean.getHeadFont()));
                        writeText(response, out, text57, text57Bytes);
                        
                        writeText(response, out, text58, text58Bytes);
                        
                        writeText(response, out, text59, text59Bytes);
                        
                        // Look-specific style sheet markup followed by the application font, both
                        // taken from the context.
                        out.print(String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()));
                        
                        writeText(response, out, text60, text60Bytes);
                        
                        out.print(String.valueOf(UtilBean.getAppFont( ctx )));
                        
                        writeText(response, out, text61, text61Bytes);
                        
                        //  force logout without warning if the user doesn't reply in a certain amount of time
                        int timeToForceLogout = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 30 * 60);
                        // The user is warned one sixth of the interval before the forced logout.
                        // Example: with the default 30 * 60 = 1800 seconds, timeToWarnUser is 300,
                        // the script threshold is (1800 - 300) * 1000 = 1500000 ms, and the
                        // message argument is 300 / 60 = "5". Integer division drops remainders,
                        // so an interval of 100 gives a 16-second warning and a message argument
                        // of "0".
                        int timeToWarnUser = (timeToForceLogout / 6);
                        writeText(response, out, text62, text62Bytes);
                        // The same millisecond threshold is printed into every gap of the timeout
                        // script from text62 through text71.
                        out.print(String.valueOf((timeToForceLogout - timeToWarnUser) * 1000));
                        writeText(response, out, text63, text63Bytes);
                        // The localized timeout message gets the warning time in whole minutes as
                        // its only argument.
                        out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
                                new Object[] {(timeToWarnUser / 60) + ""})));
                        writeText(response, out, text64, text64Bytes);
                        out.print(String.valueOf((timeToForceLogout - timeToWarnUser) * 1000));
                        writeText(response, out, text65, text65Bytes);
                        out.print(String.valueOf((timeToForceLogout - timeToWarnUser) * 1000));
                        writeText(response, out, text66, text66Bytes);
                        out.print(String.valueOf((timeToForceLogout - timeToWarnUser) * 1000));
                        writeText(response, out, text67, text67Bytes);
                        out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
                                new Object[] {(timeToWarnUser / 60) + ""})));
                        writeText(response, out, text68, text68Bytes);
                        out.print(String.valueOf((timeToForceLogout - timeToWarnUser) * 1000));
                        writeText(response, out, text69, text69Bytes);
                        out.print(String.valueOf((timeToForceLogout - timeToWarnUser) * 1000));
                        writeText(response, out, text70, text70Bytes);
                        out.print(String.valueOf((timeToForceLogout - timeToWarnUser) * 1000));
                        writeText(response, out, text71, text71Bytes);
                        out.print(String.valueOf((timeToForceLogout - timeToWarnUser) * 1000));
                        writeText(response, out, text72, text72Bytes);
                        // The toolbar position is printed between the coolbuttons and dockbar
                        // script tags.
                        out.print(String.valueOf(UtilBean.getToolbarPos(ctx)));
                        writeText(response, out, text73, text73Bytes);
                        
                        // breadcrumb path of the active page
                        TopMenu2 tmpMenu;
                        // buf holds the final breadcrumb table. buff is rebuilt inside out, with
                        // each parent menu placed in front of what exists so far, so the cells run
                        // from the root on the left to the current page on the right.
                        StringBuffer buf = new StringBuffer();
                        StringBuffer buff = new StringBuffer();
                        tmpMenu = ctx.getMenu(subMenu);
                        // The separator image between breadcrumb cells comes from the color scheme
                        // of the current page's menu.
                        IColorScheme colorScheme = ctx.getGUIContext().getColorScheme(tmpMenu.getColorSchemeName());
                        
                        buf.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
                        buff.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
                        // To disable link for main module
                        buff.append("<b><font color='#111111'>");
                        // The current page's own cell is bold text with no link.
                        buff.append(tmpMenu.getMainPageName(ctx));
                        buff.append("</font></b></td>");
                        // Example for menus A > B > C with C current: buff starts as C. For B it
                        // becomes [B link][separator][C]. For the root A it becomes [A
                        // link][separator][B link][separator][C].
                        while (tmpMenu.getParentMenu() != null) {
                            tmpMenu = tmpMenu.getParentMenu();
                            // The root menu is labelled by getName and intermediate menus by
                            // getMainPageName. Each one links to its main page in the rightframe
                            // target.
                            String perfix = null == tmpMenu.getParentMenu() ? tmpMenu.getName() : tmpMenu.getMainPageName(ctx);
                            // tmp keeps the cells built so far so they can be appended after the
                            // new parent cell and its separator.
                            StringBuffer tmp = buff;
                            buff = new StringBuffer();
                            buff.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
                            // Link to default page
                            buff.append(ctx.getPageURL(tmpMenu.getMainPageId()));
                            buff.append("'><b><font color='#111111'>");
                            buff.append(perfix);
                            buff.append("</font></b></a></td>");
                            buff.append("<td valign='middle'>" + colorScheme.getSeparatorImgTag(ctx) + "</td>");
                            buff.append(tmp);
                        }
                        buf.append(buff);
                        buf.append("</tr></table>");
                        
                        writeText(response, out, text74, text74Bytes);
                        
                        // The bookmark script runs only for pages flagged addable or bookmarkable.
                        // It sets the submenu id and asks the left frame to add a link to this
                        // page.
                        if(ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu)) {
                            StringBuffer mylinks_linkname = new StringBuffer();
                            // Link markup for this page. It is escaped for JavaScript when
                            // printed, because it becomes a single-quoted addLink argument.
                            mylinks_linkname.append("<a")
                            .append(" class=popupMenu")
                            .append(" target=rightframe")
                            .append(" href=\"")
                            .append(ctx.getPageURL(subMenu))
                            .append("\"")
                            .append(">")
                            .append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">")
                            .append(ctx.getPageTitle(subMenu))
                            .append("</td></a>");
                            writeText(response, out, text75, text75Bytes);
                            // The page id string fills page_bookmark_mylinks_submenu_id, and the
                            // numeric page id is the first addLink argument.
                            out.print(String.valueOf(ctx.getPageId(subMenu)));
                            writeText(response, out, text76, text76Bytes);
                            out.print(String.valueOf(subMenu));
                            writeText(response, out, text77, text77Bytes);
                            out.print(String.valueOf(StringUtils.escapeForJS(mylinks_linkname.toString())));
                            writeText(response, out, text78, text78Bytes);
                        }
                        
                        writeText(response, out, text79, text79Bytes);
                        // The breadcrumb HTML is printed into the double-quoted innerHTML
                        // assignment opened by text79.
                        out.print(String.valueOf(buf.toString()));
                        writeText(response, out, text80, text80Bytes);
                        
                        // The hidden page number and page id string are written right after the
                        // header script.
                        out.println("<input type=hidden name=pageId value='"+subMenu+"'>");
                        out.println("<input type=hidden name=pageStr value='"+ctx.getPageId(subMenu)+"'>");
                        
                        // Closes the header section of the performance log and opens the body
                        // section, which is closed after the body block.
                        ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));
                        ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));
                        
                        
                        
                        // display page if valid
                        if (!ctx.isValid())
                        {
                            // No-access branch: a warning paragraph replaces the whole page body.
                            out.println(ctx.getGUIContext().getLook().startParagraph (
                                    subMenu,
                                    ctx.getMessage (ResourceList.ADMIN_INFO_WARNING).toString (),
                                    -1));
                            out.println((ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS)).toString() + "<br>");
                            out.println(ctx.getGUIContext().getLook().endParagraph ());
                            // The context lives in the session, and the access check above only
                            // ever sets valid to false. Resetting it here keeps the next request
                            // from inheriting the block.
                            ctx.setValid( true );
                        }
                        else {
                            writeText(response, out, text81, text81Bytes);
                            // The localized messages are escaped for JavaScript because they land
                            // in double-quoted string literals inside smartrenderer.
                            out.print(String.valueOf(StringUtils.escapeForJS((ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL)).toString())));
                            writeText(response, out, text82, text82Bytes);
                            out.print(String.valueOf(StringUtils.escapeForJS((ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED)).toString())));
                            writeText(response, out, text83, text83Bytes);
                            // Tells client scripts whether the current locale is a bidi region,
                            // using the same test as the html tags.
                            out.print(String.valueOf(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false"));
                            writeText(response, out, text84, text84Bytes);
                            // ignoreLengthCheck is true only when the default locale constant is
                            // ja_JP.
                            out.print(String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false"));
                            writeText(response, out, text85, text85Bytes);
                            writeText(response, out, text86, text86Bytes);
                            writeText(response, out, text87, text87Bytes);
                            writeText(response, out, text88, text88Bytes);
                            writeText(response, out, text89, text89Bytes);
                            
                            {
                                
                                // Back link built from the request. Its hidden fields go into
                                // usr_info_form, and it also becomes the first bottom button.
                                BackLink backLink = new BackLink(fuzaoReq);
                                
                                // doit defaults to "", so the equals test at the load step never
                                // sees null.
                                String doit = StringUtils.checkString(fuzaoReq.getParameter("doit"), "");
                                String userIdString = fuzaoReq.getParameter("user_id");
                                // The same check parses user_id and both organization ids. A user
                                // id equal to Checks.USER_ID_DEFAULT_VALUE means no stored user is
                                // loaded.
                                int userId = Checks.checkUserId(userIdString);
                                // Text fields default to "" when the parameter is missing.
                                String lastName = StringUtils.checkString(fuzaoReq.getParameter("last_name"), "");
                                String firstName = StringUtils.checkString(fuzaoReq.getParameter("first_name"), "");
                                String userName = StringUtils.checkString(fuzaoReq.getParameter("user_name"), "");
                                String userTitle = StringUtils.checkString(fuzaoReq.getParameter("user_title"), "");
                                String userEmail = StringUtils.checkString(fuzaoReq.getParameter("user_email"), "");
                                String address = StringUtils.checkString(fuzaoReq.getParameter("user_address"), "");
                                String phone = StringUtils.checkString(fuzaoReq.getParameter("user_phone"), "");
                                String fax = StringUtils.checkString(fuzaoReq.getParameter("user_fax"), "");
                                int orgId = Checks.checkUserId(fuzaoReq.getParameter("organization_id"));
                                int orgTreeId = Checks.checkUserId(fuzaoReq.getParameter("organization_tree_id"));
                                UserView userView = new UserView();
                                ButtonList botScrBtns = new ButtonList();
                                TableBean tableBean = null;
                                //
                                // =========================== POSTBACK =========================
                                //
                                writeText(response, out, text90, text90Bytes);
                                // The form posts back to this page's own URL.
                                out.print(String.valueOf(Tools.getURL(ctx,subMenu)));
                                writeText(response, out, text91, text91Bytes);
                                // The hidden fields echo the request values, HTML-escaped because
                                // each one sits in a single-quoted value attribute. They are
                                // written before the stored user data is loaded, so they carry
                                // what was submitted.
                                out.print(String.valueOf(userId));
                                writeText(response, out, text92, text92Bytes);
                                out.print(String.valueOf(StringUtils.escapeForHTML(lastName)));
                                writeText(response, out, text93, text93Bytes);
                                out.print(String.valueOf(StringUtils.escapeForHTML(firstName)));
                                writeText(response, out, text94, text94Bytes);
                                out.print(String.valueOf(StringUtils.escapeForHTML(userName)));
                                writeText(response, out, text95, text95Bytes);
                                out.print(String.valueOf(StringUtils.escapeForHTML(userTitle)));
                                writeText(response, out, text96, text96Bytes);
                                out.print(String.valueOf(StringUtils.escapeForHTML(userEmail)));
                                writeText(response, out, text97, text97Bytes);
                                out.print(String.valueOf(StringUtils.escapeForHTML(address)));
                                writeText(response, out, text98, text98Bytes);
                                out.print(String.valueOf(StringUtils.escapeForHTML(phone)));
                                writeText(response, out, text99, text99Bytes);
                                out.print(String.valueOf(StringUtils.escapeForHTML(fax)));
                                writeText(response, out, text100, text100Bytes);
                                out.print(String.valueOf(orgId));
                                writeText(response, out, text101, text101Bytes);
                                out.print(String.valueOf(orgTreeId));
                                writeText(response, out, text102, text102Bytes);
                                
                                // The back link state is written inside usr_info_form, before
                                // text104 closes the form.
                                out.print(String.valueOf(backLink.getIntoForm()));
                                
                                writeText(response, out, text103, text103Bytes);
                                
                                // Stored data replaces the request values unless doit is
                                // "save_user" or no user id was given. On a save the table
                                // therefore redisplays the submitted text. Otherwise it shows the
                                // user as stored for the context's company.
                                if( !doit.equals("save_user") && userId != Checks.USER_ID_DEFAULT_VALUE )
                                {
                                    IUserData UD = ctx.getSecurityContext().getUserData( userId, ctx.getCompanyId() );
                                    // fill the form with the userData fields
                                    lastName = UD.getLastName();
                                    firstName = UD.getFirstName();
                                    userName = UD.getUsername();
                                    userTitle = UD.getUserTitle();
                                    userEmail = UD.getUserEmail();
                                    address = UD.getUserAddress();
                                    phone = UD.getUserPhone();
                                    fax = UD.getUserFax();
                                }
                                
                                //
                                // Info Table
                                //
                                String asterisk = new StringBuffer().append("&nbsp")
                                .append(ctx.getImageString(ResourceList.COMMON_IMAGE_REQUIRED,
                                        ctx.getMessage(ResourceList.GENERAL_INFO_REQUIRED).toString(),
                                        16,
                                        16,
                                        "absmiddle",
                                        0))
                                        .append("&nbsp")
                                        .toString();
                                // Set fields
                                tableBean = new TableBean(fuzaoReq,ctx, subMenu, ctx.getMessage( ResourceList.GENERAL_INFO_USER_DETAILS ).toString(), 2, null, null, "");
                                // One two-element array is refilled for each row. Index 0 holds
                                // the label, with the required image for last name, first name,
                                // user name, email and organization. Index 1 holds the input HTML,
                                // named lastName, firstName, userName, title, email, address,
                                // phone and fax.
                                String[] cells = new String[2];
                                
                                // A required label is the message text followed by the asterisk
                                // markup, which puts the required-field image between two "&nbsp"
                                // strings.
                                cells[0] = new StringBuffer().append(ctx.getMessage(ResourceList.GENERAL_INFO_LAST_NAME).toString()).append(asterisk).toString();
                                // checkString supplies "" as the fallback, and escapeForHTML keeps
                                // the value from closing the single-quoted value attribute.
                                cells[1] = new StringBuffer().append("<input class=\"form\" type=text name=lastName size=40 value='")
                                .append(StringUtils.escapeForHTML(StringUtils.checkString(lastName, ""))).append("'>").toString();
                                tableBean.addRow( cells );
                                
                                cells[0] = new StringBuffer().append(ctx.getMessage(ResourceList.GENERAL_INFO_FIRST_NAME).toString()).append(asterisk).toString();
                                cells[1] = new StringBuffer().append("<input class=\"form\" type=text name=firstName size=40 value='")
                                .append(StringUtils.escapeForHTML(StringUtils.checkString(firstName, ""))).append("'>").toString();
                                tableBean.addRow( cells );
                                
                                cells[0] = new StringBuffer().append(ctx.getMessage(ResourceList.GENERAL_INFO_USER_NAME).toString()).append(asterisk).toString();
                                cells[1] = new StringBuffer().append("<input class=\"form\" type=text name=userName size=40 value='")
                                .append(StringUtils.escapeForHTML(StringUtils.checkString(userName, ""))).append("'>").toString();
                                tableBean.addRow( cells );
                                
                                cells[0] = ctx.getMessage(ResourceList.GENERAL_INFO_TITLE).toString();
                                cells[1] = new StringBuffer().append("<input class=\"form\" type=text name=title size=40 value='")
                                .append(StringUtils.escapeForHTML(StringUtils.checkString(userTitle, ""))).append("'>").toString();
                                tableBean.addRow( cells );
                                
                                cells[0] = new StringBuffer().append(ctx.getMessage(ResourceList.GENERAL_INFO_EMAIL).toString()).append(asterisk).toString();
                                cells[1] = new StringBuffer().append("<input class=\"form\" type=text name=email size=40 value='")
                                .append(StringUtils.escapeForHTML(StringUtils.checkString(userEmail, ""))).append("'>").toString();
                                tableBean.addRow( cells );
                                
                                cells[0] = ctx.getMessage(ResourceList.GENERAL_INFO_ADDRESS).toString();
                                cells[1] = new StringBuffer().append("<input class=\"form\" type=text name=address size=40 value='")
                                .append(StringUtils.escapeForHTML(StringUtils.checkString(address, ""))).append("'>").toString();
                                tableBean.addRow( cells );
                                
                                cells[0] = ctx.getMessage(ResourceList.GENERAL_INFO_PHONE).toString();
                                cells[1] = new StringBuffer().append("<input class=\"form\" type=text name=phone size=40 value='")
                                .append(StringUtils.escapeForHTML(StringUtils.checkString(phone, ""))).append("'>").toString();
                                tableBean.addRow( cells );
                                
                                cells[0] = ctx.getMessage(ResourceList.GENERAL_INFO_FAX).toString();
                                cells[1] = new StringBuffer().append("<input class=\"form\" type=text name=fax size=40 value='")
                                .append(StringUtils.escapeForHTML(StringUtils.checkString(fax, ""))).append("'>").toString();
                                tableBean.addRow( cells );
                                
                                // Select Organization
                                cells[0] = new StringBuffer().append(ctx.getMessage(ResourceList.GENERAL_INFO_ORGANIZATION).toString()).append(asterisk).toString();
                                cells[1] = new StringBuffer().append(orgId).toString();
                                // All organization-type category trees known to the catalog
                                // manager feed the organization selector.
                                ICategoryTree[] trees = ctx.getCatalogMgr().getCategoryTreesByType(CategoryTreeTypeEnum.ORGANIZATION_TREE_ENUM);
                                Iterator iter;
                                // Initialize all locals which are used both inside and outside of the for loop
                                HashSet itemIds = new HashSet();
                                HashSet selectedItemIds = new HashSet(10);
                                ICategory item;
                                String itemUId;
                                int itemId;
                                HashMap itemUIds = new HashMap(10);
                                // Each category of each tree is sorted by id. The one equal to
                                // orgId goes into selectedItemIds and all others into itemIds,
                                // while itemUIds maps every id string to its primary key. Example:
                                // with orgId 42 and categories 7 and 42, itemIds is {"7"} and
                                // selectedItemIds is {"42"}. Ids are stored as strings, so an id
                                // repeated across trees collapses to one entry, and the later
                                // primary key wins in the map.
                                for (int ii = 0; ii < trees.length; ii++) {
                                    iter = trees[ii].getCategorySet().getIterator();
                                    while (iter.hasNext()) {
                                        item = (ICategory) iter.next();
                                        itemId = item.getId();
                                        itemUId = item.getPrimaryKey();
                                        if (itemId == orgId) {
                                            selectedItemIds.add(itemId + "");
                                        }
                                        else
                                            itemIds.add(itemId + "");
                                        itemUIds.put(itemId + "", itemUId);
                                    }
                                }
                                // Builds the organization selection control from those collections
                                // and binds it to usr_info_form by form name.
                                cells[1] = Utils.getMultiSelectionControl(ctx,
                                        ctx.getMessage( ResourceList.GENERAL_INFO_ORGANIZATION ).toString(),
                                        itemIds,
                                        selectedItemIds,
                                        itemUIds,
                                        "usr_info_form");
                                
                                tableBean.addRow( cells );
                                
                                //
                                // Display table
                                //
                                out.println (tableBean.displayTable());
                                
                                //
                                // Password form
                                //
                                out.println("<br>");
                                // The password table's script comes first, then its markup, built
                                // for the current request, page and user id inside the still-open
                                // form.
                                out.println (userView.getPasswordTable().getJS(ctx));
                                out.println (userView.getPasswordTable().getTable(fuzaoReq,ctx, subMenu, userId));
                                
                                //
                                // ========================== ACTION BUTTONS ======================
                                //
                                //
                                // Form bottom
                                //
                                writeText(response, out, text104, text104Bytes);
                                
                                // The back link becomes the only bottom button added here.
                                botScrBtns.addButton( ctx, backLink );
                                writeText(response, out, text105, text105Bytes);
                                
                                // The look builds a scroller around the bottom button list.
                                out.println (ctx.getGUIContext().getLook().getScroller(subMenu, botScrBtns));
                                writeText(response, out, text106, text106Bytes);
                                
                                // The button list is printed again through its string form, just
                                // before the role form.
                                out.print(String.valueOf(botScrBtns));
                                writeText(response, out, text107, text107Bytes);
                                // The role form's action and object group come from the context,
                                // independently of the user being edited.
                                out.print(String.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ROLE_SECURITY_ACCESS)));
                                writeText(response, out, text108, text108Bytes);
                                out.print(String.valueOf(ctx.getSecurityContext().getDefaultObjectGroupId()));
                                writeText(response, out, text109, text109Bytes);
                            }
                            
                            writeText(response, out, text110, text110Bytes);
                            writeText(response, out, text111, text111Bytes);
                            
                            writeText(response, out, text112, text112Bytes);
                            // Footer marker, written only when the page was valid.
                            writeText(response, out, text113, text113Bytes);
                        }
                        
                        // Closes the body section. This runs in both the valid and the no-access
                        // branch.
                        ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));
                        
                        //BEGIN GENERAL FOOTER -----------------------------------------------------------------------------------------
                        
                        //show the client time
                        writeText(response, out, text114, text114Bytes);
                        // A timer failure is caught and printed here, so it cannot reach the outer
                        // catch and replace the page with the error redirect. The server time in
                        // milliseconds is appended to sPerformance and recorded in
                        // AustinPerformance for this page.
                        try {
                            austinTimer.stop();
                            out.println("sPerformance += \"[Server (ms): " + austinTimer.getDiff() + "]\";");
                            AustinPerformance.update(subMenu, austinTimer.getDiff());
                        }                catch (Throwable th) {
                            th.printStackTrace();
                        }
                        writeText(response, out, text115, text115Bytes);
                        // The look's bottom row goes out before the closing body and html tags.
                        out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
                        writeText(response, out, text116, text116Bytes);
                        
                        // END GENERAL FOOTER -----------------------------------------------------------------------------------------
                        
                        writeText(response, out, text117, text117Bytes);
                        writeText(response, out, text118, text118Bytes);
                        writeText(response, out, text119, text119Bytes);
                        writeText(response, out, text120, text120Bytes);
                        writeText(response, out, text121, text121Bytes);
                        writeText(response, out, text122, text122Bytes);
                        writeText(response, out, text123, text123Bytes);
                        writeText(response, out, text124, text124Bytes);
                        writeText(response, out, text125, text125Bytes);
                        writeText(response, out, text126, text126Bytes);
                        writeText(response, out, text127, text127Bytes);
                        writeText(response, out, text128, text128Bytes);
                        writeText(response, out, text129, text129Bytes);
                    }
                    
                    catch ( java.lang.Throwable ex) {
                        // -----------------------------------------------------------------------------------------------------
                        // any exception means a non-recoverable operation (e.g. screen can't be displayed)
                        // in this situation forward to static error page
                        // -----------------------------------------------------------------------------------------------------
                        String localefromDB = StringUtils.checkString(
                                ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db,
                                        "DEFAULT_INSTANCE"),
                                        "");
                        // Default error output: a script that sends the top window to the static
                        // error page. It passes the user's stored locale setting as the locale
                        // parameter, or "" when none is stored.
                        String errorDisplay = "<script language=\"JavaScript\">" + "\n" + "top.document.location.href = \""
                        + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + localefromDB + "\"" +
                                "\n" + "</script>" + "\n";
                        try {
                            // Only throwables other than AustinException are logged here.
                            if (!(ex instanceof AustinException)) {
                                Logger.getLogger("jsp.footer").error("Not an AustinException", ex);
                            }
                            // For Austin contexts with the exception_visible setting equal to
                            // "true", the stack trace is rendered through UtilBean.showError in
                            // place of the redirect.
                            if ("true".equals(Configuration.getValue("exception_visible", ""))
                                    && ctx.isAustin()) {
                                // The trace is captured into memory with a 1000-character initial
                                // capacity and turned into a string for display.
                                CharArrayWriter cWriter = new CharArrayWriter(1000);
                                PrintWriter pWriter = new PrintWriter(cWriter);
                                ex.printStackTrace(pWriter);
                                errorDisplay = UtilBean.showError(ctx, cWriter.toString());
                                pWriter.close();
                            }
                        }
                        catch (Throwable th) {
                            // printing stack-trace failed...
                        }
                        finally {
                            // Printed in finally, so the redirect or trace still goes out even if
                            // logging or trace formatting throws.
                            out.println(errorDisplay);
                        }
                    } finally {
                        // Cleanup runs in order: clean the DB context, close the page section,
                        // open a transaction for the performance dump, show the optional profile
                        // link, then commit. Any failure rolls back, and the inner finally cleans
                        // the DB context again in every case.
                        try {
                            ctx.getDBContext().cleanUp();
                            ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
                            // we now need a connection
                            ctx.getDBContext().useTransaction();
                            // dump returns the id of the stored profile, which the profile link
                            // passes as profile_id.
                            int perfLogId = ctx.getPerfLog().dump();
                            try {
                                // The profile link appears only while the session holds a
                                // PERF_POPUP entry. Failures here are logged and do not block the
                                // commit.
                                if (null != ctx.getSessionContext().getFromSession("PERF_POPUP")
                                        && showPerfProfilePopup) {
                                    String url = new StringBuffer()
                                    .append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS))
                                    .append("?profile_id=")
                                    .append(perfLogId)
                                    .toString();
                                    String from = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>",
                                            "onClick=\"openTrigoPopupWin('" + url +
                                            "'); return false;\"", false, null);
                                    // Example text: "Profile info for 17 ready at " followed by
                                    // the button markup that opens the analysis page in a popup.
                                    String text = "Profile info for " + perfLogId + " ready at " + from;
                                    out.println(UtilBean.showResult(ctx, text));
                                }
                            }
                            catch (Throwable ex) {
                                Logger.getLogger("jsp.footer").error("Could not display popup", ex);
                            }
                            
                            ctx.getDBContext().commit ();
                        }
                        catch (Throwable ex ) {
                            // Rolls back whatever the cleanup or the performance dump had done in
                            // the transaction before logging the failure.
                            ctx.getDBContext().rollback();
                            ex.printStackTrace();
                            Logger.getLogger("jsp.footer").error("Performance: rollback", ex);
                        } finally {
                            ctx.getDBContext().cleanUp ();
                        }
                        // Undoes the registration made by registerJSP once the DB cleanup is done.
                        FuzaoThread.unregisterThread();
                    }
                    
                    // forward to a page if requested
                    if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet()) {
                        StringBuffer forwardParams = new StringBuffer("");
                        HashMap forwardParamsMap = ctx.getGUIContext().getJSPForwardParams();
                        if (null != forwardParamsMap && forwardParamsMap.size() > 0) {
                            // i counts entries so the first parameter gets "?" and the rest "&".
                            // Example: entries a=1 and b=2 give "?a=1&b=2", in the HashMap's
                            // iteration order. Keys and values are appended exactly as given.
                            int i = 0;
                            for (Iterator iter = forwardParamsMap.entrySet().iterator(); iter.hasNext();) {
                                Map.Entry entry = (Map.Entry) iter.next();
                                String key = (String)entry.getKey();
                                String value = (String)entry.getValue();
                                if (0 == i) {
                                    forwardParams.append(new StringBuffer()
                                    .append("?")
                                    .append(key)
                                    .append("=")
                                    .append(value)
                                    .append("")
                                    .toString());
                                    
                                }
                                else {
                                    forwardParams.append(new StringBuffer()
                                    .append("&")
                                    .append(key)
                                    .append("=")
                                    .append(value)
                                    .append("")
                                    .toString());
                                }
                                i++;
                            }
                        }
                        // The parameter string is encoded as UTF-8, and each byte becomes one char
                        // through ISO8859-1. A non-ASCII value such as "é" therefore becomes two
                        // chars, one per UTF-8 byte.
                        String forwardURL = new StringBuffer()
                        .append(ctx.getGUIContext().getJSPForwardURL())
                        .append(new String(forwardParams.toString().getBytes("UTF-8"), "ISO8859-1"))
                        .toString();
                        // Clearing the URL on the session-held context keeps later requests from
                        // forwarding again.
                        ctx.getGUIContext()
                        .setJSPForwardURL(null);
                        // Drops the buffered page before forwarding. The return then skips the
                        // trailing fragments.
                        out.clear();
                        pageContext.forward(forwardURL);
                        return;
                    }
                    
                    
                    // Trailing whitespace, written only when no forward took place.
                    writeText(response, out, text130, text130Bytes);
                    
                    writeText(response, out, text131, text131Bytes);
                    writeText(response, out, text132, text132Bytes);
                }
            }
        }
        catch (java.lang.Throwable ex){
            // Pops nested body writers until out is the page's original writer again, then hands
            // the exception to the page context.
            while(out != null && out != _jspx_out){
                out = pageContext.popBody();
            }
            ((PageContextImpl)pageContext).handlePageException(ex);
        }
    }
    
    
    
    
}
