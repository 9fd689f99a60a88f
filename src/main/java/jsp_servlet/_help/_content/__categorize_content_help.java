/*
 * Serves a fixed help page on how to categorize items, wrapped in the login, access-check, header
 * and footer steps this page shares with its included fragments. Each request gets or creates a
 * per-session context, writes the opening html tag (right-to-left for bidi locales), optionally
 * logs in from a request parameter, and forwards to the login page when the security context is
 * still invalid. Otherwise it registers the thread and starts a performance log, checks view
 * access, then writes the header, the static help body and the footer text. A finally block ends
 * the performance log, commits or rolls back the database context and unregisters the thread.
 * After that, a forward URL set on the GUI context takes priority over the closing text; every
 * fixed text run goes through writeText, which prefers bytes encoded once at class load.
 */
package jsp_servlet._help._content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;

import java.io.CharArrayWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;

/**
 * The stale-indicator interface is met by _isStale and _staticIsStale, which report whether the
 * page source or any of its four included fragments changed after the timestamp recorded for it.
 */
public final class __categorize_content_help extends JspBase implements weblogic.servlet.jsp.StaleIndicator {

	/**
	 * Identifies this page to the shared context: it selects the page URL used for thread
	 * registration and the performance-log label, the page id used for the view-access check, and
	 * the current submenu on the GUI context.
	 */
	static int subMenu = ResourceList.HELP_SYSTEM_CATEGORIZE;
	static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/help/content/categorize_content_help.jsp#1 $";
	static final String cvsTagName = "$Name:  $";

	// ------------------------------------------------------------------------
	// HTML text broken into constants to allow static initialization
	private static boolean encodedBytesOk = true;
	/**
	 * Charset that getBytes uses to pre-encode each block. Static fields initialize in textual
	 * order, so encodedBytesOk has already been set to true above before any getBytes call can
	 * clear it; declaring that flag after the blocks would let its initializer undo a failure.
	 */
	private static final String originalEncoding = "ISO8859_1";
	/**
	 * Each blockN string and its blockNBytes twin hold one run of page text; the array is that
	 * text encoded once with originalEncoding at class load, and _jspService passes the same text
	 * as a literal together with the array to writeText. An array is null only when that encoding
	 * is unsupported, which also clears encodedBytesOk.
	 */
	private static final String block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Contoso\n- 5724-I68\n-\n- (C) Copyright Contoso Ltd. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.\n- {COPYRIGHT-END} -->\n\n";
	private static final byte[] block0Bytes = getBytes("<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Contoso\n- 5724-I68\n-\n- (C) Copyright Contoso Ltd. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.\n- {COPYRIGHT-END} -->\n\n");

	/**
	 * Newline-only blocks carry the whitespace between the dynamic steps of _jspService; they are
	 * written in ascending order, with some written only on one branch and others not written at
	 * all.
	 */
	private static final String block1 = "\n";
	private static final byte[] block1Bytes = getBytes("\n");

	private static final String block2 = "\n";
	private static final byte[] block2Bytes = getBytes("\n");

	private static final String block3 = "\n";
	private static final byte[] block3Bytes = getBytes("\n");

	private static final String block4 = "\n";
	private static final byte[] block4Bytes = getBytes("\n");

	private static final String block5 = "\n";
	private static final byte[] block5Bytes = getBytes("\n");

	private static final String block6 = "\n\n";
	private static final byte[] block6Bytes = getBytes("\n\n");

	private static final String block7 = "\n";
	private static final byte[] block7Bytes = getBytes("\n");

	private static final String block8 = "\n";
	private static final byte[] block8Bytes = getBytes("\n");

	private static final String block9 = "\n";
	private static final byte[] block9Bytes = getBytes("\n");

	private static final String block10 = "\n";
	private static final byte[] block10Bytes = getBytes("\n");

	private static final String block11 = "\n";
	private static final byte[] block11Bytes = getBytes("\n");

	private static final String block12 = "\n";
	private static final byte[] block12Bytes = getBytes("\n");

	private static final String block13 = "\n";
	private static final byte[] block13Bytes = getBytes("\n");

	private static final String block14 = "\n";
	private static final byte[] block14Bytes = getBytes("\n");

	private static final String block15 = "\n\n";
	private static final byte[] block15Bytes = getBytes("\n\n");

	private static final String block16 = "\n\n";
	private static final byte[] block16Bytes = getBytes("\n\n");

	private static final String block17 = "\n\n\n";
	private static final byte[] block17Bytes = getBytes("\n\n\n");

	/**
	 * Leaves the html start tag open so the optional direction attribute in block19 can be written
	 * before block20 closes the tag.
	 */
	private static final String block18 = "\n<html ";
	private static final byte[] block18Bytes = getBytes("\n<html ");

	/**
	 * Written only for locales in a bidi region, giving for example <html  dir="RTL" > once
	 * block20 follows.
	 */
	private static final String block19 = " dir=\"RTL\" ";
	private static final byte[] block19Bytes = getBytes(" dir=\"RTL\" ");

	private static final String block20 = ">\n";
	private static final byte[] block20Bytes = getBytes(">\n");

	private static final String block21 = "\n";
	private static final byte[] block21Bytes = getBytes("\n");

	private static final String block22 = "\n";
	private static final byte[] block22Bytes = getBytes("\n");

	private static final String block23 = "\n\n";
	private static final byte[] block23Bytes = getBytes("\n\n");

	private static final String block24 = "\n";
	private static final byte[] block24Bytes = getBytes("\n");

	private static final String block25 = "\n";
	private static final byte[] block25Bytes = getBytes("\n");

	/**
	 * Holds the client-side search script and the start of the title table; it ends inside an open
	 * <b> element so the localized intro message can be printed before block27 closes it.
	 */
	private static final String block26 = "\n\n<script>\n// check if string has a space in it!\n// returns true if sText is a valid string\nfunction isStringValid(sText) {\n\tif (sText == null || sText == \"\")\n        return false;\n\n    //    for (var i=0; i<sText.length; i++) {\n    //        var c = sText.charAt(i);\n    //        if (c == '')\n    //            return false;\n    //    }\n    return true;\n}\n\nfunction search_text() {\n    var f = document.search_form;\n    var text = f.input_text.value;\n    if (isStringValid(text)) {\n        f.input_text.value = text.toUpperCase();\n        f.submit();\n    }\n    else {\n        alert(\"Please provide a keyword to perform a search\");;\n    }\n    return false;\n\n}\n</script>\n\n      <table border=0 cellspacing=0 cellpadding=0 width=100% style='border-style:solid; border-width:1px; border-color:646464'>\n        <tr>\n          <td bgcolor='ffffff' width='100%' valign='top' span class='body'>\n            <table width='100%' height='41' border='0' cellspacing='0' cellpadding='0' bgcolor='#CCCCCC'>\n              <tr>\n\t\t\t\t        <td valign='middle'><img src='/help/images/spacer.gif' width='1' height='41'></td>\n                <td valign='middle' span class='title' width='100%' height='41'><b>";
	private static final byte[] block26Bytes = getBytes("\n\n<script>\n// check if string has a space in it!\n// returns true if sText is a valid string\nfunction isStringValid(sText) {\n\tif (sText == null || sText == \"\")\n        return false;\n\n    //    for (var i=0; i<sText.length; i++) {\n    //        var c = sText.charAt(i);\n    //        if (c == '')\n    //            return false;\n    //    }\n    return true;\n}\n\nfunction search_text() {\n    var f = document.search_form;\n    var text = f.input_text.value;\n    if (isStringValid(text)) {\n        f.input_text.value = text.toUpperCase();\n        f.submit();\n    }\n    else {\n        alert(\"Please provide a keyword to perform a search\");;\n    }\n    return false;\n\n}\n</script>\n\n      <table border=0 cellspacing=0 cellpadding=0 width=100% style='border-style:solid; border-width:1px; border-color:646464'>\n        <tr>\n          <td bgcolor='ffffff' width='100%' valign='top' span class='body'>\n            <table width='100%' height='41' border='0' cellspacing='0' cellpadding='0' bgcolor='#CCCCCC'>\n              <tr>\n\t\t\t\t        <td valign='middle'><img src='/help/images/spacer.gif' width='1' height='41'></td>\n                <td valign='middle' span class='title' width='100%' height='41'><b>");

	/**
	 * Ends inside the search form's action attribute, where _jspService prints the help-search URL
	 * before block28 closes the quote. The search table starts an HTML comment here that block28
	 * ends, so browsers do not render that form.
	 */
	private static final String block27 = "</b><br></td>\n                <td>\n<!--\n                <table height='40' border='0' cellspacing='0' cellpadding='0'>\n                  <tr>\n                    <td nowrap><a href='/help/help_release_notes.jsp'>release notes</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                    <td valign='middle' width='10' nowrap>\n                        <form name='search_form' method=post action='";
	private static final byte[] block27Bytes = getBytes("</b><br></td>\n                <td>\n<!--\n                <table height='40' border='0' cellspacing='0' cellpadding='0'>\n                  <tr>\n                    <td nowrap><a href='/help/help_release_notes.jsp'>release notes</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                    <td valign='middle' width='10' nowrap>\n                        <form name='search_form' method=post action='");

	private static final String block28 = "'>\n                        <input class='form' type='text' name='input_text' size='25' maxlength='200'>\n                    </td>\n                    <td width='10' NOWRAP valign='middle'><input type='hidden' name='casecheck' value='true'><img src='/images/newlook/prof_separator_arrow.gif' border='0'></td>\n\t\t\t\t            <td>&nbsp;<a href='#' onclick='search_text(); return false;'>search</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                  </tr>\n                </table>\n\n-->\n                </td>\n              </tr>\n            </table>\n<!--            <font color='ffffff' size='3'>-------------------------------------------------------------------------------------------------------------------------------------------</font> -->\n          </td>\n        </tr>\n      </table>\n<br>";
	private static final byte[] block28Bytes = getBytes("'>\n                        <input class='form' type='text' name='input_text' size='25' maxlength='200'>\n                    </td>\n                    <td width='10' NOWRAP valign='middle'><input type='hidden' name='casecheck' value='true'><img src='/images/newlook/prof_separator_arrow.gif' border='0'></td>\n\t\t\t\t            <td>&nbsp;<a href='#' onclick='search_text(); return false;'>search</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                  </tr>\n                </table>\n\n-->\n                </td>\n              </tr>\n            </table>\n<!--            <font color='ffffff' size='3'>-------------------------------------------------------------------------------------------------------------------------------------------</font> -->\n          </td>\n        </tr>\n      </table>\n<br>");

	private static final String block29 = "\n";
	private static final byte[] block29Bytes = getBytes("\n");

	private static final String block30 = "\n\n";
	private static final byte[] block30Bytes = getBytes("\n\n");

	private static final String block31 = "\n";
	private static final byte[] block31Bytes = getBytes("\n");

	/**
	 * The whole help body: headings, explanations and the three screenshots, with links relative
	 * to this page's directory. It contains no dynamic parts.
	 */
	private static final String block32 = "\n\n\n<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n    <p>&nbsp</p>\n<tr><td span class=\"subtitle\">\n<p>How can I categorize an item?</p>\n</td></tr>\n\n<tr><td span class=\"body\">\n<br>\nWithin Content Management, Fabrikam provides the user with the tools to not only enhance the content that is stored for each item,\nbut also provides tools to organize the way that items can be accessed and viewed.  Fabrikam achieves this by allowing the user\nto apply categorization schemes, known as category trees or taxonomies, to a catalog as a way to organize the items stored within it.\nFor more information on category trees, <a href='build_cat_tree_content.jsp'>click here</a>.\n<br><br>\n<b>Categorization</b> of an item can be done in two ways.<br>\nThey are:<br>\n<ul>\n<li>In Content Management:  <b>Move Item Function</b>\n<li>In Aggregation:  <b>Item to Category Map Feed</b>\n</ul>\n<br>\n</td></tr>\n\n<tr><td span class=\"subtitle\">\nMoving an Item to a Category\n</td></tr>\n\n<tr><td span class=\"body\">\nFabrikam allows you to categorize an item on two different screens within Content Management.\nThe first screen that can be used is the item list screen, an example of which is displayed below.\nAs you can see along the bottom of the screen, you have the option to select which category tree you would like to categorize the item.\nOnce you select the correct tree, you then need to click on the \"Move Items in Tree\" button.\n<br><br>\n</td></tr>\n\n<tr><td>\n\n<img src='../images/content/Categorize1.gif' border='0' width='1024' height='488'>\n    <p>&nbsp;</p>\n</td></tr>\n\n<tr><td span class=\"body\">\nFrom here, a window pops up in which the user must select the category to which the item is to be moved.\nThat screen can be seen below.  Once the category has been selected, click on \"SAVE\" to commit the categorization of the item\nand close the pop up window.\n<br><br>\n</td></tr>\n\n<tr><td>\n<img src='../images/content/Categorize2.gif' border='0' width='768' height='536'>\n    <p>&nbsp;</p>\n</td></tr>\n\n<tr><td span class=\"body\">\nA user can also categorize an item from the item detail screen.  The screen below details the similar positioning and function\nof the button used to categorize item, \"Recategorize Within Tree.\"  This button is used in exactly the same way as\n\"Move Items in Tree\" was used in the item list screen.\n<br><br>\n\n</td></tr>\n\n<tr><td>\n<img src='../images/content/Categorize3.gif' border='0' width='603' height='482'>\n    <p>&nbsp;</p>\n</td></tr>\n\n<tr><td span class=\"subtitle\">\nItem to Category Map Feed\n</td></tr>\n\n<tr><td span class=\"body\">\n<br>\nThe alternative method of categorizing items is to use an item to category map feed.  The upload could simply be a list of\nProduct IDs (e.g. SKUs, Item Numbers) and its assignment within the category tree.  This is a feed type that can be setup and\nfetched like any other feed from the <a href='../aggregation/create_feed_aggregation_help.jsp'> aggregation console <a>.\n\n\n<br><br>\n\n\n</td></tr></table>\n";
	private static final byte[] block32Bytes = getBytes("\n\n\n<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n    <p>&nbsp</p>\n<tr><td span class=\"subtitle\">\n<p>How can I categorize an item?</p>\n</td></tr>\n\n<tr><td span class=\"body\">\n<br>\nWithin Content Management, Fabrikam provides the user with the tools to not only enhance the content that is stored for each item,\nbut also provides tools to organize the way that items can be accessed and viewed.  Fabrikam achieves this by allowing the user\nto apply categorization schemes, known as category trees or taxonomies, to a catalog as a way to organize the items stored within it.\nFor more information on category trees, <a href='build_cat_tree_content.jsp'>click here</a>.\n<br><br>\n<b>Categorization</b> of an item can be done in two ways.<br>\nThey are:<br>\n<ul>\n<li>In Content Management:  <b>Move Item Function</b>\n<li>In Aggregation:  <b>Item to Category Map Feed</b>\n</ul>\n<br>\n</td></tr>\n\n<tr><td span class=\"subtitle\">\nMoving an Item to a Category\n</td></tr>\n\n<tr><td span class=\"body\">\nFabrikam allows you to categorize an item on two different screens within Content Management.\nThe first screen that can be used is the item list screen, an example of which is displayed below.\nAs you can see along the bottom of the screen, you have the option to select which category tree you would like to categorize the item.\nOnce you select the correct tree, you then need to click on the \"Move Items in Tree\" button.\n<br><br>\n</td></tr>\n\n<tr><td>\n\n<img src='../images/content/Categorize1.gif' border='0' width='1024' height='488'>\n    <p>&nbsp;</p>\n</td></tr>\n\n<tr><td span class=\"body\">\nFrom here, a window pops up in which the user must select the category to which the item is to be moved.\nThat screen can be seen below.  Once the category has been selected, click on \"SAVE\" to commit the categorization of the item\nand close the pop up window.\n<br><br>\n</td></tr>\n\n<tr><td>\n<img src='../images/content/Categorize2.gif' border='0' width='768' height='536'>\n    <p>&nbsp;</p>\n</td></tr>\n\n<tr><td span class=\"body\">\nA user can also categorize an item from the item detail screen.  The screen below details the similar positioning and function\nof the button used to categorize item, \"Recategorize Within Tree.\"  This button is used in exactly the same way as\n\"Move Items in Tree\" was used in the item list screen.\n<br><br>\n\n</td></tr>\n\n<tr><td>\n<img src='../images/content/Categorize3.gif' border='0' width='603' height='482'>\n    <p>&nbsp;</p>\n</td></tr>\n\n<tr><td span class=\"subtitle\">\nItem to Category Map Feed\n</td></tr>\n\n<tr><td span class=\"body\">\n<br>\nThe alternative method of categorizing items is to use an item to category map feed.  The upload could simply be a list of\nProduct IDs (e.g. SKUs, Item Numbers) and its assignment within the category tree.  This is a feed type that can be setup and\nfetched like any other feed from the <a href='../aggregation/create_feed_aggregation_help.jsp'> aggregation console <a>.\n\n\n<br><br>\n\n\n</td></tr></table>\n");

	private static final String block33 = "\n";
	private static final byte[] block33Bytes = getBytes("\n");

	private static final String block34 = "\n";
	private static final byte[] block34Bytes = getBytes("\n");

	private static final String block35 = "\n";
	private static final byte[] block35Bytes = getBytes("\n");

	private static final String block36 = "\n";
	private static final byte[] block36Bytes = getBytes("\n");

	private static final String block37 = "\n";
	private static final byte[] block37Bytes = getBytes("\n");

	private static final String block38 = "\n";
	private static final byte[] block38Bytes = getBytes("\n");

	private static final String block39 = "\n";
	private static final byte[] block39Bytes = getBytes("\n");

	/**
	 * Footer spacing paragraph, written among the footer whitespace blocks after the help body.
	 */
	private static final String block40 = "\n\n\n\n            <p>&nbsp;</p>\n";
	private static final byte[] block40Bytes = getBytes("\n\n\n\n            <p>&nbsp;</p>\n");

	private static final String block41 = "\n";
	private static final byte[] block41Bytes = getBytes("\n");

	private static final String block42 = "\n";
	private static final byte[] block42Bytes = getBytes("\n");

	private static final String block43 = "\n";
	private static final byte[] block43Bytes = getBytes("\n");

	private static final String block44 = "\n";
	private static final byte[] block44Bytes = getBytes("\n");

	private static final String block45 = "\n";
	private static final byte[] block45Bytes = getBytes("\n");

	private static final String block46 = "\n";
	private static final byte[] block46Bytes = getBytes("\n");

	private static final String block47 = "\n";
	private static final byte[] block47Bytes = getBytes("\n");

	private static final String block48 = "\n";
	private static final byte[] block48Bytes = getBytes("\n");

	private static final String block49 = "\n";
	private static final byte[] block49Bytes = getBytes("\n");

	private static final String block50 = "\n";
	private static final byte[] block50Bytes = getBytes("\n");

	private static final String block51 = "\n\n";
	private static final byte[] block51Bytes = getBytes("\n\n");

	private static final String block52 = "\n";
	private static final byte[] block52Bytes = getBytes("\n");

	private static final String block53 = "\n";
	private static final byte[] block53Bytes = getBytes("\n");

	private static final String block54 = "\n";
	private static final byte[] block54Bytes = getBytes("\n");

	private static final String block55 = "\n\n\n";
	private static final byte[] block55Bytes = getBytes("\n\n\n");

	// ------------------------------------------------------------------------

	public boolean _isStale() {
		// Gets the stale checker by casting the servlet context and asks it, resource by resource,
		// whether the page or an included fragment is newer than its recorded timestamp. The first
		// stale resource returns true; only when all five pass does it return false.
		weblogic.servlet.jsp.StaleChecker checker =
			(weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
		Object compileTimeTag = null;
		long compileTime = 0L;

		if (checker.isResourceStale("/help/content/categorize_content_help.jsp", 1191433281000L,
	                             "8.1.2.0", "America/Los_Angeles"))
	   {
	      return true;
	   }

		// The included fragments are checked after the page itself, so a change to any fragment
		// also marks this page stale even when its own source is unchanged.
		if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L,
	                             "8.1.2.0", "America/Los_Angeles"))
	   {
	      return true;
	   }

		if (checker.isResourceStale("/help/help_header.jsp.include", 1191433281000L,
	                             "8.1.2.0", "America/Los_Angeles"))
	   {
	      return true;
	   }

		if (checker.isResourceStale("/help/help_footer.jsp.include", 1191433281000L,
	                             "8.1.2.0", "America/Los_Angeles"))
	   {
	      return true;
	   }

		if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L,
	                             "8.1.2.0", "America/Los_Angeles"))
	   {
	      return true;
	   }

		return false;
	}

	/**
	 * Runs the same five checks as _isStale with a checker supplied by the caller, so staleness
	 * can be tested without a servlet instance or its config.
	 */
	public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
		Object compileTimeTag = null;
		long compileTime = 0L;

		if (checker.isResourceStale("/help/content/categorize_content_help.jsp", 1191433281000L,
	                             "8.1.2.0", "America/Los_Angeles"))
	   {
	      return true;
	   }

		if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L,
	                             "8.1.2.0", "America/Los_Angeles"))
	   {
	      return true;
	   }

		if (checker.isResourceStale("/help/help_header.jsp.include", 1191433281000L,
	                             "8.1.2.0", "America/Los_Angeles"))
	   {
	      return true;
	   }

		if (checker.isResourceStale("/help/help_footer.jsp.include", 1191433281000L,
	                             "8.1.2.0", "America/Los_Angeles"))
	   {
	      return true;
	   }

		if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L,
	                             "8.1.2.0", "America/Los_Angeles"))
	   {
	      return true;
	   }

		return false;
	}

	/**
	 * Writes one block. When every block encoded and the response charset is one of the
	 * single-byte names accepted by hasEncodingChanged, the pre-encoded bytes go straight to the
	 * byte writer along with the text. Otherwise the text is printed and the writer encodes it,
	 * e.g. a response set to UTF-8 takes the print branch. The cast requires that the page writer
	 * is a ByteWriter whenever the byte path is taken.
	 */
	private static void writeText(javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter writer, String text, byte[] bytes)
		throws java.io.IOException
	{
		if (encodedBytesOk && !hasEncodingChanged(response))
		{
			weblogic.servlet.jsp.ByteWriter ro = (weblogic.servlet.jsp.ByteWriter) writer;

			ro.write(bytes, text);
		}
		else
		{
			writer.print(text);
		}
	}

	/**
	 * Returns false only for the four charset names listed, meaning the class-load bytes still
	 * match the response. Any other name, and a null encoding, returns true because equals on a
	 * literal is false for null.
	 */
	private static boolean hasEncodingChanged(javax.servlet.ServletResponse response)
	{
		String encoding = response.getCharacterEncoding();

		if ("ISO-8859-1".equals(encoding)
			|| "Cp1252".equals(encoding)
			|| "ISO8859_1".equals(encoding)
			|| "ASCII".equals(encoding))
		{
			return false;
		}
		if ("ISO8859_1".equals(encoding))
		{
			return false;
		}

		return true;
	}

	/**
	 * Encodes one block with originalEncoding. On an unsupported encoding it returns null and
	 * clears encodedBytesOk; the block is not retried.
	 */
	private static byte[] getBytes(String s)
	{
		byte[] bytes = null;

		try
		{
			bytes = s.getBytes(originalEncoding);
		}
		catch (java.io.UnsupportedEncodingException uee)
		{
			// Clearing the shared flag turns the byte path off for every block, so a null array
			// never reaches the byte writer and writeText prints text instead.
			encodedBytesOk = false;
		}

		return bytes;
	}

	/**
	 * Handles every request. Any throwable escaping the steps below ends in the outer catch, which
	 * unwinds nested body writers and hands the error to the page context's exception handler.
	 */
	public void _jspService(javax.servlet.http.HttpServletRequest request,
		javax.servlet.http.HttpServletResponse response)
		throws java.io.IOException, javax.servlet.ServletException
	{

		javax.servlet.ServletConfig config = getServletConfig();
		javax.servlet.ServletContext application = config.getServletContext();
		Object page = this;
		javax.servlet.jsp.JspFactory _jspxFactory =
			javax.servlet.jsp.JspFactory.getDefaultFactory();
		// Requests a session and an 8192-character buffer with auto-flush. Because output stays in
		// this buffer until it fills, out.clear() can still discard the text already written
		// before a forward.
		javax.servlet.jsp.PageContext pageContext =
			_jspxFactory.getPageContext((javax.servlet.Servlet) this,
			request, response, null,
			true, 8192, true);

		javax.servlet.jsp.JspWriter out = pageContext.getOut();
		javax.servlet.jsp.JspWriter _jspx_out = out;

		// Passing true creates a session when none exists, so the context lookup below always has
		// a session to read from and synchronize on.
		HttpSession session = request.getSession(true);

		try {
			writeText(response, out, "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Contoso\n- 5724-I68\n-\n- (C) Copyright Contoso Ltd. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.\n- {COPYRIGHT-END} -->\n\n", block0Bytes);
			writeText(response, out, "\n", block1Bytes);
			writeText(response, out, "\n", block2Bytes);
			writeText(response, out, "\n", block3Bytes);
			writeText(response, out, "\n", block4Bytes);
			writeText(response, out, "\n", block5Bytes);
			writeText(response, out, "\n\n", block6Bytes);
			writeText(response, out, "\n", block7Bytes);
			writeText(response, out, "\n", block8Bytes);
			writeText(response, out, "\n", block9Bytes);
			writeText(response, out, "\n", block10Bytes);
			writeText(response, out, "\n", block11Bytes);
			writeText(response, out, "\n", block12Bytes);
			writeText(response, out, "\n", block13Bytes);
			writeText(response, out, "\n", block14Bytes);
			writeText(response, out, "\n\n", block15Bytes);

      com.ibm.ccd.connectivity.common.HTTPUtils.setHttpServletResponseHeadersForHTML(response);
      
			writeText(response, out, "\n\n", block16Bytes);
			writeText(response, out, "\n\n\n", block17Bytes);

			Object ctx = null;
			AustinContext austinContext = null;
			// The context lives in the session under "ctx", so every page in one session shares
			// the same login, locale, GUI and database state.
			austinContext = (com.ibm.ccd.common.context.AustinContext)
				session.getAttribute("ctx");

			if (austinContext == null) {
				// Synchronize on session while creating the context. To make sure it is
					// created only one time.
				synchronized(session) {
					// "Double-Checked locking"
					austinContext = (com.ibm.ccd.common.context.AustinContext)
						session.getAttribute("ctx");
					if (austinContext == null) {
						austinContext = new AustinContext();
						session.setAttribute("ctx", austinContext);
					}
				}
			}

			writeText(response, out, "\n<html ", block18Bytes);
			// Depends on the context created above; a fresh context is read here before any login
			// step runs.
			if (LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale())) {
				writeText(response, out, " dir=\"RTL\" ", block19Bytes);
				
			}
			writeText(response, out, ">\n", block20Bytes);

			// All parameter and URI reads below go through this wrapper rather than the raw
			// request.
			HttpServletRequest fuzaoRequest = new FuzaoRequest(request);

			// Stays 1 throughout this method, so the ret!=0 part of the performance-popup check in
			// the finally block always passes.
			int ret = 1;

			/**
			 * Alternate login: when the <i><b>trigo_login</b></i> request parameter is present,
			 * the context is initialized from the request.
			 */
			String loginString = (String)fuzaoRequest.getParameter("trigo_login");
			// The raw parameter is normalised by StringUtils.checkString with null as the
			// fallback, and only a non-null result counts as an alternate login.
			loginString = StringUtils.checkString(loginString, null);

			if (null != loginString) {
				// This JSP loaded should automatically log the user on
				austinContext.initializeContextFromRequest(fuzaoRequest);
			}

			// Reached with an invalid security context when there is no alternate login or when
			// that login did not validate the context.
			if( !austinContext.getSecurityContext().isValid() )
			{
				/**
				 * For secure invoker pages and alternate logins, remember the
				 * requested URL to return to after the login.
				 */
				String subMenuToGo = null;

				// Records the return URL only for secure-invoker pages or alternate logins. For
				// example, a request to this page with query trigo_login=x yields the page URI
				// followed by ?trigo_login=x.
				if(subMenu==ResourceList.PAGE_OBJ_SECURE_INVOKER || loginString != null)
				{

					subMenuToGo = new StringBuffer()
										.append(fuzaoRequest.getRequestURI())
										.append("?")
										.append(fuzaoRequest.getQueryString())
										.toString();
				}

				// Stored even when null, which clears any forward URL left on the context by an
				// earlier request.
				austinContext.getGUIContext().setJSPForwardURL(subMenuToGo);
			
				writeText(response, out, "\n", block21Bytes);
				// Drops the buffered html start tag and whitespace so the login page starts with
				// an empty body; forwarding needs an uncommitted response.
				out.clear();
				pageContext.forward(weblogic.utils.StringUtils.valueOf(
					com.ibm.ccd.common.menu.Tools.getURL(austinContext, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
				// Returning here skips the try and finally below, so this path does not register
				// the thread, log performance or clean up the database context.
				return;
			}

			try
			{
				// Registers the page URL for the current thread; the matching unregisterThread
				// call sits after the finally block's database work.
				FuzaoThread.registerJSP(austinContext.getPageURL(subMenu));
				// The log is reset before begin, so the dump in the finally block covers only this
				// request; the end call there must use the same Page:: label.
				austinContext.getPerfLog().reset();
				austinContext.getPerfLog().begin("Page::" + austinContext.getPageURL(subMenu));

				/**
				 * The page is invalid when the user lacks view access to it.
				*/
				boolean subMenuInvalid = (
					subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE
					&& subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
					&& !austinContext.getSecurityContext().hasAccess
						( ObjectActionInfo.getObjectActionId
							(austinContext.getPageId(subMenu)+"__view")));

				/**
				 * These pages are never invalid for lack of view access.
				 */
				subMenuInvalid = subMenuInvalid
					&& (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY)
					&& (subMenu != ResourceList.PAGE_OBJ_RENDERER)
					&& (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP)
					&& (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT);

				// Austin-only pages are invalid for other users
				boolean subMenuInvalidAustin =
					(austinContext.getPageAustinOnlyFlag(subMenu)) && !austinContext.isAustin();

				// Pages whose id starts with HELP_ are never marked invalid. For example, an id of
				// HELP_X gives indexOf 0, so the condition fails even when view access is missing.
				if((subMenuInvalid || subMenuInvalidAustin) && austinContext.getPageId(subMenu).indexOf("HELP_") != 0)
				{
					// Only flags the context; this method still renders the help text afterwards.
					austinContext.setValid(false);
				}
				austinContext.getGUIContext().setCurrentSubMenu(subMenu);
				austinContext.getCompanyId();

	      writeText(response, out, "\n\n", block23Bytes);
	      writeText(response, out, "\n", block24Bytes);
	      writeText(response, out, "\n", block25Bytes);
	      writeText(response, out, "\n\n<script>\n// check if string has a space in it!\n// returns true if sText is a valid string\nfunction isStringValid(sText) {\n\tif (sText == null || sText == \"\")\n        return false;\n\n    //    for (var i=0; i<sText.length; i++) {\n    //        var c = sText.charAt(i);\n    //        if (c == '')\n    //            return false;\n    //    }\n    return true;\n}\n\nfunction search_text() {\n    var f = document.search_form;\n    var text = f.input_text.value;\n    if (isStringValid(text)) {\n        f.input_text.value = text.toUpperCase();\n        f.submit();\n    }\n    else {\n        alert(\"Please provide a keyword to perform a search\");;\n    }\n    return false;\n\n}\n</script>\n\n      <table border=0 cellspacing=0 cellpadding=0 width=100% style='border-style:solid; border-width:1px; border-color:646464'>\n        <tr>\n          <td bgcolor='ffffff' width='100%' valign='top' span class='body'>\n            <table width='100%' height='41' border='0' cellspacing='0' cellpadding='0' bgcolor='#CCCCCC'>\n              <tr>\n\t\t\t\t        <td valign='middle'><img src='/help/images/spacer.gif' width='1' height='41'></td>\n                <td valign='middle' span class='title' width='100%' height='41'><b>", block26Bytes);
	      // The localized intro message fills the <b> element that block26 left open.
	      out.print(String.valueOf(austinContext.getMessage(ResourceList.GENERAL_INFO_HELP_INTRO).toString()));
	      writeText(response, out, "</b><br></td>\n                <td>\n<!--\n                <table height='40' border='0' cellspacing='0' cellpadding='0'>\n                  <tr>\n                    <td nowrap><a href='/help/help_release_notes.jsp'>release notes</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                    <td valign='middle' width='10' nowrap>\n                        <form name='search_form' method=post action='", block27Bytes);
	      // The help-search URL becomes the action of the search form inside block27's HTML
	      // comment.
	      out.print(String.valueOf(com.ibm.ccd.common.help.HelpTools.getURL(austinContext, ResourceList.HELP_SYSTEM_HELP_SEARCH)));
	      writeText(response, out, "'>\n                        <input class='form' type='text' name='input_text' size='25' maxlength='200'>\n                    </td>\n                    <td width='10' NOWRAP valign='middle'><input type='hidden' name='casecheck' value='true'><img src='/images/newlook/prof_separator_arrow.gif' border='0'></td>\n\t\t\t\t            <td>&nbsp;<a href='#' onclick='search_text(); return false;'>search</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                  </tr>\n                </table>\n\n-->\n                </td>\n              </tr>\n            </table>\n<!--            <font color='ffffff' size='3'>-------------------------------------------------------------------------------------------------------------------------------------------</font> -->\n          </td>\n        </tr>\n      </table>\n<br>", block28Bytes);
	      writeText(response, out, "\n", block29Bytes);
	      writeText(response, out, "\n\n", block30Bytes);
	      writeText(response, out, "\n", block31Bytes);
	      // The static help body, written between the header whitespace and the footer blocks.
	      writeText(response, out, "\n\n\n<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n    <p>&nbsp</p>\n<tr><td span class=\"subtitle\">\n<p>How can I categorize an item?</p>\n</td></tr>\n\n<tr><td span class=\"body\">\n<br>\nWithin Content Management, Fabrikam provides the user with the tools to not only enhance the content that is stored for each item,\nbut also provides tools to organize the way that items can be accessed and viewed.  Fabrikam achieves this by allowing the user\nto apply categorization schemes, known as category trees or taxonomies, to a catalog as a way to organize the items stored within it.\nFor more information on category trees, <a href='build_cat_tree_content.jsp'>click here</a>.\n<br><br>\n<b>Categorization</b> of an item can be done in two ways.<br>\nThey are:<br>\n<ul>\n<li>In Content Management:  <b>Move Item Function</b>\n<li>In Aggregation:  <b>Item to Category Map Feed</b>\n</ul>\n<br>\n</td></tr>\n\n<tr><td span class=\"subtitle\">\nMoving an Item to a Category\n</td></tr>\n\n<tr><td span class=\"body\">\nFabrikam allows you to categorize an item on two different screens within Content Management.\nThe first screen that can be used is the item list screen, an example of which is displayed below.\nAs you can see along the bottom of the screen, you have the option to select which category tree you would like to categorize the item.\nOnce you select the correct tree, you then need to click on the \"Move Items in Tree\" button.\n<br><br>\n</td></tr>\n\n<tr><td>\n\n<img src='../images/content/Categorize1.gif' border='0' width='1024' height='488'>\n    <p>&nbsp;</p>\n</td></tr>\n\n<tr><td span class=\"body\">\nFrom here, a window pops up in which the user must select the category to which the item is to be moved.\nThat screen can be seen below.  Once the category has been selected, click on \"SAVE\" to commit the categorization of the item\nand close the pop up window.\n<br><br>\n</td></tr>\n\n<tr><td>\n<img src='../images/content/Categorize2.gif' border='0' width='768' height='536'>\n    <p>&nbsp;</p>\n</td></tr>\n\n<tr><td span class=\"body\">\nA user can also categorize an item from the item detail screen.  The screen below details the similar positioning and function\nof the button used to categorize item, \"Recategorize Within Tree.\"  This button is used in exactly the same way as\n\"Move Items in Tree\" was used in the item list screen.\n<br><br>\n\n</td></tr>\n\n<tr><td>\n<img src='../images/content/Categorize3.gif' border='0' width='603' height='482'>\n    <p>&nbsp;</p>\n</td></tr>\n\n<tr><td span class=\"subtitle\">\nItem to Category Map Feed\n</td></tr>\n\n<tr><td span class=\"body\">\n<br>\nThe alternative method of categorizing items is to use an item to category map feed.  The upload could simply be a list of\nProduct IDs (e.g. SKUs, Item Numbers) and its assignment within the category tree.  This is a feed type that can be setup and\nfetched like any other feed from the <a href='../aggregation/create_feed_aggregation_help.jsp'> aggregation console <a>.\n\n\n<br><br>\n\n\n</td></tr></table>\n", block32Bytes);
	      writeText(response, out, "\n", block33Bytes);
	      writeText(response, out, "\n", block34Bytes);
	      writeText(response, out, "\n", block35Bytes);
	      writeText(response, out, "\n", block36Bytes);
	      writeText(response, out, "\n", block37Bytes);
	      writeText(response, out, "\n", block38Bytes);
	      writeText(response, out, "\n", block39Bytes);
	      writeText(response, out, "\n\n\n\n            <p>&nbsp;</p>\n", block40Bytes);
	      writeText(response, out, "\n", block41Bytes);
	      writeText(response, out, "\n", block42Bytes);
	      writeText(response, out, "\n", block43Bytes);
	      writeText(response, out, "\n", block44Bytes);
	      writeText(response, out, "\n", block45Bytes);
	      writeText(response, out, "\n", block46Bytes);
	      writeText(response, out, "\n", block47Bytes);
	      writeText(response, out, "\n", block48Bytes);
	      writeText(response, out, "\n", block49Bytes);
	      writeText(response, out, "\n", block50Bytes);
	      writeText(response, out, "\n\n", block51Bytes);
	      writeText(response, out, "\n", block52Bytes);
			}
			catch(Throwable t)
	  	{
	  		// The user's locale setting, or an empty string when checkString rejects it, is
	  		// appended after ?locale= in the error-page redirect below.
	  		String errorConnection = StringUtils.checkString(austinContext.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"),"");

	  		// By default the error output is a script that sends the top window to the static
	  		// error page, so the user leaves this partly rendered page.
	  		String retString =
	  				new StringBuffer()
							.append("<script language=\"JavaScript\">\n")
							.append("top.document.location.href = \"")
							.append(Tools.getURL(austinContext, ResourceList.PAGE_OBJ_STATIC_ERROR))
							.append("?locale=")
							.append(errorConnection)
							.append("\"\n")
							.append("</script>\n")
							.toString();

				try
				{
					// Only throwables that are not AustinException are logged here.
					if( !(t instanceof AustinException) )
					{
						Logger.getLogger("jsp.footer").error("Not an AustinException", t);
					}

					// A stack trace replaces the redirect only when configuration value
					// exception_visible is exactly "true" and the context's isAustin check passes;
					// otherwise the redirect script stays.
					if("true".equals(Configuration.getValue("exception_visible", "")))
				  	{
						if(austinContext.isAustin())
						{
							CharArrayWriter cw = new CharArrayWriter(1000);
							java.io.PrintWriter pw = new java.io.PrintWriter(cw);
							t.printStackTrace(pw);

							retString = UtilBean.showError(austinContext, cw.toString());
							pw.close();
				  		}
					}
				}
				catch( Throwable tt )
				{
	  			//do nothing
				}
				finally
				{
					// Runs in a finally block, so a redirect script or error text is printed even
					// when logging or trace formatting threw.
					out.println(retString);
				}
			}
			finally
			{
				try
				{
					// Runs on success and on error. The steps after useTransaction up to commit
					// share one transaction, and a throwable from any of them rolls it back before
					// the final cleanUp.
					austinContext.getDBContext().cleanUp();
					austinContext.getPerfLog().end("Page::" + austinContext.getPageURL(subMenu));
					austinContext.getDBContext().useTransaction();
					// The profile id returned by dump is shown in the popup link below.
					int profileId = austinContext.getPerfLog().dump();

					try {
						// Shows the profile link only when the session holds a PERF_POPUP entry.
						if (austinContext.getSessionContext().getFromSession("PERF_POPUP") != null && ret!=0) {
							String popObj = Tools.getURL(austinContext, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)+
								"?profile_id=" + profileId;

							String linkStr = "<b><u> Page Profile </u></b>";

							linkStr = UtilBean.getSubmitButtonJS(austinContext, linkStr, "onClick=\"openTrigoPopupWin('"+popObj+"'); return false;\"", false, null);

							out.println(UtilBean.showResult(austinContext,
								"Profile info for "+ profileId+ " ready at "+ linkStr));
						}
					} catch (Throwable t) {
						// A popup failure is only logged; it does not prevent the commit that
						// follows.
						Logger.getLogger("jsp.footer").error("Could not display popup", t);
					}

					austinContext.getDBContext().commit();
				}
				catch (Throwable t)
				{
					// Rolls back any failure among the cleanup, performance and popup steps; the
					// error is printed and logged but not rethrown.
					austinContext.getDBContext().rollback();
					t.printStackTrace();
					Logger.getLogger("jsp.footer").error("Performance: rollback", t);

				}
				finally
				{
					// Always runs, so the database context is cleaned up after both commit and
					// rollback.
					austinContext.getDBContext().cleanUp();
				}

				// Runs after the database work whether the page body succeeded or failed, pairing
				// with the registration made before rendering.
				FuzaoThread.unregisterThread();
			}

			//Forward
			if (null!=austinContext) {
				// A forward set during rendering takes priority over the closing blocks, which are
				// then never written.
				if ((null!= austinContext.getGUIContext()) && austinContext.getGUIContext().isJSPForwardSet()) {
					String val = null;
					StringBuffer sb = new StringBuffer("");
	
					// Builds the query string from the forward parameters. For example, a=1 and
					// b=2 yield ?a=1&b=2, though HashMap iteration order is unspecified, so the
					// pair order can vary.
					HashMap hm = (HashMap)austinContext.getGUIContext().getJSPForwardParams();
					if (null!=hm){
						if (hm.size()>0){
							Iterator it = hm.entrySet().iterator();
							int i = 0;
							while (it.hasNext()){
								Map.Entry me = (Map.Entry)it.next();
								String key = (String)me.getKey();
								val = (String)me.getValue();
	
								// Only the first entry, counted by i, gets the ? separator; later
								// entries get &.
								if(i==0)
									sb.append("?").append(key).append("=").append(val).append("");
								else
									sb.append("&").append(key).append("=").append(val).append("");
								i++;
							}
						}
					}
					// Encodes the query string as UTF-8 and reads those bytes back as ISO8859-1,
					// so each byte becomes one character; a single é, for example, becomes two
					// characters.
					String fwUrl = austinContext.getGUIContext().getJSPForwardURL()+new String(sb.toString().getBytes("UTF-8"),"ISO8859-1");
					// Cleared before forwarding so a later request on the same session does not
					// follow it again.
					austinContext.getGUIContext().setJSPForwardURL(null);
					// Discards the buffered page so the target renders into an empty body; the
					// return below skips the closing blocks.
					out.clear();
					pageContext.forward(fwUrl);
					return;
				}
			}

			// Closing whitespace, written only when no forward was taken.
			writeText(response, out, "\n", block53Bytes);
			writeText(response, out, "\n", block54Bytes);
			writeText(response, out, "\n\n\n", block55Bytes);

		} catch( Throwable t ) {
			// Pops nested body writers until out is again the page's top-level writer, so the page
			// context's exception handler writes to the real response.
			while ((out != null) && (out != _jspx_out)) {
				out = pageContext.popBody();
			}
			((PageContextImpl) pageContext).handlePageException( t );
		}
	}
}
