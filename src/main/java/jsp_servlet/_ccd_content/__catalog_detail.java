package jsp_servlet._ccd_content;

import com.ibm.ccd.common.locale.ResourceList;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * Page class whose static text is kept as numbered blocks. The numbering and order of blocks must
 * match the order in which the page's fragments are written.
 */
public final class __catalog_detail extends JspBase implements
		StaleIndicator {

	/**
	 * Static and not final, so one value is shared by every instance and request. Any assignment
	 * changes it for all of them.
	 */
	static int subMenu = ResourceList.PAGE_OBJ_CATALOG_DETAIL;

	/**
	 * This field is not final and is assigned before every byte-array initializer below, so those
	 * initializers see true. Moved beneath them, they would see the default false.
	 */
	private static boolean _WL_ENCODED_BYTES_OK = true;

	/**
	 * Java's alias for ISO-8859-1. That charset maps each char to a single byte and can represent
	 * only U+0000 to U+00FF.
	 */
	private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";
	private static final String _wl_block0 = "<!-- {COPYRIGHT-TOP} -\n"
			+ "- Licensed Materials - Property of Example Vendor\n" + "- 5724-I68\n"
			+ "-\n" + "- (C) Copyright Example Vendor 2000, 2006\n" + "-\n"
			+ "- US Government Users Restricted Rights - Use, duplication, or\n"
			+ "- disclosure restricted by GSA ADP Schedule Contract with Example Vendor\n"
			+ "- {COPYRIGHT-END} -->\n" + "\n";
	/**
	 * Static initializers run in declaration order when the class is initialized, so each byte
	 * array is built once from the string just above it. Editing a string is enough to change its
	 * bytes.
	 */
	private static final byte[] _wl_block0Bytes = _getBytes(_wl_block0);

	private static final String _wl_block1 = "\n";
	private static final byte[] _wl_block1Bytes = _getBytes(_wl_block1);

	private static final String _wl_block2 = "\n";
	private static final byte[] _wl_block2Bytes = _getBytes(_wl_block2);

	private static final String _wl_block3 = "\n";
	private static final byte[] _wl_block3Bytes = _getBytes(_wl_block3);

	private static final String _wl_block4 = "\n";
	private static final byte[] _wl_block4Bytes = _getBytes(_wl_block4);

	private static final String _wl_block5 = "\n";
	private static final byte[] _wl_block5Bytes = _getBytes(_wl_block5);

	private static final String _wl_block6 = "\n";
	private static final byte[] _wl_block6Bytes = _getBytes(_wl_block6);

	private static final String _wl_block7 = "\n";
	private static final byte[] _wl_block7Bytes = _getBytes(_wl_block7);

	private static final String _wl_block8 = "\n";
	private static final byte[] _wl_block8Bytes = _getBytes(_wl_block8);

	private static final String _wl_block9 = "\n";
	private static final byte[] _wl_block9Bytes = _getBytes(_wl_block9);

	private static final String _wl_block10 = "\n";
	private static final byte[] _wl_block10Bytes = _getBytes(_wl_block10);

	private static final String _wl_block11 = "\n";
	private static final byte[] _wl_block11Bytes = _getBytes(_wl_block11);

	private static final String _wl_block12 = "\n";
	private static final byte[] _wl_block12Bytes = _getBytes(_wl_block12);

	private static final String _wl_block13 = "\n";
	private static final byte[] _wl_block13Bytes = _getBytes(_wl_block13);

	private static final String _wl_block14 = "\n";
	private static final byte[] _wl_block14Bytes = _getBytes(_wl_block14);

	private static final String _wl_block15 = "\n";
	private static final byte[] _wl_block15Bytes = _getBytes(_wl_block15);

	private static final String _wl_block16 = "\n";
	private static final byte[] _wl_block16Bytes = _getBytes(_wl_block16);

	private static final String _wl_block17 = "\n";
	private static final byte[] _wl_block17Bytes = _getBytes(_wl_block17);

	private static final String _wl_block18 = "\n";
	private static final byte[] _wl_block18Bytes = _getBytes(_wl_block18);

	private static final String _wl_block19 = "\n";
	private static final byte[] _wl_block19Bytes = _getBytes(_wl_block19);

	private static final String _wl_block20 = "\n";
	private static final byte[] _wl_block20Bytes = _getBytes(_wl_block20);

	private static final String _wl_block21 = "\n";
	private static final byte[] _wl_block21Bytes = _getBytes(_wl_block21);

	private static final String _wl_block22 = "\n\n";
	private static final byte[] _wl_block22Bytes = _getBytes(_wl_block22);

	private static final String _wl_block23 = "\n";
	private static final byte[] _wl_block23Bytes = _getBytes(_wl_block23);

	private static final String _wl_block24 = "\n\n";
	private static final byte[] _wl_block24Bytes = _getBytes(_wl_block24);

	private static final String _wl_block25 = "\n\n\n";
	private static final byte[] _wl_block25Bytes = _getBytes(_wl_block25);

	private static final String _wl_block26 = "\n";
	private static final byte[] _wl_block26Bytes = _getBytes(_wl_block26);

	private static final String _wl_block27 = "\n";
	private static final byte[] _wl_block27Bytes = _getBytes(_wl_block27);

	private static final String _wl_block28 = "\n";
	private static final byte[] _wl_block28Bytes = _getBytes(_wl_block28);

	private static final String _wl_block29 = "\n";
	private static final byte[] _wl_block29Bytes = _getBytes(_wl_block29);

	private static final String _wl_block30 = "\n";
	private static final byte[] _wl_block30Bytes = _getBytes(_wl_block30);

	private static final String _wl_block31 = "\n";
	private static final byte[] _wl_block31Bytes = _getBytes(_wl_block31);

	private static final String _wl_block32 = "\n";
	private static final byte[] _wl_block32Bytes = _getBytes(_wl_block32);

	private static final String _wl_block33 = "\n";
	private static final byte[] _wl_block33Bytes = _getBytes(_wl_block33);

	private static final String _wl_block34 = "\n\n";
	private static final byte[] _wl_block34Bytes = _getBytes(_wl_block34);

	private static final String _wl_block35 = "\n\n";
	private static final byte[] _wl_block35Bytes = _getBytes(_wl_block35);

	private static final String _wl_block36 = "\n\n\n";
	private static final byte[] _wl_block36Bytes = _getBytes(_wl_block36);

	/**
	 * The opening html tag is split so that the dir attribute has its own block. Blocks 37 and 39
	 * alone still give a well-formed "<html >". Blocks 65 to 67 follow the same pattern.
	 */
	private static final String _wl_block37 = "\n<html ";
	private static final byte[] _wl_block37Bytes = _getBytes(_wl_block37);

	private static final String _wl_block38 = " dir=\"RTL\" ";
	private static final byte[] _wl_block38Bytes = _getBytes(_wl_block38);

	private static final String _wl_block39 = ">\n";
	private static final byte[] _wl_block39Bytes = _getBytes(_wl_block39);

	private static final String _wl_block40 = "\n";
	private static final byte[] _wl_block40Bytes = _getBytes(_wl_block40);

	private static final String _wl_block41 = "\n";
	private static final byte[] _wl_block41Bytes = _getBytes(_wl_block41);

	private static final String _wl_block42 = "\n\n";
	private static final byte[] _wl_block42Bytes = _getBytes(_wl_block42);

	private static final String _wl_block43 = "\n";
	private static final byte[] _wl_block43Bytes = _getBytes(_wl_block43);

	private static final String _wl_block44 = "\n";
	private static final byte[] _wl_block44Bytes = _getBytes(_wl_block44);

	private static final String _wl_block45 = "<!-- \n"
			+ "-- Example Vendor Confidential\n" + "-- OCO Source Materials\n"
			+ "-- 5724-I68.\n"
			+ "-- (C) Copyright Example Vendor 2000, 2004 - All Rights Reserved.\n"
			+ "-- US Government Users Restricted Rights - Use, duplication or disclosure \n"
			+ "-- restricted by GSA ADP Schedule Contract with Example Vendor\n"
			+ "-->\n";
	private static final byte[] _wl_block45Bytes = _getBytes(_wl_block45);

	private static final String _wl_block46 = "\n";
	private static final byte[] _wl_block46Bytes = _getBytes(_wl_block46);

	private static final String _wl_block47 = "\n";
	private static final byte[] _wl_block47Bytes = _getBytes(_wl_block47);

	private static final String _wl_block48 = "\n";
	private static final byte[] _wl_block48Bytes = _getBytes(_wl_block48);

	private static final String _wl_block49 = "\n";
	private static final byte[] _wl_block49Bytes = _getBytes(_wl_block49);

	private static final String _wl_block50 = "\n";
	private static final byte[] _wl_block50Bytes = _getBytes(_wl_block50);

	private static final String _wl_block51 = "\n";
	private static final byte[] _wl_block51Bytes = _getBytes(_wl_block51);

	private static final String _wl_block52 = "\n";
	private static final byte[] _wl_block52Bytes = _getBytes(_wl_block52);

	private static final String _wl_block53 = "\n";
	private static final byte[] _wl_block53Bytes = _getBytes(_wl_block53);

	private static final String _wl_block54 = "\n";
	private static final byte[] _wl_block54Bytes = _getBytes(_wl_block54);

	private static final String _wl_block55 = "\n";
	private static final byte[] _wl_block55Bytes = _getBytes(_wl_block55);

	private static final String _wl_block56 = "\n";
	private static final byte[] _wl_block56Bytes = _getBytes(_wl_block56);

	private static final String _wl_block57 = "\n";
	private static final byte[] _wl_block57Bytes = _getBytes(_wl_block57);

	private static final String _wl_block58 = "\n";
	private static final byte[] _wl_block58Bytes = _getBytes(_wl_block58);

	private static final String _wl_block59 = "\n";
	private static final byte[] _wl_block59Bytes = _getBytes(_wl_block59);

	private static final String _wl_block60 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
	private static final byte[] _wl_block60Bytes = _getBytes(_wl_block60);

	private static final String _wl_block61 = "\n";
	private static final byte[] _wl_block61Bytes = _getBytes(_wl_block61);

	private static final String _wl_block62 = "\n";
	private static final byte[] _wl_block62Bytes = _getBytes(_wl_block62);

	/**
	 * This block ends inside a single-quoted JavaScript string, right after "<td nowrap ".
	 * Anything written before block 64 becomes part of that string, so it must not contain an
	 * unescaped single quote or line break.
	 */
	private static final String _wl_block63 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\n"
			+ "var pagectx = new Object();\n"
			+ "var oPopup = window.createPopup();\n\n"
			+ "function show(obj)\n"
			+ "{   \n    \n"
			+ "    var display='<table><tr><td nowrap ";
	private static final byte[] _wl_block63Bytes = _getBytes(_wl_block63);

	/**
	 * The popup is first shown with zero width only so the browser lays out the text and reports
	 * scrollWidth. It is then hidden and shown again at that width, always 25 pixels high. The
	 * trailing script assigns initialTime again, replacing the value set at the start of block 63.
	 */
	private static final String _wl_block64 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n"
			+ "    var selectedIndex = obj.selectedIndex;\n\n"
			+ "    // If nothing is selected the index will be -1\n"
			+ "    // which we don't want to attempt to retrieve the text for...\n"
			+ "    if (selectedIndex >= 0)\n"
			+ "    {\n"
			+ "        display+=obj.options[obj.selectedIndex].text;\n"
			+ "    }\n\n"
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
			+ "    oPopup.hide(); \n    \n"
			+ "    var lefter2 = event.offsetY+0;\n"
			+ "    var topper2 = event.offsetX+0; \n"
			+ "    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n"
			+ "}\n</script>\n\n"
			+ "<script>var initialTime = (new Date()).valueOf();</script>\n";
	private static final byte[] _wl_block64Bytes = _getBytes(_wl_block64);

	private static final String _wl_block65 = "\n\n<html ";
	private static final byte[] _wl_block65Bytes = _getBytes(_wl_block65);

	private static final String _wl_block66 = " dir=\"RTL\" ";
	private static final byte[] _wl_block66Bytes = _getBytes(_wl_block66);

	/**
	 * Whatever is written between this block and the next becomes the title text, in HTML text
	 * context.
	 */
	private static final String _wl_block67 = ">\n<head>\n<title>";
	private static final byte[] _wl_block67Bytes = _getBytes(_wl_block67);

	/**
	 * The value written after this block sits inside the double-quoted content attribute, directly
	 * after "charset=".
	 */
	private static final String _wl_block68 = "</title>\n"
			+ "<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n"
			+ "<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n"
			+ "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
	private static final byte[] _wl_block68Bytes = _getBytes(_wl_block68);

	private static final String _wl_block69 = "\">\n\n";
	private static final byte[] _wl_block69Bytes = _getBytes(_wl_block69);

	private static final String _wl_block70 = "\n"
			+ "<script src=\"/js/tools.js\"></script>\n\n";
	private static final byte[] _wl_block70Bytes = _getBytes(_wl_block70);

	/**
	 * The Menu.prototype assignments need Menu to exist already, so this script must stay after
	 * the menu4.js tag above it. Menus open and close after 250 ms.
	 */
	private static final String _wl_block71 = "\n"
			+ "<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n"
			+ "<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n"
			+ "<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n"
			+ "<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n"
			+ "<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n"
			+ "<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n"
			+ "\n"
			+ "<script>\n"
			+ "function nyi() { alert('not yet implemented');}\n"
			+ "Menu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n"
			+ "//Menu.prototype.mouseHoverDisabled = true;\n"
			+ "Menu.prototype.showTimeout = 250;\n"
			+ "Menu.prototype.closeTimeout = 250;\n" + "</script>\n\n\n";
	private static final byte[] _wl_block71Bytes = _getBytes(_wl_block71);

	private static final String _wl_block72 = "\n\n";
	private static final byte[] _wl_block72Bytes = _getBytes(_wl_block72);

	private static final String _wl_block73 = "\n\n";
	private static final byte[] _wl_block73Bytes = _getBytes(_wl_block73);

	private static final String _wl_block74 = "\n\n";
	private static final byte[] _wl_block74Bytes = _getBytes(_wl_block74);

	/**
	 * Text written after this block completes "timeSinceLastPost >= ...", where the left side is a
	 * difference of Date.valueOf() results. It must be a bare number in milliseconds.
	 * setLastPostTime runs as soon as this script is parsed, so its definition must be loaded
	 * earlier in the page.
	 */
	private static final String _wl_block75 = "\n"
			+ "<script language=\"JavaScript\">\n\n\n"
			+ "    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"
			+ "        if (timeSinceLastPost >= ";
	private static final byte[] _wl_block75Bytes = _getBytes(_wl_block75);

	/**
	 * Text written after this block lands inside a double-quoted JavaScript string passed to
	 * window.confirm. It must not carry an unescaped double quote, backslash or line break.
	 */
	private static final String _wl_block76 = ")\n        {\n"
			+ "            if (window.confirm(\"";
	private static final byte[] _wl_block76Bytes = _getBytes(_wl_block76);

	private static final String _wl_block77 = "\"))\n            {\n"
			+ "                var f = document.reset_session_form;\n"
			+ "                f.submit();\n"
			+ "                window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[] _wl_block77Bytes = _getBytes(_wl_block77);

	private static final String _wl_block78 = ");\n            }\n"
			+ "        }\n" + "        else\n        {\n"
			+ "            window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[] _wl_block78Bytes = _getBytes(_wl_block78);

	/**
	 * The value written just before this block has timeSinceLastPost subtracted from it, so the
	 * next check lands on the threshold. With a written value of 30000 and 12000 ms since the last
	 * post, the retry fires after 18000 ms.
	 */
	private static final String _wl_block79 = "-timeSinceLastPost);\n        }\n    }\n\n"
			+ "    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"
			+ "        if (timeSinceLastPost >= ";
	private static final byte[] _wl_block79Bytes = _getBytes(_wl_block79);

	/**
	 * The 100x100 window is centred. With availHeight 768, y = (768 - 100) / 2 = 334. When
	 * availHeight or availWidth is 0 or undefined, that coordinate falls back to 0.
	 */
	private static final String _wl_block80 = ")\n"
			+ "        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n"
			+ "            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n"
			+ "            reset_session_window.document.writeln('<html><body>');\n"
			+ "            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n"
			+ "            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n"
			+ "            reset_session_window.document.writeln('    if (window.confirm(\"";
	/**
	 * Text written after this block sits inside a double-quoted string that is itself inside a
	 * single-quoted writeln argument. Single quotes, double quotes, backslashes and line breaks
	 * all break it.
	 */
	private static final byte[] _wl_block80Bytes = _getBytes(_wl_block80);

	private static final String _wl_block81 = "\"))');\n"
			+ "            reset_session_window.document.writeln('    {');\n"
			+ "            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n"
			+ "            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[] _wl_block81Bytes = _getBytes(_wl_block81);

	/**
	 * The Java text "<\\/script>" becomes the JavaScript literal '<\/script>'. That writes a real
	 * closing tag into the popup, yet "</script>" never appears in this page's own source, where
	 * it would end the enclosing script element early.
	 */
	private static final String _wl_block82 = ");');\n"
			+ "            reset_session_window.document.writeln('    }');\n"
			+ "            reset_session_window.document.writeln('<\\/script>');\n"
			+ "            reset_session_window.document.writeln('</body></html>');\n"
			+ "            reset_session_window.close();\n        }\n"
			+ "        else\n        {\n"
			+ "            window.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[] _wl_block82Bytes = _getBytes(_wl_block82);

}
