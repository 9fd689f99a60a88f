package jsp_servlet._ccd_content;
import com.ibm.ccd.common.locale.ResourceList;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * Servlet page for selecting items in a catalog preview. Its static text is split wherever a value
 * is written into the page, so each block's last characters decide the context that value lands
 * in.
 */
public final class __cat_preview_select extends JspBase implements StaleIndicator {
    /**
     * Shared by every request. It is not final, so a write to it changes the value for all users
     * of the page.
     */
    static int subMenu = ResourceList.PAGE_OBJ_CAT_PREVIEW_SELECT;
    /**
     * Version-control keyword text. Keep the dollar-delimited form intact so the tool can still
     * expand it.
     */
    static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_content/cat_preview_select.jsp#1 $";
    static final String cvsTagName = "$Name:  $";
    /**
     * Starts true and is static, so its value applies to every instance of the page, not per
     * request.
     */
    private static boolean _WL_ENCODED_BYTES_OK = true;
    /**
     * Charset name for the page text. ISO-8859-1 has no byte form for characters outside Latin-1,
     * so new block text should stay within that range.
     */
    private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";
    // static page text, each block kept both as a string and as pre-encoded bytes
    private static final String _wl_block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Vendor\n- 5724-I68\n-\n- (C) Copyright Example Vendor 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Vendor\n- {COPYRIGHT-END} -->\n\n";
    /**
     * Each byte array is built from the same literal as its string twin. Edit both identically, or
     * the string form and the byte form of a block will emit different text.
     */
    private static final byte[] _wl_block0Bytes = _getBytes("<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Vendor\n- 5724-I68\n-\n- (C) Copyright Example Vendor 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Vendor\n- {COPYRIGHT-END} -->\n\n");
    /**
     * The whitespace-only blocks still hold their own place in the output sequence. Merging or
     * renumbering them changes which text follows which, even though each block is only line
     * breaks.
     */
    private static final String _wl_block1 = "\n";
    private static final byte[] _wl_block1Bytes = _getBytes("\n");
    private static final String _wl_block2 = "\n";
    private static final byte[] _wl_block2Bytes = _getBytes("\n");
    private static final String _wl_block3 = "\n";
    private static final byte[] _wl_block3Bytes = _getBytes("\n");
    private static final String _wl_block4 = "\n";
    private static final byte[] _wl_block4Bytes = _getBytes("\n");
    private static final String _wl_block5 = "\n";
    private static final byte[] _wl_block5Bytes = _getBytes("\n");
    private static final String _wl_block6 = "\n";
    private static final byte[] _wl_block6Bytes = _getBytes("\n");
    private static final String _wl_block7 = "\n";
    private static final byte[] _wl_block7Bytes = _getBytes("\n");
    private static final String _wl_block8 = "\n";
    private static final byte[] _wl_block8Bytes = _getBytes("\n");
    private static final String _wl_block9 = "\n";
    private static final byte[] _wl_block9Bytes = _getBytes("\n");
    private static final String _wl_block10 = "\n";
    private static final byte[] _wl_block10Bytes = _getBytes("\n");
    private static final String _wl_block11 = "\n";
    /**
     * This attribute only makes sense written after block 36 and before block 38, so it lands
     * inside the opening html tag, for example <html  dir="RTL" >.
     */
    private static final byte[] _wl_block11Bytes = _getBytes("\n");
    private static final String _wl_block12 = "\n";
    private static final byte[] _wl_block12Bytes = _getBytes("\n");
    private static final String _wl_block13 = "\n";
    private static final byte[] _wl_block13Bytes = _getBytes("\n");
    private static final String _wl_block14 = "\n";
    private static final byte[] _wl_block14Bytes = _getBytes("\n");
    private static final String _wl_block15 = "\n";
    private static final byte[] _wl_block15Bytes = _getBytes("\n");
    private static final String _wl_block16 = "\n";
    private static final byte[] _wl_block16Bytes = _getBytes("\n");
    private static final String _wl_block17 = "\n";
    private static final byte[] _wl_block17Bytes = _getBytes("\n");
    private static final String _wl_block18 = "\n";
    private static final byte[] _wl_block18Bytes = _getBytes("\n");
    private static final String _wl_block19 = "\n\n";
    private static final byte[] _wl_block19Bytes = _getBytes("\n\n");
    private static final String _wl_block20 = "\n";
    private static final byte[] _wl_block20Bytes = _getBytes("\n");
    private static final String _wl_block21 = "\n\n";
    private static final byte[] _wl_block21Bytes = _getBytes("\n\n");
    private static final String _wl_block22 = "\n\n";
    private static final byte[] _wl_block22Bytes = _getBytes("\n\n");
    private static final String _wl_block23 = "\n";
    private static final byte[] _wl_block23Bytes = _getBytes("\n");
    private static final String _wl_block24 = "\n\n\n";
    private static final byte[] _wl_block24Bytes = _getBytes("\n\n\n");
    private static final String _wl_block25 = "\n";
    private static final byte[] _wl_block25Bytes = _getBytes("\n");
    private static final String _wl_block26 = "\n";
    private static final byte[] _wl_block26Bytes = _getBytes("\n");
    private static final String _wl_block27 = "\n";
    private static final byte[] _wl_block27Bytes = _getBytes("\n");
    private static final String _wl_block28 = "\n";
    private static final byte[] _wl_block28Bytes = _getBytes("\n");
    private static final String _wl_block29 = "\n";
    private static final byte[] _wl_block29Bytes = _getBytes("\n");
    private static final String _wl_block30 = "\n";
    private static final byte[] _wl_block30Bytes = _getBytes("\n");
    private static final String _wl_block31 = "\n";
    private static final byte[] _wl_block31Bytes = _getBytes("\n");
    private static final String _wl_block32 = "\n";
    private static final byte[] _wl_block32Bytes = _getBytes("\n");
    private static final String _wl_block33 = "\n\n";
    private static final byte[] _wl_block33Bytes = _getBytes("\n\n");
    private static final String _wl_block34 = "\n\n";
    private static final byte[] _wl_block34Bytes = _getBytes("\n\n");
    private static final String _wl_block35 = "\n\n\n";
    private static final byte[] _wl_block35Bytes = _getBytes("\n\n\n");
    private static final String _wl_block36 = "\n<html ";
    private static final byte[] _wl_block36Bytes = _getBytes("\n<html ");
    private static final String _wl_block37 = " dir=\"RTL\" ";
    private static final byte[] _wl_block37Bytes = _getBytes(" dir=\"RTL\" ");
    private static final String _wl_block38 = ">\n";
    private static final byte[] _wl_block38Bytes = _getBytes(">\n");
    private static final String _wl_block39 = "\n";
    private static final byte[] _wl_block39Bytes = _getBytes("\n");
    private static final String _wl_block40 = "\n";
    private static final byte[] _wl_block40Bytes = _getBytes("\n");
    private static final String _wl_block41 = "\n\n";
    private static final byte[] _wl_block41Bytes = _getBytes("\n\n");
    private static final String _wl_block42 = "\n";
    private static final byte[] _wl_block42Bytes = _getBytes("\n");
    private static final String _wl_block43 = "\n";
    private static final byte[] _wl_block43Bytes = _getBytes("\n");
    /**
     * getListOfItems starts from the hidden pipe_delim_item_ids value. It adds checked boxes and
     * removes unchecked ones, so items chosen earlier that have no checkbox on this page stay in
     * the list. With no checkboxes, length is 0 and the stored list comes back unchanged. This
     * block ends inside a single-quoted script string, so the error text written next must not
     * contain an unescaped single quote or a line break.
     */
    private static final String _wl_block44 = "\n<script language='JavaScript'>\n\n//return list of id_version, separated by |\n//-> id1_version1|id2_version2|id3_version3|...\nfunction getListOfItems() {\n    var f = document.itm_list_form;\n    var g = document.action_items_form;\n    var cb = f.itm_chkbox;\n    var length = (cb ? getLength(cb) : 0);\n    var itm_ids = g.pipe_delim_item_ids.value;\n    for (var i = 0; i < length; i++) {\n        var chkbox = getObject(cb, length, i);\n        if (chkbox.checked) {\n            itm_ids = addToDelimited(itm_ids, chkbox.value);\n        }\n        else {\n            itm_ids = deleteFromDelimited(itm_ids, chkbox.value);\n        }\n    }\n    return itm_ids;\n}\n\nfunction check_selected_items() {\n    var s = getListOfItems();\n    if (s == '') {\n        showError('";
    private static final byte[] _wl_block44Bytes = _getBytes("\n<script language='JavaScript'>\n\n//return list of id_version, separated by |\n//-> id1_version1|id2_version2|id3_version3|...\nfunction getListOfItems() {\n    var f = document.itm_list_form;\n    var g = document.action_items_form;\n    var cb = f.itm_chkbox;\n    var length = (cb ? getLength(cb) : 0);\n    var itm_ids = g.pipe_delim_item_ids.value;\n    for (var i = 0; i < length; i++) {\n        var chkbox = getObject(cb, length, i);\n        if (chkbox.checked) {\n            itm_ids = addToDelimited(itm_ids, chkbox.value);\n        }\n        else {\n            itm_ids = deleteFromDelimited(itm_ids, chkbox.value);\n        }\n    }\n    return itm_ids;\n}\n\nfunction check_selected_items() {\n    var s = getListOfItems();\n    if (s == '') {\n        showError('");
    /**
     * The confirmation text written after this block also lands inside single quotes. A quote in a
     * translated message would end the string early and break the whole script.
     */
    private static final String _wl_block45 = "');\n    }\n    return s;\n}\n\n// submit rm\nfunction submit_rm_items_form() {\n    var ids = check_selected_items();\n    if (ids != '') {\n        var f = document.action_items_form;\n        f.action_doit.value = 'rm_items';\n        f.pipe_delim_item_ids.value = ids;\n        var msg = '";
    private static final byte[] _wl_block45Bytes = _getBytes("');\n    }\n    return s;\n}\n\n// submit rm\nfunction submit_rm_items_form() {\n    var ids = check_selected_items();\n    if (ids != '') {\n        var f = document.action_items_form;\n        f.action_doit.value = 'rm_items';\n        f.pipe_delim_item_ids.value = ids;\n        var msg = '");
    /**
     * Bulk add sends 0 as the id list, because it works from add_option rather than from the
     * selected checkboxes. The category tree option value is pipe-delimited, and only the first
     * field is used: "12|abc" gives ctr_id 12. The move and copy paths keep the chosen action in
     * the global action_name, which postRes reads later when the popup returns. This block ends
     * inside openTrigoPopupWin(' so the value written next is the popup path, without a query
     * string.
     */
    private static final String _wl_block46 = "';\n        if (confirm(msg)) {\n            f.submit();\n        }\n    }\n}\n\n// submit bulk edit\nfunction submit_bulk_edit_items_form() {\n    var ids = check_selected_items();\n    if (ids != '') {\n        var f = document.bulk_edit_item_form;\n        f.pipe_delim_item_ids.value = ids;\n        if (null != document.edit_form && document.edit_form.edit_option.checked)\n            f.doit.value='bulk_edit_icm';\n        else\n            f.doit.value='bulk_edit';\n\n        f.submit();\n    }\n}\n\nfunction submit_bulk_clone_items_form() {\n    var ids = check_selected_items();\n    if (ids != '') {\n        var f = document.bulk_edit_item_form;\n        f.pipe_delim_item_ids.value = ids;\n        if (null != document.clone_form && document.clone_form.clone_option.checked)\n            f.doit.value='bulk_clone_icm';\n        else\n            f.doit.value='bulk_clone';\n        f.submit();\n    }\n}\n\nfunction submit_bulk_add_items_form() {\n    var f = document.bulk_edit_item_form;\n    var g = document.add_form;\n    f.pipe_delim_item_ids.value = 0;\n    f.items_to_add.value = g.add_option.value;\n    f.doit.value = 'bulk_add';\n    f.submit();\n}\n\nfunction submit_category_tree_edit_form()\n{\n    var f = document.category_tree_id_form;\n    var g = document.edit_category_tree_form;\n    var valueList = getSelectedValue(f.category_tree_id).value;\n    var valueArray = new Array();\n    valueArray = valueList.split('|');\n    g.ctr_id.value = valueArray[0];\n    g.submit();\n}\n\n// submit mv/cp\nfunction submit_mv_cp_items_form(sAction) {\n    var ids = check_selected_items();\n    var f = document.category_tree_id_form;\n    var g = document.action_items_form;\n    if (ids != '') {\n        action_name = sAction;\n        var ctr_id = getSelectedValue(f.category_tree_id).value;\n        g.category_tree_id.value = ctr_id;\n        openSelectCategoryWindow(ctr_id);\n    }\n}\n\n\nfunction submit_save_selections_form(allowAppend) {\n    var ids = check_selected_items();\n\n    var append_selection_form = document.append_selection_form;\n    var f = document.category_tree_id_form;\n    var g = document.action_items_form;\n    var h = document.save_as_static_selection_form;\n\n    if(allowAppend)\n    {\n      var appendCB = append_selection_form.checkForAppend;\n      if(null != appendCB && appendCB.checked)\n      {\n          var selectionIndex = append_selection_form.selectionDropDown.selectedIndex;\n\n          h.selection_id.value = append_selection_form.selectionDropDown[selectionIndex].value;\n          h.doit.value = 'append';\n      }\n    }\n\n    if (ids != '') {\n        var valueList = getSelectedValue(f.category_tree_id).value;\n        var valueArray = new Array();\n        valueArray = valueList.split('|');\n        h.catalog_id.value = g.catalog_id.value;\n        h.category_tree_id.value = valueArray[0];\n        h.version_id.value = g.version_id.value;\n        h.selected_item_ids.value = ids;\n        h.submit();\n    }\n}\n\n// submit edit/view\nfunction submit_edit_view_item_form(doit, item_id, version_id) {\n    var f = document.view_edit_item_form;\n    f.doit.value = doit;\n    f.item_id.value = item_id;\n    f.version_id.value = version_id;\n    f.submit();\n}\n\n// js for category selection\nvar select_categories_window = null;\nvar action_name = null;\n\nfunction openSelectCategoryWindow(dst_ctr_id)\n{\n   select_categories_window = openTrigoPopupWin('";
    private static final byte[] _wl_block46Bytes = _getBytes("';\n        if (confirm(msg)) {\n            f.submit();\n        }\n    }\n}\n\n// submit bulk edit\nfunction submit_bulk_edit_items_form() {\n    var ids = check_selected_items();\n    if (ids != '') {\n        var f = document.bulk_edit_item_form;\n        f.pipe_delim_item_ids.value = ids;\n        if (null != document.edit_form && document.edit_form.edit_option.checked)\n            f.doit.value='bulk_edit_icm';\n        else\n            f.doit.value='bulk_edit';\n\n        f.submit();\n    }\n}\n\nfunction submit_bulk_clone_items_form() {\n    var ids = check_selected_items();\n    if (ids != '') {\n        var f = document.bulk_edit_item_form;\n        f.pipe_delim_item_ids.value = ids;\n        if (null != document.clone_form && document.clone_form.clone_option.checked)\n            f.doit.value='bulk_clone_icm';\n        else\n            f.doit.value='bulk_clone';\n        f.submit();\n    }\n}\n\nfunction submit_bulk_add_items_form() {\n    var f = document.bulk_edit_item_form;\n    var g = document.add_form;\n    f.pipe_delim_item_ids.value = 0;\n    f.items_to_add.value = g.add_option.value;\n    f.doit.value = 'bulk_add';\n    f.submit();\n}\n\nfunction submit_category_tree_edit_form()\n{\n    var f = document.category_tree_id_form;\n    var g = document.edit_category_tree_form;\n    var valueList = getSelectedValue(f.category_tree_id).value;\n    var valueArray = new Array();\n    valueArray = valueList.split('|');\n    g.ctr_id.value = valueArray[0];\n    g.submit();\n}\n\n// submit mv/cp\nfunction submit_mv_cp_items_form(sAction) {\n    var ids = check_selected_items();\n    var f = document.category_tree_id_form;\n    var g = document.action_items_form;\n    if (ids != '') {\n        action_name = sAction;\n        var ctr_id = getSelectedValue(f.category_tree_id).value;\n        g.category_tree_id.value = ctr_id;\n        openSelectCategoryWindow(ctr_id);\n    }\n}\n\n\nfunction submit_save_selections_form(allowAppend) {\n    var ids = check_selected_items();\n\n    var append_selection_form = document.append_selection_form;\n    var f = document.category_tree_id_form;\n    var g = document.action_items_form;\n    var h = document.save_as_static_selection_form;\n\n    if(allowAppend)\n    {\n      var appendCB = append_selection_form.checkForAppend;\n      if(null != appendCB && appendCB.checked)\n      {\n          var selectionIndex = append_selection_form.selectionDropDown.selectedIndex;\n\n          h.selection_id.value = append_selection_form.selectionDropDown[selectionIndex].value;\n          h.doit.value = 'append';\n      }\n    }\n\n    if (ids != '') {\n        var valueList = getSelectedValue(f.category_tree_id).value;\n        var valueArray = new Array();\n        valueArray = valueList.split('|');\n        h.catalog_id.value = g.catalog_id.value;\n        h.category_tree_id.value = valueArray[0];\n        h.version_id.value = g.version_id.value;\n        h.selected_item_ids.value = ids;\n        h.submit();\n    }\n}\n\n// submit edit/view\nfunction submit_edit_view_item_form(doit, item_id, version_id) {\n    var f = document.view_edit_item_form;\n    f.doit.value = doit;\n    f.item_id.value = item_id;\n    f.version_id.value = version_id;\n    f.submit();\n}\n\n// js for category selection\nvar select_categories_window = null;\nvar action_name = null;\n\nfunction openSelectCategoryWindow(dst_ctr_id)\n{\n   select_categories_window = openTrigoPopupWin('");
    /**
     * The text here appends the query, so a path of "sel.jsp" becomes 'sel.jsp?dst_ctr_id=' plus
     * the tree id. postRes closes the popup first, then re-reads the selection and returns quietly
     * if it is empty. A copy with no destination categories is stopped with an alert, because it
     * would change nothing. The alert text written next sits inside double quotes.
     */
    private static final String _wl_block47 = "?dst_ctr_id=' + dst_ctr_id);\n}\n\nfunction closeWin()\n{\n    if (select_categories_window != null && !select_categories_window.closed)\n    {\n        select_categories_window.close();\n    }\n}\n\nfunction postRes(src_id, dst_category_ids)\n{\n    closeWin();\n    var ids = check_selected_items();\n    if (ids == '')\n        return;\n\n    //quit if its a copy and empty, 'cos it doesn't do anything then!\n    if ((dst_category_ids == '') && (action_name == 'copy')) {\n        alert(\"";
    private static final byte[] _wl_block47Bytes = _getBytes("?dst_ctr_id=' + dst_ctr_id);\n}\n\nfunction closeWin()\n{\n    if (select_categories_window != null && !select_categories_window.closed)\n    {\n        select_categories_window.close();\n    }\n}\n\nfunction postRes(src_id, dst_category_ids)\n{\n    closeWin();\n    var ids = check_selected_items();\n    if (ids == '')\n        return;\n\n    //quit if its a copy and empty, 'cos it doesn't do anything then!\n    if ((dst_category_ids == '') && (action_name == 'copy')) {\n        alert(\"");
    /**
     * A move with no destination categories is allowed and gets its own confirmation message. That
     * check has to come before the plain move branch below, or this message would never be chosen.
     */
    private static final String _wl_block48 = "\");\n        return;\n    }\n    var msg;\n    if ((dst_category_ids == '') && (action_name == 'move'))\n    {\n        msg = \"";
    private static final byte[] _wl_block48Bytes = _getBytes("\");\n        return;\n    }\n    var msg;\n    if ((dst_category_ids == '') && (action_name == 'move'))\n    {\n        msg = \"");
    /**
     * Each of these blocks ends inside a double-quoted script string. The messages written between
     * them must not contain an unescaped double quote.
     */
    private static final String _wl_block49 = "\";\n    }\n    else if (action_name == 'copy')\n    {\n        msg = \"";
    private static final byte[] _wl_block49Bytes = _getBytes("\";\n    }\n    else if (action_name == 'copy')\n    {\n        msg = \"");
    private static final String _wl_block50 = "\";\n    }\n    else if (action_name == 'move')\n    {\n        msg = \"";
    private static final byte[] _wl_block50Bytes = _getBytes("\";\n    }\n    else if (action_name == 'move')\n    {\n        msg = \"");
    private static final String _wl_block51 = "\";\n    }\n    else if (action_name == 'recategorize')\n    {\n        msg = \"";
    private static final byte[] _wl_block51Bytes = _getBytes("\";\n    }\n    else if (action_name == 'recategorize')\n    {\n        msg = \"");
    /**
     * Only copy, move and recategorize map to a server action. Any other action_name shows an
     * error and submits nothing, even after the user confirms. check_bulk_edit_form submits only
     * when the form's own onsubmit handler returns true. check_bulk_add_form clears
     * pipe_delim_item_ids, so the add submit carries no earlier selection. It then validates the
     * checkboxes directly, and the label text written after this block lands inside double quotes.
     */
    private static final String _wl_block52 = "\";\n    }\n    else\n    {\n        //should not enter this block\n        msg = 'Are you sure you want to ' + action_name + ' the selected item(s) ?';\n    }\n    if (confirm(msg)) {\n        var f = document.action_items_form;\n        f.pipe_delim_item_ids.value = ids;\n        if (action_name == 'copy')\n            f.action_doit.value = 'cp_items';\n        else if (action_name == 'move')\n            f.action_doit.value = 'mv_items';\n        else if (action_name == 'recategorize')\n            f.action_doit.value = 'recategorize_items';\n        else {\n            showError('Invalid operation \\\"' + action_name + '\\\"');\n                return;\n        }\n        f.category_id_list.value = dst_category_ids;\n        f.submit();\n    }\n}\n\nfunction check_bulk_edit_form(doit)\n{\n    var f = document.itm_list_form;\n    f.doit.value = doit;\n    if(f.onsubmit())\n        f.submit();\n}\n\nfunction check_bulk_add_form()\n{\n    var f = document.itm_list_form;\n    f.doit.value = 'bulk_add_submit';\n    f.pipe_delim_item_ids.value = '';\n\n    var checkboxes = f.itm_chkbox;\n\n    var length = getLength(checkboxes);\n    var errStr = '';\n\n    errStr += required_checkbox_validator(checkboxes, \"";
    private static final byte[] _wl_block52Bytes = _getBytes("\";\n    }\n    else\n    {\n        //should not enter this block\n        msg = 'Are you sure you want to ' + action_name + ' the selected item(s) ?';\n    }\n    if (confirm(msg)) {\n        var f = document.action_items_form;\n        f.pipe_delim_item_ids.value = ids;\n        if (action_name == 'copy')\n            f.action_doit.value = 'cp_items';\n        else if (action_name == 'move')\n            f.action_doit.value = 'mv_items';\n        else if (action_name == 'recategorize')\n            f.action_doit.value = 'recategorize_items';\n        else {\n            showError('Invalid operation \\\"' + action_name + '\\\"');\n                return;\n        }\n        f.category_id_list.value = dst_category_ids;\n        f.submit();\n    }\n}\n\nfunction check_bulk_edit_form(doit)\n{\n    var f = document.itm_list_form;\n    f.doit.value = doit;\n    if(f.onsubmit())\n        f.submit();\n}\n\nfunction check_bulk_add_form()\n{\n    var f = document.itm_list_form;\n    f.doit.value = 'bulk_add_submit';\n    f.pipe_delim_item_ids.value = '';\n\n    var checkboxes = f.itm_chkbox;\n\n    var length = getLength(checkboxes);\n    var errStr = '';\n\n    errStr += required_checkbox_validator(checkboxes, \"");
}
