/*
 * Serves the category tree detail page. It resolves the session's AustinContext, sends users
 * without a valid login to the login page and checks page access. It then writes the shared header
 * and the session-expiry script. Next it loads one category tree by id and version, or falls back
 * to the tree kept in the session basket, and applies the action named by the posted doit
 * parameter. It renders the tree's properties, attributes, script settings and older versions as
 * tables, along with the hidden forms that the page's JavaScript submits; buildScriptHandler and
 * buildDropdownHandler each contribute one editable row. Fixed markup goes out through
 * _writeUsingEncoding, any throwable in the body becomes an error-page redirect script, and a
 * finally block releases the database context and performance log before a recorded forward is
 * followed.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.AttributeGroupTypeEnum;
import com.ibm.ccd.common.enums.gen.ContainerAttributeEnum;
import com.ibm.ccd.common.enums.gen.ContainerTypeEnum;
import com.ibm.ccd.common.enums.gen.CtgVersionEnum;
import com.ibm.ccd.common.enums.gen.DirectoriesEnum;
import com.ibm.ccd.common.enums.gen.SessionBeanEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenCtgSpcSpecification;
import com.ibm.ccd.common.gendb.GenCtgSpcSpecificationTable;
import com.ibm.ccd.common.gendb.GenCtgVerVersion;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.jspTools.AttrGroupCtrl;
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
import com.ibm.ccd.common.util.SessionBeanBasket;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.util.Utils;
import com.ibm.ccd.common.web.webactions.Exp;
import com.ibm.ccd.common.web.webactions.gen.EditScriptWA;
import com.ibm.ccd.common.web.webactions.gen.NewScriptWA;
import com.ibm.ccd.common.web.webactions.gen.NewSpecWA;
import com.ibm.ccd.common.web.webactions.gen.SetCategoryTreeScriptWA;
import com.ibm.ccd.common.web.webobjects.Form;
import com.ibm.ccd.common.web.webobjects.JSEventHandler;
import com.ibm.ccd.common.web.webobjects.controls.InputCtrl;
import com.ibm.ccd.common.web.webobjects.controls.SelectInputCtrl;
import com.ibm.ccd.common.web.webobjects.controls.TextInputCtrl;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.controls.SingleValueSpecAttributesCtrl;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.element.common.AttrGroupDataGatherer;
import com.ibm.ccd.element.common.EntryValidationErrors;
import com.ibm.ccd.element.interfaces.INode;
import com.ibm.ccd.element.interfaces.ISpec;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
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
 * Request state lives in locals and the session's context. The only static state that can change
 * is subMenu and encodedBytesOk, and every request shares both.
 */
public final class __category_tree_detail
  extends JspBase
  implements StaleIndicator
{
  
/**
 * Resource id of this page. It is used to look up the page's URL, title, menu, page id, access
 * rights and perf-log labels, and it is compared against special page ids in the access check. It
 * is static and not final, so every request and both row-building helpers read the same value.
 */
static int subMenu =  ResourceList.PAGE_OBJ_CATEGORY_TREE_DETAIL ;

	/**
	 * Cleared by _getBytes when the ISO8859_1 charset cannot be used; once false,
	 * _writeUsingEncoding prints the string form of every fragment. It sits above the fragment
	 * fields on purpose: static initializers run in text order, so declaring it below them would
	 * let its initial true overwrite a false set while they were being initialized.
	 */
	private static  boolean encodedBytesOk = true;

	/**
	 * Charset every fragment is pre-encoded with. The bytes are only sent when hasEncodingChanged
	 * accepts the response charset as one of its four single-byte names, so both sides agree on
	 * the byte values.
	 */
	private static  final String originalEncoding = "ISO8859_1";
  
  /**
   * Fixed page text is kept as numbered fragment strings, each paired with a byte array.
   * _jspService writes them in sequence and prints request-specific values between fragments that
   * stop mid-tag or mid-script.
   */
  private final static java.lang.String  _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n"+
"- Licensed Materials - Property of Acme\n"+
"- 5724-I68\n"+
"-\n"+
"- (C) Copyright Acme Corp. 2000, 2006\n"+
"-\n"+
"- US Government Users Restricted Rights - Use, duplication, or\n"+
"- disclosure restricted by GSA ADP Schedule Contract with Acme Corp.\n"+
"- {COPYRIGHT-END} -->\n"+
"\n";
  /**
   * Encoded once at class load. If the charset lookup failed this is null and encodedBytesOk is
   * false, so _writeUsingEncoding never hands a null array to the writer.
   */
  private static final byte[]  _wl_block0Bytes=_getBytes(_wl_block0);

  private final static java.lang.String  _wl_block1 ="\n";
  private static final byte[]  _wl_block1Bytes=_getBytes(_wl_block1);

  private final static java.lang.String  _wl_block2 ="\n";
  private static final byte[]  _wl_block2Bytes=_getBytes(_wl_block2);

  private final static java.lang.String  _wl_block3 ="\n";
  private static final byte[]  _wl_block3Bytes=_getBytes(_wl_block3);

  private final static java.lang.String  _wl_block4 ="\n";
  private static final byte[]  _wl_block4Bytes=_getBytes(_wl_block4);

  private final static java.lang.String  _wl_block5 ="\n";
  private static final byte[]  _wl_block5Bytes=_getBytes(_wl_block5);

  private final static java.lang.String  _wl_block6 ="\n";
  private static final byte[]  _wl_block6Bytes=_getBytes(_wl_block6);

  private final static java.lang.String  _wl_block7 ="\n";
  private static final byte[]  _wl_block7Bytes=_getBytes(_wl_block7);

  private final static java.lang.String  _wl_block8 ="\n";
  private static final byte[]  _wl_block8Bytes=_getBytes(_wl_block8);

  private final static java.lang.String  _wl_block9 ="\n";
  private static final byte[]  _wl_block9Bytes=_getBytes(_wl_block9);

  private final static java.lang.String  _wl_block10 ="\n";
  private static final byte[]  _wl_block10Bytes=_getBytes(_wl_block10);

  private final static java.lang.String  _wl_block11 ="\n";
  private static final byte[]  _wl_block11Bytes=_getBytes(_wl_block11);

  private final static java.lang.String  _wl_block12 ="\n";
  private static final byte[]  _wl_block12Bytes=_getBytes(_wl_block12);

  private final static java.lang.String  _wl_block13 ="\n";
  private static final byte[]  _wl_block13Bytes=_getBytes(_wl_block13);

  private final static java.lang.String  _wl_block14 ="\n";
  private static final byte[]  _wl_block14Bytes=_getBytes(_wl_block14);

  private final static java.lang.String  _wl_block15 ="\n";
  private static final byte[]  _wl_block15Bytes=_getBytes(_wl_block15);

  private final static java.lang.String  _wl_block16 ="\n";
  private static final byte[]  _wl_block16Bytes=_getBytes(_wl_block16);

  private final static java.lang.String  _wl_block17 ="\n";
  private static final byte[]  _wl_block17Bytes=_getBytes(_wl_block17);

  private final static java.lang.String  _wl_block18 ="\n";
  private static final byte[]  _wl_block18Bytes=_getBytes(_wl_block18);

  private final static java.lang.String  _wl_block19 ="\n";
  private static final byte[]  _wl_block19Bytes=_getBytes(_wl_block19);

  private final static java.lang.String  _wl_block20 ="\n\n";
  private static final byte[]  _wl_block20Bytes=_getBytes(_wl_block20);

  private final static java.lang.String  _wl_block21 ="\n\n";
  private static final byte[]  _wl_block21Bytes=_getBytes(_wl_block21);

  private final static java.lang.String  _wl_block22 ="\n";
  private static final byte[]  _wl_block22Bytes=_getBytes(_wl_block22);

  private final static java.lang.String  _wl_block23 ="\n";
  private static final byte[]  _wl_block23Bytes=_getBytes(_wl_block23);

  private final static java.lang.String  _wl_block24 ="\n";
  private static final byte[]  _wl_block24Bytes=_getBytes(_wl_block24);

  private final static java.lang.String  _wl_block25 ="\n";
  private static final byte[]  _wl_block25Bytes=_getBytes(_wl_block25);

  private final static java.lang.String  _wl_block26 ="\n";
  private static final byte[]  _wl_block26Bytes=_getBytes(_wl_block26);

  private final static java.lang.String  _wl_block27 ="\n";
  private static final byte[]  _wl_block27Bytes=_getBytes(_wl_block27);

  private final static java.lang.String  _wl_block28 ="\n";
  private static final byte[]  _wl_block28Bytes=_getBytes(_wl_block28);

  private final static java.lang.String  _wl_block29 ="\n";
  private static final byte[]  _wl_block29Bytes=_getBytes(_wl_block29);

  private final static java.lang.String  _wl_block30 ="\n\n";
  private static final byte[]  _wl_block30Bytes=_getBytes(_wl_block30);

  private final static java.lang.String  _wl_block31 ="\n\n";
  private static final byte[]  _wl_block31Bytes=_getBytes(_wl_block31);

  private final static java.lang.String  _wl_block32 ="\n\n\n";
  private static final byte[]  _wl_block32Bytes=_getBytes(_wl_block32);

  /**
   * The opening html tag is split into three fragments so that dir="RTL" is written only for bidi
   * locales; fragments 61 to 63 repeat the same split for the second html tag.
   */
  private final static java.lang.String  _wl_block33 ="\n<html ";
  private static final byte[]  _wl_block33Bytes=_getBytes(_wl_block33);

  private final static java.lang.String  _wl_block34 =" dir=\"RTL\" ";
  private static final byte[]  _wl_block34Bytes=_getBytes(_wl_block34);

  private final static java.lang.String  _wl_block35 =">\n";
  private static final byte[]  _wl_block35Bytes=_getBytes(_wl_block35);

  private final static java.lang.String  _wl_block36 ="\n";
  private static final byte[]  _wl_block36Bytes=_getBytes(_wl_block36);

  private final static java.lang.String  _wl_block37 ="\n";
  private static final byte[]  _wl_block37Bytes=_getBytes(_wl_block37);

  private final static java.lang.String  _wl_block38 ="\n\n";
  private static final byte[]  _wl_block38Bytes=_getBytes(_wl_block38);

  private final static java.lang.String  _wl_block39 ="\n";
  private static final byte[]  _wl_block39Bytes=_getBytes(_wl_block39);

  private final static java.lang.String  _wl_block40 ="\n";
  private static final byte[]  _wl_block40Bytes=_getBytes(_wl_block40);

  private final static java.lang.String  _wl_block41 ="<!-- \n"+
"-- Acme Confidential\n"+
"-- OCO Source Materials\n"+
"-- 5724-I68.\n"+
"-- (C) Copyright Acme Corp. 2000, 2004 - All Rights Reserved.\n"+
"-- US Government Users Restricted Rights - Use, duplication or disclosure \n"+
"-- restricted by GSA ADP Schedule Contract with Acme Corp.\n"+
"-->\n";
  private static final byte[]  _wl_block41Bytes=_getBytes(_wl_block41);

  private final static java.lang.String  _wl_block42 ="\n";
  private static final byte[]  _wl_block42Bytes=_getBytes(_wl_block42);

  private final static java.lang.String  _wl_block43 ="\n";
  private static final byte[]  _wl_block43Bytes=_getBytes(_wl_block43);

  private final static java.lang.String  _wl_block44 ="\n";
  private static final byte[]  _wl_block44Bytes=_getBytes(_wl_block44);

  private final static java.lang.String  _wl_block45 ="\n";
  private static final byte[]  _wl_block45Bytes=_getBytes(_wl_block45);

  private final static java.lang.String  _wl_block46 ="\n";
  private static final byte[]  _wl_block46Bytes=_getBytes(_wl_block46);

  private final static java.lang.String  _wl_block47 ="\n";
  private static final byte[]  _wl_block47Bytes=_getBytes(_wl_block47);

  private final static java.lang.String  _wl_block48 ="\n";
  private static final byte[]  _wl_block48Bytes=_getBytes(_wl_block48);

  private final static java.lang.String  _wl_block49 ="\n";
  private static final byte[]  _wl_block49Bytes=_getBytes(_wl_block49);

  private final static java.lang.String  _wl_block50 ="\n";
  private static final byte[]  _wl_block50Bytes=_getBytes(_wl_block50);

  private final static java.lang.String  _wl_block51 ="\n";
  private static final byte[]  _wl_block51Bytes=_getBytes(_wl_block51);

  private final static java.lang.String  _wl_block52 ="\n";
  private static final byte[]  _wl_block52Bytes=_getBytes(_wl_block52);

  private final static java.lang.String  _wl_block53 ="\n";
  private static final byte[]  _wl_block53Bytes=_getBytes(_wl_block53);

  private final static java.lang.String  _wl_block54 ="\n";
  private static final byte[]  _wl_block54Bytes=_getBytes(_wl_block54);

  private final static java.lang.String  _wl_block55 ="\n";
  private static final byte[]  _wl_block55Bytes=_getBytes(_wl_block55);

  private final static java.lang.String  _wl_block56 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
  private static final byte[]  _wl_block56Bytes=_getBytes(_wl_block56);

  private final static java.lang.String  _wl_block57 ="\n";
  private static final byte[]  _wl_block57Bytes=_getBytes(_wl_block57);

  private final static java.lang.String  _wl_block58 ="\n";
  private static final byte[]  _wl_block58Bytes=_getBytes(_wl_block58);

  /**
   * Ends inside the quoted td tag of the show() popup script so _jspService can print
   * font_override there; fragment 60 then closes the tag and the rest of the function.
   */
  private final static java.lang.String  _wl_block59 ="\n\n"+
"<script>var initialTime = (new Date()).valueOf();</script>\n\n"+
"\n"+
"<script language=\"JavaScript\">\n"+
"var pagectx = new Object();\n"+
"var oPopup = window.createPopup();\n"+
"\n"+
"function show(obj)\n"+
"{   \n"+
"    \n"+
"    var display='<table><tr><td nowrap ";
  private static final byte[]  _wl_block59Bytes=_getBytes(_wl_block59);

  private final static java.lang.String  _wl_block60 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n"+
"\n"+
"    var selectedIndex = obj.selectedIndex;\n"+
"\n"+
"    // If nothing is selected the index will be -1\n"+
"    // which we don't want to attempt to retrieve the text for...\n"+
"    if (selectedIndex >= 0)\n"+
"    {\n"+
"        display+=obj.options[obj.selectedIndex].text;\n"+
"    }\n"+
"\n"+
"    display+='</td></tr></table>';\n"+
"    oPopup.document.body.innerHTML =display; \n"+
"    var popupBody = oPopup.document.body; \n"+
"    // The following popup object is used only to detect what height the\n"+
"    // displayed popup object should be using the scrollHeight property.\n"+
"    // This is important because the size of the popup object varies\n"+
"    // depending on the length of the definition text. This first\n"+
"    // popup object is not seen by the user.\n"+
"    oPopup.show(0, 0, 0, 25); \n"+
"    var realWidth= popupBody.scrollWidth;\n"+
"    // Hides the dimension detector popup object.\n"+
"    oPopup.hide(); \n"+
"    \n"+
"    var lefter2 = event.offsetY+0;\n"+
"    var topper2 = event.offsetX+0; \n"+
"    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n"+
"}\n"+
"</script>\n"+
"\n"+
"<script>var initialTime = (new Date()).valueOf();</script>\n";
  private static final byte[]  _wl_block60Bytes=_getBytes(_wl_block60);

  private final static java.lang.String  _wl_block61 ="\n\n<html ";
  private static final byte[]  _wl_block61Bytes=_getBytes(_wl_block61);

  private final static java.lang.String  _wl_block62 =" dir=\"RTL\" ";
  private static final byte[]  _wl_block62Bytes=_getBytes(_wl_block62);

  private final static java.lang.String  _wl_block63 =">\n<head>\n<title>";
  private static final byte[]  _wl_block63Bytes=_getBytes(_wl_block63);

  private final static java.lang.String  _wl_block64 ="</title>\n"+
"<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n"+
"<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n"+
"<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private static final byte[]  _wl_block64Bytes=_getBytes(_wl_block64);

  private final static java.lang.String  _wl_block65 ="\">\n\n";
  private static final byte[]  _wl_block65Bytes=_getBytes(_wl_block65);

  private final static java.lang.String  _wl_block66 ="\n"+
"<script src=\"/js/tools.js\"></script>\n\n";
  private static final byte[]  _wl_block66Bytes=_getBytes(_wl_block66);

  private final static java.lang.String  _wl_block67 ="\n"+
"<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n"+
"<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n"+
"<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n"+
"<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n"+
"<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n"+
"<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n"+
"\n"+
"<script>\n"+
"function nyi() { alert('not yet implemented');}\n"+
"Menu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n"+
"//Menu.prototype.mouseHoverDisabled = true;\n"+
"Menu.prototype.showTimeout = 250;\n"+
"Menu.prototype.closeTimeout = 250;\n"+
"</script>\n"+
"\n"+
"\n";
  private static final byte[]  _wl_block67Bytes=_getBytes(_wl_block67);

  private final static java.lang.String  _wl_block68 ="\n\n";
  private static final byte[]  _wl_block68Bytes=_getBytes(_wl_block68);

  private final static java.lang.String  _wl_block69 ="\n\n";
  private static final byte[]  _wl_block69Bytes=_getBytes(_wl_block69);

  private final static java.lang.String  _wl_block70 ="\n\n";
  private static final byte[]  _wl_block70Bytes=_getBytes(_wl_block70);

  /**
   * Opens the session-expiry script. This fragment and fragments 72 to 80 stop just before each
   * millisecond threshold, timer delay or warning text, so _jspService can print (timeout -
   * warn_sec) * 1000 or the localized message between them.
   */
  private final static java.lang.String  _wl_block71 ="\n"+
"<script language=\"JavaScript\">\n"+
"\n"+
"\n"+
"    setLastPostTime();\n"+
"    function resetTrigoSessionIE4()\n"+
"    {\n"+
"        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"+
"        if (timeSinceLastPost >= ";
  private static final byte[]  _wl_block71Bytes=_getBytes(_wl_block71);

  private final static java.lang.String  _wl_block72 =")\n"+
"        {\n"+
"            if (window.confirm(\"";
  private static final byte[]  _wl_block72Bytes=_getBytes(_wl_block72);

  private final static java.lang.String  _wl_block73 ="\"))\n"+
"            {\n"+
"                var f = document.reset_session_form;\n"+
"                f.submit();\n"+
"                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[]  _wl_block73Bytes=_getBytes(_wl_block73);

  private final static java.lang.String  _wl_block74 =");\n"+
"            }\n"+
"        }\n"+
"        else\n"+
"        {\n"+
"            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[]  _wl_block74Bytes=_getBytes(_wl_block74);

  private final static java.lang.String  _wl_block75 ="-timeSinceLastPost);\n"+
"        }\n"+
"    }\n"+
"\n"+
"    function resetTrigoSessionPopup(a) {\n"+
"        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"+
"        if (timeSinceLastPost >= ";
  private static final byte[]  _wl_block75Bytes=_getBytes(_wl_block75);

  private final static java.lang.String  _wl_block76 =")\n"+
"        {\n"+
"            h = 100;\n"+
"            w = 100;\n"+
"            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n"+
"            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n"+
"            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n"+
"\n"+
"            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n"+
"            reset_session_window.document.writeln('<html><body>');\n"+
"            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n"+
"            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n"+
"            reset_session_window.document.writeln('    if (window.confirm(\"";
  private static final byte[]  _wl_block76Bytes=_getBytes(_wl_block76);

  private final static java.lang.String  _wl_block77 ="\"))');\n"+
"            reset_session_window.document.writeln('    {');\n"+
"            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n"+
"            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[]  _wl_block77Bytes=_getBytes(_wl_block77);

  private final static java.lang.String  _wl_block78 =");');\n"+
"            reset_session_window.document.writeln('    }');\n"+
"            reset_session_window.document.writeln('<\\/script>');\n"+
"            reset_session_window.document.writeln('</body></html>');\n"+
"            reset_session_window.close();\n"+
"        }\n"+
"        else\n"+
"        {\n"+
"            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[]  _wl_block78Bytes=_getBytes(_wl_block78);

  /**
   * When IE4 is set the script writes a hidden iframe and a GET form targeting it, so resubmitting
   * /blank.jsp keeps the session alive without leaving the page; otherwise the popup variant above
   * is scheduled.
   */
  private final static java.lang.String  _wl_block79 ="-timeSinceLastPost);\n"+
"        }\n"+
"    }\n"+
"\n"+
"    if (IE4)\n"+
"    {\n"+
"        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n"+
"        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n"+
"        document.writeln(\" action='/blank.jsp'></form>\");\n"+
"        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[]  _wl_block79Bytes=_getBytes(_wl_block79);

  private final static java.lang.String  _wl_block80 =");\n"+
"    }\n"+
"    else\n"+
"    {\n"+
"        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[]  _wl_block80Bytes=_getBytes(_wl_block80);

  private final static java.lang.String  _wl_block81 =");\n"+
"    }\n"+
"</script>\n"+
"\n"+
"<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n"+
"\n";
  private static final byte[]  _wl_block81Bytes=_getBytes(_wl_block81);

  private final static java.lang.String  _wl_block82 ="\n"+
"\n"+
"<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n"+
"\n"+
"<style type=\"text/css\">\n"+
".coolButton\t{width: 20; height: 20; margin: 1px;}\n"+
"</style>\n"+
"\n"+
"</head>\n"+
"\n"+
"<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private static final byte[]  _wl_block82Bytes=_getBytes(_wl_block82);

  private final static java.lang.String  _wl_block83 ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n"+
"<script language='JavaScript'>\n"+
"\n"+
"var page_bookmark_mylinks_extra = '';\n"+
"var page_bookmark_mylinks_title = '';\n"+
"var page_bookmark_mylinks_submenu_id = '';\n"+
"var page_bookmark_mylinks_groupid = '';\n";
  private static final byte[]  _wl_block83Bytes=_getBytes(_wl_block83);

  /**
   * Fragments 84 to 87 build the call that adds this page to the left frame's last-visited list;
   * they are only written when the page can be added or bookmarked.
   */
  private final static java.lang.String  _wl_block84 ="\n   page_bookmark_mylinks_submenu_id = '";
  private static final byte[]  _wl_block84Bytes=_getBytes(_wl_block84);

  private final static java.lang.String  _wl_block85 ="';\n"+
"   var trigoframe = top.frames[0];\n"+
"    if (trigoframe != null)\n"+
"    {\n"+
"        var contentframe = trigoframe.frames[0];\n"+
"        if (contentframe != null)\n"+
"        {\n"+
"           var leftfrm = contentframe.frames[0];\n"+
"           if (leftfrm != null\n"+
"               && leftfrm.LastVisitedModule != null\n"+
"               && leftfrm.LastVisitedModule.instance != null)\n"+
"           {\n"+
"               leftfrm.LastVisitedModule.instance.addLink('";
  private static final byte[]  _wl_block85Bytes=_getBytes(_wl_block85);

  private final static java.lang.String  _wl_block86 ="', '";
  private static final byte[]  _wl_block86Bytes=_getBytes(_wl_block86);

  private final static java.lang.String  _wl_block87 ="');\n"+
"           }\n"+
"        }\n"+
"    }\n";
  private static final byte[]  _wl_block87Bytes=_getBytes(_wl_block87);

  private final static java.lang.String  _wl_block88 ="\n\n"+
"if (window.parent)\n"+
"{\n"+
"    if (window.parent.document.getElementById(\"path_of_active_page\"))\n"+
"    {\n"+
"        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private static final byte[]  _wl_block88Bytes=_getBytes(_wl_block88);

  private final static java.lang.String  _wl_block89 ="\";\n"+
"    }\n"+
"}\n"+
"\n"+
"</script>\n"+
"\n";
  private static final byte[]  _wl_block89Bytes=_getBytes(_wl_block89);

  /**
   * Fragments 90 to 94 declare the SMARTRENDERER message strings and the isBidiUser and
   * ignoreLengthCheck flags, with each value printed by _jspService between them.
   */
  private final static java.lang.String  _wl_block90 ="\n\n<script>\n"+
"function smartrenderer()\n"+
"{\n"+
"  this.SYNC_FAIL_JS = \"";
  private static final byte[]  _wl_block90Bytes=_getBytes(_wl_block90);

  private final static java.lang.String  _wl_block91 ="\";\n"+
"  this.ITEM_MODIFIED_JS = \"";
  private static final byte[]  _wl_block91Bytes=_getBytes(_wl_block91);

  private final static java.lang.String  _wl_block92 ="\";\n"+
"  return this;\n"+
"}\n"+
"\n"+
"var  SMARTRENDERER = smartrenderer();\n"+
"\n"+
"//to indicate if current user is in bidi region. \n"+
"var isBidiUser = ";
  private static final byte[]  _wl_block92Bytes=_getBytes(_wl_block92);

  private final static java.lang.String  _wl_block93 =";\n"+
"\n"+
"//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n"+
"//input more chars and then convert them to the final string.\n"+
"var ignoreLengthCheck = ";
  private static final byte[]  _wl_block93Bytes=_getBytes(_wl_block93);

  private final static java.lang.String  _wl_block94 =";\n\n</script>\n";
  private static final byte[]  _wl_block94Bytes=_getBytes(_wl_block94);

  /**
   * Defines the client functions that fill in and submit the hidden forms written near the end of
   * the body. The form and field names used here must stay in step with those forms and with the
   * request parameters that the action block of _jspService reads.
   */
  private final static java.lang.String  _wl_block95 ="\n\n"+
"<script language=\"JavaScript\">\n"+
"\n"+
"function spec_explore(id)\n"+
"{\n"+
"    var f = document.spec_explore_form;\n"+
"    f.specid.value = id;\n"+
"    f.submit();\n"+
"    return true;\n"+
"}\n"+
"\n"+
"\n"+
"function add_attribute(attrName, attrValue)\n"+
"{\n"+
"    var f = document.add_attribute_form;\n"+
"    f.attribute_name.value = trimSpaces(attrName);\n"+
"    f.attribute_value.value = trimSpaces(attrValue);\n"+
"\n"+
"    var s = \"\";\n"+
"    s += checkText(f.attribute_value,\n"+
"                \"";
  private static final byte[]  _wl_block95Bytes=_getBytes(_wl_block95);

  private final static java.lang.String  _wl_block96 ="\");\n"+
"    s += checkText(f.attribute_name,\n"+
"                        \"";
  private static final byte[]  _wl_block96Bytes=_getBytes(_wl_block96);

  private final static java.lang.String  _wl_block97 ="\");\n"+
"\n"+
"    if (s != \"\")\n"+
"    {\n"+
"        showFormError(s);\n"+
"        return false;\n"+
"    }\n"+
"    f.submit();\n"+
"    return true;\n"+
"}\n"+
"\n"+
"function delete_attribute(name)\n"+
"{\n"+
"    var f = document.delete_attribute_form;\n"+
"    f.attribute_name.value = name;\n"+
"    var msg = '";
  private static final byte[]  _wl_block97Bytes=_getBytes(_wl_block97);

  private final static java.lang.String  _wl_block98 ="';\n"+
"    var arr = new Array();\n"+
"    arr[0] = name;\n"+
"        if (confirm(formatMessage(msg,arr)))\n"+
"        f.submit();\n"+
"    return false;\n"+
"}\n"+
"\n"+
"\n"+
"function set_display_attribute(specCtrl)\n"+
"{\n"+
"    var f = document.associate_tree_display_attr_data_form;\n"+
"    var node = getSelectedValue(specCtrl).value;\n"+
"    f.sel_node.value = node;\n"+
"    f.submit();\n"+
"    return false;\n"+
"}\n"+
"\n"+
"function check_version_name_form()\n"+
"{\n"+
"    var f = document.insert_new_version_form;\n"+
"    var s = \"\";\n"+
"    //s += checkInvalidString(f.attribute_value, \"Version Tag Name\");\n"+
"        s += checkInvalidString(f.attribute_value, '";
  private static final byte[]  _wl_block98Bytes=_getBytes(_wl_block98);

  private final static java.lang.String  _wl_block99 ="');\n"+
"    if (s != \"\")\n"+
"    {\n"+
"        showFormError(s);\n"+
"        return false;\n"+
"    }\n"+
"    return true;\n"+
"}\n"+
"\n"+
"\n"+
"function submit_rename_version_form()\n"+
"{\n"+
"    var f = document.rename_version_form;\n"+
"    var s = \"\";\n"+
"    var sel_radio = get_selected_radio(f.radio_ver_id);\n"+
"    if (sel_radio == null)\n"+
"    {\n"+
"        //showError('You must select a version to rename.');\n"+
"                showError('";
  private static final byte[]  _wl_block99Bytes=_getBytes(_wl_block99);

  private final static java.lang.String  _wl_block100 ="');\n"+
"        return;\n"+
"    }\n"+
"\n"+
"    var id = sel_radio.value;\n"+
"    //s += checkInvalidString(f.elements(\"new_version_name_\" + id), \"Version Tag Name\");\n"+
"        s += checkInvalidString(f.elements(\"new_version_name_\" + id), '";
  private static final byte[]  _wl_block100Bytes=_getBytes(_wl_block100);

  private final static java.lang.String  _wl_block101 ="');\n"+
"    if (s != \"\")\n"+
"    {\n"+
"        showFormError(s);\n"+
"    }\n"+
"    else\n"+
"    {\n"+
"        f.submit();\n"+
"    }\n"+
"}\n"+
"\n"+
"function set_core_attr_group()\n"+
"{\n"+
"    var f = document.";
  /**
   * Ends on "document." so the attribute group's db name can be printed; fragment 102 appends
   * _form, which gives the name of the form that buildDropdownHandler wraps around the attribute
   * group row.
   */
  private static final byte[]  _wl_block101Bytes=_getBytes(_wl_block101);

  private final static java.lang.String  _wl_block102 ="_form;\n    f.submit();\n    return false;\n}\n\n</script>\n\n\n\n\n";
  private static final byte[]  _wl_block102Bytes=_getBytes(_wl_block102);

  private final static java.lang.String  _wl_block103 ="\n";
  private static final byte[]  _wl_block103Bytes=_getBytes(_wl_block103);

  private final static java.lang.String  _wl_block104 ="\n";
  private static final byte[]  _wl_block104Bytes=_getBytes(_wl_block104);

  private final static java.lang.String  _wl_block105 ="\n\n";
  private static final byte[]  _wl_block105Bytes=_getBytes(_wl_block105);

  private final static java.lang.String  _wl_block106 ="\n\n";
  private static final byte[]  _wl_block106Bytes=_getBytes(_wl_block106);

  private final static java.lang.String  _wl_block107 ="\n\n";
  private static final byte[]  _wl_block107Bytes=_getBytes(_wl_block107);

  /**
   * Fragments 108 to 134 write the hidden forms that the buttons and scripts submit; their action
   * URLs, ctr_id values and back-link fields are printed between the fragments.
   */
  private final static java.lang.String  _wl_block108 ="\n\n"+
"<form method=post name=user_defined_logs_form action='";
  private static final byte[]  _wl_block108Bytes=_getBytes(_wl_block108);

  private final static java.lang.String  _wl_block109 ="' onsubmit='return true'>\n"+
"  <input type=hidden name=doit value='edit'>\n"+
"  <input type=hidden name=udl_container_type value='";
  private static final byte[]  _wl_block109Bytes=_getBytes(_wl_block109);

  private final static java.lang.String  _wl_block110 ="'>\n"+
"  <input type=hidden name=udl_container_id value='";
  private static final byte[]  _wl_block110Bytes=_getBytes(_wl_block110);

  private final static java.lang.String  _wl_block111 ="'>\n"+
"  ";
  private static final byte[]  _wl_block111Bytes=_getBytes(_wl_block111);

  private final static java.lang.String  _wl_block112 ="\n"+
"</form>\n"+
"\n"+
"<form method=post name=view_category_tree_detail_form action='";
  private static final byte[]  _wl_block112Bytes=_getBytes(_wl_block112);

  private final static java.lang.String  _wl_block113 ="'>\n"+
"  <input type=hidden name=ctr_id value=";
  private static final byte[]  _wl_block113Bytes=_getBytes(_wl_block113);

  private final static java.lang.String  _wl_block114 =">\n"+
"  ";
  private static final byte[]  _wl_block114Bytes=_getBytes(_wl_block114);

  private final static java.lang.String  _wl_block115 ="\n"+
"</form>\n"+
"\n"+
"<form method=post name=spec_explore_form action='";
  private static final byte[]  _wl_block115Bytes=_getBytes(_wl_block115);

  private final static java.lang.String  _wl_block116 ="'>\n"+
"  <input type=hidden name=doit value='view'>\n"+
"  <input type=hidden name=specid value=''>\n"+
"  ";
  private static final byte[]  _wl_block116Bytes=_getBytes(_wl_block116);

  private final static java.lang.String  _wl_block117 ="\n"+
"</form>\n"+
"\n"+
"<form method=post name=delete_attribute_form action='";
  private static final byte[]  _wl_block117Bytes=_getBytes(_wl_block117);

  private final static java.lang.String  _wl_block118 ="'>\n"+
"  <input type=hidden name=doit value='delete_attribute'>\n"+
"  <input type=hidden name=ctr_id value=\"";
  private static final byte[]  _wl_block118Bytes=_getBytes(_wl_block118);

  private final static java.lang.String  _wl_block119 ="\">\n"+
"  <input type=hidden name=attribute_name value=\"\">\n"+
"  ";
  private static final byte[]  _wl_block119Bytes=_getBytes(_wl_block119);

  private final static java.lang.String  _wl_block120 ="\n</form>\n\n\n\n\n\n\n\n<form method=post name=new_category_tree_form action='";
  private static final byte[]  _wl_block120Bytes=_getBytes(_wl_block120);

  private final static java.lang.String  _wl_block121 ="' onsubmit='return true;'>\n"+
"  <input type=hidden name=doit value='new'>\n"+
"  ";
  private static final byte[]  _wl_block121Bytes=_getBytes(_wl_block121);

  private final static java.lang.String  _wl_block122 ="\n"+
"</form>\n"+
"\n";
  private static final byte[]  _wl_block122Bytes=_getBytes(_wl_block122);

  private final static java.lang.String  _wl_block123 ="\n";
  private static final byte[]  _wl_block123Bytes=_getBytes(_wl_block123);

  private final static java.lang.String  _wl_block124 ="\n";
  private static final byte[]  _wl_block124Bytes=_getBytes(_wl_block124);

  private final static java.lang.String  _wl_block125 ="\n\n\n<form method=post name=add_attribute_form action='";
  private static final byte[]  _wl_block125Bytes=_getBytes(_wl_block125);

  private final static java.lang.String  _wl_block126 ="'>\n"+
"  <input type=hidden name=doit value='add_attribute'>\n"+
"  <input type=hidden name=ctr_id value=\"";
  private static final byte[]  _wl_block126Bytes=_getBytes(_wl_block126);

  private final static java.lang.String  _wl_block127 ="\">\n"+
"  <input type=hidden name=attribute_name>\n"+
"  <input type=hidden name=attribute_value>\n"+
"  ";
  private static final byte[]  _wl_block127Bytes=_getBytes(_wl_block127);

  private final static java.lang.String  _wl_block128 ="\n"+
"</form>\n"+
"\n"+
"<form method=post name=associate_spec_form action='";
  private static final byte[]  _wl_block128Bytes=_getBytes(_wl_block128);

  private final static java.lang.String  _wl_block129 ="'>\n"+
"  <input type=hidden name=doit value=associate_spec>\n"+
"  <input type=hidden name=sel_spec>\n"+
"  <input type=hidden name=spec_id>\n"+
"  <input type=hidden name=ctr_id value=\"";
  private static final byte[]  _wl_block129Bytes=_getBytes(_wl_block129);

  private final static java.lang.String  _wl_block130 ="\">\n"+
"  ";
  private static final byte[]  _wl_block130Bytes=_getBytes(_wl_block130);

  private final static java.lang.String  _wl_block131 ="\n"+
"  <input type=hidden name=sel_spec>\n"+
"</form>\n"+
"\n"+
"<form method=post name=associate_tree_display_attr_data_form action='";
  private static final byte[]  _wl_block131Bytes=_getBytes(_wl_block131);

  private final static java.lang.String  _wl_block132 ="'>\n"+
"  <input type=hidden name=doit value=set_display_attribute>\n"+
"  <input type=hidden name=sel_node>\n"+
"  <input type=hidden name=ctr_id value=\"";
  private static final byte[]  _wl_block132Bytes=_getBytes(_wl_block132);

  private final static java.lang.String  _wl_block133 ="\">\n"+
"  ";
  private static final byte[]  _wl_block133Bytes=_getBytes(_wl_block133);

  private final static java.lang.String  _wl_block134 ="\n"+
"</form>\n"+
"\n";
  private static final byte[]  _wl_block134Bytes=_getBytes(_wl_block134);

  private final static java.lang.String  _wl_block135 ="\n\n";
  private static final byte[]  _wl_block135Bytes=_getBytes(_wl_block135);

  private final static java.lang.String  _wl_block136 ="\n";
  private static final byte[]  _wl_block136Bytes=_getBytes(_wl_block136);

  private final static java.lang.String  _wl_block137 ="\n";
  private static final byte[]  _wl_block137Bytes=_getBytes(_wl_block137);

  private final static java.lang.String  _wl_block138 ="\n";
  private static final byte[]  _wl_block138Bytes=_getBytes(_wl_block138);

  private final static java.lang.String  _wl_block139 ="\n\n\n<!-- start footer -->\n\n";
  private static final byte[]  _wl_block139Bytes=_getBytes(_wl_block139);

  /**
   * Client timing script: sPerformance gets the client-side milliseconds since initialTime, and
   * _jspService then appends the server time measured by its timer inside the same script block.
   */
  private final static java.lang.String  _wl_block140 ="\n\n"+
"<script>\n"+
"if (null != initialTime)\n"+
"{\n"+
"  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n"+
"}\n";
  private static final byte[]  _wl_block140Bytes=_getBytes(_wl_block140);

  private final static java.lang.String  _wl_block141 ="\n// alert(sPerformance);\n"+
"</script>\n"+
"\n";
  private static final byte[]  _wl_block141Bytes=_getBytes(_wl_block141);

  private final static java.lang.String  _wl_block142 ="\n\n</body>\n"+
"</html>\n";
  private static final byte[]  _wl_block142Bytes=_getBytes(_wl_block142);

  private final static java.lang.String  _wl_block143 ="\n";
  private static final byte[]  _wl_block143Bytes=_getBytes(_wl_block143);

  private final static java.lang.String  _wl_block144 ="\n";
  private static final byte[]  _wl_block144Bytes=_getBytes(_wl_block144);

  private final static java.lang.String  _wl_block145 ="\n";
  private static final byte[]  _wl_block145Bytes=_getBytes(_wl_block145);

  private final static java.lang.String  _wl_block146 ="\n";
  private static final byte[]  _wl_block146Bytes=_getBytes(_wl_block146);

  private final static java.lang.String  _wl_block147 ="\n";
  private static final byte[]  _wl_block147Bytes=_getBytes(_wl_block147);

  private final static java.lang.String  _wl_block148 ="\n";
  private static final byte[]  _wl_block148Bytes=_getBytes(_wl_block148);

  private final static java.lang.String  _wl_block149 ="\n";
  private static final byte[]  _wl_block149Bytes=_getBytes(_wl_block149);

  private final static java.lang.String  _wl_block150 ="\n";
  private static final byte[]  _wl_block150Bytes=_getBytes(_wl_block150);

  private final static java.lang.String  _wl_block151 ="\n";
  private static final byte[]  _wl_block151Bytes=_getBytes(_wl_block151);

  private final static java.lang.String  _wl_block152 ="\n";
  private static final byte[]  _wl_block152Bytes=_getBytes(_wl_block152);

  private final static java.lang.String  _wl_block153 ="\n";
  private static final byte[]  _wl_block153Bytes=_getBytes(_wl_block153);

  private final static java.lang.String  _wl_block154 ="\n\n";
  private static final byte[]  _wl_block154Bytes=_getBytes(_wl_block154);

  private final static java.lang.String  _wl_block155 ="\n";
  private static final byte[]  _wl_block155Bytes=_getBytes(_wl_block155);

  private final static java.lang.String  _wl_block156 ="\n";
  private static final byte[]  _wl_block156Bytes=_getBytes(_wl_block156);

  private final static java.lang.String  _wl_block157 ="\n";
  private static final byte[]  _wl_block157Bytes=_getBytes(_wl_block157);

  private final static java.lang.String  _wl_block158 ="\n\n\n";
  private static final byte[]  _wl_block158Bytes=_getBytes(_wl_block158);

  private final static java.lang.String  _wl_block159 ="\n";
  private static final byte[]  _wl_block159Bytes=_getBytes(_wl_block159);

  /**
   * Reports the page stale when the servlet context's StaleChecker finds that the page source, or
   * any of the five included fragments, has changed since the recorded timestamps. The first stale
   * resource returns at once and the rest are not checked. The cast requires the servlet context
   * to implement StaleChecker.
   */
  public boolean _isStale()
  {
   StaleChecker checker = (StaleChecker)getServletConfig().getServletContext();
    HttpServletRequest request = null;
    long pageCheckSecs=0;
  if ( checker.isResourceStale("/ccd_content/category_tree_detail.jsp",1191433279000L, "8.1.2.0", "America/Los_Angeles") )
    return true;
  if ( checker.isResourceStale("/utils/login.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles") )
    return true;
  if ( checker.isResourceStale("/utils/header.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles") )
    return true;
  if ( checker.isResourceStale("/utils/menus.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles") )
    return true;
  if ( checker.isResourceStale("/utils/footer.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles") )
    return true;
  if ( checker.isResourceStale("/utils/login_footer.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles") )
    return true;
   return false;
  }
  
  /**
   * Runs the same six checks as _isStale, but takes the checker as a parameter so it can be called
   * without an instance or servlet config.
   */
  public static boolean _staticIsStale(StaleChecker checker)
  {
    HttpServletRequest request = null;
    long pageCheckSecs=0;
  if ( checker.isResourceStale("/ccd_content/category_tree_detail.jsp",1191433279000L, "8.1.2.0", "America/Los_Angeles") )
    return true;
  if ( checker.isResourceStale("/utils/login.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles") )
    return true;
  if ( checker.isResourceStale("/utils/header.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles") )
    return true;
  if ( checker.isResourceStale("/utils/menus.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles") )
    return true;
  if ( checker.isResourceStale("/utils/footer.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles") )
    return true;
  if ( checker.isResourceStale("/utils/login_footer.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles") )
    return true;
   return false;
  }
  

	/**
	 * Writes one fragment. When the pre-encoded bytes are usable they go straight through the
	 * ByteWriter; otherwise the string is printed so the writer encodes it for the response
	 * charset. The cast relies on the page's JspWriter being a ByteWriter whenever the byte path
	 * is taken.
	 */
	private static void _writeUsingEncoding(ServletResponse response, JspWriter out, String characters, byte[] bytes)  throws IOException
	{
		// Example: for a UTF-8 response hasEncodingChanged returns true and the string is printed,
		// because ISO8859_1 bytes would not match UTF-8 for any non-ASCII character in a fragment.
		if(!encodedBytesOk || hasEncodingChanged(response))
		{
		   out.print(characters);
		}
		else
		{
			((ByteWriter)out).write(bytes, characters);
		}
	}

    /**
     * Returns false only for the charset names ISO-8859-1, Cp1252, ISO8859_1 and ASCII, which
     * means the pre-encoded bytes can be written as they are. Any other name, including a null
     * charset, returns true.
     */
    private static boolean hasEncodingChanged(ServletResponse response)
	{
		String responseEncoding = response.getCharacterEncoding();
		
		if(	    "ISO-8859-1".equals(responseEncoding) 
				|| "Cp1252".equals(responseEncoding)
				|| "ISO8859_1".equals(responseEncoding)
				|| "ASCII".equals(responseEncoding)
		  )
		  {
			return false;
		  }
		else if(	    "ISO8859_1".equals(responseEncoding) )
		{
			  return false;
		}
		else
		{  
			 return true;
		}
		
	}
  
	/**
	 * Replaces the five HTML-special characters with entities so that attribute names, values and
	 * version names can go into table cells and double-quoted attribute values. For example
	 * a<b&"c" becomes a&lt;b&amp;&quot;c&quot;. A null input returns null.
	 */
	private static String escapeHtml(String s)
	{
		if (s == null)
		{
			return null;
		}
		// The initial capacity is the input length; each entity adds characters, and the buffer
		// grows as needed.
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			switch (c)
			{
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Produces text for a JavaScript string in which only ASCII letters and digits stay literal
	 * and every other character becomes backslash-u plus four hex digits. Quotes, spaces and
	 * markup characters therefore cannot end the quoted onclick argument they are placed in. For
	 * example O'Neil becomes O, the escape with 0027, then Neil.
	 */
	private static String escapeJsString(String s)
	{
		// String.valueOf turns a null argument into the four letters null, which are ASCII letters
		// and pass through unchanged.
		String in = String.valueOf(s);
		// Doubling the length is only a starting size; each escaped character adds six output
		// characters, and the buffer grows as needed.
		StringBuffer sb = new StringBuffer(in.length() * 2);
		for (int i = 0; i < in.length(); i++)
		{
			char c = in.charAt(i);
			// The c < 128 test keeps non-ASCII letters, such as accented ones, from passing
			// through literally even though isLetterOrDigit accepts them.
			if (c < 128 && Character.isLetterOrDigit(c))
			{
				sb.append(c);
			}
			else
			{
				// Integer.toHexString drops leading zeros, so the loop pads to four digits: a
				// space gives hex 20 and is written as backslash-u0020, and an e with acute accent
				// (hex e9) as backslash-u00e9.
				String hex = Integer.toHexString(c);
				sb.append("\\u");
				for (int k = hex.length(); k < 4; k++)
				{
					sb.append('0');
				}
				sb.append(hex);
			}
		}
		return sb.toString();
	}

	/**
	 * Encodes a fragment with originalEncoding while the class loads. An
	 * UnsupportedEncodingException clears encodedBytesOk and returns null instead of failing class
	 * initialization, so the page still works by printing strings.
	 */
	private static byte[] _getBytes(String characters)
	{
		byte[] result = null;
		try
		{
			result = characters.getBytes(originalEncoding);
		}
		catch(UnsupportedEncodingException unsupportedEncodingException)
		{
			encodedBytesOk = false;
		}
		return result;
	}

	   /**
	    * Adds one three-cell row to tableBean for the script attribute named by
	    * containerAttributeEnum: its label, a select of the available scripts, and either an edit
	    * button for the chosen script or a new-script button when none is chosen. The row sits
	    * inside a form named after the enum's db name plus _form, which posts ctr_id back to this
	    * page. The select gets a JavaScript handler that submits the chosen name through
	    * SetCategoryTreeScriptWA, and the action block of _jspService applies it on the next
	    * request.
	    */
	   public  void buildScriptHandler(AustinContext context,
									 TableBean tableBean,
									 ICategoryTree categoryTree,
									 ContainerAttributeEnum containerAttributeEnum)
		throws AustinException
	  {
		String[] rowContent = new String[3];

		rowContent[0] = containerAttributeEnum.toString(context);
		String[] ctrScriptNames;
		// Entry build scripts come from the container's entry-build script directory for this
		// tree; the other three script kinds all offer the tree's general script list.
		if (containerAttributeEnum == ContainerAttributeEnum.ENTRY_BUILD_SCRIPT_ENUM)
		{
		  ctrScriptNames = Utils
					  .getScriptsForContainerAndScriptType(context,
							  ContainerTypeEnum.CATEGORY_TREE_ENUM,
							  categoryTree.getId(),
							  DirectoriesEnum.ENTRY_BUILD_SCRIPTS_DIR_ENUM,
							  true);
		}
		else
		{
		  ctrScriptNames = categoryTree.getScriptNames();
		}
		
		SelectInputCtrl scriptSelectInputCtrl = new SelectInputCtrl(context, "script_name", ctrScriptNames);

		scriptSelectInputCtrl.setNoneOptionIncluded(true);
		// The current value is read under the enum's db name. A missing or empty value becomes the
		// empty string, which the select shows as its none option and which leads below to a
		// new-script button instead of an edit button.
		String selectedScriptName = categoryTree.getAttributeValue(containerAttributeEnum.db);
		if (selectedScriptName == null || "".equals(selectedScriptName) )
		{
		  selectedScriptName = "";
		}
		scriptSelectInputCtrl.setValue(selectedScriptName);
		
		EditScriptWA editScriptWA = null;
		if (selectedScriptName != null && !"".equals(selectedScriptName) )
		{
				ISpec spec = categoryTree.getSpec();
				// When the tree has no spec, Checks.SPEC_ID_DEFAULT_VALUE is passed in place of a
				// spec id.
				int specId = spec != null ? spec.getId() : Checks.SPEC_ID_DEFAULT_VALUE;
				// script type 7 = entry build script, 4 = other category tree scripts
				editScriptWA = new EditScriptWA(context,
					containerAttributeEnum == ContainerAttributeEnum.ENTRY_BUILD_SCRIPT_ENUM ? 7 : 4,
					"", 5, specId, categoryTree.getId());
			// The script to edit is read in the browser at click time from this row's own form.
			// The expression must therefore name the same form and the script_name select created
			// above, or the edit button would open the wrong script or none.
			editScriptWA.setSelScriptName(new Exp("document." + containerAttributeEnum.db + "_form" + ".script_name.value"));

			}
		// Each row gets its own SetCategoryTreeScriptWA carrying the db name as its type. When it
		// is posted, _jspService maps that type back through getEnumFromDbName to decide which
		// attribute to set.
		SetCategoryTreeScriptWA setCatTreeScriptWA = new SetCategoryTreeScriptWA(context, "", containerAttributeEnum.db);
		setCatTreeScriptWA.setScriptName(new Exp("document." + containerAttributeEnum.db + "_form" + ".script_name.value"));

		scriptSelectInputCtrl.addJSEventHandler(0,
            new JSEventHandler(setCatTreeScriptWA.getJsSubmit()));
		
		rowContent[1] = scriptSelectInputCtrl.toString();


		// With a script chosen, the third cell edits it. Otherwise it creates a new script of the
		// type that matches this row.
		if ( editScriptWA != null )
		{
		rowContent[2] = editScriptWA.getSubmit(true) + " ";
		}
		else
		{
	      NewScriptWA newScriptWA = new NewScriptWA(context,
			containerAttributeEnum == ContainerAttributeEnum.ENTRY_BUILD_SCRIPT_ENUM ? 7 : 4);
		newScriptWA.setSequence(4);
		rowContent[2] =  newScriptWA.getSubmit(true);
		}
		// The fourth and fifth arguments open and close a form around the row; the hidden ctr_id
		// keeps the post on the same tree.
		tableBean.addRow(rowContent,
			null,
			false,
			"<form method=post name=" + containerAttributeEnum.db + "_form" +  " action='" + Tools.getURL(context, __category_tree_detail.subMenu) + "'>",
			"<input type='hidden' name='ctr_id' value='" + categoryTree.getId() +"'>" + "</form>");
	  }
	  
	 /**
	  * Adds a row whose select, supplied and filled by the caller, picks a value for
	  * containerAttributeEnum. The select is preselected from the tree's current attribute and
	  * disabled unless canEdit. The row's form is named after the db name plus _form, carries doit
	  * set to the db name and the back link, and has no action, so the browser posts it to the
	  * current page URL. The shared set_core_attr_group() script submits it, which finds this form
	  * only when the enum is USER_DEFINED_CORE_ATTRIBUTE_GROUP_ENUM.
	  */
	 public  void buildDropdownHandler(AustinContext context,
							TableBean tableBean,
							ICategoryTree categoryTree,
							ContainerAttributeEnum containerAttributeEnum,
							SelectInputCtrl selectInputCtrl,
							boolean canEdit,
							BackLink backLink) throws AustinException {
	  String[] rowContent = new String[3];
	  
	  String db = containerAttributeEnum.db;

	  rowContent[0] = containerAttributeEnum.toString(context);

	  selectInputCtrl.setNoneOptionIncluded(true);
	  // A missing or empty attribute value shows the none option.
	  String selectedValue = categoryTree.getAttributeValue(containerAttributeEnum.db);
	  if (selectedValue == null || "".equals(selectedValue) )
	  {
		selectedValue = "";
	  }
	  selectInputCtrl.setValue(selectedValue);
	  // A disabled select posts nothing, so read-only trees cannot send a group change from this
	  // row.
	  selectInputCtrl.setDisabled(!canEdit);
	  
	  selectInputCtrl.addJSEventHandler(0,
					new JSEventHandler("set_core_attr_group()"));	
	  
	  rowContent[1] = selectInputCtrl.toString();
	  
	  // Apart from whatever backLink.getIntoForm() adds, this form carries no ctr_id. _jspService
	  // then falls back to the tree stored in the session basket by the previous render of this
	  // page.
	  tableBean.addRow(rowContent,
				   null,
				   false,
				   "<form method=post name=" + containerAttributeEnum.db + "_form" +  " >" + 
				   "<input type=hidden name=doit value='" + containerAttributeEnum.db + "'>" +
				   backLink.getIntoForm(),   
				   "</form>");
	}

   
  /**
   * Handles one page request in a fixed order: header and login check, access check, header markup
   * and scripts, loading the tree, applying any action, rendering the tables and hidden forms, the
   * footer, cleanup, and finally any pending forward.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
  	   ServletConfig config = getServletConfig();
	   ServletContext application = config.getServletContext();
	   HttpSession session = null;
	   __category_tree_detail page = this;
	   JspFactory _jspxFactory = JspFactory.getDefaultFactory();
	   // An 8192-byte buffer with auto-flush. The forwards below call out.clear(), which works
	   // only while nothing has been flushed, so each forward must happen before the buffer first
	   // fills.
	   PageContext pageContext = _jspxFactory.getPageContext(this, request, response, (String)null, true, 8192, true);
	   JspWriter out = pageContext.getOut();
	   // Kept so the outer catch can pop any nested body writers back to this one before passing
	   // the exception to the page's error handling.
	   JspWriter _originalOut = out;
	   // Creates the session if needed; the context is stored in it under the key ctx.
	   HttpSession objSession = request.getSession(true);
	   
    try{

     // Everything up to fragment 32 is notice text and whitespace. It is written before any logic,
     // so even the login-forward path starts with it, and that path then discards it with
     // out.clear().
     _writeUsingEncoding(response, out, "<!-- {COPYRIGHT-TOP} -\n"+
"- Licensed Materials - Property of Acme\n"+
"- 5724-I68\n"+
"-\n"+
"- (C) Copyright Acme Corp. 2000, 2006\n"+
"-\n"+
"- US Government Users Restricted Rights - Use, duplication, or\n"+
"- disclosure restricted by GSA ADP Schedule Contract with Acme Corp.\n"+
"- {COPYRIGHT-END} -->\n"+
"\n", _wl_block0Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block1Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block2Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block3Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block4Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block5Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block6Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block7Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block8Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block9Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block10Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block11Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block12Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block13Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block14Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block15Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block16Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block17Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block18Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block19Bytes);
     _writeUsingEncoding(response, out, "\n\n", _wl_block20Bytes);
     _writeUsingEncoding(response, out, "\n\n", _wl_block21Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block22Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block23Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block24Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block25Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block26Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block27Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block28Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block29Bytes);
     _writeUsingEncoding(response, out, "\n\n", _wl_block30Bytes);
     // Response headers are set here, while the buffer is small and nothing has been committed.
     HTTPUtils.setHttpServletResponseHeadersForHTML(response);
     _writeUsingEncoding(response, out, "\n\n", _wl_block31Bytes);
     _writeUsingEncoding(response, out, "\n\n\n", _wl_block32Bytes);

// Double-checked creation: the unsynchronized read covers the common case, and the re-read under
// the session lock makes concurrent first requests of one session share a single AustinContext
// instead of each storing its own.
AustinContext ctx = (AustinContext) objSession.getAttribute("ctx");
if (ctx == null)
{
  synchronized (objSession)
  {
    ctx = (AustinContext) objSession.getAttribute("ctx");
    if (ctx == null)
    {
      ctx = new AustinContext();
      objSession.setAttribute("ctx", ctx);
    }
  }
}

     _writeUsingEncoding(response, out, "\n<html ", _wl_block33Bytes);

    // Locales that LocaleUtils treats as bidi get dir="RTL" on the html element; other locales get
    // no dir attribute.
    if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale() ) )
    {

     _writeUsingEncoding(response, out, " dir=\"RTL\" ", _wl_block34Bytes);

    }

     _writeUsingEncoding(response, out, ">\n", _wl_block35Bytes);

    // create trigo from parameter if set
        HttpServletRequest req = new FuzaoRequest(request);
  
  // Stays true in this method; it only gates the profile popup in the final cleanup.
  boolean pauseForProfile = true;
  
  // A non-empty trigo_login parameter makes the context initialize itself from the request before
  // the login check below runs.
  String trigoLogin = StringUtils.checkString(req.getParameter("trigo_login"), null);
  String pageRedirection = null;
  if (null != trigoLogin)
  {
    ctx.initializeContextFromRequest(req);
  }

  // An invalid security context sends the user to the login page. A return URL is recorded only
  // when the page is the secure invoker or a login came in through the request; otherwise null is
  // stored, which clears any earlier forward URL.
  if (!ctx.getSecurityContext().isValid())
  {
    if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigoLogin)
    {
      // URLs to internal pages can't be assumed valid.  Only secure URLs.
      pageRedirection =
        req.getRequestURI() + "?" + req.getQueryString();
    }
    ctx.getGUIContext().setJSPForwardURL(pageRedirection);
    
     _writeUsingEncoding(response, out, "\n", _wl_block36Bytes);
    // Discards the buffered output so the forward starts a clean response.
    out.clear();

pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));

   // This return happens before the try whose finally releases the database context and perf log,
   // so none of that cleanup runs on this path.
   return; 

  }
  try
  {
  // Registered here and unregistered at the end of the matching finally, so every path that
  // reaches this point releases the registration.
  FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
  ctx.getPerfLog().reset();
  
  ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));
  
  // denyAccess ends false when any listed exemption holds: the user has the view action for this
  // page id, or the page is one of the fixed pages that need no right. Only when none hold does it
  // become true.
  boolean denyAccess = ((subMenu == ResourceList.PAGE_OBJ_NO_PRIVILEGE) ||
                        (subMenu == ResourceList.PAGE_OBJ_SIGN_OUT)     ||
                        (ctx.getSecurityContext().hasAccess(
      ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view"))) ||
            (subMenu == ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) ||
            (subMenu == ResourceList.PAGE_OBJ_RENDERER) ||
            (subMenu == ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) ||
            (subMenu == ResourceList.PAGE_OBJ_SIGN_OUT) 
            )
         ? false : true;

      // If user not an Austin user and trying to access Austin-only functions
      // they should be denied access to the function.
  boolean austinOnly = ((ctx.getPageAustinOnlyFlag(subMenu)) && 
                        (!ctx.isAustin()) ? true : false);

// we don't care if someone can view the help or not
  if ( ( denyAccess || austinOnly ) &&
     (ctx.getPageId(subMenu).indexOf("HELP_") != 0) )
  {
    // The context is marked invalid instead of stopping. The header still renders, and the body
    // then prints a privilege warning in place of the page and sets the context valid again.
    ctx.setValid(false);
  }
  // Recorded before the menus and title are rendered, so the header knows which submenu is
  // current.
  ctx.getGUIContext().setCurrentSubMenu(subMenu);
  
  // Captured before the header so the activity log below can use it when ctx.isAustin() holds.
  int ctreeCompanyId = ctx.getCompanyId();
  
     _writeUsingEncoding(response, out, "\n\n", _wl_block38Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block39Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block40Bytes);
     _writeUsingEncoding(response, out, "<!-- \n"+
"-- Acme Confidential\n"+
"-- OCO Source Materials\n"+
"-- 5724-I68.\n"+
"-- (C) Copyright Acme Corp. 2000, 2004 - All Rights Reserved.\n"+
"-- US Government Users Restricted Rights - Use, duplication or disclosure \n"+
"-- restricted by GSA ADP Schedule Contract with Acme Corp.\n"+
"-->\n", _wl_block41Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block42Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block43Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block44Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block45Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block46Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block47Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block48Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block49Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block50Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block51Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block52Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block53Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block54Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block55Bytes);
     _writeUsingEncoding(response, out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n", _wl_block56Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block57Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block58Bytes);
   
// Stays empty unless GB18030 support is configured on; it is printed into the td tag of the show()
// popup.
String font_override = "";

// check for GB18030 and use 宋体-18030 for popup window
if (Configuration.getValue("GB18030_enabled", "off").equals("on"))
{
	font_override = "style=\"font-family:\u5b8b\u4f53-18030\"" ;
}

     _writeUsingEncoding(response, out, "\n\n"+
"<script>var initialTime = (new Date()).valueOf();</script>\n\n"+
"\n"+
"<script language=\"JavaScript\">\n"+
"var pagectx = new Object();\n"+
"var oPopup = window.createPopup();\n"+
"\n"+
"function show(obj)\n"+
"{   \n"+
"    \n"+
"    var display='<table><tr><td nowrap ", _wl_block59Bytes);
    out.print( font_override );

     _writeUsingEncoding(response, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n"+
"\n"+
"    var selectedIndex = obj.selectedIndex;\n"+
"\n"+
"    // If nothing is selected the index will be -1\n"+
"    // which we don't want to attempt to retrieve the text for...\n"+
"    if (selectedIndex >= 0)\n"+
"    {\n"+
"        display+=obj.options[obj.selectedIndex].text;\n"+
"    }\n"+
"\n"+
"    display+='</td></tr></table>';\n"+
"    oPopup.document.body.innerHTML =display; \n"+
"    var popupBody = oPopup.document.body; \n"+
"    // The following popup object is used only to detect what height the\n"+
"    // displayed popup object should be using the scrollHeight property.\n"+
"    // This is important because the size of the popup object varies\n"+
"    // depending on the length of the definition text. This first\n"+
"    // popup object is not seen by the user.\n"+
"    oPopup.show(0, 0, 0, 25); \n"+
"    var realWidth= popupBody.scrollWidth;\n"+
"    // Hides the dimension detector popup object.\n"+
"    oPopup.hide(); \n"+
"    \n"+
"    var lefter2 = event.offsetY+0;\n"+
"    var topper2 = event.offsetX+0; \n"+
"    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n"+
"}\n"+
"</script>\n"+
"\n"+
"<script>var initialTime = (new Date()).valueOf();</script>\n", _wl_block60Bytes);

  // Starts timing the server side of the page. The footer stops it and prints the difference into
  // sPerformance.
  AustinTimer timer = new AustinTimer();

  // switch the locale if one is given as language_country_variant
  String localeParam = req.getParameter("locale");
  // Parsed as language_country_variant: fr_CA gives Locale(fr, CA, empty variant), and a lone de
  // gives Locale(de) with empty country and variant. Tokens after the third are ignored, and the
  // literal string null counts as absent.
  if (null != localeParam && !localeParam.equals("") && !localeParam.equals("null"))
  {
    String country = "";
    String language = "";
    String variant = "";
    StringTokenizer tokens = new StringTokenizer(localeParam, "_");
    if (tokens.hasMoreTokens())
    {
      language = tokens.nextToken();
      if (tokens.hasMoreTokens())
      {
        country = tokens.nextToken();
        if (tokens.hasMoreTokens())
        {
          variant = tokens.nextToken();
        }
      }
    }
    // Setting the locale here, before the second html tag and the title, makes the rest of the
    // page render in the new locale. The first html tag was already written with the old locale's
    // direction.
    ctx.getLocaleContext().setLocale(new Locale(language, country, variant));
  }

  // log the page visit if user activity logging is on
  if ((1 & ctx.getSecurityContext().getLogFlag()) == 1)
  {
    // Bit 0 of the log flag enables the visit log: a flag of 3 logs the visit, and 2 does not.
    int userId = ctx.getSecurityContext().getUserId();
    // For ctx.isAustin() users the company is the one the context is working in; for others it is
    // the user's own company from the security context.
    int logCompanyId = ctx.isAustin() ? ctreeCompanyId : ctx.getSecurityContext().getCompanyId();
    GenSecLogUseractivityTable.insert(ctx,
      new GenSecLogUseractivity(userId, logCompanyId, subMenu, new Date()));
  }

  ctx.getLocalContext().setPage(subMenu);
  // The header timing section ends after the hidden page inputs are written, just before the body
  // section begins.
  ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));

  // A display_look parameter rebuilds the GUI look before getLook() supplies the stylesheet
  // printed below.
  if (null != req.getParameter("display_look"))
  {
    ctx.getGUIContext().buildLook(req.getParameter("display_look"));
  }

     _writeUsingEncoding(response, out, "\n\n<html ", _wl_block61Bytes);

    if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale() ) )
    {

     _writeUsingEncoding(response, out, " dir=\"RTL\" ", _wl_block62Bytes);

    }

     _writeUsingEncoding(response, out, ">\n"+
"<head>\n"+
"<title>", _wl_block63Bytes);
    // The title comes from the page's resource id, after any locale change above.
    out.print( Tools.displayTitle(ctx, subMenu ) );
     _writeUsingEncoding(response, out, "</title>\n"+
"<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n"+
"<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n"+
"<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", _wl_block64Bytes);
    out.print( Const.CHARSET_VALUE );
     _writeUsingEncoding(response, out, "\">\n\n", _wl_block65Bytes);
    out.print( UtilBean.getHeadFont() );
     _writeUsingEncoding(response, out, "\n"+
"<script src=\"/js/tools.js\"></script>\n\n", _wl_block66Bytes);
     _writeUsingEncoding(response, out, "\n"+
"<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n"+
"<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n"+
"<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n"+
"<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n"+
"<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n"+
"<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n"+
"\n"+
"<script>\n"+
"function nyi() { alert('not yet implemented');}\n"+
"Menu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n"+
"//Menu.prototype.mouseHoverDisabled = true;\n"+
"Menu.prototype.showTimeout = 250;\n"+
"Menu.prototype.closeTimeout = 250;\n"+
"</script>\n"+
"\n"+
"\n", _wl_block67Bytes);
     _writeUsingEncoding(response, out, "\n\n", _wl_block68Bytes);
    // Printed after the fixed menu stylesheets, so the look's styles come later in the page than
    // those menu styles.
    out.print( ctx.getGUIContext().getLook().getStyleSheet() );
     _writeUsingEncoding(response, out, "\n\n", _wl_block69Bytes);
    out.print( UtilBean.getAppFont(ctx) );
     _writeUsingEncoding(response, out, "\n\n", _wl_block70Bytes);

int warn_sec;

// Session length in seconds from max_inactive_interval, with 1800 as the default passed to
// checkInt. With 1800, warn_sec is 300, the scripts warn 1500000 ms after the last post, and the
// message shows 5 minutes. Integer division truncates: a timeout of 100 gives warn_sec 16 and a
// message of 0 minutes.
int timeout = StringUtils.checkInt( Configuration.getValue("max_inactive_interval"),
  1800);

// warn the user when a sixth of the session timeout remains
warn_sec = timeout / 6; 
     _writeUsingEncoding(response, out, "\n"+
"<script language=\"JavaScript\">\n"+
"\n"+
"\n"+
"    setLastPostTime();\n"+
"    function resetTrigoSessionIE4()\n"+
"    {\n"+
"        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"+
"        if (timeSinceLastPost >= ", _wl_block71Bytes);
    // Printed as a millisecond literal in the script. Every threshold and timer delay in the
    // keep-alive script uses this same product, so they stay consistent with each other.
    out.print( (timeout - warn_sec) * 1000 );
     _writeUsingEncoding(response, out, ")\n"+
"        {\n"+
"            if (window.confirm(\"", _wl_block72Bytes);
    // The message receives the whole minutes left before expiry, warn_sec / 60.
    out.print( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, 
       new Object[] {warn_sec/60+""}));
     _writeUsingEncoding(response, out, "\"))\n"+
"            {\n"+
"                var f = document.reset_session_form;\n"+
"                f.submit();\n"+
"                window.setTimeout(\"resetTrigoSessionIE4()\", ", _wl_block73Bytes);
    out.print( (timeout - warn_sec) * 1000 );
     _writeUsingEncoding(response, out, ");\n"+
"            }\n"+
"        }\n"+
"        else\n"+
"        {\n"+
"            window.setTimeout(\"resetTrigoSessionIE4()\", ", _wl_block74Bytes);
    // When a timer fires before the threshold because a post happened in the meantime, it is
    // re-armed for the time that remains: the threshold minus the time since the last post.
    out.print( (timeout - warn_sec) * 1000 );
     _writeUsingEncoding(response, out, "-timeSinceLastPost);\n"+
"        }\n"+
"    }\n"+
"\n"+
"    function resetTrigoSessionPopup(a) {\n"+
"        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"+
"        if (timeSinceLastPost >= ", _wl_block75Bytes);
    out.print( (timeout - warn_sec) * 1000 );
     _writeUsingEncoding(response, out, ")\n"+
"        {\n"+
"            h = 100;\n"+
"            w = 100;\n"+
"            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n"+
"            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n"+
"            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n"+
"\n"+
"            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n"+
"            reset_session_window.document.writeln('<html><body>');\n"+
"            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n"+
"            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n"+
"            reset_session_window.document.writeln('    if (window.confirm(\"", _wl_block76Bytes);
    out.print( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, 
       new Object[] {warn_sec/60+""}));
     _writeUsingEncoding(response, out, "\"))');\n"+
"            reset_session_window.document.writeln('    {');\n"+
"            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n"+
"            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", _wl_block77Bytes);
    out.print( (timeout - warn_sec) * 1000 );
     _writeUsingEncoding(response, out, ");');\n"+
"            reset_session_window.document.writeln('    }');\n"+
"            reset_session_window.document.writeln('<\\/script>');\n"+
"            reset_session_window.document.writeln('</body></html>');\n"+
"            reset_session_window.close();\n"+
"        }\n"+
"        else\n"+
"        {\n"+
"            window.setTimeout(\"resetTrigoSessionPopup()\", ", _wl_block78Bytes);
    out.print( (timeout - warn_sec) * 1000 );
     _writeUsingEncoding(response, out, "-timeSinceLastPost);\n"+
"        }\n"+
"    }\n"+
"\n"+
"    if (IE4)\n"+
"    {\n"+
"        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n"+
"        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n"+
"        document.writeln(\" action='/blank.jsp'></form>\");\n"+
"        window.setTimeout(\"resetTrigoSessionIE4()\", ", _wl_block79Bytes);
    out.print( (timeout - warn_sec) * 1000 );
     _writeUsingEncoding(response, out, ");\n"+
"    }\n"+
"    else\n"+
"    {\n"+
"        window.setTimeout(\"resetTrigoSessionPopup()\", ", _wl_block80Bytes);
    out.print( (timeout - warn_sec) * 1000 );
     _writeUsingEncoding(response, out, ");\n"+
"    }\n"+
"</script>\n"+
"\n"+
"<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n"+
"\n", _wl_block81Bytes);
    // The toolbar position is printed between the coolbuttons script and the dockbar script.
    out.print( UtilBean.getToolbarPos(ctx) );
     _writeUsingEncoding(response, out, "\n"+
"\n"+
"<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n"+
"\n"+
"<style type=\"text/css\">\n"+
".coolButton\t{width: 20; height: 20; margin: 1px;}\n"+
"</style>\n"+
"\n"+
"</head>\n"+
"\n"+
"<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n", _wl_block82Bytes);
// **********************************************************************
// Build up the Page Navigation that will show up in the JS Tree Nav and 
// as small text above the content.
// **********************************************************************
StringBuffer path = new StringBuffer();
// tmp collects the breadcrumb cells from the current page outward; each pass of the loop puts the
// parent's link cell and a separator in front of what has been built so far. For menus Root,
// Section, this page, the result reads Root, separator, Section, separator, this page, and only
// the current page has no link.
StringBuffer tmp = new StringBuffer();
TopMenu2 topMenu = ctx.getMenu(subMenu);

// The color scheme of the current page's top menu supplies the separator image placed between
// breadcrumb cells.
IColorScheme colorScheme = ctx.getGUIContext().getColorScheme(topMenu.getColorSchemeName());

path.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
tmp.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
tmp.append("<b><font color='#111111'>");
tmp.append(topMenu.getMainPageName(ctx));
tmp.append("</font></b></td>");   

while ( topMenu.getParentMenu() != null ) 
{
    topMenu = topMenu.getParentMenu();
    String label;
    // The topmost menu is labelled with its own name; every lower level uses its main page name.
    if ( topMenu.getParentMenu() == null ) 
    {
        label = topMenu.getName();    
    }
    else 
    {
        label = topMenu.getMainPageName(ctx);    
    }
    // Instead of inserting at the front, the old buffer is set aside and appended after the new
    // cells, which gives the same prepend.
    StringBuffer compiled = tmp; 
    tmp = new StringBuffer();
    tmp.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
    tmp.append(ctx.getPageURL(topMenu.getMainPageId()));
    tmp.append("'><b><font color='#111111'>");
    tmp.append(label);
    tmp.append("</font></b></a></td>");
    tmp.append("<td valign='middle'>");
    tmp.append(colorScheme.getSeparatorImgTag(ctx)).append("</td>" );
    tmp.append( compiled );
}

// path is printed into a double-quoted JavaScript string below, so the literal markup built here
// uses only single quotes.
path.append( tmp );
path.append("</tr></table>");

     _writeUsingEncoding(response, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n"+
"<script language='JavaScript'>\n"+
"\n"+
"var page_bookmark_mylinks_extra = '';\n"+
"var page_bookmark_mylinks_title = '';\n"+
"var page_bookmark_mylinks_submenu_id = '';\n"+
"var page_bookmark_mylinks_groupid = '';\n", _wl_block83Bytes);
// register the page as a link in the left frame if it can be added or bookmarked
String title = "";
 // The left-frame link is written only for pages that can be added or bookmarked. The script walks
 // top.frames[0].frames[0].frames[0] and quietly does nothing if any level or LastVisitedModule is
 // missing.
 if ((ctx.getPageAddFlag(subMenu)) || (ctx.getPageBookmarkableFlag(subMenu)))
 {
 	// title is markup handed to addLink; it is escaped with escapeForJS when it is printed inside
 	// the single-quoted argument.
 	title = "<a class=popupMenu target=rightframe href=\"" + ctx.getPageURL(subMenu) + "\">" + "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" + ctx.getPageTitle(subMenu) + "</td></a>";
                                                          
     _writeUsingEncoding(response, out, "\n   page_bookmark_mylinks_submenu_id = '", _wl_block84Bytes);
    out.print( ctx.getPageId(subMenu) );
     _writeUsingEncoding(response, out, "';\n"+
"   var trigoframe = top.frames[0];\n"+
"    if (trigoframe != null)\n"+
"    {\n"+
"        var contentframe = trigoframe.frames[0];\n"+
"        if (contentframe != null)\n"+
"        {\n"+
"           var leftfrm = contentframe.frames[0];\n"+
"           if (leftfrm != null\n"+
"               && leftfrm.LastVisitedModule != null\n"+
"               && leftfrm.LastVisitedModule.instance != null)\n"+
"           {\n"+
"               leftfrm.LastVisitedModule.instance.addLink('", _wl_block85Bytes);
    out.print( subMenu );
     _writeUsingEncoding(response, out, "', '", _wl_block86Bytes);
    out.print( StringUtils.escapeForJS(title) );
     _writeUsingEncoding(response, out, "');\n"+
"           }\n"+
"        }\n"+
"    }\n", _wl_block87Bytes);
} 
     _writeUsingEncoding(response, out, "\n\n"+
"if (window.parent)\n"+
"{\n"+
"    if (window.parent.document.getElementById(\"path_of_active_page\"))\n"+
"    {\n"+
"        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", _wl_block88Bytes);
    out.print( path.toString() );
     _writeUsingEncoding(response, out, "\";\n"+
"    }\n"+
"}\n"+
"\n"+
"</script>\n"+
"\n", _wl_block89Bytes);

 // The hidden pageId and pageStr inputs carry the numeric resource id and the string page id of
 // this page.
 out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
 out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");

 ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));

  // The body timing section is closed after the footer marker, on both the normal path and the
  // no-privilege path.
  ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));

   // A context made invalid by the access check shows only the warning. Setting it valid again
   // keeps the flag from carrying over to the next request on this session's shared context.
   if (!ctx.isValid())
   {
     /*** give warning to user don't have enough privilege to access this page ***/
    out.println(ctx.getGUIContext().getLook().
      startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
    out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
    out.println(ctx.getGUIContext().getLook().endParagraph());
    ctx.setValid(true);
   }
   else
   {

     _writeUsingEncoding(response, out, "\n\n"+
"<script>\n"+
"function smartrenderer()\n"+
"{\n"+
"  this.SYNC_FAIL_JS = \"", _wl_block90Bytes);
    // Messages placed inside the double-quoted SMARTRENDERER strings go through escapeForJS so
    // quotes in a translation cannot end the string.
    out.print( StringUtils.escapeForJS( 
        ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString() ));
     _writeUsingEncoding(response, out, "\";\n"+
"  this.ITEM_MODIFIED_JS = \"", _wl_block91Bytes);
    out.print( StringUtils.escapeForJS(
        ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()));
     _writeUsingEncoding(response, out, "\";\n"+
"  return this;\n"+
"}\n"+
"\n"+
"var  SMARTRENDERER = smartrenderer();\n"+
"\n"+
"//to indicate if current user is in bidi region. \n"+
"var isBidiUser = ", _wl_block92Bytes);
    // Uses the current, possibly just changed, locale, the same test that decided the html dir
    // attribute.
    out.print( (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale() ) ) ? "true" : "false");
     _writeUsingEncoding(response, out, ";\n"+
"\n"+
"//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n"+
"//input more chars and then convert them to the final string.\n"+
"var ignoreLengthCheck = ", _wl_block93Bytes);
    // ignoreLengthCheck depends on the configured default locale, not on the user's own locale.
    out.print( (Const.DEFAULT_LOCALE.equals("ja_JP")) ? "true" : "false");
     _writeUsingEncoding(response, out, ";\n\n</script>\n", _wl_block94Bytes);


     _writeUsingEncoding(response, out, "\n\n"+
"<script language=\"JavaScript\">\n"+
"\n"+
"function spec_explore(id)\n"+
"{\n"+
"    var f = document.spec_explore_form;\n"+
"    f.specid.value = id;\n"+
"    f.submit();\n"+
"    return true;\n"+
"}\n"+
"\n"+
"\n"+
"function add_attribute(attrName, attrValue)\n"+
"{\n"+
"    var f = document.add_attribute_form;\n"+
"    f.attribute_name.value = trimSpaces(attrName);\n"+
"    f.attribute_value.value = trimSpaces(attrValue);\n"+
"\n"+
"    var s = \"\";\n"+
"    s += checkText(f.attribute_value,\n"+
"                \"", _wl_block95Bytes);
    out.print( ctx.getMessage(ResourceList.CATEGORY_INFO_ATTRIBUTE_VALUE).toString() );
     _writeUsingEncoding(response, out, "\");\n"+
"    s += checkText(f.attribute_name,\n"+
"                        \"", _wl_block96Bytes);
    out.print( ctx.getMessage(ResourceList.CATEGORY_INFO_ATTRIBUTE_NAME).toString() );
     _writeUsingEncoding(response, out, "\");\n"+
"\n"+
"    if (s != \"\")\n"+
"    {\n"+
"        showFormError(s);\n"+
"        return false;\n"+
"    }\n"+
"    f.submit();\n"+
"    return true;\n"+
"}\n"+
"\n"+
"function delete_attribute(name)\n"+
"{\n"+
"    var f = document.delete_attribute_form;\n"+
"    f.attribute_name.value = name;\n"+
"    var msg = '", _wl_block97Bytes);
    out.print( StringUtils.escapeForJS( ctx.getMessage(ResourceList.CATEGORY_INFO_DELETE_ALL_ATTRIBUTES).toString() ));
     _writeUsingEncoding(response, out, "';\n"+
"    var arr = new Array();\n"+
"    arr[0] = name;\n"+
"        if (confirm(formatMessage(msg,arr)))\n"+
"        f.submit();\n"+
"    return false;\n"+
"}\n"+
"\n"+
"\n"+
"function set_display_attribute(specCtrl)\n"+
"{\n"+
"    var f = document.associate_tree_display_attr_data_form;\n"+
"    var node = getSelectedValue(specCtrl).value;\n"+
"    f.sel_node.value = node;\n"+
"    f.submit();\n"+
"    return false;\n"+
"}\n"+
"\n"+
"function check_version_name_form()\n"+
"{\n"+
"    var f = document.insert_new_version_form;\n"+
"    var s = \"\";\n"+
"    //s += checkInvalidString(f.attribute_value, \"Version Tag Name\");\n"+
"        s += checkInvalidString(f.attribute_value, '", _wl_block98Bytes);
    out.print( ctx.getMessage(ResourceList.CATEGORY_INFO_VERSION_TAG_NAME).toString() );
     _writeUsingEncoding(response, out, "');\n"+
"    if (s != \"\")\n"+
"    {\n"+
"        showFormError(s);\n"+
"        return false;\n"+
"    }\n"+
"    return true;\n"+
"}\n"+
"\n"+
"\n"+
"function submit_rename_version_form()\n"+
"{\n"+
"    var f = document.rename_version_form;\n"+
"    var s = \"\";\n"+
"    var sel_radio = get_selected_radio(f.radio_ver_id);\n"+
"    if (sel_radio == null)\n"+
"    {\n"+
"        //showError('You must select a version to rename.');\n"+
"                showError('", _wl_block99Bytes);
    out.print(  StringUtils.escapeForJS( ctx.getMessage(ResourceList.CATEGORY_INFO_SELECT_VERSION_TO_RENAME) ) );
     _writeUsingEncoding(response, out, "');\n"+
"        return;\n"+
"    }\n"+
"\n"+
"    var id = sel_radio.value;\n"+
"    //s += checkInvalidString(f.elements(\"new_version_name_\" + id), \"Version Tag Name\");\n"+
"        s += checkInvalidString(f.elements(\"new_version_name_\" + id), '", _wl_block100Bytes);
    out.print( ctx.getMessage(ResourceList.CATEGORY_INFO_VERSION_TAG_NAME).toString() );
     _writeUsingEncoding(response, out, "');\n"+
"    if (s != \"\")\n"+
"    {\n"+
"        showFormError(s);\n"+
"    }\n"+
"    else\n"+
"    {\n"+
"        f.submit();\n"+
"    }\n"+
"}\n"+
"\n"+
"function set_core_attr_group()\n"+
"{\n"+
"    var f = document.", _wl_block101Bytes);
    // Prints the form name that set_core_attr_group() submits; it must match the name
    // buildDropdownHandler gives the attribute group row's form.
    out.print( ContainerAttributeEnum.USER_DEFINED_CORE_ATTRIBUTE_GROUP_ENUM.db);
     _writeUsingEncoding(response, out, "_form;\n    f.submit();\n    return false;\n}\n\n</script>\n\n\n\n\n", _wl_block102Bytes);


// doit selects the action; an absent parameter becomes the empty string, so the equals tests below
// need no null checks.
String doit = StringUtils.checkString(req.getParameter("doit"), "");
    
// Checks.checkCategoryTreeId turns the raw ctr_id into an int that isCategoryTreeIdValid then
// tests before any lookup.
int ctr_id = Checks.checkCategoryTreeId(req.getParameter("ctr_id"));
// When ctr_version is absent the string 999999999 is passed instead. Whether that counts as a
// valid version is decided by Checks.isVersionIdValid, which chooses between the by-id-and-version
// lookup and the plain by-id lookup.
int ctr_version = Checks.checkVersionId(StringUtils.checkString(req.getParameter("ctr_version"), "999999999"));
// Read under the enum's db name, the same field name the attribute group select is created with,
// so the posted group id arrives here.
String user_defined_core_attribute_group_id =  StringUtils.checkString(req.getParameter( ContainerAttributeEnum.USER_DEFINED_CORE_ATTRIBUTE_GROUP_ENUM.db  ), "");

  ICategoryTree categoryTree = null;
  try
  {
    // Without a valid id in the request, the tree last shown in this session is used. This is how
    // forms that post no ctr_id, such as the attribute group row, return to the same tree.
    if (Checks.isCategoryTreeIdValid(ctr_id))
    {
      if (Checks.isVersionIdValid(ctr_version))
      {
        categoryTree = ctx.getCatalogMgr().getCategoryTreeByIdVersion(ctr_id, ctr_version);
      }
      else
      {
        categoryTree = ctx.getCatalogMgr().getCategoryTreeById(ctr_id);
      }
    }
    else
    {
      categoryTree = SessionBeanBasket.getCatTree(ctx).getBean();
    }
  }
  catch (AustinException e)
  {
    // A failed lookup shows an error and a back button and returns. The enclosing finally still
    // runs, but the footer, the hidden forms and any pending forward are skipped.
    out.println(UtilBean.showError(ctx,
      ctx.getMessage(ResourceList.CATEGORY_ERROR_CATEGORY_TREE_NOT_AVAILABLE, new Object[] {ctr_id + ""}).toString()));
    BackLink backLink = new BackLink(req);
    ButtonList buttons = new ButtonList();
    
    buttons.addButton(ctx, backLink);
    out.println(ctx.getGUIContext().getLook().getScroller(subMenu, buttons));
     _writeUsingEncoding(response, out, "\n", _wl_block103Bytes);
    out.print( buttons );
     _writeUsingEncoding(response, out, "\n", _wl_block104Bytes);
    return;
  }

  // Taken from the loaded tree so the forms below carry its real id even when it came from the
  // session basket.
  ctr_id = categoryTree.getId();
  ISpec spec = categoryTree.getSpec();

  // Stored for the next request that arrives without a valid ctr_id.
  SessionBeanBasket.getCatTree(ctx).setBean(categoryTree);

  boolean locked = categoryTree.isLocked();
  // Only the latest, unlocked version can be edited. Older versions and locked trees render
  // read-only, without add, delete, toggle or new-version controls.
  boolean canEdit = categoryTree.isLatest() && (!locked);
  
  BackLink b = new BackLink(req);
  ButtonList buttons = new ButtonList();
  
  // The back button comes first, then the user-defined logs button, then the new hierarchy button
  // when editable; the rename button is added later, after the version table.
  buttons.addButton(ctx, b);

			// The button submits user_defined_logs_form, which is written near the end of the page
			// and opens the logs console for this tree.
			buttons.addButton(UtilBean.getSubmitButton(ctx,
					ctx.getMap(ResourceList.CATALOG_MAP_USER_DEFINED_LOGS),
	"user_defined_logs_form", true));

  
  // b1 is a back link that returns to this page and reloads the same tree id and version;
  // doit=reload matches no action. It is placed in forms that lead to other pages so those pages
  // can come back here.
  BackLink b1 = b.addNewLink(Tools.getURL(ctx,subMenu),
                             ctx.getMessage(ResourceList.CATEGORY_INFO_HIERARCHY_ATTRIBUTES).toString(),
    "<input type=hidden name=ctr_id value=\"" + 
                         categoryTree.getId() + "\">" +
    "<input type=hidden name=ctr_version value=\"" + 
                         categoryTree.getVersionId() + "\">" +
                        ("<input type=hidden name=doit value=reload>")); 
  if (canEdit)
  {
    buttons.addButton(UtilBean.getSubmitButton(ctx,
      ctx.getMap(ResourceList.CATALOG_MAP_NEW_HIERARCHY), "new_category_tree_form", true));
  }
  // A locked tree shows only a notice. Because the action block is the else branch, no posted
  // action is applied to a locked tree.
  if (locked)
  {
      String msg = "";
        out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.CATEGORY_INFO_HIERARCHY_LOCKED).toString() ));
  }
  // DATA HANDLING ACTIONS -----------------------------------------------------
  else if ((doit.equals("insert_new_version")) ||
           (doit.equals("add_attribute")) ||
           (doit.equals("delete_attribute")) ||
           (doit.equals("delete_secondary_category_tree")) ||
           (doit.equals("associate_spec")) ||
           (doit.equals("set_display_attribute")) ||
           (doit.equals("rename_version")) ||
           (doit.equals("toggle_items_only_on_leaves")) ||
           (doit.equals("toggle_use_code_for_agg_syn")) ||
           (doit.equals( ContainerAttributeEnum.USER_DEFINED_CORE_ATTRIBUTE_GROUP_ENUM.db)) ||
		   (doit.equals(SetCategoryTreeScriptWA.DOIT + "")))
  {
    // All actions share one try. Any exception, including one thrown by a commit, is reported as a
    // generic error, and the finally releases the database context whether or not a commit
    // happened.
    try
    {
      String name = StringUtils.checkString(req.getParameter("attribute_name"), "");
      String value = StringUtils.checkString(req.getParameter("attribute_value"), "");
      // radio_ver_id comes from the radio buttons in the version table; only rename_version uses
      // it.
      int ver_id = Checks.checkVersionId(req.getParameter("radio_ver_id"));

      // Handle all categoryTree-related data presented in the form
      if ((doit.equals("rename_version")) && (Checks.isVersionIdValid(ver_id)))
      {
        // Reached only for rename_version with a valid selected version. An empty new name skips
        // the rename, but the transaction still commits and the success message is still shown.
        ctx.getDBContext().useTransaction();
        String new_ver_name = StringUtils.checkString(
                                req.getParameter("new_version_name_" + ver_id), "");
        if (!new_ver_name.equals(""))
        {
          ctx.getCatalogMgr().renameVersion(categoryTree, ver_id, new_ver_name);
        }
        ctx.getDBContext().commit();
        out.println(UtilBean.showResult(ctx,
          ctx.getMessage(ResourceList.CATEGORY_INFO_HIERARCHY_VERSIONS_SUCCESSFULLY_RENAMED).toString()));
      }

      // Inserts a version of type MANUAL_MODIFICATIONS named by attribute_value, the text field in
      // the new-version row. An empty name does nothing and shows no message.
      if ((doit.equals("insert_new_version")) && (!value.equals("")))
      {
        ctx.getDBContext().useTransaction();
        ctx.getCatalogMgr().insertNewVersion(categoryTree, CtgVersionEnum.MANUAL_MODIFICATIONS_ENUM.db, value);
        ctx.getDBContext().commit();
        out.println(UtilBean.showResult(ctx,
          ctx.getMessage(ResourceList.CATEGORY_INFO_HIERARCHY_SUCCESSFULLY_TAGGED).toString()));
      }
      // Both name and value must be non-empty. The client add_attribute() checks them too, and the
      // server repeats the check for every post. The value is HTML-escaped before it goes into the
      // message.
      if ((doit.equals("add_attribute")) && (!value.equals("")) && (!name.equals("")))
      {
        ctx.getDBContext().useTransaction();
        categoryTree.addToAttributeValues(name, value);
        categoryTree.toDB(2, new EntryValidationErrors());
        ctx.getDBContext().commit();
        out.println(UtilBean.showResult(ctx,
          ctx.getMessage(ResourceList.CATEGORY_INFO_ATTRIBUTE_ADDED_SUCCESSFULLY, new Object[] {escapeHtml(value)}).toString() ));

      }
      // Deletes the attribute named by attribute_name, which delete_attribute() in the page script
      // sets after asking for confirmation; the name is escaped in the message.
      if (doit.equals("delete_attribute"))
      {
        ctx.getDBContext().useTransaction();
        categoryTree.deleteAttribute(name);
        categoryTree.toDB(2, new EntryValidationErrors());
        ctx.getDBContext().commit();
        out.println(UtilBean.showResult(ctx,
          ctx.getMessage(ResourceList.CATEGORY_INFO_ATTRIBUTE_DELETED_SUCCESSFULLY, new Object[] {escapeHtml(name)}).toString() ));
      }
      // sel_node is the attribute id chosen in the display-attribute dropdown, copied into the
      // hidden form by set_display_attribute().
      if (doit.equals("set_display_attribute"))
      {
        String sel_node = req.getParameter("sel_node");
        ctx.getDBContext().useTransaction();
        categoryTree.setDisplayAttributeId(sel_node);
        categoryTree.toDB(2, new EntryValidationErrors());
        ctx.getDBContext().commit();
        out.println(UtilBean.showResult(ctx,
          ctx.getMessage(ResourceList.CATEGORY_INFO_ATTRIBUTE_SUCCESSFULLY_UPDATED).toString()));
      }
      if (doit.equals("toggle_items_only_on_leaves"))
      {
        ctx.getDBContext().useTransaction();
        // action is on or off as set by the toggle form, which posts the opposite of the current
        // setting. Any other value leaves the flag as it is, still saves the tree, and passes a
        // null message to showResult.
        String action = StringUtils.checkString(req.getParameter("action"), "unchanged");
        String msg = null;
        if (action.equals("on"))
        {
          categoryTree.itemsOnlyOnLeaves(true);
          msg = ctx.getMessage(ResourceList.CATEGORY_INFO_HIERARCHY_ITEMS_ON_LEAVES_ON).toString();
        }
        else if (action.equals("off"))
        {  
          categoryTree.itemsOnlyOnLeaves(false);
          msg = ctx.getMessage(ResourceList.CATEGORY_INFO_HIERARCHY_ITEMS_ON_LEAVES_OFF).toString();
        }
        categoryTree.toDB(2, new EntryValidationErrors());
        ctx.getDBContext().commit();
        out.println(UtilBean.showResult(ctx, msg));
      }


	  if ( doit.equals( SetCategoryTreeScriptWA.DOIT + "" ) )
	  {
		 // The WA is rebuilt from the request. Its type is the attribute db name given to it by
		 // buildScriptHandler, and an empty script name, the none option, clears that attribute.
		 SetCategoryTreeScriptWA wa = new SetCategoryTreeScriptWA(ctx, req);
		ctx.getDBContext().useTransaction();
		ContainerAttributeEnum containerAttributeEnum = ContainerAttributeEnum.getEnumFromDbName(wa.getType());
		
		categoryTree.setAttributeValue(
          containerAttributeEnum.db, wa.getScriptName() );

		categoryTree.toDB(2, new EntryValidationErrors());
		ctx.getDBContext().commit();
		        // An empty name reports the attribute as unset; otherwise the message names both
		        // the attribute and the script chosen.
		        if (wa.getScriptName().equals("")) 
          out.println(UtilBean.showResult(ctx,
								ctx.getMessage(
                                    ResourceList.CATEGORY_INFO_SUCCESSFULLY_UNSET,
                                    new Object[]
                                    {containerAttributeEnum.toString(ctx)})));
        else
          out.println(UtilBean.showResult(ctx,
                                          ctx.getMessage(
                                              ResourceList.CATEGORY_INFO_SUCCESSFULLY_SET_TO,
                                              new Object[]
                                              {
                                              containerAttributeEnum.toString(ctx),
                                              wa.getScriptName()})));
			
	  }

      
      // The core attribute group is stored under its db name, and an empty id, the none option,
      // unsets it. After the commit, cleanCacheForCtg drops the cached view data held for this
      // tree.
      if (doit.equals(ContainerAttributeEnum.USER_DEFINED_CORE_ATTRIBUTE_GROUP_ENUM.db + ""))
      {
		ContainerAttributeEnum containerAttributeEnum = ContainerAttributeEnum.USER_DEFINED_CORE_ATTRIBUTE_GROUP_ENUM;
  		categoryTree.setAttributeValue(
          containerAttributeEnum.db, user_defined_core_attribute_group_id );

		categoryTree.toDB(2, new EntryValidationErrors());
		ctx.getDBContext().commit();
        if (user_defined_core_attribute_group_id.equals("")) 
          out.println(UtilBean.showResult(ctx,
								ctx.getMessage(
                                    ResourceList.CATEGORY_INFO_SUCCESSFULLY_UNSET,
                                    new Object[]
                                    {containerAttributeEnum.toString(ctx)})));
        else
          out.println(UtilBean.showResult(ctx,
								ctx.getMessage(
                                    ResourceList.CATEGORY_INFO_ATTRIBUTE_COLLECTION_SET
                                   ).toString()));
			
		ctx.getCtgViewMgr().cleanCacheForCtg(SessionBeanEnum.CATTREE_ENUM, categoryTree.getId()) ;	  
      }
    }

    catch (Exception e)
    {
      // The exception goes to showError together with the generic message.
      out.println(UtilBean.showError(ctx, ctx.getMessage(ResourceList.CATEGORY_ERROR_AN_ERROR_OCCURED).toString(), e));
    }
    finally
    {
      ctx.getDBContext().cleanUp();
    }
  }
  
  // dds holds every spec of the current company.
  GenCtgSpcSpecification dds[] = GenCtgSpcSpecificationTable.getByCompany( ctx,    ctx.getCompanyId() );

  // Collect all specs of the company except the one associated with the tree.
  int nullSpecs = (spec == null) ? 0 : 1;
  // The arrays are one shorter when the tree has a spec, which assumes that spec appears exactly
  // once in dds. With five company specs, one of them the tree's, four names and ids are
  // collected.
  String specs[] = new String[dds.length - nullSpecs];
  String specIds[] = new String[dds.length - nullSpecs];
  int count = 0;
  for (int i = 0; i < dds.length; i++)
  {
    if ((spec == null) || ((spec != null) && (dds[i].getId() != spec.getId())))
    {
      specs[count] = dds[i].getName();
      specIds[count++] = Integer.toString(dds[i].getId());
    }
  }

  // The third column has an empty header; it holds each row's action button.
  String[] col_headers =
    new String[] {ctx.getMessage(ResourceList.CATEGORY_INFO_NAME).toString(),
      ctx.getMessage(ResourceList.CATEGORY_INFO_VALUE).toString(), ""};

  // This table is built without the request, unlike the sortable version table further down.
  TableBean table = new TableBean(null, ctx, subMenu,
    ctx.getMessage(ResourceList.CATEGORY_INFO_HIERARCHY_DETAIL_FOR,
                               new Object[] {categoryTree.getName()}), col_headers.length,
    col_headers, null, "");
  // the header array is reused for the rows
  String row_cells[] = col_headers;

  // First row: the tree's name, with no action.
  row_cells[0] = ctx.getMessage(ResourceList.CATEGORY_INFO_NAME).toString();
  row_cells[1] = categoryTree.getName();
  row_cells[2] = "";
  table.addRow(row_cells);

  // Put in Spec Row ---------------------------------------------------------
  row_cells[0] = ctx.getMessage(ResourceList.CATEGORY_INFO_SPEC).toString();
  // The spec name links to spec_explore(), which posts spec_explore_form to the spec tree page
  // with this spec's id.
  row_cells[1] = (spec == null) ? "" :
    "<a href=''" + " " + "onclick='spec_explore(\"" + spec.getId() + "\");" + " " +
    "return false;'>" + spec.getName() + "</a></center>";
  table.addRow(row_cells);

  // Identify attribute to be used for tree node display.
  INode attributeToDisplay = categoryTree.getDisplayAttribute();
  // Writes the display attribute to standard output on every request that reaches this point.
  System.out.println(" 9 [category_tree_detail.jsp] attributeToDisplay -> " + 
                                                         attributeToDisplay);
  // Only editable trees that have a spec get the dropdown; all others show the current display
  // attribute's path as plain text.
  if (canEdit && spec != null)
  {
    // Will allow user to change the attribute to be used for display purposes.
    // Draw a combo box with allowable attributes
    SelectInputCtrl dropdown = new SingleValueSpecAttributesCtrl(ctx, spec,
                               "sel_spec_attrs", true, true);

    // With no none option the select offers only spec attributes, and set_display_attribute()
    // posts whichever one is selected.
    dropdown.setNoneOptionIncluded(false);

    // Preselects the current display attribute. This dereferences attributeToDisplay, so an
    // editable tree with a spec is expected to have one.
    dropdown.setValue(attributeToDisplay.getId() + "");
 
    Form form = new Form(ctx, "associate_tree_display_attr_data");

    String leftSide = ctx.getMessage(ResourceList.CATEGORY_INFO_HIERARCHY_DISPLAY_ATTRIBUTE).toString();

    form.addCtrl(dropdown);
    // The button does not submit the row's own form: set_display_attribute() copies the chosen id
    // into associate_tree_display_attr_data_form and posts that form instead.
    String rightSide = "<center><table border='0' cellspacing='0' cellpadding='1'><tr><td>" +
                       UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_ADD_BUTTON),
                        ctx.getMessage(ResourceList.CATEGORY_INFO_SET_DISPLAY_ATTRIBUTE).toString(),
                        "onclick='set_display_attribute(" + dropdown.getJSHandle() + ") ; return false'",
                        true, null) +
                        "</td>" +
                        "</tr></table></center>";
    table.addRow(new Object[] {leftSide, dropdown, rightSide}, form);
  }
  else
  {
    // The read-only branch shows the attribute's path, or an empty cell when none is set.
    row_cells[0] = ctx.getMessage(ResourceList.CATEGORY_INFO_SELECTED_DISPLAY_ATTRIBUTE).toString();
    row_cells[1] = (attributeToDisplay == null) ? "" : attributeToDisplay.getPath();
    row_cells[2] = "";
    table.addRow(row_cells);
  }
 INode attributeToLogPath = categoryTree.getPathAttribute();
    
 // The path attribute is always shown read-only; this page offers no control to change it.
 row_cells[0] =  ctx.getMessage(ResourceList.CATEGORY_INFO_PATH_ATTRIBUTE).toString();
    row_cells[1] = (attributeToLogPath == null) ? "" : attributeToLogPath.getPath();
    row_cells[2] = "";
    table.addRow(row_cells);

	// Lists the attribute groups of the general type. The control's field name is the enum's db
	// name, which is how the posted group id reaches user_defined_core_attribute_group_id.
	SelectInputCtrl attrGroupDropDownCtrl = AttrGroupCtrl.getAttrGroupDropDownCtrl(ctx,
    ContainerAttributeEnum.USER_DEFINED_CORE_ATTRIBUTE_GROUP_ENUM.db,
      new AttrGroupDataGatherer(ctx).getAllAttrGroupIdNameByType(
        AttributeGroupTypeEnum.GENERAL_ENUM 
      ),
      null, null, true );

 	// The back link b goes into the row's form so the page keeps its return target after the group
 	// change posts.
 	buildDropdownHandler(ctx, table, categoryTree,
		ContainerAttributeEnum.USER_DEFINED_CORE_ATTRIBUTE_GROUP_ENUM,
		attrGroupDropDownCtrl, canEdit, b);


  // One row for each of the four script attributes: entry build, pre, main and post-save. Each row
  // has its own form, so the four selects do not clash even though all are named script_name.
  buildScriptHandler(ctx, table, categoryTree,
    ContainerAttributeEnum.ENTRY_BUILD_SCRIPT_ENUM
 );

 buildScriptHandler(ctx, table, categoryTree,
    ContainerAttributeEnum.PRE_SCRIPT_NAME_ENUM
 );


 buildScriptHandler(ctx, table, categoryTree,
    ContainerAttributeEnum.SCRIPT_NAME_ENUM
  );

 buildScriptHandler(ctx, table, categoryTree,
    ContainerAttributeEnum.POST_SAVE_SCRIPT_NAME_ENUM
  );

  // Put in Versions Row -----------------------------------------------------
  if (canEdit) {
  // The version form opens before the row and closes after it, so the attribute_value text field
  // sits inside it. check_version_name_form() validates the field on submit, and the
  // insert_new_version handler reads it as the version name.
  String leftSideV = "<form method=post name=insert_new_version_form onsubmit='return check_version_name_form(); ' action='" +
	  Tools.getURL(ctx, __category_tree_detail.subMenu) + "'>" +
	  "<input type=hidden name=doit value='insert_new_version'>" +
	  "<input type=hidden name=ctr_id value=\"" +
                          ctr_id + "\">" + b.getIntoForm();
  row_cells[0] = ctx.getMessage(ResourceList.CATEGORY_INFO_ADD_VERSION_WITH_NAME).toString();
  row_cells[1] = "<input type=text name=attribute_value>";
  row_cells[2] = "<center>" +

    UtilBean.getSubmitButton(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_ADD_BUTTON),
      ctx.getMessage(ResourceList.CATEGORY_INFO_FREEZE_CONTENTS_OF_CATEGORY_TREE).toString(),
      "insert_new_version_form", canEdit, null) +
      "</center>";

  table.addRow(row_cells,
		  null,
		  false,
		  leftSideV,
		  "</form>");
  }

    // attrs maps each attribute name to an ArrayList of its values. System attributes are skipped,
    // so a tree that has only system attributes shows no attribute rows at all, not the
    // no-attributes row.
    HashMap attrs = categoryTree.getAttributes();
    // Set once here for the empty case; the loop sets it again for each row.
    row_cells[2] = "";

    if (attrs.size() == 0)
    {
      row_cells[0] = ctx.getMessage(ResourceList.CATEGORY_INFO_NAME).toString();
      row_cells[1] = ctx.getMessage(ResourceList.CATEGORY_INFO_NO_ATTRIBUTES).toString();
      // No delete button (not needed for null column) nor change to Name cell.
      table.addRow(row_cells);
    }
    else
    {
      Iterator attr_iterator = attrs.keySet().iterator();
      while (attr_iterator.hasNext())
      {
        String str = (String) attr_iterator.next();
        // Identify and Handle System Attributes that should not be seen.
        if (!categoryTree.isSystemAttribute(str))
        {
          // Names are HTML-escaped for the cell, and escaped separately for JavaScript in the
          // delete button.
          row_cells[0] = escapeHtml(str);
          ArrayList avs = (ArrayList) attrs.get(str);
          row_cells[1] = "";
          for (int j = 0; j < avs.size(); j++)
          {
            // Each value is HTML-escaped and followed by <br>: for values red and a<b the cell
            // reads red<br>a&lt;b<br>.
            row_cells[1] += escapeHtml((String) avs.get(j)) + "<br>";
          }
          if (canEdit)
          {
            // The name reaches delete_attribute() through escapeJsString, so quotes and markup
            // characters in it are written as escapes inside the double-quoted argument. The
            // function then sets delete_attribute_form.attribute_name and posts after
            // confirmation.
            row_cells[2] = "<center>" +
              UtilBean.getSubmitButtonJS(ctx,
                ctx.getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON),
                "onclick='delete_attribute(\"" + escapeJsString(str) + "\") ; return false'", canEdit, null) +
                "</center>";
          }
          else
          {
            row_cells[2] = "";
          }

          table.addRow(row_cells);
        }
      }
    }

    // Put in Add Row
    if (canEdit)
    {
      // Draw a text box for the name and value along with a submit button
    TextInputCtrl name_field =
      new TextInputCtrl(ctx, "a", "", 20);
    TextInputCtrl value_field =
      new TextInputCtrl(ctx, "b", "", 20);
    // The visible fields are named a and b. add_attribute() copies their values into the hidden
    // add_attribute_form, whose attribute_name and attribute_value fields are what the handler
    // reads.
    Form form = new Form(ctx, req, "add_attribute_data",
      new InputCtrl[] {name_field, value_field});

    String rightSideF = "<center>" +
                       UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_ADD_BUTTON),
                        "onclick='add_attribute(" + name_field.getJSHandle() + ".value , " + value_field.getJSHandle() + ".value) ; return false'",
                        true, null) +
                        "</center>";
        // The add row is passed as control objects with its Form so TableBean renders them inside
        // it; the button returns false, so only add_attribute_form is posted.
        table.addRow(new Object[] {name_field, value_field, rightSideF}, form);
     }

  // Items-only-on-leaves flag with its toggle form
  String lefter = "<input type=checkbox" +
               (categoryTree.itemsOnlyOnLeaves() ? " CHECKED " : " ") + " DISABLED>";
               
  String righter = "<b>" + ctx.getMessage(ResourceList.CATEGORY_INFO_ITEMS_ONLY_ON_LEAVES).toString() + "</b>"; 
  
  
  // The checkbox is disabled and only shows the flag; changing it goes through the toggle button.
  row_cells[0] = lefter;
  row_cells[1] = righter;
  if (canEdit)
  {
    row_cells[2] = "<center>" +
                    UtilBean.getSubmitButton(ctx,   ctx.getMap(ResourceList.COMMON_MAP_TOGGLE), 
      "items_only_on_leaves_toggle_form",
       canEdit) +
    "</center>";
  }
  else
  {
    row_cells[2] = "";
  }
  // The toggle form sends action=off while the flag is on and action=on while it is off, so each
  // submit flips the flag exactly once.
  table.addRow(row_cells, null, false,
    ("<form method=post name=items_only_on_leaves_toggle_form action='" +
      Tools.getURL(ctx, __category_tree_detail.subMenu) + "' onsubmit='return true;'>" +
      "<input type=hidden name=doit value=\"toggle_items_only_on_leaves\">" +
     b.getIntoForm() +
      "<input type=hidden name=action value=" + (categoryTree.itemsOnlyOnLeaves() ? "off" : "on") + ">" +
      "<input type=hidden name=ctr_id value=\"" + ctr_id + "\">"),
    "</form>");

  // The detail table is printed here, before the version summary and the button bar.
  out.println(table.displayTable() + "<br>");

  ArrayList catVerSum = ctx.getCatalogMgr().getVersionSummaryForObject(categoryTree);
  // With only the latest version there is nothing to list or rename, so the version table and the
  // rename button are left out.
  if (catVerSum.size() > 1)
  {
    String versionCols[] = new String[] {"", ctx.getMessage(ResourceList.CATEGORY_INFO_DATE).toString(),
      ctx.getMessage(ResourceList.CATEGORY_INFO_TYPE).toString(),
      ctx.getMessage(ResourceList.CATEGORY_INFO_NAME).toString(), };

    // Only the date and type columns can be sorted; the radio and name-field columns cannot.
    boolean sortableC[] = new boolean[] {false, true, true, false};

    // Unlike the detail table, this table is given req; setSortColumns below turns sorting on for
    // the date and type columns.
    TableBean verTable =
      new TableBean(req, ctx, subMenu, ctx.getMessage(ResourceList.CATEGORY_INFO_VERSION_SUMMARY_FOR,
                                                new Object[] {categoryTree.getName()}),
                    versionCols.length, versionCols, null, "");

    verTable.setSortColumns(sortableC);

    // The rename form wraps the whole version table, so the selected radio_ver_id and every
    // new_version_name field post together. The handler reads only the field whose id matches the
    // selected radio.
    out.println("<form method=post name=rename_version_form action='" + Tools.getURL(ctx, subMenu) +
                "' onsubmit='return true;' >\n" +
                "<input type=hidden name=doit value=rename_version>\n" +
                b.getIntoForm() +
                "<input type=hidden name=ctr_id value=" +
                categoryTree.getId() + ">\n");

    for (int i = 1; i < catVerSum.size(); i++) // Skip latest item
    {
      GenCtgVerVersion cv = (GenCtgVerVersion) catVerSum.get(i);
      // The radio value is the version id; the rename handler uses it to pick both the version and
      // the matching name field.
      versionCols[0] = "<input type=radio name=radio_ver_id value='" + cv.getId() +
                       "'" + " >";
      // Dates are formatted as the user has configured them.
      versionCols[1] = "" + ctx.getDateContext().formatDateAsUserSpecified(cv.getDate(), true);
      // The stored type is mapped back to its enum so it displays as localized text.
      versionCols[2] =
        CtgVersionEnum.getEnumFromDbName(cv.getType()).toString(ctx);

      // The current name is HTML-escaped into the value attribute; maxlength=50 limits what the
      // browser lets the user type.
      versionCols[3] =
        "<input type=text value=\"" + escapeHtml(cv.getName()) + "\" name=new_version_name_" +
        cv.getId() + " size=30 maxlength=50>\n";
      verTable.addRow(versionCols);
    }
    out.println(verTable.displayTable());
    out.println("</form>");
    // Added after the table so it appears in the button bar printed below. It calls
    // submit_rename_version_form(), which shows an error when no radio is selected.
    buttons.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getMap(ResourceList.CATALOG_MAP_RENAME_VERSION),
      ctx.getMessage(ResourceList.CATEGORY_INFO_RENAME_VERSION_TAG).toString(),
      "onclick='submit_rename_version_form(); return false;'", true, null));
  }
 
     _writeUsingEncoding(response, out, "\n\n", _wl_block105Bytes);
    // The button bar is printed after both tables, so it includes the rename button when the
    // version table exists.
    out.println(ctx.getGUIContext().getLook().getScroller(subMenu, buttons));
     _writeUsingEncoding(response, out, "\n\n", _wl_block106Bytes);
    out.print( buttons );
     _writeUsingEncoding(response, out, "\n\n", _wl_block107Bytes);
    // The new-spec form gets b1, so leaving for the spec page can return to this tree.
    out.print( NewSpecWA.getFormAndJS(ctx, b1) );
     _writeUsingEncoding(response, out, "\n\n"+
"<form method=post name=user_defined_logs_form action='", _wl_block108Bytes);
    // Posts to the user-defined logs console with this tree as the container; b1 brings the user
    // back here afterwards.
    out.print( Tools.getURL(ctx, ResourceList.PAGE_OBJ_USER_DEFINED_LOGS_CONSOLE));
     _writeUsingEncoding(response, out, "' onsubmit='return true'>\n"+
"  <input type=hidden name=doit value='edit'>\n"+
"  <input type=hidden name=udl_container_type value='", _wl_block109Bytes);
    out.print( ContainerTypeEnum.CATEGORY_TREE_ENUM.db);
     _writeUsingEncoding(response, out, "'>\n"+
"  <input type=hidden name=udl_container_id value='", _wl_block110Bytes);
    out.print( ctr_id);
     _writeUsingEncoding(response, out, "'>\n"+
"  ", _wl_block111Bytes);
    out.print( b1.getIntoForm() );
     _writeUsingEncoding(response, out, "\n"+
"</form>\n"+
"\n"+
"<form method=post name=view_category_tree_detail_form action='", _wl_block112Bytes);
    out.print( Tools.getURL(ctx,  __category_tree_detail.subMenu) );
     _writeUsingEncoding(response, out, "'>\n"+
"  <input type=hidden name=ctr_id value=", _wl_block113Bytes);
    out.print( ctr_id );
     _writeUsingEncoding(response, out, ">\n"+
"  ", _wl_block114Bytes);
    out.print( b1.getIntoForm() );
     _writeUsingEncoding(response, out, "\n"+
"</form>\n"+
"\n"+
"<form method=post name=spec_explore_form action='", _wl_block115Bytes);
    out.print(  Tools.getURL(ctx, ResourceList.PAGE_OBJ_SPEC_TREE) );
     _writeUsingEncoding(response, out, "'>\n"+
"  <input type=hidden name=doit value='view'>\n"+
"  <input type=hidden name=specid value=''>\n"+
"  ", _wl_block116Bytes);
    out.print( b1.getIntoForm() );
     _writeUsingEncoding(response, out, "\n"+
"</form>\n"+
"\n"+
"<form method=post name=delete_attribute_form action='", _wl_block117Bytes);
    // Forms that post back to this page carry b, the plain back link; forms that lead to other
    // pages carry b1, which returns to this tree.
    out.print( Tools.getURL(ctx, subMenu) );
     _writeUsingEncoding(response, out, "'>\n"+
"  <input type=hidden name=doit value='delete_attribute'>\n"+
"  <input type=hidden name=ctr_id value=\"", _wl_block118Bytes);
    out.print( ctr_id );
     _writeUsingEncoding(response, out, "\">\n"+
"  <input type=hidden name=attribute_name value=\"\">\n"+
"  ", _wl_block119Bytes);
    out.print( b.getIntoForm() );
     _writeUsingEncoding(response, out, "\n</form>\n\n\n\n\n\n\n\n<form method=post name=new_category_tree_form action='", _wl_block120Bytes);
    out.print( Tools.getURL(ctx, ResourceList.PAGE_OBJ_CTR_CREATE));
     _writeUsingEncoding(response, out, "' onsubmit='return true;'>\n"+
"  <input type=hidden name=doit value='new'>\n"+
"  ", _wl_block121Bytes);
    out.print( b1.getIntoForm() );
     _writeUsingEncoding(response, out, "\n"+
"</form>\n"+
"\n", _wl_block122Bytes);
    // NewScriptWA and EditScriptWA write the forms that the buttons in the script rows submit;
    // SetCategoryTreeScriptWA writes the form the script selects post through to this page.
    out.print( NewScriptWA.getFormAndJS(ctx, b1) );
     _writeUsingEncoding(response, out, "\n", _wl_block123Bytes);
    out.print( EditScriptWA.getFormAndJS(ctx, b1) );
     _writeUsingEncoding(response, out, "\n", _wl_block124Bytes);
    out.print( SetCategoryTreeScriptWA.getFormAndJS(ctx, b) );
     _writeUsingEncoding(response, out, "\n\n\n<form method=post name=add_attribute_form action='", _wl_block125Bytes);
    out.print( Tools.getURL(ctx, subMenu ) );
     _writeUsingEncoding(response, out, "'>\n"+
"  <input type=hidden name=doit value='add_attribute'>\n"+
"  <input type=hidden name=ctr_id value=\"", _wl_block126Bytes);
    out.print( ctr_id );
     _writeUsingEncoding(response, out, "\">\n"+
"  <input type=hidden name=attribute_name>\n"+
"  <input type=hidden name=attribute_value>\n"+
"  ", _wl_block127Bytes);
    out.print( b.getIntoForm() );
     _writeUsingEncoding(response, out, "\n"+
"</form>\n"+
"\n"+
"<form method=post name=associate_spec_form action='", _wl_block128Bytes);
    out.print( Tools.getURL(ctx,  __category_tree_detail.subMenu) );
     _writeUsingEncoding(response, out, "'>\n"+
"  <input type=hidden name=doit value=associate_spec>\n"+
"  <input type=hidden name=sel_spec>\n"+
"  <input type=hidden name=spec_id>\n"+
"  <input type=hidden name=ctr_id value=\"", _wl_block129Bytes);
    out.print( ctr_id );
     _writeUsingEncoding(response, out, "\">\n"+
"  ", _wl_block130Bytes);
    out.print( b.getIntoForm() );
     _writeUsingEncoding(response, out, "\n"+
"  <input type=hidden name=sel_spec>\n"+
"</form>\n"+
"\n"+
"<form method=post name=associate_tree_display_attr_data_form action='", _wl_block131Bytes);
    out.print( Tools.getURL(ctx, subMenu ) );
     _writeUsingEncoding(response, out, "'>\n"+
"  <input type=hidden name=doit value=set_display_attribute>\n"+
"  <input type=hidden name=sel_node>\n"+
"  <input type=hidden name=ctr_id value=\"", _wl_block132Bytes);
    out.print( ctr_id );
     _writeUsingEncoding(response, out, "\">\n"+
"  ", _wl_block133Bytes);
    out.print( b.getIntoForm() );
     _writeUsingEncoding(response, out, "\n"+
"</form>\n"+
"\n", _wl_block134Bytes);
    out.print( TableBean.displayForm( ctx, req, subMenu ) );
     _writeUsingEncoding(response, out, "\n\n", _wl_block135Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block136Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block137Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block138Bytes);
     _writeUsingEncoding(response, out, "\n\n\n"+
"<!-- start footer -->\n\n", _wl_block139Bytes);
    } //end: if (!ctx.isValid())

  // Reached on both the normal path and the no-privilege path, which closes the body section
  // opened before the validity check.
  ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));

     _writeUsingEncoding(response, out, "\n\n"+
"<script>\n"+
"if (null != initialTime)\n"+
"{\n"+
"  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n"+
"}\n", _wl_block140Bytes);
// Timing errors are printed and ignored so the closing script tag and the footer are still
// written.
try {
 	timer.stop();
 	// Appends the server milliseconds to sPerformance inside the open script block;
 	// AustinPerformance also records the duration under this page's id.
 	out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
 	AustinPerformance.update(subMenu, timer.getDiff());
 	}
 	catch (Throwable e)
	{
  e.printStackTrace();
 	}
     _writeUsingEncoding(response, out, "\n"+
"// alert(sPerformance);\n"+
"</script>\n"+
"\n", _wl_block141Bytes);
 // The bottom row comes from the look, after the timing script and before the closing body tag.
 out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
     _writeUsingEncoding(response, out, "\n\n"+
"</body>\n"+
"</html>\n", _wl_block142Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block143Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block144Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block145Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block146Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block147Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block148Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block149Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block150Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block151Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block152Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block153Bytes);
     _writeUsingEncoding(response, out, "\n\n", _wl_block154Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block155Bytes);
    }//try block
    catch (Throwable t)
    {
         //obtain the users locale
          String defaultLocale     = StringUtils.checkString(ctx.getSecurityContext()
            .getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
         
         //redirect to the static error page
        String errurl = "<script language=\"JavaScript\">\n"+
                   "top.document.location.href = \"" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) +"?locale=" + defaultLocale + "\"\n"+
                   "</script>\n";
       
        // errurl starts as a script that sends the top window to the static error page, carrying
        // the user's locale setting, or DEFAULT_INSTANCE when none is set. When exception_visible
        // is true and ctx.isAustin() holds, the stack trace shown inline replaces it. Any failure
        // while deciding is swallowed, and the finally prints whichever errurl was set last.
        try
        {
          // Exceptions other than AustinException are also logged with their stack trace; an
          // AustinException is only reported to the user.
          if (!(t instanceof AustinException) )
          {
            Logger.getLogger("jsp.footer").error("Not an AustinException",t);          
          }
          
          if ( "true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin())
          {
            CharArrayWriter caw = new CharArrayWriter(1000);
            PrintWriter pw = new PrintWriter(caw);
            t.printStackTrace(pw);
            errurl = UtilBean.showError(ctx, caw.toString());
            pw.close();
          }
        }
        catch (Throwable error)
        {
          //leave it alone
        } // catch Throwable
        finally
        {
          // Printed whether or not building the detailed error failed.
          out.println( errurl );
        }
    
    }
    finally
    {
        //this execution is done whether an exception occured or not
        
        //perform cleanup and commit of the transaction

          try
      {
        // Releases anything the body left open and closes the outer Page section. It then opens a
        // fresh transaction only for writing the perf log, whose dump() returns the id used in the
        // profile link.
        ctx.getDBContext().cleanUp();
        ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
        ctx.getDBContext().useTransaction();
        int pageID = ctx.getPerfLog().dump();
        
        try
        {
          // The profile link appears only when the session holds PERF_POPUP. A failure here is
          // logged and does not stop the commit below.
          if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null && pauseForProfile) {

          String popupStr = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)+"?profile_id="+pageID;
          String profileButton = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('" + popupStr + "'); return false;\"", false, null);
          out.println(UtilBean.showResult(ctx, "Profile info for " + pageID + " ready at " + profileButton));
          }
        }
        catch (Throwable error)
        {
          Logger.getLogger("jsp.footer").error("Could not display popup",error);
        } // catch Throwable
        
        ctx.getDBContext().commit();
      }
      catch (Throwable t)
      {
        // Any failure in the cleanup block rolls back the perf-log transaction; the finally
        // releases the context again either way.
        ctx.getDBContext().rollback();
        t.printStackTrace();
        Logger.getLogger("jsp.footer").error("Performance: rollback",t);

      } // catch Throwable
      finally
      {
        ctx.getDBContext().cleanUp();
      }

      // Pairs with registerJSP at the start of the try and runs on every path that reached it.
      FuzaoThread.unregisterThread();
  
  }//finally


// ===============================================================================================
// Processes forwarding if it has been set by the page request.
// ===============================================================================================

if (null != ctx)
{
  // A forward URL recorded on the GUI context during the request is followed here, after the
  // output is cleared.
  if (null != ctx.getGUIContext() )
{  
  // forward request to redirected page if set
  if (ctx.getGUIContext().isJSPForwardSet())
  {
    String url;
    StringBuffer params = new StringBuffer("");
    Iterator keys;
    String  key;
    String  value;           
    
    HashMap requestContext = ctx.getGUIContext().getJSPForwardParams();
    
    if (null != requestContext)
    {
      if (requestContext.size() > 0)
      {
	// The first pair starts the query with a question mark and later pairs add an ampersand: a=1
	// and b=2 give ?a=1&b=2, in whatever order the map iterates.
	keys = requestContext.entrySet().iterator();
	int currentCounter = 0;
	for (Iterator iterator = keys; iterator.hasNext();)
	{
	  Map.Entry entry = (Map.Entry)iterator.next();
	  key = (String)entry.getKey();
	  value = (String)entry.getValue();
	  if (currentCounter == 0)
	  {
	    params.append("?" + key + "=" + value + "");
	  }
	  else
	  {
	    params.append("&" + key + "=" + value + "");
	  }
          currentCounter++;
        }
      }
    }

    // The query's UTF-8 bytes are re-read as ISO8859-1, so each byte becomes one char: U+00E9, two
    // bytes C3 A9 in UTF-8, becomes two chars with those codes.
    url = ctx.getGUIContext().getJSPForwardURL() +
	  (  new String(params.toString()
		  .getBytes("UTF-8"), "ISO8859-1")
	  )
    ;

    // Cleared first, so a later request on the same session context does not forward again.
    ctx.getGUIContext().setJSPForwardURL(null);
    // Drops everything written so far; the forward must start from an unflushed buffer.
    out.clear();

pageContext.forward(url);

    // Returning here skips the trailing newline fragments, which would otherwise be written after
    // the forward.
    return;
  } //end: sbean.isForwardSet
}
}
     _writeUsingEncoding(response, out, "\n", _wl_block156Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block157Bytes);
     _writeUsingEncoding(response, out, "\n\n\n", _wl_block158Bytes);
     _writeUsingEncoding(response, out, "\n", _wl_block159Bytes);
    return;

    }
  catch( Throwable t )
  {
    while( out != null && out != _originalOut ) out = pageContext.popBody();
    ((PageContextImpl) (Object) pageContext).handlePageException(t);
    return;
  }

  }
}
