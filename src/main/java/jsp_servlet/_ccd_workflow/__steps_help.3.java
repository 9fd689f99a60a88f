package jsp_servlet._ccd_workflow;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * Each page fragment is kept as a constant string paired with a byte array. Every fragment opens
 * with "</td>", closing the cell the previous one left open, so dynamic text written between two
 * fragments lands inside that cell and the write order must follow the field numbering.
 */
public final class __steps_help extends JspBase implements StaleIndicator {

	/**
	 * Only this fragment defines the VML shape type "_x0000_t75"; the success and failure rows
	 * refer to it as "#_x0000_t75", so this fragment must be written before theirs. Each img names
	 * its shape in v:shapes, which must match the v:shape id in the same fragment (s1027 here,
	 * s1028 and s1029 later). Both renderings give the picture the same size: 27.75pt by 19.5pt is
	 * 37 by 26 px at 0.75pt per px. In the non-VML table the spacer cells fill out the cell: 37 +
	 * 61 = 98 px wide and 26 + 93 = 119 px tall, matching the row height.
	 */
	private static final String _wl_block19 ="</td>\n\n  <td height=119 class=xl24 width=98 style='height:89.25pt;border-top:none;\n\n  border-left:none;width:74pt'><!--[if gte vml 1]><v:shapetype id=\"_x0000_t75\"\n\n   coordsize=\"21600,21600\" o:spt=\"75\" o:preferrelative=\"t\" path=\"m@4@5l@4@11@9@11@9@5xe\"\n\n   filled=\"f\" stroked=\"f\">\n\n   <v:stroke joinstyle=\"miter\"/>\n\n   <v:formulas>\n\n    <v:f eqn=\"if lineDrawn pixelLineWidth 0\"/>\n\n    <v:f eqn=\"sum @0 1 0\"/>\n\n    <v:f eqn=\"sum 0 0 @1\"/>\n\n    <v:f eqn=\"prod @2 1 2\"/>\n\n    <v:f eqn=\"prod @3 21600 pixelWidth\"/>\n\n    <v:f eqn=\"prod @3 21600 pixelHeight\"/>\n\n    <v:f eqn=\"sum @0 0 1\"/>\n\n    <v:f eqn=\"prod @6 1 2\"/>\n\n    <v:f eqn=\"prod @7 21600 pixelWidth\"/>\n\n    <v:f eqn=\"sum @8 21600 0\"/>\n\n    <v:f eqn=\"prod @7 21600 pixelHeight\"/>\n\n    <v:f eqn=\"sum @10 21600 0\"/>\n\n   </v:formulas>\n\n   <v:path o:extrusionok=\"f\" gradientshapeok=\"t\" o:connecttype=\"rect\"/>\n\n   <o:lock v:ext=\"edit\" aspectratio=\"t\"/>\n\n  </v:shapetype><v:shape id=\"_x0000_s1027\" type=\"#_x0000_t75\" style='position:absolute;\n\n   margin-left:0;margin-top:0;width:27.75pt;height:19.5pt;z-index:1'>\n\n   <v:imagedata src=\"../images/workflow/wfl_type_initial_console.gif\" o:title=\"wfl_type_initial_console\"/>\n\n   <x:ClientData ObjectType=\"Pict\">\n\n    <x:SizeWithCells/>\n\n    <x:CF>Bitmap</x:CF>\n\n    <x:AutoPict/>\n\n   </x:ClientData>\n\n  </v:shape><![endif]--><![if !vml]><span style='mso-ignore:vglayout'>\n\n  <table cellpadding=0 cellspacing=0>\n\n   <tr>\n\n    <td width=0 height=0></td>\n\n   </tr>\n\n   <tr>\n\n    <td></td>\n\n    <td><img width=37 height=26 src=\"../images/workflow/wfl_type_initial_console.gif\" v:shapes=\"_x0000_s1027\"></td>\n\n    <td width=61></td>\n\n   </tr>\n\n   <tr>\n\n    <td height=93></td>\n\n   </tr>\n\n  </table>\n\n  </span><![endif]><!--[if !mso & vml]><span style='width:73.5pt;height:89.25pt'></span><![endif]--></td>\n\n  <td class=xl25 width=250 style='border-top:none;border-left:none;width:188pt'>";
	/**
	 * Being static final, the byte form is computed once when the class is initialized, not on
	 * each request.
	 */
	private static final byte[] _wl_block19Bytes = _getBytes(_wl_block19);

	/**
	 * Column widths run 250, 197, 82, 158, 268, 160, 74, 87 and 75 px in every row. Each row's
	 * fragments must keep this order and these values, or its columns stop lining up with the
	 * other rows.
	 */
	private static final String _wl_block20 ="</td>\n\n  <td class=xl25 width=197 style='border-top:none;border-left:none;width:148pt'>";
	private static final byte[] _wl_block20Bytes = _getBytes(_wl_block20);

	private static final String _wl_block21 ="</td>\n\n  <td class=xl25 width=82 style='border-top:none;border-left:none;width:62pt'>";
	private static final byte[] _wl_block21Bytes = _getBytes(_wl_block21);

	private static final String _wl_block22 ="</td>\n\n  <td class=xl25 width=158 style='border-top:none;border-left:none;width:119pt'>";
	private static final byte[] _wl_block22Bytes = _getBytes(_wl_block22);

	private static final String _wl_block23 ="</td>\n\n  <td class=xl25 width=268 style='border-top:none;border-left:none;width:201pt'>";
	private static final byte[] _wl_block23Bytes = _getBytes(_wl_block23);

	private static final String _wl_block24 ="</td>\n\n  <td class=xl25 width=160 style='border-top:none;border-left:none;width:120pt'>";
	private static final byte[] _wl_block24Bytes = _getBytes(_wl_block24);

	/**
	 * Holds only whitespace and opens no cell, so output written after it stays inside the cell
	 * the previous fragment opened.
	 */
	private static final String _wl_block25 ="\n\n  ";
	private static final byte[] _wl_block25Bytes = _getBytes(_wl_block25);

	private static final String _wl_block26 ="</td>\n\n  <td class=xl25 width=74 style='border-top:none;border-left:none;width:56pt'>";
	private static final byte[] _wl_block26Bytes = _getBytes(_wl_block26);

	private static final String _wl_block27 ="</td>\n\n  <td class=xl25 width=87 style='border-top:none;border-left:none;width:65pt'>";
	private static final byte[] _wl_block27Bytes = _getBytes(_wl_block27);

	private static final String _wl_block28 ="</td>\n\n  <td class=xl25 width=75 style='border-top:none;border-left:none;width:56pt'>";
	private static final byte[] _wl_block28Bytes = _getBytes(_wl_block28);

	/**
	 * Row height is given in both units: 102 px × 0.75 = 76.5pt. Changing one without the other,
	 * or without the spacer in the icon cell, misaligns the row.
	 */
	private static final String _wl_block29 ="</td>\n\n </tr>\n\n <tr class=xl29 height=102 style='height:76.5pt'>\n\n  <td height=102 class=xl24 width=100 style='height:76.5pt;border-top:none;\n\n  width:75pt'>";
	private static final byte[] _wl_block29Bytes = _getBytes(_wl_block29);

	private static final String _wl_block30 ="</td>\n\n  <td class=xl24 width=98 style='border-top:none;border-left:none;width:74pt'>";
	private static final byte[] _wl_block30Bytes = _getBytes(_wl_block30);

	/**
	 * Same icon layout as the first row, but the spacer is 76 px because 26 + 76 = 102, this row's
	 * height. z-index 2 stacks this picture above the first one.
	 */
	private static final String _wl_block31 ="</td>\n\n  <td height=102 class=xl24 width=98 style='height:76.5pt;border-top:none;\n\n  border-left:none;width:74pt'><!--[if gte vml 1]><v:shape id=\"_x0000_s1028\"\n\n   type=\"#_x0000_t75\" style='position:absolute;margin-left:0;margin-top:0;\n\n   width:27.75pt;height:19.5pt;z-index:2'>\n\n   <v:imagedata src=\"../images/workflow/wfl_type_success_console.gif\" o:title=\"wfl_type_success_console\"/>\n\n   <x:ClientData ObjectType=\"Pict\">\n\n    <x:SizeWithCells/>\n\n    <x:CF>Bitmap</x:CF>\n\n    <x:AutoPict/>\n\n   </x:ClientData>\n\n  </v:shape><![endif]--><![if !vml]><span style='mso-ignore:vglayout'>\n\n  <table cellpadding=0 cellspacing=0>\n\n   <tr>\n\n    <td width=0 height=0></td>\n\n   </tr>\n\n   <tr>\n\n    <td></td>\n\n    <td><img width=37 height=26 src=\"../images/workflow/wfl_type_success_console.gif\" v:shapes=\"_x0000_s1028\"></td>\n\n    <td width=61></td>\n\n   </tr>\n\n   <tr>\n\n    <td height=76></td>\n\n   </tr>\n\n  </table>\n\n  </span><![endif]><!--[if !mso & vml]><span style='width:73.5pt;height:76.5pt'></span><![endif]--></td>\n\n  <td class=xl25 width=250 style='border-top:none;border-left:none;width:188pt'>";
	private static final byte[] _wl_block31Bytes = _getBytes(_wl_block31);

	private static final String _wl_block32 ="</td>\n\n  <td class=xl25 width=197 style='border-top:none;border-left:none;width:148pt'>";
	private static final byte[] _wl_block32Bytes = _getBytes(_wl_block32);

	private static final String _wl_block33 ="</td>\n\n  <td class=xl25 width=82 style='border-top:none;border-left:none;width:62pt'>";
	private static final byte[] _wl_block33Bytes = _getBytes(_wl_block33);

	private static final String _wl_block34 ="</td>\n\n  <td class=xl25 width=158 style='border-top:none;border-left:none;width:119pt'>";
	private static final byte[] _wl_block34Bytes = _getBytes(_wl_block34);

	private static final String _wl_block35 ="</td>\n\n  <td class=xl25 width=268 style='border-top:none;border-left:none;width:201pt'>";
	private static final byte[] _wl_block35Bytes = _getBytes(_wl_block35);

	private static final String _wl_block36 ="</td>\n\n  <td class=xl25 width=160 style='border-top:none;border-left:none;width:120pt'>";
	private static final byte[] _wl_block36Bytes = _getBytes(_wl_block36);

	private static final String _wl_block37 ="</td>\n\n  <td class=xl25 width=74 style='border-top:none;border-left:none;width:56pt'>";
	private static final byte[] _wl_block37Bytes = _getBytes(_wl_block37);

	private static final String _wl_block38 ="</td>\n\n  <td class=xl25 width=87 style='border-top:none;border-left:none;width:65pt'>";
	private static final byte[] _wl_block38Bytes = _getBytes(_wl_block38);

	private static final String _wl_block39 ="</td>\n\n  <td class=xl25 width=75 style='border-top:none;border-left:none;width:56pt'>";
	private static final byte[] _wl_block39Bytes = _getBytes(_wl_block39);

	/**
	 * 51 px × 0.75 = 38.25pt.
	 */
	private static final String _wl_block40 ="</td>\n\n </tr>\n\n <tr class=xl29 height=51 style='height:38.25pt'>\n\n  <td height=51 class=xl24 width=100 style='height:38.25pt;border-top:none;\n\n  width:75pt'>";
	private static final byte[] _wl_block40Bytes = _getBytes(_wl_block40);

	private static final String _wl_block41 ="</td>\n\n  <td class=xl24 width=98 style='border-top:none;border-left:none;width:74pt'>";
	private static final byte[] _wl_block41Bytes = _getBytes(_wl_block41);

	/**
	 * The spacer is 25 px so that 26 + 25 = 51, the row height.
	 */
	private static final String _wl_block42 ="</td>\n\n  <td height=51 class=xl24 width=98 style='height:38.25pt;border-top:none;\n\n  border-left:none;width:74pt'><!--[if gte vml 1]><v:shape id=\"_x0000_s1029\"\n\n   type=\"#_x0000_t75\" style='position:absolute;margin-left:0;margin-top:0;\n\n   width:27.75pt;height:19.5pt;z-index:3'>\n\n   <v:imagedata src=\"../images/workflow/wfl_type_failure_console.gif\" o:title=\"wfl_type_failure_console\"/>\n\n   <x:ClientData ObjectType=\"Pict\">\n\n    <x:SizeWithCells/>\n\n    <x:CF>Bitmap</x:CF>\n\n    <x:AutoPict/>\n\n   </x:ClientData>\n\n  </v:shape><![endif]--><![if !vml]><span style='mso-ignore:vglayout'>\n\n  <table cellpadding=0 cellspacing=0>\n\n   <tr>\n\n    <td width=0 height=0></td>\n\n   </tr>\n\n   <tr>\n\n    <td></td>\n\n    <td><img width=37 height=26 src=\"../images/workflow/wfl_type_failure_console.gif\" v:shapes=\"_x0000_s1029\"></td>\n\n    <td width=61></td>\n\n   </tr>\n\n   <tr>\n\n    <td height=25></td>\n\n   </tr>\n\n  </table>\n\n  </span><![endif]><!--[if !mso & vml]><span style='width:73.5pt;height:38.25pt'></span><![endif]--></td>\n\n  <td class=xl25 width=250 style='border-top:none;border-left:none;width:188pt'>";
	private static final byte[] _wl_block42Bytes = _getBytes(_wl_block42);

	private static final String _wl_block43 ="</td>\n\n  <td class=xl25 width=197 style='border-top:none;border-left:none;width:148pt'>";
	private static final byte[] _wl_block43Bytes = _getBytes(_wl_block43);

	private static final String _wl_block44 ="</td>\n\n  <td class=xl25 width=82 style='border-top:none;border-left:none;width:62pt'>";
	private static final byte[] _wl_block44Bytes = _getBytes(_wl_block44);


}
