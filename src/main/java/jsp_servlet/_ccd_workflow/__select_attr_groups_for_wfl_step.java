/*
 * Serves a page where a user picks attribute groups for a workflow step and sends the chosen ids
 * and names back to the window that opened it. _jspService runs the whole request: it streams
 * fixed text blocks through writeText, reuses or creates the session's AustinContext, forwards to
 * login when security is invalid, and writes the header scripts and breadcrumb. It then builds the
 * selection table from the attr_group_ids parameter. Errors become a script that redirects to a
 * static error page, and a finally block commits or rolls back the context's database work and
 * unregisters the thread. A forward URL left on the GUI context is followed last.
 */
package jsp_servlet._ccd_workflow;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.AttributeGroupTypeEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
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
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.element.common.AttrGroupDataGatherer;
import com.ibm.ccd.element.common.AttrGroupHolder;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * One instance of this servlet serves every request, so per-request data lives only in _jspService
 * locals and the session's AustinContext. The static state is the page id, the byte-path flag and
 * the text blocks, which are all fixed at class load apart from the flag.
 */
public final class __select_attr_groups_for_wfl_step extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator
{
    /**
     * Page id used for every page-specific lookup below: the page URL and string id, the menu for
     * the breadcrumb, the "__view" access check, the activity log record, the performance log
     * section names and the AustinPerformance timing entry.
     */
    static int    subMenu = ResourceList.PAGE_OBJ_SELECT_ATTR_GROUPS_FOR_WFL_STEP;

    /**
     * Cleared by _getBytes when ISO8859_1 is unsupported, which also leaves every blockNBytes
     * array null. Once false, writeText takes the print path for the rest of the class's life, so
     * those null arrays are never handed to the byte writer.
     */
    private static boolean _WL_ENCODED_BYTES_OK = true;
    

  /**
   * Returns true as soon as the page resource or one of its five include fragments is reported
   * newer than the recorded timestamp, and false when none is. The servlet context must be a
   * WebLogic StaleChecker, or the cast throws ClassCastException.
   */
  public boolean _isStale() {        
    weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();                      
    Object compileTime = null;                

                compileTime = new Long(1191433280000L);                
    if(checker.isResourceStale
        ("/ccd_workflow/select_attr_groups_for_wfl_step.jsp",((Long) compileTime).longValue(),"8.1.2.0","America/Los_Angeles"))                 return true;        
    if(checker.isResourceStale
        ("/utils/login.jsp.include",new Long(1191433314000L).longValue(),"8.1.2.0","America/Los_Angeles"))                return true;        
    if(checker.isResourceStale
        ("/utils/header.jsp.include",new Long(1191433314000L).longValue(),"8.1.2.0","America/Los_Angeles"))                  return true;        
    if(checker.isResourceStale
        ("/utils/menus.jsp.include",new Long(1191433314000L).longValue(),"8.1.2.0","America/Los_Angeles"))                   return true;        
    if(checker.isResourceStale
        ("/utils/footer.jsp.include",new Long(1191433314000L).longValue(),"8.1.2.0","America/Los_Angeles"))                  return true;        
    if(checker.isResourceStale
        ("/utils/login_footer.jsp.include",new Long(1191433314000L).longValue(),"8.1.2.0","America/Los_Angeles"))                   return true;        
    return false;    
  }    

  
  /**
   * Runs the same six checks as _isStale, in the same order, but against a checker the caller
   * supplies, so no servlet config is needed; both lists must be kept in step when an include is
   * added or removed.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {        
    Object compileTime = null;                

                compileTime = new Long(1191433280000L);                
    if(checker.isResourceStale
        ("/ccd_workflow/select_attr_groups_for_wfl_step.jsp",((Long) compileTime).longValue(),"8.1.2.0","America/Los_Angeles"))                 return true;        
    if(checker.isResourceStale
        ("/utils/login.jsp.include",new Long(1191433314000L).longValue(),"8.1.2.0","America/Los_Angeles"))                return true;        
    if(checker.isResourceStale
        ("/utils/header.jsp.include",new Long(1191433314000L).longValue(),"8.1.2.0","America/Los_Angeles"))                  return true;        
    if(checker.isResourceStale
        ("/utils/menus.jsp.include",new Long(1191433314000L).longValue(),"8.1.2.0","America/Los_Angeles"))                   return true;        
    if(checker.isResourceStale
        ("/utils/footer.jsp.include",new Long(1191433314000L).longValue(),"8.1.2.0","America/Los_Angeles"))                  return true;        
    if(checker.isResourceStale
        ("/utils/login_footer.jsp.include",new Long(1191433314000L).longValue(),"8.1.2.0","America/Los_Angeles"))                   return true;        
    return false;    
  }

    /**
     * The fast path hands the pre-encoded bytes, together with the string, to the WebLogic
     * ByteWriter, which skips re-encoding on each request. It is taken only while the bytes exist
     * and the response charset is one the bytes are valid for; otherwise the string is printed and
     * encoded by the writer. The fast path needs the writer to be a ByteWriter, or the cast fails.
     */
    private static void writeText(javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter writter, String strToPrint,
                                  byte[] encodedBytes) throws java.io.IOException {
        if (_WL_ENCODED_BYTES_OK && !hasEncodingChanged(response)) { 
          ((weblogic.servlet.jsp.ByteWriter)writter).write(encodedBytes,strToPrint); 
        }
        else { writter.print(strToPrint); }
    }
    
    /**
     * Charset in which every blockNBytes array is encoded; hasEncodingChanged must accept this
     * name, or the fast path would never be used.
     */
    private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";
    
    /**
     * Returns false only for the names ISO-8859-1, Cp1252, ISO8859_1 and ASCII, and true for
     * anything else, including a null charset, because null equals none of them. For example,
     * "UTF-8" gives true, and writeText then prints the string instead of writing the Latin-1
     * bytes.
     */
    private static boolean hasEncodingChanged(javax.servlet.ServletResponse response){
        String currentEncoding = response.getCharacterEncoding();
        if("ISO-8859-1".equals(currentEncoding) || "Cp1252".equals(currentEncoding) || 
           "ISO8859_1".equals(currentEncoding) || "ASCII".equals(currentEncoding)) {
          return false;
        } else if("ISO8859_1".equals(currentEncoding)) {
          return false;
        } else {
          return true;
        }
    }
            
     /**
      * Called once per block during static initialisation. On an unsupported encoding it returns
      * null and turns off the byte path for the whole class instead of failing class loading.
      */
     private static byte[] _getBytes(String str) {    
         try {
           return str.getBytes(_WL_ORIGINAL_ENCODING);
         } catch (java.io.UnsupportedEncodingException e) {
           _WL_ENCODED_BYTES_OK = false;
           return null;
         }
    }

    /**
     * Replaces each of the five HTML-special characters with its entity and copies every other
     * character unchanged; null comes back as null. For example, a<b & 'c' becomes a&lt;b &amp;
     * &#39;c&#39;. The buffer starts at the input length and grows as entities lengthen the text.
     */
    private static String escapeHtml(String str) {
        if (str == null) {
            return null;
        }
        StringBuffer buf = new StringBuffer(str.length());
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            switch (c) {
                case '&':  buf.append("&amp;"); break;
                case '<':  buf.append("&lt;"); break;
                case '>':  buf.append("&gt;"); break;
                case '"':  buf.append("&quot;"); break;
                case '\'': buf.append("&#39;"); break;
                default:   buf.append(c);
            }
        }
        return buf.toString();
    }
    
    
    
    /**
     * Each blockN string is the literal text written at one point of _jspService, and blockNBytes
     * is its ISO8859_1 encoding. _jspService passes the same literal inline beside the bytes, so
     * an edit to one must be made to the other, or the output would depend on which path writeText
     * takes.
     */
    private static final String block0 =""
+ "<!-- {COPYRIGHT-TOP} -\n"
+ "- Licensed Materials - Property of Example Vendor\n"
+ "- 5724-I68\n"
+ "-\n"
+ "- (C) Copyright Example Vendor 2000, 2006\n"
+ "-\n"
+ "- US Government Users Restricted Rights - Use, duplication, or\n"
+ "- disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n"
+ "- {COPYRIGHT-END} -->"
+ "\n\n";

    /**
     * Computed once when the class loads; null only when ISO8859_1 is unsupported, in which case
     * _WL_ENCODED_BYTES_OK is already false.
     */
    private static final byte[] block0Bytes =
	_getBytes( block0 );


    private static final String block1 =""
+ "\n\n";

    private static final byte[] block1Bytes =
	_getBytes( block1 );


    private static final String block2 =""
+ "\n";

    private static final byte[] block2Bytes =
	_getBytes( block2 );


    private static final String block3 =""
+ "\n";

    private static final byte[] block3Bytes =
	_getBytes( block3 );


    private static final String block4 =""
+ "\n";

    private static final byte[] block4Bytes =
	_getBytes( block4 );


    private static final String block5 =""
+ "\n";

    private static final byte[] block5Bytes =
	_getBytes( block5 );


    private static final String block6 =""
+ "\n";

    private static final byte[] block6Bytes =
	_getBytes( block6 );


    private static final String block7 =""
+ "\n";

    private static final byte[] block7Bytes =
	_getBytes( block7 );


    private static final String block8 =""
+ "\n\n";

    private static final byte[] block8Bytes =
	_getBytes( block8 );


    private static final String block9 =""
+ "\n";

    private static final byte[] block9Bytes =
	_getBytes( block9 );


    private static final String block10 =""
+ "\n";

    private static final byte[] block10Bytes =
	_getBytes( block10 );


    private static final String block11 =""
+ "\n";

    private static final byte[] block11Bytes =
	_getBytes( block11 );


    private static final String block12 =""
+ "\n";

    private static final byte[] block12Bytes =
	_getBytes( block12 );


    private static final String block13 =""
+ "\n";

    private static final byte[] block13Bytes =
	_getBytes( block13 );


    private static final String block14 =""
+ "\n\n";

    private static final byte[] block14Bytes =
	_getBytes( block14 );


    private static final String block15 =""
+ "\n";

    private static final byte[] block15Bytes =
	_getBytes( block15 );


    private static final String block16 =""
+ "\n\n";

    private static final byte[] block16Bytes =
	_getBytes( block16 );


    private static final String block17 =""
+ "\n\n";

    private static final byte[] block17Bytes =
	_getBytes( block17 );


    private static final String block18 =""
+ "\n";

    private static final byte[] block18Bytes =
	_getBytes( block18 );


    private static final String block19 =""
+ "\n";

    private static final byte[] block19Bytes =
	_getBytes( block19 );


    private static final String block20 =""
+ "\n";

    private static final byte[] block20Bytes =
	_getBytes( block20 );


    private static final String block21 =""
+ "\n";

    private static final byte[] block21Bytes =
	_getBytes( block21 );


    private static final String block22 =""
+ "\n";

    private static final byte[] block22Bytes =
	_getBytes( block22 );


    private static final String block23 =""
+ "\n";

    private static final byte[] block23Bytes =
	_getBytes( block23 );


    private static final String block24 =""
+ "\n";

    private static final byte[] block24Bytes =
	_getBytes( block24 );


    private static final String block25 =""
+ "\n";

    private static final byte[] block25Bytes =
	_getBytes( block25 );


    private static final String block26 =""
+ "\n\n";

    private static final byte[] block26Bytes =
	_getBytes( block26 );


    private static final String block27 =""
+ "\n\n";

    private static final byte[] block27Bytes =
	_getBytes( block27 );


    private static final String block28 =""
+ "\n\n\n";

    private static final byte[] block28Bytes =
	_getBytes( block28 );


    private static final String block29 =""
+ "\n<html ";

    private static final byte[] block29Bytes =
	_getBytes( block29 );


    /**
     * Written only for bidi locales, between the two halves of the html start tag, so
     * right-to-left users get dir="RTL" on the page.
     */
    private static final String block30 =""
+ " dir=\"RTL\" ";

    private static final byte[] block30Bytes =
	_getBytes( block30 );


    private static final String block31 =""
+ ">"
+ "\n";

    private static final byte[] block31Bytes =
	_getBytes( block31 );


    private static final String block32 =""
+ "\n";

    private static final byte[] block32Bytes =
	_getBytes( block32 );


    private static final String block33 =""
+ "\n";

    private static final byte[] block33Bytes =
	_getBytes( block33 );


    private static final String block34 =""
+ "\n\n";

    private static final byte[] block34Bytes =
	_getBytes( block34 );


    private static final String block35 =""
+ "\n";

    private static final byte[] block35Bytes =
	_getBytes( block35 );


    private static final String block36 =""
+ "\n";

    private static final byte[] block36Bytes =
	_getBytes( block36 );


    private static final String block37 =""
+ "<!-- \n"
+ "-- Example Vendor Confidential\n"
+ "-- OCO Source Materials\n"
+ "-- 5724-I68.\n"
+ "-- (C) Copyright Example Vendor 2000, 2004 - All Rights Reserved.\n"
+ "-- US Government Users Restricted Rights - Use, duplication or disclosure \n"
+ "-- restricted by GSA ADP Schedule Contract with Example Vendor.\n"
+ "-->"
+ "\n";

    private static final byte[] block37Bytes =
	_getBytes( block37 );


    private static final String block38 =""
+ "\n";

    private static final byte[] block38Bytes =
	_getBytes( block38 );


    private static final String block39 =""
+ "\n";

    private static final byte[] block39Bytes =
	_getBytes( block39 );


    private static final String block40 =""
+ "\n";

    private static final byte[] block40Bytes =
	_getBytes( block40 );


    private static final String block41 =""
+ "\n";

    private static final byte[] block41Bytes =
	_getBytes( block41 );


    private static final String block42 =""
+ "\n";

    private static final byte[] block42Bytes =
	_getBytes( block42 );


    private static final String block43 =""
+ "\n";

    private static final byte[] block43Bytes =
	_getBytes( block43 );


    private static final String block44 =""
+ "\n";

    private static final byte[] block44Bytes =
	_getBytes( block44 );


    private static final String block45 =""
+ "\n";

    private static final byte[] block45Bytes =
	_getBytes( block45 );


    private static final String block46 =""
+ "\n";

    private static final byte[] block46Bytes =
	_getBytes( block46 );


    private static final String block47 =""
+ "\n";

    private static final byte[] block47Bytes =
	_getBytes( block47 );


    private static final String block48 =""
+ "\n";

    private static final byte[] block48Bytes =
	_getBytes( block48 );


    private static final String block49 =""
+ "\n";

    private static final byte[] block49Bytes =
	_getBytes( block49 );


    private static final String block50 =""
+ "\n";

    private static final byte[] block50Bytes =
	_getBytes( block50 );


    private static final String block51 =""
+ "\n";

    private static final byte[] block51Bytes =
	_getBytes( block51 );


    private static final String block52 =""
+ "\n\n"
+ "<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t"
+ "\n\n";

    private static final byte[] block52Bytes =
	_getBytes( block52 );


    private static final String block53 =""
+ "\n";

    private static final byte[] block53Bytes =
	_getBytes( block53 );


    private static final String block54 =""
+ "\n";

    private static final byte[] block54Bytes =
	_getBytes( block54 );


    /**
     * Ends inside a JavaScript string, in the middle of a td start tag; _jspService prints
     * font_style between this block and block56, so the optional GB18030 font attribute lands on
     * that cell ahead of the popup styling.
     */
    private static final String block55 =""
+ "\n\n"
+ "<script>var initialTime = (new Date()).valueOf();</script>"
+ "\n\n"
+ "\n"
+ "<script language=\"JavaScript\">"
+ "\n"
+ "var pagectx = new Object();"
+ "\n"
+ "var oPopup = window.createPopup();\n"
+ "\n"
+ "function show(obj)\n"
+ "{   \n"
+ "    \n"
+ "    var display='<table><tr><td nowrap ";

    private static final byte[] block55Bytes =
	_getBytes( block55 );


    /**
     * Sizes the popup in two steps: an invisible first show measures the rendered text width, and
     * the second show uses that width at the event offset. An empty selection (index -1) leaves
     * the cell blank.
     */
    private static final String block56 =""
+ " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n"
+ "\n"
+ "    var selectedIndex = obj.selectedIndex;\n"
+ "\n"
+ "    // If nothing is selected the index will be -1\n"
+ "    // which we don't want to attempt to retrieve the text for...\n"
+ "    if (selectedIndex >= 0)\n"
+ "    {\n"
+ "        display+=obj.options[obj.selectedIndex].text;\n"
+ "    }\n"
+ "\n"
+ "    display+='</td></tr></table>';\n"
+ "    oPopup.document.body.innerHTML =display; \n"
+ "    var popupBody = oPopup.document.body; \n"
+ "    // The following popup object is used only to detect what height the\n"
+ "    // displayed popup object should be using the scrollHeight property.\n"
+ "    // This is important because the size of the popup object varies\n"
+ "    // depending on the length of the definition text. This first\n"
+ "    // popup object is not seen by the user.\n"
+ "    oPopup.show(0, 0, 0, 25); \n"
+ "    var realWidth= popupBody.scrollWidth;\n"
+ "    // Hides the dimension detector popup object.\n"
+ "    oPopup.hide(); \n"
+ "    \n"
+ "    var lefter2 = event.offsetY+0;\n"
+ "    var topper2 = event.offsetX+0; \n"
+ "    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n"
+ "}\n"
+ "</script>"
+ "\n\n"
+ "<script>var initialTime = (new Date()).valueOf();</script>"
+ "\n";

    private static final byte[] block56Bytes =
	_getBytes( block56 );


    private static final String block57 =""
+ "\n\n"
+ "<html ";

    private static final byte[] block57Bytes =
	_getBytes( block57 );


    private static final String block58 =""
+ " dir=\"RTL\" ";

    private static final byte[] block58Bytes =
	_getBytes( block58 );


    private static final String block59 =""
+ ">"
+ "\n"
+ "<head>"
+ "\n"
+ "<title>";

    private static final byte[] block59Bytes =
	_getBytes( block59 );


    /**
     * Stops inside the charset value of the Content-Type meta tag; Const.CHARSET_VALUE is printed
     * before block61 closes the attribute.
     */
    private static final String block60 =""
+ "</title>"
+ "\n"
+ "<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">"
+ "\n"
+ "<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">"
+ "\n"
+ "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";

    private static final byte[] block60Bytes =
	_getBytes( block60 );


    private static final String block61 =""
+ "\">"
+ "\n\n";

    private static final byte[] block61Bytes =
	_getBytes( block61 );


    private static final String block62 =""
+ "\n"
+ "<script src=\"/js/tools.js\"></script>"
+ "\n\n";

    private static final byte[] block62Bytes =
	_getBytes( block62 );


    private static final String block63 =""
+ "\n"
+ "<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>"
+ "\n"
+ "<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>"
+ "\n"
+ "<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>"
+ "\n"
+ "<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>"
+ "\n"
+ "<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />"
+ "\n"
+ "<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n"
+ "\n"
+ "<script>\n"
+ "function nyi() { alert('not yet implemented');}\n"
+ "Menu.prototype.cssFile = \"/menu4/skins/winxp.css\";"
+ "\n"
+ "//Menu.prototype.mouseHoverDisabled = true;\n"
+ "Menu.prototype.showTimeout = 250;\n"
+ "Menu.prototype.closeTimeout = 250;"
+ "\n"
+ "</script>\n\n\n";

    private static final byte[] block63Bytes =
	_getBytes( block63 );


    private static final String block64 =""
+ "\n\n";

    private static final byte[] block64Bytes =
	_getBytes( block64 );


    private static final String block65 =""
+ "\n\n";

    private static final byte[] block65Bytes =
	_getBytes( block65 );


    private static final String block66 =""
+ "\n\n";

    private static final byte[] block66Bytes =
	_getBytes( block66 );


    /**
     * Blocks 67 to 77 form one script, split where _jspService prints the warning threshold in
     * milliseconds or the localized time-out message. The split points must match those prints
     * exactly, or the script text is broken.
     */
    private static final String block67 =""
+ "\n"
+ "<script language=\"JavaScript\">"
+ "\n\n\n"
+ "    setLastPostTime();\n"
+ "    function resetTrigoSessionIE4()\n"
+ "    {\n"
+ "        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"
+ "        if (timeSinceLastPost >= ";

    private static final byte[] block67Bytes =
	_getBytes( block67 );


    private static final String block68 =""
+ ")\n"
+ "        {\n"
+ "            if (window.confirm(\"";

    private static final byte[] block68Bytes =
	_getBytes( block68 );


    private static final String block69 =""
+ "\"))\n"
+ "            {\n"
+ "                var f = document.reset_session_form;\n"
+ "                f.submit();\n"
+ "                window.setTimeout(\"resetTrigoSessionIE4()\", ";

    private static final byte[] block69Bytes =
	_getBytes( block69 );


    private static final String block70 =""
+ ");\n"
+ "            }\n"
+ "        }\n"
+ "        else\n"
+ "        {\n"
+ "            window.setTimeout(\"resetTrigoSessionIE4()\", ";

    private static final byte[] block70Bytes =
	_getBytes( block70 );


    private static final String block71 =""
+ "-timeSinceLastPost);\n"
+ "        }\n"
+ "    }"
+ "\n\n"
+ "    function resetTrigoSessionPopup(a) {\n"
+ "        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"
+ "        if (timeSinceLastPost >= ";

    private static final byte[] block71Bytes =
	_getBytes( block71 );


    private static final String block72 =""
+ ")\n"
+ "        {\n"
+ "            h = 100;\n"
+ "            w = 100;\n"
+ "            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n"
+ "            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n"
+ "            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'"
+ "\n\n"
+ "            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n"
+ "            reset_session_window.document.writeln('<html><body>');\n"
+ "            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n"
+ "            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n"
+ "            reset_session_window.document.writeln('    if (window.confirm(\"";

    private static final byte[] block72Bytes =
	_getBytes( block72 );


    private static final String block73 =""
+ "\"))');\n"
+ "            reset_session_window.document.writeln('    {');\n"
+ "            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n"
+ "            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";

    private static final byte[] block73Bytes =
	_getBytes( block73 );


    private static final String block74 =""
+ ");');\n"
+ "            reset_session_window.document.writeln('    }');\n"
+ "            reset_session_window.document.writeln('<\\/script>');\n"
+ "            reset_session_window.document.writeln('</body></html>');\n"
+ "            reset_session_window.close();\n"
+ "        }\n"
+ "        else\n"
+ "        {\n"
+ "            window.setTimeout(\"resetTrigoSessionPopup()\", ";

    private static final byte[] block74Bytes =
	_getBytes( block74 );


    private static final String block75 =""
+ "-timeSinceLastPost);\n"
+ "        }\n"
+ "    }"
+ "\n\n"
+ "    if (IE4)\n"
+ "    {\n"
+ "        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n"
+ "        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n"
+ "        document.writeln(\" action='/blank.jsp'></form>\");\n"
+ "        window.setTimeout(\"resetTrigoSessionIE4()\", ";

    private static final byte[] block75Bytes =
	_getBytes( block75 );


    private static final String block76 =""
+ ");\n"
+ "    }\n"
+ "    else\n"
+ "    {\n"
+ "        window.setTimeout(\"resetTrigoSessionPopup()\", ";

    private static final byte[] block76Bytes =
	_getBytes( block76 );


    private static final String block77 =""
+ ");\n"
+ "    }"
+ "\n"
+ "</script>"
+ "\n\n"
+ "<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>"
+ "\n\n";

    private static final byte[] block77Bytes =
	_getBytes( block77 );


    private static final String block78 =""
+ "\n\n"
+ "<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>"
+ "\n\n"
+ "<style type=\"text/css\">"
+ "\n"
+ ".coolButton\t{width: 20; height: 20; margin: 1px;}"
+ "\n"
+ "</style>"
+ "\n\n"
+ "</head>"
+ "\n\n"
+ "<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>"
+ "\n";

    private static final byte[] block78Bytes =
	_getBytes( block78 );


    private static final String block79 =""
+ "\n\n"
+ "<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>"
+ "\n\n"
+ "<script language='JavaScript'>\n"
+ "\n"
+ "var page_bookmark_mylinks_extra = '';"
+ "\n"
+ "var page_bookmark_mylinks_title = '';"
+ "\n"
+ "var page_bookmark_mylinks_submenu_id = '';"
+ "\n"
+ "var page_bookmark_mylinks_groupid = '';"
+ "\n";

    private static final byte[] block79Bytes =
	_getBytes( block79 );


    /**
     * Blocks 80 to 83 are written only when the page is addable or bookmarkable; they fill in the
     * bookmark submenu id and register a link with the left frame's LastVisitedModule when the
     * frame chain exists.
     */
    private static final String block80 =""
+ "\n   page_bookmark_mylinks_submenu_id = '";

    private static final byte[] block80Bytes =
	_getBytes( block80 );


    private static final String block81 =""
+ "';"
+ "\n"
+ "   var trigoframe = top.frames[0];\n"
+ "    if (trigoframe != null)\n"
+ "    {\n"
+ "        var contentframe = trigoframe.frames[0];\n"
+ "        if (contentframe != null)\n"
+ "        {\n"
+ "           var leftfrm = contentframe.frames[0];\n"
+ "           if (leftfrm != null\n"
+ "               && leftfrm.LastVisitedModule != null\n"
+ "               && leftfrm.LastVisitedModule.instance != null)\n"
+ "           {\n"
+ "               leftfrm.LastVisitedModule.instance.addLink('";

    private static final byte[] block81Bytes =
	_getBytes( block81 );


    private static final String block82 =""
+ "', '";

    private static final byte[] block82Bytes =
	_getBytes( block82 );


    private static final String block83 =""
+ "');\n"
+ "           }\n"
+ "        }\n"
+ "    }"
+ "\n";

    private static final byte[] block83Bytes =
	_getBytes( block83 );


    /**
     * Blocks 84 and 85 wrap the breadcrumb markup in a double-quoted script string. The markup
     * built in _jspService uses single-quoted attributes so that it can sit inside those double
     * quotes.
     */
    private static final String block84 =""
+ "\n\n"
+ "if (window.parent)"
+ "\n"
+ "{\n"
+ "    if (window.parent.document.getElementById(\"path_of_active_page\"))\n"
+ "    {\n"
+ "        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";

    private static final byte[] block84Bytes =
	_getBytes( block84 );


    private static final String block85 =""
+ "\";\n"
+ "    }\n"
+ "}"
+ "\n\n"
+ "</script>"
+ "\n\n";

    private static final byte[] block85Bytes =
	_getBytes( block85 );


    private static final String block86 =""
+ "\n\n"
+ "<script>"
+ "\n"
+ "function smartrenderer()"
+ "\n"
+ "{\n"
+ "  this.SYNC_FAIL_JS = \"";

    private static final byte[] block86Bytes =
	_getBytes( block86 );


    private static final String block87 =""
+ "\";"
+ "\n"
+ "  this.ITEM_MODIFIED_JS = \"";

    private static final byte[] block87Bytes =
	_getBytes( block87 );


    private static final String block88 =""
+ "\";"
+ "\n"
+ "  return this;\n"
+ "}"
+ "\n\n"
+ "var  SMARTRENDERER = smartrenderer();\n"
+ "\n"
+ "//to indicate if current user is in bidi region. "
+ "\n"
+ "var isBidiUser = ";

    private static final byte[] block88Bytes =
	_getBytes( block88 );


    private static final String block89 =""
+ ";\n"
+ "\n"
+ "//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to"
+ "\n"
+ "//input more chars and then convert them to the final string."
+ "\n"
+ "var ignoreLengthCheck = ";

    private static final byte[] block89Bytes =
	_getBytes( block89 );


    private static final String block90 =""
+ ";"
+ "\n\n"
+ "</script>"
+ "\n";

    private static final byte[] block90Bytes =
	_getBytes( block90 );


    private static final String block91 =""
+ "\n\n";

    private static final byte[] block91Bytes =
	_getBytes( block91 );


    private static final String block92 =""
+ "\n\n\n\n\n"
+ "<script src=\"/js/includefiles/ccd_workflow/select_attr_groups_for_wfl_step_jsp_include.jsp\"></script>"
+ "\n"
+ "<script src=\"/js/includefiles/js/selectSearch_js_include.jsp\"></script>"
+ "\n"
+ "<script src=\"/js/includefiles/js/wfl_step_js_include.jsp\"></script>"
+ "\n";

    private static final byte[] block92Bytes =
	_getBytes( block92 );


    /**
     * check_list_nodes_form joins the value and text of each selected option of
     * attrib_groups_availableList with '#', for example options (5, A) and (9, B) give "5#9" and
     * "A#B". It then passes both strings to opener.postAttrGroupsRes, or shows an alert when the
     * opener is closed. With nothing selected it still posts two empty strings.
     */
    private static final String block93 =""
+ "\n\n"
+ "<script language='JavaScript'>"
+ "\n"
+ "\n"
+ "    function isHere() {\n"
+ "        if (opener == null || opener.closed)"
+ "\n"
+ "            return false;"
+ "\n"
+ "        return true;"
+ "\n"
+ "    }"
+ "\n\n"
+ "function check_list_nodes_form() {"
+ "\n"
+ "    var f = document.submit_nodes_form;"
+ "\n"
+ "    var res_ids = \"\";\n"
+ "    var res_names = \"\";\n"
+ "    var first = true;"
+ "\n\n"
+ "    var nodes = f.attrib_groups_availableList;"
+ "\n"
+ "    var first = true;"
+ "\n"
+ "    for (var i=0; i<nodes.length; i++) {"
+ "\n"
+ "        var name = nodes.options[i].text;\n"
+ "        var id = nodes.options[i].value;\n"
+ "        var isSelected = nodes.options[i].selected;\n"
+ "        if (!isSelected) continue;\n"
+ "        if (!first) {"
+ "\n"
+ "            res_ids += \"#\";"
+ "\n"
+ "            res_names += \"#\";"
+ "\n"
+ "        }"
+ "\n"
+ "        res_ids += id + \"\";"
+ "\n"
+ "        res_names += name + \"\";"
+ "\n"
+ "        first = false;"
+ "\n"
+ "    }"
+ "\n\n"
+ "    returnToParent(res_ids, res_names);"
+ "\n"
+ "    return false;"
+ "\n"
+ "}"
+ "\n\n"
+ "    function returnToParent(res_ids, res_names) {"
+ "\n"
+ "        if (!isHere()) {"
+ "\n"
+ "            //alert(WORKFLOW_INFO_SRC_WINDOW_CLOSED_OPERATION_CANCELED_JS);"
+ "\n"
+ "            alert(SELECT_ATTR_GROUPS_FOR_WFL_STEP.SRC_WINDOW_CLOSED_OPERATION_CANCELED_JS);"
+ "\n"
+ "        } else\n"
+ "        {"
+ "\n"
+ "            opener.postAttrGroupsRes(res_ids, res_names);"
+ "\n"
+ "        }"
+ "\n"
+ "    }"
+ "\n\n"
+ "// given formobject, setup the form for submit by getting the values from individual objects\n"
+ "function setupForSubmit()\n"
+ "{\n"
+ "    var formObj = document.submit_nodes_form;"
+ "\n\n"
+ "    check_list_nodes_form();"
+ "\n"
+ "}"
+ "\n\n"
+ "</script>\n"
+ "<script src=\"/js/perSelectListPlay.js\"></script>\n"
+ "<script src=\"/js/selectSearch.js\"></script>\n\n";

    private static final byte[] block93Bytes =
	_getBytes( block93 );


    /**
     * Opens submit_nodes_form; _jspService writes the selection table and the back-link fields
     * between this block and block96, which closes the form.
     */
    private static final String block94 =""
+ "\n\n"
+ "<form method='post' name='submit_nodes_form'>"
+ "\n"
+ "<input type=hidden name=doit value='ctg_nodes_save'>"
+ "\n"
+ "<input type=hidden name='attrib_groups' value=''>"
+ "\n";

    private static final byte[] block94Bytes =
	_getBytes( block94 );


    private static final String block95 =""
+ "\n\n";

    private static final byte[] block95Bytes =
	_getBytes( block95 );


    private static final String block96 =""
+ "\n"
+ "</form>"
+ "\n\n";

    private static final byte[] block96Bytes =
	_getBytes( block96 );


    private static final String block97 =""
+ "\n";

    private static final byte[] block97Bytes =
	_getBytes( block97 );


    private static final String block98 =""
+ "\n";

    private static final byte[] block98Bytes =
	_getBytes( block98 );


    private static final String block99 =""
+ "\n\n\n";

    private static final byte[] block99Bytes =
	_getBytes( block99 );


    private static final String block100 =""
+ "\n";

    private static final byte[] block100Bytes =
	_getBytes( block100 );


    private static final String block101 =""
+ "\n";

    private static final byte[] block101Bytes =
	_getBytes( block101 );


    private static final String block102 =""
+ "\n";

    private static final byte[] block102Bytes =
	_getBytes( block102 );


    private static final String block103 =""
+ "\n\n\n"
+ "<!-- start footer -->"
+ "\n\n";

    private static final byte[] block103Bytes =
	_getBytes( block103 );


    /**
     * The client-side load time is computed here, and _jspService appends the server time to
     * sPerformance between this block and block105 inside the same script element.
     */
    private static final String block104 =""
+ "\n\n"
+ "<script>\n"
+ "if (null != initialTime)"
+ "\n"
+ "{\n"
+ "  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";"
+ "\n"
+ "}"
+ "\n";

    private static final byte[] block104Bytes =
	_getBytes( block104 );


    private static final String block105 =""
+ "\n"
+ "// alert(sPerformance);"
+ "\n"
+ "</script>"
+ "\n\n";

    private static final byte[] block105Bytes =
	_getBytes( block105 );


    private static final String block106 =""
+ "\n\n"
+ "</body>"
+ "\n"
+ "</html>"
+ "\n";

    private static final byte[] block106Bytes =
	_getBytes( block106 );


    private static final String block107 =""
+ "\n";

    private static final byte[] block107Bytes =
	_getBytes( block107 );


    private static final String block108 =""
+ "\n";

    private static final byte[] block108Bytes =
	_getBytes( block108 );


    private static final String block109 =""
+ "\n";

    private static final byte[] block109Bytes =
	_getBytes( block109 );


    private static final String block110 =""
+ "\n";

    private static final byte[] block110Bytes =
	_getBytes( block110 );


    private static final String block111 =""
+ "\n";

    private static final byte[] block111Bytes =
	_getBytes( block111 );


    private static final String block112 =""
+ "\n";

    private static final byte[] block112Bytes =
	_getBytes( block112 );


    private static final String block113 =""
+ "\n";

    private static final byte[] block113Bytes =
	_getBytes( block113 );


    private static final String block114 =""
+ "\n";

    private static final byte[] block114Bytes =
	_getBytes( block114 );


    private static final String block115 =""
+ "\n";

    private static final byte[] block115Bytes =
	_getBytes( block115 );


    private static final String block116 =""
+ "\n";

    private static final byte[] block116Bytes =
	_getBytes( block116 );


    private static final String block117 =""
+ "\n";

    private static final byte[] block117Bytes =
	_getBytes( block117 );


    private static final String block118 =""
+ "\n\n";

    private static final byte[] block118Bytes =
	_getBytes( block118 );


    private static final String block119 =""
+ "\n";

    private static final byte[] block119Bytes =
	_getBytes( block119 );


    private static final String block120 =""
+ "\n";

    private static final byte[] block120Bytes =
	_getBytes( block120 );


    private static final String block121 =""
+ "\n";

    private static final byte[] block121Bytes =
	_getBytes( block121 );


    private static final String block122 =""
+ "\n";

    private static final byte[] block122Bytes =
	_getBytes( block122 );

                                                                                                                                                                                      
    /**
     * Writes the whole page in one pass. It sets up or reuses the session context, forwards to
     * login when security is invalid, then inside an inner try registers the page, checks access,
     * writes the header, and writes either a no-privilege warning or the attribute-group selection
     * form. A failure is rendered as an error redirect script. The inner finally always commits or
     * rolls back the DB context and unregisters the thread, and a pending GUI-context forward is
     * followed only after that cleanup.
     */
    public void _jspService(final HttpServletRequest request, final HttpServletResponse response)                                                                                                                                                                    
        throws java.io.IOException, javax.servlet.ServletException
    {
       javax.servlet.ServletConfig config = getServletConfig();                                                                  
       javax.servlet.ServletContext application = config.getServletContext();
       Object page = this;
       
       // Buffers up to 8192 characters with auto-flush, and needs a session. The two out.clear
       // calls before forwarding rely on this buffer: they discard only text that has not yet been
       // flushed.
       javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this,request,response,null,true,8192,true);                                                              
       javax.servlet.jsp.JspWriter out=pageContext.getOut();
       // Keeps the top-level writer so that the outer catch can pop any nested body writers back
       // to it before reporting the exception.
       javax.servlet.jsp.JspWriter out1 = out;
       
       // Creates the session if there is none, because the AustinContext that every later step
       // uses is stored in it.
       javax.servlet.http.HttpSession session = request.getSession(true);                                                   

       try
       {
           writeText(response, out,"<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Vendor\n- 5724-I68\n-\n- (C) Copyright Example Vendor 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n- {COPYRIGHT-END} -->\n\n",block0Bytes);
          writeText(response, out,"\n\n",block1Bytes);
          writeText(response, out,"\n",block2Bytes);
          writeText(response, out,"\n",block3Bytes);
          writeText(response, out,"\n",block4Bytes);
          writeText(response, out,"\n",block5Bytes);
          writeText(response, out,"\n",block6Bytes);
          writeText(response, out,"\n",block7Bytes);
          writeText(response, out,"\n\n",block8Bytes);
          writeText(response, out,"\n",block9Bytes);
          writeText(response, out,"\n",block10Bytes);
          writeText(response, out,"\n",block11Bytes);
          writeText(response, out,"\n",block12Bytes);
          writeText(response, out,"\n",block13Bytes);
          writeText(response, out,"\n\n",block14Bytes);
          writeText(response, out,"\n",block15Bytes);
          writeText(response, out,"\n\n",block16Bytes);
          writeText(response, out,"\n\n",block17Bytes);
          writeText(response, out,"\n",block18Bytes);
          writeText(response, out,"\n",block19Bytes);
          writeText(response, out,"\n",block20Bytes);
          writeText(response, out,"\n",block21Bytes);
          writeText(response, out,"\n",block22Bytes);
          writeText(response, out,"\n",block23Bytes);
          writeText(response, out,"\n",block24Bytes);
          writeText(response, out,"\n",block25Bytes);
          writeText(response, out,"\n\n",block26Bytes);
// Runs while the text written so far is still in the page buffer and the response is not
// committed, so the HTML headers can still be set.
HTTPUtils.setHttpServletResponseHeadersForHTML(response);        
          writeText(response, out,"\n\n",block27Bytes);
          writeText(response, out,"\n\n\n",block28Bytes);
     

    // The session lock stops two concurrent requests of one session from each creating a context
    // and one overwriting the other; after this block ctx is never null.
    AustinContext ctx = null;
    //  get the session's AustinContext, creating it on first use
    synchronized(session)
    {
        ctx = (AustinContext) session.getAttribute("ctx");
        if (ctx == null)
        {
            ctx = new AustinContext();
            session.setAttribute("ctx", ctx);
        }
    }
          // The opening html tag is written in pieces so that the bidi test can insert the dir
          // attribute between them.
          writeText(response, out,"\n<html ",block29Bytes);

        if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
        {
          writeText(response, out," dir=\"RTL\" ",block30Bytes);
        }

          writeText(response, out,">\n",block31Bytes);
      

    // All request parameters below are read through this FuzaoRequest wrapper rather than through
    // the raw request.
    HttpServletRequest fuzaoRequest = new FuzaoRequest(request);
    
    // Stays true on every path shown; it only gates the page-profile popup in the inner finally.
    boolean bDoPerfLog = true;

    // A login parameter on the request re-initializes the context.
    String sTrack = StringUtils.checkString(fuzaoRequest.getParameter("trigo_login"), null);
    // Any trigo_login value, even an empty one if checkString keeps it, re-initialises the context
    // from this request before the security check looks at it.
    if (null != sTrack)
    {
        ctx.initializeContextFromRequest(fuzaoRequest);
    }

    // Check for security first
    if (!ctx.getSecurityContext().isValid())
    {
        // Enter the login page
        String forwardURL = ((ResourceList.PAGE_OBJ_SECURE_INVOKER == subMenu) || (null != sTrack)) ? 
            fuzaoRequest.getRequestURI()+"?"+fuzaoRequest.getQueryString() : null;

        // set forward URL
        ctx.getGUIContext().setJSPForwardURL(forwardURL);
        
              // Reached when security is invalid. The remembered URL is this request's URI and
              // query string only when this page is the secure invoker or a trigo_login was given;
              // otherwise it is null. The buffered text is then cleared and the request goes to
              // the login page. This return comes before the inner try, so no thread registration
              // or database cleanup has happened yet.
              writeText(response, out,"\n",block32Bytes);
        out.clear();
        pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
        return;
    }

// Everything from page registration to the footer runs here; its finally commits or rolls back the
// database context and unregisters the thread whether rendering succeeded or failed.
try
{
    //  register the page and start its profile
    FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
    // Clears any earlier profile for this session before opening the outer "Page::" section; that
    // section is closed in the inner finally, and the Header and Body sections nest inside it.
    ctx.getPerfLog().reset();
    ctx.getPerfLog().begin("Page::"+ctx.getPageURL(subMenu));

    //  mark the context invalid if the user may not view this page
    boolean bNoAccess = subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
        && !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view"))
        && subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY && subMenu != ResourceList.PAGE_OBJ_RENDERER
        && subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
        && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT;
    // Access is denied when the user lacks the "<page id>__view" action, for example "X__view" for
    // page id X, unless the page is one of the exempt pages listed above. Austin-only pages are
    // also denied to non-Austin users.
    boolean bAustinOnly = ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();
    // Pages whose id starts with "HELP_" (indexOf equal to zero) are never marked invalid. An
    // invalid context later replaces the page body with a no-privilege warning instead of aborting
    // the request.
    if ((bNoAccess || bAustinOnly) && ctx.getPageId(subMenu).indexOf("HELP_") != 0)
    {
        ctx.setValid(false);
    }
    ctx.getGUIContext().setCurrentSubMenu(subMenu);

        // Captured here so that the activity log below can use the context's company when the user
        // is an Austin user.
        int company_id = ctx.getCompanyId();

              writeText(response, out,"\n\n",block34Bytes);
              writeText(response, out,"\n",block35Bytes);
              writeText(response, out,"\n",block36Bytes);
              writeText(response, out,"<!-- \n-- Example Vendor Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Vendor 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Vendor.\n-->\n",block37Bytes);
              writeText(response, out,"\n",block38Bytes);
              writeText(response, out,"\n",block39Bytes);
              writeText(response, out,"\n",block40Bytes);
              writeText(response, out,"\n",block41Bytes);
              writeText(response, out,"\n",block42Bytes);
              writeText(response, out,"\n",block43Bytes);
              writeText(response, out,"\n",block44Bytes);
              writeText(response, out,"\n",block45Bytes);
              writeText(response, out,"\n",block46Bytes);
              writeText(response, out,"\n",block47Bytes);
              writeText(response, out,"\n",block48Bytes);
              writeText(response, out,"\n",block49Bytes);
              writeText(response, out,"\n",block50Bytes);
              writeText(response, out,"\n",block51Bytes);
              writeText(response, out,"\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n",block52Bytes);
              writeText(response, out,"\n",block53Bytes);
              writeText(response, out,"\n",block54Bytes);

       // Stays empty unless the configuration value GB18030_enabled is exactly "on"; its default
       // is "off".
       String font_style="";
        //if company has gb18030 feature enabled, use it.
        if(Configuration.getValue("GB18030_enabled","off").equals("on"))
           font_style="style=\"font-family:宋体-18030\"";
            
              writeText(response, out,"\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ",block55Bytes);
              out.print( font_style);
              writeText(response, out," style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n",block56Bytes);
        
        // Started before the header work, and stopped in the footer to report the server time in
        // milliseconds.
        AustinTimer austinTimer = new AustinTimer();
        
        // A locale parameter such as "fr_CA" is split on underscores into language, country and
        // variant, giving Locale("fr", "CA", ""). Missing parts stay empty, parts after the third
        // are ignored, and an absent, empty or literal "null" value leaves the locale unchanged.
        String locale = fuzaoRequest.getParameter( "locale" );
        if( null != locale && !locale.equals( "" ) && !locale.equals( "null" ) )
        {
            StringTokenizer mstok= new StringTokenizer(locale, "_");
            String CountryKey="";
            String LangKey="";
            String VariantKey= "";
            if (mstok.hasMoreTokens()){ 
                LangKey=mstok.nextToken(); 
                if (mstok.hasMoreTokens()){ 
                    CountryKey=mstok.nextToken(); 
                    if (mstok.hasMoreTokens()){ 
                        VariantKey=mstok.nextToken(); 
                    } 
                } 
            }

            ctx.getLocaleContext().setLocale(new Locale(LangKey, CountryKey, VariantKey));
        }

        //  record the page visit when the user's log flag asks for it
        if ( (ctx.getSecurityContext().getLogFlag() & 1) == 1 ) { 
          // Only bit 0 of the log flag decides whether the visit is logged; for example, a flag of
          // 3 logs and a flag of 2 does not. Austin users are logged under the context's company
          // id and everyone else under their security company.
          int userId=ctx.getSecurityContext().getUserId();
          int companyId=ctx.isAustin() ? company_id : ctx.getSecurityContext().getCompanyId();    
          GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(userId, companyId,  subMenu, new Date() ));  
        }

        ctx.getLocalContext().setPage(subMenu);
        
        // Opens the Header performance section; it is closed just before the page body starts.
        ctx.getPerfLog().begin("Page::Header::"+ctx.getPageURL(subMenu));

        
        // When display_look is present the look is rebuilt before the stylesheet and bottom row
        // below are taken from it.
        String display_look = fuzaoRequest.getParameter("display_look");
        if (null != display_look)
        {
            ctx.getGUIContext().buildLook(fuzaoRequest.getParameter("display_look"));
        }
        
              // The bidi test above decides again whether this html tag gets the dir attribute.
              writeText(response, out,"\n\n<html ",block57Bytes);
              if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
              {
                writeText(response, out," dir=\"RTL\" ",block58Bytes);
              }
              writeText(response, out,">\n<head>\n<title>",block59Bytes);
              // The page title comes from Tools.displayTitle for this page id, and is printed
              // between the title tags without further escaping here.
              out.print( Tools.displayTitle(ctx,subMenu));
              writeText(response, out,"</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=",block60Bytes);
              out.print( Const.CHARSET_VALUE );
              writeText(response, out,"\">\n\n",block61Bytes);
              // The head font markup goes between the charset meta tag and the tools.js script;
              // the application font and look stylesheet follow further down.
              out.print( UtilBean.getHeadFont() );
              writeText(response, out,"\n<script src=\"/js/tools.js\"></script>\n\n",block62Bytes);
              writeText(response, out,"\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n",block63Bytes);
              writeText(response, out,"\n\n",block64Bytes);
              // Uses the current look, which may just have been rebuilt from display_look.
              out.print( ctx.getGUIContext().getLook().getStyleSheet() );
              writeText(response, out,"\n\n",block65Bytes);
              out.print( UtilBean.getAppFont(ctx) );
              writeText(response, out,"\n\n",block66Bytes);
                            
    //  Get the maximum inactive interval; the session time-out warning
    //  is shown one sixth of that interval before the session expires.
    int maxInactiveInterval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 30 * 60);
    // With the default of 1800 seconds, the delay is 1800 / 6 = 300 seconds, the warning threshold
    // printed below is (1800 - 300) * 1000 = 1500000 ms, and the message says 300 / 60 = 5
    // minutes. Integer division rounds down, so an interval of 100 gives a delay of 16 and a
    // message of 0 minutes.
    int delay_before_warning = maxInactiveInterval / 6;
    
              writeText(response, out,"\n"
      + "<script language=\"JavaScript\">\n"
      + "\n"
      + "\n"
      + "    setLastPostTime();\n"
      + "    function resetTrigoSessionIE4()\n"
      + "    {\n"
      + "        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"
      + "        if (timeSinceLastPost >= ",block67Bytes);
 // The script compares the time since the last post with this threshold; once it is reached, the
 // user is asked to keep the session alive.
 out.print( (maxInactiveInterval - delay_before_warning) * 1000 ); 
              writeText(response, out,")\n"
      + "        {\n"
      + "            if (window.confirm(\"",block68Bytes);
 // The only message argument is the warning delay in whole minutes, as a string.
 out.print(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { ( delay_before_warning / 60 ) + "" }));
              writeText(response, out,"\"))\n"
      + "            {\n"
      + "                var f = document.reset_session_form;\n"
      + "                f.submit();\n"
      + "                window.setTimeout(\"resetTrigoSessionIE4()\", ",block69Bytes);
 // After the user confirms and the hidden form is submitted, the next check is scheduled a full
 // threshold later.
 out.print( (maxInactiveInterval - delay_before_warning) * 1000 ); 
              writeText(response, out,");\n"
      + "            }\n"
      + "        }\n"
      + "        else\n"
      + "        {\n"
      + "            window.setTimeout(\"resetTrigoSessionIE4()\", ",block70Bytes);
 // When the threshold has not yet been reached, the check is rescheduled for the remaining time
 // (threshold minus elapsed), so it fires when the threshold is reached.
 out.print( (maxInactiveInterval - delay_before_warning) * 1000 ); 
              writeText(response, out,"-timeSinceLastPost);\n"
      + "        }\n"
      + "    }\n"
      + "\n"
      + "    function resetTrigoSessionPopup(a) {\n"
      + "        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"
      + "        if (timeSinceLastPost >= ",block71Bytes);
 out.print( (maxInactiveInterval - delay_before_warning) * 1000 ); 
              writeText(response, out,")\n"
      + "        {\n"
      + "            h = 100;\n"
      + "            w = 100;\n"
      + "            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n"
      + "            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n"
      + "            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n"
      + "\n"
      + "            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n"
      + "            reset_session_window.document.writeln('<html><body>');\n"
      + "            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n"
      + "            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n"
      + "            reset_session_window.document.writeln('    if (window.confirm(\"",block72Bytes);
 // The popup variant writes the same time-out message into a script inside a small child window;
 // confirming there submits that window's form and reschedules the check in the opener.
 out.print(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { ( delay_before_warning / 60 ) + "" })); 
              writeText(response, out,"\"))');\n"
      + "            reset_session_window.document.writeln('    {');\n"
      + "            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n"
      + "            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ",block73Bytes);
 out.print( (maxInactiveInterval - delay_before_warning) * 1000 ); 
              writeText(response, out,");');\n"
      + "            reset_session_window.document.writeln('    }');\n"
      + "            reset_session_window.document.writeln('<\\/script>');\n"
      + "            reset_session_window.document.writeln('</body></html>');\n"
      + "            reset_session_window.close();\n"
      + "        }\n"
      + "        else\n"
      + "        {\n"
      + "            window.setTimeout(\"resetTrigoSessionPopup()\", ",block74Bytes);
 out.print( (maxInactiveInterval - delay_before_warning) * 1000 ); 
              writeText(response, out,"-timeSinceLastPost);\n"
      + "        }\n"
      + "    }\n"
      + "\n"
      + "    if (IE4)\n"
      + "    {\n"
      + "        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n"
      + "        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n"
      + "        document.writeln(\" action='/blank.jsp'></form>\");\n"
      + "        window.setTimeout(\"resetTrigoSessionIE4()\", ",block75Bytes);
 // Browsers flagged IE4 get a hidden iframe and form and use the in-page check; all other browsers
 // get the popup-window check, both starting after one threshold.
 out.print( (maxInactiveInterval - delay_before_warning) * 1000 ); 
              writeText(response, out,");\n"
      + "    }\n"
      + "    else\n"
      + "    {\n"
      + "        window.setTimeout(\"resetTrigoSessionPopup()\", ",block76Bytes);
 out.print( (maxInactiveInterval - delay_before_warning) * 1000 ); 
              writeText(response, out,");\n"
      + "    }\n"
      + "</script>\n"
      + "\n"
      + "<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n"
      + "\n",block77Bytes);
// Toolbar position markup from UtilBean, written between the coolbuttons and dockbar script
// includes.
out.print(UtilBean.getToolbarPos(ctx));
              writeText(response, out,"\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n",block78Bytes);

// BEGIN: path of active page
    StringBuffer pathTxt = new StringBuffer();
    // tempStr holds the breadcrumb cells built so far, innermost level first; pathTxt wraps the
    // finished cells in a table.
    StringBuffer tempStr = new StringBuffer();
    
    TopMenu2 TopMenu2 = ctx.getMenu(subMenu);
    
    // The color scheme named by the current menu supplies the separator image placed between
    // breadcrumb levels.
    IColorScheme colorScheme = ctx.getGUIContext().getColorScheme(TopMenu2.getColorSchemeName());

    pathTxt.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

    
    tempStr.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
    tempStr.append("<b><font color='#111111'>");
    // The current level is shown as bold text; only the parent levels added in the loop become
    // links.
    tempStr.append( TopMenu2.getMainPageName(ctx) );
    tempStr.append("</font></b></td>");
    
    
    // Each pass wraps the previous cells after a new parent cell and separator, so the final order
    // runs from the root to the current page. For Root > Admin > Current the passes give
    // "Current", then "Admin | Current", then "Root | Admin | Current".
    while (TopMenu2.getParentMenu() != null) //walk up to the root menu, prepending each level
    {
        TopMenu2 = TopMenu2.getParentMenu();
        String link_str = null;
        
        //  the root menu shows its own name, the others their main page name
        if (null == TopMenu2.getParentMenu())
        {
            // The root menu shows its own name, while the levels below it show their main page
            // name; each link opens that menu's main page in rightframe.
            link_str = TopMenu2.getName();
        }
        else
        {
            link_str = TopMenu2.getMainPageName(ctx);
        }
        
        StringBuffer previousTemp = tempStr;
        tempStr = new StringBuffer();
        tempStr.append("<td valign='middle' nowrap style='font-size:7pt'>");
        tempStr.append("<a target=rightframe href='");
        tempStr.append( ctx.getPageURL(TopMenu2.getMainPageId()) );   
        tempStr.append("'><b><font color='#111111'>");
        tempStr.append( link_str );
        tempStr.append( "</font></b></a></td>" );

        tempStr.append("<td valign='middle'>");
        tempStr.append( colorScheme.getSeparatorImgTag(ctx) );
        tempStr.append("</td>");

        tempStr.append(previousTemp);
    }

    pathTxt.append(tempStr);

    pathTxt.append("</tr></table>");

// END: path of active page

              writeText(response, out,"\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n"
      + "\n"
      + "var page_bookmark_mylinks_extra = '';\n"
      + "var page_bookmark_mylinks_title = '';\n"
      + "var page_bookmark_mylinks_submenu_id = '';\n"
      + "var page_bookmark_mylinks_groupid = '';\n",block79Bytes);

    // toAdd is link markup for this page that the left frame's LastVisitedModule receives through
    // addLink, together with the numeric page id.
    if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu)) {
        String toAdd = "<a class=popupMenu target=rightframe href=\"" + ctx.getPageURL(subMenu) + "\">"        
            + "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">"
            + ctx.getPageTitle(subMenu)
            + "</td></a>";
              writeText(response, out,"\n   page_bookmark_mylinks_submenu_id = '",block80Bytes);
              out.print( ctx.getPageId(subMenu) );
              writeText(response, out,"';"
              + "\n"
              + "   var trigoframe = top.frames[0];\n"
              + "    if (trigoframe != null)\n"
              + "    {\n"
              + "        var contentframe = trigoframe.frames[0];\n"
              + "        if (contentframe != null)\n"
              + "        {\n"
              + "           var leftfrm = contentframe.frames[0];\n"
              + "           if (leftfrm != null\n"
              + "               && leftfrm.LastVisitedModule != null\n"
              + "               && leftfrm.LastVisitedModule.instance != null)\n"
              + "           {\n"
              + "               leftfrm.LastVisitedModule.instance.addLink('",block81Bytes);
              out.print( subMenu );
              writeText(response, out,"', '",block82Bytes);
              // toAdd contains quotes and markup, and it goes inside a single-quoted script
              // string, so it is escaped for JavaScript first.
              out.print( StringUtils.escapeForJS(toAdd) );
              writeText(response, out,"');\n"
              + "           }\n"
              + "        }\n"
              + "    }\n",block83Bytes);
    }
        
              writeText(response, out,"\n\n"
      + "if (window.parent)\n"
      + "{\n"
      + "    if (window.parent.document.getElementById(\"path_of_active_page\"))\n"
      + "    {\n"
      + "        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"",block84Bytes);
// The breadcrumb table is placed in the parent window's path_of_active_page element, but only when
// the parent has such an element.
out.print(pathTxt.toString());
              writeText(response, out,"\";\n"
      + "    }\n"
      + "}\n"
      + "\n"
      + "</script>\n\n",block85Bytes);

  
    // The numeric and string page ids are written as hidden inputs for the page's scripts and
    // forms to read.
    out.println("<input type=hidden name=pageId value='"
        +subMenu+"'>");
    out.println("<input type=hidden name=pageStr value='"
        +ctx.getPageId(subMenu)+"'>");

    // Closes the Header section and opens the Body section; the Body section is closed after the
    // if/else, so it covers both the warning and the normal page.
    ctx.getPerfLog().end("Page::Header::"+ctx.getPageURL(subMenu));
    ctx.getPerfLog().begin("Page::Body::"+ctx.getPageURL(subMenu));


    // When the access check marked the context invalid, a warning paragraph replaces the whole
    // body. setValid(true) resets the flag, so later requests on this session are checked afresh
    // rather than staying blocked.
    if(!ctx.isValid()) { 
        //invalid
        out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
        out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString()+"<br>");
        out.println(ctx.getGUIContext().getLook().endParagraph());
        ctx.setValid(true);
    } else {	


              writeText(response, out,"\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"",block86Bytes);
              // Messages are escaped for JavaScript because they are written inside double-quoted
              // script strings.
              out.print( StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()) );
              writeText(response, out,"\";\n  this.ITEM_MODIFIED_JS = \"",block87Bytes);
              out.print( StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()) );
              writeText(response, out,"\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ",block88Bytes);
              out.print( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false" );
              writeText(response, out,";"
              + "\n"
              + "\n"
              + "//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to"
              + "\n"
              + "//input more chars and then convert them to the final string."
              + "\n"
              + "var ignoreLengthCheck = ",block89Bytes);
              // Decided by the default locale constant rather than the user's locale: only "ja_JP"
              // turns the client-side length check off.
              out.print( Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false" );
              writeText(response, out,";"
              + "\n\n"
              + "</script>"
              + "\n",block90Bytes);
              writeText(response, out,"\n\n",block91Bytes);
              writeText(response, out,"\n\n\n\n\n"
        + "<script src=\"/js/includefiles/ccd_workflow/select_attr_groups_for_wfl_step_jsp_include.jsp\"></script>\n"
        + "<script src=\"/js/includefiles/js/selectSearch_js_include.jsp\"></script>\n"
        + "<script src=\"/js/includefiles/js/wfl_step_js_include.jsp\"></script>\n",block92Bytes);
              writeText(response, out,"\n\n<script language='JavaScript'>\n"
      + "\n"
      + "    function isHere() {\n"
      + "        if (opener == null || opener.closed)\n"
      + "            return false;\n"
      + "        return true;\n"
      + "    }\n"
      + "\n"
      + "function check_list_nodes_form() {\n"
      + "    var f = document.submit_nodes_form;\n"
      + "    var res_ids = \"\";\n"
      + "    var res_names = \"\";\n"
      + "    var first = true;\n"
      + "\n"
      + "    var nodes = f.attrib_groups_availableList;\n"
      + "    var first = true;\n"
      + "    for (var i=0; i<nodes.length; i++) {\n"
      + "        var name = nodes.options[i].text;\n"
      + "        var id = nodes.options[i].value;\n"
      + "        var isSelected = nodes.options[i].selected;\n"
      + "        if (!isSelected) continue;\n"
      + "        if (!first) {\n"
      + "            res_ids += \"#\";\n"
      + "            res_names += \"#\";\n"
      + "        }\n"
      + "        res_ids += id + \"\";\n"
      + "        res_names += name + \"\";\n"
      + "        first = false;\n"
      + "    }\n"
      + "\n"
      + "    returnToParent(res_ids, res_names);\n"
      + "    return false;\n"
      + "}\n"
      + "\n"
      + "    function returnToParent(res_ids, res_names) {\n"
      + "        if (!isHere()) {\n"
      + "            //alert(WORKFLOW_INFO_SRC_WINDOW_CLOSED_OPERATION_CANCELED_JS);\n"
      + "            alert(SELECT_ATTR_GROUPS_FOR_WFL_STEP.SRC_WINDOW_CLOSED_OPERATION_CANCELED_JS);\n"
      + "        } else\n"
      + "        {\n"
      + "            opener.postAttrGroupsRes(res_ids, res_names);\n"
      + "        }\n"
      + "    }\n"
      + "\n"
      + "// given formobject, setup the form for submit by getting the values from individual objects\n"
      + "function setupForSubmit()\n"
      + "{\n"
      + "    var formObj = document.submit_nodes_form;\n"
      + "\n"
      + "    check_list_nodes_form();\n"
      + "}\n"
      + "\n"
      + "</script>\n"
      + "<script src=\"/js/perSelectListPlay.js\"></script>\n"
      + "<script src=\"/js/selectSearch.js\"></script>\n"
      + "\n",block93Bytes);


    StringUtils.checkString(fuzaoRequest.getParameter("doit"), "-1");

    // The step name is HTML-escaped before it becomes argument {0} of the page title shown in the
    // table header.
    String wfl_name = escapeHtml(StringUtils.checkString(fuzaoRequest.getParameter("step_name")));
    
    //  Build the backlink object;
    BackLink back = new BackLink(fuzaoRequest);

    //  Start the button list with the back button
    ButtonList btnList = new ButtonList();
    // The back button is added first, so it comes before the commit button that is added after the
    // form.
    btnList.addButton(ctx, back);

    String title = ctx.getMessage(ResourceList.WORKFLOW_INFO_SELECT_ATTRIBUTE_COLLECTIONS_FOR_STEPS1, new String[] { wfl_name });

    //  Create a table element
    TableBean table = new TableBean(fuzaoRequest, ctx, subMenu, title, 1, null, null, "");

    String[] cells = new String[2];

    // An empty separator is passed to the selection control builder.
    String separator = "";

    // ids of the already selected attribute groups, comma separated
    // 1, 22, 3
    String attr_grp_ids = StringUtils.checkString(fuzaoRequest.getParameter("attr_group_ids"));
    // attr_group_ids holds the already selected group ids, separated by commas. Tokens that
    // checkInt cannot turn into an int come back as -1 and are skipped, so "1,22,abc" keeps 1 and
    // 22. The map key is the parsed int in decimal form, so a repeated id fills a single entry.
    StringTokenizer st1 = new StringTokenizer(attr_grp_ids, ",");
    
    HashMap selectedAttrib = new HashMap();
    int nodeCounter = 0;
    while (st1.hasMoreTokens()) {
        String id = st1.nextToken();
        int idInt = StringUtils.checkInt(id, -1);
                    
        if (idInt != -1)
        {
            id = idInt + "";
            selectedAttrib.put(""+id, new AttrGroupHolder(idInt));
        }
        
        nodeCounter++;
    }

    // The selected-id map is turned into the list of preselected attribute groups that the
    // selection control shows.
    List resSet = AttrGroupCtrl.buildSelecteAttrGroupsSet(ctx, selectedAttrib);
    
    AttrGroupDataGatherer gatherer = new AttrGroupDataGatherer(ctx);
    
    String[] selectCtrl = new String[1];
    // The control offers every general-type attribute group plus the preselected set. The
    // available-list name must stay "attrib_groups_availableList", because check_list_nodes_form
    // reads the selected options from that list by name.
    selectCtrl[0] = AttrGroupCtrl.getEntrySelectionCtrlForWflStep(
        ctx, 
        gatherer.getAllAttrGroupIdNameByType(AttributeGroupTypeEnum.GENERAL_ENUM), 
        resSet, 
        "submit_view_form", 
        "attrib_groups_availableList", 
        "attrib_groups_userList",
        separator);

    // The whole control goes into one centred table row that spans two columns.
    table.addRow(selectCtrl, new String[] {"colspan='2' align=center"});
    
          // The table and the back-link fields are written between the form's start tag and
          // block96, so they sit inside submit_nodes_form.
          writeText(response, out,"\n\n"
      + "<form method='post' name='submit_nodes_form'>\n"
      + "<input type=hidden name=doit value='ctg_nodes_save'>\n"
      + "<input type=hidden name='attrib_groups' value=''>\n",block94Bytes);
out.println(table.displayTable()+"<p>");
              writeText(response, out,"\n\n",block95Bytes);
// Writes the back link's state into the form, so the back button can rebuild the previous page.
out.print(back.getIntoForm());
              writeText(response, out,"\n</form>\n\n",block96Bytes);

    // The commit button's onclick runs setupForSubmit and returns false, so the form is never
    // posted; the choice reaches the opener through postAttrGroupsRes instead.
    btnList.addButton(
            UtilBean.getSubmitButtonJS(ctx, 
                ctx.getImage(ResourceList.COMMON_IMAGE_COMMIT_BUTTON), 
                ctx.getMessage(ResourceList.WORKFLOW_INFO_SAVE_ATTRIBUTE_COLLECTIONS_TO_WORKFLOW).toString(), 
                "onclick='setupForSubmit(); return false'", 
                true, null));

              writeText(response, out,"\n",block97Bytes);
// The scroller for this page receives the button list first, and then the list itself is printed
// after it.
out.print(ctx.getGUIContext().getLook().getScroller(subMenu, btnList));
              writeText(response, out,"\n",block98Bytes);
out.print(btnList);
              writeText(response, out,"\n\n\n",block99Bytes);
              writeText(response, out,"\n",block100Bytes);
              writeText(response, out,"\n",block101Bytes);
              writeText(response, out,"\n",block102Bytes);
              writeText(response, out,"\n\n\n<!-- start footer -->\n\n",block103Bytes);
    } 

    ctx.getPerfLog().end("Page::Body::"+ctx.getPageURL(subMenu));
    
              writeText(response, out,"\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n",block104Bytes);
    // Errors while stopping the timer or recording it are only printed, so a timing failure never
    // sends the page to the error branch. The server time goes into sPerformance and into the
    // per-page AustinPerformance record.
    try
    {
        austinTimer.stop();
        out.println("sPerformance += \"[Server (ms): " + austinTimer.getDiff() + "]\";");
        AustinPerformance.update(subMenu, austinTimer.getDiff());
    }
    catch (Throwable t)
    {
        t.printStackTrace();
    }
              writeText(response, out,"\n// alert(sPerformance);\n</script>\n\n",block105Bytes);
    // The look's bottom row for this page closes the visible layout just before the body and html
    // end tags.
    out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
              writeText(response, out,"\n\n</body>\n</html>\n",block106Bytes);
              writeText(response, out,"\n",block107Bytes);
              writeText(response, out,"\n",block108Bytes);
              writeText(response, out,"\n",block109Bytes);
              writeText(response, out,"\n",block110Bytes);
              writeText(response, out,"\n",block111Bytes);
              writeText(response, out,"\n",block112Bytes);
              writeText(response, out,"\n",block113Bytes);
              writeText(response, out,"\n",block114Bytes);
              writeText(response, out,"\n",block115Bytes);
              writeText(response, out,"\n",block116Bytes);
              writeText(response, out,"\n",block117Bytes);
              writeText(response, out,"\n\n",block118Bytes);
              writeText(response, out,"\n",block119Bytes);

}
catch( Throwable ex)
{
    // Starts as nothing, and by default becomes a script that sends the top window to the static
    // error page; ctx is already set here, because it is assigned before the inner try.
    String show_error= "";
    //  Get the current locale in 
    String locale = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE" ), "");        
                
    // The locale comes from the user's LOCALE setting for "DEFAULT_INSTANCE", or is empty when
    // unset, giving "?locale=" with nothing after it.
    show_error = "<script language=\"JavaScript\">\n"
        +"top.document.location.href = \""+Tools.getURL(ctx,ResourceList.PAGE_OBJ_STATIC_ERROR)+"?locale="+locale+"\"\n" 
        + "</script>\n";

    // Any failure while logging or formatting the error is caught and dropped; the finally still
    // prints whatever show_error holds by then.
    try
    {
        Logger logger = Logger.getLogger("jsp.footer");
        // Only exceptions that are not AustinException are logged here; AustinException goes
        // straight to the redirect script.
        if( !(ex instanceof AustinException) )
            logger.error( "Not an AustinException", ex );

        // The stack trace replaces the redirect only when exception_visible is exactly "true" and
        // the user is an Austin user; the trace is captured through a PrintWriter into memory and
        // formatted by UtilBean.showError.
        if ("true".equals(Configuration.getValue("exception_visible", ""))) 
        {
            if( ctx.isAustin() )
            {
                CharArrayWriter cpw = new CharArrayWriter(1000);
                PrintWriter pw = new PrintWriter(cpw);
                ex.printStackTrace(pw);
                show_error = UtilBean.showError(ctx,cpw.toString());
                pw.close();
            }
        }
    } catch (Throwable engulf) {
        
    }
    finally {
        //  print the error
        out.println(show_error);     
    }

}
finally {
    //  footer: release the database context and offer the page profile
    try
    {
        // The database context is cleaned up, the outer "Page::" section is closed, and then
        // useTransaction comes before dump and commit, so what dump records is committed or rolled
        // back with the rest. dump returns the profile id used in the popup link.
        ctx.getDBContext().cleanUp();
        ctx.getPerfLog().end("Page::"+ctx.getPageURL(subMenu));
        ctx.getDBContext().useTransaction();
        int output = ctx.getPerfLog().dump();
        try
        {
            // The profile link is shown only when the session holds PERF_POPUP; it opens the
            // profile analysis page with profile_id set to the id returned by dump. Errors here
            // are logged and do not stop the commit.
            if( ctx.getSessionContext().getFromSession("PERF_POPUP") != null && bDoPerfLog)
            {
                String url = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS);
                url += "?profile_id=" + output;
                String popupUrl = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('" + url + "'); return false;\"", false, null);    
                out.println(UtilBean.showResult(ctx, "Profile info for " + output + " ready at " + popupUrl));
            }
        }
        catch( Throwable t )
        {
            Logger.getLogger("jsp.footer").error( "Could not display popup", t );
        }
        ctx.getDBContext().commit();
    }
    catch (Throwable t)
    {
        // Any failure in the footer rolls back the database context; the inner finally then cleans
        // up the context again in every case.
        ctx.getDBContext().rollback();        
        t.printStackTrace();
        Logger.getLogger("jsp.footer").error( "Performance: rollback", t );
    }
    finally
    {
        ctx.getDBContext().cleanUp();
    }

    // Pairs with the registerJSP call at the start of the inner try, and runs after the database
    // cleanup on both the success and error paths.
    FuzaoThread.unregisterThread();
}

        // A forward URL set on the GUI context during rendering is followed here, after cleanup.
        // Its parameters are appended as given, "?" before the first and "&" before the rest; for
        // example {a=1, b=2} can give "?a=1&b=2", in whatever order the HashMap yields.
        if ((null != ctx) && (null != ctx.getGUIContext()) && (ctx.getGUIContext().isJSPForwardSet()))
        {
            StringBuffer parameterStrBuf  = new StringBuffer("");

            HashMap forwardParams = ctx.getGUIContext().getJSPForwardParams();
            if( (null != forwardParams) && (forwardParams.size() > 0) )
            {
                int index = 0;
                Iterator keyItr = forwardParams.entrySet().iterator();
                while (keyItr.hasNext())
                {
                    Map.Entry entry = (Map.Entry)keyItr.next();

                    String key = (String) entry.getKey();
                    String value = (String) entry.getValue();

                    if (0 == index)
                    {
                        parameterStrBuf.append("?" + key + "=" + value + "");
                    }
                    else
                    {
                        parameterStrBuf.append("&" + key + "=" + value + "");
                    }
                    index++;
                }
            }

            // The query string's UTF-8 bytes are read back as ISO8859-1, so each non-ASCII
            // character becomes one character per byte; "é" becomes the two characters "Ã©".
            String forwardJspUrl = ctx.getGUIContext().getJSPForwardURL() + 
                new String(parameterStrBuf.toString().getBytes("UTF-8"), "ISO8859-1");
            // The stored URL is cleared so that a later request does not forward again; the
            // buffered page is discarded, and the return skips the trailing blocks.
            ctx.getGUIContext().setJSPForwardURL(null);
            out.clear();
            pageContext.forward(forwardJspUrl);
            return;
        }
              writeText(response, out,"\n",block120Bytes);
              writeText(response, out,"\n",block121Bytes);
              writeText(response, out,"\n",block122Bytes);
  
       }
        catch( Throwable t )
       {
            while( out != null && out != out1 ) out = pageContext.popBody();
            ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException( t );
       }
    }

}
