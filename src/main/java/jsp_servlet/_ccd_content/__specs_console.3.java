package jsp_servlet._ccd_content;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * Page class whose static fields hold fixed HTML fragments. Each String fragment has a byte-array
 * twin built once when the class is initialised, so the same markup never needs re-encoding per
 * request. Fragments are meant to be written in numeric order with other output between them,
 * because most end inside an open tag or cell.
 */
public final class __specs_console extends JspBase implements StaleIndicator {

    /**
     * Unlike its neighbours, this byte array is built straight from a literal with no String
     * constant beside it. Edit the literal here; no companion field exists.
     */
    private static final byte[] _wl_block128Bytes = _getBytes("</td>\n                    </tr>\n                    <tr>\n                      <td height='16' bgcolor='c4c4c4' nowrap valign='middle' align='center'><font color='#000000' face='Arial, Helvetica, sans-serif' size='1'>\n");

    /**
     * A compile-time constant String, so the byte field below can use it whatever the declaration
     * order. The same holds for every String/byte pair in this class.
     */
    private static final String _wl_block129 ="\n</font></td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='949494'>";

    /**
     * Derived from the String above, so editing that String is enough; the two cannot drift apart.
     */
    private static final byte[] _wl_block129Bytes = _getBytes(_wl_block129);

    private static final String _wl_block130 ="</td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='545454'>";

    private static final byte[] _wl_block130Bytes = _getBytes(_wl_block130);

    private static final String _wl_block131 ="</td>\n                    </tr>\n                  </table>\n";

    private static final byte[] _wl_block131Bytes = _getBytes(_wl_block131);

    /**
     * Closes the current column cell and opens the next 25%-wide one. The blocks that follow (133
     * to 145) repeat the same button layout, and the pattern recurs every 13 blocks up to block
     * 196.
     */
    private static final String _wl_block132 ="\n                </td>\n                <td width=25%>\n";

    private static final byte[] _wl_block132Bytes = _getBytes(_wl_block132);

    /**
     * Starts one bevelled button: a 5-row table whose side spacer cells use rowspan='5' to span
     * every row. Heights add up to the table's height='20': 1 (e4e4e4) + 1 (d4d4d4) + 16 (c4c4c4
     * label row) + 1 (949494) + 1 (545454) = 20. Changing a row height or the row count means
     * updating both the rowspan and the table height.
     */
    private static final String _wl_block133 ="\n                  <table border='0' cellspacing='0' cellpadding='0' height='20' width='100%' style='cursor:hand;'>\n                    <tr>\n                      <td rowspan='5' width=7>";

    private static final byte[] _wl_block133Bytes = _getBytes(_wl_block133);

    /**
     * Top highlight row; the shades darken from e4e4e4 down to 545454 to draw the bevel. Colours
     * are given without a leading '#', matching every other bgcolor in this class.
     */
    private static final String _wl_block134 ="</td>\n                      <td height='1' bgcolor='e4e4e4'>";

    private static final byte[] _wl_block134Bytes = _getBytes(_wl_block134);

    /**
     * Ends with an open row and no closing cell, so whatever is written next becomes the next cell
     * of the first row.
     */
    private static final String _wl_block135 ="</td>\n                      ";

    /**
     * Opens a second 7-wide spacer cell with the same rowspan='5' as the first. The content
     * written after it must close the cell, which the next fragment does with "</td>".
     */
    private static final byte[] _wl_block135Bytes = _getBytes(_wl_block135);

    private static final String _wl_block136 ="\n                        <td rowspan='5' width=7>";

    private static final byte[] _wl_block136Bytes = _getBytes(_wl_block136);

    private static final String _wl_block137 ="</td>\n                      ";

    private static final byte[] _wl_block137Bytes = _getBytes(_wl_block137);

    private static final String _wl_block138 ="\n                        <td rowspan='5' width=7>";

    private static final byte[] _wl_block138Bytes = _getBytes(_wl_block138);

    private static final String _wl_block139 ="</td>\n                      ";

    private static final byte[] _wl_block139Bytes = _getBytes(_wl_block139);

    /**
     * Closes the first row and opens the 1-pixel d4d4d4 row; the spacer cells above already cover
     * this row through rowspan.
     */
    private static final String _wl_block140 ="\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='d4d4d4'>";

    private static final byte[] _wl_block140Bytes = _getBytes(_wl_block140);

    /**
     * Opens the 16-high label cell. This copy ends in two newlines where the similar ones for
     * blocks 128, 154, 167 and 193 end in one, so these fragments are not interchangeable byte for
     * byte.
     */
    private static final String _wl_block141 ="</td>\n                    </tr>\n                    <tr>\n                      <td height='16' bgcolor='c4c4c4' nowrap valign='middle' align='center'><font color='#000000' face='Arial, Helvetica, sans-serif' size='1'>\n\n";

    private static final byte[] _wl_block141Bytes = _getBytes(_wl_block141);

    /**
     * Closes the label's font and cell, then opens the first of the two dark shadow rows.
     */
    private static final String _wl_block142 ="\n</font></td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='949494'>";

    private static final byte[] _wl_block142Bytes = _getBytes(_wl_block142);

    private static final String _wl_block143 ="</td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='545454'>";

    private static final byte[] _wl_block143Bytes = _getBytes(_wl_block143);

    /**
     * Closes the button table only; the surrounding 25%-wide cell stays open until the next block.
     */
    private static final String _wl_block144 ="</td>\n                    </tr>\n                  </table>\n";

    private static final byte[] _wl_block144Bytes = _getBytes(_wl_block144);

    private static final String _wl_block145 ="\n                </td>\n                <td width=25%>\n";

    private static final byte[] _wl_block145Bytes = _getBytes(_wl_block145);

    private static final String _wl_block146 ="\n                  <table border='0' cellspacing='0' cellpadding='0' height='20' width='100%' style='cursor:hand;'>\n                    <tr>\n                      <td rowspan='5' width=7>";

    private static final byte[] _wl_block146Bytes = _getBytes(_wl_block146);

    private static final String _wl_block147 ="</td>\n                      <td height='1' bgcolor='e4e4e4'>";

    private static final byte[] _wl_block147Bytes = _getBytes(_wl_block147);

    private static final String _wl_block148 ="</td>\n                      ";

    private static final byte[] _wl_block148Bytes = _getBytes(_wl_block148);

    private static final String _wl_block149 ="\n                        <td rowspan='5' width=7>";

    private static final byte[] _wl_block149Bytes = _getBytes(_wl_block149);

    private static final String _wl_block150 ="</td>\n                      ";

    private static final byte[] _wl_block150Bytes = _getBytes(_wl_block150);

    private static final String _wl_block151 ="\n                        <td rowspan='5' width=7>";

    private static final byte[] _wl_block151Bytes = _getBytes(_wl_block151);

    private static final String _wl_block152 ="</td>\n                      ";

    private static final byte[] _wl_block152Bytes = _getBytes(_wl_block152);

    private static final String _wl_block153 ="\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='d4d4d4'>";

    private static final byte[] _wl_block153Bytes = _getBytes(_wl_block153);

    private static final String _wl_block154 ="</td>\n                    </tr>\n                    <tr>\n                      <td height='16' bgcolor='c4c4c4' nowrap valign='middle' align='center'><font color='#000000' face='Arial, Helvetica, sans-serif' size='1'>\n";

    private static final byte[] _wl_block154Bytes = _getBytes(_wl_block154);

    private static final String _wl_block155 ="\n</font></td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='949494'>";

    private static final byte[] _wl_block155Bytes = _getBytes(_wl_block155);

    private static final String _wl_block156 ="</td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='545454'>";

    private static final byte[] _wl_block156Bytes = _getBytes(_wl_block156);

    private static final String _wl_block157 ="</td>\n                    </tr>\n                  </table>\n";

    private static final byte[] _wl_block157Bytes = _getBytes(_wl_block157);

    private static final String _wl_block158 ="\n                </td>\n                <td width=25%>\n";

    private static final byte[] _wl_block158Bytes = _getBytes(_wl_block158);

    private static final String _wl_block159 ="\n                  <table border='0' cellspacing='0' cellpadding='0' height='20' width='100%' style='cursor:hand;'>\n                    <tr>\n                      <td rowspan='5' width=7>";

    private static final byte[] _wl_block159Bytes = _getBytes(_wl_block159);

    private static final String _wl_block160 ="</td>\n                      <td height='1' bgcolor='e4e4e4'>";

    private static final byte[] _wl_block160Bytes = _getBytes(_wl_block160);

    private static final String _wl_block161 ="</td>\n                      ";

    private static final byte[] _wl_block161Bytes = _getBytes(_wl_block161);

    private static final String _wl_block162 ="\n                        <td rowspan='5' width=7>";

    private static final byte[] _wl_block162Bytes = _getBytes(_wl_block162);

    private static final String _wl_block163 ="</td>\n                      ";

    private static final byte[] _wl_block163Bytes = _getBytes(_wl_block163);

    private static final String _wl_block164 ="\n                        <td rowspan='5' width=7>";

    private static final byte[] _wl_block164Bytes = _getBytes(_wl_block164);

    private static final String _wl_block165 ="</td>\n                      ";

    private static final byte[] _wl_block165Bytes = _getBytes(_wl_block165);

    private static final String _wl_block166 ="\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='d4d4d4'>";

    private static final byte[] _wl_block166Bytes = _getBytes(_wl_block166);

    private static final String _wl_block167 ="</td>\n                    </tr>\n                    <tr>\n                      <td height='16' bgcolor='c4c4c4' nowrap valign='middle' align='center'><font color='#000000' face='Arial, Helvetica, sans-serif' size='1'>\n";

    private static final byte[] _wl_block167Bytes = _getBytes(_wl_block167);

    private static final String _wl_block168 ="\n</font></td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='949494'>";

    private static final byte[] _wl_block168Bytes = _getBytes(_wl_block168);

    private static final String _wl_block169 ="</td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='545454'>";

    private static final byte[] _wl_block169Bytes = _getBytes(_wl_block169);

    private static final String _wl_block170 ="</td>\n                    </tr>\n                  </table>\n";

    private static final byte[] _wl_block170Bytes = _getBytes(_wl_block170);

    private static final String _wl_block171 ="\n                </td>\n                <td width=25%>\n";

    private static final byte[] _wl_block171Bytes = _getBytes(_wl_block171);

    private static final String _wl_block172 ="\n                  <table border='0' cellspacing='0' cellpadding='0' height='20' width='100%' style='cursor:hand;'>\n                    <tr>\n                      <td rowspan='5' width=7>";

    private static final byte[] _wl_block172Bytes = _getBytes(_wl_block172);

    private static final String _wl_block173 ="</td>\n                      <td height='1' bgcolor='e4e4e4'>";

    private static final byte[] _wl_block173Bytes = _getBytes(_wl_block173);

    private static final String _wl_block174 ="</td>\n                      ";

    private static final byte[] _wl_block174Bytes = _getBytes(_wl_block174);

    private static final String _wl_block175 ="\n                        <td rowspan='5' width=7>";

    private static final byte[] _wl_block175Bytes = _getBytes(_wl_block175);

    private static final String _wl_block176 ="</td>\n                      ";

    private static final byte[] _wl_block176Bytes = _getBytes(_wl_block176);

    private static final String _wl_block177 ="\n                        <td rowspan='5' width=7>";

    private static final byte[] _wl_block177Bytes = _getBytes(_wl_block177);

    private static final String _wl_block178 ="</td>\n                      ";

    private static final byte[] _wl_block178Bytes = _getBytes(_wl_block178);

    private static final String _wl_block179 ="\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='d4d4d4'>";

    private static final byte[] _wl_block179Bytes = _getBytes(_wl_block179);

    private static final String _wl_block180 ="</td>\n                    </tr>\n                    <tr>\n                      <td height='16' bgcolor='c4c4c4' nowrap valign='middle' align='center'><font color='#000000' face='Arial, Helvetica, sans-serif' size='1'>\n\n";

    private static final byte[] _wl_block180Bytes = _getBytes(_wl_block180);

    private static final String _wl_block181 ="\n</font></td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='949494'>";

    private static final byte[] _wl_block181Bytes = _getBytes(_wl_block181);

    private static final String _wl_block182 ="</td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='545454'>";

    private static final byte[] _wl_block182Bytes = _getBytes(_wl_block182);

    private static final String _wl_block183 ="</td>\n                    </tr>\n                  </table>\n";

    private static final byte[] _wl_block183Bytes = _getBytes(_wl_block183);

    /**
     * Same role as the other 25% column openers, but with trailing spaces after "</td>". The
     * output is not identical, so this block cannot be merged with its siblings by text
     * comparison.
     */
    private static final String _wl_block184 ="\n                </td>                \n                <td width=25%>\n";

    private static final byte[] _wl_block184Bytes = _getBytes(_wl_block184);

    private static final String _wl_block185 ="\n                  <table border='0' cellspacing='0' cellpadding='0' height='20' width='100%' style='cursor:hand;'>\n                    <tr>\n                      <td rowspan='5' width=7>";

    private static final byte[] _wl_block185Bytes = _getBytes(_wl_block185);

    private static final String _wl_block186 ="</td>\n                      <td height='1' bgcolor='e4e4e4'>";

    private static final byte[] _wl_block186Bytes = _getBytes(_wl_block186);

    private static final String _wl_block187 ="</td>\n                      ";

    private static final byte[] _wl_block187Bytes = _getBytes(_wl_block187);

    private static final String _wl_block188 ="\n                        <td rowspan='5' width=7>";

    private static final byte[] _wl_block188Bytes = _getBytes(_wl_block188);

    private static final String _wl_block189 ="</td>\n                      ";

    private static final byte[] _wl_block189Bytes = _getBytes(_wl_block189);

    private static final String _wl_block190 ="\n                        <td rowspan='5' width=7>";

    private static final byte[] _wl_block190Bytes = _getBytes(_wl_block190);

    private static final String _wl_block191 ="</td>\n                      ";

    private static final byte[] _wl_block191Bytes = _getBytes(_wl_block191);

    private static final String _wl_block192 ="\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='d4d4d4'>";

    private static final byte[] _wl_block192Bytes = _getBytes(_wl_block192);

    private static final String _wl_block193 ="</td>\n                    </tr>\n                    <tr>\n                      <td height='16' bgcolor='c4c4c4' nowrap valign='middle' align='center'><font color='#000000' face='Arial, Helvetica, sans-serif' size='1'>\n";

    private static final byte[] _wl_block193Bytes = _getBytes(_wl_block193);

    private static final String _wl_block194 ="\n</font></td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='949494'>";

    private static final byte[] _wl_block194Bytes = _getBytes(_wl_block194);

    private static final String _wl_block195 ="</td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='545454'>";

    private static final byte[] _wl_block195Bytes = _getBytes(_wl_block195);

    private static final String _wl_block196 ="</td>\n                    </tr>\n                  </table>\n";

    private static final byte[] _wl_block196Bytes = _getBytes(_wl_block196);

    /**
     * Closes the last column cell, the row and the table that hold the row of 25% buttons.
     */
    private static final String _wl_block197 ="\n                </td>\n              </tr>\n            </table>\n";

    private static final byte[] _wl_block197Bytes = _getBytes(_wl_block197);

    /**
     * Starts a separate full-width bar. Its outer table uses cellpadding='1', and its inner table
     * has the same 20-high, five-row bevel, with 20-wide spacer cells instead of 7-wide ones.
     */
    private static final String _wl_block198 ="\n\n            <table width='100%' border='0' cellspacing='0' cellpadding='1'>\n              <tr>\n                <td>\n                  <table width='100%' border='0' cellspacing='0' cellpadding='0' height='20'>\n                    <tr>\n                      <td rowspan='5' width=20>";

    private static final byte[] _wl_block198Bytes = _getBytes(_wl_block198);

    private static final String _wl_block199 ="</td>\n                      <td height='1' bgcolor='e4e4e4'>";

    private static final byte[] _wl_block199Bytes = _getBytes(_wl_block199);

    /**
     * Right-hand 20-wide spacer. It also spans all five rows, so it is written inside the first
     * row, right after the e4e4e4 cell.
     */
    private static final String _wl_block200 ="</td>\n                      <td rowspan='5' width=20>";

    private static final byte[] _wl_block200Bytes = _getBytes(_wl_block200);

    private static final String _wl_block201 ="</td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='d4d4d4'>";

    private static final byte[] _wl_block201Bytes = _getBytes(_wl_block201);

    /**
     * Opens the bar's label cell. Like block 141 it ends in two newlines; whatever is written next
     * must close the font and cell that this fragment leaves open.
     */
    private static final String _wl_block202 ="</td>\n                    </tr>\n                    <tr>\n                      <td height='16' bgcolor='c4c4c4' nowrap valign='middle' align='center'><font color='#000000' face='Arial, Helvetica, sans-serif' size='1'>\n\n";

    private static final byte[] _wl_block202Bytes = _getBytes(_wl_block202);


}
