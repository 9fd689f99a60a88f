package jsp_servlet._help._aggregation;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.help.HelpTools;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public final class __feed_charset
    extends weblogic.servlet.jsp.JspBase
    implements weblogic.servlet.jsp.StaleIndicator
{

    /**
     * Page id used for the menu, the profiling label and every access check below. Comparing it
     * with the PAGE_OBJ_ ids decides which checks apply to this page.
     */
    static int subMenu = com.ibm.ccd.common.locale.ResourceList.HELP_SYSTEM_FEED_CHARSET;
    static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/help/aggregation/feed_charset.jsp#1 $";
    static final String cvsTagName = "$Name$";



    /**
     * Returns true as soon as any listed file, the page or one of its included fragments, is
     * stale. The list must stay the same as in _staticIsStale.
     */
    public boolean _isStale()
    {
        weblogic.servlet.jsp.StaleChecker that =
            (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
        Object rea = null;
        long now = 0;

        if (that.isResourceStale("/help/aggregation/feed_charset.jsp", 1191433281000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (that.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (that.isResourceStale("/help/help_header.jsp.include", 1191433281000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (that.isResourceStale("/help/help_footer.jsp.include", 1191433281000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (that.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;

        return false;
    }


    /**
     * Same check as _isStale, for a caller that has a StaleChecker but no servlet instance.
     */
    public static boolean _staticIsStale( weblogic.servlet.jsp.StaleChecker that )
    {
        Object rea = null;
        long now = 0;

        if (that.isResourceStale("/help/aggregation/feed_charset.jsp", 1191433281000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (that.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (that.isResourceStale("/help/help_header.jsp.include", 1191433281000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (that.isResourceStale("/help/help_footer.jsp.include", 1191433281000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (that.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;

        return false;
    }

    private static void _writeText(javax.servlet.ServletResponse out,
        javax.servlet.jsp.JspWriter writer, String text, byte[] bytes)
        throws java.io.IOException
    {
        // Raw bytes are written only while they still match the response charset. They were
        // encoded with ISO8859_1, so any other charset, or a byte-encoding failure at class load,
        // falls back to print and lets the writer encode the text itself.
        if (_encodedBytesOk && !_hasEncodingChanged(out))
        {
            ((weblogic.servlet.jsp.ByteWriter) writer).write(bytes, text);
        }
        else
        {
            writer.print(text);
        }
    }

    /**
     * Returns false only for the names listed. Any other name, including a null encoding, counts
     * as changed and forces the print path.
     */
    private static boolean _hasEncodingChanged(javax.servlet.ServletResponse out)
    {
        String encoding = out.getCharacterEncoding();
        if ("ISO-8859-1".equals(encoding)
            || "Cp1252".equals(encoding)
        || "ISO8859_1".equals(encoding)
            || "ASCII".equals(encoding))
        {
            // do nothing.
        }
        else if ("ISO8859_1".equals(encoding))
        {
            // do nothing
        }
        else
        {
            return true;
        }
        return false;
    }

    private static final String _originalEncoding = "ISO8859_1";
    /**
     * This flag is initialized before any of the _textBlockNBytes fields below. Static fields
     * initialize in textual order, so a failed _getBytes can clear it for good. If it were
     * declared after those fields, its own initializer would run later and set it back to true.
     */
    private static boolean _encodedBytesOk = true;

    /**
     * Encodes once per class load. It returns null and clears _encodedBytesOk when ISO8859_1 is
     * not supported.
     */
    private static final byte[] _getBytes(String s)
    {
        try
        {
            return s.getBytes(_originalEncoding);
        }
        catch( java.io.UnsupportedEncodingException usee )
        {
            // One failure turns off the byte path for every block. This also keeps _writeText from
            // ever writing the null returned here.
            _encodedBytesOk = false;
            return null;
        }
    }

    private static final String _textBlock0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n";

    private static final byte[] _textBlock0Bytes = _getBytes( _textBlock0 );

    // \n
    private static final String _textBlock1 = "\n";

    // \n
    private static final byte[] _textBlock1Bytes = _getBytes( _textBlock1 );

    // \n
    private static final String _textBlock2 = "\n";

    // \n
    private static final byte[] _textBlock2Bytes = _getBytes( _textBlock2 );

    // \n
    private static final String _textBlock3 = "\n";

    // \n
    private static final byte[] _textBlock3Bytes = _getBytes( _textBlock3 );

    // \n
    private static final String _textBlock4 = "\n";

    // \n
    private static final byte[] _textBlock4Bytes = _getBytes( _textBlock4 );

    // \n
    private static final String _textBlock5 = "\n";

    // \n
    private static final byte[] _textBlock5Bytes = _getBytes( _textBlock5 );

    // \n
    private static final String _textBlock6 = "\n";

    // \n
    private static final byte[] _textBlock6Bytes = _getBytes( _textBlock6 );

    // \n\n
    private static final String _textBlock7 = "\n\n";

    // \n\n
    private static final byte[] _textBlock7Bytes = _getBytes( _textBlock7 );

    // \n
    private static final String _textBlock8 = "\n";

    // \n
    private static final byte[] _textBlock8Bytes = _getBytes( _textBlock8 );

    // \n\n\n
    private static final String _textBlock9 = "\n\n\n";

    // \n\n\n
    private static final byte[] _textBlock9Bytes = _getBytes( _textBlock9 );

    // \n
    private static final String _textBlock10 = "\n";

    // \n
    private static final byte[] _textBlock10Bytes = _getBytes( _textBlock10 );

    // \n
    private static final String _textBlock11 = "\n";

    // \n
    private static final byte[] _textBlock11Bytes = _getBytes( _textBlock11 );

    // \n
    private static final String _textBlock12 = "\n";

    // \n
    private static final byte[] _textBlock12Bytes = _getBytes( _textBlock12 );

    // \n
    private static final String _textBlock13 = "\n";

    // \n
    private static final byte[] _textBlock13Bytes = _getBytes( _textBlock13 );

    // \n
    private static final String _textBlock14 = "\n";

    // \n
    private static final byte[] _textBlock14Bytes = _getBytes( _textBlock14 );

    // \n
    private static final String _textBlock15 = "\n";

    // \n
    private static final byte[] _textBlock15Bytes = _getBytes( _textBlock15 );

    // \n
    private static final String _textBlock16 = "\n";

    // \n
    private static final byte[] _textBlock16Bytes = _getBytes( _textBlock16 );

    // \n
    private static final String _textBlock17 = "\n";

    // \n
    private static final byte[] _textBlock17Bytes = _getBytes( _textBlock17 );

    // \n\n
    private static final String _textBlock18 = "\n\n";

    // \n\n
    private static final byte[] _textBlock18Bytes = _getBytes( _textBlock18 );

    // \n\n
    private static final String _textBlock19 = "\n\n";

    // \n\n
    private static final byte[] _textBlock19Bytes = _getBytes( _textBlock19 );

    // \n\n\n
    private static final String _textBlock20 = "\n\n\n";

    // \n\n\n
    private static final byte[] _textBlock20Bytes = _getBytes( _textBlock20 );

    // \n<html
    private static final String _textBlock21 = "\n<html ";

    // \n<html
    private static final byte[] _textBlock21Bytes = _getBytes( _textBlock21 );

    //  dir="RTL"
    private static final String _textBlock22 = " dir=\"RTL\" ";

    //  dir="RTL"
    private static final byte[] _textBlock22Bytes = _getBytes( _textBlock22 );

    // >\n
    private static final String _textBlock23 = ">\n";

    // >\n
    private static final byte[] _textBlock23Bytes = _getBytes( _textBlock23 );

    // \n
    private static final String _textBlock24 = "\n";

    // \n
    private static final byte[] _textBlock24Bytes = _getBytes( _textBlock24 );

    // \n
    private static final String _textBlock25 = "\n";

    // \n
    private static final byte[] _textBlock25Bytes = _getBytes( _textBlock25 );

    // \n\n
    private static final String _textBlock26 = "\n\n";

    // \n\n
    private static final byte[] _textBlock26Bytes = _getBytes( _textBlock26 );

    // \n
    private static final String _textBlock27 = "\n";

    // \n
    private static final byte[] _textBlock27Bytes = _getBytes( _textBlock27 );

    // \n
    private static final String _textBlock28 = "\n";

    // \n
    private static final byte[] _textBlock28Bytes = _getBytes( _textBlock28 );

    // \n\n<script>\n// check if string has a space in it!\n// returns true if sText is a valid string\nfunction isStringValid(sText) {\n\tif (sText == null || sText == "")\n        return false;\n\n    //    for (var i=0; i<sText.length; i++) {\n    //        var c = sText.charAt(i);\n    //        if (c == '')\n    //            return false;\n    //    }\n    return true;\n}\n\nfunction search_text() {\n    var f = document.search_form;\n    var text = f.input_text.value;\n    if (isStringValid(text)) {\n        f.input_text.value = text.toUpperCase();\n        f.submit();\n    }\n    else {\n        alert("Please provide a keyword to perform a search");;\n    }\n    return false;\n\n}\n</script>\n\n      <table border=0 cellspacing=0 cellpadding=0 width=100% style='border-style:solid; border-width:1px; border-color:646464'>\n        <tr>\n          <td bgcolor='ffffff' width='100%' valign='top' span class='body'>\n            <table width='100%' height='41' border='0' cellspacing='0' cellpadding='0' bgcolor='#CCCCCC'>\n              <tr>\n\t\t\t\t        <td valign='middle'><img src='/help/images/spacer.gif' width='1' height='41'></td>\n                <td valign='middle' span class='title' width='100%' height='41'><b>
    private static final String _textBlock29 =  "\n\n<script>\n// check if string has a space in it!\n// returns true if sText is a valid string\nfunction isStringValid(sText) {\n\tif (sText == null || sText == \"\")\n        return false;\n\n    //    for (var i=0; i<sText.length; i++) {\n    //        var c = sText.charAt(i);\n    //        if (c == '')\n    //            return false;\n    //    }\n    return true;\n}\n\nfunction search_text() {\n    var f = document.search_form;\n    var text = f.input_text.value;\n    if (isStringValid(text)) {\n        f.input_text.value = text.toUpperCase();\n        f.submit();\n    }\n    else {\n        alert(\"Please provide a keyword to perform a search\");;\n    }\n    return false;\n\n}\n</script>\n\n      <table border=0 cellspacing=0 cellpadding=0 width=100% style='border-style:solid; border-width:1px; border-color:646464'>\n        <tr>\n          <td bgcolor='ffffff' width='100%' valign='top' span class='body'>\n            <table width='100%' height='41' border='0' cellspacing='0' cellpadding='0' bgcolor='#CCCCCC'>\n              <tr>\n\t\t\t\t        <td valign='middle'><img src='/help/images/spacer.gif' width='1' height='41'></td>\n                <td valign='middle' span class='title' width='100%' height='41'><b>";

    // \n\n<script>\n// check if string has a space in it!\n// returns true if sText is a valid string\nfunction isStringValid(sText) {\n\tif (sText == null || sText == \"\")\n        return false;\n\n    //    for (var i=0; i<sText.length; i++) {\n    //        var c = sText.charAt(i);\n    //        if (c == '')\n    //            return false;\n    //    }\n    return true;\n}\n\nfunction search_text() {\n    var f = document.search_form;\n    var text = f.input_text.value;\n    if (isStringValid(text)) {\n        f.input_text.value = text.toUpperCase();\n        f.submit();\n    }\n    else {\n        alert(\"Please provide a keyword to perform a search\");;\n    }\n    return false;\n\n}\n</script>\n\n      <table border=0 cellspacing=0 cellpadding=0 width=100% style='border-style:solid; border-width:1px; border-color:646464'>\n        <tr>\n          <td bgcolor='ffffff' width='100%' valign='top' span class='body'>\n            <table width='100%' height='41' border='0' cellspacing='0' cellpadding='0' bgcolor='#CCCCCC'>\n              <tr>\n\t\t\t\t        <td valign='middle'><img src='/help/images/spacer.gif' width='1' height='41'></td>\n                <td valign='middle' span class='title' width='100%' height='41'><b>
    private static final byte[] _textBlock29Bytes = _getBytes( _textBlock29 );

    // </b><br></td>\n                <td>\n<!--\n                <table height='40' border='0' cellspacing='0' cellpadding='0'>\n                  <tr>\n                    <td nowrap><a href='/help/help_release_notes.jsp'>release notes</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                    <td valign='middle' width='10' nowrap>\n                        <form name='search_form' method=post action='
    private static final String _textBlock30 = "</b><br></td>\n                <td>\n<!--\n                <table height='40' border='0' cellspacing='0' cellpadding='0'>\n                  <tr>\n                    <td nowrap><a href='/help/help_release_notes.jsp'>release notes</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                    <td valign='middle' width='10' nowrap>\n                        <form name='search_form' method=post action='";

    // </b><br></td>\n                <td>\n<!--\n                <table height='40' border='0' cellspacing='0' cellpadding='0'>\n                  <tr>\n                    <td nowrap><a href='/help/help_release_notes.jsp'>release notes</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                    <td valign='middle' width='10' nowrap>\n                        <form name='search_form' method=post action='
    private static final byte[] _textBlock30Bytes = _getBytes( _textBlock30 );

    // '>\n                        <input class='form' type='text' name='input_text' size='25' maxlength='200'>\n                    </td>\n                    <td width='10' NOWRAP valign='middle'><input type='hidden' name='casecheck' value='true'><img src='/images/newlook/prof_separator_arrow.gif' border='0'></td>\n\t\t\t\t            <td>&nbsp;<a href='#' onclick='search_text(); return false;'>search</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                  </tr>\n                </table>\n\n-->\n                </td>\n              </tr>\n            </table>\n<!--            <font color='ffffff' size='3'>-------------------------------------------------------------------------------------------------------------------------------------------</font> -->\n          </td>\n        </tr>\n      </table>\n<br>
    private static final String _textBlock31 = "'>\n                        <input class='form' type='text' name='input_text' size='25' maxlength='200'>\n                    </td>\n                    <td width='10' NOWRAP valign='middle'><input type='hidden' name='casecheck' value='true'><img src='/images/newlook/prof_separator_arrow.gif' border='0'></td>\n\t\t\t\t            <td>&nbsp;<a href='#' onclick='search_text(); return false;'>search</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                  </tr>\n                </table>\n\n-->\n                </td>\n              </tr>\n            </table>\n<!--            <font color='ffffff' size='3'>-------------------------------------------------------------------------------------------------------------------------------------------</font> -->\n          </td>\n        </tr>\n      </table>\n<br>";

    // '>\n                        <input class='form' type='text' name='input_text' size='25' maxlength='200'>\n                    </td>\n                    <td width='10' NOWRAP valign='middle'><input type='hidden' name='casecheck' value='true'><img src='/images/newlook/prof_separator_arrow.gif' border='0'></td>\n\t\t\t\t            <td>&nbsp;<a href='#' onclick='search_text(); return false;'>search</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                  </tr>\n                </table>\n\n-->\n                </td>\n              </tr>\n            </table>\n<!--            <font color='ffffff' size='3'>-------------------------------------------------------------------------------------------------------------------------------------------</font> -->\n          </td>\n        </tr>\n      </table>\n<br>
    private static final byte[] _textBlock31Bytes = _getBytes( _textBlock31 );

    // \n\n<table width="100%" border="0" cellspacing="0" cellpadding="0">\n  <tr>\n    <td span class="subtitle">\n      <br><p>Selecting a Feed's Charset</p><br>\n    </td>\n  </tr>\n  <tr>\n    <td span class="body">\n    <p>In order for Trigo to correctly interpret the character data it receives through a Feed, a charset for it must be specified.</p>\n\n      <p>\n      Character data that is loaded through a feed can be represented using various different character encodings, better known as <i>charsets</i>. The characters\n      of a particular language can encoded using one or more different charsets and a particular charset can be used to encode characters of\n      one or more languages. English character data is usally encoded using either the <tt>ASCII</tt> charset or the <tt>ISO-LATIN-1 (ISO-8859-1)</tt>\n      charset. The latter, also know as Extended ASCII, can be used to encode most western european dialects, and is selected by default by Trigo.<p>\n      Note that Trigo support numerous other charsets such as <tt>SJIS</tt> (Japanese) or <tt>ISO8859_5</tt> (Cyrillic) as well as Unicode through which the\n      vast majority characters used by contemporary languages can be encoded.\n      </p>\n    </td>\n  </tr>\n</table>\n\n
    private static final String _textBlock32 = "\n\n<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n  <tr>\n    <td span class=\"subtitle\">\n      <br><p>Selecting a Feed's Charset</p><br>\n    </td>\n  </tr>\n  <tr>\n    <td span class=\"body\">\n    <p>In order for Trigo to correctly interpret the character data it receives through a Feed, a charset for it must be specified.</p>\n\n      <p>\n      Character data that is loaded through a feed can be represented using various different character encodings, better known as <i>charsets</i>. The characters\n      of a particular language can encoded using one or more different charsets and a particular charset can be used to encode characters of\n      one or more languages. English character data is usally encoded using either the <tt>ASCII</tt> charset or the <tt>ISO-LATIN-1 (ISO-8859-1)</tt>\n      charset. The latter, also know as Extended ASCII, can be used to encode most western european dialects, and is selected by default by Trigo.<p>\n      Note that Trigo support numerous other charsets such as <tt>SJIS</tt> (Japanese) or <tt>ISO8859_5</tt> (Cyrillic) as well as Unicode through which the\n      vast majority characters used by contemporary languages can be encoded.\n      </p>\n    </td>\n  </tr>\n</table>\n\n";

    // \n\n<table width="100%" border="0" cellspacing="0" cellpadding="0">\n  <tr>\n    <td span class="subtitle">\n      <br><p>Selecting a Feed's Charset</p><br>\n    </td>\n  </tr>\n  <tr>\n    <td span class="body">\n    <p>In order for Trigo to correctly interpret the character data it receives through a Feed, a charset for it must be specified.</p>\n\n      <p>\n      Character data that is loaded through a feed can be represented using various different character encodings, better known as <i>charsets</i>. The characters\n      of a particular language can encoded using one or more different charsets and a particular charset can be used to encode characters of\n      one or more languages. English character data is usally encoded using either the <tt>ASCII</tt> charset or the <tt>ISO-LATIN-1 (ISO-8859-1)</tt>\n      charset. The latter, also know as Extended ASCII, can be used to encode most western european dialects, and is selected by default by Trigo.<p>\n      Note that Trigo support numerous other charsets such as <tt>SJIS</tt> (Japanese) or <tt>ISO8859_5</tt> (Cyrillic) as well as Unicode through which the\n      vast majority characters used by contemporary languages can be encoded.\n      </p>\n    </td>\n  </tr>\n</table>\n\n
    private static final byte[] _textBlock32Bytes = _getBytes( _textBlock32 );

    // \n
    private static final String _textBlock33 = "\n";

    // \n
    private static final byte[] _textBlock33Bytes = _getBytes( _textBlock33 );

    // \n
    private static final String _textBlock34 = "\n";

    // \n
    private static final byte[] _textBlock34Bytes = _getBytes( _textBlock34 );

    // \n
    private static final String _textBlock35 = "\n";

    // \n
    private static final byte[] _textBlock35Bytes = _getBytes( _textBlock35 );

    // \n
    private static final String _textBlock36 = "\n";

    // \n
    private static final byte[] _textBlock36Bytes = _getBytes( _textBlock36 );

    // \n
    private static final String _textBlock37 = "\n";

    // \n
    private static final byte[] _textBlock37Bytes = _getBytes( _textBlock37 );

    // \n
    private static final String _textBlock38 = "\n";

    // \n
    private static final byte[] _textBlock38Bytes = _getBytes( _textBlock38 );

    // \n
    private static final String _textBlock39 = "\n";

    // \n
    private static final byte[] _textBlock39Bytes = _getBytes( _textBlock39 );

    // \n\n\n\n            <p>&nbsp;</p>\n
    private static final String _textBlock40 = "\n\n\n\n            <p>&nbsp;</p>\n";

    // \n\n\n\n            <p>&nbsp;</p>\n
    private static final byte[] _textBlock40Bytes = _getBytes( _textBlock40 );

    // \n
    private static final String _textBlock41 = "\n";

    // \n
    private static final byte[] _textBlock41Bytes = _getBytes( _textBlock41 );

    // \n
    private static final String _textBlock42 = "\n";

    // \n
    private static final byte[] _textBlock42Bytes = _getBytes( _textBlock42 );

    // \n
    private static final String _textBlock43 = "\n";

    // \n
    private static final byte[] _textBlock43Bytes = _getBytes( _textBlock43 );

    // \n
    private static final String _textBlock44 = "\n";

    // \n
    private static final byte[] _textBlock44Bytes = _getBytes( _textBlock44 );

    // \n
    private static final String _textBlock45 = "\n";

    // \n
    private static final byte[] _textBlock45Bytes = _getBytes( _textBlock45 );

    // \n
    private static final String _textBlock46 = "\n";

    // \n
    private static final byte[] _textBlock46Bytes = _getBytes( _textBlock46 );

    // \n
    private static final String _textBlock47 = "\n";

    // \n
    private static final byte[] _textBlock47Bytes = _getBytes( _textBlock47 );

    // \n
    private static final String _textBlock48 = "\n";

    // \n
    private static final byte[] _textBlock48Bytes = _getBytes( _textBlock48 );

    // \n
    private static final String _textBlock49 = "\n";

    // \n
    private static final byte[] _textBlock49Bytes = _getBytes( _textBlock49 );

    // \n
    private static final String _textBlock50 = "\n";

    // \n
    private static final byte[] _textBlock50Bytes = _getBytes( _textBlock50 );

    // \n\n
    private static final String _textBlock51 = "\n\n";

    // \n\n
    private static final byte[] _textBlock51Bytes = _getBytes( _textBlock51 );

    // \n
    private static final String _textBlock52 = "\n";

    // \n
    private static final byte[] _textBlock52Bytes = _getBytes( _textBlock52 );

    // \n
    private static final String _textBlock53 = "\n";

    // \n
    private static final byte[] _textBlock53Bytes = _getBytes( _textBlock53 );

    // \n
    private static final String _textBlock54 = "\n";

    // \n
    private static final byte[] _textBlock54Bytes = _getBytes( _textBlock54 );

    // \n
    private static final String _textBlock55 = "\n";

    // \n
    private static final byte[] _textBlock55Bytes = _getBytes( _textBlock55 );

    public void _jspService(HttpServletRequest request,
        HttpServletResponse response)
        throws java.io.IOException, ServletException
    {
        Object rea = null;

        __feed_charset page = this;
        javax.servlet.ServletConfig config = page.getServletConfig();
        javax.servlet.ServletContext application = config.getServletContext();

        // The arguments are no error page, a session required, and an 8192-char buffer with
        // autoflush. That buffer is what lets the later clear calls discard output before a
        // forward.
        javax.servlet.jsp.PageContext pageContext =
            javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext
            (page, request, response, null, true, 8192, true);

        javax.servlet.jsp.JspWriter out = pageContext.getOut();
        // Keeps the page's own writer. The outer catch pops body contents until out is this writer
        // again, then hands the exception to the page context.
        javax.servlet.jsp.JspWriter _bw = out;
        // Creates a session when none exists, since the context is kept in it under "ctx".
        javax.servlet.http.HttpSession session = request.getSession(true);

        try
        {

    _writeText(response, out, _textBlock0, _textBlock0Bytes );


    // \n
    _writeText(response, out, _textBlock1, _textBlock1Bytes );


    // \n
    _writeText(response, out, _textBlock2, _textBlock2Bytes );


    // \n
    _writeText(response, out, _textBlock3, _textBlock3Bytes );


    // \n
    _writeText(response, out, _textBlock4, _textBlock4Bytes );


    // \n
    _writeText(response, out, _textBlock5, _textBlock5Bytes );


    // \n
    _writeText(response, out, _textBlock6, _textBlock6Bytes );


    // \n\n
    _writeText(response, out, _textBlock7, _textBlock7Bytes );


    // \n
    _writeText(response, out, _textBlock8, _textBlock8Bytes );




    // \n\n\n
    _writeText(response, out, _textBlock9, _textBlock9Bytes );


    // \n
    _writeText(response, out, _textBlock10, _textBlock10Bytes );


    // \n
    _writeText(response, out, _textBlock11, _textBlock11Bytes );


    // \n
    _writeText(response, out, _textBlock12, _textBlock12Bytes );


    // \n
    _writeText(response, out, _textBlock13, _textBlock13Bytes );


    // \n
    _writeText(response, out, _textBlock14, _textBlock14Bytes );


    // \n
    _writeText(response, out, _textBlock15, _textBlock15Bytes );


    // \n
    _writeText(response, out, _textBlock16, _textBlock16Bytes );


    // \n
    _writeText(response, out, _textBlock17, _textBlock17Bytes );


    // \n\n
    _writeText(response, out, _textBlock18, _textBlock18Bytes );

 // Headers can still be set here only because the earlier text is still held in the 8192-char
 // buffer. Moving this below enough output to trigger a flush would leave the response already
 // committed.
 HTTPUtils.setHttpServletResponseHeadersForHTML(response); 
    // \n\n
    _writeText(response, out, _textBlock19, _textBlock19Bytes );


    // \n\n\n
    _writeText(response, out, _textBlock20, _textBlock20Bytes );

 
        //  declare and create a ctx if needed
        AustinContext ctx = null;
        // Two requests in the same session can arrive together. The null check is repeated inside
        // the lock so a request that waited does not replace the AustinContext the first one
        // stored under "ctx".
        ctx = (AustinContext)session.getAttribute( "ctx" );
        if ( ctx == null ) {
                synchronized( session ) {
                        ctx = (AustinContext)session.getAttribute( "ctx" );
                        if ( ctx == null ) {
                                ctx = new AustinContext( );
                                session.setAttribute( "ctx", ctx );
                        }
                }
        }
      
        // mark the page right-to-left for bidi locales

    // \n<html
    _writeText(response, out, _textBlock21, _textBlock21Bytes );


        // The dir attribute must land between the "<html " block and the ">" block, so this check
        // has to stay between those two writes.
        if ( LocaleUtils.isBidiRegion( ctx
                .getLocaleContext().getLocale() ) ) {


    //  dir="RTL"
    _writeText(response, out, _textBlock22, _textBlock22Bytes );

      }


    // >\n
    _writeText(response, out, _textBlock23, _textBlock23Bytes );


        // setup faking of request for jsp forwarding
        FuzaoRequest fuzaoRequest = new FuzaoRequest( request );
        // Always true here, and read by the popup check in the finally below.
        boolean requestedPerfDisplay = true;

    
        // Only a trigo_login value that comes back non-null from checkString triggers
        // initializeContextFromRequest. The same value decides below whether the requested URL is
        // kept for after login.
        String strTrigoLogin = StringUtils.checkString( (String)fuzaoRequest.getParameter("trigo_login"), null );
        if ( null != strTrigoLogin ) {
                ctx.initializeContextFromRequest( fuzaoRequest );
        }
        

        // check for user authentication
        if ( !ctx.getSecurityContext().isValid() )
        {
                String jspForwardURL = null;
        
                //  keep the requested URL when the submenu is PAGE_OBJ_SECURE_INVOKER
                //  or a trigo_login has been passed in on the request
                if ( subMenu == com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SECURE_INVOKER ||
                 null != strTrigoLogin ) {
                        // setup the JSP forward URL from the request
                        jspForwardURL = (new StringBuffer())
                                                .append( fuzaoRequest.getRequestURI() )
                                                .append( "?" )
                                                .append( fuzaoRequest.getQueryString() )
                                                .toString();
                }

                // Called on both branches, so a null is stored when the requested URL is not kept.
                ctx.getGUIContext().setJSPForwardURL( jspForwardURL );  

                // forward to the login page

    // \n
    _writeText(response, out, _textBlock24, _textBlock24Bytes );

    // Drops the buffered page text before forwarding to the login page. The page context has an
    // 8192-char buffer with autoflush, and the text written so far is far smaller, so nothing has
    // reached the client yet. A JspWriter clear after a flush throws IOException instead.
    out.clear();

  pageContext.forward( weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ENTER_LOGIN))); 
    // Returns before FuzaoThread.registerJSP and the perf log start. The login path therefore has
    // no perf log to end, no transaction to commit and no thread to unregister.
    return;
        }
        else
        {
            // From here to the end of the block, any Throwable becomes the error output in the
            // catch below. The finally reports profiling, commits or rolls back, and cleans up the
            // DB context.
            try
            {
                // register the current jsp written to this thread so it can be picked up when in profiling mode
                FuzaoThread.registerJSP( ctx.getPageURL( subMenu ) );

                // start profiling mode
                ctx.getPerfLog().reset();
                // The reset comes first so this page's timings start from an empty log. The
                // finally below ends the same "Page::" plus page URL label, built the same way.
                ctx.getPerfLog().begin( (new StringBuffer()).append( "Page::" ).append( ctx.getPageURL( subMenu ) ).toString() );

                //  if no permission for page and not an internal page write system message
                boolean bErrorFlag = false;
                // The view permission id is the page id with "__view" appended, so a page id P is
                // checked as "P__view". The no-privilege and sign-out pages skip the check, and
                // the ids listed in the inner condition are exempt too.
                if ( subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_NO_PRIVILEGE && 
                     subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SIGN_OUT ) {
                        if ( !ctx.getSecurityContext().hasAccess( ObjectActionInfo.getObjectActionId( (new StringBuffer()).append( ctx.getPageId( subMenu ) ).append( "__view" ).toString() ) ) &&
                                        subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ADM_EFF_COMPANY &&
                                        subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_RENDERER &&
                                        subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP &&
                                        subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SIGN_OUT ) {
                bErrorFlag = true;
                        }
                }

                // A page flagged by getPageAustinOnlyFlag is refused when the context is not
                // isAustin, even if the view permission passed.
                if ( ctx.getPageAustinOnlyFlag( subMenu ) && !ctx.isAustin() ) {
                        bErrorFlag = true;
                }
                // A failed check invalidates the context only for pages whose id does not start
                // with "HELP_". indexOf gives -1 when the prefix is absent and a positive index
                // when it appears later, and both count as not a help page. Help pages keep a
                // valid context and go on to render.
                if ( true == bErrorFlag ) {
                        // check for help page to only allow messages to be displayed for them
                        if ( ctx.getPageId( subMenu ).indexOf( "HELP_" ) != 0 ) {
                                ctx.setValid( false );
                        }

                }

                // set up the current page for the menu system
                ctx.getGUIContext().setCurrentSubMenu( subMenu );

                // store off the current company
                int iCompanyId = ctx.getCompanyId();


    // \n\n
    _writeText(response, out, _textBlock26, _textBlock26Bytes );


    // \n
    _writeText(response, out, _textBlock27, _textBlock27Bytes );


    // \n
    _writeText(response, out, _textBlock28, _textBlock28Bytes );


    // \n\n<script>\n// check if string has a space in it! ... <td valign='middle' span class='title' width='100%' height='41'><b>
    _writeText(response, out, _textBlock29, _textBlock29Bytes );

 out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_HELP_INTRO).toString()));

    // </b><br></td>\n                <td>\n<!--\n                <table height='40' border='0' cellspacing='0' cellpadding='0'>\n                  <tr>\n                    <td nowrap><a href='/help/help_release_notes.jsp'>release notes</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                    <td valign='middle' width='10' nowrap>\n                        <form name='search_form' method=post action='
    _writeText(response, out, _textBlock30, _textBlock30Bytes );

 out.print(String.valueOf(HelpTools.getURL( ctx, ResourceList.HELP_SYSTEM_HELP_SEARCH )));

    // '>\n                        <input class='form' type='text' name='input_text' size='25' maxlength='200'>\n                    </td>\n                    <td width='10' NOWRAP valign='middle'><input type='hidden' name='casecheck' value='true'><img src='/images/newlook/prof_separator_arrow.gif' border='0'></td>\n\t\t\t\t            <td>&nbsp;<a href='#' onclick='search_text(); return false;'>search</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                  </tr>\n                </table>\n\n-->\n                </td>\n              </tr>\n            </table>\n<!--            <font color='ffffff' size='3'>-------------------------------------------------------------------------------------------------------------------------------------------</font> -->\n          </td>\n        </tr>\n      </table>\n<br>
    _writeText(response, out, _textBlock31, _textBlock31Bytes );


    // \n\n<table width="100%" border="0" cellspacing="0" cellpadding="0"> ... </table>\n\n
    _writeText(response, out, _textBlock32, _textBlock32Bytes );


    // \n
    _writeText(response, out, _textBlock33, _textBlock33Bytes );


    // \n
    _writeText(response, out, _textBlock34, _textBlock34Bytes );


    // \n
    _writeText(response, out, _textBlock35, _textBlock35Bytes );


    // \n
    _writeText(response, out, _textBlock36, _textBlock36Bytes );


    // \n
    _writeText(response, out, _textBlock37, _textBlock37Bytes );


    // \n
    _writeText(response, out, _textBlock38, _textBlock38Bytes );


    // \n
    _writeText(response, out, _textBlock39, _textBlock39Bytes );

/****************************************************************
 * 
 * display the content from your JSP
 * 
 ***************************************************************/

           

    // \n\n\n\n            <p>&nbsp;</p>\n
    _writeText(response, out, _textBlock40, _textBlock40Bytes );


    // \n
    _writeText(response, out, _textBlock41, _textBlock41Bytes );


    // \n
    _writeText(response, out, _textBlock42, _textBlock42Bytes );


    // \n
    _writeText(response, out, _textBlock43, _textBlock43Bytes );


    // \n
    _writeText(response, out, _textBlock44, _textBlock44Bytes );


    // \n
    _writeText(response, out, _textBlock45, _textBlock45Bytes );


    // \n
    _writeText(response, out, _textBlock46, _textBlock46Bytes );


    // \n
    _writeText(response, out, _textBlock47, _textBlock47Bytes );


    // \n
    _writeText(response, out, _textBlock48, _textBlock48Bytes );


    // \n
    _writeText(response, out, _textBlock49, _textBlock49Bytes );


    // \n
    _writeText(response, out, _textBlock50, _textBlock50Bytes );


    // \n\n
    _writeText(response, out, _textBlock51, _textBlock51Bytes );


    // \n
    _writeText(response, out, _textBlock52, _textBlock52Bytes );


            }
            catch ( Throwable t )
            {
                // The default error output is a script that sends the top window to the static
                // error page. Its locale parameter is the user's LOCALE setting passed through
                // checkString with an empty default. It is built before the inner try, so a
                // failure while formatting the stack trace still leaves this text to print.
                String sError = (new StringBuffer())
                    .append("<script language=\"JavaScript\">\ntop.document.location.href = \"")
                    .append(Tools.getURL(ctx, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_STATIC_ERROR))
                    .append( "?locale=" )
                    .append( StringUtils.checkString( (String)ctx.getSecurityContext().getUserSettingValue( UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE" ), "" ) )
                    .append( "\"\n" )
                    .append("</script>\n")
                    .toString();
                    
                try
                {
                    if (!(t instanceof com.ibm.ccd.common.error.AustinException))
                    {
                        // Only exceptions that are not an AustinException are logged here. An
                        // AustinException still reaches the page through sError but gets no log
                        // entry.
                        Logger.getLogger("jsp.footer").error("Not an AustinException", t );
                    }
                    // The stack trace replaces the redirect script only when exception_visible is
                    // exactly "true" and the context isAustin. A missing key reads as "" and keeps
                    // the script.
                    if ( ("true".equals(Configuration.getValue("exception_visible", ""))) && ctx.isAustin() ) {
                        // show the stack trace when exceptions are configured visible
                        CharArrayWriter caw = new CharArrayWriter( 1000 );
                        PrintWriter pw = new PrintWriter( caw );
                        t.printStackTrace( pw );
                        sError = UtilBean.showError( ctx, caw.toString() );
                        pw.close();
                    }
                }
                catch( Throwable inner )
                {
                    // we ignore any problem on formatting
                }
                finally
                {
                    // Printed in finally, so either the redirect script or the trace is written
                    // even when logging or formatting failed.
                    out.println( sError );
                }
            }
            finally
            {
                // The dump and the commit both come after useTransaction, so the profile written
                // by dump is part of that commit. Any Throwable in this block rolls it back
                // instead.
                try
                {
                    // we report to the profiling mode interface
                    ctx.getDBContext().cleanUp();   // let the last query completed
                    ctx.getPerfLog().end( (new StringBuffer()).append( "Page::" ).append( ctx.getPageURL( subMenu ) ).toString() );
                    int run_id = 0;
                    
                    // cont'd reporting
                    ctx.getDBContext().useTransaction();
                    // dump returns the profile id used in the popup link. For example, a run_id of
                    // 42 gives a link ending in "?profile_id=42".
                    run_id = ctx.getPerfLog().dump();
                    // A failed popup is only logged, so it does not skip the commit below.
                    try {
                        // requestedPerfDisplay is always true in this page, so the popup depends
                        // only on a PERF_POPUP entry in the session.
                        if ( (null != ctx.getSessionContext().getFromSession("PERF_POPUP") && (true == requestedPerfDisplay) ) ) {
                            String permalink = (new StringBuffer())
                                                        .append( Tools.getURL( ctx, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS ) )
                                    .append( "?profile_id=" )
                                    .append( run_id )
                                                        .toString();
                                    
                            String link = UtilBean.getSubmitButtonJS( ctx, 
                                        (new StringBuffer())
                                                .append( "<b><u> Page Profile </u></b>")
                                    .toString(),
                                (new StringBuffer())
                                                .append( "onClick=\"openTrigoPopupWin('" )
                                                .append( permalink )
                                                .append( "'); return false;\"" )
                                    .toString(), false, null );
                            out.println(UtilBean.showResult( ctx, (new StringBuffer())
                                    .append("Profile info for ")
                                    .append( run_id )
                                    .append( " ready at " )
                                    .append( link )
                                    .toString() ) ); 
                        }
                    }
                    catch( Throwable t ) {
                    // don't stop the page for this kind of problem - only report it to the log file
                        Logger.getLogger("jsp.footer").error("Could not display popup", t );
                    }
                    
                    // all DML goes here - all for the same UOW - commit if success!!!
                    ctx.getDBContext().commit();   // commit everything
                }
                catch( Throwable t )
                {
                    // The error is logged and not rethrown. The page still goes on to the forward
                    // check and the closing text.
                    ctx.getDBContext().rollback();
            t.printStackTrace();
                    Logger.getLogger("jsp.footer").error("Performance: rollback", t );  // we just report it into the log file and don't stop the process
                }
                finally
                {
                    // Runs after commit and after rollback alike.
                    ctx.getDBContext().cleanUp();   // we close anyway  
                }
                // release this thread for profiling mode
                FuzaoThread.unregisterThread();
            }
        }


        
     
        // A forward URL can be set on the GUI context while the page body runs. When one is set,
        // all buffered output is dropped and the request is forwarded instead of finishing the
        // page.
        if ( (null != ctx) && (null != ctx.getGUIContext()) && (true == ctx.getGUIContext().isJSPForwardSet()) ) {
            StringBuffer jspForwardParams = new StringBuffer("");
            
            // get the params to forward to the called URL
            HashMap map = ctx.getGUIContext().getJSPForwardParams();
            if ( null != map ) {
                    if ( map.size() > 0 ) {
            Set entries = map.entrySet();
            Iterator iter = entries.iterator();
            int count = 0;
            while ( iter.hasNext() ) {
                Map.Entry entry = (Map.Entry)iter.next();
                String name = (String)entry.getKey();
                String value = (String)entry.getValue();
                    
                // count only decides the separator: the first pair gets "?" and later ones "&".
                // For example, {a=1, b=2} gives "?a=1&b=2" or "?b=2&a=1", since HashMap iteration
                // order is not insertion order.
                if ( 0 == count ) {
                jspForwardParams.append( (new StringBuffer())
                        .append( "?" )
                        .append( name )
                        .append( "=" )
                        .append( value )
                                .append( "" ).toString() );
                }
                else {
                jspForwardParams.append( (new StringBuffer())
                        .append( "&" )
                        .append( name )
                        .append( "=" )
                        .append( value )
                                .append( "" ).toString() );
                }
        count++;
            }
                    }
            }
            // The parameter text is turned into UTF-8 bytes and read back one byte per char. For
            // example, "é" is two bytes in UTF-8, so it becomes the two chars "Ã©" in the forward
            // URL.
            String jspForwardURL = (new StringBuffer())
                    .append(ctx.getGUIContext().getJSPForwardURL())
            .append( new String( jspForwardParams.toString().getBytes("UTF-8"), "ISO8859-1" ) )
                    .toString();
            // Reset before forwarding so the stored URL is not left in the session-held context
            // for a later request.
            ctx.getGUIContext().setJSPForwardURL( null );
            // Same buffer rule as before the login forward. clear throws IOException if the page
            // output has already been flushed, and that exception ends in the outer catch instead
            // of the forward.
            out.clear();

  pageContext.forward(jspForwardURL); 
    return;
        }


    // \n
    _writeText(response, out, _textBlock53, _textBlock53Bytes );


    // \n
    _writeText(response, out, _textBlock54, _textBlock54Bytes );


    // \n
    _writeText(response, out, _textBlock55, _textBlock55Bytes );

        

        }
        catch( Throwable t )
        {
            // if tag handling has pushed extra body contents.
            // This code handles nested catch/finally correctly.
            for( ; out != null && out != _bw; out = pageContext.popBody()) ;
                ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException((t));
        }
    }
}
