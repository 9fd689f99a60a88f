/*
 * Serves the collaboration area setup page, applying a posted col_area_edit form and rendering the
 * page again in one request. _jspService finds or creates the session context, checks its security
 * context, writes the header, keep-alive script and breadcrumb, then reads the form, loads an area
 * for edit or refresh, builds its deadline and, on save, updates the area found under its old name
 * or creates a new one in a transaction. It then draws an editable or read-only table with
 * validation and backlink scripts. A finally block always closes the performance log and database
 * work, and a pending forward URL is followed last.
 */
package jsp_servlet._ccd_workflow;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ContainerTypeEnum;
import com.ibm.ccd.common.enums.gen.TimezoneEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.enums.gen.WorkflowDeadlineTypeEnum;
import com.ibm.ccd.common.enums.gen.WorkflowPerformerTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.gendb.GenSecObgObjectGroup;
import com.ibm.ccd.common.gendb.GenSecObgObjectGroupTable;
import com.ibm.ccd.common.gendb.GenSecScuUser;
import com.ibm.ccd.common.gendb.GenWflWfdWorkflowDef;
import com.ibm.ccd.common.gendb.GenWflWfdWorkflowDefTable;
import com.ibm.ccd.common.globalization.NumberGlobalizationHelper;
import com.ibm.ccd.common.globalization.SortingHelper;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.security.ctrls.SecurityCtrls;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.AustinTokenizer;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webactions.Exp;
import com.ibm.ccd.common.web.webactions.gen.EditObjectGroupWA;
import com.ibm.ccd.common.web.webactions.gen.NewObjectGroupWA;
import com.ibm.ccd.common.web.webobjects.Form;
import com.ibm.ccd.common.web.webobjects.controls.CheckboxInputCtrl;
import com.ibm.ccd.common.web.webobjects.controls.DateInputCtrl;
import com.ibm.ccd.common.web.webobjects.controls.DynamicSelectInputCtrl;
import com.ibm.ccd.common.web.webobjects.controls.RadioInputCtrl;
import com.ibm.ccd.common.web.webobjects.controls.SelectIdCtrl;
import com.ibm.ccd.common.web.webobjects.controls.SelectInputCtrl;
import com.ibm.ccd.common.web.webobjects.controls.TextInputCtrl;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.element.common.TypeConversionException;
import com.ibm.ccd.element.interfaces.IContainer;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;
import com.ibm.ccd.workflow.common.WorkflowDeadline;
import com.ibm.ccd.workflow.common.WorkflowPerformer;
import com.ibm.ccd.workflow.interfaces.ICollaborationArea;
import com.ibm.ccd.workflow.interfaces.IWorkflow;
import com.ibm.icu.math.BigDecimal;
import com.ibm.icu.text.Collator;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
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
 * Page servlet for the collaboration area setup screen; as a StaleIndicator it answers, through
 * _isStale, whether the page source or any fragment it includes has become stale.
 */
public final class __collaboration_area_setup extends JspBase implements StaleIndicator {

/**
 * Page identifier handed to the context calls below for the page URL, page id, menu, title,
 * privilege check, activity log and perf log keys; the breadcrumb also starts from the menu it
 * selects.
 */
static int subMenu = ResourceList.PAGE_OBJ_COLLABORATION_AREA_SETUP;

    // Set to false once the static text blocks cannot be encoded as ISO8859_1
    private static boolean _WL_ENCODED_BYTES_OK = true;
    /**
     * Each _wl_blockNBytes field holds one run of static page text already encoded as ISO-8859-1,
     * built once when the class loads so _writeText can copy bytes instead of encoding the text on
     * every request. The String passed beside each array in _jspService must equal the text the
     * array was built from, because that String is what gets printed whenever the byte path cannot
     * be used.
     */
    private static final byte[] _wl_block0Bytes = _getBytes("<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Corp\n- 5724-I68\n-\n- (C) Copyright Example Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n- {COPYRIGHT-END} -->\n\n");

private static final byte[] _wl_block1Bytes = _getBytes("\n");

private static final byte[] _wl_block2Bytes = _getBytes("\n");

private static final byte[] _wl_block3Bytes = _getBytes("\n");

private static final byte[] _wl_block4Bytes = _getBytes("\n");

private static final byte[] _wl_block5Bytes = _getBytes("\n");

private static final byte[] _wl_block6Bytes = _getBytes("\n");

private static final byte[] _wl_block7Bytes = _getBytes("\n");

private static final byte[] _wl_block8Bytes = _getBytes("\n");

private static final byte[] _wl_block9Bytes = _getBytes("\n");

private static final byte[] _wl_block10Bytes = _getBytes("\n");

private static final byte[] _wl_block11Bytes = _getBytes("\n");

private static final byte[] _wl_block12Bytes = _getBytes("\n");

private static final byte[] _wl_block13Bytes = _getBytes("\n\n");

private static final byte[] _wl_block14Bytes = _getBytes("\n");

private static final byte[] _wl_block15Bytes = _getBytes("\n");

private static final byte[] _wl_block16Bytes = _getBytes("\n");

private static final byte[] _wl_block17Bytes = _getBytes("\n");

private static final byte[] _wl_block18Bytes = _getBytes("\n");

private static final byte[] _wl_block19Bytes = _getBytes("\n");

private static final byte[] _wl_block20Bytes = _getBytes("\n");

private static final byte[] _wl_block21Bytes = _getBytes("\n\n");

private static final byte[] _wl_block22Bytes = _getBytes("\n");

private static final byte[] _wl_block23Bytes = _getBytes("\n");

private static final byte[] _wl_block24Bytes = _getBytes("\n");

private static final byte[] _wl_block25Bytes = _getBytes("\n");

private static final byte[] _wl_block26Bytes = _getBytes("\n");

private static final byte[] _wl_block27Bytes = _getBytes("\n");

private static final byte[] _wl_block28Bytes = _getBytes("\n\n\n");

private static final byte[] _wl_block29Bytes = _getBytes("\n\n");

private static final byte[] _wl_block30Bytes = _getBytes("\n");

private static final byte[] _wl_block31Bytes = _getBytes("\n\n\n");

private static final byte[] _wl_block32Bytes = _getBytes("\n");

private static final byte[] _wl_block33Bytes = _getBytes("\n");

private static final byte[] _wl_block34Bytes = _getBytes("\n");

private static final byte[] _wl_block35Bytes = _getBytes("\n");

private static final byte[] _wl_block36Bytes = _getBytes("\n");

private static final byte[] _wl_block37Bytes = _getBytes("\n");

private static final byte[] _wl_block38Bytes = _getBytes("\n");

private static final byte[] _wl_block39Bytes = _getBytes("\n");

private static final byte[] _wl_block40Bytes = _getBytes("\n\n");

private static final byte[] _wl_block41Bytes = _getBytes("\n\n");

private static final byte[] _wl_block42Bytes = _getBytes("\n\n\n");

private static final byte[] _wl_block43Bytes = _getBytes("\n<html ");

private static final byte[] _wl_block44Bytes = _getBytes(" dir=\"RTL\" ");

private static final byte[] _wl_block45Bytes = _getBytes(">\n");

private static final byte[] _wl_block46Bytes = _getBytes("\n");

private static final byte[] _wl_block48Bytes = _getBytes("\n\n");

private static final byte[] _wl_block49Bytes = _getBytes("\n");

private static final byte[] _wl_block50Bytes = _getBytes("\n");
private static final byte[] _wl_block51Bytes = _getBytes("<!-- \n-- Example Corp Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Corp.\n-->\n");

private static final byte[] _wl_block52Bytes = _getBytes("\n");

private static final byte[] _wl_block53Bytes = _getBytes("\n");

private static final byte[] _wl_block54Bytes = _getBytes("\n");

private static final byte[] _wl_block55Bytes = _getBytes("\n");

private static final byte[] _wl_block56Bytes = _getBytes("\n");

private static final byte[] _wl_block57Bytes = _getBytes("\n");

private static final byte[] _wl_block58Bytes = _getBytes("\n");

private static final byte[] _wl_block59Bytes = _getBytes("\n");

private static final byte[] _wl_block60Bytes = _getBytes("\n");

private static final byte[] _wl_block61Bytes = _getBytes("\n");

private static final byte[] _wl_block62Bytes = _getBytes("\n");

private static final byte[] _wl_block63Bytes = _getBytes("\n");

private static final byte[] _wl_block64Bytes = _getBytes("\n");

private static final byte[] _wl_block65Bytes = _getBytes("\n");

private static final byte[] _wl_block66Bytes = _getBytes("\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n");
private static final byte[] _wl_block67Bytes = _getBytes("\n");
private static final byte[] _wl_block68Bytes = _getBytes("\n");
/**
 * Client show() popup script; ddFont is printed between this block and the next, so it lands
 * inside the popup's td tag before its inline style.
 */
private static final byte[] _wl_block69Bytes = _getBytes("\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ");
private static final byte[] _wl_block70Bytes = _getBytes(" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n");
private static final byte[] _wl_block71Bytes = _getBytes("\n\n<html ");
private static final byte[] _wl_block72Bytes = _getBytes(" dir=\"RTL\" ");
private static final byte[] _wl_block73Bytes = _getBytes(">\n<head>\n<title>");
private static final byte[] _wl_block74Bytes = _getBytes("</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=");
private static final byte[] _wl_block75Bytes = _getBytes("\">\n\n");
private static final byte[] _wl_block76Bytes = _getBytes("\n<script src=\"/js/tools.js\"></script>\n\n");
private static final byte[] _wl_block77Bytes = _getBytes("\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n");
private static final byte[] _wl_block78Bytes = _getBytes("\n\n");
private static final byte[] _wl_block79Bytes = _getBytes("\n\n");
private static final byte[] _wl_block80Bytes = _getBytes("\n\n");
/**
 * Keep-alive script text; the threshold in milliseconds and the localized timeout prompt are
 * printed between this block and the ones that follow.
 */
private static final byte[] _wl_block81Bytes = _getBytes("\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ");
private static final byte[] _wl_block82Bytes = _getBytes(")\n        {\n            if (window.confirm(\"");
private static final byte[] _wl_block83Bytes = _getBytes("\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ");
private static final byte[] _wl_block84Bytes = _getBytes(");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ");
private static final byte[] _wl_block85Bytes = _getBytes("-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ");
private static final byte[] _wl_block86Bytes = _getBytes(")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"");
private static final byte[] _wl_block87Bytes = _getBytes("\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ");
private static final byte[] _wl_block88Bytes = _getBytes(");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ");
private static final byte[] _wl_block89Bytes = _getBytes("-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ");
private static final byte[] _wl_block90Bytes = _getBytes(");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ");
private static final byte[] _wl_block91Bytes = _getBytes(");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n");
private static final byte[] _wl_block92Bytes = _getBytes("\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n");
private static final byte[] _wl_block93Bytes = _getBytes("\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n");
private static final byte[] _wl_block94Bytes = _getBytes("\n   page_bookmark_mylinks_submenu_id = '");
private static final byte[] _wl_block95Bytes = _getBytes("';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('");
private static final byte[] _wl_block96Bytes = _getBytes("', '");
private static final byte[] _wl_block97Bytes = _getBytes("');\n           }\n        }\n    }\n");
private static final byte[] _wl_block98Bytes = _getBytes("\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"");
private static final byte[] _wl_block99Bytes = _getBytes("\";\n    }\n}\n\n</script>\n\n");
private static final byte[] _wl_block100Bytes = _getBytes("\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"");
private static final byte[] _wl_block101Bytes = _getBytes("\";\n  this.ITEM_MODIFIED_JS = \"");
private static final byte[] _wl_block102Bytes = _getBytes("\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ");
private static final byte[] _wl_block103Bytes = _getBytes(";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ");
private static final byte[] _wl_block104Bytes = _getBytes(";\n\n</script>\n");
private static final byte[] _wl_block105Bytes = _getBytes("\n\n<script type=\"text/javascript\" src='/js/util/Runtime.js'></script>\n<script type=\"text/javascript\" src='/js/modules/utils.js'></script>\n<script type=\"text/javascript\" src='/js/uicomponents/base.jsp'></script>\n<script src=\"/js/light_ui.js\"></script>\n<script src=\"/js/light_ui_location.js\"></script>\n<script src=\"/js/uicomponents/editors.js\"></script>\n<script>Editor.writeFrames();</script>\n");
private static final byte[] _wl_block106Bytes = _getBytes("\nfunction getColAreaDeadlineChoice(colareaeditForm)\n{\n\tvar deadlineChoices = colareaeditForm.deadline_choice;\n\tvar selectedOption = \"\";\n\tfor(i = 0; i < deadlineChoices.length ; i++)\n\t{\n\t\tif(deadlineChoices[i].checked)\n\t\t{\n\t\t\tselectedOption = deadlineChoices[i].value;\n\t\t\tbreak;\n\t\t}\n\t}\n\n\treturn selectedOption;\n}\n\nfunction prepare_backlink(f)\n{\n\tvar cur_backlink = document.col_area_edit.sBackLink.value;\n\tvar colareaeditForm = document.col_area_edit;\n\tvar pageName = \"");
private static final byte[] _wl_block107Bytes = _getBytes("\";\n\tsetup_col_area_performers(colareaeditForm);\n\n\tvar colAreaId = colareaeditForm.col_area_id.value;\n\tvar wflName = colareaeditForm.wfl_name.value;\n\tvar wflId = colareaeditForm.wfl_id.value;\n\tvar colAreaName = colareaeditForm.col_area_name.value;\n\tvar oldColAreaName = colareaeditForm.old_col_area_name.value;\n\tvar colAreaDesc = colareaeditForm.col_area_desc.value;\n\tvar colAreaPerformersIds = colareaeditForm.cur_performers_ids.value;\n\tvar\tcolAreaPerformersNames = colareaeditForm.cur_performers_names.value;\n\tvar\tcolAreaDeadlineType = colareaeditForm.col_area_deadline_type.value;\n\tvar\tcolAreaDeadlineChoice = getColAreaDeadlineChoice(colareaeditForm);\n\tvar\tcolAreaDate = colareaeditForm.col_area_date.value;\n\tvar\tcolAreaDuration = colareaeditForm.col_area_duration.value;\n\tvar\tcolAreaDelWhenEmptyFlag = colareaeditForm.col_area_del_when_empty_flag.value;\n\tvar\tcolAreaContainerId = colareaeditForm.col_area_container.value;\n\tvar\tcolAreaWflId = colareaeditForm.col_area_wfl.value;\n\tvar\tdisabledContainerId = colareaeditForm.disabledContainerId.value\n\tvar\tobjectGroupId = colareaeditForm.object_group_id.value;\n\tvar\tdisabledWflId = colareaeditForm.disabledWflId.value;\n\n\tvar currentPageBacklinkString = \"/ccd_workflow/collaboration_area_setup.jsp||\" + pageName + \"||<input type=hidden name=doit value=\\\\'");
private static final byte[] _wl_block108Bytes = _getBytes("\\\\'><input type=hidden name=col_area_id value=\\\\'\" + colAreaId + \"\\\\'><input type=hidden name=doit value=\\\\'");
private static final byte[] _wl_block109Bytes = _getBytes("\\\\'><input type=hidden name=doit2 value=\\\\'");

    /**
     * From here on each static block is also kept as a named String constant beside its bytes.
     * This long block carries on the prepare_backlink script, turning the col_area_edit fields
     * into hidden inputs and chaining the earlier backlink after a $$ separator, then defines
     * submit_col_area, refresh_col_area and the start of edit_wfl.
     */
    private static final String _wl_block110 ="\\\\'><input type=hidden name=wfl_name value=\\\\'\" + wflName+ \"\\\\'><input type=hidden name=wfl_id value=\\\\'\" + wflId+ \"\\\\'><input type=hidden name=col_area_name value=\\\\'\" + colAreaName+ \"\\\\'><input type=hidden name=old_col_area_name value=\\\\'\" + oldColAreaName+ \"\\\\'><input type=hidden name=col_area_desc value=\\\\'\" + colAreaDesc+ \"\\\\'><input type=hidden name=cur_performers_ids value=\\\\'\" + colAreaPerformersIds+ \"\\\\'><input type=hidden name=cur_performers_names value=\\\\'\" + colAreaPerformersNames+ \"\\\\'><input type=hidden name=col_area_deadline_type value=\\\\'\" + colAreaDeadlineType+ \"\\\\'><input type=hidden name=deadline_choice value=\\\\'\" + colAreaDeadlineChoice+ \"\\\\'><input type=hidden name=col_area_date value=\\\\'\" + colAreaDate+ \"\\\\'><input type=hidden name=col_area_duration value=\\\\'\" + colAreaDuration+ \"\\\\'><input type=hidden name=col_area_del_when_empty_flag value=\\\\'\" + colAreaDelWhenEmptyFlag+ \"\\\\'><input type=hidden name=col_area_container value=\\\\'\" + colAreaContainerId+ \"\\\\'><input type=hidden name=col_area_wfl value=\\\\'\" + colAreaWflId+ \"\\\\'><input type=hidden name=disabledContainerId value=\\\\'\" + disabledContainerId+ \"\\\\'><input type=hidden name=disabledWflId value=\\\\'\" + disabledWflId+ \"\\\\'><input type=hidden name=object_group_id value=\\\\'\" + objectGroupId+ \"\\\\'>\" + \"$$\" + cur_backlink;\n\n    f.sBackLink.value= currentPageBacklinkString;\n}\nfunction submit_col_area()\n{\nvar formObj = document.col_area_edit;\n\nvar name_result = this.setup_col_area_name(formObj);\nvar desc_result = '';\nvar perf_result = this.setup_col_area_performers(formObj);\nvar rest_result = this.setup_col_area_containers_and_wfls(formObj);\nvar dead_result = this.setup_col_area_deadline(formObj);\n\n//s += name_result + desc_result + rest_result + perf_result + dead_result;\n\nvar s = '';\nif (name_result != '') {\n    havePrevious = \"true\";\n    s += name_result;\n}\n\t\nif (desc_result != '') {\n    if (s != '') {\n        s += \"\\n\";\n    }\n    s += desc_result;\n}\nif (rest_result != '') {\n    if (s != '') {\n        s += \"\\n\";\n    }\n   s += rest_result;\n}\nif (perf_result != '') {\n    if (s != '') {\n        s += \"\\n\";\n    }\n    s += perf_result;\n}\nif (dead_result != '') {\n    if (s != '') {\n        s += \"\\n\";\n    }\n    s += dead_result;\n}\nif(s != '')\n{\nshowFormError(s);\nreturn;\n}\nformObj.doit.value = 'save_col_area';\n\nformObj.submit();\n}\n\nfunction refresh_col_area()\n{\nvar formObj = document.col_area_edit;\n\nformObj.doit.value = 'refresh_col_area';\n\nformObj.submit();\n}\n\nfunction edit_wfl()\n{\nvar ca_form = document.col_area_edit;\nvar wfl_form = document.wfl_edit;\n\nvar wflOption = getSelectedValue(";
    private static final byte[] _wl_block110Bytes = _getBytes( _wl_block110 );
    

    /**
     * Finishes edit_wfl: the selected workflow's value and text go into the wfl_edit form, doit is
     * set to edit_wfl, prepare_backlink stores this page's state and the form is submitted, so the
     * workflow setup page can return here with the unsaved values.
     */
    private static final String _wl_block111 =");\nvar wfl_id = wflOption.value;\nvar wfl_name = wflOption.text;\n\nwfl_form.wfl_id.value = wfl_id;\nwfl_form.wfl_name.value = wfl_name;\nwfl_form.doit.value = 'edit_wfl';\nprepare_backlink(wfl_form);\nwfl_form.submit();\n}\n\n</script>\n\n";
    private static final byte[] _wl_block111Bytes = _getBytes( _wl_block111 );
    

    private static final String _wl_block112 ="\n\n<form name=wfl_edit method=post action=\"";
    private static final byte[] _wl_block112Bytes = _getBytes( _wl_block112 );
    

    /**
     * Opens the wfl_edit form; doit is fixed to edit_wfl while doit2 carries this page's own doit,
     * which is HTML-escaped where it is printed.
     */
    private static final String _wl_block113 ="\" onsubmit='return\ntrue'>\n<input type=hidden name=doit value='edit_wfl'>\n<input type=hidden name=doit2 value='";
    private static final byte[] _wl_block113Bytes = _getBytes( _wl_block113 );
    

    private static final String _wl_block114 ="'>\n<input type=hidden name=wfl_name value='";
    private static final byte[] _wl_block114Bytes = _getBytes( _wl_block114 );
    

    private static final String _wl_block115 ="'>\n<input type=hidden name=wfl_id value='";
    private static final byte[] _wl_block115Bytes = _getBytes( _wl_block115 );
    

    private static final String _wl_block116 ="'>\n";
    private static final byte[] _wl_block116Bytes = _getBytes( _wl_block116 );
    

    private static final String _wl_block117 ="\n</form>\n\n<form name=col_area_edit method=post action=\"";
    private static final byte[] _wl_block117Bytes = _getBytes( _wl_block117 );
    

    /**
     * Opens col_area_edit with doit preset to save_col_area; the client functions overwrite doit
     * before submitting, for example with refresh_col_area.
     */
    private static final String _wl_block118 ="\"\nonsubmit='return true'>\n<input type=hidden name=doit value='save_col_area'>\n<input type=hidden name=doit2 value='";
    private static final byte[] _wl_block118Bytes = _getBytes( _wl_block118 );
    

    private static final String _wl_block119 ="'>\n<input type=hidden name=wfl_name value='";
    private static final byte[] _wl_block119Bytes = _getBytes( _wl_block119 );
    

    private static final String _wl_block120 ="'>\n<input type=hidden name=wfl_id value='";
    private static final byte[] _wl_block120Bytes = _getBytes( _wl_block120 );
    

    private static final String _wl_block121 ="'>\n<input type=hidden name=old_col_area_name value='";
    private static final byte[] _wl_block121Bytes = _getBytes( _wl_block121 );
    

    private static final String _wl_block122 ="'>\n";
    private static final byte[] _wl_block122Bytes = _getBytes( _wl_block122 );
    

    private static final String _wl_block123 ="\n<input type=hidden name=col_area_name value='";
    private static final byte[] _wl_block123Bytes = _getBytes( _wl_block123 );
    

    private static final String _wl_block124 ="'>\n";
    private static final byte[] _wl_block124Bytes = _getBytes( _wl_block124 );
    

    private static final String _wl_block125 ="\n<input type=hidden name=col_area_id value='";
    private static final byte[] _wl_block125Bytes = _getBytes( _wl_block125 );
    

    /**
     * The performer id and name fields start empty and are filled by setup_col_area_performers
     * just before a submit; disabledContainerId follows, carrying the container id while its
     * select is disabled.
     */
    private static final String _wl_block126 ="'>\n<input type=hidden name=cur_performers_ids value=''>\n<input type=hidden name=cur_performers_names value=''>\n<input type=hidden name=disabledContainerId value='";
    private static final byte[] _wl_block126Bytes = _getBytes( _wl_block126 );
    

    private static final String _wl_block127 ="''>\n<input type=hidden name=disabledWflId value='";
    private static final byte[] _wl_block127Bytes = _getBytes( _wl_block127 );
    

    private static final String _wl_block128 ="''>\n";
    private static final byte[] _wl_block128Bytes = _getBytes( _wl_block128 );
    

    private static final String _wl_block129 ="\n";
    private static final byte[] _wl_block129Bytes = _getBytes( _wl_block129 );
    

    private static final String _wl_block130 ="\n\n</form>\n";
    private static final byte[] _wl_block130Bytes = _getBytes( _wl_block130 );
    

    private static final String _wl_block131 ="\n\n";
    private static final byte[] _wl_block131Bytes = _getBytes( _wl_block131 );
    

    private static final String _wl_block132 ="\n";
    private static final byte[] _wl_block132Bytes = _getBytes( _wl_block132 );
    

    private static final String _wl_block133 ="\n\n";
    private static final byte[] _wl_block133Bytes = _getBytes( _wl_block133 );
    

    private static final String _wl_block134 ="\n";
    private static final byte[] _wl_block134Bytes = _getBytes( _wl_block134 );
    

    private static final String _wl_block135 ="\n";
    private static final byte[] _wl_block135Bytes = _getBytes( _wl_block135 );
    

    private static final String _wl_block136 ="\n";
    private static final byte[] _wl_block136Bytes = _getBytes( _wl_block136 );
    

    private static final String _wl_block137 ="\n\n\n<!-- start footer -->\n\n";
    private static final byte[] _wl_block137Bytes = _getBytes( _wl_block137 );
    

    /**
     * Footer script: client render time is measured from the initialTime set in the header, and
     * _jspService appends the server time right after this block.
     */
    private static final String _wl_block138 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final byte[] _wl_block138Bytes = _getBytes( _wl_block138 );
    

    private static final String _wl_block139 ="\n// alert(sPerformance);\n</script>\n\n";
    private static final byte[] _wl_block139Bytes = _getBytes( _wl_block139 );
    

    private static final String _wl_block140 ="\n\n</body>\n</html>\n";
    private static final byte[] _wl_block140Bytes = _getBytes( _wl_block140 );
    

    private static final String _wl_block141 ="\n";
    private static final byte[] _wl_block141Bytes = _getBytes( _wl_block141 );
    

    private static final String _wl_block142 ="\n";
    private static final byte[] _wl_block142Bytes = _getBytes( _wl_block142 );
    

    private static final String _wl_block143 ="\n";
    private static final byte[] _wl_block143Bytes = _getBytes( _wl_block143 );
    

    private static final String _wl_block144 ="\n";
    private static final byte[] _wl_block144Bytes = _getBytes( _wl_block144 );
    

    private static final String _wl_block145 ="\n";
    private static final byte[] _wl_block145Bytes = _getBytes( _wl_block145 );
    

    private static final String _wl_block146 ="\n";
    private static final byte[] _wl_block146Bytes = _getBytes( _wl_block146 );
    

    private static final String _wl_block147 ="\n";
    private static final byte[] _wl_block147Bytes = _getBytes( _wl_block147 );
    

    private static final String _wl_block148 ="\n";
    private static final byte[] _wl_block148Bytes = _getBytes( _wl_block148 );
    

    private static final String _wl_block149 ="\n";
    private static final byte[] _wl_block149Bytes = _getBytes( _wl_block149 );
    

    private static final String _wl_block150 ="\n";
    private static final byte[] _wl_block150Bytes = _getBytes( _wl_block150 );
    

    private static final String _wl_block151 ="\n";
    private static final byte[] _wl_block151Bytes = _getBytes( _wl_block151 );
    

    private static final String _wl_block152 ="\n\n";
    private static final byte[] _wl_block152Bytes = _getBytes( _wl_block152 );
    

    private static final String _wl_block153 ="\n";
    private static final byte[] _wl_block153Bytes = _getBytes( _wl_block153 );
    

    private static final String _wl_block154 ="\n";
    private static final byte[] _wl_block154Bytes = _getBytes( _wl_block154 );
    

    private static final String _wl_block155 ="\n";
    private static final byte[] _wl_block155Bytes = _getBytes( _wl_block155 );
    

    private static final String _wl_block156 ="\n";
    private static final byte[] _wl_block156Bytes = _getBytes( _wl_block156 );
    

    /**
     * Asks the servlet context, which must be a StaleChecker here, whether any resource this page
     * depends on has changed.
     */
    public boolean _isStale() {
        return
            _staticIsStale(
                (StaleChecker)
                getServletConfig().getServletContext());
    }

    /**
     * Returns true as soon as one listed resource reports stale: the page itself and the login,
     * header, menus, footer and login footer fragments it includes; it returns false only when all
     * six checks pass.
     */
    public static boolean _staticIsStale(
        
            StaleChecker checker)
    {
        Object versionInfo = null;
        long version = 0;

        boolean stale = false;
        if( checker.isResourceStale("/ccd_workflow/collaboration_area_setup.jsp", 1191433280000l, "8.1.2.0", "America/Los_Angeles")) return true;
        if( checker.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
        if( checker.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
        if( checker.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
        if( checker.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
        if( checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;

        return stale;
    }




    /**
     * Writes one static text block. When every block encoded cleanly and the response charset is
     * one of the Latin-1 family names, the ready bytes go straight through ByteWriter; otherwise
     * the String goes through the writer's normal character encoding. Callers must pass a String
     * equal to the bytes' source text, or the two paths would send different output.
     */
    private static void _writeText(ServletResponse res, JspWriter out, String ret, byte[] bytes) throws IOException {
        if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(res)) {
            ((ByteWriter)out).write(bytes, ret);
        } else {
            out.print(ret);
        }
    }

    /**
     * Returns false for ISO-8859-1, Cp1252, ISO8859_1 and ASCII and true for any other name,
     * including a null encoding, so only those charsets use the pre-encoded bytes. A response set
     * to UTF-8, for example, makes every block go through out.print.
     */
    private static boolean _hasEncodingChanged(ServletResponse res) {
        String encoding = res.getCharacterEncoding();
        if ("ISO-8859-1".equals(encoding)
            || "Cp1252".equals(encoding)
            || "ISO8859_1".equals(encoding)
            || "ASCII".equals(encoding)) {
            return false;
        } else if ("ISO8859_1".equals(encoding)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Encodes a static block once as ISO8859_1. If that charset is unsupported it clears
     * _WL_ENCODED_BYTES_OK and returns null; the cleared flag makes _writeText print the Strings,
     * so a null array is never written.
     */
    private static byte[] _getBytes(String block) {
        try {
            return block.getBytes("ISO8859_1");
        } catch (UnsupportedEncodingException e) {
            _WL_ENCODED_BYTES_OK = false;
        }
        return null;
    }

/**
 * Handles each request for the page. The outer try hands any Throwable to the page context's
 * exception handling, while an inner try/catch/finally turns rendering errors into a redirect
 * script and always closes the perf log and database work.
 */
public void _jspService(HttpServletRequest request, HttpServletResponse response)
throws IOException, ServletException
{
    getServletConfig().getServletContext();
    Object obj=null;
    __collaboration_area_setup page=this;
    // Page context with no error page URL, a session, an 8192-byte buffer and autoflush; the
    // buffer is what lets out.clear() discard everything written so far before a forward.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(
        this, request, response, null, true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Kept so the outer catch can pop nested body writers until out is back to the page's own
    // writer before the error is reported.
    JspWriter _originalOut = out;
    // Creates a session when none exists, because the page keeps its AustinContext in the session
    // attribute ctx.
    HttpSession session = request.getSession(true);
    try {

        _writeText(response, out, "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Corp\n- 5724-I68\n-\n- (C) Copyright Example Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n- {COPYRIGHT-END} -->\n\n", _wl_block0Bytes);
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
        _writeText(response, out, "\n", _wl_block14Bytes);
        _writeText(response, out, "\n", _wl_block15Bytes);
        _writeText(response, out, "\n", _wl_block16Bytes);
        _writeText(response, out, "\n", _wl_block17Bytes);
        _writeText(response, out, "\n", _wl_block18Bytes);
        _writeText(response, out, "\n", _wl_block19Bytes);
        _writeText(response, out, "\n", _wl_block20Bytes);
        _writeText(response, out, "\n\n", _wl_block21Bytes);
        _writeText(response, out, "\n", _wl_block22Bytes);
        _writeText(response, out, "\n", _wl_block23Bytes);
        _writeText(response, out, "\n", _wl_block24Bytes);
        _writeText(response, out, "\n", _wl_block25Bytes);
        _writeText(response, out, "\n", _wl_block26Bytes);
        _writeText(response, out, "\n", _wl_block27Bytes);
        _writeText(response, out, "\n\n\n", _wl_block28Bytes);
        _writeText(response, out, "\n\n", _wl_block29Bytes);
        _writeText(response, out, "\n", _wl_block30Bytes);
        _writeText(response, out, "\n\n\n", _wl_block31Bytes);
        _writeText(response, out, "\n", _wl_block32Bytes);
        _writeText(response, out, "\n", _wl_block33Bytes);
        _writeText(response, out, "\n", _wl_block34Bytes);
        _writeText(response, out, "\n", _wl_block35Bytes);
        _writeText(response, out, "\n", _wl_block36Bytes);
        _writeText(response, out, "\n", _wl_block37Bytes);
        _writeText(response, out, "\n", _wl_block38Bytes);
        _writeText(response, out, "\n", _wl_block39Bytes);
        _writeText(response, out, "\n\n", _wl_block40Bytes);

        // Response headers from HTTPUtils are set while the buffer is still uncommitted; headers
        // added after the first flush would have no effect.
        HTTPUtils.setHttpServletResponseHeadersForHTML(response);

        _writeText(response, out, "\n\n", _wl_block41Bytes);
        _writeText(response, out, "\n\n\n", _wl_block42Bytes);

        // Double-checked creation of the per-session context: the unsynchronized read serves the
        // usual case, and the second read inside synchronized(session) stops two concurrent first
        // requests from each storing a different AustinContext.
        com.ibm.ccd.common.context.AustinContext ctx1 = (com.ibm.ccd.common.context.AustinContext) session.getAttribute("ctx");
        if (ctx1 == null) {
            synchronized(session) {
                ctx1 = (com.ibm.ccd.common.context.AustinContext) session.getAttribute("ctx");
                if (ctx1 == null) {
                    ctx1 = new AustinContext();
                    session.setAttribute("ctx",ctx1);
                }
            }
        }

        _writeText(response, out, "\n<html ", _wl_block43Bytes);

            // The right-to-left direction attribute is written only when the context locale
            // belongs to a bidi region.
            if (LocaleUtils.isBidiRegion(ctx1.getLocaleContext().getLocale()))
            {

        _writeText(response, out, " dir=\"RTL\" ", _wl_block44Bytes);

            }

        _writeText(response, out, ">\n", _wl_block45Bytes);

        // From here on every parameter is read through this FuzaoRequest wrapper rather than the
        // raw request.
        HttpServletRequest fRequest = (HttpServletRequest) new FuzaoRequest(request);
        boolean timePerformanceFlag = true;

        // A non-empty trigo_login parameter marks a login post; only then is the context
        // initialized from the request, which happens before the validity check so a fresh login
        // can pass it.
        String newlogin = StringUtils.checkString(fRequest.getParameter("trigo_login"), null);
        if (null != newlogin)
        {
            ctx1.initializeContextFromRequest(fRequest);
        }

        // check if we have a valid security context
        if (!ctx1.getSecurityContext().isValid())
        {
            // The current URL is kept only for the secure invoker page or a fresh login; in every
            // other case null is stored, which clears any earlier forward target.
            String curpageurl = null;
            if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != newlogin)
            {
                // save current page URL in case we want to forward after the login
                curpageurl = fRequest.getRequestURI() + "?" + fRequest.getQueryString();
            }
            ctx1.getGUIContext().setJSPForwardURL(curpageurl);

        _writeText(response, out, "\n", _wl_block46Bytes);

                // Buffered output is dropped so the login page is the only content sent; a forward
                // needs an uncommitted response.
                out.clear();
                pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx1, ResourceList.PAGE_OBJ_ENTER_LOGIN)));

            // Nothing else runs for an invalid security context: the perf log, the cleanup finally
            // block and the later forward handling are all skipped.
            return;
        }

        // Everything up to the footer runs inside this try so its finally can end the Page timing
        // entry begun below and release database resources even when rendering fails.
        try
        {
            // set the page in the thread space so when an exception occur, other
            // people know which page the exception occured
            FuzaoThread.registerJSP(ctx1.getPageURL(subMenu));
            //
            // init the performance counter
            //
            ctx1.getPerfLog().reset();
            // Starts the outer Page timing entry; the finally block ends it under a key built the
            // same way, so the two keys must stay identical.
            ctx1.getPerfLog().begin("Page::" + ctx1.getPageURL(subMenu));

            // True when the user lacks the view action whose id is this page's id followed by
            // __view, unless the page is one of the exempt pages listed; for this page only the
            // permission test decides.
            boolean nopriv2view = (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE &&
                                   subMenu != ResourceList.PAGE_OBJ_SIGN_OUT &&
                                   !ctx1.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx1.getPageId(subMenu) + "__view")) &&
                                   subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY &&
                                   subMenu != ResourceList.PAGE_OBJ_RENDERER &&
                                   subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP &&
                                   subMenu != ResourceList.PAGE_OBJ_SIGN_OUT);

            // Pages flagged austin-only are denied to any context whose isAustin() is false.
            boolean austinonly = ctx1.getPageAustinOnlyFlag(subMenu) && !ctx1.isAustin();


            // check if we have an access denied !
            if (nopriv2view || austinonly)
            {
                // double check not to loose HELP !
                if (ctx1.getPageId(subMenu).indexOf("HELP_") != 0)
                {
                    // mark the page as non valid for rendering
                    ctx1.setValid(false);
                }
            }

            //
            // set the current page in the globalization context...
            //
            ctx1.getGUIContext().setCurrentSubMenu(subMenu);

    // Company id read now from the context; the activity log uses it for isAustin() contexts
    // instead of the security context's company.
    int cmpIdFromSession = ctx1.getCompanyId();

        _writeText(response, out, "\n\n", _wl_block48Bytes);
        _writeText(response, out, "\n", _wl_block49Bytes);
        _writeText(response, out, "\n", _wl_block50Bytes);
        _writeText(response, out, "<!-- \n-- Example Corp Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Corp.\n-->\n", _wl_block51Bytes);
        _writeText(response, out, "\n", _wl_block52Bytes);
        _writeText(response, out, "\n", _wl_block53Bytes);
        _writeText(response, out, "\n", _wl_block54Bytes);
        _writeText(response, out, "\n", _wl_block55Bytes);
        _writeText(response, out, "\n", _wl_block56Bytes);
        _writeText(response, out, "\n", _wl_block57Bytes);
        _writeText(response, out, "\n", _wl_block58Bytes);
        _writeText(response, out, "\n", _wl_block59Bytes);
        _writeText(response, out, "\n", _wl_block60Bytes);
        _writeText(response, out, "\n", _wl_block61Bytes);
        _writeText(response, out, "\n", _wl_block62Bytes);
        _writeText(response, out, "\n", _wl_block63Bytes);
        _writeText(response, out, "\n", _wl_block64Bytes);
        _writeText(response, out, "\n", _wl_block65Bytes);
        _writeText(response, out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n", _wl_block66Bytes);
        _writeText(response, out, "\n", _wl_block67Bytes);
        _writeText(response, out, "\n", _wl_block68Bytes);

    // If we're supporting Chinese GB18030, the dropdown font will be different
     String ddFont = "";
     // Reads the GB18030_enabled setting with a default of off; only the exact value on adds the
     // font style used by the select popup in show().
     if( Configuration.getValue("GB18030_enabled", "off").equals("on") )
         ddFont = "style=\"font-family:\u5B8B\u4F53-18030\"";

        _writeText(response, out, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ", _wl_block69Bytes);
        // ddFont is either empty or a complete style attribute, placed inside the popup's td tag.
        out.print( ddFont );
        _writeText(response, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n", _wl_block70Bytes);

    // Server-side timer for the page; the footer stops it, writes its difference into sPerformance
    // and reports it to AustinPerformance.
    AustinTimer _pageTimer_ = new AustinTimer();
    // Temporary overwrite of current locale values if locale parameter exist
    String new_locale = fRequest.getParameter( "locale" );
    // A missing or empty locale parameter, or the literal text null, leaves the context locale as
    // it is.
    if ((null != new_locale) && !new_locale.equals("") && !new_locale.equals("null"))
    {
      String country = "";
      String language = "";
      String variant = "";
      // Splits on underscores: fr_CA gives language fr, country CA and an empty variant, while a
      // bare de gives language de with an empty country and variant.
      StringTokenizer st = new StringTokenizer(new_locale,"_");
      if(st.hasMoreTokens())
      {
        language = st.nextToken(); // the language stands first
        if(st.hasMoreTokens())
        {
          country = st.nextToken();  // the country stands 2nd
          if(st.hasMoreTokens())
          {
            variant = st.nextToken();  // the variant stands last
          }
        }
      }
      ctx1.getLocaleContext().setLocale(new Locale(language,country,variant));
    }

    //
    // Add entry in the useractivity table for the current submenu
    // point. Used for admin
    //
    if ((1 & ctx1.getSecurityContext().getLogFlag()) == 1)
    {
        // Runs only when bit 0 of the log flag is set: a flag of 3 or 5 logs the visit, a flag of
        // 2 or 4 does not.
        int iUserId = ctx1.getSecurityContext().getUserId();
        // isAustin() contexts log against the company read into cmpIdFromSession; other contexts
        // log against the user's own security-context company.
        int iCompanyId = ctx1.isAustin() ? cmpIdFromSession : ctx1.getSecurityContext().getCompanyId();
        GenSecLogUseractivityTable.insert(ctx1,
            new GenSecLogUseractivity(iUserId,iCompanyId,subMenu,new Date()));
    }

    //
    // initializing the page information
    //
    ctx1.getLocalContext().setPage(subMenu);

    // Header timing entry; it is ended once the header and breadcrumb are written, before the body
    // entry begins.
    ctx1.getPerfLog().begin("Page::Header::" + ctx1.getPageURL(subMenu));
    /*
     *--------------------------------------------------------------------------------------------
     * HTML Header information
     *--------------------------------------------------------------------------------------------
     */
    if (null != fRequest.getParameter("display_look"))
    {
      // Modify the display look & feel
      ctx1.getGUIContext().buildLook(fRequest.getParameter("display_look"));
    }

        _writeText(response, out, "\n\n<html ", _wl_block71Bytes);

            if (LocaleUtils.isBidiRegion(ctx1.getLocaleContext().getLocale()))
            {

        _writeText(response, out, " dir=\"RTL\" ", _wl_block72Bytes);

            }

        _writeText(response, out, ">\n<head>\n<title>", _wl_block73Bytes);
        // Localized title for this page id.
        out.print( Tools.displayTitle(ctx1,subMenu) );
        _writeText(response, out, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", _wl_block74Bytes);
        out.print( Const.CHARSET_VALUE );
        _writeText(response, out, "\">\n\n", _wl_block75Bytes);
        out.print( UtilBean.getHeadFont() );
        _writeText(response, out, "\n<script src=\"/js/tools.js\"></script>\n\n", _wl_block76Bytes);
        _writeText(response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n", _wl_block77Bytes);
        _writeText(response, out, "\n\n", _wl_block78Bytes);
        // Style sheet of the current look, which a display_look parameter may have rebuilt just
        // above.
        out.print( ctx1.getGUIContext().getLook().getStyleSheet() );
        _writeText(response, out, "\n\n", _wl_block79Bytes);
        out.print( UtilBean.getAppFont(ctx1) );
        _writeText(response, out, "\n\n", _wl_block80Bytes);

        // now initialize the reset session timer
        int maxIdleTime = StringUtils.checkInt( Configuration.getValue("max_inactive_interval"), 30*60 );
        // refresh interval is one sixth of the max idle time
        int refreshIntTest = maxIdleTime/6; 

        // Emits the keep-alive script. With the default of 30*60 = 1800 seconds, refreshIntTest is
        // 300, so the script waits (1800 - 300) * 1000 = 1,500,000 ms after the last post before
        // asking to reset the session, and the prompt names 300 / 60 = 5 minutes.
        _writeText(response, out, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", _wl_block81Bytes);
        // The same threshold is printed into each timer call below; all copies come from one
        // expression, so the IE4 and popup paths prompt at the same moment.
        out.print( (maxIdleTime-refreshIntTest)*1000 );
        _writeText(response, out, ")\n        {\n            if (window.confirm(\"", _wl_block82Bytes);
        // The minutes shown use integer division: a refreshIntTest of 250 seconds prints 4.
        out.print( ctx1.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, 
			new Object[] { (refreshIntTest/60) + "" }) ); 
        _writeText(response, out, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ", _wl_block83Bytes);
        out.print( (maxIdleTime-refreshIntTest)*1000 );
        _writeText(response, out, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ", _wl_block84Bytes);
        // When the threshold is not yet reached the timer is rearmed for the remainder, threshold
        // minus timeSinceLastPost, so it fires when the threshold is hit.
        out.print( (maxIdleTime-refreshIntTest)*1000 );
        _writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", _wl_block85Bytes);
        out.print( (maxIdleTime-refreshIntTest)*1000 );
        _writeText(response, out, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"", _wl_block86Bytes);
        out.print( ctx1.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, 
			new Object[] { (refreshIntTest/60) + "" }) ); 
        _writeText(response, out, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", _wl_block87Bytes);
        out.print( (maxIdleTime-refreshIntTest)*1000 );
        _writeText(response, out, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ", _wl_block88Bytes);
        out.print( (maxIdleTime-refreshIntTest)*1000 );
        // IE4 browsers submit reset_session_form into a hidden iframe; other browsers get a small
        // popup window that asks, submits the form and rearms the opener's timer.
        _writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ", _wl_block89Bytes);
        out.print( (maxIdleTime-refreshIntTest)*1000 );
        _writeText(response, out, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ", _wl_block90Bytes);
        out.print( (maxIdleTime-refreshIntTest)*1000 );
        _writeText(response, out, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n", _wl_block91Bytes);
        // Toolbar position script for the current context.
        out.print( UtilBean.getToolbarPos(ctx1) );
        _writeText(response, out, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n", _wl_block92Bytes);


        // sb collects the breadcrumb table that the script below writes into the parent window's
        // path_of_active_page element.
        StringBuffer sb = new StringBuffer();
        // start of dynamic path of active page
        StringBuffer links = new StringBuffer();
        // menu walks from this page's menu up through getParentMenu; its colour scheme supplies
        // the separator image between crumbs.
        TopMenu2 menu = ctx1.getMenu(subMenu);
        IColorScheme colorscheme = ctx1.getGUIContext().getColorScheme(menu.getColorSchemeName());
        String tmpName = null;

        // construct html segment that displays path of active page in the topframe
        sb.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

        // first element of path is always the current active page name
        links.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
        links.append("<b><font color='#111111'>");
        links.append(menu.getMainPageName(ctx1));
        links.append("</font></b>");
        links.append("</td>");

        // now add all parent pages/menus to path 
        while (menu.getParentMenu() != null)
        {
            menu = menu.getParentMenu();

            // The topmost menu is shown by getName(), every intermediate one by its main page
            // name.
            tmpName =  (null == menu.getParentMenu() ? menu.getName() : menu.getMainPageName(ctx1));

            // Prepends rather than appends: the parent's link cell and a separator go before
            // everything built so far. For page C under B under A the row reads A, B, C, with only
            // C left without a link.
            StringBuffer temp = links;
            links = new StringBuffer();
            links.append("<td valign='middle' nowrap style='font-size:7pt'>");
            links.append("<a target=rightframe href='");
            links.append(ctx1.getPageURL(menu.getMainPageId()));
            links.append("'>");

            links.append("<b><font color='#111111'>");
            links.append(tmpName);
            links.append("</font></b></a></td>");

            links.append("<td valign='middle'>");
            links.append(colorscheme.getSeparatorImgTag(ctx1));
            links.append("</td>");
            links.append(temp);
        }

        sb.append(links);
        sb.append("</tr></table>");

        _writeText(response, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n", _wl_block93Bytes);

        // Bookmark and last-visited link code is written only when the page is flagged addable or
        // bookmarkable; links_into is the link markup handed, JS-escaped, to the left frame's
        // LastVisitedModule when that frame exists.
        if (ctx1.getPageAddFlag(subMenu) || ctx1.getPageBookmarkableFlag(subMenu))
        {
            // first element of path is always the current active page name
            String links_into = "<a class=popupMenu target=rightframe href=\"" +
                ctx1.getPageURL(subMenu) + "\">" + 
                "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" +
                ctx1.getPageTitle(subMenu)  + "</td></a>";

        _writeText(response, out, "\n   page_bookmark_mylinks_submenu_id = '", _wl_block94Bytes);
        out.print( ctx1.getPageId(subMenu) );
        _writeText(response, out, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('", _wl_block95Bytes);
        out.print( subMenu );
        _writeText(response, out, "', '", _wl_block96Bytes);
        out.print( StringUtils.escapeForJS(links_into) );
        _writeText(response, out, "');\n           }\n        }\n    }\n", _wl_block97Bytes);

        }

        _writeText(response, out, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", _wl_block98Bytes);
        out.print( sb.toString() );
        _writeText(response, out, "\";\n    }\n}\n\n</script>\n\n", _wl_block99Bytes);

        // pageId and pageStr hidden inputs carry the numeric page id and its string id; they are
        // printed before any form opens.
        out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
        out.println("<input type=hidden name=pageStr value='" + ctx1.getPageId(subMenu) + "'>");
        // Ends the header timing entry begun before the head was written.
        ctx1.getPerfLog().end("Page::Header::" + ctx1.getPageURL(subMenu));

        /*
         *--------------------------------------------------------------------------------------------
         * HTML Body
         *--------------------------------------------------------------------------------------------
         */
         ctx1.getPerfLog().begin("Page::Body::" + ctx1.getPageURL(subMenu));

    // ctx1.isValid() is false only when the access check above denied the page; the body then
    // shows just the warning, and setValid(true) resets the flag because the context lives on in
    // the session for later pages.
    if (!ctx1.isValid())
    {
        //
        // MODULE ACCESS DENIED !
        //
        out.println(ctx1.getGUIContext().getLook().startParagraph(subMenu,
            ctx1.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(),-1));
        out.println(ctx1.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
        out.println(ctx1.getGUIContext().getLook().endParagraph());

        // *** Making sure we still can display next pages ***
        ctx1.setValid(true);
    } else {
    

        // Localized sync-fail and item-modified messages are JS-escaped because they are placed
        // inside double-quoted script strings.
        _writeText(response, out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"", _wl_block100Bytes);
        out.print( StringUtils.escapeForJS(ctx1.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()));
        _writeText(response, out, "\";\n  this.ITEM_MODIFIED_JS = \"", _wl_block101Bytes);
        out.print( StringUtils.escapeForJS(ctx1.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()));
        _writeText(response, out, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ", _wl_block102Bytes);
        // Written as the literal true or false so the script sees a boolean.
        out.print( LocaleUtils.isBidiRegion(ctx1.getLocaleContext().getLocale())?"true":"false" );
        _writeText(response, out, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ", _wl_block103Bytes);
        out.print( Const.DEFAULT_LOCALE.equals("ja_JP")?"true":"false" );
        _writeText(response, out, ";\n\n</script>\n", _wl_block104Bytes);

        _writeText(response, out, "\n\n<script type=\"text/javascript\" src='/js/util/Runtime.js'></script>\n<script type=\"text/javascript\" src='/js/modules/utils.js'></script>\n<script type=\"text/javascript\" src='/js/uicomponents/base.jsp'></script>\n<script src=\"/js/light_ui.js\"></script>\n<script src=\"/js/light_ui_location.js\"></script>\n<script src=\"/js/uicomponents/editors.js\"></script>\n<script>Editor.writeFrames();</script>\n", _wl_block105Bytes);
        // Request state. doit selects the action and defaults to new_col_area; the values tested
        // below are new_col_area, edit_col_area, refresh_col_area, save_col_area, add_script and
        // view_col_area. Missing ids become -1 and missing text becomes empty, as passed to
        // StringUtils.checkInt and checkString.
        String doit = StringUtils.checkString(fRequest.getParameter("doit"), "new_col_area");
        // doit2 is only echoed into the backlink script; the forms' own doit2 fields carry this
        // page's doit instead.
        String doit2 = StringUtils.checkString(fRequest.getParameter("doit2"), "-1");
        String wfl_name = StringUtils.checkString(fRequest.getParameter("wfl_name"), "");
        // wfl_id and wfl_name are only echoed into the hidden fields of the two forms.
        int wfl_id = StringUtils.checkInt(fRequest.getParameter("wfl_id"),-1);
        // Any col_area_id other than -1 later forces view mode, whatever the action.
        int col_area_id = StringUtils.checkInt(fRequest.getParameter("col_area_id"),-1);
        String col_area_name = StringUtils.checkString(fRequest.getParameter("col_area_name"), "");
        String old_col_area_name = StringUtils.checkString(fRequest.getParameter("old_col_area_name"), "");
        String col_area_desc = StringUtils.checkString(fRequest.getParameter("col_area_desc"), "");
        // Parallel lists joined with *, written by setup_col_area_performers on the client: for
        // example ids *user_7*role_3 alongside a name for each entry.
        String cur_performers_ids = StringUtils.checkString(fRequest.getParameter("cur_performers_ids"), "");
        String cur_performers_names = StringUtils.checkString(fRequest.getParameter("cur_performers_names"), "");
        String col_area_deadline_type = StringUtils.checkString(fRequest.getParameter("col_area_deadline_type"), "");
        String deadline_choice = StringUtils.checkString(fRequest.getParameter("deadline_choice"), "");
        String col_area_date = StringUtils.checkString(fRequest.getParameter("col_area_date"), "");
        String col_area_duration = StringUtils.checkString(fRequest.getParameter("col_area_duration"), "");
        String col_area_add_items_flag = StringUtils.checkString(fRequest.getParameter("col_area_add_items_flag"), "");
        String col_area_del_when_empty_flag = 
            StringUtils.checkString(fRequest.getParameter("col_area_del_when_empty_flag"), "");
        int col_area_container = 
            StringUtils.checkInt(fRequest.getParameter("col_area_container"), -1);
        int col_area_wfl = 
            StringUtils.checkInt(fRequest.getParameter("col_area_wfl"), -1);
        // These echo the chosen container and workflow ids through hidden fields, because a
        // disabled select is not submitted with its form.
        int disabledContainerId = StringUtils.checkInt(fRequest.getParameter("disabledContainerId"), -1);
        int disabledWflId = StringUtils.checkInt(fRequest.getParameter("disabledWflId"), -1);
        // Object group picked in the access control dropdown, -1 when none was posted.
        int object_group_id = StringUtils.checkInt(fRequest.getParameter("object_group_id"), -1);


        // Display name of the user's TIMEZONE setting, shown as a label beside the deadline date
        // field.
        String default_timezone = StringUtils.checkString( 
                             TimezoneEnum.getEnumFromDbName( StringUtils.checkString(ctx1.getSecurityContext().getUserSettingValue( UserSettingEnum.TIMEZONE_ENUM.db, "DEFAULT_INSTANCE"), "") ).toString(ctx1), 
                      "" );
        // Timezone caption printed just before that name.
        String timezone_label = "" + ctx1.getMessage( ResourceList.GENERAL_INFO_TIMEZONE) ; 

        // Cleared by any invalid duration; while false, neither save branch writes to the database
        // and the workflow and container selects stay enabled.
        boolean valid_parameters = true;

        // initialize values (if necessary) from other parameters
        col_area_container = Checks.isCollaborationAreaIdValid(col_area_container) ?  
                             col_area_container : disabledContainerId;
        // When a posted select value is not a valid id, as happens when the select was disabled
        // and therefore not posted, the hidden disabled value is used instead.
        col_area_wfl = Checks.isWorkflowIdValid(col_area_wfl) ?  col_area_wfl : disabledWflId;
        IWorkflow colArea_wfl = null;
        boolean hasEntries = false;
        boolean catalog_container = true;
        // The workflow's container type decides whether a catalog or a category tree is looked up
        // for the container id; without a valid workflow it stays catalog.
        if (Checks.isWorkflowIdValid(col_area_wfl))
        {
            colArea_wfl = ctx1.getWorkflowMgr().getWorkflowById(col_area_wfl);
            catalog_container = colArea_wfl.getContainerType().equals(ContainerTypeEnum.CATALOG_ENUM.db);
        }

        // One Form object collects every control added below so they all belong to the
        // col_area_edit form.
        Form cur_form = new Form(ctx1,"col_area_edit");
        // adm_users and adm_roles receive the administrators parsed from the submitted performer
        // lists; they are what a save writes to the area.
        ArrayList adm_users = new ArrayList();
        ArrayList adm_roles = new ArrayList();
        ArrayList dflt_users = new ArrayList();
        ArrayList dflt_roles = new ArrayList();
        ArrayList fwd_users = new ArrayList();
        ArrayList fwd_roles = new ArrayList();
        // cur_catalog_options later becomes either the catalog map or the hierarchy map, depending
        // on the chosen workflow's container type.
        Map cur_catalog_options = new HashMap();
        Map loc_catalog_options = new HashMap();
        ICatalog[] catalogs = ctx1.getCatalogMgr().getCatalogs();
        
        // *** Static populate to used for contained type selected = Catalog ***

        for (int i = 0; i < catalogs.length; i++) 
        {
           int ogid = catalogs[i].getObjectGroupId();
           // Catalogs appear only when the user has Catalog__list access on the catalog's object
           // group. Keys read as the name followed by the catalog label in parentheses and values
           // hold the id as text, so two catalogs with the same name keep only the later one.
           if (ctx1.getSecurityContext().hasAccess(ObjectActionInfo.Catalog__list, ogid))
           {
               loc_catalog_options.put(catalogs[i].getName()+" ("+ctx1.getMessage(ResourceList.WORKFLOW_INFO_CATALOG)+")", catalogs[i].getId() + "");
           }
        }
        // Category trees are listed without an access check and keyed the same way with the
        // hierarchy label.
        ICategoryTree[] ctg_trees = (ICategoryTree[]) ctx1.getCatalogMgr().getCategoryTreeSummary(false, true).toArray(new ICategoryTree[0]);

        Map loc_hierarchy_options = new HashMap();
        for (int i = 0; i < ctg_trees.length; i++) 
        {
            loc_hierarchy_options.put(ctg_trees[i].getName() +" ("+ctx1.getMessage(ResourceList.WORKFLOW_INFO_HIERARCHY)+")", ctg_trees[i].getId() + "");
            if (catalog_container == false) //hierarchy container
            {
               loc_hierarchy_options.put(ctg_trees[i].getName() +" ("+ctx1.getMessage(ResourceList.WORKFLOW_INFO_HIERARCHY)+")", ctg_trees[i].getId() + "");
            }
        }

        Map loc_workflow_options = new HashMap();

        // Workflow definitions of the context's company. An empty result leaves
        // loc_workflow_options empty, which later hides the edit buttons and makes the client
        // validation report that a workflow must be selected.
        GenWflWfdWorkflowDef[] workflow_defs = GenWflWfdWorkflowDefTable.getByCompany(ctx1,ctx1.getCompanyId());
        boolean newWorkflow = false;

        if (workflow_defs.length == 0)
        {
        }
        else
        {
            for (int i = 0; i < workflow_defs.length; i++)
            {
                GenWflWfdWorkflowDef workflow_def = (GenWflWfdWorkflowDef) workflow_defs[i];
                int cur_ll_id = workflow_def.getId();
                // Keyed by workflow name with the id as text, so same-named workflows collapse
                // into one option.
                loc_workflow_options.put(workflow_def.getName(), new StringBuffer().append(cur_ll_id).append("").toString());
            }
        }

        // Both lists are walked in step; pairing stops as soon as either list runs out, and any
        // pair with an empty name or id is skipped.
        AustinTokenizer submit_names = new AustinTokenizer(cur_performers_names, '*');
        AustinTokenizer submit_ids = new AustinTokenizer(cur_performers_ids, '*');
        Map loc_cur_performers_options = new HashMap();
        while (submit_names.hasMoreTokens() && submit_ids.hasMoreTokens()) 
        {
            String loc_name = submit_names.nextToken();
            String loc_id = submit_ids.nextToken();
            if ((null == loc_name) || loc_name.equals(""))
            {
                continue;
            }

            if ((null == loc_id) || loc_id.equals(""))
            {
                continue;
            }

            // Keyed by display name, so a repeated name keeps only its last id.
            loc_cur_performers_options.put(loc_name, loc_id);
        }

        if ((null != loc_cur_performers_options) && (loc_cur_performers_options.size() > 0)) {

            Iterator loc_cur_performer_option = loc_cur_performers_options.entrySet().iterator();
            while (loc_cur_performer_option.hasNext()) {
                Map.Entry entry = (Map.Entry) loc_cur_performer_option.next();
                String perf_name = (String) entry.getKey();
                String perf_id = (String) entry.getValue();
                WorkflowPerformer wf_perf = null;
                // Ids carry a user_ or role_ prefix, and substring(5) drops those five characters,
                // so user_42 gives the text 42 for Checks.checkUserId. An id with neither prefix
                // is ignored.
                if (perf_id.indexOf("user_") == 0) {
                    int perflen = perf_id.length();
                    int user_id = Checks.checkUserId(perf_id.substring(5, perflen));
                    // The name is cut at the first occurrence of the space-and-User marker, so
                    // user1 followed by that marker becomes user1; a name that starts with the
                    // marker, found at index 0, is kept whole.
                    String user_name = perf_name.indexOf(" <User>") > 0 ? perf_name.substring(0, perf_name.indexOf(" <User>")) : perf_name;
                    wf_perf = new WorkflowPerformer(ctx1, user_id, user_name, WorkflowPerformerTypeEnum.USER_ENUM);
                    adm_users.add(wf_perf);
                } else {
                    if (perf_id.indexOf("role_") == 0) {
                        int perflen = perf_id.length();
                        int role_id = Checks.checkRoleId(perf_id.substring(5, perflen));
                        String role_name = perf_name.indexOf(" <Role>") > 0 ? perf_name.substring(0, perf_name.indexOf(" <Role>")) : perf_name;
                        wf_perf = new WorkflowPerformer(ctx1, role_id, role_name, WorkflowPerformerTypeEnum.ROLE_ENUM);
                        adm_roles.add(wf_perf);
                    }
                }
            }
        }

        // Only one radio value is expected. Anything except date_checked or duration_checked,
        // including a missing value, sets none_checked, so a new page preselects the none radio.
        boolean date_checked = deadline_choice.equals("date_checked");
        boolean duration_checked = deadline_choice.equals("duration_checked");
        boolean none_checked = deadline_choice.equals("none_checked");
        if (date_checked == false && duration_checked == false) {
            none_checked = true;
        }

        boolean cb_add_items = col_area_add_items_flag.equals("cb_add_items");
        boolean cb_del_on_empty = col_area_del_when_empty_flag.equals("cb_del_on_empty");

        IContainer container = null;
        // Container lookup follows the workflow type, a catalog id for catalog workflows and a
        // category tree id otherwise; an invalid id leaves container null.
        if (catalog_container)
        {
            if (Checks.isCatalogIdValid(col_area_container))
            {
                container = ctx1.getCatalogMgr().getCatalogById(col_area_container);
            }
        }
        else
        {
            if (Checks.isCategoryTreeIdValid(col_area_container)) {
                container = ctx1.getCatalogMgr().getCategoryTreeById(col_area_container);
            }
        }

        ICollaborationArea collaboration_area = null;
        WorkflowDeadline deadline = null;
        // Edit and refresh reload the area by id after clearing the manager's cache, and the
        // stored name, description, container, workflow, flags and deadline replace what the
        // request carried. A failed lookup is swallowed and leaves collaboration_area null, so the
        // table below gets no rows.
        if (doit.equals("edit_col_area") || doit.equals("refresh_col_area")) {
            // get the collaboration area info
            ctx1.getWorkflowMgr().clearCollaborationAreaCache();
            try
            {
                collaboration_area = ctx1.getWorkflowMgr().getCollaborationAreaById(col_area_id);
            } catch (Exception ex)
            {
            }
            if (null != collaboration_area)
            {
               // refresh_col_area calls refresh() in its own transaction: commit on success,
               // rollback on any exception, and cleanUp in every case, all before the fields are
               // read.
               if (doit.equals("refresh_col_area")) //if requested refresh cached test
               {
                  ctx1.getDBContext().useTransaction();
                  try
                  {
                     collaboration_area.refresh();
                     ctx1.getDBContext().commit();
                  } catch (Exception ex)
                  {
                     ctx1.getDBContext().rollback();
                     ex.printStackTrace();
                  } finally
                  {
                     ctx1.getDBContext().cleanUp();
                  }
               }
               hasEntries = collaboration_area.hasEntries();
               col_area_name = collaboration_area.getName();
               col_area_desc = collaboration_area.getDesc();
               container = collaboration_area.getSrcContainer();
               // The stored container and workflow ids are also copied into the disabled hidden
               // values, so they still reach the server once the selects are disabled.
               col_area_container = container.getId();
               disabledContainerId = col_area_container;
               colArea_wfl = collaboration_area.getWorkflow();
               col_area_wfl = colArea_wfl.getId();
               disabledWflId = col_area_wfl;
               cb_add_items =  collaboration_area.getAddEntriesAllowedFlag();
               cb_del_on_empty =  collaboration_area.getDeleteOnExitFlag();
               // Stored administrators join loc_cur_performers_options with ids built as user_ or
               // role_ plus the id, the same shape the submitted lists use, so a later save parses
               // them the same way.
               ArrayList wf_perfs = collaboration_area.getAdminPerformers();
               if (null != wf_perfs) {
                  WorkflowPerformer wf_perf = null;
                  Iterator wf_perfs_iter = wf_perfs.iterator();

                  while (wf_perfs_iter.hasNext()) {
                     StringBuffer perf_id = new StringBuffer("");
                     StringBuffer perf_name = new StringBuffer("");
                     wf_perf = (WorkflowPerformer) wf_perfs_iter.next();
                     // Performers with no admin name are skipped.
                     String tmp_perf_name = wf_perf.getAdminPerformerName();
                     if ((null == tmp_perf_name) || tmp_perf_name.equals("")) {
                        continue;
                     }

                     perf_name.append(tmp_perf_name);
                     if (wf_perf.getType().db == WorkflowPerformerTypeEnum.USER_ENUM.db) {
                        perf_id.append("user_");
                        // Be careful that the name does not already contains "[ User ]"
                        if (perf_name.toString().indexOf(" [ " + ctx1.getMessage(ResourceList.CONSOLE_INFO_USER) + "]") == -1) {
                           // User entries get their first and last name in parentheses and the
                           // localized user label appended, unless the name already holds that
                           // label; role entries get the role label the same way.
                           GenSecScuUser wf_perf_user = wf_perf.getUserDBPerformer();
                           perf_name.append(" (" + wf_perf_user.getFirstName());
                           perf_name.append(", " + wf_perf_user.getLastName());
                           perf_name.append(")");
                           perf_name.append(" [ " + ctx1.getMessage(ResourceList.CONSOLE_INFO_USER) + "]");
                        }
                     } else {
                        if (wf_perf.getType().db == WorkflowPerformerTypeEnum.ROLE_ENUM.db) {
                           perf_id.append("role_");
                           // Be careful that the name does not already contains "[ Role ]"
                           if (perf_name.toString().indexOf(" [" + ctx1.getMessage(ResourceList.GENERAL_INFO_ROLE) + "]") == -1) {
                              perf_name.append(" [" + ctx1.getMessage(ResourceList.GENERAL_INFO_ROLE) + "]");
                           }
                        }
                     }
                     perf_id.append(wf_perf.getId());

                     loc_cur_performers_options.put(perf_name.toString(), perf_id.toString());
                  }
               }
               // get deadline info for the collaboration area
               deadline = collaboration_area.getDeadline();
               // A stored date preselects the date radio and a positive duration preselects the
               // duration radio; if both are present both flags end up true and the date wins when
               // the deadline is rebuilt below.
               if (null != deadline) {
                  if (null != deadline.getDate()) {
                     col_area_date = DateInputCtrl.formatDate(ctx1, 1, deadline.getDate()).toString();
                     date_checked = true;
                  }
                  // -1 and zero are both treated as no duration.
                  if (-1 != deadline.getDuration() && deadline.getDuration() > 0) {
                     long duration = deadline.getDuration();
                     double duration_double = new Double(duration);
                     long ddur = 0;
                     long hdur = 0;
                     // Unit choice: a duration evenly divisible by 24*60*60 is shown in days after
                     // dividing by 86,400,000, otherwise in hours after dividing by 3,600,000. For
                     // 172,800,000 the remainder is 0, giving 2.0 days; for 7,200,000 the
                     // remainder is 28,800, giving 2.0 hours.
                     if ((duration % (24 * 60 * 60)) == 0) {
                        ddur = (24 * 60 * 60 * 1000);
                        hdur = 0;
                        duration_double = duration_double / ddur;
                        col_area_deadline_type = "days";
                     } else {
                        ddur = 0;
                        hdur = 60 * 60 * 1000;
                        duration_double = duration_double / hdur;
                        col_area_deadline_type = "hours";
                     }
                  
                     // The number is written in Java's own double format, such as 2.0, not in the
                     // user's locale; that form is what the BigDecimal branch below reads for
                     // requests other than new and save.
                     col_area_duration = new StringBuffer().append(duration_double).append("").toString();
                     duration_checked = true;
                  }
               }
            }
        }

        // The deadline is rebuilt from the chosen radio. With none chosen, deadline keeps whatever
        // was loaded above, or null on a new page.
        if (date_checked) {

            deadline = new WorkflowDeadline(WorkflowDeadlineTypeEnum.DATE_ENUM);
            // The entered date is parsed with the same format argument, 1, used when a stored date
            // was formatted above, then passed through the date context's addDateForJava before it
            // is stored.
            Date inputDate = DateInputCtrl.parseDate(ctx1, 1, col_area_date);
            deadline.setDate(ctx1.getDateContext().addDateForJava(inputDate));

        } else if (duration_checked) {

            deadline = new WorkflowDeadline(WorkflowDeadlineTypeEnum.DURATION_ENUM);

            double duration_real = 0;

            // One localized invalid-data message naming the Duration field serves every duration
            // error below.
            String msg = ctx1.getMessage(ResourceList.GENERAL_INFO_INVALID_DATA_ENTERED_FOR_FIELD, new Object[]
            {
                ctx1.getMessage(ResourceList.WORKFLOW_INFO_DURATION)
            });
            // new and save requests carry the duration in the user's localized number format
            if (doit.equals("new_col_area") || doit.equals("save_col_area")) 
            {
                // For new and save the text comes from the user's form, so it is parsed as a
                // localized number; only a zero-length value takes this first error branch.
                if (("".equals(col_area_duration.trim()) == true) && (col_area_duration.length() <=0))
                {
                    out.println(UtilBean.showError(ctx1, msg));
                    
                    valid_parameters = false;
                }
                else
                {
                     try

                    {
                        // Parse failures arrive as TypeConversionException and negative values are
                        // rejected; zero passes.
                        duration_real = NumberGlobalizationHelper.parseLocalizedNumberString(col_area_duration, ctx1.getLocaleContext().getLocale()).doubleValue();
                        if (duration_real < 0)
                        {
                            out.println(UtilBean.showError(ctx1, msg));
                            valid_parameters = false;
                        }
                    } catch (TypeConversionException cx)
                    {
                        out.println(UtilBean.showError(ctx1, msg));
                        valid_parameters = false;
                    }
                    
                }
            } 
            else 
            { 
                try
                {
                    if (("".equals(col_area_duration.trim()) == true) && (col_area_duration.length() <=0))
                    {
                        out.println(UtilBean.showError(ctx1, msg));
                        valid_parameters = false;
                    }
                    else
                    {
                        // Values loaded from the area are plain Java numbers such as 2.0;
                        // BigDecimal reads them and they are reformatted in the user's locale for
                        // display. Any exception here, including a malformed number, becomes the
                        // duration error.
                        BigDecimal bdur = new BigDecimal(col_area_duration);
                        duration_real = bdur.doubleValue();
                        col_area_duration = NumberGlobalizationHelper.formatNumberToLocalizedString(bdur, ctx1.getLocaleContext().getLocale());
                    }
                } 
                catch (Exception x)
                {
                    out.println(UtilBean.showError(ctx1, msg));
                    valid_parameters = false;
                }
            }

            long duration = 0;

            // Converts to milliseconds: 1.5 days gives 129,600,000 and 2.5 hours gives 9,000,000,
            // with longValue() dropping any fraction of a millisecond. A type other than days or
            // hours leaves duration at 0.
            if (col_area_deadline_type.equals("days")) {
            duration = new Double(duration_real * 24 * 60 * 60 * 1000).longValue();
            } else if (col_area_deadline_type.equals("hours")) {
            duration = new Double(duration_real * 60 * 60 * 1000).longValue();
            }
            
            // The duration is set even when parsing failed, leaving 0 or the rejected negative
            // value; valid_parameters is what keeps that value out of the database.
            deadline.setDuration(duration);
        
        }

        // Outcome of the save: mustCreate and doesExist also steer the title and whether the
        // selects stay enabled, and saved_col_area_name becomes the next request's
        // old_col_area_name.
        boolean mustCreate = false;
        boolean doesExist = false;
        String saved_col_area_name = "";

        if ("save_col_area".equals(doit) || "add_script".equals(doit)) {
            // Both those buttons performa "Save" action for the collaboration area
            disabledWflId = col_area_wfl;
            // Saving makes the current selections the values carried in the disabled hidden
            // fields.
            disabledContainerId = col_area_container;
            
            String fwd_container_file = "";
            String fwdMsg = "";
            String col_area_name_orig = old_col_area_name;
            // Starts the save transaction; the finally below always calls cleanUp, and only the
            // update or create branch commits.
            ctx1.getDBContext().useTransaction();
            ICollaborationArea COrig = null;
            ICollaborationArea CNew = null;
            try
            {
                // Looks the area up under the old name, the existing area, and under the requested
                // name, a possible clash. Exceptions are swallowed, so a failed lookup counts as
                // not found.
                COrig = ctx1.getWorkflowMgr().getCollaborationAreaByName(old_col_area_name);
                if (!col_area_name.equals(""))
                {
                   CNew = ctx1.getWorkflowMgr().getCollaborationAreaByName(col_area_name);
                }
            } catch (Exception ex)
            {
            }
                // The literal text ... New ... is rejected as a name; here that only prints an
                // error message.
                if (col_area_name.equals("... New ..."))
                {
                    fwdMsg = ctx1.getMessage(ResourceList.WORKFLOW_INFO_COLLABORATION_AREA_NAME_NOT_ALLOWED, new Object[]
                    {
                        "... New ..."
                    });
                    out.println(UtilBean.showError(ctx1, fwdMsg));
                }

            try {
                String mystatus1 = "";
                String mystatus2 = "";
                boolean mustUpdate = false;
                try {
                    int iCol_area_id = -1;
                  
                   // Decision table: old name found means update; requested name found while it
                   // differs from the original name means a clash, with nothing saved; neither
                   // found means create. Renaming A to B while another area named B exists sets
                   // doesExist and saves nothing.
                   if (null != COrig) 
                   {
                       mustUpdate = true;
                       mustCreate = false;
                       col_area_name_orig = COrig.getName();
                   }
                   
                   if (null != CNew)
                   {
                     iCol_area_id = CNew.getId();
                     // another collaboration area already uses the requested name
                     if (!col_area_name_orig.equals(col_area_name))
                     {
                           doesExist = true;
                           mustUpdate = false;
                           mustCreate = false;
                     }
                   }
                   else if (null == COrig)
                   {
                       mustCreate = true;
                   }
                   else
                   {
                       mustUpdate = true;
                   }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
     
                // On a clash the page renders the other area, CNew, for the rest of the request.
                if (doesExist == true)
                {
                    collaboration_area = CNew;
                }
                   
                if (mustUpdate)
                {
                   // An empty requested name keeps the old name.
                   if (false == col_area_name.equals(""))
                   {
                      COrig.setName(col_area_name);
                   }
                   else
                   {
                      COrig.setName(old_col_area_name);
                   }
                   
                   COrig.setDesc(col_area_desc);
                   // Container, workflow, administrators, delete flag, deadline and object group
                   // are written onto the in-memory area before the save check below.
                   COrig.setSrcContainer(container);
                   COrig.setWorkflow(colArea_wfl);
                   COrig.setAdminPerformers(adm_users, WorkflowPerformerTypeEnum.USER_ENUM);
                   COrig.setAdminPerformers(adm_roles, WorkflowPerformerTypeEnum.ROLE_ENUM);
                   COrig.setDeleteOnExitFlag(cb_del_on_empty);
                   COrig.setDeadline(deadline);
                   COrig.setObjectGroupId(object_group_id);
                   collaboration_area = COrig;
                   // Only save_col_area with valid parameters writes and commits; for add_script
                   // the setters run but neither toDB nor commit is called here.
                   if (doit.equals("save_col_area") && valid_parameters)
                   {
                       COrig.toDB(2);
                       ctx1.getDBContext().commit();
                       fwdMsg = ctx1.getMessage(ResourceList.WORKFLOW_INFO_COLLABORATION_AREA_SUCCESSFULLY_UPDATED);
                   }
                }
                else if (mustCreate)
                {
                       
                   // New areas are built from the name, workflow and container and then filled in.
                   // toDB(0) and commit run whenever parameters are valid, add_script included,
                   // while the success message is set only for save_col_area.
                   collaboration_area = ctx1.getWorkflowMgr().newCollaborationArea(col_area_name, colArea_wfl, container);
                   collaboration_area.setAdminPerformers(adm_users, WorkflowPerformerTypeEnum.USER_ENUM);
                   collaboration_area.setAdminPerformers(adm_roles, WorkflowPerformerTypeEnum.ROLE_ENUM);
                   collaboration_area.setDesc(col_area_desc);
                   collaboration_area.setDeleteOnExitFlag(cb_del_on_empty);
                   collaboration_area.setDeadline(deadline);
                   collaboration_area.setObjectGroupId(object_group_id);
                   if (doit.equals("save_col_area") && valid_parameters)
                   {
                      fwdMsg = ctx1.getMessage(ResourceList.WORKFLOW_INFO_COLLABORATION_AREA_SUCCESSFULLY_ADDED);
                   }

                     if (valid_parameters)
                    {
                        collaboration_area.toDB(0);
                        ctx1.getDBContext().commit();
                    }                                     
                }
                   
            } catch (Exception ex)
            {
                       // Any exception rolls the transaction back and replaces fwdMsg with the
                       // localized error text followed by the exception's toString().
                       ctx1.getDBContext().rollback();
               fwdMsg = new StringBuffer().append(ctx1.getMessage(ResourceList.WORKFLOW_ERROR_ERROR_SAVING_COLLABORATION_AREA)).append(ex)
                  .toString();
                 ex.printStackTrace();
              } finally
                  {
                     ctx1.getDBContext().cleanUp();
                  }
            // After a clash the carried old name is cleared, so the next submit looks the original
            // area up under an empty name.
            saved_col_area_name = col_area_name; 
            if (doesExist == true)
            {
                out.println(UtilBean.showError(ctx1, ctx1.getMessage(ResourceList.WORKFLOW_INFO_COLLABORATION_AREA_WITH_SAME_NAME_ALREADY_EXISTS)));
                saved_col_area_name = "";
            }
            else
            {
                     // Any non-empty fwdMsg, success or error, is shown together with a link
                     // button to the collaboration console page.
                     if (!fwdMsg.equals("")) {
                        String collaboration_console_button = UtilBean.getSubmitButtonJS(ctx1, 
                                                 new StringBuffer()
                                                     .append( "<b><u>" )
                                                     .append( ctx1.getPageTitle( ResourceList.PAGE_OBJ_COLLABORATION_CONSOLE ) )
                                                     .append( "</u></b>" ).toString(), 
                                                 new StringBuffer()
                                                     .append( "onClick=\"parent.location='" )
                                                     .append( Tools.getURL( ctx1, ResourceList.PAGE_OBJ_COLLABORATION_CONSOLE ) )
                                                     .append( "'; return false;\"" ).toString(), 
                                                 false, null );
                        out.println(UtilBean.showResult(ctx1, fwdMsg +
                        ctx1.getMessage(ResourceList.WORKFLOW_INFO_PAGE_FOR_DETAILS_OF_COLLABORATION_AREAS1,
                            new Object[] 
                            {
                                collaboration_console_button
                            })));
                     }
            }
        }

        // hasEntries is read again from the area being rendered; while it is true the client name
        // check is left out.
        if (null != collaboration_area) {
            hasEntries = collaboration_area.hasEntries();
        }

        // A posted object group id that Checks rejects is replaced by the group stored on the
        // area, when there is one.
        boolean objectGroupIdIsValid = Checks.isObjectGroupIdValid(object_group_id);

        // If the user has not choose their own Object group than default to the one current saved for
        // this Collaboration area


        if (!objectGroupIdIsValid && null != collaboration_area)
        {
            object_group_id = collaboration_area.getObjectGroupId();
        }

        ButtonList tmpButtonList = new ButtonList();
        // cur_backlink is the trail that led here; new_backlink adds this page with doit and
        // col_area_id restored, and is handed to the workflow and object group forms so they can
        // return here.
        BackLink cur_backlink = new BackLink(fRequest);
        String cur_doit = "edit_col_area";
        // Returning through the backlink reopens the page as new_col_area only for a new page;
        // every other action returns as edit_col_area.
        if ("new_col_area".equals(doit)) {
            cur_doit = "new_col_area";
        }
        BackLink new_backlink = cur_backlink.addNewLink(Tools.getURL(ctx1, subMenu), ctx1.getMessage(ResourceList.WORKFLOW_INFO_COLLABORATION_AREA_SETUP), "<input type=hidden name=doit value='" + cur_doit + "'>" + "<input type=hidden name=col_area_id value='" + col_area_id + "'>");

        tmpButtonList.addButton(ctx1,cur_backlink);
        boolean in_view_mode = false;

        // test if user is workflow administrator to enable editing
        if (null != collaboration_area && doit.equals("edit_col_area")) {
            in_view_mode = !collaboration_area.isUserAdmin(ctx1.getSecurityContext().getUsername());
        }

        // The user only has permission to view if we are viewing a collconsole collaboration area name
        if (-1 != col_area_id) {
            // Any col_area_id other than -1 forces view mode and overrides the admin test above,
            // so an area opened by id is always read-only here, while a new area or one known only
            // by name stays editable.
            in_view_mode = true;
        }

        String title = ctx1.getMessage(ResourceList.WORKFLOW_INFO_EDIT_COLLABORATION_AREA);
        // Title: edit by default, new for new_col_area or a name clash, and view whenever view
        // mode is on.
        if (doit.equals("new_col_area") || doesExist == true) {
            title = ctx1.getMessage(ResourceList.WORKFLOW_INFO_NEW_COLLABORATION_AREA);
        }

        if (in_view_mode) {
            title = ctx1.getMessage(ResourceList.WORKFLOW_INFO_VIEW_COLLABORATION_AREA);
        }

        // Two-column table; each row sets row_data[0] to the label and row_data[1] to the value,
        // which is escaped text in view mode and a control otherwise.
        TableBean tmpTableBean = new TableBean(fRequest, ctx1, subMenu, title, 2, null, null, "");
        tmpTableBean.setMsgIfEmpty(ctx1.getMessage(ResourceList.WORKFLOW_INFO_NO_COLLABORATION_AREA_INFORMATION_FOUND));
        String[] row_data = new String[2];
        TextInputCtrl cur_input_field = null;

        // Rows are built only when there is an area to show or a new one is being set up;
        // otherwise the table stays empty.
        if (null != collaboration_area || doit.equals("new_col_area")) {
            // name
            cur_input_field = new TextInputCtrl(ctx1, "col_area_name", col_area_name, 40);
            cur_form.addCtrl(cur_input_field);
            // sName_js is the client handle that setup_col_area_name checks for forbidden
            // characters.
            String sName_js = cur_input_field.getJSHandle();

            
            row_data[0] = ctx1.getMessage(ResourceList.WORKFLOW_INFO_NAME);
            if (in_view_mode) {
                row_data[1] = StringUtils.escapeForHTML(col_area_name);
            } else {
                row_data[1] = cur_input_field.toString();
            }
            tmpTableBean.addRow(row_data);

            // description
            cur_input_field = new TextInputCtrl(ctx1, "col_area_desc", col_area_desc, 100);
            cur_form.addCtrl(cur_input_field);
            cur_input_field.setTextAreaAllowed(true);
            row_data[0] = ctx1.getMessage(ResourceList.WORKFLOW_INFO_DESCRIPTION);
            if (in_view_mode) {
                row_data[1] = StringUtils.escapeForHTML(col_area_desc);
            } else {
                // Edit mode uses a plain textarea holding the escaped description instead of the
                // TextInputCtrl's own markup.
                row_data[1] = "<textarea class=\"form\" name=col_area_desc rows=5 cols=85 maxlength=256>" + StringUtils.escapeForHTML(col_area_desc) + "</textarea>";
            }
            tmpTableBean.addRow(row_data);
            

            // workflow seletion
            SelectInputCtrl sic_wfl = UtilBean.dropDownCtrl(ctx1, "col_area_wfl", null, null, new StringBuffer().append(col_area_wfl).append("").toString(), "", false);
            sic_wfl.setEmptyMsg(ctx1.getMessage(ResourceList.WORKFLOW_INFO_NO_WORKFLOWS_AVAILABLE));
            cur_form.addCtrl(sic_wfl);
            sic_wfl.setSorted(true);
            // With workflows present, the chosen or default workflow's container type decides
            // whether the container select gets catalog or hierarchy options.
            if ((null != loc_workflow_options) && (loc_workflow_options.size() > 0)) {
                int TmpLLId = col_area_wfl;
                if (doit.equals("new_col_area")) {
                    // For a new area without a valid workflow id, the default is the workflow
                    // whose name sorts first under the locale's collator, for example Approval
                    // before Review.
                    String[] names = (String[]) loc_workflow_options.keySet().toArray(new String[0]);
                    String[] ids = (String[]) loc_workflow_options.values().toArray(new String[0]);
                    Arrays.sort(names,
                        SortingHelper.getCollator(ctx1.getLocaleContext().getLocale()));
                    TmpLLId = Checks.isWorkflowIdValid(col_area_wfl) ? col_area_wfl : Checks.checkWorkflowId((String) loc_workflow_options.get(names[0]));
                }
                IWorkflow l = ctx1.getWorkflowMgr().getWorkflowById(TmpLLId);
                if ( l.getContainerType().equals(ContainerTypeEnum.CATALOG_ENUM.db) )
                {
                   catalog_container = true;
                }
                else
                {
                   catalog_container = false;
                }

                if (catalog_container)
                {
                   cur_catalog_options = loc_catalog_options;
                   }
                else
                {
                   cur_catalog_options = loc_hierarchy_options;
                }

                // Options arrive in HashMap order; setSorted(true) above asks the control to sort
                // them.
                sic_wfl.setOptions( (String[]) loc_workflow_options.keySet().toArray(new String[0]),
                    (String[]) loc_workflow_options.values().toArray(new String[0]));
            }
            sic_wfl.setWidth("300 px ");

                    // Outside new_col_area, with no clash and valid parameters, the workflow
                    // select is disabled and its value travels in disabledWflId instead.
                    if (!doit.equals("new_col_area")&&(doesExist == false)&&valid_parameters)
                    {
                sic_wfl.setDisabled(true);
            }
            String sWFL_js = sic_wfl.getJSHandle();


            // container ("Contained in") 
            String sTmp = "";
            if (catalog_container)
            {
                sTmp = ctx1.getMessage(ResourceList.WORKFLOW_INFO_CATALOG);
            }
            else
            {
                sTmp = ctx1.getMessage(ResourceList.WORKFLOW_INFO_HIERARCHY);
            }

            // init preselects the current container id.
            DynamicSelectInputCtrl col_area_container_input_ctrl = new DynamicSelectInputCtrl(ctx1, "col_area_container");
            col_area_container_input_ctrl.init(new String[]{"" + col_area_container});

            col_area_container_input_ctrl.setEmptyMsg(ctx1.getMessage(ResourceList.WORKFLOW_INFO_NO_OBJECT_AVAILABLE, new Object[]{sTmp}));
            cur_form.addCtrl(col_area_container_input_ctrl);
            // For each workflow, the containers matching its container type are registered through
            // staticPopulate under that workflow id, so the client can swap the container list
            // when the workflow select changes.
            if ((null != loc_workflow_options) && (loc_workflow_options.size() > 0))
            {
                Iterator wfl_iter = loc_workflow_options.entrySet().iterator();
                while (wfl_iter.hasNext())
                {
                   Map.Entry entry = (Map.Entry) wfl_iter.next();
                   String tmp_wfl_name = (String) entry.getKey();
                   String tmp_wfl_id = (String) entry.getValue();
                   int wfl_id2 = Checks.checkWorkflowId(tmp_wfl_id);
                   IWorkflow Ll = ctx1.getWorkflowMgr().getWorkflowById(wfl_id2);
                    String container_type = Ll.getContainerType();
                   boolean isCatalog = container_type.equals(ContainerTypeEnum.CATALOG_ENUM.db);
                   boolean isCategoryTree = container_type.equals(ContainerTypeEnum.CATEGORY_TREE_ENUM.db);
                   // A workflow whose type is neither catalog nor category tree registers empty
                   // lists.
                   String[] hc_keys = new String[0];
                   String[] hc_values = new String[0];

                   // Collator for the user's locale, so container names sort by that locale's
                   // rules.
                   Collator collator = SortingHelper.getCollator(ctx1.getLocaleContext().getLocale());

                   if (isCatalog) 
                   {
                        ArrayList tmp = new ArrayList(loc_catalog_options.keySet());
                        Collections.sort(tmp, collator);
                        hc_keys = new String[tmp.size()];
                        hc_values = new String[tmp.size()];
                        for (int loc_i = 0; loc_i < tmp.size(); loc_i++)
                        {
                               hc_keys[loc_i] = (String)tmp.get(loc_i);
                               hc_values[loc_i] = (String)loc_catalog_options.get(tmp.get(loc_i));
                        }
                    }
                   else if (isCategoryTree)
                   {
                        ArrayList tmp = new ArrayList(loc_hierarchy_options.keySet());
                        Collections.sort(tmp, collator);
                        hc_keys = new String[tmp.size()];
                        hc_values = new String[tmp.size()];
                        for (int loc_i=0; loc_i<tmp.size(); loc_i++)
                        {
                           hc_keys[loc_i] = (String) tmp.get(loc_i);
                           hc_values[loc_i] = (String) loc_hierarchy_options.get(tmp.get(loc_i));
                        }
                    }
                col_area_container_input_ctrl.staticPopulate(tmp_wfl_id, hc_keys, hc_values);
                }
            }
            // Initial container options for the workflow chosen above.
            if ((null != cur_catalog_options) && (cur_catalog_options.size() > 0))
            {
                col_area_container_input_ctrl.setOptions( (String[]) cur_catalog_options.keySet().toArray(new String[0]),
                    (String[]) cur_catalog_options.values().toArray(new String[0]));
            }
            col_area_container_input_ctrl.setSorted(true);
            col_area_container_input_ctrl.setForm(cur_form);
            col_area_container_input_ctrl.setWidth("300 px ");
            // Disabled under the same rule as the workflow select, with its value carried in
            // disabledContainerId.
            if (!doit.equals("new_col_area")&&(doesExist == false)&&valid_parameters)
            {
                col_area_container_input_ctrl.setDisabled(true);
            }
            col_area_container_input_ctrl.getJSHandle();
            // Name of the client function that swaps the container list; the workflow select's
            // change handler calls it with the new workflow id unless ignoreDocUpdated is set.
            String StaticPopulateJSName = col_area_container_input_ctrl.getStaticPopulateJsName();
            // repopulate the container list when another workflow is chosen
            sic_wfl.addJSEventHandler(0, 
                new StringBuffer()
                    .append( "if (ignoreDocUpdated) return;\nvar o = this.options[this.selectedIndex];\n" )
                    .append( StaticPopulateJSName )
                    .append( "(o.value);\n" ).toString());

            // Set performers options
            SelectInputCtrl sic_col_area_perf = UtilBean.dropDownCtrl(ctx1, "col_area_performers", new String[2], new String[2], "", "", false);
            // Administrators select; setOptions replaces its initial two-element arrays when
            // performers exist.
            cur_form.addCtrl(sic_col_area_perf);
            String col_area_performers_html_str = "";
            // The same map supplies the select options and, for view mode, an escaped list joined
            // by HTML line breaks; perf_sep is added only when another entry follows, so the list
            // has no trailing break.
            if ((null != loc_cur_performers_options) && loc_cur_performers_options.size() > 0) {
                sic_col_area_perf.setOptions( (String[]) loc_cur_performers_options.keySet().toArray(new String[0]),
                     (String[]) loc_cur_performers_options.values().toArray(new String[0]));

                Iterator cur_performer_option = loc_cur_performers_options.entrySet().iterator();
                while (cur_performer_option.hasNext()) {
                   Map.Entry entry = (Map.Entry) cur_performer_option.next();
                   String perf_name = (String) entry.getKey();
                   String perf_id = (String) entry.getValue();
                   String perf_sep = "";
                   if (cur_performer_option.hasNext()) {
                      perf_sep = "<br>";
                   }
                   col_area_performers_html_str = new StringBuffer()
                      .append( col_area_performers_html_str )
                      .append( StringUtils.escapeForHTML(perf_name) )
                      .append( perf_sep ).toString();
                }
            }
            sic_col_area_perf.setSize(5);
            sic_col_area_perf.setStyle(2);
            sic_col_area_perf.setWidth("300 px ");
            String col_area_performers_js = sic_col_area_perf.getJSHandle();

            // Client helpers for the administrator list, written only in edit mode.
            StringBuffer script2Append = new StringBuffer("");
            script2Append.append("<script language=\"JavaScript\">\nvar win_appr = null;\n\n");
            script2Append.append("function add_performers() {\n");
            // add_performers sends the current option values, each prefixed with *, to the select
            // performers popup, for example with ids *user_7*role_3.
            script2Append.append("    var cur_length = " + col_area_performers_js + ".options.length;\n");
            script2Append.append("    var cur_performers = " + col_area_performers_js + ".options;\n");
            script2Append.append("    var f = document.col_area_edit ;\n");
            script2Append.append("    var ids = '';\n");
            script2Append.append("    for (var i = 0; i < cur_performers.length; i++) {\n");
            script2Append.append("    var cur_performer = cur_performers[i];\n");
            script2Append.append("    ids = ids + \"*\" + cur_performer.value;\n");
            script2Append.append("    }\n");
            script2Append.append("    win_appr = openTrigoPopupWin(\'" + Tools.getURL(ctx1, ResourceList.PAGE_OBJ_SELECT_PERFORMERS) + "?ids=\' + ids);\n");
            script2Append.append("    }\n");
            script2Append.append("    \n");
            // del_performers removes each selected option; i-- checks the same index again because
            // removal shifts the later options down.
            script2Append.append("function del_performers() {\n");
            script2Append.append("    var cur_performers = " + col_area_performers_js + ".options;\n");
            script2Append.append("    for (var i = 0; i < " + col_area_performers_js + ".options.length; i++) {\n");
            script2Append.append("        var cur_performer = " + col_area_performers_js + ".options[i];\n");
            script2Append.append("        if (cur_performer.selected) {\n");
            script2Append.append("        " + col_area_performers_js + ".options[i] = null;\n");
            script2Append.append("        i--;\n");
            script2Append.append("        }\n");
            script2Append.append("    }\n");
            script2Append.append("}\n");
            script2Append.append("    \n");
            script2Append.append("function closePerfWin()\n{\n    if (win_appr != null && !win_appr.closed)\n        win_appr.close();\n}\n\n");
            // postPerfRes is the popup's callback: it splits both *-joined lists, replaces every
            // option with the new pairs and closes the popup window.
            script2Append.append("function postPerfRes(ids, names) {\n");
            script2Append.append("    var prfIdOptions = ids.split(\'*\');\n");
            script2Append.append("    var prfNameOptions = names.split(\'*\');\n");
            script2Append.append("    SelectInputCtrl_clearAllOptions(" + col_area_performers_js + ");\n");
            script2Append.append("    for (var i = 0; i < prfIdOptions.length; i++)\n");
            script2Append.append("    {\n");
            script2Append.append("    var id = prfIdOptions[i];\n");
            script2Append.append("    var name = prfNameOptions[i];\n");
            script2Append.append("    " + col_area_performers_js + ".options[i] = new Option(name, id, false, false);\n");
            script2Append.append("    }\n");
            script2Append.append("    closePerfWin();\n");
            script2Append.append("    }\n");
            script2Append.append("\n");
            // view_wfl_nodes opens the workflow node display for the workflow currently selected.
            script2Append.append("function view_wfl_nodes() {\n");
            script2Append.append("    var wfl_id = " + sWFL_js + ".value;\n");
            script2Append.append("    win_wfl_nodes = openTrigoPopupWin('" + Tools.getURL(ctx1, ResourceList.PAGE_OBJ_DISPLAY_WFL_NODES) + "?wfl_id=\' + wfl_id);\n");
            script2Append.append("    }\n");
            script2Append.append("    \n");
            script2Append.append("</script>\n");

            if (!in_view_mode) {
                out.println(script2Append);
            }

            // Add perf button
            String add_perf_button = UtilBean.getSubmitButtonJS(ctx1,
                ctx1.getImage(ResourceList.COMMON_IMAGE_ADD_BUTTON, "ADD_PERF_BUTTON"),
                ctx1.getMessage(ResourceList.WORKFLOW_INFO_ADD_ADMINISTRATORS),
                    "onclick=\'add_performers(); return false\'", false, null);

            // Del perf button
            String del_perf_button = UtilBean.getSubmitButtonJS(ctx1,
                ctx1.getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON, "DEL_PERF_BUTTON"),
                ctx1.getMessage(ResourceList.WORKFLOW_INFO_DELETE_ADMINISTRATORS),
                    "onclick=\'del_performers(); return false\'", false, null);

            // Edit ctg button
            String edit_ctg_button = UtilBean.getSubmitButtonJS(ctx1,
                ctx1.getImage(ResourceList.COMMON_IMAGE_EDIT_BUTTON, "EDIT_CTG_BUTTON"),
                ctx1.getMessage(ResourceList.WORKFLOW_INFO_EDIT_CATALOG),
                    "onclick=\'edit_ctg(); return false\'", false, null);

            // Edit wfl button
            String edit_wfl_button = UtilBean.getSubmitButtonJS(ctx1,
                ctx1.getImage(ResourceList.COMMON_IMAGE_EDIT_BUTTON, "EDIT_WFL_BUTTON"),
                ctx1.getMessage(ResourceList.WORKFLOW_INFO_EDIT_WORKFLOW),
                "onclick=\'edit_wfl(); return false\'", false, null);

            // View wfl nodes button
            String view_wfl_nodes_button = UtilBean.getSubmitButtonJS(ctx1,
                ctx1.getImage(ResourceList.COMMON_IMAGE_VIEW_BUTTON, "VIEW_WFL_NODES_BUTTON"),
                ctx1.getMessage(ResourceList.WORKFLOW_INFO_VIEW_WORKFLOW_NODES),
                "onclick=\'view_wfl_nodes(); return false\'", false, null);
                              
            // View mode shows only the workflow name; edit mode adds edit and view-nodes buttons
            // after the select when any workflow exists.
            row_data[0] = ctx1.getMessage(ResourceList.WORKFLOW_INFO_WORKFLOW);
            if (in_view_mode) {
                row_data[1] = colArea_wfl.getName();
            } else {
                    
                    String sWFLSelectHtmlString = "";
                    
                    if ((null != loc_workflow_options) && (loc_workflow_options.size() > 0))
                    {
                        sWFLSelectHtmlString = sWFLSelectHtmlString +"&nbsp"+edit_wfl_button+"&nbsp"+view_wfl_nodes_button;
                    }
                    row_data[1] = sic_wfl.toString() + sWFLSelectHtmlString;
                }

            tmpTableBean.addRow(row_data);

            row_data[0] = ctx1.getMessage(ResourceList.WORKFLOW_INFO_CONTAINER);
            // View mode shows only the container name.
            if (in_view_mode)
            {
                row_data[1] = container.getName();
            }
            else
            {
               row_data[1] = col_area_container_input_ctrl.toString();
         }
            tmpTableBean.addRow(row_data);

            // display access control group
         int objectGroupIdFinal = StringUtils.checkInt(new StringBuffer().append("").append(object_group_id).toString(),
            ctx1.getSecurityContext().getDefaultObjectGroupId());
            // objectGroupIdFinal is the chosen group id, or the user's default object group when
            // checkInt does not accept the text; a failed lookup here leaves the shown group name
            // empty.
            GenSecObgObjectGroup loc_obg = null;
         try
         {
            loc_obg = GenSecObgObjectGroupTable.getById(ctx1, objectGroupIdFinal);
         } catch (Exception ex) {}
         String objectGroupName = "";
         if (null != loc_obg)
         {
            objectGroupName = loc_obg.getName();
         }
            
            row_data[0] = ctx1.getMessage(ResourceList.WORKFLOW_INFO_ACCESS_CONTROL_GROUP);
            // The group can be changed only in edit mode by a user with
            // Security__modify_roles_access; everyone else sees the group name as text.
            boolean mightModifyRoleAccess = ctx1.getSecurityContext().hasAccess(ObjectActionInfo.Security__modify_roles_access);
            if (!in_view_mode && mightModifyRoleAccess)
            {
               String prependHTML = "";
               String appendHTML = "";

               SelectIdCtrl Obgs = SecurityCtrls.newDropDownObgs(ctx1, "object_group_id", objectGroupIdFinal);
               Obgs.setWidth("200 px ");
               cur_form.addCtrl(Obgs);

               // Create new Rul
               NewObjectGroupWA newrule_action = new NewObjectGroupWA(ctx1);
               newrule_action.setAlt(ctx1.getMessage(ResourceList.ACG_INFO_CREATE_NEW_ACCESS_CONTROL_GROUP));
               String newrule_link = newrule_action.getSubmit(true); 

               // Edit Rul
               EditObjectGroupWA editrule_action = new EditObjectGroupWA(ctx1,-1);
               // The edit link reads the group id from the select at click time, through an Exp
               // built from the select's client handle plus .value.
               editrule_action.setObgId(new Exp(new StringBuffer().append(Obgs.getJSHandle()).append(".value").toString()));
               editrule_action.setAlt(ctx1.getMessage(ResourceList.ACG_INFO_EDIT_ACG));
               String editrule_link = editrule_action.getSubmit(true); 
               
               row_data[1] = new StringBuffer().append( "<table><tr><td>" )
                  .append(Obgs.toString())
                  .append( "</td><td>" ).append( newrule_link ).append( "</td><td>" ).append( editrule_link )
                  .append( "</td></tr></table>" ).toString();
            }
            else
            {
            row_data[1] = new StringBuffer().append("").append(objectGroupName).toString();
            }

            // passing column widths
         String[] columnWidths = new String[]{"style='width=20%'", "style='width=80%' nowrap"};
         // Widths of 20 and 80 percent apply to this row only.
         tmpTableBean.addRow(row_data, columnWidths);

            row_data[0] = ctx1.getMessage(ResourceList.WORKFLOW_INFO_ADMINISTRATORS);
            if (in_view_mode) {
                row_data[1] = col_area_performers_html_str;
            } else {
                row_data[1] = sic_col_area_perf.toString() + "&nbsp" + add_perf_button + "&nbsp" + del_perf_button;
            }
            tmpTableBean.addRow(row_data);

            // Default deadline radio buttons
            RadioInputCtrl date_radio_input_ctrl = new RadioInputCtrl(ctx1, "deadline_choice", "date_checked", date_checked);
            // All three radios share the name deadline_choice, so only one value is submitted:
            // date_checked, duration_checked or none_checked, the values tested near the top.
            RadioInputCtrl duration_radio_input_ctrl = new RadioInputCtrl(ctx1, "deadline_choice", "duration_checked", duration_checked);
            RadioInputCtrl none_radio_input_ctrl = new RadioInputCtrl(ctx1, "deadline_choice", "none_checked", none_checked);

            // Default deadline date
            DateInputCtrl col_area_date_input_ctrl = new DateInputCtrl(ctx1, "col_area_date", null, 1, DateInputCtrl.DATES_FUTURE);
            // init fills the field with col_area_date, either as submitted or as formatted from
            // the stored deadline.
            col_area_date_input_ctrl.init(new String[]{col_area_date});
            cur_form.addCtrl(col_area_date_input_ctrl);


            // Default deadline duration input text field

            TextInputCtrl col_area_duration_input_ctrl = new TextInputCtrl(ctx1, "col_area_duration", col_area_duration, 10);
            cur_form.addCtrl(date_radio_input_ctrl);
            cur_form.addCtrl(duration_radio_input_ctrl);
            cur_form.addCtrl(none_radio_input_ctrl);
            cur_form.addCtrl(col_area_duration_input_ctrl);

            col_area_duration_input_ctrl.getJSHandle();
            // Client handles of the three radios; the validation script refers to them by these
            // names.
            String date_radio_input_ctrl_js = date_radio_input_ctrl.getJSHandle();
            String duration_radio_input_ctrl_js = duration_radio_input_ctrl.getJSHandle();
            String none_radio_input_ctrl_js = none_radio_input_ctrl.getJSHandle();

            // selecting a date from the calendar also selects the "date" radio button
            col_area_date_input_ctrl.addJSEventHandler(0,
                "enableRadioButton('" + date_radio_input_ctrl_js + "');");


            // Default deadline type (days/hours)
            SelectInputCtrl default_deadline_type = UtilBean.dropDownCtrl(ctx1, "col_area_deadline_type", new String[]{"days", "hours"}, new String[]{ctx1.getMessage(ResourceList.WORKFLOW_INFO_DAYS), ctx1.getMessage(ResourceList.WORKFLOW_INFO_HOURS)}, col_area_deadline_type, "", false);

            // View mode disables every deadline control; the delete-when-empty checkbox is
            // disabled just below.
            if (in_view_mode) {
                date_radio_input_ctrl.setDisabled(true);
                duration_radio_input_ctrl.setDisabled(true);
                none_radio_input_ctrl.setDisabled(true);
                col_area_date_input_ctrl.setDisabled(true);
                col_area_duration_input_ctrl.setDisabled(true);
                default_deadline_type.setDisabled(true);
            }
            // Its option values, days and hours, are the deadline types converted to milliseconds
            // above.
            cur_form.addCtrl(default_deadline_type);
            default_deadline_type.setWidth("55 px ");

            // Checked state comes from the posted flag, or from the stored delete-on-exit flag on
            // edit and refresh.
            CheckboxInputCtrl col_area_del_when_empty_input_ctrl = new CheckboxInputCtrl(ctx1, "col_area_del_when_empty_flag", "cb_del_on_empty", cb_del_on_empty);
            cur_form.addCtrl(col_area_del_when_empty_input_ctrl);
            if (in_view_mode)
            {
               col_area_del_when_empty_input_ctrl.setDisabled(true);
            }
                
         // The timeout cell nests a three-row table: none, then duration with its unit, then date
         // followed by the timezone label and name.
         row_data[0] = ctx1.getMessage( ResourceList.WORKFLOW_INFO_TIMEOUT );

         row_data[1] = new StringBuffer().append( "<table><tr><td>" )
            .append(none_radio_input_ctrl)
            .append( ctx1.getMessage(ResourceList.WORKFLOW_INFO_NONE) )
            .append( "<td colspan=2></tr>" ).toString();

         row_data[1] = row_data[1] + new StringBuffer().append( "<tr><td nowrap>" )
            .append(duration_radio_input_ctrl)
            .append( ctx1.getMessage( ResourceList.WORKFLOW_INFO_DURATION) )
            .append( "</td><td>" )
            .append(col_area_duration_input_ctrl)
            .append( "&nbsp" ).append(default_deadline_type).append( "</td></tr>" ).toString();

         row_data[1] = row_data[1] + new StringBuffer().append( "<tr><td>" )
            .append(date_radio_input_ctrl)
            .append( ctx1.getMessage(ResourceList.WORKFLOW_INFO_DATE) )
            .append( "</td><td>" )
            .append(col_area_date_input_ctrl)
            .append( timezone_label )
            .append( default_timezone )
            .append( "</td></tr>"
                     + "</table>" ).toString();

         tmpTableBean.addRow(row_data);

         // The label cell wraps its text in a full-width table.
         row_data[0] = new StringBuffer().append( "<table width='100%'><tr width='100%'><td width='100%'>" )
            .append(ctx1.getMessage( ResourceList.WORKFLOW_INFO_DELETE_WHEN_EMPTY) )
            .append( "</td></tr></table>" ).toString();
            row_data[1] = col_area_del_when_empty_input_ctrl.toString();
            tmpTableBean.addRow(row_data);

            // Validation functions called by submit_col_area and prepare_backlink; each returns an
            // empty string when valid, or the message text otherwise.
            StringBuffer tmp_script = new StringBuffer("\n<script language=\"JavaScript\">\n");
            tmp_script.append("function setup_col_area_name(f) {\n");
            tmp_script.append("    var s = '';\n");
            // The name is checked for forbidden characters only while the area has no entries; the
            // same character list is passed twice, escaped for JS.
            if (!hasEntries)
            {
            tmp_script.append("    s = '' + checkInvalidString(" + sName_js + ", '" + ctx1.getMessage(ResourceList.WORKFLOW_INFO_COLLABORATION_AREA_NAME) + " ', '" + StringUtils.escapeForJS("[]{}:\\\\/\"'#@<>,*|") + "', '" + StringUtils.escapeForJS("[]{}:\\\\/\"'#@<>,*|") + "');");
            tmp_script.append("    if (s != '') { return s; }\n");
            }
            tmp_script.append("    return '';\n");
            tmp_script.append("}\n");
            // setup_col_area_deadline returns s unchanged, so it never reports a message.
            tmp_script.append("function setup_col_area_deadline(f) {\n");
            tmp_script.append("    var s = '';\n");
            tmp_script.append("    if (" + duration_radio_input_ctrl_js + ".checked) {");
            tmp_script.append("    }\n");
            tmp_script.append("    if (" + none_radio_input_ctrl_js + ".checked) {");
            tmp_script.append("    }\n");
            tmp_script.append("    return s;\n");
            tmp_script.append("}\n");
            tmp_script.append("function setup_col_area_containers_and_wfls(f) {\n");
            tmp_script.append("    var s = '';\n");
            // Container and workflow checks are decided on the server: when no options existed at
            // render time, the message is written straight into the function.
            if ((null == cur_catalog_options) || (cur_catalog_options.size() == 0)) {
                tmp_script.append("                s += '" + ctx1.getMessage(ResourceList.WORKFLOW_INFO_ATLEAST_ONE_OBJECT_SELECTED, new Object[]
                {
                    sTmp
                }) + "\\n';\n");
            }
            if ((null == loc_workflow_options) || (loc_workflow_options.size() == 0)) {
                tmp_script.append("                s += '" + ctx1.getMessage(ResourceList.WORKFLOW_INFO_ATLEAST_ONE_WORKFLOW_SELECTED) + "\\n';\n");
            }
            tmp_script.append("                return s;\n");
            tmp_script.append("}\n");
            tmp_script.append("    \n");
            // setup_col_area_performers requires at least one administrator, then writes the
            // options as *-joined ids and names into the hidden fields that the server splits at
            // the start of the next request.
            tmp_script.append("function setup_col_area_performers(f) {\n");
            tmp_script.append("    var cur_performers = " + col_area_performers_js + ".options;\n");
            tmp_script.append("    var s = '';\n");
            tmp_script.append("            if (cur_performers.length < 1) {\n");
            tmp_script.append("                s += '" + ctx1.getMessage(ResourceList.WORKFLOW_INFO_ATLEAST_ONE_ADMIN_SELECTED) + "\\n';\n");
            tmp_script.append("                return s;\n");
            tmp_script.append("        }\n");
            tmp_script.append("    var ids = '';\n");
            tmp_script.append("    var names = '';\n");
            tmp_script.append("    var str = 'disabled add performers';\n");
            tmp_script.append("        for (var i = 0; i < cur_performers.length; i++) {\n");
            tmp_script.append("            var cur_performer = cur_performers[i];\n");
            tmp_script.append("            names = names + \"*\" + cur_performer.text;\n");
            tmp_script.append("            ids = ids + \"*\" + cur_performer.value;\n");
            tmp_script.append("        }\n");
            tmp_script.append("    f.cur_performers_ids.value = ids;\n");
            tmp_script.append("    f.cur_performers_names.value = names;\n");
            tmp_script.append("    return '';\n");
            tmp_script.append("}\n");
            tmp_script.append("    \n");
            out.println(tmp_script);

            // Static client functions: getColAreaDeadlineChoice returns the checked deadline
            // radio's value or an empty string, and prepare_backlink starts with the localized
            // page name printed next.
            _writeText(response, out, "\nfunction getColAreaDeadlineChoice(colareaeditForm)\n{\n\tvar deadlineChoices = colareaeditForm.deadline_choice;\n\tvar selectedOption = \"\";\n\tfor(i = 0; i < deadlineChoices.length ; i++)\n\t{\n\t\tif(deadlineChoices[i].checked)\n\t\t{\n\t\t\tselectedOption = deadlineChoices[i].value;\n\t\t\tbreak;\n\t\t}\n\t}\n\n\treturn selectedOption;\n}\n\nfunction prepare_backlink(f)\n{\n\tvar cur_backlink = document.col_area_edit.sBackLink.value;\n\tvar colareaeditForm = document.col_area_edit;\n\tvar pageName = \"", _wl_block106Bytes);
            out.print( ctx1.getMessage(ResourceList.WORKFLOW_INFO_COLLABORATION_AREA_SETUP) );
            _writeText(response, out, "\";\n\tsetup_col_area_performers(colareaeditForm);\n\n\tvar colAreaId = colareaeditForm.col_area_id.value;\n\tvar wflName = colareaeditForm.wfl_name.value;\n\tvar wflId = colareaeditForm.wfl_id.value;\n\tvar colAreaName = colareaeditForm.col_area_name.value;\n\tvar oldColAreaName = colareaeditForm.old_col_area_name.value;\n\tvar colAreaDesc = colareaeditForm.col_area_desc.value;\n\tvar colAreaPerformersIds = colareaeditForm.cur_performers_ids.value;\n\tvar\tcolAreaPerformersNames = colareaeditForm.cur_performers_names.value;\n\tvar\tcolAreaDeadlineType = colareaeditForm.col_area_deadline_type.value;\n\tvar\tcolAreaDeadlineChoice = getColAreaDeadlineChoice(colareaeditForm);\n\tvar\tcolAreaDate = colareaeditForm.col_area_date.value;\n\tvar\tcolAreaDuration = colareaeditForm.col_area_duration.value;\n\tvar\tcolAreaDelWhenEmptyFlag = colareaeditForm.col_area_del_when_empty_flag.value;\n\tvar\tcolAreaContainerId = colareaeditForm.col_area_container.value;\n\tvar\tcolAreaWflId = colareaeditForm.col_area_wfl.value;\n\tvar\tdisabledContainerId = colareaeditForm.disabledContainerId.value\n\tvar\tobjectGroupId = colareaeditForm.object_group_id.value;\n\tvar\tdisabledWflId = colareaeditForm.disabledWflId.value;\n\n\tvar currentPageBacklinkString = \"/ccd_workflow/collaboration_area_setup.jsp||\" + pageName + \"||<input type=hidden name=doit value=\\\\'", _wl_block107Bytes);
            // cur_doit and the request's doit, JS-escaped, are spliced into the hidden inputs of
            // the backlink.
            out.print( cur_doit );
            _writeText(response, out, "\\\\'><input type=hidden name=col_area_id value=\\\\'\" + colAreaId + \"\\\\'><input type=hidden name=doit value=\\\\'", _wl_block108Bytes);
            out.print( StringUtils.escapeForJS(doit) );
            _writeText(response, out, "\\\\'><input type=hidden name=doit2 value=\\\\'", _wl_block109Bytes);
            out.print( StringUtils.escapeForJS(doit2) );
            // submit_col_area joins each non-empty validation result with newlines, shows them
            // with showFormError and stops; when all are empty it sets doit to save_col_area and
            // submits.
            _writeText(response, out, "\\\\'><input type=hidden name=wfl_name value=\\\\'\" + wflName+ \"\\\\'><input type=hidden name=wfl_id value=\\\\'\" + wflId+ \"\\\\'><input type=hidden name=col_area_name value=\\\\'\" + colAreaName+ \"\\\\'><input type=hidden name=old_col_area_name value=\\\\'\" + oldColAreaName+ \"\\\\'><input type=hidden name=col_area_desc value=\\\\'\" + colAreaDesc+ \"\\\\'><input type=hidden name=cur_performers_ids value=\\\\'\" + colAreaPerformersIds+ \"\\\\'><input type=hidden name=cur_performers_names value=\\\\'\" + colAreaPerformersNames+ \"\\\\'><input type=hidden name=col_area_deadline_type value=\\\\'\" + colAreaDeadlineType+ \"\\\\'><input type=hidden name=deadline_choice value=\\\\'\" + colAreaDeadlineChoice+ \"\\\\'><input type=hidden name=col_area_date value=\\\\'\" + colAreaDate+ \"\\\\'><input type=hidden name=col_area_duration value=\\\\'\" + colAreaDuration+ \"\\\\'><input type=hidden name=col_area_del_when_empty_flag value=\\\\'\" + colAreaDelWhenEmptyFlag+ \"\\\\'><input type=hidden name=col_area_container value=\\\\'\" + colAreaContainerId+ \"\\\\'><input type=hidden name=col_area_wfl value=\\\\'\" + colAreaWflId+ \"\\\\'><input type=hidden name=disabledContainerId value=\\\\'\" + disabledContainerId+ \"\\\\'><input type=hidden name=disabledWflId value=\\\\'\" + disabledWflId+ \"\\\\'><input type=hidden name=object_group_id value=\\\\'\" + objectGroupId+ \"\\\\'>\" + \"$$\" + cur_backlink;\n\n    f.sBackLink.value= currentPageBacklinkString;\n}\nfunction submit_col_area()\n{\nvar formObj = document.col_area_edit;\n\nvar name_result = this.setup_col_area_name(formObj);\nvar desc_result = '';\nvar perf_result = this.setup_col_area_performers(formObj);\nvar rest_result = this.setup_col_area_containers_and_wfls(formObj);\nvar dead_result = this.setup_col_area_deadline(formObj);\n\n//s += name_result + desc_result + rest_result + perf_result + dead_result;\n\nvar s = '';\nif (name_result != '') {\n    havePrevious = \"true\";\n    s += name_result;\n}\n\t\nif (desc_result != '') {\n    if (s != '') {\n        s += \"\\n\";\n    }\n    s += desc_result;\n}\nif (rest_result != '') {\n    if (s != '') {\n        s += \"\\n\";\n    }\n   s += rest_result;\n}\nif (perf_result != '') {\n    if (s != '') {\n        s += \"\\n\";\n    }\n    s += perf_result;\n}\nif (dead_result != '') {\n    if (s != '') {\n        s += \"\\n\";\n    }\n    s += dead_result;\n}\nif(s != '')\n{\nshowFormError(s);\nreturn;\n}\nformObj.doit.value = 'save_col_area';\n\nformObj.submit();\n}\n\nfunction refresh_col_area()\n{\nvar formObj = document.col_area_edit;\n\nformObj.doit.value = 'refresh_col_area';\n\nformObj.submit();\n}\n\nfunction edit_wfl()\n{\nvar ca_form = document.col_area_edit;\nvar wfl_form = document.wfl_edit;\n\nvar wflOption = getSelectedValue(", _wl_block110Bytes);
            // sWFL_js names the workflow select that edit_wfl reads.
            out.print( sWFL_js );
            _writeText(response, out, ");\nvar wfl_id = wflOption.value;\nvar wfl_name = wflOption.text;\n\nwfl_form.wfl_id.value = wfl_id;\nwfl_form.wfl_name.value = wfl_name;\nwfl_form.doit.value = 'edit_wfl';\nprepare_backlink(wfl_form);\nwfl_form.submit();\n}\n\n</script>\n\n", _wl_block111Bytes);

        }
                    
        // wfl_edit posts to workflow setup and is rendered in every mode, carrying new_backlink so
        // that page can return here.
        _writeText(response, out, "\n\n<form name=wfl_edit method=post action=\"", _wl_block112Bytes);
        out.print( Tools.getURL(ctx1, ResourceList.PAGE_OBJ_WORKFLOW_SETUP) );
        _writeText(response, out, "\" onsubmit='return\ntrue'>\n<input type=hidden name=doit value='edit_wfl'>\n<input type=hidden name=doit2 value='", _wl_block113Bytes);
        // doit2 here is this page's doit, not the incoming doit2.
        out.print( StringUtils.escapeForHTML(doit) );
        _writeText(response, out, "'>\n<input type=hidden name=wfl_name value='", _wl_block114Bytes);
        out.print( StringUtils.escapeForHTML(wfl_name) );
        _writeText(response, out, "'>\n<input type=hidden name=wfl_id value='", _wl_block115Bytes);
        out.print( wfl_id );
        _writeText(response, out, "'>\n", _wl_block116Bytes);
        out.print( new_backlink.getIntoForm() );
        _writeText(response, out, "\n</form>\n\n<form name=col_area_edit method=post action=\"", _wl_block117Bytes);
        out.print( Tools.getURL(ctx1, ResourceList.PAGE_OBJ_COLLABORATION_AREA_SETUP) );
        _writeText(response, out, "\"\nonsubmit='return true'>\n<input type=hidden name=doit value='save_col_area'>\n<input type=hidden name=doit2 value='", _wl_block118Bytes);
        out.print( StringUtils.escapeForHTML(doit) );
        _writeText(response, out, "'>\n<input type=hidden name=wfl_name value='", _wl_block119Bytes);
        out.print( StringUtils.escapeForHTML(wfl_name) );
        _writeText(response, out, "'>\n<input type=hidden name=wfl_id value='", _wl_block120Bytes);
        out.print( wfl_id );
        _writeText(response, out, "'>\n<input type=hidden name=old_col_area_name value='", _wl_block121Bytes);
        // The name submitted with a save or add_script request, or empty otherwise and after a
        // clash; the next save looks the existing area up by it.
        out.print( StringUtils.escapeForHTML(saved_col_area_name) );
        _writeText(response, out, "'>\n", _wl_block122Bytes);
        // View mode renders no name input, so this hidden field supplies the name; it is also
        // written whenever the area has entries.
        if (in_view_mode||hasEntries) {
        _writeText(response, out, "\n<input type=hidden name=col_area_name value='", _wl_block123Bytes);
        out.print( StringUtils.escapeForHTML(col_area_name) );
        _writeText(response, out, "'>\n", _wl_block124Bytes);
        }
        _writeText(response, out, "\n<input type=hidden name=col_area_id value='", _wl_block125Bytes);
        out.print( col_area_id );
        _writeText(response, out, "'>\n<input type=hidden name=cur_performers_ids value=''>\n<input type=hidden name=cur_performers_names value=''>\n<input type=hidden name=disabledContainerId value='", _wl_block126Bytes);
        out.print( disabledContainerId );
        _writeText(response, out, "''>\n<input type=hidden name=disabledWflId value='", _wl_block127Bytes);
        out.print( disabledWflId );
        _writeText(response, out, "''>\n", _wl_block128Bytes);
     // prepare_backlink reads this form's sBackLink field, so the incoming trail is written inside
     // col_area_edit.
     out.print( cur_backlink.getIntoForm() );
        _writeText(response, out, "\n", _wl_block129Bytes);

            out.println( tmpTableBean.displayTable());
            // Save appears only when editing a shown or new area; refresh only for view_col_area
            // and edit_col_area requests.
            if (!in_view_mode && (null != collaboration_area || doit.equals("new_col_area")))
            {
                tmpButtonList.addButton(UtilBean.getSubmitButtonJS(ctx1, ctx1.getImage(ResourceList.COMMON_IMAGE_COMMIT_BUTTON),
                                ctx1.getMessage(ResourceList.WORKFLOW_INFO_SAVE_COLLABORATION_AREA), "onClick=\'submit_col_area();return false\'", true, null));
            }
            if (doit.equals("view_col_area") || doit.equals("edit_col_area"))
            {
                tmpButtonList.addButton(UtilBean.getSubmitButtonJS(ctx1, ctx1.getImage(ResourceList.COMMON_IMAGE_REFRESH),
                                ctx1.getMessage(ResourceList.WORKFLOW_INFO_REFRESH_COLLABORATION_AREA), "onClick=\'refresh_col_area();return false\'", true, null));
            }
            out.println(ctx1.getGUIContext().getLook().getScroller(subMenu, tmpButtonList));

        _writeText(response, out, "\n\n</form>\n", _wl_block130Bytes);
        out.print( tmpButtonList );
        _writeText(response, out, "\n\n", _wl_block131Bytes);
        // Hidden forms and scripts behind the new and edit object group links, both returning
        // through new_backlink.
        out.print( NewObjectGroupWA.getFormAndJS(ctx1, new_backlink, true) );
        _writeText(response, out, "\n", _wl_block132Bytes);
        out.print( EditObjectGroupWA.getFormAndJS(ctx1, new_backlink, true) );

        _writeText(response, out, "\n\n", _wl_block133Bytes);
        _writeText(response, out, "\n", _wl_block134Bytes);
        _writeText(response, out, "\n", _wl_block135Bytes);
        _writeText(response, out, "\n", _wl_block136Bytes);
        _writeText(response, out, "\n\n\n<!-- start footer -->\n\n", _wl_block137Bytes);

    }
         // Ends the body timing entry; it runs after both the denied body and the normal one.
         ctx1.getPerfLog().end("Page::Body::" + ctx1.getPageURL(subMenu));

        _writeText(response, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n", _wl_block138Bytes);
         try
         {
             // Stopping and reporting the timer are wrapped so a failure only prints a stack trace
             // and the page still closes its script.
             _pageTimer_.stop();
             out.println("sPerformance += \"[Server (ms): " + _pageTimer_.getDiff() + "]\";");
            AustinPerformance.update(subMenu, _pageTimer_.getDiff());
         }
         catch (Throwable ex)
         {
             ex.printStackTrace();
         }

        _writeText(response, out, "\n// alert(sPerformance);\n</script>\n\n", _wl_block139Bytes);
            // Bottom row of the current look for this page.
            out.println(ctx1.getGUIContext().getLook().displayBottomRow(subMenu));

        _writeText(response, out, "\n\n</body>\n</html>\n", _wl_block140Bytes);
        _writeText(response, out, "\n", _wl_block141Bytes);
        _writeText(response, out, "\n", _wl_block142Bytes);
        _writeText(response, out, "\n", _wl_block143Bytes);
        _writeText(response, out, "\n", _wl_block144Bytes);
        _writeText(response, out, "\n", _wl_block145Bytes);
        _writeText(response, out, "\n", _wl_block146Bytes);
        _writeText(response, out, "\n", _wl_block147Bytes);
        _writeText(response, out, "\n", _wl_block148Bytes);
        _writeText(response, out, "\n", _wl_block149Bytes);
        _writeText(response, out, "\n", _wl_block150Bytes);
        _writeText(response, out, "\n", _wl_block151Bytes);
        _writeText(response, out, "\n\n", _wl_block152Bytes);
        _writeText(response, out, "\n", _wl_block153Bytes);

        }
  catch (Throwable e)
      {
     // display a javascript code which will display html redirecting to the
     // static error page (notification of server problem)

     String sLocaleLanguage = StringUtils.checkString(ctx1.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
     // Any rendering failure is replaced by a script that sends the top window to the static error
     // page, passing the user's locale setting as the locale parameter.
     String sDefaultMsg = new StringBuffer("<script language=\"JavaScript\">\n")
       .append("top.document.location.href = \"")
       .append(Tools.getURL(ctx1, ResourceList.PAGE_OBJ_STATIC_ERROR))
       .append("?")
       .append("locale").append("=").append(sLocaleLanguage)
       .append("\"\n")
       .append("</script>\n").toString();

     try
     {
         // Errors that are not AustinException are logged to jsp.footer.
         if (!(e instanceof AustinException))
         {
             Logger.getLogger("jsp.footer").error("Not an AustinException", e);
         }

         // Only when exception_visible is true and the context isAustin() is the full stack trace
         // shown instead of the redirect.
         if ("true".equals(Configuration.getValue("exception_visible", "")) && ctx1.isAustin())
         {
             CharArrayWriter cw = new CharArrayWriter(1000);
             PrintWriter outtmp = new PrintWriter(cw);
             e.printStackTrace(outtmp);
             sDefaultMsg = UtilBean.showError(ctx1, cw.toString());
             outtmp.close();
         }
     }
     catch (Throwable tmp)
     {
         // ignore
     }
     finally
     {
         // The chosen message is printed even when building the detailed one failed.
         out.println(sDefaultMsg);
     }
    }finally{
           // Cleanup for every path past the security check: release pooled statements, end the
           // Page timing, then dump the perf log inside a short transaction so its id can back the
           // optional profile link.
           try
           {
               //
               // Flush any statement in the pool
               //
               ctx1.getDBContext().cleanUp();

               //
               // TIME PERFORMANCE MEASUREMENT
               //
             ctx1.getPerfLog().end("Page::" + ctx1.getPageURL(subMenu));
               ctx1.getDBContext().useTransaction();

               //
               // save the log
               int sid = ctx1.getPerfLog().dump();

               //
               // if perf is on, then display the popup window
               // otherwise, just do nothing !
               //
               try
               {
                   // The profile link appears only when the session holds PERF_POPUP; it opens the
                   // analysis page with profile_id set to the dumped log's id.
                   if ((ctx1.getSessionContext().getFromSession("PERF_POPUP") != null) && timePerformanceFlag)
                   {
                       String s_url4profile = new StringBuffer().append(Tools.getURL(ctx1, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS))
                           .append("?")
                           .append("profile_id").append("=").append(sid).toString();

                       // submit the results
                       String sRes = UtilBean.getSubmitButtonJS(ctx1, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('" + s_url4profile + "'); return false;\"", false, null);

                       // build the final result
                       StringBuffer sMsg = new StringBuffer().append("Profile info for ").append(sid).append(" ready " + "at ").append(sRes);

                     out.println(UtilBean.showResult(ctx1, sMsg.toString()));
                   }
               }
               catch (Throwable e)
               {
                   Logger.getLogger("jsp.footer").error("Could not display popup", e);
               }
               // Commits the perf log dump; any failure rolls back and is logged, cleanUp then
               // releases the connection in every case, and the thread's page registration is
               // removed afterwards.
               ctx1.getDBContext().commit();
           }
           catch (Throwable ignored)
           {
                 ctx1.getDBContext().rollback();
                 ignored.printStackTrace();
               Logger.getLogger("jsp.footer").error("Performance: rollback", ignored);
           }
           finally
           {
               //
               // release the SQL connection everytime !
               //
               ctx1.getDBContext().cleanUp();
           }

           //
           // unregister the page in case we have a dead-lock in the page, at least we know which page was in execution
           // before the lock of the thread ! (e.g. the thread will never die, since it is waiting for SQL data)
           //
           FuzaoThread.unregisterThread();
   }


        // A forward URL set on the GUI context during rendering takes over the response here,
        // after cleanup has run.
        if ((null != ctx1) && (null != ctx1.getGUIContext()) && ctx1.getGUIContext().isJSPForwardSet() )
        {
            // prepare inline parameters
            StringBuffer sbForwardParams = new StringBuffer("");
            HashMap mapForwardParams = ctx1.getGUIContext().getJSPForwardParams();
            if ((null != mapForwardParams) && (mapForwardParams.size() > 0))
            {
                int nParamSeqNo = 0;

                // print out parameters in the hashmap and assemble the url fragment
                Iterator it = mapForwardParams.entrySet().iterator();
                while (it.hasNext())
                {
                  Map.Entry itEntry = (Map.Entry)it.next();
                  String sParamName = (String)itEntry.getKey();
                  String sParamValue = (String)itEntry.getValue();

                  // The first parameter starts with ? and later ones with &, so a map holding a=1
                  // and b=2 gives ?a=1&b=2 or ?b=2&a=1, because HashMap order is not fixed.
                  if (nParamSeqNo == 0)
                  {
                    sbForwardParams.append(new StringBuffer().append("?").append(sParamName).append("=").append(sParamValue).append("").toString());
                  }
                  else
                  {
                    sbForwardParams.append(new StringBuffer().append("&").append(sParamName).append("=").append(sParamValue).append("").toString());
                  }
                  ++nParamSeqNo;
                }
            }

            // The query text is encoded as UTF-8 and those bytes are read back as ISO8859-1
            // characters, one character per byte; a two-byte character such as é therefore becomes
            // two characters.
            String tmpForwardLocation = ctx1.getGUIContext().getJSPForwardURL() + new String(sbForwardParams.toString().getBytes("UTF-8"), "ISO8859-1");
            // The URL is cleared before forwarding so it is followed only once.
            ctx1.getGUIContext().setJSPForwardURL(null);

            // instruct jsp engine to forward processing to the location specified
            out.clear();
            // The buffer is cleared first because forward needs uncommitted output, and the return
            // skips the trailing text.
            pageContext.forward(tmpForwardLocation);
            return;
        }

        // Trailing newlines. Any Throwable escaping from above, including one from the forward,
        // reaches the outer catch, which pops nested body writers back to _originalOut and hands
        // the error to the page context.
        _writeText(response, out, "\n", _wl_block154Bytes);
        _writeText(response, out, "\n", _wl_block155Bytes);
        _writeText(response, out, "\n", _wl_block156Bytes);

    } catch (Throwable t) {
        while (out != null && out != _originalOut) out = pageContext.popBody();
        ((PageContextImpl) pageContext).handlePageException(t);
    }
}
}
