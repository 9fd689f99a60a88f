/*
 * Renders the categorization map console page: it finds or creates the session's AustinContext,
 * sends users who are not logged in to the login page, writes the page head and its script blocks,
 * and can delete one map by id before listing the company's maps in a table with radio buttons.
 * View, edit, delete and new buttons post hidden forms to the detail, lookup, spec and category
 * tree pages, or back to this page. Fixed markup is held as String and byte-array pairs that
 * writeText emits in a strict order, with dynamic values printed between them. An inner finally
 * closes the performance log and the database context. A forward stored on the context during the
 * page is carried out after that.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.db.QueryExec;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenCtgCmdCategmapDetailTable;
import com.ibm.ccd.common.gendb.GenCtgCtmCategorizationMap;
import com.ibm.ccd.common.gendb.GenCtgCtmCategorizationMapTable;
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
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.ButtonList;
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
import java.util.Date;
import java.util.HashMap;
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
 * A single servlet instance serves every request, so the static fields below are shared by all
 * threads and carry no per-request state. All per-user state lives in the session-scoped
 * AustinContext.
 */
public final class __ctm_console extends JspBase implements StaleIndicator {


	/**
	 * Page id that keys almost every lookup on this page: its URL, title, menu, permission check,
	 * activity log row, performance log labels and the hidden pageId field. It is static and not
	 * final, so assigning it would change every concurrent request.
	 */
	static int subMenu = ResourceList.PAGE_OBJ_CTM_CONSOLE;



	/**
	 * Action code written into the add form's doit field, so the detail page receives it when the
	 * New button submits add_categorization_map_form.
	 */
	static String sINSE = "inse_ctm";



	/**
	 * Action code placed into the client-side do_submit function; when the clicked button passes
	 * this value, doit is set to it and the form posts to the map detail page.
	 */
	static String sVIEW = "view_ctm";



	/**
	 * Action code for the edit branch of do_submit; like the view code, it posts ctm_sel_form to
	 * the map detail page with this value in doit.
	 */
	static String sEDIT = "edit_ctm";



	/**
	 * Action code for delete; do_submit posts it back to this console, and the request handler
	 * compares doit against it before removing the map, its categories and its detail rows.
	 */
	static String sDELE = "dele_ctm";




	/**
	 * Tells the container whether this page must be reloaded, by asking its StaleChecker about the
	 * page source and each included fragment against the recorded modification times. The || chain
	 * stops at the first stale resource, so later resources are checked only when all earlier ones
	 * are current.
	 */
	public boolean _isStale() {
        StaleChecker __ic = (StaleChecker) (getServletConfig().getServletContext());
		StaleChecker __sc = null;
		long __lastModified = 0L;
		return
			__ic.isResourceStale("/ccd_content/ctm_console.jsp", 1191433279000l, "8.1.2.0", "America/Los_Angeles") ||
			__ic.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles") ||
			__ic.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles") ||
			__ic.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles") ||
			__ic.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles") ||
			__ic.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles");
	}

    /**
     * Static counterpart of _isStale that takes the checker as a parameter. Its resource list is
     * the same as the instance method's, so adding or removing an include means editing both
     * lists.
     */
    public static boolean _staticIsStale(StaleChecker sc) {
		StaleChecker __sc = null;
		long __lastModified = 0L;
		return
			sc.isResourceStale("/ccd_content/ctm_console.jsp", 1191433279000l, "8.1.2.0", "America/Los_Angeles") ||
			sc.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles") ||
			sc.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles") ||
			sc.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles") ||
			sc.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles") ||
			sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles");
	}

    /**
     * Set to false by toBytes if the ISO8859_1 charset is not available while the byte arrays are
     * built during class initialisation. From then on writeText prints every fragment as a String,
     * so the null arrays toBytes returns are never passed to the byte writer.
     */
    private static boolean encodedBytesOk = true;

	private static final String ORIGINAL_ENCODING = "ISO8859_1";



    /**
     * Emits one fixed fragment. When the pre-encoded bytes are usable and the response charset is
     * Latin-1 compatible, the bytes go straight to the container's ByteWriter and skip character
     * encoding. Otherwise the String is printed and the writer encodes it. The fast path casts out
     * to ByteWriter, so a writer of another type there would fail with ClassCastException.
     */
    private static void writeText(ServletResponse res, JspWriter out,
        String s, byte[] bytes)
        throws IOException
    {
        if( encodedBytesOk && !hasEncodingChanged(res) )
        {
            ((ByteWriter) out).write(bytes,s);
        } else
            out.print(s);
    }
    
    /**
     * Returns false for exactly four charset names: ISO-8859-1, Cp1252, ISO8859_1 and ASCII. Every
     * other value, including null, yields true. For example "UTF-8" returns true, which sends
     * writeText down the out.print path.
     */
    private static boolean hasEncodingChanged(ServletResponse res)
    {
        String sEncoding = res.getCharacterEncoding();
        if( "ISO-8859-1".equals(sEncoding) || "Cp1252".equals(sEncoding) ||
            "ISO8859_1".equals(sEncoding) || "ASCII".equals(sEncoding) )
            return false;
        return !"ISO8859_1".equals(sEncoding);
    }
    
    /**
     * Encodes a fragment once, at class load, into the same ISO8859_1 bytes that writeText sends
     * unchanged. On an unsupported charset it returns null and clears encodedBytesOk, which
     * switches every later write to the String path.
     */
    private static byte[] toBytes(String input)
    {
        try{
            return input.getBytes("ISO8859_1");
        } catch(UnsupportedEncodingException e)
        {
            encodedBytesOk = false;
            return null;
        }
    }
    
    /**
     * Each textN string is a fixed piece of the page, and textNBytes holds its pre-encoded copy.
     * _jspService writes them in numeric order, with dynamic values between, so several fragments
     * end in the middle of an attribute, a JavaScript string or a statement and rely on the next
     * printed value to complete it.
     */
    private static final String text0 = 
	"<!-- {COPYRIGHT-TOP} -\n" +
	"- Licensed Materials - Property of Sample Vendor\n" +
	"- 5724-I68\n" +
	"-\n" +
	"- (C) Copyright Sample Vendor 2000, 2006\n" +
	"-\n" +
	"- US Government Users Restricted Rights - Use, duplication, or\n" +
	"- disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n" +
	"- {COPYRIGHT-END} -->\n" +
	"\n";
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
	"\n";
    private static final byte[] text10Bytes = toBytes(text10);
    private static final String text11 = 
	"\n\n";
    private static final byte[] text11Bytes = toBytes(text11);
    private static final String text12 = 
	"\n";
    private static final byte[] text12Bytes = toBytes(text12);
    private static final String text13 = 
	"\n";
    private static final byte[] text13Bytes = toBytes(text13);
    private static final String text14 = 
	"\n\n";
    private static final byte[] text14Bytes = toBytes(text14);
    private static final String text15 = 
	"\n\n\n";
    private static final byte[] text15Bytes = toBytes(text15);
    private static final String text16 = 
	"\n\n";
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
	"\n";
    private static final byte[] text21Bytes = toBytes(text21);
    private static final String text22 = 
	"\n";
    private static final byte[] text22Bytes = toBytes(text22);
    private static final String text23 = 
	"\n";
    private static final byte[] text23Bytes = toBytes(text23);
    private static final String text24 = 
	"\n";
    private static final byte[] text24Bytes = toBytes(text24);
    private static final String text25 = 
	"\n\n";
    private static final byte[] text25Bytes = toBytes(text25);
    private static final String text26 = 
	"\n\n";
    private static final byte[] text26Bytes = toBytes(text26);
    private static final String text27 = 
	"\n\n\n";
    private static final byte[] text27Bytes = toBytes(text27);
    /**
     * The opening html tag is split into three parts so the RTL direction attribute in the middle
     * can be written only for bidi locales. The closing '>' fragment is written in both cases.
     */
    private static final String text28 = 
	"\n<html ";
    private static final byte[] text28Bytes = toBytes(text28);
    private static final String text29 = 
	" dir=\"RTL\" ";
    private static final byte[] text29Bytes = toBytes(text29);
    private static final String text30 = 
	">\n";
    private static final byte[] text30Bytes = toBytes(text30);
    private static final String text31 = 
	"\n";
    private static final byte[] text31Bytes = toBytes(text31);
    private static final String text32 = 
	"\n";
    private static final byte[] text32Bytes = toBytes(text32);
    private static final String text33 = 
	"\n\n";
    private static final byte[] text33Bytes = toBytes(text33);
    private static final String text34 = 
	"\n";
    private static final byte[] text34Bytes = toBytes(text34);
    private static final String text35 = 
	"\n";
    private static final byte[] text35Bytes = toBytes(text35);
    private static final String text36 = 
	"<!-- \n" +
	"-- Sample Vendor Confidential\n" +
	"-- OCO Source Materials\n" +
	"-- 5724-I68.\n" +
	"-- (C) Copyright Sample Vendor 2000, 2004 - All Rights Reserved.\n" +
	"-- US Government Users Restricted Rights - Use, duplication or disclosure \n" +
	"-- restricted by GSA ADP Schedule Contract with Sample Vendor.\n" +
	"-->\n";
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
    private static final String text47 = 
	"\n";
    private static final byte[] text47Bytes = toBytes(text47);
    private static final String text48 = 
	"\n";
    private static final byte[] text48Bytes = toBytes(text48);
    private static final String text49 = 
	"\n";
    private static final byte[] text49Bytes = toBytes(text49);
    private static final String text50 = 
	"\n";
    private static final byte[] text50Bytes = toBytes(text50);
    private static final String text51 = 
	"\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private static final byte[] text51Bytes = toBytes(text51);
    private static final String text52 = 
	"\n";
    private static final byte[] text52Bytes = toBytes(text52);
    private static final String text53 = 
	"\n";
    private static final byte[] text53Bytes = toBytes(text53);
    /**
     * Ends inside a JavaScript string, just after the td's nowrap attribute. The next printed
     * value is the optional font style, and text55 then closes the tag and defines the rest of the
     * show() popup function.
     */
    private static final String text54 = 
	"\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\n" +
	"var pagectx = new Object();\n" +
	"var oPopup = window.createPopup();\n" +
	"\n" +
	"function show(obj)\n" +
	"{   \n" +
	"    \n" +
	"    var display='<table><tr><td nowrap ";
    private static final byte[] text54Bytes = toBytes(text54);
    private static final String text55 = 
	" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n" +
	"\n" +
	"    var selectedIndex = obj.selectedIndex;\n" +
	"\n" +
	"    // If nothing is selected the index will be -1\n" +
	"    // which we don't want to attempt to retrieve the text for...\n" +
	"    if (selectedIndex >= 0)\n" +
	"    {\n" +
	"        display+=obj.options[obj.selectedIndex].text;\n" +
	"    }\n" +
	"\n" +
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
	"    oPopup.hide(); \n" +
	"    \n" +
	"    var lefter2 = event.offsetY+0;\n" +
	"    var topper2 = event.offsetX+0; \n" +
	"    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n" +
	"}\n" +
	"</script>\n" +
	"\n" +
	"<script>var initialTime = (new Date()).valueOf();</script>\n";
    private static final byte[] text55Bytes = toBytes(text55);
    private static final String text56 = 
	"\n\n<html ";
    private static final byte[] text56Bytes = toBytes(text56);
    private static final String text57 = 
	" dir=\"RTL\" ";
    private static final byte[] text57Bytes = toBytes(text57);
    private static final String text58 = 
	">\n" +
	"<head>\n" +
	"<title>";
    private static final byte[] text58Bytes = toBytes(text58);
    private static final String text59 = 
	"</title>\n" +
	"<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n" +
	"<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n" +
	"<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte[] text59Bytes = toBytes(text59);
    private static final String text60 = 
	"\">\n\n";
    private static final byte[] text60Bytes = toBytes(text60);
    private static final String text61 = 
	"\n<script src=\"/js/tools.js\"></script>\n\n";
    private static final byte[] text61Bytes = toBytes(text61);
    private static final String text62 = 
	"\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n" +
	"<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n" +
	"<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n" +
	"<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n" +
	"<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n" +
	"<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n" +
	"\n" +
	"<script>\n" +
	"function nyi() { alert('not yet implemented');}\n" +
	"Menu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n" +
	"//Menu.prototype.mouseHoverDisabled = true;\n" +
	"Menu.prototype.showTimeout = 250;\n" +
	"Menu.prototype.closeTimeout = 250;\n" +
	"</script>\n" +
	"\n" +
	"\n";
    private static final byte[] text62Bytes = toBytes(text62);
    private static final String text63 = 
	"\n\n";
    private static final byte[] text63Bytes = toBytes(text63);
    private static final String text64 = 
	"\n\n";
    private static final byte[] text64Bytes = toBytes(text64);
    private static final String text65 = 
	"\n\n";
    private static final byte[] text65Bytes = toBytes(text65);
    /**
     * From here through text76 the fragments form the session keep-alive script. Each place where
     * a fragment stops before ')' or ');' takes a millisecond delay or a timeout message printed
     * by _jspService. Moving or dropping one of those prints leaves the script unbalanced.
     */
    private static final String text66 = 
	"\n" +
	"<script language=\"JavaScript\">\n" +
	"\n" +
	"\n" +
	"    setLastPostTime();\n" +
	"    function resetTrigoSessionIE4()\n" +
	"    {\n" +
	"        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n" +
	"        if (timeSinceLastPost >= ";
    private static final byte[] text66Bytes = toBytes(text66);
    private static final String text67 = 
	")\n" +
	"        {\n" +
	"            if (window.confirm(\"";
    private static final byte[] text67Bytes = toBytes(text67);
    private static final String text68 = 
	"\"))\n" +
	"            {\n" +
	"                var f = document.reset_session_form;\n" +
	"                f.submit();\n" +
	"                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] text68Bytes = toBytes(text68);
    private static final String text69 = 
	");\n" +
	"            }\n" +
	"        }\n" +
	"        else\n" +
	"        {\n" +
	"            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] text69Bytes = toBytes(text69);
    private static final String text70 = 
	"-timeSinceLastPost);\n" +
	"        }\n" +
	"    }\n" +
	"\n" +
	"    function resetTrigoSessionPopup(a) {\n" +
	"        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n" +
	"        if (timeSinceLastPost >= ";
    private static final byte[] text70Bytes = toBytes(text70);
    private static final String text71 = 
	")\n" +
	"        {\n" +
	"            h = 100;\n" +
	"            w = 100;\n" +
	"            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n" +
	"            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n" +
	"            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n" +
	"\n" +
	"            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n" +
	"            reset_session_window.document.writeln('<html><body>');\n" +
	"            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n" +
	"            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n" +
	"            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final byte[] text71Bytes = toBytes(text71);
    private static final String text72 = 
	"\"))');\n" +
	"            reset_session_window.document.writeln('    {');\n" +
	"            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n" +
	"            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] text72Bytes = toBytes(text72);
    private static final String text73 = 
	");');\n" +
	"            reset_session_window.document.writeln('    }');\n" +
	"            reset_session_window.document.writeln('<\\/script>');\n" +
	"            reset_session_window.document.writeln('</body></html>');\n" +
	"            reset_session_window.close();\n" +
	"        }\n" +
	"        else\n" +
	"        {\n" +
	"            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] text73Bytes = toBytes(text73);
    private static final String text74 = 
	"-timeSinceLastPost);\n" +
	"        }\n" +
	"    }\n" +
	"\n" +
	"    if (IE4)\n" +
	"    {\n" +
	"        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n" +
	"        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n" +
	"        document.writeln(\" action='/blank.jsp'></form>\");\n" +
	"        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] text74Bytes = toBytes(text74);
    private static final String text75 = 
	");\n" +
	"    }\n" +
	"    else\n" +
	"    {\n" +
	"        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] text75Bytes = toBytes(text75);
    private static final String text76 = 
	");\n" +
	"    }\n" +
	"</script>\n" +
	"\n" +
	"<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n" +
	"\n";
    private static final byte[] text76Bytes = toBytes(text76);
    private static final String text77 = 
	"\n\n" +
	"<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n" +
	"\n" +
	"<style type=\"text/css\">\n" +
	".coolButton\t{width: 20; height: 20; margin: 1px;}\n" +
	"</style>\n" +
	"\n" +
	"</head>\n" +
	"\n" +
	"<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte[] text77Bytes = toBytes(text77);
    private static final String text78 = 
	"\n\n" +
	"<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n" +
	"\n" +
	"<script language='JavaScript'>\n" +
	"\n" +
	"var page_bookmark_mylinks_extra = '';\n" +
	"var page_bookmark_mylinks_title = '';\n" +
	"var page_bookmark_mylinks_submenu_id = '';\n" +
	"var page_bookmark_mylinks_groupid = '';\n";
    private static final byte[] text78Bytes = toBytes(text78);
    /**
     * text79 to text82 build the bookmark script: page id, then page number, then the escaped
     * anchor HTML. Each value is printed into a single-quoted JavaScript string, which is why the
     * anchor is escaped for JS before it is written.
     */
    private static final String text79 = 
	"\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte[] text79Bytes = toBytes(text79);
    private static final String text80 = 
	"';\n" +
	"   var trigoframe = top.frames[0];\n" +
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
    private static final byte[] text80Bytes = toBytes(text80);
    private static final String text81 = 
	"', '";
    private static final byte[] text81Bytes = toBytes(text81);
    private static final String text82 = 
	"');\n" +
	"           }\n" +
	"        }\n" +
	"    }\n";
    private static final byte[] text82Bytes = toBytes(text82);
    private static final String text83 = 
	"\n\n" +
	"if (window.parent)\n" +
	"{\n" +
	"    if (window.parent.document.getElementById(\"path_of_active_page\"))\n" +
	"    {\n" +
	"        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[] text83Bytes = toBytes(text83);
    private static final String text84 = 
	"\";\n" +
	"    }\n" +
	"}\n" +
	"\n" +
	"</script>\n" +
	"\n";
    private static final byte[] text84Bytes = toBytes(text84);
    private static final String text85 = 
	"\n\n<script>\n" +
	"function smartrenderer()\n" +
	"{\n" +
	"  this.SYNC_FAIL_JS = \"";
    private static final byte[] text85Bytes = toBytes(text85);
    private static final String text86 = 
	"\";\n" +
	"  this.ITEM_MODIFIED_JS = \"";
    private static final byte[] text86Bytes = toBytes(text86);
    private static final String text87 = 
	"\";\n" +
	"  return this;\n" +
	"}\n" +
	"\n" +
	"var  SMARTRENDERER = smartrenderer();\n" +
	"\n" +
	"//to indicate if current user is in bidi region. \n" +
	"var isBidiUser = ";
    private static final byte[] text87Bytes = toBytes(text87);
    private static final String text88 = 
	";\n" +
	"\n" +
	"//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n" +
	"//input more chars and then convert them to the final string.\n" +
	"var ignoreLengthCheck = ";
    private static final byte[] text88Bytes = toBytes(text88);
    private static final String text89 = 
	";\n" +
	"\n" +
	"</script>\n";
    private static final byte[] text89Bytes = toBytes(text89);
    private static final String text90 = 
	"\n\n" +
	"<script language=\"JavaScript\">\n" +
	"function specViewForm(sel)\n" +
	"{\n" +
	"    var f = document.view_spec_form;\n" +
	"    f.specid.value = sel;\n" +
	"    f.submit();\n" +
	"    return true;\n" +
	"}\n" +
	"\n" +
	"function submit_category_tree_edit_form(id)\n" +
	"{\n" +
	"    var f = document.edit_category_tree_form;\n" +
	"    f.ctr_id.value = id;\n" +
	"    f.submit();\n" +
	"}\n" +
	"\n" +
	"</script>\n" +
	"\n";
    private static final byte[] text90Bytes = toBytes(text90);
    private static final String text91 = 
	"\n";
    private static final byte[] text91Bytes = toBytes(text91);
    private static final String text92 = 
	"\n" +
	"<input type=hidden name=doit>\n" +
	"<input type=hidden name=ctm_id>\n" +
	"</form>\n" +
	"\n" +
	"<p>\n" +
	"\n";
    private static final byte[] text92Bytes = toBytes(text92);
    private static final String text93 = 
	"\n" +
	"\n" +
	"<form method=\"post\" name=add_categorization_map_form action=\"";
    private static final byte[] text93Bytes = toBytes(text93);
    private static final String text94 = 
	"\" onsubmit='return true'>\n";
    private static final byte[] text94Bytes = toBytes(text94);
    private static final String text95 = 
	"\n" +
	"<input type=hidden name=doit value='";
    private static final byte[] text95Bytes = toBytes(text95);
    private static final String text96 = 
	"'>\n" +
	"</form>\n" +
	"\n" +
	"<form method=\"post\" name=view_categorization_map_form action='";
    private static final byte[] text96Bytes = toBytes(text96);
    private static final String text97 = 
	"'>\n" +
	"  <input type=hidden name=doit value='view'>\n" +
	"  <input type=hidden name=specid value=\"\">\n" +
	"  <input type=hidden name=def_attrs value=\"\">\n" +
	"  ";
    private static final byte[] text97Bytes = toBytes(text97);
    private static final String text98 = 
	"\n" +
	"</form>\n" +
	"\n" +
	"<form method=\"post\" name=view_spec_form action='";
    private static final byte[] text98Bytes = toBytes(text98);
    private static final String text99 = 
	"'>\n" +
	"  <input type=hidden name=doit value='view'>\n" +
	"  <input type=hidden name=specid value=\"\">\n" +
	"  ";
    private static final byte[] text99Bytes = toBytes(text99);
    private static final String text100 = 
	"\n" +
	"</form>\n" +
	"\n" +
	"<form method=\"post\" name=edit_category_tree_form action=\"";
    private static final byte[] text100Bytes = toBytes(text100);
    private static final String text101 = 
	"\" onsubmit='return true;'>\n" +
	"<input type=hidden name=doit value=\"edit\">\n" +
	"<input type=hidden name=ctr_id value=\"\">\n" +
	"<input type=hidden name=ctr_version value=\"";
    private static final byte[] text101Bytes = toBytes(text101);
    private static final String text102 = 
	"\">\n";
    private static final byte[] text102Bytes = toBytes(text102);
    /**
     * The fragments from here to text114 form the client script that drives ctm_sel_form.
     * submit_lookup chooses buil_lkp or load_lkp, and do_submit maps each action code to a doit
     * value and a target URL. The codes and URLs printed between the fragments must arrive in the
     * order of the if/else-if chain.
     */
    private static final String text103 = 
	"\n" +
	"</form>\n" +
	"\n" +
	"<script language=\"JavaScript\">\n" +
	"\n" +
	"function submit_lookup (type)\n" +
	"{\n" +
	"\n" +
	"    var f = document.ctm_sel_form;\n" +
	"    var sel_radio = get_selected_radio(f.radio_ctm_id);\n" +
	"\n" +
	"    if (sel_radio == null)\n" +
	"    {\n" +
	"        showError('You must select a categorization map.');\n" +
	"        return;\n" +
	"    }\n" +
	"    if (type == 0)\n" +
	"    {\n" +
	"        f.doit.value = \"buil_lkp\";\n" +
	"    }\n" +
	"    else\n" +
	"    {\n" +
	"        f.doit.value = \"load_lkp\";\n" +
	"    }\n" +
	"\n" +
	"    f.ctm_id.value = sel_radio.value;\n" +
	"    f.action='";
    private static final byte[] text103Bytes = toBytes(text103);
    private static final String text104 = 
	"';\n" +
	"\n" +
	"    f.submit();\n" +
	"\n" +
	"}\n" +
	"\n" +
	"function do_submit(type, ctm_id)\n" +
	"{\n" +
	"    var f = document.ctm_sel_form;\n" +
	"    f.doit.value = '';\n" +
	"    f.ctm_id.value = ctm_id;\n" +
	"\n" +
	"    if (type == '";
    private static final byte[] text104Bytes = toBytes(text104);
    private static final String text105 = 
	"')\n" +
	"    {\n" +
	"        f.doit.value = '";
    private static final byte[] text105Bytes = toBytes(text105);
    private static final String text106 = 
	"';\n" +
	"        f.action = '";
    private static final byte[] text106Bytes = toBytes(text106);
    private static final String text107 = 
	"';\n" +
	"    }\n" +
	"    else if (type == '";
    private static final byte[] text107Bytes = toBytes(text107);
    private static final String text108 = 
	"')\n" +
	"    {\n" +
	"        f.doit.value = '";
    private static final byte[] text108Bytes = toBytes(text108);
    private static final String text109 = 
	"';\n" +
	"        f.action = '";
    private static final byte[] text109Bytes = toBytes(text109);
    private static final String text110 = 
	"';\n" +
	"    }\n" +
	"    else if (type == '";
    private static final byte[] text110Bytes = toBytes(text110);
    private static final String text111 = 
	"')\n" +
	"    {\n" +
	"        f.doit.value = '";
    private static final byte[] text111Bytes = toBytes(text111);
    private static final String text112 = 
	"'\n" +
	"        f.sBackLink.value = '";
    private static final byte[] text112Bytes = toBytes(text112);
    private static final String text113 = 
	"';\n" +
	"        f.action = '";
    private static final byte[] text113Bytes = toBytes(text113);
    private static final String text114 = 
	"';\n" +
	"        if (!confirm(\"Are you sure you want to delete the selected categorization map ?\"))\n" +
	"            return;\n" +
	"    }\n" +
	"    else\n" +
	"    {\n" +
	"        alert (\"invalid type: \" + type);\n" +
	"        return;\n" +
	"    }\n" +
	"\n" +
	"    f.submit();\n" +
	"}\n" +
	"\n" +
	"// checkbox related stuff\n" +
	"function submit_action_form(type)\n" +
	"{\n" +
	"    var f = document.ctm_sel_form;\n" +
	"    var sel_radio = get_selected_radio(f.radio_ctm_id);\n" +
	"\n" +
	"    if (sel_radio == null)\n" +
	"    {\n" +
	"        showError('<=%ctx.getMessage(ResourceList.CATALOG_ERROR_SELECT_CATEGORIZATION_MAP).toString()%>');\n" +
	"        return;\n" +
	"    }\n" +
	"\n" +
	"    do_submit(type, sel_radio.value);\n" +
	"}\n" +
	"\n" +
	"function getCtgPrivs(ctg_id)\n" +
	"{\n" +
	"    switch (ctg_id)\n" +
	"    {\n";
    private static final byte[] text114Bytes = toBytes(text114);
    private static final String text115 = 
	"\n" +
	"        default:\n" +
	"            return \"\";\n" +
	"    }\n" +
	"}\n" +
	"\n" +
	"</script>\n" +
	"\n";
    private static final byte[] text115Bytes = toBytes(text115);
    private static final String text116 = 
	"\n" +
	"\n";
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
	"\n" +
	"\n" +
	"\n" +
	"<!-- start footer -->\n" +
	"\n";
    private static final byte[] text120Bytes = toBytes(text120);
    private static final String text121 = 
	"\n" +
	"\n" +
	"<script>\n" +
	"if (null != initialTime)\n" +
	"{\n" +
	"  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n" +
	"}\n";
    private static final byte[] text121Bytes = toBytes(text121);
    private static final String text122 = 
	"\n" +
	"// alert(sPerformance);\n" +
	"</script>\n" +
	"\n";
    private static final byte[] text122Bytes = toBytes(text122);
    private static final String text123 = 
	"\n" +
	"\n" +
	"</body>\n" +
	"</html>\n";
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
	"\n";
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
    private static final String text133 = 
	"\n";
    private static final byte[] text133Bytes = toBytes(text133);
    private static final String text134 = 
	"\n";
    private static final byte[] text134Bytes = toBytes(text134);
    private static final String text135 = 
	"\n" +
	"\n";
    private static final byte[] text135Bytes = toBytes(text135);
    private static final String text136 = 
	"\n";
    private static final byte[] text136Bytes = toBytes(text136);
    private static final String text137 = 
	"\n";
    private static final byte[] text137Bytes = toBytes(text137);
    private static final String text138 = 
	"\n";
    private static final byte[] text138Bytes = toBytes(text138);
    private static final String text139 = 
	"\n";
    private static final byte[] text139Bytes = toBytes(text139);

    /**
     * Serves one request in stages: a context and login gate; the permission check and header;
     * either a warning or the console body; then the footer. An inner catch turns page errors into
     * a redirect script, and an inner finally always closes performance logging and the database
     * context. A pending forward runs after that. Any Throwable left over is unwound to the top
     * writer and handed to the container's page-exception handler.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws IOException, ServletException
    {
		StaleChecker __sc = null;
		__ctm_console self = this;
		PageContext pageContext = null;
        // Asks for a page context with session support, an 8192-character buffer and autoflush on.
        // Output stays in that buffer until it fills, which is what lets the login and forward
        // paths clear everything written so far.
        pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true );
		final JspWriter _jsp__out = pageContext.getOut();
		JspWriter out = _jsp__out;
		// The argument true creates a session when none exists, so the context lookup that follows
		// always has a session to read from and write to.
		HttpSession session = request.getSession(true);
		try {

		writeText(response,out, text0, text0Bytes);
		writeText(response,out, text1, text1Bytes);
		writeText(response,out, text2, text2Bytes);
		writeText(response,out, text3, text3Bytes);
		writeText(response,out, text4, text4Bytes);
		writeText(response,out, text5, text5Bytes);
		writeText(response,out, text6, text6Bytes);
		writeText(response,out, text7, text7Bytes);
		writeText(response,out, text8, text8Bytes);
		writeText(response,out, text9, text9Bytes);
		writeText(response,out, text10, text10Bytes);
		writeText(response,out, text11, text11Bytes);
		writeText(response,out, text12, text12Bytes);
		writeText(response,out, text13, text13Bytes);
		writeText(response,out, text14, text14Bytes);
		writeText(response,out, text15, text15Bytes);
		writeText(response,out, text16, text16Bytes);
		writeText(response,out, text17, text17Bytes);
		writeText(response,out, text18, text18Bytes);
		writeText(response,out, text19, text19Bytes);
		writeText(response,out, text20, text20Bytes);
		writeText(response,out, text21, text21Bytes);
		writeText(response,out, text22, text22Bytes);
		writeText(response,out, text23, text23Bytes);
		writeText(response,out, text24, text24Bytes);
		writeText(response,out, text25, text25Bytes);

//	Title	Header include
//	Description	This code should be included at the top of all pages.

HTTPUtils.setHttpServletResponseHeadersForHTML(response);
		writeText(response,out, text26, text26Bytes);
		writeText(response,out, text27, text27Bytes);

//	Title	JSP Set AustinContext Include
//	Description	Include this where you want to set up the context

	HttpServletRequest cleanRequest = null;
	boolean SHOW_PROFILE_POPUP = true;

	Object sessionLock = null;
	AustinContext ctx = null;
	
	// Double-checked creation of the per-session context. The first read avoids locking in the
	// common case. The second read inside the session lock catches a context that another
	// concurrent request of the same session stored in the meantime, so only one AustinContext is
	// ever kept per session.
	ctx = (AustinContext)(session.getAttribute("ctx"));
	if( ctx == null ) {
		synchronized( session ) {
			ctx = (AustinContext)(session.getAttribute("ctx"));
			if( ctx == null )	{
				ctx = new AustinContext();
				session.setAttribute("ctx",ctx);
			}
		}
	}
		writeText(response,out, text28, text28Bytes);
		if( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
		{
		writeText(response,out, text29, text29Bytes);
		}
		writeText(response,out, text30, text30Bytes);

	// Wraps the raw request. Every later parameter read in this page goes through cleanRequest,
	// never through request.
	cleanRequest = new FuzaoRequest(request);

	// The login flag counts as present only when StringUtils.checkString returns a non-null value
	// for the trigo_login parameter. When it is present, the context is filled from the request's
	// parameters before the validity check that follows.
	boolean doTrigoLogin = (null != StringUtils.checkString(cleanRequest.getParameter("trigo_login"), null));

	if (doTrigoLogin)
	{
        ctx.initializeContextFromRequest(cleanRequest);
	}

    // When the security context is not valid, the page remembers where to return to, throws away
    // its buffered output and forwards to the login page. This return comes before the inner try,
    // so the perf-log and database cleanup and the deferred forward at the end are not run on this
    // path.
    if (!ctx.getSecurityContext().isValid())
	{
        String loginForward = null;

        // subMenu is fixed to the console page, so in practice only the trigo_login flag decides
        // whether a return URL is stored. Without the flag, null is stored and any earlier return
        // URL is replaced.
        if (((subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER) || doTrigoLogin))
        {
            loginForward = cleanRequest.getRequestURI() + "?" + cleanRequest.getQueryString();
        }

        ctx.getGUIContext().setJSPForwardURL(loginForward);
		writeText(response,out, text31, text31Bytes);

    		out.clear();
    		pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
    		return;
	}

	// Everything from here to the matching catch is covered by the page-error handler. The finally
	// after it always ends the "Page::" performance entry, dumps the log and releases the database
	// context.
	try
	{
	// Registers the page URL with the current thread. FuzaoThread.unregisterThread in the finally
	// block is the matching call, so both must stay in place together.
	FuzaoThread.registerJSP(ctx.getPageURL(subMenu));

	ctx.getPerfLog().reset();
	// Starts the whole-page timing under the label "Page::" plus the page URL. The finally block
	// ends the same label, so the two strings must stay identical.
	ctx.getPerfLog().begin("Page::"+ctx.getPageURL(subMenu));

	// Header START
    // The page is marked invalid if the user has no view access to it (help pages excepted)
    // or if it is limited to Austin users and the current company is not Austin
	boolean myCheckPerms = (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE) && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) && !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu)+"__view")) && (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) && (subMenu != ResourceList.PAGE_OBJ_RENDERER) && (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT);

	// True when the page is marked as limited to Austin users and the current company is not
	// Austin. Either this flag or the access flag above can mark the page invalid.
	boolean myCheckValidPerms = (ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin());
	// Help pages are exempt when their id starts with "HELP_": indexOf returns 0 only for a
	// leading match, so "HELP_X" is exempt and "X_HELP_" (index 2) is not. An invalid context
	// later replaces the whole body with a warning.
	if( (myCheckPerms||myCheckValidPerms) && (ctx.getPageId(subMenu).indexOf("HELP_") != 0) )
	{
		ctx.setValid(false);
	}

	// Set current submenu id
	ctx.getGUIContext().setCurrentSubMenu(subMenu);

	// Figure out company id
	int companyId = ctx.getCompanyId();

	// Header END

		writeText(response,out, text33, text33Bytes);
		// The header is written only after the permission and submenu state are set, so the
		// fragments that follow already reflect the validity decision.
		writeText(response,out, text34, text34Bytes);
		writeText(response,out, text35, text35Bytes);
	writeText(response,out, text36, text36Bytes);
	writeText(response,out, text37, text37Bytes);
	writeText(response,out, text38, text38Bytes);
	writeText(response,out, text39, text39Bytes);
	writeText(response,out, text40, text40Bytes);
	writeText(response,out, text41, text41Bytes);
	writeText(response,out, text42, text42Bytes);
	writeText(response,out, text43, text43Bytes);
	writeText(response,out, text44, text44Bytes);
	writeText(response,out, text45, text45Bytes);
	writeText(response,out, text46, text46Bytes);
	writeText(response,out, text47, text47Bytes);
	writeText(response,out, text48, text48Bytes);
	writeText(response,out, text49, text49Bytes);
	writeText(response,out, text50, text50Bytes);
	writeText(response,out, text51, text51Bytes);
	writeText(response,out, text52, text52Bytes);
	writeText(response,out, text53, text53Bytes);

/////////////////////////////////////////////////////////////////////////////////
/// Popup elements style
String style = "";
// The font-family style is filled in only when GB18030_enabled is exactly "on". Otherwise the
// empty string is printed into the popup's td tag.
if(Configuration.getValue("GB18030_enabled", "off").equals("on")){
	style = "style=\"font-family:\u5b8b\u4f53-18030\"";
}
		writeText(response,out, text54, text54Bytes);
		out.print(String.valueOf(style));
		writeText(response,out, text55, text55Bytes);



// The server-time measurement starts here, after login handling and the header checks, not at the
// start of the request. It is stopped in the footer and reported as "Server (ms)".
AustinTimer timer = new AustinTimer();

/// This checks if "?locale=de_DE" is set in the url, and if so it sets the current locale to this value

String localeString = cleanRequest.getParameter("locale");
// Parses the locale parameter by splitting on "_" and uses up to three tokens. "de_DE" gives
// Locale("de","DE",""), "fr" gives Locale("fr","",""), and "a_b_c_d" drops "d". StringTokenizer
// skips empty tokens, so "_DE" gives language "DE". The literal "null" and the empty string are
// ignored.
if ((null != localeString) && !localeString.equals("") && !localeString.equals("null"))
{
    String lang = "";
    String country = "";
    String variant = "";
    StringTokenizer st = new StringTokenizer(localeString, "_");

    if (st.hasMoreTokens())
    {
        lang = st.nextToken();
        if (st.hasMoreTokens())
        {
            country = st.nextToken();
            if (st.hasMoreTokens())
            {
                variant = st.nextToken();
            }
        }
    }

    Locale l = new Locale(lang,country,variant);
    // The locale is stored in the session-scoped context, so it stays in effect for later pages of
    // the same session, not only for this response.
    ctx.getLocaleContext().setLocale(l);
}

	// Log user activity information
    // Records the fact that a user visits a page
    if (0 != (1 & ctx.getSecurityContext().getLogFlag()))
    {
        int user_id = ctx.getSecurityContext().getUserId();
        // Austin users are logged under the company currently selected in the context. Other users
        // are logged under their own security-context company.
        int logCompanyId = ctx.isAustin()?companyId:ctx.getSecurityContext().getCompanyId();

        // The activity row holds the user, the company, the page id and the current server time.
        GenSecLogUseractivity genSecLogUseractivity = new GenSecLogUseractivity(user_id,logCompanyId,subMenu,new Date());

        // Log the activity
        GenSecLogUseractivityTable.insert(ctx, genSecLogUseractivity);
    }

    //identify page to the context
    ctx.getLocalContext().setPage(subMenu);

    // Times the header section on its own. The matching end call comes after the bookmark and
    // breadcrumb scripts and before the body starts.
    ctx.getPerfLog().begin("Page::Header::"+ctx.getPageURL(subMenu));

//
// look
//
if (null != cleanRequest.getParameter("display_look"))
{
    // Rebuilds the look before its stylesheet is printed into the head below. Moving this step
    // after that print would render the old look for this response.
    ctx.getGUIContext().buildLook(cleanRequest.getParameter("display_look"));
}
		writeText(response,out, text56, text56Bytes);
		if( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
		{
		writeText(response,out, text57, text57Bytes);
		}
		writeText(response,out, text58, text58Bytes);
		out.print(String.valueOf(Tools.displayTitle(ctx,subMenu)));
		writeText(response,out, text59, text59Bytes);
		// The charset printed into the meta tag comes from a constant, not from the response's
		// actual encoding, which writeText checks separately.
		out.print(String.valueOf(Const.CHARSET_VALUE));
		writeText(response,out, text60, text60Bytes);
		out.print(String.valueOf(UtilBean.getHeadFont()));
		writeText(response,out, text61, text61Bytes);
		writeText(response,out, text62, text62Bytes);
		writeText(response,out, text63, text63Bytes);
		out.print(String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()));
		writeText(response,out, text64, text64Bytes);
		out.print(String.valueOf(UtilBean.getAppFont(ctx)));
		writeText(response,out, text65, text65Bytes);

// IE4
int sTimeout = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800 /* 30 minutes */);
// With the default of 1800 seconds the warning margin is 300 seconds, and the script delay becomes
// (1800-300)*1000 = 1500000 ms. The message shows 300/60 = 5 minutes. Integer division truncates:
// a 1000-second timeout gives a 166-second margin and 2 minutes in the message.
int sTimeoutWarning = (sTimeout/6); // warn one sixth of the timeout before it expires

		writeText(response,out, text66, text66Bytes);
		// The same millisecond delay is printed into every timer and comparison in the keep-alive
		// script, and the same message into both confirm prompts. The IE4 path and the popup path
		// therefore fire at the same moment.
		out.print(String.valueOf((sTimeout - sTimeoutWarning) * 1000));
		writeText(response,out, text67, text67Bytes);
		out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {(sTimeoutWarning/60)+""})));
		writeText(response,out, text68, text68Bytes);
		out.print(String.valueOf((sTimeout - sTimeoutWarning) * 1000));
		writeText(response,out, text69, text69Bytes);
		out.print(String.valueOf((sTimeout - sTimeoutWarning) * 1000));
		writeText(response,out, text70, text70Bytes);
		out.print(String.valueOf((sTimeout - sTimeoutWarning) * 1000));
		writeText(response,out, text71, text71Bytes);
		out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {(sTimeoutWarning/60)+""})));
		writeText(response,out, text72, text72Bytes);
		out.print(String.valueOf((sTimeout - sTimeoutWarning) * 1000));
		writeText(response,out, text73, text73Bytes);
		out.print(String.valueOf((sTimeout - sTimeoutWarning) * 1000));
		writeText(response,out, text74, text74Bytes);
		out.print(String.valueOf((sTimeout - sTimeoutWarning) * 1000));
		writeText(response,out, text75, text75Bytes);
		out.print(String.valueOf((sTimeout - sTimeoutWarning) * 1000));
		writeText(response,out, text76, text76Bytes);
		// The toolbar position is printed between the coolbuttons script and the dockbar script,
		// inside the head, before the body tag opens.
		out.print(String.valueOf(UtilBean.getToolbarPos(ctx)));
		writeText(response,out, text77, text77Bytes);

String pageLabel = "";
StringBuffer menuStr = new StringBuffer();
{
	java.lang.StringBuffer							out2;
	java.lang.StringBuffer							out3;

out2 = new StringBuffer();
out3 = new StringBuffer();
TopMenu2 st = null;

// Starts from the menu for this page and walks its parent chain. The colour scheme supplies the
// separator image placed between breadcrumb entries.
st = ctx.getMenu(subMenu);
IColorScheme colorScheme = ctx.getGUIContext().getColorScheme(st.getColorSchemeName());

menuStr.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

///- Main page

out3.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
out3.append("<b><font color='#111111'>");
// The current page's cell is added first, as plain bold text with no link and width 100%, so it
// ends up rightmost and takes the remaining space.
out3.append(st.getMainPageName(ctx));
out3.append("</font></b></td>");


// Each step builds a new cell for the parent and appends the previous cells after it, so the
// output reads from the root on the left to the current page on the right. For menus A > B > C the
// result is [A][sep][B][sep][C], with A and B as links.
while( st.getParentMenu() != null) {
	st = st.getParentMenu();

	// The topmost menu, which has no parent, is labelled with its own name. Intermediate menus use
	// their main page name.
	String txt = ( st.getParentMenu() == null) ? st.getName(): st.getMainPageName(ctx);

	out2 = out3;
	out3 = new StringBuffer();

	out3.append("<td valign='middle' nowrap style='font-size:7pt'>");
	out3.append("<a target=rightframe href='" + ctx.getPageURL(st.getMainPageId()) + "'>");

	out3.append("<b><font color='#111111'>");
	out3.append(txt);
	out3.append("</font></b></a></td>");
    out3.append(
            new StringBuffer()
            .append("<td valign='middle'>")
                .append(colorScheme.getSeparatorImgTag(ctx)).append("</td>")
            .toString());

	out3.append(out2);
}

menuStr.append(out3);
menuStr.append("</tr></table>");

// This breadcrumb HTML is later printed into a double-quoted JavaScript string that sets
// path_of_active_page in the parent window's document.
pageLabel = menuStr.toString();
}

		writeText(response,out, text78, text78Bytes);

// Pages with the add flag and pages that are only bookmarkable get the same bookmark script. The
// anchor HTML is escaped for JavaScript because it lands inside a quoted string passed to addLink.
if (ctx.getPageAddFlag(subMenu))
{
    String anchor = new StringBuffer()
                    .append("<a class=popupMenu")
                    .append(" target=rightframe href=\"").append(ctx.getPageURL(subMenu)).append("\">")
                    .append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">")
                    .append(ctx.getPageTitle(subMenu))
                    .append("</td></a>")
                    .toString();

		writeText(response,out, text79, text79Bytes);
		out.print(String.valueOf(ctx.getPageId(subMenu)));
		writeText(response,out, text80, text80Bytes);
		out.print(String.valueOf(subMenu));
		writeText(response,out, text81, text81Bytes);
		out.print(String.valueOf(StringUtils.escapeForJS(anchor)));
		writeText(response,out, text82, text82Bytes);
	} else if (ctx.getPageBookmarkableFlag(subMenu)) 	{
    String anchor = new StringBuffer()
                    .append("<a class=popupMenu")
                    .append(" target=rightframe href=\"").append(ctx.getPageURL(subMenu)).append("\">")
                    .append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">")
                    .append(ctx.getPageTitle(subMenu))
                    .append("</td></a>")
                    .toString();

		writeText(response,out, text79, text79Bytes);
		out.print(String.valueOf(ctx.getPageId(subMenu)));
		writeText(response,out, text80, text80Bytes);
		out.print(String.valueOf(subMenu));
		writeText(response,out, text81, text81Bytes);
		out.print(String.valueOf(StringUtils.escapeForJS(anchor)));
		writeText(response,out, text82, text82Bytes);
}

		writeText(response,out, text83, text83Bytes);
		out.print(String.valueOf(pageLabel));
		writeText(response,out, text84, text84Bytes);


// Both hidden fields are printed right after the header script, outside any form opened by this
// page.
out.println("<input type=hidden name=pageId value='"+subMenu+"'>");
out.println("<input type=hidden name=pageStr value='"+ctx.getPageId(subMenu)+"'>");

// Closes the header timing opened before the look handling and opens the body timing, which is
// closed after both the invalid and the valid branches.
ctx.getPerfLog().end("Page::Header::"+ctx.getPageURL(subMenu));
ctx.getPerfLog().begin("Page::Body::"+ctx.getPageURL(subMenu));

// An invalid page shows only a warning paragraph in place of the console body. Because the context
// lives in the session, resetting the flag here lets the next page start valid.
if (!ctx.isValid())	{
	out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
	out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");

	out.println(ctx.getGUIContext().getLook().endParagraph());
	ctx.setValid(true);
}
else
{
	//Title	JavaScript messages include
	//Description	Include this page after the header includes if you need common translatable javascript messages for performing client form validation .

		writeText(response,out, text85, text85Bytes);
		// Messages are escaped for JavaScript because they are placed inside double-quoted string
		// literals in the smartrenderer script.
		out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
		writeText(response,out, text86, text86Bytes);
		out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
		writeText(response,out, text87, text87Bytes);
		out.print(String.valueOf((LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) ? "true" : "false"));
		writeText(response,out, text88, text88Bytes);
		// The client-side length check is turned off only when the default locale constant equals
		// "ja_JP". The current user's locale plays no part.
		out.print(String.valueOf((Const.DEFAULT_LOCALE.equals("ja_JP")) ? "true" : "false"));
		writeText(response,out, text89, text89Bytes);

		writeText(response,out, text90, text90Bytes);

/// Category Management Generic Code
	String doit = StringUtils.checkString(cleanRequest.getParameter("doit"),"");
	int ctmId = StringUtils.checkInt(cleanRequest.getParameter("ctm_id"),-1);
	// Deletes before the list is read, so the table below no longer shows the removed map.
	// Categories go first, then detail rows, then the map row, all in one transaction. An
	// AustinException rolls back all three and shows an error; other throwables reach the
	// page-error handler.
	if (sDELE.equals(doit) && (ctmId != -1))
	{
		ctx.getDBContext().useTransaction();
		try
		{
			QueryExec.delCmCategoriesByCategmapId(ctx,ctmId,ctx.getCompanyId());
			GenCtgCmdCategmapDetailTable.delByMapId(ctx, ctx.getCompanyId(), ctmId);
			GenCtgCtmCategorizationMapTable.delByCategoryMapId(ctx, ctx.getCompanyId(), ctmId);
			ctx.getDBContext().commit();
			out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.CATALOG_INFO_CATEGORIZATION_MAP_DEL_SUCCESS).toString()));
		}
		catch(AustinException e)
		{
			ctx.getDBContext().rollback();
			out.println(UtilBean.showError(ctx, ctx.getMessage(ResourceList.CATALOG_INFO_CATEGORIZATION_MAP_DEL_FAIL).toString(), e));
		}
	}

	// The back link is rebuilt from the request. hiddenForm adds this console as a return target,
	// and its form fields are copied into each hidden form below so that the target pages can link
	// back here.
	BackLink backLink = new BackLink(cleanRequest);

	BackLink hiddenForm = backLink.addNewLink(Tools.getURL(ctx, subMenu),
												ctx.getMessage(ResourceList.CATALOG_INFO_CATEGORIZATION_MAP_CONSOLE).toString(),
												"");

	ButtonList buttonList = new ButtonList();

	// The Back and New buttons are always present. View, Edit and Delete are added only when at
	// least one map exists, followed by a spacer.
	buttonList.addButton(ctx, backLink);

	buttonList.addButton(UtilBean.getSubmitButton(ctx,
										  ctx.getImage(ResourceList.COMMON_IMAGE_NEW_BUTTON_LONG),
							              ctx.getMessage(ResourceList.CATALOG_INFO_CATEGORIZATION_MAP_NEW).toString(),
							              "add_categorization_map_form",
							              true,
							              ctx.getMessage(ResourceList.CATALOG_INFO_BUTTON_STRING_NEW).toString()));

	// category privileges written into getCtgPrivs(); nothing fills it
	HashMap ctgMap = new HashMap();

	// Maps are loaded after any delete, for the context's current company. An empty result prints
	// a not-found message instead of the table and its action buttons.
	GenCtgCtmCategorizationMap[] ctms = GenCtgCtmCategorizationMapTable.getByCompanyId(ctx, ctx.getCompanyId());
	if (ctms.length < 1)
	{
		out.println(ctx.getMessage(ResourceList.CATALOG_INFO_CATEGORIZATION_MAP_NOT_FOUND).toString());
	}
	else
	{
		// Opens the selection form that wraps the table's radio buttons. The closing tag, with the
		// hidden doit and ctm_id inputs that do_submit fills, comes later in a fixed fragment.
		out.println("<form method='post' name='ctm_sel_form'>");

		ctx.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_EDIT_ACCESS_CONTROL_GROUP__view);

	TableBean catlist = null;
	// The header has four slots, and tColmns counts them as they are filled, so it reaches 4 and
	// is passed to TableBean as the column count.
	String [] head = new String [4];


	int tColmns = 0;

	head[tColmns++] = "";

	head[tColmns++] = "Name";
	head[tColmns++] = "File Spec";
	head[tColmns++] = "Hierarchy";

	catlist = new TableBean( cleanRequest, ctx, subMenu,
                             ctx.getMessage(ResourceList.CATALOG_INFO_HIERARCHY_MAP_CONSOLE).toString(),
                             tColmns,
                             head,
                             null,
                             "");

	// Each map becomes one row: a radio button carrying the map id, the escaped name, a spec link
	// and a category tree link. The links call specViewForm and submit_category_tree_edit_form,
	// which submit hidden forms defined further down the page.
	for( int i = 0; i < ctms.length; i++)
	{
		int rowColums = 0;
		// each row is filled into the header array
		String [] row = head;

		String buttonStr = new StringBuffer()
		.append("<input type=radio name=radio_ctm_id value='")
		.append(ctms[i].getCategmapId())
		.append("'>")
		.toString();

		row[rowColums++] = buttonStr;
		row[rowColums++] = StringUtils.escapeForHTML(ctms[i].getCategmapName());

        // start spec
        int specId = ctms[i].getFilespecId();
        // The spec name is resolved by id through the catalog manager and HTML-escaped inside the
        // anchor. The onclick returns false so the empty href is never followed.
        String spec_name = ctx.getCatalogMgr().getSpecNameById(specId);
        spec_name = new StringBuffer()
                    .append("<a")
                    .append(" href=''")
                    .append(" onclick='specViewForm(").append(specId).append("); return false'>")
                    .append(StringUtils.escapeForHTML(spec_name))
                    .append("</a>")
                    .toString();
        row[rowColums++] = spec_name;
        // end  spec

        // start tree
        String ctr_name = "";
        // The tree id is written inside a double-quoted argument of
        // submit_category_tree_edit_form, which copies it into the ctr_id field of the
        // edit_category_tree_form.
        int cattreeId = ctms[i].getCattreeId();
        ctr_name = ctx.getCatalogMgr().getCategoryTreeNameById(cattreeId);

        ctr_name = new StringBuffer()
                .append("<a href='' onClick='submit_category_tree_edit_form(\"")
                .append(cattreeId)
                .append("\"); return false;")
                .append("'>")
                .append(StringUtils.escapeForHTML(ctr_name))
                .append("</a>")
                .toString();
        row[rowColums++] = ctr_name;
		// end tree

		catlist.addRow( row );
	}
	// The table is printed inside ctm_sel_form, so the radio_ctm_id buttons belong to the form
	// that get_selected_radio reads.
	out.println(catlist.displayTable());

	// Each action button calls submit_action_form with its action code. The script stops with an
	// error message when no radio button is selected; otherwise do_submit sets doit, ctm_id and
	// the form action.
	buttonList.addButton(UtilBean.getSubmitButtonJS(ctx,
													ctx.getImage(ResourceList.COMMON_IMAGE_VIEW_BUTTON_LONG),
													ctx.getMessage(ResourceList.CATALOG_INFO_VIEW_CATEGORIZATION).toString(),
													new StringBuffer().append("onClick='submit_action_form(\"").append(sVIEW).append("\"); return false'").toString(),
													true,
													ctx.getMessage(ResourceList.CATALOG_INFO_BUTTON_STRING_VIEW).toString()));

								buttonList.addButton(UtilBean.getSubmitButtonJS(ctx,
								 ctx.getImage(ResourceList.COMMON_IMAGE_EDIT_BUTTON_LONG),
								 ctx.getMessage(ResourceList.CATALOG_INFO_EDIT_CATEGORIZATION).toString(),
                                 new StringBuffer().append("onClick='submit_action_form(\"").append(sEDIT).append("\"); return false'").toString(),
								 true,
								 ctx.getMessage(ResourceList.CATALOG_INFO_BUTTON_STRING_EDIT).toString()));

								buttonList.addButton(UtilBean.getSubmitButtonJS(ctx,
								 ctx.getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON_LONG),
								 ctx.getMessage(ResourceList.CATALOG_INFO_DELETE_CATEGORIZATION).toString(),
                                 new StringBuffer().append("onClick='submit_action_form(\"").append(sDELE).append("\"); return false'").toString(),
								 true,
								 ctx.getMessage(ResourceList.CATALOG_INFO_BUTTON_STRING_DELETE).toString()));

								buttonList.addSpace();

	} // end if size < 1



		writeText(response,out, text91, text91Bytes);
		// Back-link fields are printed into ctm_sel_form just before its hidden inputs and closing
		// tag, so every post from that form carries them.
		out.print(String.valueOf(hiddenForm.getIntoForm()));
		writeText(response,out, text92, text92Bytes);
		out.print(String.valueOf(buttonList));
		writeText(response,out, text93, text93Bytes);
		// The New button submits this form to the map detail page with doit set to the insert
		// code.
		out.print(String.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_CTM_DETAIL)));
		writeText(response,out, text94, text94Bytes);
		out.print(String.valueOf(hiddenForm.getIntoForm()));
		writeText(response,out, text95, text95Bytes);
		out.print(String.valueOf(sINSE));
		writeText(response,out, text96, text96Bytes);
		out.print(String.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_CTM_DETAIL)));
		writeText(response,out, text97, text97Bytes);
		out.print(String.valueOf(hiddenForm.getIntoForm()));
		writeText(response,out, text98, text98Bytes);
		out.print(String.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_SPEC_TREE)));
		writeText(response,out, text99, text99Bytes);
		out.print(String.valueOf(hiddenForm.getIntoForm()));
		writeText(response,out, text100, text100Bytes);
		out.print(String.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_CATEGORY_TREE_DETAIL)));
		writeText(response,out, text101, text101Bytes);
		out.print(String.valueOf(999999999));
		writeText(response,out, text102, text102Bytes);
		out.print(String.valueOf(hiddenForm.getIntoForm()));
		writeText(response,out, text103, text103Bytes);
		// Target of submit_lookup for both the build and the load lookup requests.
		out.print(String.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_CTM_LKP_TABLE)));
		writeText(response,out, text104, text104Bytes);
		// The view and edit branches of do_submit both post to the map detail page. Each branch
		// has its action code printed twice: once in the comparison and once as the doit value.
		out.print(String.valueOf(sVIEW));
		writeText(response,out, text105, text105Bytes);
		out.print(String.valueOf(sVIEW));
		writeText(response,out, text106, text106Bytes);
		out.print(String.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_CTM_DETAIL)));
		writeText(response,out, text107, text107Bytes);
		out.print(String.valueOf(sEDIT));
		writeText(response,out, text108, text108Bytes);
		out.print(String.valueOf(sEDIT));
		writeText(response,out, text109, text109Bytes);
		out.print(String.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_CTM_DETAIL)));
		writeText(response,out, text110, text110Bytes);
		out.print(String.valueOf(sDELE));
		writeText(response,out, text111, text111Bytes);
		out.print(String.valueOf(sDELE));
		writeText(response,out, text112, text112Bytes);
		// For delete, the current back link goes into sBackLink and the form posts back to this
		// console. The confirm prompt runs before submit, and cancelling it returns without
		// posting.
		out.print(String.valueOf(backLink.getCurrent()));
		writeText(response,out, text113, text113Bytes);
		out.print(String.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_CTM_CONSOLE)));
		writeText(response,out, text114, text114Bytes);
    		// Each map entry becomes one case of the getCtgPrivs switch that text114 opened.
    		// text115 closes the switch with a default that returns an empty string.
    		for (String ctgKey : (Set<String>) ctgMap.keySet())
    		out.println("        case \"" + ctgKey + "\":\n            return \"" + ctgMap.get(ctgKey) + "\";");
		writeText(response,out, text115, text115Bytes);

	out.print(String.valueOf(TableBean.displayForm(ctx, cleanRequest, subMenu)));
		writeText(response,out, text116, text116Bytes);
		writeText(response,out, text117, text117Bytes);
		writeText(response,out, text118, text118Bytes);
		writeText(response,out, text119, text119Bytes);
		writeText(response,out, text120, text120Bytes);
}
// Ends the body timing on both branches, since the invalid-page path and the console path meet
// here.
ctx.getPerfLog().end("Page::Body::"+ctx.getPageURL(subMenu));

		writeText(response,out, text121, text121Bytes);
// A failure in stopping the timer or in recording the result is caught and printed, so the footer
// markup and the bottom row are still written.
try {
timer.stop();
// Adds the server time to the sPerformance variable that the footer script set up with the client
// time.
out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
AustinPerformance.update(subMenu, timer.getDiff());
} catch(Throwable e) {e.printStackTrace();}
		writeText(response,out, text122, text122Bytes);


// always continue to display standard page bottom element


	out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));

		writeText(response,out, text123, text123Bytes);
		writeText(response,out, text124, text124Bytes);
		writeText(response,out, text125, text125Bytes);
		writeText(response,out, text126, text126Bytes);
		writeText(response,out, text127, text127Bytes);
		writeText(response,out, text128, text128Bytes);
		writeText(response,out, text129, text129Bytes);
		writeText(response,out, text130, text130Bytes);
		writeText(response,out, text131, text131Bytes);
		writeText(response,out, text132, text132Bytes);
		writeText(response,out, text133, text133Bytes);
		writeText(response,out, text134, text134Bytes);
		writeText(response,out, text135, text135Bytes);
		writeText(response,out, text136, text136Bytes);
	}
	catch(Throwable pageex0)
	{
		// On any page error, the output becomes a script that sends the top window to the static
		// error page, with the user's locale setting appended as a query value, or "" when none is
		// set. If building that script fails, the Throwable escapes this catch to the outer
		// handler, while the finally below still runs.
		String y;
		String z;

///do catches for page error
		y = ctx.getSecurityContext().getUserSettingValue(
						UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE");
		y = StringUtils.checkString(y,"");
		z = new StringBuffer().append("<script language=\"JavaScript\">"+
		 "\n"+
		 "top.document.location.href = \"")
							 .append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR))
							 .append("?locale=")
							 .append(y)
							 .append("\"\n")
							 .append("</script>\n")
						        .toString();
 		try
		{
			// Throwables that are not AustinException are logged to jsp.footer before the page
			// decides what to show.
			if (!(pageex0 instanceof AustinException))
			{
				Logger.getLogger("jsp.footer").error("Not an AustinException", pageex0);
			}
			
			// The stack trace replaces the redirect only when exception_visible is exactly "true"
			// and the context is Austin. In every other case the user gets the redirect script.
			if( "true".equals(Configuration.getValue("exception_visible","")) && ctx.isAustin() )
			{
				// Captures the stack trace into a string through an in-memory writer, so showError
				// can render it as page content.
				CharArrayWriter cw = new CharArrayWriter(1000);
				PrintWriter pw = new PrintWriter(cw);
				pageex0.printStackTrace(pw);
				z = UtilBean.showError(ctx, cw.toString());
				pw.close();
			}
		}
		catch(Throwable pageex)
		{
		}
		finally
		{
			// Runs even when logging or trace capture fails, so the redirect script, or the trace
			// in its place, is always printed.
			out.println(z);
		}

	}

	finally
	{

        // Releases the page's database work first, closes the "Page::" timing, then opens a fresh
        // transaction for dumping the performance log. The dump returns an id for the profile
        // link. Any failure rolls back and is logged, and the database context is cleaned up again
        // in every case.
        try
		{
        	ctx.getDBContext().cleanUp();

			ctx.getPerfLog().end("Page::"+ctx.getPageURL(subMenu));

        	ctx.getDBContext().useTransaction();
			int id = ctx.getPerfLog().dump();

			try
			{
				// SHOW_PROFILE_POPUP is set to true at the start of the request and not changed,
				// so the PERF_POPUP session attribute alone decides whether the profile link is
				// shown.
				if ( ((ctx.getSessionContext().getFromSession("PERF_POPUP")) != null) && SHOW_PROFILE_POPUP )
				{
					String cUrl = new StringBuffer().append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)).append("?profile_id=").append(id).toString();

					// The link opens the profile analysis page in a popup window, with the id
					// returned by the dump as profile_id.
					String popupLink = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>",
						new StringBuffer().append("onClick=\"openTrigoPopupWin('").append(cUrl).append("'); return false;\"").toString(), false, null);

					out.println(UtilBean.showResult(ctx, new StringBuffer().append("Profile info for ").append(id).append(" ready at ").append(popupLink).toString()));
				}
			}
			catch(Throwable profilingException)
			{
				// A failure while building the profile link is logged and ignored, so the commit
				// below still runs.
				Logger.getLogger("jsp.footer").error("Could not display popup", profilingException);
			}

			ctx.getDBContext().commit();
		}
		catch(Throwable e)
		{
			ctx.getDBContext().rollback();

			e.printStackTrace();
			Logger.getLogger("jsp.footer").error("Performance: rollback", e);
		}
		finally
		{
			ctx.getDBContext().cleanUp();
		}

        // clean up at the end
        FuzaoThread.unregisterThread();

	}

	//
	// if we are forwarding, use ctx to do it.
	//
	if (null != ctx)
	{
        // Carries out a forward that code called during the page stored on the GUI context, after
        // all cleanup has run. Parameters become a query string: {a=1, b=2} gives "?a=1&b=2", in
        // HashMap iteration order, with keys and values appended as they are.
        if ((null != ctx.getGUIContext()) && ctx.getGUIContext().isJSPForwardSet())
		{
			StringBuffer param = new StringBuffer("");
            HashMap params = ctx.getGUIContext().getJSPForwardParams();
			if ((null != params) && (params.size() > 0))
			{
                int counter = 0;
                for (Map.Entry entry : (Set<Map.Entry>) params.entrySet())
				{
                    String key = (String) entry.getKey();
                    String value = (String) entry.getValue();

                    if (0 == counter)
					{
						param.append(new StringBuffer().append("?").append(key).append("=").append(value).append("").toString());
					}
					// if not the first then & before
					else
					{
						param.append(new StringBuffer().append("&").append(key).append("=").append(value).append("").toString());
					}
                    counter++;
				}
			}
            
            String url = ctx.getGUIContext().getJSPForwardURL();
            String paramUri = param.toString();
            // Turns each UTF-8 byte of the query string into one ISO8859-1 character. "é" (two
            // bytes, C3 A9) becomes the two characters "Ã©", so the forwarded URL carries the raw
            // UTF-8 bytes.
            paramUri = new String(paramUri.getBytes("UTF-8"),"ISO8859-1");
            url += paramUri;
            
			// Clears the stored URL so the next request on this session does not forward again.
			// The buffer is cleared so none of this page's output goes ahead of the target page.
			ctx.getGUIContext().setJSPForwardURL(null);
			out.clear();

            pageContext.forward(url);

			return;
		}
	}

		// Reached only when no forward was pending. Writes the last fixed fragments after the
		// closing html tag.
		writeText(response,out, text137, text137Bytes);
		writeText(response,out, text138, text138Bytes);
		writeText(response,out, text139, text139Bytes);
    } catch (Throwable ____jsp__t) {
      while (out != null && out != _jsp__out) out = pageContext.popBody();
      ((PageContextImpl)pageContext).handlePageException(____jsp__t);
    }
  }
}
