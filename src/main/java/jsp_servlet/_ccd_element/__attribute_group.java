/*
 * Renders and processes the page that creates, edits, saves and deletes one attribute group. It
 * writes fixed HTML and script chunks, with values worked out for each request printed between
 * them. For each request, _jspService makes sure the session has one AustinContext and sends users
 * whose security context is invalid to the login page. It then checks page access, writes the
 * shared header, acts on the doit parameter and draws the group form with its buttons. Saving goes
 * through doSave, which checks the name, makes sure no other group holds it, and commits or rolls
 * back its own transaction. A finally block closes the performance log in a separate transaction
 * and unregisters the thread, and only after that is a forward URL left in the GUI context
 * followed.
 */
package jsp_servlet._ccd_element;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.AttributeGroupTypeEnum;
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
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webactions.gen.EditAttributeGroupWA;
import com.ibm.ccd.common.web.webobjects.Form;
import com.ibm.ccd.common.web.webobjects.controls.TextInputCtrl;
import com.ibm.ccd.common.web.webobjects.validators.RequiredValidator;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.element.common.AttrGroup;
import com.ibm.ccd.element.common.AttrGroupCache;
import com.ibm.ccd.element.common.AttrGroupDataGatherer;
import com.ibm.ccd.element.interfaces.IAttrGroup;
import com.ibm.ccd.element.interfaces.ICache;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashMap;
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
 * Servlet run by the WebLogic JSP runtime. JspBase supplies the servlet lifecycle, and
 * StaleIndicator lets the container ask whether the page source or its included fragments have
 * changed.
 */
public final class __attribute_group extends JspBase implements StaleIndicator {

    /**
     * Page identifier passed to every ctx lookup below: menu, URL, page id, title, access and add
     * flags, activity log and performance statistics. Changing it moves the page to another menu
     * entry and another privilege check.
     */
    static int subMenu = ResourceList.PAGE_OBJ_EDIT_ATTRIBUTE_GROUP;
    static Logger logger = Logger.getLogger("jsp.attr_group_create");
    static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_element/attribute_group.jsp#1 $";
    static final String cvsTagName = "$Name:  $";
    /**
     * Cleared by getBytes when originalEncoding is not supported. From then on writeText prints
     * every chunk as a String, so the null byte arrays left behind are never written.
     */
    private static boolean encodedBytesOk = true;
    
    /**
     * Charset used once to encode the static chunks into bytes. writeText uses these bytes only
     * when the response charset is one of the single-byte sets accepted by hasEncodingChanged.
     */
    private static final String originalEncoding = "ISO8859_1"; 

    // Method for saving the group
    private static final String doSave(AustinContext ctx,
                                       HttpServletRequest request,
                                       IAttrGroup group) {

        // Assigned on every path through the try and the catch, so an AustinException ends in a
        // localized message rather than escaping to the page.
        String msg;
        // Set only after a successful commit. The finally block rolls back whenever this is still
        // false, which covers the empty-name, bad-character and duplicate-name paths as well as
        // failures.
        boolean isCommit = false;
        // check whether this is an update or a create:
        // a new group still carries the default id
        boolean isCreate = group.getId() == Checks.ATTR_GROUP_ID_DEFAULT_VALUE;

        try {

            // Opens the transaction that either the commit below or the rollback in finally
            // closes. Validation failures also reach the rollback, since they return after this
            // call.
            ctx.getDBContext().useTransaction();

            String name = group.getName();
            // Only the empty string is rejected here, before any database lookup. A null name does
            // not match "" and goes on to checkValidChars.
            if ("".equals(name)) {
                msg = ctx.getMessage(ResourceList.ATTRIBUTE_INFO_NO_NAME_PROVIDED);
            } else if (!StringUtils.checkValidChars(name)) {
                // The refused characters are passed as the message argument, so the user sees
                // which ones are not allowed.
                msg = ctx.getMessage(ResourceList.ATTRIBUTE_INFO_NAME_CANNOT_CONTAIN_CHARACTER,
                        new Object[]{"[]{}:\\\\/\"'#@<>,*|"});
            } else {
                // check whether the name has been used
                int id = new AttrGroupDataGatherer( ctx ).getIdByName( name );
                // An id equal to the default value means that no group holds the name. A create
                // goes ahead only in that case. An update goes ahead when the name is free or
                // already belongs to this group. Example: when updating group 7, a lookup
                // returning 7 saves, while a lookup returning 9 gives the exists message and
                // nothing is written.
                if ( (isCreate && id == Checks.ATTR_GROUP_ID_DEFAULT_VALUE)
                     || (!isCreate && (id == group.getId() || id == Checks.ATTR_GROUP_ID_DEFAULT_VALUE)) )
                {
                    // Save and commit run in the one transaction opened above, so a failure in
                    // save leaves isCommit false and the finally block rolls back.
                    group.save(ctx);
                    ctx.getDBContext().commit();
                    if (isCreate) {
                        msg = ctx.getMessage(ResourceList.ATTRIBUTE_INFO_ATTRIBUTE_COLLECTION_CREATED);
                    } else {
                        msg = ctx.getMessage(ResourceList.ATTRIBUTE_INFO_ATTRIBUTE_COLLECTION_UPDATED);
                    }
                    // Marked before the cache flush, so the finally block does not roll back after
                    // the commit. The group cache is then flushed so later reads see the saved
                    // group.
                    isCommit = true;
                    ((ICache) AttrGroupCache.getInstance()).flushCache();
                } else {
                    // The name belongs to another group. Nothing is saved, and only the message
                    // differs between create and update.
                    if (isCreate) {
                        msg = ctx.getMessage(ResourceList.ATTRIBUTE_INFO_CREATE_ATTRIBUTE_COLLECTION_EXISTS);
                    } else {
                        msg = ctx.getMessage(ResourceList.ATTRIBUTE_INFO_UPDATE_ATTRIBUTE_COLLECTION_EXISTS);
                    }
                }
            }
        } catch (AustinException e) {
            // Only AustinException is turned into a failure message. Any other exception
            // propagates to the caller after the rollback in finally.
            if (isCreate) {
                msg = ctx.getMessage(ResourceList.ATTRIBUTE_INFO_FAILED_CREATE_ATTRIBUTE_COLLECTION);
            } else {
                msg = ctx.getMessage(ResourceList.ATTRIBUTE_INFO_FAILED_UPDATE_ATTRIBUTE_COLLECTION);
            }
        } finally {
            // Ends the transaction for every path that did not commit, including exceptions that
            // are not AustinException.
            if (!isCommit) {
                ctx.getDBContext().rollback();
            }
        }
        return msg;
    }

    /**
     * Returns true as soon as the page or any of its five included fragments is reported stale
     * against its recorded timestamp. The container then rebuilds the page. The main page is
     * checked first, then the includes in the order they appear in the page.
     */
    public boolean _isStale() {
        StaleChecker stalechecker = (StaleChecker)getServletConfig().getServletContext();
        long l = 0L;
        Object obj = null;
        if(stalechecker.isResourceStale("/ccd_element/attribute_group.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if(stalechecker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if(stalechecker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if(stalechecker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if(stalechecker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if(stalechecker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        return false;
    }

    /**
     * Same checks as _isStale, for callers that hold a StaleChecker but no instance of the page.
     * The two lists must stay identical when an include is added or removed.
     */
    public static boolean _staticIsStale(StaleChecker stalechecker) {
        long l = 0L;
        Object obj = null;
        if(stalechecker.isResourceStale("/ccd_element/attribute_group.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if(stalechecker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if(stalechecker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if(stalechecker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if(stalechecker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if(stalechecker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        return false;
    }
    
    /**
     * Fixed template text written in order by _jspService. Each String is paired with a byte array
     * of the same text, encoded once at class load. Values are printed between consecutive chunks,
     * so a chunk that ends in the middle of a tag or script, such as block32, block58 or block70,
     * is completed by the out.print that follows it.
     */
    private static final String block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Examplesoft\n- 5724-I68\n-\n- (C) Copyright Examplesoft 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Examplesoft.\n- {COPYRIGHT-END} -->\n\n ";
    private static final byte[] block0Bytes;
    private static final String block1 = "\n";
    private static final byte[] block1Bytes;
    private static final String block2 = "\n";
    private static final byte[] block2Bytes;
    private static final String block3 = "\n";
    private static final byte[] block3Bytes;
    private static final String block4 = "\n";
    private static final byte[] block4Bytes;
    private static final String block5 = "\n";
    private static final byte[] block5Bytes;
    private static final String block6 = "\n";
    private static final byte[] block6Bytes;
    private static final String block7 = "\n";
    private static final byte[] block7Bytes;
    private static final String block8 = "\n";
    private static final byte[] block8Bytes;
    private static final String block9 = "\n";
    private static final byte[] block9Bytes;
    private static final String block10 = "\n";
    private static final byte[] block10Bytes;
    private static final String block11 = "\n\n";
    private static final byte[] block11Bytes;
    private static final String block12 = "\n";
    private static final byte[] block12Bytes;
    private static final String block13 = "\n";
    private static final byte[] block13Bytes;
    private static final String block14 = "\n\n";
    private static final byte[] block14Bytes;
    private static final String block15 = "\n";
    private static final byte[] block15Bytes;
    private static final String block16 = "\n\n";
    private static final byte[] block16Bytes;
    private static final String block17 = "\n\n";
    private static final byte[] block17Bytes;
    private static final String block18 = "\n\n";
    private static final byte[] block18Bytes;
    private static final String block19 = "\n";
    private static final byte[] block19Bytes;
    private static final String block20 = "\n\n\n";
    private static final byte[] block20Bytes;
    private static final String block21 = "\n";
    private static final byte[] block21Bytes;
    private static final String block22 = "\n";
    private static final byte[] block22Bytes;
    private static final String block23 = "\n";
    private static final byte[] block23Bytes;
    private static final String block24 = "\n";
    private static final byte[] block24Bytes;
    private static final String block25 = "\n";
    private static final byte[] block25Bytes;
    private static final String block26 = "\n";
    private static final byte[] block26Bytes;
    private static final String block27 = "\n";
    private static final byte[] block27Bytes;
    private static final String block28 = "\n";
    private static final byte[] block28Bytes;
    private static final String block29 = "\n\n";
    private static final byte[] block29Bytes;
    private static final String block30 = "\n\n";
    private static final byte[] block30Bytes;
    private static final String block31 = "\n\n\n";
    private static final byte[] block31Bytes;
    private static final String block32 = "\n<html ";
    private static final byte[] block32Bytes;
    /**
     * Written between block32 and block34 only when the context locale is a bidirectional region,
     * which makes the html tag right-to-left.
     */
    private static final String block33 = " dir=\"RTL\" ";
    private static final byte[] block33Bytes;
    private static final String block34 = ">\n";
    private static final byte[] block34Bytes;
    private static final String block35 = "\n";
    private static final byte[] block35Bytes;
    private static final String block36 = "\n";
    private static final byte[] block36Bytes;
    private static final String block37 = "\n\n";
    private static final byte[] block37Bytes;
    private static final String block38 = "\n";
    private static final byte[] block38Bytes;
    private static final String block39 = "\n";
    private static final byte[] block39Bytes;
    private static final String block40 = "<!-- \n-- Examplesoft Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Examplesoft 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Examplesoft.\n-->\n";
    private static final byte[] block40Bytes;
    private static final String block41 = "\n";
    private static final byte[] block41Bytes;
    private static final String block42 = "\n";
    private static final byte[] block42Bytes;
    private static final String block43 = "\n";
    private static final byte[] block43Bytes;
    private static final String block44 = "\n";
    private static final byte[] block44Bytes;
    private static final String block45 = "\n";
    private static final byte[] block45Bytes;
    private static final String block46 = "\n";
    private static final byte[] block46Bytes;
    private static final String block47 = "\n";
    private static final byte[] block47Bytes;
    private static final String block48 = "\n";
    private static final byte[] block48Bytes;
    private static final String block49 = "\n";
    private static final byte[] block49Bytes;
    private static final String block50 = "\n";
    private static final byte[] block50Bytes;
    private static final String block51 = "\n";
    private static final byte[] block51Bytes;
    private static final String block52 = "\n";
    private static final byte[] block52Bytes;
    private static final String block53 = "\n";
    private static final byte[] block53Bytes;
    private static final String block54 = "\n";
    private static final byte[] block54Bytes;
    private static final String block55 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private static final byte[] block55Bytes;
    private static final String block56 = "\n";
    private static final byte[] block56Bytes;
    private static final String block57 = "\n";
    private static final byte[] block57Bytes;
    /**
     * Ends inside the opening td tag of the popup. The fontStyle attribute printed next completes
     * the tag before block59 goes on.
     */
    private static final String block58 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private static final byte[] block58Bytes;
    private static final String block59 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private static final byte[] block59Bytes;
    private static final String block60 = "\n\n<html ";
    private static final byte[] block60Bytes;
    /**
     * Same right-to-left attribute as block33, here for the second html tag written after the
     * header setup.
     */
    private static final String block61 = " dir=\"RTL\" ";
    private static final byte[] block61Bytes;
    private static final String block62 = ">\n<head>\n<title>";
    private static final byte[] block62Bytes;
    private static final String block63 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte[] block63Bytes;
    private static final String block64 = "\">\n\n";
    private static final byte[] block64Bytes;
    private static final String block65 = "\n<script src=\"/js/tools.js\"></script>\n\n";
    private static final byte[] block65Bytes;
    private static final String block66 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private static final byte[] block66Bytes;
    private static final String block67 = "\n\n";
    private static final byte[] block67Bytes;
    private static final String block68 = "\n\n";
    private static final byte[] block68Bytes;
    private static final String block69 = "\n\n";
    private static final byte[] block69Bytes;
    /**
     * Session-timeout script. The gaps from block70 to block80 receive either the warning delay in
     * milliseconds or the localized timeout message, both derived from max_inactive_interval.
     */
    private static final String block70 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] block70Bytes;
    private static final String block71 = ")\n        {\n            if (window.confirm(\"";
    private static final byte[] block71Bytes;
    private static final String block72 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] block72Bytes;
    private static final String block73 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] block73Bytes;
    private static final String block74 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] block74Bytes;
    private static final String block75 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final byte[] block75Bytes;
    private static final String block76 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] block76Bytes;
    private static final String block77 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] block77Bytes;
    private static final String block78 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] block78Bytes;
    private static final String block79 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] block79Bytes;
    private static final String block80 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final byte[] block80Bytes;
    private static final String block81 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte[] block81Bytes;
    /**
     * Opens the content div and declares the bookmark variables. block83 to block86 set them only
     * when the page is addable or bookmarkable.
     */
    private static final String block82 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final byte[] block82Bytes;
    private static final String block83 = "\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte[] block83Bytes;
    private static final String block84 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte[] block84Bytes;
    private static final String block85 = "', '";
    private static final byte[] block85Bytes;
    private static final String block86 = "');\n           }\n        }\n    }\n";
    private static final byte[] block86Bytes;
    private static final String block87 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[] block87Bytes;
    private static final String block88 = "\";\n    }\n}\n\n</script>\n\n";
    private static final byte[] block88Bytes;
    /**
     * Defines the client-side globals SYNC_FAIL_JS, ITEM_MODIFIED_JS, isBidiUser and
     * ignoreLengthCheck. The JS-escaped messages and true or false flags printed between block89
     * and block93 fill them in.
     */
    private static final String block89 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final byte[] block89Bytes;
    private static final String block90 = "\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final byte[] block90Bytes;
    private static final String block91 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final byte[] block91Bytes;
    private static final String block92 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final byte[] block92Bytes;
    private static final String block93 = ";\n\n</script>\n";
    private static final byte[] block93Bytes;
    private static final String block94 = "\n\n<script>\nvar GB18030_enabled='";
    private static final byte[] block94Bytes;
    private static final String block95 = "';\n//to pass this setting to AttributePicker.js\n</script>\n\n<script src=\"/js/includefiles/js/AttributeGroup_js_include.jsp\"></script>\n<script src=\"/js/includefiles/js/AttributePicker_js_include.jsp\" ></script>\n<script src=\"/js/includefiles/js/DataModelSearchForm_js_include.jsp\" ></script>\n<script src=\"/js/includefiles/js/DataModelSearchFormLeftNav_js_include.jsp\" ></script>\n<script src=\"/js/includefiles/js/perSelectListPlay_js_include.jsp\" ></script>\n<script src=\"/js/includefiles/js/utils_js_include.jsp\" ></script>\n<script src=\"/js/includefiles/js/tools_js_include.jsp\" ></script>\n<script src=\"/js/includefiles/js/ResultPager_js_include.jsp\" ></script>\n\n\n<script language='JavaScript' src=\"/js/perSelectListPlay.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/Runtime.js\"></script>\n<script type=\"text/javascript\" src=\"/js/uicomponents/base.jsp\"></script>\n\n";
    private static final byte[] block95Bytes;
    private static final String block96 = "\n\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n\n<script>\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n</script>\n\n\n<script src=\"/js/tools.js\"></script>\n<script language=\"JavaScript\" src=\"/js/modules/utils.js\"></script>\n<script language=\"JavaScript\" src=\"/js/uicomponents/modules/Module.js\"></script>\n<script language=\"JavaScript\" src=\"/js/AttributePicker.js\"></script>\n<script language=\"JavaScript\" src=\"/js/AttributeGroup.js\"></script>\n<script language=\"JavaScript\" src=\"/js/DataModelSearchForm.js\"></script>\n<script language=\"JavaScript\" src=\"/js/DataModelSearchFormLeftNav.js\"></script>\n\n";
    private static final byte[] block96Bytes;
    private static final String block97 = "\n<script>\n";
    private static final byte[] block97Bytes;
    private static final String block98 = "\n</script>\n";
    private static final byte[] block98Bytes;
    /**
     * Attribute picker script. The group id printed after this chunk becomes the second context
     * value. The script registers attrGroup as a listener, and attrGroup is created by the script
     * in the selected-specs row, so this chunk is written only when that row was added.
     */
    private static final String block99 = "\n<table cellspacing='0' cellpadding='0' width='600' border='0'>\n  <tr>\n    <td>\n\n<p>\n<script>\n        var locales = \"\";\n\n        var picker = new AttributePicker();\n        picker.setContext(\"attr_group\", [\"attr_group_id\", ";
    private static final byte[] block99Bytes;
    private static final String block100 = "]);\n        picker.addListener(attrGroup);\n        var subModule = new SubModule(ATTRIBUTEGROUP.ATTRIBUTE_PICKER_JS, picker, \"";
    private static final byte[] block100Bytes;
    private static final String block101 = "\", true);\n        document.writeln(subModule);\n        // Need to init the attribute picker. This used to be done in the expand method.\n        // This method is no longer called as the attribute picker is called expanded.\n        picker.init();\n</script>\n\n\n    </td>\n  </tr>\n</table>\n\n";
    private static final byte[] block101Bytes;
    /**
     * Defines del(), which sets doit to delete and submits directly without the form's validation.
     * It also defines save(), which runs the form's onsubmit handler and so submits only when
     * check_details passes.
     */
    private static final String block102 = "\n\n<script>\n\n    function del()\n    {\n        document.details.doit.value='delete';\n        document.details.submit();\n    }\n    function save()\n{\n    document.details.onsubmit();\n}\n</script>\n\n\n";
    private static final byte[] block102Bytes;
    private static final String block103 = "\n";
    private static final byte[] block103Bytes;
    private static final String block104 = "\n";
    private static final byte[] block104Bytes;
    private static final String block105 = "\n";
    private static final byte[] block105Bytes;
    private static final String block106 = "\n";
    private static final byte[] block106Bytes;
    private static final String block107 = "\n\n\n<!-- start footer -->\n\n";
    private static final byte[] block107Bytes;
    /**
     * Client timing starts the sPerformance string. The server timing line printed after this
     * chunk is appended to it before block109 closes the script.
     */
    private static final String block108 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final byte[] block108Bytes;
    private static final String block109 = "\n// alert(sPerformance);\n</script>\n\n";
    private static final byte[] block109Bytes;
    private static final String block110 = "\n\n</body>\n</html>\n";
    private static final byte[] block110Bytes;
    private static final String block111 = "\n";
    private static final byte[] block111Bytes;
    private static final String block112 = "\n";
    private static final byte[] block112Bytes;
    private static final String block113 = "\n";
    private static final byte[] block113Bytes;
    private static final String block114 = "\n";
    private static final byte[] block114Bytes;
    private static final String block115 = "\n";
    private static final byte[] block115Bytes;
    private static final String block116 = "\n";
    private static final byte[] block116Bytes;
    private static final String block117 = "\n";
    private static final byte[] block117Bytes;
    private static final String block118 = "\n";
    private static final byte[] block118Bytes;
    private static final String block119 = "\n";
    private static final byte[] block119Bytes;
    private static final String block120 = "\n";
    private static final byte[] block120Bytes;
    private static final String block121 = "\n";
    private static final byte[] block121Bytes;
    private static final String block122 = "\n\n";
    private static final byte[] block122Bytes;
    private static final String block123 = "\n";
    private static final byte[] block123Bytes;
    private static final String block124 = "\n";
    private static final byte[] block124Bytes;
    private static final String block125 = "\n";
    private static final byte[] block125Bytes;
    private static final String block126 = "\n";
    private static final byte[] block126Bytes;

    
    static {
        // Reset before any encoding, so a single UnsupportedEncodingException in the calls below
        // leaves it false for the lifetime of the class.
        encodedBytesOk = true;
        block0Bytes = getBytes(block0);
        block1Bytes = getBytes(block1);
        block2Bytes = getBytes(block2);
        block3Bytes = getBytes(block3);
        block4Bytes = getBytes(block4);
        block5Bytes = getBytes(block5);
        block6Bytes = getBytes(block6);
        block7Bytes = getBytes(block7);
        block8Bytes = getBytes(block8);
        block9Bytes = getBytes(block9);
        block10Bytes = getBytes(block10);
        block11Bytes = getBytes(block11);
        block12Bytes = getBytes(block12);
        block13Bytes = getBytes(block13);
        block14Bytes = getBytes(block14);
        block15Bytes = getBytes(block15);
        block16Bytes = getBytes(block16);
        block17Bytes = getBytes(block17);
        block18Bytes = getBytes(block18);
        block19Bytes = getBytes(block19);
        block20Bytes = getBytes(block20);
        block21Bytes = getBytes(block21);
        block22Bytes = getBytes(block22);
        block23Bytes = getBytes(block23);
        block24Bytes = getBytes(block24);
        block25Bytes = getBytes(block25);
        block26Bytes = getBytes(block26);
        block27Bytes = getBytes(block27);
        block28Bytes = getBytes(block28);
        block29Bytes = getBytes(block29);
        block30Bytes = getBytes(block30);
        block31Bytes = getBytes(block31);
        block32Bytes = getBytes(block32);
        block33Bytes = getBytes(block33);
        block34Bytes = getBytes(block34);
        block35Bytes = getBytes(block35);
        block36Bytes = getBytes(block36);
        block37Bytes = getBytes(block37);
        block38Bytes = getBytes(block38);
        block39Bytes = getBytes(block39);
        block40Bytes = getBytes(block40);
        block41Bytes = getBytes(block41);
        block42Bytes = getBytes(block42);
        block43Bytes = getBytes(block43);
        block44Bytes = getBytes(block44);
        block45Bytes = getBytes(block45);
        block46Bytes = getBytes(block46);
        block47Bytes = getBytes(block47);
        block48Bytes = getBytes(block48);
        block49Bytes = getBytes(block49);
        block50Bytes = getBytes(block50);
        block51Bytes = getBytes(block51);
        block52Bytes = getBytes(block52);
        block53Bytes = getBytes(block53);
        block54Bytes = getBytes(block54);
        block55Bytes = getBytes(block55);
        block56Bytes = getBytes(block56);
        block57Bytes = getBytes(block57);
        block58Bytes = getBytes(block58);
        block59Bytes = getBytes(block59);
        block60Bytes = getBytes(block60);
        block61Bytes = getBytes(block61);
        block62Bytes = getBytes(block62);
        block63Bytes = getBytes(block63);
        block64Bytes = getBytes(block64);
        block65Bytes = getBytes(block65);
        block66Bytes = getBytes(block66);
        block67Bytes = getBytes(block67);
        block68Bytes = getBytes(block68);
        block69Bytes = getBytes(block69);
        block70Bytes = getBytes(block70);
        block71Bytes = getBytes(block71);
        block72Bytes = getBytes(block72);
        block73Bytes = getBytes(block73);
        block74Bytes = getBytes(block74);
        block75Bytes = getBytes(block75);
        block76Bytes = getBytes(block76);
        block77Bytes = getBytes(block77);
        block78Bytes = getBytes(block78);
        block79Bytes = getBytes(block79);
        block80Bytes = getBytes(block80);
        block81Bytes = getBytes(block81);
        block82Bytes = getBytes(block82);
        block83Bytes = getBytes(block83);
        block84Bytes = getBytes(block84);
        block85Bytes = getBytes(block85);
        block86Bytes = getBytes(block86);
        block87Bytes = getBytes(block87);
        block88Bytes = getBytes(block88);
        block89Bytes = getBytes(block89);
        block90Bytes = getBytes(block90);
        block91Bytes = getBytes(block91);
        block92Bytes = getBytes(block92);
        block93Bytes = getBytes(block93);
        block94Bytes = getBytes(block94);
        block95Bytes = getBytes(block95);
        block96Bytes = getBytes(block96);
        block97Bytes = getBytes(block97);
        block98Bytes = getBytes(block98);
        block99Bytes = getBytes(block99);
        block100Bytes = getBytes(block100);
        block101Bytes = getBytes(block101);
        block102Bytes = getBytes(block102);
        block103Bytes = getBytes(block103);
        block104Bytes = getBytes(block104);
        block105Bytes = getBytes(block105);
        block106Bytes = getBytes(block106);
        block107Bytes = getBytes(block107);
        block108Bytes = getBytes(block108);
        block109Bytes = getBytes(block109);
        block110Bytes = getBytes(block110);
        block111Bytes = getBytes(block111);
        block112Bytes = getBytes(block112);
        block113Bytes = getBytes(block113);
        block114Bytes = getBytes(block114);
        block115Bytes = getBytes(block115);
        block116Bytes = getBytes(block116);
        block117Bytes = getBytes(block117);
        block118Bytes = getBytes(block118);
        block119Bytes = getBytes(block119);
        block120Bytes = getBytes(block120);
        block121Bytes = getBytes(block121);
        block122Bytes = getBytes(block122);
        block123Bytes = getBytes(block123);
        block124Bytes = getBytes(block124);
        block125Bytes = getBytes(block125);
        block126Bytes = getBytes(block126);
    }

    
    /**
     * Writes one static chunk. When encoding succeeded and the response charset matches, the
     * pre-encoded bytes go out through the ByteWriter. Otherwise the String is printed and the
     * writer applies the response charset. The String path also keeps null byte arrays from being
     * written after an encoding failure. The cast relies on out being a ByteWriter whenever the
     * byte path is taken.
     */
    private static void writeText(ServletResponse res, JspWriter out, String s, byte abyte0[]) throws IOException {
        if  ( !encodedBytesOk || hasEncodingChanged( res ) ) {
            out.print( s );
        } else {
            ((ByteWriter)out).write( abyte0, s );
        }
    }
    /**
     * Returns false only for the listed charsets, whose output for these chunks matches the
     * ISO8859_1 bytes. A null charset or any other one, such as UTF-8, returns true and forces the
     * String path.
     */
    private static boolean hasEncodingChanged( ServletResponse res ) {
        String encoding =  res.getCharacterEncoding();
        if ("ISO-8859-1".equals(encoding) || "Cp1252".equals(encoding) || "ISO8859_1".equals(encoding) || "ASCII".equals(encoding) ) return false;
        else if ("ISO8859_1".equals(encoding))  return false;
        else return true;
    }
    /**
     * Encodes one chunk with originalEncoding. If that charset is unsupported, it records the
     * failure in encodedBytesOk and returns null instead of throwing from the static initializer.
     */
    private static byte[] getBytes( String s ) {
        try {
            return s.getBytes( originalEncoding);
        } catch ( UnsupportedEncodingException e ) {
            encodedBytesOk = false;
        }
        return null;
    }

    /**
     * Builds the whole page into a buffered JspWriter, and the order of steps matters. The context
     * must exist before the bidi check. The login check must come before thread registration and
     * performance logging. The forwards work only because output is still buffered and is cleared
     * first. Any Throwable that escapes the inner handlers reaches the outer catch, which hands it
     * to the page context.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

        getServletConfig().getServletContext();
        __attribute_group page = this;

        // Page context with a session, an 8192-character buffer and auto-flush. Setting headers
        // and forwarding below rely on the content written so far still being in that buffer.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext( 
            this, request, response, null,  true, 8192, true);
        JspWriter out = pageContext.getOut();
        // Kept so the outer catch can unwind any nested body writers back to the page's own
        // writer.
        JspWriter _origOut = out;
        // Creates a session if none exists, so the ctx lookup below always has a session to read
        // and store into.
        HttpSession session = request.getSession(true);

        try {
            writeText(response, out, block0, block0Bytes);
            writeText(response, out, block1, block1Bytes);
            writeText(response, out, block2, block2Bytes);
            writeText(response, out, block3, block3Bytes);
            writeText(response, out, block4, block4Bytes);
            writeText(response, out, block5, block5Bytes);
            writeText(response, out, block6, block6Bytes);
            writeText(response, out, block7, block7Bytes);
            writeText(response, out, block8, block8Bytes);
            writeText(response, out, block9, block9Bytes);
            writeText(response, out, block10, block10Bytes);
            writeText(response, out, block11, block11Bytes);
            writeText(response, out, block12, block12Bytes);
            writeText(response, out, block13, block13Bytes);
            writeText(response, out, block14, block14Bytes);
            writeText(response, out, block15, block15Bytes);
            writeText(response, out, block16, block16Bytes);
            writeText(response, out, block17, block17Bytes);
            writeText(response, out, block18, block18Bytes);
            writeText(response, out, block19, block19Bytes);
            writeText(response, out, block20, block20Bytes);
            writeText(response, out, block21, block21Bytes);
            writeText(response, out, block22, block22Bytes);
            writeText(response, out, block23, block23Bytes);
            writeText(response, out, block24, block24Bytes);
            writeText(response, out, block25, block25Bytes);
            writeText(response, out, block26, block26Bytes);
            writeText(response, out, block27, block27Bytes);
            writeText(response, out, block28, block28Bytes);
            writeText(response, out, block29, block29Bytes);

            // Sets the HTML response headers after the leading chunks. This works because those
            // chunks are still buffered and the response has not been committed.
            HTTPUtils.setHttpServletResponseHeadersForHTML(response);

            writeText(response, out, block30, block30Bytes);
            writeText(response, out, block31, block31Bytes);

            //
            // Initialize the context
            //
            AustinContext ctx = (AustinContext) session.getAttribute("ctx");
            // Double-checked under the session lock, so two concurrent first requests of one
            // session do not each store their own AustinContext. The thread that gets the lock
            // second finds and reuses the one already stored.
            if (ctx == null)
            {
                synchronized (session)
                {
                    ctx = (AustinContext) session.getAttribute("ctx");
                    if (ctx == null)
                    {
                        ctx = new AustinContext();
                        session.setAttribute("ctx", ctx);
                    }
                }
            }

            writeText(response, out, block32, block32Bytes);
            // The locale is read from the shared context. A locale parameter handled further down
            // affects only the second html tag and later requests, not this one.
            if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
            {
                writeText(response, out, block33, block33Bytes);
            }
            writeText(response, out, block34, block34Bytes);

            // All parameters below are read through this wrapper rather than through the raw
            // request.
            HttpServletRequest req = new FuzaoRequest(request);
            boolean perfFlag = true;

            // Re-initialize the context when login data is passed in the request
            String trigoLogin = StringUtils.checkString(req.getParameter("trigo_login"), null);
            // A request carrying trigo_login re-initializes the shared context from the request
            // before the validity check, so login data posted to this page can make the context
            // valid.
            if (null != trigoLogin)
            {
                ctx.initializeContextFromRequest(req);
            }

            // verify that the context is valid, otherwise go to the login page
            if (!ctx.getSecurityContext().isValid())
            {
                // The login page receives a return URL only when this page is the secure invoker
                // page or login data was passed; otherwise null is stored. Example: a request with
                // query a=1 that carries trigo_login stores the request URI followed by ?a=1.
                String forwardURL = subMenu != ResourceList.PAGE_OBJ_SECURE_INVOKER && null == trigoLogin ? null
                        : req.getRequestURI() + "?" + req.getQueryString();
                ctx.getGUIContext().setJSPForwardURL(forwardURL);
                writeText(response, out, block35, block35Bytes);
                // Discards the buffered output so the login page starts clean. The return below
                // leaves before the try that registers the thread, so its finally, which would
                // unregister it and close the performance entry, is not needed.
                out.clear();
                pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx,
                        ResourceList.PAGE_OBJ_ENTER_LOGIN)));
                return;
            }

            try
            {
                // The registration and the page-level performance entry are balanced by
                // unregisterThread and by the matching end call in the finally block below.
                FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
                ctx.getPerfLog().reset();
                ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

                // Check if user has access to this object
                boolean invalidFlag = ((subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE) &&
                    (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) &&
                    (!ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view"))) &&
                    (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) &&
                    (subMenu != ResourceList.PAGE_OBJ_RENDERER) &&
                    (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) &&
                    (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT));

                // invalidFlag is true when the session lacks the page's __view action and the page
                // is not one of the exempt pages. austinOnlyFlag is true for pages restricted to
                // isAustin contexts when this context is not one.
                boolean austinOnlyFlag = ctx.getPageAustinOnlyFlag(subMenu) &&
                    !ctx.isAustin();

                // Help pages stay reachable
                if ((invalidFlag || austinOnlyFlag) && ctx.getPageId(subMenu).indexOf("HELP_") != 0)
                {
                    // Marks the context invalid instead of refusing the request. The body then
                    // shows a privilege warning in place of the form. Page ids starting with HELP_
                    // skip this step.
                    ctx.setValid(false);
                }

                // Records the current submenu in the GUI context before any menu-dependent output
                // is produced.
                ctx.getGUIContext().setCurrentSubMenu(subMenu);

                // Read once here and used only when choosing the company for the activity log
                // entry.
                int companyId = ctx.getCompanyId();

                writeText(response, out, block37, block37Bytes);
                writeText(response, out, block38, block38Bytes);
                writeText(response, out, block39, block39Bytes);
                writeText(response, out, block40, block40Bytes);
                writeText(response, out, block41, block41Bytes);
                writeText(response, out, block42, block42Bytes);
                writeText(response, out, block43, block43Bytes);
                writeText(response, out, block44, block44Bytes);
                writeText(response, out, block45, block45Bytes);
                writeText(response, out, block46, block46Bytes);
                writeText(response, out, block47, block47Bytes);
                writeText(response, out, block48, block48Bytes);
                writeText(response, out, block49, block49Bytes);
                writeText(response, out, block50, block50Bytes);
                writeText(response, out, block51, block51Bytes);
                writeText(response, out, block52, block52Bytes);
                writeText(response, out, block53, block53Bytes);
                writeText(response, out, block54, block54Bytes);
                writeText(response, out, block55, block55Bytes);
                writeText(response, out, block56, block56Bytes);
                writeText(response, out, block57, block57Bytes);

                // Stays empty unless GB18030_enabled is "on". It is printed into the popup cell
                // tag that block58 leaves open.
                String fontStyle = "";
                if (Configuration.getValue("GB18030_enabled","off").equals("on"))
                {
                    fontStyle = "style=\"font-family:\u5b8b\u4f53-18030\"";
                }
                writeText(response, out, block58, block58Bytes);
                out.print(String.valueOf(fontStyle));
                writeText(response, out, block59, block59Bytes);

                // Started here, so the server time reported in the footer covers locale handling
                // and header, body and footer rendering, up to timer.stop().
                AustinTimer timer = new AustinTimer();

                // Switch the locale when one is passed as language_country_variant
                String localeParam = req.getParameter("locale");
                // An empty value and the literal "null" are ignored. StringTokenizer drops empty
                // tokens, so "fr_CA" gives language fr and country CA, "en" gives language only,
                // and "_CA" gives language CA.
                if (null != localeParam && !localeParam.equals("") && !localeParam.equals("null"))
                {
                    String country = "";
                    String language = "";
                    String variant = "";
                    StringTokenizer tokenizer = new StringTokenizer(localeParam, "_");
                    if (tokenizer.hasMoreTokens())
                    {
                        language = tokenizer.nextToken();
                        if (tokenizer.hasMoreTokens())
                        {
                            country = tokenizer.nextToken();
                            if (tokenizer.hasMoreTokens())
                            {
                                variant = tokenizer.nextToken();
                            }
                        }
                    }
                    // Changes the locale stored in the shared context, so it stays in effect for
                    // later requests of the same session too.
                    ctx.getLocaleContext().setLocale(new Locale(language, country, variant));
                }

                // Log the user activity when enabled
                if ((1 & ctx.getSecurityContext().getLogFlag()) == 1)
                {
                    // An entry is written only when bit 0 of the log flag is set: flag 3 gives 3 &
                    // 1 = 1 and logs, while flag 2 gives 0 and does not.
                    int userId = ctx.getSecurityContext().getUserId();
                    // isAustin contexts log the company from ctx.getCompanyId(); all others log
                    // the company of the security context.
                    int logCompanyId = ctx.isAustin() ? companyId : ctx.getSecurityContext().getCompanyId();
                    GenSecLogUseractivityTable.insert(ctx,
                            new GenSecLogUseractivity(userId, logCompanyId, subMenu, new Date()));
                }

                // The header performance section opened next is closed after the hidden page
                // inputs are written.
                ctx.getLocalContext().setPage(subMenu);
                ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));
                // When display_look is passed, the look is rebuilt before any look-dependent
                // output, such as the stylesheet printed below.
                if (null != req.getParameter("display_look"))
                {
                    ctx.getGUIContext().buildLook(req.getParameter("display_look"));
                }

                writeText(response, out, block60, block60Bytes);
                if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
                {
                    writeText(response, out, block61, block61Bytes);
                }
                writeText(response, out, block62, block62Bytes);
                out.print(String.valueOf(Tools.displayTitle(ctx, subMenu)));
                writeText(response, out, block63, block63Bytes);
                // The charset written into the meta tag is the configured constant, independent of
                // the response charset that writeText checks.
                out.print(String.valueOf(Const.CHARSET_VALUE));
                writeText(response, out, block64, block64Bytes);
                out.print(String.valueOf(UtilBean.getHeadFont()));
                writeText(response, out, block65, block65Bytes);
                writeText(response, out, block66, block66Bytes);
                writeText(response, out, block67, block67Bytes);
                out.print(String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()));
                writeText(response, out, block68, block68Bytes);
                out.print(String.valueOf(UtilBean.getAppFont(ctx)));
                writeText(response, out, block69, block69Bytes);

                // Session timeout in seconds, with 1800 passed to checkInt as the fallback value.
                int userTimeout = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
                // The warning fires one sixth of the timeout before expiry. With 1800 seconds,
                // timeToWarn is 300, every delay printed below is (1800 − 300) × 1000 = 1500000
                // ms, and the message shows 300 / 60 = 5 minutes. Integer division truncates, so
                // 1000 seconds gives 166 and shows 2.
                int timeToWarn = userTimeout / 6;

                writeText(response, out, block70, block70Bytes);
                // The same millisecond delay is printed into each of the timeout script's gaps,
                // covering both the IE4 path and the popup path.
                out.print(String.valueOf((userTimeout - timeToWarn) * 1000));
                writeText(response, out, block71, block71Bytes);
                out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{timeToWarn/60+""})));
                writeText(response, out, block72, block72Bytes);
                out.print(String.valueOf((userTimeout - timeToWarn) * 1000));
                writeText(response, out, block73, block73Bytes);
                out.print(String.valueOf((userTimeout - timeToWarn) * 1000));
                writeText(response, out, block74, block74Bytes);
                out.print(String.valueOf((userTimeout - timeToWarn) * 1000));
                writeText(response, out, block75, block75Bytes);
                out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{timeToWarn/60+""})));
                writeText(response, out, block76, block76Bytes);
                out.print(String.valueOf((userTimeout - timeToWarn) * 1000));
                writeText(response, out, block77, block77Bytes);
                out.print(String.valueOf((userTimeout - timeToWarn) * 1000));
                writeText(response, out, block78, block78Bytes);
                out.print(String.valueOf((userTimeout - timeToWarn) * 1000));
                writeText(response, out, block79, block79Bytes);
                out.print(String.valueOf((userTimeout - timeToWarn) * 1000));
                writeText(response, out, block80, block80Bytes);
                out.print(String.valueOf(UtilBean.getToolbarPos(ctx)));
                writeText(response, out, block81, block81Bytes);

                // title collects the breadcrumb table. wSb holds its cells and is rebuilt from the
                // current page outward to the topmost menu.
                StringBuffer title = new StringBuffer();
                StringBuffer wSb = new StringBuffer();

                TopMenu2 m = ctx.getMenu(subMenu);

                // Retrieve the colors we need for the top navigation links.
                IColorScheme colorScheme =
                    ctx.getGUIContext().getColorScheme(
                        m.getColorSchemeName());

                // Build the top navigation links.
                title.append( "<table cellspacing=0 cellpadding=1 border=0> <tr> ");

                // Cell for the current page, unlinked and stretched to full width so the
                // breadcrumb stays left-aligned.
                wSb.append( "<td valign='middle' nowrap style='font-size:7pt' width='100%'>" );
                wSb.append( "<b><font color='#111111'>" );
                wSb.append( m.getMainPageName(ctx) );
                wSb.append( "</font></b></td>");

                // Prepend a link for each parent menu
                while (m.getParentMenu() != null)
                {
                    // Each pass moves one menu up and prepends that menu's link and a separator to
                    // the cells built so far. For menus A > B > C shown on C, the first pass gives
                    // B link, separator, C, and the second gives A link, separator, B link,
                    // separator, C. The topmost menu is labelled with getName and the others with
                    // getMainPageName.
                    m = m.getParentMenu();
                    String label = null == m.getParentMenu() ? m.getName() : m.getMainPageName(ctx);
                    StringBuffer sb = wSb;
                    wSb = new StringBuffer();
                    wSb.append( "<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='" );
                    wSb.append( ctx.getPageURL(m.getMainPageId()) );
                    wSb.append( "'><b><font color='#111111'>" );
                    wSb.append( label );
                    wSb.append( "</font></b></a></td>" );
                    wSb.append("<td valign='middle'>" + colorScheme.getSeparatorImgTag(ctx) + "</td>");
                    wSb.append( sb );
                }

                title.append(wSb);
                title.append( "</tr></table>" );

                writeText(response, out, block82, block82Bytes);

                // Bookmark script for addable or bookmarkable pages. The link HTML is JS-escaped
                // because it is placed inside a single-quoted script string.
                if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
                {
                    String bookmarkLink = "<a class=popupMenu target=rightframe href=\""
                        + ctx.getPageURL(subMenu) + "\">"
                        + "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">"
                        + ctx.getPageTitle(subMenu) + "</td></a>";
                    writeText(response, out, block83, block83Bytes);
                    out.print(String.valueOf(ctx.getPageId(subMenu)));
                    writeText(response, out, block84, block84Bytes);
                    out.print(String.valueOf(subMenu));
                    writeText(response, out, block85, block85Bytes);
                    out.print(String.valueOf(StringUtils.escapeForJS(bookmarkLink)));
                    writeText(response, out, block86, block86Bytes);
                }

                writeText(response, out, block87, block87Bytes);
                out.print(String.valueOf(title.toString()));
                writeText(response, out, block88, block88Bytes);

                // Page id and page string are written as hidden inputs right after the header
                // script.
                out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
                out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");
                // Closes the header performance section and opens the body section, which is
                // closed again after the body on both the valid and invalid paths.
                ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL( subMenu ));
                ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL( subMenu ));

                // For an invalid context, only the privilege warning is shown.
                if (!ctx.isValid())
                {
                    out.println(
                        ctx.getGUIContext().getLook().startParagraph(subMenu,
                            ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1) );
                    out.println(
                        ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString()
                        + "<br>");
                    out.println( ctx.getGUIContext().getLook().endParagraph() );
                    // Resets the flag, so the session's shared context is valid again for the next
                    // page unless that page's own check fails.
                    ctx.setValid(true);
                }
                else
                {
                    writeText(response, out, block89, block89Bytes);
                    out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
                    writeText(response, out, block90, block90Bytes);
                    out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
                    writeText(response, out, block91, block91Bytes);
                    out.print(String.valueOf(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())?"true":"false"));
                    writeText(response, out, block92, block92Bytes);
                    // ignoreLengthCheck is true only when the default locale is ja_JP.
                    out.print(String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP")?"true":"false"));
                    writeText(response, out, block93, block93Bytes);
                    writeText(response, out, block94, block94Bytes);
                    out.print(String.valueOf(Configuration.getValue("GB18030_enabled","off")));
                    writeText(response, out, block95, block95Bytes);
                    out.print(String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()));
                    writeText(response, out, block96, block96Bytes);

                    // Form state. group stays null for delete and for unknown doit values; then no
                    // form is drawn and only the button bar with the back link is written.
                    IAttrGroup group = null;
                    String attribute_group_name = null;
                    String attribute_group_desc = null;
                    AttributeGroupTypeEnum attribute_group_type = null;
                    int attribute_group_id = -1;
                    Set selectedAttrGroupLocaleSet = null;

                    // The back link is the first button in the bar and is also written into the
                    // form, so a save or delete keeps the way back.
                    BackLink backLink = new BackLink(req);
                    ButtonList buttonList = new ButtonList();
                    buttonList.addButton(ctx, backLink);

                    String doit = req.getParameter("doit");

                    // A missing doit or "new" starts a blank group. "save", "delete" and "edit"
                    // act on a submitted or stored group, and any other value leaves group null.
                    if (doit != null && !doit.equals("new"))
                    {
                        if (doit.equals("save"))
                        {
                            // Pull data in from the web page
                            attribute_group_name = req.getParameter("grp_name");
                            attribute_group_desc = req.getParameter("grp_desc");
                            // Saved groups always get the general type, whatever type the group
                            // had before.
                            attribute_group_type = AttributeGroupTypeEnum.GENERAL_ENUM;
                            selectedAttrGroupLocaleSet = LocaleUtils.getLocalesFromCSVLocaleString(LocaleUtils.getSelectedLocales(req));

                            // Attempt to save and display a message
                            attribute_group_id = Integer.parseInt(req.getParameter("grp_id"));
                            group = new AttrGroup(ctx.getCompanyId(), 
                                                  attribute_group_id, 
                                                  attribute_group_name, 
                                                  attribute_group_type, 
                                                  attribute_group_desc);
                            group.setLocales(selectedAttrGroupLocaleSet);

                            // The group built from the request stays in group, so the form below
                            // shows the submitted values again even when doSave refused or failed.
                            out.println(
                                UtilBean.showResult(ctx, doSave(ctx, req, group)));
                        }
                        else if (doit.equals("delete"))
                        {
                            // Same parseInt rule as for save. After the delete, group stays null,
                            // so only the message and the button bar are shown.
                            attribute_group_id = Integer.parseInt(req.getParameter("grp_id"));

                            try
                            {
                                // Delete runs in its own transaction. On AustinException, the
                                // failure message is written first and the transaction is then
                                // rolled back.
                                ctx.getDBContext().useTransaction();
                                new AttrGroupDataGatherer(ctx).delete(attribute_group_id);
                                ctx.getDBContext().commit();

                                String table = ctx.getMessage(
                                    ResourceList.ATTRIBUTE_INFO_DELETED_ATTRIBUTE_COLLECTION);
                                out.println(
                                    UtilBean.showResult(ctx, table));
                            }
                            catch( AustinException e )
                            {
                                String table = ctx.getMessage(
                                    ResourceList.ATTRIBUTE_INFO_FAILED_DELETE_ATTRIBUTE_COLLECTION);
                                out.println(UtilBean.showResult(ctx, table));
                                ctx.getDBContext().rollback();
                            }
                        }
                        else if (doit.equals("edit"))
                        {
                            // The id to edit comes from the web action built from the request, and
                            // the group is loaded from the database by that id.
                            EditAttributeGroupWA editAttributeGroupWA = new EditAttributeGroupWA( ctx, req ); 
                            group = new AttrGroupDataGatherer(ctx).getById(editAttributeGroupWA.getAttrGroupId());
                        }
                    }
                    else
                    {
                        // initialize member data for the new attribute collection.
                        group = new AttrGroup(ctx.getCompanyId(), 
                                              Checks.ATTR_GROUP_ID_DEFAULT_VALUE,
                                              "", 
                                              AttributeGroupTypeEnum.GENERAL_ENUM, 
                                              "");
                    }

                    // The form is drawn from group itself, so its values come from the database
                    // for edit, from the request for save, and are empty for a new group.
                    if (group != null)
                    {
                        attribute_group_name = group.getName();
                        attribute_group_desc = group.getDescription();
                        attribute_group_type = group.getType();

                        // set up a control for the name field
                        Form form = new Form(ctx, "details");
                        // The name field is required and capped at 33 characters. The validator's
                        // message is shown by the client-side check.
                        TextInputCtrl nameCtrl = new TextInputCtrl(ctx, "grp_name", attribute_group_name);
                        RequiredValidator validator = new RequiredValidator(nameCtrl, 
                            ctx.getMessage(ResourceList.NODE_ERROR_NO_VALUE_FOR_NAME));
                        nameCtrl.addValidator(validator);
                        nameCtrl.setMaxLength(33);
                        form.addCtrl(nameCtrl);

                        writeText(response, out, block97, block97Bytes);
                        // Validation script for the details form, written between the script tags
                        // of block97 and block98.
                        out.print(String.valueOf(form.getJSValidationCode()));
                        writeText(response, out, block98, block98Bytes);

                        // set up a control for the description field
                        int maxDescLength = 2000;
                        // The description field allows up to maxDescLength characters. The same
                        // limit is shown in the row label through the message argument.
                        TextInputCtrl descCtrl = new TextInputCtrl(ctx, "grp_desc", attribute_group_desc);
                        descCtrl.setMaxLength(maxDescLength);
                        descCtrl.setLength(maxDescLength);

                        // set up a control for the locales selection field
                        String attr_group_locales = LocaleUtils.getLocaleSelectionControl(ctx,
                                ctx.getSecurityContext().getCompanyLocales(),
                                new AttrGroupDataGatherer(ctx).getLocalesFromDb(group.getId(), 999999999),
                                "details");
                        // Two-column table with the label on the left and the control on the
                        // right, 600 pixels wide to match the picker table below.
                        TableBean grouptable = new TableBean(req, ctx, subMenu, 
                                ctx.getMessage(ResourceList.ATTRIBUTE_INFO_ATTRIBUTE_COLLECTION), 2,
                                new String [] {}, null, "width='600'");

                        String alertImg = ctx.getImageString(
                            ResourceList.SPECS_IMAGE_NODE_ATTRIB_REQUIRED, 
                            ctx.getMessage(ResourceList.CATEGORY_INFO_REQUIRED), 16,16, "absmiddle",
                            0); 

                        grouptable.addRow(new String[] { 
                            (new StringBuffer())
                            .append(ctx.getMessage(ResourceList.GENERAL_INFO_NAME))
                            .append(" ")
                            .append(alertImg)
                            .toString(), 
                            nameCtrl.toString()});
                        grouptable.addRow(new String[] { ctx.getMessage(ResourceList.ATTRIBUTE_INFO_DESCRIPTION, new Object[]{String.valueOf(maxDescLength)}), descCtrl.toString() } );
                        // Locale restrictions and selected specs appear only for stored groups,
                        // meaning the id differs from the default, whose name lacks "[*]". The
                        // same test guards the picker script below, which relies on the attrGroup
                        // object created in this row.
                        if(group.getId() != Checks.ATTR_GROUP_ID_DEFAULT_VALUE && group.getName().indexOf("[*]") == -1)
                        {
                            grouptable.addRow(new String[] { ctx.getMessage(ResourceList.ATTRIBUTE_INFO_LOCALE_RESTRICTIONS), attr_group_locales }, null, null, false, null, null, true, ctx.getMessage(ResourceList.ATTRIBUTE_INFO_LOCALE_RESTRICTIONS), ctx.getMessage(ResourceList.ATTRIBUTE_INFO_SHOW_LOCALE_RESTRICTIONS), ctx.getMessage(ResourceList.ATTRIBUTE_INFO_HIDE_LOCALE_RESTRICTIONS));

                            // Show specs for this attrgroup
                            String script = new StringBuffer()
                                .append("<script>")
                                .append("var attrGroup = new AttributeGroup(").append(group.getId()).append(");")
                                .append("document.writeln(attrGroup);")
                                .append("attrGroup.init();")
                                .append("</script>").toString();

                            grouptable.addRow(
                                new String[] {
                                    ctx.getMessage(ResourceList.ATTRIBUTE_INFO_SELECTED_SPECS), 
                                    script });
                        }

                        // The form posts back to this page. onsubmit submits only when
                        // check_details() returns true.
                        out.write(
                            new StringBuffer()
                            .append("<form name='details' method='post' action='")
                            .append(Tools.getURL(ctx, subMenu))
                            .append("' onsubmit='if(check_details()){this.submit();}'>\n")
                            .toString());
                        // Save is the default action. The del() script sets this field to delete
                        // before submitting.
                        out.write("<input type='hidden' name=doit value='save'>\n");

                        // Carries the group's id back with the post. For a new group this is the
                        // default id, which makes the next save a create.
                        out.write(
                            new StringBuffer()
                            .append("<input type='hidden' name=grp_id value='")
                            .append(group.getId())
                            .append("'>\n")
                            .toString());
                        out.write(backLink.getIntoForm());

                        out.write(grouptable.displayTable());

                        out.write("</form>\n");

                        // Same condition as the table rows above, because the picker registers the
                        // attrGroup listener that only that row creates.
                        if(group.getId() != Checks.ATTR_GROUP_ID_DEFAULT_VALUE && group.getName().indexOf("[*]") == -1)
                        {
                            writeText(response, out, block99, block99Bytes);
                            out.print(String.valueOf(group.getId()));
                            writeText(response, out, block100, block100Bytes);
                            out.print(String.valueOf(ctx.getImageString(ResourceList.SPECS_IMAGE_ATTR_PICKER_HEADER_ICON, 22, 18, 0)));
                            writeText(response, out, block101, block101Bytes);
                        }

                        // Don't allow saving of composites
                        if (group.getName().indexOf("[*]") == -1)
                        {
                            // A save button is offered for every group whose name lacks "[*]",
                            // including new ones. It calls save(), which goes through form
                            // validation.
                            String submitbutton =
                                UtilBean.getSubmitButtonJS(
                                ctx,
                                ctx.getImage(ResourceList.COMMON_IMAGE_COMMIT_BUTTON),
                                "onclick='save(); return false;'",
                                true, null);

                            buttonList.addButton(submitbutton);
                        }

                        // don't allow delete on new groups.
                        // don't allow deleting of composites
                        if (group.getId() != Checks.ATTR_GROUP_ID_DEFAULT_VALUE && group.getName().indexOf("[*]") == -1)
                        {
                            // A delete button is offered only for stored groups whose name lacks
                            // "[*]". It calls del(), which skips check_details.
                            String submitbuttonDelete =
                                UtilBean.getSubmitButtonJS(
                                    ctx,
                                    ctx.getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON),
                                    "onclick='del(); return false;'",
                                    true, null);

                            buttonList.addButton(submitbuttonDelete);
                        }
                    }

                    // The scroller and the button bar are written on the valid path whether or not
                    // a form was drawn.
                    out.println(ctx.getGUIContext().getLook().getScroller(subMenu, buttonList));
                    out.println(buttonList);

                    writeText(response, out, block102, block102Bytes);
                    writeText(response, out, block103, block103Bytes);
                    writeText(response, out, block104, block104Bytes);
                    writeText(response, out, block105, block105Bytes);
                    writeText(response, out, block106, block106Bytes);
                    writeText(response, out, block107, block107Bytes);
                }

                // Closes the body performance section on both the warning path and the form path.
                ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL( subMenu ));

                writeText(response, out, block108, block108Bytes);

                // Errors in timing are printed and swallowed, so the footer chunks are still
                // written.
                try
                {
                    // Update the performance response.
                    timer.stop();
                    out.println("sPerformance += \""
                        + "[Server (ms): " + timer.getDiff()  + "]\";");

                    // Feeds the server time into the per-page statistics kept under subMenu.
                    AustinPerformance.update( subMenu, timer.getDiff() );
                }
                catch (Throwable t)
                {
                    t.printStackTrace();
                }

                writeText(response, out, block109, block109Bytes);
                // The bottom row comes from the current look, which a display_look parameter may
                // have rebuilt earlier.
                out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
                writeText(response, out, block110, block110Bytes);
                writeText(response, out, block111, block111Bytes);
                writeText(response, out, block112, block112Bytes);
                writeText(response, out, block113, block113Bytes);
                writeText(response, out, block114, block114Bytes);
                writeText(response, out, block115, block115Bytes);
                writeText(response, out, block116, block116Bytes);
                writeText(response, out, block117, block117Bytes);
                writeText(response, out, block118, block118Bytes);
                writeText(response, out, block119, block119Bytes);
                writeText(response, out, block120, block120Bytes);
                writeText(response, out, block121, block121Bytes);
                writeText(response, out, block122, block122Bytes);
                writeText(response, out, block123, block123Bytes);
            }
            catch (Throwable e)
            {
                // Redirect to the error page, or show the stack trace when exceptions are visible
                String localeString = StringUtils.checkString
                        (ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db,"DEFAULT_INSTANCE"),"");
                // By default the output is a script that sends the top window to the static error
                // page, passing the user's locale setting.
                String ourOut = "<script language=\"JavaScript\">\n" +
                    "top.document.location.href = \"" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + 
                    "?locale=" + localeString + "\"\n" +
                    "</script>\n";
                try
                {
                    // Errors that are not AustinException are also logged with their stack trace.
                    if (!(e instanceof AustinException))
                    {
                        Logger.getLogger("jsp.footer").error("Not an AustinException", e);
                    }
                    // When exception_visible is "true" and the context isAustin, the redirect
                    // script is replaced by the formatted stack trace.
                    if ( "true".equals(Configuration.getValue("exception_visible","")) && ctx.isAustin() )
                    {
                        CharArrayWriter cWriter = new CharArrayWriter(1000);
                        PrintWriter pWriter = new PrintWriter(cWriter);
                        e.printStackTrace(pWriter);
                        ourOut = UtilBean.showError(ctx, cWriter.toString());
                        pWriter.close();
                    }
                }
                catch (Throwable t)
                {
                    // ignored, the error page script is written anyway
                }
                finally
                {
                    // Printed in finally, so a failure while logging or formatting still sends the
                    // redirect or error output.
                    out.println(ourOut);
                }
            }
            finally
            {
                try
                {
                    // cleanUp first ends the page's own database work. A fresh transaction is then
                    // opened only to dump the performance log, and the returned id links the
                    // optional profile popup.
                    ctx.getDBContext().cleanUp();
                    ctx.getPerfLog().end("Page::" + ctx.getPageURL( subMenu ));
                    ctx.getDBContext().useTransaction();

                    int logId = ctx.getPerfLog().dump();

                    try
                    {
                        // perfFlag is set true earlier and never changed in this method, so the
                        // popup appears whenever PERF_POPUP is present in the session.
                        if ( ctx.getSessionContext().getFromSession("PERF_POPUP") != null && perfFlag )
                        {
                            String popupHREF = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)
                                + "?profile_id=" + logId;
                            String script = 
                                "onClick=\"openTrigoPopupWin('" +
                                popupHREF +
                                "'); return false;\"";
                            String popupLink = 
                                UtilBean.getSubmitButtonJS(ctx,
                                                           "<b><u> Page Profile </u></b>",
                                                           script,
                                                           false, null);

                            out.println(UtilBean.showResult(ctx,
                                                            "Profile info for " + logId +  
                                                            " ready at " + popupLink));
                        }
                    }
                    catch(Throwable t)
                    {
                        // A failure building the popup is logged but does not prevent the commit
                        // of the performance dump.
                        Logger.getLogger("jsp.footer").error("Could not display popup", t);
                    }

                    // Commits the performance dump written in the transaction opened above.
                    ctx.getDBContext().commit();
                }
                catch(Throwable t)
                {
                    // On failure, the performance transaction is rolled back and the error is both
                    // printed and logged.
                    ctx.getDBContext().rollback();
                    t.printStackTrace();
                    Logger.getLogger("jsp.footer").error("Performance: rollback", t);
                }
                finally
                {
                    // Always runs, so the context's database state is cleaned after both the
                    // commit path and the rollback path.
                    ctx.getDBContext().cleanUp();
                }
                // Runs after the database cleanup and balances the registration made before page
                // rendering.
                FuzaoThread.unregisterThread();
            }

            // A forward URL set while the page was rendering is followed only after cleanup and
            // the performance dump have finished.
            if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())
            {
                StringBuffer paramString = new StringBuffer("");
                HashMap paramMap = ctx.getGUIContext().getJSPForwardParams();

                // Get Param String
                if ( paramMap != null  && paramMap.size() > 0 )
                {
                    // The first parameter is prefixed with ? and the rest with &, so a map holding
                    // a=1 and b=2 gives ?a=1&b=2, in the map's iteration order. Keys and values
                    // are appended as they are.
                    int j = 0;
                    for ( Map.Entry mapEntry : (Set<Map.Entry>) paramMap.entrySet() )
                    {
                        String key = (String) mapEntry.getKey();
                        String value = (String) mapEntry.getValue();
                        if ( j == 0 )
                            paramString.append("?" + key + "=" + value + "");
                        else
                            paramString.append("&" + key + "=" + value + "");

                        j++;
                    }
                }
                // The parameter string is encoded as UTF-8 and each byte is read back as one
                // ISO8859-1 character. A plain ASCII string is unchanged, while é becomes two
                // characters with codes 0xC3 and 0xA9.
                String url = ctx.getGUIContext().getJSPForwardURL() +
                    new String( paramString.toString().getBytes("UTF-8"),
                        "ISO8859-1");
                // Cleared before forwarding, so the session's next request does not forward again.
                ctx.getGUIContext().setJSPForwardURL(null);
                // Discards buffered page output so the forward target's response starts empty.
                out.clear();
                pageContext.forward( url );
                return;
            }

            writeText(response, out, block124, block124Bytes);
            writeText(response, out, block125, block125Bytes);
            writeText(response, out, block126, block126Bytes);
        } catch (Throwable t) {
            // Pops any nested body writers so the error is handled on the page's original writer.
            while (out != null && out != _origOut)
                out = pageContext.popBody();

            ((PageContextImpl) (Object) pageContext).handlePageException(t);
        }
    }

}
