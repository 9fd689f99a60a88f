/*
 * Serves an administration page that lists stored performance profiles, shows the detail of one
 * profile, or deletes the profiles that match a pattern, chosen by the do_it request parameter.
 * _jspService drives the whole request: it writes the fixed HTML and script fragments through
 * _writeText, gets or creates the session's AustinContext, forwards users without a valid security
 * context to the login page, checks view rights, and writes the header with a session-timeout
 * script and a breadcrumb path. It then renders the chosen body, using displayProfileList once for
 * each of three profile tables. Errors in the body become a script redirect to a static error
 * page, and for requests past the login check a finally block ends and dumps the page's perf log,
 * commits or rolls back the DB context, and unregisters the thread. A forward URL left pending on
 * the GUI context is followed last.
 */
package jsp_servlet._ccd_perf;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.db.QueryExec;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenPfmPprProfileTable;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;
import com.ibm.ccd.perf.view.PerfLogViewer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

/**
 * Servlet for the profile page; as a StaleIndicator it lets the WebLogic container ask, through
 * _isStale or _staticIsStale, whether the page or any of its include files has changed.
 */
public final class __adm_perf_profile extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator
{
  /**
   * Page identifier for every lookup this page makes: URL, title, view rights, menu position,
   * activity log, perf-log labels and server timing. It is static and not final, so all instances
   * share one value, and the shown code only reads it.
   */
  static int subMenu = ResourceList.PAGE_OBJ_ADM_PERF_PROFILE;
  /**
   * Builds the HTML of one paged table of profiles for the effective company, filtered by
   * elapsedTime and the include and exclude patterns, and returns it for the caller to print. The
   * delete button in the table's right cell targets only this table's include pattern. As the uses
   * below show, each query row holds the username at index 0, the action name at 1, the profile id
   * at 2, the start time in epoch milliseconds at 3 and the duration at 4.
   */
  String displayProfileList(HttpServletRequest request, AustinContext context, String caption, int elapsedTime, String profileNamePattern, String excludePattern)
    throws AustinException
  {
    // The order of these headers has to match row[0] to row[3] below, and their count sets the
    // column count given to TableBean.
    String[] headers =
    {
      context.getMessage(ResourceList.GENERAL_INFO_USERNAME).toString(),
      context.getMessage(ResourceList.CATALOG_INFO_ACTION).toString(),
      context.getMessage(ResourceList.PERFORMANCE_INFO_DURATION).toString(),
      context.getMessage(ResourceList.ITEM_INFO_START_TIME).toString(),
    };
    StringBuffer buffer = new StringBuffer();
    buffer.append("<td>") ;
    // The pattern sits in a JavaScript string inside a single-quoted onClick attribute, so it gets
    // both escapes. The page script submit_perf_profile_list_delete copies it into the hidden
    // profile_name_pattern field, sets do_it to list_delete and submits only after the user
    // confirms; the trailing return false stops the button's own submit.
    buffer.append(UtilBean.getSubmitButtonJS(context, context.getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON),
      "onClick='submit_perf_profile_list_delete(\"" + escapeJsStringAttribute(profileNamePattern) +"\"); return false'", true, null));
    buffer.append("</td>");
    String rightCell = buffer.toString();

    TableBean tabBean = new TableBean(request, context, subMenu, caption, headers.length, headers, null);
    // At most 50 rows are shown per page of this table.
    tabBean.setPageSize(50);
    tabBean.setRightCell( rightCell );
    // The query returns one row per stored profile; an empty result gives a table with headers and
    // the delete button but no data rows.
    String[][] data = QueryExec.getPerfProfileList(context, context.getSecurityContext().getEffCmpId(),
      elapsedTime, profileNamePattern, excludePattern);
    for (int j=0; j<data.length; j++)
    {
      String [] row = new String [headers.length];
      // A null username is kept as null rather than turned into the text "null", because
      // escapeHtmlAttribute would throw on null.
      row[0] = data[j][0] == null ? null : escapeHtmlAttribute(data[j][0]);
      String param1 = Tools.getURL(context, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)+"?profile_id="+data[j][2];
      UtilBean.getSubmitButtonJS(context, "<u> Page DB Analysis </u>", "onClick=\"openTrigoPopupWin('" +param1+ "'); return false;\"", false, null );
      // The link passes the profile id, the effective company code, the username and the start
      // time to submit_perf_profile_detail, which fills the hidden fields of
      // perf_profile_detail_form and posts do_it=detail. Every value is escaped first for
      // JavaScript and then for HTML, and String.valueOf makes a null action name show as the text
      // "null".
      row[1] = "<a href='' onclick='submit_perf_profile_detail(\"" + escapeJsStringAttribute(data[j][2]) + "\",\"" + escapeJsStringAttribute(context.getSecurityContext().getEffCmpCode()) + "\",\"" + escapeJsStringAttribute(data[j][0]) + "\",\"" + escapeJsStringAttribute(data[j][3]) + "\"); return false'>"  + escapeHtmlAttribute(String.valueOf(data[j][1]));
      // Concatenation with an empty string prints a null duration as "null" instead of throwing.
      row[2] = "" + data[j][4];
      // The start time is read as epoch milliseconds and shown in the user's date format; for
      // example "60000" becomes a Date one minute after the epoch. A null or non-numeric value
      // makes Long.parseLong throw NumberFormatException, which leaves this method and ends in the
      // page's general catch block.
      row[3] = "" + context.getDateContext().formatDateAsUserSpecified(new Date(Long.parseLong(data[j][3])), true);
      tabBean.addRow(row);
    }
    return tabBean.displayTable();
  }
  /**
   * Reports the page as stale as soon as the container's StaleChecker finds any of six resources
   * (the page itself and five shared include files) newer than the timestamp recorded for it. The
   * checks run in order and stop at the first stale one.
   */
  public boolean _isStale()
  {
    weblogic.servlet.jsp.StaleChecker sc =
      (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    long dt = 0;  Object extras = null;
    if (sc.isResourceStale("/ccd_perf/adm_perf_profile.jsp",1191433280000L,"8.1.2.0","America/Los_Angeles"))
      return true;
    if (sc.isResourceStale("/utils/login.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles"))
      return true;
    if (sc.isResourceStale("/utils/header.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles"))
      return true;
    if (sc.isResourceStale("/utils/menus.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles"))
      return true;
    if (sc.isResourceStale("/utils/footer.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles"))
      return true;
    if (sc.isResourceStale("/utils/login_footer.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles"))
      return true;
    return false;
  }
  /**
   * Same check as _isStale, but taking the checker directly so it can be called without an
   * instance; the two resource lists have to be kept identical.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc)
  {
    long dt = 0;  Object extras = null;
    if (sc.isResourceStale("/ccd_perf/adm_perf_profile.jsp",1191433280000L,"8.1.2.0","America/Los_Angeles"))
      return true;
    if (sc.isResourceStale("/utils/login.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles"))
      return true;
    if (sc.isResourceStale("/utils/header.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles"))
      return true;
    if (sc.isResourceStale("/utils/menus.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles"))
      return true;
    if (sc.isResourceStale("/utils/footer.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles"))
      return true;
    if (sc.isResourceStale("/utils/login_footer.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles"))
      return true;
    return false;
  }
  /**
   * Cleared by _getBytes when the ISO8859_1 encoding is missing, which makes _writeText print
   * strings instead of writing bytes. Its initializer runs before the first _getBytes call because
   * it is declared above the block fields; declared below them, it would reset the flag to true
   * after a failure.
   */
  private static boolean _WL_ENCODED_BYTES_OK = true;
  /**
   * Every fragment is encoded once with this charset at class load, and _hasEncodingChanged only
   * allows those bytes for response charsets that accept them.
   */
  private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";
  /**
   * Each _wl_blockN string is a fixed piece of the page, paired with a byte array encoded when the
   * class loads; _jspService writes them in numeric order with dynamic values printed in the gaps
   * between them.
   */
  private static final String _wl_block0= "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Acme\n- 5724-I68\n-\n- (C) Copyright Acme Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Acme Corp.\n- {COPYRIGHT-END} -->\n\n";
  private static final byte[] _wl_block0Bytes = _getBytes( _wl_block0 );

  /**
   * Fast path: while the encoding flag holds and the response charset is one of the accepted
   * single-byte names, the pre-encoded bytes are written through WebLogic's ByteWriter, which
   * relies on out being that writer type. Otherwise the string is printed and the writer encodes
   * it with the response's own charset.
   */
  private static void _writeText(javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter out, String s, byte[] sbytes) throws IOException{
      if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response))
        ((weblogic.servlet.jsp.ByteWriter)out).write(sbytes, s);
        else
      {
        out.print(s);
      }
  }

  /**
   * Returns false only for the names ISO-8859-1, Cp1252, ISO8859_1 and ASCII, which keeps the byte
   * path. Any other name, including a null charset, returns true so _writeText falls back to
   * printing the string.
   */
  private static boolean _hasEncodingChanged(javax.servlet.ServletResponse response)
  {
    String currentEnc = response.getCharacterEncoding();
    if ("ISO-8859-1".equals(currentEnc) || "Cp1252".equals(currentEnc) || "ISO8859_1".equals(currentEnc) || "ASCII".equals(currentEnc))
    {
      return false;
    }
    else
    {
      if ("ISO8859_1".equals(currentEnc)) return false;
    }
    return true;
  }
  /**
   * On an unsupported encoding it returns null and clears the flag, so _writeText then never
   * reaches the null byte array.
   */
  private static byte[] _getBytes(String s){
    try{
      return s.getBytes(_WL_ORIGINAL_ENCODING);
    }
    catch(java.io.UnsupportedEncodingException uee){
      _WL_ENCODED_BYTES_OK=false;
      return null;
    }
  }

  /** Escapes a value for use inside a single-quoted HTML attribute. */
  private static String escapeHtmlAttribute(String value)
  {
    // `&` is replaced first, so the entities added by the later replacements are not escaped
    // again. For example, `<` becomes `&lt;` and not `&amp;lt;`. A null value throws
    // `NullPointerException`, so callers test for null or wrap with `String.valueOf` first.
    return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
  }

  /** Escapes a value for use inside a JavaScript string literal within a single-quoted HTML attribute. */
  private static String escapeJsStringAttribute(String value)
  {
    // JavaScript escaping comes first and HTML escaping second, because the browser decodes the
    // attribute's HTML entities before it runs the script. Whatever StringUtils.escapeForJS
    // produces is then made safe for the single-quoted attribute. A null input becomes the
    // four-letter text "null", so the script receives that string and not a JavaScript null.
    return escapeHtmlAttribute(String.valueOf(StringUtils.escapeForJS(String.valueOf(value))));
  }

  private static final String _wl_block1= "\n";
  private static final byte[] _wl_block1Bytes = _getBytes( _wl_block1 );
  private static final String _wl_block2= "\n";
  private static final byte[] _wl_block2Bytes = _getBytes( _wl_block2 );
  private static final String _wl_block3= "\n";
  private static final byte[] _wl_block3Bytes = _getBytes( _wl_block3 );
  private static final String _wl_block4= "\n";
  private static final byte[] _wl_block4Bytes = _getBytes( _wl_block4 );
  private static final String _wl_block5= "\n";
  private static final byte[] _wl_block5Bytes = _getBytes( _wl_block5 );
  private static final String _wl_block6= "\n";
  private static final byte[] _wl_block6Bytes = _getBytes( _wl_block6 );
  private static final String _wl_block7= "\n";
  private static final byte[] _wl_block7Bytes = _getBytes( _wl_block7 );
  private static final String _wl_block8= "\n\n";
  private static final byte[] _wl_block8Bytes = _getBytes( _wl_block8 );
  private static final String _wl_block9= "\n";
  private static final byte[] _wl_block9Bytes = _getBytes( _wl_block9 );
  private static final String _wl_block10= "\n\n";
  private static final byte[] _wl_block10Bytes = _getBytes( _wl_block10 );
  private static final String _wl_block11= "\n\n";
  private static final byte[] _wl_block11Bytes = _getBytes( _wl_block11 );
  private static final String _wl_block12= "\n";
  private static final byte[] _wl_block12Bytes = _getBytes( _wl_block12 );
  private static final String _wl_block13= "\n";
  private static final byte[] _wl_block13Bytes = _getBytes( _wl_block13 );
  private static final String _wl_block14= "\n";
  private static final byte[] _wl_block14Bytes = _getBytes( _wl_block14 );
  private static final String _wl_block15= "\n";
  private static final byte[] _wl_block15Bytes = _getBytes( _wl_block15 );
  private static final String _wl_block16= "\n";
  private static final byte[] _wl_block16Bytes = _getBytes( _wl_block16 );
  private static final String _wl_block17= "\n";
  private static final byte[] _wl_block17Bytes = _getBytes( _wl_block17 );
  private static final String _wl_block18= "\n";
  private static final byte[] _wl_block18Bytes = _getBytes( _wl_block18 );
  private static final String _wl_block19= "\n";
  private static final byte[] _wl_block19Bytes = _getBytes( _wl_block19 );
  private static final String _wl_block20= "\n\n";
  private static final byte[] _wl_block20Bytes = _getBytes( _wl_block20 );
  private static final String _wl_block21= "\n\n";
  private static final byte[] _wl_block21Bytes = _getBytes( _wl_block21 );
  private static final String _wl_block22= "\n\n\n";
  private static final byte[] _wl_block22Bytes = _getBytes( _wl_block22 );
  /**
   * Blocks 23 to 25 open the html tag; block 24 adds dir="RTL" between them only when the user's
   * locale is a bidi region.
   */
  private static final String _wl_block23= "\n<html ";
  private static final byte[] _wl_block23Bytes = _getBytes( _wl_block23 );
  private static final String _wl_block24= " dir=\"RTL\" ";
  private static final byte[] _wl_block24Bytes = _getBytes( _wl_block24 );
  private static final String _wl_block25= ">\n";
  private static final byte[] _wl_block25Bytes = _getBytes( _wl_block25 );
  private static final String _wl_block26= "\n";
  private static final byte[] _wl_block26Bytes = _getBytes( _wl_block26 );
  private static final String _wl_block27= "\n";
  private static final byte[] _wl_block27Bytes = _getBytes( _wl_block27 );
  private static final String _wl_block28= "\n\n";
  private static final byte[] _wl_block28Bytes = _getBytes( _wl_block28 );
  private static final String _wl_block29= "\n";
  private static final byte[] _wl_block29Bytes = _getBytes( _wl_block29 );
  private static final String _wl_block30= "\n";
  private static final byte[] _wl_block30Bytes = _getBytes( _wl_block30 );
  private static final String _wl_block31= "<!-- \n-- Acme Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Acme Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Acme Corp.\n-->\n";
  private static final byte[] _wl_block31Bytes = _getBytes( _wl_block31 );
  private static final String _wl_block32= "\n";
  private static final byte[] _wl_block32Bytes = _getBytes( _wl_block32 );
  private static final String _wl_block33= "\n";
  private static final byte[] _wl_block33Bytes = _getBytes( _wl_block33 );
  private static final String _wl_block34= "\n";
  private static final byte[] _wl_block34Bytes = _getBytes( _wl_block34 );
  private static final String _wl_block35= "\n";
  private static final byte[] _wl_block35Bytes = _getBytes( _wl_block35 );
  private static final String _wl_block36= "\n";
  private static final byte[] _wl_block36Bytes = _getBytes( _wl_block36 );
  private static final String _wl_block37= "\n";
  private static final byte[] _wl_block37Bytes = _getBytes( _wl_block37 );
  private static final String _wl_block38= "\n";
  private static final byte[] _wl_block38Bytes = _getBytes( _wl_block38 );
  private static final String _wl_block39= "\n";
  private static final byte[] _wl_block39Bytes = _getBytes( _wl_block39 );
  private static final String _wl_block40= "\n";
  private static final byte[] _wl_block40Bytes = _getBytes( _wl_block40 );
  private static final String _wl_block41= "\n";
  private static final byte[] _wl_block41Bytes = _getBytes( _wl_block41 );
  private static final String _wl_block42= "\n";
  private static final byte[] _wl_block42Bytes = _getBytes( _wl_block42 );
  private static final String _wl_block43= "\n";
  private static final byte[] _wl_block43Bytes = _getBytes( _wl_block43 );
  private static final String _wl_block44= "\n";
  private static final byte[] _wl_block44Bytes = _getBytes( _wl_block44 );
  private static final String _wl_block45= "\n";
  private static final byte[] _wl_block45Bytes = _getBytes( _wl_block45 );
  private static final String _wl_block46= "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
  private static final byte[] _wl_block46Bytes = _getBytes( _wl_block46 );
  private static final String _wl_block47= "\n";
  private static final byte[] _wl_block47Bytes = _getBytes( _wl_block47 );
  private static final String _wl_block48= "\n";
  private static final byte[] _wl_block48Bytes = _getBytes( _wl_block48 );
  /**
   * Blocks 49 and 50 surround the optional GB18030 font attribute; the script they hold shows the
   * selected option's text in a popup, sized by first showing it hidden and reading the body's
   * scrollWidth.
   */
  private static final String _wl_block49= "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
  private static final byte[] _wl_block49Bytes = _getBytes( _wl_block49 );
  private static final String _wl_block50= " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
  private static final byte[] _wl_block50Bytes = _getBytes( _wl_block50 );
  private static final String _wl_block51= "\n\n<html ";
  private static final byte[] _wl_block51Bytes = _getBytes( _wl_block51 );
  private static final String _wl_block52= " dir=\"RTL\" ";
  private static final byte[] _wl_block52Bytes = _getBytes( _wl_block52 );
  private static final String _wl_block53= ">\n<head>\n<title>";
  private static final byte[] _wl_block53Bytes = _getBytes( _wl_block53 );
  private static final String _wl_block54= "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private static final byte[] _wl_block54Bytes = _getBytes( _wl_block54 );
  private static final String _wl_block55= "\">\n\n";
  private static final byte[] _wl_block55Bytes = _getBytes( _wl_block55 );
  private static final String _wl_block56= "\n<script src=\"/js/tools.js\"></script>\n\n";
  private static final byte[] _wl_block56Bytes = _getBytes( _wl_block56 );
  private static final String _wl_block57= "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  private static final byte[] _wl_block57Bytes = _getBytes( _wl_block57 );
  private static final String _wl_block58= "\n\n";
  private static final byte[] _wl_block58Bytes = _getBytes( _wl_block58 );
  private static final String _wl_block59= "\n\n";
  private static final byte[] _wl_block59Bytes = _getBytes( _wl_block59 );
  private static final String _wl_block60= "\n\n";
  private static final byte[] _wl_block60Bytes = _getBytes( _wl_block60 );
  /**
   * Blocks 61 to 71 form the session-timeout script. Each gap takes either the warning delay in
   * milliseconds or the localized timeout message, so every threshold and setTimeout delay in it
   * comes from the same computed value.
   */
  private static final String _wl_block61= "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] _wl_block61Bytes = _getBytes( _wl_block61 );
  private static final String _wl_block62= ")\n        {\n            if (window.confirm(\"";
  private static final byte[] _wl_block62Bytes = _getBytes( _wl_block62 );
  private static final String _wl_block63= "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] _wl_block63Bytes = _getBytes( _wl_block63 );
  private static final String _wl_block64= ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] _wl_block64Bytes = _getBytes( _wl_block64 );
  private static final String _wl_block65= "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] _wl_block65Bytes = _getBytes( _wl_block65 );
  /**
   * In browsers other than IE4 the script opens a small centered window whose own script asks for
   * confirmation and submits a reset form to /blank.jsp before rescheduling the check in the
   * opener.
   */
  private static final String _wl_block66= ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  private static final byte[] _wl_block66Bytes = _getBytes( _wl_block66 );
  private static final String _wl_block67= "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] _wl_block67Bytes = _getBytes( _wl_block67 );
  private static final String _wl_block68= ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] _wl_block68Bytes = _getBytes( _wl_block68 );
  private static final String _wl_block69= "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] _wl_block69Bytes = _getBytes( _wl_block69 );
  private static final String _wl_block70= ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] _wl_block70Bytes = _getBytes( _wl_block70 );
  private static final String _wl_block71= ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  private static final byte[] _wl_block71Bytes = _getBytes( _wl_block71 );
  private static final String _wl_block72= "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private static final byte[] _wl_block72Bytes = _getBytes( _wl_block72 );
  private static final String _wl_block73= "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
  private static final byte[] _wl_block73Bytes = _getBytes( _wl_block73 );
  /**
   * Blocks 74 to 77 wrap the page id, the subMenu number and the JavaScript-escaped link markup
   * into an addLink call on the left frame's last-visited module; they are written only for
   * bookmarkable or addable pages.
   */
  private static final String _wl_block74= "\n   page_bookmark_mylinks_submenu_id = '";
  private static final byte[] _wl_block74Bytes = _getBytes( _wl_block74 );
  private static final String _wl_block75= "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  private static final byte[] _wl_block75Bytes = _getBytes( _wl_block75 );
  private static final String _wl_block76= "', '";
  private static final byte[] _wl_block76Bytes = _getBytes( _wl_block76 );
  private static final String _wl_block77= "');\n           }\n        }\n    }\n";
  private static final byte[] _wl_block77Bytes = _getBytes( _wl_block77 );
  /**
   * Blocks 78 and 79 place the breadcrumb table built in _jspService between double quotes, as the
   * innerHTML of the parent document's path_of_active_page element.
   */
  private static final String _wl_block78= "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private static final byte[] _wl_block78Bytes = _getBytes( _wl_block78 );
  private static final String _wl_block79= "\";\n    }\n}\n\n</script>\n\n";
  private static final byte[] _wl_block79Bytes = _getBytes( _wl_block79 );
  /**
   * Blocks 80 to 84 define SMARTRENDERER with two JavaScript-escaped messages, plus the isBidiUser
   * and ignoreLengthCheck flags, each printed as true or false.
   */
  private static final String _wl_block80= "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
  private static final byte[] _wl_block80Bytes = _getBytes( _wl_block80 );
  private static final String _wl_block81= "\";\n  this.ITEM_MODIFIED_JS = \"";
  private static final byte[] _wl_block81Bytes = _getBytes( _wl_block81 );
  private static final String _wl_block82= "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  private static final byte[] _wl_block82Bytes = _getBytes( _wl_block82 );
  private static final String _wl_block83= ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  private static final byte[] _wl_block83Bytes = _getBytes( _wl_block83 );
  private static final String _wl_block84= ";\n\n</script>\n";
  private static final byte[] _wl_block84Bytes = _getBytes( _wl_block84 );
  private static final String _wl_block85= "\n\n\n<script src=\"/js/includefiles/ccd_perf/adm_perf_profile_jsp_include.jsp\" ></script>\n\n<p>\n<br>\n<br>\n";
  private static final byte[] _wl_block85Bytes = _getBytes( _wl_block85 );
  private static final String _wl_block86= "\n";
  private static final byte[] _wl_block86Bytes = _getBytes( _wl_block86 );
  /**
   * Both functions fill hidden fields of perf_profile_detail_form, which only the list view
   * writes, so they can work only in that view. The delete function sets do_it and the pattern but
   * submits only after confirm() returns true.
   */
  private static final String _wl_block87= "\n<script>\nfunction submit_perf_profile_detail(profile_id, company_code, username, start_time)\n{\n     var f = document.perf_profile_detail_form;\n     f.do_it.value = \"detail\";\n     f.profile_id.value = profile_id;\n     f.company_code.value = company_code;\n     f.username.value = username;\n     f.start_time.value = start_time;\n\n     f.submit();\n     return true;\n}\n\nfunction submit_perf_profile_list_delete(profile_name_pattern)\n{\n     var f = document.perf_profile_detail_form;\n\n     f.do_it.value = \"list_delete\";\n     f.profile_name_pattern.value = profile_name_pattern;\n\n    if (confirm( ADM_PERF_PROFILE.WANT_DEL_PROFILE_JS ))\n        f.submit();\n     return true;\n}\n</script>\n\n";
  private static final byte[] _wl_block87Bytes = _getBytes( _wl_block87 );
  private static final String _wl_block88= "\n\n";
  private static final byte[] _wl_block88Bytes = _getBytes( _wl_block88 );
  private static final String _wl_block89= "\n\n\n";
  private static final byte[] _wl_block89Bytes = _getBytes( _wl_block89 );
  private static final String _wl_block90= "\n";
  private static final byte[] _wl_block90Bytes = _getBytes( _wl_block90 );
  private static final String _wl_block91= "\n";
  private static final byte[] _wl_block91Bytes = _getBytes( _wl_block91 );
  private static final String _wl_block92= "\n";
  private static final byte[] _wl_block92Bytes = _getBytes( _wl_block92 );
  private static final String _wl_block93= "\n\n\n<!-- start footer -->\n\n";
  private static final byte[] _wl_block93Bytes = _getBytes( _wl_block93 );
  /**
   * Blocks 94 and 95 surround the line that adds the server time to sPerformance, which then holds
   * both client and server milliseconds.
   */
  private static final String _wl_block94= "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private static final byte[] _wl_block94Bytes = _getBytes( _wl_block94 );
  private static final String _wl_block95= "\n// alert(sPerformance);\n</script>\n\n";
  private static final byte[] _wl_block95Bytes = _getBytes( _wl_block95 );
  private static final String _wl_block96= "\n\n</body>\n</html>\n";
  private static final byte[] _wl_block96Bytes = _getBytes( _wl_block96 );
  private static final String _wl_block97= "\n";
  private static final byte[] _wl_block97Bytes = _getBytes( _wl_block97 );
  private static final String _wl_block98= "\n";
  private static final byte[] _wl_block98Bytes = _getBytes( _wl_block98 );
  private static final String _wl_block99= "\n";
  private static final byte[] _wl_block99Bytes = _getBytes( _wl_block99 );
  private static final String _wl_block100= "\n";
  private static final byte[] _wl_block100Bytes = _getBytes( _wl_block100 );
  private static final String _wl_block101= "\n";
  private static final byte[] _wl_block101Bytes = _getBytes( _wl_block101 );
  private static final String _wl_block102= "\n";
  private static final byte[] _wl_block102Bytes = _getBytes( _wl_block102 );
  private static final String _wl_block103= "\n";
  private static final byte[] _wl_block103Bytes = _getBytes( _wl_block103 );
  private static final String _wl_block104= "\n";
  private static final byte[] _wl_block104Bytes = _getBytes( _wl_block104 );
  private static final String _wl_block105= "\n";
  private static final byte[] _wl_block105Bytes = _getBytes( _wl_block105 );
  private static final String _wl_block106= "\n";
  private static final byte[] _wl_block106Bytes = _getBytes( _wl_block106 );
  private static final String _wl_block107= "\n";
  private static final byte[] _wl_block107Bytes = _getBytes( _wl_block107 );
  private static final String _wl_block108= "\n\n";
  private static final byte[] _wl_block108Bytes = _getBytes( _wl_block108 );
  private static final String _wl_block109= "\n";
  private static final byte[] _wl_block109Bytes = _getBytes( _wl_block109 );
  private static final String _wl_block110= "\n";
  private static final byte[] _wl_block110Bytes = _getBytes( _wl_block110 );
  private static final String _wl_block111= "\n";
  private static final byte[] _wl_block111Bytes = _getBytes( _wl_block111 );
  private static final String _wl_block112= "\n\n";
  private static final byte[] _wl_block112Bytes = _getBytes( _wl_block112 );

  /**
   * Handles one request from start to finish; every exception, including those from forwarding,
   * ends in the outer catch, which hands it to the container's page-exception handling.
   */
  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException
  {
    javax.servlet.ServletConfig config = getServletConfig();
    javax.servlet.ServletContext application = config.getServletContext();
    Object page = this;
    javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
    // The page context has a session and an 8192-byte buffer with autoflush; the buffer is what
    // lets out.clear() throw away the written HTML before a forward, as long as it has not been
    // flushed yet.
    javax.servlet.jsp.PageContext pageContext = _jspxFactory.getPageContext(this,request,response,null,true,8192,true);
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    // Kept so the outer catch can pop any nested body writers back to this one before handling the
    // exception.
    javax.servlet.jsp.JspWriter originalOut = out;
    // Passing true creates a session when there is none, so the context lookup below always has a
    // session to use.
    javax.servlet.http.HttpSession session = request.getSession(true);


    try
    {
      _writeText(response,out,_wl_block0,_wl_block0Bytes);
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

  // Headers are set while the output is still small and buffered, before the response is
  // committed.
  HTTPUtils.setHttpServletResponseHeadersForHTML(response);
  
      _writeText(response,out,_wl_block21,_wl_block21Bytes);
      _writeText(response,out,_wl_block22,_wl_block22Bytes);

Object localImplObjRef = null;
  // The context lives in the session under "ctx". The second lookup inside the lock on the session
  // stops two concurrent first requests of one session from each creating a context and
  // overwriting the other's.
  AustinContext context = (AustinContext)session.getAttribute("ctx");
  if (context == null) {
    synchronized (session) {
      context = (AustinContext)session.getAttribute("ctx");
      if (context == null) {
        context = new AustinContext();
        session.setAttribute("ctx", context);
      }
    }
  }

      _writeText(response,out,_wl_block23,_wl_block23Bytes);
 if (LocaleUtils.isBidiRegion(context.getLocaleContext().getLocale())) { 
      _writeText(response,out,_wl_block24,_wl_block24Bytes);
 } 
      _writeText(response,out,_wl_block25,_wl_block25Bytes);
 
// Every later parameter read goes through this wrapper rather than the raw request.
HttpServletRequest fze_request = new FuzaoRequest(request);
  // Stays true unless the page body is reached; when false, the finally block does not offer the
  // popup link to this request's own profile.
  boolean show_perf_log_dump = true;
  // When trigo_login is present, the context is first filled from the request, as on a login post.
  String trigo_login = StringUtils.checkString(fze_request.getParameter("trigo_login"), null);

  if (null != trigo_login)
    context.initializeContextFromRequest(fze_request);

  // Without a valid security context the user is forwarded to the login page. The return URL
  // (request URI plus query string) is kept only when the page is the secure invoker or
  // trigo_login was sent; otherwise it is set to null.
  if (! context.getSecurityContext().isValid())
  {
    String purl =
      (
        (subMenu != ResourceList.PAGE_OBJ_SECURE_INVOKER) &&
        (null == trigo_login)
      ) ?
      null : fze_request.getRequestURI() + "?" + fze_request.getQueryString();
    context.getGUIContext().setJSPForwardURL(purl);

      _writeText(response,out,_wl_block26,_wl_block26Bytes);
 // The return leaves before the inner try, so none of the perf-log or DB teardown in its finally
 // block runs for this forward.
 out.clear(); pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(context, ResourceList.PAGE_OBJ_ENTER_LOGIN)));  return; 
  }
  //- part 2 (we have a context from the login page)----------------------------

  try
  {
    // The thread registered here is unregistered at the end of the finally block, for both normal
    // and failing requests.
    com.ibm.ccd.common.util.FuzaoThread.registerJSP(context.getPageURL(subMenu));
    // The reset clears any perf-log data left from an earlier request of this session before the
    // page-level entry begins; that entry is ended in the finally block just before the dump.
    context.getPerfLog().reset();
    context.getPerfLog().begin("Page::" + context.getPageURL(subMenu));
    /* check if page visible (i.e. access right) */
    boolean showErrorPage =
               subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE
            && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
            && !context.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(context.getPageId(subMenu)+"__view"))
            && subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
            && subMenu != ResourceList.PAGE_OBJ_RENDERER
            && subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
            && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT;
    // Also blocks pages flagged as Austin-only for users for whom context.isAustin() is false.
    boolean austinCheck = context.getPageAustinOnlyFlag(this.subMenu) && !context.isAustin();
    // Either check marks the context invalid, except for pages whose id starts with "HELP_". The
    // header is still written, and the invalid flag later swaps the body for a warning.
    if (showErrorPage || austinCheck)
      if (context.getPageId(subMenu).indexOf("HELP_") != 0)
        context.setValid(false);
    context.getGUIContext().setCurrentSubMenu(subMenu);
    // Used as the company of the activity-log row when context.isAustin() is true.
    int companyId = context.getCompanyId();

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
      _writeText(response,out,_wl_block40,_wl_block40Bytes);
      _writeText(response,out,_wl_block41,_wl_block41Bytes);
      _writeText(response,out,_wl_block42,_wl_block42Bytes);
      _writeText(response,out,_wl_block43,_wl_block43Bytes);
      _writeText(response,out,_wl_block44,_wl_block44Bytes);
      _writeText(response,out,_wl_block45,_wl_block45Bytes);
      _writeText(response,out,_wl_block46,_wl_block46Bytes);
      _writeText(response,out,_wl_block47,_wl_block47Bytes);
      _writeText(response,out,_wl_block48,_wl_block48Bytes);

// use the GB18030 font when it is enabled
String font = "";
// When GB18030_enabled is "on", a font-family style is placed into the popup cell of block 49;
// otherwise an empty string goes there.
if (Configuration.getValue("GB18030_enabled", "off").equals("on"))
  font = "style=\"font-family:\u5b8b\u4f53-18030\"";

      _writeText(response,out,_wl_block49,_wl_block49Bytes);
      out.print( font );
      _writeText(response,out,_wl_block50,_wl_block50Bytes);

  AustinTimer timer = new AustinTimer();

  {
    //- locale stuff...

    String url_locale = fze_request.getParameter("locale");
    // An empty locale parameter or the text "null" is ignored and the session locale stays as it
    // was.
    if ((null != url_locale) && (! url_locale.equals("")) &&
      (!url_locale.equals("null")))
    {
      String url_country = "";
      String url_language = "";
      String url_variant = "";

      // Parts are taken in the order language, country, variant: "en_US_WIN" gives en, US, WIN and
      // "fr" gives fr with empty country and variant. StringTokenizer skips empty tokens, so "_US"
      // gives language "US".
      StringTokenizer tokenizer = new StringTokenizer(url_locale, "_");
      if(tokenizer.hasMoreTokens())
      {
        url_language = tokenizer.nextToken();
        if(tokenizer.hasMoreTokens())
        {
          url_country = tokenizer.nextToken();
          if(tokenizer.hasMoreTokens())
            url_variant = tokenizer.nextToken();
        }
      }
      context.getLocaleContext().setLocale(new Locale(url_language, url_country, url_variant));
    }

    // Only bit 0 of the log flag matters: a flag of 3 writes an activity row and a flag of 2 does
    // not.
    if ((1 & context.getSecurityContext().getLogFlag()) == 1)
    {
      int logUserId = context.getSecurityContext().getUserId();
      // Users for whom context.isAustin() is true are logged under the context's company; everyone
      // else under their own security-context company.
      int logCompanyId = context.isAustin() ? companyId : context.getSecurityContext().getCompanyId();
      GenSecLogUseractivity userActivity = new GenSecLogUseractivity(
                                      logUserId, logCompanyId,
                                      subMenu, new Date());
      GenSecLogUseractivityTable.insert(context, userActivity);
    }

    context.getLocalContext().setPage(this.subMenu);

    //- stuff which cannot be done in the javascript before output ------------

    context.getPerfLog().begin("Page::Header::" + context.getPageURL(subMenu));
    // Rebuilding the look here, before the head is written, makes the style sheet printed below
    // use the requested look.
    String display_look = fze_request.getParameter("display_look");
    if (null != display_look)
      context.getGUIContext().buildLook(display_look);

      _writeText(response,out,_wl_block51,_wl_block51Bytes);
 if (LocaleUtils.isBidiRegion(context.getLocaleContext().getLocale())) { 
      _writeText(response,out,_wl_block52,_wl_block52Bytes);
 } 
      _writeText(response,out,_wl_block53,_wl_block53Bytes);
      out.print( Tools.displayTitle(context, subMenu) );
      _writeText(response,out,_wl_block54,_wl_block54Bytes);
      out.print( com.ibm.ccd.common.util.Const.CHARSET_VALUE );
      _writeText(response,out,_wl_block55,_wl_block55Bytes);
      out.print( UtilBean.getHeadFont() );
      _writeText(response,out,_wl_block56,_wl_block56Bytes);
      _writeText(response,out,_wl_block57,_wl_block57Bytes);
      _writeText(response,out,_wl_block58,_wl_block58Bytes);
      out.print( context.getGUIContext().getLook().getStyleSheet() );
      _writeText(response,out,_wl_block59,_wl_block59Bytes);
      out.print( UtilBean.getAppFont(context) );
      _writeText(response,out,_wl_block60,_wl_block60Bytes);

// Configured in seconds, with 1800 used when the value is missing or not an integer. The warning
// comes one sixth earlier: for 1800 the warning is 300 seconds, every script delay is
// (1800-300)*1000 = 1500000 ms, and the message shows 300/60 = "5" minutes. Integer division means
// 100 gives a 16 second warning and "0" minutes.
int max_inactive_interval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
int warn_before_expire = max_inactive_interval/6;

      _writeText(response,out,_wl_block61,_wl_block61Bytes);
      out.print( String.valueOf((max_inactive_interval-warn_before_expire)*1000) );
      _writeText(response,out,_wl_block62,_wl_block62Bytes);
      out.print( String.valueOf(context.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { warn_before_expire/60+"" })) );
      _writeText(response,out,_wl_block63,_wl_block63Bytes);
      out.print( String.valueOf((max_inactive_interval-warn_before_expire)*1000) );
      _writeText(response,out,_wl_block64,_wl_block64Bytes);
      out.print( String.valueOf((max_inactive_interval-warn_before_expire)*1000) );
      _writeText(response,out,_wl_block65,_wl_block65Bytes);
      out.print( String.valueOf((max_inactive_interval-warn_before_expire)*1000) );
      _writeText(response,out,_wl_block66,_wl_block66Bytes);
      out.print( String.valueOf(context.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { warn_before_expire/60+"" })) );
      _writeText(response,out,_wl_block67,_wl_block67Bytes);
      out.print( String.valueOf((max_inactive_interval-warn_before_expire)*1000) );
      _writeText(response,out,_wl_block68,_wl_block68Bytes);
      out.print( String.valueOf((max_inactive_interval-warn_before_expire)*1000) );
      _writeText(response,out,_wl_block69,_wl_block69Bytes);
      out.print( String.valueOf((max_inactive_interval-warn_before_expire)*1000) );
      _writeText(response,out,_wl_block70,_wl_block70Bytes);
      out.print( String.valueOf((max_inactive_interval-warn_before_expire)*1000) );
      _writeText(response,out,_wl_block71,_wl_block71Bytes);
      out.print( UtilBean.getToolbarPos(context) );
      _writeText(response,out,_wl_block72,_wl_block72Bytes);

  // print the path to the present page in the header ..
  // first reset the buffer
  StringBuffer displayStr = new StringBuffer();
  // The path is built from the current page back to the root: each pass creates the parent's cell
  // and separator and appends the text built so far. For a chain Home > Admin > Perf, the text
  // grows from [Perf] to [Admin][sep][Perf] to [Home][sep][Admin][sep][Perf].
  StringBuffer outStr = new StringBuffer();
  com.ibm.ccd.common.menu.TopMenu2 actTopMenu = context.getMenu(this.subMenu);
  // The color scheme is read before the loop moves actTopMenu, so every separator uses the current
  // page's scheme.
  IColorScheme scheme = context.getGUIContext().getColorScheme(actTopMenu.getColorSchemeName());

  displayStr.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

  // this the label of the present page ..
  outStr.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");

  outStr.append("<b><font color='#111111'>");
  outStr.append(actTopMenu.getMainPageName(context));
  outStr.append("</font></b></td>");

  //and then build up the string which leads from the present page to the root page ..
  while ( actTopMenu.getParentMenu() != null )
  {
    actTopMenu = (com.ibm.ccd.common.menu.TopMenu2)actTopMenu.getParentMenu();

    String nameOfThisPage = null;
    //if the page to display is the root page use the 'Name' property, otherwise the
    //short text of the page ..
    if ( actTopMenu.getParentMenu() == null )
      nameOfThisPage = actTopMenu.getName();
    else
      nameOfThisPage = actTopMenu.getMainPageName(context);

    StringBuffer previousStr = outStr;
    outStr = new StringBuffer();
    outStr.append("<td valign='middle' nowrap style='font-size:7pt'>");
    outStr.append("<a target=rightframe href='");
    outStr.append( context.getPageURL(actTopMenu.getMainPageId()) );
    outStr.append("'>");
    outStr.append("<b><font color='#111111'>");
    outStr.append(nameOfThisPage);
    outStr.append("</font></b></a></td>");
    outStr.append( "<td valign='middle'>"+scheme.getSeparatorImgTag(context)+"</td>" );

    outStr.append(previousStr);
  }

  displayStr.append(outStr);
  displayStr.append("</tr></table>");

      _writeText(response,out,_wl_block73,_wl_block73Bytes);
 //add the link to the Web link representing the present page to the portlet with the current links
  // for the web bookmarks ..
  // Here we will try to add the link automatically into the web bookmark element. But not for all pages !!
  // For this we check if the page is listed in the bookmarkable pages.
  if ( context.getPageAddFlag(this.subMenu) ||
       context.getPageBookmarkableFlag(this.subMenu) ) // means that page is bookmarkable
  {
    // This markup is JavaScript-escaped when printed because it lands inside a single-quoted
    // script string.
    String url_text = "<a class=popupMenu target=rightframe href=\""+ context.getPageURL(this.subMenu) +"\">" +
          "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">"+
          context.getPageTitle(this.subMenu)+ "</td></a>";

      _writeText(response,out,_wl_block74,_wl_block74Bytes);
      out.print( context.getPageId(this.subMenu) );
      _writeText(response,out,_wl_block75,_wl_block75Bytes);
      out.print( subMenu );
      _writeText(response,out,_wl_block76,_wl_block76Bytes);
      out.print(String.valueOf( StringUtils.escapeForJS(url_text)) );
      _writeText(response,out,_wl_block77,_wl_block77Bytes);
 }
      _writeText(response,out,_wl_block78,_wl_block78Bytes);
      out.print( displayStr.toString() );
      _writeText(response,out,_wl_block79,_wl_block79Bytes);


    out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
    out.println("<input type=hidden name=pageStr value='" + context.getPageId(this.subMenu) + "'>");
    // The header perf section ends here and the body section begins; the body section is ended
    // only when the body finishes without an exception.
    context.getPerfLog().end("Page::Header::" + context.getPageURL(subMenu));
    context.getPerfLog().begin("Page::Body::" + context.getPageURL(subMenu));
    /* revoked access */
    if (! context.isValid())
    {
      out.println(context.getGUIContext().getLook().startParagraph(subMenu, context.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
      out.println(context.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
      out.println(context.getGUIContext().getLook().endParagraph());
      context.setValid(true);
    }
    else
    {
      // the strings to use in a view which is to be rendered using the smartrenderer

      // this string is printed when the synchronization with the server fails ..
    
      // this string is printed when the domobject has been modified on the client
      // before it can be rendered on the server to get the latest version of the item

      _writeText(response,out,_wl_block80,_wl_block80Bytes);
      out.print( StringUtils.escapeForJS(context.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()) );
      _writeText(response,out,_wl_block81,_wl_block81Bytes);
      out.print( StringUtils.escapeForJS(context.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()) );
      _writeText(response,out,_wl_block82,_wl_block82Bytes);
      out.print( LocaleUtils.isBidiRegion(context.getLocaleContext().getLocale()) ? "true" : "false" );
      _writeText(response,out,_wl_block83,_wl_block83Bytes);
      // True only when the default locale is ja_JP.
      out.print( Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false" );
      _writeText(response,out,_wl_block84,_wl_block84Bytes);
      _writeText(response,out,_wl_block85,_wl_block85Bytes);

    /*
     * url-parameters used on this page:
     *   do_it      "list" (default)             -> display the existing profiles of the effective
     *                                              company, limited by "elapsed".
     *              "detail" and profile_id       -> display the details for the single profile with
     *                                              the given id.
     *              "list_delete" and
     *              profile_name_pattern          -> delete the profiles matching the pattern.
     */

      context.getPerfLog().doNotDump();
      // The body has been reached, so the popup link for this request's profile is suppressed in
      // the finally block.
      show_perf_log_dump = false;
      
      _writeText(response,out,_wl_block86,_wl_block86Bytes);
      out.print(String.valueOf(PerfLogViewer.getStyleAndJs()));
      _writeText(response,out,_wl_block87,_wl_block87Bytes);
      _writeText(response,out,_wl_block88,_wl_block88Bytes);

            // create a BackLink object so it will appear in the result-page directly
            BackLink itemBackLink = new BackLink( fze_request );
            int    profileId          = 0;
            String profileNamePattern = null;

            // do_it defaults to "list", and elapsed defaults to 10 when it is missing or not an
            // integer. Any other do_it value renders none of the three sections, but the form and
            // footer below are still written.
            String do_it = StringUtils.checkString((String)fze_request.getParameter("do_it"), "list");
            profileNamePattern = StringUtils.checkString( fze_request.getParameter("pattern"), null );
            int elapsed = StringUtils.checkInt( fze_request.getParameter("elapsed"), 10);

            if ( "list".equals( do_it ) )
            {
              // The form posts back to this page; the hidden fields written below are filled by
              // the page scripts before they submit.
              out.println("<form method=post name=perf_profile_detail_form action='" + Tools.getURL(context, this.subMenu) + "'>");
              // Without a pattern, the page table includes names matching the localized page
              // prefix followed by "%", and the exclude pattern is the prefix followed by
              // "/administration/%". With the pattern "item", the include becomes prefix +
              // "%item%" and the exclude becomes "X".
              String liPatternPage  = context.getMessage(ResourceList.SCHEDULER_INFO_PAGE).toString()      + "%";
              String liPatternAdmin = context.getMessage(ResourceList.SCHEDULER_INFO_PAGE).toString()
                      + "/administration/%";
              if (profileNamePattern != null)
              {
                liPatternPage  = liPatternPage + profileNamePattern + "%";
                liPatternAdmin = "X";
              }
              // Three tables share the same elapsed value: page profiles, profiles matching
              // "Executable::%" and profiles matching "WorkflowProcessor::%"; each table's delete
              // button targets its own include pattern.
              out.println(displayProfileList(fze_request, context, context.getMessage(ResourceList.PERFORMANCE_INFO_PAGE_PROFILES).toString(),
                                      elapsed, liPatternPage, liPatternAdmin));
              out.println("<br>");
              out.println(displayProfileList(fze_request, context, context.getMessage(ResourceList.PERFORMANCE_INFO_EXEC_PROFILES).toString(),
                                      elapsed, "Executable::%", "X"));
              out.println("<br>");
              out.println(displayProfileList(fze_request, context, context.getMessage(ResourceList.PERFORMANCE_INFO_WORKFLOW_EVENT_PROFILES).toString(),
                                      elapsed, "WorkflowProcessor::%", "X"));

              out.println("<input type=hidden name=do_it>");
              out.println("<input type=hidden name=profile_name_pattern>");
              out.println("<input type=hidden name=profile_id>");
              out.println("<input type=hidden name=company_code>");
              out.println("<input type=hidden name=username>");
              out.println("<input type=hidden name=start_time>");

              out.println("<table> <tr>");
              out.println("<td>");
              out.println(context.getMessage(ResourceList.PERFORMANCE_INFO_PATTERN).toString());
              out.println("</td>");
              out.println("<td>");
              // The pattern is echoed back HTML-escaped because it sits in a single-quoted value
              // attribute.
              out.println("<input type=text name=pattern value='" + (profileNamePattern == null ? "" : escapeHtmlAttribute(profileNamePattern)) + "'>");
              out.println("</td>");
              out.println("<td>");
              out.println(context.getMessage(ResourceList.PERFORMANCE_INFO_ELAPSED_TIME).toString());
              out.println("</td>");
              out.println("<td>");
              out.println("<input type=text name=elapsed value='" + elapsed  + "'>");
              out.println("</td>");
              out.println("<td>");
              out.println("<input type=submit name=Find value='" + context.getMessage(ResourceList.PERFORMANCE_INFO_SUBMIT_QUERY).toString()+"'>");
              out.println("</td>");
              out.println("</tr> </table>");

              out.println(itemBackLink.getIntoForm());
              out.println("</form>");
            }
            else
            //  "detail" and profile_id  -> display the details for the single profile with the given id.
            if ( "detail".equals( do_it ) )
            {
              out.println( itemBackLink.addNewLink( Tools.getURL(context, this.subMenu),
                context.getMessage(ResourceList.PERFORMANCE_INFO_LIST_PROFILES).toString(), "").displayBackButton(context) );
              // A missing or non-integer profile_id falls back to the table's default profile id.
              profileId = StringUtils.checkInt(fze_request.getParameter("profile_id"), GenPfmPprProfileTable.PROFILE_ID_DEFAULT_VALUE);
              out.println(PerfLogViewer.getPerfLogDetailByProfileId(context, fze_request, subMenu, profileId, false));
            }
            else
            if ( "list_delete".equals( do_it ) )
            {
              // The pattern comes from the hidden field filled by submit_perf_profile_list_delete.
              // Matching profiles of the effective company are deleted first, and
              // purgePerfProfiles runs after them.
              String profilePattern = StringUtils.checkString( fze_request.getParameter("profile_name_pattern"));
              QueryExec.delPerfProfiles(context,context.getSecurityContext().getEffCmpId(),profilePattern);
              QueryExec.purgePerfProfiles( context );
              out.println(UtilBean.showResult(context, context.getMessage(ResourceList.PERFORMANCE_INFO_PROFILES_DELETED).toString()));
            }

      // Written for every do_it value, after whichever section ran.
      out.println(TableBean.displayForm(context, fze_request, subMenu, true));
      _writeText(response,out,_wl_block89,_wl_block89Bytes);
      _writeText(response,out,_wl_block90,_wl_block90Bytes);
      _writeText(response,out,_wl_block91,_wl_block91Bytes);
      _writeText(response,out,_wl_block92,_wl_block92Bytes);
      _writeText(response,out,_wl_block93,_wl_block93Bytes);
    } // end: user has right to get this page

    context.getPerfLog().end("Page::Body::" + context.getPageURL(subMenu));

      _writeText(response,out,_wl_block94,_wl_block94Bytes);

    // Timing has its own try, so a failure there is printed and does not redirect the page to the
    // error page.
    try
    {
      timer.stop();
      out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
      // Records this page's server milliseconds under its subMenu id.
      AustinPerformance.update(subMenu, timer.getDiff());
    }
    catch(Throwable io) { io.printStackTrace(); } //- exception-block-1.1 -

      _writeText(response,out,_wl_block95,_wl_block95Bytes);

    out.println(context.getGUIContext().getLook().displayBottomRow(subMenu));

      _writeText(response,out,_wl_block96,_wl_block96Bytes);
      _writeText(response,out,_wl_block97,_wl_block97Bytes);
      _writeText(response,out,_wl_block98,_wl_block98Bytes);
      _writeText(response,out,_wl_block99,_wl_block99Bytes);
      _writeText(response,out,_wl_block100,_wl_block100Bytes);
      _writeText(response,out,_wl_block101,_wl_block101Bytes);
      _writeText(response,out,_wl_block102,_wl_block102Bytes);
      _writeText(response,out,_wl_block103,_wl_block103Bytes);
      _writeText(response,out,_wl_block104,_wl_block104Bytes);
      _writeText(response,out,_wl_block105,_wl_block105Bytes);
      _writeText(response,out,_wl_block106,_wl_block106Bytes);
      _writeText(response,out,_wl_block107,_wl_block107Bytes);
      _writeText(response,out,_wl_block108,_wl_block108Bytes);
      _writeText(response,out,_wl_block109,_wl_block109Bytes);

  }

  } //- exception-block-1 -
  catch (Throwable t)
  {
    // Default output for any failure: a script that sends the top window to the static error page,
    // adding the user's locale setting or an empty string. It is built before the logging below so
    // there is something to print even if logging fails.
    String displayException = new StringBuffer().append("<script language=\"JavaScript\">"+
                          "\n").append("top.document.location.href = \"")
                          .append(Tools.getURL(context, ResourceList.PAGE_OBJ_STATIC_ERROR))
                          .append("?locale=").append(StringUtils.checkString(
                                                     context.getSecurityContext().
                                                     getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "")).toString() +"\"\n"+
                          "</script>"+
                          "\n".toString();

    try
    {
      // Only exceptions that are not AustinException are logged here.
      if(!(t instanceof AustinException))
      {
        Logger logger = Logger.getLogger("jsp.footer");
        logger.error("Not an AustinException", t);
      }

      // When exception_visible is "true" and context.isAustin() is true, the stack trace is shown
      // in place of the redirect script.
      if ("true".equals(Configuration.getValue("exception_visible","")) && context.isAustin() )
      {
        CharArrayWriter caw = new CharArrayWriter(1000);
        PrintWriter pw = new PrintWriter(caw);
        t.printStackTrace(pw);
        displayException = UtilBean.showError(context, caw.toString());
        pw.close();
      }
    }
    catch(Throwable e) { } //- exception-block-2 -
    finally //- exception-block-3 -
    {
      out.println(displayException);
    }

  } //- exception-block-4 -
  finally
  {
    // Teardown order: clean up the DB context, end the page perf entry, start a transaction, and
    // dump the perf log, which returns the new profile id. The optional popup link follows, then a
    // commit. Any failure rolls back, and cleanUp runs again in the inner finally.
    try
    {
      context.getDBContext().cleanUp();
      context.getPerfLog().end("Page::" + context.getPageURL(subMenu));
      context.getDBContext().useTransaction();
      int profile_id = context.getPerfLog().dump();
      try {
        // The link appears only when the session holds PERF_POPUP and the body was not reached;
        // for example, a user without view rights gets the warning body, the flag stays true, and
        // the link shows.
        if (null != context.getSessionContext().getFromSession("PERF_POPUP") && show_perf_log_dump)
        {
          String param1 = Tools.getURL(context, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)+"?profile_id="+profile_id;
          String link = UtilBean.getSubmitButtonJS(context, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('" +param1+ "'); return false;\"", false, null );

          out.println(UtilBean.showResult(context, "Profile info for " + profile_id + " ready at " + link));
        }
      }
      catch(Throwable e) { Logger.getLogger("jsp.footer").error("Could not display popup", e); }

      context.getDBContext().commit();
    }
    catch (Throwable t) {
      context.getDBContext().rollback();
      t.printStackTrace();
      Logger.getLogger("jsp.footer").error("Performance: rollback", t);
    }
    finally {
      context.getDBContext().cleanUp();
    }
    // Runs after the DB teardown, which has its own catch and finally, so the thread registered at
    // the start is released once the request ends.
    com.ibm.ccd.common.util.FuzaoThread.unregisterThread();
  }

  //- handle forward ------------------------------------------------------
  if (null != context && null != context.getGUIContext() && context.getGUIContext().isJSPForwardSet())
  {
    // url-parameters automatisch mit-uebergeben
    StringBuffer pm = new StringBuffer("");
    HashMap params_table = context.getGUIContext().getJSPForwardParams();

    int i = 0;
    // The first parameter is joined with "?" and the rest with "&". HashMap order is not defined,
    // so {a=1, b=2} can give "?a=1&b=2" or "?b=2&a=1".
    if (null != params_table && params_table.size()>0)
    {
      Iterator iter = params_table.entrySet().iterator();
      while (iter.hasNext())
      {
        Map.Entry entry = (Map.Entry) iter.next();
        String key = (String) entry.getKey();
        String val = (String) entry.getValue();
        if (i==0)
          pm.append("?"+ key + "=" + val + "");
        else
          pm.append("&"+ key + "=" + val + "");
        i++;
      }
    }

    // The query string's UTF-8 bytes are read back as ISO8859-1 characters, one character per
    // byte, so "é" becomes two characters.
    String st =  context.getGUIContext().getJSPForwardURL() + new String(pm.toString().getBytes("UTF-8"), "ISO8859-1");
    // Cleared before forwarding so the session-scoped context does not repeat this forward on a
    // later request.
    context.getGUIContext().setJSPForwardURL(null);

    // The buffered page is discarded so only the target page's output is sent.
    out.clear();  pageContext.forward(st.toString());  return;
  }
  //- end handle forward --------------------------------------------------

      _writeText(response,out,_wl_block110,_wl_block110Bytes);
      _writeText(response,out,_wl_block111,_wl_block111Bytes);
      _writeText(response,out,_wl_block112,_wl_block112Bytes);

    }
    catch( Throwable t )
    {
      // Nested body writers are popped until out is the original writer again, and then the
      // Throwable is handed to the WebLogic page context for its page-exception handling.
      while (out!= null && out!= originalOut )
        out = pageContext.popBody();
       ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(t);
    }
  }
}
