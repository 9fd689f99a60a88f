/*
 * Serves the alert subscription page: each request writes fixed HTML and script chunks held in
 * static fields, interleaved with values taken from an AustinContext kept in the HTTP session
 * under "ctx". The request first makes sure that context exists and forwards to the login page
 * when its security context is not valid. It then checks view access and renders the head (title,
 * styles, session-timeout script, breadcrumb), followed, for permitted users, by a step-by-step
 * form driven by a SelectBeanManager over six select beans. When the manager reaches sequence 7,
 * the collected choices are written as an alert description row and a linked subscription row in
 * one transaction. A finally block cleans up the database context, dumps the performance log in a
 * second transaction and unregisters the thread; after that, a forward URL stored in the context
 * replaces the page output.
 */
package jsp_servlet._alerts;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.austinBeans.DistributionGroupBean;
import com.ibm.ccd.common.austinBeans.EventConditionsBean;
import com.ibm.ccd.common.austinBeans.EventGroupBean;
import com.ibm.ccd.common.austinBeans.EventTypeBean;
import com.ibm.ccd.common.austinBeans.StringBean;
import com.ibm.ccd.common.austinBeans.UserIdsBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.AlertEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.event.EventXML;
import com.ibm.ccd.common.gendb.GenEvtAdsAlertSubscription;
import com.ibm.ccd.common.gendb.GenEvtAdsAlertSubscriptionTable;
import com.ibm.ccd.common.gendb.GenEvtAldAlertDescription;
import com.ibm.ccd.common.gendb.GenEvtAldAlertDescriptionTable;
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
import com.ibm.ccd.common.selectBeans.SelectDistributionGroup;
import com.ibm.ccd.common.selectBeans.SelectEventConditions;
import com.ibm.ccd.common.selectBeans.SelectEventGroup;
import com.ibm.ccd.common.selectBeans.SelectEventType;
import com.ibm.ccd.common.selectBeans.SelectStringBean;
import com.ibm.ccd.common.selectBeans.SelectUserIds;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.SessionBeanBasket;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspFactory;

public final class __subs_alerts extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator
{

  /**
   * Page object id that keys every per-page lookup in this class: page URL, page id, title, menu,
   * access flags, performance-log labels and the user-activity log row. It is static and not
   * final, so a change here affects every request this servlet serves.
   */
  static int subMenu = ResourceList.PAGE_OBJ_SUBSCRIBE_ALERTS;
  static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/alerts/subs_alerts.jsp#1 $";
  static final String cvsTagName = "$Name:  $";

    /**
     * Asks the servlet context, viewed as a StaleChecker, whether the page source or any of its
     * five include files differs from the recorded timestamp, and returns true at the first
     * resource that does. Returns false only when all six checks pass.
     */
    public  boolean _isStale() {
        // The cast assumes the container's servlet context implements StaleChecker; any other
        // context type makes this method throw ClassCastException.
        weblogic.servlet.jsp.StaleChecker stale = (weblogic.servlet.jsp.StaleChecker) this.getServletConfig().getServletContext();

        String workingDir = null;
        long now = 0L;
        if (stale.isResourceStale("/alerts/subs_alerts.jsp",1191433279000L,"8.1.2.0","America/Los_Angeles"))
            return true;
        if (stale.isResourceStale("/utils/login.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles"))
            return true;
        if (stale.isResourceStale("/utils/header.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles"))
            return true;
        if (stale.isResourceStale("/utils/menus.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles"))
            return true;
        if (stale.isResourceStale("/utils/footer.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles"))
            return true;
        if (stale.isResourceStale("/utils/login_footer.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles"))
            return true;
        return false;
    }

    /**
     * Static form of the same check that takes the checker as an argument, so it can run without
     * an instance. Its resource list matches the instance method entry for entry, so an include
     * added to one must be added to the other.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker stale) {

        String workingDir = null;
        long now = 0L;
        if (stale.isResourceStale("/alerts/subs_alerts.jsp",1191433279000L,"8.1.2.0","America/Los_Angeles"))
            return true;
        if (stale.isResourceStale("/utils/login.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles"))
            return true;
        if (stale.isResourceStale("/utils/header.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles"))
            return true;
        if (stale.isResourceStale("/utils/menus.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles"))
            return true;
        if (stale.isResourceStale("/utils/footer.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles"))
            return true;
        if (stale.isResourceStale("/utils/login_footer.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles"))
            return true;
        return false;
    }

    /**
     * Writes one fixed chunk by one of two paths. Pre-encoded bytes go straight to the ByteWriter
     * only while encoding to bytes has not failed and the response charset is one whose bytes
     * match ISO8859_1. Otherwise the String is printed so the writer encodes it for the actual
     * charset, which keeps non-Latin output correct.
     */
    private static void _writeText(javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter out, String text, byte[] bytes) throws java.io.IOException {
        // The cast below assumes the JspWriter is a ByteWriter; the cast is reached only on this
        // byte path.
        if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)){
            ((weblogic.servlet.jsp.ByteWriter) out).write(bytes,text);
        } else {
            out.print(text);
        }
    }

    /**
     * Returns false only for the listed single-byte encoding names, where the ISO8859_1 bytes
     * prepared at class load can be sent as they are. Any other name, including a null charset
     * from the response, falls through to true and forces the text path.
     */
    private static boolean _hasEncodingChanged(javax.servlet.ServletResponse response){
        String encoding = response.getCharacterEncoding();

          if("ISO-8859-1".equals(encoding)){
            return false;
        }
        else if("Cp1252".equals(encoding)) {
            return false;
        }
        else if("ISO8859_1".equals(encoding)) {
            return false;
        }
        else if("ASCII".equals(encoding)) {
            return false;
        } else if("ISO8859_1".equals(encoding)) {
            return false;
        }
        return true;
    }

    /**
     * Encodes a chunk with ISO8859_1 while the class is loaded. If that charset is unsupported, it
     * clears the shared flag so every later write prints text instead, and it returns null for
     * that chunk.
     */
    private static byte[] _getBytes(String text){
    	try {
    		return text.getBytes("ISO8859_1");
    	} catch (java.io.UnsupportedEncodingException ue){
    		_WL_ENCODED_BYTES_OK = false;
    	}
    	return null;
    }

    private final static String _WL_ORIGINAL_ENCODING = "ISO8859_1";
    /**
     * Shared by all requests. Static fields initialise in textual order, so this runs before the
     * first textNBytes field calls the byte-encoding helper; a chunk declared above this line
     * would have a failure overwritten by this true.
     */
    private static boolean _WL_ENCODED_BYTES_OK = true;

    /**
     * Each textN string is a fixed piece of page output and textNBytes is its pre-encoded form.
     * The request method writes them by ascending number between dynamic values, so a string and
     * its byte array must always be changed together.
     */
    private static final String  text0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Vendor\n- 5724-I68\n-\n- (C) Copyright Example Vendor 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n- {COPYRIGHT-END} -->\n\n";
    private static final byte[]  text0Bytes = _getBytes(text0);

    private static final String  text1 = "\n";
    private static final byte[]  text1Bytes = _getBytes(text1);

    private static final String  text2 = "\n";
    private static final byte[]  text2Bytes = _getBytes(text2);

    private static final String  text3 = "\n";
    private static final byte[]  text3Bytes = _getBytes(text3);

    private static final String  text4 = "\n";
    private static final byte[]  text4Bytes = _getBytes(text4);

    private static final String  text5 = "\n";
    private static final byte[]  text5Bytes = _getBytes(text5);

    private static final String  text6 = "\n";
    private static final byte[]  text6Bytes = _getBytes(text6);

    private static final String  text7 = "\n";
    private static final byte[]  text7Bytes = _getBytes(text7);

    private static final String  text8 = "\n";
    private static final byte[]  text8Bytes = _getBytes(text8);

    private static final String  text9 = "\n";
    private static final byte[]  text9Bytes = _getBytes(text9);

    private static final String  text10 = "\n";
    private static final byte[]  text10Bytes = _getBytes(text10);

    private static final String  text11 = "\n";
    private static final byte[]  text11Bytes = _getBytes(text11);

    private static final String  text12 = "\n";
    private static final byte[]  text12Bytes = _getBytes(text12);

    private static final String  text13 = "\n";
    private static final byte[]  text13Bytes = _getBytes(text13);

    private static final String  text14 = "\n";
    private static final byte[]  text14Bytes = _getBytes(text14);

    private static final String  text15 = "\n";
    private static final byte[]  text15Bytes = _getBytes(text15);

    private static final String  text16 = "\n";
    private static final byte[]  text16Bytes = _getBytes(text16);

    private static final String  text17 = "\n";
    private static final byte[]  text17Bytes = _getBytes(text17);

    private static final String  text18 = "\n";
    private static final byte[]  text18Bytes = _getBytes(text18);

    private static final String  text19 = "\n";
    private static final byte[]  text19Bytes = _getBytes(text19);

    private static final String  text20 = "\n";
    private static final byte[]  text20Bytes = _getBytes(text20);

    private static final String  text21 = "\n";
    private static final byte[]  text21Bytes = _getBytes(text21);

    private static final String  text22 = "\n";
    private static final byte[]  text22Bytes = _getBytes(text22);

    private static final String  text23 = "\n";
    private static final byte[]  text23Bytes = _getBytes(text23);

    private static final String  text24 = "\n";
    private static final byte[]  text24Bytes = _getBytes(text24);

    private static final String  text25 = "\n";
    private static final byte[]  text25Bytes = _getBytes(text25);

    private static final String  text26 = "\n";
    private static final byte[]  text26Bytes = _getBytes(text26);

    private static final String  text27 = "\n";
    private static final byte[]  text27Bytes = _getBytes(text27);

    private static final String  text28 = "\n";
    private static final byte[]  text28Bytes = _getBytes(text28);

    private static final String  text29 = "\n";
    private static final byte[]  text29Bytes = _getBytes(text29);

    private static final String  text30 = "\n\n";
    private static final byte[]  text30Bytes = _getBytes(text30);

    private static final String  text31 = "\n";
    private static final byte[]  text31Bytes = _getBytes(text31);

    private static final String  text32 = "\n\n";
    private static final byte[]  text32Bytes = _getBytes(text32);

    private static final String  text33 = "\n";
    private static final byte[]  text33Bytes = _getBytes(text33);

    private static final String  text34 = "\n\n";
    private static final byte[]  text34Bytes = _getBytes(text34);

    private static final String  text35 = "\n";
    private static final byte[]  text35Bytes = _getBytes(text35);

    private static final String  text36 = "\n\n";
    private static final byte[]  text36Bytes = _getBytes(text36);

    private static final String  text37 = "\n";
    private static final byte[]  text37Bytes = _getBytes(text37);

    private static final String  text38 = "\n";
    private static final byte[]  text38Bytes = _getBytes(text38);

    private static final String  text39 = "\n";
    private static final byte[]  text39Bytes = _getBytes(text39);

    private static final String  text40 = "\n";
    private static final byte[]  text40Bytes = _getBytes(text40);

    private static final String  text41 = "\n";
    private static final byte[]  text41Bytes = _getBytes(text41);

    private static final String  text42 = "\n";
    private static final byte[]  text42Bytes = _getBytes(text42);

    private static final String  text43 = "\n";
    private static final byte[]  text43Bytes = _getBytes(text43);

    private static final String  text44 = "\n";
    private static final byte[]  text44Bytes = _getBytes(text44);

    private static final String  text45 = "\n\n";
    private static final byte[]  text45Bytes = _getBytes(text45);

    private static final String  text46 = "\n\n";
    private static final byte[]  text46Bytes = _getBytes(text46);

    private static final String  text47 = "\n\n\n";
    private static final byte[]  text47Bytes = _getBytes(text47);

    private static final String  text48 = "\n<html ";
    private static final byte[]  text48Bytes = _getBytes(text48);

    /**
     * Written only when the user's locale is a bidi region, between the opening "<html " chunk and
     * the closing ">" chunk, so the tag reads either <html > or <html  dir="RTL" >.
     */
    private static final String  text49 = " dir=\"RTL\" ";
    private static final byte[]  text49Bytes = _getBytes(text49);

    private static final String  text50 = ">\n";
    private static final byte[]  text50Bytes = _getBytes(text50);

    private static final String  text51 = "\n";
    private static final byte[]  text51Bytes = _getBytes(text51);

    private static final String  text52 = "\n";
    private static final byte[]  text52Bytes = _getBytes(text52);

    private static final String  text53 = "\n\n";
    private static final byte[]  text53Bytes = _getBytes(text53);

    private static final String  text54 = "\n";
    private static final byte[]  text54Bytes = _getBytes(text54);

    private static final String  text55 = "\n";
    private static final byte[]  text55Bytes = _getBytes(text55);

    private static final String  text56 = "<!-- \n-- Example Vendor Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Vendor 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Vendor.\n-->\n";
    private static final byte[]  text56Bytes = _getBytes(text56);

    private static final String  text57 = "\n";
    private static final byte[]  text57Bytes = _getBytes(text57);

    private static final String  text58 = "\n";
    private static final byte[]  text58Bytes = _getBytes(text58);

    private static final String  text59 = "\n";
    private static final byte[]  text59Bytes = _getBytes(text59);

    private static final String  text60 = "\n";
    private static final byte[]  text60Bytes = _getBytes(text60);

    private static final String  text61 = "\n";
    private static final byte[]  text61Bytes = _getBytes(text61);

    private static final String  text62 = "\n";
    private static final byte[]  text62Bytes = _getBytes(text62);

    private static final String  text63 = "\n";
    private static final byte[]  text63Bytes = _getBytes(text63);

    private static final String  text64 = "\n";
    private static final byte[]  text64Bytes = _getBytes(text64);

    private static final String  text65 = "\n";
    private static final byte[]  text65Bytes = _getBytes(text65);

    private static final String  text66 = "\n";
    private static final byte[]  text66Bytes = _getBytes(text66);

    private static final String  text67 = "\n";
    private static final byte[]  text67Bytes = _getBytes(text67);

    private static final String  text68 = "\n";
    private static final byte[]  text68Bytes = _getBytes(text68);

    private static final String  text69 = "\n";
    private static final byte[]  text69Bytes = _getBytes(text69);

    private static final String  text70 = "\n";
    private static final byte[]  text70Bytes = _getBytes(text70);

    private static final String  text71 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private static final byte[]  text71Bytes = _getBytes(text71);

    private static final String  text72 = "\n";
    private static final byte[]  text72Bytes = _getBytes(text72);

    private static final String  text73 = "\n";
    private static final byte[]  text73Bytes = _getBytes(text73);

    /**
     * Starts the script whose show function pops up the full text of a selected option. The
     * GB18030 font style attribute, or nothing, is printed between this chunk and the next one
     * inside the td tag.
     */
    private static final String  text74 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private static final byte[]  text74Bytes = _getBytes(text74);

    /**
     * The popup is first shown at zero width off to the side only so scrollWidth reports the width
     * the text needs. It is then hidden and shown again at that width next to the select element;
     * without the first show, the real popup would not know its size.
     */
    private static final String  text75 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private static final byte[]  text75Bytes = _getBytes(text75);

    private static final String  text76 = "\n\n<html ";
    private static final byte[]  text76Bytes = _getBytes(text76);

    private static final String  text77 = " dir=\"RTL\" ";
    private static final byte[]  text77Bytes = _getBytes(text77);

    /**
     * The page title is printed between this chunk and the next one.
     */
    private static final String  text78 = ">\n<head>\n<title>";
    private static final byte[]  text78Bytes = _getBytes(text78);

    /**
     * Const.CHARSET_VALUE is printed between this chunk and the next one to complete the
     * Content-Type meta tag.
     */
    private static final String  text79 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte[]  text79Bytes = _getBytes(text79);

    private static final String  text80 = "\">\n\n";
    private static final byte[]  text80Bytes = _getBytes(text80);

    private static final String  text81 = "\n<script src=\"/js/tools.js\"></script>\n\n";
    private static final byte[]  text81Bytes = _getBytes(text81);

    private static final String  text82 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private static final byte[]  text82Bytes = _getBytes(text82);

    private static final String  text83 = "\n\n";
    private static final byte[]  text83Bytes = _getBytes(text83);

    private static final String  text84 = "\n\n";
    private static final byte[]  text84Bytes = _getBytes(text84);

    private static final String  text85 = "\n\n";
    private static final byte[]  text85Bytes = _getBytes(text85);

    /**
     * The chunks from here through the one ending with coolbuttons.js form the session-timeout
     * script. The millisecond delay before warning is printed into each gap that ends in a number
     * or a minus sign, and the localized timeout message is printed into the two confirm() calls.
     */
    private static final String  text86 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[]  text86Bytes = _getBytes(text86);

    private static final String  text87 = ")\n        {\n            if (window.confirm(\"";
    private static final byte[]  text87Bytes = _getBytes(text87);

    private static final String  text88 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[]  text88Bytes = _getBytes(text88);

    private static final String  text89 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[]  text89Bytes = _getBytes(text89);

    private static final String  text90 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[]  text90Bytes = _getBytes(text90);

    private static final String  text91 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final byte[]  text91Bytes = _getBytes(text91);

    private static final String  text92 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[]  text92Bytes = _getBytes(text92);

    private static final String  text93 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[]  text93Bytes = _getBytes(text93);

    private static final String  text94 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[]  text94Bytes = _getBytes(text94);

    private static final String  text95 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[]  text95Bytes = _getBytes(text95);

    private static final String  text96 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final byte[]  text96Bytes = _getBytes(text96);

    private static final String  text97 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte[]  text97Bytes = _getBytes(text97);

    /**
     * Declares the bookmark variables empty, and the optional block that follows fills the submenu
     * id. When the page is neither addable nor bookmarkable, they stay empty strings.
     */
    private static final String  text98 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final byte[]  text98Bytes = _getBytes(text98);

    private static final String  text99 = "\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte[]  text99Bytes = _getBytes(text99);

    /**
     * The page id, then subMenu, then the JS-escaped link are printed into the addLink call, which
     * adds this page to the last-visited list in the left frame only if that frame and its module
     * object exist.
     */
    private static final String  text100 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte[]  text100Bytes = _getBytes(text100);

    private static final String  text101 = "', '";
    private static final byte[]  text101Bytes = _getBytes(text101);

    private static final String  text102 = "');\n           }\n        }\n    }\n";
    private static final byte[]  text102Bytes = _getBytes(text102);

    /**
     * The breadcrumb table HTML is printed between this chunk and the next one into the parent
     * document's path_of_active_page element, when the parent has one.
     */
    private static final String  text103 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[]  text103Bytes = _getBytes(text103);

    private static final String  text104 = "\";\n    }\n}\n\n</script>\n\n";
    private static final byte[]  text104Bytes = _getBytes(text104);

    /**
     * The two escaped messages, then the bidi flag and then the Japanese-locale flag are printed
     * into the gaps of this chunk series, which defines SMARTRENDERER, isBidiUser and
     * ignoreLengthCheck for client scripts.
     */
    private static final String  text105 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final byte[]  text105Bytes = _getBytes(text105);

    private static final String  text106 = "\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final byte[]  text106Bytes = _getBytes(text106);

    private static final String  text107 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final byte[]  text107Bytes = _getBytes(text107);

    private static final String  text108 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final byte[]  text108Bytes = _getBytes(text108);

    private static final String  text109 = ";\n\n</script>\n";
    private static final byte[]  text109Bytes = _getBytes(text109);

    private static final String  text110 = "\n\n\n";
    private static final byte[]  text110Bytes = _getBytes(text110);

    private static final String  text111 = "\n\n";
    private static final byte[]  text111Bytes = _getBytes(text111);

    private static final String  text112 = "\n\n";
    private static final byte[]  text112Bytes = _getBytes(text112);

    private static final String  text113 = "\n";
    private static final byte[]  text113Bytes = _getBytes(text113);

    private static final String  text114 = "\n";
    private static final byte[]  text114Bytes = _getBytes(text114);

    private static final String  text115 = "\n";
    private static final byte[]  text115Bytes = _getBytes(text115);

    private static final String  text116 = "\n";
    private static final byte[]  text116Bytes = _getBytes(text116);

    private static final String  text117 = "\n";
    private static final byte[]  text117Bytes = _getBytes(text117);

    private static final String  text118 = "\n\n\n<!-- start footer -->\n\n";
    private static final byte[]  text118Bytes = _getBytes(text118);

    /**
     * Measures client time from initialTime to this point. The server-time line is printed before
     * the next chunk so both appear in the same sPerformance string.
     */
    private static final String  text119 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final byte[]  text119Bytes = _getBytes(text119);

    private static final String  text120 = "\n// alert(sPerformance);\n</script>\n\n";
    private static final byte[]  text120Bytes = _getBytes(text120);

    private static final String  text121 = "\n\n</body>\n</html>\n";
    private static final byte[]  text121Bytes = _getBytes(text121);

    private static final String  text122 = "\n";
    private static final byte[]  text122Bytes = _getBytes(text122);

    private static final String  text123 = "\n";
    private static final byte[]  text123Bytes = _getBytes(text123);

    private static final String  text124 = "\n";
    private static final byte[]  text124Bytes = _getBytes(text124);

    private static final String  text125 = "\n";
    private static final byte[]  text125Bytes = _getBytes(text125);

    private static final String  text126 = "\n";
    private static final byte[]  text126Bytes = _getBytes(text126);

    private static final String  text127 = "\n";
    private static final byte[]  text127Bytes = _getBytes(text127);

    private static final String  text128 = "\n";
    private static final byte[]  text128Bytes = _getBytes(text128);

    private static final String  text129 = "\n";
    private static final byte[]  text129Bytes = _getBytes(text129);

    private static final String  text130 = "\n";
    private static final byte[]  text130Bytes = _getBytes(text130);

    private static final String  text131 = "\n";
    private static final byte[]  text131Bytes = _getBytes(text131);

    private static final String  text132 = "\n";
    private static final byte[]  text132Bytes = _getBytes(text132);

    private static final String  text133 = "\n\n";
    private static final byte[]  text133Bytes = _getBytes(text133);

    private static final String  text134 = "\n";
    private static final byte[]  text134Bytes = _getBytes(text134);

    private static final String  text135 = "\n";
    private static final byte[]  text135Bytes = _getBytes(text135);

    private static final String  text136 = "\n";
    private static final byte[]  text136Bytes = _getBytes(text136);

    private static final String  text137 = "\n";
    private static final byte[]  text137Bytes = _getBytes(text137);

    /**
     * Any Throwable escaping the body reaches the outermost catch, which unwinds nested body
     * writers and passes it to the container's page-exception handler. The inner catch handles
     * failures after login, and it turns them into an error-page redirect script instead.
     */
    public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {
        javax.servlet.ServletConfig config = null;
        javax.servlet.ServletContext application = null;
        javax.servlet.jsp.PageContext pageContext = null;
        javax.servlet.http.HttpSession session = null;
        Object page = this;
        javax.servlet.jsp.JspWriter out = null;
        Object _wl_req = null;
        javax.servlet.jsp.JspWriter _originalOut = null;
        config = this.getServletConfig();
        application = config.getServletContext();
        // The page context uses an 8192-character buffer with autoflush. The later out.clear()
        // calls before forwarding work only while nothing has been flushed, which holds on the
        // early login path because only small chunks have been written by then.
        pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true,8192, true );
        out = pageContext.getOut();
        _originalOut = out;

        // A session is created when absent because the AustinContext is stored in it.
        session = request.getSession(true);
        try {
            _writeText(response,out,text0,text0Bytes);
            _writeText(response,out,text1,text1Bytes);
            _writeText(response,out,text2,text2Bytes);
            _writeText(response,out,text3,text3Bytes);
            _writeText(response,out,text4,text4Bytes);
            _writeText(response,out,text5,text5Bytes);
            _writeText(response,out,text6,text6Bytes);
            _writeText(response,out,text7,text7Bytes);
            _writeText(response,out,text8,text8Bytes);
            _writeText(response,out,text9,text9Bytes);
            _writeText(response,out,text10,text10Bytes);
            _writeText(response,out,text11,text11Bytes);
            _writeText(response,out,text12,text12Bytes);
            _writeText(response,out,text13,text13Bytes);
            _writeText(response,out,text14,text14Bytes);
            _writeText(response,out,text15,text15Bytes);
			_writeText(response,out,text16,text16Bytes);
            _writeText(response,out,text17,text17Bytes);
            _writeText(response,out,text18,text18Bytes);
            _writeText(response,out,text19,text19Bytes);
            _writeText(response,out,text20,text20Bytes);
            _writeText(response,out,text21,text21Bytes);
            _writeText(response,out,text22,text22Bytes);
            _writeText(response,out,text23,text23Bytes);
            _writeText(response,out,text24,text24Bytes);
            _writeText(response,out,text25,text25Bytes);
            _writeText(response,out,text26,text26Bytes);
            _writeText(response,out,text27,text27Bytes);
            _writeText(response,out,text28,text28Bytes);
            _writeText(response,out,text29,text29Bytes);
            _writeText(response,out,text30,text30Bytes);
            _writeText(response,out,text31,text31Bytes);
            _writeText(response,out,text32,text32Bytes);
            _writeText(response,out,text33,text33Bytes);
            _writeText(response,out,text34,text34Bytes);
            _writeText(response,out,text35,text35Bytes);
            _writeText(response,out,text36,text36Bytes);
            _writeText(response,out,text37,text37Bytes);
            _writeText(response,out,text38,text38Bytes);
            _writeText(response,out,text39,text39Bytes);
            _writeText(response,out,text40,text40Bytes);
            _writeText(response,out,text41,text41Bytes);
            _writeText(response,out,text42,text42Bytes);
            _writeText(response,out,text43,text43Bytes);
            _writeText(response,out,text44,text44Bytes);
            _writeText(response,out,text45,text45Bytes);
             // The response headers can still be changed here because the output written so far is
             // whitespace still held in the buffer.
             HTTPUtils.setHttpServletResponseHeadersForHTML(response); 
            _writeText(response,out,text46,text46Bytes);
            _writeText(response,out,text47,text47Bytes);
            	AustinContext ctx = null;
		// Get our context from the session.
		ctx = (AustinContext)session.getAttribute("ctx");
		
		// The unlocked read avoids taking the session lock on every request. The second read under
		// the lock makes two simultaneous first requests on one session end up sharing a single
		// AustinContext, not each storing its own.
		if (ctx == null)
		{
		    synchronized (session)
		    {
    		    ctx = (AustinContext)session.getAttribute("ctx");
                if (ctx == null)
                {
    		        ctx = new AustinContext();

    		        session.setAttribute("ctx", ctx);
                }
		    }
		}
            _writeText(response,out,text48,text48Bytes);
            // Same bidi test as the later html tag and the isBidiUser script value, all based on
            // the context locale.
            if ( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
		{
            _writeText(response,out,text49,text49Bytes);
        }
            _writeText(response,out,text50,text50Bytes);
	// All request parameters below are read through this wrapper, not the raw request.
	final HttpServletRequest fuzaoRequest = new FuzaoRequest(request);
	boolean showPopUp = true;

	// When trigo_login yields a value, the context is initialised from the request before the
	// validity check, so that check sees the result of that initialisation.
	String fzTrigoLogin = StringUtils.checkString(fuzaoRequest.getParameter("trigo_login"), null);
	if ( null != fzTrigoLogin )
	{
		ctx.initializeContextFromRequest(fuzaoRequest);
	}

	// If we are not valid, then we should exit.
	// We need to make sure the security requirements are being met.
	if (!ctx.getSecurityContext().isValid())
	{
		String forward = null;

		// The return URL is kept only for the secure-invoker page or a request carrying
		// trigo_login. For example, "/alerts/subs_alerts.jsp" with query "trigo_login=1" becomes
		// "/alerts/subs_alerts.jsp?trigo_login=1"; in every other case, null is stored and clears
		// any earlier forward URL.
		if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER
			|| null != fzTrigoLogin )
		{
			forward = new StringBuffer().append(fuzaoRequest.getRequestURI()).append("?")
									.append(fuzaoRequest.getQueryString()).toString();
		}

		ctx.getGUIContext().setJSPForwardURL(forward);
		_writeText(response,out,text51,text51Bytes);
		// Discards the buffered whitespace and html tag so the login page is not preceded by this
		// page's partial output.
		out.clear();
		pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
            	return;
	}

	    try
		{
	    	// Paired with unregisterThread at the end of the finally block below, which runs
	    	// however this try block ends.
	    	FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
		    
            // Resets the log for this request and opens the "Page::" timer, which the finally
            // block closes before dumping.
            ctx.getPerfLog().reset();
            ctx.getPerfLog().begin(new StringBuffer().append("Page::").append(ctx.getPageURL(subMenu)).toString());

	    /* see if this user can access this object and action */
		    boolean changePage = false;
		    // The required permission id is the page id plus "__view": a page id "X" needs
		    // "X__view". The no-privilege and sign-out pages skip this test.
		    if ((subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE)
			&& (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)
			&&
			(!ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(
			new StringBuffer().append(ctx.getPageId(subMenu)).append("__").append("view").toString()))))
		    {
			    changePage = true;
		    }

	    /* Special cases of pages that Everyone can access */
		    if (changePage
		        && (subMenu == ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
		            || subMenu == ResourceList.PAGE_OBJ_RENDERER
		            || subMenu == ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
		            || subMenu == ResourceList.PAGE_OBJ_SIGN_OUT))
		    {
    		    changePage = false;
		    }

		    /* if not yet invalid, check to make sure the current user is allowed to access this page. */
		    if (!changePage && ctx.getPageAustinOnlyFlag(subMenu))
		    {
			    if (!ctx.isAustin())
			    {
				    changePage = true;
			    }
		    }

		    // indexOf(...) != 0 means the page id does not start with "HELP_", so help pages are
		    // never marked invalid here. An invalid context later replaces the form with a
		    // no-privilege warning.
		    if ( changePage && ctx.getPageId(subMenu).indexOf("HELP_") != 0 )
		    {
			    ctx.setValid(false);
		    }

		    // Set the current sub menu
		    ctx.getGUIContext().setCurrentSubMenu(subMenu);

    // Captured before the activity-log step, where Austin users are logged against this company
    // id.
    int cmpIdLongRun = ctx.getCompanyId();

            _writeText(response,out,text53,text53Bytes);
            _writeText(response,out,text54,text54Bytes);
            _writeText(response,out,text55,text55Bytes);
            _writeText(response,out,text56,text56Bytes);
            _writeText(response,out,text57,text57Bytes);
            _writeText(response,out,text58,text58Bytes);
            _writeText(response,out,text59,text59Bytes);
            _writeText(response,out,text60,text60Bytes);
            _writeText(response,out,text61,text61Bytes);
            _writeText(response,out,text62,text62Bytes);
            _writeText(response,out,text63,text63Bytes);
            _writeText(response,out,text64,text64Bytes);
            _writeText(response,out,text65,text65Bytes);
            _writeText(response,out,text66,text66Bytes);
            _writeText(response,out,text67,text67Bytes);
            _writeText(response,out,text68,text68Bytes);
            _writeText(response,out,text69,text69Bytes);
            _writeText(response,out,text70,text70Bytes);
            _writeText(response,out,text71,text71Bytes);
            _writeText(response,out,text72,text72Bytes);
            _writeText(response,out,text73,text73Bytes);

    // Font style for the select popup when GB18030 support is on
    String gbFontStyle = "";
    // The setting must equal exactly "on"; when it is missing, the default "off" leaves the style
    // empty, so nothing is inserted into the popup cell.
    if (Configuration.getValue("GB18030_enabled", "off").equals("on"))
    {
        gbFontStyle = "style=\"font-family:\u5b8b\u4f53-18030\"";
    }
            _writeText(response,out,text74,text74Bytes);
            out.print( String.valueOf(gbFontStyle));
            _writeText(response,out,text75,text75Bytes);

    // Stopped near the footer, where getDiff() is both printed as server time and recorded per
    // page.
    AustinTimer timer = new AustinTimer();

    // A "locale" parameter of the form language_country_variant switches the user's locale
    String localeParam = fuzaoRequest.getParameter("locale");
    // Empty and literal "null" values are ignored. StringTokenizer skips empty tokens, so "fr_CA"
    // gives language fr and country CA, "de" gives only a language, and "_CA" gives language CA
    // because the leading underscore yields no token.
    if (null != localeParam && !localeParam.equals("") && !localeParam.equals("null"))
    {
        String country = "";
        String language = "";
        String variant = "";
        StringTokenizer st = new StringTokenizer(localeParam, "_");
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
        ctx.getLocaleContext().setLocale(new Locale(language, country, variant));
    }

    // log the user activity
    if ((1 & ctx.getSecurityContext().getLogFlag()) == 1)
    {
        int logUserId = ctx.getSecurityContext().getUserId();
        int logCompanyId = ctx.isAustin() ? cmpIdLongRun : ctx.getSecurityContext().getCompanyId();
        GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(logUserId, logCompanyId, subMenu, new Date()));
    }

    // Records the current page in the local context before any output that depends on it.
    ctx.getLocalContext().setPage(subMenu);

		    // log the performance
            ctx.getPerfLog().begin(new StringBuffer().append("Page::Header::").append(ctx.getPageURL(subMenu)).toString());

    	// Apply a new look & feel if one was requested
    	String newLook = fuzaoRequest.getParameter("display_look");
    	// Rebuilt before the stylesheet is printed below, so a requested look applies to this very
    	// response.
    	if (null != newLook)
    	{
		ctx.getGUIContext().buildLook(fuzaoRequest.getParameter("display_look"));
    	}
		

            _writeText(response,out,text76,text76Bytes);
            if ( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
		{
            _writeText(response,out,text77,text77Bytes);
        }
            _writeText(response,out,text78,text78Bytes);
            out.print( String.valueOf(Tools.displayTitle(ctx, subMenu)));
            _writeText(response,out,text79,text79Bytes);
            out.print( String.valueOf(Const.CHARSET_VALUE));
            _writeText(response,out,text80,text80Bytes);
            out.print( String.valueOf(UtilBean.getHeadFont()));
            _writeText(response,out,text81,text81Bytes);
            _writeText(response,out,text82,text82Bytes);
            _writeText(response,out,text83,text83Bytes);
            out.print( String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()));
            _writeText(response,out,text84,text84Bytes);
            out.print( String.valueOf(UtilBean.getAppFont(ctx)));
            _writeText(response,out,text85,text85Bytes);

    // SESSION time out
    

    int maxInactiveInterval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"),  1800);
    int secsBeforeWarning = (int) (maxInactiveInterval / 6);
    
            _writeText(response,out,text86,text86Bytes);
            out.print( String.valueOf((maxInactiveInterval - secsBeforeWarning) * 1000) );
            _writeText(response,out,text87,text87Bytes);
            // The minute count is passed as a String argument to the localized timeout message;
            // the same message is built again for the popup variant.
            out.print( String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {new StringBuffer().append( secsBeforeWarning / 60).append("").toString() })));
            _writeText(response,out,text88,text88Bytes);
            out.print( String.valueOf((maxInactiveInterval - secsBeforeWarning) * 1000) );
            _writeText(response,out,text89,text89Bytes);
            out.print( String.valueOf((maxInactiveInterval - secsBeforeWarning) * 1000) );
            _writeText(response,out,text90,text90Bytes);
            out.print( String.valueOf((maxInactiveInterval - secsBeforeWarning) * 1000) );
            _writeText(response,out,text91,text91Bytes);
            out.print( String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {new StringBuffer().append( secsBeforeWarning / 60).append("") .toString()})));
            _writeText(response,out,text92,text92Bytes);
            out.print( String.valueOf((maxInactiveInterval - secsBeforeWarning) * 1000) );
            _writeText(response,out,text93,text93Bytes);
            out.print( String.valueOf((maxInactiveInterval - secsBeforeWarning) * 1000) );
            _writeText(response,out,text94,text94Bytes);
            out.print( String.valueOf((maxInactiveInterval - secsBeforeWarning) * 1000) );
            _writeText(response,out,text95,text95Bytes);
            out.print( String.valueOf((maxInactiveInterval - secsBeforeWarning) * 1000));
            _writeText(response,out,text96,text96Bytes);
    String toolbarPos = null;
    // The toolbar position value is printed directly into the page just before the closing head
    // section.
    toolbarPos = UtilBean.getToolbarPos(ctx);
            out.print( String.valueOf(toolbarPos));
            _writeText(response,out,text97,text97Bytes);

    StringBuffer menuPath = new StringBuffer();
    StringBuffer menuPathTemp = new StringBuffer();
    
	    // Middle holder of breadcrumb menu.
		StringBuffer menuPathHolder  = new StringBuffer();

		// The closest category page to the current page. This includes the page itself.
        // This is *not* allowed to be null for this function.   
        TopMenu2 categoryMenu = ctx.getMenu(subMenu);
        // The colour scheme comes from this starting menu and supplies the separator image placed
        // between every pair of cells.
        IColorScheme cs = ctx.getGUIContext().getColorScheme(categoryMenu.getColorSchemeName());

        menuPath.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");


		menuPathHolder.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
		menuPathHolder.append("<b><font color='#111111'>");
		menuPathHolder.append(categoryMenu.getMainPageName(ctx));
		menuPathHolder.append("</font></b></td>");

		// Walks up the parent chain. Each step prepends a linked cell for the parent and a
		// separator to everything built so far. For menus A > B > C, the holder goes from [C] to
		// [B][sep][C] to [A][sep][B][sep][C]. The topmost menu shows its own name, and
		// intermediate menus show their main page name.
		while (categoryMenu.getParentMenu() != null)
		{
            categoryMenu = categoryMenu.getParentMenu();

            String displayString;

            if (null == categoryMenu.getParentMenu())
            {
                displayString = categoryMenu.getName();
            }
            else
            {
                displayString = categoryMenu.getMainPageName(ctx);
            }

			// Keeps the old holder under the temporary name and starts a fresh buffer, so the
			// previous cells can be appended after the new parent cell rather than before it.
			menuPathTemp	= menuPathHolder;
			menuPathHolder	= new StringBuffer();
			
			menuPathHolder.append("<td valign='middle' nowrap style='font-size:7pt'>");
			
  			menuPathHolder.append("<a target=rightframe href='");
  			menuPathHolder.append(ctx.getPageURL(categoryMenu.getMainPageId()));
  			menuPathHolder.append("'>");

			menuPathHolder.append("<b><font color='#111111'>");
			menuPathHolder.append(displayString);
			menuPathHolder.append("</font></b></a>");
			menuPathHolder.append("</td>");
		
			menuPathHolder.append(new StringBuffer().append("<td valign='middle'>").append(cs.getSeparatorImgTag(ctx)).append("</td>").toString()); 
			menuPathHolder.append(menuPathTemp);
		}

		//Insert the string in reversed order (from right to left)			
		menuPath.append(menuPathHolder);
		menuPath.append("</tr></table>");

            _writeText(response,out,text98,text98Bytes);
    
    // The last-visited link is emitted only for pages flagged addable or bookmarkable. It is
    // escaped for JavaScript because it is printed inside a single-quoted string literal in the
    // addLink call.
    if ( ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
    {
    // Link to this page for the last visited module list
	String link = new StringBuffer().append("<a class=popupMenu target=rightframe href=\"").append(ctx.getPageURL(subMenu)).append("\">").append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">").append(ctx.getPageTitle(subMenu)).append("</td></a>").toString();

    
            _writeText(response,out,text99,text99Bytes);
            out.print( String.valueOf(ctx.getPageId(subMenu)));
            _writeText(response,out,text100,text100Bytes);
            out.print( String.valueOf(subMenu));
            _writeText(response,out,text101,text101Bytes);
            out.print( String.valueOf(StringUtils.escapeForJS(link)));
            _writeText(response,out,text102,text102Bytes);
    }
    
            _writeText(response,out,text103,text103Bytes);
            out.print( String.valueOf(menuPath.toString()));
            _writeText(response,out,text104,text104Bytes);
    
	// These hidden inputs carry the numeric page id and its string id in the page output.
	out.println(new StringBuffer().append("<input type=hidden name=pageId value='").append(subMenu).append("'>").toString());
	out.println(new StringBuffer().append("<input type=hidden name=pageStr value='").append(ctx.getPageId(subMenu)).append("'>").toString());
	
    ctx.getPerfLog().end(new StringBuffer().append("Page::Header::").append(ctx.getPageURL(subMenu)).toString());

    ctx.getPerfLog().begin(new StringBuffer().append("Page::Body::").append(ctx.getPageURL(subMenu)).toString());

	// The user has no privilege to access this page
	if (!ctx.isValid())
	{
		out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
		out.println(new StringBuffer().append(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString()).append("<br>").toString());
		out.println(ctx.getGUIContext().getLook().endParagraph());

		// Restores the flag so the denial does not carry over to later requests that share this
		// session's context.
		ctx.setValid(true);
	}
	// else we are valid and can access this page.
	else
	{
            _writeText(response,out,text105,text105Bytes);
            out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
            _writeText(response,out,text106,text106Bytes);
            out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
            _writeText(response,out,text107,text107Bytes);
            out.print( String.valueOf(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false"));
            _writeText(response,out,text108,text108Bytes);
            // ignoreLengthCheck is true only when the default locale is exactly "ja_JP".
            out.print( String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false"));
            _writeText(response,out,text109,text109Bytes);
            _writeText(response,out,text110,text110Bytes);

    StringUtils.checkString(fuzaoRequest.getParameter("pos"), "-1");

    // request link building calls
    
  BackLink backLink = new BackLink(fuzaoRequest);
  // Adds this page's own URL to the back-link trail, labelled with the alerts display message, so
  // the back button added below can return here.
  backLink.addNewLink(Tools.getURL(ctx, subMenu), 
  		ctx.getMessage(ResourceList.ALERTS_INFO_ALERTS_DISPLAY).toString(), ""); 

    ButtonList buttons = new ButtonList();
    
        // THIS IS THE GENERIC BEAN INTERPRETER /////////////////////////////////
    /////////////////////////////////////////////////////////////////////////
    
    // Initialize all of our javabeans
    EventTypeBean eventTypeBean = SessionBeanBasket.getEventTypeBean(ctx);         
    EventGroupBean eventGroupBean = SessionBeanBasket.getEventGroupBean(ctx);    
    EventConditionsBean eventConditionBean = SessionBeanBasket.getEventConditionBean(ctx);                
    StringBean stringBean = SessionBeanBasket.getStringBean(ctx, "Alert Description");
    DistributionGroupBean distributionGroupBean = SessionBeanBasket.getDistributionGroup(ctx);
    UserIdsBean userIdsBean = SessionBeanBasket.getUserIdsBean(ctx);

    // Create our selectable beans here...    
    SelectEventGroup selectEventGroupBean = new SelectEventGroup( ctx,
        eventGroupBean, AvailableBeanTypes.TYPE_EVENT_GROUP);

    SelectEventType selectEventTypeBean = new SelectEventType( ctx,
        eventTypeBean, eventGroupBean, AvailableBeanTypes.TYPE_EVENT_TYPE);
        
    SelectEventConditions selectEventConditionBean = new SelectEventConditions( ctx,
        eventConditionBean, eventTypeBean, AvailableBeanTypes.TYPE_EVENT_CONDITIONS);
    
    SelectStringBean selectStringBean = new SelectStringBean(ctx,
        stringBean, "'\"<>/", AvailableBeanTypes.TYPE_ALERT_DESCRIPTION);                                              

    SelectDistributionGroup distributionGroupSelect = new SelectDistributionGroup(ctx, true, distributionGroupBean);
    SelectUserIds userIdsBeanBean = new SelectUserIds(ctx, userIdsBean);
                                    

    // Create our array which contains ordered beans ...
    ISelectBean[] beans = new ISelectBean[]
    {
        selectEventGroupBean, 
        selectEventTypeBean, 
        selectEventConditionBean, 
        selectStringBean, 
        distributionGroupSelect,
	userIdsBeanBean                  
    };

    // if this page supports sequential input the selectBeanManager can manage the ordering
    // this of the select beans. the variable "beans" is in the order per user.        
    SelectBeanManager beanManager = new SelectBeanManager( ctx, fuzaoRequest,
        subMenu,  ctx.getMessage(ResourceList.ALERTS_INFO_ALERT_SUBSCRIPTION).toString(), "",
        false, beans );
    
    // If a group was specified, then don't show -- choose an event group
    String sel_event_group = StringUtils.checkString(fuzaoRequest.getParameter("sel_event_group"), "-1");
        
    // Any value other than the "-1" default loads that group into the bean and starts at sequence
    // 2; for example, sel_event_group=12 calls getById("12") and skips the group prompt.
    if (!"-1".equals(sel_event_group))
    {
	    // Get the EventGroup from the incoming sel_event_group parm
	    eventGroupBean.getById(sel_event_group, ctx);
	    
	    // Skip to sequence 2 to avoid the
	    // "Select an Event Group" prompt
	    
	    beanManager.setSequence(2);	    
    }

    // here we render the bean interpretation.
        
            _writeText(response,out,text111,text111Bytes);
            // Must run after setSequence above so a preselected group already takes effect in this
            // render.
            out.print( String.valueOf(beanManager.render(subMenu, ctx.getMessage(ResourceList.ALERTS_INFO_ADD_ALERT_SUBSCRIPTION).toString(), "")));
            _writeText(response,out,text112,text112Bytes);
  
    // any code that must be executed at the end of the bean progression
    // is done here.
      // Do the insert here
      if (beanManager.isCurrentSequence(7))
      {
		try
		{
		    ctx.getDBContext().useTransaction();
		    
		    int newAlertDescId = Checks.checkAlertDescId(null);
		    String status = AlertEnum.ENABLED_ENUM.db;
		    
		    // Get the strings we need for insert
		    GenEvtAldAlertDescription  newGenEvtAldAlertDescription = new GenEvtAldAlertDescription(
		    newAlertDescId, status, ctx.getSecurityContext().getUserId(), 
		    ctx.getSecurityContext().getEffCmpId(),
		    EventXML.eventName[Integer.parseInt(eventTypeBean.eventTypeId)],
		    eventConditionBean.cond,
		    stringBean.getName());

		    // The new sequence value becomes the description's id before insertAll, and the same
		    // value links the subscription row created next.
		    int newArlDescId = GenEvtAldAlertDescriptionTable.getSequence(ctx);

    		    newGenEvtAldAlertDescription.setArlDescId(newArlDescId);

        	    GenEvtAldAlertDescriptionTable.insertAll(ctx, newGenEvtAldAlertDescription);

		    // Create and save the subscription
		    int userId = ctx.getSecurityContext().getUserId();

		    // The subscription row references the description by newArlDescId and stores the
		    // chosen user ids and the distribution groups and distributions as strings.
		    GenEvtAdsAlertSubscription newGenEvtAdsAlertSubscription = 
			new GenEvtAdsAlertSubscription(
				newArlDescId, 
				userIdsBean.userIds,
				ctx.getSecurityContext().getEffCmpId(),
				distributionGroupBean.getDistGrpsString(),
				distributionGroupBean.getDistsString()
				);
		    
		    GenEvtAdsAlertSubscriptionTable.insert(ctx, newGenEvtAdsAlertSubscription);
		    
		    // Commit the changes
		    ctx.getDBContext().commit();
		    
		    // write results
            out.println(UtilBean.showResult(ctx,ctx.getMessage(ResourceList.ALERTS_INFO_SUBSCRIPTION_COMMITTED).toString()));

		    // Add in a "Show Alerts Subscription" button
		    buttons.addButton(UtilBean.getURLButton(ctx, ctx.getMap(ResourceList.ALERTS_MAP_VIEW_SUBSCRIBED_ALERTS), Tools.getURL(ctx,ResourceList.PAGE_OBJ_SHOW_ALERT_SUBS), true));
		}
		catch (AustinException ex)
		{
		        ctx.getDBContext().rollback();
                        out.println(UtilBean.showError(ctx,
                            ctx.getMessage(ResourceList.ALERT_ERROR_ENTER_ALERT_DEFINITION).toString(), ex));
                        Logger.getLogger("jsp.subscribe_alerts").error("Could not enter Alert Definition", ex);
		}
      }
			
		// Added on every permitted render, after the optional success button, so the back link
		// always comes last.
		buttons.addButton(ctx, backLink);

            _writeText(response,out,text113,text113Bytes);
            out.print( String.valueOf(buttons));
            _writeText(response,out,text114,text114Bytes);
            _writeText(response,out,text115,text115Bytes);
            _writeText(response,out,text116,text116Bytes);
            _writeText(response,out,text117,text117Bytes);
            _writeText(response,out,text118,text118Bytes);
	}

    ctx.getPerfLog().end(new StringBuffer().append("Page::Body::").append(ctx.getPageURL(subMenu)).toString());

            _writeText(response,out,text119,text119Bytes);
 // Timing is wrapped in its own catch so a failure here only prints a stack trace and never stops
 // the footer from rendering.
 try { timer.stop();
  
	        out.println(new StringBuffer().append("sPerformance += \"[Server (ms): ").append(timer.getDiff()).append("]\";").toString());
 AustinPerformance.update(subMenu, timer.getDiff()); } catch (Throwable t) { t.printStackTrace(); }  
            _writeText(response,out,text120,text120Bytes);
            out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
                _writeText(response,out,text121,text121Bytes);
                _writeText(response,out,text122,text122Bytes);
                _writeText(response,out,text123,text123Bytes);
                _writeText(response,out,text124,text124Bytes);
                _writeText(response,out,text125,text125Bytes);
                _writeText(response,out,text126,text126Bytes);
                _writeText(response,out,text127,text127Bytes);
                _writeText(response,out,text128,text128Bytes);
                _writeText(response,out,text129,text129Bytes);
                _writeText(response,out,text130,text130Bytes);
                _writeText(response,out,text131,text131Bytes);
                _writeText(response,out,text132,text132Bytes);
                _writeText(response,out,text133,text133Bytes);
                _writeText(response,out,text134,text134Bytes);
  	    }
	    catch (Throwable t)
	    {
	// Display errorScript
		String retVal = null;

		// The user's locale setting, or "" when none, is appended to the static error page URL so
		// that page can use the user's language.
		String lang = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");

                // By default, the response ends with a script that sends the top window to the
                // static error page.
                retVal = new StringBuffer().append("<script language=\"JavaScript\">\ntop.document.location.href = \"").append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR)).append("?locale=").append(lang).append("\"\n").append("</script>\n").toString();
		        
		try
		{
			if (! (t instanceof AustinException))
			{
				Logger.getLogger("jsp.footer").error("Not an AustinException", t);
			}
			  
			// Display full exception if exception_visible is set to true and if we are AUSTIN.
			if ("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin())
			{
				// Initial capacity of the trace buffer in characters; CharArrayWriter grows past
				// it for longer traces.
				int nBuf = 1000;
		    	CharArrayWriter cw = new CharArrayWriter(nBuf);
	    		PrintWriter pw = new PrintWriter(cw);

	    		t.printStackTrace(pw);

				retVal = (UtilBean.showError(ctx, cw.toString()));
				pw.close();
			}
		}
		catch (Throwable t1)
		{
			// do nothing
		}
		finally
		{
			// Printed from the finally block so that, even if building the trace fails, the
			// redirect script set earlier still reaches the page.
			out.println(retVal);
		}
	    }
        finally
        {
	    try 
		{
		// Cleans up the page's database work first; a new transaction is then opened just for the
		// performance dump and committed at the end of this try block.
		ctx.getDBContext().cleanUp();
			
		// Record performance
        ctx.getPerfLog().end(new StringBuffer().append("Page::").append(ctx.getPageURL(subMenu)).toString());
        
		ctx.getDBContext().useTransaction();
		// The id returned by the dump is shown in the profile link below.
		int perfErrorId = ctx.getPerfLog().dump();
		
		// Show the performance profile link if requested
		try
		{
			// The profile link is shown only when the session holds a PERF_POPUP entry. Failures
			// here are logged and do not roll back the dump.
			if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null  &&
				showPopUp == true)
			{			
			    String href = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS);                				    

				// For example, a dump id of 42 gives "<analysis page URL>?profile_id=42".
				href = new StringBuffer().append(href).append(
					"?profile_id=").append(perfErrorId).toString();				

				String perfElement = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>",
				    new StringBuffer().append("onClick=\"openTrigoPopupWin('").append(href).append("'); return false;\"").toString(),false, null);
				out.println(UtilBean.showResult(ctx, new StringBuffer().append("Profile info for ").append(perfErrorId).append(" ready at ").append(perfElement).toString()));
			}
		}
		catch (Throwable t1)
		{
			Logger.getLogger("jsp.footer").error("Could not display popup", t1);
		}

		ctx.getDBContext().commit();
		} 
	    catch (Throwable t2)
		{ 
			// Any failure while ending, dumping or committing the performance log rolls back only
			// that transaction; the page output already written stays as it is.
			ctx.getDBContext().rollback();

			t2.printStackTrace();
			    
			Logger.getLogger("jsp.footer").error("Performance: rollback", t2);
		}
		finally
		{
		    ctx.getDBContext().cleanUp();
		}
		
		// Runs after the inner try and finally, so the thread registered at the start is released
		// even when the performance dump fails.
		FuzaoThread.unregisterThread();
	    }
        
    // Do the forward process here.
    if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())
    {
	    StringBuffer sbParmList = new StringBuffer("");
	    HashMap hmParms = ctx.getGUIContext().getJSPForwardParams();

	    // Builds the query string from the stored parameters: the first pair gets "?" and later
	    // ones get "&", so {a=1, b=2} gives "?a=1&b=2". Pair order follows HashMap iteration, not
	    // the order the parameters were added.
	    if (null != hmParms && hmParms.size() > 0)
	    {
		    int count = 0;
		    String nextKey = "";
		    String nextVal = "";

		    Set hmParmsEntries = hmParms.entrySet();

		    for (Iterator i = hmParmsEntries.iterator(); i.hasNext(); )
		    {
			Map.Entry me = (Map.Entry) i.next();

			nextKey = (String)me.getKey();
			nextVal = (String)me.getValue();

			if (0 == count)
			{
			    sbParmList.append(new StringBuffer().append("?").append(nextKey).append("=").append(nextVal).append("").toString());
			    ++count;
			}
			else
			{
			    sbParmList.append(new StringBuffer().append("&").append(nextKey).append("=").append(nextVal).append("").toString());
			}
		    }
	    }

	    // The query string is encoded to UTF-8 bytes, and each byte becomes one ISO8859-1
	    // character: "é" becomes two characters. The URL is then stored forward URL plus this
	    // query.
	    String sDestination = new StringBuffer().append(ctx.getGUIContext().getJSPForwardURL()).append(new String(sbParmList.toString().getBytes("UTF-8"), "ISO8859-1")).toString();

	    // Cleared before forwarding so the same forward does not fire again on a later request
	    // using this context.
	    ctx.getGUIContext().setJSPForwardURL(null);

	    // clear() discards the rendered page. If the buffer was already flushed, it throws
	    // IOException, which the outermost catch passes to the page-exception handler.
	    out.clear();
	    pageContext.forward(sDestination);
	    return;
    }

            _writeText(response,out,text135,text135Bytes);
            _writeText(response,out,text136,text136Bytes);
            _writeText(response,out,text137,text137Bytes);
        } catch (Throwable ex) { 
            while (out != _originalOut && out != null) out = pageContext.popBody();
            ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(ex);
        } 
    }
}
