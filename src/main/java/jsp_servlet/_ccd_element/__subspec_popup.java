/*
 * Renders a popup HTML page that lists the current company's sub specs, each with an add button
 * that hands the spec id and a node path back to the window that opened the popup. _jspService
 * drives everything in a single pass: it streams fixed HTML blocks through writeText in a set
 * order, finds or creates the session's AustinContext, and forwards to the login page when the
 * security context is invalid. It then applies page privilege checks, optionally overrides the
 * locale, and fills a TableBean from QueryExec results. A finally section closes the perf log and
 * the DB context, and then any pending JSP forward URL is honoured. The block strings and their
 * Latin-1 byte copies are shared static state built once at class load, and
 * _isStale/_staticIsStale report whether the page or its included fragments changed.
 */
package jsp_servlet._ccd_element;

import com.ibm.ccd.common.db.QueryExec;
import com.ibm.ccd.common.enums.gen.SpecAttributeEnum;
import com.ibm.ccd.common.enums.gen.SpecTypeEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.connectivity.common.HTTPUtils;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;

/**
 * This JSP displays the sub specs available in Austin and allows the user to
 * edit a main spec adding sub specs.
 */

public final class __subspec_popup extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

  // Set the sub menu number, cvsHeader and cvsTagName

  static int subMenu = ResourceList.PAGE_OBJ_SUB_SPEC_POPUP;

  static final String cvsHeader =
    "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_element/subspec_popup.jsp#1 $";
  static final String cvsTagName = "$Name:  $";

  /**
   * Per-instance logger, used only where building the sub spec table fails; it records the
   * exception with an empty message.
   */
  Logger logger = Logger.getLogger("jsp.subspec_popup");

    /**
     * Shared by every request: latin1Bytes clears it if the ISO8859_1 charset is missing, and from
     * then on writeText always prints strings instead of writing byte arrays, so the null arrays
     * left behind are never written.
     */
    private static boolean encodedBytesOk = true;
    
    /**
     * The charset that every blockNBytes array was encoded in; hasEncodingChanged reports no
     * change when the response already uses this name.
     */
    private static final String originalEncoding = 
                            "ISO8859_1";
    
    /**
     * Each blockN string is paired with a blockNBytes array, and _jspService writes the pairs in
     * ascending index order, so reordering or renumbering them changes the emitted HTML.
     */
    private static final String block0=
                    "<!-- {COPYRIGHT-TOP} -\n"+
                    "- Licensed Materials - Property of Sample Vendor\n"+
                    "- 5724-I68\n"+
                    "-\n"+
                    "- (C) Copyright Sample Vendor 2000, 2006\n"+
                    "-\n"+
                    "- US Government Users Restricted Rights - Use, duplication, or\n"+
                    "- disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n"+
                    "- {COPYRIGHT-END} -->\n"+
                    "\n";
    
    /**
     * Final but unassigned here: the static initializer sets it exactly once from block0, as it
     * does for every other blockNBytes field.
     */
    private static final byte[ /**/] block0Bytes;
    
    
    /**
     * Many blocks are just line breaks; they still go through writeText so the whitespace between
     * server-side steps stays in the output.
     */
    private static final String block1="\n";
    
    private static final byte[ /**/] block1Bytes;
    
    
    private static final String block2=
                    "\n";
    
    private static final byte[ /**/] block2Bytes;
    
    
    private static final String block3=
                    "\n";
    
    private static final byte[ /**/] block3Bytes;
    
    
    private static final String block4=
                    "\n";
    
    private static final byte[ /**/] block4Bytes;
    
    
    private static final String block5=
                    "\n";
    
    private static final byte[ /**/] block5Bytes;
    
    
    private static final String block6=
                    "\n";
    
    private static final byte[ /**/] block6Bytes;
    
    
    private static final String block7=
                    "\n";
    
    private static final byte[ /**/] block7Bytes;
    
    
    private static final String block8=
                    "\n";
    
    private static final byte[ /**/] block8Bytes;
    
    
    private static final String block9=
                    "\n";
    
    private static final byte[ /**/] block9Bytes;
    
    
    private static final String block10=
                    "\n";
    
    private static final byte[ /**/] block10Bytes;
    
    
    private static final String block11=
                    "\n";
    
    private static final byte[ /**/] block11Bytes;
    
    
    private static final String block12=
                    "\n";
    
    private static final byte[ /**/] block12Bytes;
    
    
    private static final String block13=
                    "\n";
    
    private static final byte[ /**/] block13Bytes;
    
    
    private static final String block14=
                    "\n";
    
    private static final byte[ /**/] block14Bytes;
    
    
    private static final String block15=
                    "\n";
    
    private static final byte[ /**/] block15Bytes;
    
    
    private static final String block16=
                    "\n";
    
    private static final byte[ /**/] block16Bytes;
    
    
    private static final String block17=
                    "\n"+
                    "\n";
    
    private static final byte[ /**/] block17Bytes;
    
    
    private static final String block18=
                    "\n";
    
    private static final byte[ /**/] block18Bytes;
    
    
    private static final String block19=
                    "\n"+
                    "\n";
    
    private static final byte[ /**/] block19Bytes;
    
    
    private static final String block20=
                    "\n";
    
    private static final byte[ /**/] block20Bytes;
    
    
    private static final String block21=
                    "\n"+
                    "\n"+
                    "\n"+
                    "\n";
    
    private static final byte[ /**/] block21Bytes;
    
    
    private static final String block22=
                    "\n";
    
    private static final byte[ /**/] block22Bytes;
    
    
    private static final String block23=
                    "\n";
    
    private static final byte[ /**/] block23Bytes;
    
    
    private static final String block24=
                    "\n";
    
    private static final byte[ /**/] block24Bytes;
    
    
    private static final String block25=
                    "\n";
    
    private static final byte[ /**/] block25Bytes;
    
    
    private static final String block26=
                    "\n";
    
    private static final byte[ /**/] block26Bytes;
    
    
    private static final String block27=
                    "\n";
    
    private static final byte[ /**/] block27Bytes;
    
    
    private static final String block28=
                    "\n";
    
    private static final byte[ /**/] block28Bytes;
    
    
    private static final String block29=
                    "\n";
    
    private static final byte[ /**/] block29Bytes;
    
    
    private static final String block30=
                    "\n"+
                    "\n";
    
    private static final byte[ /**/] block30Bytes;
    
    
    private static final String block31=
                    "\n"+
                    "\n";
    
    private static final byte[ /**/] block31Bytes;
    
    
    private static final String block32=
                    "\n"+
                    "\n"+
                    "\n";
    
    private static final byte[ /**/] block32Bytes;
    
    
    /**
     * Opens the first html tag without closing it, so that block34 (the RTL dir attribute, written
     * only for bidi locales) and then block35 can finish it as either "<html  dir="RTL" >" or
     * "<html >".
     */
    private static final String block33=
                    "\n<html ";
    
    private static final byte[ /**/] block33Bytes;
    
    
    private static final String block34=
                    " dir=\"RTL\" ";
    
    private static final byte[ /**/] block34Bytes;
    
    
    private static final String block35=
                    ">\n";
    
    private static final byte[ /**/] block35Bytes;
    
    
    private static final String block36=
                    "\n";
    
    private static final byte[ /**/] block36Bytes;
    
    
    private static final String block37=
                    "\n";
    
    private static final byte[ /**/] block37Bytes;
    
    
    private static final String block38=
                    "\n"+
                    "\n";
    
    private static final byte[ /**/] block38Bytes;
    
    
    private static final String block39=
                    "\n";
    
    private static final byte[ /**/] block39Bytes;
    
    
    private static final String block40=
                    "\n";
    
    private static final byte[ /**/] block40Bytes;
    
    
    private static final String block41=
                    "\n";
    
    private static final byte[ /**/] block41Bytes;
    
    
    private static final String block42=
                    "\n";
    
    private static final byte[ /**/] block42Bytes;
    
    
    private static final String block43=
                    "\n";
    
    private static final byte[ /**/] block43Bytes;
    
    
    private static final String block44=
                    "\n";
    
    private static final byte[ /**/] block44Bytes;
    
    
    private static final String block45=
                    "\n";
    
    private static final byte[ /**/] block45Bytes;
    
    
    private static final String block46=
                    "\n"+
                    "\n";
    
    private static final byte[ /**/] block46Bytes;
    
    
    private static final String block47=
                    "\n";
    
    private static final byte[ /**/] block47Bytes;
    
    
    private static final String block48=
                    "\n"+
                    "\n";
    
    private static final byte[ /**/] block48Bytes;
    
    
    /**
     * Client preamble: it records initialTime for the closing timing script, creates the popup
     * object and starts show(), leaving its td tag open so the optional font style printed by
     * _jspService lands inside the tag before block50 continues.
     */
    private static final String block49=
                    "\n"+
                    "\n"+
                    "\n"+
                    "<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\n"+
                    "<script src=\"/js/ignore_length_check.jsp\"></script>\n"+
                    "\n"+
                    "<script>\n"+
                    "var initialTime = (new Date()).valueOf();\n"+
                    "\n"+
                    "// i18n_begin by xyz, 2004-07-12\n"+
                    "var oPopup = window.createPopup();\n"+
                    "\n"+
                    "function show(obj)\n"+
                    "{   \n"+
                    "    var display='<table><tr><td nowrap ";
    
    private static final byte[ /**/] block49Bytes;
    
    
    /**
     * Completes show(): it first shows the popup at size 0 by 25 only to read the content's
     * scrollWidth, hides it, and then shows it beside the select element at the event's offsetX
     * and offsetY with that measured width and a height of 25.
     */
    private static final String block50=
                    "  style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt ; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n"+
                    "    display+=obj.options[obj.selectedIndex].text;\n"+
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
                    "\n"+
                    "//i18n_end\n"+
                    "</script>\n";
    
    private static final byte[ /**/] block50Bytes;
    
    
    /**
     * Second html opening, again left unclosed so block52 can add the RTL attribute after the
     * locale may have been changed by the language parameter.
     */
    private static final String block51=
                    "\n"+
                    "\n"+
                    "<html ";
    
    private static final byte[ /**/] block51Bytes;
    
    
    private static final String block52=
                    " dir=\"RTL\" ";
    
    private static final byte[ /**/] block52Bytes;
    
    
    /**
     * Opens head and title; the page title from Tools.displayTitle is printed right after this
     * block and before block54 closes the title.
     */
    private static final String block53=
                    ">\n"+
                    "<head>\n"+
                    "<title>";
    
    private static final byte[ /**/] block53Bytes;
    
    
    /**
     * Ends the title and starts the Content-Type meta tag; the charset value is printed between
     * this block and block55, which closes the attribute and the tag.
     */
    private static final String block54=
                    "</title>\n"+
                    "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    
    private static final byte[ /**/] block54Bytes;
    
    
    private static final String block55=
                    "\">\n";
    
    private static final byte[ /**/] block55Bytes;
    
    
    private static final String block56=
                    "\n"+
                    "<script src=\"/js/tools.js\"></script>\n";
    
    private static final byte[ /**/] block56Bytes;
    
    
    /**
     * Loads the menu scripts and skins and sets Menu show and close timeouts to 250; nyi() is
     * defined here as a placeholder alert.
     */
    private static final String block57=
                    "\n"+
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
    
    private static final byte[ /**/] block57Bytes;
    
    
    private static final String block58=
                    "\n";
    
    private static final byte[ /**/] block58Bytes;
    
    
    private static final String block59=
                    "\n";
    
    private static final byte[ /**/] block59Bytes;
    
    
    /**
     * Closes head and opens body with an onload handler; setLastPostTime runs and pagectx is
     * created while the body is parsed, before onload fires.
     */
    private static final String block60=
                    "\n"+
                    "\n"+
                    "\n"+
                    "\n"+
                    "</head>\n"+
                    "<!-- body bgcolor=\"#FFFFFF\" onload='doInitialStuff()' oncontextmenu=\"showCopyPasteContextMenu()\" -->\n"+
                    "<body bgcolor=\"#FFFFFF\" onload='doInitialStuff()'>\n"+
                    "\n"+
                    "\n"+
                    "<script language=\"JavaScript\">\n"+
                    "    setLastPostTime();\n"+
                    "    var pagectx = new Object();\n"+
                    "</script>\n"+
                    "\n"+
                    "\n"+
                    "\n";
    
    private static final byte[ /**/] block60Bytes;
    
    
    private static final String block61=
                    "\n";
    
    private static final byte[ /**/] block61Bytes;
    
    
    private static final String block62=
                    "\n"+
                    "\n"+
                    "\n"+
                    "\n"+
                    "<script src=\"/js/includefiles/ccd_element/subspec_popup_jsp_include.jsp\"></script>\n"+
                    "\n"+
                    "\n";
    
    private static final byte[ /**/] block62Bytes;
    
    
    private static final String block63=
                    "\n"+
                    "\n";
    
    private static final byte[ /**/] block63Bytes;
    
    
    private static final String block64=
                    "\n"+
                    "\n"+
                    "<p>\n"+
                    "\n";
    
    private static final byte[ /**/] block64Bytes;
    
    
    /**
     * Popup-side handlers: add_subspec_form passes the id and path to opener.add_sub_spec through
     * returnToParent and then closes the popup; if the opener is missing or closed, the user gets
     * the SUBSPEC_POPUP.SOURCE_WINDOW_CLOSED_JS alert instead.
     */
    private static final String block65=
                    "\n"+
                    "\n"+
                    "<script language=\"JavaScript\">\n"+
                    "    function isHere() {\n"+
                    "        if (opener == null || opener.closed)\n"+
                    "           return false;\n"+
                    "        return true;\n"+
                    "    }\n"+
                    "\n"+
                    "function add_subspec_form(id, path) {\n"+
                    "    returnToParent(id, path);\n"+
                    "    self.close();\n"+
                    "    return false;\n"+
                    "}\n"+
                    "\n"+
                    "\n"+
                    "function returnToParent(id, path) {\n"+
                    "    if (!isHere())\n"+
                    "\t\t\talert(SUBSPEC_POPUP.SOURCE_WINDOW_CLOSED_JS);\n"+
                    "    else\n"+
                    "        opener.add_sub_spec(id, path);\n"+
                    "}\n"+
                    "\n"+
                    "</script>\n"+
                    "\n";
    
    private static final byte[ /**/] block65Bytes;
    
    
    private static final String block66=
                    "\n";
    
    private static final byte[ /**/] block66Bytes;
    
    
    private static final String block67=
                    "\n";
    
    private static final byte[ /**/] block67Bytes;
    
    
    private static final String block68=
                    "\n";
    
    private static final byte[ /**/] block68Bytes;
    
    
    private static final String block69=
                    "\n"+
                    "\n";
    
    private static final byte[ /**/] block69Bytes;
    
    
    /**
     * Opens the closing script and computes client time since initialTime; the script is left open
     * so _jspService can append the server time statement before block71 closes it.
     */
    private static final String block70=
                    "\n"+
                    "\n"+
                    "<script>\n"+
                    "if (null != initialTime)\n"+
                    "{\n"+
                    "  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n"+
                    "}\n";
    
    private static final byte[ /**/] block70Bytes;
    
    
    /**
     * Closes the timing script, the body and the html element; the commented-out alert leaves
     * sPerformance built but not shown.
     */
    private static final String block71=
                    "\n"+
                    "// alert(sPerformance);\n"+
                    "</script>\n"+
                    "\n"+
                    "  </body>\n"+
                    "</html>\n";
    
    private static final byte[ /**/] block71Bytes;
    
    
    private static final String block72=
                    "\n";
    
    private static final byte[ /**/] block72Bytes;
    
    
    private static final String block73=
                    "\n";
    
    private static final byte[ /**/] block73Bytes;
    
    
    private static final String block74=
                    "\n";
    
    private static final byte[ /**/] block74Bytes;
    
    
    private static final String block75=
                    "\n";
    
    private static final byte[ /**/] block75Bytes;
    
    
    private static final String block76=
                    "\n";
    
    private static final byte[ /**/] block76Bytes;
    
    
    private static final String block77=
                    "\n";
    
    private static final byte[ /**/] block77Bytes;
    
    
    private static final String block78=
                    "\n";
    
    private static final byte[ /**/] block78Bytes;
    
    
    private static final String block79=
                    "\n";
    
    private static final byte[ /**/] block79Bytes;
    
    
    private static final String block80=
                    "\n";
    
    private static final byte[ /**/] block80Bytes;
    
    
    private static final String block81=
                    "\n";
    
    private static final byte[ /**/] block81Bytes;
    
    
    private static final String block82=
                    "\n";
    
    private static final byte[ /**/] block82Bytes;
    
    
    private static final String block83=
                    "\n"+
                    "\n";
    
    private static final byte[ /**/] block83Bytes;
    
    
    private static final String block84=
                    "\n";
    
    private static final byte[ /**/] block84Bytes;
    
    
    private static final String block85=
                    "\n";
    
    private static final byte[ /**/] block85Bytes;
    
    
    private static final String block86=
                    "\n";
    
    private static final byte[ /**/] block86Bytes;
    
    
    private static final String block87=
                    "\n"+
                    "\n"+
                    "\n";
    
    private static final byte[ /**/] block87Bytes;
    
    
	/**
	 * Asks the container's StaleChecker whether this page or any of its five included fragments
	 * changed since the recorded timestamps; the || chain stops at the first stale resource and
	 * returns true.
	 */
	public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker sc =
   (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    Object dp = null;
    long newTime = 0L;
    if (
              sc.isResourceStale("/ccd_element/subspec_popup.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles")
           || sc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")
           || sc.isResourceStale("/utils/header-popup.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")
           || sc.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")
           || sc.isResourceStale("/utils/footer-popup.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")
           || sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")
       )
        return true;
    return false;
  }
  /**
   * Static form of _isStale, usable without an instance; it checks the same six resources against
   * the same timestamps through the checker that is passed in.
   */
  public static boolean _staticIsStale( weblogic.servlet.jsp.StaleChecker sc) {
    Object dp = null;
    long newTime = 0L;
    if (
              sc.isResourceStale("/ccd_element/subspec_popup.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles")
           || sc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")
           || sc.isResourceStale("/utils/header-popup.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")
           || sc.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")
           || sc.isResourceStale("/utils/footer-popup.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")
           || sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")
       )
        return true;
    return false;
  }
  
    /**
     * Fast path: when the pre-encoded bytes are valid for the response charset, they go straight
     * to the ByteWriter cast of out, which also receives the text; otherwise print lets the writer
     * encode the string itself. Example: a UTF-8 response makes hasEncodingChanged true, so the
     * text is printed.
     */
    private static void writeText(javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter out, String text, byte[] bytes) throws java.io.IOException
    {
        if( encodedBytesOk && !hasEncodingChanged( response ) ) {
            ((weblogic.servlet.jsp.ByteWriter)out).write(bytes, text);
        } else {
            out.print(text);
        }
    }

    /**
     * Returns false for ISO-8859-1, Cp1252, ISO8859_1, ASCII or originalEncoding, since the
     * ASCII-only block text encodes to the same bytes under each; any other name, including a null
     * encoding (which matches none of the equals checks), returns true.
     */
    private static boolean hasEncodingChanged( javax.servlet.ServletResponse response ) {
        String curEncoding = response.getCharacterEncoding();
        
        if( "ISO-8859-1".equals(curEncoding) || "Cp1252".equals(curEncoding) ||
            "ISO8859_1".equals(curEncoding) || "ASCII".equals(curEncoding) )
            return false;

        if( originalEncoding.equals(curEncoding) ) 
            return false;
        
        return true;
    }
    
    /**
     * Encodes a block as ISO8859_1; on UnsupportedEncodingException it clears encodedBytesOk and
     * returns null, and the cleared flag keeps writeText from ever using that null array.
     */
    private static byte[] latin1Bytes( String inString ) {
        try {
            return inString.getBytes("ISO8859_1");
        } catch( java.io.UnsupportedEncodingException uee ) {
            encodedBytesOk = false;
            return null;
        }
    }

	static {
		// Runs once when the class loads, before any request is served; a single encoding failure
		// here leaves encodedBytesOk false for the life of the class.
		block0Bytes = latin1Bytes( block0 );
		block1Bytes = latin1Bytes( block1 );
		block2Bytes = latin1Bytes( block2 );
		block3Bytes = latin1Bytes( block3 );
		block4Bytes = latin1Bytes( block4 );
		block5Bytes = latin1Bytes( block5 );
		block6Bytes = latin1Bytes( block6 );
		block7Bytes = latin1Bytes( block7 );
		block8Bytes = latin1Bytes( block8 );
		block9Bytes = latin1Bytes( block9 );
		block10Bytes = latin1Bytes( block10 );
		block11Bytes = latin1Bytes( block11 );
		block12Bytes = latin1Bytes( block12 );
		block13Bytes = latin1Bytes( block13 );
		block14Bytes = latin1Bytes( block14 );
		block15Bytes = latin1Bytes( block15 );
		block16Bytes = latin1Bytes( block16 );
		block17Bytes = latin1Bytes( block17 );
		block18Bytes = latin1Bytes( block18 );
		block19Bytes = latin1Bytes( block19 );
		block20Bytes = latin1Bytes( block20 );
		block21Bytes = latin1Bytes( block21 );
		block22Bytes = latin1Bytes( block22 );
		block23Bytes = latin1Bytes( block23 );
		block24Bytes = latin1Bytes( block24 );
		block25Bytes = latin1Bytes( block25 );
		block26Bytes = latin1Bytes( block26 );
		block27Bytes = latin1Bytes( block27 );
		block28Bytes = latin1Bytes( block28 );
		block29Bytes = latin1Bytes( block29 );
		block30Bytes = latin1Bytes( block30 );
		block31Bytes = latin1Bytes( block31 );
		block32Bytes = latin1Bytes( block32 );
		block33Bytes = latin1Bytes( block33 );
		block34Bytes = latin1Bytes( block34 );
		block35Bytes = latin1Bytes( block35 );
		block36Bytes = latin1Bytes( block36 );
		block37Bytes = latin1Bytes( block37 );
		block38Bytes = latin1Bytes( block38 );
		block39Bytes = latin1Bytes( block39 );
		block40Bytes = latin1Bytes( block40 );
		block41Bytes = latin1Bytes( block41 );
		block42Bytes = latin1Bytes( block42 );
		block43Bytes = latin1Bytes( block43 );
		block44Bytes = latin1Bytes( block44 );
		block45Bytes = latin1Bytes( block45 );
		block46Bytes = latin1Bytes( block46 );
		block47Bytes = latin1Bytes( block47 );
		block48Bytes = latin1Bytes( block48 );
		block49Bytes = latin1Bytes( block49 );
		block50Bytes = latin1Bytes( block50 );
		block51Bytes = latin1Bytes( block51 );
		block52Bytes = latin1Bytes( block52 );
		block53Bytes = latin1Bytes( block53 );
		block54Bytes = latin1Bytes( block54 );
		block55Bytes = latin1Bytes( block55 );
		block56Bytes = latin1Bytes( block56 );
		block57Bytes = latin1Bytes( block57 );
		block58Bytes = latin1Bytes( block58 );
		block59Bytes = latin1Bytes( block59 );
		block60Bytes = latin1Bytes( block60 );
		block61Bytes = latin1Bytes( block61 );
		block62Bytes = latin1Bytes( block62 );
		block63Bytes = latin1Bytes( block63 );
		block64Bytes = latin1Bytes( block64 );
		block65Bytes = latin1Bytes( block65 );
		block66Bytes = latin1Bytes( block66 );
		block67Bytes = latin1Bytes( block67 );
		block68Bytes = latin1Bytes( block68 );
		block69Bytes = latin1Bytes( block69 );
		block70Bytes = latin1Bytes( block70 );
		block71Bytes = latin1Bytes( block71 );
		block72Bytes = latin1Bytes( block72 );
		block73Bytes = latin1Bytes( block73 );
		block74Bytes = latin1Bytes( block74 );
		block75Bytes = latin1Bytes( block75 );
		block76Bytes = latin1Bytes( block76 );
		block77Bytes = latin1Bytes( block77 );
		block78Bytes = latin1Bytes( block78 );
		block79Bytes = latin1Bytes( block79 );
		block80Bytes = latin1Bytes( block80 );
		block81Bytes = latin1Bytes( block81 );
		block82Bytes = latin1Bytes( block82 );
		block83Bytes = latin1Bytes( block83 );
		block84Bytes = latin1Bytes( block84 );
		block85Bytes = latin1Bytes( block85 );
		block86Bytes = latin1Bytes( block86 );
		block87Bytes = latin1Bytes( block87 );
	}

/**
 * Request entry point: everything after the page context is set up runs inside one try whose final
 * catch unwinds body writers and hands any Throwable to the page context's exception handler.
 */
public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, ServletException
{
    javax.servlet.ServletConfig config = getServletConfig();
    javax.servlet.ServletContext application = config.getServletContext();
    javax.servlet.jsp.JspWriter out = null;
    Object page = this;
    // Takes a session-backed page context with an 8192-char buffer and autoflush; the buffer lets
    // the later out.clear() calls drop written HTML before a forward, as long as it has not yet
    // been flushed.
    javax.servlet.jsp.PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, (int) 8192, true);
    Object wrapperPage = null;
    // _jspx_out keeps the page's own writer so the outer catch can pop nested body writers until
    // out is back to it.
    javax.servlet.jsp.JspWriter _jspx_out = out = (javax.servlet.jsp.JspWriter) pageContext.getOut();
    // getSession(true) creates a session when none exists, so the session is never null in the
    // context lookup below.
    javax.servlet.http.HttpSession session = request.getSession(true);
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
    writeText(response, out, block30, block30Bytes);
    // Called after the first blocks are written; they are small enough to still sit in the buffer,
    // so the response is not yet committed when headers are set.
    HTTPUtils.setHttpServletResponseHeadersForHTML(response);
    writeText(response, out, block31, block31Bytes);
    writeText(response, out, block32, block32Bytes);
    javax.servlet.http.HttpServletRequest fuzaoRequest = null;
    com.ibm.ccd.common.context.AustinContext austinContext = null;
    // Double-checked lookup: the fast read skips locking, and the second read under the session
    // lock stops two concurrent requests of one session from each storing a different
    // AustinContext under "ctx".
    austinContext = (com.ibm.ccd.common.context.AustinContext) session.getAttribute("ctx");
    if (austinContext == null) {
      synchronized (session) {
        austinContext = (com.ibm.ccd.common.context.AustinContext) session.getAttribute("ctx");
        if (austinContext == null) {
          austinContext = new com.ibm.ccd.common.context.AustinContext();
          session.setAttribute("ctx", austinContext);
        }
      }
    }
    writeText(response, out, block33, block33Bytes);
    // The bidi check uses the context locale as it stands before any language parameter is
    // applied.
    if (com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale())) {
      writeText(response, out, block34, block34Bytes);
    }
    writeText(response, out, block35, block35Bytes);
    // From here on every parameter is read through the FuzaoRequest wrapper rather than the raw
    // request.
    fuzaoRequest = new com.ibm.ccd.common.appsvr.current.context.FuzaoRequest(request); 
    boolean performance = true; 
    // checkString with a null default gives null when trigo_login is absent; when it is present
    // the context is initialised from the request's parameters before validity is checked.
    String trigoLoginParam = com.ibm.ccd.common.util.StringUtils.checkString(fuzaoRequest.getParameter("trigo_login"), null);
    if (null != trigoLoginParam) {
      austinContext.initializeContextFromRequest(fuzaoRequest);
    } 
    // When the security context is invalid, the current URI plus query string is kept as the
    // return URL only for the secure invoker page or a trigo_login request; in every other case
    // the forward URL is cleared to null.
    if (!austinContext.getSecurityContext().isValid()) {
      String jspForwardURL = null;
      if (subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SECURE_INVOKER && null == trigoLoginParam) {
        jspForwardURL = null;
      }
      else {
        jspForwardURL = (new StringBuffer().append(fuzaoRequest.getRequestURI()).append("?").append(fuzaoRequest.getQueryString()).toString());
      }
      austinContext.getGUIContext().setJSPForwardURL(jspForwardURL);
      writeText(response, out, block36, block36Bytes);
      // Clears buffered output before forwarding to the login page and returns; since this happens
      // before the inner try, the thread is not yet registered and none of that try's cleanup
      // runs.
      out.clear();
      pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(austinContext, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ENTER_LOGIN)));
      return;
    }
    try {
      
      // Registers this thread for the page URL; the matching unregisterThread runs at the end of
      // the inner try's finally.
      com.ibm.ccd.common.util.FuzaoThread.registerJSP(austinContext.getPageURL(subMenu));
    
      // Resets the perf log and opens a "Page::" entry with the page URL; the finally block closes
      // it with an identical label, so both must be built the same way.
      austinContext.getPerfLog().reset(); 
      austinContext.getPerfLog().begin(new StringBuffer().append("Page::").append(austinContext.getPageURL(subMenu)).toString());
      
      //austin security
      boolean _isPagePrivilegeDenied = (subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_NO_PRIVILEGE) &&
         (subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SIGN_OUT) &&
		!austinContext.getSecurityContext().hasAccess(com.ibm.ccd.common.security.ObjectActionInfo.getObjectActionId(austinContext.getPageId(subMenu) + "__view")) && 
         (subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) &&
         (subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_RENDERER) &&
		 (subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) &&
         (subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SIGN_OUT);
      // Denied when the page is flagged as isAustin-only and the current context is not isAustin.
      boolean _isPageAustinOnlyDenied = austinContext.getPageAustinOnlyFlag(subMenu) && 
                                        !austinContext.isAustin();
      
      // Either denial marks the context invalid unless the page id starts with "HELP_" (indexOf
      // returns 0); the page still goes on rendering after setValid(false).
      if ( ( _isPagePrivilegeDenied || _isPageAustinOnlyDenied )  && (austinContext.getPageId(subMenu).indexOf("HELP_") != 0) ) {
         austinContext.setValid(false);
      }
      // Stores this page as the current sub menu in the GUI context before any HTML that depends
      // on it is written.
      austinContext.getGUIContext().setCurrentSubMenu(subMenu);
		String translation_company_id = "" + austinContext.getCompanyId();
		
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
      String style="";
      // With GB18030_enabled set to "on" (default "off"), a font-family style is built; it is
      // printed into the open td tag of show(), and because out.print is used the non-ASCII font
      // name is encoded by the writer, not taken from a Latin-1 block.
      if (com.ibm.ccd.common.util.Configuration.getValue("GB18030_enabled","off").equals("on")){
        style="style=\"font-family:宋体-18030\"";
      }
      
      writeText(response, out, block49, block49Bytes);
      out.print( String.valueOf( style ));
      writeText(response, out, block50, block50Bytes);
      // Server timing starts here, after login and privilege handling; it is stopped just before
      // the closing script is written.
      com.ibm.ccd.perf.common.AustinTimer austinTimer = new com.ibm.ccd.perf.common.AustinTimer(); 
      // optional locale override from the "language" request parameter
      if (null!=fuzaoRequest.getParameter("language")){
        // Splits the language parameter on "_" into language, country and variant. Example:
        // "en_US_POSIX" gives en, US and POSIX; "fr" gives Locale("fr","",""); empty tokens are
        // skipped, so "_US" gives language "US"; an empty value yields an all-empty locale.
        String language=fuzaoRequest.getParameter("language");
        String country="";
        String lang="";
        String  variant="";
        StringTokenizer stringTokenizer= new StringTokenizer(language,"_");
        if (stringTokenizer.hasMoreTokens()){
        lang=stringTokenizer.nextToken();
        if (stringTokenizer.hasMoreTokens()) {
          country=stringTokenizer.nextToken();
          if (stringTokenizer.hasMoreTokens()) {
          variant=stringTokenizer.nextToken();
          }
        }
        }

      Locale tempLocale2 = new Locale(lang,country,variant);
           
        // Writes the new locale into the session's context, so the bidi check, messages and title
        // below, and later requests, all use it.
        austinContext.getLocaleContext().setLocale(tempLocale2);
       
      }

      writeText(response, out, block51, block51Bytes);
      // Rechecked after the possible locale override, so the second html opening can get a
      // different dir value than the first.
      if (com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale())) {
        writeText(response, out, block52, block52Bytes);
      }
      writeText(response, out, block53, block53Bytes);
      out.print( String.valueOf( Tools.displayTitle(austinContext, subMenu) ));
      writeText(response, out, block54, block54Bytes);
      out.print( String.valueOf( com.ibm.ccd.common.util.Const.CHARSET_VALUE ));
      writeText(response, out, block55, block55Bytes);
      // Printed between block55 and block56, so the head font markup follows the charset meta tag
      // directly.
      out.print( String.valueOf( UtilBean.getHeadFont() ));
      writeText(response, out, block56, block56Bytes);
writeText(response, out, block57, block57Bytes);
writeText(response, out, block58, block58Bytes);
      // The look's stylesheet markup is placed between block58 and block59, after the menu skin
      // links.
      out.print( String.valueOf( austinContext.getGUIContext().getLook().getStyleSheet() ) );
      writeText(response, out, block59, block59Bytes);
      // App font markup comes last in the head, just before block60 closes it.
      out.print( String.valueOf( UtilBean.getAppFont(austinContext) ));
      writeText(response, out, block60, block60Bytes);
      
      
      
      writeText(response, out, block61, block61Bytes);
      writeText(response, out, block62, block62Bytes);

writeText(response, out, block63, block63Bytes);
  try {
		// The nodepath parameter has entities unescaped first; checkString turns a missing value
		// into "" so the escaping below never sees null.
		String nodepath = com.ibm.ccd.common.util.StringUtils.checkString(
			com.ibm.ccd.common.util.StringUtils.unescapeEntities(fuzaoRequest.getParameter("nodepath")),"");
		// nodepath goes into a JS string inside a single-quoted onclick attribute
		String nodepathJs = nodepath.replace("&", "&amp;").replace("'", "&#39;").replace("\\", "\\\\").replace("\"", "\\\"");
		
		String[][] relevant_specs = null;
		// Prints the prompt to choose a sub spec above the table or the empty-list message.
		out.println(
				austinContext.getMessage(com.ibm.ccd.common.locale.ResourceList.SPEC_INFO_PLEASE_CHOOSE_SUB_SPEC).toString());
		
		// This two-element array first sets the table's column count (Name, Action) and is then
		// reused as the row buffer, with both entries overwritten before each addRow.
		String[] buttonLabels = 
		  new String[]{
			  austinContext.getMessage(
			    com.ibm.ccd.common.locale.ResourceList.GENERAL_INFO_NAME).toString(),
		    austinContext.getMessage(
					com.ibm.ccd.common.locale.ResourceList.CATALOG_INFO_ACTION).toString(),
			};
		String heading = austinContext.getMessage(com.ibm.ccd.common.locale.ResourceList.SPEC_INFO_AVAILABLE_SUB_SPECS).toString();
		// The column count passed in is buttonLabels.length, which is 2; the heading is the
		// localised available-sub-specs title.
		TableBean bean = new TableBean(fuzaoRequest, austinContext, subMenu, heading, buttonLabels.length, null, null);
						
		// Fetches the company's specs whose type attribute is the sub spec type; each row is read
		// as [0] numeric spec id and [1] display name.
		relevant_specs = QueryExec.getSpecsByCompanyAndType(austinContext, austinContext.getCompanyId(), -2, SpecAttributeEnum.TYPE_ENUM.db, SpecTypeEnum.SUB_SPEC_ENUM.db);
   	// A null or zero-length result prints the no-sub-specs message instead of an empty table.
   	if ((relevant_specs != null) && (relevant_specs.length > 0)) { //display table
				
			for (int i=0; i < relevant_specs.length; i++) {
				// parseInt throws on a non-numeric id; the catch below then stops the table part,
				// so no table is printed at all.
				int specid = Integer.parseInt(relevant_specs[i][0]);
				buttonLabels[0] = relevant_specs[i][1];
				// The Action cell is an add button whose onclick calls add_subspec_form. Example:
				// spec id 12 and nodepath a/b give onclick='add_subspec_form("12", "a/b"); return
				// false;'.
				buttonLabels[1] = 
				  UtilBean.getSubmitButtonJS(
						austinContext,
						austinContext.getImage(
							com.ibm.ccd.common.locale.ResourceList.SPECS_IMAGE_ADD_SPEC_NODE),
						"onclick='add_subspec_form(\"" + specid + "\", \"" + nodepathJs + "\"); return false;'",
						true,
						null);
			bean.addRow(buttonLabels);
		 
			}
			// The table is printed only after every row has been added.
			out.println(bean.displayTable());
			} else {out.println(austinContext.getMessage(com.ibm.ccd.common.locale.ResourceList.SPEC_INFO_NO_SUB_SPECS_AVAILABLE).toString());} 
} catch (Exception ex) {
		// Any failure in the table part is logged and its toString is printed into the page, and
		// rendering continues with the close button.
		logger.error("", ex);
		out.println(ex);
	}
writeText(response, out, block64, block64Bytes);
// Close button placed after the table; its onclick just closes the popup window.
out.print( String.valueOf( UtilBean.getSubmitButtonJS(austinContext, austinContext.getMap(com.ibm.ccd.common.locale.ResourceList.COMMON_MAP_CLOSE_WINDOW), "onClick='self.close();return false;'", true) ));
writeText(response, out, block65, block65Bytes);
writeText(response, out, block66, block66Bytes);
writeText(response, out, block67, block67Bytes);
writeText(response, out, block68, block68Bytes);
writeText(response, out, block69, block69Bytes);
writeText(response, out, block70, block70Bytes);
   
     try { 
       // Stops the timer and writes a statement into the script opened by block70. Example: a 35
       // ms difference emits sPerformance += "[Server (ms): 35]";. Any Throwable here is printed
       // to stderr and ignored so the page tail is still written.
       austinTimer.stop(); 
       out.println("sPerformance += \"[Server (ms): "+austinTimer.getDiff()+"]\";"); 
       // Records the same server time under this page's sub menu id for performance statistics.
       com.ibm.ccd.perf.common.AustinPerformance.update ( subMenu, austinTimer.getDiff() ) ; 
       } 
    catch (java.lang.Throwable throwable ) {
      throwable.printStackTrace();
    }
        
    // Closes the timing script, body and html; the remaining blocks only add trailing line breaks.
    writeText(response, out, block71, block71Bytes);
writeText(response, out, block72, block72Bytes);
writeText(response, out, block73, block73Bytes);
writeText(response, out, block74, block74Bytes);
writeText(response, out, block75, block75Bytes);
writeText(response, out, block76, block76Bytes);
writeText(response, out, block77, block77Bytes);
writeText(response, out, block78, block78Bytes);
writeText(response, out, block79, block79Bytes);
writeText(response, out, block80, block80Bytes);
writeText(response, out, block81, block81Bytes);
writeText(response, out, block82, block82Bytes);
writeText(response, out, block83, block83Bytes);
writeText(response, out, block84, block84Bytes);
    
} catch (java.lang.Throwable throwable) {
  // Handler for any Throwable from the page body: it takes the user's locale setting (checkString
  // turns a null into "") and builds a script that redirects the top window to the static error
  // page with ?locale= appended.
  String tempLocale = com.ibm.ccd.common.util.StringUtils.checkString(austinContext.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
  String alertStr = new StringBuffer()
        .append("<script language=\"JavaScript\">\n")
        .append("top.document.location.href = \"")
        .append(Tools.getURL(austinContext, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_STATIC_ERROR))
        .append("?locale=")
        .append(tempLocale)
        .append("\"\n")
        .append("</script>\n")
        .toString();

  try {
    // AustinException is left unlogged here; any other Throwable is logged to the jsp.footer
    // logger.
    if (!(throwable instanceof AustinException)) {
      Logger.getLogger("jsp.footer").error("Not an AustinException", throwable);
    }
    // Check if we should show exception
    if (
      "true".equals(com.ibm.ccd.common.util.Configuration.getValue("exception_visible", "")) &&
      austinContext.isAustin()
    ) {
      // With exception_visible set to "true" and an isAustin context, the redirect is replaced by
      // the stack trace shown through showError; the 1000 is only the writer's starting capacity.
      CharArrayWriter ca = new CharArrayWriter(1000);
      PrintWriter pa = new PrintWriter(ca);
      throwable.printStackTrace(pa);
      alertStr = UtilBean.showError(austinContext, ca.toString());
      pa.close();
    }
  } catch (java.lang.Throwable throwable1) {
      // alertStr has already been set to error page
  } finally {
    // Runs even if the visibility check itself fails, so either the redirect script or the error
    // display is always printed.
    out.println(alertStr);
  }
} finally {
  try {

  // Cleans up the DB context before perf logging, closes the "Page::" entry, and switches to a
  // transaction so dump() and commit run together.
  austinContext.getDBContext().cleanUp();
  austinContext.getPerfLog().end(new StringBuffer().append("Page::").append(austinContext.getPageURL(subMenu)).toString());
  austinContext.getDBContext().useTransaction();
  int numRec = 0; 
  // dump() returns a record number that is used below as the profile id.
  numRec= austinContext.getPerfLog().dump();
  try  {
    // The profile link is shown only when the session holds a PERF_POPUP value; performance is set
    // true earlier and never changed in this method.
    Object popupFlag = austinContext.getSessionContext().getFromSession("PERF_POPUP"); 
    if ((popupFlag != null) && performance) {
          // Example: numRec 42 gives the profile analysis URL with ?profile_id=42, and the link
          // opens it in a popup window.
          String pageURL = Tools.getURL( austinContext , com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS ) + "?profile_id=" + numRec;
          String m_profileLink = UtilBean.getSubmitButtonJS(austinContext, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('"+pageURL+"'); return false;\"", false, null);
          out.println(UtilBean.showResult(austinContext,"Profile info for " + numRec + " ready at " + m_profileLink));
          
          
          }          
                
          
  } catch (Throwable  pex) 
          {
            // A failure while building the profile link is only logged, so the commit after it
            // still runs.
            Logger.getLogger("jsp.footer").error("Could not display popup",pex);
          }
           
                    
  // Commits the perf dump; any Throwable in this section rolls back instead, and cleanUp runs in
  // finally on both paths.
  austinContext.getDBContext().commit();
    
  } catch (java.lang.Throwable throwable) {
    austinContext.getDBContext().rollback();
    throwable.printStackTrace();
    Logger.getLogger("jsp.footer").error("Performance: rollback", throwable);
  } finally {
    austinContext.getDBContext().cleanUp();
  }
  // Pairs with registerJSP and runs after both success and failure of the page body, but not after
  // the early login forward.
  com.ibm.ccd.common.util.FuzaoThread.unregisterThread();
}

// After cleanup, a forward URL left in the GUI context takes over the response: its parameters
// become a query string and the buffered page is discarded.
if( null != austinContext 
 && null != austinContext.getGUIContext() 
 && austinContext.getGUIContext().isJSPForwardSet() ) {
	
  String queryString = "";
  HashMap params = austinContext.getGUIContext().getJSPForwardParams();
  // Builds "?k=v" for the first entry and "&k=v" for the rest without URL-encoding. Example: {a=1,
  // b=2} gives "?a=1&b=2", in the HashMap's own iteration order.
  if(null != params && params.size() > 0) {
    Map.Entry entry = null;
    String key = null;
    String value = null;
    Set paramSet = params.entrySet();
    Iterator iterator = paramSet.iterator();
    int count = 0;
    for (; iterator.hasNext();) {
       entry = (Map.Entry) iterator.next();
       key = (String) entry.getKey();
       value = (String) entry.getValue();
       if( count == 0 ) {
        queryString += new StringBuffer().append("?").append(key).append("=").append(value).append("").toString();
       } else {
        queryString += new StringBuffer().append("&").append(key).append("=").append(value).append("").toString();
       }
       count ++;
    }
  }
  // Re-decodes the query string's UTF-8 bytes as ISO8859-1, so each byte becomes one char; "é"
  // becomes two chars before it is appended to the forward URL.
  String url = new StringBuffer().append(austinContext.getGUIContext().getJSPForwardURL()).append(new String(queryString.getBytes("UTF-8"), "ISO8859-1")).toString();
  // Clears the stored forward URL before forwarding so a later request does not repeat it.
  austinContext.getGUIContext().setJSPForwardURL(null);
  out.clear();
  pageContext.forward(url);
  return;
}
// Final line-break blocks, written only when no forward took place.
writeText(response, out, block85, block85Bytes);
writeText(response, out, block86, block86Bytes);
writeText(response, out, block87, block87Bytes);
} catch (Throwable t) {
  // unwind any nested body writers back to the page writer
  for (; out != null && out != _jspx_out; out = pageContext.popBody()) {
  }
  ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(t);
}
}
}
