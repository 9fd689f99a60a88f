/*
 * Serves a help page on catalog syndication, writing fixed HTML through _writeText, which sends
 * bytes encoded at class load when the response charset is Latin-1 compatible and the String
 * otherwise. _jspService fetches or creates the session's AustinContext and forwards to the login
 * page when its security context is invalid. Otherwise it registers the thread, starts a
 * performance entry, checks privileges and writes the title, search URL and body; errors become a
 * script redirect to the static error page. A finally block ends the entry, commits or rolls back
 * the database context and unregisters the thread, then a pending GUI-context forward replaces the
 * page tail.
 */
package jsp_servlet._help._syndication;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.help.HelpTools;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.servlet.jsp.PageContextImpl;

/**
 * Page servlet whose StaleIndicator methods let the container ask whether the page or any of its
 * included fragments has changed since the recorded times.
 */
public final class __export_catalog_syndication_help extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


	/**
	 * Page id for this help page, shared by every request: it selects the page URL used for thread
	 * registration and perf-log labels, the page id whose "__view" action is checked, the
	 * Austin-only flag and the submenu recorded in the GUI context. It is also compared against
	 * special page ids to decide which login return URL to keep and which pages skip the privilege
	 * check.
	 */
	static int subMenu = ResourceList.HELP_SYSTEM_EXPORT_CATALOG;

  static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/help/syndication/export_catalog_syndication_help.jsp#1 $";
  static final String cvsTagName = "$Name:  $";
  /**
   * Cleared by _getBytes if the encoding name is rejected, which makes _writeText print Strings
   * for the rest of the class's life. It must stay declared above the byte-array fields: static
   * initialisers run in textual order, so a declaration placed after them would reset the flag to
   * true after _getBytes had cleared it, and _writeText would then hand null arrays to the
   * ByteWriter.
   */
  private static boolean _WL_ENCODED_BYTES_OK = true;
  /**
   * Encoding used for every pre-encoded block; _hasEncodingChanged accepts this name among the
   * charsets for which those bytes can be sent unchanged.
   */
  private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";
  /**
   * Opening HTML comment block, always the first text written to the response.
   */
  private static final String  _wl_block0     = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Examplecorp\n- 5724-I68\n-\n- (C) Copyright Examplecorp Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Examplecorp Corp.\n- {COPYRIGHT-END} -->\n\n";
  /**
   * Each block has a twin byte array built once when the class loads; it is null only if the
   * encoding is unsupported, and by then the flag above is already false.
   */
  private static final byte[]  _wl_block0Bytes = _getBytes( _wl_block0 );

  /**
   * The whitespace-only blocks carry the line breaks between the page's directives and included
   * fragments; each is written at a fixed place in _jspService together with its byte array of the
   * same number, so the String and the array must always hold the same text.
   */
  private static final String  _wl_block1     = "\n";
  private static final byte[]  _wl_block1Bytes = _getBytes( _wl_block1 );
  private static final String  _wl_block2     = "\n";
  private static final byte[]  _wl_block2Bytes = _getBytes( _wl_block2 );
  private static final String  _wl_block3     = "\n";
  private static final byte[]  _wl_block3Bytes = _getBytes( _wl_block3 );
  private static final String  _wl_block4     = "\n";
  private static final byte[]  _wl_block4Bytes = _getBytes( _wl_block4 );
  private static final String  _wl_block5     = "\n";
  private static final byte[]  _wl_block5Bytes = _getBytes( _wl_block5 );
  private static final String  _wl_block6     = "\n";
  private static final byte[]  _wl_block6Bytes = _getBytes( _wl_block6 );
  private static final String  _wl_block7     = "\n\n";
  private static final byte[]  _wl_block7Bytes = _getBytes( _wl_block7 );
  private static final String  _wl_block8     = "\n";
  private static final byte[]  _wl_block8Bytes = _getBytes( _wl_block8 );
  private static final String  _wl_block9     = "\n\n\n";
  private static final byte[]  _wl_block9Bytes = _getBytes( _wl_block9 );
  private static final String  _wl_block10     = "\n";
  private static final byte[]  _wl_block10Bytes = _getBytes( _wl_block10 );
  private static final String  _wl_block11     = "\n";
  private static final byte[]  _wl_block11Bytes = _getBytes( _wl_block11 );
  private static final String  _wl_block12     = "\n";
  private static final byte[]  _wl_block12Bytes = _getBytes( _wl_block12 );
  private static final String  _wl_block13     = "\n";
  private static final byte[]  _wl_block13Bytes = _getBytes( _wl_block13 );
  private static final String  _wl_block14     = "\n";
  private static final byte[]  _wl_block14Bytes = _getBytes( _wl_block14 );
  private static final String  _wl_block15     = "\n";
  private static final byte[]  _wl_block15Bytes = _getBytes( _wl_block15 );
  private static final String  _wl_block16     = "\n";
  private static final byte[]  _wl_block16Bytes = _getBytes( _wl_block16 );
  private static final String  _wl_block17     = "\n";
  private static final byte[]  _wl_block17Bytes = _getBytes( _wl_block17 );
  private static final String  _wl_block18     = "\n\n";
  private static final byte[]  _wl_block18Bytes = _getBytes( _wl_block18 );
  private static final String  _wl_block19     = "\n\n";
  private static final byte[]  _wl_block19Bytes = _getBytes( _wl_block19 );
  private static final String  _wl_block20     = "\n\n\n";
  private static final byte[]  _wl_block20Bytes = _getBytes( _wl_block20 );
  /**
   * Blocks 21 to 23 split the opening html tag so that block 22's RTL direction attribute can be
   * written between them only when the user's locale is a bidi region.
   */
  private static final String  _wl_block21     = "\n<html ";
  private static final byte[]  _wl_block21Bytes = _getBytes( _wl_block21 );
  private static final String  _wl_block22     = " dir=\"RTL\" ";
  private static final byte[]  _wl_block22Bytes = _getBytes( _wl_block22 );
  private static final String  _wl_block23     = ">\n";
  private static final byte[]  _wl_block23Bytes = _getBytes( _wl_block23 );
  private static final String  _wl_block24     = "\n";
  private static final byte[]  _wl_block24Bytes = _getBytes( _wl_block24 );
  private static final String  _wl_block25     = "\n";
  private static final byte[]  _wl_block25Bytes = _getBytes( _wl_block25 );
  private static final String  _wl_block26     = "\n\n";
  private static final byte[]  _wl_block26Bytes = _getBytes( _wl_block26 );
  private static final String  _wl_block27     = "\n";
  private static final byte[]  _wl_block27Bytes = _getBytes( _wl_block27 );
  private static final String  _wl_block28     = "\n";
  private static final byte[]  _wl_block28Bytes = _getBytes( _wl_block28 );
  /**
   * Header markup: a small script for the search form followed by the title banner; it ends inside
   * an open bold cell so _jspService can print the localised help title there before block 30
   * closes it.
   */
  private static final String  _wl_block29     = "\n\n<script>\n// check if string has a space in it!\n// returns true if sText is a valid string\nfunction isStringValid(sText) {\n\tif (sText == null || sText == \"\")\n        return false;\n\n    //    for (var i=0; i<sText.length; i++) {\n    //        var c = sText.charAt(i);\n    //        if (c == '')\n    //            return false;\n    //    }\n    return true;\n}\n\nfunction search_text() {\n    var f = document.search_form;\n    var text = f.input_text.value;\n    if (isStringValid(text)) {\n        f.input_text.value = text.toUpperCase();\n        f.submit();\n    }\n    else {\n        alert(\"Please provide a keyword to perform a search\");;\n    }\n    return false;\n\n}\n</script>\n\n      <table border=0 cellspacing=0 cellpadding=0 width=100% style='border-style:solid; border-width:1px; border-color:646464'>\n        <tr>\n          <td bgcolor='ffffff' width='100%' valign='top' span class='body'>\n            <table width='100%' height='41' border='0' cellspacing='0' cellpadding='0' bgcolor='#CCCCCC'>\n              <tr>\n\t\t\t\t        <td valign='middle'><img src='/help/images/spacer.gif' width='1' height='41'></td>\n                <td valign='middle' span class='title' width='100%' height='41'><b>";
  private static final byte[]  _wl_block29Bytes = _getBytes( _wl_block29 );

  /**
   * Ends inside the quoted action attribute of the search form; _jspService inserts the
   * help-search URL before block 31 closes the quote and the header tables.
   */
  private static final String  _wl_block30     = "</b><br></td>\n                <td>\n<!--\n                <table height='40' border='0' cellspacing='0' cellpadding='0'>\n                  <tr>\n                    <td nowrap><a href='/help/help_release_notes.jsp'>release notes</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                    <td valign='middle' width='10' nowrap>\n                        <form name='search_form' method=post action='";
  private static final byte[]  _wl_block30Bytes = _getBytes( _wl_block30 );

  private static final String  _wl_block31     = "'>\n                        <input class='form' type='text' name='input_text' size='25' maxlength='200'>\n                    </td>\n                    <td width='10' NOWRAP valign='middle'><input type='hidden' name='casecheck' value='true'><img src='/images/newlook/prof_separator_arrow.gif' border='0'></td>\n\t\t\t\t            <td>&nbsp;<a href='#' onclick='search_text(); return false;'>search</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                  </tr>\n                </table>\n\n-->\n                </td>\n              </tr>\n            </table>\n<!--            <font color='ffffff' size='3'>-------------------------------------------------------------------------------------------------------------------------------------------</font> -->\n          </td>\n        </tr>\n      </table>\n<br>";
  private static final byte[]  _wl_block31Bytes = _getBytes( _wl_block31 );

  /**
   * Fixed English help text: the question heading followed by one section per syndication
   * component, written without any request- or context-dependent values.
   */
  private static final String  _wl_block32     = "\n\n<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n  <tr>\n    <td span class=\"subtitle\">\n      <br><br><p>How can I export a catalog?</p>\n    </td>\n  </tr>\n  <tr>\n    <td span class=\"body\">\n      <p>\n<br>\nLook into <b>Syndication</b>.\n<br>\n<br>\nSyndication is the method that a supplier uses to distribute their product catalog to customers.\nSampleware allows the supplier to connect to multiple marketplaces with multiple catalogs using a\nsingle repository of data within Sampleware.\n<br>\n<br>\nThe console is the center of operations for the Syndication module.  From here, the user can\nview all previously created and saved catalog syndications.  Syndication is composed of a file\ntransfer protocol, a catalog name, a catalog to marketplace specification mapping, the output\nfile type and a regular schedule when it will be run automatically.\n<br>\n<br>\n<b>Add a New Syndication</b><br>\nAdding a new distribution to a marketplace is started by clicking on the new button at the bottom\nof the console screen.  A new syndication is composed of the following ten (10) components:\n<br>\n<br>\n<ul>\n<li>Destination Marketplace\n<li>Catalog to Distribute\n<li>Catalog Version\n<li>Category Tree\n<li>Syndication Type\n<li>Catalog to Marketplace Specification Map\n<li>Group of Items\n<li>Schedule for Upload\n<li>Catalog Distribution Destinations\n<li>Catalog Export Script (Customer on a Marketplace or eProcurement Application)\n</ul>\nAll of these items detail exactly which set of catalog items to syndicate, when to create it\nand in what format.  The following details each of the individual components within the syndication.\n<br>\n<br>\n<b>Destination Marketplace </b><br>\nThe marketplace specification is used to define the exact requirements of the destination\nmarketplace.  The specification itself dictates the format, length and necessity of each field\nof data that will eventually be sent to the marketplace or eProcurement application.  By selecting\nthe correct specification, the user ensures that the file that will be generated will adhere to the\nmarketplaces requirements.\n<br>\n<br>\nThe marketplace specification is similar to both the file specification and the catalog\nspecification, both of which are defined by the user. A marketplace specification, however,\nis both defined and maintained by Sampleware. This allows users to be more focused on maintaining their\nown Aggregation and Content Management needs. This interface allows the only allows the user\nselect a named marketplace specification.<br><br>\n<b>Catalog to Distribute</b><br>\nHere, the user specifies the catalog to be syndicated. The user can select any of the\npreviously created catalogs, or he or she can create a new catalog to syndicate. Typically,\nthe catalog selected for syndication to a specific customer on a marketplace will be a\ncustomer-specific (child) catalog. That is, it will only include information that is specific\nto particular customers. This information might include data such as pricing, contract effective\ndates and customer product IDs. Using the catalog to marketplace specification map detailed in\none of the sections below, Sampleware can syndicate data from both the master and child catalogs.<br><br>\n<b>Catalog Version</b><br>\nNot only does the user have the opportunity to select the catalog to be syndicated, they also\nmay select the version of the catalog.  Sampleware automatically saves every version of every catalog\nthat is uploaded and modified through Content Management. It also creates versions when a feed\nor a syndication is run using this catalog. This feature allows a user can syndicate an older\nversion of the same catalog in the event that, for example, some items were added to a catalog\nthat are not supposed to be sent to a particular customer.<br><br>\n<b>Category Tree</b><br>\nThis feature allows a user to syndicate each item\u0092s categorization within one of the selected\ncatalog\u0092s category trees.  Although selecting the category tree itself will determine which\ncategories will be syndicated, it does not ensure that the categories themselves are sent with\nthe output file.  The categories themselves must be included as part of this syndication\u0092s catalog\nexport script, which will be discussed later within this document.  The catalog export script\nrequires configuration by a Sampleware employee and the output file will not include categories unless\nit has been written into the catalog export script.<br><br>\n<b>Syndication Type</b><br>\nBy selecting the syndication type, Sampleware provides the user with option of selecting whether\nto syndicate an entire catalog versus simply an update to the catalog.  Some marketplaces and\neProcurement applications support allowing suppliers to send updates to catalog data rather than\nan entire new catalog to replace an older version.  When selecting the syndication type, the user\nhas two choices.  They are \"Items of that version\" and \"Difference with an older version.\"\nThe \"Items of that version\" represents a syndication that would include all of the items within\nthe catalog, while \"Difference with an older version\" is only the items that have been added\nor modified when compared to an older version of the catalog.\n<br>\n<br>\nIf the user selects \"Difference with an older version,\" he or she must now select the older\nversion of the catalog that will determine the group of items based on the differences in terms\nof additions and modifications between the selected versions.<br><br>\n<b>Catalog to Marketplace Specification Map</b><br>\nSince both the source of the data (catalog) and its destination has been selected (marketplace),\nthe user must now decide which data is to be mapped to which fields. This mapping, similar to\na file to catalog specification mapping, is created by matching the fields of data in the catalog\nspecification with those in the marketplace specification using a series of pull down menus. This\nmapping, however, differs from the file to catalog map in that it allows you to map data from both\nthe master and child catalogs if a catalog that uses a link catalog specification is being\nsyndicated. Sampleware allows the user to use or modify existing data maps (if one has already been\nbuilt), or to create new data maps.<br><br>\n<b>Group of Items</b><br>\nThe user is also permitted to select a group of items from the entire catalog to push to the\nspecified customers on the specified marketplace. The user can use the Basic or Advanced\nSelection features from the Content Management module. While building the syndication, it is\npossible to use or modify a previously built item selection, or the use can create a new item\nselection.  For more on this functionality, please refer to the Item Selection section of the\nContent Management documentation.<br><br>\n<b>Schedule for Upload</b><br>\nHere, the user can schedule the syndication to run automatically. The user must select the\ntime, date, frequency (one time only, weekly, daily, hourly), and description (a name to be\nused for reference) of the upload.  The user can also choose to skip the scheduling process\nin order to keep the upload process completely manual.<br><br>\n<b>Catalog Distribution Destinations</b><br>\nA catalog, once syndicated, can be sent out to multiple destinations for purposes of approval\nand/or verification.  The distribution component of a syndication allows a user to select the\ndestinations to which the catalog is to be sent.  The catalog can be sent out in the form of\nan email (in the body of the email), ftp, or via XML Connect to a specific trading partner.<br><br>\n<b>Catalog Export Script</b><br>\nEven though a supplier may be syndicating to multiple customers on a specific eProcurement\nplatform such as Ariba or Commerce One, many times each customer on those platforms want the\ndata sent to them in a slightly different format.  The catalog export script allows for\ncustomization of the data that is to be included in that output file.  A script is created, saved\nand named for individual customers based on their specific needs by Sampleware.  When trying to decide\nwhich script to choose when creating a syndication, look for the script that includes the name of\nthe customer that the file is to be sent to. The export scripts are built entirely by and\nmaintained at Sampleware.<br>\n      </p>\n    </td>\n  </tr>\n</table>\n\n";
  private static final byte[]  _wl_block32Bytes = _getBytes( _wl_block32 );

  private static final String  _wl_block33     = "\n";
  private static final byte[]  _wl_block33Bytes = _getBytes( _wl_block33 );
  private static final String  _wl_block34     = "\n";
  private static final byte[]  _wl_block34Bytes = _getBytes( _wl_block34 );
  private static final String  _wl_block35     = "\n";
  private static final byte[]  _wl_block35Bytes = _getBytes( _wl_block35 );
  private static final String  _wl_block36     = "\n";
  private static final byte[]  _wl_block36Bytes = _getBytes( _wl_block36 );
  private static final String  _wl_block37     = "\n";
  private static final byte[]  _wl_block37Bytes = _getBytes( _wl_block37 );
  private static final String  _wl_block38     = "\n";
  private static final byte[]  _wl_block38Bytes = _getBytes( _wl_block38 );
  private static final String  _wl_block39     = "\n";
  private static final byte[]  _wl_block39Bytes = _getBytes( _wl_block39 );
  /**
   * Spacer paragraph written after the help body.
   */
  private static final String  _wl_block40     = "\n\n\n\n            <p>&nbsp;</p>\n";
  private static final byte[]  _wl_block40Bytes = _getBytes( _wl_block40 );

  private static final String  _wl_block41     = "\n";
  private static final byte[]  _wl_block41Bytes = _getBytes( _wl_block41 );
  private static final String  _wl_block42     = "\n";
  private static final byte[]  _wl_block42Bytes = _getBytes( _wl_block42 );
  private static final String  _wl_block43     = "\n";
  private static final byte[]  _wl_block43Bytes = _getBytes( _wl_block43 );
  private static final String  _wl_block44     = "\n";
  private static final byte[]  _wl_block44Bytes = _getBytes( _wl_block44 );
  private static final String  _wl_block45     = "\n";
  private static final byte[]  _wl_block45Bytes = _getBytes( _wl_block45 );
  private static final String  _wl_block46     = "\n";
  private static final byte[]  _wl_block46Bytes = _getBytes( _wl_block46 );
  private static final String  _wl_block47     = "\n";
  private static final byte[]  _wl_block47Bytes = _getBytes( _wl_block47 );
  private static final String  _wl_block48     = "\n";
  private static final byte[]  _wl_block48Bytes = _getBytes( _wl_block48 );
  private static final String  _wl_block49     = "\n";
  private static final byte[]  _wl_block49Bytes = _getBytes( _wl_block49 );
  private static final String  _wl_block50     = "\n";
  private static final byte[]  _wl_block50Bytes = _getBytes( _wl_block50 );
  private static final String  _wl_block51     = "\n\n";
  private static final byte[]  _wl_block51Bytes = _getBytes( _wl_block51 );
  private static final String  _wl_block52     = "\n";
  private static final byte[]  _wl_block52Bytes = _getBytes( _wl_block52 );
  private static final String  _wl_block53     = "\n";
  private static final byte[]  _wl_block53Bytes = _getBytes( _wl_block53 );
  private static final String  _wl_block54     = "\n";
  private static final byte[]  _wl_block54Bytes = _getBytes( _wl_block54 );
  private static final String  _wl_block55     = "\n";
  private static final byte[]  _wl_block55Bytes = _getBytes( _wl_block55 );

	/**
	 * Asks the servlet context, cast to StaleChecker, whether the page or any of its four included
	 * fragments differs from its recorded timestamp; the first stale resource returns true, so
	 * order only decides how soon the checks stop. The list must stay identical to the one in
	 * _staticIsStale.
	 */
	public boolean _isStale() {
		// Throws ClassCastException if the servlet context does not implement StaleChecker.
		weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker)(weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
		javax.servlet.ServletContext context = null;
		long timeStamp = 0;
		if (checker.isResourceStale("/help/syndication/export_catalog_syndication_help.jsp", 1191433284000l, "8.1.2.0", "America/Los_Angeles")) return true;
		if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
		if (checker.isResourceStale("/help/help_header.jsp.include", 1191433281000l, "8.1.2.0", "America/Los_Angeles")) return true;
		if (checker.isResourceStale("/help/help_footer.jsp.include", 1191433281000l, "8.1.2.0", "America/Los_Angeles")) return true;
		if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;

		return false;
  	}

	/**
	 * Runs the same five checks as _isStale, but against a checker the caller supplies, so no
	 * servlet instance or config is needed.
	 */
	public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
		javax.servlet.ServletContext context = null;
		long timeStamp = 0;
		if (checker.isResourceStale("/help/syndication/export_catalog_syndication_help.jsp", 1191433284000l, "8.1.2.0", "America/Los_Angeles")) return true;
		if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
		if (checker.isResourceStale("/help/help_header.jsp.include", 1191433281000l, "8.1.2.0", "America/Los_Angeles")) return true;
		if (checker.isResourceStale("/help/help_footer.jsp.include", 1191433281000l, "8.1.2.0", "America/Los_Angeles")) return true;
		if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;

		return false;
  	}

  /**
   * Every static block passes through here; s and bytes must hold the same text, because only one
   * of the two reaches the output depending on the response charset.
   */
  private static void _writeText(ServletResponse response,
	JspWriter writer, String s, byte[] bytes)
	throws IOException
  {
    // while the response encoding is unchanged, write the pre-encoded bytes
    // through the ByteWriter; otherwise print the string
    if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)) {
	((weblogic.servlet.jsp.ByteWriter) writer).write(bytes, s);
    } else {
	// Also the path taken when _getBytes failed: the flag is then false, so null arrays never
	// reach the ByteWriter.
	writer.print(s);
    }
  }

  /**
   * Returns false only for four charset names treated as compatible with the ISO8859_1 arrays, so
   * the pre-encoded bytes can be sent as they are. Any other value, such as "UTF-8", returns true
   * and forces String printing; a null encoding fails every equals test and also returns true.
   */
  private static boolean _hasEncodingChanged(ServletResponse response) {
	String respEnc = response.getCharacterEncoding();
	if ("ISO-8859-1".equals(respEnc) ||
	   "Cp1252".equals(respEnc) ||
	   "ISO8859_1".equals(respEnc) ||
	   "ASCII".equals(respEnc) ) {
		return false;
	}

	if ("ISO8859_1".equals(respEnc)){
               return false;
	}

	return true;
  }

  /**
   * Encodes one block with ISO8859_1. On UnsupportedEncodingException it clears
   * _WL_ENCODED_BYTES_OK and returns null, so a single failure switches every later write to
   * String output.
   */
  private static byte[] _getBytes(String s){
  	try{
	        return s.getBytes(_WL_ORIGINAL_ENCODING);
  	} catch (UnsupportedEncodingException uee) {
	        _WL_ENCODED_BYTES_OK = false;
	        return null;
	  }
  }

  /**
   * Handles each request in a fixed order: session context, login check, page registration and
   * privilege check, body output, then cleanup and a possible forward. Errors in the body are
   * rendered as a redirect script by the inner catch; anything escaping elsewhere, including a
   * failure of either forward, reaches the outer catch, which hands it to the page context's
   * exception handling.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws java.io.IOException, ServletException
  {
		javax.servlet.ServletConfig config = getServletConfig();
		javax.servlet.ServletContext application = config.getServletContext();
		Object page = this;
		JspFactory _jspxFactory = JspFactory.getDefaultFactory();
		// No error page, session required, 8192-character buffer with autoflush. The buffer is
		// what lets out.clear() before each forward discard text already written, as long as that
		// text has not yet been flushed to the client.
		PageContext pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192  , true);
		javax.servlet.jsp.JspWriter out = pageContext.getOut();
		// Keeps the base writer so the outer catch can pop any nested body writers back to it
		// before reporting an exception.
		javax.servlet.jsp.JspWriter _writer = out;
		// Creates a session if none exists, since the AustinContext below is stored in it.
		HttpSession session = request.getSession(true);
	try {
	_writeText(response, out, "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Examplecorp\n- 5724-I68\n-\n- (C) Copyright Examplecorp Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Examplecorp Corp.\n- {COPYRIGHT-END} -->\n\n", _wl_block0Bytes);
    _writeText(response, out, "\n", _wl_block1Bytes);
    _writeText(response, out, "\n", _wl_block2Bytes);
    _writeText(response, out, "\n", _wl_block3Bytes);
        _writeText(response, out, "\n", _wl_block4Bytes);
        _writeText(response, out, "\n", _wl_block5Bytes);
        _writeText(response, out, "\n", _wl_block6Bytes);
        _writeText(response, out, "\n\n", _wl_block7Bytes);
    _writeText(response, out, "\n", _wl_block8Bytes);
        _writeText(response, out, "\n\n\n", _wl_block9Bytes);
        _writeText(response, out, "\n", _wl_block10Bytes);
        _writeText(response, out, "\n", _wl_block11Bytes);
        _writeText(response, out, "\n", _wl_block12Bytes);
        _writeText(response, out, "\n", _wl_block13Bytes);
        _writeText(response, out, "\n", _wl_block14Bytes);
        _writeText(response, out, "\n", _wl_block15Bytes);
        _writeText(response, out, "\n", _wl_block16Bytes);
        _writeText(response, out, "\n", _wl_block17Bytes);
        _writeText(response, out, "\n\n", _wl_block18Bytes);
        // Sets the HTML response headers; only a few short blocks have been buffered so far, so
        // the response is not yet committed and headers can still change.
        HTTPUtils.setHttpServletResponseHeadersForHTML(response);
      		_writeText(response, out, "\n\n", _wl_block19Bytes);
		_writeText(response, out, "\n\n\n", _wl_block20Bytes);

      // Reuses the session's context or creates it once. The second lookup inside synchronized
      // (session) stops two concurrent requests of one session from each storing a fresh context
      // and losing the other's state.
      AustinContext ctx = (AustinContext)session.getAttribute("ctx");
      if (ctx == null) {
      synchronized (session) {
         ctx = (AustinContext)session.getAttribute("ctx");
         if (ctx == null) {
            ctx = new AustinContext();
            session.setAttribute("ctx", ctx);
         }
      }
      }


		_writeText(response, out, "\n<html ", _wl_block21Bytes);

        // Adds dir="RTL" only when the locale held in the context is a bidi region.
        if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) { 

		_writeText(response, out, " dir=\"RTL\" ", _wl_block22Bytes);
           }
           
		_writeText(response, out, ">\n", _wl_block23Bytes);

	 // Request parameters and the request URI below are read through this FuzaoRequest wrapper
	 // rather than the raw request.
	 HttpServletRequest fuzao = new FuzaoRequest(request);
   // Gates the performance popup in the finally block; nothing in this page sets it to false.
   boolean showProfile = true;
   // A value for trigo_login marks a submission from the login form; the context is then
   // re-initialised from the request before validity is checked, so a fresh login counts on this
   // same request.
   String fromLogin = StringUtils.checkString(fuzao.getParameter("trigo_login"), null);
   if (null != fromLogin) {
      ctx.initializeContextFromRequest(fuzao);
   }
   // Users without a valid security context are sent to the login page before any thread
   // registration, privilege check or perf logging starts.
   if (!ctx.getSecurityContext().isValid() ) {
      String url = null;
      // The return URL, the request URI plus its query string, is kept only for the secure-invoker
      // page or a login submission; in every other case the value stored is null.
      if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != fromLogin) { 
         url = fuzao.getRequestURI() + "?"+fuzao.getQueryString();
      } 
// Stores the return URL, or null, in the GUI context before leaving for the login page.
ctx.getGUIContext().setJSPForwardURL(url);
		_writeText(response, out, "\n", _wl_block24Bytes);
// Discards buffered output so the login page starts clean; the return then skips the inner try, so
// no perf entry, database cleanup or thread unregistration happens on this path.
out.clear();
					// Forwards server-side to the login page URL from Tools.getURL, so the browser
					// keeps this page's address.
					pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
					return;
   }
      // Everything from thread registration on sits in this try so that the finally below ends the
      // perf entry, settles the database context and unregisters the thread whether the body
      // succeeds or fails.
      try {
         // Registers this request's thread under the page URL; unregisterThread at the end of the
         // finally is its counterpart.
         FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
         // Resets the perf log and opens an entry whose label is rebuilt identically for end() in
         // the finally.
         ctx.getPerfLog().reset();
         ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

         // True when the page is not one of the exempt ids and the user lacks the view action
         // named by the page id plus "__view"; for a page id "HELP_X" the action looked up is
         // "HELP_X__view". NO_PRIVILEGE, SIGN_OUT, ADM_EFF_COMPANY, RENDERER and
         // ITEM_WORKFLOW_STEP pages never count as lacking privilege.
         boolean noPrivilegeOrException = (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT &&
				              ! ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view")))
										  &&
                          (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY && 
                           subMenu != ResourceList.PAGE_OBJ_RENDERER &&
                           subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP &&
                           subMenu != ResourceList.PAGE_OBJ_SIGN_OUT                           
                         );          
         // True for a page flagged Austin-only when the current context is not Austin.
         boolean austinOnlyPageNotAustin = (ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin());
            
         // help pages stay viewable even without the page privilege
         if (noPrivilegeOrException || austinOnlyPageNotAustin) {
            // indexOf("HELP_") != 0 means the page id does not start with HELP_: an id like
            // "HELP_X" gives 0 and leaves the context valid, while "ADM_X" gives -1 and marks it
            // invalid.
            if (ctx.getPageId(subMenu).indexOf("HELP_") != 0) 
            {
               ctx.setValid(false);
            }   
         }
         // Records this page as the current submenu in the GUI context.
         ctx.getGUIContext().setCurrentSubMenu(subMenu);
         ctx.getCompanyId();

           			   _writeText(response, out, "\n\n", _wl_block26Bytes);
            		_writeText(response, out, "\n", _wl_block27Bytes);
			      _writeText(response, out, "\n", _wl_block28Bytes);
      // Writes the header script and banner up to the open bold title cell.
      _writeText(response, out, "\n\n<script>\n// check if string has a space in it!\n// returns true if sText is a valid string\nfunction isStringValid(sText) {\n\tif (sText == null || sText == \"\")\n        return false;\n\n    //    for (var i=0; i<sText.length; i++) {\n    //        var c = sText.charAt(i);\n    //        if (c == '')\n    //            return false;\n    //    }\n    return true;\n}\n\nfunction search_text() {\n    var f = document.search_form;\n    var text = f.input_text.value;\n    if (isStringValid(text)) {\n        f.input_text.value = text.toUpperCase();\n        f.submit();\n    }\n    else {\n        alert(\"Please provide a keyword to perform a search\");;\n    }\n    return false;\n\n}\n</script>\n\n      <table border=0 cellspacing=0 cellpadding=0 width=100% style='border-style:solid; border-width:1px; border-color:646464'>\n        <tr>\n          <td bgcolor='ffffff' width='100%' valign='top' span class='body'>\n            <table width='100%' height='41' border='0' cellspacing='0' cellpadding='0' bgcolor='#CCCCCC'>\n              <tr>\n\t\t\t\t        <td valign='middle'><img src='/help/images/spacer.gif' width='1' height='41'></td>\n                <td valign='middle' span class='title' width='100%' height='41'><b>", _wl_block29Bytes);
// Prints the localised help-intro title; a null message would throw here and send control to the
// catch below, which appends the error redirect after the partial header.
out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_HELP_INTRO).toString()));
      _writeText(response, out, "</b><br></td>\n                <td>\n<!--\n                <table height='40' border='0' cellspacing='0' cellpadding='0'>\n                  <tr>\n                    <td nowrap><a href='/help/help_release_notes.jsp'>release notes</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                    <td valign='middle' width='10' nowrap>\n                        <form name='search_form' method=post action='", _wl_block30Bytes);
// Fills the search form's action attribute with the help-search page URL.
out.print(String.valueOf(HelpTools.getURL(ctx, ResourceList.HELP_SYSTEM_HELP_SEARCH)));
      _writeText(response, out, "'>\n                        <input class='form' type='text' name='input_text' size='25' maxlength='200'>\n                    </td>\n                    <td width='10' NOWRAP valign='middle'><input type='hidden' name='casecheck' value='true'><img src='/images/newlook/prof_separator_arrow.gif' border='0'></td>\n\t\t\t\t            <td>&nbsp;<a href='#' onclick='search_text(); return false;'>search</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                  </tr>\n                </table>\n\n-->\n                </td>\n              </tr>\n            </table>\n<!--            <font color='ffffff' size='3'>-------------------------------------------------------------------------------------------------------------------------------------------</font> -->\n          </td>\n        </tr>\n      </table>\n<br>", _wl_block31Bytes);
      // Writes the fixed help body; no request or context data enters it.
      _writeText(response, out, "\n\n<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n  <tr>\n    <td span class=\"subtitle\">\n      <br><br><p>How can I export a catalog?</p>\n    </td>\n  </tr>\n  <tr>\n    <td span class=\"body\">\n      <p>\n<br>\nLook into <b>Syndication</b>.\n<br>\n<br>\nSyndication is the method that a supplier uses to distribute their product catalog to customers.\nSampleware allows the supplier to connect to multiple marketplaces with multiple catalogs using a\nsingle repository of data within Sampleware.\n<br>\n<br>\nThe console is the center of operations for the Syndication module.  From here, the user can\nview all previously created and saved catalog syndications.  Syndication is composed of a file\ntransfer protocol, a catalog name, a catalog to marketplace specification mapping, the output\nfile type and a regular schedule when it will be run automatically.\n<br>\n<br>\n<b>Add a New Syndication</b><br>\nAdding a new distribution to a marketplace is started by clicking on the new button at the bottom\nof the console screen.  A new syndication is composed of the following ten (10) components:\n<br>\n<br>\n<ul>\n<li>Destination Marketplace\n<li>Catalog to Distribute\n<li>Catalog Version\n<li>Category Tree\n<li>Syndication Type\n<li>Catalog to Marketplace Specification Map\n<li>Group of Items\n<li>Schedule for Upload\n<li>Catalog Distribution Destinations\n<li>Catalog Export Script (Customer on a Marketplace or eProcurement Application)\n</ul>\nAll of these items detail exactly which set of catalog items to syndicate, when to create it\nand in what format.  The following details each of the individual components within the syndication.\n<br>\n<br>\n<b>Destination Marketplace </b><br>\nThe marketplace specification is used to define the exact requirements of the destination\nmarketplace.  The specification itself dictates the format, length and necessity of each field\nof data that will eventually be sent to the marketplace or eProcurement application.  By selecting\nthe correct specification, the user ensures that the file that will be generated will adhere to the\nmarketplaces requirements.\n<br>\n<br>\nThe marketplace specification is similar to both the file specification and the catalog\nspecification, both of which are defined by the user. A marketplace specification, however,\nis both defined and maintained by Sampleware. This allows users to be more focused on maintaining their\nown Aggregation and Content Management needs. This interface allows the only allows the user\nselect a named marketplace specification.<br><br>\n<b>Catalog to Distribute</b><br>\nHere, the user specifies the catalog to be syndicated. The user can select any of the\npreviously created catalogs, or he or she can create a new catalog to syndicate. Typically,\nthe catalog selected for syndication to a specific customer on a marketplace will be a\ncustomer-specific (child) catalog. That is, it will only include information that is specific\nto particular customers. This information might include data such as pricing, contract effective\ndates and customer product IDs. Using the catalog to marketplace specification map detailed in\none of the sections below, Sampleware can syndicate data from both the master and child catalogs.<br><br>\n<b>Catalog Version</b><br>\nNot only does the user have the opportunity to select the catalog to be syndicated, they also\nmay select the version of the catalog.  Sampleware automatically saves every version of every catalog\nthat is uploaded and modified through Content Management. It also creates versions when a feed\nor a syndication is run using this catalog. This feature allows a user can syndicate an older\nversion of the same catalog in the event that, for example, some items were added to a catalog\nthat are not supposed to be sent to a particular customer.<br><br>\n<b>Category Tree</b><br>\nThis feature allows a user to syndicate each item\u0092s categorization within one of the selected\ncatalog\u0092s category trees.  Although selecting the category tree itself will determine which\ncategories will be syndicated, it does not ensure that the categories themselves are sent with\nthe output file.  The categories themselves must be included as part of this syndication\u0092s catalog\nexport script, which will be discussed later within this document.  The catalog export script\nrequires configuration by a Sampleware employee and the output file will not include categories unless\nit has been written into the catalog export script.<br><br>\n<b>Syndication Type</b><br>\nBy selecting the syndication type, Sampleware provides the user with option of selecting whether\nto syndicate an entire catalog versus simply an update to the catalog.  Some marketplaces and\neProcurement applications support allowing suppliers to send updates to catalog data rather than\nan entire new catalog to replace an older version.  When selecting the syndication type, the user\nhas two choices.  They are \"Items of that version\" and \"Difference with an older version.\"\nThe \"Items of that version\" represents a syndication that would include all of the items within\nthe catalog, while \"Difference with an older version\" is only the items that have been added\nor modified when compared to an older version of the catalog.\n<br>\n<br>\nIf the user selects \"Difference with an older version,\" he or she must now select the older\nversion of the catalog that will determine the group of items based on the differences in terms\nof additions and modifications between the selected versions.<br><br>\n<b>Catalog to Marketplace Specification Map</b><br>\nSince both the source of the data (catalog) and its destination has been selected (marketplace),\nthe user must now decide which data is to be mapped to which fields. This mapping, similar to\na file to catalog specification mapping, is created by matching the fields of data in the catalog\nspecification with those in the marketplace specification using a series of pull down menus. This\nmapping, however, differs from the file to catalog map in that it allows you to map data from both\nthe master and child catalogs if a catalog that uses a link catalog specification is being\nsyndicated. Sampleware allows the user to use or modify existing data maps (if one has already been\nbuilt), or to create new data maps.<br><br>\n<b>Group of Items</b><br>\nThe user is also permitted to select a group of items from the entire catalog to push to the\nspecified customers on the specified marketplace. The user can use the Basic or Advanced\nSelection features from the Content Management module. While building the syndication, it is\npossible to use or modify a previously built item selection, or the use can create a new item\nselection.  For more on this functionality, please refer to the Item Selection section of the\nContent Management documentation.<br><br>\n<b>Schedule for Upload</b><br>\nHere, the user can schedule the syndication to run automatically. The user must select the\ntime, date, frequency (one time only, weekly, daily, hourly), and description (a name to be\nused for reference) of the upload.  The user can also choose to skip the scheduling process\nin order to keep the upload process completely manual.<br><br>\n<b>Catalog Distribution Destinations</b><br>\nA catalog, once syndicated, can be sent out to multiple destinations for purposes of approval\nand/or verification.  The distribution component of a syndication allows a user to select the\ndestinations to which the catalog is to be sent.  The catalog can be sent out in the form of\nan email (in the body of the email), ftp, or via XML Connect to a specific trading partner.<br><br>\n<b>Catalog Export Script</b><br>\nEven though a supplier may be syndicating to multiple customers on a specific eProcurement\nplatform such as Ariba or Commerce One, many times each customer on those platforms want the\ndata sent to them in a slightly different format.  The catalog export script allows for\ncustomization of the data that is to be included in that output file.  A script is created, saved\nand named for individual customers based on their specific needs by Sampleware.  When trying to decide\nwhich script to choose when creating a syndication, look for the script that includes the name of\nthe customer that the file is to be sent to. The export scripts are built entirely by and\nmaintained at Sampleware.<br>\n      </p>\n    </td>\n  </tr>\n</table>\n\n", _wl_block32Bytes);
_writeText(response, out, "\n", _wl_block33Bytes);
_writeText(response, out, "\n", _wl_block34Bytes);
_writeText(response, out, "\n", _wl_block35Bytes);
_writeText(response, out, "\n", _wl_block36Bytes);
_writeText(response, out, "\n", _wl_block37Bytes);
_writeText(response, out, "\n", _wl_block38Bytes);
_writeText(response, out, "\n", _wl_block39Bytes);
_writeText(response, out, "\n\n\n\n            <p>&nbsp;</p>\n", _wl_block40Bytes);
_writeText(response, out, "\n", _wl_block41Bytes);
_writeText(response, out, "\n", _wl_block42Bytes);
_writeText(response, out, "\n", _wl_block43Bytes);
_writeText(response, out, "\n", _wl_block44Bytes);
_writeText(response, out, "\n", _wl_block45Bytes);
_writeText(response, out, "\n", _wl_block46Bytes);
_writeText(response, out, "\n", _wl_block47Bytes);
_writeText(response, out, "\n", _wl_block48Bytes);
_writeText(response, out, "\n", _wl_block49Bytes);
_writeText(response, out, "\n", _wl_block50Bytes);
_writeText(response, out, "\n\n", _wl_block51Bytes);
_writeText(response, out, "\n", _wl_block52Bytes);


				} catch (Throwable falseThrow) {
		// Reached for any Throwable from the body. The user's locale setting, or an empty string
		// when none is found, becomes the locale parameter of the static error page URL.
		String eLocale = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
		// Default output is a script that points the top-level window, not just the frame holding
		// this page, at the static error page; with locale "fr" the target ends in "?locale=fr".
		String eURL = "<script language=\"JavaScript\">\n" +
	              "top.document.location.href = \"" + 
			 Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + eLocale + "\"\n" +
		          "</script>\n";
		try {
			// Only non-AustinException throwables are logged here, under the jsp.footer logger.
			if (! (falseThrow instanceof AustinException)) Logger.getLogger("jsp.footer").error("Not an AustinException", falseThrow);
			// The stack trace replaces the redirect only when the exception_visible setting is
			// exactly "true" and the context is Austin; every other user gets the redirect.
			if ("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin()) {
				// Captures the stack trace as text so showError can render it in place of the
				// redirect script.
				CharArrayWriter charArrayOut = new CharArrayWriter(1000);
				PrintWriter pw = new PrintWriter(charArrayOut);
				falseThrow.printStackTrace(pw);
				eURL = UtilBean.showError(ctx, charArrayOut.toString());
				pw.close();
			}
			
		} catch (Throwable t) {
		} finally {
			// Printing in finally, with the empty catch above swallowing logging or showError
			// failures, means the redirect or error view is written whatever happens while
			// reporting.
			out.println(eURL);
		}
	} finally {
		// Order matters: database cleanup, close the perf entry, call useTransaction, dump the
		// profile to get its id, show the optional popup, then commit. Any failure in that
		// sequence rolls back, prints and logs the cause, and the inner finally cleans up the
		// database context again.
		try {
			ctx.getDBContext().cleanUp();
			// Closes the perf entry opened at the start, using the same label.
			ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
			ctx.getDBContext().useTransaction();
			// The id returned by dump() is what the profile popup links to.
			int profileId = ctx.getPerfLog().dump();
                        try {
                           // The popup is shown only when the session holds a PERF_POPUP entry and
                           // showProfile is still true.
                           if ((null != ctx.getSessionContext().getFromSession("PERF_POPUP")) && showProfile) {
                              
                              String pu = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS);              
                              // For profile id 42 the url becomes pu + "?profile_id=42", which the
                              // button's onclick passes to openTrigoPopupWin.
                              String url = pu + "?profile_id=" + profileId;
                              String resultScript = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('" + url + "'); return false;\"", false, null);
                              String msg = "Profile info for " + profileId + " ready at " + resultScript;
                              out.println(UtilBean.showResult(ctx, msg));
                           }
                        } catch (Throwable anything) {
                           // A popup failure is only logged, so the commit below still runs.
                           Logger.getLogger("jsp.footer").error("Could not display popup", anything);
                        }
			ctx.getDBContext().commit();
		} catch (Throwable premature) {
			// Rolls back on any failure in the sequence above, including a failed commit.
			ctx.getDBContext().rollback();
			premature.printStackTrace();
			Logger.getLogger("jsp.footer").error("Performance: rollback", premature);
		} finally {
							ctx.getDBContext().cleanUp();
					}
			// Runs after the database finally and releases the thread registration made at the
			// start of the inner try.
			FuzaoThread.unregisterThread();
	}

// A pending forward in the GUI context, checked even after an error was rendered, replaces the
// rest of the page. Forward params become a query string: the first entry gets "?", later ones
// "&", in HashMap iteration order, so {a=1, b=2} may yield "?a=1&b=2" or "?b=2&a=1".
if ((null != ctx) && (null != ctx.getGUIContext()) && (ctx.getGUIContext().isJSPForwardSet())) {
        StringBuffer ptb = new StringBuffer("");
        // Null or empty params leave the buffer empty, so the stored forward URL is used
        // unchanged.
        HashMap hm = ctx.getGUIContext().getJSPForwardParams();
        if ((null != hm) && (hm.size() > 0)) {
                Iterator it = hm.entrySet().iterator();
                String parameter = null;
                Map.Entry entry = null;
                String key = null;
                String value = null;
                // count only tells the first entry, which takes "?", from the rest, which take
                // "&".
                int count = 0;
                while (it.hasNext()) {
                       entry = (Map.Entry)it.next();
                       key = (String)entry.getKey();
                       value = (String)entry.getValue();
                       
                       if (count == 0) {
                                parameter = "?" + key + "=" + value + "";
                        } else {
                                parameter = "&" + key + "=" + value + "";
                        }
                            ptb.append(parameter);
                            count += 1;
                }
        }

		// The query string is turned into UTF-8 bytes and read back as ISO8859-1, one char per
		// byte: "é" becomes the two chars "Ã©", while ASCII parameters pass through unchanged.
		String forwardURL = ctx.getGUIContext().getJSPForwardURL() + new String(ptb.toString().getBytes("UTF-8"), "ISO8859-1");
		// Clears the stored URL so the same forward is not repeated on a later request.
		ctx.getGUIContext().setJSPForwardURL(null);
	// Drops the buffered page before forwarding; the return skips the trailing blocks.
	out.clear();
					pageContext.forward(forwardURL);
					return;
}
			     // Trailing newlines, written only when no forward happened.
			     _writeText(response, out, "\n", _wl_block53Bytes);
			 _writeText(response, out, "\n", _wl_block54Bytes);
			 _writeText(response, out, "\n", _wl_block55Bytes);
				} catch( Throwable t ) {
  // Pops nested body writers until out is the base writer again, so the exception handler writes
  // to the real response output.
  while(out != null && out != _writer) 
    out = pageContext.popBody();

  ((PageContextImpl) pageContext).handlePageException(t);
  }
  }
}
