package jsp_servlet._ccd_content;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.SpecTypeEnum;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.web.webactions.WebAction;
import com.ibm.ccd.common.web.webactions.gen.EditSpecWA;
import com.ibm.ccd.common.web.webactions.gen.NewSpecWA;
import com.ibm.ccd.common.web.webactions.gen.ViewSpecWA;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import javax.servlet.ServletResponse;
import javax.servlet.jsp.JspWriter;

import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

public final class __specs_console extends JspBase implements StaleIndicator {

    /**
     * Set to false only by _getBytes when encoding fails, and never reset afterwards.
     */
    private static boolean _WL_ENCODED_BYTES_OK = true;


/**
 * Dump out a list of specs for the given type.
 * @param spec_type    the spec type to list
 * @param specs        the specs of the given spec type; if null or empty then the add link
 *   and a "not found" row are output
 * @param with_check_box   if true then a check box will be output with each spec in the list
 */
public void displaySpecs(AustinContext context, TableBean section_container, SpecTypeEnum spec_type, String[][] specs, boolean with_check_box)
{
    // spec_type must not be null. Its label is used in the header and in the not-found message.
    String spec_type_string = spec_type.toString(context);

    // The header is added even when no specs are found. Its second cell always holds the link for
    // creating a new spec of this type.
    section_container.addHeader(
        new String[] {
            spec_type_string
          ,"" + new NewSpecWA(context, -1, spec_type.db).getSubmit(true) + ""
        }
    );
    // This one array is overwritten on every iteration and passed to each addRow. Nothing kept
    // from an earlier call may depend on it staying unchanged.
    String[] row = new String[2];
    // A null or empty specs array gives a single row with the not-found message and an empty
    // second cell.
    if (specs != null && specs.length != 0)
    {
        WebAction view_edit_url     = null;
        int       spec_id           = 0;
        for (int i = 0; i < specs.length; ++i)
        {
            row[0]  = specs[i][1];
            // The first column must parse as an int. Otherwise NumberFormatException ends the
            // listing, and the rows already added stay in the table.
            spec_id = Integer.parseInt(specs[i][0]);
            // The check box name spec_ids must match the name that the export and delete scripts
            // read from export_many_form. The check box value is the spec's id column as given.
            String  check_box_string
                = (with_check_box ? "&nbsp;" + "<input type=\"checkbox\" name=\"spec_ids\" value=\"" + specs[i][0] + "\">" : "");

            // The edit link needs modify access, and also either a third column other than the
            // exact text "-2" or an Austin context. Otherwise a view link is used. The third
            // column is read only when access is granted, but then it must not be null.
            view_edit_url
                = (context.getSecurityContext().hasAccess(ObjectActionInfo.Spec__modify_spec) && (!specs[i][2].equals(Integer.toString(-2)) || context.isAustin())
                      ? (WebAction) new EditSpecWA(context, spec_id, spec_type.db)
                      : (WebAction) new ViewSpecWA(context, spec_id, spec_type.db));

            // The second cell is a small table that holds the view or edit link and, if requested,
            // the check box.
            row[1]
                = "<table cellspacing='0' border='0' cellpadding='1'><tr><td>\n"
                  +  view_edit_url.getSubmit(true)
                  +  "</td><td>" + check_box_string + "</td></tr></table>\n";
            section_container.addRow(row);
        }
    }
    else
    {
        // The spec type label is passed as the message argument so the text names the type that
        // was empty.
        row[0] = context.getMessage(ResourceList.CATEGORY_INFO_NOT_FOUND, new Object[] { spec_type_string }).toString();
        row[1] = "";
        section_container.addRow(row);
    }
}


/**
 * Returns true as soon as this page or any of its included fragments is reported stale. The list
 * must stay the same as in _staticIsStale.
 */
public boolean _isStale()
    {
        // This cast requires the servlet context to implement StaleChecker, or ClassCastException
        // is thrown.
        StaleChecker sc = (StaleChecker)this.getServletConfig().getServletContext();
if (sc.isResourceStale("/ccd_content/specs_console.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles"))
{
return true;
}
if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
{
return true;
}
if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
{
return true;
}
if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
{
return true;
}
if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
{
return true;
}
if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
{
return true;
}
return false;
}


    /**
     * Same checks as _isStale, but the checker is passed in so no instance is needed. Keep both
     * lists in step.
     */
    public static boolean _staticIsStale(StaleChecker sc)
{
if (sc.isResourceStale("/ccd_content/specs_console.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles"))
{
return true;
}
if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
{
return true;
}
if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
{
return true;
}
if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
{
return true;
}
if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
{
return true;
}
if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
{
return true;
}
return false;
}


    /**
     * Each text block is stored twice, as a string and as bytes, and _writeText picks one per
     * response. Any edit to a string must be matched by its bytes field, which the static block
     * below fills.
     */
    private static final String  _wl_block203 = "\n\n                      </font></td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='949494'>";
    private static final byte[]  _wl_block203Bytes;
    private static final String  _wl_block204 = "</td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='545454'>";
    private static final byte[]  _wl_block204Bytes;
    private static final String  _wl_block205 = "</td>\n                    </tr>\n                  </table>\n                </td>\n              </tr>\n            </table>\n\n";
    private static final byte[]  _wl_block205Bytes;
    private static final String  _wl_block206 = "\n          </td>\n        </tr>\n      </table>\n    </td>\n  </tr>\n  <tr>\n    <td height='1' bgcolor='646464'>";
    private static final byte[]  _wl_block206Bytes;
    private static final String  _wl_block207 = "</td>\n  </tr>\n  <tr>\n    <td height='1' bgcolor='040404'>";
    private static final byte[]  _wl_block207Bytes;
    private static final String  _wl_block208 = "</td>\n  </tr>\n</table>\n\n\n<!-- ************************************************************** -->\n\n";
    private static final byte[]  _wl_block208Bytes;
    /**
     * This form opens its results in a new window (TARGET _blank). The hidden doit field is filled
     * in by the submit scripts below.
     */
    private static final String  _wl_block209 = "\n\n<br>\n\n<form method=post name=export_many_form action='";
    private static final byte[]  _wl_block209Bytes;
    private static final String  _wl_block210 = "'  TARGET=\"_blank\">\n<input type=hidden name=doit value=''>\n<input type=hidden name=spec_type value='";
    private static final byte[]  _wl_block210Bytes;
    private static final String  _wl_block211 = "'>\n<input type=hidden name=alpha value='";
    private static final byte[]  _wl_block211Bytes;
    private static final String  _wl_block212 = "'>\n";
    private static final byte[]  _wl_block212Bytes;
    private static final String  _wl_block213 = "\n\n";
    private static final byte[]  _wl_block213Bytes;
    private static final String  _wl_block214 = "\n\n";
    private static final byte[]  _wl_block214Bytes;
    private static final String  _wl_block215 = "\n\n";
    private static final byte[]  _wl_block215Bytes;
    private static final String  _wl_block216 = "\n\n";
    private static final byte[]  _wl_block216Bytes;
    private static final String  _wl_block217 = "\n\n</form>\n\n<form method=post name=spec_form action='";
    private static final byte[]  _wl_block217Bytes;
    private static final String  _wl_block218 = "'>\n    <input type=hidden name=doit value=''>\n    <input type=hidden name=specid value=''>\n    <input type=hidden name=spec_type value='";
    private static final byte[]  _wl_block218Bytes;
    private static final String  _wl_block219 = "'>\n    <input type=hidden name=alpha value='";
    private static final byte[]  _wl_block219Bytes;
    private static final String  _wl_block220 = "'>\n    ";
    private static final byte[]  _wl_block220Bytes;
    private static final String  _wl_block221 = "\n</form>\n\n<form method=post name=export_spec_form action='";
    private static final byte[]  _wl_block221Bytes;
    private static final String  _wl_block222 = "' TARGET=\"_blank\">\n    <input type=hidden name=doit value=''>\n    <input type=hidden name=spec_id value=''>\n    <input type=hidden name=spec_type value='";
    private static final byte[]  _wl_block222Bytes;
    private static final String  _wl_block223 = "'>\n    <input type=hidden name=alpha value='";
    private static final byte[]  _wl_block223Bytes;
    private static final String  _wl_block224 = "'>\n    ";
    private static final byte[]  _wl_block224Bytes;
    private static final String  _wl_block225 = "\n</form>\n\n<form method=post name=delete_spec_form action='";
    private static final byte[]  _wl_block225Bytes;
    private static final String  _wl_block226 = "'>\n    <input type=hidden name=doit value=''>\n    <input type=hidden name=spec_id value=''>\n    <input type=hidden name=spec_type value='";
    private static final byte[]  _wl_block226Bytes;
    private static final String  _wl_block227 = "'>\n    <input type=hidden name=alpha value='";
    private static final byte[]  _wl_block227Bytes;
    private static final String  _wl_block228 = "'>\n    ";
    private static final byte[]  _wl_block228Bytes;
    /**
     * The scripts check the spec_ids boxes. These exist only when displaySpecs ran with
     * with_check_box true.
     */
    private static final String  _wl_block229 = "\n</form>\n\n<script language=\"JavaScript\">\n    function submitExportXMLForm()\n    {\n        var formObj = document.export_many_form;\n        if (checkAtLeastOneCheckBoxIsCheckedOrPopError(formObj.spec_ids, \"";
    private static final byte[]  _wl_block229Bytes;
    private static final String  _wl_block230 = "\"))\n        {\n            formObj.doit.value = 'exportXML';\n            formObj.submit();\n            return true;\n        }\n    }\n    function submitExportXSDForm()\n    {\n         var formObj = document.export_many_form;\n        if (checkAtLeastOneCheckBoxIsCheckedOrPopError(formObj.spec_ids, \"";
    private static final byte[]  _wl_block230Bytes;
    private static final String  _wl_block231 = "\"))\n        {\n            formObj.doit.value = 'exportXSD';\n            formObj.submit();\n            return true;\n        }\n    }\n    function submitImportForm()\n    {\n        var formObj = document.export_spec_form;\n        formObj.doit.value = 'import';\n        formObj.submit();\n        return true;\n    }\n    function submitDeleteForm()\n    {\n        var formObj = document.export_many_form;\n        //i18n_begin devuser 2004-08-31\n        if (checkAtLeastOneCheckBoxIsCheckedOrPopError(formObj.spec_ids, SPEC_CONSOLE.CHECK_SPEC_TO_DELETE_JS))\n   \t\t{\n       \t \tif (confirm(SPEC_CONSOLE.DELETE_SELECTED_SPEC_JS))\n       \t \t{\n\t\t       \t//i18n_end\n\t\t        formObj.action = '";
    private static final byte[]  _wl_block231Bytes;
    private static final String  _wl_block232 = "';\n\t\t        formObj.target = '_self';\n\t\t        formObj.doit.value = 'delete';\n\t\t        formObj.submit();\n\t\t        return true;\n        \t}\n        }\n    }\n\n    function submitSpecConsole(spec_type, alpha)\n    {\n        var formObj = document.submit_spec_form;\n        formObj.doit.value = 'view';\n        formObj.spec_type.value = spec_type;\n        formObj.alpha.value = alpha;\n        formObj.submit();\n        return true;\n    }\n</script>\n\n";
    private static final byte[]  _wl_block232Bytes;
    private static final String  _wl_block233 = "\n";
    private static final byte[]  _wl_block233Bytes;
    private static final String  _wl_block234 = "\n";
    private static final byte[]  _wl_block234Bytes;
    private static final String  _wl_block235 = "\n\n";
    private static final byte[]  _wl_block235Bytes;
    private static final String  _wl_block236 = "\n\n";
    private static final byte[]  _wl_block236Bytes;
    private static final String  _wl_block237 = "\n";
    private static final byte[]  _wl_block237Bytes;
    private static final String  _wl_block238 = "\n";
    private static final byte[]  _wl_block238Bytes;
    private static final String  _wl_block239 = "\n";
    private static final byte[]  _wl_block239Bytes;
    private static final String  _wl_block240 = "\n\n\n<!-- start footer -->\n\n";
    private static final byte[]  _wl_block240Bytes;
    private static final String  _wl_block241 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final byte[]  _wl_block241Bytes;
    private static final String  _wl_block242 = "\n// alert(sPerformance);\n</script>\n\n";
    private static final byte[]  _wl_block242Bytes;
    private static final String  _wl_block243 = "\n\n</body>\n</html>\n";
    private static final byte[]  _wl_block243Bytes;
    private static final String  _wl_block244 = "\n";
    private static final byte[]  _wl_block244Bytes;
    private static final String  _wl_block245 = "\n";
    private static final byte[]  _wl_block245Bytes;
    private static final String  _wl_block246 = "\n";
    private static final byte[]  _wl_block246Bytes;
    private static final String  _wl_block247 = "\n";
    private static final byte[]  _wl_block247Bytes;
    private static final String  _wl_block248 = "\n";
    private static final byte[]  _wl_block248Bytes;
    private static final String  _wl_block249 = "\n";
    /**
     * Delete reuses export_many_form but swaps its action and target to _self. The export buttons
     * keep the form's _blank target.
     */
    private static final byte[]  _wl_block249Bytes;
    private static final String  _wl_block250 = "\n";
    private static final byte[]  _wl_block250Bytes;
    private static final String  _wl_block251 = "\n";
    private static final byte[]  _wl_block251Bytes;
    private static final String  _wl_block252 = "\n";
    private static final byte[]  _wl_block252Bytes;
    private static final String  _wl_block253 = "\n";
    private static final byte[]  _wl_block253Bytes;
    private static final String  _wl_block254 = "\n";
    private static final byte[]  _wl_block254Bytes;
    private static final String  _wl_block255 = "\n\n";
    private static final byte[]  _wl_block255Bytes;
    private static final String  _wl_block256 = "\n";
    private static final byte[]  _wl_block256Bytes;
    private static final String  _wl_block257 = "\n";
    private static final byte[]  _wl_block257Bytes;
    private static final String  _wl_block258 = "\n";
    private static final byte[]  _wl_block258Bytes;
    private static final String  _wl_block259 = "\n";
    private static final byte[]  _wl_block259Bytes;

 /**
  * Static initializers run in source order, so the flag's "= true" at its declaration runs before
  * this block. If a _getBytes call clears it, it stays false. Moving the declaration below this
  * block would reset it to true after a failure.
  */
 static
    {
        _wl_block203Bytes = _getBytes(_wl_block203);
        _wl_block204Bytes = _getBytes(_wl_block204);
        _wl_block205Bytes = _getBytes(_wl_block205);
        _wl_block206Bytes = _getBytes(_wl_block206);
        _wl_block207Bytes = _getBytes(_wl_block207);
        _wl_block208Bytes = _getBytes(_wl_block208);
        _wl_block209Bytes = _getBytes(_wl_block209);
        _wl_block210Bytes = _getBytes(_wl_block210);
        _wl_block211Bytes = _getBytes(_wl_block211);
        _wl_block212Bytes = _getBytes(_wl_block212);
        _wl_block213Bytes = _getBytes(_wl_block213);
        _wl_block214Bytes = _getBytes(_wl_block214);
        _wl_block215Bytes = _getBytes(_wl_block215);
        _wl_block216Bytes = _getBytes(_wl_block216);
        _wl_block217Bytes = _getBytes(_wl_block217);
        _wl_block218Bytes = _getBytes(_wl_block218);
        _wl_block219Bytes = _getBytes(_wl_block219);
        _wl_block220Bytes = _getBytes(_wl_block220);
        _wl_block221Bytes = _getBytes(_wl_block221);
        _wl_block222Bytes = _getBytes(_wl_block222);
        _wl_block223Bytes = _getBytes(_wl_block223);
        _wl_block224Bytes = _getBytes(_wl_block224);
        _wl_block225Bytes = _getBytes(_wl_block225);
        _wl_block226Bytes = _getBytes(_wl_block226);
        _wl_block227Bytes = _getBytes(_wl_block227);
        _wl_block228Bytes = _getBytes(_wl_block228);
        _wl_block229Bytes = _getBytes(_wl_block229);
        _wl_block230Bytes = _getBytes(_wl_block230);
        _wl_block231Bytes = _getBytes(_wl_block231);
        _wl_block232Bytes = _getBytes(_wl_block232);
        _wl_block233Bytes = _getBytes(_wl_block233);
        _wl_block234Bytes = _getBytes(_wl_block234);
        _wl_block235Bytes = _getBytes(_wl_block235);
        _wl_block236Bytes = _getBytes(_wl_block236);
        _wl_block237Bytes = _getBytes(_wl_block237);
        _wl_block238Bytes = _getBytes(_wl_block238);
        _wl_block239Bytes = _getBytes(_wl_block239);
        _wl_block240Bytes = _getBytes(_wl_block240);
        _wl_block241Bytes = _getBytes(_wl_block241);
        _wl_block242Bytes = _getBytes(_wl_block242);
        _wl_block243Bytes = _getBytes(_wl_block243);
        _wl_block244Bytes = _getBytes(_wl_block244);
        _wl_block245Bytes = _getBytes(_wl_block245);
        _wl_block246Bytes = _getBytes(_wl_block246);
        _wl_block247Bytes = _getBytes(_wl_block247);
        _wl_block248Bytes = _getBytes(_wl_block248);
        _wl_block249Bytes = _getBytes(_wl_block249);
        _wl_block250Bytes = _getBytes(_wl_block250);
        _wl_block251Bytes = _getBytes(_wl_block251);
        _wl_block252Bytes = _getBytes(_wl_block252);
        _wl_block253Bytes = _getBytes(_wl_block253);
        _wl_block254Bytes = _getBytes(_wl_block254);
        _wl_block255Bytes = _getBytes(_wl_block255);
        _wl_block256Bytes = _getBytes(_wl_block256);
        _wl_block257Bytes = _getBytes(_wl_block257);
        _wl_block258Bytes = _getBytes(_wl_block258);
        _wl_block259Bytes = _getBytes(_wl_block259);
    }

    /**
     * Pre-encoded bytes are used only if every block encoded and the response charset is one
     * accepted by _hasEncodingChanged. Otherwise the writer encodes the string itself. The byte
     * path assumes out is a ByteWriter.
     */
    private static void _writeText(ServletResponse response, JspWriter out, String value, byte[] bytes)
        throws IOException
    {
        if ((!_WL_ENCODED_BYTES_OK) ||
            (_hasEncodingChanged(response)))
        {
            out.print(value);
        }
        else
        {
            ((ByteWriter)out).write(bytes, value);
        }
    }

    /**
     * Only the listed charset names count as unchanged. Any other name, including a null encoding,
     * returns true and forces the string path.
     */
    private static boolean _hasEncodingChanged(ServletResponse response)
    {
        String currentCharSet = response.getCharacterEncoding();
        if (    "ISO-8859-1".equals(currentCharSet) ||
                "Cp1252"    .equals(currentCharSet) ||
                "ISO8859_1" .equals(currentCharSet) ||
                "ASCII"     .equals(currentCharSet)
        )
        {
            return false;
        }
        else if ("ISO8859_1".equals(currentCharSet))
        {
            return false;
        }
        return true;
    }

    /**
     * A failed encoding clears _WL_ENCODED_BYTES_OK for the whole class, so every later _writeText
     * prints the string instead. The null returned here is then never passed to the writer.
     */
    private static byte[] _getBytes(String s)
    {
        try
        {
            return s.getBytes("ISO8859_1");
        }
        catch (UnsupportedEncodingException e)
        {
            _WL_ENCODED_BYTES_OK = false;
            return null;
        }
    }
}
