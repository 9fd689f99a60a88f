/*
 * Serves the spec console page. It finds or creates the per-session context, forwards users whose
 * security context is not valid to the login page, then writes the header (session-timeout script,
 * breadcrumb, bookmark hook) and either a no-privilege warning or the console body. The body may
 * first delete the checked specs in one transaction, then queries specs for the chosen type and
 * initial letter, drops names ending in the feed-generated suffix, and renders a type picker, a
 * letter bar, a paged table filled by displaySpecs, and the hidden forms and scripts that submit
 * them. Fixed markup goes out through _writeText, which writes each fragment's pre-encoded bytes
 * when the response charset is one of four accepted names and prints the String otherwise. A
 * finally block closes the database work, dumps the performance log and unregisters the thread;
 * afterwards a forward URL left in the GUI context replaces the buffered output.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.db.QueryExec;
import com.ibm.ccd.common.enums.gen.SpecAttributeEnum;
import com.ibm.ccd.common.enums.gen.SpecTypeEnum;
import com.ibm.ccd.common.enums.gen.TableRowsPerPageEnum;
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
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webactions.WebAction;
import com.ibm.ccd.common.web.webactions.gen.EditSpecWA;
import com.ibm.ccd.common.web.webactions.gen.NewSpecWA;
import com.ibm.ccd.common.web.webactions.gen.ViewSpecWA;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.element.interfaces.IMutableSpec;
import com.ibm.ccd.envexpimp.utils.ExpImpConstants;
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

/*
 * Generated JSP servlet for the specs console page. The template text blocks
 * are each kept as a string and as its encoded byte form.
 *
 * Each String constant below is one consecutive piece of the page's HTML and script, and its
 * paired byte[] holds that same text passed through _getBytes once, when the class initializes,
 * not on every request. Many pieces stop in the middle of a script statement or an attribute, so a
 * value is written between them. Reordering, splitting or editing one piece without its neighbour
 * breaks the script that reaches the browser.
 *
 * Page class whose static fields hold fixed HTML fragments. Each String fragment has a byte-array
 * twin built once when the class is initialised, so the same markup never needs re-encoding per
 * request. Fragments are meant to be written in numeric order with other output between them,
 * because most end inside an open tag or cell.
 *
 * Generated servlet for the specs console page: checks the session and access rights,
 * builds the header menu and the spec type picker, lists the specs and writes the footer.
 */
public final class __specs_console extends JspBase implements StaleIndicator {
    /**
     * As a non-final static, this value is shared by every instance of this page and is set when
     * the class loads.
     *
     * This is static and shared by every request. The page id, URLs, access checks, activity log
     * entries and perf labels are all derived from it.
     */
    static int subMenu = ResourceList.PAGE_OBJ_SPECS_CONSOLE;
    /**
     * Static fields initialize in textual order, so this flag is set before any _getBytes call
     * below runs. If it were declared after them, its initializer would overwrite whatever those
     * calls left here.
     *
     * Set to false only by _getBytes when encoding fails, and never reset afterwards.
     */
    private static boolean _WL_ENCODED_BYTES_OK = true;
    private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";

    /**
     * Opening HTML comment of the page and the first piece written to the response; it is complete
     * on its own, so nothing is printed between it and the next piece.
     */
    private static final String _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Sample Vendor\n- 5724-I68\n-\n- (C) Copyright Sample Vendor 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Sample Vendor\n- {COPYRIGHT-END} -->\n\n"
	;
    /**
     * A byte twin is null if _getBytes failed, and in that case _writeText never reads it, because
     * the cleared flag sends output through out.print instead.
     */
    private static final byte[] _wl_block0Bytes = _getBytes(_wl_block0);

    /**
     * The run of newline-only pieces that follows carries no markup; each is written in its own
     * call at the matching point of _jspService, so renaming one means renaming its twin and its
     * write call together.
     */
    private static final String _wl_block1 ="\n";
    private static final byte[] _wl_block1Bytes = _getBytes(_wl_block1);

    private static final String _wl_block2 ="\n";
    private static final byte[] _wl_block2Bytes = _getBytes(_wl_block2);

    private static final String _wl_block3 ="\n";
    private static final byte[] _wl_block3Bytes = _getBytes(_wl_block3);

    private static final String _wl_block4 ="\n";
    private static final byte[] _wl_block4Bytes = _getBytes(_wl_block4);

    private static final String _wl_block5 ="\n";
    private static final byte[] _wl_block5Bytes = _getBytes(_wl_block5);

    private static final String _wl_block6 ="\n";
    private static final byte[] _wl_block6Bytes = _getBytes(_wl_block6);

    private static final String _wl_block7 ="\n";
    private static final byte[] _wl_block7Bytes = _getBytes(_wl_block7);

    private static final String _wl_block8 ="\n";
    private static final byte[] _wl_block8Bytes = _getBytes(_wl_block8);

    private static final String _wl_block9 ="\n";
    private static final byte[] _wl_block9Bytes = _getBytes(_wl_block9);

    private static final String _wl_block10 ="\n";
    private static final byte[] _wl_block10Bytes = _getBytes(_wl_block10);

    private static final String _wl_block11 ="\n";
    private static final byte[] _wl_block11Bytes = _getBytes(_wl_block11);

    private static final String _wl_block12 ="\n";
    private static final byte[] _wl_block12Bytes = _getBytes(_wl_block12);

    private static final String _wl_block13 ="\n\n";
    private static final byte[] _wl_block13Bytes = _getBytes(_wl_block13);

    private static final String _wl_block14 ="\n\n\n";
    private static final byte[] _wl_block14Bytes = _getBytes(_wl_block14);

    private static final String _wl_block15 ="\n";
    private static final byte[] _wl_block15Bytes = _getBytes(_wl_block15);

    private static final String _wl_block16 ="\n";
    private static final byte[] _wl_block16Bytes = _getBytes(_wl_block16);

    private static final String _wl_block17 ="\n";
    private static final byte[] _wl_block17Bytes = _getBytes(_wl_block17);

    private static final String _wl_block18 ="\n";
    private static final byte[] _wl_block18Bytes = _getBytes(_wl_block18);

    private static final String _wl_block19 ="\n";
    private static final byte[] _wl_block19Bytes = _getBytes(_wl_block19);

    private static final String _wl_block20 ="\n";
    private static final byte[] _wl_block20Bytes = _getBytes(_wl_block20);

    private static final String _wl_block21 ="\n";
    private static final byte[] _wl_block21Bytes = _getBytes(_wl_block21);

    private static final String _wl_block22 ="\n";
    private static final byte[] _wl_block22Bytes = _getBytes(_wl_block22);

    private static final String _wl_block23 ="\n\n";
    private static final byte[] _wl_block23Bytes = _getBytes(_wl_block23);

    private static final String _wl_block24 ="\n\n";
    private static final byte[] _wl_block24Bytes = _getBytes(_wl_block24);

    private static final String _wl_block25 ="\n\n\n";
    private static final byte[] _wl_block25Bytes = _getBytes(_wl_block25);

    /**
     * Opening of the html tag, left unclosed: _jspService writes it, then the RTL attribute piece
     * only for a locale that isBidiRegion accepts, then the closing piece. The output is either
     * <html  dir="RTL" > or <html >.
     */
    private static final String _wl_block26 ="\n<html ";
    private static final byte[] _wl_block26Bytes = _getBytes(_wl_block26);

    /**
     * The RTL attribute is padded with spaces on both sides so it can sit between the tag name and
     * the closing bracket without joining either.
     */
    private static final String _wl_block27 =" dir=\"RTL\" ";
    private static final byte[] _wl_block27Bytes = _getBytes(_wl_block27);

    /**
     * Closes the first html tag whichever branch ran before it.
     */
    private static final String _wl_block28 =">\n";
    private static final byte[] _wl_block28Bytes = _getBytes(_wl_block28);

    private static final String _wl_block29 ="\n";
    private static final byte[] _wl_block29Bytes = _getBytes(_wl_block29);

    private static final String _wl_block30 ="\n";
    private static final byte[] _wl_block30Bytes = _getBytes(_wl_block30);

    private static final String _wl_block31 ="\n\n";
    private static final byte[] _wl_block31Bytes = _getBytes(_wl_block31);

    private static final String _wl_block32 ="\n";
    private static final byte[] _wl_block32Bytes = _getBytes(_wl_block32);

    private static final String _wl_block33 ="\n";
    private static final byte[] _wl_block33Bytes = _getBytes(_wl_block33);

    /**
     * Second HTML comment, written only after the login check has passed, at the start of the
     * header output.
     */
    private static final String _wl_block34 ="<!-- \n-- Sample Vendor Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Sample Vendor 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Sample Vendor\n-->\n"
	;
    private static final byte[] _wl_block34Bytes = _getBytes(_wl_block34);

    private static final String _wl_block35 ="\n";
    private static final byte[] _wl_block35Bytes = _getBytes(_wl_block35);

    private static final String _wl_block36 ="\n";
    private static final byte[] _wl_block36Bytes = _getBytes(_wl_block36);

    private static final String _wl_block37 ="\n";
    private static final byte[] _wl_block37Bytes = _getBytes(_wl_block37);

    private static final String _wl_block38 ="\n";
    private static final byte[] _wl_block38Bytes = _getBytes(_wl_block38);

    private static final String _wl_block39 ="\n";
    private static final byte[] _wl_block39Bytes = _getBytes(_wl_block39);

    private static final String _wl_block40 ="\n";
    private static final byte[] _wl_block40Bytes = _getBytes(_wl_block40);

    private static final String _wl_block41 ="\n";
    private static final byte[] _wl_block41Bytes = _getBytes(_wl_block41);

    private static final String _wl_block42 ="\n";
    private static final byte[] _wl_block42Bytes = _getBytes(_wl_block42);

    private static final String _wl_block43 ="\n";
    private static final byte[] _wl_block43Bytes = _getBytes(_wl_block43);

    private static final String _wl_block44 ="\n";
    private static final byte[] _wl_block44Bytes = _getBytes(_wl_block44);

    private static final String _wl_block45 ="\n";
    private static final byte[] _wl_block45Bytes = _getBytes(_wl_block45);

    private static final String _wl_block46 ="\n";
    private static final byte[] _wl_block46Bytes = _getBytes(_wl_block46);

    private static final String _wl_block47 ="\n";
    private static final byte[] _wl_block47Bytes = _getBytes(_wl_block47);

    private static final String _wl_block48 ="\n";
    private static final byte[] _wl_block48Bytes = _getBytes(_wl_block48);

    private static final String _wl_block49 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private static final byte[] _wl_block49Bytes = _getBytes(_wl_block49);

    private static final String _wl_block50 ="\n";
    private static final byte[] _wl_block50Bytes = _getBytes(_wl_block50);

    private static final String _wl_block51 ="\n";
    private static final byte[] _wl_block51Bytes = _getBytes(_wl_block51);

    /**
     * Opens the tooltip script and stops inside a single-quoted JavaScript string, right after the
     * td tag name, so the optional font-style attribute can be printed into the cell markup ahead
     * of the style attribute in the next piece.
     */
    private static final String _wl_block52 ="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private static final byte[] _wl_block52Bytes = _getBytes(_wl_block52);

    /**
     * Finishes the td attributes and defines show(obj), which displays the selected option's text
     * in a popup: it shows the popup once at zero width to read scrollWidth, hides it, then shows
     * it at that width and 25 pixels high at the event offsets. It also resets initialTime, which
     * the footer subtracts from to report client time.
     */
    private static final String _wl_block53 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n"
	;
    private static final byte[] _wl_block53Bytes = _getBytes(_wl_block53);

    /**
     * A second html open tag, for the header section, again left open so the RTL attribute can be
     * inserted before the closing bracket in the next piece.
     */
    private static final String _wl_block54 ="\n\n<html ";
    private static final byte[] _wl_block54Bytes = _getBytes(_wl_block54);

    private static final String _wl_block55 =" dir=\"RTL\" ";
    private static final byte[] _wl_block55Bytes = _getBytes(_wl_block55);

    /**
     * Ends inside the title element; the page title from Tools.displayTitle is printed between
     * this piece and the next.
     */
    private static final String _wl_block56 =">\n<head>\n<title>";
    private static final byte[] _wl_block56Bytes = _getBytes(_wl_block56);

    /**
     * Ends inside the meta tag's content attribute, so Const.CHARSET_VALUE becomes the declared
     * charset and the next piece closes the quote and the tag.
     */
    private static final String _wl_block57 ="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte[] _wl_block57Bytes = _getBytes(_wl_block57);

    private static final String _wl_block58 ="\">\n\n";
    private static final byte[] _wl_block58Bytes = _getBytes(_wl_block58);

    private static final String _wl_block59 ="\n<script src=\"/js/tools.js\"></script>\n\n";
    private static final byte[] _wl_block59Bytes = _getBytes(_wl_block59);

    /**
     * Loads the menu scripts and skins and sets the Menu prototype's show and close delays to 250
     * ms before any menu is built.
     */
    private static final String _wl_block60 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private static final byte[] _wl_block60Bytes = _getBytes(_wl_block60);

    private static final String _wl_block61 ="\n\n";
    private static final byte[] _wl_block61Bytes = _getBytes(_wl_block61);

    private static final String _wl_block62 ="\n\n";
    private static final byte[] _wl_block62Bytes = _getBytes(_wl_block62);

    private static final String _wl_block63 ="\n\n";
    private static final byte[] _wl_block63Bytes = _getBytes(_wl_block63);

    /**
     * Opens the session keep-alive script. It stops right after the comparison operator, so the
     * warning threshold in milliseconds, (maxInactiveInterval - warnInterval) * 1000, is printed
     * into the script as a literal number.
     */
    private static final String _wl_block64 ="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] _wl_block64Bytes = _getBytes(_wl_block64);

    /**
     * Stops inside the confirm call's double-quoted argument, where the localized timeout message
     * is printed, so that message lands inside a double-quoted JavaScript string.
     */
    private static final String _wl_block65 =")\n        {\n            if (window.confirm(\"";
    private static final byte[] _wl_block65Bytes = _getBytes(_wl_block65);

    /**
     * After the user confirms, the hidden reset form is submitted and the check is rescheduled;
     * the piece stops at the setTimeout delay argument so the threshold is printed as the delay.
     */
    private static final String _wl_block66 ="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] _wl_block66Bytes = _getBytes(_wl_block66);

    /**
     * Branch taken while the threshold has not been reached. The next piece begins with
     * -timeSinceLastPost, so the check reruns when the threshold would be reached: a threshold of
     * 1500000 ms and 600000 ms since the last post give a 900000 ms timer.
     */
    private static final String _wl_block67 =");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] _wl_block67Bytes = _getBytes(_wl_block67);

    /**
     * Starts the popup variant of the same check, used when IE4 is false, and again stops where
     * the threshold number goes.
     */
    private static final String _wl_block68 ="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] _wl_block68Bytes = _getBytes(_wl_block68);

    /**
     * When the threshold is reached, opens a 100 by 100 window centered on the screen and writes
     * into it a form and a script whose confirm text is the message printed next; that message
     * sits in a double-quoted string that is itself inside a single-quoted writeln argument.
     */
    private static final String _wl_block69 =")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final byte[] _wl_block69Bytes = _getBytes(_wl_block69);

    /**
     * The written script submits the small window's form and asks the opener to rerun the popup
     * check after the threshold delay printed next.
     */
    private static final String _wl_block70 ="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] _wl_block70Bytes = _getBytes(_wl_block70);

    /**
     * The slash in the closing script tag is escaped so the browser does not end the outer script
     * block at that point; the small window is closed right after its content is written, and the
     * else branch reschedules with the remaining time.
     */
    private static final String _wl_block71 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] _wl_block71Bytes = _getBytes(_wl_block71 );

    /**
     * Chooses the variant at load time: with IE4 true, writes a zero-sized iframe and a GET form
     * targeting it, so the reset request does not navigate the page, then schedules the first IE4
     * check after the threshold delay.
     */
    private static final String _wl_block72 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] _wl_block72Bytes = _getBytes(_wl_block72 );

    /**
     * Otherwise the first popup check is scheduled after the same delay.
     */
    private static final String _wl_block73 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] _wl_block73Bytes = _getBytes(_wl_block73 );

    /**
     * Closes the keep-alive script and loads the cool-button script; the toolbar position markup
     * from UtilBean.getToolbarPos is printed after it.
     */
    private static final String _wl_block74 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final byte[] _wl_block74Bytes = _getBytes(_wl_block74 );

    /**
     * Ends the head and opens the body, whose onload calls doInitialStuff and whose scroll is
     * turned off.
     */
    private static final String _wl_block75 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte[] _wl_block75Bytes = _getBytes(_wl_block75 );

    /**
     * Declares the four bookmark variables empty, so later script can read them even when the page
     * is neither addable nor bookmarkable and the block that sets the submenu id is skipped.
     */
    private static final String _wl_block76 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final byte[] _wl_block76Bytes = _getBytes(_wl_block76 );

    /**
     * Stops inside a single-quoted JavaScript string so the page id string from getPageId is
     * assigned to page_bookmark_mylinks_submenu_id.
     */
    private static final String _wl_block77 = "\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte[] _wl_block77Bytes = _getBytes(_wl_block77 );

    /**
     * Walks three frame levels down from the top window and calls addLink only when each level and
     * LastVisitedModule.instance exist, so the page still loads outside that frame layout. It
     * stops inside the first single-quoted argument, which receives the numeric subMenu.
     */
    private static final String _wl_block78 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte[] _wl_block78Bytes = _getBytes(_wl_block78 );

    /**
     * Separates addLink's two single-quoted arguments: the numeric page id before it, the
     * JS-escaped anchor markup after it.
     */
    private static final String _wl_block79 = "', '";
    private static final byte[] _wl_block79Bytes = _getBytes(_wl_block79 );

    private static final String _wl_block80 = "');\n           }\n        }\n    }\n";
    private static final byte[] _wl_block80Bytes = _getBytes(_wl_block80 );

    /**
     * Stops inside a double-quoted string assigned to the parent document's path_of_active_page
     * element, where the breadcrumb table built in sb is printed; the fixed attributes in sb are
     * single-quoted, so they do not end that string.
     */
    private static final String _wl_block81 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[] _wl_block81Bytes = _getBytes(_wl_block81 );

    private static final String _wl_block82 = "\";\n    }\n}\n\n</script>\n\n";
    private static final byte[] _wl_block82Bytes = _getBytes(_wl_block82 );

    /**
     * Defines smartrenderer, whose two message fields are printed JS-escaped into double-quoted
     * strings between this piece and the next two.
     */
    private static final String _wl_block83 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final byte[] _wl_block83Bytes = _getBytes(_wl_block83 );

    private static final String _wl_block84 = "\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final byte[] _wl_block84Bytes = _getBytes(_wl_block84 );

    /**
     * SMARTRENDERER is created once per page load; the piece stops where the literal true or false
     * for isBidiUser is printed.
     */
    private static final String _wl_block85 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final byte[] _wl_block85Bytes = _getBytes(_wl_block85 );

    /**
     * Stops where ignoreLengthCheck receives true or false, which _jspService derives from
     * Const.DEFAULT_LOCALE.
     */
    private static final String _wl_block86 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final byte[] _wl_block86Bytes = _getBytes(_wl_block86 );

    private static final String _wl_block87 = ";\n\n</script>\n";
    private static final byte[] _wl_block87Bytes = _getBytes(_wl_block87 );

    /**
     * Loads the spec console script include before any of the console's forms and handlers are
     * written.
     */
    private static final String _wl_block88 = "\n<script src=\"/js/includefiles/ccd_content/spec_console_jsp_include.jsp\"></script>\n";
    private static final byte[] _wl_block88Bytes = _getBytes(_wl_block88 );

    private static final String _wl_block89 = "\n\n";
    private static final byte[] _wl_block89Bytes = _getBytes(_wl_block89 );

    /**
     * Opens submit_spec_form, which submitSpecConsole fills and posts back to this page; the piece
     * ends inside the action attribute so the console URL is printed there.
     */
    private static final String _wl_block90 = "\n\n<!-- ************************************************************** -->\n\n\n<form method=post name=submit_spec_form action='";
    private static final byte[] _wl_block90Bytes = _getBytes(_wl_block90 );

    /**
     * doit starts empty and the script sets it to view; spec_type and alpha are prefilled with the
     * HTML-escaped current values, so a plain submit keeps the filter.
     */
    private static final String _wl_block91 = "' target=\"_self\">\n\n    <input type=hidden name=doit value=''>\n    <input type=hidden name=spec_type value='";
    private static final byte[] _wl_block91Bytes = _getBytes(_wl_block91 );

    private static final String _wl_block92 = "'>\n    <input type=hidden name=alpha value='";
    private static final byte[] _wl_block92Bytes = _getBytes(_wl_block92 );

    /**
     * After the alpha value, the back-link hidden fields from blnk.getIntoForm are printed before
     * the form closes.
     */
    private static final String _wl_block93 = "'>\n    ";
    private static final byte[] _wl_block93Bytes = _getBytes(_wl_block93 );

    /**
     * Closes submit_spec_form and starts the type picker frame, a table of corner images and
     * one-pixel colored cells; each piece up to the type buttons ends inside a td so an image tag
     * from getImageString can be printed into it.
     */
    private static final String _wl_block94 = "\n</form>\n\n<table border='0' cellspacing='0' cellpadding='0' height='2' width='1'>\n  <tr>\n    <td rowspan='5' width=26 valign=top>\n      <table width='26' border='0' cellspacing='0' cellpadding='0' height='100%'>\n        <tr>\n          <td colspan='3' height='33'>";
    private static final byte[] _wl_block94Bytes = _getBytes(_wl_block94 );

    /**
     * Frame's left column: two one-pixel colored cells and a 24-wide shaded cell, each filled with
     * a spacer image.
     */
    private static final String _wl_block95 = "</td>\n        </tr>\n        <tr>\n          <td bgcolor='a4a4a4' width='1' height='100%'>";
    private static final byte[] _wl_block95Bytes = _getBytes(_wl_block95 );

    private static final String _wl_block96 = "</td>\n          <td bgcolor='d4d4d4' width='1' height='100%'>";
    private static final byte[] _wl_block96Bytes = _getBytes(_wl_block96 );

    private static final String _wl_block97 = "</td>\n          <td width=24 valign='top' height='100%' bgcolor=b4b4b4>";
    private static final byte[] _wl_block97Bytes = _getBytes(_wl_block97 );

    /**
     * Bottom-left corner cell of the frame, 8 high, filled with the bottom-left picker image.
     */
    private static final String _wl_block98 = "</td>\n        </tr>\n        <tr>\n          <td colspan='3' height='8'>";
    private static final byte[] _wl_block98Bytes = _getBytes(_wl_block98 );

    /**
     * Top border of the frame's middle column, a one-pixel row.
     */
    private static final String _wl_block99 = "</td>\n        </tr>\n      </table>\n    </td>\n    <td height='1' bgcolor='a4a4a4'>";
    private static final byte[] _wl_block99Bytes = _getBytes(_wl_block99 );

    /**
     * Right-hand column of the frame, whose inner table takes the top-right corner, spacers and
     * the bottom-right corner in that order.
     */
    private static final String _wl_block100 = "</td>\n    <td rowspan='5' width=26 valign=top>\n      <table width='8' border='0' cellspacing='0' cellpadding='0' height='100%'>\n        <tr>\n          <td colspan='3' height='8'>";
    private static final byte[] _wl_block100Bytes = _getBytes(_wl_block100 );

    private static final String _wl_block101 = "</td>\n        </tr>\n        <tr>\n          <td width=24 valign='middle' height='100%' bgcolor=b4b4b4>";
    private static final byte[] _wl_block101Bytes = _getBytes(_wl_block101 );

    private static final String _wl_block102 = "</td>\n          <td bgcolor='646464' width='1' height='100%'>";
    private static final byte[] _wl_block102Bytes = _getBytes(_wl_block102 );

    private static final String _wl_block103 = "</td>\n          <td bgcolor='000000' width='1' height='100%'>";
    private static final byte[] _wl_block103Bytes = _getBytes(_wl_block103 );

    private static final String _wl_block104 = "</td>\n        </tr>\n        <tr>\n          <td colspan='3' height='8'>";
    private static final byte[] _wl_block104Bytes = _getBytes(_wl_block104 );

    /**
     * A second one-pixel border row under the top border, in a lighter gray.
     */
    private static final String _wl_block105 = "</td>\n        </tr>\n      </table>\n    </td>\n  </tr>\n\n  <tr>\n    <td height='1' bgcolor='d4d4d4'>";
    private static final byte[] _wl_block105Bytes = _getBytes(_wl_block105 );

    /**
     * Opens the row of type buttons; each button sits in its own cell declared 25% wide.
     */
    private static final String _wl_block106 = "</td>\n  </tr>\n\n  <tr>\n    <td bgcolor='#b4b4b4' nowrap valign='top' width='100%'>\n      <table width='100%' border='0' cellspacing='0' cellpadding='3'>\n        <tr>\n          <td>\n            <table width='100%' border='0' cellspacing='0' cellpadding='2'>\n              <tr>\n                <td width=25%>\n";
    private static final byte[] _wl_block106Bytes = _getBytes(_wl_block106 );

    /**
     * Template for one type button: a small table whose rowspan-5 first cell takes the type's icon
     * and whose other cells are one-pixel shading lines around the label cell; the same pattern
     * repeats for all six types.
     */
    private static final String _wl_block107 = "\n                  <table border='0' cellspacing='0' cellpadding='0' height='20' width='100%' style='cursor:hand;'>\n                    <tr>\n                      <td rowspan='5' width=7>";
    private static final byte[] _wl_block107Bytes = _getBytes(_wl_block107 );

    private static final String _wl_block108 = "</td>\n                      <td height='1' bgcolor='e4e4e4'>";
    private static final byte[] _wl_block108Bytes = _getBytes(_wl_block108 );

    /**
     * Ends after the top shading cell, where _jspService picks the edge image: the left variant
     * for bidi locales and the right variant otherwise, each wrapped by the two pieces that
     * follow.
     */
    private static final String _wl_block109 = "</td>\n                      ";
    private static final byte[] _wl_block109Bytes = _getBytes(_wl_block109 );

    private static final String _wl_block110 = "\n                        <td rowspan='5' width=7>";
    private static final byte[] _wl_block110Bytes = _getBytes(_wl_block110 );

    private static final String _wl_block111 = "</td>\n                      ";
    private static final byte[] _wl_block111Bytes = _getBytes(_wl_block111 );

    private static final String _wl_block112 = "\n                        <td rowspan='5' width=7>";
    private static final byte[] _wl_block112Bytes = _getBytes(_wl_block112 );

    private static final String _wl_block113 = "</td>\n                      ";
    private static final byte[] _wl_block113Bytes = _getBytes(_wl_block113 );

    private static final String _wl_block114 = "\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='d4d4d4'>";
    private static final byte[] _wl_block114Bytes = _getBytes(_wl_block114 );

    /**
     * Opens the label cell and a font tag; the label and its optional red highlight are printed
     * between this piece and the next.
     */
    private static final String _wl_block115 = "</td>\n                    </tr>\n                    <tr>\n                      <td height='16' bgcolor='c4c4c4' nowrap valign='middle' align='center'>\n<font color='#000000' face='Arial, Helvetica, sans-serif' size='1'>\n";
    private static final byte[] _wl_block115Bytes = _getBytes(_wl_block115 );

    /**
     * Closes the label font and cell, then adds the two darker one-pixel lines that form the
     * button's lower shadow.
     */
    private static final String _wl_block116 = "\n</font></td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='949494'>";
    private static final byte[] _wl_block116Bytes = _getBytes(_wl_block116 );

    private static final String _wl_block117 = "</td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='545454'>";
    private static final byte[] _wl_block117Bytes = _getBytes(_wl_block117 );

    /**
     * Closes the button table; _jspService then prints the closing anchor that wraps it.
     */
    private static final String _wl_block118 = "</td>\n                    </tr>\n                  </table>\n";
    private static final byte[] _wl_block118Bytes = _getBytes(_wl_block118 );

    /**
     * Closes one type cell and opens the next.
     */
    private static final String _wl_block119 = "\n                </td>\n                <td width=25%>\n";
    private static final byte[] _wl_block119Bytes = _getBytes(_wl_block119 );

    private static final String _wl_block120 = "\n                  <table border='0' cellspacing='0' cellpadding='0' height='20' width='100%' style='cursor:hand;'>\n                    <tr>\n                      <td rowspan='5' width=7>";
    private static final byte[] _wl_block120Bytes = _getBytes(_wl_block120 );

    private static final String _wl_block121 = "</td>\n                      <td height='1' bgcolor='e4e4e4'>";
    private static final byte[] _wl_block121Bytes = _getBytes(_wl_block121 );

    private static final String _wl_block122 = "</td>\n                      ";
    private static final byte[] _wl_block122Bytes = _getBytes(_wl_block122 );

    private static final String _wl_block123 = "\n                        <td rowspan='5' width=7>";
    private static final byte[] _wl_block123Bytes = _getBytes(_wl_block123 );

    private static final String _wl_block124 = "</td>\n                      ";
    private static final byte[] _wl_block124Bytes = _getBytes(_wl_block124 );

    private static final String _wl_block125 = "\n                        <td rowspan='5' width=7>";
    private static final byte[] _wl_block125Bytes = _getBytes(_wl_block125 );

    private static final String _wl_block126 = "</td>\n                      ";
    private static final byte[] _wl_block126Bytes = _getBytes(_wl_block126 );

    private static final String _wl_block127 = "\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='d4d4d4'>";
    private static final byte[] _wl_block127Bytes = _getBytes(_wl_block127 );

    /**
     * Label-cell opener for the second type button.
     */
    private static final String _wl_block128 = "</td>\n                    </tr>\n                    <tr>\n                      <td height='16' bgcolor='c4c4c4' nowrap valign='middle' align='center'><font color='#000000' face='Arial, Helvetica, sans-serif' size='1'>\n";

    /**
     * Its byte form is built from a literal holding the same text rather than from _wl_block128,
     * so a change to one of the two has to be made to the other or the byte output and the printed
     * fallback would differ.
     */
    private static final byte[] _wl_block128Bytes = _getBytes("</td>\n                    </tr>\n                    <tr>\n                      <td height='16' bgcolor='c4c4c4' nowrap valign='middle' align='center'><font color='#000000' face='Arial, Helvetica, sans-serif' size='1'>\n");

    private static final String _wl_block129 ="\n</font></td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='949494'>";

    private static final byte[] _wl_block129Bytes = _getBytes(_wl_block129);

    private static final String _wl_block130 ="</td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='545454'>";

    private static final byte[] _wl_block130Bytes = _getBytes(_wl_block130);

    private static final String _wl_block131 ="</td>\n                    </tr>\n                  </table>\n";

    private static final byte[] _wl_block131Bytes = _getBytes(_wl_block131);

    private static final String _wl_block132 ="\n                </td>\n                <td width=25%>\n";

    private static final byte[] _wl_block132Bytes = _getBytes(_wl_block132);

    private static final String _wl_block133 ="\n                  <table border='0' cellspacing='0' cellpadding='0' height='20' width='100%' style='cursor:hand;'>\n                    <tr>\n                      <td rowspan='5' width=7>";

    private static final byte[] _wl_block133Bytes = _getBytes(_wl_block133);

    private static final String _wl_block134 ="</td>\n                      <td height='1' bgcolor='e4e4e4'>";

    private static final byte[] _wl_block134Bytes = _getBytes(_wl_block134);

    private static final String _wl_block135 ="</td>\n                      ";

    private static final byte[] _wl_block135Bytes = _getBytes(_wl_block135);

    private static final String _wl_block136 ="\n                        <td rowspan='5' width=7>";

    private static final byte[] _wl_block136Bytes = _getBytes(_wl_block136);

    private static final String _wl_block137 ="</td>\n                      ";

    private static final byte[] _wl_block137Bytes = _getBytes(_wl_block137);

    private static final String _wl_block138 ="\n                        <td rowspan='5' width=7>";

    private static final byte[] _wl_block138Bytes = _getBytes(_wl_block138);

    private static final String _wl_block139 ="</td>\n                      ";

    private static final byte[] _wl_block139Bytes = _getBytes(_wl_block139);

    private static final String _wl_block140 ="\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='d4d4d4'>";

    private static final byte[] _wl_block140Bytes = _getBytes(_wl_block140);

    private static final String _wl_block141 ="</td>\n                    </tr>\n                    <tr>\n                      <td height='16' bgcolor='c4c4c4' nowrap valign='middle' align='center'><font color='#000000' face='Arial, Helvetica, sans-serif' size='1'>\n\n";

    private static final byte[] _wl_block141Bytes = _getBytes(_wl_block141);

    private static final String _wl_block142 ="\n</font></td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='949494'>";

    private static final byte[] _wl_block142Bytes = _getBytes(_wl_block142);

    private static final String _wl_block143 ="</td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='545454'>";

    private static final byte[] _wl_block143Bytes = _getBytes(_wl_block143);

    private static final String _wl_block144 ="</td>\n                    </tr>\n                  </table>\n";

    private static final byte[] _wl_block144Bytes = _getBytes(_wl_block144);

    private static final String _wl_block145 ="\n                </td>\n                <td width=25%>\n";

    private static final byte[] _wl_block145Bytes = _getBytes(_wl_block145);

    private static final String _wl_block146 ="\n                  <table border='0' cellspacing='0' cellpadding='0' height='20' width='100%' style='cursor:hand;'>\n                    <tr>\n                      <td rowspan='5' width=7>";

    private static final byte[] _wl_block146Bytes = _getBytes(_wl_block146);

    private static final String _wl_block147 ="</td>\n                      <td height='1' bgcolor='e4e4e4'>";

    private static final byte[] _wl_block147Bytes = _getBytes(_wl_block147);

    private static final String _wl_block148 ="</td>\n                      ";

    private static final byte[] _wl_block148Bytes = _getBytes(_wl_block148);

    private static final String _wl_block149 ="\n                        <td rowspan='5' width=7>";

    private static final byte[] _wl_block149Bytes = _getBytes(_wl_block149);

    private static final String _wl_block150 ="</td>\n                      ";

    private static final byte[] _wl_block150Bytes = _getBytes(_wl_block150);

    private static final String _wl_block151 ="\n                        <td rowspan='5' width=7>";

    private static final byte[] _wl_block151Bytes = _getBytes(_wl_block151);

    private static final String _wl_block152 ="</td>\n                      ";

    private static final byte[] _wl_block152Bytes = _getBytes(_wl_block152);

    private static final String _wl_block153 ="\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='d4d4d4'>";

    private static final byte[] _wl_block153Bytes = _getBytes(_wl_block153);

    private static final String _wl_block154 ="</td>\n                    </tr>\n                    <tr>\n                      <td height='16' bgcolor='c4c4c4' nowrap valign='middle' align='center'><font color='#000000' face='Arial, Helvetica, sans-serif' size='1'>\n";

    private static final byte[] _wl_block154Bytes = _getBytes(_wl_block154);

    private static final String _wl_block155 ="\n</font></td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='949494'>";

    private static final byte[] _wl_block155Bytes = _getBytes(_wl_block155);

    private static final String _wl_block156 ="</td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='545454'>";

    private static final byte[] _wl_block156Bytes = _getBytes(_wl_block156);

    private static final String _wl_block157 ="</td>\n                    </tr>\n                  </table>\n";

    private static final byte[] _wl_block157Bytes = _getBytes(_wl_block157);

    private static final String _wl_block158 ="\n                </td>\n                <td width=25%>\n";

    private static final byte[] _wl_block158Bytes = _getBytes(_wl_block158);

    private static final String _wl_block159 ="\n                  <table border='0' cellspacing='0' cellpadding='0' height='20' width='100%' style='cursor:hand;'>\n                    <tr>\n                      <td rowspan='5' width=7>";

    private static final byte[] _wl_block159Bytes = _getBytes(_wl_block159);

    private static final String _wl_block160 ="</td>\n                      <td height='1' bgcolor='e4e4e4'>";

    private static final byte[] _wl_block160Bytes = _getBytes(_wl_block160);

    private static final String _wl_block161 ="</td>\n                      ";

    private static final byte[] _wl_block161Bytes = _getBytes(_wl_block161);

    private static final String _wl_block162 ="\n                        <td rowspan='5' width=7>";

    private static final byte[] _wl_block162Bytes = _getBytes(_wl_block162);

    private static final String _wl_block163 ="</td>\n                      ";

    private static final byte[] _wl_block163Bytes = _getBytes(_wl_block163);

    private static final String _wl_block164 ="\n                        <td rowspan='5' width=7>";

    private static final byte[] _wl_block164Bytes = _getBytes(_wl_block164);

    private static final String _wl_block165 ="</td>\n                      ";

    private static final byte[] _wl_block165Bytes = _getBytes(_wl_block165);

    private static final String _wl_block166 ="\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='d4d4d4'>";

    private static final byte[] _wl_block166Bytes = _getBytes(_wl_block166);

    private static final String _wl_block167 ="</td>\n                    </tr>\n                    <tr>\n                      <td height='16' bgcolor='c4c4c4' nowrap valign='middle' align='center'><font color='#000000' face='Arial, Helvetica, sans-serif' size='1'>\n";

    private static final byte[] _wl_block167Bytes = _getBytes(_wl_block167);

    private static final String _wl_block168 ="\n</font></td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='949494'>";

    private static final byte[] _wl_block168Bytes = _getBytes(_wl_block168);

    private static final String _wl_block169 ="</td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='545454'>";

    private static final byte[] _wl_block169Bytes = _getBytes(_wl_block169);

    private static final String _wl_block170 ="</td>\n                    </tr>\n                  </table>\n";

    private static final byte[] _wl_block170Bytes = _getBytes(_wl_block170);

    private static final String _wl_block171 ="\n                </td>\n                <td width=25%>\n";

    private static final byte[] _wl_block171Bytes = _getBytes(_wl_block171);

    private static final String _wl_block172 ="\n                  <table border='0' cellspacing='0' cellpadding='0' height='20' width='100%' style='cursor:hand;'>\n                    <tr>\n                      <td rowspan='5' width=7>";

    private static final byte[] _wl_block172Bytes = _getBytes(_wl_block172);

    private static final String _wl_block173 ="</td>\n                      <td height='1' bgcolor='e4e4e4'>";

    private static final byte[] _wl_block173Bytes = _getBytes(_wl_block173);

    private static final String _wl_block174 ="</td>\n                      ";

    private static final byte[] _wl_block174Bytes = _getBytes(_wl_block174);

    private static final String _wl_block175 ="\n                        <td rowspan='5' width=7>";

    private static final byte[] _wl_block175Bytes = _getBytes(_wl_block175);

    private static final String _wl_block176 ="</td>\n                      ";

    private static final byte[] _wl_block176Bytes = _getBytes(_wl_block176);

    private static final String _wl_block177 ="\n                        <td rowspan='5' width=7>";

    private static final byte[] _wl_block177Bytes = _getBytes(_wl_block177);

    private static final String _wl_block178 ="</td>\n                      ";

    private static final byte[] _wl_block178Bytes = _getBytes(_wl_block178);

    private static final String _wl_block179 ="\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='d4d4d4'>";

    private static final byte[] _wl_block179Bytes = _getBytes(_wl_block179);

    private static final String _wl_block180 ="</td>\n                    </tr>\n                    <tr>\n                      <td height='16' bgcolor='c4c4c4' nowrap valign='middle' align='center'><font color='#000000' face='Arial, Helvetica, sans-serif' size='1'>\n\n";

    private static final byte[] _wl_block180Bytes = _getBytes(_wl_block180);

    private static final String _wl_block181 ="\n</font></td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='949494'>";

    private static final byte[] _wl_block181Bytes = _getBytes(_wl_block181);

    private static final String _wl_block182 ="</td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='545454'>";

    private static final byte[] _wl_block182Bytes = _getBytes(_wl_block182);

    private static final String _wl_block183 ="</td>\n                    </tr>\n                  </table>\n";

    private static final byte[] _wl_block183Bytes = _getBytes(_wl_block183);

    private static final String _wl_block184 ="\n                </td>                \n                <td width=25%>\n";

    private static final byte[] _wl_block184Bytes = _getBytes(_wl_block184);

    private static final String _wl_block185 ="\n                  <table border='0' cellspacing='0' cellpadding='0' height='20' width='100%' style='cursor:hand;'>\n                    <tr>\n                      <td rowspan='5' width=7>";

    private static final byte[] _wl_block185Bytes = _getBytes(_wl_block185);

    private static final String _wl_block186 ="</td>\n                      <td height='1' bgcolor='e4e4e4'>";

    private static final byte[] _wl_block186Bytes = _getBytes(_wl_block186);

    private static final String _wl_block187 ="</td>\n                      ";

    private static final byte[] _wl_block187Bytes = _getBytes(_wl_block187);

    private static final String _wl_block188 ="\n                        <td rowspan='5' width=7>";

    private static final byte[] _wl_block188Bytes = _getBytes(_wl_block188);

    private static final String _wl_block189 ="</td>\n                      ";

    private static final byte[] _wl_block189Bytes = _getBytes(_wl_block189);

    private static final String _wl_block190 ="\n                        <td rowspan='5' width=7>";

    private static final byte[] _wl_block190Bytes = _getBytes(_wl_block190);

    private static final String _wl_block191 ="</td>\n                      ";

    private static final byte[] _wl_block191Bytes = _getBytes(_wl_block191);

    private static final String _wl_block192 ="\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='d4d4d4'>";

    private static final byte[] _wl_block192Bytes = _getBytes(_wl_block192);

    private static final String _wl_block193 ="</td>\n                    </tr>\n                    <tr>\n                      <td height='16' bgcolor='c4c4c4' nowrap valign='middle' align='center'><font color='#000000' face='Arial, Helvetica, sans-serif' size='1'>\n";

    private static final byte[] _wl_block193Bytes = _getBytes(_wl_block193);

    private static final String _wl_block194 ="\n</font></td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='949494'>";

    private static final byte[] _wl_block194Bytes = _getBytes(_wl_block194);

    private static final String _wl_block195 ="</td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='545454'>";

    private static final byte[] _wl_block195Bytes = _getBytes(_wl_block195);

    private static final String _wl_block196 ="</td>\n                    </tr>\n                  </table>\n";

    private static final byte[] _wl_block196Bytes = _getBytes(_wl_block196);

    /**
     * Closes the row of type buttons and its table; the letter bar that may follow sits in the
     * same outer cell.
     */
    private static final String _wl_block197 ="\n                </td>\n              </tr>\n            </table>\n";

    private static final byte[] _wl_block197Bytes = _getBytes(_wl_block197);

    /**
     * Opens the letter bar, framed by ABC images on both ends; it is written only when the
     * alphabet message is not n/a.
     */
    private static final String _wl_block198 ="\n\n            <table width='100%' border='0' cellspacing='0' cellpadding='1'>\n              <tr>\n                <td>\n                  <table width='100%' border='0' cellspacing='0' cellpadding='0' height='20'>\n                    <tr>\n                      <td rowspan='5' width=20>";

    private static final byte[] _wl_block198Bytes = _getBytes(_wl_block198);

    private static final String _wl_block199 ="</td>\n                      <td height='1' bgcolor='e4e4e4'>";

    private static final byte[] _wl_block199Bytes = _getBytes(_wl_block199);

    private static final String _wl_block200 ="</td>\n                      <td rowspan='5' width=20>";

    private static final byte[] _wl_block200Bytes = _getBytes(_wl_block200);

    private static final String _wl_block201 ="</td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='d4d4d4'>";

    private static final byte[] _wl_block201Bytes = _getBytes(_wl_block201);

    /**
     * Ends inside the letter bar's label cell with an open font tag, where the All, letter and
     * Other links are printed.
     */
    private static final String _wl_block202 ="</td>\n                    </tr>\n                    <tr>\n                      <td height='16' bgcolor='c4c4c4' nowrap valign='middle' align='center'><font color='#000000' face='Arial, Helvetica, sans-serif' size='1'>\n\n";

    private static final byte[] _wl_block202Bytes = _getBytes(_wl_block202);


/**
 * Dump out a list of specs for the given type.
 * @param spec_type    the spec type to list
 * @param specs        the specs of the given spec type; if null or empty then the add link
 *   and a "not found" row are output
 * @param with_check_box   if true then a check box will be output with each spec in the list
 */
public void displaySpecs(AustinContext context, TableBean section_container, SpecTypeEnum spec_type, String[][] specs, boolean with_check_box)
{
    // Computed once so the header and the not-found message use the same localized type name; a
    // null spec_type throws NullPointerException here before anything is added.
    String spec_type_string = spec_type.toString(context);

    // The header row has two cells: the type name and a submit control from NewSpecWA built with
    // id -1 for this type, so the new-spec control appears whether or not specs exist.
    section_container.addHeader(
        new String[] {
            spec_type_string
          ,"" + new NewSpecWA(context, -1, spec_type.db).getSubmit(true) + ""
        }
    );
    // One two-element array is refilled and handed to addRow for every row.
    String[] row = new String[2];
    if (specs != null && specs.length != 0)
    {
        WebAction view_edit_url     = null;
        int       spec_id           = 0;
        // Each entry of specs is read as id in column 0, name in column 1 and a marker in column
        // 2, so a row with fewer than three columns throws ArrayIndexOutOfBoundsException and a
        // non-numeric id throws NumberFormatException from parseInt.
        for (int i = 0; i < specs.length; ++i)
        {
            row[0]  = specs[i][1];
            spec_id = Integer.parseInt(specs[i][0]);
            // With with_check_box true the checkbox is named spec_ids and carries the raw id,
            // which is what the delete branch of _jspService reads back with getParameterValues.
            String  check_box_string
                = (with_check_box ? "&nbsp;" + "<input type=\"checkbox\" name=\"spec_ids\" value=\"" + specs[i][0] + "\">" : "");

            // Edit is offered only when the user holds the modify-spec right and either the marker
            // column is not "-2" or the context isAustin; otherwise view. Example: row
            // {"17","Color","-2"} for a user with the right whose context is not Austin gives
            // ViewSpecWA for id 17.
            view_edit_url
                = (context.getSecurityContext().hasAccess(ObjectActionInfo.Spec__modify_spec) && (!specs[i][2].equals(Integer.toString(-2)) || context.isAustin())
                      ? (WebAction) new EditSpecWA(context, spec_id, spec_type.db)
                      : (WebAction) new ViewSpecWA(context, spec_id, spec_type.db));

            // The second cell nests a one-row table so the edit or view control and the checkbox
            // sit side by side.
            row[1]
                = "<table cellspacing='0' border='0' cellpadding='1'><tr><td>\n"
                  +  view_edit_url.getSubmit(true)
                  +  "</td><td>" + check_box_string + "</td></tr></table>\n";
            section_container.addRow(row);
        }
    }
    else
    {
        // For a null or empty list, a single row holds the localized not-found message for the
        // type, with an empty second cell.
        row[0] = context.getMessage(ResourceList.CATEGORY_INFO_NOT_FOUND, new Object[] { spec_type_string }).toString();
        row[1] = "";
        section_container.addRow(row);
    }
}


/**
 * Reports whether the page or any of its five included fragments has changed, checking them in a
 * fixed order and returning true at the first stale one; the servlet context is cast to
 * StaleChecker, so a context that does not implement it throws ClassCastException.
 */
public boolean _isStale()
    {
        StaleChecker sc = (StaleChecker)this.getServletConfig().getServletContext();
if (sc.isResourceStale("/ccd_content/specs_console.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles"))
{
return true;
}
if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
{
return true;
}
if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
{
return true;
}
if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
{
return true;
}
if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
{
return true;
}
if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
{
return true;
}
return false;
}


    /**
     * Runs the same six checks as _isStale against a checker supplied by the caller, so no
     * instance or servlet config is needed; the two path lists have to stay identical for the
     * methods to agree.
     */
    public static boolean _staticIsStale(StaleChecker sc)
{
if (sc.isResourceStale("/ccd_content/specs_console.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles"))
{
return true;
}
if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
{
return true;
}
if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
{
return true;
}
if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
{
return true;
}
if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
{
return true;
}
if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
{
return true;
}
return false;
}


    /**
     * Fragments from here on are declared after the methods, and their byte twins are blank finals
     * filled in the static block below, so a new piece here needs both a declaration and an
     * assignment line there.
     */
    private static final String  _wl_block203 = "\n\n                      </font></td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='949494'>";
    private static final byte[]  _wl_block203Bytes;
    private static final String  _wl_block204 = "</td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='545454'>";
    private static final byte[]  _wl_block204Bytes;
    private static final String  _wl_block205 = "</td>\n                    </tr>\n                  </table>\n                </td>\n              </tr>\n            </table>\n\n";
    private static final byte[]  _wl_block205Bytes;
    private static final String  _wl_block206 = "\n          </td>\n        </tr>\n      </table>\n    </td>\n  </tr>\n  <tr>\n    <td height='1' bgcolor='646464'>";
    private static final byte[]  _wl_block206Bytes;
    private static final String  _wl_block207 = "</td>\n  </tr>\n  <tr>\n    <td height='1' bgcolor='040404'>";
    private static final byte[]  _wl_block207Bytes;
    private static final String  _wl_block208 = "</td>\n  </tr>\n</table>\n\n\n<!-- ************************************************************** -->\n\n";
    private static final byte[]  _wl_block208Bytes;
    /**
     * Opens export_many_form with target _blank; the spec table and its spec_ids checkboxes are
     * printed inside it, which is how the export and delete scripts see the checked ids.
     */
    private static final String  _wl_block209 = "\n\n<br>\n\n<form method=post name=export_many_form action='";
    private static final byte[]  _wl_block209Bytes;
    private static final String  _wl_block210 = "'  TARGET=\"_blank\">\n<input type=hidden name=doit value=''>\n<input type=hidden name=spec_type value='";
    private static final byte[]  _wl_block210Bytes;
    private static final String  _wl_block211 = "'>\n<input type=hidden name=alpha value='";
    private static final byte[]  _wl_block211Bytes;
    private static final String  _wl_block212 = "'>\n";
    private static final byte[]  _wl_block212Bytes;
    private static final String  _wl_block213 = "\n\n";
    private static final byte[]  _wl_block213Bytes;
    private static final String  _wl_block214 = "\n\n";
    private static final byte[]  _wl_block214Bytes;
    private static final String  _wl_block215 = "\n\n";
    private static final byte[]  _wl_block215Bytes;
    private static final String  _wl_block216 = "\n\n";
    private static final byte[]  _wl_block216Bytes;
    /**
     * Closes export_many_form after the button row and opens spec_form, whose action is the spec
     * tree page.
     */
    private static final String  _wl_block217 = "\n\n</form>\n\n<form method=post name=spec_form action='";
    private static final byte[]  _wl_block217Bytes;
    private static final String  _wl_block218 = "'>\n    <input type=hidden name=doit value=''>\n    <input type=hidden name=specid value=''>\n    <input type=hidden name=spec_type value='";
    private static final byte[]  _wl_block218Bytes;
    private static final String  _wl_block219 = "'>\n    <input type=hidden name=alpha value='";
    private static final byte[]  _wl_block219Bytes;
    private static final String  _wl_block220 = "'>\n    ";
    private static final byte[]  _wl_block220Bytes;
    /**
     * Closes spec_form and opens export_spec_form, which submitImportForm posts with doit set to
     * import.
     */
    private static final String  _wl_block221 = "\n</form>\n\n<form method=post name=export_spec_form action='";
    private static final byte[]  _wl_block221Bytes;
    private static final String  _wl_block222 = "' TARGET=\"_blank\">\n    <input type=hidden name=doit value=''>\n    <input type=hidden name=spec_id value=''>\n    <input type=hidden name=spec_type value='";
    private static final byte[]  _wl_block222Bytes;
    private static final String  _wl_block223 = "'>\n    <input type=hidden name=alpha value='";
    private static final byte[]  _wl_block223Bytes;
    private static final String  _wl_block224 = "'>\n    ";
    private static final byte[]  _wl_block224Bytes;
    /**
     * Closes export_spec_form and opens delete_spec_form, whose action is this console page.
     */
    private static final String  _wl_block225 = "\n</form>\n\n<form method=post name=delete_spec_form action='";
    private static final byte[]  _wl_block225Bytes;
    private static final String  _wl_block226 = "'>\n    <input type=hidden name=doit value=''>\n    <input type=hidden name=spec_id value=''>\n    <input type=hidden name=spec_type value='";
    private static final byte[]  _wl_block226Bytes;
    private static final String  _wl_block227 = "'>\n    <input type=hidden name=alpha value='";
    private static final byte[]  _wl_block227Bytes;
    private static final String  _wl_block228 = "'>\n    ";
    private static final byte[]  _wl_block228Bytes;
    /**
     * Starts the form scripts; each export function stops inside a double-quoted argument, where
     * the localized check-at-least-one message is printed.
     */
    private static final String  _wl_block229 = "\n</form>\n\n<script language=\"JavaScript\">\n    function submitExportXMLForm()\n    {\n        var formObj = document.export_many_form;\n        if (checkAtLeastOneCheckBoxIsCheckedOrPopError(formObj.spec_ids, \"";
    private static final byte[]  _wl_block229Bytes;
    /**
     * The XSD export mirrors the XML one and differs only in the doit value.
     */
    private static final String  _wl_block230 = "\"))\n        {\n            formObj.doit.value = 'exportXML';\n            formObj.submit();\n            return true;\n        }\n    }\n    function submitExportXSDForm()\n    {\n         var formObj = document.export_many_form;\n        if (checkAtLeastOneCheckBoxIsCheckedOrPopError(formObj.spec_ids, \"";
    private static final byte[]  _wl_block230Bytes;
    /**
     * submitDeleteForm reuses export_many_form, which holds the checkboxes, and before submitting
     * rewrites its action to this page, its target to _self and doit to delete; the piece stops
     * inside the action string where the console URL is printed.
     */
    private static final String  _wl_block231 = "\"))\n        {\n            formObj.doit.value = 'exportXSD';\n            formObj.submit();\n            return true;\n        }\n    }\n    function submitImportForm()\n    {\n        var formObj = document.export_spec_form;\n        formObj.doit.value = 'import';\n        formObj.submit();\n        return true;\n    }\n    function submitDeleteForm()\n    {\n        var formObj = document.export_many_form;\n        //i18n_begin jdoe 2004-08-31\n        if (checkAtLeastOneCheckBoxIsCheckedOrPopError(formObj.spec_ids, SPEC_CONSOLE.CHECK_SPEC_TO_DELETE_JS))\n   \t\t{\n       \t \tif (confirm(SPEC_CONSOLE.DELETE_SELECTED_SPEC_JS))\n       \t \t{\n\t\t       \t//i18n_end\n\t\t        formObj.action = '";
    private static final byte[]  _wl_block231Bytes;
    /**
     * submitSpecConsole sets doit to view and copies its two arguments into submit_spec_form, so a
     * type or letter link reloads this page with that filter.
     */
    private static final String  _wl_block232 = "';\n\t\t        formObj.target = '_self';\n\t\t        formObj.doit.value = 'delete';\n\t\t        formObj.submit();\n\t\t        return true;\n        \t}\n        }\n    }\n\n    function submitSpecConsole(spec_type, alpha)\n    {\n        var formObj = document.submit_spec_form;\n        formObj.doit.value = 'view';\n        formObj.spec_type.value = spec_type;\n        formObj.alpha.value = alpha;\n        formObj.submit();\n        return true;\n    }\n</script>\n\n";
    private static final byte[]  _wl_block232Bytes;
    private static final String  _wl_block233 = "\n";
    private static final byte[]  _wl_block233Bytes;
    private static final String  _wl_block234 = "\n";
    private static final byte[]  _wl_block234Bytes;
    private static final String  _wl_block235 = "\n\n";
    private static final byte[]  _wl_block235Bytes;
    private static final String  _wl_block236 = "\n\n";
    private static final byte[]  _wl_block236Bytes;
    private static final String  _wl_block237 = "\n";
    private static final byte[]  _wl_block237Bytes;
    private static final String  _wl_block238 = "\n";
    private static final byte[]  _wl_block238Bytes;
    private static final String  _wl_block239 = "\n";
    private static final byte[]  _wl_block239Bytes;
    /**
     * Marks the start of the footer; it is written at the end of the console branch only, while
     * the warning branch goes straight to the timing script.
     */
    private static final String  _wl_block240 = "\n\n\n<!-- start footer -->\n\n";
    private static final byte[]  _wl_block240Bytes;
    /**
     * Opens the timing script and computes the client time from initialTime; the server time line
     * printed next appends to the same sPerformance string.
     */
    private static final String  _wl_block241 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final byte[]  _wl_block241Bytes;
    private static final String  _wl_block242 = "\n// alert(sPerformance);\n</script>\n\n";
    private static final byte[]  _wl_block242Bytes;
    /**
     * Closes body and html; only whitespace pieces follow.
     */
    private static final String  _wl_block243 = "\n\n</body>\n</html>\n";
    private static final byte[]  _wl_block243Bytes;
    private static final String  _wl_block244 = "\n";
    private static final byte[]  _wl_block244Bytes;
    private static final String  _wl_block245 = "\n";
    private static final byte[]  _wl_block245Bytes;
    private static final String  _wl_block246 = "\n";
    private static final byte[]  _wl_block246Bytes;
    private static final String  _wl_block247 = "\n";
    private static final byte[]  _wl_block247Bytes;
    private static final String  _wl_block248 = "\n";
    private static final byte[]  _wl_block248Bytes;
    private static final String  _wl_block249 = "\n";
    private static final byte[]  _wl_block249Bytes;
    private static final String  _wl_block250 = "\n";
    private static final byte[]  _wl_block250Bytes;
    private static final String  _wl_block251 = "\n";
    private static final byte[]  _wl_block251Bytes;
    private static final String  _wl_block252 = "\n";
    private static final byte[]  _wl_block252Bytes;
    private static final String  _wl_block253 = "\n";
    private static final byte[]  _wl_block253Bytes;
    private static final String  _wl_block254 = "\n";
    private static final byte[]  _wl_block254Bytes;
    private static final String  _wl_block255 = "\n\n";
    private static final byte[]  _wl_block255Bytes;
    private static final String  _wl_block256 = "\n";
    private static final byte[]  _wl_block256Bytes;
    private static final String  _wl_block257 = "\n";
    private static final byte[]  _wl_block257Bytes;
    private static final String  _wl_block258 = "\n";
    private static final byte[]  _wl_block258Bytes;
    private static final String  _wl_block259 = "\n";
    private static final byte[]  _wl_block259Bytes;

 /**
  * Runs after the static field initializers above it in textual order, so the encoding flag has
  * already been set to true and blocks 0 to 202 are already encoded when these calls run.
  */
 static
    {
        _wl_block203Bytes = _getBytes(_wl_block203);
        _wl_block204Bytes = _getBytes(_wl_block204);
        _wl_block205Bytes = _getBytes(_wl_block205);
        _wl_block206Bytes = _getBytes(_wl_block206);
        _wl_block207Bytes = _getBytes(_wl_block207);
        _wl_block208Bytes = _getBytes(_wl_block208);
        _wl_block209Bytes = _getBytes(_wl_block209);
        _wl_block210Bytes = _getBytes(_wl_block210);
        _wl_block211Bytes = _getBytes(_wl_block211);
        _wl_block212Bytes = _getBytes(_wl_block212);
        _wl_block213Bytes = _getBytes(_wl_block213);
        _wl_block214Bytes = _getBytes(_wl_block214);
        _wl_block215Bytes = _getBytes(_wl_block215);
        _wl_block216Bytes = _getBytes(_wl_block216);
        _wl_block217Bytes = _getBytes(_wl_block217);
        _wl_block218Bytes = _getBytes(_wl_block218);
        _wl_block219Bytes = _getBytes(_wl_block219);
        _wl_block220Bytes = _getBytes(_wl_block220);
        _wl_block221Bytes = _getBytes(_wl_block221);
        _wl_block222Bytes = _getBytes(_wl_block222);
        _wl_block223Bytes = _getBytes(_wl_block223);
        _wl_block224Bytes = _getBytes(_wl_block224);
        _wl_block225Bytes = _getBytes(_wl_block225);
        _wl_block226Bytes = _getBytes(_wl_block226);
        _wl_block227Bytes = _getBytes(_wl_block227);
        _wl_block228Bytes = _getBytes(_wl_block228);
        _wl_block229Bytes = _getBytes(_wl_block229);
        _wl_block230Bytes = _getBytes(_wl_block230);
        _wl_block231Bytes = _getBytes(_wl_block231);
        _wl_block232Bytes = _getBytes(_wl_block232);
        _wl_block233Bytes = _getBytes(_wl_block233);
        _wl_block234Bytes = _getBytes(_wl_block234);
        _wl_block235Bytes = _getBytes(_wl_block235);
        _wl_block236Bytes = _getBytes(_wl_block236);
        _wl_block237Bytes = _getBytes(_wl_block237);
        _wl_block238Bytes = _getBytes(_wl_block238);
        _wl_block239Bytes = _getBytes(_wl_block239);
        _wl_block240Bytes = _getBytes(_wl_block240);
        _wl_block241Bytes = _getBytes(_wl_block241);
        _wl_block242Bytes = _getBytes(_wl_block242);
        _wl_block243Bytes = _getBytes(_wl_block243);
        _wl_block244Bytes = _getBytes(_wl_block244);
        _wl_block245Bytes = _getBytes(_wl_block245);
        _wl_block246Bytes = _getBytes(_wl_block246);
        _wl_block247Bytes = _getBytes(_wl_block247);
        _wl_block248Bytes = _getBytes(_wl_block248);
        _wl_block249Bytes = _getBytes(_wl_block249);
        _wl_block250Bytes = _getBytes(_wl_block250);
        _wl_block251Bytes = _getBytes(_wl_block251);
        _wl_block252Bytes = _getBytes(_wl_block252);
        _wl_block253Bytes = _getBytes(_wl_block253);
        _wl_block254Bytes = _getBytes(_wl_block254);
        _wl_block255Bytes = _getBytes(_wl_block255);
        _wl_block256Bytes = _getBytes(_wl_block256);
        _wl_block257Bytes = _getBytes(_wl_block257);
        _wl_block258Bytes = _getBytes(_wl_block258);
        _wl_block259Bytes = _getBytes(_wl_block259);
    }

    /**
     * Writes one fixed piece: the pre-encoded bytes through the ByteWriter when encoding succeeded
     * and the response charset is accepted, otherwise the String through print so the writer
     * encodes it. Example: a UTF-8 response makes _hasEncodingChanged true and the text is
     * printed, while ISO-8859-1 sends the bytes. The byte path casts out to ByteWriter, which
     * throws ClassCastException for any other writer.
     */
    private static void _writeText(ServletResponse response, JspWriter out, String value, byte[] bytes)
        throws IOException
    {
        // Checked first, so a piece whose encoding failed, and whose byte twin is therefore null,
        // never reaches the byte path.
        if ((!_WL_ENCODED_BYTES_OK) ||
            (_hasEncodingChanged(response)))
        {
            out.print(value);
        }
        else
        {
            ((ByteWriter)out).write(bytes, value);
        }
    }

    /**
     * Returns false only for the four listed charset names and true for anything else; a null from
     * getCharacterEncoding also gives true, since equals with a null argument is false.
     */
    private static boolean _hasEncodingChanged(ServletResponse response)
    {
        String currentCharSet = response.getCharacterEncoding();
        if (    "ISO-8859-1".equals(currentCharSet) ||
                "Cp1252"    .equals(currentCharSet) ||
                "ISO8859_1" .equals(currentCharSet) ||
                "ASCII"     .equals(currentCharSet)
        )
        {
            return false;
        }
        else if ("ISO8859_1".equals(currentCharSet))
        {
            return false;
        }
        return true;
    }

    /**
     * Called only during static initialization, once per piece; the result becomes the piece's
     * byte twin, or null if the charset name is not supported.
     */
    private static byte[] _getBytes(String s)
    {
        try
        {
            // String.getBytes replaces characters the charset cannot represent instead of
            // throwing, so only an unknown charset name reaches the catch.
            return s.getBytes("ISO8859_1");
        }
        catch (UnsupportedEncodingException e)
        {
            // Clears the shared flag for the whole class, so from then on _writeText prints
            // Strings for every piece, not just the one that failed.
            _WL_ENCODED_BYTES_OK = false;
            return null;
        }
    }

    /**
     * Handles one request: sets up the page context and session, resolves the session's context,
     * forwards invalid users to login, then writes header, body and footer inside a try whose
     * finally does database and performance cleanup. Afterwards a pending forward URL, if one is
     * set, replaces the output, and any Throwable that escapes goes to the page context's
     * exception handling.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {
        getServletConfig().getServletContext();
        Object application = null;
        JspBase _jspxpage = this;
        // Page context with a session and an 8192-byte buffer with autoflush; the buffer is what
        // lets out.clear() drop text already written before the forwards below, as long as less
        // than that has been written.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
        JspWriter out = pageContext.getOut();
        JspWriter _jspxwriter = out;
        // Creates the session if the request has none, so the context lookup below never sees a
        // null session.
        HttpSession session = request.getSession(true);
        try {
            _writeText(response, out, "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Sample Vendor\n- 5724-I68\n-\n- (C) Copyright Sample Vendor 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Sample Vendor\n- {COPYRIGHT-END} -->\n\n", _wl_block0Bytes);
            _writeText(response, out, "\n", _wl_block1Bytes);
            _writeText(response, out, "\n", _wl_block2Bytes);
            _writeText(response, out, "\n", _wl_block3Bytes);
            _writeText(response, out, "\n", _wl_block4Bytes);
            _writeText(response, out, "\n", _wl_block5Bytes);
            _writeText(response, out, "\n", _wl_block6Bytes);
            _writeText(response, out, "\n", _wl_block7Bytes);
            _writeText(response, out, "\n", _wl_block8Bytes);
            _writeText(response, out, "\n", _wl_block9Bytes);
            _writeText(response, out, "\n", _wl_block10Bytes);
            _writeText(response, out, "\n", _wl_block11Bytes);
            _writeText(response, out, "\n", _wl_block12Bytes);
            _writeText(response, out, "\n\n", _wl_block13Bytes);
            _writeText(response, out, "\n\n\n", _wl_block14Bytes);
            _writeText(response, out, "\n", _wl_block15Bytes);
            _writeText(response, out, "\n", _wl_block16Bytes);
            _writeText(response, out, "\n", _wl_block17Bytes);
            _writeText(response, out, "\n", _wl_block18Bytes);
            _writeText(response, out, "\n", _wl_block19Bytes);
            _writeText(response, out, "\n", _wl_block20Bytes);
            _writeText(response, out, "\n", _wl_block21Bytes);
            _writeText(response, out, "\n", _wl_block22Bytes);
            _writeText(response, out, "\n\n", _wl_block23Bytes);

            // Called while output is still inside the buffer, so any headers it sets can still
            // reach the client.
            HTTPUtils.setHttpServletResponseHeadersForHTML(response);

            _writeText(response, out, "\n\n", _wl_block24Bytes);
            _writeText(response, out, "\n\n\n", _wl_block25Bytes);

            // attempt to get the context
            AustinContext austinCtx = (AustinContext) session.getAttribute("ctx");
            // Checked once without locking and again inside the session lock, so two concurrent
            // first requests in one session create and store only one context.
            if (null == austinCtx)
            {
                synchronized (session)
                {
                    austinCtx = (AustinContext) session.getAttribute("ctx");
                    if (null == austinCtx)
                    {
                        austinCtx = new AustinContext();
                        session.setAttribute("ctx", austinCtx);
                    }//if
                }
            }//if

            // Written once the context exists, ahead of the login check.
            _writeText(response, out, "\n<html ", _wl_block26Bytes);
            // This dir attribute is chosen before the locale parameter of this request is applied
            // further down, so a locale change shows in the second html tag but not in this one.
            if (LocaleUtils.isBidiRegion(austinCtx.getLocaleContext().getLocale())) {
                _writeText(response, out, " dir=\"RTL\" ", _wl_block27Bytes);
            }
            _writeText(response, out, ">\n", _wl_block28Bytes);

            // From here on request refers to the FuzaoRequest wrapper, so every later parameter
            // read, forward URL and BackLink goes through it.
            request = new FuzaoRequest(request);

            // Fixed at 1, it serves only as the second condition of the profile popup check in the
            // final block, which therefore depends on PERF_POPUP alone.
            int TRIGODB_STATS = 1;

            // A non-null value makes the context reinitialize itself from this request before the
            // validity check below.
            String trigoLogin = StringUtils.checkString(request.getParameter("trigo_login"), null);
            if (null != trigoLogin)
            {
                austinCtx.initializeContextFromRequest(request);
            } //if

            // checks to find out if the user is valid
            if (!austinCtx.getSecurityContext().isValid())
            {
                // The current URI and query string are stored as the forward target only for the
                // secure invoker page or a request carrying trigo_login; otherwise any stored
                // target is cleared. getQueryString returns null when there is none, so the stored
                // URL then ends in ?null.
                if ((subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER) || (null != trigoLogin))
                {
                    austinCtx.getGUIContext().setJSPForwardURL(request.getRequestURI() + "?" + request.getQueryString());
                }
                else
                {
                    austinCtx.getGUIContext().setJSPForwardURL(null);
                }

                _writeText(response, out, "\n", _wl_block29Bytes);

                // Drops everything buffered so far, including the first html tag, so the forward
                // starts from an empty response.
                out.clear();
                pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(austinCtx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
                // Returns before the main try, so the finally cleanup, the thread unregister and
                // the pending-forward check below do not run on this path.
                return;
            } //if

            try {
                // Registered here and unregistered in the finally block, which runs however the
                // body ends.
                FuzaoThread.registerJSP(austinCtx.getPageURL(subMenu));

                // The performance log is reset for each request; the Page segment begun here is
                // ended in the finally block and dumped there.
                austinCtx.getPerfLog().reset();
                austinCtx.getPerfLog().begin("Page::" + austinCtx.getPageURL(subMenu));

                // checks to find out if the user may view this page
                if ((subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
                        && !austinCtx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(austinCtx.getPageId(subMenu) + "__view"))
                        && !(subMenu == ResourceList.PAGE_OBJ_ADM_EFF_COMPANY)
                        && !(subMenu == ResourceList.PAGE_OBJ_RENDERER)
                        && !(subMenu == ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP)
                        && !(subMenu == ResourceList.PAGE_OBJ_SIGN_OUT))
                    || (austinCtx.getPageAustinOnlyFlag(subMenu) && !austinCtx.isAustin()))
                {
                    // Reached when the user lacks the page's __view right and the page is none of
                    // the exempt pages, or the page is flagged Austin-only and the context is not
                    // Austin. Pages whose id starts with HELP_ stay valid; for any other the
                    // context is marked invalid, which later swaps the body for the no-privilege
                    // warning rather than forwarding.
                    if (!(austinCtx.getPageId(subMenu).indexOf("HELP_") == 0))
                    {
                        austinCtx.setValid(false);
                    } //if
                }

                // display header
                austinCtx.getGUIContext().setCurrentSubMenu(subMenu);
                // Read once here; it becomes the logged company for Austin contexts in the
                // activity log entry below.
                int companyId = austinCtx.getCompanyId();

                _writeText(response, out, "\n\n", _wl_block31Bytes);
                _writeText(response, out, "\n", _wl_block32Bytes);
                _writeText(response, out, "\n", _wl_block33Bytes);
                _writeText(response, out, "<!-- \n-- Sample Vendor Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Sample Vendor 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Sample Vendor\n-->\n", _wl_block34Bytes);
                _writeText(response, out, "\n", _wl_block35Bytes);
                _writeText(response, out, "\n", _wl_block36Bytes);
                _writeText(response, out, "\n", _wl_block37Bytes);
                _writeText(response, out, "\n", _wl_block38Bytes);
                _writeText(response, out, "\n", _wl_block39Bytes);
                _writeText(response, out, "\n", _wl_block40Bytes);
                _writeText(response, out, "\n", _wl_block41Bytes);
                _writeText(response, out, "\n", _wl_block42Bytes);
                _writeText(response, out, "\n", _wl_block43Bytes);
                _writeText(response, out, "\n", _wl_block44Bytes);
                _writeText(response, out, "\n", _wl_block45Bytes);
                _writeText(response, out, "\n", _wl_block46Bytes);
                _writeText(response, out, "\n", _wl_block47Bytes);
                _writeText(response, out, "\n", _wl_block48Bytes);
                _writeText(response, out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n", _wl_block49Bytes);
                _writeText(response, out, "\n", _wl_block50Bytes);
                _writeText(response, out, "\n", _wl_block51Bytes);

                // Empty unless the configuration value GB18030_enabled is on, in which case a
                // font-family style is printed into the tooltip's td tag.
                String fontStyle = "";
                if (Configuration.getValue("GB18030_enabled", "off").equals("on")) {
                    fontStyle = "style=\"font-family:\u5b8b\u4f53-18030\"";
                }

                _writeText(response, out, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ", _wl_block52Bytes);
                // fontStyle sits inside a single-quoted JavaScript string and its non-empty value
                // uses only double quotes, so that string stays intact either way.
                out.print( String.valueOf(fontStyle) );
                _writeText(response, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n", _wl_block53Bytes);

                // Started before the locale and logging work and stopped in the footer, where its
                // difference is written into the page and passed to AustinPerformance.
                AustinTimer timer = new AustinTimer();
                String sLocale = request.getParameter("locale");
                // A locale parameter that is missing, empty or the literal string null leaves the
                // context's locale unchanged.
                if (null != sLocale && !sLocale.equals("") && !sLocale.equals("null"))
                {
                    String country = "";
                    String language = "";
                    String variant = "";

                    // Splits on underscores into language, country and variant; StringTokenizer
                    // skips empty tokens, so en_US gives en and US, while _US gives language US
                    // and an empty country.
                    StringTokenizer st = new StringTokenizer(sLocale, "_");
                    if (st.hasMoreTokens()) {
                        language = st.nextToken();
                        if (st.hasMoreTokens()) {
                            country = st.nextToken();
                            if (st.hasMoreTokens()) {
                                variant = st.nextToken();
                            }
                        }
                    }

                    // Set before any localized header text is produced, so the title and messages
                    // below use the requested locale.
                    austinCtx.getLocaleContext().setLocale(new Locale(language, country, variant));
                }

                int logFlag = austinCtx.getSecurityContext().getLogFlag();

                // Only bit 0 of the log flag controls the activity entry: a flag of 3 logs the
                // visit and a flag of 2 does not.
                if ((1 & logFlag) == 1)
                {
                    int user = austinCtx.getSecurityContext().getUserId();
                    // An Austin context logs the company from austinCtx.getCompanyId, any other
                    // the company of its security context.
                    int comp = (austinCtx.isAustin() ? companyId : austinCtx.getSecurityContext().getCompanyId());

                    // record the page visit in the user activity log
                    GenSecLogUseractivityTable.insert(austinCtx, new GenSecLogUseractivity(user, comp, subMenu, new Date()));
                }

                // Records subMenu as the current page and starts the header timing segment, which
                // ends after the hidden page inputs.
                austinCtx.getLocalContext().setPage(subMenu);
                austinCtx.getPerfLog().begin("Page::Header::" + austinCtx.getPageURL(subMenu));

                // A display_look parameter rebuilds the look before the stylesheet and scroller
                // are taken from it further down.
                if (null != request.getParameter("display_look"))
                {
                    austinCtx.getGUIContext().buildLook(request.getParameter("display_look"));
                } //if

                _writeText(response, out, "\n\n<html ", _wl_block54Bytes);
                // Checked again here, now after the locale parameter was applied.
                if (LocaleUtils.isBidiRegion(austinCtx.getLocaleContext().getLocale())) {
                    _writeText(response, out, " dir=\"RTL\" ", _wl_block55Bytes);
                }
                _writeText(response, out, ">\n<head>\n<title>", _wl_block56Bytes);
                // Localized title for subMenu, printed between the title tags.
                out.print( String.valueOf(Tools.displayTitle(austinCtx, subMenu)) );
                _writeText(response, out, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", _wl_block57Bytes);
                out.print( String.valueOf(Const.CHARSET_VALUE) );
                _writeText(response, out, "\">\n\n", _wl_block58Bytes);
                out.print( String.valueOf(UtilBean.getHeadFont()) );
                _writeText(response, out, "\n<script src=\"/js/tools.js\"></script>\n\n", _wl_block59Bytes);
                _writeText(response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n", _wl_block60Bytes);
                _writeText(response, out, "\n\n", _wl_block61Bytes);
                // The look's stylesheet markup, then the application font, each followed by a
                // blank-line piece.
                out.print( String.valueOf(austinCtx.getGUIContext().getLook().getStyleSheet()) );
                _writeText(response, out, "\n\n", _wl_block62Bytes);
                out.print( String.valueOf(UtilBean.getAppFont(austinCtx)) );
                _writeText(response, out, "\n\n", _wl_block63Bytes);

                // Session length in seconds from configuration, with 1800 as the fallback passed
                // to checkInt.
                int maxInactiveInterval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);

                // warnInterval is in seconds...
                int warnInterval = maxInactiveInterval / 6;

                // The warning fires at (maxInactiveInterval - warnInterval) * 1000 ms. Example:
                // 1800 s gives warnInterval 300, a threshold of 1500000 ms and a message quoting
                // 300/60 = 5 minutes; with 100 s, warnInterval is 16 and integer division makes
                // the message quote 0 minutes.
                _writeText(response, out, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", _wl_block64Bytes);
                out.print( String.valueOf((maxInactiveInterval - warnInterval) * 1000) );
                _writeText(response, out, ")\n        {\n            if (window.confirm(\"", _wl_block65Bytes);
                // The minutes value is passed as a String argument to the localized message.
                out.print( String.valueOf(austinCtx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { (warnInterval/60)+"" })) );
                _writeText(response, out, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ", _wl_block66Bytes);
                out.print( String.valueOf((maxInactiveInterval - warnInterval) * 1000) );
                _writeText(response, out, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ", _wl_block67Bytes);
                out.print( String.valueOf((maxInactiveInterval - warnInterval) * 1000) );
                _writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", _wl_block68Bytes);
                out.print( String.valueOf((maxInactiveInterval - warnInterval) * 1000) );
                _writeText(response, out, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"", _wl_block69Bytes);
                out.print( String.valueOf(austinCtx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { (warnInterval/60)+"" })) );
                _writeText(response, out, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", _wl_block70Bytes);
                out.print( String.valueOf((maxInactiveInterval - warnInterval) * 1000) );
                _writeText(response, out, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ", _wl_block71Bytes);
                out.print( String.valueOf((maxInactiveInterval - warnInterval) * 1000) );
                _writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ", _wl_block72Bytes);
                out.print( String.valueOf((maxInactiveInterval - warnInterval) * 1000) );
                _writeText(response, out, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ", _wl_block73Bytes);
                out.print( String.valueOf((maxInactiveInterval - warnInterval) * 1000) );
                _writeText(response, out, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n", _wl_block74Bytes);
                // Printed right after the cool-button script and before the dock bar script.
                out.print( String.valueOf(UtilBean.getToolbarPos(austinCtx)) );
                _writeText(response, out, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n", _wl_block75Bytes);

                // sb will hold the whole breadcrumb table and sb2 its cells; cells are built in
                // sb2 from the current page upward and wrapped into sb at the end.
                StringBuffer sb = new StringBuffer();
                StringBuffer sb2 = new StringBuffer();

                // The menu for this page is the starting point of the breadcrumb walk.
                TopMenu2 tm = austinCtx.getMenu(subMenu);
                // The color scheme is chosen from the current page's menu and is reused for each
                // separator image even after tm moves to parent menus.
                IColorScheme colorScheme = austinCtx.getGUIContext().getColorScheme(tm.getColorSchemeName());

                sb.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

                // The current page's cell has no link and takes the remaining width.
                sb2.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
                sb2.append("<b><font color='#111111'>");
                sb2.append(tm.getMainPageName(austinCtx));
                sb2.append("</font></b></td>");

                // prepend one breadcrumb cell per parent menu
                while (null != tm.getParentMenu())
                {
                    // Each step moves tm up one level, builds the parent's linked cell and a
                    // separator cell in a new buffer, then appends the cells built so far after
                    // them. Example: page C under B under root A yields A, separator, B,
                    // separator, C. The root is labeled by its own name, any other level by its
                    // main page name.
                    tm = tm.getParentMenu();

                    String name = (null == tm.getParentMenu() ? tm.getName() : tm.getMainPageName(austinCtx));
                    // Keeps the cells built so far so they can be appended after the new parent
                    // cell.
                    StringBuffer tmp = sb2;

                    sb2 = new StringBuffer();
                    sb2.append("<td valign='middle' nowrap style='font-size:7pt'>");

                    sb2.append("<a target=rightframe href='");
                    sb2.append(austinCtx.getPageURL(tm.getMainPageId()));
                    sb2.append("'>");

                    sb2.append("<b><font color='#111111'>");
                    sb2.append(name);
                    sb2.append("</font></b>");
                    sb2.append("</a></td>");
                    sb2.append("<td valign='middle'>");
                    sb2.append(colorScheme.getSeparatorImgTag(austinCtx));
                    sb2.append("</td>");

                    sb2.append(tmp);
                }//while

                // Closing the row and table here completes the markup printed into the parent
                // frame's path element.
                sb.append(sb2);
                sb.append("</tr></table>");

                _writeText(response, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n", _wl_block76Bytes);

                // The bookmark hook is written only for pages flagged addable or bookmarkable;
                // otherwise the four variables stay empty.
                if (austinCtx.getPageAddFlag(subMenu) || austinCtx.getPageBookmarkableFlag(subMenu))
                {
                    // Anchor markup for the page title, later passed through escapeForJS because
                    // it is printed into a single-quoted JavaScript argument.
                    StringBuffer l = new StringBuffer();

                    l.append("<a class=popupMenu target=rightframe href=\"")
                     .append(austinCtx.getPageURL(subMenu))
                     .append("\">")
                     .append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">")
                     .append(austinCtx.getPageTitle(subMenu))
                     .append("</td>")
                     .append("</a>");

                    _writeText(response, out, "\n   page_bookmark_mylinks_submenu_id = '", _wl_block77Bytes);
                    // The page id string goes into the single-quoted variable assignment.
                    out.print( String.valueOf(austinCtx.getPageId(subMenu)) );
                    _writeText(response, out, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('", _wl_block78Bytes);
                    // The numeric page id is the first addLink argument.
                    out.print( String.valueOf(subMenu) );
                    _writeText(response, out, "', '", _wl_block79Bytes);
                    out.print( String.valueOf(StringUtils.escapeForJS(l.toString())) );
                    _writeText(response, out, "');\n           }\n        }\n    }\n", _wl_block80Bytes);
                }

                _writeText(response, out, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", _wl_block81Bytes);
                // The breadcrumb table, printed into the parent document's path element.
                out.print( String.valueOf(sb.toString()) );
                _writeText(response, out, "\";\n    }\n}\n\n</script>\n\n", _wl_block82Bytes);

                // These two hidden inputs are printed outside any form, directly after the
                // breadcrumb script.
                out.println( "<input type=hidden name=pageId value='" + subMenu + "'>");
                out.println( "<input type=hidden name=pageStr value='" + austinCtx.getPageId(subMenu) + "'>");
                // Closes the header timing segment and opens the body segment, which ends after
                // the body whichever branch runs.
                austinCtx.getPerfLog().end("Page::Header::" + austinCtx.getPageURL(subMenu));
                austinCtx.getPerfLog().begin("Page::Body::" + austinCtx.getPageURL(subMenu));

                // display remaining body
                if (!austinCtx.isValid())
                {
                    // For a context marked invalid earlier, writes the warning paragraph and the
                    // no-privilege message, then sets the flag back to true so it does not carry
                    // over to the next request on this session's context.
                    out.println(austinCtx.getGUIContext().getLook().startParagraph(subMenu,
                            austinCtx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(),
                            -1));
                    out.println(austinCtx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
                    out.println(austinCtx.getGUIContext().getLook().endParagraph());
                    austinCtx.setValid(true);
                }
                else
                {
                    // Console branch: defines the smartrenderer messages and the bidi and
                    // length-check flags before the console's script include and markup.
                    _writeText(response, out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"", _wl_block83Bytes);
                    // Both smartrenderer messages pass through escapeForJS because they sit in
                    // double-quoted JavaScript strings.
                    out.print( String.valueOf(StringUtils.escapeForJS(austinCtx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())) );
                    _writeText(response, out, "\";\n  this.ITEM_MODIFIED_JS = \"", _wl_block84Bytes);
                    out.print( String.valueOf(StringUtils.escapeForJS(austinCtx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())) );
                    _writeText(response, out, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ", _wl_block85Bytes);
                    // Printed as a bare JavaScript boolean from the same bidi check used for the
                    // html dir attribute.
                    out.print( String.valueOf((LocaleUtils.isBidiRegion(austinCtx.getLocaleContext().getLocale())) ? "true" : "false") );
                    _writeText(response, out, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ", _wl_block86Bytes);
                    // True only when the default locale is ja_JP, printed as a bare JavaScript
                    // boolean.
                    out.print( String.valueOf((Const.DEFAULT_LOCALE.equals("ja_JP")) ? "true" : "false") );
                    _writeText(response, out, ";\n\n</script>\n", _wl_block87Bytes);
                    _writeText(response, out, "\n<script src=\"/js/includefiles/ccd_content/spec_console_jsp_include.jsp\"></script>\n", _wl_block88Bytes);
                    _writeText(response, out, "\n\n", _wl_block89Bytes);

                    // Request parameters with their defaults: doit -1, spec_type the primary spec
                    // type, alpha All.
                    String doit = StringUtils.checkString(request.getParameter("doit"), "-1");
                    String specType = StringUtils.checkString(request.getParameter("spec_type"),
                                                              SpecTypeEnum.PRIMARY_SPEC_ENUM.db);
                    String alpha = StringUtils.checkString(request.getParameter("alpha"), "All");
                    // The same mode value, -2, is passed to whichever of the three spec queries
                    // runs.
                    int mode = -2;

                    // The Html variants go into single-quoted attributes; the Js variants are
                    // JS-escaped and then HTML-escaped because they are placed in JavaScript
                    // strings inside onclick attributes. Example: alpha A&B becomes A&amp;B in the
                    // hidden field.
                    String specTypeHtml = escapeHtml(specType);
                    String alphaHtml = escapeHtml(alpha);
                    String specTypeJs = escapeHtml(StringUtils.escapeForJS(specType));
                    String alphaJs = escapeHtml(StringUtils.escapeForJS(alpha));

                    // Deletion runs only for doit delete together with the modify-spec right; any
                    // other request goes straight to listing.
                    if ("delete".equals(doit) && austinCtx.getSecurityContext().hasAccess(ObjectActionInfo.Spec__modify_spec))
                    {
                        // Collects one localized message per deleted or failed spec, concatenated
                        // with no separator and shown once after the commit.
                        String result = "";
                        // start the transaction
                        austinCtx.getDBContext().useTransaction();
                        try
                        {
                            // The checked spec_ids from export_many_form; null when none was
                            // checked, in which case the commit still runs and an empty result is
                            // shown.
                            String[] spec_ids = request.getParameterValues("spec_ids");
                            if (spec_ids != null)
                            {
                                for (int i = 0; i < spec_ids.length; i++)
                                {
                                    // A non-numeric id throws NumberFormatException, which lands
                                    // in the catch below and rolls back every delete made in this
                                    // request.
                                    int specId = Integer.parseInt(spec_ids[i]);

                                    // get the spec
                                    IMutableSpec spec = austinCtx.getCatalogMgr().getMutableSpecById(specId);

                                    // An id with no spec is skipped without any message.
                                    if (spec != null)
                                    {
                                        // A positive return from toDB(1) is reported as deleted
                                        // and anything else as not deleted; neither case stops the
                                        // loop.
                                        if (spec.toDB(1) > 0)
                                        {
                                            result = result + austinCtx.getMessage(ResourceList.CATEGORY_INFO_SPEC_DELETED_SUCCESSFULLY, new Object[] { spec.getName() }).toString();
                                        }
                                        else
                                        {
                                            result = result + austinCtx.getMessage(ResourceList.CATEGORY_INFO_SPEC_COULD_NOT_DELETED, new Object[] { spec.getName() }).toString();
                                        }
                                    }
                                }//for
                            }
                            // One commit after the whole loop, so the deletions succeed or are
                            // rolled back together.
                            austinCtx.getDBContext().commit();
                            out.println(UtilBean.showResult(austinCtx, result));
                        }
                        catch (Exception ex)
                        {
                            austinCtx.getDBContext().rollback();
                            // The error message is followed directly by the exception's toString.
                            out.println(UtilBean.showError(austinCtx, austinCtx.getMessage(ResourceList.CATEGORY_ERROR_DELETING_SPECS_FROM_DATABASE).toString() + ex));
                        }
                        finally
                        {
                            // Runs on both paths; the page's final block cleans up the database
                            // context again and then opens a new transaction for the performance
                            // dump.
                            austinCtx.getDBContext().cleanUp();
                        }
                    }//if ("delete".equals(doit))

                    // The back link returns to this console with spec_type and alpha as
                    // HTML-escaped hidden inputs, so going back restores the current filter.
                    BackLink blnk = new BackLink(request)
                            .addNewLink(Tools.getURL(austinCtx, subMenu),
                                        austinCtx.getMessage(ResourceList.CATEGORY_INFO_SPECS_CONSOLE).toString(),
                                        "<input type=hidden name=spec_type value='" + specTypeHtml + "'>"
                                        + "<input type=hidden name=alpha value='" + alphaHtml + "'>"
                                       );

                    String[][] specs = null;
                    String[][] tableOfSpecs;
                    // Chooses the query by alpha: All lists every spec of the type, Other uses the
                    // other-names query, and any other value becomes a prefix pattern, so B is
                    // sent as B%.
                    if ("All".equals(alpha))
                    {
                        tableOfSpecs = QueryExec.getSpecsByCompanyAndType(austinCtx, austinCtx.getCompanyId(), mode, SpecAttributeEnum.TYPE_ENUM.db, specType);
                    }
                    else if ("Other".equals(alpha))
                    {
                        tableOfSpecs = QueryExec.getSpecsByCompanyTypeAndOther(austinCtx, austinCtx.getCompanyId(), mode, SpecAttributeEnum.TYPE_ENUM.db, specType);
                    }
                    else
                    {
                        tableOfSpecs = QueryExec.getSpecsByCompanyTypeAndAlpha(austinCtx, austinCtx.getCompanyId(), mode, SpecAttributeEnum.TYPE_ENUM.db, specType, alpha + "%");
                    }

                    // leave out the specs that were generated during a feed
                    if (null != tableOfSpecs)
                    {
                        // Two passes: the first counts kept rows and marks removed ones by nulling
                        // their name column in the array the query returned; the second copies the
                        // kept rows in order. Example: names Color, X ending in the feed suffix,
                        // and Size give count 2 and rows Color, Size.
                        int count = 0;
                        for (int i = 0; i < tableOfSpecs.length; i++)
                        {
                            if (!tableOfSpecs[i][1].endsWith(ExpImpConstants.GEN_DURING_FEED_TXT))
                            {
                                count++;
                            }
                            else
                            {
                                tableOfSpecs[i][1] = null;
                            }
                        } // for

                        // Each row array allocated here is replaced below by a reference to the
                        // original row, so kept rows still carry every column the query returned,
                        // including the marker column that displaySpecs reads.
                        String[][] tableOfSpecsNew = new String[count][2];
                        int indexNewArray = 0;

                        for (int j = 0; j < tableOfSpecs.length; j++)
                        {
                            if (null != tableOfSpecs[j][1])
                            {
                                tableOfSpecsNew[indexNewArray++] = tableOfSpecs[j];
                            }
                        } // for

                        // The compacted array replaces the query result; a null result skips this
                        // whole block and reaches displaySpecs as null, which produces the
                        // not-found row.
                        tableOfSpecs = tableOfSpecsNew;
                    } // if

                    // Type and letter links post submit_spec_form back to this page.
                    _writeText(response, out, "\n\n<!-- ************************************************************** -->\n\n\n<form method=post name=submit_spec_form action='", _wl_block90Bytes);
                    out.print( String.valueOf(Tools.getURL(austinCtx, ResourceList.PAGE_OBJ_SPECS_CONSOLE)) );
                    _writeText(response, out, "' target=\"_self\">\n\n    <input type=hidden name=doit value=''>\n    <input type=hidden name=spec_type value='", _wl_block91Bytes);
                    out.print( String.valueOf(specTypeHtml) );
                    _writeText(response, out, "'>\n    <input type=hidden name=alpha value='", _wl_block92Bytes);
                    out.print( String.valueOf(alphaHtml) );
                    _writeText(response, out, "'>\n    ", _wl_block93Bytes);
                    // The same back-link fields from blnk are printed into each of the page's
                    // forms.
                    out.print( String.valueOf(blnk.getIntoForm()) );
                    // Opens the picker frame; the image calls that follow fill its corner and
                    // border cells in order.
                    _writeText(response, out, "\n</form>\n\n<table border='0' cellspacing='0' cellpadding='0' height='2' width='1'>\n  <tr>\n    <td rowspan='5' width=26 valign=top>\n      <table width='26' border='0' cellspacing='0' cellpadding='0' height='100%'>\n        <tr>\n          <td colspan='3' height='33'>", _wl_block94Bytes);
                    // Top-left corner image, 26 by 33, matching the cell it fills.
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_TOPLEFT, 26, 33, null)) );
                    _writeText(response, out, "</td>\n        </tr>\n        <tr>\n          <td bgcolor='a4a4a4' width='1' height='100%'>", _wl_block95Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n          <td bgcolor='d4d4d4' width='1' height='100%'>", _wl_block96Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n          <td width=24 valign='top' height='100%' bgcolor=b4b4b4>", _wl_block97Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 24, 1, null)) );
                    _writeText(response, out, "</td>\n        </tr>\n        <tr>\n          <td colspan='3' height='8'>", _wl_block98Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_BTMLEFT, 26, 8, null)) );
                    _writeText(response, out, "</td>\n        </tr>\n      </table>\n    </td>\n    <td height='1' bgcolor='a4a4a4'>", _wl_block99Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n    <td rowspan='5' width=26 valign=top>\n      <table width='8' border='0' cellspacing='0' cellpadding='0' height='100%'>\n        <tr>\n          <td colspan='3' height='8'>", _wl_block100Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_TOPRIGHT, 8, 8, null)) );
                    _writeText(response, out, "</td>\n        </tr>\n        <tr>\n          <td width=24 valign='middle' height='100%' bgcolor=b4b4b4>", _wl_block101Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 6, -1, null)) );
                    _writeText(response, out, "</td>\n          <td bgcolor='646464' width='1' height='100%'>", _wl_block102Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n          <td bgcolor='000000' width='1' height='100%'>", _wl_block103Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n        </tr>\n        <tr>\n          <td colspan='3' height='8'>", _wl_block104Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_BTMRIGHT, 8, 8, null)) );
                    _writeText(response, out, "</td>\n        </tr>\n      </table>\n    </td>\n  </tr>\n\n  <tr>\n    <td height='1' bgcolor='d4d4d4'>", _wl_block105Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n  </tr>\n\n  <tr>\n    <td bgcolor='#b4b4b4' nowrap valign='top' width='100%'>\n      <table width='100%' border='0' cellspacing='0' cellpadding='3'>\n        <tr>\n          <td>\n            <table width='100%' border='0' cellspacing='0' cellpadding='2'>\n              <tr>\n                <td width=25%>\n", _wl_block106Bytes);
                    // Each type button is wrapped in an anchor whose onclick calls
                    // submitSpecConsole with that type's db name and the current alpha, so
                    // switching type keeps the letter filter; this first one is the file type.
                    out.println("<a href='#' onclick='submitSpecConsole(\"" + SpecTypeEnum.FILE_SPEC_ENUM.db + "\", \"" + alphaJs + "\"); return false;'>");
                    _writeText(response, out, "\n                  <table border='0' cellspacing='0' cellpadding='0' height='20' width='100%' style='cursor:hand;'>\n                    <tr>\n                      <td rowspan='5' width=7>", _wl_block107Bytes);
                    // Icon for the file type, 26 by 20, for the button's icon cell.
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_FILE, 26, 20, 0)) );
                    _writeText(response, out, "</td>\n                      <td height='1' bgcolor='e4e4e4'>", _wl_block108Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                      ", _wl_block109Bytes);
                    // Bidi locales get the left-edge image in this cell and others the right-edge
                    // one; the same choice repeats for each type button.
                    if (LocaleUtils.isBidiRegion(austinCtx.getLocaleContext().getLocale())) {
                        _writeText(response, out, "\n                        <td rowspan='5' width=7>", _wl_block110Bytes);
                        out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_LEFT, 7, 20, 0)) );
                        _writeText(response, out, "</td>\n                      ", _wl_block111Bytes);
                    }
                    else
                    {
                        _writeText(response, out, "\n                        <td rowspan='5' width=7>", _wl_block112Bytes);
                        out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_RIGHT, 7, 20, 0)) );
                        _writeText(response, out, "</td>\n                      ", _wl_block113Bytes);
                    }
                    _writeText(response, out, "\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='d4d4d4'>", _wl_block114Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                    </tr>\n                    <tr>\n                      <td height='16' bgcolor='c4c4c4' nowrap valign='middle' align='center'>\n<font color='#000000' face='Arial, Helvetica, sans-serif' size='1'>\n", _wl_block115Bytes);

                    // The selected type's label is wrapped in a bold red font; println writes the
                    // open tag, the label and the close tag on separate lines inside the cell.
                    out.println((specType.equals(SpecTypeEnum.FILE_SPEC_ENUM.db)) ? "<b><font color=#FF0000>" : "");
                    out.println(austinCtx.getMessage(ResourceList.FILE_INFO_FILE).toString());
                    out.println((specType.equals(SpecTypeEnum.FILE_SPEC_ENUM.db)) ? "</font></b>" : "");

                    _writeText(response, out, "\n</font></td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='949494'>", _wl_block116Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='545454'>", _wl_block117Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                    </tr>\n                  </table>\n", _wl_block118Bytes);
                    // Closes the anchor opened before the button table.
                    out.println("</a>");
                    _writeText(response, out, "\n                </td>\n                <td width=25%>\n", _wl_block119Bytes);
                    // Primary type button, the one highlighted by default when no spec_type
                    // parameter is given.
                    out.println("<a href='#' onclick='submitSpecConsole(\"" + SpecTypeEnum.PRIMARY_SPEC_ENUM.db + "\", \"" + alphaJs + "\"); return false;'>");
                    _writeText(response, out, "\n                  <table border='0' cellspacing='0' cellpadding='0' height='20' width='100%' style='cursor:hand;'>\n                    <tr>\n                      <td rowspan='5' width=7>", _wl_block120Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_CATALOG, 26, 20, 0)) );
                    _writeText(response, out, "</td>\n                      <td height='1' bgcolor='e4e4e4'>", _wl_block121Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                      ", _wl_block122Bytes);
                    if (LocaleUtils.isBidiRegion(austinCtx.getLocaleContext().getLocale())) {
                        _writeText(response, out, "\n                        <td rowspan='5' width=7>", _wl_block123Bytes);
                        out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_LEFT, 7, 20, 0)) );
                        _writeText(response, out, "</td>\n                      ", _wl_block124Bytes);
                    }
                    else
                    {
                        _writeText(response, out, "\n                        <td rowspan='5' width=7>", _wl_block125Bytes);
                        out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_RIGHT, 7, 20, 0)) );
                        _writeText(response, out, "</td>\n                      ", _wl_block126Bytes);
                    }
                    _writeText(response, out, "\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='d4d4d4'>", _wl_block127Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                    </tr>\n                    <tr>\n                      <td height='16' bgcolor='c4c4c4' nowrap valign='middle' align='center'><font color='#000000' face='Arial, Helvetica, sans-serif' size='1'>\n", _wl_block128Bytes);

                    out.println((specType.equals(SpecTypeEnum.PRIMARY_SPEC_ENUM.db)) ? "<b><font color=#FF0000>" : "");
                    // Label text only; the highlight tags around it depend on spec_type.
                    out.println(austinCtx.getMessage(ResourceList.CATEGORY_INFO_PRIMARY).toString());
                    out.println((specType.equals(SpecTypeEnum.PRIMARY_SPEC_ENUM.db)) ? "</font></b>" : "");

                    _writeText(response, out, "\n</font></td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='949494'>", _wl_block129Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='545454'>", _wl_block130Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                    </tr>\n                  </table>\n", _wl_block131Bytes);
                    out.println("</a>");
                    _writeText(response, out, "\n                </td>\n                <td width=25%>\n", _wl_block132Bytes);
                    // Lookup type button, with the lookup icon.
                    out.println("<a href='#' onclick='submitSpecConsole(\"" + SpecTypeEnum.LKP_SPEC_ENUM.db + "\", \"" + alphaJs + "\"); return false;'>");
                    _writeText(response, out, "\n                  <table border='0' cellspacing='0' cellpadding='0' height='20' width='100%' style='cursor:hand;'>\n                    <tr>\n                      <td rowspan='5' width=7>", _wl_block133Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_LOOKUP, 26, 20, 0)) );
                    _writeText(response, out, "</td>\n                      <td height='1' bgcolor='e4e4e4'>", _wl_block134Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                      ", _wl_block135Bytes);
                    if (LocaleUtils.isBidiRegion(austinCtx.getLocaleContext().getLocale())) {
                        _writeText(response, out, "\n                        <td rowspan='5' width=7>", _wl_block136Bytes);
                        out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_LEFT, 7, 20, 0)) );
                        _writeText(response, out, "</td>\n                      ", _wl_block137Bytes);
                    }
                    else
                    {
                        _writeText(response, out, "\n                        <td rowspan='5' width=7>", _wl_block138Bytes);
                        out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_RIGHT, 7, 20, 0)) );
                        _writeText(response, out, "</td>\n                      ", _wl_block139Bytes);
                    }
                    _writeText(response, out, "\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='d4d4d4'>", _wl_block140Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                    </tr>\n                    <tr>\n                      <td height='16' bgcolor='c4c4c4' nowrap valign='middle' align='center'><font color='#000000' face='Arial, Helvetica, sans-serif' size='1'>\n\n", _wl_block141Bytes);

                    out.println((specType.equals(SpecTypeEnum.LKP_SPEC_ENUM.db)) ? "<b><font color=#FF0000>" : "");
                    out.println(austinCtx.getMessage(ResourceList.CATEGORY_INFO_LOOKUP).toString());
                    out.println((specType.equals(SpecTypeEnum.LKP_SPEC_ENUM.db)) ? "</font></b>" : "");

                    _writeText(response, out, "\n</font></td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='949494'>", _wl_block142Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='545454'>", _wl_block143Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                    </tr>\n                  </table>\n", _wl_block144Bytes);
                    out.println("</a>");
                    _writeText(response, out, "\n                </td>\n                <td width=25%>\n", _wl_block145Bytes);

                    // Button for the MKT spec type, labeled with the destination message and icon.
                    out.println("<a href='#' onclick='submitSpecConsole(\"" + SpecTypeEnum.MKT_SPEC_ENUM.db + "\", \"" + alphaJs + "\"); return false;'>");
                    _writeText(response, out, "\n                  <table border='0' cellspacing='0' cellpadding='0' height='20' width='100%' style='cursor:hand;'>\n                    <tr>\n                      <td rowspan='5' width=7>", _wl_block146Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_DESTINATION, 26, 20, 0)) );
                    _writeText(response, out, "</td>\n                      <td height='1' bgcolor='e4e4e4'>", _wl_block147Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                      ", _wl_block148Bytes);
                    if (LocaleUtils.isBidiRegion(austinCtx.getLocaleContext().getLocale())) {
                        _writeText(response, out, "\n                        <td rowspan='5' width=7>", _wl_block149Bytes);
                        out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_LEFT, 7, 20, 0)) );
                        _writeText(response, out, "</td>\n                      ", _wl_block150Bytes);
                    }
                    else
                    {
                        _writeText(response, out, "\n                        <td rowspan='5' width=7>", _wl_block151Bytes);
                        out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_RIGHT, 7, 20, 0)) );
                        _writeText(response, out, "</td>\n                      ", _wl_block152Bytes);
                    }
                    _writeText(response, out, "\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='d4d4d4'>", _wl_block153Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                    </tr>\n                    <tr>\n                      <td height='16' bgcolor='c4c4c4' nowrap valign='middle' align='center'><font color='#000000' face='Arial, Helvetica, sans-serif' size='1'>\n", _wl_block154Bytes);

                    out.println((specType.equals(SpecTypeEnum.MKT_SPEC_ENUM.db)) ? "<b><font color=#FF0000>" : "");
                    out.println(austinCtx.getMessage(ResourceList.CATALOG_INFO_DESTINATION).toString());
                    out.println((specType.equals(SpecTypeEnum.MKT_SPEC_ENUM.db)) ? "</font></b>" : "");

                    _writeText(response, out, "\n</font></td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='949494'>", _wl_block155Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='545454'>", _wl_block156Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                    </tr>\n                  </table>\n", _wl_block157Bytes);
                    out.println("</a>");
                    _writeText(response, out, "\n                </td>\n                <td width=25%>\n", _wl_block158Bytes);

                    // Button for the secondary spec type, labeled with the secondary specs message
                    // and the category icon.
                    out.println("<a href='#' onclick='submitSpecConsole(\"" + SpecTypeEnum.SECONDARY_SPEC_ENUM.db + "\", \"" + alphaJs + "\"); return false;'>");
                    _writeText(response, out, "\n                  <table border='0' cellspacing='0' cellpadding='0' height='20' width='100%' style='cursor:hand;'>\n                    <tr>\n                      <td rowspan='5' width=7>", _wl_block159Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_CATEGORY, 26, 20, 0)) );
                    _writeText(response, out, "</td>\n                      <td height='1' bgcolor='e4e4e4'>", _wl_block160Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                      ", _wl_block161Bytes);
                    if (LocaleUtils.isBidiRegion(austinCtx.getLocaleContext().getLocale())) {
                        _writeText(response, out, "\n                        <td rowspan='5' width=7>", _wl_block162Bytes);
                        out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_LEFT, 7, 20, 0)) );
                        _writeText(response, out, "</td>\n                      ", _wl_block163Bytes);
                    }
                    else
                    {
                        _writeText(response, out, "\n                        <td rowspan='5' width=7>", _wl_block164Bytes);
                        out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_RIGHT, 7, 20, 0)) );
                        _writeText(response, out, "</td>\n                      ", _wl_block165Bytes);
                    }
                    _writeText(response, out, "\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='d4d4d4'>", _wl_block166Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                    </tr>\n                    <tr>\n                      <td height='16' bgcolor='c4c4c4' nowrap valign='middle' align='center'><font color='#000000' face='Arial, Helvetica, sans-serif' size='1'>\n", _wl_block167Bytes);

                    out.println((specType.equals(SpecTypeEnum.SECONDARY_SPEC_ENUM.db)) ? "<b><font color=#FF0000>" : "");
                    out.println(austinCtx.getMessage(ResourceList.CATEGORY_INFO_SECONDARY_SPECS).toString());
                    out.println((specType.equals(SpecTypeEnum.SECONDARY_SPEC_ENUM.db)) ? "</font></b>" : "");

                    _writeText(response, out, "\n</font></td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='949494'>", _wl_block168Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='545454'>", _wl_block169Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                    </tr>\n                  </table>\n", _wl_block170Bytes);
                    out.println("</a>");
                    _writeText(response, out, "\n                </td>\n                <td width=25%>\n", _wl_block171Bytes);
                    // Sub-spec type button.
                    out.println("<a href='#' onclick='submitSpecConsole(\"" + SpecTypeEnum.SUB_SPEC_ENUM.db + "\", \"" + alphaJs + "\"); return false;'>");
                    _writeText(response, out, "\n                  <table border='0' cellspacing='0' cellpadding='0' height='20' width='100%' style='cursor:hand;'>\n                    <tr>\n                      <td rowspan='5' width=7>", _wl_block172Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_SUBSPECS, 26, 20, 0)) );
                    _writeText(response, out, "</td>\n                      <td height='1' bgcolor='e4e4e4'>", _wl_block173Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                      ", _wl_block174Bytes);
                    if (LocaleUtils.isBidiRegion(austinCtx.getLocaleContext().getLocale())) {
                        _writeText(response, out, "\n                        <td rowspan='5' width=7>", _wl_block175Bytes);
                        out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_LEFT, 7, 20, 0)) );
                        _writeText(response, out, "</td>\n                      ", _wl_block176Bytes);
                    }
                    else
                    {
                        _writeText(response, out, "\n                        <td rowspan='5' width=7>", _wl_block177Bytes);
                        out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_RIGHT, 7, 20, 0)) );
                        _writeText(response, out, "</td>\n                      ", _wl_block178Bytes);
                    }
                    _writeText(response, out, "\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='d4d4d4'>", _wl_block179Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                    </tr>\n                    <tr>\n                      <td height='16' bgcolor='c4c4c4' nowrap valign='middle' align='center'><font color='#000000' face='Arial, Helvetica, sans-serif' size='1'>\n\n", _wl_block180Bytes);

                    out.println((specType.equals(SpecTypeEnum.SUB_SPEC_ENUM.db)) ? "<b><font color=#FF0000>" : "");
                    out.println(austinCtx.getMessage(ResourceList.CATEGORY_INFO_SUB_SPEC).toString());
                    out.println((specType.equals(SpecTypeEnum.SUB_SPEC_ENUM.db)) ? "</font></b>" : "");

                    _writeText(response, out, "\n</font></td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='949494'>", _wl_block181Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='545454'>", _wl_block182Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                    </tr>\n                  </table>\n", _wl_block183Bytes);
                    out.println("</a>");
                    _writeText(response, out, "\n                </td>                \n                <td width=25%>\n", _wl_block184Bytes);

                    // Script input type button, the last of the six, labeled with the script
                    // message.
                    out.println("<a href='#' onclick='submitSpecConsole(\"" + SpecTypeEnum.SCRIPT_INPUT_SPEC_ENUM.db + "\", \"" + alphaJs + "\"); return false;'>");
                    _writeText(response, out, "\n                  <table border='0' cellspacing='0' cellpadding='0' height='20' width='100%' style='cursor:hand;'>\n                    <tr>\n                      <td rowspan='5' width=7>", _wl_block185Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_SCRIPT, 26, 20, 0)) );
                    _writeText(response, out, "</td>\n                      <td height='1' bgcolor='e4e4e4'>", _wl_block186Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                      ", _wl_block187Bytes);
                    if (LocaleUtils.isBidiRegion(austinCtx.getLocaleContext().getLocale())) {
                        _writeText(response, out, "\n                        <td rowspan='5' width=7>", _wl_block188Bytes);
                        out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_LEFT, 7, 20, 0)) );
                        _writeText(response, out, "</td>\n                      ", _wl_block189Bytes);
                    }
                    else
                    {
                        _writeText(response, out, "\n                        <td rowspan='5' width=7>", _wl_block190Bytes);
                        out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_RIGHT, 7, 20, 0)) );
                        _writeText(response, out, "</td>\n                      ", _wl_block191Bytes);
                    }
                    _writeText(response, out, "\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='d4d4d4'>", _wl_block192Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                    </tr>\n                    <tr>\n                      <td height='16' bgcolor='c4c4c4' nowrap valign='middle' align='center'><font color='#000000' face='Arial, Helvetica, sans-serif' size='1'>\n", _wl_block193Bytes);

                    out.println((specType.equals(SpecTypeEnum.SCRIPT_INPUT_SPEC_ENUM.db)) ? "<b><font color=#FF0000>" : "");
                    out.println(austinCtx.getMessage(ResourceList.QUEUE_INFO_SCRIPT).toString());
                    out.println((specType.equals(SpecTypeEnum.SCRIPT_INPUT_SPEC_ENUM.db)) ? "</font></b>" : "");

                    _writeText(response, out, "\n</font></td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='949494'>", _wl_block194Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='545454'>", _wl_block195Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n                    </tr>\n                  </table>\n", _wl_block196Bytes);
                    out.println("</a>");
                    _writeText(response, out, "\n                </td>\n              </tr>\n            </table>\n", _wl_block197Bytes);

                    // Comma-separated letters for the letter bar; the message value n/a turns the
                    // bar off entirely.
                    String orderedAlphaColumns = austinCtx.getMessage(ResourceList.CONSOLE_INFO_ORDERED_ALPHABETS_CSV).toString();

                    if (!orderedAlphaColumns.equals("n/a"))
                    {
                        _writeText(response, out, "\n\n            <table width='100%' border='0' cellspacing='0' cellpadding='1'>\n              <tr>\n                <td>\n                  <table width='100%' border='0' cellspacing='0' cellpadding='0' height='20'>\n                    <tr>\n                      <td rowspan='5' width=20>", _wl_block198Bytes);
                        // The left and right ABC images frame the bar, 20 by 20 each.
                        out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_ABC, 20, 20, 0)) );
                        _writeText(response, out, "</td>\n                      <td height='1' bgcolor='e4e4e4'>", _wl_block199Bytes);
                        out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                        _writeText(response, out, "</td>\n                      <td rowspan='5' width=20>", _wl_block200Bytes);
                        out.print( String.valueOf(austinCtx.getImageString(ResourceList.CATALOG_IMAGE_TYPE_PICKER_ABC_RIGHT, 20, 20, 0)) );
                        _writeText(response, out, "</td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='d4d4d4'>", _wl_block201Bytes);
                        out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                        _writeText(response, out, "</td>\n                    </tr>\n                    <tr>\n                      <td height='16' bgcolor='c4c4c4' nowrap valign='middle' align='center'><font color='#000000' face='Arial, Helvetica, sans-serif' size='1'>\n\n", _wl_block202Bytes);

                        // StringTokenizer skips empty entries, so A,,B yields only A and B.
                        StringTokenizer st = new StringTokenizer(orderedAlphaColumns, ",");

                        // The All link comes first and is highlighted when alpha is All; the type
                        // is passed in its escaped Js form.
                        out.println("<b>.&nbsp;<a href='#' onclick='submitSpecConsole(\"" + specTypeJs + "\", \"All\"); return false;'>"
                                  + ("All".equals(alpha) ? "<font color=#FF0000>" : "")
                                  + austinCtx.getMessage(ResourceList.ITEM_INFO_ALL).toString()
                                  + ("All".equals(alpha) ? "</font>" : "")
                                  + "</a>"
                                  );

                        while (st.hasMoreTokens())
                        {
                            String temp = st.nextToken();
                            // A copy with equal content, so comparing alpha with it gives the same
                            // answer as comparing with temp.
                            String tem = (new StringBuffer("")).append(temp).toString();

                            // Each letter link submits the current type with that letter, and the
                            // one matching alpha is shown red. Example: with CSV A,B,C and alpha
                            // B, the bar reads All . A . B . C . Other with B highlighted.
                            out.println("&nbsp;.&nbsp;<a href='#' onclick='submitSpecConsole(\"" + specTypeJs + "\", \"" + temp + "\"); return false;'>"
                                      + (alpha.equals(tem) ? "<font color=#FF0000>" : "")
                                      + temp
                                      + (alpha.equals(tem) ? "</font>" : "")
                                      + "</a>"
                                      );
                        } // while

                        // Other comes last and selects the other-names query when chosen.
                        out.println("&nbsp;.&nbsp;<a href='#' onclick='submitSpecConsole(\"" + specTypeJs + "\", \"Other\"); return false;'>"
                                  + ("Other".equals(alpha) ? "<font color=#FF0000>" : "")
                                  + austinCtx.getMessage(ResourceList.CATEGORY_INFO_OTHER).toString()
                                  + ("Other".equals(alpha) ? "</font>" : "")
                                  + "</a>"
                                  );

                        // Closes the bold tag opened before the All link.
                        out.println(".</b>");

                        // Closes the label cell and adds the bar's two shadow lines.
                        _writeText(response, out, "\n\n                      </font></td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='949494'>", _wl_block203Bytes);
                        out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                        _writeText(response, out, "</td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='545454'>", _wl_block204Bytes);
                        out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                        _writeText(response, out, "</td>\n                    </tr>\n                  </table>\n                </td>\n              </tr>\n            </table>\n\n", _wl_block205Bytes);
                    }
                    // Closes the picker frame whether or not the letter bar was written.
                    _writeText(response, out, "\n          </td>\n        </tr>\n      </table>\n    </td>\n  </tr>\n  <tr>\n    <td height='1' bgcolor='646464'>", _wl_block206Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    _writeText(response, out, "</td>\n  </tr>\n  <tr>\n    <td height='1' bgcolor='040404'>", _wl_block207Bytes);
                    out.print( String.valueOf(austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, null)) );
                    // Closes the picker table; the export form and spec table follow.
                    _writeText(response, out, "</td>\n  </tr>\n</table>\n\n\n<!-- ************************************************************** -->\n\n", _wl_block208Bytes);

                    // The name column is sortable and the action column is not.
                    boolean[] sortColumns = {true, false};

                    // instantiate the table bean
                    TableBean tb = new TableBean(request, austinCtx, subMenu, austinCtx.getMessage(ResourceList.CATEGORY_INFO_SPECS_CONSOLE).toString(), 2, null, null, "");

                    // The table has two columns, matching the two cells displaySpecs builds for
                    // each row.
                    tb.setSortColumns(sortColumns);

                    // set the number of rows to display per page.
                    String userSettingValue = austinCtx.getSecurityContext().getUserSettingValue(UserSettingEnum.TABLE_ROWS_PER_PAGE_ENUM.db,
                                                                                                 TableRowsPerPageEnum.SPECS_CONSOLE_ENUM.db);

                    // Page size comes from the user setting, then the configuration value, then
                    // 20.
                    if (null == userSettingValue)
                    {
                        userSettingValue = Configuration.getValue(TableRowsPerPageEnum.SPECS_CONSOLE_ENUM.db, "20");
                    }//if

                    int rowsPerPage;

                    try
                    {
                        // Example: a setting of 50 gives 50 rows; abc fails parsing and gives -1;
                        // both -1 and 0 fall back to 20 below.
                        rowsPerPage = Integer.parseInt(userSettingValue);
                    }
                    catch (Exception e)
                    {
                        rowsPerPage = -1;
                    }

                    if (rowsPerPage <= 0)
                    {
                        // fall back to the default page size
                        rowsPerPage = Integer.parseInt("20");
                    }//if

                    tb.setPageSize(rowsPerPage);

                    // Fixed at true here, so in the console branch the checkboxes and the button
                    // row are always produced.
                    boolean showButtons = true;

                    // export_many_form is opened before the table is printed, so the spec_ids
                    // checkboxes belong to it; its default target is a new window, which the
                    // delete script overrides.
                    _writeText(response, out, "\n\n<br>\n\n<form method=post name=export_many_form action='", _wl_block209Bytes);
                    out.print( String.valueOf(Tools.getURL(austinCtx, ResourceList.PAGE_OBJ_IMPEXP_SPEC)) );
                    _writeText(response, out, "'  TARGET=\"_blank\">\n<input type=hidden name=doit value=''>\n<input type=hidden name=spec_type value='", _wl_block210Bytes);
                    out.print( String.valueOf(specTypeHtml) );
                    _writeText(response, out, "'>\n<input type=hidden name=alpha value='", _wl_block211Bytes);
                    out.print( String.valueOf(alphaHtml) );
                    _writeText(response, out, "'>\n", _wl_block212Bytes);
                    out.print( String.valueOf(blnk.getIntoForm()) );
                    _writeText(response, out, "\n\n", _wl_block213Bytes);

                    // The type name from the request is turned back into its enum to label the
                    // table header and build the new, edit and view controls.
                    displaySpecs(austinCtx, tb, SpecTypeEnum.getEnumFromDbName(specType), tableOfSpecs, showButtons);

                    // displaySpecs has to run before displayTable, since it adds the header and
                    // rows that the table prints.
                    out.println(tb.displayTable());

                    out.println("<br>");

                    // Filled only when showButtons is true, but handed to the scroller and
                    // displayed in either case.
                    ButtonList bl = new ButtonList();

                    _writeText(response, out, "\n\n", _wl_block214Bytes);

                    if (showButtons)
                    {
                        String onClickExportManyXML = "onclick='submitExportXMLForm(); return false'";
                        String onClickExportManyXSD = "onclick='submitExportXSDForm(); return false'";
                        String onClickImport = "onclick='submitImportForm(); return false'";
                        String onClickDelete = "onclick='submitDeleteForm(); return false'";

                        // First control is an all checkbox tied by name to the spec_ids boxes,
                        // then the import, two export and delete buttons, each calling one of the
                        // script functions written further down.
                        bl.addButton(UtilBean.getAllCheckBox(austinCtx.getMessage(ResourceList.GENERAL_INFO_ALL).toString(), "spec_ids"));
                        bl.addButton(UtilBean.getSubmitButtonJS(austinCtx, austinCtx.getMap(ResourceList.CATALOG_MAP_IMPORT_SPEC), onClickImport, true));
                        bl.addButton(UtilBean.getSubmitButtonJS(austinCtx, austinCtx.getMap(ResourceList.CATALOG_MAP_EXPORT_XML), onClickExportManyXML, true));
                        bl.addButton(UtilBean.getSubmitButtonJS(austinCtx, austinCtx.getMap(ResourceList.CATALOG_MAP_EXPORT_XSD), onClickExportManyXSD, true));
                        // The delete button is built from an image and a localized string rather
                        // than a map and calls submitDeleteForm, which asks for confirmation
                        // before posting.
                        bl.addButton(UtilBean.getSubmitButtonJS(austinCtx, austinCtx.getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON_LONG), onClickDelete, true, austinCtx.getMessage(ResourceList.CATALOG_INFO_BUTTON_STRING_DELETE).toString()));
                    }//if

                    _writeText(response, out, "\n\n", _wl_block215Bytes);
                    // The scroller receives the button list, and the list's own display markup is
                    // printed right after it.
                    out.print( String.valueOf(austinCtx.getGUIContext().getLook().getScroller(subMenu, bl)) );
                    _writeText(response, out, "\n\n", _wl_block216Bytes);
                    out.print( String.valueOf(bl.display()) );
                    // Closes export_many_form after the buttons, so they and the checkboxes share
                    // it.
                    _writeText(response, out, "\n\n</form>\n\n<form method=post name=spec_form action='", _wl_block217Bytes);
                    // spec_form posts to the spec tree page and carries an empty specid field.
                    out.print( String.valueOf(Tools.getURL(austinCtx, ResourceList.PAGE_OBJ_SPEC_TREE)) );
                    _writeText(response, out, "'>\n    <input type=hidden name=doit value=''>\n    <input type=hidden name=specid value=''>\n    <input type=hidden name=spec_type value='", _wl_block218Bytes);
                    out.print( String.valueOf(specTypeHtml) );
                    _writeText(response, out, "'>\n    <input type=hidden name=alpha value='", _wl_block219Bytes);
                    out.print( String.valueOf(alphaHtml) );
                    _writeText(response, out, "'>\n    ", _wl_block220Bytes);
                    out.print( String.valueOf(blnk.getIntoForm()) );
                    // export_spec_form posts to the import and export page in a new window.
                    _writeText(response, out, "\n</form>\n\n<form method=post name=export_spec_form action='", _wl_block221Bytes);
                    out.print( String.valueOf(Tools.getURL(austinCtx, ResourceList.PAGE_OBJ_IMPEXP_SPEC)) );
                    _writeText(response, out, "' TARGET=\"_blank\">\n    <input type=hidden name=doit value=''>\n    <input type=hidden name=spec_id value=''>\n    <input type=hidden name=spec_type value='", _wl_block222Bytes);
                    out.print( String.valueOf(specTypeHtml) );
                    _writeText(response, out, "'>\n    <input type=hidden name=alpha value='", _wl_block223Bytes);
                    out.print( String.valueOf(alphaHtml) );
                    _writeText(response, out, "'>\n    ", _wl_block224Bytes);
                    out.print( String.valueOf(blnk.getIntoForm()) );
                    // delete_spec_form posts to this console page.
                    _writeText(response, out, "\n</form>\n\n<form method=post name=delete_spec_form action='", _wl_block225Bytes);
                    out.print( String.valueOf(Tools.getURL(austinCtx, ResourceList.PAGE_OBJ_SPECS_CONSOLE)) );
                    _writeText(response, out, "'>\n    <input type=hidden name=doit value=''>\n    <input type=hidden name=spec_id value=''>\n    <input type=hidden name=spec_type value='", _wl_block226Bytes);
                    out.print( String.valueOf(specTypeHtml) );
                    _writeText(response, out, "'>\n    <input type=hidden name=alpha value='", _wl_block227Bytes);
                    out.print( String.valueOf(alphaHtml) );
                    _writeText(response, out, "'>\n    ", _wl_block228Bytes);
                    out.print( String.valueOf(blnk.getIntoForm()) );
                    _writeText(response, out, "\n</form>\n\n<script language=\"JavaScript\">\n    function submitExportXMLForm()\n    {\n        var formObj = document.export_many_form;\n        if (checkAtLeastOneCheckBoxIsCheckedOrPopError(formObj.spec_ids, \"", _wl_block229Bytes);
                    // Localized message formatted for JavaScript, used as the error text when no
                    // checkbox is checked.
                    out.print( String.valueOf(austinCtx.getJavaScriptMessage(ResourceList.SPEC_INFO_CHECK_SPECS_TO_EXPORT)) );
                    _writeText(response, out, "\"))\n        {\n            formObj.doit.value = 'exportXML';\n            formObj.submit();\n            return true;\n        }\n    }\n    function submitExportXSDForm()\n    {\n         var formObj = document.export_many_form;\n        if (checkAtLeastOneCheckBoxIsCheckedOrPopError(formObj.spec_ids, \"", _wl_block230Bytes);
                    out.print( String.valueOf(austinCtx.getJavaScriptMessage(ResourceList.SPEC_INFO_CHECK_SPECS_TO_EXPORT)) );
                    _writeText(response, out, "\"))\n        {\n            formObj.doit.value = 'exportXSD';\n            formObj.submit();\n            return true;\n        }\n    }\n    function submitImportForm()\n    {\n        var formObj = document.export_spec_form;\n        formObj.doit.value = 'import';\n        formObj.submit();\n        return true;\n    }\n    function submitDeleteForm()\n    {\n        var formObj = document.export_many_form;\n        //i18n_begin jdoe 2004-08-31\n        if (checkAtLeastOneCheckBoxIsCheckedOrPopError(formObj.spec_ids, SPEC_CONSOLE.CHECK_SPEC_TO_DELETE_JS))\n   \t\t{\n       \t \tif (confirm(SPEC_CONSOLE.DELETE_SELECTED_SPEC_JS))\n       \t \t{\n\t\t       \t//i18n_end\n\t\t        formObj.action = '", _wl_block231Bytes);
                    // Same console URL as submit_spec_form, so a delete request returns to this
                    // page with the current spec_type and alpha still in the form.
                    out.print( String.valueOf(Tools.getURL(austinCtx, ResourceList.PAGE_OBJ_SPECS_CONSOLE)) );
                    _writeText(response, out, "';\n\t\t        formObj.target = '_self';\n\t\t        formObj.doit.value = 'delete';\n\t\t        formObj.submit();\n\t\t        return true;\n        \t}\n        }\n    }\n\n    function submitSpecConsole(spec_type, alpha)\n    {\n        var formObj = document.submit_spec_form;\n        formObj.doit.value = 'view';\n        formObj.spec_type.value = spec_type;\n        formObj.alpha.value = alpha;\n        formObj.submit();\n        return true;\n    }\n</script>\n\n", _wl_block232Bytes);
                    // Forms and scripts for the edit, view and new-spec actions whose submit
                    // controls displaySpecs put into the table.
                    out.print( String.valueOf(EditSpecWA.getFormAndJS(austinCtx, blnk)) );
                    _writeText(response, out, "\n", _wl_block233Bytes);
                    out.print( String.valueOf(ViewSpecWA.getFormAndJS(austinCtx, blnk)) );
                    _writeText(response, out, "\n", _wl_block234Bytes);
                    out.print( String.valueOf(NewSpecWA.getFormAndJS(austinCtx, blnk)) );
                    _writeText(response, out, "\n\n", _wl_block235Bytes);
                    // Form markup from TableBean for this page, printed after the table and before
                    // the footer.
                    out.print( String.valueOf(TableBean.displayForm(austinCtx, request, subMenu, true)) );
                    _writeText(response, out, "\n\n", _wl_block236Bytes);
                    _writeText(response, out, "\n", _wl_block237Bytes);
                    _writeText(response, out, "\n", _wl_block238Bytes);
                    _writeText(response, out, "\n", _wl_block239Bytes);
                    _writeText(response, out, "\n\n\n<!-- start footer -->\n\n", _wl_block240Bytes);
                }//if (!austinCtx.isValid) else

                // Ends the body segment in both the warning and the console branch.
                austinCtx.getPerfLog().end("Page::Body::" + austinCtx.getPageURL(subMenu));

                // Written in both branches; the server figure is appended inside this same script.
                _writeText(response, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n", _wl_block241Bytes);

                try
                {
                    // Stopping and reporting the timer is wrapped so that a failure there only
                    // prints a stack trace and the rest of the footer is still written.
                    timer.stop();
                    // Written inside the open script, appending the server time to sPerformance.
                    out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
                    AustinPerformance.update(subMenu, timer.getDiff());
                }
                catch (Throwable e) { e.printStackTrace(); }

                _writeText(response, out, "\n// alert(sPerformance);\n</script>\n\n", _wl_block242Bytes);
                // Bottom row from the look, printed after the timing script and before the closing
                // body tag.
                out.println(austinCtx.getGUIContext().getLook().displayBottomRow(subMenu));
                _writeText(response, out, "\n\n</body>\n</html>\n", _wl_block243Bytes);
                _writeText(response, out, "\n", _wl_block244Bytes);
                _writeText(response, out, "\n", _wl_block245Bytes);
                _writeText(response, out, "\n", _wl_block246Bytes);
                _writeText(response, out, "\n", _wl_block247Bytes);
                _writeText(response, out, "\n", _wl_block248Bytes);
                _writeText(response, out, "\n", _wl_block249Bytes);
                _writeText(response, out, "\n", _wl_block250Bytes);
                _writeText(response, out, "\n", _wl_block251Bytes);
                _writeText(response, out, "\n", _wl_block252Bytes);
                _writeText(response, out, "\n", _wl_block253Bytes);
                _writeText(response, out, "\n", _wl_block254Bytes);
                _writeText(response, out, "\n\n", _wl_block255Bytes);
                _writeText(response, out, "\n", _wl_block256Bytes);
            } catch (Throwable e) {

                // Error path for anything thrown while writing the page: reads the user's locale
                // setting, with DEFAULT_INSTANCE passed as the setting fallback and an empty
                // string when the result is missing, for the error page URL.
                String locale = StringUtils.checkString(austinCtx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");

                // redirect to the static error page unless the stack trace may be shown
                String str = "<script language=\"JavaScript\">\ntop.document.location.href = \""
                        + Tools.getURL(austinCtx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + locale + "\"\n"
                        + "</script>\n";

                // By default the output is a script sending the top window to the static error
                // page; it is replaced by a formatted stack trace only when exception_visible is
                // true and the context isAustin.
                try
                {
                    // AustinException is not logged here; any other Throwable is logged to the
                    // jsp.footer logger with its stack trace.
                    if (!(e instanceof AustinException))
                    {
                        Logger.getLogger("jsp.footer").error("Not an AustinException", e);
                    } //if

                    if ("true".equals(Configuration.getValue("exception_visible", "")) && austinCtx.isAustin())
                    {
                        // The stack trace is printed into memory and then shown through
                        // UtilBean.showError in place of the redirect script.
                        CharArrayWriter cw = new CharArrayWriter(1000);
                        PrintWriter pw = new PrintWriter(cw);

                        e.printStackTrace(pw);

                        str = UtilBean.showError(austinCtx, cw.toString());

                        // pw writes into cw, and the text has already been taken, so closing it
                        // loses nothing.
                        pw.close();
                    } //if
                }
                catch (Throwable t)
                {
                }
                finally
                {
                    // In finally so that whatever str holds is printed even if logging or
                    // formatting the trace failed.
                    out.println(str);
                }
            } finally {
                // Runs after the normal path and the error path alike: cleans up the page's
                // database work, ends the Page timing segment, then opens a fresh transaction so
                // the performance dump and its commit have one of their own.
                try
                {
                    austinCtx.getDBContext().cleanUp();
                    // Ends the Page segment begun right after the thread was registered.
                    austinCtx.getPerfLog().end("Page::" + austinCtx.getPageURL(subMenu));
                    austinCtx.getDBContext().useTransaction();

                    // dump returns the id that the profile link below points to.
                    int perfId = austinCtx.getPerfLog().dump();

                    try
                    {
                        // The profile link is shown only when the session holds PERF_POPUP; a
                        // failure while building it is logged and does not stop the commit.
                        if (null != austinCtx.getSessionContext().getFromSession("PERF_POPUP") && TRIGODB_STATS != 0)
                        {
                            // Example: perf id 42 gives the profile analysis URL with
                            // ?profile_id=42 appended.
                            String profile_url = Tools.getURL(austinCtx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + perfId;
                            String sb =
                                UtilBean.getSubmitButtonJS(austinCtx,
                                                           "<b><u> Page Profile </u></b>",
                                                           "onClick=\"openTrigoPopupWin('" + profile_url + "'); return false;\"",
                                                           false,
                                                           null);

                            out.println(UtilBean.showResult(austinCtx, "Profile info for " + perfId + " ready at " + sb));
                        } //if
                    }
                    catch (Throwable t)
                    {
                        Logger.getLogger("jsp.footer").error("Could not display popup", t);
                    }

                    // Commits the dump's transaction; any Throwable in this block rolls back
                    // instead.
                    austinCtx.getDBContext().commit();
                }
                catch (Throwable t)
                {
                    // Rolls back the dump transaction, then prints and logs the failure without
                    // writing anything to the page.
                    austinCtx.getDBContext().rollback();

                    t.printStackTrace();
                    Logger.getLogger("jsp.footer").error("Performance: rollback", t);
                }
                finally
                {
                    // Runs whether the commit or the rollback ended the block.
                    austinCtx.getDBContext().cleanUp();
                }

                // Unregisters the thread registered before the header, after all cleanup.
                FuzaoThread.unregisterThread();
            } //try

            // A forward URL left set on the GUI context by code called during the page is followed
            // here instead of sending the written page.
            if (null != austinCtx && null != austinCtx.getGUIContext() && austinCtx.getGUIContext().isJSPForwardSet())
            {
                StringBuffer sb = new StringBuffer("");
                HashMap hm = austinCtx.getGUIContext().getJSPForwardParams();
                // Builds a query string from the forward parameters: the first pair gets ? and the
                // rest &. Example: a=1 and b=2 give ?a=1&b=2, though HashMap iteration order
                // decides which pair comes first.
                if (null != hm && hm.size() > 0)
                {
                    int count = 0;

                    for (Map.Entry e : (Set<Map.Entry>) hm.entrySet())
                    {
                        // Keys and values are cast to String, so a non-String entry throws
                        // ClassCastException, which the outer catch hands to handlePageException.
                        String key = (String) e.getKey();
                        String value = (String) e.getValue();

                        if (count == 0)
                        {
                            sb.append("?" + key + "=" + value + "");
                        }
                        else
                        {
                            sb.append("&" + key + "=" + value + "");
                        }//if
                        count++;
                    }//for
                }//if

                // The query string's UTF-8 bytes are reread as ISO8859-1, one char per byte, so é
                // becomes the two chars of its UTF-8 encoding before being appended to the URL.
                String forwardTo = austinCtx.getGUIContext().getJSPForwardURL() + new String(sb.toString().getBytes("UTF-8"), "ISO8859-1");
                // Cleared before forwarding so the next request on this session does not forward
                // again.
                austinCtx.getGUIContext().setJSPForwardURL(null);

                // Discards the written page; if more than the buffer size was already flushed,
                // clear throws IOException, which the outer catch passes to handlePageException.
                out.clear();
                pageContext.forward(forwardTo);
                return;
            }//if

            // Trailing whitespace pieces, written only when no forward happened.
            _writeText(response, out, "\n", _wl_block257Bytes);
            _writeText(response, out, "\n", _wl_block258Bytes);
            _writeText(response, out, "\n", _wl_block259Bytes);
        } catch (Throwable t) {
            while (out != null && out != _jspxwriter) out = pageContext.popBody();
            ((PageContextImpl) (Object) pageContext).handlePageException(t);
        }
    }

    /**
     * This replaces the five characters that can end an HTML attribute or start markup, and a null
     * input comes back as null. For example a<b & 'c' becomes a&lt;b &amp; &#39;c&#39;. The single
     * quote must be covered because every value escaped here lands in a single-quoted attribute.
     */
    private static String escapeHtml(String s)
    {
        if (null == s)
        {
            return s;
        }
        // Sized to the input; escaped characters grow the buffer past that as needed.
        StringBuffer buf = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            switch (c)
            {
                case '&': buf.append("&amp;"); break;
                case '<': buf.append("&lt;"); break;
                case '>': buf.append("&gt;"); break;
                case '"': buf.append("&quot;"); break;
                case '\'': buf.append("&#39;"); break;
                // Every other character, including text outside ASCII, is copied as is.
                default: buf.append(c);
            }
        }
        return buf.toString();
    }
}
