/*
 * Serves an HTML page for editing the location attributes of one catalog item. It checks login and
 * page access, reads the item and catalog ids and an action code from the request, and applies
 * that action: revert, save, checkout, toggling group inheritance, or adding and deleting
 * multi-occurrence entries. It then writes a page whose UI.ib script call hands the client the
 * page state, the collaboration area names, the catalog name and the item's display value. The
 * item being edited and its validation errors are kept in a per-session UIContext, so posted edits
 * build up on the same in-memory item until a save or a revert. A finally block cleans up and
 * commits the database context and dumps the performance log, and any forward URL set on the GUI
 * context is followed after that.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.enums.gen.WorkEntryStateEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.common.Item;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICategory;
import com.ibm.ccd.content.interfaces.ICtgView;
import com.ibm.ccd.content.interfaces.IItem;
import com.ibm.ccd.content.view.LocationAttributesUiHelper;
import com.ibm.ccd.element.common.EntryValidationErrors;
import com.ibm.ccd.serialized.common.EntryNode;
import com.ibm.ccd.workflow.common.CollaborationArea;
import com.ibm.ccd.workflow.interfaces.ICollaborationArea;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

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

/**
 * Static markup goes out through _writeText, which writes bytes encoded once at class load while
 * the response encoding is still ISO8859_1-compatible, and otherwise lets the writer encode the
 * text.
 */
public final class __edit_mapping_attributes_html2 extends JspBase implements StaleIndicator {

/**
 * Identifies this page to the access checks, page URL lookups and perf-log labels in _jspService;
 * its value decides each comparison against the ResourceList page constants there.
 */
static int subMenu = ResourceList.PAGE_OBJ_ITEM_LOCATION_ATTRIBUTES;
Logger logger = Logger.getLogger("jsp.edit_mapping_attributes_html2");

/**
 * Builds a comma-separated list of single-quoted, JS-escaped names of the collaboration areas that
 * CollaborationArea returns for this catalog and user. The names are sorted so the order is
 * stable. For example, areas "B" and "A" give 'A','B', and no areas give an empty string, which
 * leaves the client array empty.
 */
private static String getCollabNames(AustinContext vCtx, ICatalog catalog) throws AustinException {
  String[] colNames = (String[]) CollaborationArea.getNamesBySrcContainerForUser(vCtx, catalog).toArray(Const.JAVA_LANG_STRING_EMPTY_ARRAY);
  Arrays.sort(colNames);
  StringBuffer sb = new StringBuffer();
  for (int i = 0; i < colNames.length; ++i) {
    String name = colNames[i];
    // A comma goes only before the second and later names, so the list has no trailing separator.
    if(i > 0)
      sb.append(',');
    sb.append('\'');
    sb.append(StringUtils.escapeForJS(name));
    sb.append('\'');
  }
  return sb.toString();
}


/**
 * Asks the servlet context, acting as StaleChecker, whether the page or either of its two login
 * includes is stale against the recorded stamp and version strings; one stale resource is enough
 * to return true.
 */
public boolean _isStale() {
  StaleChecker localStaleChecker = (StaleChecker) getServletConfig()
          .getServletContext();
  Object localObject = null;

  long staleCheckSum = 0L;
  if (localStaleChecker.isResourceStale(
          "/ccd_content/edit_mapping_attributes_html2.jsp", 
          1191433279000L, "8.1.2.0", "America/Los_Angeles"))
    return true;
  if (localStaleChecker.isResourceStale("/utils/login.jsp.include", 
          1191433314000L, "8.1.2.0", "America/Los_Angeles"))
    return true;
  if (localStaleChecker.isResourceStale(
          "/utils/login_footer.jsp.include", 1191433314000L, 
          "8.1.2.0", "America/Los_Angeles"))
    return true;
  return false;
}

/**
 * Same three checks as _isStale, but the checker is passed in, so the container can run it without
 * an instance of this page.
 */
public static boolean _staticIsStale(StaleChecker paramStaleChecker) {
  Object localObject = null;

  long staleCheckSum = 0L;
  if (paramStaleChecker.isResourceStale(
          "/ccd_content/edit_mapping_attributes_html2.jsp", 
          1191433279000L, "8.1.2.0", "America/Los_Angeles"))
    return true;
  if (paramStaleChecker.isResourceStale("/utils/login.jsp.include",
          1191433314000L, "8.1.2.0", "America/Los_Angeles"))
    return true;
  if (paramStaleChecker.isResourceStale(
          "/utils/login_footer.jsp.include", 1191433314000L, 
          "8.1.2.0", "America/Los_Angeles"))
    return true;
  return false;
}

/**
 * The byte path works only when the cached bytes match the response's encoding. When the encoding
 * has changed, or encoding failed at class load (flag cleared), the text is printed instead, so a
 * null byte array never reaches ByteWriter.
 */
private static void _writeText(ServletResponse response,JspWriter out, String s, byte[] bs) throws IOException {
    if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)) {
        ((ByteWriter) out).write(bs, s);
    } else {
        out.print(s);
    }
}

/**
 * Returns false only for the listed encoding names, whose bytes for the ASCII block text match
 * ISO8859_1. Any other name, for example UTF-8, returns true and forces the print path.
 */
private static boolean _hasEncodingChanged(ServletResponse response) {
    String currentEncoding = response.getCharacterEncoding();
    if ("ISO-8859-1".equals(currentEncoding))  {
        return false;
    } else if ("Cp1252".equals(currentEncoding)) {
        return false;
    } else if (_WL_ORIGINAL_ENCODING.equals(currentEncoding)) {
        return false;
    } else if ("ASCII".equals(currentEncoding)) {
        return false;
    } else if ("ISO8859_1".equals(currentEncoding)) {
        return false;
    } else {
        return true;
    }
}
/**
 * Starts true and is set false by _getBytes if encoding fails; static fields initialize in order,
 * so once it is false every later write uses print.
 */
private static boolean _WL_ENCODED_BYTES_OK = true;
/**
 * Encoding used to pre-encode every block; it is also one of the names _hasEncodingChanged
 * accepts.
 */
private static final String _WL_ORIGINAL_ENCODING =  "ISO8859_1";
/**
 * License header comment; it is the first text written to each response.
 */
private static final String _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Vendor\n- 5724-I68\n-\n- (C) Copyright Example Vendor 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n- {COPYRIGHT-END} -->\n";
/**
 * Each block's bytes are computed once, when the class loads.
 */
private static final byte[]  _wl_block0Bytes = _getBytes( _wl_block0 );

/**
 * Returns null when the encoding is unsupported and clears _WL_ENCODED_BYTES_OK, which switches
 * every write to the string path.
 */
private static byte[]  _getBytes( String s){
    try{
        return s.getBytes(_WL_ORIGINAL_ENCODING);
    }catch(UnsupportedEncodingException e){
        _WL_ENCODED_BYTES_OK = false;
        return null;
    }
}


/**
 * Blocks 1 to 41 hold only newlines and are written in order before the html tag.
 */
private static final String _wl_block1 ="\n";
private static final byte[]  _wl_block1Bytes = _getBytes( _wl_block1 );


private static final String _wl_block2 ="\n";
private static final byte[]  _wl_block2Bytes = _getBytes( _wl_block2 );


private static final String _wl_block3 ="\n";
private static final byte[]  _wl_block3Bytes = _getBytes( _wl_block3 );


private static final String _wl_block4 ="\n";
private static final byte[]  _wl_block4Bytes = _getBytes( _wl_block4 );


private static final String _wl_block5 ="\n";
private static final byte[]  _wl_block5Bytes = _getBytes( _wl_block5 );


private static final String _wl_block6 ="\n";
private static final byte[]  _wl_block6Bytes = _getBytes( _wl_block6 );


private static final String _wl_block7 ="\n\n";
private static final byte[]  _wl_block7Bytes = _getBytes( _wl_block7 );


private static final String _wl_block8 ="\n";
private static final byte[]  _wl_block8Bytes = _getBytes( _wl_block8 );


private static final String _wl_block9 ="\n";
private static final byte[]  _wl_block9Bytes = _getBytes( _wl_block9 );


private static final String _wl_block10 ="\n";
private static final byte[]  _wl_block10Bytes = _getBytes( _wl_block10 );


private static final String _wl_block11 ="\n";
private static final byte[]  _wl_block11Bytes = _getBytes( _wl_block11 );


private static final String _wl_block12 ="\n";
private static final byte[]  _wl_block12Bytes = _getBytes( _wl_block12 );


private static final String _wl_block13 ="\n";
private static final byte[]  _wl_block13Bytes = _getBytes( _wl_block13 );


private static final String _wl_block14 ="\n";
private static final byte[]  _wl_block14Bytes = _getBytes( _wl_block14 );


private static final String _wl_block15 ="\n";
private static final byte[]  _wl_block15Bytes = _getBytes( _wl_block15 );


private static final String _wl_block16 ="\n";
private static final byte[]  _wl_block16Bytes = _getBytes( _wl_block16 );


private static final String _wl_block17 ="\n";
private static final byte[]  _wl_block17Bytes = _getBytes( _wl_block17 );


private static final String _wl_block18 ="\n";
private static final byte[]  _wl_block18Bytes = _getBytes( _wl_block18 );


private static final String _wl_block19 ="\n";
private static final byte[]  _wl_block19Bytes = _getBytes( _wl_block19 );


private static final String _wl_block20 ="\n\n";
private static final byte[]  _wl_block20Bytes = _getBytes( _wl_block20 );


private static final String _wl_block21 ="\n";
private static final byte[]  _wl_block21Bytes = _getBytes( _wl_block21 );


private static final String _wl_block22 ="\n";
private static final byte[]  _wl_block22Bytes = _getBytes( _wl_block22 );


private static final String _wl_block23 ="\n";
private static final byte[]  _wl_block23Bytes = _getBytes( _wl_block23 );


private static final String _wl_block24 ="\n";
private static final byte[]  _wl_block24Bytes = _getBytes( _wl_block24 );


private static final String _wl_block25 ="\n";
private static final byte[]  _wl_block25Bytes = _getBytes( _wl_block25 );


private static final String _wl_block26 ="\n";
private static final byte[]  _wl_block26Bytes = _getBytes( _wl_block26 );


private static final String _wl_block27 ="\n";
private static final byte[]  _wl_block27Bytes = _getBytes( _wl_block27 );


private static final String _wl_block28 ="\n";
private static final byte[]  _wl_block28Bytes = _getBytes( _wl_block28 );


private static final String _wl_block29 ="\n\n";
private static final byte[]  _wl_block29Bytes = _getBytes( _wl_block29 );


private static final String _wl_block30 ="\n\n";
private static final byte[]  _wl_block30Bytes = _getBytes( _wl_block30 );


private static final String _wl_block31 ="\n";
private static final byte[]  _wl_block31Bytes = _getBytes( _wl_block31 );


private static final String _wl_block32 ="\n";
private static final byte[]  _wl_block32Bytes = _getBytes( _wl_block32 );


private static final String _wl_block33 ="\n";
private static final byte[]  _wl_block33Bytes = _getBytes( _wl_block33 );


private static final String _wl_block34 ="\n";
private static final byte[]  _wl_block34Bytes = _getBytes( _wl_block34 );


private static final String _wl_block35 ="\n";
private static final byte[]  _wl_block35Bytes = _getBytes( _wl_block35 );


private static final String _wl_block36 ="\n";
private static final byte[]  _wl_block36Bytes = _getBytes( _wl_block36 );


private static final String _wl_block37 ="\n";
private static final byte[]  _wl_block37Bytes = _getBytes( _wl_block37 );


private static final String _wl_block38 ="\n";
private static final byte[]  _wl_block38Bytes = _getBytes( _wl_block38 );


private static final String _wl_block39 ="\n\n";
private static final byte[]  _wl_block39Bytes = _getBytes( _wl_block39 );


private static final String _wl_block40 ="\n\n";
private static final byte[]  _wl_block40Bytes = _getBytes( _wl_block40 );


private static final String _wl_block41 ="\n\n\n";
private static final byte[]  _wl_block41Bytes = _getBytes( _wl_block41 );


/**
 * The html tag is left open so that block 43, dir="RTL", can be inserted for bidi locales before
 * block 44 closes it.
 */
private static final String _wl_block42 ="\n<html ";
private static final byte[]  _wl_block42Bytes = _getBytes( _wl_block42 );


private static final String _wl_block43 =" dir=\"RTL\" ";
private static final byte[]  _wl_block43Bytes = _getBytes( _wl_block43 );


private static final String _wl_block44 =">\n";
private static final byte[]  _wl_block44Bytes = _getBytes( _wl_block44 );


private static final String _wl_block45 ="\n";
private static final byte[]  _wl_block45Bytes = _getBytes( _wl_block45 );


private static final String _wl_block46 ="\n";
private static final byte[]  _wl_block46Bytes = _getBytes( _wl_block46 );


private static final String _wl_block47 ="\n\n";
private static final byte[]  _wl_block47Bytes = _getBytes( _wl_block47 );


private static final String _wl_block48 ="\n";
private static final byte[]  _wl_block48Bytes = _getBytes( _wl_block48 );


private static final String _wl_block49 ="\n";
private static final byte[]  _wl_block49Bytes = _getBytes( _wl_block49 );


private static final String _wl_block50 ="\n\n";
private static final byte[]  _wl_block50Bytes = _getBytes( _wl_block50 );


/**
 * The head, scripts and a form that posts back to this same page. The block ends inside "UI.ib([",
 * so blocks 52 to 56 supply the separators for: state ], [ area names ], ' catalog name ', '
 * display value ', checkedOut ).
 */
private static final String _wl_block51 ="\n<html>\n<head>\n<script>var start = (new Date()).getTime();</script>\n<script src=\"/js/tools.js\"></script>\n<script src=\"/menu4/js/poslib.js\"></script>\n<script src=\"/menu4/js/scrollbutton.js\"></script>\n<script src=\"/menu4/js/menu4.js\"></script>\n<script src=\"/js/util/menu4_utils.js\"></script>\n<script src=\"/js/modules/utils.js\"></script>\n<script src=\"/js/tabs.js\"></script>\n<script src=\"/js/util/Runtime.js\"></script>\n<script src=\"/js/uicomponents/base.jsp\"></script>\n<script src=\"/js/uicomponents/editors.js\"></script>\n<script src=\"/js/includefiles/js/light_ui_js_include.jsp\"></script>\n<script src=\"/js/light_ui.js\"></script>\n\n<script>UI=LightUI; </script>\n<script>UI.ih();</script>\n</head>\n\n<body class=\"An\">\n<form style='display:inline;' id=\"dataForm\" method=\"post\" action=\"/ccd_content/edit_mapping_attributes_html2.jsp\">\n\n<script>\n    UI.ib([";
private static final byte[]  _wl_block51Bytes = _getBytes( _wl_block51 );


private static final String _wl_block52 ="], [";
private static final byte[]  _wl_block52Bytes = _getBytes( _wl_block52 );


private static final String _wl_block53 ="], '";
private static final byte[]  _wl_block53Bytes = _getBytes( _wl_block53 );


private static final String _wl_block54 ="', '";
private static final byte[]  _wl_block54Bytes = _getBytes( _wl_block54 );


private static final String _wl_block55 ="', ";
private static final byte[]  _wl_block55Bytes = _getBytes( _wl_block55 );


private static final String _wl_block56 =");\n</script>\n";
private static final byte[]  _wl_block56Bytes = _getBytes( _wl_block56 );


private static final String _wl_block57 ="\n    <script src=\"/js/tools.js\"></script>\n    ";
private static final byte[]  _wl_block57Bytes = _getBytes( _wl_block57 );


private static final String _wl_block58 ="\n";
private static final byte[]  _wl_block58Bytes = _getBytes( _wl_block58 );


private static final String _wl_block59 ="\n\n<div>";
private static final byte[]  _wl_block59Bytes = _getBytes( _wl_block59 );


private static final String _wl_block60 ="\n\n  ";
private static final byte[]  _wl_block60Bytes = _getBytes( _wl_block60 );


/**
 * Blocks 61 to 63 wrap the error summary and then a table of global errors; they are written only
 * after a failed save.
 */
private static final String _wl_block61 ="\n<div>\n  <div class=\"Ak\"><img align=absmiddle valign=absmiddle src=\"/images/newlook/alert_error_leftbar_icon.gif\">\n     ";
private static final byte[]  _wl_block61Bytes = _getBytes( _wl_block61 );


private static final String _wl_block62 ="\n  </div>\n\n     <div class='By'><table class=\"Bw\" cellpadding=0  border=1>\n    ";
private static final byte[]  _wl_block62Bytes = _getBytes( _wl_block62 );


private static final String _wl_block63 ="\n     </table></div>\n</div> \n  ";
private static final byte[]  _wl_block63Bytes = _getBytes( _wl_block63 );


/**
 * Closes the div, the form, the body and the html element.
 */
private static final String _wl_block64 ="\n\n\n</div></form>\n\n</body>\n</html>\n\n";
private static final byte[]  _wl_block64Bytes = _getBytes( _wl_block64 );


private static final String _wl_block65 ="\n\n";
private static final byte[]  _wl_block65Bytes = _getBytes( _wl_block65 );


private static final String _wl_block66 ="\n";
private static final byte[]  _wl_block66Bytes = _getBytes( _wl_block66 );


private static final String _wl_block67 ="\n";
private static final byte[]  _wl_block67Bytes = _getBytes( _wl_block67 );


private static final String _wl_block68 ="\n";
private static final byte[]  _wl_block68Bytes = _getBytes( _wl_block68 );


private static final String _wl_block69 ="\n";
private static final byte[]  _wl_block69Bytes = _getBytes( _wl_block69 );


private static final String _wl_block70 ="\n";
private static final byte[]  _wl_block70Bytes = _getBytes( _wl_block70 );


private static final String _wl_block71 ="\n";
private static final byte[]  _wl_block71Bytes = _getBytes( _wl_block71 );


private static final String _wl_block72 ="\n";
private static final byte[]  _wl_block72Bytes = _getBytes( _wl_block72 );


private static final String _wl_block73 ="\n";
private static final byte[]  _wl_block73Bytes = _getBytes( _wl_block73 );


private static final String _wl_block74 ="\n";
private static final byte[]  _wl_block74Bytes = _getBytes( _wl_block74 );


private static final String _wl_block75 ="\n\n";
private static final byte[]  _wl_block75Bytes = _getBytes( _wl_block75 );


private static final String _wl_block76 ="\n";
private static final byte[]  _wl_block76Bytes = _getBytes( _wl_block76 );


private static final String _wl_block77 ="\n";
private static final byte[]  _wl_block77Bytes = _getBytes( _wl_block77 );


private static final String _wl_block78 ="\n";
private static final byte[]  _wl_block78Bytes = _getBytes( _wl_block78 );


private static final String _wl_block79 ="\n\n\n\n";
private static final byte[]  _wl_block79Bytes = _getBytes( _wl_block79 );




public void _jspService(HttpServletRequest request, 
  HttpServletResponse response)
  throws IOException, ServletException
{
  getServletConfig().getServletContext();
  Object page = this;
  JspFactory _jspxFactory = JspFactory.getDefaultFactory();
  // Requests a page context with a session, no error page, an 8192-byte buffer and autoflush on.
  // The buffer is what lets out.clear() discard earlier output before a forward, as long as it has
  // not yet been flushed.
  PageContext pageContext = _jspxFactory.getPageContext(this, request, 
    response, null, true, 8192, true);
  javax.servlet.jsp.JspWriter out = pageContext.getOut();
  // Keeps the original writer: the outer catch pops nested bodies back to it, and the error script
  // and perf popup are printed to it.
  final javax.servlet.jsp.JspWriter pw = out;
  HttpSession session = request.getSession(true);
  // Stays null until the session lookup below; the catch and finally blocks further down
  // dereference it.
  AustinContext ctx = null;

  try { _writeText(response,out,_wl_block0,_wl_block0Bytes);
    _writeText(response,out,_wl_block1,_wl_block1Bytes);
  _writeText(response,out,_wl_block2,_wl_block2Bytes);
  _writeText(response,out,_wl_block3,_wl_block3Bytes);
  _writeText(response,out,_wl_block4,_wl_block4Bytes);
  _writeText(response,out,_wl_block5,_wl_block5Bytes);
  _writeText(response,out,_wl_block6,_wl_block6Bytes);
  _writeText(response,out,_wl_block7,_wl_block7Bytes);
  _writeText(response,out,_wl_block8,_wl_block8Bytes);
  _writeText(response,out,_wl_block9,_wl_block9Bytes);
  _writeText(response,out,_wl_block10,_wl_block10Bytes);
  _writeText(response,out,_wl_block11,_wl_block11Bytes);
  _writeText(response,out,_wl_block12,_wl_block12Bytes);
  _writeText(response,out,_wl_block13,_wl_block13Bytes);
  _writeText(response,out,_wl_block14,_wl_block14Bytes);
  _writeText(response,out,_wl_block15,_wl_block15Bytes);
  _writeText(response,out,_wl_block16,_wl_block16Bytes);
  _writeText(response,out,_wl_block17,_wl_block17Bytes);
  _writeText(response,out,_wl_block18,_wl_block18Bytes);
  _writeText(response,out,_wl_block19,_wl_block19Bytes);
  _writeText(response,out,_wl_block20,_wl_block20Bytes);
  _writeText(response,out,_wl_block21,_wl_block21Bytes);
  _writeText(response,out,_wl_block22,_wl_block22Bytes);
  _writeText(response,out,_wl_block23,_wl_block23Bytes);
  _writeText(response,out,_wl_block24,_wl_block24Bytes);
  _writeText(response,out,_wl_block25,_wl_block25Bytes);
  _writeText(response,out,_wl_block26,_wl_block26Bytes);
  _writeText(response,out,_wl_block27,_wl_block27Bytes);
  _writeText(response,out,_wl_block28,_wl_block28Bytes);
  _writeText(response,out,_wl_block29,_wl_block29Bytes);
  _writeText(response,out,_wl_block30,_wl_block30Bytes);
  _writeText(response,out,_wl_block31,_wl_block31Bytes);
  _writeText(response,out,_wl_block32,_wl_block32Bytes);
  _writeText(response,out,_wl_block33,_wl_block33Bytes);
  _writeText(response,out,_wl_block34,_wl_block34Bytes);
  _writeText(response,out,_wl_block35,_wl_block35Bytes);
  _writeText(response,out,_wl_block36,_wl_block36Bytes);
  _writeText(response,out,_wl_block37,_wl_block37Bytes);
  _writeText(response,out,_wl_block38,_wl_block38Bytes);
  _writeText(response,out,_wl_block39,_wl_block39Bytes);

  HTTPUtils.setHttpServletResponseHeadersForHTML(response);
  
  _writeText(response,out,_wl_block40,_wl_block40Bytes);
  _writeText(response,out,_wl_block41,_wl_block41Bytes);

Object partitionProvider = null;

  ctx = (AustinContext)session.getAttribute("ctx");
  if(ctx == null)
  {
    // The lock plus the second read make sure concurrent requests in one session store a single
    // shared context and do not each create their own.
    synchronized(session)
    {
      ctx = (AustinContext)session.getAttribute("ctx");
      
      if(ctx == null)
      {
        ctx = new AustinContext();

        session.setAttribute("ctx", ctx);
      }
    }
  
  }
_writeText(response,out,_wl_block42,_wl_block42Bytes);
// Bidi locales get dir="RTL" inside the open html tag.
if(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
 {
_writeText(response,out,_wl_block43,_wl_block43Bytes);
 }
_writeText(response,out,_wl_block44,_wl_block44Bytes);

  FuzaoRequest fuzaoRequest = new FuzaoRequest(request);
    
  // Never set false here, so the perf popup depends only on the PERF_POPUP session entry.
  boolean showPerf = true;
  // When trigo_login is present, the context initializes itself from this request before its
  // validity is checked.
  String trigo_login = StringUtils.checkString(fuzaoRequest.getParameter("trigo_login"), null);
  if(null != trigo_login)
  	ctx.initializeContextFromRequest(fuzaoRequest);

  if(!ctx.getSecurityContext().isValid())
  {
    // not logged in: remember where to come back to and go to the login page
    String page_url =  subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigo_login ?  
    	fuzaoRequest.getRequestURI() + "?"  + fuzaoRequest.getQueryString() : null ;
    // A return URL (URI plus "?" plus query) is stored only for the secure-invoker page or when
    // trigo_login was sent; otherwise null is stored, clearing any earlier URL.
    ctx.getGUIContext().setJSPForwardURL(page_url);
    _writeText(response,out,_wl_block45,_wl_block45Bytes);
    // Discards everything buffered so far, so the login page starts clean.
    out.clear();
    pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
    return;
  }

  try
    {
    // Paired with FuzaoThread.unregisterThread in the finally block; the perf log is reset and
    // begun here and ended there under the same "Page::" label.
    FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
    ctx.getPerfLog().reset();
    ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

  // True only when the user lacks the "<pageId>__view" action and subMenu is none of the exempt
  // pages listed.
  boolean noAccess = (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE 
                   && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
                   && !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view")) //doesnt have access to the current page
                   && subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
                   && subMenu != ResourceList.PAGE_OBJ_RENDERER
                   && subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
                   && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT);

  // Pages flagged as austin-only are blocked when the context is not austin.
  boolean austinBlocked = (ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin());

  // indexOf(...) != 0 means the page id does not start with "HELP_"; help pages are never
  // redirected here.
  if( (noAccess || austinBlocked) && ctx.getPageId(subMenu).indexOf("HELP_") != 0)
  {
    // The context is marked invalid and the buffer cleared before forwarding to the no-privilege
    // page; the inner finally still runs on this return.
    ctx.setValid(false);
    out.clear();
    pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_NO_PRIVILEGE)));
    return;
  }

  ctx.getGUIContext().setCurrentSubMenu(subMenu);


  ctx.getCompanyId();
  
  _writeText(response,out,_wl_block47,_wl_block47Bytes);
  _writeText(response,out,_wl_block48,_wl_block48Bytes);
  _writeText(response,out,_wl_block49,_wl_block49Bytes);
  _writeText(response,out,_wl_block50,_wl_block50Bytes);

// The initial -1 is overwritten below by the "start" parameter, which defaults to 0.
int start     = -1; //the offset in the entries to display
int errCnt          = 0;
boolean isDirty     = false;
  
String doit = "";                  //what to do
String tabName = "";                            //what tab to display
String enPath = "";

boolean ro = false;                              //readonly
enPath    = StringUtils.checkString(fuzaoRequest.getParameter("enPath"), "");
// Stored as a request attribute as well, so code that receives fuzaoRequest can read the current
// entry path.
fuzaoRequest.setAttribute("enPath", enPath);
// Echoed back to the client in state; revert and save reset it to false.
isDirty   = StringUtils.checkBoolean(fuzaoRequest.getParameter("isDirty"), false);      //the form on the page is dirty
// Read-only only when the parameter is exactly "true"; an entry lock can add read-only later, but
// nothing clears it.
ro        = "true".equals(fuzaoRequest.getParameter("ro"));         //readonly ?
start     = StringUtils.checkInt(fuzaoRequest.getParameter("start"), 0);             //offset for MD tabs

int stepId          = StringUtils.checkInt(fuzaoRequest.getParameter("stepId"), -1);    //workflow-step-context if -1 then no context/actual wf step
tabName   = StringUtils.checkString(fuzaoRequest.getParameter("tabName"), ""); //top tab to display
int caId          = StringUtils.checkInt(fuzaoRequest.getParameter("caId"), -1);      //collaboration area to check item in under, if -1 then no collab area
doit      = StringUtils.checkString(fuzaoRequest.getParameter("doit"), "");     //action to perform
String fid = StringUtils.checkString(fuzaoRequest.getParameter("fid"), "");

  int	itmId			= 0;
  int	ctgId			= 0;

  // the item and catalog ids are taken from the request parameters
  itmId = Integer.parseInt(fuzaoRequest.getParameter("itmId"));
  ctgId = Integer.parseInt(fuzaoRequest.getParameter("ctgId"));

  // One UIContext per session under "myuicontext" keeps the item id, the loaded item and its
  // errors across requests.
  LocationAttributesUiHelper.UIContext uiC = (LocationAttributesUiHelper.UIContext)fuzaoRequest.getSession().getAttribute("myuicontext");
  if (uiC == null) {
    uiC = new LocationAttributesUiHelper.UIContext();
    fuzaoRequest.getSession().setAttribute("myuicontext", uiC);
  }

  // True whenever the requested item differs from the one cached in the session.
  boolean itemChanged = (itmId != uiC.itemId);

  ICatalog catalog = ctx.getCatalogMgr().getCatalogById(ctgId);

  String extraMessage = null;

  // Revert forces the branch below, which reloads the item from the catalog, drops unsaved edits
  // and clears errors.
  if ("revert".equals(doit)) {
    itemChanged = true;
    isDirty = false;
     extraMessage = ctx.getMessage(ResourceList.CONTENT_INFO_CHANGES_HAVE_BEEN_REVERTED);

  }

  // A fresh item gets an empty error set; posted field values are not applied to it (see below),
  // because they came from a different or reverted form.
  if (itemChanged) {
    uiC.itemId = itmId;
    uiC.item = catalog.getItemById(itmId);
    uiC.errs = new EntryValidationErrors();
  }

  //get the info from ui helper
  IItem item_i = uiC.item;
  EntryValidationErrors errs = uiC.errs;
  int selectedCategoryId = -1;
  EntryNode node = null; //current node in our navigation
  ICategory category = null;
  // Display value and catalog name are read before any action runs, so the page shows the values
  // as they were before this request's action.
  String item_displayValue = item_i.getDisplayValueForLocale();

  String catalogName = item_i.getCatalog().getName();

  if (!itemChanged) {
    // Posted form values are merged into the cached item only when it is the same item the form
    // was showing.
    LocationAttributesUiHelper.saveIntoItem2(ctx, fuzaoRequest, item_i);
  }

	int preventRefreshMark = 0;
	int countOfGlobalErrors = 0;

	boolean hasErrors = false;

  if ("save".equals(doit)) {
    // The save result replaces the cached errors, so they persist in the session until the next
    // reload or save.
    errs = LocationAttributesUiHelper.saveToDB2(ctx, item_i);
    uiC.errs = errs;
    hasErrors = errs.hasErrors();

    isDirty = false;

    countOfGlobalErrors = hasErrors ? errs.getGlobals().size() : 0;

    // Message choice: 3 global errors give the plural failure message with "3"; 1 gives the
    // singular; errors with no global ones give the singular with "0"; no errors give the success
    // message.
    if (countOfGlobalErrors > 1)
      extraMessage = hasErrors ? ctx.getMessage(ResourceList.CONTENT_INFO_SAVE_FAILED_GLOBAL_ERRORS_OCCURRED, new Object[]{String.valueOf(countOfGlobalErrors)}) : ctx.getMessage(ResourceList.CONTENT_INFO_SAVE_SUCCESSFULL);
    else
      extraMessage = hasErrors ? ctx.getMessage(ResourceList.CONTENT_INFO_SAVE_FAILED_GLOBAL_ERROR_OCCURRED, new Object[]{String.valueOf(countOfGlobalErrors)}) : ctx.getMessage(ResourceList.CONTENT_INFO_SAVE_SUCCESSFULL);
  }

  // The view that drives tab lookup and rendering below; the null and -1 arguments are passed as
  // they stand.
  ICtgView myView = LocationAttributesUiHelper.getView(ctx, item_i, null, null, -1);

    //current category being viewed
      int sel_ctgId = StringUtils.checkInt(fuzaoRequest.getParameter("catId"), -1);
    // With catId -1 the location counts as valid; otherwise the item must be available in that
    // category. If it is not, none of the preparation or actions below run, and info and node stay
    // null.
    boolean validLocation = false;//set to true if the current context is a valid location
    LocationAttributesUiHelper.Info info = null;
    if (sel_ctgId == -1)
      validLocation = true;
    else
    {
      validLocation = item_i.isAvailableInLocation(sel_ctgId);
    }

    if (validLocation)
    {
      // The path-to-error map is built for the current category and passed into Info for
      // rendering.
      Map pathToError = LocationAttributesUiHelper.buildPathToErrorMap(category, errs);
      info = new LocationAttributesUiHelper.Info( ctx, ro, pathToError,      -1, item_i, myView,  fuzaoRequest,       null, category, item_i.getCatalog().getSpec());
      //workflow step context checks
      // update RO as necessary
      boolean locked = LocationAttributesUiHelper.checkEntryReadOnly(ctx,
              null,
              item_i,
              caId,
              stepId,
              null);
      // The entry lock can only add read-only, never remove it.
      ro = ro || locked;
      info.ro = ro; //always ro if item locked

      // Uses the location root node for the category when there is one; otherwise the item's
      // master node.
      if (category != null)
        node = item_i.getLocationRootEntryNode(category, true);
      else
        node = item_i.getMasterNode(); //not in a category, use base node

      // A tab index is set only when the view defines tabs; otherwise iTab stays -1.
      boolean tabsMode = (myView.getTabs() != null);
      info.iTab = -1; //no tab set
      if (tabsMode ) {
        LocationAttributesUiHelper.setTabIndex(tabName, myView, info);
      }

      // "checkout:<collaboration area name>" checks the item out into that area
      if (doit.startsWith("checkout:"))
      {
        String collName 				= doit.substring("checkout:".length());
        ICollaborationArea coll 		=
                ctx.getWorkflowMgr().getCollaborationAreaByName(collName);
        // On failure, the returned state's text is placed into the message.
        WorkEntryStateEnum ret = Item.checkoutItem(ctx, item_i.getId(), coll);
        if(ret == WorkEntryStateEnum.CHECKOUT_SUCCESSFUL_ENUM)
          extraMessage = ctx.getMessage(ResourceList.CONTENT_INFO_CHECKOUT_SUCCESSFULL);
        else
          extraMessage = ctx.getMessage(ResourceList.CONTENT_INFO_CHECKOUT_FAILED, new Object[]{ret.toString(ctx)});

        // Collaboration area info is reloaded from the database after checkout, so isCheckedOut
        // below reflects the new state.
        item_i.updateColAreaInfoFromDb();
        item_i.notifySaved(true);
      }

      // Toggles group inheritance on the entry at enPath under the current node.
      if ("grp_inh".equals(doit))
      {
        EntryNode cursor = node.getEntryNode(enPath);
        LocationAttributesUiHelper.actionToggleGroupInh(cursor);
      }

      if (doit.equals("add") || doit.equals("del")) {
        // Add and delete act on the multi-occurrence root above enPath; any other kind of node
        // throws AustinException, which the outer catch turns into the error redirect.
        EntryNode mdRoot = node.getEntryNode(LocationAttributesUiHelper.getMultiValueBasePath(enPath));
        if (!mdRoot.isMultiDir())
          throw new AustinException("add/delete instance called on a non-multidir entrynode");
        if ("add".equals(doit))
          LocationAttributesUiHelper.actionAddOccurrences(info, category, mdRoot);
        else if("del".equals(doit)) {
          int numoccurrences = LocationAttributesUiHelper.actionDelOccurrences(info, category,
                  mdRoot, start);
          // Keeps the offset inside the remaining occurrences. For example, start 4 with 4 left
          // becomes 3; with 0 left it becomes -1.
          if (start >= numoccurrences)
            start = numoccurrences - 1;
        }
      }

    }

String list =  getCollabNames(ctx, catalog);
boolean checkedOut = item_i.isCheckedOut();
// Fixed at 1 and sent to the client as qty.
int tq = 1;
// page state handed to the client-side UI
String state = "'doit','','tabName','"+StringUtils.escapeForJS(tabName)+"'"+
  ",'ro','"+ro+"'"+
  ",'qty',"+tq+
  ",'itmId','"+itmId+"','ctgId',"+"'"+ctgId+"'"+",'enPath','"+StringUtils.escapeForJS(enPath)+"'"+
  ",'start','"+start+"','refresh_item','','isDirty','"+isDirty+"','errCnt','"+countOfGlobalErrors+"','fid', '" + StringUtils.escapeForJS(fid) + "'";

  _writeText(response,out,_wl_block51,_wl_block51Bytes);
  out.print( state );
  _writeText(response,out,_wl_block52,_wl_block52Bytes);
  out.print( list );
  _writeText(response,out,_wl_block53,_wl_block53Bytes);
  out.print( StringUtils.escapeForJS(catalogName) );
  _writeText(response,out,_wl_block54,_wl_block54Bytes);
  // HTML-escaped first and then JS-escaped, because the value sits inside a single-quoted script
  // string.
  out.print( StringUtils.escapeForJS(StringUtils.escapeForHTML(item_displayValue)) );
  _writeText(response,out,_wl_block55,_wl_block55Bytes);
  out.print(checkedOut);
  _writeText(response,out,_wl_block56,_wl_block56Bytes);

  // A message exists only after revert, save or checkout.
  if (extraMessage != null) { 
    _writeText(response,out,_wl_block57,_wl_block57Bytes);
    out.print(UtilBean.showResult(ctx, extraMessage));
    _writeText(response,out,_wl_block58,_wl_block58Bytes);
  }

_writeText(response,out,_wl_block59,_wl_block59Bytes);
  // A single-element list holding the current category, which may be null.
  ArrayList selectedCats = new ArrayList(1);
  selectedCats.add(category);
  // Writes the attribute form straight into out, using the node, info and read-only state prepared
  // above.
  LocationAttributesUiHelper.renderView(ctx, out, myView, node, info, true, enPath, selectedCats, null, null);
_writeText(response,out,_wl_block60,_wl_block60Bytes);
// Set only by a failed save in this request.
if (hasErrors) { 
_writeText(response,out,_wl_block61,_wl_block61Bytes);
out.print(LocationAttributesUiHelper.getErrorSummaryString(ctx, errs));
_writeText(response,out,_wl_block62,_wl_block62Bytes);
 LocationAttributesUiHelper.renderGlobalErrors(ctx, out, myView, errs); 
_writeText(response,out,_wl_block63,_wl_block63Bytes);
}
_writeText(response,out,_wl_block64,_wl_block64Bytes);
  _writeText(response,out,_wl_block65,_wl_block65Bytes);
  _writeText(response,out,_wl_block66,_wl_block66Bytes);
  _writeText(response,out,_wl_block67,_wl_block67Bytes);
  _writeText(response,out,_wl_block68,_wl_block68Bytes);
  _writeText(response,out,_wl_block69,_wl_block69Bytes);
  _writeText(response,out,_wl_block70,_wl_block70Bytes);
  _writeText(response,out,_wl_block71,_wl_block71Bytes);
  _writeText(response,out,_wl_block72,_wl_block72Bytes);
  _writeText(response,out,_wl_block73,_wl_block73Bytes);
  _writeText(response,out,_wl_block74,_wl_block74Bytes);
  _writeText(response,out,_wl_block75,_wl_block75Bytes);
  _writeText(response,out,_wl_block76,_wl_block76Bytes);
    
    }
catch (Throwable e)
    {
    // Default error output: a script that sends the top window to the static error page, adding
    // the user's LOCALE setting (or an empty string) as ?locale.
    String script;
    script = new StringBuffer()
      .append("<script language=\"JavaScript\">\n")
      .append("top.document.location.href = \"").append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR)).append("?locale=").append(StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "")).append("\"\n")
      .append("</script>\n")
      .toString();
    
    try
      {
      // AustinExceptions are not logged here; every other Throwable is.
      if( !(e instanceof AustinException))
      {
        Logger.getLogger("jsp.footer").error("Not an AustinException",e);
      }
      
      // The stack trace is shown in place of the redirect only when the exception_visible setting
      // is "true" and the context is austin.
      if("true".equals(Configuration.getValue("exception_visible","")) && ctx.isAustin())
      {
        CharArrayWriter strWriter = new CharArrayWriter(1000);
        PrintWriter printWriter = new PrintWriter(strWriter);
        e.printStackTrace(printWriter);
        script = UtilBean.showError(ctx, strWriter.toString());
        printWriter.close();
      }
      }
    catch(Throwable t){}
    finally
      {
      // Printed in the finally, so a failure while preparing the error output still sends
      // whichever script was set last.
      pw.println(script);
      }
    }
  finally
    {
    try
    {
    // Order: clean up, end the perf entry, switch to a transaction, dump the perf log (which
    // returns the profile id), offer the popup, then commit. Any failure rolls back, and cleanUp
    // runs in every case.
    ctx.getDBContext().cleanUp();
     
    ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
  
    ctx.getDBContext().useTransaction();
   
    int dbProfileId = ctx.getPerfLog().dump();
    
    try
      {
      // The profile link appears only when the session holds PERF_POPUP.
      if ( ctx.getSessionContext().getFromSession("PERF_POPUP") != null && showPerf)
        {
        String popupURL = "";
        popupURL = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + dbProfileId;
        popupURL = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>",
                                              "onClick=\"openTrigoPopupWin('" + popupURL + "'); return false;\"", false, null);
        pw.println(UtilBean.showResult(ctx, "Profile info for " + dbProfileId + " ready at " + popupURL));
        }
      }
    catch(Throwable t){Logger.getLogger("jsp.footer").error("Could not display popup", t);}
      
    ctx.getDBContext().commit();
 
  
    }
    catch(Throwable e)
    {
    ctx.getDBContext().rollback();
 
    e.printStackTrace();
    Logger.getLogger("jsp.footer").error("Performance: rollback", e);
    }
    finally
    {
    ctx.getDBContext().cleanUp();
  }

    // Runs after the database work, ending the registration made by FuzaoThread.registerJSP.
    FuzaoThread.unregisterThread();
    }
    
    // Follows a forward URL left on the GUI context during this request; the early returns inside
    // the try blocks skip this step.
    if( null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet() ) {
    	HashMap map = null;
    	StringBuffer forwardParams = new StringBuffer("");
    	Set set = null;
    	Map.Entry me = null;
    	String key = null;
    	String value = null;
    	map = ctx.getGUIContext().getJSPForwardParams();
    	// Builds the query with "?" before the first pair and "&" before each later one, in the
    	// map's iteration order. For example, {a=1, b=2} can give ?a=1&b=2; keys and values are
    	// appended without URL encoding.
    	if(null != map && (map.size()>0)){
    		set = map.entrySet();
    		int i=0;
    		for (Iterator it = set.iterator(); it.hasNext();){ 			
    			me = (Map.Entry)it.next();
    			key = (String)me.getKey();
    			value = (String)me.getValue();
    			if( i == 0) 
    				forwardParams.append("?" + key + "=" + value + "");
    			else
    				forwardParams.append("&" + key + "=" + value + "");
    			i++;
    		}
    			
    	}
    	
    	// The query's UTF-8 bytes are reread as ISO8859-1, so each non-ASCII character becomes one
    	// character per UTF-8 byte.
    	value = ctx.getGUIContext().getJSPForwardURL() +( new String(forwardParams.toString().getBytes("UTF-8"),"ISO8859-1") ) ;
    	// Cleared so the same forward is not followed again on a later request that shares this
    	// context.
    	ctx.getGUIContext().setJSPForwardURL(null);
    	out.clear(); //required.. or else the error message may show up in between
    	pageContext.forward(value);
    	return;
    } else {_writeText(response,out,_wl_block77,_wl_block77Bytes);
}  _writeText(response,out,_wl_block78,_wl_block78Bytes);
  _writeText(response,out,_wl_block79,_wl_block79Bytes);
  } catch (Throwable ex) {
    // Unwinds any nested body writers back to the original one before the page context handles the
    // exception.
    while (out != null && out != pw) {
        out = pageContext.popBody();
    }
    ((PageContextImpl)pageContext).handlePageException(ex);
} 
}
}
