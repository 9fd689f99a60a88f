package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.austinBeans.CatalogBean;
import com.ibm.ccd.common.austinBeans.InputParamsDocBean;
import com.ibm.ccd.common.austinBeans.ScriptBean;
import com.ibm.ccd.common.austinBeans.SelectionBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.DocAttrsEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.selectBeans.ISelectBean;
import com.ibm.ccd.common.selectBeans.SelectBeanManager;
import com.ibm.ccd.common.selectBeans.SelectCtg;
import com.ibm.ccd.common.selectBeans.SelectCtgSelection;
import com.ibm.ccd.common.selectBeans.SelectScript;
import com.ibm.ccd.common.selectBeans.SelectScriptInputParamsValues;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.SessionBeanBasket;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspWriter;

import weblogic.servlet.jsp.PageContextImpl;

/**
 * Renders the catalog run-preview-script page in order: login and privilege checks, then a shared
 * header with session-timeout script and menu path. Next come select-bean steps for catalog,
 * selection, script and input parameters, then the preview launch form and the footer.
 */
public final class __cat_run_preview_script extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

/**
 * Page identifier passed to every ctx lookup on this page: URL, page id, menu, privileges and
 * activity logging.
 */
static int subMenu = ResourceList.PAGE_OBJ_CAT_RUN_PREVIEW_SCRIPT;
static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_content/cat_run_preview_script.jsp#1 $";
static final String cvsTagName = "$Name$";


  /**
   * Reports this page out of date when the JSP or any listed include differs from its recorded
   * timestamp. The list must name every file the page includes, or an edit to an unlisted one
   * would go unnoticed.
   */
  public boolean _isStale() {
    final weblogic.servlet.jsp.StaleChecker sci=(weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
    final Object that = null;
    final long lastModified_ = 0;
    if (sci.isResourceStale("/ccd_content/cat_run_preview_script.jsp", 1191433279000l, "8.1.2.0", "America/Los_Angeles")) 
      return true;
    if (sci.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) 
      return true;
    if (sci.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) 
      return true;
    if (sci.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) 
      return true;
    if (sci.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) 
      return true;
    if (sci.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) 
      return true;
    return false;
  }

  /**
   * Same checks as _isStale, for callers holding a StaleChecker but no servlet instance. Both
   * lists must stay identical.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
    final Object that = null;
    final long lastModified_ = 0;
    if (sci.isResourceStale("/ccd_content/cat_run_preview_script.jsp", 1191433279000l, "8.1.2.0", "America/Los_Angeles")) 
      return true;
    if (sci.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) 
      return true;
    if (sci.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) 
      return true;
    if (sci.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) 
      return true;
    if (sci.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) 
      return true;
    if (sci.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) 
      return true;
    return false;
  }

/**
 * Writes one literal chunk. The pre-encoded bytes are used only while encoding succeeded at load
 * and the response still uses one of the Latin-1 style charsets. Otherwise the dummy String is
 * printed and the writer encodes it. The byte path casts out to ByteWriter, so it relies on the
 * page writer being one.
 */
private static void writeText(final ServletResponse response, final JspWriter out, final String dummy, final byte[] text) throws IOException { 

    if(encodedBytesOk && !hasEncodingChanged(response)) { 
      ((weblogic.servlet.jsp.ByteWriter) out).write(text, dummy); 
    } else { 
      out.print(dummy); 
    } 
  } 

  /**
   * True for any charset other than the four names listed, including a null encoding, because
   * equals on a literal is false for null. The comparison is exact and case sensitive, so
   * "iso-8859-1" counts as changed and takes the print path.
   */
  private static boolean hasEncodingChanged(final ServletResponse response) { 

    final String newEncoding = response.getCharacterEncoding(); 

    if("ISO-8859-1".equals(newEncoding) || "Cp1252".equals(newEncoding) 
       || "ISO8859_1".equals(newEncoding) || "ASCII".equals(newEncoding)) { 
      return false; 
    } else if("ISO8859_1".equals(newEncoding)) { 
      return false; 
    } else { 
      return true; 
    } 
  } 

  /**
   * Encodes one page literal at class load. On an unsupported encoding it returns null and clears
   * encodedBytesOk. From then on every writeText call takes the String path, so a null array is
   * never written.
   */
  private static byte[] getBytes(final String text) { 

    try { 
      return text.getBytes(originalEncoding); 
    } 
    catch(UnsupportedEncodingException ue) { 
      encodedBytesOk = false; 
      return null; 
    } 
  } 

  /**
   * Must stay declared above the first textNBytes field. Static initializers run top to bottom, so
   * this true is assigned before any getBytes call. If it came after them, its initializer would
   * overwrite a false set by a failed encoding, and writeText would then try to write null byte
   * arrays.
   */
  private static boolean encodedBytesOk = true; 
  private final static String originalEncoding = "ISO8859_1"; 

  // Begin of a place holder for the first literal text 
  private final static String text0 = 
    "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Acme Systems\n- 5724-I68\n-\n- (C) Copyright Acme Systems Inc. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Acme Systems Inc.\n- {COPYRIGHT-END} -->\n\n"; 
  /**
   * Each textN string is one literal piece of the page in output order. Its bytes are encoded
   * once, here at class load.
   */
  private final static byte[] text0Bytes = getBytes(text0);
  // End of a place holder for the first literal text 

  // Begin of a place holder for the second literal text 
  private final static String text1 = 
    "\n"; 
  private final static byte[] text1Bytes = getBytes(text1);
  // End of a place holder for the second literal text 

  // Begin of a place holder for the third literal text 
  private final static String text2 = 
    "\n"; 
  private final static byte[] text2Bytes = getBytes(text2);
  // End of a place holder for the third literal text 

  // Begin of a place holder for the fourth literal text 
  private final static String text3 = 
    "\n"; 
  private final static byte[] text3Bytes = getBytes(text3);
  // End of a place holder for the fourth literal text 

  // Begin of a place holder for the fifth literal text 
  private final static String text4 = 
    "\n"; 
  private final static byte[] text4Bytes = getBytes(text4);
  // End of a place holder for the fifth literal text 

  // Begin of a place holder for the 6th literal text 
  private final static String text5 = 
    "\n"; 
  private final static byte[] text5Bytes = getBytes(text5);
  // End of a place holder for the 6th literal text 

  // Begin of a place holder for the 7th literal text 
  private final static String text6 = 
    "\n"; 
  private final static byte[] text6Bytes = getBytes(text6);
  // End of a place holder for the 7th literal text 

  // Begin of a place holder for the 8th literal text 
  private final static String text7 = 
    "\n"; 
  private final static byte[] text7Bytes = getBytes(text7);
  // End of a place holder for the 8th literal text 

  // Begin of a place holder for the 9th literal text 
  private final static String text8 = 
    "\n"; 
  private final static byte[] text8Bytes = getBytes(text8);
  // End of a place holder for the 9th literal text 

  // Begin of a place holder for the 10th literal text 
  private final static String text9 = 
    "\n"; 
  private final static byte[] text9Bytes = getBytes(text9);
  // End of a place holder for the 10th literal text 

  // Begin of a place holder for the 11th literal text 
  private final static String text10 = 
    "\n"; 
  private final static byte[] text10Bytes = getBytes(text10);
  // End of a place holder for the 11th literal text 

  // Begin of a place holder for the 12th literal text 
  private final static String text11 = 
    "\n"; 
  private final static byte[] text11Bytes = getBytes(text11);
  // End of a place holder for the 12th literal text 

  // Begin of a place holder for the 13th literal text 
  private final static String text12 = 
    "\n"; 
  private final static byte[] text12Bytes = getBytes(text12);
  // End of a place holder for the 13th literal text 

  // Begin of a place holder for the 14th literal text 
  private final static String text13 = 
    "\n"; 
  private final static byte[] text13Bytes = getBytes(text13);
  // End of a place holder for the 14th literal text 

  // Begin of a place holder for the 15th literal text 
  private final static String text14 = 
    "\n"; 
  private final static byte[] text14Bytes = getBytes(text14);
  // End of a place holder for the 15th literal text 

  // Begin of a place holder for the 16th literal text 
  private final static String text15 = 
    "\n"; 
  private final static byte[] text15Bytes = getBytes(text15);
  // End of a place holder for the 16th literal text 

  // Begin of a place holder for the 17th literal text 
  private final static String text16 = 
    "\n"; 
  private final static byte[] text16Bytes = getBytes(text16);
  // End of a place holder for the 17th literal text 

  // Begin of a place holder for the 18th literal text 
  private final static String text17 = 
    "\n"; 
  private final static byte[] text17Bytes = getBytes(text17);
  // End of a place holder for the 18th literal text 

  // Begin of a place holder for the 19th literal text 
  private final static String text18 = 
    "\n"; 
  private final static byte[] text18Bytes = getBytes(text18);
  // End of a place holder for the 19th literal text 

  // Begin of a place holder for the 20th literal text 
  private final static String text19 = 
    "\n"; 
  private final static byte[] text19Bytes = getBytes(text19);
  // End of a place holder for the 20th literal text 

  // Begin of a place holder for the 21st literal text 
  private final static String text20 = 
    "\n"; 
  private final static byte[] text20Bytes = getBytes(text20);
  // End of a place holder for the 21st literal text 

  // Begin of a place holder for the 22nd literal text 
  private final static String text21 = 
    "\n"; 
  private final static byte[] text21Bytes = getBytes(text21);
  // End of a place holder for the 22nd literal text 

  // Begin of a place holder for the 23rd literal text 
  private final static String text22 = 
    "\n"; 
  private final static byte[] text22Bytes = getBytes(text22);
  // End of a place holder for the 23rd literal text 

  // Begin of a place holder for the 24th literal text 
  private final static String text23 = 
    "\n"; 
  private final static byte[] text23Bytes = getBytes(text23);
  // End of a place holder for the 24th literal text 

  // Begin of a place holder for the 25th literal text 
  private final static String text24 = 
    "\n"; 
  private final static byte[] text24Bytes = getBytes(text24);
  // End of a place holder for the 25th literal text 

  // Begin of a place holder for the 26th literal text 
  private final static String text25 = 
    "\n"; 
  private final static byte[] text25Bytes = getBytes(text25);
  // End of a place holder for the 26th literal text 

  // Begin of a place holder for the 27th literal text 
  private final static String text26 = 
    "\n"; 
  private final static byte[] text26Bytes = getBytes(text26);
  // End of a place holder for the 27th literal text 

  // Begin of a place holder for the 28th literal text 
  private final static String text27 = 
    "\n"; 
  private final static byte[] text27Bytes = getBytes(text27);
  // End of a place holder for the 28th literal text 

  // Begin of a place holder for the 29th literal text 
  private final static String text28 = 
    "\n"; 
  private final static byte[] text28Bytes = getBytes(text28);
  // End of a place holder for the 29th literal text 

  // Begin of a place holder for the 30th literal text 
  private final static String text29 = 
    "\n"; 
  private final static byte[] text29Bytes = getBytes(text29);
  // End of a place holder for the 30th literal text 

  // Begin of a place holder for the 31st literal text 
  private final static String text30 = 
    "\n"; 
  private final static byte[] text30Bytes = getBytes(text30);
  // End of a place holder for the 31st literal text 

  // Begin of a place holder for the 32nd literal text 
  private final static String text31 = 
    "\n"; 
  private final static byte[] text31Bytes = getBytes(text31);
  // End of a place holder for the 32nd literal text 

  // Begin of a place holder for the 33rd literal text 
  private final static String text32 = 
    "\n"; 
  private final static byte[] text32Bytes = getBytes(text32);
  // End of a place holder for the 33rd literal text 

  // Begin of a place holder for the 34th literal text 
  private final static String text33 = 
    "\n\n"; 
  private final static byte[] text33Bytes = getBytes(text33);
  // End of a place holder for the 34th literal text 

  // Begin of a place holder for the 35th literal text 
  private final static String text34 = 
    "\n"; 
  private final static byte[] text34Bytes = getBytes(text34);
  // End of a place holder for the 35th literal text 

  // Begin of a place holder for the 36th literal text 
  private final static String text35 = 
    "\n\n"; 
  private final static byte[] text35Bytes = getBytes(text35);
  // End of a place holder for the 36th literal text 

  // Begin of a place holder for the 37th literal text 
  private final static String text36 = 
    "\n"; 
  private final static byte[] text36Bytes = getBytes(text36);
  // End of a place holder for the 37th literal text 

  // Begin of a place holder for the 38th literal text 
  private final static String text37 = 
    "\n\n\n"; 
  private final static byte[] text37Bytes = getBytes(text37);
  // End of a place holder for the 38th literal text 

  // Begin of a place holder for the 39th literal text 
  private final static String text38 = 
    "\n"; 
  private final static byte[] text38Bytes = getBytes(text38);
  // End of a place holder for the 39th literal text 

  // Begin of a place holder for the 40th literal text 
  private final static String text39 = 
    "\n"; 
  private final static byte[] text39Bytes = getBytes(text39);
  // End of a place holder for the 40th literal text 

  // Begin of a place holder for the 41st literal text 
  private final static String text40 = 
    "\n"; 
  private final static byte[] text40Bytes = getBytes(text40);
  // End of a place holder for the 41st literal text 

  // Begin of a place holder for the 42nd literal text 
  private final static String text41 = 
    "\n"; 
  private final static byte[] text41Bytes = getBytes(text41);
  // End of a place holder for the 42nd literal text 

  // Begin of a place holder for the 43rd literal text 
  private final static String text42 = 
    "\n"; 
  private final static byte[] text42Bytes = getBytes(text42);
  // End of a place holder for the 43rd literal text 

  // Begin of a place holder for the 44th literal text 
  private final static String text43 = 
    "\n"; 
  private final static byte[] text43Bytes = getBytes(text43);
  // End of a place holder for the 44th literal text 

  // Begin of a place holder for the 45th literal text 
  private final static String text44 = 
    "\n"; 
  private final static byte[] text44Bytes = getBytes(text44);
  // End of a place holder for the 45th literal text 

  // Begin of a place holder for the 46th literal text 
  private final static String text45 = 
    "\n"; 
  private final static byte[] text45Bytes = getBytes(text45);
  // End of a place holder for the 46th literal text 

  // Begin of a place holder for the 47th literal text 
  private final static String text46 = 
    "\n\n"; 
  private final static byte[] text46Bytes = getBytes(text46);
  // End of a place holder for the 47th literal text 

  // Begin of a place holder for the 48th literal text 
  private final static String text47 = 
    "\n\n"; 
  private final static byte[] text47Bytes = getBytes(text47);
  // End of a place holder for the 48th literal text 

  // Begin of a place holder for the 49th literal text 
  private final static String text48 = 
    "\n\n\n"; 
  private final static byte[] text48Bytes = getBytes(text48);
  // End of a place holder for the 49th literal text 

  // Begin of a place holder for the 50th literal text 
  private final static String text49 = 
    "\n<html "; 
  private final static byte[] text49Bytes = getBytes(text49);
  // End of a place holder for the 50th literal text 

  // Begin of a place holder for the 51st literal text 
  private final static String text50 = 
    " dir=\"RTL\" "; 
  private final static byte[] text50Bytes = getBytes(text50);
  // End of a place holder for the 51st literal text 

  // Begin of a place holder for the 52nd literal text 
  private final static String text51 = 
    ">\n"; 
  private final static byte[] text51Bytes = getBytes(text51);
  // End of a place holder for the 52nd literal text 

  // Begin of a place holder for the 53rd literal text 
  private final static String text52 = 
    "\n"; 
  private final static byte[] text52Bytes = getBytes(text52);
  // End of a place holder for the 53rd literal text 

  // Begin of a place holder for the 54th literal text 
  private final static String text53 = 
    "\n"; 
  private final static byte[] text53Bytes = getBytes(text53);
  // End of a place holder for the 54th literal text 

  // Begin of a place holder for the 55th literal text 
  private final static String text54 = 
    "\n\n"; 
  private final static byte[] text54Bytes = getBytes(text54);
  // End of a place holder for the 55th literal text 

  // Begin of a place holder for the 56th literal text 
  private final static String text55 = 
    "\n"; 
  private final static byte[] text55Bytes = getBytes(text55);
  // End of a place holder for the 56th literal text 

  // Begin of a place holder for the 57th literal text 
  private final static String text56 = 
    "\n"; 
  private final static byte[] text56Bytes = getBytes(text56);
  // End of a place holder for the 57th literal text 

  // Begin of a place holder for the 58th literal text 
  private final static String text57 = 
    "<!-- \n-- Acme Systems Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Acme Systems Inc. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Acme Systems Inc.\n-->\n"; 
  private final static byte[] text57Bytes = getBytes(text57);
  // End of a place holder for the 58th literal text 

  // Begin of a place holder for the 59th literal text 
  private final static String text58 = 
    "\n"; 
  private final static byte[] text58Bytes = getBytes(text58);
  // End of a place holder for the 59th literal text 

  // Begin of a place holder for the 60th literal text 
  private final static String text59 = 
    "\n"; 
  private final static byte[] text59Bytes = getBytes(text59);
  // End of a place holder for the 60th literal text 

  // Begin of a place holder for the 61st literal text 
  private final static String text60 = 
    "\n"; 
  private final static byte[] text60Bytes = getBytes(text60);
  // End of a place holder for the 61st literal text 

  // Begin of a place holder for the 62nd literal text 
  private final static String text61 = 
    "\n"; 
  private final static byte[] text61Bytes = getBytes(text61);
  // End of a place holder for the 62nd literal text 

  // Begin of a place holder for the 63rd literal text 
  private final static String text62 = 
    "\n"; 
  private final static byte[] text62Bytes = getBytes(text62);
  // End of a place holder for the 63rd literal text 

  // Begin of a place holder for the 64th literal text 
  private final static String text63 = 
    "\n"; 
  private final static byte[] text63Bytes = getBytes(text63);
  // End of a place holder for the 64th literal text 

  // Begin of a place holder for the 65th literal text 
  private final static String text64 = 
    "\n"; 
  private final static byte[] text64Bytes = getBytes(text64);
  // End of a place holder for the 65th literal text 

  // Begin of a place holder for the 66th literal text 
  private final static String text65 = 
    "\n"; 
  private final static byte[] text65Bytes = getBytes(text65);
  // End of a place holder for the 66th literal text 

  // Begin of a place holder for the 67th literal text 
  private final static String text66 = 
    "\n"; 
  private final static byte[] text66Bytes = getBytes(text66);
  // End of a place holder for the 67th literal text 

  // Begin of a place holder for the 68th literal text 
  private final static String text67 = 
    "\n"; 
  private final static byte[] text67Bytes = getBytes(text67);
  // End of a place holder for the 68th literal text 

  // Begin of a place holder for the 69th literal text 
  private final static String text68 = 
    "\n"; 
  private final static byte[] text68Bytes = getBytes(text68);
  // End of a place holder for the 69th literal text 

  // Begin of a place holder for the 70th literal text 
  private final static String text69 = 
    "\n"; 
  private final static byte[] text69Bytes = getBytes(text69);
  // End of a place holder for the 70th literal text 

  // Begin of a place holder for the 71st literal text 
  private final static String text70 = 
    "\n"; 
  private final static byte[] text70Bytes = getBytes(text70);
  // End of a place holder for the 71st literal text 

  // Begin of a place holder for the 72nd literal text 
  private final static String text71 = 
    "\n"; 
  private final static byte[] text71Bytes = getBytes(text71);
  // End of a place holder for the 72nd literal text 

  // Begin of a place holder for the 73rd literal text 
  private final static String text72 = 
    "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n"; 
  private final static byte[] text72Bytes = getBytes(text72);
  // End of a place holder for the 73rd literal text 

  // Begin of a place holder for the 74th literal text 
  private final static String text73 = 
    "\n"; 
  private final static byte[] text73Bytes = getBytes(text73);
  // End of a place holder for the 74th literal text 

  // Begin of a place holder for the 75th literal text 
  private final static String text74 = 
    "\n"; 
  private final static byte[] text74Bytes = getBytes(text74);
  // End of a place holder for the 75th literal text 

  // Begin of a place holder for the 76th literal text 
  private final static String text75 = 
    "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap "; 
  private final static byte[] text75Bytes = getBytes(text75);
  // End of a place holder for the 76th literal text 

  // Begin of a place holder for the 77th literal text 
  private final static String text76 = 
    " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n"; 
  private final static byte[] text76Bytes = getBytes(text76);
  // End of a place holder for the 77th literal text 

  // Begin of a place holder for the 78th literal text 
  private final static String text77 = 
    "\n\n<html "; 
  private final static byte[] text77Bytes = getBytes(text77);
  // End of a place holder for the 78th literal text 

  // Begin of a place holder for the 79th literal text 
  private final static String text78 = 
    " dir=\"RTL\" "; 
  private final static byte[] text78Bytes = getBytes(text78);
  // End of a place holder for the 79th literal text 

  // Begin of a place holder for the 80th literal text 
  private final static String text79 = 
    ">\n<head>\n<title>"; 
  private final static byte[] text79Bytes = getBytes(text79);
  // End of a place holder for the 80th literal text 

  // Begin of a place holder for the 81st literal text 
  private final static String text80 = 
    "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset="; 
  private final static byte[] text80Bytes = getBytes(text80);
  // End of a place holder for the 81st literal text 

  // Begin of a place holder for the 82nd literal text 
  private final static String text81 = 
    "\">\n\n"; 
  private final static byte[] text81Bytes = getBytes(text81);
  // End of a place holder for the 82nd literal text 

  // Begin of a place holder for the 83rd literal text 
  private final static String text82 = 
    "\n<script src=\"/js/tools.js\"></script>\n\n"; 
  private final static byte[] text82Bytes = getBytes(text82);
  // End of a place holder for the 83rd literal text 

  // Begin of a place holder for the 84th literal text 
  private final static String text83 = 
    "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n"; 
  private final static byte[] text83Bytes = getBytes(text83);
  // End of a place holder for the 84th literal text 

  // Begin of a place holder for the 85th literal text 
  private final static String text84 = 
    "\n\n"; 
  private final static byte[] text84Bytes = getBytes(text84);
  // End of a place holder for the 85th literal text 

  // Begin of a place holder for the 86th literal text 
  private final static String text85 = 
    "\n\n"; 
  private final static byte[] text85Bytes = getBytes(text85);
  // End of a place holder for the 86th literal text 

  // Begin of a place holder for the 87th literal text 
  private final static String text86 = 
    "\n\n"; 
  private final static byte[] text86Bytes = getBytes(text86);
  // End of a place holder for the 87th literal text 

  // Begin of a place holder for the 88th literal text 
  private final static String text87 = 
    "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= "; 
  private final static byte[] text87Bytes = getBytes(text87);
  // End of a place holder for the 88th literal text 

  // Begin of a place holder for the 89th literal text 
  private final static String text88 = 
    ")\n        {\n            if (window.confirm(\""; 
  private final static byte[] text88Bytes = getBytes(text88);
  // End of a place holder for the 89th literal text 

  // Begin of a place holder for the 90th literal text 
  private final static String text89 = 
    "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", "; 
  private final static byte[] text89Bytes = getBytes(text89);
  // End of a place holder for the 90th literal text 

  // Begin of a place holder for the 91st literal text 
  private final static String text90 = 
    ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", "; 
  private final static byte[] text90Bytes = getBytes(text90);
  // End of a place holder for the 91st literal text 

  // Begin of a place holder for the 92nd literal text 
  private final static String text91 = 
    "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= "; 
  private final static byte[] text91Bytes = getBytes(text91);
  // End of a place holder for the 92nd literal text 

  // Begin of a place holder for the 93rd literal text 
  private final static String text92 = 
    ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\""; 
  private final static byte[] text92Bytes = getBytes(text92);
  // End of a place holder for the 93rd literal text 

  // Begin of a place holder for the 94th literal text 
  private final static String text93 = 
    "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", "; 
  private final static byte[] text93Bytes = getBytes(text93);
  // End of a place holder for the 94th literal text 

  // Begin of a place holder for the 95th literal text 
  private final static String text94 = 
    ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", "; 
  private final static byte[] text94Bytes = getBytes(text94);
  // End of a place holder for the 95th literal text 

  // Begin of a place holder for the 96th literal text 
  private final static String text95 = 
    "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", "; 
  private final static byte[] text95Bytes = getBytes(text95);
  // End of a place holder for the 96th literal text 

  // Begin of a place holder for the 97th literal text 
  private final static String text96 = 
    ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", "; 
  private final static byte[] text96Bytes = getBytes(text96);
  // End of a place holder for the 97th literal text 

  // Begin of a place holder for the 98th literal text 
  private final static String text97 = 
    ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n"; 
  private final static byte[] text97Bytes = getBytes(text97);
  // End of a place holder for the 98th literal text 

  // Begin of a place holder for the 99th literal text 
  private final static String text98 = 
    "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n"; 
  private final static byte[] text98Bytes = getBytes(text98);
  // End of a place holder for the 99th literal text 

  // Begin of a place holder for the 100th literal text 
  private final static String text99 = 
    "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n"; 
  private final static byte[] text99Bytes = getBytes(text99);
  // End of a place holder for the 100th literal text 

  // Begin of a place holder for the 101st literal text 
  private final static String text100 = 
    "\n   page_bookmark_mylinks_submenu_id = '"; 
  private final static byte[] text100Bytes = getBytes(text100);
  // End of a place holder for the 101st literal text 

  // Begin of a place holder for the 102nd literal text 
  private final static String text101 = 
    "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('"; 
  private final static byte[] text101Bytes = getBytes(text101);
  // End of a place holder for the 102nd literal text 

  // Begin of a place holder for the 103rd literal text 
  private final static String text102 = 
    "', '"; 
  private final static byte[] text102Bytes = getBytes(text102);
  // End of a place holder for the 103rd literal text 

  // Begin of a place holder for the 104th literal text 
  private final static String text103 = 
    "');\n           }\n        }\n    }\n"; 
  private final static byte[] text103Bytes = getBytes(text103);
  // End of a place holder for the 104th literal text 

  // Begin of a place holder for the 105th literal text 
  private final static String text104 = 
    "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \""; 
  private final static byte[] text104Bytes = getBytes(text104);
  // End of a place holder for the 105th literal text 

  // Begin of a place holder for the 106th literal text 
  private final static String text105 = 
    "\";\n    }\n}\n\n</script>\n\n"; 
  private final static byte[] text105Bytes = getBytes(text105);
  // End of a place holder for the 106th literal text 

  // Begin of a place holder for the 107th literal text 
  private final static String text106 = 
    "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \""; 
  private final static byte[] text106Bytes = getBytes(text106);
  // End of a place holder for the 107th literal text 

  // Begin of a place holder for the 108th literal text 
  private final static String text107 = 
    "\";\n  this.ITEM_MODIFIED_JS = \""; 
  private final static byte[] text107Bytes = getBytes(text107);
  // End of a place holder for the 108th literal text 

  // Begin of a place holder for the 109th literal text 
  private final static String text108 = 
    "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = "; 
  private final static byte[] text108Bytes = getBytes(text108);
  // End of a place holder for the 109th literal text 

  // Begin of a place holder for the 110th literal text 
  private final static String text109 = 
    ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = "; 
  private final static byte[] text109Bytes = getBytes(text109);
  // End of a place holder for the 110th literal text 

  // Begin of a place holder for the 111th literal text 
  private final static String text110 = 
    ";\n\n</script>\n"; 
  private final static byte[] text110Bytes = getBytes(text110);
  // End of a place holder for the 111th literal text 

  // Begin of a place holder for the 112th literal text 
  private final static String text111 = 
    "\n\n\n\n\n"; 
  private final static byte[] text111Bytes = getBytes(text111);
  // End of a place holder for the 112th literal text 

  // Begin of a place holder for the 113rd literal text 
  private final static String text112 = 
    "\n\n<script language=\"JavaScript\">\n\nfunction submit_preview_container_form()\n{\n    var f = document.preview_container_form;\n    f.action = '"; 
  private final static byte[] text112Bytes = getBytes(text112);
  // End of a place holder for the 113rd literal text 

  // Begin of a place holder for the 114th literal text 
  private final static String text113 = 
    "?catalog_id="; 
  private final static byte[] text113Bytes = getBytes(text113);
  // End of a place holder for the 114th literal text 

  // Begin of a place holder for the 115th literal text 
  private final static String text114 = 
    "&selection_id="; 
  private final static byte[] text114Bytes = getBytes(text114);
  // End of a place holder for the 115th literal text 

  // Begin of a place holder for the 116th literal text 
  private final static String text115 = 
    "&preview_script_path="; 
  private final static byte[] text115Bytes = getBytes(text115);
  // End of a place holder for the 116th literal text 

  // Begin of a place holder for the 117th literal text 
  private final static String text116 = 
    "&input_params_path="; 
  private final static byte[] text116Bytes = getBytes(text116);
  // End of a place holder for the 117th literal text 

  // Begin of a place holder for the 118th literal text 
  private final static String text117 = 
    "';\n    f.submit();\n    return false;\n}\n\n</script>\n\n           <form method=\"post\" name=preview_container_form\n\n                onsubmit='return true;' TARGET='_blank'>\n              </form>\n\n<table><tr><td>"; 
  private final static byte[] text117Bytes = getBytes(text117);
  // End of a place holder for the 118th literal text 

  // Begin of a place holder for the 119th literal text 
  private final static String text118 = 
    "</td><td>\n\n\n"; 
  private final static byte[] text118Bytes = getBytes(text118);
  // End of a place holder for the 119th literal text 

  // Begin of a place holder for the 120th literal text 
  private final static String text119 = 
    "\n</td></tr></table>\n        "; 
  private final static byte[] text119Bytes = getBytes(text119);
  // End of a place holder for the 120th literal text 

  // Begin of a place holder for the 121st literal text 
  private final static String text120 = 
    "\n\n"; 
  private final static byte[] text120Bytes = getBytes(text120);
  // End of a place holder for the 121st literal text 

  // Begin of a place holder for the 122nd literal text 
  private final static String text121 = 
    "\n\n"; 
  private final static byte[] text121Bytes = getBytes(text121);
  // End of a place holder for the 122nd literal text 

  // Begin of a place holder for the 123rd literal text 
  private final static String text122 = 
    "\n"; 
  private final static byte[] text122Bytes = getBytes(text122);
  // End of a place holder for the 123rd literal text 

  // Begin of a place holder for the 124th literal text 
  private final static String text123 = 
    "\n"; 
  private final static byte[] text123Bytes = getBytes(text123);
  // End of a place holder for the 124th literal text 

  // Begin of a place holder for the 125th literal text 
  private final static String text124 = 
    "\n"; 
  private final static byte[] text124Bytes = getBytes(text124);
  // End of a place holder for the 125th literal text 

  // Begin of a place holder for the 126th literal text 
  private final static String text125 = 
    "\n\n\n<!-- start footer -->\n\n"; 
  private final static byte[] text125Bytes = getBytes(text125);
  // End of a place holder for the 126th literal text 

  // Begin of a place holder for the 127th literal text 
  private final static String text126 = 
    "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n"; 
  private final static byte[] text126Bytes = getBytes(text126);
  // End of a place holder for the 127th literal text 

  // Begin of a place holder for the 128th literal text 
  private final static String text127 = 
    "\n// alert(sPerformance);\n</script>\n\n"; 
  private final static byte[] text127Bytes = getBytes(text127);
  // End of a place holder for the 128th literal text 

  // Begin of a place holder for the 129th literal text 
  private final static String text128 = 
    "\n\n</body>\n</html>\n"; 
  private final static byte[] text128Bytes = getBytes(text128);
  // End of a place holder for the 129th literal text 

  // Begin of a place holder for the 130th literal text 
  private final static String text129 = 
    "\n"; 
  private final static byte[] text129Bytes = getBytes(text129);
  // End of a place holder for the 130th literal text 

  // Begin of a place holder for the 131st literal text 
  private final static String text130 = 
    "\n"; 
  private final static byte[] text130Bytes = getBytes(text130);
  // End of a place holder for the 131st literal text 

  // Begin of a place holder for the 132nd literal text 
  private final static String text131 = 
    "\n"; 
  private final static byte[] text131Bytes = getBytes(text131);
  // End of a place holder for the 132nd literal text 

  // Begin of a place holder for the 133rd literal text 
  private final static String text132 = 
    "\n"; 
  private final static byte[] text132Bytes = getBytes(text132);
  // End of a place holder for the 133rd literal text 

  // Begin of a place holder for the 134th literal text 
  private final static String text133 = 
    "\n"; 
  private final static byte[] text133Bytes = getBytes(text133);
  // End of a place holder for the 134th literal text 

  // Begin of a place holder for the 135th literal text 
  private final static String text134 = 
    "\n"; 
  private final static byte[] text134Bytes = getBytes(text134);
  // End of a place holder for the 135th literal text 

  // Begin of a place holder for the 136th literal text 
  private final static String text135 = 
    "\n"; 
  private final static byte[] text135Bytes = getBytes(text135);
  // End of a place holder for the 136th literal text 

  // Begin of a place holder for the 137th literal text 
  private final static String text136 = 
    "\n"; 
  private final static byte[] text136Bytes = getBytes(text136);
  // End of a place holder for the 137th literal text 

  // Begin of a place holder for the 138th literal text 
  private final static String text137 = 
    "\n"; 
  private final static byte[] text137Bytes = getBytes(text137);
  // End of a place holder for the 138th literal text 

  // Begin of a place holder for the 139th literal text 
  private final static String text138 = 
    "\n"; 
  private final static byte[] text138Bytes = getBytes(text138);
  // End of a place holder for the 139th literal text 

  // Begin of a place holder for the 140th literal text 
  private final static String text139 = 
    "\n"; 
  private final static byte[] text139Bytes = getBytes(text139);
  // End of a place holder for the 140th literal text 

  // Begin of a place holder for the 141st literal text 
  private final static String text140 = 
    "\n\n"; 
  private final static byte[] text140Bytes = getBytes(text140);
  // End of a place holder for the 141st literal text 

  // Begin of a place holder for the 142nd literal text 
  private final static String text141 = 
    "\n"; 
  private final static byte[] text141Bytes = getBytes(text141);
  // End of a place holder for the 142nd literal text 

  // Begin of a place holder for the 143rd literal text 
  private final static String text142 = 
    "\n"; 
  private final static byte[] text142Bytes = getBytes(text142);
  // End of a place holder for the 143rd literal text 

  // Begin of a place holder for the 144th literal text 
  private final static String text143 = 
    "\n"; 
  private final static byte[] text143Bytes = getBytes(text143);
  // End of a place holder for the 144th literal text 

  // Begin of a place holder for the 145th literal text 
  private final static String text144 = 
    "\n"; 
  private final static byte[] text144Bytes = getBytes(text144);
  // End of a place holder for the 145th literal text 

public void _jspService(final HttpServletRequest request, final HttpServletResponse response) throws IOException, ServletException {
final javax.servlet.ServletContext application = getServletConfig().getServletContext();
final Object page = (Object)this;
JspWriter out  = null;
final boolean needsSession = true;
out = null;
javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
// The page buffers 8192 chars with autoflush on. out.clear() and forward only work while nothing
// has been flushed yet. The login branch and the JSP forward below therefore rely on everything
// written before them still fitting in this buffer.
final javax.servlet.jsp.PageContext pageContext = _jspxFactory.getPageContext(this, request, response, null, needsSession, 8192, true);
out = pageContext.getOut();
final JspWriter _jspx_out = out;
// Creates the session if absent, so the context can always be read from and stored in it.
final HttpSession session1 = request.getSession(true);
try {
// Literal chunks are written in index order. The values printed between them complete the HTML and
// script the chunks open.
writeText(response,out,text0,text0Bytes);
writeText(response,out,text1,text1Bytes);
writeText(response,out,text2,text2Bytes);
writeText(response,out,text3,text3Bytes);
writeText(response,out,text4,text4Bytes);
writeText(response,out,text5,text5Bytes);
writeText(response,out,text6,text6Bytes);
writeText(response,out,text7,text7Bytes);
writeText(response,out,text8,text8Bytes);
writeText(response,out,text9,text9Bytes);
writeText(response,out,text10,text10Bytes);
writeText(response,out,text11,text11Bytes);
writeText(response,out,text12,text12Bytes);
writeText(response,out,text13,text13Bytes);
writeText(response,out,text14,text14Bytes);
writeText(response,out,text15,text15Bytes);
writeText(response,out,text16,text16Bytes);
writeText(response,out,text17,text17Bytes);
writeText(response,out,text18,text18Bytes);
writeText(response,out,text19,text19Bytes);
writeText(response,out,text20,text20Bytes);
writeText(response,out,text21,text21Bytes);
writeText(response,out,text22,text22Bytes);
writeText(response,out,text23,text23Bytes);
writeText(response,out,text24,text24Bytes);
writeText(response,out,text25,text25Bytes);
writeText(response,out,text26,text26Bytes);
writeText(response,out,text27,text27Bytes);
writeText(response,out,text28,text28Bytes);
writeText(response,out,text29,text29Bytes);
writeText(response,out,text30,text30Bytes);
writeText(response,out,text31,text31Bytes);
writeText(response,out,text32,text32Bytes);
writeText(response,out,text33,text33Bytes);
writeText(response,out,text34,text34Bytes);
writeText(response,out,text35,text35Bytes);
writeText(response,out,text36,text36Bytes);
writeText(response,out,text37,text37Bytes);
writeText(response,out,text38,text38Bytes);
writeText(response,out,text39,text39Bytes);
writeText(response,out,text40,text40Bytes);
writeText(response,out,text41,text41Bytes);
writeText(response,out,text42,text42Bytes);
writeText(response,out,text43,text43Bytes);
writeText(response,out,text44,text44Bytes);
writeText(response,out,text45,text45Bytes);
writeText(response,out,text46,text46Bytes);
 
  // Headers are set after the first literals. This works only because those literals are still
  // buffered and the response is not yet committed.
  HTTPUtils.setHttpServletResponseHeadersForHTML(response);
 
  
writeText(response,out,text47,text47Bytes);
writeText(response,out,text48,text48Bytes);
 AustinContext ctx = null;
 ctx = (AustinContext) session1.getAttribute("ctx");
if (ctx == null){
 // Checked again inside the lock so two concurrent requests of one session cannot each create and
 // store their own context. Both end up using the one kept in the session.
 synchronized (session1) {
 ctx = (AustinContext) session1.getAttribute("ctx");
if (ctx == null){
 ctx = new AustinContext();
 session1.setAttribute("ctx", ctx);
}
}
}
writeText(response,out,text49,text49Bytes);
 
    // Decided from the session locale before any locale request parameter is applied. This first
    // html tag can therefore get a different direction from the second one written after the
    // override.
    if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
    {
      
writeText(response,out,text50,text50Bytes);
 
    }
 
  
writeText(response,out,text51,text51Bytes);
 
   // All later parameter reads go through this wrapper rather than the raw request.
   HttpServletRequest freq = new FuzaoRequest( request);
  boolean g_dumpPerf    = true;
String trigo_login = StringUtils.checkString(freq.getParameter("trigo_login"), null);
// A trigo_login parameter re-initializes the context from the request before the validity check,
// so that check sees the result.
if (null != trigo_login)
  ctx.initializeContextFromRequest(freq);
if (!ctx.getSecurityContext().isValid()) {
  // The return URL is kept only when this page is the secure invoker or the request carried
  // trigo_login; otherwise it is null. Either way it stays set on the context after the forward.
  String strReturnURL = (subMenu != ResourceList.PAGE_OBJ_SECURE_INVOKER && null == trigo_login)
                        ? null
                        : (freq.getRequestURI() + "?" + freq.getQueryString());
  ctx.getGUIContext().setJSPForwardURL(strReturnURL);
  
writeText(response,out,text52,text52Bytes);
 // Drops everything buffered so the login page replaces this output entirely.
 out.clear();
  
pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
 // Leaving here skips the inner finally. Nothing needs undoing, since the thread registration and
 // the page perf log start only after this check.
 return;
}
try
{
  // Paired with FuzaoThread.unregisterThread in the finally below. The page perf log begun here is
  // also ended there.
  FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
  ctx.getPerfLog().reset();
  ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));
  boolean isUnprivileged = false;
// A page counts as unprivileged when the user lacks the "<page id>__view" action (page id X needs
// X__view), unless it is one of the exempt pages listed.
if ( (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE)    &&
        (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)                        &&
        (ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu)+ "__view"))==false) &&
        (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY ) &&
        (subMenu != ResourceList.PAGE_OBJ_RENDERER )                &&
        (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP )  &&
        (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT )
      )
  {
    isUnprivileged = true;
  }
  boolean isNotAustinOnly = false ;
// Set only for pages flagged Austin-only when ctx.isAustin() is false.
if ( (ctx.getPageAustinOnlyFlag(subMenu)) && (false == ctx.isAustin()) )
  {
    isNotAustinOnly = true;
  }
// indexOf(...) != 0 means the page id does not start with "HELP_". Help pages are never marked
// invalid here, whatever the privileges.
if ( (    (isUnprivileged)  ||
          (isNotAustinOnly)
        ) && (ctx.getPageId(subMenu).indexOf("HELP_") != 0))
  {
    // Does not stop rendering. The header is still written, and the body branch below shows a
    // warning instead of the steps.
    ctx.setValid(false);
  }
  ctx.getGUIContext().setCurrentSubMenu(subMenu);
int iCompID = ctx.getCompanyId();
 
  
writeText(response,out,text54,text54Bytes);
 
writeText(response,out,text55,text55Bytes);
writeText(response,out,text56,text56Bytes);
writeText(response,out,text57,text57Bytes);
writeText(response,out,text58,text58Bytes);
writeText(response,out,text59,text59Bytes);
writeText(response,out,text60,text60Bytes);
writeText(response,out,text61,text61Bytes);
writeText(response,out,text62,text62Bytes);
writeText(response,out,text63,text63Bytes);
writeText(response,out,text64,text64Bytes);
writeText(response,out,text65,text65Bytes);
writeText(response,out,text66,text66Bytes);
writeText(response,out,text67,text67Bytes);
writeText(response,out,text68,text68Bytes);
writeText(response,out,text69,text69Bytes);
writeText(response,out,text70,text70Bytes);
writeText(response,out,text71,text71Bytes);
writeText(response,out,text72,text72Bytes);
writeText(response,out,text73,text73Bytes);
writeText(response,out,text74,text74Bytes);
 //need add for gb18030 support
    String gb18030_style = "";
    // Only the exact value "on" enables the font style; the default is "off".
    String gb18030Enabled = Configuration.getValue("GB18030_enabled", "off");
    if ( gb18030Enabled.equals("on"))
    {
        // Inserted into the popup cell's td attributes in the script below; stays empty otherwise.
        gb18030_style = "style=\"font-family:\u5b8b\u4f53-18030\"";
    }
 
  
writeText(response,out,text75,text75Bytes);
 out.print(gb18030_style);
  
writeText(response,out,text76,text76Bytes);
 
  AustinTimer pageTime = new AustinTimer();
  String locale = freq.getParameter("locale");
  // The literal string "null" is treated like a missing parameter.
  if (locale != null && !locale.equals("") && !locale.equals("null")){
    String Language  ="";
    String   Country   ="";
    String   Variant   ="";
    String locale_str = locale;
    // Splits on "_" into up to three parts: "fr_CA" gives language fr, country CA and an empty
    // variant, and any fourth part is ignored. StringTokenizer skips empty tokens, so "_CA" gives
    // language CA.
    StringTokenizer st = new StringTokenizer(locale_str, "_");
    if (st.hasMoreTokens()){
      Language = st.nextToken();
      if (st.hasMoreTokens()){
        Country = st.nextToken();
        if (st.hasMoreTokens()) 
          Variant = st.nextToken();
      }
    }
    Locale setLocale = new Locale(Language,Country,Variant);

    // The change is made on the context kept in the session, not on a per-request copy.
    ctx.getLocaleContext().setLocale(setLocale);
  }    
  
  // Bit 0 of the log flag switches user activity logging on; other bits are ignored here.
  if ((1 & ctx.getSecurityContext().getLogFlag()) == 1)
  {
    
    int userId = ctx.getSecurityContext().getUserId();
    // When ctx.isAustin() is true, the company held by the context is logged, otherwise the
    // company of the security context.
    int companyId = ctx.isAustin()?iCompID:ctx.getSecurityContext().getCompanyId();
    Date currentTime = new java.util.Date( );

    GenSecLogUseractivityTable.insert(
                                       ctx, 
                                       new GenSecLogUseractivity( userId, 
                                                                  companyId, 
                                                                  subMenu,
                                                                  currentTime                                                                                                   
                                                                  ) 
                                     );                              
  }
 
ctx.getLocalContext().setPage(subMenu);
ctx.getPerfLog().begin("Page::Header::"+ctx.getPageURL(subMenu));
// Applied before the header so getLook() below already returns the requested look.
if(null != freq.getParameter("display_look"))
     ctx.getGUIContext().buildLook(freq.getParameter("display_look"));
 
  
writeText(response,out,text77,text77Bytes);
 
    // Checked again after the locale override, so this tag follows the requested locale.
    if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
    {
      
writeText(response,out,text78,text78Bytes);
 
    }
 
  
writeText(response,out,text79,text79Bytes);
out.print(Tools.displayTitle(ctx, subMenu));
writeText(response,out,text80,text80Bytes);
out.print(Const.CHARSET_VALUE);
writeText(response,out,text81,text81Bytes);
out.print(UtilBean.getHeadFont());
writeText(response,out,text82,text82Bytes);
 // add for menu4
  
writeText(response,out,text83,text83Bytes);
 // end add menu4 
  
writeText(response,out,text84,text84Bytes);
 
  out.print(ctx.getGUIContext().getLook().getStyleSheet());
 
  
writeText(response,out,text85,text85Bytes);
out.print(UtilBean.getAppFont(ctx));
writeText(response,out,text86,text86Bytes);
 
  
  
  // Value is in seconds, 1800 when unset. The grace period is a sixth of it by integer division:
  // 1800 gives 300, so the client warns after (1800 - 300) * 1000 = 1,500,000 ms and the message
  // shows 300 / 60 = 5 minutes. Small values round down; 100 gives 16 s and a message of 0
  // minutes. The millisecond product stays within int range only up to 2,576,979 seconds.
  int maxinact = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"),1800);
  //Session Timeout should happen with Grace Period
  int timeout_grace_period_frommaxinact = (maxinact/6);
  
writeText(response,out,text87,text87Bytes);
// The same millisecond value goes into every timeout slot of the script, and all of them must
// change together.
out.print((maxinact-timeout_grace_period_frommaxinact)*1000);
writeText(response,out,text88,text88Bytes);
 // Minutes shown to the user, from the grace period in seconds.
 out.print(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {timeout_grace_period_frommaxinact/60+""}));
writeText(response,out,text89,text89Bytes);
out.print((maxinact-timeout_grace_period_frommaxinact)*1000);
writeText(response,out,text90,text90Bytes);
out.print((maxinact-timeout_grace_period_frommaxinact)*1000);
writeText(response,out,text91,text91Bytes);
out.print((maxinact-timeout_grace_period_frommaxinact)*1000);
writeText(response,out,text92,text92Bytes);
 out.print(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {timeout_grace_period_frommaxinact/60+""}));
writeText(response,out,text93,text93Bytes);
out.print((maxinact-timeout_grace_period_frommaxinact)*1000);
writeText(response,out,text94,text94Bytes);
out.print((maxinact-timeout_grace_period_frommaxinact)*1000);
writeText(response,out,text95,text95Bytes);
out.print((maxinact-timeout_grace_period_frommaxinact)*1000);
writeText(response,out,text96,text96Bytes);
out.print((maxinact-timeout_grace_period_frommaxinact)*1000);
writeText(response,out,text97,text97Bytes);
 
  out.print(UtilBean.getToolbarPos(ctx));
 
  
writeText(response,out,text98,text98Bytes);
 
  StringBuffer sMenuNav = new StringBuffer();
  StringBuffer sHierarchy = new StringBuffer();
  TopMenu2 menu = ctx.getMenu(subMenu);
  IColorScheme colorScheme = ctx.getGUIContext().getColorScheme(menu.getColorSchemeName());
  sMenuNav.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
  sHierarchy.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
  sHierarchy.append("<b><font color='#111111'>");
  sHierarchy.append(menu.getMainPageName(ctx));
  sHierarchy.append("</font></b></td>");
  // Each pass wraps what was built so far, putting the parent's linked cell and a separator in
  // front. The result reads root first and current page last: page C under B under A gives A, B,
  // C. The root menu shows its name and the other ancestors their main page name. Only the current
  // page's cell carries no link.
  while (menu.getParentMenu() != null)
  {
    menu = menu.getParentMenu();
    String pageName = (null == menu.getParentMenu()?menu.getName():menu.getMainPageName(ctx));
    StringBuffer tempHierarchy = sHierarchy;
    sHierarchy = new StringBuffer();
    sHierarchy.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
    sHierarchy.append(ctx.getPageURL(menu.getMainPageId()));
    sHierarchy.append("'><b><font color='#111111'>");
    sHierarchy.append(pageName);
    sHierarchy.append("</font></b></a></td>");
    sHierarchy.append("<td valign='middle'>" + colorScheme.getSeparatorImgTag(ctx) + "</td>");
    sHierarchy.append(tempHierarchy);
  }
  sMenuNav.append(sHierarchy);
  sMenuNav.append("</tr></table>");
 
  
writeText(response,out,text99,text99Bytes);
 // The mylinks entry is offered only for pages that can be added or bookmarked.
 if ( ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu) ) { 
    String anchor_html = "<a class=popupMenu target=rightframe href=\"" + ctx.getPageURL(subMenu) + "\">" +
                         "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" +
                         ctx.getPageTitle(subMenu) + "</td></a>";
 
  
writeText(response,out,text100,text100Bytes);
out.print(ctx.getPageId(subMenu));
writeText(response,out,text101,text101Bytes);
out.print(subMenu);
writeText(response,out,text102,text102Bytes);
// Escaped because it lands inside a single-quoted JS string argument.
out.print(StringUtils.escapeForJS(anchor_html));
writeText(response,out,text103,text103Bytes);
} 
  
writeText(response,out,text104,text104Bytes);
// Written unescaped into a double-quoted JS string. The breadcrumb markup must therefore keep to
// single quotes and contain no newlines.
out.print(sMenuNav.toString());
writeText(response,out,text105,text105Bytes);
 out.println("<input type=hidden name=pageId value='" + subMenu + "'>"); 
  out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>"); 
  
ctx.getPerfLog().end("Page::Header::"+ctx.getPageURL(subMenu));
ctx.getPerfLog().begin("Page::Body::"+ctx.getPageURL(subMenu));
 
  // The flag was cleared above for unprivileged or Austin-only pages. It is set back to true here
  // so the next page starts valid.
  if (!ctx.isValid())
    { //the user may not access this page: show a warning instead of the body
      out.println(ctx.getGUIContext().getLook().startParagraph(subMenu,ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(),-1));
      out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString()+"<br>");
      out.println(ctx.getGUIContext().getLook().endParagraph());
      ctx.setValid(true);
    }
  else
    {
      
writeText(response,out,text106,text106Bytes);
out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()));
writeText(response,out,text107,text107Bytes);
out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()));
writeText(response,out,text108,text108Bytes);
// Printed as a bare JS boolean.
out.print(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())?"true":"false");
writeText(response,out,text109,text109Bytes);
// True only when the default locale is exactly "ja_JP".
out.print(Const.DEFAULT_LOCALE.equals("ja_JP")?"true":"false");
writeText(response,out,text110,text110Bytes);
writeText(response,out,text111,text111Bytes);
 
      // Set up the array of select beans.
      SelectionBean selection = SessionBeanBasket.getSelectionBean(ctx);
      CatalogBean  ctg        = SessionBeanBasket.getCtg(ctx);
      ICatalog    catalog    = (ICatalog) ctg.getBean();
      // Get the security object for select beans controlling other select beans.
      Object pso      = ctx.getSecurityContext().getSelectBeanSecurityObject(ObjectActionInfo.Catalog__run_preview_script);
      
      ScriptBean script = SessionBeanBasket.getScriptBean(ctx,6);
      
      InputParamsDocBean paramsDoc = SessionBeanBasket.getInputParamsDocBean(ctx);
      
            SelectCtg allCtg           = new SelectCtg( ctx, ctg, pso );
      SelectCtgSelection allSelection = new SelectCtgSelection( ctx, ctg, selection );
            SelectScript       allScript    = new SelectScript( ctx, script, 1);

      // Lists only scripts whose catalog id attribute equals the selected catalog's id, compared
      // as a string.
      allScript.filterByAttributes(new String[] {DocAttrsEnum.CATALOG_ID_ENUM.db},new String[] {catalog == null ? "" : catalog.getId()+""});
      SelectScriptInputParamsValues allScriptInputParams = new SelectScriptInputParamsValues(ctx,paramsDoc);
      // The order of this array defines the steps the manager shows. hideBean(3) below refers to
      // index 3, the input parameters bean, so reordering here changes what gets hidden.
      ISelectBean[] selectBeans = new ISelectBean[]{allCtg,allSelection,allScript,allScriptInputParams};
            ButtonList buttonList = new ButtonList();
      BackLink backLink = new BackLink(freq);
      buttonList.addButton(ctx,backLink);
      // Registers this page in the back links under the run-preview title.
      backLink.addNewLink(Tools.getURL(ctx, subMenu), ctx.getMessage(ResourceList.CATALOG_INFO_RUN_CATALOG_PREVIEW_SCRIPT).toString(), "");
      // Use a select bean manager.
      SelectBeanManager beanMngr = new SelectBeanManager(ctx,
                                                         freq,
                                                         subMenu,
                                                         ctx.getMessage(ResourceList.CATALOG_INFO_RUN_CATALOG_PREVIEW_SCRIPT).toString(),
                                                         "",
                                                         false,
                                                         selectBeans);
                  // Binds the parameters document to the chosen script before rendering. The
                  // parameters step and the needInputParameters check then both work from that
                  // script.
                  if (beanMngr.isBeanSelected(allScript))
            paramsDoc.setForScript(ctx,script);
                    // Index 3 is allScriptInputParams in the array above.
                    if (!script.needInputParameters())//hide the input parameters step when the script needs none
            beanMngr.hideBean(3);
      out.println(beanMngr.render(subMenu,ctx.getMessage(ResourceList.CATALOG_INFO_CATALOG_PREVIEW).toString(),ctx.getMessage(ResourceList.CATALOG_INFO_LONG_MESSAGE).toString()));
            // The preview form appears once every step is done, at sequence selectBeans.length + 1
            // (5 with four beans). It also appears as soon as a script is chosen that takes no
            // parameters, because that step is hidden.
            if (beanMngr.isCurrentSequence(selectBeans.length+1) || (beanMngr.isBeanSelected(allScript) && !script.needInputParameters()))
      {
                // Ids and paths come from the beans chosen in the steps above and go into the
                // preview URL's query string.
                int selection_id = selection.getBean().getId();
        int catalog_id = catalog.getId();
        
        String preview_script_path = script.getPath(); 
        
        String input_params_path = paramsDoc.getPath(); 
        
// The form posts to the container preview page in a new window (_blank). The script sets its
// action URL from the values printed below.
writeText(response,out,text112,text112Bytes);
out.print(Tools.getURL(ctx, ResourceList.PAGE_OBJ_CONTAINER_PREVIEW));
writeText(response,out,text113,text113Bytes);
out.print(catalog_id);
writeText(response,out,text114,text114Bytes);
out.print(selection_id);
writeText(response,out,text115,text115Bytes);
out.print(preview_script_path);
writeText(response,out,text116,text116Bytes);
out.print(input_params_path);
writeText(response,out,text117,text117Bytes);
out.print(ctx.getMessage(ResourceList.CATALOG_INFO_RUN_CATALOG_PREVIEW_SCRIPT).toString());
writeText(response,out,text118,text118Bytes);
 
        // The button calls submit_preview_container_form, which sets the action, submits, and
        // returns false so the click does nothing more.
        out.println(UtilBean.getSubmitButtonJS(ctx,
                                               ctx.getImage(ResourceList.COMMON_IMAGE_PREVIEW_BUTTON),
                                               ctx.getMessage(ResourceList.CATALOG_INFO_PREVIEW_IN_A_POPUP_WINDOW).toString(),
                                               "onClick='submit_preview_container_form(); return false;'",
                                               true, null));
        
writeText(response,out,text119,text119Bytes);
            }
      writeText(response,out,text120,text120Bytes); 
      out.print(buttonList);
      writeText(response,out,text121,text121Bytes);
 
      
writeText(response,out,text122,text122Bytes);
writeText(response,out,text123,text123Bytes);
writeText(response,out,text124,text124Bytes);
writeText(response,out,text125,text125Bytes);
 
}
ctx.getPerfLog().end("Page::Body::"+ctx.getPageURL(subMenu));
 
  
writeText(response,out,text126,text126Bytes);
// Timing failures are only printed and never reach the page error handler.
try {
  pageTime.stop();
  out.println("sPerformance += \"[Server (ms): " + pageTime.getDiff() + "]\";");
  AustinPerformance.update(subMenu, pageTime.getDiff());
} catch(Throwable t) {
  t.printStackTrace();
}
 
  
writeText(response,out,text127,text127Bytes);
out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
writeText(response,out,text128,text128Bytes);
writeText(response,out,text129,text129Bytes);
writeText(response,out,text130,text130Bytes);
writeText(response,out,text131,text131Bytes);
writeText(response,out,text132,text132Bytes);
writeText(response,out,text133,text133Bytes);
writeText(response,out,text134,text134Bytes);
writeText(response,out,text135,text135Bytes);
writeText(response,out,text136,text136Bytes);
writeText(response,out,text137,text137Bytes);
writeText(response,out,text138,text138Bytes);
writeText(response,out,text139,text139Bytes);
writeText(response,out,text140,text140Bytes);
writeText(response,out,text141,text141Bytes);
}
catch (Throwable t)
{
  // User's locale setting, or "" when unset, appended to the error page URL. The default error
  // output is a script that sends the whole window (top) to the static error page.
  String s = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
  String error = "<script language=\"JavaScript\">\n" + "top.document.location.href = \"" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + s + "\"\n" + "</script>\n";
  try
  {
    // Only throwables other than AustinException are logged here.
    if (!(t instanceof AustinException)) { 
      Logger.getLogger("jsp.footer").error("Not an AustinException", t);
    }  
    // A stack trace replaces the redirect only when exception_visible is exactly "true" and
    // ctx.isAustin() is true.
    if ("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin())
    {
      CharArrayWriter sw = new CharArrayWriter(1000);
      PrintWriter pw = new PrintWriter(sw);
      t.printStackTrace(pw);
      error = UtilBean.showError(ctx, sw.toString());
      pw.close();
    }  
          
  }
  catch(Throwable t2)
  {
  }
  finally
  {
    // Whatever error holds here is printed, even if building the detailed message failed. Output
    // written before the failure stays above it.
    out.println(error);
  }
  
  
}
finally
{
  // cleanUp runs first, then storing the perf log gets a transaction of its own. It is committed
  // on success, rolled back on any failure, and cleaned up again in every case.
  try
  {
    ctx.getDBContext().cleanUp();
    ctx.getPerfLog().end("Page::"+ctx.getPageURL(subMenu));     // Add to PageLog
    ctx.getDBContext().useTransaction();
    // Id of the stored perf log, used for the profile link below.
    int profile_id = ctx.getPerfLog().dump();                   // Store PageLog
    try
    {
      // g_dumpPerf is always true here, so only the PERF_POPUP session entry decides whether the
      // link is shown. A failure while showing it is logged and does not roll back the perf log.
      if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null
          && g_dumpPerf == true)
      {
        String profile_url = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + profile_id;
        String profile_href = UtilBean.getSubmitButtonJS(ctx,
                                                         "<b><u> Page Profile </u></b>",
                                                         "onClick=\"openTrigoPopupWin('" + profile_url + "'); return false;\"", false, null);
        out.println(UtilBean.showResult(ctx, "Profile info for " + profile_id + " ready at " + profile_href));
      }
    } 
    catch (Throwable ignore) 
    {
      Logger.getLogger("jsp.footer").error("Could not display popup", ignore);
    }
    ctx.getDBContext().commit();
  }
  catch (Throwable t)
  {
    ctx.getDBContext().rollback();    
    t.printStackTrace();
    Logger.getLogger("jsp.footer").error("Performance: rollback", t);
  }                    
  finally
  {
    ctx.getDBContext().cleanUp();                    
  }
  // Runs after the DB cleanup whether the page succeeded or failed.
  FuzaoThread.unregisterThread();
}
// A forward requested by the page body runs only after the page is rendered and the DB context
// cleaned up. out.clear() then discards that output.
if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())
{
  StringBuffer forwardParamsStr = new StringBuffer("");

  HashMap forwardParam = ctx.getGUIContext().getJSPForwardParams();
  // Builds "?k1=v1&k2=v2" in HashMap iteration order, which is not insertion order. Keys and
  // values are appended as they are.
  if( null != forwardParam && forwardParam.size() > 0 )
  {
    int i = 0;
    Iterator it = forwardParam.entrySet().iterator();
    while (it.hasNext())
    {
      Map.Entry entry = (Map.Entry) it.next();
      String strKey = (String) entry.getKey();
      String strValue = (String) entry.getValue();
      if (0 ==  i)
        forwardParamsStr.append("?" + strKey + "=" +strValue +"");
      else
        forwardParamsStr.append("&" + strKey + "=" +strValue +"");
      i++;
    }
  }
  
  // Reinterprets the UTF-8 bytes of the parameters as ISO8859-1 chars, one char per byte, so "é"
  // becomes the two chars Ã and ©. The base URL itself is not converted.
  String forwardvalue = ctx.getGUIContext().getJSPForwardURL() + new String(forwardParamsStr.toString().getBytes("UTF-8"),"ISO8859-1");
  // Cleared before forwarding so the stored URL does not carry over.
  ctx.getGUIContext().setJSPForwardURL(null);
  out.clear();
  
pageContext.forward(forwardvalue);
 return;
}
 
  
writeText(response,out,text142,text142Bytes);
writeText(response,out,text143,text143Bytes);
writeText(response,out,text144,text144Bytes);
} catch(Throwable t) {
	// Unwinds any nested body writers so the exception handler writes to the page's own writer.
	while ((out != null && out != _jspx_out)) {
			out = pageContext.popBody();
	}
 ((PageContextImpl)pageContext).handlePageException(t);
}
}

}
