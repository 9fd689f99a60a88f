package jsp_servlet._ccd_workflow;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * Page for setting up a workflow step. Its text blocks are written in number order, with a value
 * written between each pair. Many blocks stop in the middle of a JavaScript expression or string,
 * so a change to the end of one block must match the start of the next.
 */
public final class __workflow_step_setup extends JspBase implements StaleIndicator {

    /**
     * The byte form of each block is built once, when the class loads, because these fields are
     * static final.
     */
    private static final byte[] _wl_block74Bytes = _getBytes("\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n");

    private static final String  _wl_block75 ="\n\n";
    private static final byte[]  _wl_block75Bytes = _getBytes(_wl_block75);

    private static final String  _wl_block76 ="\n\n";
    private static final byte[]  _wl_block76Bytes = _getBytes(_wl_block76);

    private static final String  _wl_block77 ="\n\n";
    private static final byte[]  _wl_block77Bytes = _getBytes(_wl_block77);

    /**
     * This block ends after ">= ", so the value written next must be a plain number, the elapsed
     * time in milliseconds that triggers the prompt.
     */
    private static final String _wl_block78 ="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] _wl_block78Bytes = _getBytes(_wl_block78);

    /**
     * This block ends inside a double-quoted confirm() message. The text written next must not
     * contain an unescaped double quote or a line break, or the script will not parse.
     */
    private static final String  _wl_block79 =")\n        {\n            if (window.confirm(\"";
    private static final byte[]  _wl_block79Bytes = _getBytes(_wl_block79);

    private static final String  _wl_block80 ="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[]  _wl_block80Bytes = _getBytes(_wl_block80);

    private static final String  _wl_block81 =");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[]  _wl_block81Bytes = _getBytes(_wl_block81);

    /**
     * This block starts with "-timeSinceLastPost", so the value written before it becomes the
     * remaining wait. For example, 600000 written with 100000 ms elapsed waits another 500000 ms.
     */
    private static final String  _wl_block82 ="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[]  _wl_block82Bytes = _getBytes(_wl_block82);

    /**
     * The 100x100 popup is centred on the screen. With availHeight 768, y = (768-100)/2 = 334. The
     * confirm() message that follows sits inside a single-quoted writeln inside a double-quoted
     * string, so the inserted text must be valid in both kinds of quote.
     */
    private static final String  _wl_block83 =")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final byte[]  _wl_block83Bytes = _getBytes(_wl_block83);

    /**
     * The timer is rescheduled through opener because it has to run in the page that opened the
     * popup.
     */
    private static final String  _wl_block84 ="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[]  _wl_block84Bytes = _getBytes(_wl_block84);

    private static final String  _wl_block85 =");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[]  _wl_block85Bytes = _getBytes(_wl_block85);

    /**
     * IE4 submits the reset form through a hidden iframe. Other browsers use the popup branch
     * below.
     */
    private static final String  _wl_block86 ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[]  _wl_block86Bytes = _getBytes(_wl_block86);

    private static final String  _wl_block87 =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[]  _wl_block87Bytes = _getBytes(_wl_block87);

    private static final String  _wl_block88 =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final byte[]  _wl_block88Bytes = _getBytes(_wl_block88);

    private static final String  _wl_block89 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte[]  _wl_block89Bytes = _getBytes(_wl_block89);

    private static final String  _wl_block90 ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final byte[]  _wl_block90Bytes = _getBytes(_wl_block90);

    /**
     * The values inserted here and in the next two blocks fall inside single-quoted JavaScript
     * strings, so a single quote in them ends the string early.
     */
    private static final String  _wl_block91 ="\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte[]  _wl_block91Bytes = _getBytes(_wl_block91);

    private static final String  _wl_block92 ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte[]  _wl_block92Bytes = _getBytes(_wl_block92);

    private static final String  _wl_block93 ="', '";
    private static final byte[]  _wl_block93Bytes = _getBytes(_wl_block93);

    private static final String  _wl_block94 ="');\n           }\n        }\n    }\n";
    private static final byte[]  _wl_block94Bytes = _getBytes(_wl_block94);

    /**
     * This block ends inside a double-quoted string that is assigned to innerHTML. The inserted
     * path is read both as a JavaScript string and as HTML.
     */
    private static final String  _wl_block95 ="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[]  _wl_block95Bytes = _getBytes(_wl_block95);

    private static final String  _wl_block96 ="\";\n    }\n}\n\n</script>\n\n";
    private static final byte[]  _wl_block96Bytes = _getBytes(_wl_block96);

    private static final String  _wl_block97 ="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final byte[]  _wl_block97Bytes = _getBytes(_wl_block97);

    private static final String  _wl_block98 ="\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final byte[]  _wl_block98Bytes = _getBytes(_wl_block98);

    /**
     * The value written next is used as a bare JavaScript expression, so it must be a literal such
     * as true or false.
     */
    private static final String  _wl_block99 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final byte[]  _wl_block99Bytes = _getBytes(_wl_block99);

    private static final String  _wl_block100 =";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final byte[]  _wl_block100Bytes = _getBytes(_wl_block100);

    private static final String  _wl_block101 =";\n\n</script>\n";
    private static final byte[]  _wl_block101Bytes = _getBytes(_wl_block101);

    private static final String  _wl_block102 ="\n\n\n<script type=\"text/javascript\" src='/js/util/Runtime.js'></script>\n<script type=\"text/javascript\" src='/js/modules/utils.js'></script>\n<script type=\"text/javascript\" src='/js/uicomponents/base.jsp'></script>\n<script src=\"/js/light_ui.js\"></script>\n<script src=\"/js/light_ui_location.js\"></script>\n<script src=\"/js/uicomponents/editors.js\"></script>\n<script>Editor.writeFrames();</script>\n";
    private static final byte[]  _wl_block102Bytes = _getBytes(_wl_block102);

    private static final String  _wl_block103 ="\n\n\n";
    private static final byte[]  _wl_block103Bytes = _getBytes(_wl_block103);

    /**
     * Every setup_ check runs before the errors are tested, so all the problems are shown
     * together. setup_wfl_step_exit_values returns nothing and adds nothing to the error text. The
     * doit value tells the server which action was asked for. This block ends inside the form's
     * action attribute, so the text written next must supply the URL and the closing quote.
     */
    private static final String _wl_block104 ="\n<script language='JavaScript'>\n\nfunction submit_wfl_step()\n{\n    var formObj = document.wfl_step_edit;\n\n    var name_result = setup_wfl_step_name(formObj);\n    setup_wfl_step_exit_values(formObj);\n    var perf_result = setup_wfl_step_performers(formObj);\n    var node_result = setup_wfl_step_attr_groups(formObj);\n    var dead_result = setup_wfl_step_deadline(formObj);\n\n    var s = '';\n    s += name_result + perf_result + node_result + dead_result;\n    if (s != '')\n    {\n        showFormError(s);\n        return;\n    }\n    formObj.doit.value = 'save_wfl_step';\n\n    formObj.submit();\n}\n\nfunction add_script()\n{\n    var formObj = document.wfl_step_edit;\n\n    var name_result = setup_wfl_step_name(formObj);\n    setup_wfl_step_exit_values(formObj);\n    var perf_result = setup_wfl_step_performers(formObj);\n    var node_result = setup_wfl_step_attr_groups(formObj);\n    var dead_result = setup_wfl_step_deadline(formObj);\n\n    var s = '';\n    s += name_result + perf_result + node_result + dead_result;\n    if (s != '')\n    {\n        showFormError(s);\n        return;\n    }\n\n    formObj.doit.value = 'add_script';\n    formObj.submit();\n}\n\n</script>\n\n<form name=wfl_step_edit method=post action=\"";

}
