package jsp_servlet._ccd_workflow;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import javax.servlet.ServletResponse;
import javax.servlet.jsp.JspWriter;

import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * Serves /ccd_workflow/steps_help.jsp. The page's fixed HTML is kept as String constants, each
 * paired with a UTF-8 byte array of the same text. StaleIndicator lets the container ask whether
 * the JSP source is newer than this class.
 */
public final class __steps_help extends JspBase implements StaleIndicator {


	/**
	 * This flag must stay declared above every byte array. Static initializers run in textual
	 * order, so _getBytes can clear the flag while the arrays are built. An initializer placed
	 * after the arrays would set it back to true and re-enable the byte path with null arrays.
	 */
	private static boolean _WL_ENCODED_BYTES_OK = true;





	/**
	 * True when the container reports the JSP source as stale. The path, stamp, version string and
	 * time zone must match _staticIsStale, or the two checks can disagree.
	 */
	public boolean _isStale() {
		// The servlet context must implement StaleChecker. If it does not, this cast throws
		// ClassCastException.
		StaleChecker sc = (StaleChecker)getServletConfig().getServletContext();
		Object lastModified = null;
		long delta;


		if (sc.isResourceStale("/ccd_workflow/steps_help.jsp", 1191433280000L, "8.1.2.0",
				"America/Los_Angeles")) {
			return true;
		}

		return false;
	}

	/**
	 * Same check as _isStale, for callers that hold a StaleChecker but no instance of this class.
	 */
	public static boolean _staticIsStale(StaleChecker sc) {
		Object lastModified = null;
		long delta;


		if (sc.isResourceStale("/ccd_workflow/steps_help.jsp", 1191433280000L, "8.1.2.0",
				"America/Los_Angeles")) {
			return true;
		}

		return false;
	}


	private static final byte[] _wl_block189Bytes = _getBytes("</td>\n\n  <td class=xl27b width=74 style='border-top:none;border-left:none;width:56pt'>");


	/**
	 * The cell widths are given twice: as HTML pixels and as CSS points at 0.75 pt per pixel. For
	 * example, 87 px gives 65.25, shown as 65pt, and 250 px gives 187.5, shown as 188pt. Keep both
	 * values in step when resizing a column.
	 */
	private static final String _wl_block190= "</td>\n\n  <td class=xl27b width=87 style='border-top:none;border-left:none;width:65pt'>";
	private static final byte[] _wl_block190Bytes = _getBytes("</td>\n\n  <td class=xl27b width=87 style='border-top:none;border-left:none;width:65pt'>");


	private static final String _wl_block191= "</td>\n\n  <td class=xl27b width=75 style='border-top:none;border-left:none;width:56pt'>";
	private static final byte[] _wl_block191Bytes = _getBytes("</td>\n\n  <td class=xl27b width=75 style='border-top:none;border-left:none;width:56pt'>");


	/**
	 * Row heights use the same ratio: 97 px × 0.75 = 72.75pt. The row's height attribute and the
	 * first cell's height must agree.
	 */
	private static final String _wl_block192= "</td>\n\n </tr>\n\n <tr height=97 style='mso-height-source:userset;height:72.75pt'>\n\n  <td height=97 class=xl26a width=100 style='height:72.75pt;width:75pt'>";
	private static final byte[] _wl_block192Bytes = _getBytes("</td>\n\n </tr>\n\n <tr height=97 style='mso-height-source:userset;height:72.75pt'>\n\n  <td height=97 class=xl26a width=100 style='height:72.75pt;width:75pt'>");


	private static final String _wl_block193= "</td>\n\n  <td class=xl26a width=98 style='border-top:none;border-left:none;width:74pt'>";
	private static final byte[] _wl_block193Bytes = _getBytes("</td>\n\n  <td class=xl26a width=98 style='border-top:none;border-left:none;width:74pt'>");


	/**
	 * The image appears twice. Renderers that understand the VML block use v:shape. The others get
	 * the plain img inside the non-VML table, which is tied back to the shape through
	 * v:shapes="_x0000_s1040".
	 */
	private static final String _wl_block194= "</td>\n\n  <td height=97 class=xl26a width=98 style='height:72.75pt;border-top:none;\n\n  border-left:none;width:74pt'><!--[if gte vml 1]><v:shape id=\"_x0000_s1040\"\n\n   type=\"#_x0000_t75\" style='position:absolute;margin-left:0;margin-top:0;\n\n   width:27.75pt;height:19.5pt;z-index:14'>\n\n   <v:imagedata src=\"../images/workflow/wfl_type_interim_checkin_console.gif\" o:title=\"wfl_type_interim_checkin_console\"/>\n\n   <x:ClientData ObjectType=\"Pict\">\n\n    <x:SizeWithCells/>\n\n    <x:CF>Bitmap</x:CF>\n\n    <x:AutoPict/>\n\n   </x:ClientData>\n\n  </v:shape><![endif]--><![if !vml]><span style='mso-ignore:vglayout'>\n\n  <table cellpadding=0 cellspacing=0>\n\n   <tr>\n\n    <td width=0 height=0></td>\n\n   </tr>\n\n   <tr>\n\n    <td></td>\n\n    <td><img width=37 height=26 src=\"../images/workflow/wfl_type_interim_checkin_console.gif\" v:shapes=\"_x0000_s1040\"></td>\n\n    <td width=61></td>\n\n   </tr>\n\n   <tr>\n\n    <td height=71></td>\n\n   </tr>\n\n  </table>\n\n  </span><![endif]><!--[if !mso & vml]><span style='width:73.5pt;height:72.75pt'></span><![endif]--></td>\n\n  <td class=xl27b width=250 style='border-top:none;border-left:none;width:188pt'>";
	private static final byte[] _wl_block194Bytes = _getBytes("</td>\n\n  <td height=97 class=xl26a width=98 style='height:72.75pt;border-top:none;\n\n  border-left:none;width:74pt'><!--[if gte vml 1]><v:shape id=\"_x0000_s1040\"\n\n   type=\"#_x0000_t75\" style='position:absolute;margin-left:0;margin-top:0;\n\n   width:27.75pt;height:19.5pt;z-index:14'>\n\n   <v:imagedata src=\"../images/workflow/wfl_type_interim_checkin_console.gif\" o:title=\"wfl_type_interim_checkin_console\"/>\n\n   <x:ClientData ObjectType=\"Pict\">\n\n    <x:SizeWithCells/>\n\n    <x:CF>Bitmap</x:CF>\n\n    <x:AutoPict/>\n\n   </x:ClientData>\n\n  </v:shape><![endif]--><![if !vml]><span style='mso-ignore:vglayout'>\n\n  <table cellpadding=0 cellspacing=0>\n\n   <tr>\n\n    <td width=0 height=0></td>\n\n   </tr>\n\n   <tr>\n\n    <td></td>\n\n    <td><img width=37 height=26 src=\"../images/workflow/wfl_type_interim_checkin_console.gif\" v:shapes=\"_x0000_s1040\"></td>\n\n    <td width=61></td>\n\n   </tr>\n\n   <tr>\n\n    <td height=71></td>\n\n   </tr>\n\n  </table>\n\n  </span><![endif]><!--[if !mso & vml]><span style='width:73.5pt;height:72.75pt'></span><![endif]--></td>\n\n  <td class=xl27b width=250 style='border-top:none;border-left:none;width:188pt'>");


	private static final String _wl_block195= "</td>\n\n  <td class=xl27b width=197 style='border-top:none;border-left:none;width:148pt'>";
	private static final byte[] _wl_block195Bytes = _getBytes("</td>\n\n  <td class=xl27b width=197 style='border-top:none;border-left:none;width:148pt'>");


	private static final String _wl_block196= "</td>\n\n  <td class=xl27b width=82 style='border-top:none;border-left:none;width:62pt'>";
	private static final byte[] _wl_block196Bytes = _getBytes("</td>\n\n  <td class=xl27b width=82 style='border-top:none;border-left:none;width:62pt'>");


	private static final String _wl_block197= "</td>\n\n  <td class=xl27b width=158 style='border-top:none;border-left:none;width:119pt'>";
	private static final byte[] _wl_block197Bytes = _getBytes("</td>\n\n  <td class=xl27b width=158 style='border-top:none;border-left:none;width:119pt'>");


	private static final String _wl_block198= "</td>\n\n  <td class=xl27b width=268 style='border-top:none;border-left:none;width:201pt'>";
	private static final byte[] _wl_block198Bytes = _getBytes("</td>\n\n  <td class=xl27b width=268 style='border-top:none;border-left:none;width:201pt'>");


	private static final String _wl_block199= "</td>\n\n  <td class=xl27b width=160 style='border-top:none;border-left:none;width:120pt'>";
	private static final byte[] _wl_block199Bytes = _getBytes("</td>\n\n  <td class=xl27b width=160 style='border-top:none;border-left:none;width:120pt'>");


	private static final String _wl_block200= "</td>\n\n  <td class=xl27b width=74 style='border-top:none;border-left:none;width:56pt'>";
	private static final byte[] _wl_block200Bytes = _getBytes("</td>\n\n  <td class=xl27b width=74 style='border-top:none;border-left:none;width:56pt'>");


	private static final String _wl_block201= "</td>\n\n  <td class=xl27b width=87 style='border-top:none;border-left:none;width:65pt'>";
	private static final byte[] _wl_block201Bytes = _getBytes("</td>\n\n  <td class=xl27b width=87 style='border-top:none;border-left:none;width:65pt'>");


	private static final String _wl_block202= "</td>\n\n  <td class=xl27b width=75 style='border-top:none;border-left:none;width:56pt'>";
	private static final byte[] _wl_block202Bytes = _getBytes("</td>\n\n  <td class=xl27b width=75 style='border-top:none;border-left:none;width:56pt'>");


	/**
	 * Same row layout as the earlier 97 px rows, with class xl37 added on the row. The cells below
	 * drop border-top:none.
	 */
	private static final String _wl_block203= "</td>\n\n </tr>\n\n <tr class=xl37 height=97 style='mso-height-source:userset;height:72.75pt'>\n\n  <td height=97 class=xl26a width=100 style='height:72.75pt;width:75pt'>";
	private static final byte[] _wl_block203Bytes = _getBytes("</td>\n\n </tr>\n\n <tr class=xl37 height=97 style='mso-height-source:userset;height:72.75pt'>\n\n  <td height=97 class=xl26a width=100 style='height:72.75pt;width:75pt'>");


	private static final String _wl_block204= "</td>\n\n  <td class=xl26a width=128 style='border-left:none;width:96pt'>";
	private static final byte[] _wl_block204Bytes = _getBytes("</td>\n\n  <td class=xl26a width=128 style='border-left:none;width:96pt'>");


	private static final String _wl_block205= "</td>\n\n  <td height=97 class=xl26a width=98 style='height:72.75pt;border-left:none;\n\n  width:74pt'><!--[if gte vml 1]><v:shape id=\"_x0000_s1042\" type=\"#_x0000_t75\"\n\n   style='position:absolute;margin-left:0;margin-top:0;width:27.75pt;height:19.5pt;\n\n   z-index:15'>\n\n   <v:imagedata src=\"../images/workflow/wfl_type_workflow_console.gif\" o:title=\"wfl_type_workflow_console\"/>\n\n   <x:ClientData ObjectType=\"Pict\">\n\n    <x:SizeWithCells/>\n\n    <x:CF>Bitmap</x:CF>\n\n    <x:AutoPict/>\n\n   </x:ClientData>\n\n  </v:shape><![endif]--><![if !vml]><span style='mso-ignore:vglayout'>\n\n  <table cellpadding=0 cellspacing=0>\n\n   <tr>\n\n    <td width=0 height=0></td>\n\n   </tr>\n\n   <tr>\n\n    <td></td>\n\n    <td><img width=37 height=26 src=\"../images/workflow/wfl_type_workflow_console.gif\" v:shapes=\"_x0000_s1042\"></td>\n\n    <td width=61></td>\n\n   </tr>\n\n   <tr>\n\n    <td height=71></td>\n\n   </tr>\n\n  </table>\n\n  </span><![endif]><!--[if !mso & vml]><span style='width:73.5pt;height:72.75pt'></span><![endif]--></td>\n\n  <td class=xl27b width=250 style='border-left:none;width:188pt'>";
	private static final byte[] _wl_block205Bytes = _getBytes("</td>\n\n  <td height=97 class=xl26a width=98 style='height:72.75pt;border-left:none;\n\n  width:74pt'><!--[if gte vml 1]><v:shape id=\"_x0000_s1042\" type=\"#_x0000_t75\"\n\n   style='position:absolute;margin-left:0;margin-top:0;width:27.75pt;height:19.5pt;\n\n   z-index:15'>\n\n   <v:imagedata src=\"../images/workflow/wfl_type_workflow_console.gif\" o:title=\"wfl_type_workflow_console\"/>\n\n   <x:ClientData ObjectType=\"Pict\">\n\n    <x:SizeWithCells/>\n\n    <x:CF>Bitmap</x:CF>\n\n    <x:AutoPict/>\n\n   </x:ClientData>\n\n  </v:shape><![endif]--><![if !vml]><span style='mso-ignore:vglayout'>\n\n  <table cellpadding=0 cellspacing=0>\n\n   <tr>\n\n    <td width=0 height=0></td>\n\n   </tr>\n\n   <tr>\n\n    <td></td>\n\n    <td><img width=37 height=26 src=\"../images/workflow/wfl_type_workflow_console.gif\" v:shapes=\"_x0000_s1042\"></td>\n\n    <td width=61></td>\n\n   </tr>\n\n   <tr>\n\n    <td height=71></td>\n\n   </tr>\n\n  </table>\n\n  </span><![endif]><!--[if !mso & vml]><span style='width:73.5pt;height:72.75pt'></span><![endif]--></td>\n\n  <td class=xl27b width=250 style='border-left:none;width:188pt'>");


	private static final String _wl_block206= "</td>\n\n  <td class=xl27b width=197 style='border-left:none;width:148pt'>";
	private static final byte[] _wl_block206Bytes = _getBytes("</td>\n\n  <td class=xl27b width=197 style='border-left:none;width:148pt'>");


	/**
	 * A line break followed by indentation inside the current cell. Whatever is written next
	 * continues on a new line.
	 */
	private static final String _wl_block207= "<br>\n\n    ";
	private static final byte[] _wl_block207Bytes = _getBytes("<br>\n\n    ");


	/**
	 * Opens a bracket that the next fragment's " ]" closes. The value written between the two
	 * fragments ends up inside the brackets.
	 */
	private static final String _wl_block208= "<br>\n\n    [ ";
	private static final byte[] _wl_block208Bytes = _getBytes("<br>\n\n    [ ");


	private static final String _wl_block209= " ]</td>\n\n  <td class=xl27b width=82 style='border-left:none;width:62pt'>";
	private static final byte[] _wl_block209Bytes = _getBytes(" ]</td>\n\n  <td class=xl27b width=82 style='border-left:none;width:62pt'>");


	private static final String _wl_block210= "</td>\n\n  <td class=xl27b width=158 style='border-left:none;width:119pt'>";
	private static final byte[] _wl_block210Bytes = _getBytes("</td>\n\n  <td class=xl27b width=158 style='border-left:none;width:119pt'>");


	private static final String _wl_block211= "</td>\n\n  <td class=xl27b width=268 style='border-left:none;width:201pt'>";
	private static final byte[] _wl_block211Bytes = _getBytes("</td>\n\n  <td class=xl27b width=268 style='border-left:none;width:201pt'>");


	private static final String _wl_block212= "</td>\n\n  <td class=xl27b width=160 style='border-left:none;width:120pt'>";
	private static final byte[] _wl_block212Bytes = _getBytes("</td>\n\n  <td class=xl27b width=160 style='border-left:none;width:120pt'>");


	private static final String _wl_block213= "</td>\n\n  <td class=xl27b width=74 style='border-left:none;width:56pt'>";
	private static final byte[] _wl_block213Bytes = _getBytes("</td>\n\n  <td class=xl27b width=74 style='border-left:none;width:56pt'>");


	private static final String _wl_block214= "</td>\n\n  <td class=xl27b width=87 style='border-left:none;width:65pt'>";
	private static final byte[] _wl_block214Bytes = _getBytes("</td>\n\n  <td class=xl27b width=87 style='border-left:none;width:65pt'>");


	private static final String _wl_block215= "</td>\n\n  <td class=xl27b width=75 style='border-left:none;width:56pt'>";
	private static final byte[] _wl_block215Bytes = _getBytes("</td>\n\n  <td class=xl27b width=75 style='border-left:none;width:56pt'>");


	/**
	 * Inserts an empty spacer row spanning 12 columns, the width of the table, and then opens the
	 * next row.
	 */
	private static final String _wl_block216= "</td>\n\n </tr>\n\n <tr height=50 style='mso-height-source:userset;height:37.5pt'>\n\n  <td height=50 colspan=12 class=xl29 style='height:37.5pt;mso-ignore:colspan'></td>\n\n </tr> \n\n <tr height=86 style='mso-height-source:userset;height:64.5pt'>\n\n  <td height=86 class=xl29 style='height:64.5pt'></td>\n\n  <td class=xl26a width=98 style='width:74pt'>";
	private static final byte[] _wl_block216Bytes = _getBytes("</td>\n\n </tr>\n\n <tr height=50 style='mso-height-source:userset;height:37.5pt'>\n\n  <td height=50 colspan=12 class=xl29 style='height:37.5pt;mso-ignore:colspan'></td>\n\n </tr> \n\n <tr height=86 style='mso-height-source:userset;height:64.5pt'>\n\n  <td height=86 class=xl29 style='height:64.5pt'></td>\n\n  <td class=xl26a width=98 style='width:74pt'>");


	private static final String _wl_block217= "</td>\n\n  <td colspan=7 class=xl27 width=1189 style='border-left:none;width:894pt'>";
	private static final byte[] _wl_block217Bytes = _getBytes("</td>\n\n  <td colspan=7 class=xl27 width=1189 style='border-left:none;width:894pt'>");


	/**
	 * Ends the row with a two-column empty cell and starts a 104 px (78.0pt) row.
	 */
	private static final String _wl_block218= "</td>\n\n  <td colspan=2 class=xl29 style='mso-ignore:colspan'></td>\n\n </tr>\n\n <tr height=104 style='mso-height-source:userset;height:78.0pt'>\n\n  <td height=104 class=xl29 style='height:78.0pt'></td>\n\n  <td class=xl26 width=98 style='border-top:none;width:74pt'>";
	private static final byte[] _wl_block218Bytes = _getBytes("</td>\n\n  <td colspan=2 class=xl29 style='mso-ignore:colspan'></td>\n\n </tr>\n\n <tr height=104 style='mso-height-source:userset;height:78.0pt'>\n\n  <td height=104 class=xl29 style='height:78.0pt'></td>\n\n  <td class=xl26 width=98 style='border-top:none;width:74pt'>");


	private static final String _wl_block219= "</td>\n\n  <td colspan=7 class=xl27 width=1189 style='border-left:none;width:894pt'>";
	private static final byte[] _wl_block219Bytes = _getBytes("</td>\n\n  <td colspan=7 class=xl27 width=1189 style='border-left:none;width:894pt'>");


	/**
	 * Closes the last row, the table, body and html, so this fragment must be written last. The
	 * hidden row sets the width of each of the 12 columns in order. They total 1647 px:
	 * 100+98+98+250+197+82+158+268+160+74+87+75.
	 */
	private static final String _wl_block220= "</td>\n\n  <td colspan=2 class=xl29 style='mso-ignore:colspan'></td>\n\n </tr>\n\n <![if supportMisalignedColumns]>\n\n <tr height=0 style='display:none'>\n\n  <td width=100 style='width:75pt'></td>\n\n  <td width=98 style='width:74pt'></td>\n\n  <td width=98 style='width:74pt'></td>\n\n  <td width=250 style='width:188pt'></td>\n\n  <td width=197 style='width:148pt'></td>\n\n  <td width=82 style='width:62pt'></td>\n\n  <td width=158 style='width:119pt'></td>\n\n  <td width=268 style='width:201pt'></td>\n\n  <td width=160 style='width:120pt'></td>\n\n  <td width=74 style='width:56pt'></td>\n\n  <td width=87 style='width:65pt'></td>\n\n  <td width=75 style='width:56pt'></td>\n\n </tr>\n\n <![endif]>\n\n</table>\n\n\n\n</body>\n\n\n\n</html>\n\n";
	private static final byte[] _wl_block220Bytes = _getBytes("</td>\n\n  <td colspan=2 class=xl29 style='mso-ignore:colspan'></td>\n\n </tr>\n\n <![if supportMisalignedColumns]>\n\n <tr height=0 style='display:none'>\n\n  <td width=100 style='width:75pt'></td>\n\n  <td width=98 style='width:74pt'></td>\n\n  <td width=98 style='width:74pt'></td>\n\n  <td width=250 style='width:188pt'></td>\n\n  <td width=197 style='width:148pt'></td>\n\n  <td width=82 style='width:62pt'></td>\n\n  <td width=158 style='width:119pt'></td>\n\n  <td width=268 style='width:201pt'></td>\n\n  <td width=160 style='width:120pt'></td>\n\n  <td width=74 style='width:56pt'></td>\n\n  <td width=87 style='width:65pt'></td>\n\n  <td width=75 style='width:56pt'></td>\n\n </tr>\n\n <![endif]>\n\n</table>\n\n\n\n</body>\n\n\n\n</html>\n\n");


	/**
	 * Writes one fixed fragment. The String and byte arrays given together must hold identical
	 * text. If only one is edited, the output depends on which path runs.
	 */
	private static void _writeText(ServletResponse res, JspWriter out, String data, byte[] dataBytes) throws IOException {
		// The stored bytes are UTF-8. They are written raw only when every array was encoded and
		// the response charset is exactly "UTF-8". The cast assumes the writer is a ByteWriter on
		// this path.
		if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(res)) {
			((ByteWriter)out).write(dataBytes, data);
		} else {
			// On this path the writer encodes the String with the response charset, so the client
			// receives the same text as on the byte path.
			out.print(data);
		}
	}

	/**
	 * The comparison is exact and case-sensitive. A charset reported as "utf-8", or a null
	 * encoding, counts as changed and sends output down the print path.
	 */
	private static boolean _hasEncodingChanged(ServletResponse res) {
		if ("UTF-8".equals(res.getCharacterEncoding())) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Encodes each fragment once, during class initialization. On failure it returns null and
	 * disables the byte path for all fragments.
	 */
	private static byte[] _getBytes(String input) {
		try {
			return input.getBytes("UTF-8");
		} catch(UnsupportedEncodingException uee) {
			// Clearing the flag means no null array returned here is ever passed to write. Every
			// Java platform must support UTF-8, so this branch is not expected to run.
			_WL_ENCODED_BYTES_OK = false;
			return null;
		}
	}

}
