/*
 * Renders the expression editor popup page, where a user edits a dynamic rule and sends it back to
 * the window that opened the popup. The rule is either a plain expression or a spec-map scriptlet
 * whose source and destination come from specs or catalogs. _jspService does all the work. It
 * makes sure the session holds an AustinContext, sends users without login or page access
 * elsewhere, applies a requested locale, and builds the editor form and the JavaScript that
 * returns the result. When the action is "validate_obm_expr", it checks the script through
 * isObjectMapRuleValid. Fixed page text goes out through writeText, which uses byte arrays
 * prepared by _getBytes at class load. The inner finally block closes the database work and
 * performance log before any pending forward is followed.
 */
package jsp_servlet._utils;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.DynamicRuleTypeEnum;
import com.ibm.ccd.common.enums.gen.ScriptContextEnum;
import com.ibm.ccd.common.enums.gen.SpecMapType;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.Assertion;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.interpreter.engine.ScriptCache;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.SessionBeanBasket;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.view.DynamicRuleTable;
import com.ibm.ccd.common.web.webobjects.Form;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ISpecMap;
import com.ibm.ccd.element.interfaces.IMutableSpec;
import com.ibm.ccd.element.interfaces.INode;
import com.ibm.ccd.element.interfaces.ISpec;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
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
 * The jsp form to allow a user to edit an expression.
 */
public final class __expression_editor extends JspBase
    implements StaleIndicator
{


    /**
     * Page identifier from ResourceList used throughout _jspService: in the page URL, the
     * view-permission id, the title, the current sub menu and the performance statistics. It is
     * static and not final, so it is shared by every instance of this page.
     */
    static int subMenu = ResourceList.PAGE_OBJ_EXPRESSION_EDITOR;
    
    static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/utils/expression_editor.jsp#1 $";
    static final String cvsTagName = "$Name$";

    /**
     * Verify if the script is valid for an ObjectMapRule.
     * param context - the context from the logged user
     * param script - the script to be validated
     * return true if the script is valid, otherwise return false
     */
    private boolean isObjectMapRuleValid(AustinContext context, String script) {
        // A null script is turned into an empty string so that buildScript always receives text;
        // the empty script is then judged by the script engine like any other.
        if (script == null) {
            script = "";
        }
        try {
            // Compiles the script as an "ObjectMapRule". Only an AustinException counts as an
            // invalid script; any other runtime exception passes to the caller, which in
            // _jspService ends in its catch-all error handling.
            ScriptCache.getInstance().buildScript(context, script, false, null,
                    "ObjectMapRule", false);
        } catch (AustinException e) {
            return false;
        }
        return true;
    }

    /* Builds hidden inputs for all request parameters.
     *
     * The parameter named by 'scriptParam' is sent under the name 'script',
     * and an original 'script' parameter is skipped.
     */
    private String getHiddenRequest(HttpServletRequest request, String scriptParam)
    {
        // Collects one hidden input line per request parameter; the caller prints the result
        // inside the editor form so the context parameters travel with a later submit.
        StringBuffer res = new StringBuffer();
        // Two enumerations are walked side by side: names supplies the name whose value is read,
        // names2 supplies the name that is compared and written. Only names is tested for more
        // elements, and both are advanced once per pass.
        Enumeration names = request.getParameterNames();
        Enumeration names2 = request.getParameterNames();
        while (names.hasMoreElements()) {
            String key2 = (String)names2.nextElement();
            // getParameter returns only the first value of a parameter that was sent several
            // times, so any further values are not carried into the hidden inputs.
            String value2 = request.getParameter((String)names.nextElement());
            // Example with scriptParam "d_rule" and parameters d_rule=x, script=y, a=1: the output
            // holds script='x' and a='1', while the original script=y is dropped, so exactly one
            // "script" field reaches the next request.
            if (scriptParam.equals(key2))
                res.append("<input type=hidden name='script' value='" + escapeAttribute(value2) + "'>\n");
            else if("script".equals(key2)) {
                // Skips the incoming "script" parameter so that it cannot appear next to the
                // renamed scriptParam value and produce two fields with the same name.
                continue;
            }
            else
                res.append("<input type=hidden name='" + escapeAttribute(key2) + "' value='" + escapeAttribute(value2) + "'>\n");
        }
        // Names and values are passed through escapeAttribute, so quotes and angle brackets in
        // them cannot end the value='...' attribute early.
        return res.toString();
    } 

    // Returns the value if it is a plain JavaScript member path (names, dots, brackets, quotes), "" otherwise.
    private static String memberPath(String value)
    {
        // The pattern accepts only letters, digits, underscore, dollar sign, dot, square brackets
        // and both kinds of quote, any number of times. Example: "forms[0].rule" is returned
        // unchanged, while "a.b()" or "a b" give "". Null gives "", and so does the empty string,
        // which matches the pattern and is returned as is.
        if (value == null || !value.matches("[A-Za-z0-9_$.\\[\\]'\"]*")) {
            return "";
        }
        // The result is spliced directly after "opener." in the generated JavaScript, so only
        // names that pass the pattern above can reach that code.
        return value;
    }

    // Escapes a value for use inside an HTML attribute or a quoted script string.
    private static String escapeAttribute(String value)
    {
        // Null is passed through as null rather than turned into text; the callers in _jspService
        // hand in the result of StringUtils.checkString, each with a non-null fallback value.
        if (value == null) {
            return null;
        }
        // The starting capacity equals the input length; the buffer grows when characters are
        // replaced by longer entities.
        StringBuffer res = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Example: the input a<'b' becomes a&lt;&#39;b&#39;. The result can sit inside a
            // single- or double-quoted HTML attribute and inside a double-quoted JavaScript string
            // without ending it.
            switch (c) {
                case '&': res.append("&amp;"); break;
                case '<': res.append("&lt;"); break;
                case '>': res.append("&gt;"); break;
                case '"': res.append("&quot;"); break;
                case '\'': res.append("&#39;"); break;
                // Every character other than the five listed is copied unchanged, including
                // backslashes and line breaks.
                default: res.append(c);
            }
        }
        return res.toString();
    }

    /**
     * The stale checker for the jsp file.
     */
  public boolean _isStale()
  {
    // The servlet context is cast to the container's StaleChecker, which answers whether a page
    // resource changed after the given build timestamp.
    StaleChecker checker = (StaleChecker) getServletConfig().getServletContext();
    Object parent = null;
    long lastModified = 0l;

    // The page and each file it includes are checked against the same fixed timestamp. The first
    // one reported as stale makes the whole page stale, so the order of the checks does not change
    // the result.
    if (checker.isResourceStale("/utils/expression_editor.jsp", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (checker.isResourceStale("/utils/header-popup.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (checker.isResourceStale("/utils/footer-popup.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
      return true;


    // None of the page's resources was reported as stale, so the loaded class can keep serving
    // requests.
    return false;
  }

  /**
   * Calculates if the jsp file is stale.
   * @param checker The stale checker from WLS.
   * @return True if the jsp is stale, false otherwise.
   */
  public static boolean _staticIsStale(StaleChecker checker)
  {
    Object parent = null;
    long lastModified = 0l;

    // Checks the same resource list as _isStale, but through a checker passed in by the caller
    // instead of one taken from the servlet context. The two lists must stay identical when
    // includes are added or removed.
    if (checker.isResourceStale("/utils/expression_editor.jsp", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (checker.isResourceStale("/utils/header-popup.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (checker.isResourceStale("/utils/footer-popup.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
      return true;

    // False only after all six resources have been checked and none was stale.
    return false;
  }

  /**
   * Cleared by _getBytes when the ISO8859_1 charset is unavailable, which sends every writeText
   * call to the text path. It is declared before the block fields on purpose: static initializers
   * run in textual order, so if it came after them its "= true" would overwrite a false set while
   * the byte arrays were built.
   */
  private static boolean _expandTabsBytesOk = true;
  /**
   * Charset used to pre-encode every block string into its byte array at class initialization.
   */
  private static final String _expandTabsOrigEncoding = "ISO8859_1";

  /**
   * Each blockN string holds one literal piece of the page, and blockNBytes holds the same text
   * encoded once at class load. _jspService writes them strictly in numeric order, with computed
   * values printed between some of them.
   */
  static final private String block0 ="<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Vendor\n- 5724-I68\n-\n- (C) Copyright Example Vendor 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n- {COPYRIGHT-END} -->\n\n";
  /**
   * Built during static initialization. It stays null if the encoding is unsupported, and in that
   * case _expandTabsBytesOk keeps writeText from ever using it.
   */
  static final private byte[] block0Bytes = _getBytes( block0 );

  static final private String block1 ="\n";
  static final private byte[] block1Bytes = _getBytes( block1 );

  static final private String block2 ="\n";
  static final private byte[] block2Bytes = _getBytes( block2 );

  static final private String block3 ="\n";
  static final private byte[] block3Bytes = _getBytes( block3 );

  static final private String block4 ="\n";
  static final private byte[] block4Bytes = _getBytes( block4 );

  static final private String block5 ="\n";
  static final private byte[] block5Bytes = _getBytes( block5 );

  static final private String block6 ="\n";
  static final private byte[] block6Bytes = _getBytes( block6 );

  static final private String block7 ="\n";
  static final private byte[] block7Bytes = _getBytes( block7 );

  static final private String block8 ="\n";
  static final private byte[] block8Bytes = _getBytes( block8 );

  static final private String block9 ="\n";
  static final private byte[] block9Bytes = _getBytes( block9 );

  static final private String block10 ="\n";
  static final private byte[] block10Bytes = _getBytes( block10 );

  static final private String block11 ="\n";
  static final private byte[] block11Bytes = _getBytes( block11 );

  static final private String block12 ="\n";
  static final private byte[] block12Bytes = _getBytes( block12 );

  static final private String block13 ="\n";
  static final private byte[] block13Bytes = _getBytes( block13 );

  static final private String block14 ="\n";
  static final private byte[] block14Bytes = _getBytes( block14 );

  static final private String block15 ="\n";
  static final private byte[] block15Bytes = _getBytes( block15 );

  static final private String block16 ="\n";
  static final private byte[] block16Bytes = _getBytes( block16 );

  static final private String block17 ="\n\n";
  static final private byte[] block17Bytes = _getBytes( block17 );

  static final private String block18 ="\n";
  static final private byte[] block18Bytes = _getBytes( block18 );

  static final private String block19 ="\n";
  static final private byte[] block19Bytes = _getBytes( block19 );

  static final private String block20 ="\n\n";
  static final private byte[] block20Bytes = _getBytes( block20 );

  static final private String block21 ="\n";
  static final private byte[] block21Bytes = _getBytes( block21 );

  static final private String block22 ="\n\n";
  static final private byte[] block22Bytes = _getBytes( block22 );

  static final private String block23 ="\n";
  static final private byte[] block23Bytes = _getBytes( block23 );

  static final private String block24 ="\n\n\n";
  static final private byte[] block24Bytes = _getBytes( block24 );

  static final private String block25 ="\n\n";
  static final private byte[] block25Bytes = _getBytes( block25 );

  static final private String block26 ="\n";
  static final private byte[] block26Bytes = _getBytes( block26 );

  static final private String block27 ="\n";
  static final private byte[] block27Bytes = _getBytes( block27 );

  static final private String block28 ="\n";
  static final private byte[] block28Bytes = _getBytes( block28 );

  static final private String block29 ="\n";
  static final private byte[] block29Bytes = _getBytes( block29 );

  static final private String block30 ="\n";
  static final private byte[] block30Bytes = _getBytes( block30 );

  static final private String block31 ="\n";
  static final private byte[] block31Bytes = _getBytes( block31 );

  static final private String block32 ="\n";
  static final private byte[] block32Bytes = _getBytes( block32 );

  static final private String block33 ="\n";
  static final private byte[] block33Bytes = _getBytes( block33 );

  static final private String block34 ="\n\n";
  static final private byte[] block34Bytes = _getBytes( block34 );

  static final private String block35 ="\n\n";
  static final private byte[] block35Bytes = _getBytes( block35 );

  static final private String block36 ="\n\n\n";
  static final private byte[] block36Bytes = _getBytes( block36 );

  static final private String block37 ="\n<html ";
  static final private byte[] block37Bytes = _getBytes( block37 );

  /**
   * Written only when the user's locale is a bidirectional region, adding a right-to-left dir
   * attribute between block37 and block39.
   */
  static final private String block38 =" dir=\"RTL\" ";
  static final private byte[] block38Bytes = _getBytes( block38 );

  static final private String block39 =">\n";
  static final private byte[] block39Bytes = _getBytes( block39 );

  static final private String block40 ="\n";
  static final private byte[] block40Bytes = _getBytes( block40 );

  static final private String block41 ="\n";
  static final private byte[] block41Bytes = _getBytes( block41 );

  static final private String block42 ="\n\n";
  static final private byte[] block42Bytes = _getBytes( block42 );

  static final private String block43 ="\n";
  static final private byte[] block43Bytes = _getBytes( block43 );

  static final private String block44 ="\n";
  static final private byte[] block44Bytes = _getBytes( block44 );

  static final private String block45 ="\n";
  static final private byte[] block45Bytes = _getBytes( block45 );

  static final private String block46 ="\n";
  static final private byte[] block46Bytes = _getBytes( block46 );

  static final private String block47 ="\n";
  static final private byte[] block47Bytes = _getBytes( block47 );

  static final private String block48 ="\n";
  static final private byte[] block48Bytes = _getBytes( block48 );

  static final private String block49 ="\n";
  static final private byte[] block49Bytes = _getBytes( block49 );

  static final private String block50 ="\n\n";
  static final private byte[] block50Bytes = _getBytes( block50 );

  static final private String block51 ="\n";
  static final private byte[] block51Bytes = _getBytes( block51 );

  static final private String block52 ="\n\n";
  static final private byte[] block52Bytes = _getBytes( block52 );

  /**
   * Ends in the middle of a single-quoted JavaScript string, inside an unfinished td tag. The
   * optional GB18030 font style is printed at this point before block54 continues the same string.
   */
  static final private String block53 ="\n\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\n<script src=\"/js/ignore_length_check.jsp\"></script>\n\n<script>\nvar initialTime = (new Date()).valueOf();\n\n// i18n_begin by jdoe, 2004-07-12\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    var display='<table><tr><td nowrap ";
  static final private byte[] block53Bytes = _getBytes( block53 );

  /**
   * Closes the td tag that block53 opened. It also defines show(), which first displays the popup
   * at zero size only to read its content width, then hides it and shows it again at that width
   * next to the mouse position.
   */
  static final private String block54 ="  style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt ; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n    display+=obj.options[obj.selectedIndex].text;\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n\n//i18n_end\n</script>\n";
  static final private byte[] block54Bytes = _getBytes( block54 );

  static final private String block55 ="\n\n<html ";
  static final private byte[] block55Bytes = _getBytes( block55 );

  static final private String block56 =" dir=\"RTL\" ";
  static final private byte[] block56Bytes = _getBytes( block56 );

  /**
   * Opens the second head section, whose title text is printed between this block and block58.
   */
  static final private String block57 =">\n<head>\n<title>";
  static final private byte[] block57Bytes = _getBytes( block57 );

  /**
   * Ends inside the charset attribute of the meta tag; Const.CHARSET_VALUE is printed before
   * block59 closes it.
   */
  static final private String block58 ="</title>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  static final private byte[] block58Bytes = _getBytes( block58 );

  static final private String block59 ="\">\n";
  static final private byte[] block59Bytes = _getBytes( block59 );

  static final private String block60 ="\n<script src=\"/js/tools.js\"></script>\n";
  static final private byte[] block60Bytes = _getBytes( block60 );

  static final private String block61 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  static final private byte[] block61Bytes = _getBytes( block61 );

  static final private String block62 ="\n";
  static final private byte[] block62Bytes = _getBytes( block62 );

  static final private String block63 ="\n";
  static final private byte[] block63Bytes = _getBytes( block63 );

  static final private String block64 ="\n\n\n\n</head>\n<!-- body bgcolor=\"#FFFFFF\" onload='doInitialStuff()' oncontextmenu=\"showCopyPasteContextMenu()\" -->\n<body bgcolor=\"#FFFFFF\" onload='doInitialStuff()'>\n\n\n<script language=\"JavaScript\">\n    setLastPostTime();\n    var pagectx = new Object();\n</script>\n\n\n\n";
  static final private byte[] block64Bytes = _getBytes( block64 );

  static final private String block65 ="\n";
  static final private byte[] block65Bytes = _getBytes( block65 );

  static final private String block66 ="\n";
  static final private byte[] block66Bytes = _getBytes( block66 );

  /**
   * Loads the editor's own script include and starts a further html and head section for the
   * editor module, into which the head font, tools script and style sheet are printed again.
   */
  static final private String block67 ="\n\n\n\n\n<script src=\"/js/includefiles/utils/expression_editor_jsp_include.jsp\"></script>\n<script src=\"/js/includefiles/js/tools_js_include.jsp\" ></script>\n\n\n\n<html>\n<head>\n<title>WPC - Expression Editor Module</title>\n";
  static final private byte[] block67Bytes = _getBytes( block67 );

  static final private String block68 ="\n<script src=\"/js/tools.js\"></script>\n";
  static final private byte[] block68Bytes = _getBytes( block68 );

  static final private String block69 ="\n";
  static final private byte[] block69Bytes = _getBytes( block69 );

  /**
   * Ends inside the body's bgcolor attribute; the look's main cell background color is printed
   * before block71 closes it.
   */
  static final private String block70 ="\n</head>\n<body bgcolor=\"";
  static final private byte[] block70Bytes = _getBytes( block70 );

  static final private String block71 ="\" onLoad='postLoad()'>\n\n";
  static final private byte[] block71Bytes = _getBytes( block71 );

  /**
   * Opens postLoad(), which the body's onLoad calls. On a validation request _jspService prints
   * the returnToParent or showFormError call between this block and block73.
   */
  static final private String block72 ="\n\n<script language='JavaScript'>\n\nfunction postLoad()\n{\n\n";
  static final private byte[] block72Bytes = _getBytes( block72 );

  static final private String block73 ="\n\n}\n\n</script>\n\n";
  static final private byte[] block73Bytes = _getBytes( block73 );

  /**
   * Opens the editor form. The form name and the action URL are printed between this block and
   * block76, and the "return false" in onsubmit means the form is sent only through a script
   * calling submit().
   */
  static final private String block74 ="\n\n<form method=post name=\"";
  static final private byte[] block74Bytes = _getBytes( block74 );

  static final private String block75 ="\" action='";
  static final private byte[] block75Bytes = _getBytes( block75 );

  static final private String block76 ="' onsubmit='return false;'>\n\n\n";
  static final private byte[] block76Bytes = _getBytes( block76 );

  static final private String block77 ="\n  <input type=hidden name=\"expr_name\" value=\"\">\n  <input type=hidden name=\"allow_save\" value=\"\">\n\n";
  static final private byte[] block77Bytes = _getBytes( block77 );

  /**
   * Ends in the middle of a function name: the form name is printed next, so the browser sees
   * check_expr_edit_form().
   */
  static final private String block78 ="\n\n</form>\n\n\n<script language='JavaScript'>\n\nfunction isHere()\n{\n    if (opener == null || opener.closed)\n        return false;\n    return true;\n}\n\nfunction check_";
  static final private byte[] block78Bytes = _getBytes( block78 );

  static final private String block79 ="()\n{\n    var f = document.";
  static final private byte[] block79Bytes = _getBytes( block79 );

  /**
   * Ends inside a JavaScript string literal; the escaped allow_save parameter is printed before
   * block81 closes the quote.
   */
  static final private String block80 =";\n    var doit = f.doit.value;\n\n    f.allow_save.value = \"";
  static final private byte[] block80Bytes = _getBytes( block80 );

  /**
   * Ends just before the field name passed to checkText, so scriptName is printed next and the
   * check runs on the script field of the form.
   */
  static final private String block81 ="\";\n\n    if (f.allow_save.value == \"y\")\n    {\n        f.expr_name.value = document.expression_name.expr_name.value;\n    }\n\n    var s = \"\";\n    s += checkText(f.";
  static final private byte[] block81Bytes = _getBytes( block81 );

  static final private String block82 =", \"current expression\");\n\n    if (s == \"\")\n    {\n        return true;\n    }\n    showFormError(s);\n    return false;\n}\n\n\nfunction return_expr()\n{\n    f = document.";
  static final private byte[] block82Bytes = _getBytes( block82 );

  static final private String block83 =";\n    var doit = f.doit.value;\n    if (check_";
  static final private byte[] block83Bytes = _getBytes( block83 );

  static final private String block84 ="())\n        returnToParent(doit, f.";
  static final private byte[] block84Bytes = _getBytes( block84 );

  static final private String block85 =".value);\n}\n\nfunction check_expr()\n{\n    f = document.";
  static final private byte[] block85Bytes = _getBytes( block85 );

  /**
   * Ends inside the else branch of returnToParent. What follows depends on the editor type:
   * block87 and block88 call opener.postRes for expressions, while block89 and block90 assign the
   * opener's field and close the window for other types.
   */
  static final private String block86 =";\n    f.doit.value = \"validate_obm_expr\";\n    f.submit();\n    return true;\n}\n\nfunction returnToParent(doit, expression)\n{\n    if (!isHere())\n        // i18n_begin by Rowan \n        //alert(WORKFLOW_INFO_SRC_WINDOW_CLOSED_OPERATION_CANCELED_JS);\n        alert(EXPRESSION_EDITOR.SRC_WINDOW_CLOSED_OPERATION_CANCELED_JS);\n        // i18n_end\n    else\n    {\n\n";
  static final private byte[] block86Bytes = _getBytes( block86 );

  static final private String block87 ="\n        if (\"";
  static final private byte[] block87Bytes = _getBytes( block87 );

  /**
   * Decides how an expression goes back. If allow_save is not "y", postRes gets baseItemType.
   * Otherwise, a click on the named-save form sends "yes" with the entered name, asking for a name
   * when it is empty, and any other return sends "no".
   */
  static final private String block88 ="\" != \"y\")\n            opener.postRes(doit, expression, baseItemType, \"\");\n        else\n        {\n            if (document.expression_name.clicked.value == \"y\")\n            {\n                if (document.expression_name.expr_name.value == \"\")\n                    // i18n_begin by Rowan\n                    //alert(CATEGORY_INFO_ENTER_NAME_FOR_EXPRESSION_JS);\n                    alert(EXPRESSION_EDITOR.ENTER_NAME_FOR_EXPRESSION_JS);      \n                    // i18n_end\n                else\n                    opener.postRes(doit, expression, \"yes\", document.expression_name.expr_name.value);\n            }\n            else\n                opener.postRes(doit, expression, \"no\", \"\");\n        }\n\n";
  static final private byte[] block88Bytes = _getBytes( block88 );

  static final private String block89 ="\n        ";
  static final private byte[] block89Bytes = _getBytes( block89 );

  static final private String block90 ="\n        self.close();\n";
  static final private byte[] block90Bytes = _getBytes( block90 );

  static final private String block91 ="\n    }\n}\n\n</script>\n\n";
  static final private byte[] block91Bytes = _getBytes( block91 );

  /**
   * The onsubmit handler sets clicked to "y" only while return_expr() runs and then sets it back
   * to "n". This is how returnToParent tells a save under a name apart from a plain return.
   */
  static final private String block92 ="\n\n<form method=post name=expression_name action=''\n      onsubmit='document.expression_name.clicked.value=\"y\"; return_expr(); document.expression_name.clicked.value=\"n\"; return false;'>\n\n<table>\n  <tr valign='bottom'>\n    <td colspan=2>";
  static final private byte[] block92Bytes = _getBytes( block92 );

  static final private String block93 ="</td>\n    <td><b><font size=+1>&nbsp;&nbsp;&nbsp;OR&nbsp;&nbsp;&nbsp;</font></b></td>\n    <td nowrap>\n      <b>Expression name:</b>\n      <input type=hidden name=\"clicked\" value=\"n\">\n      <input class=\"form\" type=text name=\"expr_name\" size=20 value='";
  static final private byte[] block93Bytes = _getBytes( block93 );

  static final private String block94 ="'>\n    </td>\n    <td>\n      ";
  static final private byte[] block94Bytes = _getBytes( block94 );

  static final private String block95 ="\n    </td>\n  </tr>\n</table>\n\n</form>\n\n";
  static final private byte[] block95Bytes = _getBytes( block95 );

  static final private String block96 ="\n\n";
  static final private byte[] block96Bytes = _getBytes( block96 );

  static final private String block97 ="\n\n</body>\n";
  static final private byte[] block97Bytes = _getBytes( block97 );

  static final private String block98 ="\n";
  static final private byte[] block98Bytes = _getBytes( block98 );

  static final private String block99 ="\n";
  static final private byte[] block99Bytes = _getBytes( block99 );

  static final private String block100 ="\n";
  static final private byte[] block100Bytes = _getBytes( block100 );

  static final private String block101 ="\n\n";
  static final private byte[] block101Bytes = _getBytes( block101 );

  /**
   * Computes the client-side load time from initialTime, which is set near the top of the page.
   * The server time line is printed between this block and block103.
   */
  static final private String block102 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  static final private byte[] block102Bytes = _getBytes( block102 );

  static final private String block103 ="\n// alert(sPerformance);\n</script>\n\n  </body>\n</html>\n";
  static final private byte[] block103Bytes = _getBytes( block103 );

  static final private String block104 ="\n";
  static final private byte[] block104Bytes = _getBytes( block104 );

  static final private String block105 ="\n";
  static final private byte[] block105Bytes = _getBytes( block105 );

  static final private String block106 ="\n";
  static final private byte[] block106Bytes = _getBytes( block106 );

  static final private String block107 ="\n";
  static final private byte[] block107Bytes = _getBytes( block107 );

  static final private String block108 ="\n";
  static final private byte[] block108Bytes = _getBytes( block108 );

  static final private String block109 ="\n";
  static final private byte[] block109Bytes = _getBytes( block109 );

  static final private String block110 ="\n";
  static final private byte[] block110Bytes = _getBytes( block110 );

  static final private String block111 ="\n";
  static final private byte[] block111Bytes = _getBytes( block111 );

  static final private String block112 ="\n";
  static final private byte[] block112Bytes = _getBytes( block112 );

  static final private String block113 ="\n";
  static final private byte[] block113Bytes = _getBytes( block113 );

  static final private String block114 ="\n";
  static final private byte[] block114Bytes = _getBytes( block114 );

  static final private String block115 ="\n\n";
  static final private byte[] block115Bytes = _getBytes( block115 );

  static final private String block116 ="\n";
  static final private byte[] block116Bytes = _getBytes( block116 );

  static final private String block117 ="\n";
  static final private byte[] block117Bytes = _getBytes( block117 );

  static final private String block118 ="\n";
  static final private byte[] block118Bytes = _getBytes( block118 );

  static final private String block119 ="\n</html>\n\n";
  static final private byte[] block119Bytes = _getBytes( block119 );

  // Writes the pre-encoded bytes when the response encoding allows it, the text otherwise.
  private static void writeText( ServletResponse response, JspWriter out, String text, byte[] textBytes )
     throws IOException
  {
      // The pre-encoded bytes are used only when encoding succeeded at class load and the response
      // charset is one of the Latin-1 family, so that the bytes match what the writer would
      // produce. The cast assumes the container's JspWriter is a ByteWriter. Example: with a UTF-8
      // response the text branch runs and the container encodes the characters itself.
      if(_expandTabsBytesOk && !_expandTabsHasEncodingChanged(response)) {
          ((ByteWriter)out).write(textBytes, text);
      } else {
          out.print(text);
      }
  }

  private static boolean _expandTabsHasEncodingChanged(ServletResponse response) {
        // Returns false for ISO-8859-1, Cp1252, ISO8859_1 and ASCII, and true for any other name.
        // A null encoding matches none of the constants' equals calls, so it also returns true and
        // sends writeText down the text path.
        String str = response.getCharacterEncoding();
        if (("ISO-8859-1".equals(str))
         || ("Cp1252".equals(str))
         || ("ISO8859_1".equals(str))
         || ("ASCII".equals(str))
         || ("ISO8859_1".equals(str)))
        {
            return false;
        }
        return true;
    }

  private static byte[] _getBytes( String s )
  {
    byte [] buf = null;

    try
    {
      // Encodes with the fixed Latin-1 charset. Characters outside that charset are replaced by
      // getBytes rather than causing an exception.
      buf = s.getBytes(_expandTabsOrigEncoding);
    }

    catch(UnsupportedEncodingException e)
    {
      // On failure buf stays null and the flag is cleared for all blocks at once, so no null array
      // is ever handed to the byte writer.
      _expandTabsBytesOk = false;
    }

    return buf;
  }

  /**
   * The main service method for the jsp file.
   * @param request The request.
   * @param response The reponse object.
   *
   * @throws IOException if any communication error with the client is caught.
   * @throws ServletException if any severe problem occurs.
   */
 public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
{
    // The returned servlet context is not used here.
    getServletConfig().getServletContext();
    Object page = this;
    // Creates the page context with a session, an 8192-character buffer and auto-flush turned on.
    // The buffer is what lets out.clear() and the later forwards discard text already written.
    PageContext pageContext =
        JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);

    JspWriter out = pageContext.getOut();
    // Keeps the original writer so that the outer catch can pop any nested body writers back down
    // to it before handling the exception.
    JspWriter _jspx_out = out;
    // Creates a session when the request has none, because the AustinContext is stored in it.
    HttpSession session = request.getSession(true); // Always on

    try
    {
  

        // Every writeText call passes a literal that is identical to the matching blockN string
        // together with blockNBytes. When page text is edited both copies must be changed, since
        // which one reaches the client depends on the response encoding.
        writeText(response, out,
                  "<!-- {COPYRIGHT-TOP} -\n"
                  + "- Licensed Materials - Property of Example Vendor\n"
                  + "- 5724-I68\n"
                  + "-\n"
                  + "- (C) Copyright Example Vendor 2000, 2006\n"
                  + "-\n"
                  + "- US Government Users Restricted Rights - Use, duplication, or\n"
                  + "- disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n"
                  + "- {COPYRIGHT-END} -->\n\n",
                  block0Bytes);
        
        writeText(response, out,
                  "\n",
                  block1Bytes);
        
        writeText(response, out,
                  "\n",
                  block2Bytes);
        
        writeText(response, out,
                  "\n",
                  block3Bytes);
        
        writeText(response, out,
                  "\n",
                  block4Bytes);
        
        writeText(response, out,
                  "\n",
                  block5Bytes);
        
        writeText(response, out,
                  "\n",
                  block6Bytes);
        
        writeText(response, out,
                  "\n",
                  block7Bytes);
        
        writeText(response, out,
                  "\n",
                  block8Bytes);
        
        writeText(response, out,
                  "\n",
                  block9Bytes);
        
        writeText(response, out,
                  "\n",
                  block10Bytes);
        
        writeText(response, out,
                  "\n",
                  block11Bytes);
        
        writeText(response, out,
                  "\n",
                  block12Bytes);
        
        writeText(response, out,
                  "\n",
                  block13Bytes);
        
        writeText(response, out,
                  "\n",
                  block14Bytes);
        
        writeText(response, out,
                  "\n",
                  block15Bytes);
        
        writeText(response, out,
                  "\n",
                  block16Bytes);
        
        writeText(response, out,
                  "\n\n",
                  block17Bytes);
        
        writeText(response, out,
                  "\n",
                  block18Bytes);
        
        writeText(response, out,
                  "\n",
                  block19Bytes);
        
        writeText(response, out,
                  "\n\n",
                  block20Bytes);
        
        writeText(response, out,
                  "\n",
                  block21Bytes);
        
        writeText(response, out,
                  "\n\n",
                  block22Bytes);
        
        writeText(response, out,
                  "\n",
                  block23Bytes);
        
        writeText(response, out,
                  "\n\n\n",
                  block24Bytes);
        
        writeText(response, out,
                  "\n\n",
                  block25Bytes);
        
        writeText(response, out,
                  "\n",
                  block26Bytes);
        
        writeText(response, out,
                  "\n",
                  block27Bytes);
        
        writeText(response, out,
                  "\n",
                  block28Bytes);
        
        writeText(response, out,
                  "\n",
                  block29Bytes);
        
        writeText(response, out,
                  "\n",
                  block30Bytes);
        
        writeText(response, out,
                  "\n",
                  block31Bytes);
        
        writeText(response, out,
                  "\n",
                  block32Bytes);
        
        writeText(response, out,
                  "\n",
                  block33Bytes);
        
        writeText(response, out,
                  "\n\n",
                  block34Bytes);
        
        // Sets the HTML response headers here. This works because only a few hundred characters
        // have been written so far, well inside the 8192 buffer, so the response is not yet
        // committed.
        HTTPUtils.setHttpServletResponseHeadersForHTML(response);
         writeText(response, out,
                  "\n\n",
                  block35Bytes);
        
        writeText(response, out,
                  "\n\n\n",
                  block36Bytes);
        
        Object __row = null;
        // The session keeps the user's AustinContext under the key "ctx"; every later step of the
        // page reads state through it.
        AustinContext context = (AustinContext) session.getAttribute("ctx");
        if (context == null)
        {
            // BEGIN sync block one session at a time.
            synchronized (session)
            {// Someone else might have just created the context.
                // Reads the attribute again under the session lock, because another request of the
                // same session may have created the context between the first read and the lock.
                // Without this second read, two requests could each store a new context and one of
                // them would be lost.
                context = (AustinContext) session.getAttribute("ctx");

                if (context == null)
                {
                    context = new AustinContext();
                    session.setAttribute("ctx", context);
                }
            }

            // END sync.
        }

        // Opens the first html tag; the dir attribute, if any, is inserted before block39 closes
        // it.
        writeText(response, out,
                  "\n<html ",
                  block37Bytes);
        
        // _ BIDI : set dir attribute
        if (LocaleUtils.isBidiRegion(context.getLocaleContext().getLocale())) {
            writeText(response, out,
                  " dir=\"RTL\" ",
                  block38Bytes);
        }
        writeText(response, out,
                  ">\n",
                  block39Bytes);
        
        // From here on, request parameters are read through this FuzaoRequest wrapper rather than
        // through the raw request.
        HttpServletRequest req = new FuzaoRequest(request);
        // Not changed anywhere in this method, so the profile popup in the finally block depends
        // only on the PERF_POPUP session entry.
        boolean validUser = true;
        
        // When trigo_login is present, the context is initialized from the request before the
        // security check below runs.
        String trigo_login = StringUtils.checkString(
                                                 req.getParameter("trigo_login"), null);
        
        if (null != trigo_login)
        {
            context.initializeContextFromRequest(req);
        }
        
        
        // Without a valid security context the page stops here and forwards to the login page.
        if (!context.getSecurityContext().isValid())
        {
            String forwordURL = null; 
            // only the secure invoker page or an explicit login keeps the requested URL
            if(subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigo_login)
            {
                // Rebuilds the requested address so the login page can come back to it. Example:
                // URI /utils/expression_editor.jsp with query a=1 gives
                // /utils/expression_editor.jsp?a=1.
                StringBuffer sb = new StringBuffer();
                sb.append(req.getRequestURI());
                sb.append("?");
                sb.append(req.getQueryString());
                forwordURL = sb.toString();
            }
            // Stored even when it is null, which replaces any forward URL left from an earlier
            // request.
            context.getGUIContext().setJSPForwardURL(forwordURL);
            writeText(response, out,
                  "\n",
                  block40Bytes);
    
    
            // Discards the buffered output so that the forward is allowed. JspWriter.clear()
            // throws an IOException if the buffer has already been flushed.
            out.clear();
            pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(context,
                  ResourceList.PAGE_OBJ_ENTER_LOGIN)));
    
            // Returns before the inner try, so the database cleanup and thread unregistering in
            // its finally do not run on this path.
            return;
        }
        
        /////////////////////////////////////////////////////////////////////////////
        // In this point of this JSP, the context of the current session/request is
        // valid and can be parsed to access some values
        /////////////////////////////////////////////////////////////////////////////
        
        // Log the time "in" this thread in this jsp page
        try
        {
            // Registers this thread under the page URL. The matching FuzaoThread.unregisterThread
            // call is in the inner finally.
            FuzaoThread.registerJSP(context.getPageURL(subMenu));
            
            // Reset the context timers for the performance profile
            context.getPerfLog().reset();
            // The label must equal the one passed to end() in the inner finally so that the
            // performance log can close this entry.
            context.getPerfLog().begin("Page::" + context.getPageURL(subMenu));
    
            // True when the user lacks the "<pageId>__view" action and the page is not one of the
            // exempt pages. The exemptions are the no-privilege, sign-out, effective-company,
            // renderer and item workflow step pages.
            boolean noAccess = ((subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE)
                          && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)
                          && (!context.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(
                                                context.getPageId(subMenu) + "__view")))
                          && (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY)
                          && (subMenu != ResourceList.PAGE_OBJ_RENDERER)
                          && (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP)
                          && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT));
    
            // Pages flagged as Austin-only are denied whenever the context is not an Austin
            // context.
            boolean badAustin = (context.getPageAustinOnlyFlag(subMenu)
                           && (!context.isAustin()));
            // Pages whose id starts with "HELP_" are never blocked; indexOf(...) != 0 is a
            // starts-with test.
            if ((noAccess || badAustin)
              && (context.getPageId(subMenu).indexOf("HELP_") != 0))
            {
                // Marks the context invalid before forwarding to the no-privilege page. This
                // return runs inside the try, so the cleanup in the inner finally still happens.
                context.setValid(false);
                out.clear();
                pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(context,
                      ResourceList.PAGE_OBJ_NO_PRIVILEGE)));
                return;
            }
            // Records this page as the current sub menu in the GUI context.
            context.getGUIContext().setCurrentSubMenu(subMenu);

            context.getCompanyId();
        
            writeText(response, out,
                      "\n\n",
                      block42Bytes);
        
          writeText(response, out,
                    "\n",
                    block43Bytes);
      
          writeText(response, out,
                    "\n",
                    block44Bytes);
      
          writeText(response, out,
                    "\n",
                    block45Bytes);
      
          writeText(response, out,
                    "\n",
                    block46Bytes);
      
          writeText(response, out,
                    "\n",
                    block47Bytes);
      
          writeText(response, out,
                    "\n",
                    block48Bytes);
      
          writeText(response, out,
                    "\n",
                    block49Bytes);
      
          writeText(response, out,
                    "\n\n",
                    block50Bytes);
      
          writeText(response, out,
                    "\n",
                    block51Bytes);
      
          writeText(response, out,
                    "\n\n",
                    block52Bytes);
      
            String tempStyle= "";
            // With the GB18030_enabled setting "on", a font-family style attribute is prepared for
            // the popup cell; otherwise tempStyle stays empty and nothing extra is printed.
            if (Configuration.getValue("GB18030_enabled", "off").equals("on")){
              tempStyle = "style=\"font-family:\u5b8b\u4f53-18030\"";
            }
          writeText(response, out,
                    "\n\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\n<script src=\"/js/ignore_length_check.jsp\"></script>\n\n<script>\nvar initialTime = (new Date()).valueOf();\n\n// i18n_begin by jdoe, 2004-07-12\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    var display='<table><tr><td nowrap ",
                    block53Bytes);
      
            // Lands inside the single-quoted JavaScript string opened by block53, so the style
            // becomes part of the popup's td tag. The style uses double quotes, which do not end
            // that string.
            out.print(String.valueOf(tempStyle));
        
            writeText(response, out,
                      "  style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt ; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n    display+=obj.options[obj.selectedIndex].text;\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n\n//i18n_end\n</script>\n",
                    block54Bytes);
      
        
            // Its stop and getDiff near the end of the page give the server time that is shown in
            // the page and reported to AustinPerformance.
            AustinTimer timer = new AustinTimer();
        
            // The "language" parameter is split on '_': the first token is used as
            // the language, the second as the country and the third as the variant.
            if(req.getParameter("language")!=null){
            	String language = req.getParameter("language");
            	String newLanguage = "";
            	String newCountry = "";
            	String newVariant = "";
            	// Splits on underscores. Example: "fr_CA" gives Locale("fr", "CA", ""), "en" gives
            	// Locale("en", "", ""), and an empty value yields no tokens and so Locale("", "",
            	// "").
            	StringTokenizer tokens = new StringTokenizer(language, "_");
            	if (tokens.hasMoreTokens()) {
            	    newLanguage = tokens.nextToken();
            	    if (tokens.hasMoreTokens()) {
            	        newCountry = tokens.nextToken();
            	        if (tokens.hasMoreTokens()) {
            	            newVariant = tokens.nextToken();
            	        }
            	    }
            	}
                // The new locale is set before the second html tag and the title are written, so
                // those already use it, while the first html tag used the earlier locale.
                context.getLocaleContext().setLocale(new Locale(newLanguage, newCountry, newVariant));
            }
        
          writeText(response, out,
                    "\n\n<html ",
                    block55Bytes);
      
        
            /* BIDI: set dir attribute */
            if (LocaleUtils.isBidiRegion(context.getLocaleContext().getLocale())) {
                writeText(response, out,
                      " dir=\"RTL\" ",
                      block56Bytes);
            }
            writeText(response, out,
                      ">\n<head>\n<title>",
                      block57Bytes);
        
          // Title text for this page id, written inside the title element opened by block57.
          out.print(String.valueOf(Tools.displayTitle(context, subMenu)));
          writeText(response, out,
                    "</title>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=",
                    block58Bytes);
      
          out.print(String.valueOf(Const.CHARSET_VALUE));
          writeText(response, out,
                    "\">\n",
                    block59Bytes);
      
          // Head font markup from UtilBean, placed before the tools script.
          out.print(String.valueOf(UtilBean.getHeadFont()));
          writeText(response, out,
                    "\n<script src=\"/js/tools.js\"></script>\n",
                    block60Bytes);
      
          writeText(response, out,
                    "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n",
                    block61Bytes);
      
          writeText(response, out,
                    "\n",
                    block62Bytes);
      
          // The style sheet of the user's current look, written into the first head section.
          out.print(String.valueOf(context.getGUIContext().getLook().getStyleSheet()));
          writeText(response, out,
                    "\n",
                    block63Bytes);
      
          out.print(String.valueOf(UtilBean.getAppFont(context)));
          writeText(response, out,
                    "\n\n\n\n</head>\n<!-- body bgcolor=\"#FFFFFF\" onload='doInitialStuff()' oncontextmenu=\"showCopyPasteContextMenu()\" -->\n<body bgcolor=\"#FFFFFF\" onload='doInitialStuff()'>\n\n\n<script language=\"JavaScript\">\n    setLastPostTime();\n    var pagectx = new Object();\n</script>\n\n\n\n",
                    block64Bytes);
      
          writeText(response, out,
                    "\n",
                    block65Bytes);
      
          writeText(response, out,
                    "\n",
                    block66Bytes);
      
          writeText(response, out,
                    "\n\n\n\n\n<script src=\"/js/includefiles/utils/expression_editor_jsp_include.jsp\"></script>\n<script src=\"/js/includefiles/js/tools_js_include.jsp\" ></script>\n\n\n\n<html>\n<head>\n<title>WPC - Expression Editor Module</title>\n",
                    block67Bytes);
      
          
          // The head font, style sheet and application font are written again into the second head
          // section opened by block67.
          out.print(String.valueOf(UtilBean.getHeadFont()));
          writeText(response, out,
                    "\n<script src=\"/js/tools.js\"></script>\n",
                    block68Bytes);
      
          out.print(String.valueOf(context.getGUIContext().getLook().getStyleSheet()));
          writeText(response, out,
                    "\n",
                    block69Bytes);
      
          out.print(String.valueOf(UtilBean.getAppFont(context)));
          writeText(response, out,
                    "\n</head>\n<body bgcolor=\"",
                    block70Bytes);
      
          // Main cell background color of the user's look, printed into the body's bgcolor
          // attribute.
          out.print(String.valueOf(context.getGUIContext().getLook().getMainCellBackGround()));
          writeText(response, out,
                    "\" onLoad='postLoad()'>\n\n",
                    block71Bytes);
      
            /////////////////////////////////////////////// 
            ButtonList bl = new ButtonList();
      
            // Catalog bean from the session basket; it is passed to DynamicRuleTable only in the
            // expression branch.
            ICatalog ctg = SessionBeanBasket.getCtg(context).getBean();
      
            // The action chosen by the page's scripts. "view" makes the editor read-only,
            // "validate_obm_expr" asks for the script to be checked, and any other value,
            // including the "-1" fallback, just shows the editor.
            String doit = StringUtils.checkString(
                                                  req.getParameter("doit"), "-1");
      
            boolean viewOnly = ("view".equals(doit));
      
            // formName and scriptName are printed into all of the generated JavaScript (for
            // example document.expr_edit_form.d_rule). Changing either one here changes every
            // reference in the page at the same time.
            String formName = "expr_edit_form";
            String scriptName = "d_rule";
      
            // This form object is used to format some common JS stuff
            Form expr_edit_form = new Form(context, formName);
      
            // Accept both "d_rule" and "script" as the script parameter
            String script = StringUtils.checkString(req.getParameter(scriptName),
                                StringUtils.checkString(req.getParameter("script"), ""));
          writeText(response, out,
                    "\n\n<script language='JavaScript'>\n\nfunction postLoad()\n{\n\n",
                    block72Bytes);
      
            // On a validation request, a line is written into postLoad(). The browser then either
            // returns the checked text to the opener or shows the error as soon as the page has
            // loaded.
            if ("validate_obm_expr".equals(doit))
            {
                // A call is made from the javascript with doit = 'validate_obm_expr' after the user 
                // has selected 'enter script'. If the script is valid, the expression (the script) is retrieved
                // and is passed back to the parent form. Otherwise, a form error message is displayed.
                if (isObjectMapRuleValid(context, script)) {
                    // Passes an empty doit to returnToParent and reads the text from the form
                    // field, not from the server-side script string.
                    out.println("     returnToParent(\"\", document." + formName + "."
                                + scriptName + ".value);\n");
                } else {
                    // The invalid-script message from the resource list is written inside a
                    // double-quoted JavaScript string.
                    out.println("     showFormError(\"" +
                                context.getMessage(ResourceList.GENERAL_INFO_INVALID_SCRIPT).toString() + "\");\n");
                }
            }
          writeText(response, out,
                    "\n\n}\n\n</script>\n\n",
                    block73Bytes);
      
            // -1 means no stored spec map; the map is then built from the source and destination
            // spec or catalog ids read below.
            int specMapId = StringUtils.checkInt(
                                                       req.getParameter("spec_map_id"), -1);
      
            String mapType;
            int srcSpecId = StringUtils.checkInt(
                                                       req.getParameter("src_spec_id"), -1);
            int dstSpecId = StringUtils.checkInt(
                                                       req.getParameter("dst_spec_id"), -1);
      
            int srcCtgId = StringUtils.checkInt(
                                                       req.getParameter("src_ctg_id"), -1);
            int dstCtgId = StringUtils.checkInt(
                                                       req.getParameter("dst_ctg_id"), -1);
      
            mapType = StringUtils.checkString(
                                                               req.getParameter("map_type"), "");
      
            StringUtils.checkString(req.getParameter("expr_name"), "-1");
      
            // Required in the spec-map branch, where the assertion below fails if it stays at -1.
            // The expression branch does not use it.
            int attrib_id = StringUtils.checkInt(
                                                       req.getParameter("attrib_id"), -1);
            StringUtils.checkString(req.getParameter("attrib_name"), "?");
      
            // Database name of the dynamic rule type. It selects both the table rendered below and
            // the return logic printed into returnToParent.
            String editorType =  StringUtils.checkString(
                                                       req.getParameter("editor_type"), "-1"); // for the dynamic rule name
      
            String scriptlet = "";
      
            // Name of the parent window's form element that receives the expression.
            String form_element_handle = memberPath(StringUtils.checkString(
                                                       req.getParameter("form_element_handle"), ""));
      
          writeText(response, out,
                    "\n\n<form method=post name=\"",
                    block74Bytes);
      
          out.print(String.valueOf(formName));
          writeText(response, out,
                    "\" action='",
                    block75Bytes);
      
          // The form posts back to this same page's URL, which is how a validation submit comes
          // back here with doit set.
          out.print(String.valueOf(Tools.getURL(context, subMenu)));
          writeText(response, out,
                    "' onsubmit='return false;'>\n\n\n",
                    block76Bytes);
      
            // Expression editor: one table whose rows are rendered by DynamicRuleTable with the
            // catalog and the current script.
            if (DynamicRuleTypeEnum.EXPRESSION_ENUM.db.equals(editorType))
            {
      
                // Single-column table titled with the localized name of the expression rule type.
                TableBean dynamicRuleTableBean = new TableBean(null, context, subMenu, 
                                                     DynamicRuleTypeEnum.EXPRESSION_ENUM.
                                                     toString(context), 1, null, null);
             
                // Uses "[#s]" as the reference pattern and a table length of 20. The other spec
                // and origin arguments are null and the scriptlet is empty, so only the catalog
                // and the current script shape the table.
                StringBuffer htmlOut = DynamicRuleTable.getHTML(context,
                                                                expr_edit_form,
                                                                req,
                                                                scriptName,
                                                                20, // table length
                                                                ctg,
                                                                "[#s]",
                                                                null,
                                                                null,
                                                                DynamicRuleTypeEnum.getEnumFromDbName(editorType),
                                                                script,
                                                                scriptlet,
                                                                viewOnly,
                                                                bl);
                dynamicRuleTableBean.addRow(new String[]{htmlOut.toString()});     						    
      						    
                out.println(dynamicRuleTableBean.displayTable());
            }
          		else // not an expression...
            {
                // Only one of ctg1 and spec1 is set below, depending on whether the map's source
                // is a catalog or a spec; the other stays null when handed to DynamicRuleTable.
                ICatalog ctg1 = null; // either we have a catalog
                ISpec spec1 = null;     // or we have a spec at this point
                ISpec spec2;
                ICatalog ctg2;
                ISpecMap sm;
                if(-1 != specMapId) 
                {
                    // A stored map is used as it is, and its own type drives the second switch;
                    // the map_type parameter is ignored on this path.
                    sm = context.getCatalogMgr().getSpecMapById(specMapId);
                } 
                else 
                {
                    // No stored spec map: build one from the source and destination parameters
                    switch(SpecMapType.getEnumFromDbName(mapType).num)
                    {
                        case 0:
                        case 1:
                            // spec to spec
                            spec1 = context.getCatalogMgr().getSpecById(srcSpecId);
                            spec2 = context.getCatalogMgr().getSpecById(dstSpecId);
                            sm = context.getCatalogMgr().newSpecMap(mapType,
                                                             spec1,
                                                             spec2);
                            break;
                        case 2:
                            // spec to catalog
                    	    spec1 = context.getCatalogMgr().getSpecById(srcSpecId);
                            ctg2 = context.getCatalogMgr().getCatalogById(dstCtgId);
                            sm = context.getCatalogMgr().newSpecMap(mapType,
                                                             spec1,
                                                             ctg2);
                            break;
                        case 3:
                            // catalog to spec
                            ctg1 = context.getCatalogMgr().getCatalogById(srcCtgId);
                            spec2 = context.getCatalogMgr().getSpecById(dstSpecId);
                            sm = context.getCatalogMgr().newSpecMap(mapType,
                                                             ctg1,
                                                             spec2);
                            break;
                        case 4:
                            // catalog to catalog
                            ctg1 = context.getCatalogMgr().getCatalogById(srcCtgId);
                            ctg2 = context.getCatalogMgr().getCatalogById(dstCtgId);
                            sm = context.getCatalogMgr().newSpecMap(mapType,
                                                             ctg1,
                                                             ctg2);
                            break;
                        // Any other type number still yields a map, built over two new empty
                        // specs, so the code below always has a map object.
                        default:
                            // We need a spec map anyway, but we just create an empty one here...
                            spec1 = context.getCatalogMgr().newSpec();
                            IMutableSpec spec3 = context.getCatalogMgr().newSpec();
          					sm = context.getCatalogMgr().newSpecMap(mapType,
	           		                                         spec1,
	           		                                         spec3);
                            break;
                    }
                }
      
                // Stops the page when no map could be obtained or no destination attribute id was
                // given; the outer catch then writes the error output.
                Assertion.failIfNot(null != sm && -1 != attrib_id);
      
                // Find the destination spec of the map
                spec2 = null;
                // For spec destinations (0, 1 and 3) the destination spec comes from the map's
                // destination object. For catalog destinations (2 and 4) it is looked up from
                // attrib_id and the map's version id. Any other type leaves spec2 null, and the
                // assertion then fails.
                switch(sm.getMapType().num)
                {
                    case 0:
                    case 1:
                        spec1 = sm.getSrcObject().getSpec();
                        spec2 = sm.getDstObject().getSpec();
                        break;
                    case 2:
                        spec1 = sm.getSrcObject().getSpec();
                        ctg2 = (ICatalog) sm.getDstObject();
                        spec2 = context.getCatalogMgr().getSpecByNodeIdVersion(attrib_id, sm.getVersionId());
                        break;
                    case 3:
                        ctg1 = (ICatalog) sm.getSrcObject();
                        spec2 = sm.getDstObject().getSpec();
                        break;
                    case 4:
                        ctg1 = (ICatalog) sm.getSrcObject();
                        ctg2 = (ICatalog) sm.getDstObject();
                        spec2 = context.getCatalogMgr().getSpecByNodeIdVersion(attrib_id, sm.getVersionId());
                        break;
                    default:
                        break;
                }
      
                Assertion.failIfNot(null != spec2);
      
                // The destination attribute node; its path names the target in the scriptlet.
                INode destNode = spec2.getINode(attrib_id);
                Assertion.failIfNot(null != destNode);
      
                // HERE, build destination string....
                String destinationString = "";
                // Builds the destination reference with &quot; entities in place of double quotes.
                // Example: a node path "Spec/Price" gives the rule context name followed by
                // [&quot;Spec/Price&quot;].
                destinationString = ScriptContextEnum.SPECMAP_SCRIPT_DEST_ATTRIB_ENUM.db 
                                       + "[&quot;" 
                                       + destNode.getPath() 
                                       + "&quot;]";
      
                String originString="";
                // File-based map types read source values from itemValidatedAttrs, all other types
                // through item.getEntryAttrib. In both patterns #s stands for the source attribute
                // name.
                if (SpecMapType.FILE_SPEC_CATALOG_SPEC_MAP_ENUM.db.equals(sm.getType())
                    || SpecMapType.FILE_CATALOG_MAP_ENUM.db.equals(sm.getType())) {
                	originString = "itemValidatedAttrs[&quot;#s&quot;]";
                } else {
                	originString = "item.getEntryAttrib(&quot;#s&quot;)";
                }
      				
                TableBean dynamicRuleTableBean = new TableBean(null, context, subMenu, 
                                                               DynamicRuleTypeEnum.getEnumFromDbName(editorType).
                                                                   toString(context), 1, null, null);
            
                // Uses a maximum table length of 25. originString is given as both the catalog and
                // the spec origin pattern, the variable value is empty, and the destination string
                // goes in the scriptlet position.
                StringBuffer htmlOut = DynamicRuleTable.getHTML(context,
              												expr_edit_form,
              												req,
              												scriptName,
              												25, // maxtablelength
              												ctg1,
              												originString,
              												spec1,
              												originString,
              												DynamicRuleTypeEnum.getEnumFromDbName(editorType),
              												"", // var value
              												destinationString,
              												viewOnly,
              												bl);
                dynamicRuleTableBean.addRow(new String[]{htmlOut.toString()});     						    
      						    
                out.println(dynamicRuleTableBean.displayTable());
      
                // Writes every request parameter back as a hidden input, with the script under the
                // name "script", so a validation submit keeps the map and attribute parameters.
                out.println(getHiddenRequest(req,scriptName));
      
                // handle setting the parent's expression properly!!!
                if (! "validate_obm_expr".equals(doit)) {
                	// On a normal load, the script field is filled from the opener's element named
                	// by form_element_handle. It is skipped on validation so that the text just
                	// checked is not replaced by the opener's copy.
                	out.println("<script>document." + formName + "." + scriptName +
                          			".value = opener." + form_element_handle + ".value; </script>");
                }
        	} // else not an expression branch
      
          // The hidden expr_name and allow_save fields, which check_ fills before returning, are
          // written only when the page is not answering a validation request.
          if (! "validate_obm_expr".equals(doit)) {
              writeText(response, out,
                        "\n  <input type=hidden name=\"expr_name\" value=\"\">\n  <input type=hidden name=\"allow_save\" value=\"\">\n\n",
                        block77Bytes);
          
          }
          writeText(response, out,
                    "\n\n</form>\n\n\n<script language='JavaScript'>\n\nfunction isHere()\n{\n    if (opener == null || opener.closed)\n        return false;\n    return true;\n}\n\nfunction check_",
                    block78Bytes);
      
          out.print(String.valueOf(formName));
          writeText(response, out,
                    "()\n{\n    var f = document.",
                    block79Bytes);
      
          out.print(String.valueOf(formName));
          writeText(response, out,
                    ";\n    var doit = f.doit.value;\n\n    f.allow_save.value = \"",
                    block80Bytes);
      
          // The allow_save value is escaped because it lands inside a double-quoted JavaScript
          // string; it falls back to "n".
          out.print(String.valueOf(escapeAttribute(StringUtils.checkString(
                                                   req.getParameter("allow_save"), "n"))));
          writeText(response, out,
                    "\";\n\n    if (f.allow_save.value == \"y\")\n    {\n        f.expr_name.value = document.expression_name.expr_name.value;\n    }\n\n    var s = \"\";\n    s += checkText(f.",
                    block81Bytes);
      
          out.print(String.valueOf(scriptName));
          writeText(response, out,
                    ", \"current expression\");\n\n    if (s == \"\")\n    {\n        return true;\n    }\n    showFormError(s);\n    return false;\n}\n\n\nfunction return_expr()\n{\n    f = document.",
                    block82Bytes);
      
          out.print(String.valueOf(formName));
          writeText(response, out,
                    ";\n    var doit = f.doit.value;\n    if (check_",
                    block83Bytes);
      
          out.print(String.valueOf(formName));
          writeText(response, out,
                    "())\n        returnToParent(doit, f.",
                    block84Bytes);
      
          out.print(String.valueOf(scriptName));
          writeText(response, out,
                    ".value);\n}\n\nfunction check_expr()\n{\n    f = document.",
                    block85Bytes);
      
          out.print(String.valueOf(formName));
          // check_expr sets doit to "validate_obm_expr" and submits the form from script, which
          // bypasses the form's onsubmit="return false".
          writeText(response, out,
                    ";\n    f.doit.value = \"validate_obm_expr\";\n    f.submit();\n    return true;\n}\n\nfunction returnToParent(doit, expression)\n{\n    if (!isHere())\n        // i18n_begin by Rowan \n        //alert(WORKFLOW_INFO_SRC_WINDOW_CLOSED_OPERATION_CANCELED_JS);\n        alert(EXPRESSION_EDITOR.SRC_WINDOW_CLOSED_OPERATION_CANCELED_JS);\n        // i18n_end\n    else\n    {\n\n",
                    block86Bytes);
      

            // Now let's test the return value stuff...
            if (DynamicRuleTypeEnum.EXPRESSION_ENUM.db.equals(editorType))
            {
                // Expressions go back through opener.postRes, whose arguments depend on allow_save
                // and on whether the named-save form was used.
                writeText(response, out,
                          "\n        if (\"",
                          block87Bytes);
            
                // The same escaped allow_save value that was written into check_, compared here
                // inside returnToParent against "y".
                out.print(String.valueOf(escapeAttribute(StringUtils.checkString(req.getParameter("allow_save"), "n"))));
                writeText(response, out,
                          "\" != \"y\")\n            opener.postRes(doit, expression, baseItemType, \"\");\n        else\n        {\n            if (document.expression_name.clicked.value == \"y\")\n            {\n                if (document.expression_name.expr_name.value == \"\")\n                    // i18n_begin by Rowan\n                    //alert(CATEGORY_INFO_ENTER_NAME_FOR_EXPRESSION_JS);\n                    alert(EXPRESSION_EDITOR.ENTER_NAME_FOR_EXPRESSION_JS);      \n                    // i18n_end\n                else\n                    opener.postRes(doit, expression, \"yes\", document.expression_name.expr_name.value);\n            }\n            else\n                opener.postRes(doit, expression, \"no\", \"\");\n        }\n\n",
                          block88Bytes);
            }
            else
            {
                writeText(response, out,
                          "\n        ",
                          block89Bytes);
            
                // Example: handle "forms[0].rule" gives opener.forms[0].rule.value = expression;.
                // With an empty handle nothing is assigned and the window just closes.
                out.print(String.valueOf(("".equals(form_element_handle)) ? "" : "opener." + form_element_handle + ".value = expression;"));
                writeText(response, out,
                          "\n        self.close();\n",
                          block90Bytes);
            
            }
          writeText(response, out,
                    "\n    }\n}\n\n</script>\n\n",
                    block91Bytes);
      
      
          // Also show the "save with name" option if 'allow_save=y' has been set
            if (DynamicRuleTypeEnum.EXPRESSION_ENUM.db.equals(editorType) &&
                    StringUtils.checkString(req.getParameter("allow_save"), "n").equals("y")) 
                {
              // Named-save form, written only for expressions with allow_save "y". It has a
              // temporary-return button and a name field with the save button.
              writeText(response, out,
                        "\n\n<form method=post name=expression_name action=''\n      onsubmit='document.expression_name.clicked.value=\"y\"; return_expr(); document.expression_name.clicked.value=\"n\"; return false;'>\n\n<table>\n  <tr valign='bottom'>\n    <td colspan=2>",
                        block92Bytes);
          
              // Button that returns the expression without a name, by calling return_expr().
              out.print(String.valueOf(UtilBean.getSubmitButtonJS(context, 
                                     context.getMap(ResourceList.UTILS_MAP_TEMPORARY),
                                     "onclick='return_expr(); return false'", true)));
              writeText(response, out,
                        "</td>\n    <td><b><font size=+1>&nbsp;&nbsp;&nbsp;OR&nbsp;&nbsp;&nbsp;</font></b></td>\n    <td nowrap>\n      <b>Expression name:</b>\n      <input type=hidden name=\"clicked\" value=\"n\">\n      <input class=\"form\" type=text name=\"expr_name\" size=20 value='",
                        block93Bytes);
          
              // Pre-fills the name field with the escaped expr_name parameter; it sits inside a
              // single-quoted value attribute.
              out.print(String.valueOf(escapeAttribute(StringUtils.checkString(req.getParameter("expr_name"), ""))));
              writeText(response, out,
                        "'>\n    </td>\n    <td>\n      ",
                        block94Bytes);
          
              // Submit button of the expression_name form. Its submit runs the form's onsubmit,
              // which returns the expression with clicked set to "y".
              out.print(String.valueOf(UtilBean.getSubmitButton(context, context.getImage(ResourceList.COMMON_IMAGE_COMMIT_BUTTON), 
                             context.getMessage(ResourceList.CATEGORY_INFO_SAVE_WITH_NAME).toString(),
                             "expression_name", true, null)));
              writeText(response, out,
                        "\n    </td>\n  </tr>\n</table>\n\n</form>\n\n",
                        block95Bytes);
          
            }
            else 
            if (DynamicRuleTypeEnum.EXPRESSION_ENUM.db.equals(editorType))  
            {
                // Replaces the list that was passed to DynamicRuleTable with one holding only a
                // Done button that calls return_expr().
                bl = new ButtonList();
      
                bl.addButton(UtilBean.getSubmitButtonJS(context, 
                                 context.getMap(ResourceList.UTILS_MAP_DONE),
                                 context.getMessage(ResourceList.CATALOG_INFO_RETURN_TO_MAIN_WINDOW).toString(),
                                 "onclick='return_expr(); return false'", true, null));   
            
      
            } 
            else if (DynamicRuleTypeEnum.SCRIPTLET_ENUM.db.equals(editorType))
            {      
                // In view-only mode the buttons are added to the list that was passed to
                // DynamicRuleTable; otherwise a fresh list is used.
                if (!viewOnly)
          		  bl = new ButtonList();
      
                // The Done button validates first: check_expr submits the form, and postLoad on
                // the answering page returns the text only if the script is valid.
                bl.addButton(UtilBean.getSubmitButtonJS(context, 
                             context.getMap(ResourceList.UTILS_MAP_DONE),
                             context.getMessage(ResourceList.CATALOG_INFO_RETURN_TO_MAIN_WINDOW).toString(),
                             "onclick='check_expr(); return false'", true, null));   
            
      
                // Scriptlets also get a button to close the window
                bl.addButton(UtilBean.getSubmitButtonJS(context, 
                             context.getMap(ResourceList.COMMON_MAP_CLOSE_WINDOW),
                             context.getMessage(ResourceList.CATALOG_INFO_RETURN_TO_MAIN_WINDOW).toString(),
                             "onclick='self.close(); return false'", true, null));   
            
            }
          writeText(response, out,
                    "\n\n",
                    block96Bytes);
      
          // Prints the button list that applies to this editor type; for other types it is the
          // list given to DynamicRuleTable.
          out.print(String.valueOf(bl));
          writeText(response, out,
                    "\n\n</body>\n",
                    block97Bytes);
      
      
          writeText(response, out,
                    "\n",
                    block98Bytes);
      
          writeText(response, out,
                    "\n",
                    block99Bytes);
      
          writeText(response, out,
                    "\n",
                    block100Bytes);
      
          writeText(response, out,
                    "\n\n",
                    block101Bytes);
      
          writeText(response, out,
                    "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n",
                    block102Bytes);
      
            try {
              timer.stop();
              // Appends the server time in milliseconds to the sPerformance value built by
              // block102 in the browser.
              out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
              AustinPerformance.update(subMenu, timer.getDiff());
            } catch ( Throwable _e ){
              // A timing failure is only printed, so the rest of the page still gets written.
              _e.printStackTrace();
            }
          writeText(response, out,
                    "\n// alert(sPerformance);\n</script>\n\n  </body>\n</html>\n",
                    block103Bytes);
      
          writeText(response, out,
                    "\n",
                    block104Bytes);
      
          writeText(response, out,
                    "\n",
                    block105Bytes);
      
          writeText(response, out,
                    "\n",
                    block106Bytes);
      
          writeText(response, out,
                    "\n",
                    block107Bytes);
      
          writeText(response, out,
                    "\n",
                    block108Bytes);
      
          writeText(response, out,
                    "\n",
                    block109Bytes);
      
          writeText(response, out,
                    "\n",
                    block110Bytes);
      
          writeText(response, out,
                    "\n",
                    block111Bytes);
      
          writeText(response, out,
                    "\n",
                    block112Bytes);
      
          writeText(response, out,
                    "\n",
                    block113Bytes);
      
          writeText(response, out,
                    "\n",
                    block114Bytes);
      
          writeText(response, out,
                    "\n\n",
                    block115Bytes);
      
          writeText(response, out,
                    "\n",
                    block116Bytes);
        }
        catch (Throwable e)
        {
            // Send the user to the static error page in the user's locale
            String locale = StringUtils.checkString(context.getSecurityContext()
                    .getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
            // Default error output: a script that sends the top window to the static error page,
            // carrying the user's locale setting as a parameter.
            String errorOutput = "<script language=\"JavaScript\">\ntop.document.location.href = \""
                    + Tools.getURL(context, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale="
                    + locale + "\"\n" + "</script>\n";
            try
            {
                if (!(e instanceof AustinException))
                {
                    // Only exceptions that are not AustinExceptions are logged here.
                    Logger.getLogger("jsp.footer").error("Not an AustinException", e);
                }
                // With exception_visible set to "true" and an Austin context, the stack trace is
                // shown through UtilBean.showError instead of the redirect.
                if ("true".equals(Configuration.getValue("exception_visible", "")) && context.isAustin())
                {
                    CharArrayWriter charWriter = new CharArrayWriter(1000);
                    PrintWriter printWriter = new PrintWriter(charWriter);
                    e.printStackTrace(printWriter);
                    errorOutput = UtilBean.showError(context, charWriter.toString());
                    printWriter.close();
                }
            }
            catch (Throwable e1)
            {}
            finally
            {
                // Printed even if building the stack trace output failed, since failures in the
                // block above are caught and ignored.
                out.println(errorOutput);
            }
        }
        finally
        {
            try
            {
                // Cleans up the database context before the performance entry is closed;
                // useTransaction then opens the work for the profile dump and the commit below.
                context.getDBContext().cleanUp();
                context.getPerfLog().end("Page::" + context.getPageURL(subMenu));
                context.getDBContext().useTransaction();
                // Writes the collected performance profile and returns its id, which the popup
                // link below points to.
                int profileId = context.getPerfLog().dump();
                try
                {
                    // The profile link is shown only when the session has a PERF_POPUP entry.
                    if (context.getSessionContext().getFromSession("PERF_POPUP") != null && validUser)
                    {
                        String profileURL = Tools.getURL(context, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)
                                + "?profile_id=" + profileId;
                        String profileButton = UtilBean.getSubmitButtonJS(context,
                                "<b><u> Page Profile </u></b>",
                                "onClick=\"openTrigoPopupWin('" + profileURL + "'); return false;\"", false, null);
                        out.println(UtilBean.showResult(context,
                                "Profile info for " + profileId + " ready at " + profileButton));
                    }
                }
                catch (Throwable e)
                {
                    Logger.getLogger("jsp.footer").error("Could not display popup", e);
                }
                // Commits the profile work; any failure above leads to a rollback, and the
                // database context is cleaned up in both cases.
                context.getDBContext().commit();
            }
            catch (Throwable e)
            {
                context.getDBContext().rollback();
                e.printStackTrace();
                Logger.getLogger("jsp.footer").error("Performance: rollback", e);
            }
            finally
            {
                context.getDBContext().cleanUp();
            }
            // Pairs with FuzaoThread.registerJSP at the start of the inner try.
            FuzaoThread.unregisterThread();
        }

        // Forward to the requested page, appending the forward parameters
        if (null != context && null != context.getGUIContext() && context.getGUIContext().isJSPForwardSet())
        {
            // Builds the query string from the forward parameters in the map's iteration order.
            // Example: {a=1, b=2} gives "?a=1&b=2", or "?b=2&a=1" depending on the HashMap.
            StringBuffer params = new StringBuffer("");
            HashMap forwardParams = context.getGUIContext().getJSPForwardParams();
            if (null != forwardParams && forwardParams.size() > 0)
            {
                int count = 0;
                for (Map.Entry entry : (Set<Map.Entry>) forwardParams.entrySet())
                {
                    String key = (String) entry.getKey();
                    String value = (String) entry.getValue();
                    if (count == 0)
                    {
                        params.append("?" + key + "=" + value);
                    }
                    else
                    {
                        params.append("&" + key + "=" + value);
                    }
                    count++;
                }
            }
            // Re-reads the UTF-8 bytes of the parameters as ISO8859-1, so each byte becomes one
            // char; a two-byte character therefore appears as two chars in the forward URL.
            String forwardURL = context.getGUIContext().getJSPForwardURL()
                    + new String(params.toString().getBytes("UTF-8"), "ISO8859-1");
            // Cleared before forwarding so that the target page and later requests do not repeat
            // this forward.
            context.getGUIContext().setJSPForwardURL(null);
            // Drops the page output still in the buffer; the target page then renders the whole
            // response.
            out.clear();
            pageContext.forward(forwardURL);
            return;
        }

      writeText(response, out,
                "\n",
                block117Bytes);
      
      writeText(response, out,
                "\n",
                block118Bytes);
      
      // Closing markup, written only when no forward was pending.
      writeText(response, out,
                "\n</html>\n\n",
                block119Bytes);
      
    }
    catch (Throwable t)
    {
        // Pops every body writer pushed during the page until the writer saved at the start is
        // current again.
        while ((out != null) && (out != _jspx_out))
        {
            // handlePageException then receives the exception with the page's own writer restored.
            out = pageContext.popBody();
        }
        ((PageContextImpl)pageContext).handlePageException(t);
    }
}
        
}
