/*
 * Renders an administrative page that browses a document store. It makes sure the session holds a
 * context, forwards users who are not signed in to the login page, and checks the view privilege.
 * It then writes a page header with session-timeout scripts and a breadcrumb menu. If asked, it
 * deletes a file the user may delete, and lists the folders and files of the selected path's
 * parent in a paged table whose links post hidden forms back to this page or to the view and
 * access pages. Fixed markup is kept as strings with bytes encoded once at class load, and
 * writeText sends them. A finally block saves performance data and commits or rolls back, and any
 * forward URL set during processing is followed at the end.
 */
package jsp_servlet._ccd_docstore;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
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
import com.ibm.ccd.common.util.PersistUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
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
 * Keeps only static data: the text fragments, their encoded bytes and the page id. Everything that
 * belongs to one request lives in locals or in the context stored in the session.
 */
public final class __adm_browse_docstore extends JspBase implements StaleIndicator {


    /**
     * Page id for this screen. It selects the menu, the privilege name, the URLs, the activity log
     * entry and the performance statistics key. It is static and not final, so every request of
     * every user reads the same value.
     */
    static int subMenu = ResourceList.PAGE_OBJ_ADM_BROWSE_DOCSTORE;
    final static String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_docstore/adm_browse_docstore.jsp#1 $";
    final static String cvsTagName = "$Name:  $";


  /**
   * Must be declared before the block byte arrays. Static initialisers run in textual order, so a
   * later declaration with "= true" would overwrite a false set by getBytes during class loading.
   * Once false, writeText prints the strings for every block.
   */
  private static boolean encodedBytesOk = true;
  /**
   * Java charset alias used to pre-encode every block. hasEncodingChanged also accepts it as a
   * response encoding that yields the same bytes.
   */
  private static final String originalEncoding = "ISO8859_1";

    /**
     * Each blockN string is paired with a blockNBytes array encoded once when the class loads, so
     * a request can copy bytes instead of encoding the same text again. The two members of a pair
     * must hold the same text.
     */
    private static final String block0 =
        "\n\n";

  /**
   * getBytes returns null if the charset is missing. In that case it also clears encodedBytesOk,
   * so writeText never hands a null array to the writer.
   */
  private static final byte[] block0Bytes = getBytes(block0);

    private static final String block1 =
        "\n";

  private static final byte[] block1Bytes = getBytes(block1);

    private static final String block2 =
        "\n";

  private static final byte[] block2Bytes = getBytes(block2);

    private static final String block3 =
        "\n";

  private static final byte[] block3Bytes = getBytes(block3);

    private static final String block4 =
        "\n";

  private static final byte[] block4Bytes = getBytes(block4);

    private static final String block5 =
        "\n";

  private static final byte[] block5Bytes = getBytes(block5);

    private static final String block6 =
        "\n";

  private static final byte[] block6Bytes = getBytes(block6);

    private static final String block7 =
        "\n\n";

  private static final byte[] block7Bytes = getBytes(block7);

    private static final String block8 =
        "\n";

  private static final byte[] block8Bytes = getBytes(block8);

    private static final String block9 =
        "\n";

  private static final byte[] block9Bytes = getBytes(block9);

    private static final String block10 =
        "\n\n";

  private static final byte[] block10Bytes = getBytes(block10);

    private static final String block11 =
        "\n\n";

  private static final byte[] block11Bytes = getBytes(block11);

    private static final String block12 =
        "\n";

  private static final byte[] block12Bytes = getBytes(block12);

    private static final String block13 =
        "\n\n\n";

  private static final byte[] block13Bytes = getBytes(block13);

    private static final String block14 =
        "\n";

  private static final byte[] block14Bytes = getBytes(block14);

    private static final String block15 =
        "\n";

  private static final byte[] block15Bytes = getBytes(block15);

    private static final String block16 =
        "\n";

  private static final byte[] block16Bytes = getBytes(block16);

    private static final String block17 =
        "\n";

  private static final byte[] block17Bytes = getBytes(block17);

    private static final String block18 =
        "\n";

  private static final byte[] block18Bytes = getBytes(block18);

    private static final String block19 =
        "\n";

  private static final byte[] block19Bytes = getBytes(block19);

    private static final String block20 =
        "\n";

  private static final byte[] block20Bytes = getBytes(block20);

    private static final String block21 =
        "\n";

  private static final byte[] block21Bytes = getBytes(block21);

    private static final String block22 =
        "\n\n";

  private static final byte[] block22Bytes = getBytes(block22);

    private static final String block23 =
        "\n\n";

  private static final byte[] block23Bytes = getBytes(block23);

    private static final String block24 =
        "\n\n\n";

  private static final byte[] block24Bytes = getBytes(block24);

    /**
     * The opening html tag is split into three pieces so that block26's right-to-left attribute
     * can be written between them only for bidi locales.
     */
    private static final String block25 =
        "\n<html ";

  private static final byte[] block25Bytes = getBytes(block25);

    private static final String block26 =
        " dir=\"RTL\" ";

  private static final byte[] block26Bytes = getBytes(block26);

    private static final String block27 =
        ">\n";

  private static final byte[] block27Bytes = getBytes(block27);

    private static final String block28 =
        "\n";

  private static final byte[] block28Bytes = getBytes(block28);

    private static final String block29 =
        "\n";

  private static final byte[] block29Bytes = getBytes(block29);

    private static final String block30 =
        "\n\n";

  private static final byte[] block30Bytes = getBytes(block30);

    private static final String block31 =
        "\n";

  private static final byte[] block31Bytes = getBytes(block31);

    private static final String block32 =
        "\n";

  private static final byte[] block32Bytes = getBytes(block32);

    private static final String block33 =
        "\n";

  private static final byte[] block33Bytes = getBytes(block33);

    private static final String block34 =
        "\n";

  private static final byte[] block34Bytes = getBytes(block34);

    private static final String block35 =
        "\n";

  private static final byte[] block35Bytes = getBytes(block35);

    private static final String block36 =
        "\n";

  private static final byte[] block36Bytes = getBytes(block36);

    private static final String block37 =
        "\n";

  private static final byte[] block37Bytes = getBytes(block37);

    private static final String block38 =
        "\n";

  private static final byte[] block38Bytes = getBytes(block38);

    private static final String block39 =
        "\n";

  private static final byte[] block39Bytes = getBytes(block39);

    private static final String block40 =
        "\n";

  private static final byte[] block40Bytes = getBytes(block40);

    private static final String block41 =
        "\n";

  private static final byte[] block41Bytes = getBytes(block41);

    private static final String block42 =
        "\n";

  private static final byte[] block42Bytes = getBytes(block42);

    private static final String block43 =
        "\n";

  private static final byte[] block43Bytes = getBytes(block43);

    private static final String block44 =
        "\n";

  private static final byte[] block44Bytes = getBytes(block44);

    private static final String block45 =
        "\n";

  private static final byte[] block45Bytes = getBytes(block45);

    private static final String block46 =
        "\n";

  private static final byte[] block46Bytes = getBytes(block46);

    private static final String block47 =
        "\n";

  private static final byte[] block47Bytes = getBytes(block47);

    private static final String block48 =
        "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";

  private static final byte[] block48Bytes = getBytes(block48);

    private static final String block49 =
        "\n";

  private static final byte[] block49Bytes = getBytes(block49);

    private static final String block50 =
        "\n";

  private static final byte[] block50Bytes = getBytes(block50);

    /**
     * The popup script is split at the table cell's attributes so the optional font style can be
     * printed inside a single-quoted script string. The inserted text therefore must not contain a
     * single quote.
     */
    private static final String block51 =
        "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";

  private static final byte[] block51Bytes = getBytes(block51);

    private static final String block52 =
        " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";

  private static final byte[] block52Bytes = getBytes(block52);

    private static final String block53 =
        "\n\n<html ";

  private static final byte[] block53Bytes = getBytes(block53);

    private static final String block54 =
        " dir=\"RTL\" ";

  private static final byte[] block54Bytes = getBytes(block54);

    private static final String block55 =
        ">\n<head>\n<title>";

  private static final byte[] block55Bytes = getBytes(block55);

    /**
     * Ends just after "charset=" so the configured charset value can be printed into the meta tag
     * before block57 closes it.
     */
    private static final String block56 =
        "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";

  private static final byte[] block56Bytes = getBytes(block56);

    private static final String block57 =
        "\">\n\n";

  private static final byte[] block57Bytes = getBytes(block57);

    private static final String block58 =
        "\n<script src=\"/js/tools.js\"></script>\n\n";

  private static final byte[] block58Bytes = getBytes(block58);

    private static final String block59 =
        "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";

  private static final byte[] block59Bytes = getBytes(block59);

    private static final String block60 =
        "\n\n";

  private static final byte[] block60Bytes = getBytes(block60);

    private static final String block61 =
        "\n\n";

  private static final byte[] block61Bytes = getBytes(block61);

    private static final String block62 =
        "\n\n";

  private static final byte[] block62Bytes = getBytes(block62);

    /**
     * The session-timeout script is cut into fragments at each place where a millisecond threshold
     * or a localised confirm message is printed at request time. The fragments must be written in
     * their numbered order, or the emitted JavaScript will not parse.
     */
    private static final String block63 =
        "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";

  private static final byte[] block63Bytes = getBytes(block63);

    private static final String block64 =
        ")\n        {\n            if (window.confirm(\"";

  private static final byte[] block64Bytes = getBytes(block64);

    private static final String block65 =
        "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";

  private static final byte[] block65Bytes = getBytes(block65);

    private static final String block66 =
        ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";

  private static final byte[] block66Bytes = getBytes(block66);

    private static final String block67 =
        "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";

  private static final byte[] block67Bytes = getBytes(block67);

    private static final String block68 =
        ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";

  private static final byte[] block68Bytes = getBytes(block68);

    private static final String block69 =
        "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";

  private static final byte[] block69Bytes = getBytes(block69);

    private static final String block70 =
        ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";

  private static final byte[] block70Bytes = getBytes(block70);

    private static final String block71 =
        "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";

  private static final byte[] block71Bytes = getBytes(block71);

    private static final String block72 =
        ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";

  private static final byte[] block72Bytes = getBytes(block72);

    private static final String block73 =
        ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";

  private static final byte[] block73Bytes = getBytes(block73);

    private static final String block74 =
        "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";

  private static final byte[] block74Bytes = getBytes(block74);

    private static final String block75 =
        "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";

  private static final byte[] block75Bytes = getBytes(block75);

    /**
     * The bookmark fragments from here up to block79 are only written for pages flagged as addable
     * or bookmarkable. They set the page id variable and register a link with the frame that
     * tracks visited modules.
     */
    private static final String block76 =
        "\n   page_bookmark_mylinks_submenu_id = '";

  private static final byte[] block76Bytes = getBytes(block76);

    private static final String block77 =
        "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";

  private static final byte[] block77Bytes = getBytes(block77);

    private static final String block78 =
        "', '";

  private static final byte[] block78Bytes = getBytes(block78);

    private static final String block79 =
        "');\n           }\n        }\n    }\n";

  private static final byte[] block79Bytes = getBytes(block79);

    /**
     * Opens a script that writes the breadcrumb markup into the parent window's path element. The
     * markup is printed between this fragment and the closing quote in block81.
     */
    private static final String block80 =
        "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";

  private static final byte[] block80Bytes = getBytes(block80);

    private static final String block81 =
        "\";\n    }\n}\n\n</script>\n\n";

  private static final byte[] block81Bytes = getBytes(block81);

    private static final String block82 =
        "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";

  private static final byte[] block82Bytes = getBytes(block82);

    private static final String block83 =
        "\";\n  this.ITEM_MODIFIED_JS = \"";

  private static final byte[] block83Bytes = getBytes(block83);

    private static final String block84 =
        "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";

  private static final byte[] block84Bytes = getBytes(block84);

    private static final String block85 =
        ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";

  private static final byte[] block85Bytes = getBytes(block85);

    private static final String block86 =
        ";\n\n</script>\n";

  private static final byte[] block86Bytes = getBytes(block86);

    /**
     * Defines the client functions that fill the hidden path field of one of the forms written at
     * the end of the body and submit it. The delete function asks for confirmation first.
     */
    private static final String block87 =
        "\n\n<script language='JavaScript'>\nfunction submit_sel_directory_form_by_path(sPath)\n{\n    var f = document.sel_directory_form;\n    f.docstore_selected_path.value = sPath;\n    f.submit();\n}\n\nfunction submit_sel_file_form_by_path(sPath)\n{\n    var f = document.sel_file_form;\n    f.docstore_selected_path.value = sPath;\n    f.submit();\n}\n\nfunction submit_del_file_form_by_path(sPath)\n{\n    var f = document.del_file_form;\n    //var msg = \"";

  private static final byte[] block87Bytes = getBytes(block87);

    private static final String block88 =
        " \"  + sPath + \"?\";\n    var msg = \"";

  private static final byte[] block88Bytes = getBytes(block88);

    private static final String block89 =
        " \" ;\n    var args_arr=new Array();\n    args_arr[0]=sPath;\n\n\n   msg = formatMessage(msg,args_arr);\n\n    f.docstore_selected_path.value = sPath;\n    if (confirm(msg))\n    f.submit();\n}\n\nfunction submit_access_form_by_path(sPath)\n{\n    var f = document.access_form;\n    f.doc_path.value = sPath;\n    f.submit();\n}\n</script>\n\n";

  private static final byte[] block89Bytes = getBytes(block89);

    private static final String block90 =
        "\n<p>\n\n";

  private static final byte[] block90Bytes = getBytes(block90);

    /**
     * The hidden-form fragments from here to block102 end each form's action attribute where the
     * URL is printed and leave room for the back-link fields inside each form.
     */
    private static final String block91 =
        "\n\n\n\n<form method=post name=sel_directory_form action='";

  private static final byte[] block91Bytes = getBytes(block91);

    private static final String block92 =
        "' onsubmit='return true'>\n<input type=hidden name=doit value=\"browse\">\n<input type=hidden name=docstore_selected_path>\n";

  private static final byte[] block92Bytes = getBytes(block92);

    private static final String block93 =
        "\n</form>\n\n<form method=post name=del_file_form action='";

  private static final byte[] block93Bytes = getBytes(block93);

    private static final String block94 =
        "' onsubmit='return true'>\n<input type=hidden name=doit value=\"delete\">\n<input type=hidden name=docstore_selected_path>\n";

  private static final byte[] block94Bytes = getBytes(block94);

    private static final String block95 =
        "\n<input type=hidden name='table_start_at_row' value=";

  private static final byte[] block95Bytes = getBytes(block95);

    private static final String block96 =
        "\n";

  private static final byte[] block96Bytes = getBytes(block96);

    private static final String block97 =
        "\n";

  private static final byte[] block97Bytes = getBytes(block97);

    private static final String block98 =
        "\n</form>\n\n<form method=post name=access_form action='";

  private static final byte[] block98Bytes = getBytes(block98);

    private static final String block99 =
        "' onsubmit='return true'>\n<input type=hidden name=doit value=\"edit\">\n<input type=hidden name=doc_path>\n";

  private static final byte[] block99Bytes = getBytes(block99);

    private static final String block100 =
        "\n</form>\n\n<form method=post name=sel_file_form action='";

  private static final byte[] block100Bytes = getBytes(block100);

    private static final String block101 =
        "' onsubmit='return true'>\n<input type=hidden name=docstore_selected_path>\n";

  private static final byte[] block101Bytes = getBytes(block101);

    private static final String block102 =
        "\n</form>\n\n<p>\n";

  private static final byte[] block102Bytes = getBytes(block102);

    private static final String block103 =
        "\n";

  private static final byte[] block103Bytes = getBytes(block103);

    private static final String block104 =
        "\n";

  private static final byte[] block104Bytes = getBytes(block104);

    private static final String block105 =
        "\n";

  private static final byte[] block105Bytes = getBytes(block105);

    private static final String block106 =
        "\n\n\n<!-- start footer -->\n\n";

  private static final byte[] block106Bytes = getBytes(block106);

    /**
     * Client timing script. The server time is printed as a further statement in the same script
     * before block108 closes the tag.
     */
    private static final String block107 =
        "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";

  private static final byte[] block107Bytes = getBytes(block107);

    private static final String block108 =
        "\n// alert(sPerformance);\n</script>\n\n";

  private static final byte[] block108Bytes = getBytes(block108);

    private static final String block109 =
        "\n\n</body>\n</html>\n";

  private static final byte[] block109Bytes = getBytes(block109);

    private static final String block110 =
        "\n";

  private static final byte[] block110Bytes = getBytes(block110);

    private static final String block111 =
        "\n";

  private static final byte[] block111Bytes = getBytes(block111);

    private static final String block112 =
        "\n";

  private static final byte[] block112Bytes = getBytes(block112);

    private static final String block113 =
        "\n";

  private static final byte[] block113Bytes = getBytes(block113);

    private static final String block114 =
        "\n";

  private static final byte[] block114Bytes = getBytes(block114);

    private static final String block115 =
        "\n";

  private static final byte[] block115Bytes = getBytes(block115);

    private static final String block116 =
        "\n";

  private static final byte[] block116Bytes = getBytes(block116);

    private static final String block117 =
        "\n";

  private static final byte[] block117Bytes = getBytes(block117);

    private static final String block118 =
        "\n";

  private static final byte[] block118Bytes = getBytes(block118);

    private static final String block119 =
        "\n";

  private static final byte[] block119Bytes = getBytes(block119);

    private static final String block120 =
        "\n";

  private static final byte[] block120Bytes = getBytes(block120);

    private static final String block121 =
        "\n\n";

  private static final byte[] block121Bytes = getBytes(block121);

    private static final String block122 =
        "\n";

  private static final byte[] block122Bytes = getBytes(block122);

    private static final String block123 =
        "\n";

  private static final byte[] block123Bytes = getBytes(block123);

    private static final String block124 =
        "\n";

  private static final byte[] block124Bytes = getBytes(block124);

    private static final String block125 =
        "\n";

  private static final byte[] block125Bytes = getBytes(block125);

    /**
     * Asks the container's StaleChecker whether this page or any of its five included fragments
     * changed compared with the recorded modification time and version. It returns true at the
     * first stale resource, so later ones are not checked. The timestamps are epoch milliseconds
     * read in the given time zone.
     */
    public boolean _isStale() {
        StaleChecker sc = (StaleChecker)getServletConfig().getServletContext();
        long t = 0L;
        String cv = null;
        String tz = "America/Los_Angeles";
        t = 1191433280000L;
        cv =  "8.1.2.0" ;
        if ( sc.isResourceStale("/ccd_docstore/adm_browse_docstore.jsp", t, cv, tz) ) return true;
        t = 1191433314000L;
        cv =  "8.1.2.0" ;
        if ( sc.isResourceStale("/utils/login.jsp.include", t, cv, tz) ) return true;
        t = 1191433314000L;
        cv =  "8.1.2.0" ;
        if ( sc.isResourceStale("/utils/header.jsp.include", t, cv, tz) ) return true;
        t = 1191433314000L;
        cv =  "8.1.2.0" ;
        if ( sc.isResourceStale("/utils/menus.jsp.include", t, cv, tz) ) return true;
        t = 1191433314000L;
        cv =  "8.1.2.0" ;
        if ( sc.isResourceStale("/utils/footer.jsp.include", t, cv, tz) ) return true;
        t = 1191433314000L;
        cv =  "8.1.2.0" ;
        if ( sc.isResourceStale("/utils/login_footer.jsp.include", t, cv, tz) ) return true;
        return false;
    }

    /**
     * Static form of _isStale that takes the checker directly. It checks the same six resources
     * with the same stamps, so the two lists must be kept the same.
     */
    public static boolean _staticIsStale ( StaleChecker sc ) {
        long t = 0L;
        String cv = null;
        t = 1191433280000L;
        cv =  "8.1.2.0" ;
        if ( sc.isResourceStale("/ccd_docstore/adm_browse_docstore.jsp", t, cv, "America/Los_Angeles") ) return true;
        t = 1191433314000L;
        cv =  "8.1.2.0" ;
        if ( sc.isResourceStale("/utils/login.jsp.include", t, cv, "America/Los_Angeles") ) return true;
        t = 1191433314000L;
        cv =  "8.1.2.0" ;
        if ( sc.isResourceStale("/utils/header.jsp.include", t, cv, "America/Los_Angeles") ) return true;
        t = 1191433314000L;
        cv =  "8.1.2.0" ;
        if ( sc.isResourceStale("/utils/menus.jsp.include", t, cv, "America/Los_Angeles") ) return true;
        t = 1191433314000L;
        cv =  "8.1.2.0" ;
        if ( sc.isResourceStale("/utils/footer.jsp.include", t, cv, "America/Los_Angeles") ) return true;
        t = 1191433314000L;
        cv =  "8.1.2.0" ;
        if ( sc.isResourceStale("/utils/login_footer.jsp.include", t, cv, "America/Los_Angeles") ) return true;
        return false;
    }


        /**
         * Takes the byte fast path only when every block encoded at class load and the response
         * still uses an encoding that gives the same bytes for these ASCII fragments. Otherwise
         * the string is printed and the writer encodes it in the current charset. The cast assumes
         * the page writer is the container's ByteWriter.
         */
        private static void writeText(ServletResponse res,
                                      JspWriter out,
                                      String asciiText,
                                      byte[] encodedText)
        throws IOException {
            if (encodedBytesOk && !hasEncodingChanged(res)) {
                ((ByteWriter) out).write(encodedText, asciiText);
            } else {
                out.print(asciiText);
            }
        }

  /**
   * Returns false for ISO-8859-1, Cp1252, ISO8859_1 and ASCII, which all encode the ASCII block
   * text to the same bytes as the precomputed arrays. Any other value, such as UTF-8, returns true
   * and forces writeText to print strings.
   */
  private static boolean hasEncodingChanged(ServletResponse res) {
    String currentEncoding = res.getCharacterEncoding();
    if ("ISO-8859-1".equals(currentEncoding)
        || "Cp1252".equals(currentEncoding)
        || originalEncoding.equals(currentEncoding)
        || "ASCII".equals(currentEncoding)) {
      return false;
    } else
      if (originalEncoding.equals(currentEncoding)) {
        return false;
      }
    return true;
  }

  /**
   * Encodes text with the fixed charset. On UnsupportedEncodingException it returns null and turns
   * off the byte fast path for the whole class, since this runs only during static initialisation.
   */
  private static byte[] getBytes(String text) {
    byte[] result= null;
    try {
      result= text.getBytes(originalEncoding);
    } catch (UnsupportedEncodingException e) {
      encodedBytesOk= false;
    }
    return result;
  }



 /**
  * Handles one request in fixed order: session context, login check, privilege check, header,
  * body, finally block and pending forward. An outer catch hands any Throwable to the container's
  * page error handling.
  */
 public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    JspWriter out = null;
    JspWriter _originalOut = null;
    HttpSession session = null;

    _jspxFactory = JspFactory.getDefaultFactory();
    // Creates a page context with a session, an 8192-character buffer and autoflush on.
    // out.clear() before either forward only works while nothing has been flushed. Per the JSP
    // writer contract, clear() throws once the buffer has been flushed.
    pageContext = _jspxFactory.getPageContext(this, request, response,
		null, true, 8192, true);
    out = pageContext.getOut();
    // Remembered so that the outer catch can pop nested body writers until it is back at the
    // page's own writer.
    _originalOut = out;

    // Passing true creates a session when none exists, so session is never null below.
    session = request.getSession(true);

    try {

      // Only line breaks between the page's fragments are written here. This keeps the output well
      // under the buffer size before headers are set and before a possible forward to the login
      // page.
      writeText(response, out, block0, block0Bytes);
      writeText(response, out, "\n", block1Bytes);
      writeText(response, out, "\n", block2Bytes);
      writeText(response, out, "\n", block3Bytes);
      writeText(response, out, "\n", block4Bytes);
      writeText(response, out, "\n", block5Bytes);
      writeText(response, out, "\n", block6Bytes);
      writeText(response, out, "\n\n", block7Bytes);
      writeText(response, out, "\n", block8Bytes);
      writeText(response, out, "\n", block9Bytes);
      writeText(response, out, "\n\n", block10Bytes);
      writeText(response, out, "\n\n", block11Bytes);
      writeText(response, out, "\n", block12Bytes);
      writeText(response, out, "\n\n\n", block13Bytes);
      writeText(response, out, "\n", block14Bytes);
      writeText(response, out, "\n", block15Bytes);
      writeText(response, out, "\n", block16Bytes);
      writeText(response, out, "\n", block17Bytes);
      writeText(response, out, "\n", block18Bytes);
      writeText(response, out, "\n", block19Bytes);
      writeText(response, out, "\n", block20Bytes);
      writeText(response, out, "\n", block21Bytes);
      writeText(response, out, "\n\n", block22Bytes);

      // Sets the HTML response headers. This only takes effect because the few bytes written so
      // far are still buffered and the response is not committed.
      HTTPUtils.setHttpServletResponseHeadersForHTML(response);

      writeText(response, out, "\n\n", block23Bytes);
      writeText(response, out, "\n\n\n", block24Bytes);

      // the context is kept in the session under "ctx"
      Object tempObject = null;
      AustinContext austinContext = null;
      // The cast throws ClassCastException if another type is stored under "ctx"; the outer catch
      // then reports it.
      tempObject = (AustinContext)session.getAttribute("ctx");
      if ( tempObject == null )
        {
          // Checks again under the session lock so that two concurrent first requests of one
          // session cannot each create and store their own context. The second thread sees the
          // context stored by the first.
          synchronized ( session )
            {
              tempObject = (AustinContext)session.getAttribute("ctx");
              if ( tempObject == null )
                {
                  tempObject = new AustinContext();
                  session.setAttribute("ctx",tempObject);
                }
            }
        }
      austinContext = (AustinContext)tempObject;

      writeText(response, out, "\n<html ", block25Bytes);
      // For a bidi locale, the right-to-left direction attribute is inserted between the split
      // html-tag fragments.
      if(LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale()))
      {
      	writeText(response, out, " dir=\"RTL\" ", block26Bytes);
      }
      writeText(response, out, ">\n", block27Bytes);

      // All later parameter reads go through this wrapper instead of the raw request.
      HttpServletRequest fuzaoRequest = new FuzaoRequest ( request );

      // Stays true in this page. It is only read in the finally block to allow the profile popup.
      boolean showHistoryFlag = true;
      String trigoLogin   = StringUtils.checkString( fuzaoRequest.getParameter("trigo_login"),null );

      // A login parameter on the request means the context is initialised from the request before
      // its security state is checked, so a login and the first page can happen in one request.
      if ( null != trigoLogin )
	{
	  austinContext.initializeContextFromRequest(fuzaoRequest);
        }

      // not logged in: remember the page to return to and forward to the login page
      if (!austinContext.getSecurityContext().isValid())
        {
          // For this page's id, redirectTo is null unless trigo_login was sent. In that case the
          // full request URI and query string are stored so the login flow can come back here.
          String redirectTo = (subMenu != ResourceList.PAGE_OBJ_SECURE_INVOKER && null == trigoLogin) ? null
              : fuzaoRequest.getRequestURI() + "?" + fuzaoRequest.getQueryString();
          austinContext.getGUIContext().setJSPForwardURL(redirectTo);
          writeText(response, out, "\n", block28Bytes);
          // Discards the buffered output and forwards to the login page. Returning here skips
          // thread registration and the inner finally, so nothing needs to be unregistered or
          // committed.
          out.clear();
          pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(austinContext, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
          return;
        }

              try
                {
                  // Registered before any work that can fail. The inner finally calls
                  // FuzaoThread.unregisterThread on every path after this point.
                  FuzaoThread.registerJSP(austinContext.getPageURL(subMenu));

                  // Reset clears earlier measurements kept in the session context; the "Page::"
                  // timer opened here is ended in the finally block before the log is dumped.
                  austinContext.getPerfLog().reset();
                  austinContext.getPerfLog().begin("Page::"+austinContext.getPageURL(subMenu));

                  // True when the user lacks the "<pageId>__view" action and the page is not one
                  // of the exempt pages (no-privilege, sign-out, effective company, renderer,
                  // workflow step). For this page's id, the view privilege alone decides.
                  boolean noPrivilege =
                      subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE &&
                      subMenu != ResourceList.PAGE_OBJ_SIGN_OUT &&
                      !austinContext.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(austinContext.getPageId(subMenu)+"__view")) &&
                      subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY &&
                      subMenu != ResourceList.PAGE_OBJ_RENDERER &&
                      subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP &&
                      subMenu != ResourceList.PAGE_OBJ_SIGN_OUT;

                  // Marks pages limited to Austin users; the flag is true only when such a page is
                  // opened by someone else.
                  boolean isAustinOnly = austinContext.getPageAustinOnlyFlag(subMenu) && !austinContext.isAustin();

                  // help pages stay reachable without the view privilege
                  if ((noPrivilege || isAustinOnly) && austinContext.getPageId(subMenu).indexOf("HELP_") != 0)
                    {
                      // Setting the context invalid does not stop rendering. The body branch below
                      // shows a privilege warning instead of the listing and then sets the context
                      // valid again.
                      austinContext.setValid(false);
                    }

                  austinContext.getGUIContext().setCurrentSubMenu(subMenu);
                  // Read before the activity log, where Austin users are logged under this company
                  // id.
                  int companyId = austinContext.getCompanyId();

      writeText(response, out, "\n\n", block30Bytes);
      writeText(response, out, "\n", block31Bytes);
      writeText(response, out, "\n", block32Bytes);
      writeText(response, out, block33, block33Bytes);
      writeText(response, out, "\n", block34Bytes);
      writeText(response, out, "\n", block35Bytes);
      writeText(response, out, "\n", block36Bytes);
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
      writeText(response, out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n", block48Bytes);
      writeText(response, out, "\n", block49Bytes);
      writeText(response, out, "\n", block50Bytes);

      // font of the popup box, only set when GB18030 support is on
      String olFont = "";

      if(Configuration.getValue("GB18030_enabled", "off").equals("on"))
      {
      	olFont = "style=\"font-family:宋体-18030\"";
      }

      writeText(response, out, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ", block51Bytes);
      // Printed raw between two script fragments. It is empty unless GB18030 support is
      // configured, and the style it adds uses double quotes so the single-quoted script string
      // stays intact.
      out.print(olFont);
      writeText(response, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n", block52Bytes);


// Starts the server-side timer; it is stopped just before the footer, and its difference is
// printed in the page and recorded for this page id.
AustinTimer austinTimer = new AustinTimer();

// a locale parameter of the form lang_country_variant overrides the context locale
String locale = fuzaoRequest.getParameter("locale");
// Skips an absent value, an empty string and the literal text "null". Anything else replaces the
// context locale for this and later requests of the session.
if (null != locale && !locale.equals("") && !locale.equals("null"))
{
	String country = "";
	String lang = "";
	String variant = "";
	// StringTokenizer skips empty tokens, so "en_US" gives lang "en" and country "US", and "fr"
	// gives lang "fr" with an empty country. "_US" gives lang "US". Tokens after the third are
	// ignored.
	StringTokenizer localeTk = new StringTokenizer(locale, "_");

	if (localeTk.hasMoreTokens())
	{
		lang = localeTk.nextToken();

		if (localeTk.hasMoreTokens())
		{
			country = localeTk.nextToken();

			if (localeTk.hasMoreTokens())
			{
				variant = localeTk.nextToken();
			}
		}
	}

austinContext.getLocaleContext().setLocale(new Locale(lang,country,variant));
}

	  // log the page visit if user activity logging is on
	  if ((1 & austinContext.getSecurityContext().getLogFlag()) == 1)
	  {
	       		// Bit 0 of the log flag, tested above, turns on one activity row per page visit;
	       		// other bits are not examined here.
	       		int logUserId = austinContext.getSecurityContext().getUserId();

		     			// An Austin user is logged under the context's company id; any other user
		     			// under the company of the security context.
		     			int logCompanyId = (austinContext.isAustin()) ? companyId :
		     			                    austinContext.getSecurityContext().getCompanyId();

		            		GenSecLogUseractivity genUseracts = new GenSecLogUseractivity(logUserId, logCompanyId, subMenu, new Date());
		            		// The insert goes through the context's database connection. It is
		            		// committed or rolled back in the finally block together with the
		            		// performance log.
		            		GenSecLogUseractivityTable.insert(austinContext, genUseracts);
	  }

	  // Records the current page in the context's local state before the header is built.
	  austinContext.getLocalContext().setPage(subMenu);

	  // Opens the header timer; it is ended once the breadcrumb and hidden page inputs are
	  // written, and the body timer starts then.
	  austinContext
			.getPerfLog()
			.begin("Page::Header::" + austinContext.getPageURL(subMenu));

	  String look_str=fuzaoRequest.getParameter("display_look");
	  // When a display_look parameter is present, the look is rebuilt before its stylesheet,
	  // scroller and bottom row are used below.
	  if (null != look_str)
	    {
		austinContext.getGUIContext().buildLook(fuzaoRequest.getParameter("display_look"));
	    }

      // The bidi direction attribute is inserted again the same way as for the first html tag.
      writeText(response, out, "\n\n<html ", block53Bytes);

      if(LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale()))
      {
      	writeText(response, out, " dir=\"RTL\" ", block54Bytes);
      }

      writeText(response, out, ">\n<head>\n<title>", block55Bytes);
      // The page title is printed inside the title element between two fixed fragments.
      out.print(Tools.displayTitle (austinContext, subMenu) );
      writeText(response, out, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", block56Bytes);
      // Closes the charset value that block56 left open inside the meta tag.
      out.print( Const.CHARSET_VALUE  );
      writeText(response, out, "\">\n\n", block57Bytes);
      out.print( UtilBean.getHeadFont() );
      writeText(response, out, "\n<script src=\"/js/tools.js\"></script>\n\n", block58Bytes);

      writeText(response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n", block59Bytes);

      writeText(response, out, "\n\n", block60Bytes);

      // Comes from the look chosen above, so a display_look parameter changes this request's
      // stylesheet.
      out.print(austinContext.getGUIContext().getLook().getStyleSheet());

      writeText(response, out, "\n\n", block61Bytes);

      out.print(UtilBean.getAppFont(austinContext));

      writeText(response, out, "\n\n", block62Bytes);

  // logout time can be set in config file

int logoutTime = StringUtils.checkInt( Configuration.getValue("max_inactive_interval"), 30 * 60 );
// Integer division: 1800 gives 300, so the warning threshold is (1800-300)*1000 = 1500000 ms and
// the message gets 300/60 = 5 minutes. A setting of 100 gives 16 seconds and a message of 0
// minutes.
int warnTime = logoutTime / 6;  // the user is warned this many seconds before the session times out

      writeText(response, out, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", block63Bytes);
      // Multiplied by 1000 because the script compares against differences of JavaScript Date
      // values, which are in milliseconds.
      out.print( (logoutTime-warnTime)*1000 );
      writeText(response, out, ")\n        {\n            if (window.confirm(\"", block64Bytes);
      // Escaped once because the message is placed inside a double-quoted JavaScript string that
      // the browser parses directly.
      out.print( StringUtils.escapeForJS(austinContext.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,new Object[]{warnTime/60 + ""}).toString()) );
      writeText(response, out, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ", block65Bytes);
      out.print( (logoutTime-warnTime)*1000 );
      writeText(response, out, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ", block66Bytes);
      out.print( (logoutTime-warnTime)*1000 );
      writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", block67Bytes);
      out.print( (logoutTime-warnTime)*1000 );
      writeText(response, out, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"", block68Bytes);
      // Escaped twice because this message sits in a string written by document.writeln into the
      // popup. That string is itself inside a single-quoted JavaScript literal, so it is parsed
      // twice.
      out.print( StringUtils.escapeForJS(StringUtils.escapeForJS(austinContext.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,new Object[]{warnTime/60 + ""}).toString())) );
      writeText(response, out, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", block69Bytes);
      out.print( (logoutTime-warnTime)*1000 );
      writeText(response, out, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ", block70Bytes);
      out.print( (logoutTime-warnTime)*1000 );
      writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ", block71Bytes);
      out.print( (logoutTime-warnTime)*1000 );
      writeText(response, out, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ", block72Bytes);
      out.print( (logoutTime-warnTime)*1000 );
      writeText(response, out, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n", block73Bytes);
      // Printed between the cool-buttons script and the dock-bar script.
      out.print( UtilBean.getToolbarPos(austinContext) );
      writeText(response, out, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n", block74Bytes);

//****************** NAVIGATION MENU **************

    StringBuffer navMenu = new StringBuffer();
    // Holds the breadcrumb cells. It is rebuilt on each step up the menu tree so that parent
    // entries come before their children.
    StringBuffer subMenus = new StringBuffer();

	TopMenu2 menu = austinContext.getMenu(subMenu);
	// The color scheme of the page's menu supplies the separator image placed between breadcrumb
	// entries.
	IColorScheme cs = austinContext.getGUIContext().getColorScheme(menu.getColorSchemeName());

	navMenu.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

	// The current page is the last cell. It is shown bold, without a link, and takes the remaining
	// width.
	subMenus.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");// the current page, far right
	subMenus.append("<b><font color='#111111'>");
	subMenus.append(menu.getMainPageName(austinContext));
	subMenus.append("</font></b></td>");
	String menuName = null;
// prepend a link for each parent menu
	while (menu.getParentMenu() != null)
	{
		// Each pass moves one level up and puts a linked cell and a separator in front of what was
		// built so far. For Root > Admin > Browse the result reads Root, separator, Admin,
		// separator, then bold Browse.
		menu = menu.getParentMenu();

		// The top-level menu is labelled with its own name; intermediate menus use the name of
		// their main page.
		if (menu.getParentMenu() == null)
			menuName = menu.getName();
		else
			menuName = menu.getMainPageName(austinContext);

		// Prepends by swapping buffers: the old content is kept in tempBuffer, the new cell is
		// written into a fresh buffer, and the old content is appended after it.
		StringBuffer tempBuffer = subMenus;
		subMenus = new StringBuffer();
		subMenus.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
		subMenus.append(austinContext.getPageURL(menu.getMainPageId()));
		subMenus.append("'>");
		subMenus.append("<b><font color='#111111'>");
		subMenus.append(menuName);
		subMenus.append("</font></b></a></td>");
		subMenus.append("<td valign='middle'>"+cs.getSeparatorImgTag(austinContext)+"</td>");

		subMenus.append(tempBuffer);
	}

	// Printed into a double-quoted JavaScript string below, so the markup built here uses
	// single-quoted attributes.
	navMenu.append(subMenus);
	navMenu.append("</tr></table>");

      writeText(response, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n", block75Bytes);
  // The bookmark script is only emitted for pages that may be added to or bookmarked in the links
  // list.
  if (austinContext.getPageAddFlag(subMenu) || austinContext.getPageBookmarkableFlag(subMenu))
  {
	// Anchor markup handed to the links list. It is escaped for JavaScript before printing because
	// it is passed as a single-quoted argument.
	String mylinkref = "<a class=popupMenu target=rightframe href=\"" + austinContext.getPageURL(subMenu) + "\">" +
		"<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" +
		austinContext.getPageTitle(subMenu) + "</td></a>";
      writeText(response, out, "\n   page_bookmark_mylinks_submenu_id = '", block76Bytes);
      out.print( austinContext.getPageId(subMenu) );
      writeText(response, out, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('", block77Bytes);
      out.print( subMenu );
      writeText(response, out, "', '", block78Bytes);
      out.print( StringUtils.escapeForJS(mylinkref) );
      writeText(response, out, "');\n           }\n        }\n    }\n", block79Bytes);
  }

      writeText(response, out, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", block80Bytes);
      out.print(navMenu.toString());
      writeText(response, out, "\";\n    }\n}\n\n</script>\n\n", block81Bytes);
      // These two hidden inputs expose the numeric and string page ids to scripts on the page;
      // they sit outside any form.
      out.println("<input type=hidden name=pageId value='"+ subMenu +"'>");
      out.println("<input type=hidden name=pageStr value='"+ austinContext.getPageId(subMenu) +"'>");

      austinContext.getPerfLog().end("Page::Header::" + austinContext.getPageURL(subMenu));

	  austinContext.getPerfLog().begin("Page::Body::" + austinContext.getPageURL(subMenu));

 // The context is invalid when the privilege checks above failed. Only a warning is shown then,
 // and the listing, forms and any delete are skipped.
 if (!austinContext.isValid())
    {
      out.println(austinContext.getGUIContext().getLook().startParagraph(subMenu,
          austinContext.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
      out.println(austinContext.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
      out.println(austinContext.getGUIContext().getLook().endParagraph());
      // Resets the flag held in the session's context, so the next request starts valid and
      // repeats its own checks.
      austinContext.setValid(true);
    }
 else
    {

      writeText(response, out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"", block82Bytes);
      // Both renderer messages are escaped because they are placed in double-quoted JavaScript
      // strings.
      out.print(StringUtils.escapeForJS(austinContext.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()) );
      writeText(response, out, "\";\n  this.ITEM_MODIFIED_JS = \"", block83Bytes);
      out.print(StringUtils.escapeForJS(austinContext.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()) );
      writeText(response, out, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ", block84Bytes);
      out.print(LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale())?"true":"false");
      writeText(response, out, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ", block85Bytes);
      // true only when the default locale constant is exactly "ja_JP"; every other value emits
      // false.
      out.print(Const.DEFAULT_LOCALE.equals("ja_JP")?"true":"false");
      writeText(response, out, ";\n\n</script>\n", block86Bytes);

      writeText(response, out, "\n\n<script language='JavaScript'>\nfunction submit_sel_directory_form_by_path(sPath)\n{\n    var f = document.sel_directory_form;\n    f.docstore_selected_path.value = sPath;\n    f.submit();\n}\n\nfunction submit_sel_file_form_by_path(sPath)\n{\n    var f = document.sel_file_form;\n    f.docstore_selected_path.value = sPath;\n    f.submit();\n}\n\nfunction submit_del_file_form_by_path(sPath)\n{\n    var f = document.del_file_form;\n    //var msg = \"", block87Bytes);
      out.print(austinContext.getMessage(ResourceList.DOCSTORE_INFO_SURE_DELETE).toString() );
      writeText(response, out, " \"  + sPath + \"?\";\n    var msg = \"", block88Bytes);
      out.print(austinContext.getMessage(ResourceList.DOCSTORE_INFO_SURE_DELETE).toString() );
      // formatMessage fills argument 0 of the localised delete message with the path, and the form
      // is submitted only if the user confirms.
      writeText(response, out, " \" ;\n    var args_arr=new Array();\n    args_arr[0]=sPath;\n\n\n   msg = formatMessage(msg,args_arr);\n\n    f.docstore_selected_path.value = sPath;\n    if (confirm(msg))\n    f.submit();\n}\n\nfunction submit_access_form_by_path(sPath)\n{\n    var f = document.access_form;\n    f.doc_path.value = sPath;\n    f.submit();\n}\n</script>\n\n", block89Bytes);

     BackLink backLink = new BackLink(fuzaoRequest);
    // Adds this page to the back-link chain. The returned link is put into the access and
    // view-document forms so those pages can return here, while backLink itself goes into this
    // page's own forms and back button.
    BackLink link = backLink.addNewLink(Tools.getURL(austinContext, subMenu),             " "+
	    austinContext.getMessage(ResourceList.DOCSTORE_INFO_BROWSE_DOC_STORE).toString() ,
     			"");


  // Defaults to "browse"; the delete form sends "delete", and the directory form sends "browse".
  String doit = StringUtils.checkString(fuzaoRequest.getParameter("doit"), "browse");
  // Read through PersistUtils, the counterpart of saveParameter below, and defaulting to "/".
  // unescapeEntities reverses the escapeWithEntities applied when file paths are embedded in the
  // page.
  String docstore_selected_path = StringUtils.unescapeEntities(StringUtils.checkString(
     PersistUtils.getParameter(fuzaoRequest,austinContext,null,"docstore_selected_path"), "/"));

  // Both paths are given a leading slash, so the breadcrumb loop can always treat index 0 as the
  // root.
  if (!docstore_selected_path.startsWith("/")) {
    docstore_selected_path = "/"+docstore_selected_path;
  }

  String parent_path = StringUtils.getParentPath(docstore_selected_path);

  if (!parent_path.startsWith("/")) {
    parent_path = "/"+parent_path;
  }

  // The privilege is checked again on the server rather than relying on whether the link was
  // shown. Only an entry of the parent listing that equals the selected path is considered, and
  // the loop stops at the first match. A path not in the listing deletes nothing.
  if ("delete".equals(doit)) {
    // delete only a file that is listed with delete access and is not write-only
    String[][] dirFiles = austinContext.getDocStoreMgr().getFilesInDirWithPriv(parent_path);
    for (int k = 0; k < dirFiles.length; k++) {
      if (docstore_selected_path.equals(dirFiles[k][0])) {
        // A null group id becomes the text "null" through string concatenation, which goes to
        // checkInt with the default object group id as the fallback.
        int delGroupId = StringUtils.checkInt(dirFiles[k][1]+"",austinContext.getSecurityContext().getDefaultObjectGroupId());
        boolean delWonly = Boolean.valueOf(dirFiles[k][2]).booleanValue();
        // Uses the same rule as for showing the delete link: delete access to the file's group and
        // a false write-only flag.
        if (austinContext.getSecurityContext().hasAccess(ObjectActionInfo.DocStore__delete_files,delGroupId) && !delWonly) {
          austinContext.getDocStoreMgr().delete(docstore_selected_path, true);
        }
        break;
      }
    }
  }

  // Stores the normalised path through PersistUtils, the counterpart of the read above.
  PersistUtils.saveParameter(austinContext,null,"docstore_selected_path",docstore_selected_path);

  // breadcrumb with a link for each directory of the parent path
  StringBuffer navigation = new StringBuffer();
	// end marks the prefix of parent_path linked in each pass. It starts at 0, which gives the
	// empty prefix used as the company root.
	int end = 0;
	String s;
	boolean done = false;
  while (!done)
  {
  	// For "/a/b" the passes take "", "/a" and "/a/b". Each link submits the prefix plus "/" to
  	// browse that folder.
  	s = parent_path.substring(0, end);

  	// build a link here.
		navigation.append("<a href='' onclick='submit_sel_directory_form_by_path(\"" + StringUtils.escapeForHTML(StringUtils.escapeForJS(s + "/")) + "\"); return false;'>");

		if (end == 0)
		{
  		// The root link is labelled with the effective company name instead of a path name.
  		navigation.append(austinContext.getSecurityContext().getEffCmpName()+"</a>"+"&nbsp;/&nbsp;");
		}
  	else if (!"/".equals(s))
  	{
    	navigation.append(StringUtils.escapeForHTML(StringUtils.getNameFromPath(s))+"</a>"+"&nbsp;/&nbsp;");
  	}

		// end only grows: indexOf starts one past it, and when no slash is found end jumps to the
		// length. The loop therefore ends after at most one pass per slash plus one.
		if (end == parent_path.length())
    	done = true;
		else {
			end = parent_path.indexOf("/", end + 1);
			if (end < 0)
				end = parent_path.length();
	  }
	}
  // A single-column table whose header is the breadcrumb markup.
  TableBean tb = new TableBean(fuzaoRequest, austinContext, subMenu , austinContext.getMessage(ResourceList.GENERAL_INFO_DOCUMENTS).toString(),
             1, new String[] {navigation.toString()}, new String[]{""});
  // Shows 25 rows per page.
  tb.setPageSize(25);
     tb.setMsgIfEmpty(austinContext.getMessage(ResourceList.DOCSTORE_INFO_NO_DOC_FOUND).toString());

  // use a hashset so only one of each is displayed
  HashSet dirSet = new HashSet();
  // Directories of parent_path. Null entries are skipped below, and the set drops duplicates.
  String[] dirs = austinContext.getDocStoreMgr().getDirsInDir(parent_path);

  // no ".." entry at the root
  if (!("/".equals(parent_path))) {
    // The ".." entry is omitted only when the listed directory is exactly "/".
    dirSet.add("..");
  }

  int j;
  for (j = 0; j < dirs.length; j++) {
    if (dirs[j] != null) {
      dirSet.add(dirs[j]);
    }
  }

  String[] sorted_dirs = (String[]) dirSet.toArray(new String[0]);
  // Natural String order. ".." comes before entries starting with "/", a letter or a digit,
  // because "." has a lower character code.
  Arrays.sort(sorted_dirs);
  String subdir;
  String substr;

  for (j = 0; j < sorted_dirs.length; j++) {
    substr = null;
    if ("..".equals(sorted_dirs[j])) {
      // The ".." row links to the parent of the listed directory.
      subdir = StringUtils.getParentPath(parent_path);
      substr = "..";
    } else {
      subdir = sorted_dirs[j];
      if (sorted_dirs[j].length()> 0) {
        // Drops the last character of the directory entry before taking its name. An empty entry
        // leaves substr null, and the row is skipped.
        substr =
	StringUtils.getNameFromPath(sorted_dirs[j].substring(0, sorted_dirs[j].length() - 1));
      }
    }

    // Rows whose name is null or blank after trimming are not added.
    if ((null != substr) && (!"".equals(substr.trim()))) {
      // Adds a trailing slash when missing, so the submitted path names a directory the same way
      // the breadcrumb links do.
      if (subdir.lastIndexOf('/') != (subdir.length()-1)) {
	  	// make sure the directory path ends with a separator
        subdir = subdir+"/" ;
      }

			StringBuffer rowColValue1 = new StringBuffer();
     			rowColValue1.append("<img align='absmiddle' src='"+
		  	austinContext.getImageSrc(ResourceList.SPECS_IMAGE_IMG_FOLDER_CLOSED) + "' border='0'>" );

		  rowColValue1.append("&nbsp;");

		  // Same escaping order as in the breadcrumb: JavaScript first, then HTML, because the
		  // path sits in a JavaScript string inside an attribute.
		  rowColValue1.append("<a href='' onclick='submit_sel_directory_form_by_path(\"" + StringUtils.escapeForHTML(StringUtils.escapeForJS(subdir)) + "\"); return false;'>");
		  rowColValue1.append(StringUtils.escapeForHTML(substr));
		  rowColValue1.append("</a>");

		  tb.addRow(new String[] { rowColValue1.toString() });

    }
  }

  // each entry holds path, object group id and a flag that disables deleting
  String[][] files = austinContext.getDocStoreMgr().getFilesInDirWithPriv(parent_path);
  HashMap allfiles = new HashMap();
  HashMap pathLGroups = new HashMap();

  for (j=0;j<files.length;j++) {
    // Skips null paths and paths that, with a slash appended, are already listed as directories.
    // The map keeps one entry per path, and a later duplicate replaces the earlier one.
    if ((files[j][0] != null) && (!dirSet.contains(files[j][0]+"/")) ) {
      allfiles.put(files[j][0],files[j][1]);
      pathLGroups.put(files[j][0],Boolean.valueOf(files[j][2]));
    }
  }


  String[] sorted_allfiles = (String[]) allfiles.keySet().toArray(new String[0]);
  Arrays.sort(sorted_allfiles);
  for (j = 0; j < sorted_allfiles.length; j++) {
    // Missing or non-numeric group ids fall back to the user's default object group, the same
    // fallback the delete step uses.
    int lgroupId = StringUtils.checkInt(allfiles.get(sorted_allfiles[j])+"",austinContext.getSecurityContext().getDefaultObjectGroupId());

    boolean addDel = austinContext.getSecurityContext().hasAccess(ObjectActionInfo.DocStore__delete_files,lgroupId);
    boolean wonly = ((Boolean) pathLGroups.get(sorted_allfiles[j])).booleanValue();
    // A write-only flag removes the delete link even when delete access is granted, matching the
    // server-side delete check.
    if (addDel && wonly) {
    	      addDel = false;
    }

    // Files without view access to their group are not listed at all.
    boolean adminVwAccess = austinContext.getSecurityContext().hasAccess(ObjectActionInfo.DocStore__view_files,lgroupId);
    String mypath = sorted_allfiles[j];
		String fileName = StringUtils.escapeForHTML(StringUtils.getNameFromPath(sorted_allfiles[j])); // escape the filename

    // the file path is handed to the forms through a script variable
  	String jspath = StringUtils.escapeForJS(StringUtils.escapeWithEntities(mypath));

    // hide files without view access or with an empty name
    if ( adminVwAccess && !"".equals(fileName) ) {
		StringBuffer rowColValue2 = new StringBuffer();

		// Each row declares a script variable named from the loop index, for example path_3. Its
		// links pass that variable, so the path is never inlined into the onclick attributes.
		rowColValue2.append("<script>var path_" + j + " = \"" + jspath + "\";</script>\n");
		// Opens the document in a new window through the document URL that Tools builds.
		rowColValue2.append("<a target=_blank href='").append(Tools.getDocURL(austinContext, mypath)).append("'>");
		rowColValue2.append("<img align='absmiddle' src='" + austinContext.getImageSrc(ResourceList.SPECS_IMAGE_IMG_LEAF) + "' border='0'>&nbsp;");
		rowColValue2.append( fileName + "</a>");
		// The details icon posts the path to the view-document page through the hidden
		// sel_file_form.
		rowColValue2.append("<a href='' onclick='submit_sel_file_form_by_path(path_" + j + "); return false;'>");
		rowColValue2.append("<img align=absmiddle src='" + austinContext.getImageSrc(ResourceList.SPECS_IMAGE_SPEC_NODE_DETAILS) + "' border='0'>" );
		rowColValue2.append("</a>");

		if (addDel)
		{
			rowColValue2.append("&nbsp;<a href='' onclick='submit_del_file_form_by_path(path_" + j + "); return false;'>");
			rowColValue2.append("<img align='absmiddle' src='" + austinContext.getImageSrc(ResourceList.SPECS_IMAGE_REMOVE_SPEC_NODE) + "' border='0'>");
			rowColValue2.append("</a>");
		}
		// Every listed file gets the access-editing link, which posts the path to the document
		// access page.
		rowColValue2.append("&nbsp;<a href='' onclick='submit_access_form_by_path(path_" + j + "); return false;'>");
		rowColValue2.append("<img align='absmiddle' src='" + austinContext.getImageSrc(ResourceList.SECURITY_IMAGE_EDIT_ACCESS) + "' border=0>");
		rowColValue2.append("</a>");

		tb.addRow(new String[] {rowColValue2.toString()});

      }

  }

      // Renders the current page of rows, or the empty-table message when no row was added.
      out.println(tb.displayTable());
      out.println(TableBean.displayForm(austinContext,fuzaoRequest,subMenu));

      writeText(response, out, "\n<p>\n\n", block90Bytes);


	ButtonList buttons = new ButtonList();
  // The button list holds only the back button built from backLink.
  buttons.addButton(austinContext,backLink);

  out.println( austinContext.getGUIContext().getLook().getScroller(subMenu,
               buttons));
  out.println( buttons.toString());

      writeText(response, out, "\n\n\n\n<form method=post name=sel_directory_form action='", block91Bytes);
      // The directory and delete forms post to this page, so browsing and deleting render the
      // listing again.
      out.print(Tools.getURL(austinContext, subMenu));
      writeText(response, out, "' onsubmit='return true'>\n<input type=hidden name=doit value=\"browse\">\n<input type=hidden name=docstore_selected_path>\n", block92Bytes);
      // Carries the back-link state so that returning from this page still works after a re-post.
      out.print(backLink.getIntoForm());
      writeText(response, out, "\n</form>\n\n<form method=post name=del_file_form action='", block93Bytes);
      out.print(Tools.getURL(austinContext, subMenu));
      writeText(response, out, "' onsubmit='return true'>\n<input type=hidden name=doit value=\"delete\">\n<input type=hidden name=docstore_selected_path>\n", block94Bytes);
// When the table has more than 26 rows, the current start row is sent with the delete form, so the
// reloaded listing can open at the same position.
if ( tb.getNumberOfRows() > 26 ) {
      writeText(response, out, "\n<input type=hidden name='table_start_at_row' value=", block95Bytes);
      out.print( tb.getTableStartAtRow() );
      writeText(response, out, "\n", block96Bytes);
 }

      writeText(response, out, "\n", block97Bytes);
      out.print(backLink.getIntoForm());
      writeText(response, out, "\n</form>\n\n<form method=post name=access_form action='", block98Bytes);
      // The access form and the view form go to other pages and carry link, which includes this
      // page, so those pages can come back here.
      out.print(Tools.getURL(austinContext, ResourceList.PAGE_OBJ_EDIT_DOC_ACCESS));
      writeText(response, out, "' onsubmit='return true'>\n<input type=hidden name=doit value=\"edit\">\n<input type=hidden name=doc_path>\n", block99Bytes);
      out.print(link.getIntoForm());
      writeText(response, out, "\n</form>\n\n<form method=post name=sel_file_form action='", block100Bytes);
      out.print(Tools.getURL(austinContext, ResourceList.PAGE_OBJ_ADM_VIEW_DOCUMENT));
      writeText(response, out, "' onsubmit='return true'>\n<input type=hidden name=docstore_selected_path>\n", block101Bytes);
      out.print(link.getIntoForm());
      writeText(response, out, "\n</form>\n\n<p>\n", block102Bytes);

      writeText(response, out, "\n", block103Bytes);

      writeText(response, out, "\n", block104Bytes);

      writeText(response, out, "\n", block105Bytes);

      writeText(response, out, "\n\n\n<!-- start footer -->\n\n", block106Bytes);
    }

  // Closes the body timer on both branches, the privilege warning and the listing.
  austinContext.getPerfLog().end("Page::Body::" + austinContext.getPageURL(subMenu));

      writeText(response, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n", block107Bytes);

// store the server time in the page performance statistics.

try
  {
    // Timing failures are printed and swallowed so they cannot replace the rendered page with the
    // error redirect.
    austinTimer.stop();
    out.println("sPerformance += \"[Server (ms): " + austinTimer.getDiff() + "]\";" );
    AustinPerformance.update(subMenu, austinTimer.getDiff());
  }
catch (Throwable e)
  {
     e.printStackTrace();
  }


      writeText(response, out, "\n// alert(sPerformance);\n</script>\n\n", block108Bytes);

      // The look's bottom row follows the closing performance script.
      out.println( austinContext.getGUIContext().getLook().displayBottomRow(subMenu) );

      writeText(response, out, "\n\n</body>\n</html>\n", block109Bytes);

      writeText(response, out, "\n", block110Bytes);

      writeText(response, out, "\n", block111Bytes);

      writeText(response, out, "\n", block112Bytes);

      writeText(response, out, "\n", block113Bytes);

      writeText(response, out, "\n", block114Bytes);

      writeText(response, out, "\n", block115Bytes);

      writeText(response, out, "\n", block116Bytes);

      writeText(response, out, "\n", block117Bytes);

      writeText(response, out, "\n", block118Bytes);

      writeText(response, out, "\n", block119Bytes);

      writeText(response, out, "\n", block120Bytes);

      writeText(response, out, "\n\n", block121Bytes);

      writeText(response, out, "\n", block122Bytes);

}
catch (Throwable e)
  {
    // by default send the browser to the static error page
    String subMenuLoc = StringUtils.checkString(austinContext.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db,"DEFAULT_INSTANCE"),"");
    String userHomeUrl = "<script language=\"JavaScript\">\ntop.document.location.href = \"" + Tools.getURL(austinContext, ResourceList.PAGE_OBJ_STATIC_ERROR)
				+ "?locale=" + subMenuLoc + "\"\n" +	"</script>\n";

    try
      {
	// Only exceptions that are not AustinExceptions are logged here.
	if ( !(e instanceof AustinException) )
	   {
// log exceptions that are not AustinExceptions
	     Logger logger = Logger.getLogger("jsp.footer");
	     logger.error("Not an AustinException", e);
	   }

// show the stack trace instead if configured and the user is an Austin user
      	   if ("true".equals(Configuration.getValue("exception_visible", "")) && austinContext.isAustin())
	   {
             CharArrayWriter cw = new CharArrayWriter(1000);
             PrintWriter pw = new PrintWriter(cw);
             e.printStackTrace(pw);
		String error = cw.toString();
             userHomeUrl = UtilBean.showError(austinContext,error);

		pw.close();
	   }

      }
    catch (Throwable ignore)
      {;}
      finally
      {
      out.println(userHomeUrl);
      }

  }
  finally
   {
try
  {
    // Cleans up the database context first and then switches it to a transaction, so the
    // performance dump below is written in its own unit of work.
    austinContext.getDBContext().cleanUp();

	  austinContext.getPerfLog().end("Page::"+austinContext.getPageURL(subMenu));

        austinContext.getDBContext().useTransaction();

        // dump returns the profile id that the popup link uses below.
        int perfID =austinContext.getPerfLog().dump();

	try
                  {
            		// The profile link is shown only when the session holds a PERF_POPUP entry. A
            		// failure here is logged and does not prevent the commit.
            		if ((null != austinContext.getSessionContext().getFromSession("PERF_POPUP")) && showHistoryFlag)
                	{
                 		String performanceURL = Tools.getURL (austinContext, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS);
                 		performanceURL += "?profile_id=" + perfID;

                 		String tmp = UtilBean.getSubmitButtonJS(austinContext, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('" + performanceURL + "'); return false;\"", false, null);
                 		out.println(UtilBean.showResult(austinContext, "Profile info for " + perfID + " ready at " + tmp));
                  	}
     		}
   	    catch (Throwable ilerror)
       			{
         		Logger logger = Logger.getLogger("jsp.footer");
   			logger.error("Could not display popup", ilerror);
   		}
        // Commits the performance data and the activity row. Any failure in this block rolls back
        // instead, and cleanUp runs in either case.
        austinContext.getDBContext().commit();
    }
  catch (Throwable cleanupError)
     {
      austinContext.getDBContext().rollback();
      cleanupError.printStackTrace();
      Logger logger = Logger.getLogger("jsp.footer");
      logger.error("Performance: rollback", cleanupError);
      }
      finally
      {
	 austinContext.getDBContext().cleanUp();
      }

// Matches the registerJSP call made before the privilege checks.
FuzaoThread.unregisterThread();

   }

      // forward to a page that was requested during processing, with its parameters
      if ( (null != austinContext) && (null != austinContext.getGUIContext()))
		{
      	// A forward URL set on the GUI context during processing replaces the rendered output with
      	// that page.
      	if (austinContext.getGUIContext().isJSPForwardSet())
      	{
				StringBuffer forwardParams = new StringBuffer("");
				HashMap forwardHash = austinContext.getGUIContext().getJSPForwardParams();
				if (null != forwardHash && forwardHash.size() > 0)
			    {
					int count = 0;
					Set set = forwardHash.entrySet();
				    for (Object entryObject : set)
				    {
				      Map.Entry myEntry = (Map.Entry)entryObject;
				              String key = (String)myEntry.getKey();
				              String val = (String)myEntry.getValue();
				      // The first parameter is joined with "?" and the rest with "&". A map
				      // holding a=1 and b=2 gives "?a=1&b=2" or "?b=2&a=1", since HashMap
				      // iteration order is not defined.
				      if (count == 0)
				      	forwardParams.append("?" + key + "=" + val + "");
				      else
				      	forwardParams.append("&" + key + "=" + val + "");
				              count++;
				    }
			    }

			    // The query is encoded as UTF-8 and the bytes are read back as ISO8859-1, one
			    // character per byte. A single "é" thus becomes two characters in the URL string.
			    String url = austinContext.getGUIContext().getJSPForwardURL() + (new String(forwardParams.toString().getBytes("UTF-8"),"ISO8859-1"));
			    // Cleared before forwarding, so the next request of the session does not forward
			    // again.
			    austinContext.getGUIContext().setJSPForwardURL(null);

				// Discards the page output before forwarding. This requires that the buffer has
				// not yet been flushed.
				out.clear();
				pageContext.forward(url);
				return;

      	}
		}

      writeText(response, out, "\n", block123Bytes);

      writeText(response, out, "\n", block124Bytes);

      writeText(response, out, "\n", block125Bytes);

    } catch (Throwable t) {
      // Pops any nested body writers left open by the failure until out is the page's own writer,
      // then lets the container's page exception handling report the error.
      while (out != null && out != _originalOut)
        out = pageContext.popBody();
      ((PageContextImpl) pageContext).handlePageException(t);
    }
  }

}
