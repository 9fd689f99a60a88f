/*
 * Renders a menu page that lists up to four related sub-pages, each shown only to users who hold
 * view access for it, together with the header, breadcrumb trail, session-timeout script and
 * footer shared with other pages. A request first gets or creates a per-session context under the
 * attribute "ctx", and is forwarded to the login page if that context's security state is invalid.
 * It then checks page access, applies an optional locale parameter, logs user activity and writes
 * the HTML in a fixed order: header, body, footer. Any Throwable from the body turns into a script
 * that sends the browser to an error page. A finally block commits or rolls back the context's
 * database work and dumps the performance log. Last, any forward URL that was stored in the
 * context is followed.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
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
import java.util.StringTokenizer;

import javax.servlet.jsp.JspFactory;

import weblogic.servlet.jsp.StaleChecker;

/**
 * Handles one HTTP request per _jspService call. Its only mutable static state is the subMenu page
 * id and the encodedBytesOk flag. All per-user state lives in the session-scoped context, not in
 * instance fields.
 */
public final class __lkp_parent
    extends    weblogic.servlet.jsp.JspBase
    implements weblogic.servlet.jsp.StaleIndicator
{
    /**
     * Page id used as the key for every page-specific lookup in _jspService: URL, title, access
     * action, menu, performance entries and activity-log rows. It is static and not final, so
     * assigning it changes what every later request renders and checks.
     */
    static int subMenu = ResourceList.PAGE_OBJ_LKP_PARENT;
    // The following code is generated

    public boolean _isStale() {
        // Asks the container whether this page or any of its five included fragments has changed
        // since the timestamp recorded for it. It returns true at the first stale resource, so at
        // most one further check runs after a hit. The cast assumes the servlet context also
        // implements StaleChecker.
        StaleChecker checker = (StaleChecker)getServletConfig().getServletContext();
        long lastModified=0;
        if (checker.isResourceStale("/ccd_content/lkp_parent.jsp", 1191434728000L,"8.1.2.0","America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;

        return false;
    }    
    /**
     * Static form of _isStale that takes the checker as an argument. It lists the same six
     * resources with the same timestamps, so the two lists must change together or the two checks
     * will disagree.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
        long lastModified=0;
        if (checker.isResourceStale("/ccd_content/lkp_parent.jsp", 1191434728000L,"8.1.2.0","America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;

        return false;
    }

    /**
     * Writes one fixed text block. The pre-encoded bytes are used only when encoding them
     * succeeded and the response charset is one of the Latin-1 family names; in every other case
     * the string is printed and the writer encodes it. Example: with a UTF-8 response charset,
     * hasEncodingChanged returns true, so s is printed and bytes is ignored. The cast to
     * ByteWriter assumes the container's page writer supports raw byte writes.
     */
    private static void writeText (javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter writer, String s, byte[] bytes) 
        throws java.io.IOException 
    {
        if (encodedBytesOk && !hasEncodingChanged(response)) {
            ((weblogic.servlet.jsp.ByteWriter) writer).write(bytes, s);
        } else {
            writer.print(s);
        }
    }

    /**
     * Returns false only for the four charset names that match the bytes made with
     * originalEncoding. Any other name, including null, returns true, because
     * "ISO-8859-1".equals(null) is false. Example: "UTF-8" gives true, and writeText then falls
     * back to printing the string.
     */
    private static boolean hasEncodingChanged(javax.servlet.ServletResponse response) {
        String encoding = response.getCharacterEncoding();
        if ("ISO-8859-1".equals(encoding) ||
            "Cp1252".equals(encoding) ||
            "ISO8859_1".equals(encoding) ||
            "ASCII".equals(encoding)) return false;
        if ("ISO8859_1".equals(encoding)) return false;
        return true;
    }

    /**
     * Set to false the first time getBytes cannot encode a block, and never set back, so from then
     * on every writeText prints strings. It is declared above the text fields so that its true
     * initialiser runs before their getBytes calls. Placed below them, it would overwrite a false
     * set during their initialisation.
     */
    private static boolean encodedBytesOk = true;
    /**
     * Charset used to pre-encode every text block. It must stay one of the names that
     * hasEncodingChanged accepts, or the byte path would write bytes that do not match the
     * response charset.
     */
    private static final String originalEncoding = "ISO8859_1";

    /**
     * Returns null and clears encodedBytesOk when the charset is unsupported. The null array never
     * reaches ByteWriter, because writeText checks the flag before using bytes.
     */
    private static byte[] getBytes (String s) {
        try {
            return s.getBytes(originalEncoding);
        }
        catch (java.io.UnsupportedEncodingException e) {
            encodedBytesOk = false;
            return null;
        }
    }

    /**
     * Each textN string is paired with textNBytes, which is encoded once when the class loads. In
     * _jspService the matching writeText call passes a literal copy of textN, not the field. The
     * byte path writes textNBytes and the fallback path writes the literal, so an edit must change
     * both the field and the literal or output will differ by response charset.
     */
    private static final String text0 =
        "<!---- Exemplar Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- © Copyright Exemplar Inc. 2000, 2007 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure\n -- restricted by GSA ADP Schedule Contract with Exemplar Inc.\n-->\n\n";
    private static final byte[] text0Bytes = getBytes(text0);
    private static final String text1 =
        "\n";
    private static final byte[] text1Bytes = getBytes(text1);
    private static final String text2 =
        "\n";
    private static final byte[] text2Bytes = getBytes(text2);
    private static final String text3 =
        "\n";
    private static final byte[] text3Bytes = getBytes(text3);
    private static final String text4 =
        "\n";
    private static final byte[] text4Bytes = getBytes(text4);
    private static final String text5 =
        "\n";
    private static final byte[] text5Bytes = getBytes(text5);
    private static final String text6 =
        "\n";
    private static final byte[] text6Bytes = getBytes(text6);
    private static final String text7 =
        "\n";
    private static final byte[] text7Bytes = getBytes(text7);
    private static final String text8 =
        "\n";
    private static final byte[] text8Bytes = getBytes(text8);
    private static final String text9 =
        "\n";
    private static final byte[] text9Bytes = getBytes(text9);
    private static final String text10 =
        "\n";
    private static final byte[] text10Bytes = getBytes(text10);
    private static final String text11 =
        "\n\n";
    private static final byte[] text11Bytes = getBytes(text11);
    private static final String text12 =
        "\n\n";
    private static final byte[] text12Bytes = getBytes(text12);
    private static final String text13 =
        "\n\n\n";
    private static final byte[] text13Bytes = getBytes(text13);
    /**
     * text14 to text16 build the opening html tag. text15 is written between them only for
     * bidi-region locales, which gives the page right-to-left direction.
     */
    private static final String text14 =
        "\n<html ";
    private static final byte[] text14Bytes = getBytes(text14);
    private static final String text15 =
        " dir=\"RTL\" ";
    private static final byte[] text15Bytes = getBytes(text15);
    private static final String text16 =
        ">\n";
    private static final byte[] text16Bytes = getBytes(text16);
    private static final String text17 =
        "\n";
    private static final byte[] text17Bytes = getBytes(text17);
    private static final String text18 =
        "\n";
    private static final byte[] text18Bytes = getBytes(text18);
    private static final String text19 =
        "\n\n";
    private static final byte[] text19Bytes = getBytes(text19);
    private static final String text20 =
        "\n";
    private static final byte[] text20Bytes = getBytes(text20);
    private static final String text21 =
        "\n";
    private static final byte[] text21Bytes = getBytes(text21);
    private static final String text22 =
        "<!-- \n-- Exemplar Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Exemplar Inc. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Exemplar Inc.\n-->\n";
    private static final byte[] text22Bytes = getBytes(text22);
    private static final String text23 =
        "\n";
    private static final byte[] text23Bytes = getBytes(text23);
    private static final String text24 =
        "\n";
    private static final byte[] text24Bytes = getBytes(text24);
    private static final String text25 =
        "\n";
    private static final byte[] text25Bytes = getBytes(text25);
    private static final String text26 =
        "\n";
    private static final byte[] text26Bytes = getBytes(text26);
    private static final String text27 =
        "\n";
    private static final byte[] text27Bytes = getBytes(text27);
    private static final String text28 =
        "\n";
    private static final byte[] text28Bytes = getBytes(text28);
    private static final String text29 =
        "\n";
    private static final byte[] text29Bytes = getBytes(text29);
    private static final String text30 =
        "\n";
    private static final byte[] text30Bytes = getBytes(text30);
    private static final String text31 =
        "\n";
    private static final byte[] text31Bytes = getBytes(text31);
    private static final String text32 =
        "\n";
    private static final byte[] text32Bytes = getBytes(text32);
    private static final String text33 =
        "\n";
    private static final byte[] text33Bytes = getBytes(text33);
    private static final String text34 =
        "\n";
    private static final byte[] text34Bytes = getBytes(text34);
    private static final String text35 =
        "\n";
    private static final byte[] text35Bytes = getBytes(text35);
    private static final String text36 =
        "\n";
    private static final byte[] text36Bytes = getBytes(text36);
    private static final String text37 =
        "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private static final byte[] text37Bytes = getBytes(text37);
    private static final String text38 =
        "\n";
    private static final byte[] text38Bytes = getBytes(text38);
    private static final String text39 =
        "\n";
    private static final byte[] text39Bytes = getBytes(text39);
    /**
     * Opens a script whose show(obj) function draws a tooltip popup for a select element. The
     * gb18030 attribute string is printed right after this block, inside the popup's td tag,
     * before text41 completes the tag and the function.
     */
    private static final String text40 =
        "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private static final byte[] text40Bytes = getBytes(text40);
    private static final String text41 =
        " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private static final byte[] text41Bytes = getBytes(text41);
    private static final String text42 =
        "\n\n<html ";
    private static final byte[] text42Bytes = getBytes(text42);
    private static final String text43 =
        " dir=\"RTL\" ";
    private static final byte[] text43Bytes = getBytes(text43);
    private static final String text44 =
        ">\n<head>\n<title>";
    private static final byte[] text44Bytes = getBytes(text44);
    private static final String text45 =
        "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte[] text45Bytes = getBytes(text45);
    private static final String text46 =
        "\">\n\n";
    private static final byte[] text46Bytes = getBytes(text46);
    private static final String text47 =
        "\n<script src=\"/js/tools.js\"></script>\n\n";
    private static final byte[] text47Bytes = getBytes(text47);
    private static final String text48 =
        "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private static final byte[] text48Bytes = getBytes(text48);
    private static final String text49 =
        "\n\n";
    private static final byte[] text49Bytes = getBytes(text49);
    private static final String text50 =
        "\n\n";
    private static final byte[] text50Bytes = getBytes(text50);
    private static final String text51 =
        "\n\n";
    private static final byte[] text51Bytes = getBytes(text51);
    /**
     * text52 to text62 make up the session keep-alive script. Between consecutive blocks,
     * _jspService prints either the millisecond threshold or the localised timeout message.
     * Reordering these blocks or the prints between them would break the JavaScript syntax.
     */
    private static final String text52 =
        "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] text52Bytes = getBytes(text52);
    private static final String text53 =
        ")\n        {\n            if (window.confirm(\"";
    private static final byte[] text53Bytes = getBytes(text53);
    private static final String text54 =
        "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] text54Bytes = getBytes(text54);
    private static final String text55 =
        ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] text55Bytes = getBytes(text55);
    private static final String text56 =
        "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] text56Bytes = getBytes(text56);
    private static final String text57 =
        ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final byte[] text57Bytes = getBytes(text57);
    private static final String text58 =
        "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] text58Bytes = getBytes(text58);
    private static final String text59 =
        ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] text59Bytes = getBytes(text59);
    private static final String text60 =
        "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] text60Bytes = getBytes(text60);
    private static final String text61 =
        ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] text61Bytes = getBytes(text61);
    private static final String text62 =
        ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final byte[] text62Bytes = getBytes(text62);
    private static final String text63 =
        "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte[] text63Bytes = getBytes(text63);
    /**
     * text64 to text68 declare the bookmark variables. When the page is addable or bookmarkable
     * they also call addLink in the left frame's last visited module. The page id, the numeric
     * subMenu and a JS-escaped link are spliced in between.
     */
    private static final String text64 =
        "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final byte[] text64Bytes = getBytes(text64);
    private static final String text65 =
        "\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte[] text65Bytes = getBytes(text65);
    private static final String text66 =
        "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte[] text66Bytes = getBytes(text66);
    private static final String text67 =
        "', '";
    private static final byte[] text67Bytes = getBytes(text67);
    private static final String text68 =
        "');\n           }\n        }\n    }\n";
    private static final byte[] text68Bytes = getBytes(text68);
    private static final String text69 =
        "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[] text69Bytes = getBytes(text69);
    private static final String text70 =
        "\";\n    }\n}\n\n</script>\n\n";
    private static final byte[] text70Bytes = getBytes(text70);
    /**
     * text71 to text75 define the smartrenderer object and the isBidiUser and ignoreLengthCheck
     * globals. Each JavaScript value is printed between the blocks.
     */
    private static final String text71 =
        "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final byte[] text71Bytes = getBytes(text71);
    private static final String text72 =
        "\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final byte[] text72Bytes = getBytes(text72);
    private static final String text73 =
        "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final byte[] text73Bytes = getBytes(text73);
    private static final String text74 =
        ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final byte[] text74Bytes = getBytes(text74);
    private static final String text75 =
        ";\n\n</script>\n";
    private static final byte[] text75Bytes = getBytes(text75);
    private static final String text76 =
        "\n";
    private static final byte[] text76Bytes = getBytes(text76);
    private static final String text77 =
        "\n";
    private static final byte[] text77Bytes = getBytes(text77);
    private static final String text78 =
        "\n";
    private static final byte[] text78Bytes = getBytes(text78);
    private static final String text79 =
        "\n";
    private static final byte[] text79Bytes = getBytes(text79);
    private static final String text80 =
        "\n";
    private static final byte[] text80Bytes = getBytes(text80);
    private static final String text81 =
        "\n";
    private static final byte[] text81Bytes = getBytes(text81);
    private static final String text82 =
        "\n";
    private static final byte[] text82Bytes = getBytes(text82);
    private static final String text83 =
        "\n";
    private static final byte[] text83Bytes = getBytes(text83);
    private static final String text84 =
        "\n";
    private static final byte[] text84Bytes = getBytes(text84);
    private static final String text85 =
        "\n";
    private static final byte[] text85Bytes = getBytes(text85);
    private static final String text86 =
        "\n";
    private static final byte[] text86Bytes = getBytes(text86);
    private static final String text87 =
        "\n";
    private static final byte[] text87Bytes = getBytes(text87);
    private static final String text88 =
        "\n";
    private static final byte[] text88Bytes = getBytes(text88);
    private static final String text89 =
        "\n";
    private static final byte[] text89Bytes = getBytes(text89);
    private static final String text90 =
        "\n";
    private static final byte[] text90Bytes = getBytes(text90);
    private static final String text91 =
        "\n";
    private static final byte[] text91Bytes = getBytes(text91);
    private static final String text92 =
        "\n";
    private static final byte[] text92Bytes = getBytes(text92);
    private static final String text93 =
        "\n";
    private static final byte[] text93Bytes = getBytes(text93);
    private static final String text94 =
        "\n";
    private static final byte[] text94Bytes = getBytes(text94);
    private static final String text95 =
        "\n";
    private static final byte[] text95Bytes = getBytes(text95);
    private static final String text96 =
        "\n";
    private static final byte[] text96Bytes = getBytes(text96);
    private static final String text97 =
        "\n";
    private static final byte[] text97Bytes = getBytes(text97);
    private static final String text98 =
        "\n";
    private static final byte[] text98Bytes = getBytes(text98);
    private static final String text99 =
        "\n";
    private static final byte[] text99Bytes = getBytes(text99);
    private static final String text100 =
        "\n";
    private static final byte[] text100Bytes = getBytes(text100);
    private static final String text101 =
        "\n";
    private static final byte[] text101Bytes = getBytes(text101);
    private static final String text102 =
        "\n";
    private static final byte[] text102Bytes = getBytes(text102);
    private static final String text103 =
        "\n\n\n<!-- start footer -->\n\n";
    private static final byte[] text103Bytes = getBytes(text103);
    private static final String text104 =
        "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final byte[] text104Bytes = getBytes(text104);
    private static final String text105 =
        "\n// alert(sPerformance);\n</script>\n\n";
    private static final byte[] text105Bytes = getBytes(text105);
    private static final String text106 =
        "\n\n</body>\n</html>\n";
    private static final byte[] text106Bytes = getBytes(text106);
    private static final String text107 =
        "\n";
    private static final byte[] text107Bytes = getBytes(text107);
    private static final String text108 =
        "\n";
    private static final byte[] text108Bytes = getBytes(text108);
    private static final String text109 =
        "\n";
    private static final byte[] text109Bytes = getBytes(text109);
    private static final String text110 =
        "\n";
    private static final byte[] text110Bytes = getBytes(text110);
    private static final String text111 =
        "\n";
    private static final byte[] text111Bytes = getBytes(text111);
    private static final String text112 =
        "\n";
    private static final byte[] text112Bytes = getBytes(text112);
    private static final String text113 =
        "\n";
    private static final byte[] text113Bytes = getBytes(text113);
    private static final String text114 =
        "\n";
    private static final byte[] text114Bytes = getBytes(text114);
    private static final String text115 =
        "\n";
    private static final byte[] text115Bytes = getBytes(text115);
    private static final String text116 =
        "\n";
    private static final byte[] text116Bytes = getBytes(text116);
    private static final String text117 =
        "\n";
    private static final byte[] text117Bytes = getBytes(text117);
    private static final String text118 =
        "\n\n";
    private static final byte[] text118Bytes = getBytes(text118);
    private static final String text119 =
        "\n";
    private static final byte[] text119Bytes = getBytes(text119);
    private static final String text120 =
        "\n";
    private static final byte[] text120Bytes = getBytes(text120);
    private static final String text121 =
        "\n";
    private static final byte[] text121Bytes = getBytes(text121);
    private static final String text122 =
        "\n";
    private static final byte[] text122Bytes = getBytes(text122);

    /**
     * Renders the whole page. Login redirect and context setup run before the inner try. The inner
     * try writes header and body, its catch emits an error redirect script, and its finally
     * commits the database work, dumps the performance log and unregisters the thread. After that,
     * a stored forward is followed if one is set. The outermost catch hands any Throwable to the
     * container's page-exception handling.
     */
    public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException
    {
        getServletConfig().getServletContext();
        __lkp_parent page = this;
	// Arguments: no error page, session required, an 8192-character buffer, autoflush on. Output
	// stays in the buffer until 8192 characters accumulate, which is what lets the later
	// out.clear() calls discard text already written and still forward.
	final javax.servlet.jsp.PageContext pageContext =
	    JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true); 
	javax.servlet.jsp.JspWriter out = pageContext.getOut();
	// Kept so that the final catch can pop nested body writers until out is back to the page's own
	// writer.
	javax.servlet.jsp.JspWriter originalOut = out;
	// Passing true creates a session when the request has none, so the context lookup below always
	// has a session to read from.
	javax.servlet.http.HttpSession session = request.getSession(true);

        try {
            writeText(response, out, "<!---- Exemplar Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- © Copyright Exemplar Inc. 2000, 2007 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure\n -- restricted by GSA ADP Schedule Contract with Exemplar Inc.\n-->\n\n", text0Bytes);
            writeText(response, out, "\n", text1Bytes);
            writeText(response, out, "\n", text2Bytes);
            writeText(response, out, "\n", text3Bytes);
            writeText(response, out, "\n", text4Bytes);
            writeText(response, out, "\n", text5Bytes);
            writeText(response, out, "\n", text6Bytes);
            writeText(response, out, "\n", text7Bytes);
            writeText(response, out, "\n", text8Bytes);
            writeText(response, out, "\n", text9Bytes);
            writeText(response, out, "\n", text10Bytes);
            writeText(response, out, "\n\n", text11Bytes);
 
       // Response headers are set here, after some text has been written. This works only because
       // that text is still in the page buffer and no response has been committed.
       HTTPUtils.setHttpServletResponseHeadersForHTML(response); 

            writeText(response, out, "\n\n", text12Bytes);
            writeText(response, out, "\n\n\n", text13Bytes);


 // Read first without a lock, which is the common case once the session has a context.
 AustinContext austinContext = null; 
    austinContext = (AustinContext)session.getAttribute("ctx"); 
    if (austinContext == null) 
    {	
        // Locks on the session and checks again, so that two concurrent requests in a new session
        // cannot each create and store a separate context. The second request finds the first
        // one's context on its re-read.
        synchronized(session) 
        { 
            austinContext = (AustinContext)session.getAttribute("ctx"); 
            if (austinContext == null) 
            { 
              austinContext = new AustinContext(); 
              session.setAttribute("ctx", austinContext);             
            } 
        } 
    } 

            writeText(response, out, "\n<html ", text14Bytes);
          // Adds dir="RTL" to the html tag only when the context locale falls in a bidi region.
          if (com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale())){ 
            writeText(response, out, " dir=\"RTL\" ", text15Bytes);
          } 
            writeText(response, out, ">\n", text16Bytes);
  
  // Request wrapper used for every parameter and URI read below. The context initialisation,
  // BackLink and startParagraph calls also take it.
  com.ibm.ccd.common.appsvr.current.context.FuzaoRequest rFuzao = new com.ibm.ccd.common.appsvr.current.context.FuzaoRequest(request); 
  
  boolean showPerfPopup = true; 
 
  // A non-null result marks a login submission, which initialises the context from the request
  // before the security check that follows.
  String trigo_login = StringUtils.checkString(rFuzao.getParameter("trigo_login"), null); 
  
   	if (null != trigo_login) 
	{ 
	    austinContext.initializeContextFromRequest(rFuzao); 
	} 

  // When the security context is invalid, the page saves where to return to and forwards to the
  // login page. The invoker URL is set only when this page is the secure invoker page or a login
  // parameter was sent; otherwise it is null. Example: this page with no trigo_login gives null,
  // so no return URL is stored.
  if (!austinContext.getSecurityContext().isValid()) 
  { 
    String invoker = (subMenu != ResourceList.PAGE_OBJ_SECURE_INVOKER) && (null == trigo_login) ? null 
      : (rFuzao.getRequestURI() + "?" + rFuzao.getQueryString()); 
	austinContext.getGUIContext().setJSPForwardURL(invoker); 
            writeText(response, out, "\n", text17Bytes);
         // Discards everything buffered so far, including the header text above, so that the login
         // page's output is all the client receives. The return that follows skips the inner try,
         // so the thread is never registered and no database cleanup runs on this path.
         out.clear(); 
        pageContext.forward(weblogic.utils.StringUtils.valueOf(com.ibm.ccd.common.menu.Tools.getURL(austinContext, ResourceList.PAGE_OBJ_ENTER_LOGIN))); 
        return; 
  } 
  
  try 
  { 
    // Registers the current thread under this page's URL. The inner finally undoes this with
    // FuzaoThread.unregisterThread after the database work is done.
    FuzaoThread.registerJSP(austinContext.getPageURL(subMenu)); 
    
    // Clears earlier entries and starts the page-level timing section, which the inner finally
    // closes. The header and body sections are nested inside it.
    austinContext.getPerfLog().reset(); 
    austinContext.getPerfLog().begin("Page::" + austinContext.getPageURL(subMenu)); 
 
    // True only when the page is none of the exempt pages and the user lacks the "<pageId>__view"
    // action. Example: a page id of "X" checks the action id for "X__view".
    boolean noAccess = (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE) 
        && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) 
        && !austinContext.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(austinContext.getPageId(subMenu) + "__view")) 
        && (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) 
        && (subMenu != ResourceList.PAGE_OBJ_RENDERER) 
        && (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) 
        && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT); 
    
    // Marks pages flagged for the context's isAustin role as blocked when the current context
    // lacks that role.
    boolean austinOnly = austinContext.getPageAustinOnlyFlag(subMenu) && !austinContext.isAustin(); 

    // A blocked page sets the context invalid, unless its page id starts with "HELP_" (indexOf
    // returns 0 only for that prefix). The invalid flag makes the body section show a no-privilege
    // warning instead of the content.
    if ((noAccess || austinOnly) && austinContext.getPageId(subMenu).indexOf("HELP_") != 0) 
        austinContext.setValid(false); 
    
    austinContext.getGUIContext().setCurrentSubMenu(subMenu); 

    // Company id from the context. The activity log uses it when the context is in its isAustin
    // role.
    int companyId = austinContext.getCompanyId(); 

            writeText(response, out, "\n\n", text19Bytes);
            writeText(response, out, "\n", text20Bytes);
            writeText(response, out, "\n", text21Bytes);
            writeText(response, out, "<!-- \n-- Exemplar Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Exemplar Inc. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Exemplar Inc.\n-->\n", text22Bytes);
            writeText(response, out, "\n", text23Bytes);
            writeText(response, out, "\n", text24Bytes);
            writeText(response, out, "\n", text25Bytes);
            writeText(response, out, "\n", text26Bytes);
            writeText(response, out, "\n", text27Bytes);
            writeText(response, out, "\n", text28Bytes);
            writeText(response, out, "\n", text29Bytes);
            writeText(response, out, "\n", text30Bytes);
            writeText(response, out, "\n", text31Bytes);
            writeText(response, out, "\n", text32Bytes);
            writeText(response, out, "\n", text33Bytes);
            writeText(response, out, "\n", text34Bytes);
            writeText(response, out, "\n", text35Bytes);
            writeText(response, out, "\n", text36Bytes);
            writeText(response, out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n", text37Bytes);
            writeText(response, out, "\n", text38Bytes);
            writeText(response, out, "\n", text39Bytes);
 
 // Stays empty unless the configuration value GB18030_enabled is "on" (default "off"). When set,
 // it adds a font-family style to the tooltip cell.
 String gb18030 = ""; 
 if(Configuration.getValue("GB18030_enabled", "off").equals("on")) 
 { 
    gb18030 = "style=\"font-family:宋体-18030\""; 
 } 
 
            writeText(response, out, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ", text40Bytes);
    out.print(String.valueOf(gb18030));
            writeText(response, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n", text41Bytes);

// Server-side timer for the footer's "[Server (ms): ...]" figure. It starts here, so the context
// lookup, login check and access checks above are not counted.
AustinTimer timer = new AustinTimer();
 
{ String localeStr = rFuzao.getParameter("locale"); 
// Applies a locale parameter only when one is present, non-empty and not the literal text "null".
if ( null != localeStr && !localeStr.equals("")&&!localeStr.equals("null") ) 

{ 
 
    String localeLanguage = ""; 
    String localeCountry = ""; 
    String localeVariant = ""; 
 
    // Splits on "_" into at most language, country and variant; further tokens are ignored.
    // StringTokenizer skips empty tokens, so "fr_CA" gives ("fr", "CA", "") and "en__US" gives
    // ("en", "US", ""), with US taken as the country, not the variant.
    StringTokenizer token = new StringTokenizer(localeStr, "_"); 
 
    if (token.hasMoreTokens() == true) 

    { 
        localeLanguage = token.nextToken(); 
 
        if (token.hasMoreTokens() == true) 

        { 
            localeCountry = token.nextToken(); 
 
            if (token.hasMoreTokens() == true) 

            { 
                localeVariant = token.nextToken(); 
            } 
        } 
    } 
 
    Locale locale = new Locale(localeLanguage, localeCountry, localeVariant); 
 
    // Stores the locale in the session context, so it affects this page's later rendering and
    // every later request in the session.
    austinContext.getLocaleContext().setLocale(locale); 
} 
} 

 
// bit 1 of the log flag turns on user activity logging
if ((1 & austinContext.getSecurityContext().getLogFlag()) == 1) 
{ 
    // Logging runs only when bit 1 of the security log flag is set. Example: a flag of 3 logs, a
    // flag of 2 does not.
    int userId = austinContext.getSecurityContext().getUserId(); 
    // Uses the context company id when the context has its isAustin role, and the security
    // context's own company id otherwise.
    int company = austinContext.isAustin() ? companyId : austinContext.getSecurityContext().getCompanyId(); 
    // Inserts one activity row per rendered page: user, company, page id and the current time.
    com.ibm.ccd.common.gendb.GenSecLogUseractivityTable.insert(austinContext, new com.ibm.ccd.common.gendb.GenSecLogUseractivity(userId, company, subMenu, new Date())); 
} 

    
    // Records this page in the context's local state.
    austinContext.getLocalContext().setPage(subMenu); 

    // Opens the header timing section, which is closed after the hidden page-id inputs are
    // written.
    austinContext.getPerfLog().begin("Page::Header::" + austinContext.getPageURL(subMenu)); 
    
    // A display_look parameter rebuilds the look before the header uses it, so its style sheet and
    // paragraph rendering apply to this same response.
    if (null != rFuzao.getParameter("display_look")) 
      austinContext.getGUIContext().buildLook(rFuzao.getParameter("display_look")); 
            writeText(response, out, "\n\n<html ", text42Bytes);
          if (com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale())){ 
            writeText(response, out, " dir=\"RTL\" ", text43Bytes);
          } 
            writeText(response, out, ">\n<head>\n<title>", text44Bytes);
            // Localised title for this page id.
            out.print(String.valueOf(com.ibm.ccd.common.menu.Tools.displayTitle(austinContext, subMenu)));
            writeText(response, out, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", text45Bytes);
            // Declares the page charset in a meta tag. This is separate from the response charset
            // that writeText checks.
            out.print(String.valueOf(Const.CHARSET_VALUE));
            writeText(response, out, "\">\n\n", text46Bytes);
            out.print(String.valueOf(com.ibm.ccd.common.jspTools.UtilBean.getHeadFont()));
            writeText(response, out, "\n<script src=\"/js/tools.js\"></script>\n\n", text47Bytes);
            writeText(response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n", text48Bytes);
            writeText(response, out, "\n\n", text49Bytes);
            out.print(String.valueOf(austinContext.getGUIContext().getLook().getStyleSheet()));
            writeText(response, out, "\n\n", text50Bytes);
            out.print(String.valueOf(com.ibm.ccd.common.jspTools.UtilBean.getAppFont(austinContext)));
            writeText(response, out, "\n\n", text51Bytes);
  
  // Server timeout in seconds, defaulting to 1800 when the configuration value is not a valid
  // integer. The warning lead is one sixth of it, using integer division. Example: 1800 gives a
  // warning of 300 s and a client threshold of (1800 - 300) * 1000 = 1,500,000 ms.
  int sessionTimeout = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800); 
  int sessionTimeoutWarning = sessionTimeout / 6; 
 
            writeText(response, out, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", text52Bytes);
            // The same millisecond threshold fills every numeric slot of the script: it is both
            // the age at which the user is asked to renew the session and the delay before the
            // next check.
            out.print(String.valueOf((sessionTimeout - sessionTimeoutWarning) * 1000));
            writeText(response, out, ")\n        {\n            if (window.confirm(\"", text53Bytes);
            // The message argument is the warning time in whole minutes. 300 s gives "5", and any
            // timeout under 360 s gives a warning under 60 s and so "0".
            out.print(String.valueOf(austinContext.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{(sessionTimeoutWarning / 60) + ""})));
            writeText(response, out, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ", text54Bytes);
            out.print(String.valueOf((sessionTimeout - sessionTimeoutWarning) * 1000));
            writeText(response, out, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ", text55Bytes);
            out.print(String.valueOf((sessionTimeout - sessionTimeoutWarning) * 1000));
            writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", text56Bytes);
            out.print(String.valueOf((sessionTimeout - sessionTimeoutWarning) * 1000));
            writeText(response, out, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"", text57Bytes);
            out.print(String.valueOf(austinContext.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{(sessionTimeoutWarning / 60) + ""})));
            writeText(response, out, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", text58Bytes);
            out.print(String.valueOf((sessionTimeout - sessionTimeoutWarning) * 1000));
            writeText(response, out, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ", text59Bytes);
            out.print(String.valueOf((sessionTimeout - sessionTimeoutWarning) * 1000));
            writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ", text60Bytes);
            out.print(String.valueOf((sessionTimeout - sessionTimeoutWarning) * 1000));
            writeText(response, out, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ", text61Bytes);
            out.print(String.valueOf((sessionTimeout - sessionTimeoutWarning) * 1000));
            writeText(response, out, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n", text62Bytes);
            out.print(String.valueOf(com.ibm.ccd.common.jspTools.UtilBean.getToolbarPos(austinContext)));
            writeText(response, out, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n", text63Bytes);
  
  // sb holds the outer table and sb_bread the breadcrumb cells. The cells are built from the
  // current page outward, so each parent is put in front of what is already there.
  StringBuffer sb = new StringBuffer(); 
  StringBuffer sb_bread = new StringBuffer(); 
 
  TopMenu2 topmenu = austinContext.getMenu(subMenu); 
 
  IColorScheme colours = austinContext.getGUIContext().getColorScheme(topmenu.getColorSchemeName()); 

  sb.append("<table cellspacing=0 cellpadding=1 border=0> <tr> "); 
 
  // The current page's cell is the only one with no link and with width 100%. It stays last in the
  // row because every parent cell is prepended before it.
  sb_bread.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>"); 
  
  sb_bread.append("<b><font color='#111111'>"); 
  sb_bread.append(topmenu.getMainPageName(austinContext)); 
  sb_bread.append("</font></b></td>"); 
  
  // Walks up to the root menu. Only the root shows its own name; every other ancestor shows its
  // main page name. Example: with a chain Root > Group > this page, the row becomes [Root
  // link][separator][Group link][separator][this page].
  while (topmenu.getParentMenu() != null) 
  { 
    topmenu = topmenu.getParentMenu(); 
 
    // check to see if it's the top menu 
    String menuName = (null == topmenu.getParentMenu()) 
        ? topmenu.getName() 
        : topmenu.getMainPageName(austinContext); 
 
    // Prepends by building a new buffer with the parent link and separator, then appending the old
    // contents.
    StringBuffer tempsb = sb_bread; 
    sb_bread = new StringBuffer(); 
 
    // add link for the locator 
    sb_bread.append("<td valign='middle' nowrap style='font-size:7pt'>" + 
    "<a target=rightframe href='"+ austinContext.getPageURL(topmenu.getMainPageId()) + "'><b><font color='#111111'>"); 
    sb_bread.append(menuName); 
    sb_bread.append("</font></b></a></td>"); 
 
    // The separator image comes from the colour scheme of the starting menu, so every separator in
    // the trail matches this page's scheme, not its ancestors'.
    sb_bread.append("<td valign='middle'>" + colours.getSeparatorImgTag(austinContext) + "</td>"); 
 
    sb_bread.append(tempsb); 
  } 
 
  sb.append(sb_bread); 
  sb.append("</tr></table>"); 
 
            writeText(response, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n", text64Bytes);
  
  // Emits the bookmark registration only for pages flagged as addable or bookmarkable. The link
  // markup is escaped for JavaScript because it is placed inside a single-quoted JS string.
  if (austinContext.getPageAddFlag(subMenu) || austinContext.getPageBookmarkableFlag(subMenu)) 
  { 
        String mylink = "<a class=popupMenu target=rightframe href=\"" + austinContext.getPageURL(subMenu)+ "\">" + 
            "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" 
                + austinContext.getPageTitle(subMenu) + "</td></a>"; 

            writeText(response, out, "\n   page_bookmark_mylinks_submenu_id = '", text65Bytes);
            out.print(String.valueOf(austinContext.getPageId(subMenu)));
            writeText(response, out, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('", text66Bytes);
            out.print(String.valueOf(subMenu));
            writeText(response, out, "', '", text67Bytes);
            out.print(String.valueOf(StringUtils.escapeForJS(mylink)));
            writeText(response, out, "');\n           }\n        }\n    }\n", text68Bytes);
  
  }                  

            // Puts the breadcrumb table into the parent window's path_of_active_page element, when
            // the parent has that element.
            writeText(response, out, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", text69Bytes);
            out.print(String.valueOf(sb.toString()));
            writeText(response, out, "\";\n    }\n}\n\n</script>\n\n", text70Bytes);
	    // Hidden fields carrying the numeric page id and its string id, for scripts on the page.
	    out.println("<input type=hidden name=pageId value='"+subMenu+"'>");
	    out.println("<input type=hidden name=pageStr value='"+austinContext.getPageId(subMenu)+"'>");             
	    austinContext.getPerfLog().end("Page::Header::" + austinContext.getPageURL(subMenu)); 
    
    austinContext.getPerfLog().begin("Page::Body::" + austinContext.getPageURL(subMenu)); 

    // An invalid context shows only a warning with the no-privilege message, and none of the
    // page's content.
    if (!austinContext.isValid()) 
    { 
        out.println(austinContext.getGUIContext().getLook().startParagraph(subMenu, austinContext.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1)); 
        out.println(austinContext.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>"); 
        out.println(austinContext.getGUIContext().getLook().endParagraph()); 
        // Sets the session-scoped context valid again, so that the next request in the session is
        // checked afresh and not blocked by this page's result.
        austinContext.setValid(true); 
    } 
    else 
    { 
    
            writeText(response, out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"", text71Bytes);
            out.print(String.valueOf(StringUtils.escapeForJS(austinContext.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
            writeText(response, out, "\";\n  this.ITEM_MODIFIED_JS = \"", text72Bytes);
            out.print(String.valueOf(StringUtils.escapeForJS(austinContext.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
            writeText(response, out, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ", text73Bytes);
            // Client flag matching the bidi check used for the html dir attribute.
            out.print(String.valueOf(com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale())?"true":"false"));
            writeText(response, out, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ", text74Bytes);
            // Turns off client-side length checks only when the default locale is exactly "ja_JP".
            out.print(String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP")?"true":"false"));
            writeText(response, out, ";\n\n</script>\n", text75Bytes);
            writeText(response, out, "\n", text76Bytes);
            writeText(response, out, "\n", text77Bytes);
            writeText(response, out, "\n", text78Bytes);
            writeText(response, out, "\n", text79Bytes);
            writeText(response, out, "\n", text80Bytes);
            writeText(response, out, "\n", text81Bytes);
 
// Back-link helper built from the request. Its table is written after the four sections.
com.ibm.ccd.common.selectBeans.BackLink backto = new com.ibm.ccd.common.selectBeans.BackLink(rFuzao); 

            writeText(response, out, "\n", text82Bytes);
// Each of the four sections is written only when the user holds that sub-page's view action. A
// user with none of them sees only the back link. Each section takes its title and description
// from its own page id.
if (austinContext.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_LKP_MAIN__view)) 
{ 

            writeText(response, out, "\n", text83Bytes);

    out.print(String.valueOf(austinContext.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_LKP_MAIN, austinContext.getPageTitle(ResourceList.PAGE_OBJ_LKP_MAIN), ResourceList.PAGE_OBJ_LKP_MAIN, rFuzao))); 

    out. print(String.valueOf(austinContext.getPageDescription(ResourceList.PAGE_OBJ_LKP_MAIN))); 

            writeText(response, out, "\n", text84Bytes);

  
    out.print(String.valueOf(austinContext.getGUIContext().getLook().endParagraph())); 

            writeText(response, out, "\n", text85Bytes);

} 

            writeText(response, out, "\n", text86Bytes);
// The second section uses the same paragraph pattern with the add page's id.
if (austinContext.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_LKP_ADD__view)) 
{ 

            writeText(response, out, "\n", text87Bytes);

    out.print(String.valueOf(austinContext.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_LKP_ADD, austinContext.getPageTitle(ResourceList.PAGE_OBJ_LKP_ADD), ResourceList.PAGE_OBJ_LKP_ADD, rFuzao))); 

    out. print(String.valueOf(austinContext.getPageDescription(ResourceList.PAGE_OBJ_LKP_ADD))); 

            writeText(response, out, "\n", text88Bytes);

  
    out.print(String.valueOf(austinContext.getGUIContext().getLook().endParagraph())); 

            writeText(response, out, "\n", text89Bytes);

} 

            writeText(response, out, "\n", text90Bytes);
// The third section uses the same paragraph pattern with the table popup page's id.
if (austinContext.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_LKP_TABLE_POPUP__view)) 
{ 

            writeText(response, out, "\n", text91Bytes);

    out.print(String.valueOf(austinContext.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_LKP_TABLE_POPUP, austinContext.getPageTitle(ResourceList.PAGE_OBJ_LKP_TABLE_POPUP), ResourceList.PAGE_OBJ_LKP_TABLE_POPUP, rFuzao))); 

    out. print(String.valueOf(austinContext.getPageDescription(ResourceList.PAGE_OBJ_LKP_TABLE_POPUP))); 

            writeText(response, out, "\n", text92Bytes);

  
    out.print(String.valueOf(austinContext.getGUIContext().getLook().endParagraph())); 

            writeText(response, out, "\n", text93Bytes);

} 

            writeText(response, out, "\n", text94Bytes);
// The fourth section uses the same paragraph pattern with the import page's id.
if (austinContext.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_LKP_IMPORT_RES__view)) 
{ 

            writeText(response, out, "\n", text95Bytes);

    out.print(String.valueOf(austinContext.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_LKP_IMPORT_RES, austinContext.getPageTitle(ResourceList.PAGE_OBJ_LKP_IMPORT_RES), ResourceList.PAGE_OBJ_LKP_IMPORT_RES, rFuzao))); 

    out. print(String.valueOf(austinContext.getPageDescription(ResourceList.PAGE_OBJ_LKP_IMPORT_RES))); 

            writeText(response, out, "\n", text96Bytes);

  
    out.print(String.valueOf(austinContext.getGUIContext().getLook().endParagraph())); 

            writeText(response, out, "\n", text97Bytes);

} 

            writeText(response, out, "\n", text98Bytes);

    out.print(String.valueOf(backto.displayBackTable(austinContext))); 

            writeText(response, out, "\n", text99Bytes);
            writeText(response, out, "\n", text100Bytes);
            writeText(response, out, "\n", text101Bytes);
            writeText(response, out, "\n", text102Bytes);
            writeText(response, out, "\n\n\n<!-- start footer -->\n\n", text103Bytes);

    }

    // Closes the body timing section on both the warning branch and the content branch.
    austinContext.getPerfLog().end("Page::Body::" + austinContext.getPageURL(subMenu)); 

            // This block leaves a script element open. The server-time statement and text105
            // complete it.
            writeText(response, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n", text104Bytes);

// Any failure in timing or in recording the figure is caught and printed here, so the page still
// finishes its footer.
try 
{ 
    timer.stop(); 

    // Emits a JavaScript statement inside the open script, adding the server time after the client
    // time computed above.
    out.println("sPerformance += \"[Server (ms): " + timer.getDiff()+ "]\";"); 
 
    // Records this page's server time under its page id.
    AustinPerformance.update(subMenu, timer.getDiff()); 
} 
catch (Throwable th) 
{ 
    th.printStackTrace(); 
} 


            writeText(response, out, "\n// alert(sPerformance);\n</script>\n\n", text105Bytes);

    // Bottom row drawn by the current look for this page.
    out.println(austinContext.getGUIContext().getLook().displayBottomRow(subMenu)); 

            writeText(response, out, "\n\n</body>\n</html>\n", text106Bytes);
            writeText(response, out, "\n", text107Bytes);
            writeText(response, out, "\n", text108Bytes);
            writeText(response, out, "\n", text109Bytes);
            writeText(response, out, "\n", text110Bytes);
            writeText(response, out, "\n", text111Bytes);
            writeText(response, out, "\n", text112Bytes);
            writeText(response, out, "\n", text113Bytes);
            writeText(response, out, "\n", text114Bytes);
            writeText(response, out, "\n", text115Bytes);
            writeText(response, out, "\n", text116Bytes);
            writeText(response, out, "\n", text117Bytes);
            writeText(response, out, "\n\n", text118Bytes);
            writeText(response, out, "\n", text119Bytes);

}
catch (Throwable e) 
{
    // Builds a script that sends the top window to the static error page, passing the user's saved
    // locale setting, or an empty value when none is saved.
    String localeSetting = StringUtils.checkString(
                austinContext.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db,
                "DEFAULT_INSTANCE"), "");
    String script = "<script language=\"JavaScript\">" +
        "\ntop.document.location.href = \"" +
         com.ibm.ccd.common.menu.Tools.getURL(austinContext, ResourceList.PAGE_OBJ_STATIC_ERROR)
         + "?locale=" + localeSetting + "\"" +
        "\n" +
        "</script>\n"; 

    try 
    {
       // Only exceptions that are not AustinException are logged here.
       if (!(e instanceof AustinException)) 
       { 
           Logger.getLogger("jsp.footer").error("Not an AustinException", e); 
       } 

       // When exception_visible is "true" and the context has its isAustin role, the stack trace
       // is shown in place of the redirect.
       if ("true".equals(Configuration.getValue("exception_visible", "")) && austinContext.isAustin()) 
       { 
           CharArrayWriter cw = new CharArrayWriter(1000); 
           PrintWriter pw = new PrintWriter(cw); 
           e.printStackTrace(pw); 
           script = UtilBean.showError(austinContext, cw.toString()); 
           pw.close(); 
       } 
    }
    catch (Throwable ex) {}
    finally 
    {
        // Always writes either the redirect script or the stack-trace display, whichever was built
        // last.
        out.println(script); 
    }

}
finally 
{ 
    // Runs after both success and failure of the page body. The database context is cleaned before
    // the page timing section ends, and again in the inner finally, whatever the commit does.
    try 
    { 
        austinContext.getDBContext().cleanUp(); 
 
        austinContext.getPerfLog().end("Page::" + austinContext.getPageURL(subMenu)); 
 
        // Starts a transaction before the performance dump, so the dump's writes are committed by
        // the commit at the end of this block, or rolled back with everything else if a step
        // fails.
        austinContext.getDBContext().useTransaction(); 

        // Dumps the page profile; the returned id is used for the profile link
        int nProfileId = austinContext.getPerfLog().dump(); 

        try 
        { 
            // The profile link is shown only when the session holds a PERF_POPUP entry. A failure
            // here is logged and does not stop the commit below.
            if (austinContext.getSessionContext().getFromSession("PERF_POPUP") != null && showPerfPopup) 
            { 
                //button that opens the profile analysis for the profile_id 
                String perfUrl = com.ibm.ccd.common.menu.Tools.getURL(austinContext, 
                    ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + nProfileId; 
            
                // Button that opens the profile analysis page for the id returned by the dump.
                String button = UtilBean.getSubmitButtonJS(austinContext,  
                    "<b><u> Page Profile </u></b>", 
                    "onClick=\"openTrigoPopupWin('" + perfUrl + "'); return false;\"", false, null); 
        
                out.println(UtilBean.showResult(austinContext, "Profile info for " + nProfileId + " ready at " + button)); 
            } 
        } 
        catch (Throwable th ) 
        { 
            Logger.getLogger("jsp.footer").error("Could not display popup", th); 
        } 
         
 
        austinContext.getDBContext().commit(); 
    } 
    catch (Throwable th) 
    { 
        austinContext.getDBContext().rollback(); 
        th.printStackTrace(); 
        Logger.getLogger("jsp.footer").error("Performance: rollback", th); 
    } 
    finally 
    { 
        austinContext.getDBContext().cleanUp(); 
    } 

    // Ends the thread registration made before the page body started.
    FuzaoThread.unregisterThread(); 
 
}  

    // Follows a forward URL that some code stored in the context. The parameter map is appended as
    // a query string: "?" before the first pair and "&" before the rest. Example: a=1 and b=2 give
    // "?a=1&b=2", in HashMap iteration order.
    if(austinContext != null && austinContext.getGUIContext() != null && austinContext.getGUIContext().isJSPForwardSet()){ 
	    StringBuffer paramListBuff = new StringBuffer(""); 
	    HashMap paramMap = austinContext.getGUIContext().getJSPForwardParams(); 
	    if(paramMap != null && paramMap.size() >0 ) { 
	    	int counter = 0; 
	        Iterator iter = paramMap.entrySet().iterator(); 
            while (iter.hasNext()) { 
                    Map.Entry mapEntry = (Map.Entry) iter.next(); 
                    String key = (String) mapEntry.getKey(); 
                    String value = (String)mapEntry.getValue(); 
                    if(counter ==0)paramListBuff.append("?"+key+"="+value+""); 
                    else paramListBuff.append("&"+key+"="+value+""); 
                    counter = counter+1; 
            } 
	    } 
		// The query text is encoded as UTF-8 and the bytes are read back as ISO8859-1, so each
		// byte becomes one character. Example: "é" becomes two characters.
		String newrURL = austinContext.getGUIContext().getJSPForwardURL()+new String(paramListBuff.toString().getBytes("UTF-8"), "ISO8859-1"); 

		// Clears the stored URL so the forward happens once and does not repeat on the session's
		// next request.
		austinContext.getGUIContext().setJSPForwardURL(null); 
 		 // Drops the buffered page so that only the forwarded target's output is sent.
 		 out.clear(); 
        pageContext.forward(newrURL); 
        return; 
	} 

            writeText(response, out, "\n", text120Bytes);
            writeText(response, out, "\n", text121Bytes);
            writeText(response, out, "\n", text122Bytes);
        }
        catch( Throwable th ) { 
            // unwind nested body writers back to the page's own writer
            for( ; out != null && out != originalOut; out = pageContext.popBody() ) {}
            ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(th);
        }

    } 

}
