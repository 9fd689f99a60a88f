/*
 * Serves an administration popup that shows a security role's name, description and per-screen
 * access view, and handles the role actions named by the doit request parameter: adding a role,
 * picking one role for deletion, and deleting one or several roles. _jspService first obtains or
 * creates the session's AustinContext, forwards to the login page if its security context is not
 * valid, and checks this page's view privilege. It then writes the head, the session-timeout
 * scripts and the breadcrumb, dispatches on doit, and renders the role table, the button list and
 * the footer, printing any message that deleteRole left in the request attribute showMessage.
 * deleteRole reads instance fields that getInitialParameters fills, so callers run the two under
 * the servlet's own lock. A finally block releases the database context, dumps the performance log
 * and unregisters the thread, after which a forward URL stored in the GUI context, if set,
 * replaces the output.
 */
package jsp_servlet._administration;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.event.Enqueue;
import com.ibm.ccd.common.gendb.GenSecRolRole;
import com.ibm.ccd.common.gendb.GenSecRolRoleTable;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.security.gui.common.ScreenAccessView;
import com.ibm.ccd.common.security.gui.common.ScreenAccessViewHandler;
import com.ibm.ccd.common.security.gui.interfaces.ISecurityAccessInfoView;
import com.ibm.ccd.common.security.gui.interfaces.ISecurityAccessInfoViewHandler;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Extends the container's JspBase and implements StaleIndicator so the container can ask, through
 * _isStale, whether the page's source resources have changed. Concurrent requests may run
 * _jspService on the same instance, so the non-static fields below are shared between them rather
 * than owned by one request.
 */
public final class __edit_screen_access_popup extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

  // START OF MULTI-THREADED VARIABLE DECLARATIONS

  static int subMenu = com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_EDIT_SCREEN_ACCESS_POPUP;
  static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/administration/edit_screen_access_popup.jsp#1 $";
  static final String cvsTagName = "$Name:  $";
  /**
   * Request, context, doit value, company id and role name captured by getInitialParameters and
   * read by deleteRole. Because they live on the instance, a caller must hold the instance lock
   * from the capture until deleteRole returns, or another request could replace them in between.
   */
  HttpServletRequest request = null;
  AustinContext ctx = null;
  String doit = null;
  int companyID;
  String roleNameField = null;

  /**
   * Copies the context and request parameters into the shared fields, passing "-1" as the fallback
   * for doit and "" for role_name to checkString. It is synchronized on this, so two captures
   * cannot interleave, but the callers still wrap it together with deleteRole in
   * synchronized(this) so the captured values stay in place for that call.
   */
  private synchronized void getInitialParameters (AustinContext ctx, HttpServletRequest request)  throws Exception
  {
    this.ctx = ctx;
    this.request = request;
    // companyID comes from the security context and is the company stamped on the role object that
    // deleteRole passes on for deletion.
    this.companyID = this.ctx.getSecurityContext().getCompanyId();
    this.doit = StringUtils.checkString(request.getParameter("doit"),"-1");
    this.roleNameField = StringUtils.checkString(request.getParameter("role_name"),"");
  }

  // Delete a role
  private void deleteRole(int delRoleId, String delRoleName)
  {
    // Deletes a role in two separate transactions, first its object actions and then the role
    // record, collecting a localized line followed by "<br>" for each outcome in mRequestDetails.
    // A failure of the first step is reported but does not stop the second. The result ends up in
    // the request attribute showMessage, which the page prints after its action dispatch.
    // getInitialParameters must have run first, since this.doit is dereferenced below and a null
    // would throw.
    String mRequestDetails = "";
    // Set only by the role-record step; failures of the object-action step do not change it.
    boolean bRoleDeleteFailed = false;

    // Each transaction below is committed on success, rolled back on an exception, and always
    // followed by cleanUp in its finally, so the second transaction starts from a cleaned-up
    // context.
    ctx.getDBContext().useTransaction();
    try
    {
      // Removes the role's object actions for companyID; if this throws, the catch rolls back and
      // appends the error line in place of the success line.
      ctx.getSecurityContext().removeObjectActionsForRole(companyID,delRoleId);
      mRequestDetails = mRequestDetails + ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.ACG_INFO_DELETED_ALL_FOR_ROLE, new Object[] {delRoleName}) + "<br>";
      ctx.getDBContext().commit();
    }
    catch (Exception mError)
    {
      ctx.getDBContext().rollback();
      mRequestDetails = mRequestDetails + ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.SECURITY_ERROR_DELETING_ACG_FOR_ROLE, new Object[] {delRoleName}) + "<br>";
    }
    finally
    {
      ctx.getDBContext().cleanUp();
    }
    // Lies outside the try, so this object-actions-deleted event is queued whether the first
    // transaction committed or rolled back.
    com.ibm.ccd.common.event.Enqueue.enQueueRoleObgsDeleted(ctx,ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.ACG_INFO_DELETED_ALL_FOR_ROLE, new Object[] {delRoleName}),delRoleName);

    // Only the role id and the company id are filled in before the object is handed to the
    // security context's deleteRole.
    com.ibm.ccd.common.gendb.GenSecRolRole secRole = new com.ibm.ccd.common.gendb.GenSecRolRole();

    secRole.setRoleId(delRoleId);
    secRole.setCompanyId(companyID);

    ctx.getDBContext().useTransaction();
    try
    {
      ctx.getSecurityContext().deleteRole(secRole);
      ctx.getDBContext().commit();
    }
    catch (Exception mError)
    {
      ctx.getDBContext().rollback();
      // Marks the failure that decides whether the deleted message and event follow and whether
      // this role's lines are kept for a batch delete.
      bRoleDeleteFailed = true;
      mRequestDetails = mRequestDetails + ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.SECURITY_ERROR_PROBLEM_DELETING_ROLE, new Object[] {delRoleName}) + ".<br>";
    }
    finally
    {
      ctx.getDBContext().cleanUp();
    }
    if (!bRoleDeleteFailed)
    {
      // Reached only when the role record was committed; the success line and the role-deleted
      // event both depend on it.
      mRequestDetails = mRequestDetails + ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.ACG_INFO_DELETED_THE_ROLE, new Object[] {delRoleName}) + "<br>";

      com.ibm.ccd.common.event.Enqueue.enQueueRoleDeleted(ctx,ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.ACG_INFO_DELETED_ROLE_SUCCESSFULLY, new Object[] {delRoleName}),delRoleName);
    }
    // For a batch delete the per-role text is not shown by itself. Lines are appended to the
    // request attribute deleteRolesErrors only when the role record failed, and the message
    // becomes the generic roles-deleted text plus every error gathered so far. Example: deleting
    // three roles where only the second fails leaves, after the third call, the generic text
    // followed by the second role's lines.
    if (this.doit.equals("delete_roles"))
    {
      if (bRoleDeleteFailed)
      {
        // checkString with "" as the fallback turns a missing attribute into an empty start, so
        // the first failure begins the list.
        request.setAttribute("deleteRolesErrors", StringUtils.checkString((String) request.getAttribute("deleteRolesErrors"), "") + mRequestDetails);
      }
      mRequestDetails = ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.ACG_INFO_ROLES_DELETED).toString() + StringUtils.checkString((String) request.getAttribute("deleteRolesErrors"), "");
    }
    // Overwrites showMessage on each call, so after a batch only the last call's text remains; in
    // the batch case that text carries the accumulated deleteRolesErrors.
    request.setAttribute("showMessage", UtilBean.showResult(ctx,mRequestDetails));
  }
  // END OF MULTI-THREADED AREA

  public boolean _isStale() {
    // Returns true as soon as one of the six resources, this page and five included utility files,
    // is reported stale against the value recorded with it, so the container can reload the page;
    // false only when none is.
    final weblogic.servlet.jsp.StaleChecker __jsp__checker = (weblogic.servlet.jsp.StaleChecker) (getServletConfig().getServletContext());
    final javax.servlet.http.HttpSession __jsp__session = null;
    final long __jsp__now = 0;
    if (__jsp__checker.isResourceStale("/administration/edit_screen_access_popup.jsp",1191433279000L,"8.1.2.0","America/Los_Angeles")) return true;
    if (__jsp__checker.isResourceStale("/utils/login.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
    if (__jsp__checker.isResourceStale("/utils/header.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
    if (__jsp__checker.isResourceStale("/utils/menus.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
    if (__jsp__checker.isResourceStale("/utils/footer.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
    if (__jsp__checker.isResourceStale("/utils/login_footer.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
    return false;
  }

  /**
   * Static variant of the same check that takes the StaleChecker as an argument instead of reading
   * it from the servlet context; it lists the same six resources as _isStale.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker __jsp__checker) {
    final javax.servlet.http.HttpSession __jsp__session = null;
    final long __jsp__now = 0;
    if (__jsp__checker.isResourceStale("/administration/edit_screen_access_popup.jsp",1191433279000L,"8.1.2.0","America/Los_Angeles")) return true;
    if (__jsp__checker.isResourceStale("/utils/login.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
    if (__jsp__checker.isResourceStale("/utils/header.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
    if (__jsp__checker.isResourceStale("/utils/menus.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
    if (__jsp__checker.isResourceStale("/utils/footer.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
    if (__jsp__checker.isResourceStale("/utils/login_footer.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")) return true;
    return false;
  }

  /**
   * Writes one static text block. When the pre-encoded bytes are usable and the response encoding
   * is one of the names hasEncodingChanged accepts, the bytes go straight to the ByteWriter
   * without re-encoding; otherwise the string is printed and the writer encodes it for the
   * response charset.
   */
  private static void writeText(final javax.servlet.ServletResponse __jsp__res,
                                final javax.servlet.jsp.JspWriter __jsp__out,
                                final String s, final byte[] bytes)
    throws java.io.IOException
  {
    // encodedBytesOk is false once a block failed to encode, in which case the byte arrays may be
    // null and the string path is taken instead.
    if (!encodedBytesOk || hasEncodingChanged(__jsp__res)) {
      __jsp__out.print(s);
    }
    else {
      ((weblogic.servlet.jsp.ByteWriter)__jsp__out).write(bytes, s);
    }
  }

  /**
   * Returns false for the four encoding names listed, for which the stored bytes are written as
   * they are; a null encoding or any other name, such as "UTF-8", returns true and forces the
   * print path.
   */
  private static boolean hasEncodingChanged(final javax.servlet.ServletResponse __jsp__res) {
    final String enc = __jsp__res.getCharacterEncoding();
    if ("ISO-8859-1".equals(enc)
        || "Cp1252".equals(enc)
        || "ISO8859_1".equals(enc)
        || "ASCII".equals(enc)) {
      return false;
    }
    else if ("ISO8859_1".equals(enc)) {
      return false;
    }
    return true;
  }

  /**
   * Charset that getBytes uses to pre-encode each text block at class initialization.
   */
  private static final String originalEncoding = "ISO8859_1";
  /**
   * Cleared by getBytes if the charset is unsupported. It has to stay declared above the textBlock
   * fields: static initializers run in textual order, so an initializer placed after them would
   * reset a false written during their initialization back to true.
   */
  private static boolean encodedBytesOk = true;

  /**
   * Encodes a block with originalEncoding; on UnsupportedEncodingException it returns null and
   * clears encodedBytesOk, so writeText takes the string path and does not touch the null arrays.
   */
  private static byte[] getBytes(final String s) {
    try {
      return s.getBytes(originalEncoding);
    }
    catch (final java.io.UnsupportedEncodingException uee) {
        encodedBytesOk = false;
        return null;
    }
  }

  /**
   * Each textBlockN string is a fixed piece of the page's HTML or script, paired with its
   * pre-encoded textBlockNBytes; _jspService writes them in ascending order with dynamic values
   * printed between some of them.
   */
  private static final String textBlock0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Acme Software\n- 5724-I68\n-\n- (C) Copyright Acme Software Inc. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Acme Software Inc.\n- {COPYRIGHT-END} -->\n\n";
  private static final byte[] textBlock0Bytes = getBytes(textBlock0);
  private static final String textBlock1 = "\n";
  private static final byte[] textBlock1Bytes = getBytes(textBlock1);
  private static final String textBlock2 = "\n";
  private static final byte[] textBlock2Bytes = getBytes(textBlock2);
  private static final String textBlock3 = "\n";
  private static final byte[] textBlock3Bytes = getBytes(textBlock3);
  private static final String textBlock4 = "\n";
  private static final byte[] textBlock4Bytes = getBytes(textBlock4);
  private static final String textBlock5 = "\n";
  private static final byte[] textBlock5Bytes = getBytes(textBlock5);
  private static final String textBlock6 = "\n";
  private static final byte[] textBlock6Bytes = getBytes(textBlock6);
  private static final String textBlock7 = "\n";
  private static final byte[] textBlock7Bytes = getBytes(textBlock7);
  private static final String textBlock8 = "\n";
  private static final byte[] textBlock8Bytes = getBytes(textBlock8);
  private static final String textBlock9 = "\n";
  private static final byte[] textBlock9Bytes = getBytes(textBlock9);
  private static final String textBlock10 = "\n";
  private static final byte[] textBlock10Bytes = getBytes(textBlock10);
  private static final String textBlock11 = "\n";
  private static final byte[] textBlock11Bytes = getBytes(textBlock11);
  private static final String textBlock12 = "\n";
  private static final byte[] textBlock12Bytes = getBytes(textBlock12);
  private static final String textBlock13 = "\n";
  private static final byte[] textBlock13Bytes = getBytes(textBlock13);
  private static final String textBlock14 = "\n";
  private static final byte[] textBlock14Bytes = getBytes(textBlock14);
  private static final String textBlock15 = "\n\n";
  private static final byte[] textBlock15Bytes = getBytes(textBlock15);
  private static final String textBlock16 = "\n\n";
  private static final byte[] textBlock16Bytes = getBytes(textBlock16);
  private static final String textBlock17 = "\n\n";
  private static final byte[] textBlock17Bytes = getBytes(textBlock17);
  private static final String textBlock18 = "\n";
  private static final byte[] textBlock18Bytes = getBytes(textBlock18);
  private static final String textBlock19 = "\n\n\n";
  private static final byte[] textBlock19Bytes = getBytes(textBlock19);
  private static final String textBlock20 = "\n";
  private static final byte[] textBlock20Bytes = getBytes(textBlock20);
  private static final String textBlock21 = "\n";
  private static final byte[] textBlock21Bytes = getBytes(textBlock21);
  private static final String textBlock22 = "\n";
  private static final byte[] textBlock22Bytes = getBytes(textBlock22);
  private static final String textBlock23 = "\n";
  private static final byte[] textBlock23Bytes = getBytes(textBlock23);
  private static final String textBlock24 = "\n";
  private static final byte[] textBlock24Bytes = getBytes(textBlock24);
  private static final String textBlock25 = "\n";
  private static final byte[] textBlock25Bytes = getBytes(textBlock25);
  private static final String textBlock26 = "\n";
  private static final byte[] textBlock26Bytes = getBytes(textBlock26);
  private static final String textBlock27 = "\n";
  private static final byte[] textBlock27Bytes = getBytes(textBlock27);
  private static final String textBlock28 = "\n\n";
  private static final byte[] textBlock28Bytes = getBytes(textBlock28);
  private static final String textBlock29 = "\n\n";
  private static final byte[] textBlock29Bytes = getBytes(textBlock29);
  private static final String textBlock30 = "\n\n\n";
  private static final byte[] textBlock30Bytes = getBytes(textBlock30);
  /**
   * textBlock31 to 33 make up the first html tag, with textBlock32 adding dir="RTL" between them
   * only for bidi locales.
   */
  private static final String textBlock31 = "\n<html ";
  private static final byte[] textBlock31Bytes = getBytes(textBlock31);
  private static final String textBlock32 = " dir=\"RTL\" ";
  private static final byte[] textBlock32Bytes = getBytes(textBlock32);
  private static final String textBlock33 = ">\n";
  private static final byte[] textBlock33Bytes = getBytes(textBlock33);
  private static final String textBlock34 = "\n";
  private static final byte[] textBlock34Bytes = getBytes(textBlock34);
  private static final String textBlock35 = "\n";
  private static final byte[] textBlock35Bytes = getBytes(textBlock35);
  private static final String textBlock36 = "\n\n";
  private static final byte[] textBlock36Bytes = getBytes(textBlock36);
  private static final String textBlock37 = "\n";
  private static final byte[] textBlock37Bytes = getBytes(textBlock37);
  private static final String textBlock38 = "\n";
  private static final byte[] textBlock38Bytes = getBytes(textBlock38);
  private static final String textBlock39 = "<!-- \n-- Acme Software Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Acme Software Inc. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Acme Software Inc.\n-->\n";
  private static final byte[] textBlock39Bytes = getBytes(textBlock39);
  private static final String textBlock40 = "\n";
  private static final byte[] textBlock40Bytes = getBytes(textBlock40);
  private static final String textBlock41 = "\n";
  private static final byte[] textBlock41Bytes = getBytes(textBlock41);
  private static final String textBlock42 = "\n";
  private static final byte[] textBlock42Bytes = getBytes(textBlock42);
  private static final String textBlock43 = "\n";
  private static final byte[] textBlock43Bytes = getBytes(textBlock43);
  private static final String textBlock44 = "\n";
  private static final byte[] textBlock44Bytes = getBytes(textBlock44);
  private static final String textBlock45 = "\n";
  private static final byte[] textBlock45Bytes = getBytes(textBlock45);
  private static final String textBlock46 = "\n";
  private static final byte[] textBlock46Bytes = getBytes(textBlock46);
  private static final String textBlock47 = "\n";
  private static final byte[] textBlock47Bytes = getBytes(textBlock47);
  private static final String textBlock48 = "\n";
  private static final byte[] textBlock48Bytes = getBytes(textBlock48);
  private static final String textBlock49 = "\n";
  private static final byte[] textBlock49Bytes = getBytes(textBlock49);
  private static final String textBlock50 = "\n";
  private static final byte[] textBlock50Bytes = getBytes(textBlock50);
  private static final String textBlock51 = "\n";
  private static final byte[] textBlock51Bytes = getBytes(textBlock51);
  private static final String textBlock52 = "\n";
  private static final byte[] textBlock52Bytes = getBytes(textBlock52);
  private static final String textBlock53 = "\n";
  private static final byte[] textBlock53Bytes = getBytes(textBlock53);
  private static final String textBlock54 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
  private static final byte[] textBlock54Bytes = getBytes(textBlock54);
  private static final String textBlock55 = "\n";
  private static final byte[] textBlock55Bytes = getBytes(textBlock55);
  private static final String textBlock56 = "\n";
  private static final byte[] textBlock56Bytes = getBytes(textBlock56);
  /**
   * Client script in which show() fills a popup table cell with the selected option's text, opens
   * it once hidden to read scrollWidth, then reopens it at the event offset with that width; gbf
   * is printed between this block and the next, inside the td tag.
   */
  private static final String textBlock57 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
  private static final byte[] textBlock57Bytes = getBytes(textBlock57);
  private static final String textBlock58 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
  private static final byte[] textBlock58Bytes = getBytes(textBlock58);
  private static final String textBlock59 = "\n\n<html ";
  private static final byte[] textBlock59Bytes = getBytes(textBlock59);
  private static final String textBlock60 = " dir=\"RTL\" ";
  private static final byte[] textBlock60Bytes = getBytes(textBlock60);
  private static final String textBlock61 = ">\n<head>\n<title>";
  private static final byte[] textBlock61Bytes = getBytes(textBlock61);
  private static final String textBlock62 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private static final byte[] textBlock62Bytes = getBytes(textBlock62);
  private static final String textBlock63 = "\">\n\n";
  private static final byte[] textBlock63Bytes = getBytes(textBlock63);
  private static final String textBlock64 = "\n<script src=\"/js/tools.js\"></script>\n\n";
  private static final byte[] textBlock64Bytes = getBytes(textBlock64);
  private static final String textBlock65 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  private static final byte[] textBlock65Bytes = getBytes(textBlock65);
  private static final String textBlock66 = "\n\n";
  private static final byte[] textBlock66Bytes = getBytes(textBlock66);
  private static final String textBlock67 = "\n\n";
  private static final byte[] textBlock67Bytes = getBytes(textBlock67);
  private static final String textBlock68 = "\n\n";
  private static final byte[] textBlock68Bytes = getBytes(textBlock68);
  /**
   * Session-timeout script split into pieces; the millisecond delay and the localized warning
   * computed in _jspService are printed between them, once for the IE4 branch and once for the
   * popup-window branch.
   */
  private static final String textBlock69 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] textBlock69Bytes = getBytes(textBlock69);
  private static final String textBlock70 = ")\n        {\n            if (window.confirm(\"";
  private static final byte[] textBlock70Bytes = getBytes(textBlock70);
  private static final String textBlock71 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] textBlock71Bytes = getBytes(textBlock71);
  private static final String textBlock72 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] textBlock72Bytes = getBytes(textBlock72);
  private static final String textBlock73 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] textBlock73Bytes = getBytes(textBlock73);
  private static final String textBlock74 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  private static final byte[] textBlock74Bytes = getBytes(textBlock74);
  private static final String textBlock75 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] textBlock75Bytes = getBytes(textBlock75);
  private static final String textBlock76 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] textBlock76Bytes = getBytes(textBlock76);
  private static final String textBlock77 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] textBlock77Bytes = getBytes(textBlock77);
  private static final String textBlock78 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] textBlock78Bytes = getBytes(textBlock78);
  private static final String textBlock79 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  private static final byte[] textBlock79Bytes = getBytes(textBlock79);
  private static final String textBlock80 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private static final byte[] textBlock80Bytes = getBytes(textBlock80);
  private static final String textBlock81 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
  private static final byte[] textBlock81Bytes = getBytes(textBlock81);
  private static final String textBlock82 = "\n   page_bookmark_mylinks_submenu_id = '";
  private static final byte[] textBlock82Bytes = getBytes(textBlock82);
  private static final String textBlock83 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  private static final byte[] textBlock83Bytes = getBytes(textBlock83);
  private static final String textBlock84 = "', '";
  private static final byte[] textBlock84Bytes = getBytes(textBlock84);
  private static final String textBlock85 = "');\n           }\n        }\n    }\n";
  private static final byte[] textBlock85Bytes = getBytes(textBlock85);
  private static final String textBlock86 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private static final byte[] textBlock86Bytes = getBytes(textBlock86);
  private static final String textBlock87 = "\";\n    }\n}\n\n</script>\n\n";
  private static final byte[] textBlock87Bytes = getBytes(textBlock87);
  private static final String textBlock88 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
  private static final byte[] textBlock88Bytes = getBytes(textBlock88);
  private static final String textBlock89 = "\";\n  this.ITEM_MODIFIED_JS = \"";
  private static final byte[] textBlock89Bytes = getBytes(textBlock89);
  private static final String textBlock90 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  private static final byte[] textBlock90Bytes = getBytes(textBlock90);
  private static final String textBlock91 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  private static final byte[] textBlock91Bytes = getBytes(textBlock91);
  private static final String textBlock92 = ";\n\n</script>\n";
  private static final byte[] textBlock92Bytes = getBytes(textBlock92);
  /**
   * Client functions that set doit, role_id and role_name on chk_role_privileges_form and submit
   * it; new_role_privileges_form sends doit add_new_role with role_id "-1".
   */
  private static final String textBlock93 = "\n\n<script language=\"JavaScript\">\n\nfunction ok_edit_role_privileges_form(roleIDField, roleNameField)\n{\n  var f = document.chk_role_privileges_form;\n  f.doit.value=\"ok_edit_role\";\n  f.role_id.value=roleIDField;\n  f.role_name.value=roleNameField;\n  f.submit();\n  return true;\n}\n\nfunction new_role_privileges_form()\n{\n  var f = document.chk_role_privileges_form;\n  f.doit.value=\"add_new_role\";\n  var s = \"\";\n  f.role_id.value=\"-1\";\n  if (s != \"\")\n  {\n    showFormError(s);\n    return false;\n  }\n\n  f.submit();\n  return true;\n}\n\nfunction ok_delete_role_privileges_form(roleIDField, roleNameField)\n{\n  var f = document.chk_role_privileges_form;\n  f.doit.value=\"ok_delete_role\";\n  f.role_id.value=roleIDField;\n  f.role_name.value=roleNameField;\n  f.submit();\n  return true;\n}\n\n</script>\n\n";
  private static final byte[] textBlock93Bytes = getBytes(textBlock93);
  private static final String textBlock94 = "\n\n";
  private static final byte[] textBlock94Bytes = getBytes(textBlock94);
  /**
   * Form posting back to this page; the hidden doit2 is fixed to popup, so submissions from it set
   * bPopup on the server.
   */
  private static final String textBlock95 = "\n\n<form method=\"post\" name=chk_role_privileges_form action=\"";
  private static final byte[] textBlock95Bytes = getBytes(textBlock95);
  private static final String textBlock96 = "\" onsubmit='return true'>\n<input type=hidden name=doit value=''>\n<input type=hidden name=doit2 value='popup'>\n";
  private static final byte[] textBlock96Bytes = getBytes(textBlock96);
  private static final String textBlock97 = "\n<input type=hidden name=role_id value='";
  private static final byte[] textBlock97Bytes = getBytes(textBlock97);
  private static final String textBlock98 = "'>\n<input type=hidden name=role_name value='";
  private static final byte[] textBlock98Bytes = getBytes(textBlock98);
  private static final String textBlock99 = "'>\n<input type=hidden name=role_desc value='";
  private static final byte[] textBlock99Bytes = getBytes(textBlock99);
  private static final String textBlock100 = "'>\n\n";
  private static final byte[] textBlock100Bytes = getBytes(textBlock100);
  private static final String textBlock101 = "\n\n";
  private static final byte[] textBlock101Bytes = getBytes(textBlock101);
  private static final String textBlock102 = "\n\n";
  private static final byte[] textBlock102Bytes = getBytes(textBlock102);
  private static final String textBlock103 = "\n</form>\n";
  private static final byte[] textBlock103Bytes = getBytes(textBlock103);
  private static final String textBlock104 = "\n\n";
  private static final byte[] textBlock104Bytes = getBytes(textBlock104);
  private static final String textBlock105 = "\n\n";
  private static final byte[] textBlock105Bytes = getBytes(textBlock105);
  private static final String textBlock106 = "\n";
  private static final byte[] textBlock106Bytes = getBytes(textBlock106);
  private static final String textBlock107 = "\n\n";
  private static final byte[] textBlock107Bytes = getBytes(textBlock107);
  private static final String textBlock108 = "\n";
  private static final byte[] textBlock108Bytes = getBytes(textBlock108);
  private static final String textBlock109 = "\n";
  private static final byte[] textBlock109Bytes = getBytes(textBlock109);
  private static final String textBlock110 = "\n";
  private static final byte[] textBlock110Bytes = getBytes(textBlock110);
  private static final String textBlock111 = "\n\n\n<!-- start footer -->\n\n";
  private static final byte[] textBlock111Bytes = getBytes(textBlock111);
  private static final String textBlock112 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private static final byte[] textBlock112Bytes = getBytes(textBlock112);
  private static final String textBlock113 = "\n// alert(sPerformance);\n</script>\n\n";
  private static final byte[] textBlock113Bytes = getBytes(textBlock113);
  private static final String textBlock114 = "\n\n</body>\n</html>\n";
  private static final byte[] textBlock114Bytes = getBytes(textBlock114);
  private static final String textBlock115 = "\n";
  private static final byte[] textBlock115Bytes = getBytes(textBlock115);
  private static final String textBlock116 = "\n";
  private static final byte[] textBlock116Bytes = getBytes(textBlock116);
  private static final String textBlock117 = "\n";
  private static final byte[] textBlock117Bytes = getBytes(textBlock117);
  private static final String textBlock118 = "\n";
  private static final byte[] textBlock118Bytes = getBytes(textBlock118);
  private static final String textBlock119 = "\n";
  private static final byte[] textBlock119Bytes = getBytes(textBlock119);
  private static final String textBlock120 = "\n";
  private static final byte[] textBlock120Bytes = getBytes(textBlock120);
  private static final String textBlock121 = "\n";
  private static final byte[] textBlock121Bytes = getBytes(textBlock121);
  private static final String textBlock122 = "\n";
  private static final byte[] textBlock122Bytes = getBytes(textBlock122);
  private static final String textBlock123 = "\n";
  private static final byte[] textBlock123Bytes = getBytes(textBlock123);
  private static final String textBlock124 = "\n";
  private static final byte[] textBlock124Bytes = getBytes(textBlock124);
  private static final String textBlock125 = "\n";
  private static final byte[] textBlock125Bytes = getBytes(textBlock125);
  private static final String textBlock126 = "\n\n";
  private static final byte[] textBlock126Bytes = getBytes(textBlock126);
  private static final String textBlock127 = "\n";
  private static final byte[] textBlock127Bytes = getBytes(textBlock127);
  private static final String textBlock128 = "\n";
  private static final byte[] textBlock128Bytes = getBytes(textBlock128);
  private static final String textBlock129 = "\n";
  private static final byte[] textBlock129Bytes = getBytes(textBlock129);
  private static final String textBlock130 = "\n";
  private static final byte[] textBlock130Bytes = getBytes(textBlock130);

  /**
   * Renders the page for one request. Output goes through a buffered JspWriter, and anything
   * thrown escapes to the outermost catch, which unwinds nested body writers and passes the
   * throwable to the page context's exception handling.
   */
  @Override
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException {
    javax.servlet.ServletConfig config = getServletConfig();
    javax.servlet.ServletContext application = config.getServletContext();
    javax.servlet.jsp.tagext.Tag _activeTag = null;
    __edit_screen_access_popup page = this;
    javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
    // Page context with no error page, session support, an 8192-character buffer and auto-flush;
    // the buffer lets out.clear() discard text written so far as long as it has not been flushed.
    javax.servlet.jsp.PageContext __jsp__pageContext = _jspxFactory.getPageContext(this, request, response, (String)null, true, 8192, true);
    javax.servlet.jsp.JspWriter out = __jsp__pageContext.getOut();
    javax.servlet.jsp.JspWriter __jsp__out = out;
    // Creates a session if none exists, because the AustinContext is kept in it.
    javax.servlet.http.HttpSession session = request.getSession(true);

    try {

      writeText(response, out, textBlock0, textBlock0Bytes);
      writeText(response, out, textBlock1, textBlock1Bytes);
      writeText(response, out, textBlock2, textBlock2Bytes);
      writeText(response, out, textBlock3, textBlock3Bytes);
      writeText(response, out, textBlock4, textBlock4Bytes);
      writeText(response, out, textBlock5, textBlock5Bytes);
      writeText(response, out, textBlock6, textBlock6Bytes);
      writeText(response, out, textBlock7, textBlock7Bytes);
      writeText(response, out, textBlock8, textBlock8Bytes);
      writeText(response, out, textBlock9, textBlock9Bytes);
      writeText(response, out, textBlock10, textBlock10Bytes);
      writeText(response, out, textBlock11, textBlock11Bytes);
      writeText(response, out, textBlock12, textBlock12Bytes);
      writeText(response, out, textBlock13, textBlock13Bytes);
      writeText(response, out, textBlock14, textBlock14Bytes);
      writeText(response, out, textBlock15, textBlock15Bytes);
      writeText(response, out, textBlock16, textBlock16Bytes);
      writeText(response, out, textBlock17, textBlock17Bytes);
      writeText(response, out, textBlock18, textBlock18Bytes);
      writeText(response, out, textBlock19, textBlock19Bytes);
      writeText(response, out, textBlock20, textBlock20Bytes);
      writeText(response, out, textBlock21, textBlock21Bytes);
      writeText(response, out, textBlock22, textBlock22Bytes);
      writeText(response, out, textBlock23, textBlock23Bytes);
      writeText(response, out, textBlock24, textBlock24Bytes);
      writeText(response, out, textBlock25, textBlock25Bytes);
      writeText(response, out, textBlock26, textBlock26Bytes);
      writeText(response, out, textBlock27, textBlock27Bytes);
      writeText(response, out, textBlock28, textBlock28Bytes);

      // HTML response headers are set after the first blocks have been written; this takes effect
      // only while the response is uncommitted, that is while those blocks are still held in the
      // page buffer.
      HTTPUtils.setHttpServletResponseHeadersForHTML(response);

      writeText(response, out, textBlock29, textBlock29Bytes);
      writeText(response, out, textBlock30, textBlock30Bytes);

Object dummy=null;

// This local ctx hides the ctx field; from here on the page works with the context stored under
// the session attribute "ctx".
com.ibm.ccd.common.context.AustinContext ctx = (com.ibm.ccd.common.context.AustinContext)session.getAttribute("ctx");

if (ctx == null)
{
  // Read again under the session lock so that two concurrent requests of one session that both saw
  // null create and store a single context.
  synchronized(session)
  {
    ctx = (com.ibm.ccd.common.context.AustinContext)session.getAttribute("ctx");
    if (ctx == null)
    {
      ctx = new com.ibm.ccd.common.context.AustinContext();
      session.setAttribute("ctx", ctx);
    }
  }
}

      writeText(response, out, textBlock31, textBlock31Bytes);
      // Adds dir="RTL" to the first html tag when the context's current locale is a bidi region;
      // this runs before the request's locale parameter is applied, unlike the second html tag
      // further down.
      if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
      writeText(response, out, textBlock32, textBlock32Bytes);
      }
      writeText(response, out, textBlock33, textBlock33Bytes);

// Wraps the request in a FuzaoRequest; the later parameter and attribute reads, and the
// getInitialParameters calls, go through this wrapper.
HttpServletRequest initialfuzaoRequest = new com.ibm.ccd.common.appsvr.current.context.FuzaoRequest(request);
boolean perf_popup_flag = true;
// trigo_login is null when absent, since null is the fallback; a non-null value makes the context
// initialize itself from the request before the validity check below.
String trigo_login = com.ibm.ccd.common.util.StringUtils.checkString(initialfuzaoRequest.getParameter("trigo_login"),null);


if(null != trigo_login)
{
  ctx.initializeContextFromRequest(initialfuzaoRequest);
}

// Not logged in: a return URL is stored and the page forwards to the login page. The return URL is
// the request URI plus "?" and the query string only for the secure-invoker page or a request that
// carried trigo_login; otherwise null is stored.
if (!ctx.getSecurityContext().isValid())
{

  String URL = null;

  if(subMenu == com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SECURE_INVOKER || (null != trigo_login))
  {
  URL = initialfuzaoRequest.getRequestURI() + "?"+ initialfuzaoRequest.getQueryString();
  }
  ctx.getGUIContext().setJSPForwardURL(URL);


  writeText(response, out, textBlock34, textBlock34Bytes);
  // Discards buffered output so the forward starts on an empty body; the return skips the rest of
  // the page, including the finally-based cleanup further down.
  out.clear();
  __jsp__pageContext.forward(weblogic.utils.StringUtils.valueOf(com.ibm.ccd.common.menu.Tools.getURL(ctx,com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ENTER_LOGIN)));
  return;

}


    // Covers the page body; its catch turns a failure into an error script or trace, and its
    // finally releases the DB context, dumps the performance log and unregisters the thread.
    try
    {


      // Registers the thread for this page URL; the finally below calls unregisterThread to undo
      // it.
      com.ibm.ccd.common.util.FuzaoThread.registerJSP(ctx.getPageURL(subMenu));

      // Resets the context's performance log and opens the whole-page span, which the finally
      // closes before dumping the log.
      ctx.getPerfLog().reset();
      ctx.getPerfLog().begin("Page::"+ctx.getPageURL(subMenu));

      // error is true when the user lacks the "<pageId>__view" object action for this page and
      // subMenu is none of the exempt pages listed. Example: a user without that action here gets
      // error true, unless subMenu equals one of the exempt constants.
      boolean error = 
        subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_NO_PRIVILEGE &&
        subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SIGN_OUT &&
        !ctx.getSecurityContext().hasAccess(com.ibm.ccd.common.security.ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view")) && 
        subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ADM_EFF_COMPANY && 
        subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_RENDERER &&
        subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP &&
        subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SIGN_OUT;
      // austinPage is true when the page is flagged for Austin contexts and this context is not
      // one.
      boolean austinPage = 
        ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();

      // Either condition marks the context invalid, which makes the body print a no-privilege
      // warning instead of the role form, except for page ids that start with "HELP_", where
      // indexOf returns 0.
      if ((error || austinPage) &&
           ctx.getPageId(subMenu).indexOf("HELP_") != 0) // safety valve
      {
        ctx.setValid(false);
      }



      ctx.getGUIContext().setCurrentSubMenu(subMenu);
      // companyId is used for the activity log below when the context is an Austin one.
      int companyId = ctx.getCompanyId();

      // start the actual page
      // ---------------------
      writeText(response, out, textBlock36, textBlock36Bytes);
      writeText(response, out, textBlock37, textBlock37Bytes);
      writeText(response, out, textBlock38, textBlock38Bytes);
      writeText(response, out, textBlock39, textBlock39Bytes);
      writeText(response, out, textBlock40, textBlock40Bytes);
      writeText(response, out, textBlock41, textBlock41Bytes);
      writeText(response, out, textBlock42, textBlock42Bytes);
      writeText(response, out, textBlock43, textBlock43Bytes);
      writeText(response, out, textBlock44, textBlock44Bytes);
      writeText(response, out, textBlock45, textBlock45Bytes);
      writeText(response, out, textBlock46, textBlock46Bytes);
      writeText(response, out, textBlock47, textBlock47Bytes);
      writeText(response, out, textBlock48, textBlock48Bytes);
      writeText(response, out, textBlock49, textBlock49Bytes);
      writeText(response, out, textBlock50, textBlock50Bytes);
      writeText(response, out, textBlock51, textBlock51Bytes);
      writeText(response, out, textBlock52, textBlock52Bytes);
      writeText(response, out, textBlock53, textBlock53Bytes);
      writeText(response, out, textBlock54, textBlock54Bytes);
      writeText(response, out, textBlock55, textBlock55Bytes);
      writeText(response, out, textBlock56, textBlock56Bytes);

// gbf is empty unless the GB18030_enabled configuration value is "on", with "off" as the default;
// then it holds a font-family style attribute printed into the popup cell of show().
String gbf="";
 if(com.ibm.ccd.common.util.Configuration.getValue("GB18030_enabled","off").equals("on")==true)
{
  gbf="style=\"font-family:\u5b8b\u4f53-18030\"";
}


      writeText(response, out, textBlock57, textBlock57Bytes);
      out.print(String.valueOf(gbf));
      writeText(response, out, textBlock58, textBlock58Bytes);

  // Server-side timer started here and stopped in the footer; its difference is printed into the
  // sPerformance script and recorded for the page.
  com.ibm.ccd.perf.common.AustinTimer austinTimer = new com.ibm.ccd.perf.common.AustinTimer();
  String requestLocale = null;

  {
    // A locale parameter other than null, "" or "null" is split on '_' into language, country and
    // variant and set on the locale context. Example: "en_US" gives ("en", "US", ""), "fr" gives
    // ("fr", "", ""). StringTokenizer skips empty tokens, so "_US" gives language "US", and tokens
    // after the third are ignored.
    requestLocale = initialfuzaoRequest.getParameter("locale");
    if (requestLocale != null && !requestLocale.equals("") && !requestLocale.equals("null"))
    {
        String  tLanguage = "";
        String  tCountry = "";
        String  tVariant = "";

        java.util.StringTokenizer tokens = new java.util.StringTokenizer(requestLocale, "_");
        if (tokens.hasMoreTokens())
        {
          tLanguage = tokens.nextToken();
          if (tokens.hasMoreTokens())
          {
            tCountry = tokens.nextToken();
            if (tokens.hasMoreTokens())
            {
              tVariant = tokens.nextToken();
            }
          }
        }
        ctx.getLocaleContext().setLocale(new java.util.Locale(tLanguage, tCountry, tVariant));
    }
  }



  // Writes a user-activity row only when bit 0 of the log flag is set: a flag of 3 logs because 3
  // & 1 = 1, a flag of 2 does not.
  if ((1 & ctx.getSecurityContext().getLogFlag()) == 1)
  {
    int tUserId = ctx.getSecurityContext().getUserId();
    // Austin contexts log under the company from ctx.getCompanyId, others under the security
    // context's company.
    int contextCompanyId = ctx.isAustin() ? companyId : ctx.getSecurityContext().getCompanyId();

    com.ibm.ccd.common.gendb.GenSecLogUseractivityTable.insert(
      ctx, 
      new com.ibm.ccd.common.gendb.GenSecLogUseractivity(   tUserId,
                                contextCompanyId,
                                (int)subMenu,
                                new java.util.Date())
    );
  }

  ctx.getLocalContext().setPage((int)subMenu); 

  // perform any activities like loading menu data etc
  ctx.getPerfLog().begin("Page::Header::"+ctx.getPageURL(subMenu));


// A display_look parameter rebuilds the look before the head is written, so the style sheet
// printed from the look reflects it.
if (initialfuzaoRequest.getParameter("display_look") != null)
  ctx.getGUIContext().buildLook(initialfuzaoRequest.getParameter("display_look"));



      // Second html tag and head; the bidi check here sees the locale possibly set from the
      // request parameter above.
      writeText(response, out, textBlock59, textBlock59Bytes);
      if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
      writeText(response, out, textBlock60, textBlock60Bytes);
      }
      writeText(response, out, textBlock61, textBlock61Bytes);
      out.print(String.valueOf(com.ibm.ccd.common.menu.Tools.displayTitle(ctx, subMenu)));
      writeText(response, out, textBlock62, textBlock62Bytes);
      out.print(String.valueOf(com.ibm.ccd.common.util.Const.CHARSET_VALUE));
      writeText(response, out, textBlock63, textBlock63Bytes);
      out.print(String.valueOf(UtilBean.getHeadFont()));
      writeText(response, out, textBlock64, textBlock64Bytes);
      writeText(response, out, textBlock65, textBlock65Bytes);
      writeText(response, out, textBlock66, textBlock66Bytes);
      out.print(String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()));
      writeText(response, out, textBlock67, textBlock67Bytes);
      out.print(String.valueOf(UtilBean.getAppFont(ctx)));
      writeText(response, out, textBlock68, textBlock68Bytes);

// Session timeout in seconds from max_inactive_interval, with 1800 (30*60) passed to checkInt as
// the fallback; the warning margin is a sixth of it.
int max_inactive_interval = (int)com.ibm.ccd.common.util.StringUtils.checkInt(com.ibm.ccd.common.util.Configuration.getValue("max_inactive_interval"), 30*60);
int secs_warning_before_timeout = max_inactive_interval / 6;

      // The client timers fire after 1000*(timeout - margin) milliseconds. With the 1800-second
      // fallback: margin 1800/6 = 300, delay 1000*1500 = 1500000 ms, and the warning message
      // receives 300/60 = "5". The same delay is printed into each timer call of both branches.
      writeText(response, out, textBlock69, textBlock69Bytes);
      out.print(String.valueOf(1000*(max_inactive_interval-secs_warning_before_timeout)));
      writeText(response, out, textBlock70, textBlock70Bytes);
      out.print(String.valueOf(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {secs_warning_before_timeout/60 + ""})));
      writeText(response, out, textBlock71, textBlock71Bytes);
      out.print(String.valueOf(1000*(max_inactive_interval-secs_warning_before_timeout)));
      writeText(response, out, textBlock72, textBlock72Bytes);
      out.print(String.valueOf(1000*(max_inactive_interval-secs_warning_before_timeout)));
      writeText(response, out, textBlock73, textBlock73Bytes);
      out.print(String.valueOf(1000*(max_inactive_interval-secs_warning_before_timeout)));
      writeText(response, out, textBlock74, textBlock74Bytes);
      out.print(String.valueOf(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {secs_warning_before_timeout/60 + ""})));
      writeText(response, out, textBlock75, textBlock75Bytes);
      out.print(String.valueOf(1000*(max_inactive_interval-secs_warning_before_timeout)));
      writeText(response, out, textBlock76, textBlock76Bytes);
      out.print(String.valueOf(1000*(max_inactive_interval-secs_warning_before_timeout)));
      writeText(response, out, textBlock77, textBlock77Bytes);
      out.print(String.valueOf(1000*(max_inactive_interval-secs_warning_before_timeout)));
      writeText(response, out, textBlock78, textBlock78Bytes);
      out.print(String.valueOf(1000*(max_inactive_interval-secs_warning_before_timeout)));
      writeText(response, out, textBlock79, textBlock79Bytes);
      out.print(String.valueOf(UtilBean.getToolbarPos(ctx)));
      writeText(response, out, textBlock80, textBlock80Bytes);

// Builds the breadcrumb table. sChangeBar starts with the current menu's page name in bold, and
// each step up the parent chain prepends a link cell and a separator cell. For a chain A > B > C
// with C current, the result is link A, separator, link B, separator, bold C.
StringBuffer sLocationBar = new StringBuffer();
StringBuffer sChangeBar = new StringBuffer();

com.ibm.ccd.common.menu.TopMenu2 tm = ctx.getMenu(subMenu);
// Color scheme of the current top menu; it supplies the separator image placed between crumbs.
com.ibm.ccd.common.menu.interfaces.IColorScheme cs = ctx.getGUIContext().getColorScheme(tm.getColorSchemeName());

sLocationBar.append("<table "
 + "cellspacing=0 cellpadding=1 border=0" + ">"
 + " <tr> ");

sChangeBar.append("<td " 
 + "valign='middle' nowrap style='font-size:7pt' "
 + "width='100%'>");
 
sChangeBar.append("<b><font color='#111111'>");
sChangeBar.append(tm.getMainPageName(ctx));
sChangeBar.append("</font></b></td>");

while (tm.getParentMenu() != null)
{
   tm = tm.getParentMenu();

   // The root menu shows getName, while intermediate menus show their main page name.
   String lname =  
       (tm.getParentMenu() == null)  ? tm.getName() : 
       tm.getMainPageName(ctx);
   // Keeps the text built so far so it can be appended after the new link and separator, which
   // yields parent-first order.
   StringBuffer sChangeBar2 = sChangeBar;
   sChangeBar = new StringBuffer();

   sChangeBar.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe"
                   + " href='"+ctx.getPageURL(tm.getMainPageId())
                   + "'><b><font color='#111111'>"+lname+"</font></b></a>" 
                   + "</td>");

 sChangeBar.append("<td valign='middle'>" 
      + cs.getSeparatorImgTag(ctx) 
      + "</td>");

 sChangeBar.append(sChangeBar2);
}

sLocationBar.append(sChangeBar);
sLocationBar.append("</tr></table>");


      writeText(response, out, textBlock81, textBlock81Bytes);
// The bookmark script is written only for pages flagged addable or bookmarkable; in the browser it
// passes the page id, subMenu and a JS-escaped link to the left frame's LastVisitedModule when
// those frames exist.
if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
{
   String sBookmarkLink = "<a class=popupMenu target=rightframe href=\""
                             + ctx.getPageURL(subMenu) 
                             + "\">";
   sBookmarkLink += "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">"+ctx.getPageTitle(subMenu)+"</td></a>";

      writeText(response, out, textBlock82, textBlock82Bytes);
      out.print(String.valueOf(ctx.getPageId(subMenu)));
      writeText(response, out, textBlock83, textBlock83Bytes);
      out.print(String.valueOf(subMenu));
      writeText(response, out, textBlock84, textBlock84Bytes);
      out.print(String.valueOf(com.ibm.ccd.common.util.StringUtils.escapeForJS(sBookmarkLink)));
      writeText(response, out, textBlock85, textBlock85Bytes);
}
      // The breadcrumb HTML is injected into the parent window's path_of_active_page element if
      // that element exists.
      writeText(response, out, textBlock86, textBlock86Bytes);
      out.print(String.valueOf(sLocationBar.toString()));
      writeText(response, out, textBlock87, textBlock87Bytes);
// Hidden inputs carrying the page number and page id string follow the breadcrumb script.
out.println("<input type=hidden name=pageId value='"+subMenu+"'>");
out.println("<input type=hidden name=pageStr value='"+ctx.getPageId(subMenu)+"'>");

    // actually create the body
    ctx.getPerfLog().end("Page::Header::"+ctx.getPageURL(subMenu));
    // Opens the body span, which is closed after the body; an exception skips that close, while
    // the whole-page span is still closed in the finally.
    ctx.getPerfLog().begin("Page::Body::"+ctx.getPageURL(subMenu));

    // Context marked invalid by the access checks: a warning paragraph replaces the body and the
    // context is set valid again, so the flag does not carry over to later use of this session
    // context.
    if (!ctx.isValid())
    {
      out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.ADMIN_INFO_WARNING).toString(), -1));
      out.println(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
      out.println(ctx.getGUIContext().getLook().endParagraph());
      ctx.setValid(true);
    }
    else
    {

      // Emits script constants: two escaped messages, isBidiUser from the current locale, and
      // ignoreLengthCheck, true only when Const.DEFAULT_LOCALE is "ja_JP".
      writeText(response, out, textBlock88, textBlock88Bytes);
      out.print(String.valueOf(com.ibm.ccd.common.util.StringUtils.escapeForJS(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
      writeText(response, out, textBlock89, textBlock89Bytes);
      out.print(String.valueOf(com.ibm.ccd.common.util.StringUtils.escapeForJS(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
      writeText(response, out, textBlock90, textBlock90Bytes);
      out.print(String.valueOf(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false"));
      writeText(response, out, textBlock91, textBlock91Bytes);
      out.print(String.valueOf((Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false")));
      writeText(response, out, textBlock92, textBlock92Bytes);

  // START BODY FOR THE PAGE


      writeText(response, out, textBlock93, textBlock93Bytes);
      writeText(response, out, textBlock94, textBlock94Bytes);

  /*****************************************************************************
  * BEGIN: Variable Declarations
  *****************************************************************************/
  boolean bError = false;
  // bHasAccess tells whether the role being viewed holds Admin__access; the modify button is
  // offered only when it does not.
  boolean bHasAccess = false;
  boolean bPopup = false;
  int companyId2 = 0;
  // Cleared by a duplicate-name add, by ok_delete_role and by a batch delete that parsed a value;
  // while true, the role table and form are built.
  boolean showCompleteRoleForm = true;
  // cleared when the screen access view of the role could not be built
  boolean bValidPrivileges = true;
  GenSecRolRole role = null;
  // This local hides the roleNameField field; the form fields and buttons below use the local.
  String roleNameField="";
  String roleDescField="";

  /*****************************************************************************
  * BEGIN: Reading Parameters
  *****************************************************************************/

  getInitialParameters(ctx, initialfuzaoRequest);
  // BackLink built from the request supplies hidden fields written into the form and the back
  // button added to the list.
  BackLink link = new BackLink(initialfuzaoRequest);
  ButtonList list = new ButtonList();

  StringBuffer doitParam = new StringBuffer();
  doitParam = new StringBuffer(StringUtils.checkString(initialfuzaoRequest.getParameter("doit"), "-1"));

  StringBuffer doit2Param = new StringBuffer();
  doit2Param = new StringBuffer(StringUtils.checkString(initialfuzaoRequest.getParameter("doit2"), "-1"));
  // doit2 "popup" sets bPopup; the page's own form sends this value in a hidden field.
  if (doit2Param.toString().equals("popup")) {
      bPopup = true;
  }
  // Role id from role_id, checked by Checks.checkRoleId; bHasAccess is computed from it before the
  // dispatch, so it refers to the requested role even when add_new_role later switches mRoleID to
  // the new role.
  int mRoleID = Checks.checkRoleId(initialfuzaoRequest.getParameter("role_id"));
  bHasAccess = ctx.getSecurityContext().hasAccessToObjectActionForRole(mRoleID,ObjectActionInfo.Admin__access);
  companyId2 = ctx.getCompanyId();
  roleNameField = StringUtils.checkString(initialfuzaoRequest.getParameter("role_name"),"");
  roleDescField = StringUtils.checkString(initialfuzaoRequest.getParameter("role_desc"),"");
  bError = false;

  boolean view_access = false;

  // view_access is true only for the exact string "true"; it is passed on to the screen access
  // view.
  StringBuffer views_all_screens = new StringBuffer(StringUtils.checkString(initialfuzaoRequest.getParameter("view_all_screens"), ""));
  if (views_all_screens.toString().equals("true")) view_access=true;

  /*****************************************************************************
  * BEGIN: Handle the requested action
  *****************************************************************************/
  if (doitParam.toString().equals("add_new_role")) {
      // An empty mRoleName leads to no insert. Otherwise an existing role of that name in the
      // security context's company with a valid id stops the add with a message and hides the
      // form; a free name gets a new id from the role table's sequence, is inserted and committed,
      // an event is queued, and mRoleID and the name fields switch to the new role.
      ctx.getDBContext().useTransaction();
      String mRoleName = StringUtils.checkString(initialfuzaoRequest.getParameter("mRoleName"), "");
      String mRoleDesc = StringUtils.checkString(initialfuzaoRequest.getParameter("mRoleDesc"), "");

      bError = false;

      if (mRoleName == null || mRoleName.equals("")) {
          // nothing
      }
      else {
          GenSecRolRole tempSecRole = GenSecRolRoleTable.getByRoleName(ctx, mRoleName,ctx.getSecurityContext().getCompanyId());

          // A row found by name counts as a duplicate only if its id passes Checks.isRoleIdValid.
          if (tempSecRole != null && Checks.isRoleIdValid(tempSecRole.getRoleId())) {
              out.println(UtilBean.showResult(ctx,ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.ACG_INFO_ROLENAME_EXISTS, new Object[] {mRoleName}).toString()));
              bError = true;
              showCompleteRoleForm = false;
          }

          if (!bError)
          {
            try
            {
              // The new id is taken from the sequence before the insert so that the same value can
              // be reused as mRoleID afterwards.
              int newRoleID = GenSecRolRoleTable.getSequence(ctx);

              tempSecRole = new GenSecRolRole();

              tempSecRole.setRoleId(newRoleID);
              tempSecRole.setRoleName(mRoleName);
              tempSecRole.setRoleDesc(mRoleDesc);
              tempSecRole.setCompanyId(ctx.getCompanyId());

              GenSecRolRoleTable.insertAll(ctx, tempSecRole);

              ctx.getDBContext().commit();
              out.println(UtilBean.showResult(ctx, ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.ACG_INFO_NEW_ROLE_ADDED, new Object[] {mRoleName}).toString()));
              // The role-added event is queued only after the commit succeeded, since a throw
              // before this point goes to the rollback branch.
              Enqueue.enQueueRoleAdded(ctx, ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.ACG_INFO_ROLE_ADDED_SUCCESSFULLY, new Object[] { mRoleName }).toString(), mRoleName);

              // From here mRoleID names the new role, so the screen access handler and the form
              // below work on it rather than on the requested id.
              mRoleID = newRoleID;
              roleNameField = mRoleName;
              roleDescField = mRoleDesc;
            }
            catch (Exception mError)
            {
              // On failure the insert is rolled back, an error is shown and logged, and mRoleID
              // keeps the requested id.
              ctx.getDBContext().rollback();
              out.println(UtilBean.showError(ctx,ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.SECURITY_ERROR_PROBLEM_INSERTING_ROLE, new Object[] { mRoleName }).toString(), mError));
              Logger.getLogger("jsp.edit_screen_access_popup").warn(mError.toString());
            }
            finally
            {
              ctx.getDBContext().cleanUp();
            }
          }
      }

  /*****************************************************************************
  * BEGIN: Delete a single Role
  *****************************************************************************/
  } else if (doitParam.toString().equals("delete_role")) {
    // Takes only the first role_chkbox value, of the form "id#name": "42#Editors" gives the id
    // from checkRoleId("42") and the name "Editors". A value that does not split into exactly two
    // tokens, such as "42#A#B", leaves the id at checkRoleId(null) and the name "". No deletion
    // happens here; the form below offers the delete button.
    String[] roleIDs = null;

    roleIDs = initialfuzaoRequest.getParameterValues("role_chkbox");

    if (roleIDs != null) {
      try
      {
        int roleIDCount = 0;
        int id = Checks.checkRoleId(null);
        String name = "";
        roleIDCount = roleIDs.length;
        StringTokenizer idnamestoken = new StringTokenizer(roleIDs[0], "#");
        if (idnamestoken.countTokens() == 2)
        {
          id = Checks.checkRoleId(idnamestoken.nextToken());
          name = idnamestoken.nextToken();
        }
        mRoleID = id;
        roleNameField = name;
      }
      catch (Exception mError)
      {
      }
    }
  /*****************************************************************************
  * END: Delete a single Role
  *****************************************************************************/

  /*****************************************************************************
  * Delete a role
  *****************************************************************************/
  } else if (doitParam.toString().equals("ok_delete_role")) {
         // Runs under the instance lock so that the fields captured by getInitialParameters are
         // not replaced by another request before deleteRole reads them; the form is then hidden
         // and the message deleteRole stored is printed below.
         synchronized (this)
         {
           getInitialParameters(ctx, initialfuzaoRequest);
           deleteRole(mRoleID,roleNameField);
         }
         showCompleteRoleForm = false;

  /*****************************************************************************
  * Delete all checked roles
  *****************************************************************************/
  } else if (doitParam.toString().equals("delete_roles")) {
    // Each role_chkbox value that splits into exactly two tokens on '#' is deleted by its own
    // locked getInitialParameters and deleteRole pair; other values are skipped. Example: "7#A"
    // and "8#B" delete roles 7 and 8 in that order, and the shown message comes from the second
    // call. An exception ends the loop at that point with nothing printed for it.
    String[] roleIDs = null;

    roleIDs = initialfuzaoRequest.getParameterValues("role_chkbox");

    if (roleIDs != null) {
      try
      {
        int roleIDCount = 0;
        int id = Checks.checkRoleId(null);
        String name = "";
        roleIDCount = roleIDs.length;
        for(int idnames=0; idnames<roleIDCount; idnames++)
        {
          StringTokenizer idnamestoken = new StringTokenizer(roleIDs[idnames], "#");
          if (idnamestoken.countTokens() == 2)
          {
            id = Checks.checkRoleId(idnamestoken.nextToken());
            name = idnamestoken.nextToken();
            synchronized (this)
            {
              getInitialParameters(ctx, initialfuzaoRequest);
              deleteRole(id,name);
            }
            // Set only after a value was parsed and deleted, so a list of malformed values keeps
            // the form visible.
            showCompleteRoleForm = false;
          }
        }
      }
      catch (Exception mError)
      {
      }
    }
  }
  /*****************************************************************************
  * END: Delete all checked roles
  *****************************************************************************/

  final String stemp3 = (String) initialfuzaoRequest.getAttribute("showMessage");
  // Message left by deleteRole in the showMessage attribute; null when no delete ran in this
  // request.
  if (null != stemp3)
  {
    out.println(stemp3);
  }


  if (showCompleteRoleForm)
  {
    role = null;

    try
    {
      // A getRoleInfo failure prints an invalid-role error and leaves role null, so the stored
      // name and description stay "".
      role = ctx.getSecurityContext().getRoleInfo(mRoleID);
    }
    catch (Exception mError)
    {
      out.println(UtilBean.showError(ctx,ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.SECURITY_ERROR_INVALID_ROLE).toString(),mError));
    }

    String storedRoleName = "";
    String storedRoleDesc = "";
    if(role != null)
    {
      storedRoleName = role.getRoleName();
      storedRoleDesc = role.getRoleDesc();
    }

    // For popup submits with ok_edit_role or add_new_role, the request, doit2 and mRoleID are
    // passed to ScreenAccessViewHandler.handleSecurityAccessInfo and its returned text is kept. An
    // exception prints a generic message and leaves the text "".
    if (bPopup && (doitParam.toString().equals("ok_edit_role") || doitParam.toString().equals("add_new_role")))
    {
      boolean bEdit = false;
      String[] mRequestDetails = new String[1];
      mRequestDetails[0] = "";
      String[] mRequestError = new String[1];

      Object [] helpPopupParameters = { 
        initialfuzaoRequest,
        doit2Param.toString(),
        mRoleID
         };

      try
      {
        ISecurityAccessInfoViewHandler handler;

        handler = new ScreenAccessViewHandler();

        mRequestDetails[0] = handler.handleSecurityAccessInfo(ctx, 
                                                                 helpPopupParameters);
      }
      catch (Exception mError)
      {
         out.println(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_INFO_EXCEPTION_OCCURED).toString()); 
      }

      // The text is shown for ok_edit_role; for add_new_role the add result was already printed
      // above.
      if (!doitParam.toString().equals("add_new_role"))
      {
        out.println(UtilBean.showResult(ctx,mRequestDetails[0]));
      }
    }

    // TableBean with two columns; the rows added below are label and value pairs, with the values
    // HTML-escaped.
    int numberOfRolesFormFields = 2;
    String[] roleCheckBoxes = new String[numberOfRolesFormFields];
    String[] roleCheckBoxes2 = new String[numberOfRolesFormFields];

  /*****************************************************************************
  * BEGIN: Start Building the Contents for the Current Role
  *****************************************************************************/

    TableBean bean = new TableBean(initialfuzaoRequest, ctx, subMenu,
                                   ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.ACG_INFO_ROLE_INFO).toString(),
                                   numberOfRolesFormFields, null, null, "");
    // Opens the form posting back to this page with hidden doit, doit2, BackLink fields and the
    // role id, name and description, the last two HTML-escaped.
    writeText(response, out, textBlock95, textBlock95Bytes);
    out.print(String.valueOf(com.ibm.ccd.common.menu.Tools.getURL(ctx,com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_EDIT_SCREEN_ACCESS_POPUP)));
    writeText(response, out, textBlock96, textBlock96Bytes);
    out.print(String.valueOf(link.getIntoForm()));
    writeText(response, out, textBlock97, textBlock97Bytes);
    out.print(String.valueOf(mRoleID));
    writeText(response, out, textBlock98, textBlock98Bytes);
    out.print(String.valueOf(com.ibm.ccd.common.util.StringUtils.escapeForHTML(roleNameField)));
    writeText(response, out, textBlock99, textBlock99Bytes);
    out.print(String.valueOf(com.ibm.ccd.common.util.StringUtils.escapeForHTML(roleDescField)));
    writeText(response, out, textBlock100, textBlock100Bytes);

    roleCheckBoxes[0] = ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.ACG_INFO_ROLE_NAME).toString();
    roleCheckBoxes[1] = StringUtils.escapeForHTML(roleNameField);
    bean.addRow(roleCheckBoxes);

    roleCheckBoxes[0] = ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.ACG_INFO_ROLE_DESCRIPTION).toString();
    roleCheckBoxes[1] = StringUtils.escapeForHTML(roleDescField);
    bean.addRow(roleCheckBoxes);

    writeText(response, out, textBlock101, textBlock101Bytes);
    list.addButton(ctx, link);
    writeText(response, out, textBlock102, textBlock102Bytes);

    String[] attr = new String[2];
    // Unless the action was ok_delete_role, a full-width row holds the screen access view from
    // ScreenAccessView.getView with doit2, mRoleID and view_access. If building it throws, the
    // stack trace is printed, the row shows the no-valid-privileges message instead and
    // bValidPrivileges is cleared, which suppresses the modify button.
    if (!doitParam.toString().equals("ok_delete_role"))
    {
      String [] fields2 = new String[1];
      fields2[0] = "";
      String sEditFunctions = "";
      Object [] mobhelpPopupParameters = { 
        doit2Param.toString(),
        mRoleID,
        new Boolean(view_access)
         };
      try
      {
        ISecurityAccessInfoView handler;
        handler = new ScreenAccessView();

        fields2[0] += handler.getView(ctx, 
                                                          mobhelpPopupParameters);
      }
      catch (Exception mError)
      {
      mError.printStackTrace();
         fields2[0] += 
                    UtilBean.showResult(ctx, 
                     ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.ACG_INFO_NO_VALID_PRIVILEGES_FOR_ROLE).toString());
         bValidPrivileges = false;
      }
      String[] attrs2 = new String[1];

      if (!bValidPrivileges)
      {
        attrs2[0] = "colspan=2 nowrap align=left";
      }
      else
      {
        attrs2[0] = "colspan=2 nowrap align=left";
      }
      attr[0] = "nowrap colspan=2 align=center";
      bean.addRow(fields2, attrs2);
    }

    // The delete confirmation button appears for delete_role; its onclick calls
    // ok_delete_role_privileges_form with the id and the name escaped for JS and then for HTML,
    // because the call sits inside an HTML attribute.
    if (doitParam.toString().equals("delete_role") && !doitParam.toString().equals("ok_delete_role"))
    {
      list.addButton(UtilBean.getSubmitButtonJS(ctx,
                                                ctx.getImage(com.ibm.ccd.common.locale.ResourceList.COMMON_IMAGE_DELETE_BUTTON),
                                                new StringBuilder(50).append("onclick=' ")
                                                    .append("ok_delete_role_privileges_form(\"").append(mRoleID)
                                                    .append("\", \"").append(StringUtils.escapeForHTML(StringUtils.escapeForJS(roleNameField))).append("\") ; ")
                                                .append("return false")
                                                .append("'").toString(),
                                                true,
                                                null));
    }

    // For edit_role, ok_edit_role and add_new_role a modify button is added when the view was
    // built, the user holds Security__modify_roles_access and the role does not hold
    // Admin__access.
    if (doitParam.toString().equals("edit_role") || doitParam.toString().equals("ok_edit_role") || doitParam.toString().equals("add_new_role"))
    {
      boolean bModifyAccess = ctx.getSecurityContext().hasAccess(com.ibm.ccd.common.security.ObjectActionInfo.Security__modify_roles_access);
      if (bValidPrivileges && bModifyAccess && !bHasAccess)
      {
        list.addButton(UtilBean.getSubmitButtonJS(ctx,
                                                  ctx.getMap(com.ibm.ccd.common.locale.ResourceList.CATALOG_MAP_MODIFY),
                                                  ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.ACG_INFO_MODIFY_ROLE).toString(),
                                                  "onclick=' ok_edit_role_privileges_form(\"" + mRoleID + "\", \"" + StringUtils.escapeForHTML(StringUtils.escapeForJS(roleNameField)) + "\") ; return false'",
                                                  true,
                                                  null));
      }
    }

    // new_role gets a save button whose click runs new_role_privileges_form, which submits
    // add_new_role.
    if (doitParam.toString().equals("new_role"))
    {
      list.addButton(UtilBean.getSubmitButtonJS(ctx,
          ctx.getImage(com.ibm.ccd.common.locale.ResourceList.COMMON_IMAGE_COMMIT_BUTTON),
          ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.ACG_INFO_SAVE_ROLE).toString(),
          "onclick=' new_role_privileges_form() ; return false'",
          true,
          null));
    }

    // Prints the edit-screens warning and the role table, then the closing form tag.
    out.println("<P><B>" + ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.ACG_INFO_ACG_EDIT_SCREENS_WARNING) + "</B></P>");
    out.println(bean.displayTable());

    writeText(response, out, textBlock103, textBlock103Bytes);
  }

  /*****************************************************************************
  * END: Start Building the Contents for the Current Role
  *****************************************************************************/

  writeText(response, out, textBlock104, textBlock104Bytes);
  // The scroller and the button list are printed whether or not the form was shown, followed by
  // TableBean's form output.
  out.println(ctx.getGUIContext().getLook().getScroller(subMenu, list));
  writeText(response, out, textBlock105, textBlock105Bytes);
  out.print(String.valueOf(list));
  writeText(response, out, textBlock106, textBlock106Bytes);
  out.print(String.valueOf(TableBean.displayForm(ctx, initialfuzaoRequest, subMenu)));
  writeText(response, out, textBlock107, textBlock107Bytes);
  writeText(response, out, textBlock108, textBlock108Bytes);
  writeText(response, out, textBlock109, textBlock109Bytes);
  writeText(response, out, textBlock110, textBlock110Bytes);
  writeText(response, out, textBlock111, textBlock111Bytes);
    }

  ctx.getPerfLog().end("Page::Body::"+ctx.getPageURL(subMenu));

  // finish up the JSP


  writeText(response, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n", textBlock112Bytes);

  try
  {
    // Stops the timer and prints a statement inside the open script, e.g. a difference of 120
    // gives sPerformance += "[Server (ms): 120]";. Timer errors are printed and ignored so the
    // footer still renders.
    austinTimer.stop();

    out.println("sPerformance += \"[Server (ms): " +austinTimer.getDiff()+ "]\";");

    com.ibm.ccd.perf.common.AustinPerformance.update(subMenu, austinTimer.getDiff());

  } catch (Throwable e) { e.printStackTrace(); }



  writeText(response, out, "\n// alert(sPerformance);\n</script>\n\n", textBlock113Bytes);
  // The look's bottom row for this page follows the performance script.
  out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));


  writeText(response, out, "\n\n</body>\n</html>\n", textBlock114Bytes);
  writeText(response, out, textBlock115, textBlock115Bytes);
  writeText(response, out, textBlock116, textBlock116Bytes);
  writeText(response, out, textBlock117, textBlock117Bytes);
  writeText(response, out, textBlock118, textBlock118Bytes);
  writeText(response, out, textBlock119, textBlock119Bytes);
  writeText(response, out, textBlock120, textBlock120Bytes);
  writeText(response, out, textBlock121, textBlock121Bytes);
  writeText(response, out, textBlock122, textBlock122Bytes);
  writeText(response, out, textBlock123, textBlock123Bytes);
  writeText(response, out, textBlock124, textBlock124Bytes);
  writeText(response, out, textBlock125, textBlock125Bytes);
  writeText(response, out, textBlock126, textBlock126Bytes);
  writeText(response, out, textBlock127, textBlock127Bytes);

} catch (Throwable e) {
    // Default error output is a script sending the top window to the static error page with the
    // user's locale setting as parameter, "" when none is found.
    String retVal;
    String ln = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db,"DEFAULT_INSTANCE"),"");
    retVal = "<script language=\"JavaScript\">\n"
        + "top.document.location.href = \"" + Tools.getURL(ctx,ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale="+ ln+"" + "\"\n"
        + "</script>\n";

    try {
        // Only throwables that are not AustinException are logged here.
        if (!(e instanceof AustinException)) Logger.getLogger("jsp.footer").error("Not an AustinException", e);
        // When exception_visible is "true" and the context is an Austin one, the stack trace
        // rendered by showError replaces the redirect script. A failure inside this block is
        // swallowed and the finally still prints retVal.
        if ("true".equals(Configuration.getValue("exception_visible","")) && ctx.isAustin())
        {
            CharArrayWriter charWriter = new CharArrayWriter(1000);
            PrintWriter printWriter = new PrintWriter(charWriter);

            e.printStackTrace(printWriter);
            retVal = UtilBean.showError(ctx, charWriter.toString());
            printWriter.close();
        }
    } catch (Throwable e2) {
    } finally {
        out.println(retVal);
    }

} finally {


    try 
    {
        // Cleans up the DB context before closing the page span, then opens a transaction for
        // dumping the performance log; dump returns the profile id used in the link below.
        ctx.getDBContext().cleanUp();

        ctx.getPerfLog().end("Page::"+ctx.getPageURL(subMenu));

        ctx.getDBContext().useTransaction(); 

        int lastProfile = ctx.getPerfLog().dump();

        try
        {
          // When the session holds PERF_POPUP, a link to the profile analysis page for lastProfile
          // is shown; failures here are logged and do not prevent the commit.
          Object popup = ctx.getSessionContext().getFromSession("PERF_POPUP");
          if (null != popup && perf_popup_flag)
          {
            String showString = 
              "Profile info for "+ lastProfile + " ready at " + 
            UtilBean.getSubmitButtonJS(ctx,"<b><u> Page Profile </u></b>","onClick=\"openTrigoPopupWin(\'"+Tools.getURL(ctx,ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)+"?profile_id=" + lastProfile + "\'); return false;\"",false,null);
            out.println(UtilBean.showResult(ctx,showString));          
          }
        }
        catch (Throwable t) { Logger.getLogger("jsp.footer").error("Could not display popup", t); }

        ctx.getDBContext().commit();
    }
    catch (Throwable e)
    {
      // Rolls back when the dump or commit fails; cleanUp runs either way.
      ctx.getDBContext().rollback();
      e.printStackTrace();
      Logger.getLogger("jsp.footer").error("Performance: rollback", e);
    }
    finally
    {
      ctx.getDBContext().cleanUp();
    }

    // Undoes the registerJSP made before the body.
    com.ibm.ccd.common.util.FuzaoThread.unregisterThread();

}




// handle forwarding
if (ctx!=null && ctx.getGUIContext() !=null && ctx.getGUIContext().isJSPForwardSet())
{

  // Builds a query string from the forward parameters: the first entry gets "?" and later ones
  // "&", with keys and values as stored. Example {a=1, b=2} gives "?a=1&b=2" or "?b=2&a=1", since
  // HashMap order is unspecified.
  StringBuffer append=new StringBuffer("");

  java.util.HashMap hmap=ctx.getGUIContext().getJSPForwardParams();
  if (null !=hmap && hmap.size()>0)
  {
    java.util.Set jspForwardParams = hmap.entrySet();
    int i=0;

     for (java.util.Iterator it = jspForwardParams.iterator();
          it.hasNext();)
     {
      // Keys and values are cast to String; a non-String entry throws ClassCastException, which
      // reaches the outermost handler.
      java.util.Map.Entry e = (java.util.Map.Entry)it.next();
      String key = (String)e.getKey();
      String value = (String)e.getValue();
      if ( 0 == i ) 
      { 
        append.append("?" + key + "=" +value + "");
      }else
      {
        append.append("&" + key + "=" +value + "");
      }
      i++;
     }
  }

  // The query is encoded to UTF-8 bytes and read back as ISO8859-1, so each non-ASCII character
  // becomes one character per UTF-8 byte, e.g. "é" becomes two. The stored forward URL is set to
  // null and buffered output discarded before forwarding.
  String url = ctx.getGUIContext().getJSPForwardURL() + new String(append.toString().getBytes("UTF-8"),"ISO8859-1");
  ctx.getGUIContext().setJSPForwardURL(null);
  out.clear();
  __jsp__pageContext.forward(url);
  return; 
}

      // Trailing blocks are written only when no forward took place.
      writeText(response, out, textBlock128, textBlock128Bytes);
      writeText(response, out, textBlock129, textBlock129Bytes);
      writeText(response, out, textBlock130, textBlock130Bytes);
    }
    catch (final Throwable __jsp__Throwable) {
      // Pops nested body writers until out is the page's root writer again, so the exception
      // handler writes to the response itself.
      while (out != null && out != __jsp__out) {
        out = __jsp__pageContext.popBody();
      }
      ((weblogic.servlet.jsp.PageContextImpl)__jsp__pageContext).handlePageException(__jsp__Throwable);
    }
  }
}
