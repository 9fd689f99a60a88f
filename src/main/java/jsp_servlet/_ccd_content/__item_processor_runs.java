/*
 * Serves a page where a signed-in user searches entry processor runs by status, type, date range
 * and, with the right to view company jobs, by the user who ran them. It then lists the matching
 * runs with progress, timing, container and a log button for each. Control runs top to bottom
 * through _jspService: it takes or creates the session context, sends expired sessions to the
 * login page, checks the page privilege, and writes the shared header and session-timeout script,
 * then the search form and results, then the footer. Fixed markup goes out through _writeText,
 * which sends a byte copy of each block while the response keeps a Latin-1 or ASCII encoding and
 * prints the text otherwise. A failure in the page body becomes a script that sends the browser to
 * the static error page, and a finally block cleans up and commits or rolls back the database
 * context. A forward set on the GUI context while the page runs is carried out only after that
 * cleanup.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ContainerTypeEnum;
import com.ibm.ccd.common.enums.gen.EntryProcessorStatusEnum;
import com.ibm.ccd.common.enums.gen.EntryProcessorTypeEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenCtgEprEntryProcessorRun;
import com.ibm.ccd.common.gendb.GenCtgEprEntryProcessorRunTable;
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
import com.ibm.ccd.common.security.ctrls.SecurityCtrls;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.DBConst;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.SQLConstJSP;
import com.ibm.ccd.common.util.SQLConstJava;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webactions.gen.ViewDocStoreDocWA;
import com.ibm.ccd.common.web.webobjects.Form;
import com.ibm.ccd.common.web.webobjects.controls.DateInputCtrl;
import com.ibm.ccd.common.web.webobjects.controls.SelectIdCtrl;
import com.ibm.ccd.common.web.webobjects.controls.SelectInputCtrl;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.element.common.AbstractEntryProcessor;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * subMenu is the page key behind every lookup on this page: title, URL, privilege id, menu path,
 * activity log and timing. _ALL is the criterion value meaning no filter, and it is what the
 * select controls submit for that choice. _xALL holds the localized label shown for it and is
 * rewritten on each request that reaches the search form.
 */
public final class __item_processor_runs extends weblogic.servlet.jsp.JspBase  implements weblogic.servlet.jsp.StaleIndicator { static int subMenu = ResourceList.PAGE_OBJ_ENTRY_PROCESSOR_RUNS; static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_content/item_processor_runs.jsp#1 $"; static final String cvsTagName = "$Name$"; static String _ALL = "ALL"; String _xALL = null; private static boolean encodedBytesOk = true;
    /**
     * The text blocks are turned into bytes with this Latin-1 charset once, at class load.
     * _writeText only sends those bytes while the response uses a matching encoding.
     */
    private static final String originalEncoding = "ISO8859_1";
    private static  byte[] _getBytes( String s ) 
    {
        byte[] bytes;
        try {
            bytes = s.getBytes( originalEncoding);
        }
        catch (java.io.UnsupportedEncodingException uee) {
            // If the charset is unsupported, the flag stays false for the life of the class, so
            // every later _writeText call prints the String instead of using the null byte array.
            encodedBytesOk = false;
            bytes = null;
        }
        return bytes;
    }

    // Escapes a request value for use inside a single-quoted HTML attribute
    private static String escapeAttr( String s )
    {
        // Ampersand is replaced first so the entities added by the later replacements are not
        // escaped a second time; a<b becomes a&lt;b and not a&amp;lt;b. Both quote kinds are
        // replaced, so the result fits either single- or double-quoted attributes.
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
            .replace("'", "&#39;").replace("\"", "&quot;");
    }

    private static final String _block0= "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Vendor\n- 5724-I68\n-\n- (C) Copyright Example Vendor 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n- {COPYRIGHT-END} -->\n\n";

    /**
     * Each text block is paired with a byte copy made at class initialization. The pairs must stay
     * in step, because _writeText chooses one or the other at run time, and the blocks must be
     * written in their numbered order to form valid markup.
     */
    private static final byte[]  _block0Bytes = _getBytes(  _block0  );

    private static final String _block1= "\n";

    private static final byte[]  _block1Bytes = _getBytes(  _block1  );

    private static final String _block2= "\n";

    private static final byte[]  _block2Bytes = _getBytes(  _block2  );

    private static final String _block3= "\n";

    private static final byte[]  _block3Bytes = _getBytes(  _block3  );

    private static final String _block4= "\n";

    private static final byte[]  _block4Bytes = _getBytes(  _block4  );

    private static final String _block5= "\n";

    private static final byte[]  _block5Bytes = _getBytes(  _block5  );

    private static final String _block6= "\n";

    private static final byte[]  _block6Bytes = _getBytes(  _block6  );

    private static final String _block7= "\n";

    private static final byte[]  _block7Bytes = _getBytes(  _block7  );

    private static final String _block8= "\n";

    private static final byte[]  _block8Bytes = _getBytes(  _block8  );

    private static final String _block9= "\n";

    private static final byte[]  _block9Bytes = _getBytes(  _block9  );

    private static final String _block10= "\n";

    private static final byte[]  _block10Bytes = _getBytes(  _block10  );

    private static final String _block11= "\n";

    private static final byte[]  _block11Bytes = _getBytes(  _block11  );

    private static final String _block12= "\n";

    private static final byte[]  _block12Bytes = _getBytes(  _block12  );

    private static final String _block13= "\n";

    private static final byte[]  _block13Bytes = _getBytes(  _block13  );

    private static final String _block14= "\n";

    private static final byte[]  _block14Bytes = _getBytes(  _block14  );

    private static final String _block15= "\n\n";

    private static final byte[]  _block15Bytes = _getBytes(  _block15  );

    private static final String _block16= "\n\n";

    private static final byte[]  _block16Bytes = _getBytes(  _block16  );

    private static final String _block17= "\n";

    private static final byte[]  _block17Bytes = _getBytes(  _block17  );

    private static final String _block18= "\n";

    private static final byte[]  _block18Bytes = _getBytes(  _block18  );

    private static final String _block19= "\n";

    private static final byte[]  _block19Bytes = _getBytes(  _block19  );

    private static final String _block20= "\n";

    private static final byte[]  _block20Bytes = _getBytes(  _block20  );

    private static final String _block21= "\n";

    private static final byte[]  _block21Bytes = _getBytes(  _block21  );

    private static final String _block22= "\n";

    private static final byte[]  _block22Bytes = _getBytes(  _block22  );

    private static final String _block23= "\n";

    private static final byte[]  _block23Bytes = _getBytes(  _block23  );

    private static final String _block24= "\n";

    private static final byte[]  _block24Bytes = _getBytes(  _block24  );

    private static final String _block25= "\n\n";

    private static final byte[]  _block25Bytes = _getBytes(  _block25  );

    private static final String _block26= "\n\n";

    private static final byte[]  _block26Bytes = _getBytes(  _block26  );

    private static final String _block27= "\n\n\n";

    private static final byte[]  _block27Bytes = _getBytes(  _block27  );

    private static final String _block28= "\n<html ";

    private static final byte[]  _block28Bytes = _getBytes(  _block28  );

    /**
     * _block29 is written only for bidirectional locales, between _block28 and _block30, so the
     * opening html tag gains the right-to-left attribute.
     */
    private static final String _block29= " dir=\"RTL\" ";

    private static final byte[]  _block29Bytes = _getBytes(  _block29  );

    private static final String _block30= ">\n";

    private static final byte[]  _block30Bytes = _getBytes(  _block30  );

    private static final String _block31= "\n";

    private static final byte[]  _block31Bytes = _getBytes(  _block31  );

    private static final String _block32= "\n";

    private static final byte[]  _block32Bytes = _getBytes(  _block32  );

    private static final String _block33= "\n\n";

    private static final byte[]  _block33Bytes = _getBytes(  _block33  );

    private static final String _block34= "\n";

    private static final byte[]  _block34Bytes = _getBytes(  _block34  );

    private static final String _block35= "\n";

    private static final byte[]  _block35Bytes = _getBytes(  _block35  );

    private static final String _block36= "<!-- \n-- Example Vendor Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Vendor 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Vendor.\n-->\n";

    private static final byte[]  _block36Bytes = _getBytes(  _block36  );

    private static final String _block37= "\n";

    private static final byte[]  _block37Bytes = _getBytes(  _block37  );

    private static final String _block38= "\n";

    private static final byte[]  _block38Bytes = _getBytes(  _block38  );

    private static final String _block39= "\n";

    private static final byte[]  _block39Bytes = _getBytes(  _block39  );

    private static final String _block40= "\n";

    private static final byte[]  _block40Bytes = _getBytes(  _block40  );

    private static final String _block41= "\n";

    private static final byte[]  _block41Bytes = _getBytes(  _block41  );

    private static final String _block42= "\n";

    private static final byte[]  _block42Bytes = _getBytes(  _block42  );

    private static final String _block43= "\n";

    private static final byte[]  _block43Bytes = _getBytes(  _block43  );

    private static final String _block44= "\n";

    private static final byte[]  _block44Bytes = _getBytes(  _block44  );

    private static final String _block45= "\n";

    private static final byte[]  _block45Bytes = _getBytes(  _block45  );

    private static final String _block46= "\n";

    private static final byte[]  _block46Bytes = _getBytes(  _block46  );

    private static final String _block47= "\n";

    private static final byte[]  _block47Bytes = _getBytes(  _block47  );

    private static final String _block48= "\n";

    private static final byte[]  _block48Bytes = _getBytes(  _block48  );

    private static final String _block49= "\n";

    private static final byte[]  _block49Bytes = _getBytes(  _block49  );

    private static final String _block50= "\n";

    private static final byte[]  _block50Bytes = _getBytes(  _block50  );

    private static final String _block51= "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";

    private static final byte[]  _block51Bytes = _getBytes(  _block51  );

    private static final String _block52= "\n";

    private static final byte[]  _block52Bytes = _getBytes(  _block52  );

    private static final String _block53= "\n";

    private static final byte[]  _block53Bytes = _getBytes(  _block53  );

    /**
     * _block54 ends inside an open td tag. _jspService prints the optional GB18030 font style
     * right after it, and _block55 continues the tag, so these three must be written in that
     * order.
     */
    private static final String _block54= "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";

    private static final byte[]  _block54Bytes = _getBytes(  _block54  );

    private static final String _block55= " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";

    private static final byte[]  _block55Bytes = _getBytes(  _block55  );

    private static final String _block56= "\n\n<html ";

    private static final byte[]  _block56Bytes = _getBytes(  _block56  );

    private static final String _block57= " dir=\"RTL\" ";

    private static final byte[]  _block57Bytes = _getBytes(  _block57  );

    private static final String _block58= ">\n<head>\n<title>";

    private static final byte[]  _block58Bytes = _getBytes(  _block58  );

    private static final String _block59= "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";

    private static final byte[]  _block59Bytes = _getBytes(  _block59  );

    private static final String _block60= "\">\n\n";

    private static final byte[]  _block60Bytes = _getBytes(  _block60  );

    private static final String _block61= "\n<script src=\"/js/tools.js\"></script>\n\n";

    private static final byte[]  _block61Bytes = _getBytes(  _block61  );

    private static final String _block62= "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";

    private static final byte[]  _block62Bytes = _getBytes(  _block62  );

    private static final String _block63= "\n\n";

    private static final byte[]  _block63Bytes = _getBytes(  _block63  );

    private static final String _block64= "\n\n";

    private static final byte[]  _block64Bytes = _getBytes(  _block64  );

    private static final String _block65= "\n\n";

    private static final byte[]  _block65Bytes = _getBytes(  _block65  );

    /**
     * The session-timeout script is split around values printed by _jspService. Each block that
     * ends in a comparison or a setTimeout argument is followed by the warning delay in
     * milliseconds, and each block that ends inside a confirm string is followed by the localized
     * timeout message.
     */
    private static final String _block66= "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";

    private static final byte[]  _block66Bytes = _getBytes(  _block66  );

    private static final String _block67= ")\n        {\n            if (window.confirm(\"";

    private static final byte[]  _block67Bytes = _getBytes(  _block67  );

    private static final String _block68= "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";

    private static final byte[]  _block68Bytes = _getBytes(  _block68  );

    private static final String _block69= ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";

    private static final byte[]  _block69Bytes = _getBytes(  _block69  );

    /**
     * _block69 and _block73 end just before a minus sign, so the printed delay has the elapsed
     * time since the last post subtracted. The next check then fires once the full delay has
     * passed since that post.
     */
    private static final String _block70= "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";

    private static final byte[]  _block70Bytes = _getBytes(  _block70  );

    private static final String _block71= ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";

    private static final byte[]  _block71Bytes = _getBytes(  _block71  );

    private static final String _block72= "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";

    private static final byte[]  _block72Bytes = _getBytes(  _block72  );

    private static final String _block73= ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";

    private static final byte[]  _block73Bytes = _getBytes(  _block73  );

    private static final String _block74= "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";

    private static final byte[]  _block74Bytes = _getBytes(  _block74  );

    private static final String _block75= ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";

    private static final byte[]  _block75Bytes = _getBytes(  _block75  );

    private static final String _block76= ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";

    private static final byte[]  _block76Bytes = _getBytes(  _block76  );

    private static final String _block77= "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";

    private static final byte[]  _block77Bytes = _getBytes(  _block77  );

    private static final String _block78= "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";

    private static final byte[]  _block78Bytes = _getBytes(  _block78  );

    /**
     * _block79 to _block82 build a script that stores the page id and adds a bookmark link to the
     * left frame's last-visited list. The page id, the page key and the JS-escaped link markup are
     * printed between them inside single-quoted strings.
     */
    private static final String _block79= "\n   page_bookmark_mylinks_submenu_id = '";

    private static final byte[]  _block79Bytes = _getBytes(  _block79  );

    private static final String _block80= "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";

    private static final byte[]  _block80Bytes = _getBytes(  _block80  );

    private static final String _block81= "', '";

    private static final byte[]  _block81Bytes = _getBytes(  _block81  );

    private static final String _block82= "');\n           }\n        }\n    }\n";

    private static final byte[]  _block82Bytes = _getBytes(  _block82  );

    /**
     * The breadcrumb HTML is printed into this double-quoted JS string and copied into the parent
     * window's path_of_active_page element when that element exists.
     */
    private static final String _block83= "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";

    private static final byte[]  _block83Bytes = _getBytes(  _block83  );

    private static final String _block84= "\";\n    }\n}\n\n</script>\n\n";

    private static final byte[]  _block84Bytes = _getBytes(  _block84  );

    private static final String _block85= "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";

    private static final byte[]  _block85Bytes = _getBytes(  _block85  );

    private static final String _block86= "\";\n  this.ITEM_MODIFIED_JS = \"";

    private static final byte[]  _block86Bytes = _getBytes(  _block86  );

    /**
     * _block87 and _block88 end where a bare JS boolean literal is printed, so the values written
     * there must be exactly true or false.
     */
    private static final String _block87= "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";

    private static final byte[]  _block87Bytes = _getBytes(  _block87  );

    private static final String _block88= ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";

    private static final byte[]  _block88Bytes = _getBytes(  _block88  );

    private static final String _block89= ";\n\n</script>\n";

    private static final byte[]  _block89Bytes = _getBytes(  _block89  );

    private static final String _block90= "\n\n<script type=\"text/javascript\" src='/js/util/Runtime.js'></script>\n<script type=\"text/javascript\" src='/js/modules/utils.js'></script>\n<script type=\"text/javascript\" src='/js/uicomponents/base.jsp'></script>\n<script src=\"/js/light_ui.js\"></script>\n<script src=\"/js/light_ui_location.js\"></script>\n<script src=\"/js/uicomponents/editors.js\"></script>\n<script>Editor.writeFrames();</script>\n";

    private static final byte[]  _block90Bytes = _getBytes(  _block90  );

    private static final String _block91= "\n";

    private static final byte[]  _block91Bytes = _getBytes(  _block91  );

    private static final String _block92= "\n";

    private static final byte[]  _block92Bytes = _getBytes(  _block92  );

    private static final String _block93= "\n\n";

    private static final byte[]  _block93Bytes = _getBytes(  _block93  );

    private static final String _block94= "\n";

    private static final byte[]  _block94Bytes = _getBytes(  _block94  );

    private static final String _block95= "\n";

    private static final byte[]  _block95Bytes = _getBytes(  _block95  );

    /**
     * The search form posts back to this page's own URL, which is printed between _block96 and
     * _block97.
     */
    private static final String _block96= "\n\n<form method=post name=srch_form action=\"";

    private static final byte[]  _block96Bytes = _getBytes(  _block96  );

    private static final String _block97= "\" onsubmit='return check_srch_form()'>\n";

    private static final byte[]  _block97Bytes = _getBytes(  _block97  );

    private static final String _block98= "\n\n";

    private static final byte[]  _block98Bytes = _getBytes(  _block98  );

    private static final String _block99= "\n";

    private static final byte[]  _block99Bytes = _getBytes(  _block99  );

    private static final String _block100= "\n\n<script language=\"JavaScript\">\n    function check_srch_form() {\n        // need to add date check to prevent \"search from date\" to be later than \"search to date\"\n        return true;\n        //        var f = document.srch_form;\n        //        var s = \"\"\n        //        + checkDate(f, \"srch_from\", \"\", \"Date From\")\n        //        + checkDate(f, \"srch_to\", \"\", \"Date To\");\n        //        if (s == \"\")\n        //        return true;\n        //        showFormError(s);\n        //        return false;\n    }\n</script>\n\n";

    private static final byte[]  _block100Bytes = _getBytes(  _block100  );

    private static final String _block101= "\n";

    private static final byte[]  _block101Bytes = _getBytes(  _block101  );

    private static final String _block102= "\n";

    private static final byte[]  _block102Bytes = _getBytes(  _block102  );

    private static final String _block103= "\n";

    private static final byte[]  _block103Bytes = _getBytes(  _block103  );

    private static final String _block104= "\n\n\n<!-- start footer -->\n\n";

    private static final byte[]  _block104Bytes = _getBytes(  _block104  );

    private static final String _block105= "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";

    private static final byte[]  _block105Bytes = _getBytes(  _block105  );

    private static final String _block106= "\n// alert(sPerformance);\n</script>\n\n";

    private static final byte[]  _block106Bytes = _getBytes(  _block106  );

    private static final String _block107= "\n\n</body>\n</html>\n";

    private static final byte[]  _block107Bytes = _getBytes(  _block107  );

    private static final String _block108= "\n";

    private static final byte[]  _block108Bytes = _getBytes(  _block108  );

    private static final String _block109= "\n";

    private static final byte[]  _block109Bytes = _getBytes(  _block109  );

    private static final String _block110= "\n";

    private static final byte[]  _block110Bytes = _getBytes(  _block110  );

    private static final String _block111= "\n";

    private static final byte[]  _block111Bytes = _getBytes(  _block111  );

    private static final String _block112= "\n";

    private static final byte[]  _block112Bytes = _getBytes(  _block112  );

    private static final String _block113= "\n";

    private static final byte[]  _block113Bytes = _getBytes(  _block113  );

    private static final String _block114= "\n";

    private static final byte[]  _block114Bytes = _getBytes(  _block114  );

    private static final String _block115= "\n";

    private static final byte[]  _block115Bytes = _getBytes(  _block115  );

    private static final String _block116= "\n";

    private static final byte[]  _block116Bytes = _getBytes(  _block116  );

    private static final String _block117= "\n";

    private static final byte[]  _block117Bytes = _getBytes(  _block117  );

    private static final String _block118= "\n";

    private static final byte[]  _block118Bytes = _getBytes(  _block118  );

    private static final String _block119= "\n\n";

    private static final byte[]  _block119Bytes = _getBytes(  _block119  );

    private static final String _block120= "\n";

    private static final byte[]  _block120Bytes = _getBytes(  _block120  );

    private static final String _block121= "\n";

    private static final byte[]  _block121Bytes = _getBytes(  _block121  );

    private static final String _block122= "\n";

    private static final byte[]  _block122Bytes = _getBytes(  _block122  );

    private static final String _block123= "\n\n";

    private static final byte[]  _block123Bytes = _getBytes(  _block123  );

   /**
    * Reports whether this page or any of its five included fragments changed after its recorded
    * modification time. It asks the servlet context, which must be a StaleChecker, about each
    * resource in turn and returns true at the first stale one.
    */
   public boolean _isStale() {
      final weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
      String resource = null;
      long sourceLastModified = 0L;
      String curVersionId = null;
      String timeZone = null;

      curVersionId = "8.1.2.0";
      timeZone = "America/Los_Angeles";
      sourceLastModified = 1191433280000L;
      resource = "/ccd_content/item_processor_runs.jsp";
      if (checker.isResourceStale(resource, sourceLastModified, curVersionId, timeZone)) return true;

      sourceLastModified = 1191433314000L;
      resource = "/utils/login.jsp.include";
      if (checker.isResourceStale(resource, sourceLastModified, curVersionId, timeZone)) return true;

      sourceLastModified = 1191433314000L;
      resource = "/utils/header.jsp.include";
      if (checker.isResourceStale(resource, sourceLastModified, curVersionId, timeZone)) return true;

      sourceLastModified = 1191433314000L;
      resource = "/utils/menus.jsp.include";
      if (checker.isResourceStale(resource, sourceLastModified, curVersionId, timeZone)) return true;

      sourceLastModified = 1191433314000L;
      resource = "/utils/footer.jsp.include";
      if (checker.isResourceStale(resource, sourceLastModified, curVersionId, timeZone)) return true;

      sourceLastModified = 1191433314000L;
      resource = "/utils/login_footer.jsp.include";
      if (checker.isResourceStale(resource, sourceLastModified, curVersionId, timeZone)) return true;

      return false;
   }

   /**
    * Runs the same six checks as _isStale, for callers that hold a StaleChecker but no page
    * instance; the two lists must be kept identical.
    */
   public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
      String resource = null;
      long sourceLastModified = 0L;
      String curVersionId = null;
      String timeZone = null;

      curVersionId = "8.1.2.0";
      timeZone = "America/Los_Angeles";
      sourceLastModified = 1191433280000L;
      resource = "/ccd_content/item_processor_runs.jsp";
      if (checker.isResourceStale(resource, sourceLastModified, curVersionId, timeZone)) return true;

      sourceLastModified = 1191433314000L;
      resource = "/utils/login.jsp.include";
      if (checker.isResourceStale(resource, sourceLastModified, curVersionId, timeZone)) return true;

      sourceLastModified = 1191433314000L;
      resource = "/utils/header.jsp.include";
      if (checker.isResourceStale(resource, sourceLastModified, curVersionId, timeZone)) return true;

      sourceLastModified = 1191433314000L;
      resource = "/utils/menus.jsp.include";
      if (checker.isResourceStale(resource, sourceLastModified, curVersionId, timeZone)) return true;

      sourceLastModified = 1191433314000L;
      resource = "/utils/footer.jsp.include";
      if (checker.isResourceStale(resource, sourceLastModified, curVersionId, timeZone)) return true;

      sourceLastModified = 1191433314000L;
      resource = "/utils/login_footer.jsp.include";
      if (checker.isResourceStale(resource, sourceLastModified, curVersionId, timeZone)) return true;

      return false;
   }

    /**
     * Writes one fixed block. The byte copy goes through the ByteWriter when encoding succeeded at
     * load and the response encoding still matches; otherwise the String goes through print so the
     * writer encodes it. The cast assumes the page writer is a ByteWriter whenever the byte path
     * is taken.
     */
    private static void _writeText( final javax.servlet.ServletResponse response, 
                            final javax.servlet.jsp.JspWriter writer, 
                            final String s, 
                            final byte[] b) throws java.io.IOException 
    {
        if ( encodedBytesOk && !_hasEncodingChanged( response ))
            ( ( weblogic.servlet.jsp.ByteWriter ) writer).write( b, s );  
        else
            writer.print( s );  
    }
    
    /**
     * Treats exactly four encoding names as unchanged; any other value, including null or UTF-8,
     * counts as changed and sends _writeText down the String path. A response set to Cp1252 keeps
     * the byte path, while one set to UTF-8 does not.
     */
    private static boolean _hasEncodingChanged( javax.servlet.ServletResponse response )
    {
        String currentEnc = response.getCharacterEncoding();
        final boolean changed = !( "ISO-8859-1".equals( currentEnc ) 
|| "Cp1252".equals( currentEnc ) 
|| "ISO8859_1".equals( currentEnc ) 
|| "ASCII".equals( currentEnc ));   
        return changed;
    }

    public void _jspService(javax.servlet.http.HttpServletRequest request,
                            javax.servlet.http.HttpServletResponse response)
                            throws java.io.IOException, javax.servlet.ServletException
    {
        // The page context gets a session, an 8192-character buffer and auto-flush. The later
        // out.clear() calls can only discard what is still held in that buffer.
        javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(
            this, request, response, null, true, 8192, true);
        javax.servlet.jsp.JspWriter out = pageContext.getOut();
        // writer keeps the original JspWriter, so the outer catch can pop any body writers pushed
        // on top of it before handling the error.
        javax.servlet.jsp.JspWriter writer = out;
        // getSession(true) creates a session when none exists, so session is never null below.
        javax.servlet.http.HttpSession session = request.getSession( true);
        try {


    _writeText(response, out,_block0,_block0Bytes); 


    _writeText(response, out,_block1,_block1Bytes); 


    _writeText(response, out,_block2,_block2Bytes); 


    _writeText(response, out,_block3,_block3Bytes); 


    _writeText(response, out,_block4,_block4Bytes); 


    _writeText(response, out,_block5,_block5Bytes); 


    _writeText(response, out,_block6,_block6Bytes); 


    _writeText(response, out,_block7,_block7Bytes); 


    _writeText(response, out,_block8,_block8Bytes); 


    _writeText(response, out,_block9,_block9Bytes); 


    _writeText(response, out,_block10,_block10Bytes); 


    _writeText(response, out,_block11,_block11Bytes); 


    _writeText(response, out,_block12,_block12Bytes); 


    _writeText(response, out,_block13,_block13Bytes); 


    _writeText(response, out,_block14,_block14Bytes); 


    _writeText(response, out,_block15,_block15Bytes); 


    _writeText(response, out,_block16,_block16Bytes); 


    _writeText(response, out,_block17,_block17Bytes); 


    _writeText(response, out,_block18,_block18Bytes); 


    _writeText(response, out,_block19,_block19Bytes); 


    _writeText(response, out,_block20,_block20Bytes); 


    _writeText(response, out,_block21,_block21Bytes); 


    _writeText(response, out,_block22,_block22Bytes); 


    _writeText(response, out,_block23,_block23Bytes); 


    _writeText(response, out,_block24,_block24Bytes); 


    _writeText(response, out,_block25,_block25Bytes); 

// Response headers for HTML are set while only short fixed blocks sit in the buffer, so the
// response is still uncommitted when they are applied.
HTTPUtils.setHttpServletResponseHeadersForHTML(response);

    _writeText(response, out,_block26,_block26Bytes); 


    _writeText(response, out,_block27,_block27Bytes); 


  AustinContext ctx = (AustinContext) session.getAttribute("ctx");
  // the session may hold no context yet
if (ctx == null)
{
	// The context is looked up again under the session lock, so two concurrent first requests of
	// one session do not each create and store their own context. The request that gets the lock
	// first stores it, and the other reuses it.
	synchronized(session){
		ctx = (AustinContext) session.getAttribute("ctx");
		if (ctx == null){
			ctx = new AustinContext();
			session.setAttribute("ctx",ctx);
		}	
	}
}


    _writeText(response, out,_block28,_block28Bytes); 


    // The RTL attribute is added inside the html tag when the context locale belongs to a
    // bidirectional region.
    if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())){ 

    _writeText(response, out,_block29,_block29Bytes); 

     } 

    _writeText(response, out,_block30,_block30Bytes); 


// All later parameter reads go through this wrapper. The raw request is still passed to the output
// helpers and forwards.
javax.servlet.http.HttpServletRequest req = new FuzaoRequest(request);
boolean showPerfPopup = true;
String trigoLogin = StringUtils.checkString(req.getParameter("trigo_login"), null);
if (null != trigoLogin)
{
	// When a trigo_login parameter comes with the request, the context is initialized from the
	// request before the validity check below, so that check sees the result of this
	// initialization.
	ctx.initializeContextFromRequest(req);
}

// Check if session has expired, if it has then redirect to login page
if (!ctx.getSecurityContext().isValid())
{
	// The return URL stays null unless this is the secure-invoker page or a URL login was
	// attempted. In those cases the full URI and query string are kept for the login page.
	String forwardUrl = null;
	if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER ||
		null != trigoLogin) 
		{
			forwardUrl = 
				new StringBuffer()
				.append(req.getRequestURI())
				.append("?")
				.append(req.getQueryString())
				.toString();
		}
	// The return URL is stored on the GUI context, which lives in the session, so it is still
	// there when the login page runs.
	ctx.getGUIContext().setJSPForwardURL(forwardUrl);

    _writeText(response, out,_block31,_block31Bytes); 

	// The buffered output is dropped before forwarding to the login page, and the method returns
	// at once. For an expired session, none of the later cleanup, footer or forward handling runs.
	out.clear();
	pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
	return;
}

try {
	// The thread is registered under this page's URL, and the performance log is reset and opened
	// for the whole page. The finally block at the end closes that section, dumps the log and
	// unregisters the thread.
	FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
	ctx.getPerfLog().reset();
	ctx.getPerfLog().begin("Page::"+ctx.getPageURL(subMenu));

	/* *******************************************
	Security checks !
	*********************************************/
	boolean noPrivilege = subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE
		&& subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
		&& !ctx.getSecurityContext().hasAccess(
			ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view"))
		&& subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
		&& subMenu != ResourceList.PAGE_OBJ_RENDERER
		&& subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
		&& subMenu != ResourceList.PAGE_OBJ_SIGN_OUT;
	// noPrivilege is true when the page's __view action is not granted and the page is not one of
	// the listed always-open pages. austinOnly is true when the page carries the Austin-only flag
	// and ctx.isAustin() is false.
	boolean austinOnly = ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();
	// pages which start with "HELP_" are always accessible
	if ((noPrivilege || austinOnly) && ctx.getPageId(subMenu).indexOf("HELP_") != 0)
	{
		// Failing either check only marks the context invalid: the header is still written, and
		// the body branch later shows a no-privilege warning instead of the search page. Page ids
		// starting with HELP_ are exempt, since indexOf returns 0 only for that prefix.
		ctx.setValid(false);
	}
	// The current sub menu is stored on the GUI context for the shared header and menu code.
	// companyId is read once and reused for the activity log row.
	ctx.getGUIContext().setCurrentSubMenu(subMenu);
	int companyId = ctx.getCompanyId();

    _writeText(response, out,_block33,_block33Bytes); 


    _writeText(response, out,_block34,_block34Bytes); 


    _writeText(response, out,_block35,_block35Bytes); 


    _writeText(response, out,_block36,_block36Bytes); 


    _writeText(response, out,_block37,_block37Bytes); 


    _writeText(response, out,_block38,_block38Bytes); 


    _writeText(response, out,_block39,_block39Bytes); 


    _writeText(response, out,_block40,_block40Bytes); 


    _writeText(response, out,_block41,_block41Bytes); 


    _writeText(response, out,_block42,_block42Bytes); 


    _writeText(response, out,_block43,_block43Bytes); 


    _writeText(response, out,_block44,_block44Bytes); 


    _writeText(response, out,_block45,_block45Bytes); 


    _writeText(response, out,_block46,_block46Bytes); 


    _writeText(response, out,_block47,_block47Bytes); 


    _writeText(response, out,_block48,_block48Bytes); 


    _writeText(response, out,_block49,_block49Bytes); 


    _writeText(response, out,_block50,_block50Bytes); 


    _writeText(response, out,_block51,_block51Bytes); 


    _writeText(response, out,_block52,_block52Bytes); 


    _writeText(response, out,_block53,_block53Bytes); 

String  gbFontStyle ="";
	// When the GB18030_enabled setting is on, the popup cell gets a font-family style. Otherwise
	// gbFontStyle stays empty and nothing is printed between the two blocks.
	if( Configuration.getValue("GB18030_enabled","off").equals("on")){
	 gbFontStyle = "style=\"font-family:\u5b8b\u4f53-18030\"";
		}

    _writeText(response, out,_block54,_block54Bytes); 
out.print( String.valueOf(gbFontStyle)); 

    _writeText(response, out,_block55,_block55Bytes); 

// The server-side timer starts here and is stopped in the footer, so the reported server time
// covers locale handling, activity logging, the header and the body.
AustinTimer timer = new AustinTimer();
/*
	if accessing from URL check if locale parameter must be handled.
*/
	String requiredLocale = req.getParameter("locale");
// A locale parameter that is neither empty nor the text null replaces the locale held in the
// session's context, not just the one for this response.
if (null != requiredLocale && 
	!requiredLocale.equals("") && 
	!requiredLocale.equals("null"))
{
	String lang = "";
	String country = "";
	String variant = "";
	StringTokenizer st = new StringTokenizer(requiredLocale,"_");
	// process the locale
	if (st.hasMoreTokens()){
		// The value is split on underscores into language, country and variant, and any part that
		// is missing is left blank. fr_CA gives language fr and country CA, and en gives only a
		// language. StringTokenizer skips empty tokens, so _US yields US as the language.
		lang = st.nextToken();
	if (st.hasMoreTokens()){
		country = st.nextToken();
	if (st.hasMoreTokens()){
		variant = st.nextToken();
	}}}
	ctx.getLocaleContext().setLocale
		(new Locale(lang,country,variant));
}

// log the user activity if requested
if ((1 & ctx.getSecurityContext().getLogFlag()) == 1)
{
	// Activity is logged only when the lowest bit of the user's log flag is set: a flag of 3 logs
	// and a flag of 2 does not. When ctx.isAustin() is true the row records the context's company,
	// otherwise the user's own company.
	int userId = ctx.getSecurityContext().getUserId();
	int logCompanyId = ctx.isAustin() ? companyId : ctx.getSecurityContext().getCompanyId();
	GenSecLogUseractivityTable.insert(ctx,
		new GenSecLogUseractivity(userId, logCompanyId, subMenu, new Date()));
}
// The header timing section opens here and is closed after the hidden page inputs, just before the
// body section starts.
ctx.getLocalContext().setPage(subMenu);
ctx.getPerfLog().begin("Page::Header::"+ctx.getPageURL(subMenu));
// A display_look parameter rebuilds the GUI look before any of its style sheet, paragraph or
// bottom-row markup is printed below.
if (null != req.getParameter("display_look"))
{
	ctx.getGUIContext().buildLook(req.getParameter("display_look"));
}

    _writeText(response, out,_block56,_block56Bytes); 


    if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())){ 

    _writeText(response, out,_block57,_block57Bytes); 

     } 

    _writeText(response, out,_block58,_block58Bytes); 
// The page title, the meta charset and the head font fill the gaps between _block58 and _block61,
// in that order.
out.print(String.valueOf(  Tools.displayTitle(ctx, subMenu)  )); 

    _writeText(response, out,_block59,_block59Bytes); 
out.print(String.valueOf(  Const.CHARSET_VALUE  )); 

    _writeText(response, out,_block60,_block60Bytes); 
out.print(String.valueOf(  UtilBean.getHeadFont()  )); 

    _writeText(response, out,_block61,_block61Bytes); 


    _writeText(response, out,_block62,_block62Bytes); 


    _writeText(response, out,_block63,_block63Bytes); 
out.print(String.valueOf(  ctx.getGUIContext().getLook().getStyleSheet()  )); 

    _writeText(response, out,_block64,_block64Bytes); 
out.print(String.valueOf(  UtilBean.getAppFont(ctx)  )); 

    _writeText(response, out,_block65,_block65Bytes); 

    // max_inactive_interval is read in seconds with 1800 as fallback, and the warning comes one
    // sixth of it before the timeout. With 1800 the margin is 300, the script delay is (1800 -
    // 300) * 1000 = 1500000 ms, and the message shows 300 / 60 = 5 minutes. Integer division
    // rounds down, so 600 gives a 100-second margin and a message of 1 minute.
    int maxInactiveInterval =
		StringUtils.checkInt(Configuration.getValue("max_inactive_interval"),1800);
	int marginToTimeOut = maxInactiveInterval/6;

    _writeText(response, out,_block66,_block66Bytes); 
// The same delay is printed into all eight comparison and setTimeout slots of the script, so every
// one of them must use this expression.
out.print(String.valueOf(  (maxInactiveInterval-marginToTimeOut)*1000  )); 

    _writeText(response, out,_block67,_block67Bytes); 
// The same localized message and minute count go into both the inline confirm variant and the
// popup variant of the warning.
out.print(String.valueOf(  ctx.getMessage(
			ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
				new Object[] {marginToTimeOut/60+""})  )); 

    _writeText(response, out,_block68,_block68Bytes); 
out.print(String.valueOf(  (maxInactiveInterval-marginToTimeOut)*1000  )); 

    _writeText(response, out,_block69,_block69Bytes); 
out.print(String.valueOf(  (maxInactiveInterval-marginToTimeOut)*1000  )); 

    _writeText(response, out,_block70,_block70Bytes); 
out.print(String.valueOf(  (maxInactiveInterval-marginToTimeOut)*1000  )); 

    _writeText(response, out,_block71,_block71Bytes); 
out.print(String.valueOf(  ctx.getMessage(
			ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
				new Object[] {marginToTimeOut/60+""})  )); 

    _writeText(response, out,_block72,_block72Bytes); 
out.print(String.valueOf(  (maxInactiveInterval-marginToTimeOut)*1000  )); 

    _writeText(response, out,_block73,_block73Bytes); 
out.print(String.valueOf(  (maxInactiveInterval-marginToTimeOut)*1000  )); 

    _writeText(response, out,_block74,_block74Bytes); 
out.print(String.valueOf(  (maxInactiveInterval-marginToTimeOut)*1000  )); 

    _writeText(response, out,_block75,_block75Bytes); 
out.print(String.valueOf(  (maxInactiveInterval-marginToTimeOut)*1000  )); 

    _writeText(response, out,_block76,_block76Bytes); 
// The toolbar position from UtilBean fills the slot between the session script and the dockbar
// block.
out.print(String.valueOf(  UtilBean.getToolbarPos(ctx)  )); 

    _writeText(response, out,_block77,_block77Bytes); 

	// load path of active page
	StringBuffer path_header_html = new StringBuffer();
	// path_header_html holds the outer table and path_of_active_page the row cells. The cells
	// start with the current page's main page name in bold, with no link.
	StringBuffer path_of_active_page = new StringBuffer();
	TopMenu2 menu = ctx.getMenu(subMenu);
	String menu_name = null;
	// The color scheme comes from the current page's menu, and its separator image is placed
	// between the breadcrumb cells below.
	IColorScheme cs = ctx.getGUIContext().getColorScheme(menu.getColorSchemeName());
	path_header_html.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
	path_of_active_page.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
	path_of_active_page.append("<b><font color='#111111'>");
	path_of_active_page.append(menu.getMainPageName(ctx));
	path_of_active_page.append("</font></b></td>");

	// Each step up the parent menus builds a new buffer with a link to the parent's main page and
	// a separator, then appends the chain built so far, so the result reads from the top menu down
	// to this page. For menus Root, Items and Runs, the cells end up as Root, separator, Items,
	// separator, Runs.
	while (null != (menu.getParentMenu()))
	{
		menu = menu.getParentMenu();
		// The top-most menu, the one without a parent, shows its own name, while intermediate
		// menus show their main page's name.
		menu_name = (null == menu.getParentMenu()) ? menu.getName() : menu.getMainPageName(ctx);
		StringBuffer path_of_active_page_work = path_of_active_page;
		path_of_active_page = new StringBuffer();
		path_of_active_page.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
		path_of_active_page.append(ctx.getPageURL(menu.getMainPageId()));
		path_of_active_page.append("'><b><font color='#111111'>");
		path_of_active_page.append(menu_name);
		path_of_active_page.append("</font></b></a></td>");

		path_of_active_page.append("<td valign='middle'>"
			+ cs.getSeparatorImgTag(ctx) + "</td>");

		path_of_active_page.append(path_of_active_page_work);
	}
	// The finished breadcrumb row is closed into its table only after the loop, because every step
	// prepends to the row content.
	path_header_html.append(path_of_active_page);
	path_header_html.append("</tr></table>");

    _writeText(response, out,_block78,_block78Bytes); 

	// The bookmark script is written only for pages flagged as addable or bookmarkable. str_link
	// is a popup-menu anchor for this page that opens in rightframe.
	if( ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu)) { 

	String str_link = new StringBuffer()
	.append("<a class=popupMenu target=rightframe href=\"")
	.append(ctx.getPageURL(subMenu))
	.append("\">")
	.append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">")
	.append(ctx.getPageTitle(subMenu))
	.append("</td></a>")
	.toString(); 

    _writeText(response, out,_block79,_block79Bytes); 
out.print(String.valueOf(  ctx.getPageId(subMenu)  )); 

    _writeText(response, out,_block80,_block80Bytes); 
out.print(String.valueOf(  subMenu  )); 

    _writeText(response, out,_block81,_block81Bytes); 
// The anchor markup contains double quotes and goes into a single-quoted JS argument, so it is
// escaped for JS first.
out.print(String.valueOf(  StringUtils.escapeForJS(str_link)  )); 

    _writeText(response, out,_block82,_block82Bytes); 
} 

    _writeText(response, out,_block83,_block83Bytes); 
out.print(String.valueOf(  path_header_html.toString()  )); 

    _writeText(response, out,_block84,_block84Bytes); 

// Hidden inputs carry the numeric page key and the page id string.
out.println("<input type=hidden name=pageId value='"+subMenu+"'>");
out.println("<input type=hidden name=pageStr value='"+ctx.getPageId(subMenu)+"'>");

// The header section ends and the body section begins in the performance log. The body section is
// closed after the if/else below, whichever branch runs.
ctx.getPerfLog().end("Page::Header::"+ctx.getPageURL(subMenu));
ctx.getPerfLog().begin("Page::Body::"+ctx.getPageURL(subMenu));
// no privilege to access this page
if(!ctx.isValid())
{
	// Without the privilege, a warning paragraph replaces the whole search page. The invalid mark
	// set earlier is then reset, because the context outlives this request in the session; left
	// false, it would still be set when the next request reads the context.
	out.println
	(ctx.getGUIContext().getLook().startParagraph(subMenu,
		ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
	out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString()+"<br>");
	out.println(ctx.getGUIContext().getLook().endParagraph());
	// reset the so called error.
	ctx.setValid(true);
}
else 
{


    // Localized messages for the client script are escaped for JS because they are printed inside
    // double-quoted strings.
    _writeText(response, out,_block85,_block85Bytes); 
out.print(String.valueOf(  StringUtils.escapeForJS(
	ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())  )); 

    _writeText(response, out,_block86,_block86Bytes); 
out.print(String.valueOf(  StringUtils.escapeForJS(
	ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())  )); 

    _writeText(response, out,_block87,_block87Bytes); 
// Both flags are printed as bare JS boolean literals. ignoreLengthCheck is true only when the
// configured default locale is exactly ja_JP.
out.print(String.valueOf(  LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())?"true":"false"  )); 

    _writeText(response, out,_block88,_block88Bytes); 
out.print(String.valueOf(  Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false"  )); 

    _writeText(response, out,_block89,_block89Bytes); 


    _writeText(response, out,_block90,_block90Bytes); 


    _writeText(response, out,_block91,_block91Bytes); 


    _writeText(response, out,_block92,_block92Bytes); 


    _writeText(response, out,_block93,_block93Bytes); 


    _writeText(response, out,_block94,_block94Bytes); 


    _writeText(response, out,_block95,_block95Bytes); 

// value to select in dropdowns for ALL
_xALL = ctx.getMessage(ResourceList.ITEM_INFO_ALL).toString();
/*
	search criteria variables
*/
String srch_by_status = StringUtils.checkString(req.getParameter("srch_by_status"), _ALL);
// Missing criteria fall back to _ALL, meaning no filter, or to an empty date. _xALL was set just
// above from the localized ALL message, to label the ALL option in the dropdowns.
String srch_by_type = StringUtils.checkString(req.getParameter("srch_by_type"), _ALL);
String srch_from_date = StringUtils.checkString(req.getParameter("srch_from_date"), "");
String srch_to_date = StringUtils.checkString(req.getParameter("srch_to_date"), "");
String srch_by_userid = StringUtils.checkString(req.getParameter("srch_by_userid"), _ALL);
Date from_date;
try {
	// Dates are parsed with the same format code 2 that the date controls use. An empty value
	// yields null, which gets a default below; a value that fails to parse becomes the current
	// moment instead of an error.
	from_date = srch_from_date.length() == 0 ? null : DateInputCtrl.parseDate(ctx, 2, srch_from_date);
}
catch (AustinException e) {
	from_date = new Date();
}
Date to_date;
try {
	to_date = srch_to_date.length() == 0 ? null : DateInputCtrl.parseDate(ctx, 2, srch_to_date);
}
catch (AustinException e) {
	to_date = new Date();
}
// on first display no search is performed
boolean display_default = srch_from_date.length() == 0 && !"true".equals(req.getParameter("reload"));
String hidden_values_html =
	"<input type=hidden name=srch_by_status value='" + escapeAttr(srch_by_status) + "'>\n"
	+ "<input type=hidden name=srch_by_type value='" + escapeAttr(srch_by_type) + "'>\n"
	+ "<input type=hidden name=srch_from_date value='" + escapeAttr(srch_from_date) + "'>\n"
	+ "<input type=hidden name=srch_to_date value='" + escapeAttr(srch_to_date) + "'>\n"
	+ "<input type=hidden name=srch_by_userid value='" + escapeAttr(srch_by_userid) + "'>\n";
// The default range is the seven days up to now: with no dates given, from becomes now minus 7
// days and to becomes now, both passed through the date context's display adjustment. cal is
// reused later for the end bound.
Calendar cal = Calendar.getInstance();
// default search range is the last week
if (from_date == null)
{
	cal.setTime(new Date());
	cal.add(Calendar.DATE, -7);
	from_date = ctx.getDateContext().addDateForDisplay(cal.getTime());
}
if (to_date == null)
{
	cal.setTime(new Date());
	to_date = ctx.getDateContext().addDateForDisplay(cal.getTime());
}
// Only users with the right to view company jobs get the user dropdown. Without it, the query
// below is restricted to their own runs, whatever srch_by_userid holds.
boolean show_cb_users = false;
if (ctx.getSecurityContext().hasAccess(ObjectActionInfo.Scheduler__view_company_jobs))
{
	show_cb_users = true;
}
Form srch_form = new Form(ctx, "srch_form");
// Labels and submitted values are parallel arrays, with ALL last in each. The values are the
// enums' db codes, which the query compares directly with epr_status and epr_type.
String[] status_names = {EntryProcessorStatusEnum.COMPLETED_ENUM.toString(ctx),
	EntryProcessorStatusEnum.RUNNING_ENUM.toString(ctx),
	EntryProcessorStatusEnum.ERROR_ENUM.toString(ctx), _xALL};
String[] status_values = {EntryProcessorStatusEnum.COMPLETED_ENUM.db,
	EntryProcessorStatusEnum.RUNNING_ENUM.db, EntryProcessorStatusEnum.ERROR_ENUM.db, _ALL};
SelectInputCtrl srch_status_ctrl = new SelectInputCtrl(ctx, "srch_by_status", status_names, status_values);
// The select controls start with an empty value, and populateCtrls then fills the controls added
// to srch_form from the request, so the previous choices show again after a search.
srch_status_ctrl.setValue("");
srch_form.addCtrl(srch_status_ctrl);
String[] type_names = {EntryProcessorTypeEnum.ITEM_SAVE_ENUM.toString(ctx),
	EntryProcessorTypeEnum.ITEM_MACRO_ENUM.toString(ctx), _xALL};
String[] type_values = {EntryProcessorTypeEnum.ITEM_SAVE_ENUM.db, EntryProcessorTypeEnum.ITEM_MACRO_ENUM.db,
	_ALL};
SelectInputCtrl srch_type_ctrl = new SelectInputCtrl(ctx, "srch_by_type", type_names, type_values);
srch_type_ctrl.setValue("");
srch_form.addCtrl(srch_type_ctrl);
// The from control is limited to past dates while the to control allows any date; both use format
// code 2, as the parsing above does.
DateInputCtrl srch_from_ctrl = new DateInputCtrl(ctx, "srch_from_date", from_date, 2,
	DateInputCtrl.DATES_PAST);
srch_form.addCtrl(srch_from_ctrl);
DateInputCtrl srch_to_ctrl = new DateInputCtrl(ctx, "srch_to_date", to_date, 2,
	DateInputCtrl.DATES_ALL);
srch_form.addCtrl(srch_to_ctrl);
// The user list is built around the signed-in user. Its default id of -1 matches the fallback the
// query uses through checkInt(srch_by_userid, -1), where -1 adds no user condition.
SelectIdCtrl srch_users_ctrl = SecurityCtrls.newDropDownUsers(ctx, "srch_by_userid",
	ctx.getSecurityContext().getUserId());
srch_users_ctrl.setSelectStr(ctx.getMessage(ResourceList.ITEM_INFO_ALL).toString());
// With -1 as the default id, the ALL choice set just above is what a user who picks no one
// submits.
srch_users_ctrl.setIdDefaultValue(-1);
srch_form.addCtrl(srch_users_ctrl);
srch_form.populateCtrls(req);

    _writeText(response, out,_block96,_block96Bytes); 
out.print(String.valueOf(  Tools.getURL(ctx,subMenu)  )); 

    _writeText(response, out,_block97,_block97Bytes); 


/*
	search criteria form
*/
String[] tmpArr = new String[2];
// The search table has two columns, label and control, and tmpArr is refilled before each addRow.
TableBean search_table = new TableBean(req, ctx, subMenu,
ctx.getMessage(ResourceList.ITEM_INFO_ENTRY_PROCESSOR_STATUS_SEARCH).toString(),
	tmpArr.length,null,null,"");
tmpArr[0] = ctx.getMessage(ResourceList.ITEM_INFO_CURRENT_STATUS).toString();
tmpArr[1] = srch_status_ctrl.toString();
search_table.addRow(tmpArr);
tmpArr[0] = ctx.getMessage(ResourceList.ITEM_INFO_PROCESSOR_TYPE).toString();
tmpArr[1] = srch_type_ctrl.toString();
search_table.addRow(tmpArr);
tmpArr[0] = ctx.getMessage(ResourceList.ITEM_INFO_DATE_FROM).toString();
// Concatenating with an empty string renders the date control through its toString, the same as
// the explicit toString calls on the select controls.
tmpArr[1] = srch_from_ctrl + "";
search_table.addRow(tmpArr);
tmpArr[0] = ctx.getMessage(ResourceList.ITEM_INFO_DATE_TO).toString();
tmpArr[1] = srch_to_ctrl + "";
search_table.addRow(tmpArr);
if (show_cb_users)
{
	tmpArr[0] = ctx.getMessage(ResourceList.ITEM_INFO_CREATED_BY).toString();
	// The created-by row appears only when the dropdown is shown, so the query's user filter and
	// the visible controls always agree.
	tmpArr[1] = srch_users_ctrl.toString();
	search_table.addRow(tmpArr);
}
// add search button as last row of table
tmpArr = new String[1];
// The submit button row is a single cell with colspan=2, so it spans both columns of the search
// table.
tmpArr[0] = "<center>" + UtilBean.getSubmitButton(ctx,ctx.getImage(
	ResourceList.COMMON_IMAGE_SEARCH_BUTTON),"srch_form",true,
		null) + "</center>";
search_table.addRow(tmpArr,new String[]{"colspan=2"});
out.println(search_table.displayTable());
out.println("</form>");

if (!display_default)
{
	boolean use_to_date = false;
	// to_date is always set by this point, either parsed or defaulted above, so the end bound is
	// always applied. With an end date of the 10th, cal moves to the 11th, and the query keeps
	// runs whose completion date is before the 11th, which includes the whole 10th.
	if (to_date != null)
	{
		// runs completed before the day after the end date
		use_to_date = true;
		cal.setTime(to_date);
		cal.add(Calendar.DATE, 1);
	}
	// Runs are limited to the current company (and to the user's own runs without the right to
	// view the company's jobs) and sorted newest start first, and an ALL criterion adds no
	// condition. The user id goes through checkInt with -1 as fallback. Status and type
	// have each single quote doubled because they sit inside quoted SQL literals, so ab'c becomes
	// 'ab''c'. The start bound is inclusive on the date part, and the formatted date must match
	// the DD-MM-YYYY mask passed with it. Runs with no completion time pass the end bound.
	GenCtgEprEntryProcessorRun[] runs = GenCtgEprEntryProcessorRunTable.execDynQuery(ctx,
		SQLConstJSP.getSelectQuery(new String[]{"*"}, "tctg_epr_entry_processor_run", true,
			false, null,
			new String[]{
				"epr_company_id = " + ctx.getCompanyId(),
				!show_cb_users
					? " AND epr_user_id = " + ctx.getSecurityContext().getUserId()
				: StringUtils.checkInt(srch_by_userid, -1) != -1
					? " AND epr_user_id = " + StringUtils.checkInt(srch_by_userid, -1) : "",
				!_ALL.equals(srch_by_status)
					? " AND epr_status = '" + srch_by_status.replace("'", "''") + "'" : "",
				!_ALL.equals(srch_by_type)
					? " AND epr_type = '" + srch_by_type.replace("'", "''") + "'" : "",
				from_date != null
					? " AND " + DBConst.getTimeStampDatePartStr("epr_start_time") + " >= "
						+ DBConst.getDateFormatStr(SQLConstJava.getComparatorDateFormat(ctx,
							DateInputCtrl.dateOnlyFormat.format(ctx.getDateContext().addDateForJava(from_date))),
							"DD-MM-YYYY") : "",
				use_to_date
					? " AND (" + DBConst.getTimeStampDatePartStr("epr_completion_time") + " < "
						+ DBConst.getDateFormatStr(SQLConstJava.getComparatorDateFormat(ctx,
							DateInputCtrl.dateOnlyFormat.format(ctx.getDateContext().addDateForJava(cal.getTime()))),
							"DD-MM-YYYY")
						+ " OR epr_completion_time IS NULL)" : ""},
			false, null, false, null, true, new String[]{" epr_start_time DESC "}));
	// There are ten headers, in the same order as the ten cells of each row added below; changing
	// one list means changing the other.
	String[] headers = {ctx.getMessage(ResourceList.ITEM_INFO_ID).toString(),
		ctx.getMessage(ResourceList.ITEM_INFO_TYPE).toString(),
		ctx.getMessage(ResourceList.GENERAL_INFO_STATUS).toString(),
		ctx.getMessage(ResourceList.WORKFLOW_INFO_CONTAINER).toString(),
		ctx.getMessage(ResourceList.ITEM_INFO_ENTRY_SIZE).toString(),
		ctx.getMessage(ResourceList.ITEM_INFO_PROCESSOR_LOG).toString(),
		ctx.getMessage(ResourceList.ITEM_INFO_START_TIME).toString(),
		ctx.getMessage(ResourceList.ITEM_INFO_END_TIME).toString(),
		ctx.getMessage(ResourceList.ITEM_INFO_EXECUTION_TIME).toString(),
		ctx.getMessage(ResourceList.ITEM_INFO_ERROR_LOG).toString()};
	TableBean runs_table = new TableBean(req, ctx, subMenu,
		ctx.getMessage(ResourceList.ITEM_INFO_ENTRY_PROCESSOR_RUNS).toString(),
		headers.length, headers, null);
	// The table can be configured by the user and shows the no-runs message when no row is added.
	// That also happens when every run returned has an unknown type.
	runs_table.setConfigurable(true);
	runs_table.setMsgIfEmpty(ctx.getMessage(ResourceList.ITEM_INFO_NO_ENTRY_PROCESSOR_STATUS_FOUND)
		.toString());
	// For each run the start time is always formatted. End time and execution time stay blank
	// while the status is the running code, since the completion time may still be null then, as
	// the query's IS NULL case allows.
	for (int i = 0; i < runs.length; i++)
	{
		Date completionTime = runs[i].getCompletionTime();
		String start_time = ctx.getDateContext().formatDateAsUserSpecified(runs[i].getStartTime(), true);
		String end_time = "";
		if (!EntryProcessorStatusEnum.RUNNING_ENUM.db.equals(String.valueOf(runs[i].getStatus())))
		{
			end_time = ctx.getDateContext().formatDateAsUserSpecified(completionTime, true);
		}
		int runId = runs[i].getRunId();
		String exec_time = "";
		if (!EntryProcessorStatusEnum.RUNNING_ENUM.db.equals(String.valueOf(runs[i].getStatus())))
		{
			// Execution time is the millisecond difference divided by 1000 and shown as a decimal
			// string: a run from 10:00:00.000 to 10:00:02.500 shows 2.5.
			exec_time = new Double((completionTime.getTime() - runs[i].getStartTime().getTime()) + "")
				.doubleValue() / 1000.0 + "";
		}
		// The stored digest is shown for finished runs and replaced just below for running ones.
		String digest = runs[i].getDigest();
		// show the progress of running processors
		if (EntryProcessorStatusEnum.RUNNING_ENUM.db.equals(String.valueOf(runs[i].getStatus())))
		{
			// For running processors, the digest is replaced by live progress from the status
			// manager: a percentage display followed by current and total entries, for example
			// [40/100].
			digest = UtilBean.displayPercentComplete(ctx.getEntryProcessorStatusMgr().getPercentage(runId))
				+ "&nbsp; [" + ctx.getEntryProcessorStatusMgr().getCurrentEntry(runId)
				+ "/" + ctx.getEntryProcessorStatusMgr().getTotalEntries(runId) + "]";
		}
		// The container is N/A unless the run's container type is a catalog or a category tree. In
		// those cases it shows the type label and the container's name from the catalog manager in
		// brackets.
		String container = ctx.getMessage(ResourceList.APPROVALS_INFO_NA).toString();
		if (ContainerTypeEnum.CATALOG_ENUM.db.equals(runs[i].getContainerType()))
		{
			container = ContainerTypeEnum.CATALOG_ENUM.toString(ctx) + " ["
				+ ctx.getCatalogMgr().getCatalogById(runs[i].getContainerId()).getName() + "]";
		}
		else if (ContainerTypeEnum.CATEGORY_TREE_ENUM.db.equals(runs[i].getContainerType()))
		{
			container = ContainerTypeEnum.CATEGORY_TREE_ENUM.toString(ctx) + " ["
				+ ctx.getCatalogMgr().getCategoryTreeById(runs[i].getContainerId()).getName() + "]";
		}
		// The log button points at a document path built from the signed-in user's name and the
		// run's type, start time and id.
		ViewDocStoreDocWA view_doc = new ViewDocStoreDocWA(ctx,
			AbstractEntryProcessor.buildDocPath(ctx,
				ctx.getSecurityContext().getUsername(), runs[i].getType(),
				runs[i].getStartTime(), runId));
		// Runs whose type code has no matching enum are left out of the table rather than shown
		// with a raw code.
		if (null != EntryProcessorTypeEnum.getEnumFromDbName(runs[i].getType()))
		{
			runs_table.addRow(new String[]{runId + "",
				EntryProcessorTypeEnum.getEnumFromDbName(runs[i].getType()).toString(ctx),
				EntryProcessorStatusEnum.getEnumFromDbName(String.valueOf(runs[i].getStatus()))
					.toString(ctx), container,
				runs[i].getEntryCnt() + "", digest,
				start_time, end_time, exec_time, view_doc.getSubmit(true)});
		}
	}
	out.println(runs_table.displayTable());
}

    _writeText(response, out,_block98,_block98Bytes); 
// hidden_values_html goes into TableBean's form for this page, and ViewDocStoreDocWA then adds its
// own form and script after it.
out.print(String.valueOf(  
	TableBean.displayForm(ctx,subMenu,hidden_values_html)  )); 

    _writeText(response, out,_block99,_block99Bytes); 
out.print(String.valueOf(  ViewDocStoreDocWA.getFormAndJS(ctx,null)  )); 

    _writeText(response, out,_block100,_block100Bytes); 


    _writeText(response, out,_block101,_block101Bytes); 


    _writeText(response, out,_block102,_block102Bytes); 


    _writeText(response, out,_block103,_block103Bytes); 


    _writeText(response, out,_block104,_block104Bytes); 

}
// The body timing section is closed here for both the warning branch and the search branch.
ctx.getPerfLog().end("Page::Body::"+ctx.getPageURL(subMenu));

    _writeText(response, out,_block105,_block105Bytes); 

	try {
		// Stopping the timer and reporting are wrapped so that a failure in either only prints a
		// stack trace and the footer still renders. The server time is appended to the client
		// sPerformance string inside the script block opened by _block105.
		timer.stop();
		out.println("sPerformance += \"[Server (ms): "+timer.getDiff()+"]\";");
		AustinPerformance.update(subMenu,timer.getDiff());
	}
	catch(Throwable t){
		t.printStackTrace();
	}

    _writeText(response, out,_block106,_block106Bytes); 

// The look's bottom row for this page is printed before the closing body and html tags.
out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));

    _writeText(response, out,_block107,_block107Bytes); 


    _writeText(response, out,_block108,_block108Bytes); 


    _writeText(response, out,_block109,_block109Bytes); 


    _writeText(response, out,_block110,_block110Bytes); 


    _writeText(response, out,_block111,_block111Bytes); 


    _writeText(response, out,_block112,_block112Bytes); 


    _writeText(response, out,_block113,_block113Bytes); 


    _writeText(response, out,_block114,_block114Bytes); 


    _writeText(response, out,_block115,_block115Bytes); 


    _writeText(response, out,_block116,_block116Bytes); 


    _writeText(response, out,_block117,_block117Bytes); 


    _writeText(response, out,_block118,_block118Bytes); 


    _writeText(response, out,_block119,_block119Bytes); 


    _writeText(response, out,_block120,_block120Bytes); 

// Show error message if error happens
} catch (Throwable t) { 
// Any failure in the page becomes a script that moves the top window to the static error page,
// with the user's locale setting passed as the locale parameter.
String currentlocale = 
	StringUtils.checkString(ctx.getSecurityContext()
	.getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"),"");
String forwardHtml  = 
	new StringBuffer().append("<script language=\"JavaScript\">\n")
	.append("top.document.location.href = \"").append(Tools.getURL(ctx,ResourceList.PAGE_OBJ_STATIC_ERROR)).append("?locale=").append(currentlocale).append("\"\n")
	.append("</script>\n")
	.toString();
	// check if this is an austin exception
	try {
		// Only errors that are not AustinException are logged to the jsp.footer logger here.
		if (!(t instanceof AustinException))
		{
			Logger.getLogger("jsp.footer")
				.error("Not an AustinException",t);
		}
		// display the stack trace only in Austin mode when exceptions are visible
		if ("true".equals(Configuration.getValue("exception_visible","")) &&
			ctx.isAustin())
		{
			// When exception_visible is true and ctx.isAustin() is true, the redirect is replaced
			// by an error display holding the full stack trace. Errors inside this handling are
			// swallowed, and the finally prints whichever HTML was chosen.
			CharArrayWriter cw = new CharArrayWriter(1000);
			PrintWriter pw = new PrintWriter(cw);
			t.printStackTrace(pw);
			forwardHtml = UtilBean.showError(ctx, cw.toString());
			pw.close();
		}
	}
	catch(Throwable ex){
		// we ignore all errors that may arise during the error handling itself
	}
	finally {
		// report the error to the next page
		out.println(forwardHtml);
	}

} 
 finally { 

// This finally block runs after the page body whether it succeeded or failed. It releases the
// page's connections, closes the page performance section and commits; any error on the way rolls
// back instead, and cleanUp runs again in every case.
try {
	/* 
		close all connections taken by the JSP.
	*/
	ctx.getDBContext().cleanUp();
	ctx.getPerfLog().end("Page::"+ctx.getPageURL(subMenu));
	ctx.getDBContext().useTransaction();
	// profile_id is the value returned by dumping the performance log. It is linked to the profile
	// analysis page when the session holds PERF_POPUP, and showPerfPopup stays true throughout
	// this page.
	String profile_id = String.valueOf(ctx.getPerfLog().dump());

	try{ 
	// if PERF_POPUP is set, we display link to profile.
	if (null != ctx.getSessionContext().getFromSession("PERF_POPUP") &&
		showPerfPopup)				
	{				
		String url = Tools.getURL(ctx,
			ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)+"?profile_id="+profile_id;
		out.println
		(
			UtilBean.showResult(ctx,
			"Profile info for "+profile_id+" ready at "+
			UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>",
			"onClick=\"openTrigoPopupWin('"+url+"'); return false;\"",false,null))
		);
	}
	}
	catch(Throwable th){
	// A failure while showing the profile link is only logged, so the commit after it still
	// happens.
	Logger.getLogger("jsp.footer")
		.error("Could not display popup",th);
	}

	ctx.getDBContext().commit();
}
catch (Throwable rollbackError)
{
	// Any error in cleanup, profiling or commit rolls the transaction back and is printed and
	// logged, but not rethrown.
	ctx.getDBContext().rollback();
	rollbackError.printStackTrace();
	Logger.getLogger("jsp.footer")
		.error("Performance: rollback",rollbackError);
}
finally {
 // cleanup the DB context no matter what
	ctx.getDBContext().cleanUp();
}
// Unregistering pairs with registerJSP at the start of the page body; for an expired session
// neither call is reached.
FuzaoThread.unregisterThread();
} 

    // A forward URL left on the GUI context by the page is followed only now, after the database
    // work. Its parameters are appended in the map's iteration order, so {a=1, b=2} may give
    // ?a=1&b=2 or ?b=2&a=1, with ? before the first pair and & before each later one.
    if (ctx != null && ctx.getGUIContext()!= null && ctx.getGUIContext().isJSPForwardSet()){
	
	StringBuffer params = new StringBuffer("");
	HashMap hash = ctx.getGUIContext().getJSPForwardParams();
	
	if (null != hash && hash.size() > 0){

	    Set set = hash.entrySet();      
	    Iterator i = set.iterator();
	    int counter = 0;
	    
	    while(i.hasNext()) {
		Map.Entry me = (Map.Entry)i.next();
		String key = (String)me.getKey();
		String value = (String)me.getValue();
		if (counter == 0) 
		    params.append("?" + key + "=" + value + "");
		else
		    params.append("&" + key + "=" + value + "");
		counter++;
	    }

	} 
	
	// The parameter string is encoded to UTF-8 bytes and read back as ISO8859-1, one char per
	// byte, so é becomes two chars carrying its UTF-8 bytes.
	String pLink = ctx.getGUIContext().getJSPForwardURL() + new String(params.toString().getBytes("UTF-8"),"ISO8859-1");

	// The URL is cleared before forwarding, so the same forward is not taken again on the
	// session's next request, and the buffered page output is discarded.
	ctx.getGUIContext().setJSPForwardURL(null);

    out.clear();
	pageContext.forward(pLink);
	return;
    }

    _writeText(response, out,_block121,_block121Bytes); 


    _writeText(response, out,_block122,_block122Bytes); 


    _writeText(response, out,_block123,_block123Bytes); 
  
        }
        catch( Throwable t) {
            // Body writers pushed onto the page context are popped until out is the original
            // writer again, and then the page context's exception handling takes over.
            while (out != null && out != writer) {
                out = pageContext.popBody(); 
            }
            pageContext.handlePageException(t);
            return;
        }
    }
}
