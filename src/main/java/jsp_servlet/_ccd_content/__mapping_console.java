/*
 * Renders the mapping console page. It lists the current company's spec maps in a sortable table,
 * and users who hold the modify-spec-map permission also get delete and edit controls. _jspService
 * first gets or creates the session-scoped AustinContext and forwards to the login page when its
 * security context is invalid. It then checks page access and writes the page head, the
 * session-timeout script and the breadcrumb header. Next it handles a delete_map request inside a
 * database transaction, fetches the map list and fills one table row per map through populateRow,
 * which escapes text with escapeHtml. Static markup goes out through _writeText, as precomputed
 * ISO8859_1 bytes or as printed strings. After the body, a finally block closes and stores the
 * performance profile, and any forward URL left on the GUI context triggers a forward with its
 * parameters appended.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.db.QueryExec;
import com.ibm.ccd.common.enums.gen.SpecMapType;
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
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.interfaces.ISpecMap;
import com.ibm.ccd.envexpimp.utils.ExpImpConstants;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.servlet.jsp.PageContextImpl;

/**
 * Mapping Console
 */

public final class __mapping_console extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
  /**
   * Page id that drives menu lookup, titles, access checks, performance labels, the audit-log row
   * and the table configuration. It is static and not final, so every request served by this class
   * reads the same value.
   */
  static int                       subMenu     = ResourceList.PAGE_OBJ_MAPPING_CONSOLE;
  static final String    cvsHeader   = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_content/mapping_console.jsp#1 $";   //$NON-NLS-1$
  static final String    cvsTagName  = "$Name$";                                                                              //$NON-NLS-1$

  /*
   * Fills one table row for a spec map. Returns false if the map should not be shown.
   */
  private boolean populateRow(AustinContext context, String[] inValues, String[] outValues) {
    boolean showMap;

    // Row layout read here: 0 map id, 1 name, 2 type db name, 3 category id, 4 source label, 6
    // destination label, 7 and 8 source spec id and name, 9 and 10 destination spec id and name.
    // Index 5 is not read. outValues has six slots: delete button, type, name link, source,
    // destination, action buttons.
    String map_id = inValues[0];
    String map_name = escapeHtml(inValues[1]);

    // The same permission is checked again at page level; here it decides per row whether a delete
    // button and an edit button appear.
    boolean can_edit = context.getSecurityContext().hasAccess (ObjectActionInfo.Spec__modify_spec_map);

    // Check to see if the map is temporary. If it is, we dont want
    // to show it here.
    if (map_name.endsWith (ExpImpConstants.GEN_DURING_FEED_TXT)) {
      showMap = false;
    } else {

      String map_type = inValues[2];
      String cat_id = inValues[3];
      String src_lbl = escapeHtml(inValues[4]);
      String dst_lbl = escapeHtml(inValues[6]);
      String src_spec_id = inValues[7];
      String src_spec_name = escapeHtml(inValues[8]);
      String dst_spec_id = inValues[9];
      String dst_spec_name = escapeHtml(inValues[10]);

      // The enum found from the stored type string supplies both the text of the type column and
      // the num value that the switch below uses to pick how source and destination are shown.
      SpecMapType mapTypeDescriptor = SpecMapType.getEnumFromDbName(map_type);

      // The delete button's onclick calls submitMapDeleteForm with the map id. That function
      // points map_edit_form back at this console page with doit=delete_map, so the deletion is
      // handled by this same page on the next request. Users without the permission see "-"
      // instead.
      if (can_edit) {
        StringBuffer sbLink = new StringBuffer();
        sbLink.append("onclick='"); //$NON-NLS-1$
        sbLink.append("submitMapDeleteForm(\""); //$NON-NLS-1$
        sbLink.append(map_id);
        sbLink.append("\"); return false'"); //$NON-NLS-1$
        outValues[0] = UtilBean.getSubmitButtonJS(context, context.getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON), sbLink.toString(), true, null);
      }
      else {
        outValues[0] = "-"; //$NON-NLS-1$
      }
      outValues[1] = mapTypeDescriptor.toString(context);

      // the map name as a link
      StringBuffer sb = new StringBuffer();

      // The name link is built for every user, with or without edit permission. For map 12 in
      // category 3 with specs 40 and 41 the handler reads submitMapEditForm("12", "3", "40",
      // "41"). That call fills the hidden fields of map_edit_form and posts it with doit=edit_map,
      // and "return false" keeps the empty href from navigating.
      sb.append("<a href='' onClick='submitMapEditForm(\""); //$NON-NLS-1$
      sb.append(map_id);
      sb.append("\", \""); //$NON-NLS-1$
      sb.append(cat_id);
      sb.append("\", \""); //$NON-NLS-1$
      sb.append(src_spec_id);
      sb.append("\", \""); //$NON-NLS-1$
      sb.append(dst_spec_id);
      sb.append("\"); return false'>"); //$NON-NLS-1$
      sb.append(map_name);
      sb.append("</a>"); //$NON-NLS-1$
      outValues[2] = sb.toString();
      
      // For each side, the type's num chooses between a link to the spec and the plain label. 0
      // and 1 link both sides, 2 links the source and labels the destination, 3 labels the source
      // and links the destination, and 4 labels both. Any other num leaves slots 3 and 4 null.
      switch (mapTypeDescriptor.num) {
        case 0:
        case 1:
          sb = new StringBuffer();
          // submitSpecEditForm puts the spec id into spec_edit_form, which posts doit=view to the
          // spec tree page.
          sb.append("<a href='' onClick='submitSpecEditForm(\""); //$NON-NLS-1$
          sb.append(src_spec_id);
          sb.append("\"); return false'>"); //$NON-NLS-1$
          sb.append(src_spec_name);
          sb.append("</a>"); //$NON-NLS-1$
          outValues[3] = sb.toString();

          sb = new StringBuffer();
          sb.append("<a href='' onClick='submitSpecEditForm(\""); //$NON-NLS-1$
          sb.append(dst_spec_id);
          sb.append("\"); return false'>"); //$NON-NLS-1$
          sb.append(dst_spec_name);
          sb.append("</a>"); //$NON-NLS-1$
          outValues[4] = sb.toString();
          break;

        case 2:
          sb = new StringBuffer();
          sb.append("<a href='' onClick='submitSpecEditForm(\""); //$NON-NLS-1$
          sb.append(src_spec_id);
          sb.append("\"); return false'>"); //$NON-NLS-1$
          sb.append(src_spec_name);
          sb.append("</a>"); //$NON-NLS-1$
          outValues[3] = sb.toString();

          outValues[4] = dst_lbl;
          break;

        case 3:
          outValues[3] = src_lbl;

          sb = new StringBuffer();
          sb.append("<a href='' onClick='submitSpecEditForm(\""); //$NON-NLS-1$
          sb.append(dst_spec_id);
          sb.append("\"); return false'>"); //$NON-NLS-1$
          sb.append(dst_spec_name);
          sb.append("</a>"); //$NON-NLS-1$
          outValues[4] = sb.toString();
          break;

        case 4:
          outValues[3] = src_lbl;
          outValues[4] = dst_lbl;
          break;
      }
      
      // The actions cell is a nested one-row table. The view button is always in the first cell,
      // and the second cell holds the edit button only when the user may edit. The closing tags
      // are appended in both cases, so the markup stays balanced.
      outValues[5] = "<table><tr><td><center>"; //$NON-NLS-1$
      // the map's view button
      sb = new StringBuffer();
      sb.append("onclick='"); //$NON-NLS-1$
      sb.append("submitMapViewForm(\""); //$NON-NLS-1$
      sb.append(map_id);
      sb.append("\", \""); //$NON-NLS-1$
      sb.append(cat_id);
      sb.append("\", \""); //$NON-NLS-1$
      sb.append(src_spec_id);
      sb.append("\", \""); //$NON-NLS-1$
      sb.append(dst_spec_id);
      sb.append("\"); return false'"); //$NON-NLS-1$
      // Each += extends the string started above, so the order of these appends is the order of
      // the markup.
      outValues[5] += UtilBean.getSubmitButtonJS(context, context.getImage(ResourceList.COMMON_IMAGE_VIEW_BUTTON), sb.toString(), true, null);
      outValues[5] += "</td><td>"; //$NON-NLS-1$

      // the map's edit button
      if (can_edit) {
        sb = new StringBuffer();
        sb.append("onclick='"); //$NON-NLS-1$
        sb.append("submitMapEditForm(\""); //$NON-NLS-1$
        sb.append(map_id);
        sb.append("\", \""); //$NON-NLS-1$
        sb.append(cat_id);
        sb.append("\", \""); //$NON-NLS-1$
        sb.append(src_spec_id);
        sb.append("\", \""); //$NON-NLS-1$
        sb.append(dst_spec_id);
        sb.append("\"); return false'"); //$NON-NLS-1$
        outValues[5] += UtilBean.getSubmitButtonJS(context, context.getImage(ResourceList.COMMON_IMAGE_EDIT_BUTTON), sb.toString(), true, null);
      }
      outValues[5] += "</center></td></tr></table>"; //$NON-NLS-1$

      // Reached only for maps without the temporary suffix, after slots 0 to 5 have been assigned,
      // with slots 3 and 4 possibly left null by the switch.
      showMap = true;
    }

    return showMap;
  } // end of populateRow()

  /**
   * Replaces each of the five characters & < > " ' with its entity and copies every other
   * character unchanged; null input returns null. The input is scanned once and the output is
   * never rescanned, so entities it produces are not escaped twice. For example, "A&B <x>" becomes
   * "A&amp;B &lt;x&gt;". The buffer starts at the input length and grows as entities are added.
   */
  private static String escapeHtml(String s) {
    if (s == null) {
      return null;
    }
    StringBuffer buf = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '&': buf.append("&amp;"); break;
        case '<': buf.append("&lt;"); break;
        case '>': buf.append("&gt;"); break;
        case '"': buf.append("&quot;"); break;
        case '\'': buf.append("&#39;"); break;
        default: buf.append(c);
      }
    }
    return buf.toString();
  }
  /**
   * Asks the container's StaleChecker about the page source and its five included files, each
   * against a recorded timestamp. It returns true at the first resource reported stale and false
   * only when all six pass.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker sc = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();

    Object o = null;
    long lastModified = 0L;
    if (sc.isResourceStale("/ccd_content/mapping_console.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles")) return true; 
    if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true; 
    if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true; 
    if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true; 
    if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true; 
    if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true; 
    return false;
  }

  /**
   * Static variant that takes the checker as an argument instead of reading it from the servlet
   * context. Its resource list matches _isStale and has to be kept in step with it.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc) {
    Object o = null;
    long lastModified = 0L;
    if (sc.isResourceStale("/ccd_content/mapping_console.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles")) return true; 
    if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true; 
    if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true; 
    if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true; 
    if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true; 
    if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true; 
    return false;
  }

  /**
   * The fast path hands both the precomputed bytes and the text to the container's ByteWriter, and
   * it casts out to that type. The plain print fallback is used when byte encoding failed at class
   * load or when the response now uses another character encoding.
   */
  private static void _writeText(javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter out, String text, byte[] theBytes) throws java.io.IOException {
    if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)) {
      ((weblogic.servlet.jsp.ByteWriter)out).write(theBytes, text);
    } else {
      out.print(text);
    }
  }

  /**
   * ISO-8859-1, Cp1252, ISO8859_1, ASCII and the original encoding count as unchanged; anything
   * else, such as UTF-8, counts as changed and forces print, so the writer encodes the text
   * itself. A null encoding matches none of these names and also returns true.
   */
  private static boolean _hasEncodingChanged (javax.servlet.ServletResponse response) {
    String currentCE = response.getCharacterEncoding();
    if ("ISO-8859-1".equals(currentCE) || "Cp1252".equals(currentCE) || "ISO8859_1".equals(currentCE) || "ASCII".equals(currentCE)) {
      return false;
    } else {
      if (_WL_ORIGINAL_ENCODING.equals(currentCE)) {
        return false;
      } else {
        return true;
      }
    }
  }

  /**
   * Starts true and is cleared only by _getBytes during class initialisation. Once it is false,
   * every _writeText call prints strings instead of writing bytes.
   */
  private static boolean _WL_ENCODED_BYTES_OK = true;

  private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";

  /**
   * Encodes each static block once when the class loads. On UnsupportedEncodingException it
   * returns null and clears the fast-path flag, so a null byte array is never passed to the
   * ByteWriter.
   */
  private static byte[] _getBytes(String s) {
    byte[] bytes = null;
    try {
      bytes = s.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException unsupportedEncodingException) {
      _WL_ENCODED_BYTES_OK = false;
    }
    return bytes;
  }

  /**
   * Each block of static markup is stored as a String plus its byte form. _jspService writes the
   * blocks in numeric order between its dynamic output, so page text is changed by editing the
   * string, and the bytes follow at class load.
   */
  private final static String _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Inc.\n- 5724-I68\n-\n- (C) Copyright Example Inc. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Inc.\n- {COPYRIGHT-END} -->\n\n";
  private final static byte[] _wl_block0Bytes = _getBytes(_wl_block0);


  private final static String _wl_block1 ="\n";
  private final static byte[] _wl_block1Bytes = _getBytes(_wl_block1);


  private final static String _wl_block2 ="\n";
  private final static byte[] _wl_block2Bytes = _getBytes(_wl_block2);


  private final static String _wl_block3 ="\n";
  private final static byte[] _wl_block3Bytes = _getBytes(_wl_block3);


  private final static String _wl_block4 ="\n";
  private final static byte[] _wl_block4Bytes = _getBytes(_wl_block4);


  private final static String _wl_block5 ="\n";
  private final static byte[] _wl_block5Bytes = _getBytes(_wl_block5);


  private final static String _wl_block6 ="\n";
  private final static byte[] _wl_block6Bytes = _getBytes(_wl_block6);


  private final static String _wl_block7 ="\n";
  private final static byte[] _wl_block7Bytes = _getBytes(_wl_block7);


  private final static String _wl_block8 ="\n";
  private final static byte[] _wl_block8Bytes = _getBytes(_wl_block8);


  private final static String _wl_block9 ="\n\n";
  private final static byte[] _wl_block9Bytes = _getBytes(_wl_block9);


  private final static String _wl_block10 ="\n\n";
  private final static byte[] _wl_block10Bytes = _getBytes(_wl_block10);


  private final static String _wl_block11 ="\n";
  private final static byte[] _wl_block11Bytes = _getBytes(_wl_block11);


  private final static String _wl_block12 ="\n\n";
  private final static byte[] _wl_block12Bytes = _getBytes(_wl_block12);


  private final static String _wl_block13 ="\n";
  private final static byte[] _wl_block13Bytes = _getBytes(_wl_block13);


  private final static String _wl_block14 ="\n";
  private final static byte[] _wl_block14Bytes = _getBytes(_wl_block14);


  private final static String _wl_block15 ="\n";
  private final static byte[] _wl_block15Bytes = _getBytes(_wl_block15);


  private final static String _wl_block16 ="\n";
  private final static byte[] _wl_block16Bytes = _getBytes(_wl_block16);


  private final static String _wl_block17 ="\n";
  private final static byte[] _wl_block17Bytes = _getBytes(_wl_block17);


  private final static String _wl_block18 ="\n";
  private final static byte[] _wl_block18Bytes = _getBytes(_wl_block18);


  private final static String _wl_block19 ="\n";
  private final static byte[] _wl_block19Bytes = _getBytes(_wl_block19);


  private final static String _wl_block20 ="\n";
  private final static byte[] _wl_block20Bytes = _getBytes(_wl_block20);


  private final static String _wl_block21 ="\n\n";
  private final static byte[] _wl_block21Bytes = _getBytes(_wl_block21);


  private final static String _wl_block22 ="\n\n";
  private final static byte[] _wl_block22Bytes = _getBytes(_wl_block22);


  private final static String _wl_block23 ="\n\n\n";
  private final static byte[] _wl_block23Bytes = _getBytes(_wl_block23);


  /**
   * Blocks 24 to 26 form the first html tag: block 25 adds dir="RTL" only for bidi locales, and
   * block 26 closes the tag.
   */
  private final static String _wl_block24 ="\n<html ";
  private final static byte[] _wl_block24Bytes = _getBytes(_wl_block24);


  private final static String _wl_block25 =" dir=\"RTL\" ";
  private final static byte[] _wl_block25Bytes = _getBytes(_wl_block25);


  private final static String _wl_block26 =">\n";
  private final static byte[] _wl_block26Bytes = _getBytes(_wl_block26);


  private final static String _wl_block27 ="\n";
  private final static byte[] _wl_block27Bytes = _getBytes(_wl_block27);


  private final static String _wl_block28 ="\n";
  private final static byte[] _wl_block28Bytes = _getBytes(_wl_block28);


  private final static String _wl_block29 ="\n\n";
  private final static byte[] _wl_block29Bytes = _getBytes(_wl_block29);


  private final static String _wl_block30 ="\n";
  private final static byte[] _wl_block30Bytes = _getBytes(_wl_block30);


  private final static String _wl_block31 ="\n";
  private final static byte[] _wl_block31Bytes = _getBytes(_wl_block31);


  private final static String _wl_block32 ="<!-- \n-- Example Inc. Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Inc. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Inc.\n-->\n";
  private final static byte[] _wl_block32Bytes = _getBytes(_wl_block32);


  private final static String _wl_block33 ="\n";
  private final static byte[] _wl_block33Bytes = _getBytes(_wl_block33);


  private final static String _wl_block34 ="\n";
  private final static byte[] _wl_block34Bytes = _getBytes(_wl_block34);


  private final static String _wl_block35 ="\n";
  private final static byte[] _wl_block35Bytes = _getBytes(_wl_block35);


  private final static String _wl_block36 ="\n";
  private final static byte[] _wl_block36Bytes = _getBytes(_wl_block36);


  private final static String _wl_block37 ="\n";
  private final static byte[] _wl_block37Bytes = _getBytes(_wl_block37);


  private final static String _wl_block38 ="\n";
  private final static byte[] _wl_block38Bytes = _getBytes(_wl_block38);


  private final static String _wl_block39 ="\n";
  private final static byte[] _wl_block39Bytes = _getBytes(_wl_block39);


  private final static String _wl_block40 ="\n";
  private final static byte[] _wl_block40Bytes = _getBytes(_wl_block40);


  private final static String _wl_block41 ="\n";
  private final static byte[] _wl_block41Bytes = _getBytes(_wl_block41);


  private final static String _wl_block42 ="\n";
  private final static byte[] _wl_block42Bytes = _getBytes(_wl_block42);


  private final static String _wl_block43 ="\n";
  private final static byte[] _wl_block43Bytes = _getBytes(_wl_block43);


  private final static String _wl_block44 ="\n";
  private final static byte[] _wl_block44Bytes = _getBytes(_wl_block44);


  private final static String _wl_block45 ="\n";
  private final static byte[] _wl_block45Bytes = _getBytes(_wl_block45);


  private final static String _wl_block46 ="\n";
  private final static byte[] _wl_block46Bytes = _getBytes(_wl_block46);


  private final static String _wl_block47 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
  private final static byte[] _wl_block47Bytes = _getBytes(_wl_block47);


  private final static String _wl_block48 ="\n";
  private final static byte[] _wl_block48Bytes = _getBytes(_wl_block48);


  private final static String _wl_block49 ="\n";
  private final static byte[] _wl_block49Bytes = _getBytes(_wl_block49);


  /**
   * Block 50 opens the script that defines show(obj), which draws the selected option's text in a
   * popup. The GB18030 font style is printed between blocks 50 and 51, inside the popup's td tag.
   */
  private final static String _wl_block50 ="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
  private final static byte[] _wl_block50Bytes = _getBytes(_wl_block50);


  /**
   * Holds the rest of show(), which first shows the popup once at size zero to measure
   * scrollWidth, hides it, and then shows it at the event offsets with that measured width.
   */
  private final static String _wl_block51 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
  private final static byte[] _wl_block51Bytes = _getBytes(_wl_block51);


  /**
   * Blocks 52 to 54 form a second html tag and open the head. The bidi check is repeated here
   * because a locale parameter may have changed the locale since the first tag was written.
   */
  private final static String _wl_block52 ="\n\n<html ";
  private final static byte[] _wl_block52Bytes = _getBytes(_wl_block52);


  private final static String _wl_block53 =" dir=\"RTL\" ";
  private final static byte[] _wl_block53Bytes = _getBytes(_wl_block53);


  private final static String _wl_block54 =">\n<head>\n<title>";
  private final static byte[] _wl_block54Bytes = _getBytes(_wl_block54);


  /**
   * The page title is printed before this block. The response charset constant is printed after
   * it, into the Content-Type meta tag that block 56 closes.
   */
  private final static String _wl_block55 ="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private final static byte[] _wl_block55Bytes = _getBytes(_wl_block55);


  private final static String _wl_block56 ="\">\n\n";
  private final static byte[] _wl_block56Bytes = _getBytes(_wl_block56);


  private final static String _wl_block57 ="\n<script src=\"/js/tools.js\"></script>\n\n";
  private final static byte[] _wl_block57Bytes = _getBytes(_wl_block57);


  /**
   * Loads the menu scripts and skins and sets the menu show and close delays to 250 ms, before the
   * look's stylesheet and the application font are printed.
   */
  private final static String _wl_block58 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  private final static byte[] _wl_block58Bytes = _getBytes(_wl_block58);


  private final static String _wl_block59 ="\n\n";
  private final static byte[] _wl_block59Bytes = _getBytes(_wl_block59);


  private final static String _wl_block60 ="\n\n";
  private final static byte[] _wl_block60Bytes = _getBytes(_wl_block60);


  private final static String _wl_block61 ="\n\n";
  private final static byte[] _wl_block61Bytes = _getBytes(_wl_block61);


  /**
   * Blocks 62 to 72 form the inactivity script. Each gap between them gets either the warning
   * delay in milliseconds or the localized timeout message, both written by the session-timeout
   * section of _jspService.
   */
  private final static String _wl_block62 ="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private final static byte[] _wl_block62Bytes = _getBytes(_wl_block62);


  private final static String _wl_block63 =")\n        {\n            if (window.confirm(\"";
  private final static byte[] _wl_block63Bytes = _getBytes(_wl_block63);


  private final static String _wl_block64 ="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private final static byte[] _wl_block64Bytes = _getBytes(_wl_block64);


  private final static String _wl_block65 =");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private final static byte[] _wl_block65Bytes = _getBytes(_wl_block65);


  private final static String _wl_block66 ="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private final static byte[] _wl_block66Bytes = _getBytes(_wl_block66);


  private final static String _wl_block67 =")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  private final static byte[] _wl_block67Bytes = _getBytes(_wl_block67);


  private final static String _wl_block68 ="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private final static byte[] _wl_block68Bytes = _getBytes(_wl_block68);


  private final static String _wl_block69 =");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private final static byte[] _wl_block69Bytes = _getBytes(_wl_block69);


  /**
   * Picks between the two reset strategies in the browser: with IE4 it writes a hidden iframe and
   * a form that targets it, otherwise it schedules the popup-window variant.
   */
  private final static String _wl_block70 ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private final static byte[] _wl_block70Bytes = _getBytes(_wl_block70);


  private final static String _wl_block71 =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private final static byte[] _wl_block71Bytes = _getBytes(_wl_block71);


  private final static String _wl_block72 =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  private final static byte[] _wl_block72Bytes = _getBytes(_wl_block72);


  /**
   * Closes the head, defines the coolButton size and opens the body, whose onload calls
   * doInitialStuff(). The toolbar position is printed just before this block.
   */
  private final static String _wl_block73 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private final static byte[] _wl_block73Bytes = _getBytes(_wl_block73);


  /**
   * Opens contentDiv and declares the bookmark variables. Blocks 75 to 78 assign them only on
   * pages that are addable or bookmarkable.
   */
  private final static String _wl_block74 ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
  private final static byte[] _wl_block74Bytes = _getBytes(_wl_block74);


  private final static String _wl_block75 ="\n   page_bookmark_mylinks_submenu_id = '";
  private final static byte[] _wl_block75Bytes = _getBytes(_wl_block75);


  /**
   * Walks top.frames[0].frames[0].frames[0] and calls LastVisitedModule.instance.addLink only when
   * each of those objects exists. The page number and the JS-escaped link are printed into the
   * call's two arguments.
   */
  private final static String _wl_block76 ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  private final static byte[] _wl_block76Bytes = _getBytes(_wl_block76);


  private final static String _wl_block77 ="', '";
  private final static byte[] _wl_block77Bytes = _getBytes(_wl_block77);


  private final static String _wl_block78 ="');\n           }\n        }\n    }\n";
  private final static byte[] _wl_block78Bytes = _getBytes(_wl_block78);


  /**
   * Places the breadcrumb HTML, printed between blocks 79 and 80, into the parent window's
   * path_of_active_page element when that element exists.
   */
  private final static String _wl_block79 ="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private final static byte[] _wl_block79Bytes = _getBytes(_wl_block79);


  private final static String _wl_block80 ="\";\n    }\n}\n\n</script>\n\n";
  private final static byte[] _wl_block80Bytes = _getBytes(_wl_block80);


  /**
   * Blocks 81 to 85 set two JS-escaped messages on SMARTRENDERER and the isBidiUser and
   * ignoreLengthCheck flags, each printed as the literal true or false.
   */
  private final static String _wl_block81 ="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
  private final static byte[] _wl_block81Bytes = _getBytes(_wl_block81);


  private final static String _wl_block82 ="\";\n  this.ITEM_MODIFIED_JS = \"";
  private final static byte[] _wl_block82Bytes = _getBytes(_wl_block82);


  private final static String _wl_block83 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  private final static byte[] _wl_block83Bytes = _getBytes(_wl_block83);


  private final static String _wl_block84 =";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  private final static byte[] _wl_block84Bytes = _getBytes(_wl_block84);


  private final static String _wl_block85 =";\n\n</script>\n";
  private final static byte[] _wl_block85Bytes = _getBytes(_wl_block85);


  /**
   * Defines the client functions that fill hidden form fields and submit. The console URL printed
   * after this block becomes the action of the delete form, so a delete posts back to this page.
   */
  private final static String _wl_block86 ="\n\n<script language=\"JavaScript\">\nfunction submitSpecEditForm(specId, specType) {\n    var f = document.spec_edit_form;\n    f.specid.value = specId;\n    f.submit();\n    return true;\n}\n\nfunction submitMapViewForm(specMapId, ctgId, srcSpecId, dstSpecId) {\n    var f = document.map_edit_form;\n    f.spec_map_id.value = specMapId;\n    f.sel_ctg_id.value = ctgId;\n    f.srcspec_id.value = srcSpecId;\n    f.dstspec_id.value = dstSpecId;\n    f.doit.value = 'view_map';\n    f.submit();\n    return true;\n}\n\nfunction submitMapEditForm(specMapId, ctgId, srcSpecId, dstSpecId) {\n    var f = document.map_edit_form;\n    f.spec_map_id.value = specMapId;\n    f.sel_ctg_id.value = ctgId;\n    f.srcspec_id.value = srcSpecId;\n    f.dstspec_id.value = dstSpecId;\n    f.doit.value = 'edit_map';\n    f.submit();\n    return true;\n}\n\nfunction submitMapDeleteForm(specMapId) {\n    var f = document.map_edit_form;\n    f.spec_map_id.value = specMapId;\n    f.action = '";
  private final static byte[] _wl_block86Bytes = _getBytes(_wl_block86);


  private final static String _wl_block87 ="';\n    f.doit.value = 'delete_map';\n    f.submit();\n    return true;\n}\n\nfunction submitNewMapForm(mapType) {\n    var f = document.new_map_form;\n    f.map_type.value = mapType;\n    f.submit();\n    return true;\n}\n</script>\n\n";
  private final static byte[] _wl_block87Bytes = _getBytes(_wl_block87);


  private final static String _wl_block88 ="\n\n";
  private final static byte[] _wl_block88Bytes = _getBytes(_wl_block88);


  private final static String _wl_block89 ="\n<p>\n\n";
  private final static byte[] _wl_block89Bytes = _getBytes(_wl_block89);


  private final static String _wl_block90 ="\n\n";
  private final static byte[] _wl_block90Bytes = _getBytes(_wl_block90);


  /**
   * Blocks 91 to 99 write the hidden forms that the row buttons submit. Each gap receives either a
   * target page URL or the back-link fields produced by consoleLink.getIntoForm().
   */
  private final static String _wl_block91 ="\n\n<form method=post name=map_edit_form action='";
  private final static byte[] _wl_block91Bytes = _getBytes(_wl_block91);


  private final static String _wl_block92 ="'>\n<input type=hidden name=doit value=edit_map>\n<input type=hidden name=sequence value=5>\n<input type=hidden name=spec_map_id>\n<input type=hidden name=sel_ctg_id>\n<input type=hidden name=srcspec_id>\n<input type=hidden name=dstspec_id>\n";
  private final static byte[] _wl_block92Bytes = _getBytes(_wl_block92);


  private final static String _wl_block93 ="\n</form>\n\n<form method=post name=new_map_form action='";
  private final static byte[] _wl_block93Bytes = _getBytes(_wl_block93);


  private final static String _wl_block94 ="'>\n<input type=hidden name=doit value=new_map_with_type>\n<input type=hidden name=sequence value=2>\n<input type=hidden name=map_type>\n";
  private final static byte[] _wl_block94Bytes = _getBytes(_wl_block94);


  private final static String _wl_block95 ="\n</form>\n\n<form method=post name=spec_edit_form action='";
  private final static byte[] _wl_block95Bytes = _getBytes(_wl_block95);


  private final static String _wl_block96 ="'>\n<input type=hidden name=doit value=view>\n<input type=hidden name=specid>\n";
  private final static byte[] _wl_block96Bytes = _getBytes(_wl_block96);


  private final static String _wl_block97 ="\n</form>\n\n<form method=post name=export_many_form action='";
  private final static byte[] _wl_block97Bytes = _getBytes(_wl_block97);


  /**
   * export_many_form opens its target in a new window and starts with an empty doit.
   */
  private final static String _wl_block98 ="'  TARGET=\"_blank\">\n<input type=hidden name=doit value=''>\n";
  private final static byte[] _wl_block98Bytes = _getBytes(_wl_block98);


  private final static String _wl_block99 ="\n</form>\n\n";
  private final static byte[] _wl_block99Bytes = _getBytes(_wl_block99);


  private final static String _wl_block100 ="\n\n";
  private final static byte[] _wl_block100Bytes = _getBytes(_wl_block100);


  private final static String _wl_block101 ="\n";
  private final static byte[] _wl_block101Bytes = _getBytes(_wl_block101);


  private final static String _wl_block102 ="\n";
  private final static byte[] _wl_block102Bytes = _getBytes(_wl_block102);


  private final static String _wl_block103 ="\n";
  private final static byte[] _wl_block103Bytes = _getBytes(_wl_block103);


  /**
   * Marks the start of the footer. The client timing script follows in blocks 105 and 106.
   */
  private final static String _wl_block104 ="\n\n\n<!-- start footer -->\n\n";
  private final static byte[] _wl_block104Bytes = _getBytes(_wl_block104);


  /**
   * Computes client time from initialTime, which the head script set. The server time line is
   * printed after this block, so both end up in sPerformance.
   */
  private final static String _wl_block105 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private final static byte[] _wl_block105Bytes = _getBytes(_wl_block105);


  private final static String _wl_block106 ="\n// alert(sPerformance);\n</script>\n\n";
  private final static byte[] _wl_block106Bytes = _getBytes(_wl_block106);


  private final static String _wl_block107 ="\n\n</body>\n</html>\n";
  private final static byte[] _wl_block107Bytes = _getBytes(_wl_block107);


  private final static String _wl_block108 ="\n";
  private final static byte[] _wl_block108Bytes = _getBytes(_wl_block108);


  private final static String _wl_block109 ="\n";
  private final static byte[] _wl_block109Bytes = _getBytes(_wl_block109);


  private final static String _wl_block110 ="\n";
  private final static byte[] _wl_block110Bytes = _getBytes(_wl_block110);


  private final static String _wl_block111 ="\n";
  private final static byte[] _wl_block111Bytes = _getBytes(_wl_block111);


  private final static String _wl_block112 ="\n";
  private final static byte[] _wl_block112Bytes = _getBytes(_wl_block112);


  private final static String _wl_block113 ="\n";
  private final static byte[] _wl_block113Bytes = _getBytes(_wl_block113);


  private final static String _wl_block114 ="\n";
  private final static byte[] _wl_block114Bytes = _getBytes(_wl_block114);


  private final static String _wl_block115 ="\n";
  private final static byte[] _wl_block115Bytes = _getBytes(_wl_block115);


  private final static String _wl_block116 ="\n";
  private final static byte[] _wl_block116Bytes = _getBytes(_wl_block116);


  private final static String _wl_block117 ="\n";
  private final static byte[] _wl_block117Bytes = _getBytes(_wl_block117);


  private final static String _wl_block118 ="\n";
  private final static byte[] _wl_block118Bytes = _getBytes(_wl_block118);


  private final static String _wl_block119 ="\n\n";
  private final static byte[] _wl_block119Bytes = _getBytes(_wl_block119);


  private final static String _wl_block120 ="\n";
  private final static byte[] _wl_block120Bytes = _getBytes(_wl_block120);


  private final static String _wl_block121 ="\n";
  private final static byte[] _wl_block121Bytes = _getBytes(_wl_block121);


  private final static String _wl_block122 ="\n";
  private final static byte[] _wl_block122Bytes = _getBytes(_wl_block122);


  private final static String _wl_block123 ="\n";
  private final static byte[] _wl_block123Bytes = _getBytes(_wl_block123);


  /**
   * Output is written strictly in block order. The request ends early only through one of the two
   * forwards, and each forward clears the buffered output first.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws java.io.IOException, ServletException
  {
    ServletConfig config = getServletConfig();
    ServletContext application = config.getServletContext();
    Object _ee = null;
    Object page = this;

    
    // Requests a session, an 8192-character buffer and autoflush. Both forwards depend on
    // out.clear(), which can discard text only while it is still in that buffer and has not been
    // flushed to the client.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Kept so the outermost catch can pop any nested body writers back to this one before handing
    // the exception to the container.
    JspWriter _originalWriter = out;
    HttpSession session = request.getSession(true);

    try {
      _writeText(response, out, _wl_block0, _wl_block0Bytes);


      _writeText(response, out, _wl_block1, _wl_block1Bytes);


      _writeText(response, out, _wl_block2, _wl_block2Bytes);


      _writeText(response, out, _wl_block3, _wl_block3Bytes);


      _writeText(response, out, _wl_block4, _wl_block4Bytes);


      _writeText(response, out, _wl_block5, _wl_block5Bytes);


      _writeText(response, out, _wl_block6, _wl_block6Bytes);


      _writeText(response, out, _wl_block7, _wl_block7Bytes);


      _writeText(response, out, _wl_block8, _wl_block8Bytes);


      _writeText(response, out, _wl_block9, _wl_block9Bytes);


      _writeText(response, out, _wl_block10, _wl_block10Bytes);


      _writeText(response, out, _wl_block11, _wl_block11Bytes);


      _writeText(response, out, _wl_block12, _wl_block12Bytes);


      _writeText(response, out, _wl_block13, _wl_block13Bytes);


      _writeText(response, out, _wl_block14, _wl_block14Bytes);


      _writeText(response, out, _wl_block15, _wl_block15Bytes);


      _writeText(response, out, _wl_block16, _wl_block16Bytes);


      _writeText(response, out, _wl_block17, _wl_block17Bytes);


      _writeText(response, out, _wl_block18, _wl_block18Bytes);


      _writeText(response, out, _wl_block19, _wl_block19Bytes);


      _writeText(response, out, _wl_block20, _wl_block20Bytes);


      _writeText(response, out, _wl_block21, _wl_block21Bytes);

// Runs while only whitespace blocks have been buffered, so the response headers are set before
// anything can be committed.
HTTPUtils.setHttpServletResponseHeadersForHTML(response);

      _writeText(response, out, _wl_block22, _wl_block22Bytes);


      _writeText(response, out, _wl_block23, _wl_block23Bytes);

Object obj = null;
 		      // The first read takes no lock. The second read, under the session lock, keeps two
 		      // concurrent first requests from each storing their own context, so both end up
 		      // using the stored one.
 		      AustinContext context = (AustinContext) session.getAttribute("ctx");
      if (context == null) {
        synchronized (session) {
          context = (AustinContext) session.getAttribute("ctx");
          if (context == null) {
            context = new AustinContext();
            session.setAttribute("ctx", context);
          }
        }
      }

     _writeText(response, out, _wl_block24, _wl_block24Bytes);


    // Reads the stored locale, which the locale request parameter may change later; the second
    // html tag checks it again.
    if ( LocaleUtils.isBidiRegion( context.getLocaleContext().getLocale() )) {

      _writeText(response, out, _wl_block25, _wl_block25Bytes);

    }

      _writeText(response, out, _wl_block26, _wl_block26Bytes);


	 /* AUSTIN START */
	
      FuzaoRequest request2 = new FuzaoRequest(request);
      // Held at 1, so the server time is always passed to AustinPerformance.update, and the
      // profile popup depends only on the session flag.
      int doAustinPerformanceAnalysis = 1; // 0 - NO, 1 - YES
      
    	// When the trigo_login parameter yields a non-null value, the context initializes itself
    	// from the request before the security check, and that parameter also decides below
    	// whether the current URL is kept for the forward.
    	java.lang.String trigologinparam = StringUtils.checkString(request2.getParameter("trigo_login"),null);
    	if (null != trigologinparam)
    	{
    		context.initializeContextFromRequest(request2);
    	}
    	/* Security */
    	if (!context.getSecurityContext().isValid())
    	{
    		String forwardurl;
			if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigologinparam)
			{
		    	forwardurl = request2.getRequestURI() + "?" + request2.getQueryString();
			}
			else 
			{
				forwardurl = null;
			}
			context.getGUIContext().setJSPForwardURL(forwardurl);
			/* STOP processing */

      
      _writeText(response, out, _wl_block27, _wl_block27Bytes);

    	// Discards everything buffered so far, including the first html tag, so the login page is
    	// rendered from an empty buffer.
    	out.clear();
      pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(context, ResourceList.PAGE_OBJ_ENTER_LOGIN)));

    	return;
    }
    try {
        	
      // Each exit from the inner try reaches its finally, which calls unregisterThread to match
      // this registration.
      FuzaoThread.registerJSP(context.getPageURL(subMenu));
      // The perf log is reset and then given a page-level section. That section ends in the
      // finally under the same label, and the header and body sections are nested inside it.
      context.getPerfLog().reset();
      context.getPerfLog().begin("Page::" + context.getPageURL(subMenu));
      // Access is denied only when the page is not one of the exempt pages and the user lacks the
      // "<pageId>__view" action. The exempt comparisons change the result only when subMenu equals
      // one of those ids.
      boolean noAccess = subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE &&
             subMenu != ResourceList.PAGE_OBJ_SIGN_OUT && 
	         !context.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(context.getPageId(subMenu) + "__view")) &&
			 subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY &&
			 subMenu != ResourceList.PAGE_OBJ_RENDERER &&
			 subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP &&
			 subMenu != ResourceList.PAGE_OBJ_SIGN_OUT;
      // && binds tighter than ||, so the test reads: no access, or an Austin-only page shown to a
      // user who is not Austin. Marking the context invalid does not stop the page; the body is
      // later replaced by the no-privilege message. Pages whose id starts with "HELP_" are never
      // marked.
      if (noAccess || context.getPageAustinOnlyFlag(subMenu) && !context.isAustin()) 
      {
        if ( context.getPageId(subMenu).indexOf("HELP_") != 0 ) {
          context.setValid(false);
        }
      }
      context.getGUIContext().setCurrentSubMenu(subMenu);
            /* AUSTIN STOP */

      int company_id = context.getCompanyId();


      _writeText(response, out, _wl_block29, _wl_block29Bytes);


      _writeText(response, out, _wl_block30, _wl_block30Bytes);


      _writeText(response, out, _wl_block31, _wl_block31Bytes);


      _writeText(response, out, _wl_block32, _wl_block32Bytes);


      _writeText(response, out, _wl_block33, _wl_block33Bytes);


      _writeText(response, out, _wl_block34, _wl_block34Bytes);


      _writeText(response, out, _wl_block35, _wl_block35Bytes);


      _writeText(response, out, _wl_block36, _wl_block36Bytes);


      _writeText(response, out, _wl_block37, _wl_block37Bytes);


      _writeText(response, out, _wl_block38, _wl_block38Bytes);


      _writeText(response, out, _wl_block39, _wl_block39Bytes);


      _writeText(response, out, _wl_block40, _wl_block40Bytes);


      _writeText(response, out, _wl_block41, _wl_block41Bytes);


      _writeText(response, out, _wl_block42, _wl_block42Bytes);


      _writeText(response, out, _wl_block43, _wl_block43Bytes);


      _writeText(response, out, _wl_block44, _wl_block44Bytes);


      _writeText(response, out, _wl_block45, _wl_block45Bytes);


      _writeText(response, out, _wl_block46, _wl_block46Bytes);


      _writeText(response, out, _wl_block47, _wl_block47Bytes);


      _writeText(response, out, _wl_block48, _wl_block48Bytes);


      _writeText(response, out, _wl_block49, _wl_block49Bytes);

 // When the GB18030_enabled setting is "on", a GB18030 font-family style goes into the popup cell;
 // otherwise the style is empty.
 String aStyle = ""; if(Configuration.getValue("GB18030_enabled", "off").equals("on")) aStyle="style=\"font-family:\u5b8b\u4f53-18030\""; 

      _writeText(response, out, _wl_block50, _wl_block50Bytes);

      out.print(String.valueOf( aStyle ));


      _writeText(response, out, _wl_block51, _wl_block51Bytes);

        
	// lets the JSP client change the locale settings
	AustinTimer timer = new AustinTimer();
	
    // Splits the locale parameter on underscores into language, country and variant, ignoring any
    // tokens past the third. "fr_CA" gives fr, CA and an empty variant, and "de" gives de with an
    // empty country and variant. An empty value or the text "null" is skipped, while "_" has no
    // tokens and sets a locale with all three parts empty.
    String requestlocale = request2.getParameter("locale");
    if ( null != requestlocale && !requestlocale.equals("") && !requestlocale.equals("null") )
    {
        String language = "", country = "", variant = "";
        StringTokenizer tokenizer = new StringTokenizer( requestlocale, "_" );

        if ( tokenizer.hasMoreTokens() )
        {
            language = tokenizer.nextToken();
            if ( tokenizer.hasMoreTokens() )
            {
                country = tokenizer.nextToken();
                if ( tokenizer.hasMoreTokens() )
                {
                    variant = tokenizer.nextToken();
                }
            }
        }

        context.getLocaleContext().setLocale( new Locale( language, country, variant ) );
    }

	// Users with bit 0 of the log flag set get one audit row per page view. Austin users are
	// logged under the context's company id, and other users under the security context's company
	// id.
	if ((1 & context.getSecurityContext().getLogFlag()) == 1) // 1 means log
	{
		int userId = context.getSecurityContext().getUserId();
		int logCompanyId;
		if (context.isAustin())
		{
			logCompanyId = company_id;
		}
		else
		{
			logCompanyId = context.getSecurityContext().getCompanyId();	
		}

		GenSecLogUseractivityTable.insert (context, new GenSecLogUseractivity(userId, logCompanyId, subMenu, new Date()));
	}

	// context doesn't know page right now. error may have happened.
	context.getLocalContext().setPage(subMenu);

    // Times the header section, which ends after the hidden page inputs are printed.
    context.getPerfLog().begin("Page::Header::" + context.getPageURL(subMenu));

	// A display_look parameter rebuilds the look before its stylesheet is printed below, so the
	// switch takes effect on this same response.
	if (null != request2.getParameter("display_look"))
	{
		context.getGUIContext().buildLook(request2.getParameter("display_look"));
	}

      _writeText(response, out, _wl_block52, _wl_block52Bytes);


    if ( LocaleUtils.isBidiRegion( context.getLocaleContext().getLocale() )) {

      _writeText(response, out, _wl_block53, _wl_block53Bytes);

    }

      _writeText(response, out, _wl_block54, _wl_block54Bytes);

      out.print(String.valueOf(Tools.displayTitle(context, subMenu)));

      _writeText(response, out, _wl_block55, _wl_block55Bytes);

      out.print(String.valueOf(Const.CHARSET_VALUE));

      _writeText(response, out, _wl_block56, _wl_block56Bytes);

      out.print(String.valueOf(UtilBean.getHeadFont()));

      _writeText(response, out, _wl_block57, _wl_block57Bytes);

      /*
      ** MENU 4 HEADER
      */

      _writeText(response, out, _wl_block58, _wl_block58Bytes);


      _writeText(response, out, _wl_block59, _wl_block59Bytes);

 /* AUSTIN START */
	out.print(String.valueOf(context.getGUIContext().getLook().getStyleSheet()));
     /* AUSTIN STOP */

      _writeText(response, out, _wl_block60, _wl_block60Bytes);


    // deal with different font sizes
    
      out.print(String.valueOf(UtilBean.getAppFont(context)));

      _writeText(response, out, _wl_block61, _wl_block61Bytes);


    // Detect session inactivity

    int maxTimeBeforeTimeoutInSeconds = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
    // The warning window is one sixth of the configured timeout, which defaults to 1800 seconds:
    // 1800 gives 300 seconds, a script delay of (1800 - 300) * 1000 = 1500000 ms and a message of
    // 300 / 60 = 5 minutes. Integer division means 100 seconds gives a 16-second window and a
    // message of 0 minutes.
    int showPopupWhenLessThanXSecondsRemain = maxTimeBeforeTimeoutInSeconds/6;

      _writeText(response, out, _wl_block62, _wl_block62Bytes);

      // The same millisecond value fills every delay slot of the script, for both the IE4 path and
      // the popup path.
      out.print(String.valueOf((maxTimeBeforeTimeoutInSeconds- showPopupWhenLessThanXSecondsRemain)*1000));

      _writeText(response, out, _wl_block63, _wl_block63Bytes);

      // The localized message gets the warning window in whole minutes, formatted as a string.
      out.print(String.valueOf(context.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {(showPopupWhenLessThanXSecondsRemain/60)+""})));

      _writeText(response, out, _wl_block64, _wl_block64Bytes);

      out.print(String.valueOf((maxTimeBeforeTimeoutInSeconds- showPopupWhenLessThanXSecondsRemain)*1000));

      _writeText(response, out, _wl_block65, _wl_block65Bytes);

      out.print(String.valueOf((maxTimeBeforeTimeoutInSeconds- showPopupWhenLessThanXSecondsRemain)*1000));

      _writeText(response, out, _wl_block66, _wl_block66Bytes);

      out.print(String.valueOf((maxTimeBeforeTimeoutInSeconds- showPopupWhenLessThanXSecondsRemain)*1000));

      _writeText(response, out, _wl_block67, _wl_block67Bytes);

      out.print(String.valueOf(context.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {(showPopupWhenLessThanXSecondsRemain/60)+""})));

      _writeText(response, out, _wl_block68, _wl_block68Bytes);

      out.print(String.valueOf((maxTimeBeforeTimeoutInSeconds- showPopupWhenLessThanXSecondsRemain)*1000));

      _writeText(response, out, _wl_block69, _wl_block69Bytes);

      out.print(String.valueOf((maxTimeBeforeTimeoutInSeconds- showPopupWhenLessThanXSecondsRemain)*1000));

      _writeText(response, out, _wl_block70, _wl_block70Bytes);

      out.print(String.valueOf((maxTimeBeforeTimeoutInSeconds- showPopupWhenLessThanXSecondsRemain)*1000));

      _writeText(response, out, _wl_block71, _wl_block71Bytes);

      out.print(String.valueOf((maxTimeBeforeTimeoutInSeconds- showPopupWhenLessThanXSecondsRemain)*1000));

      _writeText(response, out, _wl_block72, _wl_block72Bytes);

      out.print(String.valueOf(UtilBean.getToolbarPos(context)));

      _writeText(response, out, _wl_block73, _wl_block73Bytes);

/*
Build up the breadcrumb header menu from the current page up to the module.
*/
String headerMenuHtml = "";
	// buf_td holds the cells built so far, buf_company holds the previous cells while a parent
	// cell is put in front of them, and buf_table wraps the finished row.
	StringBuffer buf_company = new StringBuffer();
	StringBuffer buf_table = new StringBuffer();
	StringBuffer buf_td = new StringBuffer();


      /*
      ** Render the header menu bar.
      **   0: Module
      **   1: "parent"    ( = "parent > Page name" )
      **   2: "parent's parent" ( = "parent's parent > parent > Page name" )
      ** Generate backwards.
      */

	TopMenu2 currentmenu = context.getMenu (subMenu);
	// The color scheme named by the current menu supplies the separator image placed between
	// breadcrumb cells.
	IColorScheme menuColors = context.getGUIContext().getColorScheme(currentmenu.getColorSchemeName());

      /* start buffering */
      buf_table.append(
        		"<table cellspacing=0 cellpadding=1 border=0> <tr> ");

      /* current page */
      buf_td.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
	     // The current page cell is bold, not linked, and takes the remaining width.
	     buf_td.append("<b><font color='#111111'>");
	     buf_td.append(currentmenu.getMainPageName(context));
	     buf_td.append("</font></b></td>");

      // Each step up the menu tree builds a new parent cell, a separator and then all earlier
      // cells, so the finished row reads module > ... > parent > current. For module M, parent P
      // and current page C, the first step gives P > C and the second gives M > P > C. The module
      // level shows its short name; every other level shows its main page name, linked into
      // rightframe.
      while (currentmenu.getParentMenu() != null) {
		currentmenu = currentmenu.getParentMenu();

		String menuname;
		if (currentmenu.getParentMenu() == null) menuname = currentmenu.getName(); /* Module level - use shortname */
		else menuname = currentmenu.getMainPageName(context);

		// move the cells built so far behind the new parent cell
      		buf_company = buf_td;
      		buf_td = new StringBuffer();

            buf_td.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");

		int pageid = currentmenu.getMainPageId();

                    buf_td.append(context.getPageURL(pageid));
                    buf_td.append("'>");

	     buf_td.append("<b><font color='#111111'>");
	     buf_td.append(menuname);
	     buf_td.append("</font></b></a></td>");

	      // put another arrow in this cell
	      buf_td.append("<td valign='middle'>" + menuColors.getSeparatorImgTag(context) + "</td>");

	      buf_td.append(buf_company);
      }

      // The breadcrumb is finished before any of it is printed, because it is written later inside
      // a JS string literal.
      buf_table.append(buf_td);
      buf_table.append("</tr></table>");

      headerMenuHtml = buf_table.toString();

      _writeText(response, out, _wl_block74, _wl_block74Bytes);

/* AUSTIN START */
				if ( context.getPageAddFlag(subMenu) || context.getPageBookmarkableFlag(subMenu) )
				{
					// mimic
					// <a target="rightframe" href="/menu4/skins/layouts/home.html">
					// <div onMouseOver="this.style.backgroundColor='e4e4e4'" onMouseOut="this.style.backgroundColor=''">
					// <td>Home</td></div></a>;

					String page_link = "<a class=popupMenu target=rightframe href=\""+context.getPageURL(subMenu)+"\">" +
										"<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" +
										context.getPageTitle(subMenu)+"</td></a>";

      // Emitted only for pages with the add or bookmarkable flag. The link markup is escaped for
      // JS because it sits inside a quoted argument of addLink.
      _writeText(response, out, _wl_block75, _wl_block75Bytes);
      out.print(String.valueOf(context.getPageId(subMenu)));
      _writeText(response, out, _wl_block76, _wl_block76Bytes);
      out.print(String.valueOf(subMenu));
      _writeText(response, out, _wl_block77, _wl_block77Bytes);
      out.print(String.valueOf(StringUtils.escapeForJS(page_link)));
      _writeText(response, out, _wl_block78, _wl_block78Bytes);
      
				}
/* AUSTIN STOP */

      _writeText(response, out, _wl_block79, _wl_block79Bytes);
      // Printed inside a double-quoted JS string that becomes innerHTML in the parent window, so
      // the breadcrumb markup uses single quotes.
      out.print(String.valueOf(headerMenuHtml.toString()));
      _writeText(response, out, _wl_block80, _wl_block80Bytes);


      // Writes the page's number and string id into the markup as hidden inputs.
      out.println("<input type=hidden name=pageId value='" + subMenu + "'>" );
      out.println("<input type=hidden name=pageStr value='" + context.getPageId(subMenu) + "'>" );

	// Closes the header timing and opens the body timing, which ends after the no-privilege branch
	// or the normal body.
	context.getPerfLog().end("Page::Header::" + context.getPageURL(subMenu));
      context.getPerfLog().begin("Page::Body::" + context.getPageURL(subMenu));

    // A context marked invalid by the access check gets a warning paragraph instead of the
    // console. Validity is then reset to true so that the session's context does not keep the flag
    // into the next page.
    if (!context.isValid()) {
      String htmlout = context.getGUIContext().getLook().startParagraph(subMenu, context.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1);
      out.println(htmlout);
      String msgout = context.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString();
      out.println(msgout + "<br>");
      out.println(context.getGUIContext().getLook().endParagraph());

      context.setValid(true);
    }
    else { // security checks passed - run the code

      _writeText(response, out, _wl_block81, _wl_block81Bytes);
      // Message texts are escaped for JS because they are placed inside double-quoted string
      // literals.
      out.print(String.valueOf(StringUtils.escapeForJS(context.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
      _writeText(response, out, _wl_block82, _wl_block82Bytes);
      out.print(String.valueOf(StringUtils.escapeForJS(context.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
      _writeText(response, out, _wl_block83, _wl_block83Bytes);
     out.print( String.valueOf(LocaleUtils.isBidiRegion( context.getLocaleContext().getLocale() ) ? "true" : "false" )); 
      _writeText(response, out, _wl_block84, _wl_block84Bytes);
      // ignoreLengthCheck is true only when the default locale is exactly "ja_JP".
      out.print(String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false"));
      _writeText(response, out, _wl_block85, _wl_block85Bytes);


      _writeText(response, out, _wl_block86, _wl_block86Bytes);
      // The delete function's form action is this console page, which makes the next request run
      // the delete branch below.
      out.print(String.valueOf(Tools.getURL(context, ResourceList.PAGE_OBJ_MAPPING_CONSOLE)));
      _writeText(response, out, _wl_block87, _wl_block87Bytes);


      _writeText(response, out, _wl_block88, _wl_block88Bytes);

    // A missing doit parameter becomes "-1", and only "delete_map" leads to any action. Without
    // the permission a delete request just shows the list, although the back link is still left
    // out.
    java.lang.String doit = StringUtils.checkString(request2.getParameter("doit"),"-1");
    boolean can_edit = context.getSecurityContext().hasAccess(ObjectActionInfo.Spec__modify_spec_map);

    if ("delete_map".equals(doit) && can_edit) {
      String ok_msg = "";
      // The lookup and the delete share one transaction: commit on normal completion, rollback on
      // any exception, cleanUp always. The delete finishes before the list is queried, so a
      // deleted map is not listed. An unknown id or a missing id (-1) finds no map, commits
      // nothing and shows an empty result message.
      context.getDBContext().useTransaction();
      try {
        // need to delete the spec map. structure link and such
        // deleted in responsibility of each map type.
        int specmapid = StringUtils.checkInt(request2.getParameter("spec_map_id"),-1);
        ISpecMap specMap = context.getCatalogMgr().getSpecMapById(specmapid);
        if (null != specMap) 
        {
          // A positive return is reported as a successful delete; zero or less gives the
          // could-not-delete message, and the transaction is still committed.
          int deleted = specMap.toDB(1);
          if ( deleted > 0 ) {
            ok_msg+=context.getMessage(ResourceList.CATEGORY_INFO_SPEC_MAP_DELETE_SUCCESSFULL, new Object[]{specMap.getName()}).toString();
          }
          else {
            ok_msg+=context.getMessage(ResourceList.CATEGORY_INFO_SPEC_MAP_COULD_NOT_BE_DELETE, new Object[]{specMap.getName() }).toString();
          }
        }
        context.getDBContext().commit();
        out.println(UtilBean.showResult(context, ok_msg));
      }
      catch (Exception e) {
        context.getDBContext().rollback();
        String errormsg = context.getMessage(ResourceList.CATEGORY_ERROR_DELETING_SPEC_MAP_FROM_DATABASE).toString();
        String html = UtilBean.showError(context, errormsg, e);
        out.println(html);
      }
      finally {
        context.getDBContext().cleanUp();
      }
    }

    // The back link is built from the request. consoleLink adds this page with its localized
    // title, and its hidden-field form is placed in every form below so the pages they post to can
    // link back here.
    BackLink backLink = new BackLink(request2);

	// Print function bar
	ButtonList functionbar = new ButtonList();
	StringBuffer sb = new StringBuffer();

    BackLink consoleLink = backLink.addNewLink(Tools.getURL(context,subMenu), " " + context.getMessage(ResourceList.CATEGORY_INFO_MAPPING_CONSOLE).toString(), "");

// Print main body for selected page

    String[][] vals = QueryExec.getSpecMapList(context, company_id, 999999999, 999999999);

    if (0 == vals.length) {
      TableBean myTab = new TableBean
      (null, context, subMenu, context.getMessage(ResourceList.CATEGORY_INFO_MAPPING_CONSOLE).toString(), 1, null, null);
      myTab.setMsgIfEmpty(context.getMessage(ResourceList.CATEGORY_INFO_NO_MAPPINGS_AVAILABLE).toString());
      out.println(myTab.displayTable());
    }
	else {

      // Initialize column headers
      String[] headers =
      {
        "",
        context.getMessage(ResourceList.GENERAL_INFO_TYPE).toString(),
        context.getMessage(ResourceList.GENERAL_INFO_NAME).toString(),
        context.getMessage(ResourceList.CATALOG_INFO_SOURCE).toString(),
        context.getMessage(ResourceList.CATALOG_INFO_DESTINATION).toString(),
        ""
      };

      // Only the type, name, source and destination columns are sortable
      boolean[] sortable = {false, true, true, true, true, false};

      // The request is passed so the table can apply sorting and column configuration. Column 2,
      // the name, is the default sort, and only the type, name, source and destination columns can
      // be sorted.
      TableBean myTab = new TableBean
      (request2, context, subMenu, context.getMessage(ResourceList.CATEGORY_INFO_MAPPING_CONSOLE).toString(), headers.length, headers, null, "");
      myTab.setMsgIfEmpty(context.getMessage(ResourceList.CATEGORY_INFO_NO_MAPPINGS_AVAILABLE).toString());
      myTab.setSortColumns(sortable);
      myTab.setConfigurable(true);
      myTab.setDefaultSortColumn(2);    // sort by the name column
          
      // Loop through the rows. Adding each row one at a time
      boolean populatedOK;
      // Each row gets a fresh array, so a row skipped by populateRow leaves nothing behind in the
      // next one.
      for (int i = 0; i < vals.length; i++) {
        String[] row = new String[headers.length];
        populatedOK = populateRow(context, vals[i], row);
        if (populatedOK) myTab.addRow(row);
      }
      // When every map was skipped as temporary, the table has no rows and its outer table is
      // given width=100%.
      if (myTab.getNumberOfRows() == 0) {
        myTab.setOuterTableInfo("width=100%");
      }

      out.println(myTab.displayTable());
	}

   // Action buttons: new map with its type selection, and the back link
   if (can_edit) {

    // The New Map button reads the value of the spec_map_type drop-down built just below.
    // submitNewMapForm posts new_map_form to the spec map page with doit=new_map_with_type. sb is
    // still empty here from its creation above.
    sb.append("onClick='submitNewMapForm(document.spec_map_type_form.spec_map_type.value); return false'");
    functionbar.addButton(UtilBean.getSubmitButtonJS(context, context.getMap(ResourceList.CATALOG_MAP_NEW_MAP), sb.toString(), true));
    sb = new StringBuffer();
    sb.append("<table border=0 cellspacing=0 cellpadding=0>");
    sb.append("<tr><form name='spec_map_type_form'><td>");
    sb.append(SpecMapType.newDropDown(context, "spec_map_type"));
    sb.append("</td></form></tr></table>");
    functionbar.addButton(sb.toString());
  }

   // After a delete request the back link is left out of the function bar.
   if (!"delete_map".equals(doit)) {
    functionbar.addButton(context, backLink);
  }



      _writeText(response, out, _wl_block89, _wl_block89Bytes);
      // The look's scroller and the function bar are both built from the same ButtonList.
      out.print(String.valueOf(context.getGUIContext().getLook().getScroller(subMenu, functionbar)));
      _writeText(response, out, _wl_block90, _wl_block90Bytes);
      out.print(String.valueOf(functionbar.display() ));


      // map_edit_form posts to the spec map page by default. View and edit set doit on it, while
      // delete changes both its action and doit.
      _writeText(response, out, _wl_block91, _wl_block91Bytes);
      out.print(String.valueOf(Tools.getURL(context, ResourceList.PAGE_OBJ_SPEC_MAP)));
      _writeText(response, out, _wl_block92, _wl_block92Bytes);
      out.print(String.valueOf(consoleLink.getIntoForm()));
      _writeText(response, out, _wl_block93, _wl_block93Bytes);
      out.print(String.valueOf(Tools.getURL(context, ResourceList.PAGE_OBJ_SPEC_MAP)));
      _writeText(response, out, _wl_block94, _wl_block94Bytes);
      out.print(String.valueOf(consoleLink.getIntoForm()));
      _writeText(response, out, _wl_block95, _wl_block95Bytes);
      out.print(String.valueOf(Tools.getURL(context, ResourceList.PAGE_OBJ_SPEC_TREE)));
      _writeText(response, out, _wl_block96, _wl_block96Bytes);
      out.print(String.valueOf(consoleLink.getIntoForm()));
      _writeText(response, out, _wl_block97, _wl_block97Bytes);
      out.print(String.valueOf(Tools.getURL(context, ResourceList.PAGE_OBJ_IMPEXP_SPEC)));
      _writeText(response, out, _wl_block98, _wl_block98Bytes);
      out.print(String.valueOf(consoleLink.getIntoForm()));
      _writeText(response, out, _wl_block99, _wl_block99Bytes);
      out.print(String.valueOf(TableBean.displayForm(context, request2, subMenu)));


      _writeText(response, out, _wl_block100, _wl_block100Bytes);

      _writeText(response, out, _wl_block101, _wl_block101Bytes);

      _writeText(response, out, _wl_block102, _wl_block102Bytes);

      _writeText(response, out, _wl_block103, _wl_block103Bytes);

      _writeText(response, out, _wl_block104, _wl_block104Bytes);
   }

	// Ends the body timing on both branches, the no-privilege message and the normal console.
	context.getPerfLog().end("Page::Body::" + context.getPageURL(subMenu));

/* AUSTIN START */
      _writeText(response, out, _wl_block105, _wl_block105Bytes);
	
	// The timer has run since just after block 51, so its difference is the server time from the
	// locale step onward. It is appended to the client's sPerformance variable and recorded per
	// page, and any failure is printed without breaking the page.
	try
	{
		timer.stop();
		out.println("sPerformance += \"[Server (ms): " +timer.getDiff()+"]\";");
		if (1 == doAustinPerformanceAnalysis)
		{
			AustinPerformance.update(subMenu, timer.getDiff());
		}
	}
	catch(Throwable e)
	{
		e.printStackTrace();
	}
		
      _writeText(response, out, _wl_block106, _wl_block106Bytes);

  // The look supplies the bottom row for this page id before the closing body and html tags.
  out.println( context.getGUIContext().getLook().displayBottomRow(subMenu) );
/* AUSTIN STOP */

      _writeText(response, out, _wl_block107, _wl_block107Bytes);


      _writeText(response, out, _wl_block108, _wl_block108Bytes);


      _writeText(response, out, _wl_block109, _wl_block109Bytes);


      _writeText(response, out, _wl_block110, _wl_block110Bytes);


      _writeText(response, out, _wl_block111, _wl_block111Bytes);


      _writeText(response, out, _wl_block112, _wl_block112Bytes);


      _writeText(response, out, _wl_block113, _wl_block113Bytes);


      _writeText(response, out, _wl_block114, _wl_block114Bytes);


      _writeText(response, out, _wl_block115, _wl_block115Bytes);


      _writeText(response, out, _wl_block116, _wl_block116Bytes);


      _writeText(response, out, _wl_block117, _wl_block117Bytes);


      _writeText(response, out, _wl_block118, _wl_block118Bytes);


      _writeText(response, out, _wl_block119, _wl_block119Bytes);


      _writeText(response, out, _wl_block120, _wl_block120Bytes);

    }
    catch(Throwable t) {

      // Default error output is a script that sends the top window to the static error page,
      // carrying the user's locale setting (empty when unset). Exceptions that are not
      // AustinExceptions are logged first. Any failure while handling the error is swallowed, and
      // the finally still prints errhtml.
      String errhtml = 
      "<script language=\"JavaScript\">\n" + 
      "top.document.location.href = \"" + Tools.getURL(context, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + StringUtils.checkString(context.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "") + "\"\n" + 
        "</script>\n";

      try {
        if (!(t instanceof AustinException)) {
          Logger myLog = Logger.getLogger("jsp.footer");
          myLog.error("Not an AustinException", t);
        }
        // if exceptions are visible, show the stack trace in the browser
        String exp = Configuration.getValue("exception_visible", "");
        
        // Only when exception_visible is "true" and the user is Austin does the full stack trace
        // replace the redirect script.
        if ("true".equals(exp) && context.isAustin()) {
          // only show to Austin folks
            CharArrayWriter bladeresponseWriter = new CharArrayWriter(1000);

            PrintWriter logWriter = new PrintWriter(bladeresponseWriter);
            Throwable tt = t;
            tt.printStackTrace(logWriter);
            String errorDetail = bladeresponseWriter.toString();
            errhtml = UtilBean.showError(context, errorDetail);
            logWriter.close();
        }
      } 
      catch (Throwable t2) {
        // do nothing
      }
      finally {
        out.println(errhtml);
      }
    }
    finally {
      // Runs on every exit from the inner try. It releases the page's DB state and ends the page
      // timing, then dumps the perf log in a fresh transaction. Commit follows normal completion;
      // any throwable causes a rollback and is logged, and cleanUp runs again in every case.
      try 
	  {
	    //AUSTIN START
		context.getDBContext().cleanUp();
		context.getPerfLog().end("Page::" + context.getPageURL(subMenu));
		context.getDBContext().useTransaction();	// write out the profile info
        int profile = context.getPerfLog().dump();
	    try {
            if (context.getSessionContext().getFromSession("PERF_POPUP") != null && doAustinPerformanceAnalysis == 1) {
            String profileLink = Tools.getURL(context, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS);
            String text = "<b><u> Page Profile </u></b>";
            java.lang.String parametername = null;
            java.lang.String nonbutton = null;

            // The dump's id selects the profile, so profile 42 gives "?profile_id=42" on the
            // analysis page URL.
            profileLink += "?profile_id=" + profile;
            parametername = "onClick=\"openTrigoPopupWin('" + profileLink +"'); return false;\"";
            nonbutton = UtilBean.getSubmitButtonJS(
            context, text, parametername, /*button*/false, /*name*/null);
            String msg = "Profile info for " + profile + " ready at " + nonbutton;
            out.println(UtilBean.showResult(context, msg));
           }
          } catch (Throwable t)
          {
            Logger myLog = Logger.getLogger("jsp.footer"); 
            myLog.error("Could not display popup", t);
          }
  	      //AUSTIN STOP
          context.getDBContext().commit();
	  } catch (Throwable t) 
	  {
	    context.getDBContext().rollback();
	    t.printStackTrace();
        Logger myLog = Logger.getLogger("jsp.footer"); 
        myLog.error("Performance: rollback", t);
	  } finally 
	  {
	    context.getDBContext().cleanUp();
	  }
      // Pairs with registerJSP and runs after the profile transaction whether or not it succeeded.
      FuzaoThread.unregisterThread();
    }
    // A forward URL left on the GUI context sends the request on after the page has been rendered.
    // Parameters are appended in HashMap iteration order, the first with "?" and the rest with
    // "&", so {a=1, b=2} yields "?a=1&b=2" or "?b=2&a=1". The URL is cleared before forwarding so
    // it does not carry over to the next request in the session.
    if (null != context && null != context.getGUIContext() && context.getGUIContext().isJSPForwardSet()) {
        StringBuffer params = new StringBuffer("");
        HashMap paramsMap = context.getGUIContext().getJSPForwardParams();
        if (null != paramsMap && paramsMap.size() > 0) {
            Iterator it = paramsMap.entrySet().iterator();
            int count = 0;
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                if (count == 0) {
                    params.append("?" + key + "=" + value + "");
                } else {
                    params.append("&" + key + "=" + value + "");
                }
                count++;
            }
        }

        String str = params.toString();
        // Re-reads the UTF-8 bytes as ISO8859-1, one character per byte, so é (two UTF-8 bytes)
        // becomes two characters.
        byte[] another = str.getBytes("UTF-8");
        str = new String(another, "ISO8859-1");
        str = context.getGUIContext().getJSPForwardURL() + str;
        context.getGUIContext().setJSPForwardURL(null);
        // Discards the rendered page so that only the target's output is sent; this works only
        // while the output has not been flushed from the buffer.
        out.clear();
        pageContext.forward(str);
        return;
    }

      _writeText(response, out, _wl_block121, _wl_block121Bytes);


      _writeText(response, out, _wl_block122, _wl_block122Bytes);


      _writeText(response, out, _wl_block123, _wl_block123Bytes);

    } catch( Throwable e )
	{
      // Pops any pushed body writers until out is the original writer again, then lets the
      // container's page context report the exception.
      for(;out!=null && out != _originalWriter; out = pageContext.popBody());
      ((PageContextImpl)pageContext).handlePageException(e);
	}
  }
}
