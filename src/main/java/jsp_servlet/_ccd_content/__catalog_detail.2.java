package jsp_servlet._ccd_content;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * Each text block below is stored both as a String and as a byte array derived from it. Both are
 * built once, when the class loads, and never change afterwards.
 */
public final class __catalog_detail extends JspBase implements StaleIndicator
{

	
    private static final String _wl_block83 ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    /**
     * The byte form must stay paired with its String; changing one without the other would make
     * the two copies of the block disagree.
     */
    private static final byte[] _wl_block83Bytes = _getBytes(_wl_block83);

    private static final String _wl_block84 =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] _wl_block84Bytes = _getBytes(_wl_block84);

    private static final String _wl_block85 =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final byte[] _wl_block85Bytes = _getBytes(_wl_block85);

    private static final String _wl_block86 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte[] _wl_block86Bytes = _getBytes(_wl_block86);

    private static final String _wl_block87 ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final byte[] _wl_block87Bytes = _getBytes(_wl_block87);

    private static final String _wl_block88 ="\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte[] _wl_block88Bytes = _getBytes(_wl_block88);

    /**
     * Uses the same null-checked three-level frame walk as nuke_left_nav_bar, so addLink is only
     * called when the left frame and its LastVisitedModule instance both exist.
     */
    private static final String _wl_block89 ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte[] _wl_block89Bytes = _getBytes(_wl_block89);

    private static final String _wl_block90 ="', '";
    private static final byte[] _wl_block90Bytes = _getBytes(_wl_block90);

    private static final String _wl_block91 ="');\n           }\n        }\n    }\n";
    private static final byte[] _wl_block91Bytes = _getBytes(_wl_block91);

    private static final String _wl_block92 ="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[] _wl_block92Bytes = _getBytes(_wl_block92);

    private static final String _wl_block93 ="\";\n    }\n}\n\n</script>\n\n";
    private static final byte[] _wl_block93Bytes = _getBytes(_wl_block93);

    private static final String _wl_block94 ="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final byte[] _wl_block94Bytes = _getBytes(_wl_block94);

    private static final String _wl_block95 ="\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final byte[] _wl_block95Bytes = _getBytes(_wl_block95);

    private static final String _wl_block96 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final byte[] _wl_block96Bytes = _getBytes(_wl_block96);

    /**
     * Like block 96, this ends at a bare assignment, so the value written before block 53 must be
     * a JavaScript literal.
     */
    private static final String _wl_block97 =";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final byte[] _wl_block97Bytes = _getBytes(_wl_block97);

    private static final String _wl_block98 =";\n\n</script>\n";
    private static final byte[] _wl_block98Bytes = _getBytes(_wl_block98);

    private static final String _wl_block99 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\n<script src=\"/js/includefiles/js/catalog_detail_jsp_include.jsp\"></script>\n<script src=\"/js/tools.js\"></script>\n\n\n<script language=\"JavaScript\">\nvar window_version_summary = null;\n\nfunction openVerWin(ver_id)\n{\n    window_version_summary = openTrigoPopupWin('";
    private static final byte[] _wl_block99Bytes = _getBytes(_wl_block99);

    private static final String _wl_block100 ="?ver_id=' + ver_id);\n}\n\nfunction closeWin()\n{\n    if (window_version_summary != null && !window_version_summary.closed)\n    {\n        window_version_summary.close();\n    }\n}\n\nfunction spec_explore(id)\n{\n    var f = document.spec_explore_form;\n    f.specid.value = id;\n    f.submit();\n    return true;\n}\n\nfunction category_tree_explore(id)\n{\n    var f = document.category_tree_explore_form;\n    f.ctr_id.value = id;\n    f.submit();\n    return true;\n}\n\nfunction add_attribute()\n{\n    var f = document.add_attribute_form;\n    if ((f.attribute_value.value == null) || (f.attribute_value.value == \"\"))\n    {\n        alert('";
    private static final byte[] _wl_block100Bytes = _getBytes(_wl_block100);

    private static final String _wl_block101 ="');\n    }\n    else if ((f.attribute_name.value == null) || (f.attribute_name.value == \"\"))\n    {\n        alert('";
    private static final byte[] _wl_block101Bytes = _getBytes(_wl_block101);

    private static final String _wl_block102 ="');\n    }\n    else\n    {\n        \n         var s = checkInvalidString(\n                                         f.attribute_name, \n                                         \"";
    private static final byte[] _wl_block102Bytes = _getBytes(_wl_block102);

    private static final String _wl_block103 ="\",\n                                         '[]{}:\\/\"\\'#@<>,*|', \n                                         '[]{}:\\/\"\\'#@<>,*|'\n                                    );\n                                    \n        if (s == '')f.submit();\n        else{     \n                 showFormError(s);\n                 return ;\n            }\n\n    }\n    return false;\n}\n\nfunction delete_attribute(name)\n{\n    var f = document.delete_attribute_form;\n    f.attribute_name.value = name;\n    var msg = \"";
    private static final byte[] _wl_block103Bytes = _getBytes(_wl_block103);

    private static final String _wl_block104 =" \" ;\n    var args_arr=new Array();\n    args_arr[0]=name;\n    msg = formatMessage(msg,args_arr);\n    if (confirm(msg))\n    {\n        f.submit();\n    }\n    return false;\n}\n\nfunction newRelationCtg()\n{\n    var f = document.relation_ctg_create_form;\n    f.submit();\n\n    return false;\n}\n\n\nfunction editRelationInh(relCtgId)\n{\n    var f = document.edit_relation_inh;\n    f.relCtgId.value = relCtgId;\n    f.submit();\n\n    return false;\n}\n\nfunction delRelation (ctrName, relId)\n{\n    var f = document.del_relation;\n    f.relId.value = relId;\n    var arr = new Array();\n    arr[0] = ctrName;\n\n//    if (confirm(\"Performing this operation will result in the loss of all this catalog's location data, across all versions, for hierarchy [\"+ctrName+\"].\\nDo you want to continue?\"))\n     if(confirm(formatMessage(CATALOG_DETAIL.CATALOG_DETAIL_JS,arr)))\n    {\n        f.submit();\n    }\n\n    return false;\n}\n\nfunction set_display_attribute(specCtrl)\n{\n    var f = document.associate_catalog_display_attr_data_form;\n    var node = getSelectedValue(specCtrl).value;\n    f.sel_node.value = node;\n    f.submit();\n    return false;\n}\n\nfunction delete_secondary_category_tree(value, friendlyName)\n{\n    var f = document.delete_secondary_category_tree_form;\n    f.attribute_value.value = value;\n    var msg = \"";
    private static final byte[] _wl_block104Bytes = _getBytes(_wl_block104);

    private static final String _wl_block105 =" \" ;\n    var args_arr=new Array();\n    args_arr[0]=friendlyName;\n    msg = formatMessage(msg,args_arr);\n    if (confirm(msg))\n    {\n        f.submit();\n    }\n    return false;\n}\n\nfunction add_secondary_category_tree()\n{\n    var f = document.add_secondary_category_tree_form;\n    var secondary_ctr = getSelectedValue(f.sel_secondary_category_tree).value;\n    f.ctr_id.value = secondary_ctr;\n    f.submit();\n    return false;\n}\n\nfunction set_ordering()\n{\n    var f = document.set_ordering_form;\n    if (f.use_ordering_cbox.checked)\n    {\n        f.use_ordering.value = 'true';\n    }\n    else\n    {\n        f.use_ordering.value = 'false';\n    }\n\n    f.submit();\n    return false;\n}\n\nfunction set_core_attr_group()\n{\n    var f = document.";
    private static final byte[] _wl_block105Bytes = _getBytes(_wl_block105);

    private static final String _wl_block106 ="_form;\n    f.submit();\n    return false;\n}\n\n        \n\nfunction check_version_name_form()\n{\n    var f = document.insert_new_version_form;\n    var s = \"\";\n    s += checkInvalidString(f.attribute_value, '";
    private static final byte[] _wl_block106Bytes = _getBytes(_wl_block106);

    private static final String _wl_block107 ="','\\'\"<>/|{}','\\'\"<>/|{}');\n    if (s != \"\")\n    {\n        showFormError(s);\n        return false;\n    }\n    return true;\n}\n\nfunction submit_rename_version_form()\n{\n    var f = document.rename_version_form;\n    var s = '';\n    var sel_radio = get_selected_radio(f.radio_ver_id);\n    if (sel_radio == null)\n    {\n        showError('";
    /**
     * Starts partway through a JavaScript expression and ends inside a setTimeout call. Block 84
     * supplies the closing parenthesis, so the delay written between them must be a bare number.
     */
    private static final byte[] _wl_block107Bytes = _getBytes(_wl_block107);

    private static final String _wl_block108 ="');\n        return;\n    }\n\n    var id = sel_radio.value;\n    s = checkInvalidString(f.elements(\"new_version_name_\" + id), '";
    private static final byte[] _wl_block108Bytes = _getBytes(_wl_block108);

    /**
     * This block ends inside a single-quoted JavaScript string that block 89 closes. Whatever is
     * written between them must not contain an unescaped single quote or line break, or the rest
     * of the script fails to parse.
     */
    private static final String _wl_block109 ="');\n    if (s != '')\n    {\n        showFormError(s);\n        return;\n    }\n\n    s = checkInvalidString(f.elements(\"new_version_name_\" + id),\n                             \"";
    private static final byte[] _wl_block109Bytes = _getBytes(_wl_block109);

    private static final String _wl_block110 ="\",\n                             '\\'\"<>/|{}',\n                             '\\'\"<>/|{}');\n    if (s != '')\n    {\n        showFormError(s);\n        return;\n    }\n    else\n    {\n        f.submit();\n    }\n}\n\nfunction submit_statistics_form()\n{\n    var f = document.rename_version_form;\n    var s = \"\";\n    var sel_radio = get_selected_radio(f.radio_ver_id);\n    if (sel_radio == null)\n    {\n        showError('";
    /**
     * The value written after this block lands inside a double-quoted string that becomes
     * innerHTML of the parent page. It must not contain an unescaped double quote or line break.
     */
    private static final byte[] _wl_block110Bytes = _getBytes(_wl_block110);

    /**
     * Blocks 94 to 96 each place a value inside a double-quoted string, so every inserted value
     * must be escaped for that context.
     */
    private static final String _wl_block111 ="');\n        return;\n    }\n\n    openVerWin(sel_radio.value);\n}\n\nfunction add_link()\n{\n    var f = document.link_attr_form;\n\n    if (f.catalog_id.value == f.sel_dst_ctg.value)\n        alert('";
    private static final byte[] _wl_block111Bytes = _getBytes(_wl_block111);

    private static final String _wl_block112 ="');\n    else\n        if (f.sel_dst_ctg.value == -1)\n            alert('";
    private static final byte[] _wl_block112Bytes = _getBytes(_wl_block112);

    /**
     * From here through block 112, most blocks end at "alert('" or another opening single quote,
     * with the next block closing it. Each message inserted there must stay within one
     * single-quoted literal.
     */
    private static final String _wl_block113 ="');\n        else\n            f.submit();\n    return false;\n}\n\nfunction del_link(node_id)\n{\n    var f = document.link_attr_form;\n\n    f.src_node_id.value = node_id;\n    f.doit.value = \"del_link_attr\";\n    f.submit();\n    return false;\n}\n\nfunction nuke_left_nav_bar(ctg_id)\n{\n    var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n            var leftfrm = contentframe.frames[0];\n            if (leftfrm != null && leftfrm.CatalogExplorer != null)\n            {\n                leftfrm.refreshCatalogModule(ctg_id);\n            }\n        }\n    }\n}\n</script>\n\n\n";
    private static final byte[] _wl_block113Bytes = _getBytes(_wl_block113);


}
