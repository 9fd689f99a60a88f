/*
 * Renders one catalog selection, or a catalog's default selection, as an item-list page, together
 * with the browser script that drives the remove, bulk edit, clone, add, move, copy, recategorize
 * and save-as-selection forms. _jspService writes fixed text blocks through _writeText, which
 * sends each block's bytes encoded at class load unless that encoding failed or the response uses
 * another charset, and it prints request-dependent values between the blocks. A request runs in a
 * fixed order: session context lookup, login check, access flags, the shared item script, then a
 * selection-lookup error page, a no-privilege page or the item list, and finally cleanup, commit
 * or rollback, a performance dump and an optional forward. The context held in the session carries
 * login, locale, look, validity and forward state across these steps. _isStale and _staticIsStale
 * tell the container when the page source or any of its six included fragments has changed.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenCtgSelSelectionTable;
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
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.SessionBeanBasket;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.common.ItemDataSource;
import com.ibm.ccd.content.common.StaticSelection;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ISelection;
import com.ibm.ccd.content.view.ItemAction;
import com.ibm.ccd.content.view.ItemNodeView;
import com.ibm.ccd.content.view.ItemSetView;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URLEncoder;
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

import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * Servlet page for selecting items in a catalog preview. Its static text is split wherever a value
 * is written into the page, so each block's last characters decide the context that value lands
 * in.
 *
 * Each String constant below is a piece of page text written in declaration order, and its Bytes
 * twin holds the same text encoded once when the class loads. Fragments are split wherever a value
 * is inserted, so a block's leading or trailing partial syntax belongs to its neighbour and must
 * not be trimmed.
 *
 * Constant text blocks that the page writes out in order, kept both as strings and as
 * pre-encoded byte arrays. The blocks are mostly script and markup fragments.
 *
 * Servlet for the category preview page. Each static String is a fixed run of the page's HTML and
 * script, written in order with runtime values placed between blocks. A block that ends
 * mid-statement relies on the next written value to complete it.
 *
 * Page servlet that writes its fixed markup from the string constants below, with
 * request-dependent values written between consecutive blocks, and tells the container whether it
 * must be rebuilt.
 */
public final class __cat_preview_select extends JspBase implements StaleIndicator {
    /**
     * Shared by every request. It is not final, so a write to it changes the value for all users
     * of the page.
     *
     * Identifies this page for every context lookup: URL, title, id, menu, access and logging.
     */
    static int subMenu = ResourceList.PAGE_OBJ_CAT_PREVIEW_SELECT;
    /**
     * Revision-control keyword text kept as a constant; none of the output built by _jspService
     * reads it, so editing it changes no response.
     */
    static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_content/cat_preview_select.jsp#1 $";
    static final String cvsTagName = "$Name:  $";
    /**
     * Starts true and is static, so its value applies to every instance of the page, not per
     * request.
     *
     * Must stay declared above the first _getBytes call. Static fields initialise in textual order,
     * and if this line came later, its true would overwrite a false set by a failed encoding.
     */
    private static boolean _WL_ENCODED_BYTES_OK = true;
    /**
     * Names the charset of the pre-encoded blocks. _getBytes and _hasEncodingChanged write their
     * charset names as literals and do not read this field, so a change of charset has to be made
     * in all three places together.
     */
    private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";
    // static page text, each block kept both as a string and as pre-encoded bytes
    private static final String _wl_block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Examplesoft\n- 5724-I68\n-\n- (C) Copyright Examplesoft 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Examplesoft.\n- {COPYRIGHT-END} -->\n\n";
    private static final byte[] _wl_block0Bytes = _getBytes("<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Examplesoft\n- 5724-I68\n-\n- (C) Copyright Examplesoft 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Examplesoft.\n- {COPYRIGHT-END} -->\n\n");
    /**
     * Blocks 1 to 35 hold only line breaks and are written one after another before the response
     * headers are set. In each pair the String and the byte literal must stay identical, because
     * _writeText sends the bytes on the fast path and the text otherwise.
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
    /**
     * Opens the html tag without closing it. Block 37 may add a right-to-left dir attribute, and
     * block 38 supplies the closing '>' in either case, so editing one of the three without the
     * others leaves a malformed tag.
     */
    private static final String _wl_block36 = "\n<html ";
    private static final byte[] _wl_block36Bytes = _getBytes("\n<html ");
    /**
     * Written only when LocaleUtils.isBidiRegion is true for the session locale at that moment.
     * The leading and trailing spaces keep the attribute apart from '<html' and from the closing
     * '>'.
     */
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
     * Opens the item-action script. getListOfItems starts from the hidden pipe_delim_item_ids
     * value and, for each checkbox on the page, adds checked values and removes unchecked ones, so
     * ids already held in the hidden field survive unless their box appears here unchecked.
     * Example: hidden value holding 4_1 and 9_1, with box 9_1 unchecked and box 5_1 checked,
     * yields a list holding 4_1 and 5_1. The block stops inside showError(', so the value printed
     * next must be escaped for a single-quoted script string.
     */
    private static final String _wl_block44 = "\n<script language='JavaScript'>\n\n//return list of id_version, separated by |\n//-> id1_version1|id2_version2|id3_version3|...\nfunction getListOfItems() {\n    var f = document.itm_list_form;\n    var g = document.action_items_form;\n    var cb = f.itm_chkbox;\n    var length = (cb ? getLength(cb) : 0);\n    var itm_ids = g.pipe_delim_item_ids.value;\n    for (var i = 0; i < length; i++) {\n        var chkbox = getObject(cb, length, i);\n        if (chkbox.checked) {\n            itm_ids = addToDelimited(itm_ids, chkbox.value);\n        }\n        else {\n            itm_ids = deleteFromDelimited(itm_ids, chkbox.value);\n        }\n    }\n    return itm_ids;\n}\n\nfunction check_selected_items() {\n    var s = getListOfItems();\n    if (s == '') {\n        showError('";
    private static final byte[] _wl_block44Bytes = _getBytes("\n<script language='JavaScript'>\n\n//return list of id_version, separated by |\n//-> id1_version1|id2_version2|id3_version3|...\nfunction getListOfItems() {\n    var f = document.itm_list_form;\n    var g = document.action_items_form;\n    var cb = f.itm_chkbox;\n    var length = (cb ? getLength(cb) : 0);\n    var itm_ids = g.pipe_delim_item_ids.value;\n    for (var i = 0; i < length; i++) {\n        var chkbox = getObject(cb, length, i);\n        if (chkbox.checked) {\n            itm_ids = addToDelimited(itm_ids, chkbox.value);\n        }\n        else {\n            itm_ids = deleteFromDelimited(itm_ids, chkbox.value);\n        }\n    }\n    return itm_ids;\n}\n\nfunction check_selected_items() {\n    var s = getListOfItems();\n    if (s == '') {\n        showError('");
    /**
     * Finishes check_selected_items, which shows the error and returns '' when nothing is
     * selected. submit_rm_items_form then sets action_doit to 'rm_items' and submits only after
     * confirm. The block stops inside var msg = ', so the confirmation text printed next must
     * survive inside single quotes.
     */
    private static final String _wl_block45 = "');\n    }\n    return s;\n}\n\n// submit rm\nfunction submit_rm_items_form() {\n    var ids = check_selected_items();\n    if (ids != '') {\n        var f = document.action_items_form;\n        f.action_doit.value = 'rm_items';\n        f.pipe_delim_item_ids.value = ids;\n        var msg = '";
    private static final byte[] _wl_block45Bytes = _getBytes("');\n    }\n    return s;\n}\n\n// submit rm\nfunction submit_rm_items_form() {\n    var ids = check_selected_items();\n    if (ids != '') {\n        var f = document.action_items_form;\n        f.action_doit.value = 'rm_items';\n        f.pipe_delim_item_ids.value = ids;\n        var msg = '");
    /**
     * Bulk edit and bulk clone pick the '_icm' doit value only when the optional edit_form or
     * clone_form exists and its checkbox is checked. The category-tree select values are split on
     * '|' and only the first part is kept, so '7|x' sends 7. submit_save_selections_form switches
     * to 'append' with the dropdown's selection before it tests for items. The block stops inside
     * openTrigoPopupWin(': a page URL is printed next, and block 47 appends '?dst_ctr_id=' to it.
     */
    private static final String _wl_block46 = "';\n        if (confirm(msg)) {\n            f.submit();\n        }\n    }\n}\n\n// submit bulk edit\nfunction submit_bulk_edit_items_form() {\n    var ids = check_selected_items();\n    if (ids != '') {\n        var f = document.bulk_edit_item_form;\n        f.pipe_delim_item_ids.value = ids;\n        if (null != document.edit_form && document.edit_form.edit_option.checked)\n            f.doit.value='bulk_edit_icm';\n        else\n            f.doit.value='bulk_edit';\n\n        f.submit();\n    }\n}\n\nfunction submit_bulk_clone_items_form() {\n    var ids = check_selected_items();\n    if (ids != '') {\n        var f = document.bulk_edit_item_form;\n        f.pipe_delim_item_ids.value = ids;\n        if (null != document.clone_form && document.clone_form.clone_option.checked)\n            f.doit.value='bulk_clone_icm';\n        else\n            f.doit.value='bulk_clone';\n        f.submit();\n    }\n}\n\nfunction submit_bulk_add_items_form() {\n    var f = document.bulk_edit_item_form;\n    var g = document.add_form;\n    f.pipe_delim_item_ids.value = 0;\n    f.items_to_add.value = g.add_option.value;\n    f.doit.value = 'bulk_add';\n    f.submit();\n}\n\nfunction submit_category_tree_edit_form()\n{\n    var f = document.category_tree_id_form;\n    var g = document.edit_category_tree_form;\n    var valueList = getSelectedValue(f.category_tree_id).value;\n    var valueArray = new Array();\n    valueArray = valueList.split('|');\n    g.ctr_id.value = valueArray[0];\n    g.submit();\n}\n\n// submit mv/cp\nfunction submit_mv_cp_items_form(sAction) {\n    var ids = check_selected_items();\n    var f = document.category_tree_id_form;\n    var g = document.action_items_form;\n    if (ids != '') {\n        action_name = sAction;\n        var ctr_id = getSelectedValue(f.category_tree_id).value;\n        g.category_tree_id.value = ctr_id;\n        openSelectCategoryWindow(ctr_id);\n    }\n}\n\n\nfunction submit_save_selections_form(allowAppend) {\n    var ids = check_selected_items();\n\n    var append_selection_form = document.append_selection_form;\n    var f = document.category_tree_id_form;\n    var g = document.action_items_form;\n    var h = document.save_as_static_selection_form;\n\n    if(allowAppend)\n    {\n      var appendCB = append_selection_form.checkForAppend;\n      if(null != appendCB && appendCB.checked)\n      {\n          var selectionIndex = append_selection_form.selectionDropDown.selectedIndex;\n\n          h.selection_id.value = append_selection_form.selectionDropDown[selectionIndex].value;\n          h.doit.value = 'append';\n      }\n    }\n\n    if (ids != '') {\n        var valueList = getSelectedValue(f.category_tree_id).value;\n        var valueArray = new Array();\n        valueArray = valueList.split('|');\n        h.catalog_id.value = g.catalog_id.value;\n        h.category_tree_id.value = valueArray[0];\n        h.version_id.value = g.version_id.value;\n        h.selected_item_ids.value = ids;\n        h.submit();\n    }\n}\n\n// submit edit/view\nfunction submit_edit_view_item_form(doit, item_id, version_id) {\n    var f = document.view_edit_item_form;\n    f.doit.value = doit;\n    f.item_id.value = item_id;\n    f.version_id.value = version_id;\n    f.submit();\n}\n\n// js for category selection\nvar select_categories_window = null;\nvar action_name = null;\n\nfunction openSelectCategoryWindow(dst_ctr_id)\n{\n   select_categories_window = openTrigoPopupWin('";
    private static final byte[] _wl_block46Bytes = _getBytes("';\n        if (confirm(msg)) {\n            f.submit();\n        }\n    }\n}\n\n// submit bulk edit\nfunction submit_bulk_edit_items_form() {\n    var ids = check_selected_items();\n    if (ids != '') {\n        var f = document.bulk_edit_item_form;\n        f.pipe_delim_item_ids.value = ids;\n        if (null != document.edit_form && document.edit_form.edit_option.checked)\n            f.doit.value='bulk_edit_icm';\n        else\n            f.doit.value='bulk_edit';\n\n        f.submit();\n    }\n}\n\nfunction submit_bulk_clone_items_form() {\n    var ids = check_selected_items();\n    if (ids != '') {\n        var f = document.bulk_edit_item_form;\n        f.pipe_delim_item_ids.value = ids;\n        if (null != document.clone_form && document.clone_form.clone_option.checked)\n            f.doit.value='bulk_clone_icm';\n        else\n            f.doit.value='bulk_clone';\n        f.submit();\n    }\n}\n\nfunction submit_bulk_add_items_form() {\n    var f = document.bulk_edit_item_form;\n    var g = document.add_form;\n    f.pipe_delim_item_ids.value = 0;\n    f.items_to_add.value = g.add_option.value;\n    f.doit.value = 'bulk_add';\n    f.submit();\n}\n\nfunction submit_category_tree_edit_form()\n{\n    var f = document.category_tree_id_form;\n    var g = document.edit_category_tree_form;\n    var valueList = getSelectedValue(f.category_tree_id).value;\n    var valueArray = new Array();\n    valueArray = valueList.split('|');\n    g.ctr_id.value = valueArray[0];\n    g.submit();\n}\n\n// submit mv/cp\nfunction submit_mv_cp_items_form(sAction) {\n    var ids = check_selected_items();\n    var f = document.category_tree_id_form;\n    var g = document.action_items_form;\n    if (ids != '') {\n        action_name = sAction;\n        var ctr_id = getSelectedValue(f.category_tree_id).value;\n        g.category_tree_id.value = ctr_id;\n        openSelectCategoryWindow(ctr_id);\n    }\n}\n\n\nfunction submit_save_selections_form(allowAppend) {\n    var ids = check_selected_items();\n\n    var append_selection_form = document.append_selection_form;\n    var f = document.category_tree_id_form;\n    var g = document.action_items_form;\n    var h = document.save_as_static_selection_form;\n\n    if(allowAppend)\n    {\n      var appendCB = append_selection_form.checkForAppend;\n      if(null != appendCB && appendCB.checked)\n      {\n          var selectionIndex = append_selection_form.selectionDropDown.selectedIndex;\n\n          h.selection_id.value = append_selection_form.selectionDropDown[selectionIndex].value;\n          h.doit.value = 'append';\n      }\n    }\n\n    if (ids != '') {\n        var valueList = getSelectedValue(f.category_tree_id).value;\n        var valueArray = new Array();\n        valueArray = valueList.split('|');\n        h.catalog_id.value = g.catalog_id.value;\n        h.category_tree_id.value = valueArray[0];\n        h.version_id.value = g.version_id.value;\n        h.selected_item_ids.value = ids;\n        h.submit();\n    }\n}\n\n// submit edit/view\nfunction submit_edit_view_item_form(doit, item_id, version_id) {\n    var f = document.view_edit_item_form;\n    f.doit.value = doit;\n    f.item_id.value = item_id;\n    f.version_id.value = version_id;\n    f.submit();\n}\n\n// js for category selection\nvar select_categories_window = null;\nvar action_name = null;\n\nfunction openSelectCategoryWindow(dst_ctr_id)\n{\n   select_categories_window = openTrigoPopupWin('");
    /**
     * postRes is the callback the category window calls with the chosen ids. It closes that
     * window, rebuilds the item list and returns if nothing is checked. A copy with no destination
     * categories stops here with an alert. submit_mv_cp_items_form passes the whole tree select
     * value as dst_ctr_id without splitting it on '|'. The block stops inside alert(", so the
     * message that follows sits in a double-quoted string.
     */
    private static final String _wl_block47 = "?dst_ctr_id=' + dst_ctr_id);\n}\n\nfunction closeWin()\n{\n    if (select_categories_window != null && !select_categories_window.closed)\n    {\n        select_categories_window.close();\n    }\n}\n\nfunction postRes(src_id, dst_category_ids)\n{\n    closeWin();\n    var ids = check_selected_items();\n    if (ids == '')\n        return;\n\n    //quit if its a copy and empty, 'cos it doesn't do anything then!\n    if ((dst_category_ids == '') && (action_name == 'copy')) {\n        alert(\"";
    private static final byte[] _wl_block47Bytes = _getBytes("?dst_ctr_id=' + dst_ctr_id);\n}\n\nfunction closeWin()\n{\n    if (select_categories_window != null && !select_categories_window.closed)\n    {\n        select_categories_window.close();\n    }\n}\n\nfunction postRes(src_id, dst_category_ids)\n{\n    closeWin();\n    var ids = check_selected_items();\n    if (ids == '')\n        return;\n\n    //quit if its a copy and empty, 'cos it doesn't do anything then!\n    if ((dst_category_ids == '') && (action_name == 'copy')) {\n        alert(\"");
    /**
     * A move with no destination categories is not refused; it gets this separate confirmation
     * text, printed after the opening double quote.
     */
    private static final String _wl_block48 = "\");\n        return;\n    }\n    var msg;\n    if ((dst_category_ids == '') && (action_name == 'move'))\n    {\n        msg = \"";
    private static final byte[] _wl_block48Bytes = _getBytes("\");\n        return;\n    }\n    var msg;\n    if ((dst_category_ids == '') && (action_name == 'move'))\n    {\n        msg = \"");
    /**
     * Confirmation text used when action_name is 'copy' and at least one destination category was
     * chosen.
     */
    private static final String _wl_block49 = "\";\n    }\n    else if (action_name == 'copy')\n    {\n        msg = \"";
    private static final byte[] _wl_block49Bytes = _getBytes("\";\n    }\n    else if (action_name == 'copy')\n    {\n        msg = \"");
    /**
     * Confirmation text for a move to one or more categories.
     */
    private static final String _wl_block50 = "\";\n    }\n    else if (action_name == 'move')\n    {\n        msg = \"";
    private static final byte[] _wl_block50Bytes = _getBytes("\";\n    }\n    else if (action_name == 'move')\n    {\n        msg = \"");
    /**
     * Confirmation text for 'recategorize'. Any other action_name falls through to the fixed
     * English prompt at the start of block 52.
     */
    private static final String _wl_block51 = "\";\n    }\n    else if (action_name == 'recategorize')\n    {\n        msg = \"";
    private static final byte[] _wl_block51Bytes = _getBytes("\";\n    }\n    else if (action_name == 'recategorize')\n    {\n        msg = \"");
    /**
     * After confirm, action_name is mapped to the action_doit value the server reads: copy gives
     * 'cp_items', move 'mv_items' and recategorize 'recategorize_items'; anything else shows an
     * error and submits nothing. check_bulk_edit_form submits only when the form's own onsubmit
     * returns true. check_bulk_add_form clears pipe_delim_item_ids, so bulk add uses only rows
     * checked on this page. The block stops inside the second, double-quoted argument of
     * required_checkbox_validator.
     */
    private static final String _wl_block52 = "\";\n    }\n    else\n    {\n        //should not enter this block\n        msg = 'Are you sure you want to ' + action_name + ' the selected item(s) ?';\n    }\n    if (confirm(msg)) {\n        var f = document.action_items_form;\n        f.pipe_delim_item_ids.value = ids;\n        if (action_name == 'copy')\n            f.action_doit.value = 'cp_items';\n        else if (action_name == 'move')\n            f.action_doit.value = 'mv_items';\n        else if (action_name == 'recategorize')\n            f.action_doit.value = 'recategorize_items';\n        else {\n            showError('Invalid operation \\\"' + action_name + '\\\"');\n                return;\n        }\n        f.category_id_list.value = dst_category_ids;\n        f.submit();\n    }\n}\n\nfunction check_bulk_edit_form(doit)\n{\n    var f = document.itm_list_form;\n    f.doit.value = doit;\n    if(f.onsubmit())\n        f.submit();\n}\n\nfunction check_bulk_add_form()\n{\n    var f = document.itm_list_form;\n    f.doit.value = 'bulk_add_submit';\n    f.pipe_delim_item_ids.value = '';\n\n    var checkboxes = f.itm_chkbox;\n\n    var length = getLength(checkboxes);\n    var errStr = '';\n\n    errStr += required_checkbox_validator(checkboxes, \"";
    private static final byte[] _wl_block52Bytes = _getBytes("\";\n    }\n    else\n    {\n        //should not enter this block\n        msg = 'Are you sure you want to ' + action_name + ' the selected item(s) ?';\n    }\n    if (confirm(msg)) {\n        var f = document.action_items_form;\n        f.pipe_delim_item_ids.value = ids;\n        if (action_name == 'copy')\n            f.action_doit.value = 'cp_items';\n        else if (action_name == 'move')\n            f.action_doit.value = 'mv_items';\n        else if (action_name == 'recategorize')\n            f.action_doit.value = 'recategorize_items';\n        else {\n            showError('Invalid operation \\\"' + action_name + '\\\"');\n                return;\n        }\n        f.category_id_list.value = dst_category_ids;\n        f.submit();\n    }\n}\n\nfunction check_bulk_edit_form(doit)\n{\n    var f = document.itm_list_form;\n    f.doit.value = doit;\n    if(f.onsubmit())\n        f.submit();\n}\n\nfunction check_bulk_add_form()\n{\n    var f = document.itm_list_form;\n    f.doit.value = 'bulk_add_submit';\n    f.pipe_delim_item_ids.value = '';\n\n    var checkboxes = f.itm_chkbox;\n\n    var length = getLength(checkboxes);\n    var errStr = '';\n\n    errStr += required_checkbox_validator(checkboxes, \"");

/**
 * check_item_by_row receives 1-based row numbers (i+1) while the checkbox loop counts from 0. The
 * validator error and every checked row's error are concatenated, the form is submitted only when
 * the total is empty, and the function returns false on both paths. The block closes the script
 * element opened in block 44.
 */
private static final String _wl_block53 = "\");\n\n    for (var i = 0; i < length; i++)\n    {\n        var obj = getObject(checkboxes,length, i);\n        if(obj.checked) {\n            errStr += check_item_by_row(i+1);\n        }\n    }\n\n    if(errStr == '')\n        f.submit();\n    else\n        showFormError(errStr);\n\n    return false;\n}\n\nfunction check_bulk_clone_form(doit)\n{\n    var f = document.itm_list_form;\n    f.doit.value = doit;\n\n    if(f.onsubmit())\n        f.submit();\n}\n\n</script>\n";
/**
 * From block 53 on, each byte array is encoded from its own String constant, so the pair cannot
 * drift apart. The pairs above repeat the literal and must be edited together.
 */
private static final byte[] _wl_block53Bytes = _getBytes(_wl_block53);

/**
 * Blocks 54 and 55 are whitespace. Block 54 is written on every path once the item script is done,
 * while block 55 starts the output of the branch for a failed selection lookup.
 */
private static final String _wl_block54 = "\n\n\n";
private static final byte[] _wl_block54Bytes = _getBytes(_wl_block54);

private static final String _wl_block55 = "\n";
private static final byte[] _wl_block55Bytes = _getBytes(_wl_block55);

/**
 * Blocks 55 to 120 are written only when looking up the requested selection throws: this comment,
 * the include whitespace, then a complete head, body and footer. The no-view path (blocks 121 to
 * 186) and the item-list path (blocks 187 to 261) repeat the same text under their own constants,
 * so a change to the shared markup has to be made in all three copies.
 */
private static final String _wl_block56 = "<!-- \n-- Examplesoft Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Examplesoft 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Examplesoft.\n-->\n";
private static final byte[] _wl_block56Bytes = _getBytes(_wl_block56);

private static final String _wl_block57 = "\n";
private static final byte[] _wl_block57Bytes = _getBytes(_wl_block57);

private static final String _wl_block58 = "\n";
private static final byte[] _wl_block58Bytes = _getBytes(_wl_block58);

private static final String _wl_block59 = "\n";
private static final byte[] _wl_block59Bytes = _getBytes(_wl_block59);

private static final String _wl_block60 = "\n";
private static final byte[] _wl_block60Bytes = _getBytes(_wl_block60);

private static final String _wl_block61 = "\n";
private static final byte[] _wl_block61Bytes = _getBytes(_wl_block61);


private static final String _wl_block62 = "\n";
private static final byte[] _wl_block62Bytes = _getBytes(_wl_block62);

private static final String _wl_block63 = "\n";
private static final byte[] _wl_block63Bytes = _getBytes(_wl_block63);

private static final String _wl_block64 = "\n";
private static final byte[] _wl_block64Bytes = _getBytes(_wl_block64);

private static final String _wl_block65 = "\n";
private static final byte[] _wl_block65Bytes = _getBytes(_wl_block65);

private static final String _wl_block66 = "\n";
private static final byte[] _wl_block66Bytes = _getBytes(_wl_block66);

private static final String _wl_block67 = "\n";
private static final byte[] _wl_block67Bytes = _getBytes(_wl_block67);

private static final String _wl_block68 = "\n";
private static final byte[] _wl_block68Bytes = _getBytes(_wl_block68);


private static final String _wl_block69 = "\n";
private static final byte[] _wl_block69Bytes = _getBytes(_wl_block69);

private static final String _wl_block70 = "\n";
private static final byte[] _wl_block70Bytes = _getBytes(_wl_block70);

/**
 * The inline script in later blocks calls functions such as showError, getLength and
 * openTrigoPopupWin that this page does not define, so they have to come from included scripts
 * such as this one or /js/tools.js.
 */
private static final String _wl_block71 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
private static final byte[] _wl_block71Bytes = _getBytes(_wl_block71);

private static final String _wl_block72 = "\n";
private static final byte[] _wl_block72Bytes = _getBytes(_wl_block72);

private static final String _wl_block73 = "\n";
private static final byte[] _wl_block73Bytes = _getBytes(_wl_block73);

/**
 * Sets initialTime, then defines show(obj), which builds a one-cell tooltip table from the
 * selected option's text in a popup object. The block stops inside '<td nowrap ' so that the
 * GB18030 font style, or an empty string, lands as an attribute just ahead of the fixed style
 * attribute in block 75.
 */
private static final String _wl_block74 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
private static final byte[] _wl_block74Bytes = _getBytes(_wl_block74);

/**
 * show measures the tooltip by first displaying it with zero width and reading
 * popupBody.scrollWidth, then hides it and reopens it at the event's offsets with that width and a
 * fixed height of 25. A selectedIndex of -1 leaves the cell empty. initialTime is assigned again
 * at the end, and this later assignment is the one the footer's client timing subtracts.
 */
private static final String _wl_block75 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
private static final byte[] _wl_block75Bytes = _getBytes(_wl_block75);

/**
 * Second '<html' opening, for the rendered page itself; like blocks 36 to 38 it is completed by an
 * optional dir block and by block 78.
 */
private static final String _wl_block76 = "\n\n<html ";
private static final byte[] _wl_block76Bytes = _getBytes(_wl_block76);

private static final String _wl_block77 = " dir=\"RTL\" ";
private static final byte[] _wl_block77Bytes = _getBytes(_wl_block77);

/**
 * Closes the html tag and opens head and title; the page title from Tools.displayTitle is printed
 * between this block and block 79.
 */
private static final String _wl_block78 = ">\n<head>\n<title>";
private static final byte[] _wl_block78Bytes = _getBytes(_wl_block78);

/**
 * Stylesheet links and the Content-Type meta tag, left open after 'charset=' so that
 * Const.CHARSET_VALUE completes the attribute and block 80 closes it.
 */
private static final String _wl_block79 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
private static final byte[] _wl_block79Bytes = _getBytes(_wl_block79);

private static final String _wl_block80 = "\">\n\n";
private static final byte[] _wl_block80Bytes = _getBytes(_wl_block80);

/**
 * Loads /js/tools.js right after the head font markup from UtilBean.getHeadFont.
 */
private static final String _wl_block81 = "\n<script src=\"/js/tools.js\"></script>\n\n";
private static final byte[] _wl_block81Bytes = _getBytes(_wl_block81);


/**
 * Loads the menu scripts and skins, then sets show and close delays of 250 milliseconds on
 * Menu.prototype, which applies to every menu object created afterwards.
 */
private static final String _wl_block82 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
private static final byte[] _wl_block82Bytes = _getBytes(_wl_block82);


/**
 * Blocks 83 to 85 are spacers around the look's stylesheet markup and the application font markup
 * printed between them.
 */
private static final String _wl_block83 = "\n\n";
private static final byte[] _wl_block83Bytes = _getBytes(_wl_block83);

private static final String _wl_block84 = "\n\n";
private static final byte[] _wl_block84Bytes = _getBytes(_wl_block84);

private static final String _wl_block85 = "\n\n";
private static final byte[] _wl_block85Bytes = _getBytes(_wl_block85);

/**
 * Session keep-alive script. setLastPostTime runs once as the block is parsed;
 * resetTrigoSessionIE4 later compares the time since that post with the warning threshold printed
 * after '>= ', a millisecond value computed from max_inactive_interval.
 */
private static final String _wl_block86 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
private static final byte[] _wl_block86Bytes = _getBytes(_wl_block86);

/**
 * Opens window.confirm(" for the timeout warning text, which carries the number of minutes left.
 */
private static final String _wl_block87 = ")\n        {\n            if (window.confirm(\"";
private static final byte[] _wl_block87Bytes = _getBytes(_wl_block87);

/**
 * A confirmed warning submits the hidden reset_session_form and schedules the next check after the
 * full threshold; declining schedules nothing further on this branch.
 */
private static final String _wl_block88 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
private static final byte[] _wl_block88Bytes = _getBytes(_wl_block88);

/**
 * Branch taken while the threshold has not been reached. The value printed next sits in front of
 * '-timeSinceLastPost' from block 90, so the delay is threshold minus elapsed time: with 1,500,000
 * ms and 600,000 ms elapsed the check reruns after 900,000 ms.
 */
private static final String _wl_block89 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
private static final byte[] _wl_block89Bytes = _getBytes(_wl_block89);

/**
 * Starts resetTrigoSessionPopup, the variant used when IE4 is false, which makes the same
 * threshold comparison.
 */
private static final String _wl_block90 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
private static final byte[] _wl_block90Bytes = _getBytes(_wl_block90);

/**
 * Past the threshold, this variant opens a 100 by 100 window centred on the screen and writes into
 * it a page whose own script asks for confirmation and submits a reset form; the popup is closed
 * right after its markup is written. The closing script tag inside the written text is escaped in
 * block 93 so that it does not end this page's script element.
 */
private static final String _wl_block91 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
private static final byte[] _wl_block91Bytes = _getBytes(_wl_block91);

/**
 * Inside the written popup script, a confirmed reset has opener schedule resetTrigoSessionPopup
 * again after the threshold printed next.
 */
private static final String _wl_block92 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
private static final byte[] _wl_block92Bytes = _getBytes(_wl_block92);

/**
 * Closes the popup's markup and the threshold branch; the else branch reschedules after threshold
 * minus elapsed time, exactly as the IE4 variant does.
 */
private static final String _wl_block93 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
private static final byte[] _wl_block93Bytes = _getBytes(_wl_block93);

/**
 * Picks the keep-alive variant by the IE4 flag, which comes from the loaded scripts. For IE4 it
 * writes a hidden zero-size iframe and a GET form that targets it, so the reset request reloads
 * the iframe and not this page, then starts the first check after the full threshold.
 */
private static final String _wl_block94 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
private static final byte[] _wl_block94Bytes = _getBytes(_wl_block94);

/**
 * When IE4 is false the popup variant starts after the same threshold.
 */
private static final String _wl_block95 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
private static final byte[] _wl_block95Bytes = _getBytes(_wl_block95);

/**
 * Ends the keep-alive script and loads coolbuttons.js; the toolbar position markup from
 * UtilBean.getToolbarPos follows it.
 */
private static final String _wl_block96 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
private static final byte[] _wl_block96Bytes = _getBytes(_wl_block96);

/**
 * Closes head and opens body with zero margins and scrolling turned off; onload calls
 * doInitialStuff, which one of the loaded scripts has to define.
 */
private static final String _wl_block97 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
private static final byte[] _wl_block97Bytes = _getBytes(_wl_block97);

/**
 * Opens contentDiv and a script declaring the four bookmark variables as empty strings. When the
 * page is neither addable nor bookmarkable, page_bookmark_mylinks_submenu_id keeps that empty
 * value.
 */
private static final String _wl_block98 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
private static final byte[] _wl_block98Bytes = _getBytes(_wl_block98);

/**
 * Assigns page_bookmark_mylinks_submenu_id from austinCtx.getPageId, printed inside single quotes.
 */
private static final String _wl_block99 = "\n   page_bookmark_mylinks_submenu_id = '";
private static final byte[] _wl_block99Bytes = _getBytes(_wl_block99);

/**
 * Walks top.frames[0].frames[0].frames[0] and calls LastVisitedModule.instance.addLink only when
 * every frame and object on the way exists, so the page still loads outside that frame layout. The
 * first addLink argument is the numeric subMenu and the second the escaped anchor markup,
 * separated by block 101.
 */
private static final String _wl_block100 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";

	private final static byte []	_wl_block100Bytes		=	_getBytes("\';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink(\'");

	/**
	 * Separator between the two single-quoted addLink arguments.
	 */
	private static final String	_wl_block101			="\', \'";

	private final static byte []	_wl_block101Bytes		=	_getBytes(_wl_block101);

	/**
	 * Closes the addLink call and the nested null checks around it.
	 */
	private static final String	_wl_block102			="\');\n           }\n        }\n    }\n";

	private final static byte []	_wl_block102Bytes		=	_getBytes(_wl_block102);

	/**
	 * When the parent window has an element with id path_of_active_page, its innerHTML is replaced
	 * with the breadcrumb table printed next inside a double-quoted string.
	 */
	private static final String	_wl_block103			="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";

	private final static byte []	_wl_block103Bytes		=	_getBytes(_wl_block103);

	/**
	 * Closes the breadcrumb assignment and the script element holding the bookmark code.
	 */
	private static final String	_wl_block104			="\";\n    }\n}\n\n</script>\n\n";

	private final static byte []	_wl_block104Bytes		=	_getBytes(_wl_block104);

	/**
	 * Written only while the context is valid. smartrenderer assigns to this and is called without
	 * new, so SYNC_FAIL_JS and ITEM_MODIFIED_JS land on the global object as well as being
	 * reachable through SMARTRENDERER.
	 */
	private static final String	_wl_block105			="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";

	private final static byte []	_wl_block105Bytes		=	_getBytes(_wl_block105);

	private static final String	_wl_block106			="\";\n  this.ITEM_MODIFIED_JS = \"";

	private final static byte []	_wl_block106Bytes		=	_getBytes(_wl_block106);

	/**
	 * isBidiUser receives the literal true or false with no quotes, so the printed value has to
	 * stay a bare boolean.
	 */
	private static final String	_wl_block107			="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";

	private final static byte []	_wl_block107Bytes		=	_getBytes(_wl_block107);

	/**
	 * ignoreLengthCheck is true only when Const.DEFAULT_LOCALE equals 'ja_JP'; for every other
	 * default locale client-side length checks stay on.
	 */
	private static final String	_wl_block108			=";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";

	private final static byte []	_wl_block108Bytes		=	_getBytes(_wl_block108);

	/**
	 * Closes the script holding SMARTRENDERER and the two flags.
	 */
	private static final String	_wl_block109			=";\n\n</script>\n";

	private final static byte []	_wl_block109Bytes		=	_getBytes(_wl_block109);

	private static final String	_wl_block110			="\n";

	private final static byte []	_wl_block110Bytes		=	_getBytes(_wl_block110);

	private static final String	_wl_block111			="\n";

	private final static byte []	_wl_block111Bytes		=	_getBytes(_wl_block111);

	private static final String	_wl_block112			="\n";

	private final static byte []	_wl_block112Bytes		=	_getBytes(_wl_block112);

	private static final String	_wl_block113			="\n";

	private final static byte []	_wl_block113Bytes		=	_getBytes(_wl_block113);

	private static final String	_wl_block114			="\n";

	private final static byte []	_wl_block114Bytes		=	_getBytes(_wl_block114);

	/**
	 * Marks the start of the footer in the page source; the client and server timing script
	 * follows.
	 */
	private static final String	_wl_block115			="\n\n\n<!-- start footer -->\n\n";

	private final static byte []	_wl_block115Bytes		=	_getBytes(_wl_block115);

	/**
	 * Computes client time from initialTime. _jspService then prints a line that appends the
	 * server time, and block 117 closes the script; sPerformance is only built, since the alert is
	 * commented out.
	 */
	private static final String	_wl_block116			="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";

	private final static byte []	_wl_block116Bytes		=	_getBytes(_wl_block116);

	/**
	 * Closes the timing script; the look's bottom row is printed after it.
	 */
	private static final String	_wl_block117			="\n// alert(sPerformance);\n</script>\n\n";

	private final static byte []	_wl_block117Bytes		=	_getBytes(_wl_block117);

	/**
	 * Closes body and html. On the selection-failure path _jspService returns after two more
	 * newline blocks.
	 */
	private static final String	_wl_block118			="\n\n</body>\n</html>\n";

	private final static byte []	_wl_block118Bytes		=	_getBytes(_wl_block118);

	private static final String	_wl_block119			="\n";

	private final static byte []	_wl_block119Bytes		=	_getBytes(_wl_block119);

	private static final String	_wl_block120			="\n";

	private final static byte []	_wl_block120Bytes		=	_getBytes(_wl_block120);

	private static final String	_wl_block121			="\n";

	private final static byte []	_wl_block121Bytes		=	_getBytes(_wl_block121);

	/**
	 * Opens the no-view-privilege page. Blocks 121 to 186 match blocks 55 to 120 except that the
	 * body message comes from CATEGORY_ERROR_NO_PRIVILEGES_TO_VIEW_CATALOG.
	 */
	private static final String	_wl_block122			="<!-- \n-- Examplesoft Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Examplesoft 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Examplesoft.\n-->\n";

	private final static byte []	_wl_block122Bytes		=	_getBytes(_wl_block122);

	private static final String	_wl_block123			="\n";

	private final static byte []	_wl_block123Bytes		=	_getBytes(_wl_block123);

	private static final String	_wl_block124			="\n";

	private final static byte []	_wl_block124Bytes		=	_getBytes(_wl_block124);

	private static final String	_wl_block125			="\n";

	private final static byte []	_wl_block125Bytes		=	_getBytes(_wl_block125);

	private static final String	_wl_block126			="\n";

	private final static byte []	_wl_block126Bytes		=	_getBytes(_wl_block126);

	private static final String	_wl_block127			="\n";

	private final static byte []	_wl_block127Bytes		=	_getBytes(_wl_block127);

	private static final String	_wl_block128			="\n";

	private final static byte []	_wl_block128Bytes		=	_getBytes(_wl_block128);

	private static final String	_wl_block129			="\n";

	private final static byte []	_wl_block129Bytes		=	_getBytes(_wl_block129);

	private static final String	_wl_block130			="\n";

	private final static byte []	_wl_block130Bytes		=	_getBytes(_wl_block130);

	private static final String	_wl_block131			="\n";

	private final static byte []	_wl_block131Bytes		=	_getBytes(_wl_block131);

	private static final String	_wl_block132			="\n";

	private final static byte []	_wl_block132Bytes		=	_getBytes(_wl_block132);

	private static final String	_wl_block133			="\n";

	private final static byte []	_wl_block133Bytes		=	_getBytes(_wl_block133);

	private static final String	_wl_block134			="\n";

	private final static byte []	_wl_block134Bytes		=	_getBytes(_wl_block134);

	private static final String	_wl_block135			="\n";

	private final static byte []	_wl_block135Bytes		=	_getBytes(_wl_block135);

	private static final String	_wl_block136			="\n";

	private final static byte []	_wl_block136Bytes		=	_getBytes(_wl_block136);

	private static final String	_wl_block137			="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";

	private final static byte []	_wl_block137Bytes		=	_getBytes(_wl_block137);

	private static final String	_wl_block138			="\n";

	private final static byte []	_wl_block138Bytes		=	_getBytes(_wl_block138);

	private static final String	_wl_block139			="\n";

	private final static byte []	_wl_block139Bytes		=	_getBytes(_wl_block139);

	/**
	 * Tooltip script of the no-view page, split before the optional GB18030 style exactly like
	 * block 74.
	 */
	private static final String	_wl_block140			="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display=\'<table><tr><td nowrap ";

	private final static byte []	_wl_block140Bytes		=	_getBytes(_wl_block140);

	private static final String	_wl_block141			=" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>\';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don\'t want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+=\'</td></tr></table>\';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";

	private final static byte []	_wl_block141Bytes		=	_getBytes(_wl_block141);

	private static final String	_wl_block142			="\n\n<html ";

	private final static byte []	_wl_block142Bytes		=	_getBytes(_wl_block142);

	private static final String	_wl_block143			=" dir=\"RTL\" ";

	private final static byte []	_wl_block143Bytes		=	_getBytes(_wl_block143);

	private static final String	_wl_block144			=">\n<head>\n<title>";

	private final static byte []	_wl_block144Bytes		=	_getBytes(_wl_block144);

	private static final String	_wl_block145			="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";

	private final static byte []	_wl_block145Bytes		=	_getBytes(_wl_block145);

	private static final String	_wl_block146			="\">\n\n";

	private final static byte []	_wl_block146Bytes		=	_getBytes(_wl_block146);

	private static final String	_wl_block147			="\n<script src=\"/js/tools.js\"></script>\n\n";

	private final static byte []	_wl_block147Bytes		=	_getBytes(_wl_block147);

	private static final String	_wl_block148			="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert(\'not yet implemented\');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";

	private final static byte []	_wl_block148Bytes		=	_getBytes(_wl_block148);

	private static final String	_wl_block149			="\n\n";

	private final static byte []	_wl_block149Bytes		=	_getBytes(_wl_block149);

	private static final String	_wl_block150			="\n\n";

	private final static byte []	_wl_block150Bytes		=	_getBytes(_wl_block150);

	private static final String	_wl_block151			="\n\n";

	private final static byte []	_wl_block151Bytes		=	_getBytes(_wl_block151);

	/**
	 * Keep-alive script of the no-view page; the same threshold value is printed into each of its
	 * eight numeric slots and the warning message into its two text slots.
	 */
	private static final String	_wl_block152			="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";

	private final static byte []	_wl_block152Bytes		=	_getBytes(_wl_block152);

	private static final String	_wl_block153			=")\n        {\n            if (window.confirm(\"";

	private final static byte []	_wl_block153Bytes		=	_getBytes(_wl_block153);

	private static final String	_wl_block154			="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";

	private final static byte []	_wl_block154Bytes		=	_getBytes(_wl_block154);

	private static final String	_wl_block155			=");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";

	private final static byte []	_wl_block155Bytes		=	_getBytes(_wl_block155);

	private static final String	_wl_block156			="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";

	private final static byte []	_wl_block156Bytes		=	_getBytes(_wl_block156);

	private static final String	_wl_block157			=")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = \'height=\' + h + \',width=\' + w + \',top=\' + y + \',left=\' + x + \',resizable\'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln(\'<html><body>\');\n            reset_session_window.document.writeln(\'<form name=reset_session_form action=\"/blank.jsp\"></form>\');\n            reset_session_window.document.writeln(\'<script language=\"JavaScript\">\');\n            reset_session_window.document.writeln(\'    if (window.confirm(\"";

	private final static byte []	_wl_block157Bytes		=	_getBytes(_wl_block157);

	private static final String	_wl_block158			="\"))\');\n            reset_session_window.document.writeln(\'    {\');\n            reset_session_window.document.writeln(\'        document.reset_session_form.submit();\');\n            reset_session_window.document.writeln(\'        opener.setTimeout(\"resetTrigoSessionPopup()\", ";

	private final static byte []	_wl_block158Bytes		=	_getBytes(_wl_block158);

	private static final String	_wl_block159			=");\');\n            reset_session_window.document.writeln(\'    }\');\n            reset_session_window.document.writeln(\'<\\/script>\');\n            reset_session_window.document.writeln(\'</body></html>\');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";

	private final static byte []	_wl_block159Bytes		=	_getBytes(_wl_block159);

	private static final String	_wl_block160			="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src=\'/blank.html\' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action=\'/blank.jsp\'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";

	private final static byte []	_wl_block160Bytes		=	_getBytes(_wl_block160);

  /**
   * Reached only when IE4 is false; starts the popup variant after the threshold.
   */
  private static final String _wl_block161 = ");\n" + 
  "    }\n" + 
  "    else\n" + 
  "    {\n" + 
  "        window.setTimeout(\"resetTrigoSessionPopup()\", ";

  private static final byte[] _wl_block161Bytes = _getBytes(_wl_block161);

  private static final String _wl_block162 = ");\n" + 
  "    }\n" + 
  "</script>\n" + 
  "\n" + 
  "<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n" + 
  "\n";

  private static final byte[] _wl_block162Bytes = _getBytes(_wl_block162);

  private static final String _wl_block163 = "\n\n" + 
  "<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n" + 
  "\n" + 
  "<style type=\"text/css\">\n" + 
  ".coolButton\t{width: 20; height: 20; margin: 1px;}\n" + 
  "</style>\n" + 
  "\n" + 
  "</head>\n" + 
  "\n" + 
  "<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";

  private static final byte[] _wl_block163Bytes = _getBytes(_wl_block163);

  private static final String _wl_block164 = "\n\n" + 
  "<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n" + 
  "<script language='JavaScript'>\n\n" + 
  "var page_bookmark_mylinks_extra = '';\n" + 
  "var page_bookmark_mylinks_title = '';\n" + 
  "var page_bookmark_mylinks_submenu_id = '';\n" + 
  "var page_bookmark_mylinks_groupid = '';\n";

  private static final byte[] _wl_block164Bytes = _getBytes(_wl_block164);

  private static final String _wl_block165 = "\n" + 
  "   page_bookmark_mylinks_submenu_id = '";

  private static final byte[] _wl_block165Bytes = _getBytes(_wl_block165);

  private static final String _wl_block166 = "';\n" + 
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

  private static final byte[] _wl_block166Bytes = _getBytes(_wl_block166);

  private static final String _wl_block167 = "', '";

  private static final byte[] _wl_block167Bytes = _getBytes(_wl_block167);

  private static final String _wl_block168 = "');\n" + 
  "           }\n" + 
  "        }\n" + 
  "    }\n";

  private static final byte[] _wl_block168Bytes = _getBytes(_wl_block168);

  private static final String _wl_block169 = "\n\n" + 
  "if (window.parent)\n" + 
  "{\n" + 
  "    if (window.parent.document.getElementById(\"path_of_active_page\"))\n" + 
  "    {\n" + 
  "        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";

  private static final byte[] _wl_block169Bytes = _getBytes(_wl_block169);

  private static final String _wl_block170 = "\";\n" + 
  "    }\n" + 
  "}\n" + 
  "\n" + 
  "</script>\n" + 
  "\n";

  private static final byte[] _wl_block170Bytes = _getBytes(_wl_block170);

  /**
   * smartrenderer script of the no-view page, written only while the context is still valid.
   */
  private static final String _wl_block171 = "\n\n" + 
  "<script>\n" + 
  "function smartrenderer()\n" + 
  "{\n" + 
  "  this.SYNC_FAIL_JS = \"";

  private static final byte[] _wl_block171Bytes = _getBytes(_wl_block171);

  private static final String _wl_block172 = "\";\n" + 
  "  this.ITEM_MODIFIED_JS = \"";

  private static final byte[] _wl_block172Bytes = _getBytes(_wl_block172);

  private static final String _wl_block173 = "\";\n" + 
  "  return this;\n" + 
  "}\n" + 
  "\n" + 
  "var  SMARTRENDERER = smartrenderer();\n" + 
  "\n" + 
  "//to indicate if current user is in bidi region. \n" + 
  "var isBidiUser = ";

  private static final byte[] _wl_block173Bytes = _getBytes(_wl_block173);

  private static final String _wl_block174 = ";\n" + 
  "\n" + 
  "//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n" + 
  "//input more chars and then convert them to the final string.\n" + 
  "var ignoreLengthCheck = ";

  private static final byte[] _wl_block174Bytes = _getBytes(_wl_block174);

  private static final String _wl_block175 = ";\n" + 
  "\n" + 
  "</script>\n";

  private static final byte[] _wl_block175Bytes = _getBytes(_wl_block175);

  private static final String _wl_block176 = "\n";

  private static final byte[] _wl_block176Bytes = _getBytes(_wl_block176);

  private static final String _wl_block177 = "\n";

  private static final byte[] _wl_block177Bytes = _getBytes(_wl_block177);

  private static final String _wl_block178 = "\n";

  private static final byte[] _wl_block178Bytes = _getBytes(_wl_block178);

  private static final String _wl_block179 = "\n";

  private static final byte[] _wl_block179Bytes = _getBytes(_wl_block179);

  private static final String _wl_block180 = "\n";

  private static final byte[] _wl_block180Bytes = _getBytes(_wl_block180);

  private static final String _wl_block181 = "\n\n" + 
  "\n" + 
  "<!-- start footer -->\n" + 
  "\n";

  private static final byte[] _wl_block181Bytes = _getBytes(_wl_block181);

  private static final String _wl_block182 = "\n\n" + 
  "<script>\n" + 
  "if (null != initialTime)\n" + 
  "{\n" + 
  "  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n" + 
  "}\n";

  private static final byte[] _wl_block182Bytes = _getBytes(_wl_block182);

  private static final String _wl_block183 = "\n" + 
  "// alert(sPerformance);\n" + 
  "</script>\n" + 
  "\n";

  private static final byte[] _wl_block183Bytes = _getBytes(_wl_block183);

  private static final String _wl_block184 = "\n" + 
  "\n" + 
  "</body>\n" + 
  "</html>\n";

  private static final byte[] _wl_block184Bytes = _getBytes(_wl_block184);

  private static final String _wl_block185 = "\n";

  private static final byte[] _wl_block185Bytes = _getBytes(_wl_block185);

  private static final String _wl_block186 = "\n";

  private static final byte[] _wl_block186Bytes = _getBytes(_wl_block186);

  private static final String _wl_block187 = "\n";

  private static final byte[] _wl_block187Bytes = _getBytes(_wl_block187);

  /**
   * Opens the item-list page, used when the user may view items; blocks 187 to 261 carry the same
   * head as the other two paths and add the list, the buttons and the bookmark script.
   */
  private static final String _wl_block188 = "<!-- \n" + 
  "-- Examplesoft Confidential\n" + 
  "-- OCO Source Materials\n" + 
  "-- 5724-I68.\n" + 
  "-- (C) Copyright Examplesoft 2000, 2004 - All Rights Reserved.\n" + 
  "-- US Government Users Restricted Rights - Use, duplication or disclosure \n" + 
  "-- restricted by GSA ADP Schedule Contract with Examplesoft.\n" + 
  "-->\n";

  private static final byte[] _wl_block188Bytes = _getBytes(_wl_block188);

  private static final String _wl_block189 = "\n";

  private static final byte[] _wl_block189Bytes = _getBytes(_wl_block189);

  private static final String _wl_block190 = "\n";

  private static final byte[] _wl_block190Bytes = _getBytes(_wl_block190);

  private static final String _wl_block191 = "\n";

  private static final byte[] _wl_block191Bytes = _getBytes(_wl_block191);

  private static final String _wl_block192 = "\n";

  private static final byte[] _wl_block192Bytes = _getBytes(_wl_block192);

  private static final String _wl_block193 = "\n";

  private static final byte[] _wl_block193Bytes = _getBytes(_wl_block193);

  private static final String _wl_block194 = "\n";

  private static final byte[] _wl_block194Bytes = _getBytes(_wl_block194);

  private static final String _wl_block195 = "\n";

  private static final byte[] _wl_block195Bytes = _getBytes(_wl_block195);

  private static final String _wl_block196 = "\n";

  private static final byte[] _wl_block196Bytes = _getBytes(_wl_block196);

  private static final String _wl_block197 = "\n";

  private static final byte[] _wl_block197Bytes = _getBytes(_wl_block197);

  private static final String _wl_block198 = "\n";

  private static final byte[] _wl_block198Bytes = _getBytes(_wl_block198);

  private static final String _wl_block199 = "\n";

  private static final byte[] _wl_block199Bytes = _getBytes(_wl_block199);

  private static final String _wl_block200 = "\n";

  private static final byte[] _wl_block200Bytes = _getBytes(_wl_block200);

  private static final String _wl_block201 = "\n";

  private static final byte[] _wl_block201Bytes = _getBytes(_wl_block201);

  private static final String _wl_block202 = "\n";

  private static final byte[] _wl_block202Bytes = _getBytes(_wl_block202);

  private static final String _wl_block203 = "\n" + 
  "\n" + 
  "<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n" + 
  "\n";

  private static final byte[] _wl_block203Bytes = _getBytes(_wl_block203);

  private static final String _wl_block204 = "\n";

  private static final byte[] _wl_block204Bytes = _getBytes(_wl_block204);

  private static final String _wl_block205 = "\n";

  private static final byte[] _wl_block205Bytes = _getBytes(_wl_block205);

  /**
   * Tooltip script of the item-list page, with the same GB18030 slot as blocks 74 and 140.
   */
  private static final String _wl_block206 = "\n\n" + 
  "<script>var initialTime = (new Date()).valueOf();</script>\n" + 
  "\n" + 
  "\n" + 
  "<script language=\"JavaScript\">\n" + 
  "var pagectx = new Object();\n" + 
  "var oPopup = window.createPopup();\n" + 
  "\n" + 
  "function show(obj)\n" + 
  "{   \n" + 
  "    \n" + 
  "    var display='<table><tr><td nowrap ";

  private static final byte[] _wl_block206Bytes = _getBytes(_wl_block206);

  private static final String _wl_block207 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n" + 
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

  private static final byte[] _wl_block207Bytes = _getBytes(_wl_block207);

  private static final String _wl_block208 = "\n" + 
  "\n" + 
  "<html ";

  private static final byte[] _wl_block208Bytes = _getBytes(_wl_block208);

  private static final String _wl_block209 = " dir=\"RTL\" ";

  private static final byte[] _wl_block209Bytes = _getBytes(_wl_block209);

  private static final String _wl_block210 = ">\n" + 
  "<head>\n" + 
  "<title>";

  private static final byte[] _wl_block210Bytes = _getBytes(_wl_block210);

  private static final String _wl_block211 = "</title>\n" + 
  "<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n" + 
  "<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n" + 
  "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";

  private static final byte[] _wl_block211Bytes = _getBytes(_wl_block211);

  private static final String _wl_block212 = "\">\n" + 
  "\n";

  private static final byte[] _wl_block212Bytes = _getBytes(_wl_block212);

  private static final String _wl_block213 = "\n" + 
  "<script src=\"/js/tools.js\"></script>\n" + 
  "\n";

  private static final byte[] _wl_block213Bytes = _getBytes(_wl_block213);

  private static final String _wl_block214 = "\n" + 
  "<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n" + 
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

  private static final byte[] _wl_block214Bytes = _getBytes(_wl_block214);

  private static final String _wl_block215 = "\n" + 
  "\n";

  private static final byte[] _wl_block215Bytes = _getBytes(_wl_block215);

  private static final String _wl_block216 = "\n" + 
  "\n";

  private static final byte[] _wl_block216Bytes = _getBytes(_wl_block216);

  private static final String _wl_block217 = "\n" + 
  "\n";

  private static final byte[] _wl_block217Bytes = _getBytes(_wl_block217);

  /**
   * Keep-alive script of the item-list page.
   */
  private static final String _wl_block218 = "\n" + 
  "<script language=\"JavaScript\">\n" + 
  "\n" + 
  "\n" + 
  "    setLastPostTime();\n" + 
  "    function resetTrigoSessionIE4()\n" + 
  "    {\n" + 
  "        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n" + 
  "        if (timeSinceLastPost >= ";

  private static final byte[] _wl_block218Bytes = _getBytes(_wl_block218);

  private static final String _wl_block219 = ")\n" + 
  "        {\n" + 
  "            if (window.confirm(\"";

  private static final byte[] _wl_block219Bytes = _getBytes(_wl_block219);

  private static final String _wl_block220 = "\"))\n" + 
  "            {\n" + 
  "                var f = document.reset_session_form;\n" + 
  "                f.submit();\n" + 
  "                window.setTimeout(\"resetTrigoSessionIE4()\", ";

  private static final byte[] _wl_block220Bytes = _getBytes(_wl_block220);

  private static final String _wl_block221 = ");\n" + 
  "            }\n" + 
  "        }\n" + 
  "        else\n" + 
  "        {\n" + 
  "            window.setTimeout(\"resetTrigoSessionIE4()\", ";

  private static final byte[] _wl_block221Bytes = _getBytes(_wl_block221);

  private static final String _wl_block222 = "-timeSinceLastPost);\n" + 
  "        }\n" + 
  "    }\n" + 
  "\n" + 
  "    function resetTrigoSessionPopup(a) {\n" + 
  "        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n" + 
  "        if (timeSinceLastPost >= ";

  private static final byte[] _wl_block222Bytes = _getBytes(_wl_block222);


  /**
   * Tells the container whether to rebuild the page: true as soon as the page source or one of its
   * six included fragments reports stale against the recorded timestamp, version string and time
   * zone id, false when none does.
   */
  public boolean _isStale() {
    // The servlet context is cast to the container's StaleChecker; a context of any other type
    // makes this cast throw ClassCastException.
    weblogic.servlet.jsp.StaleChecker sci = (weblogic.servlet.jsp.StaleChecker) getServletConfig()
      .getServletContext();

    Object pfList = null; long rhList = 0L;
    // Resources are checked in this order and the first stale one ends the method with true, so
    // later entries are not consulted.
    if (sci.isResourceStale("/ccd_content/cat_preview_select.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/js/itemAction.jsp.include", 1191433291000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    return false;
  }

  /**
   * Same seven checks as _isStale, but with the checker supplied by the caller and no instance
   * needed; the two lists must stay identical or the two answers can disagree.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
    Object pfList = null; long rhList = 0L;
    if (sci.isResourceStale("/ccd_content/cat_preview_select.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/js/itemAction.jsp.include", 1191433291000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    return false;
  }


  /**
   * Encodes one block once, at class load. An unsupported charset clears _WL_ENCODED_BYTES_OK and
   * returns null; the cleared flag then sends every _writeText call to the text path, so a null
   * array is never written.
   */
  private static byte[] _getBytes(String s) {
      try {
        // Uses the name ISO8859_1, which _hasEncodingChanged also treats as unchanged.
        return s.getBytes("ISO8859_1");
      } catch (java.io.UnsupportedEncodingException e) {
        // A single failure turns the byte path off for every block and every request, including
        // blocks whose encoding worked.
        _WL_ENCODED_BYTES_OK = false;
        return null;
      }
  }

  /**
   * Writes one text block. The fast path hands both the bytes and the text to the writer, which
   * has to be the container's ByteWriter for the cast to succeed; otherwise the text goes through
   * print and the writer encodes it in the response charset. Example: a UTF-8 response takes the
   * print path, while ISO-8859-1 takes the byte path.
   */
  private static void _writeText(ServletResponse response, JspWriter out, String text, byte[] bytes) throws java.io.IOException {
    // Both conditions are read on every call, so a charset change made while the page is being
    // written takes effect for the following blocks.
    if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)) { 
      ((weblogic.servlet.jsp.ByteWriter) out).write(bytes, text);
    } else {
      // Used after any failed encode or for any charset outside the four accepted names.
      out.print(text);
    }
  }

  /**
   * Returns false only when the response charset is exactly one of four names: ISO-8859-1, Cp1252,
   * ISO8859_1 or ASCII. The comparison is case-sensitive and any other value, null included,
   * returns true, so 'iso-8859-1' in lower case sends blocks through print.
   */
  private static boolean _hasEncodingChanged(ServletResponse response) {
    String currentCharEncoding = response.getCharacterEncoding();
    // A null charset makes every negated equals test true, so it takes the true result like any
    // unknown name.
    if (!"ISO-8859-1".equals(currentCharEncoding) &&
        !"Cp1252".equals(currentCharEncoding) && 
        !"ISO8859_1".equals(currentCharEncoding) && 
        !"ASCII".equals(currentCharEncoding)) { 
      if ("ISO8859_1".equals(currentCharEncoding)) {
        return false;
      } else {
        return true;
      }
    } else {
      return false;
    }
  }
  /**
   * Block 223 and the ones after it are declared below the helper methods; static initialisers
   * still run in textual order, so the encode flag is already set before these call _getBytes.
   */
  private static final String _wl_block223 =")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  private static final byte[] _wl_block223Bytes = _getBytes(_wl_block223);

  private static final String _wl_block224 ="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] _wl_block224Bytes = _getBytes(_wl_block224);

  private static final String _wl_block225 =");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] _wl_block225Bytes = _getBytes(_wl_block225);

  private static final String _wl_block226 ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] _wl_block226Bytes = _getBytes(_wl_block226);

  private static final String _wl_block227 =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] _wl_block227Bytes = _getBytes(_wl_block227);

  private static final String _wl_block228 =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  private static final byte[] _wl_block228Bytes = _getBytes(_wl_block228);

  private static final String _wl_block229 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private static final byte[] _wl_block229Bytes = _getBytes(_wl_block229);

  private static final String _wl_block230 ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
  private static final byte[] _wl_block230Bytes = _getBytes(_wl_block230);

  private static final String _wl_block231 ="\n   page_bookmark_mylinks_submenu_id = '";
  private static final byte[] _wl_block231Bytes = _getBytes(_wl_block231);

  private static final String _wl_block232 ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  private static final byte[] _wl_block232Bytes = _getBytes(_wl_block232);

  private static final String _wl_block233 ="', '";
  private static final byte[] _wl_block233Bytes = _getBytes(_wl_block233);

  private static final String _wl_block234 ="');\n           }\n        }\n    }\n";
  private static final byte[] _wl_block234Bytes = _getBytes(_wl_block234);

  private static final String _wl_block235 ="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private static final byte[] _wl_block235Bytes = _getBytes(_wl_block235);

  private static final String _wl_block236 ="\";\n    }\n}\n\n</script>\n\n";
  private static final byte[] _wl_block236Bytes = _getBytes(_wl_block236);

  private static final String _wl_block237 ="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
  private static final byte[] _wl_block237Bytes = _getBytes(_wl_block237);

  private static final String _wl_block238 ="\";\n  this.ITEM_MODIFIED_JS = \"";
  private static final byte[] _wl_block238Bytes = _getBytes(_wl_block238);

  private static final String _wl_block239 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  private static final byte[] _wl_block239Bytes = _getBytes(_wl_block239);

  private static final String _wl_block240 =";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  private static final byte[] _wl_block240Bytes = _getBytes(_wl_block240);

  private static final String _wl_block241 =";\n\n</script>\n";
  private static final byte[] _wl_block241Bytes = _getBytes(_wl_block241);

  private static final String _wl_block242 ="\n";
  private static final byte[] _wl_block242Bytes = _getBytes(_wl_block242);

  /**
   * Indentation around the list header markup from sbListHtmlCode; block 244 sits between it and
   * the item rows.
   */
  private static final String _wl_block243 ="\n\n                    ";
  private static final byte[] _wl_block243Bytes = _getBytes(_wl_block243);

  private static final String _wl_block244 ="\n                    ";
  private static final byte[] _wl_block244Bytes = _getBytes(_wl_block244);

  /**
   * Opens a script in which sbSaveSelQryStr, filled by ItemSetView.displaySelectionListAttributes,
   * is printed as script code.
   */
  private static final String _wl_block245 ="\n\n                    <script language='JavaScript'>\n\n                        ";
  private static final byte[] _wl_block245Bytes = _getBytes(_wl_block245);

  /**
   * Redefines modifyitemsindataentryscreen_webaction; a later global function declaration replaces
   * an earlier one of the same name, so once the page has loaded callers reach this copy. An
   * item-id argument of -1 is replaced by the checked item list, with an error and false when
   * nothing is checked.
   */
  private static final String _wl_block246 ="\n\n                        ////////////////////////////////////////////////////////////////////////////\n                        // XXX hack to overwrite ModifyItemsInDataEntryScreenWA  submit javascript\n                        ////////////////////////////////////////////////////////////////////////////\n\n                        function modifyitemsindataentryscreen_webaction(f, arg0, arg1, arg2, arg3, arg4)\n                        {\n\n                            if(arg0 == null) return false;        f.catalog_id.value=arg0;\n\n                            // overwrite the item ids with the ones selected in checboxes\n                            // if this is set up with -1 as item id, only when the edit button is clicked\n                            if(arg1 == -1)\n                            {\n                                arg1 = getListOfItems();\n\n                                if(arg1 == '')\n                                {\n                                    showError('";
  private static final byte[] _wl_block246Bytes = _getBytes(_wl_block246);

  /**
   * Each argument is tested for null in order and, when present, fills one field of the given
   * form; the first null returns false before anything is submitted, and the function returns
   * false on every path.
   */
  private static final String _wl_block247 ="');\n                                    return false;\n                                }\n                            }\n\n                            if(arg1 == null) return false;        f.item_ids.value=arg1;\n                            if(arg2 == null) return false;        f.version_id.value=arg2;\n                            if(arg3 == null) return false;        f.category_tree_id.value=arg3;\n                            if(arg4 == null) return false;        f.category_id.value=arg4;\n                            f.submit();return false;\n                        }\n                    </script>\n                    ";
  private static final byte[] _wl_block247Bytes = _getBytes(_wl_block247);

  /**
   * Sets page_bookmark_mylinks_extra to the packed selection_id query string; block 249 then opens
   * the double-quoted bookmark title.
   */
  private static final String _wl_block248 ="\n\n<script language='JavaScript'>\n\npage_bookmark_mylinks_extra = '";
  private static final byte[] _wl_block248Bytes = _getBytes(_wl_block248);

  private static final String _wl_block249 ="';\npage_bookmark_mylinks_title = \"";
  private static final byte[] _wl_block249Bytes = _getBytes(_wl_block249);

  /**
   * Closes the bookmark script; the look's scroller and the button list are printed after it.
   */
  private static final String _wl_block250 ="\";\n\n</script>\n\n";
  private static final byte[] _wl_block250Bytes = _getBytes(_wl_block250);

  private static final String _wl_block251 ="\n";
  private static final byte[] _wl_block251Bytes = _getBytes(_wl_block251);

  private static final String _wl_block252 ="\n\n";
  private static final byte[] _wl_block252Bytes = _getBytes(_wl_block252);

  private static final String _wl_block253 ="\n";
  private static final byte[] _wl_block253Bytes = _getBytes(_wl_block253);

  private static final String _wl_block254 ="\n";
  private static final byte[] _wl_block254Bytes = _getBytes(_wl_block254);

  private static final String _wl_block255 ="\n";
  private static final byte[] _wl_block255Bytes = _getBytes(_wl_block255);

  /**
   * Footer marker of the item-list page, followed by the same timing script as the other two
   * paths.
   */
  private static final String _wl_block256 ="\n\n\n<!-- start footer -->\n\n";
  private static final byte[] _wl_block256Bytes = _getBytes(_wl_block256);

  private static final String _wl_block257 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private static final byte[] _wl_block257Bytes = _getBytes(_wl_block257);

  private static final String _wl_block258 ="\n// alert(sPerformance);\n</script>\n\n";
  private static final byte[] _wl_block258Bytes = _getBytes(_wl_block258);

  private static final String _wl_block259 ="\n\n</body>\n</html>\n";
  private static final byte[] _wl_block259Bytes = _getBytes(_wl_block259);

  private static final String _wl_block260 ="\n";
  private static final byte[] _wl_block260Bytes = _getBytes(_wl_block260);

  private static final String _wl_block261 ="\n";
  private static final byte[] _wl_block261Bytes = _getBytes(_wl_block261);

  /**
   * Blocks 262 to 273 follow every branch that does not return, including the case where neither a
   * valid selection id nor a valid catalog id was given; that request gets only the early blocks,
   * the item script and these.
   */
  private static final String _wl_block262 ="\n\n";
  private static final byte[] _wl_block262Bytes = _getBytes(_wl_block262);

  private static final String _wl_block263 ="\n";
  private static final byte[] _wl_block263Bytes = _getBytes(_wl_block263);

  private static final String _wl_block264 ="\n";
  private static final byte[] _wl_block264Bytes = _getBytes(_wl_block264);

  private static final String _wl_block265 ="\n";
  private static final byte[] _wl_block265Bytes = _getBytes(_wl_block265);

  private static final String _wl_block266 ="\n";
  private static final byte[] _wl_block266Bytes = _getBytes(_wl_block266);

  private static final String _wl_block267 ="\n";
  private static final byte[] _wl_block267Bytes = _getBytes(_wl_block267);

  private static final String _wl_block268 ="\n";
  private static final byte[] _wl_block268Bytes = _getBytes(_wl_block268);

  private static final String _wl_block269 ="\n";
  private static final byte[] _wl_block269Bytes = _getBytes(_wl_block269);

  private static final String _wl_block270 ="\n";
  private static final byte[] _wl_block270Bytes = _getBytes(_wl_block270);

  private static final String _wl_block271 ="\n";
  private static final byte[] _wl_block271Bytes = _getBytes(_wl_block271);

  private static final String _wl_block272 ="\n\n";
  private static final byte[] _wl_block272Bytes = _getBytes(_wl_block272);

  private static final String _wl_block273 ="\n";
  private static final byte[] _wl_block273Bytes = _getBytes(_wl_block273);

  private static final String _wl_block274 ="\n";
  private static final byte[] _wl_block274Bytes = _getBytes(_wl_block274);

  private static final String _wl_block275 ="\n";
  private static final byte[] _wl_block275Bytes = _getBytes(_wl_block275);

  private static final String _wl_block276 ="\n";
  private static final byte[] _wl_block276Bytes = _getBytes(_wl_block276);

	/**
	 * Handles one request: sets up the page context and session, checks login, sets access flags,
	 * writes the shared item script, then renders the selection-failure page, the no-view page or
	 * the item list, and in a finally block closes the database work and the performance log. A
	 * path ends by forwarding (to login or to a stored forward URL) or by writing the trailing
	 * blocks; a throwable escaping all of this goes to the container's page exception handler.
	 */
	public void _jspService( HttpServletRequest request, HttpServletResponse response ) throws IOException, ServletException 
	{

		getServletConfig().getServletContext();
		__cat_preview_select this_ = this;
		// Creates the page context with a session, an 8192 buffer and auto-flush on. The buffer
		// matters for both forwards: out.clear() discards only what is still buffered, and
		// JspWriter.clear throws an IOException once the buffer has been flushed.
		PageContext pageContext = JspFactory.getDefaultFactory().getPageContext( this, request, response,
			null, true, 8192, true );
		JspWriter out = pageContext.getOut();
		// Keeps the writer in place at the start, so the outer catch can pop every body writer
		// pushed since and report through this one.
		JspWriter tmpOut = out;
		// Creates a session when none exists, so the context lookup below always has a session to
		// read.
		HttpSession session = request.getSession( true );
		try 
		{

			// Each _writeText call passes the literal text with the matching byte array; the
			// literal has to equal the block's String, because the fast path writes the bytes and
			// the fallback prints the literal.
			_writeText( response, out, "<!-- {COPYRIGHT-TOP} -\n" + "- Licensed Materials - Property of Examplesoft\n" + "- 5724-I68\n" + "-\n" + "- (C) Copyright Examplesoft 2000, 2006\n" + "-\n" + "- US Government Users Restricted Rights - Use, duplication, or\n" + "- disclosure restricted by GSA ADP Schedule Contract with Examplesoft.\n" + "- {COPYRIGHT-END} -->\n\n", _wl_block0Bytes );

			_writeText( response, out, "\n", _wl_block1Bytes );

			_writeText( response, out, "\n", _wl_block2Bytes );

			_writeText( response, out, "\n", _wl_block3Bytes );

			_writeText( response, out, "\n", _wl_block4Bytes );

			_writeText( response, out, "\n", _wl_block5Bytes );

			_writeText( response, out, "\n", _wl_block6Bytes );

			_writeText( response, out, "\n", _wl_block7Bytes );

			_writeText( response, out, "\n", _wl_block8Bytes );

			_writeText( response, out, "\n", _wl_block9Bytes );

			_writeText( response, out, "\n", _wl_block10Bytes );

			_writeText( response, out, "\n", _wl_block11Bytes );

			_writeText( response, out, "\n", _wl_block12Bytes );

			_writeText( response, out, "\n", _wl_block13Bytes );

			_writeText( response, out, "\n", _wl_block14Bytes );

			_writeText( response, out, "\n", _wl_block15Bytes );

			_writeText( response, out, "\n", _wl_block16Bytes );

			_writeText( response, out, "\n", _wl_block17Bytes );

			_writeText( response, out, "\n", _wl_block18Bytes );

			_writeText( response, out, "\n\n", _wl_block19Bytes );

			_writeText( response, out, "\n", _wl_block20Bytes );

			_writeText( response, out, "\n\n", _wl_block21Bytes );

			_writeText( response, out, "\n\n", _wl_block22Bytes );

			_writeText( response, out, "\n", _wl_block23Bytes );

			_writeText( response, out, "\n\n\n", _wl_block24Bytes );

			_writeText( response, out, "\n", _wl_block25Bytes );

			_writeText( response, out, "\n", _wl_block26Bytes );

			_writeText( response, out, "\n", _wl_block27Bytes );

			_writeText( response, out, "\n", _wl_block28Bytes );

			_writeText( response, out, "\n", _wl_block29Bytes );

			_writeText( response, out, "\n", _wl_block30Bytes );

			_writeText( response, out, "\n", _wl_block31Bytes );

			_writeText( response, out, "\n", _wl_block32Bytes );

			_writeText( response, out, "\n\n", _wl_block33Bytes );

			// Headers are set after only whitespace and the opening comment have been written;
			// that fits easily in the buffer, so nothing is committed yet and the headers still
			// take effect.
			HTTPUtils.setHttpServletResponseHeadersForHTML( response );

			_writeText( response, out, "\n\n", _wl_block34Bytes );

			_writeText( response, out, "\n\n\n", _wl_block35Bytes );

			// The per-session context lives under the attribute 'ctx' and carries login, locale,
			// look, validity and forward state from one request to the next.
			AustinContext austinCtx = (AustinContext) session.getAttribute( "ctx" );
			if (austinCtx == null) 
			{
				// Locks on the session and reads again inside the lock, so of two first requests
				// in one session the one entering second reuses the context the first stored
				// instead of replacing it.
				synchronized (session) 
				{

					austinCtx = (AustinContext) session.getAttribute( "ctx" );
					if (austinCtx == null) 
					{

						austinCtx = new AustinContext();
						session.setAttribute( "ctx" , austinCtx );

					}

				}

			}

			_writeText( response, out, "\n<html ", _wl_block36Bytes );

			// Decided with the session locale as it stands before this request's locale parameter
			// is applied; the html tag written later in each branch checks again after that
			// override.
			if ( LocaleUtils.isBidiRegion(austinCtx.getLocaleContext().getLocale()) ) 
			{

				_writeText( response, out, " dir=\"RTL\" ", _wl_block37Bytes );

			}

			_writeText( response, out, ">\n", _wl_block38Bytes );

			// overwrite the request passed in jspService
			// with the full fledged wrapper
			HttpServletRequest txtRequest = new FuzaoRequest( request );
			// Assigned true and never changed, so the profile link in the finally block depends
			// only on the PERF_POPUP session entry.
			boolean bPerfoPopup = true;

			// A non-null login value marks a request carrying login data: it makes the context
			// re-read its state from the request and, if the user is still not valid, makes the
			// login page come back here afterwards.
			String tmpTrigoLogin = StringUtils.checkString(txtRequest.getParameter("trigo_login"), null);

			if ( (null != tmpTrigoLogin) ) 
			{

				// Runs before the validity check below, so login parameters that succeed let that
				// check pass on this same request.
				austinCtx.initializeContextFromRequest( txtRequest );

			}

			if ( !austinCtx.getSecurityContext().isValid() ) 
			{

				// Return address for the login page: the request URI, '?', then the query string,
				// kept only for the secure-invoker page or when login data was sent, and null
				// otherwise. Example: a request to
				// /ccd_content/cat_preview_select.jsp?trigo_login=x&catalog_id=5 is stored whole.
				String _fordwardURL_redirectedFromURL = (
							(subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER ) || (null != tmpTrigoLogin)
						? txtRequest.getRequestURI() + "?" + txtRequest.getQueryString()
						: null
					);
				austinCtx.getGUIContext().setJSPForwardURL( _fordwardURL_redirectedFromURL );

				_writeText( response, out, "\n", _wl_block39Bytes );

				// Discards the blocks written so far so the login page starts from an empty
				// response. The return comes before FuzaoThread.registerJSP, so the finally block
				// that unregisters the thread and commits database work is never entered on this
				// path.
				out.clear();
				pageContext.forward( weblogic.utils.StringUtils.valueOf(Tools.getURL(austinCtx, ResourceList.PAGE_OBJ_ENTER_LOGIN)) );

				return;
			}

			try 
			{

				// Paired with FuzaoThread.unregisterThread at the end of the finally block below;
				// everything between the two runs inside the try that guarantees the unregister.
				FuzaoThread.registerJSP( austinCtx.getPageURL(subMenu) );

				// Clears earlier entries and opens the page-level timer, which the finally block
				// closes before the dump whose id feeds the profile link.
				austinCtx.getPerfLog().reset();
				austinCtx.getPerfLog().begin( "Page::" + austinCtx.getPageURL(subMenu) );

				// True when the user lacks the '<page id>__view' action, unless subMenu is one of
				// the listed exempt pages. Example: a page id 'P' checks the action named
				// 'P__view'.
				boolean isNoAccessForThisPage = (
							(subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE)
						&&	(subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)
						&&	(!austinCtx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(austinCtx.getPageId(subMenu) + "__view")))
						&&	(subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY)
						&&	(subMenu != ResourceList.PAGE_OBJ_RENDERER)
						&&	(subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP)
						&&	(subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)
					);
				// True when the page is flagged for internal contexts only and the current context
				// is not internal.
				boolean isAustinOnlyPageByCompanyType = (
							(austinCtx.getPageAustinOnlyFlag(subMenu) && !austinCtx.isAustin() )
					);

				// help pages stay reachable
				if ( (isNoAccessForThisPage || isAustinOnlyPageByCompanyType) && (0 != austinCtx.getPageId(subMenu).indexOf("HELP_")) ) 
				{

					// Access is refused by flag, not by return: the page still draws its header
					// and then prints the no-privilege warning in place of the body, and the code
					// that prints it sets the flag back to true. Page ids starting with 'HELP_'
					// (indexOf returns 0) are never flagged.
					austinCtx.setValid( false );

				}

				// Records this page as the current submenu on the GUI context before any menu or
				// look is drawn.
				austinCtx.getGUIContext().setCurrentSubMenu( subMenu );

				// Need to get this for later queries
				int company_id = 0;

				// Read once and used by each branch's activity log record when the context is
				// internal.
				company_id = austinCtx.getCompanyId();

				_writeText( response, out, "\n\n", _wl_block41Bytes );

				_writeText( response, out, "\n", _wl_block42Bytes );

				_writeText( response, out, "\n", _wl_block43Bytes );

				// The item script is written before the request ids are parsed, so every outcome
				// gets it. Its messages are resolved in the session locale as it stands now,
				// before any locale parameter is applied.
				_writeText( response, out, "\n<script language='JavaScript'>\n\n//return list of id_version, separated by |\n//-> id1_version1|id2_version2|id3_version3|...\nfunction getListOfItems() {\n    var f = document.itm_list_form;\n    var g = document.action_items_form;\n    var cb = f.itm_chkbox;\n    var length = (cb ? getLength(cb) : 0);\n    var itm_ids = g.pipe_delim_item_ids.value;\n    for (var i = 0; i < length; i++) {\n        var chkbox = getObject(cb, length, i);\n        if (chkbox.checked) {\n            itm_ids = addToDelimited(itm_ids, chkbox.value);\n        }\n        else {\n            itm_ids = deleteFromDelimited(itm_ids, chkbox.value);\n        }\n    }\n    return itm_ids;\n}\n\nfunction check_selected_items() {\n    var s = getListOfItems();\n    if (s == '') {\n        showError('", _wl_block44Bytes );

				// escapeForJS keeps the message from closing the single-quoted showError argument.
				out.print( String.valueOf(StringUtils.escapeForJS(austinCtx.getMessage(ResourceList.CATEGORY_ERROR_SELECT_ATLEAST_ONE_ITEM))) );

				_writeText( response, out, "');\n    }\n    return s;\n}\n\n// submit rm\nfunction submit_rm_items_form() {\n    var ids = check_selected_items();\n    if (ids != '') {\n        var f = document.action_items_form;\n        f.action_doit.value = 'rm_items';\n        f.pipe_delim_item_ids.value = ids;\n        var msg = '", _wl_block45Bytes );

				out.print( String.valueOf(StringUtils.escapeForJS(austinCtx.getMessage(ResourceList.ITEM_INFO_DELETE_SELECTED_ITEMS_ORNOT))) );

				_writeText( response, out, "';\n        if (confirm(msg)) {\n            f.submit();\n        }\n    }\n}\n\n// submit bulk edit\nfunction submit_bulk_edit_items_form() {\n    var ids = check_selected_items();\n    if (ids != '') {\n        var f = document.bulk_edit_item_form;\n        f.pipe_delim_item_ids.value = ids;\n        if (null != document.edit_form && document.edit_form.edit_option.checked)\n            f.doit.value='bulk_edit_icm';\n        else\n            f.doit.value='bulk_edit';\n\n        f.submit();\n    }\n}\n\nfunction submit_bulk_clone_items_form() {\n    var ids = check_selected_items();\n    if (ids != '') {\n        var f = document.bulk_edit_item_form;\n        f.pipe_delim_item_ids.value = ids;\n        if (null != document.clone_form && document.clone_form.clone_option.checked)\n            f.doit.value='bulk_clone_icm';\n        else\n            f.doit.value='bulk_clone';\n        f.submit();\n    }\n}\n\nfunction submit_bulk_add_items_form() {\n    var f = document.bulk_edit_item_form;\n    var g = document.add_form;\n    f.pipe_delim_item_ids.value = 0;\n    f.items_to_add.value = g.add_option.value;\n    f.doit.value = 'bulk_add';\n    f.submit();\n}\n\nfunction submit_category_tree_edit_form()\n{\n    var f = document.category_tree_id_form;\n    var g = document.edit_category_tree_form;\n    var valueList = getSelectedValue(f.category_tree_id).value;\n    var valueArray = new Array();\n    valueArray = valueList.split('|');\n    g.ctr_id.value = valueArray[0];\n    g.submit();\n}\n\n// submit mv/cp\nfunction submit_mv_cp_items_form(sAction) {\n    var ids = check_selected_items();\n    var f = document.category_tree_id_form;\n    var g = document.action_items_form;\n    if (ids != '') {\n        action_name = sAction;\n        var ctr_id = getSelectedValue(f.category_tree_id).value;\n        g.category_tree_id.value = ctr_id;\n        openSelectCategoryWindow(ctr_id);\n    }\n}\n\n\nfunction submit_save_selections_form(allowAppend) {\n    var ids = check_selected_items();\n\n    var append_selection_form = document.append_selection_form;\n    var f = document.category_tree_id_form;\n    var g = document.action_items_form;\n    var h = document.save_as_static_selection_form;\n\n    if(allowAppend)\n    {\n      var appendCB = append_selection_form.checkForAppend;\n      if(null != appendCB && appendCB.checked)\n      {\n          var selectionIndex = append_selection_form.selectionDropDown.selectedIndex;\n\n          h.selection_id.value = append_selection_form.selectionDropDown[selectionIndex].value;\n          h.doit.value = 'append';\n      }\n    }\n\n    if (ids != '') {\n        var valueList = getSelectedValue(f.category_tree_id).value;\n        var valueArray = new Array();\n        valueArray = valueList.split('|');\n        h.catalog_id.value = g.catalog_id.value;\n        h.category_tree_id.value = valueArray[0];\n        h.version_id.value = g.version_id.value;\n        h.selected_item_ids.value = ids;\n        h.submit();\n    }\n}\n\n// submit edit/view\nfunction submit_edit_view_item_form(doit, item_id, version_id) {\n    var f = document.view_edit_item_form;\n    f.doit.value = doit;\n    f.item_id.value = item_id;\n    f.version_id.value = version_id;\n    f.submit();\n}\n\n// js for category selection\nvar select_categories_window = null;\nvar action_name = null;\n\nfunction openSelectCategoryWindow(dst_ctr_id)\n{\n   select_categories_window = openTrigoPopupWin('", _wl_block46Bytes );

				// Printed as is; the client completes it with '?dst_ctr_id=' and the chosen tree
				// value.
				out.print( String.valueOf(Tools.getURL(austinCtx, ResourceList.PAGE_OBJ_SELECT_MKT_CATEGORY)) );

				_writeText( response, out, "?dst_ctr_id=' + dst_ctr_id);\n}\n\nfunction closeWin()\n{\n    if (select_categories_window != null && !select_categories_window.closed)\n    {\n        select_categories_window.close();\n    }\n}\n\nfunction postRes(src_id, dst_category_ids)\n{\n    closeWin();\n    var ids = check_selected_items();\n    if (ids == '')\n        return;\n\n    //quit if its a copy and empty, 'cos it doesn't do anything then!\n    if ((dst_category_ids == '') && (action_name == 'copy')) {\n        alert(\"", _wl_block47Bytes );

				out.print( String.valueOf(StringUtils.escapeForJS(austinCtx.getMessage(ResourceList.ITEM_INFO_NO_CATEGORIES_SELECTED))) );

				_writeText( response, out, "\");\n        return;\n    }\n    var msg;\n    if ((dst_category_ids == '') && (action_name == 'move'))\n    {\n        msg = \"", _wl_block48Bytes );

				out.print( String.valueOf(StringUtils.escapeForJS(austinCtx.getMessage(ResourceList.ITEM_INFO_UNCATEGORIZE_ITEMS_IN_HIERARCHY))) );

				_writeText( response, out, "\";\n    }\n    else if (action_name == 'copy')\n    {\n        msg = \"", _wl_block49Bytes );

				out.print( String.valueOf(StringUtils.escapeForJS(austinCtx.getMessage(ResourceList.ITEM_INFO_COPY_SELECTED_ITEMS))) );

				_writeText( response, out, "\";\n    }\n    else if (action_name == 'move')\n    {\n        msg = \"", _wl_block50Bytes );

				out.print( String.valueOf(StringUtils.escapeForJS(austinCtx.getMessage(ResourceList.ITEM_INFO_MOVE_SELECTED_ITEMS))) );

				_writeText( response, out, "\";\n    }\n    else if (action_name == 'recategorize')\n    {\n        msg = \"", _wl_block51Bytes );

				out.print( String.valueOf(StringUtils.escapeForJS(austinCtx.getMessage(ResourceList.ITEM_INFO_RECATEGORIZE_SELECTED_ITEMS))) );

				_writeText( response, out, "\";\n    }\n    else\n    {\n        //should not enter this block\n        msg = 'Are you sure you want to ' + action_name + ' the selected item(s) ?';\n    }\n    if (confirm(msg)) {\n        var f = document.action_items_form;\n        f.pipe_delim_item_ids.value = ids;\n        if (action_name == 'copy')\n            f.action_doit.value = 'cp_items';\n        else if (action_name == 'move')\n            f.action_doit.value = 'mv_items';\n        else if (action_name == 'recategorize')\n            f.action_doit.value = 'recategorize_items';\n        else {\n            showError('Invalid operation \\\"' + action_name + '\\\"');\n                return;\n        }\n        f.category_id_list.value = dst_category_ids;\n        f.submit();\n    }\n}\n\nfunction check_bulk_edit_form(doit)\n{\n    var f = document.itm_list_form;\n    f.doit.value = doit;\n    if(f.onsubmit())\n        f.submit();\n}\n\nfunction check_bulk_add_form()\n{\n    var f = document.itm_list_form;\n    f.doit.value = 'bulk_add_submit';\n    f.pipe_delim_item_ids.value = '';\n\n    var checkboxes = f.itm_chkbox;\n\n    var length = getLength(checkboxes);\n    var errStr = '';\n\n    errStr += required_checkbox_validator(checkboxes, \"", _wl_block52Bytes );

				out.print( String.valueOf(austinCtx.getMessage(ResourceList.ITEM_INFO_SELECT_ITEM_TO_ADD).toString()) );

				_writeText( response, out, "\");\n\n    for (var i = 0; i < length; i++)\n    {\n        var obj = getObject(checkboxes,length, i);\n        if(obj.checked) {\n            errStr += check_item_by_row(i+1);\n        }\n    }\n\n    if(errStr == '')\n        f.submit();\n    else\n        showFormError(errStr);\n\n    return false;\n}\n\nfunction check_bulk_clone_form(doit)\n{\n    var f = document.itm_list_form;\n    f.doit.value = doit;\n\n    if(f.onsubmit())\n        f.submit();\n}\n\n</script>\n", _wl_block53Bytes );

				_writeText( response, out, "\n\n\n", _wl_block54Bytes );

				new BackLink( txtRequest );

				// Both ids go through Checks helpers, and Checks.isSelectionIdValid and
				// Checks.isCatalogIdValid then decide which one drives the page.
				int iCatalogID = Checks.checkCatalogId(txtRequest.getParameter("catalog_id"));
				int iSelectionIdParam = Checks.checkSelectionId(txtRequest.getParameter("selection_id"));
				// checkInt falls back to -1 for a missing or unparsable version_id, and -1 later
				// means the catalog's current version rather than a saved one.
				int iVersionID = StringUtils.checkInt(txtRequest.getParameter("version_id"), -1);

				int iSelID = -1;
				// Defaults for the bookmark script: iSelID -1 and the 'not set' message stay
				// unless the item-list branch finds a selection.
				String selectionName = austinCtx.getMessage(ResourceList.CATEGORY_INFO_NOT_SET).toString();

				// A valid selection id takes precedence over the catalog id; when neither is valid
				// no body is drawn and the request goes straight to the trailing blocks.
				if (Checks.isSelectionIdValid(iSelectionIdParam) || Checks.isCatalogIdValid(iCatalogID)) 
				{

					// The back link built from the request seeds the button list and gets this
					// page appended below, so the back chain includes the current page with its
					// ids.
					BackLink links = new BackLink( txtRequest );

					ButtonList bl = new ButtonList();

					bl.addButton(austinCtx, links);

					StringBuffer tmpOptionalURLParameters = new StringBuffer();
					// Hidden inputs that carry the three ids with this page's back link, so
					// returning reopens the same list. Example: catalog 12, no version and
					// selection 3 give values "12", "-1" and "3".
					tmpOptionalURLParameters.append(
							"\n<input type=hidden name=catalog_id value=\"" + iCatalogID + "\">" +
							"\n" + "<input type=hidden name=version_id value=\"" + iVersionID + "\">" +
							"\n" + "<input type=hidden name=selection_id value=\"" + iSelectionIdParam + "\">"
							);
					// pageLinks is handed to the bulk-add button, so pages opened from it can link
					// back here.
					BackLink pageLinks = links.addNewLink(austinCtx.getPageURL(subMenu), austinCtx.getPageTitle(subMenu), tmpOptionalURLParameters.toString());

					// Filled by ItemSetView.displaySelectionListAttributes and printed as script
					// inside block 245.
					StringBuffer sbSaveSelQryStr = new StringBuffer( 5000 );

					ISelection selection = null;
					// if there's a valid selection_id the user clicked on an item
					// from a selection - find out what we're dealing with
					if ( Checks.isSelectionIdValid(iSelectionIdParam) ) 
					{

						try 
						{

							// Any exception from this lookup switches to the self-contained error
							// page in the catch block.
							selection = austinCtx.getCatalogMgr().getSelectionById( iSelectionIdParam );

						}
						catch (Exception  acbException)
						{

							// The catch block renders a complete page of its own (head, keep-alive
							// script, breadcrumb, error text and footer) and then returns, so
							// nothing after it in the method runs except the enclosing finally.
							_writeText( response, out, "\n", _wl_block55Bytes );

							_writeText( response, out, "<!-- \n-- Examplesoft Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Examplesoft 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Examplesoft.\n-->\n", _wl_block56Bytes );

							_writeText( response, out, "\n", _wl_block57Bytes );

							_writeText( response, out, "\n", _wl_block58Bytes );

							_writeText( response, out, "\n", _wl_block59Bytes );

							_writeText( response, out, "\n", _wl_block60Bytes );

							_writeText( response, out, "\n", _wl_block61Bytes );

							_writeText( response, out, "\n", _wl_block62Bytes );

							_writeText( response, out, "\n", _wl_block63Bytes );

							_writeText( response, out, "\n", _wl_block64Bytes );

							_writeText( response, out, "\n", _wl_block65Bytes );

							_writeText( response, out, "\n", _wl_block66Bytes );

							_writeText( response, out, "\n", _wl_block67Bytes );

							_writeText( response, out, "\n", _wl_block68Bytes );

							_writeText( response, out, "\n", _wl_block69Bytes );

							_writeText( response, out, "\n", _wl_block70Bytes );

							_writeText( response, out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n", _wl_block71Bytes );

							_writeText( response, out, "\n", _wl_block72Bytes );

							_writeText( response, out, "\n", _wl_block73Bytes );

							// When the GB18030_enabled setting is exactly 'on' the tooltip cell
							// gets a fixed font-family style; otherwise an empty string is printed
							// into the same slot.
							String strGBFontStyle = "";
							if (Configuration.getValue("GB18030_enabled", "off").equals("on")) 
							{

								strGBFontStyle = "style=\"font-family:\u5b8b\u4f53-18030\"";

							}

							_writeText( response, out, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ", _wl_block74Bytes );

							out.print( String.valueOf(strGBFontStyle) );

							_writeText( response, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n", _wl_block75Bytes );

							{
								// Starts the server-side timer stopped near the footer; its
								// difference goes into sPerformance and to AustinPerformance.
								AustinTimer atimer = new AustinTimer();

								// overwrite locale
								String tmpL = txtRequest.getParameter("locale");

								// A locale parameter that is missing, empty or the text 'null'
								// leaves the session locale as it is.
								if ( tmpL != null && !tmpL.equals( "" ) && !tmpL.equals( "null" ) ) 
								{

									String sLanguage = "";
									String sCountry = "";
									String sVariant = "";

									// Splits on '_' into at most three parts. StringTokenizer
									// skips empty tokens, so 'fr_CA' gives language fr and country
									// CA, while '_CA' gives language 'CA' with no country.
									StringTokenizer st = new StringTokenizer( tmpL, "_"  );
									if ( st.hasMoreTokens() ) 
									{

										sLanguage = st.nextToken();

										if ( st.hasMoreTokens() ) 
										{

											sCountry = st.nextToken();

											if ( st.hasMoreTokens() ) 
											{

												sVariant = st.nextToken();

											}

										}

									}

									// Applied after the item script was written, so only text
									// rendered from here on uses the new locale.
									austinCtx.getLocaleContext().setLocale( new Locale( sLanguage, sCountry, sVariant  ) );

								}

								// record the page visit
								if ((austinCtx.getSecurityContext().getLogFlag() & 1) == 1) 
								{

									// Only bit 0 of the log flag decides logging: a flag of 3
									// records the visit, a flag of 2 does not.
									int uid = austinCtx.getSecurityContext().getUserId();

									// Internal contexts log against company_id read earlier;
									// others log against the company of the security context.
									int cid = austinCtx.isAustin()? company_id : austinCtx.getSecurityContext().getCompanyId();

									// Inserts one activity row with user, company, page and the
									// current time.
									GenSecLogUseractivityTable.insert( austinCtx, new GenSecLogUseractivity( uid, (cid), subMenu, new Date() ) );

								}

								austinCtx.getLocalContext().setPage( subMenu );

								// Header timer, closed just before the body timer starts.
								austinCtx.getPerfLog().begin( "Page::Header::" + austinCtx.getPageURL(subMenu) );

								// since at this moment we still don't have a guicontext
								// we display the corresponding look based on a parameter
								if ( null != txtRequest.getParameter("display_look") ) 
								{

									// A display_look parameter rebuilds the look before the
									// stylesheet and the bottom row read it from the GUI context.
									austinCtx.getGUIContext().buildLook( txtRequest.getParameter("display_look") );

								}

								_writeText( response, out, "\n\n<html ", _wl_block76Bytes );

								if ( LocaleUtils.isBidiRegion(austinCtx.getLocaleContext().getLocale()) ) 
								{

									_writeText( response, out, " dir=\"RTL\" ", _wl_block77Bytes );

								}

								_writeText( response, out, ">\n<head>\n<title>", _wl_block78Bytes );

								// Title text for the page, printed between blocks 78 and 79.
								out.print( String.valueOf(Tools.displayTitle(austinCtx, subMenu)) );

								_writeText( response, out, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", _wl_block79Bytes );

								out.print( String.valueOf(Const.CHARSET_VALUE) );

								_writeText( response, out, "\">\n\n", _wl_block80Bytes );

								out.print( String.valueOf(UtilBean.getHeadFont()) );

								_writeText( response, out, "\n<script src=\"/js/tools.js\"></script>\n\n", _wl_block81Bytes );

								_writeText( response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n", _wl_block82Bytes );

								_writeText( response, out, "\n\n", _wl_block83Bytes );

								// Look stylesheet markup comes after the menu skins, so its rules
								// follow theirs in the cascade.
								out.print( String.valueOf(austinCtx.getGUIContext().getLook().getStyleSheet()) );

								_writeText( response, out, "\n\n", _wl_block84Bytes );

								out.print( String.valueOf(UtilBean.getAppFont(austinCtx)) );

								_writeText( response, out, "\n\n", _wl_block85Bytes );

								// Session length in seconds from max_inactive_interval, 1800 when
								// the setting cannot be used; the warning comes at one sixth of
								// it. Example: 1800 gives 300 s of warning, a threshold of (1800 -
								// 300) * 1000 = 1,500,000 ms and a minutes argument of 300 / 60 =
								// 5. Integer division truncates: 100 gives 16 s and '0' minutes.
								// The int product stays in range only while y - y/6 is at most
								// 2,147,483.
								int y = StringUtils.checkInt( Configuration.getValue("max_inactive_interval"),  (60 * 30) );
								int js_session_warn_time_befor_timeout = y / 6;

								_writeText( response, out, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", _wl_block86Bytes );

								// Threshold in milliseconds, printed into the first of eight
								// numeric slots in the keep-alive script.
								out.print( String.valueOf((y-js_session_warn_time_befor_timeout)*1000) );

								_writeText( response, out, ")\n        {\n            if (window.confirm(\"", _wl_block87Bytes );

								// Minutes of warning, turned into a String, as the message
								// argument.
								out.print( String.valueOf(austinCtx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { js_session_warn_time_befor_timeout/60 + ""})) );

								_writeText( response, out, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ", _wl_block88Bytes );

								out.print( String.valueOf((y-js_session_warn_time_befor_timeout)*1000) );

								_writeText( response, out, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ", _wl_block89Bytes );

								// Printed in front of '-timeSinceLastPost', forming the
								// remaining-time expression in the client.
								out.print( String.valueOf((y-js_session_warn_time_befor_timeout)*1000) );

								_writeText( response, out, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", _wl_block90Bytes );

								out.print( String.valueOf((y-js_session_warn_time_befor_timeout)*1000) );

								_writeText( response, out, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"", _wl_block91Bytes );

								out.print( String.valueOf(austinCtx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { js_session_warn_time_befor_timeout/60 + ""})) );

								_writeText( response, out, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", _wl_block92Bytes );

								out.print( String.valueOf((y-js_session_warn_time_befor_timeout)*1000) );

								_writeText( response, out, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ", _wl_block93Bytes );

								out.print( String.valueOf((y-js_session_warn_time_befor_timeout)*1000) );

								_writeText( response, out, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ", _wl_block94Bytes );

								out.print( String.valueOf((y-js_session_warn_time_befor_timeout)*1000) );

								_writeText( response, out, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ", _wl_block95Bytes );

								out.print( String.valueOf((y-js_session_warn_time_befor_timeout)*1000) );

								_writeText( response, out, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n", _wl_block96Bytes );

								// Toolbar position markup between coolbuttons.js and dockbar.js.
								out.print( String.valueOf(UtilBean.getToolbarPos(austinCtx)) );

								_writeText( response, out, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n", _wl_block97Bytes );

								// headerBuffer wraps the breadcrumb row, while buf collects cells
								// from right to left as the menu tree is climbed.
								StringBuffer headerBuffer = new StringBuffer();

								StringBuffer buf = new StringBuffer();

								TopMenu2 m = austinCtx.getMenu( subMenu );

								IColorScheme cs = austinCtx.getGUIContext().getColorScheme( m.getColorSchemeName() );

								headerBuffer.append( "<table cellspacing=0 cellpadding=1 border=0> <tr> " );

								// Current page cell, 100% wide so it takes the space the parent
								// links leave over.
								buf.append( "<td valign='middle' nowrap style='font-size:7pt' width='100%'>" );

								buf.append( "<b><font color='#111111'>" );
								buf.append( m.getMainPageName(austinCtx) );

								buf.append( "</font></b>" );
								buf.append( "</td>" );

								// prepend one link cell per parent menu
								while ( m.getParentMenu() != null ) 
								{

									// Each step moves to the parent and puts its link cell and a
									// separator in front of everything built so far. Example:
									// current page C under B under root A gives A, separator, B,
									// separator, C. The root shows getName and the others
									// getMainPageName; the loop stops at the menu without a
									// parent.
									m = m.getParentMenu();
									String mName = (null == m.getParentMenu() ? m.getName() : m.getMainPageName(austinCtx) );
									StringBuffer tmpBuffer = buf;

									buf = new StringBuffer();

									buf.append( "<td valign='middle' nowrap style='font-size:7pt'>" );

									buf.append( "<a target=rightframe href='" );

									// Parent links load in the frame named rightframe.
									buf.append( austinCtx.getPageURL(m.getMainPageId()) );

									buf.append( "'>" );

									buf.append( "<b><font color='#111111'>" );

									buf.append( mName );

									buf.append( "</font></b>" );

									buf.append( "</a>" );

									buf.append( "</td>" );

									buf.append( "<td valign='middle'>" + cs.getSeparatorImgTag(austinCtx) + "</td>" );

									// Appending the previous buffer after the new cells is what
									// puts each parent to the left of its child.
									buf.append( tmpBuffer );

								}

								headerBuffer.append( buf );

								headerBuffer.append( "</tr></table>" );

								_writeText( response, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n", _wl_block98Bytes );

								{

									// Bookmark registration runs only for pages flagged as addable
									// or bookmarkable.
									if ( austinCtx.getPageAddFlag(subMenu) || austinCtx.getPageBookmarkableFlag(subMenu)) 
									{
										// Anchor markup around a table cell with hover colours; it
										// is escaped for script when printed as the second addLink
										// argument.
										String fullUrl = new StringBuffer().append("<a class=popupMenu target=rightframe href=\"")
																		.append(austinCtx.getPageURL(subMenu))
																		.append("\">")
																		.append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">")
																		.append(austinCtx.getPageTitle(subMenu))
																		.append("</td></a>")
																		.toString();

										_writeText( response, out, "\n   page_bookmark_mylinks_submenu_id = '", _wl_block99Bytes );

										out.print( String.valueOf(austinCtx.getPageId(subMenu)) );

										_writeText( response, out, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('", _wl_block100Bytes );

										out.print( String.valueOf(subMenu) );

										_writeText( response, out, "', '", _wl_block101Bytes );

										out.print( String.valueOf(StringUtils.escapeForJS(fullUrl)) );

										_writeText( response, out, "');\n           }\n        }\n    }\n", _wl_block102Bytes );

									}

								}

								_writeText( response, out, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", _wl_block103Bytes );

								// The breadcrumb goes into a double-quoted script string
								// unescaped. Its fixed markup uses only single-quoted attributes,
								// which keeps it from ending that string, so any attribute added
								// to it has to keep that form.
								out.print( String.valueOf(headerBuffer.toString()) );

								_writeText( response, out, "\";\n    }\n}\n\n</script>\n\n", _wl_block104Bytes );
								// for debugging / printing
								out.println( "<input type=hidden name=pageId value='" + subMenu + "'>" );
								// The hidden pageId and pageStr inputs are written after the
								// script closes and outside any form.
								out.println( "<input type=hidden name=pageStr value='" + austinCtx.getPageId(subMenu) + "'>" );

								austinCtx.getPerfLog().end( "Page::Header::" + austinCtx.getPageURL(subMenu) );

								// here we display the page
								austinCtx.getPerfLog().begin( "Page::Body::" + austinCtx.getPageURL(subMenu) );

								// Consumes the flag set by the access check: the warning replaces
								// the body and the flag is set back to true.
								if ( !austinCtx.isValid() ) 
								{

									out.println( austinCtx.getGUIContext().getLook().startParagraph( subMenu, austinCtx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1  ) );

									out.println( austinCtx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>" );

									out.println( austinCtx.getGUIContext().getLook().endParagraph() );

									austinCtx.setValid( true );

								}
								else
								{

									// A valid context gets the smartrenderer script and the
									// selection error message.
									_writeText( response, out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"", _wl_block105Bytes );

									out.print( String.valueOf(StringUtils.escapeForJS(austinCtx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())) );

									_writeText( response, out, "\";\n  this.ITEM_MODIFIED_JS = \"", _wl_block106Bytes );

									out.print( String.valueOf(StringUtils.escapeForJS(austinCtx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())) );

									_writeText( response, out, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ", _wl_block107Bytes );

									out.print( String.valueOf(LocaleUtils.isBidiRegion(austinCtx.getLocaleContext().getLocale())?"true":"false") );

									_writeText( response, out, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ", _wl_block108Bytes );

									out.print( String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP")?"true":"false") );

									_writeText( response, out, ";\n\n</script>\n", _wl_block109Bytes );

									_writeText( response, out, "\n", _wl_block110Bytes );

									// The error text is the localised message, a newline and the
									// exception's toString.
									out.println( UtilBean.showError(austinCtx, 
									  austinCtx.getMessage(ResourceList.CATEGORY_ERROR_ERROR_RETRIEVING_SELECTION).toString() + "\n" +
									  acbException ));

									_writeText( response, out, "\n", _wl_block111Bytes );

									_writeText( response, out, "\n", _wl_block112Bytes );

									_writeText( response, out, "\n", _wl_block113Bytes );

									_writeText( response, out, "\n", _wl_block114Bytes );

									_writeText( response, out, "\n\n\n<!-- start footer -->\n\n", _wl_block115Bytes );

								}

								// Body timer closed before the timing script.
								austinCtx.getPerfLog().end( "Page::Body::" + austinCtx.getPageURL(subMenu) );

								_writeText( response, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n", _wl_block116Bytes );

								// Timer and performance failures are caught and printed to
								// standard error, so the footer is still written.
								try 
								{

									atimer.stop();

									// Appends a server-time line to sPerformance inside the open
									// script, with the timer's difference in milliseconds.
									out.println( "sPerformance += \"[Server (ms): " + atimer.getDiff() + "]\";" );

									AustinPerformance.update(subMenu, atimer.getDiff());

								}
								catch (Throwable tPerfo) {

									tPerfo.printStackTrace();

								} 

								_writeText( response, out, "\n// alert(sPerformance);\n</script>\n\n", _wl_block117Bytes );

								// Bottom row from the look, printed between the timing script and
								// the closing tags.
								out.println(austinCtx.getGUIContext().getLook().displayBottomRow(subMenu));

								_writeText( response, out, "\n\n</body>\n</html>\n", _wl_block118Bytes );

								_writeText( response, out, "\n", _wl_block119Bytes );

								_writeText( response, out, "\n", _wl_block120Bytes );

								// Leaves _jspService: the enclosing finally still commits and
								// unregisters the thread, but the stored-forward check and the
								// trailing blocks after the try are skipped.
								return;

							}

						}

					}

					else if ( Checks.isCatalogIdValid(iCatalogID) ) 
					{

						ICatalog ctg = null;

						// A version of -1 loads the catalog as it is now; any other value loads
						// that version.
						if ( iVersionID == -1 ) 
						{

							ctg = austinCtx.getCatalogMgr().getCatalogById( iCatalogID );

						}

						else
						{

							ctg = austinCtx.getCatalogMgr().getCatalogByIdVersion( iCatalogID, iVersionID );

						}

						if ( null != ctg ) 
						{

							// A catalog opened by id shows its default selection; when no catalog
							// comes back, selection stays null.
							selection = austinCtx.getCatalogMgr().getSelectionById( ctg, GenCtgSelSelectionTable.SELECTION_ID_DEFAULT_VALUE );

						}

					}

					// create the data source
					ItemDataSource src = new ItemDataSource( austinCtx, selection  );

					// The catalog shown is the selection's container, so a request carrying only
					// selection_id still finds its catalog.
					ICatalog _catalog = (ICatalog) selection.getContainer();

					// Static selections bring their own category tree; others use the Checks
					// default, and the value is passed to the bulk-add button.
					int catTreeId = Checks.CATEGORY_TREE_ID_DEFAULT_VALUE;
					if ( selection instanceof StaticSelection ) 
					{

						catTreeId = ((StaticSelection)selection).getCategoryTree().getId();

					}

					// Lookup tables show only the catalog name; other catalogs add the selection
					// name in quotes. Example: catalog 'Parts' with selection 'Spring' gives Parts
					// - 'Spring' followed by a space.
					String sTitle = new StringBuffer().append( _catalog.getName() )
								.append( _catalog.isLookupTable()? "" : " - '" + selection.getName() + "' " )
								.toString();

					// Stores the catalog as the session's current catalog bean before the list is
					// rendered.
					SessionBeanBasket.getCtg(austinCtx).setBean(_catalog);

					StringBuffer ItemsHtmlCode = new StringBuffer( 5000 );

					boolean bHasViewItems_tmp = false;

					boolean bHasModifyItems_tmp = false;

					boolean bHasDeleteItems_tmp = false;

					// Access granted through either the catalog's object group or the selection's
					// object group counts in the checks below.
					int catalogObjGroup2Check = _catalog.getObjectGroupId();
					int selectionObjGroup2Check = selection.getObjectGroupId();

					// A catalog that is not modifiable turns a modify or delete grant into
					// view-only access.
					boolean isModifiable = _catalog.isModifiable();
					//1 Check ordinary catalog
					if (!_catalog.isLookupTable()) 
					{
						// 1.2.1 item modify
						if (austinCtx.getSecurityContext().hasAccess(ObjectActionInfo.Catalog__modify_items, catalogObjGroup2Check) || austinCtx.getSecurityContext().hasAccess(ObjectActionInfo.SelectionMembers__modify_items, selectionObjGroup2Check) ) 
						{

							if (isModifiable) 
							{

								bHasModifyItems_tmp = true;

							}

							else
							{

								bHasViewItems_tmp = true;

							}

						}

						// 1.2.2 item delete
						if (austinCtx.getSecurityContext().hasAccess(ObjectActionInfo.Catalog__delete_items, catalogObjGroup2Check) || austinCtx.getSecurityContext().hasAccess(ObjectActionInfo.SelectionMembers__delete_items, selectionObjGroup2Check) ) 
						{

							if (isModifiable) 
							{

								bHasDeleteItems_tmp = true;

							}

							else
							{

								bHasViewItems_tmp = true;

							}

						}

						// 1.2.3 item view
						if (austinCtx.getSecurityContext().hasAccess(ObjectActionInfo.Catalog__view_items, catalogObjGroup2Check) || austinCtx.getSecurityContext().hasAccess(ObjectActionInfo.SelectionMembers__view_items, selectionObjGroup2Check) ) 
						{

							bHasViewItems_tmp = true;

						}

					}

					//1 Check lookup table
					else
					{

						// Lookup tables skip the security checks: view is always allowed, and
						// modify and delete follow isModifiable alone.
						if (isModifiable) 
						{

							bHasModifyItems_tmp = true;

							bHasDeleteItems_tmp = true;

						}

						bHasViewItems_tmp = true;

					}

					// Without view access the no-privilege page is drawn and the item list is
					// never built.
					if ( !bHasViewItems_tmp ) 
					{

						_writeText( response, out, "\n", _wl_block121Bytes );

						_writeText( response, out, "<!-- \n-- Examplesoft Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Examplesoft 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Examplesoft.\n-->\n", _wl_block122Bytes );

						_writeText( response, out, "\n", _wl_block123Bytes );

						_writeText( response, out, "\n", _wl_block124Bytes );

						_writeText( response, out, "\n", _wl_block125Bytes );

						_writeText( response, out, "\n", _wl_block126Bytes );

						_writeText( response, out, "\n", _wl_block127Bytes );

						_writeText( response, out, "\n", _wl_block128Bytes );

						_writeText( response, out, "\n", _wl_block129Bytes );

						_writeText( response, out, "\n", _wl_block130Bytes );

						_writeText( response, out, "\n", _wl_block131Bytes );

						_writeText( response, out, "\n", _wl_block132Bytes );

						_writeText( response, out, "\n", _wl_block133Bytes );

						_writeText( response, out, "\n", _wl_block134Bytes );

						_writeText( response, out, "\n", _wl_block135Bytes );

						_writeText( response, out, "\n", _wl_block136Bytes );

						_writeText( response, out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n", _wl_block137Bytes );

						_writeText( response, out, "\n", _wl_block138Bytes );

						_writeText( response, out, "\n", _wl_block139Bytes );

						// Same optional GB18030 tooltip style as on the selection-failure path.
						String strGBFontStyle = "";
						if (Configuration.getValue("GB18030_enabled", "off").equals("on")) 
						{

							strGBFontStyle = "style=\"font-family:\u5b8b\u4f53-18030\"";

						}

						_writeText( response, out, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ", _wl_block140Bytes );

						out.print( String.valueOf(strGBFontStyle) );

						_writeText( response, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n", _wl_block141Bytes );

						{
							// Server timer for the no-view page.
							AustinTimer atimer = new AustinTimer();

							// overwrite locale
							String tmpL = txtRequest.getParameter("locale");

							// Same locale override as the selection-failure path; here it comes
							// after the permission flags were computed.
							if ( tmpL != null && !tmpL.equals( "" ) && !tmpL.equals( "null" ) ) 
							{

								String sLanguage = "";
								String sCountry = "";
								String sVariant = "";

								StringTokenizer st = new StringTokenizer( tmpL, "_"  );
								if ( st.hasMoreTokens() ) 
								{

									sLanguage = st.nextToken();

									if ( st.hasMoreTokens() ) 
									{

										sCountry = st.nextToken();

										if ( st.hasMoreTokens() ) 
										{

											sVariant = st.nextToken();

										}

									}

								}

								austinCtx.getLocaleContext().setLocale( new Locale( sLanguage, sCountry, sVariant  ) );

							}

							// record the page visit
							if ((austinCtx.getSecurityContext().getLogFlag() & 1) == 1) 
							{

								// Activity row for the no-view page, under the same bit-0 rule.
								int uid = austinCtx.getSecurityContext().getUserId();

								int cid = austinCtx.isAustin()? company_id : austinCtx.getSecurityContext().getCompanyId();

								GenSecLogUseractivityTable.insert( austinCtx, new GenSecLogUseractivity( uid, (cid), subMenu, new Date() ) );

							}

							austinCtx.getLocalContext().setPage( subMenu );

							austinCtx.getPerfLog().begin( "Page::Header::" + austinCtx.getPageURL(subMenu) );

							// since at this moment we still don't have a guicontext
							// we display the corresponding look based on a parameter
							if ( null != txtRequest.getParameter("display_look") ) 
							{

								austinCtx.getGUIContext().buildLook( txtRequest.getParameter("display_look") );

							}

							// html opening of the no-view page, with dir decided by the locale
							// after any override.
							_writeText( response, out, "\n\n<html ", _wl_block142Bytes );

							if ( LocaleUtils.isBidiRegion(austinCtx.getLocaleContext().getLocale()) ) 
							{

								_writeText( response, out, " dir=\"RTL\" ", _wl_block143Bytes );

							}

							_writeText( response, out, ">\n<head>\n<title>", _wl_block144Bytes );

							out.print( String.valueOf(Tools.displayTitle(austinCtx, subMenu)) );

							_writeText( response, out, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", _wl_block145Bytes );

							out.print( String.valueOf(Const.CHARSET_VALUE) );

							_writeText( response, out, "\">\n\n", _wl_block146Bytes );

							out.print( String.valueOf(UtilBean.getHeadFont()) );

							_writeText( response, out, "\n<script src=\"/js/tools.js\"></script>\n\n", _wl_block147Bytes );

							_writeText( response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n", _wl_block148Bytes );

							_writeText( response, out, "\n\n", _wl_block149Bytes );

							out.print( String.valueOf(austinCtx.getGUIContext().getLook().getStyleSheet()) );

							_writeText( response, out, "\n\n", _wl_block150Bytes );

							out.print( String.valueOf(UtilBean.getAppFont(austinCtx)) );

							_writeText( response, out, "\n\n", _wl_block151Bytes );

							// Same threshold arithmetic as on the selection-failure path: 1800 s
							// gives 1,500,000 ms and a 5-minute message.
							int y = StringUtils.checkInt( Configuration.getValue("max_inactive_interval"),  (60 * 30) );
							int js_session_warn_time_befor_timeout = y / 6;

							_writeText( response, out, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", _wl_block152Bytes );

							// First of eight numeric slots on the no-view page, all holding the
							// same threshold.
							out.print( String.valueOf((y-js_session_warn_time_befor_timeout)*1000) );

							_writeText( response, out, ")\n        {\n            if (window.confirm(\"", _wl_block153Bytes );

							out.print( String.valueOf(austinCtx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { js_session_warn_time_befor_timeout/60 + ""})) );

							_writeText( response, out, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ", _wl_block154Bytes );

							out.print( String.valueOf((y-js_session_warn_time_befor_timeout)*1000) );

							_writeText( response, out, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ", _wl_block155Bytes );

							out.print( String.valueOf((y-js_session_warn_time_befor_timeout)*1000) );

							_writeText( response, out, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", _wl_block156Bytes );

							out.print( String.valueOf((y-js_session_warn_time_befor_timeout)*1000) );

							_writeText( response, out, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"", _wl_block157Bytes );

							out.print( String.valueOf(austinCtx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { js_session_warn_time_befor_timeout/60 + ""})) );

							_writeText( response, out, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", _wl_block158Bytes );

							out.print( String.valueOf((y-js_session_warn_time_befor_timeout)*1000) );

							_writeText( response, out, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ", _wl_block159Bytes );

							out.print( String.valueOf((y-js_session_warn_time_befor_timeout)*1000) );

							_writeText( response, out, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ", _wl_block160Bytes );

							out.print( String.valueOf((y-js_session_warn_time_befor_timeout)*1000) );

							_writeText( response, out, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ", _wl_block161Bytes );

							out.print( String.valueOf((y-js_session_warn_time_befor_timeout)*1000) );

							_writeText( response, out, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n", _wl_block162Bytes );

							out.print( String.valueOf(UtilBean.getToolbarPos(austinCtx)) );

							_writeText( response, out, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n", _wl_block163Bytes );

							StringBuffer headerBuffer = new StringBuffer();

							StringBuffer buf = new StringBuffer();

							// Breadcrumb for the no-view page, built by the same right-to-left
							// climb through the parent menus.
							TopMenu2 m = austinCtx.getMenu( subMenu );

							IColorScheme cs = austinCtx.getGUIContext().getColorScheme( m.getColorSchemeName() );

							headerBuffer.append( "<table cellspacing=0 cellpadding=1 border=0> <tr> " );

							buf.append( "<td valign='middle' nowrap style='font-size:7pt' width='100%'>" );

							buf.append( "<b><font color='#111111'>" );
							buf.append( m.getMainPageName(austinCtx) );

							buf.append( "</font></b>" );
							buf.append( "</td>" );

							// prepend one link cell per parent menu
							while ( m.getParentMenu() != null ) 
							{

								m = m.getParentMenu();
								String mName = (null == m.getParentMenu() ? m.getName() : m.getMainPageName(austinCtx) );
								StringBuffer tmpBuffer = buf;

								buf = new StringBuffer();

								buf.append( "<td valign='middle' nowrap style='font-size:7pt'>" );

								buf.append( "<a target=rightframe href='" );

								buf.append( austinCtx.getPageURL(m.getMainPageId()) );

								buf.append( "'>" );

								buf.append( "<b><font color='#111111'>" );

								buf.append( mName );

								buf.append( "</font></b>" );

								buf.append( "</a>" );

								buf.append( "</td>" );

								buf.append( "<td valign='middle'>" + cs.getSeparatorImgTag(austinCtx) + "</td>" );

								buf.append( tmpBuffer );

							}

							headerBuffer.append( buf );

							headerBuffer.append( "</tr></table>" );

							_writeText( response, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n", _wl_block164Bytes );

							{

								// Bookmark registration on the no-view page, again only for
								// addable or bookmarkable pages.
								if ( austinCtx.getPageAddFlag(subMenu) || austinCtx.getPageBookmarkableFlag(subMenu)) 
								{
									String fullUrl = new StringBuffer().append("<a class=popupMenu target=rightframe href=\"")
																	.append(austinCtx.getPageURL(subMenu))
																	.append("\">")
																	.append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">")
																	.append(austinCtx.getPageTitle(subMenu))
																	.append("</td></a>")
																	.toString();

									_writeText( response, out, "\n   page_bookmark_mylinks_submenu_id = '", _wl_block165Bytes );

									out.print( String.valueOf(austinCtx.getPageId(subMenu)) );

									_writeText( response, out, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('", _wl_block166Bytes );

									out.print( String.valueOf(subMenu) );

									_writeText( response, out, "', '", _wl_block167Bytes );

									out.print( String.valueOf(StringUtils.escapeForJS(fullUrl)) );

									_writeText( response, out, "');\n           }\n        }\n    }\n", _wl_block168Bytes );

								}

							}

							_writeText( response, out, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", _wl_block169Bytes );

							// Breadcrumb printed into the double-quoted innerHTML assignment,
							// under the single-quote rule for its markup.
							out.print( String.valueOf(headerBuffer.toString()) );

							_writeText( response, out, "\";\n    }\n}\n\n</script>\n\n", _wl_block170Bytes );
							// for debugging / printing
							out.println( "<input type=hidden name=pageId value='" + subMenu + "'>" );
							out.println( "<input type=hidden name=pageStr value='" + austinCtx.getPageId(subMenu) + "'>" );

							austinCtx.getPerfLog().end( "Page::Header::" + austinCtx.getPageURL(subMenu) );

							// here we display the page
							austinCtx.getPerfLog().begin( "Page::Body::" + austinCtx.getPageURL(subMenu) );

							// A flag set by the access check wins over the catalog message: the
							// general warning is shown and the flag reset.
							if ( !austinCtx.isValid() ) 
							{

								out.println( austinCtx.getGUIContext().getLook().startParagraph( subMenu, austinCtx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1  ) );

								out.println( austinCtx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>" );

								out.println( austinCtx.getGUIContext().getLook().endParagraph() );

								austinCtx.setValid( true );

							}
							else
							{

								_writeText( response, out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"", _wl_block171Bytes );

								out.print( String.valueOf(StringUtils.escapeForJS(austinCtx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())) );

								_writeText( response, out, "\";\n  this.ITEM_MODIFIED_JS = \"", _wl_block172Bytes );

								out.print( String.valueOf(StringUtils.escapeForJS(austinCtx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())) );

								_writeText( response, out, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ", _wl_block173Bytes );

								out.print( String.valueOf(LocaleUtils.isBidiRegion(austinCtx.getLocaleContext().getLocale())?"true":"false") );

								_writeText( response, out, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ", _wl_block174Bytes );

								out.print( String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP")?"true":"false") );

								_writeText( response, out, ";\n\n</script>\n", _wl_block175Bytes );

								_writeText( response, out, "\n", _wl_block176Bytes );

								// The no-view message goes through UtilBean.showResult. Unlike the
								// selection-failure path this path does not return, so the
								// trailing blocks and the stored-forward check still follow.
								out.println( UtilBean.showResult(austinCtx, austinCtx.getMessage(ResourceList.CATEGORY_ERROR_NO_PRIVILEGES_TO_VIEW_CATALOG).toString()) );

								_writeText( response, out, "\n", _wl_block177Bytes );

								_writeText( response, out, "\n", _wl_block178Bytes );

								_writeText( response, out, "\n", _wl_block179Bytes );

								_writeText( response, out, "\n", _wl_block180Bytes );

								_writeText( response, out, "\n\n\n<!-- start footer -->\n\n", _wl_block181Bytes );

							}

							// Body timer of the no-view page.
							austinCtx.getPerfLog().end( "Page::Body::" + austinCtx.getPageURL(subMenu) );

							_writeText( response, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n", _wl_block182Bytes );

							// Timing failures are printed and ignored, as on the other paths.
							try 
							{

								atimer.stop();

								out.println( "sPerformance += \"[Server (ms): " + atimer.getDiff() + "]\";" );
								AustinPerformance.update(subMenu, atimer.getDiff());

							}
							catch (Throwable tPerfo) 
							{

								tPerfo.printStackTrace();

							} 

							_writeText( response, out, "\n// alert(sPerformance);\n</script>\n\n", _wl_block183Bytes );

							// Bottom row of the no-view page.
							out.println(austinCtx.getGUIContext().getLook().displayBottomRow(subMenu));

							_writeText( response, out, "\n\n</body>\n</html>\n", _wl_block184Bytes );

							_writeText( response, out, "\n", _wl_block185Bytes );

							_writeText( response, out, "\n", _wl_block186Bytes );

						}

					}

					else
					{

						// Item-list page for users with view access: same head, then the action
						// result, the list and the buttons.
						_writeText( response, out, "\n", _wl_block187Bytes );

						_writeText( response, out, "<!-- \n-- Examplesoft Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Examplesoft 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Examplesoft.\n-->\n", _wl_block188Bytes );

						_writeText( response, out, "\n", _wl_block189Bytes );

						_writeText( response, out, "\n", _wl_block190Bytes );

						_writeText( response, out, "\n", _wl_block191Bytes );

						_writeText( response, out, "\n", _wl_block192Bytes );

						_writeText( response, out, "\n", _wl_block193Bytes );

						_writeText( response, out, "\n", _wl_block194Bytes );

						_writeText( response, out, "\n", _wl_block195Bytes );

						_writeText( response, out, "\n", _wl_block196Bytes );

						_writeText( response, out, "\n", _wl_block197Bytes );

						_writeText( response, out, "\n", _wl_block198Bytes );

						_writeText( response, out, "\n", _wl_block199Bytes );

						_writeText( response, out, "\n", _wl_block200Bytes );

						_writeText( response, out, "\n", _wl_block201Bytes );

						_writeText( response, out, "\n", _wl_block202Bytes );

						_writeText( response, out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n", _wl_block203Bytes );

						_writeText( response, out, "\n", _wl_block204Bytes );

						_writeText( response, out, "\n", _wl_block205Bytes );

						// GB18030 tooltip style for the item-list page.
						String strGBFontStyle = "";
						if (Configuration.getValue("GB18030_enabled", "off").equals("on")) 
						{

							strGBFontStyle = "style=\"font-family:\u5b8b\u4f53-18030\"";

						}

						_writeText( response, out, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ", _wl_block206Bytes );

						out.print( String.valueOf(strGBFontStyle) );

						_writeText( response, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n", _wl_block207Bytes );

						{
							// Server timer for the item-list page; it covers the action handling
							// and the list rendering.
							AustinTimer atimer = new AustinTimer();

							// overwrite locale
							String tmpL = txtRequest.getParameter("locale");

							// Locale override for the item-list page; list messages and result
							// titles use the locale set here.
							if ( tmpL != null && !tmpL.equals( "" ) && !tmpL.equals( "null" ) ) 
							{

								String sLanguage = "";
								String sCountry = "";
								String sVariant = "";

								StringTokenizer st = new StringTokenizer( tmpL, "_"  );
								if ( st.hasMoreTokens() ) 
								{

									sLanguage = st.nextToken();

									if ( st.hasMoreTokens() ) 
									{

										sCountry = st.nextToken();

										if ( st.hasMoreTokens() ) 
										{

											sVariant = st.nextToken();

										}

									}

								}

								austinCtx.getLocaleContext().setLocale( new Locale( sLanguage, sCountry, sVariant  ) );

							}

							// record the page visit
							if ((austinCtx.getSecurityContext().getLogFlag() & 1) == 1) 
							{

								// Activity row for the item-list page.
								int uid = austinCtx.getSecurityContext().getUserId();

								int cid = austinCtx.isAustin()? company_id : austinCtx.getSecurityContext().getCompanyId();

								GenSecLogUseractivityTable.insert( austinCtx, new GenSecLogUseractivity( uid, (cid), subMenu, new Date() ) );

							}

							austinCtx.getLocalContext().setPage( subMenu );

							austinCtx.getPerfLog().begin( "Page::Header::" + austinCtx.getPageURL(subMenu) );

							// since at this moment we still don't have a guicontext
							// we display the corresponding look based on a parameter
							if ( null != txtRequest.getParameter("display_look") ) 
							{

								// Look rebuilt from display_look before the list's stylesheet is
								// printed.
								austinCtx.getGUIContext().buildLook( txtRequest.getParameter("display_look") );

							}

							_writeText( response, out, "\n\n<html ", _wl_block208Bytes );

							if ( LocaleUtils.isBidiRegion(austinCtx.getLocaleContext().getLocale()) ) 
							{

								_writeText( response, out, " dir=\"RTL\" ", _wl_block209Bytes );

							}

							_writeText( response, out, ">\n<head>\n<title>", _wl_block210Bytes );

							out.print( String.valueOf(Tools.displayTitle(austinCtx, subMenu)) );

							_writeText( response, out, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", _wl_block211Bytes );

							out.print( String.valueOf(Const.CHARSET_VALUE) );

							_writeText( response, out, "\">\n\n", _wl_block212Bytes );

							out.print( String.valueOf(UtilBean.getHeadFont()) );

							_writeText( response, out, "\n<script src=\"/js/tools.js\"></script>\n\n", _wl_block213Bytes );

							_writeText( response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n", _wl_block214Bytes );

							_writeText( response, out, "\n\n", _wl_block215Bytes );

							out.print( String.valueOf(austinCtx.getGUIContext().getLook().getStyleSheet()) );

							_writeText( response, out, "\n\n", _wl_block216Bytes );

							out.print( String.valueOf(UtilBean.getAppFont(austinCtx)) );

							_writeText( response, out, "\n\n", _wl_block217Bytes );

							// Threshold arithmetic for the item-list page, identical to the other
							// two paths.
							int y = StringUtils.checkInt( Configuration.getValue("max_inactive_interval"),  (60 * 30) );
							int js_session_warn_time_befor_timeout = y / 6;

							_writeText( response, out, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", _wl_block218Bytes );

							out.print( String.valueOf((y-js_session_warn_time_befor_timeout)*1000) );

							_writeText( response, out, ")\n        {\n            if (window.confirm(\"", _wl_block219Bytes );

							out.print( String.valueOf(austinCtx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { js_session_warn_time_befor_timeout/60 + ""})) );

							_writeText( response, out, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ", _wl_block220Bytes );

							out.print( String.valueOf((y-js_session_warn_time_befor_timeout)*1000) );

							_writeText( response, out, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ", _wl_block221Bytes );

							out.print( String.valueOf((y-js_session_warn_time_befor_timeout)*1000) );

							_writeText( response, out, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", _wl_block222Bytes );

							out.print( String.valueOf((y-js_session_warn_time_befor_timeout)*1000) );

							_writeText( response, out, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"", _wl_block223Bytes );

							out.print( String.valueOf(austinCtx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { js_session_warn_time_befor_timeout/60 + ""})) );

							_writeText( response, out, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", _wl_block224Bytes );

							out.print( String.valueOf((y-js_session_warn_time_befor_timeout)*1000) );

							_writeText( response, out, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ", _wl_block225Bytes );

							out.print( String.valueOf((y-js_session_warn_time_befor_timeout)*1000) );

							_writeText( response, out, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ", _wl_block226Bytes );

							out.print( String.valueOf((y-js_session_warn_time_befor_timeout)*1000) );

							_writeText( response, out, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ", _wl_block227Bytes );

							out.print( String.valueOf((y-js_session_warn_time_befor_timeout)*1000) );

							_writeText( response, out, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n", _wl_block228Bytes );

							out.print( String.valueOf(UtilBean.getToolbarPos(austinCtx)) );

							_writeText( response, out, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n", _wl_block229Bytes );

							// Breadcrumb buffers for the item-list page.
							StringBuffer headerBuffer = new StringBuffer();

							StringBuffer buf = new StringBuffer();

							TopMenu2 m = austinCtx.getMenu( subMenu );

							IColorScheme cs = austinCtx.getGUIContext().getColorScheme( m.getColorSchemeName() );

							headerBuffer.append( "<table cellspacing=0 cellpadding=1 border=0> <tr> " );

							buf.append( "<td valign='middle' nowrap style='font-size:7pt' width='100%'>" );

							buf.append( "<b><font color='#111111'>" );
							buf.append( m.getMainPageName(austinCtx) );

							buf.append( "</font></b>" );
							buf.append( "</td>" );

							// prepend one link cell per parent menu
							while ( m.getParentMenu() != null ) 
							{

								// Each parent menu adds a link cell and a separator to the left,
								// as on the other paths.
								m = m.getParentMenu();
								String mName = (null == m.getParentMenu() ? m.getName() : m.getMainPageName(austinCtx) );
								StringBuffer tmpBuffer = buf;

								buf = new StringBuffer();

								buf.append( "<td valign='middle' nowrap style='font-size:7pt'>" );

								buf.append( "<a target=rightframe href='" );

								buf.append( austinCtx.getPageURL(m.getMainPageId()) );

								buf.append( "'>" );

								buf.append( "<b><font color='#111111'>" );

								buf.append( mName );

								buf.append( "</font></b>" );

								buf.append( "</a>" );

								buf.append( "</td>" );

								buf.append( "<td valign='middle'>" + cs.getSeparatorImgTag(austinCtx) + "</td>" );

								buf.append( tmpBuffer );

							}

							headerBuffer.append( buf );

							headerBuffer.append( "</tr></table>" );

							_writeText( response, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n", _wl_block230Bytes );

							{

								// Bookmark registration on the item-list page.
								if ( austinCtx.getPageAddFlag(subMenu) || austinCtx.getPageBookmarkableFlag(subMenu)) 
								{
									String fullUrl = new StringBuffer().append("<a class=popupMenu target=rightframe href=\"")
																	.append(austinCtx.getPageURL(subMenu))
																	.append("\">")
																	.append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">")
																	.append(austinCtx.getPageTitle(subMenu))
																	.append("</td></a>")
																	.toString();

									_writeText( response, out, "\n   page_bookmark_mylinks_submenu_id = '", _wl_block231Bytes );

									out.print( String.valueOf(austinCtx.getPageId(subMenu)) );

									_writeText( response, out, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('", _wl_block232Bytes );

									out.print( String.valueOf(subMenu) );

									_writeText( response, out, "', '", _wl_block233Bytes );

									out.print( String.valueOf(StringUtils.escapeForJS(fullUrl)) );

									_writeText( response, out, "');\n           }\n        }\n    }\n", _wl_block234Bytes );

								}

							}

							_writeText( response, out, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", _wl_block235Bytes );

							// Breadcrumb into the parent page's path_of_active_page element.
							out.print( String.valueOf(headerBuffer.toString()) );

							_writeText( response, out, "\";\n    }\n}\n\n</script>\n\n", _wl_block236Bytes );
							// for debugging / printing
							out.println( "<input type=hidden name=pageId value='" + subMenu + "'>" );
							out.println( "<input type=hidden name=pageStr value='" + austinCtx.getPageId(subMenu) + "'>" );

							austinCtx.getPerfLog().end( "Page::Header::" + austinCtx.getPageURL(subMenu) );

							// here we display the page
							austinCtx.getPerfLog().begin( "Page::Body::" + austinCtx.getPageURL(subMenu) );

							// A flag set by the access check replaces the whole list with the
							// general warning and is then reset.
							if ( !austinCtx.isValid() ) 
							{

								out.println( austinCtx.getGUIContext().getLook().startParagraph( subMenu, austinCtx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1  ) );

								out.println( austinCtx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>" );

								out.println( austinCtx.getGUIContext().getLook().endParagraph() );

								austinCtx.setValid( true );

							}
							else
							{

								// With a valid context the smartrenderer script comes first, then
								// the action result and the list.
								_writeText( response, out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"", _wl_block237Bytes );

								out.print( String.valueOf(StringUtils.escapeForJS(austinCtx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())) );

								_writeText( response, out, "\";\n  this.ITEM_MODIFIED_JS = \"", _wl_block238Bytes );

								out.print( String.valueOf(StringUtils.escapeForJS(austinCtx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())) );

								_writeText( response, out, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ", _wl_block239Bytes );

								out.print( String.valueOf(LocaleUtils.isBidiRegion(austinCtx.getLocaleContext().getLocale())?"true":"false") );

								_writeText( response, out, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ", _wl_block240Bytes );

								out.print( String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP")?"true":"false") );

								_writeText( response, out, ";\n\n</script>\n", _wl_block241Bytes );

								_writeText( response, out, "\n", _wl_block242Bytes );

								// Prints ItemAction.doAction's output for this request just ahead
								// of the list.
								out.println( ItemAction.doAction( txtRequest, austinCtx  ) );

								// there are items to show
								if ( src.size() != 0 ) 
								{

									// Start row as text, '0' when the repagination parameter is
									// absent; a value that is not a number makes parseInt throw,
									// which lands in the outer catch and its error redirect.
									String sStartAtRow = StringUtils.checkString(txtRequest.getParameter("repaginate_start_at_row"), "0");
									int iSize = src.size();
									// Rows per page for this catalog.
									int iPageSize = ItemSetView.getPageSize(austinCtx, _catalog);
									// first and last row shown on this page, 1-based
									int iFirstRow = iSize == 0 ? 0 : Integer.parseInt(sStartAtRow) + 1;
									// Example with 45 items and 20 per page: start 0 gives rows 1
									// to 1 + 19 = 20; start 40 gives first row 41 and, since 45 -
									// 41 = 4 is under 20, last row 45.
									int iLastRow = iFirstRow + (iSize - iFirstRow < iPageSize ? iSize - iFirstRow : iPageSize - 1);
									// A start beyond the end makes the last row fall below the
									// first: start 60 of 45 gives 61 and 45, so the range is reset
									// to 1 and min(20, 45) = 20.
									if ( iLastRow < iFirstRow ) 
									{

										iFirstRow = 1;
										iLastRow = Math.min(iPageSize, iSize);

									}

									// Result title: the list title plus an 'entries' message for
									// lookup tables or an 'items' message otherwise, each given
									// first row, last row and total.
									String sResultTitle = new StringBuffer().append( sTitle )
												.append( _catalog.isLookupTable()
													? austinCtx.getMessage(ResourceList.CATEGORY_INFO_ENTRIES_RESULT, new Object[] { new Integer(iFirstRow), new Integer(iLastRow), new Integer(iSize) })
													: austinCtx.getMessage(ResourceList.CATEGORY_INFO_ITEMS_RESULT, new Object[] { new Integer(iFirstRow), new Integer(iLastRow), new Integer(iSize) }) )
												.toString();

									StringBuffer sbListHtmlCode = new StringBuffer( 5000 );

									// Fills the list header, the item rows and the save-selection
									// script into the three buffers and adds buttons to bl, shaped
									// by the three permission flags.
									ItemSetView.displaySelectionListAttributes(txtRequest, _catalog, austinCtx, src, selection, subMenu, sResultTitle,
										bHasViewItems_tmp, bHasModifyItems_tmp, bHasDeleteItems_tmp, bl, sbListHtmlCode, ItemsHtmlCode, tmpOptionalURLParameters, sbSaveSelQryStr);

									// For a non-empty list the bulk-add button appears only for
									// lookup tables at their latest version; the empty-list branch
									// below adds it for any catalog at its latest version.
									if ( _catalog.isLookupTable() ) 
									{

										int iRootCategory = Checks.CATEGORY_ID_DEFAULT_VALUE;

										if ( _catalog.isLatest() ) 
										{

											ItemNodeView.displayAddBulkAddButton(austinCtx, bl, pageLinks, _catalog, catTreeId, iRootCategory);

										}

									}

									_writeText( response, out, "\n\n                    ", _wl_block243Bytes );

									out.print( String.valueOf(sbListHtmlCode) );

									_writeText( response, out, "\n                    ", _wl_block244Bytes );

									out.print( String.valueOf(ItemsHtmlCode) );

									_writeText( response, out, "\n\n                    <script language='JavaScript'>\n\n                        ", _wl_block245Bytes );

									out.print( String.valueOf(sbSaveSelQryStr) );

									_writeText( response, out, "\n\n                        ////////////////////////////////////////////////////////////////////////////\n                        // XXX hack to overwrite ModifyItemsInDataEntryScreenWA  submit javascript\n                        ////////////////////////////////////////////////////////////////////////////\n\n                        function modifyitemsindataentryscreen_webaction(f, arg0, arg1, arg2, arg3, arg4)\n                        {\n\n                            if(arg0 == null) return false;        f.catalog_id.value=arg0;\n\n                            // overwrite the item ids with the ones selected in checboxes\n                            // if this is set up with -1 as item id, only when the edit button is clicked\n                            if(arg1 == -1)\n                            {\n                                arg1 = getListOfItems();\n\n                                if(arg1 == '')\n                                {\n                                    showError('", _wl_block246Bytes );

									out.print( String.valueOf(StringUtils.escapeForJS(austinCtx.getMessage(ResourceList.CATEGORY_ERROR_SELECT_ATLEAST_ONE_ITEM))) );

									_writeText( response, out, "');\n                                    return false;\n                                }\n                            }\n\n                            if(arg1 == null) return false;        f.item_ids.value=arg1;\n                            if(arg2 == null) return false;        f.version_id.value=arg2;\n                            if(arg3 == null) return false;        f.category_tree_id.value=arg3;\n                            if(arg4 == null) return false;        f.category_id.value=arg4;\n                            f.submit();return false;\n                        }\n                    </script>\n                    ", _wl_block247Bytes );

								}
								else
								{

									out.println( "<p>" );

									// Empty list: a one-column table whose only content is the 'no
									// items found' message.
									TableBean tb = new TableBean( null, austinCtx, subMenu, sTitle, 1, null, null  );

									tb.setMsgIfEmpty( austinCtx.getMessage(ResourceList.CATEGORY_INFO_NO_ITEMS_FOUND).toString() );
									out.println( tb.displayTable() );

									out.println( "<p>" );

									// the empty view has no category select, so the root category is used
									int iRootCategory = Checks.CATEGORY_ID_DEFAULT_VALUE ;

									if ( _catalog.isLatest() ) 
									{

										ItemNodeView.displayAddBulkAddButton(austinCtx, bl, pageLinks, _catalog, catTreeId, iRootCategory);

									}

								}

								// Replaces the bookmark defaults with the shown selection's name
								// and id.
								if ( null != selection ) 
								{

									selectionName = selection.getName();

									iSelID = selection.getId();

								}

								_writeText( response, out, "\n\n<script language='JavaScript'>\n\npage_bookmark_mylinks_extra = '", _wl_block248Bytes );

								// Packs 'selection_id=<id>' for the bookmark, with -1 when no
								// selection was recorded.
								out.print( String.valueOf(StringUtils.packQueryString( new StringBuffer().append("selection_id=" ).append(iSelID).toString())) );

								_writeText( response, out, "';\npage_bookmark_mylinks_title = \"", _wl_block249Bytes );

								// Bookmark title: the localised 'selection' label followed by the
								// selection name, escaped for the double-quoted string.
								out.print( String.valueOf(StringUtils.escapeForJS(new StringBuffer().append(austinCtx.getMessage(ResourceList.CATEGORY_INFO_SELECTION).toString()).append(selectionName).toString())) );

								_writeText( response, out, "\";\n\n</script>\n\n", _wl_block250Bytes );

								// Scroller from the look, built around the button list.
								out.print( String.valueOf(austinCtx.getGUIContext().getLook().getScroller(subMenu, bl)) );

								_writeText( response, out, "\n", _wl_block251Bytes );

								// Button list printed after the scroller, including any buttons
								// added by the list and bulk-add code.
								out.print( String.valueOf(bl.toString()) );

								_writeText( response, out, "\n\n", _wl_block252Bytes );

								_writeText( response, out, "\n", _wl_block253Bytes );

								_writeText( response, out, "\n", _wl_block254Bytes );

								_writeText( response, out, "\n", _wl_block255Bytes );

								_writeText( response, out, "\n\n\n<!-- start footer -->\n\n", _wl_block256Bytes );

							}

							// Body timer closed once the list and buttons are written.
							austinCtx.getPerfLog().end( "Page::Body::" + austinCtx.getPageURL(subMenu) );

							_writeText( response, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n", _wl_block257Bytes );

							try 
							{

								atimer.stop();

								out.println( "sPerformance += \"[Server (ms): " + atimer.getDiff() + "]\";" );
								AustinPerformance.update(subMenu, atimer.getDiff());

							}
							catch (Throwable tPerfo) 
							{

								tPerfo.printStackTrace();

							} 

							_writeText( response, out, "\n// alert(sPerformance);\n</script>\n\n", _wl_block258Bytes );

							out.println(austinCtx.getGUIContext().getLook().displayBottomRow(subMenu));

							_writeText( response, out, "\n\n</body>\n</html>\n", _wl_block259Bytes );

							_writeText( response, out, "\n", _wl_block260Bytes );

							_writeText( response, out, "\n", _wl_block261Bytes );

						}

					}

				}

				// Trailing blocks written after every branch that did not return.
				_writeText( response, out, "\n\n", _wl_block262Bytes );

				_writeText( response, out, "\n", _wl_block263Bytes );

				_writeText( response, out, "\n", _wl_block264Bytes );

				_writeText( response, out, "\n", _wl_block265Bytes );

				_writeText( response, out, "\n", _wl_block266Bytes );

				_writeText( response, out, "\n", _wl_block267Bytes );

				_writeText( response, out, "\n", _wl_block268Bytes );

				_writeText( response, out, "\n", _wl_block269Bytes );

				_writeText( response, out, "\n", _wl_block270Bytes );

				_writeText( response, out, "\n", _wl_block271Bytes );

				_writeText( response, out, "\n\n", _wl_block272Bytes );

				_writeText( response, out, "\n", _wl_block273Bytes );

			}

			catch (Throwable t_sMenu) 
			{

				// Locale for the error page's URL, taken from the user's LOCALE setting with '' as
				// fallback; it is URL-encoded as UTF-8 below.
				String msgLocale = StringUtils.checkString( austinCtx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "" );

				// Default error output: a script that sends the whole frame set to the static
				// error page by assigning top.document.location.href.
				String tmpErrorString =
					"<script language=\"JavaScript\">\n"+"top.document.location.href = \"" +
					Tools.getURL( austinCtx, ResourceList.PAGE_OBJ_STATIC_ERROR ) +
					"?locale=" + URLEncoder.encode( msgLocale, "UTF-8" ) + "\"\n" +
					"</script>\n";

				try 
				{

					// Everything ends up here...
					if ( !(t_sMenu instanceof AustinException) ) 
					{

						// Only throwables other than AustinException are logged, under the
						// 'jsp.footer' logger.
						Logger logger = Logger.getLogger( "jsp.footer" );
						logger.error( "Not an AustinException", t_sMenu);

					}

					// The stack trace replaces the redirect only when exception_visible is exactly
					// 'true' and the context is internal.
					if ( "true".equals( Configuration.getValue("exception_visible", ""))  && austinCtx.isAustin() ) 
					{

						CharArrayWriter cw = new CharArrayWriter(1000);
						PrintWriter pw = new PrintWriter(cw);
						t_sMenu.printStackTrace(pw);
						// showError wraps the trace text; the writer is closed after the text has
						// been read.
						tmpErrorString = UtilBean.showError(austinCtx, cw.toString());
						pw.close();

					}

				}
				catch (Throwable t_in_catch) 
				{

				}
				finally 
				{

					// Runs even when logging or trace building failed, because the inner catch
					// swallows those failures; the output is whatever tmpErrorString last held.
					out.println(tmpErrorString);

				}

			}

			finally 
			{

				try 
				{

					// Cleanup, page-timer end and useTransaction all come before the profile dump,
					// and commit comes after it.
					austinCtx.getDBContext().cleanUp();

					austinCtx.getPerfLog().end( "Page::" + austinCtx.getPageURL(subMenu) );

					austinCtx.getDBContext().useTransaction();

					int id = austinCtx.getPerfLog().dump();

					try 
					{

						// The profile link is printed only when the session holds a PERF_POPUP
						// entry; a failure here is logged and does not stop the commit.
						if ( null != austinCtx.getSessionContext().getFromSession("PERF_POPUP") && bPerfoPopup ) 
						{

							// Analysis page URL with profile_id set to the dump id, for example
							// profile_id=42.
							String popupUrl = Tools.getURL( austinCtx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS ) + "?profile_id=" + id;

							// Printed after everything the try block wrote, as the last part of
							// that output.
							out.println( UtilBean.showResult(austinCtx, "Profile info for " +  id + " ready at " + UtilBean.getSubmitButtonJS(austinCtx, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('" + popupUrl + "'); return false;\"", false, null)) );

						}

					}

					catch (Throwable ipopup) 
					{

						Logger logger = Logger.getLogger( "jsp.footer" );
						logger.error( "Could not display popup", ipopup);

					}

					austinCtx.getDBContext().commit();

				}

				catch (Throwable t2_sMenu) 
				{

					// Any failure in cleanup, dump or commit rolls the transaction back, prints
					// the trace and logs it; the exception does not propagate further.
					austinCtx.getDBContext().rollback();

					t2_sMenu.printStackTrace();
					Logger logger = Logger.getLogger( "jsp.footer" );
					logger.error( "Performance: rollback", t2_sMenu);

				}

				finally
				{

					// cleanUp runs a second time whether the commit succeeded or not.
					austinCtx.getDBContext().cleanUp();

				}

				// Unregisters the thread registered at the start of the try.
				FuzaoThread.unregisterThread();

			}

			// A forward stored on the GUI context during the request takes over the response: the
			// buffered page is discarded and the request goes to the stored URL with its
			// parameters.
			if ( ( null != austinCtx ) && ( null != austinCtx.getGUIContext() ) &&  ( austinCtx.getGUIContext().isJSPForwardSet() ) ) 
			{

				StringBuffer encodedParams = new StringBuffer("");

				HashMap params = austinCtx.getGUIContext().getJSPForwardParams();
				if ( null != params && params.size() > 0 ) 
				{
					int intCount = 0;

					// Parameters are joined as '?k=v' then '&k=v' in the map's iteration order,
					// with no URL encoding; keys and values must be Strings or the casts throw.
					// Example: a map holding a=1 gives '?a=1'.
					for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) 
					{
						String key = (String) entry.getKey();	
						String value = (String) entry.getValue();
						if( intCount == 0 ) 
						{

							encodedParams.append( "?" + key + "=" + value );

						}

						else
						{

							encodedParams.append( "&" + key + "=" + value );

						}

						intCount++;
					}
				}

				// The parameter string's UTF-8 bytes are reread as ISO-8859-1, one char per byte:
				// ASCII passes unchanged, while a two-byte character such as 'é' becomes two
				// chars.
				String forwardingURL = new StringBuffer().append(austinCtx.getGUIContext().getJSPForwardURL()).append(new String(encodedParams.toString().getBytes("UTF-8"),"ISO8859-1")).toString();
				// Clearing the stored URL keeps the next request in this session from forwarding
				// again.
				austinCtx.getGUIContext().setJSPForwardURL( null );

				// JspWriter.clear throws an IOException if the buffer was already flushed, which
				// sends the request to the outer catch instead of the forward.
				out.clear();
				pageContext.forward( forwardingURL );

				return;
			}

			// Final newline blocks, written when no forward took place.
			_writeText( response, out, "\n", _wl_block274Bytes );

			_writeText( response, out, "\n", _wl_block275Bytes );

			_writeText( response, out, "\n", _wl_block276Bytes );

		}
		catch (Throwable tPage) 
		{

			while (out != null && out != tmpOut) out = pageContext.popBody();
			((PageContextImpl)pageContext).handlePageException( tPage );

		}

	}
}
