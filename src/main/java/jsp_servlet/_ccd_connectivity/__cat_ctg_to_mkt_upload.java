/*
 * Serves a multi-step page of selectors, from export name through destination spec, catalog,
 * versions and script to approver, and on the final choice stores a syndication record, plus an
 * approval request when a valid approver is set. Static text is pre-encoded to ISO8859_1 bytes at
 * class load and written by _writeText, which falls back to printing strings. _jspService loads
 * the session's AustinContext, sends invalid sessions to login, checks access, writes head and
 * scripts, and drives the selectors through a SelectBeanManager. Its finally block always cleans
 * up and dumps performance. Selections persist between requests in SessionBeanBasket.
 */
package jsp_servlet._ccd_connectivity;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.austinBeans.CatalogBean;
import com.ibm.ccd.common.austinBeans.CatalogVersionBean;
import com.ibm.ccd.common.austinBeans.CategoryTreeBean;
import com.ibm.ccd.common.austinBeans.DiffTypeBean;
import com.ibm.ccd.common.austinBeans.DistributionGroupBean;
import com.ibm.ccd.common.austinBeans.InputParamsDocBean;
import com.ibm.ccd.common.austinBeans.MapBean;
import com.ibm.ccd.common.austinBeans.NameValuePairBean;
import com.ibm.ccd.common.austinBeans.ScriptBean;
import com.ibm.ccd.common.austinBeans.SelectionBean;
import com.ibm.ccd.common.austinBeans.SpecBean;
import com.ibm.ccd.common.austinBeans.StringBean;
import com.ibm.ccd.common.austinBeans.SyndicationTypeBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.DiffTypeEnum;
import com.ibm.ccd.common.enums.gen.DocAttrsEnum;
import com.ibm.ccd.common.enums.gen.RequestStatusEnum;
import com.ibm.ccd.common.enums.gen.RequestTypeEnum;
import com.ibm.ccd.common.enums.gen.SpecTypeEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenAppReqRequest;
import com.ibm.ccd.common.gendb.GenAppReqRequestTable;
import com.ibm.ccd.common.gendb.GenCtgSynSyndication;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.AvailableBeanTypes;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.selectBeans.ISelectBean;
import com.ibm.ccd.common.selectBeans.SelectBeanManager;
import com.ibm.ccd.common.selectBeans.SelectCategoryTree;
import com.ibm.ccd.common.selectBeans.SelectCharset;
import com.ibm.ccd.common.selectBeans.SelectCtg;
import com.ibm.ccd.common.selectBeans.SelectCtgSelection;
import com.ibm.ccd.common.selectBeans.SelectCtgVersion;
import com.ibm.ccd.common.selectBeans.SelectDiffType;
import com.ibm.ccd.common.selectBeans.SelectDistributionGroup;
import com.ibm.ccd.common.selectBeans.SelectExportName;
import com.ibm.ccd.common.selectBeans.SelectScript;
import com.ibm.ccd.common.selectBeans.SelectScriptInputParamsValues;
import com.ibm.ccd.common.selectBeans.SelectSpec;
import com.ibm.ccd.common.selectBeans.SelectSpecMap;
import com.ibm.ccd.common.selectBeans.SelectSyndicationType;
import com.ibm.ccd.common.selectBeans.SelectUserID;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.SessionBeanBasket;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.connectivity.common.Syndication;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.content.interfaces.ISelection;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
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
 * Holds only static fields, so one instance serves concurrent requests. All per-user state is kept
 * in the session-scoped AustinContext and the session bean basket, never in instance fields.
 */
public final class __cat_ctg_to_mkt_upload  extends JspBase implements StaleIndicator {


    /**
     * Page id passed to every page-specific context lookup in _jspService: page URL, page id
     * string, access check, menu, title, activity log and performance update. It is a non-final
     * static, so assigning it anywhere would change how every later request to this page is
     * identified.
     */
    static int subMenu = ResourceList.PAGE_OBJ_CAT_CTG_TO_MKT_UPLOAD;
    static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_connectivity/cat_ctg_to_mkt_upload.jsp#1 $";
    static final String cvsTagName = "$Name:  $";

    /**
     * Starts true and is cleared by _getBytes if the ISO8859_1 encoding is unavailable. It must
     * stay declared before the byte-array fields: static initializers run in textual order, so a
     * later declaration would reset it to true after a failure.
     */
    private static boolean _wl_encodedBytesOk = true;
    /**
     * Charset used once, at class load, to turn every text piece into the byte arrays that
     * _writeText can send directly.
     */
    final private static String _wl_originalEncoding = "ISO8859_1";

    /**
     * First text piece written for every request, before any check: an HTML comment holding a
     * license notice, followed by a blank line.
     */
    private final static java.lang.String _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n"+
"- Licensed Materials - Property of Examplesoft\n"+
"- 5724-I68\n"+
"-\n"+
"- (C) Copyright Examplesoft 2000, 2006\n"+
"-\n"+
"- US Government Users Restricted Rights - Use, duplication, or\n"+
"- disclosure restricted by GSA ADP Schedule Contract with Examplesoft.\n"+
"- {COPYRIGHT-END} -->\n\n";
    /**
     * Each piece has a matching byte array built from the same string by _getBytes. A new piece
     * needs both fields and a _writeText call passing them together, or the bytes sent and the
     * string fallback would differ.
     */
    private final static byte[] _wl_block0Bytes = _getBytes( _wl_block0 );

    /**
     * Pieces 1 through 56 are made only of newlines, so they add nothing but blank lines to the
     * response; dropping one changes only whitespace.
     */
    private final static java.lang.String _wl_block1 ="\n";
    private final static byte[] _wl_block1Bytes = _getBytes( _wl_block1 );

    private final static java.lang.String _wl_block2 ="\n";
    private final static byte[] _wl_block2Bytes = _getBytes( _wl_block2 );


    private final static java.lang.String _wl_block3 ="\n";
    private final static byte[] _wl_block3Bytes = _getBytes( _wl_block3 );

      private final static java.lang.String _wl_block4 ="\n";
    private final static byte[] _wl_block4Bytes = _getBytes( _wl_block4 );



    private final static java.lang.String _wl_block5 ="\n";
    private final static byte[] _wl_block5Bytes = _getBytes( _wl_block5 );




    private final static java.lang.String _wl_block6 ="\n";
    private final static byte[] _wl_block6Bytes = _getBytes( _wl_block6 );




    private final static java.lang.String _wl_block7 ="\n";
    private final static byte[] _wl_block7Bytes = _getBytes( _wl_block7 );



    private final static java.lang.String _wl_block8 ="\n";
    private final static byte[] _wl_block8Bytes = _getBytes( _wl_block8 );


    private final static java.lang.String _wl_block9 ="\n";
    private final static byte[] _wl_block9Bytes = _getBytes( _wl_block9 );


    private final static java.lang.String _wl_block10 ="\n";
    private final static byte[] _wl_block10Bytes = _getBytes( _wl_block10 );



   private final static java.lang.String _wl_block11 ="\n";
    private final static byte[] _wl_block11Bytes = _getBytes( _wl_block11 );



    private final static java.lang.String _wl_block12 ="\n";
    private final static byte[] _wl_block12Bytes = _getBytes( _wl_block12 );


   private final static java.lang.String _wl_block13 ="\n";
    private final static byte[] _wl_block13Bytes = _getBytes( _wl_block13 );


    private final static java.lang.String _wl_block14 ="\n";
    private final static byte[] _wl_block14Bytes = _getBytes( _wl_block14 );


   private final static java.lang.String _wl_block15 ="\n";
    private final static byte[] _wl_block15Bytes = _getBytes( _wl_block15 );



    private final static java.lang.String _wl_block16 ="\n";
    private final static byte[] _wl_block16Bytes = _getBytes( _wl_block16 );


    private final static java.lang.String _wl_block17 ="\n";
    private final static byte[] _wl_block17Bytes = _getBytes( _wl_block17 );


    private final static java.lang.String _wl_block18 ="\n";
    private final static byte[] _wl_block18Bytes = _getBytes( _wl_block18 );



    private final static java.lang.String _wl_block19 ="\n";
    private final static byte[] _wl_block19Bytes = _getBytes( _wl_block19 );


    private final static java.lang.String _wl_block20 ="\n";
    private final static byte[] _wl_block20Bytes = _getBytes( _wl_block20 );



    private final static java.lang.String _wl_block21 ="\n";
    private final static byte[] _wl_block21Bytes = _getBytes( _wl_block21 );


    private final static java.lang.String _wl_block22 ="\n";
    private final static byte[] _wl_block22Bytes = _getBytes( _wl_block22 );

    private final static java.lang.String _wl_block23 ="\n";
    private final static byte[] _wl_block23Bytes = _getBytes( _wl_block23 );

    private final static java.lang.String _wl_block24 ="\n";
    private final static byte[] _wl_block24Bytes = _getBytes( _wl_block24 );

    private final static java.lang.String _wl_block25 ="\n";
    private final static byte[] _wl_block25Bytes = _getBytes( _wl_block25 );

   private final static java.lang.String _wl_block26 ="\n";
    private final static byte[] _wl_block26Bytes = _getBytes( _wl_block26 );


   private final static java.lang.String _wl_block27 ="\n";
    private final static byte[] _wl_block27Bytes = _getBytes( _wl_block27 );


   private final static java.lang.String _wl_block28 ="\n";
    private final static byte[] _wl_block28Bytes = _getBytes( _wl_block28 );


   private final static java.lang.String _wl_block29 ="\n";
    private final static byte[] _wl_block29Bytes = _getBytes( _wl_block29 );


    private final static java.lang.String _wl_block30 ="\n";
    private final static byte[] _wl_block30Bytes = _getBytes( _wl_block30 );


     private final static java.lang.String _wl_block31 ="\n";
    private final static byte[] _wl_block31Bytes = _getBytes( _wl_block31 );


     private final static java.lang.String _wl_block32 ="\n";
    private final static byte[] _wl_block32Bytes = _getBytes( _wl_block32 );


     private final static java.lang.String _wl_block33 ="\n";
    private final static byte[] _wl_block33Bytes = _getBytes( _wl_block33 );


     private final static java.lang.String _wl_block34 ="\n";
    private final static byte[] _wl_block34Bytes = _getBytes( _wl_block34 );


     private final static java.lang.String _wl_block35 ="\n";
    private final static byte[] _wl_block35Bytes = _getBytes( _wl_block35 );


     private final static java.lang.String _wl_block36 ="\n";
    private final static byte[] _wl_block36Bytes = _getBytes( _wl_block36 );


     private final static java.lang.String _wl_block37 ="\n";
    private final static byte[] _wl_block37Bytes = _getBytes( _wl_block37 );


   private final static java.lang.String _wl_block38 ="\n";
    private final static byte[] _wl_block38Bytes = _getBytes( _wl_block38 );




   private final static java.lang.String _wl_block39 ="\n\n";
    private final static byte[] _wl_block39Bytes = _getBytes( _wl_block39 );



   private final static java.lang.String _wl_block40 ="\n";
    private final static byte[] _wl_block40Bytes = _getBytes( _wl_block40 );



   private final static java.lang.String _wl_block41 ="\n\n";
    private final static byte[] _wl_block41Bytes = _getBytes( _wl_block41 );


   private final static java.lang.String _wl_block42 ="\n";
    private final static byte[] _wl_block42Bytes = _getBytes( _wl_block42 );




   private final static java.lang.String _wl_block43 ="\n\n";
    private final static byte[] _wl_block43Bytes = _getBytes( _wl_block43 );


    private final static java.lang.String _wl_block44 ="\n";
    private final static byte[] _wl_block44Bytes = _getBytes( _wl_block44 );


    private final static java.lang.String _wl_block45 ="\n\n\n";
    private final static byte[] _wl_block45Bytes = _getBytes( _wl_block45 );


     private final static java.lang.String _wl_block46 ="\n";
    private final static byte[] _wl_block46Bytes = _getBytes( _wl_block46 );


     private final static java.lang.String _wl_block47 ="\n";
    private final static byte[] _wl_block47Bytes = _getBytes( _wl_block47 );

     private final static java.lang.String _wl_block48 ="\n";
    private final static byte[] _wl_block48Bytes = _getBytes( _wl_block48 );


    private final static java.lang.String _wl_block49 ="\n";
    private final static byte[] _wl_block49Bytes = _getBytes( _wl_block49 );

    private final static java.lang.String _wl_block50 ="\n";
    private final static byte[] _wl_block50Bytes = _getBytes( _wl_block50 );

    private final static java.lang.String _wl_block51 ="\n";
    private final static byte[] _wl_block51Bytes = _getBytes( _wl_block51 );

    private final static java.lang.String _wl_block52 ="\n";
    private final static byte[] _wl_block52Bytes = _getBytes( _wl_block52 );

    private final static java.lang.String _wl_block53 ="\n";
    private final static byte[] _wl_block53Bytes = _getBytes( _wl_block53 );

    private final static java.lang.String _wl_block54 ="\n\n";
    private final static byte[] _wl_block54Bytes = _getBytes( _wl_block54 );

   private final static java.lang.String _wl_block55 ="\n\n";
    private final static byte[] _wl_block55Bytes = _getBytes( _wl_block55 );

   private final static java.lang.String _wl_block56 ="\n\n\n";
    private final static byte[] _wl_block56Bytes = _getBytes( _wl_block56 );



    /**
     * Pieces 57 to 59 form the first html start tag. Piece 58, the RTL direction attribute, is
     * written between them only when the session locale is a bidi region.
     */
    private final static java.lang.String _wl_block57 ="\n<html ";
    private final static byte[] _wl_block57Bytes = _getBytes( _wl_block57 );


    private final static java.lang.String _wl_block58 =" dir=\"RTL\" ";
    private final static byte[] _wl_block58Bytes = _getBytes( _wl_block58 );


    private final static java.lang.String _wl_block59 =">\n";
    private final static byte[] _wl_block59Bytes = _getBytes( _wl_block59 );


     private final static java.lang.String _wl_block60 ="\n";
    private final static byte[] _wl_block60Bytes = _getBytes( _wl_block60 );


     private final static java.lang.String _wl_block61 ="\n";
    private final static byte[] _wl_block61Bytes = _getBytes( _wl_block61 );

    private final static java.lang.String _wl_block62 ="\n\n";
    private final static byte[] _wl_block62Bytes = _getBytes( _wl_block62 );


    private final static java.lang.String _wl_block63 ="\n";
    private final static byte[] _wl_block63Bytes = _getBytes( _wl_block63 );


    private final static java.lang.String _wl_block64 ="\n";
    private final static byte[] _wl_block64Bytes = _getBytes( _wl_block64 );



    /**
     * A second HTML comment with a license notice, written after the access checks and before the
     * script includes.
     */
    private final static java.lang.String _wl_block65 ="<!-- \n"+
"-- Examplesoft Confidential\n"+
"-- OCO Source Materials\n"+
"-- 5724-I68.\n"+
"-- (C) Copyright Examplesoft 2000, 2004 - All Rights Reserved.\n"+
"-- US Government Users Restricted Rights - Use, duplication or disclosure \n"+
"-- restricted by GSA ADP Schedule Contract with Examplesoft.\n"+
"-->\n";
    private final static byte[] _wl_block65Bytes = _getBytes( _wl_block65 );

    private final static java.lang.String _wl_block66 ="\n";
    private final static byte[] _wl_block66Bytes = _getBytes( _wl_block66 );


    private final static java.lang.String _wl_block67 ="\n";
    private final static byte[] _wl_block67Bytes = _getBytes( _wl_block67 );


   private final static java.lang.String _wl_block68 ="\n";
    private final static byte[] _wl_block68Bytes = _getBytes( _wl_block68 );


   private final static java.lang.String _wl_block69 ="\n";
    private final static byte[] _wl_block69Bytes = _getBytes( _wl_block69 );



   private final static java.lang.String _wl_block70 ="\n";
    private final static byte[] _wl_block70Bytes = _getBytes( _wl_block70 );


   private final static java.lang.String _wl_block71 ="\n";
    private final static byte[] _wl_block71Bytes = _getBytes( _wl_block71 );



   private final static java.lang.String _wl_block72 ="\n";
    private final static byte[] _wl_block72Bytes = _getBytes( _wl_block72 );



   private final static java.lang.String _wl_block73 ="\n";
    private final static byte[] _wl_block73Bytes = _getBytes( _wl_block73 );


   private final static java.lang.String _wl_block74 ="\n";
    private final static byte[] _wl_block74Bytes = _getBytes( _wl_block74 );



   private final static java.lang.String _wl_block75 ="\n";
    private final static byte[] _wl_block75Bytes = _getBytes( _wl_block75 );


    private final static java.lang.String _wl_block76 ="\n";
    private final static byte[] _wl_block76Bytes = _getBytes( _wl_block76 );


    private final static java.lang.String _wl_block77 ="\n";
    private final static byte[] _wl_block77Bytes = _getBytes( _wl_block77 );


    private final static java.lang.String _wl_block78 ="\n";
    private final static byte[] _wl_block78Bytes = _getBytes( _wl_block78 );


    private final static java.lang.String _wl_block79 ="\n";
    private final static byte[] _wl_block79Bytes = _getBytes( _wl_block79 );


    /**
     * Loads the shared tools script include. Later inline scripts call setLastPostTime,
     * getLastPostTime and openTrigoPopupWin, which this page's own text never defines, so this
     * include must load before that code runs.
     */
    private final static java.lang.String _wl_block80 ="\n\n"+
"<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private final static byte[] _wl_block80Bytes = _getBytes( _wl_block80 );



   private final static java.lang.String _wl_block81 ="\n";
    private final static byte[] _wl_block81Bytes = _getBytes( _wl_block81 );


   private final static java.lang.String _wl_block82 ="\n";
    private final static byte[] _wl_block82Bytes = _getBytes( _wl_block82 );


    /**
     * Pieces 83 and 84 together form the show(obj) popup script. _jspService prints gb18030_style
     * between them, so the split right after "nowrap " makes the style attribute land inside the
     * popup's td tag.
     */
    private final static java.lang.String _wl_block83 ="\n\n"+
"<script>var initialTime = (new Date()).valueOf();</script>\n"+
"\n\n<script language=\"JavaScript\">\n"+
"var pagectx = new Object();\n"+
"var oPopup = window.createPopup();\n"+
"\n"+
"function show(obj)\n"+
"{   \n"+
"    \n"+
"    var display='<table><tr><td nowrap ";
    private final static byte[] _wl_block83Bytes = _getBytes( _wl_block83 );

	
	
	/**
	 * Rest of the popup script. It fills a bordered gradient cell with the selected option's text,
	 * measures the width with a hidden popup, then reopens the popup at the mouse offset, sized to
	 * that width and 25 pixels high.
	 */
	private final static java.lang.String _wl_block84 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n"+
"\n"+
"    var selectedIndex = obj.selectedIndex;\n"+
"\n"+
"    // If nothing is selected the index will be -1\n"+
"    // which we don't want to attempt to retrieve the text for...\n"+
"    if (selectedIndex >= 0)\n"+
"    {\n"+
"        display+=obj.options[obj.selectedIndex].text;\n"+
"    }\n"+
"\n"+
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
"</script>\n"+
"\n"+
"<script>var initialTime = (new Date()).valueOf();</script>\n";
    private final static byte[] _wl_block84Bytes = _getBytes( _wl_block84 );

	

   /**
    * Pieces 85 to 87 write another html start tag with the same optional RTL attribute, then head
    * and title. The page title is printed between pieces 87 and 88.
    */
   private final static java.lang.String _wl_block85 ="\n\n<html ";
    private final static byte[] _wl_block85Bytes = _getBytes( _wl_block85 );


    private final static java.lang.String _wl_block86 =" dir=\"RTL\" ";
    private final static byte[] _wl_block86Bytes = _getBytes( _wl_block86 );


    private final static java.lang.String _wl_block87 =">\n"+
"<head>\n"+
"<title>";
    private final static byte[] _wl_block87Bytes = _getBytes( _wl_block87 );



    /**
     * Ends the title, links two stylesheets and opens the Content-Type meta tag, leaving charset=
     * open. Const.CHARSET_VALUE is printed next, and piece 89 closes the tag.
     */
    private final static java.lang.String _wl_block88 ="</title>\n"+
"<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n"+
"<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n"+
"<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private final static byte[] _wl_block88Bytes = _getBytes( _wl_block88 );


   private final static java.lang.String _wl_block89 ="\">\n\n";
    private final static byte[] _wl_block89Bytes = _getBytes( _wl_block89 );



   private final static java.lang.String _wl_block90 ="\n<script src=\"/js/tools.js\"></script>\n\n";
    private final static byte[] _wl_block90Bytes = _getBytes( _wl_block90 );


    /**
     * Loads the menu library scripts and skins and sets Menu prototype defaults: the skin
     * stylesheet and 250 ms show and close delays. nyi() only shows an alert.
     */
    private final static java.lang.String _wl_block91 ="\n"+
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
    private final static byte[] _wl_block91Bytes = _getBytes( _wl_block91 );


     private final static java.lang.String _wl_block92 ="\n\n";
    private final static byte[] _wl_block92Bytes = _getBytes( _wl_block92 );


     private final static java.lang.String _wl_block93 ="\n\n";
    private final static byte[] _wl_block93Bytes = _getBytes( _wl_block93 );


     private final static java.lang.String _wl_block94 ="\n\n";
    private final static byte[] _wl_block94Bytes = _getBytes( _wl_block94 );


    /**
     * Session keep-alive script, pieces 95 to 105; _jspService prints the warning threshold in
     * milliseconds and the localized timeout message into the gaps. Once the time since the last
     * post reaches the threshold, resetTrigoSessionIE4 asks the user and, on confirm, submits
     * reset_session_form and reschedules. Before that point it reschedules itself for the
     * remaining time, threshold minus elapsed.
     */
    private final static java.lang.String _wl_block95 ="\n"+
"<script language=\"JavaScript\">\n"+
"\n"+
"\n"+
"    setLastPostTime();\n"+
"    function resetTrigoSessionIE4()\n"+
"    {\n"+
"        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"+
"        if (timeSinceLastPost >= ";
    private final static byte[] _wl_block95Bytes = _getBytes( _wl_block95 );




    private final static java.lang.String _wl_block96 =")\n        {\n"+
"            if (window.confirm(\"";
    private final static byte[] _wl_block96Bytes = _getBytes( _wl_block96 );




     private final static java.lang.String _wl_block97 ="\"))\n"+
"            {\n"+
"                var f = document.reset_session_form;\n"+
"                f.submit();\n"+
"                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private final static byte[] _wl_block97Bytes = _getBytes( _wl_block97 );


     private final static java.lang.String _wl_block98 =");\n"+
"            }\n"+
"        }\n"+
"        else\n"+
"        {\n"+
"            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private final static byte[] _wl_block98Bytes = _getBytes( _wl_block98 );


    private final static java.lang.String _wl_block99 ="-timeSinceLastPost);\n"+
"        }\n"+
"    }\n"+
"\n"+
"    function resetTrigoSessionPopup(a) {\n"+
"        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"+
"        if (timeSinceLastPost >= ";
    private final static byte[] _wl_block99Bytes = _getBytes( _wl_block99 );


    /**
     * Variant for browsers without the IE4 flag. At the threshold it opens a 100 by 100 popup
     * centred on the screen, writes a form and a confirm script into it, and then closes the
     * popup. On confirm, the written script submits the form and schedules the check again on the
     * opener.
     */
    private final static java.lang.String _wl_block100 =")\n        {\n"+
"            h = 100;\n"+
"            w = 100;\n"+
"            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n"+
"            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n"+
"            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n"+
"\n"+
"            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n"+
"            reset_session_window.document.writeln('<html><body>');\n"+
"            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n"+
"            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n"+
"            reset_session_window.document.writeln('    if (window.confirm(\"";
    private final static byte[] _wl_block100Bytes = _getBytes( _wl_block100 );




     private final static java.lang.String _wl_block101 ="\"))');\n"+
"            reset_session_window.document.writeln('    {');\n"+
"            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n"+
"            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private final static byte[] _wl_block101Bytes = _getBytes( _wl_block101 );


   private final static java.lang.String _wl_block102 =");');\n"+
"            reset_session_window.document.writeln('    }');\n"+
"            reset_session_window.document.writeln('<\\/script>');\n"+
"            reset_session_window.document.writeln('</body></html>');\n"+
"            reset_session_window.close();\n"+
"        }\n"+
"        else\n"+
"        {\n"+
"            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private final static byte[] _wl_block102Bytes = _getBytes( _wl_block102 );



    /**
     * Chooses between the two variants. With IE4, it writes a hidden iframe as the form target and
     * starts the IE4 timer; otherwise it starts the popup timer. Either way, the first check fires
     * after the threshold delay printed by _jspService.
     */
    private final static java.lang.String _wl_block103 ="-timeSinceLastPost);\n"+
"        }\n"+
"    }\n"+
"\n"+
"    if (IE4)\n"+
"    {\n"+
"        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n"+
"        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n"+
"        document.writeln(\" action='/blank.jsp'></form>\");\n"+
"        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private final static byte[] _wl_block103Bytes = _getBytes( _wl_block103 );



    private final static java.lang.String _wl_block104 =");\n"+
"    }\n"+
"    else\n"+
"    {\n"+
"        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private final static byte[] _wl_block104Bytes = _getBytes( _wl_block104 );


	private final static java.lang.String _wl_block105 =");\n"+
"    }\n"+
"</script>\n"+
"\n"+
"<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n"+
"\n";
    private final static byte[] _wl_block105Bytes = _getBytes( _wl_block105 );

 

 

    /**
     * Closes the head and opens the body with zero margins, no scrolling and an onload call to
     * doInitialStuff, which this page's own text does not define.
     */
    private final static java.lang.String _wl_block106 ="\n"+
"\n"+
"<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n"+
"\n"+
"<style type=\"text/css\">\n"+
".coolButton\t{width: 20; height: 20; margin: 1px;}\n"+
"</style>\n"+
"\n"+
"</head>\n"+
"\n"+
"<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private final static byte[] _wl_block106Bytes = _getBytes( _wl_block106 );

  /**
   * Opens the content div and declares the bookmark variables. Pieces 108 to 111 are written only
   * for addable or bookmarkable pages; they fill in the variables and register the page link.
   */
  private final static java.lang.String _wl_block107 ="\n"+
"\n"+
"<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n"+
"\n"+
"<script language='JavaScript'>\n"+
"\n"+
"var page_bookmark_mylinks_extra = '';\n"+
"var page_bookmark_mylinks_title = '';\n"+
"var page_bookmark_mylinks_submenu_id = '';\n"+
"var page_bookmark_mylinks_groupid = '';\n";
    private final static byte[] _wl_block107Bytes = _getBytes( _wl_block107 );

    private final static java.lang.String _wl_block108 ="\n   page_bookmark_mylinks_submenu_id = '";
    private final static byte[] _wl_block108Bytes = _getBytes( _wl_block108 );


    /**
     * Walks top.frames[0].frames[0].frames[0]. When that frame exposes LastVisitedModule.instance,
     * it calls addLink with the sub-menu number and the escaped link HTML printed between pieces
     * 109, 110 and 111.
     */
    private final static java.lang.String _wl_block109 ="';\n"+
"   var trigoframe = top.frames[0];\n"+
"    if (trigoframe != null)\n"+
"    {\n"+
"        var contentframe = trigoframe.frames[0];\n"+
"        if (contentframe != null)\n"+
"        {\n"+
"           var leftfrm = contentframe.frames[0];\n"+
"           if (leftfrm != null\n"+
"               && leftfrm.LastVisitedModule != null\n"+
"               && leftfrm.LastVisitedModule.instance != null)\n"+
"           {\n"+
"               leftfrm.LastVisitedModule.instance.addLink('";
    private final static byte[] _wl_block109Bytes = _getBytes( _wl_block109 );


    private final static java.lang.String _wl_block110 ="', '";
    private final static byte[] _wl_block110Bytes = _getBytes( _wl_block110 );


    private final static java.lang.String _wl_block111 ="');\n"+
"           }\n"+
"        }\n"+
"    }\n";
    private final static byte[] _wl_block111Bytes = _getBytes( _wl_block111 );


    /**
     * When the parent window has a path_of_active_page element, copies the breadcrumb HTML into
     * it. The breadcrumb markup is printed between pieces 112 and 113, inside a double-quoted
     * JavaScript string.
     */
    private final static java.lang.String _wl_block112 ="\n"+
"\n"+
"if (window.parent)\n"+
"{\n"+
"    if (window.parent.document.getElementById(\"path_of_active_page\"))\n"+
"    {\n"+
"        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private final static byte[] _wl_block112Bytes = _getBytes( _wl_block112 );


    private final static java.lang.String _wl_block113 ="\";\n"+
"    }\n"+
"}\n"+
"\n"+
"</script>\n"+
"\n";
    private final static byte[] _wl_block113Bytes = _getBytes( _wl_block113 );


    /**
     * Defines SMARTRENDERER with two localized messages, then the isBidiUser and ignoreLengthCheck
     * flags. All four values are printed into the gaps by _jspService; the two messages pass
     * through StringUtils.escapeForJS first.
     */
    private final static java.lang.String _wl_block114 ="\n"+
"\n"+
"<script>\n"+
"function smartrenderer()\n"+
"{\n"+
"  this.SYNC_FAIL_JS = \"";
    private final static byte[] _wl_block114Bytes = _getBytes( _wl_block114 );


   private final static java.lang.String _wl_block115 ="\";\n"+
"  this.ITEM_MODIFIED_JS = \"";
    private final static byte[] _wl_block115Bytes = _getBytes( _wl_block115 );


    private final static java.lang.String _wl_block116 ="\";\n"+
"  return this;\n"+
"}\n"+
"\n"+
"var  SMARTRENDERER = smartrenderer();\n"+
"\n"+
"//to indicate if current user is in bidi region. \n"+
"var isBidiUser = ";
    private final static byte[] _wl_block116Bytes = _getBytes( _wl_block116 );


     private final static java.lang.String _wl_block117 =";\n"+
"\n"+
"//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n"+
"//input more chars and then convert them to the final string.\n"+
"var ignoreLengthCheck = ";
    private final static byte[] _wl_block117Bytes = _getBytes( _wl_block117 );


   private final static java.lang.String _wl_block118 =";\n"+
"\n"+
"</script>\n";
    private final static byte[] _wl_block118Bytes = _getBytes( _wl_block118 );


    private final static java.lang.String _wl_block119 ="\n\n";
    private final static byte[] _wl_block119Bytes = _getBytes( _wl_block119 );


    private final static java.lang.String _wl_block120 ="\n";
    private final static byte[] _wl_block120Bytes = _getBytes( _wl_block120 );


   private final static java.lang.String _wl_block121 ="\n\n";
    private final static byte[] _wl_block121Bytes = _getBytes( _wl_block121 );



   private final static java.lang.String _wl_block122 ="\n\n";
    private final static byte[] _wl_block122Bytes = _getBytes( _wl_block122 );


   private final static java.lang.String _wl_block123 ="\n";
    private final static byte[] _wl_block123Bytes = _getBytes( _wl_block123 );


 private final static java.lang.String _wl_block124 ="\n";
    private final static byte[] _wl_block124Bytes = _getBytes( _wl_block124 );



 private final static java.lang.String _wl_block125 ="\n";
    private final static byte[] _wl_block125Bytes = _getBytes( _wl_block125 );


 private final static java.lang.String _wl_block126 ="\n<p>\n";
    private final static byte[] _wl_block126Bytes = _getBytes( _wl_block126 );



  private final static java.lang.String _wl_block127 ="\n";
    private final static byte[] _wl_block127Bytes = _getBytes( _wl_block127 );



 private final static java.lang.String _wl_block128 ="\n";
    private final static byte[] _wl_block128Bytes = _getBytes( _wl_block128 );



    private final static java.lang.String _wl_block129 ="\n";
    private final static byte[] _wl_block129Bytes = _getBytes( _wl_block129 );


    private final static java.lang.String _wl_block130 ="\n\n\n"+
"<!-- start footer -->\n\n";
    private final static byte[] _wl_block130Bytes = _getBytes( _wl_block130 );


    /**
     * Client performance script: computes the milliseconds elapsed since initialTime was set near
     * the top of the page. _jspService then prints a line appending the server time before piece
     * 132 closes the script.
     */
    private final static java.lang.String _wl_block131 ="\n\n"+
"<script>\n"+
"if (null != initialTime)\n"+
"{\n"+
"  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n"+
"}\n";
    private final static byte[] _wl_block131Bytes = _getBytes( _wl_block131 );


    private final static java.lang.String _wl_block132 ="\n"+
"// alert(sPerformance);\n"+
"</script>\n"+
"\n";
    private final static byte[] _wl_block132Bytes = _getBytes( _wl_block132 );


     /**
      * Closes body and html; the pieces written after it are again newline-only.
      */
     private final static java.lang.String _wl_block133 ="\n\n"+
"</body>\n"+
"</html>\n";
    private final static byte[] _wl_block133Bytes = _getBytes( _wl_block133 );


     private final static java.lang.String _wl_block134 ="\n";
    private final static byte[] _wl_block134Bytes = _getBytes( _wl_block134 );


     private final static java.lang.String _wl_block135 ="\n";
    private final static byte[] _wl_block135Bytes = _getBytes( _wl_block135 );


     private final static java.lang.String _wl_block136 ="\n";
    private final static byte[] _wl_block136Bytes = _getBytes( _wl_block136 );


     private final static java.lang.String _wl_block137 ="\n";
    private final static byte[] _wl_block137Bytes = _getBytes( _wl_block137 );


     private final static java.lang.String _wl_block138 ="\n";
    private final static byte[] _wl_block138Bytes = _getBytes( _wl_block138 );


     private final static java.lang.String _wl_block139 ="\n";
    private final static byte[] _wl_block139Bytes = _getBytes( _wl_block139 );


     private final static java.lang.String _wl_block140 ="\n";
    private final static byte[] _wl_block140Bytes = _getBytes( _wl_block140 );


     private final static java.lang.String _wl_block141 ="\n";
    private final static byte[] _wl_block141Bytes = _getBytes( _wl_block141 );


     private final static java.lang.String _wl_block142 ="\n";
    private final static byte[] _wl_block142Bytes = _getBytes( _wl_block142 );


     private final static java.lang.String _wl_block143 ="\n";
    private final static byte[] _wl_block143Bytes = _getBytes( _wl_block143 );


     private final static java.lang.String _wl_block144 ="\n";
    private final static byte[] _wl_block144Bytes = _getBytes( _wl_block144 );


     private final static java.lang.String _wl_block145 ="\n\n";
    private final static byte[] _wl_block145Bytes = _getBytes( _wl_block145 );


     private final static java.lang.String _wl_block146 ="\n";
    private final static byte[] _wl_block146Bytes = _getBytes( _wl_block146 );


     private final static java.lang.String _wl_block147 ="\n";
    private final static byte[] _wl_block147Bytes = _getBytes( _wl_block147 );


     private final static java.lang.String _wl_block148 ="\n";
    private final static byte[] _wl_block148Bytes = _getBytes( _wl_block148 );


     private final static java.lang.String _wl_block149 ="\n";
    private final static byte[] _wl_block149Bytes = _getBytes( _wl_block149 );


    /**
     * Reports to the container whether the page or any of its five included files is stale against
     * its recorded timestamp. The six resources are checked in order, and the method returns true
     * at the first stale one.
     */
    public boolean _isStale() {
        StaleChecker checker = (StaleChecker)getServletConfig().getServletContext();
        java.util.Map parseDates = null;
        long lastModified = 0l;

        if (checker.isResourceStale("/ccd_connectivity/cat_ctg_to_mkt_upload.jsp", 1191433279000l,"8.1.2.0","America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000l,"8.1.2.0","America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000l,"8.1.2.0","America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000l,"8.1.2.0","America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000l,"8.1.2.0","America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l,"8.1.2.0","America/Los_Angeles")) return true;
        return false;
    }

    /**
     * Same six checks as _isStale, but static and with the StaleChecker passed in, so no instance
     * is needed. Its resource list must be kept in step with _isStale.
     */
    public static boolean _staticIsStale(StaleChecker checker) {
        java.util.Map parseDates = null;
        long lastModified = 0l;

        if (checker.isResourceStale("/ccd_connectivity/cat_ctg_to_mkt_upload.jsp", 1191433279000l,"8.1.2.0","America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000l,"8.1.2.0","America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000l,"8.1.2.0","America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000l,"8.1.2.0","America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000l,"8.1.2.0","America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l,"8.1.2.0","America/Los_Angeles")) return true;
        return false;
    }

    /**
     * The fast path writes the pre-encoded bytes together with the string through the container's
     * ByteWriter. It runs only when every piece encoded at class load and the response charset is
     * still one of the Latin-1 family names; otherwise the string is printed and encoded by the
     * writer. The cast assumes out is a ByteWriter whenever the fast path runs.
     */
    private static void _writeText(ServletResponse resp, JspWriter out, java.lang.String text, byte[] txt_bytes) throws java.io.IOException {
        if (_wl_encodedBytesOk && !_hasEncodingChanged(resp))
            ((ByteWriter)out).write(txt_bytes, text);
        else
            out.print(text);
    }

    /**
     * Returns false for the four charset names ISO-8859-1, Cp1252, ISO8859_1 and ASCII, and true
     * for any other value, including null. For example, UTF-8 returns true, which sends _writeText
     * down the print path.
     */
    private static boolean _hasEncodingChanged(ServletResponse resp) {
        String currentCharset = resp.getCharacterEncoding();
        if (!"ISO-8859-1".equals(currentCharset) && !"Cp1252".equals(currentCharset) &&
            !"ISO8859_1".equals(currentCharset) && !"ASCII".equals(currentCharset)) {
            if ("ISO8859_1".equals(currentCharset)) {
                return false;
            }else
                return true;
        } else
            return false;
    }

    /**
     * Encodes a piece with _wl_originalEncoding. On failure it returns null and clears
     * _wl_encodedBytesOk, so _writeText never passes the null arrays to the writer.
     */
    private static byte[] _getBytes(String s) {
        try {
            return s.getBytes(_wl_originalEncoding);
        } catch(UnsupportedEncodingException uee) {
            _wl_encodedBytesOk = false;
            return null;
        }
    }




    /**
     * Handles one request. It sets up the page and session contexts, sends requests without a
     * valid security context to the login page, checks access, writes head, menus and timeout
     * scripts, runs the selector wizard in the body, then writes performance data and the footer.
     * On every path past the login check, the inner finally releases database resources, records
     * the performance profile and unregisters the thread, before any forward queued in the GUI
     * context is followed. Any escaping Throwable is handed to the page context's exception
     * handling.
     */
    @Override
	public void _jspService(HttpServletRequest request,
		HttpServletResponse response) throws IOException, ServletException
    {

        javax.servlet.ServletConfig config = getServletConfig();
        javax.servlet.ServletContext application = config.getServletContext();
        HttpSession session = null;

        __cat_ctg_to_mkt_upload page = this;
        JspFactory _jspxFactory = null;
        PageContext pageContext = null;
        _jspxFactory = JspFactory.getDefaultFactory();
        // Page context with session support, an 8192-character buffer and autoflush. Everything
        // written before a forward must still fit in this buffer, because out.clear() throws once
        // part of it has been flushed.
        pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);

        JspWriter out = pageContext.getOut();
        // Kept so the final catch can pop nested body writers until out is the page's own writer
        // again.
        final JspWriter _wl_originalOut = out;

        // Creates a session if none exists, so the context lookup below always has one.
        session = request.getSession(true);

        try {

            _writeText(response, out, _wl_block0,  _wl_block0Bytes);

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
            _writeText(response, out, _wl_block29, _wl_block29Bytes);
            _writeText(response, out, _wl_block30, _wl_block30Bytes);
            _writeText(response, out, _wl_block31, _wl_block31Bytes);
            _writeText(response, out, _wl_block32, _wl_block32Bytes);
            _writeText(response, out, _wl_block33, _wl_block33Bytes);
            _writeText(response, out, _wl_block34, _wl_block34Bytes);
            _writeText(response, out, _wl_block35, _wl_block35Bytes);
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
            _writeText(response, out, _wl_block47, _wl_block47Bytes);
            _writeText(response, out, _wl_block48, _wl_block48Bytes);
            _writeText(response, out, _wl_block49, _wl_block49Bytes);
            _writeText(response, out, _wl_block50, _wl_block50Bytes);
            _writeText(response, out, _wl_block51, _wl_block51Bytes);
            _writeText(response, out, _wl_block52, _wl_block52Bytes);
            _writeText(response, out, _wl_block53, _wl_block53Bytes);
            _writeText(response, out, _wl_block54, _wl_block54Bytes);
// Response headers are set here, while all output so far still sits in the buffer; once the buffer
// is flushed, header changes no longer reach the client.
HTTPUtils.setHttpServletResponseHeadersForHTML(response);

            _writeText(response, out, _wl_block55, _wl_block55Bytes);
            _writeText(response, out, _wl_block56, _wl_block56Bytes);


        // Retrieve the current context
        AustinContext ctx = null;
        ;
        // Double-checked lookup. The second read inside synchronized(session) keeps two concurrent
        // requests on the same session object from each storing a new AustinContext, which would
        // lose the first one's state.
        if ((ctx  = (AustinContext)session.getAttribute("ctx")) == null) {
            synchronized(session) {
                if ((ctx  = (AustinContext)session.getAttribute("ctx")) == null) {
                    ctx = new AustinContext();
                    session.setAttribute("ctx", ctx);
                }
            }
        }

	    _writeText(response, out, _wl_block57, _wl_block57Bytes);
	   // Adds the RTL direction only for bidi locales. The same test is repeated for the second
	   // html tag and for the isBidiUser script flag.
	   if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())){
            _writeText(response, out, _wl_block58, _wl_block58Bytes);
	   }
            _writeText(response, out, _wl_block59, _wl_block59Bytes);

        // Every parameter read below goes through this wrapper rather than the raw request.
        FuzaoRequest ctxRequest = new FuzaoRequest(request);
        boolean performanceFlag = true;

        // Process trigo_login
        String trigoToken = StringUtils.checkString(ctxRequest.getParameter("trigo_login"), null);
        // A trigo_login parameter is applied to the session context before the validity test, so
        // the test sees the context as that initialization left it.
        if(trigoToken != null) {
            ctx.initializeContextFromRequest(ctxRequest);
        }
        // If the security context is not valid, the request is sent to the login page and nothing
        // below runs.
        if (!ctx.getSecurityContext().isValid()) {
            String forwardURL;
            // A return address is kept only for the secure invoker page or a token login, built as
            // the URI plus "?" plus the query string. For any other page, the stored forward URL
            // is set to null.
            if(subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || trigoToken != null) {
                forwardURL = ctxRequest.getRequestURI() + "?" + ctxRequest.getQueryString();
            }
            else {
                forwardURL = null;
            }
            ctx.getGUIContext().setJSPForwardURL(forwardURL);
            _writeText(response, out, _wl_block60, _wl_block60Bytes);

        // Discards the buffered output and forwards to the login page. Returning here skips the
        // inner try, so no thread registration, performance log or database cleanup happens for
        // this request.
        out.clear();
        pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
        return;
    }

    // From here to the matching finally, database cleanup, the performance dump and thread
    // unregistration run however the body ends.
    try {
    // Update FuzaoThread
        FuzaoThread.registerJSP(ctx.getPageURL(subMenu));

        // Start Performance
        ctx.getPerfLog().reset();
        // Opens the outer "Page::" timing that the finally closes; the header and body sections
        // open their own nested timings.
        ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

        // begin perm privilege check
        // check authentication on this particular object
        boolean noAccess =
                subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE
                && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
                && !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view"));

        // these pages are always accessible
        if (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
            && subMenu != ResourceList.PAGE_OBJ_RENDERER
            && subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
            && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)
        {
            noAccess = noAccess;
        } else
        {
            noAccess = false;
        }

        // check authentication for Support activities, like Internal Tools
        final boolean noInternalAccess =
                ctx.getPageAustinOnlyFlag(subMenu)
                && !ctx.isAustin();

        // user activity logging
        boolean logGlobAct = (1 & ctx.getSecurityContext().getLogFlag()) == 1;

        // everybody can see Help
        if (     (noAccess || noInternalAccess)
             && (ctx.getPageId(subMenu).indexOf("HELP_") != 0)) {
            // The context is marked invalid when access is missing, or when
            // ctx.getPageAustinOnlyFlag is true and ctx.isAustin() is false. Pages whose id starts
            // with HELP_ are exempt (indexOf returns 0 only then), and the pages excluded above
            // never count as lacking access. Header and footer still render; the body shows a
            // warning instead of the wizard.
            ctx.setValid(false);
        }

        ctx.getGUIContext().setCurrentSubMenu(subMenu);
		
		// Company id used in the activity log when ctx.isAustin() is true; otherwise the security
		// context's company id is logged.
		int cmp = ctx.getCompanyId();

        _writeText(response, out, _wl_block62, _wl_block62Bytes);
        _writeText(response, out, _wl_block63, _wl_block63Bytes);
        _writeText(response, out, _wl_block64, _wl_block64Bytes);
        _writeText(response, out, _wl_block65, _wl_block65Bytes);
        _writeText(response, out, _wl_block66, _wl_block66Bytes);
    _writeText(response, out, _wl_block67, _wl_block67Bytes);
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
            _writeText(response, out, _wl_block82, _wl_block82Bytes);
			// With GB18030_enabled set to "on" (default "off"), the popup cell gets a font-family
			// style naming a fixed font. Any other value, including a different case, leaves the
			// style empty.
			String GB18030_enabled = Configuration.getValue("GB18030_enabled", "off");
			String gb18030_style = "";
			if(GB18030_enabled.equals("on")){
				gb18030_style="style=\"font-family:\u5b8b\u4f53-18030\"";
			}
            _writeText(response, out, _wl_block83, _wl_block83Bytes);
 // Written between pieces 83 and 84, so it becomes an attribute of the popup's td tag.
 out.print(gb18030_style);
           _writeText(response, out, _wl_block84, _wl_block84Bytes);
	

        // TIME IT
        // Note call to stop is down below...
        AustinTimer timer = new AustinTimer();

        // Server timing starts with the AustinTimer created just above and is stopped and reported
        // in the footer script. A locale parameter overrides the locale held in the session's
        // context; null, empty or the text "null" are ignored.
        String localeString = ctxRequest.getParameter("locale");

        if (null != localeString && !localeString.equals("") && !localeString.equals("null"))
        {
            String language = "";
            String country = "";
            String variant = "";
            // Splits on underscores into up to three parts: en_US gives language en, country US
            // and an empty variant, while fr gives only a language. StringTokenizer skips empty
            // tokens, so _US yields language US and no country, and anything after a third part is
            // ignored.
            StringTokenizer stringtokenizer = new StringTokenizer(localeString, "_");
            if (stringtokenizer.hasMoreTokens())
            {
                language = stringtokenizer.nextToken();
                if (stringtokenizer.hasMoreTokens())
                {
                    country = stringtokenizer.nextToken();
                    if (stringtokenizer.hasMoreTokens())
                    {
                        variant = stringtokenizer.nextToken();
                    }
                }
            }

            // Override the original locale settings
            ctx.getLocaleContext().setLocale(new Locale(language, country, variant));
        }

        // Logging is on when bit 0 of the security log flag is set: a flag of 3 gives 3 & 1 = 1
        // and logs, while 2 gives 0 and does not. Each logged view inserts one row with user,
        // company, page id and the current time.
        if (logGlobAct) {
            int uid = ctx.getSecurityContext().getUserId();
            int cid = ctx.isAustin()?cmp:ctx.getSecurityContext().getCompanyId();
            GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(uid, cid, subMenu, (new Date())));
        }

        // Set current page
        ctx.getLocalContext().setPage(subMenu);

        // BEGIN Header
        ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));

        // display_look selects another look for this page
        if( null != ctxRequest.getParameter("display_look") ) {
            // A display_look parameter rebuilds the GUI look before any look-dependent output; the
            // stylesheet, paragraphs and bottom row all come from getLook().
            ctx.getGUIContext().buildLook(ctxRequest.getParameter("display_look"));
        }

        _writeText(response, out, _wl_block85, _wl_block85Bytes);
      if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())){
            _writeText(response, out, _wl_block86, _wl_block86Bytes);
	   }
	   _writeText(response, out, _wl_block87, _wl_block87Bytes);

	   out.print(Tools.displayTitle(ctx, subMenu));
           	   _writeText(response, out, _wl_block88, _wl_block88Bytes);

	   // The same Const.CHARSET_VALUE is used later as the feed charset when the user chose none.
	   out.print(Const.CHARSET_VALUE);
           _writeText(response, out, _wl_block89, _wl_block89Bytes);

      	out.print(UtilBean.getHeadFont());

        _writeText(response, out, _wl_block90, _wl_block90Bytes);
	_writeText(response, out, _wl_block91, _wl_block91Bytes);

       	_writeText(response, out, _wl_block92, _wl_block92Bytes);
       out.print(ctx.getGUIContext().getLook().getStyleSheet());
       _writeText(response, out, _wl_block93, _wl_block93Bytes);
       out.print(UtilBean.getAppFont(ctx));

        _writeText(response, out, _wl_block94, _wl_block94Bytes);
        // max_inactive_interval is in seconds, with 1800 as the fallback given to checkInt, and
        // the scripts warn one sixth of it before expiry. With 1800, intervalForJS is 300, so each
        // printed threshold is (1800 - 300) * 1000 = 1500000 ms and the message shows 300 / 60 =
        // 5. Integer division rounds down: 100 gives 16, and a message of 0.
        int maxInactiveInterval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
        int intervalForJS = maxInactiveInterval / 6;
       _writeText(response, out, _wl_block95, _wl_block95Bytes);
        // The same millisecond threshold fills all eight numeric gaps in pieces 95 to 105: both
        // comparisons and every setTimeout delay.
        out.print((maxInactiveInterval - intervalForJS) * 1000);
        _writeText(response, out, _wl_block96, _wl_block96Bytes);
        // The message argument is the warning lead time in whole minutes, turned into a string,
        // and it is shown in the confirm dialog.
        out.print(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{new StringBuffer().append(intervalForJS / 60).append("").toString()}));
        _writeText(response, out, _wl_block97, _wl_block97Bytes);
        out.print((maxInactiveInterval - intervalForJS) * 1000);
        _writeText(response, out, _wl_block98, _wl_block98Bytes);
        out.print((maxInactiveInterval - intervalForJS) * 1000);
        _writeText(response, out, _wl_block99, _wl_block99Bytes);
        out.print((maxInactiveInterval - intervalForJS) * 1000);
        _writeText(response, out, _wl_block100, _wl_block100Bytes);
        out.print(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{new StringBuffer().append(intervalForJS / 60).append("").toString()}));
        _writeText(response, out, _wl_block101, _wl_block101Bytes);
        out.print((maxInactiveInterval - intervalForJS) * 1000);
        _writeText(response, out, _wl_block102, _wl_block102Bytes);
        out.print((maxInactiveInterval - intervalForJS) * 1000);
        _writeText(response, out, _wl_block103, _wl_block103Bytes);
        out.print((maxInactiveInterval - intervalForJS) * 1000);
        _writeText(response, out, _wl_block104, _wl_block104Bytes);
        out.print((maxInactiveInterval - intervalForJS) * 1000);
        _writeText(response, out, _wl_block105, _wl_block105Bytes);

    // dock bar script
        out.print(UtilBean.getToolbarPos(ctx));
        _writeText(response, out, _wl_block106, _wl_block106Bytes);

        StringBuffer currentPath = new StringBuffer();
        StringBuffer path = new StringBuffer();
        // Breadcrumb: starts with the current menu's main page name as plain bold text, then walks
        // the parent menus, placing each ancestor before what has been built so far.
        TopMenu2 currentTopMenu = ctx.getMenu(subMenu);
        IColorScheme col = ctx.getGUIContext().getColorScheme(currentTopMenu.getColorSchemeName());

	      currentPath.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
	      path.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
	      path.append("<b><font color='#111111'>");
        path.append(currentTopMenu.getMainPageName(ctx));
	      path.append("</font></b></td>");
        while (currentTopMenu.getParentMenu() != null) {
			currentTopMenu = currentTopMenu.getParentMenu();
			String currentName;
			// The topmost menu, the one with no parent, is shown by getName(); every ancestor
			// below it uses its main page name.
			if (null == currentTopMenu.getParentMenu()) {
                // Use the properties name if we're at the top
                currentName = currentTopMenu.getName();
			} else {
                // Use the jsp page name if we're higher up the tree
                currentName = currentTopMenu.getMainPageName(ctx);
			}
			// Prepends the ancestor. The old path is kept in newPath, a fresh buffer gets the
			// ancestor's link cell and a separator image cell, then the old path is appended. For
			// C under B under A, the cells end as A, separator, B, separator, C, with A and B
			// linking into rightframe.
			StringBuffer newPath = path;
			path = new StringBuffer();
			path.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
			path.append(ctx.getPageURL(currentTopMenu.getMainPageId()));
			path.append("'><b><font color='#111111'>");
			path.append(currentName);
			path.append("</font></b></a></td>");

			path.append(	"<td valign='middle'>" +
                                    col.getSeparatorImgTag(ctx) +
                            		"</td>");
			path.append(newPath);             
        }
        // The finished cells are wrapped in a one-row table and printed into the
        // path_of_active_page script.
        currentPath.append(path);
        currentPath.append("</tr></table>");
        
	   // END Menu

			_writeText(response, out, _wl_block107, _wl_block107Bytes);
	   // Pages that can be added or bookmarked get a link cell with their URL and title. That cell
	   // is escaped for JavaScript and passed to addLink together with the page id string and
	   // subMenu.
	   if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu)) {
              StringBuffer pageLink = new StringBuffer();
              pageLink
                  .append("<a class=popupMenu target=rightframe href=\"")
                  .append(ctx.getPageURL(subMenu))
                  .append("\">")
                  .append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">")
                  .append(ctx.getPageTitle(subMenu))
                  .append("</td></a>");

		  	_writeText(response, out, _wl_block108, _wl_block108Bytes);
 out.print(ctx.getPageId(subMenu));
_writeText(response, out, _wl_block109, _wl_block109Bytes);
 out.print(subMenu);
 _writeText(response, out, _wl_block110, _wl_block110Bytes);
 out.print(StringUtils.escapeForJS(pageLink.toString()));
 _writeText(response, out, _wl_block111, _wl_block111Bytes);
}
_writeText(response, out, _wl_block112, _wl_block112Bytes);
 out.print(currentPath);
_writeText(response, out, _wl_block113, _wl_block113Bytes);

       // Hidden inputs carrying the numeric and string page ids, written right after the
       // breadcrumb script.
       out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
       out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");

        // Header timing ends here. The body timing opened next is closed after the body; an
        // exception there skips that close, but the outer page timing is still ended in the
        // finally.
        ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));
        // END Header

        // BEGIN Body
        ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));

        // If not "Valid", report the error to the client side
        if (! ctx.isValid()) {
            // When the access check marked the context invalid, a warning paragraph replaces the
            // whole wizard.
            out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
            out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
            out.println(ctx.getGUIContext().getLook().endParagraph());

            // The flag lives in the session's context, so it is set back to true here; otherwise
            // the next page in this session would also see the context as invalid.
            ctx.setValid(true);
        } else {


       		_writeText(response, out, _wl_block114, _wl_block114Bytes);
 out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()));
 _writeText(response, out, _wl_block115, _wl_block115Bytes);
 out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()));
 _writeText(response, out, _wl_block116, _wl_block116Bytes);
 // isBidiUser follows the session locale, while ignoreLengthCheck below depends only on
 // Const.DEFAULT_LOCALE.
 out.print(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false");
_writeText(response, out, _wl_block117, _wl_block117Bytes);
 // the client-side length check is ignored for the Japanese default locale
	out.print(Const.DEFAULT_LOCALE.equals("ja_JP")? "true" : "false");
_writeText(response, out, _wl_block118, _wl_block118Bytes);

	_writeText(response, out, _wl_block119, _wl_block119Bytes);

            // Obtain retained beans from the session bean basket
            SpecBean mktSpec = SessionBeanBasket.getMktSpec(ctx);
            SpecBean pkSpec = SessionBeanBasket.getPkSpec(ctx);
            SelectionBean selBean = SessionBeanBasket.getSelectionBean(ctx);
            CatalogBean ctgBean = SessionBeanBasket.getCtg(ctx);
            // The session bean basket keeps each choice across requests. The spec map is looked up
            // for the current catalog and destination spec, so it depends on the two beans fetched
            // before it.
            MapBean specMap = SessionBeanBasket.getSpecMap(ctx, ctgBean, mktSpec);
            SyndicationTypeBean syndicationType = SessionBeanBasket.getSynType(ctx);
            CatalogVersionBean ctgVer = SessionBeanBasket.getCtgVer(ctx);
            // Second catalog version bean, kept under WHICHBEAN_TWO and separate from the first.
            CatalogVersionBean ctgVer2 = SessionBeanBasket.getCtgVer(ctx, AvailableBeanTypes.WHICHBEAN_TWO);
            DiffTypeBean diffTypeBean = SessionBeanBasket.getDiffType(ctx);
            CategoryTreeBean catTreeBean = SessionBeanBasket.getCatTree(ctx);
            NameValuePairBean feedcharset = SessionBeanBasket.getFeedCharset(ctx);
            StringBean exportNameBean = SessionBeanBasket.getStringBean(ctx, AvailableBeanTypes.TYPE_EXPORT_NAME);
            DistributionGroupBean distrGroupBean = SessionBeanBasket.getDistributionGroup(ctx);
            // The distribution group selector wraps its bean directly; its getDists and
            // getDistGrps later supply the distribution lists stored with the syndication.
            SelectDistributionGroup selDistGroup = new SelectDistributionGroup(ctx, true, distrGroupBean);
            // The script bean is looked up by the script type mapped from the current syndication
            // type, so a different syndication type yields a different stored script bean.
            ScriptBean scriptBean = SessionBeanBasket.getScriptBean(ctx, Syndication.mapSyndicationTypeToScriptType(syndicationType.getSyndicationType()).num);
            InputParamsDocBean inputParamsDocBean = SessionBeanBasket.getInputParamsDocBean(ctx);
            StringBean authorityBean = SessionBeanBasket.getStringBean(ctx, AvailableBeanTypes.TYPE_REQUEST_USER);
            // The request-user string bean is re-typed as the approving authority for file
            // distribution. The schedule step reads getType() from it to decide whether to create
            // an approval request.
            authorityBean.setType(AvailableBeanTypes.TYPE_APPROVING_AUTHORITY_FOR_GENERATED_FILE_DISTRIBUTION);
        _writeText(response, out, _wl_block120, _wl_block120Bytes);
    // These security objects restrict which catalogs (view items) and which category trees (view
    // hierarchy nodes) the selectors offer.
    Object selectionObjectList = ctx.getSecurityContext().getSelectBeanSecurityObject(ObjectActionInfo.Catalog__view_items);
    Object categoryTreeObjectList = ctx.getSecurityContext().getSelectBeanSecurityObject(ObjectActionInfo.Hierarchy__view_hierarchy_nodes);
    SelectSpec selMktSpec = new SelectSpec(ctx, mktSpec, "Destination", SpecTypeEnum.MKT_SPEC_ENUM, AvailableBeanTypes.TYPE_DESTINATION_SPECIFICATION);
    SelectSyndicationType selSynType = new SelectSyndicationType(ctx, syndicationType, AvailableBeanTypes.TYPE_SYNDICATION_TYPE);

    // The catalog selector includes lookup tables and collaboration areas; setShowNew(false)
    // further down removes the option to create a new one.
    SelectCtg selCtg = new SelectCtg(ctx, ctgBean, selectionObjectList);
    	selCtg.setLkpIncluded(true);
    	selCtg.setCollaborationAreaIncluded(true);


    SelectCtgVersion selCtgVer = new SelectCtgVersion(ctx, ctgBean, ctgVer );
    // The second version selector also receives the first version bean.
    SelectCtgVersion selCtgVer2 = new SelectCtgVersion(ctx, ctgBean, ctgVer2, ctgVer);
    SelectDiffType selDiffType = new SelectDiffType(ctx, diffTypeBean, true);
    SelectCategoryTree selCatTree = new SelectCategoryTree(ctx, catTreeBean, ctgBean, categoryTreeObjectList);
    	selCatTree.setCollaborationAreaIncluded(true);
    SelectCtgSelection selCtgSelection = new SelectCtgSelection(ctx, ctgBean, selBean);
    SelectSpecMap selSpecMap = new SelectSpecMap(ctx, specMap, ctgBean, mktSpec);
    SelectScript selScript = new SelectScript(ctx, scriptBean, 1);
    SelectUserID selUser = new SelectUserID(ctx, authorityBean);
    SelectCharset selFeedCharset = new SelectCharset(ctx, feedcharset);
    SelectScriptInputParamsValues selInputParams = new SelectScriptInputParamsValues(ctx, inputParamsDocBean);
    // The export name field gets a fixed string of characters as its third argument and is typed
    // as TYPE_EXPORT_NAME, the same type used to fetch its bean.
    SelectExportName selExportName = new SelectExportName(ctx, exportNameBean, "[]{}:\\\\/\"\'#@<>,*|", AvailableBeanTypes.TYPE_EXPORT_NAME);

    // Only offer the scripts that belong to the selected destination spec
   selScript.filterByAttributes(new String[]{DocAttrsEnum.ATTR_SPEC_ID_ENUM.db}, new String[]{Integer.toString(mktSpec.getSpecId())});

   // Don't offer creating a new catalog
    selCtg.setShowNew(false);

    // Use the manager class to help out with handling which sequence to render and process.
    ISelectBean[] beans =
    {
            selExportName,
            selMktSpec,
            selCtg,
        	selCtgVer,
        	selCtgSelection,
            selCatTree,
            selSynType,
        	selCtgVer2,
        	selDiffType,
        	selSpecMap,
            selFeedCharset,
            selDistGroup,
        	selScript,
        	selInputParams,
            selUser
    };

    // The array order sets the bean indices used below: 0 export name, 1 destination spec, 2
    // catalog, 3 version, 4 catalog selection, 5 category tree, 6 syndication type, 7 second
    // version, 8 diff type, 9 spec map, 10 feed charset, 11 distribution group, 12 script, 13
    // input parameters, 14 approving user. Reordering the array means updating every hideBean and
    // showBean number.
    SelectBeanManager selManager = new SelectBeanManager(ctx, ctxRequest, subMenu, " " + ctx.getPageTitle(subMenu), "",  false,  beans);
    // Back link built from the current request; it is printed after the wizard.
    BackLink backLink = new BackLink(ctxRequest);

    // The second version, diff type, feed charset and input parameter selectors start hidden on
    // every request; only the sequence checks below show them again.
    selManager.hideBean(7);
    selManager.hideBean(8);
    selManager.hideBean(10);
    selManager.hideBean(13);

    // The export name must not be in use yet
  	if (selManager.isBeanSelected(selExportName)) {
   	    // When the name already belongs to a syndication, an error is shown and the manager's
   	    // sequence is set back to 1 before rendering.
   	    if( Syndication.getByName(ctx, selExportName.getElementValue()) !=null) {
    	  	out.println(UtilBean.showError(ctx, ctx.getMessage(ResourceList.FILE_ERROR_EXISTING_EXPORT_NAME_ERROR).toString()));
	    	selManager.setSequence(1);
	    }
    }

    // lookup tables: no selection and category tree
    if (selManager.getSequence() > 3 && ctgBean.getBean().isLookupTable()) {
    	// Every hide and show call must come before render below, which draws the selectors in the
    	// state set here.
    	selManager.hideBean(4);  //hide Catalog Selection selector
    	selManager.hideBean(5);  //hide Category Tree selector
    }

    // From sequence 8 on, the syndication type number decides the extra selectors. Type 0 shows
    // the feed charset; 1 and 2 show the second version, diff type and charset; 4 and 5 show only
    // the second version. Any other number, such as 3, keeps all three hidden.
    if (selManager.getSequence() >= 8) {
        switch(syndicationType.getSyndicationType().num){
        	case 0:
        		selManager.showBean(10); //show Feed Charset selector
        		break;
        	case 1:
        	case 2:
        		selManager.showBean(7); //show second Catalog Version selector
        		selManager.showBean(8); //show Diff Type selector
        		selManager.showBean(10);  //show Feed Charset selector
        		break;
        case 4:
        case 5:
        		selManager.showBean(7); //show second Catalog Version selector
            	break;
        }
    }
    if (selManager.getSequence() >= 12) {
        // From sequence 12 on, a script that needs input parameters reveals index 13 and binds the
        // parameter document bean to that script.
        if (scriptBean.needInputParameters()) {
			selManager.showBean(13); //show input parameter doc generation
			inputParamsDocBean.setForScript(ctx, scriptBean);
        }
    }

    // The underlying catalog, category tree and selection objects are read here, because their ids
    // go into the syndication record.
    ICatalog iCtgBean = ctgBean.getBean();
    ICategoryTree iCatTreeBean = catTreeBean.getBean();
    ISelection iSelectionBean = selBean.getBean();

    // Once a catalog is chosen, the destination spec id is copied to the input parameter doc as a
    // string (42 becomes "42") and to the script bean.
    if (selManager.isBeanSelected(selCtg)) {
        int specId = mktSpec.getSpecId();
        inputParamsDocBean.setInputSpecId(specId + "");
        scriptBean.setSpecId(ctx, specId);
    }

    // Display the selection menus
    _writeText(response, out, _wl_block121, _wl_block121Bytes);
 // Renders all visible selectors under the destination upload heading; this runs on every step of
 // the wizard.
 out.print(selManager.render(subMenu,  ctx.getMessage(ResourceList.DISTRIBUTION_INFO_DESTINATION_UPLOAD).toString(),  ""));
_writeText(response, out, _wl_block122, _wl_block122Bytes);
       _writeText(response, out, _wl_block123, _wl_block123Bytes);

       // Schedule Task
       if (selManager.isBeanSelected(selUser)) {

          // Scheduling runs only once the approving-user selector, the last one in the array, is
          // selected. The name is checked again right before the insert; on a clash, the error is
          // shown, the sequence returns to 1 and nothing is written.
          String exportName = selExportName.getElementValue();
          if( Syndication.getByName(ctx, selExportName.getElementValue()) !=null) {
              out.println(UtilBean.showError(ctx, ctx.getMessage(ResourceList.FILE_ERROR_EXISTING_EXPORT_NAME_ERROR).toString()));
              selManager.setSequence(1);
          } else {

              // The optional approval request and the syndication insert both happen after
              // useTransaction and before the single commit, so an exception from either reaches
              // the rollback in the catch.
              ctx.getDBContext().useTransaction();
              try {
                  String scriptPath = scriptBean.getPath();
                  // The input parameter doc path is stored only when the script needs parameters;
                  // otherwise it is empty.
                  String scriptInputParamDocPath = scriptBean.needInputParameters() ? inputParamsDocBean.getPath() : "";
                  String diff_type_ids = "";
                  int ctg_ver_id2;
                  // Only types 1 and 2 store diff types. Types 1, 2, 4 and 5 store the second
                  // version id, and any other type stores what Checks.checkVersionId returns for
                  // null. Every branch assigns ctg_ver_id2, which Java's definite-assignment rule
                  // requires before its use below.
                  switch(syndicationType.getSyndicationType().num) {
                      case 1:
                      case 2: {
                          diff_type_ids = diffTypeBean.diff_type_ids;
                          ctg_ver_id2 = ctgVer2.getId();
                      } break;
		      case 4: {
			  ctg_ver_id2 = ctgVer2.getId();
		      } break;
		      case 5: {
			  ctg_ver_id2 = ctgVer2.getId();
		      } break;
		      default: {
			  ctg_ver_id2 = Checks.checkVersionId(null);
		      } break;
                  }


			   // store the "all" selection by its db value
			   if(diff_type_ids.equals(DiffTypeEnum.ALL_ENUM.toString(ctx))) {
					// When the diff type ids equal the localized label of ALL_ENUM, the database
					// value of ALL_ENUM is stored instead, so the record does not depend on the
					// user's language.
					diff_type_ids = DiffTypeEnum.ALL_ENUM.db;
			   }


				// Charset
				String charset = StringUtils.checkString(feedcharset.getValue(), "");
				// An empty feed charset falls back to Const.CHARSET_VALUE, the same charset the
				// page declares in its meta tag.
				if ("".equals(charset)){
					charset = Const.CHARSET_VALUE;
				}

              // Request id kept when no approval request is created.
              int requestId = Checks.checkRequestId(null);

				// make a new approval request if an approver is selected
          checkRequestId: {
              // Labeled block: the break leaves it when getType() is not a valid user id, keeping
              // the default request id and creating no request.
              if (!Checks.isUserIdValid(authorityBean.getType()))
                  break checkRequestId;

              GenAppReqRequest req = new GenAppReqRequest();
              req.setApproverId(Checks.checkUserId(authorityBean.getType()));
              req.setStatus(RequestStatusEnum.NEW_ENUM.db);
              req.setType(RequestTypeEnum.SYNDICATION_ENUM.db);
              req.setCmpId(ctx.getCompanyId());

              // The new request takes the next id from the request table's sequence. That id is
              // also stored with the syndication, linking it to this NEW, SYNDICATION-type request
              // for the current company.
              requestId = GenAppReqRequestTable.getSequence(ctx);
              req.setId(requestId);

              GenAppReqRequestTable.insertAll(ctx, req);

           }


                  // Builds the syndication record from every choice: company, type, destination
                  // spec, script path and name, catalog, spec map, first and second version,
                  // category tree, diff types, selection, distribution lists and groups, request
                  // id, charset, parameter doc path and export name. The syndication and job ids
                  // come from Checks called with null.
                  GenCtgSynSyndication ctgSyndication = new GenCtgSynSyndication(
                          ctx.getCompanyId(),
                          Checks.checkSyndicationId(null),
                          syndicationType.getSyndicationType().db,
                          mktSpec.getBean().getId(),
                          scriptPath,
                          StringUtils.getNameFromPath(scriptPath),
                          iCtgBean.getId(),
                          specMap.getBean().getId(),
                          ctgVer.getId(),
                          iCatTreeBean.getId(),
                          ctg_ver_id2,
                          diff_type_ids,
                          iSelectionBean.getId(),
                          Checks.checkJobId(null),
                          selDistGroup.getDists(),
                          selDistGroup.getDistGrps(),
                          requestId,
					      charset,
						  scriptInputParamDocPath,
                          exportName);

                  Syndication synd = new Syndication(ctx, ctgSyndication);
                  synd.insert(ctx);

                  // Commit runs only after the insert returns; the success message follows it.
                  ctx.getDBContext().commit();


                  // Success message with a link to the syndication main page.
                  out.println(UtilBean.showResultWithLink(ctx, ResourceList.CATALOG_INFO_PROFILE_ADD_LIST_EXPORTS, ResourceList.PAGE_OBJ_SYNDICATION_MAIN, ResourceList.GENERAL_INFO_CONSOLE_FOR_DETAILS1));

                  _writeText(response, out, _wl_block124, _wl_block124Bytes);

              } catch (Exception e) {
                  // Rolls back everything written in this transaction and shows an error that
                  // includes the exception.
                  ctx.getDBContext().rollback();
                  out.println(UtilBean.showError(ctx, ctx.getMessage(ResourceList.FILE_INFO_COULD_NOT_SCHEDULE_JOB).toString(), e));
              }
          }
      }
               _writeText(response, out, _wl_block125, _wl_block125Bytes);
 // In the valid case, the back link and the footer marker follow the wizard whether or not
 // anything was scheduled.
 out.print(backLink.displayBackTable(ctx));
 _writeText(response, out, _wl_block126, _wl_block126Bytes);
_writeText(response, out, _wl_block127, _wl_block127Bytes);
_writeText(response, out, _wl_block128, _wl_block128Bytes);
_writeText(response, out, _wl_block129, _wl_block129Bytes);
_writeText(response, out, _wl_block130, _wl_block130Bytes);

        }

        // END Body
        ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));

        // display client side performance
       _writeText(response, out, _wl_block131, _wl_block131Bytes);

        // Display server side performance
        try {
            // BEGIN Server Performance
            timer.stop();
            // Printed inside the client script opened by piece 131, this line appends the server
            // time in milliseconds to sPerformance; the same figure updates the page's performance
            // statistics.
            out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");

            AustinPerformance.update(subMenu, timer.getDiff());
        } catch (Throwable t) {
            // A failure while timing is printed and ignored, so it cannot break the page output.
            t.printStackTrace();
        }

        _writeText(response, out, _wl_block132, _wl_block132Bytes);
        // Bottom row drawn by the current look.
        out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));

        // END Server Performance
        _writeText(response, out, _wl_block133, _wl_block133Bytes);
      _writeText(response, out, _wl_block134, _wl_block134Bytes);
    _writeText(response, out, _wl_block135, _wl_block135Bytes);
    _writeText(response, out, _wl_block136, _wl_block136Bytes);
    _writeText(response, out, _wl_block137, _wl_block137Bytes);
    _writeText(response, out, _wl_block138, _wl_block138Bytes);
    _writeText(response, out, _wl_block139, _wl_block139Bytes);
    _writeText(response, out, _wl_block140, _wl_block140Bytes);
    _writeText(response, out, _wl_block141, _wl_block141Bytes);
    _writeText(response, out, _wl_block142, _wl_block142Bytes);
    _writeText(response, out, _wl_block143, _wl_block143Bytes);
    _writeText(response, out, _wl_block144, _wl_block144Bytes);
	_writeText(response, out, _wl_block145, _wl_block145Bytes);
  _writeText(response, out, _wl_block146, _wl_block146Bytes);

       } catch (Throwable ex) {
      	    // Any Throwable from the page body lands here. The default footer is a script that
      	    // sends the whole window to the static error page, passing the user's locale setting
      	    // as a parameter.
      	    String locStr = StringUtils.checkString(
                ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
            String footer = "<script language=\"JavaScript\">\ntop.document.location.href = \"" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + locStr + "\"\n"+ "</script>\n";

        	Throwable showExc = null;
        	try {
				// Check if the Exception went un-wrapped
				if (!(ex instanceof AustinException)) {
				    // Exceptions that are not AustinException are logged with their stack trace
				    // before the footer is chosen.
				    Logger.getLogger("jsp.footer").error("Not an AustinException", ex);
				}

            	// get showExc
				if ("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin()) {
				    // The stack trace replaces the redirect only when exception_visible is exactly
				    // "true" and ctx.isAustin() holds; it is then shown on the page as an error
				    // block.
				    showExc = ex;
				}
                if (null != showExc) {
                    CharArrayWriter caw = new CharArrayWriter(1000);
                    PrintWriter pw = new PrintWriter(caw);
                    showExc.printStackTrace(pw);
                    footer = UtilBean.showError(ctx, caw.toString());
                    pw.close();
                }
            } catch (Throwable ex2) {
	        	// Ignore; the footer is displayed below
            } finally {
		        // Display the footer
		        out.println(footer);
            }
          } finally {

           // Runs after success or failure. It cleans up the body's database resources and ends
           // the page timing, then uses a new transaction to dump the performance log, whose
           // returned profile id feeds the optional profile button.
           try {


            // clean up resources
            ctx.getDBContext().cleanUp();

            ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));

            ctx.getDBContext().useTransaction();
            // Dump statistics. Returns profileID
            int profileID = ctx.getPerfLog().dump();

				try {
	            // The profile button appears only when PERF_POPUP is set in the session;
	            // performanceFlag is set to true earlier in this method. A failure here is only
	            // logged.
	            if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null && performanceFlag) {
	            	String url = Tools.getURL(ctx,ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS);
					url += "?profile_id=" + profileID;
	                String profileButton = UtilBean.getSubmitButtonJS(ctx,"<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('" + url + "'); return false;\"", false, null);
	                out.println(UtilBean.showResult(ctx,"Profile info for " +profileID +" ready at "+ profileButton ));
	            }
				} catch (Throwable t) {
				   Logger.getLogger("jsp.footer").error("Could not display popup", t);
				}

            // Commits the dump. Any failure in this block is rolled back and logged, and cleanUp
            // runs again either way.
            ctx.getDBContext().commit();

           } catch (Throwable np) {
		        ctx.getDBContext().rollback();
				np.printStackTrace();
                Logger.getLogger("jsp.footer").error("Performance: rollback", np);
           } finally {
		        ctx.getDBContext().cleanUp();
           }

           // update Fuzao Thread
           FuzaoThread.unregisterThread();

            } // finally

    // A forward queued in the GUI context during this request is followed only after all cleanup
    // has run. Its parameters are joined into a query string: {a=1, b=2} gives ?a=1&b=2, in
    // HashMap iteration order, with keys and values appended as they are.
    if ( null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet()  ) {
        StringBuffer forwardParams = new StringBuffer("");
        HashMap jspForwardParams = ctx.getGUIContext().getJSPForwardParams();
        if(null != jspForwardParams && jspForwardParams.size() > 0) {
            int paramIndex = 0;
            for(Iterator iterator = jspForwardParams.entrySet().iterator(); iterator.hasNext();) {
                Map.Entry entry = (Map.Entry)iterator.next();
                String key = (String)entry.getKey();
                String value = (String)entry.getValue();
                if(paramIndex == 0)
                    forwardParams.append((new StringBuffer()).append("?").append(key).append("=").append(value).append("").toString());
                else
                    forwardParams.append((new StringBuffer()).append("&").append(key).append("=").append(value).append("").toString());
                paramIndex++;
            }

        }
        // The query part is encoded as UTF-8 bytes, and those bytes are read back as ISO8859-1
        // characters, one char per byte. For example, é becomes two chars before being appended to
        // the forward URL.
        String url = ctx.getGUIContext().getJSPForwardURL() + ( new String(forwardParams.toString().getBytes("UTF-8"),"ISO8859-1"));
        // The forward URL is cleared so it does not fire again on the next request in this
        // session.
        ctx.getGUIContext().setJSPForwardURL(null);
        // Discards the output written so far; this works only while that output is still in the
        // buffer.
        out.clear();

        pageContext.forward(url);
        return;
    }

        _writeText(response, out, _wl_block147, _wl_block147Bytes);
  _writeText(response, out, _wl_block148, _wl_block148Bytes);
  _writeText(response, out, _wl_block149, _wl_block149Bytes);
        } catch (Throwable t) {
            if (out != null) {
                // Pops nested body writers until out is the page's own writer again, then lets the
                // page context handle the exception.
                while ((out != _wl_originalOut) && (out != null)) {
                   out = pageContext.popBody();
                }
            }
            ((PageContextImpl)pageContext).handlePageException(t);

        }
    }
}
