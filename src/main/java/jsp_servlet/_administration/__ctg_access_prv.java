/*
 * Renders the administration page on which a role is granted view or edit access to a catalog's
 * general attribute groups, and saves those grants. _jspService writes fixed HTML and script text
 * blocks in a set order through _writeText, interleaving values taken from the session's
 * AustinContext. It makes sure the session has a logged-in context, or else forwards to the login
 * page, then checks the page privilege and handles the "doit" request parameter: "edit_access"
 * loads a catalog and role into session beans, and "save_access" writes the posted attribute and
 * permission lists inside one database transaction. The browser-side setupForSubmit fills the
 * hidden attribs and permissions fields from the selected list before the form posts back here. A
 * finally block closes performance logging and the database context, and any JSP forward left
 * pending in the GUI context is followed at the end.
 */
package jsp_servlet._administration;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.austinBeans.CatalogBean;
import com.ibm.ccd.common.austinBeans.RoleBean;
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
import com.ibm.ccd.common.selectBeans.ISelectBean;
import com.ibm.ccd.common.selectBeans.SelectBeanManager;
import com.ibm.ccd.common.selectBeans.SelectCtg;
import com.ibm.ccd.common.selectBeans.SelectRole;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.SessionBeanBasket;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webactions.gen.EditCtgAccessPrvWA;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.common.CtgAccessPrv;
import com.ibm.ccd.content.common.ViewNodeHolder;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICtgAccessPrv;
import com.ibm.ccd.element.common.AttrGroupDataGatherer;
import com.ibm.ccd.element.interfaces.INode;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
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
 * JSP Servlet class file for: /administration/ctg_access_prv.jsp
 *
 */
public final class __ctg_access_prv extends JspBase implements StaleIndicator {


	/**
	 * Page id of this screen, used as the key for its URL, title, privilege check, menu path,
	 * activity log and performance statistics. It is static and not final, so every request to
	 * this class reads the same value.
	 */
	static int subMenu =  ResourceList.PAGE_OBJ_CTG_ACCESS_PRV;
	
	
static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/administration/ctg_access_prv.jsp#1 $";
	static final String cvsTagName = "$Name:  $";
	
/**
 * Asks the servlet context, cast to StaleChecker, whether this page or any of its five included
 * resources differs from the recorded timestamp. It returns true at the first stale resource and
 * false only when all six are reported current.
 */
public  boolean _isStale() {
    // The servlet context must implement StaleChecker; any other context makes this cast throw
    // ClassCastException.
    StaleChecker stale =
	(StaleChecker)getServletConfig().getServletContext();
    java.lang.Object compileLockObject = null;
    long compareTime = 0l;

    if( stale.isResourceStale("/administration/ctg_access_prv.jsp", 1191433279000l, "8.1.2.0", "America/Los_Angeles") ) {
	return true;
    }

    if( stale.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles") ) {
	return true;
    }

    if( stale.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles") ) {
	return true;
    }

    if( stale.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles") ) {
	return true;
    }

    if( stale.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles") ) {
	return true;
    }

    if( stale.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles") ) {
	return true;
    }



    return false;
}

/**
 * Runs the same six checks as _isStale but takes the checker as an argument, so it can be called
 * without an instance of this servlet.
 */
public static boolean _staticIsStale(StaleChecker stale){
    java.lang.Object compileLockObject = null;
    long compareTime = 0l;

    if( stale.isResourceStale("/administration/ctg_access_prv.jsp", 1191433279000l, "8.1.2.0", "America/Los_Angeles") ) {
        return true;
    }

    if( stale.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles") ) {
	return true;
    }

    if( stale.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles") ) {
	return true;
    }

    if( stale.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles") ) {
	return true;
    }

    if( stale.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles") ) {
	return true;
    }

    if( stale.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles") ) {
	return true;
    }



    return false;
}


    /**
     * Cleared by _getBytes when the original encoding is not supported. Once false, _writeText
     * prints the string form of every block for all later requests, since this flag is static and
     * shared.
     */
    private static boolean _WL_ENCODED_BYTES_OK = true;

    /**
     * Charset that every _wl_blockNBytes array is encoded in, and the name that
     * _hasEncodingChanged compares the response charset against.
     */
    private static final String  _WL_ORIGINAL_ENCODING = "ISO8859_1";

/**
 * Text written at the very start of each response, ahead of any other output; it is an HTML
 * comment only.
 */
private final static java.lang.String  _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n"+
"- Licensed Materials - Property of Acme\n"+
"- 5724-I68\n"+
"-\n"+
"- (C) Copyright Acme Ltd. 2000, 2006\n"+
"-\n"+
"- US Government Users Restricted Rights - Use, duplication, or\n"+
"- disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.\n"+
"- {COPYRIGHT-END} -->\n\n";
    /**
     * Each text block has a byte twin that is encoded once when the class loads; it is null when
     * _getBytes fails.
     */
    private final static byte[] _wl_block0Bytes = _getBytes( _wl_block0 );

    /**
     * Picks between two output paths. When the bytes are valid and the response charset counts as
     * the original one, the pre-encoded bytes go straight to the ByteWriter; otherwise the text is
     * printed and the writer encodes it. For example, a UTF-8 response makes _hasEncodingChanged
     * return true, so out.print is used.
     */
    private static void _writeText( ServletResponse response, JspWriter out, String text, byte[] bytes ) throws IOException {
       // Use Response Encoding, if different from original compilation encoding
       if ( _WL_ENCODED_BYTES_OK && ! _hasEncodingChanged( response ) ) {
           ((ByteWriter) out).write( bytes, text );
       } else {
           // This branch also covers blocks whose byte array is null, because a failed _getBytes
           // has already cleared _WL_ENCODED_BYTES_OK.
           out.print( text );
       }
    }

    /**
     * Returns false when the response charset equals ISO8859_1 exactly, or is one of four names
     * accepted as that charset; any other value returns true, including a null charset, which
     * matches none of the equals tests.
     */
    private static boolean _hasEncodingChanged( ServletResponse response ) {
       String responseEncoding = response.getCharacterEncoding();
       
       if ( _WL_ORIGINAL_ENCODING.equals( responseEncoding ) ) {
           return false;
       }

       // Equate encodings that differ but only by name.
       if ( ( "ISO-8859-1".equals( responseEncoding ) || "Cp1252".equals( responseEncoding ) ||
              "ISO8859_1".equals( responseEncoding ) || "ASCII".equals( responseEncoding ) ) &&
            ( "ISO8859_1".equals( _WL_ORIGINAL_ENCODING ) ) ) {
           return false;
       }

       return true;
    }

    /**
     * Encodes a block with the original charset. On UnsupportedEncodingException it clears the
     * shared flag and returns null, so every later write takes the text path.
     */
    private static byte[] _getBytes( String chars ) {
       try {
           return chars.getBytes( _WL_ORIGINAL_ENCODING );
       } catch ( UnsupportedEncodingException e ) {
           _WL_ENCODED_BYTES_OK = false;
           return null;
       }
    }
  
 /**
  * Blocks holding only line breaks are the whitespace written between the dynamic parts of the
  * page; they carry no markup, but removing them changes the response byte for byte.
  */
 private final static java.lang.String  _wl_block1 ="\n";
    private final static byte[] _wl_block1Bytes = _getBytes( _wl_block1 );


 private final static java.lang.String  _wl_block2 ="\n";
    private final static byte[] _wl_block2Bytes = _getBytes( _wl_block2 );


 private final static java.lang.String  _wl_block3 ="\n";
    private final static byte[] _wl_block3Bytes = _getBytes( _wl_block3 );


 private final static java.lang.String  _wl_block4 ="\n";
    private final static byte[] _wl_block4Bytes = _getBytes( _wl_block4 );


 private final static java.lang.String  _wl_block5 ="\n";
    private final static byte[] _wl_block5Bytes = _getBytes( _wl_block5 );


 private final static java.lang.String  _wl_block6 ="\n";
    private final static byte[] _wl_block6Bytes = _getBytes( _wl_block6 );


 private final static java.lang.String  _wl_block7 ="\n";
    private final static byte[] _wl_block7Bytes = _getBytes( _wl_block7 );


 private final static java.lang.String  _wl_block8 ="\n";
    private final static byte[] _wl_block8Bytes = _getBytes( _wl_block8 );


 private final static java.lang.String  _wl_block9 ="\n";
    private final static byte[] _wl_block9Bytes = _getBytes( _wl_block9 );


 private final static java.lang.String  _wl_block10 ="\n";
    private final static byte[] _wl_block10Bytes = _getBytes( _wl_block10 );


 private final static java.lang.String  _wl_block11 ="\n";
    private final static byte[] _wl_block11Bytes = _getBytes( _wl_block11 );


 private final static java.lang.String  _wl_block12 ="\n";
    private final static byte[] _wl_block12Bytes = _getBytes( _wl_block12 );


 private final static java.lang.String  _wl_block13 ="\n";
    private final static byte[] _wl_block13Bytes = _getBytes( _wl_block13 );


 private final static java.lang.String  _wl_block14 ="\n";
    private final static byte[] _wl_block14Bytes = _getBytes( _wl_block14 );


 private final static java.lang.String  _wl_block15 ="\n";
    private final static byte[] _wl_block15Bytes = _getBytes( _wl_block15 );


 private final static java.lang.String  _wl_block16 ="\n";
    private final static byte[] _wl_block16Bytes = _getBytes( _wl_block16 );


 private final static java.lang.String  _wl_block17 ="\n";
    private final static byte[] _wl_block17Bytes = _getBytes( _wl_block17 );


 private final static java.lang.String  _wl_block18 ="\n";
    private final static byte[] _wl_block18Bytes = _getBytes( _wl_block18 );


 private final static java.lang.String  _wl_block19 ="\n";
    private final static byte[] _wl_block19Bytes = _getBytes( _wl_block19 );


 private final static java.lang.String  _wl_block20 ="\n";
    private final static byte[] _wl_block20Bytes = _getBytes( _wl_block20 );


 private final static java.lang.String  _wl_block21 ="\n";
    private final static byte[] _wl_block21Bytes = _getBytes( _wl_block21 );


 private final static java.lang.String  _wl_block22 ="\n";
    private final static byte[] _wl_block22Bytes = _getBytes( _wl_block22 );


 private final static java.lang.String  _wl_block23 ="\n";
    private final static byte[] _wl_block23Bytes = _getBytes( _wl_block23 );


 private final static java.lang.String  _wl_block24 ="\n";
    private final static byte[] _wl_block24Bytes = _getBytes( _wl_block24 );


 private final static java.lang.String  _wl_block25 ="\n";
    private final static byte[] _wl_block25Bytes = _getBytes( _wl_block25 );


 private final static java.lang.String  _wl_block26 ="\n";
    private final static byte[] _wl_block26Bytes = _getBytes( _wl_block26 );


 private final static java.lang.String  _wl_block27 ="\n";
    private final static byte[] _wl_block27Bytes = _getBytes( _wl_block27 );


 private final static java.lang.String  _wl_block28 ="\n\n";
    private final static byte[] _wl_block28Bytes = _getBytes( _wl_block28 );


 private final static java.lang.String  _wl_block29 ="\n\n";
    private final static byte[] _wl_block29Bytes = _getBytes( _wl_block29 );


 private final static java.lang.String  _wl_block30 ="\n";
    private final static byte[] _wl_block30Bytes = _getBytes( _wl_block30 );


 /**
  * Loads the two scripts that drive the searchable select lists used by the selectors further
  * down.
  */
 private final static java.lang.String  _wl_block31 ="\n"+
"\n"+
"<script language='JavaScript' src=\"/js/perSelectListPlay.js\"></script>"+
"\n<script language='JavaScript' src=\"/js/selectSearch.js\"></script>\n"+
	"\n";
    private final static byte[] _wl_block31Bytes = _getBytes( _wl_block31 );


 private final static java.lang.String  _wl_block32 ="\n";
    private final static byte[] _wl_block32Bytes = _getBytes( _wl_block32 );


 private final static java.lang.String  _wl_block33 ="\n";
    private final static byte[] _wl_block33Bytes = _getBytes( _wl_block33 );


 private final static java.lang.String  _wl_block34 ="\n";
    private final static byte[] _wl_block34Bytes = _getBytes( _wl_block34 );


 private final static java.lang.String  _wl_block35 ="\n";
    private final static byte[] _wl_block35Bytes = _getBytes( _wl_block35 );


 private final static java.lang.String  _wl_block36 ="\n";
    private final static byte[] _wl_block36Bytes = _getBytes( _wl_block36 );


 private final static java.lang.String  _wl_block37 ="\n";
    private final static byte[] _wl_block37Bytes = _getBytes( _wl_block37 );


 private final static java.lang.String  _wl_block38 ="\n";
    private final static byte[] _wl_block38Bytes = _getBytes( _wl_block38 );


 private final static java.lang.String  _wl_block39 ="\n";
    private final static byte[] _wl_block39Bytes = _getBytes( _wl_block39 );


 private final static java.lang.String  _wl_block40 ="\n";
    private final static byte[] _wl_block40Bytes = _getBytes( _wl_block40 );


 private final static java.lang.String  _wl_block41 ="\n\n";
    private final static byte[] _wl_block41Bytes = _getBytes( _wl_block41 );


 private final static java.lang.String  _wl_block42 ="\n\n";
    private final static byte[] _wl_block42Bytes = _getBytes( _wl_block42 );


 private final static java.lang.String  _wl_block43 ="\n\n\n";
    private final static byte[] _wl_block43Bytes = _getBytes( _wl_block43 );


 /**
  * Opens the first html tag; block45 adds dir="RTL" between this block and block46 only when the
  * locale is a bidi region.
  */
 private final static java.lang.String  _wl_block44 ="\n<html ";
    private final static byte[] _wl_block44Bytes = _getBytes( _wl_block44 );


 private final static java.lang.String  _wl_block45 =" dir=\"RTL\" ";
    private final static byte[] _wl_block45Bytes = _getBytes( _wl_block45 );


 private final static java.lang.String  _wl_block46 =">\n";
    private final static byte[] _wl_block46Bytes = _getBytes( _wl_block46 );


 private final static java.lang.String  _wl_block47 ="\n";
    private final static byte[] _wl_block47Bytes = _getBytes( _wl_block47 );


 private final static java.lang.String  _wl_block48 ="\n";
    private final static byte[] _wl_block48Bytes = _getBytes( _wl_block48 );


 private final static java.lang.String  _wl_block49 ="\n\n";
    private final static byte[] _wl_block49Bytes = _getBytes( _wl_block49 );


 private final static java.lang.String  _wl_block50 ="\n";
    private final static byte[] _wl_block50Bytes = _getBytes( _wl_block50 );


 private final static java.lang.String  _wl_block51 ="\n";
    private final static byte[] _wl_block51Bytes = _getBytes( _wl_block51 );


 private final static java.lang.String  _wl_block52 ="<!-- \n"+
"-- Acme Confidential\n"+
"-- OCO Source Materials\n"+
"-- 5724-I68.\n"+
"-- (C) Copyright Acme Ltd. 2000, 2004 - All Rights Reserved.\n"+
"-- US Government Users Restricted Rights - Use, duplication or disclosure \n"+
"-- restricted by GSA ADP Schedule Contract with Acme Ltd.\n"+
"-->\n";
    private final static byte[] _wl_block52Bytes = _getBytes( _wl_block52 );


 private final static java.lang.String  _wl_block53 ="\n";
    private final static byte[] _wl_block53Bytes = _getBytes( _wl_block53 );


 private final static java.lang.String  _wl_block54 ="\n";
    private final static byte[] _wl_block54Bytes = _getBytes( _wl_block54 );


 private final static java.lang.String  _wl_block55 ="\n";
    private final static byte[] _wl_block55Bytes = _getBytes( _wl_block55 );


 private final static java.lang.String  _wl_block56 ="\n";
    private final static byte[] _wl_block56Bytes = _getBytes( _wl_block56 );


 private final static java.lang.String  _wl_block57 ="\n";
    private final static byte[] _wl_block57Bytes = _getBytes( _wl_block57 );


 private final static java.lang.String  _wl_block58 ="\n";
    private final static byte[] _wl_block58Bytes = _getBytes( _wl_block58 );


 private final static java.lang.String  _wl_block59 ="\n";
    private final static byte[] _wl_block59Bytes = _getBytes( _wl_block59 );


 private final static java.lang.String  _wl_block60 ="\n";
    private final static byte[] _wl_block60Bytes = _getBytes( _wl_block60 );


 private final static java.lang.String  _wl_block61 ="\n";
    private final static byte[] _wl_block61Bytes = _getBytes( _wl_block61 );


 private final static java.lang.String  _wl_block62 ="\n";
    private final static byte[] _wl_block62Bytes = _getBytes( _wl_block62 );


 private final static java.lang.String  _wl_block63 ="\n";
    private final static byte[] _wl_block63Bytes = _getBytes( _wl_block63 );


 private final static java.lang.String  _wl_block64 ="\n";
    private final static byte[] _wl_block64Bytes = _getBytes( _wl_block64 );


 private final static java.lang.String  _wl_block65 ="\n";
    private final static byte[] _wl_block65Bytes = _getBytes( _wl_block65 );


 private final static java.lang.String  _wl_block66 ="\n";
    private final static byte[] _wl_block66Bytes = _getBytes( _wl_block66 );


 /**
  * Loads the tools script include before the mouse-over popup script that follows.
  */
 private final static java.lang.String  _wl_block67 ="\n"+
"\n"+
"<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t"+
"\n\n";
    private final static byte[] _wl_block67Bytes = _getBytes( _wl_block67 );


 private final static java.lang.String  _wl_block68 ="\n";
    private final static byte[] _wl_block68Bytes = _getBytes( _wl_block68 );


 private final static java.lang.String  _wl_block69 ="\n";
    private final static byte[] _wl_block69Bytes = _getBytes( _wl_block69 );


 /**
  * Starts the script with the show() popup; the optional GB18030 font style is printed between
  * this block and block71, inside the opening td tag of the popup table.
  */
 private final static java.lang.String  _wl_block70 ="\n"+
"\n"+
"<script>var initialTime = (new Date()).valueOf();</script>"+
"\n\n"+
""+
"\n<script language=\"JavaScript\">"+
"\nvar pagectx = new Object();"+
"\nvar oPopup = window.createPopup();"+
"\n"+
"\nfunction show(obj)"+
"\n{   "+
"\n    "+
"\n    var display='<table><tr><td nowrap ";
    private final static byte[] _wl_block70Bytes = _getBytes( _wl_block70 );


 /**
  * Finishes show(): the popup is first shown with zero width to measure scrollWidth, then hidden
  * and shown again at the event offset. Despite their names, topper2 holds offsetX and is passed
  * as the x position, and lefter2 holds offsetY.
  */
 private final static java.lang.String  _wl_block71 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     "+
"\n"+
"\n    var selectedIndex = obj.selectedIndex;"+
"\n"+
"\n    // If nothing is selected the index will be -1"+
"\n    // which we don't want to attempt to retrieve the text for..."+
"\n    if (selectedIndex >= 0)"+
"\n    {"+
"\n        display+=obj.options[obj.selectedIndex].text;"+
"\n    }"+
"\n"+
"\n    display+='</td></tr></table>';"+
"\n    oPopup.document.body.innerHTML =display; "+
"\n    var popupBody = oPopup.document.body; "+
"\n    // The following popup object is used only to detect what height the"+
"\n    // displayed popup object should be using the scrollHeight property."+
"\n    // This is important because the size of the popup object varies"+
"\n    // depending on the length of the definition text. This first"+
"\n    // popup object is not seen by the user."+
"\n    oPopup.show(0, 0, 0, 25); "+
"\n    var realWidth= popupBody.scrollWidth;"+
"\n    // Hides the dimension detector popup object."+
"\n    oPopup.hide(); "+
"\n    "+
"\n    var lefter2 = event.offsetY+0;"+
"\n    var topper2 = event.offsetX+0; "+
"\n    oPopup.show(topper2, lefter2,realWidth, 25, obj);"+
"\n}"+
"\n</script>"+
"\n"+
"\n<script>var initialTime = (new Date()).valueOf();</script>"+
"\n";
    private final static byte[] _wl_block71Bytes = _getBytes( _wl_block71 );


 /**
  * Second html opening with head and title; dir="RTL" is again inserted by block73 for bidi
  * locales, and the page title is printed between block74 and block75.
  */
 private final static java.lang.String  _wl_block72 ="\n\n<html ";
    private final static byte[] _wl_block72Bytes = _getBytes( _wl_block72 );


 private final static java.lang.String  _wl_block73 =" dir=\"RTL\" ";
    private final static byte[] _wl_block73Bytes = _getBytes( _wl_block73 );


 private final static java.lang.String  _wl_block74 =">\n"+
"<head>\n"+
"<title>";
    private final static byte[] _wl_block74Bytes = _getBytes( _wl_block74 );


 /**
  * Ends inside the content attribute of the meta tag, so the charset printed next completes
  * "text/html; charset=...".
  */
 private final static java.lang.String  _wl_block75 ="</title>\n"+
"<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n"+
"<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n"+
"<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private final static byte[] _wl_block75Bytes = _getBytes( _wl_block75 );


 private final static java.lang.String  _wl_block76 ="\">\n\n";
    private final static byte[] _wl_block76Bytes = _getBytes( _wl_block76 );


 private final static java.lang.String  _wl_block77 ="\n<script src=\"/js/tools.js\"></script>\n\n";
    private final static byte[] _wl_block77Bytes = _getBytes( _wl_block77 );


 /**
  * Loads the menu scripts and sets the shared Menu prototype's stylesheet and its show and close
  * delays of 250 ms.
  */
 private final static java.lang.String  _wl_block78 ="\n"+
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
"</script>\n\n\n";
    private final static byte[] _wl_block78Bytes = _getBytes( _wl_block78 );


 private final static java.lang.String  _wl_block79 ="\n\n";
    private final static byte[] _wl_block79Bytes = _getBytes( _wl_block79 );


 private final static java.lang.String  _wl_block80 ="\n\n";
    private final static byte[] _wl_block80Bytes = _getBytes( _wl_block80 );


 private final static java.lang.String  _wl_block81 ="\n\n";
    private final static byte[] _wl_block81Bytes = _getBytes( _wl_block81 );


 /**
  * Blocks 82 to 92 form the session keep-alive script; the numbers printed between them are the
  * warning delay in milliseconds, and the strings are the localized warning. When
  * timeSinceLastPost reaches the delay, the user is asked to confirm and the reset form is
  * submitted; otherwise the check is rescheduled after delay minus timeSinceLastPost, which
  * block85 and block86 assemble around the printed number.
  */
 private final static java.lang.String  _wl_block82 ="\n"+
"<script language=\"JavaScript\">"+
"\n"+
"\n"+
"\n"+
"    setLastPostTime();"+
"\n    function resetTrigoSessionIE4()"+
"\n    {"+
"\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();"+
"\n        if (timeSinceLastPost >= ";
    private final static byte[] _wl_block82Bytes = _getBytes( _wl_block82 );


 private final static java.lang.String  _wl_block83 =")"+
"\n        {"+
"\n            if (window.confirm(\"";
    private final static byte[] _wl_block83Bytes = _getBytes( _wl_block83 );


 private final static java.lang.String  _wl_block84 ="\"))"+
"\n            {"+
"\n                var f = document.reset_session_form;"+
"\n                f.submit();"+
"\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private final static byte[] _wl_block84Bytes = _getBytes( _wl_block84 );


 private final static java.lang.String  _wl_block85 =");"+
"\n            }"+
"\n        }"+
"\n        else"+
"\n        {"+
"\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private final static byte[] _wl_block85Bytes = _getBytes( _wl_block85 );


 private final static java.lang.String  _wl_block86 ="-timeSinceLastPost);"+
"\n        }"+
"\n    }"+
"\n"+
"\n    function resetTrigoSessionPopup(a) {"+
"\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();"+
"\n        if (timeSinceLastPost >= ";
    private final static byte[] _wl_block86Bytes = _getBytes( _wl_block86 );


 /**
  * Popup variant of the keep-alive for browsers without IE4: it opens a 100 by 100 window centred
  * on the screen and writes into it a form that posts to /blank.jsp once the user confirms.
  */
 private final static java.lang.String  _wl_block87 =")"+
"\n        {"+
"\n            h = 100;"+
"\n            w = 100;"+
"\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;"+
"\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;"+
"\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'"+
"\n"+
"\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);"+
"\n            reset_session_window.document.writeln('<html><body>');"+
"\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');"+
"\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');"+
"\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private final static byte[] _wl_block87Bytes = _getBytes( _wl_block87 );


 private final static java.lang.String  _wl_block88 ="\"))');"+
"\n            reset_session_window.document.writeln('    {');"+
"\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');"+
"\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private final static byte[] _wl_block88Bytes = _getBytes( _wl_block88 );


 private final static java.lang.String  _wl_block89 =");');"+
"\n            reset_session_window.document.writeln('    }');"+
"\n            reset_session_window.document.writeln('<\\/script>');"+
"\n            reset_session_window.document.writeln('</body></html>');"+
"\n            reset_session_window.close();"+
"\n        }"+
"\n        else"+
"\n        {"+
"\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private final static byte[] _wl_block89Bytes = _getBytes( _wl_block89 );


 /**
  * Chooses the keep-alive variant: under IE4 a hidden iframe and form are written into this page,
  * otherwise the popup function is scheduled; both first fire after the printed delay.
  */
 private final static java.lang.String  _wl_block90 ="-timeSinceLastPost);"+
"\n        }"+
"\n    }"+
"\n"+
"\n    if (IE4)"+
"\n    {"+
"\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");"+
"\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");"+
"\n        document.writeln(\" action='/blank.jsp'></form>\");"+
"\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private final static byte[] _wl_block90Bytes = _getBytes( _wl_block90 );


 private final static java.lang.String  _wl_block91 =");"+
"\n    }"+
"\n    else"+
"\n    {"+
"\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private final static byte[] _wl_block91Bytes = _getBytes( _wl_block91 );


 private final static java.lang.String  _wl_block92 =");"+
"\n    }"+
"\n</script>"+
"\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>"+
"\n\n";
    private final static byte[] _wl_block92Bytes = _getBytes( _wl_block92 );


 /**
  * Loads the dock bar script, closes the head and opens the body, whose onload handler calls
  * doInitialStuff().
  */
 private final static java.lang.String  _wl_block93 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>"+
"\n\n<style type=\"text/css\">"+
"\n.coolButton\t{width: 20; height: 20; margin: 1px;}"+
"\n</style>"+
"\n\n</head>"+
"\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>"+
"\n";
    private final static byte[] _wl_block93Bytes = _getBytes( _wl_block93 );


 /**
  * Opens the content div and declares the bookmark variables that blocks 95 to 98 may fill in.
  */
 private final static java.lang.String  _wl_block94 ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>"+
"\n\n<script language='JavaScript'>"+
"\n"+
"\nvar page_bookmark_mylinks_extra = '';"+
"\nvar page_bookmark_mylinks_title = '';"+
"\nvar page_bookmark_mylinks_submenu_id = '';"+
"\nvar page_bookmark_mylinks_groupid = '';"+
"\n";
    private final static byte[] _wl_block94Bytes = _getBytes( _wl_block94 );


 /**
  * Blocks 95 to 98 are written only for addable or bookmarkable pages; they record the page id and
  * pass the numeric page id and the JS-escaped link to addLink of the left frame's
  * LastVisitedModule.
  */
 private final static java.lang.String  _wl_block95 ="\n   page_bookmark_mylinks_submenu_id = '";
    private final static byte[] _wl_block95Bytes = _getBytes( _wl_block95 );


 private final static java.lang.String  _wl_block96 ="';"+
"\n   var trigoframe = top.frames[0];"+
"\n    if (trigoframe != null)"+
"\n    {"+
"\n        var contentframe = trigoframe.frames[0];"+
"\n        if (contentframe != null)"+
"\n        {"+
"\n           var leftfrm = contentframe.frames[0];"+
"\n           if (leftfrm != null"+
"\n               && leftfrm.LastVisitedModule != null"+
"\n               && leftfrm.LastVisitedModule.instance != null)"+
"\n           {"+
"\n               leftfrm.LastVisitedModule.instance.addLink('";
    private final static byte[] _wl_block96Bytes = _getBytes( _wl_block96 );


 private final static java.lang.String  _wl_block97 ="', '";
    private final static byte[] _wl_block97Bytes = _getBytes( _wl_block97 );


 private final static java.lang.String  _wl_block98 ="');"+
"\n           }"+
"\n        }"+
"\n    }"+
"\n";
    private final static byte[] _wl_block98Bytes = _getBytes( _wl_block98 );


 /**
  * Blocks 99 and 100 write the breadcrumb HTML into the parent document's path_of_active_page
  * element, when the parent window has one.
  */
 private final static java.lang.String  _wl_block99 ="\n\nif (window.parent)"+
"\n{"+
"\n    if (window.parent.document.getElementById(\"path_of_active_page\"))"+
"\n    {"+
"\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private final static byte[] _wl_block99Bytes = _getBytes( _wl_block99 );


 private final static java.lang.String  _wl_block100 ="\";"+
"\n    }"+
"\n}"+
"\n"+
"\n</script>"+
"\n"+
"\n";
    private final static byte[] _wl_block100Bytes = _getBytes( _wl_block100 );


 /**
  * Blocks 101 to 105 define the smartrenderer messages and the isBidiUser and ignoreLengthCheck
  * flags that are printed between them.
  */
 private final static java.lang.String  _wl_block101 ="\n"+
"\n<script>"+
"\nfunction smartrenderer()"+
"\n{"+
"\n  this.SYNC_FAIL_JS = \"";
    private final static byte[] _wl_block101Bytes = _getBytes( _wl_block101 );


 private final static java.lang.String  _wl_block102 ="\";"+
"\n  this.ITEM_MODIFIED_JS = \"";
    private final static byte[] _wl_block102Bytes = _getBytes( _wl_block102 );


 private final static java.lang.String  _wl_block103 ="\";"+
"\n  return this;"+
"\n}"+
"\n"+
"\nvar  SMARTRENDERER = smartrenderer();"+
"\n"+
"\n//to indicate if current user is in bidi region. "+
"\nvar isBidiUser = ";
    private final static byte[] _wl_block103Bytes = _getBytes( _wl_block103 );


 private final static java.lang.String  _wl_block104 =";"+
"\n"+
"\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to"+
"\n//input more chars and then convert them to the final string."+
"\nvar ignoreLengthCheck = ";
    private final static byte[] _wl_block104Bytes = _getBytes( _wl_block104 );


 private final static java.lang.String  _wl_block105 =";"+
"\n"+
"\n</script>"+
"\n";
    private final static byte[] _wl_block105Bytes = _getBytes( _wl_block105 );


 /**
  * setupForSubmit copies every option of userList into two arrays: its value into attribs, and a
  * permission code chosen by whether the option text contains "(V)". For options "Size (V)" valued
  * 12 and "Color" valued 15, the hidden fields become "12,15" and "V,E", since Array.toString
  * joins with commas.
  */
 private final static java.lang.String  _wl_block106 ="\n<!-- i18n_begin by asmith, 2004-07-17 -->"+
"\n"+
"\n"+
"\n"+
"\n"+
"\n"+
"\n<script src=\"/js/includefiles/js/perSelectListPlay_js_include.jsp\"></script>"+
"\n<script src=\"/js/includefiles/js/selectSearch_js_include.jsp\"></script>"+
"\n<!-- i18n_end -->"+
"\n<script language=\"JavaScript\">"+
"\nfunction setupForSubmit(formObj)"+
"\n{"+
"\n"+
"\n    var pos = 0;"+
"\n    var ul_attribs = new Array(formObj.userList.length); // take into account Selected Attributes"+
"\n    var ul_permission = new Array(formObj.userList.length);"+
"\n"+
"\n    // go through the selected list of attributes"+
"\n    for (i=0; i < formObj.userList.length; i++)"+
"\n    {"+
"\n        ul_attribs[i] = formObj.userList.options[i].value;"+
"\n        pos = formObj.userList.options[i].text.indexOf(\"(V)\");"+
"\n"+
"\n        // it is either viewable if (V) is found, otherwise, editable"+
"\n        if (pos != -1)"+
"\n        {"+
"\n            ul_permission[i]='";
    private final static byte[] _wl_block106Bytes = _getBytes( _wl_block106 );


 private final static java.lang.String  _wl_block107 ="';"+
"\n        }"+
"\n        else"+
"\n        {"+
"\n            ul_permission[i]='";
    private final static byte[] _wl_block107Bytes = _getBytes( _wl_block107 );


 private final static java.lang.String  _wl_block108 ="';"+
"\n        }"+
"\n    }"+
"\n"+
"\n    formObj.attribs.value = ul_attribs.toString();"+
"\n    formObj.permissions.value = ul_permission.toString();"+
"\n    //alert(\"success\\nattribs->\"+ul_attribs.toString()+\"\\npermission->\"+ul_permission.toString());"+
"\n    return true;"+
"\n}"+
"\n"+
"\n</script>"+
"\n    <script src=\"/js/perSelectListPlay.js\">"+
"\n</script>"+
"\n"+
"\n";
    private final static byte[] _wl_block108Bytes = _getBytes( _wl_block108 );


 private final static java.lang.String  _wl_block109 ="\n\n";
    private final static byte[] _wl_block109Bytes = _getBytes( _wl_block109 );


 /**
  * Blocks 110 to 112 open nodepriv_form, which posts to this page with doit=save_access; attribs
  * and permissions start empty and are filled by setupForSubmit, and the sequence value is printed
  * from the manager.
  */
 private final static java.lang.String  _wl_block110 ="\n\n<form method='post' name='nodepriv_form' action='";
    private final static byte[] _wl_block110Bytes = _getBytes( _wl_block110 );


 private final static java.lang.String  _wl_block111 ="' onSubmit='return setupForSubmit(document.nodepriv_form)'>"+
"\n<input type=hidden name=doit value='save_access'>\n<input type=hidden name='attribs' value=''>"+
"\n<input type=hidden name='permissions' value=''>"+
"\n<input type=hidden name=sequence value='";
    private final static byte[] _wl_block111Bytes = _getBytes( _wl_block111 );


 private final static java.lang.String  _wl_block112 ="'>\n";
    private final static byte[] _wl_block112Bytes = _getBytes( _wl_block112 );


 private final static java.lang.String  _wl_block113 ="\n";
    private final static byte[] _wl_block113Bytes = _getBytes( _wl_block113 );


 /**
  * Closes nodepriv_form after the back-link fields, so those fields are posted with the save.
  */
 private final static java.lang.String  _wl_block114 ="\n</form>\n";
    private final static byte[] _wl_block114Bytes = _getBytes( _wl_block114 );


 private final static java.lang.String  _wl_block115 ="\n";
    private final static byte[] _wl_block115Bytes = _getBytes( _wl_block115 );


 private final static java.lang.String  _wl_block116 ="\n";
    private final static byte[] _wl_block116Bytes = _getBytes( _wl_block116 );


 private final static java.lang.String  _wl_block117 ="\n";
    private final static byte[] _wl_block117Bytes = _getBytes( _wl_block117 );


 private final static java.lang.String  _wl_block118 ="\n";
    private final static byte[] _wl_block118Bytes = _getBytes( _wl_block118 );


 private final static java.lang.String  _wl_block119 ="\n";
    private final static byte[] _wl_block119Bytes = _getBytes( _wl_block119 );


 private final static java.lang.String  _wl_block120 ="\n\n\n<!-- start footer -->\n\n";
    private final static byte[] _wl_block120Bytes = _getBytes( _wl_block120 );


 /**
  * Blocks 121 and 122 start and close the client timing script; the server timing line printed
  * between them appends to the same sPerformance string.
  */
 private final static java.lang.String  _wl_block121 ="\n\n<script>"+
"\nif (null != initialTime)"+
"\n{"+
"\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";"+
"\n}"+
"\n";
    private final static byte[] _wl_block121Bytes = _getBytes( _wl_block121 );


 private final static java.lang.String  _wl_block122 ="\n// alert(sPerformance);"+
"\n</script>"+
"\n\n";
    private final static byte[] _wl_block122Bytes = _getBytes( _wl_block122 );


 /**
  * Closes body and html; the blocks after it hold only line breaks.
  */
 private final static java.lang.String  _wl_block123 ="\n\n</body>\n</html>\n";
    private final static byte[] _wl_block123Bytes = _getBytes( _wl_block123 );


 private final static java.lang.String  _wl_block124 ="\n";
    private final static byte[] _wl_block124Bytes = _getBytes( _wl_block124 );


 private final static java.lang.String  _wl_block125 ="\n";
    private final static byte[] _wl_block125Bytes = _getBytes( _wl_block125 );


 private final static java.lang.String  _wl_block126 ="\n";
    private final static byte[] _wl_block126Bytes = _getBytes( _wl_block126 );


 private final static java.lang.String  _wl_block127 ="\n";
    private final static byte[] _wl_block127Bytes = _getBytes( _wl_block127 );


 private final static java.lang.String  _wl_block128 ="\n";
    private final static byte[] _wl_block128Bytes = _getBytes( _wl_block128 );


 private final static java.lang.String  _wl_block129 ="\n";
    private final static byte[] _wl_block129Bytes = _getBytes( _wl_block129 );


 private final static java.lang.String  _wl_block130 ="\n";
    private final static byte[] _wl_block130Bytes = _getBytes( _wl_block130 );


 private final static java.lang.String  _wl_block131 ="\n";
    private final static byte[] _wl_block131Bytes = _getBytes( _wl_block131 );


 private final static java.lang.String  _wl_block132 ="\n";
    private final static byte[] _wl_block132Bytes = _getBytes( _wl_block132 );


 private final static java.lang.String  _wl_block133 ="\n";
    private final static byte[] _wl_block133Bytes = _getBytes( _wl_block133 );


 private final static java.lang.String  _wl_block134 ="\n";
    private final static byte[] _wl_block134Bytes = _getBytes( _wl_block134 );


 private final static java.lang.String  _wl_block135 ="\n\n";
    private final static byte[] _wl_block135Bytes = _getBytes( _wl_block135 );


 private final static java.lang.String  _wl_block136 ="\n";
    private final static byte[] _wl_block136Bytes = _getBytes( _wl_block136 );


 private final static java.lang.String  _wl_block137 ="\n";
    private final static byte[] _wl_block137Bytes = _getBytes( _wl_block137 );


 private final static java.lang.String  _wl_block138 ="\n";
    private final static byte[] _wl_block138Bytes = _getBytes( _wl_block138 );


 private final static java.lang.String  _wl_block139 ="\n";
    private final static byte[] _wl_block139Bytes = _getBytes( _wl_block139 );


/**
 * Builds the whole response for one request. Output goes into a buffer so that headers can still
 * be set and forwards can still clear the buffer; the inner try renders the page body, and its
 * finally tidies the context even after an error.
 */
public void _jspService(HttpServletRequest request, HttpServletResponse response) 
		throws IOException, ServletException 
	{
		getServletConfig().getServletContext();
		Object page = this;
		JspFactory _jspFactory = null;
		PageContext pageContext = null;
		HttpSession session = null;
		JspWriter out = null; 
		JspWriter _originalOut = null; 
		// out.clear() before a forward discards only what is still in this 8192-character buffer;
		// JspWriter.clear throws IOException once any output has been flushed, so the text written
		// before a forward must stay below this size.
		int bufferSize = 8192;
	

		_jspFactory = JspFactory.getDefaultFactory();
		// No error page URL, a session is needed, and the buffer flushes automatically when full.
		pageContext = _jspFactory.getPageContext(this,  request, response, null, true, bufferSize, true);
		out = (JspWriter) pageContext.getOut();
		_originalOut = out;
		// getSession(true) creates a session when there is none, so the context lookup below
		// always has one.
		session = request.getSession(true);
try { 


 _writeText( response, out, _wl_block0, _wl_block0Bytes );


 _writeText( response, out, _wl_block1, _wl_block1Bytes );


 _writeText( response, out, _wl_block2, _wl_block2Bytes );


 _writeText( response, out, _wl_block3, _wl_block3Bytes );


 _writeText( response, out, _wl_block4, _wl_block4Bytes );


 _writeText( response, out, _wl_block5, _wl_block5Bytes );


 _writeText( response, out, _wl_block6, _wl_block6Bytes );


 _writeText( response, out, _wl_block7, _wl_block7Bytes );


 _writeText( response, out, _wl_block8, _wl_block8Bytes );


 _writeText( response, out, _wl_block9, _wl_block9Bytes );


 _writeText( response, out, _wl_block10, _wl_block10Bytes );


 _writeText( response, out, _wl_block11, _wl_block11Bytes );


 _writeText( response, out, _wl_block12, _wl_block12Bytes );


 _writeText( response, out, _wl_block13, _wl_block13Bytes );


 _writeText( response, out, _wl_block14, _wl_block14Bytes );


 _writeText( response, out, _wl_block15, _wl_block15Bytes );


 _writeText( response, out, _wl_block16, _wl_block16Bytes );


 _writeText( response, out, _wl_block17, _wl_block17Bytes );


 _writeText( response, out, _wl_block18, _wl_block18Bytes );


 _writeText( response, out, _wl_block19, _wl_block19Bytes );


 _writeText( response, out, _wl_block20, _wl_block20Bytes );


 _writeText( response, out, _wl_block21, _wl_block21Bytes );


 _writeText( response, out, _wl_block22, _wl_block22Bytes );


 _writeText( response, out, _wl_block23, _wl_block23Bytes );


 _writeText( response, out, _wl_block24, _wl_block24Bytes );


 _writeText( response, out, _wl_block25, _wl_block25Bytes );


 _writeText( response, out, _wl_block26, _wl_block26Bytes );


 _writeText( response, out, _wl_block27, _wl_block27Bytes );


 _writeText( response, out, _wl_block28, _wl_block28Bytes );


 _writeText( response, out, _wl_block29, _wl_block29Bytes );


 _writeText( response, out, _wl_block30, _wl_block30Bytes );


 _writeText( response, out, _wl_block31, _wl_block31Bytes );


 _writeText( response, out, _wl_block32, _wl_block32Bytes );


 _writeText( response, out, _wl_block33, _wl_block33Bytes );


 _writeText( response, out, _wl_block34, _wl_block34Bytes );


 _writeText( response, out, _wl_block35, _wl_block35Bytes );


 _writeText( response, out, _wl_block36, _wl_block36Bytes );


 _writeText( response, out, _wl_block37, _wl_block37Bytes );


 _writeText( response, out, _wl_block38, _wl_block38Bytes );


 _writeText( response, out, _wl_block39, _wl_block39Bytes );


 _writeText( response, out, _wl_block40, _wl_block40Bytes );


 _writeText( response, out, _wl_block41, _wl_block41Bytes );


	// Sets the HTML response headers after text has already been written; this works only while
	// that text is still in the buffer and unflushed.
	HTTPUtils.setHttpServletResponseHeadersForHTML(response);

 _writeText( response, out, _wl_block42, _wl_block42Bytes );


 _writeText( response, out, _wl_block43, _wl_block43Bytes );

		AustinContext ctx = null;
	// First lookup takes no lock; the lock is taken only when no context is found yet.
	ctx = (AustinContext) session.getAttribute("ctx");
	if (ctx == null)
	{
		synchronized (session)
		{
			// Read again under the session lock, so two concurrent requests of one session do not
			// each store their own new context.
			ctx = (AustinContext) session.getAttribute("ctx");
			if (ctx == null)
			{
				ctx = new AustinContext();

				session.setAttribute("ctx", ctx);
			}
		}
	}


 _writeText( response, out, _wl_block44, _wl_block44Bytes );


	// Adds dir="RTL" to the first html tag for locales in a bidi region.
	if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
	{

 _writeText( response, out, _wl_block45, _wl_block45Bytes );


	}

 _writeText( response, out, _wl_block46, _wl_block46Bytes );


	// All request parameters below are read through this wrapper rather than the raw request.
	HttpServletRequest mRequest = new FuzaoRequest(request);
	boolean log_popup = true;

	// A non-null trigo_login parameter makes the context initialise itself from the request, which
	// happens before the login check below.
	String trigoLogin = StringUtils.checkString(mRequest.getParameter("trigo_login"), null);
	if (null != trigoLogin)
	{
		ctx.initializeContextFromRequest(mRequest);
	}

	// Without a valid login, the login page is shown. The current URI and query are kept as the
	// forward target only for the secure invoker page or a login attempt; otherwise the target is
	// set to null. The return skips the inner try, so its finally does not run on this path.
	if (!ctx.getSecurityContext().isValid())
	{
		String forwardURL = null;
		if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigoLogin)
		{
			forwardURL = mRequest.getRequestURI() + "?" + mRequest.getQueryString();
		}
		ctx.getGUIContext().setJSPForwardURL(forwardURL);

 _writeText( response, out, _wl_block47, _wl_block47Bytes );
 out.clear(); pageContext.forward(
		weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)) ); 

	return;
	}

	try {
			
	// Registers this thread under the page URL; FuzaoThread.unregisterThread in the finally below
	// undoes it.
	FuzaoThread.registerJSP(ctx.getPageURL(subMenu));			

	// Initialize Performance Logging for this thread
	ctx.getPerfLog().reset();
	// Opens the "Page::" performance section that the finally closes; the Header and Body sections
	// are nested inside it.
	ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));


	// True only when the page is not one of the exempt pages and the user lacks the
	// "<pageId>__view" action; it reads only the security context and the page id.
	boolean no_privilege =
		subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE &&
		subMenu != ResourceList.PAGE_OBJ_SIGN_OUT &&
		!ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view")) &&
		subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY &&
		subMenu != ResourceList.PAGE_OBJ_RENDERER &&
		subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP &&
		subMenu != ResourceList.PAGE_OBJ_SIGN_OUT;
		
	// Flags a page marked for Austin contexts being opened from a context where isAustin() is
	// false.
	boolean no_austin = ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();		

	// Page ids that start with "HELP_" are not invalidated. The false flag is read later to print
	// a warning instead of the body, and is set back to true there.
	if ((no_privilege || no_austin) && ctx.getPageId(subMenu).indexOf("HELP_") != 0)
	{
		ctx.setValid(false);
	}

	// set the current submenu for the page header to pick up
	ctx.getGUIContext().setCurrentSubMenu(subMenu);
	// Read once here; the activity log below uses it when the context is an Austin one.
	int companyId = ctx.getCompanyId();
	

 _writeText( response, out, _wl_block49, _wl_block49Bytes );


 _writeText( response, out, _wl_block50, _wl_block50Bytes );


	 _writeText( response, out, _wl_block51, _wl_block51Bytes );


 _writeText( response, out, _wl_block52, _wl_block52Bytes );


 _writeText( response, out, _wl_block53, _wl_block53Bytes );


 _writeText( response, out, _wl_block54, _wl_block54Bytes );


 _writeText( response, out, _wl_block55, _wl_block55Bytes );


 _writeText( response, out, _wl_block56, _wl_block56Bytes );


 _writeText( response, out, _wl_block57, _wl_block57Bytes );


 _writeText( response, out, _wl_block58, _wl_block58Bytes );


 _writeText( response, out, _wl_block59, _wl_block59Bytes );


 _writeText( response, out, _wl_block60, _wl_block60Bytes );


 _writeText( response, out, _wl_block61, _wl_block61Bytes );


 _writeText( response, out, _wl_block62, _wl_block62Bytes );


 _writeText( response, out, _wl_block63, _wl_block63Bytes );


 _writeText( response, out, _wl_block64, _wl_block64Bytes );


 _writeText( response, out, _wl_block65, _wl_block65Bytes );


 _writeText( response, out, _wl_block66, _wl_block66Bytes );


 _writeText( response, out, _wl_block67, _wl_block67Bytes );


 _writeText( response, out, _wl_block68, _wl_block68Bytes );


 _writeText( response, out, _wl_block69, _wl_block69Bytes );

	
	// font style for the mouse-over popup when GB18030 is enabled

	String unencodableHTMLEntitiesFontStr = "";
	// With GB18030_enabled set to "on", the popup cell gets a font-family style; the default "off"
	// leaves the string empty, and nothing is added to the td.
	if(Configuration.getValue("GB18030_enabled", "off").equals("on")){
		unencodableHTMLEntitiesFontStr = "style=\"font-family:" + "\u5b8b\u4f53-18030" + "\"";
	}


 _writeText( response, out, _wl_block70, _wl_block70Bytes );


	out.print(String.valueOf(unencodableHTMLEntitiesFontStr));


 _writeText( response, out, _wl_block71, _wl_block71Bytes );


	// Server time is measured from this point, not from the start of the request; the timer is
	// stopped in the footer.
	AustinTimer timer = new AustinTimer();
	
	// Our defaults are set in the context.
	String locale_param = mRequest.getParameter("locale");
	// The locale parameter is split on "_" into at most three parts: "fr_CA" gives language fr,
	// country CA and an empty variant, and "en_US_POSIX" gives variant POSIX. Further parts are
	// ignored, and StringTokenizer skips empty tokens, so "_US" makes "US" the language. The
	// locale is stored in the session context and lasts beyond this request.
	if (null != locale_param && !locale_param.equals("") && !locale_param.equals("null"))
	{
		String lang = "";
		String country = "";
		String variant = "";
		StringTokenizer st = new StringTokenizer(locale_param, "_");
		if (st.hasMoreTokens())
		{
			lang = st.nextToken();
			if (st.hasMoreTokens())
			{
				country = st.nextToken();
				if (st.hasMoreTokens())
				{
					variant = st.nextToken();
				}
			}
		}
		// create the locale and put it into the AustinContext
		ctx.getLocaleContext().setLocale(new Locale(lang, country, variant));

	}
	// bit 1 of the log flag enables logging of page visits
	if ((1 & ctx.getSecurityContext().getLogFlag()) == 1)
	{
		int user_id = ctx.getSecurityContext().getUserId();
		// Austin contexts log the company read from the context, all others log the company of the
		// security context.
		int company_id = ctx.isAustin() ? companyId : 
				ctx.getSecurityContext().getCompanyId();
		GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(user_id, company_id, subMenu, new Date()));
	}
	// Records this page as the current one in the local context before the header section begins.
	ctx.getLocalContext().setPage(subMenu);
	ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));


	// A display_look parameter rebuilds the look before its stylesheet is printed below, so this
	// response already uses the new look.
	if (null != mRequest.getParameter("display_look"))
	{
		ctx.getGUIContext().buildLook(mRequest.getParameter("display_look"));
	}	

 _writeText( response, out, _wl_block72, _wl_block72Bytes );


	if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
	{

 _writeText( response, out, _wl_block73, _wl_block73Bytes );


	}

 _writeText( response, out, _wl_block74, _wl_block74Bytes );


	// Page title inside the title tag opened by block74.
	out.print(String.valueOf(Tools.displayTitle(ctx, subMenu)));


 _writeText( response, out, _wl_block75, _wl_block75Bytes );


	// Completes the content-type meta tag opened by block75.
	out.print(String.valueOf(Const.CHARSET_VALUE));


 _writeText( response, out, _wl_block76, _wl_block76Bytes );


	out.print(String.valueOf(UtilBean.getHeadFont()));


 _writeText( response, out, _wl_block77, _wl_block77Bytes );


 _writeText( response, out, _wl_block78, _wl_block78Bytes );


 _writeText( response, out, _wl_block79, _wl_block79Bytes );


	// Stylesheet of the current look, which display_look may have changed above.
	out.print(String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()));


 _writeText( response, out, _wl_block80, _wl_block80Bytes );


	out.print(String.valueOf(UtilBean.getAppFont(ctx)));


 _writeText( response, out, _wl_block81, _wl_block81Bytes );


	// the user is asked to keep the session alive a sixth of the timeout before it expires
	int timeoutSec = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
	// With the default of 1800 seconds, countdownSec is 300 and the printed delay is (1800 - 300)
	// * 1000 = 1500000 ms, and the message gets 300 / 60 = "5". Integer division rounds down: a
	// timeout of 1000 gives 166 seconds and "2" minutes, and a timeout under 6 gives 0.
	int countdownSec = timeoutSec/6;

 _writeText( response, out, _wl_block82, _wl_block82Bytes );


	// The same delay is printed at each of the eight points where the keep-alive script compares
	// or schedules.
	out.print(String.valueOf((timeoutSec - countdownSec)*1000));


 _writeText( response, out, _wl_block83, _wl_block83Bytes );


	// Localized warning text shown in the confirm dialog of the IE4 variant; it is placed inside a
	// double-quoted JS string.
	out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{countdownSec/60 + ""})));


 _writeText( response, out, _wl_block84, _wl_block84Bytes );


	out.print(String.valueOf((timeoutSec - countdownSec)*1000));


 _writeText( response, out, _wl_block85, _wl_block85Bytes );


	out.print(String.valueOf((timeoutSec - countdownSec)*1000));


 _writeText( response, out, _wl_block86, _wl_block86Bytes );


	out.print(String.valueOf((timeoutSec - countdownSec)*1000));


 _writeText( response, out, _wl_block87, _wl_block87Bytes );


	// Same warning text for the popup variant, written into a line of the popup window's script.
	out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{countdownSec/60 + ""})));


 _writeText( response, out, _wl_block88, _wl_block88Bytes );


	out.print(String.valueOf((timeoutSec - countdownSec)*1000));


 _writeText( response, out, _wl_block89, _wl_block89Bytes );


	out.print(String.valueOf((timeoutSec - countdownSec)*1000));


 _writeText( response, out, _wl_block90, _wl_block90Bytes );


	out.print(String.valueOf((timeoutSec - countdownSec)*1000));


 _writeText( response, out, _wl_block91, _wl_block91Bytes );


	out.print(String.valueOf((timeoutSec - countdownSec)*1000));


 _writeText( response, out, _wl_block92, _wl_block92Bytes );


	// Toolbar position printed between block92 and block93.
	out.print(String.valueOf(UtilBean.getToolbarPos(ctx)));


 _writeText( response, out, _wl_block93, _wl_block93Bytes );


	// Builds the breadcrumb from the inside out: it starts with the current page's cell and, at
	// each step up the menu tree, prepends a link cell and a separator. For a chain A > B > this
	// page, the result is A-link, separator, B-link, separator, current page.
	StringBuffer html_pagepath = new StringBuffer();
	StringBuffer html_page = new StringBuffer();
	TopMenu2 menu = ctx.getMenu(subMenu);
	// The colour scheme of this page's menu supplies the separator image placed between breadcrumb
	// cells.
	IColorScheme cs = ctx.getGUIContext().getColorScheme(menu.getColorSchemeName());

	// Building of the table for the path
	html_pagepath.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
	
	// create first the last sub menu
	html_page.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
	html_page.append("<b><font color='#111111'>");
	html_page.append(menu.getMainPageName(ctx));
	html_page.append("</font></b></td>");
	
	while (menu.getParentMenu() != null)
	{
		menu = menu.getParentMenu();

		// The topmost menu, which has no parent, is shown by its menu name; every other ancestor
		// is shown by its main page name.
		String tempStr = null != menu.getParentMenu() ? menu.getMainPageName(ctx) : menu.getName();
		
		// Keeps the cells built so far so they can be appended after the new ancestor cell and its
		// separator.
		StringBuffer 	temp = html_page;
		html_page = new StringBuffer();
		html_page.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
		html_page.append(ctx.getPageURL(menu.getMainPageId()));
		html_page.append("'><b><font color='#111111'>");
		html_page.append(tempStr);
		html_page.append("</font></b></a></td>");
		html_page.append("<td valign='middle'>" + cs.getSeparatorImgTag(ctx) + "</td>");
		html_page.append(temp);
	}
	html_pagepath.append(html_page);
	html_pagepath.append("</tr></table>");
	

 _writeText( response, out, _wl_block94, _wl_block94Bytes );


	if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
	{
		// The link is escaped for JS when printed, because it is placed inside a single-quoted
		// argument of addLink.
		String link = "<a class=popupMenu target=rightframe href=\"" +
			ctx.getPageURL(subMenu) + "\">" +
			"<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" +
			ctx.getPageTitle(subMenu) +
		 	"</td></a>";


 _writeText( response, out, _wl_block95, _wl_block95Bytes );


	out.print(String.valueOf(ctx.getPageId(subMenu)));


 _writeText( response, out, _wl_block96, _wl_block96Bytes );


	out.print(String.valueOf(subMenu));


 _writeText( response, out, _wl_block97, _wl_block97Bytes );


	out.print(String.valueOf(StringUtils.escapeForJS(link)));


 _writeText( response, out, _wl_block98, _wl_block98Bytes );

	} 

 _writeText( response, out, _wl_block99, _wl_block99Bytes );


	out.print(String.valueOf(html_pagepath.toString()));


 _writeText( response, out, _wl_block100, _wl_block100Bytes );


	// Numeric and string forms of the page id, written as hidden inputs right after the header
	// script.
	out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
	out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");
	
	// Closes the header timing and opens the body timing; the body section is closed after the
	// else branch, on both paths.
	ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));
	ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));



	
	// Lets check if we have a valid Access Context
	if (!ctx.isValid())
	{ 
		out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
		out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
		out.println(ctx.getGUIContext().getLook().endParagraph());
		ctx.setValid(true);
	}
	else
	{

 _writeText( response, out, _wl_block101, _wl_block101Bytes );


  // Messages are escaped for JS because they go inside double-quoted strings of smartrenderer.
  out.print(String.valueOf(StringUtils.escapeForJS((ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL) ).toString())));


 _writeText( response, out, _wl_block102, _wl_block102Bytes );


	out.print(String.valueOf(StringUtils.escapeForJS((ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED) ).toString())));


 _writeText( response, out, _wl_block103, _wl_block103Bytes );


  // Bidi flag for client scripts, worked out from the same locale test as the RTL attribute.
  out.print(String.valueOf(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false"));


 _writeText( response, out, _wl_block104, _wl_block104Bytes );

	// client-side length checks are skipped for the Japanese default locale
  out.print(String.valueOf((Const.DEFAULT_LOCALE.equals("ja_JP"))?"true":"false"));


 _writeText( response, out, _wl_block105, _wl_block105Bytes );


	 _writeText( response, out, _wl_block106, _wl_block106Bytes );


	// permission codes for viewable and editable attribute groups
out.print(String.valueOf('V'));


 _writeText( response, out, _wl_block107, _wl_block107Bytes );


 out.print(String.valueOf('E'));


 _writeText( response, out, _wl_block108, _wl_block108Bytes );

	
	// Parameters we need.
	String sDoIt = StringUtils.checkString(mRequest.getParameter("doit"),"-1");
	String sRoleName = StringUtils.checkString(mRequest.getParameter("rolename"),"");
	int roleid = StringUtils.checkInt(mRequest.getParameter("roleid"),-1);
	int catalogid = StringUtils.checkInt(mRequest.getParameter("catalogid"),-1);

	// Set by edit_access and save_access; the editor is also shown when the manager reports a role
	// as selected.
	boolean show_editor = false;

	// The permission object that limits the catalog choices offered by SelectCtg, and the catalog
	// that edit_access takes.
	Object ctgPerm = ctx.getSecurityContext().getSelectBeanSecurityObject(ObjectActionInfo.Catalog__view_items);

	// Catalog
	CatalogBean catalogBean = SessionBeanBasket.getCtg(ctx);
	// The catalog and role beans come from the session basket, so the choices persist between
	// requests; catalog starts as whatever catalog the bean holds.
	RoleBean roleBean = SessionBeanBasket.getRoleBean(ctx);
	ICatalog catalog = catalogBean.getBean();
	// The back link is the first button; the save button is added later only when the editor is
	// shown.
	BackLink backLink = new BackLink(mRequest);
	ButtonList buttons = new ButtonList();
	buttons.addButton(ctx,backLink);
	
	// Loads the requested catalog and role into the session beans. A catalog that SelectCtg would
	// not offer is treated as none, and the bean is set even when null, which clears the earlier
	// selection. The role name and id are taken from the request as they stand.
	if ("edit_access".equals(sDoIt))
	{
		// get catalog bean; one that SelectCtg would not offer counts as none
		catalog = ctx.getCatalogMgr().getCatalogById(catalogid);				
		if (catalog != null && !SelectCtg.isAllowed(ctx, ctgPerm, catalog.getObjectGroupId()))
		{
			catalog = null;
		}
		catalogBean.setBean(catalog);
		
		// get role bean
		roleBean.setRoleName(sRoleName);
		roleBean.setRoleId(roleid);
		
		// show the editor
		show_editor = true;
	}
	
	// The selectors are created after edit_access has updated the beans, so they show the new
	// selection.
	SelectCtg selectCtg = new SelectCtg(ctx, catalogBean, ctgPerm);
	SelectRole selectRole = new SelectRole(ctx, roleBean, true, false);	

	ISelectBean[] beans = {selectCtg, selectRole};
	
	SelectBeanManager manager = new SelectBeanManager(ctx,mRequest,subMenu,
													  ctx.getMessage(ResourceList.CATALOG_INFO_CATALOG_ACCESS_PRIVILEGES).toString(),
													  "",false,beans);

	// For doit equal to EditCtgAccessPrvWA.DOIT the manager's sequence is forced to 3; that value
	// is what the form's hidden sequence field carries below.
	if (sDoIt.equals(EditCtgAccessPrvWA.DOIT))
	{
		manager.setSequence(3);
	}
	
	// Saves the grants for the role in the session role bean and the catalog held by the session
	// catalog bean, in other words the pair loaded by the last edit_access in this session, not
	// values from this request. attribs and permissions are the comma lists built by
	// setupForSubmit, for example "12,15" and "V,E".
	if ("save_access".equals(sDoIt))
	{
		StringBuffer s = new StringBuffer();
		String attributes = StringUtils.checkString(mRequest.getParameter("attribs"),"");
		String permissions = StringUtils.checkString(mRequest.getParameter("permissions"),"");

		// get role bean
		int role_id = roleBean.getRoleId();

		// get comp bean
		int company_id = ctx.getCompanyId();
		
		// get ctg bean	
		int ctg_id = catalog.getId();
		
		// build hm
		HashMap hm_ag_holders = AttrGroupCtrl.buildAttrGroupHolderHashMap(	attributes, permissions);
	
		ICtgAccessPrv catPriv = new CtgAccessPrv(	ctx, catalog, role_id, hm_ag_holders, true);
	
		// 2. start transaction
		ctx.getDBContext().useTransaction();

		// 3. call toDB
		try
		{
			// On success the commit is followed by the success message. Any exception rolls back,
			// adds the error message and prints the stack trace, and cleanUp runs in both cases.
			catPriv.toDB(2);
			ctx.getDBContext().commit();
			s.append(ctx.getMessage(ResourceList.CATALOG_INFO_CATALOG_ACCESS_PRIVILEGES_SUCCESSFULLY_CREATED).toString());
		}
		catch (Exception e)
		{
			// 4. If problem, rollback
			ctx.getDBContext().rollback();
			s.append(ctx.getMessage(ResourceList.CATALOG_ERROR_ERROR_CREATING_CAT_ACCESS_PRIVILEGES).toString());	
			e.printStackTrace();	
		}
		finally
		{
			// 5. Cleanup
			ctx.getDBContext().cleanUp();
		}
	
		// The save result is printed above the selector rendered below.
		out.println(UtilBean.showResult(ctx,s.toString()));

		// view the editor
		show_editor = true;
	}	

 _writeText( response, out, _wl_block109, _wl_block109Bytes );


  // Renders the catalog and role selectors managed by SelectBeanManager.
  out.print(String.valueOf(manager.render(subMenu,ctx.getMessage(ResourceList.CATALOG_INFO_CATALOG_ACCESS_PRIVILEGES).toString(),"")));


 _writeText( response, out, _wl_block110, _wl_block110Bytes );


  // The form posts back to this page's own URL.
  out.print(String.valueOf(Tools.getURL(ctx, subMenu)));


 _writeText( response, out, _wl_block111, _wl_block111Bytes );


	out.print(String.valueOf(manager.getSequence()));


 _writeText( response, out, _wl_block112, _wl_block112Bytes );

	
	// A one-column table with a single row that holds the two-list attribute group control.
	if (manager.isBeanSelected(selectRole) || show_editor)
	{	
	TableBean tableBean = new TableBean(mRequest,
										   ctx,
										   subMenu,
										   ctx.getMessage(ResourceList.CATALOG_INFO_CATALOG_ACCESS_PRIVILEGES_EDITOR).toString(),1,
										   null,null,"");
		
		String [] row = new String[1];
		
		// get role bean
		int role_id = roleBean.getRoleId();
		
		// attribute groups already granted to the role on this catalog
		List selectedAttrGroups = AttrGroupCtrl.buildSelecteAttrGroupsSet(ctx, ctx.getCtgViewMgr().getCAPByCtgRole(catalog, role_id).getHmAttrGroupHolder());
	
		// all general attribute groups
		AttrGroupDataGatherer agdg = new AttrGroupDataGatherer(ctx);
		
		// The list names availableList and userList and the form name nodepriv_form must match
		// those used by setupForSubmit, which reads formObj.userList when the form is submitted.
		row[0] = AttrGroupCtrl.getEntrySelectionCtrl2(ctx, agdg.getAllAttrGroupIdNameByType(AttributeGroupTypeEnum.GENERAL_ENUM), selectedAttrGroups,"nodepriv_form","availableList", "userList",true, true );
		
		tableBean.addRow(row);

		// Save Permissions Changes
		buttons.addButton(
				UtilBean.getSubmitButton(ctx,ctx.getImage(ResourceList.COMMON_IMAGE_COMMIT_BUTTON),
													ctx.getMessage(ResourceList.CATALOG_INFO_SAVE_CATALOG_ACCESS_PRIVILEGES).toString(), "nodepriv_form", true, null));
		out.println(tableBean.displayTable());												
	}

	// Outside of the tables putting in backlink

 _writeText( response, out, _wl_block113, _wl_block113Bytes );


	// Back-link fields are written inside nodepriv_form, before block114 closes it.
	out.print(String.valueOf(backLink.getIntoForm()));


 _writeText( response, out, _wl_block114, _wl_block114Bytes );


	// The scroller is built from the button list, and the buttons themselves are printed right
	// after it.
	out.print(String.valueOf(ctx.getGUIContext().getLook().getScroller(subMenu, buttons)));


 _writeText( response, out, _wl_block115, _wl_block115Bytes );


	out.print(String.valueOf(buttons));


 _writeText( response, out, _wl_block116, _wl_block116Bytes );


 _writeText( response, out, _wl_block117, _wl_block117Bytes );


 _writeText( response, out, _wl_block118, _wl_block118Bytes );


 _writeText( response, out, _wl_block119, _wl_block119Bytes );


	 _writeText( response, out, _wl_block120, _wl_block120Bytes );


	} // IF context is valid, and page permission granted

	// Runs on both the warning path and the full body path.
	ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));

 _writeText( response, out, _wl_block121, _wl_block121Bytes );


	try {
		// Stops the timer and adds the server time to the client script. Any failure here is
		// printed and swallowed, so the rest of the footer is still written.
		timer.stop();
		out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
		AustinPerformance.update(subMenu, timer.getDiff());
	} catch (Throwable e) {	
		e.printStackTrace();
	}

 _writeText( response, out, _wl_block122, _wl_block122Bytes );


	// Bottom row of the current look, written before the body and html close.
	out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));

 _writeText( response, out, _wl_block123, _wl_block123Bytes );


 _writeText( response, out, _wl_block124, _wl_block124Bytes );


 _writeText( response, out, _wl_block125, _wl_block125Bytes );


 _writeText( response, out, _wl_block126, _wl_block126Bytes );


 _writeText( response, out, _wl_block127, _wl_block127Bytes );


 _writeText( response, out, _wl_block128, _wl_block128Bytes );


 _writeText( response, out, _wl_block129, _wl_block129Bytes );


 _writeText( response, out, _wl_block130, _wl_block130Bytes );


 _writeText( response, out, _wl_block131, _wl_block131Bytes );


 _writeText( response, out, _wl_block132, _wl_block132Bytes );


 _writeText( response, out, _wl_block133, _wl_block133Bytes );


 _writeText( response, out, _wl_block134, _wl_block134Bytes );


 _writeText( response, out, _wl_block135, _wl_block135Bytes );


	 _writeText( response, out, _wl_block136, _wl_block136Bytes );


	}
	catch (Throwable t) 
	{
		
		// The user's locale setting, or "" when there is none, is passed to the static error page.
		String localeSetting = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"),"");
		// By default the response ends with a script that sends the top window to the static error
		// page.
		String errorString = "<script language=\"JavaScript\">\n" +
							 "top.document.location.href = \"" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + 
							 localeSetting + "\"\n" +
							 "</script>\n";
		try {
			// Exceptions that are not AustinException are logged to the "jsp.footer" logger.
			if (!(t instanceof AustinException))
			{
				// unexpected exceptions are logged
				Logger exceptionlogger = Logger.getLogger("jsp.footer");					
				exceptionlogger.error("Not an AustinException", t);
			}
			// With exception_visible set to "true" in an Austin context, the stack trace is shown
			// in the page in place of the redirect script.
			if (true == "true".equals(Configuration.getValue("exception_visible","")) && ctx.isAustin())
			{				
				CharArrayWriter caw = new CharArrayWriter(1000);
				PrintWriter pw = new PrintWriter(caw);
				t.printStackTrace(pw);
				errorString = UtilBean.showError(ctx,caw.toString());
				pw.close();	
			}
		} catch (Throwable tt) {
		} finally {
			out.println(errorString);
		}

	}
	finally { 
		// Always cleans the database context and closes the "Page::" timing, then stores the
		// performance log in its own transaction, which is committed, or rolled back on failure,
		// and cleaned up again.
		try 
		{
		  	ctx.getDBContext().cleanUp();
		  	ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));

		  	// Performance Code
			ctx.getDBContext().useTransaction();
			// The profile id returned by dump is used in the profile link below.
			int profile_id = ctx.getPerfLog().dump();
			try
			{
				// A PERF_POPUP entry in the session adds a button that opens the profile analysis
				// page for this request's profile id; log_popup is true for this page.
				if (null != ctx.getSessionContext().getFromSession("PERF_POPUP") && log_popup)
				{
					String link = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + profile_id;
					String msg = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin(\'" + link + "\'); return false;\"", false, null);
					out.println(UtilBean.showResult(ctx,"Profile info for " + profile_id + " ready at " + msg));
				}
			}
			catch (Throwable e)
			{
				Logger perflogger = Logger.getLogger("jsp.footer");
				perflogger.error("Could not display popup", e);
			}

			ctx.getDBContext().commit();
		} 
		catch (Throwable e) 
		{
			ctx.getDBContext().rollback();
			e.printStackTrace();
			
			Logger perflogger = Logger.getLogger("jsp.footer");
			perflogger.error("Performance: rollback", e);
		} 
		finally 
		{ 
			ctx.getDBContext().cleanUp();
		}	

		// Undoes the registerJSP call made at the start of the inner try.
		FuzaoThread.unregisterThread();
	}


	// Follows a forward URL left pending in the GUI context. Parameters are joined as "?k=v" for
	// the first and "&k=v" for the rest, so {a=1, b=2} gives "?a=1&b=2", in HashMap iteration
	// order.
	if (null != ctx &&
		null != ctx.getGUIContext() &&
		ctx.getGUIContext().isJSPForwardSet())
	{
		String newURL = null;

	StringBuffer temp = new StringBuffer("");
		HashMap urlParams = ctx.getGUIContext().getJSPForwardParams();
	
		if (null != urlParams && urlParams.size() > 0)
	    {
			int idx = 0;	
			for (Map.Entry entry : (Set<Map.Entry>) urlParams.entrySet())
			{			
				String key = (String)entry.getKey();
				String value = (String)entry.getValue();
				
				if (idx == 0)
				{
					temp.append("?" + key + "=" + value + "");
				}
				else
				{
					temp.append("&" + key + "=" + value + "");
				}
					
				idx++;
			}
	    }

	    // The query is encoded as UTF-8 and the bytes are read back as ISO8859-1, so each UTF-8
	    // byte becomes one char; "é" turns into two chars.
	    newURL = ctx.getGUIContext().getJSPForwardURL() + new String(temp.toString().getBytes("UTF-8"), "ISO8859-1");
	    
	    // The pending URL is cleared before forwarding, so a later request does not forward again.
	    ctx.getGUIContext().setJSPForwardURL(null);
	  
	      out.clear(); pageContext.forward( newURL ); 

	  	return;
	}

 _writeText( response, out, _wl_block137, _wl_block137Bytes );


 _writeText( response, out, _wl_block138, _wl_block138Bytes );


 _writeText( response, out, _wl_block139, _wl_block139Bytes );
   
} catch( Throwable t ) {

	// Pops any nested body writers back to the page's own writer before handing the exception to
	// the page context's exception handling.
	while( out != null && out != _originalOut ) {
		out = pageContext.popBody();
	}
	
	((PageContextImpl)pageContext).handlePageException( t );

}}
	
        /**
         * Orders ViewNodeHolder objects by the full localized path of their nodes within catalog
         * m_ctg, using the context m_ctx to resolve each node.
         */
        public static class ViewNameComparator implements Comparator
        {            
            private AustinContext m_ctx;
            private ICatalog m_ctg;
            
            /**
             * Package-private, so only code in this package can create one.
             */
            ViewNameComparator(AustinContext ctx, ICatalog ctg)
            {
                m_ctx = ctx;
                m_ctg = ctg;
            }    
            
            /**
             * A two-argument overload, not an override of Object.equals; it is true exactly when
             * compare returns 0.
             */
            public boolean equals(Object o1, Object o2)
            {
                return (compare(o1,o2) ==0);
            }
            public int compare(Object o1, Object o2)
            {
                // Stays -1 when the first node is null, even if both are null, and when an
                // AustinException is caught.
                int nRet = -1;
                try
                {
                	INode object1 = ((ViewNodeHolder)o1).getNode(m_ctx);
                	INode object2 = ((ViewNodeHolder)o2).getNode(m_ctx);
                    
                    if (null == object1)
                    {
                        nRet = -1;
                    }
                    else if (null == object2)
                    {
                        nRet = 1;
                    }
                    else
                    {
                        String  object1_name = object1.getFullLocalizedPath(m_ctg,m_ctx);
                        String  object2_name = object2.getFullLocalizedPath(m_ctg,m_ctx);
                        // String.compareTo is case-sensitive and compares UTF-16 code units, so
                        // "Apparel" sorts before "apparel" because 'A' is 65 and 'a' is 97.
                        nRet = object1_name.compareTo(object2_name);
                    }
                }
                catch (AustinException ae) {}            
                return nRet;
            }
        }	
}
