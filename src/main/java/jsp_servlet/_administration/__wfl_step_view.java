/*
 * Holds the HTML text for a workflow-step administration page served through WebLogic's JspBase:
 * three forms of hidden fields, a client timing script and the closing footer markup. Each text
 * fragment is kept twice, as a String and as bytes encoded once when the class loads. _writeText
 * writes the bytes when the response charset is one of a few single-byte names and prints the
 * String otherwise. Consecutive fragments split each hidden input just after value=', so whatever
 * is written between two fragments becomes that field's value. _isStale and _staticIsStale report
 * whether the page or any of its five include files is newer than its recorded time.
 */
package jsp_servlet._administration;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import javax.servlet.ServletResponse;
import javax.servlet.jsp.JspWriter;

import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * Implements StaleIndicator so the container can ask, through _isStale, whether the page must be
 * rebuilt; every field is static, and the encoding flag is the only one that can change.
 */
public final class __wfl_step_view extends JspBase implements StaleIndicator {

    /**
     * Must stay declared above every byte-array field: static fields initialize in source order,
     * so this has to be set to true before the first _getBytes call could clear it, or a later
     * initializer would undo that clear.
     */
    private static boolean _WL_ENCODED_BYTES_OK = true;  // cleared when the ISO8859_1 encoding is unavailable

    /**
     * Fragments 128 to 152 build delete_view_form, which posts doit=delete_view to the action URL
     * written right after this fragment; values land inside single-quoted attributes, so a single
     * quote in a written value would end its attribute early.
     */
    private static final String _wl_block128 = "\n\n<form method=post name=delete_view_form onsubmit='return true' action=\"";
    /**
     * Encoded once at class load; if ISO8859_1 were unavailable this would be null, and _writeText
     * would print the String instead, because the same _getBytes call clears the flag.
     */
    private static final byte[] _wl_block128Bytes = _getBytes(_wl_block128);
    /**
     * The catalogname and container_type inputs sit inside an HTML comment that closes in fragment
     * 130, so values written into them appear in the page source but are not submitted with the
     * form.
     */
    private static final String _wl_block129 = "\" >\n<input type=hidden name=doit value='delete_view'>\n<!-- <input type=hidden name=catalogname value='";
    private static final byte[] _wl_block129Bytes = _getBytes(_wl_block129);
    private static final String _wl_block130 = "'> -->\n<!-- <input type=hidden name=container_type value='";
    private static final byte[] _wl_block130Bytes = _getBytes(_wl_block130);
    private static final String _wl_block131 = "'> -->\n<input type=hidden name=wfl_id value='";
    private static final byte[] _wl_block131Bytes = _getBytes(_wl_block131);
    private static final String _wl_block132 = "'>\n<input type=hidden name=wfl_name value='";
    private static final byte[] _wl_block132Bytes = _getBytes(_wl_block132);
    private static final String _wl_block133 = "'>\n<input type=hidden name=wfl_step_id value='";
    private static final byte[] _wl_block133Bytes = _getBytes(_wl_block133);
    private static final String _wl_block134 = "'>\n<input type=hidden name=wfl_step_name value='";
    private static final byte[] _wl_block134Bytes = _getBytes(_wl_block134);
    private static final String _wl_block135 = "'>\n<input type=hidden name=wfl_step_desc value='";
    private static final byte[] _wl_block135Bytes = _getBytes(_wl_block135);
    private static final String _wl_block136 = "'>\n<input type=hidden name=wfl_step_type value='";
    private static final byte[] _wl_block136Bytes = _getBytes(_wl_block136);
    /**
     * Exit values and performers are each sent as an ids field followed by a names field, filled
     * from consecutive writes.
     */
    private static final String _wl_block137 = "'>\n<input type=hidden name=cur_exit_vals_ids value='";
    private static final byte[] _wl_block137Bytes = _getBytes(_wl_block137);
    private static final String _wl_block138 = "'>\n<input type=hidden name=cur_exit_vals_names value='";
    private static final byte[] _wl_block138Bytes = _getBytes(_wl_block138);
    private static final String _wl_block139 = "'>\n<input type=hidden name=cur_performers_ids value='";
    private static final byte[] _wl_block139Bytes = _getBytes(_wl_block139);
    private static final String _wl_block140 = "'>\n<input type=hidden name=cur_performers_names value='";
    private static final byte[] _wl_block140Bytes = _getBytes(_wl_block140);
    private static final String _wl_block141 = "'>\n<input type=hidden name=wfl_step_entry value='";
    private static final byte[] _wl_block141Bytes = _getBytes(_wl_block141);
    private static final String _wl_block142 = "'>\n<input type=hidden name=wfl_step_deadline value='";
    private static final byte[] _wl_block142Bytes = _getBytes(_wl_block142);
    private static final String _wl_block143 = "'>\n<input type=hidden name=wfl_step_deadline_type value='";
    private static final byte[] _wl_block143Bytes = _getBytes(_wl_block143);
    private static final String _wl_block144 = "'>\n<input type=hidden name=deadline_choice value='";
    private static final byte[] _wl_block144Bytes = _getBytes(_wl_block144);
    private static final String _wl_block145 = "'>\n<input type=hidden name=wfl_step_date_date value='";
    private static final byte[] _wl_block145Bytes = _getBytes(_wl_block145);
    private static final String _wl_block146 = "'>\n<input type=hidden name=wfl_step_duration value='";
    private static final byte[] _wl_block146Bytes = _getBytes(_wl_block146);
    private static final String _wl_block147 = "'>\n<input type=hidden name=col_area_add_items_flag value='";
    private static final byte[] _wl_block147Bytes = _getBytes(_wl_block147);
    private static final String _wl_block148 = "'>\n<input type=hidden name=col_area_recategorize_flag value='";
    private static final byte[] _wl_block148Bytes = _getBytes(_wl_block148);
    private static final String _wl_block149 = "'>\n<input type=hidden name=wfl_step_type value='";
    private static final byte[] _wl_block149Bytes = _getBytes(_wl_block149);
    private static final String _wl_block150 = "'>\n<input type=hidden name=viewname value='";
    private static final byte[] _wl_block150Bytes = _getBytes(_wl_block150);
    private static final String _wl_block151 = "'>\n<input type=hidden name=viewid value='";
    private static final byte[] _wl_block151Bytes = _getBytes(_wl_block151);
    /**
     * Closes the last hidden input; anything written between this fragment and fragment 153 lands
     * inside the form, before its closing tag.
     */
    private static final String _wl_block152 = "'>\n";
    private static final byte[] _wl_block152Bytes = _getBytes(_wl_block152);
    /**
     * location_view_form repeats the step and view fields of the delete form, adds a sequence
     * field and posts doit=add_location.
     */
    private static final String _wl_block153 = "\n</form>\n\n<form method=post name=location_view_form onsubmit='return true' action=\"";
    private static final byte[] _wl_block153Bytes = _getBytes(_wl_block153);
    private static final String _wl_block154 = "\" >\n<input type=hidden name=doit value='add_location'>\n<input type=hidden name=sequence value='";
    private static final byte[] _wl_block154Bytes = _getBytes(_wl_block154);
    private static final String _wl_block155 = "'>\n<input type=hidden name=wfl_id value='";
    private static final byte[] _wl_block155Bytes = _getBytes(_wl_block155);
    private static final String _wl_block156 = "'>\n<input type=hidden name=wfl_name value='";
    private static final byte[] _wl_block156Bytes = _getBytes(_wl_block156);
    private static final String _wl_block157 = "'>\n<input type=hidden name=wfl_step_id value='";
    private static final byte[] _wl_block157Bytes = _getBytes(_wl_block157);
    private static final String _wl_block158 = "'>\n<input type=hidden name=wfl_step_name value='";
    private static final byte[] _wl_block158Bytes = _getBytes(_wl_block158);
    private static final String _wl_block159 = "'>\n<input type=hidden name=wfl_step_desc value='";
    private static final byte[] _wl_block159Bytes = _getBytes(_wl_block159);
    private static final String _wl_block160 = "'>\n<input type=hidden name=wfl_step_type value='";
    private static final byte[] _wl_block160Bytes = _getBytes(_wl_block160);
    private static final String _wl_block161 = "'>\n<input type=hidden name=cur_exit_vals_ids value='";
    private static final byte[] _wl_block161Bytes = _getBytes(_wl_block161);
    private static final String _wl_block162 = "'>\n<input type=hidden name=cur_exit_vals_names value='";
    private static final byte[] _wl_block162Bytes = _getBytes(_wl_block162);
    private static final String _wl_block163 = "'>\n<input type=hidden name=cur_performers_ids value='";
    private static final byte[] _wl_block163Bytes = _getBytes(_wl_block163);
    private static final String _wl_block164 = "'>\n<input type=hidden name=cur_performers_names value='";
    private static final byte[] _wl_block164Bytes = _getBytes(_wl_block164);
    private static final String _wl_block165 = "'>\n<input type=hidden name=wfl_step_entry value='";
    private static final byte[] _wl_block165Bytes = _getBytes(_wl_block165);
    private static final String _wl_block166 = "'>\n<input type=hidden name=wfl_step_deadline value='";
    private static final byte[] _wl_block166Bytes = _getBytes(_wl_block166);
    private static final String _wl_block167 = "'>\n<input type=hidden name=wfl_step_deadline_type value='";
    private static final byte[] _wl_block167Bytes = _getBytes(_wl_block167);
    private static final String _wl_block168 = "'>\n<input type=hidden name=deadline_choice value='";
    private static final byte[] _wl_block168Bytes = _getBytes(_wl_block168);
    private static final String _wl_block169 = "'>\n<input type=hidden name=wfl_step_date_date value='";
    private static final byte[] _wl_block169Bytes = _getBytes(_wl_block169);
    private static final String _wl_block170 = "'>\n<input type=hidden name=wfl_step_duration value='";
    private static final byte[] _wl_block170Bytes = _getBytes(_wl_block170);
    private static final String _wl_block171 = "'>\n<input type=hidden name=col_area_add_items_flag value='";
    private static final byte[] _wl_block171Bytes = _getBytes(_wl_block171);
    private static final String _wl_block172 = "'>\n<input type=hidden name=col_area_recategorize_flag value='";
    private static final byte[] _wl_block172Bytes = _getBytes(_wl_block172);
    private static final String _wl_block173 = "'>\n<input type=hidden name=viewname value='";
    private static final byte[] _wl_block173Bytes = _getBytes(_wl_block173);
    private static final String _wl_block174 = "'>\n<input type=hidden name=viewid value='";
    private static final byte[] _wl_block174Bytes = _getBytes(_wl_block174);
    /**
     * location_id and location_name are always sent with empty values from this text, while
     * location_ids and location_names take the values written after this fragment and the next.
     */
    private static final String _wl_block175 = "'>\n<input type=hidden name=location_id value=''>\n<input type=hidden name=location_name value=''>\n<input type=hidden name=location_ids value='";
    private static final byte[] _wl_block175Bytes = _getBytes(_wl_block175);
    private static final String _wl_block176 = "'>\n<input type=hidden name=location_names value='";
    private static final byte[] _wl_block176Bytes = _getBytes(_wl_block176);
    private static final String _wl_block177 = "'>\n";
    private static final byte[] _wl_block177Bytes = _getBytes(_wl_block177);
    /**
     * tab_view_form posts doit=noop with view, sub-view, workflow, step, container and location
     * fields; its action attribute is single-quoted, unlike the two forms above.
     */
    private static final String _wl_block178 = "\n</form>\n\n\n<form method='post' name='tab_view_form' onsubmit='return true' action='";
    private static final byte[] _wl_block178Bytes = _getBytes(_wl_block178);
    private static final String _wl_block179 = "'>\n<input type='hidden' name='doit' value='noop'>\n<input type='hidden' name='ctg_view_id' value='";
    private static final byte[] _wl_block179Bytes = _getBytes(_wl_block179);
    private static final String _wl_block180 = "'>\n<input type='hidden' name='ctg_sub_view_id' value='";
    private static final byte[] _wl_block180Bytes = _getBytes(_wl_block180);
    private static final String _wl_block181 = "'>\n<input type='hidden' name='ctg_sub_view_id_value' value='";
    private static final byte[] _wl_block181Bytes = _getBytes(_wl_block181);
    private static final String _wl_block182 = "'>\n<input type=hidden name=wfl_id value='";
    private static final byte[] _wl_block182Bytes = _getBytes(_wl_block182);
    private static final String _wl_block183 = "'>\n<input type=hidden name=wfl_name value='";
    private static final byte[] _wl_block183Bytes = _getBytes(_wl_block183);
    private static final String _wl_block184 = "'>\n<input type=hidden name=wfl_step_id value='";
    private static final byte[] _wl_block184Bytes = _getBytes(_wl_block184);
    private static final String _wl_block185 = "'>\n<input type=hidden name=wfl_step_name value='";
    private static final byte[] _wl_block185Bytes = _getBytes(_wl_block185);
    private static final String _wl_block186 = "'>\n<input type=hidden name=viewname value='";
    private static final byte[] _wl_block186Bytes = _getBytes(_wl_block186);
    private static final String _wl_block187 = "'>\n<input type=hidden name=viewid value='";
    private static final byte[] _wl_block187Bytes = _getBytes(_wl_block187);
    private static final String _wl_block188 = "'>\n<input type='hidden' name='container_id' value='";
    private static final byte[] _wl_block188Bytes = _getBytes(_wl_block188);
    private static final String _wl_block189 = "'>\n<input type=hidden name=catalogname value='";
    private static final byte[] _wl_block189Bytes = _getBytes(_wl_block189);
    private static final String _wl_block190 = "'>\n<input type=hidden name=container_type value='";
    private static final byte[] _wl_block190Bytes = _getBytes(_wl_block190);
    private static final String _wl_block191 = "'>\n<input type=hidden name=location_ids value='";
    private static final byte[] _wl_block191Bytes = _getBytes(_wl_block191);
    private static final String _wl_block192 = "'>\n<input type=hidden name=location_names value='";
    private static final byte[] _wl_block192Bytes = _getBytes(_wl_block192);
    private static final String _wl_block193 = "'>\n";
    private static final byte[] _wl_block193Bytes = _getBytes(_wl_block193);
    private static final String _wl_block194 = "\n</form>\n\n";
    private static final byte[] _wl_block194Bytes = _getBytes(_wl_block194);
    /**
     * Fragments 195 to 217 are mostly bare line breaks, yet each is a separate field with its own
     * fixed place in the output order.
     */
    private static final String _wl_block195 = "\n";
    private static final byte[] _wl_block195Bytes = _getBytes(_wl_block195);
    private static final String _wl_block196 = "\n";
    private static final byte[] _wl_block196Bytes = _getBytes(_wl_block196);
    private static final String _wl_block197 = "\n";
    private static final byte[] _wl_block197Bytes = _getBytes(_wl_block197);
    /**
     * Marks the start of the footer section, which ends with the timing script and the closing
     * body and html tags.
     */
    private static final String _wl_block198 = "\n\n\n<!-- start footer -->\n\n";
    private static final byte[] _wl_block198Bytes = _getBytes(_wl_block198);
    /**
     * Client timing: when the page variable initialTime is not null, sPerformance gets the
     * milliseconds elapsed since it; an initialTime 250 ms before this runs yields "[Client (ms):
     * 250]" plus a newline. The script element stays open so more text can follow before fragment
     * 200.
     */
    private static final String _wl_block199 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final byte[] _wl_block199Bytes = _getBytes(_wl_block199);
    /**
     * The alert line is a script comment, so the computed timing is never shown; the closing
     * script tag here ends the element opened in fragment 199.
     */
    private static final String _wl_block200 = "\n// alert(sPerformance);\n</script>\n\n";
    private static final byte[] _wl_block200Bytes = _getBytes(_wl_block200);
    /**
     * Closes the body and html elements, so fragments written after this one fall outside the
     * document element.
     */
    private static final String _wl_block201 = "\n\n</body>\n</html>\n";
    private static final byte[] _wl_block201Bytes = _getBytes(_wl_block201);
    private static final String _wl_block202 = "\n";
    private static final byte[] _wl_block202Bytes = _getBytes(_wl_block202);
    private static final String _wl_block203 = "\n";
    private static final byte[] _wl_block203Bytes = _getBytes(_wl_block203);
    private static final String _wl_block204 = "\n";
    private static final byte[] _wl_block204Bytes = _getBytes(_wl_block204);
    private static final String _wl_block205 = "\n";
    private static final byte[] _wl_block205Bytes = _getBytes(_wl_block205);
    private static final String _wl_block206 = "\n";
    private static final byte[] _wl_block206Bytes = _getBytes(_wl_block206);
    private static final String _wl_block207 = "\n";
    private static final byte[] _wl_block207Bytes = _getBytes(_wl_block207);
    private static final String _wl_block208 = "\n";
    private static final byte[] _wl_block208Bytes = _getBytes(_wl_block208);
    private static final String _wl_block209 = "\n";
    private static final byte[] _wl_block209Bytes = _getBytes(_wl_block209);
    private static final String _wl_block210 = "\n";
    private static final byte[] _wl_block210Bytes = _getBytes(_wl_block210);
    private static final String _wl_block211 = "\n";
    private static final byte[] _wl_block211Bytes = _getBytes(_wl_block211);
    private static final String _wl_block212 = "\n";
    private static final byte[] _wl_block212Bytes = _getBytes(_wl_block212);
    private static final String _wl_block213 = "\n\n";
    private static final byte[] _wl_block213Bytes = _getBytes(_wl_block213);
    private static final String _wl_block214 = "\n";
    private static final byte[] _wl_block214Bytes = _getBytes(_wl_block214);
    private static final String _wl_block215 = "\n";
    private static final byte[] _wl_block215Bytes = _getBytes(_wl_block215);
    private static final String _wl_block216 = "\n";
    private static final byte[] _wl_block216Bytes = _getBytes(_wl_block216);
    private static final String _wl_block217 = "\n";
    private static final byte[] _wl_block217Bytes = _getBytes(_wl_block217);

    /**
     * Returns whether a view enum name should be offered for the current kind of view. Examples:
     * ("ITEM_POPUP", true) gives true, ("CATEGORY_TREE", true) gives false, ("CATEGORY_TREE",
     * false) gives true, ("CATEGORY_RICH_SEARCH", false) gives false, ("ITEM_LIST", false) gives
     * false. A null name throws NullPointerException on the first string test.
     */
    private boolean displayCurrentCatalogViewEnum(String view_enum, boolean isItemView) {
        // Starts as accepted; each branch can only clear it, so a name that trips no exclusion is
        // kept.
        boolean b = true;
        if (isItemView) {
            // item views: category views, the item list and the rich search are excluded
            if (view_enum.startsWith("CATEGORY_") || view_enum.equals("ITEM_LIST") || view_enum.equals("ITEM_RICH_SEARCH")) {
                b = false;
            }
        } else {
            // otherwise only non-search category views are accepted
            if (!view_enum.startsWith("CATEGORY_") || view_enum.endsWith("_SEARCH")) {
                b = false;
            }
        }
        return b;
    }

	/**
	 * Gets the checker by casting the servlet context, which must implement StaleChecker or the
	 * cast throws ClassCastException. Checks run main page first and stop at the first stale
	 * resource, so later includes are not consulted once one reports true.
	 */
	public boolean _isStale() {
		weblogic.servlet.jsp.StaleChecker __sc = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();

		// Recorded modification time of the main page in epoch milliseconds; the includes below
		// are compared against a separate recorded time.
		final long __time=1191433279000L;
		// Passed with every check so the checker reads each recorded time in this zone.
		String timeZone = "America/Los_Angeles";

		final String _mainResourceName = "/administration/wfl_step_view.jsp";


		// Main

		if (__sc.isResourceStale(_mainResourceName, __time, "8.1.2.0", timeZone))
			return true;

		// All five includes share one recorded time, and editing any one of them makes the whole
		// page stale.
		if (__sc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", timeZone)) {
			return true;
		}


		if (__sc.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", timeZone)) {
			return true;
		}


		if (__sc.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", timeZone)) {
			return true;
		}


		if (__sc.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", timeZone)) {
			return true;
		}


		if (__sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", timeZone)) {
			return true;
		}


		// Reached only when the main page and all five includes are current.
		return false;
	}

	/**
	 * Runs the same checks as _isStale but is static and receives the checker directly, so
	 * staleness can be tested without an instance or servlet context; both methods must list the
	 * same resources and times to give the same answer.
	 */
	public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker __sc) {

		final long __time=1191433279000L;
		String timeZone = "America/Los_Angeles";

		final String _mainResourceName = "/administration/wfl_step_view.jsp";

		// Main

		if (__sc.isResourceStale(_mainResourceName, __time, "8.1.2.0", timeZone))
			return true;

		if (__sc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", timeZone)) {
			return true;
		}


		if (__sc.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", timeZone)) {
			return true;
		}


		if (__sc.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", timeZone)) {
			return true;
		}


		if (__sc.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", timeZone)) {
			return true;
		}


		if (__sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", timeZone)) {
			return true;
		}


		return false;
	}

    /**
     * Writes one text fragment, preferring the pre-encoded bytes so the String need not be encoded
     * on each request. The byte path requires the writer to be a ByteWriter, or the cast throws.
     * Example: with charset ISO-8859-1 and the flag set, b is written; with UTF-8, or when b is
     * null after a failed encoding, s is printed and the writer encodes it.
     */
    private static void _writeText(ServletResponse response, JspWriter writer, String s, byte[] b) throws IOException
    {
        // Both tests are needed: the flag keeps null byte arrays from being written, and the
        // charset test keeps bytes from reaching a response whose declared charset differs from
        // the one they were encoded with.
        if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)) {
            ((ByteWriter) writer).write(b, s);
        } else {
            writer.print(s);
        }
    }

    /**
     * Returns true when the response charset is not one of the names below. Matching is exact and
     * case-sensitive, so "iso-8859-1" counts as changed; a null charset also counts as changed
     * because equals(null) is false for each constant.
     */
    private static boolean _hasEncodingChanged(ServletResponse response)
    {
        String encoding = response.getCharacterEncoding();

        return !(ENCODING_ISO_8859_1.equals(encoding) ||
                 ENCODING_CP_1252.equals(encoding) ||
                 ENCODING_ISO8859_1.equals(encoding) ||
                 ENCODING_ASCII.equals(encoding) ||
                 ENCODING_ISO8859.equals(encoding));
    }

    /**
     * These are compile-time constants, so _getBytes can use them while the byte arrays above are
     * initialized even though they are declared later.
     */
    private static final String ENCODING_ISO_8859_1 = "ISO-8859-1";
    private static final String ENCODING_CP_1252 = "Cp1252";
    private static final String ENCODING_ISO8859_1 = "ISO8859_1";
    /**
     * Holds the same string as ENCODING_ISO8859_1, so four distinct names are accepted by
     * _hasEncodingChanged.
     */
    private static final String ENCODING_ISO8859 = "ISO8859_1";
    private static final String ENCODING_ASCII = "ASCII";

    /**
     * Encodes a fragment as ISO8859_1 for the byte path of _writeText.
     */
    private static byte[] _getBytes(String s)
    {
        try {
            return s.getBytes(ENCODING_ISO8859);
        } catch (UnsupportedEncodingException e) {
            // Clearing the shared flag turns off the byte path for every fragment, not just this
            // one, so a single failure sends all output through the String path.
            _WL_ENCODED_BYTES_OK = false;
            return null;
        }
    }
}
