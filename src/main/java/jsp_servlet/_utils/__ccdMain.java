/*
 * Renders the application's main frame page: it makes sure the session holds an AustinContext,
 * forwards to the login page when that context's security is not valid, and otherwise writes the
 * HTML head, a banner, client-side script and a menu bar. The menu bar is built from the context's
 * top menus through renderSubmenus and hasPageAccess, then from the role-permitted script list,
 * then from fixed Window and Help buttons. Fixed text blocks are encoded to bytes once at class
 * load and written through _writeText. Once the page body starts, a finally block ends the
 * performance log and commits or rolls back the database context. After that, a forward URL left
 * on the GUI context causes a server-side forward with its parameters appended.
 */
package jsp_servlet._utils;

import com.ibm.ccd.admin.util.SvcUtils;
import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ScriptTypeEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecRolRole;
import com.ibm.ccd.common.gendb.GenSecRsmRoleToScriptMap;
import com.ibm.ccd.common.gendb.GenSecRsmRoleToScriptMapTable;
import com.ibm.ccd.common.interpreter.util.ScriptManager;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.SubMenu2;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.widgets.ToggleAttributeOptionsWidget;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import weblogic.servlet.jsp.JspBase;

public final class __ccdMain extends JspBase implements weblogic.servlet.jsp.StaleIndicator {

/**
 * Resource id of this page, shared by every request and only read in the code shown. It is used to
 * look up the page URL and page id, to check view permission and to set the current submenu. The
 * local variable of the same name in renderSubmenus hides it inside that method.
 */
static int subMenu = ResourceList.PAGE_OBJ_MENU_RIGHT_PANE;

/**
 * Top-level menus are checked against the object type "PAGE_OBJ_" plus the menu id, with the
 * "__view" action. For example, a menu with id X needs access to "PAGE_OBJ_X__view". The home tab
 * id skips the security lookup and is always granted.
 */
public static boolean hasPageAccess(AustinContext ctx, TopMenu2 menu)
{
        String objType = "PAGE_OBJ_"+menu.getId();
    try
    {
        // The home-tab test runs first, so that tab never reaches the security context.
        if ( menu.getId().equals("DEFAULT_LAYOUT_HOME_TAB") || ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(objType+"__view")))
        {
            return true;
        }
        return false;
    }
    catch (Exception e)
    {
        // Any exception from the id lookup or the access check is printed and counted as no
        // access, so the menu is hidden rather than failing the page.
        e.printStackTrace();
        return false;
    }
}

/**
 * Submenus use their id directly as the object type, without the "PAGE_OBJ_" prefix that top menus
 * get. Pages flagged Austin-only are refused unless the security context's company id is 1. That
 * check sits outside the try, so an exception from it reaches the caller instead of becoming a
 * denial.
 */
public static boolean hasPageAccess(AustinContext ctx, SubMenu2 menu)
{
        String objType = menu.getId();
if(ctx.getPageAustinOnlyFlag(menu.getId()) && ctx.getSecurityContext().getCompanyId() != 1)
{
    return false;
}
    try
    {
        // The sign-out entry is visible without a permission lookup, as long as the Austin-only
        // test above has let it through.
        if ( menu.getId().equals("PAGE_OBJ_SIGN_OUT") || ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(objType+"__view")))
        {
            return true;
        }
        return false;
    }
    catch (Exception e)
    {
        e.printStackTrace();
        return false;
    }
}

// Builds the JS for the submenus of a menu; entries with submenus of their own are rendered recursively.
private static String renderSubmenus(
    AustinContext ctx, TopMenu2 main, TopMenu2 last) throws Exception {
    // Collects a JavaScript fragment that starts with a comma, so the caller can paste it straight
    // after the label argument of a MenuButton or MenuItem call. When no entry qualifies, the
    // result is the empty string, and callers take that to mean there is no submenu.
    StringBuffer submenuStr = new StringBuffer(500);
    boolean showMainMenu = false;
    Vector submenus = main.getSubMenus();

    // During recursion, last is the parent menu. The list is replaced by a fresh Vector holding
    // the same entries in the same order, so the loop below sees the same items either way.
    if(last != null)
    {
        Vector tmp = new Vector(submenus.size()+1);
        tmp.addAll(submenus);
        submenus = tmp;
    }

    // Holds the current entry; it hides the static field subMenu for the rest of this method.
    SubMenu2 subMenu = null;
    
    for (Object o : submenus)
    {
        subMenu = (SubMenu2)o;
        
        int pageId = subMenu.getPageId();
        // An entry is rendered only when its page has the add flag set and the current user passes
        // the submenu access check.
        if (ctx.getPageAddFlag(pageId)
                 && hasPageAccess(ctx, subMenu))
        {
            // The Menu wrapper opens only on the first visible entry. A menu with no visible
            // entries therefore yields "" and never emits an unclosed function.
            if(!showMainMenu)
            {
                submenuStr.append(", (function () {\n");
                submenuStr.append("var menu = new Menu();\n");
                showMainMenu = true;
            }

            // An entry gets its own nested menu only when it has children, its page show flag is
            // set and it is not the parent passed in as last. Because recursion passes main as
            // last, a child list that contains its parent renders that parent as a plain item
            // instead of recursing back into it.
            if (subMenu != last && subMenu.getSubMenus() != null
                    && subMenu.getSubMenus().size() > 0
                    && subMenu.getPage().getShowFlag())
            {
                // The MenuItem call is left open after its third argument, and the nested fragment
                // supplies ", (function () {...})()" before ");" closes the call. Example: new
                // MenuItem('Name', 'url', '', (function () { var menu = new Menu(); ... return
                // menu; })()). If the nested call returns "", the item simply has no submenu.
                submenuStr.append("var menuItem = new MenuItem('"
                        + StringUtils.escapeForJS(subMenu.getMainPageName(ctx)) + "', '"
                        + ctx.getPageURL(pageId) + "', ''");
                submenuStr.append(renderSubmenus(ctx, subMenu, main).toString());
                submenuStr.append(");\n");
                // Every menu item opens its page in the frame named rightframe.
                submenuStr.append("menuItem.target='rightframe';\n");
                submenuStr.append("menu.add(menuItem);\n");
            }
            else
            {
                // Leaf entries become a plain MenuItem with the escaped page name, the page URL
                // and an empty icon.
                submenuStr.append("var menuItem = new MenuItem('"
                        + StringUtils.escapeForJS(subMenu.getMainPageName(ctx)) + "', '"
                        + ctx.getPageURL(pageId) + "', '');\n");
                submenuStr.append("menuItem.target='rightframe';\n");
                submenuStr.append("menu.add(menuItem);\n");
                // After the sign-out item, a separator and an Exit item are added, and Exit calls
                // the page's exitApp function. The separator refers to ms, which loadMenus
                // declares before any of these fragments run.
                if (subMenu.getPageId() == ResourceList.PAGE_OBJ_SIGN_OUT) {
                    submenuStr.append("    var menuItem = new MenuItem();\n");
                    submenuStr.append("    menu.add(ms);\n");
                    submenuStr.append("    var menuItem = new MenuItem('" +
                            ctx.getMessage(ResourceList.GENERAL_INFO_EXIT) +
                            "', exitApp," + "'" + "../images/menu/menu_exit_app.gif" + "');\n");
                    submenuStr.append("    menu.add(menuItem);\n");
                    submenuStr.append("\n");
                }
            }
        }
    } 
    
    // Closes the wrapper only if it was opened, so a non-empty result always has the form ",
    // (function () { ... return menu; })()".
    if(showMainMenu) {
        submenuStr.append("return menu;\n");
        submenuStr.append("})()\n");
    }
    return submenuStr.toString();
    
}

/**
 * A non-blank custom_banner setting whose file resolves under the images menu directory becomes an
 * img tag 30 pixels high. In every other case, including when the path resolves to null, the
 * default banner image is used at 582 by 30, which matches the 582-wide banner cell in the page
 * table.
 */
private static String getBannerGraphic(AustinContext ctx)
{
    String customBanner = Configuration.getValue("custom_banner", "");
    String bannerString;
    if(null != customBanner && customBanner.trim().length() > 0)
    {
        String amendedPath = SvcUtils.getFilePathAndNameInImagesMenuDir(customBanner);
        if(null != amendedPath)
        {
            bannerString = "<img border=0 src=\"" + amendedPath + "\" height=30>";
        }
        else
        {
            bannerString = ctx.getImageString(ResourceList.COMMON_IMAGE_MENU_BANNER_GRAPHIC, 582, 30, 0);
        }
    }
    else
    {
        bannerString = ctx.getImageString(ResourceList.COMMON_IMAGE_MENU_BANNER_GRAPHIC, 582, 30, 0);
    }
    return bannerString;
}


    /**
     * Cleared by _getBytes when the Latin-1 encoding is unsupported; after that, every text block
     * is printed as characters. It is declared above the static initializer, so its true default
     * is assigned before _getBytes can set it to false.
     */
    static private boolean     _WL_ENCODED_BYTES_OK = true;
    /**
     * Encoding used once at class load to turn each text block into the bytes written on the fast
     * path.
     */
    private final static String _WL_ORIGINAL_ENCODING = "ISO8859_1";


    /**
     * Each text block is paired with a byte array of the same text, filled in by the static
     * initializer. _jspService writes the blocks in order, with dynamic values printed between
     * them.
     */
    private static final java.lang.String  _wl_block0 ="\n\n";
    private static final byte[] _wl_block0Bytes;


    private static final java.lang.String  _wl_block1 ="\n";
    private static final byte[] _wl_block1Bytes;


    private static final java.lang.String  _wl_block2 ="\n";
    private static final byte[] _wl_block2Bytes;


    private static final java.lang.String  _wl_block3 ="\n";
    private static final byte[] _wl_block3Bytes;


    private static final java.lang.String  _wl_block4 ="\n";
    private static final byte[] _wl_block4Bytes;


    private static final java.lang.String  _wl_block5 ="\n";
    private static final byte[] _wl_block5Bytes;


    private static final java.lang.String  _wl_block6 ="\n";
    private static final byte[] _wl_block6Bytes;


    private static final java.lang.String  _wl_block7 ="\n";
    private static final byte[] _wl_block7Bytes;


    private static final java.lang.String  _wl_block8 ="\n";
    private static final byte[] _wl_block8Bytes;


    private static final java.lang.String  _wl_block9 ="\n\n";
    private static final byte[] _wl_block9Bytes;


    private static final java.lang.String  _wl_block10 ="\n";
    private static final byte[] _wl_block10Bytes;


    private static final java.lang.String  _wl_block11 ="\n";
    private static final byte[] _wl_block11Bytes;


    private static final java.lang.String  _wl_block12 ="\n";
    private static final byte[] _wl_block12Bytes;


    private static final java.lang.String  _wl_block13 ="\n";
    private static final byte[] _wl_block13Bytes;


    private static final java.lang.String  _wl_block14 ="\n";
    private static final byte[] _wl_block14Bytes;


    private static final java.lang.String  _wl_block15 ="\n";
    private static final byte[] _wl_block15Bytes;


    private static final java.lang.String  _wl_block16 ="\n";
    private static final byte[] _wl_block16Bytes;


    private static final java.lang.String  _wl_block17 ="\n";
    private static final byte[] _wl_block17Bytes;


    private static final java.lang.String  _wl_block18 ="\n";
    private static final byte[] _wl_block18Bytes;


    private static final java.lang.String  _wl_block19 ="\n";
    private static final byte[] _wl_block19Bytes;


    private static final java.lang.String  _wl_block20 ="\n\n";
    private static final byte[] _wl_block20Bytes;


    private static final java.lang.String  _wl_block21 ="\n\n";
    private static final byte[] _wl_block21Bytes;


    private static final java.lang.String  _wl_block22 ="\n\n\n";
    private static final byte[] _wl_block22Bytes;


    /**
     * Opens the first html tag; the next block adds a right-to-left direction attribute only for
     * bidi locales.
     */
    private static final java.lang.String  _wl_block23 ="\n<html ";
    private static final byte[] _wl_block23Bytes;


    private static final java.lang.String  _wl_block24 =" dir=\"RTL\" ";
    private static final byte[] _wl_block24Bytes;


    private static final java.lang.String  _wl_block25 =">\n";
    private static final byte[] _wl_block25Bytes;


    private static final java.lang.String  _wl_block26 ="\n";
    private static final byte[] _wl_block26Bytes;


    private static final java.lang.String  _wl_block27 ="\n";
    private static final byte[] _wl_block27Bytes;


    private static final java.lang.String  _wl_block28 ="\n\n";
    private static final byte[] _wl_block28Bytes;


    private static final java.lang.String  _wl_block29 ="\n";
    private static final byte[] _wl_block29Bytes;


    /**
     * Script includes for the many console pages. Each is loaded as a page of its own.
     */
    private static final java.lang.String  _wl_block30 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\n<script src=\"/editors/calendar_include.jsp\"></script>\n\n<script src=\"/js/includefiles/utils/ccdMain_jsp_include.jsp\"></script>\n\n<!--referesh js include files -->\n<!-- the scenario is that user changes its locale, but the js include files are still cached.-->\n\n\n<script src=\"/js/includefiles/ccd_content/ctg_console_jsp_include.jsp\"></script>\n<script src=\"/js/includefiles/ccd_perf/adm_perf_profile_jsp_include.jsp\"></script>\n<script src=\"/js/includefiles/ccd_content/ctg_left_nav_pane_jsp_include.jsp\"></script>\n<script src=\"/js/includefiles/ccd_content/data_entry_exit_js_include.jsp\"></script>\n<script src=\"/js/includefiles/ccd_report/report_console_jsp_include.jsp\"></script>\n<script src=\"/js/includefiles/ccd_element/subspec_popup_jsp_include.jsp\"></script>\n<script src=\"/js/includefiles/utils/expression_editor_jsp_include.jsp\"></script>\n<script src=\"/js/includefiles/ccd_content/cat_add_mod_item_jsp_include.jsp\"></script>\n<script src=\"/js/includefiles/ccd_content/inheritance_rule_console_jsp_include.jsp\"></script>\n<script src=\"/js/includefiles/ccd_workflow/collaboration_console_jsp_include.jsp\"></script>\n<script src=\"/js/includefiles/ccd_workflow/add_next_steps_for_wfl_exit_values_jsp_include.jsp\"></script>\n<script src=\"/js/includefiles/ccd_content/select_spec_attrib_jsp_include.jsp\"></script>\n<script src=\"/js/includefiles/ccd_content/cat_full_aggregate_search_criteria_widget_jsp_include_include.jsp\"></script>\n\n\n<script src=\"/js/includefiles/administration/adm_db_query_detail_jsp_include.jsp\"></script>\n<script src=\"/js/includefiles/ccd_content/cat_full_search_criteria_widget_jsp_include_include.jsp\"></script>\n<script src=\"/js/includefiles/ccd_element/attribute_group_console_jsp_include.jsp\"></script>\n<script src=\"/js/includefiles/ccd_rendering/abstractbuttonwidget_js_include.jsp\"></script>\n<script src=\"/js/includefiles/utils/configure_table_jsp_include.jsp\"></script>\n<script src=\"/js/includefiles/ccd_element/attribute_group_jsp_include.jsp\"></script>\n<script src=\"/js/includefiles/ccd_customization/customize_jsp_include.jsp\"></script>\n<script src=\"/js/includefiles/ccd_workflow/select_approvers_jsp_include.jsp\"></script>\n<script src=\"/js/includefiles/ccd_content/select_mkt_category_jsp_include.jsp\"></script>\n<script src=\"/js/includefiles/ccd_content/categorypicker_js_include.jsp\"></script>\n<script src=\"/js/includefiles/ccd_content/spec_map_jsp_include.jsp\"></script>\n<script src=\"/js/includefiles/ccd_workflow/select_attr_groups_for_wfl_step_jsp_include.jsp\"></script>\n<script src=\"/js/includefiles/ccd_content/organizationpicker_js_include.jsp\"></script>\n<script src=\"/js/includefiles/ccd_workflow/workflow_console_jsp_include.jsp\"></script>\n<script src=\"/js/includefiles/js/rightpane_jsp_include.jsp\"></script>\n\n";
    private static final byte[] _wl_block30Bytes;


    /**
     * Together with block 32, this wraps the localized product title that the page assigns to the
     * parent document's title.
     */
    private static final java.lang.String  _wl_block31 ="\n\n<script>\n    parent.document.title = '";
    private static final byte[] _wl_block31Bytes;


    private static final java.lang.String  _wl_block32 ="';\n</script>\n\n\n";
    private static final byte[] _wl_block32Bytes;


    private static final java.lang.String  _wl_block33 ="\n\n<html ";
    private static final byte[] _wl_block33Bytes;


    private static final java.lang.String  _wl_block34 =" dir=\"RTL\" ";
    private static final byte[] _wl_block34Bytes;


    /**
     * Opens the head and the Content-Type meta tag; the charset value is printed after this block.
     */
    private static final java.lang.String  _wl_block35 =">\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte[] _wl_block35Bytes;


    /**
     * Loads the menu library, its scroll and position helpers, the controller and utility scripts,
     * and a classic skin. It also styles the body without border or margin and with scrolling
     * hidden.
     */
    private static final java.lang.String  _wl_block36 ="\">\n\n\n<script language=\"JavaScript\" src=\"/js/tools.js\"></script>\n<script language=\"JavaScript\" src=\"/js/rightpane.jsp\"></script>\n<script type=\"text/javascript\" src=\"/js/controller.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<script language=\"JavaScript\" src=\"/js/modules/utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<style>\n body {\n     border: 0;\n     margin: 0;\n     overflow: hidden;\n     background: ButtonFace;\n}\n</style>\n</head>\n";
    private static final byte[] _wl_block36Bytes;


    /**
     * Body chosen when the user setting asks for a hidden left pane, so hideLeftNavPane runs as
     * soon as the page loads.
     */
    private static final java.lang.String  _wl_block37 ="\n          <body onLoad=\"hideLeftNavPane()\">\n          ";
    private static final byte[] _wl_block37Bytes;


    private static final java.lang.String  _wl_block38 ="\n          <body>\n          ";
    private static final byte[] _wl_block38Bytes;


    /**
     * Opens the banner table: a 160-wide logo cell, a filler cell, a 582-wide banner cell and an
     * 83-wide logo cell, all on a black background.
     */
    private static final java.lang.String  _wl_block39 ="\n<table width=\"100%\" height=\"36\" border=\"0\" cellspacing=\"0\" cellpadding=\"3\">\n  <tr>\n     <td width=\"100%\">\n\n<table width=\"100%\" height=\"30\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n  <tr>\n     <td width=\"160\" bgcolor=\"#000000\">";
    private static final byte[] _wl_block39Bytes;


    private static final java.lang.String  _wl_block40 ="</td>\n     <td width=\"100%\" bgcolor=\"#000000\">&nbsp;</td>\n     <td width=\"582\" bgcolor=\"#000000\">";
    private static final byte[] _wl_block40Bytes;


    private static final java.lang.String  _wl_block41 ="</td>\n     <td width=\"83\" bgcolor=\"#000000\">";
    private static final byte[] _wl_block41Bytes;


    /**
     * Sign-out form whose action URL is printed next. The browser submits it from submitSignout
     * when the window unloads.
     */
    private static final java.lang.String  _wl_block42 ="</td>\n  </tr>\n</table>\n\n    </td>\n  </tr>\n<form id=sign_out_form action=\"";
    private static final byte[] _wl_block42Bytes;


    /**
     * Makes leaving the window submit the sign-out form. trigoReload clears that handler before
     * reloading, so a reload does not sign the user out.
     */
    private static final java.lang.String  _wl_block43 ="\"></form>\n</table>\n\n<script>\nwindow.onbeforeunload =  submitSignout;\ndocument.body.onclick=null;\n\nfunction trigoReload()\n{\n    var handler = window.onbeforeunload;\n    window.onbeforeunload = null;\n    window.location.reload();\n";
    private static final byte[] _wl_block43Bytes;


    /**
     * submitSignout submits only when the unload event's returnValue is truthy. The splash
     * function then centres a 516 by 441 popup within the body's client area.
     */
    private static final java.lang.String  _wl_block44 ="\n}\n\nfunction submitSignout()\n{\n   if(window.event.returnValue)\n        {\n                document.forms[\"sign_out_form\"].submit();\n        }\n}\n\nfunction showSplashScreen()\n{\n    var splashWidth = 516;\n    var splashHeight = 441;\n    var splashX = (document.body.clientWidth/2)-(splashWidth/2);\n    var splashY = (document.body.clientHeight/2)-(splashHeight/2);\n\n    splashWin = window.createPopup();\n    splashWinDoc = splashWin.document;\n\n";
    private static final byte[] _wl_block44Bytes;


    /**
     * Builds the splash popup's HTML, and the locale-specific image path is printed into its img
     * tag.
     */
    private static final java.lang.String  _wl_block45 ="\n\n    var splashString=\"\"+\n                     \"<html>\\n\"+\n                     \"<head>\\n\"+\n                     \"</head>\\n\"+\n                     \"<body marginwidth=0 marginheight=0 leftmargin=0 topmargin=0 rightmargin=0 bottommargin=0 scroll=no bgcolor='#ffffff' text='#000000'>\\n\"+\n                     \"\\n\"+\n                     \"<table border='0' width='516' height='441' cellspacing='0' cellpadding='0'>\\n\"+\n                     \"  <tr height='441'>\\n\"+\n                     \"    <td valign='top'><img border=0 src='";
    private static final byte[] _wl_block45Bytes;


    /**
     * Shows the splash at start-up, then begins showPageInfo. That function reads the pageId and
     * pageStr elements of the right frame inside the nested content frame, and the version label
     * is printed into its versionString.
     */
    private static final java.lang.String  _wl_block46 ="' width=516 height=442 border=516></td>\\n\"+\n                     \"  </tr>\\n\"+\n                     \"</table>\\n\"+\n                     \"</body>\\n\"+\n                     \"</html>\\n\";\n\n    splashWinDoc.open('text/html', 'replace');\n    splashWinDoc.write(splashString);\n    splashWinDoc.close();\n\n    splashWinBody = splashWinDoc.body;\n    splashWinBody.style.backgroundColor = '#ffffff';\n    splashWinBody.style.border = '0px solid #000000';\n    splashWin.show(splashX, splashY, splashWidth, splashHeight, document.body);\n}\n\nshowSplashScreen();\n\n// i18n_begin by Robin, Jul 1, 2004\nfunction showPageInfo()\n{\n        var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    { \n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {   \n                var versionString = '";
    private static final byte[] _wl_block46Bytes;


    private static final java.lang.String  _wl_block47 ="';\n            id = contentframe.rightframe.window.document.getElementById(\"pageId\");\n            str = contentframe.rightframe.window.document.getElementById(\"pageStr\");\n            alert(\"";
    private static final byte[] _wl_block47Bytes;


    private static final java.lang.String  _wl_block48 ="\" + versionString + \"\\n\\n\" + \"";
    private static final byte[] _wl_block48Bytes;


    /**
     * hideLeftNavPane saves the frameset's columns in the global left_frame_col and collapses the
     * left column to "0,*". showLeftNavPane restores the saved value, so it depends on a prior
     * hide. onToggle treats a checked box as "hide".
     */
    private static final java.lang.String  _wl_block49 =" \" + str.value + \" (#\" + id.value + \")\");\n        }\n    }\n}\n// i18n_end\n\n// right pane menu item\n// right pane menu item\n\n// Replaced because of WebFx updates\n//function RPMI(text, url, sIconSrc, oSubMenu)\n//{\n//    this.text = text;\n//    this.url = url;\n//    this.icon = sIconSrc;\n//    this.subMenu = oSubMenu;\n//}\n\n//RPMI.prototype = new MenuItem('', function () {\n//    openInRightPane(this.url);\n//});\n\nfunction hideLeftNavPane()\n{\n    // alert(\"called hideLeftNavPane\");\n    var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n            var contentframeset = contentframe.document.getElementById(\"topframeset\");\n            if (contentframeset != null)\n            {\n                left_frame_col = contentframeset.cols;\n                contentframeset.cols = \"0,*\";\n            }\n        }\n\n    }\n}\n\nfunction showLeftNavPane()\n{\n    var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n            var contentframeset = contentframe.document.getElementById(\"topframeset\");\n            if (contentframeset != null)\n            {\n                contentframeset.cols = left_frame_col;\n            }\n        }\n\n    }\n}\n\nfunction onToggle()\n{\n    if (!this.checked)\n    {\n        showLeftNavPane();\n    }\n    else\n    {\n        hideLeftNavPane();\n    }\n\n    var server = XmlHttp.create();\n    var page_to_submit_to = \"";
    private static final byte[] _wl_block49Bytes;


    /**
     * onToggle saves the checkbox state by an asynchronous GET to the user settings page, setting
     * HIDE_LEFT_NAV_PANE. exitApp runs the right frame body's onbeforeunload handler, which can
     * cancel by returning false, and otherwise closes the top window. loadMenus creates the
     * controller, the skin, the timeouts, the menu bar mb and the shared separator ms.
     */
    private static final java.lang.String  _wl_block50 ="\";\n    var query_string = \"?doit=submit_just_one&property_to_submit=HIDE_LEFT_NAV_PANE&property_to_submit_value=\" + this.checked;\n    server.Open(\"GET\", page_to_submit_to + query_string, true);\n    server.send();\n}\n\nfunction exitApp()\n{\n    var w = getFrame(\"rightframe\").window;\n    var fct = w.document.body.onbeforeunload;\n    var res = true;\n    if(fct) // check_unsaved in data_entry_exit.js is the function to call\n    {\n        res = fct();\n    }\n\n    if (res != false)\n    {\n        w.document.body.onbeforeunload = null;\n        top.parent.opener=top;\n        top.parent.window.close();\n    }\n}\n\n</script>\n\n<script>\nfunction loadMenus(){\n\ncontroller = new Controller();\n\nvar agt = navigator.userAgent.toLowerCase();\n\nif (agt.indexOf(\"xp\") != -1)\n{\n    Menu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n}\nelse\n{\n    Menu.prototype.cssFile = \"/menu4/skins/winclassic.css\";\n}\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n\nvar mb = new MenuBar();\nvar ms = new MenuSeparator();\n\n";
    private static final byte[] _wl_block50Bytes;


    private static final java.lang.String  _wl_block51 ="\n\n";
    private static final byte[] _wl_block51Bytes;


    /**
     * Window menu: a checkbox item for hiding the left pane, a separator and the site map link.
     */
    private static final java.lang.String  _wl_block52 ="\n\nvar menuButton = new MenuButton('";
    private static final byte[] _wl_block52Bytes;


    private static final java.lang.String  _wl_block53 ="', (function() {\n    var menu = new Menu();\n    var menuItem = new CheckBoxMenuItem('";
    private static final byte[] _wl_block53Bytes;


    private static final java.lang.String  _wl_block54 ="', ";
    private static final byte[] _wl_block54Bytes;


    private static final java.lang.String  _wl_block55 =", onToggle);\n    menu.add(menuItem);\n    var menuItem = new MenuItem();\n    menu.add(ms);\n    var menuItem = new MenuItem(\"";
    private static final byte[] _wl_block55Bytes;


    private static final java.lang.String  _wl_block56 ="\", '/site_map.jsp', '../images/menu/menu_navigation_map.gif');\n    menuItem.target='rightframe';\n    menu.add(menuItem);\n    return menu;\n})()\n);\nmb.add(menuButton);\n\n";
    private static final byte[] _wl_block56Bytes;


    /**
     * Help menu: help intro, a separator, an item that reopens the splash screen, and a page-info
     * item.
     */
    private static final java.lang.String  _wl_block57 ="\n\n    var menuButton = new MenuButton('";
    private static final byte[] _wl_block57Bytes;


    private static final java.lang.String  _wl_block58 ="', (function() {\n    var menu = new Menu();\n    // i18n_begin by Robin, Jul 17, 2004\n    var menuItem = new MenuItem(CCDMAIN.MENU_HELP_JS,  '../help/help_intro.jsp', '../images/menu/menu_help.gif');\n    // i18n_end\n    menu.add(menuItem);\n    // i18n_begin by Robin, Jul 17, 2004\n    // var menuItem = new MenuItem(CCDMAIN.MENU_RELEASE_NOTES_JS, '../help/help_release_notes.jsp', '../images/menu/menu_release_notes.gif');\n    // i18n_end\n    // menuItem.target='rightframe';\n    // menu.add(menuItem);\n    // var menuItem = new MenuItem(\"< %=jsStringSupport % >\", 'mailto:helpdesk@mail.example', '../images/menu/menu_email_support.gif'); \n    // menu.add(menuItem);\n    var menuItem = new MenuItem();\n    menu.add(ms);\n    var menuItem = new MenuItem('";
    private static final byte[] _wl_block58Bytes;


    private static final java.lang.String  _wl_block59 ="', showSplashScreen);\n    menu.add(menuItem);\n        // i18n_begin by Robin, Jul 1, 2004\n        var menuItem = new MenuItem(\"";
    private static final byte[] _wl_block59Bytes;


    /**
     * Writes the menu bar, closes loadMenus and calls it. The content iframe then loads the
     * enterprise page; when that load finishes, the body click handler is cleared and the splash
     * popup is hidden.
     */
    private static final java.lang.String  _wl_block60 ="\", showPageInfo);\n    menu.add(menuItem);\n    // i18n_end\n    return menu;\n})()\n);\nmb.add(menuButton);\n\nmb.write();\n\n}\n\nloadMenus();\n</script>\n\n<IFRAME name=contentmain id=\"content_main\" application=yes scrolling=no frameborder=\"0\"  style='height:expression(document.body.clientHeight-60);' width=100% src='/ccd_content/ccd_enterprise.jsp' topmargin=0 leftmargin=0 rightmargin=0 bottommargin=0 marginheight=0 marginwidth=0 style='border-right:0' onload=\"document.body.onclick=''; splashWin.hide();\">\n</IFRAME>\n\n</body>\n</html>\n\n\n";
    private static final byte[] _wl_block60Bytes;


    private static final java.lang.String  _wl_block61 ="\n\n\n";
    private static final byte[] _wl_block61Bytes;


    private static final java.lang.String  _wl_block62 ="\n";
    private static final byte[] _wl_block62Bytes;


    private static final java.lang.String  _wl_block63 ="\n";
    private static final byte[] _wl_block63Bytes;


    private static final java.lang.String  _wl_block64 ="\n";
    private static final byte[] _wl_block64Bytes;


    private static final java.lang.String  _wl_block65 ="\n";
    private static final byte[] _wl_block65Bytes;


    private static final java.lang.String  _wl_block66 ="\n";
    private static final byte[] _wl_block66Bytes;


    private static final java.lang.String  _wl_block67 ="\n";
    private static final byte[] _wl_block67Bytes;


    private static final java.lang.String  _wl_block68 ="\n";
    private static final byte[] _wl_block68Bytes;


    private static final java.lang.String  _wl_block69 ="\n";
    private static final byte[] _wl_block69Bytes;


    private static final java.lang.String  _wl_block70 ="\n";
    private static final byte[] _wl_block70Bytes;


    private static final java.lang.String  _wl_block71 ="\n\n";
    private static final byte[] _wl_block71Bytes;


    private static final java.lang.String  _wl_block72 ="\n";
    private static final byte[] _wl_block72Bytes;


    private static final java.lang.String  _wl_block73 ="\n";
    private static final byte[] _wl_block73Bytes;


    private static final java.lang.String  _wl_block74 ="\n";
    private static final byte[] _wl_block74Bytes;


    private static final java.lang.String  _wl_block75 ="\n\n\n";
    private static final byte[] _wl_block75Bytes;


    private static final java.lang.String  _wl_block76 ="\n";
    private static final byte[] _wl_block76Bytes;

    /**
     * Runs once at class load. If encoding fails, the arrays stay null, but _writeText never reads
     * them because the flag has been cleared.
     */
    static
    {
    _wl_block0Bytes = _getBytes( _wl_block0 );
    _wl_block1Bytes = _getBytes( _wl_block1 );
    _wl_block2Bytes = _getBytes( _wl_block2 );
    _wl_block3Bytes = _getBytes( _wl_block3 );
    _wl_block4Bytes = _getBytes( _wl_block4 );
    _wl_block5Bytes = _getBytes( _wl_block5 );
    _wl_block6Bytes = _getBytes( _wl_block6 );
    _wl_block7Bytes = _getBytes( _wl_block7 );
    _wl_block8Bytes = _getBytes( _wl_block8 );
    _wl_block9Bytes = _getBytes( _wl_block9 );
    _wl_block10Bytes = _getBytes( _wl_block10 );
    _wl_block11Bytes = _getBytes( _wl_block11 );
    _wl_block12Bytes = _getBytes( _wl_block12 );
    _wl_block13Bytes = _getBytes( _wl_block13 );
    _wl_block14Bytes = _getBytes( _wl_block14 );
    _wl_block15Bytes = _getBytes( _wl_block15 );
    _wl_block16Bytes = _getBytes( _wl_block16 );
    _wl_block17Bytes = _getBytes( _wl_block17 );
    _wl_block18Bytes = _getBytes( _wl_block18 );
    _wl_block19Bytes = _getBytes( _wl_block19 );
    _wl_block20Bytes = _getBytes( _wl_block20 );
    _wl_block21Bytes = _getBytes( _wl_block21 );
    _wl_block22Bytes = _getBytes( _wl_block22 );
    _wl_block23Bytes = _getBytes( _wl_block23 );
    _wl_block24Bytes = _getBytes( _wl_block24 );
    _wl_block25Bytes = _getBytes( _wl_block25 );
    _wl_block26Bytes = _getBytes( _wl_block26 );
    _wl_block27Bytes = _getBytes( _wl_block27 );
    _wl_block28Bytes = _getBytes( _wl_block28 );
    _wl_block29Bytes = _getBytes( _wl_block29 );
    _wl_block30Bytes = _getBytes( _wl_block30 );
    _wl_block31Bytes = _getBytes( _wl_block31 );
    _wl_block32Bytes = _getBytes( _wl_block32 );
    _wl_block33Bytes = _getBytes( _wl_block33 );
    _wl_block34Bytes = _getBytes( _wl_block34 );
    _wl_block35Bytes = _getBytes( _wl_block35 );
    _wl_block36Bytes = _getBytes( _wl_block36 );
    _wl_block37Bytes = _getBytes( _wl_block37 );
    _wl_block38Bytes = _getBytes( _wl_block38 );
    _wl_block39Bytes = _getBytes( _wl_block39 );
    _wl_block40Bytes = _getBytes( _wl_block40 );
    _wl_block41Bytes = _getBytes( _wl_block41 );
    _wl_block42Bytes = _getBytes( _wl_block42 );
    _wl_block43Bytes = _getBytes( _wl_block43 );
    _wl_block44Bytes = _getBytes( _wl_block44 );
    _wl_block45Bytes = _getBytes( _wl_block45 );
    _wl_block46Bytes = _getBytes( _wl_block46 );
    _wl_block47Bytes = _getBytes( _wl_block47 );
    _wl_block48Bytes = _getBytes( _wl_block48 );
    _wl_block49Bytes = _getBytes( _wl_block49 );
    _wl_block50Bytes = _getBytes( _wl_block50 );
    _wl_block51Bytes = _getBytes( _wl_block51 );
    _wl_block52Bytes = _getBytes( _wl_block52 );
    _wl_block53Bytes = _getBytes( _wl_block53 );
    _wl_block54Bytes = _getBytes( _wl_block54 );
    _wl_block55Bytes = _getBytes( _wl_block55 );
    _wl_block56Bytes = _getBytes( _wl_block56 );
    _wl_block57Bytes = _getBytes( _wl_block57 );
    _wl_block58Bytes = _getBytes( _wl_block58 );
    _wl_block59Bytes = _getBytes( _wl_block59 );
    _wl_block60Bytes = _getBytes( _wl_block60 );
    _wl_block61Bytes = _getBytes( _wl_block61 );
    _wl_block62Bytes = _getBytes( _wl_block62 );
    _wl_block63Bytes = _getBytes( _wl_block63 );
    _wl_block64Bytes = _getBytes( _wl_block64 );
    _wl_block65Bytes = _getBytes( _wl_block65 );
    _wl_block66Bytes = _getBytes( _wl_block66 );
    _wl_block67Bytes = _getBytes( _wl_block67 );
    _wl_block68Bytes = _getBytes( _wl_block68 );
    _wl_block69Bytes = _getBytes( _wl_block69 );
    _wl_block70Bytes = _getBytes( _wl_block70 );
    _wl_block71Bytes = _getBytes( _wl_block71 );
    _wl_block72Bytes = _getBytes( _wl_block72 );
    _wl_block73Bytes = _getBytes( _wl_block73 );
    _wl_block74Bytes = _getBytes( _wl_block74 );
    _wl_block75Bytes = _getBytes( _wl_block75 );
    _wl_block76Bytes = _getBytes( _wl_block76 );
    }

    /**
     * Reports the page as stale when the servlet context, used as a StaleChecker, says the page
     * source or either of its two included files has changed since the recorded time. It returns
     * true at the first stale resource.
     */
    public boolean _isStale() {
        weblogic.servlet.jsp.StaleChecker sc = 
            (weblogic.servlet.jsp.StaleChecker)getServletConfig()
            .getServletContext();
        Object context = null;
        long lastModified = 0L;
        
        if (sc.isResourceStale("/utils/ccdMain.jsp", 1191433314000L, "8.1.2.0",
            "America/Los_Angeles"))
        {
            return true;
        }
        
        if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0",
            "America/Los_Angeles"))
        {
            return true;
        }
        
        if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0",
            "America/Los_Angeles"))
        {
            return true;
        }
        
        return false;
    }

    /**
     * Same three checks as _isStale but with a checker supplied by the caller; the two resource
     * lists must be kept in step.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc) {
        Object context = null;
        long lastModified = 0L;
        
        if (sc.isResourceStale("/utils/ccdMain.jsp", 1191433314000L, "8.1.2.0",
            "America/Los_Angeles"))
        {
            return true;
        }
        
        if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0",
            "America/Los_Angeles"))
        {
            return true;
        }
        
        if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0",
            "America/Los_Angeles"))
        {
            return true;
        }
        
        return false;
    }

    /**
     * Writes the pre-encoded bytes when encoding at load succeeded and the response encoding is
     * Latin-1 compatible. Otherwise it prints the text and lets the writer encode it. The byte
     * path needs the writer to be a WebLogic ByteWriter.
     */
    private static void _writeText(
            final javax.servlet.ServletResponse response,
            final javax.servlet.jsp.JspWriter out,
            final java.lang.String text1,
            final byte[] bytes1
    ) throws java.io.IOException
    {
        if ( ! _WL_ENCODED_BYTES_OK || _hasEncodingChanged( response ))
            out.print( text1 );
        else
            ((weblogic.servlet.jsp.ByteWriter)out).write(bytes1, text1);
    }

    private static boolean _hasEncodingChanged(
        final javax.servlet.ServletResponse response
    ){
        final java.lang.String currentEncoding = response.getCharacterEncoding();
        // Only these encoding names count as unchanged. A response in UTF-8, for example, returns
        // true, so text is printed as characters rather than as Latin-1 bytes.
        if ( "ISO-8859-1".equals(currentEncoding)
            || "Cp1252".equals(currentEncoding)
            || "ISO8859_1".equals(currentEncoding)
            || "ASCII".equals(currentEncoding) )
            return false;
        if ( "ISO8859_1".equals( currentEncoding ) )
            return false;
        return true;
    }

    /**
     * Returns the Latin-1 bytes of a block. On an unsupported encoding it clears the shared flag
     * and returns null.
     */
    private static byte[] _getBytes( final String text ) {
        try {
            return text.getBytes( _WL_ORIGINAL_ENCODING );
        }
        catch( final java.io.UnsupportedEncodingException e ) {
            _WL_ENCODED_BYTES_OK = false;
            return null;
        }
    }
    
    /**
     * Handles one request. It creates or reuses the session context, redirects to login if that
     * context is not valid, renders the page inside a try with an error redirect and a footer in
     * its finally, and may end with a server-side forward.
     */
    public void _jspService(
            javax.servlet.http.HttpServletRequest request,
            final javax.servlet.http.HttpServletResponse response
        )
        throws
            java.io.IOException,
            javax.servlet.ServletException
    {
        getServletConfig().getServletContext();
        java.lang.Object context = null;
        java.lang.Object page = this;
        
        // The page context creates the session, uses an 8192-character buffer and flushes
        // automatically. The later out.clear() calls work only while the output is still in that
        // buffer.
        javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
        javax.servlet.jsp.JspWriter out = pageContext.getOut();
        javax.servlet.jsp.JspWriter _originalOut = out;
        
        // The session is created if missing, because the context is stored in it under the name
        // "ctx".
        javax.servlet.http.HttpSession session = request.getSession( true );
        
    try {
            _writeText( response, out, _wl_block0 ,  _wl_block0Bytes );
            _writeText( response, out, _wl_block1 ,  _wl_block1Bytes );
            _writeText( response, out, _wl_block2 ,  _wl_block2Bytes );
            _writeText( response, out, _wl_block3 ,  _wl_block3Bytes );
            _writeText( response, out, _wl_block4 ,  _wl_block4Bytes );
            _writeText( response, out, _wl_block5 ,  _wl_block5Bytes );
            _writeText( response, out, _wl_block6 ,  _wl_block6Bytes );
            _writeText( response, out, _wl_block7 ,  _wl_block7Bytes );
            _writeText( response, out, _wl_block8 ,  _wl_block8Bytes );
            _writeText( response, out, _wl_block9 ,  _wl_block9Bytes );
            _writeText( response, out, _wl_block10 ,  _wl_block10Bytes );
            _writeText( response, out, _wl_block11 ,  _wl_block11Bytes );
            _writeText( response, out, _wl_block12 ,  _wl_block12Bytes );
            _writeText( response, out, _wl_block13 ,  _wl_block13Bytes );
            _writeText( response, out, _wl_block14 ,  _wl_block14Bytes );
            _writeText( response, out, _wl_block15 ,  _wl_block15Bytes );
            _writeText( response, out, _wl_block16 ,  _wl_block16Bytes );
            _writeText( response, out, _wl_block17 ,  _wl_block17Bytes );
            _writeText( response, out, _wl_block18 ,  _wl_block18Bytes );
            _writeText( response, out, _wl_block19 ,  _wl_block19Bytes );
            _writeText( response, out, _wl_block20 ,  _wl_block20Bytes );

        // Sets the HTML response headers before any text from the page logic is written.
        HTTPUtils.setHttpServletResponseHeadersForHTML(response);
        
            _writeText( response, out, _wl_block21 ,  _wl_block21Bytes );
            _writeText( response, out, _wl_block22 ,  _wl_block22Bytes );

//
// Get the session context, creating it if needed
//

    Object ctxObj = session.getAttribute( "ctx" );
    // The context is read without a lock on the common path where it already exists.
    AustinContext ctx = null;
    if (ctxObj != null)
    {
        ctx = (AustinContext) ctxObj;
    }
    else // generate a new context
    {
        // Checked a second time under the session lock, so two first requests in the same session
        // end up sharing one context instead of each storing its own.
        synchronized(session)
        {
            ctxObj = session.getAttribute( "ctx" );
            if (ctxObj != null)
            {
                ctx = (AustinContext) ctxObj;
            }
            else
            {
                ctx = new AustinContext();
                session.setAttribute( "ctx", ctx );
            }
        }
    }

            _writeText( response, out, _wl_block23 ,  _wl_block23Bytes );

    // right-to-left direction for bidi locales
    if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
    {
            _writeText( response, out, _wl_block24 ,  _wl_block24Bytes );
    }

            // Closes the opening html tag, with or without the direction attribute.
            _writeText( response, out, _wl_block25 ,  _wl_block25Bytes );

        // get parameters from request, looking for predefined login parameters
        boolean validToken = true;
        // Every later parameter and URI read goes through the request wrapper.
        request = new FuzaoRequest(request);
        // When a non-null trigo_login value comes back, the context is initialized from the
        // request before the validity check, so a login request can sign in and reach this page in
        // one step.
        String trigoLogin = StringUtils.checkString(request.getParameter("trigo_login"), null) ;
        if ( null != trigoLogin )
        {
            ctx.initializeContextFromRequest( request );
        }
        // With no valid security context, the page forwards to login and, for this page or a login
        // request, remembers the current URI and query so the user can be sent back afterwards.
        // Example: URI /a.jsp with query x=1 is stored as "/a.jsp?x=1".
        if (!ctx.getSecurityContext().isValid())
        {
            // we need to hang on to our request parms
            String loginForwardUrl = (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER
                                        || null != trigoLogin)
                                    ? request.getRequestURI() + "?" + request.getQueryString()
                                    : null;
                                    
            ctx.getGUIContext().setJSPForwardURL(loginForwardUrl);
        
            // forward to login
            _writeText( response, out, _wl_block26 ,  _wl_block26Bytes );

            // Discards the buffered output before forwarding. The return skips the whole try
            // below, so neither the performance log nor the database footer runs on this path.
            out.clear();
            pageContext.forward( weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
            return;
        } // end context

            try {
                // Registers this page with the thread, and unregisterThread after the footer
                // undoes it. The performance log is reset and started under "Page::" plus the page
                // URL, and the footer ends it with the same label.
                FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
                ctx.getPerfLog().reset();
                ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));
                // True when the user lacks view access to this page and the page is none of the
                // exempt ones (no-privilege, sign-out, effective company, renderer, item workflow
                // step).
                boolean generateStaticError = (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE)
                    && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)
                    && (!ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu)+"__view")))
                    && (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY)
                    && (subMenu != ResourceList.PAGE_OBJ_RENDERER)
                    && (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP)
                    && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT);
                // True when the page is flagged Austin-only and the context is not Austin.
                boolean austinOnlyPageButNotAustin = (ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin());
                // Either case marks the context invalid, unless the page id starts with "HELP_"
                // (indexOf returns 0 only for a prefix match).
                if((generateStaticError || austinOnlyPageButNotAustin)
                    && (ctx.getPageId(subMenu).indexOf("HELP_")!=0))
                {
                    ctx.setValid(false);
                }
                // Records this page as the current submenu in the GUI context.
                ctx.getGUIContext().setCurrentSubMenu(subMenu);
                int currentDisplayCompanyId = ctx.getCompanyId();

            _writeText( response, out, _wl_block28 ,  _wl_block28Bytes );
            _writeText( response, out, _wl_block29 ,  _wl_block29Bytes );
            _writeText( response, out, _wl_block30 ,  _wl_block30Bytes );
            _writeText( response, out, _wl_block31 ,  _wl_block31Bytes );
             // The localized title is printed into a single-quoted JavaScript string.
             out.print( String.valueOf(ctx.getMessage(ResourceList.ADMINISTRATION_INFO_WPC_TITLE))) ;
            _writeText( response, out, _wl_block32 ,  _wl_block32Bytes );

                // An Exception thrown while building the page head and menus ends the output at
                // that point. It is passed on here, so the static-error handler below runs for it.
                try {
// Reads the user's hide-left-pane setting for the default instance and treats a missing value as
// false. The same value chooses the body tag and the Window menu checkbox state.
boolean bHideLeftNavPane = StringUtils.checkBoolean(
    ctx.getSecurityContext().getUserSettingValue(
        UserSettingEnum.HIDE_LEFT_NAV_PANE_ENUM.db,
        "DEFAULT_INSTANCE"),
    false);

                _writeText( response, out, _wl_block33 ,  _wl_block33Bytes );
    if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
    {
                _writeText( response, out, _wl_block34 ,  _wl_block34Bytes );
    }
                _writeText( response, out, _wl_block35 ,  _wl_block35Bytes );
                 // The charset constant completes the Content-Type meta tag opened in block 35.
                 out.print( String.valueOf(Const.CHARSET_VALUE )) ;
                _writeText( response, out, _wl_block36 ,  _wl_block36Bytes );

// Picks the body tag: with onLoad="hideLeftNavPane()" when the setting is true, plain otherwise.
if(bHideLeftNavPane)
{
   
            _writeText( response, out, _wl_block37 ,  _wl_block37Bytes );
}
else
{
   
            _writeText( response, out, _wl_block38 ,  _wl_block38Bytes );
}

            _writeText( response, out, _wl_block39 ,  _wl_block39Bytes );
             // The two logo images are 160 by 30 and 83 by 30, matching the widths of their table
             // cells. The banner graphic between them comes from getBannerGraphic.
             out.print( String.valueOf(ctx.getImageString(ResourceList.COMMON_IMAGE_MENU_BANNER_LOGO, 160, 30, 0).toString())) ;
            _writeText( response, out, _wl_block40 ,  _wl_block40Bytes );
             out.print( String.valueOf(getBannerGraphic(ctx))) ;
            _writeText( response, out, _wl_block41 ,  _wl_block41Bytes );
             out.print( String.valueOf(ctx.getImageString(ResourceList.COMMON_IMAGE_MENU_BANNER_IBM, 83, 30, 0).toString())) ;
            _writeText( response, out, _wl_block42 ,  _wl_block42Bytes );
             // The sign-out page URL becomes the action of the form that the unload handler
             // submits.
             out.print( String.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_SIGN_OUT))) ;
            _writeText( response, out, _wl_block43 ,  _wl_block43Bytes );

    // Each render of this page clears the toggle-widget state kept for the current user id.
    ToggleAttributeOptionsWidget.clearStateByUserId(
        ctx.getSecurityContext().getUserId());

            _writeText( response, out, _wl_block44 ,  _wl_block44Bytes );

    // Locales that isG1Languages rejects fall back to en_US. Such a user therefore gets
    // "/images/menu/WPC-splash_en_US.jpg".
    String locale = ctx.getLocaleContext().getLocale().toString();
    if (!LocaleUtils.isG1Languages(locale)) {
        locale = "en_US";
    }
    String splash_screen_image = "/images/menu/WPC-splash_"+locale+".jpg";

            _writeText( response, out, _wl_block45 ,  _wl_block45Bytes );
             out.print( String.valueOf(splash_screen_image) ) ;
            _writeText( response, out, _wl_block46 ,  _wl_block46Bytes );
             // The build label and the version_info configuration value are HTML-escaped and
             // placed in the single-quoted string that showPageInfo shows.
             out.print( String.valueOf(StringUtils.escapeForHTML("5.3.2-FP003#08 " + StringUtils.checkString(Configuration.getValue("version_info"))) ) ) ;
            _writeText( response, out, _wl_block47 ,  _wl_block47Bytes );
             // Together with the page-id label below, these localized messages form the text of
             // the page-info alert.
             out.print( String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_FULL_VERSION)) ) ;
            _writeText( response, out, _wl_block48 ,  _wl_block48Bytes );
             out.print( String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_PAGEID)) ) ;
            _writeText( response, out, _wl_block49 ,  _wl_block49Bytes );
             // onToggle sends its GET request to this user settings URL.
             out.print( String.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_USER_SETTINGS)) ) ;
            _writeText( response, out, _wl_block50 ,  _wl_block50Bytes );

 
    // Each top menu the user may view is rendered with no parent. A top menu whose submenus
    // produce nothing gets no button at all. Output example: var menuButton = new
    // MenuButton('Name', (function () { ... })()); followed by mb.add(menuButton);.
    Iterator topMenus = ctx.getTopMenus().iterator();
    while (topMenus.hasNext())
    {
        TopMenu2 topMenu = (TopMenu2) topMenus.next();
        if (hasPageAccess(ctx, topMenu))
        {
            String submenus="";
            submenus = renderSubmenus(ctx, topMenu, null);
            if (submenus == null || submenus.length()==0)
            {
                continue;
            }

            out.println("var menuButton = new MenuButton('" +
             StringUtils.escapeForJS(topMenu.getName()) + "'"+submenus+");\n");
            out.println("mb.add(menuButton);\n");
        }
    }

    // Walks the user's roles for the context's company. Any role with the admin access action sets
    // isAdmin. For the other roles, the names of their mapped scripts are collected, and these
    // decide which script menu items appear.
    int uid = ctx.getSecurityContext().getUserId();
    int compId = ctx.getCompanyId();

    boolean isAdmin = false;
    HashSet scriptavailable = new HashSet();

    GenSecRolRole [] userRole =     ctx.getSecurityContext().getRolesForUser(uid, compId);

    if (userRole != null)
    {
        for (int i = 0; i < userRole.length; i++)
        {
            int roleId = (userRole[i]).getRoleId();
            if(ctx.getSecurityContext().hasAccessToObjectActionForRole(roleId, ObjectActionInfo.Admin__access))
            {
                isAdmin = true;
            }
            else
            {
                // A role with no script map returns null and adds nothing.
                GenSecRsmRoleToScriptMap [] rsmAL = GenSecRsmRoleToScriptMapTable.getByRoleId(ctx, compId, roleId);
                if (rsmAL != null)
                {
                    for (int j = 0; j < rsmAL.length; j++)
                        scriptavailable.add(rsmAL[j].getScriptName());

                }
            }
        }
    }



    /* TRIGO-APPS MENU*/
    ScriptManager scriptManager = new ScriptManager(ctx);
    // Each row gives a script name in column 0, which is shown and matched against the collected
    // names, and an id in column 1, which goes into the custom_page.jsp URL. A null or empty
    // result produces no script menu.
    String [][] rows = scriptManager.getScriptNamesAndIds(ScriptTypeEnum.TRIGO_APP_ENUM);
    if (rows != null && rows.length > 0)
    {
        StringBuffer trigoAppstmpStr = new StringBuffer();
        boolean trigoAppsHasChild = false;

        String trigoAppsFolder = "";
        // The button label is the localized message alone, because the string starts empty.
        trigoAppsFolder = trigoAppsFolder + ctx.getMessage(ResourceList.GENERAL_INFO_TRIGO_APPS, null);

        for (int i=0; i<rows.length; i++)
        {
            // Admins see every script; other users see only scripts that one of their roles maps.
            if (isAdmin || scriptavailable.contains(rows[i][0]))
            {
                trigoAppsHasChild = true;

                // Example item: name S with id 7 gives new MenuItem('S',
                // 'custom_page.jsp?script_id=7', ''), targeting rightframe.
                trigoAppstmpStr.append("var menuItem = new MenuItem('" + StringUtils.escapeForJS(rows[i][0]) + "', 'custom_page.jsp?script_id=" + StringUtils.escapeForJS(rows[i][1]) + "', '');");
                trigoAppstmpStr.append("menuItem.target='rightframe';");
                trigoAppstmpStr.append("menu.add(menuItem);");
            }
        }
        // The button is written only when at least one script passed the filter, so users with no
        // permitted scripts see no empty menu.
        if (trigoAppsHasChild)
        {
            // add new parent menu item
            out.println("var menuButton = new MenuButton('" + trigoAppsFolder + "', (function() {");
            out.println("var menu = new Menu();");
            out.println(trigoAppstmpStr.toString());
            out.println("return menu;");
            out.println("})()");
            out.println(");");
            out.println("mb.add(menuButton);");
        }
    }

            _writeText( response, out, _wl_block51 ,  _wl_block51Bytes );

             // Localized labels for the Window menu: the button name, the hide-left-pane checkbox
             // and the site map item.
             String winMenuStr = "";
    winMenuStr = winMenuStr + ctx.getMessage(ResourceList.GENERAL_INFO_WINDOW, null);

             String hideMenuStr = "";
    hideMenuStr = hideMenuStr + ctx.getMessage(ResourceList.GENERAL_INFO_HIDE_LEFT, null);

             String siteMapStr = "";
    siteMapStr = siteMapStr + ctx.getMessage(ResourceList.GENERAL_INFO_NAV_MAP, null);

            _writeText( response, out, _wl_block52 ,  _wl_block52Bytes );
             out.print( String.valueOf(winMenuStr) ) ;
            _writeText( response, out, _wl_block53 ,  _wl_block53Bytes );
             out.print( String.valueOf(hideMenuStr) ) ;
            _writeText( response, out, _wl_block54 ,  _wl_block54Bytes );
             // Prints true or false as the checkbox's initial state, so the menu matches the body
             // tag chosen above.
             out.print( String.valueOf(bHideLeftNavPane) ) ;
            _writeText( response, out, _wl_block55 ,  _wl_block55Bytes );
             out.print( String.valueOf(siteMapStr) ) ;
            _writeText( response, out, _wl_block56 ,  _wl_block56Bytes );

             // Localized labels for the Help menu: the button name, the about item that reopens
             // the splash, and the about-page item.
             String helpMenuStr = "";
    helpMenuStr = helpMenuStr + ctx.getMessage(ResourceList.GENERAL_INFO_HELP, null);

             String aboutTrigoStr = "";
    aboutTrigoStr = aboutTrigoStr + ctx.getMessage(ResourceList.GENERAL_INFO_ABOUT_TRIGO, null);

             String aboutPageStr = "";
aboutPageStr = aboutPageStr + ctx.getMessage(ResourceList.GENERAL_INFO_ABOUT_PAGE, null);

            _writeText( response, out, _wl_block57 ,  _wl_block57Bytes );
             out.print( String.valueOf(helpMenuStr) ) ;
            _writeText( response, out, _wl_block58 ,  _wl_block58Bytes );
             out.print( String.valueOf(aboutTrigoStr) ) ;
            _writeText( response, out, _wl_block59 ,  _wl_block59Bytes );
             out.print( String.valueOf(aboutPageStr) ) ;
            _writeText( response, out, _wl_block60 ,  _wl_block60Bytes );
                } catch (Exception e) {
                    throw e;
                }

            // Trailing text blocks written after the main script and iframe.
            _writeText( response, out, _wl_block61 ,  _wl_block61Bytes );
            _writeText( response, out, _wl_block62 ,  _wl_block62Bytes );
            _writeText( response, out, _wl_block63 ,  _wl_block63Bytes );
            _writeText( response, out, _wl_block64 ,  _wl_block64Bytes );
            _writeText( response, out, _wl_block65 ,  _wl_block65Bytes );
            _writeText( response, out, _wl_block66 ,  _wl_block66Bytes );
            _writeText( response, out, _wl_block67 ,  _wl_block67Bytes );
            _writeText( response, out, _wl_block68 ,  _wl_block68Bytes );
            _writeText( response, out, _wl_block69 ,  _wl_block69Bytes );
            _writeText( response, out, _wl_block70 ,  _wl_block70Bytes );
            _writeText( response, out, _wl_block71 ,  _wl_block71Bytes );
            _writeText( response, out, _wl_block72 ,  _wl_block72Bytes );
            } catch (Throwable t) {
                String localeString = StringUtils.checkString(ctx.getSecurityContext()
                            .getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"),"");
                String error_handler = "<script language=\"JavaScript\">\n" +
                    "top.document.location.href = \"" + 
                    Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR)+ "?locale=" + 
                    localeString + "\"\n" +
                    "</script>\n";
                try {
                    // Exceptions that are not AustinException are logged before the error output
                    // is chosen.
                    if (!(t instanceof AustinException)) {
                        Logger.getLogger("jsp.footer").error("Not an AustinException", 
                        t);
                    }
                    String exbool = Configuration.getValue("exception_visible", "");
                    // When exception_visible is "true" and the context is Austin, the redirect
                    // script is replaced by a display of the stack trace. Any failure while
                    // building it is swallowed, and whichever handler text exists is still
                    // printed.
                    if ("true".equals(exbool) && ctx.isAustin()) {
                        CharArrayWriter cray = new CharArrayWriter(1000);
                        PrintWriter writer = new PrintWriter(cray);
                        t.printStackTrace(writer);
                        error_handler = UtilBean.showError(ctx, cray.toString());
                        writer.close();
                    }
                } catch(Throwable t2) {
                } finally {
                    out.println(error_handler);
                }
            } finally {
// FOOTER content
                try
                {
                    // The footer releases database resources first, then ends the performance log
                    // under the same "Page::" label that was started.
                    ctx.getDBContext().cleanUp();
                    
                    ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
                    // Opens a transaction that the commit below closes, or that the rollback
                    // closes if anything in the footer throws.
                    ctx.getDBContext().useTransaction();
                    // dump returns the id of the stored profile; that id goes into the analysis
                    // link.
                    int pid = ctx.getPerfLog().dump();
                    try {
                        Object flag = ctx.getSessionContext().getFromSession("PERF_POPUP");
                        // When the session holds PERF_POPUP, a message with a button opening the
                        // profile analysis page for this profile id is printed. A failure here is
                        // only logged and does not stop the commit.
                        if ( null != flag && validToken )
                        {
                            String pg = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + pid;
                            String prof_msg = UtilBean.showResult(ctx,
            "Profile info for " + pid + " ready at " + UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>", 
                                    "onClick=\"openTrigoPopupWin('" + pg + "'); " +
                                        "return false;\"", false, null)
                                    );
                            out.println(prof_msg);
                        }
                    } catch (Throwable t) {
                        Logger.getLogger("jsp.footer").error("Could not display popup", 
                        t);
                    }
                    ctx.getDBContext().commit();
                }
                catch(Throwable t) 
                {
                    // Any failure in the footer rolls the transaction back and is logged, so the
                    // page output is not replaced.
                    ctx.getDBContext().rollback();
                    t.printStackTrace();
                    Logger.getLogger("jsp.footer").error("Performance: rollback", 
                        t);
                }
                finally
                {
                    // Cleans up in all cases, so the connection goes back to the pool even after a
                    // rollback.
                    ctx.getDBContext().cleanUp(); //Release the connection to the Pool
                }
// end FOOTER
                FuzaoThread.unregisterThread();
            } // end try-finally
        
        
        // Code reached during rendering can ask for a forward through the GUI context. The
        // parameter map is appended as a query string, '?' before the first pair and '&' before
        // the rest, in the map's iteration order. For example, {a=1, b=2} may become "?a=1&b=2".
        if ((null != ctx) && (null != ctx.getGUIContext()) && ctx.getGUIContext().isJSPForwardSet())
        {
                        StringBuffer forward_params = new StringBuffer("");
            HashMap hm = ctx.getGUIContext().getJSPForwardParams();
            
            if (null != hm && hm.size() > 0)
            {
                Set set = hm.entrySet();
                Iterator i = set.iterator();
                int cnt = 0;
                while(i.hasNext())
                {
                    Map.Entry entry = (Map.Entry)i.next();
                    String key = (String)entry.getKey();
                    String value = (String)entry.getValue();
                    if ( cnt == 0 )
                    {
                        forward_params.append("?" + key + "=" + value + "");
                    }
                    else
                    {
                        forward_params.append("&" + key + "=" + value + "");
                    }
                    
                    cnt++;
                }
            }
            
            
            // The query string is encoded as UTF-8 and decoded as ISO8859-1, so each non-ASCII
            // character becomes its UTF-8 bytes, one char per byte. For example, "é" becomes two
            // chars.
            String strToForward = ctx.getGUIContext().getJSPForwardURL()
                                    + (new String(forward_params.toString()
                                        .getBytes("UTF-8"),
                                        "ISO8859-1"));
                                        
            
            // The forward URL is cleared before forwarding, so the next request through this page
            // does not forward again.
            ctx.getGUIContext().setJSPForwardURL(null);

            // Discards the buffered page output so that only the forward target's response is
            // sent.
            out.clear();
            pageContext.forward( strToForward );
            return;
        }

            // Final text blocks, written only when no forward happened.
            _writeText( response, out, _wl_block73 ,  _wl_block73Bytes );
            _writeText( response, out, _wl_block74 ,  _wl_block74Bytes );
            _writeText( response, out, _wl_block75 ,  _wl_block75Bytes );
            _writeText( response, out, _wl_block76 ,  _wl_block76Bytes );
} catch( Throwable t  ) {
    // Pops any nested body writers until the original writer is current again, then hands the
    // error to the page context's exception handler.
    while ((out != null) && (out != _originalOut))
    {
        out = pageContext.popBody();
    }
    ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(t);
}
}
}
