/*
 * Serves the selective export page of an environment export and import tool, and also answers the
 * page's in-page requests. _jspService takes one of two paths. If the session holds an "EXPLORER"
 * object and the request carries an ACTION parameter, it handles one action against that explorer
 * and writes an HTML fragment. Otherwise it checks login and page access, then writes the full
 * page shell with header, session-timeout script, menu path and object-type list, and stores a new
 * explorer in the session. Session attributes "exportBean", "EXPLORER" and "ctx" carry state
 * between requests. Static text goes out through _writeText, which sends pre-encoded UTF-8 bytes
 * when the response charset still matches.
 */
package jsp_servlet._ccd_envexpimp;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ExportTypeEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.envexpimp.common.ObjTypeAndNames;
import com.ibm.ccd.envexpimp.common.ValidActionModeForType;
import com.ibm.ccd.envexpimp.view.ImpExpExplorer;
import com.ibm.ccd.envexpimp.view.ObjNameModeAndStatus;
import com.ibm.ccd.envexpimp.view.SelImpExpBean;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.StringTokenizer;
import java.util.TreeSet;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.StringUtils;

/**
 * Generated servlet for the JSP page /ccd_envexpimp/selective_exporter.jsp
 */
public final class __selective_exporter extends JspBase implements StaleIndicator
{
    /**
     * Page identifier that _jspService copies into pageNumber. It drives the view-access check,
     * the menu path, performance log labels and user-activity logging, and it is passed to the
     * TableBean that draws object lists. The field is static and not final, so one value is shared
     * by every request served by this class.
     */
    static int subMenu = ResourceList.PAGE_OBJ_SELECTIVE_EXPORT;

    //
    // START USER DECLARATIONS
    //

    /**
     * Translates the given action modes into localized labels.
     */
    String[] translateValidActionModes(AustinContext ctx, String actionMode[])
    {
        // The result has the same length as the input and the same order, so callers can index
        // labels in parallel with the mode array. A position stays null when its mode matches none
        // of the four recognised strings.
        String retArr[] = new String[actionMode.length];

        // Each mode is tested against all four strings in turn. The strings are distinct, so at
        // most one test assigns a label. For example, {"CREATE", "DELETE"} gives the localized
        // CREATE label at index 0 and the DELETE label at index 1.
        for (int i = 0; i < actionMode.length; i++)
        {
            // equals is called on the array element, so a null entry in actionMode throws
            // NullPointerException rather than producing a null label.
            if (actionMode[i].equals("CREATE_OR_UPDATE"))
            {
                retArr[i] = ctx.getMessage(ResourceList.ENVEXPIMP_INFO_CREATE_OR_UPDATE);
            }
            if (actionMode[i].equals("CREATE"))
            {
                retArr[i] = ctx.getMessage(ResourceList.ENVEXPIMP_INFO_CREATE);
            }
            if (actionMode[i].equals("UPDATE"))
            {
                retArr[i] = ctx.getMessage(ResourceList.ENVEXPIMP_INFO_UPDATE);
            }
            if (actionMode[i].equals("DELETE"))
            {
                retArr[i] = ctx.getMessage(ResourceList.ENVEXPIMP_INFO_DELETE);
            }
        }

        // The array returned here feeds both option lists: the per-type selects in the full page
        // and the per-object selects in the GETOBJECTS table.
        return retArr;
    }

    /**
     * Encodes text for use inside an HTML attribute or element body.
     */
    private static String escapeHtml(String s)
    {
        // String.valueOf(Object) turns a null argument into the four letters "null", so this
        // method never throws on null and prints that word instead.
        String str = String.valueOf(s);
        // Initial capacity equals the input length. The buffer grows when entities make the output
        // longer, as they do whenever one of the five special characters appears.
        StringBuffer sb = new StringBuffer(str.length());
        for (int i = 0; i < str.length(); i++)
        {
            char c = str.charAt(i);
            // Five characters are replaced and all others are copied unchanged. For example, a<b &
            // "c" becomes a&lt;b &amp; &quot;c&quot;. Single quotes become &#39;, so the result
            // can sit inside single-quoted attributes, which the object table uses, as well as
            // double-quoted ones.
            switch (c)
            {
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
     * Encodes text for use inside a single-quoted JavaScript string
     * that is itself placed in an HTML attribute.
     */
    private static String escapeJsInHtmlAttribute(String s)
    {
        // Backslashes are doubled first, so the backslashes added in front of quotes and line
        // breaks are not doubled again. For example, it's becomes it\'s and then, through
        // escapeHtml, it\&#39;s. The browser decodes the attribute back to it\'s, and the
        // JavaScript string literal then reads it's.
        String str = String.valueOf(s).replace("\\", "\\\\").replace("'", "\\'")
            .replace("\n", "\\n").replace("\r", "\\r");
        // HTML encoding comes last because the HTML parser decodes the attribute before the script
        // engine sees the string. The two layers are undone in the reverse order from how they are
        // applied here.
        return escapeHtml(str);
    }

    //
    // END USER DECLARATIONS
    //

    private static boolean _WL_ENCODED_BYTES_OK = true;
    /**
     * Charset used to pre-encode every text block, and the charset the response must still report
     * for the byte path in _writeText. _WL_ENCODED_BYTES_OK is declared above all _getBytes calls.
     * Its true initializer therefore runs first, and a false set by a failing _getBytes is not
     * overwritten later.
     */
    private static final String _WL_ORIGINAL_ENCODING = "UTF-8";
    /**
     * HTML comment block written as the very first output of every response, on both the fragment
     * path and the full-page path.
     */
    private static final String _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n" + 
        "- Licensed Materials - Property of Acme\n" + 
        "- 5724-I68\n" + 
        "-\n" + 
        "- (C) Copyright Acme Ltd. 2000, 2006\n" + 
        "-\n" + 
        "- US Government Users Restricted Rights - Use, duplication, or\n" + 
        "- disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.\n" + 
        "- {COPYRIGHT-END} -->\n" + 
        "\n";
    /**
     * Each text block is encoded once when the class loads and kept beside its string. _writeText
     * then chooses between the bytes and the string at each write. If encoding fails, the array is
     * null and the flag forces the string path.
     */
    private static final byte[] _wl_block0Bytes = _getBytes(_wl_block0);

    /**
     * Blocks like this one hold only line breaks or tabs. They shape the layout of the emitted
     * markup but not its meaning. Each is still named by a _writeText call in _jspService, so a
     * block and its call have to be removed together.
     */
    private static final String _wl_block1 = "\n";
    private static final byte[] _wl_block1Bytes = _getBytes(_wl_block1);

    private static final String _wl_block2 = "\n";
    private static final byte[] _wl_block2Bytes = _getBytes(_wl_block2);

    private static final String _wl_block3 = "\n";
    private static final byte[] _wl_block3Bytes = _getBytes(_wl_block3);

    private static final String _wl_block4 = "\n";
    private static final byte[] _wl_block4Bytes = _getBytes(_wl_block4);

    private static final String _wl_block5 = "\n";
    private static final byte[] _wl_block5Bytes = _getBytes(_wl_block5);

    private static final String _wl_block6 = "\n";
    private static final byte[] _wl_block6Bytes = _getBytes(_wl_block6);

    private static final String _wl_block7 = "\n";
    private static final byte[] _wl_block7Bytes = _getBytes(_wl_block7);

    private static final String _wl_block8 = "\n";
    private static final byte[] _wl_block8Bytes = _getBytes(_wl_block8);

    private static final String _wl_block9 = "\n";
    private static final byte[] _wl_block9Bytes = _getBytes(_wl_block9);

    private static final String _wl_block10 = "\n";
    private static final byte[] _wl_block10Bytes = _getBytes(_wl_block10);

    private static final String _wl_block11 = "\n";
    private static final byte[] _wl_block11Bytes = _getBytes(_wl_block11);

    private static final String _wl_block12 ="\n\n" + 
        "\n\n";
    private static final byte[] _wl_block12Bytes = _getBytes(_wl_block12);

    private static final String _wl_block13 = "\n\n";
    private static final byte[] _wl_block13Bytes = _getBytes(_wl_block13);

    private static final String _wl_block14 = "\n";
    private static final byte[] _wl_block14Bytes = _getBytes(_wl_block14);

    private static final String _wl_block15 = "\n";
    private static final byte[] _wl_block15Bytes = _getBytes(_wl_block15);

    private static final String _wl_block16 ="\n" + 
        "\t\t\t";
    private static final byte[] _wl_block16Bytes = _getBytes(_wl_block16);

    private static final String _wl_block17 ="\n" + 
        "\t\t\t";
    private static final byte[] _wl_block17Bytes = _getBytes(_wl_block17);

    /**
     * Opens the success row for SAVESELECTION. The explorer's translated save status is printed
     * between this block and block 19, which closes the div.
     */
    private static final String _wl_block18 ="\n" + 
        "\t\t\t\t<div class=\"successRow\"> \n" + 
        "\t\t\t\t";
    private static final byte[] _wl_block18Bytes = _getBytes(_wl_block18);

    private static final String _wl_block19 ="\n" + 
        "\t\t\t\t</div>\n" + 
        "\t\t\t\t";
    private static final byte[] _wl_block19Bytes = _getBytes(_wl_block19);

    /**
     * Warning row for a failed object-selection save. Its text is fixed inside the block, unlike
     * the type-selection warning, which prints a message from ctx.getMessage between blocks 25 and
     * 26.
     */
    private static final String _wl_block20 ="\n" + 
        "\t\t\t\t<div class=\"warningRow\"> \n" + 
        "\t\t\t\tError saving type selection\n" + 
        "\t\t\t\t</div>\n" + 
        "\t\t\t\t";
    private static final byte[] _wl_block20Bytes = _getBytes(_wl_block20);

    private static final String _wl_block21 = "\n\t\t\t";
    private static final byte[] _wl_block21Bytes = _getBytes(_wl_block21);

    private static final String _wl_block22 = "\n" + 
        "\t\t\t";
    private static final byte[] _wl_block22Bytes = _getBytes(_wl_block22);

    /**
     * Success wrapper for SAVETYPESELECTION. The localized "type selection saved" message is
     * printed between this block and block 24.
     */
    private static final String _wl_block23 ="\n" + 
        "\t\t\t\t<div class=\"successRow\"> \n" + 
        "\t\t\t\t";
    private static final byte[] _wl_block23Bytes = _getBytes(_wl_block23);

    private static final String _wl_block24 ="\n" + 
        "\t\t\t\t</div>\n" + 
        "\t\t\t\t";
    private static final byte[] _wl_block24Bytes = _getBytes(_wl_block24);

    /**
     * Warning wrapper for a failed SAVETYPESELECTION. It is closed by block 26 after the localized
     * error text.
     */
    private static final String _wl_block25 ="\n" + 
        "\t\t\t\t<div class=\"warningRow\"> \n" + 
        "\t\t\t\t";
    private static final byte[] _wl_block25Bytes = _getBytes(_wl_block25);

    private static final String _wl_block26 ="\n" + 
        "\t\t\t\t</div>\n" + 
        "\t\t\t\t";
    private static final byte[] _wl_block26Bytes = _getBytes(_wl_block26);

    /**
     * Blocks 27 and 28 surround the localized "no dependencies" message. That message is used when
     * resolveDependency returns null or an empty map.
     */
    private static final String _wl_block27 = "\n\t\t\t\t";
    private static final byte[] _wl_block27Bytes = _getBytes(_wl_block27);

    private static final String _wl_block28 = "\n" + 
        "\t\t\t\t";
    private static final byte[] _wl_block28Bytes = _getBytes(_wl_block28);

    /**
     * Opens the warning div of the dependency report. The localized heading follows the
     * non-breaking space, and block 30 then opens the table that holds one pair of rows per
     * dependent object.
     */
    private static final String _wl_block29 ="\n" + 
        "\t\t\t\t<div id=\"Unresolved Dependents\" class='warningRow'>\n" + 
        "\t\t\t\t&nbsp;";
    private static final byte[] _wl_block29Bytes = _getBytes(_wl_block29);

    private static final String _wl_block30 ="<br><br>\n" + 
        "\t\t\t\t<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"3\">\n" + 
        "\t\t\t\t";
    private static final byte[] _wl_block30Bytes = _getBytes(_wl_block30);

    /**
     * Starts the source row of one dependent object: translated type, name, then the localized
     * "requires" word. _jspService writes this text as an inline literal together with these
     * bytes, so the literal and this field must stay identical or the byte and string paths would
     * emit different markup.
     */
    private static final String _wl_block31 ="\n" + 
        "\t\t\t\t\t\t<tr>\n" + 
        "\t\t\t\t\t\t<td class=\"dependency_obj_src\">";
    private static final byte[] _wl_block31Bytes = _getBytes(_wl_block31);

    private static final String _wl_block32 = " &nbsp; ";
    private static final byte[] _wl_block32Bytes = _getBytes(_wl_block32);

    private static final String _wl_block33 = " &nbsp; ";
    private static final byte[] _wl_block33Bytes = _getBytes(_wl_block33);

    /**
     * Closes the source row and opens the target cell. Inside it, each required object prints as a
     * translated type, a colon and a name, followed by a line break (blocks 35 to 37).
     */
    private static final String _wl_block34 =":</td>\n" + 
        "\t\t\t\t\t\t</tr>\n" + 
        "\t\t\t\t\t\t<tr>\n" + 
        "\t\t\t\t\t\t<td class=\"dependency_obj_target\">\n" + 
        "\t\t\t\t\t\t";
    private static final byte[] _wl_block34Bytes = _getBytes(_wl_block34);

    private static final String _wl_block35 = "\n" + 
        "\t\t\t\t\t\t\t\t";
    private static final byte[] _wl_block35Bytes = _getBytes(_wl_block35);

    private static final String _wl_block36 = ": &nbsp";
    private static final byte[] _wl_block36Bytes = _getBytes(_wl_block36);

    private static final String _wl_block37 ="<br>\n" + 
        "\t\t\t\t\t\t\t\t";
    private static final byte[] _wl_block37Bytes = _getBytes(_wl_block37);

    /**
     * Closes the target cell and row of one dependent object. As with block 31, _jspService passes
     * an inline copy of this text with these bytes, so both must change together.
     */
    private static final String _wl_block38 ="\n" + 
        "\t\t\t\t\t\t</td>\n" + 
        "\t\t\t\t\t\t</tr>\n" + 
        "\t\t\t\t\t\t";
    private static final byte[] _wl_block38Bytes = _getBytes(_wl_block38);

    /**
     * Closes the dependency table and the warning div after every type has been listed.
     */
    private static final String _wl_block39 ="\n" + 
        "\t\t\t\t</table>\n" + 
        "\t\t\t\t</div>\n" + 
        "\t\t\t\t";
    private static final byte[] _wl_block39Bytes = _getBytes(_wl_block39);

    /**
     * Blocks 40 and 41 wrap the output of explorer.generateScript in a textarea named script.
     */
    private static final String _wl_block40 ="\n" + 
        "\t\t\t<textarea name='script' rows='20' cols='50'>\n" + 
        "\t\t\t";
    private static final byte[] _wl_block40Bytes = _getBytes(_wl_block40);

    private static final String _wl_block41 ="\n" + 
        "\t\t\t</textarea>\n" + 
        "\t\t\t";
    private static final byte[] _wl_block41Bytes = _getBytes(_wl_block41);

    private static final String _wl_block42 = "\n" + 
        "\t\t\t";
    private static final byte[] _wl_block42Bytes = _getBytes(_wl_block42);

    private static final String _wl_block43 = "\n" + 
        "\t\t\t";
    private static final byte[] _wl_block43Bytes = _getBytes(_wl_block43);

    private static final String _wl_block44 = "\n" + 
        "\t\t\t";
    private static final byte[] _wl_block44Bytes = _getBytes(_wl_block44);

    /**
     * Written after each object table. It declares reload_table_form, whose action calls the
     * script function getNextPage and whose hidden fields for sort order, sort column and start
     * row are left empty here. The GETNEXTPAGE branch takes type and directory from the bean
     * rather than from the request.
     */
    private static final String _wl_block45 ="\n"+
        "\t\t<form method=post name=reload_table_form action='javascript:getNextPage()'>\n"+
        "\t\t <input type=hidden name='reload' value='true'>\n"+
        "\t\t  <input type=hidden name='table_sort_order'>\n"+
        "\t\t  <input type=hidden name='table_sort_column'>\n"+
        "\t\t  <input type=hidden name='table_start_at_row'>\n"+
        "\t\t</form>\n"+
        "\n"+
        "\t";
    private static final byte[] _wl_block45Bytes = _getBytes(_wl_block45);

    private static final String _wl_block46 = "\n" + 
        "\t\t\t";
    private static final byte[] _wl_block46Bytes = _getBytes(_wl_block46);

    private static final String _wl_block47 = "\n" + 
        "\t\t\t";
    private static final byte[] _wl_block47Bytes = _getBytes(_wl_block47);

    private static final String _wl_block48 = "\n";
    private static final byte[] _wl_block48Bytes = _getBytes(_wl_block48);

    private static final String _wl_block49 = "\n";
    private static final byte[] _wl_block49Bytes = _getBytes(_wl_block49);

    private static final String _wl_block50 = "\n";
    private static final byte[] _wl_block50Bytes = _getBytes(_wl_block50);

    private static final String _wl_block51 = "\n";
    private static final byte[] _wl_block51Bytes = _getBytes(_wl_block51);

    private static final String _wl_block52 = "\n";
    private static final byte[] _wl_block52Bytes = _getBytes(_wl_block52);

    private static final String _wl_block53 = "\n";
    private static final byte[] _wl_block53Bytes = _getBytes(_wl_block53);

    private static final String _wl_block54 = "\n";
    private static final byte[] _wl_block54Bytes = _getBytes(_wl_block54);

    private static final String _wl_block55 = "\n";
    private static final byte[] _wl_block55Bytes = _getBytes(_wl_block55);

    private static final String _wl_block56 = "\n";
    private static final byte[] _wl_block56Bytes = _getBytes(_wl_block56);

    private static final String _wl_block57 = "\n\n";
    private static final byte[] _wl_block57Bytes = _getBytes(_wl_block57);

    private static final String _wl_block58 = "\n\n";
    private static final byte[] _wl_block58Bytes = _getBytes(_wl_block58);

    private static final String _wl_block59 = "\n\n"+
        "\n";
    private static final byte[] _wl_block59Bytes = _getBytes(_wl_block59);

    /**
     * Opens an html tag whose attributes are completed by block 61, added only for bidirectional
     * locales, and block 62, which closes the tag.
     */
    private static final String _wl_block60 = "\n<html ";
    private static final byte[] _wl_block60Bytes = _getBytes(_wl_block60);

    private static final String _wl_block61 = " dir=\"RTL\" ";
    private static final byte[] _wl_block61Bytes = _getBytes(_wl_block61);

    private static final String _wl_block62 = ">\n";
    private static final byte[] _wl_block62Bytes = _getBytes(_wl_block62);

    private static final String _wl_block63 = "\n";
    private static final byte[] _wl_block63Bytes = _getBytes(_wl_block63);

    private static final String _wl_block64 = "\n";
    private static final byte[] _wl_block64Bytes = _getBytes(_wl_block64);

    private static final String _wl_block65 = "\n\n";
    private static final byte[] _wl_block65Bytes = _getBytes(_wl_block65);

    private static final String _wl_block66 = "\n";
    private static final byte[] _wl_block66Bytes = _getBytes(_wl_block66);

    private static final String _wl_block67 = "\n";
    private static final byte[] _wl_block67Bytes = _getBytes(_wl_block67);

    /**
     * HTML comment block written on the full-page path before the script includes.
     */
    private static final String _wl_block68 ="<!-- \n" + 
        "-- Acme Confidential\n" + 
        "-- OCO Source Materials\n" + 
        "-- 5724-I68.\n" + 
        "-- (C) Copyright Acme Ltd. 2000, 2004 - All Rights Reserved.\n" + 
        "-- US Government Users Restricted Rights - Use, duplication or disclosure \n" + 
        "-- restricted by GSA ADP Schedule Contract with Acme Ltd.\n" + 
        "-->\n";
    private static final byte[] _wl_block68Bytes = _getBytes(_wl_block68);

    private static final String _wl_block69 = "\n";
    private static final byte[] _wl_block69Bytes = _getBytes(_wl_block69);

    private static final String _wl_block70 = "\n";
    private static final byte[] _wl_block70Bytes = _getBytes(_wl_block70);

    private static final String _wl_block71 = "\n";
    private static final byte[] _wl_block71Bytes = _getBytes(_wl_block71);

    private static final String _wl_block72 = "\n";
    private static final byte[] _wl_block72Bytes = _getBytes(_wl_block72);

    private static final String _wl_block73 = "\n";
    private static final byte[] _wl_block73Bytes = _getBytes(_wl_block73);

    private static final String _wl_block74 = "\n";
    private static final byte[] _wl_block74Bytes = _getBytes(_wl_block74);

    private static final String _wl_block75 = "\n";
    private static final byte[] _wl_block75Bytes = _getBytes(_wl_block75);

    private static final String _wl_block76 = "\n";
    private static final byte[] _wl_block76Bytes = _getBytes(_wl_block76);

    private static final String _wl_block77 = "\n";
    private static final byte[] _wl_block77Bytes = _getBytes(_wl_block77);

    private static final String _wl_block78 = "\n";
    private static final byte[] _wl_block78Bytes = _getBytes(_wl_block78);

    private static final String _wl_block79 = "\n";
    private static final byte[] _wl_block79Bytes = _getBytes(_wl_block79);

    private static final String _wl_block80 = "\n";
    private static final byte[] _wl_block80Bytes = _getBytes(_wl_block80);

    private static final String _wl_block81 = "\n";
    private static final byte[] _wl_block81Bytes = _getBytes(_wl_block81);

    private static final String _wl_block82 = "\n";
    private static final byte[] _wl_block82Bytes = _getBytes(_wl_block82);

    /**
     * Loads the shared tools script include ahead of the popup script in block 86.
     */
    private static final String _wl_block83 ="\n"+
        "\n"+
        "<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n"+
        "\n";
    private static final byte[] _wl_block83Bytes = _getBytes(_wl_block83);

    private static final String _wl_block84 = "\n";
    private static final byte[] _wl_block84Bytes = _getBytes(_wl_block84);

    private static final String _wl_block85 = "\n";
    private static final byte[] _wl_block85Bytes = _getBytes(_wl_block85);

    /**
     * Declares pagectx, a popup object and the show function. The text stops inside an open td
     * tag, so MSING_POPUPSTYLE_DECORATION, printed between this block and block 87, becomes an
     * attribute of that cell.
     */
    private static final String _wl_block86 ="\n"+
        "\n"+
        "<script>var initialTime = (new Date()).valueOf();</script>\n"+
        "\n"+
        "\n"+
        "<script language=\"JavaScript\">\n"+
        "var pagectx = new Object();\n"+
        "var oPopup = window.createPopup();\n"+
        "\n"+
        "function show(obj)\n"+
        "{   \n"+
        "    \n"+
        "    var display='<table><tr><td nowrap ";
    private static final byte[] _wl_block86Bytes = _getBytes(_wl_block86);

    /**
     * Rest of the popup: a fixed gradient style, then script that copies the selected option's
     * text, measures its width with a hidden first show, and shows the popup again at the event
     * offset with that width.
     */
    private static final String _wl_block87 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n"+
        "\n"+
        "    var selectedIndex = obj.selectedIndex;\n"+
        "\n"+
        "    // If nothing is selected the index will be -1\n"+
        "    // which we don't want to attempt to retrieve the text for...\n"+
        "    if (selectedIndex >= 0)\n"+
        "    {\n"+
        "        display+=obj.options[obj.selectedIndex].text;\n"+
        "    }\n"+
        "\n"+
        "    display+='</td></tr></table>';\n"+
        "    oPopup.document.body.innerHTML =display; \n"+
        "    var popupBody = oPopup.document.body; \n"+
        "    // The following popup object is used only to detect what height the\n"+
        "    // displayed popup object should be using the scrollHeight property.\n"+
        "    // This is important because the size of the popup object varies\n"+
        "    // depending on the length of the definition text. This first\n"+
        "    // popup object is not seen by the user.\n"+
        "    oPopup.show(0, 0, 0, 25); \n"+
        "    var realWidth= popupBody.scrollWidth;\n"+
        "    // Hides the dimension detector popup object.\n"+
        "    oPopup.hide(); \n"+
        "    \n"+
        "    var lefter2 = event.offsetY+0;\n"+
        "    var topper2 = event.offsetX+0; \n"+
        "    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n"+
        "}\n"+
        "</script>\n"+
        "\n"+
        "<script>var initialTime = (new Date()).valueOf();</script>\n"+
        "";
    private static final byte[] _wl_block87Bytes = _getBytes(_wl_block87);

    /**
     * Begins the page head. Block 89 may add a right-to-left attribute, block 90 opens the title,
     * and the page title from Tools.displayTitle is printed after it.
     */
    private static final String _wl_block88 ="\n"+
        "\n"+
        "<html ";
    private static final byte[] _wl_block88Bytes = _getBytes(_wl_block88);

    private static final String _wl_block89 = " dir=\"RTL\" ";
    private static final byte[] _wl_block89Bytes = _getBytes(_wl_block89);

    private static final String _wl_block90 =">\n"+
        "<head>\n"+
        "<title>";
    private static final byte[] _wl_block90Bytes = _getBytes(_wl_block90);

    /**
     * Ends the title and links the help and tab style sheets. The meta charset value is printed
     * from Const.CHARSET_VALUE between this block and block 92.
     */
    private static final String _wl_block91 ="</title>\n"+
        "<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n"+
        "<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n"+
        "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte[] _wl_block91Bytes = _getBytes(_wl_block91);

    private static final String _wl_block92 ="\">\n"+
        "\n";
    private static final byte[] _wl_block92Bytes = _getBytes(_wl_block92);

    /**
     * Follows the head font text from UtilBean.getHeadFont and loads tools.js. That script is
     * where setLastPostTime and getLastPostTime, used by block 98, are expected to live.
     */
    private static final String _wl_block93 ="\n"+
        "<script src=\"/js/tools.js\"></script>\n"+
        "\n";
    private static final byte[] _wl_block93Bytes = _getBytes(_wl_block93);

    /**
     * Loads the menu scripts and skins, then sets the Menu prototype's style sheet and its 250 ms
     * show and close timeouts.
     */
    private static final String _wl_block94 ="\n"+
        "<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n"+
        "<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n"+
        "<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n"+
        "<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n"+
        "<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n"+
        "<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n"+
        "\n"+
        "<script>\n"+
        "function nyi() { alert('not yet implemented');}\n"+
        "Menu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n"+
        "//Menu.prototype.mouseHoverDisabled = true;\n"+
        "Menu.prototype.showTimeout = 250;\n"+
        "Menu.prototype.closeTimeout = 250;\n"+
        "</script>\n"+
        "\n"+
        "\n";
    private static final byte[] _wl_block94Bytes = _getBytes(_wl_block94);

    private static final String _wl_block95 = "\n\n";
    private static final byte[] _wl_block95Bytes = _getBytes(_wl_block95);

    private static final String _wl_block96 = "\n\n";
    private static final byte[] _wl_block96Bytes = _getBytes(_wl_block96);

    private static final String _wl_block97 = "\n\n";
    private static final byte[] _wl_block97Bytes = _getBytes(_wl_block97);

    /**
     * Starts the session-timeout script. resetTrigoSessionIE4 compares the time since the last
     * post with a threshold in milliseconds, printed right after this block from the configured
     * inactivity interval.
     */
    private static final String _wl_block98 ="\n"+
        "<script language=\"JavaScript\">\n"+
        "\n"+
        "\n"+
        "    setLastPostTime();\n"+
        "    function resetTrigoSessionIE4()\n"+
        "    {\n"+
        "        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"+
        "        if (timeSinceLastPost >= ";
    private static final byte[] _wl_block98Bytes = _getBytes(_wl_block98);

    /**
     * Opens a double-quoted confirm text. The message printed after this block is therefore passed
     * once through escapeForJS.
     */
    private static final String _wl_block99 =")\n"+
        "        {\n"+
        "            if (window.confirm(\"";
    private static final byte[] _wl_block99Bytes = _getBytes(_wl_block99);

    /**
     * When the user confirms, the hidden reset form is submitted and the check is scheduled again
     * after the same threshold, printed after this block.
     */
    private static final String _wl_block100 ="\"))\n"+
        "            {\n"+
        "                var f = document.reset_session_form;\n"+
        "                f.submit();\n"+
        "                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] _wl_block100Bytes = _getBytes(_wl_block100);

    /**
     * If the threshold has not been reached, the next check is scheduled after the remaining time.
     * This block ends with setTimeout's opening, the threshold follows, and block 102 supplies
     * "-timeSinceLastPost".
     */
    private static final String _wl_block101 =");\n"+
        "            }\n"+
        "        }\n"+
        "        else\n"+
        "        {\n"+
        "            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] _wl_block101Bytes = _getBytes(_wl_block101);

    private static final String _wl_block102 ="-timeSinceLastPost);\n"+
        "        }\n"+
        "    }\n"+
        "\n"+
        "    function resetTrigoSessionPopup(a) {\n"+
        "        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"+
        "        if (timeSinceLastPost >= ";
    private static final byte[] _wl_block102Bytes = _getBytes(_wl_block102);

    /**
     * Popup variant: opens a small window centred on the screen and writes a form and script into
     * it with writeln. The confirm text ends up in a double-quoted string inside a single-quoted
     * writeln argument, which is why it is escaped twice.
     */
    private static final String _wl_block103 =")\n"+
        "        {\n"+
        "            h = 100;\n"+
        "            w = 100;\n"+
        "            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n"+
        "            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n"+
        "            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n"+
        "\n"+
        "            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n"+
        "            reset_session_window.document.writeln('<html><body>');\n"+
        "            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n"+
        "            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n"+
        "            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final byte[] _wl_block103Bytes = _getBytes(_wl_block103);

    private static final String _wl_block104 ="\"))');\n"+
        "            reset_session_window.document.writeln('    {');\n"+
        "            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n"+
        "            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] _wl_block104Bytes = _getBytes(_wl_block104);

    private static final String _wl_block105 =");');\n"+
        "            reset_session_window.document.writeln('    }');\n"+
        "            reset_session_window.document.writeln('<\\/script>');\n"+
        "            reset_session_window.document.writeln('</body></html>');\n"+
        "            reset_session_window.close();\n"+
        "        }\n"+
        "        else\n"+
        "        {\n"+
        "            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] _wl_block105Bytes = _getBytes(_wl_block105);

    /**
     * Selects the variant at load time. Under IE4, a hidden iframe and form are written and
     * resetTrigoSessionIE4 is scheduled. Otherwise resetTrigoSessionPopup is scheduled, in both
     * cases after the threshold printed between blocks.
     */
    private static final String _wl_block106 ="-timeSinceLastPost);\n"+
        "        }\n"+
        "    }\n"+
        "\n"+
        "    if (IE4)\n"+
        "    {\n"+
        "        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n"+
        "        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n"+
        "        document.writeln(\" action='/blank.jsp'></form>\");\n"+
        "        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] _wl_block106Bytes = _getBytes(_wl_block106);

    private static final String _wl_block107 =");\n"+
        "    }\n"+
        "    else\n"+
        "    {\n"+
        "        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] _wl_block107Bytes = _getBytes(_wl_block107);

    /**
     * Ends the timeout script and loads coolbuttons.js. The toolbar position text from
     * UtilBean.getToolbarPos is printed right after this block.
     */
    private static final String _wl_block108 =");\n"+
        "    }\n"+
        "</script>\n"+
        "\n"+
        "<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n"+
        "\n"+
        "";
    private static final byte[] _wl_block108Bytes = _getBytes(_wl_block108);

    /**
     * Loads dockbar.js, sets the coolButton size, closes the head and opens a body that calls
     * doInitialStuff on load.
     */
    private static final String _wl_block109 ="\n"+
        "\n"+
        "<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n"+
        "\n"+
        "<style type=\"text/css\">\n"+
        ".coolButton\t{width: 20; height: 20; margin: 1px;}\n"+
        "</style>\n"+
        "\n"+
        "</head>\n"+
        "\n"+
        "<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte[] _wl_block109Bytes = _getBytes(_wl_block109);

    /**
     * Opens contentDiv and a script that declares the bookmark variables as empty strings. Blocks
     * 111 to 114 fill and use them only for pages that can be added or bookmarked.
     */
    private static final String _wl_block110 ="\n"+
        "\n"+
        "<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n"+
        "\n"+
        "<script language='JavaScript'>\n"+
        "\n"+
        "var page_bookmark_mylinks_extra = '';\n"+
        "var page_bookmark_mylinks_title = '';\n"+
        "var page_bookmark_mylinks_submenu_id = '';\n"+
        "var page_bookmark_mylinks_groupid = '';\n"+
        "";
    private static final byte[] _wl_block110Bytes = _getBytes(_wl_block110);

    /**
     * Sets the bookmark submenu id to the page id, then walks top.frames[0].frames[0].frames[0]
     * with a null check at each step before calling LastVisitedModule.instance.addLink.
     */
    private static final String _wl_block111 ="\n"+
        "   page_bookmark_mylinks_submenu_id = '";
    private static final byte[] _wl_block111Bytes = _getBytes(_wl_block111);

    private static final String _wl_block112 ="';\n"+
        "   var trigoframe = top.frames[0];\n"+
        "    if (trigoframe != null)\n"+
        "    {\n"+
        "        var contentframe = trigoframe.frames[0];\n"+
        "        if (contentframe != null)\n"+
        "        {\n"+
        "           var leftfrm = contentframe.frames[0];\n"+
        "           if (leftfrm != null\n"+
        "               && leftfrm.LastVisitedModule != null\n"+
        "               && leftfrm.LastVisitedModule.instance != null)\n"+
        "           {\n"+
        "               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte[] _wl_block112Bytes = _getBytes(_wl_block112);

    /**
     * Separates addLink's two single-quoted arguments: the page number and the bookmark title
     * markup, which escapeForJS has already processed.
     */
    private static final String _wl_block113 ="', '";
    private static final byte[] _wl_block113Bytes = _getBytes(_wl_block113);

    private static final String _wl_block114 ="');\n"+
        "           }\n"+
        "        }\n"+
        "    }\n"+
        "";
    private static final byte[] _wl_block114Bytes = _getBytes(_wl_block114);

    /**
     * Writes the menu path markup into the parent document's path_of_active_page element, when
     * both exist. The markup is printed inside a double-quoted string, so _jspService builds it
     * with single-quoted attributes only.
     */
    private static final String _wl_block115 ="\n"+
        "\n"+
        "if (window.parent)\n"+
        "{\n"+
        "    if (window.parent.document.getElementById(\"path_of_active_page\"))\n"+
        "    {\n"+
        "        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[] _wl_block115Bytes = _getBytes(_wl_block115);

    private static final String _wl_block116 ="\";\n"+
        "    }\n"+
        "}\n"+
        "\n"+
        "</script>\n"+
        "\n"+
        "";
    private static final byte[] _wl_block116Bytes = _getBytes(_wl_block116);

    /**
     * Defines the smartrenderer object, whose two messages are printed escaped for double-quoted
     * strings, then isBidiUser and ignoreLengthCheck, each printed as the literal true or false.
     */
    private static final String _wl_block117 ="\n"+
        "\n"+
        "<script>\n"+
        "function smartrenderer()\n"+
        "{\n"+
        "  this.SYNC_FAIL_JS = \"";
    private static final byte[] _wl_block117Bytes = _getBytes(_wl_block117);

    private static final String _wl_block118 ="\";\n"+
        "  this.ITEM_MODIFIED_JS = \"";
    private static final byte[] _wl_block118Bytes = _getBytes(_wl_block118);

    private static final String _wl_block119 ="\";\n"+
        "  return this;\n"+
        "}\n"+
        "\n"+
        "var  SMARTRENDERER = smartrenderer();\n"+
        "\n"+
        "//to indicate if current user is in bidi region. \n"+
        "var isBidiUser = ";
    private static final byte[] _wl_block119Bytes = _getBytes(_wl_block119);

    private static final String _wl_block120 =";\n"+
        "\n"+
        "//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n"+
        "//input more chars and then convert them to the final string.\n"+
        "var ignoreLengthCheck = ";
    private static final byte[] _wl_block120Bytes = _getBytes(_wl_block120);

    private static final String _wl_block121 =";\n"+
        "\n"+
        "</script>\n";
    private static final byte[] _wl_block121Bytes = _getBytes(_wl_block121);

    private static final String _wl_block122 = "\n";
    private static final byte[] _wl_block122Bytes = _getBytes(_wl_block122);

    /**
     * Begins a second html document inside the page. It sets serverFile to this page's name before
     * loading selimpexp.js, so the variable already exists when that script runs.
     */
    private static final String _wl_block123 ="\n"+
        "<html>\n"+
        "<head>\n"+
        "<script src='/js/includefiles/js/selectiveImporterExporter_jsp_include.jsp'> </script>\n"+
        "<script >\n"+
        "var serverFile = \"selective_exporter.jsp\";\t\n"+
        "</script>\n"+
        "<script src='selimpexp.js' > </script>\n"+
        "\n"+
        "<title>";
    private static final byte[] _wl_block123Bytes = _getBytes(_wl_block123);

    /**
     * Ends the title, sets a separate meta charset, links the import and export style sheet, and
     * opens the bordered table whose title cell is followed by the localized "select objects for
     * export" text.
     */
    private static final String _wl_block124 ="</title>\n"+
        "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\">\n"+
        "<link rel=stylesheet href=\"/css/imp_exp_style.css\" type=\"text/css\">\n"+
        "</head>\n"+
        "\n"+
        "<body>\n"+
        "\n"+
        "<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" class=\"borderbox\">\n"+
        "  <tr>\n"+
        "    <td class=\"table_title\"><span class=\"table_title_icon\">&nbsp;</span>";
    private static final byte[] _wl_block124Bytes = _getBytes(_wl_block124);

    /**
     * Toolbar with three buttons calling saveTypeList, resolveDependency and saveSelection. Blocks
     * 126 and 127 continue the same row, and a localized label is printed into each value
     * attribute.
     */
    private static final String _wl_block125 ="</td>\n"+
        "  </tr>\n"+
        "  <tr>\n"+
        "    <td class=\"table_toolbar\"><input class=\"form_button update_btn\" type=\"button\" name=\"update\" onClick=\"javascript:saveTypeList()\" value=\"";
    private static final byte[] _wl_block125Bytes = _getBytes(_wl_block125);

    private static final String _wl_block126 ="\">&nbsp;&nbsp;<input class=\"form_button zip_btn\" type=\"button\" name=\"gen\" onClick=\"javascript:resolveDependency()\" value=\"";
    private static final byte[] _wl_block126Bytes = _getBytes(_wl_block126);

    private static final String _wl_block127 ="\">&nbsp;<div class=\"btn_separator\"></div>&nbsp;<input class=\"form_button save_btn\" type=\"button\" name=\"save\" onClick=\"javascript:saveSelection()\" value=\"";
    private static final byte[] _wl_block127Bytes = _getBytes(_wl_block127);

    /**
     * Opens the Status div and the left-hand type table. Its header checkbox is checked and calls
     * masterCheckBoxChanged with 'TYPE' and null. The two header labels follow in blocks 128 to
     * 130.
     */
    private static final String _wl_block128 ="\"></td>\n"+
        "  </tr>\n"+
        "  <tr>\n"+
        "\t<td>\n"+
        "\t\t<div id='Status' />\n"+
        "\t</td>\n"+
        "  </tr>\n"+
        "  <tr>\n"+
        "    <td class=\"\">\n"+
        "\t\n"+
        "\t<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n"+
        "\t  <tr>\n"+
        "\t\t<td class=\"border_right\" valign=\"top\">\n"+
        "\t\t<div id=\"ObjectTypes\" class=\"side_modules\">\n"+
        "\t\t<table border=\"0\" cellspacing=\"0\" cellpadding=\"2\">\n"+
        "\t\t  <tr class=\"tablerowodd\">\n"+
        "\t\t\t<td class=\"tableheader\"><input  type=\"checkbox\" id=\"TYPE_CHECK\" value=\"\" checked  onclick=\"javascript:masterCheckBoxChanged(this, 'TYPE', null)\"></td>\n"+
        "\t\t\t<td class=\"tableheader\">";
    private static final byte[] _wl_block128Bytes = _getBytes(_wl_block128);

    private static final String _wl_block129 ="</td>\n"+
        "\t\t\t<td class=\"tableheader\">";
    private static final byte[] _wl_block129Bytes = _getBytes(_wl_block129);

    private static final String _wl_block130 ="</td>\n"+
        "\t\t  </tr>\n"+
        "";
    private static final byte[] _wl_block130Bytes = _getBytes(_wl_block130);

    /**
     * Starts one row of the type list. The row class, the row id (type + "_ROW"), the checkbox id
     * (type + "_CHECK_TYPE") and the checkbox value, which is the raw type, are printed between
     * blocks 131 and 135.
     */
    private static final String _wl_block131 ="\n"+
        "\t\t  <tr class=\" ";
    private static final byte[] _wl_block131Bytes = _getBytes(_wl_block131);

    private static final String _wl_block132 =" \"  id=\"";
    private static final byte[] _wl_block132Bytes = _getBytes(_wl_block132);

    private static final String _wl_block133 ="\">\n"+
        "\t\t\t<td class=\"tablecell\">\n"+
        "\t\t  <input type=\"checkbox\" id=\"";
    private static final byte[] _wl_block133Bytes = _getBytes(_wl_block133);

    private static final String _wl_block134 ="\" name=\"TYPE\" value=\"";
    private static final byte[] _wl_block134Bytes = _getBytes(_wl_block134);

    /**
     * Every type checkbox starts out checked and calls typeListChkChanged when clicked. The next
     * cell holds the action-mode select, but only for types that have at least one valid mode.
     */
    private static final String _wl_block135 ="\" checked onclick=\"javascript:typeListChkChanged(this)\">\n"+
        "\t\t</td>\n"+
        "\t\t<td class=\"tablecell\">\n"+
        "\t\t";
    private static final byte[] _wl_block135Bytes = _getBytes(_wl_block135);

    /**
     * Select with id type + "_SELECT_TYPE" and name equal to the type, calling typeListChanged on
     * change. Blocks 139 to 142 repeat once for each valid mode.
     */
    private static final String _wl_block136 ="\n"+
        "\t\t\t\t\t<select class=\"form\"  id=\"";
    private static final byte[] _wl_block136Bytes = _getBytes(_wl_block136);

    private static final String _wl_block137 ="\" name=\"";
    private static final byte[] _wl_block137Bytes = _getBytes(_wl_block137);

    private static final String _wl_block138 ="\" onchange=\"javascript:typeListChanged(this)\">\n"+
        "\t\t\t\t\t";
    private static final byte[] _wl_block138Bytes = _getBytes(_wl_block138);

    private static final String _wl_block139 ="\n"+
        "\t\t\t\t\t\t<option name=\"";
    private static final byte[] _wl_block139Bytes = _getBytes(_wl_block139);

    private static final String _wl_block140 ="\" value=\"";
    private static final byte[] _wl_block140Bytes = _getBytes(_wl_block140);

    private static final String _wl_block141 ="\">";
    private static final byte[] _wl_block141Bytes = _getBytes(_wl_block141);

    private static final String _wl_block142 ="</option>\n"+
        "\t\t\t\t\t\t";
    private static final byte[] _wl_block142Bytes = _getBytes(_wl_block142);

    /**
     * After the modes of every type that has a select, a disabled PARTIAL option with a localized
     * label is added. The user therefore cannot choose it at type level.
     */
    private static final String _wl_block143 ="\n"+
        "\t\t\t\t\t<option name=\"PARTIAL\"  value=\"PARTIAL\"disabled=\"disabled\">";
    private static final byte[] _wl_block143Bytes = _getBytes(_wl_block143);

    private static final String _wl_block144 ="</option></select>\n"+
        "\t\t\t\t\t";
    private static final byte[] _wl_block144Bytes = _getBytes(_wl_block144);

    /**
     * Third cell of a type row: either the plain translated label (block 146) or a link that calls
     * displayObjectNames with the raw type (blocks 148 to 150).
     */
    private static final String _wl_block145 ="\n"+
        "\t\t</td>\n"+
        " <td class=\"tablecell\">\n"+
        "                ";
    private static final byte[] _wl_block145Bytes = _getBytes(_wl_block145);

    private static final String _wl_block146 ="\n"+
        "\n"+
        "                        ";
    private static final byte[] _wl_block146Bytes = _getBytes(_wl_block146);

    private static final String _wl_block147 ="\n"+
        "                ";
    private static final byte[] _wl_block147Bytes = _getBytes(_wl_block147);

    private static final String _wl_block148 ="\n"+
        "                        <A href='javascript:displayObjectNames( \"";
    private static final byte[] _wl_block148Bytes = _getBytes(_wl_block148);

    private static final String _wl_block149 ="\")'> ";
    private static final byte[] _wl_block149Bytes = _getBytes(_wl_block149);

    private static final String _wl_block150 ="</A>\n"+
        "                ";
    private static final byte[] _wl_block150Bytes = _getBytes(_wl_block150);

    private static final String _wl_block151 ="\n"+
        "                </td>\n"+
        "\t  \n"+
        "\t\t</tr>\n"+
        "\t\t";
    private static final byte[] _wl_block151Bytes = _getBytes(_wl_block151);

    /**
     * Closes the type table and opens a divider cell, where the forward icon image from
     * ctx.getImage is printed.
     */
    private static final String _wl_block152 ="\n"+
        "\t\t \n"+
        "\t\t</table>\n"+
        "\t\t</div>\n"+
        "\t\t</td>\n"+
        "\t\t<td class=\"table_divider\"> ";
    private static final byte[] _wl_block152Bytes = _getBytes(_wl_block152);

    /**
     * Adds empty placeholders with the ids ObjectNames and Dependencies, then closes the layout
     * table, the inner body and the inner html. Nothing in this class writes into these divs
     * directly.
     */
    private static final String _wl_block153 ="</td>\n"+
        "\t\t<td width=\"100%\" valign=\"top\">\n"+
        "\t\t\t<div id='ObjectNames' >\n"+
        "\t\t\t</div>\n"+
        "\t\t</td>\n"+
        "\t\t<td valign=\"top\">\n"+
        "\n"+
        "\t\t\t<div id=\"Dependencies\" >\n"+
        "\t\t\t\n"+
        "\t\t\t</div>\n"+
        "\t\t</td>\n"+
        " </tr>\n"+
        "</table>\n"+
        " </body>\n"+
        "\n"+
        "</html>\n"+
        "";
    private static final byte[] _wl_block153Bytes = _getBytes(_wl_block153);

    private static final String _wl_block154 = "\n";
    private static final byte[] _wl_block154Bytes = _getBytes(_wl_block154);

    private static final String _wl_block155 = "\n";
    private static final byte[] _wl_block155Bytes = _getBytes(_wl_block155);

    private static final String _wl_block156 = "\n";
    private static final byte[] _wl_block156Bytes = _getBytes(_wl_block156);

    /**
     * Marks the start of the footer. It is written only when the access check passes, before the
     * body performance section ends.
     */
    private static final String _wl_block157 ="\n"+
        "\n"+
        "\n"+
        "<!-- start footer -->\n"+
        "\n";
    private static final byte[] _wl_block157Bytes = _getBytes(_wl_block157);

    /**
     * Client timing script: computes the milliseconds since initialTime into sPerformance.
     * _jspService then prints a line adding the server time before block 159 closes the script.
     */
    private static final String _wl_block158 ="\n"+
        "\n"+
        "<script>\n"+
        "if (null != initialTime)\n"+
        "{\n"+
        "  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n"+
        "}\n"+
        "";
    private static final byte[] _wl_block158Bytes = _getBytes(_wl_block158);

    private static final String _wl_block159 ="\n"+
        "// alert(sPerformance);\n"+
        "</script>\n"+
        "\n";
    private static final byte[] _wl_block159Bytes = _getBytes(_wl_block159);

    /**
     * Closes body and html after the bottom row markup from the look object. This block is written
     * only on the successful full-page path.
     */
    private static final String _wl_block160 ="\n"+
        "\n"+
        "</body>\n"+
        "</html>\n";
    private static final byte[] _wl_block160Bytes = _getBytes(_wl_block160);

    private static final String _wl_block161 = "\n";
    private static final byte[] _wl_block161Bytes = _getBytes(_wl_block161);

    private static final String _wl_block162 = "\n";
    private static final byte[] _wl_block162Bytes = _getBytes(_wl_block162);

    private static final String _wl_block163 = "\n";
    private static final byte[] _wl_block163Bytes = _getBytes(_wl_block163);

    private static final String _wl_block164 = "\n";
    private static final byte[] _wl_block164Bytes = _getBytes(_wl_block164);

    private static final String _wl_block165 = "\n";
    private static final byte[] _wl_block165Bytes = _getBytes(_wl_block165);

    private static final String _wl_block166 = "\n";
    private static final byte[] _wl_block166Bytes = _getBytes(_wl_block166);

    private static final String _wl_block167 = "\n";
    private static final byte[] _wl_block167Bytes = _getBytes(_wl_block167);

    private static final String _wl_block168 = "\n";
    private static final byte[] _wl_block168Bytes = _getBytes(_wl_block168);

    private static final String _wl_block169 = "\n";
    private static final byte[] _wl_block169Bytes = _getBytes(_wl_block169);

    private static final String _wl_block170 = "\n";
    private static final byte[] _wl_block170Bytes = _getBytes(_wl_block170);

    private static final String _wl_block171 = "\n";
    private static final byte[] _wl_block171Bytes = _getBytes(_wl_block171);

    private static final String _wl_block172 = "\n\n";
    private static final byte[] _wl_block172Bytes = _getBytes(_wl_block172);

    private static final String _wl_block173 = "\n";
    private static final byte[] _wl_block173Bytes = _getBytes(_wl_block173);

    private static final String _wl_block174 = "\n";
    private static final byte[] _wl_block174Bytes = _getBytes(_wl_block174);

    private static final String _wl_block175 = "\n";
    private static final byte[] _wl_block175Bytes = _getBytes(_wl_block175);

    private static final String _wl_block176 = "\n";
    private static final byte[] _wl_block176Bytes = _getBytes(_wl_block176);

    /**
     * HTML comment that explains the feedback row classes. It is the last block written on both
     * paths: after a fragment action, and after a full page that was not forwarded.
     */
    private static final String _wl_block177 ="\n"+
        "\n"+
        "<!--\n"+
        "KEY TO FEEDBACK CSS CLASS NAMES:\n"+
        "* infoRow: Informational neutral feedback (processing, or instructions, etc.)\n"+
        "* successRow: Action successful feedback (save worked, or file loaded, etc.)\n"+
        "* failureRow: Action in error feedback (upload failed, or did not save, etc.)\n"+
        "* warningRow: Alert for user (conflicts encountered, etc.)\n"+
        "-->\n"+
        "\n"+
        "\n"+
        "\n";
    private static final byte[] _wl_block177Bytes = _getBytes(_wl_block177);

    /**
     * Tells the container whether this servlet is out of date: it returns true as soon as the page
     * or any of its five include files is reported stale. The resource list and arguments here
     * must match _staticIsStale.
     */
    public boolean _isStale()
    {
        // The servlet context is cast to StaleChecker, so this method relies on a container whose
        // context implements that interface. Any other context fails with ClassCastException.
        StaleChecker runtimeChecker = (StaleChecker) getServletConfig().getServletContext();

        Object stuff = null;
        long loadTime = 0;
        if(runtimeChecker.isResourceStale("/ccd_envexpimp/selective_exporter.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if(runtimeChecker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if(runtimeChecker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if(runtimeChecker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if(runtimeChecker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if(runtimeChecker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        return false;
    }
    /**
     * Performs the same six checks with a checker passed in by the caller, so no instance or
     * servlet config is needed.
     */
    public static boolean _staticIsStale(StaleChecker runtimeChecker)
    {
        Object stuff = null;
        long loadTime = 0;
        if(runtimeChecker.isResourceStale("/ccd_envexpimp/selective_exporter.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if(runtimeChecker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if(runtimeChecker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if(runtimeChecker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if(runtimeChecker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if(runtimeChecker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        return false;
    }
    /**
     * When the flag is set and the response still uses UTF-8, the pre-encoded bytes and the text
     * go to the writer, which is cast to the container's ByteWriter. Otherwise the text is printed
     * and the writer encodes it in the current charset.
     */
    private static void _writeText(ServletResponse __resp, JspWriter out, String text, byte[] bytes)
    throws IOException {
        if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(__resp)) {
            ((ByteWriter) out).write(bytes, text);
        } else {
            out.print(text);
        }
    }

    /**
     * Returns true when the response charset is not exactly "UTF-8". _jspService sets that charset
     * first, so the byte path is taken unless the charset is changed later during the response.
     */
    private static boolean _hasEncodingChanged(ServletResponse resp) {
        return !_WL_ORIGINAL_ENCODING.equals(resp.getCharacterEncoding());
    }

    /**
     * Encodes a block in UTF-8. If the charset is unsupported, it clears _WL_ENCODED_BYTES_OK and
     * returns null, so every later _writeText call prints strings instead of bytes.
     */
    private static byte[] _getBytes(String s) {
        try {
            return s.getBytes(_WL_ORIGINAL_ENCODING);
        } catch (UnsupportedEncodingException e) {
            _WL_ENCODED_BYTES_OK = false;
        }
        return null;
    }

    /**
     * Handles each request: fragment actions when the session holds an explorer and ACTION is
     * given, the full page otherwise. Any throwable escaping the body is passed to the page
     * context's exception handling.
     */
    public void _jspService(HttpServletRequest __req, HttpServletResponse __resp)
    throws IOException, ServletException
    {
        ServletConfig config = this.getServletConfig();
        ServletContext application = config.getServletContext();
        Object page = this;
        JspWriter out = null;
        // Creates a page context that requires a session, with an 8192-character buffer and
        // auto-flush on. The later out.clear() calls before a forward only succeed while nothing
        // has been flushed. Under JSP rules, clearing an already flushed buffer throws
        // IOException.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, __req, __resp, null, true, 8192, true);
        __resp.setHeader("Content-Type", "text/html; charset=" + "UTF-8");
        out = pageContext.getOut();
        JspWriter __originalOut = out;
        // Creates a session if none exists, so the attribute lookups below always have a session
        // to use.
        HttpSession session = __req.getSession(true);

        try{
            __resp.setContentType("text/html; charset=UTF-8");
            _writeText(__resp, out, _wl_block0,_wl_block0Bytes);
            _writeText(__resp, out, _wl_block1,_wl_block1Bytes);
            _writeText(__resp, out, _wl_block2,_wl_block2Bytes);
            _writeText(__resp, out, _wl_block3,_wl_block3Bytes);
            _writeText(__resp, out, _wl_block4,_wl_block4Bytes);
            _writeText(__resp, out, _wl_block5,_wl_block5Bytes);
            _writeText(__resp, out, _wl_block6,_wl_block6Bytes);
            _writeText(__resp, out, _wl_block7,_wl_block7Bytes);
            _writeText(__resp, out, _wl_block8,_wl_block8Bytes);
            _writeText(__resp, out, _wl_block9,_wl_block9Bytes);
            _writeText(__resp, out, _wl_block10,_wl_block10Bytes);
            _writeText(__resp, out, _wl_block11,_wl_block11Bytes);
            _writeText(__resp, out, _wl_block12,_wl_block12Bytes);
            _writeText(__resp, out, _wl_block13,_wl_block13Bytes);

            SelImpExpBean bean = null;
            // Reads exportBean outside the lock first, so requests that already have a bean skip
            // synchronization.
            bean = (SelImpExpBean)session.getAttribute("exportBean");
            if (bean == null){
                // Re-reads inside the lock, so a bean created at the same moment by another
                // request of the same session is reused rather than replaced.
                synchronized(session){
                    bean = (SelImpExpBean)session.getAttribute("exportBean");
                    if (bean == null){
                        bean = new SelImpExpBean();
                        session.setAttribute("exportBean", bean);
                    }
                }
            }

            _writeText(__resp, out, _wl_block14,_wl_block14Bytes);
            _writeText(__resp, out, _wl_block15,_wl_block15Bytes);

            /**
             * This is the controller for this page
             */

            /**
             * Get explorer and context from session
             */
            ImpExpExplorer explorer = (ImpExpExplorer)session.getAttribute("EXPLORER");
            // Alternating row classes for the type list, indexed by i % 2: row 0 gets
            // tableroweven, row 1 tablerowodd, row 2 tableroweven again.
            String rowColors[] = {"tableroweven", "tablerowodd"};

            String action = __req.getParameter("ACTION");

            // Both conditions are required. A request with ACTION but without EXPLORER in the
            // session falls through to the full page, which stores a new explorer. In this class,
            // only the full-page path sets EXPLORER.
            if(explorer != null && action != null)
            {
                // set context
                AustinContext ctx = explorer.getContext();

                // Action names are compared case-sensitively. An unknown ACTION value matches no
                // branch and produces only the opening and closing comment blocks.
                if(action.equals("SAVESELECTION"))
                {
                    _writeText(__resp, out, _wl_block16,_wl_block16Bytes);

                    String userselection = __req.getParameter("USERSELECTION");

                    // A missing or empty USERSELECTION keeps the selection already held in the
                    // bean, and the save below still runs with it.
                    if(userselection != null && userselection.length() > 0)
                    {
                        bean.setUserSelection(StringUtils.valueOf(userselection));
                    }
                    // Stores the same bean object again under exportBean after it has changed.
                    session.setAttribute("exportBean", bean);

                    _writeText(__resp, out, _wl_block17,_wl_block17Bytes);

                    //save the selection of objects
                    boolean saved = explorer.saveObjSelection(bean);

                    if(saved)
                    {
                        _writeText(__resp, out, _wl_block18,_wl_block18Bytes);
                         // The status shown is the one for the bean's current object type, which
                         // only GETOBJECTS sets. The value is printed as returned by the explorer.
                         out.print( String.valueOf(explorer.getTranslatedObjectSaveStatus(bean.getObjectType())) );
                        _writeText(__resp, out, _wl_block19,_wl_block19Bytes);
                    }
                    else
                    {
                        _writeText(__resp, out, _wl_block20,_wl_block20Bytes);
                    }
                }
                else if(action.equals("SAVETYPESELECTION"))
                {
                    _writeText(__resp, out, _wl_block21,_wl_block21Bytes);

                    String userselection = __req.getParameter("USERSELECTION");

                    // Same rule as in SAVESELECTION: an empty or missing USERSELECTION leaves the
                    // previous bean selection in place for saveTypeSelection.
                    if(userselection != null && userselection.length() > 0)
                    {
                        bean.setUserSelection(StringUtils.valueOf(userselection));
                    }
                    session.setAttribute("exportBean", bean);

                    _writeText(__resp, out, _wl_block22,_wl_block22Bytes);

                    //save the selection of types
                    boolean saved = explorer.saveTypeSelection(bean);

                    // The result of saveTypeSelection decides between the localized success row
                    // and the localized warning row.
                    if(saved)
                    {
                        _writeText(__resp, out, _wl_block23,_wl_block23Bytes);
                         out.print( String.valueOf(ctx.getMessage(ResourceList.ENVEXPIMP_INFO_TYPE_SELECTION_SAVED_SUCCESSFULLY)) );
                        _writeText(__resp, out, _wl_block24,_wl_block24Bytes);
                    }
                    else
                    {
                        _writeText(__resp, out, _wl_block25,_wl_block25Bytes);
                         out.print( String.valueOf(ctx.getMessage(ResourceList.ENVEXPIMP_ERROR_ERROR_SAVING_TYPE_SELECTION)) );
                        _writeText(__resp, out, _wl_block26,_wl_block26Bytes);
                    }
                }
                else if(action.equals("CHECKDEPENDENCIES"))
                {
                    // The casts below show the shape of this map: each type maps to a map from
                    // object key to a list of ObjTypeAndNames. A null or empty map takes the "no
                    // dependencies" branch.
                    HashMap depMap = explorer.resolveDependency();

                    if(depMap != null && depMap.keySet().size() != 0)
                    {
                        _writeText(__resp, out, _wl_block29,_wl_block29Bytes);
                         out.print( String.valueOf(ctx.getMessage(ResourceList.ENVEXPIMP_INFO_DEPENDENCIES)) );
                        _writeText(__resp, out, _wl_block30,_wl_block30Bytes);

                        // Copying the keys into a TreeSet lists the dependent types in ascending
                        // string order, whatever the HashMap order. Keys within one type still
                        // come in HashMap iteration order.
                        TreeSet<String> types = new TreeSet<String>(depMap.keySet());
                        Iterator<String> iter = types.iterator();
                        while(iter.hasNext())
                        {
                            String curType = iter.next();
                            HashMap<Object, ArrayList<ObjTypeAndNames>> curMap = (HashMap<Object, ArrayList<ObjTypeAndNames>>)depMap.get(curType);

                            Iterator keyIter = curMap.keySet().iterator();
                            while(keyIter.hasNext())
                            {
                                String name="";
                                Object curKey = keyIter.next();
                                // For hierarchy maps, the key is itself a map, and only its first
                                // entry is read as the source and destination pair. For example,
                                // {Geo=Sales} becomes the localized message with Geo and Sales. An
                                // empty key map makes next() throw NoSuchElementException.
                                if( curType.equals(ExportTypeEnum.HIERARCHYMAPS_ENUM.db) )
                                {
                                    Iterator<Entry<String, String>> iterator = ((HashMap)curKey).entrySet().iterator();
                                    Entry<String, String> pair = iterator.next();
                                    String sourceHier=pair.getKey();
                                    String destHier=pair.getValue();

                                    name =  ctx.getMessage(ResourceList.ENVEXPIMP_INFO_HIERARCHY_MAP_SRC_HIER_DEST_HIER,
                                            new Object[] { sourceHier, destHier} );
                                }
                                else
                                {
                                    // For all other types, the key must be a String. Any other key
                                    // type throws ClassCastException.
                                    name = (String)curKey;
                                }

                                _writeText(__resp, out, "\n"+
        "\t\t\t\t\t\t<tr>\n"+
        "\t\t\t\t\t\t<td class=\"dependency_obj_src\">",_wl_block31Bytes);
                                 out.print( String.valueOf(explorer.getTranslatedObjectType(curType)) );
                                _writeText(__resp, out, _wl_block32,_wl_block32Bytes);
                                 // Only the object name is HTML-encoded here. The translated type
                                 // and the "requires" text are printed as they are returned.
                                 out.print( escapeHtml(name) );
                                _writeText(__resp, out, _wl_block33,_wl_block33Bytes);
                                 out.print( String.valueOf(ctx.getMessage(ResourceList.ENVEXPIMP_INFO_REQUIRES)) );
                                _writeText(__resp, out, _wl_block34,_wl_block34Bytes);

                                ArrayList<ObjTypeAndNames> valList = (ArrayList<ObjTypeAndNames>)curMap.get(curKey);
                                // Each ObjTypeAndNames contributes one "type: name" line for every
                                // name it holds. An entry with three names adds three lines under
                                // the same dependent object.
                                for(int i = 0; i < valList.size(); i++)
                                {
                                    ObjTypeAndNames objTypeNames = valList.get(i);

                                    String objType = objTypeNames.getType();
                                    Iterator<String> namesIter = objTypeNames.getNames().iterator();
                                    while(namesIter.hasNext())
                                    {
                                        String curName = namesIter.next();
                                        _writeText(__resp, out, "\n"+
        "\t\t\t\t\t\t\t\t",_wl_block35Bytes);
                                         out.print( String.valueOf(explorer.getTranslatedObjectType(objType)) );
                                        _writeText(__resp, out, _wl_block36,_wl_block36Bytes);
                                         out.print( escapeHtml(curName) );
                                        _writeText(__resp, out, _wl_block37,_wl_block37Bytes);
                                    }
                                }

                                _writeText(__resp, out, "\n"+
        "\t\t\t\t\t\t</td>\n"+
        "\t\t\t\t\t\t</tr>\n"+
        "\t\t\t\t\t\t",_wl_block38Bytes);
                            } //  while KeySet
                        } //  while each type
                        // Reached once, after all types. It closes the table and the div opened
                        // before the loop.
                        _writeText(__resp, out, _wl_block39,_wl_block39Bytes);
                    }
                    else
                    {
                        _writeText(__resp, out, _wl_block27,_wl_block27Bytes);
                         out.print( String.valueOf(ctx.getMessage(ResourceList.ENVEXPIMP_INFO_NO_DEPENDENCIES)) );
                        _writeText(__resp, out, _wl_block28,_wl_block28Bytes);
                    }
                }
                else if(action.equals("GENERATESCRIPT"))
                {
                    _writeText(__resp, out, _wl_block40,_wl_block40Bytes);
                     // The script text goes inside the textarea as returned by generateScript,
                     // with no encoding applied here.
                     out.print( String.valueOf(explorer.generateScript()) );
                    _writeText(__resp, out, _wl_block41,_wl_block41Bytes);
                }
                else if(action.equals("GETOBJECTS") || action.equals("GETNEXTPAGE"))
                {
                    String objectType = null;
                    String dirName = null;
                    // GETOBJECTS takes the type and directory from the request and saves both in
                    // the bean. GETNEXTPAGE reuses the saved values, so later pages stay on the
                    // same type and directory.
                    if (action.equals("GETOBJECTS")){
                        objectType = __req.getParameter("OBJECTTYPE");
                        dirName = __req.getParameter("DIRNAME");
                        _writeText(__resp, out, _wl_block42,_wl_block42Bytes);
                        bean.setObjectType(objectType);
                        session.setAttribute("exportBean", bean);
                        _writeText(__resp, out, _wl_block43,_wl_block43Bytes);
                        bean.setDirName(dirName);
                        session.setAttribute("exportBean", bean);
                        _writeText(__resp, out, _wl_block44,_wl_block44Bytes);
                    }
                    else{
                        objectType = bean.getObjectType();
                        dirName = bean.getDirName();
                    }
                    // The explorer reads the type and directory from the bean, which is why the
                    // bean must be updated before this call and not after.
                    ArrayList objNames = explorer.getObjectNamesByType(bean);

                    if(objNames != null && objNames.size() > 0)
                    {
                        String dispObjectType = explorer.getTranslatedObjectType(objectType);
                        // The header label is a master checkbox that calls masterCheckBoxChanged
                        // with 'OBJECT' and the translated type. That type sits in a single-quoted
                        // script string inside a double-quoted attribute, so it is
                        // JavaScript-escaped and then HTML-encoded.
                        String[] labels = {"<input id='OBJECT_CHECK' type='checkbox' value='' checked " +
                            "onclick=\"javascript:masterCheckBoxChanged(this, 'OBJECT', '"+ escapeJsInHtmlAttribute(dispObjectType)+ "')\"/>",
                            ctx.getMessage(ResourceList.ENVEXPIMP_INFO_EXPORT_ACTION),
                            escapeHtml(explorer.getTranslatedObjectType(objectType))};

                        // A three-column table: checkbox, action mode select and name. Its title
                        // is the translated type.
                        TableBean tbl = new TableBean(__req, explorer.getContext(), subMenu, dispObjectType, 3, (String[])labels, null, "");
                        // One row per object name. The parent-directory row of a document store
                        // fills only column 0, and rows of types without valid modes leave column
                        // 1 null.
                        String rowvalues[][] = new String[objNames.size()][3];

                        for(int j = 0; j < objNames.size(); j++)
                        {
                            ObjNameModeAndStatus curobj = (ObjNameModeAndStatus)objNames.get(j);

                            String objName="";
                            String dispName="";
                            // Hierarchy maps get a form value made by joining source and
                            // destination with six dashes, for example "Geo------Sales", while the
                            // displayed text is the localized source-to-destination message.
                            if( objectType.equals(ExportTypeEnum.HIERARCHYMAPS_ENUM.db) )
                            {
                                Iterator<Entry<String, String>> iterator = ((HashMap)curobj.getObjName()).entrySet().iterator();
                                Entry<String, String> pair = iterator.next();
                                String sourceHier=pair.getKey();
                                String destHier=pair.getValue();
                                objName = sourceHier + "------" + destHier;

                                dispName =  ctx.getMessage(ResourceList.ENVEXPIMP_INFO_HIERARCHY_MAP_SRC_HIER_DEST_HIER,
                                        new Object[] { sourceHier, destHier} );
                            }
                            else
                            {
                                objName = (String)curobj.getObjName();
                                dispName = objName;
                            }

                            // May be null when no mode has been stored for the object. The select
                            // code below defaults it before comparing.
                            String actionMode = curobj.getActionMode();

                            boolean objSelectionStatus = curobj.getStatus();

                            // The "../" entry of a document store becomes a single link that
                            // reloads the parent directory, with no checkbox or mode select.
                            if(objectType.equals(ExportTypeEnum.DOCSTORE_ENUM.db)
                              && objName.equals("../"))
                            {
                                rowvalues[j][0] = "<a href=\"javascript:getDocstoreObjectsForDir( '"+objName
                                + "') \"> "+objName+"</a>";

                                tbl.addRow(rowvalues[j]);
                            }
                            else
                            {
                                // The checkbox id is the encoded name plus "_CHECK", the field
                                // name is OBJECT and the value is the encoded name. It starts
                                // checked only when the object's stored status is true.
                                if(objSelectionStatus == true)
                                {
                                    rowvalues[j][0] = "<input id='"+escapeHtml(objName)+"_CHECK'  name='OBJECT' " +
                                            "onchange=\"javascript:selChkChanged(this, '"+escapeJsInHtmlAttribute(objectType)+"')\"" +
                                            "  type='checkbox' value='"+escapeHtml(objName)+"'  checked />";
                                }
                                else
                                {
                                    rowvalues[j][0] = "<input id='"+escapeHtml(objName)+"_CHECK'  name='OBJECT' " +
                                            "onchange=\"javascript:selChkChanged(this, '"+escapeJsInHtmlAttribute(objectType)+"')\"" +
                                            "  type='checkbox' value='"+escapeHtml(objName)+"'  />";
                                }

                                // The valid modes and their labels are parallel arrays built fresh
                                // for every row, from the object's type.
                                String validModes[] = ValidActionModeForType.getValidModesForType(objectType);
                                String actionModeLabels[] = translateValidActionModes(ctx, validModes);

                                // Types with no valid modes get no select, and their column 1 cell
                                // stays null.
                                if(validModes.length > 0)
                                {
                                    // Defaulting to CREATE_OR_UPDATE preselects that option when
                                    // nothing is stored. If it is not among the valid modes, no
                                    // option gets "selected" and the browser shows the first one.
                                    if(actionMode == null)
                                    {
                                        actionMode = "CREATE_OR_UPDATE";
                                    }


                                    // The select's name is the encoded object name itself, so each
                                    // object posts its chosen mode under its own name.
                                    rowvalues[j][1] = "<select class='form' onchange='javascript:selChanged(this)'  id='"+
                                    escapeHtml(objName)+"_SELECT'   name='"+escapeHtml(objName)+"' > ";

                                    for (int ind=0;ind<validModes.length;ind++)
                                    {
                                        // Builds one option per valid mode. For example, with
                                        // modes {"CREATE", "UPDATE"} and a stored mode of UPDATE,
                                        // only the second option gets " selected ".
                                        rowvalues[j][1] = rowvalues[j][1] + "<option name='"+
                                        validModes[ind] +"'" + "   value='"+validModes[ind]+"'" ;
                                        if(actionMode.equals(validModes[ind]))
                                        {
                                            rowvalues[j][1] = rowvalues[j][1] + " selected ";
                                        }
                                        rowvalues[j][1] = rowvalues[j][1] + ">"+ actionModeLabels[ind] + "</option>";
                                    }

                                    // doc stores in partial mode get a selected PARTIAL option
                                    if ( objectType.equals("DOC_STORE") )
                                    {
                                        // At object level, a PARTIAL option is added only when the
                                        // stored mode is already PARTIAL, and it is then selected.
                                        // The type list instead always shows a disabled PARTIAL
                                        // option.
                                        if(actionMode.equals("PARTIAL"))
                                        {
                                            rowvalues[j][1] = rowvalues[j][1] + "<option name='PARTIAL'  value='PARTIAL' selected>" +
                                            ctx.getMessage(ResourceList.ENVEXPIMP_INFO_PARTIAL) + "</option>";
                                        }
                                    }

                                    rowvalues[j][1] = rowvalues[j][1] + "</select>";
                                }


                                // doc store directories link to their contents
                                if ( objectType.equals("DOC_STORE") && objName.endsWith("/"))
                                {

                                    // Names ending in "/" are directories and link to their
                                    // contents. The name is escaped for a script string inside the
                                    // attribute, and the link text is HTML-encoded. For example,
                                    // img/ calls getDocstoreObjectsForDir with 'img/'.
                                    rowvalues[j][2] = "<a href=\"javascript:getDocstoreObjectsForDir( '"+escapeJsInHtmlAttribute(objName)
                                    + "') \"> "+escapeHtml(dispName)+"</a>";
                                }
                                else
                                {
                                    // Every other name is shown as HTML-encoded display text,
                                    // which for hierarchy maps is the localized pair message.
                                    rowvalues[j][2] = escapeHtml(dispName);
                                }

                                tbl.addRow(rowvalues[j]);
                            }
                        }
                        // Only the second column, the export action, is marked sortable. The table
                        // then shows rows with a page size of 20.
                        tbl.setSortColumns(new boolean[] {false, true, false});
                        tbl.setPageSize(20);
                        // The table markup comes first and the reload form second, so the form is
                        // present on every table response.
                        out.println(tbl.displayTable());
                        _writeText(__resp, out, _wl_block45,_wl_block45Bytes);

                    }
                    else
                    {
                        // An empty or null name list gives only the localized "no objects present"
                        // message, with no table or reload form.
                        _writeText(__resp, out, _wl_block46,_wl_block46Bytes);
                         out.print( String.valueOf(ctx.getMessage(ResourceList.ENVEXPIMP_INFO_NO_OBJECTS_PRESENT)) );
                        _writeText(__resp, out, _wl_block47,_wl_block47Bytes);
                    }
                }
            }
            else
            {
                _writeText(__resp, out, _wl_block48,_wl_block48Bytes);
                _writeText(__resp, out, _wl_block49,_wl_block49Bytes);
                _writeText(__resp, out, _wl_block50,_wl_block50Bytes);
                _writeText(__resp, out, _wl_block51,_wl_block51Bytes);
                _writeText(__resp, out, _wl_block52,_wl_block52Bytes);
                _writeText(__resp, out, _wl_block53,_wl_block53Bytes);
                _writeText(__resp, out, _wl_block54,_wl_block54Bytes);
                _writeText(__resp, out, _wl_block55,_wl_block55Bytes);
                _writeText(__resp, out, _wl_block56,_wl_block56Bytes);

                _writeText(__resp, out, _wl_block57,_wl_block57Bytes);

                // Sets the response headers for an HTML page before any page-specific markup
                // follows.
                HTTPUtils.setHttpServletResponseHeadersForHTML(__resp);

                _writeText(__resp, out, _wl_block58,_wl_block58Bytes);
                _writeText(__resp, out, _wl_block59,_wl_block59Bytes);


                /**
                 * Defines the AustinContext object kept in the session.
                 */
                AustinContext ctx = null;
                // The context is read and, if missing, created with the same double-checked
                // pattern as the bean. A newly created context is then tested by the login check
                // below.
                ctx = (AustinContext)session.getAttribute("ctx");
                if (ctx == null) {
                synchronized(session) {
                    ctx = (AustinContext)session.getAttribute("ctx");
                    if (ctx == null){
                        ctx = new AustinContext();
                        session.setAttribute("ctx", ctx);
                    }
                }
                }

                _writeText(__resp, out, _wl_block60,_wl_block60Bytes);

                // Adds dir="RTL" to the first html tag when the context locale belongs to a
                // bidirectional region.
                if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
                {
                    _writeText(__resp, out, _wl_block61,_wl_block61Bytes);
                }

                _writeText(__resp, out, _wl_block62,_wl_block62Bytes);

                int pageNumber = subMenu;

                // Later parameter reads go through this wrapper, while the fragment path above
                // reads __req directly.
                HttpServletRequest req = new FuzaoRequest(__req);
                boolean displayPerfPopup = true;
                // trigo_login is read with a null default. It is non-null only when the parameter
                // is present, and it decides both context initialization and the return URL.
                String initByTrigo = com.ibm.ccd.common.util.StringUtils.checkString(req.getParameter("trigo_login"),null);

                if (initByTrigo != null)
                {
                    // Runs before the validity check, so a request carrying trigo_login can set up
                    // the session's context on that same request.
                    ctx.initializeContextFromRequest(req);
                }

                if (!ctx.getSecurityContext().isValid())
                {
                    // Stays null unless the page is the secure invoker or trigo_login was given.
                    // This page's number comes from subMenu, so for it only the trigo_login case
                    // records a return URL.
                    String redirectURL = null;
                    if (pageNumber == ResourceList.PAGE_OBJ_SECURE_INVOKER || (initByTrigo != null))
                    {
                        redirectURL = new StringBuffer(req.getRequestURI()).append("?").append(req.getQueryString()).toString();
                    }

                    ctx.getGUIContext().setJSPForwardURL(redirectURL);
                    _writeText(__resp, out, _wl_block63,_wl_block63Bytes);

                    // Discards the markup buffered so far and forwards to the login page. The
                    // return ends the request, and none of the performance or database cleanup
                    // below runs for it.
                    out.clear();
                    pageContext.forward(StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
                    return;
               }
               else
               {
                   try
                   {
                       // Registers the thread with this page's URL. The matching unregisterThread
                       // call comes after the finally block further down.
                       FuzaoThread.registerJSP(ctx.getPageURL(pageNumber));

                       // Resets the performance log and opens the whole-page section. The section
                       // is closed in the finally block before dump, so the dump includes the
                       // whole page.
                       ctx.getPerfLog().reset();
                       ctx.getPerfLog().begin("Page::"+ctx.getPageURL(pageNumber));
                       // True when the page is not one of the listed exempt pages and the user
                       // lacks the view action named after the page id. For page id X, the checked
                       // action is "X__view".
                       boolean noViewAccess = ((pageNumber != ResourceList.PAGE_OBJ_NO_PRIVILEGE)  &&
                           (pageNumber != ResourceList.PAGE_OBJ_SIGN_OUT) &&
                           (!ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(
                           new StringBuffer().append(ctx.getPageId(pageNumber)).append("__view").toString())))) &&
                           (pageNumber != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY)  &&
                           (pageNumber != ResourceList.PAGE_OBJ_RENDERER)  &&
                           (pageNumber != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP)  &&
                           (pageNumber != ResourceList.PAGE_OBJ_SIGN_OUT);
                       // Pages flagged as Austin-only also count as denied when the context is not
                       // an Austin context.
                       boolean noAustinAccess = (ctx.getPageAustinOnlyFlag(pageNumber) && (!ctx.isAustin()));

                       // indexOf("HELP_") == 0 means the page id starts with HELP_. Such pages are
                       // never marked invalid by these checks.
                       if (((noViewAccess) || (noAustinAccess)) && (ctx.getPageId(pageNumber).indexOf("HELP_") != 0))
                       {
                           // An invalid context makes the body show a privilege warning instead of
                           // the explorer. The flag is set back to true once the warning has been
                           // written.
                           ctx.setValid(false);
                       }

                       ctx.getGUIContext().setCurrentSubMenu(pageNumber);

                       /**
                        * defines the companyId for this session.
                        */
                       int companyId = ctx.getCompanyId();

                       _writeText(__resp, out, _wl_block65,_wl_block65Bytes);
                       _writeText(__resp, out, _wl_block66,_wl_block66Bytes);
                       _writeText(__resp, out, _wl_block67,_wl_block67Bytes);
                       _writeText(__resp, out, _wl_block68,_wl_block68Bytes);
                       _writeText(__resp, out, _wl_block69,_wl_block69Bytes);
                       _writeText(__resp, out, _wl_block70,_wl_block70Bytes);
                       _writeText(__resp, out, _wl_block71,_wl_block71Bytes);
                       _writeText(__resp, out, _wl_block72,_wl_block72Bytes);
                       _writeText(__resp, out, _wl_block73,_wl_block73Bytes);
                       _writeText(__resp, out, _wl_block74,_wl_block74Bytes);
                       _writeText(__resp, out, _wl_block75,_wl_block75Bytes);
                       _writeText(__resp, out, _wl_block76,_wl_block76Bytes);
                       _writeText(__resp, out, _wl_block77,_wl_block77Bytes);
                       _writeText(__resp, out, _wl_block78,_wl_block78Bytes);
                       _writeText(__resp, out, _wl_block79,_wl_block79Bytes);
                       _writeText(__resp, out, _wl_block80,_wl_block80Bytes);
                       _writeText(__resp, out, _wl_block81,_wl_block81Bytes);
                       _writeText(__resp, out, _wl_block82,_wl_block82Bytes);
                       _writeText(__resp, out, _wl_block83,_wl_block83Bytes);
                       _writeText(__resp, out, _wl_block84,_wl_block84Bytes);
                       _writeText(__resp, out, _wl_block85,_wl_block85Bytes);
                       _writeText(__resp, out, _wl_block86,_wl_block86Bytes);

                       String MSING_POPUPSTYLE_DECORATION;
                       MSING_POPUPSTYLE_DECORATION = "";

                       // The configuration key defaults to "off". Only the exact value "on" adds
                       // the font style to the popup cell.
                       String chineseFont = Configuration.getValue("GB18030_enabled","off");
                       if(chineseFont.equals("on"))
                           MSING_POPUPSTYLE_DECORATION = "style=\"font-family:宋体-18030\"";

                       out.print( String.valueOf(MSING_POPUPSTYLE_DECORATION) );
                        _writeText(__resp, out, _wl_block87,_wl_block87Bytes);


                       // The timer is created here, and it is stopped in the footer to measure
                       // server time for the rest of the page.
                       AustinTimer prof = new AustinTimer();

                       /**
                        * Sets the context locale from the "locale" request parameter
                        * (language_country_variant).
                        */
                       String localeStr=req.getParameter("locale");
                       // Blank values, missing values and the literal text "null" leave the locale
                       // unchanged.
                       if ((localeStr != null)&&(!localeStr.equals(""))&&(!localeStr.equals("null")))
                       {
                           String language = "";
                           String country = "";
                           String variant = "";
                           // Splits on underscores. For example, fr_CA gives language fr, country
                           // CA and an empty variant. StringTokenizer skips empty tokens, so _CA
                           // yields language CA and an empty country.
                           StringTokenizer toker = new StringTokenizer(localeStr, "_");
                           if (toker.hasMoreTokens())
                           {
                               language = toker.nextToken();
                               if (toker.hasMoreTokens())
                               {
                                   country=toker.nextToken();
                                   if (toker.hasMoreTokens())
                                   {
                                       variant=toker.nextToken();
                                   }
                               }
                           }

                           Locale locale = new Locale(language,country,variant);
                           // Changes the context locale before any localized message is printed,
                           // so the title, messages and the second right-to-left check use it.
                           ctx.getLocaleContext().setLocale(locale);
                       }

                       // log the user activity when the security context asks for it
                       if (( 1 & ctx.getSecurityContext().getLogFlag() ) == 1)
                       {
                           int userId = ctx.getSecurityContext().getUserId();
                           // Austin contexts log the context's company id. Other contexts log the
                           // company id from the security context.
                           int logCompanyId = ctx.isAustin() ? companyId : ctx.getSecurityContext().getCompanyId();

                           GenSecLogUseractivity activity = new GenSecLogUseractivity(userId, logCompanyId,
                               pageNumber,new java.util.Date());
                           GenSecLogUseractivityTable.insert(ctx,activity);
                       }

                       // Records this page in the local context before the header is built.
                       ctx.getLocalContext().setPage(pageNumber);

                       ctx.getPerfLog().begin("Page::Header::"+ctx.getPageURL(pageNumber));

                       // A display_look parameter rebuilds the look, and the new look's style
                       // sheet and bottom row are used further down.
                       if (req.getParameter("display_look") != null)
                       {
                           ctx.getGUIContext().buildLook(req.getParameter("display_look"));
                       }


                       _writeText(__resp, out, _wl_block88,_wl_block88Bytes);

                       if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
                       {
                           _writeText(__resp, out, _wl_block89,_wl_block89Bytes);
                       }

                       _writeText(__resp, out, _wl_block90,_wl_block90Bytes);
                       out.print( String.valueOf(Tools.displayTitle(ctx, pageNumber)) );
                        _writeText(__resp, out, _wl_block91,_wl_block91Bytes);
                       out.print( String.valueOf(com.ibm.ccd.common.util.Const.CHARSET_VALUE) );
                        _writeText(__resp, out, _wl_block92,_wl_block92Bytes);
                       out.print( String.valueOf(UtilBean.getHeadFont()) );
                        _writeText(__resp, out, _wl_block93,_wl_block93Bytes);
                       _writeText(__resp, out, _wl_block94,_wl_block94Bytes);
                       _writeText(__resp, out, _wl_block95,_wl_block95Bytes);
                       out.print( String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()) );
                        _writeText(__resp, out, _wl_block96,_wl_block96Bytes);
                       out.print( String.valueOf(UtilBean.getAppFont(ctx)) );
                        _writeText(__resp, out, _wl_block97,_wl_block97Bytes);

                       // The value is in seconds and defaults to 1800 when missing or not a
                       // number. The warning interval is one sixth of it, which is 300 for the
                       // default.
                       int maxInactiveInterval = com.ibm.ccd.common.util.StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
                       int sessionTimeoutWarningInterval = maxInactiveInterval/6;

                       _writeText(__resp, out, _wl_block98,_wl_block98Bytes);
                       // With the defaults, (1800 - 300) * 1000 = 1500000 ms. The same threshold
                       // is printed at every timer and comparison position in the timeout script.
                       out.print( String.valueOf((maxInactiveInterval - sessionTimeoutWarningInterval)*1000) );
                        _writeText(__resp, out, _wl_block99,_wl_block99Bytes);
                       // The message argument is the warning interval in whole minutes: 300 / 60
                       // gives 5. Because the text sits in a double-quoted string, it is escaped
                       // once.
                       out.print( com.ibm.ccd.common.util.StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
                                                                new Object[] { sessionTimeoutWarningInterval/60+"" }).toString()) );
                        _writeText(__resp, out, _wl_block100,_wl_block100Bytes);
                       out.print( String.valueOf((maxInactiveInterval - sessionTimeoutWarningInterval)*1000) );
                        _writeText(__resp, out, _wl_block101,_wl_block101Bytes);
                       out.print( String.valueOf((maxInactiveInterval - sessionTimeoutWarningInterval)*1000) );
                        _writeText(__resp, out, _wl_block102,_wl_block102Bytes);
                       out.print( String.valueOf((maxInactiveInterval - sessionTimeoutWarningInterval)*1000) );
                        _writeText(__resp, out, _wl_block103,_wl_block103Bytes);
                       // Escaped twice because the text passes through a writeln string in the
                       // popup script and then through the confirm string inside it.
                       out.print( com.ibm.ccd.common.util.StringUtils.escapeForJS(com.ibm.ccd.common.util.StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
                                                                new Object[] { sessionTimeoutWarningInterval/60+"" }).toString())) );
                        _writeText(__resp, out, _wl_block104,_wl_block104Bytes);
                       out.print( String.valueOf((maxInactiveInterval - sessionTimeoutWarningInterval)*1000) );
                        _writeText(__resp, out, _wl_block105,_wl_block105Bytes);
                       out.print( String.valueOf((maxInactiveInterval - sessionTimeoutWarningInterval)*1000) );
                        _writeText(__resp, out, _wl_block106,_wl_block106Bytes);
                       out.print( String.valueOf((maxInactiveInterval - sessionTimeoutWarningInterval)*1000) );
                        _writeText(__resp, out, _wl_block107,_wl_block107Bytes);
                       out.print( String.valueOf((maxInactiveInterval - sessionTimeoutWarningInterval)*1000) );
                        _writeText(__resp, out, _wl_block108,_wl_block108Bytes);
                       out.print( String.valueOf(UtilBean.getToolbarPos(ctx)) );
                        _writeText(__resp, out, _wl_block109,_wl_block109Bytes);

                       StringBuffer mainMenuBuffer = new StringBuffer();
                       StringBuffer buf = new StringBuffer();
                       IColorScheme cs = null;
                       // Menu entry of this page. Its parents give the path shown in the parent
                       // frame, and its color scheme supplies the separator images.
                       TopMenu2 curMenu = ctx.getMenu(pageNumber);

                       cs = ctx.getGUIContext().getColorScheme(curMenu.getColorSchemeName());
                       mainMenuBuffer.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
                       // The current page's cell is bold, is not a link, and takes the remaining
                       // width.
                       buf.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
                       buf.append("<b><font color='#111111'>");
                       buf.append(curMenu.getMainPageName(ctx));
                       buf.append("</font></b></td>");
                       /* make path */
                       while (curMenu.getParentMenu() != null) {
                           curMenu = curMenu.getParentMenu();
                           String name = null==curMenu.getParentMenu()?curMenu.getName():curMenu.getMainPageName(ctx);
                           // Keeps the cells already built, so the new ancestor cell is added in
                           // front of them instead of after them.
                           StringBuffer buf2 = buf;
                           buf = new StringBuffer();
                           buf.append("<td valign='middle' nowrap style='font-size:7pt'>");
                           buf.append("<a target=rightframe href='"+ctx.getPageURL(curMenu.getMainPageId())+"'>");
                           buf.append("<b><font color='#111111'>");
                           buf.append(name).append("</font></b></a></td>");
                           buf.append("<td valign='middle'>");
                           buf.append(cs.getSeparatorImgTag(ctx));
                           buf.append("</td>");
                           buf.append(buf2);
                       }
                       mainMenuBuffer.append(buf);
                       mainMenuBuffer.append("</tr></table>");

                        _writeText(__resp, out, _wl_block110,_wl_block110Bytes);
                       // Bookmark registration is written only for pages that can be added or
                       // bookmarked, and bookmarkTitle is built only in that case.
                       if (ctx.getPageAddFlag(pageNumber) || ctx.getPageBookmarkableFlag(pageNumber))
                       {
                           // The title markup is a link wrapped around a cell, and it is escaped
                           // for a single-quoted script string before it is printed into the
                           // addLink call.
                           String bookmarkTitle = new StringBuffer().append("<a class=popupMenu target=rightframe href=\"")
                                 .append(ctx.getPageURL(pageNumber)).append("\">")
                                 .append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">")
                                 .append(ctx.getPageTitle(pageNumber))
                                 .append("</td></a>").toString();

                           _writeText(__resp, out, _wl_block111,_wl_block111Bytes);
                           out.print( String.valueOf(ctx.getPageId(pageNumber)) );
                           _writeText(__resp, out, _wl_block112,_wl_block112Bytes);
                           out.print( String.valueOf(pageNumber) );
                           _writeText(__resp, out, _wl_block113,_wl_block113Bytes);
                           out.print( String.valueOf(com.ibm.ccd.common.util.StringUtils.escapeForJS(bookmarkTitle)) );
                           _writeText(__resp, out, _wl_block114,_wl_block114Bytes);
                       }
                       _writeText(__resp, out, _wl_block115,_wl_block115Bytes);
                       out.print( String.valueOf(mainMenuBuffer.toString()) );
                       _writeText(__resp, out, _wl_block116,_wl_block116Bytes);

                       // Hidden inputs that carry the page number and page id. They are written
                       // here, outside any form shown in this class.
                       out.println("<input type=hidden name=pageId value='"  + pageNumber+  "'>");
                       out.println("<input type=hidden name=pageStr value='"  + ctx.getPageId(pageNumber)+  "'>");

                       // Closes the header section and opens the body section. The body section is
                       // closed after the page body, whichever branch runs.
                       ctx.getPerfLog().end("Page::Header::"+ctx.getPageURL(pageNumber));
                       ctx.getPerfLog().begin("Page::Body::"+ctx.getPageURL(pageNumber));

                       /**
                        * if ctx.isValid is false, we display an error message instead
                        * of the page body, as the user is not authorized
                        * to view or edit this page.
                        */
                       if (!ctx.isValid())
                       {
                           out.println(ctx.getGUIContext().getLook().startParagraph(pageNumber,ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(),-1));
                           out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() +
                              "<br>");
                           out.println(ctx.getGUIContext().getLook().endParagraph());
                           // Resetting the flag means the next request is checked afresh. On this
                           // branch no explorer is created, so EXPLORER keeps whatever value the
                           // session already had.
                           ctx.setValid(true);
                       }
                       else
                       {
                           _writeText(__resp, out, _wl_block117,_wl_block117Bytes);
                           out.print( String.valueOf(com.ibm.ccd.common.util.StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())) );
                           _writeText(__resp, out, _wl_block118,_wl_block118Bytes);
                           out.print( String.valueOf(com.ibm.ccd.common.util.StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())) );
                           _writeText(__resp, out, _wl_block119,_wl_block119Bytes);
                           out.print( String.valueOf(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())?"true":"false") );
                           _writeText(__resp, out, _wl_block120,_wl_block120Bytes);
                           // ignoreLengthCheck is true only when the default locale is exactly
                           // "ja_JP".
                           out.print( String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP")?"true":"false") );
                           _writeText(__resp, out, _wl_block121,_wl_block121Bytes);
                           _writeText(__resp, out, _wl_block122,_wl_block122Bytes);

                           // create a Importer Exporter Explorer
                           ImpExpExplorer explr = new ImpExpExplorer(ctx,"EXPORT");
                           session.setAttribute("EXPLORER", explr);

                           _writeText(__resp, out, _wl_block123,_wl_block123Bytes);
                           out.print( String.valueOf(ctx.getMessage(ResourceList.ENVEXPIMP_INFO_SELECTIVE_EXPORT)) );
                           _writeText(__resp, out, _wl_block124,_wl_block124Bytes);
                           out.print( String.valueOf(ctx.getMessage(ResourceList.ENVEXPIMP_INFO_SELECT_OBJECTS_FOR_EXPORT)) );
                           _writeText(__resp, out, _wl_block125,_wl_block125Bytes);
                           out.print( String.valueOf(ctx.getMessage(ResourceList.ENVEXPIMP_INFO_UPDATE_TYPE_LIST)) );
                           _writeText(__resp, out, _wl_block126,_wl_block126Bytes);
                           out.print( String.valueOf(ctx.getMessage(ResourceList.ENVEXPIMP_INFO_GENERATE_SCRIPT)) );
                           _writeText(__resp, out, _wl_block127,_wl_block127Bytes);
                           out.print( String.valueOf(ctx.getMessage(ResourceList.ENVEXPIMP_INFO_SAVE_SELECTION)) );
                           _writeText(__resp, out, _wl_block128,_wl_block128Bytes);
                           out.print( String.valueOf(ctx.getMessage(ResourceList.ENVEXPIMP_INFO_EXPORT_ACTION)) );
                           _writeText(__resp, out, _wl_block129,_wl_block129Bytes);
                           out.print( String.valueOf(ctx.getMessage(ResourceList.ENVEXPIMP_INFO_OBJECT_TYPE)) );
                           _writeText(__resp, out, _wl_block130,_wl_block130Bytes);

                           // Iterate through object types and print to screen
                           ArrayList objTypes = explr.getObjectTypes();
                           // One row per object type in the order the explorer returns them. For
                           // example, a type T gets the ids T_ROW, T_CHECK_TYPE and T_SELECT_TYPE.
                           for(int i = 0; i < objTypes.size(); i++)
                           {
                               String curType = (String)objTypes.get(i);

                               _writeText(__resp, out, _wl_block131,_wl_block131Bytes);
                               out.print( String.valueOf(rowColors[i % 2]) );
                               _writeText(__resp, out, _wl_block132,_wl_block132Bytes);
                               out.print( String.valueOf(curType + "_ROW") );
                               _writeText(__resp, out, _wl_block133,_wl_block133Bytes);
                               out.print( String.valueOf(curType + "_CHECK_TYPE") );
                               _writeText(__resp, out, _wl_block134,_wl_block134Bytes);
                               out.print( String.valueOf(curType) );
                               _writeText(__resp, out, _wl_block135,_wl_block135Bytes);


                               String validModes[] = ValidActionModeForType.getValidModesForType(curType);
                               String actionModeLabels[] = translateValidActionModes(ctx, validModes);

                               // Types with no valid modes get no select and no PARTIAL option.
                               // Their middle cell stays empty.
                               if(validModes.length > 0)
                               {
                                   _writeText(__resp, out, _wl_block136,_wl_block136Bytes);
                                    out.print( String.valueOf(curType + "_SELECT_TYPE") );
                                   _writeText(__resp, out, _wl_block137,_wl_block137Bytes);
                                    out.print( String.valueOf(curType) );
                                   _writeText(__resp, out, _wl_block138,_wl_block138Bytes);

                                   for (int ind=0;ind<validModes.length;ind++)
                                   {
                                       _writeText(__resp, out, _wl_block139,_wl_block139Bytes);
                                        out.print( String.valueOf(validModes[ind]) );
                                       _writeText(__resp, out, _wl_block140,_wl_block140Bytes);
                                        out.print( String.valueOf(validModes[ind]) );
                                       _writeText(__resp, out, _wl_block141,_wl_block141Bytes);
                                        out.print( String.valueOf(actionModeLabels[ind]) );
                                       _writeText(__resp, out, _wl_block142,_wl_block142Bytes);
                                   }

                                    _writeText(__resp, out, _wl_block143,_wl_block143Bytes);
                                    out.print( String.valueOf(ctx.getMessage(ResourceList.ENVEXPIMP_INFO_PARTIAL)) );
                                    _writeText(__resp, out, _wl_block144,_wl_block144Bytes);

                               }

                                _writeText(__resp, out, _wl_block145,_wl_block145Bytes);

                               // Company attributes and user settings are shown as plain labels.
                               // All other types become links that load their object names.
                               if(curType.equals(ExportTypeEnum.COMPANYATTR_ENUM.db)
                                 || curType.equals(ExportTypeEnum.MYSETTINGS_ENUM.db))
                               {
                                   _writeText(__resp, out, _wl_block146,_wl_block146Bytes);
                                    out.print( String.valueOf(explr.getTranslatedObjectType(curType)) );
                                   _writeText(__resp, out, _wl_block147,_wl_block147Bytes);

                               }
                               else
                               {
                                   _writeText(__resp, out, _wl_block148,_wl_block148Bytes);
                                    out.print( String.valueOf(curType) );
                                   _writeText(__resp, out, _wl_block149,_wl_block149Bytes);
                                    out.print( String.valueOf(explr.getTranslatedObjectType(curType)) );
                                   _writeText(__resp, out, _wl_block150,_wl_block150Bytes);
                               }

                               _writeText(__resp, out, _wl_block151,_wl_block151Bytes);

                           }

                           _writeText(__resp, out, _wl_block152,_wl_block152Bytes);
                            out.print( String.valueOf(ctx.getImage(ResourceList.ADMINISTRATION_IMAGE_FORWARD_ICON)) );
                           _writeText(__resp, out, _wl_block153,_wl_block153Bytes);

                           _writeText(__resp, out, _wl_block154,_wl_block154Bytes);
                           _writeText(__resp, out, _wl_block155,_wl_block155Bytes);
                           _writeText(__resp, out, _wl_block156,_wl_block156Bytes);

                           _writeText(__resp, out, _wl_block157,_wl_block157Bytes);
                       }

                       ctx.getPerfLog().end("Page::Body::"+ctx.getPageURL(pageNumber));
                       _writeText(__resp, out, _wl_block158,_wl_block158Bytes);
                       // Stopping the timer and reporting it are guarded, so a failure there is
                       // printed to the error stream and the rest of the footer is still written.
                       try
                       {
                           prof.stop();
                           out.println("sPerformance += \"[Server (ms): " + prof.getDiff() + "]\";");
                           // Records this page's server time in milliseconds against the page
                           // number.
                           AustinPerformance.update(pageNumber, prof.getDiff());
                       }
                       catch (Throwable err)
                       {
                           err.printStackTrace();
                       }

                       _writeText(__resp, out, _wl_block159,_wl_block159Bytes);


                       // The bottom row comes from the current look, so a look chosen through
                       // display_look on this request is used here.
                       out.println(ctx.getGUIContext().getLook().displayBottomRow(pageNumber));

                       _writeText(__resp, out, _wl_block160,_wl_block160Bytes);
                       _writeText(__resp, out, _wl_block161,_wl_block161Bytes);
                       _writeText(__resp, out, _wl_block162,_wl_block162Bytes);
                       _writeText(__resp, out, _wl_block163,_wl_block163Bytes);
                       _writeText(__resp, out, _wl_block164,_wl_block164Bytes);
                       _writeText(__resp, out, _wl_block165,_wl_block165Bytes);
                       _writeText(__resp, out, _wl_block166,_wl_block166Bytes);
                       _writeText(__resp, out, _wl_block167,_wl_block167Bytes);
                       _writeText(__resp, out, _wl_block168,_wl_block168Bytes);
                       _writeText(__resp, out, _wl_block169,_wl_block169Bytes);
                       _writeText(__resp, out, _wl_block170,_wl_block170Bytes);
                       _writeText(__resp, out, _wl_block171,_wl_block171Bytes);

                       _writeText(__resp, out, _wl_block172,_wl_block172Bytes);

                       _writeText(__resp, out, _wl_block173,_wl_block173Bytes);
                   }
                   catch (Throwable e)
                   {
                       // The default error output: a script that sends the top window to the
                       // static error page, with the user's locale setting appended. The locale is
                       // empty when that setting is absent.
                       String ret =    "<script language=\"JavaScript\">\n" +
                           "top.document.location.href = \"" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) +"?locale="+ com.ibm.ccd.common.util.StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "") + "\"\n" +
                          "</script>\n";

                       try
                       {
                           // Non-Austin exceptions are also logged under "jsp.footer", with their
                           // stack trace.
                           if (!(e instanceof AustinException))
                           {
                               Logger.getLogger("jsp.footer").error("Not an AustinException", e);
                           }

                           // Only when exception_visible is exactly "true" and the context is
                           // Austin is the redirect replaced by an error display that contains the
                           // stack trace.
                           if (("true".equals(Configuration.getValue("exception_visible", ""))) &&
                               (ctx.isAustin()))
                           {
                               CharArrayWriter out2 = new CharArrayWriter(1000);
                               PrintWriter out3 = new PrintWriter(out2);
                               e.printStackTrace(out3);
                               ret = UtilBean.showError(ctx, out2.toString());
                               out3.close();
                           }
                       }
                       catch (Throwable ex)
                       {}
                       finally
                       {
                           // Printed in finally, so the redirect or error markup is written even
                           // if logging or formatting fails.
                           out.println(ret);
                       }
                   }
                   finally
                   {
                       // Cleanup order: release database cursors, close the page performance
                       // section, switch to transaction use, dump the log to get a profile id,
                       // optionally show the profile link, then commit. Any failure in these steps
                       // leads to a rollback.
                       try
                       {
                           // clean database cursors
                           ctx.getDBContext().cleanUp();

                           ctx.getPerfLog().end("Page::"+ctx.getPageURL(pageNumber));
                           ctx.getDBContext().useTransaction();

                           int pid = ctx.getPerfLog().dump();
                           try
                           {
                               // The profile link is shown only when the session holds PERF_POPUP.
                               // displayPerfPopup is true throughout this method.
                               if ((ctx.getSessionContext().getFromSession("PERF_POPUP") != null) && (displayPerfPopup))
                               {
                                   String perfUrl =
                                 new StringBuffer().append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS))
                                 .append("?profile_id=").append(pid).toString();

                                   String perfLink = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>",
                                     new StringBuffer().append("onClick=\"openTrigoPopupWin('").append(perfUrl)
                                     .append("'); return false;\"").toString(),false, null);

                                   // The link opens the performance analysis page with the dumped
                                   // profile id as profile_id.
                                   out.println( UtilBean.showResult(ctx, "Profile info for " + pid + " ready at " + perfLink) );
                               }
                           }
                           catch(Throwable lowerException)
                            {
                               Logger.getLogger("jsp.footer").error("Could not display popup", lowerException);
                           }

                           ctx.getDBContext().commit();
                       }
                       catch(Throwable t)
                       {
                           // A rollback replaces the commit when any cleanup step throws. The
                           // error is printed and also logged under "jsp.footer".
                           ctx.getDBContext().rollback();
                           t.printStackTrace();
                           Logger.getLogger("jsp.footer").error("Performance: rollback", t);
                       }
                       finally
                       {
                           // Cursors are released again whether the commit succeeded or not.
                           ctx.getDBContext().cleanUp();
                       }
                       // Ends the thread registration made at the start of the protected section.
                       FuzaoThread.unregisterThread();
                   }
               }

               /**
                * Forwards to a pending JSP URL stored in the context, passing its
                * stored name-value pairs in the query string.
                */


               /**
                * Make sure that ctx was initialized
                */
               if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())
               {
                   // Runs after a full page when a forward URL is set in the GUI context, for
                   // example by the login path or by code called during rendering.
                   StringBuffer forwardParams = new StringBuffer("");

                   /**
                    * if parameters exist, we pass them back in the URL
                    */
                   HashMap forwardParamMap = ctx.getGUIContext().getJSPForwardParams();
                   // Builds the query string from the stored parameters: the first gets "?", the
                   // rest "&". For example, a=1 and b=2 give "?a=1&b=2", in HashMap iteration
                   // order, with keys and values appended as they are.
                   if ((null != forwardParamMap) && (forwardParamMap.size() > 0))
                   {
                       int count = 0;
                       Iterator iter = forwardParamMap.entrySet().iterator();
                       while (iter.hasNext())
                       {
                           Map.Entry entry = (Map.Entry)iter.next();
                           String key = (String)entry.getKey();
                           String val = (String)entry.getValue();

                           if (count == 0)
                           {
                               forwardParams.append(new StringBuffer().append("?").append(key).append("=").append(val).append("").toString());
                           }
                           else
                           {
                               forwardParams.append(new StringBuffer().append("&").append(key).append("=").append(val).append("").toString());
                           }
                           count++;
                       }
                   }

                   // Encodes the query as UTF-8 and reads the bytes back as ISO-8859-1, so each
                   // UTF-8 byte becomes one character. For example, é turns into the two
                   // characters Ã and ©.
                   String redirectURL = new StringBuffer().append(ctx.getGUIContext().getJSPForwardURL()).append(new String(forwardParams.toString().getBytes("UTF-8"), "ISO8859-1")).toString();
                   // Clears the stored URL so that later requests are not forwarded again.
                   ctx.getGUIContext().setJSPForwardURL(null);

                   // Same buffered-output rule as the login forward: out.clear() only succeeds if
                   // the buffer has not been flushed yet.
                   out.clear();
                   pageContext.forward(redirectURL);
                   return;
               }

               _writeText(__resp, out, _wl_block174,_wl_block174Bytes);
               _writeText(__resp, out, _wl_block175,_wl_block175Bytes);
               _writeText(__resp, out, _wl_block176,_wl_block176Bytes);
            }

            // Written after both paths, except when a forward has already returned.
            _writeText(__resp, out, _wl_block177,_wl_block177Bytes);
        } catch (Throwable e) {
             // Pops any nested body writers until out is the original writer again, then passes
             // the throwable to the container's page-exception handling.
             while(out != null && out != __originalOut)
                   out = pageContext.popBody();
             ((PageContextImpl)pageContext).handlePageException(e);
        }
        return;
    }
}
