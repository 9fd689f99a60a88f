/*
 * Serves a popup page that shows, checks and stores one dynamic rule (validation, value, default
 * value, string enumeration or non-persisted attribute rule) on a node of the spec kept in the
 * session. _jspService writes fixed markup blocks through _writeText, gets or creates the session
 * context, and forwards to the login page when the security context is invalid. It then reads the
 * action, node path, rule type and rule text from the request. A save runs checkRuleValidity
 * before the text is stored on the node, while edit and view load the stored text instead. The
 * editor table, hidden form fields and a timing script follow, and a finally block closes the
 * database context and the performance log. At the end, a forward URL left in the GUI context is
 * followed with its parameters appended.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.DynamicRuleTypeEnum;
import com.ibm.ccd.common.enums.gen.SchemaFacetEnum;
import com.ibm.ccd.common.enums.gen.ScriptContextEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.interpreter.engine.Script;
import com.ibm.ccd.common.interpreter.engine.ScriptCache;
import com.ibm.ccd.common.interpreter.engine.ScriptError;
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
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.view.DynamicRuleTable;
import com.ibm.ccd.common.web.webobjects.Form;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.element.interfaces.IMutableNode;
import com.ibm.ccd.element.interfaces.IMutableSpec;
import com.ibm.ccd.element.interfaces.INode;
import com.ibm.ccd.element.interfaces.ISpecView;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

/**
 * <p>
 * This JSP allows users to view and edit the dynamic rules of
 * an attribute.
 *
 */

public final class __validation_rule_editor extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


 /**
  * Page identifier for this editor, used for the title, the access checks, the performance log key
  * and the page URL that is registered for the thread.
  */
 static int subMenu = com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_VALIDATION_RULE_EDITOR;
  static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_content/validation_rule_editor.jsp#1 $";
  static final String cvsTagName = "$Name:  $";
  /**
   * Validates rule has correct syntax and is within max attribute value length range.
   *
   * @param ruleSource string representation of value rule or validation rule
   */
  private String checkRuleValidity(AustinContext ctx, String ruleSource, INode node)
     throws UnsupportedEncodingException {
     // Check the length of the source.
     //
     boolean withinDBLimit = true;

     try {
        final String encoding = "UTF-8";
        byte ruleSourceInBytes[];
        // Measures the rule in UTF-8 bytes rather than characters, so a rule of 1500 two-byte
        // characters is 3000 bytes and passes, while 1501 such characters fail.
        ruleSourceInBytes = ruleSource.getBytes(encoding);
        // The limit is inclusive: exactly 3000 bytes still counts as within the limit.
        if (ruleSourceInBytes.length > 3000) {
           withinDBLimit = false;
        }
     } catch (UnsupportedEncodingException ex) {
        // If the length can't be checked, don't allow the value to be saved.
        //
        withinDBLimit = false;
     }

     // The script is compiled only after the length passes, so an over-long rule gets the length
     // message and never a syntax message.
     if (withinDBLimit) {
        // Ensure the rule is syntactically correct, compiles without errors.
        //
        ArrayList errorList = new ArrayList();

        // Compiling through the script cache as a validation rule fills errorList. Only a thrown
        // AustinException is treated as failure; a normal return leads to the null result that
        // means valid.
        try {
           ScriptCache.getInstance().getScriptFromNode(ctx, ruleSource,
              errorList, node, Script.NodeScriptType.VALIDATION_RULE, false);

        } catch (AustinException ex) {
           // Joins the collected errors with newline separators and no trailing newline, so errors
           // e1 and e2 become "e1\ne2" and a single error has no separator.
           String errorText = "";
           ScriptError[] errors =
              (ScriptError[]) errorList.toArray(new ScriptError[0]);
           for (int i = 0; i < errors.length; i++) {
              if (i>0) {
                 errorText = errorText + "\n";
              }
              errorText = errorText + errors[i];
           }
           // Wraps the joined error text in the localized syntax-error message that the caller
           // shows above the editor.
           return ctx.getMessage(ResourceList.INTERPRETER_ERROR_SYNTAX_ERROR,
              new Object[]{errorText});
        }
        // Null is the success signal; the save branch stores the rule only when it gets null.
        return null;
     }
     // value must be longer than db limit
     return ctx.getMessage(ResourceList.GENERIC_ERROR_VALUE_LONGER_THAN_DB_LIMIT,
        new Object[]{String.valueOf(3000)});
  }

  /**
   * Encodes ASCII characters that could end an unquoted attribute value or start markup.
   */
  private static String encodeForHTML(String value) {
     // Every character is examined, so output length grows with each replaced character while
     // non-ASCII text is copied unchanged.
     StringBuffer buf = new StringBuffer();
     for (int i = 0; i < value.length(); i++) {
        char c = value.charAt(i);
        // Only characters below 128 are candidates. Letters, digits and the four characters "/_-."
        // are copied, and every other ASCII character, including quotes, angle brackets, equals
        // sign and control characters, is escaped.
        if (c < 128 && !Character.isLetterOrDigit(c) && "/_-.".indexOf(c) < 0) {
           // Writes a decimal numeric reference from the char's code, so '<' (60) becomes "&#60;"
           // and '"' (34) becomes "&#34;".
           buf.append("&#").append((int) c).append(';');
        } else {
           buf.append(c);
        }
     }
     return buf.toString();
  }

    /**
     * Reports whether the page source or any of the five fragments it includes is stale for the
     * container's checker, so the container can reload the page. The first stale resource ends the
     * check with true.
     */
    public boolean _isStale() {
          // The servlet context obtained here is also the container's stale checker, so it is cast
          // to that type.
          weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
          java.io.InputStream classStream = null;
          long lastModified = 0L;
          if (checker.isResourceStale("/ccd_content/validation_rule_editor.jsp",
                                      1191433280000L,
                                      "8.1.2.0",
                                      "America/Los_Angeles"))
             return true;
          if (checker.isResourceStale("/utils/login.jsp.include",
                                      1191433314000L,
                                      "8.1.2.0",
                                      "America/Los_Angeles"))
             return true;
          if (checker.isResourceStale("/utils/header-popup.jsp.include",
                                      1191433314000L,
                                      "8.1.2.0",
                                      "America/Los_Angeles"))
             return true;
          if (checker.isResourceStale("/utils/menus.jsp.include",
                                      1191433314000L,
                                      "8.1.2.0",
                                      "America/Los_Angeles"))
             return true;
          if (checker.isResourceStale("/utils/footer-popup.jsp.include",
                                      1191433314000L,
                                      "8.1.2.0",
                                      "America/Los_Angeles"))
             return true;
          if (checker.isResourceStale("/utils/login_footer.jsp.include",
                                      1191433314000L,
                                      "8.1.2.0",
                                      "America/Los_Angeles"))
             return true;
          // False only when none of the six resources reported a change.
          return false;
    }

    /**
     * Static form of the same check, taking the checker as an argument. Its resource list and
     * timestamps must stay in step with the instance method whenever an include is added or
     * removed.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
          java.io.InputStream classStream = null;
          long lastModified = 0L;
          if (checker.isResourceStale("/ccd_content/validation_rule_editor.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles"))
             return true;
          if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
             return true;
          if (checker.isResourceStale("/utils/header-popup.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
             return true;
          if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
             return true;
          if (checker.isResourceStale("/utils/footer-popup.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
             return true;
          if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
             return true;
          return false;
    }

    /**
     * Writes one fixed markup block, using the pre-encoded bytes when that path is enabled and the
     * response still uses a Latin-1 style encoding. Otherwise it prints the string so the writer
     * encodes it for the response charset.
     */
    private static void _writeText(javax.servlet.ServletResponse resp, javax.servlet.jsp.JspWriter out, java.lang.String str, byte[] bytes) throws java.io.IOException {
       // The bytes are only valid for the encoding they were built with, so the byte path also
       // requires that the response encoding has not moved away from that family.
       if( _WL_ENCODED_BYTES_OK && !_hasEncodingChanged(resp)) {
          ((weblogic.servlet.jsp.ByteWriter)out).write(bytes, str);
       } else {
          // Fallback used after an encoding failure in _getBytes or when the response charset
          // differs, for example UTF-8.
          out.print(str);
       }
    }

    /**
     * Returns false for the four names treated as matching the pre-encoded bytes. Any other value,
     * including a null encoding, falls to the second branch and yields true.
     */
    private static boolean _hasEncodingChanged(javax.servlet.ServletResponse resp) {
       String servletEnc = resp.getCharacterEncoding();
       if( "ISO-8859-1".equals(servletEnc)
           || "Cp1252".equals(servletEnc)
           || "ISO8859_1".equals(servletEnc)
           || "ASCII".equals(servletEnc)
         ) {
           return false;
       } else {
           return !"ISO8859_1".equals(servletEnc);
       }
    }

    /**
     * Builds the byte form of a block once, at class load. If the encoding is unavailable, it
     * turns the byte path off for all writes and returns null.
     */
    private static byte[] _getBytes(String str) {
       try {
          return str.getBytes(_WL_ORIGINAL_ENCODING);
       } catch(java.io.UnsupportedEncodingException e) {
          _WL_ENCODED_BYTES_OK = false;
       }
       return null;
    }

  /**
   * Declared before the block byte arrays, so its initializer runs first; a false set by _getBytes
   * during their initialization is therefore not overwritten.
   */
  private static boolean _WL_ENCODED_BYTES_OK = true;
  /**
   * Encoding used to pre-build the block bytes; it must be one of the names _hasEncodingChanged
   * accepts or the byte path will never be used.
   */
  private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";

  /**
   * Each fixed block is kept both as a string and as its pre-encoded bytes, and _jspService passes
   * both to _writeText, which picks one at run time.
   */
  private static final java.lang.String  _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n";
  private static final byte[]  _wl_block0Bytes =  _getBytes(_wl_block0);

  private static final java.lang.String  _wl_block1 ="\n";
  private static final byte[]  _wl_block1Bytes =  _getBytes(_wl_block1);

  private static final java.lang.String  _wl_block2 ="\n";
  private static final byte[]  _wl_block2Bytes =  _getBytes(_wl_block2);

  private static final java.lang.String  _wl_block3 ="\n";
  private static final byte[]  _wl_block3Bytes =  _getBytes(_wl_block3);

  private static final java.lang.String  _wl_block4 ="\n";
  private static final byte[]  _wl_block4Bytes =  _getBytes(_wl_block4);

  private static final java.lang.String  _wl_block5 ="\n";
  private static final byte[]  _wl_block5Bytes =  _getBytes(_wl_block5);

  private static final java.lang.String  _wl_block6 ="\n";
  private static final byte[]  _wl_block6Bytes =  _getBytes(_wl_block6);

  private static final java.lang.String  _wl_block7 ="\n";
  private static final byte[]  _wl_block7Bytes =  _getBytes(_wl_block7);

  private static final java.lang.String  _wl_block8 ="\n";
  private static final byte[]  _wl_block8Bytes =  _getBytes(_wl_block8);

  private static final java.lang.String  _wl_block9 ="\n";
  private static final byte[]  _wl_block9Bytes =  _getBytes(_wl_block9);

  private static final java.lang.String  _wl_block10 ="\n";
  private static final byte[]  _wl_block10Bytes =  _getBytes(_wl_block10);

  private static final java.lang.String  _wl_block11 ="\n";
  private static final byte[]  _wl_block11Bytes =  _getBytes(_wl_block11);

  private static final java.lang.String  _wl_block12 ="\n";
  private static final byte[]  _wl_block12Bytes =  _getBytes(_wl_block12);

  private static final java.lang.String  _wl_block13 ="\n";
  private static final byte[]  _wl_block13Bytes =  _getBytes(_wl_block13);

  private static final java.lang.String  _wl_block14 ="\n";
  private static final byte[]  _wl_block14Bytes =  _getBytes(_wl_block14);

  private static final java.lang.String  _wl_block15 ="\n";
  private static final byte[]  _wl_block15Bytes =  _getBytes(_wl_block15);

  private static final java.lang.String  _wl_block16 ="\n";
  private static final byte[]  _wl_block16Bytes =  _getBytes(_wl_block16);

  private static final java.lang.String  _wl_block17 ="\n";
  private static final byte[]  _wl_block17Bytes =  _getBytes(_wl_block17);

  private static final java.lang.String  _wl_block18 ="\n\n";
  private static final byte[]  _wl_block18Bytes =  _getBytes(_wl_block18);

  private static final java.lang.String  _wl_block19 ="\n";
  private static final byte[]  _wl_block19Bytes =  _getBytes(_wl_block19);

  private static final java.lang.String  _wl_block20 ="\n";
  private static final byte[]  _wl_block20Bytes =  _getBytes(_wl_block20);

  private static final java.lang.String  _wl_block21 ="\n\n";
  private static final byte[]  _wl_block21Bytes =  _getBytes(_wl_block21);

  private static final java.lang.String  _wl_block22 ="\n\n";
  private static final byte[]  _wl_block22Bytes =  _getBytes(_wl_block22);

  private static final java.lang.String  _wl_block23 ="\n\n";
  private static final byte[]  _wl_block23Bytes =  _getBytes(_wl_block23);

  private static final java.lang.String  _wl_block24 ="\n";
  private static final byte[]  _wl_block24Bytes =  _getBytes(_wl_block24);

  private static final java.lang.String  _wl_block25 ="\n\n";
  private static final byte[]  _wl_block25Bytes =  _getBytes(_wl_block25);

  private static final java.lang.String  _wl_block26 ="\n";
  private static final byte[]  _wl_block26Bytes =  _getBytes(_wl_block26);

  private static final java.lang.String  _wl_block27 ="\n";
  private static final byte[]  _wl_block27Bytes =  _getBytes(_wl_block27);

  private static final java.lang.String  _wl_block28 ="\n";
  private static final byte[]  _wl_block28Bytes =  _getBytes(_wl_block28);

  private static final java.lang.String  _wl_block29 ="\n";
  private static final byte[]  _wl_block29Bytes =  _getBytes(_wl_block29);

  private static final java.lang.String  _wl_block30 ="\n";
  private static final byte[]  _wl_block30Bytes =  _getBytes(_wl_block30);

  private static final java.lang.String  _wl_block31 ="\n";
  private static final byte[]  _wl_block31Bytes =  _getBytes(_wl_block31);

  private static final java.lang.String  _wl_block32 ="\n";
  private static final byte[]  _wl_block32Bytes =  _getBytes(_wl_block32);

  private static final java.lang.String  _wl_block33 ="\n";
  private static final byte[]  _wl_block33Bytes =  _getBytes(_wl_block33);

  private static final java.lang.String  _wl_block34 ="\n\n";
  private static final byte[]  _wl_block34Bytes =  _getBytes(_wl_block34);

  private static final java.lang.String  _wl_block35 ="\n\n";
  private static final byte[]  _wl_block35Bytes =  _getBytes(_wl_block35);

  private static final java.lang.String  _wl_block36 ="\n\n\n";
  private static final byte[]  _wl_block36Bytes =  _getBytes(_wl_block36);

  /**
   * Opening of the first html tag; the bidi right-to-left attribute block may be written between
   * this block and the closing bracket.
   */
  private static final java.lang.String  _wl_block37 ="\n<html ";
  private static final byte[]  _wl_block37Bytes =  _getBytes(_wl_block37);

  private static final java.lang.String  _wl_block38 =" dir=\"RTL\" ";
  private static final byte[]  _wl_block38Bytes =  _getBytes(_wl_block38);

  private static final java.lang.String  _wl_block39 =">\n";
  private static final byte[]  _wl_block39Bytes =  _getBytes(_wl_block39);

  private static final java.lang.String  _wl_block40 ="\n";
  private static final byte[]  _wl_block40Bytes =  _getBytes(_wl_block40);

  private static final java.lang.String  _wl_block41 ="\n";
  private static final byte[]  _wl_block41Bytes =  _getBytes(_wl_block41);

  private static final java.lang.String  _wl_block42 ="\n\n";
  private static final byte[]  _wl_block42Bytes =  _getBytes(_wl_block42);

  private static final java.lang.String  _wl_block43 ="\n";
  private static final byte[]  _wl_block43Bytes =  _getBytes(_wl_block43);

  private static final java.lang.String  _wl_block44 ="\n";
  private static final byte[]  _wl_block44Bytes =  _getBytes(_wl_block44);

  private static final java.lang.String  _wl_block45 ="\n";
  private static final byte[]  _wl_block45Bytes =  _getBytes(_wl_block45);

  private static final java.lang.String  _wl_block46 ="\n";
  private static final byte[]  _wl_block46Bytes =  _getBytes(_wl_block46);

  private static final java.lang.String  _wl_block47 ="\n";
  private static final byte[]  _wl_block47Bytes =  _getBytes(_wl_block47);

  private static final java.lang.String  _wl_block48 ="\n";
  private static final byte[]  _wl_block48Bytes =  _getBytes(_wl_block48);

  private static final java.lang.String  _wl_block49 ="\n";
  private static final byte[]  _wl_block49Bytes =  _getBytes(_wl_block49);

  private static final java.lang.String  _wl_block50 ="\n\n";
  private static final byte[]  _wl_block50Bytes =  _getBytes(_wl_block50);

  private static final java.lang.String  _wl_block51 ="\n";
  private static final byte[]  _wl_block51Bytes =  _getBytes(_wl_block51);

  private static final java.lang.String  _wl_block52 ="\n\n";
  private static final byte[]  _wl_block52Bytes =  _getBytes(_wl_block52);

  /**
   * Ends inside a JavaScript string literal in the middle of a table cell tag, so the optional
   * font attribute printed next lands inside that tag.
   */
  private static final java.lang.String  _wl_block53 ="\n\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\n<script src=\"/js/ignore_length_check.jsp\"></script>\n\n<script>\nvar initialTime = (new Date()).valueOf();\n\n// i18n_begin by jdoe, 2004-07-12\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    var display='<table><tr><td nowrap ";
  private static final byte[]  _wl_block53Bytes =  _getBytes(_wl_block53);

  /**
   * Continues the same JavaScript string and closes the popup script; it must directly follow the
   * font attribute output to keep the markup well formed.
   */
  private static final java.lang.String  _wl_block54 ="  style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt ; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n    display+=obj.options[obj.selectedIndex].text;\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n\n//i18n_end\n</script>\n";
  private static final byte[]  _wl_block54Bytes =  _getBytes(_wl_block54);

  /**
   * Second html opening, written after any language change so its right-to-left choice uses the
   * updated locale.
   */
  private static final java.lang.String  _wl_block55 ="\n\n<html ";
  private static final byte[]  _wl_block55Bytes =  _getBytes(_wl_block55);

  private static final java.lang.String  _wl_block56 =" dir=\"RTL\" ";
  private static final byte[]  _wl_block56Bytes =  _getBytes(_wl_block56);

  private static final java.lang.String  _wl_block57 =">\n<head>\n<title>";
  private static final byte[]  _wl_block57Bytes =  _getBytes(_wl_block57);

  private static final java.lang.String  _wl_block58 ="</title>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private static final byte[]  _wl_block58Bytes =  _getBytes(_wl_block58);

  private static final java.lang.String  _wl_block59 ="\">\n";
  private static final byte[]  _wl_block59Bytes =  _getBytes(_wl_block59);

  private static final java.lang.String  _wl_block60 ="\n<script src=\"/js/tools.js\"></script>\n";
  private static final byte[]  _wl_block60Bytes =  _getBytes(_wl_block60);

  private static final java.lang.String  _wl_block61 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  private static final byte[]  _wl_block61Bytes =  _getBytes(_wl_block61);

  private static final java.lang.String  _wl_block62 ="\n";
  private static final byte[]  _wl_block62Bytes =  _getBytes(_wl_block62);

  private static final java.lang.String  _wl_block63 ="\n";
  private static final byte[]  _wl_block63Bytes =  _getBytes(_wl_block63);

  private static final java.lang.String  _wl_block64 ="\n\n\n\n</head>\n<!-- body bgcolor=\"#FFFFFF\" onload='doInitialStuff()' oncontextmenu=\"showCopyPasteContextMenu()\" -->\n<body bgcolor=\"#FFFFFF\" onload='doInitialStuff()'>\n\n\n<script language=\"JavaScript\">\n    setLastPostTime();\n    var pagectx = new Object();\n</script>\n\n\n\n";
  private static final byte[]  _wl_block64Bytes =  _getBytes(_wl_block64);

  private static final java.lang.String  _wl_block65 ="\n";
  private static final byte[]  _wl_block65Bytes =  _getBytes(_wl_block65);

  private static final java.lang.String  _wl_block66 ="\n\n";
  private static final byte[]  _wl_block66Bytes =  _getBytes(_wl_block66);

  /**
   * Form opening; the form name is printed between this block and the next, and the save button
   * script addresses the form by that name.
   */
  private static final java.lang.String  _wl_block67 ="\n\n<form name=\"";
  private static final byte[]  _wl_block67Bytes =  _getBytes(_wl_block67);

  /**
   * Returning false from onsubmit stops implicit submission, for example by pressing Enter, so
   * only the Save button's script call posts the form.
   */
  private static final java.lang.String  _wl_block68 ="\" method=post onsubmit='return false;'>\n\n";
  private static final byte[]  _wl_block68Bytes =  _getBytes(_wl_block68);

  private static final java.lang.String  _wl_block69 ="\n\n";
  private static final byte[]  _wl_block69Bytes =  _getBytes(_wl_block69);

  /**
   * Fixed action=save means every post of this form is handled as a save; the node path is printed
   * right after, inside an unquoted attribute.
   */
  private static final java.lang.String  _wl_block70 ="\n  <input type=hidden name=action value=save>\n  <input type=hidden name=nodepath value=";
  private static final byte[]  _wl_block70Bytes =  _getBytes(_wl_block70);

  /**
   * The rule type's database name follows this block, also as an unquoted attribute value.
   */
  private static final java.lang.String  _wl_block71 =">\n  <input type=hidden name=type value=";
  private static final byte[]  _wl_block71Bytes =  _getBytes(_wl_block71);

  private static final java.lang.String  _wl_block72 =">\n</form>\n\n<p>\n\n\n\n";
  private static final byte[]  _wl_block72Bytes =  _getBytes(_wl_block72);

  private static final java.lang.String  _wl_block73 ="\n\n";
  private static final byte[]  _wl_block73Bytes =  _getBytes(_wl_block73);

  private static final java.lang.String  _wl_block74 ="\n";
  private static final byte[]  _wl_block74Bytes =  _getBytes(_wl_block74);

  private static final java.lang.String  _wl_block75 ="\n";
  private static final byte[]  _wl_block75Bytes =  _getBytes(_wl_block75);

  private static final java.lang.String  _wl_block76 ="\n";
  private static final byte[]  _wl_block76Bytes =  _getBytes(_wl_block76);

  private static final java.lang.String  _wl_block77 ="\n\n";
  private static final byte[]  _wl_block77Bytes =  _getBytes(_wl_block77);

  /**
   * Opens the timing script; the server-side timing line is printed between this block and the
   * closing block.
   */
  private static final java.lang.String  _wl_block78 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private static final byte[]  _wl_block78Bytes =  _getBytes(_wl_block78);

  private static final java.lang.String  _wl_block79 ="\n// alert(sPerformance);\n</script>\n\n  </body>\n</html>\n";
  private static final byte[]  _wl_block79Bytes =  _getBytes(_wl_block79);

  private static final java.lang.String  _wl_block80 ="\n";
  private static final byte[]  _wl_block80Bytes =  _getBytes(_wl_block80);

  private static final java.lang.String  _wl_block81 ="\n";
  private static final byte[]  _wl_block81Bytes =  _getBytes(_wl_block81);

  private static final java.lang.String  _wl_block82 ="\n";
  private static final byte[]  _wl_block82Bytes =  _getBytes(_wl_block82);

  private static final java.lang.String  _wl_block83 ="\n";
  private static final byte[]  _wl_block83Bytes =  _getBytes(_wl_block83);

  private static final java.lang.String  _wl_block84 ="\n";
  private static final byte[]  _wl_block84Bytes =  _getBytes(_wl_block84);

  private static final java.lang.String  _wl_block85 ="\n";
  private static final byte[]  _wl_block85Bytes =  _getBytes(_wl_block85);

  private static final java.lang.String  _wl_block86 ="\n";
  private static final byte[]  _wl_block86Bytes =  _getBytes(_wl_block86);

  private static final java.lang.String  _wl_block87 ="\n";
  private static final byte[]  _wl_block87Bytes =  _getBytes(_wl_block87);

  private static final java.lang.String  _wl_block88 ="\n";
  private static final byte[]  _wl_block88Bytes =  _getBytes(_wl_block88);

  private static final java.lang.String  _wl_block89 ="\n";
  private static final byte[]  _wl_block89Bytes =  _getBytes(_wl_block89);

  private static final java.lang.String  _wl_block90 ="\n";
  private static final byte[]  _wl_block90Bytes =  _getBytes(_wl_block90);

  private static final java.lang.String  _wl_block91 ="\n\n";
  private static final byte[]  _wl_block91Bytes =  _getBytes(_wl_block91);

  private static final java.lang.String  _wl_block92 ="\n";
  private static final byte[]  _wl_block92Bytes =  _getBytes(_wl_block92);

  private static final java.lang.String  _wl_block93 ="\n";
  private static final byte[]  _wl_block93Bytes =  _getBytes(_wl_block93);

  private static final java.lang.String  _wl_block94 ="\n";
  private static final byte[]  _wl_block94Bytes =  _getBytes(_wl_block94);

  private static final java.lang.String  _wl_block95 ="\n";
  private static final byte[]  _wl_block95Bytes =  _getBytes(_wl_block95);


/**
 * Renders the page for one request, with login, access, save, edit and view handling, and cleanup
 * and an optional forward at the end.
 */
public void _jspService(HttpServletRequest req, HttpServletResponse response)
        throws java.io.IOException, ServletException
 {

    getServletConfig().getServletContext();
    Object page = (Object)this;
    // Requests a session, an 8192-character buffer and auto flush; the later out.clear() and
    // forward calls work only while nothing has been flushed to the client.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, req, response,
         null, true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Kept so the outer error handler can pop nested body writers back to the page's own writer.
    JspWriter _originalOut = out;
    // Creates the session if none exists, because the context object below is stored there.
    HttpSession session = req.getSession(true);

    try {

_writeText(response, out, "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n",_wl_block0Bytes);


_writeText(response, out, "\n",_wl_block1Bytes);


_writeText(response, out, "\n",_wl_block2Bytes);


_writeText(response, out, "\n",_wl_block3Bytes);


_writeText(response, out, "\n",_wl_block4Bytes);


_writeText(response, out, "\n",_wl_block5Bytes);


_writeText(response, out, "\n",_wl_block6Bytes);


_writeText(response, out, "\n",_wl_block7Bytes);


_writeText(response, out, "\n",_wl_block8Bytes);


_writeText(response, out, "\n",_wl_block9Bytes);


_writeText(response, out, "\n",_wl_block10Bytes);


_writeText(response, out, "\n",_wl_block11Bytes);


_writeText(response, out, "\n",_wl_block12Bytes);


_writeText(response, out, "\n",_wl_block13Bytes);


_writeText(response, out, "\n",_wl_block14Bytes);


_writeText(response, out, "\n",_wl_block15Bytes);


_writeText(response, out, "\n",_wl_block16Bytes);


_writeText(response, out, "\n",_wl_block17Bytes);


_writeText(response, out, "\n\n",_wl_block18Bytes);


_writeText(response, out, "\n",_wl_block19Bytes);


_writeText(response, out, "\n",_wl_block20Bytes);


_writeText(response, out, "\n\n",_wl_block21Bytes);


_writeText(response, out, "\n\n",_wl_block22Bytes);


_writeText(response, out, "\n\n",_wl_block23Bytes);


_writeText(response, out, "\n",_wl_block24Bytes);


_writeText(response, out, "\n\n",_wl_block25Bytes);


_writeText(response, out, "\n",_wl_block26Bytes);


_writeText(response, out, "\n",_wl_block27Bytes);


_writeText(response, out, "\n",_wl_block28Bytes);


_writeText(response, out, "\n",_wl_block29Bytes);


_writeText(response, out, "\n",_wl_block30Bytes);


_writeText(response, out, "\n",_wl_block31Bytes);


_writeText(response, out, "\n",_wl_block32Bytes);


_writeText(response, out, "\n",_wl_block33Bytes);


_writeText(response, out, "\n\n",_wl_block34Bytes);

 // no caching of supporting documents
 HTTPUtils.setHttpServletResponseHeadersForHTML(response);
   
_writeText(response, out, "\n\n",_wl_block35Bytes);

    AustinContext ctx = null;

_writeText(response, out, "\n\n\n",_wl_block36Bytes);

    // get context
    ctx = (AustinContext)session.getAttribute("ctx");
    // Checks again while holding the session lock, so two first requests in the same session do
    // not each create and store a context.
    if (ctx == null) {
      synchronized(session) {
        ctx = (AustinContext)session.getAttribute("ctx");
        if (ctx == null) {
          ctx = new AustinContext();
          session.setAttribute("ctx", ctx);
        }
      }
    }
  

// ################## END OF INIT #############


_writeText(response, out, "\n<html ",_wl_block37Bytes);

  // Adds the right-to-left direction attribute when the context locale belongs to a bidi region.
  if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
  {
_writeText(response, out, " dir=\"RTL\" ",_wl_block38Bytes);

  }

_writeText(response, out, ">\n",_wl_block39Bytes);



  // Later parameter reads go through this wrapper rather than the raw request.
  HttpServletRequest request = new FuzaoRequest(req);

  // default for showing profile to user
  boolean profilePopupForUser = true;
  // A trigo_login parameter makes the context initialize itself from the request before the
  // security check, so that check sees whatever that call sets.
  String trigoLogin = StringUtils.checkString(request.getParameter("trigo_login"), null);
  if ( null!= trigoLogin )
  { 
     ctx.initializeContextFromRequest(request);
  }

  // Without a valid security context, the page forwards to the login page instead of rendering.
  if (!ctx.getSecurityContext().isValid()) {
    // login failure
    String forwardURL;
  
    // keep JSPForwardURL for SecureInvocation
    if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigoLogin) {
      // Only the secure invoker page or a trigo_login request keeps its full URL with query string
      // for after login; otherwise the stored forward URL is cleared to null.
      forwardURL = request.getRequestURI() + '?' + request.getQueryString();
    }
    else {
      forwardURL = null;
    }
    ctx.getGUIContext().setJSPForwardURL(forwardURL);

_writeText(response, out, "\n",_wl_block40Bytes);
 // Drops the markup already buffered, then forwards and returns. This happens before the try
 // block, so the database cleanup and thread unregistering in its finally do not run on this path.
 out.clear();
 pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN))); return;
  } else {
       
    try {
      // Registers the page URL for this thread; the matching unregister is the last step of the
      // finally block.
      FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
  
      // Resets the performance log and opens a section keyed "Page::" plus the page URL; the
      // finally block closes it with the same key, so both must stay identical.
      ctx.getPerfLog().reset();
      ctx.getPerfLog().begin(new StringBuffer("Page::").append(ctx.getPageURL(subMenu)).toString());

      // True when the page is not on the exempt list and the user lacks the view action for it,
      // formed as the page id followed by "__view", so a page id P checks "P__view".
      boolean noValidPrivilege =
           subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE &&
           subMenu != ResourceList.PAGE_OBJ_SIGN_OUT &&
           !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view")) &&
           subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY &&
           subMenu != ResourceList.PAGE_OBJ_RENDERER &&
           subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP &&  
           subMenu != ResourceList.PAGE_OBJ_SIGN_OUT;
  
  
      // True for pages flagged as Austin-only when the current user is not an Austin user.
      boolean austinOnlyNoPrivilege =
           ctx.getPageAustinOnlyFlag(subMenu) &&
           !ctx.isAustin();
  
  
      // Pages whose id starts with "HELP_" are never denied; indexOf equal to zero is the prefix
      // test.
      boolean accessDenied =
          (noValidPrivilege || austinOnlyNoPrivilege) &&
           ctx.getPageId(subMenu).indexOf("HELP_") != 0;

      // if no access - destroy security context
      if (accessDenied) {
           // Invalidates the security context instead of stopping. The page still renders, but the
           // save branch below also checks accessDenied and skips storing.
           ctx.setValid(false);
      }
  
      ctx.getGUIContext().setCurrentSubMenu(subMenu);
      ctx.getCompanyId();

_writeText(response, out, "\n\n",_wl_block42Bytes);


_writeText(response, out, "\n",_wl_block43Bytes);


_writeText(response, out, "\n",_wl_block44Bytes);


_writeText(response, out, "\n",_wl_block45Bytes);


_writeText(response, out, "\n",_wl_block46Bytes);


_writeText(response, out, "\n",_wl_block47Bytes);


_writeText(response, out, "\n",_wl_block48Bytes);


_writeText(response, out, "\n",_wl_block49Bytes);



_writeText(response, out, "\n\n",_wl_block50Bytes);


_writeText(response, out, "\n",_wl_block51Bytes);


_writeText(response, out, "\n\n",_wl_block52Bytes);


 
// The font attribute stays empty unless the GB18030_enabled setting is exactly "on", with "off" as
// the default when the setting is absent.
String fontAttribute = "";
String GB18030Enabled =  Configuration.getValue("GB18030_enabled", "off");
if(GB18030Enabled.equals("on"))
{
	fontAttribute = "style=\"font-family:\u5b8b\u4f53-18030\"";
	
} 

_writeText(response, out, "\n\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\n<script src=\"/js/ignore_length_check.jsp\"></script>\n\n<script>\nvar initialTime = (new Date()).valueOf();\n\n// i18n_begin by jdoe, 2004-07-12\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    var display='<table><tr><td nowrap ",_wl_block53Bytes);

      out.print( String.valueOf( fontAttribute ));

_writeText(response, out, "  style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt ; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n    display+=obj.options[obj.selectedIndex].text;\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n\n//i18n_end\n</script>\n",_wl_block54Bytes);


 AustinTimer austinTimer = new AustinTimer();

// A language parameter such as "fr_CA" is split on underscores into language, country and variant.
// "fr" alone gives empty country and variant, and tokens after the third are ignored.
if( null != request.getParameter("language") )
{
        String language = request.getParameter("language");
        String country = "";
        String lang = "";
        String variant = "";
        StringTokenizer st = new StringTokenizer ( language, "_" );

        if( st.hasMoreTokens() ) {
                lang = st.nextToken();
                if( st.hasMoreTokens() ) {
                        country = st.nextToken();
                        if( st.hasMoreTokens() ) {
                                variant = st.nextToken();
                         }
                 }
        }

        Locale locale = new Locale ( lang, country, variant );
        // The context lives in the session, so the new locale also applies to later pages of the
        // same session, not just this response.
        ctx.getLocaleContext().setLocale( locale );
}

_writeText(response, out, "\n\n<html ",_wl_block55Bytes);

  if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
  {
_writeText(response, out, " dir=\"RTL\" ",_wl_block56Bytes);

  }

_writeText(response, out, ">\n<head>\n<title>",_wl_block57Bytes);

      // Localized page title for this sub menu.
      out.print( String.valueOf( Tools.displayTitle(ctx, subMenu)));

_writeText(response, out, "</title>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=",_wl_block58Bytes);

    // Declares the same character set constant the application uses for its pages.
    out.print( String.valueOf( Const.CHARSET_VALUE));

_writeText(response, out, "\">\n",_wl_block59Bytes);

   out.print( String.valueOf( UtilBean.getHeadFont()));

_writeText(response, out, "\n<script src=\"/js/tools.js\"></script>\n",_wl_block60Bytes);

  _writeText(response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n",_wl_block61Bytes);

_writeText(response, out, "\n",_wl_block62Bytes);

    // Stylesheet of the user's current look.
    out.print( String.valueOf( ctx.getGUIContext().getLook().getStyleSheet()));

_writeText(response, out, "\n",_wl_block63Bytes);

 out.print( String.valueOf( UtilBean.getAppFont(ctx)));

_writeText(response, out, "\n\n\n\n</head>\n<!-- body bgcolor=\"#FFFFFF\" onload='doInitialStuff()' oncontextmenu=\"showCopyPasteContextMenu()\" -->\n<body bgcolor=\"#FFFFFF\" onload='doInitialStuff()'>\n\n\n<script language=\"JavaScript\">\n    setLastPostTime();\n    var pagectx = new Object();\n</script>\n\n\n\n",_wl_block64Bytes);


_writeText(response, out, "\n",_wl_block65Bytes);


_writeText(response, out, "\n\n",_wl_block66Bytes);


   // body here
  
   String action = StringUtils.checkString(request.getParameter("action"));
   // The doit parameter serves as the action when action is absent or empty.
   String doit = StringUtils.checkString(request.getParameter("doit"));
   boolean isView = false;

   if (null == action || action.equals("")) {
      action = doit;
   }

   String d_rule_key = "d_rule";
   // Submitted rule text; the parameter name must match the key given to DynamicRuleTable below,
   // since that table renders the input that posts it.
   String expr = StringUtils.checkString(request.getParameter(d_rule_key), "");
   // Entities in the node path are unescaped before it is used as the key into the spec's path
   // map.
   String nodepath = StringUtils.checkString(StringUtils.unescapeEntities(request.getParameter("nodepath")), "");
   String strRuleType = StringUtils.unescapeEntities(request.getParameter("type"));
   // The type parameter names a schema facet by its database name; that name is used below as the
   // node attribute key and echoed back in a hidden field.
   SchemaFacetEnum ruleType = SchemaFacetEnum.getEnumFromDbName(strRuleType);

   //
   // Sanity Checks
   //
   ISpecView specView = (ISpecView)ctx.getSessionContext().getFromSession("spec_view_entry");
   // The spec view must already be in the session under "spec_view_entry". If it is absent, this
   // dereference throws and the page's error handler writes its error script.
   IMutableSpec spec = (IMutableSpec)specView.getSpec();
   // Looks up the node by path; a path that is not in the map gives no node, and the first call on
   // it fails in the same way.
   IMutableNode node = (IMutableNode)spec.getPathMap().get(nodepath);

   String currentVal = node.getAttributeValue(ruleType.db);

   // End of sanity checks

   String formName = "action_form";
   Form form = new Form(ctx, formName);

   // Stores the rule only for a save by a user who was not denied. A rejected rule shows its error
   // message above the editor, and expr keeps the submitted text so the user sees it again either
   // way.
   if ("save".equals(action) && !accessDenied) {
      String rule = StringUtils.checkString(expr,"");

      String errStr = checkRuleValidity(ctx, rule, node);
      if (errStr != null) {
         out.println(UtilBean.showError(ctx, errStr));
      } else {
         // Stores the validated text on the node under the facet's database name.
         node.addToAttributeValues(ruleType.db, rule);
      }
   }
   else if ("edit".equals(action) || "view".equals(action)) {
      // Edit and view show the stored rule, and a missing value is shown as an empty editor.
      String d_rule = node.getAttributeValue(ruleType.db);
      expr = d_rule != null ? d_rule : "";
      if ("view".equals(action)) {
         // Passed to DynamicRuleTable as its view flag.
         isView = true;
      }
   }


   DynamicRuleTypeEnum ruleTypeEnum=null;
   // Only these five facets are mapped. Any other facet leaves ruleTypeEnum null, and the
   // startParagraph call below then throws into the page error handler.
   if(ruleType==SchemaFacetEnum.VALIDATION_RULE_ENUM) 
	   ruleTypeEnum  = DynamicRuleTypeEnum.VALIDATION_RULE_ENUM;
   else if(ruleType==SchemaFacetEnum.VALUE_RULE_ENUM)
	   ruleTypeEnum  = DynamicRuleTypeEnum.VALUE_RULE_ENUM;
   else if(ruleType==SchemaFacetEnum.DEFAULT_VALUE_RULE_ENUM)
	   ruleTypeEnum  = DynamicRuleTypeEnum.DEFAULT_VALUE_RULE_ENUM;
   else if(ruleType==SchemaFacetEnum.STRING_ENUMERATION_RULE_ENUM)
	   ruleTypeEnum  = DynamicRuleTypeEnum.STRING_ENUMERATION_RULE_ENUM;
   else if(ruleType==SchemaFacetEnum.NON_PERSISTED_ATTRIBUTE_RULE_ENUM)
	   ruleTypeEnum  = DynamicRuleTypeEnum.NON_PERSISTED_ATTRIBUTE_RULE_ENUM;

   // 
   // Build button list.
   //
   ButtonList buttonList = new ButtonList();

   String saveButtonInfo =
      ctx.getMessage(ResourceList.CATALOG_INFO_VALIDATE_SCRIPTLET_AND_SAVE).toString();
   // Calls submit() from script, which does not run the form's onsubmit handler, so this is the
   // one path that posts the form.
   String saveButtonEvent = "onclick='document.action_form.submit(); return false'";
   String saveButton = UtilBean.getSubmitButtonJS(ctx, ctx.getMap(ResourceList.CATALOG_MAP_SAVE),
                          saveButtonInfo, saveButtonEvent, true, null);

   String returnButtonInfo =
      ctx.getMessage(ResourceList.CATALOG_INFO_RETURN_TO_MAIN_WINDOW).toString();
   // Closes the popup window without posting anything.
   String returnButtonEvent = "onclick='self.close(); return false'";
   String returnButton = UtilBean.getSubmitButtonJS(ctx, ctx.getMap(ResourceList.CATALOG_MAP_CLOSE),
                            returnButtonInfo, returnButtonEvent, true, null);

   buttonList.addButton(saveButton);
   buttonList.addButton(returnButton);


_writeText(response, out, "\n\n<form name=\"",_wl_block67Bytes);

out.print( String.valueOf( formName));

_writeText(response, out, "\" method=post onsubmit='return false;'>\n\n",_wl_block68Bytes);

   
   // Section heading built from the rule type's localized name.
   out.print( String.valueOf( ctx.getGUIContext().getLook().startParagraph(subMenu,ruleTypeEnum.toString(ctx), -1)));

_writeText(response, out, "\n\n",_wl_block69Bytes);

// Renders the rule editor and the two buttons, with d_rule as the field key and the view flag
// controlling the editor.
out.println(
      DynamicRuleTable.getHTML(ctx, form, request, d_rule_key, 20, null, "[#s]", spec,
        "[#s]",
        ruleTypeEnum, expr, 
        ScriptContextEnum.RULE_RESULT_ENUM.db, isView, buttonList).toString());

_writeText(response, out, "\n  <input type=hidden name=action value=save>\n  <input type=hidden name=nodepath value=",_wl_block70Bytes);

   
	// The value sits in an unquoted attribute. encodeForHTML turns every ASCII character other
	// than letters, digits and "/_-." into a numeric reference, so "a b" becomes "a&#32;b".
	out.print( String.valueOf( encodeForHTML(nodepath)));

_writeText(response, out, ">\n  <input type=hidden name=type value=",_wl_block71Bytes);

   	// Echoes the rule type so the next save posts the same facet.
   	out.print( String.valueOf( ruleType.db));

_writeText(response, out, ">\n</form>\n\n<p>\n\n\n\n",_wl_block72Bytes);

_writeText(response, out, "\n\n",_wl_block73Bytes);




_writeText(response, out, "\n",_wl_block74Bytes);


_writeText(response, out, "\n",_wl_block75Bytes);


_writeText(response, out, "\n",_wl_block76Bytes);


_writeText(response, out, "\n\n",_wl_block77Bytes);


_writeText(response, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n",_wl_block78Bytes);


    // Stops the server timer, appends its time to the page's timing script and records it for this
    // page. Any failure is only printed, so the page still finishes.
    try {
      // Server performance;
      austinTimer.stop();
      out.println("sPerformance += \"[Server (ms): " + austinTimer.getDiff() + "]\";");
      AustinPerformance.update(subMenu, austinTimer.getDiff());
    } catch (Throwable localthrowable) {
      localthrowable.printStackTrace();
    }

_writeText(response, out, "\n// alert(sPerformance);\n</script>\n\n  </body>\n</html>\n",_wl_block79Bytes);

_writeText(response, out, "\n",_wl_block80Bytes);


_writeText(response, out, "\n",_wl_block81Bytes);


_writeText(response, out, "\n",_wl_block82Bytes);


_writeText(response, out, "\n",_wl_block83Bytes);


_writeText(response, out, "\n",_wl_block84Bytes);


_writeText(response, out, "\n",_wl_block85Bytes);


_writeText(response, out, "\n",_wl_block86Bytes);


_writeText(response, out, "\n",_wl_block87Bytes);


_writeText(response, out, "\n",_wl_block88Bytes);


_writeText(response, out, "\n",_wl_block89Bytes);


_writeText(response, out, "\n",_wl_block90Bytes);


_writeText(response, out, "\n\n",_wl_block91Bytes);


_writeText(response, out, "\n",_wl_block92Bytes);

   } catch (Throwable t) {
      // The user's locale setting is appended to the static error page URL in the redirect script.
      String userLocale =
         StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
      String popScript =
        "<script language=\"JavaScript\">\n" +
         "top.document.location.href = \"" +
         Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) +
         "?locale=" +
         userLocale +
         "\"\n" +
         "</script>\n";
      try {
         // Exceptions that are not AustinException are logged, since those are not expected as
         // normal page errors.
         if (!(t instanceof AustinException)) {
            Logger.getLogger("jsp.footer").error("Not an AustinException", t);
         }
         // When exception_visible is "true" and the user is an Austin user, the stack trace is
         // shown in the page instead of the redirect script.
         if ("true".equals(Configuration.getValue("exception_visible", "")) &&
             ctx.isAustin()) {
            CharArrayWriter buf = new CharArrayWriter(1000);
            PrintWriter pw = new PrintWriter(buf);
            t.printStackTrace(pw);
            popScript = UtilBean.showError(ctx, buf.toString());
            pw.close();
         }
      } catch (Throwable tt) {
         // do nothing
      } finally {
         // Always prints either the redirect script or the stack trace output, even if building
         // the trace failed.
         out.println(popScript);
      }
   } finally {
      // Cleanup runs after success and after errors alike: the database context is reset and the
      // performance section is closed and dumped.
      try {
         // reset DB config
         ctx.getDBContext().cleanUp();

         ctx.getPerfLog().end(new StringBuffer("Page::").append(ctx.getPageURL(subMenu)).toString());
         ctx.getDBContext().useTransaction();

         // The dumped profile id is used in the optional profile link below.
         int profileId = ctx.getPerfLog().dump();

         // info profile popup window
         try {
            // The profile link appears only when PERF_POPUP is set in the session; a failure here
            // is logged and does not block the commit.
            if (null != ctx.getSessionContext().getFromSession("PERF_POPUP") && profilePopupForUser) {
              String url =   Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) +
                             "?profile_id=" + profileId;

              String viewProfileLink = UtilBean.getSubmitButtonJS(ctx,
                     "<b><u> Page Profile </u></b>",
                     "onClick=\"openTrigoPopupWin('" + url + "'); return false;\"",
                     false, null);
              out.println(UtilBean.showResult(ctx, "Profile info for " + profileId + " ready at " + viewProfileLink));
            }
         } catch (Throwable tt) {
           Logger.getLogger("jsp.footer").error("Could not display popup", tt);
         }
         // Commits after the profile work; any failure in this block rolls back instead, and
         // cleanUp runs in both cases.
         ctx.getDBContext().commit();
      } catch (Throwable t) {
        ctx.getDBContext().rollback();
        t.printStackTrace();
        Logger.getLogger("jsp.footer").error("Performance: rollback", t);

      } finally {
        ctx.getDBContext().cleanUp();
      }

       // Matches the registerJSP call made before the page body ran.
       FuzaoThread.unregisterThread();
    }
  }


  // forward to the URL set in the GUI context, appending its parameters
  if (null != ctx &&
      null != ctx.getGUIContext() &&
      ctx.getGUIContext().isJSPForwardSet())
  {
    // Builds the query string for the stored forward: the first parameter gets "?" and the rest
    // "&", so {a=1, b=2} gives "?a=1&b=2", in whatever order the HashMap iterates. Values are not
    // encoded here.
    StringBuffer buf = new StringBuffer("");

    HashMap hashMap = ctx.getGUIContext().getJSPForwardParams();
    if ((null != hashMap) && (hashMap.size()>0)) {
      Set entries = hashMap.entrySet();
      Iterator iter = entries.iterator();
      int j =0;

    while (iter.hasNext()) {
      Map.Entry entry = (Map.Entry) iter.next();
      String pname = (String)entry.getKey();
      String pvalue = (String)entry.getValue();

      if (j == 0) {
        buf.append("" + "?" + pname + "=" + pvalue + "");
      } else {
        buf.append("" + "&" + pname + "=" + pvalue + "");
      }
      j++;
    }

    }
    // Turns the query text into UTF-8 bytes and reads them back one char per byte as ISO8859-1, so
    // a two-byte character such as "é" becomes two chars in the URL.
    String fURL = ((new StringBuffer().append(ctx.getGUIContext().getJSPForwardURL()))
            .append(new String(buf.toString().getBytes("UTF-8"),"ISO8859-1"))).toString();
   // Clears the stored forward so the next request does not forward again.
   ctx.getGUIContext().setJSPForwardURL(null);

   // Discards the buffered page output, then forwards and stops.
   out.clear();    
   pageContext.forward(fURL);
   return;
  }


_writeText(response, out, "\n",_wl_block93Bytes);


_writeText(response, out, "\n",_wl_block94Bytes);


_writeText(response, out, "\n",_wl_block95Bytes);

    } catch (Throwable t) {
      // Pops any nested body writers until the page's own writer is current again, then hands the
      // exception to the page context.
      while (out != null && out != _originalOut) {
         out = pageContext.popBody();
      }
      pageContext.handlePageException(t);
    }
  }
}
