package jsp_servlet._ccd_workflow;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import javax.servlet.ServletResponse;
import javax.servlet.jsp.JspWriter;

import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * Page servlet for the workflow step setup screen. Each static text block is held both as a String
 * and as ISO-8859-1 bytes, so _writeText can send the prepared bytes when the response charset
 * allows it and fall back to the String otherwise.
 */
public final class __workflow_step_setup extends JspBase implements StaleIndicator
{


/**
 * Collects the keys whose value matches val. Keys must be Strings and values Booleans, or the
 * casts throw ClassCastException. An empty map gives an empty list. The list follows the map's
 * iteration order, so it has no fixed order unless the map keeps one.
 */
public ArrayList getArrayListForHashMap(Map map, Boolean val)	{
	ArrayList retValArrayList = new ArrayList();
	String key = "";
	Iterator iterSet = map.entrySet().iterator();
	Map.Entry entry;
	// Reuses entry and key on each pass, so nothing from one entry carries into the next.
	while ( iterSet.hasNext() ) {
		entry = (Map.Entry)iterSet.next();
		key = (String)entry.getKey();
		// compares the Boolean references, not their values
		if ( (Boolean)entry.getValue() == val) {
			retValArrayList.add(key);
		}
	}
	return retValArrayList;
}


/**
 * True only when key is present and its value equals flag. An absent key gives false whatever flag
 * is.
 */
public boolean checkConditionForStepTypeInMap(Map map, String key, boolean flag) {
	boolean retVal = false;
	if (map.containsKey(key))
		{
            // A null value under the key throws NullPointerException on unboxing, and a
            // non-Boolean value throws ClassCastException. Neither is treated as a plain mismatch.
            if ( ((Boolean)map.get(key)).booleanValue() == flag){
                retVal = true;
            }
		}
	return retVal;
}
    /**
     * This must stay declared above every _getBytes field. Static fields initialize in textual
     * order, so a failure recorded by _getBytes below would be reset to true if this initializer
     * ran after it.
     */
    private static boolean _WL_ENCODED_BYTES_OK = true;
    private static final byte[] _wl_block104Bytes = _getBytes("\n<script language='JavaScript'>\n\nfunction submit_wfl_step()\n{\n    var formObj = document.wfl_step_edit;\n\n    var name_result = setup_wfl_step_name(formObj);\n    setup_wfl_step_exit_values(formObj);\n    var perf_result = setup_wfl_step_performers(formObj);\n    var node_result = setup_wfl_step_attr_groups(formObj);\n    var dead_result = setup_wfl_step_deadline(formObj);\n\n    var s = '';\n    s += name_result + perf_result + node_result + dead_result;\n    if (s != '')\n    {\n        showFormError(s);\n        return;\n    }\n    formObj.doit.value = 'save_wfl_step';\n\n    formObj.submit();\n}\n\nfunction add_script()\n{\n    var formObj = document.wfl_step_edit;\n\n    var name_result = setup_wfl_step_name(formObj);\n    setup_wfl_step_exit_values(formObj);\n    var perf_result = setup_wfl_step_performers(formObj);\n    var node_result = setup_wfl_step_attr_groups(formObj);\n    var dead_result = setup_wfl_step_deadline(formObj);\n\n    var s = '';\n    s += name_result + perf_result + node_result + dead_result;\n    if (s != '')\n    {\n        showFormError(s);\n        return;\n    }\n\n    formObj.doit.value = 'add_script';\n    formObj.submit();\n}\n\n</script>\n\n<form name=wfl_step_edit method=post action=\"");
    private static final String _wl_block105 = "\" onsubmit='return true'>\n<input type=hidden name=doit value='save_wfl_step'>\n<input type=hidden name=doit2 value='";
    private static final byte[] _wl_block105Bytes = _getBytes("\" onsubmit='return true'>\n<input type=hidden name=doit value='save_wfl_step'>\n<input type=hidden name=doit2 value='");
    private static final String _wl_block106 = "'>\n<input type=hidden name=wfl_name value='";
    private static final byte[] _wl_block106Bytes = _getBytes("'>\n<input type=hidden name=wfl_name value='");
    private static final String _wl_block107 = "'>\n<input type=hidden name=wfl_id value='";
    private static final byte[] _wl_block107Bytes = _getBytes("'>\n<input type=hidden name=wfl_id value='");
    private static final String _wl_block108 = "'>\n<input type=hidden name=old_step_name value='";
    private static final byte[] _wl_block108Bytes = _getBytes("'>\n<input type=hidden name=old_step_name value='");
    private static final String _wl_block109 = "'>\n<input type=hidden name=wfl_step_id value='";
    private static final byte[] _wl_block109Bytes = _getBytes("'>\n<input type=hidden name=wfl_step_id value='");
    private static final String _wl_block110 = "'>\n<input type=hidden name=cur_performers_ids value=''>\n<input type=hidden name=cur_performers_names value=''>\n<input type=hidden name=cur_exit_vals_ids value=''>\n<input type=hidden name=cur_exit_vals_names value=''>\n<input type=hidden name=cur_attr_groups_ids value=''>\n<input type=hidden name=cur_attr_groups_names value=''>\n<input type=hidden name=disabledType value='";
    private static final byte[] _wl_block110Bytes = _getBytes("'>\n<input type=hidden name=cur_performers_ids value=''>\n<input type=hidden name=cur_performers_names value=''>\n<input type=hidden name=cur_exit_vals_ids value=''>\n<input type=hidden name=cur_exit_vals_names value=''>\n<input type=hidden name=cur_attr_groups_ids value=''>\n<input type=hidden name=cur_attr_groups_names value=''>\n<input type=hidden name=disabledType value='");
    private static final String _wl_block111 = "''>\n";
    private static final byte[] _wl_block111Bytes = _getBytes("''>\n");
    private static final String _wl_block112 = "\n";
    private static final byte[] _wl_block112Bytes = _getBytes("\n");
    private static final String _wl_block113 = "\n\n</form>\n";
    private static final byte[] _wl_block113Bytes = _getBytes("\n\n</form>\n");
    private static final String _wl_block114 = "\n\n\n<script language='JavaScript'>\n";
    private static final byte[] _wl_block114Bytes = _getBytes("\n\n\n<script language='JavaScript'>\n");
    private static final String _wl_block115 = "\n</script>\n\n";
    private static final byte[] _wl_block115Bytes = _getBytes("\n</script>\n\n");
    private static final String _wl_block116 = "\n\n\n<form method=\"post\" name=\"views_form\">\n";
    private static final byte[] _wl_block116Bytes = _getBytes("\n\n\n<form method=\"post\" name=\"views_form\">\n");
    private static final String _wl_block117 = "\n<input type=hidden name=doit value=>\n<input type=hidden name=viewname value=>\n<input type=hidden name=viewid value=>\n<input type=hidden name=catalogname value=>\n<input type=hidden name=catalog_id value=>\n<input type=hidden name=sequence value='3'>\n<input type=hidden name=wfl_id value='";
    private static final byte[] _wl_block117Bytes = _getBytes("\n<input type=hidden name=doit value=>\n<input type=hidden name=viewname value=>\n<input type=hidden name=viewid value=>\n<input type=hidden name=catalogname value=>\n<input type=hidden name=catalog_id value=>\n<input type=hidden name=sequence value='3'>\n<input type=hidden name=wfl_id value='");
    private static final String _wl_block118 = "'>\n<input type=hidden name=wfl_name value='";
    private static final byte[] _wl_block118Bytes = _getBytes("'>\n<input type=hidden name=wfl_name value='");
    private static final String _wl_block119 = "'>\n<input type=hidden name=wfl_step_id value='";
    private static final byte[] _wl_block119Bytes = _getBytes("'>\n<input type=hidden name=wfl_step_id value='");
    private static final String _wl_block120 = "'>\n<input type=hidden name=wfl_step_name value='";
    private static final byte[] _wl_block120Bytes = _getBytes("'>\n<input type=hidden name=wfl_step_name value='");
    private static final String _wl_block121 = "'>\n<input type=hidden name=wfl_step_desc value='";
    private static final byte[] _wl_block121Bytes = _getBytes("'>\n<input type=hidden name=wfl_step_desc value='");
    private static final String _wl_block122 = "'>\n<input type=hidden name=wfl_step_type value='";
    private static final byte[] _wl_block122Bytes = _getBytes("'>\n<input type=hidden name=wfl_step_type value='");
    private static final String _wl_block123 = "'>\n<input type=hidden name=cur_exit_vals_ids value='";
    private static final byte[] _wl_block123Bytes = _getBytes("'>\n<input type=hidden name=cur_exit_vals_ids value='");
    private static final String _wl_block124 = "'>\n<input type=hidden name=cur_exit_vals_names value='";
    private static final byte[] _wl_block124Bytes = _getBytes("'>\n<input type=hidden name=cur_exit_vals_names value='");
    private static final String _wl_block125 = "'>\n<input type=hidden name=cur_performers_ids value='";
    private static final byte[] _wl_block125Bytes = _getBytes("'>\n<input type=hidden name=cur_performers_ids value='");
    private static final String _wl_block126 = "'>\n<input type=hidden name=cur_performers_names value='";
    private static final byte[] _wl_block126Bytes = _getBytes("'>\n<input type=hidden name=cur_performers_names value='");
    private static final String _wl_block127 = "'>\n<input type=hidden name=wfl_step_entry value='";
    private static final byte[] _wl_block127Bytes = _getBytes("'>\n<input type=hidden name=wfl_step_entry value='");
    private static final String _wl_block128 = "'>\n<input type=hidden name=wfl_step_deadline value='";
    private static final byte[] _wl_block128Bytes = _getBytes("'>\n<input type=hidden name=wfl_step_deadline value='");
    private static final String _wl_block129 = "'>\n<input type=hidden name=wfl_step_deadline_type value='";
    private static final byte[] _wl_block129Bytes = _getBytes("'>\n<input type=hidden name=wfl_step_deadline_type value='");
    private static final String _wl_block130 = "'>\n<input type=hidden name=deadline_choice value='";
    private static final byte[] _wl_block130Bytes = _getBytes("'>\n<input type=hidden name=deadline_choice value='");
    private static final String _wl_block131 = "'>\n<input type=hidden name=wfl_step_date_date value='";
    private static final byte[] _wl_block131Bytes = _getBytes("'>\n<input type=hidden name=wfl_step_date_date value='");
    private static final String _wl_block132 = "'>\n<input type=hidden name=wfl_step_duration value='";
    private static final byte[] _wl_block132Bytes = _getBytes("'>\n<input type=hidden name=wfl_step_duration value='");
    private static final String _wl_block133 = "'>\n<input type=hidden name=col_area_add_items_flag value='";
    private static final byte[] _wl_block133Bytes = _getBytes("'>\n<input type=hidden name=col_area_add_items_flag value='");
    private static final String _wl_block134 = "'>\n<input type=hidden name=col_area_recategorize_flag value='";
    private static final byte[] _wl_block134Bytes = _getBytes("'>\n<input type=hidden name=col_area_recategorize_flag value='");
    private static final String _wl_block135 = "'>\n<input type=hidden name=col_area_reserve_entries_flag value='";
    private static final byte[] _wl_block135Bytes = _getBytes("'>\n<input type=hidden name=col_area_reserve_entries_flag value='");
    private static final String _wl_block136 = "'>\n</form>\n\n\n";
    private static final byte[] _wl_block136Bytes = _getBytes("'>\n</form>\n\n\n");
    private static final String _wl_block137 = "\n";
    private static final byte[] _wl_block137Bytes = _getBytes("\n");
    private static final String _wl_block138 = "\n";
    private static final byte[] _wl_block138Bytes = _getBytes("\n");
    private static final String _wl_block139 = "\n";
    private static final byte[] _wl_block139Bytes = _getBytes("\n");
    private static final String _wl_block140 = "\n\n\n<!-- start footer -->\n\n";
    private static final byte[] _wl_block140Bytes = _getBytes("\n\n\n<!-- start footer -->\n\n");
    private static final String _wl_block141 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final byte[] _wl_block141Bytes = _getBytes("\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n");
    private static final String _wl_block142 = "\n// alert(sPerformance);\n</script>\n\n";
    private static final byte[] _wl_block142Bytes = _getBytes("\n// alert(sPerformance);\n</script>\n\n");
    private static final String _wl_block143 = "\n\n</body>\n</html>\n";
    private static final byte[] _wl_block143Bytes = _getBytes("\n\n</body>\n</html>\n");
    private static final String _wl_block144 = "\n";
    private static final byte[] _wl_block144Bytes = _getBytes("\n");
    private static final String _wl_block145 = "\n";
    private static final byte[] _wl_block145Bytes = _getBytes("\n");
    private static final String _wl_block146 = "\n";
    private static final byte[] _wl_block146Bytes = _getBytes("\n");
    private static final String _wl_block147 = "\n";
    private static final byte[] _wl_block147Bytes = _getBytes("\n");
    private static final String _wl_block148 = "\n";
    private static final byte[] _wl_block148Bytes = _getBytes("\n");
    private static final String _wl_block149 = "\n";
    private static final byte[] _wl_block149Bytes = _getBytes("\n");
    private static final String _wl_block150 = "\n";
    private static final byte[] _wl_block150Bytes = _getBytes("\n");
    private static final String _wl_block151 = "\n";
    private static final byte[] _wl_block151Bytes = _getBytes("\n");
    private static final String _wl_block152 = "\n";
    private static final byte[] _wl_block152Bytes = _getBytes("\n");
    private static final String _wl_block153 = "\n";
    private static final byte[] _wl_block153Bytes = _getBytes("\n");
    private static final String _wl_block154 = "\n";
    private static final byte[] _wl_block154Bytes = _getBytes("\n");
    private static final String _wl_block155 = "\n\n";
    private static final byte[] _wl_block155Bytes = _getBytes("\n\n");
    private static final String _wl_block156 = "\n";
    private static final byte[] _wl_block156Bytes = _getBytes("\n");
    private static final String _wl_block157 = "\n";
    private static final byte[] _wl_block157Bytes = _getBytes("\n");
    private static final String _wl_block158 = "\n";
    private static final byte[] _wl_block158Bytes = _getBytes("\n");
    private static final String _wl_block159 = "\n";
    private static final byte[] _wl_block159Bytes = _getBytes("\n");


    /**
     * Reports whether the page or any file it includes has changed, so the container can reload
     * it. The list must match _staticIsStale entry for entry, or the instance and static checks
     * will disagree.
     */
    public boolean _isStale() {
        // Casts the servlet context to StaleChecker, so this only works where the context
        // implements that interface.
        StaleChecker wl_stale = (StaleChecker)getServletConfig().getServletContext();
        // Returns on the first stale resource, so later entries are not checked once one has
        // changed.
        if (wl_stale.isResourceStale("/ccd_workflow/workflow_step_setup.jsp",1191433280000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        // The included fragments are checked as well, so an edit to a shared header, menu, login
        // or footer file also marks this page stale.
        if (wl_stale.isResourceStale("/utils/login.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (wl_stale.isResourceStale("/utils/header.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (wl_stale.isResourceStale("/utils/menus.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (wl_stale.isResourceStale("/utils/footer.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (wl_stale.isResourceStale("/utils/login_footer.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        return false;
    }


    /**
     * Static form of _isStale for callers that hold a StaleChecker but no instance. Keep its
     * resource list identical to _isStale.
     */
    public static boolean _staticIsStale(StaleChecker wl_stale) {
        if (wl_stale.isResourceStale("/ccd_workflow/workflow_step_setup.jsp",1191433280000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (wl_stale.isResourceStale("/utils/login.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (wl_stale.isResourceStale("/utils/header.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (wl_stale.isResourceStale("/utils/menus.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (wl_stale.isResourceStale("/utils/footer.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (wl_stale.isResourceStale("/utils/login_footer.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        return false;
    }

    /**
     * The prepared bytes are used only when every block was encoded and the response charset still
     * matches them. Otherwise out.print lets the writer encode s itself. The null bytes left by a
     * failed encoding are never written, because _WL_ENCODED_BYTES_OK is false whenever _getBytes
     * returned null.
     */
    private static void _writeText(ServletResponse response, JspWriter out, String s, byte[] bytes) throws IOException {
        if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)) {
			((ByteWriter) out).write(bytes, s);
		} else {
			out.print(s);
		}
	}

    /**
     * False for the charsets in which the prepared bytes stay valid. Every block shown is plain
     * ASCII, so its ISO-8859-1 bytes are the same in ISO-8859-1, Cp1252 and ASCII. Any other
     * charset counts as changed, and so does a null encoding, since null matches none of the
     * names.
     */
    private static boolean _hasEncodingChanged(ServletResponse response) {
		// Read on every write, because the charset can be set on the response after the class has
		// loaded.
		String enc = response.getCharacterEncoding();
        if (!("ISO-8859-1".equals(enc) || "Cp1252".equals(enc))
             && !"ISO8859_1".equals(enc)
			 && !"ASCII".equals(enc)){
            if("ISO8859_1".equals(enc)) return false;
            return true;
        }
        return false;
	}

    /**
     * Encodes a text block once, at class load, so each request can copy the bytes without
     * encoding them again.
     */
    private static byte[] _getBytes(String s) {
		try {
            // ISO8859_1 is the Java canonical name for ISO-8859-1.
            return s.getBytes("ISO8859_1");
		} catch(UnsupportedEncodingException e) {
            // One failure turns off the byte path for the whole class. Every later _writeText then
            // uses out.print, even for blocks that encoded without error.
            _WL_ENCODED_BYTES_OK = false;
			return null;
		}
	}

}
