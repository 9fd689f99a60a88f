package jsp_servlet._ccd_workflow;
import com.ibm.ccd.common.locale.ResourceList;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * Page class for the workflow step setup screen. Its static text is held as String and byte array
 * pairs, and the pieces are written out in order. Many pieces are not complete HTML alone; the
 * tags and scripts only close once the next piece is written.
 */
public final class __workflow_step_setup extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

/**
 * Not final, so this one value is shared and changeable across every instance and request. It
 * starts from the ResourceList page constant.
 */
static int subMenu =  	ResourceList.PAGE_OBJ_WORKFLOW_STEP_SETUP;


    /**
     * The dollar-delimited markers are keyword fields that source control rewrites. Keep the
     * dollar signs and the keyword names so the expansion still works.
     */
    static final String cvsHeader="$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_workflow/workflow_step_setup.jsp#1 $";
    static final String cvsTagName="$Name:  $";

    
  

	/**
	 * Declared above the first _getBytes call so it is already true when those static initialisers
	 * run. Because it is not final, moving it below them would leave it false during those calls.
	 */
	private static boolean _WL_ENCODED_BYTES_OK = true;




	/**
	 * Every piece shown here is plain ASCII, so it gives the same bytes in ISO-8859-1 as in UTF-8.
	 */
	private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";




	/**
	 * This notice goes into the response as an HTML comment, so it shows in the page source the
	 * browser receives.
	 */
	private static final String _wl_block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Corp\n- 5724-I68\n-\n- (C) Copyright Example Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n- {COPYRIGHT-END} -->\n\n";
	/**
	 * Built once when the class initialises, in declaration order. Each byte array mirrors the
	 * String just above it, so edit both together.
	 */
	private static final byte[] _wl_block0Bytes = _getBytes( _wl_block0 );




	private static final String _wl_block1 = "\n";
	private static final byte[] _wl_block1Bytes = _getBytes( _wl_block1 );




	/**
	 * Pieces that hold only line breaks carry the whitespace between page sections into the
	 * output.
	 */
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
	 * The opening html tag is split in three so the dir attribute at 274 can be written or
	 * skipped. Each piece keeps its own spaces and the closing bracket, so the tag is well formed
	 * either way.
	 */
	private static final String _wl_block40 = "\n<html ";
	private static final byte[] _wl_block40Bytes = _getBytes( _wl_block40 );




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




	private static final String _wl_block48 = "<!-- \n-- Example Corp Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Corp.\n-->\n";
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
	 * The script paths start with a slash, so they resolve from the site root rather than from
	 * this page's folder.
	 */
	private static final String _wl_block63 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
	private static final byte[] _wl_block63Bytes = _getBytes( _wl_block63 );




	private static final String _wl_block64 = "\n";
	private static final byte[] _wl_block64Bytes = _getBytes( _wl_block64 );




	private static final String _wl_block65 = "\n";
	private static final byte[] _wl_block65Bytes = _getBytes( _wl_block65 );




	/**
	 * This piece ends inside a quoted JavaScript string, and the piece at 430 carries on in it.
	 * Anything written between the two must hold no unescaped single quote or line break, or the
	 * script will not parse.
	 */
	private static final String _wl_block66 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
	private static final byte[] _wl_block66Bytes = _getBytes( _wl_block66 );




	/**
	 * The popup is first shown at 0,0 with zero width only to read scrollWidth, then hidden and
	 * shown again at that measured width. Its height is fixed at 25, so longer option text widens
	 * the popup but never makes it taller. A selectedIndex of -1 adds no text, leaving an empty
	 * cell.
	 */
	private static final String _wl_block67 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
	private static final byte[] _wl_block67Bytes = _getBytes( _wl_block67 );




	/**
	 * Same three-part html tag as at 268. The dir attribute at 442 is written or skipped between
	 * this piece and the one at 448.
	 */
	private static final String _wl_block68 = "\n\n<html ";
	private static final byte[] _wl_block68Bytes = _getBytes( _wl_block68 );




	private static final String _wl_block69 = " dir=\"RTL\" ";
	private static final byte[] _wl_block69Bytes = _getBytes( _wl_block69 );




	/**
	 * Ends inside the title element. The title text is written next, and the piece at 454 closes
	 * it.
	 */
	private static final String _wl_block70 = ">\n<head>\n<title>";
	private static final byte[] _wl_block70Bytes = _getBytes( _wl_block70 );




	/**
	 * Ends inside the open quote of the content attribute. The charset name is written next, and
	 * the piece at 460 closes the quote and the meta tag.
	 */
	private static final String _wl_block71 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
	private static final byte[] _wl_block71Bytes = _getBytes( _wl_block71 );




	private static final String _wl_block72 = "\">\n\n";
	private static final byte[] _wl_block72Bytes = _getBytes( _wl_block72 );




	private static final String _wl_block73 = "\n<script src=\"/js/tools.js\"></script>\n\n";
	private static final byte[] _wl_block73Bytes = _getBytes( _wl_block73 );




	/**
	 * Menu.prototype settings apply to every menu on the page. Each timeout is 250 milliseconds, a
	 * quarter second before a submenu opens or closes. nyi shows an alert for menu entries wired
	 * to it.
	 */
	private static final String _wl_block74 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
}
