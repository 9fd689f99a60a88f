/*
 * Serves the administration page that lists the tabs of a catalog or hierarchy view and lets the
 * user create, rename, delete and reorder them, where each tab holds an ordered list of attribute
 * collections. A request first passes the session, login and privilege checks. The doit parameter
 * then picks one action: save or editSave writes a tab inside a database transaction, delete and
 * up/down change the view's tab list, and new or edit open the tab form. Every request that
 * reaches the body redraws the tab table with buttons that post back to this page through the
 * JavaScript in the static text fields. Hidden inputs carry the container, view, sub-view,
 * location and workflow fields, so each round trip stays on the same view. The session-held
 * context object supplies security, messages, transactions and performance logging for the whole
 * request.
 */
package jsp_servlet._administration;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.CatalogViewEnum;
import com.ibm.ccd.common.enums.gen.ContainerTypeEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenCtgEtpEntryTabbedPane;
import com.ibm.ccd.common.gendb.GenCtgEtpEntryTabbedPaneTable;
import com.ibm.ccd.common.gendb.GenCtgTpaTabbedPaneAttr;
import com.ibm.ccd.common.gendb.GenCtgTpaTabbedPaneAttrTable;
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
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webobjects.controls.RadioInputCtrl;
import com.ibm.ccd.common.web.webobjects.controls.TextInputCtrl;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.common.CtgSubView;
import com.ibm.ccd.content.common.CtgTab;
import com.ibm.ccd.content.common.CtgViewUtils;
import com.ibm.ccd.content.common.ViewNodeHolder;
import com.ibm.ccd.content.interfaces.ICtgView;
import com.ibm.ccd.element.common.AttrGroupDataGatherer;
import com.ibm.ccd.element.interfaces.IContainer;
import com.ibm.ccd.element.interfaces.INode;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;
import com.ibm.ccd.workflow.interfaces.IWorkflow;
import com.ibm.ccd.workflow.interfaces.IWorkflowStep;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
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
 * Servlet for the page: the container calls _isStale to decide whether to reload it and
 * _jspService once per request. Instance fields are shared by every concurrent request, so only
 * constants, the logger and the static text live here. Per-request state stays in locals of
 * _jspService and in the session's context object.
 */
public final class __ctg_tab_view extends JspBase implements StaleIndicator {


/*****
		ADMINISTRATION
		DESCRIPTION:
			Displays tabs for layouts.

			We have a top level panel with all the tabs in it. Each panel shown by a
			tab has a set of entries selected to be shown as the contents for that Tab.
			This page is used to classify those entries (primary info, deal terms, etc.)

			Form-Action METHOD:
				noop - default - display the list of Tabs
				new - present the page for adding a new tab
				save - save the information for the tab being added/edited
				edit - presents the page for editing the tab information
				delete - to delete the specified tab from the view
 *****/

    static int subMenu = ResourceList.PAGE_OBJ_CTG_TAB_VIEW;
	static String _SEP="@@@";

    /**
     * Records workflow step lookup failures and errors raised while deleting, reordering or
     * loading tabs; the save branch reports its failures only as on-page messages.
     */
    Logger logger =  Logger.getLogger("jsp.ctg_tab_view");

	/**
	 * Values of the doit request parameter. The listing's JavaScript writes new, edit, delete, up
	 * or down into the hidden doit field. The tab form posts save for a new tab or the literal
	 * editSave for an existing one, and editSave has no constant here. A missing doit falls back
	 * to noop, which skips every action branch and only redraws the list.
	 */
	static final String _NOOP	 	= "noop";
	static final String _NEW		= "new";
	static final String _EDIT		= "edit";
	static final String _SAVE		= "save";
	static final String _DELETE	= "delete";
    static final String _UP	= "up";
    static final String _DOWN	= "down";

	/**
	 * Asks the servlet context's StaleChecker about the page and each of its five included
	 * fragments in turn. It returns true on the first one reported stale, so the container reloads
	 * the page, and returns false only when all six are reported current.
	 */
	public boolean _isStale() {
	     StaleChecker __sc = (StaleChecker)getServletConfig().getServletContext();
	     boolean __stale = true;
	     String __depFiles[] = null;
	     long __lastModified = 0L;
	      if(__sc.isResourceStale("/administration/ctg_tab_view.jsp", 1191433279000L,"8.1.2.0","America/Los_Angeles"))  { return true;  }
	      	 if(__sc.isResourceStale("/utils/login.jsp.include", 1191433314000L,"8.1.2.0","America/Los_Angeles"))  { return true;  }
	      	 if(__sc.isResourceStale("/utils/header.jsp.include", 1191433314000L,"8.1.2.0","America/Los_Angeles"))  { return true;  }
	      	 if(__sc.isResourceStale("/utils/menus.jsp.include", 1191433314000L,"8.1.2.0","America/Los_Angeles"))  { return true;  }
	      	 if(__sc.isResourceStale("/utils/footer.jsp.include", 1191433314000L,"8.1.2.0","America/Los_Angeles"))  { return true;  }
	      	 if(__sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L,"8.1.2.0","America/Los_Angeles"))  { return true;  }
	      return false;
 		 
	}

	/**
	 * Runs the same six checks as _isStale against a checker passed in by the caller, so it needs
	 * no servlet instance or servlet config.
	 */
	public static boolean _staticIsStale(StaleChecker __sc){
 	     boolean __stale = true;
	     String __depFiles[] = null;
	     long __lastModified = 0L;
	      if(__sc.isResourceStale("/administration/ctg_tab_view.jsp", 1191433279000L,"8.1.2.0","America/Los_Angeles"))  { return true;  }
	      	 if(__sc.isResourceStale("/utils/login.jsp.include", 1191433314000L,"8.1.2.0","America/Los_Angeles"))  { return true;  }
	      	 if(__sc.isResourceStale("/utils/header.jsp.include", 1191433314000L,"8.1.2.0","America/Los_Angeles"))  { return true;  }
	      	 if(__sc.isResourceStale("/utils/menus.jsp.include", 1191433314000L,"8.1.2.0","America/Los_Angeles"))  { return true;  }
	      	 if(__sc.isResourceStale("/utils/footer.jsp.include", 1191433314000L,"8.1.2.0","America/Los_Angeles"))  { return true;  }
	      	 if(__sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L,"8.1.2.0","America/Los_Angeles"))  { return true;  }
	      return false;
	}
    /**
     * Starts true and is set false by _getBytes if the ISO8859_1 charset is not available; once
     * false, every _writeText call prints the string instead of the byte form. It is declared
     * before the byte fields on purpose: static initializers run in source order, so a declaration
     * placed after them would reset the flag to true after a failed encoding.
     */
    private static boolean _WL_ENCODED_BYTES_OK = true;
	/**
	 * Charset used to pre-encode every static text block; _hasEncodingChanged accepts only
	 * response charsets whose bytes match this one for the pre-encoded blocks.
	 */
	private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";
	/**
	 * Writes one static block. When the pre-encoded bytes are valid and the response charset
	 * belongs to the Latin-1 or ASCII group, the bytes go to the ByteWriter together with the
	 * text, so the block is not re-encoded on each request. In every other case the string is
	 * printed and the writer encodes it in the response charset.
	 */
	private static void _writeText(ServletResponse res,JspWriter out, String text, byte[] bytes) throws IOException {
	    if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(res)) {
            ((ByteWriter)out).write(bytes, text);
		    }
		    else {
			        // Fallback for every block after a failed encoding, or when the response
			        // charset is outside the accepted group, for example UTF-8.
			        out.print(text);
	    }
  	}

    // escapes a value for output inside a quoted HTML attribute
    private static String escapeAttr(String s) {
        // Null comes back as null. Otherwise &, <, >, ' and " are replaced, so a'b"c becomes
        // a&#39;b&quot;c. The single quote matters because the hidden inputs below wrap their
        // values in single quotes.
        if (null == s) {
            return null;
        }
        // Sized to the input length; each escaped character adds between three and five
        // characters, so the buffer grows as needed for text with many special characters.
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '\'': sb.append("&#39;"); break;
                case '"': sb.append("&quot;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

/**
 * Static text blocks written in order by _jspService, each paired with its ISO8859_1 byte form for
 * _writeText. Block0 is a license notice written as an HTML comment at the very top of the output,
 * and most blocks up to block25 are bare line breaks.
 */
private static final String _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n";
  /**
   * Encoded once when the class loads. The value is null if the charset is missing, and in that
   * case the flag above is false, so _writeText never reads the null bytes.
   */
  private final static byte[] _wl_block0Bytes = _getBytes( _wl_block0 );

private static final String _wl_block1 ="\n";
  private final static byte[] _wl_block1Bytes = _getBytes( _wl_block1 );

private static final String _wl_block2 ="\n";
  private final static byte[] _wl_block2Bytes = _getBytes( _wl_block2 );

private static final String _wl_block3 ="\n";
  private final static byte[] _wl_block3Bytes = _getBytes( _wl_block3 );

private static final String _wl_block4 ="\n";
  private final static byte[] _wl_block4Bytes = _getBytes( _wl_block4 );

private static final String _wl_block5 ="\n";
  private final static byte[] _wl_block5Bytes = _getBytes( _wl_block5 );

private static final String _wl_block6 ="\n";
  private final static byte[] _wl_block6Bytes = _getBytes( _wl_block6 );

private static final String _wl_block7 ="\n";
  private final static byte[] _wl_block7Bytes = _getBytes( _wl_block7 );

private static final String _wl_block8 ="\n";
  private final static byte[] _wl_block8Bytes = _getBytes( _wl_block8 );

private static final String _wl_block9 ="\n";
  private final static byte[] _wl_block9Bytes = _getBytes( _wl_block9 );

private static final String _wl_block10 ="\n";
  private final static byte[] _wl_block10Bytes = _getBytes( _wl_block10 );

private static final String _wl_block11 ="\n\n";
  private final static byte[] _wl_block11Bytes = _getBytes( _wl_block11 );

private static final String _wl_block12 ="\n\n";
  private final static byte[] _wl_block12Bytes = _getBytes( _wl_block12 );

private static final String _wl_block13 ="\n";
  private final static byte[] _wl_block13Bytes = _getBytes( _wl_block13 );

private static final String _wl_block14 ="\n\n";
  private final static byte[] _wl_block14Bytes = _getBytes( _wl_block14 );

private static final String _wl_block15 ="\n";
  private final static byte[] _wl_block15Bytes = _getBytes( _wl_block15 );

private static final String _wl_block16 ="\n";
  private final static byte[] _wl_block16Bytes = _getBytes( _wl_block16 );

private static final String _wl_block17 ="\n";
  private final static byte[] _wl_block17Bytes = _getBytes( _wl_block17 );

private static final String _wl_block18 ="\n";
  private final static byte[] _wl_block18Bytes = _getBytes( _wl_block18 );

private static final String _wl_block19 ="\n";
  private final static byte[] _wl_block19Bytes = _getBytes( _wl_block19 );

private static final String _wl_block20 ="\n";
  private final static byte[] _wl_block20Bytes = _getBytes( _wl_block20 );

private static final String _wl_block21 ="\n";
  private final static byte[] _wl_block21Bytes = _getBytes( _wl_block21 );

private static final String _wl_block22 ="\n";
  private final static byte[] _wl_block22Bytes = _getBytes( _wl_block22 );

private static final String _wl_block23 ="\n\n";
  private final static byte[] _wl_block23Bytes = _getBytes( _wl_block23 );

private static final String _wl_block24 ="\n\n";
  private final static byte[] _wl_block24Bytes = _getBytes( _wl_block24 );

private static final String _wl_block25 ="\n\n\n";
  private final static byte[] _wl_block25Bytes = _getBytes( _wl_block25 );

/**
 * Opening html tag, split around block27 so that dir="RTL" is inserted only when the session
 * locale is a bidirectional region; block28 closes the tag.
 */
private static final String _wl_block26 ="\n<html ";
  private final static byte[] _wl_block26Bytes = _getBytes( _wl_block26 );

private static final String _wl_block27 =" dir=\"RTL\" ";
  private final static byte[] _wl_block27Bytes = _getBytes( _wl_block27 );

private static final String _wl_block28 =">\n";
  private final static byte[] _wl_block28Bytes = _getBytes( _wl_block28 );

private static final String _wl_block29 ="\n";
  private final static byte[] _wl_block29Bytes = _getBytes( _wl_block29 );

private static final String _wl_block30 ="\n";
  private final static byte[] _wl_block30Bytes = _getBytes( _wl_block30 );

private static final String _wl_block31 ="\n\n";
  private final static byte[] _wl_block31Bytes = _getBytes( _wl_block31 );

private static final String _wl_block32 ="\n";
  private final static byte[] _wl_block32Bytes = _getBytes( _wl_block32 );

private static final String _wl_block33 ="\n";
  private final static byte[] _wl_block33Bytes = _getBytes( _wl_block33 );

/**
 * Second notice comment, written after the login and privilege checks have passed.
 */
private static final String _wl_block34 ="<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n";
  private final static byte[] _wl_block34Bytes = _getBytes( _wl_block34 );

private static final String _wl_block35 ="\n";
  private final static byte[] _wl_block35Bytes = _getBytes( _wl_block35 );

private static final String _wl_block36 ="\n";
  private final static byte[] _wl_block36Bytes = _getBytes( _wl_block36 );

private static final String _wl_block37 ="\n";
  private final static byte[] _wl_block37Bytes = _getBytes( _wl_block37 );

private static final String _wl_block38 ="\n";
  private final static byte[] _wl_block38Bytes = _getBytes( _wl_block38 );

private static final String _wl_block39 ="\n";
  private final static byte[] _wl_block39Bytes = _getBytes( _wl_block39 );

private static final String _wl_block40 ="\n";
  private final static byte[] _wl_block40Bytes = _getBytes( _wl_block40 );

private static final String _wl_block41 ="\n";
  private final static byte[] _wl_block41Bytes = _getBytes( _wl_block41 );

private static final String _wl_block42 ="\n";
  private final static byte[] _wl_block42Bytes = _getBytes( _wl_block42 );

private static final String _wl_block43 ="\n";
  private final static byte[] _wl_block43Bytes = _getBytes( _wl_block43 );

private static final String _wl_block44 ="\n";
  private final static byte[] _wl_block44Bytes = _getBytes( _wl_block44 );

private static final String _wl_block45 ="\n";
  private final static byte[] _wl_block45Bytes = _getBytes( _wl_block45 );

private static final String _wl_block46 ="\n";
  private final static byte[] _wl_block46Bytes = _getBytes( _wl_block46 );

private static final String _wl_block47 ="\n";
  private final static byte[] _wl_block47Bytes = _getBytes( _wl_block47 );

private static final String _wl_block48 ="\n";
  private final static byte[] _wl_block48Bytes = _getBytes( _wl_block48 );

/**
 * Loads the shared tools script before the popup helper defined in block52.
 */
private static final String _wl_block49 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
  private final static byte[] _wl_block49Bytes = _getBytes( _wl_block49 );

private static final String _wl_block50 ="\n";
  private final static byte[] _wl_block50Bytes = _getBytes( _wl_block50 );

private static final String _wl_block51 ="\n";
  private final static byte[] _wl_block51Bytes = _getBytes( _wl_block51 );

/**
 * Start of an inline script whose show function displays the chosen option of a select box in a
 * popup. The font style attribute computed in _jspService is printed between block52 and block53,
 * so it lands inside the popup's table cell tag.
 */
private static final String _wl_block52 ="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
  private final static byte[] _wl_block52Bytes = _getBytes( _wl_block52 );

/**
 * Rest of the popup script. It measures the text by showing the popup once at width zero and
 * reading the body's scrollWidth. It then hides the popup and shows it again at the mouse offsets
 * with that width and a fixed height of 25. An unselected box (index -1) yields an empty popup.
 */
private static final String _wl_block53 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
  private final static byte[] _wl_block53Bytes = _getBytes( _wl_block53 );

/**
 * Page head: a second html tag with the same bidirectional split, then the title, style sheets and
 * a content-type meta tag whose charset is printed after block57.
 */
private static final String _wl_block54 ="\n\n<html ";
  private final static byte[] _wl_block54Bytes = _getBytes( _wl_block54 );

private static final String _wl_block55 =" dir=\"RTL\" ";
  private final static byte[] _wl_block55Bytes = _getBytes( _wl_block55 );

private static final String _wl_block56 =">\n<head>\n<title>";
  private final static byte[] _wl_block56Bytes = _getBytes( _wl_block56 );

private static final String _wl_block57 ="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private final static byte[] _wl_block57Bytes = _getBytes( _wl_block57 );

private static final String _wl_block58 ="\">\n\n";
  private final static byte[] _wl_block58Bytes = _getBytes( _wl_block58 );

private static final String _wl_block59 ="\n<script src=\"/js/tools.js\"></script>\n\n";
  private final static byte[] _wl_block59Bytes = _getBytes( _wl_block59 );

/**
 * Menu scripts and skins for the top menu, with the show and close delays set to 250 before any
 * menu is built.
 */
private static final String _wl_block60 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  private final static byte[] _wl_block60Bytes = _getBytes( _wl_block60 );

private static final String _wl_block61 ="\n\n";
  private final static byte[] _wl_block61Bytes = _getBytes( _wl_block61 );

private static final String _wl_block62 ="\n\n";
  private final static byte[] _wl_block62Bytes = _getBytes( _wl_block62 );

private static final String _wl_block63 ="\n\n";
  private final static byte[] _wl_block63Bytes = _getBytes( _wl_block63 );

/**
 * Session timeout script. Every numeric gap from block64 to block74 is filled with the same delay
 * in milliseconds, 1000*(max_inactive_interval - warningTime), and two gaps hold the localized
 * warning text. Each reset function compares the time since the last post with that delay. When
 * the delay has passed, it asks the user and submits a form to /blank.jsp; otherwise it re-arms
 * itself for the remaining time.
 */
private static final String _wl_block64 ="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private final static byte[] _wl_block64Bytes = _getBytes( _wl_block64 );

private static final String _wl_block65 =")\n        {\n            if (window.confirm(\"";
  private final static byte[] _wl_block65Bytes = _getBytes( _wl_block65 );

private static final String _wl_block66 ="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private final static byte[] _wl_block66Bytes = _getBytes( _wl_block66 );

private static final String _wl_block67 =");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private final static byte[] _wl_block67Bytes = _getBytes( _wl_block67 );

private static final String _wl_block68 ="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private final static byte[] _wl_block68Bytes = _getBytes( _wl_block68 );

/**
 * Popup variant for browsers other than IE4: it writes a tiny page with its own reset form and
 * confirmation into a small centred window, then closes that window.
 */
private static final String _wl_block69 =")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  private final static byte[] _wl_block69Bytes = _getBytes( _wl_block69 );

private static final String _wl_block70 ="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private final static byte[] _wl_block70Bytes = _getBytes( _wl_block70 );

private static final String _wl_block71 =");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private final static byte[] _wl_block71Bytes = _getBytes( _wl_block71 );

/**
 * On IE4 the reset form is written into this page and targets a hidden iframe, so renewing the
 * session does not replace the page; other browsers use the popup variant.
 */
private static final String _wl_block72 ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private final static byte[] _wl_block72Bytes = _getBytes( _wl_block72 );

private static final String _wl_block73 =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private final static byte[] _wl_block73Bytes = _getBytes( _wl_block73 );

private static final String _wl_block74 =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  private final static byte[] _wl_block74Bytes = _getBytes( _wl_block74 );

/**
 * Closes the head and opens the body, whose onload calls doInitialStuff, a function that none of
 * the static blocks define.
 */
private static final String _wl_block75 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private final static byte[] _wl_block75Bytes = _getBytes( _wl_block75 );

/**
 * Content wrapper and the page-bookmark variables. Block77 to block80 fill them only for pages
 * that are addable or bookmarkable.
 */
private static final String _wl_block76 ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
  private final static byte[] _wl_block76Bytes = _getBytes( _wl_block76 );

private static final String _wl_block77 ="\n   page_bookmark_mylinks_submenu_id = '";
  private final static byte[] _wl_block77Bytes = _getBytes( _wl_block77 );

/**
 * Adds this page to the left frame's LastVisitedModule list when that nested frame chain exists.
 * The gaps receive the numeric page id and the JavaScript-escaped link HTML built in _jspService.
 */
private static final String _wl_block78 ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  private final static byte[] _wl_block78Bytes = _getBytes( _wl_block78 );

private static final String _wl_block79 ="', '";
  private final static byte[] _wl_block79Bytes = _getBytes( _wl_block79 );

private static final String _wl_block80 ="');\n           }\n        }\n    }\n";
  private final static byte[] _wl_block80Bytes = _getBytes( _wl_block80 );

/**
 * Puts the breadcrumb HTML into the parent window's path_of_active_page element when one exists;
 * the gap is filled with the table built in bcstr.
 */
private static final String _wl_block81 ="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private final static byte[] _wl_block81Bytes = _getBytes( _wl_block81 );

private static final String _wl_block82 ="\";\n    }\n}\n\n</script>\n\n";
  private final static byte[] _wl_block82Bytes = _getBytes( _wl_block82 );

/**
 * Client globals for valid sessions: two JavaScript-escaped messages on the SMARTRENDERER object,
 * then isBidiUser and ignoreLengthCheck, printed as the bare words true or false.
 */
private static final String _wl_block83 ="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
  private final static byte[] _wl_block83Bytes = _getBytes( _wl_block83 );

private static final String _wl_block84 ="\";\n  this.ITEM_MODIFIED_JS = \"";
  private final static byte[] _wl_block84Bytes = _getBytes( _wl_block84 );

private static final String _wl_block85 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  private final static byte[] _wl_block85Bytes = _getBytes( _wl_block85 );

private static final String _wl_block86 =";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  private final static byte[] _wl_block86Bytes = _getBytes( _wl_block86 );

private static final String _wl_block87 =";\n\n</script>\n";
  private final static byte[] _wl_block87Bytes = _getBytes( _wl_block87 );

private static final String _wl_block88 ="\n";
  private final static byte[] _wl_block88Bytes = _getBytes( _wl_block88 );

private static final String _wl_block89 ="\n\n";
  private final static byte[] _wl_block89Bytes = _getBytes( _wl_block89 );

private static final String _wl_block90 ="\n";
  private final static byte[] _wl_block90Bytes = _getBytes( _wl_block90 );

private static final String _wl_block91 ="\n";
  private final static byte[] _wl_block91Bytes = _getBytes( _wl_block91 );

private static final String _wl_block92 ="\n";
  private final static byte[] _wl_block92Bytes = _getBytes( _wl_block92 );

private static final String _wl_block93 ="\n";
  private final static byte[] _wl_block93Bytes = _getBytes( _wl_block93 );

private static final String _wl_block94 ="\n";
  private final static byte[] _wl_block94Bytes = _getBytes( _wl_block94 );

private static final String _wl_block95 ="\n";
  private final static byte[] _wl_block95Bytes = _getBytes( _wl_block95 );

/**
 * Client functions for the two forms. prepareForSubmit turns the selectedList options into the
 * comma-separated selected_attribs field that the save branch splits. It also builds a parallel
 * selected_tabular_flags list that is true where the option text ends in (T), and it blocks the
 * post with an error when tab_name is empty. Example: options valued 12 and 15, shown as Main and
 * Prices (T), give selected_attribs 12,15 and flags false,true.
 */
private static final String _wl_block96 ="\n\n<script src=\"/js/includefiles/js/perSelectListPlay_js_include.jsp\"></script>\n<script src=\"/js/includefiles/js/selectSearch_js_include.jsp\"></script>\n\n<script src=\"/js/perSelectListPlay.js\">\n</script>\n<script src=\"/js/selectSearch.js\"></script>\n\n<script>\n\n// goes through the selected list of attribues and flatten the list into a string to be submitted\nfunction prepareForSubmit()\n{\n    var formObj = document.submit_tab_form;\n    var attribs_array = new Array(formObj['selectedList'].length);\n    var tabular_flags_array = new Array(formObj['selectedList'].length);\n\n    // go through the selected list of attributes\n    for (i=0; i < formObj['selectedList'].length; i++)\n    {\n        var selected_text = formObj['selectedList'].options[i].text;\n\n        attribs_array[i] = formObj['selectedList'].options[i].value;\n\n        // check if the last three characters is (T) which signifies tabular flag\n        tabular_flags_array[i] = ('(T)' == selected_text.substring(selected_text.length-3, selected_text.length));\n    }\n\n    formObj['selected_attribs'].value = attribs_array.toString();\n    formObj['selected_tabular_flags'].value = tabular_flags_array.toString();\n\n    if (\"\" == formObj.tab_name.value)\n    {\n        showError('";
  private final static byte[] _wl_block96Bytes = _getBytes( _wl_block96 );

/**
 * submitNew posts doit=new. submitEdit needs a selected tab_pane_id radio and then calls
 * submitEdit2, which posts doit=edit with that id in tab_id. The name links in the listing call
 * submitEdit2 directly.
 */
private static final String _wl_block97 ="');\n        return false;\n    }\n\n    return true;\n    //return true;\n}\n\nfunction submitNew()\n{\n    var formObj = document.tab_panes_form;\n    formObj.doit.value = '";
  private final static byte[] _wl_block97Bytes = _getBytes( _wl_block97 );

private static final String _wl_block98 ="';\n    formObj.submit();\n\n    return true;\n}\n\nfunction submitEdit()\n{\n    var formObj = document.tab_panes_form;\n    var selected_radio = get_selected_radio(formObj.tab_pane_id);\n\n    if (null == selected_radio)\n    {\n        showError('";
  private final static byte[] _wl_block98Bytes = _getBytes( _wl_block98 );

private static final String _wl_block99 ="');\n        return false;\n    }\n\n    return submitEdit2(selected_radio.value);\n}\n\nfunction submitEdit2(tab_pane_id)\n{\n    var formObj = document.tab_panes_form;\n    formObj.doit.value = '";
  private final static byte[] _wl_block99Bytes = _getBytes( _wl_block99 );

/**
 * submitDelete and submitUpDown also refuse to post when no radio is selected. Delete first asks
 * for confirmation, and up/down copy the direction string into doit.
 */
private static final String _wl_block100 ="';\n    formObj.tab_id.value = tab_pane_id;\n    formObj.submit();\n\n    return true;\n}\n\nfunction submitDelete()\n{\n    var formObj = document.tab_panes_form;\n    formObj.doit.value = '";
  private final static byte[] _wl_block100Bytes = _getBytes( _wl_block100 );

private static final String _wl_block101 ="';\n\n    var selected_radio = get_selected_radio(formObj.tab_pane_id);\n\n    if (null == selected_radio)\n    {\n        showError('";
  private final static byte[] _wl_block101Bytes = _getBytes( _wl_block101 );

private static final String _wl_block102 ="');\n        return false;\n    }\n\n    formObj.tab_id.value = selected_radio.value;\n\n    if (!confirm('";
  private final static byte[] _wl_block102Bytes = _getBytes( _wl_block102 );

private static final String _wl_block103 ="'))\n        return false;\n\n    formObj.submit();\n    return true;\n}\n\nfunction submitUpDown(direction)\n{\n    var formObj = document.tab_panes_form;\n    formObj.doit.value = direction;\n    var selected_radio = get_selected_radio(formObj.tab_pane_id);\n\n    if (null == selected_radio)\n    {\n        showError('";
  private final static byte[] _wl_block103Bytes = _getBytes( _wl_block103 );

private static final String _wl_block104 ="');\n        return false;\n    }\n\n    formObj.tab_id.value = selected_radio.value;\n\n    formObj.submit();\n    return true;\n}\n\n</script>\n\n";
  private final static byte[] _wl_block104Bytes = _getBytes( _wl_block104 );

/**
 * Tab form opening: it posts back to this page, and its onsubmit runs prepareForSubmit, so an
 * empty name or an unflattened list never reaches the server. Block107 or block108 then adds the
 * hidden doit value.
 */
private static final String _wl_block105 ="\n            <p><p>\n\n            <form method='post' name='submit_tab_form' action='";
  private final static byte[] _wl_block105Bytes = _getBytes( _wl_block105 );

private static final String _wl_block106 ="' onsubmit='return prepareForSubmit();'>\n            ";
  private final static byte[] _wl_block106Bytes = _getBytes( _wl_block106 );

private static final String _wl_block107 ="\n                <input type=hidden name=doit value='save'>\n             ";
  private final static byte[] _wl_block107Bytes = _getBytes( _wl_block107 );

private static final String _wl_block108 ="\n                <input type=hidden name=doit value='editSave'>\n            ";
  private final static byte[] _wl_block108Bytes = _getBytes( _wl_block108 );

/**
 * Hidden context fields of the tab form. The values printed between these blocks echo the current
 * request, so the save request reaches the same view, sub-view and workflow step.
 */
private static final String _wl_block109 ="\n            <input type=hidden name='selected_attribs' value=''>\n            <input type=hidden name='selected_tabular_flags' value=''>\n            <input type=hidden name='tab_id' value='";
  private final static byte[] _wl_block109Bytes = _getBytes( _wl_block109 );

private static final String _wl_block110 ="'>\n            <input type=hidden name='container_id' value='";
  private final static byte[] _wl_block110Bytes = _getBytes( _wl_block110 );

private static final String _wl_block111 ="'>\n            <input type=hidden name='container_type' value='";
  private final static byte[] _wl_block111Bytes = _getBytes( _wl_block111 );

private static final String _wl_block112 ="'>\n            <input type=hidden name='ctg_view_id' value='";
  private final static byte[] _wl_block112Bytes = _getBytes( _wl_block112 );

private static final String _wl_block113 ="'>\n            <input type=hidden name='ctg_sub_view_id' value='";
  private final static byte[] _wl_block113Bytes = _getBytes( _wl_block113 );

private static final String _wl_block114 ="'>\n            <input type=hidden name='ctg_sub_view_id_value' value='";
  private final static byte[] _wl_block114Bytes = _getBytes( _wl_block114 );

private static final String _wl_block115 ="'>\n            <input type=hidden name=location_ids value='";
  private final static byte[] _wl_block115Bytes = _getBytes( _wl_block115 );

private static final String _wl_block116 ="'>\n            <input type=hidden name=location_names value='";
  private final static byte[] _wl_block116Bytes = _getBytes( _wl_block116 );

private static final String _wl_block117 ="'>\n            <input type=hidden name=wfl_id value='";
  private final static byte[] _wl_block117Bytes = _getBytes( _wl_block117 );

private static final String _wl_block118 ="'>\n            <input type=hidden name=wfl_name value='";
  private final static byte[] _wl_block118Bytes = _getBytes( _wl_block118 );

private static final String _wl_block119 ="'>\n            <input type=hidden name=wfl_step_name value='";
  private final static byte[] _wl_block119Bytes = _getBytes( _wl_block119 );

private static final String _wl_block120 ="'>\n            ";
  private final static byte[] _wl_block120Bytes = _getBytes( _wl_block120 );

private static final String _wl_block121 ="\n            ";
  private final static byte[] _wl_block121Bytes = _getBytes( _wl_block121 );

private static final String _wl_block122 ="\n\n            ";
  private final static byte[] _wl_block122Bytes = _getBytes( _wl_block122 );

private static final String _wl_block123 ="\n            </form>\n\n            ";
  private final static byte[] _wl_block123Bytes = _getBytes( _wl_block123 );

/**
 * Listing form: doit and tab_id start empty and are filled by the submit functions in block96 just
 * before posting; the other hidden fields echo the request like the tab form's.
 */
private static final String _wl_block124 ="\n\n            <form method='post' name='tab_panes_form' action='";
  private final static byte[] _wl_block124Bytes = _getBytes( _wl_block124 );

private static final String _wl_block125 ="'>\n            <input type=hidden name='doit'>\n            <input type=hidden name='tab_id'>\n            <input type=hidden name='container_id' value='";
  private final static byte[] _wl_block125Bytes = _getBytes( _wl_block125 );

private static final String _wl_block126 ="'>\n            <input type=hidden name='container_type' value='";
  private final static byte[] _wl_block126Bytes = _getBytes( _wl_block126 );

private static final String _wl_block127 ="'>\n            <input type=hidden name='ctg_view_id' value='";
  private final static byte[] _wl_block127Bytes = _getBytes( _wl_block127 );

private static final String _wl_block128 ="'>\n            <input type=hidden name='ctg_sub_view_id' value='";
  private final static byte[] _wl_block128Bytes = _getBytes( _wl_block128 );

private static final String _wl_block129 ="'>\n            <input type=hidden name='ctg_sub_view_id_value' value='";
  private final static byte[] _wl_block129Bytes = _getBytes( _wl_block129 );

private static final String _wl_block130 ="'>\n            <input type=hidden name=location_ids value='";
  private final static byte[] _wl_block130Bytes = _getBytes( _wl_block130 );

private static final String _wl_block131 ="'>\n            <input type=hidden name=location_names value='";
  private final static byte[] _wl_block131Bytes = _getBytes( _wl_block131 );

private static final String _wl_block132 ="'>\n            <input type=hidden name=wfl_id value='";
  private final static byte[] _wl_block132Bytes = _getBytes( _wl_block132 );

private static final String _wl_block133 ="'>\n            <input type=hidden name=wfl_name value='";
  private final static byte[] _wl_block133Bytes = _getBytes( _wl_block133 );

private static final String _wl_block134 ="'>\n            <input type=hidden name=wfl_step_name value='";
  private final static byte[] _wl_block134Bytes = _getBytes( _wl_block134 );

private static final String _wl_block135 ="'>\n            ";
  private final static byte[] _wl_block135Bytes = _getBytes( _wl_block135 );

private static final String _wl_block136 ="\n\n        ";
  private final static byte[] _wl_block136Bytes = _getBytes( _wl_block136 );

private static final String _wl_block137 ="\n\n";
  private final static byte[] _wl_block137Bytes = _getBytes( _wl_block137 );

private static final String _wl_block138 ="\n";
  private final static byte[] _wl_block138Bytes = _getBytes( _wl_block138 );

private static final String _wl_block139 ="\n";
  private final static byte[] _wl_block139Bytes = _getBytes( _wl_block139 );

private static final String _wl_block140 ="\n";
  private final static byte[] _wl_block140Bytes = _getBytes( _wl_block140 );

private static final String _wl_block141 ="\n\n\n<!-- start footer -->\n\n";
  private final static byte[] _wl_block141Bytes = _getBytes( _wl_block141 );

/**
 * Client-side timing: the elapsed milliseconds since initialTime are stored in sPerformance, and
 * _jspService appends the server time after this block.
 */
private static final String _wl_block142 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private final static byte[] _wl_block142Bytes = _getBytes( _wl_block142 );

private static final String _wl_block143 ="\n// alert(sPerformance);\n</script>\n\n";
  private final static byte[] _wl_block143Bytes = _getBytes( _wl_block143 );

/**
 * Closes the body and html elements opened by block75 and block54.
 */
private static final String _wl_block144 ="\n\n</body>\n</html>\n";
  private final static byte[] _wl_block144Bytes = _getBytes( _wl_block144 );

private static final String _wl_block145 ="\n";
  private final static byte[] _wl_block145Bytes = _getBytes( _wl_block145 );

private static final String _wl_block146 ="\n";
  private final static byte[] _wl_block146Bytes = _getBytes( _wl_block146 );

private static final String _wl_block147 ="\n";
  private final static byte[] _wl_block147Bytes = _getBytes( _wl_block147 );

private static final String _wl_block148 ="\n";
  private final static byte[] _wl_block148Bytes = _getBytes( _wl_block148 );

private static final String _wl_block149 ="\n";
  private final static byte[] _wl_block149Bytes = _getBytes( _wl_block149 );

private static final String _wl_block150 ="\n";
  private final static byte[] _wl_block150Bytes = _getBytes( _wl_block150 );

private static final String _wl_block151 ="\n";
  private final static byte[] _wl_block151Bytes = _getBytes( _wl_block151 );

private static final String _wl_block152 ="\n";
  private final static byte[] _wl_block152Bytes = _getBytes( _wl_block152 );

private static final String _wl_block153 ="\n";
  private final static byte[] _wl_block153Bytes = _getBytes( _wl_block153 );

private static final String _wl_block154 ="\n";
  private final static byte[] _wl_block154Bytes = _getBytes( _wl_block154 );

private static final String _wl_block155 ="\n";
  private final static byte[] _wl_block155Bytes = _getBytes( _wl_block155 );

private static final String _wl_block156 ="\n\n";
  private final static byte[] _wl_block156Bytes = _getBytes( _wl_block156 );

private static final String _wl_block157 ="\n";
  private final static byte[] _wl_block157Bytes = _getBytes( _wl_block157 );

private static final String _wl_block158 ="\n";
  private final static byte[] _wl_block158Bytes = _getBytes( _wl_block158 );

private static final String _wl_block159 ="\n";
  private final static byte[] _wl_block159Bytes = _getBytes( _wl_block159 );

private static final String _wl_block160 ="\n";
  private final static byte[] _wl_block160Bytes = _getBytes( _wl_block160 );

    /**
     * Returns false when the response charset is ISO-8859-1, Cp1252, ISO8859_1 or ASCII, which
     * lets _writeText send the pre-encoded ISO8859_1 bytes unchanged. Any other name, or null,
     * returns true. Example: a response set to UTF-8 gives true, so every block is printed as
     * text.
     */
    private static boolean _hasEncodingChanged(ServletResponse res)
    {
    	String s = res.getCharacterEncoding();
        if ("ISO-8859-1".equals(s) || "Cp1252".equals(s) || 
 			"ISO8859_1".equals(s) || "ASCII".equals(s)) {
            return false; 
        }
        else if ("ISO8859_1".equals(s)) {
            return false;
        }
    	return true;
    }
    

   	/**
   	 * Encodes a static block once at class load. If the charset is unsupported it clears the
   	 * shared flag, which switches every later write to text, and it returns null.
   	 */
   	private static byte[] _getBytes(String s) {
	    try {
	    	return s.getBytes(_WL_ORIGINAL_ENCODING);
		}
		catch (UnsupportedEncodingException uee)  {
			_WL_ENCODED_BYTES_OK = false;
			return null;
        }
    }

/**
 * Handles one request from top to bottom. It gets or creates the session context, sends anyone not
 * logged in to the login page, checks privileges and writes the page head. Next it runs the action
 * named by doit, then draws either the tab form or the tab listing, and then the footer. Errors
 * inside the body become an error message or a redirect script. A finally block closes the
 * database context and the performance log, and a forward requested through the GUI context
 * replaces the page output at the end.
 */
public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException {
    getServletConfig().getServletContext();
    Object page                  = this;
	JspFactory _jspxFactory = JspFactory.getDefaultFactory();
    // Page context with a session and an 8192-byte auto-flushing buffer. The later out.clear()
    // calls before forwarding rely on the output still being buffered and not yet flushed.
    PageContext pageContext      = _jspxFactory.getPageContext(this, request, response,
			null, true, 8192 , true); 

    JspWriter out           = pageContext.getOut();
   // Kept so the outermost catch can pop any nested body writers back to the page's own writer
   // before handing the exception to the page context.
   JspWriter _originalOut = out;
   // Creates the session when absent, because the context object read below lives in the session
   // under the key ctx.
   HttpSession session            = request.getSession(true);

    try{

		AustinContext ctx = null;

		
		

/*** MAIN JSP/JAVA CODE BEGINS HERE ***/

    _writeText(response,out,_wl_block0,_wl_block0Bytes);
    _writeText(response,out,_wl_block1,_wl_block1Bytes);
    _writeText(response,out,_wl_block2,_wl_block2Bytes);
    _writeText(response,out,_wl_block3,_wl_block3Bytes);
    _writeText(response,out,_wl_block4,_wl_block4Bytes);
    _writeText(response,out,_wl_block5,_wl_block5Bytes);
    _writeText(response,out,_wl_block6,_wl_block6Bytes);
    _writeText(response,out,_wl_block7,_wl_block7Bytes);
    _writeText(response,out,_wl_block8,_wl_block8Bytes);
    _writeText(response,out,_wl_block9,_wl_block9Bytes);
    _writeText(response,out,_wl_block10,_wl_block10Bytes);
    _writeText(response,out,_wl_block11,_wl_block11Bytes);
    _writeText(response,out,_wl_block12,_wl_block12Bytes);
    _writeText(response,out,_wl_block13,_wl_block13Bytes);
    _writeText(response,out,_wl_block14,_wl_block14Bytes);
    _writeText(response,out,_wl_block15,_wl_block15Bytes);
    _writeText(response,out,_wl_block16,_wl_block16Bytes);
    _writeText(response,out,_wl_block17,_wl_block17Bytes);
    _writeText(response,out,_wl_block18,_wl_block18Bytes);
    _writeText(response,out,_wl_block19,_wl_block19Bytes);
    _writeText(response,out,_wl_block20,_wl_block20Bytes);
    _writeText(response,out,_wl_block21,_wl_block21Bytes);
    _writeText(response,out,_wl_block22,_wl_block22Bytes);
    _writeText(response,out,_wl_block23,_wl_block23Bytes);

    // Sets the HTML response headers. This works here because everything written so far is still
    // in the page buffer, so the response is not yet committed.
    HTTPUtils.setHttpServletResponseHeadersForHTML(response);

    _writeText(response,out,_wl_block24,_wl_block24Bytes);
    _writeText(response,out,_wl_block25,_wl_block25Bytes);

// Double-checked creation: the first read runs without a lock for the usual case, and the second
// read inside synchronized(session) stops two concurrent first requests in one session from each
// creating a context and one overwriting the other.
ctx = null;
ctx = (AustinContext)session.getAttribute("ctx");
if (ctx == null)
{
    synchronized(session)
    {
        ctx = (AustinContext)session.getAttribute("ctx");
        if (ctx == null)
        {
            ctx = new AustinContext();
            session.setAttribute("ctx", ctx);
        }
    }
}

    _writeText(response,out,_wl_block26,_wl_block26Bytes);
 // Bidirectional locales get dir="RTL" on the first html tag; the same test is repeated for the
 // second tag and for isBidiUser.
 if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) { 
    _writeText(response,out,_wl_block27,_wl_block27Bytes);
 }
    _writeText(response,out,_wl_block28,_wl_block28Bytes);

    /********
     * THIS SHOULD BE AT THE TOP BANNER
     *******/
HttpServletRequest r = new FuzaoRequest(request);
// Read only in the final block, together with the PERF_POPUP session entry; no code on this page
// sets it to false.
boolean doNotUpdateLastPost = true;
// A trigo_login parameter makes the context initialize itself from the request before the login
// check, and it also decides below whether the requested URL is kept for after login.
String trigoSignOnId = StringUtils.checkString(r.getParameter("trigo_login"), null);

if (null != trigoSignOnId)
{
    ctx.initializeContextFromRequest(r);
}

// check to see if the user is logged in
if (!ctx.getSecurityContext().isValid())
{
    // Log the request URI and query string in the forward so
    // they can use it as a bookmark.
    // without users supplying the user id, only invoker can handle sign-on
    String forwardUrl = null;
    // The requested URI and query string are kept only for the secure invoker page or when
    // trigo_login was supplied; otherwise the forward URL stored in the GUI context is null.
    if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigoSignOnId)
        forwardUrl = r.getRequestURI() + "?" + r.getQueryString();
    ctx.getGUIContext().setJSPForwardURL(forwardUrl);
    _writeText(response,out,_wl_block29,_wl_block29Bytes);

    out.clear();
    // this will clear the buffer of the PageContext, allowing the
    // error page to forward properly
    pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
    // Ends the request before the try below is entered, so the thread registration, the
    // performance log and the cleanup in its finally block never start for a user who is not
    // logged in.
    return;
}


try{
// Registers this thread for the page and starts the Page section of the performance log. Both are
// closed in the finally block near the end: unregisterThread and the matching end call.
FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
ctx.getPerfLog().reset();
ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

// True only when the user lacks the page's __view access and the page is none of the exempt pages
// listed. checkAustinPage adds pages flagged for Austin users only when ctx.isAustin() is false.
// Either one marks the context invalid, except for pages whose id starts with HELP_, where indexOf
// returns 0.
boolean checkPrivilege = subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE &&
                         subMenu != ResourceList.PAGE_OBJ_SIGN_OUT &&
                        !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view")) &&
                         subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY &&  /* since effective company does not have access, check here */
    					 subMenu != ResourceList.PAGE_OBJ_RENDERER &&
    					 subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP &&
    					 subMenu != ResourceList.PAGE_OBJ_SIGN_OUT;
    					 	
boolean checkAustinPage = ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();
if ( (checkPrivilege || checkAustinPage) &&  ctx.getPageId(subMenu).indexOf("HELP_") != 0 )
    ctx.setValid(false);

// Records the current page in the GUI context; sessionCompanyId is the effective company, and it
// is used for the activity log of Austin users.
ctx.getGUIContext().setCurrentSubMenu(subMenu);
int sessionCompanyId = ctx.getCompanyId();
    _writeText(response,out,_wl_block31,_wl_block31Bytes);
    _writeText(response,out,_wl_block32,_wl_block32Bytes);
    _writeText(response,out,_wl_block33,_wl_block33Bytes);
    _writeText(response,out,_wl_block34,_wl_block34Bytes);
    _writeText(response,out,_wl_block35,_wl_block35Bytes);
    _writeText(response,out,_wl_block36,_wl_block36Bytes);
    _writeText(response,out,_wl_block37,_wl_block37Bytes);
    _writeText(response,out,_wl_block38,_wl_block38Bytes);
    _writeText(response,out,_wl_block39,_wl_block39Bytes);
    _writeText(response,out,_wl_block40,_wl_block40Bytes);
    _writeText(response,out,_wl_block41,_wl_block41Bytes);
    _writeText(response,out,_wl_block42,_wl_block42Bytes);
    _writeText(response,out,_wl_block43,_wl_block43Bytes);
    _writeText(response,out,_wl_block44,_wl_block44Bytes);
    _writeText(response,out,_wl_block45,_wl_block45Bytes);
    _writeText(response,out,_wl_block46,_wl_block46Bytes);
    _writeText(response,out,_wl_block47,_wl_block47Bytes);
    _writeText(response,out,_wl_block48,_wl_block48Bytes);
    _writeText(response,out,_wl_block49,_wl_block49Bytes);
    _writeText(response,out,_wl_block50,_wl_block50Bytes);
    _writeText(response,out,_wl_block51,_wl_block51Bytes);
    
    // Empty unless the GB18030_enabled setting is exactly on; the attribute is printed inside the
    // popup's table cell between block52 and block53.
    String fontstyle = "";
	if(Configuration.getValue("GB18030_enabled", "off").equals("on"))
	{
		fontstyle = "style=\"font-family:宋体-18030\"";
	}
    
    
    _writeText(response,out,_wl_block52,_wl_block52Bytes);
    out.print( String.valueOf(fontstyle) );
    _writeText(response,out,_wl_block53,_wl_block53Bytes);

// Server-side timer for the whole page; it is stopped just before the footer and its difference is
// written into sPerformance and AustinPerformance.
AustinTimer t_aie = new AustinTimer();
    /*
     * Need to deal with Locale parameter on main page and reset it properly
     */
    String requestLocale = r.getParameter("locale");
    // A locale parameter that is missing, empty or the literal text null leaves the session locale
    // unchanged. Otherwise it is split on underscores into language, country and variant: fr_CA
    // gives Locale(fr, CA, ""), and de gives Locale(de, "", ""). StringTokenizer skips empty
    // tokens, so _US gives language US and no country.
    if (null != requestLocale && !requestLocale.equals("") && !requestLocale.equals("null"))
    {
        String request_country = "";
        String request_language = "";
        String request_variant = "";

        StringTokenizer tokenz = new StringTokenizer(requestLocale,"_");
        if (tokenz.hasMoreTokens())
        {
            request_language = tokenz.nextToken();
            if (tokenz.hasMoreTokens())
            {
                request_country = tokenz.nextToken();
                if ( tokenz.hasMoreTokens())
                {
                    request_variant = tokenz.nextToken();
                }
            }
            
            
        }
		ctx.getLocaleContext().setLocale(new Locale(request_language,request_country,request_variant));

    }
    /*
     * Log the access if Flag has been set in defaults
     */
if ((1 & (ctx.getSecurityContext().getLogFlag())) == 1 )
{
	
	
    int user_id = ctx.getSecurityContext().getUserId();
	// austins can see the logs with the effective company
    int log_company_id = ctx.isAustin() ? sessionCompanyId : ctx.getSecurityContext().getCompanyId();
    GenSecLogUseractivityTable.insert(ctx,
                                      new GenSecLogUseractivity(user_id,
                                                                log_company_id,
                                                                subMenu,
                                                                new Date()));
}


ctx.getLocalContext().setPage(subMenu);


    // The Header section of the performance log ends just before the Body section starts.
    ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));
    // A display_look parameter rebuilds the session's look before any style sheet or paragraph is
    // drawn from it.
    if (null != r.getParameter("display_look"))
    {
        ctx.getGUIContext().buildLook(r.getParameter("display_look"));
    }

    _writeText(response,out,_wl_block54,_wl_block54Bytes);
 if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) { 
    _writeText(response,out,_wl_block55,_wl_block55Bytes);
 }
    _writeText(response,out,_wl_block56,_wl_block56Bytes);
    out.print( String.valueOf(Tools.displayTitle(ctx, subMenu)) );
    _writeText(response,out,_wl_block57,_wl_block57Bytes);
    out.print( String.valueOf(com.ibm.ccd.common.util.Const.CHARSET_VALUE) );
    _writeText(response,out,_wl_block58,_wl_block58Bytes);
    out.print( String.valueOf(UtilBean.getHeadFont()) );
    _writeText(response,out,_wl_block59,_wl_block59Bytes);
    _writeText(response,out,_wl_block60,_wl_block60Bytes);
    _writeText(response,out,_wl_block61,_wl_block61Bytes);
    out.print( String.valueOf(ctx.getGUIContext().getLook().getStyleSheet() ) );
    _writeText(response,out,_wl_block62,_wl_block62Bytes);
    out.print( String.valueOf(UtilBean.getAppFont(ctx)) );
    _writeText(response,out,_wl_block63,_wl_block63Bytes);

    // Session length in seconds, 1800 when the setting is absent. The warning comes one sixth
    // before expiry: 1800 gives warningTime 300, a timer delay of 1000*(1800-300) = 1500000 ms,
    // and a message argument of 300/60 = 5 minutes. Integer division rounds down, so a setting of
    // 100 warns at 84000 ms with 0 minutes.
    int int_max_inactive_interval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
    int warningTime = int_max_inactive_interval / 6;

    _writeText(response,out,_wl_block64,_wl_block64Bytes);
    out.print( String.valueOf(1000*(int_max_inactive_interval - warningTime)) );
    _writeText(response,out,_wl_block65,_wl_block65Bytes);
    out.print( String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
                                    new Object[] {warningTime / 60 + ""})) );
    _writeText(response,out,_wl_block66,_wl_block66Bytes);
    out.print( String.valueOf(1000*(int_max_inactive_interval - warningTime)) );
    _writeText(response,out,_wl_block67,_wl_block67Bytes);
    out.print( String.valueOf(1000*(int_max_inactive_interval - warningTime)) );
    _writeText(response,out,_wl_block68,_wl_block68Bytes);
    out.print( String.valueOf(1000*(int_max_inactive_interval - warningTime)) );
    _writeText(response,out,_wl_block69,_wl_block69Bytes);
    out.print( String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
                                    new Object[] {warningTime / 60 + ""})) );
    _writeText(response,out,_wl_block70,_wl_block70Bytes);
    out.print( String.valueOf(1000*(int_max_inactive_interval - warningTime)) );
    _writeText(response,out,_wl_block71,_wl_block71Bytes);
    out.print( String.valueOf(1000*(int_max_inactive_interval - warningTime)) );
    _writeText(response,out,_wl_block72,_wl_block72Bytes);
    out.print( String.valueOf(1000*(int_max_inactive_interval - warningTime)) );
    _writeText(response,out,_wl_block73,_wl_block73Bytes);
    out.print( String.valueOf(1000*(int_max_inactive_interval - warningTime)) );
    _writeText(response,out,_wl_block74,_wl_block74Bytes);
    out.print( String.valueOf(UtilBean.getToolbarPos(ctx)) );

    _writeText(response,out,_wl_block75,_wl_block75Bytes);
    
// Breadcrumb table. bcstrtmp starts with the current page's cell, and each pass up the menu chain
// builds that ancestor's linked cell and a separator, then appends the text gathered so far.
StringBuffer bcstr = new StringBuffer();
StringBuffer bcstrtmp = new StringBuffer();
TopMenu2 menu = ctx.getMenu(subMenu);	
IColorScheme colors = ctx.getGUIContext().getColorScheme(menu.getColorSchemeName());

bcstr.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
bcstrtmp.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
bcstrtmp.append("<b><font color='#111111'>").append(menu.getMainPageName(ctx)).append("</font></b></td>");
// Walks to the root menu, so the root ends up first. Example: page C under B under root A gives A,
// separator, B, separator, C. Only the root uses getName; every other level uses getMainPageName.
while (menu.getParentMenu()!=null)
{	
	menu = menu.getParentMenu();

	// Keeps the cells built so far so that the new ancestor's cell can be placed before them.
	StringBuffer suffix = bcstrtmp;
	bcstrtmp = new StringBuffer();
	
	String textname = null == menu.getParentMenu() ? menu.getName() : menu.getMainPageName(ctx);
	
	bcstrtmp.append("<td valign='middle' nowrap style='font-size:7pt'>");
	bcstrtmp.append("<a target=rightframe href='").append(ctx.getPageURL(menu.getMainPageId()) ).append("'>"); 
	bcstrtmp.append("<b><font color='#111111'>").append(textname).append("</font></b></a></td>");
	
	bcstrtmp.append("<td valign='middle'>").append( colors.getSeparatorImgTag(ctx) ).append("</td>");
	
	bcstrtmp.append(suffix);
}

bcstr.append(bcstrtmp);
bcstr.append("</tr></table>");

    _writeText(response,out,_wl_block76,_wl_block76Bytes);

		// Only pages flagged as addable or bookmarkable send their link to the left frame. The
		// link HTML is escaped for JavaScript because it is printed inside a single-quoted script
		// string.
		if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu)){

String mylinkstr = "<a class=popupMenu target=rightframe href=\"" +
                   ctx.getPageURL(subMenu) + "\">" +
                   "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">"
                   + ctx.getPageTitle(subMenu) + "</td></a>";

    _writeText(response,out,_wl_block77,_wl_block77Bytes);
    out.print( String.valueOf(ctx.getPageId(subMenu)) );
    _writeText(response,out,_wl_block78,_wl_block78Bytes);
    out.print( String.valueOf(subMenu) );
    _writeText(response,out,_wl_block79,_wl_block79Bytes);
    out.print( String.valueOf(StringUtils.escapeForJS(mylinkstr)) );
    _writeText(response,out,_wl_block80,_wl_block80Bytes);
}
    _writeText(response,out,_wl_block81,_wl_block81Bytes);
    out.print( String.valueOf(bcstr.toString()) );
    _writeText(response,out,_wl_block82,_wl_block82Bytes);

// used to pass, pageid and page string
out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");



// Ends the Header section and starts the Body section, which is closed after the footer blocks.
ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));
ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));

// An invalid context, set by the privilege checks above, shows only a warning paragraph in place
// of the whole body, so no action runs and no form is drawn.
if (!ctx.isValid())
{
    out.println(
        ctx.getGUIContext().getLook().startParagraph(
            subMenu,
            ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(),
            -1));
    out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");

    out.println(ctx.getGUIContext().getLook().endParagraph());

    // to avoid the informational message from showing at the top,
    // set context to valid
    ctx.setValid(true);
}
else
{
    // Valid sessions get the client globals, the submit functions, any requested tab action and
    // the tab form or listing, in that order.
    _writeText(response,out,_wl_block83,_wl_block83Bytes);
    out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL ).toString() ) ));
    _writeText(response,out,_wl_block84,_wl_block84Bytes);
    out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED ).toString() ) ));
    _writeText(response,out,_wl_block85,_wl_block85Bytes);
    out.print( String.valueOf( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false") );
    _writeText(response,out,_wl_block86,_wl_block86Bytes);
    out.print( String.valueOf( Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false") );
    _writeText(response,out,_wl_block87,_wl_block87Bytes);

    _writeText(response,out,_wl_block88,_wl_block88Bytes);
    _writeText(response,out,_wl_block89,_wl_block89Bytes);
    _writeText(response,out,_wl_block90,_wl_block90Bytes);
    _writeText(response,out,_wl_block91,_wl_block91Bytes);
    _writeText(response,out,_wl_block92,_wl_block92Bytes);
    _writeText(response,out,_wl_block93,_wl_block93Bytes);
    _writeText(response,out,_wl_block94,_wl_block94Bytes);
    _writeText(response,out,_wl_block95,_wl_block95Bytes);
    _writeText(response,out,_wl_block96,_wl_block96Bytes);
    out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.CATALOG_ERROR_TAB_NAME_CANNOT_BE_EMPTY))) );
    _writeText(response,out,_wl_block97,_wl_block97Bytes);
    out.print( String.valueOf(_NEW) );
    _writeText(response,out,_wl_block98,_wl_block98Bytes);
    out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.CATALOG_ERROR_SELECT_TAB_TO_MODIFY))) );
    _writeText(response,out,_wl_block99,_wl_block99Bytes);
    out.print( String.valueOf(_EDIT) );
    _writeText(response,out,_wl_block100,_wl_block100Bytes);
    out.print( String.valueOf(_DELETE) );
    _writeText(response,out,_wl_block101,_wl_block101Bytes);
    out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.CATALOG_ERROR_SELECT_TAB_TO_DELETE))) );
    _writeText(response,out,_wl_block102,_wl_block102Bytes);
    out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_INFO_SURE_WANNA_DEL_TAB))) );
    _writeText(response,out,_wl_block103,_wl_block103Bytes);
    out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.CATALOG_ERROR_SELECT_TAB_TO_REORDER))) );
    _writeText(response,out,_wl_block104,_wl_block104Bytes);

	// Request parameters with their defaults: a catalog container type, the checked defaults for
	// container and view ids, the item-edit sub-view, 0 for the sub-view value, -1 for the
	// workflow id, empty workflow names and -1 for both location lists.
	String containerType = StringUtils.checkString(r.getParameter("container_type"),
                                                   ContainerTypeEnum.CATALOG_ENUM.db);
	int containerID = StringUtils.checkInt(r.getParameter("container_id"), Checks.CATALOG_ID_DEFAULT_VALUE);
	String cmd = StringUtils.checkString(r.getParameter("doit"), _NOOP);
	int ctgViewId = StringUtils.checkInt(r.getParameter("ctg_view_id"), Checks.CTG_VIEW_ID_DEFAULT_VALUE);
    int ctgSubViewIdInt = StringUtils.checkInt(r.getParameter("ctg_sub_view_id"), CatalogViewEnum.ITEM_EDIT_ENUM.num);
    int ctgSubViewIdValueInt = StringUtils.checkInt(r.getParameter("ctg_sub_view_id_value"), 0);
    int workflow_id = StringUtils.checkInt(r.getParameter("wfl_id"), -1);
	String workflow_name = StringUtils.checkString(r.getParameter("wfl_name"), "");
    String workflow_step_name = StringUtils.checkString(r.getParameter("wfl_step_name"), "");
    String containerLocationIds = StringUtils.checkString(r.getParameter("location_ids"), "-1");
    String containerLocationNames = StringUtils.checkString(r.getParameter("location_names"), "-1");


	IWorkflow workflow = null;
    IWorkflowStep workflowStep = null;
    HashMap hmStepIdToChildView = new HashMap();
	// The workflow path is taken only when a step name is supplied. The session's workflow object
	// is reused when present; otherwise it is loaded by wfl_id and stored in the session for later
	// requests.
	if (!workflow_step_name.equals("")) {
		workflow = (IWorkflow) ctx.getSessionContext().getFromSession("workflow");
		if (null == workflow)
		{
			workflow = (IWorkflow) ctx.getWorkflowMgr().getWorkflowById(workflow_id);
			ctx.getSessionContext().saveIntoSession("workflow", workflow);
		}
		// Overwrites the posted id and name with the loaded workflow's, so the hidden fields echo
		// the workflow actually used.
		workflow_id = workflow.getId();
		workflow_name = workflow.getName();
		if (workflow_step_name.length() > 0) {
			// A step lookup failure is only logged, so workflowStep stays null and the step's view
			// map stays empty; the view lookup below then falls back to the view manager.
			try {
				workflowStep = workflow.getStep(workflow_step_name);
				hmStepIdToChildView = workflowStep.getViews();
			} catch (Exception e) {
				logger.error("Could not get workflow step", e);
			}
		}
	}


	
	// The back link is always the first button; later branches append commit, new, edit, delete
	// and up/down buttons to the same list, which is printed after the body.
	ButtonList btnList = new ButtonList();
    BackLink aBack = new BackLink(r);
    btnList.addButton(ctx, aBack);


	IContainer container = null;

	ContainerTypeEnum type = ContainerTypeEnum.getEnumFromDbName(containerType);

	int nCompanyId = ctx.getCompanyId(); // This is the effective company id

	// An AustinException here is dropped, so container stays null and the missing-container check
	// below reports it, unless a workflow is present.
	try {

		container = ctx.getCatalogMgr().getContainerByIdType(containerID, type);

	} catch (AustinException ae) {
	}

    // Without a workflow, an invalid view id or a missing container stops the page with a single
    // message. With a workflow, both checks are skipped and the view comes from the workflow step.
    if (!Checks.isCtgViewIdValid(ctgViewId) && null == workflow)
	{
		out.println(UtilBean.showResult(ctx,
                     ctx.getMessage(ResourceList.GENERAL_INFO_INVALID_VIEW_SPECIFIED)));
	}
    else if (null == container && null == workflow)
	{
		out.println(UtilBean.showResult(ctx,
                     ctx.getMessage(ResourceList.GENERAL_INFO_INVALID_CONTAINER_SPECIFIED)));
	}
    else
	{


		ICtgView ctgView = null;
        CatalogViewEnum ctgSubViewId = CatalogViewEnum.getEnumFromIntValue(ctgSubViewIdInt);

        // Without a workflow the view manager loads the container's view for this sub-view with
        // value 0; with a workflow, ctgView stays null here and the step lookup below runs.
        if (null == workflow) {
		    ctgView = ctx.getCtgViewMgr().getById(
                container, ctgViewId, new CtgSubView(ctgSubViewId, 0),
                false);
        }

        if (null == ctgView) {
            // The step's views are keyed as the sub-view's db name, a colon and a value. Sub-views
            // whose db name starts with ITEM_LOCATION use the posted sub-view value, for example
            // 42 gives db name plus :42, and all others use :0.
            if (!ctgSubViewId.db.startsWith("ITEM_LOCATION")) {
                ctgView = (ICtgView) hmStepIdToChildView.get(ctgSubViewId.db + ":" + 0);
            } else {
                ctgView = (ICtgView) hmStepIdToChildView.get(ctgSubViewId.db + ":" + ctgSubViewIdValueInt);
            }
            if (null == ctgView) {
                // Last fallback: the view manager builds the workflow step's view by id, using the
                // sub-view value and the step, which is null if its lookup failed.
                ctgView = ctx.getCtgViewMgr().getWorkflowStepViewById(ctgViewId, null,
                                                                      new CtgSubView(ctgSubViewId, ctgSubViewIdValueInt),
                                                                      workflowStep, false);
            }
        }

		// Save path. save comes from the tab form for a new tab and editSave for an existing one,
		// and both write the name and the ordered attribute collections.
		if (cmd.equals(_SAVE) || cmd.equals("editSave"))
    	{
			// Comma-separated attribute collection ids, filled on the client by prepareForSubmit
			// from the selectedList options.
			String tab_names_and_attr_collect_selected_string = r.getParameter("selected_attribs");
			// this denotes what tab was selected
			int tab_pane_id = StringUtils.checkInt(r.getParameter("tab_id"), Checks.TAB_VIEW_ID_DEFAULT_VALUE);
			String tab_name = StringUtils.checkString(r.getParameter("tab_name"));

            // now get the tab by name
            CtgTab ctag = ctgView.getTabByName(tab_name);

            // && binds tighter than ||, so save rejects any existing tab with this name, while
            // editSave rejects it only when it belongs to another tab. Example: renaming tab 5 to
            // the name it already has finds tab 5, and 5 equals tab_id, so the save goes ahead.
            if (ctag != null && cmd.equals(_SAVE) ||
                            ctag != null && cmd.equals("editSave") && ctag.getTabId() != tab_pane_id) {
                out.println(
                        UtilBean.showError(ctx,
                            ctx.getMessage(ResourceList.GENERAL_INFO_TAB_ALREADY_EXISTS_BY_THIS_NAME)));
                // Switching to new makes the form branch below redraw the tab form after the
                // error, with tab_id still taken from the request.
                cmd = _NEW;
            } else {
                // Everything up to commit runs in one transaction; an AustinException rolls it
                // back, and the finally block always cleans up the database context.
                ctx.getDBContext().useTransaction();
                CtgTab tab = null;
                try {
                    // A lookup that throws is logged and treated like a missing tab, so a new tab
                    // is created with this name.
                    try {
                        tab = ctgView.getTabById(tab_pane_id);
                    } catch (Exception ex) {
                        logger.error(ex);
                    }
                    if (null == tab) {
                        tab = new CtgTab(ctx, tab_name, ctgView);
                        ctgView.addCtgTab(tab);
                    } else {
                        tab.setTabName(tab_name);
                    }
                    // Splits the id list on commas; StringTokenizer skips empty tokens, so 12,,15
                    // gives [12, 15] and an empty string gives an empty list, which leaves the tab
                    // with no collections.
                    StringTokenizer st_collects = new StringTokenizer(tab_names_and_attr_collect_selected_string, ",");
                    ArrayList attrGroupIds_list = new ArrayList(st_collects.countTokens());
                    while (st_collects.hasMoreTokens()) {
                      attrGroupIds_list.add(st_collects.nextToken());
                    }
                    // The list holds the ids as strings, in the order they had in the selected
                    // list, and that order becomes the tab's display order.
                    tab.setOrderedAttrGroupList(attrGroupIds_list);
                    // Writes the whole tab list of the view, not just this tab, before the commit.
                    ctgView.tabsToDB();
                    ctx.getDBContext().commit();

                    // Clears the cached sub-view for this container so the next render reads the
                    // saved tabs; workflow-only requests have no container and skip this.
                    if (null != container) {
                        ctx.getCtgViewMgr().cleanCacheForSubView(container.getTypeEnum(),
                            containerID, ctgViewId, ctgSubViewId.num);
                    }
                    out.println(UtilBean.showResult(ctx,
                            ctx.getMessage(ResourceList.GENERAL_INFO_TAB_SAVE_SUCCESS)));
                } catch (AustinException ae) {
                    out.println(UtilBean.showResult(ctx,
                            ctx.getMessage(ResourceList.GENERAL_INFO_ERROR_SAVING_TAB)));
                    ctx.getDBContext().rollback();
                } finally {
                    ctx.getDBContext().cleanUp();
                }
            }

    	} else if (cmd.equals(_DELETE))
        {

    		// Delete path: the tab is marked deleted on the view, and tabsToDB writes the view's
    		// tab list before the commit. A tab that is not found gives a message and no commit.
    		int tab_pane_id = StringUtils.checkInt(r.getParameter("tab_id"), Checks.TAB_VIEW_ID_DEFAULT_VALUE);
            ctx.getDBContext().useTransaction();
    		try {
    			CtgTab tab = ctgView.getTabById(tab_pane_id);
                if (null != tab) {
                    tab.deleteTab();
                    ctgView.tabsToDB();

                    ctx.getDBContext().commit();
                    out.println(UtilBean.showResult(ctx,
                            ctx.getMessage(ResourceList.GENERAL_INFO_TAB_DEL_SUCCESS)));
                } else {
                    out.println(UtilBean.showResult(ctx,
                            ctx.getMessage(ResourceList.GENERAL_INFO_ERROR_DEL_TAB_NOT_FOUND)));
                }

    		} catch (AustinException ae)
            {
                logger.error(ae);
    			out.println(UtilBean.showResult(ctx,
                        ctx.getMessage(ResourceList.GENERAL_INFO_ERROR_WHILE_DEL_TAB)));
                ctx.getDBContext().rollback();
    		} finally {
                ctx.getDBContext().cleanUp();
            }
    	} else if (cmd.equals(_UP) || cmd.equals(_DOWN))
        {

    		int tab_pane_id = StringUtils.checkInt(r.getParameter("tab_id"), Checks.TAB_VIEW_ID_DEFAULT_VALUE);
            ctx.getDBContext().useTransaction();
    		try {
    			CtgTab ctag = ctgView.getTabById(tab_pane_id);

                if (null != ctag) {
                    if (cmd.equals(_DOWN)) {
                        ctag.moveTabDown();
                    } else {
                        ctag.moveTabUp();
                    }
                    ctgView.tabsToDB();
                    ctx.getDBContext().commit();

                    out.println(UtilBean.showResult(ctx,
                            ctx.getMessage(ResourceList.GENERAL_INFO_TAB_REORDER_SUCCESS)));

                } else {
                    out.println(UtilBean.showResult(ctx,
                            ctx.getMessage(ResourceList.GENERAL_INFO_TAB_ERROR_TAB_NOT_FOUND)));
                }
    		} catch (AustinException ae) {
                logger.error(ae);
                out.println(UtilBean.showResult(ctx,
                        ctx.getMessage(ResourceList.GENERAL_INFO_TAB_ERROR_REORDER)));
                ctx.getDBContext().rollback();
    		} finally {
                ctx.getDBContext().cleanUp();
            }
    	}

        HashMap attrGroup_ids_to_values = ctgView.getHmHolderToValue();

        ArrayList viewNodeHolderList = new ArrayList(attrGroup_ids_to_values.keySet());
        ArrayList viewNodes = new ArrayList(viewNodeHolderList.size());

        ViewNodeHolder viewNHolder = null;
        for(int i=0; i < viewNodeHolderList.size() ; i++) {
            viewNHolder = (ViewNodeHolder) viewNodeHolderList.get(i);
            INode node = viewNHolder.getNode(ctx);
            if (null != node) {
                viewNodes.add(node);
            }
        }

        ArrayList nodeList = CtgViewUtils.splitNodes(viewNodes);
        HashSet idSetString = new HashSet();

        for(int i=0; i < nodeList.size(); i++) {
            INode nodeValue = (INode) nodeList.get(i);
            idSetString.add(nodeValue.getId() + "");
        }

        ArrayList containerNodes = new ArrayList();
        if (null != container) {
            containerNodes.addAll(container.getOrderedPrimaryAttributeAndGroupingNodes());
            containerNodes.addAll(container.getOrderedSecondaryAttributeAndGroupingNodes());
        }


		// Shows the tab form for new and edit, and also after a save rejected for a duplicate
		// name, because that branch switches cmd to new.
		if (cmd.equals(_NEW) || cmd.equals(_EDIT))
    	{
			// this denotes what tab was selected
			int tab_pane_id = StringUtils.checkInt(r.getParameter("tab_id"), Checks.TAB_VIEW_ID_DEFAULT_VALUE);

    _writeText(response,out,_wl_block105,_wl_block105Bytes);
    out.print( String.valueOf(Tools.getURL(ctx,subMenu)) );
    _writeText(response,out,_wl_block106,_wl_block106Bytes);
// The hidden doit decides which save mode runs next: save for a new tab, editSave for an existing
// one, matching the checks at the top of the save branch.
if (cmd.equals(_NEW))
{
    
    _writeText(response,out,_wl_block107,_wl_block107Bytes);
 } else if (cmd.equals(_EDIT))
{
    _writeText(response,out,_wl_block108,_wl_block108Bytes);
 }
    // tab_id is echoed so that editSave can load the same tab and compare ids in the
    // duplicate-name check.
    _writeText(response,out,_wl_block109,_wl_block109Bytes);
    out.print( String.valueOf(tab_pane_id) );
    _writeText(response,out,_wl_block110,_wl_block110Bytes);
    out.print( String.valueOf(containerID) );
    _writeText(response,out,_wl_block111,_wl_block111Bytes);
    // String fields pass through escapeAttr because the hidden inputs quote their values with
    // single quotes; the numeric fields are printed as they are.
    out.print( String.valueOf(escapeAttr(containerType)) );
    _writeText(response,out,_wl_block112,_wl_block112Bytes);
    out.print( String.valueOf(ctgViewId) );
    _writeText(response,out,_wl_block113,_wl_block113Bytes);
    out.print( String.valueOf(ctgSubViewIdInt) );
    _writeText(response,out,_wl_block114,_wl_block114Bytes);
    out.print( String.valueOf(ctgSubViewIdValueInt) );
    _writeText(response,out,_wl_block115,_wl_block115Bytes);
    out.print( String.valueOf(escapeAttr(containerLocationIds)) );
    _writeText(response,out,_wl_block116,_wl_block116Bytes);
    out.print( String.valueOf(escapeAttr(containerLocationNames)) );
    _writeText(response,out,_wl_block117,_wl_block117Bytes);
    out.print( String.valueOf(workflow_id) );
    _writeText(response,out,_wl_block118,_wl_block118Bytes);
    out.print( String.valueOf(escapeAttr(workflow_name)) );
    _writeText(response,out,_wl_block119,_wl_block119Bytes);
    out.print( String.valueOf(escapeAttr(workflow_step_name)) );
    _writeText(response,out,_wl_block120,_wl_block120Bytes);
    // The back link writes its own form fields, so the back target survives the post.
    out.print( String.valueOf(aBack.getIntoForm()) );
    _writeText(response,out,_wl_block121,_wl_block121Bytes);



// Prefills the form from the tab when one exists. A failed lookup prints a note and logs it,
// leaving an empty name and no selection, which is also the result for a new tab.
CtgTab ctag = null;
try {
    ctag = ctgView.getTabById(tab_pane_id);
} catch (Exception ex) {
    out.println("Could not get ctg tab.");
    logger.error(ex);
}
String tab_name = "";
List attrGroupsSelected = null;
if (ctag != null) {
    tab_name = ctag.getTabName();
    attrGroupsSelected = ctag.getSelectedAttrGroupsSet();
}

        TableBean tb = new TableBean(r, ctx, subMenu, ctx.getMessage(ResourceList.GENERAL_INFO_TAB_DETAIL), 1, null, null, "");

		String row[] = new String [1];
        // The input is named tab_name, which is the field the save branch reads and the field
        // prepareForSubmit checks for emptiness.
        TextInputCtrl aTextBox = new TextInputCtrl(ctx, "tab_name", tab_name, 15);
		row[0] = ctx.getMessage(ResourceList.CATALOG_LEXICON_TAB_NAME) + aTextBox.toString();
        tb.addRow(row, new String[] {"colspan='2' align=center"});
        // The available names come from the view's own attribute collection ids, and the selected
        // ones from the tab. The control names availableList and selectedList match the names used
        // by prepareForSubmit.
        int [] listofAttrGroupIds = ctgView.getListofAttrGroupIds();
    	AttrGroupDataGatherer attrGroupMgr  = new AttrGroupDataGatherer(ctx);
        ArrayList attrGroupNames = attrGroupMgr.getNamesByIds(listofAttrGroupIds);

		row[0] = AttrGroupCtrl.getEntrySelectionCtrl(ctx, new HashSet(attrGroupNames), attrGroupsSelected, "submit_tab_form", "availableList", "selectedList", true, false);

		tb.addRow(row);
		out.println(tb.displayTable() + "<p>");


    	_writeText(response,out,_wl_block122,_wl_block122Bytes);
    out.print( String.valueOf(aBack.getIntoForm()) );
    _writeText(response,out,_wl_block123,_wl_block123Bytes);
 
		// The commit button submits submit_tab_form, whose onsubmit handler flattens the selection
		// first.
		btnList.addButton(UtilBean.getSubmitButton(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_COMMIT_BUTTON), "submit_tab_form", true, null));
}

    // The listing form is always drawn, under the tab form when one is shown, and its fields echo
    // the same context.
    _writeText(response,out,_wl_block124,_wl_block124Bytes);
    out.print( String.valueOf(Tools.getURL(ctx,subMenu)) );
    _writeText(response,out,_wl_block125,_wl_block125Bytes);
    out.print( String.valueOf(containerID) );
    _writeText(response,out,_wl_block126,_wl_block126Bytes);
    out.print( String.valueOf(escapeAttr(containerType)) );
    _writeText(response,out,_wl_block127,_wl_block127Bytes);
    out.print( String.valueOf(ctgViewId) );
    _writeText(response,out,_wl_block128,_wl_block128Bytes);
    out.print( String.valueOf(ctgSubViewIdInt) );
    _writeText(response,out,_wl_block129,_wl_block129Bytes);
    out.print( String.valueOf(ctgSubViewIdValueInt) );
    _writeText(response,out,_wl_block130,_wl_block130Bytes);
    out.print( String.valueOf(escapeAttr(containerLocationIds)) );
    _writeText(response,out,_wl_block131,_wl_block131Bytes);
    out.print( String.valueOf(escapeAttr(containerLocationNames)) );
    _writeText(response,out,_wl_block132,_wl_block132Bytes);
    out.print( String.valueOf(workflow_id) );
    _writeText(response,out,_wl_block133,_wl_block133Bytes);
    out.print( String.valueOf(escapeAttr(workflow_name)) );
    _writeText(response,out,_wl_block134,_wl_block134Bytes);
    out.print( String.valueOf(escapeAttr(workflow_step_name)) );
    _writeText(response,out,_wl_block135,_wl_block135Bytes);
    out.print( String.valueOf(aBack.getIntoForm()) );
    _writeText(response,out,_wl_block136,_wl_block136Bytes);

		// Both names stay empty when the container or type is missing, which happens on the
		// workflow path.
		String containerName = "";
		if (null != container)
			containerName = container.getName();
		String containerDisplayName = "";
		if (null != type)
			containerDisplayName = type.toString(ctx);

		String tabsTitle = "";

		// The table title depends on the container type number and sub-view: type 0 covers the
		// bulk, location and single item edit sub-views, and type 1 covers the category bulk and
		// single edit sub-views. Any other pairing leaves the title empty.
		Object[] args = { containerName };
		if (0 == type.num) {
			if (ctgSubViewIdInt == CatalogViewEnum.BULK_EDIT_ENUM.num)
				tabsTitle = ctx.getMessage(ResourceList.CATALOG_LEXICON_TABS_FOR_CATALOG_MULTIPLE_EDIT, args);
			else if (ctgSubViewIdInt == CatalogViewEnum.ITEM_LOCATION_ENUM.num)
				tabsTitle = ctx.getMessage(ResourceList.CATALOG_LEXICON_TABS_FOR_CATALOG_LOCATION_EDIT, args);
			else if (ctgSubViewIdInt == CatalogViewEnum.ITEM_EDIT_ENUM.num)
				tabsTitle = ctx.getMessage(ResourceList.CATALOG_LEXICON_TABS_FOR_CATALOG_SINGLE_EDIT, args);

		} else if (1 == type.num) {
			if (ctgSubViewIdInt == CatalogViewEnum.CATEGORY_BULK_EDIT_ENUM.num)
				tabsTitle = ctx.getMessage(ResourceList.CATALOG_LEXICON_TABS_FOR_HIERARCHY_MULTIPLE_EDIT, args);
			else if (ctgSubViewIdInt == CatalogViewEnum.CATEGORY_EDIT_ENUM.num)
				tabsTitle = ctx.getMessage(ResourceList.CATALOG_LEXICON_TABS_FOR_HIERARCHY_SINGLE_EDIT, args);
		}
		String heading[] = {"",
							ctx.getMessage(ResourceList.GENERAL_INFO_TAB_NAME),
							ctx.getMessage(ResourceList.GENERAL_INFO_ATTR_COLLECTIONS)};
		String row[] = new String[heading.length];
		TableBean tb = new TableBean(r, ctx, subMenu, tabsTitle, heading.length, heading, null, null);
		tb.setMsgIfEmpty(ctx.getMessage(ResourceList.CATALOG_INFO_NO_TABS_DEFINED));
		GenCtgEtpEntryTabbedPane[] arrGenCtg = null;

		// A view id of -1 skips the query and leaves the table empty, so it shows the
		// no-tabs-defined message.
		if (-1 == ctgViewId)
		{
			arrGenCtg = GenCtgEtpEntryTabbedPane.EMPTY_ARRAY;
		} else
		{
			// Reads the stored tabs for the effective company, view, sub-view, container type and
			// container id. The order returned here is the order shown and the order the up and
			// down buttons act on.
			arrGenCtg = GenCtgEtpEntryTabbedPaneTable.getByViewIdContainerTypeId(ctx, nCompanyId, ctgViewId, ctgSubViewIdInt, containerType, containerID);
		}

		for (int i = 0; i < arrGenCtg.length; i++)
		{
			// The same row array is filled for every tab, with i_counter restarting at 0, so each
			// tab fills the radio, name and collections cells in that order.
			int i_counter = 0;
			GenCtgEtpEntryTabbedPane tEntry = arrGenCtg[i];
			int tab_id = tEntry.getTabId();
			RadioInputCtrl aRadioButton = new RadioInputCtrl(ctx, "tab_pane_id", tab_id + "", false);
			row[i_counter++] = aRadioButton.toString();
			// Clicking the name opens the edit form for that tab directly; the name is escaped
			// because it is printed into HTML.
			row[i_counter++] = "<a href=# onclick='submitEdit2(" + tab_id +"); return false'>"+ escapeAttr(tEntry.getTabName()) + "</a>";

			// Each tab's collections are listed in a nested one-column table by collection name,
			// with its own message when the tab has no collections.
			GenCtgTpaTabbedPaneAttr[] arrTpe = GenCtgTpaTabbedPaneAttrTable.getByTabId(ctx, nCompanyId, tab_id);

			TableBean tb2 = new TableBean(r, ctx, subMenu, "", 0, null, null);
			tb2.setType(1);
			tb2.setMsgIfEmpty(ctx.getMessage(ResourceList.CATALOG_INFO_NO_ATTRIBUTES_SELECTED));
            String rowtb2[] = new String[1];

            for (int j = 0; j < arrTpe.length; j++)
			{
				GenCtgTpaTabbedPaneAttr tpe = arrTpe[j];
				int attr_group_id = tpe.getAttrGroupId();
   				AttrGroupDataGatherer attrGroupMgr = new AttrGroupDataGatherer(ctx);
				rowtb2[0] = attrGroupMgr.getNameById(attr_group_id);
				tb2.addRow(rowtb2);
			}
			row[i_counter++] = tb2.displayTable();
			tb.addRow(row);
        }


		out.println(tb.displayTable());

		// Closes the listing form opened by block124.
		out.println("</form>");

		// New is always offered. Edit and delete need at least one tab, and up and down need at
		// least two, since one tab cannot move.
		btnList.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_NEW_BUTTON), "onclick='submitNew(); return false'", true, null));

		if (arrGenCtg.length > 0)
		{
			btnList.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_EDIT_BUTTON), "onclick='submitEdit(); return false'", true, null));
			btnList.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON), "onclick='submitDelete(); return false'", true, null));
		}
		if (arrGenCtg.length > 1)
		{
			btnList.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_UP_BUTTON), "onclick='submitUpDown(\"" + _UP + "\"); return false'", true, null));
			btnList.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_DOWN_BUTTON), "onclick='submitUpDown(\"" + _DOWN + "\"); return false'", true, null));
		}

	}

// The scroller is drawn from the same button list before the list itself is printed.
out.println(ctx.getGUIContext().getLook().getScroller(subMenu, btnList));

out.println(btnList.toString());

    _writeText(response,out,_wl_block137,_wl_block137Bytes);
    _writeText(response,out,_wl_block138,_wl_block138Bytes);
    _writeText(response,out,_wl_block139,_wl_block139Bytes);
    _writeText(response,out,_wl_block140,_wl_block140Bytes);
    _writeText(response,out,_wl_block141,_wl_block141Bytes);
}

// Runs whether the body drew the warning or the full page, closing the Body section begun after
// the header.
ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));

    _writeText(response,out,_wl_block142,_wl_block142Bytes);
    

// compute time for action
try {
	// Timing errors are printed and swallowed, so a failure here never replaces the page with the
	// error output.
	t_aie.stop();
	
    out.println("sPerformance += \"[Server (ms): " + t_aie.getDiff() + "]\";");
	AustinPerformance.update(subMenu, t_aie.getDiff());
} catch (Throwable t) {
	t.printStackTrace();
}

    _writeText(response,out,_wl_block143,_wl_block143Bytes);
    out.println( String.valueOf(ctx.getGUIContext().getLook().displayBottomRow(subMenu)) );
    _writeText(response,out,_wl_block144,_wl_block144Bytes);
    _writeText(response,out,_wl_block145,_wl_block145Bytes);
    _writeText(response,out,_wl_block146,_wl_block146Bytes);
    _writeText(response,out,_wl_block147,_wl_block147Bytes);
    _writeText(response,out,_wl_block148,_wl_block148Bytes);
    _writeText(response,out,_wl_block149,_wl_block149Bytes);
    _writeText(response,out,_wl_block150,_wl_block150Bytes);
    _writeText(response,out,_wl_block151,_wl_block151Bytes);
    _writeText(response,out,_wl_block152,_wl_block152Bytes);
    _writeText(response,out,_wl_block153,_wl_block153Bytes);
    _writeText(response,out,_wl_block154,_wl_block154Bytes);
    _writeText(response,out,_wl_block155,_wl_block155Bytes);
    _writeText(response,out,_wl_block156,_wl_block156Bytes);
    _writeText(response,out,_wl_block157,_wl_block157Bytes);
 
}
catch (Throwable t)
{



	// On any error in the body, the default output is a script that sends the top window to the
	// static error page with the user's locale setting, or an empty locale when there is none.
	String localeStr = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db,"DEFAULT_INSTANCE"),"");
	String url = Tools.getURL(ctx,ResourceList.PAGE_OBJ_STATIC_ERROR);
	String errorMessage = "<script language=\"JavaScript\">\n" +
						  "top.document.location.href = \"" + url +
						  "?locale=" + localeStr + "\"\n" +
						  "</script>\n";



	try
	{
		// Only errors that are not AustinException are logged here with their stack trace.
		if (!(t instanceof AustinException))
		{
			Logger.getLogger("jsp.footer").error("Not an AustinException", t);
			
		}
		
		// When the exception_visible setting is true and the user is an Austin user, the redirect
		// is replaced by the stack trace shown in an error box.
		if ("true".equals(Configuration.getValue("exception_visible", "")) &&
		    ctx.isAustin())
		{
			CharArrayWriter cw  = new CharArrayWriter(1000);
			PrintWriter pw = new PrintWriter(cw);
			t.printStackTrace(pw);
			errorMessage = UtilBean.showError(ctx,cw.toString());
			pw.close();
		}
	}
	catch (Throwable thr)
	{
	}
	finally
    {
        // Printed in finally, so the redirect or the stack trace still appears even if logging or
        // formatting above throws.
        out.println(errorMessage);
	}
}
finally
{
	// Runs after the body or its error handling. It first cleans up any database state the body
	// left behind, closes the Page section of the performance log, and then opens a new
	// transaction only to store the performance profile.
	try {
		ctx.getDBContext().cleanUp();
		ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
		ctx.getDBContext().useTransaction();
		int profile_id = ctx.getPerfLog().dump();
		
		try {
			// When PERF_POPUP is in the session, a link to the analysis page for the profile id
			// just stored is shown; a failure here is logged and does not stop the commit.
			if (null != ctx.getSessionContext().getFromSession("PERF_POPUP") && doNotUpdateLastPost)
			{
				String pop = Tools.getURL(ctx,ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + profile_id + "";
				String popLink = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>","onClick=\"openTrigoPopupWin('" + pop + "'); return false;\"",false,null);
				out.println(UtilBean.showResult(ctx,"Profile info for " + profile_id + " ready at " + popLink));
					
			}
		}catch (Throwable t) {
		       Logger.getLogger("jsp.footer").error("Could not display popup",t);
		}
	
		ctx.getDBContext().commit();
	} catch (Throwable t2)
	{
		// Any failure while storing the profile rolls back the transaction, and the context is
		// cleaned up again in all cases.
		ctx.getDBContext().rollback();
        t2.printStackTrace();
		Logger.getLogger("jsp.footer").error("Performance: rollback",t2);
	}
	finally
    {
		ctx.getDBContext().cleanUp();
	}
    // Pairs with registerJSP at the start of the try block. It runs on both success and error, but
    // not on the not-logged-in return, which happens before registration.
    FuzaoThread.unregisterThread();
}

// A forward URL set in the GUI context during this request replaces the page output: the buffer is
// cleared and the request is forwarded there with the stored parameters.
if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())
{
	StringBuffer strParams = new StringBuffer("");

    HashMap forwardParams = ctx.getGUIContext().getJSPForwardParams();

    // Builds the query string from the forward parameters in the map's iteration order: the first
    // pair gets ?, later pairs get &. Example: {a=1, b=2} gives ?a=1&b=2 or ?b=2&a=1. Keys and
    // values are appended as they are, without URL encoding.
    if (null != forwardParams && forwardParams.size() > 0)
    {
		Iterator it = forwardParams.entrySet().iterator();
		int counter = 0;
		while (it.hasNext())
		{
			Map.Entry me = (Map.Entry) it.next();
			String key = (String)me.getKey();
			String value = (String)me.getValue();
			if (counter == 0)
			{
				
				strParams.append("?" + key + "=" + value + "");
			}
			else
			{
				strParams.append("&" + key + "=" + value + "");
			}
			counter++;
		}
    }

	// The query is turned into UTF-8 bytes and read back as ISO8859-1, so each non-ASCII character
	// becomes one char per byte. Example: é becomes the two chars Ã and ©. The base URL is not
	// converted.
	String forwardTo = ctx.getGUIContext().getJSPForwardURL() + new String(strParams.toString().getBytes("UTF-8"),"ISO8859-1");
	// Cleared before forwarding so later requests in this session do not forward to the same place
	// again.
	ctx.getGUIContext().setJSPForwardURL(null);
	out.clear();
    // this will clear the buffer of the PageContext, allowing the
    // error page to forward properly
	pageContext.forward(forwardTo);
	return;
}
/*********
 * At the end of every page
 */
    _writeText(response,out,_wl_block158,_wl_block158Bytes);
    // Trailing line breaks are written only when no forward took place.
    _writeText(response,out,_wl_block159,_wl_block159Bytes);
    _writeText(response,out,_wl_block160,_wl_block160Bytes);

/*** MAIN JSP/JAVA CODE ENDS HERE ***/

	} catch( Throwable e ){
		while (out != null && out != _originalOut) out = pageContext.popBody();
            ( (PageContextImpl)pageContext ).handlePageException( e );
		
	}
  }
}
