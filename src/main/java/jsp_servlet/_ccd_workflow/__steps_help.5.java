package jsp_servlet._ccd_workflow;

import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * Page class whose fixed fragments are written in declaration order between dynamic cell values.
 * Reordering or merging the constants changes the table structure, not just its text.
 */
public final class __steps_help extends JspBase implements StaleIndicator {

  // HTML template fragments written by the page, as text and as pre-encoded bytes.
  private static final byte[] _wl_block116Bytes = _getBytes("</td>\n\n  <td class=xl27a width=158 style='border-top:none;border-left:none;width:119pt'>");
  /**
   * Each String and its Bytes twin must hold the same text, or the two output paths disagree.
   * Identical texts, such as this one and block129, stay separate constants, so editing one
   * position leaves the other untouched.
   */
  private static final String _wl_block117 = "</td>\n\n  <td class=xl27a width=268 style='border-top:none;border-left:none;width:201pt'>";
  private static final byte[] _wl_block117Bytes = _getBytes(_wl_block117);
  /**
   * Pixel and point widths are tied at 0.75 pt per pixel, rounded. For example, 160 px is 120 pt,
   * and 74 px is 55.5, written as 56 pt. Change both values together.
   */
  private static final String _wl_block118 = "</td>\n\n  <td class=xl27a width=160 style='border-top:none;border-left:none;width:120pt'>";
  private static final byte[] _wl_block118Bytes = _getBytes(_wl_block118);
  private static final String _wl_block119 = "</td>\n\n  <td class=xl27a width=74 style='border-top:none;border-left:none;width:56pt'>";
  private static final byte[] _wl_block119Bytes = _getBytes(_wl_block119);
  private static final String _wl_block120 = "</td>\n\n  <td class=xl27a width=87 style='border-top:none;border-left:none;width:65pt'>";
  private static final byte[] _wl_block120Bytes = _getBytes(_wl_block120);
  private static final String _wl_block121 = "</td>\n\n  <td class=xl27a width=75 style='border-top:none;border-left:none;width:56pt'>";
  private static final byte[] _wl_block121Bytes = _getBytes(_wl_block121);
  /**
   * Closes the current row and opens a taller one. 178 px × 0.75 = 133.5 pt, and that height must
   * match on the tr, the first td and the image cell in block124.
   */
  private static final String _wl_block122 = "</td>\n\n </tr>\n\n <tr height=178 style='mso-height-source:userset;height:133.5pt'>\n\n  <td height=178 class=xl26a width=100 style='height:133.5pt;width:75pt'>";
  private static final byte[] _wl_block122Bytes = _getBytes(_wl_block122);
  private static final String _wl_block123 = "</td>\n\n  <td class=xl26a width=98 style='border-top:none;border-left:none;width:74pt'>";
  private static final byte[] _wl_block123Bytes = _getBytes(_wl_block123);
  /**
   * The image cell carries two copies of the picture: a VML shape inside a conditional comment,
   * and an img fallback for clients without VML. The shape id _x0000_s1036 must equal the img's
   * v:shapes value. The spacer sizes come from the cell: width 61 = 98 cell − 37 image, and height
   * 152 = 178 row − 26 image. The trailing span's 73.5pt is 98 × 0.75.
   */
  private static final String _wl_block124 = "</td>\n\n  <td height=178 class=xl26a width=98 style='height:133.5pt;border-top:none;\n\n  border-left:none;width:74pt'><!--[if gte vml 1]><v:shape id=\"_x0000_s1036\"\n\n   type=\"#_x0000_t75\" style='position:absolute;margin-left:0;margin-top:0;\n\n   width:27.75pt;height:19.5pt;z-index:10'>\n\n   <v:imagedata src=\"../images/workflow/wfl_type_wait_console.gif\" o:title=\"wfl_type_wait_console\"/>\n\n   <x:ClientData ObjectType=\"Pict\">\n\n    <x:SizeWithCells/>\n\n    <x:CF>Bitmap</x:CF>\n\n    <x:AutoPict/>\n\n   </x:ClientData>\n\n  </v:shape><![endif]--><![if !vml]><span style='mso-ignore:vglayout'>\n\n  <table cellpadding=0 cellspacing=0>\n\n   <tr>\n\n    <td width=0 height=0></td>\n\n   </tr>\n\n   <tr>\n\n    <td></td>\n\n    <td><img width=37 height=26 src=\"../images/workflow/wfl_type_wait_console.gif\" v:shapes=\"_x0000_s1036\"></td>\n\n    <td width=61></td>\n\n   </tr>\n\n   <tr>\n\n    <td height=152></td>\n\n   </tr>\n\n  </table>\n\n  </span><![endif]><!--[if !mso & vml]><span style='width:73.5pt;height:133.5pt'></span><![endif]--></td>\n\n  <td class=xl27a width=250 style='border-top:none;border-left:none;width:188pt'>";
  private static final byte[] _wl_block124Bytes = _getBytes(_wl_block124);
  private static final String _wl_block125 = "</td>\n\n  <td class=xl27a width=197 style='border-top:none;border-left:none;width:148pt'>";
  private static final byte[] _wl_block125Bytes = _getBytes(_wl_block125);
  /**
   * Opens a bracketed value under a line break. Block127 supplies the closing " ]", so the two are
   * written as a pair around one value.
   */
  private static final String _wl_block126 = "<br>\n\n    [ ";
  private static final byte[] _wl_block126Bytes = _getBytes(_wl_block126);
  private static final String _wl_block127 = " ]</td>\n\n  <td class=xl27a width=82 style='border-top:none;border-left:none;width:62pt'>";
  private static final byte[] _wl_block127Bytes = _getBytes(_wl_block127);
  private static final String _wl_block128 = "</td>\n\n  <td class=xl27a width=158 style='border-top:none;border-left:none;width:119pt'>";
  private static final byte[] _wl_block128Bytes = _getBytes(_wl_block128);
  private static final String _wl_block129 = "</td>\n\n  <td class=xl27a width=268 style='border-top:none;border-left:none;width:201pt'>";
  private static final byte[] _wl_block129Bytes = _getBytes(_wl_block129);
  private static final String _wl_block130 = "</td>\n\n  <td class=xl27a width=160 style='border-top:none;border-left:none;width:120pt'>";
  private static final byte[] _wl_block130Bytes = _getBytes(_wl_block130);
  private static final String _wl_block131 = "</td>\n\n  <td class=xl27a width=74 style='border-top:none;border-left:none;width:56pt'>";
  private static final byte[] _wl_block131Bytes = _getBytes(_wl_block131);
  private static final String _wl_block132 = "</td>\n\n  <td class=xl27a width=87 style='border-top:none;border-left:none;width:65pt'>";
  private static final byte[] _wl_block132Bytes = _getBytes(_wl_block132);
  private static final String _wl_block133 = "</td>\n\n  <td class=xl27a width=75 style='border-top:none;border-left:none;width:56pt'>";
  private static final byte[] _wl_block133Bytes = _getBytes(_wl_block133);
  /**
   * Row height 119 px is 89.25 pt. Block136 repeats that height and sizes its spacer as 119 − 26 =
   * 93.
   */
  private static final String _wl_block134 = "</td>\n\n </tr>\n\n <tr height=119 style='height:89.25pt'>\n\n  <td height=119 class=xl26a width=100 style='height:89.25pt;width:75pt'>";
  private static final byte[] _wl_block134Bytes = _getBytes(_wl_block134);
  private static final String _wl_block135 = "</td>\n\n  <td class=xl26a width=98 style='border-left:none;width:74pt'>";
  private static final byte[] _wl_block135Bytes = _getBytes(_wl_block135);
  /**
   * From this cell on, the text cells switch from class xl27a to xl27b.
   */
  private static final String _wl_block136 = "</td>\n\n  <td height=119 class=xl26a width=98 style='height:89.25pt;border-left:none;\n\n  width:74pt'><!--[if gte vml 1]><v:shape id=\"_x0000_s1035\" type=\"#_x0000_t75\"\n\n   style='position:absolute;margin-left:0;margin-top:0;width:27.75pt;height:19.5pt;\n\n   z-index:9'>\n\n   <v:imagedata src=\"../images/workflow/wfl_type_automated_console.gif\" o:title=\"wfl_type_automated_console\"/>\n\n   <x:ClientData ObjectType=\"Pict\">\n\n    <x:SizeWithCells/>\n\n    <x:CF>Bitmap</x:CF>\n\n    <x:AutoPict/>\n\n   </x:ClientData>\n\n  </v:shape><![endif]--><![if !vml]><span style='mso-ignore:vglayout'>\n\n  <table cellpadding=0 cellspacing=0>\n\n   <tr>\n\n    <td width=0 height=0></td>\n\n   </tr>\n\n   <tr>\n\n    <td></td>\n\n    <td><img width=37 height=26 src=\"../images/workflow/wfl_type_automated_console.gif\" v:shapes=\"_x0000_s1035\"></td>\n\n    <td width=61></td>\n\n   </tr>\n\n   <tr>\n\n    <td height=93></td>\n\n   </tr>\n\n  </table>\n\n  </span><![endif]><!--[if !mso & vml]><span style='width:73.5pt;height:89.25pt'></span><![endif]--></td>\n\n  <td class=xl27b width=250 style='border-top:none;border-left:none;width:188pt'>";
  private static final byte[] _wl_block136Bytes = _getBytes(_wl_block136);
  /**
   * These cells drop the border-top and border-left overrides that the neighbouring cells carry,
   * so their borders come from xl27b alone.
   */
  private static final String _wl_block137 = "</td>\n\n  <td class=xl27b width=197 style='width:148pt'>";
  private static final byte[] _wl_block137Bytes = _getBytes(_wl_block137);
  private static final String _wl_block138 = "</td>\n\n  <td class=xl27b width=82 style='width:62pt'>";
  private static final byte[] _wl_block138Bytes = _getBytes(_wl_block138);
  private static final String _wl_block139 = "</td>\n\n  <td class=xl27b width=158 style='width:119pt'>";
  private static final byte[] _wl_block139Bytes = _getBytes(_wl_block139);
  private static final String _wl_block140 = "</td>\n\n  <td class=xl27b width=268 style='width:201pt'>";
  private static final byte[] _wl_block140Bytes = _getBytes(_wl_block140);
  /**
   * A single space written between two values in the same cell.
   */
  private static final String _wl_block141 = " ";
  private static final byte[] _wl_block141Bytes = _getBytes(_wl_block141);
  private static final String _wl_block142 = "</td>\n\n  <td class=xl27b width=160 style='width:120pt'>";
  private static final byte[] _wl_block142Bytes = _getBytes(_wl_block142);
  private static final String _wl_block143 = "</td>\n\n  <td class=xl27b width=74 style='width:56pt'>";
  private static final byte[] _wl_block143Bytes = _getBytes(_wl_block143);
  private static final String _wl_block144 = "</td>\n\n  <td class=xl27b width=87 style='border-top:none;border-left:none;width:65pt'>";
  private static final byte[] _wl_block144Bytes = _getBytes(_wl_block144);
  private static final String _wl_block145 = "</td>\n\n  <td class=xl27b width=75 style='border-top:none;border-left:none;width:56pt'>";
  private static final byte[] _wl_block145Bytes = _getBytes(_wl_block145);
  /**
   * Row height 97 px is 72.75 pt. Block148 sizes its spacer as 97 − 26 = 71.
   */
  private static final String _wl_block146 = "</td>\n\n </tr>\n\n <tr height=97 style='mso-height-source:userset;height:72.75pt'>\n\n  <td height=97 class=xl26a width=100 style='height:72.75pt;width:75pt'>";
  private static final byte[] _wl_block146Bytes = _getBytes(_wl_block146);
  private static final String _wl_block147 = "</td>\n\n  <td class=xl26a width=98 style='border-top:none;border-left:none;width:74pt'>";
  private static final byte[] _wl_block147Bytes = _getBytes(_wl_block147);
  /**
   * The shape ids and z-index values differ per image (s1036/10, s1035/9, s1037/11). A new image
   * cell needs its own id, matched in both the VML shape and the img fallback.
   */
  private static final String _wl_block148 = "</td>\n\n  <td height=97 class=xl26a width=98 style='height:72.75pt;border-top:none;\n\n  border-left:none;width:74pt'><!--[if gte vml 1]><v:shape id=\"_x0000_s1037\"\n\n   type=\"#_x0000_t75\" style='position:absolute;margin-left:0;margin-top:0;\n\n   width:27.75pt;height:19.5pt;z-index:11'>\n\n   <v:imagedata src=\"../images/workflow/wfl_type_make_unique_console.gif\" o:title=\"wfl_type_make_unique_console\"/>\n\n   <x:ClientData ObjectType=\"Pict\">\n\n    <x:SizeWithCells/>\n\n    <x:CF>Bitmap</x:CF>\n\n    <x:AutoPict/>\n\n   </x:ClientData>\n\n  </v:shape><![endif]--><![if !vml]><span style='mso-ignore:vglayout'>\n\n  <table cellpadding=0 cellspacing=0>\n\n   <tr>\n\n    <td width=0 height=0></td>\n\n   </tr>\n\n   <tr>\n\n    <td></td>\n\n    <td><img width=37 height=26 src=\"../images/workflow/wfl_type_make_unique_console.gif\" v:shapes=\"_x0000_s1037\"></td>\n\n    <td width=61></td>\n\n   </tr>\n\n   <tr>\n\n    <td height=71></td>\n\n   </tr>\n\n  </table>\n\n  </span><![endif]><!--[if !mso & vml]><span style='width:73.5pt;height:72.75pt'></span><![endif]--></td>\n\n  <td class=xl27b width=250 style='border-top:none;border-left:none;width:188pt'>";
  private static final byte[] _wl_block148Bytes = _getBytes(_wl_block148);
  private static final String _wl_block149 = "</td>\n\n  <td class=xl27b width=197 style='border-top:none;border-left:none;width:148pt'>";
  private static final byte[] _wl_block149Bytes = _getBytes(_wl_block149);
  private static final String _wl_block150 = "</td>\n\n  <td class=xl27b width=82 style='border-top:none;border-left:none;width:62pt'>";
  private static final byte[] _wl_block150Bytes = _getBytes(_wl_block150);
  private static final String _wl_block151 = "</td>\n\n  <td class=xl27b width=158 style='border-top:none;border-left:none;width:119pt'>";
  private static final byte[] _wl_block151Bytes = _getBytes(_wl_block151);
  private static final String _wl_block152 = "</td>\n\n  <td class=xl27b width=268 style='border-top:none;border-left:none;width:201pt'>";
  private static final byte[] _wl_block152Bytes = _getBytes(_wl_block152);
  private static final String _wl_block153 = "</td>\n\n  <td class=xl27b width=160 style='border-top:none;border-left:none;width:120pt'>";
}
