/*
 * Renders the access control group editing page and applies its saves. The request first passes a
 * login check and a page-privilege check. The page then writes the common header, the
 * session-timeout script and the breadcrumb. When a user with the modify-roles privilege posts a
 * save, each role mapped to the group has its object actions rewritten inside one database
 * transaction. The page then lays out a table with one column per mapped role, plus an optional
 * add-role column, and one checkbox row per object action. The checkbox names come from
 * getCheckBoxName, so buildAccess can read them back on the next post.
 */
package jsp_servlet._administration;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.db.QueryExec;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.gendb.GenSecOacObjectAction;
import com.ibm.ccd.common.gendb.GenSecObgObjectGroup;
import com.ibm.ccd.common.gendb.GenSecObgObjectGroupTable;
import com.ibm.ccd.common.gendb.GenSecObtObjectType;
import com.ibm.ccd.common.gendb.GenSecRolRole;
import com.ibm.ccd.common.gendb.GenSecRolRoleTable;
import com.ibm.ccd.common.generate.GenLocale;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.security.ObjectTypeInfo;
import com.ibm.ccd.common.security.gui.common.ObjectTypeActionsView;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.common.CtgView;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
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
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * Serves the page through _jspService. _isStale and _staticIsStale report whether the page source
 * or any of its five included fragments has changed.
 */
public final class __edit_access_control_group extends JspBase implements weblogic.servlet.jsp.StaleIndicator {



  /**
   * The page id drives everything keyed by page: the menu and breadcrumb, the view-privilege check
   * built as getPageId(subMenu) + "__view", activity logging, performance labels and the form
   * action URLs.
   */
  static int subMenu = ResourceList.PAGE_OBJ_EDIT_ACCESS_CONTROL_GROUP;
  static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/administration/edit_access_control_group.jsp#1 $"; // $NON-NLS-1$
  static final String cvsTagName = "$Name$"; // $NON-NLS-1$
  /**
   * Every permission checkbox name starts with this prefix, both when the table is rendered and
   * when buildAccess reads the posted form.
   */
  static final String sPREFIX = "obg_cb"; // $NON-NLS-1$

  /**
   * Builds the checkbox name as prefix, column key and action name joined by underscores. For
   * example, role column "12" and action "act" give "obg_cb_12_act", and the add-role column uses
   * "new" to give "obg_cb_new_act". The rendering loop and buildAccess both call this, so a change
   * here changes both sides together.
   */
  static String getCheckBoxName(String action_name, String val2use)
  {
    return sPREFIX + "_" + val2use + "_" + action_name; // $NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  }

  /**
   * Returns the subset of oaa whose checkbox for column val2use was posted with the value "on",
   * keeping the order of oaa. Unchecked and disabled boxes are not submitted by a browser, so they
   * drop out. An empty oaa gives an empty array rather than null.
   */
  static GenSecOacObjectAction[] buildAccess(GenSecOacObjectAction[] oaa, String val2use, HttpServletRequest req)
  {
    // The list is sized to the worst case, where every action is checked.
    ArrayList al = new ArrayList(oaa.length);
    for (int i = 0; i < oaa.length; ++i)
    {
      GenSecOacObjectAction oa = oaa[i];
      String name = getCheckBoxName(oa.getName(), val2use);
      // A checked box that has no value attribute is submitted as "on", so any other value, or a
      // missing parameter, counts as unchecked.
      if ("on".equals(req.getParameter(name))) //$NON-NLS-1$
      {
        al.add(oa);
      }
    }

    // Passing a zero-length typed array makes toArray return a GenSecOacObjectAction[] that the
    // caller can cast and index directly.
    return (GenSecOacObjectAction[]) al.toArray(new GenSecOacObjectAction[0]);
  }

    /**
     * Starts true and is set to false by _getBytes when the encoding below is not supported. From
     * then on every _writeText call falls back to printing the String. It is declared before the
     * byte arrays, and static fields initialise in textual order, so the flag is already true when
     * the first _getBytes call runs.
     */
    private static boolean _WL_ENCODED_BYTES_OK = true;
    /**
     * The charset used once, at class load, to turn each static text block into bytes that
     * _writeText can send without re-encoding.
     */
    private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";

/**
 * The first block written is a licence comment at the top of the HTML output.
 */
private static final String _wl_block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Vendor\n- 5724-I68\n-\n- (C) Copyright Example Vendor 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n- {COPYRIGHT-END} -->\n\n";
    /**
     * Each text block is paired with its bytes, encoded once at class load so that each request
     * can copy bytes instead of encoding characters.
     */
    private static final byte[] _wl_block0Bytes = _getBytes(_wl_block0);

    /**
     * Blocks that hold only line breaks are written in sequence, so the output keeps the page's
     * line layout between the server-side sections.
     */
    private static final java.lang.String  _wl_block1 ="\n";
    private static final byte[] _wl_block1Bytes = _getBytes(_wl_block1);

    private static final java.lang.String  _wl_block2 ="\n";
    private static final byte[] _wl_block2Bytes = _getBytes(_wl_block2);

    private static final java.lang.String  _wl_block3 ="\n";
    private static final byte[] _wl_block3Bytes = _getBytes(_wl_block3);

    private static final java.lang.String  _wl_block4 ="\n";
    private static final byte[] _wl_block4Bytes = _getBytes(_wl_block4);

    private static final java.lang.String  _wl_block5 ="\n";
    private static final byte[] _wl_block5Bytes = _getBytes(_wl_block5);

    private static final java.lang.String  _wl_block6 ="\n";
    private static final byte[] _wl_block6Bytes = _getBytes(_wl_block6);

    private static final java.lang.String  _wl_block7 ="\n";
    private static final byte[] _wl_block7Bytes = _getBytes(_wl_block7);

    private static final java.lang.String  _wl_block8 ="\n";
    private static final byte[] _wl_block8Bytes = _getBytes(_wl_block8);

    private static final java.lang.String  _wl_block9 ="\n";
    private static final byte[] _wl_block9Bytes = _getBytes(_wl_block9);

    private static final java.lang.String  _wl_block10 ="\n";
    private static final byte[] _wl_block10Bytes = _getBytes(_wl_block10);

    private static final java.lang.String  _wl_block11 ="\n";
    private static final byte[] _wl_block11Bytes = _getBytes(_wl_block11);

    private static final java.lang.String  _wl_block12 ="\n";
    private static final byte[] _wl_block12Bytes = _getBytes(_wl_block12);

    private static final java.lang.String  _wl_block13 ="\n";
    private static final byte[] _wl_block13Bytes = _getBytes(_wl_block13);

    private static final java.lang.String  _wl_block14 ="\n";
    private static final byte[] _wl_block14Bytes = _getBytes(_wl_block14);

    private static final java.lang.String  _wl_block15 ="\n";
    private static final byte[] _wl_block15Bytes = _getBytes(_wl_block15);

    private static final java.lang.String  _wl_block16 ="\n";
    private static final byte[] _wl_block16Bytes = _getBytes(_wl_block16);

    private static final java.lang.String  _wl_block17 ="\n";
    private static final byte[] _wl_block17Bytes = _getBytes(_wl_block17);

    private static final java.lang.String  _wl_block18 ="\n";
    private static final byte[] _wl_block18Bytes = _getBytes(_wl_block18);

    private static final java.lang.String  _wl_block19 ="\n\n";
    private static final byte[] _wl_block19Bytes = _getBytes(_wl_block19);

    private static final java.lang.String  _wl_block20 ="\n\n";
    private static final byte[] _wl_block20Bytes = _getBytes(_wl_block20);

    private static final java.lang.String  _wl_block21 ="\n\n";
    private static final byte[] _wl_block21Bytes = _getBytes(_wl_block21);

    private static final java.lang.String  _wl_block22 ="\n";
    private static final byte[] _wl_block22Bytes = _getBytes(_wl_block22);

    private static final java.lang.String  _wl_block23 ="\n\n";
    private static final byte[] _wl_block23Bytes = _getBytes(_wl_block23);

    private static final java.lang.String  _wl_block24 ="\n";
    private static final byte[] _wl_block24Bytes = _getBytes(_wl_block24);

    private static final java.lang.String  _wl_block25 ="\n";
    private static final byte[] _wl_block25Bytes = _getBytes(_wl_block25);

    private static final java.lang.String  _wl_block26 ="\n";
    private static final byte[] _wl_block26Bytes = _getBytes(_wl_block26);

    private static final java.lang.String  _wl_block27 ="\n";
    private static final byte[] _wl_block27Bytes = _getBytes(_wl_block27);

    private static final java.lang.String  _wl_block28 ="\n";
    private static final byte[] _wl_block28Bytes = _getBytes(_wl_block28);

    private static final java.lang.String  _wl_block29 ="\n";
    private static final byte[] _wl_block29Bytes = _getBytes(_wl_block29);

    private static final java.lang.String  _wl_block30 ="\n";
    private static final byte[] _wl_block30Bytes = _getBytes(_wl_block30);

    private static final java.lang.String  _wl_block31 ="\n";
    private static final byte[] _wl_block31Bytes = _getBytes(_wl_block31);

    private static final java.lang.String  _wl_block32 ="\n\n";
    private static final byte[] _wl_block32Bytes = _getBytes(_wl_block32);

    private static final java.lang.String  _wl_block33 ="\n\n";
    private static final byte[] _wl_block33Bytes = _getBytes(_wl_block33);

    private static final java.lang.String  _wl_block34 ="\n\n\n";
    private static final byte[] _wl_block34Bytes = _getBytes(_wl_block34);

    /**
     * The html tag is split across three blocks so that the dir="RTL" attribute in the middle
     * block can be written only for bidirectional locales.
     */
    private static final java.lang.String  _wl_block35 ="\n<html ";
    private static final byte[] _wl_block35Bytes = _getBytes(_wl_block35);

    private static final java.lang.String  _wl_block36 =" dir=\"RTL\" ";
    private static final byte[] _wl_block36Bytes = _getBytes(_wl_block36);

    private static final java.lang.String  _wl_block37 =">\n";
    private static final byte[] _wl_block37Bytes = _getBytes(_wl_block37);

    private static final java.lang.String  _wl_block38 ="\n";
    private static final byte[] _wl_block38Bytes = _getBytes(_wl_block38);

    private static final java.lang.String  _wl_block39 ="\n";
    private static final byte[] _wl_block39Bytes = _getBytes(_wl_block39);

    private static final java.lang.String  _wl_block40 ="\n\n";
    private static final byte[] _wl_block40Bytes = _getBytes(_wl_block40);

    private static final java.lang.String  _wl_block41 ="\n";
    private static final byte[] _wl_block41Bytes = _getBytes(_wl_block41);

    private static final java.lang.String  _wl_block42 ="\n";
    private static final byte[] _wl_block42Bytes = _getBytes(_wl_block42);

    private static final java.lang.String  _wl_block43 ="<!-- \n-- Example Vendor Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Vendor 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Vendor.\n-->\n";
    private static final byte[] _wl_block43Bytes = _getBytes(_wl_block43);

    private static final java.lang.String  _wl_block44 ="\n";
    private static final byte[] _wl_block44Bytes = _getBytes(_wl_block44);

    private static final java.lang.String  _wl_block45 ="\n";
    private static final byte[] _wl_block45Bytes = _getBytes(_wl_block45);

    private static final java.lang.String  _wl_block46 ="\n";
    private static final byte[] _wl_block46Bytes = _getBytes(_wl_block46);

    private static final java.lang.String  _wl_block47 ="\n";
    private static final byte[] _wl_block47Bytes = _getBytes(_wl_block47);

    private static final java.lang.String  _wl_block48 ="\n";
    private static final byte[] _wl_block48Bytes = _getBytes(_wl_block48);

    private static final java.lang.String  _wl_block49 ="\n";
    private static final byte[] _wl_block49Bytes = _getBytes(_wl_block49);

    private static final java.lang.String  _wl_block50 ="\n";
    private static final byte[] _wl_block50Bytes = _getBytes(_wl_block50);

    private static final java.lang.String  _wl_block51 ="\n";
    private static final byte[] _wl_block51Bytes = _getBytes(_wl_block51);

    private static final java.lang.String  _wl_block52 ="\n";
    private static final byte[] _wl_block52Bytes = _getBytes(_wl_block52);

    private static final java.lang.String  _wl_block53 ="\n";
    private static final byte[] _wl_block53Bytes = _getBytes(_wl_block53);

    private static final java.lang.String  _wl_block54 ="\n";
    private static final byte[] _wl_block54Bytes = _getBytes(_wl_block54);

    private static final java.lang.String  _wl_block55 ="\n";
    private static final byte[] _wl_block55Bytes = _getBytes(_wl_block55);

    private static final java.lang.String  _wl_block56 ="\n";
    private static final byte[] _wl_block56Bytes = _getBytes(_wl_block56);

    private static final java.lang.String  _wl_block57 ="\n";
    private static final byte[] _wl_block57Bytes = _getBytes(_wl_block57);

    /**
     * Pulls in the shared tools script before the popup helper defined in the next blocks.
     */
    private static final java.lang.String  _wl_block58 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private static final byte[] _wl_block58Bytes = _getBytes(_wl_block58);

    private static final java.lang.String  _wl_block59 ="\n";
    private static final byte[] _wl_block59Bytes = _getBytes(_wl_block59);

    private static final java.lang.String  _wl_block60 ="\n";
    private static final byte[] _wl_block60Bytes = _getBytes(_wl_block60);

    /**
     * The show() popup script is cut at the td tag so that sLookStr, the optional font style, can
     * be written into it before block 62 finishes the tag.
     */
    private static final java.lang.String  _wl_block61 ="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private static final byte[] _wl_block61Bytes = _getBytes(_wl_block61);

    /**
     * The popup is shown once at a fixed width to measure scrollWidth and then shown again at that
     * measured width next to the element.
     */
    private static final java.lang.String  _wl_block62 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private static final byte[] _wl_block62Bytes = _getBytes(_wl_block62);

    private static final java.lang.String  _wl_block63 ="\n\n<html ";
    private static final byte[] _wl_block63Bytes = _getBytes(_wl_block63);

    private static final java.lang.String  _wl_block64 =" dir=\"RTL\" ";
    private static final byte[] _wl_block64Bytes = _getBytes(_wl_block64);

    /**
     * The page title from Tools.displayTitle is written between this block and the next one.
     */
    private static final java.lang.String  _wl_block65 =">\n<head>\n<title>";
    private static final byte[] _wl_block65Bytes = _getBytes(_wl_block65);

    /**
     * Const.CHARSET_VALUE is written here into the meta charset, so the browser decodes the page
     * with the same charset.
     */
    private static final java.lang.String  _wl_block66 ="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte[] _wl_block66Bytes = _getBytes(_wl_block66);

    private static final java.lang.String  _wl_block67 ="\">\n\n";
    private static final byte[] _wl_block67Bytes = _getBytes(_wl_block67);

    private static final java.lang.String  _wl_block68 ="\n<script src=\"/js/tools.js\"></script>\n\n";
    private static final byte[] _wl_block68Bytes = _getBytes(_wl_block68);

    private static final java.lang.String  _wl_block69 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private static final byte[] _wl_block69Bytes = _getBytes(_wl_block69);

    private static final java.lang.String  _wl_block70 ="\n\n";
    private static final byte[] _wl_block70Bytes = _getBytes(_wl_block70);

    private static final java.lang.String  _wl_block71 ="\n\n";
    private static final byte[] _wl_block71Bytes = _getBytes(_wl_block71);

    private static final java.lang.String  _wl_block72 ="\n\n";
    private static final byte[] _wl_block72Bytes = _getBytes(_wl_block72);

    /**
     * Blocks 73 to 83 form the session-timeout script. Each gap between two of them is filled with
     * the warning delay in milliseconds or with the localized timeout message, both computed from
     * iMax and iWarnTime before writing.
     */
    private static final java.lang.String  _wl_block73 ="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] _wl_block73Bytes = _getBytes(_wl_block73);

    private static final java.lang.String  _wl_block74 =")\n        {\n            if (window.confirm(\"";
    private static final byte[] _wl_block74Bytes = _getBytes(_wl_block74);

    private static final java.lang.String  _wl_block75 ="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] _wl_block75Bytes = _getBytes(_wl_block75);

    private static final java.lang.String  _wl_block76 =");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] _wl_block76Bytes = _getBytes(_wl_block76);

    /**
     * The first branch re-arms its timer after a confirmed reset. The second branch waits only for
     * the time still left before the warning, which is the delay minus timeSinceLastPost.
     */
    private static final java.lang.String  _wl_block77 ="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] _wl_block77Bytes = _getBytes(_wl_block77);

    /**
     * Outside IE4 the reset form is written into a small popup window, because the hidden iframe
     * used for IE4 is not created on that path.
     */
    private static final java.lang.String  _wl_block78 =")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final byte[] _wl_block78Bytes = _getBytes(_wl_block78);

    private static final java.lang.String  _wl_block79 ="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] _wl_block79Bytes = _getBytes(_wl_block79);

    private static final java.lang.String  _wl_block80 =");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] _wl_block80Bytes = _getBytes(_wl_block80);

    /**
     * For IE4 a hidden iframe and a GET form aimed at it are written, so submitting the form keeps
     * the session alive without leaving the page.
     */
    private static final java.lang.String  _wl_block81 ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] _wl_block81Bytes = _getBytes(_wl_block81);

    private static final java.lang.String  _wl_block82 =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] _wl_block82Bytes = _getBytes(_wl_block82);

    private static final java.lang.String  _wl_block83 =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final byte[] _wl_block83Bytes = _getBytes(_wl_block83);

    /**
     * Closes the head and opens the body. The body's onload handler calls doInitialStuff, which
     * must be defined by one of the scripts included earlier.
     */
    private static final java.lang.String  _wl_block84 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte[] _wl_block84Bytes = _getBytes(_wl_block84);

    /**
     * These script variables start empty and are filled only when the page is addable or
     * bookmarkable.
     */
    private static final java.lang.String  _wl_block85 ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final byte[] _wl_block85Bytes = _getBytes(_wl_block85);

    private static final java.lang.String  _wl_block86 ="\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte[] _wl_block86Bytes = _getBytes(_wl_block86);

    /**
     * Between blocks 86 and 89 the page id, the numeric subMenu and the JS-escaped menu HTML are
     * written. This registers the page as a link in the left frame's LastVisitedModule when all
     * the nested frames exist.
     */
    private static final java.lang.String  _wl_block87 ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte[] _wl_block87Bytes = _getBytes(_wl_block87);

    private static final java.lang.String  _wl_block88 ="', '";
    private static final byte[] _wl_block88Bytes = _getBytes(_wl_block88);

    private static final java.lang.String  _wl_block89 ="');\n           }\n        }\n    }\n";
    private static final byte[] _wl_block89Bytes = _getBytes(_wl_block89);

    /**
     * The breadcrumb table in sTitle is written between this block and the next, so the parent
     * frame's path_of_active_page element shows the current location.
     */
    private static final java.lang.String  _wl_block90 ="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[] _wl_block90Bytes = _getBytes(_wl_block90);

    private static final java.lang.String  _wl_block91 ="\";\n    }\n}\n\n</script>\n\n";
    private static final byte[] _wl_block91Bytes = _getBytes(_wl_block91);

    /**
     * Blocks 92 to 96 define the smartrenderer messages and two flags. The messages are escaped
     * for JS because they land inside double-quoted JS strings.
     */
    private static final java.lang.String  _wl_block92 ="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final byte[] _wl_block92Bytes = _getBytes(_wl_block92);

    private static final java.lang.String  _wl_block93 ="\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final byte[] _wl_block93Bytes = _getBytes(_wl_block93);

    /**
     * isBidiUser receives the literal true or false from the locale check.
     */
    private static final java.lang.String  _wl_block94 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final byte[] _wl_block94Bytes = _getBytes(_wl_block94);

    /**
     * ignoreLengthCheck is true only when Const.DEFAULT_LOCALE equals "ja_JP".
     */
    private static final java.lang.String  _wl_block95 =";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final byte[] _wl_block95Bytes = _getBytes(_wl_block95);

    private static final java.lang.String  _wl_block96 =";\n\n</script>\n";
    private static final byte[] _wl_block96Bytes = _getBytes(_wl_block96);

    private static final java.lang.String  _wl_block97 ="\n";
    private static final byte[] _wl_block97Bytes = _getBytes(_wl_block97);

    private static final java.lang.String  _wl_block98 ="\n";
    private static final byte[] _wl_block98Bytes = _getBytes(_wl_block98);

    /**
     * submitOBGForm collects validation messages from checkInvalidString and checkText, using the
     * localized field names written into the gaps. It submits obg_form only when no message was
     * collected.
     */
    private static final java.lang.String  _wl_block99 ="\n\n<script language=\"JavaScript\">\nfunction submitOBGForm(doit, doit2)\n{\n    var f = document.obg_form;\n    var s = \"\";\n    s += checkInvalidString(f.obg_name, \"";
    private static final byte[] _wl_block99Bytes = _getBytes(_wl_block99);

    private static final java.lang.String  _wl_block100 ="\");\n    s += checkText(f.obg_desc, \"";
    private static final byte[] _wl_block100Bytes = _getBytes(_wl_block100);

    /**
     * In the create modes ("new" or "new_obg" in either doit or doit2) at least one option other
     * than "-1" must be selected in the new_role dropdown. The check is skipped when the dropdown
     * is absent or has no options.
     */
    private static final java.lang.String  _wl_block101 ="\");\n    if (doit == \"new_obg\" || doit2 == \"new_obg\" || doit == \"new\" || doit2 == \"new\" )\n    {\n        var List = f.new_role;\n        var role_options = new Array(0);\n        if (null != List)\n        {\n            role_options = List.options;\n        }\n        var bRoleSelected = false;\n        for (var i = 0; i < role_options.length; i++)\n        {\n            if (role_options[i].selected && role_options[i].value != \"-1\")\n            {\n                bRoleSelected = true;\n            }\n        }\n        if (!bRoleSelected && role_options.length > 0)\n        {\n            s += \"";
    private static final byte[] _wl_block101Bytes = _getBytes(_wl_block101);

    /**
     * The name "Default" is refused in create modes. The assignment replaces any message collected
     * so far, so only the reserved-name message is shown.
     */
    private static final java.lang.String  _wl_block102 ="\"+\"\\n\";\n        }\n    }\n\n    if ((doit == \"new\" || doit == \"new_obg\") && f.obg_name.value == \"Default\")\n    {\n        //s = \"You cannot create an ObjectGroup with a name 'Default'. Please choose a different name for the ObjectGroup\";\n    s = \"";
    private static final byte[] _wl_block102Bytes = _getBytes(_wl_block102);

    /**
     * edit_screens copies its arguments into the hidden fields of edit_screens_form and always
     * posts with doit set to "edit_role".
     */
    private static final java.lang.String  _wl_block103 ="\";\n    }\n    if (s != \"\")\n    {\n        showFormError(s);\n        return false;\n    }\n    f.submit();\n    return true;\n}\n\nvar window_edit_screens_popup = null;\nfunction edit_screens(doit, role_id, role_name, role_desc, view_all_screens)\n{\n    var f = document.edit_screens_form;\n    var s = \"\";\n    if (s != \"\")\n    {\n      showFormError(s);\n      return false;\n    }\n   f.doit.value = \"edit_role\";\n   f.role_id.value = role_id;\n   f.role_name.value = role_name;\n   f.role_desc.value = role_desc;\n   f.view_all_screens.value = view_all_screens;\n   f.submit();\n}\n</script>\n\n";
    private static final byte[] _wl_block103Bytes = _getBytes(_wl_block103);

    /**
     * obg_form posts back to this page with doit=obg_save, which is the value the save branch of
     * _jspService tests for.
     */
    private static final java.lang.String  _wl_block104 ="\n<form method=post name=obg_form action=\"";
    private static final byte[] _wl_block104Bytes = _getBytes(_wl_block104);

    /**
     * doit2 is written HTML-escaped into the hidden field, so the create mode survives the round
     * trip, and obg_id is written as a plain integer.
     */
    private static final java.lang.String  _wl_block105 ="\" onsubmit='return true'>\n<input type=hidden name=doit value=obg_save>\n<input type=hidden name=doit2 value=\"";
    private static final byte[] _wl_block105Bytes = _getBytes(_wl_block105);

    private static final java.lang.String  _wl_block106 ="\">\n<input type=hidden name=obg_id value=";
    private static final byte[] _wl_block106Bytes = _getBytes(_wl_block106);

    private static final java.lang.String  _wl_block107 =">\n";
    private static final byte[] _wl_block107Bytes = _getBytes(_wl_block107);

    private static final java.lang.String  _wl_block108 ="\n";
    private static final byte[] _wl_block108Bytes = _getBytes(_wl_block108);

    /**
     * edit_screens_form posts to the screen-access popup page, which is written into the action
     * attribute between this block and the next.
     */
    private static final java.lang.String  _wl_block109 ="\n</form>\n\n<form method=\"post\" name=edit_screens_form action=\"";
    private static final byte[] _wl_block109Bytes = _getBytes(_wl_block109);

    private static final java.lang.String  _wl_block110 ="\" onsubmit='return true'>\n<input type=hidden name=doit value=''>\n<input type=hidden name=view_all_screens value=''>\n";
    private static final byte[] _wl_block110Bytes = _getBytes(_wl_block110);

    /**
     * The edit back link's hidden inputs are written just before role_id, role_name and role_desc,
     * so the popup page can return to this group.
     */
    private static final java.lang.String  _wl_block111 ="\n<input type=hidden name=role_id value=''>\n<input type=hidden name=role_name value=''>\n<input type=hidden name=role_desc value=''>\n</form>\n";
    private static final byte[] _wl_block111Bytes = _getBytes(_wl_block111);

    private static final java.lang.String  _wl_block112 ="\n";
    private static final byte[] _wl_block112Bytes = _getBytes(_wl_block112);

    private static final java.lang.String  _wl_block113 ="\n\n";
    private static final byte[] _wl_block113Bytes = _getBytes(_wl_block113);

    private static final java.lang.String  _wl_block114 ="\n";
    private static final byte[] _wl_block114Bytes = _getBytes(_wl_block114);

    private static final java.lang.String  _wl_block115 ="\n";
    private static final byte[] _wl_block115Bytes = _getBytes(_wl_block115);

    private static final java.lang.String  _wl_block116 ="\n";
    private static final byte[] _wl_block116Bytes = _getBytes(_wl_block116);

    /**
     * From here on the output is the footer: client timing, server timing and the closing tags.
     */
    private static final java.lang.String  _wl_block117 ="\n\n\n<!-- start footer -->\n\n";
    private static final byte[] _wl_block117Bytes = _getBytes(_wl_block117);

    /**
     * initialTime is set near the top of the page, so the difference gives the client render time.
     * The server time line is printed between this block and the next.
     */
    private static final java.lang.String  _wl_block118 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final byte[] _wl_block118Bytes = _getBytes(_wl_block118);

    private static final java.lang.String  _wl_block119 ="\n// alert(sPerformance);\n</script>\n\n";
    private static final byte[] _wl_block119Bytes = _getBytes(_wl_block119);

    /**
     * Closes body and html. Any content written after this point lies outside the document.
     */
    private static final java.lang.String  _wl_block120 ="\n\n</body>\n</html>\n";
    private static final byte[] _wl_block120Bytes = _getBytes(_wl_block120);

    private static final java.lang.String  _wl_block121 ="\n";
    private static final byte[] _wl_block121Bytes = _getBytes(_wl_block121);

    private static final java.lang.String  _wl_block122 ="\n";
    private static final byte[] _wl_block122Bytes = _getBytes(_wl_block122);

    private static final java.lang.String  _wl_block123 ="\n";
    private static final byte[] _wl_block123Bytes = _getBytes(_wl_block123);

    private static final java.lang.String  _wl_block124 ="\n";
    private static final byte[] _wl_block124Bytes = _getBytes(_wl_block124);

    private static final java.lang.String  _wl_block125 ="\n";
    private static final byte[] _wl_block125Bytes = _getBytes(_wl_block125);

    private static final java.lang.String  _wl_block126 ="\n";
    private static final byte[] _wl_block126Bytes = _getBytes(_wl_block126);

    private static final java.lang.String  _wl_block127 ="\n";
    private static final byte[] _wl_block127Bytes = _getBytes(_wl_block127);

    private static final java.lang.String  _wl_block128 ="\n";
    private static final byte[] _wl_block128Bytes = _getBytes(_wl_block128);

    private static final java.lang.String  _wl_block129 ="\n";
    private static final byte[] _wl_block129Bytes = _getBytes(_wl_block129);

    private static final java.lang.String  _wl_block130 ="\n";
    private static final byte[] _wl_block130Bytes = _getBytes(_wl_block130);

    private static final java.lang.String  _wl_block131 ="\n";
    private static final byte[] _wl_block131Bytes = _getBytes(_wl_block131);

    private static final java.lang.String  _wl_block132 ="\n\n";
    private static final byte[] _wl_block132Bytes = _getBytes(_wl_block132);

    private static final java.lang.String  _wl_block133 ="\n";
    private static final byte[] _wl_block133Bytes = _getBytes(_wl_block133);

    private static final java.lang.String  _wl_block134 ="\n";
    private static final byte[] _wl_block134Bytes = _getBytes(_wl_block134);

    private static final java.lang.String  _wl_block135 ="\n";
    private static final byte[] _wl_block135Bytes = _getBytes(_wl_block135);

    private static final java.lang.String  _wl_block136 ="\n";
    private static final byte[] _wl_block136Bytes = _getBytes(_wl_block136);


    /**
     * Reports true as soon as the page source or any of the five included fragments is stale. The
     * container uses this to decide whether to reload the class.
     */
    public boolean _isStale() {
        StaleChecker sc = (StaleChecker)this.getServletConfig().getServletContext();

        if (sc.isResourceStale("/administration/edit_access_control_group.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        return false;
    }

    /**
     * Holds the same list as _isStale but takes the checker as an argument, so the two lists must
     * be kept identical.
     */
    public static boolean _staticIsStale(StaleChecker sc) {

        if (sc.isResourceStale("/administration/edit_access_control_group.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        return false;
    }

    /**
     * Sends the pre-encoded bytes only when encoding succeeded at class load and the response
     * charset still matches. Otherwise it prints the String, so the writer encodes it with the
     * response charset. The cast assumes the page writer is the server's ByteWriter.
     */
    private static void _writeText(ServletResponse res, JspWriter out, String data,  byte[] bytes) throws IOException{
        if(_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(res))
            ((ByteWriter)out).write(bytes,data);
    else
        out.print(data);
    }

    /**
     * Returns false, meaning the bytes are usable, for ISO-8859-1, Cp1252, ISO8859_1 and ASCII.
     * Any other name returns true, for example "UTF-8". A null charset also returns true, because
     * none of the equals calls match.
     */
    private static boolean _hasEncodingChanged(ServletResponse res) {
        String enc = res.getCharacterEncoding();
        if("ISO-8859-1".equals(enc)) return false; // Early exit for WLS's default   encoding
        if("Cp1252".equals(enc)) return false;     // Early exit for Windows' default encoding
        if("ISO8859_1".equals(enc)) return false;  // Early exit for WLI's default   encoding
        if("ASCII".equals(enc)) return false;

        if("ISO8859_1".equals(enc))                // Encoding has not changed
            return false;
        else                                       // Encoding might have changed, re-write using new enc.
            return true;
    }

    /**
     * Encodes one static block. On UnsupportedEncodingException it returns null and clears the
     * flag, so _writeText never uses that null array.
     */
    private static final byte[] _getBytes(String s) {
        try{
            return s.getBytes(_WL_ORIGINAL_ENCODING);
        }catch(UnsupportedEncodingException e){
            _WL_ENCODED_BYTES_OK = false;
            return null;
        }
    }
    /**
     * Serves one request in this order: output setup, the session context, the login gate, the
     * privilege flags, the header and scripts, the save handling and table, and the footer. An
     * inner finally always ends performance logging and unregisters the page. A forward stored in
     * the GUI context is honoured last.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException 
    {
        // Asks for a session, an 8192-byte buffer and autoflush. out.clear() before a forward can
        // discard only what is still in that buffer.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
        JspWriter out = pageContext.getOut();
        // Keeps the original writer, so the outer catch can pop any nested body writers back to
        // it.
        JspWriter _jspx_out = out;
        // Creates a session if none exists, because the context below is stored in it.
        HttpSession session = request.getSession(true);

  try {
_writeText(response, out, _wl_block0,  _wl_block0Bytes);
_writeText(response, out, _wl_block1,  _wl_block1Bytes);
_writeText(response, out, _wl_block2,  _wl_block2Bytes);
_writeText(response, out, _wl_block3,  _wl_block3Bytes);
_writeText(response, out, _wl_block4,  _wl_block4Bytes);
_writeText(response, out, _wl_block5,  _wl_block5Bytes);
_writeText(response, out, _wl_block6,  _wl_block6Bytes);
_writeText(response, out, _wl_block7,  _wl_block7Bytes);
_writeText(response, out, _wl_block8,  _wl_block8Bytes);
_writeText(response, out, _wl_block9,  _wl_block9Bytes);
_writeText(response, out, _wl_block10,  _wl_block10Bytes);
_writeText(response, out, _wl_block11,  _wl_block11Bytes);
_writeText(response, out, _wl_block12,  _wl_block12Bytes);
_writeText(response, out, _wl_block13,  _wl_block13Bytes);
_writeText(response, out, _wl_block14,  _wl_block14Bytes);
_writeText(response, out, _wl_block15,  _wl_block15Bytes);
_writeText(response, out, _wl_block16,  _wl_block16Bytes);
_writeText(response, out, _wl_block17,  _wl_block17Bytes);
_writeText(response, out, _wl_block18,  _wl_block18Bytes);
_writeText(response, out, _wl_block19,  _wl_block19Bytes);
_writeText(response, out, _wl_block20,  _wl_block20Bytes);
_writeText(response, out, _wl_block21,  _wl_block21Bytes);
_writeText(response, out, _wl_block22,  _wl_block22Bytes);
_writeText(response, out, _wl_block23,  _wl_block23Bytes);
_writeText(response, out, _wl_block24,  _wl_block24Bytes);
_writeText(response, out, _wl_block25,  _wl_block25Bytes);
_writeText(response, out, _wl_block26,  _wl_block26Bytes);
_writeText(response, out, _wl_block27,  _wl_block27Bytes);
_writeText(response, out, _wl_block28,  _wl_block28Bytes);
_writeText(response, out, _wl_block29,  _wl_block29Bytes);
_writeText(response, out, _wl_block30,  _wl_block30Bytes);
_writeText(response, out, _wl_block31,  _wl_block31Bytes);
_writeText(response, out, _wl_block32,  _wl_block32Bytes);
    // Sets the HTML response headers before any non-whitespace content is written.
    HTTPUtils.setHttpServletResponseHeadersForHTML(response);
_writeText(response, out, _wl_block33,  _wl_block33Bytes);
_writeText(response, out, _wl_block34,  _wl_block34Bytes);

    // look up the session context, creating it on first use
    AustinContext austinContext = (AustinContext) session.getAttribute("ctx");
    if (austinContext == null)
    {
        // Locks the session and reads the attribute again. Another request in the same session may
        // have stored a context between the first read and the lock, and both requests must end up
        // sharing one context.
        synchronized (session)
        {
            austinContext = (AustinContext) session.getAttribute("ctx");
            if (austinContext == null)
            {
                austinContext = new AustinContext();
                session.setAttribute("ctx", austinContext);
            }
        }
    }

_writeText(response, out, _wl_block35,  _wl_block35Bytes);
// Adds dir="RTL" to the html tag only for locales that LocaleUtils reports as bidirectional.
if (LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale()))
      { 
_writeText(response, out, _wl_block36,  _wl_block36Bytes);
      }  
_writeText(response, out, _wl_block37,  _wl_block37Bytes);

    // All later parameter reads go through this wrapper rather than the raw request.
    HttpServletRequest toUse = new FuzaoRequest(request);
 
   // Stays 1 in this page. The footer tests it, together with the PERF_POPUP session entry, before
   // showing the profile link.
   int flag = 1;

    // sContext holds the trigo_login parameter, or the null fallback when checkString does not
    // return it. Only a non-null value triggers the context initialisation below.
    String sContext = StringUtils.checkString( toUse.getParameter( "trigo_login" ), null );
    
    // create a context if login
    if( null != sContext )
    {
        // Runs before the validity check, so a login request can make the security context valid
        // and render the page in the same request.
        austinContext.initializeContextFromRequest( toUse );
    } // if 

    // check to see if we have logged in
    if( !austinContext.getSecurityContext().isValid() )
    {
        // if this is not a normal login jsp or the request contains trigo_login url
        // parameter then we include the forward url
        String sURL = ( ( subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER ) || ( null != sContext ) ) ? 
                        ( toUse.getRequestURI() + "?" + toUse.getQueryString() ) : null;
        
        // set the url to forward to after the user has logged in
        austinContext.getGUIContext().setJSPForwardURL( sURL );

_writeText(response, out, _wl_block38,  _wl_block38Bytes);

        // perform the forward to the login page

        out.clear();
        // The clear discards the buffered header output, so the login page starts clean. The
        // return skips the rest of the page, including the inner finally, whose try has not been
        // entered yet.
        pageContext.forward( weblogic.utils.StringUtils.valueOf( Tools.getURL( austinContext, ResourceList.PAGE_OBJ_ENTER_LOGIN ) ) );
        return;
    } // if   
    
          try
          {
            // Registers this page with the current thread. The inner finally calls
            // unregisterThread.
            FuzaoThread.registerJSP(austinContext.getPageURL(subMenu));

           // Reset austin profiling interface
           austinContext.getPerfLog().reset();
           // Starts the "Page::" timing span, which the inner finally ends after the DB cleanup.
           austinContext.getPerfLog().begin("Page::"+austinContext.getPageURL(subMenu));

           // Becomes 1 when the user lacks the page's view action. The no-privilege, sign-out,
           // effective-company, renderer and workflow-step pages are exempt from this check.
           int iFlag2Use = 0;

          // if user has logged, they can always visit the no privilege page thro' a forward_page action.
          // this is the case when user needs to be led to an access denied page instead of a generic one.
          if ( ( subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE ) && ( subMenu != ResourceList.PAGE_OBJ_SIGN_OUT )
               && ( !austinContext.getSecurityContext().hasAccess( ObjectActionInfo.getObjectActionId( austinContext.getPageId( subMenu ) + "__view" ) ) )
                && ( subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY ) && ( subMenu != ResourceList.PAGE_OBJ_RENDERER ) 
                && ( subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP )
                && ( subMenu != ResourceList.PAGE_OBJ_SIGN_OUT ) )
           {
                iFlag2Use = 1;
           }

           int iFlag3 = 0;
           // Becomes 1 when the page carries the Austin-only flag and the context is not Austin.
           if ( ( austinContext.getPageAustinOnlyFlag( subMenu ) ) && ( ( !austinContext.isAustin() ) ) )
               iFlag3 = 1;

           // Pages whose id starts with "HELP_" are never invalidated. Invalidation does not
           // redirect: it makes the body show a no-privilege warning instead of the editor.
           if ( ( ( iFlag2Use == 1 ) || ( iFlag3 == 1 ) ) && ! austinContext.getPageId( subMenu ).startsWith( "HELP_" ) )
           {
              austinContext.setValid( false );
           } // if

            // update the current page 
            austinContext.getGUIContext().setCurrentSubMenu( subMenu );
           // store the cid
           int iCompanyId = austinContext.getCompanyId();
 
_writeText(response, out, _wl_block40,  _wl_block40Bytes);
_writeText(response, out, _wl_block41,  _wl_block41Bytes);
_writeText(response, out, _wl_block42,  _wl_block42Bytes);
_writeText(response, out, _wl_block43,  _wl_block43Bytes);
_writeText(response, out, _wl_block44,  _wl_block44Bytes);
_writeText(response, out, _wl_block45,  _wl_block45Bytes);
_writeText(response, out, _wl_block46,  _wl_block46Bytes);
_writeText(response, out, _wl_block47,  _wl_block47Bytes);
_writeText(response, out, _wl_block48,  _wl_block48Bytes);
_writeText(response, out, _wl_block49,  _wl_block49Bytes);
_writeText(response, out, _wl_block50,  _wl_block50Bytes);
_writeText(response, out, _wl_block51,  _wl_block51Bytes);
_writeText(response, out, _wl_block52,  _wl_block52Bytes);
_writeText(response, out, _wl_block53,  _wl_block53Bytes);
_writeText(response, out, _wl_block54,  _wl_block54Bytes);
_writeText(response, out, _wl_block55,  _wl_block55Bytes);
_writeText(response, out, _wl_block56,  _wl_block56Bytes);
_writeText(response, out, _wl_block57,  _wl_block57Bytes);
_writeText(response, out, _wl_block58,  _wl_block58Bytes);
_writeText(response, out, _wl_block59,  _wl_block59Bytes);
_writeText(response, out, _wl_block60,  _wl_block60Bytes);
 
        // Stays empty unless the GB18030_enabled setting is "on". It is then written as a style
        // attribute into the popup's td tag.
        String sLookStr = "";
        if(Configuration.getValue("GB18030_enabled" , "off").equals("on")){
            sLookStr = "style=\"font-family:宋体-18030\"";
        }

_writeText(response, out, _wl_block61,  _wl_block61Bytes);
out.print( String.valueOf(sLookStr));
_writeText(response, out, _wl_block62,  _wl_block62Bytes);

     // Perf: Receiving doc
    AustinTimer t = new AustinTimer();

    // switch the locale if one is passed in as language_country_variant
    String sLocaleParam = toUse.getParameter( "locale" );
    // Splits the locale parameter on underscores. For example, "fr_CA" gives language "fr",
    // country "CA" and variant "". "fr" alone gives ("fr", "", ""). StringTokenizer skips empty
    // tokens, so "_CA" yields language "CA". An empty string or the literal "null" leaves the
    // locale unchanged.
    if( null != sLocaleParam && !sLocaleParam.equals( "" ) && !sLocaleParam.equals( "null" ) )
    {
        String sCountry = "";
        String sLanguage = "";
        String sVariant = "";
        StringTokenizer st = new StringTokenizer( sLocaleParam, "_" );
        if( st.hasMoreTokens() )
        {
            sLanguage = st.nextToken();
            if( st.hasMoreTokens() )
            {
                sCountry = st.nextToken();
                if( st.hasMoreTokens() )
                {
                    sVariant = st.nextToken();
                }
            }
        }
        austinContext.getLocaleContext().setLocale( new Locale( sLanguage, sCountry, sVariant ) );
    } // if

    // log the user activity if enabled
    if( ( 1 & austinContext.getSecurityContext().getLogFlag() ) == 1 )
    {
        int iUserId = austinContext.getSecurityContext().getUserId();
        // In Austin mode the activity is logged under the context's company, and otherwise under
        // the user's own company.
        int iLogCompanyId = austinContext.isAustin() ? iCompanyId : austinContext.getSecurityContext().getCompanyId();
        GenSecLogUseractivityTable.insert( austinContext, new GenSecLogUseractivity( iUserId, iLogCompanyId, subMenu, new Date() ) );
    } // if

    austinContext.getLocalContext().setPage( subMenu );

    // Starts the header timing span, which is ended after the breadcrumb and hidden page fields
    // are written.
    austinContext.getPerfLog().begin("Page::Header::"+austinContext.getPageURL(subMenu));

    // A display_look parameter rebuilds the look before getStyleSheet is read further down, so the
    // new look applies to this response.
    if( null != toUse.getParameter( "display_look" ) )
    {
        austinContext.getGUIContext().buildLook( toUse.getParameter( "display_look" ) );
    } // if

_writeText(response, out, _wl_block63,  _wl_block63Bytes);
if (LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale()))
      { 
_writeText(response, out, _wl_block64,  _wl_block64Bytes);
      }  
_writeText(response, out, _wl_block65,  _wl_block65Bytes);
out.print( String.valueOf(Tools.displayTitle(austinContext, subMenu)) );
_writeText(response, out, _wl_block66,  _wl_block66Bytes);
out.print( String.valueOf(Const.CHARSET_VALUE) );
_writeText(response, out, _wl_block67,  _wl_block67Bytes);
out.print( String.valueOf(UtilBean.getHeadFont()) );
_writeText(response, out, _wl_block68,  _wl_block68Bytes);
_writeText(response, out, _wl_block69,  _wl_block69Bytes);
_writeText(response, out, _wl_block70,  _wl_block70Bytes);
out.print( String.valueOf(austinContext.getGUIContext().getLook().getStyleSheet()) );
_writeText(response, out, _wl_block71,  _wl_block71Bytes);
out.print( String.valueOf(UtilBean.getAppFont(austinContext)));
_writeText(response, out, _wl_block72,  _wl_block72Bytes);
 
                // iMax is the inactivity limit in seconds, 1800 by default, and the warning comes
                // iMax/6 seconds before it. With 1800 the warning lead is 300 seconds, the timers
                // fire at (1800-300)*1000 = 1500000 ms and the message gets 300/60 = 5. Integer
                // division means a limit of 100 gives a lead of 16 and a message value of 0.
                int iMax = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"),30 * 60);
                int iWarnTime = iMax/6;

_writeText(response, out, _wl_block73,  _wl_block73Bytes);
out.print( String.valueOf((iMax-iWarnTime) * 1000) );
_writeText(response, out, _wl_block74,  _wl_block74Bytes);
out.print( String.valueOf(austinContext.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{ iWarnTime/60 + "" }))); 
_writeText(response, out, _wl_block75,  _wl_block75Bytes);
out.print( String.valueOf((iMax-iWarnTime) * 1000) );
_writeText(response, out, _wl_block76,  _wl_block76Bytes);
out.print( String.valueOf((iMax-iWarnTime) * 1000) );
_writeText(response, out, _wl_block77,  _wl_block77Bytes);
out.print( String.valueOf((iMax-iWarnTime) * 1000) );
_writeText(response, out, _wl_block78,  _wl_block78Bytes);
out.print( String.valueOf(austinContext.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{ iWarnTime/60 + "" } )));
_writeText(response, out, _wl_block79,  _wl_block79Bytes);
out.print( String.valueOf((iMax-iWarnTime) * 1000) );
_writeText(response, out, _wl_block80,  _wl_block80Bytes);
out.print( String.valueOf((iMax-iWarnTime) * 1000) ); 
_writeText(response, out, _wl_block81,  _wl_block81Bytes);
out.print( String.valueOf((iMax-iWarnTime) * 1000) );
_writeText(response, out, _wl_block82,  _wl_block82Bytes);
out.print( String.valueOf((iMax-iWarnTime) * 1000) );
_writeText(response, out, _wl_block83,  _wl_block83Bytes);
out.print( String.valueOf(UtilBean.getToolbarPos(austinContext) ) );
_writeText(response, out, _wl_block84,  _wl_block84Bytes);
 
    // sTitle wraps the breadcrumb table. sTableHead collects its cells, with ancestors prepended
    // one by one.
    StringBuffer sTitle = new StringBuffer();
    StringBuffer sTableHead = new StringBuffer();
    // initialize the menu structure
    TopMenu2 theMenu = austinContext.getMenu( subMenu );

    IColorScheme csColorScheme = austinContext.getGUIContext().getColorScheme( theMenu.getColorSchemeName( ) );


    sTitle.append( "<table cellspacing=0 cellpadding=1 border=0> <tr> " );

    
    //rendering the breadcumb
    sTableHead.append( "<td valign='middle' nowrap style='font-size:7pt' width='100%'>" );
    sTableHead.append( "<b><font color='#111111'>" );
    sTableHead.append( theMenu.getMainPageName( austinContext ) );
    sTableHead.append( "</font></b></td>" );

    // Walks up the parent chain. Each step prepends a link cell and a separator cell before the
    // cells already built, so the root ends up leftmost. For a chain A > B > C, the cells go from
    // C, to B|C, to A|B|C. The topmost menu shows getName(), and the other menus show their main
    // page name.
    while( theMenu.getParentMenu() != null )
    {                        
        theMenu = theMenu.getParentMenu();

        String sParentTitle = ( null == theMenu.getParentMenu() ) ? theMenu.getName() : theMenu.getMainPageName( austinContext );
        StringBuffer sTemp = sTableHead;
        sTableHead = new StringBuffer();
        sTableHead.append( "<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='" + 
                        austinContext.getPageURL( theMenu.getMainPageId() ) + 
                        "'><b><font color='#111111'>" + sParentTitle +
                        "</font></b></a></td>" );
        sTableHead.append("<td valign='middle'>" + csColorScheme.getSeparatorImgTag(austinContext) + "</td>");
        sTableHead.append(sTemp);
    } // while
         
             sTitle.append( sTableHead );

       sTitle.append( "</tr></table>"  );

_writeText(response, out, _wl_block85,  _wl_block85Bytes);

 // The Add-to-my-links script is written only for pages flagged as addable or bookmarkable.
 if( austinContext.getPageAddFlag( subMenu ) || austinContext.getPageBookmarkableFlag( subMenu ) )  // show 'Add to my links' dropdown menu
 {                                                                                                      // for any user who's got the page access action.
         // This HTML is passed through escapeForJS before it is written, because it lands inside a
         // single-quoted JS string argument.
         String sRightMenu =  new StringBuffer( "<a class=popupMenu target=rightframe href=\"")
                                .append(austinContext.getPageURL(subMenu))
                                .append("\">")
                                .append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" )
                                .append(austinContext.getPageTitle(subMenu)).append("</td></a>")
                                .toString();

_writeText(response, out, _wl_block86,  _wl_block86Bytes);
out.print( String.valueOf(austinContext.getPageId(subMenu) ) );
_writeText(response, out, _wl_block87,  _wl_block87Bytes);
out.print( String.valueOf(subMenu) );
_writeText(response, out, _wl_block88,  _wl_block88Bytes);
out.print( String.valueOf(StringUtils.escapeForJS(sRightMenu)) );
_writeText(response, out, _wl_block89,  _wl_block89Bytes);
 } // if

_writeText(response, out, _wl_block90,  _wl_block90Bytes);
out.print( String.valueOf(sTitle.toString()) );
_writeText(response, out, _wl_block91,  _wl_block91Bytes);
 // need the following for all the request that made
 // from the current page, if we need to know the page id, use it.

 out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
 // Writes the numeric page id and the page id string as hidden inputs.
 out.println("<input type=hidden name=pageStr value='" + austinContext.getPageId(subMenu) + "'>");

          // Closes the header timing span and opens the body span, which is closed after the body
          // whether or not it rendered.
          austinContext.getPerfLog().end("Page::Header::"+austinContext.getPageURL(subMenu));

            // Perf: Rendering doc
            austinContext.getPerfLog().begin("Page::Body::"+austinContext.getPageURL(subMenu));
            // An invalid context shows only the warning and skips the whole editor, including any
            // posted save. Setting the context valid again stops the warning carrying over to the
            // next page.
            if(austinContext.isValid() != true)
            {
                // Display no privilege message if there's no access
                out.println(austinContext.getGUIContext().getLook().startParagraph(subMenu, austinContext.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
                out.println(austinContext.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
                out.println(austinContext.getGUIContext().getLook().endParagraph());
                // set the context back to valid for the next page.
                austinContext.setValid(true);
            }
            else
            {

// The messages are JS-escaped because they land inside double-quoted JS strings in the
// smartrenderer script.
_writeText(response, out, _wl_block92,  _wl_block92Bytes);
out.print( String.valueOf(StringUtils.escapeForJS(austinContext.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())) );
_writeText(response, out, _wl_block93,  _wl_block93Bytes);
out.print( String.valueOf(StringUtils.escapeForJS(austinContext.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())) );
_writeText(response, out, _wl_block94,  _wl_block94Bytes);
// Writes the literal true or false for the isBidiUser flag, using the same bidi check as the html
// tag.
out.print( String.valueOf(LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale())? "true":"false" ));
_writeText(response, out, _wl_block95,  _wl_block95Bytes);
// Writes true only when Const.DEFAULT_LOCALE equals "ja_JP".
out.print( String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP")? "true":"false") );
_writeText(response, out, _wl_block96,  _wl_block96Bytes);
_writeText(response, out, _wl_block97,  _wl_block97Bytes);
_writeText(response, out, _wl_block98,  _wl_block98Bytes);
_writeText(response, out, _wl_block99,  _wl_block99Bytes);
// The localized messages fill the gaps in submitOBGForm, in the order name, description, the
// at-least-one-role rule and the reserved-name rule.
out.print( String.valueOf(austinContext.getMessage(ResourceList.ACG_INFO_NAME).toString()) );
_writeText(response, out, _wl_block100,  _wl_block100Bytes);
out.print( String.valueOf(austinContext.getMessage(ResourceList.ACG_INFO_DESCRIPTION).toString()) );
_writeText(response, out, _wl_block101,  _wl_block101Bytes);
out.print( String.valueOf(austinContext.getMessage(ResourceList.ACG_INFO_ATLEAST_ONE_ROLE_SELECTED).toString()) );
_writeText(response, out, _wl_block102,  _wl_block102Bytes);
out.print( String.valueOf(austinContext.getMessage(ResourceList.ACG_INFO_NAME_FOR_OBJECTGROUP).toString()) );
_writeText(response, out, _wl_block103,  _wl_block103Bytes);
 


    // Just a default back link...
    BackLink backLink = new BackLink(toUse);
    // The button bar starts with the back link, and the commit button is appended later when
    // editing is allowed.
    ButtonList buttonList = new ButtonList();
    buttonList.addButton(austinContext, backLink);

    // grab the parameters that is being passed to the page.
    String stempDoit = StringUtils.checkString(toUse.getParameter("doit"), "-1");
    // Both values default to "-1", and a missing doit2 takes doit's value. A post with
    // doit=obg_save and no doit2 therefore gives doit2 "obg_save". The hidden field keeps the
    // create mode "new_obg" from one round trip to the next.
    String doit2 = StringUtils.checkString(toUse.getParameter("doit2"), "-1");
    if (doit2.equals("-1"))
    {
        doit2 = stempDoit;
    }

    // set up the back link

    int obgId = Checks.checkObjectGroupId(toUse.getParameter("obg_id"));

    // The edit back link points at this page and carries obg_id as a hidden input. It is written
    // into edit_screens_form, so the popup can return to this group.
    BackLink editBackLink = backLink.addNewLink(Tools.getURL(austinContext, subMenu), 
                               austinContext.getMessage(ResourceList.ACG_INFO_EDIT_ACG).toString(),
                               "<input type=hidden name=obg_id value=" + 
                               obgId + ">");

    // The group starts empty, is replaced by the database row when the id is valid, and falls back
    // to empty again when no row matches.
    GenSecObgObjectGroup objectGroup = new GenSecObgObjectGroup();

    // This one privilege gates three things: the save branch, whether checkboxes are enabled, and
    // whether the commit button is shown.
    boolean fAllowEdit = austinContext.getSecurityContext().hasAccess(ObjectActionInfo.Security__modify_roles_access);
    // Set only when no valid group id was given and doit2 is "new_obg", meaning a new group is
    // being named.
    boolean fNewObgName = false; // bool to display message to check for unique name.

    boolean bIsAdmin = austinContext.getSecurityContext().isAdmin();
 
    if( !Checks.isObjectGroupIdValid(obgId) )
    {
        if (doit2.equals("new_obg"))
        {
           fNewObgName = true;
        }
    }
    else
    {
        // valid obgId
        objectGroup = GenSecObgObjectGroupTable.getById(austinContext, obgId);
        
        if( null == objectGroup ) // that's obviously an invalid role.
        {
            objectGroup = new GenSecObgObjectGroup();
        }
    } // if

    // all the object actions known to the system
	GenSecOacObjectAction[] oaa = ObjectActionInfo.getObjectActions();

    // A save runs only when doit is "obg_save" and the user may modify roles. Otherwise the post
    // is ignored and the page is simply redisplayed.
    if ("obg_save".equals(stempDoit) && fAllowEdit)
    {
        // save
        boolean fDoSave = true;
        boolean fNewObg = false;

        // Uses the posted name, or falls back to the stored name for an existing group or to the
        // "none available" message for a new one. The description below is chosen the same way.
        String sName = StringUtils.checkString(toUse.getParameter("obg_name"), (Checks.isObjectGroupIdValid(obgId) ? objectGroup.getName() : austinContext.getMessage(ResourceList.ACG_INFO_NONE_AVAILABLE).toString()));
        String sDescription = StringUtils.checkString(toUse.getParameter("obg_desc"), (Checks.isObjectGroupIdValid(obgId) ? objectGroup.getDescription() : austinContext.getMessage(ResourceList.ACG_INFO_NONE_AVAILABLE).toString()));

        // In new-name mode the name is looked up within the company. A free name starts a new
        // group and clears doit2, so the next post is no longer in create mode. A taken name
        // cancels the save and shows the choose-a-different-name message.
        if( fNewObgName )
        {
            objectGroup = GenSecObgObjectGroupTable.getByName(austinContext, sName, iCompanyId);            
            if( null == objectGroup )
            {
                objectGroup = new GenSecObgObjectGroup();
                fNewObg = true;

                if (doit2.equals("new_obg"))
                    doit2 = "";
            }
            else
            {
                // the name is already used; ask for a unique name.
                if (doit2.equals("new_obg"))
                   fDoSave = false;
            }
        }

        // Collects the privilege messages from every role, separated by <br>, and shows them after
        // the status line.
        String sError = "";

        if( fDoSave )
        {
            boolean fFailed;
            // All database work for the save is in this try. Any Exception rolls it back and
            // selects the failure message.
            try
            {
                // Company, name and description are set before the branch, so both the update path
                // and the insert path store them.
                objectGroup.setCompanyId( iCompanyId );
                objectGroup.setName(sName);
                objectGroup.setDescription(sDescription);
                // make sure this happens atomically
                austinContext.getDBContext().useTransaction();
                // Only an existing group, one with a valid id, goes through per-role
                // reconciliation. A new group skips straight to the insert step.
                if (Checks.isObjectGroupIdValid(objectGroup.getId()))
                {
                    // update an existing object group

                    String[][] saObjectGroups = QueryExec.getOrmByObgId(
                                                    austinContext, obgId, iCompanyId );

                    // Each row maps one role to one object action for this group. Column 0 holds
                    // the role id, column 1 the role name and column 2 an object action id. Rows
                    // of the same role must be adjacent for the last-row rule below.
                    int[] iaRoleId = new int[saObjectGroups.length];
                    // reconcile that there are changes to be updated.
                    for (int i = 0; i < saObjectGroups.length; i++)
                    {
                        // rows returned are indexed first by role id
                        int nRoleId = Checks.checkRoleId(saObjectGroups[i][0]);
                        // skip roles with admin access
                        if ( austinContext.getSecurityContext().hasAccessToObjectActionForRole(nRoleId, ObjectActionInfo.Admin__access ) )
                        {
                            continue;
                        }

                        String sobgId = "-1";
                        String soacId = saObjectGroups[i][2];

                        // only the last row of each role is processed
                        if (i < saObjectGroups.length - 1 && saObjectGroups[i][0].equals(saObjectGroups[i+1][0]))
                        {
                            String vv = saObjectGroups[i][2] + soacId;
                            continue;
                        }
						// Starts from the role's system-wide actions and then adds the actions
						// checked in this role's column, whose checkboxes are named
						// obg_cb_<roleId>_<action>.
						GenSecOacObjectAction[] oaa__ = austinContext.getSecurityContext().getSystemWideObjectTypeActionsForRole(Checks.checkRoleId(saObjectGroups[i][0]));
                        ArrayList alx = new ArrayList(oaa__.length);
                        GenSecOacObjectAction[] oaax = buildAccess(oaa, saObjectGroups[i][0], toUse);
                        for (int j = 0; j < oaax.length; ++j)
                        {
                            alx.add(oaax[j]);
                        }
                        // The privilege messages are generated from the checked actions alone,
                        // before the system-wide actions are appended to alx.
                        String sMsg = austinContext.getSecurityContext().generatePrivilegeMessages(Checks.checkRoleId(saObjectGroups[i][0]), obgId, alx);
                        if (!sMsg.equals(""))
                        {
                            if (!sError.equals(""))
                               sError = sError + "<br>";
                            sError += sMsg;
                        }

                        // Combines the checked actions with the system-wide ones. If toArray
                        // throws, the stack trace is printed and oaa__ keeps only the system-wide
                        // list.
                        alx.addAll(Arrays.asList(oaa__));
                        try
                        {
                            oaa__ = (GenSecOacObjectAction[])alx.toArray(new GenSecOacObjectAction[0]);
                        }
                        catch (Exception xyz)
                        {
                            xyz.printStackTrace();
                        }
                        // Replaces the role's actions for this group with the combined array, then
                        // refreshes the group's object types from the same array.
                        austinContext.getSecurityContext().replaceObjectActionsForRole( iCompanyId,
                                                                            Checks.checkRoleId(saObjectGroups[i][0]),
                                                                            oaa__, obgId );
                        austinContext.getSecurityContext().updateObjectTypesForObjectGroup(iCompanyId, oaa__, obgId);
                    }

                    // finally save the object group details.
                    austinContext.getSecurityContext().updateObjectGroup(objectGroup);

                } // if

                // Reads the role chosen in the new_role dropdown. The dropdown's first option
                // carries ROLE_ID_DEFAULT_VALUE.
                int nRoleId = Checks.checkRoleId(toUse.getParameter("new_role"));

                // if a valid role is entered, or a new object group is being created,
                // insert the object group with the checked actions for that role.
                if (Checks.isRoleIdValid(nRoleId) || fNewObg)
                {
                     obgId = austinContext.getSecurityContext().insertObjectGroup(objectGroup);
                     // The "new" column's checked actions become the chosen role's actions and the
                     // basis for the group's object types.
                     GenSecOacObjectAction[] oaaNew = buildAccess(oaa, "new", toUse);
                     austinContext.getSecurityContext().updateObjectActionsForRole( iCompanyId, nRoleId, buildAccess(oaa, "new", toUse), obgId );
                     // update the object types
                     austinContext.getSecurityContext().updateObjectTypesForObjectGroup(iCompanyId, oaaNew, obgId);

                }
                // Commits all the role and group changes together. Only after the commit is the
                // ACG selection cache cleared, so later readers see the saved state.
                austinContext.getDBContext().commit();

                CtgView.clearSelectionACGCache();
                fFailed = false;
            }
            catch( Exception e )
            {
                fFailed = true;
                // rollback all changes since the last commit/rollback
                austinContext.getDBContext().rollback();
            } // try-catch

            if( fFailed )
            {
                // The message wording is chosen by whether obgId is a valid id at this point,
                // which after an insert is the inserted id. It reads "updating" or "saving" on
                // failure and "updated" or "saved" on success.
                if( Checks.isObjectGroupIdValid(obgId) )
                    out.println(UtilBean.showError(austinContext, austinContext.getMessage(ResourceList.ACG_INFO_PROBLEM_UPDATING_ACG).toString() ));
                else
                    out.println(UtilBean.showError(austinContext, austinContext.getMessage(ResourceList.ACG_INFO_PROBLEM_SAVING_ACG).toString() ));       
            } // if
            else
            {
                if( Checks.isObjectGroupIdValid(obgId) )
                    out.println(UtilBean.showResult(austinContext, austinContext.getMessage(ResourceList.ACG_INFO_ACG_SUCCESSFULLY_UPDATED).toString() ));
                else
                    out.println(UtilBean.showResult(austinContext, austinContext.getMessage(ResourceList.ACG_INFO_ACG_SUCCESSFULLY_SAVED).toString() ));
            } // if-else
            // The privilege messages are shown after the status line and only when at least one
            // role produced one.
            if (null != sError)
            {
                if (!sError.equals(""))
                {
                    out.println(UtilBean.showResult(austinContext, sError));
                }
            }
        }
        else
        {
            // ask to use a unique obg name.
            out.println( UtilBean.showError(austinContext, 
                                austinContext.getMessage(ResourceList.ACG_INFO_CHOOSE_DIFFERENT_ROLE_NAME, new Object[]{ sName })
                                .toString() ));
        } // if-else
    }

// Opens obg_form, with its action and hidden fields filled from this request's state, so the next
// post returns to the same group and mode.
_writeText(response, out, _wl_block104,  _wl_block104Bytes);
out.print( String.valueOf(Tools.getURL(austinContext, subMenu) ) );
_writeText(response, out, _wl_block105,  _wl_block105Bytes);
out.print( String.valueOf(StringUtils.escapeForHTML(doit2))  );
_writeText(response, out, _wl_block106,  _wl_block106Bytes);
out.print( String.valueOf( obgId+ "")  );
_writeText(response, out, _wl_block107,  _wl_block107Bytes);
// The back link's hidden fields go inside obg_form, so the navigation state is posted along with
// each save.
out.print( String.valueOf(backLink.getIntoForm()) );
_writeText(response, out, _wl_block108,  _wl_block108Bytes);
 

    // The mappings are queried again after any save, so the table shows what was stored rather
    // than what was posted.
    String[][] saObjectGroups = QueryExec.getOrmByObgId( austinContext,
                                                         obgId, iCompanyId );

    ArrayList alRoleStrs = new ArrayList(saObjectGroups.length);


    // Counts the mapping rows that will get a column. These are rows of roles without admin
    // access, or every row when the current user is an admin. Rows are counted, not distinct
    // roles.
    for(int i = 0; i < saObjectGroups.length; i++)
    {
        int nRoleId = Checks.checkRoleId(saObjectGroups[i][0]);
        if ( !austinContext.getSecurityContext().hasAccessToObjectActionForRole(nRoleId, ObjectActionInfo.Admin__access ) || bIsAdmin) // add only if not super user
        {
            alRoleStrs.add(nRoleId + "");
        } // if
    } // for

                                                 
    int nSize = alRoleStrs.size();

    int[] iaRoleIds = new int[nSize];
    // saRoles keeps columns 0 to 3 of each shown row, and iaRoleIds keeps its role id at the same
    // index.
    String[][] saRoles = new String[nSize][5];

    int j = 0;
    // Applies the same filter as the counting loop, so j ends equal to nSize. The two conditions
    // must stay identical, or the arrays overrun or are left partly empty.
    for( int i = 0; i < saObjectGroups.length; i++ )
    {
        int nRoleId = Checks.checkRoleId( saObjectGroups[i][0] );

        // exclude super user role
        if (!austinContext.getSecurityContext().hasAccessToObjectActionForRole(nRoleId, ObjectActionInfo.Admin__access ) || bIsAdmin)
        {
            saRoles[j] = new String[5];
            iaRoleIds[j] = nRoleId;
            for( int k = 0; k < 4; k++ )
            {
                saRoles[j][k] = saObjectGroups[i][k];
            } // for
            j++;
        } // if
    } // for

    // collect the roles not yet mapped to this object group so one can be added.
    GenSecRolRole[] aaRoles = GenSecRolRoleTable.getByCompany(austinContext, iCompanyId);

    boolean fMatch = false;

    ArrayList oRoleIds = new ArrayList(aaRoles.length);

    for( int i = 0; i < aaRoles.length; i++ )
    {
        GenSecRolRole role = aaRoles[i];
        int nRoleId = role.getRoleId();

        if (!austinContext.getSecurityContext().hasAccessToObjectActionForRole(nRoleId, ObjectActionInfo.Admin__access))
        {
            fMatch = false;

            // j is reused as a loop index here and then recomputed as the column count further
            // down.
            for( j = 0; j < nSize; j++ )
            {
                if( iaRoleIds[j] == nRoleId )
                {
                    fMatch = true;
                } // if
            } // for
            if( !fMatch )
            {
                oRoleIds.add( role );
            } // if
        } // if
    } // for
    
		
    // From here on fMatch means that at least one role can still be added, which decides whether
    // the add-role column exists.
    fMatch = ( 0 != oRoleIds.size() );

    // One label column, one column per shown row, and one more when roles can be added. For
    // example, 2 rows with addable roles give 4 columns. No rows and nothing addable gives 1,
    // which is raised to 2 so the name and description rows still have a value column.
    j = 1 + nSize + ( fMatch ? 1 : 0 );

    // if no range, still at least one element.
    if (j == 1)
        j = 2;


    // 1st col is for the names, n+1 is for  the additional possible role
    // set the title of the table. 
     
    TableBean tableBean = new TableBean( null, austinContext, subMenu, 
                                         austinContext.getMessage(ResourceList.ACG_INFO_ACG_DETAILS).toString(),
                                         j, null, null, "");


    tableBean.startTable(false);

    // can't edit the default object group

    String sDisabled = "";
    // The default group's name and description fields are disabled. Disabled fields are not
    // submitted, so a save takes the fallback that was passed to checkString for them.
    if (objectGroup.getId() == austinContext.getSecurityContext().getDefaultObjectGroupId())
    {
       sDisabled = "disabled";
    }

    // new field. enter the name of the object group
    String sSpan = "colspan=" + (j - 1);

    String[] aValueL = new String[2];
    String[] aSpanL = new String[]{ "", sSpan };

    aValueL[0] = austinContext.getMessage(ResourceList.ACG_INFO_NAME).toString() + "&nbsp" + austinContext.getImageString(ResourceList.ADMINISTRATION_IMAGE_NODE_ATTRIB_REQUIRED, 
                            austinContext.getMessage(ResourceList.ACG_INFO_NAME).toString(), 16, 16, "absmiddle", 0) + "&nbsp";
    // The stored name is HTML-escaped into the value attribute, so quotes and angle brackets
    // cannot end the attribute early.
    aValueL[1] = "<input class=\"form\" type=text name=obg_name" + 
                        " size=80 value=\""+
                        StringUtils.escapeForHTML(String.valueOf(objectGroup.getName())) + "\" " + sDisabled + ">";

    tableBean.addRow( aValueL, aSpanL );

    // new field. enter the obg desc
   
    aValueL[0] = austinContext.getMessage(ResourceList.ACG_INFO_DESCRIPTION).toString() + "&nbsp" + austinContext.getImageString(ResourceList.ADMINISTRATION_IMAGE_NODE_ATTRIB_REQUIRED, 
                            austinContext.getMessage(ResourceList.ACG_INFO_DESCRIPTION).toString(), 16, 16, "absmiddle", 0) + "&nbsp";
    
    // The description is passed through getRidOfLessThan and then HTML-escaped before it is placed
    // inside the textarea.
    aValueL[1] = "<textarea class=\"form\" cols=60 rows=5 name=obg_desc "+sDisabled+">" +
                            StringUtils.escapeForHTML(StringUtils.getRidOfLessThan(objectGroup.getDescription())) +
                            "</textarea>";

    tableBean.addRow( aValueL, aSpanL );

    // Index 0 will hold the object type label, indexes 1 to nSize the role names, and index j-1
    // the add-role dropdown when fMatch is true.
    String[] aValueR = new String[j];

    // for each role, place them at the horizontal level.
    for( int k = 0; k < nSize; k++ )
    {
        // Each role header shows the escaped role name, with a tooltip naming the role's
        // privileges for this group. A null name leaves the tooltip empty.
        aValueR[k+1] = "<map title=\"" + 
             ( (null == saRoles[k][1] )? "" : 
                StringUtils.escapeForHTML(austinContext.getMessage(ResourceList.ACG_INFO_PRIVILEGES_FOR_ROLE, new Object[]{ saRoles[k][1], objectGroup.getName() }).toString()) ) + "\">" +
                StringUtils.escapeForHTML(String.valueOf(saRoles[k][1])) + "</map>" ;
    } // for

    // if there are new rows to be added for roles
    if (fMatch)
    {
        // there are roles that have not been allocated to this object group.
        String[] phName = new String[oRoleIds.size() + 1];
        // Entry 0 is a blank label with the default role value, so "no role" is preselected. The
        // following entries pair role names with role ids.
        String[] phValue = new String[oRoleIds.size() + 1];
        // put a blank line for the label role name
        phName[0] = "";
        phValue[0] = GenSecRolRoleTable.ROLE_ID_DEFAULT_VALUE + "";

        // get the display names and values
        for (int k = 0; k < oRoleIds.size(); k++)
        {
             GenSecRolRole oRole = (GenSecRolRole) oRoleIds.get(k);
             phName[k+1] = oRole.getRoleName();
             phValue[k+1] = oRole.getRoleId() + "";
        } // for
        
        // add the role range.
        String sNRI = "new_role";

         // The dropdown is named new_role, matching both the submitOBGForm check and the parameter
         // read during a save.
         aValueR[j-1] = austinContext.getMessage(ResourceList.ACG_INFO_ROLE).toString() + UtilBean.dropDown( austinContext,
            sNRI, phValue, phName, GenSecRolRoleTable.ROLE_ID_DEFAULT_VALUE + "","")  + "&nbsp" + 
            austinContext.getImageString(ResourceList.ADMINISTRATION_IMAGE_NODE_ATTRIB_REQUIRED, 
                              austinContext.getMessage(ResourceList.ACG_INFO_ROLE).toString(), 16, 16, "absmiddle", 0) + "&nbsp";
    } // if


    // Lists the object types to show. Admin and ObjectType types are skipped, as are types named
    // with the "PAGE_OBJ_" prefix and types whose default group flag is "Y".
    ArrayList alObjectTypes = ObjectTypeInfo.getObjectTypeIds();

    for (int i = 0; i < alObjectTypes.size(); i++)
    {
       int nId = ((Integer)alObjectTypes.get(i)).intValue();
       if (nId == ObjectTypeInfo.Admin || nId == ObjectTypeInfo.ObjectType)
       {
          continue;
       }
     
       GenSecObtObjectType obElement = ObjectTypeInfo.getObjectType(nId);
       if (null != obElement && obElement.getName().indexOf("PAGE_OBJ_") != 0 && !obElement.getDefaultObg().equals("Y"))
       {
          // Show the name of the object type. The description appears
          // when you hover over a link.
          String sDescription = obElement.getDesc();
          // The displayed type name comes from a message resource whose id is derived from the
          // type's name.
          String sTypeModify = austinContext.getMessage(ResourceList.getId(GenLocale.getObjectTypeNameMsg(obElement.getName()))).toString();
          aValueR[0] = "<map title=\"" + ((null == sDescription) ? "" : sDescription) + "\">" + sTypeModify +
                                "</map>";
          // The first header row carries the role names and the dropdown. aValueR is then replaced
          // by a fresh array, so later headers carry only their type label.
          tableBean.addHeader( aValueR );
          if (i != 0 && fMatch)
          {
              aValueR[j - 1] = "";
          }
    
           aValueR = new String[j];

           ArrayList alObjectActions = ObjectTypeInfo.getObjectActionsForObjectType(nId);
           // Each action of the type becomes one row. Ids with no action definition are skipped.
           for (int k = 0; k < alObjectActions.size(); k++)
           {
                int oacID = ((Integer)alObjectActions.get(k)).intValue();
                GenSecOacObjectAction element = ObjectActionInfo.getObjectAction(oacID);
                if (null == element)
                {
                     continue;
                }

                String oaName = element.getName();
				aValueR[0] = ObjectTypeActionsView.getDisplayNameForObjectAction(oaName, austinContext);
                // Follows the same last-row rule as the save loop, so only a role's last mapping
                // row gets a checkbox. Earlier rows of the same role leave their cell null.
                for( int l = 0; l < nSize; l++ )
                {
                  String nRoleId = saRoles[l][0];
                  
                  String vv = "-1";
                  String soacId = saRoles[l][2];

                  // only the last row of each role gets a checkbox
                  if (l < nSize - 1 && nRoleId.equals(saRoles[l+1][0]))
                  {
                        String vv2 = saRoles[l][2] + soacId;
                        continue;
                  }

                  // The role id string is parsed for the admin check. A non-numeric id would
                  // throw, and the inner catch would then redirect to the error page.
                  int nRoleX = Integer.parseInt(nRoleId);
                  boolean fAdmin4Role = (austinContext.getSecurityContext().hasAccessToObjectActionForRole(nRoleX, ObjectActionInfo.Admin__access));
                  // The box starts checked when the mapping row's action id in column 2 grants
                  // this action.
                  boolean fChecked = austinContext.getSecurityContext().hasAccessToObjectAction(soacId, oacID);
                  // Named from the role id and the action name, so that buildAccess(oaa, roleId,
                  // ...) finds it on the next save.
                  String vv2 = getCheckBoxName(oaName, nRoleId);
                  // Some of the roles have all the privileges and we don't
                  // want them changed. (Need Modify access to object to be able
                  // to change privileges.)
                  if (fAllowEdit && !fAdmin4Role)
                  {
                      // allow changes
                      aValueR[l + 1] = "<input type=checkbox name=" + vv2 + 
                                   ( fChecked ? " checked" : "" ) + 
                                   ">";
                  }
                  else
                  {
                       // if not allowed to edit then disable fields.
                      aValueR[l + 1] = "<input type=checkbox name=" + vv2 + ( fChecked ? " checked" : "" ) + " disabled>";
                  }
                } // for

                // The add-role column always starts unchecked. It is named with the "new" key that
                // the insert step reads.
                if( fMatch )
                {                   
                    if (fAllowEdit)
                    {
                        String vv = getCheckBoxName(oaName, "new");
                        aValueR[j - 1] = "<input type=checkbox name=" + vv + ">";
                    }
                    else
                    {
                        aValueR[j - 1] = "";
                    }
                } // if
         
                // put the name of the object with its value here

                tableBean.addRow( aValueR );
                // A fresh array for every row keeps cells from one action from carrying into the
                // next.
                aValueR = new String[j];
           } // for

       } // if
    } // for

    out.println( tableBean.displayTable() );

    if (fAllowEdit)
    {

       // stempDoit and doit2 are escaped for JS and then for HTML, because they sit inside JS
       // string literals within an HTML attribute.
       buttonList.addButton(UtilBean.getSubmitButtonJS(austinContext,
                                                austinContext.getImage(ResourceList.COMMON_IMAGE_COMMIT_BUTTON),
                                                austinContext.getMessage(ResourceList.ACG_INFO_COMMIT_ACG_TO_ROLE_MAPPING).toString(),
                                                "onclick='submitOBGForm(\"" + StringUtils.escapeForHTML(StringUtils.escapeForJS(stempDoit)) + "\", \"" + StringUtils.escapeForHTML(StringUtils.escapeForJS(doit2)) + "\"); return false'", true, null));

    }

_writeText(response, out, _wl_block109,  _wl_block109Bytes);
// The edit-screens form posts to the screen-access popup page.
out.print( String.valueOf(Tools.getURL(austinContext, ResourceList.PAGE_OBJ_EDIT_SCREEN_ACCESS_POPUP) ) );
_writeText(response, out, _wl_block110,  _wl_block110Bytes);
out.print( String.valueOf(editBackLink.getIntoForm()) );
_writeText(response, out, _wl_block111,  _wl_block111Bytes);
// The scroller takes the button list, and the buttons themselves are also written as text right
// after it.
out.println(austinContext.getGUIContext().getLook().getScroller(subMenu, buttonList));
_writeText(response, out, _wl_block112,  _wl_block112Bytes);
out.print( String.valueOf(buttonList) );
_writeText(response, out, _wl_block113,  _wl_block113Bytes);
_writeText(response, out, _wl_block114,  _wl_block114Bytes);
_writeText(response, out, _wl_block115,  _wl_block115Bytes);
_writeText(response, out, _wl_block116,  _wl_block116Bytes);
_writeText(response, out, _wl_block117,  _wl_block117Bytes);

                }  
              // Ends the body timing span whether the editor or the warning was rendered.
              austinContext.getPerfLog().end("Page::Body::"+austinContext.getPageURL(subMenu));

_writeText(response, out, _wl_block118,  _wl_block118Bytes);
 
            try 
            { 
                // Stops the timer and appends the server milliseconds to sPerformance inside the
                // footer script, then records them for the page. Any failure here is printed and
                // ignored, so the footer still completes.
                t.stop(); 
                out.println("sPerformance += \"[Server (ms): " + t.getDiff() + "]\";"); 
                AustinPerformance.update(subMenu, t.getDiff());
            } 
            catch (Throwable e) 
            { 
                e.printStackTrace(); 
            }
            
_writeText(response, out, _wl_block119,  _wl_block119Bytes);
// The look's bottom row is written just before the closing body and html tags.
out.println(austinContext.getGUIContext().getLook().displayBottomRow(subMenu));
_writeText(response, out, _wl_block120,  _wl_block120Bytes);
_writeText(response, out, _wl_block121,  _wl_block121Bytes);
_writeText(response, out, _wl_block122,  _wl_block122Bytes);
_writeText(response, out, _wl_block123,  _wl_block123Bytes);
_writeText(response, out, _wl_block124,  _wl_block124Bytes);
_writeText(response, out, _wl_block125,  _wl_block125Bytes);
_writeText(response, out, _wl_block126,  _wl_block126Bytes);
_writeText(response, out, _wl_block127,  _wl_block127Bytes);
_writeText(response, out, _wl_block128,  _wl_block128Bytes);
_writeText(response, out, _wl_block129,  _wl_block129Bytes);
_writeText(response, out, _wl_block130,  _wl_block130Bytes);
_writeText(response, out, _wl_block131,  _wl_block131Bytes);
_writeText(response, out, _wl_block132,  _wl_block132Bytes);
_writeText(response, out, _wl_block133,  _wl_block133Bytes);

              }
              catch (Throwable austinE)
              {
                  // redirect to the static error page in the user's locale.
                  String sLocale = StringUtils.checkString( austinContext.getSecurityContext().getUserSettingValue( UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE" ), "" );
                  // The default error output is a script that sends the top window to the static
                  // error page. It passes the user's locale setting, or an empty string when no
                  // setting is found.
                  String sURL = "<script language=\"JavaScript\">\ntop.document.location.href = \"";
                  sURL += Tools.getURL( austinContext, ResourceList.PAGE_OBJ_STATIC_ERROR ) + "?locale=" + sLocale + "\"\n";
                  sURL += "</script>\n";


                  try
                  {
                      // Only failures that are not AustinException are logged here.
                      if( !(austinE instanceof AustinException) )
                      {
                        Logger.getLogger("jsp.footer").error("Not an AustinException", austinE);
                      }
                      // When exception_visible is "true" and the context is Austin, the stack
                      // trace is shown as an error panel instead of the redirect script.
                      if ("true".equals(Configuration.getValue("exception_visible", "")) && austinContext.isAustin())
                      {
                          CharArrayWriter sw = new CharArrayWriter(1000);
                          PrintWriter pw = new PrintWriter(sw);
                          austinE.printStackTrace(pw);

                          sURL = UtilBean.showError(austinContext, sw.toString());

                          pw.close();
                      }
                  }
                  catch (Throwable e){}
                  finally
                  {
                      // Printed from the finally block, so the redirect, or the trace when
                      // exceptions are visible, is written even if building the trace failed.
                      out.println(sURL);
                  } // try-catch
             }
             finally
             {
                  try
                  {
                      // The DB context is cleaned up first, and a new transaction is then opened
                      // so that the performance dump is committed on its own.
                      austinContext.getDBContext().cleanUp();

                      austinContext.getPerfLog().end("Page::"+austinContext.getPageURL(subMenu));
                        
                      austinContext.getDBContext().useTransaction();
                           
                          // update performance monitoring info
                      int pid = austinContext.getPerfLog().dump();

                      try
                      {
                         // The profile link appears only when the session holds PERF_POPUP and
                         // flag is non-zero. It opens the profile analysis page for the id
                         // returned by dump().
                         if((austinContext.getSessionContext().getFromSession("PERF_POPUP") != null) && (flag != 0))
                         {
                            String sURL = Tools.getURL(austinContext, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + pid;

                            String sSubMitJS = UtilBean.getSubmitButtonJS(austinContext, "<b><u> Page Profile </u></b>",
                                                                         "onClick=\"openTrigoPopupWin('" + sURL + "'); return false;\"", false, null);
                            out.println(UtilBean.showResult(austinContext, "Profile info for " + pid + " ready at " + sSubMitJS));
                         } // if
                      }
                      catch( Throwable e )
                      {
                          Logger.getLogger("jsp.footer").error("Could not display popup", e);
                      } // try-catch

                      // Commits the performance dump. On failure it rolls back and logs, and the
                      // finally cleans the DB context either way.
                      austinContext.getDBContext().commit();
                  }
                  catch (Throwable austinE)
                  {
                      austinContext.getDBContext().rollback();              

                      austinE.printStackTrace();
                      Logger.getLogger("jsp.footer").error("Performance: rollback", austinE);
                  }
                  finally
                  {
                      austinContext.getDBContext().cleanUp();                 
                  } // try-catch-finally

                // unregister the jsp
                FuzaoThread.unregisterThread();

        } // try-catch-finally

       // Some code may have stored a forward URL in the GUI context during this request. If so,
       // the page output is replaced by a forward to that URL.
       if( ( null != austinContext ) &&
           ( null != austinContext.getGUIContext() ) &&
           ( austinContext.getGUIContext().isJSPForwardSet() ) )
       {
            // Check for parameters
            StringBuffer sbParams = new StringBuffer("");
            HashMap parameters = austinContext.getGUIContext().getJSPForwardParams();
            if(null != parameters && parameters.size() > 0)
            {
                int count = 0;
                Iterator iter = parameters.entrySet().iterator();
                while (iter.hasNext())                
                {
                    Map.Entry entry = (Map.Entry) iter.next();
                    // The first parameter is joined with "?" and the rest with "&". For example,
                    // {a=1, b=2} gives "?a=1&b=2", in whatever order the HashMap iterates.
                    if (count == 0)
                    {
                        sbParams.append("?" + entry.getKey() + "=" + entry.getValue() + "");
                    }
                    else
                    {
                        sbParams.append("&" + entry.getKey() + "=" + entry.getValue() + "");
                    }
                    count++;
                }
            }

            // perform a forward. first get the forwardURL
            String sParam = new String(sbParams.toString().getBytes("UTF-8"), "ISO8859-1");
            sParam = austinContext.getGUIContext().getJSPForwardURL() + sParam;
            // reset the url
            austinContext.getGUIContext().setJSPForwardURL( null );
            // clear the output stream
            out.clear();
            // forward to the new page.
            pageContext.forward(sParam);
            return;
        } // if
  
     
_writeText(response, out, _wl_block134,  _wl_block134Bytes);
_writeText(response, out, _wl_block135,  _wl_block135Bytes);
_writeText(response, out, _wl_block136,  _wl_block136Bytes);
  } catch( Throwable t ) {
   // Pops any nested body writers back to the original one, so the page exception handler writes
   // to the real response.
   while( out != null && out != _jspx_out ) {
       out = pageContext.popBody();
   }
    ((PageContextImpl) pageContext).handlePageException(t);
  }
    }
  
  
}
