package jsp_servlet._ccd_workflow;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleIndicator;

/*
 * HTML template text constants for the workflow step help page, each paired
 * with its byte form.
 */
public final class __steps_help extends JspBase implements StaleIndicator {


	/**
	 * Each block begins by closing the cell the previous block left open and ends with a new open
	 * cell. The blocks form valid markup only when written in this sequence.
	 */
	private static final String _wl_block45 ="</td>\n\n  <td class=xl25 width=158 style='border-top:none;border-left:none;width:119pt'>";
	private static final byte[] _wl_block45Bytes = _getBytes( _wl_block45 );

	private static final String _wl_block46 ="</td>\n\n  <td class=xl25 width=268 style='border-top:none;border-left:none;width:201pt'>";
	private static final byte[] _wl_block46Bytes = _getBytes( _wl_block46 );

	private static final String _wl_block47 ="</td>\n\n  <td class=xl25 width=160 style='border-top:none;border-left:none;width:120pt'>";
	private static final byte[] _wl_block47Bytes = _getBytes( _wl_block47 );

	private static final String _wl_block48 ="</td>\n\n  <td class=xl25 width=74 style='border-top:none;border-left:none;width:56pt'>";
	private static final byte[] _wl_block48Bytes = _getBytes( _wl_block48 );

	private static final String _wl_block49 ="</td>\n\n  <td class=xl25 width=87 style='border-top:none;border-left:none;width:65pt'>";
	private static final byte[] _wl_block49Bytes = _getBytes( _wl_block49 );

	private static final String _wl_block50 ="</td>\n\n  <td class=xl25 width=75 style='border-top:none;border-left:none;width:56pt'>";
	private static final byte[] _wl_block50Bytes = _getBytes( _wl_block50 );

	/**
	 * Every cell sets border-top:none, and every cell except the first column also sets
	 * border-left:none, so borders shared with the cell above or to the left are not drawn twice.
	 * The 51 px row height matches 38.25pt.
	 */
	private static final String _wl_block51 ="</td>\n\n </tr>\n\n <tr class=xl29 height=51 style='height:38.25pt'>\n\n  <td height=51 class=xl24 width=100 style='height:38.25pt;border-top:none;\n\n  width:75pt'>";
	private static final byte[] _wl_block51Bytes = _getBytes( _wl_block51 );

	private static final String _wl_block52 ="</td>\n\n  <td class=xl24 width=98 style='border-top:none;border-left:none;width:74pt'>";
	private static final byte[] _wl_block52Bytes = _getBytes( _wl_block52 );

	/**
	 * The VML shape and the fallback img both point at wfl_type_fixit_console.gif and are linked
	 * by id _x0000_s1029 through v:shapes. Change the image in both places, or one set of clients
	 * keeps showing the old picture.
	 */
	private static final String _wl_block53 ="</td>\n\n  <td height=51 class=xl24 width=98 style='height:38.25pt;border-top:none;\n\n  border-left:none;width:74pt'><!--[if gte vml 1]><v:shape id=\"_x0000_s1029\"\n\n   type=\"#_x0000_t75\" style='position:absolute;margin-left:0;margin-top:0;\n\n   width:27.75pt;height:19.5pt;z-index:3'>\n\n   <v:imagedata src=\"../images/workflow/wfl_type_fixit_console.gif\" o:title=\"wfl_type_fixit_console\"/>\n\n   <x:ClientData ObjectType=\"Pict\">\n\n    <x:SizeWithCells/>\n\n    <x:CF>Bitmap</x:CF>\n\n    <x:AutoPict/>\n\n   </x:ClientData>\n\n  </v:shape><![endif]--><![if !vml]><span style='mso-ignore:vglayout'>\n\n  <table cellpadding=0 cellspacing=0>\n\n   <tr>\n\n    <td width=0 height=0></td>\n\n   </tr>\n\n   <tr>\n\n    <td></td>\n\n    <td><img width=37 height=26 src=\"../images/workflow/wfl_type_fixit_console.gif\" v:shapes=\"_x0000_s1029\"></td>\n\n    <td width=61></td>\n\n   </tr>\n\n   <tr>\n\n    <td height=25></td>\n\n   </tr>\n\n  </table>\n\n  </span><![endif]><!--[if !mso & vml]><span style='width:73.5pt;height:38.25pt'></span><![endif]--></td>\n\n  <td class=xl25 width=250 style='border-top:none;border-left:none;width:188pt'>";
	private static final byte[] _wl_block53Bytes = _getBytes( _wl_block53 );

	private static final String _wl_block54 ="</td>\n\n  <td class=xl25 width=197 style='border-top:none;border-left:none;width:148pt'>";
	private static final byte[] _wl_block54Bytes = _getBytes( _wl_block54 );

	/**
	 * Separates two values written into the same cell.
	 */
	private static final String _wl_block55 ="<br>";
	private static final byte[] _wl_block55Bytes = _getBytes( _wl_block55 );

	private static final String _wl_block56 ="</td>\n\n  <td class=xl25 width=82 style='border-top:none;border-left:none;width:62pt'>";
	private static final byte[] _wl_block56Bytes = _getBytes( _wl_block56 );

	private static final String _wl_block57 ="</td>\n\n  <td class=xl25 width=158 style='border-top:none;border-left:none;width:119pt'>";
	private static final byte[] _wl_block57Bytes = _getBytes( _wl_block57 );

	private static final String _wl_block58 ="</td>\n\n  <td class=xl25 width=268 style='border-top:none;border-left:none;width:201pt'>";
	private static final byte[] _wl_block58Bytes = _getBytes( _wl_block58 );

	private static final String _wl_block59 ="</td>\n\n  <td class=xl25 width=160 style='border-top:none;border-left:none;width:120pt'>";
	private static final byte[] _wl_block59Bytes = _getBytes( _wl_block59 );

	private static final String _wl_block60 ="</td>\n\n  <td class=xl25 width=74 style='border-top:none;border-left:none;width:56pt'>";
	private static final byte[] _wl_block60Bytes = _getBytes( _wl_block60 );

	private static final String _wl_block61 ="</td>\n\n  <td class=xl25 width=87 style='border-top:none;border-left:none;width:65pt'>";
	private static final byte[] _wl_block61Bytes = _getBytes( _wl_block61 );

	private static final String _wl_block62 ="</td>\n\n  <td class=xl25 width=75 style='border-top:none;border-left:none;width:56pt'>";
	/**
	 * This block uses the same layout as block 53, but here the spacer row is 42 px, so 26 + 42 =
	 * 68 px matches the taller row. Shape id _x0000_s1030 and z-index 4 differ from the other
	 * rows' shapes (1029/3 and 1031/5) so each image keeps its own shape.
	 */
	private static final byte[] _wl_block62Bytes = _getBytes( _wl_block62 );

	private static final String _wl_block63 ="</td>\n\n </tr>\n\n <tr height=68 style='height:51.0pt'>\n\n  <td height=68 class=xl26 width=100 style='height:51.0pt;border-top:none;\n\n  width:75pt'>";
	/**
	 * Opens the bracket that the " ]" at the start of block 69 closes, so the two blocks must stay
	 * paired.
	 */
	private static final byte[] _wl_block63Bytes = _getBytes( _wl_block63 );

	private static final String _wl_block64 ="</td>\n\n  <td class=xl26 width=98 style='border-top:none;border-left:none;width:74pt'>";
	private static final byte[] _wl_block64Bytes = _getBytes( _wl_block64 );

	private static final String _wl_block65 ="</td>\n\n  <td height=68 class=xl26 width=98 style='height:51.0pt;border-top:none;\n\n  border-left:none;width:74pt'><!--[if gte vml 1]><v:shape id=\"_x0000_s1030\"\n\n   type=\"#_x0000_t75\" style='position:absolute;margin-left:0;margin-top:0;\n\n   width:27.75pt;height:19.5pt;z-index:4'>\n\n   <v:imagedata src=\"../images/workflow/wfl_type_and_approval_console.gif\" o:title=\"wfl_type_and_approval_console\"/>\n\n   <x:ClientData ObjectType=\"Pict\">\n\n    <x:SizeWithCells/>\n\n    <x:CF>Bitmap</x:CF>\n\n    <x:AutoPict/>\n\n   </x:ClientData>\n\n  </v:shape><![endif]--><![if !vml]><span style='mso-ignore:vglayout'>\n\n  <table cellpadding=0 cellspacing=0>\n\n   <tr>\n\n    <td width=0 height=0></td>\n\n   </tr>\n\n   <tr>\n\n    <td></td>\n\n    <td><img width=37 height=26 src=\"../images/workflow/wfl_type_and_approval_console.gif\" v:shapes=\"_x0000_s1030\"></td>\n\n    <td width=61></td>\n\n   </tr>\n\n   <tr>\n\n    <td height=42></td>\n\n   </tr>\n\n  </table>\n\n  </span><![endif]><!--[if !mso & vml]><span style='width:73.5pt;height:51.0pt'></span><![endif]--></td>\n\n  <td class=xl27a width=250 style='border-top:none;border-left:none;width:188pt'>";
	private static final byte[] _wl_block65Bytes = _getBytes( _wl_block65 );

	private static final String _wl_block66 ="</td>\n\n  <td class=xl27a width=197 style='border-top:none;border-left:none;width:148pt'>";
	private static final byte[] _wl_block66Bytes = _getBytes( _wl_block66 );

	private static final String _wl_block67 ="<br>\n\n    ";
	private static final byte[] _wl_block67Bytes = _getBytes( _wl_block67 );

	private static final String _wl_block68 ="<br>\n\n    [ ";
	private static final byte[] _wl_block68Bytes = _getBytes( _wl_block68 );

	private static final String _wl_block69 =" ]</td>\n\n  <td class=xl27a width=82 style='border-top:none;border-left:none;width:62pt'>";
	private static final byte[] _wl_block69Bytes = _getBytes( _wl_block69 );

	private static final String _wl_block70 ="</td>\n\n  <td class=xl27a width=158 style='border-top:none;border-left:none;width:119pt'>";
	private static final byte[] _wl_block70Bytes = _getBytes( _wl_block70 );

	private static final String _wl_block71 ="</td>\n\n  <td class=xl27a width=268 style='border-top:none;border-left:none;width:201pt'>";
	private static final byte[] _wl_block71Bytes = _getBytes( _wl_block71 );

	private static final String _wl_block72 ="</td>\n\n  <td class=xl27a width=160 style='border-top:none;border-left:none;width:120pt'>";
	private static final byte[] _wl_block72Bytes = _getBytes( _wl_block72 );

	private static final String _wl_block73 ="</td>\n\n  <td class=xl27a width=74 style='border-top:none;border-left:none;width:56pt'>";
	private static final byte[] _wl_block73Bytes = _getBytes( _wl_block73 );

	private static final String _wl_block74 ="</td>\n\n  <td class=xl27a width=87 style='border-top:none;border-left:none;width:65pt'>";
	private static final byte[] _wl_block74Bytes = _getBytes( _wl_block74 );

	private static final String _wl_block75 ="</td>\n\n  <td class=xl27a width=75 style='border-top:none;border-left:none;width:56pt'>";
	private static final byte[] _wl_block75Bytes = _getBytes( _wl_block75 );

	/**
	 * This text is identical to block 63. Each row still has its own constant, so changing one row
	 * does not change the other.
	 */
	private static final String _wl_block76 ="</td>\n\n </tr>\n\n <tr height=68 style='height:51.0pt'>\n\n  <td height=68 class=xl26 width=100 style='height:51.0pt;border-top:none;\n\n  width:75pt'>";
	private static final byte[] _wl_block76Bytes = _getBytes( _wl_block76 );

	private static final String _wl_block77 ="</td>\n\n  <td class=xl26 width=98 style='border-top:none;border-left:none;width:74pt'>";
	private static final byte[] _wl_block77Bytes = _getBytes( _wl_block77 );

	private static final String _wl_block78 ="</td>\n\n  <td height=68 class=xl26 width=98 style='height:51.0pt;border-top:none;\n\n  border-left:none;width:74pt'><!--[if gte vml 1]><v:shape id=\"_x0000_s1031\"\n\n   type=\"#_x0000_t75\" style='position:absolute;margin-left:0;margin-top:0;\n\n   width:27.75pt;height:19.5pt;z-index:5'>\n\n   <v:imagedata src=\"../images/workflow/wfl_type_or_approval_console.gif\" o:title=\"wfl_type_or_approval_console\"/>\n\n   <x:ClientData ObjectType=\"Pict\">\n\n    <x:SizeWithCells/>\n\n    <x:CF>Bitmap</x:CF>\n\n    <x:AutoPict/>\n\n   </x:ClientData>\n\n  </v:shape><![endif]--><![if !vml]><span style='mso-ignore:vglayout'>\n\n  <table cellpadding=0 cellspacing=0>\n\n   <tr>\n\n    <td width=0 height=0></td>\n\n   </tr>\n\n   <tr>\n\n    <td></td>\n\n    <td><img width=37 height=26 src=\"../images/workflow/wfl_type_or_approval_console.gif\" v:shapes=\"_x0000_s1031\"></td>\n\n    <td width=61></td>\n\n   </tr>\n\n   <tr>\n\n    <td height=42></td>\n\n   </tr>\n\n  </table>\n\n  </span><![endif]><!--[if !mso & vml]><span style='width:73.5pt;height:51.0pt'></span><![endif]--></td>\n\n  <td class=xl27a width=250 style='border-top:none;border-left:none;width:188pt'>";
	private static final byte[] _wl_block78Bytes = _getBytes( _wl_block78 );

	private static final String _wl_block79 ="</td>\n\n  <td class=xl27a width=197 style='border-top:none;border-left:none;width:148pt'>";
	private static final byte[] _wl_block79Bytes = _getBytes( _wl_block79 );

	private static final String _wl_block80 ="<br>\n\n    ";
	private static final byte[] _wl_block80Bytes = _getBytes( _wl_block80 );

	private static final String _wl_block81 ="<br>\n\n    [ ";
	private static final byte[] _wl_block81Bytes = _getBytes( _wl_block81 );

}
