/*
 * Serves the catalog area's left navigation pane as HTML: it finds or creates the session's
 * AustinContext, forwards to login when the security context is invalid, checks view permission,
 * then writes head scripts, a user and company banner, a module selector and a script that
 * rebuilds the user's saved module windows from database rows. Static markup goes through
 * _writeBytes, which pairs each literal with its pre-encoded bytes. Nested catches replace output
 * with an error redirect script. A finally block ends performance logging, commits or rolls back
 * the database context and unregisters the thread, and only then does a forward URL stored in the
 * GUI context take effect.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.db.QueryExec;
import com.ibm.ccd.common.enums.gen.LeftPaneModuleTypeEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenPerLftLeftnav;
import com.ibm.ccd.common.gendb.GenPerLftLeftnavTable;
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
import com.ibm.ccd.common.web.webactions.gen.CatItemListWA;
import com.ibm.ccd.common.web.webactions.gen.CategoryDataEntryWA;
import com.ibm.ccd.common.web.webactions.gen.EditCategoryInDataEntryScreenWA;
import com.ibm.ccd.common.web.webactions.gen.EditCategoryWA;
import com.ibm.ccd.common.web.webactions.gen.ModifyItemInDataEntryScreenWA;
import com.ibm.ccd.common.web.webactions.gen.ModifyItemWA;
import com.ibm.ccd.common.web.webactions.gen.ModifyUserInDataEntryScreenWA;
import com.ibm.ccd.common.web.webobjects.controls.SelectInputCtrl;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.modules.common.LeftPane;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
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
 * Servlet that renders the page in _jspService. Implementing StaleIndicator lets the container
 * ask, through _isStale or _staticIsStale, whether the page source or any listed include fragment
 * has changed since the times recorded here.
 */
public final class __ctg_left_nav_pane extends JspBase implements StaleIndicator {

  /**
   * Page object id for this page. It drives the permission check, the page URL used for thread
   * registration and performance labels, the title, the form action and the login forward
   * decision. It is static and shared by all requests, and the shown code only reads it.
   */
  static int subMenu = ResourceList.PAGE_OBJ_CTG_LEFT_NAV_PANE;

  /**
   * Cleared by getBytes when ISO8859_1 is not supported. Once false, _writeBytes takes the print
   * path for every block, so the null arrays getBytes then returns are never written. It is
   * declared before the byte arrays on purpose: static initializers run in textual order, so this
   * true is set before any getBytes call. If it came after them, it would overwrite a false
   * already recorded.
   */
  private static boolean _wlw_encodedBytesOk = true;

  /**
   * Encodes one literal for the fast write path. On UnsupportedEncodingException it flags the
   * failure and returns null instead of throwing. An exception thrown here would escape the
   * class's static initialization and leave the servlet unusable. _originalEncoding can be read
   * here even though it is declared further down, because it is a compile-time String constant and
   * is inlined.
   */
  private static byte[] getBytes(String s) {
    try {
      return s.getBytes(_originalEncoding);
    } catch (UnsupportedEncodingException e) {
      _wlw_encodedBytesOk = false;
      return null;
    }
  }

  /**
   * Each _wl_blockN array holds the same text as the literal passed next to it in _jspService. The
   * two must stay identical, because _writeBytes sends the bytes on the fast path and the string
   * on the fallback path. Changing only one of them makes the output depend on the response
   * encoding.
   */
  private final static byte[] _wl_block0Bytes = getBytes("<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Vendor\n- 5724-I68\n-\n- (C) Copyright Example Vendor 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n- {COPYRIGHT-END} -->\n\n");

  private final static byte[] _wl_block1Bytes = getBytes("\n");

  private final static byte[] _wl_block2Bytes = getBytes("\n");

  private final static byte[] _wl_block3Bytes = getBytes("\n");

  private final static byte[] _wl_block4Bytes = getBytes("\n");

  private final static byte[] _wl_block5Bytes = getBytes("\n");

  private final static byte[] _wl_block6Bytes = getBytes("\n");

  private final static byte[] _wl_block7Bytes = getBytes("\n");

  private final static byte[] _wl_block8Bytes = getBytes("\n\n");

  private final static byte[] _wl_block9Bytes = getBytes("\n\n");

  private final static byte[] _wl_block10Bytes = getBytes("\n");

  private final static byte[] _wl_block11Bytes = getBytes("\n");

  private final static byte[] _wl_block12Bytes = getBytes("\n");

  private final static byte[] _wl_block13Bytes = getBytes("\n");

  private final static byte[] _wl_block14Bytes = getBytes("\n");

  private final static byte[] _wl_block15Bytes = getBytes("\n");

  private final static byte[] _wl_block16Bytes = getBytes("\n");

  private final static byte[] _wl_block17Bytes = getBytes("\n");

  private final static byte[] _wl_block18Bytes = getBytes("\n\n");

  private final static byte[] _wl_block19Bytes = getBytes("\n\n");

  private final static byte[] _wl_block20Bytes = getBytes("\n\n\n");

  /**
   * The opening of the html element is split into three blocks so the RTL attribute in the next
   * block can be written or skipped between them, depending on the locale.
   */
  private final static byte[] _wl_block21Bytes = getBytes("\n<html ");

  private final static byte[] _wl_block22Bytes = getBytes(" dir=\"RTL\" ");

  private final static byte[] _wl_block23Bytes = getBytes(">\n");

  private final static byte[] _wl_block24Bytes = getBytes("\n");

  private final static byte[] _wl_block25Bytes = getBytes("\n");

  private final static byte[] _wl_block26Bytes = getBytes("\n\n");

  private final static byte[] _wl_block27Bytes = getBytes("\n");

  private final static byte[] _wl_block28Bytes = getBytes("\n");

  private final static byte[] _wl_block29Bytes = getBytes("\n");

  private final static byte[] _wl_block30Bytes = getBytes("\n");

  private final static byte[] _wl_block31Bytes = getBytes("\n");

  private final static byte[] _wl_block32Bytes = getBytes("\n\n");

  private final static byte[] _wl_block33Bytes = getBytes("\n\n");

  private final static byte[] _wl_block34Bytes = getBytes("\n\n<html ");

  private final static byte[] _wl_block35Bytes = getBytes(" dir=\"RTL\" ");

  /**
   * The markup is cut at the title and charset positions so _jspService can print the localized
   * title and the charset value between these blocks.
   */
  private final static byte[] _wl_block36Bytes = getBytes(">\n<head>\n<title>");

  private final static byte[] _wl_block37Bytes = getBytes("</title>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=");

  private final static byte[] _wl_block38Bytes = getBytes("\">\n");

  private final static byte[] _wl_block39Bytes = getBytes("\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\n<script src=\"/js/tools.js\"></script>\n\n\n<script>\nvar left_frame_col = parent.document.all.top_frameset.cols;\nvar toggle = false;\n\nfunction toggleContents(bool)\n{\n    if (bool)\n        parent.document.all.top_frameset.cols = left_frame_col; // Display the table of contents\n    else\n    {\n        left_frame_col = parent.document.all.top_frameset.cols;\n        parent.document.all.top_frameset.cols = \"0,*\";\n    }\n    // Hide the table of contents\n    //(\"<td><a href='' onclick='toggleContents(toggle); return false;'><img src='/images/newlook/toggle_left_nav_bar.gif' height=18 width=7 border='0'></a></td>\");\n    toggle = !toggle;\n}\n</script>\n");

  private final static byte[] _wl_block40Bytes = getBytes("\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n");

  private final static byte[] _wl_block41Bytes = getBytes("\n\n");

  private final static byte[] _wl_block42Bytes = getBytes("\n\n");

  private final static byte[] _wl_block43Bytes = getBytes("\n\n</head>\n<body bgcolor=\"#ffffff\" onload='doInitialStuff()' leftmargin=0 rightmargin=0 topmargin=0 bottommargin=0 marginwidth=0 marginheight=0 onresize=\"if(document.all.catnavdiv.style.overflowX !=  'auto')document.all.catnavdiv.style.overflowX = 'auto';\">\n<table border=0 cellspacing=0 cellpadding=0 width='100%' height='100%'>\n<tr>\n<td height=18 width=100%>\n\n<table border=0 cellspacing=0 cellpadding=0 width=100%>\n<td height=18 width=100% bgcolor='c4c4c4' align=right>\n\n");

  private final static byte[] _wl_block44Bytes = getBytes("\n\n</td></tr></table>\n\n</td>\n</tr><tr>\n<td bgcolor=000000></td>\n</tr>\n\n\n<script language=\"JavaScript\">\n    var pagectx = new Object();\n</script>\n\n<tr bgcolor='#d4d4d4'><td>\n");

  private final static byte[] _wl_block45Bytes = getBytes("\n\n");

  /**
   * Opens a JavaScript string literal. The configuration value is printed between this block and
   * the next one, and the next block closes the quote.
   */
  private final static byte[] _wl_block46Bytes = getBytes("\n\n<script>\nvar GB18030_enabled='");

  private final static byte[] _wl_block47Bytes = getBytes("';\n//to pass this setting to AttributePicker.js\n</script>\n\n<script src=\"/js/includefiles/ccd_content/ctg_left_nav_pane_jsp_include.jsp\" ></script>\n\n");

  private final static byte[] _wl_block48Bytes = getBytes("\n\n<script language=\"JavaScript\" src=\"/js/includefiles/js/rightpane_jsp_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/menu_jsp_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/ccdTree_js_include.jsp\" ></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/utils_js_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/Module_js_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/LeftPaneModuleWindow_js_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/bookMarks_js_include.jsp\" ></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/selectionsModule_jsp_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/lastVisitedModule_js_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/alertsModule_js_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/customPages_jsp_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/catalogExplorer_jsp_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/LeftPaneCatalogExplorer_jsp_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/catalogExplorerNode_jsp_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/organizationExplorer_jsp_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/categoryTreeExplorer_jsp_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/DataModelSearchForm_js_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/AttributePicker_js_include.jsp\"></script>\n<script src=\"/js/includefiles/js/HierarchyListView_js_include.jsp\"></script>\n<!--i18n_end                            -->\n\n<script language=\"JavaScript\" src=\"/js/rightpane.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/menu.jsp\"></script>\n\n<script language=\"JavaScript\" src=\"/js/util/Runtime.js\"></script>\n<script language=\"JavaScript\" src=\"/js/modules/utils.js\"></script>\n<script type=\"text/javascript\" src='/js/uicomponents/base.jsp'></script>\n<script language=\"JavaScript\" src=\"/js/ccdTree.js\"></script>\n\n<script src=\"/js/includefiles/js/XmlHttpExecutor_js_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/util/XmlHttpExecutor.js\"></script>\n<script language=\"JavaScript\" src=\"/js/gen/rpc/default.js\"></script>\n<script language=\"JavaScript\" src=\"/js/gen/leftpane/default.js\"></script>\n<script language=\"JavaScript\" src=\"/js/uicomponents/modules/Module.js\"></script>\n\n\n\n<script language=\"JavaScript\" src=\"/js/DataModelSearchForm.js\"></script>\n<script language=\"JavaScript\" src=\"/js/AttributePicker.js\"></script>\n<script language=\"JavaScript\" src=\"/js/catalogExplorerNode.jsp\"></script>\n\n");

  private final static byte[] _wl_block49Bytes = getBytes("\n<script src=\"/js/includefiles/js/AttributePicker_js_include.jsp\"></script>\n<script src=\"/js/includefiles/js/SpecExplorer_js_include.jsp\"></script>\n<script src=\"/js/includefiles/js/SpecBrowser_js_include.jsp\"></script>\n<script src=\"/js/includefiles/js/SpecTreeNode_js_include.jsp\"></script>\n<script src=\"/js/includefiles/js/ColAreaExplorer_js_include.jsp\"></script>\n");

  private final static byte[] _wl_block50Bytes = getBytes("\n\n");

  /**
   * Ends with an open single quote. _jspService prints the JS-escaped locale next, and the
   * following block closes the string and the script.
   */
  private final static byte[] _wl_block51Bytes = getBytes("\n\n\n<script language=\"JavaScript\" src=\"/js/leftpane/LeftPaneCatalogExplorer.jsp\"></script>\n\n\n<script language=\"JavaScript\" src=\"/js/SpecBrowser.js\"></script>\n<script language=\"JavaScript\" src=\"/js/SpecTreeNode.js\"></script>\n\n<script language=\"JavaScript\" src=\"/js/DataModelSearchFormLeftNav.js\"></script>\n<script language=\"JavaScript\" src=\"/js/util/Utils.js\"></script>\n<script src=\"/js/includefiles/js/framework_js_include.jsp\" ></script>\n<script language=\"JavaScript\" src=\"/js/leftpane/framework.js\"></script>\n\n<!--i18n_begin 2004-07-24-->\n<script src=\"/js/includefiles/js/DataModelSearchFormLeftNav_js_include.jsp\" ></script>\n<script src=\"/js/includefiles/js/docStoreExplorer_jsp_include.jsp\" ></script>\n<script src=\"/js/includefiles/js/ResultPager_js_include.jsp\" ></script>\n<!--i18n_end-->\n<script>\nCATALOGEXPLORER.LOCALE ='");

  private final static byte[] _wl_block52Bytes = getBytes("';\n</script>\n\n\n\n");

  /**
   * Ends inside the form's action attribute. The page's own URL is printed next, followed by the
   * select control and the two buttons, each between its own pair of blocks.
   */
  private final static byte[] _wl_block53Bytes = getBytes("\n\n</td></tr>\n\n<tr><td style='border-bottom:1px solid #BBCCDD;'>\n   <table border='0' cellspacing='0' cellpadding='1' width='100%' bgcolor='#466480' style='border-bottom:1px solid #000000;'>\n     <tr valign='top'>\n       <form method='post' name='ctg_left_nav_pane_ctg_choose_form' action='");

  private final static byte[] _wl_block54Bytes = getBytes("' onsubmit='return true;'>\n       <input type=hidden name=doit value=\"select_ctg\">\n       <td align='left' valign='middle'><div id='moduleList'>");

  private final static byte[] _wl_block55Bytes = getBytes("</div></td>\n       <td align='left' valign='middle'>");

  private final static byte[] _wl_block56Bytes = getBytes("</td>\n       <td align='left' valign='middle' width='100%'>");

  /**
   * Ends inside a confirm() call in an ondrop handler. Two localized messages are printed around
   * this block and the next one, which splice in the client-side names catToMove.name and n.name.
   */
  private final static byte[] _wl_block57Bytes = getBytes("</td>\n       </form>\n       <script>\n           leftPaneInst.refreshModuleList();\n       </script>\n    </tr>\n  </table>\n</td></tr>\n\n<tr><td valign='top' height='100%'>\n\n<script>\nvar dragObject = null;\n</script>\n\n<div style=\"position:absolute; display:none; filter:progid:DXImageTransform.Microsoft.Alpha(opacity=30)\"  id='dragContent'></div>\n\n<div style=\"border:0px; padding:0px;margin:0px;position:absolute; display:none; filter:progid:DXImageTransform.Microsoft.Alpha(opacity=50); background-color:rgb(168,170,181);z-index:99;\" id='shadow'>\n</div>\n\n<div ondrop=\"var n = this.srcElement; if(confirm('");

  private final static byte[] _wl_block58Bytes = getBytes("'+catToMove.name+'");

  private final static byte[] _wl_block59Bytes = getBytes("'+n.name+'] ?')){n.tree.ctgExplorer.moveCategory(catToMove,catToMove.parent,n);}\" ondragenter=\"this.moved = false; window.event.returnValue=false;window.event.dataTransfer.effectAllowed='move';\" ondragover=\"window.event.returnValue=false;window.event.dataTransfer.effectAllowed='move';\" ondragleave=\"if(!this.moved){this.style.display='none';}\" style=\"border:0px; padding:0px;margin:0px;position:absolute; display:none; filter:progid:DXImageTransform.Microsoft.Alpha(opacity=50); background-color:rgb(168,170,181);z-index:99;\" id='targetShadow'>\n</div>\n\n\n<div class='leftpanediv' id='catnavdiv' style='width:expression(document.body.clientWidth); height:100%; overflow:auto;'>\n</div>\n\n\n\n\n<!-- RENDER LAST SAVED  -->\n");

  private final static byte[] _wl_block60Bytes = getBytes("\n\n\n\n</td></tr>\n\n<!--  end module section -->\n\n\n\n\n\n\n\n\n");

  private final static byte[] _wl_block61Bytes = getBytes("\n");

  private final static byte[] _wl_block62Bytes = getBytes("\n\n");

  private final static byte[] _wl_block63Bytes = getBytes("\n");

  private final static byte[] _wl_block64Bytes = getBytes("\n\n");

  private final static byte[] _wl_block65Bytes = getBytes("\n");

  private final static byte[] _wl_block66Bytes = getBytes("\n\n\n");

  private final static byte[] _wl_block67Bytes = getBytes("\n");

  private final static byte[] _wl_block68Bytes = getBytes("\n\n");

  private final static byte[] _wl_block69Bytes = getBytes("\n");

  private final static byte[] _wl_block70Bytes = getBytes("\n\n");

  private final static byte[] _wl_block71Bytes = getBytes("\n");

  private final static byte[] _wl_block72Bytes = getBytes("\n\n");

  private final static byte[] _wl_block73Bytes = getBytes("\n");

  private final static byte[] _wl_block74Bytes = getBytes("\n\n");

  private final static byte[] _wl_block75Bytes = getBytes("\n");

  private final static byte[] _wl_block76Bytes = getBytes("\n");

  private final static byte[] _wl_block77Bytes = getBytes("\n");

  private final static byte[] _wl_block78Bytes = getBytes("\n\n");

  private final static byte[] _wl_block79Bytes = getBytes("\n\n</td></tr>\n</table>\n</body>\n\n");

  private final static byte[] _wl_block80Bytes = getBytes("\n\n</html>\n");

  private final static byte[] _wl_block81Bytes = getBytes("\n");

  private final static byte[] _wl_block82Bytes = getBytes("\n");

  private final static byte[] _wl_block83Bytes = getBytes("\n");

  private final static byte[] _wl_block84Bytes = getBytes("\n");

  private final static byte[] _wl_block85Bytes = getBytes("\n");

  private final static byte[] _wl_block86Bytes = getBytes("\n");

  private final static byte[] _wl_block87Bytes = getBytes("\n");

  private final static byte[] _wl_block88Bytes = getBytes("\n");

  private final static byte[] _wl_block89Bytes = getBytes("\n");

  private final static byte[] _wl_block90Bytes = getBytes("\n");

  private final static byte[] _wl_block91Bytes = getBytes("\n\n");

  private final static byte[] _wl_block92Bytes = getBytes("\n");

  private final static byte[] _wl_block93Bytes = getBytes("\n");

  private final static byte[] _wl_block94Bytes = getBytes("\n");

  private final static byte[] _wl_block95Bytes = getBytes("\n\n");

  /**
   * Checks the page itself first, then each include fragment, and returns true at the first
   * resource the checker reports as stale, so later entries are not checked. It casts the servlet
   * context to StaleChecker, so the container's context must implement that interface. Its list
   * must stay the same as the one in _staticIsStale.
   */
  public boolean _isStale() {
    StaleChecker checker = (StaleChecker)getServletConfig().getServletContext();
    Object lm = null;
    long lastModified = 0;
    lastModified=1191433279000l;
    // Each check pairs a resource path with the modification time stored just before it. A changed
    // file makes the check return true.
    if(checker.isResourceStale("/ccd_content/ctg_left_nav_pane.jsp",lastModified,"8.1.2.0","America/Los_Angeles"))return true;
    lastModified=1191433314000l;
    if(checker.isResourceStale("/utils/login.jsp.include",lastModified,"8.1.2.0","America/Los_Angeles"))return true;
    lastModified=1191433314000l;
    if(checker.isResourceStale("/utils/header-left.jsp.include",lastModified,"8.1.2.0","America/Los_Angeles"))return true;
    lastModified=1191433314000l;
    if(checker.isResourceStale("/utils/menus.jsp.include",lastModified,"8.1.2.0","America/Los_Angeles"))return true;
    lastModified=1191433314000l;
    if(checker.isResourceStale("/utils/footer-left.jsp.include",lastModified,"8.1.2.0","America/Los_Angeles"))return true;
    lastModified=1191433314000l;
    if(checker.isResourceStale("/utils/login_footer.jsp.include",lastModified,"8.1.2.0","America/Los_Angeles"))return true;
    return false;
  }

  /**
   * Same checks as _isStale, but the caller supplies the StaleChecker, so no servlet instance or
   * config is needed. Any resource added to or removed from one method has to be mirrored in the
   * other.
   */
  public static boolean _staticIsStale(StaleChecker checker) {
    Object lm = null;
    long lastModified = 0;
    lastModified=1191433279000l;
    if(checker.isResourceStale("/ccd_content/ctg_left_nav_pane.jsp",lastModified,"8.1.2.0","America/Los_Angeles"))return true;
    lastModified=1191433314000l;
    if(checker.isResourceStale("/utils/login.jsp.include",lastModified,"8.1.2.0","America/Los_Angeles"))return true;
    lastModified=1191433314000l;
    if(checker.isResourceStale("/utils/header-left.jsp.include",lastModified,"8.1.2.0","America/Los_Angeles"))return true;
    lastModified=1191433314000l;
    if(checker.isResourceStale("/utils/menus.jsp.include",lastModified,"8.1.2.0","America/Los_Angeles"))return true;
    lastModified=1191433314000l;
    if(checker.isResourceStale("/utils/footer-left.jsp.include",lastModified,"8.1.2.0","America/Los_Angeles"))return true;
    lastModified=1191433314000l;
    if(checker.isResourceStale("/utils/login_footer.jsp.include",lastModified,"8.1.2.0","America/Los_Angeles"))return true;
    return false;
  }

  /**
   * Encoding used to build every _wl_blockN array. _hasEncodingChanged also accepts it as an
   * unchanged response encoding.
   */
  private static final String _originalEncoding = "ISO8859_1";

  /**
   * Fast path: casts out to ByteWriter and hands over both the pre-encoded bytes and the string.
   * This requires the page writer to be a ByteWriter. If any block failed to encode, or the
   * response encoding is outside the accepted set, it prints the string instead and lets the
   * writer encode it for the actual charset.
   */
  private static void _writeBytes(ServletResponse response, JspWriter out, String s, byte[] bytes) throws IOException {
    if (_wlw_encodedBytesOk && !_hasEncodingChanged(response)) {
      ByteWriter bw = (ByteWriter)out;
      bw.write(bytes, s);
    } else {
      out.print(s);
    }
  }

  /**
   * Returns false only for "ISO-8859-1", "Cp1252", "ISO8859_1" and "ASCII", and true for anything
   * else. The inner equality test can never be true, since the outer condition already excludes
   * _originalEncoding. Examples: "UTF-8" gives true, so the print path is used. A null encoding
   * fails all four equals calls, reaches return true, and also uses the print path.
   */
  private static boolean _hasEncodingChanged(ServletResponse response) {
    String encoding = response.getCharacterEncoding();
    if (!"ISO-8859-1".equals(encoding) && !"Cp1252".equals(encoding) &&
        !_originalEncoding.equals(encoding) && !"ASCII".equals(encoding)) {
      if (_originalEncoding.equals(encoding))
        return false;
      return true;
    }
    return false;
  }

  /**
   * Handles one request. It sets up the page context and session, runs the login and access
   * checks, renders the page inside an inner try, runs the cleanup finally, and then performs any
   * forward the GUI context asks for. The outermost catch unwinds nested body writers back to the
   * original one and hands the throwable to the page context's exception handling.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException 
  {
    getServletConfig().getServletContext();
    Object page = this;
    // The page context is created with a session, an 8192-character buffer and auto-flush on. Both
    // out.clear calls before a forward depend on this buffer not having been flushed yet, because
    // clearing a JspWriter buffer that has already been flushed throws an IOException.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Keeps the top-level writer so the outermost catch can pop any nested body writers back to it
    // before handling the exception.
    JspWriter _originalOut = out;
    // Passing true creates a session when none exists, so the "ctx" lookup below always has a
    // session to read from and store into.
    HttpSession session = request.getSession(true);
    try{
_writeBytes(response, out,"<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Vendor\n- 5724-I68\n-\n- (C) Copyright Example Vendor 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n- {COPYRIGHT-END} -->\n\n",_wl_block0Bytes);
      _writeBytes(response, out,"\n",_wl_block1Bytes);
      _writeBytes(response, out,"\n",_wl_block2Bytes);
      _writeBytes(response, out,"\n",_wl_block3Bytes);
      _writeBytes(response, out,"\n",_wl_block4Bytes);
      _writeBytes(response, out,"\n",_wl_block5Bytes);
      _writeBytes(response, out,"\n",_wl_block6Bytes);
      _writeBytes(response, out,"\n",_wl_block7Bytes);
      _writeBytes(response, out,"\n\n",_wl_block8Bytes);
      _writeBytes(response, out,"\n\n",_wl_block9Bytes);
      _writeBytes(response, out,"\n",_wl_block10Bytes);
      _writeBytes(response, out,"\n",_wl_block11Bytes);
      _writeBytes(response, out,"\n",_wl_block12Bytes);
      _writeBytes(response, out,"\n",_wl_block13Bytes);
      _writeBytes(response, out,"\n",_wl_block14Bytes);
      _writeBytes(response, out,"\n",_wl_block15Bytes);
      _writeBytes(response, out,"\n",_wl_block16Bytes);
      _writeBytes(response, out,"\n",_wl_block17Bytes);
      _writeBytes(response, out,"\n\n",_wl_block18Bytes);

    // Runs while only a few newlines have been written into the buffer, so the response is still
    // uncommitted and header changes can still take effect.
    HTTPUtils.setHttpServletResponseHeadersForHTML(response);
  
      _writeBytes(response, out,"\n\n",_wl_block19Bytes);
      _writeBytes(response, out,"\n\n\n",_wl_block20Bytes);

    AustinContext ctx = null;
    
    // The unlocked read handles the common case. The second read, under the session lock, ensures
    // two concurrent requests from the same session do not each create a context and overwrite the
    // other's. Every later step assumes ctx is non-null.
    ctx = (AustinContext)session.getAttribute("ctx");
    if (ctx == null) {
        synchronized (session) {
            ctx = (AustinContext)session.getAttribute("ctx");
            if (ctx == null) {
                ctx = new AustinContext();
                session.setAttribute("ctx", ctx);
            }
        }
    }
  
      _writeBytes(response, out,"\n<html ",_wl_block21Bytes);
// Adds dir="RTL" to the html element when the context locale belongs to a bidirectional region.
// Otherwise the element is written without a direction.
if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
      _writeBytes(response, out," dir=\"RTL\" ",_wl_block22Bytes);
}
      _writeBytes(response, out,">\n",_wl_block23Bytes);
 

      // Later parameter reads go through this wrapper. perfOn is never changed in the shown code,
      // so the profile popup in the finally block depends only on the session's PERF_POPUP entry.
      FuzaoRequest wrappedRequest = new FuzaoRequest(request);
      boolean perfOn = true;

      // checkString with a null default turns a missing trigo_login parameter into null. A
      // non-null value means the login came from a popup, and the context is then initialized from
      // this request's data before its security state is checked.
      String login_from_popup = StringUtils.checkString(wrappedRequest.getParameter("trigo_login"), null);
      if (null != login_from_popup) {
        ctx.initializeContextFromRequest(wrappedRequest);
      }
        
      // When the security context is invalid, the request goes to the login page and nothing else
      // is rendered.
      if (!ctx.getSecurityContext().isValid()) {            
        String forwardUrl = null;
        
        // The forward URL is kept only for the secure-invoker page or a popup login. For this
        // page's subMenu without trigo_login, forwardUrl stays null, and that null is still
        // stored, which clears any earlier forward URL held in the context.
        if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != login_from_popup) {
           forwardUrl = wrappedRequest.getRequestURI()+"?"+wrappedRequest.getQueryString();
        }
        
        ctx.getGUIContext().setJSPForwardURL(forwardUrl);
      
      
      _writeBytes(response, out,"\n",_wl_block24Bytes);

      // Drops everything buffered so far, including the html element already written. The forward
      // needs an uncommitted response, and the login page's output must not be preceded by this
      // page's markup.
      out.clear();
      pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
      
      // Ends the request right after the forward. The registration, performance log and database
      // cleanup below never run on this path.
      if (true) return;    
      }
    

    try{
    // Registers the current thread under this page's URL. The finally block of this try calls
    // unregisterThread, so the two are paired for every request that gets past the login check.
    FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
        
      // init context for performance logging      
      ctx.getPerfLog().reset();
      // The reset clears data left from an earlier request in the same session context. The label
      // built here must match the one passed to end() in the finally block.
      ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));
    
      boolean invalidSession = false;

      // The page counts as denied when the user lacks the object action "<pageId>__view", unless
      // subMenu is one of the exempt pages listed. For example, a page id of "X" is checked
      // against the action "X__view".
      if (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE &&
          subMenu != ResourceList.PAGE_OBJ_SIGN_OUT && 
          !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(
              ctx.getPageId(subMenu) + "__view")) &&
          subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY &&
          subMenu != ResourceList.PAGE_OBJ_RENDERER &&
          subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP &&
          subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) {
          
        invalidSession = true;
      }

      // Pages marked Austin-only are also denied to any context for which isAustin() is false,
      // whatever its permissions.
      if (ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin()) invalidSession = true;

      // help pages stay reachable even without access
      if ((invalidSession) && (ctx.getPageId(subMenu).indexOf("HELP_") != 0)) {
        // Only flags the context as not valid. This request keeps rendering, and the effect shows
        // up when later code checks the context. Ids that start with "HELP_" (indexOf returns 0)
        // are never flagged, even when denied.
        ctx.setValid(false);
      }
      
      // Records this page as the current sub menu in the GUI context, before any rendering that
      // might read it.
      ctx.getGUIContext().setCurrentSubMenu(subMenu);
      int companyId = ctx.getCompanyId();
      

      _writeBytes(response, out,"\n\n",_wl_block26Bytes);
      _writeBytes(response, out,"\n",_wl_block27Bytes);
      _writeBytes(response, out,"\n",_wl_block28Bytes);
      _writeBytes(response, out,"\n",_wl_block29Bytes);
      _writeBytes(response, out,"\n",_wl_block30Bytes);
      _writeBytes(response, out,"\n",_wl_block31Bytes);
      _writeBytes(response, out,"\n\n",_wl_block32Bytes);
      _writeBytes(response, out,"\n\n",_wl_block33Bytes);
// Any failure from here to the end of the body is caught below and replaced by an error redirect
// script. The closing html markup after that catch is still written.
try{
String language = null;
 
    // Splits the language parameter on "_" into language, country and variant, and stores the
    // resulting locale in the session's context so it applies to later requests too. For example,
    // "fr_CA" gives Locale("fr","CA",""), "de" gives Locale("de","",""), tokens after the third
    // are ignored, and an empty value yields Locale("","","").
    if (null != wrappedRequest.getParameter("language")) {
      language = (String)wrappedRequest.getParameter("language");
      String language_values = "";
      String country = "";
      String variant = "";
    StringTokenizer st = new StringTokenizer(language,"_");
    if(st.hasMoreTokens()) {
        language_values = st.nextToken();
        if (st.hasMoreTokens()) {
            country = st.nextToken();
            if (st.hasMoreTokens()) {
                variant = st.nextToken();
            }
        }
    }
      Locale locale = new Locale(language_values,country,variant);
      
      ctx.getLocaleContext().setLocale(locale);
    }             

      _writeBytes(response, out,"\n\n<html ",_wl_block34Bytes);
if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
      _writeBytes(response, out," dir=\"RTL\" ",_wl_block35Bytes);
}
      _writeBytes(response, out,">\n<head>\n<title>",_wl_block36Bytes);
 // The title, the charset meta value, the head font markup, the style sheet and the application
 // font are printed between fixed blocks. String.valueOf turns a null result into the text "null"
 // instead of throwing.
 out.print(String.valueOf(  Tools.displayTitle(ctx, subMenu) )); 
      _writeBytes(response, out,"</title>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=",_wl_block37Bytes);
 out.print(String.valueOf(  Const.CHARSET_VALUE )); 
      _writeBytes(response, out,"\">\n",_wl_block38Bytes);
 out.print(String.valueOf(  UtilBean.getHeadFont() )); 
      _writeBytes(response, out,"\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\n<script src=\"/js/tools.js\"></script>\n\n\n<script>\nvar left_frame_col = parent.document.all.top_frameset.cols;\nvar toggle = false;\n\nfunction toggleContents(bool)\n{\n    if (bool)\n        parent.document.all.top_frameset.cols = left_frame_col; // Display the table of contents\n    else\n    {\n        left_frame_col = parent.document.all.top_frameset.cols;\n        parent.document.all.top_frameset.cols = \"0,*\";\n    }\n    // Hide the table of contents\n    //(\"<td><a href='' onclick='toggleContents(toggle); return false;'><img src='/images/newlook/toggle_left_nav_bar.gif' height=18 width=7 border='0'></a></td>\");\n    toggle = !toggle;\n}\n</script>\n",_wl_block39Bytes);
      _writeBytes(response, out,"\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n",_wl_block40Bytes);
      _writeBytes(response, out,"\n\n",_wl_block41Bytes);
 out.print(String.valueOf( ctx.getGUIContext().getLook().getStyleSheet() )); 
      _writeBytes(response, out,"\n\n",_wl_block42Bytes);
 out.print(String.valueOf(  UtilBean.getAppFont(ctx))); 
      _writeBytes(response, out,"\n\n</head>\n<body bgcolor=\"#ffffff\" onload='doInitialStuff()' leftmargin=0 rightmargin=0 topmargin=0 bottommargin=0 marginwidth=0 marginheight=0 onresize=\"if(document.all.catnavdiv.style.overflowX !=  'auto')document.all.catnavdiv.style.overflowX = 'auto';\">\n<table border=0 cellspacing=0 cellpadding=0 width='100%' height='100%'>\n<tr>\n<td height=18 width=100%>\n\n<table border=0 cellspacing=0 cellpadding=0 width=100%>\n<td height=18 width=100% bgcolor='c4c4c4' align=right>\n\n",_wl_block43Bytes);
 
  // Builds the banner showing "name @ company". With the LDAP flag "Y", the name comes from the
  // LDAP manager and falls back to the username when either part is null or empty. For example,
  // first "Ann" with an empty last name shows the username. With any other flag, the security
  // context's first and last names are used.
  String ldapFlag = ctx.getSecurityContext().getLdapFlag();
  StringBuffer perfLine = new StringBuffer("");
  perfLine.append("<table border='0' cellspacing='0' cellpadding='0' width='100%'>");

    perfLine.append(" <tr>");
    perfLine.append("<td nowrap align='left'>&nbsp;&nbsp;<font size='1' color='333333'><b>");
    if ((ldapFlag != null && ldapFlag.equals("Y"))) {
      int userId = ctx.getSecurityContext().getUserId();
        
      String firstName = ctx.getLDAPMgr().populateLDAPUserData(userId).getFirstName();
      String lastName = ctx.getLDAPMgr().populateLDAPUserData(userId).getLastName();
    
      if (firstName == null || firstName.equals("") || lastName == null || lastName.equals("")) 
        perfLine.append(ctx.getSecurityContext().getUsername()); 
      else 
        perfLine.append(firstName + " " + lastName);
    }  
    else {
        perfLine.append(ctx.getSecurityContext().getFirstName() + " " + ctx.getSecurityContext().getLastName());
    }
    perfLine.append("&nbsp;@&nbsp;");
    
    // For Austin contexts, the effective company name is a link that opens the company
    // administration page in the frame named rightframe. Other contexts get the plain company
    // name.
    if (ctx.isAustin()) {
        perfLine.append("<a target=rightframe href=" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) + ">");
        perfLine.append("" + ctx.getSecurityContext().getEffCmpName());
        perfLine.append("</a>");
    }
    else
        perfLine.append(ctx.getSecurityContext().getCompanyName());      

    perfLine.append("          </b></font></td>");
    perfLine.append("</tr></table>");
  // Writes the assembled banner table in one call, ahead of the block that closes its surrounding
  // cell and table.
  out.write(""+perfLine.toString()+"\n\n\n");
      _writeBytes(response, out,"\n\n</td></tr></table>\n\n</td>\n</tr><tr>\n<td bgcolor=000000></td>\n</tr>\n\n\n<script language=\"JavaScript\">\n    var pagectx = new Object();\n</script>\n\n<tr bgcolor='#d4d4d4'><td>\n",_wl_block44Bytes);
      _writeBytes(response, out,"\n\n",_wl_block45Bytes);
      _writeBytes(response, out,"\n\n<script>\nvar GB18030_enabled='",_wl_block46Bytes);
 // The GB18030_enabled setting, defaulting to "off", becomes a JavaScript global. The script
 // comment in the surrounding block says AttributePicker.js reads it.
 out.print(String.valueOf(  Configuration.getValue("GB18030_enabled", "off") )); 
      _writeBytes(response, out,"';\n//to pass this setting to AttributePicker.js\n</script>\n\n<script src=\"/js/includefiles/ccd_content/ctg_left_nav_pane_jsp_include.jsp\" ></script>\n\n",_wl_block47Bytes);

    // Get the logger to log messages to
    Logger logger = Logger.getLogger("jsp.ctg_left_nav_pane");
      _writeBytes(response, out,"\n\n<script language=\"JavaScript\" src=\"/js/includefiles/js/rightpane_jsp_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/menu_jsp_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/ccdTree_js_include.jsp\" ></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/utils_js_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/Module_js_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/LeftPaneModuleWindow_js_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/bookMarks_js_include.jsp\" ></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/selectionsModule_jsp_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/lastVisitedModule_js_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/alertsModule_js_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/customPages_jsp_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/catalogExplorer_jsp_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/LeftPaneCatalogExplorer_jsp_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/catalogExplorerNode_jsp_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/organizationExplorer_jsp_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/categoryTreeExplorer_jsp_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/DataModelSearchForm_js_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/AttributePicker_js_include.jsp\"></script>\n<script src=\"/js/includefiles/js/HierarchyListView_js_include.jsp\"></script>\n<!--i18n_end                            -->\n\n<script language=\"JavaScript\" src=\"/js/rightpane.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/menu.jsp\"></script>\n\n<script language=\"JavaScript\" src=\"/js/util/Runtime.js\"></script>\n<script language=\"JavaScript\" src=\"/js/modules/utils.js\"></script>\n<script type=\"text/javascript\" src='/js/uicomponents/base.jsp'></script>\n<script language=\"JavaScript\" src=\"/js/ccdTree.js\"></script>\n\n<script src=\"/js/includefiles/js/XmlHttpExecutor_js_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/util/XmlHttpExecutor.js\"></script>\n<script language=\"JavaScript\" src=\"/js/gen/rpc/default.js\"></script>\n<script language=\"JavaScript\" src=\"/js/gen/leftpane/default.js\"></script>\n<script language=\"JavaScript\" src=\"/js/uicomponents/modules/Module.js\"></script>\n\n\n\n<script language=\"JavaScript\" src=\"/js/DataModelSearchForm.js\"></script>\n<script language=\"JavaScript\" src=\"/js/AttributePicker.js\"></script>\n<script language=\"JavaScript\" src=\"/js/catalogExplorerNode.jsp\"></script>\n\n",_wl_block48Bytes);
      _writeBytes(response, out,"\n<script src=\"/js/includefiles/js/AttributePicker_js_include.jsp\"></script>\n<script src=\"/js/includefiles/js/SpecExplorer_js_include.jsp\"></script>\n<script src=\"/js/includefiles/js/SpecBrowser_js_include.jsp\"></script>\n<script src=\"/js/includefiles/js/SpecTreeNode_js_include.jsp\"></script>\n<script src=\"/js/includefiles/js/ColAreaExplorer_js_include.jsp\"></script>\n",_wl_block49Bytes);
      _writeBytes(response, out,"\n\n",_wl_block50Bytes);


    // Writes the script tags each left-pane module type declares, in the order getEnums returns
    // them, so every module type's client code is loaded before the module windows are created
    // further down.
    LeftPaneModuleTypeEnum[] moduleTypes = LeftPaneModuleTypeEnum.getEnums();
    for (int i = 0; i < moduleTypes.length; i++) {
      StringUtils.writeScriptTags(out, LeftPane.getScriptIncludesFor(moduleTypes[i]));
    }
  
      _writeBytes(response, out,"\n\n\n<script language=\"JavaScript\" src=\"/js/leftpane/LeftPaneCatalogExplorer.jsp\"></script>\n\n\n<script language=\"JavaScript\" src=\"/js/SpecBrowser.js\"></script>\n<script language=\"JavaScript\" src=\"/js/SpecTreeNode.js\"></script>\n\n<script language=\"JavaScript\" src=\"/js/DataModelSearchFormLeftNav.js\"></script>\n<script language=\"JavaScript\" src=\"/js/util/Utils.js\"></script>\n<script src=\"/js/includefiles/js/framework_js_include.jsp\" ></script>\n<script language=\"JavaScript\" src=\"/js/leftpane/framework.js\"></script>\n\n<!--i18n_begin 2004-07-24-->\n<script src=\"/js/includefiles/js/DataModelSearchFormLeftNav_js_include.jsp\" ></script>\n<script src=\"/js/includefiles/js/docStoreExplorer_jsp_include.jsp\" ></script>\n<script src=\"/js/includefiles/js/ResultPager_js_include.jsp\" ></script>\n<!--i18n_end-->\n<script>\nCATALOGEXPLORER.LOCALE ='",_wl_block51Bytes);
 // The locale sits inside a single-quoted JavaScript string, so it is escaped for JS. For example,
 // Locale("fr","CA") is written as fr_CA.
 out.print(StringUtils.escapeForJS(String.valueOf( ctx.getLocaleContext().getLocale() ))); 
      _writeBytes(response, out,"';\n</script>\n\n\n\n",_wl_block52Bytes);
 

// The select control starts with an empty option array, and the no-options message is turned off.
// The server writes no module options. The script emitted after the form calls
// leftPaneInst.refreshModuleList() on the client.
SelectInputCtrl selectModuleCtrl = new SelectInputCtrl(ctx, "selectModuleCtrl", Const.JAVA_LANG_STRING_EMPTY_ARRAY, "module_list");
selectModuleCtrl.setSelectStr("" + ctx.getMessage(ResourceList.GENERAL_INFO_SELECT_MODULE, null));
selectModuleCtrl.setDisplayNoOptionsMessage(false);

StringBuffer sb = new StringBuffer();

// Each localized tooltip is wrapped in single quotes so it can be spliced straight into the
// renderJSButton call as a JavaScript string literal.
String plusStr = "'"+ctx.getMessage(ResourceList.CATEGORY_INFO_ADD_MODULE_LEFT_PANE)+"'";
String normalTextButtonStr = ("'"+ctx.getMessage(ResourceList.GENERAL_INFO_REFRESH_MODULE))+"'";

// Both buttons are rendered client-side by renderJSButton with the same style classes. The add
// button passes the selected value of the module select to leftPaneInst.addModule.
String plusButton = sb.append("<script>renderJSButton('<img src=\"/images/menu/leftnav_module_add.gif\" width=\"14\" height=\"14\" border=\"0\">', ").append(plusStr).append(", 'onClick=\"leftPaneInst.addModule(LeftPane.getSelectModuleCtrl().value); return false;\"', 12, 'module_button', 'module_button_over', 'module_button_down');</script>").toString();
// A new buffer is needed here. Reusing sb would append the refresh button's markup after the add
// button's.
sb = new StringBuffer();
String normalTextButton = sb.append("<script>renderJSButton('<img src=\"/images/menu/leftnav_module_refresh.gif\" width=\"14\" height=\"14\" border=\"0\">',").append(normalTextButtonStr).append(", 'onClick=\"leftPaneInst.refreshModuleList(); return false;\"', 12, 'module_button', 'module_button_over', 'module_button_down');</script>").toString();

      _writeBytes(response, out,"\n\n</td></tr>\n\n<tr><td style='border-bottom:1px solid #BBCCDD;'>\n   <table border='0' cellspacing='0' cellpadding='1' width='100%' bgcolor='#466480' style='border-bottom:1px solid #000000;'>\n     <tr valign='top'>\n       <form method='post' name='ctg_left_nav_pane_ctg_choose_form' action='",_wl_block53Bytes);
 // The module form posts back to this page's own URL, with the hidden doit value "select_ctg".
 out.print(String.valueOf(  Tools.getURL(ctx, subMenu) )); 
      _writeBytes(response, out,"' onsubmit='return true;'>\n       <input type=hidden name=doit value=\"select_ctg\">\n       <td align='left' valign='middle'><div id='moduleList'>",_wl_block54Bytes);
 out.print(String.valueOf(  selectModuleCtrl.toString() )); 
      _writeBytes(response, out,"</div></td>\n       <td align='left' valign='middle'>",_wl_block55Bytes);
 out.print(String.valueOf( plusButton )); 
      _writeBytes(response, out,"</td>\n       <td align='left' valign='middle' width='100%'>",_wl_block56Bytes);
 out.print(String.valueOf( normalTextButton )); 
      _writeBytes(response, out,"</td>\n       </form>\n       <script>\n           leftPaneInst.refreshModuleList();\n       </script>\n    </tr>\n  </table>\n</td></tr>\n\n<tr><td valign='top' height='100%'>\n\n<script>\nvar dragObject = null;\n</script>\n\n<div style=\"position:absolute; display:none; filter:progid:DXImageTransform.Microsoft.Alpha(opacity=30)\"  id='dragContent'></div>\n\n<div style=\"border:0px; padding:0px;margin:0px;position:absolute; display:none; filter:progid:DXImageTransform.Microsoft.Alpha(opacity=50); background-color:rgb(168,170,181);z-index:99;\" id='shadow'>\n</div>\n\n<div ondrop=\"var n = this.srcElement; if(confirm('",_wl_block57Bytes);
 // Fills in the drag-and-drop confirm text. The first localized message is followed by the dragged
 // category's name, then the second message, then the drop target's name. Confirming calls
 // moveCategory on the client tree's explorer.
 out.print(String.valueOf( ctx.getMessage(ResourceList.CATEGORY_INFO_WANT_TO_MOVE_CATEGORY).toString())); 
      _writeBytes(response, out,"'+catToMove.name+'",_wl_block58Bytes);
 out.print(String.valueOf( ctx.getMessage(ResourceList.CATEGORY_INFO_INTO).toString())); 
      _writeBytes(response, out,"'+n.name+'] ?')){n.tree.ctgExplorer.moveCategory(catToMove,catToMove.parent,n);}\" ondragenter=\"this.moved = false; window.event.returnValue=false;window.event.dataTransfer.effectAllowed='move';\" ondragover=\"window.event.returnValue=false;window.event.dataTransfer.effectAllowed='move';\" ondragleave=\"if(!this.moved){this.style.display='none';}\" style=\"border:0px; padding:0px;margin:0px;position:absolute; display:none; filter:progid:DXImageTransform.Microsoft.Alpha(opacity=50); background-color:rgb(168,170,181);z-index:99;\" id='targetShadow'>\n</div>\n\n\n<div class='leftpanediv' id='catnavdiv' style='width:expression(document.body.clientWidth); height:100%; overflow:auto;'>\n</div>\n\n\n\n\n<!-- RENDER LAST SAVED  -->\n",_wl_block59Bytes);
 

//Create modules windows
int companyIdWin = ctx.getCompanyId();
int userId = ctx.getSecurityContext().getUserId();

// Loads the saved module window rows for this company and user. Both ids are passed twice because
// the query method takes them as two pairs.
GenPerLftLeftnav[] moduleWindows = (GenPerLftLeftnav[]) 
		QueryExec.getLeftNavWindowsQ(ctx, companyIdWin, userId, companyIdWin, userId).execute(GenPerLftLeftnavTable.inst());

// Emits one script call that passes an array of ModuleInfo objects to
// leftPaneInst.createModuleWindows. firstTime puts a comma before every element except the first
// shown one. For example, with rows a, b and c where b is filtered out, the array is
// ModuleInfo(a), ModuleInfo(c).
out.write("<script>leftPaneInst.createModuleWindows([\n");

boolean firstTime = true;
for (int i = 0; i < moduleWindows.length; i++) {
	String moduleMoniker = moduleWindows[i].getModuleMoniker();
    // Only the exact value "Y" counts as maximized. The string "true" or "false" is written
    // unquoted, so it becomes a JavaScript boolean.
    String maximized = (moduleWindows[i].getWindowMaximized().equals("Y")) ? "true" : "false";
    
  	int    windowId = moduleWindows[i].getWindowId();
    String state = moduleWindows[i].getModuleState();
    
    // catalog stuff
    final String catalogPrefix = "CatalogExplorer::";
    boolean display = false;
    // Monikers that start with "CatalogExplorer::" name a catalog. For example,
    // "CatalogExplorer::Parts" yields "Parts". That window is shown only if the catalog is found
    // and the user has Catalog__list access on its object group. A failed lookup is logged, and
    // the window is skipped. Monikers for other modules are always shown.
    if (moduleMoniker.startsWith(catalogPrefix))  {
	    // make sure the user has permission for this catalog
	    String catName = moduleMoniker.substring(catalogPrefix.length());

    	ICatalog catalog = null;
        try {
			catalog = ctx.getCatalogMgr().getCatalogByName(catName);
		} catch (AustinException e) {
			e.printStackTrace();
			logger.error("couldn't find catalog [" + catName + "]");
		}
		
        if (null != catalog && ctx.getSecurityContext().hasAccess(ObjectActionInfo.Catalog__list, catalog.getObjectGroupId())) {	
        	display = true;
		}
    }
    else {
    	display = true;
    }
    
    if (display) {
        // The moniker and state are JS-escaped because they sit in single quotes. windowId is
        // written as a bare number.
        out.write((firstTime ? "" : ", ") + "new ModuleInfo('" + StringUtils.escapeForJS(moduleMoniker) +"', "+ windowId +", "+ maximized +", '" + StringUtils.escapeForJS(state) +"')");
        firstTime = false;
    }
}

// Closes the array and the script even when every row was filtered out, so the call always
// receives an array, possibly empty.
out.write("]);</script>\n");
 

      _writeBytes(response, out,"\n\n\n\n</td></tr>\n\n<!--  end module section -->\n\n\n\n\n\n\n\n\n",_wl_block60Bytes);
 // Writes a form for each web action, targeting the frame named rightframe, followed by that
 // action's JavaScript action, one pair per web action. Passing null as the second argument leaves
 // that argument unset for every form.
 out.print(String.valueOf(  ModifyUserInDataEntryScreenWA.getForm(ctx, null, "rightframe") )); 
      _writeBytes(response, out,"\n",_wl_block61Bytes);
 out.print(String.valueOf(  ModifyUserInDataEntryScreenWA.getJSAction() )); 
      _writeBytes(response, out,"\n\n",_wl_block62Bytes);
 out.print(String.valueOf(  ModifyItemWA.getForm(ctx, null, "rightframe") )); 
      _writeBytes(response, out,"\n",_wl_block63Bytes);
 out.print(String.valueOf(  ModifyItemWA.getJSAction() )); 
      _writeBytes(response, out,"\n\n",_wl_block64Bytes);
 out.print(String.valueOf(  ModifyItemInDataEntryScreenWA.getForm(ctx, null, "rightframe") )); 
      _writeBytes(response, out,"\n",_wl_block65Bytes);
 out.print(String.valueOf(  ModifyItemInDataEntryScreenWA.getJSAction() )); 
      _writeBytes(response, out,"\n\n\n",_wl_block66Bytes);
 out.print(String.valueOf(  EditCategoryWA.getForm(ctx, null, "rightframe") )); 
      _writeBytes(response, out,"\n",_wl_block67Bytes);
 out.print(String.valueOf(  EditCategoryWA.getJSAction() )); 
      _writeBytes(response, out,"\n\n",_wl_block68Bytes);
 out.print(String.valueOf(  EditCategoryInDataEntryScreenWA.getForm(ctx, null, "rightframe") )); 
      _writeBytes(response, out,"\n",_wl_block69Bytes);
 out.print(String.valueOf(  EditCategoryInDataEntryScreenWA.getJSAction() )); 
      _writeBytes(response, out,"\n\n",_wl_block70Bytes);
 out.print(String.valueOf(  CatItemListWA.getForm(ctx, null, "rightframe") )); 
      _writeBytes(response, out,"\n",_wl_block71Bytes);
 out.print(String.valueOf(  CatItemListWA.getJSAction() )); 
      _writeBytes(response, out,"\n\n",_wl_block72Bytes);
 out.print(String.valueOf(  CategoryDataEntryWA.getForm(ctx, null, "rightframe") )); 
      _writeBytes(response, out,"\n",_wl_block73Bytes);
 out.print(String.valueOf(  CategoryDataEntryWA.getJSAction() )); 
      _writeBytes(response, out,"\n\n",_wl_block74Bytes);
      _writeBytes(response, out,"\n",_wl_block75Bytes);
      _writeBytes(response, out,"\n",_wl_block76Bytes);
      _writeBytes(response, out,"\n",_wl_block77Bytes);
      _writeBytes(response, out,"\n\n",_wl_block78Bytes);
      // Closes the page layout table and the body. The html element itself is closed after the
      // inner catch, so it is also closed when an error script replaces the body.
      _writeBytes(response, out,"\n\n</td></tr>\n</table>\n</body>\n\n",_wl_block79Bytes);
}
		catch (Throwable t) {
			// The default error output is a script that sends the top window to the static error
			// page. Throwables that are not AustinExceptions are logged under "jsp.footer". With
			// exception_visible set to "true" and an Austin context, the stack trace is shown
			// through showError instead. Failures while doing this are swallowed, and finally
			// prints whichever string was prepared.
			int popup = 1;
			String showErrorString = "<script language=\"JavaScript\">\n" + 
			                         "top.document.location.href = \"" + 
			                         Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "\"\n" +
			                         "</script>\n";
			try {
				if (!(t instanceof AustinException)) {
					Logger.getLogger("jsp.footer").error("Not an AustinException", t);
				}
	
				String eviProperty = Configuration.getValue("exception_visible", "");
	            if ("true".equals(eviProperty) && ctx.isAustin()) {
	                CharArrayWriter carray = new CharArrayWriter(1000);
	                PrintWriter pwriter = new PrintWriter(carray);
	                
	                t.printStackTrace(pwriter);
	                
	                showErrorString = UtilBean.showError(ctx, carray.toString());
	                pwriter.close();
	            }
			} 
			catch (Throwable t2) { 
				// Really can't do much here
			} 
			finally {
				out.println(showErrorString);
			}
		} // catch

      // Always runs after the inner try or its catch, so the html element is closed either way.
      _writeBytes(response, out,"\n\n</html>\n",_wl_block80Bytes);
      _writeBytes(response, out,"\n",_wl_block81Bytes);
      _writeBytes(response, out,"\n",_wl_block82Bytes);
      _writeBytes(response, out,"\n",_wl_block83Bytes);
      _writeBytes(response, out,"\n",_wl_block84Bytes);
      _writeBytes(response, out,"\n",_wl_block85Bytes);
      _writeBytes(response, out,"\n",_wl_block86Bytes);
      _writeBytes(response, out,"\n",_wl_block87Bytes);
      _writeBytes(response, out,"\n",_wl_block88Bytes);
      _writeBytes(response, out,"\n",_wl_block89Bytes);
      _writeBytes(response, out,"\n",_wl_block90Bytes);
      _writeBytes(response, out,"\n\n",_wl_block91Bytes);
      _writeBytes(response, out,"\n",_wl_block92Bytes);
}
		catch (Throwable t) {
			// Same error handling as the inner catch, except that the redirect URL gets a locale
			// parameter taken from the user's LOCALE setting for DEFAULT_INSTANCE. checkString
			// turns a missing value into an empty string, for example "?locale=".
			String userLocale = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
			String showErrorString = "<script language=\"JavaScript\">\n" + 
			                         "top.document.location.href = \"" + 
			                         Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + userLocale  + "\"\n" +
			                         "</script>\n";
			try {
        if (!(t instanceof AustinException))
          Logger.getLogger("jsp.footer").error("Not an AustinException", t);

        String eviProperty = Configuration.getValue("exception_visible", "");
        if ("true".equals(eviProperty) && ctx.isAustin()){
					CharArrayWriter carray = new CharArrayWriter(1000);
			        PrintWriter pwriter = new PrintWriter(carray);
			                
			        t.printStackTrace(pwriter);
			                
			        showErrorString = UtilBean.showError(ctx, carray.toString());
			        pwriter.close();
				}
			} catch (Throwable t2) {
				// Really can't do much here
			} finally {
				out.println(showErrorString);
			}
		} // catch
		finally {
	      // Runs on every path past the login check. It cleans up the database context, closes the
	      // performance entry opened earlier and dumps the log. It may show a profile link and
	      // commits. On any failure it rolls back, and the inner finally cleans up again either
	      // way.
	      try {
	        ctx.getDBContext().cleanUp();
	
	        ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
	        // Switches the database context to transactional use before the dump. The dump's id is
	        // used for the profile link, and the commit at the end of this block applies the work.
	        ctx.getDBContext().useTransaction();
	        int profile_id = ctx.getPerfLog().dump();

	        // need to wrap this in try .. catch since it may break the
	        // JSP
	        try
	        {	        
    	        // The profile link appears only when the session holds PERF_POPUP. Its own try
    	        // keeps a display failure from skipping the commit that follows.
    	        if ((ctx.getSessionContext().getFromSession("PERF_POPUP") != null)&&(perfOn)){
    	            String url = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)+"?profile_id="+Integer.toString(profile_id);
    	            String button = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>", 
    	                                                       "onClick=\"openTrigoPopupWin('" + url + "'); return false;\"",
    	                                                       false, null);
    	            out.println(UtilBean.showResult(ctx, "Profile info for " + Integer.toString(profile_id) + " ready at " + button));
    	        }
	        }
	        catch (Throwable t) {
	            Logger.getLogger("jsp.footer").error("Could not display popup", t);
	        }
	        
	        ctx.getDBContext().commit();
	      }
	      catch (Throwable t) {
		    ctx.getDBContext().rollback();
		    t.printStackTrace();
		    Logger.getLogger("jsp.footer").error("Performance: rollback", t);
	      }
	      finally {
	        ctx.getDBContext().cleanUp();
	      }
	      
		  // Pairs with registerJSP at the start of the rendering try, clearing the thread's
		  // registration once the database and performance work is done.
		  FuzaoThread.unregisterThread();
		} // finally
		

    			// Forward page if necessary
    			if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet()) {
      				StringBuffer params = new StringBuffer("");
      				HashMap forwardParams = ctx.getGUIContext().getJSPForwardParams();
      				if (null != forwardParams && forwardParams.size() > 0) {
      					int forwardParamIndex = 0;
      					Set forwardParamSet = forwardParams.entrySet();
      					for (Iterator iterator = forwardParamSet.iterator(); iterator.hasNext();) {
      						Map.Entry param = (Map.Entry) iterator.next();
      						String key = (String) param.getKey();
      						String value = (String) param.getValue();
      						if (forwardParamIndex == 0) {
      							params.append("?" + key + "=" + value + "");
      						} else {
      							params.append("&" + key + "=" + value + "");
      						}
      						forwardParamIndex++;
      					}
      				}
      				
      				// Only the parameter part is re-encoded: its UTF-8 bytes are read back as
      				// ISO8859-1 characters, so "é" becomes the two characters "Ã©" and ASCII is
      				// unchanged. The base URL is appended as stored.
      				String url = ctx.getGUIContext().getJSPForwardURL() + new String(params.toString().getBytes("UTF-8"),"ISO8859-1");
      				
      				// The context lives in the session, so clearing the forward URL keeps the next
      				// request from forwarding again. The buffer is then cleared, because the
      				// forward needs an uncommitted response.
      				ctx.getGUIContext().setJSPForwardURL(null);
      				out.clear();
      				pageContext.forward(url);
      	
      				// Ends the request after the forward so the trailing blocks are not written
      				// into the forwarded response.
      				if (true) return;
    			}
			
      // Trailing newline blocks are written only when no forward happened.
      _writeBytes(response, out,"\n",_wl_block93Bytes);
      _writeBytes(response, out,"\n",_wl_block94Bytes);
      _writeBytes(response, out,"\n\n",_wl_block95Bytes);
    } catch( Throwable t ) {
      while (out != null && out != _originalOut) out = pageContext.popBody();
      ((PageContextImpl)pageContext).handlePageException(t);
    }
  }
}
