package jsp_servlet._ccd_content;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ContainerAttributeEnum;
import com.ibm.ccd.common.enums.gen.ContainerTypeEnum;
import com.ibm.ccd.common.enums.gen.DirectoriesEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenCtgRecRelationContainer;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.Utils;
import com.ibm.ccd.common.web.webactions.Exp;
import com.ibm.ccd.common.web.webactions.gen.EditScriptWA;
import com.ibm.ccd.common.web.webactions.gen.NewScriptWA;
import com.ibm.ccd.common.web.webactions.gen.SetCatalogScriptWA;
import com.ibm.ccd.common.web.webobjects.JSEventHandler;
import com.ibm.ccd.common.web.webobjects.controls.SelectInputCtrl;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.element.interfaces.ISpec;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import javax.servlet.ServletResponse;
import javax.servlet.jsp.JspWriter;

import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * Servlet for the catalog detail page. As a StaleIndicator it reports whether the page or any of
 * its included files has changed since this class was built.
 */
public final class __catalog_detail extends JspBase implements StaleIndicator {
  /**
   * Cleared for good by _getBytes if ISO8859_1 is unavailable. It is declared before every byte
   * block on purpose: static initializers run in text order, so moving it below them would let its
   * "= true" undo a failure already recorded.
   */
  private static boolean _WL_ENCODED_BYTES_OK = true;

  
/**
 * With id 12 and name A&B this yields <a href='' onclick='spec_explore("12"); return
 * false;'>A&amp;B</a>. The "return false" stops the empty href from reloading the page.
 */
private static String getSpecLink(ISpec spec) {
	StringBuffer sb = new StringBuffer();
	sb.append("<a href='' onclick='spec_explore(\"").append(spec.getId());
	sb.append("\"); return false;'>").append(escapeHtml(spec.getName())).append("</a>");
	return sb.toString();
}


private static String getCatTreeLink(ICategoryTree cat_tree) {
	StringBuffer sb = new StringBuffer();
	sb.append("<a href='' onclick='category_tree_explore(\"").append(cat_tree.getId());
	sb.append("\"); return false;'>").append(escapeHtml(cat_tree.getName())).append("</a>");
	return sb.toString();
}


/**
 * Returns null for null input. Both quote kinds are escaped so the result is safe inside single-
 * or double-quoted attributes as well as element text. For example, a<b & 'c' becomes a&lt;b &amp;
 * &#39;c&#39;.
 */
private static String escapeHtml(String s) {
	if (s == null) return null;
	StringBuffer sb = new StringBuffer(s.length());
	for (int i = 0; i < s.length(); i++) {
		char c = s.charAt(i);
		switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
		}
	}
	return sb.toString();
}


/**
 * Returns the id of the first relation whose container id matches, or -1 when nothing matches or
 * the array is empty. A null array throws.
 */
private static int getRelCtgIdFor(GenCtgRecRelationContainer[] rel_ctgs, int secondary_ctg_id) {
	for (int i = 0; i < rel_ctgs.length; i++) {
		if (rel_ctgs[i].getCtrId() == secondary_ctg_id) return rel_ctgs[i].getId();
	}
	return -1;	// not found
}






/**
 * Adds one three-cell row: the attribute label, a script selector, and either an edit button for
 * the chosen script or a new-script button.
 */
public void buildScriptHandler(AustinContext context, TableBean table, ICatalog catalog, ContainerAttributeEnum cae) throws AustinException {
	String [] row = new String[3];
	row[0] = cae.toString(context);

	String [] script_names = null;

	// Entry build scripts come from their own directory for this catalog. Every other script
	// attribute offers the catalog's script names.
	if (cae == ContainerAttributeEnum.ENTRY_BUILD_SCRIPT_ENUM) {
		script_names = Utils.getScriptsForContainerAndScriptType(context, ContainerTypeEnum.CATALOG_ENUM,
						catalog.getId(), DirectoriesEnum.ENTRY_BUILD_SCRIPTS_DIR_ENUM, true);
	}
	else {
		script_names = catalog.getScriptNames();
	}

	SelectInputCtrl sic = new SelectInputCtrl(context, "script_name", script_names);
	sic.setNoneOptionIncluded(true);

	String value = catalog.getAttributeValue(cae.db);
	// Null and empty are folded into "", so from here on an unset attribute is always "", never
	// null.
	if (value == null || "".equals(value)) value = "";
	sic.setValue(value);

	EditScriptWA esWA = null;
	// The edit action is only possible when a script is set. An empty value falls through to the
	// new-script button below.
	if (!(value == null || "".equals(value))) {
		// script type: 7 for entry build scripts, 3 otherwise
		esWA = new EditScriptWA(context, cae == ContainerAttributeEnum.ENTRY_BUILD_SCRIPT_ENUM ? 7 : 3,
					"", 5, catalog.getSpec().getId(), catalog.getId());
		// This path has to match the form name given to addRow below and the control name
		// "script_name". If any of the three changes alone, the script reads an undefined field.
		Exp exp = new Exp("document."+cae.db+"_form.script_name.value");
		esWA.setSelScriptName(exp);
	}

	SetCatalogScriptWA scsWA = new SetCatalogScriptWA(context, "", cae.db);
	Exp exp = new Exp("document."+cae.db+"_form.script_name.value");
	scsWA.setScriptName(exp);
	// Selecting a different script submits the change right away, reading the selection at the
	// moment of the event.
	sic.addJSEventHandler(0, new JSEventHandler(scsWA.getJsSubmit()));

	// The text written between this block and the next is the action URL, and the catalog id goes
	// between the next two. Together the three blocks form submit_preview_container_form.
	row[1] = sic.toString();

	if (esWA != null) {
		row[2] = new StringBuffer().append(esWA.getSubmit(true)).append(" ").toString();
	}
	else {
		NewScriptWA nsWA = new NewScriptWA(context, cae == ContainerAttributeEnum.ENTRY_BUILD_SCRIPT_ENUM ? 7 : 3);
		nsWA.setSequence(4);
		row[2] = nsWA.getSubmit(true);
	}

	table.addRow(row, null, false, "<form method=post name="+cae.db+"_form >", "</form>");
}


/**
 * The caller fills the selector's options. This method only sets the current value, the none
 * option, the editable state, and the change handler.
 */
public void buildDropdownHandler(AustinContext context, TableBean table, ICatalog catalog, ContainerAttributeEnum cae, SelectInputCtrl sic, boolean isEditable, BackLink backLink) throws AustinException {
	String [] row = new String[3];
	String attname = cae.db;
	row[0] = cae.toString(context);

	sic.setNoneOptionIncluded(true);

	String value = catalog.getAttributeValue(cae.db);
	if (value == null || "".equals(value)) value = "";
	sic.setValue(value);

	// When the page is not editable, the current value is still shown but cannot be changed.
	sic.setDisabled(!isEditable);

	sic.addJSEventHandler(0, new JSEventHandler("set_core_attr_group()"));

	row[1] = sic.toString();

	// The hidden doit field carries the attribute's db name, so the submitted form identifies
	// which attribute changed. The back link fields travel with it.
	table.addRow(row, null, false, "<form method=post name="+cae.db+"_form ><input type=hidden name=doit value='"+cae.db+"'>"+backLink.getIntoForm(), "</form>");
}


  public boolean _isStale() {
    return _staticIsStale( (StaleChecker) getServletConfig().getServletContext() );
  }

  /**
   * The page and each of its five includes are checked in turn, and the first stale one returns
   * true. A resource added to the page must get its own check here, or edits to it go unnoticed.
   */
  public static boolean _staticIsStale( StaleChecker sci ) {
    if( sci.isResourceStale( "/ccd_content/catalog_detail.jsp", 1191433279000l, "8.1.2.0", "America/Los_Angeles" ) ) {
      return true;
    }
    if( sci.isResourceStale( "/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles" ) ) {
      return true;
    }
    if( sci.isResourceStale( "/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles" ) ) {
      return true;
    }
    if( sci.isResourceStale( "/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles" ) ) {
      return true;
    }
    if( sci.isResourceStale( "/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles" ) ) {
      return true;
    }
    if( sci.isResourceStale( "/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles" ) ) {
      return true;
    }
    return false;
  }


  /**
   * The pre-encoded bytes are only valid when the response uses a single-byte charset that matches
   * ISO8859_1 for this text. In every other case the string is printed and the writer encodes it.
   * The ByteWriter cast is reached only on the byte path.
   */
  private static void _writeText(ServletResponse response, JspWriter out, String t, byte have[]) throws IOException {
    if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response))
      ((ByteWriter)out).write(have, t);
    else
      out.print(t);
  }
  /**
   * Returns false only for the listed single-byte encoding names. Any other value, including null,
   * counts as changed and forces the slower print path.
   */
  private static boolean _hasEncodingChanged(ServletResponse response) {
    String encoding = response.getCharacterEncoding();
    if ("ISO-8859-1".equals(encoding) || "Cp1252".equals(encoding) ||
        "ISO8859_1".equals(encoding) || "ASCII".equals(encoding))
      return false;
    else if ("ISO8859_1".equals(encoding))
      return false;
    else
      return true;
  }

  /**
   * A failed conversion returns null instead of throwing, so class loading still succeeds. Because
   * the flag is cleared at the same time, _writeText never hands a null array to the writer.
   */
  private static byte[] _getBytes(String s) {
    try {
      return s.getBytes("ISO8859_1");
    } catch (UnsupportedEncodingException e) {
      _WL_ENCODED_BYTES_OK = false;
      return null;
    }
  }

  private static final String _wl_block114 ="\n";
  private static final byte[] _wl_block114Bytes = _getBytes(_wl_block114);

  private static final String _wl_block115 ="\n";
  private static final byte[] _wl_block115Bytes = _getBytes(_wl_block115);

  private static final String _wl_block116 ="\n\n<script language=\"JavaScript\">\n\nfunction submit_preview_container_form()\n{\n    var f = document.preview_container_form;\n    f.action = '";
  private static final byte[] _wl_block116Bytes = _getBytes(_wl_block116);

  private static final String _wl_block117 ="?catalog_id=";
  private static final byte[] _wl_block117Bytes = _getBytes(_wl_block117);

  private static final String _wl_block118 ="&selection_id=-1&preview_script_path=' + getSelectedValue(f.preview_script_path).value;\n    f.submit();\n    return false;\n}\n\n</script>\n\n";
  private static final byte[] _wl_block118Bytes = _getBytes(_wl_block118);

  private static final String _wl_block119 ="\n\n";
  private static final byte[] _wl_block119Bytes = _getBytes(_wl_block119);

  private static final String _wl_block120 ="\n\n<table border=0 cellspacing=0 cellpadding=0>\n<tr>\n<td>\n";
  private static final byte[] _wl_block120Bytes = _getBytes(_wl_block120);

  private static final String _wl_block121 ="\n</td>\n\n <form method=post name=relation_ctg_create_form action='";
  private static final byte[] _wl_block121Bytes = _getBytes(_wl_block121);

  private static final String _wl_block122 ="' onsubmit='return true'>\n  <input type=hidden name=doit value='new'>\n  <input type=hidden name=ctgId value='";
  private static final byte[] _wl_block122Bytes = _getBytes(_wl_block122);

  private static final String _wl_block123 ="'>\n  ";
  private static final byte[] _wl_block123Bytes = _getBytes(_wl_block123);

  private static final String _wl_block124 ="\n</form>\n\n<form method=post name=user_defined_logs_form action='";
  private static final byte[] _wl_block124Bytes = _getBytes(_wl_block124);

  private static final String _wl_block125 ="' onsubmit='return true'>\n  <input type=hidden name=doit value='edit'>\n  <input type=hidden name=udl_container_type value='";
  private static final byte[] _wl_block125Bytes = _getBytes(_wl_block125);

  private static final String _wl_block126 ="'>\n  <input type=hidden name=udl_container_id value='";
  private static final byte[] _wl_block126Bytes = _getBytes(_wl_block126);

  private static final String _wl_block127 ="'>\n  ";
  private static final byte[] _wl_block127Bytes = _getBytes(_wl_block127);

  private static final String _wl_block128 ="\n</form>\n\n<form method=post name=spec_explore_form action='";
  private static final byte[] _wl_block128Bytes = _getBytes(_wl_block128);

  private static final String _wl_block129 ="'>\n  <input type=hidden name=doit value='view'>\n  <input type=hidden name=specid value=''>\n  ";
  private static final byte[] _wl_block129Bytes = _getBytes(_wl_block129);

  private static final String _wl_block130 ="\n</form>\n\n<form method=post name=category_tree_explore_form action='";
  private static final byte[] _wl_block130Bytes = _getBytes(_wl_block130);

  private static final String _wl_block131 ="'>\n  <input type=hidden name=doit value='edit'>\n  <input type=hidden name=ctr_id value=\"\">\n  ";
  private static final byte[] _wl_block131Bytes = _getBytes(_wl_block131);

  private static final String _wl_block132 ="\n</form>\n\n<form method=post name=view_catalog_detail_form action='";
  private static final byte[] _wl_block132Bytes = _getBytes(_wl_block132);

  private static final String _wl_block133 ="'>\n  <input type=hidden name=catalog_id value=";
  private static final byte[] _wl_block133Bytes = _getBytes(_wl_block133);

  private static final String _wl_block134 =">\n  ";
  private static final byte[] _wl_block134Bytes = _getBytes(_wl_block134);

  private static final String _wl_block135 ="\n</form>\n\n\n<form method=post name=delete_attribute_form action='";
  private static final byte[] _wl_block135Bytes = _getBytes(_wl_block135);

  /**
   * Both hidden fields start empty here and must be filled before submission.
   */
  private static final String _wl_block136 ="'>\n  <input type=hidden name=doit value='delete_attribute'>\n  <input type=hidden name=catalog_id value=\"";
  private static final byte[] _wl_block136Bytes = _getBytes(_wl_block136);

  private static final String _wl_block137 ="\">\n  <input type=hidden name=attribute_name value=\"\">\n  ";
  private static final byte[] _wl_block137Bytes = _getBytes(_wl_block137);

  private static final String _wl_block138 ="\n</form>\n\n<form method=post name=delete_secondary_category_tree_form action='";
  private static final byte[] _wl_block138Bytes = _getBytes(_wl_block138);

  private static final String _wl_block139 ="'>\n  <input type=hidden name=doit value='delete_secondary_category_tree'>\n  <input type=hidden name=catalog_id value=\"";
  private static final byte[] _wl_block139Bytes = _getBytes(_wl_block139);

  private static final String _wl_block140 ="\">\n  <input type=hidden name=attribute_value value=\"\">\n  ";
  private static final byte[] _wl_block140Bytes = _getBytes(_wl_block140);

  private static final String _wl_block141 ="\n</form>\n\n<form method=post name=associate_catalog_display_attr_data_form action='";
  private static final byte[] _wl_block141Bytes = _getBytes(_wl_block141);

  private static final String _wl_block142 ="'>\n  <input type=hidden name=doit value=set_display_attribute>\n  <input type=hidden name=sel_node>\n  <input type=hidden name=catalog_id value=\"";
  private static final byte[] _wl_block142Bytes = _getBytes(_wl_block142);

  private static final String _wl_block143 ="\">\n  ";
  private static final byte[] _wl_block143Bytes = _getBytes(_wl_block143);

  private static final String _wl_block144 ="\n</form>\n\n\n<form method=post name=new_category_tree_form onsubmit='return true;' action='";
  private static final byte[] _wl_block144Bytes = _getBytes(_wl_block144);

  private static final String _wl_block145 ="'>\n  <input type=hidden name=doit value='new'>\n  ";
  private static final byte[] _wl_block145Bytes = _getBytes(_wl_block145);

  /**
   * Unlike its neighbours, this form's action is fixed in the text rather than written in at
   * runtime.
   */
  private static final String _wl_block146 ="\n</form>\n\n<form method=post name=edit_relation_inh action='/ccd_content/relation_inh_rule.jsp'>\n<input type=hidden name=doit value=''>\n<input type=hidden name=relCtgId value=''>\n";
  private static final byte[] _wl_block146Bytes = _getBytes(_wl_block146);

  private static final String _wl_block147 ="\n</form>\n\n<form method=post name=del_relation action='";
  private static final byte[] _wl_block147Bytes = _getBytes(_wl_block147);

  private static final String _wl_block148 ="'>\n<input type=hidden name=doit value='del_relation'>\n<input type=hidden name=relId value=''>\n";
  private static final byte[] _wl_block148Bytes = _getBytes(_wl_block148);

  private static final String _wl_block149 ="\n</form>\n\n\n";
  private static final byte[] _wl_block149Bytes = _getBytes(_wl_block149);

  private static final String _wl_block150 ="\n\n";
  private static final byte[] _wl_block150Bytes = _getBytes(_wl_block150);

  private static final String _wl_block151 ="\n";
  private static final byte[] _wl_block151Bytes = _getBytes(_wl_block151);

  private static final String _wl_block152 ="\n";
  private static final byte[] _wl_block152Bytes = _getBytes(_wl_block152);

  private static final String _wl_block153 ="\n\n</tr></table>\n\n";
  private static final byte[] _wl_block153Bytes = _getBytes(_wl_block153);

  private static final String _wl_block154 ="\n";
  private static final byte[] _wl_block154Bytes = _getBytes(_wl_block154);

  private static final String _wl_block155 ="\n";
  private static final byte[] _wl_block155Bytes = _getBytes(_wl_block155);

  private static final String _wl_block156 ="\n";
  private static final byte[] _wl_block156Bytes = _getBytes(_wl_block156);

  private static final String _wl_block157 ="\n\n\n<!-- start footer -->\n\n";
  private static final byte[] _wl_block157Bytes = _getBytes(_wl_block157);

  private static final String _wl_block158 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private static final byte[] _wl_block158Bytes = _getBytes(_wl_block158);

  private static final String _wl_block159 ="\n// alert(sPerformance);\n</script>\n\n";
  private static final byte[] _wl_block159Bytes = _getBytes(_wl_block159);

  private static final String _wl_block160 ="\n\n</body>\n</html>\n";
  private static final byte[] _wl_block160Bytes = _getBytes(_wl_block160);

  private static final String _wl_block161 ="\n";
  private static final byte[] _wl_block161Bytes = _getBytes(_wl_block161);

  private static final String _wl_block162 ="\n";
  private static final byte[] _wl_block162Bytes = _getBytes(_wl_block162);

  private static final String _wl_block163 ="\n";
  private static final byte[] _wl_block163Bytes = _getBytes(_wl_block163);

  private static final String _wl_block164 ="\n";
  private static final byte[] _wl_block164Bytes = _getBytes(_wl_block164);

  private static final String _wl_block165 ="\n";
  private static final byte[] _wl_block165Bytes = _getBytes(_wl_block165);

  private static final String _wl_block166 ="\n";
  private static final byte[] _wl_block166Bytes = _getBytes(_wl_block166);

  private static final String _wl_block167 ="\n";
  private static final byte[] _wl_block167Bytes = _getBytes(_wl_block167);

  private static final String _wl_block168 ="\n";
  private static final byte[] _wl_block168Bytes = _getBytes(_wl_block168);

  private static final String _wl_block169 ="\n";
  private static final byte[] _wl_block169Bytes = _getBytes(_wl_block169);

  private static final String _wl_block170 ="\n";
  private static final byte[] _wl_block170Bytes = _getBytes(_wl_block170);

  private static final String _wl_block171 ="\n";
  private static final byte[] _wl_block171Bytes = _getBytes(_wl_block171);

  private static final String _wl_block172 ="\n\n";
  private static final byte[] _wl_block172Bytes = _getBytes(_wl_block172);

  private static final String _wl_block173 ="\n";
  private static final byte[] _wl_block173Bytes = _getBytes(_wl_block173);

  private static final String _wl_block174 ="\n";
  private static final byte[] _wl_block174Bytes = _getBytes(_wl_block174);

  private static final String _wl_block175 ="\n";
  private static final byte[] _wl_block175Bytes = _getBytes(_wl_block175);

  private static final String _wl_block176 ="\n\n\n";
  private static final byte[] _wl_block176Bytes = _getBytes(_wl_block176);

  private static final String _wl_block177 ="\n\n\n";
  private static final byte[] _wl_block177Bytes = _getBytes(_wl_block177);

}
