/*
 * Renders a preview page for one catalog entry by running a stored preview script against it and
 * writing the script's output into an HTML page. A request first gets a session-wide context
 * object, is forwarded to the login page when its security context is invalid, and then passes a
 * page-privilege check before any head markup is written. The entry and the script path are then
 * resolved from request parameters, falling back to session values, and the script runs with a
 * context map whose output writer is this page's writer. Once past the login check, a finally
 * block ends the performance log, commits or rolls back the DB context and unregisters the thread.
 * Afterwards a forward URL left in the GUI context may send the request elsewhere.
 */
package jsp_servlet._ccd_element;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.DirectoriesEnum;
import com.ibm.ccd.common.enums.gen.ScriptContextEnum;
import com.ibm.ccd.common.enums.gen.SessionBeanEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.interpreter.engine.Script;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.common.Item;
import com.ibm.ccd.content.common.ItemSet;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.element.common.AbstractEntry;
import com.ibm.ccd.element.interfaces.IContainer;
import com.ibm.ccd.element.interfaces.IEntry;
import com.ibm.ccd.modules.common.LocationExplorerServer;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;
import com.ibm.ccd.workflow.common.steps.StepAtPath;
import com.ibm.ccd.workflow.interfaces.ICollaborationArea;
import com.ibm.ccd.workflow.interfaces.IStepAtPath;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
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
 * JSP page servlet for the entry preview; implementing StaleIndicator lets the container ask
 * whether the page or its included fragments changed and the class must be reloaded.
 */
public final class __entry_preview extends JspBase implements StaleIndicator {

//----------------------------------------------------------------------------
// Java code generated from the JSP page that declared
// subMenu as a JSP declaration
//----------------------------------------------------------------------------

  static int subMenu = ResourceList.PAGE_OBJ_ENTRY_PREVIEW;


//----------------------------------------------------------------------------

    private static boolean _WL_ENCODED_BYTES_OK = true;
    /**
     * Charset that _getBytes uses to pre-encode every static text block. _WL_ENCODED_BYTES_OK is
     * shared by all requests and turns false for good once this charset proves unsupported.
     */
    private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";

    /**
     * Writes one static text block. The pre-encoded bytes are usable only while the response
     * charset is one that _hasEncodingChanged treats as unchanged; otherwise the characters are
     * printed and the writer encodes them itself. The fast path casts out to ByteWriter, so it
     * relies on the container's writer type.
     */
    private static void _writeText(ServletResponse response, JspWriter out, String text, byte[] bytes) throws IOException {
        if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response))
            ((ByteWriter) out).write(bytes, text);
        else
            out.print(text);
    }

    /**
     * Returns false only for the four Latin-1 style charset names listed; any other value returns
     * true. For example, "UTF-8" gives true, so _writeText prints characters. A null encoding
     * matches none of the names and also gives true.
     */
    private static boolean _hasEncodingChanged(ServletResponse response) {
        String curContentEncoding = response.getCharacterEncoding();
        if ("ISO-8859-1".equals(curContentEncoding) || "Cp1252".equals(curContentEncoding) || "ISO8859_1".equals(curContentEncoding) || "ASCII".equals(curContentEncoding))
            return false;
        if ("ISO8859_1".equals(curContentEncoding))
            return false;
        return true;
    }

    /**
     * Builds the full docstore path of a preview script requested by parameter. The preview
     * scripts directory is prefixed unless the path already starts with it. The part after that
     * prefix is split on both '/' and '\' and each segment is trimmed; any ".." segment makes the
     * method return null. Example: "x/y" gives dir + "x/y", while "x/ .. /y" gives null. A null
     * result leaves scriptPath null, so the caller prints the "no information" error instead of
     * running a script.
     */
    private static String previewScriptPathInDir(String path) {
        String dir = DirectoriesEnum.ENTRY_PREVIEW_SCRIPTS_DIR_ENUM.str;
        String full = path.startsWith(dir) ? path : dir + path;
        StringTokenizer tk = new StringTokenizer(full.substring(dir.length()), "/\\");
        while (tk.hasMoreTokens()) {
            if ("..".equals(tk.nextToken().trim()))
                return null;
        }
        return full;
    }

    /**
     * Encodes a static block in _WL_ORIGINAL_ENCODING. On an unsupported charset it returns null
     * and clears _WL_ENCODED_BYTES_OK first. _writeText checks that flag before touching the
     * bytes, so the null array is never written.
     */
    private static byte[] _getBytes(String s) {
        try { return s.getBytes(_WL_ORIGINAL_ENCODING);
        } catch (UnsupportedEncodingException e) {
            _WL_ENCODED_BYTES_OK = false;
            return null;
        }
    }

    /**
     * Uses the servlet context as a StaleChecker to test the page source and five included
     * fragments against their recorded timestamps. It returns true at the first stale resource and
     * false only if none is stale.
     */
    public boolean _isStale() {
        ServletContext application = getServletConfig().getServletContext();
        StaleChecker checker = (StaleChecker) application;
        Object v = null;
        long l = 0;

        if (checker.isResourceStale("/ccd_element/entry_preview.jsp",1191433280000l, "8.1.2.0", "America/Los_Angeles")) { return true; }
        if (checker.isResourceStale("/utils/login.jsp.include",1191433314000l, "8.1.2.0", "America/Los_Angeles")) { return true; }
        if (checker.isResourceStale("/utils/header-popup.jsp.include",1191433314000l, "8.1.2.0", "America/Los_Angeles")) { return true; }
        if (checker.isResourceStale("/utils/menus.jsp.include",1191433314000l, "8.1.2.0", "America/Los_Angeles")) { return true; }
        if (checker.isResourceStale("/utils/footer-popup.jsp.include",1191433314000l, "8.1.2.0", "America/Los_Angeles")) { return true; }
        if (checker.isResourceStale("/utils/login_footer.jsp.include",1191433314000l, "8.1.2.0", "America/Los_Angeles")) { return true; }
        return false;
    }

    /**
     * Same six checks as _isStale, but with a checker passed in by the caller. Being static, it
     * needs no page instance.
     */
    public static boolean _staticIsStale(StaleChecker checker) {
        Object v = null;
        long l = 0;

        if (checker.isResourceStale("/ccd_element/entry_preview.jsp",1191433280000l, "8.1.2.0", "America/Los_Angeles")) { return true; }
        if (checker.isResourceStale("/utils/login.jsp.include",1191433314000l, "8.1.2.0", "America/Los_Angeles")) { return true; }
        if (checker.isResourceStale("/utils/header-popup.jsp.include",1191433314000l, "8.1.2.0", "America/Los_Angeles")) { return true; }
        if (checker.isResourceStale("/utils/menus.jsp.include",1191433314000l, "8.1.2.0", "America/Los_Angeles")) { return true; }
        if (checker.isResourceStale("/utils/footer-popup.jsp.include",1191433314000l, "8.1.2.0", "America/Los_Angeles")) { return true; }
        if (checker.isResourceStale("/utils/login_footer.jsp.include",1191433314000l, "8.1.2.0", "America/Los_Angeles")) { return true; }
        return false;
    }

    /**
     * Handles one request. It writes static blocks in page order, interleaving dynamic values
     * between them. Two forward points clear the buffer and return early, one for login and one
     * for no privilege. Everything after the privilege check runs inside a try whose catch
     * replaces the page with an error script and whose finally closes the performance bookkeeping.
     * Any throwable that escapes goes to the container's page exception handling at the end.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException{
	    ServletConfig config = getServletConfig();
	    ServletContext application = config.getServletContext();
	    Object page = (Object)this;
	    String _wl_block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n";
	    // The text and byte arrays are rebuilt on every request. Each block pairs the text with
	    // its bytes so _writeText can pick either form per response.
	    byte[] _wl_block0Bytes = _getBytes(_wl_block0);


	    String _wl_block1 ="\n";
	    byte[] _wl_block1Bytes = _getBytes(_wl_block1);

	    String _wl_block2 ="\n";
	    byte[] _wl_block2Bytes = _getBytes(_wl_block2);

	    String _wl_block3 ="\n";
	    byte[] _wl_block3Bytes = _getBytes(_wl_block3);

	    String _wl_block4 ="\n";
	    byte[] _wl_block4Bytes = _getBytes(_wl_block4);

	    String _wl_block5 ="\n";
	    byte[] _wl_block5Bytes = _getBytes(_wl_block5);

	    String _wl_block6 ="\n";
	    byte[] _wl_block6Bytes = _getBytes(_wl_block6);

	    String _wl_block7 ="\n";
	    byte[] _wl_block7Bytes = _getBytes(_wl_block7);

	    String _wl_block8 ="\n";
	    byte[] _wl_block8Bytes = _getBytes(_wl_block8);

	    String _wl_block9 ="\n";
	    byte[] _wl_block9Bytes = _getBytes(_wl_block9);

	    String _wl_block10 ="\n\n";
	    byte[] _wl_block10Bytes = _getBytes(_wl_block10);

	    String _wl_block11 ="\n";
	    byte[] _wl_block11Bytes = _getBytes(_wl_block11);

	    String _wl_block12 ="\n";
	    byte[] _wl_block12Bytes = _getBytes(_wl_block12);

	    String _wl_block13 ="\n";
	    byte[] _wl_block13Bytes = _getBytes(_wl_block13);

	    String _wl_block14 ="\n";
	    byte[] _wl_block14Bytes = _getBytes(_wl_block14);

	    String _wl_block15 ="\n\n";
	    byte[] _wl_block15Bytes = _getBytes(_wl_block15);

	    String _wl_block16 ="\n";
	    byte[] _wl_block16Bytes = _getBytes(_wl_block16);

	    String _wl_block17 ="\n";
	    byte[] _wl_block17Bytes = _getBytes(_wl_block17);

	    String _wl_block18 ="\n\n";
	    byte[] _wl_block18Bytes = _getBytes(_wl_block18);

	    String _wl_block19 ="\n\n";
	    byte[] _wl_block19Bytes = _getBytes(_wl_block19);

	    String _wl_block20 ="\n";
	    byte[] _wl_block20Bytes = _getBytes(_wl_block20);

	    String _wl_block21 ="\n";
	    byte[] _wl_block21Bytes = _getBytes(_wl_block21);

	    String _wl_block22 ="\n";
	    byte[] _wl_block22Bytes = _getBytes(_wl_block22);

	    String _wl_block23 ="\n";
	    byte[] _wl_block23Bytes = _getBytes(_wl_block23);

	    String _wl_block24 ="\n";
	    byte[] _wl_block24Bytes = _getBytes(_wl_block24);

	    String _wl_block25 ="\n";
	    byte[] _wl_block25Bytes = _getBytes(_wl_block25);

	    String _wl_block26 ="\n";
	    byte[] _wl_block26Bytes = _getBytes(_wl_block26);

	    String _wl_block27 ="\n";
	    byte[] _wl_block27Bytes = _getBytes(_wl_block27);

	    String _wl_block28 ="\n\n";
	    byte[] _wl_block28Bytes = _getBytes(_wl_block28);

	    String _wl_block29 ="\n\n";
	    byte[] _wl_block29Bytes = _getBytes(_wl_block29);

	    String _wl_block30 ="\n\n\n";
	    byte[] _wl_block30Bytes = _getBytes(_wl_block30);

	    String _wl_block31 ="\n<html ";
	    byte[] _wl_block31Bytes = _getBytes(_wl_block31);

	    // Written only when the current locale is in a bidi region, inside the opening html tag
	    // started by the block before it.
	    String _wl_block32 =" dir=\"RTL\" ";
	    byte[] _wl_block32Bytes = _getBytes(_wl_block32);

	    String _wl_block33 =">\n";
	    byte[] _wl_block33Bytes = _getBytes(_wl_block33);

	    String _wl_block34 ="\n";
	    byte[] _wl_block34Bytes = _getBytes(_wl_block34);

	    String _wl_block35 ="\n";
	    byte[] _wl_block35Bytes = _getBytes(_wl_block35);

	    String _wl_block36 ="\n\n";
	    byte[] _wl_block36Bytes = _getBytes(_wl_block36);

	    String _wl_block37 ="\n";
	    byte[] _wl_block37Bytes = _getBytes(_wl_block37);

	    String _wl_block38 ="\n\n";
	    byte[] _wl_block38Bytes = _getBytes(_wl_block38);

	    String _wl_block39 ="\n";
	    byte[] _wl_block39Bytes = _getBytes(_wl_block39);

	    String _wl_block40 ="\n";
	    byte[] _wl_block40Bytes = _getBytes(_wl_block40);

	    String _wl_block41 ="\n";
	    byte[] _wl_block41Bytes = _getBytes(_wl_block41);

	    String _wl_block42 ="\n";
	    byte[] _wl_block42Bytes = _getBytes(_wl_block42);

	    String _wl_block43 ="\n";
	    byte[] _wl_block43Bytes = _getBytes(_wl_block43);

	    String _wl_block44 ="\n\n";
	    byte[] _wl_block44Bytes = _getBytes(_wl_block44);

	    String _wl_block45 ="\n";
	    byte[] _wl_block45Bytes = _getBytes(_wl_block45);

	    String _wl_block46 ="\n\n";
	    byte[] _wl_block46Bytes = _getBytes(_wl_block46);

	    // Client-side script that records the page start time in initialTime and defines show(),
	    // which sizes a popup from the selected option's text. The GB18030 style attribute is
	    // printed right after this block, inside the popup's td tag.
	    String _wl_block47 ="\n\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\n<script src=\"/js/ignore_length_check.jsp\"></script>\n\n<script>\nvar initialTime = (new Date()).valueOf();\n\n// i18n_begin by jdoe, 2004-07-12\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    var display='<table><tr><td nowrap ";
	    byte[] _wl_block47Bytes = _getBytes(_wl_block47);

	    String _wl_block48 ="  style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt ; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n    display+=obj.options[obj.selectedIndex].text;\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n\n//i18n_end\n</script>\n";
	    byte[] _wl_block48Bytes = _getBytes(_wl_block48);

	    String _wl_block49 ="\n\n<html ";
	    byte[] _wl_block49Bytes = _getBytes(_wl_block49);

	    String _wl_block50 =" dir=\"RTL\" ";
	    byte[] _wl_block50Bytes = _getBytes(_wl_block50);

	    String _wl_block51 =">\n<head>\n<title>";
	    byte[] _wl_block51Bytes = _getBytes(_wl_block51);

	    String _wl_block52 ="</title>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
	    byte[] _wl_block52Bytes = _getBytes(_wl_block52);

	    String _wl_block53 ="\">\n";
	    byte[] _wl_block53Bytes = _getBytes(_wl_block53);

	    String _wl_block54 ="\n<script src=\"/js/tools.js\"></script>\n";
	    byte[] _wl_block54Bytes = _getBytes(_wl_block54);

	    String _wl_block55 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
	    byte[] _wl_block55Bytes = _getBytes(_wl_block55);

	    String _wl_block56 ="\n";
	    byte[] _wl_block56Bytes = _getBytes(_wl_block56);

	    String _wl_block57 ="\n";
	    byte[] _wl_block57Bytes = _getBytes(_wl_block57);

	    String _wl_block58 ="\n\n\n\n</head>\n<!-- body bgcolor=\"#FFFFFF\" onload='doInitialStuff()' oncontextmenu=\"showCopyPasteContextMenu()\" -->\n<body bgcolor=\"#FFFFFF\" onload='doInitialStuff()'>\n\n\n<script language=\"JavaScript\">\n    setLastPostTime();\n    var pagectx = new Object();\n</script>\n\n\n\n";
	    byte[] _wl_block58Bytes = _getBytes(_wl_block58);

	    String _wl_block59 ="\n";
	    byte[] _wl_block59Bytes = _getBytes(_wl_block59);

	    String _wl_block60 ="\n\n";
	    byte[] _wl_block60Bytes = _getBytes(_wl_block60);

	    String _wl_block61 ="\n\n";
	    byte[] _wl_block61Bytes = _getBytes(_wl_block61);

	    String _wl_block62 ="\n\n";
	    byte[] _wl_block62Bytes = _getBytes(_wl_block62);

	    String _wl_block63 ="\n";
	    byte[] _wl_block63Bytes = _getBytes(_wl_block63);

	    String _wl_block64 ="\n";
	    byte[] _wl_block64Bytes = _getBytes(_wl_block64);

	    String _wl_block65 ="\n";
	    byte[] _wl_block65Bytes = _getBytes(_wl_block65);

	    String _wl_block66 ="\n\n";
	    byte[] _wl_block66Bytes = _getBytes(_wl_block66);

	    // Starts the closing script that puts client-side elapsed time into sPerformance. The
	    // server-side time line is printed between this block and the next one.
	    String _wl_block67 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
	    byte[] _wl_block67Bytes = _getBytes(_wl_block67);

	    String _wl_block68 ="\n// alert(sPerformance);\n</script>\n\n  </body>\n</html>\n";
	    byte[] _wl_block68Bytes = _getBytes(_wl_block68);

	    String _wl_block69 ="\n";
	    byte[] _wl_block69Bytes = _getBytes(_wl_block69);

	    String _wl_block70 ="\n";
	    byte[] _wl_block70Bytes = _getBytes(_wl_block70);

	    String _wl_block71 ="\n";
	    byte[] _wl_block71Bytes = _getBytes(_wl_block71);

	    String _wl_block72 ="\n";
	    byte[] _wl_block72Bytes = _getBytes(_wl_block72);

	    String _wl_block73 ="\n";
	    byte[] _wl_block73Bytes = _getBytes(_wl_block73);

	    String _wl_block74 ="\n";
	    byte[] _wl_block74Bytes = _getBytes(_wl_block74);

	    String _wl_block75 ="\n";
	    byte[] _wl_block75Bytes = _getBytes(_wl_block75);

	    String _wl_block76 ="\n";
	    byte[] _wl_block76Bytes = _getBytes(_wl_block76);

	    String _wl_block77 ="\n";
	    byte[] _wl_block77Bytes = _getBytes(_wl_block77);

	    String _wl_block78 ="\n";
	    byte[] _wl_block78Bytes = _getBytes(_wl_block78);

	    String _wl_block79 ="\n";
	    byte[] _wl_block79Bytes = _getBytes(_wl_block79);

	    String _wl_block80 ="\n\n";
	    byte[] _wl_block80Bytes = _getBytes(_wl_block80);

	    String _wl_block81 ="\n";
	    byte[] _wl_block81Bytes = _getBytes(_wl_block81);

	    String _wl_block82 ="\n";
	    byte[] _wl_block82Bytes = _getBytes(_wl_block82);

	    String _wl_block83 ="\n";
	    byte[] _wl_block83Bytes = _getBytes(_wl_block83);

	    String _wl_block84 ="\n";
	    byte[] _wl_block84Bytes = _getBytes(_wl_block84);


	  Object _wl_seenTags = null;

	  // Page context with no error page, a session and an 8192 buffer that flushes automatically.
	  // Each out.clear() before a forward can only discard output that is still unflushed in this
	  // buffer.
	  PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);

	  JspWriter out = pageContext.getOut();
	  // Keeps the original writer so the final catch can pop any nested body writers back to it
	  // before reporting the exception.
	  JspWriter _wl_writer = out;
	  // Creates the session if needed, because the page context object is stored in the session.
	  HttpSession session = request.getSession(true);

	  try {
	    _writeText(response, out, _wl_block0, _wl_block0Bytes);

	    _writeText(response, out, _wl_block1, _wl_block1Bytes);
	    _writeText(response, out, _wl_block2, _wl_block2Bytes);
	    _writeText(response, out, _wl_block3, _wl_block3Bytes);
	    _writeText(response, out, _wl_block4, _wl_block4Bytes);
	    _writeText(response, out, _wl_block5, _wl_block5Bytes);
	    _writeText(response, out, _wl_block6, _wl_block6Bytes);
	    _writeText(response, out, _wl_block7, _wl_block7Bytes);
	    _writeText(response, out, _wl_block8, _wl_block8Bytes);
	    _writeText(response, out, _wl_block9, _wl_block9Bytes);
	    _writeText(response, out, _wl_block10, _wl_block10Bytes);
	    _writeText(response, out, _wl_block11, _wl_block11Bytes);
	    _writeText(response, out, _wl_block12, _wl_block12Bytes);
	    _writeText(response, out, _wl_block13, _wl_block13Bytes);
	    _writeText(response, out, _wl_block14, _wl_block14Bytes);
	    _writeText(response, out, _wl_block15, _wl_block15Bytes);
	    _writeText(response, out, _wl_block16, _wl_block16Bytes);
	    _writeText(response, out, _wl_block17, _wl_block17Bytes);
	    _writeText(response, out, _wl_block18, _wl_block18Bytes);
	    _writeText(response, out, _wl_block19, _wl_block19Bytes);
	    _writeText(response, out, _wl_block20, _wl_block20Bytes);
	    _writeText(response, out, _wl_block21, _wl_block21Bytes);
	    _writeText(response, out, _wl_block22, _wl_block22Bytes);
	    _writeText(response, out, _wl_block23, _wl_block23Bytes);
	    _writeText(response, out, _wl_block24, _wl_block24Bytes);
	    _writeText(response, out, _wl_block25, _wl_block25Bytes);
	    _writeText(response, out, _wl_block26, _wl_block26Bytes);
	    _writeText(response, out, _wl_block27, _wl_block27Bytes);
	    _writeText(response, out, _wl_block28, _wl_block28Bytes);

	      HTTPUtils.setHttpServletResponseHeadersForHTML(response);

	    _writeText(response, out, _wl_block29, _wl_block29Bytes);
	    _writeText(response, out, _wl_block30, _wl_block30Bytes);

  AustinContext ctx = null;
  ctx = (AustinContext)session.getAttribute("ctx");
  // Double-checked creation under the session lock, so concurrent requests in one session end up
  // sharing a single context instance rather than each storing its own.
  if (ctx == null) {
    synchronized(session) {
      ctx = (AustinContext)session.getAttribute("ctx");
      if (ctx == null) {
        ctx = new AustinContext();
        session.setAttribute("ctx", ctx);
      }
    }
  }

	    _writeText(response, out, _wl_block31, _wl_block31Bytes);
	      // Uses the locale held before any language parameter is applied. The second html tag
	      // written later checks again after the locale may have changed.
	      if (LocaleUtils.isBidiRegion( ctx.getLocaleContext().getLocale())) {
	    _writeText(response, out, _wl_block32, _wl_block32Bytes);
	}
	    _writeText(response, out, _wl_block33, _wl_block33Bytes);

  // Initialize contexts with user information based on a login/secure trigger, the contexts
  // will be properly authorized later
  final HttpServletRequest trigoRequest = new FuzaoRequest(request);
  // Constant true, so whether the profile popup is shown in the finally block depends only on the
  // PERF_POPUP session value.
  final boolean isPerfPopup = true;
  // A non-null trigo_login parameter both reinitialises the context from the request and, if login
  // is still needed, makes the login page call back to this URL.
  final String ctxInit = StringUtils.checkString(trigoRequest.getParameter("trigo_login"), null);
  if (null != ctxInit)
  {
    // Initialize the context information on rendering pages which requires a valid security context
    ctx.initializeContextFromRequest(trigoRequest);
  }

  // Check the security context. If it is not valid, forward to the login page
  if (!ctx.getSecurityContext().isValid())
  {
    // Stays null unless a callback URL is built, so any forward URL left over from earlier is
    // cleared before going to login.
    String jspForwardURL = null;
    // Does the user ask for a secure page, or is this a trigger for login credentials? If
    // so, create a link to call back in case the user logs in successfully.
    if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != ctxInit)
    {
      // Rebuilds the current address with its query string. For example, URI "/p" with query "a=1"
      // becomes "/p?a=1".
      StringBuffer fwdURL = new StringBuffer(trigoRequest.getRequestURI());
      fwdURL.append("?");
      fwdURL.append(trigoRequest.getQueryString());
      jspForwardURL = fwdURL.toString();
    }
    ctx.getGUIContext().setJSPForwardURL(jspForwardURL);
	    _writeText(response, out, _wl_block34, _wl_block34Bytes);
 // Clears buffered output so the login page starts clean, then returns. This return happens before
 // the try that holds the performance finally, so no performance cleanup runs for this path.
 out.clear(); pageContext.forward(weblogic.utils.StringUtils.valueOf(com.ibm.ccd.common.menu.Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));  
    return; // Return to not run any unnecessary code
  }

    // The following block is surounded in a try/catch block in order to
    // ensure that regardless of the completeness of the tag body, updating
    // the performance logger and creating the profiler link (if profiling is
    // active) will always occur.
    try
    {
      // Associate this page with the current fuzao thread for performance tracking.
      FuzaoThread.registerJSP(ctx.getPageURL(subMenu));

      // Since the context gets reused every time we cross 1 or more JSPs, reset it.
      ctx.getPerfLog().reset();
      // Start counting the context time
      ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

      // Pages that do not need an access privilege check.
      boolean privilegeCheckRequired = true;
      // Access is granted for the no-privilege page, for sign-out, or when the user holds the view
      // action for this page. For a page id "X", that action id is looked up from "X__view".
      if (subMenu == ResourceList.PAGE_OBJ_NO_PRIVILEGE
          || subMenu == ResourceList.PAGE_OBJ_SIGN_OUT
          || ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view"))) {
        privilegeCheckRequired = false;
      }
      // Check if the page is undocumented it does not require privileges
      else if (subMenu == ResourceList.PAGE_OBJ_ADM_EFF_COMPANY 
            || subMenu == ResourceList.PAGE_OBJ_RENDERER
            || subMenu == ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
            || subMenu == ResourceList.PAGE_OBJ_SIGN_OUT)
      {
        privilegeCheckRequired = false;
      }

      // Check if the page is currently available
      boolean pageAustinOnly = ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();

      // If access not granted, set the context as invalid
      if ((privilegeCheckRequired || pageAustinOnly) && !ctx.getPageId(subMenu).startsWith("HELP_"))
      {
        ctx.setValid(false); 
        out.clear(); pageContext.forward(weblogic.utils.StringUtils.valueOf(com.ibm.ccd.common.menu.Tools.getURL(ctx, ResourceList.PAGE_OBJ_NO_PRIVILEGE)));
        return;
      }

      // Flags a "new" page, to be pushed in history.
      ctx.getGUIContext().setCurrentSubMenu(subMenu);

      int companyId = ctx.getCompanyId();

	    _writeText(response, out, _wl_block36, _wl_block36Bytes);
	    _writeText(response, out, _wl_block37, _wl_block37Bytes);
	    _writeText(response, out, _wl_block38, _wl_block38Bytes);
	    _writeText(response, out, _wl_block39, _wl_block39Bytes);
	    _writeText(response, out, _wl_block40, _wl_block40Bytes);
	    _writeText(response, out, _wl_block41, _wl_block41Bytes);
	    _writeText(response, out, _wl_block42, _wl_block42Bytes);
	    _writeText(response, out, _wl_block43, _wl_block43Bytes);
	    _writeText(response, out, _wl_block44, _wl_block44Bytes);
	    _writeText(response, out, _wl_block45, _wl_block45Bytes);
	    _writeText(response, out, _wl_block46, _wl_block46Bytes);
 
	String GB18030_css = ""; 
	// The style attribute is set only when the configuration value is exactly "on"; a missing
	// value counts as "off" and leaves the attribute empty.
	if (Configuration.getValue("GB18030_enabled", "off").equals("on")) {
	    GB18030_css = "style=\"font-family:宋体-18030\"";
	}
	    _writeText(response, out, _wl_block47, _wl_block47Bytes);
	    out.print(String.valueOf(GB18030_css));
	    _writeText(response, out, _wl_block48, _wl_block48Bytes);

	  // Server time is measured from here until just before the closing script, so the login and
	  // privilege steps above are not included.
	  AustinTimer timer = new AustinTimer();
	  // The "language" parameter has the form language_country_variant
	  if( null != trigoRequest.getParameter("language") ) {
	      String languageType = trigoRequest.getParameter("language");
	      String country ="" ;
	      String language ="";
	      String variant = "";
	      // Splits language on '_' into at most three parts, and extra tokens are ignored. "fr_CA"
	      // gives language "fr", country "CA" and an empty variant. "de" gives only a language. An
	      // empty parameter yields no tokens, so the locale is built from three empty strings.
	      StringTokenizer tk = new StringTokenizer(languageType,"_");

	      if( tk.hasMoreTokens()) {
	          language = tk.nextToken();
	          if( tk.hasMoreTokens() ) {
	              country = tk.nextToken();
	              if( tk.hasMoreTokens()) {
	                  variant = tk.nextToken();
	              }
	          }
	      }

	      Locale myLocal = new Locale(language, country, variant);
	      // Stored in the session context, so the new locale applies to this page's title,
	      // direction and messages and to later pages in the session.
	      ctx.getLocaleContext().setLocale(myLocal);
	  }

	    _writeText(response, out, _wl_block49, _wl_block49Bytes);
	      if (LocaleUtils.isBidiRegion( ctx.getLocaleContext().getLocale())) {
	    _writeText(response, out, _wl_block50, _wl_block50Bytes);
	}
	    _writeText(response, out, _wl_block51, _wl_block51Bytes);
	    // The page title comes from the page's own menu id, so it matches the page id used in the
	    // privilege check.
	    out.print(String.valueOf(Tools.displayTitle(ctx, subMenu)));
	    _writeText(response, out, _wl_block52, _wl_block52Bytes);
	    out.print(String.valueOf(com.ibm.ccd.common.util.Const.CHARSET_VALUE));
	    _writeText(response, out, _wl_block53, _wl_block53Bytes);
	    out.print(String.valueOf(com.ibm.ccd.common.jspTools.UtilBean.getHeadFont()));
	    _writeText(response, out, _wl_block54, _wl_block54Bytes);
	    _writeText(response, out, _wl_block55, _wl_block55Bytes);
	    _writeText(response, out, _wl_block56, _wl_block56Bytes);
	    // Style sheet of the user's current look, printed after the fixed menu style sheets in the
	    // head.
	    out.print(String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()));
	    _writeText(response, out, _wl_block57, _wl_block57Bytes);
	    out.print(String.valueOf(UtilBean.getAppFont(ctx)));
	    _writeText(response, out, _wl_block58, _wl_block58Bytes);
	    _writeText(response, out, _wl_block59, _wl_block59Bytes);
	    _writeText(response, out, _wl_block60, _wl_block60Bytes);
	    _writeText(response, out, _wl_block61, _wl_block61Bytes);

      // Each Checks call turns a raw parameter into an id. The code then compares each id with the
      // matching *_DEFAULT_VALUE constant to tell whether the parameter was given.
      int catalogId = Checks.checkCatalogId(trigoRequest.getParameter("catalog_id"));
      int itemId = Checks.checkItemId(trigoRequest.getParameter("item_id"));
      int collaborationAreaId = Checks.checkCollaborationAreaId(trigoRequest.getParameter("ca_id"));
      int categoryId = Checks.checkCategoryId(trigoRequest.getParameter("cat_id"));
      int categoryTreeId = Checks.checkCategoryTreeId(trigoRequest.getParameter("ctr_id"));
      int stepId = Checks.checkStepId(trigoRequest.getParameter("step_at_path_id"));
      String previewScriptPath = trigoRequest.getParameter("preview_script_path");

      ICatalog catalog = null;
      // The catalog is looked up only when catalog_id was given; otherwise it stays null and
      // item_id alone cannot select an entry.
      if (Checks.CATALOG_ID_DEFAULT_VALUE != catalogId)
      {
        catalog = ctx.getCatalogMgr().getCatalogById(catalogId);
      }

      // Look up the entry from the location, the request or the session
      IEntry entry = LocationExplorerServer.getItem(ctx, trigoRequest);
      if (entry == null)
      {
        if (Checks.ITEM_ID_DEFAULT_VALUE != itemId && null != catalog)
        {
          entry = catalog.getItemById(itemId);
        }
        else
        {
          Object sessionEntry = ctx.getSessionContext().getFromSession(SessionBeanEnum.ENTRY_ENUM.db);
          entry = sessionEntry != null ? (IEntry) sessionEntry : null;
        }
      }

      // Either an explicit script path or a script name stored in the session
      String scriptPath = null;
      Object scriptName = null;
      // An explicit preview_script_path takes priority, and in that case the session script name
      // is never read. If that parameter is rejected, there is no fallback to the session.
      if (null != previewScriptPath)
      {
        scriptPath = previewScriptPathInDir(previewScriptPath);
      }
      else
      {
        scriptName = ctx.getSessionContext().getFromSession(SessionBeanEnum.SCRIPT_ENUM.db);
      }

      IContainer container = null;
      if (entry != null)
      {
        container = entry.getContainer();
      }
      // A session script name is used only when the entry has a container. Container types 0 and 1
      // both map the name into the preview scripts directory. Any other type throws, which the
      // outer catch turns into the error page redirect.
      if (scriptName != null && container != null)
      {
        switch (container.getContainerType().num)
        {
          case 0:
            scriptPath = DirectoriesEnum.ENTRY_PREVIEW_SCRIPTS_DIR_ENUM.str + (String) scriptName;
            break;
          case 1:
            scriptPath = DirectoriesEnum.ENTRY_PREVIEW_SCRIPTS_DIR_ENUM.str + (String) scriptName;
            break;
          default:
            throw new AustinException("Unknown Container Type");
        }
      }

      // Both an entry and a script path are required; otherwise only the "no information" error is
      // printed in place of the preview.
      if (entry != null && scriptPath != null)
      {
        try
        {
          // When the docstore returns no script for the path, nothing is rendered and no message
          // is printed.
          Script script = Script.getScriptFromDocstore(ctx, null, scriptPath, true);
          if (script != null)
          {
            // The script sees the context, error and warning writers, and the entry under both its
            // own context type key and the current-entry key. Its output writer wraps this page's
            // writer, so anything the script prints lands between the surrounding static blocks.
            HashMap scriptContext = new HashMap();
            scriptContext.put(ScriptContextEnum.CTX_ENUM.db, ctx);
            scriptContext.put(ScriptContextEnum.ERR_ENUM.db, Const.SYSTEM_ERR_PW);
            scriptContext.put(ScriptContextEnum.WRN_ENUM.db, Const.SYSTEM_ERR_PW);
            scriptContext.put(entry.getScriptContextType().db, entry);
            scriptContext.put(ScriptContextEnum.CURRENT_ENTRY_ENUM.db, entry);
            scriptContext.put(ScriptContextEnum.OUT_ENUM.db, new PrintWriter(out, true));
            scriptContext.put(ScriptContextEnum.CTG_VIEW_NAME_ENUM.db, ctx.getCtgViewMgr().getDefaultCtgViewName(container));
            scriptContext.put(ScriptContextEnum.CURRENT_CONTAINER_ENUM.db, container);
            // For container type 0 the container is cast to a catalog and the entry to an item. A
            // one-item set is then supplied both as an array of one and as the current entry set.
            // Type 1 adds nothing extra, and any other type throws.
            switch (container.getContainerType().num)
            {
              case 0:
                scriptContext.put(ScriptContextEnum.ITEMS_ENUM.db,
                    new ItemSet[] { new ItemSet(ctx, (ICatalog) container, new Item[] { (Item) entry }, true) });
                scriptContext.put(ScriptContextEnum.CURRENT_ENTRY_SET_ENUM.db,
                    new ItemSet(ctx, (ICatalog) container, new Item[] { (Item) entry }, true));
                break;
              case 1:
                break;
              default:
                throw new AustinException("Unknown Container Type");
            }

            ICollaborationArea collaborationArea = null;
            IStepAtPath stepAtPath = null;
            // The category tree is looked up even when ctr_id was absent. Collaboration area and
            // step are loaded only when both of their ids were given; otherwise null is passed for
            // both.
            ICategoryTree categoryTree = ctx.getCatalogMgr().getCategoryTreeById(categoryTreeId);
            if (Checks.COLLABORATION_AREA_ID_DEFAULT_VALUE != collaborationAreaId
                && Checks.STEP_ID_DEFAULT_VALUE != stepId)
            {
              collaborationArea = ctx.getWorkflowMgr().getCollaborationAreaById(collaborationAreaId);
              stepAtPath = StepAtPath.getById(ctx, stepId);
            }
            AbstractEntry.initScriptContextForWorkflowAndLocation(scriptContext, stepAtPath, collaborationArea, categoryTree, categoryId);
            script.run(ctx, "Entry Preview Script", scriptContext);
          }
        }
        catch (Exception e)
        {
          // A failure while loading or running the script is reported inline with the exception
          // and does not reach the outer catch, so the rest of the page is still written.
          out.println(UtilBean.showError(ctx, ctx.getMessage(ResourceList.CATEGORY_ERROR_RENDERING_PREVIEW_OF_ITEM).toString(), e));
        }
      }
      else
      {
        out.println(UtilBean.showError(ctx, ctx.getMessage(ResourceList.CATEGORY_ERROR_NO_INFORMATION_AVAILABLE_TO_RENDER).toString()));
      }

	    _writeText(response, out, _wl_block62, _wl_block62Bytes);
	    _writeText(response, out, _wl_block63, _wl_block63Bytes);
	    _writeText(response, out, _wl_block64, _wl_block64Bytes);
	    _writeText(response, out, _wl_block65, _wl_block65Bytes);
	    _writeText(response, out, _wl_block66, _wl_block66Bytes);
	    _writeText(response, out, _wl_block67, _wl_block67Bytes);

      try
      {
        // Stops the timer and prints a script line that appends the server time to sPerformance. A
        // failure here is only printed, so the page's closing markup is still written.
        timer.stop();
        out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
        // Overall performance of this page.
        AustinPerformance.update(subMenu, timer.getDiff());
      }
      catch (Throwable t)
      {
        // Not to bother.
        t.printStackTrace();
      }

	    _writeText(response, out, _wl_block68, _wl_block68Bytes);
	    _writeText(response, out, _wl_block69, _wl_block69Bytes);
	    _writeText(response, out, _wl_block70, _wl_block70Bytes);
	    _writeText(response, out, _wl_block71, _wl_block71Bytes);
	    _writeText(response, out, _wl_block72, _wl_block72Bytes);
	    _writeText(response, out, _wl_block73, _wl_block73Bytes);
	    _writeText(response, out, _wl_block74, _wl_block74Bytes);
	    _writeText(response, out, _wl_block75, _wl_block75Bytes);
	    _writeText(response, out, _wl_block76, _wl_block76Bytes);
	    _writeText(response, out, _wl_block77, _wl_block77Bytes);
	    _writeText(response, out, _wl_block78, _wl_block78Bytes);
	    _writeText(response, out, _wl_block79, _wl_block79Bytes);
	    _writeText(response, out, _wl_block80, _wl_block80Bytes);
	    _writeText(response, out, _wl_block81, _wl_block81Bytes);
  }
  catch (Throwable t)
  {
    // Builds a script that points the top window at the static error page with the user's locale
    // setting. It uses "DEFAULT_INSTANCE" when the setting is absent and an empty string if that
    // result is null.
    String locale = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
    String errorScript = "<script language=\"JavaScript\">\n" +
                         "top.document.location.href = \"" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) +
                         "?locale=" + locale + "\"\n" +
                         "</script>\n";

    try
    {
      if (!(t instanceof AustinException)) Logger.getLogger("jsp.footer").error("Not an AustinException", t);
      // The redirect is swapped for an inline stack trace only when exception_visible is "true"
      // and the context is Austin. Any error raised while doing so is ignored, and the finally
      // still prints whichever script is current.
      if ("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin())
      {
        CharArrayWriter caw = new CharArrayWriter(1000);
        PrintWriter pw = new PrintWriter(caw);
        t.printStackTrace(pw);
        errorScript = UtilBean.showError(ctx, caw.toString());
        pw.close();
      }
    }
    catch (Throwable throwable)
    {
      // Fail silently
    }
    finally
    {
 out.println(errorScript); 
    }
  }
  finally
  {
    // Update the performance logger
    try
    {
      // The DB context is cleaned up before the performance log is closed. The profile is then
      // dumped inside its own transaction, which is committed on success and rolled back on any
      // failure, with a second cleanup in the inner finally.
      ctx.getDBContext().cleanUp();

      ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
      ctx.getDBContext().useTransaction();
      int profile_id = ctx.getPerfLog().dump();
      // Let's see if we want to show the popup for the profile link
      try
      {
        // The popup link appears only when the session holds a PERF_POPUP value. It points to the
        // profile analysis page with the id returned by dump().
        if (null != ctx.getSessionContext().getFromSession("PERF_POPUP") && isPerfPopup)
        {
          String profileURL = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + profile_id;
          String javaScript = "onClick=\"openTrigoPopupWin('" + profileURL + "'); return false;\"";
          String profileLink = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>", javaScript, false, null);
          out.println(UtilBean.showResult(ctx, "Profile info for " + profile_id + " ready at " + profileLink));
        }
      }
      catch (Throwable throwable)
      {
        Logger.getLogger("jsp.footer").error("Could not display popup", throwable);
      }
      ctx.getDBContext().commit();
    }
    catch (Throwable throwable)
    {
      // Let's not spoil the show if the performance logger fails...
      ctx.getDBContext().rollback();
      throwable.printStackTrace();
      Logger.getLogger("jsp.footer").error("Performance: rollback", throwable);
    }
    finally
    {
      ctx.getDBContext().cleanUp();
    }
// Runs after every pass through the try above, including the no-privilege forward, so the thread
// registered at page start is released.
FuzaoThread.unregisterThread(); 
  }

  // Forward to another page (even if outside of our domain)
  if (null != ctx  && ctx.getGUIContext() != null && ctx.getGUIContext().isJSPForwardSet())
  {
    StringBuffer sbParams = new StringBuffer("");
    HashMap params = ctx.getGUIContext().getJSPForwardParams();
    if (null != params && params.size() > 0)
    {
      boolean bFirst = true;
      String sURLDelimeter ;
      // bFirst turns false in the loop's update step, so only the first entry gets "?". For
      // example, {a=1, b=2} yields "?a=1&b=2", in HashMap iteration order.
      for (Iterator iter = params.entrySet().iterator(); iter.hasNext(); bFirst = false)
      {
        Map.Entry entry = (Map.Entry) iter.next();

        // Get parameter name and values to be sent.
        String param = (String) entry.getKey();
        String value = (String) entry.getValue();

        // Parameter name should be prepended with ? if it is first of all parameters,
        // otherwise prepend with & as a delimeter
        if (bFirst) sURLDelimeter = "?";
        else sURLDelimeter = "&";
        sbParams.append(sURLDelimeter).append(param).append("=").append(value).append("");
      }
    }
    // Fill the URL with query string
    StringBuffer fwdURL = new StringBuffer(ctx.getGUIContext().getJSPForwardURL());
    // Re-reads the UTF-8 bytes as ISO8859-1, so each byte becomes one character. A two-byte
    // character such as "é" therefore becomes two characters in the forward URL.
    fwdURL.append(new String(sbParams.toString().getBytes("UTF-8"), "ISO8859-1"));

    // Cleared before forwarding so a later page using this session context does not forward again.
    ctx.getGUIContext().setJSPForwardURL(null);

    // Must abort any HTML after this clear() call
 out.clear(); pageContext.forward(fwdURL.toString());  
    return;
  }

	    _writeText(response, out, _wl_block82, _wl_block82Bytes);
	    _writeText(response, out, _wl_block83, _wl_block83Bytes);
	    _writeText(response, out, _wl_block84, _wl_block84Bytes);
	  } catch (Throwable t) {
	    // Pops body writers until the original writer is current again, then lets the page context
	    // handle the exception, for example by reporting it through the container.
	    while (out != null && out != _wl_writer)
	        out = pageContext.popBody();
	    ((PageContextImpl) (Object) pageContext).handlePageException(t);
	  }
    }
}
