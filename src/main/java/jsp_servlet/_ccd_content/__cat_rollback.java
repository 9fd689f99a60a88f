/*
 * Renders a page that lets a user pick a catalog and one of its versions, and schedules a rollback
 * job for that version once the user confirms. _jspService writes the fixed markup through
 * writeText, which sends pre-encoded byte arrays while the response charset stays
 * ISO-8859-1-compatible and otherwise prints the text. For each request it fetches or creates the
 * AustinContext held in the session, handles login and page privileges, and writes the header,
 * session-timeout script and navigation path. A SelectBeanManager over catalog and version
 * selectors then sets a sequence value, and that value decides whether the page shows only the
 * selectors, adds a rollback button, or inserts a Job with an immediate Schedule. A finally block
 * cleans up database connections, dumps the performance log in its own transaction and unregisters
 * the thread, and a pending forward stored in the GUI context is followed afterwards.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.austinBeans.CatalogBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ExecutableEnum;
import com.ibm.ccd.common.enums.gen.ScheduleTypeEnum;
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
import com.ibm.ccd.common.selectBeans.ISelectBean;
import com.ibm.ccd.common.selectBeans.SelectBeanManager;
import com.ibm.ccd.common.selectBeans.SelectCtg;
import com.ibm.ccd.common.selectBeans.SelectCtgVersion;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.SessionBeanBasket;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.util.common.Attributes;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.perf.common.AustinTimer;
import com.ibm.ccd.scheduler.common.Job;
import com.ibm.ccd.scheduler.common.Schedule;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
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

import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * Holds no per-request state in fields. The request, session and AustinContext carry all page
 * state. Of the static fields, the shown code changes only encodedBytesOk, and only toBytes clears
 * it during class initialisation.
 */
public final class __cat_rollback
    extends JspBase
    implements StaleIndicator

{
    
    /**
     * Page identifier passed to every context lookup for this page: URL, page id, privileges,
     * menu, title, bookmark flags, user-activity log and performance keys. Tools.getURL(ctx,
     * subMenu) also turns it into the action of the rollback form, so a submission comes back to
     * this same page.
     */
    static int subMenu = ResourceList.PAGE_OBJ_CAT_ROLLBACK;
    static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_content/cat_rollback.jsp#1 $";
    static final String cvsTagName = "$Name:  $";
    
    /**
     * Asks the servlet context, cast to a StaleChecker, whether the page source or any of its five
     * included files has changed. It checks them in a fixed order and returns true at the first
     * stale resource, so later resources go unchecked once one is found. Each call passes the same
     * language name and a_classpath values.
     */
    public boolean _isStale()
    {
        StaleChecker ss = (StaleChecker)getServletConfig().getServletContext();

        final String file_SRCNAME = null;
        final java.lang.String a_languageName = "8.1.2.0";
        final long a_lastModified = 1191433279000L;
        final java.lang.String a_classpath = "America/Los_Angeles";

        // check to see if the source has been modified or the included files have been modified
        // note that these return after the first truth
        final long a_ts_mtime = 0; 
        // The page source is checked against its own modification stamp. The five includes below
        // all share a single, different stamp.
        if (ss.isResourceStale ("/ccd_content/cat_rollback.jsp", a_lastModified, a_languageName, a_classpath))
            return true;
            
        if (ss.isResourceStale ("/utils/login.jsp.include", 1191433314000L, a_languageName, a_classpath))
            return true;

        if (ss.isResourceStale ("/utils/header.jsp.include", 1191433314000L, a_languageName, a_classpath))
            return true;

        if (ss.isResourceStale ("/utils/menus.jsp.include", 1191433314000L, a_languageName, a_classpath))
            return true;

        if (ss.isResourceStale ("/utils/footer.jsp.include", 1191433314000L, a_languageName, a_classpath))
            return true;

        if (ss.isResourceStale ("/utils/login_footer.jsp.include", 1191433314000L, a_languageName, a_classpath))
            return true;
        
            return false;
        }
    /**
     * Static counterpart of _isStale in which the caller supplies the StaleChecker, so staleness
     * can be tested without a servlet instance. Both methods check the same six resources with the
     * same stamps and in the same order. A resource added to one method and not the other would
     * make the two answers differ.
     */
    public static boolean _staticIsStale( StaleChecker ss)
        {
            final java.lang.String a_languageName = "8.1.2.0";
            final long a_lastModified = 1191433279000L;
            final java.lang.String a_classpath = "America/Los_Angeles";
            final java.lang.String file_SRCNAME = null;
           
            // check to see if the source has been modified or the included files have been modified
            final long a_ts_mtime = 0;
            
            if (ss.isResourceStale ("/ccd_content/cat_rollback.jsp", a_lastModified, a_languageName, a_classpath))
                return true;
              
            if (ss.isResourceStale ("/utils/login.jsp.include", 1191433314000L, a_languageName, a_classpath))
                return true;
            
            if (ss.isResourceStale ("/utils/header.jsp.include", 1191433314000L, a_languageName, a_classpath))
                return true;
            
            if (ss.isResourceStale ("/utils/menus.jsp.include", 1191433314000L, a_languageName, a_classpath))
                return true;
              
            if (ss.isResourceStale ("/utils/footer.jsp.include", 1191433314000L, a_languageName, a_classpath))
                return true;
              
            if (ss.isResourceStale ("/utils/login_footer.jsp.include", 1191433314000L, a_languageName, a_classpath))
                return true;

            return false;

    }
   
    /**
     * Starts true and is set false only by toBytes, when ISO8859_1 encoding throws
     * UnsupportedEncodingException. Once false, writeText always prints the String form, which
     * also keeps it away from the null arrays that toBytes returns in that case.
     */
    private static boolean  encodedBytesOk = true;
    /**
     * Charset in which every blockNBytes array is encoded. hasEncodingChanged treats this name and
     * three other charset names as matching it.
     */
    private static final String originalEncoding = "ISO8859_1";
    /**
     * Each blockN string is one fixed chunk of page markup, and blockNBytes holds the same chunk
     * encoded once at class load. _jspService passes the literal text together with the matching
     * array to writeText, so either form can be sent, and the two must stay identical.
     */
    private static final
    String block0 =
        "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Vendor\n- 5724-I68\n-\n- (C) Copyright Example Vendor 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n- {COPYRIGHT-END} -->\n\n";
    /**
     * originalEncoding is a compile-time constant declared above these fields, so it is already
     * usable by toBytes while the static byte arrays are being built in declaration order.
     */
    private static final
    byte []        block0Bytes = toBytes( block0);
    private static final
    String block1 =
        "\n";
    private static final
    byte []        block1Bytes = toBytes( block1);
    private static final
    String block2 =
        "\n";
    private static final
    byte []        block2Bytes = toBytes( block2);
    private static final
    String block3 =
        "\n";
    private static final
    byte []        block3Bytes = toBytes( block3);
    private static final
    String block4 =
        "\n";
    private static final
    byte []        block4Bytes = toBytes( block4);
    private static final
    String block5 =
        "\n";
    private static final
    byte []        block5Bytes = toBytes( block5);
    private static final
    String block6 =
        "\n";
    private static final
    byte []        block6Bytes = toBytes( block6);
    private static final
    String block7 =
        "\n";
    private static final
    byte []        block7Bytes = toBytes( block7);
    private static final
    String block8 =
        "\n";
    private static final
    byte []        block8Bytes = toBytes( block8);
    private static final
    String block9 =
        "\n";
    private static final
    byte []        block9Bytes = toBytes( block9);
    private static final
    String block10 =
        "\n";
    private static final
    byte []        block10Bytes = toBytes( block10);
    private static final
    String block11 =
        "\n";
    private static final
    byte []        block11Bytes = toBytes( block11);
    private static final
    String block12 =
        "\n";
    private static final
    byte []        block12Bytes = toBytes( block12);
    private static final
    String block13 =
        "\n";
    private static final
    byte []        block13Bytes = toBytes( block13);
    private static final
    String block14 =
        "\n";
    private static final
    byte []        block14Bytes = toBytes( block14);
    private static final
    String block15 =
        "\n";
    private static final
    byte []        block15Bytes = toBytes( block15);
    private static final
    String block16 =
        "\n";
    private static final
    byte []        block16Bytes = toBytes( block16);
    private static final
    String block17 =
        "\n\n";
    private static final
    byte []        block17Bytes = toBytes( block17);
    private static final
    String block18 =
        "\n\n";
    private static final
    byte []        block18Bytes = toBytes( block18);
    private static final
    String block19 =
        "\n\n";
    private static final
    byte []        block19Bytes = toBytes( block19);
    private static final
    String block20 =
        "\n";
    private static final
    byte []        block20Bytes = toBytes( block20);
    private static final
    String block21 =
        "\n\n\n";
    private static final
    byte []        block21Bytes = toBytes( block21);
    private static final
    String block22 =
        "\n";
    private static final
    byte []        block22Bytes = toBytes( block22);
    private static final
    String block23 =
        "\n";
    private static final
    byte []        block23Bytes = toBytes( block23);
    private static final
    String block24 =
        "\n";
    private static final
    byte []        block24Bytes = toBytes( block24);
    private static final
    String block25 =
        "\n";
    private static final
    byte []        block25Bytes = toBytes( block25);
    private static final
    String block26 =
        "\n";
    private static final
    byte []        block26Bytes = toBytes( block26);
    private static final
    String block27 =
        "\n";
    private static final
    byte []        block27Bytes = toBytes( block27);
    private static final
    String block28 =
        "\n";
    private static final
    byte []        block28Bytes = toBytes( block28);
    private static final
    String block29 =
        "\n";
    private static final
    byte []        block29Bytes = toBytes( block29);
    private static final
    String block30 =
        "\n\n";
    private static final
    byte []        block30Bytes = toBytes( block30);
    private static final
    String block31 =
        "\n\n";
    private static final
    byte []        block31Bytes = toBytes( block31);
    private static final
    String block32 =
        "\n\n\n";
    private static final
    byte []        block32Bytes = toBytes( block32);
    /**
     * The opening html tag is split across block33, block34 and block35, so that the dir="RTL"
     * attribute in block34 can be written only when the user's locale is a bidi region.
     */
    private static final
    String block33 =
        "\n<html ";
    private static final
    byte []        block33Bytes = toBytes( block33);
    private static final
    String block34 =
        " dir=\"RTL\" ";
    private static final
    byte []        block34Bytes = toBytes( block34);
    private static final
    String block35 =
        ">\n";
    private static final
    byte []        block35Bytes = toBytes( block35);
    private static final
    String block36 =
        "\n";
    private static final
    byte []        block36Bytes = toBytes( block36);
    private static final
    String block37 =
        "\n";
    private static final
    byte []        block37Bytes = toBytes( block37);
    private static final
    String block38 =
        "\n\n";
    private static final
    byte []        block38Bytes = toBytes( block38);
    private static final
    String block39 =
        "\n";
    private static final
    byte []        block39Bytes = toBytes( block39);
    private static final
    String block40 =
        "\n";
    private static final
    byte []        block40Bytes = toBytes( block40);
    /**
     * Second comment block. It is written only after the login and privilege checks have passed,
     * inside the inner try.
     */
    private static final
    String block41 =
        "<!-- \n-- Example Vendor Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Vendor 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Vendor.\n-->\n";
    private static final
    byte []        block41Bytes = toBytes( block41);
    private static final
    String block42 =
        "\n";
    private static final
    byte []        block42Bytes = toBytes( block42);
    private static final
    String block43 =
        "\n";
    private static final
    byte []        block43Bytes = toBytes( block43);
    private static final
    String block44 =
        "\n";
    private static final
    byte []        block44Bytes = toBytes( block44);
    private static final
    String block45 =
        "\n";
    private static final
    byte []        block45Bytes = toBytes( block45);
    private static final
    String block46 =
        "\n";
    private static final
    byte []        block46Bytes = toBytes( block46);
    private static final
    String block47 =
        "\n";
    private static final
    byte []        block47Bytes = toBytes( block47);
    private static final
    String block48 =
        "\n";
    private static final
    byte []        block48Bytes = toBytes( block48);
    private static final
    String block49 =
        "\n";
    private static final
    byte []        block49Bytes = toBytes( block49);
    private static final
    String block50 =
        "\n";
    private static final
    byte []        block50Bytes = toBytes( block50);
    private static final
    String block51 =
        "\n";
    private static final
    byte []        block51Bytes = toBytes( block51);
    private static final
    String block52 =
        "\n";
    private static final
    byte []        block52Bytes = toBytes( block52);
    private static final
    String block53 =
        "\n";
    private static final
    byte []        block53Bytes = toBytes( block53);
    private static final
    String block54 =
        "\n";
    private static final
    byte []        block54Bytes = toBytes( block54);
    private static final
    String block55 =
        "\n";
    private static final
    byte []        block55Bytes = toBytes( block55);
    /**
     * Loads the shared client script include near the top of the page, before the popup helper
     * script defined below.
     */
    private static final
    String block56 =
        "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private static final
    byte []        block56Bytes = toBytes( block56);
    private static final
    String block57 =
        "\n";
    private static final
    byte []        block57Bytes = toBytes( block57);
    private static final
    String block58 =
        "\n";
    private static final
    byte []        block58Bytes = toBytes( block58);
    /**
     * The popup helper script is split at the td tag so that the optional GB18030 font style can
     * be printed between block59 and block60.
     */
    private static final
    String block59 =
        "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private static final
    byte []        block59Bytes = toBytes( block59);
    private static final
    String block60 =
        " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private static final
    byte []        block60Bytes = toBytes( block60);
    private static final
    String block61 =
        "\n\n<html ";
    private static final
    byte []        block61Bytes = toBytes( block61);
    private static final
    String block62 =
        " dir=\"RTL\" ";
    private static final
    byte []        block62Bytes = toBytes( block62);
    /**
     * The head section is split around the page title, the charset value and the head font, which
     * are printed between block63, block64 and block65.
     */
    private static final
    String block63 =
        ">\n<head>\n<title>";
    private static final
    byte []        block63Bytes = toBytes( block63);
    private static final
    String block64 =
        "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final
    byte []        block64Bytes = toBytes( block64);
    private static final
    String block65 =
        "\">\n\n";
    private static final
    byte []        block65Bytes = toBytes( block65);
    private static final
    String block66 =
        "\n<script src=\"/js/tools.js\"></script>\n\n";
    private static final
    byte []        block66Bytes = toBytes( block66);
    private static final
    String block67 =
        "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private static final
    byte []        block67Bytes = toBytes( block67);
    private static final
    String block68 =
        "\n\n";
    private static final
    byte []        block68Bytes = toBytes( block68);
    private static final
    String block69 =
        "\n\n";
    private static final
    byte []        block69Bytes = toBytes( block69);
    private static final
    String block70 =
        "\n\n";
    private static final
    byte []        block70Bytes = toBytes( block70);
    /**
     * The session-timeout script is cut into block71 to block81. Between the pieces, _jspService
     * prints the millisecond threshold and the localized confirmation message, so the pieces only
     * make sense in that order.
     */
    private static final
    String block71 =
        "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final
    byte []        block71Bytes = toBytes( block71);
    private static final
    String block72 =
        ")\n        {\n            if (window.confirm(\"";
    private static final
    byte []        block72Bytes = toBytes( block72);
    private static final
    String block73 =
        "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final
    byte []        block73Bytes = toBytes( block73);
    private static final
    String block74 =
        ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final
    byte []        block74Bytes = toBytes( block74);
    private static final
    String block75 =
        "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final
    byte []        block75Bytes = toBytes( block75);
    private static final
    String block76 =
        ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final
    byte []        block76Bytes = toBytes( block76);
    private static final
    String block77 =
        "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final
    byte []        block77Bytes = toBytes( block77);
    private static final
    String block78 =
        ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final
    byte []        block78Bytes = toBytes( block78);
    private static final
    String block79 =
        "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final
    byte []        block79Bytes = toBytes( block79);
    private static final
    String block80 =
        ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final
    byte []        block80Bytes = toBytes( block80);
    private static final
    String block81 =
        ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final
    byte []        block81Bytes = toBytes( block81);
    private static final
    String block82 =
        "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final
    byte []        block82Bytes = toBytes( block82);
    private static final
    String block83 =
        "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final
    byte []        block83Bytes = toBytes( block83);
    /**
     * Bookmark script pieces. Between them the page id, the numeric sub-menu id and a
     * JavaScript-escaped link are printed; they are written only for pages that can be added or
     * bookmarked.
     */
    private static final
    String block84 =
        "\n   page_bookmark_mylinks_submenu_id = '";
    private static final
    byte []        block84Bytes = toBytes( block84);
    private static final
    String block85 =
        "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final
    byte []        block85Bytes = toBytes( block85);
    private static final
    String block86 =
        "', '";
    private static final
    byte []        block86Bytes = toBytes( block86);
    private static final
    String block87 =
        "');\n           }\n        }\n    }\n";
    private static final
    byte []        block87Bytes = toBytes( block87);
    /**
     * Sets the parent frame's path_of_active_page element to the navigation path built in
     * _jspService, which is printed between block88 and block89.
     */
    private static final
    String block88 =
        "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final
    byte []        block88Bytes = toBytes( block88);
    private static final
    String block89 =
        "\";\n    }\n}\n\n</script>\n\n";
    private static final
    byte []        block89Bytes = toBytes( block89);
    /**
     * Client-side constants for the smart renderer, the bidi flag and the length-check flag. Their
     * values are printed between block90 and block94.
     */
    private static final
    String block90 =
        "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final
    byte []        block90Bytes = toBytes( block90);
    private static final
    String block91 =
        "\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final
    byte []        block91Bytes = toBytes( block91);
    private static final
    String block92 =
        "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final
    byte []        block92Bytes = toBytes( block92);
    private static final
    String block93 =
        ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final
    byte []        block93Bytes = toBytes( block93);
    private static final
    String block94 =
        ";\n\n</script>\n";
    private static final
    byte []        block94Bytes = toBytes( block94);
    /**
     * The confirm dialog script takes its two messages from between block95, block96 and block97.
     * Confirming submits rollback_catalog_form, and cancelling shows an alert instead.
     */
    private static final
    String block95 =
        "\n\n\n<script language=\"JavaScript\">\n\n\nfunction submit_rollback_catalog_form() {\n    var f = document.rollback_catalog_form;\n    var msg = \"";
    private static final
    byte []        block95Bytes = toBytes( block95);
    private static final
    String block96 =
        "\";\n    if (confirm(msg)) {\n        f.submit();\n    }\n    else {\n        alert(\"";
    private static final
    byte []        block96Bytes = toBytes( block96);
    private static final
    String block97 =
        "\");\n    }\n}\n\n</script>\n\n";
    private static final
    byte []        block97Bytes = toBytes( block97);
    private static final
    String block98 =
        "\r\n";
    private static final
    byte []        block98Bytes = toBytes( block98);
    private static final
    String block99 =
        "\r\n";
    private static final
    byte []        block99Bytes = toBytes( block99);
    private static final
    String block100 =
        "\n\n        ";
    private static final
    byte []        block100Bytes = toBytes( block100);
    private static final
    String block101 =
        "\n\n\n        ";
    private static final
    byte []        block101Bytes = toBytes( block101);
    private static final
    String block102 =
        "\n\n";
    private static final
    byte []        block102Bytes = toBytes( block102);
    private static final
    String block103 =
        "\n\n";
    private static final
    byte []        block103Bytes = toBytes( block103);
    /**
     * The rollback form posts back to this page and carries the sequence value 5, the same number
     * that the scheduling branch in _jspService tests for. The back-link fields are printed into
     * it after block105.
     */
    private static final
    String block104 =
        "\n\n<form method='post' name='rollback_catalog_form' action=\"";
    private static final
    byte []        block104Bytes = toBytes( block104);
    private static final
    String block105 =
        "\">\n<input type='hidden' name='sequence' value='5'>\n";
    private static final
    byte []        block105Bytes = toBytes( block105);
    /**
     * Second form, posting to the schedule popup page with an empty sch_id field. The back-link
     * fields are printed after block107.
     */
    private static final
    String block106 =
        "\n</form>\n\n\n<form method=post name=schedule_information_form action='";
    private static final
    byte []        block106Bytes = toBytes( block106);
    private static final
    String block107 =
        " '>\n<input type=hidden name=sch_id>\n";
    private static final
    byte []        block107Bytes = toBytes( block107);
    private static final
    String block108 =
        "\n</form>\n\n";
    private static final
    byte []        block108Bytes = toBytes( block108);
    private static final
    String block109 =
        "\n";
    private static final
    byte []        block109Bytes = toBytes( block109);
    private static final
    String block110 =
        "\n";
    private static final
    byte []        block110Bytes = toBytes( block110);
    private static final
    String block111 =
        "\n";
    private static final
    byte []        block111Bytes = toBytes( block111);
    /**
     * Footer markup. It is reached only on the path where the user has privilege for the page
     * body.
     */
    private static final
    String block112 =
        "\n\n\n<!-- start footer -->\n\n";
    private static final
    byte []        block112Bytes = toBytes( block112);
    /**
     * Computes the client render time from initialTime. _jspService then prints a line that
     * appends the server time to the same sPerformance variable, before block114 closes the
     * script.
     */
    private static final
    String block113 =
        "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final
    byte []        block113Bytes = toBytes( block113);
    private static final
    String block114 =
        "\n// alert(sPerformance);\n</script>\n\n";
    private static final
    byte []        block114Bytes = toBytes( block114);
    private static final
    String block115 =
        "\n\n</body>\n</html>\n";
    private static final
    byte []        block115Bytes = toBytes( block115);
    private static final
    String block116 =
        "\n";
    private static final
    byte []        block116Bytes = toBytes( block116);
    private static final
    String block117 =
        "\n";
    private static final
    byte []        block117Bytes = toBytes( block117);
    private static final
    String block118 =
        "\n";
    private static final
    byte []        block118Bytes = toBytes( block118);
    private static final
    String block119 =
        "\n";
    private static final
    byte []        block119Bytes = toBytes( block119);
    private static final
    String block120 =
        "\n";
    private static final
    byte []        block120Bytes = toBytes( block120);
    private static final
    String block121 =
        "\n";
    private static final
    byte []        block121Bytes = toBytes( block121);
    private static final
    String block122 =
        "\n";
    private static final
    byte []        block122Bytes = toBytes( block122);
    private static final
    String block123 =
        "\n";
    private static final
    byte []        block123Bytes = toBytes( block123);
    private static final
    String block124 =
        "\n";
    private static final
    byte []        block124Bytes = toBytes( block124);
    private static final
    String block125 =
        "\n";
    private static final
    byte []        block125Bytes = toBytes( block125);
    private static final
    String block126 =
        "\n";
    private static final
    byte []        block126Bytes = toBytes( block126);
    private static final
    String block127 =
        "\n\n";
    private static final
    byte []        block127Bytes = toBytes( block127);
    private static final
    String block128 =
        "\n";
    private static final
    byte []        block128Bytes = toBytes( block128);
    private static final
    String block129 =
        "\n";
    private static final
    byte []        block129Bytes = toBytes( block129);
    private static final
    String block130 =
        "\n";
    private static final
    byte []        block130Bytes = toBytes( block130);
    private static final
    String block131 =
        "\n";
    private static final
    byte []        block131Bytes = toBytes( block131);
    
    /**
     * Writes one chunk of fixed markup. When encoding succeeded at class load and the response
     * charset still matches, the cached bytes go straight through the writer cast to ByteWriter.
     * Otherwise print lets the writer encode the String. For example, a response set to UTF-8
     * makes hasEncodingChanged return true, so the text is printed and the ISO8859_1 bytes are
     * never sent.
     */
    private static void writeText( ServletResponse response, JspWriter out0, String text, byte[] b) throws IOException
    {
        if( encodedBytesOk && !hasEncodingChanged( response))
            ((ByteWriter)out0).write( b, text);
        else
            out0.print(text);
    }
        
    /**
     * Returns false for ISO-8859-1, Cp1252, ISO8859_1 or ASCII, meaning the cached bytes can be
     * sent unchanged. Any other name, including a null charset, falls through every equals check
     * and returns true.
     */
    private static boolean hasEncodingChanged( ServletResponse response)
    {
        String respEncoding = response.getCharacterEncoding();
        if( "ISO-8859-1".equals(respEncoding) || "Cp1252".equals(respEncoding) || originalEncoding.equals(respEncoding) ||
          "ASCII".equals(respEncoding))
            return false;
        else
            if( originalEncoding.equals(respEncoding))
                return false;
            else
                return true;
    }
    
    /**
     * Encodes one markup block with originalEncoding. On UnsupportedEncodingException it clears
     * encodedBytesOk and returns null; writeText then never reaches the ByteWriter branch, so the
     * null is not written.
     */
    private static byte[] toBytes( String s)
    {
        try
        {
            return s.getBytes( originalEncoding);
        }
        catch ( UnsupportedEncodingException e)
        {
            encodedBytesOk = false;
            return null;
        }
    }

    /**
     * Handles every request for the page. It can end early in three places: the forward to the
     * login page, the deleted-catalog error, and a pending forward. Everything after the login
     * check runs inside a try whose finally releases database resources and the thread
     * registration. Any Throwable that escapes the outer try is handed to the page context once
     * the body writers have been unwound.
     */
    public void _jspService(
        HttpServletRequest request,
        HttpServletResponse response)
        throws IOException, ServletException
    {
        getServletConfig().getServletContext();
        final javax.servlet.jsp.tagext.Tag _activeTag0 = null;
        // The page context is created with a session and an 8192-character buffer that flushes
        // automatically. out0.clear() before each forward discards buffered markup, which is only
        // possible while nothing has been flushed yet.
        final javax.servlet.jsp.PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
        JspWriter out = pageContext.getOut();
        // out0 keeps the page's base writer. out may be replaced by nested body writers, and the
        // outer catch pops them until out is the base writer again.
        final JspWriter out0 = out;
        final HttpSession session = request.getSession(true);
        try
        {
            writeText(response, out, "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Vendor\n- 5724-I68\n-\n- (C) Copyright Example Vendor 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n- {COPYRIGHT-END} -->\n\n", block0Bytes);
            
            writeText(response, out, "\n", block1Bytes);
            writeText(response, out, "\n", block2Bytes);
            writeText(response, out, "\n", block3Bytes);
            writeText(response, out, "\n", block4Bytes);
            writeText(response, out, "\n", block5Bytes);
            writeText(response, out, "\n", block6Bytes);
            writeText(response, out, "\n", block7Bytes);
            writeText(response, out, "\n", block8Bytes);
            writeText(response, out, "\n", block9Bytes);
            writeText(response, out, "\n", block10Bytes);
            writeText(response, out, "\n", block11Bytes);
            writeText(response, out, "\n", block12Bytes);
            writeText(response, out, "\n", block13Bytes);
            writeText(response, out, "\n", block14Bytes);
            writeText(response, out, "\n", block15Bytes);
            writeText(response, out, "\n", block16Bytes);
            writeText(response, out, "\n\n", block17Bytes);
            writeText(response, out, "\n\n", block18Bytes);
            writeText(response, out, "\n\n", block19Bytes);
            writeText(response, out, "\n", block20Bytes);
            writeText(response, out, "\n\n\n", block21Bytes);
            writeText(response, out, "\n", block22Bytes);
            writeText(response, out, "\n", block23Bytes);
            writeText(response, out, "\n", block24Bytes);
            writeText(response, out, "\n", block25Bytes);
            writeText(response, out, "\n", block26Bytes);
            writeText(response, out, "\n", block27Bytes);
            writeText(response, out, "\n", block28Bytes);
            writeText(response, out, "\n", block29Bytes);
            writeText(response, out, "\n\n", block30Bytes);
            AustinContext ctx = null;
            HttpServletRequest req = null;
            com.ibm.ccd.common.selectBeans.SelectBeanManager selectBeanMgr = null;
    
            // The HTML response headers are set here while the markup written so far is still in
            // the buffer, so they can still take effect.
            HTTPUtils.setHttpServletResponseHeadersForHTML(response);
            
            writeText(response, out, "\n\n", block31Bytes);
            writeText(response, out, "\n\n\n", block32Bytes);
            // Read only in the finally block, where a nonzero value allows the performance profile
            // button to be shown.
            int useToolbarDockBarFlag = 1;
    
            Object tmpObject = null;
            // get or create the context stored in the session
            ctx = (AustinContext) session.getAttribute("ctx");
            // Checks again after locking the session, so two concurrent requests in the same
            // session cannot each create a context and overwrite the other's.
            if (ctx == null)
            {
               synchronized(session)
               {
                  ctx = (AustinContext) session.getAttribute("ctx");
                  if(ctx == null)
                  {
                     ctx = new AustinContext();
                     session.setAttribute("ctx", ctx);
                  }
               }
            }
            writeText(response, out, "\n<html ", block33Bytes);
            // The first html tag gets the RTL direction only when the context locale is a bidi
            // region. The same test is repeated for the second html tag and for isBidiUser.
            if (com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
                    {
            writeText(response, out, " dir=\"RTL\" ", block34Bytes);
            }
            writeText(response, out, ">\n", block35Bytes);
            
               
                // All later parameter reads go through this wrapper rather than the raw request.
                req = new com.ibm.ccd.common.appsvr.current.context.FuzaoRequest(request);
                // copy the context from the login request
                String sTrigoLogin = com.ibm.ccd.common.util.StringUtils.checkString( req.getParameter( "trigo_login"), null);
                // sTrigoLogin is non-null only when a trigo_login parameter comes through
                // checkString, whose default here is null. Only then is the context filled from
                // this request.
                if( sTrigoLogin != null )
                {
                    ctx.initializeContextFromRequest( req);
                }
    
                if( !ctx.getSecurityContext().isValid())
                {
                    // security context is not valid (does not exist yet or session became invalid)
                    // go to enter login page
                    
                    String page_url;
                    // The return URL is kept only for the secure-invoker page or for a login
                    // request. It is built from the request URI and query string, for example
                    // /page.jsp?catalog_id=7, so the login page can send the user back.
                    if( subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || sTrigoLogin != null)
                    {
                        page_url = req.getRequestURI() + "?" + req.getQueryString();
                    }
                    else
                        page_url = null;
                    ctx.getGUIContext().setJSPForwardURL( page_url);
                    
                    writeText(response, out, "\n", block36Bytes);
                    
                
                    // clear the output before forwarding
                    out0.clear();
                    
                    // The buffered markup was just cleared, so the login page replaces this
                    // response entirely. The return comes before the inner try, so the finally
                    // cleanup and thread unregistration below do not run on this path.
                    pageContext.forward( weblogic.utils.StringUtils.valueOf(Tools.getURL( ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
                    return;
                }
            
                try
                {
                    // Registers the current thread for this page URL. The call is paired with
                    // FuzaoThread.unregisterThread in the finally block, which runs however the
                    // body ends.
                    FuzaoThread.registerJSP( ctx.getPageURL(subMenu));
                    ctx.getPerfLog().reset();
                    ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));
        
                    // check privileges
                    boolean security;
                    
                      // security is true when the user lacks the view right for this page and the
                      // page is not one of the listed exempt pages. The right is looked up by the
                      // page id with the suffix __view appended.
                      security = 
                          subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE && 
                          subMenu != ResourceList.PAGE_OBJ_SIGN_OUT &&
                          !ctx.getSecurityContext().hasAccess(
                                ObjectActionInfo.getObjectActionId( ctx.getPageId(subMenu) + "__view")) &&
                          subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY &&
                          subMenu != ResourceList.PAGE_OBJ_RENDERER &&
                          subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP && 
                          subMenu != ResourceList.PAGE_OBJ_SIGN_OUT;
                          
                      // Pages flagged as Austin-only are denied to any context for which
                      // isAustin() is false, whatever the user's privileges.
                      boolean denyAccessByType = ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();
                      
                      // Pages whose id starts with HELP_ are never invalidated. For any other
                      // page, an invalid context makes the body print a no-privilege notice
                      // instead of the rollback screen.
                      if( (security || denyAccessByType) && ctx.getPageId(subMenu).indexOf("HELP_") != 0)
                      {
                          // do not have the proper privileges to see the page
                          // just disable this context, without going to any other
                          // pages
                          ctx.setValid( false);
                      }
                      
                
                    // set the current page for the navigation stack and to start building some look
                    ctx.getGUIContext().setCurrentSubMenu( subMenu);
        
                    // Used only for activity logging, and only when the context is an Austin
                    // context.
                    int companyId = ctx.getCompanyId();
            
                    writeText(response, out, "\n\n", block38Bytes);
                    writeText(response, out, "\n", block39Bytes);
                    writeText(response, out, "\n", block40Bytes);
                    writeText(response, out, "<!-- \n-- Example Vendor Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Vendor 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Vendor.\n-->\n", block41Bytes);
                    writeText(response, out, "\n", block42Bytes);
                    writeText(response, out, "\n", block43Bytes);
                    writeText(response, out, "\n", block44Bytes);
                    writeText(response, out, "\n", block45Bytes);
                    writeText(response, out, "\n", block46Bytes);
                    writeText(response, out, "\n", block47Bytes);
                    writeText(response, out, "\n", block48Bytes);
                    writeText(response, out, "\n", block49Bytes);
                    writeText(response, out, "\n", block50Bytes);
                    writeText(response, out, "\n", block51Bytes);
                    writeText(response, out, "\n", block52Bytes);
                    writeText(response, out, "\n", block53Bytes);
                    writeText(response, out, "\n", block54Bytes);
                    writeText(response, out, "\n", block55Bytes);
                    writeText(response, out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n", block56Bytes);
                    writeText(response, out, "\n", block57Bytes);
                    TopMenu2 currentMenu = null;
                    writeText(response, out, "\n", block58Bytes);
            
                    // This is for GB18030 code
                    String fontName = "";
                    // The special font style is added to the popup cell only when the
                    // GB18030_enabled setting equals on. A missing setting counts as off.
                    if(com.ibm.ccd.common.util.Configuration.getValue("GB18030_enabled","off").equals("on"))
                       fontName = "style=\"font-family:\u5b8b\u4f53-18030\"";
               
                
                    writeText(response, out, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ", block59Bytes);
                    out0.print( fontName);
            
                    writeText(response, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n", block60Bytes);
            
                    AustinTimer perf_timer;
            
                    perf_timer = new AustinTimer();
        
                    // load the locale from the request if supplied
                    String sLocale = req.getParameter("locale");
                    // The locale parameter is split on underscores into language, country and
                    // variant. For example, fr_CA gives Locale("fr","CA",""), fr gives
                    // Locale("fr","",""), and any token after the third is ignored. An empty value
                    // or the literal string null leaves the locale unchanged.
                    if (null != sLocale && !sLocale.equals("") && !sLocale.equals("null"))
                    {
                        String sLang = "";
                        String sCountry = "";
                        String sVar = "";
                        StringTokenizer stTmp = new StringTokenizer(sLocale, "_");
                        if (stTmp.hasMoreTokens())
                        {
                            sLang = (String) stTmp.nextToken();
                            if (stTmp.hasMoreTokens())
                            {
                                sCountry = (String) stTmp.nextToken();
                                if (stTmp.hasMoreTokens())
                                {
                                    sVar = (String) stTmp.nextToken();
                                }
                            }
                            
                        }
                        ctx.getLocaleContext().setLocale(new Locale(sLang, sCountry, sVar));
                    }
                    
                    // some logging
                    if ((ctx.getSecurityContext().getLogFlag() & 1) == 1)
                    {
                        // Reached only when bit 0 of the security context's log flag is set.
                        // Austin contexts log the context company id, and all others log the
                        // security context's company id, together with the page id and the current
                        // time.
                        int logUserId = ctx.getSecurityContext().getUserId();
                        int logCompanyId;
                        if( ctx.isAustin())
                            logCompanyId = companyId;
                        else
                            logCompanyId = ctx.getSecurityContext().getCompanyId();
                        GenSecLogUseractivityTable.insert(
                            ctx, 
                            new GenSecLogUseractivity(logUserId, logCompanyId, subMenu, new java.util.Date()));
                    }
                
                    ctx.getLocalContext().setPage( subMenu);
                
                
                    ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));
                
                    // check if we need to change the look of the page
                    String sTmp = req.getParameter("display_look");
                    // A display_look parameter rebuilds the GUI look before any look-dependent
                    // markup, such as the style sheet or the paragraph wrappers, is written.
                    if(null != sTmp)
                    {
                        ctx.getGUIContext().buildLook( req.getParameter("display_look"));
                    }
            
                    writeText(response, out, "\n\n<html ", block61Bytes);
                    if (com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
                            {
                    writeText(response, out, " dir=\"RTL\" ", block62Bytes);
                    }
                    writeText(response, out, ">\n<head>\n<title>", block63Bytes);
                    // Title text for this page from Tools, written between block63 and block64.
                    out0.print( Tools.displayTitle( ctx, subMenu));
                    writeText(response, out, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", block64Bytes);
                    out0.print( com.ibm.ccd.common.util.Const.CHARSET_VALUE);
                    writeText(response, out, "\">\n\n", block65Bytes);
                    out0.print( UtilBean.getHeadFont());
                    writeText(response, out, "\n<script src=\"/js/tools.js\"></script>\n\n", block66Bytes);
            
                    writeText(response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n", block67Bytes);
            
                    writeText(response, out, "\n\n", block68Bytes);
                    out0.print( ctx.getGUIContext().getLook().getStyleSheet());
            
                    writeText(response, out, "\n\n", block69Bytes);
     
                    // Set the style sheet to use
                    out0.print( UtilBean.getAppFont( ctx));
            
                    writeText(response, out, "\n\n", block70Bytes);
            
                    // session timeout in seconds; the warning is shown one sixth of it before expiry
                    int trigoSessionTimeout = StringUtils.checkInt( 
                        Configuration.getValue("max_inactive_interval"), 
                        (3600/2)); 
                    // With no usable max_inactive_interval, checkInt yields 1800 seconds, so
                    // notReqTime is 300. The scripts below then wait (1800-300)*1000 = 1500000 ms
                    // and tell the user 300/60 = 5 minutes remain.
                    int notReqTime = trigoSessionTimeout / 6;
        
                    // Every timer in this script uses the same threshold of (trigoSessionTimeout -
                    // notReqTime)*1000 ms. When less time has passed since the last post, the
                    // timer is re-armed for the remainder. The IE4 path submits a hidden-iframe
                    // form, and the other path opens a small popup that submits the form and
                    // re-arms the opener's timer.
                    writeText(response, out, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", block71Bytes); out0.print( (trigoSessionTimeout - notReqTime)*1000); writeText(response, out, ")\n        {\n            if (window.confirm(\"", block72Bytes); out0.print( ctx.getMessage( ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { (notReqTime / 60) + "" })); writeText(response, out, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ", block73Bytes); out0.print( (trigoSessionTimeout - notReqTime)*1000); writeText(response, out, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ", block74Bytes); out0.print( (trigoSessionTimeout - notReqTime)*1000); writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", block75Bytes); out0.print( (trigoSessionTimeout - notReqTime)*1000); writeText(response, out, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"", block76Bytes); out0.print( ctx.getMessage( ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { "" + (notReqTime / 60) })); writeText(response, out, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", block77Bytes); out0.print( (trigoSessionTimeout - notReqTime)*1000); writeText(response, out, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ", block78Bytes); out0.print( (trigoSessionTimeout - notReqTime)*1000); writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ", block79Bytes); out0.print( (trigoSessionTimeout - notReqTime)*1000); writeText(response, out, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ", block80Bytes); out0.print( (trigoSessionTimeout -notReqTime)*1000); writeText(response, out, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n", block81Bytes);
                    // Toolbar position markup from UtilBean, written between the coolbuttons and
                    // dockbar scripts.
                    out0.print( UtilBean.getToolbarPos(ctx));
                
                    writeText(response, out, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n", block82Bytes);
                
                    // build the navigation path of the current page
                    StringBuffer pathbuf = new StringBuffer();
                    StringBuffer pathbufTmp = new StringBuffer();
                    // The navigation path is built from the current page up to the root. Each
                    // parent's link and separator are placed in front of what has been built so
                    // far, so the cells read from root to current page.
                    currentMenu = ctx.getMenu( subMenu);
                    IColorScheme cs = ctx.getGUIContext().getColorScheme(currentMenu.getColorSchemeName());
                
                    pathbuf.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
                
                    pathbufTmp.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
                    pathbufTmp.append("<b><font color='#111111'>");
                    pathbufTmp.append( currentMenu.getMainPageName( ctx));
                    pathbufTmp.append("</font></b></td>");
                
                    // For page C under B under root A, the loop first wraps C's cell as link B,
                    // separator, C, and then as link A, separator, link B, separator, C.
                    while (currentMenu.getParentMenu() != null)
                    {
                        currentMenu = currentMenu.getParentMenu();
                        // The top-level menu, which has no parent, is labelled by getName. Menus
                        // below it use their main page name.
                        String descr = null == currentMenu.getParentMenu() ? currentMenu.getName() : currentMenu.getMainPageName( ctx);
                    
                        StringBuffer prevTmp = pathbufTmp;
                    
                        pathbufTmp = new StringBuffer();
                        pathbufTmp.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='" + ctx.getPageURL(currentMenu.getMainPageId()) + "'><b><font color='#111111'>" + descr + "</font></b></a></td>");
                        pathbufTmp.append( "<td valign='middle'>" + cs.getSeparatorImgTag( ctx) + "</td>");
                        pathbufTmp.append( prevTmp);
                    }
                    // Only the finished chain of cells is appended to the table opened above.
                    pathbuf.append( pathbufTmp);
                    pathbuf.append( "</tr></table>");
                    
                
                
                    writeText(response, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n", block83Bytes);
                
                    // The bookmark script runs only for pages that can be added or bookmarked. It
                    // registers the link with the left frame's LastVisitedModule after checking
                    // each nested frame for null.
                    if( ctx.getPageAddFlag( subMenu) || ctx.getPageBookmarkableFlag( subMenu)) {
                        String bookmarkLink = "<a class=popupMenu target=rightframe href=\"" + ctx.getPageURL( subMenu) + "\">" +
                            "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" + ctx.getPageTitle(subMenu) + "</td></a>";
                        writeText(response, out, "\n   page_bookmark_mylinks_submenu_id = '", block84Bytes); out0.print( ctx.getPageId( subMenu)); writeText(response, out, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('", block85Bytes); out0.print( subMenu); writeText(response, out, "', '", block86Bytes); out0.print( StringUtils.escapeForJS( bookmarkLink)); writeText(response, out, "');\n           }\n        }\n    }\n", block87Bytes);
                    }
            
                    // The navigation path is printed into a double-quoted JavaScript string. Its
                    // own attributes use single quotes.
                    writeText(response, out, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", block88Bytes); out0.print( pathbuf.toString()); writeText(response, out, "\";\n    }\n}\n\n</script>\n\n", block89Bytes);
                    
                    // These two hidden fields sit outside any form and carry the numeric page id
                    // and the page id string.
                    out0.println( "<input type=hidden name=pageId value='" + subMenu + "'>");
                    out0.println( "<input type=hidden name=pageStr value='" + ctx.getPageId( subMenu) + "'>");
                    
                    ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));
                    ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));
                    
                    // The no-privilege branch prints a warning paragraph and nothing else for the
                    // body. It then sets the context valid again, so the context kept in the
                    // session is not left invalid for the next page.
                    if( !ctx.isValid())
                    {
                        // no privilege to see this page
                        out0.println( ctx.getGUIContext().getLook().startParagraph( subMenu, ctx.getMessage( ResourceList.ADMIN_INFO_WARNING).toString(), -1));
                        out0.println( ctx.getMessage( ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
                        out0.println( ctx.getGUIContext().getLook().endParagraph());
                        ctx.setValid( true);
                    }
                    else
                    {
            
                    writeText(response, out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"", block90Bytes);
                    out0.print( StringUtils.escapeForJS(ctx.getMessage( ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()));
            
                    writeText(response, out, "\";\n  this.ITEM_MODIFIED_JS = \"", block91Bytes);
                    out0.print( StringUtils.escapeForJS(ctx.getMessage( ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()));
            
                    writeText(response, out, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ", block92Bytes);
                    out0.print( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true":"false");
            
                    writeText(response, out, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ", block93Bytes);
                    // The client length check is switched off only when the default locale
                    // constant is exactly ja_JP.
                    out0.print( Const.DEFAULT_LOCALE.equals("ja_JP")?"true":"false");
            
                    writeText(response, out, ";\n\n</script>\n", block94Bytes);
        
                    writeText(response, out, "\n\n\n<script language=\"JavaScript\">\n\n\nfunction submit_rollback_catalog_form() {\n    var f = document.rollback_catalog_form;\n    var msg = \"", block95Bytes);
            
                    out0.print( ctx.getMessage( ResourceList.CATALOG_INFO_CATALOG_ROLLBACK_WARNING_MESSAGE).toString());
            
                    writeText(response, out, "\";\n    if (confirm(msg)) {\n        f.submit();\n    }\n    else {\n        alert(\"", block96Bytes);
            
                    out0.print( ctx.getMessage( ResourceList.CATALOG_INFO_ROLLBACK_OPERATION_CANCELLED).toString());
            
                    writeText(response, out, "\");\n    }\n}\n\n</script>\n\n", block97Bytes);
            
                    // ctgTemp holds the selected catalog for both select beans. setBean below and
                    // the selector rendering can replace the catalog inside it, which is why ctg
                    // is read from it again after rendering.
                    CatalogBean ctgTemp = SessionBeanBasket.getCtg( ctx);
                    BackLink backlink = new BackLink( req);
                    // create secure select box
                    // SelectCtg checks security of current user
                    Object securityObject;
                    // The security object is obtained for the Catalog__rollback action and handed
                    // to SelectCtg.
                    securityObject = ctx.getSecurityContext().getSelectBeanSecurityObject(
                    ObjectActionInfo.Catalog__rollback);
            
                    SelectCtg ctgSelect = new SelectCtg( ctx, ctgTemp, securityObject);
                    SelectCtgVersion ctgVersionSelect = new SelectCtgVersion( ctx, ctgTemp, false);
                    ISelectBean sbnArray[] = new ISelectBean[] {ctgSelect, ctgVersionSelect};
                
                    // The manager is built from the request and both select beans. Its sequence
                    // value controls the security check, the version-selected branch and the
                    // scheduling branch below.
                    selectBeanMgr = new SelectBeanManager( ctx, req, subMenu, ctx.getMessage( ResourceList.CATALOG_INFO_CATALOG_EXPLORER).toString(), "", false, sbnArray);
            
                    int ctgId;
                    // catalog_id comes from the request and is passed through
                    // Checks.checkCatalogId before it is used.
                    ctgId =  Checks.checkCatalogId( req.getParameter("catalog_id"));
                
                
                    try
                    {
                        // check that ctgid is valid
                        if( Checks.isCatalogIdValid( ctgId))
                        {
                            // check that already selected catalog exists in database
                            ctgTemp.setBean( ctx.getCatalogMgr().getCatalogById( ctgId));
                            // Sequence 2 marks a catalog as chosen. That turns on the per-catalog
                            // rollback privilege check below.
                            selectBeanMgr.setSequence( 2);
                        }
                    }
                    catch( AustinException e)
                    {
                        // Reached when loading the requested catalog throws. The page prints an
                        // error naming the id, adds only a back button, and returns. That return
                        // still runs the finally cleanup but skips the pending-forward check and
                        // the footer markup.
                        out0.println (
                            UtilBean.showError(ctx,
                            ctx.getMessage( ResourceList.CATALOG_INFO_CATALOG_WITH_ID_DELETED, 
                            new Object [] { new Integer( ctgId).toString()}).toString()));
                        
                        // have a 'Back to main information screen'
                        ButtonList buttonlist = new ButtonList();
                        buttonlist.addButton( ctx, backlink);
                        out0.println( ctx.getGUIContext().getLook().getScroller(subMenu, buttonlist));
                    
                        // insert the buttons
                        writeText(response, out, "\r\n", block98Bytes);
                    
                        out0.print( buttonlist);
                        writeText(response, out, "\r\n", block99Bytes);
                        return;
                    }
                
            
                    // once the data is obtained we can take actions depending on the sequence
                    // table, button list
                    ButtonList buttonlist;
                    buttonlist = new ButtonList();
                    ICatalog ctg = ctgTemp.getBean();
                    boolean bSecurityOK = true;
                    // The object-group check applies only once a catalog has been chosen, that is,
                    // when the sequence is 2 or higher.
                    if( selectBeanMgr.getSequence() >= 2)
                    {
                        // verify security
                        int object_group_id = ctg.getObjectGroupId();
                        // Lookup tables skip the object-group check. Any other catalog needs the
                        // Catalog__rollback right for its object group.
                        if(!ctg.isLookupTable() && !ctx.getSecurityContext().hasAccess(ObjectActionInfo.Catalog__rollback,object_group_id))
                        {
                            // user has no rollback privilege for this object
                            bSecurityOK = false;
                        }
                    }
                    boolean bOkFlag = true;
            
                    // Always have backlink
                    buttonlist.addButton( ctx, backlink);
                
                    // no rollback privilege for this catalog
                    if( bSecurityOK == false)
                    {
                        // error message
                        out0.println( 
                            UtilBean.showResult( ctx, 
                                ctx.getMessage( ResourceList.CATALOG_INFO_DO_NOT_HAVE_PRIVILEGES_FOR_CATALOG_ROLLBACK, 
                                new String [] {ctg.getName()}).toString()));
                    }
                    else
                    {
                        writeText(response, out, "\n\n        ", block100Bytes);
                        out0.print( 
                            selectBeanMgr.render( subMenu, ctx.getMessage( ResourceList.CATALOG_INFO_CATALOG_AND_VERSION).toString(), "") );
                        writeText(response, out, "\n\n\n        ", block101Bytes);
                    
                        // get catalog again, the selection may have changed it
                        ctg = ctgTemp.getBean();
                    
                        // Once a version is selected, a boxed warning and a rollback button are
                        // added. The button calls submit_rollback_catalog_form, which posts the
                        // form carrying sequence 5 only after the user confirms.
                        if( selectBeanMgr.isBeanSelected( ctgVersionSelect))
                        {
                            out0.println("<table width='100%' border='0' cellspacing='1' cellpadding='0' bgcolor='#000000'><tr><td>");
                            out0.println("<table width='100%' border='0' cellspacing='0' cellpadding='3' bgcolor='#dddddd'><tr><td>");
                            out0.println(ctx.getImageString(ResourceList.CATALOG_IMAGE_WARNING_ICON,"",0).toString());
                            out0.println(ctx.getMessage( ResourceList.CATALOG_INFO_ROLLBACK_WARNING_LONG_MESSAGE1, new Object [] { ctg.getName()}).toString() +
                                                  ctx.getMessage( ResourceList.CATALOG_INFO_ROLLBACK_WARNING_LONG_MESSAGE2).toString());
                            buttonlist.addSpace();
                            String javaString = "onClick='submit_rollback_catalog_form(); return false'";
                            // here is the button...
                            buttonlist.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage( ResourceList.COMMON_IMAGE_ROLLBACK_BUTTON), javaString, true, ctx.getMessage( ResourceList.CATALOG_INFO_BUTTON_STRING_ROLLBACK).toString()));
                        }
                        // schedule the catalog rollback job
                        if( selectBeanMgr.getSequence() == 5)
                        {
                            // add background scheduling
                            int iUserID;
                            ExecutableEnum exec;
                            String name;
                        
                            try
                            {
                                // The job runs the rollback executable under the current user id
                                // and the effective company id. Its attributes carry the catalog
                                // id and the version id of the catalog as currently selected.
                                iUserID = ctx.getSecurityContext().getUserId();
                                exec = ExecutableEnum.ROLLBACK_ENUM;
                                Attributes attributes = new Attributes();
                            
                                attributes.addToValues("catalog_id", ctg.getId());
                                attributes.addToValues("version_id", ctg.getVersionId());
                            
                                // inform the user the job is being placed.
                                Object [] argsbis = {ctg.getName(), ctx.getCatalogMgr().getVersionDisplayName(ctg, ctg.getVersionId())};
                                // The job name is the localized rolling-back message, filled with
                                // the catalog name and the display name of the version.
                                name = ctx.getMessage( ResourceList.CATALOG_INFO_ROLLING_BACK, argsbis).toString();
                            
                                Job job = new Job( ctx, exec, name, iUserID, ctx.getSecurityContext().getEffCmpId(), attributes, 'N');
                                // A single immediate schedule is attached before insertToDb. Its
                                // id is read only afterwards, to build the schedule view link.
                                Schedule schedule = new Schedule( ctx, -1,
                                ctx.getMessage( ResourceList.CATALOG_INFO_CATALOG_ROLLBACK).toString(),
                                ScheduleTypeEnum.IMMEDIATE_ENUM);
                                job.addSchedule(schedule);
                                job.insertToDb();
                            
                                //OK, give the user the success message
                                String sSchId = "" + schedule.getScheduleId();     
                                // The view button sends the parent window to the schedule popup
                                // page, with the new schedule id as sch_id.
                                String sButtonJS = UtilBean.getSubmitButtonJS(ctx, ctx.getImage( ResourceList.COMMON_IMAGE_SCHEDULE_VIEW), "onClick=\"parent.location='" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_SCHEDULE_POPUP) + "?sch_id=" + sSchId + "'; return false;\"", true, null);
                                out0.println(UtilBean.showResult(ctx, ctx.getMessage( ResourceList.CATALOG_INFO_CATALOG_ROLLBACK_SCHEDULE_INFO, new String[] {sButtonJS}).toString()));
        
                            }
                            catch(AustinException e)
                            {
                                //if it didn't work, println error message
                                out0.println(UtilBean.showError(ctx,
                                                    ctx.getMessage( ResourceList.CATALOG_INFO_ROLLBACK_SCHEDULE_FAILED).toString()));
                            }
                        }
                    }
                
                    writeText(response, out, "\n\n", block102Bytes);
                
                    // render buttons
                    out0.println( 
                        ctx.getGUIContext().getLook().getScroller(subMenu, buttonlist));
                
                    // insert the buttons
                    writeText(response, out, "\n\n", block103Bytes);
                
                    // The button list, which always contains the back link, is printed after the
                    // look's scroller markup for the same list.
                    out0.print( buttonlist);
                
                    // The rollback form posts to this page's own URL, and both forms carry the
                    // back-link fields so that navigating back still works after a submit.
                    writeText(response, out, "\n\n<form method='post' name='rollback_catalog_form' action=\"", block104Bytes); out0.print( Tools.getURL( ctx, subMenu)); writeText(response, out, "\">\n<input type='hidden' name='sequence' value='5'>\n", block105Bytes); out0.print( backlink.getIntoForm()); writeText(response, out, "\n</form>\n\n\n<form method=post name=schedule_information_form action='", block106Bytes);
                
                    out0.print( Tools.getURL( ctx, ResourceList.PAGE_OBJ_SCHEDULE_POPUP));
                
                    writeText(response, out, " '>\n<input type=hidden name=sch_id>\n", block107Bytes); out0.print( backlink.getIntoForm()); writeText(response, out, "\n</form>\n\n", block108Bytes);
                
                    writeText(response, out, "\n", block109Bytes);
                    writeText(response, out, "\n", block110Bytes);
                    writeText(response, out, "\n", block111Bytes);
                    writeText(response, out, "\n\n\n<!-- start footer -->\n\n", block112Bytes);
                    }
            
                    // This closes the body timing on both branches, the no-privilege notice and
                    // the rollback screen.
                    ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));
            
                    writeText(response, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n", block113Bytes);
            
                      try
                      {
                          perf_timer.stop();
                  
                          // The server time is appended to the client-side sPerformance string and
                          // also recorded in AustinPerformance under this page id.
                          out0.println("sPerformance += \"[Server (ms): " + perf_timer.getDiff() + "]\";");
                          com.ibm.ccd.perf.common.AustinPerformance.update(subMenu, perf_timer.getDiff());
                      }
                      catch (Throwable e)
                      {
                          e.printStackTrace();
                      
                          // Do not throw anything, because sperformance is just for information
                      }
                
                    writeText(response, out, "\n// alert(sPerformance);\n</script>\n\n", block114Bytes);
                    // The bottom row from the look is written before the closing body and html
                    // tags.
                    out0.println( ctx.getGUIContext().getLook().displayBottomRow( subMenu));
                    writeText(response, out, "\n\n</body>\n</html>\n", block115Bytes);
                    writeText(response, out, "\n", block116Bytes);
                    writeText(response, out, "\n", block117Bytes);
                    writeText(response, out, "\n", block118Bytes);
                    writeText(response, out, "\n", block119Bytes);
                    writeText(response, out, "\n", block120Bytes);
                    writeText(response, out, "\n", block121Bytes);
                    writeText(response, out, "\n", block122Bytes);
                    writeText(response, out, "\n", block123Bytes);
                    writeText(response, out, "\n", block124Bytes);
                    writeText(response, out, "\n", block125Bytes);
                    writeText(response, out, "\n", block126Bytes);
                    writeText(response, out, "\n\n", block127Bytes);
                    writeText(response, out, "\n", block128Bytes);
               }
               catch(Throwable e)
               {
                    // The catch replaces the page with a script that sends the top window to the
                    // static error page. It passes the user's locale setting, or an empty string
                    // when none is set.
                    String locale = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
                    String errorScript = "<script language=\"JavaScript\">\n" +
                        "top.document.location.href = \"" +Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR)+ "?locale=" + locale + "\"\n" +
                        "</script>\n";
                    try
                    {
                        // Only throwables that are not AustinException are logged here.
                        if( !(e instanceof AustinException))
                        {
                            Logger.getLogger("jsp.footer").error("Not an AustinException", e);
                        }
                        // show the stack trace instead of redirecting, if configured
                        if( "true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin())
                        {
                            // When exception_visible is true and the context is Austin, the stack
                            // trace is shown in place of the redirect script.
                            CharArrayWriter caw = new CharArrayWriter(1000);
                            PrintWriter pw = new PrintWriter(caw);
                            e.printStackTrace(pw);
                            errorScript = UtilBean.showError(ctx, caw.toString());
                            pw.close();
                        }
                    }
                    catch( Throwable e1)
                    {
                    }
                    finally
                    {
                        // Printing in finally guarantees some error output, even if logging or
                        // building the stack trace fails.
                        out0.println( errorScript);
                    }
               }
               finally
               {
                    // Cleanup order: release connections, close the page timer, then dump the
                    // performance log inside a transaction and commit. Any failure here rolls back
                    // and is logged, and cleanUp runs again in every case.
                    try
                    {
                        // make sure all DB connections are cleaned up (outside of transactions)
                        ctx.getDBContext().cleanUp();
                        
                        ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
    
                        // get performance profile id
                        ctx.getDBContext().useTransaction();
                        // dump returns the profile id that the optional Page Profile button links
                        // to.
                        int profile_id = ctx.getPerfLog().dump();
                        
                        // display the Dump Info button
                        try
                        {
                            // The profile button is shown only when the session holds a PERF_POPUP
                            // entry. An error in this block is logged and does not affect the
                            // commit that follows.
                            if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null && 0 != useToolbarDockBarFlag)
                            {
                                String URL = Tools.getURL( ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS);
                                URL = URL + "?profile_id=" + profile_id;
                                String buttonjs = UtilBean.getSubmitButtonJS( ctx, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('" + URL + "'); return false;\"", false, null);
                                out0.println( UtilBean.showResult( ctx, "Profile info for " + profile_id + " ready at " + buttonjs));
                            }
                        }
                        catch( Throwable pctx3)
                        {
                            // this catch is only for the profile button error
                            Logger.getLogger("jsp.footer").error("Could not display popup", pctx3);
                        }
                        
                        ctx.getDBContext().commit();
                    }
                    catch( Throwable pctx2)
                    {
                        ctx.getDBContext().rollback();
                        
                        pctx2.printStackTrace();
                        Logger.getLogger("jsp.footer").error("Performance: rollback", pctx2);
                    }
                    finally
                    {
                        // clean up
                        ctx.getDBContext().cleanUp();
                    }
                    
                    // Unregisters the thread that was registered just before the privilege check,
                    // on every path that entered the inner try.
                    FuzaoThread.unregisterThread();
               }
        
            // check for pending forward
            if( null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())
            {
                // The query string is built from the stored forward parameters. The first pair
                // gets a question mark and every later pair an ampersand, so {a=1, b=2} becomes
                // ?a=1&b=2 in HashMap iteration order. Keys and values are appended exactly as
                // they are.
                StringBuffer sb = new StringBuffer("");
            
                HashMap queryStringParams = ctx.getGUIContext().getJSPForwardParams();
            
                if(null != queryStringParams && queryStringParams.size() > 0)
                {
                    int j = 0;
                
                    Set entrySet = queryStringParams.entrySet();
                    Iterator it = entrySet.iterator();
                
                    while(it.hasNext())
                    {
                        Map.Entry me = (Map.Entry)it.next();
                        String key = (String)me.getKey();
                        String value = (String)me.getValue();
                        if( j == 0)
                        {
                            sb.append("?" + key + "=" + value + "");
                        }
                        else
                        {
                            sb.append("&" + key + "=" + value + "");
                        }
                        j++;
                    }
                }
            
                // The UTF-8 bytes of the query string are read back one byte per character as
                // ISO8859-1, so a single é becomes two characters. The stored forward URL is
                // cleared once it has been read, so each forward happens only once.
                String forwardUrl = ctx.getGUIContext().getJSPForwardURL() + new String(sb.toString().getBytes("UTF-8"),"ISO8859-1");
                ctx.getGUIContext().setJSPForwardURL( null);
            
                // Buffered markup is discarded so that the forward target produces the whole
                // response.
                out0.clear();
                pageContext.forward( forwardUrl);
                return;
            }
        
            writeText(response, out, "\n", block129Bytes);
            writeText(response, out, "\n", block130Bytes);
            writeText(response, out, "\n", block131Bytes);
            return;
        }
        catch( Throwable pctx)
        {
            // Nested body writers are popped until out is the base writer again, and then the page
            // context handles the throwable.
            while( out != null && out != out0)
                out = pageContext.popBody();
            ((PageContextImpl) pageContext).handlePageException( pctx);
        }
    }
}
