/*
 * Serves the page for editing system-wide access, meaning the object-action privileges of the
 * user's default object group. It draws a grid with one row per object action, one checkbox column
 * per role mapped to that group, and an optional column for adding one more role. _jspService
 * handles the whole request. It writes the static text chunks, gets or creates the session's
 * AustinContext, and forwards to login when the security context is invalid. It then checks the
 * page privilege and, on a doit=obg_save post, rebuilds each non-admin role's actions from the
 * posted checkboxes inside one transaction before drawing the grid. getCheckBoxName builds the
 * checkbox names when drawing and again in buildAccess when reading them back, and a finally block
 * cleans up the database context and dumps performance data.
 */
package jsp_servlet._administration;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.context.common.LocaleContext;
import com.ibm.ccd.common.db.QueryExec;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.gendb.GenSecOacObjectAction;
import com.ibm.ccd.common.gendb.GenSecObgObjectGroup;
import com.ibm.ccd.common.gendb.GenSecObgObjectGroupTable;
import com.ibm.ccd.common.gendb.GenSecObtObjectType;
import com.ibm.ccd.common.gendb.GenSecRolRole;
import com.ibm.ccd.common.gendb.GenSecRolRoleTable;
import com.ibm.ccd.common.generate.GenLocale;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.security.ObjectTypeInfo;
import com.ibm.ccd.common.security.gui.common.ObjectTypeActionsView;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.ButtonList;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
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

/** Edit System-wide Access (SWA)
 * <p>
 * Shows, per role, the object-action privileges of the default object group
 * as a grid of checkboxes and saves the checked privileges back to the roles.
 */
public final class __edit_system_wide_access extends JspBase implements StaleIndicator
{

    /* Prefix for the checkbox names.
     * In the jsp, checkboxes are created and named dynamically;
     * the name links a checkbox to its role and object action.
     */
    final static String sPREFIX = "obg_cb";

    /**
     * Helper function to return the unique identifier for a checkbox.
     * 
     * @param sActionName the name of the ObjectAction
     * @param roleKey should be either the string "new",
     *                   or a string that represents the role id.
     * @return a unique string that can be used as a checkbox name
     */
    static String getCheckBoxName(String sActionName, String roleKey)
    {
        // For action Screen__view and role key 12 this gives obg_cb_12_Screen__view, and for the
        // add-role column, key new, it gives obg_cb_new_Screen__view. The grid and buildAccess
        // both call this method, so a checkbox is found on submit only if both pass the same
        // action name and the same role key string.
        return sPREFIX + "_" + roleKey + "_" + sActionName;
    }

    /**
     * Helper function to loop through array of ObjectActions,
     * and those that are indicated as "on" add to a list.
     * 
     * @param actions the array of all ObjectActions in the system
     * @param roleKey used to build the checkbox unique identifier
     * @param request the request in which an "on" checkbox is
     *                indicated based on the unique identifier
     *                built from roleKey and actions[i].
     * @return an array containing all the ObjectActions whose
     *         names were indicated on the jsp as "on".
     */
    static GenSecOacObjectAction[] buildAccess(
        GenSecOacObjectAction[] actions,
        String roleKey,
        HttpServletRequest request)
    {
        // The capacity is the full action count, the most boxes one role column can have checked.
        // An empty actions array yields an empty result array, not null.
        ArrayList list = new ArrayList(actions.length);
        GenSecOacObjectAction action = null;
        for (int i = 0; i < actions.length; i++)
        {
            action = actions[i];
            // A browser omits an unchecked box entirely and sends a checked box that has no value
            // attribute as "on". The grid's boxes carry no value attribute, so a null parameter
            // simply means the action was not checked.
            String paramVal = request.getParameter(getCheckBoxName(action.getName(), roleKey));

            // Comparing from the literal side keeps a null paramVal from throwing.
            if ("on".equals(paramVal))
            {
                list.add(action);
            }
        }
        // Passing a typed zero-length array makes toArray return a GenSecOacObjectAction[], so the
        // cast holds. Result order follows the order of the actions array.
        return (GenSecOacObjectAction[]) list.toArray(new GenSecOacObjectAction[0]);
    }

    /**
     * Page id of this screen. Every ctx lookup for title, URL, page id string, menu, privilege and
     * performance labels uses it, as does the usage log. The comparisons against other page
     * constants in _jspService depend on its value.
     */
    static int subMenu = ResourceList.PAGE_OBJ_EDIT_SYSTEM_WIDE_ACCESS;
    static final String cvsHeader =
        "$Header: //depot/dev/release/5_3_2/FP003/public_html/administration/edit_system_wide_access.jsp#1 $";
    static final String cvsTagName = "$Name$";

    /**
     * Tells the container whether this page or any of the five include fragments it lists has
     * changed, so the page can be rebuilt. The first stale resource answers true. Because
     * __timecheck is always 0, each check receives the literal long in its place.
     */
    public boolean _isStale()
    {
        final StaleChecker sc = (StaleChecker) getServletConfig().getServletContext();
        final String __lastmodified = null;
        final long __timecheck = 0L;

        if (sc.isResourceStale("/administration/edit_system_wide_access.jsp", __timecheck == 0 ? 1191433279000L : __timecheck, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/login.jsp.include", __timecheck == 0 ? 1191433314000L : __timecheck, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/header.jsp.include", __timecheck == 0 ? 1191433314000L : __timecheck, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/menus.jsp.include", __timecheck == 0 ? 1191433314000L : __timecheck, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/footer.jsp.include", __timecheck == 0 ? 1191433314000L : __timecheck, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/login_footer.jsp.include", __timecheck == 0 ? 1191433314000L : __timecheck, "8.1.2.0", "America/Los_Angeles"))
            return true;

        return false;
    }

    /**
     * Static counterpart of _isStale for callers that hold a StaleChecker but no servlet instance.
     * It checks the same six resources in the same order and has to be kept in step with _isStale.
     */
    public static boolean _staticIsStale(final StaleChecker sc)
    {
        final String __lastmodified = null;
        final long __timecheck = 0L;

        if (sc.isResourceStale("/administration/edit_system_wide_access.jsp", __timecheck == 0 ? 1191433279000L : __timecheck, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/login.jsp.include", __timecheck == 0 ? 1191433314000L : __timecheck, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/header.jsp.include", __timecheck == 0 ? 1191433314000L : __timecheck, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/menus.jsp.include", __timecheck == 0 ? 1191433314000L : __timecheck, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/footer.jsp.include", __timecheck == 0 ? 1191433314000L : __timecheck, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/login_footer.jsp.include", __timecheck == 0 ? 1191433314000L : __timecheck, "8.1.2.0", "America/Los_Angeles"))
            return true;

        return false;
    }

    /**
     * Shared by every static chunk. toBytes clears it when the encoding name is rejected, and from
     * then on writeText prints Strings instead of writing the pre-encoded bytes.
     */
    private static boolean encodedBytesOk = true;
    private static final String originalEncoding = "ISO8859_1";
    /**
     * Writes one static chunk. If the byte arrays were built and the response charset still
     * matches them, the ready ISO8859_1 bytes go straight to the ByteWriter. Otherwise the String
     * is printed and the writer encodes it in the response's current charset.
     */
    private static void writeText(final ServletResponse res, final JspWriter out, final String text, final byte[] textBytes) throws IOException
    {
        if (encodedBytesOk && !hasEncodingChanged(res))
            ((ByteWriter) out).write(textBytes, text);
        else
            out.print(text);
    }
    /**
     * Returns false for the four single-byte encoding names treated as compatible with the
     * pre-encoded bytes, and true for any other name. A null encoding matches none of the equals
     * checks and so also returns true.
     */
    private static boolean hasEncodingChanged(final ServletResponse res)
    {
        final String curEncoding = res.getCharacterEncoding();
        // We use {"ISO-8859-1", "Cp1252", "ISO8859_1", "ASCII"} as default.
        {
            if ("ISO-8859-1".equals(curEncoding)
            ||  "Cp1252"     .equals(curEncoding)
            ||  "ISO8859_1"  .equals(curEncoding)
            ||  "ASCII"      .equals(curEncoding))
                return false;
        }
        // If the encoding we are currently using equals to the original,
        // we will return false. Will return true for other cases.
        if ("ISO8859_1".equals(curEncoding))
            return false;
        return true;
    }
    /**
     * Runs during class initialization once for each textNBytes field, before any request is
     * served. On failure it returns null and clears encodedBytesOk, so writeText never hands a
     * null array to the ByteWriter.
     */
    private static byte[] toBytes(final String text)
    {
        try { return text.getBytes(originalEncoding); }
        catch (final UnsupportedEncodingException ex) { encodedBytesOk = false; return null; }
    }
    /**
     * Static page text kept in output order. Each String is paired with its ISO8859_1 bytes and
     * written by writeText exactly where _jspService places it, so the order of the writeText
     * calls decides the HTML.
     */
    private static final String text0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Corp\n- 5724-I68\n-\n- (C) Copyright Example Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n- {COPYRIGHT-END} -->\n\n";
    private static final byte[] text0Bytes = toBytes(text0);
    private static final String text1 = "\n";
    private static final byte[] text1Bytes = toBytes(text1);
    private static final String text2 = "\n";
    private static final byte[] text2Bytes = toBytes(text2);
    private static final String text3 = "\n";
    private static final byte[] text3Bytes = toBytes(text3);
    private static final String text4 = "\n";
    private static final byte[] text4Bytes = toBytes(text4);
    private static final String text5 = "\n";
    private static final byte[] text5Bytes = toBytes(text5);
    private static final String text6 = "\n";
    private static final byte[] text6Bytes = toBytes(text6);
    private static final String text7 = "\n";
    private static final byte[] text7Bytes = toBytes(text7);
    private static final String text8 = "\n";
    private static final byte[] text8Bytes = toBytes(text8);
    private static final String text9 = "\n";
    private static final byte[] text9Bytes = toBytes(text9);
    private static final String text10 = "\n";
    private static final byte[] text10Bytes = toBytes(text10);
    private static final String text11 = "\n";
    private static final byte[] text11Bytes = toBytes(text11);
    private static final String text12 = "\n";
    private static final byte[] text12Bytes = toBytes(text12);
    private static final String text13 = "\n";
    private static final byte[] text13Bytes = toBytes(text13);
    private static final String text14 = "\n";
    private static final byte[] text14Bytes = toBytes(text14);
    private static final String text15 = "\n";
    private static final byte[] text15Bytes = toBytes(text15);
    private static final String text16 = "\n";
    private static final byte[] text16Bytes = toBytes(text16);
    private static final String text17 = "\n";
    private static final byte[] text17Bytes = toBytes(text17);
    private static final String text18 = "\n";
    private static final byte[] text18Bytes = toBytes(text18);
    private static final String text19 = "\n\n";
    private static final byte[] text19Bytes = toBytes(text19);
    private static final String text20 = "\n\n";
    private static final byte[] text20Bytes = toBytes(text20);
    private static final String text21 = "\n\n";
    private static final byte[] text21Bytes = toBytes(text21);
    private static final String text22 = "\n\n";
    private static final byte[] text22Bytes = toBytes(text22);
    private static final String text23 = "\n";
    private static final byte[] text23Bytes = toBytes(text23);
    private static final String text24 = "\n\n";
    private static final byte[] text24Bytes = toBytes(text24);
    private static final String text25 = "\n";
    private static final byte[] text25Bytes = toBytes(text25);
    private static final String text26 = "\n";
    private static final byte[] text26Bytes = toBytes(text26);
    private static final String text27 = "\n";
    private static final byte[] text27Bytes = toBytes(text27);
    private static final String text28 = "\n";
    private static final byte[] text28Bytes = toBytes(text28);
    private static final String text29 = "\n";
    private static final byte[] text29Bytes = toBytes(text29);
    private static final String text30 = "\n";
    private static final byte[] text30Bytes = toBytes(text30);
    private static final String text31 = "\n";
    private static final byte[] text31Bytes = toBytes(text31);
    private static final String text32 = "\n";
    private static final byte[] text32Bytes = toBytes(text32);
    private static final String text33 = "\n\n";
    private static final byte[] text33Bytes = toBytes(text33);
    private static final String text34 = "\n\n";
    private static final byte[] text34Bytes = toBytes(text34);
    private static final String text35 = "\n\n\n";
    private static final byte[] text35Bytes = toBytes(text35);
    private static final String text36 = "\n<html ";
    private static final byte[] text36Bytes = toBytes(text36);
    /**
     * Written inside the html tag only for bidirectional locales. text36 opens the tag before it
     * and text38 closes it after.
     */
    private static final String text37 = " dir=\"RTL\" ";
    private static final byte[] text37Bytes = toBytes(text37);
    private static final String text38 = ">\n";
    private static final byte[] text38Bytes = toBytes(text38);
    private static final String text39 = "\n";
    private static final byte[] text39Bytes = toBytes(text39);
    private static final String text40 = "\n";
    private static final byte[] text40Bytes = toBytes(text40);
    private static final String text41 = "\n\n";
    private static final byte[] text41Bytes = toBytes(text41);
    private static final String text42 = "\n";
    private static final byte[] text42Bytes = toBytes(text42);
    private static final String text43 = "\n";
    private static final byte[] text43Bytes = toBytes(text43);
    private static final String text44 = "<!-- \n-- Example Corp Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Corp.\n-->\n";
    private static final byte[] text44Bytes = toBytes(text44);
    private static final String text45 = "\n";
    private static final byte[] text45Bytes = toBytes(text45);
    private static final String text46 = "\n";
    private static final byte[] text46Bytes = toBytes(text46);
    private static final String text47 = "\n";
    private static final byte[] text47Bytes = toBytes(text47);
    private static final String text48 = "\n";
    private static final byte[] text48Bytes = toBytes(text48);
    private static final String text49 = "\n";
    private static final byte[] text49Bytes = toBytes(text49);
    private static final String text50 = "\n";
    private static final byte[] text50Bytes = toBytes(text50);
    private static final String text51 = "\n";
    private static final byte[] text51Bytes = toBytes(text51);
    private static final String text52 = "\n";
    private static final byte[] text52Bytes = toBytes(text52);
    private static final String text53 = "\n";
    private static final byte[] text53Bytes = toBytes(text53);
    private static final String text54 = "\n";
    private static final byte[] text54Bytes = toBytes(text54);
    private static final String text55 = "\n";
    private static final byte[] text55Bytes = toBytes(text55);
    private static final String text56 = "\n";
    private static final byte[] text56Bytes = toBytes(text56);
    private static final String text57 = "\n";
    private static final byte[] text57Bytes = toBytes(text57);
    private static final String text58 = "\n";
    private static final byte[] text58Bytes = toBytes(text58);
    private static final String text59 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private static final byte[] text59Bytes = toBytes(text59);
    private static final String text60 = "\n";
    private static final byte[] text60Bytes = toBytes(text60);
    private static final String text61 = "\n";
    private static final byte[] text61Bytes = toBytes(text61);
    /**
     * Opens a script holding a hover popup function. header_styl is printed between text62 and
     * text63, inside the td tag of the popup's markup, so the GB18030 font style applies to the
     * popup cell.
     */
    private static final String text62 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private static final byte[] text62Bytes = toBytes(text62);
    private static final String text63 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private static final byte[] text63Bytes = toBytes(text63);
    private static final String text64 = "\n\n<html ";
    private static final byte[] text64Bytes = toBytes(text64);
    private static final String text65 = " dir=\"RTL\" ";
    private static final byte[] text65Bytes = toBytes(text65);
    private static final String text66 = ">\n<head>\n<title>";
    private static final byte[] text66Bytes = toBytes(text66);
    private static final String text67 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte[] text67Bytes = toBytes(text67);
    private static final String text68 = "\">\n\n";
    private static final byte[] text68Bytes = toBytes(text68);
    private static final String text69 = "\n<script src=\"/js/tools.js\"></script>\n\n";
    private static final byte[] text69Bytes = toBytes(text69);
    private static final String text70 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private static final byte[] text70Bytes = toBytes(text70);
    private static final String text71 = "\n\n";
    private static final byte[] text71Bytes = toBytes(text71);
    private static final String text72 = "\n\n";
    private static final byte[] text72Bytes = toBytes(text72);
    private static final String text73 = "\n\n";
    private static final byte[] text73Bytes = toBytes(text73);
    /**
     * Session keep-alive script, split into pieces so values can be printed between them. The
     * warning delay in milliseconds is inserted at eight places and the localized time-out message
     * at two.
     */
    private static final String text74 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] text74Bytes = toBytes(text74);
    private static final String text75 = ")\n        {\n            if (window.confirm(\"";
    private static final byte[] text75Bytes = toBytes(text75);
    private static final String text76 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] text76Bytes = toBytes(text76);
    private static final String text77 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] text77Bytes = toBytes(text77);
    private static final String text78 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] text78Bytes = toBytes(text78);
    private static final String text79 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final byte[] text79Bytes = toBytes(text79);
    private static final String text80 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] text80Bytes = toBytes(text80);
    private static final String text81 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] text81Bytes = toBytes(text81);
    private static final String text82 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] text82Bytes = toBytes(text82);
    private static final String text83 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] text83Bytes = toBytes(text83);
    private static final String text84 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final byte[] text84Bytes = toBytes(text84);
    private static final String text85 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte[] text85Bytes = toBytes(text85);
    private static final String text86 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final byte[] text86Bytes = toBytes(text86);
    private static final String text87 = "\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte[] text87Bytes = toBytes(text87);
    private static final String text88 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte[] text88Bytes = toBytes(text88);
    private static final String text89 = "', '";
    private static final byte[] text89Bytes = toBytes(text89);
    private static final String text90 = "');\n           }\n        }\n    }\n";
    private static final byte[] text90Bytes = toBytes(text90);
    private static final String text91 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[] text91Bytes = toBytes(text91);
    private static final String text92 = "\";\n    }\n}\n\n</script>\n\n";
    private static final byte[] text92Bytes = toBytes(text92);
    private static final String text93 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final byte[] text93Bytes = toBytes(text93);
    private static final String text94 = "\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final byte[] text94Bytes = toBytes(text94);
    private static final String text95 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final byte[] text95Bytes = toBytes(text95);
    private static final String text96 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final byte[] text96Bytes = toBytes(text96);
    private static final String text97 = ";\n\n</script>\n";
    private static final byte[] text97Bytes = toBytes(text97);
    private static final String text98 = "\n";
    private static final byte[] text98Bytes = toBytes(text98);
    private static final String text99 = "\n";
    private static final byte[] text99Bytes = toBytes(text99);
    /**
     * Client-side helpers. submitOBGForm refuses to submit a new group named Default and otherwise
     * posts obg_form. edit_screens fills the hidden fields of edit_screens_form and posts it to
     * the screen access popup page.
     */
    private static final String text100 = "\n\n<script language=\"JavaScript\">\nfunction submitOBGForm(doit)\n{\n    var f = document.obg_form;\n    var s = \"\";\n    if ((doit == \"new\" || doit == \"new_obg\") && f.obg_name.value == \"Default\")\n    {\n        s = ctx.getMessage(ResourceList.ACG_INFO_NAME_FOR_OBJECTGROUP).toString();\n    }\n    if (s != \"\")\n    {\n        showFormError(s);\n        return false;\n    }\n    f.submit();\n    return true;\n}\n\nvar window_edit_screens_popup = null;\nfunction edit_screens(doit, role_id, role_name, role_desc, view_all_screens)\n{\n    var f = document.edit_screens_form;\n    var s = \"\";\n    if (s != \"\")\n    {\n      showFormError(s);\n      return false;\n    }\n   f.doit.value = \"edit_role\";\n   f.role_id.value = role_id;\n   f.role_name.value = role_name;\n   f.role_desc.value = role_desc;\n   f.view_all_screens.value = view_all_screens;\n   f.submit();\n}\n</script>\n\n";
    private static final byte[] text100Bytes = toBytes(text100);
    private static final String text101 = "\n<form method=post name=obg_form action=\"";
    private static final byte[] text101Bytes = toBytes(text101);
    /**
     * Closes the obg_form tag and emits the hidden doit=obg_save, which selects the save branch on
     * the next request. It then starts the hidden obg_id field, whose value is printed right
     * after.
     */
    private static final String text102 = "\" onsubmit='return true'>\n<input type=hidden name=doit value=obg_save>\n<input type=hidden name=obg_id value=";
    private static final byte[] text102Bytes = toBytes(text102);
    private static final String text103 = ">\n";
    private static final byte[] text103Bytes = toBytes(text103);
    private static final String text104 = "\n";
    private static final byte[] text104Bytes = toBytes(text104);
    private static final String text105 = "\n</form>\n\n<form method=\"post\" name=edit_screens_form action=\"";
    private static final byte[] text105Bytes = toBytes(text105);
    private static final String text106 = "\" onsubmit='return true'>\n<input type=hidden name=doit value=''>\n<input type=hidden name=view_all_screens value=''>\n";
    private static final byte[] text106Bytes = toBytes(text106);
    private static final String text107 = "\n<input type=hidden name=role_id value=''>\n<input type=hidden name=role_name value=''>\n<input type=hidden name=role_desc value=''>\n</form>\n\n";
    private static final byte[] text107Bytes = toBytes(text107);
    private static final String text108 = "\n\n";
    private static final byte[] text108Bytes = toBytes(text108);
    private static final String text109 = "\n\n";
    private static final byte[] text109Bytes = toBytes(text109);
    private static final String text110 = "\n";
    private static final byte[] text110Bytes = toBytes(text110);
    private static final String text111 = "\n";
    private static final byte[] text111Bytes = toBytes(text111);
    private static final String text112 = "\n";
    private static final byte[] text112Bytes = toBytes(text112);
    private static final String text113 = "\n\n\n<!-- start footer -->\n\n";
    private static final byte[] text113Bytes = toBytes(text113);
    private static final String text114 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final byte[] text114Bytes = toBytes(text114);
    private static final String text115 = "\n// alert(sPerformance);\n</script>\n\n";
    private static final byte[] text115Bytes = toBytes(text115);
    private static final String text116 = "\n\n</body>\n</html>\n";
    private static final byte[] text116Bytes = toBytes(text116);
    private static final String text117 = "\n";
    private static final byte[] text117Bytes = toBytes(text117);
    private static final String text118 = "\n";
    private static final byte[] text118Bytes = toBytes(text118);
    private static final String text119 = "\n";
    private static final byte[] text119Bytes = toBytes(text119);
    private static final String text120 = "\n";
    private static final byte[] text120Bytes = toBytes(text120);
    private static final String text121 = "\n";
    private static final byte[] text121Bytes = toBytes(text121);
    private static final String text122 = "\n";
    private static final byte[] text122Bytes = toBytes(text122);
    private static final String text123 = "\n";
    private static final byte[] text123Bytes = toBytes(text123);
    private static final String text124 = "\n";
    private static final byte[] text124Bytes = toBytes(text124);
    private static final String text125 = "\n";
    private static final byte[] text125Bytes = toBytes(text125);
    private static final String text126 = "\n";
    private static final byte[] text126Bytes = toBytes(text126);
    private static final String text127 = "\n";
    private static final byte[] text127Bytes = toBytes(text127);
    private static final String text128 = "\n\n";
    private static final byte[] text128Bytes = toBytes(text128);
    private static final String text129 = "\n";
    private static final byte[] text129Bytes = toBytes(text129);
    private static final String text130 = "\n";
    private static final byte[] text130Bytes = toBytes(text130);
    private static final String text131 = "\n";
    private static final byte[] text131Bytes = toBytes(text131);
    private static final String text132 = "\n";
    private static final byte[] text132Bytes = toBytes(text132);

    public void _jspService(final HttpServletRequest request, final HttpServletResponse response)
        throws IOException, ServletException
    {
        getServletConfig().getServletContext();
        // Page buffer of 8192 bytes with auto-flush and a session. clear() before each forward
        // below only discards output while nothing has been flushed yet.
        final PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
        JspWriter out = pageContext.getOut();
        // Keeps the top-level writer so the outer catch can pop any nested body writers back to it
        // before handing the exception to the container.
        final JspWriter _jspx_out = out;
        // Creates the session if it is absent. The AustinContext below is stored in it under the
        // attribute ctx.
        HttpSession session = request.getSession(true);
        try
        {

/*---------------------------------- Body -----------------------------------------------------------------------------------------------*/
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
writeText(response, out, text22, text22Bytes);
writeText(response, out, text23, text23Bytes);
writeText(response, out, text24, text24Bytes);
writeText(response, out, text25, text25Bytes);
writeText(response, out, text26, text26Bytes);
writeText(response, out, text27, text27Bytes);
writeText(response, out, text28, text28Bytes);
writeText(response, out, text29, text29Bytes);
writeText(response, out, text30, text30Bytes);
writeText(response, out, text31, text31Bytes);
writeText(response, out, text32, text32Bytes);
// Everything written so far is still in the page buffer, so the response headers set next can
// still take effect.
writeText(response, out, text33, text33Bytes);

    // Set the HTML response headers
    HTTPUtils.setHttpServletResponseHeadersForHTML(response);

writeText(response, out, text34, text34Bytes);
writeText(response, out, text35, text35Bytes);

    AustinContext ctx = null;
    // Check, lock on the session, then check again. Without the second check, two concurrent first
    // requests of one session could each create a context, and the later setAttribute would
    // replace the earlier one.
    ctx = (AustinContext) session.getAttribute("ctx");
    if (ctx == null) {
      synchronized (session) {
        ctx = (AustinContext) session.getAttribute("ctx");
        if (ctx == null) {
          ctx = new AustinContext();
          session.setAttribute("ctx", ctx);
        }
      }
    }
writeText(response, out, text36, text36Bytes);
// The locale is read here before any trigo_login initialization below, so on a login request the
// dir attribute reflects the context's state from before the login.
if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
writeText(response, out, text37, text37Bytes);
}
writeText(response, out, text38, text38Bytes);

    // Every parameter below is read through this wrapper rather than the raw request, including
    // those read by buildAccess and BackLink.
    HttpServletRequest r = new FuzaoRequest(request);
    // Nothing sets this to false, so whether the performance popup appears in the finally block
    // depends only on the PERF_POPUP session entry.
    boolean showPerfPopup = true;

    //
    // We only set ctx values from the request if the trigo_login
    // parameter exists.
    //
    String trigoLogin = StringUtils.checkString(r.getParameter("trigo_login"), null);
    // Without trigo_login, the session's existing context is left as it is.
    if (null != trigoLogin)
    {
        ctx.initializeContextFromRequest(r);
    }

    //
    // If the user is not logged in, we display the login JSP page
    // and we do not display the current page that was accessed.
    if (!ctx.getSecurityContext().isValid())
    {
        // For a secure page or a login attempt, remember the requested
        // URL with its query string so it can be forwarded to later.
        String sJspForwardURL = null;
        // Example: a login post to this page with query a=1 stores the request URI plus ?a=1. In
        // every other case null is stored, which replaces any forward URL kept earlier.
        if ((subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER) || (null != trigoLogin))
        {
            sJspForwardURL = r.getRequestURI() + "?" + r.getQueryString();
        }
        ctx.getGUIContext().setJSPForwardURL(sJspForwardURL);

// Whatever this writes is discarded by the clear() just below.
writeText(response, out, text39, text39Bytes);

        // Empties the buffered output so the forward starts with a blank response. The return
        // leaves before the try and finally below, so no thread registration, performance or
        // database cleanup happens for a login redirect.
        out.clear();
        pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
        return;
    }
try {
  // Registers this thread for the page. The matching unregisterThread sits at the end of the
  // finally block, so it runs even when the page fails.
  FuzaoThread.registerJSP(ctx.getPageURL(subMenu));

  ctx.getPerfLog().reset();
  ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));
  //
  // Set up security
  //
  boolean isValid =
    ((subMenu == ResourceList.PAGE_OBJ_NO_PRIVILEGE)
    || (subMenu == ResourceList.PAGE_OBJ_SIGN_OUT)
    || (ctx.getSecurityContext().hasAccess(
      ObjectActionInfo.getObjectActionId(
        ctx.getPageId(subMenu) + "__view"))))
    || (subMenu == ResourceList.PAGE_OBJ_ADM_EFF_COMPANY)
    || (subMenu == ResourceList.PAGE_OBJ_RENDERER
      || (subMenu == ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP)
      || (subMenu == ResourceList.PAGE_OBJ_SIGN_OUT));

  // isValid above is true for the listed special pages, or when the user holds the action named
  // after this page's id plus __view. isAustinPage is true for pages restricted to the Austin
  // context when the current context is not Austin.
  boolean isAustinPage =
    (ctx.getPageAustinOnlyFlag(subMenu) &&
    !ctx.isAustin());

  //
  // Make sure the user has privilege to view the page
  //
  if (((!isValid) || (isAustinPage)) && (ctx.getPageId(subMenu).indexOf("HELP_") != 0))
  {
    // A page whose id starts with HELP_ is never blocked. Marking the context invalid does not
    // stop processing. It makes the body show the no-privilege warning instead of the grid, and
    // that branch resets the flag.
    ctx.setValid(false);
  }

  ctx.getGUIContext().setCurrentSubMenu(subMenu);

  // Company of the current context. Every object group and role read or written below is scoped to
  // it.
  final int company_id = ctx.getCompanyId();
// Head section chunks, including the second license comment and the tools script include, written
// in the order they appear in the page.
writeText(response, out, text41, text41Bytes);
writeText(response, out, text42, text42Bytes);
writeText(response, out, text43, text43Bytes);
writeText(response, out, text44, text44Bytes);
writeText(response, out, text45, text45Bytes);
writeText(response, out, text46, text46Bytes);
writeText(response, out, text47, text47Bytes);
writeText(response, out, text48, text48Bytes);
writeText(response, out, text49, text49Bytes);
writeText(response, out, text50, text50Bytes);
writeText(response, out, text51, text51Bytes);
writeText(response, out, text52, text52Bytes);
writeText(response, out, text53, text53Bytes);
writeText(response, out, text54, text54Bytes);
writeText(response, out, text55, text55Bytes);
writeText(response, out, text56, text56Bytes);
writeText(response, out, text57, text57Bytes);
writeText(response, out, text58, text58Bytes);
writeText(response, out, text59, text59Bytes);
writeText(response, out, text60, text60Bytes);
writeText(response, out, text61, text61Bytes);

    // Check if GB18030 support is enabled
    String header_styl = "";
    // The configuration value defaults to off. When it is on, the hover popup cell gets a GB18030
    // font family.
    if (Configuration.getValue("GB18030_enabled", "off").equals("on"))
    {
        header_styl = "style=\"font-family:\u5b8b\u4f53-18030\"";
    }
writeText(response, out, text62, text62Bytes);
out.print(header_styl);
writeText(response, out, text63, text63Bytes);

  // Stopped and read in the footer to print the server time and update the page statistics.
  AustinTimer austinTimer = new AustinTimer();

  //
  // Check if a user has selected a locale override
  String requestLocale = r.getParameter("locale");
  // The override has the form language_country_variant, split on underscores. "fr_CA" gives
  // Locale("fr","CA","") and "de" gives Locale("de","",""). Empty text or the literal text null is
  // ignored, and the context keeps its locale.
  if (null != requestLocale && !requestLocale.equals("") && !requestLocale.equals("null"))
  {
    StringTokenizer st1 = new StringTokenizer(requestLocale, "_");
    String language = "", country = "", variant = "";
    if (st1.hasMoreTokens())
    {
      language = st1.nextToken();
      if (st1.hasMoreTokens())
      {
        country = st1.nextToken();
        if (st1.hasMoreTokens())
        {
          variant = st1.nextToken();
        }
      }
    }
    ctx.getLocaleContext().setLocale(new Locale(language, country, variant));
  }

  //
  // Log the user activity if usage logging is on
  //
  if ((ctx.getSecurityContext().getLogFlag() & 1) == 1)
  {
    // Only bit 1 of the log flag enables usage logging: a flag of 3 logs and a flag of 2 does not.
    // An Austin user is logged against the company in context, any other user against their own
    // company.
    int nUserId = ctx.getSecurityContext().getUserId();
    int nCompanyId = ctx.isAustin() ? company_id : ctx.getSecurityContext().getCompanyId();
    GenSecLogUseractivityTable.insert(
      ctx,
      new GenSecLogUseractivity(
        nUserId,
        nCompanyId,
        subMenu,
        new Date()));
  }

  // Records the current page in the local context before the header is drawn.
  ctx.getLocalContext().setPage(subMenu);

  ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));

  //
  // If user wants to change theme, do so now
  //
  if (null != r.getParameter("display_look"))
  {
      // The theme changes before the head is written, so the style sheet printed below already
      // belongs to the newly chosen look.
      ctx.getGUIContext().buildLook(r.getParameter("display_look"));
  }
writeText(response, out, text64, text64Bytes);
if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
writeText(response, out, text65, text65Bytes);
}
writeText(response, out, text66, text66Bytes);
// The page title comes from the page id, so it follows subMenu.
out.print(Tools.displayTitle(ctx, subMenu));
writeText(response, out, text67, text67Bytes);
// The meta tag declares Const.CHARSET_VALUE, which is independent of the response encoding that
// writeText checks.
out.print(Const.CHARSET_VALUE);
writeText(response, out, text68, text68Bytes);
out.print(UtilBean.getHeadFont());
writeText(response, out, text69, text69Bytes);
writeText(response, out, text70, text70Bytes);
writeText(response, out, text71, text71Bytes);
out.print(ctx.getGUIContext().getLook().getStyleSheet());
writeText(response, out, text72, text72Bytes);
out.print(UtilBean.getAppFont(ctx));
writeText(response, out, text73, text73Bytes);

      // Warn about the session timeout a sixth of the interval before it expires
      int timeoutSeconds =
        StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
      // With the default of 1800 seconds, the warning comes a sixth earlier: 1800 / 6 = 300, the
      // delay printed is (1800 - 300) * 1000 = 1500000 ms, and the message gets 300 / 60 = 5
      // minutes. The integer division truncates, so 1000 seconds warns 166 seconds early and
      // reports 2 minutes.
      int warningSeconds = timeoutSeconds / 6;
writeText(response, out, text74, text74Bytes);
// The same delay goes to both the IE4 and popup variants of the keep-alive script, for the first
// timer and for the timer set again after a reset.
out.print((timeoutSeconds - warningSeconds)*1000);
writeText(response, out, text75, text75Bytes);
out.print(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {(warningSeconds / 60) + ""}));
writeText(response, out, text76, text76Bytes);
out.print((timeoutSeconds - warningSeconds)*1000);
writeText(response, out, text77, text77Bytes);
out.print((timeoutSeconds - warningSeconds)*1000);
writeText(response, out, text78, text78Bytes);
out.print((timeoutSeconds - warningSeconds)*1000);
writeText(response, out, text79, text79Bytes);
out.print(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {(warningSeconds / 60) + ""}));
writeText(response, out, text80, text80Bytes);
out.print((timeoutSeconds - warningSeconds)*1000);
writeText(response, out, text81, text81Bytes);
out.print((timeoutSeconds - warningSeconds)*1000);
writeText(response, out, text82, text82Bytes);
out.print((timeoutSeconds - warningSeconds)*1000);
writeText(response, out, text83, text83Bytes);
out.print((timeoutSeconds - warningSeconds)*1000);
writeText(response, out, text84, text84Bytes);
out.print(UtilBean.getToolbarPos(ctx));
writeText(response, out, text85, text85Bytes);

// bc_html wraps the breadcrumb table. html collects the cells, starting with this page's name as
// the last, unlinked cell.
StringBuffer bc_html = new StringBuffer();
StringBuffer html = new StringBuffer();

TopMenu2 menu2 = ctx.getMenu(subMenu);
IColorScheme colorScheme =
  ctx.getGUIContext().getColorScheme(
    menu2.getColorSchemeName());

bc_html.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

html.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
// A fixed text colour. The colour scheme is used only for the separator image.
String bgcolor = "#111111";
html.append("<b><font color='" + bgcolor + "'>");
html.append(menu2.getMainPageName(ctx));
html.append("</font></b></td>");

// Prepend a breadcrumb cell for each parent menu
while (menu2.getParentMenu() != null)
{
    // Each parent is prepended: the cells built so far are saved in tmp and appended after the new
    // link and separator. For a chain Admin, then Security, then this page, the loop runs twice
    // and the cells read Admin, separator, Security, separator, this page. The top menu shows its
    // own name and inner menus their main page name.
    menu2 = menu2.getParentMenu();
    String pagename = (null == menu2.getParentMenu()) ? menu2.getName() : menu2.getMainPageName(ctx);

    StringBuffer tmp = html;
    html = new StringBuffer();
    html.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
    html.append(ctx.getPageURL(menu2.getMainPageId()));
    html.append("'><b><font color='" + bgcolor + "'>");
    html.append(pagename);
    html.append("</font></b></a></td>");
    html.append("<td valign='middle'>" + colorScheme.getSeparatorImgTag(ctx) + "</td>");
    html.append(tmp);
}
// The finished row is closed and later written into the parent window's path_of_active_page
// element.
bc_html.append(html);
bc_html.append("</tr></table>");
writeText(response, out, text86, text86Bytes);
// The bookmark snippet is emitted only for pages flagged as addable or bookmarkable. The link HTML
// is escaped for a JavaScript string before being printed inside addLink.
if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu)) {
String linkInMyLinks =
  "<a class=popupMenu target=rightframe href=\"" + ctx.getPageURL(subMenu) + "\">" +
  "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" +
  ctx.getPageTitle(subMenu) + "</td></a>"
  ;
writeText(response, out, text87, text87Bytes);
out.print(ctx.getPageId(subMenu));
writeText(response, out, text88, text88Bytes);
out.print(subMenu);
writeText(response, out, text89, text89Bytes);
out.print(StringUtils.escapeForJS(linkInMyLinks));
writeText(response, out, text90, text90Bytes);
}
writeText(response, out, text91, text91Bytes);
out.print(bc_html.toString());
writeText(response, out, text92, text92Bytes);

  // Hidden inputs written outside any form, carrying the numeric page id and its string id.
  out.println("<input type=hidden name=pageId"
      + " value='" + subMenu + "'>");
  out.println("<input type=hidden name=pageStr"
    + " value='" + ctx.getPageId(subMenu) + "'>");

  ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));

  ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));

  // True unless the privilege check above cleared the flag.
  if (!ctx.isValid())
  {
    out.println(
      ctx.getGUIContext().getLook().startParagraph(subMenu,
        ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
    out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
    out.println(ctx.getGUIContext().getLook().endParagraph());
    // Reset so the next request through this session's context starts out valid.
    ctx.setValid(true);
  }
  else
  {

// Localized messages are escaped for JavaScript because they are printed inside string literals of
// the smartrenderer script.
writeText(response, out, text93, text93Bytes);
out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()));
writeText(response, out, text94, text94Bytes);
out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()));
writeText(response, out, text95, text95Bytes);
out.print(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false");
writeText(response, out, text96, text96Bytes);
// Prints true when the default locale is ja_JP, so client-side length checks are skipped.
out.print(Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false");
writeText(response, out, text97, text97Bytes);
writeText(response, out, text98, text98Bytes);
writeText(response, out, text99, text99Bytes);
writeText(response, out, text100, text100Bytes);

    // The back link is built from the wrapped request and becomes the first button in the list.
    BackLink backLink = new BackLink(r);

    ButtonList bl = new ButtonList();
    bl.addButton(ctx, backLink);

    // Falls back to -1 when doit is absent, a value that matches no branch below.
    String doit = StringUtils.checkString(r.getParameter("doit"), "-1");
    // The group shown and saved is the user's default object group, taken from the security
    // context.
    int obg_id = ctx.getSecurityContext().getDefaultObjectGroupId();
    
	// Adds a back link to this page, carrying the group id as a hidden field, for the screen
	// access popup form printed further down.
	BackLink edit_screens_backLink = backLink.addNewLink(Tools.getURL(ctx, subMenu), " " +
          ctx.getMessage(ResourceList.ACG_INFO_EDIT_SYSTEM_WIDE_ACCESS).toString(),
          "<input type=hidden name=obg_id value=" + (obg_id) + ">");

    GenSecObgObjectGroup obg = new GenSecObgObjectGroup();
    // Holding this action both enables the save branch and makes the checkboxes editable.
    boolean modify_roles_access =
      ctx.getSecurityContext().hasAccess(ObjectActionInfo.Security__modify_roles_access);

    boolean isnew = false;
    boolean userIsAdmin = ctx.getSecurityContext().isAdmin();

    // When the id is valid but no row is found, an empty group object is used and isnew is set.
    if (Checks.isObjectGroupIdValid(obg_id))
    {
        obg = GenSecObgObjectGroupTable.getById(ctx, obg_id);
        if (obg == null)
        {
            obg = new GenSecObgObjectGroup();
            isnew = true;
        }
    }
	
    // All object actions known to the system. buildAccess scans the full list for each role
    // column, so only actions whose checkbox came back as on are collected.
    GenSecOacObjectAction[] oacs = ObjectActionInfo.getObjectActions();

    //
    // Save the submitted privileges.
    //
    if ("obg_save".equals(doit) && modify_roles_access)
    {
      // Set only by the catch below. It decides whether the error or the result message is shown.
      boolean problem = false;

      //
      // Retrieve parameters and do preliminary validation
      //
      String obg_name = StringUtils.checkString(r.getParameter("obg_name"),
        ctx.getMessage(ResourceList.ACG_INFO_NONE_AVAILABLE).toString());
      // Name and description come from the hidden fields written with the grid. When absent, the
      // localized none-available text is used, and that text is then the name looked up next.
      String obg_desc = StringUtils.checkString(r.getParameter("obg_desc"),
        ctx.getMessage(ResourceList.ACG_INFO_NONE_AVAILABLE).toString());

      // Looks the group up by name within this company. No match creates a new group object and
      // sets isnew, which leads to an insert below.
      obg = GenSecObgObjectGroupTable.getByName(ctx, obg_name, company_id);

      if (obg == null)
      {
        obg = new GenSecObgObjectGroup();
        isnew = true;
      }

      try
      {
        obg.setCompanyId(company_id);
        obg.setName(obg_name);
        obg.setDescription(obg_desc);
        //
        // Check if saving to existing OBG or new OBG
        //
        ctx.getDBContext().useTransaction();

        // An existing group gets its roles rewritten one by one. A new group object has no valid
        // id yet and goes straight to the insert check below.
        if (Checks.isObjectGroupIdValid(obg.getId()))
        {
          // Role mapping rows for obg_id. Column 0 holds the role id, and column 2 is the value
          // passed to the access checks when the grid is drawn.
          String[][] ormByObgId =
            QueryExec.getOrmByObgId(ctx, obg_id, company_id);

          int[] arRoleIds = new int[ormByObgId.length];
          for (int i = 0; i < ormByObgId.length; i++)
          {
            String role_id = ormByObgId[i][0];
            int nRoleId = Checks.checkRoleId(role_id);
            // Roles holding Admin__access are left untouched, so their actions cannot be changed
            // here, even by an admin user.
            boolean bNonAdmin = !ctx.getSecurityContext().hasAccessToObjectActionForRole(nRoleId, ObjectActionInfo.Admin__access);
            // Admin roles are not processed.
            if (bNonAdmin)
            {
              String load_screen_code = "-1";
              String sScreenAuth = ormByObgId[i][2];
              String sCheckScreenAuth;
              // When the next row has the same role id, this row is passed over, so each role is
              // rewritten once, on the last row of its run of adjacent rows.
              if (i < (ormByObgId.length - 1) && (role_id.equals(ormByObgId[i + 1][0])))
              {
                sCheckScreenAuth = ormByObgId[i][2] + sScreenAuth;
              }
              else
              {

                ArrayList oactions = new ArrayList();
                GenSecOacObjectAction[] arSwa = new GenSecOacObjectAction[0];
                try
                {
                  //
                  // Collect the role's default-group specific and screen object actions.
                  //
                  oactions.addAll(Arrays.asList(ctx.getSecurityContext().getDefaultGroupSpecificObjectTypeActionsForRole(Checks.checkRoleId(role_id))));

                  // The role's screen actions are added after its default-group-specific actions.
                  // Together they are the existing actions considered for keeping, besides the
                  // boxes checked on the form.
                  oactions.addAll(Arrays.asList(ctx.getSecurityContext().getScreenObjectTypeActionsForRole(Checks.checkRoleId(role_id))));

                  // A failure while collecting them is printed and rethrown, so the outer catch
                  // rolls back and reports a problem.
                  arSwa = (GenSecOacObjectAction[]) oactions.toArray(new GenSecOacObjectAction[0]);
                }
                catch (Exception e)
                {
                  e.printStackTrace();
                  throw e;
                }

                boolean hasScreenViewOriginalObjectGroup = false;
                //
                // Remember whether the role had Screen__view in the original object group;
                // its screen actions are kept only if that setting is unchanged.
                //
                if (ctx.getSecurityContext().hasAccessToObjectActionForRole(Checks.checkRoleId(role_id), ObjectActionInfo.Screen__view, obg_id))
                {
                  hasScreenViewOriginalObjectGroup = true;
                }

                boolean hasScreenViewNewObj = false;
                ArrayList arDefault = new ArrayList(arSwa.length);
                // Checked boxes of this role's column, read with the role id string exactly as the
                // grid printed it.
                GenSecOacObjectAction[] arUsr = buildAccess(oacs, role_id, r);

                for (int j = 0; j < arUsr.length; j++)
                {
                  // Notes whether Screen__view is among the submitted boxes, to compare with the
                  // state the role had in the group before the save.
                  if (arUsr[j].getId() == ObjectActionInfo.Screen__view)
                  {
                    hasScreenViewNewObj = true;
                  }
                  arDefault.add(arUsr[j]);
                }

                for (int j = 0; j < arSwa.length; j++)
                {
                  // Actions whose names start with PAGE_OBJ are kept only when the Screen__view
                  // choice is unchanged. Example: a role had Screen__view and its box came back
                  // unchecked, so false is compared with true and these actions are dropped. If
                  // both are false or both true, they are kept.
                  if (arSwa[j].getName().indexOf("PAGE_OBJ") == 0)
                  {
                    if (hasScreenViewNewObj == hasScreenViewOriginalObjectGroup)
                    {
                      arDefault.add(arSwa[j]);
                    }
                  }
                  else
                  {

                    arDefault.add(arSwa[j]);
                  }
                }
                try
                {
                  arSwa = (GenSecOacObjectAction[]) arDefault.toArray(new GenSecOacObjectAction[0]);
                }
                catch (Exception e)
                {
                  // keep the previous actions
                }

                // Replaces the role's actions in the group with the merged list, then updates the
                // group's object types from the same list. Both run in the open transaction.
                ctx.getSecurityContext().replaceObjectActionsForRole(company_id, Checks.checkRoleId(role_id), arSwa, obg_id);
                ctx.getSecurityContext().updateObjectTypesForObjectGroup(company_id, arSwa, obg_id);
              }
            }
          }
        }

        //
        // A role picked in the new-role column, or a new object group,
        // gets the object group inserted with the actions checked for "new".
        //
        int nRoleId = Checks.checkRoleId(r.getParameter("new_role"));

        if (    Checks.isRoleIdValid(nRoleId)
            ||  isnew)
        {
            // obg_id now holds the id of the inserted group, so the messages below and the grid
            // drawn afterwards use the new group.
            obg_id = ctx.getSecurityContext().insertObjectGroup(obg);
        
            // Boxes of the add-role column, whose names all use the key new.
            GenSecOacObjectAction[] arUsr = buildAccess(oacs, "new", r);

            ctx.getSecurityContext().updateObjectActionsForRole(company_id, nRoleId, buildAccess(oacs, "new", r), obg_id);
            ctx.getSecurityContext().updateObjectTypesForObjectGroup(company_id, arUsr, obg_id);
        }

        // Commits the role rewrites and any insert together.
        ctx.getDBContext().commit();
      }
      catch (Exception e)
      {
        // The exception text is printed into the page ahead of the localized error message.
        out.println(e);
        problem = true;
        ctx.getDBContext().rollback();
      }

      if (problem)
      {
        // The wording depends on whether obg_id holds a valid id after the save attempt, not on
        // which branch ran.
        if (Checks.isObjectGroupIdValid(obg_id))
        {
          out.println(UtilBean.showError(ctx,
            ctx.getMessage(ResourceList.ACG_INFO_PROBLEM_UPDATING_SWA).toString()));
        }
        else
        {
          out.println(UtilBean.showError(ctx,
            ctx.getMessage(ResourceList.ACG_INFO_PROBLEM_SAVING_SWA).toString()));
        }
      }
      else
      {
        if (Checks.isObjectGroupIdValid(obg_id))
        {
          out.println(UtilBean.showResult(ctx,
            ctx.getMessage(ResourceList.ACG_INFO_SWA_SUCCESSFULLY_UPDATED).toString()));
        }
        else
        {
          out.println(UtilBean.showResult(ctx,
            ctx.getMessage(ResourceList.ACG_INFO_SWA_SUCCESSFULLY_SAVED).toString()));
        }
      }
    }
writeText(response, out, text101, text101Bytes);
out.print(Tools.getURL(ctx, subMenu));
writeText(response, out, text102, text102Bytes);
// The hidden obg_id carries the group id in effect after any save, including a newly inserted one.
out.print("" + obg_id);
writeText(response, out, text103, text103Bytes);
// Writes the back link's hidden fields into obg_form so a save keeps the navigation trail.
out.print(backLink.getIntoForm());
writeText(response, out, text104, text104Bytes);

    //
    // Display ObjectGroup
    //

    String[][] grid =
      QueryExec.getOrmByObgId(ctx, obg_id, company_id);

    // Two passes over the same rows: the first counts the visible roles to size the arrays, and
    // the second fills them. Admin roles are listed only when the user is an admin.
    ArrayList aRoleIds = new ArrayList(grid.length);
    for (int i = 0; i < grid.length; i++)
    {
      int nRoleId = Checks.checkRoleId(grid[i][0]);
      boolean bNonAdmin = !ctx.getSecurityContext().hasAccessToObjectActionForRole(nRoleId, ObjectActionInfo.Admin__access);
      if (bNonAdmin || userIsAdmin)
      {
        aRoleIds.add("" + nRoleId);
      }
    }
    int nRows = aRoleIds.size();
    int[] arRoleIds = new int[nRows];
    // Columns 0 to 3 are copied from the mapping row and column 4 stays null. Row x here becomes
    // grid column x + 1.
    String[][] arOrmAustinEnglish = new String[nRows][5];
    nRows = 0;
    for (int i = 0; i < grid.length; i++)
    {
      int nRoleId = Checks.checkRoleId(grid[i][0]);
      boolean bNonAdmin = !ctx.getSecurityContext().hasAccessToObjectActionForRole(nRoleId, ObjectActionInfo.Admin__access);
      if (bNonAdmin || userIsAdmin)
      {
        arOrmAustinEnglish[nRows] = new String[5];
        arRoleIds[nRows] = nRoleId;
        arOrmAustinEnglish[nRows][0] = grid[i][0];
        arOrmAustinEnglish[nRows][1] = grid[i][1];
        arOrmAustinEnglish[nRows][2] = grid[i][2];
        arOrmAustinEnglish[nRows][3] = grid[i][3];
        nRows++;
      }
    }

    // All roles of the company. Those visible to this user and not already mapped become choices
    // in the add-role drop-down. The inner scan over arRoleIds is linear, so the cost is company
    // roles times mapped roles.
    GenSecRolRole[] genroles = GenSecRolRoleTable.getByCompany(ctx, company_id);
    aRoleIds = new ArrayList(genroles.length);
    for (int i = 0; i < genroles.length; i++)
    {
      GenSecRolRole role = genroles[i];
      int nRoleId = role.getRoleId();
      boolean bNonAdmin = !ctx.getSecurityContext().hasAccessToObjectActionForRole(nRoleId, ObjectActionInfo.Admin__access);
      if (bNonAdmin || userIsAdmin)
      {
        // Only roles not yet in the object group are offered in the drop down.
        boolean bAlreadyInObjectGroup = false;
        for (int k = 0; k < arRoleIds.length; k++)
        {
          if (arRoleIds[k] == nRoleId)
          {
            bAlreadyInObjectGroup = true;
          }
        }
        if (!bAlreadyInObjectGroup)
        {
          aRoleIds.add(role);
        }
      }
    }

    int nUnassignedRoleIds = aRoleIds.size();

    // The drop-down column appears only when at least one visible role is not yet mapped.
    boolean boDisplayDropDown = (0 != nUnassignedRoleIds);

    // Column 0 names the action, then there is one column per mapped role, plus one for the
    // drop-down. Example: 3 mapped roles and 2 unassigned roles give 1 + 3 + 1 = 5. No roles at
    // all give 1, which is raised to 2 so the table still has a value column.
    int nColumns = 1 + arRoleIds.length;
    if (boDisplayDropDown)
    {
      nColumns++;
    }
    if (nColumns == 1)
    {
      nColumns = 2;
    }

    TableBean tb = new TableBean(
      null, ctx, subMenu,
      ctx.getMessage(ResourceList.ACG_INFO_SYSTEM_WIDE_ACCESS).toString(),
      nColumns,
      null,
      null,
      "");

    tb.startTable(false);

    String[] head = new String[2];
    head[1] = "colspan=" + (nColumns - 1);
    head[0] = ctx.getMessage(ResourceList.ACG_INFO_NAME).toString();
    // The group name travels as a hidden field so that a save can find the group by name, and it
    // is HTML-escaped because it sits in a quoted attribute.
    out.println("<input type=hidden name=obg_name size=80 value='" + StringUtils.escapeForHTML(obg.getName()) + "'>");

    head[0] = ctx.getMessage(ResourceList.ACG_INFO_DESCRIPTION).toString();
    // The description goes through getRidOfLessThan before escaping and is posted back as
    // obg_desc.
    out.println("<input type=hidden name=obg_desc value='" + StringUtils.escapeForHTML(StringUtils.getRidOfLessThan(obg.getDescription())) + "'>");

    // Reused row buffer: it is filled, handed to the table, then replaced by a fresh array after
    // each header or row. Cells left unset stay null.
    String[] arCols = new String[nColumns];

    for (int i = 0; i < arRoleIds.length; i++)
    {
      // Header cell for each mapped role: the role name from column 1 of its row, with a tooltip
      // naming the role and the group. A null name leaves the tooltip empty.
      arCols[i + 1] = "<map title=\"" +
        (null == arOrmAustinEnglish[i][1]
            ? ""
            : ctx.getMessage(ResourceList.ACG_INFO_PRIVILEGES_FOR_ROLE,
          new Object[] {arOrmAustinEnglish[i][1], obg.getName()}).toString()) + "\">" + arOrmAustinEnglish[i][1] + "</map>";
    }

    if (boDisplayDropDown)
    {
      // Slot 0 is the empty choice carrying the default role id, so one more slot than unassigned
      // roles is needed. For example, 2 unassigned roles give 3 options.
      String[] roleIds = new String[nUnassignedRoleIds + 1];
      String[] roleNamesOrDesc = new String[nUnassignedRoleIds + 1];
      roleNamesOrDesc[0] = "";
      roleIds[0] = "" + GenSecRolRoleTable.ROLE_ID_DEFAULT_VALUE;

      for (int i = 0; i < roleIds.length - 1; i++)
      {
        GenSecRolRole role = (GenSecRolRole) aRoleIds.get(i);
        roleNamesOrDesc[i + 1] = role.getRoleName();
        roleIds[i + 1] = "" + role.getRoleId();
      }
      String sNew = "new";

      // The drop-down is named new_role. The save reads it to decide which role gets the actions
      // checked in the new column.
      arCols[nColumns - 1] =
        ctx.getMessage(ResourceList.ACG_INFO_ROLE).toString() +
        UtilBean.dropDown(ctx,
            "new_role",
            roleIds,
            roleNamesOrDesc,
            "" + GenSecRolRoleTable.ROLE_ID_DEFAULT_VALUE,
            "");
    }

    // Object types are walked in this list's order, and each one drawn adds a header row followed
    // by its action rows.
    ArrayList objectTypeIds = ObjectTypeInfo.getObjectTypeIds();
    int nObjectTypeId;
    for (int k = 0; k < objectTypeIds.size(); k++)
    {
      // Each id is cast to Integer, so the list is expected to hold only Integer values.
      nObjectTypeId = ((Integer) objectTypeIds.get(k)).intValue();
      // Skip the Admin ObjectGroup and the ObjectType objectgroups.
      if (nObjectTypeId != ObjectTypeInfo.Admin
        && nObjectTypeId != ObjectTypeInfo.ObjectType)
      {
        GenSecObtObjectType objectType = ObjectTypeInfo.getObjectType(nObjectTypeId);
        // Skip all PAGE_OBJ ObjectGroups.
        if (null != objectType && objectType.getName().indexOf("PAGE_OBJ_") != 0)
        {
            // The localized name and description are looked up through message ids derived from
            // the type's name.
            String msg = objectType.getName();
            String msgDesc = ctx.getMessage(ResourceList.getId(GenLocale.getObjectTypeDescMsg(msg))).toString();
            String msgName = ctx.getMessage(ResourceList.getId(GenLocale.getObjectTypeNameMsg(msg))).toString();
            arCols[0] =
              "<map title=\"" +
              msgDesc + "\">" +
              msgName + "</map>";
            // A type is drawn only if it is flagged as part of the default group, and only while
            // the group's name equals the default group name in the default locale. Otherwise the
            // grid gets no rows for it.
            if (objectType.getDefaultObg().equals("Y")
              && obg.getName().equals(ctx.getMessageByIdAndLocale(ResourceList.getId("OBJECTGROUPENUM_ENUM_STR_DEFAULT"), LocaleContext.getDefaultLocale()).toString()))
            {

              // At list position 0 the header keeps the cells set above. At any other position,
              // the drop-down cell is cleared and, for the Screen type, each role cell becomes an
              // edit-screens link.
              if (k != 0)
              {
                //
                // Add the links to the edit screen valid for each individual
                // role.
                for (int x = 0; x < arRoleIds.length; x++)
                {
                  int id = -1;
                  String name = "";
                  String desc = "";
                  // Finds the role's name and description by id. If no company role matches, id
                  // stays -1 and the name and description stay empty.
                  for (int j = 0; j < genroles.length; j++)
                  {
                    GenSecRolRole role = genroles[j];
                    int roleId = role.getRoleId();
                    if (roleId == arRoleIds[x])
                    {
                      id = roleId;
                      name = role.getRoleName();
                      desc = role.getRoleDesc();
                    }
                  }
                  if (nObjectTypeId == ObjectTypeInfo.Screen)
                  {
                    String sRoleId1 = arOrmAustinEnglish[x][0];
                    String sCheckRoleId1;
                    String sScreenAuth = arOrmAustinEnglish[x][2];
                    if (x < (arRoleIds.length - 1) && (sRoleId1.equals(arOrmAustinEnglish[x + 1][0])))
                    {
                      sCheckRoleId1 = arOrmAustinEnglish[x][2] + sScreenAuth;
                    }
                    else
                    {

                      ctx.getSecurityContext().hasAccessToObjectAction(sScreenAuth, ObjectActionInfo.Screen__view);
                      // Line breaks are removed, then the text is escaped for JavaScript and then
                      // for HTML, because it sits in a string inside an onclick attribute.
                      String tmp = StringUtils.escapeForHTML(StringUtils.escapeForJS(StringUtils.removeCarriageReturnsAndLineFeeds(desc)));
                      // The link reads the role's Screen__view checkbox at click time, so
                      // view_all_screens reflects that box's state on the form, even if it has not
                      // been saved.
                      String name1 =
                        "<b><u><a href='' " +
                        "onclick='var view_all_screens = document.obg_form." +
                        getCheckBoxName("Screen__view", id + "") + ".checked ? true : false; " +
                        "edit_screens(\"" + StringUtils.escapeForHTML(StringUtils.escapeForJS(doit)) + "\", \"" + id + "\", \"" + StringUtils.escapeForHTML(StringUtils.escapeForJS(name)) + "\", \"" + tmp + "\", view_all_screens); return false;'>" +
                        ctx.getMessage(ResourceList.ACG_INFO_ACG_EDIT_SCREENS).toString() + "</a></u></b>";

                      arCols[x + 1] = name1;
                    }
                  }
                }

                if (boDisplayDropDown)
                {
                  arCols[nColumns - 1] =
                    "";
                }
              }
              // Adds the header row, then starts a fresh buffer so no header cells leak into the
              // action rows.
              tb.addHeader(arCols);
              arCols = new String[nColumns];

              // One row for each action of this type. Action ids with no action object are
              // skipped.
              ArrayList arActions = ObjectTypeInfo.getObjectActionsForObjectType(nObjectTypeId);
              for (int i = 0; i < arActions.size(); i++)
              {
                int oactId = ((Integer) arActions.get(i)).intValue();
                GenSecOacObjectAction oact = ObjectActionInfo.getObjectAction(oactId);
                if (null != oact)
                {
                  String action = oact.getName();

                  // Column 0 shows the localized display name of the action, while the checkbox
                  // names use the raw action name.
                  arCols[0] = ObjectTypeActionsView.getDisplayNameForObjectAction(action, ctx);

                  for (int x = 0; x < arRoleIds.length; x++)
                  {
                    String sRoleId2 = arOrmAustinEnglish[x][0];
                    String sCheckRoleId2;
                    String sScreenAuth = arOrmAustinEnglish[x][2];
                    if (x < (arRoleIds.length - 1) && (sRoleId2.equals(arOrmAustinEnglish[x + 1][0])))
                    {
                      sCheckRoleId2 = arOrmAustinEnglish[x][2] + sScreenAuth;
                    }
                    else
                    {

                      // Parsed strictly. A non-numeric role id throws, which sends the page to the
                      // error handling below.
                      int roleId = Integer.parseInt(sRoleId2);
                      boolean bIsAdminRole = ctx.getSecurityContext().hasAccessToObjectActionForRole(roleId, ObjectActionInfo.Admin__access);
                      // The box starts checked when column 2 of the role's mapping row grants this
                      // action.
                      boolean bCurrent = ctx.getSecurityContext().hasAccessToObjectAction(sScreenAuth, oactId);
                      String checkBoxName = getCheckBoxName(action, sRoleId2);
                      // A box is editable only for users who may modify role access, and only for
                      // non-admin roles. Disabled boxes are not submitted, so their actions never
                      // reach buildAccess.
                      if (modify_roles_access && !bIsAdminRole)
                      {
                        arCols[x + 1] =
                          "<input" +
                          " type=checkbox" +
                          " name=" + checkBoxName +
                          (bCurrent ? " checked" : "") +
                          ">";
                      }
                      else
                      {
                        arCols[x + 1] =
                          "<input" +
                          " type=checkbox" +
                          " name=" + checkBoxName +
                          (bCurrent ? " checked" : "") +
                          " disabled>";
                      }
                    }
                  }

                  if (boDisplayDropDown)
                  {
                    if (modify_roles_access)
                    {
                      // The add-role column offers unchecked boxes keyed new. Without modify
                      // rights its cells are left empty.
                      String checkBox = getCheckBoxName(action, "new");
                      arCols[nColumns - 1] =
                        "<input type=checkbox" +
                        " name=" + checkBox + ">";
                    }
                    else
                    {
                      arCols[nColumns - 1] =
                        "";
                    }
                  }
                  // Hands the row to the table, then starts a fresh buffer for the next action.
                  tb.addRow(arCols);
                  arCols = new String[nColumns];
                }
                // END OF : if (null != oact)
              }
              // END OF : for (int i = 0; i < arActions.size(); i++)
            }
            // END OF : if (objectType.getDefaultObg().equals("Y")
        }
        // END OF : if (null != objectType && ...)
      }
      // END OF : if (nObjectTypeId != ObjectTypeInfo.Admin
      //          && nObjectTypeId != ObjectTypeInfo.ObjectType)
    }
    // END OF : for (int k = 0; k < objectTypeIds.size(); k++)

    //
    // Show the result!
    //
    out.println(tb.displayTable());
    // The commit button exists only with modify rights. Its onclick passes the current doit,
    // escaped for JavaScript and HTML, to submitOBGForm.
    if (modify_roles_access)
    {
      bl.addButton(
        UtilBean.getSubmitButtonJS(ctx,
          ctx.getImage(ResourceList.COMMON_IMAGE_COMMIT_BUTTON),
          ctx.getMessage(ResourceList.ACG_INFO_COMMIT_SWA_TO_ROLE_MAPPING).toString(),
          "onclick='submitOBGForm(\"" + StringUtils.escapeForHTML(StringUtils.escapeForJS(doit)) + "\"); return false'",
          true,
          null));
    }
writeText(response, out, text105, text105Bytes);
// The screen access form posts to the popup page with the role fields that edit_screens fills in.
out.print(Tools.getURL(ctx, ResourceList.PAGE_OBJ_EDIT_SCREEN_ACCESS_POPUP));
writeText(response, out, text106, text106Bytes);
out.print(edit_screens_backLink.getIntoForm());
writeText(response, out, text107, text107Bytes);

          // The scroller and the printed button list both draw from bl, which holds the back link
          // and, when allowed, the commit button.
          out.println(ctx.getGUIContext().getLook().getScroller(subMenu, bl));

writeText(response, out, text108, text108Bytes);
out.print(bl);
writeText(response, out, text109, text109Bytes);
writeText(response, out, text110, text110Bytes);
writeText(response, out, text111, text111Bytes);
writeText(response, out, text112, text112Bytes);
writeText(response, out, text113, text113Bytes);

  }

  // Closes the body timing label even when the no-privilege warning was shown instead of the grid.
  ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));

writeText(response, out, text114, text114Bytes);

    try
    {
      // Timer failures are caught here so they cannot stop the rest of the footer from being
      // written.
      austinTimer.stop();

      out.println("sPerformance += \"[Server (ms): " + austinTimer.getDiff() + "]\";");

      // Records the page's server time in the performance statistics under subMenu.
      AustinPerformance.update(subMenu, austinTimer.getDiff());
    }
    catch (Throwable err)
    {
      err.printStackTrace();
    }

writeText(response, out, text115, text115Bytes);

  // The bottom row is written even when the no-privilege warning replaced the grid.
  out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));

writeText(response, out, text116, text116Bytes);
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
  catch (Throwable t)
  {
    // The default error output is a script that moves the top window to the static error page. It
    // passes the user's locale setting, or an empty value when there is none.
    String defaultErrorMessage =
      new StringBuffer()
        .append("<script language=\"JavaScript\">\n")
        .append("top.document.location.href = \"")
        .append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR))
        .append("?locale=")
        .append(StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), ""))
        .append("\"\n")
        .append("</script>\n").toString();

    String errorMessage = defaultErrorMessage;

    try
    {
      // Errors other than AustinException are logged with their stack trace.
      if (!(t instanceof AustinException))
      {
        Logger.getLogger("jsp.footer").error("Not an AustinException", t);
      }
      // The stack trace replaces the redirect script only when exception_visible is true and the
      // context is Austin.
      if ("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin())
      {
        CharArrayWriter cw = new CharArrayWriter(1000);
        PrintWriter pw = new PrintWriter(cw);
        t.printStackTrace(pw);
        String m = cw.toString();
        errorMessage = UtilBean.showError(ctx, m);
        pw.close();
      }
    }
    catch (Throwable t1)
    {
      // the message built so far is printed below
    }
    finally
    {
      // Printed from finally so that some error output is written even if building the detailed
      // message fails.
      out.println(errorMessage);
    }
  }
  finally
  {
    try
    {
      // Cleans up the page's database state first, then opens a separate transaction just for
      // dumping the performance log. It then commits, or rolls back on failure, and cleanUp runs
      // again in the inner finally.
      ctx.getDBContext().cleanUp();
      ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));

      ctx.getDBContext().useTransaction();

      //
      // Dump the perf information
      //
      int perfid = ctx.getPerfLog().dump();

      try
      {
        // The profile link is shown only when the session holds a PERF_POPUP entry. A failure here
        // is logged and does not affect the commit.
        if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null)
        {
          if (showPerfPopup)
          {
            String popupURL = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + perfid;
            String buttonJS = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('" + popupURL + "'); return false;\"", false, null);
            out.println(UtilBean.showResult(ctx, "Profile info for " + perfid + " ready" + " at " + buttonJS));
          }
        }
      }
      catch (Throwable t)
      {
        Logger.getLogger("jsp.footer").error("Could not display popup", t);
      }

      ctx.getDBContext().commit();
    }
    catch (Throwable t)
    {
      ctx.getDBContext().rollback();
      t.printStackTrace();
      Logger.getLogger("jsp.footer").error("Performance: rollback", t);
    }
    finally
    {
      ctx.getDBContext().cleanUp();
    }

    // Runs after all cleanup and pairs with registerJSP at the start of the try.
    FuzaoThread.unregisterThread();
  }

  //
  // If a forward URL is set, forward to it with its parameters
  // and clear the forward URL.
  //
  if (null != ctx
    && null != ctx.getGUIContext()
    && ctx.getGUIContext().isJSPForwardSet())
  {
    // Builds a query string from the forward parameters, where the first gets ? and the rest &.
    // Example: a=1 and b=2 give ?a=1&b=2, in the HashMap's iteration order.
    StringBuffer sForwardParams = new StringBuffer("");
    HashMap jspForwardParams = ctx.getGUIContext().getJSPForwardParams();
    if (null != jspForwardParams && jspForwardParams.size() > 0)
    {
      int nParamCount = 0;
      for (Iterator exec = jspForwardParams.entrySet().iterator(); exec.hasNext();)
      {
        Map.Entry me = (Map.Entry) exec.next();
        String id = (String) me.getKey();
        String value = (String) me.getValue();

        if (nParamCount == 0)
        {
          sForwardParams.append("?" + id + "=" + value + "");
        }
        else
        {
          sForwardParams.append("&" + id + "=" + value + "");
        }
        nParamCount++;
      }
    }
    // The query text is encoded as UTF-8 bytes and read back as ISO8859-1, one char per byte.
    // ASCII is unchanged, while a character such as é becomes two chars.
    String sForwardURL = ctx.getGUIContext().getJSPForwardURL() + new String(sForwardParams.toString().getBytes("UTF-8"), "ISO8859-1");

    // Cleared before forwarding so that later requests through this context do not forward again.
    ctx.getGUIContext().setJSPForwardURL(null);

    // Drops the page output buffered so far, so the forward starts with an empty response.
    out.clear();

    pageContext.forward(sForwardURL);
    return;
  }
// These trailing chunks are written only when no forward took place.
writeText(response, out, text130, text130Bytes);
writeText(response, out, text131, text131Bytes);
writeText(response, out, text132, text132Bytes);

/*-----------------------------------------------------  End Body --------------------------------------------------------------------------*/

        }
        catch (Throwable t)
        {
            // Pops nested body writers until the page's own writer is back on top, so the
            // container's handler writes to the right stream.
            while (out != null && out != _jspx_out)
            {
                out = pageContext.popBody();
            }
            ((PageContextImpl) pageContext).handlePageException(t);
        }
    }
}
