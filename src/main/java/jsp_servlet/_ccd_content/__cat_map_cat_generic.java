/*
 * Serves a page where a logged-in user picks a source and a target category hierarchy, then sets,
 * for each source category, which target categories it maps to. Each change is saved under tree
 * locks in one database transaction. Every request goes through _jspService. It gets or creates
 * the session's AustinContext, forwards users without a valid login to the login page, and checks
 * view rights. It then writes the shared header, menu path and session-timeout script, followed by
 * the mapping body and a footer with timing data. The category tree map and the per-category
 * target id strings are kept in the session under "CategoryTreeMap" and "ExtraAttribs", so a
 * "submit_map" or "refocus" post works on what an earlier "edit" or hierarchy selection stored
 * there.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.austinBeans.CategoryTreeBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.LockObjectEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.event.Enqueue;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.jspTools.CategoryTreeView;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.AvailableBeanTypes;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.selectBeans.ISelectBean;
import com.ibm.ccd.common.selectBeans.SelectBeanManager;
import com.ibm.ccd.common.selectBeans.SelectCategoryTree;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.MultiTypeList;
import com.ibm.ccd.common.util.SessionBeanBasket;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.content.interfaces.ICategoryTreeMap;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspWriter;

import weblogic.servlet.jsp.PageContextImpl;

/**
 * Compiled page /ccd_content/cat_map_cat_generic.jsp: maps the categories of one hierarchy
 * to the categories of another.
 */
@SuppressWarnings("serial")
public final class __cat_map_cat_generic extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator
{

    /**
     * Page identifier behind every per-page lookup below: URL, title, page id, menu, access right,
     * performance log keys and the activity log row. It is static and not final, so one value is
     * shared by all requests served by this class.
     */
    static int subMenu = ResourceList.PAGE_OBJ_CAT_MAP_CAT_GENERIC;

  /**
   * Starts true and is cleared for good if toBytes fails for any chunk while the class loads. Once
   * it is false, writeText prints the text and never touches the null byte arrays.
   */
  private static boolean  encodedBytesOk = true;

  /**
   * Charset that toBytes uses to build every byte copy. Those bytes are only written when
   * hasEncodingChanged accepts the response charset as one of its single-byte names.
   */
  private static final String originalEncoding = "ISO8859_1";

  // part0
  private static final String  part0 = "\n\n";
  /**
   * Each partN constant is one chunk of static markup, and partNBytes holds its ISO8859_1 bytes,
   * built once at class load. _jspService passes each byte array together with a literal copy of
   * the same text. When a chunk is edited, its partN string and the literal at its writeText call
   * must change together, or the byte path and the print path will send different output.
   */
  private static final  byte[]  part0Bytes = toBytes( part0);

  // part1
  private static final String  part1 = "\n";
  private static final  byte[]  part1Bytes = toBytes( part1);

  // part2
  private static final String  part2 = "\n";
  private static final  byte[]  part2Bytes = toBytes( part2);

  // part3
  private static final String  part3 = "\n";
  private static final  byte[]  part3Bytes = toBytes( part3);

  // part4
  private static final String  part4 = "\n";
  private static final  byte[]  part4Bytes = toBytes( part4);

  // part5
  private static final String  part5 = "\n";
  private static final  byte[]  part5Bytes = toBytes( part5);

  // part6
  private static final String  part6 = "\n";
  private static final  byte[]  part6Bytes = toBytes( part6);

  // part7
  private static final String  part7 = "\n";
  private static final  byte[]  part7Bytes = toBytes( part7);

  // part8
  private static final String  part8 = "\n";
  private static final  byte[]  part8Bytes = toBytes( part8);

  // part9
  private static final String  part9 = "\n";
  private static final  byte[]  part9Bytes = toBytes( part9);

  // part10
  private static final String  part10 = "\n";
  private static final  byte[]  part10Bytes = toBytes( part10);

  // part11
  private static final String  part11 = "\n";
  private static final  byte[]  part11Bytes = toBytes( part11);

  // part12
  private static final String  part12 = "\n";
  private static final  byte[]  part12Bytes = toBytes( part12);

  // part13
  private static final String  part13 = "\n";
  private static final  byte[]  part13Bytes = toBytes( part13);

  // part14
  private static final String  part14 = "\n\n";
  private static final  byte[]  part14Bytes = toBytes( part14);

  // part15
  private static final String  part15 = "\n\n";
  private static final  byte[]  part15Bytes = toBytes( part15);

  // part16
  private static final String  part16 = "\n\n\n";
  private static final  byte[]  part16Bytes = toBytes( part16);

  // part17
  private static final String  part17 = "\n";
  private static final  byte[]  part17Bytes = toBytes( part17);

  // part18
  private static final String  part18 = "\n";
  private static final  byte[]  part18Bytes = toBytes( part18);

  // part19
  private static final String  part19 = "\n";
  private static final  byte[]  part19Bytes = toBytes( part19);

  // part20
  private static final String  part20 = "\n";
  private static final  byte[]  part20Bytes = toBytes( part20);

  // part21
  private static final String  part21 = "\n";
  private static final  byte[]  part21Bytes = toBytes( part21);

  // part22
  private static final String  part22 = "\n";
  private static final  byte[]  part22Bytes = toBytes( part22);

  // part23
  private static final String  part23 = "\n";
  private static final  byte[]  part23Bytes = toBytes( part23);

  // part24
  private static final String  part24 = "\n";
  private static final  byte[]  part24Bytes = toBytes( part24);

  // part25
  private static final String  part25 = "\n\n";
  private static final  byte[]  part25Bytes = toBytes( part25);

  // part26
  private static final String  part26 = "\n\n";
  private static final  byte[]  part26Bytes = toBytes( part26);

  // part27
  private static final String  part27 = "\n\n\n";
  private static final  byte[]  part27Bytes = toBytes( part27);

  // part28
  private static final String  part28 = "\n<html ";
  /**
   * Opening of the html element. part29 is written between this and part30 only for right-to-left
   * locales, giving either "<html >" or "<html  dir="RTL" >".
   */
  private static final  byte[]  part28Bytes = toBytes( part28);

  // part29
  private static final String  part29 = " dir=\"RTL\" ";
  private static final  byte[]  part29Bytes = toBytes( part29);

  // part30
  private static final String  part30 = ">\n";
  private static final  byte[]  part30Bytes = toBytes( part30);

  // part31
  private static final String  part31 = "\n";
  private static final  byte[]  part31Bytes = toBytes( part31);

  // part32
  private static final String  part32 = "\n";
  private static final  byte[]  part32Bytes = toBytes( part32);

  // part33
  private static final String  part33 = "\n\n";
  private static final  byte[]  part33Bytes = toBytes( part33);

  // part34
  private static final String  part34 = "\n";
  private static final  byte[]  part34Bytes = toBytes( part34);

  // part35
  private static final String  part35 = "\n";
  private static final  byte[]  part35Bytes = toBytes( part35);

  // part36
  private static final String  part36 = "";
  private static final  byte[]  part36Bytes = toBytes( part36);

  // part37
  private static final String  part37 = "\n";
  private static final  byte[]  part37Bytes = toBytes( part37);

  // part38
  private static final String  part38 = "\n";
  private static final  byte[]  part38Bytes = toBytes( part38);

  // part39
  private static final String  part39 = "\n";
  private static final  byte[]  part39Bytes = toBytes( part39);

  // part40
  private static final String  part40 = "\n";
  private static final  byte[]  part40Bytes = toBytes( part40);

  // part41
  private static final String  part41 = "\n";
  private static final  byte[]  part41Bytes = toBytes( part41);

  // part42
  private static final String  part42 = "\n";
  private static final  byte[]  part42Bytes = toBytes( part42);

  // part43
  private static final String  part43 = "\n";
  private static final  byte[]  part43Bytes = toBytes( part43);

  // part44
  private static final String  part44 = "\n";
  private static final  byte[]  part44Bytes = toBytes( part44);

  // part45
  private static final String  part45 = "\n";
  private static final  byte[]  part45Bytes = toBytes( part45);

  // part46
  private static final String  part46 = "\n";
  private static final  byte[]  part46Bytes = toBytes( part46);

  // part47
  private static final String  part47 = "\n";
  private static final  byte[]  part47Bytes = toBytes( part47);

  // part48
  private static final String  part48 = "\n";
  private static final  byte[]  part48Bytes = toBytes( part48);

  // part49
  private static final String  part49 = "\n";
  private static final  byte[]  part49Bytes = toBytes( part49);

  // part50
  private static final String  part50 = "\n";
  private static final  byte[]  part50Bytes = toBytes( part50);

  // part51
  private static final String  part51 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
  private static final  byte[]  part51Bytes = toBytes( part51);

  // part52
  private static final String  part52 = "\n";
  private static final  byte[]  part52Bytes = toBytes( part52);

  // part53
  private static final String  part53 = "\n";
  private static final  byte[]  part53Bytes = toBytes( part53);

  // part54
  private static final String  part54 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
  /**
   * The show() popup script is split here so that the optional GB18030 font style from _jspService
   * can be printed into the td tag before part55 closes it.
   */
  private static final  byte[]  part54Bytes = toBytes( part54);

  // part55
  private static final String  part55 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
  private static final  byte[]  part55Bytes = toBytes( part55);

  // part56
  private static final String  part56 = "\n\n<html ";
  private static final  byte[]  part56Bytes = toBytes( part56);

  // part57
  private static final String  part57 = " dir=\"RTL\" ";
  private static final  byte[]  part57Bytes = toBytes( part57);

  // part58
  private static final String  part58 = ">\n<head>\n<title>";
  private static final  byte[]  part58Bytes = toBytes( part58);

  // part59
  private static final String  part59 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private static final  byte[]  part59Bytes = toBytes( part59);

  // part60
  private static final String  part60 = "\">\n\n";
  private static final  byte[]  part60Bytes = toBytes( part60);

  // part61
  private static final String  part61 = "\n<script src=\"/js/tools.js\"></script>\n\n";
  private static final  byte[]  part61Bytes = toBytes( part61);

  // part62
  private static final String  part62 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  private static final  byte[]  part62Bytes = toBytes( part62);

  // part63
  private static final String  part63 = "\n\n";
  private static final  byte[]  part63Bytes = toBytes( part63);

  // part64
  private static final String  part64 = "\n\n";
  private static final  byte[]  part64Bytes = toBytes( part64);

  // part65
  private static final String  part65 = "\n\n";
  private static final  byte[]  part65Bytes = toBytes( part65);

  // part66
  private static final String  part66 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  /**
   * The session-timeout script is cut into part66 to part76 wherever a computed value goes in: the
   * warning threshold in milliseconds, the localized confirm message, or the base of the re-arm
   * delay, from which the script itself subtracts timeSinceLastPost.
   */
  private static final  byte[]  part66Bytes = toBytes( part66);

  // part67
  private static final String  part67 = ")\n        {\n            if (window.confirm(\"";
  private static final  byte[]  part67Bytes = toBytes( part67);

  // part68
  private static final String  part68 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final  byte[]  part68Bytes = toBytes( part68);

  // part69
  private static final String  part69 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final  byte[]  part69Bytes = toBytes( part69);

  // part70
  private static final String  part70 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final  byte[]  part70Bytes = toBytes( part70);

  // part71
  private static final String  part71 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  private static final  byte[]  part71Bytes = toBytes( part71);

  // part72
  private static final String  part72 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final  byte[]  part72Bytes = toBytes( part72);

  // part73
  private static final String  part73 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final  byte[]  part73Bytes = toBytes( part73);

  // part74
  private static final String  part74 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final  byte[]  part74Bytes = toBytes( part74);

  // part75
  private static final String  part75 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final  byte[]  part75Bytes = toBytes( part75);

  // part76
  private static final String  part76 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  private static final  byte[]  part76Bytes = toBytes( part76);

  // part77
  private static final String  part77 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private static final  byte[]  part77Bytes = toBytes( part77);

  // part78
  private static final String  part78 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
  private static final  byte[]  part78Bytes = toBytes( part78);

  // part79
  private static final String  part79 = "\n   page_bookmark_mylinks_submenu_id = '";
  private static final  byte[]  part79Bytes = toBytes( part79);

  // part80
  private static final String  part80 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  private static final  byte[]  part80Bytes = toBytes( part80);

  // part81
  private static final String  part81 = "', '";
  private static final  byte[]  part81Bytes = toBytes( part81);

  // part82
  private static final String  part82 = "');\n           }\n        }\n    }\n";
  private static final  byte[]  part82Bytes = toBytes( part82);

  // part83
  private static final String  part83 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private static final  byte[]  part83Bytes = toBytes( part83);

  // part84
  private static final String  part84 = "\";\n    }\n}\n\n</script>\n\n";
  private static final  byte[]  part84Bytes = toBytes( part84);

  // part85
  private static final String  part85 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
  private static final  byte[]  part85Bytes = toBytes( part85);

  // part86
  private static final String  part86 = "\";\n  this.ITEM_MODIFIED_JS = \"";
  private static final  byte[]  part86Bytes = toBytes( part86);

  // part87
  private static final String  part87 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  private static final  byte[]  part87Bytes = toBytes( part87);

  // part88
  private static final String  part88 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  private static final  byte[]  part88Bytes = toBytes( part88);

  // part89
  private static final String  part89 = ";\n\n</script>\n";
  private static final  byte[]  part89Bytes = toBytes( part89);

  // part90
  private static final String  part90 = "\n\n<script src=\"/js/tree.js\"></script>\n\n";
  private static final  byte[]  part90Bytes = toBytes( part90);

  // part91
  private static final String  part91 = "\n\n\n\n\n";
  private static final  byte[]  part91Bytes = toBytes( part91);

  // part92
  private static final String  part92 = "\n\n\n\n\n";
  private static final  byte[]  part92Bytes = toBytes( part92);

  // part93
  private static final String  part93 = "\n\n\n\n<script language=\"JavaScript\">\n\n//================================================================================\n//\n// CatNode\n//\n//================================================================================\n\nvar cnList = new Array();\nvar no_map = \"";
  /**
   * Starts the client-side CatNode model used by the drill-down tree. no_map and map_exists
   * receive the two escaped image tags that CatNode_toString shows as the link that opens the
   * mapping popup.
   */
  private static final  byte[]  part93Bytes = toBytes( part93);

  // part94
  private static final String  part94 = "\";\nvar map_exists = \"";
  private static final  byte[]  part94Bytes = toBytes( part94);

  // part95
  private static final String  part95 = "\";\n\n\nfunction CatNode_toString()\n{\n    var s = \"\"\n        + \"&nbsp; \" + this.name + (this.isLocalized && !this.hasLocalizedName ? \"<font color=red>&nbsp;*</font>\": \"\");\n\n\n    s += \"&nbsp;\";\n    if  (this.parents.length != 0)\n    {\n        s += \"<a href='' onclick='openMapWin(\\\"\" + this.id + \"\\\",\\\"\" + this.dst_ids + \"\\\"); return false;'>\";\n        if (this.dst_ids == \"\")\n        {\n            s+= no_map + \"</a>\";\n        }\n        else\n        {\n            s+= map_exists + \"</a>\";\n        }\n    }\n    return s;\n}\n\n/**\n * Who cares about the isLatest?\n */\nfunction CatNode(flattened_attribs)\n{\n    var attribs_array = unflattenAttribs(flattened_attribs);\n\n    this.id               = attribs_array[\"id\"];\n    this.name             = attribs_array[\"name\"];\n    this.hasChildren      = attribs_array[\"hasChildren\"];\n    this.isLatest         = attribs_array[\"isLatest\"];\n    this.isLocalized      = attribs_array[\"isLocalized\"];\n    this.hasLocalizedName = attribs_array[\"hasLocalizedName\"];\n    this.dst_ids          = attribs_array[\"dst_ids\"];\n\n    cnList[this.id] = this;\n\n    if (this.id == ";
  /**
   * Ends in the middle of the expression "if (this.id == ". The value _jspService prints next, a
   * numeric recenter id or null, completes the condition that puts the selected_category anchor in
   * front of that node's name.
   */
  private static final  byte[]  part95Bytes = toBytes( part95);

  // part96
  private static final String  part96 = ")\n        this.name = \"<a name=selected_category></a>\" + this.name;\n\n    this.dst_ids = (this.dst_ids == null ? \"\" : this.dst_ids);\n\n    this.parents    = new Array();\n    this.children   = new Array();\n    this.addChild   = Node_addChild;\n    this.toString   = CatNode_toString;\n    this.isLatest = (\"true\" == this.isLatest);\n    this.hasChildren = (\"true\" == this.hasChildren);\n    this.isLocalized = (\"true\" == this.isLocalized);\n    this.hasLocalizedName = (\"true\" == this.hasLocalizedName);\n}\n\nvar window_dst_categories = null;\n\nfunction openMapWin(id, dst_ids)\n{\n        window_dst_categories = openTrigoPopupWin(\n                                        '";
  /**
   * Ends inside a quoted URL string in openMapWin. The select-category page URL is printed next,
   * and part97 appends src_id, dst_ids and dst_ctr_id to it.
   */
  private static final  byte[]  part96Bytes = toBytes( part96);

  // part97
  private static final String  part97 = "?src_id=' + id\n                                        + '&dst_ids=' + dst_ids +'&dst_ctr_id=' + ";
  private static final  byte[]  part97Bytes = toBytes( part97);

  // part98
  private static final String  part98 = " + \"&ignoreItemsOnlyOnLeaf=true\");\n}\n\nfunction closeWin()\n{\n    if (window_dst_categories != null && !window_dst_categories.closed)\n    {\n        window_dst_categories.close();\n    }\n}\n\nfunction postRes(src_id, dst_ids)\n{\n    closeWin();\n    var f = document.category_to_category_map;\n    f.dst_ids.value = dst_ids;\n    f.update_src_id.value = src_id;\n\n    f.doit.value = \"submit_map\";\n    f.submit();\n}\n\n\nfunction submit_refocus_form_blindly(cnId)\n{\n    var f = document.category_to_category_map;\n    f.refocus_ids.value = cnId;\n    f.doit.value = \"refocus\";\n    f.recenter_on.value = cnId;\n    f.action=\"";
  /**
   * postRes fills dst_ids and update_src_id and sets doit to submit_map before posting. That is
   * the request shape the save branch in _jspService reads.
   */
  private static final  byte[]  part98Bytes = toBytes( part98);

  // part99
  private static final String  part99 = "#selected_category\";\n    f.submit();\n}\n\nfunction submit_refocus_form(cnId)\n{\n    var cn = cnList[cnId];\n    var f = document.category_to_category_map;\n    f.doit.value = \"refocus\";\n    f.recenter_on.value = cnId;\n    if (cn.hasChildren && (cn.children.length != 0))\n        deleteFromList(cnId);\n    else\n        addToList(cnId);\n    f.submit();\n}\n\n\n\nfunction addToList(cnId)\n{\n    var f = document.category_to_category_map;\n    var refocus_ids = f.refocus_ids.value;\n    f.refocus_ids.value = addToDelimited(refocus_ids, cnId);\n    f.action=\"";
  private static final  byte[]  part99Bytes = toBytes( part99);

  // part100
  private static final String  part100 = "#selected_category\";\n}\n\n\n\nfunction deleteFromList(cnId)\n{\n    var f = document.category_to_category_map;\n    var refocus_ids = f.refocus_ids.value;\n    f.refocus_ids.value = deleteFromDelimited(refocus_ids, cnId);\n\n    var cn = cnList[cnId];\n    for (var i = 0; i < cn.children.length; ++i)\n    {\n        deleteFromList(cn.children[i].id);\n    }\n    f.action='";
  private static final  byte[]  part100Bytes = toBytes( part100);

  // part101
  private static final String  part101 = "#selected_category';\n}\n\n</script>\n\n";
  private static final  byte[]  part101Bytes = toBytes( part101);

  // part102
  private static final String  part102 = "\n\n\n";
  private static final  byte[]  part102Bytes = toBytes( part102);

  // part103
  private static final String  part103 = "\n\n\n";
  private static final  byte[]  part103Bytes = toBytes( part103);

  // part104
  private static final String  part104 = "\n\n<p>\n<form method=post name=category_to_category_map action=\"";
  /**
   * The mapping form posts back to this same page. Its action URL is printed between this chunk
   * and part105, which carries the hidden doit, sequence, update_src_id and dst_ids fields.
   */
  private static final  byte[]  part104Bytes = toBytes( part104);

  // part105
  private static final String  part105 = "\" onsubmit='closeWin(); return true'>\n<input type=hidden name=doit value=\"refocus\">\n<input type=hidden name=sequence value=3>\n<input type=hidden name=update_src_id>\n<input type=hidden name=dst_ids>\n\n";
  private static final  byte[]  part105Bytes = toBytes( part105);

  // part106
  private static final String  part106 = "\ndocument.write(\"<table cellspacing=0 cellpadding=0 border=0>\");\ndocument.write(displayDrillDownNode(cnroot, \"\", true, true));\ndocument.write(\"</table>\");\n</script>\n<input type=hidden name=refocus_ids value=\"";
  /**
   * Closes the drill-down script and opens the value attribute of the hidden refocus_ids field,
   * which _jspService fills with the HTML-escaped current list.
   */
  private static final  byte[]  part106Bytes = toBytes( part106);

  // part107
  private static final String  part107 = "\">\n<input type=hidden name=src_ctr_id value=";
  private static final  byte[]  part107Bytes = toBytes( part107);

  // part108
  private static final String  part108 = ">\n<input type=hidden name=dst_ctr_id value=";
  private static final  byte[]  part108Bytes = toBytes( part108);

  // part109
  private static final String  part109 = ">\n<input type=hidden name=recenter_on>\n    ";
  private static final  byte[]  part109Bytes = toBytes( part109);

  // part110
  private static final String  part110 = "\n<p>\n\n";
  private static final  byte[]  part110Bytes = toBytes( part110);

  // part111
  private static final String  part111 = "\n\n<br>\n<p>\n\n";
  private static final  byte[]  part111Bytes = toBytes( part111);

  // part112
  private static final String  part112 = "\n\n";
  private static final  byte[]  part112Bytes = toBytes( part112);

  // part113
  private static final String  part113 = "\n";
  private static final  byte[]  part113Bytes = toBytes( part113);

  // part114
  private static final String  part114 = "\n";
  private static final  byte[]  part114Bytes = toBytes( part114);

  // part115
  private static final String  part115 = "\n";
  private static final  byte[]  part115Bytes = toBytes( part115);

  // part116
  private static final String  part116 = "\n";
  private static final  byte[]  part116Bytes = toBytes( part116);

  // part117
  private static final String  part117 = "\n\n\n<!-- start footer -->\n\n";
  private static final  byte[]  part117Bytes = toBytes( part117);

  // part118
  private static final String  part118 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private static final  byte[]  part118Bytes = toBytes( part118);

  // part119
  private static final String  part119 = "\n// alert(sPerformance);\n</script>\n\n";
  private static final  byte[]  part119Bytes = toBytes( part119);

  // part120
  private static final String  part120 = "\n\n</body>\n</html>\n";
  private static final  byte[]  part120Bytes = toBytes( part120);

  // part121
  private static final String  part121 = "\n";
  private static final  byte[]  part121Bytes = toBytes( part121);

  // part122
  private static final String  part122 = "\n";
  private static final  byte[]  part122Bytes = toBytes( part122);

  // part123
  private static final String  part123 = "\n";
  private static final  byte[]  part123Bytes = toBytes( part123);

  // part124
  private static final String  part124 = "\n";
  private static final  byte[]  part124Bytes = toBytes( part124);

  // part125
  private static final String  part125 = "\n";
  private static final  byte[]  part125Bytes = toBytes( part125);

  // part126
  private static final String  part126 = "\n";
  private static final  byte[]  part126Bytes = toBytes( part126);

  // part127
  private static final String  part127 = "\n";
  private static final  byte[]  part127Bytes = toBytes( part127);

  // part128
  private static final String  part128 = "\n";
  private static final  byte[]  part128Bytes = toBytes( part128);

  // part129
  private static final String  part129 = "\n";
  private static final  byte[]  part129Bytes = toBytes( part129);

  // part130
  private static final String  part130 = "\n";
  private static final  byte[]  part130Bytes = toBytes( part130);

  // part131
  private static final String  part131 = "\n";
  private static final  byte[]  part131Bytes = toBytes( part131);

  // part132
  private static final String  part132 = "\n\n";
  private static final  byte[]  part132Bytes = toBytes( part132);

  // part133
  private static final String  part133 = "\n";
  private static final  byte[]  part133Bytes = toBytes( part133);

  // part134
  private static final String  part134 = "\n";
  private static final  byte[]  part134Bytes = toBytes( part134);

  // part135
  private static final String  part135 = "\n";
  private static final  byte[]  part135Bytes = toBytes( part135);

  // part136
  private static final String  part136 = "\n";
  private static final  byte[]  part136Bytes = toBytes( part136);

  /**
   * Returns true as soon as any of the six resources reports itself stale to the container's
   * checker. These are the page itself and its five included fragments. Returns false only when
   * all six are current.
   */
  public  boolean  _isStale()
  {
    // The servlet context is cast to the container's StaleChecker, so this method works only where
    // the context implements that interface. Elsewhere the cast throws ClassCastException.
    weblogic.servlet.jsp.StaleChecker  sc = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();

    Object _tsc = null;
    long _tsl = 0;

    // Check to see if the requested page or dependent pages have changed
    // This is the first dependency for page /ccd_content/cat_map_cat_generic.jsp
    if (sc.isResourceStale("/ccd_content/cat_map_cat_generic.jsp",		    1191433279000L,	"8.1.2.0", "America/Los_Angeles"))
    {
      return true;
    }

    // This is the first dependency for file /ccd_content/cat_map_cat_generic.jsp
    if (sc.isResourceStale("/utils/login.jsp.include",		    1191433314000L,	"8.1.2.0", "America/Los_Angeles"))
    {
      return true;
    }

    // This is the second dependency for file /ccd_content/cat_map_cat_generic.jsp
    if (sc.isResourceStale("/utils/header.jsp.include",		    1191433314000L,	"8.1.2.0", "America/Los_Angeles"))
    {
      return true;
    }

    // This is the third dependency for file /ccd_content/cat_map_cat_generic.jsp
    if (sc.isResourceStale("/utils/menus.jsp.include",		    1191433314000L,	"8.1.2.0", "America/Los_Angeles"))
    {
      return true;
    }

    // This is the fourth dependency for file /ccd_content/cat_map_cat_generic.jsp
    if (sc.isResourceStale("/utils/footer.jsp.include",		    1191433314000L,	"8.1.2.0", "America/Los_Angeles"))
    {
      return true;
    }

    // This is the fifth dependency for file /ccd_content/cat_map_cat_generic.jsp
    if (sc.isResourceStale("/utils/login_footer.jsp.include",		    1191433314000L,	"8.1.2.0", "America/Los_Angeles"))
    {
      return true;
    }

    return false;
  }



  /**
   *
   *@param sc The checker used to test this JSP and its includes
   */
  public static boolean  _staticIsStale(weblogic.servlet.jsp.StaleChecker  sc)
  {
    // Runs the same six checks as _isStale with the same arguments, but takes the checker as a
    // parameter so it can be called without an instance of the page. Any change to the dependency
    // list has to be made in both methods.
    Object _tsc = null;
    long _tsl = 0;

    // Check to see if the requested page or dependent pages have changed
    // This is the first dependency for page /ccd_content/cat_map_cat_generic.jsp
    if (sc.isResourceStale("/ccd_content/cat_map_cat_generic.jsp",	     1191433279000L,	"8.1.2.0", "America/Los_Angeles"))
    {
      return true;
    }

    // This is the first dependency for file /ccd_content/cat_map_cat_generic.jsp
    if (sc.isResourceStale("/utils/login.jsp.include",		    1191433314000L,	"8.1.2.0", "America/Los_Angeles"))
    {
      return true;
    }

    // This is the second dependency for file /ccd_content/cat_map_cat_generic.jsp
    if (sc.isResourceStale("/utils/header.jsp.include",		    1191433314000L,	"8.1.2.0", "America/Los_Angeles"))
    {
      return true;
    }

    // This is the third dependency for file /ccd_content/cat_map_cat_generic.jsp
    if (sc.isResourceStale("/utils/menus.jsp.include",		    1191433314000L,	"8.1.2.0", "America/Los_Angeles"))
    {
      return true;
    }

    // This is the fourth dependency for file /ccd_content/cat_map_cat_generic.jsp
    if (sc.isResourceStale("/utils/footer.jsp.include",		    1191433314000L,	"8.1.2.0", "America/Los_Angeles"))
    {
      return true;
    }

    // This is the fifth dependency for file /ccd_content/cat_map_cat_generic.jsp
    if (sc.isResourceStale("/utils/login_footer.jsp.include",		    1191433314000L,	"8.1.2.0", "America/Los_Angeles"))
    {
      return true;
    }

    return false;
  }


  /**
   * Writes one static chunk. The raw byte path needs two things: every toBytes call succeeded, and
   * the response charset is one of the names hasEncodingChanged accepts. With a UTF-8 response,
   * for example, the method falls back to out.print(s) and lets the writer encode the text.
   */
  private static void  writeText( ServletResponse responce,
                                  JspWriter  out, String s, byte[]  bytes)
    throws IOException
  {
    // The byte path casts the page writer to the container's byte-capable writer and hands it both
    // the prebuilt bytes and the string.
    if ( encodedBytesOk && !hasEncodingChanged( responce))
    {
      ((weblogic.servlet.jsp.ByteWriter)out).write( bytes, s);
    }
    else
    {
      // Print path: the writer encodes the text in the response charset, so output matches that
      // charset even when the ISO8859_1 bytes would not.
      out.print( s);
    }
  }



  /**
   * Returns false, allowing the prebuilt bytes, only when the response charset name exactly equals
   * one of the listed single-byte names. The comparison is case-sensitive, so "iso-8859-1" or
   * "UTF-8" counts as changed. A null charset also leaves changed true.
   */
  private static boolean hasEncodingChanged( ServletResponse response)
  {
    String  responseEncoding = response.getCharacterEncoding();
    boolean  changed = true;

    if ( "ISO-8859-1".equals( responseEncoding))
    {
      changed = false;
    }
    else if ( "Cp1252".equals( responseEncoding))
    {
      changed = false;
    }
    else if ( "ISO8859_1".equals( responseEncoding))
    {
      changed = false;
    }
    else if ( "ASCII".equals( responseEncoding))
    {
      changed = false;
    }
    else if ( "ISO8859_1".equals( responseEncoding))
    {
      changed = false;
    }

    return  changed;
  }


  /**
   * Encodes a chunk once while the class loads. On UnsupportedEncodingException it returns null
   * and clears encodedBytesOk. writeText tests that static flag before any byte array, so a null
   * array is never written.
   */
  private static byte[]  toBytes( String  s)
  {
    byte[]  bytes;

    try
    {
      bytes = s.getBytes( originalEncoding);
    }
    catch ( java.io.UnsupportedEncodingException  e)
    {
      bytes = null; // Do not support bytes encoding when character set is wrong
      encodedBytesOk = false;
    }

    return  bytes;
  }




  /**
   * Renders one request in stages: context setup and login check, header and menu path, then
   * either an access warning or the hierarchy-mapping body, then the footer. Once the login check
   * has passed, errors in the body become an error redirect script, and a finally block closes the
   * performance log and the database context. After that, a JSP forward URL set in the GUI context
   * replaces the page output. Any Throwable escaping all of this goes to the page context's
   * exception handling.
   */
  public void  _jspService(HttpServletRequest  request, HttpServletResponse  response) throws IOException, ServletException
  {
    getServletConfig().getServletContext();
    Throwable exception = null;
    __cat_map_cat_generic  th = this;

    javax.servlet.jsp.JspFactory        factory = javax.servlet.jsp.JspFactory.getDefaultFactory();
    // The page context is created with session support, an 8192-character buffer and autoflush.
    // Each later out.clear() before a forward can only discard output still in that buffer. The
    // login forward works because only a few short chunks have been written by then.
    javax.servlet.jsp.PageContext       pageContext = factory.getPageContext( this, request, response, null, true, 8192, true);
    javax.servlet.jsp.JspWriter         out = pageContext.getOut();
    // Holds the original writer so the outer catch can pop nested body writers off the page
    // context until out is back to this one.
    javax.servlet.jsp.JspWriter         _autoFlush = out;
    // getSession(true) creates a session when none exists, so the context lookup below always has
    // a session to read from and store into.
    javax.servlet.http.HttpSession      session = request.getSession( true);

    try 
    {
      writeText( response, out, "\n\n", part0Bytes);
   writeText( response, out, "\n", part1Bytes);
   writeText( response, out, "\n", part2Bytes);
   writeText( response, out, "\n", part3Bytes);
   writeText( response, out, "\n", part4Bytes);
   writeText( response, out, "\n", part5Bytes);
   writeText( response, out, "\n", part6Bytes);
   writeText( response, out, "\n", part7Bytes);
   writeText( response, out, "\n", part8Bytes);
   writeText( response, out, "\n", part9Bytes);
   writeText( response, out, "\n", part10Bytes);
   writeText( response, out, "\n", part11Bytes);
   writeText( response, out, "\n", part12Bytes);
   writeText( response, out, "\n", part13Bytes);
   writeText( response, out, "\n\n", part14Bytes);
   writeText( response, out, "\n\n", part15Bytes);
   writeText( response, out, "\n\n\n", part16Bytes);
   writeText( response, out, "\n", part17Bytes);
   writeText( response, out, "\n", part18Bytes);
   writeText( response, out, "\n", part19Bytes);
   writeText( response, out, "\n", part20Bytes);
   writeText( response, out, "\n", part21Bytes);
   writeText( response, out, "\n", part22Bytes);
   writeText( response, out, "\n", part23Bytes);
   writeText( response, out, "\n", part24Bytes);
   writeText( response, out, "\n\n", part25Bytes);

   // Response headers must be set before anything is flushed to the client. Only a few newline
   // chunks sit in the buffer at this point.
   HTTPUtils.setHttpServletResponseHeadersForHTML(response);
    
   writeText( response, out, "\n\n", part26Bytes);
   writeText( response, out, "\n\n\n", part27Bytes);

   /* Set up the austin context object */
   Object useTransaction = null;
   // Creates the AustinContext at most once per session. The second read inside the session lock
   // stops two concurrent first requests from each storing their own context, which would split
   // later attributes across two objects.
   AustinContext ctx = (AustinContext) session.getAttribute("ctx");
  
   if (ctx == null)
   {
      synchronized(session)
      {
          ctx = (AustinContext) session.getAttribute("ctx");
          if (ctx == null)
          {
              ctx = new AustinContext();
              session.setAttribute("ctx", ctx);
          }
      }
   }

   writeText( response, out, "\n<html ", part28Bytes);

   // Chooses right-to-left layout from the locale already in the context. A locale request
   // parameter is only applied further down, so it affects the second html tag written with part56
   // but not this one.
   if(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
   {
      writeText( response, out, " dir=\"RTL\" ", part29Bytes);
   }

   writeText( response, out, ">\n", part30Bytes);

                        
   // Request wrapper used for every parameter read on this page.
   FuzaoRequest fuzao_req = new FuzaoRequest(request);
   boolean performanceLog = true;

   //structure like ...jsp?trigo_login=plin

   String plin = fuzao_req.getParameter("trigo_login");
   // checkPlin is true when the trigo_login parameter yields a non-null value. The context is then
   // initialised from the request before the login check, so that check sees the result. For
   // example, ...jsp?trigo_login=abc takes this path and a request without the parameter does not.
   plin = StringUtils.checkString(plin, null);
   boolean checkPlin = (null != plin);
   if (checkPlin)
   {
      ctx.initializeContextFromRequest(fuzao_req);
   }    
   
   String forwardUrl = null;
   // No valid login: the return URL is recorded only for the secure-invoker page or a trigo_login
   // request, and null is stored otherwise, which clears any earlier target. This return comes
   // before the try below, so its finally block with the performance and database clean-up does
   // not run on this path.
   if(!ctx.getSecurityContext().isValid())
   {
      // if the user is not logged in, remember this url to come back to after the login
      if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || checkPlin)
        forwardUrl = fuzao_req.getRequestURI() + "?" + fuzao_req.getQueryString();      
      
      // The stored value is the request URI, a question mark and the raw query string, for example
      // /ccd_content/cat_map_cat_generic.jsp?trigo_login=abc.
      ctx.getGUIContext().setJSPForwardURL(forwardUrl);

      writeText( response, out, "\n", part31Bytes);
      // out.clear() discards the newlines already buffered, so the forwarded login page starts
      // with an empty response body.
      out.clear(); pageContext.forward( weblogic.utils.StringUtils.valueOf( Tools.getURL( ctx,  ResourceList.PAGE_OBJ_ENTER_LOGIN)));
      return;
   }

   try
   {
      // Registers the page with the current thread. unregisterThread in the finally block below
      // undoes this on every path through the try.
      FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
      // The perf log is reset for this request. The "Page::" span opened here is closed in the
      // finally block with the same key.
      ctx.getPerfLog().reset();
      ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));
      
      /* Check whether the user is allowed to see this page - Another chance given to show the NO_PRIVILEGE_PAGE */
      boolean notALLOWEDPageConditions =
          (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE)
          && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)
          && (!ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view")))
          && (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY)
          && (subMenu != ResourceList.PAGE_OBJ_RENDERER)
          && (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP)
          && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT);

      // Applies only when the page carries the Austin-only flag. Such a page is refused in a
      // context where isAustin() is false.
      boolean notAUSTINPageConditions =
          ctx.getPageAustinOnlyFlag(subMenu) ?
              !ctx.isAustin() :
              false;

      // Help pages are never marked invalid here
      if ((notALLOWEDPageConditions || notAUSTINPageConditions)
          && (ctx.getPageId(subMenu).indexOf("HELP_") != 0))
      {
         ctx.setValid(false);
      }

      ctx.getGUIContext().setCurrentSubMenu(subMenu);

                  
      // Make a local variable called companyId availiable through the 
      // rest of this page, initialized to the session's id.
      int companyId = ctx.getCompanyId();

      writeText( response, out, "\n\n", part33Bytes);
      writeText( response, out, "\n", part34Bytes);
      writeText( response, out, "\n", part35Bytes);

   writeText( response, out, "", part36Bytes);
   writeText( response, out, "\n", part37Bytes);
   writeText( response, out, "\n", part38Bytes);
   writeText( response, out, "\n", part39Bytes);
   writeText( response, out, "\n", part40Bytes);
   writeText( response, out, "\n", part41Bytes);
   writeText( response, out, "\n", part42Bytes);
   writeText( response, out, "\n", part43Bytes);
   writeText( response, out, "\n", part44Bytes);
   writeText( response, out, "\n", part45Bytes);
   writeText( response, out, "\n", part46Bytes);
   writeText( response, out, "\n", part47Bytes);
   writeText( response, out, "\n", part48Bytes);
   writeText( response, out, "\n", part49Bytes);
   writeText( response, out, "\n", part50Bytes);
   writeText( response, out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n", part51Bytes);
   writeText( response, out, "\n", part52Bytes);
   writeText( response, out, "\n", part53Bytes);

   // With the GB18030_enabled setting "on", a font-family style attribute is inserted into the
   // popup cell in show(). Any other value, or a missing setting (default "off"), inserts an empty
   // string.
   String gb18030_enabled = Configuration.getValue( "GB18030_enabled", "off");
   String heading_font_for_GB18030 = "";
   if ( gb18030_enabled.equals( "on"))
       heading_font_for_GB18030 = "style=\"font-family:\u5b8b\u4f53-18030\"";

   writeText( response, out, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ", part54Bytes);
   // Printed between part54 and part55, so it lands inside the td tag of the popup markup.
   out.print( String.valueOf( heading_font_for_GB18030));
   writeText( response, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n", part55Bytes);
 
// for tracking the server time of this page
AustinTimer MYTIMER = new AustinTimer();

   
// A locale parameter such as "fr_CA" is split on underscores into language "fr", country "CA" and
// an empty variant, and "en" gives ("en", "", ""). Tokens after the third are ignored. An empty
// value, a missing value or the literal "null" leaves the context locale unchanged. Everything
// rendered after this point uses the new locale.
String _locale = fuzao_req.getParameter("locale");
if ((null != _locale) && (!_locale.equals("")) && (!_locale.equals("null")))
{
    String lang = "";
    String countryStr = "";
    String variantStr = "";
    StringTokenizer _stk = new StringTokenizer(_locale, "_");
    if (_stk.hasMoreTokens())
    {
        lang = _stk.nextToken();
        if (_stk.hasMoreTokens())
        {
            countryStr = _stk.nextToken();
            if (_stk.hasMoreTokens())
            {
                variantStr = _stk.nextToken();
            }
        }
    }
    ctx.getLocaleContext().setLocale(new Locale(lang, countryStr, variantStr));
}
// Activity logging depends on the lowest bit of the security log flag: a flag of 3 logs a row, a
// flag of 2 does not.
if((1 & ctx.getSecurityContext().getLogFlag()) == 1)
{
  // Log to gen_sec_log_useractivity
  int userid = ctx.getSecurityContext().getUserId();
  // The company on the log row is companyId for Austin contexts and the security context's company
  // otherwise.
  int cmpid = ctx.isAustin() ? companyId : ctx.getSecurityContext().getCompanyId();
  java.util.Date date = new java.util.Date();
  // One row per request is written with user, company, this page's id and the current time.
  GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(userid, cmpid, subMenu, date));
}
 
 
/* set the current page being visited in local context */
ctx.getLocalContext().setPage(subMenu);

// Opens the header span of the perf log. It is closed with the same key just before the body span
// starts.
ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));

// A display_look parameter rebuilds the GUI look before the style sheet below is taken from it.
if (null != fuzao_req.getParameter("display_look"))
   ctx.getGUIContext().buildLook(fuzao_req.getParameter("display_look"));
   
   writeText( response, out, "\n\n<html ", part56Bytes);

   if(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
   {
      writeText( response, out, " dir=\"RTL\" ", part57Bytes);
   }

   writeText( response, out, ">\n<head>\n<title>", part58Bytes);
   // Title text comes from Tools.displayTitle for this page id.
   out.print( String.valueOf( Tools.displayTitle(ctx, subMenu)));
   writeText( response, out, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", part59Bytes);
   // The meta charset is the constant Const.CHARSET_VALUE, independent of the response charset
   // that writeText checks.
   out.print( String.valueOf( Const.CHARSET_VALUE));
   writeText( response, out, "\">\n\n", part60Bytes);
   out.print( String.valueOf( UtilBean.getHeadFont()));
   writeText( response, out, "\n<script src=\"/js/tools.js\"></script>\n\n", part61Bytes);

  writeText( response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n", part62Bytes);
   writeText( response, out, "\n\n", part63Bytes);
   out.print( String.valueOf( ctx.getGUIContext().getLook().getStyleSheet())); 
   writeText( response, out, "\n\n", part64Bytes);
   out.print( String.valueOf( UtilBean.getAppFont(ctx)));
   writeText( response, out, "\n\n", part65Bytes);
 
// Session timeout in seconds from the max_inactive_interval setting, with 1800 as the default
// passed to checkInt. The warning fires a sixth of that before expiry. With 1800, warnTime is 300,
// the script threshold (1800 - 300) * 1000 is 1500000 ms, and the confirm message gets 300 / 60 =
// 5 as its minutes argument. Integer division drops remainders, so 1000 seconds gives warnTime 166
// and 2 minutes.
int maxInactiveInterval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800); // in seconds
int warnTime = maxInactiveInterval / 6; // in seconds
 
   writeText( response, out, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", part66Bytes);
   // The same millisecond value fills every timing slot in the script. It is the compare
   // threshold, the re-arm delay after a confirmed reset, and the base from which the script
   // subtracts the time already elapsed.
   out.print( String.valueOf( (maxInactiveInterval - warnTime) * 1000));
   writeText( response, out, ")\n        {\n            if (window.confirm(\"", part67Bytes);
   // The confirm text is the localized timeout message with the warning time in whole minutes,
   // printed into a double-quoted script string.
   out.print( String.valueOf( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { (warnTime / 60) + ""  } ) ));
   writeText( response, out, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ", part68Bytes);
   out.print( String.valueOf( (maxInactiveInterval - warnTime) * 1000));
   writeText( response, out, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ", part69Bytes);
   out.print( String.valueOf( (maxInactiveInterval - warnTime) * 1000));
   writeText( response, out, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", part70Bytes);
   out.print( String.valueOf( (maxInactiveInterval - warnTime) * 1000));
   writeText( response, out, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"", part71Bytes);
   out.print( String.valueOf( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { (warnTime / 60) + ""  } ) ));
   writeText( response, out, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", part72Bytes);
   out.print( String.valueOf( (maxInactiveInterval - warnTime) * 1000));
   writeText( response, out, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ", part73Bytes);
   out.print( String.valueOf( (maxInactiveInterval - warnTime) * 1000));
   writeText( response, out, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ", part74Bytes);
   out.print( String.valueOf( (maxInactiveInterval - warnTime) * 1000));
   writeText( response, out, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ", part75Bytes);
   out.print( String.valueOf( (maxInactiveInterval - warnTime) * 1000));
   writeText( response, out, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n", part76Bytes);
   // The toolbar position markup from UtilBean sits between the coolbuttons and dockbar script
   // includes.
   out.print( String.valueOf( UtilBean.getToolbarPos(ctx)));
   writeText( response, out, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n", part77Bytes);
StringBuffer menuTextBuf = new StringBuffer();
StringBuffer pathTextBuf = new StringBuffer();
StringBuffer pathReverse = new StringBuffer();
// Builds the breadcrumb shown in the parent frame. It starts with the current menu's main page
// name as the last cell, then walks up getParentMenu(), putting each ancestor's linked cell and a
// separator in front of what was built so far. For page P under menu B under root A, the row reads
// A, separator, B, separator, P. The root uses getName() and other ancestors use
// getMainPageName(ctx).
TopMenu2 currentTopMenu = ctx.getMenu(subMenu);
IColorScheme currentColorScheme  = ctx.getGUIContext().getColorScheme(currentTopMenu.getColorSchemeName());

menuTextBuf.append( "<table cellspacing=0 cellpadding=1 border=0> <tr> ");

// Reverse path building
pathTextBuf.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
pathTextBuf.append("<b><font color='#111111'>");
pathTextBuf.append( currentTopMenu.getMainPageName(ctx));
pathTextBuf.append( "</font></b></td>");

while (currentTopMenu.getParentMenu() != null)
{
    String tempStr = null;
    currentTopMenu = currentTopMenu.getParentMenu();
    if ( null == currentTopMenu.getParentMenu() )
    {
        tempStr = currentTopMenu.getName();
    }
    else
    {
        tempStr = currentTopMenu.getMainPageName(ctx);
    }
    // Prepending works by swapping buffers. The old content is kept in pathReverse, a new buffer
    // gets the ancestor cell and separator, and the old content is appended after them.
    pathReverse = pathTextBuf;
    pathTextBuf = new StringBuffer();
    pathTextBuf.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
    pathTextBuf.append(ctx.getPageURL(currentTopMenu.getMainPageId()));
    pathTextBuf.append("'><b><font color='#111111'>");
    pathTextBuf.append(tempStr);
    pathTextBuf.append("</font></b></a></td>");
    pathTextBuf.append( "<td valign='middle'>" + currentColorScheme.getSeparatorImgTag( ctx) + "</td>");

    pathTextBuf.append( pathReverse);
}
menuTextBuf.append(pathTextBuf);

menuTextBuf.append("</tr></table>");
 
   writeText( response, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n", part78Bytes);
// For pages flagged addable or bookmarkable, the script passes the numeric page id and an escaped
// link cell to the left frame's LastVisitedModule. This happens only if the frame chain
// top.frames[0].frames[0].frames[0] and that module instance exist.
if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
{
   String bookmarked = 
       "<a class=popupMenu target=rightframe href=\"" + ctx.getPageURL(subMenu) + "\">" +
   "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" +
   ctx.getPageTitle(subMenu) + "</td></a>";
   
   writeText( response, out, "\n   page_bookmark_mylinks_submenu_id = '", part79Bytes);
   // The string page id goes into a single-quoted script variable.
   out.print( String.valueOf( ctx.getPageId(subMenu)));
   writeText( response, out, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('", part80Bytes);
   out.print(String.valueOf(  subMenu ) );
   writeText( response, out, "', '", part81Bytes);
   // escapeForJS is applied because the link HTML goes inside a single-quoted JavaScript string.
   out.print( String.valueOf( StringUtils.escapeForJS(bookmarked) ));
   writeText( response, out, "');\n           }\n        }\n    }\n", part82Bytes);
}
writeText( response, out, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", part83Bytes);
// The breadcrumb HTML goes into a double-quoted script string and replaces the content of the
// parent's path_of_active_page element.
out.print( String.valueOf( menuTextBuf.toString()));
writeText( response, out, "\";\n    }\n}\n\n</script>\n\n", part84Bytes);
  // These two hidden inputs carry the numeric page id and its string id. They are printed here,
  // before the body's form tag.
  out.println((new StringBuffer("<input type=hidden name=pageId value='")).append(subMenu).append("'>").toString());
  out.println((new StringBuffer("<input type=hidden name=pageStr value='")).append(ctx.getPageId(subMenu)).append("'>").toString());
  // The header span ends here. The body span opened next is closed after the body, before the
  // footer script.
  ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));
  ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));
  // Access was refused above. Only a warning paragraph is shown, and the flag is set back to true
  // so the context starts valid on the next request.
  if(!ctx.isValid())
  {
     out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
     out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
     out.println(ctx.getGUIContext().getLook().endParagraph());
     ctx.setValid(true);
  }
  else
  {
       writeText( response, out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"", part85Bytes);
       // Both messages are escaped for the double-quoted strings of the SMARTRENDERER object.
       out.print( String.valueOf( StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
       writeText( response, out, "\";\n  this.ITEM_MODIFIED_JS = \"", part86Bytes);
       out.print( String.valueOf( StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
       writeText( response, out, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ", part87Bytes);
       // isBidiUser uses the same locale test as the html dir attribute, after any locale
       // parameter has been applied.
       out.print( String.valueOf( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false"));
       writeText( response, out, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ", part88Bytes);
       // ignoreLengthCheck is true only when Const.DEFAULT_LOCALE is exactly "ja_JP".
       out.print( String.valueOf( Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false"));
       writeText( response, out, ";\n\n</script>\n", part89Bytes);
       writeText( response, out, "\n\n<script src=\"/js/tree.js\"></script>\n\n", part90Bytes);
 
      // The source and target hierarchy beans come from the session basket, so the chosen
      // hierarchies carry over between requests.
      CategoryTreeBean fromCategoryTree = SessionBeanBasket.getCatTree(ctx, AvailableBeanTypes.WHICHBEAN_FROM);
      CategoryTreeBean toCategoryTree   = SessionBeanBasket.getCatTree(ctx, AvailableBeanTypes.WHICHBEAN_TO);

      Object securityProxy = ctx.getSecurityContext().getSelectBeanSecurityObject(ObjectActionInfo.Hierarchy__view_hierarchy_nodes);
      SelectCategoryTree fromCategoryTreeBean = new SelectCategoryTree(ctx, fromCategoryTree, securityProxy, AvailableBeanTypes.TYPE_HIERARCHY + " " + AvailableBeanTypes.WHICHBEAN_FROM);
      // The target selector also receives the source tree bean. Both selectors are handed to one
      // SelectBeanManager, which reads the request and renders the selection steps.
      SelectCategoryTree toCategoryTreeBean   = new SelectCategoryTree(ctx,  toCategoryTree, fromCategoryTree, securityProxy, AvailableBeanTypes.TYPE_HIERARCHY + " " + AvailableBeanTypes.WHICHBEAN_TO);

      ISelectBean[] beans  = { fromCategoryTreeBean, toCategoryTreeBean };
      SelectBeanManager mgr = new SelectBeanManager(ctx, fuzao_req, subMenu, ctx.getMessage(ResourceList.HIERARCHY_INFO_MAPPING).toString() + " ", "", false, beans);

      ICategoryTree fromICategoryTree = fromCategoryTree.getBean();
      ICategoryTree   toICategoryTree = toCategoryTree.getBean();

      // Both may be null if nothing was saved in this session. The mapping steps below that read
      // them rely on an earlier "edit" request or target selection having stored them.
      ICategoryTreeMap categoryTreeMap = (ICategoryTreeMap) ctx.getSessionContext().getFromSession("CategoryTreeMap");
      HashMap extraAttribs = (HashMap) ctx.getSessionContext().getFromSession("ExtraAttribs");

      // doit picks what this request does. A missing value becomes "-1", which triggers neither
      // the reload below nor the save.
      String  doit       = StringUtils.checkString(  fuzao_req.getParameter("doit"), "-1");
      int  src_ctr_id = Checks.checkCategoryTreeId( fuzao_req.getParameter("src_ctr_id"));
      int  dst_ctr_id = Checks.checkCategoryTreeId( fuzao_req.getParameter("dst_ctr_id"));

      // The back link is read from the request here. Later it is written into the form as hidden
      // fields and added as the page's back button.
      BackLink back_link = new BackLink(fuzao_req);

      ButtonList buttonList = new ButtonList();

      // An edit request with two valid tree ids loads both trees from the catalog manager and
      // stores them in the session beans, source first, before the map is rebuilt below.
      if (doit.equals("edit") && Checks.isCategoryTreeIdValid(src_ctr_id) && Checks.isCategoryTreeIdValid(dst_ctr_id))
      {
          // Loads the beans in the correct order
          fromICategoryTree = ctx.getCatalogMgr().getCategoryTreeById(src_ctr_id);
          fromCategoryTree.setBean(fromICategoryTree);
          toICategoryTree   = ctx.getCatalogMgr().getCategoryTreeById(dst_ctr_id);
          toCategoryTree.setBean(toICategoryTree);
      }


      // Rebuilds the map for the current pair and the per-category target strings the tree shows.
      // Each source category with targets gets a one-element list holding "|" before each target
      // id. For example, source 10 mapped to 21 and 22 is stored under key "10" as ["|21|22"].
      // Sources with no targets get no entry. Both are saved in the session, and sequence 3 makes
      // the mapping body render.
      if (doit.equals("edit") || doit.equals(toCategoryTreeBean.getSelectBeanString()))
      {
          categoryTreeMap = fromICategoryTree.getCategoryTreeMap(toICategoryTree);
          ctx.getSessionContext().saveIntoSession("CategoryTreeMap", categoryTreeMap);
          extraAttribs = new HashMap();
          for (Iterator iter1 = categoryTreeMap.getSrcCategoryIdSet().iterator(); iter1.hasNext(); )
          {
              int src_category_id = Checks.checkCategoryId(iter1.next().toString());
              MultiTypeList dst_category_ids = categoryTreeMap.getDstCategoryIdList(src_category_id);
              if (null != dst_category_ids && dst_category_ids.size() != 0)
              {
                  StringBuffer sbuf = new StringBuffer();
                  for (int i = 0; i < dst_category_ids.size(); i++)
                  {
                      sbuf.append("|" + dst_category_ids.getInt(i));
                  }
                  ArrayList _arl = new ArrayList();
                  _arl.add(sbuf.toString());
                  extraAttribs.put(Integer.toString(src_category_id), _arl);
              }
          }
          ctx.getSessionContext().saveIntoSession("ExtraAttribs",extraAttribs);
          mgr.setSequence(3);
      }
 
   writeText( response, out, "\n\n\n\n\n", part91Bytes);
   // render prints the hierarchy selection steps. mgr.isCurrentSequence(3) then decides whether
   // the mapping body follows.
   out.print( String.valueOf( mgr.render(subMenu, ctx.getMessage(ResourceList.HIERARCHY_INFO_CHOOSE_TWO_HIERARCHIES).toString(), ""))); 
   writeText( response, out, "\n\n\n\n\n", part92Bytes);
 

if (mgr.isCurrentSequence(3))
{

// A save posted by postRes. If any step throws, the matching catch rolls back the database context
// and prints the save error with the exception instead of the success message.
if (doit.equals("submit_map"))
{
    // Saving the map is committed or rolled back as a whole.
    try
    {
        // Locking Handling
        boolean lockedForToThis   = ctx.getLockMgr().acquireMasterLock(LockObjectEnum.CATEGORY_TREE_ENUM, categoryTreeMap.getSrcId());
        // The lock on the map's source tree is taken first. If it is refused, the save stops with
        // a tree-in-use AustinException before anything changes.
        if (!lockedForToThis)
        {
            throw new AustinException(ctx.getMessage(ResourceList.CATEGORY_ERROR_TREE_ALREADY_IN_USE, null));
        }
        // The target tree is locked second. A refusal here also ends in the AustinException catch
        // and a rollback.
        boolean lockedForFromThis = ctx.getLockMgr().acquireMasterLock(LockObjectEnum.CATEGORY_TREE_ENUM, categoryTreeMap.getDstId());
        if (!lockedForFromThis)
        {
            throw new AustinException(ctx.getMessage(ResourceList.CATEGORY_ERROR_TREE_ALREADY_IN_USE, null));
        }
        // EndLocking Handling

          int configId  = Checks.checkCategoryId(fuzao_req.getParameter("update_src_id"));
          // dst_ids is the pipe-joined id list from the popup, for example "|21|22". A missing
          // value becomes "", which yields no ids and so sets an empty target list for the
          // category.
          String dst_ids   = StringUtils.checkString(fuzao_req.getParameter("dst_ids"), "");

          // Only a valid source category id changes anything. With an invalid one, the code goes
          // straight on to the commit and the success message.
          if (Checks.isCategoryIdValid(configId))
          {
              ArrayList _arl = new ArrayList();
              _arl.add(dst_ids);
              // The new string replaces the category's entry in extraAttribs, which is passed to
              // the tree drawn below, so this response already shows the new state.
              extraAttribs.put(configId + "", _arl);

              // StringTokenizer skips empty tokens, so the leading "|" of "|21|22" yields just 21
              // and 22. Each is resolved to a category of the target tree.
              StringTokenizer stkn = new StringTokenizer(dst_ids, "|");
              ArrayList newcats = new ArrayList();

              while (stkn.hasMoreTokens())
              {
                  newcats.add(toICategoryTree.getCategory(Checks.checkCategoryId(stkn.nextToken())));
              }

              // Replaces the targets of that source category with the list just built.
              categoryTreeMap.setMappings(fromICategoryTree.getCategory(configId), newcats);

              // Queues a map-modified event carrying both tree ids and names and the source
              // category id.
              Enqueue.enQueueCategoryTreeMapModified(ctx, ctx.getMessage(ResourceList.HIERARCHY_INFO_HIERARCHY_MAP_MODIFIED).toString(), 
                fromICategoryTree.getId() + "", toICategoryTree.getId() + "", fromICategoryTree.getName(), toICategoryTree.getName(), configId + "");
          }


          // Reached only when every step above succeeded. The success message follows the commit.
          ctx.getDBContext().commit();
          out.println(UtilBean.showResult(ctx,ctx.getMessage(ResourceList.HIERARCHY_INFO_MAPPING_WAS_SUCCESSFULLY_SAVED).toString()));
    }
    catch ( AustinException ae)
    {
        ctx.getDBContext().rollback();
        out.println(UtilBean.showError(ctx,ctx.getMessage(ResourceList.HIERARCHY_ERROR_ERROR_SAVE_MAP).toString(), ae));
    }
    catch (Exception e)
    {
        ctx.getDBContext().rollback();
        out.println(UtilBean.showError(ctx,ctx.getMessage(ResourceList.HIERARCHY_ERROR_ERROR_SAVE_MAP).toString(), e));
    }
}


  // refocus_ids lists the expanded node ids separated by "|", and recenter_on names the node to
  // scroll to. Both default to the source tree's root id.
  String refocus_ids = StringUtils.checkString(fuzao_req.getParameter("refocus_ids"), fromICategoryTree.getRootCategory().getId() + "");
  String recenter_on = StringUtils.checkString(fuzao_req.getParameter("recenter_on"), fromICategoryTree.getRootCategory().getId() + "");

  // The array is sized with countTokens before reading, so "3|7|12" gives ["3", "7", "12"].
  StringTokenizer stk = new StringTokenizer(refocus_ids,"|" );
  String[] str_refocus_ids = new String[stk.countTokens()];
  int i_str_refocus_ids = 0; 
  if (stk.hasMoreTokens())
  {  
        while (stk.hasMoreTokens())
        {
              str_refocus_ids[i_str_refocus_ids] = stk.nextToken();
              i_str_refocus_ids++;
        }
  }  

   writeText( response, out, "\n\n\n\n<script language=\"JavaScript\">\n\n//================================================================================\n//\n// CatNode\n//\n//================================================================================\n\nvar cnList = new Array();\nvar no_map = \"", part93Bytes);
   // Both images are rendered at 26 by 20 with absmiddle alignment and escaped for the
   // double-quoted strings no_map and map_exists.
   out.print( String.valueOf( StringUtils.escapeForJS(ctx.getImage(ResourceList.CATALOG_IMAGE_CATEGORY_MAPPING_POPUP).toString(26, 20, "absmiddle"))));
   writeText( response, out, "\";\nvar map_exists = \"", part94Bytes);
   out.print( String.valueOf( StringUtils.escapeForJS(ctx.getImage(ResourceList.CATALOG_IMAGE_CATEGORY_MAPPING_EXISTS_POPUP).toString(26, 20, "absmiddle"))));
   writeText( response, out, "\";\n\n\nfunction CatNode_toString()\n{\n    var s = \"\"\n        + \"&nbsp; \" + this.name + (this.isLocalized && !this.hasLocalizedName ? \"<font color=red>&nbsp;*</font>\": \"\");\n\n\n    s += \"&nbsp;\";\n    if  (this.parents.length != 0)\n    {\n        s += \"<a href='' onclick='openMapWin(\\\"\" + this.id + \"\\\",\\\"\" + this.dst_ids + \"\\\"); return false;'>\";\n        if (this.dst_ids == \"\")\n        {\n            s+= no_map + \"</a>\";\n        }\n        else\n        {\n            s+= map_exists + \"</a>\";\n        }\n    }\n    return s;\n}\n\n/**\n * Who cares about the isLatest?\n */\nfunction CatNode(flattened_attribs)\n{\n    var attribs_array = unflattenAttribs(flattened_attribs);\n\n    this.id               = attribs_array[\"id\"];\n    this.name             = attribs_array[\"name\"];\n    this.hasChildren      = attribs_array[\"hasChildren\"];\n    this.isLatest         = attribs_array[\"isLatest\"];\n    this.isLocalized      = attribs_array[\"isLocalized\"];\n    this.hasLocalizedName = attribs_array[\"hasLocalizedName\"];\n    this.dst_ids          = attribs_array[\"dst_ids\"];\n\n    cnList[this.id] = this;\n\n    if (this.id == ", part95Bytes);
   // only a numeric category id may go into the script
   out.print(String.valueOf(  recenter_on.matches("-?\\d+") ? recenter_on : "null" ) );
   writeText( response, out, ")\n        this.name = \"<a name=selected_category></a>\" + this.name;\n\n    this.dst_ids = (this.dst_ids == null ? \"\" : this.dst_ids);\n\n    this.parents    = new Array();\n    this.children   = new Array();\n    this.addChild   = Node_addChild;\n    this.toString   = CatNode_toString;\n    this.isLatest = (\"true\" == this.isLatest);\n    this.hasChildren = (\"true\" == this.hasChildren);\n    this.isLocalized = (\"true\" == this.isLocalized);\n    this.hasLocalizedName = (\"true\" == this.hasLocalizedName);\n}\n\nvar window_dst_categories = null;\n\nfunction openMapWin(id, dst_ids)\n{\n        window_dst_categories = openTrigoPopupWin(\n                                        '", part96Bytes);
   // The popup URL carries the source category id, its current target ids and the target tree id.
   // postRes in this script is the function that posts chosen ids back with doit set to
   // submit_map.
   out.print( String.valueOf( Tools.getURL(ctx, ResourceList.PAGE_OBJ_SELECT_MKT_CATEGORY)));
   writeText( response, out, "?src_id=' + id\n                                        + '&dst_ids=' + dst_ids +'&dst_ctr_id=' + ", part97Bytes);
   out.print(String.valueOf(  toICategoryTree.getId() ) );
   writeText( response, out, " + \"&ignoreItemsOnlyOnLeaf=true\");\n}\n\nfunction closeWin()\n{\n    if (window_dst_categories != null && !window_dst_categories.closed)\n    {\n        window_dst_categories.close();\n    }\n}\n\nfunction postRes(src_id, dst_ids)\n{\n    closeWin();\n    var f = document.category_to_category_map;\n    f.dst_ids.value = dst_ids;\n    f.update_src_id.value = src_id;\n\n    f.doit.value = \"submit_map\";\n    f.submit();\n}\n\n\nfunction submit_refocus_form_blindly(cnId)\n{\n    var f = document.category_to_category_map;\n    f.refocus_ids.value = cnId;\n    f.doit.value = \"refocus\";\n    f.recenter_on.value = cnId;\n    f.action=\"", part98Bytes);
   // All three refocus paths post to this page with the #selected_category fragment, which lands
   // on the anchor CatNode puts before the recentered node.
   out.print( String.valueOf( Tools.getURL(ctx, subMenu)));
   writeText( response, out, "#selected_category\";\n    f.submit();\n}\n\nfunction submit_refocus_form(cnId)\n{\n    var cn = cnList[cnId];\n    var f = document.category_to_category_map;\n    f.doit.value = \"refocus\";\n    f.recenter_on.value = cnId;\n    if (cn.hasChildren && (cn.children.length != 0))\n        deleteFromList(cnId);\n    else\n        addToList(cnId);\n    f.submit();\n}\n\n\n\nfunction addToList(cnId)\n{\n    var f = document.category_to_category_map;\n    var refocus_ids = f.refocus_ids.value;\n    f.refocus_ids.value = addToDelimited(refocus_ids, cnId);\n    f.action=\"", part99Bytes);
   out.print( String.valueOf( Tools.getURL(ctx, subMenu)));
   writeText( response, out, "#selected_category\";\n}\n\n\n\nfunction deleteFromList(cnId)\n{\n    var f = document.category_to_category_map;\n    var refocus_ids = f.refocus_ids.value;\n    f.refocus_ids.value = deleteFromDelimited(refocus_ids, cnId);\n\n    var cn = cnList[cnId];\n    for (var i = 0; i < cn.children.length; ++i)\n    {\n        deleteFromList(cn.children[i].id);\n    }\n    f.action='", part100Bytes);
   out.print( String.valueOf( Tools.getURL(ctx, subMenu)));
   writeText( response, out, "#selected_category';\n}\n\n</script>\n\n", part101Bytes);
   writeText( response, out, "\n\n\n", part102Bytes);
   // Section heading naming the source hierarchy, closed by the endParagraph call just after.
   out.print( String.valueOf( ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.HIERARCHY_INFO_HIERARCHY_MAP_FOR, new Object[]{ fromICategoryTree.getName() }), -1))); 
   writeText( response, out, "\n\n\n", part103Bytes);
   out.print( String.valueOf( ctx.getGUIContext().getLook().endParagraph())); 
   writeText( response, out, "\n\n<p>\n<form method=post name=category_to_category_map action=\"", part104Bytes);
   // The form posts to this page and carries sequence 3 along with each refocus or save post.
   out.print( String.valueOf( Tools.getURL(ctx, subMenu)));
   writeText( response, out, "\" onsubmit='closeWin(); return true'>\n<input type=hidden name=doit value=\"refocus\">\n<input type=hidden name=sequence value=3>\n<input type=hidden name=update_src_id>\n<input type=hidden name=dst_ids>\n\n", part105Bytes);
   out.println("<script language=\"JavaScript\">");
   // displayDrillDown writes the node data for the source tree, with the expanded ids, target-id
   // strings and target tree. The script chunk that follows draws it by calling
   // displayDrillDownNode(cnroot, ...), so this output must define cnroot.
   out.println(CategoryTreeView.displayDrillDown(ctx, fromICategoryTree, str_refocus_ids, extraAttribs, toICategoryTree));
   writeText( response, out, "\ndocument.write(\"<table cellspacing=0 cellpadding=0 border=0>\");\ndocument.write(displayDrillDownNode(cnroot, \"\", true, true));\ndocument.write(\"</table>\");\n</script>\n<input type=hidden name=refocus_ids value=\"", part106Bytes);
   // escaped for the html attribute
   out.print( String.valueOf( refocus_ids).replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;"));
   writeText( response, out, "\">\n<input type=hidden name=src_ctr_id value=", part107Bytes);
   // Tree ids go in as unquoted attribute values and are read back as src_ctr_id and dst_ctr_id on
   // the next post.
   out.print( String.valueOf( fromICategoryTree.getId()));
   writeText( response, out, ">\n<input type=hidden name=dst_ctr_id value=", part108Bytes);
   out.print( String.valueOf( toICategoryTree.getId()));
   writeText( response, out, ">\n<input type=hidden name=recenter_on>\n    ", part109Bytes);
   // Writes the back link's state into the form, so it survives refocus and save posts.
   out.print( String.valueOf( back_link.getIntoForm()));
   writeText( response, out, "\n<p>\n\n", part110Bytes);
   out.println("</form>");
   writeText( response, out, "\n\n<br>\n<p>\n\n", part111Bytes);

   // The scroller is built from buttonList before the back link is added, so it sees an empty
   // list, while the list printed afterwards holds the back button.
   out.println(ctx.getGUIContext().getLook().getScroller(subMenu, buttonList));
   writeText( response, out, "\n\n", part112Bytes);
 }

   // This is outside the sequence-3 block, so every valid render ends with the back button,
   // whichever step the manager is on.
   buttonList.addButton(ctx, back_link );

   out.println( buttonList);

   writeText( response, out, "\n", part113Bytes);

   writeText( response, out, "\n", part114Bytes);

   writeText( response, out, "\n", part115Bytes);

   writeText( response, out, "\n", part116Bytes);

   writeText( response, out, "\n\n\n<!-- start footer -->\n\n", part117Bytes);
  }

  // The body span ends here for both the warning branch and the mapping branch.
  ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));
   writeText( response, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n", part118Bytes);

// The server time is appended to the client-side sPerformance string and sent to the page
// performance statistics. A Throwable from the timer is printed and otherwise ignored, so it
// cannot stop the footer.
try
{
  MYTIMER.stop();
  out.println( (new StringBuffer()).append("sPerformance += \"[Server (ms): ").append(MYTIMER.getDiff()).append("]\";").toString());
  com.ibm.ccd.perf.common.AustinPerformance.update(subMenu, MYTIMER.getDiff());
}
catch  ( Throwable t)
{
    t.printStackTrace();
} // ignore any errors in the timer
 
   writeText( response, out, "\n// alert(sPerformance);\n</script>\n\n", part119Bytes);
  // The bottom row comes from the current look for this page.
  out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
   writeText( response, out, "\n\n</body>\n</html>\n", part120Bytes);
   // Trailing newline chunks from the footer fragments. They are written on the byte or print path
   // like every other chunk.
   writeText( response, out, "\n", part121Bytes);
   writeText( response, out, "\n", part122Bytes);
   writeText( response, out, "\n", part123Bytes);
   writeText( response, out, "\n", part124Bytes);
   writeText( response, out, "\n", part125Bytes);
   writeText( response, out, "\n", part126Bytes);
   writeText( response, out, "\n", part127Bytes);
   writeText( response, out, "\n", part128Bytes);
   writeText( response, out, "\n", part129Bytes);
   writeText( response, out, "\n", part130Bytes);
   writeText( response, out, "\n", part131Bytes);
   writeText( response, out, "\n\n", part132Bytes);
   writeText( response, out, "\n", part133Bytes);
 } catch ( Throwable t) {
   // redirect to the static error page in the user's locale
   String encodedLocale = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
   // The default error output is a script that sends the top window to the static error page. It
   // passes the user's stored locale setting, read with "DEFAULT_INSTANCE" as fallback, as the
   // locale parameter.
   String errmsg = "<script language=\"JavaScript\">\ntop.document.location.href = \"" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" +
                   encodedLocale + "\"\n" +
                   "</script>\n";
   try
   {
     // Only throwables that are not AustinException are logged here.
     if(!(t instanceof AustinException))
       (Logger.getLogger("jsp.footer")).error("Not an AustinException", t);
   
     // show the stack trace on the page when configured to do so
     String x = Configuration.getValue("exception_visible", "");
     // When the exception_visible setting is exactly "true" and the context isAustin(), the
     // redirect script is replaced by an error block holding the full stack trace.
     if ( "true".equals( x) && ctx.isAustin())
     {
       CharArrayWriter carray = new CharArrayWriter(1000);
       PrintWriter prwriter = new PrintWriter(carray);
       t.printStackTrace(prwriter);
       errmsg = UtilBean.showError( ctx, carray.toString());
       prwriter.close();
     }
   
   } 
   catch ( Throwable ignore) {}
   // Whatever errmsg holds is written here: the redirect script if building the trace was skipped
   // or failed.
   out.println(errmsg);
 } finally {
   /* commit the performance data */
   try
   {
     // Runs after the body whether it finished or threw. It cleans up the database context, closes
     // the "Page::" span and starts a new transaction, so the performance dump below is committed
     // on its own.
     ctx.getDBContext().cleanUp();
     ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
     ctx.getDBContext().useTransaction();
   
     // dump returns the profile id used in the popup link below.
     int profileID = ctx.getPerfLog().dump();
   
     try 
     {
         Object _obj_perfpopup = ctx.getSessionContext().getFromSession("PERF_POPUP");
         // A PERF_POPUP session entry adds a link to the profile analysis page for this profile
         // id. performanceLog is set to true above and never changed, so the session entry alone
         // decides.
         if (_obj_perfpopup != null && performanceLog)
         {
            String perfPopupLink = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS);
            perfPopupLink += "?profile_id=" + profileID;
            StringBuffer onclick = new StringBuffer();
            onclick.append("onClick=\"openTrigoPopupWin('");
            onclick.append(perfPopupLink);
            onclick.append("'); return false;\"");
            String profileImg = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>", onclick.toString(), false, null);
            out.println(UtilBean.showResult(ctx, "Profile info for " + profileID + " ready at " + profileImg));
         }
     }
     catch ( Throwable popupError)
     {
        (Logger.getLogger("jsp.footer")).error("Could not display popup", popupError);
     }
   
     // Commits the performance data. Any failure in this block rolls back, prints and logs, and
     // the inner finally cleans up the context in both cases.
     ctx.getDBContext().commit();
   } 
   catch ( Throwable t)
   {
      ctx.getDBContext().rollback();
      t.printStackTrace();
      // there's not a whole lot we can do here since the performance commit failed
      (Logger.getLogger("jsp.footer")).error("Performance: rollback", t);
   } finally {
      ctx.getDBContext().cleanUp();
   }
   
   // Pairs with registerJSP at the start of the try, so the thread is unregistered whether the
   // body succeeded or failed.
   FuzaoThread.unregisterThread();   
}


//forward to previous visited page or specified url.
if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())  
{
   // Rebuilds the forward query from the stored parameters in HashMap iteration order. {a=1} gives
   // "?a=1", and {a=1, b=2} gives "?a=1&b=2" or "?b=2&a=1". With no map or an empty one, nothing
   // is appended.
   StringBuffer strbuf = new StringBuffer("");
   HashMap map = ctx.getGUIContext().getJSPForwardParams();
   int mapSize = 0;
   if ( null != map) mapSize = map.size();
   if (mapSize > 0)
   {
       int keyIndex = 0;
       Iterator it = map.entrySet().iterator();
       while (it.hasNext())
       {
           Map.Entry entry = (Map.Entry) it.next();
           String key = (String)entry.getKey();
           String value = (String)entry.getValue();
           if (keyIndex == 0)
             strbuf.append("?" + key +"=" + value + "");
           else
             strbuf.append("&" + key +"=" + value + "");
           keyIndex++;
       }    
   }   
   // The query's UTF-8 bytes are turned back into a string one byte per character through
   // ISO8859-1. A two-byte character such as é therefore becomes two characters before the
   // forward.
   forwardUrl = ctx.getGUIContext().getJSPForwardURL() + new String(strbuf.toString().getBytes("UTF-8"), "ISO8859-1");
   // The URL is cleared before forwarding, so the next request through this page does not forward
   // again.
   ctx.getGUIContext().setJSPForwardURL(null);   
   // out.clear() drops the page written so far. If more than the buffer has already been flushed,
   // clear throws and the outer catch handles it.
   out.clear(); pageContext.forward( forwardUrl);
   return;
}

// Closing newline chunks, reached only when no forward was pending.
writeText( response, out, "\n", part134Bytes);

writeText( response, out, "\n", part135Bytes);

writeText( response, out, "\n", part136Bytes);

    }
    catch (Throwable thr)
    { 
        // Pops any nested body writers until out is the original writer, then hands the throwable
        // to the page context's exception handling.
        for (; out != null && out != _autoFlush; out = pageContext.popBody()) {}
        ((PageContextImpl) pageContext).handlePageException(thr);
    }
  }

}
