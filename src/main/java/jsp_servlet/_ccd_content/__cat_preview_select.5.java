package jsp_servlet._ccd_content;
import javax.servlet.ServletResponse;
import javax.servlet.jsp.JspWriter;

/**
 * Page servlet that writes its fixed markup from the string constants below, with
 * request-dependent values written between consecutive blocks, and tells the container whether it
 * must be rebuilt.
 */
public final class __cat_preview_select extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


  /**
   * Returns true when the page or any file it includes is stale against its recorded timestamp;
   * the first stale entry ends the check.
   */
  public boolean _isStale() {
    // The servlet context is cast to the checker, so this works only in a container whose context
    // implements StaleChecker.
    weblogic.servlet.jsp.StaleChecker sci = (weblogic.servlet.jsp.StaleChecker) getServletConfig()
      .getServletContext();

    Object pfList = null; long rhList = 0L;
    // The page is checked first, then each included file. A new include must be added here and in
    // _staticIsStale with the same arguments, or changes to it will not trigger a rebuild.
    if (sci.isResourceStale("/ccd_content/cat_preview_select.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/js/itemAction.jsp.include", 1191433291000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    return false;
  }

  /**
   * Same checks as _isStale, but callable without an instance; the two resource lists must be kept
   * identical.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
    Object pfList = null; long rhList = 0L;
    if (sci.isResourceStale("/ccd_content/cat_preview_select.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/js/itemAction.jsp.include", 1191433291000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    return false;
  }


  /**
   * Encodes a block once at class load so _writeText can skip encoding on each request. A failure
   * clears _WL_ENCODED_BYTES_OK for every block and returns null; the null array is never written
   * because _writeText checks the flag first.
   */
  private static byte[] _getBytes(String s) {
      try {
        return s.getBytes("ISO8859_1");
      } catch (java.io.UnsupportedEncodingException e) {
        _WL_ENCODED_BYTES_OK = false;
        return null;
      }
  }

  /**
   * Writes a fixed block, using the pre-encoded bytes only while they still match the response
   * charset.
   */
  private static void _writeText(ServletResponse response, JspWriter out, String text, byte[] bytes) throws java.io.IOException {
    // The cast to ByteWriter is reached only on this path. When the flag is false or the charset
    // differs, the text goes through print and the writer does the encoding.
    if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)) { 
      ((weblogic.servlet.jsp.ByteWriter) out).write(bytes, text);
    } else {
      out.print(text);
    }
  }

  /**
   * Returns false for charsets under which the ISO8859_1 bytes are written unchanged (ISO-8859-1,
   * Cp1252, ISO8859_1, ASCII) and true for any other. A null charset matches none of them and
   * gives true, so output falls back to print.
   */
  private static boolean _hasEncodingChanged(ServletResponse response) {
    String currentCharEncoding = response.getCharacterEncoding();
    if (!"ISO-8859-1".equals(currentCharEncoding) &&
        !"Cp1252".equals(currentCharEncoding) && 
        !"ISO8859_1".equals(currentCharEncoding) && 
        !"ASCII".equals(currentCharEncoding)) { 
      if ("ISO8859_1".equals(currentCharEncoding)) {
        return false;
      } else {
        return true;
      }
    } else {
      return false;
    }
  }


  /**
   * Must stay declared above the first _getBytes call. Static fields initialise in textual order,
   * and if this line came later, its true would overwrite a false set by a failed encoding.
   */
  private static boolean _WL_ENCODED_BYTES_OK = true;
  /**
   * Ends inside a double-quoted string nested in a single-quoted writeln argument, so the value
   * written after it lands inside both quotes.
   */
  private static final String _wl_block223 =")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  /**
   * Each byte array is built from the string just above it; _writeText is always given a matching
   * pair, since either one may be the one written.
   */
  private static final byte[] _wl_block223Bytes = _getBytes(_wl_block223);

  private static final String _wl_block224 ="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] _wl_block224Bytes = _getBytes(_wl_block224);

  private static final String _wl_block225 =");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] _wl_block225Bytes = _getBytes(_wl_block225);

  /**
   * Begins with "-timeSinceLastPost", so the number written between the previous block and this
   * one becomes a setTimeout delay reduced by the time elapsed since the last post.
   */
  private static final String _wl_block226 ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] _wl_block226Bytes = _getBytes(_wl_block226);

  /**
   * Begins with ");", closing the setTimeout call the preceding block left open; the value written
   * in between must be a bare number.
   */
  private static final String _wl_block227 =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] _wl_block227Bytes = _getBytes(_wl_block227);

  private static final String _wl_block228 =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  private static final byte[] _wl_block228Bytes = _getBytes(_wl_block228);

  private static final String _wl_block229 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private static final byte[] _wl_block229Bytes = _getBytes(_wl_block229);

  private static final String _wl_block230 ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
  private static final byte[] _wl_block230Bytes = _getBytes(_wl_block230);

  private static final String _wl_block231 ="\n   page_bookmark_mylinks_submenu_id = '";
  private static final byte[] _wl_block231Bytes = _getBytes(_wl_block231);

  /**
   * The previous block leaves a single-quoted script literal open and this one closes it, so the
   * submenu id written between them must not contain an unescaped single quote.
   */
  private static final String _wl_block232 ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  private static final byte[] _wl_block232Bytes = _getBytes(_wl_block232);

  private static final String _wl_block233 ="', '";
  private static final byte[] _wl_block233Bytes = _getBytes(_wl_block233);

  private static final String _wl_block234 ="');\n           }\n        }\n    }\n";
  private static final byte[] _wl_block234Bytes = _getBytes(_wl_block234);

  private static final String _wl_block235 ="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private static final byte[] _wl_block235Bytes = _getBytes(_wl_block235);

  private static final String _wl_block236 ="\";\n    }\n}\n\n</script>\n\n";
  private static final byte[] _wl_block236Bytes = _getBytes(_wl_block236);

  private static final String _wl_block237 ="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
  private static final byte[] _wl_block237Bytes = _getBytes(_wl_block237);

  private static final String _wl_block238 ="\";\n  this.ITEM_MODIFIED_JS = \"";
  private static final byte[] _wl_block238Bytes = _getBytes(_wl_block238);

  /**
   * Ends with "isBidiUser = " and the next block begins with ";", so the value written between
   * them must be a script literal such as true or false.
   */
  private static final String _wl_block239 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  private static final byte[] _wl_block239Bytes = _getBytes(_wl_block239);

  /**
   * Same pattern as isBidiUser: the value written after this block must be a bare script literal,
   * closed by the ";" that starts the next block.
   */
  private static final String _wl_block240 =";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  private static final byte[] _wl_block240Bytes = _getBytes(_wl_block240);

  private static final String _wl_block241 =";\n\n</script>\n";
  private static final byte[] _wl_block241Bytes = _getBytes(_wl_block241);

  private static final String _wl_block242 ="\n";
  private static final byte[] _wl_block242Bytes = _getBytes(_wl_block242);

  private static final String _wl_block243 ="\n\n                    ";
  private static final byte[] _wl_block243Bytes = _getBytes(_wl_block243);

  private static final String _wl_block244 ="\n                    ";
  private static final byte[] _wl_block244Bytes = _getBytes(_wl_block244);

  private static final String _wl_block245 ="\n\n                    <script language='JavaScript'>\n\n                        ";
  private static final byte[] _wl_block245Bytes = _getBytes(_wl_block245);

  /**
   * Ends inside showError(' ; the message written next is closed by the "')" at the start of the
   * following block.
   */
  private static final String _wl_block246 ="\n\n                        ////////////////////////////////////////////////////////////////////////////\n                        // XXX hack to overwrite ModifyItemsInDataEntryScreenWA  submit javascript\n                        ////////////////////////////////////////////////////////////////////////////\n\n                        function modifyitemsindataentryscreen_webaction(f, arg0, arg1, arg2, arg3, arg4)\n                        {\n\n                            if(arg0 == null) return false;        f.catalog_id.value=arg0;\n\n                            // overwrite the item ids with the ones selected in checboxes\n                            // if this is set up with -1 as item id, only when the edit button is clicked\n                            if(arg1 == -1)\n                            {\n                                arg1 = getListOfItems();\n\n                                if(arg1 == '')\n                                {\n                                    showError('";
  private static final byte[] _wl_block246Bytes = _getBytes(_wl_block246);

  /**
   * A null argument makes the script return false before the form is submitted, so every field
   * must be supplied for the submit to happen.
   */
  private static final String _wl_block247 ="');\n                                    return false;\n                                }\n                            }\n\n                            if(arg1 == null) return false;        f.item_ids.value=arg1;\n                            if(arg2 == null) return false;        f.version_id.value=arg2;\n                            if(arg3 == null) return false;        f.category_tree_id.value=arg3;\n                            if(arg4 == null) return false;        f.category_id.value=arg4;\n                            f.submit();return false;\n                        }\n                    </script>\n                    ";
  private static final byte[] _wl_block247Bytes = _getBytes(_wl_block247);

  private static final String _wl_block248 ="\n\n<script language='JavaScript'>\n\npage_bookmark_mylinks_extra = '";
  /**
   * The extra value goes into a single-quoted literal and the title (next block) into a
   * double-quoted one, so each value written between blocks must suit its own quote style.
   */
  private static final byte[] _wl_block248Bytes = _getBytes(_wl_block248);

  private static final String _wl_block249 ="';\npage_bookmark_mylinks_title = \"";
  private static final byte[] _wl_block249Bytes = _getBytes(_wl_block249);

  private static final String _wl_block250 ="\";\n\n</script>\n\n";
  private static final byte[] _wl_block250Bytes = _getBytes(_wl_block250);

  private static final String _wl_block251 ="\n";
  private static final byte[] _wl_block251Bytes = _getBytes(_wl_block251);

  private static final String _wl_block252 ="\n\n";
  private static final byte[] _wl_block252Bytes = _getBytes(_wl_block252);

  private static final String _wl_block253 ="\n";
  private static final byte[] _wl_block253Bytes = _getBytes(_wl_block253);

  private static final String _wl_block254 ="\n";
  private static final byte[] _wl_block254Bytes = _getBytes(_wl_block254);

  private static final String _wl_block255 ="\n";
  private static final byte[] _wl_block255Bytes = _getBytes(_wl_block255);

  private static final String _wl_block256 ="\n\n\n<!-- start footer -->\n\n";
  private static final byte[] _wl_block256Bytes = _getBytes(_wl_block256);

  private static final String _wl_block257 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private static final byte[] _wl_block257Bytes = _getBytes(_wl_block257);

  private static final String _wl_block258 ="\n// alert(sPerformance);\n</script>\n\n";
  private static final byte[] _wl_block258Bytes = _getBytes(_wl_block258);

  private static final String _wl_block259 ="\n\n</body>\n</html>\n";
  private static final byte[] _wl_block259Bytes = _getBytes(_wl_block259);

  private static final String _wl_block260 ="\n";
  private static final byte[] _wl_block260Bytes = _getBytes(_wl_block260);

  private static final String _wl_block261 ="\n";
  private static final byte[] _wl_block261Bytes = _getBytes(_wl_block261);

  private static final String _wl_block262 ="\n\n";
  private static final byte[] _wl_block262Bytes = _getBytes(_wl_block262);

  private static final String _wl_block263 ="\n";
  private static final byte[] _wl_block263Bytes = _getBytes(_wl_block263);

  private static final String _wl_block264 ="\n";
  private static final byte[] _wl_block264Bytes = _getBytes(_wl_block264);

  private static final String _wl_block265 ="\n";
  private static final byte[] _wl_block265Bytes = _getBytes(_wl_block265);

  private static final String _wl_block266 ="\n";
  private static final byte[] _wl_block266Bytes = _getBytes(_wl_block266);

  private static final String _wl_block267 ="\n";
  private static final byte[] _wl_block267Bytes = _getBytes(_wl_block267);

  private static final String _wl_block268 ="\n";
  private static final byte[] _wl_block268Bytes = _getBytes(_wl_block268);

  private static final String _wl_block269 ="\n";
  private static final byte[] _wl_block269Bytes = _getBytes(_wl_block269);

  private static final String _wl_block270 ="\n";
  private static final byte[] _wl_block270Bytes = _getBytes(_wl_block270);

  private static final String _wl_block271 ="\n";
  private static final byte[] _wl_block271Bytes = _getBytes(_wl_block271);

  private static final String _wl_block272 ="\n\n";
  private static final byte[] _wl_block272Bytes = _getBytes(_wl_block272);

  private static final String _wl_block273 ="\n";
  private static final byte[] _wl_block273Bytes = _getBytes(_wl_block273);

  private static final String _wl_block274 ="\n";
  private static final byte[] _wl_block274Bytes = _getBytes(_wl_block274);

  private static final String _wl_block275 ="\n";
  private static final byte[] _wl_block275Bytes = _getBytes(_wl_block275);

  private static final String _wl_block276 ="\n";
  private static final byte[] _wl_block276Bytes = _getBytes(_wl_block276);

}
