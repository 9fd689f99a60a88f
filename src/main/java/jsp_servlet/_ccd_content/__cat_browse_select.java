/*
 * Serves the catalog selection editor page, which builds, loads, edits and saves a static
 * selection of categories and items within one catalog version and category tree. Each request
 * first gets or creates the session context, checks login and page access, and writes the shared
 * page header. It then applies the action named by the doit parameter to the selection held in the
 * session beans, stores the change in a database transaction, and renders the checkbox category
 * tree with forms whose scripts post back to this page. State carries from one request to the next
 * in the session-scoped beans and in the session map "ExtraAttribs", which holds each category's
 * checked flag and chosen item ids. A footer, timing output, error redirect and an optional
 * forward close every request.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.austinBeans.CatalogBean;
import com.ibm.ccd.common.austinBeans.CatalogVersionBean;
import com.ibm.ccd.common.austinBeans.CategoryTreeBean;
import com.ibm.ccd.common.austinBeans.ObjectGroupBean;
import com.ibm.ccd.common.austinBeans.ObjectTypeBean;
import com.ibm.ccd.common.austinBeans.SelectionBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenCtgCatCategoryTable;
import com.ibm.ccd.common.gendb.GenCtgSelSelectionTable;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.gendb.GenSecObgObjectGroup;
import com.ibm.ccd.common.gendb.GenSecObgObjectGroupTable;
import com.ibm.ccd.common.jspTools.CategoryTreeView;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.security.ObjectTypeInfo;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.selectBeans.ISelectBean;
import com.ibm.ccd.common.selectBeans.SelectBeanManager;
import com.ibm.ccd.common.selectBeans.SelectCategoryTree;
import com.ibm.ccd.common.selectBeans.SelectCtg;
import com.ibm.ccd.common.selectBeans.SelectCtgVersion;
import com.ibm.ccd.common.selectBeans.SelectObjectGroup;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.CallDebrisMethods;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.DelimitedStringTools;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.MultiTypeList;
import com.ibm.ccd.common.util.SessionBeanBasket;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.util.common.Attributes;
import com.ibm.ccd.common.util.interfaces.IAttributes;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.common.Selection;
import com.ibm.ccd.content.common.StaticSelection;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.content.interfaces.ISelection;
import com.ibm.ccd.content.view.CatalogExplorerServer;
import com.ibm.ccd.content.view.TrigoTreeView;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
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

/**
 * The page servlet: WebLogic calls _jspService for each request and uses the StaleIndicator
 * methods to ask whether the page must be rebuilt because its source or an included file changed.
 */
public final class __cat_browse_select extends JspBase implements StaleIndicator {


/* Page Standard Values */
    static int subMenu = ResourceList.PAGE_OBJ_CAT_BROWSE_SELECT;

    /**
     * Cleared by toBytes when ISO8859_1 encoding fails. It must be declared above the block
     * fields, because static initializers run in text order: declared below them, its "= true"
     * would run after the toBytes calls and undo a failure.
     */
    private static boolean encodedBytesOk = true;
    private static final String originalEncoding = "ISO8859_1";


    /**
     * Returns true as soon as the servlet context's StaleChecker reports the page source or any of
     * its five include files as changed since the recorded timestamp. The checks run in order and
     * stop at the first stale resource, and false means all six are current.
     */
    public boolean _isStale() {
        Object resourceInfo = null;
        long lastModified = 0;

        // The cast assumes the container's servlet context implements StaleChecker; in any other
        // container it throws ClassCastException.
        StaleChecker checker =
          (StaleChecker) getServletConfig().getServletContext();

        if (checker.isResourceStale("/ccd_content/cat_browse_select.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;

        return false;
    }

    /**
     * Runs the same six checks as _isStale, but with a checker passed in, so the container can ask
     * without an instance of the page.
     */
    public static boolean _staticIsStale(StaleChecker checker){
        Object resourceInfo = null;
        long lastModified = 0;

        if (checker.isResourceStale("/ccd_content/cat_browse_select.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        return false;
    }

    /**
     * Writes a block of literal page text. The pre-encoded bytes go straight to WebLogic's
     * ByteWriter only while encoding worked at class load and the response charset still matches
     * those bytes; otherwise print lets the writer encode the text for the actual charset. The
     * cast assumes out is a ByteWriter, which the byte path relies on.
     */
    private static void writeText(ServletResponse resp, JspWriter out, String text, byte[] bytes)
        throws IOException {
        if (encodedBytesOk && !hasEncodingChanged(resp))
            ((ByteWriter)out).write(bytes, text);
        else
            out.print(text);
    }

    /**
     * Returns false when the response charset is one of the listed Latin-1 or ASCII names, so the
     * ISO8859_1 bytes made at class load can be written unchanged. Any other name, such as
     * "UTF-8", or a null charset, returns true and sends writeText down the print path.
     */
    private static boolean hasEncodingChanged(ServletResponse resp) {
        String encoding = resp.getCharacterEncoding();
        if ("ISO-8859-1".equals(encoding) ||
            "Cp1252".equals(encoding) ||
            "ISO8859_1".equals(encoding) ||
            "ASCII".equals(encoding)) {
            return false;
        } else if ("ISO8859_1".equals(encoding)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Encodes a literal once, at class load. On UnsupportedEncodingException it clears
     * encodedBytesOk and returns null; writeText tests the flag first, so a null array is never
     * written.
     */
    private static byte[] toBytes(String text) {
        try {
            return text.getBytes("ISO8859_1");
        } catch (UnsupportedEncodingException e) {
            encodedBytesOk = false;
            return null;
        }
    }

    /**
     * Replaces the five HTML-special characters with entities so a value can sit in element text
     * or in a single- or double-quoted attribute. Null comes back as null, and for example "a<b &
     * 'c'" becomes "a&lt;b &amp; &#39;c&#39;". The page uses it for the selection name and the
     * refocus id list it echoes into form fields.
     */
    private static String htmlEscape(String text) {
        if (text == null)
            return null;
        StringBuffer sb = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
     /**
      * Each blockN string is a run of literal page text, and its blockNBytes twin holds the same
      * text encoded once when the class loads. _jspService writes them in numeric order, with
      * computed values printed between neighbouring blocks.
      */
     private static final String block0 ="<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Acme\n- 5724-I68\n-\n- (C) Copyright Acme Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Acme Corp.\n- {COPYRIGHT-END} -->\n\n";
    private static final byte[] block0Bytes = toBytes(block0);

    private static final String block1 ="\n";
    private static final byte[] block1Bytes = toBytes(block1);

    private static final String block2 ="\n";
    private static final byte[] block2Bytes = toBytes(block2);

    private static final String block3 ="\n";
    private static final byte[] block3Bytes = toBytes(block3);

    private static final String block4 ="\n";
    private static final byte[] block4Bytes = toBytes(block4);

    private static final String block5 ="\n";
    private static final byte[] block5Bytes = toBytes(block5);

    private static final String block6 ="\n";
    private static final byte[] block6Bytes = toBytes(block6);

    private static final String block7 ="\n";
    private static final byte[] block7Bytes = toBytes(block7);

    private static final String block8 ="\n";
    private static final byte[] block8Bytes = toBytes(block8);

    private static final String block9 ="\n";
    private static final byte[] block9Bytes = toBytes(block9);

    private static final String block10 ="\n";
    private static final byte[] block10Bytes = toBytes(block10);

    private static final String block11 ="\n";
    private static final byte[] block11Bytes = toBytes(block11);

    private static final String block12 ="\n";
    private static final byte[] block12Bytes = toBytes(block12);

    private static final String block13 ="\n";
    private static final byte[] block13Bytes = toBytes(block13);

    private static final String block14 ="\n\n";
    private static final byte[] block14Bytes = toBytes(block14);

    private static final String block15 ="\n\n";
    private static final byte[] block15Bytes = toBytes(block15);

    private static final String block16 ="\n\n\n";
    private static final byte[] block16Bytes = toBytes(block16);

    private static final String block17 ="\n";
    private static final byte[] block17Bytes = toBytes(block17);

    private static final String block18 ="\n";
    private static final byte[] block18Bytes = toBytes(block18);

    private static final String block19 ="\n";
    private static final byte[] block19Bytes = toBytes(block19);

    private static final String block20 ="\n";
    private static final byte[] block20Bytes = toBytes(block20);

    private static final String block21 ="\n";
    private static final byte[] block21Bytes = toBytes(block21);

    private static final String block22 ="\n";
    private static final byte[] block22Bytes = toBytes(block22);

    private static final String block23 ="\n";
    private static final byte[] block23Bytes = toBytes(block23);

    private static final String block24 ="\n";
    private static final byte[] block24Bytes = toBytes(block24);

    private static final String block25 ="\n\n";
    private static final byte[] block25Bytes = toBytes(block25);

    private static final String block26 ="\n\n";
    private static final byte[] block26Bytes = toBytes(block26);

    private static final String block27 ="\n\n\n";
    private static final byte[] block27Bytes = toBytes(block27);

    /**
     * Blocks 28 to 30 open an html element; block29 adds the right-to-left attribute and is
     * written between the other two only for bidi locales.
     */
    private static final String block28 ="\n<html ";
    private static final byte[] block28Bytes = toBytes(block28);

    private static final String block29 =" dir=\"RTL\" ";
    private static final byte[] block29Bytes = toBytes(block29);

    private static final String block30 =">\n";
    private static final byte[] block30Bytes = toBytes(block30);

    private static final String block31 ="\n";
    private static final byte[] block31Bytes = toBytes(block31);

    private static final String block32 ="\n";
    private static final byte[] block32Bytes = toBytes(block32);

    private static final String block33 ="\n\n";
    private static final byte[] block33Bytes = toBytes(block33);

    private static final String block34 ="\n";
    private static final byte[] block34Bytes = toBytes(block34);

    private static final String block35 ="\n";
    private static final byte[] block35Bytes = toBytes(block35);

    private static final String block36 ="<!-- \n-- Acme Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Acme Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Acme Corp.\n-->\n";
    private static final byte[] block36Bytes = toBytes(block36);

    private static final String block37 ="\n";
    private static final byte[] block37Bytes = toBytes(block37);

    private static final String block38 ="\n";
    private static final byte[] block38Bytes = toBytes(block38);

    private static final String block39 ="\n";
    private static final byte[] block39Bytes = toBytes(block39);

    private static final String block40 ="\n";
    private static final byte[] block40Bytes = toBytes(block40);

    private static final String block41 ="\n";
    private static final byte[] block41Bytes = toBytes(block41);

    private static final String block42 ="\n";
    private static final byte[] block42Bytes = toBytes(block42);

    private static final String block43 ="\n";
    private static final byte[] block43Bytes = toBytes(block43);

    private static final String block44 ="\n";
    private static final byte[] block44Bytes = toBytes(block44);

    private static final String block45 ="\n";
    private static final byte[] block45Bytes = toBytes(block45);

    private static final String block46 ="\n";
    private static final byte[] block46Bytes = toBytes(block46);

    private static final String block47 ="\n";
    private static final byte[] block47Bytes = toBytes(block47);

    private static final String block48 ="\n";
    private static final byte[] block48Bytes = toBytes(block48);

    private static final String block49 ="\n";
    private static final byte[] block49Bytes = toBytes(block49);

    private static final String block50 ="\n";
    private static final byte[] block50Bytes = toBytes(block50);

    private static final String block51 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private static final byte[] block51Bytes = toBytes(block51);

    private static final String block52 ="\n";
    private static final byte[] block52Bytes = toBytes(block52);

    private static final String block53 ="\n";
    private static final byte[] block53Bytes = toBytes(block53);

    /**
     * Opens the script that defines show(obj), a popup displaying a select box's chosen option
     * text. The GB18030 font attribute is printed between this block and the next, inside the
     * popup's table cell tag.
     */
    private static final String block54 ="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private static final byte[] block54Bytes = toBytes(block54);

    private static final String block55 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private static final byte[] block55Bytes = toBytes(block55);

    private static final String block56 ="\n\n<html ";
    private static final byte[] block56Bytes = toBytes(block56);

    private static final String block57 =" dir=\"RTL\" ";
    private static final byte[] block57Bytes = toBytes(block57);

    private static final String block58 =">\n<head>\n<title>";
    private static final byte[] block58Bytes = toBytes(block58);

    private static final String block59 ="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte[] block59Bytes = toBytes(block59);

    private static final String block60 ="\">\n\n";
    private static final byte[] block60Bytes = toBytes(block60);

    private static final String block61 ="\n<script src=\"/js/tools.js\"></script>\n\n";
    private static final byte[] block61Bytes = toBytes(block61);

    private static final String block62 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private static final byte[] block62Bytes = toBytes(block62);

    private static final String block63 ="\n\n";
    private static final byte[] block63Bytes = toBytes(block63);

    private static final String block64 ="\n\n";
    private static final byte[] block64Bytes = toBytes(block64);

    private static final String block65 ="\n\n";
    private static final byte[] block65Bytes = toBytes(block65);

    /**
     * Blocks 66 to 76 make up the session keep-alive script. The warning delay in milliseconds and
     * the localized timeout message are printed into the gaps between them, so the blocks only
     * form valid JavaScript when joined with those values.
     */
    private static final String block66 ="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] block66Bytes = toBytes(block66);

    private static final String block67 =")\n        {\n            if (window.confirm(\"";
    private static final byte[] block67Bytes = toBytes(block67);

    private static final String block68 ="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] block68Bytes = toBytes(block68);

    private static final String block69 =");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] block69Bytes = toBytes(block69);

    private static final String block70 ="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] block70Bytes = toBytes(block70);

    private static final String block71 =")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final byte[] block71Bytes = toBytes(block71);

    private static final String block72 ="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] block72Bytes = toBytes(block72);

    private static final String block73 =");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] block73Bytes = toBytes(block73);

    private static final String block74 ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] block74Bytes = toBytes(block74);

    private static final String block75 =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] block75Bytes = toBytes(block75);

    private static final String block76 =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final byte[] block76Bytes = toBytes(block76);

    private static final String block77 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte[] block77Bytes = toBytes(block77);

    /**
     * Starts the content area and declares the bookmark variables as empty strings, so the script
     * that follows can reference them even when the page is neither addable nor bookmarkable.
     */
    private static final String block78 ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final byte[] block78Bytes = toBytes(block78);

    private static final String block79 ="\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte[] block79Bytes = toBytes(block79);

    private static final String block80 ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte[] block80Bytes = toBytes(block80);

    private static final String block81 ="', '";
    private static final byte[] block81Bytes = toBytes(block81);

    private static final String block82 ="');\n           }\n        }\n    }\n";
    private static final byte[] block82Bytes = toBytes(block82);

    private static final String block83 ="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[] block83Bytes = toBytes(block83);

    private static final String block84 ="\";\n    }\n}\n\n</script>\n\n";
    private static final byte[] block84Bytes = toBytes(block84);

    private static final String block85 ="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final byte[] block85Bytes = toBytes(block85);

    private static final String block86 ="\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final byte[] block86Bytes = toBytes(block86);

    private static final String block87 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final byte[] block87Bytes = toBytes(block87);

    private static final String block88 =";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final byte[] block88Bytes = toBytes(block88);

    private static final String block89 =";\n\n</script>\n";
    private static final byte[] block89Bytes = toBytes(block89);

    private static final String block90 ="\n\n\n";
    private static final byte[] block90Bytes = toBytes(block90);

    private static final String block91 ="\n\n        ";
    private static final byte[] block91Bytes = toBytes(block91);

    private static final String block92 ="\n\n        ";
    private static final byte[] block92Bytes = toBytes(block92);

    private static final String block93 ="\n\n                ";
    private static final byte[] block93Bytes = toBytes(block93);

    private static final String block94 ="\n                <table border='0' cellspacing='0' cellpadding='1'><tr><td style='padding-left:3px'>\n                                        ";
    private static final byte[] block94Bytes = toBytes(block94);

    private static final String block95 ="\n                </td></tr></table>\n                ";
    private static final byte[] block95Bytes = toBytes(block95);

    /**
     * Begins the category tree script. CatNode_toString compares a node's id against two printed
     * values: the unassigned pseudo category id, which shows as plain text, and the recentered
     * category, whose link carries the anchor name the form action jumps to.
     */
    private static final String block96 ="\n\n                <script src=\"/js/tree.js\"></script>\n                <script language=\"JavaScript\">\n                //================================================================================\n                //\n                // CatNode\n                //\n                //================================================================================\n\n                var cnList = new Array();\n\n\n            function CatNode_toString()\n            {\n                var s = \"\";\n\n                //display check box and action upon clicking it...\n                s +=  \"\"\n                    + \"\"\n                    + \"<input type=checkbox \" + (this.selected ? \"CHECKED \" : \"\") + \" onclick='select_category(\" + this.id + \", this.checked); return true;' >\";\n\n                //if we clicked on a category, then lets recenter the page on it...\n                //choosing a category for further actions a`la cat_category.jsp\n                if (this.id == ";
    private static final byte[] block96Bytes = toBytes(block96);

    private static final String block97 =")\n                {\n                    s += this.name;\n                }\n                else if (this.id == ";
    private static final byte[] block97Bytes = toBytes(block97);

    private static final String block98 =")\n                {\n                    s += \"<a name=selected_category href='' onclick='choose_category_for_recursive_action(\\\"\" + this.id + \"\\\"); return false;'>\"\n                        + this.name + \"</a> \";\n                }\n                else\n                {\n                    s += \"<a href='' onclick='choose_category_for_recursive_action(\\\"\" + this.id + \"\\\"); return false;'>\"\n                        + this.name + \"</a> \";\n                }\n\n                if (this.nbItems != \"0\")\n                {\n                    if (this.dstItemIds != \"\")\n                    {\n                        s += \"\"\n                            + \"&nbsp<a href='' \"\n                            + \"onclick='choose_items_for_category(\\\"\" + this.id + \"\\\", \\\"\"+this.dstItemIds+\"\\\"); return false;'>\"\n                            + \"<font color=red>\";\n                        if (this.nbItems == 1)\n                        {\n                            s += \" ";
    private static final byte[] block98Bytes = toBytes(block98);

    private static final String block99 ="</font></a>\";\n                        }\n                        else\n                        {\n                            var msg = \" ";
    private static final byte[] block99Bytes = toBytes(block99);

    private static final String block100 ="]</font></a>\";\n                            var args = new Array();\n                            args[0] = this.nbItems;\n                            s += formatMessage(msg, args);\n                        }\n                    }\n                    else\n                    {\n                        s += \"\"\n                            + \"&nbsp<a href='' \"\n                            + \"onclick='choose_items_for_category(\\\"\" + this.id + \"\\\"); return false;'>\";\n\n                        if (this.nbItems == 1)\n                        {\n                            s += \" ";
    private static final byte[] block100Bytes = toBytes(block100);

    private static final String block101 ="</a>\";\n                        }\n                        else\n                        {\n                            var msg = \" ";
    private static final byte[] block101Bytes = toBytes(block101);

    private static final String block102 ="</a>\";\n                            var args = new Array();\n                            args[0] = this.nbItems;\n                            s += formatMessage(msg, args);\n                        }\n                    }\n                }\n                return s;\n            }\n\n\n            //ze grand javascript function we use as an object to print out the tree structure\n            //ze signature of this should match what CategoryTreeView spits out\n            function CatNode(flattened_attribs, manuallySelected, dstItemIds)\n            {\n                var attribs_array = unflattenAttribs(flattened_attribs);\n\n                this.id               = attribs_array[\"id\"];\n                this.name             = attribs_array[\"name\"];\n                this.hasChildren      = attribs_array[\"hasChildren\"];\n                this.isLatest         = attribs_array[\"isLatest\"];\n                this.isLocalized      = attribs_array[\"isLocalized\"];\n                this.hasLocalizedName = attribs_array[\"hasLocalizedName\"];\n                this.dst_ids          = attribs_array[\"dst_ids\"];\n\n                cnList[this.id] = this;\n\n                var f = document.browse_select_form;\n                this.selected = ((manuallySelected != null) && (\"true\" == manuallySelected));\n                this.dstItemIds = (dstItemIds == null ? \"\" : dstItemIds);\n                this.nbItems = 0;\n\n                this.parents = new Array();\n                this.children = new Array();\n                this.addChild = Node_addChild;\n                this.toString = CatNode_toString;\n                this.isLatest = (\"true\" == this.isLatest);\n                this.hasChildren = (\"true\" == this.hasChildren);\n                this.isLocalized = (\"true\" == this.isLocalized);\n                this.hasLocalizedName = (\"true\" == this.hasLocalizedName);\n            }\n\n\n            var window_cat_item_list_popup = null;\n\n            // pop up individual item chooser, we send it ALL item ids chosen (via individual or via categories) to paint a correct picture\n            // the pop up is standard cat_item_list.jsp, just returns the list of item ids chosen in the end and the src category\n            function choose_items_for_category(id, selectedItemIds)\n            {\n                var cn = cnList[id];\n                window_cat_item_list_popup = openTrigoPopupWin(\n                                                     '";
    private static final byte[] block102Bytes = toBytes(block102);

    private static final String block103 ="?'\n                                                     + 'selected_category=' + id\n                                                     + \"&ctr_id=";
    private static final byte[] block103Bytes = toBytes(block103);

    private static final String block104 ="&version_id=";
    private static final byte[] block104Bytes = toBytes(block104);

    private static final String block105 ="&ctg_id=";
    private static final byte[] block105Bytes = toBytes(block105);

    /**
     * Holds postRes, which compares the item ids a category had before the item popup with those
     * it returns. Ids only in the old list go to removed_item_ids, ids only in the new list go to
     * added_item_ids, and the form is posted with doit "save".
     */
    private static final String block106 ="&pipe_delim_item_ids=\"+selectedItemIds);\n            }\n\n            //close ze result window\n            function closeWin()\n            {\n                if (window_cat_item_list_popup != null && !window_cat_item_list_popup.closed)\n                {\n                    window_cat_item_list_popup.close();\n                }\n            }\n\n            function postRes(src_id, selected_item_ids)\n            {\n                var f = document.browse_select_form;\n                var cn = cnList[src_id];\n                var sDelimRemovedIds = \"\";\n                var sDelimAddedIds = \"\";\n                var dstItemIds = cn.dstItemIds;\n                var lIdsBefore = (dstItemIds != null ? dstItemIds.split(\"|\") : \"\");\n                var lIdsAfter = selected_item_ids.split(\"|\");\n\n                for (var i = 0; i < lIdsBefore.length; ++i)\n                {\n                    if (!existsInArray(lIdsAfter, lIdsBefore[i]))\n                    {\n                        if(lIdsBefore[i] && lIdsBefore[i] != 'undefined')\n                        {\n                            sDelimRemovedIds += \"|\" + lIdsBefore[i];\n                        }\n                    }\n                }\n\n                for (var i = 0; i < lIdsAfter.length; ++i)\n                {\n                    if (!existsInArray(lIdsBefore, lIdsAfter[i]))\n                    {\n\n                        if(lIdsAfter[i] && lIdsAfter[i] != 'undefined')\n                        {\n                            sDelimAddedIds += \"|\" + lIdsAfter[i];\n                        }\n                    }\n                }\n\n                closeWin();\n                f.doit.value = \"save\";\n                f.added_item_ids.value = sDelimAddedIds;\n                f.removed_item_ids.value = sDelimRemovedIds;\n                f.cat_id.value = src_id;\n                check_and_submit_browse_select_form();\n            }\n\n\n            //what we do when a category is checked\n            //if it has items, then we need to refresh so that we can correctly show\n            function select_category(id, state)\n            {\n                if (state == null)\n                    state = true;\n\n                var f = document.browse_select_form;\n                if (state)\n                {\n                    f.action.value = \"add\";\n                }\n                else\n                {\n                    f.action.value = \"remove\";\n                }\n\n                f.doit.value = \"save\";\n                f.cat_id.value = id;\n                f.recenter_on.value = id;\n                check_and_submit_browse_select_form();\n            }\n\n\n            //what we do when a category is selected for recursive ops\n            function choose_category_for_recursive_action(id)\n            {\n                var f = document.browse_select_form;\n                f.cat_id.value = id;\n                var cn = cnList[id];\n                f.cat_name.value=cn.name;\n            }\n\n            //submit ze above\n            function submit_get_recursive()\n            {\n                var f = document.browse_select_form;\n                if (f.cat_id.value == '')\n                {\n                    showError('";
    private static final byte[] block106Bytes = toBytes(block106);

    private static final String block107 ="');\n                    return;\n                }\n                f.doit.value=\"get_recursive\";\n                check_and_submit_browse_select_form();\n            }\n\n\n            // for emptying selection.\n            function submit_reset_entries()\n            {\n                var f = document.browse_select_form;\n                f.doit.value = 'clear_selection';\n                check_and_submit_browse_select_form();\n                return false;\n            }\n\n            //save the selection, but check the name before doing so!\n            function check_and_submit_browse_select_form()\n            {\n                var f = document.browse_select_form;\n                var s = \"\";\n                s += checkInvalidString(f.selection_name, '";
    private static final byte[] block107Bytes = toBytes(block107);

    private static final String block108 ="', null, null, true);\n                if (s != \"\")\n                {\n                    showFormError(s);\n                    return;\n                }\n                f.submit();\n            }\n\n\n\n            //-------------------------------\n            // Drill down category tree stuff\n            //-------------------------------\n            function submit_refocus_form(cnId)\n            {\n                var cn = cnList[cnId];\n                var f = document.browse_select_form;\n                f.doit.value = \"refocus\";\n                f.recenter_on.value = cnId;\n                if (cn.hasChildren && (cn.children.length != 0))\n                    deleteFromList(cnId);\n                else\n                    addToList(cnId);\n                f.submit();\n            }\n\n\n\n            function addToList(cnId)\n            {\n                var f = document.browse_select_form;\n                var refocus_ids = f.refocus_ids.value;\n                f.refocus_ids.value = addToDelimited(refocus_ids, cnId);\n            }\n\n\n\n            function deleteFromList(cnId)\n            {\n                var f = document.browse_select_form;\n                var refocus_ids = f.refocus_ids.value;\n                f.refocus_ids.value = deleteFromDelimited(refocus_ids, cnId);\n\n                var cn = cnList[cnId];\n                for (var i = 0; i < cn.children.length; ++i)\n                {\n                    deleteFromList(cn.children[i].id);\n                }\n            }\n\n            //----------------------------\n            // end drill down category tree stuff\n            //---------------------------\n            </script>\n\n            <!-- the main form for refocus...  etc -->\n                                                <script>\n                                                        function bsf_submit(obj)\n                                                        {\n                                                                if(trimSpaces(obj.selection_name.value)== '')\n                                                                {\n                                                                        showError(\"";
    private static final byte[] block108Bytes = toBytes(block108);

    private static final String block109 ="\");\n                                                                        return false;\n                                                                }\n                                                                else\n                                                                {\n                                                                        return check_and_submit_browse_select_form();\n                                                                }\n                                                        }\n                                                </script>\n            <form method=post action=";
    private static final byte[] block109Bytes = toBytes(block109);

    /**
     * The form posts back to this page with the fragment #selected_category, so the browser
     * scrolls to the anchored node after every save or refocus.
     */
    private static final String block110 ="#selected_category name=browse_select_form onsubmit=\"return bsf_submit(this)\">\n\n            <table width='100%' cellspacing='0' cellpadding='2' border='0' bgcolor='#e4e4e4' style='border:1px solid #949494;'><tr><td nowrap>\n            <b>";
    private static final byte[] block110Bytes = toBytes(block110);

    private static final String block111 ="</b></td><td width='100%'>\n            <input type='text' size='50' name='selection_name' value='";
    private static final byte[] block111Bytes = toBytes(block111);

    private static final String block112 ="'>\n            </td></tr></table>\n            <p>\n            <input type=hidden name=selection_id value='";
    private static final byte[] block112Bytes = toBytes(block112);

    private static final String block113 ="'>\n            <input type=hidden name=recenter_on value='";
    private static final byte[] block113Bytes = toBytes(block113);

    private static final String block114 ="'>\n            <input type=hidden name=cat_id>\n            <input type=hidden name=added_item_ids>\n            <input type=hidden name=removed_item_ids>\n            <input type=hidden name=action>\n            <input type=hidden name=refocus_ids value='";
    private static final byte[] block114Bytes = toBytes(block114);

    private static final String block115 ="'>\n            <input type=hidden name=doit value=save>\n            <input type=hidden name=sequence value=5>\n            <input type=hidden name=unassigned_item_count value='";
    private static final byte[] block115Bytes = toBytes(block115);

    private static final String block116 ="'>\n            ";
    private static final byte[] block116Bytes = toBytes(block116);

    private static final String block117 ="\n\n            ";
    private static final byte[] block117Bytes = toBytes(block117);

    private static final String block118 ="\n\n            <script language=\"JavaScript\">\n\n            ";
    private static final byte[] block118Bytes = toBytes(block118);

    private static final String block119 ="\n            document.write(\"<table cellspacing=0 cellpadding=0 border=0>\");\n            document.write(\"<tr><td bgcolor='#d4d4d4'><b>\" + '";
    private static final byte[] block119Bytes = toBytes(block119);

    private static final String block120 ="'+ \"</b></td></tr>\");\n            document.write(displayDrillDownNode(cnroot, \"\", true, true));\n\n            ";
    private static final byte[] block120Bytes = toBytes(block120);

    /**
     * Blocks 121 to 126 build and draw the unassigned items pseudo category node. Its flattened
     * attributes, checked flag, item ids and item count are printed between them.
     */
    private static final String block121 ="\n\n            var unAssedCat =  new tree.CatNode('";
    private static final byte[] block121Bytes = toBytes(block121);

    private static final String block122 ="',  '";
    private static final byte[] block122Bytes = toBytes(block122);

    private static final String block123 ="', '";
    private static final byte[] block123Bytes = toBytes(block123);

    private static final String block124 ="');\n            unAssedCat.nbItems = ";
    private static final byte[] block124Bytes = toBytes(block124);

    private static final String block125 =";\n\n            var t = \"\" + \"<tr><td bgcolor='#d4d4d4'><b>\" + '";
    private static final byte[] block125Bytes = toBytes(block125);

    private static final String block126 ="' + \"</b></td></tr>\";\n            document.write(\"<tr><td>&nbsp;</td></tr>\");\n            document.write(t);\n            document.write(\"<tr><td>\" + unAssedCat.toString() + \"</td></tr>\");\n            document.write(\"<tr><td>&nbsp;</td></tr>\");\n            document.write(\"</table>\");\n\n            //----------------------------\n            // end drill down category tree stuff\n            //---------------------------\n            </script>\n\n<p>\n";
    private static final byte[] block126Bytes = toBytes(block126);

    private static final String block127 ="\n</form>\n<script>\nfunction cpf_submit(obj)\n{\n        if(obj.selection_id.value=='";
    private static final byte[] block127Bytes = toBytes(block127);

    private static final String block128 ="')\n        {\n                showError(\"";
    private static final byte[] block128Bytes = toBytes(block128);

    private static final String block129 ="\");\n                return false;\n        }\n        else\n        {\n                return true;\n        }\n}\n</script>\n<form method=\"post\" action=\"";
    private static final byte[] block129Bytes = toBytes(block129);

    private static final String block130 ="\" name=cat_preview_form onsubmit=\"return cpf_submit(this)\">\n    <input type=hidden name=selection_id value='";
    private static final byte[] block130Bytes = toBytes(block130);

    private static final String block131 ="'>\n    ";
    private static final byte[] block131Bytes = toBytes(block131);

    private static final String block132 ="\n</form>\n\n\n";
    private static final byte[] block132Bytes = toBytes(block132);

    private static final String block133 ="\n\n\n";
    private static final byte[] block133Bytes = toBytes(block133);

    private static final String block134 ="\n\n";
    private static final byte[] block134Bytes = toBytes(block134);

    private static final String block135 ="\n";
    private static final byte[] block135Bytes = toBytes(block135);

    private static final String block136 ="\n";
    private static final byte[] block136Bytes = toBytes(block136);

    private static final String block137 ="\n";
    private static final byte[] block137Bytes = toBytes(block137);

    private static final String block138 ="\n\n\n<!-- start footer -->\n\n";
    private static final byte[] block138Bytes = toBytes(block138);

    private static final String block139 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final byte[] block139Bytes = toBytes(block139);

    private static final String block140 ="\n// alert(sPerformance);\n</script>\n\n";
    private static final byte[] block140Bytes = toBytes(block140);

    private static final String block141 ="\n\n</body>\n</html>\n";
    private static final byte[] block141Bytes = toBytes(block141);

    private static final String block142 ="\n";
    private static final byte[] block142Bytes = toBytes(block142);

    private static final String block143 ="\n";
    private static final byte[] block143Bytes = toBytes(block143);

    private static final String block144 ="\n";
    private static final byte[] block144Bytes = toBytes(block144);

    private static final String block145 ="\n";
    private static final byte[] block145Bytes = toBytes(block145);

    private static final String block146 ="\n";
    private static final byte[] block146Bytes = toBytes(block146);

    private static final String block147 ="\n";
    private static final byte[] block147Bytes = toBytes(block147);

    private static final String block148 ="\n";
    private static final byte[] block148Bytes = toBytes(block148);

    private static final String block149 ="\n";
    private static final byte[] block149Bytes = toBytes(block149);

    private static final String block150 ="\n";
    private static final byte[] block150Bytes = toBytes(block150);

    private static final String block151 ="\n";
    private static final byte[] block151Bytes = toBytes(block151);

    private static final String block152 ="\n";
    private static final byte[] block152Bytes = toBytes(block152);

    private static final String block153 ="\n\n";
    private static final byte[] block153Bytes = toBytes(block153);

    private static final String block154 ="\n";
    private static final byte[] block154Bytes = toBytes(block154);

    private static final String block155 ="\n";
    private static final byte[] block155Bytes = toBytes(block155);

    private static final String block156 ="\n";
    private static final byte[] block156Bytes = toBytes(block156);

    private static final String block157 ="\n\n\n\n";
    private static final byte[] block157Bytes = toBytes(block157);



/**
 * Renders the whole page for one request. The order is fixed: create or fetch the context, check
 * login and access, write the header, run the selection action named by doit, render the editor,
 * then write the footer. The finally block always cleans up the database context and the
 * performance log, and a forward requested through the GUI context runs last.
 */
public void _jspService(HttpServletRequest request,
    HttpServletResponse response)
    throws java.io.IOException, ServletException
{
    getServletConfig().getServletContext();
    __cat_browse_select _page_Ref = this;
    // The page writes through an 8192-character buffer. This is what lets out.clear() before a
    // forward throw away text that was already written, as long as the buffer has not been flushed
    // yet.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Keeps the page's original writer so the last catch can pop any nested body writers until out
    // points back at it.
    JspWriter jspx_out = out;

    Object obj = null;
    // Passing true creates a session when none exists, so the context lookup below always has a
    // session to use.
    HttpSession session = request.getSession(true);

    try {
        obj = null;

        writeText(response, out, "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Acme\n- 5724-I68\n-\n- (C) Copyright Acme Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Acme Corp.\n- {COPYRIGHT-END} -->\n\n", block0Bytes);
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
        writeText(response, out, "\n\n", block14Bytes);
        writeText(response, out, "\n\n", block15Bytes);
        writeText(response, out, "\n\n\n", block16Bytes);
        writeText(response, out, "\n", block17Bytes);
        writeText(response, out, "\n", block18Bytes);
        writeText(response, out, "\n", block19Bytes);
        writeText(response, out, "\n", block20Bytes);
        writeText(response, out, "\n", block21Bytes);
        writeText(response, out, "\n", block22Bytes);
        writeText(response, out, "\n", block23Bytes);
        writeText(response, out, "\n", block24Bytes);
        writeText(response, out, "\n\n", block25Bytes);

  // Sets the HTML response headers while the first output is still buffered. Headers can no longer
  // change once the response has been committed.
  HTTPUtils.setHttpServletResponseHeadersForHTML(response);

        writeText(response, out, "\n\n", block26Bytes);
        writeText(response, out, "\n\n\n", block27Bytes);
obj = null;
// The session holds one AustinContext under "ctx". It is read again inside the lock on the session
// so that two simultaneous first requests, both seeing null, do not each store a separate context.
AustinContext ctx = (AustinContext) session.getAttribute("ctx");
        if(ctx == null) {
            synchronized(session) {
                ctx = (AustinContext) session.getAttribute("ctx");
                if(ctx == null) {
                    ctx = new AustinContext();
                    session.setAttribute("ctx", ctx);
                }
            }
        }

        writeText(response, out, "\n<html ", block28Bytes);
if(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
        writeText(response, out, " dir=\"RTL\" ", block29Bytes);
}
        writeText(response, out, ">\n", block30Bytes);
// All parameter reads below go through this wrapper rather than the raw request.
HttpServletRequest fuzaoRequest = new FuzaoRequest(request);
// Stays true in this page, so the profile link in the finally block depends only on the session's
// PERF_POPUP entry.
boolean getPerformanceButtonState = true;
// When trigo_login is sent, the context is first filled from the request, so the security check
// that follows sees the result.
String trigoLogin = StringUtils.checkString(fuzaoRequest.getParameter("trigo_login"), null);
if (null!= trigoLogin)
{
	ctx.initializeContextFromRequest(fuzaoRequest);
}
// Without a valid security context the page sends the user to the login page. A return URL is
// stored only when this page is the secure invoker or trigo_login was sent; otherwise null is
// stored.
if(!ctx.getSecurityContext().isValid())
{
	String jspUrl = __cat_browse_select.subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || trigoLogin != null ? fuzaoRequest.getRequestURI() + "?" + fuzaoRequest.getQueryString() : null;
    ctx.getGUIContext().setJSPForwardURL( jspUrl );
        writeText(response, out, "\n", block31Bytes);
    // Discards the header text already buffered so the forward starts with an empty response, and
    // the return skips the rest of the page. This happens before the inner try, so its finally
    // cleanup does not run here.
    out.clear();
    pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
    return;
}
boolean isAustinOnlyPage =  false;
try
{
  // Registers the page URL with the current thread; the finally block's unregisterThread undoes it
  // on every path out of the inner try.
  FuzaoThread.registerJSP(ctx.getPageURL(__cat_browse_select.subMenu));

  // Resets the performance log and opens the "Page::" span; the finally block closes that span and
  // dumps the log.
  ctx.getPerfLog().reset();
  ctx.getPerfLog().begin("Page::" + ctx.getPageURL(__cat_browse_select.subMenu));

  // True when this page is not one of the exempt page ids and the user lacks the action built as
  // the page id plus "__view". For a page id "X" the action looked up is "X__view".
  boolean invalidAccess =(__cat_browse_select.subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE) && (__cat_browse_select.subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) && !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(__cat_browse_select.subMenu) + "__view")) &&
      	    (__cat_browse_select.subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) && (__cat_browse_select.subMenu != ResourceList.PAGE_OBJ_RENDERER) && (__cat_browse_select.subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) && (__cat_browse_select.subMenu != ResourceList.PAGE_OBJ_SIGN_OUT);

  isAustinOnlyPage = ctx.getPageAustinOnlyFlag(__cat_browse_select.subMenu);
  // Because && binds tighter than ||, this reads invalidAccess || (austin-only page && user not
  // austin). Page ids starting with "HELP_" are never marked invalid. Marking the context invalid
  // does not stop the page here; the body check further down shows a warning instead of the
  // editor.
  if( invalidAccess || isAustinOnlyPage && !ctx.isAustin() )
  {
     if(ctx.getPageId(__cat_browse_select.subMenu).indexOf("HELP_")!=0)
		ctx.setValid(false);
  }

  ctx.getGUIContext().setCurrentSubMenu(__cat_browse_select.subMenu);
  // Used below as the company id in the activity log when the user is an austin user.
  int globalCompanyId = ctx.getCompanyId();

        writeText(response, out, "\n\n", block33Bytes);
        writeText(response, out, "\n", block34Bytes);
        writeText(response, out, "\n", block35Bytes);
        writeText(response, out, "<!-- \n-- Acme Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Acme Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Acme Corp.\n-->\n", block36Bytes);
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
        writeText(response, out, "\n", block50Bytes);
        writeText(response, out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n", block51Bytes);
writeText(response, out, "\n", block52Bytes);
writeText(response, out, "\n", block53Bytes);

	// When the GB18030_enabled setting is "on", the popup cell gets a font-family style; otherwise
	// the empty attribute prints nothing.
	String attribute = "";
 	if (Configuration.getValue("GB18030_enabled","off").equals("on"))
	{
		attribute = "style=\"font-family:宋体-18030\"";
	}

        writeText(response, out, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ", block54Bytes);
      out.print( String.valueOf(attribute) );
        writeText(response, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n", block55Bytes);
// Starts timing the server side of the request; the footer stops it and writes the elapsed
// milliseconds into the page's performance script.
AustinTimer timer = new AustinTimer();

// A locale parameter, if present, not empty and not "null", replaces the context locale. It is
// split on "_" into language, country and variant: "fr_CA" gives fr, CA and an empty variant.
// StringTokenizer skips empty tokens, so "_US" gives language "US" and an empty country.
String l = fuzaoRequest.getParameter("locale");
if(null != l && !l.equals("") && !l.equals("null"))
{
    String country = "";
    String locale = "";
    String lang = "";
    String delim = "_";
    StringTokenizer st = new StringTokenizer(l, delim);
    if (st.hasMoreTokens())
    {
      lang = st.nextToken();
      if (st.hasMoreTokens())
      {
	country = st.nextToken();
	if (st.hasMoreTokens())
	{
	  locale = st.nextToken();
	}
      }
    }
    // Setting the locale here, before the head is written, means the title and every message below
    // use the requested language.
    ctx.getLocaleContext().setLocale(new Locale(lang, country, locale));
}

      // Bit 0 of the user's log flag turns on activity logging. An austin user's row is logged
      // under the context company id, and any other user's row under their own company id.
      int logFlag = ctx.getSecurityContext().getLogFlag();

      if((logFlag & 1) == 1) {

        int userId = ctx.getSecurityContext().getUserId();
        int ucid = ctx.isAustin()?globalCompanyId:ctx.getSecurityContext().getCompanyId();
	GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(userId, ucid,__cat_browse_select.subMenu,new Date()));

      }


ctx.getLocalContext().setPage(__cat_browse_select.subMenu);
ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(__cat_browse_select.subMenu));

// A display_look parameter rebuilds the look before the head prints the look's stylesheet, so the
// new look applies to this response.
boolean hasChangedDisplayedLook = null != fuzaoRequest.getParameter("display_look");
if (hasChangedDisplayedLook)
{
	ctx.getGUIContext().buildLook(fuzaoRequest.getParameter("display_look"));
}


        writeText(response, out, "\n\n<html ", block56Bytes);
if(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
        writeText(response, out, " dir=\"RTL\" ", block57Bytes);
}
        writeText(response, out, ">\n<head>\n<title>", block58Bytes);
      out.print( String.valueOf(Tools.displayTitle(ctx, __cat_browse_select.subMenu)) );
        writeText(response, out, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", block59Bytes);
out.print(String.valueOf(Const.CHARSET_VALUE));
        writeText(response, out, "\">\n\n", block60Bytes);
out.print(String.valueOf(UtilBean.getHeadFont()));
        writeText(response, out, "\n<script src=\"/js/tools.js\"></script>\n\n", block61Bytes);
        writeText(response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n", block62Bytes);
        writeText(response, out, "\n\n", block63Bytes);
      out.print( String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()) );
        writeText(response, out, "\n\n", block64Bytes);
      out.print( String.valueOf(UtilBean.getAppFont(ctx)) );
        writeText(response, out, "\n\n", block65Bytes);

	// The session timeout in seconds defaults to 1800, and the warning margin is a sixth of it,
	// using integer division. For 1800 the margin is 300, the script warns after (1800-300)*1000 =
	// 1500000 ms, and the message shows 300/60 = 5 minutes. For 100 the margin is 16, the warning
	// comes at 84000 ms, and the message says 0 minutes.
	int max_inactive_interval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
	int reminder_margin_sec = max_inactive_interval / 6;

        writeText(response, out, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", block66Bytes);
      out.print( String.valueOf((max_inactive_interval - reminder_margin_sec) * 1000) );
        writeText(response, out, ")\n        {\n            if (window.confirm(\"", block67Bytes);
      out.print( String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {"" + (reminder_margin_sec/60)}) ) );
        writeText(response, out, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ", block68Bytes);
      out.print( String.valueOf((max_inactive_interval - reminder_margin_sec) * 1000) );
        writeText(response, out, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ", block69Bytes);
      out.print( String.valueOf((max_inactive_interval - reminder_margin_sec) * 1000) );
        writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", block70Bytes);
      out.print( String.valueOf((max_inactive_interval - reminder_margin_sec) * 1000) );
        writeText(response, out, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"", block71Bytes);
      out.print( String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {"" + (reminder_margin_sec/60)}) ) );
        writeText(response, out, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", block72Bytes);
      out.print( String.valueOf((max_inactive_interval - reminder_margin_sec) * 1000) );
        writeText(response, out, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ", block73Bytes);
      out.print( String.valueOf((max_inactive_interval - reminder_margin_sec) * 1000) );
        writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ", block74Bytes);
      out.print( String.valueOf((max_inactive_interval - reminder_margin_sec) * 1000) );
        writeText(response, out, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ", block75Bytes);
      out.print( String.valueOf((max_inactive_interval - reminder_margin_sec) * 1000) );
        writeText(response, out, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n", block76Bytes);
      out.print( String.valueOf(UtilBean.getToolbarPos(ctx)) );
        writeText(response, out, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n", block77Bytes);

// Builds the breadcrumb path by walking from this page's menu up through its parents, putting each
// parent's link cell and a separator in front of the text built so far. For menus A > B > C,
// viewed from C, the row reads A, separator, B, separator, C. The topmost menu shows its name and
// the others show their main page name.
StringBuffer  htmlPath = new StringBuffer ();
{
        StringBuffer temp = new StringBuffer();
	StringBuffer             htmlStr;

	TopMenu2 menu = ctx.getMenu(__cat_browse_select.subMenu);
        IColorScheme colorScheme = ctx.getGUIContext().getColorScheme(menu.getColorSchemeName());

	htmlPath.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
	temp.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
	temp.append("<b><font color='#111111'>");
	temp.append(menu.getMainPageName(ctx));
	temp.append("</font></b></td>");
	while(menu.getParentMenu() != null)
	{
		menu = menu.getParentMenu();

		String name = null == menu.getParentMenu() ? menu.getName() : menu.getMainPageName(ctx);
		htmlStr = temp;
		temp = new StringBuffer ();
		temp.append("<td valign='middle' nowrap style='font-size:7pt'>");
		temp.append("<a target=rightframe href='" +  ctx.getPageURL(menu.getMainPageId()) + "'>");
		temp.append("<b><font color='#111111'>");
		temp.append( name );
		temp.append("</font></b></a></td>");
		temp.append("<td valign='middle'>" + colorScheme.getSeparatorImgTag(ctx) + "</td>");
		temp.append(htmlStr);
	}
	htmlPath.append(temp);
	htmlPath.append("</tr></table>");

}
        // The whole header part of the page is written by now; from here on the output belongs to
        // the content div.
        writeText(response, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n", block78Bytes);

// Only pages flagged addable or bookmarkable register a link in the left frame's last-visited
// module. The link HTML is escaped for JavaScript because it is printed inside a single-quoted
// script string.
if (ctx.getPageAddFlag(__cat_browse_select.subMenu) || ctx.getPageBookmarkableFlag(__cat_browse_select.subMenu))
{
    String line = "<a class=popupMenu target=rightframe href=\"" + ctx.getPageURL(__cat_browse_select.subMenu) + "\">" +
    "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" +
    ctx.getPageTitle(__cat_browse_select.subMenu) + "</td></a>";

        writeText(response, out, "\n   page_bookmark_mylinks_submenu_id = '", block79Bytes);
      out.print( String.valueOf(ctx.getPageId( __cat_browse_select.subMenu)) );
        writeText(response, out, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('", block80Bytes);
      out.print( String.valueOf(__cat_browse_select.subMenu) );
        writeText(response, out, "', '", block81Bytes);
      out.print( String.valueOf(StringUtils.escapeForJS(line)) );
        writeText(response, out, "');\n           }\n        }\n    }\n", block82Bytes);
}
        // Copies the breadcrumb HTML into the parent frame's path_of_active_page element, when the
        // page has a parent frame and that element exists.
        writeText(response, out, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", block83Bytes);
      out.print( String.valueOf(htmlPath.toString()) );
        writeText(response, out, "\";\n    }\n}\n\n</script>\n\n", block84Bytes);
// Hidden inputs carrying the numeric page id and its string id.
out.println("<input type=hidden name=pageId value='" + __cat_browse_select.subMenu + "'>");
out.println("<input type=hidden name=pageStr value='" +  ctx.getPageId(__cat_browse_select.subMenu) + "'>");
// Closes the header timing span and opens the body span; the body span ends after the editor and
// button list are written.
ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(__cat_browse_select.subMenu));
ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(__cat_browse_select.subMenu));

// A context marked invalid by the access check gets a warning paragraph instead of the editor. The
// flag is then set back to true so the next request starts unmarked.
if(!ctx.isValid())
{
	out.println(ctx.getGUIContext().getLook().startParagraph(__cat_browse_select.subMenu,ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
        out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
	out.println(ctx.getGUIContext().getLook().endParagraph());
	ctx.setValid(true);
}
else
{
        // Writes script globals shared by page scripts: two localized messages escaped for
        // double-quoted strings, the bidi flag, and ignoreLengthCheck, which is true only when the
        // default locale is ja_JP.
        writeText(response, out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"", block85Bytes);
      out.print( String.valueOf( StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())) );
        writeText(response, out, "\";\n  this.ITEM_MODIFIED_JS = \"", block86Bytes);
      out.print( String.valueOf( StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())) );
        writeText(response, out, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ", block87Bytes);
      out.print( String.valueOf(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false") );
        writeText(response, out, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ", block88Bytes);
      out.print( String.valueOf((com.ibm.ccd.common.util.Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false")) );
        writeText(response, out, ";\n\n</script>\n", block89Bytes);

        writeText(response, out, "\n\n\n", block90Bytes);

// all the beans we use here.

CatalogBean          ctg = SessionBeanBasket.getCtg(ctx);
// These beans come from the session, so their contents carry over between requests. This page
// overwrites them with the catalog, version, tree, object group and selection it is working on.
// The selection bean is fetched under the key "static_sel_gui_edit".
CatalogVersionBean   ctgVer = SessionBeanBasket.getCtgVer(ctx);
CategoryTreeBean     catTree = SessionBeanBasket.getCatTree(ctx);
SelectionBean        cSelect = SessionBeanBasket.getSelectionBean(ctx, "static_sel_gui_edit");
ObjectGroupBean      obgBean = SessionBeanBasket.getObgBean(ctx);
ObjectTypeBean       obtBean = SessionBeanBasket.getObtBean(ctx);

// Fixes the object type bean to the Selection type before the object group select bean is built
// from it.
obtBean.setBean(ObjectTypeInfo.getObjectType(ObjectTypeInfo.Selection));

// Security objects for listing catalogs and hierarchies, handed to the select beans below.
Object ctgSecurity = ctx.getSecurityContext().getSelectBeanSecurityObject( ObjectActionInfo.Catalog__list);
Object catTreeSecurity = ctx.getSecurityContext().getSelectBeanSecurityObject( ObjectActionInfo.Hierarchy__list);

SelectCtg          ctgSBean  = new SelectCtg(ctx, ctg, ctgSecurity);
SelectCtgVersion       ctgVSelect  = new SelectCtgVersion(ctx, ctg);
SelectCategoryTree     catTSelect = new SelectCategoryTree(ctx, catTree, ctg, catTreeSecurity);

SelectObjectGroup      ogSelect = new SelectObjectGroup(ctx, obgBean, obtBean);

// The select beans the manager steps through, in this order: catalog, catalog version, object
// group, category tree. The page gives its own steps sequence numbers too: the permission check
// applies from 3 up, and 5 is the tree editing step.
ISelectBean []  beans = new ISelectBean[] {ctgSBean, ctgVSelect, ogSelect, catTSelect};

SelectBeanManager      selectionMgr = new SelectBeanManager(ctx, fuzaoRequest, __cat_browse_select.subMenu, ctx.getMessage(ResourceList.CATALOG_INFO_SELECTION_EDITOR).toString(), "", false, beans);

// doit names the action. A missing value defaults to "-1", which matches none of the branches
// below, so only the manager's selection steps render.
String doit = StringUtils.checkString(fuzaoRequest.getParameter("doit"), "-1");

// The posted name is also stored as a request attribute, so the name field can fall back to it
// when the code below leaves selectionName empty.
String         selectionName = StringUtils.checkString(fuzaoRequest.getParameter("selection_name"),"");
fuzaoRequest.setAttribute("selection_name",selectionName);

int selectionId = Checks.checkSelectionId(fuzaoRequest.getParameter("selection_id"));
int selectionObjectGroupId = -1;


// The back link built from this request. Its hidden fields are written into the main form so each
// post carries it along, and it becomes the first button.
BackLink           link = new BackLink(fuzaoRequest);
// Maps a category id string to a list: index 0 holds "true" when the category is selected or ""
// when not, and index 1, when present, holds that category's manually chosen item ids for display.
// The map lives in the session under "ExtraAttribs", and the drill-down tree reads it to draw
// checkboxes and item links.
HashMap       extraAttributes = (HashMap)ctx.getSessionContext().getFromSession("ExtraAttribs");

ICatalog              ctgView = ctg.getBean();
ICategoryTree         ctgTree = catTree.getBean();

ButtonList buttonList = new ButtonList();

// Runs only when catalog_id is valid. It loads that catalog version and its category tree into the
// session beans and takes the object group from the catalog.
if (doit.equals("new") || doit.equals("append"))
{
	// create a new selection, or load the one to append to, and add the chosen items to it

	if( Checks.isCatalogIdValid(fuzaoRequest.getParameter("catalog_id")) )
	{

		int catalogId = Checks.checkCatalogId(fuzaoRequest.getParameter("catalog_id"));
		int catVersionId = Checks.checkVersionId(fuzaoRequest.getParameter("version_id"));

		ctgView = ctx.getCatalogMgr().getCatalogByIdVersion(catalogId, catVersionId);
		ctg.setBean(ctgView);
		ctgTree = ctgView.getCategoryTree(Checks.checkCategoryTreeId(fuzaoRequest.getParameter("category_tree_id")));
		catTree.setBean(ctgTree);

		ctgVer.setId(ctgView.getVersionId());
		ctgVer.setName(ctx.getCatalogMgr().getVersionDisplayName(ctgView, ctgView.getVersionId()));

		GenSecObgObjectGroup oGroup = GenSecObgObjectGroupTable.getById(ctx, ctgView.getObjectGroupId());
		obgBean.setBean(oGroup);
		obgBean.setName(oGroup.getName());

		StaticSelection mCatSelection;
		// "append" reloads the existing selection by id. "new" builds a fresh one named from a
		// localized message holding the current date and time.
		if ( doit.equals("append"))
		{
			mCatSelection = StaticSelection.getById(ctx, selectionId);
		}
		else
		{
			mCatSelection = ctx.getCatalogMgr().buildStaticSelection(ctgView, ctx.getMessage(ResourceList.CATALOG_INFO_MANUAL_SELECTION_AT, new Object[] {ctx.getDateContext().formatDateAsUserSpecified(new Date(), true)}).toString());
		}
		// An append whose id matches no selection ends here with an error and does not switch to
		// edit mode.
		if (mCatSelection!=null)
		{
			mCatSelection.setCategoryTree(ctgTree);
			// selected_item_ids is a "|"-delimited list of item ids, such as "4|9|12", all added
			// to the selection before it is saved.
			mCatSelection.addItemIds(DelimitedStringTools.delimStringToIntArrayList(fuzaoRequest.getParameter("selected_item_ids"),"|"));
			mCatSelection.setObjectGroupId(obgBean.getBean().getId());

			// Saved in its own transaction. On any failure the transaction is rolled back and an
			// error shown, but the code after the try still runs, so the selection stays in the
			// session bean even when it was not stored.
			try
			{
				ctx.getDBContext().useTransaction();

				// now stash it into the db.

				mCatSelection.toDB();

				ctx.getDBContext().commit();

				 out.println(UtilBean.showResultWithLink(ctx, ResourceList.CATALOG_INFO_SELECTION_SAVED, ResourceList.PAGE_OBJ_SELECTIONS_CONSOLE, ResourceList.GENERAL_INFO_CONSOLE_FOR_DETAILS1));

			}
			catch( AustinException ae )
			{
				ctx.getDBContext().rollback();
				out.println(UtilBean.showError(ctx,  ctx.getMessage(ResourceList.CATALOG_ERROR_PROBLEM_SAVING).toString(), ae));
			}
			catch( Throwable e )
			{
				ctx.getDBContext().rollback();
				out.println(UtilBean.showError(ctx,  ctx.getMessage(ResourceList.CATALOG_ERROR_PROBLEM_SAVING_SEL).toString(), e));
			}


			// Switching doit to "edit" makes the next block reload the selection by this id and
			// rebuild the tree state. A fresh empty ExtraAttribs map is stored in the session
			// first, and sequence 5 opens the editing step.
			selectionId = mCatSelection.getId();
			cSelect.setBean(mCatSelection);

			extraAttributes = new HashMap();
			ctx.getSessionContext().saveIntoSession("ExtraAttribs", extraAttributes );

			selectionMgr.setSequence(5);
			doit = "edit";
		}
		else
			out.println(UtilBean.showError(ctx, ctx.getMessage(ResourceList.CATALOG_ERROR_NO_MATCHING_SELECTION).toString()));
	}

}

// Loads the selection by id when one was posted; otherwise it uses the one already held in the
// session bean. A load failure prints an error and returns, and the return still passes through
// the cleanup finally blocks below.
if (doit.equals("edit") || doit.equals("refocus"))
{
	StaticSelection mCatSelection;
	if (selectionId >= 0)
	{
		try
		{
			mCatSelection = StaticSelection.getById(ctx, selectionId);
		}
		catch (AustinException e)
		{
			out.println(UtilBean.showError(ctx, ctx.getMessage(ResourceList.CATALOG_ERROR_ERROR_RETREIVING_SELECTION).toString(), e));
			return;
		}
	}
	else
		mCatSelection = (StaticSelection)cSelect.getBean();


	// Copies the selection's name, object group, catalog, tree and version into the session beans
	// so every later step sees the same catalog.
	selectionName = mCatSelection.getName();
	selectionObjectGroupId = mCatSelection.getObjectGroupId();

	ctgView = (ICatalog)mCatSelection.getContainer();

	ctg.setBean(ctgView);
	catTree.setBean(mCatSelection.getCategoryTree());

	ctgVer.setId(ctgView.getVersionId());
	ctgVer.setName(ctx.getCatalogMgr().getVersionDisplayName(ctgView, ctgView.getVersionId()));

	selectionMgr.setSequence(5);
	GenSecObgObjectGroup oGroup = GenSecObgObjectGroupTable.getById(ctx, mCatSelection.getObjectGroupId());
	obgBean.setBean(oGroup);
	obgBean.setName(oGroup.getName());

	cSelect.setBean(mCatSelection);
	extraAttributes = new HashMap();
	ctx.getSessionContext().saveIntoSession("ExtraAttribs", extraAttributes );


	// Rebuilds the map from the stored selection. Each selected category maps to ["true"]. A
	// category with manually chosen items gets those items appended, and a placeholder "" is added
	// first when the category itself is unselected, so the item ids always sit at index 1. For
	// example, with category 7 selected and items chosen under 7 and 9, the map holds "7" ->
	// ["true", items of 7] and "9" -> ["", items of 9].
	MultiTypeList.IteratorInt i = mCatSelection.getCategoryIds().iteratorInt();
	while(i.hasNext())
	{
		int catId = i.next();
		ArrayList a = new ArrayList();
		a.add("true");
		extraAttributes.put("" + catId , a);
	}

	HashMap items = mCatSelection.getManuallySelectedCategoryItemIdsForDisplay();
	Iterator ik = items.keySet().iterator();
	while(ik.hasNext())
	{
		String cat = (String)ik.next();
		ArrayList a = (ArrayList)extraAttributes.get(cat);
		if (a==null)
			extraAttributes.put(cat, a = new ArrayList(2));
		if (a.size()==0)
			a.add("");
		a.add(items.get(cat));
	}

}

// Permission is checked only from sequence 3 on. The user may proceed with view-items access on
// either the catalog's object group or the selection's object group. The selection's group stays
// -1 unless the edit branch above loaded a selection.
boolean per = true;


if (selectionMgr.getSequence() >= 3)
{
	int chCatalogObGrId = ctgView.getObjectGroupId();
    System.out.println("ctg is ["+ ctgView+"]");

	per = (ctx.getSecurityContext().hasAccess(ObjectActionInfo.Catalog__view_items, chCatalogObGrId) || ctx.getSecurityContext().hasAccess(ObjectActionInfo.SelectionMembers__view_items, selectionObjectGroupId));
}

if (!per)
	out.println(UtilBean.showResult(ctx,  ctx.getMessage(ResourceList.CATALOG_INFO_DO_NOT_PREVILEGE_SELECTION, new Object[] { ctgView.getName() }).toString()));
else
{
	// When doit is the tree select bean's own string, a category tree has just been picked. The
	// page then starts a fresh unnamed static selection on the current catalog and tree, with an
	// empty ExtraAttribs map.
	if(doit.equals(catTSelect.getSelectBeanString()))
	{
		StaticSelection cSelect1 = ctx.getCatalogMgr().buildStaticSelection(ctg.getBean(), "");
		cSelect1.setCategoryTree(catTree.getBean());
		cSelect.setBean(cSelect1);
		extraAttributes = new HashMap();
		ctx.getSessionContext().saveIntoSession("ExtraAttribs", extraAttributes );
	}

        writeText(response, out, "\n\n        ", block91Bytes);
      // The manager renders its selection steps first; the tree editor below appears only when the
      // current step is 5.
      out.print( String.valueOf(selectionMgr.render(__cat_browse_select.subMenu, "" + ctx.getMessage(ResourceList.CATALOG_INFO_CATALOG_SELECTION_EDITOR).toString(), "")) );
        writeText(response, out, "\n\n        ", block92Bytes);

	if (selectionMgr.isCurrentSequence(5))
	{
		//////////////////////////////////////////////////////////////////
		// at this point we know the sub-catalog in question
		// let's display that.
		//////////////////////////////////////////////////////////////////

		ICatalog catVw = ctg.getBean();
		// The tree and catalog used for all rendering below come from the session beans that the
		// branches above have just set.
		ICategoryTree catTreeVw = catTree.getBean();
		StaticSelection cSelect1 = (StaticSelection)cSelect.getBean();
		// The object group id chosen in the object group step is copied onto the selection before
		// any save.
		cSelect1.setObjectGroupId(obgBean.getBean().getId());

		// get_recursive, save and clear_selection all change the selection and store it in one
		// transaction. Any other doit only redraws the tree.
		if(doit.equals("get_recursive") || doit.equals("save") || doit.equals("clear_selection") ) //catalog level doesn't change - only selection level
		{
			try
			{
				ctx.getDBContext().useTransaction();
				//check for unique name
				ISelection temp = ctx.getCatalogMgr().getSelectionByName(selectionName);
				// Another selection already using this name keeps the old name and shows an error,
				// but the save goes on. The check runs for all three actions, not only for
				// renames.
				if (temp!=null && temp.getId() != cSelect1.getId())
				{
					out.println(UtilBean.showError(ctx, ctx.getMessage(ResourceList.CATALOG_INFO_SELECTION_ALREADY_EXISTS, new Object[] {htmlEscape(selectionName)}).toString()));
					selectionName = cSelect1.getName();
				}
				else
					cSelect1.setName(selectionName);

				String msg = "";

				if(doit.equals("get_recursive"))
				{
					// recursive_category_selection defaults to "on", which adds the subtree; any
					// other value removes it. A cat_id that is missing or not a valid category id
					// leaves the selection unchanged.
					String recursive = StringUtils.checkString(fuzaoRequest.getParameter("recursive_category_selection"), "on");
					int catId = StringUtils.checkInt(fuzaoRequest.getParameter("cat_id"), GenCtgCatCategoryTable.ID_DEFAULT_VALUE);
					if (Checks.isCategoryIdValid(catId))
					{
						// collect the chosen category and all categories below it
						String chIds[][]=CallDebrisMethods.getChiBelowCatId(ctx, ctx.getCompanyId(), catTreeVw.getId(), catTreeVw.getVersionId(), catTreeVw.getVersionId(),
								ctx.getCompanyId(), catTreeVw.getId(), catId, catTreeVw.getVersionId(), catTreeVw.getVersionId());
						MultiTypeList newIds = new MultiTypeList();
						// Column 1 of each row is parsed as a category id, and the chosen category
						// is added last. A non-numeric value throws NumberFormatException, which
						// the Throwable catch turns into a rollback and an error message.
						for (int i=0; i< chIds.length; i++)
						{
							int catVersId=Integer.parseInt(chIds[i][1]);
							newIds.addInt(catVersId);
						}
						newIds.addInt(catId);

						// Adding marks each category "true" at index 0 and keeps any item ids
						// already at index 1. Removing blanks the flag only for categories already
						// in the map, and leaves their item ids in place.
						if ("on".equals(recursive))
						{
							cSelect1.addCategoryIds(newIds);
							msg = ctx.getMessage(ResourceList.CATEGORY_INFO_CHOSEN_CATEGORIES_ADDED_SELECTION_SAVED).toString();
							MultiTypeList.IteratorInt i = newIds.iteratorInt();
							while(i.hasNext())
							{
								int cId = i.next();
								ArrayList a2 = (ArrayList)extraAttributes.get(Integer.toString(cId));
								if (a2==null)
									extraAttributes.put(Integer.toString(cId), a2 = new ArrayList());
								if (a2.size()==0)
									a2.add("true");
								else
									a2.set(0, "true");
						 	}

						}
						else
						{
							cSelect1.removeCategoryIds(newIds);
							msg = ctx.getMessage(ResourceList.CATEGORY_INFO_CHOSEN_CATEGORIES_REMOVED_SELECTION_SAVED).toString();
							MultiTypeList.IteratorInt i = newIds.iteratorInt();
							while(i.hasNext())
							{
								int cId = i.next();
								ArrayList a2 = (ArrayList)extraAttributes.get(Integer.toString(cId));
								if (a2 != null)
									a2.set(0, "");
						 	}

						}
					}
				}
				// Empties the selection's entries and the whole map, so the redrawn tree shows
				// nothing checked.
				if (doit.equals("clear_selection"))
				{
					cSelect1.unselectEntries();
					msg = ctx.getMessage(ResourceList.CATALOG_INFO_SELECTION_SAVED_EMPTIED).toString();
					extraAttributes.clear();
				}

				// The action parameter adds or removes the single category in cat_id. Item
				// removals run before additions, so an id listed in both removed_item_ids and
				// added_item_ids ends up in the selection.
				if(doit.equals("save"))
				{
					String str = fuzaoRequest.getParameter("action");
					int catId = Checks.checkCategoryId(fuzaoRequest.getParameter("cat_id"));
					if (str.equals("remove"))
						cSelect1.removeCategoryId(catId);
					if (str.equals("add"))
						cSelect1.addCategoryId(catId);

					str = fuzaoRequest.getParameter("removed_item_ids");
					MultiTypeList.IteratorInt i = DelimitedStringTools.delimStringToIntArrayList(str,"|").iteratorInt();

					while(i.hasNext())
						cSelect1.removeItemId(i.next());

					str = fuzaoRequest.getParameter("added_item_ids");
					i = DelimitedStringTools.delimStringToIntArrayList(str,"|").iteratorInt();

					while(i.hasNext())
						cSelect1.addItemId(i.next());

					msg = ctx.getMessage(ResourceList.CATALOG_INFO_SELECTION_SAVED_SUCCESSFULLY).toString();
				}

				// Stores the selection and commits. A failure in any step above skips this line
				// and lands in a catch, which rolls back.
				cSelect1.toDB();

				ctx.getDBContext().commit();

 				out.println(UtilBean.showResultWithLink(ctx, msg, ResourceList.PAGE_OBJ_SELECTIONS_CONSOLE, ResourceList.CATALOG_INFO_SELECTION_SAVED_GO));

				// Takes the stored id so the hidden fields and the preview form refer to the saved
				// selection.
				selectionId = cSelect1.getId();

				// Clearing the map rather than creating a new one keeps the same map object that
				// is already stored in the session, then rebuilds it from the saved selection with
				// the same rules as the edit branch.
				extraAttributes.clear();
				ctx.getSessionContext().saveIntoSession("ExtraAttribs", extraAttributes );

				MultiTypeList.IteratorInt i = cSelect1.getCategoryIds().iteratorInt();
				while(i.hasNext())
				{
					int catId = i.next();
					ArrayList a = new ArrayList();
					a.add("true");
					extraAttributes.put("" + catId , a);
				}

				HashMap items = cSelect1.getManuallySelectedCategoryItemIdsForDisplay();
				Iterator ik = items.keySet().iterator();
				while(ik.hasNext())
				{
					String cat = (String)ik.next();
					ArrayList a = (ArrayList)extraAttributes.get(cat);
					if (a==null)
						extraAttributes.put(cat, a = new ArrayList(2));
					if (a.size()==0)
						a.add("");
					a.add(items.get(cat));
				}

			}
			catch( AustinException ae )
			{
				ctx.getDBContext().rollback();
				out.println(UtilBean.showError(ctx,  ctx.getMessage(ResourceList.CATALOG_ERROR_PROBLEM_SAVING).toString(), ae));
			}
			catch( Throwable e )
			{
				ctx.getDBContext().rollback();
				out.println(UtilBean.showError(ctx,  ctx.getMessage(ResourceList.CATALOG_ERROR_PROBLEM_SAVING_SEL).toString(), e));
			}

		}


// -3 is the display id of the "unassigned items" pseudo category
String nbUnassigned;
// The unassigned item count is computed only when the form did not send one and the item count
// feature is on; otherwise the posted value is reused, and a non-numeric value becomes 0. The
// hidden unassigned_item_count field then carries the number, so the count is not recomputed on
// every post.
String rec_ids;
if ("-1".equals(StringUtils.checkString(fuzaoRequest.getParameter("unassigned_item_count"), "-1")) && !CatalogExplorerServer.CATEGORY_ITEM_COUNT_FEATURE_DISABLED)
	nbUnassigned = "" + TrigoTreeView.getItemsCountForCategory(ctx, catTreeVw, catVw, -3, catVw.getVersionId(), null);
else
	nbUnassigned = "" + StringUtils.checkInt(fuzaoRequest.getParameter("unassigned_item_count"), 0);


// The list of expanded category ids is "|"-delimited and defaults to the tree's root id.
// recenter_on also defaults to the root, so the first view opens at the top.
rec_ids = StringUtils.checkString(fuzaoRequest.getParameter("refocus_ids"), catTreeVw.getRootCategory().getId() + "");

String load_id = "" + StringUtils.checkInt(fuzaoRequest.getParameter("recenter_on"), catTreeVw.getRootCategory().getId());

// Splits the expanded ids into an array for the drill-down view; for example "1|5|12" gives ["1",
// "5", "12"], and an empty string gives an empty array.
StringTokenizer st1 = new StringTokenizer(rec_ids, "|");
String [] rec_vect = new String[st1.countTokens()];
int count5 = 0;
if(st1.hasMoreTokens())
{
	while(st1.hasMoreTokens())
		rec_vect[count5++] = st1.nextToken();
}


// A back link that reopens this editor on the same selection, with the same expanded categories,
// recentered node and unassigned count. It is written into the preview form so the preview page
// can return here.
BackLink newLink = link.addNewLink(Tools.getURL(ctx, __cat_browse_select.subMenu) + "#selected_category", ctx.getMessage(ResourceList.CATALOG_INFO_BASIC_SELECTION_EDITOR).toString(),
	"<input type=hidden name=doit value=edit>" +
	"<input type=hidden name=recenter_on value=" + load_id + ">" +
	"<input type=hidden name=sequence value=5>" +
	"<input type=hidden name=selection_id value=" + selectionId + ">" +
	"<input type=hidden name=refocus_ids value='" + htmlEscape(rec_ids) + "'>" +
	"<input type=hidden name=unassigned_item_count value=" + nbUnassigned + ">");

/////////////////////////////////////////////////////////////////////////////////////////
// just display the catalog tree with checkboxes :)
/////////////////////////////////////////////////////////////////////////////////////////

        writeText(response, out, "\n\n                ", block93Bytes);
      // The hierarchy heading names the catalog being edited.
      out.print( String.valueOf(ctx.getGUIContext().getLook().startParagraph(__cat_browse_select.subMenu,ctx.getMessage(ResourceList.CATALOG_INFO_HIERARCHY_FOR_CATALOG, new Object[] {catVw.getName()}).toString(), -1)) );
        writeText(response, out, "\n                <table border='0' cellspacing='0' cellpadding='1'><tr><td style='padding-left:3px'>\n                                        ", block94Bytes);
      out.print( String.valueOf( ctx.getMessage(ResourceList.CATEGORY_INFO_SELECT_CATEGORY_BY_CLICKING).toString() ) );
        writeText(response, out, "\n                </td></tr></table>\n                ", block95Bytes);
      out.print( String.valueOf(ctx.getGUIContext().getLook().endParagraph()) );
        // The tree script is written in pieces, with the pseudo category id -3 and the recentered
        // id printed between the pieces.
        writeText(response, out, "\n\n                <script src=\"/js/tree.js\"></script>\n                <script language=\"JavaScript\">\n                //================================================================================\n                //\n                // CatNode\n                //\n                //================================================================================\n\n                var cnList = new Array();\n\n\n            function CatNode_toString()\n            {\n                var s = \"\";\n\n                //display check box and action upon clicking it...\n                s +=  \"\"\n                    + \"\"\n                    + \"<input type=checkbox \" + (this.selected ? \"CHECKED \" : \"\") + \" onclick='select_category(\" + this.id + \", this.checked); return true;' >\";\n\n                //if we clicked on a category, then lets recenter the page on it...\n                //choosing a category for further actions a`la cat_category.jsp\n                if (this.id == ", block96Bytes);
      out.print( String.valueOf(-3) );
        writeText(response, out, ")\n                {\n                    s += this.name;\n                }\n                else if (this.id == ", block97Bytes);
      out.print( String.valueOf(load_id) );
        writeText(response, out, ")\n                {\n                    s += \"<a name=selected_category href='' onclick='choose_category_for_recursive_action(\\\"\" + this.id + \"\\\"); return false;'>\"\n                        + this.name + \"</a> \";\n                }\n                else\n                {\n                    s += \"<a href='' onclick='choose_category_for_recursive_action(\\\"\" + this.id + \"\\\"); return false;'>\"\n                        + this.name + \"</a> \";\n                }\n\n                if (this.nbItems != \"0\")\n                {\n                    if (this.dstItemIds != \"\")\n                    {\n                        s += \"\"\n                            + \"&nbsp<a href='' \"\n                            + \"onclick='choose_items_for_category(\\\"\" + this.id + \"\\\", \\\"\"+this.dstItemIds+\"\\\"); return false;'>\"\n                            + \"<font color=red>\";\n                        if (this.nbItems == 1)\n                        {\n                            s += \" ", block98Bytes);
      out.print( String.valueOf(ctx.getMessage(ResourceList.CATALOG_INFO_ONE_ITEM)) );
        writeText(response, out, "</font></a>\";\n                        }\n                        else\n                        {\n                            var msg = \" ", block99Bytes);
      out.print( String.valueOf(ctx.getMessage(ResourceList.CATALOG_INFO_MULTI_ITEMS)) );
        writeText(response, out, "]</font></a>\";\n                            var args = new Array();\n                            args[0] = this.nbItems;\n                            s += formatMessage(msg, args);\n                        }\n                    }\n                    else\n                    {\n                        s += \"\"\n                            + \"&nbsp<a href='' \"\n                            + \"onclick='choose_items_for_category(\\\"\" + this.id + \"\\\"); return false;'>\";\n\n                        if (this.nbItems == 1)\n                        {\n                            s += \" ", block100Bytes);
      out.print( String.valueOf(ctx.getMessage(ResourceList.CATALOG_INFO_ONE_ITEM)) );
        writeText(response, out, "</a>\";\n                        }\n                        else\n                        {\n                            var msg = \" ", block101Bytes);
      out.print( String.valueOf(ctx.getMessage(ResourceList.CATALOG_INFO_MULTI_ITEMS)) );
        writeText(response, out, "</a>\";\n                            var args = new Array();\n                            args[0] = this.nbItems;\n                            s += formatMessage(msg, args);\n                        }\n                    }\n                }\n                return s;\n            }\n\n\n            //ze grand javascript function we use as an object to print out the tree structure\n            //ze signature of this should match what CategoryTreeView spits out\n            function CatNode(flattened_attribs, manuallySelected, dstItemIds)\n            {\n                var attribs_array = unflattenAttribs(flattened_attribs);\n\n                this.id               = attribs_array[\"id\"];\n                this.name             = attribs_array[\"name\"];\n                this.hasChildren      = attribs_array[\"hasChildren\"];\n                this.isLatest         = attribs_array[\"isLatest\"];\n                this.isLocalized      = attribs_array[\"isLocalized\"];\n                this.hasLocalizedName = attribs_array[\"hasLocalizedName\"];\n                this.dst_ids          = attribs_array[\"dst_ids\"];\n\n                cnList[this.id] = this;\n\n                var f = document.browse_select_form;\n                this.selected = ((manuallySelected != null) && (\"true\" == manuallySelected));\n                this.dstItemIds = (dstItemIds == null ? \"\" : dstItemIds);\n                this.nbItems = 0;\n\n                this.parents = new Array();\n                this.children = new Array();\n                this.addChild = Node_addChild;\n                this.toString = CatNode_toString;\n                this.isLatest = (\"true\" == this.isLatest);\n                this.hasChildren = (\"true\" == this.hasChildren);\n                this.isLocalized = (\"true\" == this.isLocalized);\n                this.hasLocalizedName = (\"true\" == this.hasLocalizedName);\n            }\n\n\n            var window_cat_item_list_popup = null;\n\n            // pop up individual item chooser, we send it ALL item ids chosen (via individual or via categories) to paint a correct picture\n            // the pop up is standard cat_item_list.jsp, just returns the list of item ids chosen in the end and the src category\n            function choose_items_for_category(id, selectedItemIds)\n            {\n                var cn = cnList[id];\n                window_cat_item_list_popup = openTrigoPopupWin(\n                                                     '", block102Bytes);
      // The item chooser popup URL gets the tree, version and catalog ids printed in, while the
      // category id and selected item ids are appended by the script when it runs.
      out.print( String.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_CAT_ITEM_LIST_POPUP)) );
        writeText(response, out, "?'\n                                                     + 'selected_category=' + id\n                                                     + \"&ctr_id=", block103Bytes);
      out.print( String.valueOf(catTreeVw.getId()) );
        writeText(response, out, "&version_id=", block104Bytes);
      out.print( String.valueOf(catVw.getVersionId()) );
        writeText(response, out, "&ctg_id=", block105Bytes);
      out.print( String.valueOf(catVw.getId()) );
        writeText(response, out, "&pipe_delim_item_ids=\"+selectedItemIds);\n            }\n\n            //close ze result window\n            function closeWin()\n            {\n                if (window_cat_item_list_popup != null && !window_cat_item_list_popup.closed)\n                {\n                    window_cat_item_list_popup.close();\n                }\n            }\n\n            function postRes(src_id, selected_item_ids)\n            {\n                var f = document.browse_select_form;\n                var cn = cnList[src_id];\n                var sDelimRemovedIds = \"\";\n                var sDelimAddedIds = \"\";\n                var dstItemIds = cn.dstItemIds;\n                var lIdsBefore = (dstItemIds != null ? dstItemIds.split(\"|\") : \"\");\n                var lIdsAfter = selected_item_ids.split(\"|\");\n\n                for (var i = 0; i < lIdsBefore.length; ++i)\n                {\n                    if (!existsInArray(lIdsAfter, lIdsBefore[i]))\n                    {\n                        if(lIdsBefore[i] && lIdsBefore[i] != 'undefined')\n                        {\n                            sDelimRemovedIds += \"|\" + lIdsBefore[i];\n                        }\n                    }\n                }\n\n                for (var i = 0; i < lIdsAfter.length; ++i)\n                {\n                    if (!existsInArray(lIdsBefore, lIdsAfter[i]))\n                    {\n\n                        if(lIdsAfter[i] && lIdsAfter[i] != 'undefined')\n                        {\n                            sDelimAddedIds += \"|\" + lIdsAfter[i];\n                        }\n                    }\n                }\n\n                closeWin();\n                f.doit.value = \"save\";\n                f.added_item_ids.value = sDelimAddedIds;\n                f.removed_item_ids.value = sDelimRemovedIds;\n                f.cat_id.value = src_id;\n                check_and_submit_browse_select_form();\n            }\n\n\n            //what we do when a category is checked\n            //if it has items, then we need to refresh so that we can correctly show\n            function select_category(id, state)\n            {\n                if (state == null)\n                    state = true;\n\n                var f = document.browse_select_form;\n                if (state)\n                {\n                    f.action.value = \"add\";\n                }\n                else\n                {\n                    f.action.value = \"remove\";\n                }\n\n                f.doit.value = \"save\";\n                f.cat_id.value = id;\n                f.recenter_on.value = id;\n                check_and_submit_browse_select_form();\n            }\n\n\n            //what we do when a category is selected for recursive ops\n            function choose_category_for_recursive_action(id)\n            {\n                var f = document.browse_select_form;\n                f.cat_id.value = id;\n                var cn = cnList[id];\n                f.cat_name.value=cn.name;\n            }\n\n            //submit ze above\n            function submit_get_recursive()\n            {\n                var f = document.browse_select_form;\n                if (f.cat_id.value == '')\n                {\n                    showError('", block106Bytes);
      // Localized messages printed here sit inside single- or double-quoted script strings without
      // JavaScript escaping.
      out.print( String.valueOf(ctx.getMessage(ResourceList.CATEGORY_ERROR_CHOOSE_CATEGORY).toString()) );
        writeText(response, out, "');\n                    return;\n                }\n                f.doit.value=\"get_recursive\";\n                check_and_submit_browse_select_form();\n            }\n\n\n            // for emptying selection.\n            function submit_reset_entries()\n            {\n                var f = document.browse_select_form;\n                f.doit.value = 'clear_selection';\n                check_and_submit_browse_select_form();\n                return false;\n            }\n\n            //save the selection, but check the name before doing so!\n            function check_and_submit_browse_select_form()\n            {\n                var f = document.browse_select_form;\n                var s = \"\";\n                s += checkInvalidString(f.selection_name, '", block107Bytes);
      out.print( String.valueOf(ctx.getMessage(ResourceList.CATALOG_INFO_SEL_NAME).toString()) );
        writeText(response, out, "', null, null, true);\n                if (s != \"\")\n                {\n                    showFormError(s);\n                    return;\n                }\n                f.submit();\n            }\n\n\n\n            //-------------------------------\n            // Drill down category tree stuff\n            //-------------------------------\n            function submit_refocus_form(cnId)\n            {\n                var cn = cnList[cnId];\n                var f = document.browse_select_form;\n                f.doit.value = \"refocus\";\n                f.recenter_on.value = cnId;\n                if (cn.hasChildren && (cn.children.length != 0))\n                    deleteFromList(cnId);\n                else\n                    addToList(cnId);\n                f.submit();\n            }\n\n\n\n            function addToList(cnId)\n            {\n                var f = document.browse_select_form;\n                var refocus_ids = f.refocus_ids.value;\n                f.refocus_ids.value = addToDelimited(refocus_ids, cnId);\n            }\n\n\n\n            function deleteFromList(cnId)\n            {\n                var f = document.browse_select_form;\n                var refocus_ids = f.refocus_ids.value;\n                f.refocus_ids.value = deleteFromDelimited(refocus_ids, cnId);\n\n                var cn = cnList[cnId];\n                for (var i = 0; i < cn.children.length; ++i)\n                {\n                    deleteFromList(cn.children[i].id);\n                }\n            }\n\n            //----------------------------\n            // end drill down category tree stuff\n            //---------------------------\n            </script>\n\n            <!-- the main form for refocus...  etc -->\n                                                <script>\n                                                        function bsf_submit(obj)\n                                                        {\n                                                                if(trimSpaces(obj.selection_name.value)== '')\n                                                                {\n                                                                        showError(\"", block108Bytes);
      out.print( String.valueOf(ctx.getMessage(ResourceList.CATEGORY_ERROR_NO_SELECTION_NAME).toString()) );
        writeText(response, out, "\");\n                                                                        return false;\n                                                                }\n                                                                else\n                                                                {\n                                                                        return check_and_submit_browse_select_form();\n                                                                }\n                                                        }\n                                                </script>\n            <form method=post action=", block109Bytes);
      // The main form posts back to this same page.
      out.print( String.valueOf(Tools.getURL(ctx,  ResourceList.PAGE_OBJ_CAT_BROWSE_SELECT)) );
        writeText(response, out, "#selected_category name=browse_select_form onsubmit=\"return bsf_submit(this)\">\n\n            <table width='100%' cellspacing='0' cellpadding='2' border='0' bgcolor='#e4e4e4' style='border:1px solid #949494;'><tr><td nowrap>\n            <b>", block110Bytes);
      out.print( String.valueOf(ctx.getMessage(ResourceList.CATALOG_INFO_ENTER_SELECTION_NAME).toString()) );
        writeText(response, out, "</b></td><td width='100%'>\n            <input type='text' size='50' name='selection_name' value='", block111Bytes);
      // Shows the selection's own name when the branches above set a non-empty one; otherwise it
      // falls back to the posted name kept in the request attribute. The value is HTML-escaped
      // because it sits inside a single-quoted attribute.
      out.print( String.valueOf(htmlEscape(selectionName!=null && selectionName != "" ? selectionName : StringUtils.checkString((String) fuzaoRequest.getAttribute("selection_name"), ""))) );
        writeText(response, out, "'>\n            </td></tr></table>\n            <p>\n            <input type=hidden name=selection_id value='", block112Bytes);
      // The hidden fields give the next post the selection id, recentered node, expanded ids and
      // unassigned count. The script functions set cat_id, action, doit and the item id lists
      // before they submit.
      out.print( String.valueOf(selectionId) );
        writeText(response, out, "'>\n            <input type=hidden name=recenter_on value='", block113Bytes);
      out.print( String.valueOf(load_id) );
        writeText(response, out, "'>\n            <input type=hidden name=cat_id>\n            <input type=hidden name=added_item_ids>\n            <input type=hidden name=removed_item_ids>\n            <input type=hidden name=action>\n            <input type=hidden name=refocus_ids value='", block114Bytes);
      out.print( String.valueOf(htmlEscape(rec_ids)) );
        writeText(response, out, "'>\n            <input type=hidden name=doit value=save>\n            <input type=hidden name=sequence value=5>\n            <input type=hidden name=unassigned_item_count value='", block115Bytes);
      out.print( String.valueOf(nbUnassigned) );
        writeText(response, out, "'>\n            ", block116Bytes);
      // Writes the back link's hidden fields inside the main form so they go along with every
      // post.
      out.print( String.valueOf(link.getIntoForm()) );
        writeText(response, out, "\n\n            ", block117Bytes);


// drill-down tree script for the refocused categories
String ddTreeBld = CategoryTreeView.displayDrillDown(ctx, new Selection(ctx, catVw, GenCtgSelSelectionTable.SELECTION_ID_DEFAULT_VALUE), catTreeVw,
		rec_vect, Checks.CATEGORY_ID_DEFAULT_VALUE,
		false, extraAttributes, null, false);
        // The drill-down script, built from the expanded ids and the ExtraAttribs map for checked
        // state and item ids, is written inside this script element ahead of the code that draws
        // the tree.
        writeText(response, out, "\n\n            <script language=\"JavaScript\">\n\n            ", block118Bytes);
      out.print( String.valueOf(ddTreeBld) );
        writeText(response, out, "\n            document.write(\"<table cellspacing=0 cellpadding=0 border=0>\");\n            document.write(\"<tr><td bgcolor='#d4d4d4'><b>\" + '", block119Bytes);
      out.print( String.valueOf(ctx.getMessage(ResourceList.CONSOLE_INFO_HIERARCHY).toString()) );
        writeText(response, out, "'+ \"</b></td></tr>\");\n            document.write(displayDrillDownNode(cnroot, \"\", true, true));\n\n            ", block120Bytes);


// The unassigned pseudo category keeps its checked flag at index 0 and its item ids at index 1
// under the key "-3"; either value stays "" when the entry is missing or too short.
String unselected_attribute = "";
String unselected_item_ids = "";

if(null!= extraAttributes.get(Integer.toString(-3)))
{
	ArrayList s = (ArrayList)extraAttributes.get(Integer.toString(-3));
	if(s.size() > 0)
		unselected_attribute = (String) s.get(0);
	if(s.size() > 1)
		unselected_item_ids = (String) s.get(1);
}

// Attributes for the unassigned pseudo category node, which the script's CatNode constructor
// unflattens. They are escaped for JavaScript because the flattened string is printed inside
// single quotes.
IAttributes attribs = new Attributes();
attribs.addToValues("id", -3);
attribs.addToValues("name", ctx.getMessage(ResourceList.HIERARCHY_INFO_UNASSIGNED_ITEMS).toString());
attribs.addToValues("hasChildren", "false");
attribs.addToValues("isLatest", "false");
attribs.addToValues("isTreeLocalized", "false");
attribs.addToValues("hasLocalizedName", "false");
attribs.addToValues("dst_ids", "");
attribs.addToValues("type", "category");
String flattened_attribs = StringUtils.escapeForJS(attribs.flatten());
        writeText(response, out, "\n\n            var unAssedCat =  new tree.CatNode('", block121Bytes);
      out.print( String.valueOf(flattened_attribs) );
        writeText(response, out, "',  '", block122Bytes);
      out.print( String.valueOf(unselected_attribute) );
        writeText(response, out, "', '", block123Bytes);
      out.print( String.valueOf(unselected_item_ids) );
        writeText(response, out, "');\n            unAssedCat.nbItems = ", block124Bytes);
      out.print( String.valueOf(nbUnassigned) );
        writeText(response, out, ";\n\n            var t = \"\" + \"<tr><td bgcolor='#d4d4d4'><b>\" + '", block125Bytes);
      out.print( String.valueOf( ctx.getMessage(ResourceList.CATALOG_INFO_UNASSIGNED_ITEMS_LABEL).toString()) );
        writeText(response, out, "' + \"</b></td></tr>\";\n            document.write(\"<tr><td>&nbsp;</td></tr>\");\n            document.write(t);\n            document.write(\"<tr><td>\" + unAssedCat.toString() + \"</td></tr>\");\n            document.write(\"<tr><td>&nbsp;</td></tr>\");\n            document.write(\"</table>\");\n\n            //----------------------------\n            // end drill down category tree stuff\n            //---------------------------\n            </script>\n\n<p>\n", block126Bytes);

	// A four-column row for the recursive action: an icon, the read-only field that shows the
	// chosen category name, the on or off radio buttons, and a go button that calls
	// submit_get_recursive. The headers give the column widths, 30, flexible, 50 and 50.
	String[]  	        headers = {"30",                                    "*",             "50",               "50"                };
	TableBean  table = new TableBean(null, ctx, __cat_browse_select.subMenu, null, 4, null, headers, "width='100%'");
	String[] cells = new String[4];
	cells[0] = "<img src='/images/newlook/catalog_arrow_icon.gif'>";
	cells[1] = "" + ctx.getMessage(ResourceList.CATEGORY_INFO_CLICK_ON_THE_CATEGORY_NAME).toString() + "<br><input type='text' class='form' style='background-color:#f0f0f0; font-weight:bold; color:#646464;' name='cat_name' size='40' onfocus='blur()'>" + "";
	cells[2] = "" + "<input type=radio name=recursive_category_selection value=on CHECKED>" + ctx.getMessage(ResourceList.CATEGORY_INFO_ON_LABEL).toString() +  "<input type=radio name=recursive_category_selection value=off>" + ctx.getMessage(ResourceList.CATEGORY_INFO_OFF_LABEL).toString() + "";
	cells[3] = UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_GO_BUTTON), "onclick='submit_get_recursive(); return false;'", true, null);
	table.addRow(cells);

	out.println(table.displayTable());
        // The preview form refuses to submit while its selection id is still the table's default
        // id, meaning no selection has been saved yet.
        writeText(response, out, "\n</form>\n<script>\nfunction cpf_submit(obj)\n{\n        if(obj.selection_id.value=='", block127Bytes);
      out.print( String.valueOf(GenCtgSelSelectionTable.SELECTION_ID_DEFAULT_VALUE) );
        writeText(response, out, "')\n        {\n                showError(\"", block128Bytes);
      out.print( String.valueOf(ctx.getMessage(ResourceList.CATEGORY_ERROR_NO_SELECTION_CREATED).toString()) );
        writeText(response, out, "\");\n                return false;\n        }\n        else\n        {\n                return true;\n        }\n}\n</script>\n<form method=\"post\" action=\"", block129Bytes);
      out.print( String.valueOf(Tools.getURL(ctx,  ResourceList.PAGE_OBJ_CAT_PREVIEW_SELECT)) );
        writeText(response, out, "\" name=cat_preview_form onsubmit=\"return cpf_submit(this)\">\n    <input type=hidden name=selection_id value='", block130Bytes);
      out.print( String.valueOf(selectionId) );
        writeText(response, out, "'>\n    ", block131Bytes);
      out.print( String.valueOf(newLink.getIntoForm()) );
        writeText(response, out, "\n</form>\n\n\n", block132Bytes);
//////////////////////////////////////////////////////////////
// don't forget to put some buttons
//////////////////////////////////////////////////////////////
	buttonList.addButton(ctx, link);
	// The buttons are the back link, commit (which submits the main form), unselect all (which
	// posts clear_selection) and preview (which submits the preview form).
	buttonList.addButton(UtilBean.getSubmitButton(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_COMMIT_BUTTON), "browse_select_form", true, null));
	buttonList.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_UNSELECT_ALL_BUTTON), "onclick='submit_reset_entries(); return false;'", true, null));
	buttonList.addButton(UtilBean.getSubmitButton(ctx,  ctx.getMap(ResourceList.CATALOG_MAP_PREVIEW_CURRENT_SELECTION), "cat_preview_form", true));
        writeText(response, out, "\n\n\n", block133Bytes);
		}
}


// The scroller and button list are written on every valid page. When the editor step did not run,
// the list is empty.
out.println(ctx.getGUIContext().getLook().getScroller(__cat_browse_select.subMenu,buttonList));
out.println(buttonList.toString());
        writeText(response, out, "\n\n", block134Bytes);
        writeText(response, out, "\n", block135Bytes);
        writeText(response, out, "\n", block136Bytes);
        writeText(response, out, "\n", block137Bytes);
        writeText(response, out, "\n\n\n<!-- start footer -->\n\n", block138Bytes);

}
// Closes the body timing span that opened after the header.
ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(__cat_browse_select.subMenu));

        writeText(response, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n", block139Bytes);

// Stops the server timer, adds its elapsed milliseconds to the page's performance script, and
// records it for this page. A failure here is only printed, so the footer still gets written.
try
{
    timer.stop();
    out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
    AustinPerformance.update(__cat_browse_select.subMenu,timer.getDiff());
}
catch (Throwable e)
{
    e.printStackTrace();
}

        writeText(response, out, "\n// alert(sPerformance);\n</script>\n\n", block140Bytes);
out.println(ctx.getGUIContext().getLook().displayBottomRow(__cat_browse_select.subMenu));
        writeText(response, out, "\n\n</body>\n</html>\n", block141Bytes);
        writeText(response, out, "\n", block142Bytes);
        writeText(response, out, "\n", block143Bytes);
        writeText(response, out, "\n", block144Bytes);
        writeText(response, out, "\n", block145Bytes);
        writeText(response, out, "\n", block146Bytes);
        writeText(response, out, "\n", block147Bytes);
        writeText(response, out, "\n", block148Bytes);
        writeText(response, out, "\n", block149Bytes);
        writeText(response, out, "\n", block150Bytes);
        writeText(response, out, "\n", block151Bytes);
        writeText(response, out, "\n", block152Bytes);
        writeText(response, out, "\n\n", block153Bytes);
        writeText(response, out, "\n", block154Bytes);
}
catch(Throwable e)
{
	// By default any exception replaces the rest of the page with a script that sends the top
	// window to the static error page, passing the user's locale setting. Exceptions other than
	// AustinException are logged. When exception_visible is "true" and the user is an austin user,
	// the stack trace is shown instead. Printing in the finally block makes sure some text is
	// written even if logging fails.
	String txt = "<script language=\"JavaScript\">\n" +
		     "top.document.location.href = \"" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db,"DEFAULT_INSTANCE"),"") +"\"\n" +
		     "</script>\n";

	try
	{
		if (!(e instanceof AustinException))
			Logger.getLogger("jsp.footer").error("Not an AustinException",e);

		if( "true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin() )
		{
			CharArrayWriter out1 = new CharArrayWriter( 1000 );
			PrintWriter out2 = new PrintWriter(out1);
			e.printStackTrace(out2);
			txt = UtilBean.showError(ctx, out1.toString());
			out2.close();
		}
	}
	catch(Throwable t){}
	finally
	{
		out.println(txt);
	}
}
finally
{
	// Ends the page timing span, then dumps the performance log in a new transaction; the dump
	// returns a transaction id. When PERF_POPUP is in the session, a link to that profile is
	// shown. A failure rolls back, and the database context is cleaned up on every path.
	try {
	    ctx.getDBContext().cleanUp();
	    ctx.getPerfLog().end("Page::" + ctx.getPageURL(__cat_browse_select.subMenu));

	    ctx.getDBContext().useTransaction();
	    int transactionId = ctx.getPerfLog().dump();
	    try {
		if (null != ctx.getSessionContext().getFromSession("PERF_POPUP") && getPerformanceButtonState)
		{
		    String url = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id="+transactionId;
		    String perf_popup = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('"+url+"'); return false;\"", false, null);
		    out.println(UtilBean.showResult(ctx, "Profile info for " + transactionId + " ready at " + perf_popup));
		}
	    }
	    catch (Throwable e1) {
		Logger.getLogger("jsp.footer").error( "Could not display popup", e1 );
	    }
	    ctx.getDBContext().commit();
	} catch (Throwable e){
	    ctx.getDBContext().rollback();
	    e.printStackTrace();
	    Logger.getLogger("jsp.footer").error( "Performance: rollback", e);
	} finally
	{
	    ctx.getDBContext().cleanUp();
	}

  // Undoes the thread registration made at the start of the inner try, whether the page finished,
  // failed or returned early.
  FuzaoThread.unregisterThread();
}


// If a JSP forwarding was requested, forward to it with its parameters
if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())
{
    // Builds the query string from the forward parameters, starting with "?" and joining the rest
    // with "&": {a=1, b=2} gives "?a=1&b=2", in the map's iteration order. The string is encoded
    // as UTF-8 and the bytes are read back as ISO8859-1, one char per byte, so the forward URL
    // carries the UTF-8 bytes.
    StringBuffer forwardParams = new StringBuffer("");
    HashMap params = ctx.getGUIContext().getJSPForwardParams();
    if (null != params && params.size() > 0)
    {
	int i = 0;
	Iterator iter = params.entrySet().iterator();
	while (iter.hasNext())
	{
	    Map.Entry pair = (Map.Entry)iter.next();
	    String name = (String)pair.getKey();
	    String value = (String)pair.getValue();
	    if (i == 0)
	    {
		forwardParams.append("?" + name + "=" + value + "");
	    }
	    else
	    {
		forwardParams.append( "&" + name + "=" + value + "" );
	    }
	    i = i+1;
	}
    }
    // Reset the URL so we don't forward again
    String newUrl  = ctx.getGUIContext().getJSPForwardURL() + new String(forwardParams.toString().getBytes("UTF-8"), "ISO8859-1");

    // The stored URL is cleared before forwarding so it is not followed again, and the buffered
    // page is discarded so the target starts with an empty response.
    ctx.getGUIContext().setJSPForwardURL(null);
    out.clear();
    pageContext.forward(newUrl);
    return;
}

        writeText(response, out, "\n", block155Bytes);
        writeText(response, out, "\n", block156Bytes);
        writeText(response, out, "\n\n\n\n", block157Bytes);

        return;
    }
    catch (Throwable ee) {
        // On an unhandled error, pops any nested body writers until out is the page's original
        // writer again, then passes the error to WebLogic's page exception handling.
        while (out != null && out != jspx_out) {
            out = pageContext.popBody();
        }
        ((PageContextImpl) pageContext).handlePageException(ee);
        return;
    }

        }
}
