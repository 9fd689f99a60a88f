/*
 * Serves a page that lists the current company's distribution routes and distribution groups in
 * one sortable table, with edit and delete buttons that post hidden forms either back to this page
 * or to the editor pages. Fixed markup sits in the static blockN strings, and each string has a
 * byte array encoded once at class load; _jspService writes them in order through writeText and
 * fills the gaps with values taken from the session's AustinContext. A request first finds or
 * creates that context and forwards to the login page if its security context is invalid. It then
 * checks page access, applies the locale and look parameters, and writes the header, the
 * session-timeout script and the breadcrumb path. It runs any pending delete and builds the table.
 * Once the inner try is entered, its finally block cleans up the database context, commits or
 * rolls it back, and unregisters the thread; after that, a forward URL set on the GUI context
 * replaces the page output.
 */
package jsp_servlet._ccd_connectivity;

import com.ibm.ccd.common.enums.gen.LocModeEnum;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.connectivity.common.Distribution;
import com.ibm.ccd.connectivity.common.HTTPUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Locale;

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
 * Servlet class whose _jspService renders the page; _isStale and _staticIsStale come from
 * StaleIndicator, and the rest are static helpers and the fixed markup blocks they write.
 */
public final class __distribution_table extends JspBase implements StaleIndicator
{
	/**
	 * Page id used as the key for every per-page lookup on the context: URL, string id, menu,
	 * title, flags, access check, activity log and performance timing. It is static and not final,
	 * so all instances and requests share one value.
	 */
	static int subMenu = com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_DISTRIBUTION_TABLE;

	static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_connectivity/distribution_table.jsp#1 $";
	static final String cvsTagName = "$Name:  $";

    
    /**
     * Writes one fixed block. The pre-encoded bytes go out through ByteWriter only while encoding
     * at class load succeeded and the response charset is one of the Latin-1 family names that
     * hasEncodingChanged accepts. In every other case the text is printed and the JspWriter
     * encodes it with the response charset. The byte path casts out to ByteWriter, so it requires
     * the writer from the page context to be that type.
     */
    private static void writeText(ServletResponse response, JspWriter out, String text, byte[] bytes)
        throws IOException
    {
        // Example: a response charset of "UTF-8" makes hasEncodingChanged return true, so the
        // block is printed as text rather than as Latin-1 bytes that would be wrong for that
        // charset.
        if (!encodedBytesOk || hasEncodingChanged(response))
            out.print(text);
        else
            ((ByteWriter)out).write(bytes, text);
    }

    /**
     * Returns false only when the response charset is "ISO-8859-1", "Cp1252", "ISO8859_1" or
     * "ASCII"; these are the charsets under which the Latin-1 bytes from toBytes stay valid for
     * the ASCII-only blocks. Any other name, including a null charset, returns true.
     */
    private static boolean hasEncodingChanged(ServletResponse response)
    {
        String charEnc = response.getCharacterEncoding();
        if ("ISO-8859-1".equals(charEnc) ||
            "Cp1252".equals(charEnc) ||
            "ISO8859_1".equals(charEnc) ||
            "ASCII".equals(charEnc))
                return false;
        else if ("ISO8859_1".equals(charEnc))
            return false;
        else
            return true;
    }

    /**
     * Encodes a block as ISO8859_1 bytes for writeText's byte path. If the charset is unsupported,
     * it returns null and clears the shared encodedBytesOk flag, which sends every later writeText
     * call, for every block, down the text path.
     */
    private static byte[] toBytes(String text)
    {
        try { return text.getBytes("ISO8859_1"); }
        catch (UnsupportedEncodingException ex) { encodedBytesOk = false; return null; }
    }

    /**
     * Escapes the five HTML-significant characters so database values can be placed inside table
     * cells. Null gives null, and every other value goes through toString. Example: `a<b & "c"`
     * becomes `a&lt;b &amp; &quot;c&quot;`. The buffer gets 16 chars of slack because each escape
     * lengthens the string.
     */
    private static String htmlText(Object value)
    {
        if (value == null)
            return null;
        String s = value.toString();
        StringBuffer sb = new StringBuffer(s.length() + 16);
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            switch (c)
            {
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
	 * Static fields and the static block initialize in textual order, so this flag is set to true
	 * before the static block runs toBytes. A failure there can therefore set it to false without
	 * a later initializer setting it back to true.
	 */
	private static boolean encodedBytesOk = true;

    /**
     * Holds the same charset name that toBytes passes literally to getBytes.
     */
    private static final String originalEncoding = 
        "ISO8859_1";
    /**
     * Returns true as soon as the StaleChecker reports the page or any of its five included
     * fragments as stale. Each check passes the resource path along with the fixed stamp arguments
     * recorded for it. The servlet context is cast to StaleChecker, so this only works where the
     * container's context implements that interface.
     */
    public boolean _isStale()
    {
        StaleChecker checker = (StaleChecker)getServletConfig().getServletContext();
        long lastModified = 0;
        if (checker.isResourceStale("/ccd_connectivity/distribution_table.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles"))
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
     * Runs the same six checks as _isStale against a checker supplied by the caller, so staleness
     * can be tested without an instance. The two resource lists have to stay identical whenever an
     * include is added or removed.
     */
    public static boolean _staticIsStale(StaleChecker checker)
    {
        long lastModified = 0;
        if (checker.isResourceStale("/ccd_connectivity/distribution_table.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles"))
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
     * The first block written on every path, including the login forward, which clears it from the
     * buffer again before forwarding.
     */
    private static final String block0 =  
"<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n"
;
    /**
     * Each blockNBytes is final and assigned exactly once in the static initializer from its
     * matching blockN. It is null only when encoding failed, and in that case encodedBytesOk is
     * false so writeText never reads it.
     */
    private static final byte[] block0Bytes;
    private static final String block1 =  
"\n"
;
    private static final byte[] block1Bytes;
    private static final String block2 =  
"\n"
;
    private static final byte[] block2Bytes;
    private static final String block3 =  
"\n"
;
    private static final byte[] block3Bytes;
    private static final String block4 =  
"\n"
;
    private static final byte[] block4Bytes;
    private static final String block5 =  
"\n"
;
    private static final byte[] block5Bytes;
    private static final String block6 =  
"\n"
;
    private static final byte[] block6Bytes;
    private static final String block7 =  
"\n"
;
    private static final byte[] block7Bytes;
    private static final String block8 =  
"\n\n"
;
    private static final byte[] block8Bytes;
    private static final String block9 =  
"\n"
;
    private static final byte[] block9Bytes;
    private static final String block10 =  
"\n\n"
;
    private static final byte[] block10Bytes;
    private static final String block11 =  
"\n"
;
    private static final byte[] block11Bytes;
    private static final String block12 =  
"\n\n"
;
    private static final byte[] block12Bytes;
    private static final String block13 =  
"\n"
;
    private static final byte[] block13Bytes;
    private static final String block14 =  
"\n\n\n"
;
    private static final byte[] block14Bytes;
    private static final String block15 =  
"\n"
;
    private static final byte[] block15Bytes;
    private static final String block16 =  
"\n"
;
    private static final byte[] block16Bytes;
    private static final String block17 =  
"\n"
;
    private static final byte[] block17Bytes;
    private static final String block18 =  
"\n"
;
    private static final byte[] block18Bytes;
    private static final String block19 =  
"\n"
;
    private static final byte[] block19Bytes;
    private static final String block20 =  
"\n"
;
    private static final byte[] block20Bytes;
    private static final String block21 =  
"\n"
;
    private static final byte[] block21Bytes;
    private static final String block22 =  
"\n"
;
    private static final byte[] block22Bytes;
    private static final String block23 =  
"\n\n"
;
    private static final byte[] block23Bytes;
    private static final String block24 =  
"\n\n"
;
    private static final byte[] block24Bytes;
    private static final String block25 =  
"\n\n\n"
;
    private static final byte[] block25Bytes;
    /**
     * Opens the html tag but leaves it unclosed, so that block27's RTL attribute can be inserted
     * for bidi locales before block28 closes the tag.
     */
    private static final String block26 =  
"\n<html "
;
    private static final byte[] block26Bytes;
    /**
     * Written only when the context locale is in a bidi region; it sits between block26 and
     * block54's tag opening and their closing blocks.
     */
    private static final String block27 =  
" dir=\"RTL\" "
;
    private static final byte[] block27Bytes;
    private static final String block28 =  
">\n"
;
    private static final byte[] block28Bytes;
    private static final String block29 =  
"\n"
;
    private static final byte[] block29Bytes;
    private static final String block30 =  
"\n"
;
    private static final byte[] block30Bytes;
    private static final String block31 =  
"\n\n"
;
    private static final byte[] block31Bytes;
    private static final String block32 =  
"\n"
;
    private static final byte[] block32Bytes;
    private static final String block33 =  
"\n"
;
    private static final byte[] block33Bytes;
    private static final String block34 =  
"<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n"
;
    private static final byte[] block34Bytes;
    private static final String block35 =  
"\n"
;
    private static final byte[] block35Bytes;
    private static final String block36 =  
"\n"
;
    private static final byte[] block36Bytes;
    private static final String block37 =  
"\n"
;
    private static final byte[] block37Bytes;
    private static final String block38 =  
"\n"
;
    private static final byte[] block38Bytes;
    private static final String block39 =  
"\n"
;
    private static final byte[] block39Bytes;
    private static final String block40 =  
"\n"
;
    private static final byte[] block40Bytes;
    private static final String block41 =  
"\n"
;
    private static final byte[] block41Bytes;
    private static final String block42 =  
"\n"
;
    private static final byte[] block42Bytes;
    private static final String block43 =  
"\n"
;
    private static final byte[] block43Bytes;
    private static final String block44 =  
"\n"
;
    private static final byte[] block44Bytes;
    private static final String block45 =  
"\n"
;
    private static final byte[] block45Bytes;
    private static final String block46 =  
"\n"
;
    private static final byte[] block46Bytes;
    private static final String block47 =  
"\n"
;
    private static final byte[] block47Bytes;
    private static final String block48 =  
"\n"
;
    private static final byte[] block48Bytes;
    /**
     * Loads the shared script include before the popup script in block52 is defined.
     */
    private static final String block49 =  
"\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n"
;
    private static final byte[] block49Bytes;
    private static final String block50 =  
"\n"
;
    private static final byte[] block50Bytes;
    private static final String block51 =  
"\n"
;
    private static final byte[] block51Bytes;
    /**
     * Ends inside a JavaScript string literal that builds a td tag. The optional GB18030
     * font-family attribute is printed at this point, and block53 then closes the tag and finishes
     * the show(obj) popup function.
     */
    private static final String block52 =  
"\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap "
;
    private static final byte[] block52Bytes;
    private static final String block53 =  
" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n"
;
    private static final byte[] block53Bytes;
    private static final String block54 =  
"\n\n<html "
;
    private static final byte[] block54Bytes;
    private static final String block55 =  
" dir=\"RTL\" "
;
    private static final byte[] block55Bytes;
    /**
     * Starts the head and leaves the title element open; the page title from Tools.displayTitle
     * goes between this block and block57.
     */
    private static final String block56 =  
">\n<head>\n<title>"
;
    private static final byte[] block56Bytes;
    /**
     * Ends inside the meta tag's content attribute, so Const.CHARSET_VALUE is printed directly
     * after charset= and block58 closes the quote.
     */
    private static final String block57 =  
"</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset="
;
    private static final byte[] block57Bytes;
    private static final String block58 =  
"\">\n\n"
;
    private static final byte[] block58Bytes;
    private static final String block59 =  
"\n<script src=\"/js/tools.js\"></script>\n\n"
;
    private static final byte[] block59Bytes;
    private static final String block60 =  
"\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n"
;
    private static final byte[] block60Bytes;
    private static final String block61 =  
"\n\n"
;
    private static final byte[] block61Bytes;
    private static final String block62 =  
"\n\n"
;
    private static final byte[] block62Bytes;
    private static final String block63 =  
"\n\n"
;
    private static final byte[] block63Bytes;
    /**
     * Starts the session-timeout script. Every numeric gap in blocks 64 to 74 is filled with the
     * warning delay in milliseconds, and the two confirm texts go in the gaps after block65 and
     * block69.
     */
    private static final String block64 =  
"\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= "
;
    private static final byte[] block64Bytes;
    /**
     * Ends inside a double-quoted window.confirm argument, so the localized timeout message is
     * spliced directly into JavaScript source at this point.
     */
    private static final String block65 =  
")\n        {\n            if (window.confirm(\""
;
    private static final byte[] block65Bytes;
    private static final String block66 =  
"\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", "
;
    private static final byte[] block66Bytes;
    /**
     * Ends inside a setTimeout argument. The number printed next, followed by block68's leading
     * "-timeSinceLastPost", sets the reschedule delay to the time remaining before the warning.
     */
    private static final String block67 =  
");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", "
;
    private static final byte[] block67Bytes;
    private static final String block68 =  
"-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= "
;
    private static final byte[] block68Bytes;
    /**
     * Popup branch of the timeout script. It writes a small window whose confirm text sits inside
     * a single-quoted writeln call wrapping a double-quoted confirm string.
     */
    private static final String block69 =  
")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\""
;
    private static final byte[] block69Bytes;
    private static final String block70 =  
"\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", "
;
    private static final byte[] block70Bytes;
    private static final String block71 =  
");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", "
;
    private static final byte[] block71Bytes;
    /**
     * Used when the IE4 script variable is set. It writes a hidden iframe and a form that targets
     * it, so the keep-alive submit does not navigate the page, and then schedules the first check
     * with the interval that follows.
     */
    private static final String block72 =  
"-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", "
;
    private static final byte[] block72Bytes;
    private static final String block73 =  
");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", "
;
    private static final byte[] block73Bytes;
    private static final String block74 =  
");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n"
;
    private static final byte[] block74Bytes;
    private static final String block75 =  
"\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n"
;
    private static final byte[] block75Bytes;
    /**
     * Opens contentDiv and declares the bookmark variables with empty defaults. Blocks 77 to 80
     * assign the submenu id and register the link, but only for addable or bookmarkable pages.
     */
    private static final String block76 =  
"\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n"
;
    private static final byte[] block76Bytes;
    private static final String block77 =  
"\n   page_bookmark_mylinks_submenu_id = '"
;
    private static final byte[] block77Bytes;
    /**
     * Ends inside the first argument of addLink; subMenu goes here, and the JS-escaped link markup
     * goes between block79 and block80.
     */
    private static final String block78 =  
"';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('"
;
    private static final byte[] block78Bytes;
    private static final String block79 =  
"', '"
;
    private static final byte[] block79Bytes;
    private static final String block80 =  
"');\n           }\n        }\n    }\n"
;
    private static final byte[] block80Bytes;
    /**
     * Ends inside a double-quoted JavaScript string assigned to the parent page's
     * path_of_active_page innerHTML; the breadcrumb table is printed here unescaped.
     */
    private static final String block81 =  
"\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \""
;
    private static final byte[] block81Bytes;
    private static final String block82 =  
"\";\n    }\n}\n\n</script>\n\n"
;
    private static final byte[] block82Bytes;
    /**
     * Defines the smartrenderer object. Its two message fields are filled with JS-escaped
     * localized text, followed by the isBidiUser and ignoreLengthCheck literals printed between
     * blocks 85, 86 and 87.
     */
    private static final String block83 =  
"\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \""
;
    private static final byte[] block83Bytes;
    private static final String block84 =  
"\";\n  this.ITEM_MODIFIED_JS = \""
;
    private static final byte[] block84Bytes;
    private static final String block85 =  
"\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = "
;
    private static final byte[] block85Bytes;
    private static final String block86 =  
";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = "
;
    private static final byte[] block86Bytes;
    private static final String block87 =  
";\n\n</script>\n"
;
    private static final byte[] block87Bytes;
    private static final String block88 =  
"\n\n"
;
    private static final byte[] block88Bytes;
    /**
     * Defines the four client-side actions. edit1 sets sequence to -1 for an empty id and to 3
     * otherwise, and copies dist_types only when a second argument is given. editGroup uses -1 or
     * 2. The two delete functions set the hidden id and submit only after confirm, and the confirm
     * texts are spliced between blocks 89/90 and 90/91.
     */
    private static final String block89 =  
"\n\n<script language=\"javascript\">\n    function edit1(paramVal, distTypesPSV)\n    {\n        var edit_form;\n        edit_form= document.edit_form;\n        edit_form.selected_distribution_id.value = paramVal;\n        if(paramVal == \"\")\n            edit_form.sequence.value = '-1';\n        else\n            edit_form.sequence.value = '3';\n        if (distTypesPSV != null)\n        {\n            edit_form.dist_types.value=distTypesPSV;\n        }\n\n        edit_form.submit();\n    }\n\n    function delete1(sdf)\n    {\n        var del_form;\n        del_form= document.delete_form;\n        del_form.selected_distribution_id.value = sdf;\n        if (!confirm(\""
;
    private static final byte[] block89Bytes;
    private static final String block90 =  
"\"))\n        {\n            return;\n        }\n        del_form.submit();\n    }\n\n\n    function editGroup(groupId)\n    {\n        var edit_form;\n        edit_form= document.edit_group_form;\n        edit_form.groupId.value = groupId;\n        if(groupId == \"\")\n            edit_form.sequence.value = '-1';\n        else\n            edit_form.sequence.value = '2';\n\n        edit_form.submit();\n    }\n\n    function deleteGroup(groupId)\n    {\n        var del_form;\n        del_form= document.delete_group_form;\n        del_form.selected_distribution_group_id.value = groupId;\n        if (!confirm(\""
;
    private static final byte[] block90Bytes;
    private static final String block91 =  
"\"))\n        {\n            return;\n        }\n        del_form.submit();\n    }\n</script>\n\n\n"
;
    private static final byte[] block91Bytes;
    /**
     * Starts the four hidden forms that the row buttons submit. edit_form posts to the
     * distribution editor, and delete_form posts back to this page with doit=delete.
     * edit_group_form posts to the group editor, and delete_group_form posts back here with
     * doitGroup=deleteGroup.
     */
    private static final String block92 =  
"\n\n<form method=post name=edit_form action=\""
;
    private static final byte[] block92Bytes;
    private static final String block93 =  
"\" onSubmit='return true'>\n<input type=hidden name=sequence >\n<input type=hidden name=selected_distribution_id >\n<input type=hidden name=dist_types>\n"
;
    private static final byte[] block93Bytes;
    private static final String block94 =  
"\n</form>\n\n<form method=post name=delete_form action=\""
;
    private static final byte[] block94Bytes;
    private static final String block95 =  
"\" onSubmit='return true'>\n<input type=hidden name=selected_distribution_id >\n"
;
    private static final byte[] block95Bytes;
    private static final String block96 =  
"\n<input type=hidden name=doit value=delete >\n</form>\n\n\n<form method=post name=edit_group_form action=\""
;
    private static final byte[] block96Bytes;
    private static final String block97 =  
"\" onSubmit='return true'>\n<input type=hidden name=sequence >\n<input type=hidden name=groupId >\n"
;
    private static final byte[] block97Bytes;
    private static final String block98 =  
"\n</form>\n\n<form method=post name=delete_group_form action=\""
;
    private static final byte[] block98Bytes;
    private static final String block99 =  
"\" onSubmit='return true'>\n<input type=hidden name=selected_distribution_group_id >\n"
;
    private static final byte[] block99Bytes;
    private static final String block100 =  
"\n<input type=hidden name=doitGroup value=deleteGroup >\n</form>\n"
;
    private static final byte[] block100Bytes;
    private static final String block101 =  
"\n\n"
;
    private static final byte[] block101Bytes;
    private static final String block102 =  
"\n"
;
    private static final byte[] block102Bytes;
    private static final String block103 =  
"\n"
;
    private static final byte[] block103Bytes;
    private static final String block104 =  
"\n"
;
    private static final byte[] block104Bytes;
    /**
     * Start of the footer output, written only on the valid-context branch of the body.
     */
    private static final String block105 =  
"\n\n\n<!-- start footer -->\n\n"
;
    private static final byte[] block105Bytes;
    /**
     * Computes the client render time in the browser; the server time line printed after this
     * block appends to the same sPerformance variable before block107 closes the script.
     */
    private static final String block106 =  
"\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n"
;
    private static final byte[] block106Bytes;
    private static final String block107 =  
"\n// alert(sPerformance);\n</script>\n\n"
;
    private static final byte[] block107Bytes;
    private static final String block108 =  
"\n\n</body>\n</html>\n"
;
    private static final byte[] block108Bytes;
    private static final String block109 =  
"\n"
;
    private static final byte[] block109Bytes;
    private static final String block110 =  
"\n"
;
    private static final byte[] block110Bytes;
    private static final String block111 =  
"\n"
;
    private static final byte[] block111Bytes;
    private static final String block112 =  
"\n"
;
    private static final byte[] block112Bytes;
    private static final String block113 =  
"\n"
;
    private static final byte[] block113Bytes;
    private static final String block114 =  
"\n"
;
    private static final byte[] block114Bytes;
    private static final String block115 =  
"\n"
;
    private static final byte[] block115Bytes;
    private static final String block116 =  
"\n"
;
    private static final byte[] block116Bytes;
    private static final String block117 =  
"\n"
;
    private static final byte[] block117Bytes;
    private static final String block118 =  
"\n"
;
    private static final byte[] block118Bytes;
    private static final String block119 =  
"\n"
;
    private static final byte[] block119Bytes;
    private static final String block120 =  
"\n\n"
;
    private static final byte[] block120Bytes;
    private static final String block121 =  
"\n"
;
    private static final byte[] block121Bytes;
    private static final String block122 =  
"\n"
;
    private static final byte[] block122Bytes;
    private static final String block123 =  
"\n"
;
    private static final byte[] block123Bytes;
    private static final String block124 =  
"\n"
;
    private static final byte[] block124Bytes;
    /**
     * Runs after every blockN field above has been initialized in textual order, so toBytes never
     * sees a null string. One failing call leaves that array null and switches the whole class to
     * text output.
     */
    static
    {
        block0Bytes = toBytes(block0);
        block1Bytes = toBytes(block1);
        block2Bytes = toBytes(block2);
        block3Bytes = toBytes(block3);
        block4Bytes = toBytes(block4);
        block5Bytes = toBytes(block5);
        block6Bytes = toBytes(block6);
        block7Bytes = toBytes(block7);
        block8Bytes = toBytes(block8);
        block9Bytes = toBytes(block9);
        block10Bytes = toBytes(block10);
        block11Bytes = toBytes(block11);
        block12Bytes = toBytes(block12);
        block13Bytes = toBytes(block13);
        block14Bytes = toBytes(block14);
        block15Bytes = toBytes(block15);
        block16Bytes = toBytes(block16);
        block17Bytes = toBytes(block17);
        block18Bytes = toBytes(block18);
        block19Bytes = toBytes(block19);
        block20Bytes = toBytes(block20);
        block21Bytes = toBytes(block21);
        block22Bytes = toBytes(block22);
        block23Bytes = toBytes(block23);
        block24Bytes = toBytes(block24);
        block25Bytes = toBytes(block25);
        block26Bytes = toBytes(block26);
        block27Bytes = toBytes(block27);
        block28Bytes = toBytes(block28);
        block29Bytes = toBytes(block29);
        block30Bytes = toBytes(block30);
        block31Bytes = toBytes(block31);
        block32Bytes = toBytes(block32);
        block33Bytes = toBytes(block33);
        block34Bytes = toBytes(block34);
        block35Bytes = toBytes(block35);
        block36Bytes = toBytes(block36);
        block37Bytes = toBytes(block37);
        block38Bytes = toBytes(block38);
        block39Bytes = toBytes(block39);
        block40Bytes = toBytes(block40);
        block41Bytes = toBytes(block41);
        block42Bytes = toBytes(block42);
        block43Bytes = toBytes(block43);
        block44Bytes = toBytes(block44);
        block45Bytes = toBytes(block45);
        block46Bytes = toBytes(block46);
        block47Bytes = toBytes(block47);
        block48Bytes = toBytes(block48);
        block49Bytes = toBytes(block49);
        block50Bytes = toBytes(block50);
        block51Bytes = toBytes(block51);
        block52Bytes = toBytes(block52);
        block53Bytes = toBytes(block53);
        block54Bytes = toBytes(block54);
        block55Bytes = toBytes(block55);
        block56Bytes = toBytes(block56);
        block57Bytes = toBytes(block57);
        block58Bytes = toBytes(block58);
        block59Bytes = toBytes(block59);
        block60Bytes = toBytes(block60);
        block61Bytes = toBytes(block61);
        block62Bytes = toBytes(block62);
        block63Bytes = toBytes(block63);
        block64Bytes = toBytes(block64);
        block65Bytes = toBytes(block65);
        block66Bytes = toBytes(block66);
        block67Bytes = toBytes(block67);
        block68Bytes = toBytes(block68);
        block69Bytes = toBytes(block69);
        block70Bytes = toBytes(block70);
        block71Bytes = toBytes(block71);
        block72Bytes = toBytes(block72);
        block73Bytes = toBytes(block73);
        block74Bytes = toBytes(block74);
        block75Bytes = toBytes(block75);
        block76Bytes = toBytes(block76);
        block77Bytes = toBytes(block77);
        block78Bytes = toBytes(block78);
        block79Bytes = toBytes(block79);
        block80Bytes = toBytes(block80);
        block81Bytes = toBytes(block81);
        block82Bytes = toBytes(block82);
        block83Bytes = toBytes(block83);
        block84Bytes = toBytes(block84);
        block85Bytes = toBytes(block85);
        block86Bytes = toBytes(block86);
        block87Bytes = toBytes(block87);
        block88Bytes = toBytes(block88);
        block89Bytes = toBytes(block89);
        block90Bytes = toBytes(block90);
        block91Bytes = toBytes(block91);
        block92Bytes = toBytes(block92);
        block93Bytes = toBytes(block93);
        block94Bytes = toBytes(block94);
        block95Bytes = toBytes(block95);
        block96Bytes = toBytes(block96);
        block97Bytes = toBytes(block97);
        block98Bytes = toBytes(block98);
        block99Bytes = toBytes(block99);
        block100Bytes = toBytes(block100);
        block101Bytes = toBytes(block101);
        block102Bytes = toBytes(block102);
        block103Bytes = toBytes(block103);
        block104Bytes = toBytes(block104);
        block105Bytes = toBytes(block105);
        block106Bytes = toBytes(block106);
        block107Bytes = toBytes(block107);
        block108Bytes = toBytes(block108);
        block109Bytes = toBytes(block109);
        block110Bytes = toBytes(block110);
        block111Bytes = toBytes(block111);
        block112Bytes = toBytes(block112);
        block113Bytes = toBytes(block113);
        block114Bytes = toBytes(block114);
        block115Bytes = toBytes(block115);
        block116Bytes = toBytes(block116);
        block117Bytes = toBytes(block117);
        block118Bytes = toBytes(block118);
        block119Bytes = toBytes(block119);
        block120Bytes = toBytes(block120);
        block121Bytes = toBytes(block121);
        block122Bytes = toBytes(block122);
        block123Bytes = toBytes(block123);
        block124Bytes = toBytes(block124);
    }

    /**
     * Renders one request and writes output in a fixed order. It resolves the session context,
     * forwards to login if that context is invalid, renders the header and body inside a try whose
     * finally handles database cleanup and thread unregistration, and then performs any pending
     * forward.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws java.io.IOException, ServletException
	{
		getServletConfig().getServletContext();
		Object page = this;
		// Gets a page context with a session and an 8192-char buffer that auto-flushes. The later
		// out.clear() calls before forwarding only work while nothing has been flushed yet.
		PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
		JspWriter out = pageContext.getOut();
		// Kept so the outermost catch can pop nested body writers until out is back at the page's
		// own writer.
		JspWriter _originalOut = out;
		// With create set to true, the session exists from here on, so session.getAttribute below
		// needs no null check on session.
		HttpSession session = request.getSession(true);

		try
		{    

    // Declared at method scope; distribution and distributionGroup are only assigned on the
    // valid-context body branch, and locMode is reassigned per table row.
    com.ibm.ccd.connectivity.common.Distribution distribution[];
    com.ibm.ccd.connectivity.common.DistributionGroup distributionGroup[];
    LocModeEnum locMode;


//
//  First, deal w/ rendering, head
//

			
            writeText(response,out,block0,block0Bytes);
            // The whitespace blocks 1 to 23 are written before the response headers are set; this
            // is possible because they are still buffered and the response is not yet committed.
            writeText(response,out,block1,block1Bytes);
            writeText(response,out,block2,block2Bytes);
            writeText(response,out,block3,block3Bytes);
            writeText(response,out,block4,block4Bytes);
            writeText(response,out,block5,block5Bytes);
            writeText(response,out,block6,block6Bytes);
            writeText(response,out,block7,block7Bytes);
            writeText(response,out,block8,block8Bytes);
            writeText(response,out,block9,block9Bytes);
            writeText(response,out,block10,block10Bytes);
            writeText(response,out,block11,block11Bytes);
            writeText(response,out,block12,block12Bytes);
            writeText(response,out,block13,block13Bytes);
            writeText(response,out,block14,block14Bytes);
            writeText(response,out,block15,block15Bytes);
            writeText(response,out,block16,block16Bytes);
            writeText(response,out,block17,block17Bytes);
            writeText(response,out,block18,block18Bytes);
            writeText(response,out,block19,block19Bytes);
            writeText(response,out,block20,block20Bytes);
            writeText(response,out,block21,block21Bytes);
            writeText(response,out,block22,block22Bytes);
            writeText(response,out,block23,block23Bytes);

    // Sets HTML response headers. This has to happen before the buffer first flushes, and that
    // holds here because only block0 and short newline blocks precede it.
    HTTPUtils.setHttpServletResponseHeadersForHTML(response);

			
            writeText(response,out,block24,block24Bytes);
            writeText(response,out,block25,block25Bytes);
            Object obj = null;
        // Double-checked lookup of the per-session context. The unlocked read handles the common
        // case, and the second read inside synchronized(session) ensures that two concurrent first
        // requests in one session store a single context and do not each create their own.
        com.ibm.ccd.common.context.AustinContext context = 
            (com.ibm.ccd.common.context.AustinContext)session.getAttribute("ctx");
        if (context == null)
        {
            synchronized (session)
            {
                context = 
                    (com.ibm.ccd.common.context.AustinContext)session.getAttribute("ctx");
                if (context == null)
                {
                    context = new com.ibm.ccd.common.context.AustinContext();
                    session.setAttribute("ctx", context);
                }
            }
        } 

			
            writeText(response,out,block26,block26Bytes);

    // Bidi locales such as right-to-left languages get dir="RTL" on the html tag; the same test is
    // repeated for the second html tag and for isBidiUser.
    if (com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(context.getLocaleContext().getLocale()))
    {

			
            writeText(response,out,block27,block27Bytes);

    }
    
			
            writeText(response,out,block28,block28Bytes);




    
    
    // Every request parameter below is read through this wrapper, not through request directly.
    com.ibm.ccd.common.appsvr.current.context.FuzaoRequest fuzaoRequest = 
        new com.ibm.ccd.common.appsvr.current.context.FuzaoRequest(request);

    // Never changes in this method; the finally block shows the profile link only when this flag
    // and the PERF_POPUP session entry are both set.
    boolean perfPopup = true; 

    // Initialize the context from the trigo_login request parameter tag
    String trigo_login = com.ibm.ccd.common.util.StringUtils.checkString(fuzaoRequest.getParameter("trigo_login"), null );
    // A trigo_login parameter reinitializes the context from the request. This runs before the
    // validity check so that a login request can make the context valid within the same call.
    if (null != trigo_login)
    {
        context.initializeContextFromRequest(fuzaoRequest);
    }


    // Invalid security context: remember where to return, then forward to the login page without
    // running any of the rendering below.
    if (!context.getSecurityContext().isValid())
    {
        // if it's a secure query save the request uri so we can authenticate and forward
        // back to this page
        String originatingURL = null; 
        // The return URL is kept only for the secure-invoker page or a trigo_login request;
        // otherwise null is stored, which clears any forward URL left from an earlier request.
        if (subMenu == com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigo_login)
        {
            originatingURL = fuzaoRequest.getRequestURI() + "?" + fuzaoRequest.getQueryString(); 
        }
        context.getGUIContext().setJSPForwardURL(originatingURL);

			
            writeText(response,out,block29,block29Bytes);
            // Discards the blocks already buffered so the login page starts with a clean response.
            // The return then skips the inner try, so no thread registration or database cleanup
            // happens on this path.
            out.clear();
        pageContext.forward(weblogic.utils.StringUtils.valueOf(
            com.ibm.ccd.common.menu.Tools.getURL(context, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ENTER_LOGIN))
        );
        return;
    }

    // Everything from here through the footer runs inside this try, so its finally cleans up and
    // unregisters the thread even when rendering throws.
    try
    {

			

    	// place fuzao thread to JSP layer
    	com.ibm.ccd.common.util.FuzaoThread.registerJSP(context.getPageURL(subMenu)); 

        // Resets the per-request performance log before opening the outer "Page::" section; the
        // finally block closes that section and dumps the log.
        context.getPerfLog().reset(); 
        context.getPerfLog().begin("Page::" + context.getPageURL(subMenu));

        
        
        // test for access here
        boolean noAccess = (subMenu  != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_NO_PRIVILEGE) &&
            (subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SIGN_OUT) &&
            !context.getSecurityContext().hasAccess(com.ibm.ccd.common.security.ObjectActionInfo.getObjectActionId(context.getPageId(subMenu)+"__view")) &&
            (subMenu  != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) &&
            (subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_RENDERER) &&
            (subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) &&
            (subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SIGN_OUT);

        // The access test above is true only for pages outside the exempt list whose
        // "<pageId>__view" action the user lacks; for example, page id X checks the action
        // X__view. austinOnly is true for pages flagged Austin-only when the context is not
        // Austin.
        boolean austinOnly = context.getPageAustinOnlyFlag(subMenu) && (!context.isAustin());
        // indexOf(...) != 0 means the page id does not start with "HELP_", so help pages are never
        // blocked. Marking the context invalid does not stop rendering; it makes the body show a
        // privilege warning in place of the table.
        if ((noAccess || austinOnly) && (context.getPageId(subMenu).indexOf("HELP_") != 0))
        {
             context.setValid(false); 
        }

        context.getGUIContext().setCurrentSubMenu(subMenu);

        // Company id captured once; the activity log below uses it in place of the security
        // context's company id when the context is Austin.
        int cmpId = context.getCompanyId();

		
            // Written only after the access decision, so a failing access check still produces the
            // full page frame and scripts.
            writeText(response,out,block31,block31Bytes);
            writeText(response,out,block32,block32Bytes);
            writeText(response,out,block33,block33Bytes);
            writeText(response,out,block34,block34Bytes);
            writeText(response,out,block35,block35Bytes);
            writeText(response,out,block36,block36Bytes);
            writeText(response,out,block37,block37Bytes);
            writeText(response,out,block38,block38Bytes);
            writeText(response,out,block39,block39Bytes);
            writeText(response,out,block40,block40Bytes);
            writeText(response,out,block41,block41Bytes);
            writeText(response,out,block42,block42Bytes);
            writeText(response,out,block43,block43Bytes);
            writeText(response,out,block44,block44Bytes);
            writeText(response,out,block45,block45Bytes);
            writeText(response,out,block46,block46Bytes);
            writeText(response,out,block47,block47Bytes);
            writeText(response,out,block48,block48Bytes);
            writeText(response,out,block49,block49Bytes);
            writeText(response,out,block50,block50Bytes);
            writeText(response,out,block51,block51Bytes);


        // font style for GB18030
        String charEncoding = "";
        // The variable is printed inside the popup's td tag after block52. It stays empty unless
        // the GB18030_enabled configuration value is exactly "on", and in that case it adds a
        // font-family style attribute.
        if (com.ibm.ccd.common.util.Configuration.getValue("GB18030_enabled","off").equals ("on"))
        {
            charEncoding = "style=\"font-family:\u5b8b\u4f53-18030\"";
        }
        
			
            writeText(response,out,block52,block52Bytes);

        out.print(charEncoding);


			
            writeText(response,out,block53,block53Bytes);

            	  




    	// Starts server-side timing for the page; the timer is stopped just before block107, and
    	// the difference is printed into the page and recorded per page id.
    	com.ibm.ccd.perf.common.AustinTimer timer = new com.ibm.ccd.perf.common.AustinTimer();
    	
    	
	    // set locale from the locale request parameter
	    String defaultRequestLocale = fuzaoRequest.getParameter("locale");
	    // A locale parameter that is missing, empty or the literal "null" leaves the locale
	    // unchanged. Otherwise underscore-separated tokens fill language, country and variant in
	    // that order. For example, "fr_CA" gives ("fr","CA",""), "de" gives ("de","",""), and a
	    // fourth token is ignored.
	    if ((null != defaultRequestLocale) && !defaultRequestLocale.equals("") && !defaultRequestLocale.equals("null"))
	    {
	        String country = "";
	        String lang = "";
	        String vari = "";
	        java.util.StringTokenizer localeTokens = new java.util.StringTokenizer(defaultRequestLocale, "_");
	        if (localeTokens.hasMoreTokens())
	        {
	            lang = localeTokens.nextToken();
	            if (localeTokens.hasMoreTokens())
	            {
	                country = localeTokens.nextToken();
	                if (localeTokens.hasMoreTokens())
	                {
	                    vari = localeTokens.nextToken();
	                }
	            }
	        }
	        // The locale is set before any localized message or title is produced, so every later
	        // getMessage call uses it.
	        context.getLocaleContext().setLocale(new Locale(lang, country, vari));
	    }
              

       // Log user history
	if ((1 & context.getSecurityContext().getLogFlag()) == 1)
	{
            // Only runs when bit 0 of the user's log flag is set. It records user id, company,
            // page id and the current time as one activity row.
            int uId = context.getSecurityContext().getUserId();
            // Austin contexts log the company captured at cmpId; all others log the security
            // context's own company id.
            int cId = (context.isAustin() ? cmpId : context.getSecurityContext().getCompanyId());
            com.ibm.ccd.common.gendb.GenSecLogUseractivityTable.insert(context, new com.ibm.ccd.common.gendb.GenSecLogUseractivity(uId, cId, subMenu, new java.util.Date()));
	}


        // set the current page
        context.getLocalContext().setPage(subMenu);

    	// headers

        context.getPerfLog().begin("Page::Header::" + context.getPageURL(subMenu));        
    
        // set user display look
        if (null != fuzaoRequest.getParameter("display_look"))
        {
    	     // Rebuilds the look from the display_look parameter. This must come before
    	     // getLook().getStyleSheet() is printed below, or the old look's stylesheet would be
    	     // written.
    	     context.getGUIContext().buildLook(fuzaoRequest.getParameter("display_look"));
         }


			
            // Second html opening, wrapped with the same bidi test as block26 to block28.
            writeText(response,out,block54,block54Bytes);

    if (com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(context.getLocaleContext().getLocale()))
    {

			
            writeText(response,out,block55,block55Bytes);

    }
    
			
            writeText(response,out,block56,block56Bytes);
            // Page title printed inside the open title element left by block56.
            out.print(com.ibm.ccd.common.menu.Tools.displayTitle(context, subMenu));
            writeText(response,out,block57,block57Bytes);
            out.print(com.ibm.ccd.common.util.Const.CHARSET_VALUE);
            writeText(response,out,block58,block58Bytes);
            out.print(UtilBean.getHeadFont());
            writeText(response,out,block59,block59Bytes);
            writeText(response,out,block60,block60Bytes);
            writeText(response,out,block61,block61Bytes);
            // The stylesheet comes from the look that may have just been rebuilt from
            // display_look.
            out.print(context.getGUIContext().getLook().getStyleSheet());
            writeText(response,out,block62,block62Bytes);
            out.print(UtilBean.getAppFont(context));
            writeText(response,out,block63,block63Bytes);


    		
        /* prepare vars for calc warn interval */
        int max_interval = com.ibm.ccd.common.util.StringUtils.checkInt(com.ibm.ccd.common.util.Configuration.getValue("max_inactive_interval"), 1800);
	// Warns at five sixths of the inactive interval. With the default 1800 s, warn_interval is
	// 300, the script fires at (1800-300)*1000 = 1,500,000 ms, and the message shows 300/60 = 5
	// minutes. Integer division truncates, so an interval of 100 s warns after 84 s and shows 0
	// minutes.
	int warn_interval = max_interval / 6;
	
			
            writeText(response,out,block64,block64Bytes);
            // Each printed delay is the same (max_interval-warn_interval)*1000 value; changing it
            // in one place and not the others would desynchronize the IE4 and popup branches.
            out.print((max_interval-warn_interval)*1000);
            writeText(response,out,block65,block65Bytes);
            // The message argument is the warning lead time in whole minutes, passed as a string.
            out.print(context.getMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{(warn_interval / 60)+""}));
            writeText(response,out,block66,block66Bytes);
            out.print((max_interval-warn_interval)*1000);
            writeText(response,out,block67,block67Bytes);
            out.print((max_interval-warn_interval)*1000);
            writeText(response,out,block68,block68Bytes);
            out.print((max_interval-warn_interval)*1000);
            writeText(response,out,block69,block69Bytes);
            out.print(context.getMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{(warn_interval / 60)+""}));
            writeText(response,out,block70,block70Bytes);
            out.print((max_interval-warn_interval)*1000);
            writeText(response,out,block71,block71Bytes);
            out.print((max_interval-warn_interval)*1000);
            writeText(response,out,block72,block72Bytes);
            out.print((max_interval-warn_interval)*1000);
            writeText(response,out,block73,block73Bytes);
            out.print((max_interval-warn_interval)*1000);
            writeText(response,out,block74,block74Bytes);
            // The toolbar position is printed between the two scripts and the dockbar script in
            // block75, which also closes the head and opens the body.
            out.print(UtilBean.getToolbarPos(context));
            writeText(response,out,block75,block75Bytes);

   
       // Builds the breadcrumb table. The current menu's name goes in a bold, unlinked cell, and
       // the loop then walks up the parent chain adding a linked cell and separator for each
       // ancestor.
       StringBuffer pathofpage = new StringBuffer();
       StringBuffer pathofpagetopmenu = new StringBuffer();
       com.ibm.ccd.common.menu.TopMenu2 topMenu = context.getMenu(subMenu);
       // The separator image comes from the current menu's color scheme, which is read once before
       // the loop replaces topMenu, so ancestors do not change it.
       com.ibm.ccd.common.menu.interfaces.IColorScheme sch = context.getGUIContext().getColorScheme(topMenu.getColorSchemeName());
       
       pathofpage.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
       // the current menu entry gets no separator image
       pathofpagetopmenu.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
       pathofpagetopmenu.append("<b><font color=\'#111111\'>");
       pathofpagetopmenu.append(topMenu.getMainPageName(context));
       pathofpagetopmenu.append("</font></b>");
       pathofpagetopmenu.append("</td>"); //end of top menu

       // Each ancestor is prepended, so the result reads from root to current. For menus R, M and
       // current C, the order is [C] after the initial step, then [M][sep][C], then
       // [R][sep][M][sep][C].
       while (topMenu.getParentMenu() != null)
       {
           topMenu = topMenu.getParentMenu();
           // The root menu, the one with no parent, shows its menu name; every other ancestor
           // shows its main page name.
           String topMenuStr = ((null == topMenu.getParentMenu()) ? topMenu.getName() : topMenu.getMainPageName(context));
           
           // The old buffer is kept aside and appended after the new ancestor's cells, which is
           // how the prepend is done with StringBuffer.
           StringBuffer temp = pathofpagetopmenu;

           pathofpagetopmenu = new StringBuffer();
           pathofpagetopmenu.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
           pathofpagetopmenu.append(context.getPageURL(topMenu.getMainPageId()));
           pathofpagetopmenu.append("'><b><font color=\'#111111\'>");
           pathofpagetopmenu.append(topMenuStr);
           pathofpagetopmenu.append("</font></b></a>");
           pathofpagetopmenu.append("</td>");
           pathofpagetopmenu.append("<td valign='middle'>"+sch.getSeparatorImgTag(context)+"</td>");

           pathofpagetopmenu.append(temp);
       }
       // pathofpagetopmenu holds only cells; this wraps them in a single-row table.
       pathofpage.append(pathofpagetopmenu);
       pathofpage.append("</tr></table>");
       
			
            writeText(response,out,block76,block76Bytes);


       // The bookmark link is registered only for pages flagged addable or bookmarkable. url2 is a
       // link wrapping a hover cell that points to this page's URL.
       if (context.getPageAddFlag(subMenu) || context.getPageBookmarkableFlag(subMenu))
       {
           String url2 = "<a class=popupMenu target=rightframe href=\"" + 
              context.getPageURL(subMenu) + "\">" +
              "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" + 
              context.getPageTitle(subMenu) + "</td></a>";

			
            writeText(response,out,block77,block77Bytes);
            out.print(context.getPageId(subMenu));
            writeText(response,out,block78,block78Bytes);
            out.print(subMenu);
            writeText(response,out,block79,block79Bytes);
            // url2 is escaped because it is spliced into a single-quoted JavaScript string passed
            // to addLink.
            out.print(com.ibm.ccd.common.util.StringUtils.escapeForJS(url2));
            writeText(response,out,block80,block80Bytes);

       }


			
            writeText(response,out,block81,block81Bytes);
            // Printed raw into a double-quoted JavaScript string; the breadcrumb markup uses
            // single quotes so that it does not end that string.
            out.print(pathofpage.toString());
            writeText(response,out,block82,block82Bytes);


        // Hidden inputs carrying the numeric page id and its string id.
        out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
        out.println("<input type=hidden name=pageStr value='" + context.getPageId(subMenu) + "'>");


 		// Closes the header performance section and opens the body section, which is closed after
 		// the body branch.
 		context.getPerfLog().end("Page::Header::" + context.getPageURL(subMenu));        
 		context.getPerfLog().begin("Page::Body::"  + context.getPageURL(subMenu));        
    
        // When the access check marked the context invalid, a warning paragraph replaces the whole
        // body. setValid(true) then restores the flag so it does not carry into the next request
        // on this session, which runs its own access check.
        if (!context.isValid())
        {
            out.println(context.getGUIContext().getLook().startParagraph(subMenu, context.getMessage(com.ibm.ccd.common.locale.ResourceList.ADMIN_INFO_WARNING).toString(), -1));
            out.println(context.getMessage(com.ibm.ccd.common.locale.ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
            out.println(context.getGUIContext().getLook().endParagraph());
            context.setValid(true);
        }
        else
        {

			
            writeText(response,out,block83,block83Bytes);
            out.print(com.ibm.ccd.common.util.StringUtils.escapeForJS(context.getMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()));
            writeText(response,out,block84,block84Bytes);
            out.print(com.ibm.ccd.common.util.StringUtils.escapeForJS(context.getMessage(com.ibm.ccd.common.locale.ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()));
            writeText(response,out,block85,block85Bytes);
            // Emits a JavaScript boolean literal, not a quoted string, so the script compares it
            // as true or false.
            out.print(com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(context.getLocaleContext().getLocale()) ? "true" : "false");
            writeText(response,out,block86,block86Bytes);
            // True only when the configured default locale is exactly "ja_JP"; this is a
            // server-wide setting, not the user's locale.
            out.print((com.ibm.ccd.common.util.Const.DEFAULT_LOCALE).equals("ja_JP") ? "true" : "false");
            writeText(response,out,block87,block87Bytes);
            writeText(response,out,block88,block88Bytes);
            writeText(response,out,block89,block89Bytes);
            // Localized delete confirmation, printed into the double-quoted confirm(...) call that
            // block89 leaves open.
            out.print(context.getMessage(com.ibm.ccd.common.locale.ResourceList.DISTRIBUTION_INFO_DO_YOU_WANT_TO_DELETE_DISTRIBUTION).toString());
            writeText(response,out,block90,block90Bytes);
            out.print(context.getMessage(com.ibm.ccd.common.locale.ResourceList.DISTRIBUTION_INFO_DO_YOU_WANT_TO_DELETE_DISTRIBUTION_GROUP).toString());
            writeText(response,out,block91,block91Bytes);


    // Both ids are read on every request, but they are used only when the matching doit or
    // doitGroup action is present.
    int sqId = com.ibm.ccd.common.util.Checks.checkDistId(fuzaoRequest.getParameter("selected_distribution_id"));
    int groupId = com.ibm.ccd.common.util.Checks.checkDistId(fuzaoRequest.getParameter("selected_distribution_group_id"));
    // Missing action parameters default to "-1", so nothing is deleted unless the value is exactly
    // "delete" or "deleteGroup".
    String doit = com.ibm.ccd.common.util.StringUtils.checkString(fuzaoRequest.getParameter("doit"),"-1");
    String doitGroup = com.ibm.ccd.common.util.StringUtils.checkString(fuzaoRequest.getParameter("doitGroup"),"-1");


    // The deletion runs before the lists are fetched, so the table below already omits the deleted
    // route. Both a route and a group delete can be handled in the same request.
    if (doit.equals( "delete" ) ) 
    {
       com.ibm.ccd.connectivity.common.Distribution.deleteById(context, sqId);
	out.println( UtilBean.showResult(context,context.getMessage(com.ibm.ccd.common.locale.ResourceList.DISTRIBUTION_INFO_COMMIT_SUCCESSFUL).toString()));
    }

    if (doitGroup.equals( "deleteGroup" ) ) 
    {
       com.ibm.ccd.connectivity.common.DistributionGroup.deleteById(context, groupId);
	out.println( UtilBean.showResult(context,context.getMessage(com.ibm.ccd.common.locale.ResourceList.DISTRIBUTION_INFO_COMMIT_SUCCESSFUL).toString()));
    }
    
    com.ibm.ccd.common.util.ButtonList buttons = new com.ibm.ccd.common.util.ButtonList();

    com.ibm.ccd.common.selectBeans.BackLink myBack = new com.ibm.ccd.common.selectBeans.BackLink(fuzaoRequest);    
    // Adds a back link to this page, titled with the routing console message. The returned link b
    // is serialized into the two editor forms, and myBack into the two delete forms.
    com.ibm.ccd.common.selectBeans.BackLink b = myBack.addNewLink(com.ibm.ccd.common.menu.Tools.getURL(context, subMenu), " " + context.getMessage(com.ibm.ccd.common.locale.ResourceList.DISTRIBUTION_INFO_ROUTING_CONSOLE).toString(), "" );
        
    // Routes come from the security context's effective company id, and groups from the context
    // itself; either result can be null.
    distribution = com.ibm.ccd.connectivity.common.Distribution.getByCompany(context, context.getSecurityContext().getEffCmpId());
    distributionGroup = com.ibm.ccd.connectivity.common.DistributionGroup.getByCompany(context);

    // The empty-message table is used only when both lists are null. If only one is null, the
    // other list is shown, and empty non-null arrays produce a table with no rows.
    if ((distribution == null) && (distributionGroup == null))
    {
        com.ibm.ccd.common.jspTools.TableBean tableBean = new com.ibm.ccd.common.jspTools.TableBean( null, context, subMenu, context.getMessage(com.ibm.ccd.common.locale.ResourceList.DISTRIBUTION_INFO_ROUTING_CONSOLE).toString(), 1, null, null);

        tableBean.setMsgIfEmpty( context.getMessage(com.ibm.ccd.common.locale.ResourceList.DISTRIBUTION_INFO_NO_DISTRIBUTION_ROUTES_AVAILABLE).toString());
        out.println( tableBean.displayTable() + "<p>");

    }
    else
    {  
        // Five columns: an unlabeled icon column, then name, type, attributes and control.
        // head.length sets the column count for the TableBean.
        String[] head = new String[] {"", context.getMessage(com.ibm.ccd.common.locale.ResourceList.DISTRIBUTION_INFO_NAME).toString(), 
                                          context.getMessage(com.ibm.ccd.common.locale.ResourceList.DISTRIBUTION_INFO_TYPE).toString(), 
                                          context.getMessage(com.ibm.ccd.common.locale.ResourceList.DISTRIBUTION_INFO_ATTRIBUTES).toString(), 
                                          context.getMessage(com.ibm.ccd.common.locale.ResourceList.DISTRIBUTION_INFO_CONTROL).toString()};
        boolean[] sortable = new boolean[] {false, true, true, false};

        com.ibm.ccd.common.jspTools.TableBean tableBean = new com.ibm.ccd.common.jspTools.TableBean( fuzaoRequest, context, subMenu, context.getMessage(com.ibm.ccd.common.locale.ResourceList.DISTRIBUTION_INFO_ROUTING_CONSOLE).toString(), head.length, head, null, "");
        tableBean.setSortColumns(sortable);
        tableBean.setConfigurable(true);
        // The table sorts on column 1, the name, until the user changes it.
        tableBean.setDefaultSortColumn(1);

        String[] row = new String[5]; // cell
        
        if  (distribution != null)
        {
            // Each route row gets the single-distribution icon, its HTML-escaped name, the
            // localized type label, an attribute sub-table and, except for staging areas, edit and
            // delete buttons.
            for( int m = 0; m < distribution.length; m++ )
            {
 
                row[0] = context.getImageString(com.ibm.ccd.common.locale.ResourceList.DISTRIBUTION_IMAGE_DISTRIBUTION_SINGLE_ICON, "center", 0 );
                row[1] = htmlText(distribution[m].getName());
                // Maps the stored type name to its enum; its num selects which stored fields
                // appear in the attribute table.
                locMode = LocModeEnum.getEnumFromDbName(distribution[m].getDistributionType());
                String sAttrRaw = ""; // attributes as a set of table rows 
                String ttTag = "<table><tr>";
                // The same four stored fields mean different things per type. Types 0 and 4 show
                // userid, hostname and path as user, host and path. Type 1 shows email. Type 2
                // shows hostname as URL and userid as content type. Type 3 shows hostname, userid
                // and email as catalog name, upload type and file type. Type 5 shows path as
                // script.
                switch ( locMode.num )
                {
                    case 0:
                    case 4:
                        sAttrRaw = ttTag +
                            "<td><b> " + context.getMessage(com.ibm.ccd.common.locale.ResourceList.DISTRIBUTION_INFO_USER).toString() + " </b></td><td> " + htmlText(distribution[m].getUserid()) + "</td></tr>" +
                            "<tr><td> <b>" + context.getMessage(com.ibm.ccd.common.locale.ResourceList.DISTRIBUTION_INFO_HOST).toString() + " </b></td><td> " + htmlText(distribution[m].getHostname()) + "</td></tr>" +
                            "<tr><td> <b>" + context.getMessage(com.ibm.ccd.common.locale.ResourceList.DISTRIBUTION_INFO_PATH).toString() + " </b></td><td> " + htmlText(distribution[m].getPath()) + "</td></tr>";
                        break;
                    case 1:
                        sAttrRaw = ttTag +
                            "<td><b>" + context.getMessage(com.ibm.ccd.common.locale.ResourceList.DISTRIBUTION_INFO_EMAIL).toString() + "</b></td> <td>" + htmlText(distribution[m].getEmail()) +
                            "</td></tr>";
                        break;
                    case 2:
                        sAttrRaw = ttTag +
                            "<td><b>" + context.getMessage(com.ibm.ccd.common.locale.ResourceList.DISTRIBUTION_INFO_URL).toString() + "</b></td> <td>" + htmlText(distribution[m].getHostname()) +
                            "</td></tr>" +
                            "<td><b>" + context.getMessage(com.ibm.ccd.common.locale.ResourceList.DISTRIBUTION_INFO_CONTENT_TYPE).toString() + "</b></td> <td>" + htmlText(distribution[m].getUserid()) + "</td></tr>";
                        break;
                    case 3:
                        sAttrRaw = ttTag +
                            "<td><b>" + context.getMessage(com.ibm.ccd.common.locale.ResourceList.DISTRIBUTION_INFO_CATALOG_NAME).toString() + "</b></td> <td>" + htmlText(distribution[m].getHostname()) + "</td></tr>" +
                            "<td><b>" + context.getMessage(com.ibm.ccd.common.locale.ResourceList.DISTRIBUTION_INFO_UPLOAD_TYPE).toString() + "</b></td> <td>" + htmlText(distribution[m].getUserid()) + "</td></tr>" +
                            "<td><b>" + context.getMessage(com.ibm.ccd.common.locale.ResourceList.DISTRIBUTION_INFO_FILE_TYPE).toString() + "</b></td> <td>" + htmlText(distribution[m].getEmail()) + "</td></tr>";
                        break;
                    case 5:
                        sAttrRaw = ttTag +
                            "<td><b>" + context.getMessage(com.ibm.ccd.common.locale.ResourceList.DISTRIBUTION_INFO_SCRIPT).toString() + "</b></td> <td>" + htmlText(distribution[m].getPath()) + "</td></tr>";
                        break;
                    // Any other type gets an opened table row with no cells, so the shared closing
                    // tag below still leaves the markup balanced at the table level.
                    default: // empty table        
                        sAttrRaw = ttTag + "";
                    
                }            
                
                // Closes the attribute table on every branch; the branches only open it.
                sAttrRaw += "</table>"; 
                
                String catName = locMode.toString(context);
                row[2] = catName; // Type.
                row[3] = sAttrRaw;

                // ftpType stays empty unless the localized type label is exactly "Incoming Ftp".
                // In that case it carries the type's database name into edit1's second argument,
                // which sets dist_types on the edit form.
                String ftpType = "";
                if( locMode.toString(context).equals( "Incoming Ftp" ) )
                {
                    ftpType = locMode.db;
                }

                // Reset for each row. Staging-area routes leave it empty, so they show no edit or
                // delete buttons.
                row[4] = "";

                // if it is a staging area, then do not display the edit or delete
                if (!LocModeEnum.STAGING_AREA_ENUM.db.equals(distribution[m].getDistributionType()))
                {
                    row[4] += "<table border=0 cellspacing=0><tr><td>";
	            // The distribution id is placed inside double quotes within a single-quoted
	            // onclick attribute; edit1 then fills selected_distribution_id and sequence 3
	            // before submitting edit_form.
	            row[4] += UtilBean.getSubmitButtonJS(context,
					     context.getImage(com.ibm.ccd.common.locale.ResourceList.COMMON_IMAGE_EDIT_BUTTON),
					     "onclick='edit1(\""+distribution[m].getDistributionId()+"\", \""+ftpType+"\");return false;'", true, null) + "</td><td>";
	            row[4] += UtilBean.getSubmitButtonJS(context,
					     context.getImage(com.ibm.ccd.common.locale.ResourceList.COMMON_IMAGE_DELETE_BUTTON),
					     "onclick='delete1(\""+distribution[m].getDistributionId()+"\");return false;'", true, null) + "</td>";
                    row[4] += "</tr></table>";
                }
                
                tableBean.addRow(row);
            }
        }
        
        if ( distributionGroup != null)
        {
            // Group rows follow all route rows in insertion order; the table's default sort on
            // name then decides the order in which they are displayed.
            for( int m = 0; m < distributionGroup.length; m++ )
            {
                row[0] = context.getImageString(com.ibm.ccd.common.locale.ResourceList.DISTRIBUTION_IMAGE_DISTRIBUTION_GROUP_ICON, "center", 0 );
                row[1] = htmlText(distributionGroup[m].getDistributionGroupName());
                // The type column holds a fixed, unlocalized "Group" label, unlike route rows,
                // which use the enum's localized label.
                row[2] = "Group";

                // The attributes column lists at most the first four member names, each
                // HTML-escaped and followed by <BR>. A group with six members shows four names.
                Distribution[] distrs = distributionGroup[m].getDistributions(context); 
                String distrDesc = ""; 
                for( int k = 0; k < distrs.length && k < 4; k++ )
                {
                    distrDesc += htmlText(distrs[k].getName()) + "<BR>";
                }
                row[3] = distrDesc;

                // Groups always get both buttons; there is no staging-area exception here.
                row[4] = "<table border=0 cellspacing=0><tr><td>";
	        row[4] += UtilBean.getSubmitButtonJS(context,
						context.getImage(com.ibm.ccd.common.locale.ResourceList.COMMON_IMAGE_EDIT_BUTTON),
						"onclick='editGroup(\""+distributionGroup[m].getDistributionGroupId()+"\");return false;'", true, null) + "</td><td>";
	        row[4] += UtilBean.getSubmitButtonJS(context,
						context.getImage(com.ibm.ccd.common.locale.ResourceList.COMMON_IMAGE_DELETE_BUTTON),
						"onclick='deleteGroup(\""+distributionGroup[m].getDistributionGroupId()+"\");return false;'", true, null) + "</td>";
                row[4] += "</tr></table>";

                tableBean.addRow(row);
            }
        }

        out.println(tableBean.displayTable());
    }
    // New-group button: editGroup("") sets sequence to -1 and submits edit_group_form with an
    // empty groupId.
    buttons.addButton(UtilBean.getSubmitButtonJS(context,
                                                 context.getMap(com.ibm.ccd.common.locale.ResourceList.CATALOG_MAP_NEW_DISTRIBUTION_GROUP),
                                                 "onclick='editGroup(\"\");return false;'", true));
    // New-route button: edit1("") sets sequence to -1. The second argument is undefined, and
    // undefined != null is false in JavaScript, so dist_types is left untouched.
    buttons.addButton(UtilBean.getSubmitButtonJS(context,
                                                 context.getMap(com.ibm.ccd.common.locale.ResourceList.CATALOG_MAP_NEW_DISTRIBUTION),
                                                 "onclick='edit1(\"\");return false;'", true));
    buttons.addButton(context,myBack);

    // Writes the look's scroller for this page with the button list, then the buttons themselves.
    out.println(context.getGUIContext().getLook().getScroller(subMenu, buttons));
    out.println( buttons.display());

			
            writeText(response,out,block92,block92Bytes);
            // edit_form's action is the distribution editor page, while delete_form below posts
            // back to this page's own URL.
            out.print(com.ibm.ccd.common.menu.Tools.getURL(context, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_DISTRIBUTION));
            writeText(response,out,block93,block93Bytes);
            out.print(b.getIntoForm());
            writeText(response,out,block94,block94Bytes);
            out.print(com.ibm.ccd.common.menu.Tools.getURL(context, subMenu));
            writeText(response,out,block95,block95Bytes);
            out.print(myBack.getIntoForm());
            writeText(response,out,block96,block96Bytes);
            out.print(com.ibm.ccd.common.menu.Tools.getURL(context, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_DISTRIBUTION_GROUP));
            writeText(response,out,block97,block97Bytes);
            out.print(b.getIntoForm());
            writeText(response,out,block98,block98Bytes);
            out.print(com.ibm.ccd.common.menu.Tools.getURL(context, subMenu));
            writeText(response,out,block99,block99Bytes);
            out.print(myBack.getIntoForm());
            writeText(response,out,block100,block100Bytes);

	// The TableBean's own form for this page is written after the four hidden forms.
	out.print(com.ibm.ccd.common.jspTools.TableBean.displayForm(context, fuzaoRequest, subMenu));

			
            writeText(response,out,block101,block101Bytes);
            writeText(response,out,block102,block102Bytes);
            writeText(response,out,block103,block103Bytes);
            writeText(response,out,block104,block104Bytes);
            writeText(response,out,block105,block105Bytes);

        }

        // Ends the body performance section on both the warning branch and the table branch.
        context.getPerfLog().end("Page::Body::" + context.getPageURL(subMenu));
        
			
            writeText(response,out,block106,block106Bytes);

       // The timer and the per-page performance record are wrapped so that a failure there only
       // prints a stack trace and never reaches the page's error handling.
       try 
       {
           timer.stop();
           // Printed inside the script opened by block106, adding the server time in milliseconds
           // to the client-time string.
           out.println("sPerformance += \"[Server (ms): "+timer.getDiff()+"]\";");

           com.ibm.ccd.perf.common.AustinPerformance.update(subMenu, timer.getDiff());
       }
       catch( Throwable ex ) { ex.printStackTrace(); }
    
			
            writeText(response,out,block107,block107Bytes);

        // The bottom row comes from the look and is printed after the closing performance script
        // and before the final closing tags in block108.
        out.println(context.getGUIContext().getLook().displayBottomRow(subMenu));


			
            writeText(response,out,block108,block108Bytes);
            writeText(response,out,block109,block109Bytes);
            writeText(response,out,block110,block110Bytes);
            writeText(response,out,block111,block111Bytes);
            writeText(response,out,block112,block112Bytes);
            writeText(response,out,block113,block113Bytes);
            writeText(response,out,block114,block114Bytes);
            writeText(response,out,block115,block115Bytes);
            writeText(response,out,block116,block116Bytes);
            writeText(response,out,block117,block117Bytes);
            writeText(response,out,block118,block118Bytes);
            writeText(response,out,block119,block119Bytes);
            writeText(response,out,block120,block120Bytes);
            writeText(response,out,block121,block121Bytes);

    } // try
    catch (Throwable e)
    {
        // Default error output is a script that sends the top window to the static error page,
        // passing the user's locale setting; a missing setting becomes an empty locale value.
        String errScript = null;

        String msgId = com.ibm.ccd.common.util.StringUtils.checkString( context.getSecurityContext().getUserSettingValue(
             com.ibm.ccd.common.enums.gen.UserSettingEnum.LOCALE_ENUM.db
            ,"DEFAULT_INSTANCE")
        ,"" );


        errScript = "<script language=\"JavaScript\">\n" +
        "top.document.location.href = \"" + com.ibm.ccd.common.menu.Tools.getURL(context, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + msgId + "\"\n" +
        "</script>\n";

        try
        {
            // Only exceptions that are not AustinException are logged here.
            if (!(e instanceof com.ibm.ccd.common.error.AustinException))
            {
                Logger logger = Logger.getLogger("jsp.footer");
                logger.error("Not an AustinException",e);
            }


            // The stack trace replaces the redirect script only when the exception_visible
            // configuration value is exactly "true" and the context is Austin.
            if ("true".equals(com.ibm.ccd.common.util.Configuration.getValue("exception_visible","")) && context.isAustin())
            {
                java.io.CharArrayWriter exceptionOutput = new java.io.CharArrayWriter(1000);
                java.io.PrintWriter ePrinter = new java.io.PrintWriter(exceptionOutput);
                e.printStackTrace(ePrinter);
                errScript = (UtilBean.showError(context, exceptionOutput.toString()));
                ePrinter.close();
                
            }
        }
        catch (Throwable ignored)
        {
        }
        finally
        {
            // Printed from finally, so the redirect or trace is still written if building the
            // trace output throws, and that secondary failure is ignored.
            out.println(errScript);
        }
    }
    finally
    {
        // Always unregister the thread
        try
        {
            // Cleans up the database context before the performance log is dumped inside a
            // transaction. The dump's profile id feeds the optional popup, and the work is then
            // committed; any failure rolls back and is logged instead of being thrown.
            context.getDBContext().cleanUp(); // must cleanup
            context.getPerfLog().end("Page::" + context.getPageURL(subMenu)); 
            context.getDBContext().useTransaction();
            // Writing the performance log happens in the transaction opened by useTransaction and
            // is made permanent by the commit below.
            int profileId = context.getPerfLog().dump();

            try
            {
                Object test = context.getSessionContext().getFromSession("PERF_POPUP");	
                // The profile link appears only when a PERF_POPUP entry exists in the session.
                // Errors here are logged without preventing the commit.
                if (test != null && perfPopup)
                {
                    String purl = com.ibm.ccd.common.menu.Tools.getURL(context, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id="+profileId;

                    String url = UtilBean.getSubmitButtonJS(context, "<b><u> Page Profile </u></b>",
                            "onClick=\"openTrigoPopupWin('"+ purl + "'); return false;\"", false, null);

                    out.println( UtilBean.showResult(context, "Profile info for "+profileId+ " ready at " +url));
                }
            }
            catch (Throwable e)
            {
                Logger logger = Logger.getLogger("jsp.footer");
                logger.error("Could not display popup",e);
            }

            context.getDBContext().commit();
        }
        catch (Throwable ex)
        {
            context.getDBContext().rollback();
            ex.printStackTrace();
            Logger logger = Logger.getLogger("jsp.footer");
            logger.error("Performance: rollback", ex);
        }
        finally
        {
            // Runs a second cleanup whether the commit succeeded or was rolled back.
            context.getDBContext().cleanUp();
        }
        // Pairs with the registerJSP call at the start of the try; it runs after the database
        // work, including when rendering or the commit failed.
        com.ibm.ccd.common.util.FuzaoThread.unregisterThread();
        
    }
    // perform FORWARD if set
    if (context != null &&
        context.getGUIContext() != null &&
        context.getGUIContext().isJSPForwardSet())
    {
      
        // Performs a forward that something earlier set on the GUI context. The parameters are
        // appended as ?k1=v1&k2=v2 in the map's iteration order, with no query string when the map
        // is null or empty.
        StringBuffer q = new StringBuffer("");
        java.util.HashMap paramMap = context.getGUIContext().getJSPForwardParams();
        
        if (null != paramMap && paramMap.size() > 0)
        {
            
            int counter = 0;
            for (java.util.Iterator k = paramMap.entrySet().iterator(); k.hasNext(); )
            {
                java.util.Map.Entry entry = (java.util.Map.Entry) k.next();
                String keyName = (String) entry.getKey();
                String keyVal = (String)entry.getValue();

                // Only the first entry gets "?"; every later one is joined with "&".
                if (counter == 0)
                {
                    q.append("?" + keyName + "=" + keyVal + "");
                }
                else
                {
                    q.append( "&" + keyName + "=" + keyVal + "");
                }
                counter++;
            }
        }
        // The query's UTF-8 bytes are reread as ISO8859-1 chars, so each non-ASCII character
        // becomes one char per UTF-8 byte; for example, a two-byte character becomes two chars.
        String forwardURL = context.getGUIContext().getJSPForwardURL() + new String(q.toString().getBytes("UTF-8"),"ISO8859-1");			
        
        // Clears the stored URL so that the next request using this session's context does not
        // forward again.
        context.getGUIContext().setJSPForwardURL(null);
        // Discards everything rendered so far; the forwarded page produces the whole response.
        out.clear();
        pageContext.forward(forwardURL);
        return;
    }

			
            // Trailing blocks written only when no forward took place.
            writeText(response,out,block122,block122Bytes);
            writeText(response,out,block123,block123Bytes);
            writeText(response,out,block124,block124Bytes);
		}
		catch(Throwable tt)
		{
			// Pops any nested body writers back to the page's own writer before handing the
			// exception to the page context's error handling.
			while (out != null && out != _originalOut)
            	out = pageContext.popBody();
			((PageContextImpl)pageContext).handlePageException(tt);
		}
	}
}
