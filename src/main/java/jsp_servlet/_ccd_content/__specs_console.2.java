package jsp_servlet._ccd_content;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * Each String constant below is one consecutive piece of the page's HTML and script, and its
 * paired byte[] holds that same text passed through _getBytes once, when the class initializes,
 * not on every request. Many pieces stop in the middle of a script statement or an attribute, so a
 * value is written between them. Reordering, splitting or editing one piece without its neighbour
 * breaks the script that reaches the browser.
 */
public final class __specs_console
extends	JspBase
implements	StaleIndicator
{

    /**
     * Ends with an open setTimeout call. The next piece starts with "-timeSinceLastPost);", so the
     * number written between them becomes the delay minus the time already elapsed. For example,
     * writing 600000 with 150000 elapsed schedules the popup reset 450000 ms later.
     */
    private static final String _wl_block71 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] _wl_block71Bytes = _getBytes(_wl_block71 );

    /**
     * The IE4 branch writes a zero-sized iframe and a GET form whose target is that iframe, so the
     * session reset loads out of sight. This piece also ends inside setTimeout, and the following
     * piece closes the call after the delay value is written.
     */
    private static final String _wl_block72 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] _wl_block72Bytes = _getBytes(_wl_block72 );

    private static final String _wl_block73 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] _wl_block73Bytes = _getBytes(_wl_block73 );

    private static final String _wl_block74 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final byte[] _wl_block74Bytes = _getBytes(_wl_block74 );

    private static final String _wl_block75 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte[] _wl_block75Bytes = _getBytes(_wl_block75 );

    private static final String _wl_block76 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final byte[] _wl_block76Bytes = _getBytes(_wl_block76 );

    /**
     * The value written after this lands inside a single-quoted script string, which the next
     * piece closes. A single quote in that value would end the literal early.
     */
    private static final String _wl_block77 = "\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte[] _wl_block77Bytes = _getBytes(_wl_block77 );

    /**
     * Each frame level is checked for null before it is used, so the page still runs when it is
     * opened outside the expected frameset. The addLink arguments that follow are single-quoted,
     * with "', '" separating them.
     */
    private static final String _wl_block78 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte[] _wl_block78Bytes = _getBytes(_wl_block78 );

    private static final String _wl_block79 = "', '";
    private static final byte[] _wl_block79Bytes = _getBytes(_wl_block79 );

    private static final String _wl_block80 = "');\n           }\n        }\n    }\n";
    private static final byte[] _wl_block80Bytes = _getBytes(_wl_block80 );

    /**
     * The value written after this becomes the innerHTML of the parent's path_of_active_page
     * element. It sits inside a double-quoted script string, so a double quote in it would end the
     * string.
     */
    private static final String _wl_block81 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[] _wl_block81Bytes = _getBytes(_wl_block81 );

    private static final String _wl_block82 = "\";\n    }\n}\n\n</script>\n\n";
    private static final byte[] _wl_block82Bytes = _getBytes(_wl_block82 );

    private static final String _wl_block83 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final byte[] _wl_block83Bytes = _getBytes(_wl_block83 );

    private static final String _wl_block84 = "\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final byte[] _wl_block84Bytes = _getBytes(_wl_block84 );

    /**
     * Nothing quotes the value written after this, so it must already be a valid script literal
     * such as true or false. The same applies to ignoreLengthCheck in the next piece.
     */
    private static final String _wl_block85 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final byte[] _wl_block85Bytes = _getBytes(_wl_block85 );

    private static final String _wl_block86 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final byte[] _wl_block86Bytes = _getBytes(_wl_block86 );

    private static final String _wl_block87 = ";\n\n</script>\n";
    private static final byte[] _wl_block87Bytes = _getBytes(_wl_block87 );

    private static final String _wl_block88 = "\n<script src=\"/js/includefiles/ccd_content/spec_console_jsp_include.jsp\"></script>\n";
    private static final byte[] _wl_block88Bytes = _getBytes(_wl_block88 );

    private static final String _wl_block89 = "\n\n";
    private static final byte[] _wl_block89Bytes = _getBytes(_wl_block89 );

    /**
     * The form action, spec_type and alpha values are each written between single-quoted attribute
     * delimiters, which the following pieces close.
     */
    private static final String _wl_block90 = "\n\n<!-- ************************************************************** -->\n\n\n<form method=post name=submit_spec_form action='";
    private static final byte[] _wl_block90Bytes = _getBytes(_wl_block90 );

    private static final String _wl_block91 = "' target=\"_self\">\n\n    <input type=hidden name=doit value=''>\n    <input type=hidden name=spec_type value='";
    private static final byte[] _wl_block91Bytes = _getBytes(_wl_block91 );

    private static final String _wl_block92 = "'>\n    <input type=hidden name=alpha value='";
    private static final byte[] _wl_block92Bytes = _getBytes(_wl_block92 );

    private static final String _wl_block93 = "'>\n    ";
    private static final byte[] _wl_block93Bytes = _getBytes(_wl_block93 );

    /**
     * The left column's inner cells are 1 + 1 + 24 = 26 px wide, matching the enclosing width of
     * 26.
     */
    private static final String _wl_block94 = "\n</form>\n\n<table border='0' cellspacing='0' cellpadding='0' height='2' width='1'>\n  <tr>\n    <td rowspan='5' width=26 valign=top>\n      <table width='26' border='0' cellspacing='0' cellpadding='0' height='100%'>\n        <tr>\n          <td colspan='3' height='33'>";
    private static final byte[] _wl_block94Bytes = _getBytes(_wl_block94 );

    private static final String _wl_block95 = "</td>\n        </tr>\n        <tr>\n          <td bgcolor='a4a4a4' width='1' height='100%'>";
    private static final byte[] _wl_block95Bytes = _getBytes(_wl_block95 );

    private static final String _wl_block96 = "</td>\n          <td bgcolor='d4d4d4' width='1' height='100%'>";
    private static final byte[] _wl_block96Bytes = _getBytes(_wl_block96 );

    private static final String _wl_block97 = "</td>\n          <td width=24 valign='top' height='100%' bgcolor=b4b4b4>";
    private static final byte[] _wl_block97Bytes = _getBytes(_wl_block97 );

    private static final String _wl_block98 = "</td>\n        </tr>\n        <tr>\n          <td colspan='3' height='8'>";
    private static final byte[] _wl_block98Bytes = _getBytes(_wl_block98 );

    private static final String _wl_block99 = "</td>\n        </tr>\n      </table>\n    </td>\n    <td height='1' bgcolor='a4a4a4'>";
    private static final byte[] _wl_block99Bytes = _getBytes(_wl_block99 );

    private static final String _wl_block100 = "</td>\n    <td rowspan='5' width=26 valign=top>\n      <table width='8' border='0' cellspacing='0' cellpadding='0' height='100%'>\n        <tr>\n          <td colspan='3' height='8'>";
    private static final byte[] _wl_block100Bytes = _getBytes(_wl_block100 );

    private static final String _wl_block101 = "</td>\n        </tr>\n        <tr>\n          <td width=24 valign='middle' height='100%' bgcolor=b4b4b4>";
    private static final byte[] _wl_block101Bytes = _getBytes(_wl_block101 );

    private static final String _wl_block102 = "</td>\n          <td bgcolor='646464' width='1' height='100%'>";
    private static final byte[] _wl_block102Bytes = _getBytes(_wl_block102 );

    /**
     * A rowspan of 5 matches the five rows of this button table: 1 + 1 + 16 + 1 + 1 = 20 px, which
     * equals height='20'. Recoloring a row is fine, but changing a height means updating the total
     * as well.
     */
    private static final String _wl_block103 = "</td>\n          <td bgcolor='000000' width='1' height='100%'>";
    private static final byte[] _wl_block103Bytes = _getBytes(_wl_block103 );

    private static final String _wl_block104 = "</td>\n        </tr>\n        <tr>\n          <td colspan='3' height='8'>";
    private static final byte[] _wl_block104Bytes = _getBytes(_wl_block104 );

    private static final String _wl_block105 = "</td>\n        </tr>\n      </table>\n    </td>\n  </tr>\n\n  <tr>\n    <td height='1' bgcolor='d4d4d4'>";
    private static final byte[] _wl_block105Bytes = _getBytes(_wl_block105 );

    private static final String _wl_block106 = "</td>\n  </tr>\n\n  <tr>\n    <td bgcolor='#b4b4b4' nowrap valign='top' width='100%'>\n      <table width='100%' border='0' cellspacing='0' cellpadding='3'>\n        <tr>\n          <td>\n            <table width='100%' border='0' cellspacing='0' cellpadding='2'>\n              <tr>\n                <td width=25%>\n";
    private static final byte[] _wl_block106Bytes = _getBytes(_wl_block106 );

    private static final String _wl_block107 = "\n                  <table border='0' cellspacing='0' cellpadding='0' height='20' width='100%' style='cursor:hand;'>\n                    <tr>\n                      <td rowspan='5' width=7>";
    private static final byte[] _wl_block107Bytes = _getBytes(_wl_block107 );

    private static final String _wl_block108 = "</td>\n                      <td height='1' bgcolor='e4e4e4'>";
    private static final byte[] _wl_block108Bytes = _getBytes(_wl_block108 );

    private static final String _wl_block109 = "</td>\n                      ";
    private static final byte[] _wl_block109Bytes = _getBytes(_wl_block109 );

    private static final String _wl_block110 = "\n                        <td rowspan='5' width=7>";
    private static final byte[] _wl_block110Bytes = _getBytes(_wl_block110 );

    private static final String _wl_block111 = "</td>\n                      ";
    private static final byte[] _wl_block111Bytes = _getBytes(_wl_block111 );

    private static final String _wl_block112 = "\n                        <td rowspan='5' width=7>";
    private static final byte[] _wl_block112Bytes = _getBytes(_wl_block112 );

    private static final String _wl_block113 = "</td>\n                      ";
    private static final byte[] _wl_block113Bytes = _getBytes(_wl_block113 );

    private static final String _wl_block114 = "\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='d4d4d4'>";
    private static final byte[] _wl_block114Bytes = _getBytes(_wl_block114 );

    private static final String _wl_block115 = "</td>\n                    </tr>\n                    <tr>\n                      <td height='16' bgcolor='c4c4c4' nowrap valign='middle' align='center'>\n<font color='#000000' face='Arial, Helvetica, sans-serif' size='1'>\n";
    private static final byte[] _wl_block115Bytes = _getBytes(_wl_block115 );

    private static final String _wl_block116 = "\n</font></td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='949494'>";
    private static final byte[] _wl_block116Bytes = _getBytes(_wl_block116 );

    private static final String _wl_block117 = "</td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='545454'>";
    private static final byte[] _wl_block117Bytes = _getBytes(_wl_block117 );

    private static final String _wl_block118 = "</td>\n                    </tr>\n                  </table>\n";
    private static final byte[] _wl_block118Bytes = _getBytes(_wl_block118 );

    /**
     * Closes the first 25% button cell and opens the second, which repeats the same 20 px,
     * five-row button layout.
     */
    private static final String _wl_block119 = "\n                </td>\n                <td width=25%>\n";
    private static final byte[] _wl_block119Bytes = _getBytes(_wl_block119 );

    private static final String _wl_block120 = "\n                  <table border='0' cellspacing='0' cellpadding='0' height='20' width='100%' style='cursor:hand;'>\n                    <tr>\n                      <td rowspan='5' width=7>";
    private static final byte[] _wl_block120Bytes = _getBytes(_wl_block120 );

    private static final String _wl_block121 = "</td>\n                      <td height='1' bgcolor='e4e4e4'>";
    private static final byte[] _wl_block121Bytes = _getBytes(_wl_block121 );

    private static final String _wl_block122 = "</td>\n                      ";
    private static final byte[] _wl_block122Bytes = _getBytes(_wl_block122 );

    private static final String _wl_block123 = "\n                        <td rowspan='5' width=7>";
    private static final byte[] _wl_block123Bytes = _getBytes(_wl_block123 );

    private static final String _wl_block124 = "</td>\n                      ";
    private static final byte[] _wl_block124Bytes = _getBytes(_wl_block124 );

    private static final String _wl_block125 = "\n                        <td rowspan='5' width=7>";
    private static final byte[] _wl_block125Bytes = _getBytes(_wl_block125 );

    private static final String _wl_block126 = "</td>\n                      ";
    private static final byte[] _wl_block126Bytes = _getBytes(_wl_block126 );

    private static final String _wl_block127 = "\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='d4d4d4'>";
    private static final byte[] _wl_block127Bytes = _getBytes(_wl_block127 );

    private static final String _wl_block128 = "</td>\n                    </tr>\n                    <tr>\n                      <td height='16' bgcolor='c4c4c4' nowrap valign='middle' align='center'><font color='#000000' face='Arial, Helvetica, sans-serif' size='1'>\n";

}
