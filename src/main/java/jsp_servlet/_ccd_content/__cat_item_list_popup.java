/*
 * Serves a popup page that lists the items of one category, or the unassigned items of a whole
 * category tree, and hands the checked item ids and the chosen category back to the window that
 * opened it through opener.postRes. Static markup sits in paired blockN strings and byte arrays,
 * each array encoded once at class load, and _jspService writes them in order through writeText,
 * which picks a raw byte path or a character path depending on the response charset. Between the
 * blocks the request is checked against login and page access rules, localized messages are
 * inserted into the client script, and the catalog, category tree and version are resolved from
 * request parameters with the session's current objects as the fallback. A finally block ends the
 * performance log, commits or rolls back the database context and unregisters the thread. After
 * that, a forward recorded on the GUI context can replace the rest of the page.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.SessionBeanBasket;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.content.common.CategorySelection;
import com.ibm.ccd.content.common.ItemDataSource;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICategory;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.content.view.ItemSetView;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.Servlet;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;

import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * One instance serves every request through _jspService; the static fields are shared by all
 * requests and only encodedBytesOk can change after class initialization.
 */
public final class __cat_item_list_popup extends JspBase implements StaleIndicator {

    /**
     * Page id used to build the page URL for the perf log and thread registration, to look up the
     * view permission, and in the exemption tests of the access check, so its value decides which
     * of those exemptions apply.
     */
    static int subMenu = ResourceList.PAGE_OBJ_CAT_ITEM_LIST_POPUP;
	static final String cvsHeader ="$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_content/cat_item_list_popup.jsp#1 $";
	static final String cvsTagName = "$Name:  $";

	/* Fields used by getBytes() and writeText() */
    private static boolean encodedBytesOk = true;
    /**
     * Charset that getBytes encodes every block with. This field and encodedBytesOk must stay
     * above the block fields: static initializers run in textual order, so encodedBytesOk is
     * already true when a getBytes call may clear it, while a declaration placed lower would reset
     * a false back to true.
     */
    private static final String originalEncoding = "ISO8859_1";



	/**
	 * First static text of the page. Every blockN string is paired with blockNBytes, its ISO8859_1
	 * encoding, and each pair must be passed together to writeText so that the byte path and the
	 * character path emit the same text.
	 */
	private static final String block0 =
		"<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Vendor\n- 5724-I68\n-\n- (C) Copyright Example Vendor 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n- {COPYRIGHT-END} -->\n\n";

    /* The original bytes of the page */
    private static final byte[] block0Bytes =
	    getBytes(block0);



	/**
	 * This and most of the short blocks hold only line breaks; they keep the whitespace of the
	 * emitted page and are written in their numbered order.
	 */
	private static final String block1 =
		"\n";

    /* The original bytes of the page */
    private static final byte[] block1Bytes =
	    getBytes(block1);



	private static final String block2 =
		"\n";

    /* The original bytes of the page */
    private static final byte[] block2Bytes =
	    getBytes(block2);



	private static final String block3 =
		"\n";

    /* The original bytes of the page */
    private static final byte[] block3Bytes =
	    getBytes(block3);



	private static final String block4 =
		"\n";

    /* The original bytes of the page */
    private static final byte[] block4Bytes =
	    getBytes(block4);



	private static final String block5 =
		"\n";

    /* The original bytes of the page */
    private static final byte[] block5Bytes =
	    getBytes(block5);



	private static final String block6 =
		"\n";

    /* The original bytes of the page */
    private static final byte[] block6Bytes =
	    getBytes(block6);



	private static final String block7 =
		"\n";

    /* The original bytes of the page */
    private static final byte[] block7Bytes =
	    getBytes(block7);



	private static final String block8 =
		"\n";

    /* The original bytes of the page */
    private static final byte[] block8Bytes =
	    getBytes(block8);



	private static final String block9 =
		"\n";

    /* The original bytes of the page */
    private static final byte[] block9Bytes =
	    getBytes(block9);



	private static final String block10 =
		"\n\n";

    /* The original bytes of the page */
    private static final byte[] block10Bytes =
	    getBytes(block10);



	private static final String block11 =
		"\n\n";

    /* The original bytes of the page */
    private static final byte[] block11Bytes =
	    getBytes(block11);



	private static final String block12 =
		"\n";

    /* The original bytes of the page */
    private static final byte[] block12Bytes =
	    getBytes(block12);



	private static final String block13 =
		"\n\n";

    /* The original bytes of the page */
    private static final byte[] block13Bytes =
	    getBytes(block13);



	private static final String block14 =
		"\n";

    /* The original bytes of the page */
    private static final byte[] block14Bytes =
	    getBytes(block14);



	private static final String block15 =
		"\n";

    /* The original bytes of the page */
    private static final byte[] block15Bytes =
	    getBytes(block15);



	private static final String block16 =
		"\n";

    /* The original bytes of the page */
    private static final byte[] block16Bytes =
	    getBytes(block16);



	private static final String block17 =
		"\n";

    /* The original bytes of the page */
    private static final byte[] block17Bytes =
	    getBytes(block17);



	private static final String block18 =
		"\n";

    /* The original bytes of the page */
    private static final byte[] block18Bytes =
	    getBytes(block18);



	private static final String block19 =
		"\n";

    /* The original bytes of the page */
    private static final byte[] block19Bytes =
	    getBytes(block19);



	private static final String block20 =
		"\n";

    /* The original bytes of the page */
    private static final byte[] block20Bytes =
	    getBytes(block20);



	private static final String block21 =
		"\n";

    /* The original bytes of the page */
    private static final byte[] block21Bytes =
	    getBytes(block21);



	private static final String block22 =
		"\n\n";

    /* The original bytes of the page */
    private static final byte[] block22Bytes =
	    getBytes(block22);



	private static final String block23 =
		"\n\n";

    /* The original bytes of the page */
    private static final byte[] block23Bytes =
	    getBytes(block23);



	private static final String block24 =
		"\n\n\n";

    /* The original bytes of the page */
    private static final byte[] block24Bytes =
	    getBytes(block24);



	/**
	 * Opens the html tag without closing it, so block26 can add a right-to-left direction
	 * attribute for bidi locales before block27 closes the tag.
	 */
	private static final String block25 =
		"\n<html ";

    /* The original bytes of the page */
    private static final byte[] block25Bytes =
	    getBytes(block25);



	private static final String block26 =
		" dir=\"RTL\" ";

    /* The original bytes of the page */
    private static final byte[] block26Bytes =
	    getBytes(block26);



	private static final String block27 =
		">\n";

    /* The original bytes of the page */
    private static final byte[] block27Bytes =
	    getBytes(block27);



	private static final String block28 =
		"\n";

    /* The original bytes of the page */
    private static final byte[] block28Bytes =
	    getBytes(block28);



	private static final String block29 =
		"\n";

    /* The original bytes of the page */
    private static final byte[] block29Bytes =
	    getBytes(block29);



	private static final String block30 =
		"\n\n";

    /* The original bytes of the page */
    private static final byte[] block30Bytes =
	    getBytes(block30);



	private static final String block31 =
		"\n";

    /* The original bytes of the page */
    private static final byte[] block31Bytes =
	    getBytes(block31);



	private static final String block32 =
		"\n";

    /* The original bytes of the page */
    private static final byte[] block32Bytes =
	    getBytes(block32);



	/**
	 * Begins the client script. getListOfItems starts from the hidden pipe_delim_item_ids value
	 * and adds each checked box's value and removes each unchecked one, so choices made earlier
	 * and kept in that field survive. The block ends inside a single-quoted showError argument,
	 * and the next print must supply a JavaScript-escaped message.
	 */
	private static final String block33 =
		"\n<script language='JavaScript'>\n\n//return list of id_version, separated by |\n//-> id1_version1|id2_version2|id3_version3|...\nfunction getListOfItems() {\n    var f = document.itm_list_form;\n    var g = document.action_items_form;\n    var cb = f.itm_chkbox;\n    var length = (cb ? getLength(cb) : 0);\n    var itm_ids = g.pipe_delim_item_ids.value;\n    for (var i = 0; i < length; i++) {\n        var chkbox = getObject(cb, length, i);\n        if (chkbox.checked) {\n            itm_ids = addToDelimited(itm_ids, chkbox.value);\n        }\n        else {\n            itm_ids = deleteFromDelimited(itm_ids, chkbox.value);\n        }\n    }\n    return itm_ids;\n}\n\nfunction check_selected_items() {\n    var s = getListOfItems();\n    if (s == '') {\n        showError('";

    /* The original bytes of the page */
    private static final byte[] block33Bytes =
	    getBytes(block33);



	/**
	 * Closes the quoted message and defines the remove handler; it ends inside a single-quoted msg
	 * literal that receives the delete confirmation text.
	 */
	private static final String block34 =
		"');\n    }\n    return s;\n}\n\n// submit rm\nfunction submit_rm_items_form() {\n    var ids = check_selected_items();\n    if (ids != '') {\n        var f = document.action_items_form;\n        f.action_doit.value = 'rm_items';\n        f.pipe_delim_item_ids.value = ids;\n        var msg = '";

    /* The original bytes of the page */
    private static final byte[] block34Bytes =
	    getBytes(block34);



	/**
	 * Holds the bulk edit, clone, add, save-selection and view handlers. submit_mv_cp_items_form
	 * stores the action in the global action_name and opens the category chooser, whose page URL
	 * is printed where this block ends inside openTrigoPopupWin('.
	 */
	private static final String block35 =
		"';\n        if (confirm(msg)) {\n            f.submit();\n        }\n    }\n}\n\n// submit bulk edit\nfunction submit_bulk_edit_items_form() {\n    var ids = check_selected_items();\n    if (ids != '') {\n        var f = document.bulk_edit_item_form;\n        f.pipe_delim_item_ids.value = ids;\n        if (null != document.edit_form && document.edit_form.edit_option.checked)\n            f.doit.value='bulk_edit_icm';\n        else\n            f.doit.value='bulk_edit';\n\n        f.submit();\n    }\n}\n\nfunction submit_bulk_clone_items_form() {\n    var ids = check_selected_items();\n    if (ids != '') {\n        var f = document.bulk_edit_item_form;\n        f.pipe_delim_item_ids.value = ids;\n        if (null != document.clone_form && document.clone_form.clone_option.checked)\n            f.doit.value='bulk_clone_icm';\n        else\n            f.doit.value='bulk_clone';\n        f.submit();\n    }\n}\n\nfunction submit_bulk_add_items_form() {\n    var f = document.bulk_edit_item_form;\n    var g = document.add_form;\n    f.pipe_delim_item_ids.value = 0;\n    f.items_to_add.value = g.add_option.value;\n    f.doit.value = 'bulk_add';\n    f.submit();\n}\n\nfunction submit_category_tree_edit_form()\n{\n    var f = document.category_tree_id_form;\n    var g = document.edit_category_tree_form;\n    var valueList = getSelectedValue(f.category_tree_id).value;\n    var valueArray = new Array();\n    valueArray = valueList.split('|');\n    g.ctr_id.value = valueArray[0];\n    g.submit();\n}\n\n// submit mv/cp\nfunction submit_mv_cp_items_form(sAction) {\n    var ids = check_selected_items();\n    var f = document.category_tree_id_form;\n    var g = document.action_items_form;\n    if (ids != '') {\n        action_name = sAction;\n        var ctr_id = getSelectedValue(f.category_tree_id).value;\n        g.category_tree_id.value = ctr_id;\n        openSelectCategoryWindow(ctr_id);\n    }\n}\n\n\nfunction submit_save_selections_form(allowAppend) {\n    var ids = check_selected_items();\n\n    var append_selection_form = document.append_selection_form;\n    var f = document.category_tree_id_form;\n    var g = document.action_items_form;\n    var h = document.save_as_static_selection_form;\n\n    if(allowAppend)\n    {\n      var appendCB = append_selection_form.checkForAppend;\n      if(null != appendCB && appendCB.checked)\n      {\n          var selectionIndex = append_selection_form.selectionDropDown.selectedIndex;\n\n          h.selection_id.value = append_selection_form.selectionDropDown[selectionIndex].value;\n          h.doit.value = 'append';\n      }\n    }\n\n    if (ids != '') {\n        var valueList = getSelectedValue(f.category_tree_id).value;\n        var valueArray = new Array();\n        valueArray = valueList.split('|');\n        h.catalog_id.value = g.catalog_id.value;\n        h.category_tree_id.value = valueArray[0];\n        h.version_id.value = g.version_id.value;\n        h.selected_item_ids.value = ids;\n        h.submit();\n    }\n}\n\n// submit edit/view\nfunction submit_edit_view_item_form(doit, item_id, version_id) {\n    var f = document.view_edit_item_form;\n    f.doit.value = doit;\n    f.item_id.value = item_id;\n    f.version_id.value = version_id;\n    f.submit();\n}\n\n// js for category selection\nvar select_categories_window = null;\nvar action_name = null;\n\nfunction openSelectCategoryWindow(dst_ctr_id)\n{\n   select_categories_window = openTrigoPopupWin('";

    /* The original bytes of the page */
    private static final byte[] block35Bytes =
	    getBytes(block35);



	/**
	 * Appends the destination tree query parameter to the chooser URL. postRes is the callback the
	 * chooser invokes; it ends inside a double-quoted alert for the empty-copy case.
	 */
	private static final String block36 =
		"?dst_ctr_id=' + dst_ctr_id);\n}\n\nfunction closeWin()\n{\n    if (select_categories_window != null && !select_categories_window.closed)\n    {\n        select_categories_window.close();\n    }\n}\n\nfunction postRes(src_id, dst_category_ids)\n{\n    closeWin();\n    var ids = check_selected_items();\n    if (ids == '')\n        return;\n\n    //quit if its a copy and empty, 'cos it doesn't do anything then!\n    if ((dst_category_ids == '') && (action_name == 'copy')) {\n        alert(\"";

    /* The original bytes of the page */
    private static final byte[] block36Bytes =
	    getBytes(block36);



	/**
	 * This block and the three after it each end inside a double-quoted msg literal. The inserted
	 * text picks the confirmation that matches action_name: uncategorize, copy, move or
	 * recategorize.
	 */
	private static final String block37 =
		"\");\n        return;\n    }\n    var msg;\n    if ((dst_category_ids == '') && (action_name == 'move'))\n    {\n        msg = \"";

    /* The original bytes of the page */
    private static final byte[] block37Bytes =
	    getBytes(block37);



	private static final String block38 =
		"\";\n    }\n    else if (action_name == 'copy')\n    {\n        msg = \"";

    /* The original bytes of the page */
    private static final byte[] block38Bytes =
	    getBytes(block38);



	private static final String block39 =
		"\";\n    }\n    else if (action_name == 'move')\n    {\n        msg = \"";

    /* The original bytes of the page */
    private static final byte[] block39Bytes =
	    getBytes(block39);



	private static final String block40 =
		"\";\n    }\n    else if (action_name == 'recategorize')\n    {\n        msg = \"";

    /* The original bytes of the page */
    private static final byte[] block40Bytes =
	    getBytes(block40);



	/**
	 * Maps action_name to the submitted action_doit value: copy to cp_items, move to mv_items and
	 * recategorize to recategorize_items; any other name stops with an error and submits nothing.
	 * The block ends inside the message argument of required_checkbox_validator.
	 */
	private static final String block41 =
		"\";\n    }\n    else\n    {\n        //should not enter this block\n        msg = 'Are you sure you want to ' + action_name + ' the selected item(s) ?';\n    }\n    if (confirm(msg)) {\n        var f = document.action_items_form;\n        f.pipe_delim_item_ids.value = ids;\n        if (action_name == 'copy')\n            f.action_doit.value = 'cp_items';\n        else if (action_name == 'move')\n            f.action_doit.value = 'mv_items';\n        else if (action_name == 'recategorize')\n            f.action_doit.value = 'recategorize_items';\n        else {\n            showError('Invalid operation \\\"' + action_name + '\\\"');\n                return;\n        }\n        f.category_id_list.value = dst_category_ids;\n        f.submit();\n    }\n}\n\nfunction check_bulk_edit_form(doit)\n{\n    var f = document.itm_list_form;\n    f.doit.value = doit;\n    if(f.onsubmit())\n        f.submit();\n}\n\nfunction check_bulk_add_form()\n{\n    var f = document.itm_list_form;\n    f.doit.value = 'bulk_add_submit';\n    f.pipe_delim_item_ids.value = '';\n\n    var checkboxes = f.itm_chkbox;\n\n    var length = getLength(checkboxes);\n    var errStr = '';\n\n    errStr += required_checkbox_validator(checkboxes, \"";

    /* The original bytes of the page */
    private static final byte[] block41Bytes =
	    getBytes(block41);



	/**
	 * Closes the first script block. The validation helpers it calls come from the script files
	 * included in the head.
	 */
	private static final String block42 =
		"\");\n\n    for (var i = 0; i < length; i++)\n    {\n        var obj = getObject(checkboxes,length, i);\n        if(obj.checked) {\n            errStr += check_item_by_row(i+1);\n        }\n    }\n\n    if(errStr == '')\n        f.submit();\n    else\n        showFormError(errStr);\n\n    return false;\n}\n\nfunction check_bulk_clone_form(doit)\n{\n    var f = document.itm_list_form;\n    f.doit.value = doit;\n\n    if(f.onsubmit())\n        f.submit();\n}\n\n</script>\n";

    /* The original bytes of the page */
    private static final byte[] block42Bytes =
	    getBytes(block42);



	/**
	 * Starts the head section and loads the shared script include. The head font markup is printed
	 * right after this block.
	 */
	private static final String block43 =
		"\n<!-- i18n_begin by devuser, 2004-07-17 -->\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\n<!-- i18n_end  -->\n\n<html>\n<head>\n<title>WPC</title>\n";

    /* The original bytes of the page */
    private static final byte[] block43Bytes =
	    getBytes(block43);



	private static final String block44 =
		"\n<script src=\"/js/tools.js\"></script>\n";

    /* The original bytes of the page */
    private static final byte[] block44Bytes =
	    getBytes(block44);



	private static final String block45 =
		"\n";

    /* The original bytes of the page */
    private static final byte[] block45Bytes =
	    getBytes(block45);



	/**
	 * Ends the head and leaves the body's bgcolor attribute open for the look's main cell
	 * background value.
	 */
	private static final String block46 =
		"\n</head>\n<body bgcolor=\"";

    /* The original bytes of the page */
    private static final byte[] block46Bytes =
	    getBytes(block46);



	private static final String block47 =
		"\">\n<script src=\"/js/tree.js\"></script>\n";

    /* The original bytes of the page */
    private static final byte[] block47Bytes =
	    getBytes(block47);



	/**
	 * returnToParent is the popup's confirm action. It checks that the opener window still exists,
	 * then passes the hidden selected_category value and the current item list to opener.postRes.
	 * That hidden input is the one appended to js in _jspService.
	 */
	private static final String block48 =
		"\n\n<script language='JavaScript'>\n\nvar itmsInCategory = new Array();\n\nfunction isHere()\n{\n    return !(opener == null || opener.closed);\n}\n\nfunction returnToParent()\n{\n    if (!isHere())\n    {\n        alert(\"Source window closed. Operation canceled\");\n    }\n    else\n    {\n        var f = document.action_items_form;\n        opener.postRes(f.selected_category.value, getListOfItems());\n    }\n}\n</script>\n\n\n";

    /* The original bytes of the page */
    private static final byte[] block48Bytes =
	    getBytes(block48);



	private static final String block49 =
		"\n";

    /* The original bytes of the page */
    private static final byte[] block49Bytes =
	    getBytes(block49);



	private static final String block50 =
		"\n";

    /* The original bytes of the page */
    private static final byte[] block50Bytes =
	    getBytes(block50);



	private static final String block51 =
		"\n";

    /* The original bytes of the page */
    private static final byte[] block51Bytes =
	    getBytes(block51);



	private static final String block52 =
		"\n<br>\n";

    /* The original bytes of the page */
    private static final byte[] block52Bytes =
	    getBytes(block52);



	/**
	 * Opens the script element that receives jsJavaScript; block54 closes it and the body.
	 */
	private static final String block53 =
		"\n<p>\n<script language='JavaScript'>\n";

    /* The original bytes of the page */
    private static final byte[] block53Bytes =
	    getBytes(block53);



	private static final String block54 =
		"\n</script>\n</p>\n\n\n</body>\n";

    /* The original bytes of the page */
    private static final byte[] block54Bytes =
	    getBytes(block54);



	private static final String block55 =
		"\n";

    /* The original bytes of the page */
    private static final byte[] block55Bytes =
	    getBytes(block55);



	private static final String block56 =
		"\n";

    /* The original bytes of the page */
    private static final byte[] block56Bytes =
	    getBytes(block56);



	private static final String block57 =
		"\n";

    /* The original bytes of the page */
    private static final byte[] block57Bytes =
	    getBytes(block57);



	private static final String block58 =
		"\n";

    /* The original bytes of the page */
    private static final byte[] block58Bytes =
	    getBytes(block58);



	private static final String block59 =
		"\n";

    /* The original bytes of the page */
    private static final byte[] block59Bytes =
	    getBytes(block59);



	private static final String block60 =
		"\n";

    /* The original bytes of the page */
    private static final byte[] block60Bytes =
	    getBytes(block60);



	private static final String block61 =
		"\n";

    /* The original bytes of the page */
    private static final byte[] block61Bytes =
	    getBytes(block61);



	private static final String block62 =
		"\n";

    /* The original bytes of the page */
    private static final byte[] block62Bytes =
	    getBytes(block62);



	private static final String block63 =
		"\n";

    /* The original bytes of the page */
    private static final byte[] block63Bytes =
	    getBytes(block63);



	private static final String block64 =
		"\n\n";

    /* The original bytes of the page */
    private static final byte[] block64Bytes =
	    getBytes(block64);



	private static final String block65 =
		"\n";

    /* The original bytes of the page */
    private static final byte[] block65Bytes =
	    getBytes(block65);



	private static final String block66 =
		"\n";

    /* The original bytes of the page */
    private static final byte[] block66Bytes =
	    getBytes(block66);



	private static final String block67 =
		"\n";

    /* The original bytes of the page */
    private static final byte[] block67Bytes =
	    getBytes(block67);



	/**
	 * Last block. It is skipped when a recorded JSP forward redirects the request first.
	 */
	private static final String block68 =
		"\n</html>\n";

    /* The original bytes of the page */
    private static final byte[] block68Bytes =
	    getBytes(block68);






    /**
     * Asks the container, through the servlet context cast to StaleChecker, whether the page
     * source or any of its three included files has changed since the recorded timestamps. Returns
     * true on the first stale resource, otherwise false.
     */
    public boolean _isStale() {
	StaleChecker checker = (StaleChecker)getServletConfig().getServletContext();
	Object deps = null;
	long lastModified = 0L;


	if (checker.isResourceStale("/ccd_content/cat_item_list_popup.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles"))
	    return true;



	if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
	    return true;



	if (checker.isResourceStale("/js/itemAction.jsp.include", 1191433291000L, "8.1.2.0", "America/Los_Angeles"))
	    return true;



	if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
	    return true;



        return false;
    }


    /**
     * Static form of _isStale for a caller that supplies the checker. It tests the same four
     * resources, so the two lists must change together.
     */
    public static boolean _staticIsStale(StaleChecker checker) {
	Object deps = null;
	long lastModified = 0L;


	if (checker.isResourceStale("/ccd_content/cat_item_list_popup.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles"))
	    return true;



	if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
	    return true;



	if (checker.isResourceStale("/js/itemAction.jsp.include", 1191433291000L, "8.1.2.0", "America/Los_Angeles"))
	    return true;



	if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
	    return true;



        return false;
    }


   /**
    * Write the given text to the out writer.
    * The textBytes parameter holds the bytes of the text
    * encoded in ISO8859_1
    */
   private static void writeText(ServletResponse response, JspWriter out,
   						String foutText, byte[] textBytes) throws IOException {
	// Takes the byte path only when encoding at class load succeeded and the response charset is
	// one of the four compatible names. That path casts out to ByteWriter and writes the stored
	// bytes. Otherwise the writer encodes the string itself. For example, an ISO-8859-1 response
	// gets the stored bytes, and a UTF-8 response goes through out.print.
	if (encodedBytesOk && !hasEncodingChanged(response)) {
	    ((ByteWriter) out).write(textBytes, foutText);
	} else {
	    out.print(foutText);
	}
    }


   /**
    * Check if the encoding of the response has changed since the bytes have been encoded.
    */
   private static boolean hasEncodingChanged(ServletResponse response) {
	// Returns false for ISO-8859-1, Cp1252, ISO8859_1 and ASCII, and true for any other name. A
	// null charset matches none of them, so it also returns true and sends output through the
	// character path.
	String charEncoding = response.getCharacterEncoding();

	if (   !"ISO-8859-1".equals(charEncoding)
	    && !"Cp1252".equals(charEncoding)
	    && !"ISO8859_1".equals(charEncoding)
	    && !"ASCII".equals(charEncoding) ) {

	    if ("ISO8859_1".equals(charEncoding))
		return false;

	    return true;
	} else {
	    return false;
	}
    }


   /**
    * Gets the bytes of the string, encoded with the encoding this file
    * is saved in.
    */
   private static byte[] getBytes(String fin) {
	// On UnsupportedEncodingException it clears encodedBytesOk and returns null. Every later
	// writeText call then takes the character path, so the null arrays are never written.
	byte foutBytes[] = null;
	try {
	    foutBytes = fin.getBytes(originalEncoding);
	    return foutBytes;
	} catch (UnsupportedEncodingException uee) {
	    encodedBytesOk = false;
	    return null;
	}
   }



    public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws IOException, ServletException
    {
	ServletContext             application;
	StringBuffer               sbBuf              = null;
	__cat_item_list_popup      page               = this;
	JspFactory                 _jspxFactory       = null;
	javax.servlet.jsp.PageContext    pageContext  = null;
	HttpSession                session            = null;
	JspWriter                  out                = null;
	JspWriter                  _jspx_out          = null;
	application    = getServletConfig().getServletContext();

        _jspxFactory    = JspFactory.getDefaultFactory();
	// Page context with an 8192-character buffer and autoflush. Each out.clear() before a forward
	// below can only discard output that has not yet been flushed from this buffer.
	pageContext = _jspxFactory.getPageContext((Servlet)this, request, response,
                                                        null, true, 8192, true);
	out = pageContext.getOut();
        _jspx_out    = out;
	// Creates the session if it is missing, so the context lookup below always has a session to
	// read and store into.
	session = request.getSession(true);



	// Anything thrown and not handled inside reaches the outer catch, which hands it to the page
	// context's exception handler.
	try {

            //Write out the content for the page
	    writeText(response, out, block0, block0Bytes);



	    writeText(response, out, block1, block1Bytes);




	    writeText(response, out, block2, block2Bytes);



	    writeText(response, out, block3, block3Bytes);



	    writeText(response, out, block4, block4Bytes);


	    writeText(response, out, block5, block5Bytes);



	    writeText(response, out, block6, block6Bytes);



	    writeText(response, out, block7, block7Bytes);



	    writeText(response, out, block8, block8Bytes);



	    writeText(response, out, block9, block9Bytes);



	    writeText(response, out, block10, block10Bytes);

	    writeText(response, out, block11, block11Bytes);


	    writeText(response, out, block12, block12Bytes);



	    writeText(response, out, block13, block13Bytes);


	    writeText(response, out, block14, block14Bytes);


	    writeText(response, out, block15, block15Bytes);


	    writeText(response, out, block16, block16Bytes);


	    writeText(response, out, block17, block17Bytes);


	    writeText(response, out, block18, block18Bytes);


	    writeText(response, out, block19, block19Bytes);


	    writeText(response, out, block20, block20Bytes);


	    writeText(response, out, block21, block21Bytes);

	    writeText(response, out, block22, block22Bytes);

	// Sets the HTML response headers. The blocks written before this are still in the buffer, so
	// the response has not been committed yet.
	com.ibm.ccd.connectivity.common.HTTPUtils.setHttpServletResponseHeadersForHTML(response); 

	    writeText(response, out, block23, block23Bytes);



	    writeText(response, out, block24, block24Bytes);




	AustinContext ctx = null;
	
	// One AustinContext per session, created lazily. The second read under the session lock stops
	// two concurrent first requests from each storing a different context.
	ctx = (AustinContext)session.getAttribute("ctx");
	if (ctx == null){
	    synchronized(session){
		ctx = (AustinContext)session.getAttribute("ctx");
		if (ctx == null) {
		    ctx = new AustinContext();
		    session.setAttribute("ctx", ctx);
		}
	    }
	}


	    writeText(response, out, block25, block25Bytes);
 
java.util.Locale locale = ctx.getLocaleContext().getLocale();
// For a bidi locale the html tag gets dir="RTL"; otherwise block27 closes the tag directly.
if(com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(locale)){

	    writeText(response, out, block26, block26Bytes);
} 

	    writeText(response, out, block27, block27Bytes);
 
// All later parameter reads go through this wrapper rather than the raw request.
javax.servlet.http.HttpServletRequest fuzaoRequest = new com.ibm.ccd.common.appsvr.current.context.FuzaoRequest(request);
boolean login_from_req = true;
String trigoLogin = com.ibm.ccd.common.util.StringUtils.checkString(fuzaoRequest.getParameter("trigo_login"),null);

// When trigo_login is present, the context is initialized from the request before the security
// check, so credentials sent with the request can make the context valid.
if(null != trigoLogin){
	ctx.initializeContextFromRequest(fuzaoRequest);
}

// An invalid security context leads to the login page. The return URL is kept only for the
// secure-invoker page or a trigo_login request; otherwise it is set to null, which clears any URL
// left from an earlier request.
if (!ctx.getSecurityContext().isValid()) {
	String forwardURI = null;
	if((subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER) || (null != trigoLogin)){
		forwardURI = fuzaoRequest.getRequestURI() + "?" + fuzaoRequest.getQueryString();
	}
	ctx.getGUIContext().setJSPForwardURL(forwardURI);

	    writeText(response, out, block28, block28Bytes);
 // The buffered markup is discarded so that only the login page renders. The return happens before
 // the inner try, so no thread registration or database cleanup is pending yet.
 out.clear(); pageContext.forward(weblogic.utils.StringUtils.valueOf(com.ibm.ccd.common.menu.Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN))); return; } 


// Every path that enters this try, including the no-privilege forward, runs the finally below,
// which closes the perf entry, commits or rolls back, and unregisters the thread registered next.
try {
	FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
	ctx.getPerfLog().reset();
	// Started after a reset so the dump in finally covers only this request. It is matched by
	// end() with the same label.
	ctx.getPerfLog().begin("Page::"+ctx.getPageURL(subMenu));
	// checkAccess ends up meaning "deny". It starts true unless this is the no-privilege or
	// sign-out page, becomes true only if the user lacks the page's "<pageId>__view" right, and
	// stays true only if the page is not one of the four exempt pages. Example: a user without
	// view rights on this page ends with true and is forwarded.
	boolean checkAccess =
		 (   subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE		
		  && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT);
 	if (checkAccess) {
		checkAccess = !ctx.getSecurityContext().hasAccess(com.ibm.ccd.common.security.ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu)+"__view"));
	}
	
	if (   checkAccess
		&& subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
		&& subMenu != ResourceList.PAGE_OBJ_RENDERER 
		&& subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
		&& subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) {
	    checkAccess = true;
	} else {
	    checkAccess = false;
	}
	
	// Also denies when the page is flagged Austin-only and the context is not Austin. A page id
	// starting with "HELP_" is never denied, because indexOf returns 0 only for that prefix.
	if (   (   checkAccess
		|| (ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin()) )
		&& (ctx.getPageId(subMenu).indexOf("HELP_") != 0) ) {
	    ctx.setValid(false);
	    // The return here still runs the inner finally, so the commit and unregister happen before
	    // the forward completes.
	    out.clear(); pageContext.forward(weblogic.utils.StringUtils.valueOf(com.ibm.ccd.common.menu.Tools.getURL(ctx, ResourceList.PAGE_OBJ_NO_PRIVILEGE))); return;
	}
	ctx.getGUIContext().setCurrentSubMenu(subMenu);
	String cmpID = "" + ctx.getCompanyId();


	    writeText(response, out, block30, block30Bytes);

    
	    writeText(response, out, block31, block31Bytes);

    
	    writeText(response, out, block32, block32Bytes);


	    writeText(response, out, block33, block33Bytes);

				// The text lands inside the single-quoted literal that block33 leaves open.
				// escapeForJS keeps quotes in a translated message from ending the literal early.
				out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.CATEGORY_ERROR_SELECT_ATLEAST_ONE_ITEM)));

	    writeText(response, out, block34, block34Bytes);

				out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.ITEM_INFO_DELETE_SELECTED_ITEMS_ORNOT)));

	    writeText(response, out, block35, block35Bytes);

				// The chooser page URL, followed by the "?dst_ctr_id=" part from block36, so the
				// chooser learns which tree to offer.
				out.print(Tools.getURL(ctx, ResourceList.PAGE_OBJ_SELECT_MKT_CATEGORY));

	    writeText(response, out, block36, block36Bytes);

				// This and the next four messages fill the double-quoted literals, so they also go
				// through escapeForJS.
				out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.ITEM_INFO_NO_CATEGORIES_SELECTED))); 

	    writeText(response, out, block37, block37Bytes);

				out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.ITEM_INFO_UNCATEGORIZE_ITEMS_IN_HIERARCHY)));

	    writeText(response, out, block38, block38Bytes);

				out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.ITEM_INFO_COPY_SELECTED_ITEMS)));

	    writeText(response, out, block39, block39Bytes);

				out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.ITEM_INFO_MOVE_SELECTED_ITEMS)));

	    writeText(response, out, block40, block40Bytes);

				out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.ITEM_INFO_RECATEGORIZE_SELECTED_ITEMS)));

	    writeText(response, out, block41, block41Bytes);

				out.print(ctx.getMessage(ResourceList.ITEM_INFO_SELECT_ITEM_TO_ADD).toString());

	    writeText(response, out, block42, block42Bytes);



	    writeText(response, out, block43, block43Bytes);
 out.print(UtilBean.getHeadFont()); 

	    writeText(response, out, block44, block44Bytes);
 out.print(ctx.getGUIContext().getLook().getStyleSheet()); 

	    writeText(response, out, block45, block45Bytes);
 out.print(UtilBean.getAppFont(ctx)); 

	    writeText(response, out, block46, block46Bytes);
 // Fills the bgcolor attribute left open by block46.
 out.print(ctx.getGUIContext().getLook().getMainCellBackGround()); 

	    writeText(response, out, block47, block47Bytes);

	


	// The session's current catalog and tree are the defaults; the request parameters below can
	// replace them for this page only.
	ICatalog currentCatalog = SessionBeanBasket.getCtg(ctx).getBean();
	ICategoryTree currentTree = SessionBeanBasket.getCatTree(ctx).getBean();
	int currentCategoryId = Checks.checkCategoryId(fuzaoRequest.getParameter("selected_category"));
	StringBuffer js = new StringBuffer(5000);
 	// Hidden input that carries the shown category id back through returnToParent. The js buffer
 	// is then passed to ItemSetView.
 	js.append("<input type=hidden name=selected_category value="+currentCategoryId+">\n");   
	StringBuffer jsJavaScript = new StringBuffer(5000);	

// reload catalog and category tree when the request asks for another id or version
ButtonList buttonLine    = new ButtonList();
// Each parameter falls back to the session object's value when it fails validation. The version
// falls back to the tree's version and is used for both the catalog and the tree.
int catId = Checks.checkCatalogId(fuzaoRequest.getParameter("ctg_id"));
if(!Checks.isCatalogIdValid(catId))
	catId = currentCatalog.getId();
int ctrId = Checks.checkCategoryTreeId(fuzaoRequest.getParameter("ctr_id"));
if(!Checks.isCategoryTreeIdValid(ctrId))
	ctrId = currentTree.getId();
int versionId = Checks.checkVersionId(fuzaoRequest.getParameter("version_id"));
if(!Checks.isVersionIdValid(versionId))
	versionId = currentTree.getVersionId(); 

// Reloads only when the id or the version differs. Example: ctg_id=5 while the session catalog is
// 7 loads catalog 5 at versionId; a matching id and version keeps the session object.
if(catId != currentCatalog.getId() || versionId != currentCatalog.getVersionId()) {	
	currentCatalog = ctx.getCatalogMgr().getCatalogByIdVersion(catId, versionId);    		
}
if(ctrId != currentTree.getId() || versionId != currentTree.getVersionId()) {
	currentTree = ctx.getCatalogMgr().getCategoryTreeByIdVersion(ctrId, versionId);    		
}

ItemDataSource items;
String cat_desc_full_path = "";
String cat_desc_raw_path = "";

// categories; id -3 stands for the unassigned items
	if (   Checks.isCategoryIdValid(currentCategoryId)
	    && currentCategoryId !=  -3) {
	    ICategory cat = currentTree.getCategory(currentCategoryId);
	    items = new ItemDataSource(ctx, new CategorySelection(ctx, currentCatalog, cat));
	
	    // Takes element [0] of the first entry of the sorted path list, built with the catalog's
	    // path delimiter image. The raw path in the same entry is not read here.
	    List a_full_and_raw = cat.getFullDisplayPathsAndRawPathsSorted(ctx.getImage(ResourceList.CATALOG_IMAGE_CATEGORY_FULL_PATH_DELIMITER).toString(-1, -1, "absmiddle"), "/", "/");
	    cat_desc_full_path = ((String[]) a_full_and_raw.get(0))[0];
	}
	else {	
	    items = new ItemDataSource(ctx, new CategorySelection(ctx, currentCatalog, currentTree.getId(), -3));
	    cat_desc_full_path = "Unassigned Items";
	}


	    writeText(response, out, block48, block48Bytes);

//The default button
	buttonLine.addButton( UtilBean.getSubmitButtonJS( ctx, 
								ctx.getImage( ResourceList.COMMON_IMAGE_COMMIT_BUTTON ),
								"onclick='returnToParent(); return false;'",
								true,
								null));

buttonLine.addButton( UtilBean.getSubmitButtonJS( ctx, 
								ctx.getMap( ResourceList.COMMON_MAP_ABORT ),
								"onclick='opener.closeWin(); return false;'",
								true));

String samePageTitle;
// Exactly one item uses the singular message with only the path. Any other count, including 0,
// uses the plural message with the count as a string. Example: 3 items gives ITEMS_IN_HIERARCHY
// with {"3", path}.
int numItems = items.size();
if(numItems == 1)
	samePageTitle = ctx.getMessage( ResourceList.ITEM_INFO_ONE_ITEM_IN_HIERARCHY, new Object[]{cat_desc_full_path}).toString();
else
	samePageTitle = ctx.getMessage( ResourceList.ITEM_INFO_ITEMS_IN_HIERARCHY, new Object[]{""+numItems, cat_desc_full_path}).toString();

// With no items only a one-column table holding the no-items message is printed. The button line
// below is still written, so the user can confirm or abort.
if (numItems == 0) {
	TableBean itemInfoTable = new TableBean(null,
									ctx,
									subMenu,
									samePageTitle,
		 							1,
		 							null, 
									null,
		 							"");
	itemInfoTable.addRow(new String[]{ctx.getMessage( ResourceList.ITEM_INFO_NO_ITEMS_RETURNED).toString()});
	out.println(itemInfoTable.displayTable());	 						
}
else {
	StringBuffer js1 = new StringBuffer(5000);
	StringBuffer js2 = new StringBuffer(5000);
	// ItemSetView renders the item rows into the supplied buffers. js1 and js2 are printed right
	// after, and jsJavaScript goes into the script block that follows the buttons.
	ItemSetView.displayItemPopupAttributes(fuzaoRequest, currentCatalog,
					     ctx, items, subMenu, samePageTitle, 
					     true,
		  			     buttonLine, js1, js2, 
		  			     js, jsJavaScript);



	    writeText(response, out, block49, block49Bytes);

	out.print(js1);



	    writeText(response, out, block50, block50Bytes);

	out.print(js2);



	    writeText(response, out, block51, block51Bytes);

}


	    writeText(response, out, block52, block52Bytes);

	// Printed in both branches, after the listing or the empty table.
	out.print(buttonLine);



	    writeText(response, out, block53, block53Bytes);

	// Script gathered during rendering, placed inside the script element opened by block53.
	out.print(jsJavaScript);


	    writeText(response, out, block54, block54Bytes);



	    writeText(response, out, block55, block55Bytes);



	    writeText(response, out, block56, block56Bytes);



	    writeText(response, out, block57, block57Bytes);



	    writeText(response, out, block58, block58Bytes);



	    writeText(response, out, block59, block59Bytes);



	    writeText(response, out, block60, block60Bytes);



	    writeText(response, out, block61, block61Bytes);



	    writeText(response, out, block62, block62Bytes);




	    writeText(response, out, block63, block63Bytes);



	    writeText(response, out, block64, block64Bytes);




	    writeText(response, out, block65, block65Bytes);


	} catch(Throwable t){
	    // On any failure in the page body, a script sends the top window to the static error page,
	    // passing the user's locale setting, or an empty string when none is set. It is appended
	    // after whatever output has already been written.
	    String script =
	    	"<script language=\"JavaScript\">\n" +
		"top.document.location.href = \"" + com.ibm.ccd.common.menu.Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" +
		com.ibm.ccd.common.util.StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(com.ibm.ccd.common.enums.gen.UserSettingEnum.LOCALE_ENUM.db,"DEFAULT_INSTANCE"),"") + "\"\n" +
		"</script>\n";

	    try {
		// AustinException is not logged here; any other throwable is logged as unexpected.
		if(!(t instanceof AustinException)) {
		    Logger l = Logger.getLogger("jsp.footer");
		    l.error("Not an AustinException",t);
		}

		// The stack trace replaces the redirect script only when the configuration value
		// exception_visible is "true" and the context is Austin.
		if ("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin()) {
		    CharArrayWriter caw = new CharArrayWriter(1000);
		    PrintWriter pw = new PrintWriter(caw);
		    t.printStackTrace(pw);
		    script = UtilBean.showError(ctx, caw.toString());
		    pw.close();
		}
	    
	    } catch(Throwable t1) {
		
	    } finally {
		out.println(script);
	    }
	} finally {
	    // Commit comes last, after the perf end, dump and optional profile link. A failure in any
	    // earlier step skips it and rolls back instead, and cleanUp runs either way.
	    try{
		ctx.getDBContext().cleanUp();
		ctx.getPerfLog().end("Page::"+ctx.getPageURL(subMenu));
		ctx.getDBContext().useTransaction();
		int profileID = ctx.getPerfLog().dump();
		try {
		    // When PERF_POPUP is set in the session, a link to the profile analysis page for the
		    // id returned by dump() is printed.
		    if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null) {
			boolean profilePopup = true;
			if (profilePopup) {
			    String url = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + profileID;
			    String getProfileInfo = UtilBean.getSubmitButtonJS(ctx,
								    "<b><u> Page Profile </u></b>",
								    "onClick=\"openTrigoPopupWin('"+url+"'); return false;\"",
								    false, null);				
			    out.println(UtilBean.showResult(ctx, "Profile info for " + profileID + " ready at " + getProfileInfo));		
			}
		    }
		} catch(Throwable t) {
		    Logger l = Logger.getLogger("jsp.footer");
		    l.error("Could not display popup", t);
		}
		ctx.getDBContext().commit();
	    } catch(Throwable t){
		ctx.getDBContext().rollback();
		t.printStackTrace();
		Logger l = Logger.getLogger("jsp.footer");
		l.error("Performance: rollback", t);
	    } finally {
		ctx.getDBContext().cleanUp();
	    }
	    // Pairs with registerJSP. It runs on every path that entered the inner try.
	    FuzaoThread.unregisterThread();
	}

 
// If a forward was recorded on the GUI context while the page ran, the request is forwarded
// instead of closing the html. The params map becomes a query string: the first entry gets "?" and
// the rest get "&", in the map's iteration order. Example: {a=1, b=2} can give "?a=1&b=2".
if(null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet()) {	
	java.lang.String forwardURL = null;
	java.lang.String params = "";
	java.util.HashMap h = ctx.getGUIContext().getJSPForwardParams();	
	if(null != h && h.size() > 0) {
		int i = 0;
		for(Iterator it = h.entrySet().iterator(); it.hasNext();){
			Map.Entry e = (Map.Entry)it.next();
			java.lang.String key = (java.lang.String)e.getKey();
			java.lang.String value = (java.lang.String)e.getValue();
			if(i == 0){
				params += "?" + key + "=" + value + "";
			} else {
				params += "&" + key + "=" + value + "";
			}
			i++;
		}	
	}
	forwardURL = ctx.getGUIContext().getJSPForwardURL();	
	// Re-reads the UTF-8 bytes of params as ISO8859-1, so each byte becomes one char. Example: "é"
	// becomes two chars, one for each of its two UTF-8 bytes.
	forwardURL += new String(params.getBytes("UTF-8"),"ISO8859-1");		
	
	// The URL is cleared because the context lives in the session; if it stayed set, a later
	// request would forward again.
	ctx.getGUIContext().setJSPForwardURL( null );
	out.clear();
	pageContext.forward(forwardURL);
	return;	
}




	    writeText(response, out, block66, block66Bytes);




	    writeText(response, out, block67, block67Bytes);

	    writeText(response, out, block68, block68Bytes);


	} catch (Throwable t) {
            // Pops any nested body writers until out is the page's own writer again, then lets the
            // page context handle the throwable.
            while (out != null && out != _jspx_out) {
                out = pageContext.popBody();
            }

            ((PageContextImpl)pageContext).handlePageException(t);
        }
    }
}
