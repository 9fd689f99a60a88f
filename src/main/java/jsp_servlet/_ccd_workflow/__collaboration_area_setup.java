package jsp_servlet._ccd_workflow;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import javax.servlet.ServletResponse;
import javax.servlet.jsp.JspWriter;

import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

public final class __collaboration_area_setup extends JspBase implements StaleIndicator {

    // Set to false once the static text blocks cannot be encoded as ISO8859_1
    private static boolean _WL_ENCODED_BYTES_OK = true;

    /**
     * A fragment of page script that starts partway through a string expression and stops at an
     * open getSelectedValue( call. Whatever is written between this block and _wl_block111 becomes
     * the call's argument, so the two must be emitted in order.
     */
    private static final String _wl_block110 ="\\\\'><input type=hidden name=wfl_name value=\\\\'\" + wflName+ \"\\\\'><input type=hidden name=wfl_id value=\\\\'\" + wflId+ \"\\\\'><input type=hidden name=col_area_name value=\\\\'\" + colAreaName+ \"\\\\'><input type=hidden name=old_col_area_name value=\\\\'\" + oldColAreaName+ \"\\\\'><input type=hidden name=col_area_desc value=\\\\'\" + colAreaDesc+ \"\\\\'><input type=hidden name=cur_performers_ids value=\\\\'\" + colAreaPerformersIds+ \"\\\\'><input type=hidden name=cur_performers_names value=\\\\'\" + colAreaPerformersNames+ \"\\\\'><input type=hidden name=col_area_deadline_type value=\\\\'\" + colAreaDeadlineType+ \"\\\\'><input type=hidden name=deadline_choice value=\\\\'\" + colAreaDeadlineChoice+ \"\\\\'><input type=hidden name=col_area_date value=\\\\'\" + colAreaDate+ \"\\\\'><input type=hidden name=col_area_duration value=\\\\'\" + colAreaDuration+ \"\\\\'><input type=hidden name=col_area_del_when_empty_flag value=\\\\'\" + colAreaDelWhenEmptyFlag+ \"\\\\'><input type=hidden name=col_area_container value=\\\\'\" + colAreaContainerId+ \"\\\\'><input type=hidden name=col_area_wfl value=\\\\'\" + colAreaWflId+ \"\\\\'><input type=hidden name=disabledContainerId value=\\\\'\" + disabledContainerId+ \"\\\\'><input type=hidden name=disabledWflId value=\\\\'\" + disabledWflId+ \"\\\\'><input type=hidden name=object_group_id value=\\\\'\" + objectGroupId+ \"\\\\'>\" + \"$$\" + cur_backlink;\n\n    f.sBackLink.value= currentPageBacklinkString;\n}\nfunction submit_col_area()\n{\nvar formObj = document.col_area_edit;\n\nvar name_result = this.setup_col_area_name(formObj);\nvar desc_result = '';\nvar perf_result = this.setup_col_area_performers(formObj);\nvar rest_result = this.setup_col_area_containers_and_wfls(formObj);\nvar dead_result = this.setup_col_area_deadline(formObj);\n\n//s += name_result + desc_result + rest_result + perf_result + dead_result;\n\nvar s = '';\nif (name_result != '') {\n    havePrevious = \"true\";\n    s += name_result;\n}\n\t\nif (desc_result != '') {\n    if (s != '') {\n        s += \"\\n\";\n    }\n    s += desc_result;\n}\nif (rest_result != '') {\n    if (s != '') {\n        s += \"\\n\";\n    }\n   s += rest_result;\n}\nif (perf_result != '') {\n    if (s != '') {\n        s += \"\\n\";\n    }\n    s += perf_result;\n}\nif (dead_result != '') {\n    if (s != '') {\n        s += \"\\n\";\n    }\n    s += dead_result;\n}\nif(s != '')\n{\nshowFormError(s);\nreturn;\n}\nformObj.doit.value = 'save_col_area';\n\nformObj.submit();\n}\n\nfunction refresh_col_area()\n{\nvar formObj = document.col_area_edit;\n\nformObj.doit.value = 'refresh_col_area';\n\nformObj.submit();\n}\n\nfunction edit_wfl()\n{\nvar ca_form = document.col_area_edit;\nvar wfl_form = document.wfl_edit;\n\nvar wflOption = getSelectedValue(";
    /**
     * Each block's String and byte array are kept as a pair, so _writeText can fall back to the
     * String when the bytes cannot be used.
     */
    private static final byte[] _wl_block110Bytes = _getBytes( _wl_block110 );
    

    private static final String _wl_block111 =");\nvar wfl_id = wflOption.value;\nvar wfl_name = wflOption.text;\n\nwfl_form.wfl_id.value = wfl_id;\nwfl_form.wfl_name.value = wfl_name;\nwfl_form.doit.value = 'edit_wfl';\nprepare_backlink(wfl_form);\nwfl_form.submit();\n}\n\n</script>\n\n";
    private static final byte[] _wl_block111Bytes = _getBytes( _wl_block111 );
    

    /**
     * Ends inside the form's action attribute. The next value written becomes the URL, and
     * _wl_block113 supplies the closing quote.
     */
    private static final String _wl_block112 ="\n\n<form name=wfl_edit method=post action=\"";
    private static final byte[] _wl_block112Bytes = _getBytes( _wl_block112 );
    

    /**
     * Each block from here on ends with an open single-quoted value, so the value written after it
     * goes inside the quotes and the next block closes them.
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
     * The performer fields start empty here. Only disabledContainerId is left open for a value
     * written after this block.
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
     * The servlet context must implement StaleChecker, or this cast throws ClassCastException.
     */
    public boolean _isStale() {
        return
            _staticIsStale(
                (StaleChecker)
                getServletConfig().getServletContext());
    }

    /**
     * Reports true as soon as the page or any of its listed include files is stale against the
     * value recorded with it. It checks them in order and stops at the first match. If none are
     * stale it returns false.
     */
    public static boolean _staticIsStale(
        
            StaleChecker checker)
    {
        Object versionInfo = null;
        long version = 0;

        boolean stale = false;
        // The include files below belong to this page too, so a change to any of them makes the
        // page stale, just as a change to the page itself does.
        if( checker.isResourceStale("/ccd_workflow/collaboration_area_setup.jsp", 1191433280000l, "8.1.2.0", "America/Los_Angeles")) return true;
        if( checker.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
        if( checker.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
        if( checker.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
        if( checker.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
        if( checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;

        return stale;
    }




    /**
     * Writes one static text block. The pre-encoded bytes are used only when every block encoded
     * at class load and the response charset still matches those bytes. Otherwise the string goes
     * through the writer, which encodes it with the response's own charset. The fast path casts
     * the writer to ByteWriter, so it relies on the container supplying one.
     */
    private static void _writeText(ServletResponse res, JspWriter out, String ret, byte[] bytes) throws IOException {
        if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(res)) {
            ((ByteWriter)out).write(bytes, ret);
        } else {
            out.print(ret);
        }
    }

    /**
     * Returns false only for the charset names listed here, whose bytes match the ISO8859_1
     * encoding used for the blocks. Any other name returns true, and so does a null charset,
     * because equals on null is false. Either way the text is printed as a string instead of as
     * stored bytes.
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
     * Runs once per block during class initialization. On failure it clears _WL_ENCODED_BYTES_OK
     * and returns null, so a null byte array is only ever passed to _writeText when the flag is
     * already false and the bytes are ignored.
     */
    private static byte[] _getBytes(String block) {
        try {
            return block.getBytes("ISO8859_1");
        } catch (UnsupportedEncodingException e) {
            _WL_ENCODED_BYTES_OK = false;
        }
        return null;
    }

}
