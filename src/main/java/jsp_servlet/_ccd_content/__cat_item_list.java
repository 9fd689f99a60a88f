/*
 * Serves the catalog item list page. It checks the login and the page privilege, then works out
 * the catalog, category tree, version and category from request parameters, falling back to the
 * session's selection and tree beans. It then writes one of several page variants around the
 * shared header and footer text. Static text goes out through _writeText, which sends pre-encoded
 * bytes when the response charset matches and plain text otherwise. Requests without a valid
 * login, or with a doit other than get_items, are forwarded away before any list is built. A
 * forward stored in the GUI context, such as the single-item jump to data entry, runs only after
 * the finally block has released the database context.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.austinBeans.CategoryTreeBean;
import com.ibm.ccd.common.austinBeans.SelectionBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.SessionBeanEnum;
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
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.SessionBeanBasket;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webactions.gen.AddItemInDataEntryScreenWA;
import com.ibm.ccd.common.web.webactions.gen.AddItemWA;
import com.ibm.ccd.common.web.webactions.gen.ModifyItemsInDataEntryScreenWA;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.common.CategorySelection;
import com.ibm.ccd.content.common.CompositeSelection;
import com.ibm.ccd.content.common.EntireCatalogSelection;
import com.ibm.ccd.content.common.ItemDataSource;
import com.ibm.ccd.content.common.Selection;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICategory;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.content.interfaces.ISelection;
import com.ibm.ccd.content.view.CategoryNodeView;
import com.ibm.ccd.content.view.ItemAction;
import com.ibm.ccd.content.view.ItemSetView;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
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
 * Page class for the catalog item list; each block of static page text is held twice, as a string
 * and as a byte array built from it when the class loads.
 *
 * Page class whose static text is held as String constants, each encoded once into a matching byte
 * array when the class is initialized. The fragments are emitted in order with request values
 * written between them, so a fragment may open a string or statement that a later one closes.
 *
 * Each String field holds one fixed piece of page text. Pieces are written in numeric order, with
 * request values placed between them. Each paired byte array is built from its String once, at
 * class initialization, so a changed String also changes its bytes.
 *
 * Renders the item list of one catalog category, or of a tree's unassigned items, inside the
 * shared page frame. The page id in subMenu drives the privilege check, the perf log names, the
 * breadcrumb, the activity log and the footer timing.
 */
public final class __cat_item_list extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

  /**
   * Page object id from ResourceList; static but not final.
   *
   * Page id used for the view privilege, page URL, perf log names, activity log and menu lookup.
   */
  static int subMenu = com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_CAT_ITEM_LIST;
  
  static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_content/cat_item_list.jsp#1 $";
  static final String cvsTagName = "$Name:  $";
  
  /**
   * One logger per page instance, named "jsp.cat_item_list".
   *
   * Catalog and category lookup failures are logged here at debug level before the refresh
   * message is shown.
   */
  Logger logger = Logger.getLogger("jsp.cat_item_list");	
  
//
// ===== Start of section containing precompiled static text byte arrays
//
  private static boolean _WL_ENCODED_BYTES_OK = true;
  /**
   * Charset used to build every byte array below. _getBytes names the same charset in its own
   * literal, and _hasEncodingChanged accepts it as one of the response encodings that may receive
   * these bytes unchanged.
   */
  private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";
  /**
   * Each byte array is built by _getBytes during class initialization, in declaration order. If
   * the charset is unavailable, the array is null and _WL_ENCODED_BYTES_OK turns false, which
   * sends every later write down the text path. The _writeText calls in _jspService pass their own
   * literal text beside each array, so changing a block means changing both the field and that
   * literal, or the two output paths will differ.
   */
  private static final String _wl_block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example\n- 5724-I68\n-\n- (C) Copyright Example Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n- {COPYRIGHT-END} -->\n\n";
  private static final byte[]  _wl_block0Bytes = _getBytes( _wl_block0 );

  /**
   * Single and double newlines like this one are written between the page's directives and code
   * blocks; they only shape the layout of the emitted HTML and carry no content.
   */
  private static final String  _wl_block1 = "\n";
  private static final byte[]  _wl_block1Bytes = _getBytes( _wl_block1 );

  private static final String  _wl_block2 = "\n";
  private static final byte[]  _wl_block2Bytes = _getBytes( _wl_block2 );

  private static final String  _wl_block3 = "\n";
  private static final byte[]  _wl_block3Bytes = _getBytes( _wl_block3 );

  private static final String  _wl_block4 = "\n";
  private static final byte[]  _wl_block4Bytes = _getBytes( _wl_block4 );

  private static final String  _wl_block5 = "\n";
  private static final byte[]  _wl_block5Bytes = _getBytes( _wl_block5 );

  private static final String  _wl_block6 = "\n";
  private static final byte[]  _wl_block6Bytes = _getBytes( _wl_block6 );

  private static final String  _wl_block7 = "\n";
  private static final byte[]  _wl_block7Bytes = _getBytes( _wl_block7 );

  private static final String  _wl_block8 = "\n";
  private static final byte[]  _wl_block8Bytes = _getBytes( _wl_block8 );

  private static final String  _wl_block9 = "\n";
  private static final byte[]  _wl_block9Bytes = _getBytes( _wl_block9 );

  private static final String  _wl_block10 = "\n";
  private static final byte[]  _wl_block10Bytes = _getBytes( _wl_block10 );

  private static final String  _wl_block11 = "\n";
  private static final byte[]  _wl_block11Bytes = _getBytes( _wl_block11 );

  private static final String  _wl_block12 = "\n";
  private static final byte[]  _wl_block12Bytes = _getBytes( _wl_block12 );

  private static final String  _wl_block13 = "\n";
  private static final byte[]  _wl_block13Bytes = _getBytes( _wl_block13 );

  private static final String  _wl_block14 = "\n";
  private static final byte[]  _wl_block14Bytes = _getBytes( _wl_block14 );

  private static final String  _wl_block15 = "\n";
  private static final byte[]  _wl_block15Bytes = _getBytes( _wl_block15 );

  private static final String  _wl_block16 = "\n";
  private static final byte[]  _wl_block16Bytes = _getBytes( _wl_block16 );

  private static final String  _wl_block17 = "\n\n";
  private static final byte[]  _wl_block17Bytes = _getBytes( _wl_block17 );

  private static final String  _wl_block18 = "\n";
  private static final byte[]  _wl_block18Bytes = _getBytes( _wl_block18 );

  private static final String  _wl_block19 = "\n\n";
  private static final byte[]  _wl_block19Bytes = _getBytes( _wl_block19 );

  private static final String  _wl_block20 = "\n\n";
  private static final byte[]  _wl_block20Bytes = _getBytes( _wl_block20 );

  private static final String  _wl_block21 = "\n";
  private static final byte[]  _wl_block21Bytes = _getBytes( _wl_block21 );

  private static final String  _wl_block22 = "\n\n";
  private static final byte[]  _wl_block22Bytes = _getBytes( _wl_block22 );

  private static final String  _wl_block23 = "\n\n";
  private static final byte[]  _wl_block23Bytes = _getBytes( _wl_block23 );

  private static final String  _wl_block24 = "\n";
  private static final byte[]  _wl_block24Bytes = _getBytes( _wl_block24 );

  private static final String  _wl_block25 = "\n";
  private static final byte[]  _wl_block25Bytes = _getBytes( _wl_block25 );

  private static final String  _wl_block26 = "\n";
  private static final byte[]  _wl_block26Bytes = _getBytes( _wl_block26 );

  private static final String  _wl_block27 = "\n";
  private static final byte[]  _wl_block27Bytes = _getBytes( _wl_block27 );

  private static final String  _wl_block28 = "\n";
  private static final byte[]  _wl_block28Bytes = _getBytes( _wl_block28 );

  private static final String  _wl_block29 = "\n";
  private static final byte[]  _wl_block29Bytes = _getBytes( _wl_block29 );

  private static final String  _wl_block30 = "\n";
  private static final byte[]  _wl_block30Bytes = _getBytes( _wl_block30 );

  private static final String  _wl_block31 = "\n";
  private static final byte[]  _wl_block31Bytes = _getBytes( _wl_block31 );

  private static final String  _wl_block32 = "\n\n";
  private static final byte[]  _wl_block32Bytes = _getBytes( _wl_block32 );

  private static final String  _wl_block33 = "\n\n";
  private static final byte[]  _wl_block33Bytes = _getBytes( _wl_block33 );

  private static final String  _wl_block34 = "\n\n\n";
  private static final byte[]  _wl_block34Bytes = _getBytes( _wl_block34 );

  /**
   * _wl_block35 to _wl_block37 open the first html element in two parts, so that the dir attribute
   * can be placed between them only when the session locale is bidirectional.
   */
  private static final String  _wl_block35 = "\n<html ";
  private static final byte[]  _wl_block35Bytes = _getBytes( _wl_block35 );

  private static final String  _wl_block36 = " dir=\"RTL\" ";
  private static final byte[]  _wl_block36Bytes = _getBytes( _wl_block36 );

  private static final String  _wl_block37 = ">\n";
  private static final byte[]  _wl_block37Bytes = _getBytes( _wl_block37 );

  private static final String  _wl_block38 = "\n";
  private static final byte[]  _wl_block38Bytes = _getBytes( _wl_block38 );

  private static final String  _wl_block39 = "\n";
  private static final byte[]  _wl_block39Bytes = _getBytes( _wl_block39 );

  private static final String  _wl_block40 = "\n\n";
  private static final byte[]  _wl_block40Bytes = _getBytes( _wl_block40 );

  private static final String  _wl_block41 = "\n";
  private static final byte[]  _wl_block41Bytes = _getBytes( _wl_block41 );

  private static final String  _wl_block42 = "\n";
  private static final byte[]  _wl_block42Bytes = _getBytes( _wl_block42 );

  private static final String  _wl_block43 = "\n\n\n";
  private static final byte[]  _wl_block43Bytes = _getBytes( _wl_block43 );

  /**
   * Opens the item selection script and stops inside the showError call. The service method prints
   * a JavaScript-escaped message next, and _wl_block45 closes the quote. getListOfItems starts
   * from the pipe-delimited ids already stored in action_items_form, adds each checked box and
   * removes each unchecked one. An id in that field therefore stays unless its checkbox on this
   * page is unchecked.
   */
  private static final String  _wl_block44 = "\n<script language='JavaScript'>\n\n//return list of id_version, separated by |\n//-> id1_version1|id2_version2|id3_version3|...\nfunction getListOfItems() {\n    var f = document.itm_list_form;\n    var g = document.action_items_form;\n    var cb = f.itm_chkbox;\n    var length = (cb ? getLength(cb) : 0);\n    var itm_ids = g.pipe_delim_item_ids.value;\n    for (var i = 0; i < length; i++) {\n        var chkbox = getObject(cb, length, i);\n        if (chkbox.checked) {\n            itm_ids = addToDelimited(itm_ids, chkbox.value);\n        }\n        else {\n            itm_ids = deleteFromDelimited(itm_ids, chkbox.value);\n        }\n    }\n    return itm_ids;\n}\n\nfunction check_selected_items() {\n    var s = getListOfItems();\n    if (s == '') {\n        showError('";
  private static final byte[]  _wl_block44Bytes = _getBytes( _wl_block44 );

  /**
   * Ends the empty-selection error and begins submit_rm_items_form. That function sets action_doit
   * to rm_items and stops inside the confirmation message literal, which the server fills with an
   * escaped text before _wl_block46 continues.
   */
  private static final String  _wl_block45 = "');\n    }\n    return s;\n}\n\n// submit rm\nfunction submit_rm_items_form() {\n    var ids = check_selected_items();\n    if (ids != '') {\n        var f = document.action_items_form;\n        f.action_doit.value = 'rm_items';\n        f.pipe_delim_item_ids.value = ids;\n        var msg = '";
  private static final byte[]  _wl_block45Bytes = _getBytes( _wl_block45 );

  /**
   * Holds the bulk edit, clone and add submitters and the start of the move/copy flow.
   * submit_mv_cp_items_form records the action in action_name and opens the category chooser,
   * whose page URL the server prints where this block ends. submit_category_tree_edit_form and
   * submit_save_selections_form take the tree id as the part before the first '|' of the selected
   * option value, so an option value of '12|x' yields tree 12.
   */
  private static final String  _wl_block46 = "';\n        if (confirm(msg)) {\n            f.submit();\n        }\n    }\n}\n\n// submit bulk edit\nfunction submit_bulk_edit_items_form() {\n    var ids = check_selected_items();\n    if (ids != '') {\n        var f = document.bulk_edit_item_form;\n        f.pipe_delim_item_ids.value = ids;\n        if (null != document.edit_form && document.edit_form.edit_option.checked)\n            f.doit.value='bulk_edit_icm';\n        else\n            f.doit.value='bulk_edit';\n\n        f.submit();\n    }\n}\n\nfunction submit_bulk_clone_items_form() {\n    var ids = check_selected_items();\n    if (ids != '') {\n        var f = document.bulk_edit_item_form;\n        f.pipe_delim_item_ids.value = ids;\n        if (null != document.clone_form && document.clone_form.clone_option.checked)\n            f.doit.value='bulk_clone_icm';\n        else\n            f.doit.value='bulk_clone';\n        f.submit();\n    }\n}\n\nfunction submit_bulk_add_items_form() {\n    var f = document.bulk_edit_item_form;\n    var g = document.add_form;\n    f.pipe_delim_item_ids.value = 0;\n    f.items_to_add.value = g.add_option.value;\n    f.doit.value = 'bulk_add';\n    f.submit();\n}\n\nfunction submit_category_tree_edit_form()\n{\n    var f = document.category_tree_id_form;\n    var g = document.edit_category_tree_form;\n    var valueList = getSelectedValue(f.category_tree_id).value;\n    var valueArray = new Array();\n    valueArray = valueList.split('|');\n    g.ctr_id.value = valueArray[0];\n    g.submit();\n}\n\n// submit mv/cp\nfunction submit_mv_cp_items_form(sAction) {\n    var ids = check_selected_items();\n    var f = document.category_tree_id_form;\n    var g = document.action_items_form;\n    if (ids != '') {\n        action_name = sAction;\n        var ctr_id = getSelectedValue(f.category_tree_id).value;\n        g.category_tree_id.value = ctr_id;\n        openSelectCategoryWindow(ctr_id);\n    }\n}\n\n\nfunction submit_save_selections_form(allowAppend) {\n    var ids = check_selected_items();\n\n    var append_selection_form = document.append_selection_form;\n    var f = document.category_tree_id_form;\n    var g = document.action_items_form;\n    var h = document.save_as_static_selection_form;\n\n    if(allowAppend)\n    {\n      var appendCB = append_selection_form.checkForAppend;\n      if(null != appendCB && appendCB.checked)\n      {\n          var selectionIndex = append_selection_form.selectionDropDown.selectedIndex;\n\n          h.selection_id.value = append_selection_form.selectionDropDown[selectionIndex].value;\n          h.doit.value = 'append';\n      }\n    }\n\n    if (ids != '') {\n        var valueList = getSelectedValue(f.category_tree_id).value;\n        var valueArray = new Array();\n        valueArray = valueList.split('|');\n        h.catalog_id.value = g.catalog_id.value;\n        h.category_tree_id.value = valueArray[0];\n        h.version_id.value = g.version_id.value;\n        h.selected_item_ids.value = ids;\n        h.submit();\n    }\n}\n\n// submit edit/view\nfunction submit_edit_view_item_form(doit, item_id, version_id) {\n    var f = document.view_edit_item_form;\n    f.doit.value = doit;\n    f.item_id.value = item_id;\n    f.version_id.value = version_id;\n    f.submit();\n}\n\n// js for category selection\nvar select_categories_window = null;\nvar action_name = null;\n\nfunction openSelectCategoryWindow(dst_ctr_id)\n{\n   select_categories_window = openTrigoPopupWin('";
  private static final byte[]  _wl_block46Bytes = _getBytes( _wl_block46 );

  /**
   * postRes closes the chooser window, reads the checked items again and stops if none are
   * checked. For a copy with no destination categories it alerts and returns. The five message
   * literals that follow are filled by the server in this order: copy with nothing selected, move
   * with nothing selected, copy, move and recategorize.
   */
  private static final String  _wl_block47 = "?dst_ctr_id=' + dst_ctr_id);\n}\n\nfunction closeWin()\n{\n    if (select_categories_window != null && !select_categories_window.closed)\n    {\n        select_categories_window.close();\n    }\n}\n\nfunction postRes(src_id, dst_category_ids)\n{\n    closeWin();\n    var ids = check_selected_items();\n    if (ids == '')\n        return;\n\n    //quit if its a copy and empty, 'cos it doesn't do anything then!\n    if ((dst_category_ids == '') && (action_name == 'copy')) {\n        alert(\"";
  private static final byte[]  _wl_block47Bytes = _getBytes( _wl_block47 );

  private static final String  _wl_block48 = "\");\n        return;\n    }\n    var msg;\n    if ((dst_category_ids == '') && (action_name == 'move'))\n    {\n        msg = \"";
  private static final byte[]  _wl_block48Bytes = _getBytes( _wl_block48 );

  private static final String  _wl_block49 = "\";\n    }\n    else if (action_name == 'copy')\n    {\n        msg = \"";
  private static final byte[]  _wl_block49Bytes = _getBytes( _wl_block49 );

  private static final String  _wl_block50 = "\";\n    }\n    else if (action_name == 'move')\n    {\n        msg = \"";
  private static final byte[]  _wl_block50Bytes = _getBytes( _wl_block50 );

  private static final String  _wl_block51 = "\";\n    }\n    else if (action_name == 'recategorize')\n    {\n        msg = \"";
  private static final byte[]  _wl_block51Bytes = _getBytes( _wl_block51 );

  /**
   * Maps action_name to the action_doit values cp_items, mv_items and recategorize_items before
   * submitting; any other name shows an error and returns. It ends inside the
   * required_checkbox_validator call of check_bulk_add_form, where the server prints the add-item
   * message.
   */
  private static final String  _wl_block52 = "\";\n    }\n    else\n    {\n        //should not enter this block\n        msg = 'Are you sure you want to ' + action_name + ' the selected item(s) ?';\n    }\n    if (confirm(msg)) {\n        var f = document.action_items_form;\n        f.pipe_delim_item_ids.value = ids;\n        if (action_name == 'copy')\n            f.action_doit.value = 'cp_items';\n        else if (action_name == 'move')\n            f.action_doit.value = 'mv_items';\n        else if (action_name == 'recategorize')\n            f.action_doit.value = 'recategorize_items';\n        else {\n            showError('Invalid operation \\\"' + action_name + '\\\"');\n                return;\n        }\n        f.category_id_list.value = dst_category_ids;\n        f.submit();\n    }\n}\n\nfunction check_bulk_edit_form(doit)\n{\n    var f = document.itm_list_form;\n    f.doit.value = doit;\n    if(f.onsubmit())\n        f.submit();\n}\n\nfunction check_bulk_add_form()\n{\n    var f = document.itm_list_form;\n    f.doit.value = 'bulk_add_submit';\n    f.pipe_delim_item_ids.value = '';\n\n    var checkboxes = f.itm_chkbox;\n\n    var length = getLength(checkboxes);\n    var errStr = '';\n\n    errStr += required_checkbox_validator(checkboxes, \"";
  private static final byte[]  _wl_block52Bytes = _getBytes( _wl_block52 );
  /**
   * Has no String partner field; the matching text is only the literal passed to _writeText with
   * it, and the two must stay identical. It closes check_bulk_add_form, which checks every checked
   * row through check_item_by_row and submits only when no error text was collected. It then
   * closes the script element.
   */
  private static final byte[] _wl_block53Bytes = _getBytes("\");\n\n    for (var i = 0; i < length; i++)\n    {\n        var obj = getObject(checkboxes,length, i);\n        if(obj.checked) {\n            errStr += check_item_by_row(i+1);\n        }\n    }\n\n    if(errStr == '')\n        f.submit();\n    else\n        showFormError(errStr);\n\n    return false;\n}\n\nfunction check_bulk_clone_form(doit)\n{\n    var f = document.itm_list_form;\n    f.doit.value = doit;\n\n    if(f.onsubmit())\n        f.submit();\n}\n\n</script>\n");
	private static final byte[] _wl_block54Bytes = _getBytes("\n\n");
	private static final byte[] _wl_block55Bytes = _getBytes("\n");
	private static final byte[] _wl_block56Bytes = _getBytes("\n");
	private static final byte[] _wl_block57Bytes = _getBytes("\n");
	private static final byte[] _wl_block58Bytes = _getBytes("\n");
	private static final byte[] _wl_block59Bytes = _getBytes("\n");
	private static final byte[] _wl_block60Bytes = _getBytes("\n");
	private static final byte[] _wl_block61Bytes = _getBytes("\n");
	private static final byte[] _wl_block62Bytes = _getBytes("<!-- \n-- Example Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Corp.\n-->\n");
	private static final byte[] _wl_block63Bytes = _getBytes("\n");
	private static final byte[] _wl_block64Bytes = _getBytes("\n");
	private static final byte[] _wl_block65Bytes = _getBytes("\n");
	private static final byte[] _wl_block66Bytes = _getBytes("\n");
	private static final byte[] _wl_block67Bytes = _getBytes("\n");
	private static final byte[] _wl_block68Bytes = _getBytes("\n");
	private static final byte[] _wl_block69Bytes = _getBytes("\n");
	private static final byte[] _wl_block70Bytes = _getBytes("\n");
	private static final byte[] _wl_block71Bytes = _getBytes("\n");
	private static final byte[] _wl_block72Bytes = _getBytes("\n");
	private static final byte[] _wl_block73Bytes = _getBytes("\n");
	private static final byte[] _wl_block74Bytes = _getBytes("\n");
	private static final byte[] _wl_block75Bytes = _getBytes("\n");
	private static final byte[] _wl_block76Bytes = _getBytes("\n");
	private static final byte[] _wl_block77Bytes = _getBytes("\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n");
	private static final byte[] _wl_block78Bytes = _getBytes("\n");
	private static final byte[] _wl_block79Bytes = _getBytes("\n");
	/**
	 * Starts the inline header of the no-view branch. It records the client start time and defines
	 * show(), which displays the selected option text of a select element in a popup. The server
	 * prints the optional GB18030 font style inside the td tag where this block ends.
	 */
	private static final byte[] _wl_block80Bytes = _getBytes("\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ");
	private static final byte[] _wl_block81Bytes = _getBytes(" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n");
	/**
	 * Opens the second html element of the page; as with the first one, the dir attribute is
	 * written between this block and the next only for bidirectional locales.
	 */
	private static final byte[] _wl_block82Bytes = _getBytes("\n\n<html ");
	private static final byte[] _wl_block83Bytes = _getBytes(" dir=\"RTL\" ");
	/**
	 * _wl_block84 and _wl_block85 surround the page title produced by Tools.displayTitle.
	 * _wl_block85 ends inside the meta content attribute, where Const.CHARSET_VALUE is printed.
	 */
	private static final byte[] _wl_block84Bytes = _getBytes(">\n<head>\n<title>");
	private static final byte[] _wl_block85Bytes = _getBytes("</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=");
	private static final byte[] _wl_block86Bytes = _getBytes("\">\n\n");
	private static final byte[] _wl_block87Bytes = _getBytes("\n<script src=\"/js/tools.js\"></script>\n\n");
	/**
	 * Loads the menu scripts and the two menu skins, then sets show and close delays of 250 ms on
	 * the Menu prototype for every menu on the page.
	 */
	private static final byte[] _wl_block88Bytes = _getBytes("\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n");
	private static final byte[] _wl_block89Bytes = _getBytes("\n\n");
	private static final byte[] _wl_block90Bytes = _getBytes("\n\n");
	private static final byte[] _wl_block91Bytes = _getBytes("\n\n");
	/**
	 * Session keep-alive script. The server prints the warning threshold in milliseconds after
	 * each '>=' and inside each setTimeout, and the timeout message inside each confirm. All of
	 * these values come from max_inactive_interval, computed in the service method just before
	 * this block is written.
	 */
	private static final byte[] _wl_block92Bytes = _getBytes("\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ");
	private static final byte[] _wl_block93Bytes = _getBytes(")\n        {\n            if (window.confirm(\"");
	private static final byte[] _wl_block94Bytes = _getBytes("\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ");
	private static final byte[] _wl_block95Bytes = _getBytes(");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ");
	private static final byte[] _wl_block96Bytes = _getBytes("-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ");
	private static final byte[] _wl_block97Bytes = _getBytes(")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"");
	private static final byte[] _wl_block98Bytes = _getBytes("\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ");
	private static final byte[] _wl_block99Bytes = _getBytes(");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ");
	private static final byte[] _wl_block100Bytes = _getBytes("-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ");
	private static final byte[] _wl_block101Bytes = _getBytes(");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ");
	private static final byte[] _wl_block102Bytes = _getBytes(");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n");
	/**
	 * Closes the head and opens the body, whose onload calls doInitialStuff. The toolbar position
	 * markup from UtilBean.getToolbarPos is printed just before this block.
	 */
	private static final byte[] _wl_block103Bytes = _getBytes("\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n");
	/**
	 * Opens contentDiv and declares the bookmark variables with empty values. The service method
	 * may then assign the submenu id and add the page link, or leave these defaults in place.
	 */
	private static final byte[] _wl_block104Bytes = _getBytes("\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n");
	private static final byte[] _wl_block105Bytes = _getBytes("\n   page_bookmark_mylinks_submenu_id = '");

	/**
	 * _wl_block106 to _wl_block108 build the call that adds this page to the left frame's recently
	 * visited list; the server prints the page number and the escaped bookmark link between them.
	 * Each frame in top.frames[0].frames[0].frames[0] is null-checked, so the script does nothing
	 * when the page is shown outside that frame set.
	 */
	private static final String _wl_block106 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
	private static final byte[] _wl_block106Bytes = _getBytes(_wl_block106);
	private static final String _wl_block107 = "', '";
	private static final byte[] _wl_block107Bytes = _getBytes(_wl_block107);
	private static final String _wl_block108 = "');\n           }\n        }\n    }\n";
	private static final byte[] _wl_block108Bytes = _getBytes(_wl_block108);
	/**
	 * Writes the breadcrumb table into the parent document's path_of_active_page element, if that
	 * element exists. The table HTML is printed between this block and _wl_block110 inside a
	 * double-quoted script string, so it must contain neither a double quote nor a line break.
	 */
	private static final String _wl_block109 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
	private static final byte[] _wl_block109Bytes = _getBytes(_wl_block109);
	private static final String _wl_block110 = "\";\n    }\n}\n\n</script>\n\n";
	private static final byte[] _wl_block110Bytes = _getBytes(_wl_block110);
	/**
	 * Defines the smartrenderer messages, isBidiUser and ignoreLengthCheck for the page's scripts.
	 * The two messages are printed escaped for a JavaScript string; the two flags are printed as
	 * bare true or false.
	 */
	private static final String _wl_block111 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
	private static final byte[] _wl_block111Bytes = _getBytes(_wl_block111);
	private static final String _wl_block112 = "\";\n  this.ITEM_MODIFIED_JS = \"";
	private static final byte[] _wl_block112Bytes = _getBytes(_wl_block112);
	private static final String _wl_block113 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
	private static final byte[] _wl_block113Bytes = _getBytes(_wl_block113);
	private static final String _wl_block114 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
	private static final byte[] _wl_block114Bytes = _getBytes(_wl_block114);
	private static final String _wl_block115 = ";\n\n</script>\n";
	private static final byte[] _wl_block115Bytes = _getBytes(_wl_block115);
	private static final String _wl_block116 = "\n";
	private static final byte[] _wl_block116Bytes = _getBytes(_wl_block116);
	private static final String _wl_block117 = "\n";
	private static final byte[] _wl_block117Bytes = _getBytes(_wl_block117);
	private static final String _wl_block118 = "\n";
	private static final byte[] _wl_block118Bytes = _getBytes(_wl_block118);
	private static final String _wl_block119 = "\n";
	private static final byte[] _wl_block119Bytes = _getBytes(_wl_block119);
	private static final String _wl_block120 = "\n";
	private static final byte[] _wl_block120Bytes = _getBytes(_wl_block120);
	private static final String _wl_block121 = "\n";
	private static final byte[] _wl_block121Bytes = _getBytes(_wl_block121);
	private static final String _wl_block122 = "\n";
	private static final byte[] _wl_block122Bytes = _getBytes(_wl_block122);
	/**
	 * Marks the start of the footer in the emitted HTML, after the body of the no-view branch.
	 */
	private static final String _wl_block123 = "\n\n\n<!-- start footer -->\n\n";
	private static final byte[] _wl_block123Bytes = _getBytes(_wl_block123);
	/**
	 * Footer script: computes the client-side render time from initialTime. The server then
	 * appends its own elapsed time to sPerformance before _wl_block125 closes the script.
	 */
	private static final String _wl_block124 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
	private static final byte[] _wl_block124Bytes = _getBytes(_wl_block124);
	private static final String _wl_block125 = "\n// alert(sPerformance);\n</script>\n\n";
	private static final byte[] _wl_block125Bytes = _getBytes(_wl_block125);
	/**
	 * Closes the body and html elements for the no-view branch. Any blocks written after this one
	 * land outside the html element.
	 */
	private static final String _wl_block126 = "\n\n</body>\n</html>\n";
	private static final byte[] _wl_block126Bytes = _getBytes(_wl_block126);
	private static final String _wl_block127 = "\n";
	private static final byte[] _wl_block127Bytes = _getBytes(_wl_block127);
	private static final String _wl_block128 = "\n";
	private static final byte[] _wl_block128Bytes = _getBytes(_wl_block128);
	private static final String _wl_block129 = "\n";
	private static final byte[] _wl_block129Bytes = _getBytes(_wl_block129);
	private static final String _wl_block130 = "<!-- \n-- Example Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Corp.\n-->\n";
	private static final byte[] _wl_block130Bytes = _getBytes(_wl_block130);
	private static final String _wl_block131 = "\n";
	private static final byte[] _wl_block131Bytes = _getBytes(_wl_block131);
	private static final String _wl_block132 = "\n";
	private static final byte[] _wl_block132Bytes = _getBytes(_wl_block132);
	private static final String _wl_block133 = "\n";
	private static final byte[] _wl_block133Bytes = _getBytes(_wl_block133);
	private static final String _wl_block134 = "\n";
	private static final byte[] _wl_block134Bytes = _getBytes(_wl_block134);
	private static final String _wl_block135 = "\n";
	private static final byte[] _wl_block135Bytes = _getBytes(_wl_block135);
	private static final String _wl_block136 = "\n";
	private static final byte[] _wl_block136Bytes = _getBytes(_wl_block136);
	private static final String _wl_block137 = "\n";
	private static final byte[] _wl_block137Bytes = _getBytes(_wl_block137);
	private static final String _wl_block138 = "\n";
	private static final byte[] _wl_block138Bytes = _getBytes(_wl_block138);
	private static final String _wl_block139 = "\n";
	private static final byte[] _wl_block139Bytes = _getBytes(_wl_block139);
	private static final String _wl_block140 = "\n";
	private static final byte[] _wl_block140Bytes = _getBytes(_wl_block140);
	private static final String _wl_block141 = "\n";
	private static final byte[] _wl_block141Bytes = _getBytes(_wl_block141);
	private static final String _wl_block142 = "\n";
	private static final byte[] _wl_block142Bytes = _getBytes(_wl_block142);
	private static final String _wl_block143 = "\n";
	private static final byte[] _wl_block143Bytes = _getBytes(_wl_block143);
	private static final String _wl_block144 = "\n";
	private static final byte[] _wl_block144Bytes = _getBytes(_wl_block144);
	private static final String _wl_block145 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
	private static final byte[] _wl_block145Bytes = _getBytes(_wl_block145);
	private static final String _wl_block146 = "\n";
	private static final byte[] _wl_block146Bytes = _getBytes(_wl_block146);
	private static final String _wl_block147 = "\n";
	private static final byte[] _wl_block147Bytes = _getBytes(_wl_block147);
	private static final String _wl_block148 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
	private static final byte[] _wl_block148Bytes = _getBytes(_wl_block148);
	private static final String _wl_block149 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
	private static final byte[] _wl_block149Bytes = _getBytes(_wl_block149);
	private static final String _wl_block150 = "\n\n<html ";
	private static final byte[] _wl_block150Bytes = _getBytes(_wl_block150);
	private static final String _wl_block151 = " dir=\"RTL\" ";
	private static final byte[] _wl_block151Bytes = _getBytes(_wl_block151);
	private static final String _wl_block152 = ">\n<head>\n<title>";
	private static final byte[] _wl_block152Bytes = _getBytes(_wl_block152);
	private static final String _wl_block153 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
	private static final byte[] _wl_block153Bytes = _getBytes(_wl_block153);
	private static final String _wl_block154 = "\">\n\n";
	private static final byte[] _wl_block154Bytes = _getBytes(_wl_block154);
	private static final String _wl_block155 = "\n<script src=\"/js/tools.js\"></script>\n\n";
	private static final byte[] _wl_block155Bytes = _getBytes(_wl_block155);
	private static final String _wl_block156 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
	private static final byte[] _wl_block156Bytes = _getBytes(_wl_block156);
	private static final String _wl_block157 = "\n\n";
	private static final byte[] _wl_block157Bytes = _getBytes(_wl_block157);
	private static final String _wl_block158 = "\n\n";
	private static final byte[] _wl_block158Bytes = _getBytes(_wl_block158);
	private static final String _wl_block159 = "\n\n";
	private static final byte[] _wl_block159Bytes = _getBytes(_wl_block159);
	private static final String _wl_block160 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
	private static final byte[] _wl_block160Bytes = _getBytes(_wl_block160);
	private static final String _wl_block161 = ")\n        {\n            if (window.confirm(\"";
	private static final byte[] _wl_block161Bytes = _getBytes(_wl_block161);
	private static final String _wl_block162 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[] _wl_block162Bytes = _getBytes(_wl_block162);
	private static final String _wl_block163 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[] _wl_block163Bytes = _getBytes(_wl_block163);
	private static final String _wl_block164 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
	private static final byte[] _wl_block164Bytes = _getBytes(_wl_block164);
	private static final String _wl_block165 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
	private static final byte[] _wl_block165Bytes = _getBytes(_wl_block165);
	private static final String _wl_block166 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[] _wl_block166Bytes = _getBytes(_wl_block166);
	private static final String _wl_block167 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[] _wl_block167Bytes = _getBytes(_wl_block167);

/**
 * The blocks from _wl_block130 to _wl_block196 repeat the header, session, breadcrumb and footer
 * text for the invalid-category branch; only that branch writes them.
 */
static private final String _wl_block168 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
static private final byte[] _wl_block168Bytes = _getBytes(_wl_block168);
static private final String _wl_block169 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
static private final byte[] _wl_block169Bytes = _getBytes(_wl_block169);
static private final String _wl_block170 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
static private final byte[] _wl_block170Bytes = _getBytes(_wl_block170);
static private final String _wl_block171 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
static private final byte[] _wl_block171Bytes = _getBytes(_wl_block171);
static private final String _wl_block172 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
static private final byte[] _wl_block172Bytes = _getBytes(_wl_block172);
static private final String _wl_block173 = "\n   page_bookmark_mylinks_submenu_id = '";
static private final byte[] _wl_block173Bytes = _getBytes(_wl_block173);
static private final String _wl_block174 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
static private final byte[] _wl_block174Bytes = _getBytes(_wl_block174);
static private final String _wl_block175 = "', '";
static private final byte[] _wl_block175Bytes = _getBytes(_wl_block175);
static private final String _wl_block176 = "');\n           }\n        }\n    }\n";
static private final byte[] _wl_block176Bytes = _getBytes(_wl_block176);
static private final String _wl_block177 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
static private final byte[] _wl_block177Bytes = _getBytes(_wl_block177);
static private final String _wl_block178 = "\";\n    }\n}\n\n</script>\n\n";
static private final byte[] _wl_block178Bytes = _getBytes(_wl_block178);
static private final String _wl_block179 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
static private final byte[] _wl_block179Bytes = _getBytes(_wl_block179);
static private final String _wl_block180 = "\";\n  this.ITEM_MODIFIED_JS = \"";
static private final byte[] _wl_block180Bytes = _getBytes(_wl_block180);
static private final String _wl_block181 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
static private final byte[] _wl_block181Bytes = _getBytes(_wl_block181);
static private final String _wl_block182 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
static private final byte[] _wl_block182Bytes = _getBytes(_wl_block182);
static private final String _wl_block183 = ";\n\n</script>\n";
static private final byte[] _wl_block183Bytes = _getBytes(_wl_block183);
static private final String _wl_block184 = "\n";
static private final byte[] _wl_block184Bytes = _getBytes(_wl_block184);
static private final String _wl_block185 = "\n";
static private final byte[] _wl_block185Bytes = _getBytes(_wl_block185);
static private final String _wl_block186 = "\n";
static private final byte[] _wl_block186Bytes = _getBytes(_wl_block186);
static private final String _wl_block187 = "\n";
static private final byte[] _wl_block187Bytes = _getBytes(_wl_block187);
static private final String _wl_block188 = "\n";
static private final byte[] _wl_block188Bytes = _getBytes(_wl_block188);
static private final String _wl_block189 = "\n";
static private final byte[] _wl_block189Bytes = _getBytes(_wl_block189);
static private final String _wl_block190 = "\n";
static private final byte[] _wl_block190Bytes = _getBytes(_wl_block190);
static private final String _wl_block191 = "\n\n\n<!-- start footer -->\n\n";
static private final byte[] _wl_block191Bytes = _getBytes(_wl_block191);
static private final String _wl_block192 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
static private final byte[] _wl_block192Bytes = _getBytes(_wl_block192);
static private final String _wl_block193 = "\n// alert(sPerformance);\n</script>\n\n";
static private final byte[] _wl_block193Bytes = _getBytes(_wl_block193);
static private final String _wl_block194 = "\n\n</body>\n</html>\n";
static private final byte[] _wl_block194Bytes = _getBytes(_wl_block194);
static private final String _wl_block195 = "\n";
static private final byte[] _wl_block195Bytes = _getBytes(_wl_block195);
static private final String _wl_block196 = "\n";
static private final byte[] _wl_block196Bytes = _getBytes(_wl_block196);
static private final String _wl_block197 = "\n";
static private final byte[] _wl_block197Bytes = _getBytes(_wl_block197);
static private final String _wl_block198 = "<!-- \n-- Example Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Corp.\n-->\n";
static private final byte[] _wl_block198Bytes = _getBytes(_wl_block198);
static private final String _wl_block199 = "\n";
static private final byte[] _wl_block199Bytes = _getBytes(_wl_block199);
static private final String _wl_block200 = "\n";
static private final byte[] _wl_block200Bytes = _getBytes(_wl_block200);
static private final String _wl_block201 = "\n";
static private final byte[] _wl_block201Bytes = _getBytes(_wl_block201);
static private final String _wl_block202 = "\n";
static private final byte[] _wl_block202Bytes = _getBytes(_wl_block202);
static private final String _wl_block203 = "\n";
static private final byte[] _wl_block203Bytes = _getBytes(_wl_block203);
static private final String _wl_block204 = "\n";
static private final byte[] _wl_block204Bytes = _getBytes(_wl_block204);
static private final String _wl_block205 = "\n";
static private final byte[] _wl_block205Bytes = _getBytes(_wl_block205);
static private final String _wl_block206 = "\n";
static private final byte[] _wl_block206Bytes = _getBytes(_wl_block206);
static private final String _wl_block207 = "\n";
static private final byte[] _wl_block207Bytes = _getBytes(_wl_block207);
static private final String _wl_block208 = "\n";
static private final byte[] _wl_block208Bytes = _getBytes(_wl_block208);
static private final String _wl_block209 = "\n";
static private final byte[] _wl_block209Bytes = _getBytes(_wl_block209);
static private final String _wl_block210 = "\n";
static private final byte[] _wl_block210Bytes = _getBytes(_wl_block210);
static private final String _wl_block211 = "\n";
static private final byte[] _wl_block211Bytes = _getBytes(_wl_block211);
static private final String _wl_block212 = "\n";
static private final byte[] _wl_block212Bytes = _getBytes(_wl_block212);
static private final String _wl_block213 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
static private final byte[] _wl_block213Bytes = _getBytes(_wl_block213);
static private final String _wl_block214 = "\n";
static private final byte[] _wl_block214Bytes = _getBytes(_wl_block214);
static private final String _wl_block215 = "\n";
static private final byte[] _wl_block215Bytes = _getBytes(_wl_block215);
static private final String _wl_block216 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
static private final byte[] _wl_block216Bytes = _getBytes(_wl_block216);
static private final String _wl_block217 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
static private final byte[] _wl_block217Bytes = _getBytes(_wl_block217);
static private final String _wl_block218 = "\n\n<html ";
static private final byte[] _wl_block218Bytes = _getBytes(_wl_block218);
static private final String _wl_block219 = " dir=\"RTL\" ";
static private final byte[] _wl_block219Bytes = _getBytes(_wl_block219);
static private final String _wl_block220 = ">\n<head>\n<title>";
static private final byte[] _wl_block220Bytes = _getBytes(_wl_block220);
static private final String _wl_block221 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
static private final byte[] _wl_block221Bytes = _getBytes(_wl_block221);
static private final String _wl_block222 = "\">\n\n";
static private final byte[] _wl_block222Bytes = _getBytes(_wl_block222);
static private final String _wl_block223 = "\n<script src=\"/js/tools.js\"></script>\n\n";
static private final byte[] _wl_block223Bytes = _getBytes(_wl_block223);
static private final String _wl_block224 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
static private final byte[] _wl_block224Bytes = _getBytes(_wl_block224);
static private final String _wl_block225 = "\n\n";
static private final byte[] _wl_block225Bytes = _getBytes(_wl_block225);
static private final String _wl_block226 = "\n\n";
static private final byte[] _wl_block226Bytes = _getBytes(_wl_block226);
static private final String _wl_block227 = "\n\n";
static private final byte[] _wl_block227Bytes = _getBytes(_wl_block227);
static private final String _wl_block228 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
static private final byte[] _wl_block228Bytes = _getBytes(_wl_block228);
static private final String _wl_block229 = ")\n        {\n            if (window.confirm(\"";
static private final byte[] _wl_block229Bytes = _getBytes(_wl_block229);
static private final String _wl_block230 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
static private final byte[] _wl_block230Bytes = _getBytes(_wl_block230);
/**
 * From here the byte arrays are again built from inline literals with no String field. The
 * matching text exists only at the _writeText call sites of the normal list branch, so both places
 * must change together.
 */
private static final byte[] _wl_block231Bytes = _getBytes(");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ");
private static final byte[] _wl_block232Bytes = _getBytes("-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ");
private static final byte[] _wl_block233Bytes = _getBytes(")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"");
private static final byte[] _wl_block234Bytes = _getBytes("\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ");
private static final byte[] _wl_block235Bytes = _getBytes(");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ");
private static final byte[] _wl_block236Bytes = _getBytes("-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ");
private static final byte[] _wl_block237Bytes = _getBytes(");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ");
private static final byte[] _wl_block238Bytes = _getBytes(");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n");
private static final byte[] _wl_block239Bytes = _getBytes("\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n");
private static final byte[] _wl_block240Bytes = _getBytes("\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n");
private static final byte[] _wl_block241Bytes = _getBytes("\n   page_bookmark_mylinks_submenu_id = '");
private static final byte[] _wl_block242Bytes = _getBytes("';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('");
private static final byte[] _wl_block243Bytes = _getBytes("', '");
private static final byte[] _wl_block244Bytes = _getBytes("');\n           }\n        }\n    }\n");
private static final byte[] _wl_block245Bytes = _getBytes("\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"");
private static final byte[] _wl_block246Bytes = _getBytes("\";\n    }\n}\n\n</script>\n\n");
private static final byte[] _wl_block247Bytes = _getBytes("\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"");
private static final byte[] _wl_block248Bytes = _getBytes("\";\n  this.ITEM_MODIFIED_JS = \"");
private static final byte[] _wl_block249Bytes = _getBytes("\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ");
private static final byte[] _wl_block250Bytes = _getBytes(";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ");
private static final byte[] _wl_block251Bytes = _getBytes(";\n\n</script>\n");
private static final byte[] _wl_block252Bytes = _getBytes("\n");
private static final byte[] _wl_block253Bytes = _getBytes("\n");
private static final byte[] _wl_block254Bytes = _getBytes("\n");
private static final byte[] _wl_block255Bytes = _getBytes("\n");
/**
 * _wl_block256 to _wl_block258 form the slow-sorting warning table. The number printed inside it
 * is the same charsInName value that decides whether the table appears.
 */
private static final byte[] _wl_block256Bytes = _getBytes("\n  <table width=600 cellspacing=5 cellpadding=0 border=0>\n        <tr>\n          <td>");
private static final byte[] _wl_block257Bytes = _getBytes("</td>\n          <td><b>Warning: </b> There are more than ");
private static final byte[] _wl_block258Bytes = _getBytes("\n          items found in this category; sorting these will be slow. For faster results, use the rich search\n          page to find a particular item in this category.\n          </td>\n        </tr>\n  </table>\n");
/**
 * _wl_block259 to _wl_block265 build category_attr_form, the hidden form that the category title
 * link submits. The server fills in its action URL, doit, category, tree and version values and
 * the back-link fields between these blocks.
 */
private static final byte[] _wl_block259Bytes = _getBytes("\n<br>\n\n<form method=post name=category_attr_form\naction=\"");
private static final byte[] _wl_block260Bytes = _getBytes("\"\nonsubmit='return true'>\n<input type=hidden name=doit value='");
private static final byte[] _wl_block261Bytes = _getBytes("'>\n<input type=hidden name=category_id value='");
private static final byte[] _wl_block262Bytes = _getBytes("'>\n<input type=hidden name=ctr_id value='");
private static final byte[] _wl_block263Bytes = _getBytes("'>\n<input type=hidden name=version_id value='");
private static final byte[] _wl_block264Bytes = _getBytes("'>\n");
private static final byte[] _wl_block265Bytes = _getBytes("\n</form>\n\n<p>\n\n<script language='JavaScript'>\n");
private static final byte[] _wl_block266Bytes = _getBytes("\n</script>\n\n");
private static final byte[] _wl_block267Bytes = _getBytes("\n");
private static final byte[] _wl_block268Bytes = _getBytes("\n");
private static final byte[] _wl_block269Bytes = _getBytes("\n");
private static final byte[] _wl_block270Bytes = _getBytes("\n");
private static final byte[] _wl_block271Bytes = _getBytes("\n");
private static final byte[] _wl_block272Bytes = _getBytes("\n\n\n<!-- start footer -->\n\n");
private static final byte[] _wl_block273Bytes = _getBytes("\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n");
private static final byte[] _wl_block274Bytes = _getBytes("\n// alert(sPerformance);\n</script>\n\n");
private static final byte[] _wl_block275Bytes = _getBytes("\n\n</body>\n</html>\n");
private static final byte[] _wl_block276Bytes = _getBytes("\n");
private static final byte[] _wl_block277Bytes = _getBytes("\n");
/**
 * Trailing static text written after every branch of the page body that did not return early,
 * including the branch that only shows the no-access alert.
 */
private static final byte[] _wl_block278Bytes = _getBytes("\n\n\n");
private static final byte[] _wl_block279Bytes = _getBytes("\n");
private static final byte[] _wl_block280Bytes = _getBytes("\n");
private static final byte[] _wl_block281Bytes = _getBytes("\n");
private static final byte[] _wl_block282Bytes = _getBytes("\n");
private static final byte[] _wl_block283Bytes = _getBytes("\n");
private static final byte[] _wl_block284Bytes = _getBytes("\n");
private static final byte[] _wl_block285Bytes = _getBytes("\n");
private static final byte[] _wl_block286Bytes = _getBytes("\n");
private static final byte[] _wl_block287Bytes = _getBytes("\n");
private static final byte[] _wl_block288Bytes = _getBytes("\n\n");
private static final byte[] _wl_block289Bytes = _getBytes("\n");
private static final byte[] _wl_block290Bytes = _getBytes("\n");
private static final byte[] _wl_block291Bytes = _getBytes("\n");
private static final byte[] _wl_block292Bytes = _getBytes("\n");

//
// ===== End of section containing precompiled static text byte arrays
//



  public boolean _isStale() {
    // Asks the container's StaleChecker about the page and its six included fragments, each with
    // its recorded timestamp. It returns true at the first resource reported stale and false only
    // when none is. The servlet context is cast to StaleChecker, so it must implement that
    // interface.
    weblogic.servlet.jsp.StaleChecker sci = (weblogic.servlet.jsp.StaleChecker) getServletConfig()
      .getServletContext();

    Object pfList = null; long rhList = 0L;
    if (sci.isResourceStale("/ccd_content/cat_item_list.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/js/itemAction.jsp.include", 1191433291000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    return false;
  }

  /**
   * Runs the same seven checks as _isStale, but with the checker passed in, so it needs no servlet
   * instance. The two resource lists must stay in step so both methods give the same answer.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
    Object pfList = null; long rhList = 0L;
    if (sci.isResourceStale("/ccd_content/cat_item_list.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/js/itemAction.jsp.include", 1191433291000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    return false;
  }


  /**
   * Encodes a static block with the fixed Latin-1 charset name. An UnsupportedEncodingException is
   * not rethrown: the shared flag is cleared and null is returned. _writeText then prints text for
   * every block, so the null arrays are never written.
   */
  private static byte[] _getBytes(String s) {
      try {
        return s.getBytes("ISO8859_1");
      } catch (java.io.UnsupportedEncodingException e) {
        _WL_ENCODED_BYTES_OK = false;
        return null;
      }
  }

  /**
   * Writes one static block. The raw bytes are used only while every array was encoded and the
   * response charset is one that _hasEncodingChanged treats as matching; otherwise the String is
   * printed, so the writer encodes it in the response charset. The byte path casts out to
   * WebLogic's ByteWriter, so it relies on the container's writer type.
   */
  private static void _writeText(ServletResponse response, JspWriter out, String text, byte[] bytes) throws java.io.IOException {
    if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)) { 
      ((weblogic.servlet.jsp.ByteWriter) out).write(bytes, text);
    } else {
      out.print(text);
    }
  }

  /**
   * Returns false when the response character encoding is ISO-8859-1, Cp1252, ISO8859_1 or ASCII,
   * and true for any other value, including null, since none of the equals calls matches null. For
   * example, a UTF-8 response returns true, so _writeText prints the text instead of the Latin-1
   * bytes.
   */
  private static boolean _hasEncodingChanged(ServletResponse response) {
    String currentCharEncoding = response.getCharacterEncoding();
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
	 * Handles one request of this page. It gets a session-enabled page context with an 8192-byte
	 * buffer, ensures the session holds an AustinContext and sends users without a valid login to
	 * the login page. Then, inside a try whose finally releases the database context, it runs the
	 * privilege check, resolves the catalog and renders one outcome: invalid catalog, no access,
	 * no view, invalid category, the item list, or a forward to a single item. Anything not
	 * handled inside reaches handlePageException.
	 */
	public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws java.io.IOException, ServletException {

		getServletConfig().getServletContext();
		PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,
			null, true, 8192, true);
		// originalOut keeps the page writer, so the outer catch can pop any nested body writers
		// back to it before handing the error to the container.
		JspWriter out = pageContext.getOut();
		JspWriter originalOut = out;
		// getSession(true) creates a session when none exists, so session is never null for the
		// attribute lookups below.
		HttpSession session = request.getSession(true);

		try {
// This text is written before any check. The login forward and the doit forward call out.clear(),
// which drops it, as long as the 8192-byte buffer has not been flushed yet.
_writeText(response, out, "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example\n- 5724-I68\n-\n- (C) Copyright Example Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n- {COPYRIGHT-END} -->\n\n" ,_wl_block0Bytes);
_writeText(response, out, "\n" ,_wl_block1Bytes);
_writeText(response, out, "\n" ,_wl_block2Bytes);
_writeText(response, out, "\n" ,_wl_block3Bytes);
_writeText(response, out, "\n" ,_wl_block4Bytes);
_writeText(response, out, "\n" ,_wl_block5Bytes);
_writeText(response, out, "\n" ,_wl_block6Bytes);
_writeText(response, out, "\n" ,_wl_block7Bytes);
_writeText(response, out, "\n" ,_wl_block8Bytes);
_writeText(response, out, "\n" ,_wl_block9Bytes);
_writeText(response, out, "\n" ,_wl_block10Bytes);
_writeText(response, out, "\n" ,_wl_block11Bytes);
_writeText(response, out, "\n" ,_wl_block12Bytes);
_writeText(response, out, "\n" ,_wl_block13Bytes);
_writeText(response, out, "\n" ,_wl_block14Bytes);
_writeText(response, out, "\n" ,_wl_block15Bytes);
_writeText(response, out, "\n" ,_wl_block16Bytes);
_writeText(response, out, "\n\n" ,_wl_block17Bytes);
_writeText(response, out, "\n" ,_wl_block18Bytes);
_writeText(response, out, "\n\n" ,_wl_block19Bytes);
_writeText(response, out, "\n\n" ,_wl_block20Bytes);
_writeText(response, out, "\n" ,_wl_block21Bytes);
_writeText(response, out, "\n\n" ,_wl_block22Bytes);
_writeText(response, out, "\n\n" ,_wl_block23Bytes);
_writeText(response, out, "\n" ,_wl_block24Bytes);
_writeText(response, out, "\n" ,_wl_block25Bytes);
_writeText(response, out, "\n" ,_wl_block26Bytes);
_writeText(response, out, "\n" ,_wl_block27Bytes);
_writeText(response, out, "\n" ,_wl_block28Bytes);
_writeText(response, out, "\n" ,_wl_block29Bytes);
_writeText(response, out, "\n" ,_wl_block30Bytes);
_writeText(response, out, "\n" ,_wl_block31Bytes);
_writeText(response, out, "\n\n" ,_wl_block32Bytes);
			// Sets the HTML response headers through HTTPUtils while nothing has been flushed;
			// headers cannot change once the response is committed.
			HTTPUtils.setHttpServletResponseHeadersForHTML(response);
_writeText(response, out, "\n\n" ,_wl_block33Bytes);
_writeText(response, out, "\n\n\n" ,_wl_block34Bytes);
			// The AustinContext stored under the session attribute "ctx" carries the security,
			// locale, GUI, database and performance state used by the rest of this request.
			AustinContext ctx = (AustinContext) session.getAttribute( "ctx" );
			if (ctx == null) {
				// re-check under the session lock so only one context is created per session
				synchronized (session) {
					ctx = (AustinContext) session.getAttribute( "ctx" );
					if (ctx == null) {
						ctx = new AustinContext();
						session.setAttribute( "ctx", ctx );
					}
				}
			}
_writeText(response, out, "\n<html " ,_wl_block35Bytes);
 // Adds dir=RTL to this first html tag only when the session locale is bidirectional.
 if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) { 
_writeText(response, out, " dir=\"RTL\" " ,_wl_block36Bytes);
 } 
_writeText(response, out, ">\n" ,_wl_block37Bytes);
			// Wraps the request in FuzaoRequest; every later parameter read in this method goes
			// through the wrapper.
			request = new FuzaoRequest(request);
			boolean perfPopupEnabled = true;
			// A trigo_login parameter makes the context re-read its state from the request before
			// the validity check below. Without that parameter the context is used as stored in
			// the session.
			String trigoLogin = StringUtils.checkString(request.getParameter( "trigo_login" ), null);
			if ((null != trigoLogin)) {
				ctx.initializeContextFromRequest(request);
			}
			// Without a valid security context, the page stores where to return, clears the
			// buffered output and forwards to the login page. It returns before the try block
			// below, so neither the database cleanup nor FuzaoThread.unregisterThread runs on this
			// path.
			if (!((  ctx).getSecurityContext().isValid())) {
				// only a secure invoker or a trigo_login request comes back to this url after login
				String push_url = (
					( (subMenu != ResourceList.PAGE_OBJ_SECURE_INVOKER) && (null == trigoLogin) )
					? null
					: (request).getRequestURI()
					+ "?"
					+ (request).getQueryString());

				ctx.getGUIContext().setJSPForwardURL( push_url );
_writeText(response, out, "\n" ,_wl_block38Bytes);
				(  out).clear();
				(  pageContext).forward( weblogic.utils.StringUtils.valueOf(Tools.getURL(  ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN )) );
				return;
			}
			// Everything from here runs under the finally block further down, which closes the
			// Page:: perf entry, commits or rolls back the database context and unregisters the
			// thread.
			try {
				// Registers the current thread under this page's URL; FuzaoThread.unregisterThread
				// in the finally block undoes it.
				FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
				// The perf log is reset for each request. The outer Page:: entry opened here is
				// closed in the finally block, and the Header and Body entries are nested inside
				// it.
				ctx.getPerfLog().reset();
				ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));
				// True when the page is not one of the exempt pages and the user lacks the view
				// action named by the page id plus "__view". For a page id P, the action looked up
				// is P__view.
				boolean raiseExceptionNoPrivilege = (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE) &&
					(subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) &&
					!( ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view"))) &&
					(subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) &&
					(subMenu != ResourceList.PAGE_OBJ_RENDERER) &&
					(subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) &&
					(subMenu != ResourceList.PAGE_OBJ_SIGN_OUT);
				// Pages flagged as Austin-only are denied to any context whose isAustin() is
				// false.
				boolean austinOnlyDenied = ((  ctx).getPageAustinOnlyFlag(subMenu)) && !((  ctx).isAustin());
				// help pages stay viewable without the view privilege
				if (( raiseExceptionNoPrivilege || austinOnlyDenied ) &&
					((( ctx).getPageId(subMenu))).indexOf("HELP_") != 0){
						(  ctx).setValid( false );
				}

				(  ctx).getGUIContext().setCurrentSubMenu( subMenu );

				// companyid is read here and used later as the activity log company when the
				// context is Austin.
				int companyid = (  ctx).getCompanyId();
_writeText(response, out, "\n\n" ,_wl_block40Bytes);
_writeText(response, out, "\n" ,_wl_block41Bytes);
_writeText(response, out, "\n" ,_wl_block42Bytes);

				// doit defaults to "-1" when the parameter is missing, and that is not get_items,
				// so a bare request to this page is forwarded to the catalog console.
				String doit = StringUtils.checkString(request.getParameter( "doit" ), "-1");
				// above this many items a warning about slow sorting is shown
				int charsInName = 25000;
				// Any request other than a list refresh is forwarded to the catalog console here,
				// while the response is still uncommitted; the finally block below still runs.
				// The hidden doit=get_items field in the back link keeps reloads of
				// this list from triggering it.
				if (!doit.equals("get_items")) {

					(  out).clear();
					(  pageContext).forward( weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_CTG_CONSOLE)) );
					return;

				}

_writeText(response, out, "\n\n\n" ,_wl_block43Bytes);
// The item list JavaScript is written in pieces. Each message between the pieces is printed
// through escapeForJS because it ends up inside a quoted script string.
_writeText(response, out, "\n<script language='JavaScript'>\n\n//return list of id_version, separated by |\n//-> id1_version1|id2_version2|id3_version3|...\nfunction getListOfItems() {\n    var f = document.itm_list_form;\n    var g = document.action_items_form;\n    var cb = f.itm_chkbox;\n    var length = (cb ? getLength(cb) : 0);\n    var itm_ids = g.pipe_delim_item_ids.value;\n    for (var i = 0; i < length; i++) {\n        var chkbox = getObject(cb, length, i);\n        if (chkbox.checked) {\n            itm_ids = addToDelimited(itm_ids, chkbox.value);\n        }\n        else {\n            itm_ids = deleteFromDelimited(itm_ids, chkbox.value);\n        }\n    }\n    return itm_ids;\n}\n\nfunction check_selected_items() {\n    var s = getListOfItems();\n    if (s == '') {\n        showError('" ,_wl_block44Bytes);
{ out.print(String.valueOf( StringUtils.escapeForJS(( ctx).getMessage( ResourceList.CATEGORY_ERROR_SELECT_ATLEAST_ONE_ITEM ) ))); }
_writeText(response, out, "');\n    }\n    return s;\n}\n\n// submit rm\nfunction submit_rm_items_form() {\n    var ids = check_selected_items();\n    if (ids != '') {\n        var f = document.action_items_form;\n        f.action_doit.value = 'rm_items';\n        f.pipe_delim_item_ids.value = ids;\n        var msg = '" ,_wl_block45Bytes);
{ out.print(String.valueOf( StringUtils.escapeForJS(( ctx).getMessage( ResourceList.ITEM_INFO_DELETE_SELECTED_ITEMS_ORNOT ) ))); }
_writeText(response, out, "';\n        if (confirm(msg)) {\n            f.submit();\n        }\n    }\n}\n\n// submit bulk edit\nfunction submit_bulk_edit_items_form() {\n    var ids = check_selected_items();\n    if (ids != '') {\n        var f = document.bulk_edit_item_form;\n        f.pipe_delim_item_ids.value = ids;\n        if (null != document.edit_form && document.edit_form.edit_option.checked)\n            f.doit.value='bulk_edit_icm';\n        else\n            f.doit.value='bulk_edit';\n\n        f.submit();\n    }\n}\n\nfunction submit_bulk_clone_items_form() {\n    var ids = check_selected_items();\n    if (ids != '') {\n        var f = document.bulk_edit_item_form;\n        f.pipe_delim_item_ids.value = ids;\n        if (null != document.clone_form && document.clone_form.clone_option.checked)\n            f.doit.value='bulk_clone_icm';\n        else\n            f.doit.value='bulk_clone';\n        f.submit();\n    }\n}\n\nfunction submit_bulk_add_items_form() {\n    var f = document.bulk_edit_item_form;\n    var g = document.add_form;\n    f.pipe_delim_item_ids.value = 0;\n    f.items_to_add.value = g.add_option.value;\n    f.doit.value = 'bulk_add';\n    f.submit();\n}\n\nfunction submit_category_tree_edit_form()\n{\n    var f = document.category_tree_id_form;\n    var g = document.edit_category_tree_form;\n    var valueList = getSelectedValue(f.category_tree_id).value;\n    var valueArray = new Array();\n    valueArray = valueList.split('|');\n    g.ctr_id.value = valueArray[0];\n    g.submit();\n}\n\n// submit mv/cp\nfunction submit_mv_cp_items_form(sAction) {\n    var ids = check_selected_items();\n    var f = document.category_tree_id_form;\n    var g = document.action_items_form;\n    if (ids != '') {\n        action_name = sAction;\n        var ctr_id = getSelectedValue(f.category_tree_id).value;\n        g.category_tree_id.value = ctr_id;\n        openSelectCategoryWindow(ctr_id);\n    }\n}\n\n\nfunction submit_save_selections_form(allowAppend) {\n    var ids = check_selected_items();\n\n    var append_selection_form = document.append_selection_form;\n    var f = document.category_tree_id_form;\n    var g = document.action_items_form;\n    var h = document.save_as_static_selection_form;\n\n    if(allowAppend)\n    {\n      var appendCB = append_selection_form.checkForAppend;\n      if(null != appendCB && appendCB.checked)\n      {\n          var selectionIndex = append_selection_form.selectionDropDown.selectedIndex;\n\n          h.selection_id.value = append_selection_form.selectionDropDown[selectionIndex].value;\n          h.doit.value = 'append';\n      }\n    }\n\n    if (ids != '') {\n        var valueList = getSelectedValue(f.category_tree_id).value;\n        var valueArray = new Array();\n        valueArray = valueList.split('|');\n        h.catalog_id.value = g.catalog_id.value;\n        h.category_tree_id.value = valueArray[0];\n        h.version_id.value = g.version_id.value;\n        h.selected_item_ids.value = ids;\n        h.submit();\n    }\n}\n\n// submit edit/view\nfunction submit_edit_view_item_form(doit, item_id, version_id) {\n    var f = document.view_edit_item_form;\n    f.doit.value = doit;\n    f.item_id.value = item_id;\n    f.version_id.value = version_id;\n    f.submit();\n}\n\n// js for category selection\nvar select_categories_window = null;\nvar action_name = null;\n\nfunction openSelectCategoryWindow(dst_ctr_id)\n{\n   select_categories_window = openTrigoPopupWin('" ,_wl_block46Bytes);
{ out.print(String.valueOf( Tools.getURL( ctx, ResourceList.PAGE_OBJ_SELECT_MKT_CATEGORY))); }
_writeText(response, out, "?dst_ctr_id=' + dst_ctr_id);\n}\n\nfunction closeWin()\n{\n    if (select_categories_window != null && !select_categories_window.closed)\n    {\n        select_categories_window.close();\n    }\n}\n\nfunction postRes(src_id, dst_category_ids)\n{\n    closeWin();\n    var ids = check_selected_items();\n    if (ids == '')\n        return;\n\n    //quit if its a copy and empty, 'cos it doesn't do anything then!\n    if ((dst_category_ids == '') && (action_name == 'copy')) {\n        alert(\"" ,_wl_block47Bytes);
{ out.print(String.valueOf( StringUtils.escapeForJS(( ctx).getMessage( ResourceList.ITEM_INFO_NO_CATEGORIES_SELECTED ) ))); }
_writeText(response, out, "\");\n        return;\n    }\n    var msg;\n    if ((dst_category_ids == '') && (action_name == 'move'))\n    {\n        msg = \"" ,_wl_block48Bytes);
{ out.print(String.valueOf( StringUtils.escapeForJS(( ctx).getMessage( ResourceList.ITEM_INFO_UNCATEGORIZE_ITEMS_IN_HIERARCHY ) ))); }
_writeText(response, out, "\";\n    }\n    else if (action_name == 'copy')\n    {\n        msg = \"" ,_wl_block49Bytes);
{ out.print(String.valueOf( StringUtils.escapeForJS(( ctx).getMessage( ResourceList.ITEM_INFO_COPY_SELECTED_ITEMS ) ))); }
_writeText(response, out, "\";\n    }\n    else if (action_name == 'move')\n    {\n        msg = \"" ,_wl_block50Bytes);
{ out.print(String.valueOf( StringUtils.escapeForJS(( ctx).getMessage( ResourceList.ITEM_INFO_MOVE_SELECTED_ITEMS ) ))); }
_writeText(response, out, "\";\n    }\n    else if (action_name == 'recategorize')\n    {\n        msg = \"" ,_wl_block51Bytes);
{ out.print(String.valueOf( StringUtils.escapeForJS(( ctx).getMessage( ResourceList.ITEM_INFO_RECATEGORIZE_SELECTED_ITEMS ) ))); }
_writeText(response, out, "\";\n    }\n    else\n    {\n        //should not enter this block\n        msg = 'Are you sure you want to ' + action_name + ' the selected item(s) ?';\n    }\n    if (confirm(msg)) {\n        var f = document.action_items_form;\n        f.pipe_delim_item_ids.value = ids;\n        if (action_name == 'copy')\n            f.action_doit.value = 'cp_items';\n        else if (action_name == 'move')\n            f.action_doit.value = 'mv_items';\n        else if (action_name == 'recategorize')\n            f.action_doit.value = 'recategorize_items';\n        else {\n            showError('Invalid operation \\\"' + action_name + '\\\"');\n                return;\n        }\n        f.category_id_list.value = dst_category_ids;\n        f.submit();\n    }\n}\n\nfunction check_bulk_edit_form(doit)\n{\n    var f = document.itm_list_form;\n    f.doit.value = doit;\n    if(f.onsubmit())\n        f.submit();\n}\n\nfunction check_bulk_add_form()\n{\n    var f = document.itm_list_form;\n    f.doit.value = 'bulk_add_submit';\n    f.pipe_delim_item_ids.value = '';\n\n    var checkboxes = f.itm_chkbox;\n\n    var length = getLength(checkboxes);\n    var errStr = '';\n\n    errStr += required_checkbox_validator(checkboxes, \"" ,_wl_block52Bytes);
{ out.print(String.valueOf( (( ctx).getMessage( ResourceList.ITEM_INFO_SELECT_ITEM_TO_ADD )).toString() ));  }
_writeText(response, out, "\");\n\n    for (var i = 0; i < length; i++)\n    {\n        var obj = getObject(checkboxes,length, i);\n        if(obj.checked) {\n            errStr += check_item_by_row(i+1);\n        }\n    }\n\n    if(errStr == '')\n        f.submit();\n    else\n        showFormError(errStr);\n\n    return false;\n}\n\nfunction check_bulk_clone_form(doit)\n{\n    var f = document.itm_list_form;\n    f.doit.value = doit;\n\n    if(f.onsubmit())\n        f.submit();\n}\n\n</script>\n" ,_wl_block53Bytes);
_writeText(response, out, "\n\n" ,_wl_block54Bytes);

				// The selection and category tree beans hold the session's current choice; their
				// values are the defaults for any id missing from the request.
				SelectionBean selBean = SessionBeanBasket.getSelectionBean(ctx);
				CategoryTreeBean ctrBean = SessionBeanBasket.getCatTree(ctx);
				ISelection selection = selBean.getBean();
				boolean invalidCatalog = false;
				ICategoryTree ctgTree = ctrBean.getBean();
				// The selection's container is taken as the catalog, so the selection bean must
				// hold a selection whose container is an ICatalog, or this cast throws.
				ICatalog ctg = ( ICatalog ) selection.getContainer();
				ButtonList buttons = new ButtonList();
				// Each id follows the same rule: a Checks method parses the parameter, and when
				// the result is not valid, the session's catalog or tree value is used instead.
				// selection_id gets no default; an invalid value later means the whole catalog is
				// selected.
				int ctgId = Checks.checkCatalogId(request.getParameter( "ctg_id" ));
				if (!Checks.isCatalogIdValid(ctgId)) {
					ctgId = ctg.getId();
				}
				int slnId = Checks.checkSelectionId(request.getParameter( "selection_id" ));
				int ctrId = Checks.checkCategoryTreeId(request.getParameter( "ctr_id" ));
				if (!Checks.isCategoryTreeIdValid(ctrId)) {
					ctrId = ctgTree.getId();
				}
				// The version default comes from the tree, and it is compared below with the
				// catalog's version, so a catalog at a different version causes the reload that
				// follows.
				int verId = Checks.checkVersionId(request.getParameter( "version_id" ));
				if (!Checks.isVersionIdValid(verId)) {
					verId = ctgTree.getVersionId();
				}
				// Reloads the catalog only when the request names a different catalog id or
				// version than the selection holds. For example, ctg_id 5 with the session on
				// catalog 5 at the same version keeps the current object.
				if ((ctgId != ctg.getId()) || (verId != ctg.getVersionId())) {
					// the catalog may no longer exist in this version, so just display the error
					try {
						ctg =
							( ctx).getCatalogMgr().getCatalogByIdVersion(ctgId, verId);
					} catch (AustinException e) {
						logger.debug("caught exception for attempting to click on an invalid catalog ... will display a gracious error message to refresh the left pane", e );
						invalidCatalog = true;
					}
				}
				// A catalog that failed to load gets the shared header include, a message asking
				// the user to refresh the left pane, the scroller, the buttons and the footer
				// include, but no item list.
				if (invalidCatalog) {
_writeText(response, out, "\n" ,_wl_block55Bytes);
  // Only this branch uses the header and footer includes; the branches below write the same header
  // text inline instead.
  pageContext.include( "/utils/header.jsp.include" ); {out.flush();}  _writeText(response, out, "\n" ,_wl_block56Bytes); 
{ out.println(UtilBean.showResult(ctx,  (( ctx).getMessage( ResourceList.SPEC_INFO_SELECTED_CATALOG_NO_LONGER_EXISTS_IN_VERSION_REFRESH_LEFT_PANE ) ).toString()));  }
_writeText(response, out, "\n" ,_wl_block57Bytes);
{ out.print(String.valueOf( (( ctx).getGUIContext().getLook().getScroller(subMenu, buttons)) )); }
_writeText(response, out, "\n" ,_wl_block58Bytes);
{ out.print(String.valueOf( buttons )); }
_writeText(response, out, "\n" ,_wl_block59Bytes);
  pageContext.include( "/utils/footer.jsp.include" ); {out.flush();}  _writeText(response, out, "\n" ,_wl_block60Bytes); 

} else {
					// Access to the item summary is checked against the catalog's object group.
					// Without it, the page writes only an alert and a script that goes back one
					// history entry.
					int groupId = ctg.getObjectGroupId();
					if (!ctx.getSecurityContext().hasAccess(ObjectActionInfo.Catalog__summary_items, groupId))
					{
						out.println(UtilBean.showAlert(ctx.getMessage(ResourceList.CONSOLE_INFO_CATALOG_ACCESSCONTROLGROUP_NOT_PERMIT_PERFORM_OPERATION_ON_CATALOG).toString()));
						out.println("<script> history.go(-1);</script>");
					}
					else{
						// A valid selection_id narrows the list to that saved selection; otherwise
						// the entire catalog is the base selection. The selection and the catalog
						// are both put back into their session beans, so the next request defaults
						// to them.
						ISelection sln = null;
						if (Checks.isSelectionIdValid(slnId))
							sln = new Selection( ctx, ctg, slnId );
						else
							sln = new EntireCatalogSelection( ctx, ctg );
						(  selBean).setBean( sln );
						(  SessionBeanBasket.getCtg(  ctx )).setBean( ctg );
						
						//ctr_id_for_bean=ctr id clicked on left pane
						int ctr_id_for_bean = Checks.checkCategoryTreeId(request.getParameter( "category_tree_id_for_bean" ));
						// Switches the session's tree bean only when the left pane sent a valid
						// tree id that differs from the current tree. The assignment inside the
						// call also updates the local ctgTree.
						if (Checks.isCategoryTreeIdValid(ctr_id_for_bean) && (ctr_id_for_bean != ctgTree.getId()))
						{
							(  ctrBean).setBean(ctgTree = ctg.getCategoryTree(ctr_id_for_bean));
						}
						
						// If the requested tree id or version still differs from the tree in hand,
						// that tree is loaded by id and version for this request only; the bean
						// keeps its earlier value.
						if ((ctrId != ctgTree.getId()) || (verId != ctgTree.getVersionId()))
							ctgTree = ctx.getCatalogMgr().
								getCategoryTreeByIdVersion(
									ctrId,
									verId);
						
						// category stays null for the unassigned pseudo-category and for invalid
						// ids; the later branches test categoryId again rather than testing
						// category.
						ICategory category = null;
						boolean invalidCategory = false;
						int categoryId =
							Checks.checkCategoryId(request.getParameter( "selected_category" ));
								//-3 is unassigned items category id
								if ((Checks.isCategoryIdValid(categoryId))
									&&
									(categoryId != -3)) {
									// A category that is found is also saved in the session under
									// CAT_ENUM. A failed lookup only marks invalidCategory, which
									// selects the refresh-message branch further down.
									try {
										category = ctgTree.getCategory( categoryId );
										(( ctx).getSessionContext()).saveIntoSession(( SessionBeanEnum.CAT_ENUM.db), (  category ));
									} catch (AustinException e) {
										logger.debug("caught exception for attempting to click on an invalid category ... will display a gracious error message to refresh the left pane", e );
										invalidCategory = true;
									}
								}
						
						// The hidden fields built next are what any back link to this list posts,
						// so returning re-runs this page with the same catalog, tree, version and
						// category.
						BackLink link = new BackLink(request);
						// The ctr_id and category_tree_id_for_bean fields both carry the tree in
						// hand, so on return the tree bean and the requested tree agree and
						// neither reload is triggered.
						StringBuffer itemLink_args = new StringBuffer(5000);
						itemLink_args.append("<input type=hidden name=doit value=get_items>\n")
							.append("<input type=hidden name=ctg_id value=")
							.append(ctg.getId())
							.append(">\n")
							.append("<input type=hidden name=ctr_id value=")
							.append(ctgTree.getId())
							.append(">\n")
							.append("<input type=hidden name=version_id value=")
							.append(ctg.getVersionId())
							.append(">\n")
							.append("<input type=hidden name=selected_category value=")
							.append(categoryId)
							.append(">\n")
							.append("<input type=hidden name=category_tree_id_for_bean value=")
							.append(ctgTree.getId())
							.append(">\n");
						// jsArgs is filled by ItemSetView with script text, which is printed
						// inside a script element after the list.
						StringBuffer jsArgs = new StringBuffer(5000);
						// The back button is added first, ahead of any add button added later.
						buttons.addButton( ctx, link );
						boolean allowAdd = false;
						boolean allowModify = false;
						boolean allowDelete = false;
						int catObjectGroupId = ctg.getObjectGroupId();
						boolean isEditable = ctg.isModifiable();
						boolean allowView;
						// For ordinary catalogs, each of add, modify and delete needs both the
						// matching catalog privilege on the object group and a modifiable catalog.
						// For example, the modify privilege on a catalog whose isModifiable() is
						// false leaves allowModify false.
						if (!ctg.isLookupTable()) {
							if (ctx.getSecurityContext().hasAccess(ObjectActionInfo.Catalog__modify_items, catObjectGroupId)) {
								if (isEditable)
									allowModify = true;
							}
							if (ctx.getSecurityContext().hasAccess(ObjectActionInfo.Catalog__delete_items, catObjectGroupId)) {
								if (isEditable)
									allowDelete = true;
							}
							if (ctx.getSecurityContext().hasAccess(ObjectActionInfo.Catalog__add_items, catObjectGroupId)) {
								if (isEditable)
									allowAdd = true;
							}
							allowView = true;
						}
						else {
							// lookup tables need no access control privilege
							if (isEditable) {
								// Lookup tables take all three rights from isModifiable() alone,
								// with no privilege check.
								allowModify = true;
								allowDelete = true;
								allowAdd = true;
							}
							allowView = true;
						}
						// Without view rights, the page writes the full header inline and a
						// message that the catalog cannot be seen, with no item list.
						if (!allowView) {
_writeText(response, out, "\n" ,_wl_block61Bytes);
_writeText(response, out, "<!-- \n-- Example Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Corp.\n-->\n" ,_wl_block62Bytes);
_writeText(response, out, "\n" ,_wl_block63Bytes);
_writeText(response, out, "\n" ,_wl_block64Bytes);
_writeText(response, out, "\n" ,_wl_block65Bytes);
_writeText(response, out, "\n" ,_wl_block66Bytes);
_writeText(response, out, "\n" ,_wl_block67Bytes);
_writeText(response, out, "\n" ,_wl_block68Bytes);
_writeText(response, out, "\n" ,_wl_block69Bytes);
_writeText(response, out, "\n" ,_wl_block70Bytes);
_writeText(response, out, "\n" ,_wl_block71Bytes);
_writeText(response, out, "\n" ,_wl_block72Bytes);
_writeText(response, out, "\n" ,_wl_block73Bytes);
_writeText(response, out, "\n" ,_wl_block74Bytes);
_writeText(response, out, "\n" ,_wl_block75Bytes);
_writeText(response, out, "\n" ,_wl_block76Bytes);
_writeText(response, out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n" ,_wl_block77Bytes);
_writeText(response, out, "\n" ,_wl_block78Bytes);
_writeText(response, out, "\n" ,_wl_block79Bytes);
// The GB18030 style attribute is added only when the configuration value GB18030_enabled is
// exactly "on"; the default "off" leaves the attribute empty.
String GB18030Font="";
					if(Configuration.getValue("GB18030_enabled","off").equals("on"))
						GB18030Font="style=\"font-family:\u5b8b\u4f53-18030\"";	//set Chinese standard font to GB18030
_writeText(response, out, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap " ,_wl_block80Bytes);
{ out.print(String.valueOf(GB18030Font)); }
_writeText(response, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n" ,_wl_block81Bytes);

			// perfTimer starts here, so the server time printed in the footer covers this branch's
			// header and body but not the checks before it.
			AustinTimer perfTimer = new AustinTimer();
			// A locale parameter that is not empty and not the text "null" replaces the session
			// locale. It is split on '_' into language, country and variant: "fr_CA" gives
			// language fr, country CA and an empty variant. Tokens after the third are ignored.
			String _myLocale = (request).getParameter("locale");

			if ((null != _myLocale) &&
				(!_myLocale.equals("")) &&
				(!_myLocale.equals("null"))) {
				String lang = "", country = "", variant = "";
				StringTokenizer st = new StringTokenizer(_myLocale, "_");
				if (st.hasMoreTokens()) {
					lang = st.nextToken();
					if (st.hasMoreTokens()) {
						country = st.nextToken();
						if (st.hasMoreTokens())
							variant = st.nextToken();
					}
				}
				( ctx).getLocaleContext().setLocale((  new Locale(lang, country, variant)));
			}

			// log the user activity if the log flag is set
			if ((1 & (( ctx).getSecurityContext().getLogFlag())) == 1) {
				// Logging runs when bit 0 of the log flag is set: a flag of 3 logs, a flag of 2
				// does not. Austin contexts log against the companyid read earlier, and others
				// against the security context's company.
				int user = (  ctx).getSecurityContext().getUserId();
				int activitycompany =
					(( ctx).isAustin())
						? companyid
						: (  ctx).getSecurityContext().getCompanyId();

				GenSecLogUseractivityTable.insert(
					( ctx),
					new GenSecLogUseractivity(
						user,
						activitycompany,
						subMenu,
						new Date()));
			}

			( ctx).getLocalContext().setPage( subMenu );
			( ctx).getPerfLog().begin( "Page::Header::" + (  ctx).getPageURL(subMenu) );

			//get look for the page
			if ( (null != request.getParameter( "display_look" ) )) {
				(  ctx.getGUIContext()).buildLook( request.getParameter( "display_look" ) );
			}
// Second html tag of the page; the first was written before the login check.
_writeText(response, out, "\n\n<html " ,_wl_block82Bytes);
 if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) { 
_writeText(response, out, " dir=\"RTL\" " ,_wl_block83Bytes);
 } 
_writeText(response, out, ">\n<head>\n<title>" ,_wl_block84Bytes);
{ out.print(String.valueOf( Tools.displayTitle( ctx, subMenu ))); }
_writeText(response, out, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=" ,_wl_block85Bytes);
{ out.print(String.valueOf( Const.CHARSET_VALUE )); }
_writeText(response, out, "\">\n\n" ,_wl_block86Bytes);
{ out.print(String.valueOf( UtilBean.getHeadFont() )); }
_writeText(response, out, "\n<script src=\"/js/tools.js\"></script>\n\n" ,_wl_block87Bytes);
_writeText(response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n" ,_wl_block88Bytes);
_writeText(response, out, "\n\n" ,_wl_block89Bytes);
{ out.print( String.valueOf( (( ctx).getGUIContext().getLook().getStyleSheet()))); }
_writeText(response, out, "\n\n" ,_wl_block90Bytes);
{ out.print(String.valueOf( UtilBean.getAppFont( ctx ) )); }
_writeText(response, out, "\n\n" ,_wl_block91Bytes);
// With the default of 1800, timeoutBuff is 300, the scripts warn once 1500000 ms have passed since
// the last post, and the message receives 300/60 = 5. A setting that cannot be parsed falls back
// to 1800 through StringUtils.checkInt.
int timeout = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
					int timeoutBuff = timeout/6;
_writeText(response, out, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= " ,_wl_block92Bytes);
{out.print(String.valueOf(((timeout-timeoutBuff)*1000)));}
_writeText(response, out, ")\n        {\n            if (window.confirm(\"" ,_wl_block93Bytes);
{out.print(String.valueOf( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
							new Object[] {(timeoutBuff/60)+""})));}
_writeText(response, out, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", " ,_wl_block94Bytes);
{out.print(String.valueOf(((timeout-timeoutBuff)*1000))); }
_writeText(response, out, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", " ,_wl_block95Bytes);
{out.print(String.valueOf(((timeout-timeoutBuff)*1000))); }
_writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= " ,_wl_block96Bytes);
{out.print(String.valueOf(((timeout-timeoutBuff)*1000))); }
_writeText(response, out, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"" ,_wl_block97Bytes);
{out.print(String.valueOf( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
							new Object[] {(timeoutBuff/60)+""})));}
_writeText(response, out, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", " ,_wl_block98Bytes);
{out.print(String.valueOf(((timeout-timeoutBuff)*1000))); }
_writeText(response, out, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", " ,_wl_block99Bytes);
{out.print(String.valueOf(((timeout-timeoutBuff)*1000))); }
_writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", " ,_wl_block100Bytes);
{out.print(String.valueOf(((timeout-timeoutBuff)*1000))); }
_writeText(response, out, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", " ,_wl_block101Bytes);
{out.print(String.valueOf(((timeout-timeoutBuff)*1000))); }
_writeText(response, out, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n" ,_wl_block102Bytes);
{out.print(String.valueOf(UtilBean.getToolbarPos(ctx)));}
_writeText(response, out, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n" ,_wl_block103Bytes);
// menu wraps menuDef in a one-row table. menuDef starts as the current page's cell, bold and full
// width, and each parent menu is placed in front of it.
StringBuffer menu = new StringBuffer();
			StringBuffer menuDef = new StringBuffer();
			// The menu for this page id supplies the color scheme, whose separator image is placed
			// between the breadcrumb cells.
			TopMenu2 top_menu = ( ctx ).getMenu(subMenu);
			IColorScheme scheme = ( ctx ).getGUIContext().getColorScheme(top_menu.getColorSchemeName());
			menu.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
			menuDef.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>")
				.append("<b><font color='#111111'>")
				.append(top_menu.getMainPageName( ctx ))
				.append("</font></b></td>");
			// prepend each parent menu to the breadcrumb path
			while (top_menu.getParentMenu() != null) {
				// For menus A over B over C with C current: the first pass puts a link to B, using
				// its main page name, in front. The second pass puts A in front, using A.getName()
				// because A has no parent. The result is A, separator, B, separator, C.
				top_menu = top_menu.getParentMenu();
				String name = (null == top_menu.getParentMenu()) ? top_menu.getName() : top_menu.getMainPageName( ctx );
				StringBuffer oldGuy = menuDef;
				menuDef = new StringBuffer();
				menuDef.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='")
					.append( ctx.getPageURL(top_menu.getMainPageId()))
					.append("'><b><font color='#111111'>")
					.append(name)
					.append("</font></b></a></td>")
					.append("<td valign='middle'>" + scheme.getSeparatorImgTag( ctx ) + "</td>")
					.append(oldGuy);
			}
			menu.append(menuDef);
			menu.append("</tr></table>");
_writeText(response, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n" ,_wl_block104Bytes);
// The recently visited link is emitted only for pages that are addable or bookmarkable; otherwise
// the script keeps the empty defaults declared above.
if (ctx.getPageAddFlag(subMenu)||ctx.getPageBookmarkableFlag(subMenu)) {
	// bookmarkLink holds HTML with double quotes, so it is passed through escapeForJS before it
	// goes inside the single-quoted addLink argument.
	String bookmarkLink = ("<a class=popupMenu target=rightframe href=\"" + ctx.getPageURL(subMenu) + "\">") + "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">"
									   + ctx.getPageTitle(subMenu) + "</td></a>";
_writeText(response, out, "\n   page_bookmark_mylinks_submenu_id = '" ,_wl_block105Bytes);
{ out.print(String.valueOf( ctx.getPageId(subMenu))); }
_writeText(response, out, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('" ,_wl_block106Bytes);
{ out.print(String.valueOf(subMenu)); }
_writeText(response, out, "', '" ,_wl_block107Bytes);
{ out.print(String.valueOf(StringUtils.escapeForJS(bookmarkLink) )); }
_writeText(response, out, "');\n           }\n        }\n    }\n" ,_wl_block108Bytes);

}
_writeText(response, out, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"" ,_wl_block109Bytes);
{ out.print(String.valueOf(menu.toString())); }
_writeText(response, out, "\";\n    }\n}\n\n</script>\n\n" ,_wl_block110Bytes);

			( out ).println("<input type=hidden name=pageId value='" + subMenu + "'>");
			( out ).println("<input type=hidden name=pageStr value='" + ( ctx ).getPageId(subMenu) + "'>");

			( ctx ).getPerfLog().end( "Page::Header::" + (  ctx ).getPageURL(subMenu) );
			( ctx).getPerfLog().begin(
					"Page::Body::"
						+ (  ctx).getPageURL(subMenu));

			// The invalid flag set by the privilege check is shown as a warning paragraph here and
			// then reset, so the next request starts valid. The body content is skipped for this
			// request.
			if ((!((  ctx.isValid())))) {
				((out)).println(((  ((  ctx.getGUIContext())).getLook()).startParagraph(subMenu, ( ( ctx ).getMessage(ResourceList.ADMIN_INFO_WARNING).toString()), -1)));
				(out).println((( ( ctx ).getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS)).toString(  )
					+ "<br>"));
				(out).println( ( ( ( ctx.getGUIContext() ).getLook() ).endParagraph() ) );
				(  ctx).setValid( true );
			} else {

// Body scripts for a valid context: the two renderer messages escaped for JavaScript, isBidiUser
// from the session locale, and ignoreLengthCheck, which is true only when Const.DEFAULT_LOCALE is
// "ja_JP".
_writeText(response, out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"" ,_wl_block111Bytes);
{ out.print(String.valueOf(StringUtils.escapeForJS((( ctx ).getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL)).toString()))); }
_writeText(response, out, "\";\n  this.ITEM_MODIFIED_JS = \"" ,_wl_block112Bytes);
{ out.print(String.valueOf(StringUtils.escapeForJS((( ctx ).getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED)).toString()))); }
_writeText(response, out, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = " ,_wl_block113Bytes);
{ out.print(String.valueOf(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true":"false" )); }
_writeText(response, out, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = " ,_wl_block114Bytes);
{ out.print(String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false")); }
_writeText(response, out, ";\n\n</script>\n" ,_wl_block115Bytes);
_writeText(response, out, "\n" ,_wl_block116Bytes);
{ out.println(UtilBean.showResult( ctx,  (( ctx).getMessage( ResourceList.CATEGORY_INFO_NO_PRIVILEGES_TO_SEE_CATALOG ) ).toString()));  }
_writeText(response, out, "\n" ,_wl_block117Bytes);
{ out.print(String.valueOf( (( ctx).getGUIContext().getLook().getScroller(subMenu, buttons)) )); }
_writeText(response, out, "\n" ,_wl_block118Bytes);
{ out.print(String.valueOf( buttons )); }
_writeText(response, out, "\n" ,_wl_block119Bytes);
_writeText(response, out, "\n" ,_wl_block120Bytes);
_writeText(response, out, "\n" ,_wl_block121Bytes);
_writeText(response, out, "\n" ,_wl_block122Bytes);
_writeText(response, out, "\n\n\n<!-- start footer -->\n\n" ,_wl_block123Bytes);

							}

							( ctx).getPerfLog().end(
									"Page::Body::"
										+ (  ctx).getPageURL(subMenu));
							// The footer script starts from the client time. The server then adds
							// its own elapsed milliseconds, and any failure there is printed and
							// ignored so the page still closes.
							_writeText(response, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n" ,_wl_block124Bytes);
 try {
										perfTimer.stop();
										( out ).println("sPerformance += \"[Server (ms): " + perfTimer.getDiff() + "]\";");
										// Records this page's server time under its page id
										// through AustinPerformance, after the same value has been
										// added to the client script.
										AustinPerformance.update(subMenu, perfTimer.getDiff());
									} catch( Throwable t ) { t.printStackTrace(); } 
_writeText(response, out, "\n// alert(sPerformance);\n</script>\n\n" ,_wl_block125Bytes);
{ out.println( (( ( ctx ).getGUIContext().getLook() ).displayBottomRow(subMenu))); }
_writeText(response, out, "\n\n</body>\n</html>\n" ,_wl_block126Bytes);
_writeText(response, out, "\n" ,_wl_block127Bytes);
_writeText(response, out, "\n" ,_wl_block128Bytes);

					} else if (invalidCategory) {
// An invalid category gets the same inline header as the other branches. Its body shows the
// message asking the user to refresh the left pane, with the scroller and buttons but no list.
_writeText(response, out, "\n" ,_wl_block129Bytes);
_writeText(response, out, "<!-- \n-- Example Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Corp.\n-->\n" ,_wl_block130Bytes);
_writeText(response, out, "\n" ,_wl_block131Bytes);
_writeText(response, out, "\n" ,_wl_block132Bytes);
_writeText(response, out, "\n" ,_wl_block133Bytes);
_writeText(response, out, "\n" ,_wl_block134Bytes);
_writeText(response, out, "\n" ,_wl_block135Bytes);
_writeText(response, out, "\n" ,_wl_block136Bytes);
_writeText(response, out, "\n" ,_wl_block137Bytes);
_writeText(response, out, "\n" ,_wl_block138Bytes);
_writeText(response, out, "\n" ,_wl_block139Bytes);
_writeText(response, out, "\n" ,_wl_block140Bytes);
_writeText(response, out, "\n" ,_wl_block141Bytes);
_writeText(response, out, "\n" ,_wl_block142Bytes);
_writeText(response, out, "\n" ,_wl_block143Bytes);
_writeText(response, out, "\n" ,_wl_block144Bytes);
_writeText(response, out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n" ,_wl_block145Bytes);
_writeText(response, out, "\n" ,_wl_block146Bytes);
_writeText(response, out, "\n" ,_wl_block147Bytes);
// Same font switch as in the no-view branch. Each branch declares its own GB18030Font because the
// branches are separate scopes.
String GB18030Font="";
					if(Configuration.getValue("GB18030_enabled","off").equals("on"))
						GB18030Font="style=\"font-family:\u5b8b\u4f53-18030\"";	//set Chinese standard font to GB18030
_writeText(response, out, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap " ,_wl_block148Bytes);
{ out.print(String.valueOf(GB18030Font)); }
_writeText(response, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n" ,_wl_block149Bytes);

			// Each branch starts its own perfTimer, so the server time printed covers only the
			// branch that ran.
			AustinTimer perfTimer = new AustinTimer();
			// Same locale override as the no-view branch: "en" alone gives Locale("en", "", ""),
			// and "ja_JP_x_y" keeps x as the variant and drops y.
			String _myLocale = (request).getParameter("locale");

			if ((null != _myLocale) &&
				(!_myLocale.equals("")) &&
				(!_myLocale.equals("null"))) {
				String lang = "", country = "", variant = "";
				StringTokenizer st = new StringTokenizer(_myLocale, "_");
				if (st.hasMoreTokens()) {
					lang = st.nextToken();
					if (st.hasMoreTokens()) {
						country = st.nextToken();
						if (st.hasMoreTokens())
							variant = st.nextToken();
					}
				}
				( ctx).getLocaleContext().setLocale((  new Locale(lang, country, variant)));
			}

			// log the user activity if the log flag is set
			if ((1 & (( ctx).getSecurityContext().getLogFlag())) == 1) {
				// Activity rows are written for each rendered page, so this branch logs the visit
				// even though it shows only an error message.
				int user = (  ctx).getSecurityContext().getUserId();
				int activitycompany =
					(( ctx).isAustin())
						? companyid
						: (  ctx).getSecurityContext().getCompanyId();

				GenSecLogUseractivityTable.insert(
					( ctx),
					new GenSecLogUseractivity(
						user,
						activitycompany,
						subMenu,
						new Date()));
			}

			( ctx).getLocalContext().setPage( subMenu );
			( ctx).getPerfLog().begin( "Page::Header::" + (  ctx).getPageURL(subMenu) );

			//get look for the page
			if ( (null != request.getParameter( "display_look" ) )) {
				(  ctx.getGUIContext()).buildLook( request.getParameter( "display_look" ) );
			}
_writeText(response, out, "\n\n<html " ,_wl_block150Bytes);
 if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) { 
_writeText(response, out, " dir=\"RTL\" " ,_wl_block151Bytes);
 } 
_writeText(response, out, ">\n<head>\n<title>" ,_wl_block152Bytes);
{ out.print(String.valueOf( Tools.displayTitle( ctx, subMenu ))); }
_writeText(response, out, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=" ,_wl_block153Bytes);
{ out.print(String.valueOf( Const.CHARSET_VALUE )); }
_writeText(response, out, "\">\n\n" ,_wl_block154Bytes);
{ out.print(String.valueOf( UtilBean.getHeadFont() )); }
_writeText(response, out, "\n<script src=\"/js/tools.js\"></script>\n\n" ,_wl_block155Bytes);
_writeText(response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n" ,_wl_block156Bytes);
_writeText(response, out, "\n\n" ,_wl_block157Bytes);
{ out.print( String.valueOf( (( ctx).getGUIContext().getLook().getStyleSheet()))); }
_writeText(response, out, "\n\n" ,_wl_block158Bytes);
{ out.print(String.valueOf( UtilBean.getAppFont( ctx ) )); }
_writeText(response, out, "\n\n" ,_wl_block159Bytes);
// With max_inactive_interval set to 600, timeoutBuff is 100, the threshold is 500000 ms, and the
// message argument is 100/60 = 1, because integer division drops the remainder.
int timeout = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
					int timeoutBuff = timeout/6;
_writeText(response, out, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= " ,_wl_block160Bytes);
{out.print(String.valueOf(((timeout-timeoutBuff)*1000)));}
_writeText(response, out, ")\n        {\n            if (window.confirm(\"" ,_wl_block161Bytes);
{out.print(String.valueOf( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
							new Object[] {(timeoutBuff/60)+""})));}
_writeText(response, out, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", " ,_wl_block162Bytes);
{out.print(String.valueOf(((timeout-timeoutBuff)*1000))); }
_writeText(response, out, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", " ,_wl_block163Bytes);
{out.print(String.valueOf(((timeout-timeoutBuff)*1000))); }
_writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= " ,_wl_block164Bytes);
{out.print(String.valueOf(((timeout-timeoutBuff)*1000))); }
_writeText(response, out, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"" ,_wl_block165Bytes);
{out.print(String.valueOf( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
							new Object[] {(timeoutBuff/60)+""})));}
_writeText(response, out, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", " ,_wl_block166Bytes);
{out.print(String.valueOf(((timeout-timeoutBuff)*1000))); }
_writeText(response, out, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", " ,_wl_block167Bytes);
{out.print(String.valueOf(((timeout-timeoutBuff)*1000))); }
_writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", " ,_wl_block168Bytes);
{out.print(String.valueOf(((timeout-timeoutBuff)*1000))); }
_writeText(response, out, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", " ,_wl_block169Bytes);
{out.print(String.valueOf(((timeout-timeoutBuff)*1000))); }
_writeText(response, out, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n" ,_wl_block170Bytes);
{out.print(String.valueOf(UtilBean.getToolbarPos(ctx)));}
_writeText(response, out, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n" ,_wl_block171Bytes);
// Breadcrumb for the invalid-category branch, built the same way as in the no-view branch, from
// the current menu up through its parents.
StringBuffer menu = new StringBuffer();
			StringBuffer menuDef = new StringBuffer();
			TopMenu2 top_menu = ( ctx ).getMenu(subMenu);
			IColorScheme scheme = ( ctx ).getGUIContext().getColorScheme(top_menu.getColorSchemeName());
			menu.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
			menuDef.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>")
				.append("<b><font color='#111111'>")
				.append(top_menu.getMainPageName( ctx ))
				.append("</font></b></td>");
			// prepend each parent menu to the breadcrumb path
			while (top_menu.getParentMenu() != null) {
				top_menu = top_menu.getParentMenu();
				String name = (null == top_menu.getParentMenu()) ? top_menu.getName() : top_menu.getMainPageName( ctx );
				StringBuffer oldGuy = menuDef;
				menuDef = new StringBuffer();
				menuDef.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='")
					.append( ctx.getPageURL(top_menu.getMainPageId()))
					.append("'><b><font color='#111111'>")
					.append(name)
					.append("</font></b></a></td>")
					.append("<td valign='middle'>" + scheme.getSeparatorImgTag( ctx ) + "</td>")
					.append(oldGuy);
			}
			menu.append(menuDef);
			menu.append("</tr></table>");
_writeText(response, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n" ,_wl_block172Bytes);
if (ctx.getPageAddFlag(subMenu)||ctx.getPageBookmarkableFlag(subMenu)) {
	String bookmarkLink = ("<a class=popupMenu target=rightframe href=\"" + ctx.getPageURL(subMenu) + "\">") + "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">"
									   + ctx.getPageTitle(subMenu) + "</td></a>";
_writeText(response, out, "\n   page_bookmark_mylinks_submenu_id = '" ,_wl_block173Bytes);
{ out.print(String.valueOf( ctx.getPageId(subMenu))); }
_writeText(response, out, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('" ,_wl_block174Bytes);
{ out.print(String.valueOf(subMenu)); }
_writeText(response, out, "', '" ,_wl_block175Bytes);
{ out.print(String.valueOf(StringUtils.escapeForJS(bookmarkLink) )); }
_writeText(response, out, "');\n           }\n        }\n    }\n" ,_wl_block176Bytes);

}
_writeText(response, out, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"" ,_wl_block177Bytes);
{ out.print(String.valueOf(menu.toString())); }
_writeText(response, out, "\";\n    }\n}\n\n</script>\n\n" ,_wl_block178Bytes);

			( out ).println("<input type=hidden name=pageId value='" + subMenu + "'>");
			( out ).println("<input type=hidden name=pageStr value='" + ( ctx ).getPageId(subMenu) + "'>");

			( ctx ).getPerfLog().end( "Page::Header::" + (  ctx ).getPageURL(subMenu) );
			( ctx).getPerfLog().begin(
					"Page::Body::"
						+ (  ctx).getPageURL(subMenu));

			// When the privilege check failed, the warning paragraph is written in place of the
			// refresh message.
			if ((!((  ctx.isValid())))) {
				((out)).println(((  ((  ctx.getGUIContext())).getLook()).startParagraph(subMenu, ( ( ctx ).getMessage(ResourceList.ADMIN_INFO_WARNING).toString()), -1)));
				(out).println((( ( ctx ).getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS)).toString(  )
					+ "<br>"));
				(out).println( ( ( ( ctx.getGUIContext() ).getLook() ).endParagraph() ) );
				(  ctx).setValid( true );
			} else {

_writeText(response, out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"" ,_wl_block179Bytes);
{ out.print(String.valueOf(StringUtils.escapeForJS((( ctx ).getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL)).toString()))); }
_writeText(response, out, "\";\n  this.ITEM_MODIFIED_JS = \"" ,_wl_block180Bytes);
{ out.print(String.valueOf(StringUtils.escapeForJS((( ctx ).getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED)).toString()))); }
_writeText(response, out, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = " ,_wl_block181Bytes);
{ out.print(String.valueOf(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true":"false" )); }
_writeText(response, out, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = " ,_wl_block182Bytes);
{ out.print(String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false")); }
_writeText(response, out, ";\n\n</script>\n" ,_wl_block183Bytes);
_writeText(response, out, "\n" ,_wl_block184Bytes);
{ out.println(UtilBean.showResult( ctx,  (( ctx).getMessage( ResourceList.SPEC_INFO_SELECTED_CATALOG_NO_LONGER_EXISTS_IN_VERSION_REFRESH_LEFT_PANE ) ).toString()));  }
_writeText(response, out, "\n" ,_wl_block185Bytes);
{ out.print(String.valueOf( (( ctx).getGUIContext().getLook().getScroller(subMenu, buttons)) )); }
_writeText(response, out, "\n" ,_wl_block186Bytes);
{ out.print(String.valueOf( buttons )); }
_writeText(response, out, "\n" ,_wl_block187Bytes);
_writeText(response, out, "\n" ,_wl_block188Bytes);
_writeText(response, out, "\n" ,_wl_block189Bytes);
_writeText(response, out, "\n" ,_wl_block190Bytes);
_writeText(response, out, "\n\n\n<!-- start footer -->\n\n" ,_wl_block191Bytes);

						}
						( ctx).getPerfLog().end(
								"Page::Body::"
									+ (  ctx).getPageURL(subMenu));
						// Footer script for the invalid-category branch; the server time it
						// reports comes from this branch's own perfTimer.
						_writeText(response, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n" ,_wl_block192Bytes);
 try {
									perfTimer.stop();
									( out ).println("sPerformance += \"[Server (ms): " + perfTimer.getDiff() + "]\";");
									AustinPerformance.update(subMenu, perfTimer.getDiff());
								} catch( Throwable t ) { t.printStackTrace(); } 
_writeText(response, out, "\n// alert(sPerformance);\n</script>\n\n" ,_wl_block193Bytes);
{ out.println( (( ( ctx ).getGUIContext().getLook() ).displayBottomRow(subMenu))); }
_writeText(response, out, "\n\n</body>\n</html>\n" ,_wl_block194Bytes);
_writeText(response, out, "\n" ,_wl_block195Bytes);
_writeText(response, out, "\n" ,_wl_block196Bytes);

					} else {
						// normal display

						BackLink itemLink =
							link.addNewLink(
								Tools.getURL(ctx, subMenu),
								((  ctx).getMessage(
								ResourceList
									.GENERAL_INFO_ITEM_LIST))
									.toString(),
								(    itemLink_args).toString());
						// title is set in both branches below; for a real category it is a link
						// that submits category_attr_form, which is written after the list.
						// ItemAction.doAction runs before the data source is built, so an action
						// posted from the list forms is applied before the list is read, and its
						// returned text is printed at the top of the body.
						String title;

						// do action
						String errStr = ItemAction.doAction(request,  ctx);
						ItemDataSource dataSource;
						// The list combines the category selection with the base selection sln
						// through CompositeSelection, and ItemDataSource reads the items from that
						// combination.
						if (Checks.isCategoryIdValid(categoryId) && ( categoryId != -3) ) {
							CategorySelection catSln =
								new CategorySelection( ctx, ctg, category);
							CompositeSelection compositeSln = new CompositeSelection(  ctx, catSln, sln);
							dataSource = new ItemDataSource(ctx, compositeSln);
							// The title uses the first entry of the sorted full display paths.
							// Each entry is an array whose first element is the display path,
							// joined with the catalog's path delimiter image.
							String categoryDisplayPath = ((String[]) category.getFullDisplayPathsAndRawPathsSorted(
								ctx.getImage(ResourceList.CATALOG_IMAGE_CATEGORY_FULL_PATH_DELIMITER).toString(-1, -1, "absmiddle"),
								"/", "").get(0))[0];
							title =
								(("<a href='' onclick='document.category_attr_form.submit(); return false'><font color='"
									+ ctx.getGUIContext().getLook().getTableHeaderLinkColor()
									+ "'>Hierarchy '")
									+ categoryDisplayPath
									+ "'</font></a>");
						}
						else {
							// For the unassigned pseudo-category, and also for any categoryId that
							// is not valid, the selection is built from the tree id with category
							// -3.
							CategorySelection catSln =
								//-3 is the unassigned items category
								new CategorySelection( ctx, ctg, ctgTree.getId(), -3);
							CompositeSelection compositeSln = new CompositeSelection(  ctx, catSln, sln);
							dataSource = new ItemDataSource(ctx, compositeSln);
							title =
								ctx.getMessage(ResourceList.HIERARCHY_INFO_HIERARCHY_UNASSIGNED_ITEMS).toString();
						}
						// a user setting of "No" opens a single found item directly in the data entry screen
						boolean openSingleItem = false;
						// openSingleItem is true when the user setting equals "No", or when
						// checkString substitutes its default of "No".
						if ("No".equals(StringUtils.checkString(
							ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.USE_ONE_ITEM_LIST_ENUM.db, "DEFAULT_INSTANCE"), "No")))
							openSingleItem = true;

						// With exactly one matching item the page writes nothing more. It stores
						// the data entry URL and its parameters in the GUI context, and the
						// forward runs after the finally block. The tree parameter is ctrId, taken
						// from the request or the tree bean, not ctgTree.getId().
						if (openSingleItem && (dataSource.size() == 1)) { // then redirect to item entry

							(  ctx.getGUIContext()).setJSPForwardURL( Tools.getURL( ctx, ResourceList.PAGE_OBJ_ITEM_DATA_ENTRY));
							(  ctx.getGUIContext()).setJSPForwardParam( "catalog_id", "" + ctg.getId());
							(  ctx.getGUIContext()).setJSPForwardParam( "category_tree_id", "" + ctrId);
							(  ctx.getGUIContext()).setJSPForwardParam( "category_id", "" + categoryId);
							(  ctx.getGUIContext()).setJSPForwardParam( "version_id", "" + ctg.getVersionId());
							(  ctx.getGUIContext()).setJSPForwardParam( "item_ids", dataSource.getIdSource().getIds()[0]+"");
							(  ctx.getGUIContext()).setJSPForwardParam( "doit", ModifyItemsInDataEntryScreenWA.DOIT);

						} else {
_writeText(response, out, "\n" ,_wl_block197Bytes);
_writeText(response, out, "<!-- \n-- Example Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Corp.\n-->\n" ,_wl_block198Bytes);
_writeText(response, out, "\n" ,_wl_block199Bytes);
_writeText(response, out, "\n" ,_wl_block200Bytes);
_writeText(response, out, "\n" ,_wl_block201Bytes);
_writeText(response, out, "\n" ,_wl_block202Bytes);
_writeText(response, out, "\n" ,_wl_block203Bytes);
_writeText(response, out, "\n" ,_wl_block204Bytes);
_writeText(response, out, "\n" ,_wl_block205Bytes);
_writeText(response, out, "\n" ,_wl_block206Bytes);
_writeText(response, out, "\n" ,_wl_block207Bytes);
_writeText(response, out, "\n" ,_wl_block208Bytes);
_writeText(response, out, "\n" ,_wl_block209Bytes);
_writeText(response, out, "\n" ,_wl_block210Bytes);
_writeText(response, out, "\n" ,_wl_block211Bytes);
_writeText(response, out, "\n" ,_wl_block212Bytes);
_writeText(response, out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n" ,_wl_block213Bytes);
_writeText(response, out, "\n" ,_wl_block214Bytes);
_writeText(response, out, "\n" ,_wl_block215Bytes);
String GB18030Font="";
					if(Configuration.getValue("GB18030_enabled","off").equals("on"))
						GB18030Font="style=\"font-family:\u5b8b\u4f53-18030\"";	//set Chinese standard font to GB18030
_writeText(response, out, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap " ,_wl_block216Bytes);
{ out.print(String.valueOf(GB18030Font)); }
_writeText(response, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n" ,_wl_block217Bytes);

			AustinTimer perfTimer = new AustinTimer();
			// The locale override comes after doAction and the data source are built, so it
			// affects only the header and the messages written from here on.
			String _myLocale = (request).getParameter("locale");

			if ((null != _myLocale) &&
				(!_myLocale.equals("")) &&
				(!_myLocale.equals("null"))) {
				String lang = "", country = "", variant = "";
				StringTokenizer st = new StringTokenizer(_myLocale, "_");
				if (st.hasMoreTokens()) {
					lang = st.nextToken();
					if (st.hasMoreTokens()) {
						country = st.nextToken();
						if (st.hasMoreTokens())
							variant = st.nextToken();
					}
				}
				( ctx).getLocaleContext().setLocale((  new Locale(lang, country, variant)));
			}

			// log the user activity if the log flag is set
			if ((1 & (( ctx).getSecurityContext().getLogFlag())) == 1) {
				int user = (  ctx).getSecurityContext().getUserId();
				int activitycompany =
					(( ctx).isAustin())
						? companyid
						: (  ctx).getSecurityContext().getCompanyId();

				GenSecLogUseractivityTable.insert(
					( ctx),
					new GenSecLogUseractivity(
						user,
						activitycompany,
						subMenu,
						new Date()));
			}

			( ctx).getLocalContext().setPage( subMenu );
			( ctx).getPerfLog().begin( "Page::Header::" + (  ctx).getPageURL(subMenu) );

			//get look for the page
			if ( (null != request.getParameter( "display_look" ) )) {
				(  ctx.getGUIContext()).buildLook( request.getParameter( "display_look" ) );
			}
_writeText(response, out, "\n\n<html " ,_wl_block218Bytes);
 if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) { 
_writeText(response, out, " dir=\"RTL\" " ,_wl_block219Bytes);
 } 
_writeText(response, out, ">\n<head>\n<title>" ,_wl_block220Bytes);
{ out.print(String.valueOf( Tools.displayTitle( ctx, subMenu ))); }
_writeText(response, out, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=" ,_wl_block221Bytes);
{ out.print(String.valueOf( Const.CHARSET_VALUE )); }
_writeText(response, out, "\">\n\n" ,_wl_block222Bytes);
{ out.print(String.valueOf( UtilBean.getHeadFont() )); }
_writeText(response, out, "\n<script src=\"/js/tools.js\"></script>\n\n" ,_wl_block223Bytes);
_writeText(response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n" ,_wl_block224Bytes);
_writeText(response, out, "\n\n" ,_wl_block225Bytes);
{ out.print( String.valueOf( (( ctx).getGUIContext().getLook().getStyleSheet()))); }
_writeText(response, out, "\n\n" ,_wl_block226Bytes);
{ out.print(String.valueOf( UtilBean.getAppFont( ctx ) )); }
_writeText(response, out, "\n\n" ,_wl_block227Bytes);
// Timeout values for the list page's keep-alive script, computed the same way as in the other
// branches.
int timeout = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
					int timeoutBuff = timeout/6;
_writeText(response, out, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= " ,_wl_block228Bytes);
{out.print(String.valueOf(((timeout-timeoutBuff)*1000)));}
_writeText(response, out, ")\n        {\n            if (window.confirm(\"" ,_wl_block229Bytes);
{out.print(String.valueOf( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
							new Object[] {(timeoutBuff/60)+""})));}
_writeText(response, out, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", " ,_wl_block230Bytes);
{out.print(String.valueOf(((timeout-timeoutBuff)*1000))); }
_writeText(response, out, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", " ,_wl_block231Bytes);
{out.print(String.valueOf(((timeout-timeoutBuff)*1000))); }
_writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= " ,_wl_block232Bytes);
{out.print(String.valueOf(((timeout-timeoutBuff)*1000))); }
_writeText(response, out, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"" ,_wl_block233Bytes);
{out.print(String.valueOf( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
							new Object[] {(timeoutBuff/60)+""})));}
_writeText(response, out, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", " ,_wl_block234Bytes);
{out.print(String.valueOf(((timeout-timeoutBuff)*1000))); }
_writeText(response, out, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", " ,_wl_block235Bytes);
{out.print(String.valueOf(((timeout-timeoutBuff)*1000))); }
_writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", " ,_wl_block236Bytes);
{out.print(String.valueOf(((timeout-timeoutBuff)*1000))); }
_writeText(response, out, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", " ,_wl_block237Bytes);
{out.print(String.valueOf(((timeout-timeoutBuff)*1000))); }
_writeText(response, out, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n" ,_wl_block238Bytes);
{out.print(String.valueOf(UtilBean.getToolbarPos(ctx)));}
_writeText(response, out, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n" ,_wl_block239Bytes);
StringBuffer menu = new StringBuffer();
			StringBuffer menuDef = new StringBuffer();
			TopMenu2 top_menu = ( ctx ).getMenu(subMenu);
			IColorScheme scheme = ( ctx ).getGUIContext().getColorScheme(top_menu.getColorSchemeName());
			menu.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
			menuDef.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>")
				.append("<b><font color='#111111'>")
				.append(top_menu.getMainPageName( ctx ))
				.append("</font></b></td>");
			// prepend each parent menu to the breadcrumb path
			while (top_menu.getParentMenu() != null) {
				top_menu = top_menu.getParentMenu();
				String name = (null == top_menu.getParentMenu()) ? top_menu.getName() : top_menu.getMainPageName( ctx );
				StringBuffer oldGuy = menuDef;
				menuDef = new StringBuffer();
				menuDef.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='")
					.append( ctx.getPageURL(top_menu.getMainPageId()))
					.append("'><b><font color='#111111'>")
					.append(name)
					.append("</font></b></a></td>")
					.append("<td valign='middle'>" + scheme.getSeparatorImgTag( ctx ) + "</td>")
					.append(oldGuy);
			}
			menu.append(menuDef);
			menu.append("</tr></table>");
_writeText(response, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n" ,_wl_block240Bytes);
if (ctx.getPageAddFlag(subMenu)||ctx.getPageBookmarkableFlag(subMenu)) {
	String bookmarkLink = ("<a class=popupMenu target=rightframe href=\"" + ctx.getPageURL(subMenu) + "\">") + "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">"
									   + ctx.getPageTitle(subMenu) + "</td></a>";
_writeText(response, out, "\n   page_bookmark_mylinks_submenu_id = '" ,_wl_block241Bytes);
{ out.print(String.valueOf( ctx.getPageId(subMenu))); }
_writeText(response, out, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('" ,_wl_block242Bytes);
{ out.print(String.valueOf(subMenu)); }
_writeText(response, out, "', '" ,_wl_block243Bytes);
{ out.print(String.valueOf(StringUtils.escapeForJS(bookmarkLink) )); }
_writeText(response, out, "');\n           }\n        }\n    }\n" ,_wl_block244Bytes);

}
_writeText(response, out, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"" ,_wl_block245Bytes);
{ out.print(String.valueOf(menu.toString())); }
_writeText(response, out, "\";\n    }\n}\n\n</script>\n\n" ,_wl_block246Bytes);

			( out ).println("<input type=hidden name=pageId value='" + subMenu + "'>");
			( out ).println("<input type=hidden name=pageStr value='" + ( ctx ).getPageId(subMenu) + "'>");

			( ctx ).getPerfLog().end( "Page::Header::" + (  ctx ).getPageURL(subMenu) );
			( ctx).getPerfLog().begin(
					"Page::Body::"
						+ (  ctx).getPageURL(subMenu));

			// When the privilege check failed, the warning replaces the list, even though doAction
			// above has already run.
			if ((!((  ctx.isValid())))) {
				((out)).println(((  ((  ctx.getGUIContext())).getLook()).startParagraph(subMenu, ( ( ctx ).getMessage(ResourceList.ADMIN_INFO_WARNING).toString()), -1)));
				(out).println((( ( ctx ).getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS)).toString(  )
					+ "<br>"));
				(out).println( ( ( ( ctx.getGUIContext() ).getLook() ).endParagraph() ) );
				(  ctx).setValid( true );
			} else {

_writeText(response, out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"" ,_wl_block247Bytes);
{ out.print(String.valueOf(StringUtils.escapeForJS((( ctx ).getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL)).toString()))); }
_writeText(response, out, "\";\n  this.ITEM_MODIFIED_JS = \"" ,_wl_block248Bytes);
{ out.print(String.valueOf(StringUtils.escapeForJS((( ctx ).getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED)).toString()))); }
_writeText(response, out, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = " ,_wl_block249Bytes);
{ out.print(String.valueOf(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true":"false" )); }
_writeText(response, out, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = " ,_wl_block250Bytes);
{ out.print(String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false")); }
_writeText(response, out, ";\n\n</script>\n" ,_wl_block251Bytes);
// errStr from doAction is printed unchanged, before the add buttons and the list.
_writeText(response, out, "\n" ,_wl_block252Bytes);
{ out.println(errStr);  }

							// Only add rights produce a button here; modify and delete rights are
							// passed to ItemSetView along with the list.
							if (allowModify || allowDelete || allowAdd) {
								//Add buttons
								if (allowAdd) {
									// Ordinary catalogs add items through the data entry screen
									// action; lookup tables use AddItemWA. Both buttons use the
									// long add image and carry the catalog, tree and category ids.
									if (!ctg.isLookupTable()) {
										buttons.addButton(new AddItemInDataEntryScreenWA(ctx, ctg.getId(), ctgTree.getId(), categoryId, 1)
											.getSubmit(ctx.getImage(ResourceList.COMMON_IMAGE_ADD_BUTTON_LONG), true));
									} else {
										buttons.addButton(new AddItemWA(ctx, ctg.getId(), ctgTree.getId(), categoryId)
											.getSubmit(ctx.getImage(ResourceList.COMMON_IMAGE_ADD_BUTTON_LONG), true));
									}
								}
							}
							// repaginate_start_at_row is the zero-based offset of the first row,
							// and "0" when absent. A non-numeric value makes Integer.parseInt
							// throw, and the catch below turns that into the error-page script.
							String startAtRow = StringUtils.checkString(request.getParameter("repaginate_start_at_row"), "0");
							int size = dataSource.size();
							int pageSize = ItemSetView.getPageSize(ctx, ctg);
							// first and last row shown, counted from 1
							int firstRow = size == 0 ? 0 : Integer.parseInt(startAtRow) + 1;
							// lastRow is capped at size. With size 120 and pageSize 50, offset 0
							// gives rows 1 to 50, offset 50 gives 51 to 100, and offset 100 gives
							// 101 to 120. An empty list gives 0 to 0.
							int lastRow = firstRow + (size - firstRow < pageSize ? size - firstRow : pageSize - 1);
							// An offset past the end, such as 200 with 120 items, gives firstRow
							// 201 and lastRow 120. The reset then shows rows 1 to 50.
							if (lastRow < firstRow) {
								firstRow = 1;
								lastRow = Math.min(pageSize, size);
							}
							// The message receives the first row, the last row and the total, and
							// is appended after the title.
							String tableTitle = title + ctx.getMessage(ResourceList.GENERAL_INFO_ITEMS_OF_START_TO_END,
								new Object[] {String.valueOf(firstRow), String.valueOf(lastRow), String.valueOf(size)});
							// An empty list shows a one-column table with the no-items text. After
							// the buttons come the forms and scripts that both add actions need,
							// tied to a back link to the results anchor of this page.
							if (size == 0) {
								TableBean table = new TableBean(null, ctx, subMenu, title, 1, null, null, "");
								table.addRow(new String[] {ctx.getMessage(ResourceList.ITEM_INFO_NO_ITEMS_RETURNED).toString()});
								out.println(table.displayTable());
								BackLink addLink = new BackLink(request).addNewLink(ctx.getPageURL(subMenu) + "#results",
									ctx.getPageTitle(subMenu), itemLink_args.toString());
								buttons.addFormOrJsAfterButtons(AddItemInDataEntryScreenWA.getFormAndJS(ctx, addLink));
								buttons.addFormOrJsAfterButtons(AddItemWA.getFormAndJS(ctx, addLink));
							} else {
								// ItemSetView writes the table into itemListHtml and its forms
								// into itemListForms, and adds to buttons and jsArgs. The forms
								// are printed after the table.
								StringBuffer itemListHtml = new StringBuffer(5000);
								StringBuffer itemListForms = new StringBuffer(5000);
								ItemSetView.displayItemListAttributes(request, ctg, ctgTree, ctx, dataSource, sln, subMenu,
									tableTitle, allowView, allowModify, allowDelete, true, false, false,
									Checks.checkVersionId(null), category, buttons, itemListHtml, itemListForms,
									itemLink_args, jsArgs);
_writeText(response, out, "\n" ,_wl_block253Bytes);
{ out.print(String.valueOf( itemListHtml )); }
_writeText(response, out, "\n" ,_wl_block254Bytes);
{ out.print(String.valueOf( itemListForms )); }
_writeText(response, out, "\n" ,_wl_block255Bytes);
							}
							// charsInName is the item count threshold for the warning; with more
							// than 25000 items, the table below is written after the list.
							if (size > charsInName) {
_writeText(response, out, "\n  <table width=600 cellspacing=5 cellpadding=0 border=0>\n        <tr>\n          <td>" ,_wl_block256Bytes);
{ out.print(String.valueOf( (( ctx).getImage( ResourceList.COMMON_IMAGE_WARNING)) )); }
_writeText(response, out, "</td>\n          <td><b>Warning: </b> There are more than " ,_wl_block257Bytes);
{ out.print(String.valueOf(charsInName)); }
_writeText(response, out, "\n          items found in this category; sorting these will be slow. For faster results, use the rich search\n          page to find a particular item in this category.\n          </td>\n        </tr>\n  </table>\n" ,_wl_block258Bytes);

							}
							new BackLink(request).addNewLink(ctx.getPageURL(subMenu) + "#results",
								ctx.getPageTitle(subMenu), itemLink_args.toString());
_writeText(response, out, "\n<br>\n\n<form method=post name=category_attr_form\naction=\"" ,_wl_block259Bytes);
{ out.print(String.valueOf( Tools.getURL( ctx, ResourceList.PAGE_OBJ_CATEGORY_DATA_ENTRY))); }
// The form posts the view-category doit, with the category, tree and version ids, to the category
// data entry page named in its action.
_writeText(response, out, "\"\nonsubmit='return true'>\n<input type=hidden name=doit value='" ,_wl_block260Bytes);
{ out.print(String.valueOf( CategoryNodeView.DOIT_VIEW_CATEGORY )); }
_writeText(response, out, "'>\n<input type=hidden name=category_id value='" ,_wl_block261Bytes);
{ out.print(String.valueOf( categoryId )); }
_writeText(response, out, "'>\n<input type=hidden name=ctr_id value='" ,_wl_block262Bytes);
{ out.print(String.valueOf( ctrId )); }
_writeText(response, out, "'>\n<input type=hidden name=version_id value='" ,_wl_block263Bytes);
{ out.print(String.valueOf( verId )); }
_writeText(response, out, "'>\n" ,_wl_block264Bytes);
{ out.print(String.valueOf( itemLink.getIntoForm() )); }
// jsArgs from ItemSetView is printed inside its own script element, after category_attr_form is
// already in the page.
_writeText(response, out, "\n</form>\n\n<p>\n\n<script language='JavaScript'>\n" ,_wl_block265Bytes);
{ out.print(String.valueOf( jsArgs )); }
_writeText(response, out, "\n</script>\n\n" ,_wl_block266Bytes);
{ out.print(String.valueOf( (( ctx).getGUIContext().getLook().getScroller(subMenu, buttons)) )); }
_writeText(response, out, "\n" ,_wl_block267Bytes);
{ out.print(String.valueOf( buttons )); }
_writeText(response, out, "\n" ,_wl_block268Bytes);
_writeText(response, out, "\n" ,_wl_block269Bytes);
_writeText(response, out, "\n" ,_wl_block270Bytes);
_writeText(response, out, "\n" ,_wl_block271Bytes);
_writeText(response, out, "\n\n\n<!-- start footer -->\n\n" ,_wl_block272Bytes);

						   }
								( ctx).getPerfLog().end(
										"Page::Body::"
											+ (  ctx).getPageURL(subMenu));
								_writeText(response, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n" ,_wl_block273Bytes);
 try {
											perfTimer.stop();
											( out ).println("sPerformance += \"[Server (ms): " + perfTimer.getDiff() + "]\";");
											AustinPerformance.update(subMenu, perfTimer.getDiff());
										} catch( Throwable t ) { t.printStackTrace(); } 
_writeText(response, out, "\n// alert(sPerformance);\n</script>\n\n" ,_wl_block274Bytes);
{ out.println( (( ( ctx ).getGUIContext().getLook() ).displayBottomRow(subMenu))); }
_writeText(response, out, "\n\n</body>\n</html>\n" ,_wl_block275Bytes);
_writeText(response, out, "\n" ,_wl_block276Bytes);
_writeText(response, out, "\n" ,_wl_block277Bytes);

						}
					}
				}
				}
// Trailing static text written after every branch that reached this point without returning.
_writeText(response, out, "\n\n\n" ,_wl_block278Bytes);
_writeText(response, out, "\n" ,_wl_block279Bytes);
_writeText(response, out, "\n" ,_wl_block280Bytes);
_writeText(response, out, "\n" ,_wl_block281Bytes);
_writeText(response, out, "\n" ,_wl_block282Bytes);
_writeText(response, out, "\n" ,_wl_block283Bytes);
_writeText(response, out, "\n" ,_wl_block284Bytes);
_writeText(response, out, "\n" ,_wl_block285Bytes);
_writeText(response, out, "\n" ,_wl_block286Bytes);
_writeText(response, out, "\n" ,_wl_block287Bytes);
_writeText(response, out, "\n\n" ,_wl_block288Bytes);
_writeText(response, out, "\n" ,_wl_block289Bytes);
			} catch (Throwable errorThrowable) {
				// The error page URL carries the user's locale setting as its locale parameter;
				// the value is empty when checkString substitutes its default.
				String locale = StringUtils.checkString(( ctx ).getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
				String outputMsg = "<script language=\"JavaScript\">\n" +
					"top.document.location.href = \"" +
					Tools.getURL(  ctx, ResourceList.PAGE_OBJ_STATIC_ERROR ) +
					"?locale=" +
					locale +
					"\"\n" +
					"</script>\n";
				// Failures while building the message are ignored; the finally still prints
				// whichever outputMsg was last set, so at least the redirect script is written.
				try {
					// Only throwables that are not AustinException are logged here, under the
					// jsp.footer logger.
					if (!(errorThrowable instanceof AustinException)) {
						Logger.getLogger("jsp.footer").error("Not an AustinException", errorThrowable);
					}
					// When exception_visible is "true" and the context is Austin, the stack trace
					// replaces the redirect script and is shown in the page.
					if ("true".equals(Configuration.getValue("exception_visible", "")) && (  ctx).isAustin()) {
						CharArrayWriter cw = new CharArrayWriter(1000);
						PrintWriter pw = new PrintWriter(cw);
						( errorThrowable ).printStackTrace(pw);
						outputMsg = UtilBean.showError(  ctx, cw.toString());
						pw.close();
					}
				} catch (Throwable t) {
				} finally {
					( out ).println(outputMsg);
				}
			} finally {
				// Runs on every exit from the try, including the return after the console forward.
				// The order is: cleanUp, close the Page:: entry, switch the database context to a
				// transaction, dump the perf log, then commit. A failure rolls back, and cleanUp
				// runs again in the inner finally.
				try {
					(  ctx ).getDBContext().cleanUp();
					(  ctx ).getPerfLog().end("Page::" + (  ctx ).getPageURL(subMenu));
					(  ctx ).getDBContext().useTransaction();
					// dump returns the profile id that the popup link below passes to the profile
					// analysis page.
					int profile_id = ((  ctx ).getPerfLog().dump());
					try {
						// The profile link is shown only when the session holds PERF_POPUP;
						// perfPopupEnabled is always true on this page.
						if (
							(  ctx ).getSessionContext().getFromSession("PERF_POPUP") != null &&
								perfPopupEnabled ) {

							String page_url =
								( Tools.getURL(
								  ctx,
									ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS ) +
									"?profile_id=" + profile_id)
									;

							String submitButtonJS = UtilBean.getSubmitButtonJS(  ctx, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('" + page_url + "'); return false;\"", false, null);

							(( out )).println(
								  UtilBean.showResult(
									  ctx,
									( "Profile info for " + profile_id + " ready at " + submitButtonJS )));
						}
					} catch (Throwable t) {
						// A failure while showing the link is logged but does not stop the commit
						// that follows.
						Logger.getLogger("jsp.footer").error("Could not display popup", t );
					}
					(  ctx).getDBContext().commit();
				} catch (Throwable t) {
					(  ctx).getDBContext().rollback();
					( t ).printStackTrace();
					Logger.getLogger("jsp.footer").error(
						"Performance: rollback",
						t );
				} finally {
					(  ctx).getDBContext().cleanUp();
				}
				// Pairs with registerJSP at the start of the try block.
				FuzaoThread.unregisterThread();
			}

			// A forward requested above by the single-item redirect is carried out here after
			// the body and the database cleanup. The stored
			// URL is cleared first so the next request of this session does not forward again.
			// clear() drops only output still held in the 8192-byte buffer and throws IOException
			// once part of the page has been flushed, so the forward needs an uncommitted
			// response.
			if ((null != ctx)
				&& (null != ctx.getGUIContext())
				&& ((  ctx.getGUIContext()).isJSPForwardSet())) {
				// Builds the query string from the stored parameters: the first gets '?' and the
				// rest get '&', in the HashMap's iteration order.
				StringBuffer params = new StringBuffer("");
				HashMap forwardParams = (  ctx.getGUIContext()).getJSPForwardParams();
				if ((null != forwardParams) && (forwardParams.size() > 0)) {
					int par_count = 0;
					for (Map.Entry e : (Set<Map.Entry>) forwardParams.entrySet()) {
						String k = (String)e.getKey();
						String v = (String)e.getValue();
						// par_count++ == 0 is true only for the first entry. For catalog_id 7 and
						// doit X, the result looks like ?catalog_id=7&doit=X, with the pair order
						// set by the map.
						if (par_count++ == 0)
							params.append("?" + k + "=" + v + "");
						else
							params.append("&" + k + "=" + v + "");
					}
				}

				// The query text is encoded to UTF-8 bytes and read back as ISO8859-1, so each
				// byte becomes one char. ASCII text is unchanged, and a character that takes two
				// UTF-8 bytes becomes two chars.
				String push_url =
						(  ctx.getGUIContext()).getJSPForwardURL()
						+ (new String(params.toString().getBytes("UTF-8"), "ISO8859-1"));

				(  ctx.getGUIContext()).setJSPForwardURL( null );
				(  out).clear();
				(  pageContext).forward( push_url );
				return;
			}

_writeText(response, out, "\n" ,_wl_block290Bytes);
_writeText(response, out, "\n" ,_wl_block291Bytes);
_writeText(response, out, "\n" ,_wl_block292Bytes);

		} catch (Throwable t) {
			// unwind any nested body writers before reporting the error
			for (; out != null && out != originalOut; out = pageContext.popBody()) {}
			((PageContextImpl) pageContext).handlePageException(t);
		}
	}
}
