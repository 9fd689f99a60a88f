/*
 * Renders the screen for creating, editing or viewing one step of a workflow, and first applies a
 * save or add-script action when the request asks for one. _jspService makes sure the session
 * holds an AustinContext and a valid login, and forwards to the login page when it does not. It
 * then checks the page privilege and writes the shared header with its session-timeout script and
 * breadcrumb path. Next it reads the step fields from request parameters, or, for edit and view,
 * from the step of the workflow kept in the session under "workflow". On save or add_script it
 * replaces the step through createStep and replaceStep, or adds it through addStep, and stores the
 * workflow back in the session. It then writes the form table, the client scripts that pack the
 * list controls into hidden fields, a second hidden form for the view editor and the footer, while
 * a finally block closes database work, dumps the performance log and unregisters the thread.
 */
package jsp_servlet._ccd_workflow;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.austinBeans.ScriptBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.enums.gen.WorkflowDeadlineTypeEnum;
import com.ibm.ccd.common.enums.gen.WorkflowPerformerTypeEnum;
import com.ibm.ccd.common.enums.gen.WorkflowStepExitValueEnum;
import com.ibm.ccd.common.enums.gen.WorkflowStepTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.gendb.GenSecScuUser;
import com.ibm.ccd.common.globalization.NumberGlobalizationHelper;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.AustinTokenizer;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.SessionBeanBasket;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webobjects.Form;
import com.ibm.ccd.common.web.webobjects.JSEventHandler;
import com.ibm.ccd.common.web.webobjects.controls.CheckboxInputCtrl;
import com.ibm.ccd.common.web.webobjects.controls.DateInputCtrl;
import com.ibm.ccd.common.web.webobjects.controls.DynamicSelectInputCtrl;
import com.ibm.ccd.common.web.webobjects.controls.RadioInputCtrl;
import com.ibm.ccd.common.web.webobjects.controls.SelectInputCtrl;
import com.ibm.ccd.common.web.webobjects.controls.TextInputCtrl;
import com.ibm.ccd.common.web.webobjects.validators.IInputValidator;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.element.common.TypeConversionException;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;
import com.ibm.ccd.workflow.common.Workflow;
import com.ibm.ccd.workflow.common.WorkflowDeadline;
import com.ibm.ccd.workflow.common.WorkflowPerformer;
import com.ibm.ccd.workflow.common.steps.AbstractStep;
import com.ibm.ccd.workflow.common.steps.NestedWorkflowStep;
import com.ibm.ccd.workflow.interfaces.IWorkflow;
import com.ibm.ccd.workflow.interfaces.IWorkflowStep;
import com.ibm.icu.math.BigDecimal;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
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
 * Page class for the workflow step setup screen. Its static text is held as String and byte array
 * pairs, and the pieces are written out in order. Many pieces are not complete HTML alone; the
 * tags and scripts only close once the next piece is written.
 *
 * Page for setting up a workflow step. Its text blocks are written in number order, with a value
 * written between each pair. Many blocks stop in the middle of a JavaScript expression or string,
 * so a change to the end of one block must match the start of the next.
 *
 * Page servlet for the workflow step setup screen. Each static text block is held both as a String
 * and as ISO-8859-1 bytes, so _writeText can send the prepared bytes when the response charset
 * allows it and fall back to the String otherwise.
 *
 * workflow step setup
 */
public final class __workflow_step_setup extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

/**
 * Not final, so this one value is shared and changeable across every instance and request. It
 * starts from the ResourceList page constant.
 *
 * Page id of the workflow step setup page; it drives the privilege check, menu, title and perf
 * log names.
 */
static int subMenu =  	ResourceList.PAGE_OBJ_WORKFLOW_STEP_SETUP;


    static final String cvsHeader="$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_workflow/workflow_step_setup.jsp#1 $";
    static final String cvsTagName="$Name:  $";

    
  

	/**
	 * Declared above the first _getBytes call so it is already true when those static initialisers
	 * run. Because it is not final, moving it below them would leave it false during those calls.
	 *
	 * This must stay declared above every _getBytes field. Static fields initialize in textual
	 * order, so a failure recorded by _getBytes below would be reset to true if this initializer
	 * ran after it.
	 */
	private static boolean _WL_ENCODED_BYTES_OK = true;




	/**
	 * Names the charset the static blocks are held in. _getBytes and _hasEncodingChanged spell the
	 * same encoding out as literals, so a change of encoding has to be made in all three places.
	 */
	private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";




	/**
	 * Opening comment markup of every response. It is written before the session context exists
	 * and before the login check. When that check forwards, out.clear() throws it away together
	 * with everything else still in the buffer.
	 */
	private static final String _wl_block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Sample Vendor\n- 5724-I68\n-\n- (C) Copyright Sample Vendor Inc. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Inc.\n- {COPYRIGHT-END} -->\n\n";
	private static final byte[] _wl_block0Bytes = _getBytes( _wl_block0 );




	/**
	 * The blocks that hold only line breaks are each written once by _jspService, in turn, with
	 * their byte array. A block removed here must also be removed from that write sequence, or the
	 * class no longer compiles.
	 */
	private static final String _wl_block1 = "\n";
	private static final byte[] _wl_block1Bytes = _getBytes( _wl_block1 );




	private static final String _wl_block2 = "\n";
	private static final byte[] _wl_block2Bytes = _getBytes( _wl_block2 );




	private static final String _wl_block3 = "\n";
	private static final byte[] _wl_block3Bytes = _getBytes( _wl_block3 );




	private static final String _wl_block4 = "\n";
	private static final byte[] _wl_block4Bytes = _getBytes( _wl_block4 );




	private static final String _wl_block5 = "\n";
	private static final byte[] _wl_block5Bytes = _getBytes( _wl_block5 );




	private static final String _wl_block6 = "\n";
	private static final byte[] _wl_block6Bytes = _getBytes( _wl_block6 );




	private static final String _wl_block7 = "\n";
	private static final byte[] _wl_block7Bytes = _getBytes( _wl_block7 );




	private static final String _wl_block8 = "\n";
	private static final byte[] _wl_block8Bytes = _getBytes( _wl_block8 );




	private static final String _wl_block9 = "\n";
	private static final byte[] _wl_block9Bytes = _getBytes( _wl_block9 );




	private static final String _wl_block10 = "\n";
	private static final byte[] _wl_block10Bytes = _getBytes( _wl_block10 );




	private static final String _wl_block11 = "\n\n";
	private static final byte[] _wl_block11Bytes = _getBytes( _wl_block11 );




	private static final String _wl_block12 = "\n";
	private static final byte[] _wl_block12Bytes = _getBytes( _wl_block12 );




	private static final String _wl_block13 = "\n";
	private static final byte[] _wl_block13Bytes = _getBytes( _wl_block13 );




	private static final String _wl_block14 = "\n";
	private static final byte[] _wl_block14Bytes = _getBytes( _wl_block14 );




	private static final String _wl_block15 = "\n";
	private static final byte[] _wl_block15Bytes = _getBytes( _wl_block15 );




	private static final String _wl_block16 = "\n";
	private static final byte[] _wl_block16Bytes = _getBytes( _wl_block16 );




	private static final String _wl_block17 = "\n";
	private static final byte[] _wl_block17Bytes = _getBytes( _wl_block17 );




	private static final String _wl_block18 = "\n";
	private static final byte[] _wl_block18Bytes = _getBytes( _wl_block18 );




	private static final String _wl_block19 = "\n";
	private static final byte[] _wl_block19Bytes = _getBytes( _wl_block19 );




	private static final String _wl_block20 = "\n\n";
	private static final byte[] _wl_block20Bytes = _getBytes( _wl_block20 );




	private static final String _wl_block21 = "\n";
	private static final byte[] _wl_block21Bytes = _getBytes( _wl_block21 );




	private static final String _wl_block22 = "\n";
	private static final byte[] _wl_block22Bytes = _getBytes( _wl_block22 );




	private static final String _wl_block23 = "\n";
	private static final byte[] _wl_block23Bytes = _getBytes( _wl_block23 );




	private static final String _wl_block24 = "\n";
	private static final byte[] _wl_block24Bytes = _getBytes( _wl_block24 );




	private static final String _wl_block25 = "\n\n";
	private static final byte[] _wl_block25Bytes = _getBytes( _wl_block25 );




	private static final String _wl_block26 = "\n\n";
	private static final byte[] _wl_block26Bytes = _getBytes( _wl_block26 );




	private static final String _wl_block27 = "\n";
	private static final byte[] _wl_block27Bytes = _getBytes( _wl_block27 );




	private static final String _wl_block28 = "\n\n\n";
	private static final byte[] _wl_block28Bytes = _getBytes( _wl_block28 );




	private static final String _wl_block29 = "\n";
	private static final byte[] _wl_block29Bytes = _getBytes( _wl_block29 );




	private static final String _wl_block30 = "\n";
	private static final byte[] _wl_block30Bytes = _getBytes( _wl_block30 );




	private static final String _wl_block31 = "\n";
	private static final byte[] _wl_block31Bytes = _getBytes( _wl_block31 );




	private static final String _wl_block32 = "\n";
	private static final byte[] _wl_block32Bytes = _getBytes( _wl_block32 );




	private static final String _wl_block33 = "\n";
	private static final byte[] _wl_block33Bytes = _getBytes( _wl_block33 );




	private static final String _wl_block34 = "\n";
	private static final byte[] _wl_block34Bytes = _getBytes( _wl_block34 );




	private static final String _wl_block35 = "\n";
	private static final byte[] _wl_block35Bytes = _getBytes( _wl_block35 );




	private static final String _wl_block36 = "\n";
	private static final byte[] _wl_block36Bytes = _getBytes( _wl_block36 );




	private static final String _wl_block37 = "\n\n";
	private static final byte[] _wl_block37Bytes = _getBytes( _wl_block37 );




	private static final String _wl_block38 = "\n\n";
	private static final byte[] _wl_block38Bytes = _getBytes( _wl_block38 );




	private static final String _wl_block39 = "\n\n\n";
	private static final byte[] _wl_block39Bytes = _getBytes( _wl_block39 );




	/**
	 * Starts the first html element and leaves the tag open, so _jspService can insert the
	 * right-to-left attribute of _wl_block41 for bidi locales before _wl_block42 closes it.
	 */
	private static final String _wl_block40 = "\n<html ";
	private static final byte[] _wl_block40Bytes = _getBytes( _wl_block40 );




	/**
	 * Written only when LocaleUtils reports the context locale as a bidi region. The spaces around
	 * it keep the attribute apart from the surrounding tag text.
	 */
	private static final String _wl_block41 = " dir=\"RTL\" ";
	private static final byte[] _wl_block41Bytes = _getBytes( _wl_block41 );




	private static final String _wl_block42 = ">\n";
	private static final byte[] _wl_block42Bytes = _getBytes( _wl_block42 );




	private static final String _wl_block43 = "\n";
	private static final byte[] _wl_block43Bytes = _getBytes( _wl_block43 );




	private static final String _wl_block44 = "\n";
	private static final byte[] _wl_block44Bytes = _getBytes( _wl_block44 );




	private static final String _wl_block45 = "\n\n";
	private static final byte[] _wl_block45Bytes = _getBytes( _wl_block45 );




	private static final String _wl_block46 = "\n";
	private static final byte[] _wl_block46Bytes = _getBytes( _wl_block46 );




	private static final String _wl_block47 = "\n";
	private static final byte[] _wl_block47Bytes = _getBytes( _wl_block47 );




	/**
	 * Second comment block. It is written only after the login redirect has been ruled out and the
	 * privilege flags have been computed.
	 */
	private static final String _wl_block48 = "<!-- \n-- Sample Vendor Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Sample Vendor Inc. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Sample Vendor Inc.\n-->\n";
	private static final byte[] _wl_block48Bytes = _getBytes( _wl_block48 );




	private static final String _wl_block49 = "\n";
	private static final byte[] _wl_block49Bytes = _getBytes( _wl_block49 );




	private static final String _wl_block50 = "\n";
	private static final byte[] _wl_block50Bytes = _getBytes( _wl_block50 );




	private static final String _wl_block51 = "\n";
	private static final byte[] _wl_block51Bytes = _getBytes( _wl_block51 );




	private static final String _wl_block52 = "\n";
	private static final byte[] _wl_block52Bytes = _getBytes( _wl_block52 );




	private static final String _wl_block53 = "\n";
	private static final byte[] _wl_block53Bytes = _getBytes( _wl_block53 );




	private static final String _wl_block54 = "\n";
	private static final byte[] _wl_block54Bytes = _getBytes( _wl_block54 );




	private static final String _wl_block55 = "\n";
	private static final byte[] _wl_block55Bytes = _getBytes( _wl_block55 );




	private static final String _wl_block56 = "\n";
	private static final byte[] _wl_block56Bytes = _getBytes( _wl_block56 );




	private static final String _wl_block57 = "\n";
	private static final byte[] _wl_block57Bytes = _getBytes( _wl_block57 );




	private static final String _wl_block58 = "\n";
	private static final byte[] _wl_block58Bytes = _getBytes( _wl_block58 );




	private static final String _wl_block59 = "\n";
	private static final byte[] _wl_block59Bytes = _getBytes( _wl_block59 );




	private static final String _wl_block60 = "\n";
	private static final byte[] _wl_block60Bytes = _getBytes( _wl_block60 );




	private static final String _wl_block61 = "\n";
	private static final byte[] _wl_block61Bytes = _getBytes( _wl_block61 );




	private static final String _wl_block62 = "\n";
	private static final byte[] _wl_block62Bytes = _getBytes( _wl_block62 );




	/**
	 * Loads the shared tools include script once, ahead of the popup helper script that follows.
	 */
	private static final String _wl_block63 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
	private static final byte[] _wl_block63Bytes = _getBytes( _wl_block63 );




	private static final String _wl_block64 = "\n";
	private static final byte[] _wl_block64Bytes = _getBytes( _wl_block64 );




	private static final String _wl_block65 = "\n";
	private static final byte[] _wl_block65Bytes = _getBytes( _wl_block65 );




	/**
	 * Ends inside the single-quoted JavaScript string that builds the popup table cell.
	 * _jspService prints browserInfo right after it, and _wl_block67 continues the same string.
	 * browserInfo quotes its style attribute with double quotes, which leaves the single-quoted
	 * literal intact; a value containing a single quote would end the string early.
	 */
	private static final String _wl_block66 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
	private static final byte[] _wl_block66Bytes = _getBytes( _wl_block66 );




	/**
	 * Closes the td start tag and the display string, then finishes show(). show() sizes the popup
	 * by first showing it at zero width and reading scrollWidth. The script also sets initialTime
	 * again at its end, and the footer script subtracts initialTime from the current time to
	 * report client time.
	 */
	private static final String _wl_block67 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
	private static final byte[] _wl_block67Bytes = _getBytes( _wl_block67 );




	/**
	 * Opens the header section with its own html tag and, again, an optional right-to-left
	 * attribute from _wl_block69. The text up to the title is split here so the localized title
	 * can be printed in between.
	 */
	private static final String _wl_block68 = "\n\n<html ";
	private static final byte[] _wl_block68Bytes = _getBytes( _wl_block68 );




	private static final String _wl_block69 = " dir=\"RTL\" ";
	private static final byte[] _wl_block69Bytes = _getBytes( _wl_block69 );




	/**
	 * Ends inside the title element. Tools.displayTitle for this page is printed next, and
	 * _wl_block71 closes the element.
	 */
	private static final String _wl_block70 = ">\n<head>\n<title>";
	private static final byte[] _wl_block70Bytes = _getBytes( _wl_block70 );




	/**
	 * Ends inside the content attribute of the charset meta tag. Const.CHARSET_VALUE, printed
	 * right after it, becomes the declared charset, and _wl_block72 closes the attribute and the
	 * tag.
	 */
	private static final String _wl_block71 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
	private static final byte[] _wl_block71Bytes = _getBytes( _wl_block71 );




	private static final String _wl_block72 = "\">\n\n";
	private static final byte[] _wl_block72Bytes = _getBytes( _wl_block72 );




	/**
	 * Loads tools.js after the head font markup that UtilBean.getHeadFont() prints in front of it.
	 */
	private static final String _wl_block73 = "\n<script src=\"/js/tools.js\"></script>\n\n";
	private static final byte[] _wl_block73Bytes = _getBytes( _wl_block73 );




	/**
	 * Loads the menu scripts and both menu skins, sets the menu style sheet, and gives menus a 250
	 * ms delay for showing and for closing.
	 */
	private static final String _wl_block74 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";

    /**
     * This literal must stay character for character equal to _wl_block74, and _jspService passes
     * the same text once more. _writeText sends these bytes when the response charset allows it
     * and the String otherwise, so any difference between them would make the page output depend
     * on the charset.
     */
    private static final byte[] _wl_block74Bytes = _getBytes("\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n");

    private static final String  _wl_block75 ="\n\n";
    private static final byte[]  _wl_block75Bytes = _getBytes(_wl_block75);

    private static final String  _wl_block76 ="\n\n";
    private static final byte[]  _wl_block76Bytes = _getBytes(_wl_block76);

    private static final String  _wl_block77 ="\n\n";
    private static final byte[]  _wl_block77Bytes = _getBytes(_wl_block77);

    /**
     * Begins the session-timeout script. The block ends right after the >= operator, so
     * _jspService prints the warning threshold in milliseconds next. Every later gap up to
     * _wl_block88 likewise receives either that number or the localized timeout message.
     */
    private static final String _wl_block78 ="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] _wl_block78Bytes = _getBytes(_wl_block78);

    /**
     * Ends inside the double-quoted argument of window.confirm. The GENERAL_INFO_SESSION_TIME_OUT
     * message is printed there without escaping, so its text must contain neither a double quote
     * nor a line break.
     */
    private static final String  _wl_block79 =")\n        {\n            if (window.confirm(\"";
    private static final byte[]  _wl_block79Bytes = _getBytes(_wl_block79);

    /**
     * When the user confirms, the hidden reset form is submitted and the next check is scheduled
     * one full threshold later. That threshold is printed before the closing parenthesis with
     * which _wl_block81 starts.
     */
    private static final String  _wl_block80 ="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[]  _wl_block80Bytes = _getBytes(_wl_block80);

    /**
     * The else branch reschedules the check. The threshold is printed here, and _wl_block82
     * appends -timeSinceLastPost, so the delay is the time still left before the threshold is
     * reached.
     */
    private static final String  _wl_block81 =");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[]  _wl_block81Bytes = _getBytes(_wl_block81);

    /**
     * Because this block starts with a minus sign, the printed threshold becomes threshold -
     * timeSinceLastPost. Example: with a 1,500,000 ms threshold and 400,000 ms since the last
     * post, the next check runs 1,100,000 ms later.
     */
    private static final String  _wl_block82 ="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[]  _wl_block82Bytes = _getBytes(_wl_block82);

    /**
     * The popup variant writes a small page of its own into a new window. The confirm message
     * printed after this block lands in a double-quoted string that sits inside a single-quoted
     * writeln argument, so the message may contain neither quote character.
     */
    private static final String  _wl_block83 =")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final byte[]  _wl_block83Bytes = _getBytes(_wl_block83);

    /**
     * Schedules the next popup check on the opener window rather than the popup, because the popup
     * is closed as soon as its script has run. The threshold is printed next.
     */
    private static final String  _wl_block84 ="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[]  _wl_block84Bytes = _getBytes(_wl_block84);

    /**
     * The escaped closing script tag keeps the browser from ending the outer script element while
     * this string is being written.
     */
    private static final String  _wl_block85 =");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[]  _wl_block85Bytes = _getBytes(_wl_block85);

    /**
     * Chooses between the two variants on load. IE4 gets a hidden iframe and form as the submit
     * target plus the resetTrigoSessionIE4 timer, and every other browser gets the popup timer.
     * The first delay is printed after this block.
     */
    private static final String  _wl_block86 ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[]  _wl_block86Bytes = _getBytes(_wl_block86);

    private static final String  _wl_block87 =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[]  _wl_block87Bytes = _getBytes(_wl_block87);

    /**
     * Closes the timeout script and loads coolbuttons.js. UtilBean.getToolbarPos output fills the
     * gap before _wl_block89.
     */
    private static final String  _wl_block88 =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final byte[]  _wl_block88Bytes = _getBytes(_wl_block88);

    /**
     * Closes head and opens body, with doInitialStuff() as its onload handler. Everything written
     * from here to the footer is body content.
     */
    private static final String  _wl_block89 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte[]  _wl_block89Bytes = _getBytes(_wl_block89);

    /**
     * Declares the bookmark variables as empty strings, so they exist even when the page is
     * neither addable nor bookmarkable and _wl_block91 to _wl_block94 are skipped.
     */
    private static final String  _wl_block90 ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final byte[]  _wl_block90Bytes = _getBytes(_wl_block90);

    /**
     * Ends inside a single-quoted JavaScript string, which receives
     * austinContext.getPageId(subMenu).
     */
    private static final String  _wl_block91 ="\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte[]  _wl_block91Bytes = _getBytes(_wl_block91);

    /**
     * Walks top.frames[0].frames[0].frames[0]. When the left frame exposes
     * LastVisitedModule.instance, it calls addLink with the numeric page id and the escaped
     * bookmark markup printed into the two quoted arguments.
     */
    private static final String  _wl_block92 ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte[]  _wl_block92Bytes = _getBytes(_wl_block92);

    private static final String  _wl_block93 ="', '";
    private static final byte[]  _wl_block93Bytes = _getBytes(_wl_block93);

    private static final String  _wl_block94 ="');\n           }\n        }\n    }\n";
    private static final byte[]  _wl_block94Bytes = _getBytes(_wl_block94);

    /**
     * Ends inside the double-quoted string assigned to innerHTML of the parent window's
     * path_of_active_page element. The breadcrumb table from pathBuffer is printed there.
     */
    private static final String  _wl_block95 ="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[]  _wl_block95Bytes = _getBytes(_wl_block95);

    private static final String  _wl_block96 ="\";\n    }\n}\n\n</script>\n\n";
    private static final byte[]  _wl_block96Bytes = _getBytes(_wl_block96);

    /**
     * Starts the smartrenderer object. Its two fields receive JavaScript-escaped localized
     * messages in the double-quoted gaps before _wl_block98 and _wl_block99.
     */
    private static final String  _wl_block97 ="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final byte[]  _wl_block97Bytes = _getBytes(_wl_block97);

    private static final String  _wl_block98 ="\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final byte[]  _wl_block98Bytes = _getBytes(_wl_block98);

    /**
     * Ends right after the assignment, so the literal true or false printed next becomes a
     * JavaScript boolean rather than a string.
     */
    private static final String  _wl_block99 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final byte[]  _wl_block99Bytes = _getBytes(_wl_block99);

    /**
     * Ends the same way and receives true only when Const.DEFAULT_LOCALE equals ja_JP.
     */
    private static final String  _wl_block100 =";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final byte[]  _wl_block100Bytes = _getBytes(_wl_block100);

    private static final String  _wl_block101 =";\n\n</script>\n";
    private static final byte[]  _wl_block101Bytes = _getBytes(_wl_block101);

    /**
     * Loads the client UI libraries and lets Editor.writeFrames() write its frames into the page
     * at this point.
     */
    private static final String  _wl_block102 ="\n\n\n<script type=\"text/javascript\" src='/js/util/Runtime.js'></script>\n<script type=\"text/javascript\" src='/js/modules/utils.js'></script>\n<script type=\"text/javascript\" src='/js/uicomponents/base.jsp'></script>\n<script src=\"/js/light_ui.js\"></script>\n<script src=\"/js/light_ui_location.js\"></script>\n<script src=\"/js/uicomponents/editors.js\"></script>\n<script>Editor.writeFrames();</script>\n";
    private static final byte[]  _wl_block102Bytes = _getBytes(_wl_block102);

    private static final String  _wl_block103 ="\n\n\n";
    private static final byte[]  _wl_block103Bytes = _getBytes(_wl_block103);

    /**
     * Defines submit_wfl_step and add_script. Both run the setup_wfl_step_* functions that
     * _jspService printed earlier; these copy the list controls into hidden fields and return
     * error text. If any error text comes back, it is shown and the submit stops; otherwise doit
     * is set and the form is submitted. The block ends inside the action attribute of the
     * wfl_step_edit form.
     */
    private static final String _wl_block104 ="\n<script language='JavaScript'>\n\nfunction submit_wfl_step()\n{\n    var formObj = document.wfl_step_edit;\n\n    var name_result = setup_wfl_step_name(formObj);\n    setup_wfl_step_exit_values(formObj);\n    var perf_result = setup_wfl_step_performers(formObj);\n    var node_result = setup_wfl_step_attr_groups(formObj);\n    var dead_result = setup_wfl_step_deadline(formObj);\n\n    var s = '';\n    s += name_result + perf_result + node_result + dead_result;\n    if (s != '')\n    {\n        showFormError(s);\n        return;\n    }\n    formObj.doit.value = 'save_wfl_step';\n\n    formObj.submit();\n}\n\nfunction add_script()\n{\n    var formObj = document.wfl_step_edit;\n\n    var name_result = setup_wfl_step_name(formObj);\n    setup_wfl_step_exit_values(formObj);\n    var perf_result = setup_wfl_step_performers(formObj);\n    var node_result = setup_wfl_step_attr_groups(formObj);\n    var dead_result = setup_wfl_step_deadline(formObj);\n\n    var s = '';\n    s += name_result + perf_result + node_result + dead_result;\n    if (s != '')\n    {\n        showFormError(s);\n        return;\n    }\n\n    formObj.doit.value = 'add_script';\n    formObj.submit();\n}\n\n</script>\n\n<form name=wfl_step_edit method=post action=\"";


/**
 * Collects, in the map's iteration order, the keys whose value is the Boolean passed in; an empty
 * map gives an empty list. Every key must be a String, or the cast throws ClassCastException.
 * Example: for {"A"=Boolean.FALSE, "B"=Boolean.TRUE} with val Boolean.FALSE, the result is ["A"].
 * _jspService passes Boolean.FALSE to list the step types that lack a capability and Boolean.TRUE
 * to list those that have it.
 */
public ArrayList getArrayListForHashMap(Map map, Boolean val)	{
	ArrayList retValArrayList = new ArrayList();
	String key = "";
	Iterator iterSet = map.entrySet().iterator();
	Map.Entry entry;
	while ( iterSet.hasNext() ) {
		entry = (Map.Entry)iterSet.next();
		key = (String)entry.getKey();
		// compares the Boolean references, not their values
		if ( (Boolean)entry.getValue() == val) {
			retValArrayList.add(key);
		}
	}
	return retValArrayList;
}


/**
 * Reports whether the map holds key with a Boolean value equal to flag. A missing key gives false,
 * and a present key mapped to null throws NullPointerException when the value is unboxed.
 * _jspService always calls it with flag false, so a step type that a capability map does not list
 * counts as not disabled. Example: {"X"=false} with key "X" gives true.
 */
public boolean checkConditionForStepTypeInMap(Map map, String key, boolean flag) {
	boolean retVal = false;
	if (map.containsKey(key))
		{
            if ( ((Boolean)map.get(key)).booleanValue() == flag){
                retVal = true;
            }
		}
	return retVal;
}
    /**
     * As with _wl_block74Bytes, this literal must match _wl_block104 exactly, and the same text is
     * passed again where _jspService writes this block.
     */
    private static final byte[] _wl_block104Bytes = _getBytes("\n<script language='JavaScript'>\n\nfunction submit_wfl_step()\n{\n    var formObj = document.wfl_step_edit;\n\n    var name_result = setup_wfl_step_name(formObj);\n    setup_wfl_step_exit_values(formObj);\n    var perf_result = setup_wfl_step_performers(formObj);\n    var node_result = setup_wfl_step_attr_groups(formObj);\n    var dead_result = setup_wfl_step_deadline(formObj);\n\n    var s = '';\n    s += name_result + perf_result + node_result + dead_result;\n    if (s != '')\n    {\n        showFormError(s);\n        return;\n    }\n    formObj.doit.value = 'save_wfl_step';\n\n    formObj.submit();\n}\n\nfunction add_script()\n{\n    var formObj = document.wfl_step_edit;\n\n    var name_result = setup_wfl_step_name(formObj);\n    setup_wfl_step_exit_values(formObj);\n    var perf_result = setup_wfl_step_performers(formObj);\n    var node_result = setup_wfl_step_attr_groups(formObj);\n    var dead_result = setup_wfl_step_deadline(formObj);\n\n    var s = '';\n    s += name_result + perf_result + node_result + dead_result;\n    if (s != '')\n    {\n        showFormError(s);\n        return;\n    }\n\n    formObj.doit.value = 'add_script';\n    formObj.submit();\n}\n\n</script>\n\n<form name=wfl_step_edit method=post action=\"");
    /**
     * Closes the action attribute and opens the hidden fields. doit starts as save_wfl_step and
     * the client scripts overwrite it before submitting. doit2 echoes the action of the request
     * that rendered the page.
     */
    private static final String _wl_block105 = "\" onsubmit='return true'>\n<input type=hidden name=doit value='save_wfl_step'>\n<input type=hidden name=doit2 value='";
    private static final byte[] _wl_block105Bytes = _getBytes("\" onsubmit='return true'>\n<input type=hidden name=doit value='save_wfl_step'>\n<input type=hidden name=doit2 value='");
    private static final String _wl_block106 = "'>\n<input type=hidden name=wfl_name value='";
    private static final byte[] _wl_block106Bytes = _getBytes("'>\n<input type=hidden name=wfl_name value='");
    private static final String _wl_block107 = "'>\n<input type=hidden name=wfl_id value='";
    private static final byte[] _wl_block107Bytes = _getBytes("'>\n<input type=hidden name=wfl_id value='");
    private static final String _wl_block108 = "'>\n<input type=hidden name=old_step_name value='";
    private static final byte[] _wl_block108Bytes = _getBytes("'>\n<input type=hidden name=old_step_name value='");
    private static final String _wl_block109 = "'>\n<input type=hidden name=wfl_step_id value='";
    private static final byte[] _wl_block109Bytes = _getBytes("'>\n<input type=hidden name=wfl_step_id value='");
    /**
     * Declares the six cur_* fields empty. setup_wfl_step_exit_values, setup_wfl_step_performers
     * and setup_wfl_step_attr_groups fill them just before submit, and the tokenizer loops in
     * _jspService read them back on the next request. disabledType carries the step type, because
     * a browser does not submit the disabled type select.
     */
    private static final String _wl_block110 = "'>\n<input type=hidden name=cur_performers_ids value=''>\n<input type=hidden name=cur_performers_names value=''>\n<input type=hidden name=cur_exit_vals_ids value=''>\n<input type=hidden name=cur_exit_vals_names value=''>\n<input type=hidden name=cur_attr_groups_ids value=''>\n<input type=hidden name=cur_attr_groups_names value=''>\n<input type=hidden name=disabledType value='";
    private static final byte[] _wl_block110Bytes = _getBytes("'>\n<input type=hidden name=cur_performers_ids value=''>\n<input type=hidden name=cur_performers_names value=''>\n<input type=hidden name=cur_exit_vals_ids value=''>\n<input type=hidden name=cur_exit_vals_names value=''>\n<input type=hidden name=cur_attr_groups_ids value=''>\n<input type=hidden name=cur_attr_groups_names value=''>\n<input type=hidden name=disabledType value='");
    private static final String _wl_block111 = "''>\n";
    private static final byte[] _wl_block111Bytes = _getBytes("''>\n");
    private static final String _wl_block112 = "\n";
    private static final byte[] _wl_block112Bytes = _getBytes("\n");
    /**
     * Closes the wfl_step_edit form after the table and the scroller buttons.
     */
    private static final String _wl_block113 = "\n\n</form>\n";
    private static final byte[] _wl_block113Bytes = _getBytes("\n\n</form>\n");
    /**
     * Opens the script element into which the disableAddExitValCtrl call may be printed.
     * _wl_block115 closes it whether or not anything was printed.
     */
    private static final String _wl_block114 = "\n\n\n<script language='JavaScript'>\n";
    private static final byte[] _wl_block114Bytes = _getBytes("\n\n\n<script language='JavaScript'>\n");
    private static final String _wl_block115 = "\n</script>\n\n";
    private static final byte[] _wl_block115Bytes = _getBytes("\n</script>\n\n");
    /**
     * Second form, views_form, used only by new_viewform on the client. It carries a copy of the
     * step fields to the view editor page, and starts with the back link fields so that page can
     * lead back here.
     */
    private static final String _wl_block116 = "\n\n\n<form method=\"post\" name=\"views_form\">\n";
    private static final byte[] _wl_block116Bytes = _getBytes("\n\n\n<form method=\"post\" name=\"views_form\">\n");
    /**
     * Its doit, viewname and viewid fields start empty and are set by new_viewform. sequence is
     * fixed at 3 here, while add_attr_groups sends sequence 1 to the attribute group popup.
     */
    private static final String _wl_block117 = "\n<input type=hidden name=doit value=>\n<input type=hidden name=viewname value=>\n<input type=hidden name=viewid value=>\n<input type=hidden name=catalogname value=>\n<input type=hidden name=catalog_id value=>\n<input type=hidden name=sequence value='3'>\n<input type=hidden name=wfl_id value='";
    private static final byte[] _wl_block117Bytes = _getBytes("\n<input type=hidden name=doit value=>\n<input type=hidden name=viewname value=>\n<input type=hidden name=viewid value=>\n<input type=hidden name=catalogname value=>\n<input type=hidden name=catalog_id value=>\n<input type=hidden name=sequence value='3'>\n<input type=hidden name=wfl_id value='");
    private static final String _wl_block118 = "'>\n<input type=hidden name=wfl_name value='";
    private static final byte[] _wl_block118Bytes = _getBytes("'>\n<input type=hidden name=wfl_name value='");
    private static final String _wl_block119 = "'>\n<input type=hidden name=wfl_step_id value='";
    private static final byte[] _wl_block119Bytes = _getBytes("'>\n<input type=hidden name=wfl_step_id value='");
    private static final String _wl_block120 = "'>\n<input type=hidden name=wfl_step_name value='";
    private static final byte[] _wl_block120Bytes = _getBytes("'>\n<input type=hidden name=wfl_step_name value='");
    private static final String _wl_block121 = "'>\n<input type=hidden name=wfl_step_desc value='";
    private static final byte[] _wl_block121Bytes = _getBytes("'>\n<input type=hidden name=wfl_step_desc value='");
    private static final String _wl_block122 = "'>\n<input type=hidden name=wfl_step_type value='";
    private static final byte[] _wl_block122Bytes = _getBytes("'>\n<input type=hidden name=wfl_step_type value='");
    private static final String _wl_block123 = "'>\n<input type=hidden name=cur_exit_vals_ids value='";
    private static final byte[] _wl_block123Bytes = _getBytes("'>\n<input type=hidden name=cur_exit_vals_ids value='");
    private static final String _wl_block124 = "'>\n<input type=hidden name=cur_exit_vals_names value='";
    private static final byte[] _wl_block124Bytes = _getBytes("'>\n<input type=hidden name=cur_exit_vals_names value='");
    private static final String _wl_block125 = "'>\n<input type=hidden name=cur_performers_ids value='";
    private static final byte[] _wl_block125Bytes = _getBytes("'>\n<input type=hidden name=cur_performers_ids value='");
    private static final String _wl_block126 = "'>\n<input type=hidden name=cur_performers_names value='";
    private static final byte[] _wl_block126Bytes = _getBytes("'>\n<input type=hidden name=cur_performers_names value='");
    private static final String _wl_block127 = "'>\n<input type=hidden name=wfl_step_entry value='";
    private static final byte[] _wl_block127Bytes = _getBytes("'>\n<input type=hidden name=wfl_step_entry value='");
    private static final String _wl_block128 = "'>\n<input type=hidden name=wfl_step_deadline value='";
    private static final byte[] _wl_block128Bytes = _getBytes("'>\n<input type=hidden name=wfl_step_deadline value='");
    private static final String _wl_block129 = "'>\n<input type=hidden name=wfl_step_deadline_type value='";
    private static final byte[] _wl_block129Bytes = _getBytes("'>\n<input type=hidden name=wfl_step_deadline_type value='");
    private static final String _wl_block130 = "'>\n<input type=hidden name=deadline_choice value='";
    private static final byte[] _wl_block130Bytes = _getBytes("'>\n<input type=hidden name=deadline_choice value='");
    private static final String _wl_block131 = "'>\n<input type=hidden name=wfl_step_date_date value='";
    private static final byte[] _wl_block131Bytes = _getBytes("'>\n<input type=hidden name=wfl_step_date_date value='");
    private static final String _wl_block132 = "'>\n<input type=hidden name=wfl_step_duration value='";
    private static final byte[] _wl_block132Bytes = _getBytes("'>\n<input type=hidden name=wfl_step_duration value='");
    private static final String _wl_block133 = "'>\n<input type=hidden name=col_area_add_items_flag value='";
    private static final byte[] _wl_block133Bytes = _getBytes("'>\n<input type=hidden name=col_area_add_items_flag value='");
    private static final String _wl_block134 = "'>\n<input type=hidden name=col_area_recategorize_flag value='";
    private static final byte[] _wl_block134Bytes = _getBytes("'>\n<input type=hidden name=col_area_recategorize_flag value='");
    private static final String _wl_block135 = "'>\n<input type=hidden name=col_area_reserve_entries_flag value='";
    private static final byte[] _wl_block135Bytes = _getBytes("'>\n<input type=hidden name=col_area_reserve_entries_flag value='");
    private static final String _wl_block136 = "'>\n</form>\n\n\n";
    private static final byte[] _wl_block136Bytes = _getBytes("'>\n</form>\n\n\n");
    private static final String _wl_block137 = "\n";
    private static final byte[] _wl_block137Bytes = _getBytes("\n");
    private static final String _wl_block138 = "\n";
    private static final byte[] _wl_block138Bytes = _getBytes("\n");
    private static final String _wl_block139 = "\n";
    private static final byte[] _wl_block139Bytes = _getBytes("\n");
    private static final String _wl_block140 = "\n\n\n<!-- start footer -->\n\n";
    private static final byte[] _wl_block140Bytes = _getBytes("\n\n\n<!-- start footer -->\n\n");
    /**
     * Computes the client render time from initialTime, in a script that is left open. The
     * server-time line that _jspService prints next therefore lands in the same script, and
     * _wl_block142 closes it.
     */
    private static final String _wl_block141 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final byte[] _wl_block141Bytes = _getBytes("\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n");
    private static final String _wl_block142 = "\n// alert(sPerformance);\n</script>\n\n";
    private static final byte[] _wl_block142Bytes = _getBytes("\n// alert(sPerformance);\n</script>\n\n");
    /**
     * Closes body and html. The newline blocks written after it only add whitespace after the end
     * of the document.
     */
    private static final String _wl_block143 = "\n\n</body>\n</html>\n";
    private static final byte[] _wl_block143Bytes = _getBytes("\n\n</body>\n</html>\n");
    private static final String _wl_block144 = "\n";
    private static final byte[] _wl_block144Bytes = _getBytes("\n");
    private static final String _wl_block145 = "\n";
    private static final byte[] _wl_block145Bytes = _getBytes("\n");
    private static final String _wl_block146 = "\n";
    private static final byte[] _wl_block146Bytes = _getBytes("\n");
    private static final String _wl_block147 = "\n";
    private static final byte[] _wl_block147Bytes = _getBytes("\n");
    private static final String _wl_block148 = "\n";
    private static final byte[] _wl_block148Bytes = _getBytes("\n");
    private static final String _wl_block149 = "\n";
    private static final byte[] _wl_block149Bytes = _getBytes("\n");
    private static final String _wl_block150 = "\n";
    private static final byte[] _wl_block150Bytes = _getBytes("\n");
    private static final String _wl_block151 = "\n";
    private static final byte[] _wl_block151Bytes = _getBytes("\n");
    private static final String _wl_block152 = "\n";
    private static final byte[] _wl_block152Bytes = _getBytes("\n");
    private static final String _wl_block153 = "\n";
    private static final byte[] _wl_block153Bytes = _getBytes("\n");
    private static final String _wl_block154 = "\n";
    private static final byte[] _wl_block154Bytes = _getBytes("\n");
    private static final String _wl_block155 = "\n\n";
    private static final byte[] _wl_block155Bytes = _getBytes("\n\n");
    private static final String _wl_block156 = "\n";
    private static final byte[] _wl_block156Bytes = _getBytes("\n");
    private static final String _wl_block157 = "\n";
    private static final byte[] _wl_block157Bytes = _getBytes("\n");
    private static final String _wl_block158 = "\n";
    private static final byte[] _wl_block158Bytes = _getBytes("\n");
    private static final String _wl_block159 = "\n";
    private static final byte[] _wl_block159Bytes = _getBytes("\n");


    /**
     * Reports the page as stale when the container's StaleChecker finds that the page source, or
     * any of the five include files it pulls in, changed since the recorded timestamp. The first
     * stale resource ends the checks.
     */
    public boolean _isStale() {
        StaleChecker wl_stale = (StaleChecker)getServletConfig().getServletContext();
        if (wl_stale.isResourceStale("/ccd_workflow/workflow_step_setup.jsp",1191433280000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (wl_stale.isResourceStale("/utils/login.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (wl_stale.isResourceStale("/utils/header.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (wl_stale.isResourceStale("/utils/menus.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (wl_stale.isResourceStale("/utils/footer.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (wl_stale.isResourceStale("/utils/login_footer.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        return false;
    }


    /**
     * Runs the same six checks as _isStale, but with a StaleChecker supplied by the caller instead
     * of one taken from this servlet's context, so no instance is needed.
     */
    public static boolean _staticIsStale(StaleChecker wl_stale) {
        if (wl_stale.isResourceStale("/ccd_workflow/workflow_step_setup.jsp",1191433280000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (wl_stale.isResourceStale("/utils/login.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (wl_stale.isResourceStale("/utils/header.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (wl_stale.isResourceStale("/utils/menus.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (wl_stale.isResourceStale("/utils/footer.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (wl_stale.isResourceStale("/utils/login_footer.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        return false;
    }

    /**
     * Writes one static block. The prepared bytes go out only while every _getBytes call has
     * succeeded and the response charset still matches the encoding of those bytes; otherwise the
     * String is printed and encoded by the writer. The byte path casts out to ByteWriter, so it
     * needs the platform's own JSP writer.
     */
    private static void _writeText(ServletResponse response, JspWriter out, String s, byte[] bytes) throws IOException {
        if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)) {
			((ByteWriter) out).write(bytes, s);
		} else {
			out.print(s);
		}
	}

    /**
     * Returns false, which lets the prepared ISO-8859-1 bytes be sent, only for the names
     * ISO-8859-1, Cp1252, ISO8859_1 and ASCII. Any other name, null included, returns true.
     * Example: UTF-8 gives true, so _writeText prints the String instead.
     */
    private static boolean _hasEncodingChanged(ServletResponse response) {
		String enc = response.getCharacterEncoding();
        if (!("ISO-8859-1".equals(enc) || "Cp1252".equals(enc))
             && !"ISO8859_1".equals(enc)
			 && !"ASCII".equals(enc)){
            if("ISO8859_1".equals(enc)) return false;
            return true;
        }
        return false;
	}

    /**
     * Encodes one block as ISO8859_1 bytes while the class initialises. If that charset is
     * unsupported, it returns null and clears _WL_ENCODED_BYTES_OK, after which _writeText never
     * uses any byte array, so the null arrays are never written.
     */
    private static byte[] _getBytes(String s) {
		try {
            return s.getBytes("ISO8859_1");
		} catch(UnsupportedEncodingException e) {
            _WL_ENCODED_BYTES_OK = false;
			return null;
		}
	}

    /**
     * Escapes HTML and also turns single quotes into &#39;, because this page writes attribute
     * values in single quotes. Null is written as "null".
     */
    private static String escapeForHTMLAttribute(Object value)
    {
        // escapeForHTML runs first, so the ampersand of the added &#39; is not escaped a second
        // time. Example: O'Neil becomes O&#39;Neil.
        return StringUtils.escapeForHTML(String.valueOf(value)).replaceAll("'", "&#39;");
    }

    /**
     * Handles one request from start to end. An outer try hands any Throwable to the page context.
     * An inner try replaces the page with an error redirect on failure. A finally after it closes
     * database and performance state, and the JSP forward check runs last.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
      throws IOException, ServletException
    {
      getServletConfig().getServletContext();
      final Object page = this;
      // Obtains the page context with a session, an 8192-character buffer and auto flush. The
      // buffer matters for the two forwards in this method, because out.clear() succeeds only
      // while nothing has been flushed yet.
      PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(
           this, request, response,
           null, true, 8192, true);
      JspWriter out = pageContext.getOut();
      // Keeps the original writer, so the outer catch can pop any nested body writers back to it
      // before it handles the exception.
      JspWriter _jspx_out = out;

      // Creates the session when there is none, so session is never null when the context is read
      // from it below.
      HttpSession session = request.getSession(true);

      try {
        _writeText(response, out, "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Sample Vendor\n- 5724-I68\n-\n- (C) Copyright Sample Vendor Inc. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Inc.\n- {COPYRIGHT-END} -->\n\n", _wl_block0Bytes);
        _writeText(response, out, "\n", _wl_block1Bytes);
        _writeText(response, out, "\n", _wl_block2Bytes);
        _writeText(response, out, "\n", _wl_block3Bytes);
        _writeText(response, out, "\n", _wl_block4Bytes);
        _writeText(response, out, "\n", _wl_block5Bytes);
        _writeText(response, out, "\n", _wl_block6Bytes);
        _writeText(response, out, "\n", _wl_block7Bytes);
        _writeText(response, out, "\n", _wl_block8Bytes);
        _writeText(response, out, "\n", _wl_block9Bytes);
        _writeText(response, out, "\n", _wl_block10Bytes);
        _writeText(response, out, "\n\n", _wl_block11Bytes);
        _writeText(response, out, "\n", _wl_block12Bytes);
        _writeText(response, out, "\n", _wl_block13Bytes);
        _writeText(response, out, "\n", _wl_block14Bytes);
        _writeText(response, out, "\n", _wl_block15Bytes);
        _writeText(response, out, "\n", _wl_block16Bytes);
        _writeText(response, out, "\n", _wl_block17Bytes);
        _writeText(response, out, "\n", _wl_block18Bytes);
        _writeText(response, out, "\n", _wl_block19Bytes);
        _writeText(response, out, "\n\n", _wl_block20Bytes);
        _writeText(response, out, "\n", _wl_block21Bytes);
        _writeText(response, out, "\n", _wl_block22Bytes);
        _writeText(response, out, "\n", _wl_block23Bytes);
        _writeText(response, out, "\n", _wl_block24Bytes);
        _writeText(response, out, "\n\n", _wl_block25Bytes);
        _writeText(response, out, "\n\n", _wl_block26Bytes);
        _writeText(response, out, "\n", _wl_block27Bytes);
        _writeText(response, out, "\n\n\n", _wl_block28Bytes);
        _writeText(response, out, "\n", _wl_block29Bytes);
        _writeText(response, out, "\n", _wl_block30Bytes);
        _writeText(response, out, "\n", _wl_block31Bytes);
        _writeText(response, out, "\n", _wl_block32Bytes);
        _writeText(response, out, "\n", _wl_block33Bytes);
        _writeText(response, out, "\n", _wl_block34Bytes);
        _writeText(response, out, "\n", _wl_block35Bytes);
        _writeText(response, out, "\n", _wl_block36Bytes);
        _writeText(response, out, "\n\n", _wl_block37Bytes);
        HTTPUtils.setHttpServletResponseHeadersForHTML(response);
        _writeText(response, out, "\n\n", _wl_block38Bytes);
        _writeText(response, out, "\n\n\n", _wl_block39Bytes);

        // the context is kept in the session, created once per session
        AustinContext austinContext = (AustinContext) session.getAttribute("ctx");
        // The second read inside the session lock keeps two concurrent first requests of one
        // session from each storing a different context.
        if (austinContext == null)
        {
            synchronized (session)
            {
                austinContext = (AustinContext) session.getAttribute("ctx");
                if (austinContext == null)
                {
                    austinContext = new AustinContext();
                    session.setAttribute("ctx", austinContext);
                }
            }
        }
        _writeText(response, out, "\n<html ", _wl_block40Bytes);

        // Bidi locales get dir=RTL on the html tag.
        if (LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale())) {
            _writeText(response, out, " dir=\"RTL\" ", _wl_block41Bytes);
        }

        _writeText(response, out, ">\n", _wl_block42Bytes);

        // Every request parameter below is read through this wrapper rather than the raw request.
        HttpServletRequest fuzaoRequest = new FuzaoRequest(request);
        boolean performanceDisplayAllowed = true;

        // When a trigo_login parameter is present, the context reads its settings from the request
        // before the security check. The same value later decides whether the requested URL is
        // remembered for after login.
        String trigoLogin = StringUtils.checkString(fuzaoRequest.getParameter("trigo_login"), null);
        if ( trigoLogin != null )
        {
            austinContext.initializeContextFromRequest(fuzaoRequest);
        }

        // Without a valid security context the page renders nothing of its own: it records where
        // to return and forwards to the login page.
        if (!austinContext.getSecurityContext().isValid())
        {
            String jsp_forward_url = null;

            // for the secure invoker page or an explicit login, remember the requested URL for the forward after login
            if ( subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || trigoLogin != null )
            {
                 jsp_forward_url = fuzaoRequest.getRequestURI() + "?" + fuzaoRequest.getQueryString();
            }
            // Setting null in the other cases drops any forward URL left over from an earlier
            // request.
            austinContext.getGUIContext().setJSPForwardURL(jsp_forward_url);

            _writeText(response, out, "\n", _wl_block43Bytes);

            // Only the short opening text has been buffered at this point, well under 8192
            // characters, so clear() still works. The return comes before the try that registers
            // the thread, so there is nothing to unregister and its finally does not run.
            out.clear();
            pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(austinContext, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
            return;
        }

        // Everything from thread registration onwards runs under this try, so its finally always
        // closes database work and unregisters the thread, even when an error page is written.
        try
        {
            // Register the jsp in trigo thread
            FuzaoThread.registerJSP(austinContext.getPageURL(subMenu));

            // reset the performance log
            austinContext.getPerfLog().reset();

            // start measuring the page
            austinContext.getPerfLog().begin("Page::" + austinContext.getPageURL(subMenu));

            boolean isPrivilegeRequired = false;
            boolean isAustinOnly = false;
            boolean isFreeOfPrivilege = false;

            // pages with the following criteria do not require privilege check
            // 0. NO_PRIVILEGE and sign out pages
            // 1. the user has the _view privilege for this page
            // 2. effective company admin, render and item workflow step pages
            isFreeOfPrivilege = subMenu == ResourceList.PAGE_OBJ_NO_PRIVILEGE
                    || subMenu == ResourceList.PAGE_OBJ_SIGN_OUT
                    || austinContext.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(austinContext.getPageId(subMenu) + "__view"))
                    || subMenu == ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
                    || subMenu == ResourceList.PAGE_OBJ_RENDERER
                    || subMenu == ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
                    || subMenu == ResourceList.PAGE_OBJ_SIGN_OUT;

            // For this page subMenu holds PAGE_OBJ_WORKFLOW_STEP_SETUP. Unless that constant
            // equals one of the other listed page constants, only the action named by the page id
            // plus __view frees the user from the privilege check.
            isPrivilegeRequired = !isFreeOfPrivilege;

            // A page flagged Austin-only needs austinContext.isAustin() to be true. Otherwise
            // isAustinOnly denies access in the same way a missing privilege does.
            isAustinOnly = austinContext.getPageAustinOnlyFlag(subMenu) && !austinContext.isAustin();

            // deny access unless it is a help page
            if ((isPrivilegeRequired || isAustinOnly) && (austinContext.getPageId(subMenu)).indexOf("HELP_") != 0)
            {
                // Denial only marks the context invalid. The header still renders, and the body
                // later prints the no-privilege warning in place of the step form and resets the
                // flag.
                austinContext.setValid(false);
            }

            austinContext.getGUIContext().setCurrentSubMenu(subMenu);
            // Captured here for the activity log below, which records this company when isAustin()
            // is true.
            int accessCompanyId = austinContext.getCompanyId();

            _writeText(response, out, "\n\n", _wl_block45Bytes);
            _writeText(response, out, "\n", _wl_block46Bytes);
            _writeText(response, out, "\n", _wl_block47Bytes);
            _writeText(response, out, "<!-- \n-- Sample Vendor Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Sample Vendor Inc. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Sample Vendor Inc.\n-->\n", _wl_block48Bytes);
            _writeText(response, out, "\n", _wl_block49Bytes);
            _writeText(response, out, "\n", _wl_block50Bytes);
            _writeText(response, out, "\n", _wl_block51Bytes);
            _writeText(response, out, "\n", _wl_block52Bytes);
            _writeText(response, out, "\n", _wl_block53Bytes);
            _writeText(response, out, "\n", _wl_block54Bytes);
            _writeText(response, out, "\n", _wl_block55Bytes);
            _writeText(response, out, "\n", _wl_block56Bytes);
            _writeText(response, out, "\n", _wl_block57Bytes);
            _writeText(response, out, "\n", _wl_block58Bytes);
            _writeText(response, out, "\n", _wl_block59Bytes);
            _writeText(response, out, "\n", _wl_block60Bytes);
            _writeText(response, out, "\n", _wl_block61Bytes);
            _writeText(response, out, "\n", _wl_block62Bytes);
            _writeText(response, out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n", _wl_block63Bytes);
            _writeText(response, out, "\n", _wl_block64Bytes);
            _writeText(response, out, "\n", _wl_block65Bytes);

            String browserInfo = "";
            // When GB18030 support is switched on in the configuration, the popup cell gets a
            // font-family style. Otherwise browserInfo stays empty and the td tag gets no extra
            // attribute.
            if (Configuration.getValue("GB18030_enabled", "off").equals("on"))
                browserInfo = "style=\"font-family:\u5b8b\u4f53-18030\"";

            _writeText(response, out, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ", _wl_block66Bytes);
            out.print(String.valueOf(browserInfo));
            _writeText(response, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n", _wl_block67Bytes);

            // note the start time
            AustinTimer timer = new AustinTimer();

            // set the locale
            String ls = fuzaoRequest.getParameter("locale");
            // A locale parameter of the form language_country_variant replaces the context locale,
            // and missing parts stay empty. Example: fr_CA gives new Locale("fr", "CA", ""). The
            // literal string null is ignored, like an empty value.
            if (null != ls && !ls.equals("") && !ls.equals("null") )
            {
                String lc = "";
                String ll = "";
                String lv = "";
                StringTokenizer tokens = new StringTokenizer(ls,"_");

                if (tokens.hasMoreTokens())
                {
                    lc = tokens.nextToken();
                    if (tokens.hasMoreTokens())
                    {
                        ll = tokens.nextToken();
                        if (tokens.hasMoreTokens()) lv = tokens.nextToken();
                    }
                }

                Locale lo = new Locale(lc,ll,lv);
                austinContext.getLocaleContext().setLocale(lo);
            }

            // log the user activity
            if ( (1&austinContext.getSecurityContext().getLogFlag()) == 1)
            {
                // Only bit 0 of the log flag turns activity logging on. A flag of 3 gives 3 & 1 =
                // 1 and logs, while a flag of 2 gives 0 and skips. When isAustin() is true, the
                // company captured earlier from getCompanyId() is logged; otherwise the user's own
                // company is.
                int l_user_id = austinContext.getSecurityContext().getUserId();
                int l_company_id = austinContext.isAustin() ? accessCompanyId : austinContext.getSecurityContext().getCompanyId();

                // Inserts one row per page view, with subMenu as the page and the current time.
                GenSecLogUseractivityTable.insert(austinContext, new GenSecLogUseractivity(l_user_id, l_company_id, subMenu, new Date()));
            }

            austinContext.getLocalContext().setPage(subMenu);

            // measure header time
            austinContext.getPerfLog().begin("Page::Header::" + austinContext.getPageURL(subMenu));

            // A display_look parameter rebuilds the look before it is used for the style sheet and
            // the paragraphs below.
            if (null != fuzaoRequest.getParameter("display_look")) austinContext.getGUIContext().buildLook(fuzaoRequest.getParameter("display_look"));

            // The header section's own html start tag, again with dir=RTL for bidi locales.
            _writeText(response, out, "\n\n<html ", _wl_block68Bytes);
            if (LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale())) {
                _writeText(response, out, " dir=\"RTL\" ", _wl_block69Bytes);
            }
            _writeText(response, out, ">\n<head>\n<title>", _wl_block70Bytes);
            // Printed as returned, between the title tags.
            out.print(String.valueOf(Tools.displayTitle(austinContext, subMenu)));
            _writeText(response, out, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", _wl_block71Bytes);
            out.print(String.valueOf(Const.CHARSET_VALUE));
            _writeText(response, out, "\">\n\n", _wl_block72Bytes);
            // Head font markup from UtilBean goes between the meta tag and the tools.js script.
            out.print(String.valueOf(UtilBean.getHeadFont()));
            _writeText(response, out, "\n<script src=\"/js/tools.js\"></script>\n\n", _wl_block73Bytes);
            _writeText(response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n", _wl_block74Bytes);
            _writeText(response, out, "\n\n", _wl_block75Bytes);
            // Prints the style sheet of the current look, followed by the application font markup.
            out.print(String.valueOf(austinContext.getGUIContext().getLook().getStyleSheet()));
            _writeText(response, out, "\n\n", _wl_block76Bytes);
            out.print(String.valueOf(UtilBean.getAppFont(austinContext)));
            _writeText(response, out, "\n\n", _wl_block77Bytes);

            // warn the user one sixth of the session lifetime before it expires
            int maxInactiveInterval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
            // Worked example: with max_inactive_interval unset, the default of 1800 seconds
            // applies and warningInterval is 300. The printed threshold (1800 - 300) * 1000 is
            // then 1,500,000 ms, and the message gets 300 / 60 = 5 minutes. Because of integer
            // division, an interval below 360 seconds reports 0 minutes.
            int warningInterval = maxInactiveInterval / 6;
            _writeText(response, out, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", _wl_block78Bytes);
            // The same threshold is printed into every numeric gap of the timeout script, so a
            // change to the formula has to be repeated at each of these prints.
            out.print(String.valueOf((maxInactiveInterval - warningInterval) * 1000));
            _writeText(response, out, ")\n        {\n            if (window.confirm(\"", _wl_block79Bytes);
            // The timeout message receives the warning time in whole minutes, passed as a string
            // argument.
            out.print(String.valueOf(austinContext.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{ (warningInterval / 60) + "" })));
            _writeText(response, out, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ", _wl_block80Bytes);
            out.print(String.valueOf((maxInactiveInterval - warningInterval) * 1000));
            _writeText(response, out, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ", _wl_block81Bytes);
            out.print(String.valueOf((maxInactiveInterval - warningInterval) * 1000));
            _writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", _wl_block82Bytes);
            out.print(String.valueOf((maxInactiveInterval - warningInterval) * 1000));
            _writeText(response, out, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"", _wl_block83Bytes);
            out.print(String.valueOf(austinContext.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{ (warningInterval / 60) + "" })));
            _writeText(response, out, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", _wl_block84Bytes);
            out.print(String.valueOf((maxInactiveInterval - warningInterval) * 1000));
            _writeText(response, out, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ", _wl_block85Bytes);
            out.print(String.valueOf((maxInactiveInterval - warningInterval) * 1000));
            _writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ", _wl_block86Bytes);
            out.print(String.valueOf((maxInactiveInterval - warningInterval) * 1000));
            _writeText(response, out, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ", _wl_block87Bytes);
            out.print(String.valueOf((maxInactiveInterval - warningInterval) * 1000));
            _writeText(response, out, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n", _wl_block88Bytes);
            // Toolbar position markup from UtilBean goes between coolbuttons.js and dockbar.js.
            out.print(String.valueOf(UtilBean.getToolbarPos(austinContext)));
            _writeText(response, out, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n", _wl_block89Bytes);

            // build the path of the active page from the menu hierarchy
            StringBuffer pathBuffer = new StringBuffer();
            StringBuffer crumbs = new StringBuffer();
            // The menu entry of this page supplies the colour scheme, whose separator image joins
            // the crumbs. It also supplies the starting crumb, which is bold text without a link.
            TopMenu2 menu = austinContext.getMenu(subMenu);
            IColorScheme colorScheme = austinContext.getGUIContext().getColorScheme(menu.getColorSchemeName());
            pathBuffer.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
            crumbs.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
            crumbs.append("<b><font color='#111111'>");
            crumbs.append(menu.getMainPageName(austinContext));
            crumbs.append("</font></b></td>");
            // Each pass moves one menu level up and puts that parent's linked crumb and a
            // separator in front of what was built so far, so the result reads from the root down.
            // Example: for page C under B under A, the crumbs go C, then B sep C, then A sep B sep
            // C. The topmost menu shows getName(), and the levels below it show getMainPageName().
            while (menu.getParentMenu() != null)
            {
                menu = menu.getParentMenu();
                String menuName = null == menu.getParentMenu() ? menu.getName() : menu.getMainPageName(austinContext);
                StringBuffer previousCrumbs = crumbs;
                crumbs = new StringBuffer();
                crumbs.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
                crumbs.append(austinContext.getPageURL(menu.getMainPageId()));
                crumbs.append("'><b><font color='#111111'>");
                crumbs.append(menuName);
                crumbs.append("</font></b></a></td>");
                crumbs.append(new StringBuffer().append("<td valign='middle'>").append(colorScheme.getSeparatorImgTag(austinContext)).append("</td>").toString());
                crumbs.append(previousCrumbs);
            }
            // The crumb markup quotes its attributes with single quotes, because the finished
            // table is printed inside a double-quoted JavaScript string.
            pathBuffer.append(crumbs);
            pathBuffer.append("</tr></table>");

            _writeText(response, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n", _wl_block90Bytes);
            // The bookmark script is written only for pages flagged as addable or bookmarkable.
            if (austinContext.getPageAddFlag(subMenu) || austinContext.getPageBookmarkableFlag(subMenu))
            {
                String bookmarkLink = new StringBuffer().append("<a class=popupMenu target=rightframe href=\"")
                        .append(austinContext.getPageURL(subMenu)).append("\">")
                        .append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">")
                        .append(austinContext.getPageTitle(subMenu)).append("</td></a>").toString();
                _writeText(response, out, "\n   page_bookmark_mylinks_submenu_id = '", _wl_block91Bytes);
                out.print(String.valueOf(austinContext.getPageId(subMenu)));
                _writeText(response, out, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('", _wl_block92Bytes);
                out.print(String.valueOf(subMenu));
                _writeText(response, out, "', '", _wl_block93Bytes);
                // The link markup contains double quotes and is printed into a single-quoted
                // JavaScript argument, hence escapeForJS.
                out.print(String.valueOf(StringUtils.escapeForJS(bookmarkLink)));
                _writeText(response, out, "');\n           }\n        }\n    }\n", _wl_block94Bytes);
            }
            _writeText(response, out, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", _wl_block95Bytes);
            // No escaping is applied here, so the markup built above must keep avoiding double
            // quotes and line breaks.
            out.print(String.valueOf(pathBuffer.toString()));
            _writeText(response, out, "\";\n    }\n}\n\n</script>\n\n", _wl_block96Bytes);
            // These two hidden inputs are written outside any form and carry the numeric and the
            // string page id.
            out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
            out.println("<input type=hidden name=pageStr value='" + austinContext.getPageId(subMenu) + "'>");

            // stop measuring header time
            austinContext.getPerfLog().end("Page::Header::" + austinContext.getPageURL(subMenu));

            // start measuring body time
            austinContext.getPerfLog().begin("Page::Body::" + austinContext.getPageURL(subMenu));

            // An invalid context, set by the privilege check, replaces the whole step form with a
            // warning paragraph.
            if ( !austinContext.isValid() )
            {
                out.println(austinContext.getGUIContext().getLook().startParagraph(subMenu, austinContext.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
                out.println(austinContext.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
                out.println(austinContext.getGUIContext().getLook().endParagraph());

                // reset invalid flag for further processing
                austinContext.setValid(true);
            }
            else
            {
                _writeText(response, out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"", _wl_block97Bytes);
                // Both messages pass through escapeForJS, because they land in double-quoted
                // JavaScript strings.
                out.print(String.valueOf(StringUtils.escapeForJS(austinContext.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
                _writeText(response, out, "\";\n  this.ITEM_MODIFIED_JS = \"", _wl_block98Bytes);
                out.print(String.valueOf(StringUtils.escapeForJS(austinContext.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
                _writeText(response, out, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ", _wl_block99Bytes);
                out.print(String.valueOf(LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale()) ? "true" : "false"));
                _writeText(response, out, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ", _wl_block100Bytes);
                out.print(String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false"));
                _writeText(response, out, ";\n\n</script>\n", _wl_block101Bytes);
                _writeText(response, out, "\n\n\n<script type=\"text/javascript\" src='/js/util/Runtime.js'></script>\n<script type=\"text/javascript\" src='/js/modules/utils.js'></script>\n<script type=\"text/javascript\" src='/js/uicomponents/base.jsp'></script>\n<script src=\"/js/light_ui.js\"></script>\n<script src=\"/js/light_ui_location.js\"></script>\n<script src=\"/js/uicomponents/editors.js\"></script>\n<script>Editor.writeFrames();</script>\n", _wl_block102Bytes);
                _writeText(response, out, "\n\n\n", _wl_block103Bytes);

                // context is only another name for austinContext, and the step code uses both
                // names for the same object.
                AustinContext context = austinContext;

                // Absent numeric parameters become -1 and absent text parameters become empty.
                // doit defaults to the string -1, which matches no action, so the page then only
                // renders.
                String doit = StringUtils.checkString(fuzaoRequest.getParameter("doit"), "-1");
                int wfl_id = StringUtils.checkInt(fuzaoRequest.getParameter("wfl_id"),-1);
                String wfl_name = StringUtils.checkString(fuzaoRequest.getParameter("wfl_name"),"");
                int wfl_step_id = StringUtils.checkInt(fuzaoRequest.getParameter("wfl_step_id"),-1);
                String wfl_step_name = StringUtils.checkString(fuzaoRequest.getParameter("wfl_step_name"),"");
                String old_step_name = StringUtils.checkString(fuzaoRequest.getParameter("old_step_name"),"");
                String wfl_step_desc = StringUtils.checkString(fuzaoRequest.getParameter("wfl_step_desc"),"");
                String wfl_step_type = StringUtils.checkString(fuzaoRequest.getParameter("wfl_step_type"),"");
                String disabledType = StringUtils.checkString(fuzaoRequest.getParameter("disabledType"),"");

                // With no submitted type, adding a step falls back to the general type, while any
                // other action takes disabledType. disabledType is the hidden copy written because
                // a browser does not submit a disabled select.
                if(wfl_step_type.equals(""))
                {
                    if(doit.equals("add_wfl_step"))
                    {
                        wfl_step_type = StringUtils.checkString(fuzaoRequest.getParameter("wfl_step_type"),WorkflowStepTypeEnum.GENERAL_ENUM.db);
                    }
                    else
                    {
                        wfl_step_type = disabledType;
                    }
                }

                String cur_exit_vals_ids = StringUtils.checkString(fuzaoRequest.getParameter("cur_exit_vals_ids"),"");
                String cur_exit_vals_names = StringUtils.checkString(fuzaoRequest.getParameter("cur_exit_vals_names"),"");

                String cur_performers_ids = StringUtils.checkString(fuzaoRequest.getParameter("cur_performers_ids"),"");
                String cur_performers_names = StringUtils.checkString(fuzaoRequest.getParameter("cur_performers_names"),"");
                String cur_attr_groups_ids = StringUtils.checkString(fuzaoRequest.getParameter("cur_attr_groups_ids"),"");
                String cur_attr_groups_names = StringUtils.checkString(fuzaoRequest.getParameter("cur_attr_groups_names"),"");
                String entry_notifs = StringUtils.checkString(fuzaoRequest.getParameter("wfl_step_entry"), "");
                String deadline_notifs = StringUtils.checkString(fuzaoRequest.getParameter("wfl_step_deadline"), "");
                String dead_type = StringUtils.checkString(fuzaoRequest.getParameter("wfl_step_deadline_type"),"");
                String deadline_choice = StringUtils.checkString(fuzaoRequest.getParameter("deadline_choice"),"");
                // The date is read under wfl_step_date, which is the name of the date control
                // created further down.
                String deadline_date = StringUtils.checkString(fuzaoRequest.getParameter("wfl_step_date"),"");
                String deadline_duration = StringUtils.checkString(fuzaoRequest.getParameter("wfl_step_duration"),"");

                String col_area_add_items_flag = StringUtils.checkString(fuzaoRequest.getParameter("col_area_add_items_flag"),"");
                String col_area_recategorize_flag = StringUtils.checkString(fuzaoRequest.getParameter("col_area_recategorize_flag"),"");
                String col_area_reserve_entries_flag = StringUtils.checkString(fuzaoRequest.getParameter("col_area_reserve_entries_flag"),"");
                Form form = new Form(context, "wfl_step_edit");

                // A checkbox is submitted only when it is checked, so each flag is true only when
                // its fixed value came back. Edit and view overwrite these flags from the stored
                // step.
                boolean add_items_flag = col_area_add_items_flag.equals("cb_add_items");
                boolean recategorize_flag = col_area_recategorize_flag.equals("cb_recategorize");
                boolean reserve_entries_flag = col_area_reserve_entries_flag.equals("cb_reserve_entries");

                // viewid defaults to -1, which new_viewform on the client treats as no view yet.
                int view_id = StringUtils.checkInt(fuzaoRequest.getParameter("viewid"),-1);
                ArrayList performers = new ArrayList();
                Set exit_values = new HashSet();
                ArrayList entry_node_ids = new ArrayList();
                ArrayList allocate_node_ids = new ArrayList();
                ArrayList reservation_node_ids = new ArrayList();
                ArrayList entry_notif_set = new ArrayList();
                ArrayList deadline_notif_set = new ArrayList();

                // Each capability map goes from step type to Boolean. Lists built with
                // Boolean.FALSE name the types that lack a capability and become the disable lists
                // of the client scripts; lists built with Boolean.TRUE name the types that have
                // it.
                Map stepCanHaveNodesTmp = AbstractStep.getStepCanHaveNodes();
                String[] stepCanHaveNodes = (String[])getArrayListForHashMap(stepCanHaveNodesTmp, Boolean.FALSE).toArray(new String[0]);
                Map stepCanAddEntriesTmp = AbstractStep.getStepCanAddEntries();
                String[] stepCanAddEntries = (String[])getArrayListForHashMap(stepCanAddEntriesTmp, Boolean.FALSE).toArray(new String[0]);
                Map stepCanRecategorizeTmp = AbstractStep.getStepCanRecategorize();
                String[] stepCanRecategorize = (String[])getArrayListForHashMap(stepCanRecategorizeTmp, Boolean.FALSE).toArray(new String[0]);
                Map stepCanReserveEntriesTmp = AbstractStep.getStepCanReserveEntries();
                String[] stepCanReserveEntries = (String[])getArrayListForHashMap(stepCanReserveEntriesTmp, Boolean.FALSE).toArray(new String[0]);
                // Types mapped to true must reserve entries, and the type-change script checks the
                // reserve box for exactly these types.
                String[] stepReserveEntriesRequired = (String[])getArrayListForHashMap(AbstractStep.getStepReserveEntriesRequired(), Boolean.TRUE).toArray(new String[0]);
                Map stepCanHavePerformersTmp = AbstractStep.getStepCanHavePerformers();
                // The same map gives two lists. Types mapped to false have their performer
                // controls disabled, and types mapped to true must have at least one performer
                // before submit.
                ArrayList perfsStepCanHavePerformers = getArrayListForHashMap(stepCanHavePerformersTmp, Boolean.FALSE);
                ArrayList perfsStepShouldHavePerformers = getArrayListForHashMap(stepCanHavePerformersTmp, Boolean.TRUE);
                String[] stepCanHavePerformers = (String[])perfsStepCanHavePerformers.toArray(new String[0]);
                Map stepCanAddNewExitValuesTmp = AbstractStep.getStepCanAddNewExitValues();
                // Built from true values, unlike its neighbours, so it is an allow list: the
                // client enables adding exit values only for these types.
                String[] stepCanAddNewExitValues = (String[])getArrayListForHashMap(stepCanAddNewExitValuesTmp, Boolean.TRUE).toArray(new String[0]);
                // Types that need at least one attribute group before the form may be submitted.
                ArrayList stepShouldHaveAtleastOneNode = getArrayListForHashMap(AbstractStep.getStepShouldHaveAtleastOneNode(), Boolean.TRUE);
                Map stepCanHaveDeadlines = AbstractStep.getStepCanHaveDeadline();
                String[] stepCanHaveDeadline = (String[])getArrayListForHashMap(stepCanHaveDeadlines, Boolean.FALSE).toArray(new String[0]);

                // Exit value names and ids arrive as two #-joined lists, as
                // setup_wfl_step_exit_values builds them, and are paired by position. The loop
                // ends with the shorter list, pairs with an empty name or id are dropped, and a
                // repeated name keeps its last id. Example: names #A#B with ids #a#b give {A=a,
                // B=b}.
                AustinTokenizer tokenizer2 = new AustinTokenizer(cur_exit_vals_names, '#');
                AustinTokenizer tokenizer1 = new AustinTokenizer(cur_exit_vals_ids, '#');
                String name;
                String id;
                HashMap hm = new HashMap();
                while(tokenizer2.hasMoreTokens() && tokenizer1.hasMoreTokens())
                {
                    name = tokenizer2.nextToken();
                    id = tokenizer1.nextToken();
                    if (name != null && !name.equals("") && id != null && !id.equals(""))
                        hm.put(name,id);
                }

                // Performers use * as the separator, matching setup_wfl_step_performers and
                // postPerfRes on the client.
                tokenizer2 = new AustinTokenizer(cur_performers_names, '*');
                tokenizer1 = new AustinTokenizer(cur_performers_ids, '*');
                HashMap hm3 = new HashMap();
                while(tokenizer2.hasMoreTokens() && tokenizer1.hasMoreTokens())
                {
                    name = tokenizer2.nextToken();
                    id = tokenizer1.nextToken();
                    if (name != null && !name.equals("") && id != null && !id.equals(""))
                        hm3.put(name,id);
                }

                tokenizer2 = new AustinTokenizer(cur_attr_groups_names, '#');
                tokenizer1 = new AustinTokenizer(cur_attr_groups_ids, '#');

                HashMap hm4 = new HashMap();

                // Each performer id is user_ or role_ followed by a number; substring(5) suits
                // both because both prefixes are five characters long. Example: id user_12 with
                // name clerk <User> builds user performer 12 named clerk.
                if(hm3 != null && hm3.size() > 0)
                {
                    Set ents = hm3.entrySet();
                    Iterator it = ents.iterator();
                    int perfId;
                    WorkflowPerformer perf = null;
                    WorkflowPerformerTypeEnum perfType = null;

                    while(it.hasNext())
                    {
                        Map.Entry entry = (Map.Entry)it.next();
                        name = (String)entry.getKey();
                        id = (String)entry.getValue();

                        perf = null;

                        if(id.indexOf("user_") == 0)
                        {
                            perfId = Checks.checkUserId(id.substring(5,id.length()));
                            perfType = WorkflowPerformerTypeEnum.USER_ENUM;
                            name = name.indexOf(" <User>") > 0 ? name.substring(0, name.indexOf(" <User>")) : name;
                            perf = new WorkflowPerformer(context, perfId, name, perfType);
                        }
                        else if(id.indexOf("role_") == 0)
                        {
                            perfId = Checks.checkRoleId(id.substring(5,id.length()));
                            perfType = WorkflowPerformerTypeEnum.ROLE_ENUM;
                            name = name.indexOf(" <Role>") > 0 ? name.substring(0, name.indexOf(" <Role>")) : name;
                            perf = new WorkflowPerformer(context, perfId, name, perfType);
                        }

                        performers.add(perf);
                    }
                }

                // Only the ids, not the names, go into exit_values for the step that is saved.
                if (hm != null && hm.size() > 0)
                {
                    Set ents = hm.entrySet();
                    Iterator it = ents.iterator();
                    String exitVal;
                    while(it.hasNext())
                    {
                        Map.Entry entry = (Map.Entry)it.next();
                        exitVal = (String)entry.getValue();
                        exit_values.add(exitVal);
                    }
                }

                AustinTokenizer entryNotifs = new AustinTokenizer(entry_notifs, ',');

                while (entryNotifs.hasMoreTokens())
                {
                    name = entryNotifs.nextToken();
                    if(name != null && !name.equals(""))
                        entry_notif_set.add(name);
                }

                AustinTokenizer deadlineNotifs = new AustinTokenizer(deadline_notifs, ',');

                while (deadlineNotifs.hasMoreTokens())
                {
                    name = deadlineNotifs.nextToken();
                    if(name != null && !name.equals(""))
                        deadline_notif_set.add(name);
                }

                // Only date_checked and duration_checked choose a kind of deadline; any other
                // value, empty included, means no deadline. Edit and view may still set onDate or
                // onDuration from the stored deadline.
                boolean onDate = deadline_choice.equals("date_checked");
                boolean onDuration = deadline_choice.equals("duration_checked");
                boolean onNoDeadline = deadline_choice.equals("none_checked");

                if(!onDate && !onDuration)
                    onNoDeadline = true;

                IWorkflow wfl = null;

                // The workflow being edited lives in the session. It is loaded by id for edit or
                // view when missing or another, and every other action relies on the session copy.
                wfl = (IWorkflow)context.getSessionContext().getFromSession("workflow");

                // For edit or view, the session copy is replaced when it is missing or holds a
                // different workflow id. Every other action uses the session copy as it is, so
                // that copy must already exist.
                if((wfl == null || wfl.getId() != wfl_id) && (doit.equals("edit_wfl_step") || doit.equals("view_wfl_step")))
                {
                    wfl = context.getWorkflowMgr().getWorkflowById(wfl_id);
                    context.getSessionContext().saveIntoSession("workflow", wfl);
                }

                // The container type is printed into the add_attr_groups script as container_type.
                String catalogType = wfl.getContainerType();

                WorkflowDeadline dl = null;

                // prepare script
                ScriptBean script = SessionBeanBasket.getScriptBean(context, 21);
                String scriptPath = null;

                if(doit.equals("edit_wfl_step") || doit.equals("view_wfl_step"))
                {
                    // If the name from the request matches no step, the step kept in the session
                    // under wflStep is used, and its name replaces wfl_step_name.
                    IWorkflowStep s = wfl.getStep(wfl_step_name);

                    if(s == null)
                    {
                        s = (IWorkflowStep) context.getSessionContext().getFromSession("wflStep");
                        wfl_step_name = s.getName();
                    }

                    // Edit and view take the stored step's fields in place of whatever the request
                    // sent.
                    wfl_step_desc = s.getDesc();
                    wfl_step_type = s.getStepType().db;
                    add_items_flag = s.getAddEntriesFlag();
                    recategorize_flag = s.getRecategorizeFlag();
                    reserve_entries_flag = s.getReserveEntriesFlag();
                    view_id = s.getViewId();

                    Set exitVals = s.getExitValues();
                    ArrayList perfArray = null;
                    Iterator exitValIt = exitVals.iterator();
                    String exitVal;
                    while(exitValIt.hasNext())
                    {
                        exitVal = (String) exitValIt.next();
                        // Stored exit values map to themselves, so the list shows each value as
                        // both the option text and the option value.
                        hm.put(exitVal, exitVal);
                    }

                    perfArray = s.getPerformers();

                    String perfName = "";
                    if(perfArray != null)
                    {
                        StringBuffer sb = null;

                        // Builds the bracketed user and role labels from the localized bracket and
                        // label messages.
                        String leftSquare = new StringBuffer().append(context.getMessage(ResourceList.WIDGETS_INFO_LEFT_SQUARE_BRACKET).toString()).toString();
                        String rightSquare = new StringBuffer().append(context.getMessage(ResourceList.WIDGETS_INFO_RIGHT_SQUARE_BRACKET).toString()).toString();
                        String userLabel = new StringBuffer().append(context.getMessage(ResourceList.WORKFLOW_INFO_USER_TYPE).toString()).toString();
                        String userString = new StringBuffer().append(leftSquare).append(userLabel).append(rightSquare).toString();
                        String roleLabel = new StringBuffer().append(context.getMessage(ResourceList.GENERAL_INFO_ROLE).toString()).toString();
                        String roleString = new StringBuffer().append(leftSquare).append(roleLabel).append(rightSquare).toString();
                        Iterator perfIt = perfArray.iterator();
                        WorkflowPerformer workflowPerf = null;
                        GenSecScuUser userDB = null;

                        while(perfIt.hasNext())
                        {
                            // id of the performer and its display name
                            sb = new StringBuffer("");
                            StringBuffer perfSb = new StringBuffer("");
                            workflowPerf = (WorkflowPerformer) perfIt.next();
                            perfName = workflowPerf.getName();

                            if(perfName != null && !perfName.equals(""))
                            {
                                perfSb.append(perfName);

                                if(workflowPerf.getType().db == WorkflowPerformerTypeEnum.USER_ENUM.db)
                                {
                                    sb.append("user_");
                                    // A user name that does not already carry [User] gets the
                                    // first and last name and the user label appended. Example:
                                    // user name clerk with first name First and last name Last
                                    // shows as clerk (First, Last) followed by the bracketed user
                                    // label.
                                    if(perfSb.toString().indexOf("[User]") == -1)
                                    {
                                        userDB = workflowPerf.getUserDBPerformer();
                                        perfSb.append(new StringBuffer().append(" (").append(userDB.getFirstName()).append(", ").append(userDB.getLastName()).append(")").toString());
                                        perfSb.append(new StringBuffer().append(" ").append(userString).toString());
                                    }
                                }
                                else if(workflowPerf.getType().db == WorkflowPerformerTypeEnum.ROLE_ENUM.db)
                                {
                                    sb.append("role_");
                                    if(perfSb.toString().indexOf("[Role]") == -1)
                                        perfSb.append(new StringBuffer().append(" ").append(roleString).toString());
                                }

                                // The value becomes the prefixed id, for example user_12 or
                                // role_7, which is the form the request loop above parses back.
                                sb.append(workflowPerf.getId());
                                hm3.put(perfSb.toString(), sb.toString());
                            }
                        }
                    }

                    HashMap nodeNameMapToEntry  =  new HashMap();
                    HashMap nodeNameMapToAlloc  =  new HashMap();
                    HashMap nodeNameMapToReserv =  new HashMap();
                    // the names/ids of the attr_groups on the step views are placed in the three HashMaps
                    s.getHashMapsOfAttrGroupsFromStepViews(nodeNameMapToEntry, nodeNameMapToAlloc, nodeNameMapToReserv);
                    // All three view maps go into one attribute group map; a name found in more
                    // than one map keeps the id from the map put last.
                    hm4.putAll(nodeNameMapToEntry);
                    hm4.putAll(nodeNameMapToAlloc);
                    hm4.putAll(nodeNameMapToReserv);

                    dl = s.getDeadline();
                    if(dl != null)
                    {
                        if(dl.getDate() != null)
                        {
                            // The stored date is formatted with style 1, the same style that the
                            // date control and parseDate below use.
                            deadline_date = DateInputCtrl.formatDate(austinContext, 1, dl.getDate()).toString();
                            onDate = true;
                        }
                        // A positive duration is shown in days when the millisecond value divides
                        // evenly by 86400, and in hours otherwise. Examples: 172,800,000 ms
                        // divides evenly and shows as 2.0 days, while 5,400,000 ms leaves a
                        // remainder of 43,200 and shows as 1.5 hours.
                        if(dl.getDuration() != -1L && dl.getDuration() > 0L)
                        {
                            long time = dl.getDuration();
                            Double d = new Double(time);
                            Double durs;

                            if(time % 86400L == 0L)
                            {
                                durs = new Double(d.doubleValue()/(24*60*60*1000));
                                dead_type = "days";
                            }
                            else
                            {
                                durs = new Double(d.doubleValue()/(60*60*1000));
                                dead_type = "hours";
                            }

                            // append(double) always writes a decimal point, so a duration of 2
                            // days appears as 2.0.
                            deadline_duration = new StringBuffer().append(durs.doubleValue()).append("").toString();
                            onDuration = true;
                        }
                    }
                    entry_notifs = StringUtils.checkString(s.getEntryNotifications(), entry_notifs);
                    deadline_notifs = StringUtils.checkString(s.getDeadlineNotifications(), deadline_notifs);
                }

                // Looked up for every action. A new step that is not yet in the workflow keeps the
                // typed name as its display name and skips the script lookup.
                IWorkflowStep wflStep = wfl.getStep(wfl_step_name);
                String wfl_step_display_name = wfl_step_name;

                if (wflStep != null)
                {
                    wfl_step_display_name = wflStep.getDisplayName();
                    // A script name is the workflow name, a slash and the step name; for example,
                    // workflow Approve and step Review give Approve/Review.
                    script.setName(new StringBuffer().append(wfl_name).append("/").append(wfl_step_name).toString());
                    script.getName();
                    if (! StringUtils.isEmpty(script.getContent()))
                    {
                        scriptPath = StringUtils.checkString(script.getPath(), "");
                    }
                    // Loading after setName makes the bean hold this step's script, and the later
                    // script-path check reads the content loaded here.
                    script.fromDb(context);
                }

                boolean notAllowEdit = false;

                // Nested workflow, failure, initial and success steps have their name and
                // description locked.
                if(wfl_step_type.equals(WorkflowStepTypeEnum.NESTED_WORKFLOW_ENUM.db) || wfl_step_type.equals(WorkflowStepTypeEnum.FAILURE_ENUM.db)
                    || wfl_step_type.equals(WorkflowStepTypeEnum.INITIAL_ENUM.db) || wfl_step_type.equals(WorkflowStepTypeEnum.SUCCESS_ENUM.db))
                {
                    notAllowEdit = true;
                }

                boolean isFixitStep = false;

                // A fixit step also keeps its name locked, and it cannot have attribute groups.
                if(wfl_step_type.equals(WorkflowStepTypeEnum.FIXIT_ENUM.db))
                {
                    isFixitStep = true;
                }

                // Each flag is true only when the type is in the capability map with value false;
                // a type the map does not list stays enabled.
                boolean disabledAddExitVals = checkConditionForStepTypeInMap(stepCanAddNewExitValuesTmp, wfl_step_type, false);
                boolean disabledAttrGroups = checkConditionForStepTypeInMap(stepCanHaveNodesTmp, wfl_step_type, false) || isFixitStep;
                boolean disabledAddEntries = checkConditionForStepTypeInMap(stepCanAddEntriesTmp, wfl_step_type, false);
                boolean disabledRecategorize = checkConditionForStepTypeInMap(stepCanRecategorizeTmp, wfl_step_type, false);
                boolean disabledReserveEntries = checkConditionForStepTypeInMap(stepCanReserveEntriesTmp, wfl_step_type, false);
                boolean disabledPerformers = checkConditionForStepTypeInMap(stepCanHavePerformersTmp, wfl_step_type, false);
                boolean disabledDeadline = checkConditionForStepTypeInMap(stepCanHaveDeadlines, wfl_step_type, false);

                boolean valid_input = true;

                // A date deadline is built only when the date choice comes with text, parsed with
                // style 1. Otherwise a chosen duration is built below, and with neither one the
                // empty deadline further down is used.
                if(onDate && deadline_date != null && !deadline_date.equals(""))
                {
                    dl = new WorkflowDeadline(WorkflowDeadlineTypeEnum.DATE_ENUM);
                    dl.setDate(DateInputCtrl.parseDate(austinContext, 1, deadline_date));
                }
                else if(onDuration)
                {
                    dl = new WorkflowDeadline(WorkflowDeadlineTypeEnum.DURATION_ENUM);
                    double d = 0;
                    // Every refusal below prints this invalid-input message and clears
                    // valid_input, but the deadline object is still built and used.
                    String s = austinContext.getMessage(ResourceList.WORKFLOW_INFO_INVALIDINPUT);
                    // On save the text must be non-empty and parse as a number in the user's
                    // locale, and it must not be below zero. Only a zero-length string counts as
                    // empty here; text made of spaces goes on to the parser.
                    if(doit.equals("save_wfl_step"))
                    {
                        if("".equals(deadline_duration.trim()) && deadline_duration.length() <= 0)
                        {
                            out.println(UtilBean.showError(austinContext, s));
                            valid_input = false;
                        }
                        else
                        {
                            try
                            {
                                d = NumberGlobalizationHelper.parseLocalizedNumberString(deadline_duration, austinContext.getLocaleContext().getLocale()).doubleValue();
                                if(d < 0)
                                {
                                    out.println(UtilBean.showError(austinContext, s));
                                    valid_input = false;
                                }
                            }
                            catch(TypeConversionException nfe)
                            {
                                out.println(UtilBean.showError(austinContext, s));
                                valid_input = false;
                            }
                        }
                    }
                    else
                    {
                        // For the other actions the text is parsed as a plain BigDecimal, the form
                        // the stored-deadline code above writes, and the localized form is put
                        // back into the input. For example, the 2.0 written above is reformatted
                        // for the user's locale.
                        try
                        {
                            if("".equals(deadline_duration.trim()) && deadline_duration.length() <= 0)
                            {
                                out.println(UtilBean.showError(austinContext, s));
                                valid_input = false;
                            }
                            else
                            {
                                BigDecimal result = new BigDecimal(deadline_duration);
                                d = result.doubleValue();
                                // put the generated number string into the html input tag
                                deadline_duration = NumberGlobalizationHelper.formatNumberToLocalizedString(result, austinContext.getLocaleContext().getLocale());
                            }
                        }
                        catch(Exception ex)
                        {
                            out.println(UtilBean.showError(austinContext, s));
                            valid_input = false;
                        }
                    }

                    // convert the double value into Long value
                    long duration = 0;
                    // Converts the value to milliseconds: 1.5 days gives 129,600,000 and 2 hours
                    // gives 7,200,000. An unknown unit leaves 0, and text that failed to parse
                    // leaves d at 0.
                    if (dead_type.equals("days"))
                    {
                        duration = new Double(d*24*60*60*1000).longValue();
                    }
                    else if (dead_type.equals("hours"))
                    {
                        duration = new Double(d*60*60*1000).longValue();
                    }

                    dl.setDuration(duration);
                }

                // Without a date or a duration, the step gets a plain WorkflowDeadline.
                if(dl == null)
                    dl = new WorkflowDeadline();

                String note = "";

                // prepare script
                script.setName(new StringBuffer().append(wfl_name).append("/").append(wfl_step_name).toString());
                // The name is set again here because a step that is not yet in the workflow never
                // reached the earlier setName.
                String scriptName = script.getName();
                if (! StringUtils.isEmpty(script.getContent()))
                {
                    scriptPath = StringUtils.checkString(script.getPath(), "");
                }

                // Adding a script stores the workflow's default script under the name set above
                // and prepares the note. The step itself is then saved by the next block, which
                // also runs for add_script.
                if ("add_script".equals(doit))
                {
                    try
                    {
                        script.setContent(wfl.getDefaultScriptForStep());
                        script.toDB(context);
                        note = new StringBuffer().append(context.getMessage(ResourceList.WORKFLOW_INFO_SCRIPT_ADDED_TO_STEP)).append(context.getMessage(ResourceList.WORKFLOW_INFO_COMMIT_CHANGES_EDIT_SCREEN_SAVE_WORKFLOW)).toString();
                    }
                    catch(Exception e) {}
                }

                // Finds the step by old_step_name, the name the form was rendered with, and then
                // checks the new name. A different name that already exists is a duplicate;
                // otherwise an existing old step is edited and a missing one is added. Examples:
                // renaming Review to Check edits Review; if Check already exists, the rename is a
                // duplicate; with no old step and no Check, a new step is added.
                if("save_wfl_step".equals(doit) || "add_script".equals(doit))
                {
                    boolean duplicate_name = false;
                    String oldWflStepName = "";
                    IWorkflowStep s = null;

                    try
                    {
                        boolean foundInEdit = false;
                        boolean foundInNew = false;

                        try
                        {
                            s = wfl.getStep(old_step_name);
                            if (s != null)
                            {
                                foundInEdit = true;
                                foundInNew = false;
                                oldWflStepName = s.getName();
                            }

                            if(wfl.getStep(wfl_step_name) != null)
                            {
                                if (!oldWflStepName.equals(wfl_step_name))
                                {
                                    duplicate_name = true;
                                    foundInEdit = false;
                                    foundInNew = false;
                                }
                            }
                            else
                            {
                                if (s == null)
                                {
                                    foundInNew = true;
                                }
                                else
                                {
                                    foundInEdit = true;
                                }
                            }
                        }
                        catch(Exception e)
                        {
                            e.printStackTrace();
                        }

                        if(foundInEdit)
                        {
                            IWorkflowStep newStep = null;

                            // The view id comes from the catalog view bean in the session,
                            // replacing the value from the request or from the stored step.
                            view_id = SessionBeanBasket.getCtgViewBean(context).getCtgViewId();

                            HashMap nodeNameMapToEntry  =  new HashMap();
                            HashMap nodeNameMapToAlloc  =  new HashMap();
                            HashMap nodeNameMapToReserv =  new HashMap();
                            // the names/ids of the attr_groups on the step views are placed in the three HashMaps
                            s.getHashMapsOfAttrGroupsFromStepViews(nodeNameMapToEntry, nodeNameMapToAlloc, nodeNameMapToReserv);
                            hm4.putAll(nodeNameMapToEntry);
                            hm4.putAll(nodeNameMapToAlloc);
                            hm4.putAll(nodeNameMapToReserv);

                            // node values
                            s.getArrayListsOfAttrGroupsFromStepViews(entry_node_ids, allocate_node_ids, reservation_node_ids);

                            // The new step keeps the old step's type, matching the locked type
                            // select, and receives the old step's id. Its attribute group ids come
                            // from the old step's views, read just above; a newly added step
                            // instead gets the empty lists built earlier.
                            newStep = wfl.createStep(wfl_step_name, wfl_step_desc, s.getStepType(), performers, exit_values, dl,
                                entry_node_ids, allocate_node_ids, reservation_node_ids, scriptPath,
                                entry_notifs, deadline_notifs,
                                add_items_flag, recategorize_flag, reserve_entries_flag, view_id, s.getId());

                            // set the step deadline for the step.
                            newStep.setDeadline(dl);
                            // copy step views
                            newStep.setViews(s.getViews());
                            // copy availability
                            newStep.setLocationHierachyAvailabilities(s.getLocationHierarchyAvailabilities());

                            // copy the transitions from the old edit step to the new created steps
                            Set newExitValues = newStep.getExitValues();
                            // hm is refilled from the new step, so the exit value list rendered
                            // below shows what was saved.
                            hm.clear();
                            Iterator it3 = newExitValues.iterator();
                            while(it3.hasNext())
                            {
                                String exitVal = (String) it3.next();
                                hm.put(exitVal,exitVal);
                            }

                            // Each exit value of the new step is added to the old step before that
                            // value's next steps are read from it. Those next steps are then
                            // copied to the new step, so transitions survive the replace.
                            it3 = newExitValues.iterator();
                            while(it3.hasNext())
                            {
                                String exitVal = (String) it3.next();
                                s.addExitValue(exitVal);

                                ArrayList nextStepNames = s.getNextStepsForExitValue(exitVal);
                                newStep.setNextStepsForExitValue(exitVal, nextStepNames, true);
                            }

                            script.setName(new StringBuffer().append(wfl_name).append("/").append(wfl_step_name).toString());
                            scriptName = script.getName();
                            if (! StringUtils.isEmpty(script.getContent()))
                            {
                                scriptPath = StringUtils.checkString(script.getPath(), "");
                            }

                            // When there is script content and an old script path, a new path that
                            // differs renames the old script. An empty new path keeps the old
                            // script by taking its name from the old path after the script
                            // directory; for example, with directory /s/ and old path /s/A/R the
                            // name becomes A/R.
                            String oldScriptPath = s.getScriptPath();
                            if (!StringUtils.isEmpty(script.getContent()) && null != oldScriptPath && ! oldScriptPath.equals(""))
                            {
                                if (null != scriptPath && ! scriptPath.equals("") )
                                {
                                    if ( ! scriptPath.equals(oldScriptPath) )
                                    {
                                        s.renameScript(scriptPath);
                                    }
                                }
                                else
                                {
                                    // keep the old script of the step
                                    script.setName(oldScriptPath.substring(script.getDir().length(), oldScriptPath.length()));
                                    scriptName = script.getName();
                                    scriptPath = StringUtils.checkString(script.getPath(), "");
                                    script.fromDb(context);
                                }
                            }
                            // A nested workflow step carries its nested workflow over to the
                            // replacement.
                            if(s instanceof NestedWorkflowStep)
                            {
                                ((NestedWorkflowStep)newStep).setNestedWorkflow(((NestedWorkflowStep)s).getNestedWorkflowDb());
                            }

                            // Swaps the old step for the new one in the workflow object held in
                            // the session.
                            wfl.replaceStep(s,newStep);

                            // With an invalid duration the step is still replaced, but no success
                            // note is added; the error was already printed.
                            if("save_wfl_step".equals(doit) && valid_input == true)
                            {
                                note = new StringBuffer().append(context.getMessage(ResourceList.WORKFLOW_INFO_STEP_UPDATED_TO_WORKFLOW).toString()).append(context.getMessage(ResourceList.WORKFLOW_INFO_COMMIT_CHANGES_EDIT_SCREEN_SAVE_WORKFLOW).toString()).toString();
                            }
                        }
                        else if(foundInNew)
                        {
                            wfl.addStep(wfl_step_name, wfl_step_desc, WorkflowStepTypeEnum.getEnumFromDbName(wfl_step_type), performers, exit_values, dl,
                                entry_node_ids, allocate_node_ids, reservation_node_ids, scriptPath,
                                entry_notifs, deadline_notifs, add_items_flag, recategorize_flag, reserve_entries_flag, view_id);
                            if("save_wfl_step".equals(doit) && valid_input == true)
                            {
                                note = new StringBuffer().append(context.getMessage(ResourceList.WORKFLOW_INFO_STEP_ADDED_TO_WORKFLOW).toString()).append(context.getMessage(ResourceList.WORKFLOW_INFO_COMMIT_CHANGES_EDIT_SCREEN_SAVE_WORKFLOW).toString()).toString();
                            }
                        }
                        // Written back whenever nothing threw, including the duplicate-name case.
                        context.getSessionContext().saveIntoSession("workflow", wfl);
                    }
                    catch(Exception e)
                    {
                        // Any failure while building the step becomes a note holding the exception
                        // text.
                        note = new StringBuffer().append("Error creating Step. ").append(e).toString();
                        e.printStackTrace();
                    }
                    // A duplicate name shows only its error; otherwise any note is shown as a
                    // result.
                    if(duplicate_name)
                    {
                        out.println(UtilBean.showError(context, context.getJavaScriptMessage(ResourceList.WORKFLOW_INFO_SAME_NAME_STEP_EXISTS_CHANGE_RESUBMIT)));
                    }
                    else
                    {
                        if(!note.equals(""))
                        {
                            out.println(UtilBean.showResult(context, note));
                        }
                    }
                }

                // display step detail information
                boolean validScript = false;

                // A script counts as present only when it has both a path and content. That
                // decides whether the script row and the view and edit script functions appear.
                if(null != scriptPath && ! scriptPath.equals("") && ! StringUtils.isEmpty(script.getContent()))
                {
                    validScript = true;
                }

                boolean validStep = false;
                // The add-script button also needs both a step name and a workflow name.
                if(null != wfl_step_name && ! wfl_step_name.equals("") && wfl_name != null && !wfl_name.equals(""))
                {
                    validStep = true;
                }

                boolean is_view_mode = doit.equals("view_wfl_step");
                ButtonList buttons = new ButtonList();
                // The back link is the first button and is also written into the form as hidden
                // fields.
                BackLink backLink = new BackLink(fuzaoRequest);
                buttons.addButton(context, backLink);

                String title = context.getMessage(ResourceList.WORKFLOW_INFO_EDIT_WORKFLOW_STEP);
                if (is_view_mode)
                    title = context.getMessage(ResourceList.WORKFLOW_INFO_VIEW_WORKFLOW_STEP);
                // A two-column table with one label and one value cell per row, titled for view or
                // edit.
                TableBean t = new TableBean(fuzaoRequest, context, subMenu, title, 2, null, null, "");
                String[] fieldValues = new String[2];
                TextInputCtrl wflInputCtrl = new TextInputCtrl(context, "wfl_step_name", wfl_step_display_name, 40);
                //if the step is a system step, disable input name ctrl.
                if (notAllowEdit || isFixitStep)
                {
                    // A locked name input is disabled, and its hidden value carries the real name
                    // because browsers do not submit disabled inputs.
                    wflInputCtrl.setDisabled(true);
                    wflInputCtrl.setHiddenValue(wfl_step_name);
                }
                form.addCtrl(wflInputCtrl);
                String wfl_step_name_handle = wflInputCtrl.getJSHandle();

                fieldValues[0] = context.getMessage(ResourceList.WORKFLOW_INFO_HEADER_NAME);
                // View mode shows the escaped display name as plain text instead of an input.
                if(is_view_mode)
                    fieldValues[1] = escapeForHTMLAttribute(wfl_step_display_name);
                else
                    fieldValues[1] = wflInputCtrl.toString();
                t.addRow(fieldValues);

                TextInputCtrl descInputCtrl = new TextInputCtrl(context, "wfl_step_desc", wfl_step_desc, 100);
                form.addCtrl(descInputCtrl);
                descInputCtrl.setTextAreaAllowed(true);
                String descOpt = "";

                if (notAllowEdit)
                {
                    descOpt =  " disabled";
                }

                fieldValues[0] = context.getMessage(ResourceList.WORKFLOW_INFO_HEADER_DESCRIPTION);
                if(is_view_mode)
                    fieldValues[1] = escapeForHTMLAttribute(wfl_step_desc);
                else
                    fieldValues[1] = new StringBuffer().append("<textarea class=\"form\" name=wfl_step_desc rows=5 cols=85 maxlength=256").append(descOpt).append(">").append(StringUtils.escapeForHTML(wfl_step_desc)).append("</textarea>").toString();
                t.addRow(fieldValues);

                boolean isNestedWorkflow = false;
                boolean isSystemStep = false;

                String[] defaultStepTypes = Workflow.getDefaultStepTypeDBEnumValues();
                WorkflowStepTypeEnum[] types = WorkflowStepTypeEnum.getEnums();
                // Sizes the option arrays: normally all types minus the default system types minus
                // the nested workflow type, while a nested or system step gets one slot back for
                // its own type. Example: with 10 types of which 4 are default, a general step has
                // 5 slots and a success step 6. The loop below has to fill exactly that many
                // slots.
                int numEnum =  types.length - (defaultStepTypes.length + 1);

                if(wfl_step_type.equals(WorkflowStepTypeEnum.NESTED_WORKFLOW_ENUM.db))
                {
                    isNestedWorkflow = true;
                    numEnum = types.length - defaultStepTypes.length;
                }
                else if (Workflow.isDefaultStepTypeDBEnumValue(wfl_step_type))
                {
                    isSystemStep = true;
                    numEnum = types.length - defaultStepTypes.length;
                }

                String[] options = new String[numEnum];
                String[] ids = new String[numEnum];
                int cnt = 0;
                for (int i = 0; i < types.length; i++)
                {
                    WorkflowStepTypeEnum type = types[i];
                    boolean display = true;

                    // system and nested workflow types are only listed for a step that already has that type
                    if ( Workflow.isDefaultStepTypeEnum(type) || type == WorkflowStepTypeEnum.NESTED_WORKFLOW_ENUM)
                    {
                        if ( isSystemStep && type.db.equals(wfl_step_type) )
                        {
                            display = true;
                        }
                        else if ( isNestedWorkflow && type == WorkflowStepTypeEnum.NESTED_WORKFLOW_ENUM)
                        {
                            display = true;
                        }
                        else
                        {
                            display = false;
                        }
                    }

                    if(display)
                    {
                        options[cnt] = type.toString(austinContext);
                        ids[cnt++] = type.db;
                    }
                }
                // A sorted select of those types, with init selecting the current type.
                SelectInputCtrl stepNameDropDown = UtilBean.dropDownCtrl(context, "wfl_step_type", ids, options, "", "", false);
                form.addCtrl(stepNameDropDown);
                stepNameDropDown.setForm(form);
                stepNameDropDown.setSorted(true);
                stepNameDropDown.init(new String[] { wfl_step_type });
                stepNameDropDown.setWidth("200 px ");

                //for workflow step type
                if (notAllowEdit || !doit.equals("add_wfl_step"))
                {
                    // The type is locked unless a step is being added. disabledType keeps the
                    // value for the hidden field, since a disabled select is not submitted.
                    stepNameDropDown.setDisabled(true);
                    disabledType = wfl_step_type;
                }
                String stepNameDropDown_handle = stepNameDropDown.getJSHandle();

                String[] emptyAttrGroupIds = new String[2];
                String[] emptyAttrGroupNames = new String[2];
                // Registers every type's default exit values for client-side switching, then shows
                // the defaults of the current type. A type missing from the map gets null options.
                HashMap stepDefaultExitValues = (HashMap) AbstractStep.getStepDefaultExitValues();
                DynamicSelectInputCtrl exitValuesDropDown = new DynamicSelectInputCtrl(context, "wfl_step_exit_vals");
                form.addCtrl(exitValuesDropDown);
                exitValuesDropDown.setSorted(true);

                // Iterate through the step to exit value map and add the exit values to the drop down
                Set defaultStepTypeEntries = stepDefaultExitValues.entrySet();
                Iterator it = defaultStepTypeEntries.iterator();
                Map.Entry entry = null;
                String stepText = null;
                while (it.hasNext())
                {
                    entry = (Map.Entry) it.next();
                    stepText = (String) entry.getKey();
                    String[] exitValues = (String []) entry.getValue();
                    exitValuesDropDown.staticPopulate( stepText, exitValues, exitValues);
                }
                exitValuesDropDown.setOptions( (String []) stepDefaultExitValues.get(wfl_step_type),
                                               (String []) stepDefaultExitValues.get(wfl_step_type));

                String[] dbNames = WorkflowStepExitValueEnum.getDbNames();
                Map stepCanDeleteDefaultExitValuesTmp = AbstractStep.getStepCanDeleteDefaultExitValues();

                //prepare the selected option values and store it in the hidden tags.
                String selOptionNameToDisp = "";

                if (null != hm && hm.size() > 0)
                {
                    // Exit values that were submitted or stored replace the defaults, and the same
                    // names are joined with <br> for view mode. Example: {A=a, B=b} shows A<br>B,
                    // in the map's iteration order.
                    String [] names = (String []) hm.keySet().toArray(new String[0]);
                    String [] ids2 = (String []) hm.values().toArray(new String[0]);
                    exitValuesDropDown.setOptions(names, ids2);

                    Iterator j = hm.entrySet().iterator();

                    while (j.hasNext())
                    {
                        entry = (Map.Entry) j.next();
                        stepText = (String) entry.getKey();
                        String add = "";
                        if (j.hasNext())
                        {
                            add = "<br>";
                        }
                        selOptionNameToDisp = selOptionNameToDisp + escapeForHTMLAttribute(stepText) + add;
                    }
                }

                // A five-row list rather than a drop-down.
                exitValuesDropDown.setDropDown(false);
                exitValuesDropDown.setForm(form);
                exitValuesDropDown.setSize(5);
                exitValuesDropDown.setStyle(2);
                exitValuesDropDown.setWidth("300 px ");
                // The JavaScript handles of the controls are taken here and spliced into the
                // scripts below, so those scripts reach the same elements the form renders.
                String exitValuesDropDown_handle = exitValuesDropDown.getJSHandle();
                String staticPopulate_Handle = exitValuesDropDown.getStaticPopulateJsName();
                TextInputCtrl addExitInputCtrl = new TextInputCtrl(context, "wfl_step_add_exit", "", 40);
                form.addCtrl(addExitInputCtrl);
                String addExitInputCtrl_handle = addExitInputCtrl.getJSHandle();

                // Publishes the default exit value names to the client in three forms: a lookup
                // object, a display string and an array. Example: names A and B make
                // default_exit_vals_string evaluate to [A, B]; at runtime.
                StringBuffer sb = new StringBuffer("\n<script language=\"JavaScript\">\n");

                sb.append("    var default_exit_vals;\n    var can_delete_default_exit_vals = new Object();\n");
                sb.append("    var default_exit_vals_object = new Object();\n");
                sb.append("    var default_exit_vals_string = '[';\n");

                for(int i = 0; i < dbNames.length; i++)
                {
                    sb.append("    default_exit_vals_object[\"");
                    sb.append(new StringBuffer().append("").append(StringUtils.escapeForJS(dbNames[i])).append("").toString());
                    sb.append("\"]= ");
                    sb.append(new StringBuffer().append("'").append(StringUtils.escapeForJS(dbNames[i])).append("';\n").toString());
                    sb.append("    default_exit_vals_string += ");
                    sb.append(new StringBuffer().append("'").append(StringUtils.escapeForJS(dbNames[i])).append("';\n").toString());
                    if(i < dbNames.length -1)
                        sb.append("    default_exit_vals_string += ', ';\n");
                }
                sb.append("    default_exit_vals_string += '];';\n");

                sb.append("    default_exit_vals = [");
                for(int i = 0; i < dbNames.length; i++)
                {
                    sb.append(new StringBuffer().append("'").append(StringUtils.escapeForJS(dbNames[i])).append("'").toString());
                    if(i < dbNames.length - 1)
                        sb.append(",\n        ");
                }

                sb.append("];\n\n");

                // Records, for each step type, whether its default exit values may be deleted,
                // printed as a JavaScript boolean.
                Set exitAttrEntry = stepCanDeleteDefaultExitValuesTmp.entrySet();
                it = exitAttrEntry.iterator();
                while (it.hasNext())
                {
                    entry = (Map.Entry) it.next();
                    stepText = (String) entry.getKey();
                    Boolean canDelete = (Boolean) entry.getValue();
                    sb.append("    can_delete_default_exit_vals[\"");
                    sb.append(new StringBuffer().append("").append(StringUtils.escapeForJS(stepText)).append("").toString());
                    sb.append("\"]= ");
                    sb.append(new StringBuffer().append("").append(StringUtils.escapeForJS(canDelete.toString())).append(";\n").toString());
                }
                sb.append("\n\n");

                // add_wfl_step_exit_value checks the typed value for excluded characters and
                // offers to trim leading or trailing spaces. It refuses a default exit value name
                // in any letter case and refuses a duplicate option. Otherwise it appends the
                // value as both option text and option value.
                sb.append("function add_wfl_step_exit_value() {\n");
                sb.append(new StringBuffer().append("    var cur_length = ").append(exitValuesDropDown_handle).append(".options.length;\n").toString());
                sb.append(new StringBuffer().append("    var new_val = ").append(addExitInputCtrl_handle).append(".value;\n").toString());
                sb.append(new StringBuffer().append("    var s = '' + checkInvalidString(").append(addExitInputCtrl_handle).append(", '").append(context.getJavaScriptMessage(ResourceList.WORKFLOW_INFO_EXIT_VALUE).toString()).append("', '").append(StringUtils.escapeForJS("[]{}:\\\\/\"'#@<>,*|&.")).append("', '").append(StringUtils.escapeForJS("[]{}:\\\\/\"'#@<>,*|&.")).append("');").toString());
                sb.append("    if (s != '') { showFormError(s); return;}\n");
                sb.append("    var obj1 = /^(\\s*)\\s/;\n");
                sb.append("    var obj2 = /(\\s*)\\s$/;\n");
                // confirm trimming of leading or trailing spaces
                sb.append("    if (obj1.test(new_val) || obj2.test(new_val))\n");
                sb.append("    {\n");

                sb.append(new StringBuffer().append("        if (confirm('").append(context.getJavaScriptMessage(ResourceList.WORKFLOW_INFO_CONFIRM_EXIT_VALUE_HAS_TRAILING_SPACES_TRIM)).append("'))").toString());
                sb.append("            new_val = trimSpaces(new_val);\n");
                sb.append("        else return;\n");
                sb.append("    }\n");

                sb.append("    if (null == new_val || new_val == '') return;\n");
                // The lookup uses the upper-cased value and compares against it, so if X is a
                // default name, typing x is refused.
                sb.append("    var val = default_exit_vals_object[new_val.toUpperCase()];\n");
                sb.append("    if (val == new_val.toUpperCase()) {\n");
                sb.append(new StringBuffer().append("        showError('").append(context.getJavaScriptMessage(ResourceList.WORKFLOW_INFO_ERROR_CANNOT_ADD_DEFAULT_EXIT_VALUE).toString()).append("' + default_exit_vals_string);\n").toString());
                sb.append("        return;\n");
                sb.append("    }\n");
                sb.append("    for(var i = 0; i < cur_length; i++) {\n");
                sb.append(new StringBuffer().append("        if (").append(exitValuesDropDown_handle).append(".options[i].value == new_val) {\n").toString());
                sb.append(new StringBuffer().append("            showError('").append(context.getJavaScriptMessage(ResourceList.WORKFLOW_INFO_ERROR_CANNOT_ADD_DUPLICATE_EXIT_VALUE).toString()).append("');\n").toString());
                sb.append("            return;\n");
                sb.append("        }\n");
                sb.append("    }\n");
                sb.append("    var new_option = new Option(new_val, new_val);\n");
                sb.append(new StringBuffer().append("    ").append(exitValuesDropDown_handle).append(".options[cur_length] = new_option;\n").toString());
                sb.append("}\n\n");

                // del_wfl_step_exit_value removes the selected options and steps i back after each
                // removal, because the later options shift down. For a type whose defaults may not
                // be deleted, reaching a selected default shows an error and stops, keeping the
                // removals already made.
                sb.append("function del_wfl_step_exit_value() {\n");
                sb.append(new StringBuffer().append("    var cur_wfl_step_exit_values = ").append(exitValuesDropDown_handle).append(".options;\n").toString());
                sb.append(new StringBuffer().append("    var cur_type_val = ").append(stepNameDropDown_handle).append(".value;\n").toString());
                sb.append(new StringBuffer().append("    var current_length = ").append(exitValuesDropDown_handle).append(".options.length;\n").toString());

                sb.append("    for (var i = 0; i < cur_wfl_step_exit_values.length; i++) {\n");
                sb.append("        var cur_wfl_step_exit_value = cur_wfl_step_exit_values[i];\n");
                sb.append("        if (cur_wfl_step_exit_value.selected) {\n");
                sb.append("            if (can_delete_default_exit_vals[cur_type_val] == false && default_exit_vals_object[cur_wfl_step_exit_value.value] != null) {\n");
                sb.append(new StringBuffer().append("                showError('").append(context.getJavaScriptMessage(ResourceList.WORKFLOW_INFO_ERROR_CANNOT_DELETE_DEFAULT_EXIT_VALUE_FOR_STEP).toString()).append("' + cur_type_val + '.").append(context.getJavaScriptMessage(ResourceList.WORKFLOW_INFO_DEFAULT_EXIT_VALUE).toString()).append("' + default_exit_vals_string);\n").toString());
                sb.append("                return;\n");
                sb.append("            }\n");
                sb.append(new StringBuffer().append("            ").append(exitValuesDropDown_handle).append(".options[i] = null;\n").toString());
                sb.append("            i--;\n");
                sb.append("        }\n");
                sb.append("    }\n");
                sb.append("}\n");

                sb.append("    \n");
                // disableAddExitValCtrl is defined only when the current type cannot add exit
                // values, and the call printed near the end of the page is guarded by the same
                // flag.
                if(disabledAddExitVals)
                {
                    sb.append("function disableAddExitValCtrl() {\n");
                    sb.append(new StringBuffer().append("    ").append(addExitInputCtrl_handle).append(".disabled = true;\n").toString());
                    sb.append(new StringBuffer().append("    ").append(addExitInputCtrl_handle).append(".value = '").append(context.getMessage(ResourceList.WORKFLOW_JAVASCRIPT_DISABLED_ADD_EXIT_VALUES)).append("';\n").toString());
                    sb.append("}\n");
                }
                sb.append("</script>\n");

                // View mode prints none of the editing scripts.
                if(!is_view_mode)
                    out.println(sb);

                //get the button and image values;
                String addExitVal_Button = "";
                String delExitVal_Button = "";
                String addAttribute_Button = "";
                String delAttribute_Button = "";
                String addPerf_Button = "";
                String delPerf_Button = "";

                // The second arguments to getImage match the document.ADD_EXIT_VALUE_BUTTON,
                // ADD_PERF_BUTTON and ADD_ATTR_GROUPS_BUTTON references in the type-change script,
                // so a renamed image has to be renamed there as well.
                if (!disabledAddExitVals)
                {
                    addExitVal_Button = UtilBean.getSubmitButtonJS(
                                            context,
                                            context.getImage(ResourceList.COMMON_IMAGE_ADD_BUTTON, "ADD_EXIT_VALUE_BUTTON"),
                                            context.getMessage(ResourceList.WORKFLOW_INFO_ADD_EXIT_VALUE),
                                            "onclick='add_wfl_step_exit_value(); return false'",
                                            false,
                                            null
                                            );
                    delExitVal_Button = UtilBean.getSubmitButtonJS(
                                            context,
                                            context.getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON, "DEL_EXIT_VALUE_BUTTON"),
                                            context.getMessage(ResourceList.WORKFLOW_INFO_DELETE_EXIT_VALUE),
                                            "onclick='del_wfl_step_exit_value(); return false'",
                                            false,
                                            null
                                            );
                }

                if (!disabledAttrGroups)
                {
                    // The add button opens the view editor through new_viewform with the current
                    // view id, where -1 means no view yet.
                    addAttribute_Button = UtilBean.getSubmitButtonJS(
                                            context,
                                            context.getImage(ResourceList.COMMON_IMAGE_ADD_BUTTON, "ADD_ATTR_GROUPS_BUTTON"),
                                            context.getJavaScriptMessage(ResourceList.WORKFLOW_INFO_ADD_ATTRIBUTE_COLLECTIONS_VALUE).toString(),
                                            "onclick='new_viewform(" + view_id + "); return false'",
                                            false,
                                            null
                                            );
                    delAttribute_Button = UtilBean.getSubmitButtonJS(
                                            context,
                                            context.getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON, "DEL_ATTR_GROUPS_BUTTON"),
                                            context.getMessage(ResourceList.WORKFLOW_INFO_DELETE_ATTRIBUTE_COLLECTIONS_VALUE),
                                            "onclick='del_attr_groups(); return false'",
                                            false,
                                            null
                                            );
                }

                // Starts with two empty options, which the stored performers replace. When there
                // are no performers, the list is stretched to full width.
                SelectInputCtrl performersDropDown = UtilBean.dropDownCtrl(context, "wfl_step_performers", new String[2], new String[2], "", "", false);
                form.addCtrl(performersDropDown);

                String selOptionNameToDispPerf = "";

                if(hm3 != null && hm3.size() > 0)
                {
                    String[] perfOptions = (String []) hm3.keySet().toArray(new String[0]);
                    String[] perfOptionIds = (String []) hm3.values().toArray(new String[0]);
                    performersDropDown.setOptions(perfOptions, perfOptionIds);

                    String add = "";
                    Iterator j = hm3.entrySet().iterator();
                    while (j.hasNext())
                    {
                        entry = (Map.Entry) j.next();
                        stepText = (String) entry.getKey();
                        add = "";
                        if (j.hasNext())
                        {
                            add = "<br>";
                        }
                        selOptionNameToDispPerf = selOptionNameToDispPerf + escapeForHTMLAttribute(stepText) + add;
                    }
                }
                else
                {
                    performersDropDown.setWidth("100%");
                }

                performersDropDown.setSize(5);
                performersDropDown.setStyle(2);

                // A type without performers shows one disabled placeholder option whose text and
                // value are the disabled message. The client scripts recognise the placeholder by
                // comparing against that value.
                if(disabledPerformers)
                {
                    String[] disableds = new String[1];
                    disableds[0] = context.getMessage(ResourceList.WORKFLOW_JAVASCRIPT_DISABLED_ADD_PERFORMERS);
                    performersDropDown.setOptions(disableds, disableds);
                    performersDropDown.setDisabled(true);
                }

                String performersDropDown_handle = performersDropDown.getJSHandle();

                sb = new StringBuffer("");

                sb.append("<script language=\"JavaScript\">\n");
                sb.append("var win_appr = null;\n\n");

                // add_performers sends the current performer ids, each prefixed with *, to the
                // select-performers popup, which answers through postPerfRes.
                sb.append("function add_performers() {\n");

                sb.append(new StringBuffer().append("    var cur_length = ").append(performersDropDown_handle).append(".options.length;\n").toString());

                sb.append(new StringBuffer().append("    var cur_performers = ").append(performersDropDown_handle).append(".options;\n").toString());
                sb.append("    var f = document.wfl_step_edit ;\n");
                sb.append("    var ids = '';\n");
                sb.append("    for (var i = 0; i < cur_performers.length; i++) {\n");
                sb.append("    var cur_performer = cur_performers[i];\n");
                sb.append("    ids = ids + \"*\" + cur_performer.value;\n");
                sb.append("    }\n");
                sb.append(new StringBuffer().append("    win_appr = openTrigoPopupWin('").append(Tools.getURL(context, ResourceList.PAGE_OBJ_SELECT_PERFORMERS)).append("?ids=' + ids);\n").toString());
                sb.append("    }\n");
                sb.append("    \n");

                sb.append("function del_performers() {\n");
                sb.append(new StringBuffer().append("    var cur_performers = ").append(performersDropDown_handle).append(".options;\n").toString());

                sb.append(new StringBuffer().append("    for (var i = 0; i < ").append(performersDropDown_handle).append(".options.length; i++) {\n").toString());
                sb.append(new StringBuffer().append("        var cur_performer = ").append(performersDropDown_handle).append(".options[i];\n").toString());
                sb.append("        if (cur_performer.selected) {\n");

                sb.append(new StringBuffer().append("        ").append(performersDropDown_handle).append(".options[i] = null;\n").toString());

                sb.append("        i--;\n");
                sb.append("        }\n");
                sb.append("    }\n");
                sb.append("}\n");
                sb.append("    \n");

                sb.append("function closePerfWin()\n");
                sb.append("{\n");
                sb.append("    if (win_appr != null && !win_appr.closed)\n");
                sb.append("        win_appr.close();\n");
                sb.append("}\n\n");

                // postPerfRes splits the returned * lists, clears the list, and adds one option
                // per position, pairing an id with a name. It then closes the popup.
                sb.append("function postPerfRes(ids, names) {\n");

                sb.append("    var prfIdOptions = ids.split('*');\n");
                sb.append("    var prfNameOptions = names.split('*');\n");

                sb.append(new StringBuffer().append("    SelectInputCtrl_clearAllOptions(").append(performersDropDown_handle).append(");\n").toString());

                sb.append(new StringBuffer().append("    var cur_length = ").append(performersDropDown_handle).append(".options.length;\n").toString());

                sb.append("    for (var i = cur_length - 1; i >= 0; i--) {\n");

                sb.append(new StringBuffer().append("        ").append(performersDropDown_handle).append(".options[i] = null;\n").toString());

                sb.append("    }\n");
                sb.append("    for (var i = 0; i < prfIdOptions.length; i++)\n");
                sb.append("    {\n");
                sb.append("    var id = prfIdOptions[i];\n");
                sb.append("    var name = prfNameOptions[i];\n");
                sb.append(new StringBuffer().append("    ").append(performersDropDown_handle).append(".options[i] = new Option(name, id, false, false);\n").toString());
                sb.append("    }\n");
                sb.append("    closePerfWin();\n");
                sb.append("    }\n");
                sb.append("\n");
                sb.append("</script>\n");

                if(!is_view_mode)
                    out.println(sb);

                if (!disabledPerformers)
                {
                    addPerf_Button = UtilBean.getSubmitButtonJS(
                                            context,
                                            context.getImage(ResourceList.COMMON_IMAGE_ADD_BUTTON, "ADD_PERF_BUTTON"),
                                            context.getMessage(ResourceList.WORKFLOW_INFO_ADD_PERFORMERS),
                                            "onclick='add_performers(); return false'",
                                            false,
                                            null
                                            );

                    delPerf_Button = UtilBean.getSubmitButtonJS(
                                            context,
                                            context.getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON, "DEL_PERF_BUTTON"),
                                            context.getMessage(ResourceList.WORKFLOW_INFO_DELETE_PERFORMERS),
                                            "onclick='del_performers(); return false'",
                                            false,
                                            null
                                            );
                }

                SelectInputCtrl attrGroupsDropDown = UtilBean.dropDownCtrl(context, "wfl_step_attr_groups", emptyAttrGroupIds, emptyAttrGroupNames, "", "", false);
                form.addCtrl(attrGroupsDropDown);

                String selOptionNameToDispNode = "";

                if(hm4 != null && hm4.size() > 0)
                {
                    String[] attrGroupsNames = (String [])hm4.keySet().toArray(new String[0]);
                    String[] attrGroupsIds = (String [])hm4.values().toArray(new String[0]);
                    attrGroupsDropDown.setOptions(attrGroupsNames, attrGroupsIds);

                    String add = "";
                    Iterator j = hm4.entrySet().iterator();
                    while (j.hasNext())
                    {
                        entry = (Map.Entry) j.next();
                        stepText = (String) entry.getKey();
                        add = "";
                        if (j.hasNext())
                        {
                            add = "<br>";
                        }
                        selOptionNameToDispNode = selOptionNameToDispNode + escapeForHTMLAttribute(stepText) + add;
                    }
                }
                else
                {
                    attrGroupsDropDown.setWidth("100%");
                }

                attrGroupsDropDown.setSize(5);
                attrGroupsDropDown.setStyle(2);

                if(disabledAttrGroups)
                {
                    String[] disableds = new String[1];
                    disableds[0] = context.getMessage(ResourceList.WORKFLOW_JAVASCRIPT_DISABLED_ADD_ATTR_GROUPS);
                    attrGroupsDropDown.setOptions(disableds, disableds);
                    attrGroupsDropDown.setDisabled(true);
                }
                String attrGroupsDropDown_handle = attrGroupsDropDown.getJSHandle();

                // The three radios share the name deadline_choice, so the value submitted is the
                // fixed value of the checked radio, which the step code reads at the top.
                RadioInputCtrl dateRadio = new RadioInputCtrl(context, "deadline_choice", "date_checked", onDate);
                RadioInputCtrl durationRadio = new RadioInputCtrl(context, "deadline_choice", "duration_checked", onDuration);
                RadioInputCtrl nothingRadio = new RadioInputCtrl(context, "deadline_choice", "none_checked", onNoDeadline);
                // A date control limited to future dates and using style 1, initialised with the
                // date text.
                DateInputCtrl dateInputCtrl = new DateInputCtrl(context, "wfl_step_date", null,1,DateInputCtrl.DATES_FUTURE);
                dateInputCtrl.init(new String[]{deadline_date});
                form.addCtrl(dateInputCtrl);
                TextInputCtrl durationInputCtrl = new TextInputCtrl(context, "wfl_step_duration", deadline_duration, 10);
                form.addCtrl(dateRadio);
                form.addCtrl(durationRadio);
                form.addCtrl(nothingRadio);
                form.addCtrl(durationInputCtrl);

                String[] durations = new String [] {"days", "hours"};
                String[] durationOptions = new String []
                {context.getMessage(ResourceList.WORKFLOW_INFO_DAYS),
                 context.getMessage(ResourceList.WORKFLOW_INFO_HOURS)};

                // The unit select preselects days or hours from dead_type.
                SelectInputCtrl dropTypeCtrl = UtilBean.dropDownCtrl(context, "wfl_step_deadline_type", durations, durationOptions, dead_type, "", false );
                form.addCtrl(dropTypeCtrl);
                dropTypeCtrl.setWidth("55 px ");

                String dateRadio_handle = dateRadio.getJSHandle();
                String durationRadio_handle = durationRadio.getJSHandle();
                String nothingRadio_handle = nothingRadio.getJSHandle();
                String dateInputCtrl_handle = dateInputCtrl.getJSHandle();
                String durationInputCtrl_handle = durationInputCtrl.getJSHandle();
                String dropTypeCtrl_handle = dropTypeCtrl.getJSHandle();

                // Each checkbox is locked in view mode or when the step type cannot use it.
                CheckboxInputCtrl addItemsCBCtrl = new CheckboxInputCtrl(context, "col_area_add_items_flag", "cb_add_items", add_items_flag);
                if(is_view_mode || disabledAddEntries) addItemsCBCtrl.setDisabled(true);
                form.addCtrl(addItemsCBCtrl);
                String addItemsCBCtrl_handle = addItemsCBCtrl.getJSHandle();

                CheckboxInputCtrl recategorizeCBCtrl = new CheckboxInputCtrl(context, "col_area_recategorize_flag", "cb_recategorize", recategorize_flag);
                if(is_view_mode || disabledRecategorize) recategorizeCBCtrl.setDisabled(true);
                form.addCtrl(recategorizeCBCtrl);
                String recategorizeCBCtrl_handle = recategorizeCBCtrl.getJSHandle();

                CheckboxInputCtrl reserveEntriesCBCtrl = new CheckboxInputCtrl(context, "col_area_reserve_entries_flag", "cb_reserve_entries", reserve_entries_flag);
                if(is_view_mode || disabledReserveEntries) reserveEntriesCBCtrl.setDisabled(true);
                form.addCtrl(reserveEntriesCBCtrl);
                String reserveEntriesCBCtrl_handle = reserveEntriesCBCtrl.getJSHandle();

                sb = new StringBuffer("");
                sb.append(new StringBuffer().append(nothingRadio_handle).append(".checked = true;").toString());
                dateInputCtrl.addJSEventHandler(0, new JSEventHandler(sb.toString()));

                sb = new StringBuffer("");
                sb.append("<script language=\"JavaScript\">\n");
                sb.append("var win_appr = null;\n\n");

                // add_attr_groups sends the current ids, each prefixed with a comma, together with
                // sequence 1 and the typed step name to the attribute group popup, which answers
                // through postAttrGroupsRes.
                sb.append("function add_attr_groups() {\n");
                sb.append(new StringBuffer().append("    var cur_length = ").append(attrGroupsDropDown_handle).append(".options.length;\n").toString());
                sb.append(new StringBuffer().append("    var cur_attr_groups = ").append(attrGroupsDropDown_handle).append(".options;\n").toString());
                sb.append(new StringBuffer().append("    var step_name = ").append(wfl_step_name_handle).append(".value;\n").toString());
                sb.append("    var f = document.wfl_step_edit ;\n");
                sb.append("    var ids = '';\n");
                sb.append("    var sequence = 1;\n");
                sb.append(new StringBuffer().append("    var container_type = '").append(catalogType).append("';\n").toString());
                sb.append("    for (var i = 0; i < cur_attr_groups.length; i++) {\n");
                sb.append("    var cur_node = cur_attr_groups[i];\n");
                sb.append("    ids = ids + \",\" + cur_node.value;\n");
                sb.append("    }\n");
                sb.append(new StringBuffer().append("    win_attr_groups = openTrigoPopupWin('").append(Tools.getURL(context, ResourceList.PAGE_OBJ_SELECT_ATTR_GROUPS_FOR_WFL_STEP)).append("?&attr_group_ids=' + ids + ").append(" '&sequence=' + sequence + '&step_name=' + step_name);\n").toString());
                sb.append("    }\n");
                sb.append("    \n");

                // del_attr_groups removes the selected options, stepping i back after each removal
                // as the remaining options shift down.
                sb.append("function del_attr_groups() {\n");
                sb.append(new StringBuffer().append("    var cur_attr_groups = ").append(attrGroupsDropDown_handle).append(".options;\n").toString());

                sb.append("    for (var i = 0; i < cur_attr_groups.length; i++) {\n");
                sb.append("        var cur_node = cur_attr_groups[i];\n");
                sb.append("        if (cur_node.selected) {\n");

                sb.append(new StringBuffer().append("            ").append(attrGroupsDropDown_handle).append(".options[i] = null;\n").toString());

                sb.append("            i--;\n");
                sb.append("        }\n");
                sb.append("    }\n");
                sb.append("}\n");

                // asks the server synchronously whether the workflow already has a step with the entered name
                sb.append(new StringBuffer()
                        .append("function validateName(){\n")
                        .append("          var xmlHttp =  XmlHttp.create();\n")
                        .append("          var hasSameName = true;\n")
                        .append("          var i = 0;\n")
                        .append("          var args = [['wfl_id', ")
                        .append(wfl_id)
                        .append("], ['wfl_step_name', document.wfl_step_edit.wfl_step_name.value]];\n")
                        .append("          var callback = function (response) {\n")
                        .append("                             var wpc = response.responseXML.selectNodes(\"/wpc\");\n")
                        .append("                             var msg = wpc[i].selectSingleNode(\"hasDuplicateName\").text;\n")
                        .append("                             if(msg ==\"Yes\"){\n")
                        .append("                               hasSameName = true;\n")
                        .append("                             }\n")
                        .append("                             else\n")
                        .append("                             {\n")
                        .append("                                hasSameName = false;\n")
                        .append("                             }\n")
                        .append("                           };\n")
                        .append("         try\n")
                        .append("         {\n")
                        .append("            XmlHttp.post(xmlHttp, '/ccd_workflow/WorkflowServer.jsp', callback, args, false);\n")
                        .append("            return hasSameName;\n")
                        .append("         }\n")
                        .append("         catch (e){alert(\"xmlhttp error\");}\n")
                        .append("       }").toString());
                sb.append("    \n");

                // new_viewform asks the server for a duplicate only when the typed name differs
                // from the rendered one, and stops with an alert on a duplicate. It then validates
                // the name, copies the step fields into views_form and submits it to the step view
                // page. doit is new_view for a negative view id and edit_view otherwise, and the
                // view name is step__workflow, for example Review__Approve.
                sb.append("function new_viewform(iViewId)\n");
                sb.append("    {\n");

                sb.append("        var hasDuplicateName = false;\n");
                // Compares the typed name with the name rendered by the server, escaped for the
                // double-quoted literal.
                sb.append(new StringBuffer().append("        if(document.wfl_step_edit.wfl_step_name.value != \"").append(StringUtils.escapeForJS(wfl_step_name)).append("\")\n").toString());
                sb.append("        {\n");
                sb.append("           hasDuplicateName = validateName();\n");
                sb.append("        }\n");
                sb.append("        if(hasDuplicateName)\n");
                sb.append("        {\n");
                sb.append("           var args=new Array();\n");
                sb.append("           args[0]=document.wfl_step_edit.wfl_step_name.value;\n");

                sb.append(new StringBuffer().append("           alert(\"").append(context.getJavaScriptMessage(ResourceList.WORKFLOW_INFO_SAME_NAME_STEP_EXISTS_CHANGE_RESUBMIT)).append("\");\n").toString());
                sb.append("        }\n");
                sb.append("        else{\n");
                sb.append("        var formObj = document.wfl_step_edit;\n");

                sb.append("        var name_result = setup_wfl_step_name(formObj);\n");
                sb.append("        var s = '';\n");
                sb.append("        s += name_result;\n");
                sb.append("        if (s != '')\n");
                sb.append("        {\n");
                sb.append("            showFormError(s);\n");
                sb.append("            return;\n");
                sb.append("        }\n");

                sb.append("        var f = document.views_form;\n");

                sb.append("        if (iViewId < 0)\n");  // new view
                sb.append("        {\n");
                sb.append("            f.doit.value = 'new_view';\n");
                sb.append(new StringBuffer().append("            f.viewname.value = '").append(StringUtils.escapeForJS(wfl_step_name)).append("__").append(StringUtils.escapeForJS(wfl_name)).append("';\n").toString());
                sb.append(new StringBuffer().append("            f.wfl_id.value = '").append(wfl_id).append("';\n").toString());
                sb.append(new StringBuffer().append("            f.wfl_name.value = '").append(StringUtils.escapeForJS(wfl_name)).append("';\n").toString());
                sb.append(new StringBuffer().append("            f.wfl_step_id.value = '").append(wfl_step_id).append("';\n").toString());
                sb.append("            f.wfl_step_name.value = document.wfl_step_edit.wfl_step_name.value;\n");
                sb.append("            f.wfl_step_desc.value = document.wfl_step_edit.wfl_step_desc.value;\n");
                sb.append("            f.wfl_step_type.value = document.wfl_step_edit.wfl_step_type.value;\n");
                sb.append("            setup_wfl_step_exit_values(f);\n");
                sb.append("            setup_wfl_step_performers(f);\n");
                sb.append("            setup_wfl_step_deadline(f);\n");

                // Unchecked checkboxes are sent as empty strings, so the view page sees no flag
                // for them.
                sb.append("            if(document.wfl_step_edit.col_area_add_items_flag.checked){\n");
                sb.append("                f.col_area_add_items_flag.value = document.wfl_step_edit.col_area_add_items_flag.value;\n");
                sb.append("            }else{\n");
                sb.append("                f.col_area_add_items_flag.value = '';\n");
                sb.append("            }\n");

                sb.append("            if(document.wfl_step_edit.col_area_recategorize_flag.checked){\n");
                sb.append("                f.col_area_recategorize_flag.value = document.wfl_step_edit.col_area_recategorize_flag.value;\n");
                sb.append("            }else{\n");
                sb.append("                f.col_area_recategorize_flag.value = '';\n");
                sb.append("            }\n");

                sb.append("            if(document.wfl_step_edit.col_area_reserve_entries_flag.checked){\n");
                sb.append("                f.col_area_reserve_entries_flag.value = document.wfl_step_edit.col_area_reserve_entries_flag.value;\n");
                sb.append("            }else{\n");
                sb.append("                f.col_area_reserve_entries_flag.value = '';\n");
                sb.append("            }\n");

                sb.append("            f.wfl_step_entry.value = document.wfl_step_edit.wfl_step_entry.value;\n");
                sb.append("            f.wfl_step_deadline.value = document.wfl_step_edit.wfl_step_deadline.value;\n");

                sb.append(new StringBuffer().append("            f.action = '").append(Tools.getURL(context, ResourceList.PAGE_OBJ_WFL_STEP_VIEW)).append("';\n").toString());
                sb.append("            f.submit();\n");
                sb.append("        }\n");
                sb.append("        else\n");
                sb.append("        {\n");
                sb.append("            f.doit.value = 'edit_view';\n");
                sb.append(new StringBuffer().append("            f.viewid.value = '").append(view_id).append("';\n").toString());
                sb.append(new StringBuffer().append("            f.viewname.value = '").append(StringUtils.escapeForJS(wfl_step_name)).append("__").append(StringUtils.escapeForJS(wfl_name)).append("';\n").toString());
                sb.append(new StringBuffer().append("            f.wfl_id.value = '").append(wfl_id).append("';\n").toString());
                sb.append(new StringBuffer().append("            f.wfl_name.value = '").append(StringUtils.escapeForJS(wfl_name)).append("';\n").toString());
                sb.append(new StringBuffer().append("            f.wfl_step_id.value = '").append(wfl_step_id).append("';\n").toString());
                sb.append("            f.wfl_step_name.value = document.wfl_step_edit.wfl_step_name.value;\n");
                sb.append("            f.wfl_step_desc.value = document.wfl_step_edit.wfl_step_desc.value;\n");
                sb.append("            f.wfl_step_type.value = document.wfl_step_edit.wfl_step_type.value;\n");
                sb.append("            setup_wfl_step_exit_values(f);\n");
                sb.append("            setup_wfl_step_performers(f);\n");
                sb.append("            setup_wfl_step_deadline(f);\n");
                // In the edit branch the two flags are first copied unconditionally and then set
                // again by the checked tests below, so only those tests decide the values sent.
                sb.append("            f.col_area_add_items_flag.value = document.wfl_step_edit.col_area_add_items_flag.value;\n");
                sb.append("            f.col_area_recategorize_flag.value = document.wfl_step_edit.col_area_recategorize_flag.value;\n");

                sb.append("            if(document.wfl_step_edit.col_area_add_items_flag.checked){\n");
                sb.append("                f.col_area_add_items_flag.value = document.wfl_step_edit.col_area_add_items_flag.value;\n");
                sb.append("            }else{\n");
                sb.append("                f.col_area_add_items_flag.value = '';\n");
                sb.append("            }\n");

                sb.append("            if(document.wfl_step_edit.col_area_recategorize_flag.checked){\n");
                sb.append("                f.col_area_recategorize_flag.value = document.wfl_step_edit.col_area_recategorize_flag.value;\n");
                sb.append("            }else{\n");
                sb.append("                f.col_area_recategorize_flag.value = '';\n");
                sb.append("            }\n");

                sb.append("            if(document.wfl_step_edit.col_area_reserve_entries_flag.checked){\n");
                sb.append("                f.col_area_reserve_entries_flag.value = document.wfl_step_edit.col_area_reserve_entries_flag.value;\n");
                sb.append("            }else{\n");
                sb.append("                f.col_area_reserve_entries_flag.value = '';\n");
                sb.append("            }\n");

                sb.append("            f.wfl_step_entry.value = document.wfl_step_edit.wfl_step_entry.value;\n");
                sb.append("            f.wfl_step_deadline.value = document.wfl_step_edit.wfl_step_deadline.value;\n");

                sb.append(new StringBuffer().append("            f.action = '").append(Tools.getURL(context, ResourceList.PAGE_OBJ_WFL_STEP_VIEW)).append("';\n").toString());
                sb.append("            f.submit();\n");
                sb.append("        }\n");
                sb.append("       }\n");
                sb.append("    }\n");
                sb.append("    \n");

                sb.append("function closeAttrGroupsWin()\n");
                sb.append("{\n");
                sb.append("    if (win_attr_groups != null && !win_attr_groups.closed)\n");
                sb.append("        win_attr_groups.close();\n");
                sb.append("}\n\n");

                // postAttrGroupsRes splits the returned # lists, clears the list and adds each
                // pair, skipping ids below 0, while cnt keeps the options packed when one is
                // skipped. Example: ids -1#5 with names X#Y adds only Y.
                sb.append("function postAttrGroupsRes(ids, names) {\n");

                sb.append("    var nodIdOptions = ids.split('#');\n");
                sb.append("    var nodNameOptions = names.split('#');\n");

                sb.append(new StringBuffer().append("    SelectInputCtrl_clearAllOptions(").append(attrGroupsDropDown_handle).append(");\n").toString());

                sb.append(new StringBuffer().append("    var cur_length = ").append(attrGroupsDropDown_handle).append(".options.length;\n").toString());

                sb.append("    for (var i = cur_length - 1; i >= 0; i--) {\n");

                sb.append(new StringBuffer().append("        ").append(attrGroupsDropDown_handle).append(".options[i] = null;\n").toString());

                sb.append("    }\n");
                sb.append("    var cnt = 0;\n");
                sb.append("    for (var i = 0; i < nodIdOptions.length; i++)\n");
                sb.append("    {\n");
                sb.append("    var id = nodIdOptions[i];\n");
                sb.append("    var name = nodNameOptions[i];\n");
                sb.append("    if (id < 0) continue;\n");

                sb.append(new StringBuffer().append("    ").append(attrGroupsDropDown_handle).append(".options[cnt++] = new Option(name, id, false, false);\n").toString());
                sb.append("    }\n");
                sb.append("    closeAttrGroupsWin();\n");
                sb.append("    }\n");
                sb.append("\n");
                sb.append("</script>\n");

                if(!is_view_mode)
                    out.println(sb);

                // onchange handler of the step type: enables or disables the controls that depend on the type
                sb = new StringBuffer("");
                // The handler first swaps in the default exit values of the new type and then runs
                // the toggles. disable_attr_groups_for_types also sets the add-items and
                // recategorize boxes, but the two toggles that run after it set them again, so
                // their own lists decide those boxes.
                sb.append(new StringBuffer().append(staticPopulate_Handle).append("(this.value);").toString());
                sb.append("disable_perf_for_types(this.value);\n");
                sb.append("disable_attr_groups_for_types(this.value);\n");
                sb.append("disable_add_entries_for_types(this.value);\n");
                sb.append("disable_recategorize_for_types(this.value);\n");
                sb.append("disable_reserve_entries_for_types(this.value);\n");
                sb.append("reserve_entries_required_for_types(this.value);\n");
                sb.append("disable_add_exit_values(this.value);\n");
                sb.append("disable_deadline_for_types(this.value);\n");
                // Adding exit values stays disabled unless the type is in the allow list. A
                // disabled input shows the disabled message as its value and hides
                // ADD_EXIT_VALUE_BUTTON.
                sb.append("function disable_add_exit_values(current_step_type){\n");
                sb.append("    var allow_new_exit_vals_for_types;\n");
                sb.append("    allow_new_exit_vals_for_types = [");
                for (int i = 0; i < stepCanAddNewExitValues.length; i++)
                {
                    sb.append(new StringBuffer().append("'").append(StringUtils.escapeForJS(stepCanAddNewExitValues[i])).append("'").toString());
                    if (i < stepCanAddNewExitValues.length - 1)
                        sb.append(",\n        ");
                }
                sb.append("];\n");
                sb.append("    var disable = true;\n");
                sb.append("    for (i = 0; i < allow_new_exit_vals_for_types.length; i++)\n");
                sb.append("    {\n");
                sb.append("        var step_type = allow_new_exit_vals_for_types[i];\n");
                sb.append("        if (current_step_type == step_type) {\n");
                sb.append("            disable = false;\n");
                sb.append("        }\n");
                sb.append("    }\n");
                sb.append(new StringBuffer().append("    ").append(addExitInputCtrl_handle).append(".disabled = disable;\n").toString());
                sb.append(new StringBuffer().append("    if (disable) { document.ADD_EXIT_VALUE_BUTTON.style.display = 'none'; ").append(addExitInputCtrl_handle).append(".value = '").append(context.getMessage(ResourceList.WORKFLOW_JAVASCRIPT_DISABLED_ADD_EXIT_VALUES)).append("';} else { document.ADD_EXIT_VALUE_BUTTON.style.display = '';").append(addExitInputCtrl_handle).append(".value = '';}\n").toString());
                sb.append("}\n");
                // Performer controls are disabled for types in the disable list. An empty disabled
                // list gets the placeholder option, and enabling removes a lone placeholder again.
                sb.append("function disable_perf_for_types(current_step_type){\n");
                sb.append("    var disable_perf_for_types;\n");
                sb.append("    disable_perf_for_types = [");
                for (int i = 0; i < stepCanHavePerformers.length; i++)
                {
                    sb.append(new StringBuffer().append("'").append(StringUtils.escapeForJS(stepCanHavePerformers[i])).append("'").toString());
                    if (i < stepCanHavePerformers.length - 1)
                        sb.append(",\n        ");
                }
                sb.append("];\n");
                sb.append("    var disable = false;\n");
                sb.append("    for (i = 0; i < disable_perf_for_types.length; i++)\n");
                sb.append("    {\n");
                sb.append("        var step_type = disable_perf_for_types[i];\n");
                sb.append("        if (current_step_type == step_type) {\n");
                sb.append("            disable = true;\n");
                sb.append("            break;\n");
                sb.append("        }\n");
                sb.append("    }\n");
                sb.append(new StringBuffer().append("    ").append(performersDropDown_handle).append(".disabled = disable;\n").toString());
                sb.append("    if (disable) { document.ADD_PERF_BUTTON.style.display = 'none'; document.DEL_PERF_BUTTON.style.display = 'none';} else { document.ADD_PERF_BUTTON.style.display = ''; document.DEL_PERF_BUTTON.style.display = ''; }\n");
                sb.append(new StringBuffer().append("    var current_length = ").append(performersDropDown_handle).append(".options.length;\n").toString());
                sb.append(new StringBuffer().append("        var str = '").append(context.getJavaScriptMessage(ResourceList.WORKFLOW_JAVASCRIPT_DISABLED_ADD_PERFORMERS)).append("';\n").toString());
                sb.append("    if (disable) {\n");
                sb.append("        if (current_length == 0)\n");
                sb.append("        {\n");
                sb.append(new StringBuffer().append("            ").append(performersDropDown_handle).append(".options[0] = new Option(str, str);\n").toString());
                sb.append("        }\n");
                sb.append("        }\n");
                sb.append("        else {\n");
                sb.append(new StringBuffer().append("        if (current_length == 1 && str == ").append(performersDropDown_handle).append(".options[0].value)\n").toString());
                sb.append(new StringBuffer().append("            ").append(performersDropDown_handle).append(".options[0] = null;\n").toString());
                sb.append("        }\n");
                sb.append("}\n");
                // Disables the add-items checkbox for the types listed as unable to add entries.
                sb.append("function disable_add_entries_for_types(current_step_type){\n");
                sb.append("    var disable_add_entries_for_types;\n");
                sb.append("    disable_add_entries_for_types = [");
                for (int i = 0; i < stepCanAddEntries.length; i++)
                {
                    sb.append(new StringBuffer().append("'").append(StringUtils.escapeForJS(stepCanAddEntries[i])).append("'").toString());
                    if (i < stepCanAddEntries.length - 1)
                        sb.append(",\n        ");
                }
                sb.append("];\n");
                sb.append("    var disable = false;\n");
                sb.append("    for (i = 0; i < disable_add_entries_for_types.length; i++)\n");
                sb.append("    {\n");
                sb.append("        var step_type = disable_add_entries_for_types[i];\n");
                sb.append("        if (current_step_type == step_type) {\n");
                sb.append("            disable = true;\n");
                sb.append("            break;\n");
                sb.append("        }\n");
                sb.append("    }\n");
                sb.append(new StringBuffer().append("    ").append(addItemsCBCtrl_handle).append(".disabled = disable;\n").toString());
                sb.append("}\n");
                // Disables the recategorize checkbox for the types listed as unable to
                // recategorize.
                sb.append("function disable_recategorize_for_types(current_step_type){\n");
                sb.append("    var disable_recategorize_for_types;\n");
                sb.append("    disable_recategorize_for_types = [");
                for (int i = 0; i < stepCanRecategorize.length; i++)
                {
                    sb.append(new StringBuffer().append("'").append(StringUtils.escapeForJS(stepCanRecategorize[i])).append("'").toString());
                    if (i < stepCanRecategorize.length - 1)
                        sb.append(",\n        ");
                }
                sb.append("];\n");
                sb.append("    var disable = false;\n");
                sb.append("    for (i = 0; i < disable_recategorize_for_types.length; i++)\n");
                sb.append("    {\n");
                sb.append("        var step_type = disable_recategorize_for_types[i];\n");
                sb.append("        if (current_step_type == step_type) {\n");
                sb.append("            disable = true;\n");
                sb.append("            break;\n");
                sb.append("        }\n");
                sb.append("    }\n");
                sb.append(new StringBuffer().append("    ").append(recategorizeCBCtrl_handle).append(".disabled = disable;\n").toString());
                sb.append("}\n");
                // Disables the reserve checkbox for the types listed as unable to reserve entries.
                sb.append("function disable_reserve_entries_for_types(current_step_type){\n");
                sb.append("    var disable_reserve_entries_for_types;\n");
                sb.append("    disable_reserve_entries_for_types = [");
                for (int i = 0; i < stepCanReserveEntries.length; i++)
                {
                    sb.append(new StringBuffer().append("'").append(StringUtils.escapeForJS(stepCanReserveEntries[i])).append("'").toString());
                    if (i < stepCanReserveEntries.length - 1)
                        sb.append(",\n        ");
                }
                sb.append("];\n");
                sb.append("    var disable = false;\n");
                sb.append("    for (i = 0; i < disable_reserve_entries_for_types.length; i++)\n");
                sb.append("    {\n");
                sb.append("        var step_type = disable_reserve_entries_for_types[i];\n");
                sb.append("        if (current_step_type == step_type) {\n");
                sb.append("            disable = true;\n");
                sb.append("            break;\n");
                sb.append("        }\n");
                sb.append("    }\n");
                sb.append(new StringBuffer().append("    ").append(reserveEntriesCBCtrl_handle).append(".disabled = disable;\n").toString());
                sb.append("}\n");
                // Checks the reserve box for types that require reservation and unchecks it for
                // all other types, so moving away from such a type also clears the box.
                sb.append("function reserve_entries_required_for_types(current_step_type){\n");
                sb.append("    var reserve_entries_required_for_types;\n");
                sb.append("    reserve_entries_required_for_types = [");
                for (int i = 0; i < stepReserveEntriesRequired.length; i++)
                {
                    sb.append(new StringBuffer().append("'").append(StringUtils.escapeForJS(stepReserveEntriesRequired[i])).append("'").toString());
                    if (i < stepReserveEntriesRequired.length - 1)
                        sb.append(",\n        ");
                }
                sb.append("];\n");
                sb.append("    var enable = false;\n");
                sb.append("    for (i = 0; i < reserve_entries_required_for_types.length; i++)\n");
                sb.append("    {\n");
                sb.append("        var step_type = reserve_entries_required_for_types[i];\n");
                sb.append("        if (current_step_type == step_type) {\n");
                sb.append("            enable = true;\n");
                sb.append("            break;\n");
                sb.append("        }\n");
                sb.append("    }\n");
                sb.append(new StringBuffer().append("    ").append(reserveEntriesCBCtrl_handle).append(".checked = enable;\n").toString());
                sb.append("}\n");
                // Disables the attribute group list and its add button for the listed types, and
                // manages the placeholder option in the same way the performer toggle does.
                sb.append("function disable_attr_groups_for_types(current_step_type){\n");
                sb.append("    var disable_attr_groups_for_types;\n");
                sb.append("    disable_attr_groups_for_types = [");
                for (int i = 0; i < stepCanHaveNodes.length; i++)
                {
                    sb.append(new StringBuffer().append("'").append(StringUtils.escapeForJS(stepCanHaveNodes[i])).append("'").toString());
                    if (i < stepCanHaveNodes.length - 1)
                        sb.append(",\n        ");
                }
                sb.append("];\n");
                sb.append("    var disable = false;\n");
                sb.append("    for (i = 0; i < disable_attr_groups_for_types.length; i++)\n");
                sb.append("    {\n");
                sb.append("        var step_type = disable_attr_groups_for_types[i];\n");
                sb.append("        if (current_step_type == step_type) {\n");
                sb.append("            disable = true;\n");
                sb.append("            break;\n");
                sb.append("        }\n");
                sb.append("    }\n");
                sb.append(new StringBuffer().append("    ").append(attrGroupsDropDown_handle).append(".disabled = disable;\n").toString());
                sb.append(new StringBuffer().append("    ").append(addItemsCBCtrl_handle).append(".disabled = disable;\n").toString());
                sb.append(new StringBuffer().append("    ").append(recategorizeCBCtrl_handle).append(".disabled = disable;\n").toString());
                sb.append("    if (disable) { document.ADD_ATTR_GROUPS_BUTTON.style.display = 'none'; } else { document.ADD_ATTR_GROUPS_BUTTON.style.display = ''; }\n");
                sb.append(new StringBuffer().append("    var current_length = ").append(attrGroupsDropDown_handle).append(".options.length;\n").toString());
                sb.append(new StringBuffer().append("        var str = '").append(context.getJavaScriptMessage(ResourceList.WORKFLOW_JAVASCRIPT_DISABLED_ADD_ATTR_GROUPS).toString()).append("';\n").toString());
                sb.append("    if (disable) { \n");
                sb.append("        if (current_length == 0)\n");
                sb.append("        {\n");
                sb.append(new StringBuffer().append("            ").append(attrGroupsDropDown_handle).append(".options[0] = new Option(str, str);\n").toString());
                sb.append("        }\n");
                sb.append("        }\n");
                sb.append("        else {\n");
                sb.append(new StringBuffer().append("        if (current_length == 1 && str == ").append(attrGroupsDropDown_handle).append(".options[0].value)\n").toString());
                sb.append(new StringBuffer().append("            ").append(attrGroupsDropDown_handle).append(".options[0] = null;\n").toString());
                sb.append("        }\n");
                sb.append("}\n");
                // The deadline controls follow the disable list. On disable, the deadline
                // notification textarea gets the disabled message; on enable, that message is
                // cleared if it is still there.
                sb.append("function disable_deadline_for_types(current_step_type){\n");
                sb.append("    var disable_deadline_for_types;\n");
                sb.append("    disable_deadline_for_types = [");
                for (int i = 0; i < stepCanHaveDeadline.length; i++)
                {
                    sb.append(new StringBuffer().append("'").append(StringUtils.escapeForJS(stepCanHaveDeadline[i])).append("'").toString());
                    if (i < stepCanHaveDeadline.length - 1)
                        sb.append(",\n        ");
                }
                sb.append("];\n");
                sb.append("    var disable = false;\n");
                sb.append("    for (i = 0; i < disable_deadline_for_types.length; i++)\n");
                sb.append("    {\n");
                sb.append("        var step_type = disable_deadline_for_types[i];\n");
                sb.append("        if (current_step_type == step_type) {\n");
                sb.append("            disable = true;\n");
                sb.append("            break;\n");
                sb.append("        }\n");
                sb.append("    }\n");
                sb.append(new StringBuffer().append("    ").append(dateRadio_handle).append(".disabled = disable;\n").toString());
                sb.append(new StringBuffer().append("    ").append(durationRadio_handle).append(".disabled = disable;\n").toString());
                sb.append(new StringBuffer().append("    ").append(nothingRadio_handle).append(".disabled = disable;\n").toString());
                sb.append(new StringBuffer().append("    ").append(dateInputCtrl_handle).append(".disabled = disable;\n").toString());
                sb.append(new StringBuffer().append("    ").append(durationInputCtrl_handle).append(".disabled = disable;\n").toString());
                sb.append(new StringBuffer().append("    ").append(dropTypeCtrl_handle).append(".disabled = disable;\n").toString());
                sb.append(new StringBuffer().append("    if (disable) { document.wfl_step_edit.wfl_step_deadline.value = '").append(StringUtils.escapeForJS(context.getMessage(ResourceList.WORKFLOW_INFO_DISABLED_DEADLINE_NOTIFICATION_EMAILS))).append("';}\n;").toString());
                sb.append(new StringBuffer().append("    else { if (document.wfl_step_edit.wfl_step_deadline.value == '").append(StringUtils.escapeForJS(context.getMessage(ResourceList.WORKFLOW_INFO_DISABLED_DEADLINE_NOTIFICATION_EMAILS))).append("') document.wfl_step_edit.wfl_step_deadline.value = ''; }\n;").toString());
                sb.append("    document.wfl_step_edit.wfl_step_deadline.disabled = disable;");
                sb.append("}\n");
                // The whole text becomes a single handler on the type select, so the functions
                // declared inside it are defined whenever the handler runs.
                stepNameDropDown.addJSEventHandler(0, new JSEventHandler(sb.toString()));

                String helpButton = UtilBean.getSubmitButtonJS(
                        context,
                        context.getImage(ResourceList.NEWLOOK_IMAGE_PRODUCT_HELP_ICON_SIMPLE, "HELP_STEP_TYPES_ICON"),
                        context.getMessage(ResourceList.WORKFLOW_INFO_HELP_ON_STEP_TYPES),
                        "onclick='window.open(\"/ccd_workflow/steps_help.jsp\", \"\", \"width=900, height=700,resizable=yes,scrollbars=yes\"); return false;'\n",
                        false,
                        null
                        );
                String helpLink = new StringBuffer().append("&nbsp&nbsp").append(helpButton).toString();

                fieldValues[0] = context.getMessage(ResourceList.GENERAL_INFO_TYPE);
                if(is_view_mode)
                    fieldValues[1] = new StringBuffer().append("<table><tr><td>").append(escapeForHTMLAttribute(wfl_step_type)).append("</td><td>").append(helpLink).append("</td></tr></table>").toString();
                else
                    fieldValues[1] = new StringBuffer().append("<table><tr><td>").append(stepNameDropDown.toString()).append("</td><td>").append(helpLink).append("</td></tr></table>").toString();
                t.addRow(fieldValues);

                fieldValues[0] = context.getMessage(ResourceList.WORKFLOW_INFO_EXIT_VALUES);
                if(is_view_mode)
                    fieldValues[1] = selOptionNameToDisp;
                else
                    fieldValues[1] = new StringBuffer().append("<table><tr><td>").append(exitValuesDropDown.toString()).append("&nbsp").append(delExitVal_Button).append("</tr><tr><td><br>&nbsp").append(addExitInputCtrl.toString()).append("&nbsp").append(addExitVal_Button).append("</td></tr></table>").toString();
                t.addRow(fieldValues);

                fieldValues[0] = context.getMessage(ResourceList.WORKFLOW_INFO_PERFORMERS);
                if(is_view_mode)
                    fieldValues[1] = selOptionNameToDispPerf;
                else
                    fieldValues[1] = new StringBuffer().append(performersDropDown.toString()).append("&nbsp").append(addPerf_Button).append("&nbsp").append(delPerf_Button).toString();
                t.addRow(fieldValues);

                fieldValues[0] = context.getMessage(ResourceList.DISTRIBUTION_INFO_ATTRIBUTES);
                if(is_view_mode)
                    fieldValues[1] = selOptionNameToDispNode;
                else
                    fieldValues[1] = new StringBuffer().append(attrGroupsDropDown.toString()).append("&nbsp;").append(addAttribute_Button).toString();
                t.addRow(fieldValues);

                // Unlike checkConditionForStepTypeInMap, a type missing from this map counts as
                // unable to have a deadline, so its deadline controls are locked.
                Boolean canHaveDeadlineFlag = (Boolean) stepCanHaveDeadlines.get(wfl_step_type);
                boolean canHaveDeadline = canHaveDeadlineFlag != null ? canHaveDeadlineFlag.booleanValue() : false;
                if (is_view_mode || !canHaveDeadline)
                {
                    dateRadio.setDisabled(true);
                    durationRadio.setDisabled(true);
                    nothingRadio.setDisabled(true);
                    dateInputCtrl.setDisabled(true);
                    durationInputCtrl.setDisabled(true);
                    dropTypeCtrl.setDisabled(true);
                }

                fieldValues[0] = context.getMessage(ResourceList.WORKFLOW_INFO_TIMEOUT);
                // Rows for none, duration with its unit select, and date, all in one nested table.
                fieldValues[1] = new StringBuffer().append("<table><tr><td>").append(nothingRadio).append(" ").append(context.getMessage(ResourceList.WORKFLOW_INFO_NONE)).append("<td colspan=2></tr>").toString();
                fieldValues[1] = new StringBuffer().append(fieldValues[1]).append("<tr><td>").append(durationRadio).append(" ").append(context.getMessage(ResourceList.WORKFLOW_INFO_DURATION)).append("</td><td>").append(durationInputCtrl).append("&nbsp").append(dropTypeCtrl).append("</td></tr>").toString();
                fieldValues[1] = new StringBuffer().append(fieldValues[1]).append("<tr><td>").append(dateRadio).append(" ").append(context.getMessage(ResourceList.WORKFLOW_INFO_DATE)).append("</td><td>").append(dateInputCtrl).append("</td></tr></table>").toString();
                t.addRow(fieldValues);

                fieldValues[0] = context.getMessage(ResourceList.WORKFLOW_INFO_ALLOW_IMPORT_INTO_STEP);
                fieldValues[1] = addItemsCBCtrl.toString();
                t.addRow(fieldValues);

                fieldValues[0] = context.getMessage(ResourceList.WORKFLOW_INFO_ALLOW_RECATEGORIZATION);
                fieldValues[1] = recategorizeCBCtrl.toString();
                t.addRow(fieldValues);

                fieldValues[0] = context.getMessage(ResourceList.WORKFLOW_INFO_RESERVE_TO_EDIT);
                fieldValues[1] = reserveEntriesCBCtrl.toString();
                t.addRow(fieldValues);

                // These controls are registered with the form, while textareas with the same names
                // are written by hand below.
                TextInputCtrl entryInputCtrl = new TextInputCtrl(context, "wfl_step_entry", "", 80);
                form.addCtrl(entryInputCtrl);
                entryInputCtrl.setTextAreaAllowed(true);
                TextInputCtrl deadlineInputCtrl = new TextInputCtrl(context, "wfl_step_deadline", "", 80);
                form.addCtrl(deadlineInputCtrl);
                deadlineInputCtrl.setTextAreaAllowed(true);

                fieldValues[0] = context.getMessage(ResourceList.WORKFLOW_INFO_NOTIFICATIONS);
                String entryNotifLabel = new StringBuffer().append("<map title=\"").append(context.getMessage(ResourceList.WORKFLOW_INFO_ENTER_COMMA_SEPARATED_EMAILS)).append("\">").append(context.getMessage(ResourceList.WORKFLOW_INFO_TRIGGER_MESSAGE_TO_EMAILS_STEP_ENTERED)).append("</map>").toString();
                String deadlineNotifLabel = new StringBuffer().append("<map title=\"").append(context.getMessage(ResourceList.WORKFLOW_INFO_ENTER_COMMA_SEPARATED_EMAILS)).append("\">").append(context.getMessage(ResourceList.WORKFLOW_INFO_TRIGGER_MESSAGE_TO_EMAILS_STEP_TIMEOUT)).append("</map>").toString();
                if(is_view_mode)
                {
                    fieldValues[1] = new StringBuffer().append("<table><tr><td>").append(escapeForHTMLAttribute(entry_notifs)).append("</td></tr>").toString();
                    fieldValues[1] = new StringBuffer().append(fieldValues[1]).append("<tr><td>").append(escapeForHTMLAttribute(deadline_notifs)).append("</td></tr></table>").toString();
                }
                else
                {
                    String deadlineOpt = "";
                    // A disabled deadline shows the disabled message as the textarea content,
                    // which the type-change script recognises when it enables the field again.
                    if (disabledDeadline)
                    {
                        deadlineOpt = " disabled";
                        deadline_notifs = context.getMessage(ResourceList.WORKFLOW_INFO_DISABLED_DEADLINE_NOTIFICATION_EMAILS);
                    }
                    fieldValues[1] = new StringBuffer().append("<table><tr><td>").append(entryNotifLabel).append("<br>").append("<textarea class=\"form\" name=wfl_step_entry rows=5 cols=85 maxlength=256").append("").append(">").append(escapeForHTMLAttribute(entry_notifs)).append("</textarea>").append("</td></tr>").toString();
                    fieldValues[1] = new StringBuffer().append(fieldValues[1]).append("<tr><td><br>").append(deadlineNotifLabel).append("<br>").append("<textarea class=\"form\" name=wfl_step_deadline rows=5 cols=85 maxlength=256").append(deadlineOpt).append(">").append(escapeForHTMLAttribute(deadline_notifs)).append("</textarea>").append("</td></tr></table>").toString();
                }
                t.addRow(fieldValues);

                // Fills the registered controls from the request parameters.
                form.populateCtrls(fuzaoRequest);

                String editScriptButtonJs = UtilBean.getSubmitButtonJS(
                        context,
                        context.getImage(ResourceList.COMMON_IMAGE_EDIT_BUTTON, "EDIT_SCRIPT_BUTTON"),
                        context.getMessage(ResourceList.WORKFLOW_INFO_EDIT_SCRIPT),
                        "onclick='edit_script(); return false'",
                        false,
                        null
                        );
                String viewScriptButtonJs = UtilBean.getSubmitButtonJS(
                        context,
                        context.getImage(ResourceList.COMMON_IMAGE_VIEW_BUTTON, "VIEW_SCRIPT_BUTTON"),
                        context.getMessage(ResourceList.WORKFLOW_INFO_VIEW_SCRIPT),
                        "onclick='view_script(); return false'",
                        false,
                        null
                        );
                String workflowName = wfl.getName();

                // The script functions open the script editor with doit set to view or edit, the
                // escaped script name and script_type 21, the same type the script bean was
                // fetched with; encodeURI encodes the whole URL.
                if ( validScript )
                {
                    sb = new StringBuffer("");
                    sb.append("<script language=\"JavaScript\">\nvar win_script = null;\n\n");

                    sb.append("function view_script() {\n");
                    sb.append(new StringBuffer().append("    win_script = openTrigoPopupWin(encodeURI('").append(Tools.getURL(context, ResourceList.PAGE_OBJ_EDIT_SCRIPT)).append("?&doit=view&script_name=").append(StringUtils.escapeForJS(scriptName)).append("&script_type=").append(21).append("'));\n").toString());
                    sb.append("    }\n");
                    sb.append("    \n");

                    sb.append("function edit_script() {\n");
                    sb.append(new StringBuffer().append("    win_script = openTrigoPopupWin(encodeURI('").append(Tools.getURL(context, ResourceList.PAGE_OBJ_EDIT_SCRIPT)).append("?&doit=edit&script_name=").append(StringUtils.escapeForJS(scriptName)).append("&script_type=").append(21).append("'));\n").toString());
                    sb.append("    }\n");
                    sb.append("    \n");

                    sb.append("function closeScriptWin()\n");
                    sb.append("{\n");
                    sb.append("    if (win_script != null && !win_script.closed)\n");
                    sb.append("        win_script.close();\n");
                    sb.append("}\n\n");

                    sb.append("function postScriptRes(ids, names) {\n");
                    sb.append("    closeScriptWin();\n");
                    sb.append("    }\n");
                    sb.append("\n");
                    sb.append("</script>\n");

                    out.println(sb);

                    // Shows the escaped path in bold, next to a view button in view mode and an
                    // edit button otherwise.
                    String url = new StringBuffer().append("<b>").append(escapeForHTMLAttribute(scriptPath)).append("</b>").toString();

                    fieldValues[0] = context.getMessage(ResourceList.WORKFLOW_INFO_SCRIPT);
                    if(is_view_mode)
                        fieldValues[1] = new StringBuffer().append("<table><tr><td>").append(url).append("</td><td align=left> ").append(viewScriptButtonJs).append("</td></tr></table>").toString();
                    else
                        fieldValues[1] = new StringBuffer().append("<table><tr><td>").append(url).append("</td><td align=left> ").append(editScriptButtonJs).append("</td></tr></table>").toString();
                    t.addRow(fieldValues);
                }

                sb = new StringBuffer("\n<script language=\"JavaScript\">\n");

                // setup_wfl_step_name returns the error text from checkInvalidString for the step
                // name, or an empty string.
                sb.append("function setup_wfl_step_name(f) {\n");
                sb.append(new StringBuffer().append("    var s = '' + checkInvalidString(").append(wfl_step_name_handle).append(", 'step name', '").append(Workflow.EXCLUDE_CHARS_FOR_WORKFLOW_STEP_EXIT_NAME_IN_JS).append("', '").append(Workflow.EXCLUDE_CHARS_FOR_WORKFLOW_STEP_EXIT_NAME_IN_JS).append("');").toString());
                sb.append("    if (s != '') { return s; }\n");
                sb.append("    return ''\n");
                sb.append("}\n");

                // setup_wfl_step_deadline returns deadline error text. When the date control has a
                // validator, its rendered function is evaluated inside the none-radio test and its
                // text collected.
                sb.append("function setup_wfl_step_deadline(f) {\n");
                sb.append("    var s = '';\n");
                sb.append(new StringBuffer().append("    if (").append(durationRadio_handle).append(".checked) {").toString());
                sb.append("    }\n");
                sb.append(new StringBuffer().append("    if (").append(nothingRadio_handle).append(".checked) {").toString());

                IInputValidator inputValidator = dateInputCtrl.getCtrlValidator();
                if (inputValidator != null)
                {
                    sb.append("        s += eval(\"var fct = ");
                    inputValidator.render(sb);
                    sb.append("; fct(); \");\n");
                }

                sb.append("    }\n");
                sb.append("    return s;\n");
                sb.append("}\n");

                // setup_wfl_step_exit_values builds the # lists parsed at the top of the step
                // code; for example, options A and B give names #A#B.
                sb.append("function setup_wfl_step_exit_values(f) {\n");
                sb.append(new StringBuffer().append("    var cur_exit_values = ").append(exitValuesDropDown_handle).append(".options;\n").toString());
                sb.append("    var ids = '';\n");
                sb.append("    var names = '';\n");
                sb.append("    for (var i = 0; i < cur_exit_values.length; i++) {\n");
                sb.append("        var cur_exit_value = cur_exit_values[i];\n");
                sb.append("        names = names + \"#\" + cur_exit_value.text;\n");
                sb.append("        ids = ids + \"#\" + cur_exit_value.value;\n");
                sb.append("    }\n");
                sb.append("    f.cur_exit_vals_ids.value = ids;\n");
                sb.append("    f.cur_exit_vals_names.value = names;\n");
                sb.append("}\n");

                // Types mapped to true in the performers map must have at least one performer.
                String[] perfStepTypes = (String[]) perfsStepShouldHavePerformers.toArray(new String[0]);

                sb.append("    \n");
                sb.append("    var atleast_one_perf_types = [");
                for(int i = 0; i < perfStepTypes.length; i++)
                {
                    sb.append(new StringBuffer().append("'").append(StringUtils.escapeForJS(perfStepTypes[i])).append("'").toString());
                    if(i < perfStepTypes.length - 1)
                        sb.append(",\n        ");
                }

                sb.append("];\n\n");

                // setup_wfl_step_performers returns an error naming the type when a type that
                // needs a performer has none. Otherwise it writes the * lists, leaving them empty
                // when the only option is the disabled placeholder.
                sb.append("function setup_wfl_step_performers(f) {\n");
                sb.append(new StringBuffer().append("    var cur_performers = ").append(performersDropDown_handle).append(".options;\n").toString());
                sb.append(new StringBuffer().append("    var cur_type_val = ").append(stepNameDropDown_handle).append(".value;\n").toString());
                sb.append(new StringBuffer().append("    var cur_type_text = ").append(stepNameDropDown_handle).append(".options[").append(stepNameDropDown_handle).append(".selectedIndex].text;\n").toString());
                sb.append("    for (var i = 0; i < atleast_one_perf_types.length; i++) {\n");
                sb.append("        var cur_type_in_perf_list = atleast_one_perf_types[i];\n");
                sb.append("        if (cur_type_in_perf_list == cur_type_val) {\n");

                sb.append(new StringBuffer().append("            if (cur_performers.length < 1) {// || cur_performers[0].value.indexOf('").append(context.getMessage(ResourceList.WORKFLOW_JAVASCRIPT_DISABLED_ADD_PERFORMERS)).append("')) {\n").toString());
                sb.append(new StringBuffer().append("                return \"").append(context.getMessage(ResourceList.WORKFLOW_INFO_ONE_PERFORMER_SHOULD_BE_SELECTED)).append("\" + cur_type_text + '\\n';\n").toString());
                sb.append("            }\n");
                sb.append("        }\n");
                sb.append("    }\n");

                sb.append("    var ids = '';\n");
                sb.append("    var names = '';\n");

                sb.append(new StringBuffer().append("    var str = \"").append(context.getMessage(ResourceList.WORKFLOW_JAVASCRIPT_DISABLED_ADD_PERFORMERS)).append("\";\n").toString());

                sb.append(new StringBuffer().append("    if (cur_performers.length == 1 && str == ").append(performersDropDown_handle).append(".options[0].value) {\n").toString());

                sb.append(new StringBuffer().append("        //").append(performersDropDown_handle).append(".options[0] = null;\n").toString());

                sb.append("    }\n");
                sb.append("    else {\n");

                sb.append("        for (var i = 0; i < cur_performers.length; i++) {\n");
                sb.append("            var cur_performer = cur_performers[i];\n");

                sb.append("            names = names + \"*\" + cur_performer.text;\n");
                sb.append("            ids = ids + \"*\" + cur_performer.value;\n");

                sb.append("        }\n");
                sb.append("    }\n");
                sb.append("    f.cur_performers_ids.value = ids;\n");
                sb.append("    f.cur_performers_names.value = names;\n");
                sb.append("    return ''\n");
                sb.append("}\n");
                sb.append("    \n");

                // Types that must have at least one attribute group before submit.
                String[] nodeStepTypes = (String[]) stepShouldHaveAtleastOneNode.toArray(new String[0]);

                sb.append("    \n");
                sb.append("    var atleast_one_node_types = [");
                for(int i = 0; i < nodeStepTypes.length; i++)
                {
                    sb.append(new StringBuffer().append("'").append(StringUtils.escapeForJS(nodeStepTypes[i])).append("'").toString());
                    if(i < nodeStepTypes.length - 1)
                        sb.append(",\n        ");
                }
                sb.append("];\n\n");

                // setup_wfl_step_attr_groups returns an error naming the type when a required
                // attribute group is missing, and otherwise writes the # lists, skipping a lone
                // placeholder.
                sb.append("function setup_wfl_step_attr_groups(f) {\n");
                sb.append(new StringBuffer().append("    var cur_attr_groups = ").append(attrGroupsDropDown_handle).append(".options;\n").toString());
                sb.append(new StringBuffer().append("    var cur_type_val = ").append(stepNameDropDown_handle).append(".value;\n").toString());
                sb.append(new StringBuffer().append("    var cur_type_text = ").append(stepNameDropDown_handle).append(".options[").append(stepNameDropDown_handle).append(".selectedIndex].text;\n").toString());
                sb.append("    for (var i = 0; i < atleast_one_node_types.length; i++) {\n");
                sb.append("        var cur_type_in_node_list = atleast_one_node_types[i];\n");
                sb.append("        if (cur_type_in_node_list == cur_type_val) {\n");

                sb.append(new StringBuffer().append("            if (cur_attr_groups.length < 1) {// || cur_attr_groups[0].value.indexOf('").append(context.getMessage(ResourceList.WORKFLOW_JAVASCRIPT_DISABLED_ADD_ATTR_GROUPS)).append("')) {\n").toString());
                sb.append(new StringBuffer().append("                return '").append(context.getJavaScriptMessage(ResourceList.WORKFLOW_INFO_SELECT_ONE_NODE_FOR_STEP_TYPE).toString()).append("' + cur_type_text + '\\n';\n").toString());
                sb.append("            }\n");
                sb.append("        }\n");
                sb.append("    }\n");

                sb.append("    var ids = '';\n");
                sb.append("    var names = '';\n");

                sb.append(new StringBuffer().append("    var str = '").append(context.getJavaScriptMessage(ResourceList.WORKFLOW_JAVASCRIPT_DISABLED_ADD_ATTR_GROUPS)).append("';\n").toString());

                sb.append(new StringBuffer().append("    if (cur_attr_groups.length == 1 && str == ").append(attrGroupsDropDown_handle).append(".options[0].value) {\n").toString());
                sb.append(new StringBuffer().append("        //").append(attrGroupsDropDown_handle).append(".options[0] = null;\n").toString());
                sb.append("    }\n");
                sb.append("    else {\n");
                sb.append("        for (var i = 0; i < cur_attr_groups.length; i++) {\n");
                sb.append("            var cur_node = cur_attr_groups[i];\n");
                sb.append("            names = names + \"#\" + cur_node.text;\n");
                sb.append("            ids = ids + \"#\" + cur_node.value;\n");
                sb.append("        }\n");
                sb.append("    }\n");
                sb.append("    f.cur_attr_groups_ids.value = ids;\n");
                sb.append("    f.cur_attr_groups_names.value = names;\n");
                sb.append("    return ''\n");
                sb.append("}\n");
                sb.append("    \n");
                sb.append("</script>\n");

                if(!is_view_mode)
                    out.println(sb);

                // Writes submit_wfl_step, add_script and the start of the form; the setup
                // functions they call were printed just above, outside view mode.
                _writeText(response, out, "\n<script language='JavaScript'>\n\nfunction submit_wfl_step()\n{\n    var formObj = document.wfl_step_edit;\n\n    var name_result = setup_wfl_step_name(formObj);\n    setup_wfl_step_exit_values(formObj);\n    var perf_result = setup_wfl_step_performers(formObj);\n    var node_result = setup_wfl_step_attr_groups(formObj);\n    var dead_result = setup_wfl_step_deadline(formObj);\n\n    var s = '';\n    s += name_result + perf_result + node_result + dead_result;\n    if (s != '')\n    {\n        showFormError(s);\n        return;\n    }\n    formObj.doit.value = 'save_wfl_step';\n\n    formObj.submit();\n}\n\nfunction add_script()\n{\n    var formObj = document.wfl_step_edit;\n\n    var name_result = setup_wfl_step_name(formObj);\n    setup_wfl_step_exit_values(formObj);\n    var perf_result = setup_wfl_step_performers(formObj);\n    var node_result = setup_wfl_step_attr_groups(formObj);\n    var dead_result = setup_wfl_step_deadline(formObj);\n\n    var s = '';\n    s += name_result + perf_result + node_result + dead_result;\n    if (s != '')\n    {\n        showFormError(s);\n        return;\n    }\n\n    formObj.doit.value = 'add_script';\n    formObj.submit();\n}\n\n</script>\n\n<form name=wfl_step_edit method=post action=\"", _wl_block104Bytes);
                // The form posts back to this same page.
                out.print(String.valueOf(Tools.getURL(context, ResourceList.PAGE_OBJ_WORKFLOW_STEP_SETUP)));
                _writeText(response, out, "\" onsubmit='return true'>\n<input type=hidden name=doit value='save_wfl_step'>\n<input type=hidden name=doit2 value='", _wl_block105Bytes);
                // doit2 echoes this request's action. Values placed in single-quoted attributes go
                // through escapeForHTMLAttribute.
                out.print(escapeForHTMLAttribute(doit));
                _writeText(response, out, "'>\n<input type=hidden name=wfl_name value='", _wl_block106Bytes);
                // The workflow name comes from the workflow object, not from the request.
                out.print(escapeForHTMLAttribute(workflowName));
                _writeText(response, out, "'>\n<input type=hidden name=wfl_id value='", _wl_block107Bytes);
                out.print(String.valueOf(wfl_id));
                _writeText(response, out, "'>\n<input type=hidden name=old_step_name value='", _wl_block108Bytes);
                // old_step_name carries the name this page was rendered with, which the save
                // branch uses to find the step even after the user renames it.
                out.print(escapeForHTMLAttribute(wfl_step_name));
                _writeText(response, out, "'>\n<input type=hidden name=wfl_step_id value='", _wl_block109Bytes);
                out.print(String.valueOf(wfl_step_id));
                _writeText(response, out, "'>\n<input type=hidden name=cur_performers_ids value=''>\n<input type=hidden name=cur_performers_names value=''>\n<input type=hidden name=cur_exit_vals_ids value=''>\n<input type=hidden name=cur_exit_vals_names value=''>\n<input type=hidden name=cur_attr_groups_ids value=''>\n<input type=hidden name=cur_attr_groups_names value=''>\n<input type=hidden name=disabledType value='", _wl_block110Bytes);
                // Carries the locked type so the next request can recover it.
                out.print(escapeForHTMLAttribute(disabledType));
                _writeText(response, out, "''>\n", _wl_block111Bytes);
                // The back link's hidden fields sit inside the form, so they are submitted with
                // it.
                out.print(String.valueOf(backLink.getIntoForm()));
                _writeText(response, out, "\n", _wl_block112Bytes);
                out.println(t.displayTable());

                if(!is_view_mode)
                {
                    // The save button appears only outside view mode, and the add-script button
                    // only when there is no script yet but both names are set.
                    buttons.addButton(UtilBean.getSubmitButtonJS(
                            context,
                            context.getImage(ResourceList.COMMON_IMAGE_COMMIT_BUTTON),
                            context.getMessage(ResourceList.WORKFLOW_INFO_SAVE_STEP_TO_WORKFLOW),
                            "onClick='submit_wfl_step();return false'",
                            true,
                            null
                            ));

                    //show the add script button when script not exists.
                    if (!validScript && validStep)
                    {
                        buttons.addButton(UtilBean.getSubmitButtonJS(
                            context,
                            context.getMap(ResourceList.WORKFLOW_MAP_ADD_SCRIPT),
                            context.getMessage(ResourceList.WORKFLOW_INFO_ADD_SCRIPT_TO_STEP),
                            "onClick='add_script();return false'",
                            true,
                            null
                            ));
                    }
                }

                // The look renders the scroller area from the button list.
                out.println(context.getGUIContext().getLook().getScroller(subMenu, buttons));

                _writeText(response, out, "\n\n</form>\n", _wl_block113Bytes);

                out.print(String.valueOf(buttons));

                _writeText(response, out, "\n\n\n<script language='JavaScript'>\n", _wl_block114Bytes);

                // Calls disableAddExitValCtrl only outside view mode, matching the view-mode guard
                // on the script that defines it.
                if(disabledAddExitVals)
                {
                    sb = new StringBuffer("");
                    sb.append("var exec = disableAddExitValCtrl();\n");
                    if(!is_view_mode) out.println(sb);
                }
                _writeText(response, out, "\n</script>\n\n", _wl_block115Bytes);

                //hidden tags to go back to the workflow edit step page.
                String sLink = "<input type=\"hidden\" name=\"doit\" value=\"edit_wfl_step\"><input type=\"hidden\" name=\"wfl_id\" value=\"" + wfl_id +
                                 "\"><input type=\"hidden\" name=\"wfl_name\" value=\"" + escapeForHTMLAttribute(workflowName) +
                                 "\"><input type=\"hidden\" name=\"wfl_step_id\" value=\"" + wfl_step_id +
                                 "\"><input type=\"hidden\" name=\"wfl_step_name\" value=\"" + escapeForHTMLAttribute(wfl_step_name) +
                                 "\"><input type=\"hidden\" name=\"wfl_step_type\" value=\"" + escapeForHTMLAttribute(wfl_step_type) + "\">";

                // Adds a back link that leads to this page with doit edit_wfl_step and the
                // workflow and step fields, so the view editor can return to the step.
                BackLink backLink_ptr =  backLink.addNewLink(Tools.getURL(context, subMenu), austinContext.getMessage(ResourceList.WORKFLOW_INFO_EDIT_WORKFLOW_STEP), sLink);
                _writeText(response, out, "\n\n\n<form method=\"post\" name=\"views_form\">\n", _wl_block116Bytes);
                // views_form starts with the new back link's fields.
                out.print(String.valueOf(backLink_ptr.getIntoForm()));
                _writeText(response, out, "\n<input type=hidden name=doit value=>\n<input type=hidden name=viewname value=>\n<input type=hidden name=viewid value=>\n<input type=hidden name=catalogname value=>\n<input type=hidden name=catalog_id value=>\n<input type=hidden name=sequence value='3'>\n<input type=hidden name=wfl_id value='", _wl_block117Bytes);
                out.print(String.valueOf(wfl_id));
                _writeText(response, out, "'>\n<input type=hidden name=wfl_name value='", _wl_block118Bytes);
                out.print(escapeForHTMLAttribute(workflowName));
                _writeText(response, out, "'>\n<input type=hidden name=wfl_step_id value='", _wl_block119Bytes);
                out.print(String.valueOf(wfl_step_id));
                _writeText(response, out, "'>\n<input type=hidden name=wfl_step_name value='", _wl_block120Bytes);
                out.print(escapeForHTMLAttribute(wfl_step_name));
                _writeText(response, out, "'>\n<input type=hidden name=wfl_step_desc value='", _wl_block121Bytes);
                out.print(escapeForHTMLAttribute(wfl_step_name));
                _writeText(response, out, "'>\n<input type=hidden name=wfl_step_type value='", _wl_block122Bytes);
                out.print(escapeForHTMLAttribute(wfl_step_type));
                _writeText(response, out, "'>\n<input type=hidden name=cur_exit_vals_ids value='", _wl_block123Bytes);
                // The cur_* lists are echoed exactly as they arrived with this request.
                out.print(escapeForHTMLAttribute(cur_exit_vals_ids));
                _writeText(response, out, "'>\n<input type=hidden name=cur_exit_vals_names value='", _wl_block124Bytes);
                out.print(escapeForHTMLAttribute(cur_exit_vals_names));
                _writeText(response, out, "'>\n<input type=hidden name=cur_performers_ids value='", _wl_block125Bytes);
                out.print(escapeForHTMLAttribute(cur_performers_ids));
                _writeText(response, out, "'>\n<input type=hidden name=cur_performers_names value='", _wl_block126Bytes);
                out.print(escapeForHTMLAttribute(cur_performers_names));
                _writeText(response, out, "'>\n<input type=hidden name=wfl_step_entry value='", _wl_block127Bytes);
                out.print(escapeForHTMLAttribute(entry_notifs));
                _writeText(response, out, "'>\n<input type=hidden name=wfl_step_deadline value='", _wl_block128Bytes);
                out.print(escapeForHTMLAttribute(deadline_notifs));
                _writeText(response, out, "'>\n<input type=hidden name=wfl_step_deadline_type value='", _wl_block129Bytes);
                out.print(escapeForHTMLAttribute(dead_type));
                _writeText(response, out, "'>\n<input type=hidden name=deadline_choice value='", _wl_block130Bytes);
                out.print(escapeForHTMLAttribute(deadline_choice));
                _writeText(response, out, "'>\n<input type=hidden name=wfl_step_date_date value='", _wl_block131Bytes);
                // The date goes out under the name wfl_step_date_date.
                out.print(escapeForHTMLAttribute(deadline_date));
                _writeText(response, out, "'>\n<input type=hidden name=wfl_step_duration value='", _wl_block132Bytes);
                out.print(escapeForHTMLAttribute(deadline_duration));
                _writeText(response, out, "'>\n<input type=hidden name=col_area_add_items_flag value='", _wl_block133Bytes);
                out.print(escapeForHTMLAttribute(col_area_add_items_flag));
                _writeText(response, out, "'>\n<input type=hidden name=col_area_recategorize_flag value='", _wl_block134Bytes);
                out.print(escapeForHTMLAttribute(col_area_recategorize_flag));
                _writeText(response, out, "'>\n<input type=hidden name=col_area_reserve_entries_flag value='", _wl_block135Bytes);
                out.print(escapeForHTMLAttribute(col_area_reserve_entries_flag));
                _writeText(response, out, "'>\n</form>\n\n\n", _wl_block136Bytes);
                _writeText(response, out, "\n", _wl_block137Bytes);
                _writeText(response, out, "\n", _wl_block138Bytes);
                _writeText(response, out, "\n", _wl_block139Bytes);
                _writeText(response, out, "\n\n\n<!-- start footer -->\n\n", _wl_block140Bytes);
            }

            // Ends the body timer even when the no-privilege warning replaced the form.
            austinContext.getPerfLog().end("Page::Body::" + austinContext.getPageURL(subMenu));

            _writeText(response, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n", _wl_block141Bytes);

            try
            {
                // The server time in milliseconds is printed as JavaScript that appends to
                // sPerformance and is recorded against this page. A failure here only prints a
                // stack trace, so the footer still renders.
                timer.stop();
                out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
                AustinPerformance.update(subMenu, timer.getDiff());
            }
            catch(Throwable tt)
            {
                tt.printStackTrace();
            }

            _writeText(response, out, "\n// alert(sPerformance);\n</script>\n\n", _wl_block142Bytes);
            // The look's bottom row sits between the performance script and the closing tags.
            out.println(austinContext.getGUIContext().getLook().displayBottomRow(subMenu));
            _writeText(response, out, "\n\n</body>\n</html>\n", _wl_block143Bytes);
            _writeText(response, out, "\n", _wl_block144Bytes);
            _writeText(response, out, "\n", _wl_block145Bytes);
            _writeText(response, out, "\n", _wl_block146Bytes);
            _writeText(response, out, "\n", _wl_block147Bytes);
            _writeText(response, out, "\n", _wl_block148Bytes);
            _writeText(response, out, "\n", _wl_block149Bytes);
            _writeText(response, out, "\n", _wl_block150Bytes);
            _writeText(response, out, "\n", _wl_block151Bytes);
            _writeText(response, out, "\n", _wl_block152Bytes);
            _writeText(response, out, "\n", _wl_block153Bytes);
            _writeText(response, out, "\n", _wl_block154Bytes);
            _writeText(response, out, "\n\n", _wl_block155Bytes);
            _writeText(response, out, "\n", _wl_block156Bytes);
        }
        catch(Throwable ex)
        {
            // On any failure the page writes a script that sends the top window to the static
            // error page, passing the user's locale setting.
            String locale = StringUtils.checkString(austinContext.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
            String goingError = "<script language=\"JavaScript\">\n";
            goingError += "top.document.location.href = \"" + Tools.getURL(austinContext, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + locale + "\"\n";
            goingError += "</script>\n";
            try
            {
                // Only exceptions that are not AustinException are logged here.
                if(!(ex instanceof AustinException))
                    Logger.getLogger("jsp.footer").error("Not an AustinException", ex);

                // With exception_visible set to true and isAustin() true, the stack trace is shown
                // as an error in place of the redirect.
                if ("true".equals(Configuration.getValue("exception_visible", "")) && austinContext.isAustin())
                {
                    CharArrayWriter sw = new CharArrayWriter(1000);
                    PrintWriter pw = new PrintWriter(sw);
                    ex.printStackTrace(pw);
                    goingError = UtilBean.showError(austinContext, sw.toString());
                    pw.close();
                }
            }
            catch(Throwable ex1)
            {
                // the error redirect is still written below
            }
            finally
            {
                // Always written, even when logging fails, so the user gets either the redirect or
                // the trace.
                out.println(goingError);
            }
        }
        finally
        {
            try
            {
                // Database cleanup runs first, then the page timer ends and the performance log is
                // dumped in its own transaction, which is committed at the end or rolled back on
                // failure. cleanUp runs again in every case before the thread is unregistered.
                austinContext.getDBContext().cleanUp();
                austinContext.getPerfLog().end("Page::" + austinContext.getPageURL(subMenu));

                // start a transaction for the performance logging
                austinContext.getDBContext().useTransaction();
                // use the transaction for the performance logging...
                int profile_id = austinContext.getPerfLog().dump();

                try
                {
                    // A PERF_POPUP session attribute adds a link to the profile analysis page for
                    // the dumped profile id. performanceDisplayAllowed is always true on this
                    // page.
                    if ( austinContext.getSessionContext().getFromSession("PERF_POPUP") != null && performanceDisplayAllowed )
                    {
                        // display profile popup
                        String url_toward = Tools.getURL(austinContext, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + profile_id;
                        String profileButton = UtilBean.getSubmitButtonJS(austinContext, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('" + url_toward + "'); return false;\"", false, null);
                        out.println(UtilBean.showResult(austinContext, "Profile info for " + profile_id + " ready at " + profileButton));
                    }
                }
                catch(Throwable popup_ex) { Logger.getLogger("jsp.footer").error("Could not display popup", popup_ex); }

                // commit the transaction for the performance logging
                austinContext.getDBContext().commit();
            }
            catch(Throwable pe)
            {
                // Undoes the performance logging transaction; the page output is not affected.
                austinContext.getDBContext().rollback();
                pe.printStackTrace();

                // log error
                Logger.getLogger("jsp.footer").error("Performance: rollback", pe);
            }
            finally
            {
                // ensure that any DB resources are cleaned up if necessary...
                austinContext.getDBContext().cleanUp();
            }

            // unregister the thread in the process registry
            FuzaoThread.unregisterThread();
        }

        // A forward URL set in the GUI context while the page ran replaces the rendered output:
        // its parameters are appended as a query string and the request is forwarded.
        if((null != austinContext)&&(null != austinContext.getGUIContext())
                          &&(austinContext.getGUIContext().isJSPForwardSet()))
        {
            StringBuffer sb = new StringBuffer("");
            HashMap hm = austinContext.getGUIContext().getJSPForwardParams();
            int i = 0;
            // Parameters are joined as ?a=1&b=2 in the map's iteration order, with neither names
            // nor values encoded.
            if((null != hm)&&(hm.size()>0))
            {
                Set hs = hm.entrySet();
                Iterator it1 = hs.iterator();
                while(it1.hasNext())
                {
                    Map.Entry entry = (Map.Entry)it1.next();
                    String param = (String)entry.getKey();
                    String paramVal = (String)entry.getValue();
                    if(i == 0)
                        sb.append(new StringBuffer().append("?").append(param).append("=").append(paramVal).append("").toString());
                    else
                        sb.append(new StringBuffer().append("&").append(param).append("=").append(paramVal).append("").toString());

                    i++;
                }
            }
            // Re-reads the UTF-8 bytes of the query string as ISO8859-1, one char per byte; for
            // example, é becomes the two chars Ã©.
            String url_temp2 = new StringBuffer().append(austinContext.getGUIContext().getJSPForwardURL()).append(new String(sb.toString().getBytes("UTF-8"), "ISO8859-1")).toString();

            // Cleared first, so the next request does not forward again.
            austinContext.getGUIContext().setJSPForwardURL(null);
            // clear() and forward() are valid only while the response is not yet committed.
            out.clear();
            pageContext.forward(url_temp2);
            return;
        }

        // Trailing line breaks after the document end, written only when no forward happened.
        _writeText(response, out, "\n", _wl_block157Bytes);
        _writeText(response, out, "\n", _wl_block158Bytes);
        _writeText(response, out, "\n", _wl_block159Bytes);
      } catch( Throwable t ) {
        // release any dependent resources
        while ((out != null) && (out != _jspx_out))
           out = pageContext.popBody();
        // handle the exception
        ((PageContextImpl) pageContext).handlePageException( t );
      }
    }
}
