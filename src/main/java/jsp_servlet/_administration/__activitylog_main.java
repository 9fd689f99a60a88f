/*
 * Renders the activity-log administration page and applies the changes posted from it. Those
 * changes are per-user logging and notification flags, deletion of a user's logged activity,
 * notification e-mail addresses, and an optional e-mail to all users or only to logged-in ones.
 * _jspService does all the work in one pass. It writes the fixed text segments through _writeText
 * and gets or creates the session's AustinContext under the "ctx" attribute. If the security
 * context is invalid it forwards to the login page; otherwise it checks page privileges, writes
 * the header, runs the posted database updates and builds the user table and message form. A
 * finally block dumps the performance log, releases database context entries and unregisters the
 * thread registered at the start, and any pending GUI forward URL is followed only after that
 * cleanup.
 */
package jsp_servlet._administration;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.db.QueryExec;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.gendb.GenSecScuUser;
import com.ibm.ccd.common.gendb.GenSecScuUserTable;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.EmailNotification;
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

//-------------------------------------------------------------------------
public final class __activitylog_main extends JspBase implements StaleIndicator {

    /**
     * Page identifier that drives every page-specific lookup below: the privilege check, page id
     * and URL, breadcrumb menu, activity-log row, performance timer keys and the privilege
     * warning. The access check compares it against several ResourceList page constants, so a
     * different value changes which exceptions to the view-privilege rule apply.
     */
    static int  subMenu = ResourceList.PAGE_OBJ_ADM_ALG_MAIN;
    static final String cvsHeader  = "$Header: //depot/dev/release/5_3_2/FP003/public_html/administration/activitylog_main.jsp#1 $";
    static final String cvsTagName = "$Name:  $";

	/**
	 * Becomes false the first time ISO8859_1 bytes cannot be produced, and nothing sets it back.
	 * While it is false, _writeText prints the String form of every segment, so a null byte array
	 * from _getBytes is never handed to the writer.
	 */
	private static boolean _encodedBytesOk = true;
	private static final String _encoding = "ISO8859_1";
	/**
	 * Encodes one fixed text segment once, at class load, when the static byte fields are
	 * initialized. It returns null if the charset is unsupported, which is why callers must
	 * consult _encodedBytesOk before using the bytes.
	 */
	private static byte[] _getBytes(String s)
	{
		byte [] rbytes = null;
		try
		{
			rbytes = s.getBytes(_encoding);
		}
		catch (UnsupportedEncodingException e)
		{
			if (_encodedBytesOk)
			{
				_encodedBytesOk = false;
			}			
		}
		return rbytes;
	}
	private static final String _originalEncoding = "ISO8859_1";

	/**
	 * Fixed page text, written in declaration order by _jspService around the computed values.
	 * Each String has a byte copy made once so the usual Latin-1 response can skip per-request
	 * encoding. Several blocks end in the middle of an attribute or a script string, for example
	 * the one ending in f.action= '. An out.print of a computed value fills the gap, and the next
	 * block closes the quote, so the pairs must stay in order.
	 */
	private static final String _block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n";
	private static final byte[] _block0Bytes = _getBytes(_block0);
	private static final String _block1 = "\n";
	private static final byte[] _block1Bytes = _getBytes(_block1);
	private static final String _block2 = "\n";
	private static final byte[] _block2Bytes = _getBytes(_block2);
	private static final String _block3 = "\n";
	private static final byte[] _block3Bytes = _getBytes(_block3);
	private static final String _block4 = "\n";
	private static final byte[] _block4Bytes = _getBytes(_block4);
	private static final String _block5 = "\n";
	private static final byte[] _block5Bytes = _getBytes(_block5);
	private static final String _block6 = "\n";
	private static final byte[] _block6Bytes = _getBytes(_block6);
	private static final String _block7 = "\n";
	private static final byte[] _block7Bytes = _getBytes(_block7);
	private static final String _block8 = "\n";
	private static final byte[] _block8Bytes = _getBytes(_block8);
	private static final String _block9 = "\n";
	private static final byte[] _block9Bytes = _getBytes(_block9);
	private static final String _block10 = "\n";
	private static final byte[] _block10Bytes = _getBytes(_block10);
	private static final String _block11 = "\n";
	private static final byte[] _block11Bytes = _getBytes(_block11);
	private static final String _block12 = "\n\n";
	private static final byte[] _block12Bytes = _getBytes(_block12);
	private static final String _block13 = "\n\n";
	private static final byte[] _block13Bytes = _getBytes(_block13);
	private static final String _block14 = "\n\n";
	private static final byte[] _block14Bytes = _getBytes(_block14);
	private static final String _block15 = "\n\n\n\n";
	private static final byte[] _block15Bytes = _getBytes(_block15);
	private static final String _block16 = "\n";
	private static final byte[] _block16Bytes = _getBytes(_block16);
	private static final String _block17 = "\n";
	private static final byte[] _block17Bytes = _getBytes(_block17);
	private static final String _block18 = "\n";
	private static final byte[] _block18Bytes = _getBytes(_block18);
	private static final String _block19 = "\n";
	private static final byte[] _block19Bytes = _getBytes(_block19);
	private static final String _block20 = "\n";
	private static final byte[] _block20Bytes = _getBytes(_block20);
	private static final String _block21 = "\n";
	private static final byte[] _block21Bytes = _getBytes(_block21);
	private static final String _block22 = "\n";
	private static final byte[] _block22Bytes = _getBytes(_block22);
	private static final String _block23 = "\n";
	private static final byte[] _block23Bytes = _getBytes(_block23);
	private static final String _block24 = "\n\n";
	private static final byte[] _block24Bytes = _getBytes(_block24);
	private static final String _block25 = "\n\n";
	private static final byte[] _block25Bytes = _getBytes(_block25);
	private static final String _block26 = "\n\n\n";
	private static final byte[] _block26Bytes = _getBytes(_block26);
	private static final String _block27 = "\n<html ";
	private static final byte[] _block27Bytes = _getBytes(_block27);
	/**
	 * Written only for locales that LocaleUtils reports as bidirectional. It turns the html tag
	 * opened by the preceding segment into a right-to-left document, and the following segment
	 * closes the tag in either case.
	 */
	private static final String _block28 = " dir=\"RTL\" ";
	private static final byte[] _block28Bytes = _getBytes(_block28);
	private static final String _block29 = ">\n";
	private static final byte[] _block29Bytes = _getBytes(_block29);
	private static final String _block30 = "\n";
	private static final byte[] _block30Bytes = _getBytes(_block30);
	private static final String _block31 = "\n";
	private static final byte[] _block31Bytes = _getBytes(_block31);
	private static final String _block32 = "\n\n";
	private static final byte[] _block32Bytes = _getBytes(_block32);
	private static final String _block33 = "\n";
	private static final byte[] _block33Bytes = _getBytes(_block33);
	/**
	 * Opens the client script whose do_submit sets the form action to this page's URL, printed
	 * between this block and the next. It then asks for confirmation with the send-notification
	 * message, printed after the next block, before submitting frmMain.
	 */
	private static final String _block34 = "\n\n<script language=\"JavaScript\">\n\nfunction do_submit()\n{\n   var f = document.frmMain;\n   f.action= '";
	private static final byte[] _block34Bytes = _getBytes(_block34);
	private static final String _block35 = "';\n   if ( !confirm(\"";
	private static final byte[] _block35Bytes = _getBytes(_block35);
	/**
	 * Each Get*CheckBoxes helper returns an array in every case a browser form can present:
	 * several same-named checkboxes arrive as a collection with a length, a single one as a lone
	 * element, and none as an empty array. The Check*All handlers, bound to the master checkboxes
	 * in the table header, can therefore loop the same way whatever the row count.
	 */
	private static final String _block36 = "\") ) return;\n   f.submit();\n}\n\nfunction GetCheckBoxes(f)\n{\n    var aCbs;\n\n    if (f[\"cb\"] && f[\"cb\"].length)\n    {\n        aCbs = f[\"cb\"];\n    }\n    else\n    {\n        aCbs = new Array();\n        if (f[\"cb\"])\n        {\n            aCbs[0] = f[\"cb\"];\n        }\n    }\n\n    return aCbs;\n}\n\nfunction GetDelCheckBoxes(f)\n{\n    var aCbs;\n\n    if (f[\"del_cb\"] && f[\"del_cb\"].length)\n    {\n        aCbs = f[\"del_cb\"];\n    }\n    else\n    {\n        aCbs = new Array();\n        if (f[\"del_cb\"])\n        {\n            aCbs[0] = f[\"del_cb\"];\n        }\n    }\n\n    return aCbs;\n}\n\n\nfunction GetNfyCheckBoxes(f)\n{\n    var aCbs;\n\n    if (f[\"nfy_cb\"] && f[\"nfy_cb\"].length)\n    {\n        aCbs = f[\"nfy_cb\"];\n    }\n    else\n    {\n        aCbs = new Array();\n        if (f[\"nfy_cb\"])\n        {\n            aCbs[0] = f[\"nfy_cb\"];\n        }\n    }\n\n    return aCbs;\n}\n\nfunction GetUpdateNfyEmailCheckBoxes(f)\n{\n    var aCbs;\n\n    if (f[\"upd_nfy_cb\"] && f[\"upd_nfy_cb\"].length)\n    {\n        aCbs = f[\"upd_nfy_cb\"];\n    }\n    else\n    {\n        aCbs = new Array();\n        if (f[\"upd_nfy_cb\"])\n        {\n            aCbs[0] = f[\"upd_nfy_cb\"];\n        }\n    }\n\n    return aCbs;\n}\n\nfunction CheckAll(f)\n{\n    var aCbs = GetCheckBoxes(f);\n\n    for (var i = 0; i < aCbs.length; i++)\n    {\n        aCbs[i].checked = f.cbMaster.checked;\n    }\n}\n\nfunction CheckDelAll(f)\n{\n    var delCbs = GetDelCheckBoxes(f);\n    for ( var i = 0; i < delCbs.length; i++)\n    {\n        delCbs[i].checked = f.delMaster.checked;\n    }\n}\n\n\nfunction CheckNotifyAll(f)\n{\n    var aCbs = GetNfyCheckBoxes(f);\n\n    for (var i = 0; i < aCbs.length; i++)\n    {\n        aCbs[i].checked = f.notifyMaster.checked;\n    }\n}\n\nfunction CheckUpdateNotifyEmailAll(f)\n{\n    var aCbs = GetUpdateNfyEmailCheckBoxes(f);\n\n    for (var i = 0; i < aCbs.length; i++)\n    {\n        aCbs[i].checked = f.updateNotifyEmailMaster.checked;\n    }\n}\n\n</script>\n\n";
	private static final byte[] _block36Bytes = _getBytes(_block36);
	private static final String _block37 = "<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n";
	private static final byte[] _block37Bytes = _getBytes(_block37);
	private static final String _block38 = "\n";
	private static final byte[] _block38Bytes = _getBytes(_block38);
	private static final String _block39 = "\n";
	private static final byte[] _block39Bytes = _getBytes(_block39);
	private static final String _block40 = "\n";
	private static final byte[] _block40Bytes = _getBytes(_block40);
	private static final String _block41 = "\n";
	private static final byte[] _block41Bytes = _getBytes(_block41);
	private static final String _block42 = "\n";
	private static final byte[] _block42Bytes = _getBytes(_block42);
	private static final String _block43 = "\n";
	private static final byte[] _block43Bytes = _getBytes(_block43);
	private static final String _block44 = "\n";
	private static final byte[] _block44Bytes = _getBytes(_block44);
	private static final String _block45 = "\n";
	private static final byte[] _block45Bytes = _getBytes(_block45);
	private static final String _block46 = "\n";
	private static final byte[] _block46Bytes = _getBytes(_block46);
	private static final String _block47 = "\n";
	private static final byte[] _block47Bytes = _getBytes(_block47);
	private static final String _block48 = "\n";
	private static final byte[] _block48Bytes = _getBytes(_block48);
	private static final String _block49 = "\n";
	private static final byte[] _block49Bytes = _getBytes(_block49);
	private static final String _block50 = "\n";
	private static final byte[] _block50Bytes = _getBytes(_block50);
	private static final String _block51 = "\n";
	private static final byte[] _block51Bytes = _getBytes(_block51);
	private static final String _block52 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
	private static final byte[] _block52Bytes = _getBytes(_block52);
	private static final String _block53 = "\n";
	private static final byte[] _block53Bytes = _getBytes(_block53);
	private static final String _block54 = "\n";
	private static final byte[] _block54Bytes = _getBytes(_block54);
	/**
	 * The show function builds a bordered popup holding the selected option's text; the optional
	 * font style printed after this block goes into its td tag. It shows the popup once at zero
	 * width to read scrollWidth, hides it, then shows it again at that measured width near the
	 * mouse.
	 */
	private static final String _block55 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
	private static final byte[] _block55Bytes = _getBytes(_block55);
	private static final String _block56 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
	private static final byte[] _block56Bytes = _getBytes(_block56);
	private static final String _block57 = "\n\n<html ";
	private static final byte[] _block57Bytes = _getBytes(_block57);
	private static final String _block58 = " dir=\"RTL\" ";
	private static final byte[] _block58Bytes = _getBytes(_block58);
	private static final String _block59 = ">\n<head>\n<title>";
	private static final byte[] _block59Bytes = _getBytes(_block59);
	/**
	 * The charset in this meta tag is Const.CHARSET_VALUE, printed right after this block.
	 */
	private static final String _block60 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
	private static final byte[] _block60Bytes = _getBytes(_block60);
	private static final String _block61 = "\">\n\n";
	private static final byte[] _block61Bytes = _getBytes(_block61);
	private static final String _block62 = "\n<script src=\"/js/tools.js\"></script>\n\n";
	private static final byte[] _block62Bytes = _getBytes(_block62);
	private static final String _block63 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
	private static final byte[] _block63Bytes = _getBytes(_block63);
	private static final String _block64 = "\n\n";
	private static final byte[] _block64Bytes = _getBytes(_block64);
	private static final String _block65 = "\n\n";
	private static final byte[] _block65Bytes = _getBytes(_block65);
	private static final String _block66 = "\n\n";
	private static final byte[] _block66Bytes = _getBytes(_block66);
	/**
	 * Session keep-alive script. The threshold printed after this block is the session timeout
	 * minus one sixth of it, in milliseconds. Once that much time has passed since the last post,
	 * the user is asked, with the session time-out message, whether to resubmit a hidden form;
	 * otherwise the check is rescheduled for the remaining time.
	 */
	private static final String _block67 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
	private static final byte[] _block67Bytes = _getBytes(_block67);
	private static final String _block68 = ")\n        {\n            if (window.confirm(\"";
	private static final byte[] _block68Bytes = _getBytes(_block68);
	private static final String _block69 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[] _block69Bytes = _getBytes(_block69);
	private static final String _block70 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[] _block70Bytes = _getBytes(_block70);
	private static final String _block71 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
	private static final byte[] _block71Bytes = _getBytes(_block71);
	/**
	 * Used when the IE4 branch further down is not taken. Instead of a hidden iframe form, it
	 * opens a small centred window and writes into it a confirm script and a reset form that posts
	 * to the blank page.
	 */
	private static final String _block72 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
	private static final byte[] _block72Bytes = _getBytes(_block72);
	private static final String _block73 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[] _block73Bytes = _getBytes(_block73);
	private static final String _block74 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[] _block74Bytes = _getBytes(_block74);
	private static final String _block75 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[] _block75Bytes = _getBytes(_block75);
	private static final String _block76 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[] _block76Bytes = _getBytes(_block76);
	private static final String _block77 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
	private static final byte[] _block77Bytes = _getBytes(_block77);
	private static final String _block78 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
	private static final byte[] _block78Bytes = _getBytes(_block78);
	/**
	 * Declares the bookmark variables as empty strings first. The block that follows assigns the
	 * submenu id only for addable or bookmarkable pages, so this script still runs when that block
	 * is skipped.
	 */
	private static final String _block79 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
	private static final byte[] _block79Bytes = _getBytes(_block79);
	private static final String _block80 = "\n   page_bookmark_mylinks_submenu_id = '";
	private static final byte[] _block80Bytes = _getBytes(_block80);
	/**
	 * Registers this page with the left frame's LastVisitedModule, but only if each frame in
	 * top.frames[0].frames[0].frames[0] exists and has that object. The two arguments are the
	 * numeric subMenu and the JavaScript-escaped menu item markup, printed between the blocks that
	 * follow.
	 */
	private static final String _block81 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
	private static final byte[] _block81Bytes = _getBytes(_block81);
	private static final String _block82 = "', '";
	private static final byte[] _block82Bytes = _getBytes(_block82);
	private static final String _block83 = "');\n           }\n        }\n    }\n";
	private static final byte[] _block83Bytes = _getBytes(_block83);
	/**
	 * Writes the breadcrumb table held in htmlMenuPath into the parent window's
	 * path_of_active_page element. The markup is printed between this block and the next, inside a
	 * double-quoted script string.
	 */
	private static final String _block84 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
	private static final byte[] _block84Bytes = _getBytes(_block84);
	private static final String _block85 = "\";\n    }\n}\n\n</script>\n\n";
	private static final byte[] _block85Bytes = _getBytes(_block85);
	private static final String _block86 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
	private static final byte[] _block86Bytes = _getBytes(_block86);
	private static final String _block87 = "\";\n  this.ITEM_MODIFIED_JS = \"";
	private static final byte[] _block87Bytes = _getBytes(_block87);
	private static final String _block88 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
	private static final byte[] _block88Bytes = _getBytes(_block88);
	/**
	 * isBidiUser and ignoreLengthCheck receive the literal true or false printed after their
	 * blocks, so the value printed must be exactly one of those words.
	 */
	private static final String _block89 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
	private static final byte[] _block89Bytes = _getBytes(_block89);
	private static final String _block90 = ";\n\n</script>\n";
	private static final byte[] _block90Bytes = _getBytes(_block90);
	private static final String _block91 = "\n";
	private static final byte[] _block91Bytes = _getBytes(_block91);
	private static final String _block92 = "\n\n";
	private static final byte[] _block92Bytes = _getBytes(_block92);
	private static final String _block93 = "\n";
	private static final byte[] _block93Bytes = _getBytes(_block93);
	private static final String _block94 = "\n";
	private static final byte[] _block94Bytes = _getBytes(_block94);
	/**
	 * frmMain posts back to this page and always carries the hidden inputs update, notify, delete
	 * and update_emails. A hidden input without a value is still submitted, with an empty value,
	 * so getParameter returns an empty string rather than null for each. One post of this form
	 * therefore runs all four update branches in _jspService, in their written order.
	 */
	private static final String _block95 = "\n\n<form method=post name=\"frmMain\" action=\"";
	private static final byte[] _block95Bytes = _getBytes(_block95);
	private static final String _block96 = "\" onsubmit=\"return true\">\n<input type=hidden name=update>\n<input type=hidden name=notify>\n<input type=hidden name=delete>\n<input type=hidden name=update_emails>\n";
	private static final byte[] _block96Bytes = _getBytes(_block96);
	private static final String _block97 = "\n\n<p>\n";
	private static final byte[] _block97Bytes = _getBytes(_block97);
	private static final String _block98 = "\n<p>\n";
	private static final byte[] _block98Bytes = _getBytes(_block98);
	private static final String _block99 = "\n\n\n";
	private static final byte[] _block99Bytes = _getBytes(_block99);
	private static final String _block100 = "\n\n</form>\n\n";
	private static final byte[] _block100Bytes = _getBytes(_block100);
	private static final String _block101 = "\n\n";
	private static final byte[] _block101Bytes = _getBytes(_block101);
	private static final String _block102 = "\n\n";
	private static final byte[] _block102Bytes = _getBytes(_block102);
	private static final String _block103 = "\n";
	private static final byte[] _block103Bytes = _getBytes(_block103);
	private static final String _block104 = "\n";
	private static final byte[] _block104Bytes = _getBytes(_block104);
	private static final String _block105 = "\n";
	private static final byte[] _block105Bytes = _getBytes(_block105);
	private static final String _block106 = "\n\n\n<!-- start footer -->\n\n";
	private static final byte[] _block106Bytes = _getBytes(_block106);
	/**
	 * Client-side timing: the time elapsed since initialTime, which the header script sets, goes
	 * into sPerformance. The server time is appended by the println written just after this block.
	 */
	private static final String _block107 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
	private static final byte[] _block107Bytes = _getBytes(_block107);
	private static final String _block108 = "\n// alert(sPerformance);\n</script>\n\n";
	private static final byte[] _block108Bytes = _getBytes(_block108);
	private static final String _block109 = "\n\n</body>\n</html>\n";
	private static final byte[] _block109Bytes = _getBytes(_block109);
	private static final String _block110 = "\n";
	private static final byte[] _block110Bytes = _getBytes(_block110);
	private static final String _block111 = "\n";
	private static final byte[] _block111Bytes = _getBytes(_block111);
	private static final String _block112 = "\n";
	private static final byte[] _block112Bytes = _getBytes(_block112);
	private static final String _block113 = "\n";
	private static final byte[] _block113Bytes = _getBytes(_block113);
	private static final String _block114 = "\n";
	private static final byte[] _block114Bytes = _getBytes(_block114);
	private static final String _block115 = "\n";
	private static final byte[] _block115Bytes = _getBytes(_block115);
	private static final String _block116 = "\n";
	private static final byte[] _block116Bytes = _getBytes(_block116);
	private static final String _block117 = "\n";
	private static final byte[] _block117Bytes = _getBytes(_block117);
	private static final String _block118 = "\n";
	private static final byte[] _block118Bytes = _getBytes(_block118);
	private static final String _block119 = "\n";
	private static final byte[] _block119Bytes = _getBytes(_block119);
	private static final String _block120 = "\n";
	private static final byte[] _block120Bytes = _getBytes(_block120);
	private static final String _block121 = "\n\n";
	private static final byte[] _block121Bytes = _getBytes(_block121);
	private static final String _block122 = "\n";
	private static final byte[] _block122Bytes = _getBytes(_block122);
	private static final String _block123 = "\n";
	private static final byte[] _block123Bytes = _getBytes(_block123);
	private static final String _block124 = "\n";
	private static final byte[] _block124Bytes = _getBytes(_block124);
	private static final String _block125 = "\n";
	private static final byte[] _block125Bytes = _getBytes(_block125);

	/**
	 * Writes one fixed segment. It uses the pre-encoded bytes through ByteWriter when they exist
	 * and the response charset is one that _hasEncodingChanged treats as unchanged. Otherwise it
	 * prints the String so the writer encodes it for the actual response charset. The cast assumes
	 * the page writer is a ByteWriter whenever the first branch is taken.
	 */
	private static void _writeText(ServletResponse resp, JspWriter writer, String s, byte[] utfBytes)
		throws IOException
	{
		if (_encodedBytesOk && !_hasEncodingChanged(resp))
		{
	    	((ByteWriter) writer).write(utfBytes, s);
		}
		else
		{
			writer.print(s);
		}
	}

	/**
	 * Tells _writeText whether the response charset differs from the one the byte copies were made
	 * in. The Latin-1 spellings, Cp1252 and ASCII count as unchanged. Any other name, including a
	 * null encoding, counts as changed and sends output through the String path.
	 */
	private static boolean _hasEncodingChanged(ServletResponse resp)
	{
		String respEncoding = resp.getCharacterEncoding();
		if ("ISO-8859-1".equals(respEncoding) ||
		"Cp1252".equals(respEncoding) ||
		"ISO8859_1".equals(respEncoding)  ||
		"ASCII".equals(respEncoding))
		{
			return false;
		}
		if ("ISO8859_1".equals(respEncoding))
		{
			return false;
        }
		return true;
	}




    /**
     * Staleness check for the container. It returns true as soon as the page source or any of the
     * five included fragments reports stale against its recorded timestamp, so a change to any one
     * of them marks the whole page stale.
     */
    public boolean _isStale() {
		StaleChecker sc = (StaleChecker) getServletConfig().getServletContext();
		if (sc.isResourceStale("/administration/activitylog_main.jsp", 1191433278000l, "8.1.2.0","America/Los_Angeles"))
        {
            return true;
		}
		if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0","America/Los_Angeles"))
        {
            return true;
		}
		if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0","America/Los_Angeles"))
        {
            return true;
		}
		if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0","America/Los_Angeles"))
        {
            return true;
		}
		if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0","America/Los_Angeles"))
        {
            return true;
		}
		if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0","America/Los_Angeles"))
        {
            return true;
        }
		return false;
    }

    /**
     * Same six checks as _isStale, but against a StaleChecker supplied by the caller, so it can be
     * asked without a page instance. The two resource lists must stay identical.
     */
    public static boolean _staticIsStale(StaleChecker sc)
    {
        if (sc.isResourceStale("/administration/activitylog_main.jsp", 1191433278000l, "8.1.2.0","America/Los_Angeles"))
        {
            return true;
        }
        if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0","America/Los_Angeles"))
        {
            return true;
        }
        if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0","America/Los_Angeles"))
        {
            return true;
        }
        if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0","America/Los_Angeles"))
        {
            return true;
        }
        if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0","America/Los_Angeles"))
        {
            return true;
        }
        if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0","America/Los_Angeles"))
        {
            return true;
        }
        return false;
    }

    public void _jspService(HttpServletRequest _request, HttpServletResponse _response)
        throws IOException, ServletException
    {
        javax.servlet.ServletConfig sc = getServletConfig();
		javax.servlet.ServletContext application = sc.getServletContext();
		JspFactory factory = null;
		PageContext pageContext = null;
		HttpSession session = null;
		__activitylog_main page = this;
        factory = JspFactory.getDefaultFactory();
		// Page context with an 8192-character buffer and auto-flush. The buffer lets out.clear()
		// discard text already written before either forward below, provided that text has not
		// been flushed yet.
		pageContext = factory.getPageContext(this, _request, _response, null, true, 8192, true);
		JspWriter out = pageContext.getOut();

        // Kept so the outer catch can pop any nested body writers back to this one before handing
        // the exception to the page context.
        JspWriter  _originalOut = out;
        // Creates a session when none exists, because the context below is stored in it and must
        // outlive the request.
        session = _request.getSession(true);
        try {

		_writeText(_response, out, _block0, _block0Bytes);
		_writeText(_response, out, _block1, _block1Bytes);
		_writeText(_response, out, _block2, _block2Bytes);
		_writeText(_response, out, _block3, _block3Bytes);
		_writeText(_response, out, _block4, _block4Bytes);
		_writeText(_response, out, _block5, _block5Bytes);
		_writeText(_response, out, _block6, _block6Bytes);
		_writeText(_response, out, _block7, _block7Bytes);
		_writeText(_response, out, _block8, _block8Bytes);
		_writeText(_response, out, _block9, _block9Bytes);
		_writeText(_response, out, _block10, _block10Bytes);
		_writeText(_response, out, _block11, _block11Bytes);
		_writeText(_response, out, _block12, _block12Bytes);
		_writeText(_response, out, _block13, _block13Bytes);
		_writeText(_response, out, _block14, _block14Bytes);
		_writeText(_response, out, _block15, _block15Bytes);
		_writeText(_response, out, _block16, _block16Bytes);
		_writeText(_response, out, _block17, _block17Bytes);
		_writeText(_response, out, _block18, _block18Bytes);
		_writeText(_response, out, _block19, _block19Bytes);
		_writeText(_response, out, _block20, _block20Bytes);
		_writeText(_response, out, _block21, _block21Bytes);
		_writeText(_response, out, _block22, _block22Bytes);
		_writeText(_response, out, _block23, _block23Bytes);
		_writeText(_response, out, _block24, _block24Bytes);

        // HTML response headers are set after the first segments. Those segments are still in the
        // buffer, so the response is not yet committed and the headers can still take effect.
        HTTPUtils.setHttpServletResponseHeadersForHTML(_response);

		_writeText(_response, out, _block25, _block25Bytes);
		_writeText(_response, out, _block26, _block26Bytes);

    /**
     * Create default context. Do a quick check for authentication.
     * Context can be initialized from the trigo_login request parameter.
     */

    AustinContext austinContext=null;

        // Double-checked lookup of the session's context. The unlocked read covers the usual case,
        // and the second read inside synchronized(session) makes a request that waited on the same
        // session object reuse the context that another stored, instead of replacing it.
        austinContext = (AustinContext)session.getAttribute("ctx");
        if (austinContext == null)
        {
            synchronized (session)
            {
                austinContext = (AustinContext)session.getAttribute("ctx");
                if (austinContext == null)
                {
                    austinContext = new AustinContext();
                    session.setAttribute("ctx",austinContext);
                }
            }
        }

		_writeText(_response, out, _block27, _block27Bytes);
 if (LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale())) {
		_writeText(_response, out, _block28, _block28Bytes);
		 }
		_writeText(_response, out, _block29, _block29Bytes);

        // Wraps the request; every parameter below is read through this wrapper rather than the
        // raw request.
        FuzaoRequest enhancedRequest = new FuzaoRequest(_request);
        boolean tracePage = true;

            // A non-null result marks a login visit. The context is then initialized from the
            // request, and if it is still invalid afterwards, the requested URL is kept for use
            // after login.
            String trigologinVisited =
            	StringUtils.checkString(enhancedRequest.getParameter("trigo_login"), null);

            if (null != trigologinVisited)
            {
                austinContext.initializeContextFromRequest(enhancedRequest);
            }
            // An invalid security context ends the request here. The forward URL is set to the
            // requested URI plus query string when it was saved, or to null otherwise. Buffered
            // output is then discarded and the request forwarded to the login page. The return
            // skips the inner try entirely, so its finally with perf dump and thread
            // unregistration does not run for this path.
            if (!austinContext.getSecurityContext().isValid())
            {
                String savedJSP = null;

                if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER
                	|| null != trigologinVisited)
                {
                    //................................................
                    // store the jsp file that the user wants to
                    // visit, so that the request can be forwarded
                    // to it after a successful login.
                    //..................................................

                    savedJSP = enhancedRequest.getRequestURI()
                        + "?" + enhancedRequest.getQueryString();
                }

                austinContext.getGUIContext().setJSPForwardURL(savedJSP);
		_writeText(_response, out, _block30, _block30Bytes);

        out.clear();
        pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(austinContext, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
        return;
    }

    /*
     * Check user access rights depending on the role he plays.
     * This might block access to the page entirely
     */
    try
    {
        //.........................................................
        // register Thread for this servlet
        // this facilitates logging by connecting the
        // logger to the servlet instance
        //.........................................................

        FuzaoThread.registerJSP(austinContext.getPageURL(subMenu));

        // Resets the performance log and opens the outer Page:: timer, which the inner finally
        // closes before dumping the profile.
        austinContext.getPerfLog().reset();
        austinContext.getPerfLog().begin("Page::" + austinContext.getPageURL(subMenu));

        // Privilege check: the page is denied when the user lacks the page's __view action, unless
        // subMenu is one of the page constants excluded in the condition. It is also denied when
        // the page is flagged for Austin users only and the current user is not one.
        boolean authValid = true;

        if
        (
            subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE
            && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
            && !austinContext.getSecurityContext().hasAccess(
               ObjectActionInfo.getObjectActionId(
                   austinContext.getPageId(subMenu) + "__view"))
            && subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
            && subMenu != ResourceList.PAGE_OBJ_RENDERER
            && subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
            && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
        )
        {
            authValid = false;
        }

        if (austinContext.getPageAustinOnlyFlag(subMenu) && !austinContext.isAustin())
        {
            authValid = false;
        }

        // Denial only marks the context invalid, and pages whose id starts with HELP_ are never
        // marked. The body later tests isValid to show a warning instead of the content, then sets
        // the flag back because the context lives in the session and would otherwise carry the
        // denial into the next request.
        if (!authValid && austinContext.getPageId(subMenu).indexOf("HELP_") != 0)
        {
            // don't allow access to this page if
            // the privileges don't allow
            austinContext.setValid( false );
        }

        austinContext.getGUIContext().setCurrentSubMenu(subMenu);

        // Captured before the body; for Austin users it becomes the company of the activity-log
        // row written below.
        int companyId = austinContext.getCompanyId();

		_writeText(_response, out, _block32, _block32Bytes);
		_writeText(_response, out, _block33, _block33Bytes);
		_writeText(_response, out, _block34, _block34Bytes);

    // The URL for do_submit is this same page, so the send button posts back here.
    out.print(Tools.getURL(austinContext, ResourceList.PAGE_OBJ_ADM_ALG_MAIN));

		_writeText(_response, out, _block35, _block35Bytes);

    out.print(austinContext.getMessage(ResourceList.ACTIVITYLOG_INFO_SEND_NOTIFICATION).toString());

		_writeText(_response, out, _block36, _block36Bytes);
		_writeText(_response, out, _block37, _block37Bytes);
		_writeText(_response, out, _block38, _block38Bytes);
		_writeText(_response, out, _block39, _block39Bytes);
		_writeText(_response, out, _block40, _block40Bytes);
		_writeText(_response, out, _block41, _block41Bytes);
		_writeText(_response, out, _block42, _block42Bytes);
		_writeText(_response, out, _block43, _block43Bytes);
		_writeText(_response, out, _block44, _block44Bytes);
		_writeText(_response, out, _block45, _block45Bytes);
		_writeText(_response, out, _block46, _block46Bytes);
		_writeText(_response, out, _block47, _block47Bytes);
		_writeText(_response, out, _block48, _block48Bytes);
		_writeText(_response, out, _block49, _block49Bytes);
		_writeText(_response, out, _block50, _block50Bytes);
		_writeText(_response, out, _block51, _block51Bytes);
		_writeText(_response, out, _block52, _block52Bytes);
		_writeText(_response, out, _block53, _block53Bytes);
		_writeText(_response, out, _block54, _block54Bytes);

      // Optional font style for the popup cell; it stays empty unless the GB18030_enabled setting
      // is exactly on.
      String style = "";

      if (Configuration.getValue("GB18030_enabled","off").equals("on"))
      {
        style = "style=\"font-family:\u5b8b\u4f53-18030\"";
      }

		_writeText(_response, out, _block55, _block55Bytes);
		out.print(style);
		_writeText(_response, out, _block56, _block56Bytes);

    /**
     * keep the beginning of the display so that display time can be checked
     */

    AustinTimer timer = new AustinTimer();

    /**
     * an alternate locale may be passed as language_country_variant
     */

        String localeString = enhancedRequest.getParameter("locale");
        // Optional locale override from the locale parameter in language_country_variant form; an
        // empty string and the text null are ignored. StringTokenizer skips empty tokens, so en_US
        // gives en, US and an empty variant, while _US gives language US and no country.
        String language, country, variant;
        if (null != localeString && !localeString.equals("") && !localeString.equals("null"))
        {
            country = "";
            variant = "";
            language = "";

            // Get language, country and variant from the arguments
            StringTokenizer st=new StringTokenizer(localeString, "_");
            if (st.hasMoreTokens()) {
                language=st.nextToken();
                if (st.hasMoreTokens()) {
                    country=st.nextToken();
                    if (st.hasMoreTokens()) {
                        variant=st.nextToken();
                    }
                }
            }

            // The locale is stored on the session's locale context, so the override lasts for
            // later requests too, not only this one.
            Locale locale = new Locale(language, country, variant);
            austinContext.getLocaleContext().setLocale(locale);
        }

    /**
     * The security context might have logger switch turned on
     */

    if (1 == (1 & austinContext.getSecurityContext().getLogFlag()))
    {
        // Writes an activity-log row for this page when bit 0 of the user's log flag is set, as
        // with flag 1 or 3. The company id comes from the context for Austin users and from the
        // security context otherwise.
        int currentUserId  = austinContext.getSecurityContext().getUserId();
        int currentCompanyId = (austinContext.isAustin())?
            companyId : austinContext.getSecurityContext().getCompanyId();

        // ----------------------------------------------------------------
        // Write out to the user activity log
        // ----------------------------------------------------------------

        GenSecLogUseractivityTable.insert(
            austinContext, new GenSecLogUseractivity(
            currentUserId,
            currentCompanyId,
            subMenu,
            new Date()));
    }

    // Records the current page on the local context and opens the header timer, which is closed
    // after the breadcrumb and hidden fields are written.
    austinContext.getLocalContext().setPage(subMenu);
    austinContext.getPerfLog().begin("Page::Header::" + austinContext.getPageURL(subMenu));

    //................................................
    // Start the header of the page
    //..................................................

    if (null != enhancedRequest.getParameter("display_look"))
    {
        // A display_look parameter rebuilds the GUI look before the header reads its style sheet
        // and, later, its paragraph and bottom-row markup.
        austinContext.getGUIContext().buildLook(
            enhancedRequest.getParameter("display_look") //look id
            );
    }


		_writeText(_response, out, _block57, _block57Bytes);
 if (LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale())) {
		_writeText(_response, out, _block58, _block58Bytes);
		 }
		_writeText(_response, out, _block59, _block59Bytes);
		out.print(Tools.displayTitle(austinContext, subMenu));
		_writeText(_response, out, _block60, _block60Bytes);
		out.print(Const.CHARSET_VALUE);
		_writeText(_response, out, _block61, _block61Bytes);
		out.print(UtilBean.getHeadFont());
		_writeText(_response, out, _block62, _block62Bytes);
		_writeText(_response, out, _block63, _block63Bytes);
		_writeText(_response, out, _block64, _block64Bytes);
		out.print(austinContext.getGUIContext().getLook().getStyleSheet());
		_writeText(_response, out, _block65, _block65Bytes);
		out.print(UtilBean.getAppFont(austinContext));
		_writeText(_response, out, _block66, _block66Bytes);

  // Session timeout in seconds, with 1800 as the fallback given to checkInt. With 1800,
  // timeToAllowResetSecs is 300, every threshold printed into the keep-alive script is (1800 -
  // 300) * 1000 = 1500000 ms, and the message shows 300 / 60 = 5 minutes.
  int maxInactiveInterval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
  int timeToAllowResetSecs = maxInactiveInterval / 6;

		_writeText(_response, out, _block67, _block67Bytes);
		out.print(((maxInactiveInterval-timeToAllowResetSecs)*1000));
		_writeText(_response, out, _block68, _block68Bytes);
		// Integer division truncates the minutes shown: an interval of 1000 seconds gives 166
		// seconds to allow reset and a message of 166 / 60 = 2 minutes.
		out.print(austinContext.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,new Object[]{timeToAllowResetSecs/60 + ""}));
		_writeText(_response, out, _block69, _block69Bytes);
		out.print(((maxInactiveInterval-timeToAllowResetSecs)*1000));
		_writeText(_response, out, _block70, _block70Bytes);
		out.print(((maxInactiveInterval-timeToAllowResetSecs)*1000));
		_writeText(_response, out, _block71, _block71Bytes);
		out.print(((maxInactiveInterval-timeToAllowResetSecs)*1000));
		_writeText(_response, out, _block72, _block72Bytes);
		out.print(austinContext.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,new Object[]{timeToAllowResetSecs/60 + ""}));
		_writeText(_response, out, _block73, _block73Bytes);
		out.print(((maxInactiveInterval-timeToAllowResetSecs)*1000));
		_writeText(_response, out, _block74, _block74Bytes);
		out.print(((maxInactiveInterval-timeToAllowResetSecs)*1000));
		_writeText(_response, out, _block75, _block75Bytes);
		out.print(((maxInactiveInterval-timeToAllowResetSecs)*1000));
		_writeText(_response, out, _block76, _block76Bytes);
		out.print(((maxInactiveInterval-timeToAllowResetSecs)*1000));
		_writeText(_response, out, _block77, _block77Bytes);
		out.print(UtilBean.getToolbarPos(austinContext));
		_writeText(_response, out, _block78, _block78Bytes);

    /*
     * Build up the path of the currently selected submenu
     */

    StringBuffer htmlMenuPath = new StringBuffer();
    // Breadcrumb: htmlMenuCrumb starts with the current page's name in bold and no link. Each pass
    // of the loop below moves one menu level up and starts a new buffer holding that ancestor's
    // link and a separator image, then appends the previous buffer, so ancestors land to the left.
    // For page C under B under top menu A, the result reads A, separator, B, separator, C.
    StringBuffer htmlMenuCrumb = new StringBuffer();

    TopMenu2 menuInfo  = austinContext.getMenu(subMenu);
    // The separator image comes from the colour scheme of the current page's menu, and that same
    // scheme is used at every level of the loop.
    IColorScheme menuColorScheme = austinContext.getGUIContext().getColorScheme(menuInfo.getColorSchemeName());

    htmlMenuPath.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

        // By default the page name: is displayed in bold
    htmlMenuCrumb.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
    htmlMenuCrumb.append("<b><font color='#111111'>");
    htmlMenuCrumb.append(menuInfo.getMainPageName(austinContext));
    htmlMenuCrumb.append("</font></b></td>");

    // Keep storing the values of parents menu objects until the
    // top level is reached
    while (menuInfo.getParentMenu() != null)
    {
        // Move up one level in the hierarchy
        menuInfo = menuInfo.getParentMenu();

        // The top-level menu shows its menu name, while intermediate levels show their main page
        // name.
        String nameNow = (menuInfo.getParentMenu() == null)?
            menuInfo.getName() : menuInfo.getMainPageName(austinContext);

        // Holding the old buffer and starting a fresh one is what prepends: appending localCrumb
        // last puts everything built so far after the new ancestor.
        StringBuffer localCrumb = htmlMenuCrumb;
        htmlMenuCrumb = new StringBuffer();

        htmlMenuCrumb.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
        htmlMenuCrumb.append(austinContext.getPageURL(menuInfo.getMainPageId()));
        htmlMenuCrumb.append("'><b><font color='#111111'>");
        htmlMenuCrumb.append(nameNow);
        htmlMenuCrumb.append("</font></b></a></td>");

        htmlMenuCrumb.append(
            "<td valign='middle'>"
            + menuColorScheme.getSeparatorImgTag(austinContext)
            + "</td>"
            );
        htmlMenuCrumb.append(localCrumb);
    }

    // Wraps the single row of cells in a table, which the header script then writes into the
    // parent window.
    htmlMenuPath.append(htmlMenuCrumb);
    htmlMenuPath.append("</tr></table>");

		_writeText(_response, out, _block79, _block79Bytes);

   if (austinContext.getPageAddFlag(subMenu) || austinContext.getPageBookmarkableFlag(subMenu))
    {
        String linkStart="<a ";
        String linkEnd= "</a>";

  // menuItem is a link to this page's URL around a cell with the page title. It is escaped for
  // JavaScript before being printed inside the single-quoted addLink argument.
  String page_bookmark_mylinks_extra = "class=popupMenu target=rightframe href=\"" + austinContext.getPageURL(subMenu) + "\">";
  String menuItem = linkStart + page_bookmark_mylinks_extra
                    + "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" + austinContext.getPageTitle(subMenu) + "</td>"
                    + linkEnd;

		_writeText(_response, out, _block80, _block80Bytes);
		out.print(austinContext.getPageId(subMenu));
		_writeText(_response, out, _block81, _block81Bytes);
		out.print(subMenu);
		_writeText(_response, out, _block82, _block82Bytes);
		out.print(StringUtils.escapeForJS(menuItem));
		_writeText(_response, out, _block83, _block83Bytes);
	}

		_writeText(_response, out, _block84, _block84Bytes);
		out.print(htmlMenuPath.toString());
		_writeText(_response, out, _block85, _block85Bytes);

     
    // These hidden page fields are printed before frmMain opens, so they are not posted with that
    // form.
    out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
    out.println("<input type=hidden name=pageStr value='" + austinContext.getPageId(subMenu) + "'>");
    austinContext.getPerfLog().end("Page::Header::" + austinContext.getPageURL(subMenu));
    austinContext.getPerfLog().begin("Page::Body::" + austinContext.getPageURL(subMenu));
    // An invalid context, set by the privilege check, shows only the warning paragraph and skips
    // every update branch and table. setValid(true) then resets the session-held flag for the next
    // request.
    if (!austinContext.isValid())
    {
        out.println(austinContext.getGUIContext().getLook().startParagraph(subMenu,
                        austinContext.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
        out.println(austinContext.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
        out.println(austinContext.getGUIContext().getLook().endParagraph());
        austinContext.setValid(true);
    }
    else
    {


		// Both messages are escaped for JavaScript because they are printed inside double-quoted
		// script strings.
		_writeText(_response, out, _block86, _block86Bytes);
		out.print(StringUtils.escapeForJS(austinContext.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()));
		_writeText(_response, out, _block87, _block87Bytes);
		out.print(StringUtils.escapeForJS(austinContext.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()));
		_writeText(_response, out, _block88, _block88Bytes);
		out.print(LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale()) ? "true":"false");
		_writeText(_response, out, _block89, _block89Bytes);
		// ignoreLengthCheck depends on the configured default locale being exactly ja_JP, not on
		// the current user's locale.
		out.print(Const.DEFAULT_LOCALE.equals("ja_JP")?"true":"false");
		_writeText(_response, out, _block90, _block90Bytes);
		_writeText(_response, out, _block91, _block91Bytes);

	// Only the logging and notify branches set this, so a post that just deletes logs or updates
	// addresses saves without the confirmation message.
	boolean statusNotify = false;

    // Store the activity logging flags
    if (null != enhancedRequest.getParameter("update"))
    {

        // Logging update in one transaction: every user in scope, meaning all users for Austin and
        // the context's company otherwise, is first passed a flag of 0. Then each checked cb value
        // is passed flag 1. Unchecked users thus lose logging. The notify branch runs next in the
        // same request and adds notification back for users checked in nfy_cb.
        String cbTagValues[] = new String[0];
        // get values from cb
        cbTagValues = enhancedRequest.getParameterValues("cb");

        // first reset the logging flag for all users, then
        // set it for every checked user
        //..............................................................

        GenSecScuUser scuUser = new GenSecScuUser();
        austinContext.getDBContext().useTransaction();
        scuUser.setLogFlag(0);
        scuUser.setCompanyId(austinContext.getCompanyId());

        if (austinContext.isAustin())
        {
            GenSecScuUserTable.setActivityLoggingForAll(austinContext, scuUser);
        }
        else
        {
            GenSecScuUserTable.setActivityLoggingForCompany(austinContext, scuUser);
        }

        // check values by user_id as a key
        //.................................

        if (null != cbTagValues)
        {
            for (int ii = 0; ii < cbTagValues.length; ii++)
            {
               scuUser.setLogFlag(1); // checked state
               // checkUserId turns the posted checkbox value into the numeric user id used as the
               // row key.
               scuUser.setUserId(Checks.checkUserId(cbTagValues[ii]));

               // Zero updated rows means the id matched no user. The AustinException skips the
               // commit below, and the inner catch prints the error redirect instead of the rest
               // of the page.
               int returnCnt  = GenSecScuUserTable.setActivityLogging(austinContext, scuUser);

               // important: sanity
               if (0 == returnCnt)
               {
                   throw new AustinException(austinContext.getMessage(
                       ResourceList.ADMIN_ERROR_GENERIC_ERROR, null));
               }
            }
        }
        austinContext.getDBContext().commit();
        statusNotify = true;
    }

    // Store notify changes
    if (null != enhancedRequest.getParameter("notify"))
    {
        GenSecScuUser scuUser = new GenSecScuUser();
        String cbTagValues[] = new String[0];

        // Notify update: for each checked nfy_cb id whose user exists, the stored flag is ORed
        // with 3, setting both the logging and notification bits and keeping any others. A stored
        // 0 or 1 becomes 3, and a stored 4 becomes 7. An id without a stored user is skipped
        // silently.
        cbTagValues = enhancedRequest.getParameterValues("nfy_cb");

        austinContext.getDBContext().useTransaction();

        if (null != cbTagValues)
        {
           for (int ii = 0; ii < cbTagValues.length; ii++)
           {
              GenSecScuUser storedUser = GenSecScuUserTable.getById(
                  austinContext, Checks.checkUserId(cbTagValues[ii]));

              if (null != storedUser)
              {
                  // set the notification flag, include the old state
                  scuUser.setLogFlag(3 | storedUser.getLogFlag() ); // enable notification

                  // check values by user_id as a key
                  //.................................

                  scuUser.setUserId(Checks.checkUserId(cbTagValues[ii]));
                  // The same zero-row rule as the logging branch applies: no matching row aborts
                  // the request before the commit.
                  int returnCnt  = GenSecScuUserTable.setActivityLogging(austinContext, scuUser);

                  // important: sanity
                  if (0 == returnCnt)
                  {
                      throw new AustinException(austinContext.getMessage(
                          ResourceList.ADMIN_ERROR_GENERIC_ERROR, null));
                  }

              }
           }
        }

        austinContext.getDBContext().commit();
        statusNotify = true;
    }

    //.........................
    // delete user logs
    //.........................

    if (null != enhancedRequest.getParameter("delete"))
    {
        // Delete: removes the activity-log rows of every checked del_cb user in one transaction.
        // The result of delByUser is not examined, so a user without rows does not stop the loop.
        String cbTagValues[] = new String[0];
        cbTagValues = enhancedRequest.getParameterValues("del_cb");
        austinContext.getDBContext().useTransaction();
        if (null != cbTagValues)
        {
            for (int ii = 0; ii < cbTagValues.length; ii++)
            {
                GenSecLogUseractivityTable.delByUser(
                    austinContext, Checks.checkUserId(cbTagValues[ii]));
            }
        }
        austinContext.getDBContext().commit();
    }

    //..........................................
    // update notification emails
    //..........................................

    if (null != enhancedRequest.getParameter("update_emails"))
    {
        GenSecScuUser scuUser = new GenSecScuUser();
        String cbTagValues[] = new String[0];
        cbTagValues = enhancedRequest.getParameterValues("upd_nfy_cb");
        austinContext.getDBContext().useTransaction();
        if (null != cbTagValues)
        {
            for (int ii = 0; ii < cbTagValues.length; ii++)
            {
                // Each checked upd_nfy_cb id reads its address from the text field named
                // notify_email_ plus that id, for example notify_email_42. A missing field skips
                // the user. An empty field is still written as an empty address.
                String txtTagValue =
                    enhancedRequest.getParameter("notify_email_" + Checks.checkUserId(cbTagValues[ii]));
                if (null == txtTagValue)
                {
                    continue;
                }
                scuUser.setUserId(Checks.checkUserId(cbTagValues[ii]));
                scuUser.setNotifyEmail(txtTagValue);
                int returnCnt  = GenSecScuUserTable.updNotifyEmail(austinContext, scuUser);

                // important: sanity
                if (0 == returnCnt)
                {
                    throw new AustinException(austinContext.getMessage(
                        ResourceList.ADMIN_ERROR_GENERIC_ERROR, null));
                }
            }
        }
        austinContext.getDBContext().commit();
    }

    // The confirmation box is printed above the description paragraph and the table, so it appears
    // before the refreshed user list.
    if (statusNotify)
    {
        out.println(UtilBean.showResult(
        	austinContext,
        	austinContext.getMessage(ResourceList.ACTIVITYLOG_INFO_CHANGES_HAVE_BEEN_SAVED).toString()));
    }

		_writeText(_response, out, _block92, _block92Bytes);
		out.print(austinContext.getGUIContext().getLook().startParagraph(subMenu,
            austinContext.getMessage(ResourceList.ACTIVITYLOG_INFO_ACTIVITY_LOG).toString(), -1));
		_writeText(_response, out, _block93, _block93Bytes);
		out.print(austinContext.getMessage(ResourceList.ACTIVITYLOG_INFO_ACTIVITY_LOG_DESCRIPTION).toString());
		_writeText(_response, out, _block94, _block94Bytes);
		out.print(austinContext.getGUIContext().getLook().endParagraph());
		_writeText(_response, out, _block95, _block95Bytes);

    out.print(Tools.getURL(austinContext, ResourceList.PAGE_OBJ_ADM_ALG_MAIN));

		_writeText(_response, out, _block96, _block96Bytes);

    // Sort order from the column header links: lastname, the default, selects ordering by last
    // name, and any other value selects ordering by company.
    String orderBy = StringUtils.checkString(enhancedRequest.getParameter("order_by"), "lastname");

    String[][] arrayUsers = null;
    String[][] arrayLogUsers = null;
    int[] userIds = null;

    // Get list of all currently loggedin users
        if (austinContext.isAustin())
        {
            // Logged-in user rows; only column 0, the user id, is used, to mark active users and
            // to choose recipients for Logged mail.
            arrayLogUsers = QueryExec.getLoggedinUsers(austinContext);
        }
        else
        {
            arrayLogUsers = QueryExec.getLoggedinUsersCompany(austinContext,austinContext.getCompanyId());
        }

    userIds = new int[arrayLogUsers.length];
    if (null != arrayLogUsers && arrayLogUsers.length > 0)
    {
        for (int ii = 0; ii < arrayLogUsers.length; ii++)
        {
            userIds[ii] = Checks.checkUserId(arrayLogUsers[ii][0]);
        }
    }

    // Austin users see all users, others only their own company's. Row columns are used as 0 user
    // id, 1 company name, 2 log flag, 3 the value added to the mail recipients, and 4 the current
    // notification address.
    if (orderBy.equals("lastname"))
    {
        if (austinContext.isAustin())
        {
            arrayUsers = QueryExec.getAllUserOrderbyLastname(austinContext);
        }
        else
        {
            arrayUsers = QueryExec.getCompanyUserOrderbyLastname(
                austinContext,austinContext.getCompanyId());
        }
    }
    else
    {
        if (austinContext.isAustin())
        {
            arrayUsers = QueryExec.getAllUserOrderbyCompany(austinContext);
        }
        else
        {
            arrayUsers = QueryExec.getCompanyUserOrderbyCompany(
                austinContext,austinContext.getCompanyId());
        }
    }

    //..............................................
    // Create a table containing a row for a checkbox
    // next to each user
    //..............................................

    String[] colLabels = new String[8];
    // The first eight labels are the column headers. The four checkbox headers are master boxes
    // that call the script helpers to set every checkbox of their column to the master's state.
    colLabels[0] = "";
    colLabels[1] ="<A HREF='"
                   + Tools.getURL(austinContext, ResourceList.PAGE_OBJ_ADM_ALG_MAIN)
                   + "?order_by=lastname"
                   + "' TITLE='"
                   + austinContext.getMessage(ResourceList.ACTIVITYLOG_INFO_SORT_BY_LAST_NAME).toString()
                   + "'>" + austinContext.getMessage(ResourceList.ACTIVITYLOG_INFO_USER).toString() + "</A>";
    colLabels[2] = "<A HREF='" + Tools.getURL(austinContext, ResourceList.PAGE_OBJ_ADM_ALG_MAIN)
                 + "?order_by=company"
                 + "' TITLE = '"
                   + austinContext.getMessage(ResourceList.ACTIVITYLOG_INFO_SORT_BY_COMPANY_NAME).toString()
                   + "'>"
                   + austinContext.getMessage(ResourceList.PERFORMANCE_INFO_COMPANY).toString() + "</A>";
    colLabels[3] = austinContext.getMessage(ResourceList.ACTIVITYLOG_INFO_PAGES_VISITED).toString();
    colLabels[4] = "<input type=checkbox name='cbMaster' onclick=javascript:CheckAll(this.form)> "
                 + austinContext.getMessage(ResourceList.CONSOLE_INFO_LOG_LABEL).toString();

    colLabels[5] = "<input type=checkbox name='notifyMaster' onclick=javascript:CheckNotifyAll(this.form)> "
                    + austinContext.getMessage(ResourceList.ACTIVITYLOG_INFO_NOTIFY).toString();

    colLabels[6] = "<input type=checkbox name='delMaster' onclick=javascript:CheckDelAll(this.form)> "
                    + austinContext.getMessage(ResourceList.CATALOG_JAVASCRIPT_DELETE).toString();

    colLabels[7] = "<input type=checkbox name='updateNotifyEmailMaster' onclick=javascript:CheckUpdateNotifyEmailAll(this.form)> "
                    + austinContext.getMessage(ResourceList.ACTIVITYLOG_INFO_UPDATE_NOTIFICATION_EMAIL).toString();

    // Recipient list built while rows are filled, with each value from column 3 preceded by a
    // semicolon: two users give ";" + first + ";" + second. It stays empty, so no mail is sent,
    // unless EmailUser is All or Logged, compared without case.
    String AllUserNames = new String("");
        String eMailUsers = enhancedRequest.getParameter("EmailUser"); // All or Logged

    String title =
        austinContext.getMessage(ResourceList.ACTIVITYLOG_INFO_USERS_MONITORED).toString();

    TableBean table1 = new TableBean(null, austinContext, subMenu, title, 9, colLabels , null, "");


    if (null != arrayUsers && arrayUsers.length > 0)
    {
        for (int ii = 0; ii < arrayUsers.length; ii++)
        {
            // A log flag that checkInt cannot read falls back to 0, which leaves both the logging
            // and notification boxes unchecked.
            int flag = StringUtils.checkInt(arrayUsers[ii][2], 0);  // logging flag
            int raw_id = Checks.checkUserId(arrayUsers[ii][0]);
            String companyName = arrayUsers[ii][1];
            int col = 0;
            // The status cell defaults to a blank and is replaced by the active image only when
            // the user is found among the logged-in ids.
            colLabels[col] = " ";

            // Linear scan of the logged-in ids for each listed user. With EmailUser=Logged, a
            // user's address is added once per matching logged-in row.
            for (int jj = 0; jj < userIds.length; jj++)
            {
                if (raw_id == userIds[jj])
                {
                    colLabels[col] =
                            austinContext.getImage(ResourceList.COMMON_IMAGE_ACTIVE_BUTTON).toString(-1, -1, "absmiddle");
                    if ( (eMailUsers != null) && (eMailUsers.equalsIgnoreCase("Logged")) )
                    {
                        AllUserNames = AllUserNames + ";";
                        AllUserNames = AllUserNames + arrayUsers[ii][3];
                    }
                }
            }
            // With EmailUser=All, every listed user's address is added, whether logged in or not.
            if ( (eMailUsers != null) && (eMailUsers.equalsIgnoreCase("All")) )
            {
                AllUserNames = AllUserNames + ";";
                AllUserNames = AllUserNames + arrayUsers[ii][3];
            }


            // col was left at 0 for the status cell, so this moves past it before the remaining
            // seven cells are filled in header order.
            col++;

            colLabels[col++] = UtilBean.displayUser(austinContext, raw_id);

            colLabels[col++] = companyName;
            // Three links for this user, separated by the localized comma: login session history,
            // the full activity log and the log summary.
            colLabels[col++] = "<A HREF='" + Tools.getURL(austinContext, ResourceList.PAGE_OBJ_ADM_LOGIN_HISTORY_VIEW)
                             + "?user_id=" + raw_id + "&company_name=" + companyName + "'>"
                             + austinContext.getMessage(ResourceList.ACTIVITYLOG_INFO_SESSIONS).toString()
                             + "</A>"
                             + austinContext.getMessage(ResourceList.CATALOG_INFO_COMMA).toString()
                             + "<A HREF='" + Tools.getURL(austinContext, ResourceList.PAGE_OBJ_ADM_ALG_VIEWLOG)+ "?user_id="
                             + raw_id + "'>" + austinContext.getMessage(ResourceList.CONSOLE_INFO_LOG_LABEL).toString() + "</A>"
                             + austinContext.getMessage(ResourceList.CATALOG_INFO_COMMA).toString()
                             + "<A HREF='" + Tools.getURL(austinContext, ResourceList.PAGE_OBJ_ADM_ALG_VIEWLOG) + "?summary=1&user_id="
                             + raw_id + "'>" + austinContext.getMessage(ResourceList.ACTIVITYLOG_INFO_SUMMARY).toString() + "</A>";

            // The logging box is checked when bit 0 is set. The notification box is checked only
            // when bits 0 and 1 are both set, so a flag of 2 shows neither box checked.
            colLabels[col++] = "<input type=checkbox name=cb value=" + raw_id + " "
                               + ( (1 == (flag & 1)) ? "CHECKED" : "") + ">";

            colLabels[col++] = "<input type=checkbox name=nfy_cb value=" + raw_id + " "
                               + ( (3 == (flag & 3)) ? "CHECKED" : "") + ">";

            //Create Delete checkbox
            colLabels[col++] = "<input type=checkbox name=del_cb value=" + raw_id + " >";

            //Create update notification email checkbox row
            colLabels[col++] =
                "<input type=checkbox name=upd_nfy_cb value=" + raw_id + " > &nbsp;"
                + "<input class=\"form\" type=text name=notify_email_"
                + raw_id + " value='" + StringUtils.escapeForHTML(StringUtils.checkString(arrayUsers[ii][4], "")) + "' size=40>";

            // Each row also gets an unchecked delete box and an update box beside a notify_email_
            // text field pre-filled with the HTML-escaped current address. The update box must be
            // ticked for an edited address to be saved. The same array is refilled for each user
            // before being passed to addRow.
            table1.addRow(colLabels);
        }
    }

// The table is rendered once after all rows are added, followed by the update button that submits
// frmMain.
out.println(table1.displayTable());

		_writeText(_response, out, _block97, _block97Bytes);
		out.print(UtilBean.getSubmitButton(austinContext,
            austinContext.getMap(ResourceList.ADMINISTRATION_MAP_UPDATE_TEXT),"frmMain",true));
		_writeText(_response, out, _block98, _block98Bytes);


    // Mail goes out only when recipients were collected and a message parameter was posted; the
    // subject defaults to empty. The outcome appears as a result or error box between the update
    // button and the notification form.
    if (!AllUserNames.equals(""))
    {
        String addressFrom = "";
        String Subject = "";
        String Message = "";

            if ( null != enhancedRequest.getParameterValues("message") )
            {
                Message = enhancedRequest.getParameterValues("message")[0];
                if ( null != enhancedRequest.getParameterValues("subject") )
                {
                    Subject = enhancedRequest.getParameterValues("subject")[0];
                }
                // The recipient string is passed as built, including its leading semicolon.
                boolean result = EmailNotification.sendNotification(austinContext, Message, AllUserNames, Subject);
                if(result)
                {
                    out.println(UtilBean.showResult(austinContext,
                        austinContext.getMessage(ResourceList.ACTIVITYLOG_INFO_EMAIL_SENT_SUCCESSFULLY).toString()));
                }
                else
                {
                    out.println(UtilBean.showError(austinContext,
                        austinContext.getMessage(ResourceList.GENERIC_ERROR_ERROR_SENDING_EMAIL).toString()));
                }
            }
    }

		_writeText(_response, out, _block99, _block99Bytes);

    //Email notification
    String colNfyLabels[] = {"",""};
    // Notification form: subject field, message area, and the All and Logged radio buttons. Their
    // EmailUser value decides, on the next post, which addresses go into AllUserNames.
    TableBean table2 = new TableBean(
                        enhancedRequest,
                        austinContext, subMenu,
                        austinContext.getMessage(ResourceList.ACTIVITYLOG_INFO_NOTIFY_USERS).toString(),
                        2, null, colNfyLabels ,"");

    // create subject row
    {
        colNfyLabels = new String[2];
        String colStyles[] = new String[2];
        colStyles[0] = "nowrap";
        colStyles[1] = "";
        colNfyLabels[0] =austinContext.getMessage(ResourceList.ACTIVITYLOG_INFO_SUBJECT).toString();
        colNfyLabels[1] = "<input class=\"form\" type=text name=subject size=64 maxlength=256>";
        table2.addRow(colNfyLabels, colStyles);
    }

    // Create multiline text field for notification messages
    {
        colNfyLabels = new String[2];
        // The subject row passes style strings while the message and radio rows pass alignment
        // codes, so addRow is used in two forms.
        int colAlignments[] = {1, 2};
        colNfyLabels[0] = austinContext.getMessage(ResourceList.QUEUE_INFO_MESSAGE).toString();
        colNfyLabels[1] = "<textarea name=message cols=50 rows=10 wrap=soft></textarea>";
        table2.addRow(colNfyLabels, colAlignments);
    }

    // create all user radio button
    {
        colNfyLabels = new String[2];
        int colAlignments[] = {1, 2};
        colNfyLabels[0] = "<input type=radio name=EmailUser value=All>";
        colNfyLabels[1] = austinContext.getMessage(ResourceList.ACTIVITYLOG_INFO_SEND_MESSAGE_TO_ALL_USERS).toString();
        table2.addRow(colNfyLabels, colAlignments);
    }

    // create current user radio button
    {
        colNfyLabels = new String[2];
        int colAlignments[] = {1, 2};
        colNfyLabels[0] = "<input type=radio name=EmailUser value=Logged>";
        colNfyLabels[1] = austinContext.getMessage(ResourceList.ACTIVITYLOG_INFO_SEND_MESSAGE_TO_CURRENT_USERS).toString();
        table2.addRow(colNfyLabels, colAlignments);
    }

    // Display table with subject and message fields
    out.println(table2.displayTable());

		_writeText(_response, out, _block100, _block100Bytes);
		// The send button calls do_submit, which confirms and then posts frmMain. Because the same
		// form holds the user table, this post also runs the update branches above.
		out.print(UtilBean.getSubmitButtonJS(austinContext,
            austinContext.getMap(ResourceList.COMMON_MAP_SEND),
            "onclick='do_submit(); return false'", true));
		_writeText(_response, out, _block101, _block101Bytes);
		// displayForm receives the wrapped request and subMenu, after the closing form tag has
		// already been written.
		out.print(TableBean.displayForm(austinContext, enhancedRequest, subMenu));
		_writeText(_response, out, _block102, _block102Bytes);
		_writeText(_response, out, _block103, _block103Bytes);
		_writeText(_response, out, _block104, _block104Bytes);
		_writeText(_response, out, _block105, _block105Bytes);
		_writeText(_response, out, _block106, _block106Bytes);
    }

    // Closes the body timer opened after the header; it is reached both after the normal body and
    // after the privilege warning.
    austinContext.getPerfLog().end("Page::Body::" + austinContext.getPageURL(subMenu));

		_writeText(_response, out, _block107, _block107Bytes);
// Server time is measured from the AustinTimer created after the header scripts. It is appended to
// sPerformance and recorded per page by AustinPerformance, and failures here are printed and
// ignored so timing never breaks the page.
try
{
  timer.stop();
  out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
  AustinPerformance.update(subMenu,timer.getDiff());
}
catch (Throwable tx)
{
  tx.printStackTrace();
}
		_writeText(_response, out, _block108, _block108Bytes);

    out.println(
        austinContext.getGUIContext().getLook().displayBottomRow(subMenu));

		_writeText(_response, out, _block109, _block109Bytes);
		_writeText(_response, out, _block110, _block110Bytes);
		_writeText(_response, out, _block111, _block111Bytes);
		_writeText(_response, out, _block112, _block112Bytes);
		_writeText(_response, out, _block113, _block113Bytes);
		_writeText(_response, out, _block114, _block114Bytes);
		_writeText(_response, out, _block115, _block115Bytes);
		_writeText(_response, out, _block116, _block116Bytes);
		_writeText(_response, out, _block117, _block117Bytes);
		_writeText(_response, out, _block118, _block118Bytes);
		_writeText(_response, out, _block119, _block119Bytes);
		_writeText(_response, out, _block120, _block120Bytes);
		_writeText(_response, out, _block121, _block121Bytes);
		_writeText(_response, out, _block122, _block122Bytes);
    }
    catch (Throwable t)
    {
        // redirect the top frame to the static error page
        String localeSetting = StringUtils.checkString(
            austinContext.getSecurityContext().getUserSettingValue(
               UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE" ) , "");
        // Default error output: a script sending the top window to the static error page with the
        // user's locale setting, defaulting to an empty string.
        String errorText = "<script language=\"JavaScript\">\n"
            + "top.document.location.href = \""
            + Tools.getURL(austinContext, ResourceList.PAGE_OBJ_STATIC_ERROR)
            + "?locale=" + localeSetting + "\"\n"
            + "</script>\n";

        try
        {
            // Exceptions other than AustinException are logged. An AustinException, such as those
            // thrown by the zero-row checks, shows only through the redirect.
            if (!(t instanceof AustinException))
            {
                Logger.getLogger("jsp.footer").error("Not an AustinException", t);
            }
            // optionally show the stack trace instead
            if ("true".equals(Configuration.getValue("exception_visible", "")) && austinContext.isAustin())
            {
                // When exception_visible is the text true and the user is an Austin user, the
                // stack trace replaces the redirect script, shown inside an error box.
                CharArrayWriter traceBuffer = new CharArrayWriter(1000);
                PrintWriter traceWriter = new PrintWriter(traceBuffer);
                t.printStackTrace(traceWriter);
                errorText = UtilBean.showError(austinContext, traceBuffer.toString());
                traceWriter.close();
            }
        }
        // we do not want any JSP errors to cause additional exceptions
        catch (Throwable e)
        {
        }
        finally
        {
            // Printed from finally so error output is still produced if building the trace fails;
            // such failures are swallowed by the empty catch above.
            out.println(errorText);
        }
    }
    finally
    {
            // Cleanup for every path that entered the inner try. It releases database context
            // entries, closes the page timer and dumps the performance log in its own transaction,
            // which is committed here or rolled back on failure. It then unregisters the thread
            // registered with FuzaoThread at the start.
            try
            {
                //.....................................
                // Clear context entries which may grow
                //.....................................

                austinContext.getDBContext().cleanUp();
                austinContext.getPerfLog().end("Page::" + austinContext.getPageURL(subMenu));
                // we need to take care of the commit or rollback ourselves, in order to
                // collect the last performance data
                austinContext.getDBContext().useTransaction();
                // dump returns the profile id that the optional profile analysis link passes
                // along.
                int profileId = austinContext.getPerfLog().dump();

                try
                {
                    Object perfPopup =
                        austinContext.getSessionContext().getFromSession("PERF_POPUP");
                	// The profile link appears only when the session holds a PERF_POPUP entry;
                	// tracePage is set true at the top and not changed in this method.
                	if (perfPopup != null && tracePage)
                	{
                        String profileURL =
                            Tools.getURL(austinContext, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) +
                            "?profile_id=" + profileId;

                        String buttonTxt = "<b><u> Page Profile </u></b>";

                        String profileButton =
                            UtilBean.getSubmitButtonJS(austinContext, buttonTxt,
                                "onClick=\"openTrigoPopupWin('"
                                + profileURL + "'); return false;\""
                                , false, null);

                        String text = "Profile info for " + profileId + " ready at " + profileButton;
                        out.println(UtilBean.showResult(austinContext, text));
                	}
                }
                catch (Throwable tt)
                {
                    Logger.getLogger("jsp.footer").error("Could not display popup", tt);
                }

                austinContext.getDBContext().commit();
            }
            catch (Throwable t)
            {
                // A failure in cleanup, dump, popup or commit rolls back the performance
                // transaction and is logged, and the page output continues.
                austinContext.getDBContext().rollback();

                t.printStackTrace();

                // to the logging
                Logger.getLogger("jsp.footer").error("Performance: rollback", t);
            }
            finally
            {
                // cleanUp runs again whether the commit or the rollback ran.
                austinContext.getDBContext().cleanUp();
            }

            //.........................
            // unregister worker thread
            //.........................

            FuzaoThread.unregisterThread();
    }

        // A forward URL set on the session's GUI context is followed only now, after cleanup.
        // Buffered output is discarded, and the URL is cleared before forwarding so a later
        // request does not repeat it.
        if (austinContext != null && austinContext.getGUIContext() != null
        	&& austinContext.getGUIContext().isJSPForwardSet())
        {
            StringBuffer jspForwardQueryParameters = new StringBuffer("");
            // Query string built from the parameter map. The first entry gets ?, the rest get &,
            // so {a=1, b=2} becomes ?a=1&b=2 in the map's iteration order. Keys and values are
            // appended as they are, without URL encoding.
            HashMap jspForwardQueryParametersMap = austinContext.getGUIContext().getJSPForwardParams();
            if(null != jspForwardQueryParametersMap && jspForwardQueryParametersMap.size() > 0)
            {
                int jspForwardQueryParametersMapSize = 0;
                for (Iterator it=jspForwardQueryParametersMap.entrySet().iterator(); it.hasNext();)
                {
                    Map.Entry entry = (Map.Entry)it.next();
                    String jspForwardQueryParametersMapKey = (String)entry.getKey();
                    String jspForwardQueryParametersMapValue = (String)entry.getValue();
                    if(0 == jspForwardQueryParametersMapSize)
                    {
                        jspForwardQueryParameters.append("?" + jspForwardQueryParametersMapKey + "=" + jspForwardQueryParametersMapValue + "");
                    }
                    else
                    {
                        jspForwardQueryParameters.append("&" + jspForwardQueryParametersMapKey + "=" + jspForwardQueryParametersMapValue + "");
                    }
                    ++jspForwardQueryParametersMapSize;
                }
            }
            // The query string's UTF-8 bytes are turned back into a String one byte per character
            // via ISO8859-1, so each non-ASCII character becomes two or more characters. The
            // forward URL prefix itself is not converted.
            jspForwardQueryParameters = new StringBuffer(austinContext.getGUIContext().getJSPForwardURL() + new String(jspForwardQueryParameters.toString().getBytes("UTF-8"),"ISO8859-1"));
            austinContext.getGUIContext().setJSPForwardURL(null);
            out.clear();
            pageContext.forward(jspForwardQueryParameters.toString());
            return;
        }



		// The trailing segments are written only when no forward took place.
		_writeText(_response, out, _block123, _block123Bytes);
		_writeText(_response, out, _block124, _block124Bytes);
		_writeText(_response, out, _block125, _block125Bytes);

		}
	catch (Throwable t) {
		// Pops any body writers pushed by nested tags until out is the original writer again, then
		// lets the page context handle the exception.
		while ((out != null) && (out != _originalOut))
		{
			out = pageContext.popBody();
		}
		((PageContextImpl)pageContext).handlePageException(t);
    }

	}

}
//-------------------------------------------------------------------------
