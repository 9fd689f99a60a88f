/*
 * Serves an HTML page for editing the parameters of one instance. It makes sure the session holds
 * a context object and forwards users without a valid security context to the login page. It then
 * checks page access and writes the head: styles, menu scripts and session-timeout reminder
 * scripts. Next come a breadcrumb of the menu chain and a form that posts page_id and instance_id
 * to the save-parameters page, wrapped around markup from EditParams.getScreenHTML. Fixed template
 * text goes through writeText, which sends pre-encoded bytes when the response charset allows and
 * prints the string otherwise. Thread registration and the perf log start before the body; a
 * finally block ends them, dumps the profile and commits or rolls back the DB context, after which
 * a forward URL set on the GUI context replaces the page output.
 */
package jsp_servlet._ccd_customization;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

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
 * Implements StaleIndicator so the container can ask, through _isStale or _staticIsStale, whether
 * this page or any of its includes has changed and must be reloaded.
 */
public final class __edit_params extends JspBase implements StaleIndicator {

    /**
     * Page constant that keys every per-page lookup below: URL, page id, title, menu, access
     * check, activity log and performance update. It is static but not final, so every request
     * reads the same shared value.
     */
    static int subMenu = ResourceList.PAGE_OBJ_EDIT_PARAMS;
    static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_customization/edit_params.jsp#1 $";
    static final String cvsTagName = "$Name:  $";

    /**
     * Shared by all blocks: cleared if any template string fails to encode at class load, which
     * makes writeText print text instead of writing bytes from then on.
     */
    private static boolean encodedBytesOk = true;
    private static final String originalEncoding =  "ISO8859_1";

    /**
     * Each blockN string is paired with blockNBytes, encoded once at class load. _jspService
     * passes its own literal copy of the text together with the bytes field. Changing a block
     * means changing both the field and the literal in _jspService. Otherwise the output differs
     * depending on whether writeText takes the byte path or the print path.
     */
    private static final String  block0 ="<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n";
    private static final byte []  block0Bytes = toBytes( block0 );

    private static final String  block1 ="\n";
    private static final byte []  block1Bytes = toBytes( block1 );

    private static final String  block2 ="\n";
    private static final byte []  block2Bytes = toBytes( block2 );

    private static final String  block3 ="\n";
    private static final byte []  block3Bytes = toBytes( block3 );

    private static final String  block4 ="\n";
    private static final byte []  block4Bytes = toBytes( block4 );

    private static final String  block5 ="\n";
    private static final byte []  block5Bytes = toBytes( block5 );

    private static final String  block6 ="\n\n";
    private static final byte []  block6Bytes = toBytes( block6 );

    private static final String  block7 ="\n";
    private static final byte []  block7Bytes = toBytes( block7 );

    private static final String  block8 ="\n\n\n";
    private static final byte []  block8Bytes = toBytes( block8 );

    private static final String  block9 ="\n";
    private static final byte []  block9Bytes = toBytes( block9 );

    private static final String  block10 ="\n";
    private static final byte []  block10Bytes = toBytes( block10 );

    private static final String  block11 ="\n";
    private static final byte []  block11Bytes = toBytes( block11 );

    private static final String  block12 ="\n";
    private static final byte []  block12Bytes = toBytes( block12 );

    private static final String  block13 ="\n";
    private static final byte []  block13Bytes = toBytes( block13 );

    private static final String  block14 ="\n";
    private static final byte []  block14Bytes = toBytes( block14 );

    private static final String  block15 ="\n";
    private static final byte []  block15Bytes = toBytes( block15 );

    private static final String  block16 ="\n";
    private static final byte []  block16Bytes = toBytes( block16 );

    private static final String  block17 ="\n\n";
    private static final byte []  block17Bytes = toBytes( block17 );

    private static final String  block18 ="\n\n";
    private static final byte []  block18Bytes = toBytes( block18 );

    private static final String  block19 ="\n\n\n";
    private static final byte []  block19Bytes = toBytes( block19 );

    /**
     * The opening html tag is split across three blocks so that block21, the RTL direction
     * attribute, can be written only for bidi locales. Blocks 48 to 50 repeat the same pattern for
     * the second html tag.
     */
    private static final String  block20 ="\n<html ";
    private static final byte []  block20Bytes = toBytes( block20 );

    private static final String  block21 =" dir=\"RTL\" ";
    private static final byte []  block21Bytes = toBytes( block21 );

    private static final String  block22 =">\n";
    private static final byte []  block22Bytes = toBytes( block22 );

    private static final String  block23 ="\n";
    private static final byte []  block23Bytes = toBytes( block23 );

    private static final String  block24 ="\n";
    private static final byte []  block24Bytes = toBytes( block24 );

    private static final String  block25 ="\n\n";
    private static final byte []  block25Bytes = toBytes( block25 );

    private static final String  block26 ="\n";
    private static final byte []  block26Bytes = toBytes( block26 );

    private static final String  block27 ="\n";
    private static final byte []  block27Bytes = toBytes( block27 );

    private static final String  block28 ="<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n";
    private static final byte []  block28Bytes = toBytes( block28 );

    private static final String  block29 ="\n";
    private static final byte []  block29Bytes = toBytes( block29 );

    private static final String  block30 ="\n";
    private static final byte []  block30Bytes = toBytes( block30 );

    private static final String  block31 ="\n";
    private static final byte []  block31Bytes = toBytes( block31 );

    private static final String  block32 ="\n";
    private static final byte []  block32Bytes = toBytes( block32 );

    private static final String  block33 ="\n";
    private static final byte []  block33Bytes = toBytes( block33 );

    private static final String  block34 ="\n";
    private static final byte []  block34Bytes = toBytes( block34 );

    private static final String  block35 ="\n";
    private static final byte []  block35Bytes = toBytes( block35 );

    private static final String  block36 ="\n";
    private static final byte []  block36Bytes = toBytes( block36 );

    private static final String  block37 ="\n";
    private static final byte []  block37Bytes = toBytes( block37 );

    private static final String  block38 ="\n";
    private static final byte []  block38Bytes = toBytes( block38 );

    private static final String  block39 ="\n";
    private static final byte []  block39Bytes = toBytes( block39 );

    private static final String  block40 ="\n";
    private static final byte []  block40Bytes = toBytes( block40 );

    private static final String  block41 ="\n";
    private static final byte []  block41Bytes = toBytes( block41 );

    private static final String  block42 ="\n";
    private static final byte []  block42Bytes = toBytes( block42 );

    private static final String  block43 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private static final byte []  block43Bytes = toBytes( block43 );

    private static final String  block44 ="\n";
    private static final byte []  block44Bytes = toBytes( block44 );

    private static final String  block45 ="\n";
    private static final byte []  block45Bytes = toBytes( block45 );

    /**
     * Popup script for select boxes, split at the td tag so the optional GB18030 font style can be
     * inserted between "nowrap " and the style attribute in block47.
     */
    private static final String  block46 ="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private static final byte []  block46Bytes = toBytes( block46 );

    private static final String  block47 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private static final byte []  block47Bytes = toBytes( block47 );

    private static final String  block48 ="\n\n<html ";
    private static final byte []  block48Bytes = toBytes( block48 );

    private static final String  block49 =" dir=\"RTL\" ";
    private static final byte []  block49Bytes = toBytes( block49 );

    private static final String  block50 =">\n<head>\n<title>";
    private static final byte []  block50Bytes = toBytes( block50 );

    private static final String  block51 ="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte []  block51Bytes = toBytes( block51 );

    private static final String  block52 ="\">\n\n";
    private static final byte []  block52Bytes = toBytes( block52 );

    private static final String  block53 ="\n<script src=\"/js/tools.js\"></script>\n\n";
    private static final byte []  block53Bytes = toBytes( block53 );

    private static final String  block54 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private static final byte []  block54Bytes = toBytes( block54 );

    private static final String  block55 ="\n\n";
    private static final byte []  block55Bytes = toBytes( block55 );

    private static final String  block56 ="\n\n";
    private static final byte []  block56Bytes = toBytes( block56 );

    private static final String  block57 ="\n\n";
    private static final byte []  block57Bytes = toBytes( block57 );

    /**
     * Session-timeout reminder script, split wherever a millisecond threshold or the localized
     * timeout message is inserted. Blocks 59 to 68 are its remaining pieces, in the order they are
     * written.
     */
    private static final String  block58 ="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte []  block58Bytes = toBytes( block58 );

    private static final String  block59 =")\n        {\n            if (window.confirm(\"";
    private static final byte []  block59Bytes = toBytes( block59 );

    private static final String  block60 ="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte []  block60Bytes = toBytes( block60 );

    private static final String  block61 =");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte []  block61Bytes = toBytes( block61 );

    private static final String  block62 ="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte []  block62Bytes = toBytes( block62 );

    private static final String  block63 =")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final byte []  block63Bytes = toBytes( block63 );

    private static final String  block64 ="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte []  block64Bytes = toBytes( block64 );

    private static final String  block65 =");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte []  block65Bytes = toBytes( block65 );

    private static final String  block66 ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte []  block66Bytes = toBytes( block66 );

    private static final String  block67 =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte []  block67Bytes = toBytes( block67 );

    private static final String  block68 =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final byte []  block68Bytes = toBytes( block68 );

    private static final String  block69 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte []  block69Bytes = toBytes( block69 );

    private static final String  block70 ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final byte []  block70Bytes = toBytes( block70 );

    /**
     * My-links script pieces: the page id string goes after block71, the numeric page constant
     * after block72, and the escaped link markup after block73.
     */
    private static final String  block71 ="\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte []  block71Bytes = toBytes( block71 );

    private static final String  block72 ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte []  block72Bytes = toBytes( block72 );

    private static final String  block73 ="', '";
    private static final byte []  block73Bytes = toBytes( block73 );

    private static final String  block74 ="');\n           }\n        }\n    }\n";
    private static final byte []  block74Bytes = toBytes( block74 );

    private static final String  block75 ="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte []  block75Bytes = toBytes( block75 );

    private static final String  block76 ="\";\n    }\n}\n\n</script>\n\n";
    private static final byte []  block76Bytes = toBytes( block76 );

    /**
     * Client script object holding two localized messages, followed by the isBidiUser and
     * ignoreLengthCheck flags. The script values printed between these blocks fill it in.
     */
    private static final String  block77 ="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final byte []  block77Bytes = toBytes( block77 );

    private static final String  block78 ="\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final byte []  block78Bytes = toBytes( block78 );

    private static final String  block79 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final byte []  block79Bytes = toBytes( block79 );

    private static final String  block80 =";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final byte []  block80Bytes = toBytes( block80 );

    private static final String  block81 =";\n\n</script>\n";
    private static final byte []  block81Bytes = toBytes( block81 );

    private static final String  block82 ="\n\n\n";
    private static final byte []  block82Bytes = toBytes( block82 );

    /**
     * Form pieces: the save URL goes after block83, the escaped page_id after block84, the
     * instance id after block85, and the screen markup and submit button after blocks 86 and 87.
     */
    private static final String  block83 ="\n\n<form method=\"post\" name=\"per_form\" action=\"";
    private static final byte []  block83Bytes = toBytes( block83 );

    private static final String  block84 ="\" onSubmit='return setupForSubmit()'>\n    <input type=\"hidden\" name=\"__page_id__\" value=\"";
    private static final byte []  block84Bytes = toBytes( block84 );

    private static final String  block85 ="\">\n    <input type=\"hidden\" name=\"__instance_id__\" value=\"";
    private static final byte []  block85Bytes = toBytes( block85 );

    private static final String  block86 ="\">\n    <p>\n        <table border=0 valign=top cellspacing=0 cellpadding=2 width='100%'>\n        <tr><td align=center>\n\n        ";
    private static final byte []  block86Bytes = toBytes( block86 );

    private static final String  block87 ="\n\n                </td></tr>\n                <tr><td align=center>\n\n        ";
    private static final byte []  block87Bytes = toBytes( block87 );

    private static final String  block88 ="\n\n        </td></tr>\n        </table>\n    </p>\n</form>\n\n";
    private static final byte []  block88Bytes = toBytes( block88 );

    private static final String  block89 ="\n";
    private static final byte []  block89Bytes = toBytes( block89 );

    private static final String  block90 ="\n";
    private static final byte []  block90Bytes = toBytes( block90 );

    private static final String  block91 ="\n";
    private static final byte []  block91Bytes = toBytes( block91 );

    private static final String  block92 ="\n\n\n<!-- start footer -->\n\n";
    private static final byte []  block92Bytes = toBytes( block92 );

    private static final String  block93 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final byte []  block93Bytes = toBytes( block93 );

    private static final String  block94 ="\n// alert(sPerformance);\n</script>\n\n";
    private static final byte []  block94Bytes = toBytes( block94 );

    private static final String  block95 ="\n\n</body>\n</html>\n";
    private static final byte []  block95Bytes = toBytes( block95 );

    private static final String  block96 ="\n";
    private static final byte []  block96Bytes = toBytes( block96 );

    private static final String  block97 ="\n";
    private static final byte []  block97Bytes = toBytes( block97 );

    private static final String  block98 ="\n";
    private static final byte []  block98Bytes = toBytes( block98 );

    private static final String  block99 ="\n";
    private static final byte []  block99Bytes = toBytes( block99 );

    private static final String  block100 ="\n";
    private static final byte []  block100Bytes = toBytes( block100 );

    private static final String  block101 ="\n";
    private static final byte []  block101Bytes = toBytes( block101 );

    private static final String  block102 ="\n";
    private static final byte []  block102Bytes = toBytes( block102 );

    private static final String  block103 ="\n";
    private static final byte []  block103Bytes = toBytes( block103 );

    private static final String  block104 ="\n";
    private static final byte []  block104Bytes = toBytes( block104 );

    private static final String  block105 ="\n";
    private static final byte []  block105Bytes = toBytes( block105 );

    private static final String  block106 ="\n";
    private static final byte []  block106Bytes = toBytes( block106 );

    private static final String  block107 ="\n\n";
    private static final byte []  block107Bytes = toBytes( block107 );

    private static final String  block108 ="\n";
    private static final byte []  block108Bytes = toBytes( block108 );

    private static final String  block109 ="\n";
    private static final byte []  block109Bytes = toBytes( block109 );

    private static final String  block110 ="\n";
    private static final byte []  block110Bytes = toBytes( block110 );

    private static final String  block111 ="\n";
    private static final byte []  block111Bytes = toBytes( block111 );



/**
 * Asks the servlet context, cast to the container's StaleChecker, about this page and its five
 * include files in turn. It returns true at the first resource reported stale and false only when
 * none is.
 */
public boolean _isStale() {
    StaleChecker sc = (StaleChecker) getServletConfig().getServletContext();
    java.util.Vector dependants = null;

    long lastModifiedTime = 0L;
    // Each check passes the resource path together with the fixed values recorded for it.
    // _staticIsStale repeats these six checks with a checker supplied by the caller.
    if (sc.isResourceStale("/ccd_customization/edit_params.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles")) {
        return true;        // stale
    }
    if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
        return true;        // stale
    }
    if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
        return true;        // stale
    }
    if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
        return true;        // stale
    }
    if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
        return true;        // stale
    }
    if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
        return true;        // stale
    }
    return false;
}
/**
 * Same six checks as _isStale, but usable without an instance because the caller passes the
 * checker in.
 */
public static boolean _staticIsStale(StaleChecker sc) {
    java.util.Vector dependants = null;

    long lastModifiedTime = 0L;
    if (sc.isResourceStale("/ccd_customization/edit_params.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles")) {
        return true;        // stale
    }
    if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
        return true;        // stale
    }
    if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
        return true;        // stale
    }
    if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
        return true;        // stale
    }
    if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
        return true;        // stale
    }
    if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
        return true;        // stale
    }
    return false;
}
  /**
   * Writes one template block either as its pre-encoded bytes or as text. The cast to ByteWriter
   * assumes the page's writer is the container's byte-capable writer.
   */
  private static void writeText(ServletResponse response, JspWriter out, String text, byte[] bytes) 
      throws IOException
  {
    // Bytes are used only when every block encoded at class load and the response charset is one
    // that hasEncodingChanged accepts. For example, with UTF-8 the string is printed and the
    // writer does the encoding.
    if (encodedBytesOk && !hasEncodingChanged(response))
    {
      ((ByteWriter) out).write(bytes, text);
    }
    else
    {
      out.print(text);
    }
  }
  /**
   * Decides whether the response charset differs from the one the block bytes were made with; true
   * means writeText must print text.
   */
  private static boolean hasEncodingChanged(ServletResponse response)
  {
    String currentEncoding = response.getCharacterEncoding();
    // ISO-8859-1, Cp1252, ISO8859_1 and ASCII are accepted as matching the encoding of the bytes.
    if (("ISO-8859-1".equals(currentEncoding) || "Cp1252".equals(currentEncoding)) || ("ISO8859_1".equals(currentEncoding)) || ("ASCII".equals(currentEncoding)) )
    {
      return false;
    }
    // Any other name reaches here, including null. Because ISO8859_1 was already handled above,
    // this line always returns true.
    return (!"ISO8859_1".equals(currentEncoding));
  }

  private static byte[] toBytes(String s) 
  {
    try
    {
      // Encodes with the charset named in originalEncoding, the same one hasEncodingChanged treats
      // as matching.
      return s.getBytes(originalEncoding);
    }
    catch (UnsupportedEncodingException e)
    {
      // A failure clears the shared flag, so writeText falls back to printing for every block. The
      // null returned here is then never written.
      encodedBytesOk = false;
    }
    return null;
  }

  // Escapes a value for output inside a quoted HTML attribute
  private static String escapeHtmlAttribute(String s)
  {
    // Null passes through as null, which out.print writes as the text "null".
    if (s == null)
    {
      return null;
    }
    // Sized to the input length; the buffer grows when entities are longer than the characters
    // they replace.
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      switch (c)
      {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        // Both quote kinds are escaped, so the result fits a single- or double-quoted attribute;
        // a"b<c becomes a&quot;b&lt;c.
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }


/**
 * Builds the whole response in one pass. It ensures the session context, forwards to login if
 * needed, and checks access. It then writes the head, header scripts, breadcrumb, form body and
 * footer, runs cleanup in a finally block, and finally performs any pending forward. Exceptions
 * from the page body become an error script or stack trace. Anything escaping that goes to the
 * container's page-exception handler.
 */
public void _jspService(HttpServletRequest request, HttpServletResponse response) 
		throws IOException, ServletException {
		javax.servlet.ServletContext application = getServletConfig().getServletContext();

	// Requests a session, an 8192-character buffer and autoflush. out.clear() before each forward
	// below throws IOException if the buffer has already been flushed.
	PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
	JspWriter out = pageContext.getOut();
	// Kept so the last catch can pop nested body writers back to the writer the page started with.
	JspWriter _originalOut = out;
	__edit_params page = this;

weblogic.servlet.jsp.DependencyManager dependencyManager = null;
// Creates a session when none exists, so the context lookup below always has a session to use.
HttpSession session = request.getSession(true);

try {

	writeText(response,out,"<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n",block0Bytes  );

	writeText(response,out,"\n",block1Bytes  );

	writeText(response,out,"\n",block2Bytes  );

	writeText(response,out,"\n",block3Bytes  );

	writeText(response,out,"\n",block4Bytes  );

	writeText(response,out,"\n",block5Bytes  );

	writeText(response,out,"\n\n",block6Bytes  );

	writeText(response,out,"\n",block7Bytes  );

	writeText(response,out,"\n\n\n",block8Bytes  );

	writeText(response,out,"\n",block9Bytes  );

	writeText(response,out,"\n",block10Bytes  );

	writeText(response,out,"\n",block11Bytes  );

	writeText(response,out,"\n",block12Bytes  );

	writeText(response,out,"\n",block13Bytes  );

	writeText(response,out,"\n",block14Bytes  );

	writeText(response,out,"\n",block15Bytes  );

	writeText(response,out,"\n",block16Bytes  );

	writeText(response,out,"\n\n",block17Bytes  );

	// Sets the HTML response headers. Only a few hundred characters have been buffered at this
	// point, so the response is not yet committed and headers can still change.
	HTTPUtils.setHttpServletResponseHeadersForHTML(response);

	writeText(response,out,"\n\n",block18Bytes  );

	writeText(response,out,"\n\n\n",block19Bytes  );

//	Check for no ctx and (re)create
		        Object __tmpparam3__ = null; __tmpparam3__ = null ;
		// The "ctx" session attribute is the per-session context everything below reads. The first
		// read takes no lock, so the common case where it already exists stays cheap.
		com.ibm.ccd.common.context.AustinContext ctx = (com.ibm.ccd.common.context.AustinContext)session.getAttribute("ctx"); 
		if (ctx == null)
	{
		//	Maybe another thread created one while we were waiting for the lock
		synchronized (session)
		{
		    // Re-read under the session lock, so two concurrent first requests do not each create
		    // and store their own context.
		    ctx = (com.ibm.ccd.common.context.AustinContext)session.getAttribute("ctx"); 
		    if (ctx == null)
		    {
				ctx = new com.ibm.ccd.common.context.AustinContext();
				session.setAttribute("ctx", ctx);
		    }	
		}
	}
	
	writeText(response,out,"\n<html ",block20Bytes  );

 // Adds dir="RTL" to the opening html tag when the context locale is a bidi region. The same test
 // is repeated at 725 and 901.
 if (com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) { 
	writeText(response,out," dir=\"RTL\" ",block21Bytes  );

}
	writeText(response,out,">\n",block22Bytes  );


HttpServletRequest fuzaoRequest = new FuzaoRequest(request);
// Fixed at 1 and never changed, so the performance-popup check in the finally block depends only
// on the session flag.
int on_of = 1;

// A non-null trigo_login parameter makes the context initialize itself from the request before
// validity is tested, so a login request can arrive here already valid.
String trigo_login = (String)com.ibm.ccd.common.util.StringUtils.checkString(fuzaoRequest.getParameter("trigo_login"), null);
if (trigo_login != null) {
	ctx.initializeContextFromRequest(fuzaoRequest);
}

// Users whose security context is not valid never see this page. The output is cleared and the
// request is forwarded to the login page URL.
if (! ctx.getSecurityContext().isValid()) {
//	The requested URL is kept for return after login only for SecureInvoker pages
//	or when an explicit login was requested.
	if ((subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER) || (trigo_login != null)) {
		// The saved return URL is the request URI, a question mark and the raw query string. In
		// the other branch any earlier saved URL is cleared.
		ctx.getGUIContext().setJSPForwardURL( fuzaoRequest.getRequestURI() + "?" + fuzaoRequest.getQueryString()) ;
	} else {
		ctx.getGUIContext().setJSPForwardURL( null);
	}
	writeText(response,out,"\n",block23Bytes  );
 
	// Discards the markup buffered so far before forwarding. The return skips the inner try, so
	// none of its cleanup, error handling or pending-forward logic runs.
	out.clear();
	pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
	return;
}

try {
	// Registers the page URL with the current thread; the matching unregisterThread runs at the
	// end of this try's finally block.
	FuzaoThread.registerJSP(ctx.getPageURL(subMenu));

	// Resets the perf log and opens the whole-page section, which the finally block closes before
	// dumping the profile.
	ctx.getPerfLog().reset();
	ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

	// True when the page is neither NO_PRIVILEGE nor SIGN_OUT and the user lacks the
	// "<pageId>__view" action, unless the page is one of the exempt constants. For example, a page
	// id "X" is checked as action "X__view".
	boolean noUserAccess = subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE 
	    && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
		&& !(ctx.getSecurityContext().hasAccess(com.ibm.ccd.common.security.ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu)+"__view")) 
		    || subMenu == ResourceList.PAGE_OBJ_ADM_EFF_COMPANY 
		    || subMenu == ResourceList.PAGE_OBJ_RENDERER
		    || subMenu == ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
		    || subMenu == ResourceList.PAGE_OBJ_SIGN_OUT);

	// False only when the page is flagged as restricted by getPageAustinOnlyFlag and
	// ctx.isAustin() is false.
	boolean trigosUsersAuthorization = !ctx.getPageAustinOnlyFlag(subMenu) || ctx.isAustin();

	if (noUserAccess || !trigosUsersAuthorization) {
		// An indexOf other than 0 means the page id does not start with "HELP_", so help pages
		// stay valid. Marking the context invalid does not stop rendering: the body branch at 884
		// then shows a warning instead of the form.
		if (ctx.getPageId(subMenu).indexOf("HELP_") != 0) {
			ctx.setValid(false);
		}
	}
	
	int company_id;
	
	// Records the current sub-menu on the GUI context before any header markup is built from it.
	ctx.getGUIContext().setCurrentSubMenu(subMenu);

	// Captured before the activity log below, which uses it when ctx.isAustin() is true.
	company_id = ctx.getCompanyId();
	
	writeText(response,out,"\n\n",block25Bytes  );

	writeText(response,out,"\n",block26Bytes  );

	writeText(response,out,"\n",block27Bytes  );

	writeText(response,out,"<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n",block28Bytes  );

	writeText(response,out,"\n",block29Bytes  );

	writeText(response,out,"\n",block30Bytes  );

	writeText(response,out,"\n",block31Bytes  );

	writeText(response,out,"\n",block32Bytes  );

	writeText(response,out,"\n",block33Bytes  );

	writeText(response,out,"\n",block34Bytes  );

	writeText(response,out,"\n",block35Bytes  );

	writeText(response,out,"\n",block36Bytes  );

	writeText(response,out,"\n",block37Bytes  );

	writeText(response,out,"\n",block38Bytes  );

	writeText(response,out,"\n",block39Bytes  );

	writeText(response,out,"\n",block40Bytes  );

	writeText(response,out,"\n",block41Bytes  );

	writeText(response,out,"\n",block42Bytes  );

	writeText(response,out,"\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n",block43Bytes  );


	writeText(response,out,"\n",block44Bytes  );

	writeText(response,out,"\n",block45Bytes  );


// Use the GB18030 font in the popup when it is enabled
String fontFamilyStr = "";
// Only the exact value "on" enables the font. The default "off" and any other value leave the
// style empty.
String gb18030Enabled = com.ibm.ccd.common.util.Configuration.getValue("GB18030_enabled","off");
if (gb18030Enabled.equals("on")) {
    fontFamilyStr = "style=\"font-family:宋体-18030\"";
}

	writeText(response,out,"\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ",block46Bytes  );

	// An empty string leaves the popup's td tag unchanged; otherwise the font-family style becomes
	// one of its attributes.
	out.print( fontFamilyStr);

	writeText(response,out," style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n",block47Bytes  );


// Stopped in the footer, where getDiff() is printed as server time and passed to the performance
// update.
com.ibm.ccd.perf.common.AustinTimer timer = new com.ibm.ccd.perf.common.AustinTimer();


// The locale parameter is ignored when null, empty or the literal "null". Otherwise it is split on
// underscores: "pt_BR" gives language pt, country BR and an empty variant, "de" gives only a
// language, and tokens after the third are dropped.
String page_locale = fuzaoRequest.getParameter("locale");
if (null != page_locale && !page_locale.equals("") && !page_locale.equals("null")) {
    java.util.StringTokenizer st = new java.util.StringTokenizer(page_locale, "_");
    String language = ""; 
    String country = ""; 
    String variant = ""; 
    if (st.hasMoreTokens()) { 
        language = st.nextToken(); 
        if (st.hasMoreTokens()) { 
            country = st.nextToken();
            if (st.hasMoreTokens()) { 
                variant = st.nextToken(); 
            } 
            
        }

    }
    java.util.Locale l = new java.util.Locale(language, country, variant);
    // Sets the locale on the session's context object, so the bidi tests and messages below use
    // the requested locale.
    ctx.getLocaleContext().setLocale(l);
}

// Tests only the lowest bit of the log flag. A flag of 5 (binary 101) logs, while 4 (binary 100)
// does not. Each logged request inserts one activity row with user, company, page constant and
// current time.
if ((1 & ctx.getSecurityContext().getLogFlag()) == 1) {
	int userId =  ctx.getSecurityContext().getUserId();
	// When ctx.isAustin() is true, the context's company id is logged; otherwise the security
	// context's own company id is used.
	int logCompany_id = ctx.isAustin() ? company_id : ctx.getSecurityContext().getCompanyId(); 
	GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(userId, logCompany_id, subMenu, new Date()));
}
ctx.getLocalContext().setPage(subMenu);

// Opens the header perf section, which is closed at 881 just before the body section starts.
ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));

// A display_look parameter rebuilds the look before its stylesheet is printed at 747.
if (fuzaoRequest.getParameter("display_look") != null)
    ctx.getGUIContext().buildLook(fuzaoRequest.getParameter("display_look"));
	
	writeText(response,out,"\n\n<html ",block48Bytes  );

 if (com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) { 
	writeText(response,out," dir=\"RTL\" ",block49Bytes  );

}
	writeText(response,out,">\n<head>\n<title>",block50Bytes  );

	out.print( Tools.displayTitle(ctx, subMenu));

	writeText(response,out,"</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=",block51Bytes  );

	// The charset printed in the meta tag comes from Const.CHARSET_VALUE, independent of the
	// charset writeText checks.
	out.print( Const.CHARSET_VALUE);

	writeText(response,out,"\">\n\n",block52Bytes  );

	out.print( com.ibm.ccd.common.jspTools.UtilBean.getHeadFont());

	writeText(response,out,"\n<script src=\"/js/tools.js\"></script>\n\n",block53Bytes  );

	writeText(response,out,"\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n",block54Bytes  );

	writeText(response,out,"\n\n",block55Bytes  );

	out.print(ctx.getGUIContext().getLook().getStyleSheet());

	writeText(response,out,"\n\n",block56Bytes  );

	out.print( com.ibm.ccd.common.jspTools.UtilBean.getAppFont(ctx));

	writeText(response,out,"\n\n",block57Bytes  );



// time of session timeout in seconds
int maxInactiveInterval = com.ibm.ccd.common.util.StringUtils.checkInt(com.ibm.ccd.common.util.Configuration.getValue("max_inactive_interval"), 1800);
// time of alert to force user it's session will time out
int timeOutAlertValue = maxInactiveInterval/6;
                                                                                                                                                                                                                                                                                           
	// max_inactive_interval is read as seconds, with 1800 as the default passed to checkInt, and
	// the alert fires one sixth of that before timeout. For 1800 the alert value is 300, the
	// threshold printed below is (1800-300)*1000 = 1500000 ms, and the message argument is 300/60
	// = 5.
	writeText(response,out,"\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ",block58Bytes  );

	// The threshold is printed in milliseconds because the client compares it with the
	// milliseconds since the last post.
	out.print( (maxInactiveInterval - timeOutAlertValue)*1000 );

	writeText(response,out,")\n        {\n            if (window.confirm(\"",block59Bytes  );

	// The message argument is the number of minutes left, using integer division, so 90 seconds
	// would show as 1.
	out.print( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, 
		         		                          new Object[] {Integer.toString((timeOutAlertValue/60))}));

	writeText(response,out,"\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ",block60Bytes  );

	// After the user confirms and the reset form is submitted, the next check is scheduled one
	// full threshold later.
	out.print( (maxInactiveInterval - timeOutAlertValue)*1000 );

	writeText(response,out,");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ",block61Bytes  );

	// If the threshold is not yet reached, the next check is scheduled for threshold minus elapsed
	// time, the moment the threshold would be reached.
	out.print( (maxInactiveInterval - timeOutAlertValue)*1000 );

	writeText(response,out,"-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ",block62Bytes  );

	out.print( (maxInactiveInterval - timeOutAlertValue)*1000 );

	// The popup variant writes a small window holding its own reset form and confirm script; the
	// next piece embeds the same message there inside a single-quoted script string.
	writeText(response,out,")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"",block63Bytes  );

	out.print( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, 
		         		                          new Object[] {Integer.toString((timeOutAlertValue/60))}));

	writeText(response,out,"\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ",block64Bytes  );

	out.print( (maxInactiveInterval - timeOutAlertValue)*1000 );

	writeText(response,out,");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ",block65Bytes  );

	out.print( (maxInactiveInterval - timeOutAlertValue)*1000 );

	// The IE4 path writes a hidden iframe and a form targeting it and schedules the IE4 check.
	// Other browsers schedule the popup check. In both cases the first run comes one full
	// threshold after load.
	writeText(response,out,"-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ",block66Bytes  );

	out.print( (maxInactiveInterval - timeOutAlertValue)*1000 );

	writeText(response,out,");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ",block67Bytes  );

	out.print( (maxInactiveInterval - timeOutAlertValue)*1000 );

	writeText(response,out,");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n",block68Bytes  );

	// Toolbar position markup is placed between the cool-buttons and dock-bar scripts.
	out.print( com.ibm.ccd.common.jspTools.UtilBean.getToolbarPos(ctx));

	writeText(response,out,"\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n",block69Bytes  );



// url_buffer holds the outer breadcrumb table. value_buffer collects its cells from right to left
// as the menu chain is walked upward.
StringBuffer url_buffer = new StringBuffer();
StringBuffer value_buffer = new StringBuffer();

com.ibm.ccd.common.menu.TopMenu2 iter_menu = ctx.getMenu(subMenu);
// The menu's color scheme supplies the separator image placed between breadcrumb cells.
com.ibm.ccd.common.menu.interfaces.IColorScheme colorScheme = ctx.getGUIContext().getColorScheme(iter_menu.getColorSchemeName());

url_buffer.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
// The current page is the last cell: bold, not linked, and stretched to 100% width.
value_buffer.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
value_buffer.append("<b><font color='#111111'>");
value_buffer.append(iter_menu.getMainPageName(ctx));
value_buffer.append("</font></b></td>");

// Each step moves to the parent and builds a new buffer of link cell, separator and the previous
// cells, so parents end up on the left. A chain Root, Sub, Page yields Root link, separator, Sub
// link, separator, Page in bold.
while (iter_menu.getParentMenu() != null) {
	iter_menu = iter_menu.getParentMenu();
	// The top-most menu shows its name; every other ancestor shows its main page name.
	String newMenuName = (iter_menu.getParentMenu() == null) ? iter_menu.getName() : iter_menu.getMainPageName(ctx);
	StringBuffer buf = value_buffer;
	value_buffer = new StringBuffer();
	value_buffer.append("<td valign='middle' nowrap style='font-size:7pt'>");
	value_buffer.append("<a target=rightframe href='");
	// Each ancestor links to its main page URL in the frame named rightframe.
	value_buffer.append(ctx.getPageURL(iter_menu.getMainPageId()));
	value_buffer.append("'><b><font color='#111111'>");
	value_buffer.append(newMenuName);
	value_buffer.append("</font></b></a></td>");
	value_buffer.append("<td valign='middle'>" + colorScheme.getSeparatorImgTag(ctx) + "</td>");
	value_buffer.append(buf);
}
url_buffer.append(value_buffer);
url_buffer.append("</tr></table>");
                                                                                                                                                                                                                            
	writeText(response,out,"\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n",block70Bytes  );


// add to my links
if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu)) {
    // Built only when the page is addable or bookmarkable. The entry markup is escaped with
    // escapeForJS at 864 because it sits inside a single-quoted script string.
    StringBuffer mylinks_buf = new StringBuffer();
                                                                                                                                                                                                                                                                                            
    mylinks_buf.append("<a class=popupMenu target=rightframe href=\"").append(ctx.getPageURL(subMenu))
    .append("\">")
    .append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">")
    .append(ctx.getPageTitle(subMenu))
    .append("</td></a>");
                                                                                                                                                                                                                                                                                            
	writeText(response,out,"\n   page_bookmark_mylinks_submenu_id = '",block71Bytes  );

	// The page id string goes into the script variable, while the numeric page constant is passed
	// to addLink at 860.
	out.print( ctx.getPageId(subMenu));

	writeText(response,out,"';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('",block72Bytes  );

	out.print( subMenu);

	writeText(response,out,"', '",block73Bytes  );

	out.print( StringUtils.escapeForJS(mylinks_buf.toString()));

	writeText(response,out,"');\n           }\n        }\n    }\n",block74Bytes  );

}

	writeText(response,out,"\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"",block75Bytes  );

	// The breadcrumb HTML goes into a double-quoted script string that becomes the innerHTML of
	// the parent window's path_of_active_page element, if that element exists.
	out.print( url_buffer.toString());

	writeText(response,out,"\";\n    }\n}\n\n</script>\n\n",block76Bytes  );

             
    // Writes the numeric page constant and its string id as hidden inputs.
    out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
    out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");


ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));
ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));
	
// The context was marked invalid by the access checks above, so a privilege warning replaces the
// form. Validity is then reset so the session's context starts the next request valid.
if (!ctx.isValid()) {
	out.println(ctx.getGUIContext().getLook().startParagraph(subMenu,ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(),-1));
	out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
	out.println(ctx.getGUIContext().getLook().endParagraph());
	ctx.setValid(true);
} else {	
	
	// Both messages are escaped for double-quoted script strings before they are printed into the
	// smartrenderer object.
	writeText(response,out,"\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"",block77Bytes  );

	out.print( StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()));

	writeText(response,out,"\";\n  this.ITEM_MODIFIED_JS = \"",block78Bytes  );

	out.print( StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()));

	writeText(response,out,"\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ",block79Bytes  );

	out.print((com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))?"true":"false");

	writeText(response,out,";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ",block80Bytes  );

	// True only when the default locale constant is exactly "ja_JP".
	out.print((com.ibm.ccd.common.util.Const.DEFAULT_LOCALE.equals("ja_JP"))?"true":"false");

	writeText(response,out,";\n\n</script>\n",block81Bytes  );



	writeText(response,out,"\n\n\n",block82Bytes  );

	
	// page_id stays a string, with "0" passed to checkString as its default. Because it is raw
	// request text placed in a quoted attribute, it is escaped at 923. instance_id is parsed with
	// 0 as the default passed to checkInt and printed as a number at 927.
	String pageId = com.ibm.ccd.common.util.StringUtils.checkString(fuzaoRequest.getParameter("page_id"), "0");
	int instanceId = com.ibm.ccd.common.util.StringUtils.checkInt(fuzaoRequest.getParameter("instance_id"), 0);
	
	writeText(response,out,"\n\n<form method=\"post\" name=\"per_form\" action=\"",block83Bytes  );

	// The form posts to the save-parameters page URL.
	out.print(Tools.getURL(ctx, ResourceList.PAGE_OBJ_SAVE_PARAMS));

	writeText(response,out,"\" onSubmit='return setupForSubmit()'>\n    <input type=\"hidden\" name=\"__page_id__\" value=\"",block84Bytes  );

	out.print(escapeHtmlAttribute(pageId));

	writeText(response,out,"\">\n    <input type=\"hidden\" name=\"__instance_id__\" value=\"",block85Bytes  );

	out.print(instanceId);

	writeText(response,out,"\">\n    <p>\n        <table border=0 valign=top cellspacing=0 cellpadding=2 width='100%'>\n        <tr><td align=center>\n\n        ",block86Bytes  );

	// Builds the editor markup for this instance, page, company and user. If this or the submit
	// button throws, the exception text is shown as a result message instead. The second table row
	// is then never started, but the table and form are still closed at 954.
	try {
	out.println(
		com.ibm.ccd.customization.common.EditParams.getScreenHTML(
			ctx, 
			instanceId, 
			subMenu, 
			ctx.getCompanyId(), 
			ctx.getSecurityContext().getUserId()
			)
		);

	writeText(response,out,"\n\n                </td></tr>\n                <tr><td align=center>\n\n        ",block87Bytes  );

	out.println(
		UtilBean.getSubmitButton(ctx,
			ctx.getImage(ResourceList.COMMON_IMAGE_COMMIT_BUTTON), 
			"per_form", 
			true, null));
	
	} catch (Exception e) {
		out.println(UtilBean.showResult(ctx, "" + e));
	}

	writeText(response,out,"\n\n        </td></tr>\n        </table>\n    </p>\n</form>\n\n",block88Bytes  );



	writeText(response,out,"\n",block89Bytes  );

	writeText(response,out,"\n",block90Bytes  );

	writeText(response,out,"\n",block91Bytes  );

	writeText(response,out,"\n\n\n<!-- start footer -->\n\n",block92Bytes  );

}

// Closes the body perf section on both the warning path and the form path.
ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));

	// The client-side part computes load time from initialTime. The server time appended after it
	// completes the sPerformance string.
	writeText(response,out,"\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n",block93Bytes  );


// A failure in timing or the performance update is only printed, so the rest of the footer is
// still written.
try {
	timer.stop();
	out.println("sPerformance += \"[Server (ms): ".concat(String.valueOf(timer.getDiff())).concat("]\";"));
	com.ibm.ccd.perf.common.AustinPerformance.update(subMenu,timer.getDiff());	
} catch (Throwable thrEx) {
	thrEx.printStackTrace();
}

	writeText(response,out,"\n// alert(sPerformance);\n</script>\n\n",block94Bytes  );


// The look supplies the bottom row markup for this page.
out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));

	writeText(response,out,"\n\n</body>\n</html>\n",block95Bytes  );

	writeText(response,out,"\n",block96Bytes  );

	writeText(response,out,"\n",block97Bytes  );

	writeText(response,out,"\n",block98Bytes  );

	writeText(response,out,"\n",block99Bytes  );

	writeText(response,out,"\n",block100Bytes  );

	writeText(response,out,"\n",block101Bytes  );

	writeText(response,out,"\n",block102Bytes  );

	writeText(response,out,"\n",block103Bytes  );

	writeText(response,out,"\n",block104Bytes  );

	writeText(response,out,"\n",block105Bytes  );

	writeText(response,out,"\n",block106Bytes  );

	writeText(response,out,"\n\n",block107Bytes  );

	writeText(response,out,"\n",block108Bytes  );

} catch (Throwable  exception ) {
	// Any Throwable from the page body lands here. By default the output is a script that sends
	// the top window to the static error page, passing the user's locale setting as the locale
	// parameter.
	java.lang.String userSettingValue;
	userSettingValue = ctx.getSecurityContext().getUserSettingValue(com.ibm.ccd.common.enums.gen.UserSettingEnum.LOCALE_ENUM.db,"DEFAULT_INSTANCE");
	// A null setting becomes an empty string, giving "?locale=" with no value.
	userSettingValue = com.ibm.ccd.common.util.StringUtils.checkString(userSettingValue, ""); 
	String errorPage = "<script language=\"JavaScript\">\n" +
			 			"top.document.location.href = \""+ Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + userSettingValue + "\"\n" + 
			 "</script>\n"; 
	
	try {
		// Only exceptions that are not AustinException are logged to the jsp.footer logger.
		if (!(exception instanceof com.ibm.ccd.common.error.AustinException)) {
			com.ibm.ccd.common.logger.Logger.getLogger("jsp.footer").error("Not an AustinException", exception);
		}
		// A stack trace replaces the redirect only when exception_visible is exactly "true" and
		// ctx.isAustin() is true.
		if (("true".equals(com.ibm.ccd.common.util.Configuration.getValue("exception_visible", "")))
			&& ctx.isAustin()) {
			CharArrayWriter caw = new CharArrayWriter (1000);
			PrintWriter pw = new PrintWriter (caw);
			exception.printStackTrace(pw);
			errorPage = UtilBean.showError(ctx, caw.toString());
			pw.close();
		}
	} catch (Throwable ignored) {
	} finally {
		// Printed in finally, so even if logging or trace capture throws (and is swallowed),
		// either the redirect script or the trace is written.
		out.println(errorPage);
	}
} finally {
	// Runs after the body or the error output. Database cleanup comes first, then the whole-page
	// perf section opened at 605 is closed. The DB context is switched to a transaction so the
	// profile dump can be committed.
	try { 
		ctx.getDBContext().cleanUp();

		ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
		ctx.getDBContext().useTransaction();
		// The returned profile id is shown in the popup link below.
		int profile_id = ctx.getPerfLog().dump();
		try {
			Object myObj = null;
			myObj = ctx.getSessionContext().getFromSession("PERF_POPUP");
			// Shows a button that opens the profile analysis page for this profile id, but only
			// when the session holds a PERF_POPUP value. Failures here are logged and do not stop
			// the commit.
			if (null  != myObj && on_of == 1) {
				String url = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) +	"?profile_id=" + profile_id;
				String popup_button =  UtilBean.getSubmitButtonJS(ctx,
					"<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('" + url + "'); return false;\"", false, null);
				out.println(UtilBean.showResult(ctx, "Profile info for " + profile_id + " ready at " + popup_button));
			}
		} catch (Throwable e) {
			com.ibm.ccd.common.logger.Logger.getLogger("jsp.footer").error("Could not display popup", e);
		}
		// Commits after the dump. Any failure in this block rolls back and is logged, and cleanUp
		// runs in either case.
		ctx.getDBContext().commit();
	} catch (Throwable exc) {
		ctx.getDBContext().rollback();
		exc.printStackTrace();
		com.ibm.ccd.common.logger.Logger.getLogger("jsp.footer").error("Performance: rollback", exc);
	} finally {
		ctx.getDBContext().cleanUp();
	} 
	// Ends the thread registration made at 602, after all database work for the page.
	FuzaoThread.unregisterThread();
}




// A forward URL set on the GUI context during the request takes over: the page output is discarded
// and the request is forwarded.
if ((null != ctx) && (null != ctx.getGUIContext()) && ctx.getGUIContext().isJSPForwardSet()) {
	StringBuffer forwardParams = new StringBuffer("");
                                                                                                                                                                                                                                                                                        
	HashMap forwardMap = ctx.getGUIContext().getJSPForwardParams();
        if ((null != forwardMap) && (forwardMap.size() > 0)) {
        	int i = 0;
        	java.util.Iterator iter = forwardMap.entrySet().iterator();
                                                                                                                                                                                                                                                                                            
         	while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
                                                                                                                                                                                                                                                                                            
                //key & value are in String
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                                                                                                                                                                                                                                                                                            
                // The first entry gets "?" and the rest "&". For example, {a=1, b=2} gives
                // "?a=1&b=2" in the map's iteration order, with keys and values appended as they
                // are.
                if (i == 0) {
                    forwardParams.append("?" + key + "=" + value + "");
                } else {
                    forwardParams.append("&" + key + "=" + value + "");
                }
                i++;
	}
    }
                                                                                                                                                                                                                                                                                
	// The parameter string's UTF-8 bytes are reread as ISO8859-1, one char per byte. A character
	// that takes two UTF-8 bytes therefore becomes two chars in the forward URL.
	String forwardURL = ctx.getGUIContext().getJSPForwardURL() + new String(forwardParams.toString().getBytes("UTF-8"), "ISO8859-1");
        // Cleared before forwarding so the forward does not fire again on a later request using
        // the same session context.
        ctx.getGUIContext().setJSPForwardURL(null);
	out.clear();
	pageContext.forward(forwardURL);
	return;
}


	// These trailing newlines are written only when no forward took place.
	writeText(response,out,"\n",block109Bytes  );

	writeText(response,out,"\n",block110Bytes  );

	writeText(response,out,"\n",block111Bytes  );

} catch (Throwable exception) {
    // Pops any nested body writers until the page's original writer is current again. The
    // exception is then passed to the container's page-exception handler.
    while ((out != null) && (out != _originalOut)) {
        out = pageContext.popBody();
    }
    ((PageContextImpl) pageContext).handlePageException(exception);
}
}
}
