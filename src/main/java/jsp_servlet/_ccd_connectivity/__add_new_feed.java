/*
 * Serves the page for adding a new import feed as a multi-step form. It makes sure the session has
 * a context and sends users without a valid security context to the login page. It then checks
 * page access and writes the shared header, the session-timeout script and the breadcrumb. The
 * body takes the wizard's beans from SessionBeanBasket and wraps them in select beans, which a
 * SelectBeanManager shows or hides by feed type and step number. Submitting the user field builds
 * and inserts a Feed in a transaction; errors become an error-page script, and a finally block
 * always cleans up before any pending forward.
 */
package jsp_servlet._ccd_connectivity;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.austinBeans.CatalogBean;
import com.ibm.ccd.common.austinBeans.CategoryTreeBean;
import com.ibm.ccd.common.austinBeans.DataFeedBean;
import com.ibm.ccd.common.austinBeans.DataSourceBean;
import com.ibm.ccd.common.austinBeans.InputParamsDocBean;
import com.ibm.ccd.common.austinBeans.MapBean;
import com.ibm.ccd.common.austinBeans.NameValuePairBean;
import com.ibm.ccd.common.austinBeans.ObjectGroupBean;
import com.ibm.ccd.common.austinBeans.ObjectTypeBean;
import com.ibm.ccd.common.austinBeans.ScriptBean;
import com.ibm.ccd.common.austinBeans.SpecBean;
import com.ibm.ccd.common.austinBeans.StringBean;
import com.ibm.ccd.common.austinBeans.WorkflowStepObjectBean;
import com.ibm.ccd.common.austinBeans.ZipPathBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.DocAttrsEnum;
import com.ibm.ccd.common.enums.gen.ExtraAttribsEnum;
import com.ibm.ccd.common.enums.gen.FeedTypeEnum;
import com.ibm.ccd.common.enums.gen.ItmFeedSemanticsEnum;
import com.ibm.ccd.common.enums.gen.RequestStatusEnum;
import com.ibm.ccd.common.enums.gen.RequestTypeEnum;
import com.ibm.ccd.common.enums.gen.SpecTypeEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenAppReqRequest;
import com.ibm.ccd.common.gendb.GenAppReqRequestTable;
import com.ibm.ccd.common.gendb.GenCtgFeeFeedTable;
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
import com.ibm.ccd.common.security.ObjectTypeInfo;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.selectBeans.ISelectBean;
import com.ibm.ccd.common.selectBeans.SelectBeanManager;
import com.ibm.ccd.common.selectBeans.SelectCategoryTree;
import com.ibm.ccd.common.selectBeans.SelectCharset;
import com.ibm.ccd.common.selectBeans.SelectCtg;
import com.ibm.ccd.common.selectBeans.SelectDataFeedType;
import com.ibm.ccd.common.selectBeans.SelectDataSource;
import com.ibm.ccd.common.selectBeans.SelectFeedName;
import com.ibm.ccd.common.selectBeans.SelectFeedSemantics;
import com.ibm.ccd.common.selectBeans.SelectFileAction;
import com.ibm.ccd.common.selectBeans.SelectObjectGroup;
import com.ibm.ccd.common.selectBeans.SelectScript;
import com.ibm.ccd.common.selectBeans.SelectScriptInputParamsValues;
import com.ibm.ccd.common.selectBeans.SelectSpec;
import com.ibm.ccd.common.selectBeans.SelectSpecMap;
import com.ibm.ccd.common.selectBeans.SelectUserID;
import com.ibm.ccd.common.selectBeans.SelectWorkflowStep;
import com.ibm.ccd.common.selectBeans.SelectZipPath;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.SessionBeanBasket;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.util.common.Attributes;
import com.ibm.ccd.connectivity.common.Feed;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.envexpimp.utils.ExpImpConstants;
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

/**
 * Only static helpers and constant text fields live at class level, so they are shared by every
 * request; all state for one request is held in locals of _jspService.
 */
public final class __add_new_feed extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

    /**
     * Page identifier for this page. It keys the menu, the access check, the page URL, the
     * activity log entry and the performance records in _jspService. The access rule also compares
     * it with the exempt page ids, even though its value is fixed.
     */
    static int subMenu=ResourceList.PAGE_OBJ_ADD_NEW_FEED;
    /**
     * Used in this page only for the info messages about the script input parameters document
     * path.
     */
    static Logger logger = Logger.getLogger("jsp.add_new_feed");

    /**
     * Returns true as soon as any of the six listed resources, the page itself and its five
     * includes, is newer than the timestamp beside it. The checks run in order and the first stale
     * one ends the method.
     */
    public boolean _isStale() {
        weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker)this.getServletConfig().getServletContext();

        if (checker.isResourceStale("/ccd_connectivity/add_new_feed.jsp", 1191433279000L,"8.1.2.0","America/Los_Angeles"))
            return true;
        if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L,"8.1.2.0","America/Los_Angeles"))
            return true;
        if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000L,"8.1.2.0","America/Los_Angeles"))
            return true;
        if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L,"8.1.2.0","America/Los_Angeles"))
            return true;
        if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L,"8.1.2.0","America/Los_Angeles"))
            return true;
        if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L,"8.1.2.0","America/Los_Angeles"))
            return true;
        return false;

    }

    /**
     * Runs the same six checks as _isStale, but without an instance: the StaleChecker is passed in
     * instead of taken from the servlet context. The two lists have to stay identical, or the
     * instance and static answers would differ.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {

        if (checker.isResourceStale("/ccd_connectivity/add_new_feed.jsp", 1191433279000L,"8.1.2.0","America/Los_Angeles"))
            return true;
        if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L,"8.1.2.0","America/Los_Angeles"))
            return true;
        if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000L,"8.1.2.0","America/Los_Angeles"))
            return true;
        if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L,"8.1.2.0","America/Los_Angeles"))
            return true;
        if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L,"8.1.2.0","America/Los_Angeles"))
            return true;
        if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L,"8.1.2.0","America/Los_Angeles"))
            return true;
        return false;

    }
//
// Writes static text as pre-encoded bytes while the response encoding
// still matches the original page encoding; otherwise prints the string.
//

    private static void writeText(ServletResponse response,JspWriter out,String s,byte[] ba)throws IOException
    {
        // The byte path needs two things: every conversion in the static initialisers must have
        // worked, and the response encoding must be Latin-1 compatible. It also casts the page
        // writer to a WebLogic ByteWriter. If either test fails, the string is printed and the
        // writer encodes it for the current response.
        if (encodedBytesOk && !hasEncodingChanged(response))
            ((weblogic.servlet.jsp.ByteWriter) out).write(ba,s);
        else
            out.print(s);
    }

//
// True unless the response uses a Latin-1 compatible encoding.
//

    private static boolean hasEncodingChanged(ServletResponse response)
    {
        // Compares the encoding name with four Latin-1 compatible spellings. Any other name,
        // including a null one, ends in true, which sends writeText down the print path.
        String x = response.getCharacterEncoding();
        if ("ISO-8859-1".equals(x) ||
            "Cp1252".equals(x) ||
            "ISO8859_1".equals(x) ||
            "ASCII".equals(x))
        {
            return false;
        }
        else
        {
            if ("ISO8859_1".equals(x))
            {
                return false;
            }
            else
            {
                return true;
            }
        }
    }

//
// Turns a string into a byte array that represents the
// string in its original encoding. If the byte
// conversion fails, this feature is disabled.
//

    private static final String originalEncoding = "ISO8859_1";
    /**
     * Declared above the text fields so that its true initialiser runs before them. toBytes can
     * then clear it while the byte arrays are built, and a false value stays for the life of the
     * class, covering every field.
     */
    private static boolean encodedBytesOk = true;
    private static byte[] toBytes(String s)
    {
        try
        {
            // Runs once for each text field during class initialisation. On an unsupported
            // encoding the field gets null. That null is never written, because writeText checks
            // encodedBytesOk first and that flag is then false for all fields.
            return s.getBytes(originalEncoding);
        }
        catch (UnsupportedEncodingException e)
        {
            encodedBytesOk = false;
        }
        return null;
    }

//
// Created strings representing the normal output
//
    private static final String textBlock0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Corp\n- 5724-I68\n-\n- (C) Copyright Example Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n- {COPYRIGHT-END} -->\n\n";
    /**
     * Each literal is paired with its pre-encoded bytes. _jspService passes an inline copy of the
     * literal together with the matching array. The two must stay equal: the byte path writes the
     * array built from this field, while the print path writes the inline string.
     */
    private static final byte[] textBlock0Bytes = toBytes(textBlock0);
    private static final String textBlock1 = "\n";
    private static final byte[] textBlock1Bytes = toBytes(textBlock1);
    private static final String textBlock2 = "\n";
    private static final byte[] textBlock2Bytes = toBytes(textBlock2);
    private static final String textBlock3 = "\n";
    private static final byte[] textBlock3Bytes = toBytes(textBlock3);
    private static final String textBlock4 = "\n";
    private static final byte[] textBlock4Bytes = toBytes(textBlock4);
    private static final String textBlock5 = "\n";
    private static final byte[] textBlock5Bytes = toBytes(textBlock5);
    private static final String textBlock6 = "\n";
    private static final byte[] textBlock6Bytes = toBytes(textBlock6);
    private static final String textBlock7 = "\n";
    private static final byte[] textBlock7Bytes = toBytes(textBlock7);
    private static final String textBlock8 = "\n";
    private static final byte[] textBlock8Bytes = toBytes(textBlock8);
    private static final String textBlock9 = "\n";
    private static final byte[] textBlock9Bytes = toBytes(textBlock9);
    private static final String textBlock10 = "\n";
    private static final byte[] textBlock10Bytes = toBytes(textBlock10);
    private static final String textBlock11 = "\n";
    private static final byte[] textBlock11Bytes = toBytes(textBlock11);
    private static final String textBlock12 = "\n";
    private static final byte[] textBlock12Bytes = toBytes(textBlock12);
    private static final String textBlock13 = "\n";
    private static final byte[] textBlock13Bytes = toBytes(textBlock13);
    private static final String textBlock14 = "\n";
    private static final byte[] textBlock14Bytes = toBytes(textBlock14);
    private static final String textBlock15 = "\n";
    private static final byte[] textBlock15Bytes = toBytes(textBlock15);
    private static final String textBlock16 = "\n";
    private static final byte[] textBlock16Bytes = toBytes(textBlock16);
    private static final String textBlock17 = "\n";
    private static final byte[] textBlock17Bytes = toBytes(textBlock17);
    private static final String textBlock18 = "\n";
    private static final byte[] textBlock18Bytes = toBytes(textBlock18);
    private static final String textBlock19 = "\n";
    private static final byte[] textBlock19Bytes = toBytes(textBlock19);
    private static final String textBlock20 = "\n";
    private static final byte[] textBlock20Bytes = toBytes(textBlock20);
    private static final String textBlock21 = "\n";
    private static final byte[] textBlock21Bytes = toBytes(textBlock21);
    private static final String textBlock22 = "\n";
    private static final byte[] textBlock22Bytes = toBytes(textBlock22);
    private static final String textBlock23 = "\n";
    private static final byte[] textBlock23Bytes = toBytes(textBlock23);
    private static final String textBlock24 = "\n";
    private static final byte[] textBlock24Bytes = toBytes(textBlock24);
    private static final String textBlock25 = "\n";
    private static final byte[] textBlock25Bytes = toBytes(textBlock25);
    private static final String textBlock26 = "\n";
    private static final byte[] textBlock26Bytes = toBytes(textBlock26);
    private static final String textBlock27 = "\n";
    private static final byte[] textBlock27Bytes = toBytes(textBlock27);
    private static final String textBlock28 = "\n";
    private static final byte[] textBlock28Bytes = toBytes(textBlock28);
    private static final String textBlock29 = "\n";
    private static final byte[] textBlock29Bytes = toBytes(textBlock29);
    private static final String textBlock30 = "\n";
    private static final byte[] textBlock30Bytes = toBytes(textBlock30);
    private static final String textBlock31 = "\n";
    private static final byte[] textBlock31Bytes = toBytes(textBlock31);
    private static final String textBlock32 = "\n";
    private static final byte[] textBlock32Bytes = toBytes(textBlock32);
    private static final String textBlock33 = "\n";
    private static final byte[] textBlock33Bytes = toBytes(textBlock33);
    private static final String textBlock34 = "\n";
    private static final byte[] textBlock34Bytes = toBytes(textBlock34);
    private static final String textBlock35 = "\n";
    private static final byte[] textBlock35Bytes = toBytes(textBlock35);
    private static final String textBlock36 = "\n";
    private static final byte[] textBlock36Bytes = toBytes(textBlock36);
    private static final String textBlock37 = "\n";
    private static final byte[] textBlock37Bytes = toBytes(textBlock37);
    private static final String textBlock38 = "\n";
    private static final byte[] textBlock38Bytes = toBytes(textBlock38);
    private static final String textBlock39 = "\n";
    private static final byte[] textBlock39Bytes = toBytes(textBlock39);
    private static final String textBlock40 = "\n";
    private static final byte[] textBlock40Bytes = toBytes(textBlock40);
    private static final String textBlock41 = "\n";
    private static final byte[] textBlock41Bytes = toBytes(textBlock41);
    private static final String textBlock42 = "\n";
    private static final byte[] textBlock42Bytes = toBytes(textBlock42);
    private static final String textBlock43 = "\n";
    private static final byte[] textBlock43Bytes = toBytes(textBlock43);
    private static final String textBlock44 = "\n";
    private static final byte[] textBlock44Bytes = toBytes(textBlock44);
    private static final String textBlock45 = "\n";
    private static final byte[] textBlock45Bytes = toBytes(textBlock45);
    private static final String textBlock46 = "\n";
    private static final byte[] textBlock46Bytes = toBytes(textBlock46);
    private static final String textBlock47 = "\n";
    private static final byte[] textBlock47Bytes = toBytes(textBlock47);
    private static final String textBlock48 = "\n";
    private static final byte[] textBlock48Bytes = toBytes(textBlock48);
    private static final String textBlock49 = "\n";
    private static final byte[] textBlock49Bytes = toBytes(textBlock49);
    private static final String textBlock50 = "\n";
    private static final byte[] textBlock50Bytes = toBytes(textBlock50);
    private static final String textBlock51 = "\n";
    private static final byte[] textBlock51Bytes = toBytes(textBlock51);
    private static final String textBlock52 = "\n";
    private static final byte[] textBlock52Bytes = toBytes(textBlock52);
    private static final String textBlock53 = "\n";
    private static final byte[] textBlock53Bytes = toBytes(textBlock53);
    private static final String textBlock54 = "\n";
    private static final byte[] textBlock54Bytes = toBytes(textBlock54);
    private static final String textBlock55 = "\n";
    private static final byte[] textBlock55Bytes = toBytes(textBlock55);
    private static final String textBlock56 = "\n";
    private static final byte[] textBlock56Bytes = toBytes(textBlock56);
    private static final String textBlock57 = "\n";
    private static final byte[] textBlock57Bytes = toBytes(textBlock57);
    private static final String textBlock58 = "\n";
    private static final byte[] textBlock58Bytes = toBytes(textBlock58);
    private static final String textBlock59 = "\n\n\n";
    private static final byte[] textBlock59Bytes = toBytes(textBlock59);
    private static final String textBlock60 = "\n\n\n\n";
    private static final byte[] textBlock60Bytes = toBytes(textBlock60);
    private static final String textBlock61 = "\n";
    private static final byte[] textBlock61Bytes = toBytes(textBlock61);
    private static final String textBlock62 = "\n";
    private static final byte[] textBlock62Bytes = toBytes(textBlock62);
    private static final String textBlock63 = "\n";
    private static final byte[] textBlock63Bytes = toBytes(textBlock63);
    private static final String textBlock64 = "\n";
    private static final byte[] textBlock64Bytes = toBytes(textBlock64);
    private static final String textBlock65 = "\n";
    private static final byte[] textBlock65Bytes = toBytes(textBlock65);
    private static final String textBlock66 = "\n";
    private static final byte[] textBlock66Bytes = toBytes(textBlock66);
    private static final String textBlock67 = "\n";
    private static final byte[] textBlock67Bytes = toBytes(textBlock67);
    private static final String textBlock68 = "\n";
    private static final byte[] textBlock68Bytes = toBytes(textBlock68);
    private static final String textBlock69 = "\n\n";
    private static final byte[] textBlock69Bytes = toBytes(textBlock69);
    private static final String textBlock70 = "\n\n";
    private static final byte[] textBlock70Bytes = toBytes(textBlock70);
    private static final String textBlock71 = "\n\n\n";
    private static final byte[] textBlock71Bytes = toBytes(textBlock71);
    private static final String textBlock72 = "\n<html ";
    private static final byte[] textBlock72Bytes = toBytes(textBlock72);
    /**
     * Written between the '<html ' and '>' fragments only for bidirectional locales, which gives
     * the page right-to-left layout.
     */
    private static final String textBlock73 = " dir=\"RTL\" ";
    private static final byte[] textBlock73Bytes = toBytes(textBlock73);
    private static final String textBlock74 = ">\n";
    private static final byte[] textBlock74Bytes = toBytes(textBlock74);
    private static final String textBlock75 = "\n";
    private static final byte[] textBlock75Bytes = toBytes(textBlock75);
    private static final String textBlock76 = "\n";
    private static final byte[] textBlock76Bytes = toBytes(textBlock76);
    private static final String textBlock77 = "\n\n";
    private static final byte[] textBlock77Bytes = toBytes(textBlock77);
    private static final String textBlock78 = "\n";
    private static final byte[] textBlock78Bytes = toBytes(textBlock78);
    private static final String textBlock79 = "\n";
    private static final byte[] textBlock79Bytes = toBytes(textBlock79);
    private static final String textBlock80 = "<!-- \n-- Example Corp Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Corp.\n-->\n";
    private static final byte[] textBlock80Bytes = toBytes(textBlock80);
    private static final String textBlock81 = "\n";
    private static final byte[] textBlock81Bytes = toBytes(textBlock81);
    private static final String textBlock82 = "\n";
    private static final byte[] textBlock82Bytes = toBytes(textBlock82);
    private static final String textBlock83 = "\n";
    private static final byte[] textBlock83Bytes = toBytes(textBlock83);
    private static final String textBlock84 = "\n";
    private static final byte[] textBlock84Bytes = toBytes(textBlock84);
    private static final String textBlock85 = "\n";
    private static final byte[] textBlock85Bytes = toBytes(textBlock85);
    private static final String textBlock86 = "\n";
    private static final byte[] textBlock86Bytes = toBytes(textBlock86);
    private static final String textBlock87 = "\n";
    private static final byte[] textBlock87Bytes = toBytes(textBlock87);
    private static final String textBlock88 = "\n";
    private static final byte[] textBlock88Bytes = toBytes(textBlock88);
    private static final String textBlock89 = "\n";
    private static final byte[] textBlock89Bytes = toBytes(textBlock89);
    private static final String textBlock90 = "\n";
    private static final byte[] textBlock90Bytes = toBytes(textBlock90);
    private static final String textBlock91 = "\n";
    private static final byte[] textBlock91Bytes = toBytes(textBlock91);
    private static final String textBlock92 = "\n";
    private static final byte[] textBlock92Bytes = toBytes(textBlock92);
    private static final String textBlock93 = "\n";
    private static final byte[] textBlock93Bytes = toBytes(textBlock93);
    private static final String textBlock94 = "\n";
    private static final byte[] textBlock94Bytes = toBytes(textBlock94);
    private static final String textBlock95 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private static final byte[] textBlock95Bytes = toBytes(textBlock95);
    private static final String textBlock96 = "\n";
    private static final byte[] textBlock96Bytes = toBytes(textBlock96);
    private static final String textBlock97 = "\n";
    private static final byte[] textBlock97Bytes = toBytes(textBlock97);
    /**
     * Opens a client script whose show() function puts the current option text of a select box
     * into a popup. The fontStyle value is printed right after this fragment, inside the td tag
     * being built.
     */
    private static final String textBlock98 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private static final byte[] textBlock98Bytes = toBytes(textBlock98);
    private static final String textBlock99 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private static final byte[] textBlock99Bytes = toBytes(textBlock99);
    private static final String textBlock100 = "\n\n<html ";
    private static final byte[] textBlock100Bytes = toBytes(textBlock100);
    private static final String textBlock101 = " dir=\"RTL\" ";
    private static final byte[] textBlock101Bytes = toBytes(textBlock101);
    private static final String textBlock102 = ">\n<head>\n<title>";
    private static final byte[] textBlock102Bytes = toBytes(textBlock102);
    private static final String textBlock103 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte[] textBlock103Bytes = toBytes(textBlock103);
    private static final String textBlock104 = "\">\n\n";
    private static final byte[] textBlock104Bytes = toBytes(textBlock104);
    private static final String textBlock105 = "\n<script src=\"/js/tools.js\"></script>\n\n";
    private static final byte[] textBlock105Bytes = toBytes(textBlock105);
    private static final String textBlock106 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private static final byte[] textBlock106Bytes = toBytes(textBlock106);
    private static final String textBlock107 = "\n\n";
    private static final byte[] textBlock107Bytes = toBytes(textBlock107);
    private static final String textBlock108 = "\n\n";
    private static final byte[] textBlock108Bytes = toBytes(textBlock108);
    private static final String textBlock109 = "\n\n";
    private static final byte[] textBlock109Bytes = toBytes(textBlock109);
    /**
     * Fragments 110 to 120 together form the session keep-alive script. The gaps between them are
     * filled at run time with the warning threshold in milliseconds and with the localised timeout
     * message.
     */
    private static final String textBlock110 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] textBlock110Bytes = toBytes(textBlock110);
    private static final String textBlock111 = ")\n        {\n            if (window.confirm(\"";
    private static final byte[] textBlock111Bytes = toBytes(textBlock111);
    private static final String textBlock112 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] textBlock112Bytes = toBytes(textBlock112);
    private static final String textBlock113 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] textBlock113Bytes = toBytes(textBlock113);
    private static final String textBlock114 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] textBlock114Bytes = toBytes(textBlock114);
    private static final String textBlock115 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final byte[] textBlock115Bytes = toBytes(textBlock115);
    private static final String textBlock116 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] textBlock116Bytes = toBytes(textBlock116);
    private static final String textBlock117 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] textBlock117Bytes = toBytes(textBlock117);
    private static final String textBlock118 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] textBlock118Bytes = toBytes(textBlock118);
    private static final String textBlock119 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] textBlock119Bytes = toBytes(textBlock119);
    private static final String textBlock120 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final byte[] textBlock120Bytes = toBytes(textBlock120);
    private static final String textBlock121 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte[] textBlock121Bytes = toBytes(textBlock121);
    private static final String textBlock122 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final byte[] textBlock122Bytes = toBytes(textBlock122);
    private static final String textBlock123 = "\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte[] textBlock123Bytes = toBytes(textBlock123);
    private static final String textBlock124 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte[] textBlock124Bytes = toBytes(textBlock124);
    private static final String textBlock125 = "', '";
    private static final byte[] textBlock125Bytes = toBytes(textBlock125);
    private static final String textBlock126 = "');\n           }\n        }\n    }\n";
    private static final byte[] textBlock126Bytes = toBytes(textBlock126);
    private static final String textBlock127 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[] textBlock127Bytes = toBytes(textBlock127);
    private static final String textBlock128 = "\";\n    }\n}\n\n</script>\n\n";
    private static final byte[] textBlock128Bytes = toBytes(textBlock128);
    private static final String textBlock129 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final byte[] textBlock129Bytes = toBytes(textBlock129);
    private static final String textBlock130 = "\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final byte[] textBlock130Bytes = toBytes(textBlock130);
    private static final String textBlock131 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final byte[] textBlock131Bytes = toBytes(textBlock131);
    private static final String textBlock132 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final byte[] textBlock132Bytes = toBytes(textBlock132);
    private static final String textBlock133 = ";\n\n</script>\n";
    private static final byte[] textBlock133Bytes = toBytes(textBlock133);
    private static final String textBlock134 = "\n\n";
    private static final byte[] textBlock134Bytes = toBytes(textBlock134);
    private static final String textBlock135 = "\n\n";
    private static final byte[] textBlock135Bytes = toBytes(textBlock135);
    private static final String textBlock136 = "\n\n<p>\n";
    private static final byte[] textBlock136Bytes = toBytes(textBlock136);
    private static final String textBlock137 = "\n";
    private static final byte[] textBlock137Bytes = toBytes(textBlock137);
    private static final String textBlock138 = "\n";
    private static final byte[] textBlock138Bytes = toBytes(textBlock138);
    private static final String textBlock139 = "\n";
    private static final byte[] textBlock139Bytes = toBytes(textBlock139);
    private static final String textBlock140 = "\n\n\n<!-- start footer -->\n\n";
    private static final byte[] textBlock140Bytes = toBytes(textBlock140);
    private static final String textBlock141 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final byte[] textBlock141Bytes = toBytes(textBlock141);
    private static final String textBlock142 = "\n// alert(sPerformance);\n</script>\n\n";
    private static final byte[] textBlock142Bytes = toBytes(textBlock142);
    private static final String textBlock143 = "\n\n</body>\n</html>\n";
    private static final byte[] textBlock143Bytes = toBytes(textBlock143);
    private static final String textBlock144 = "\n";
    private static final byte[] textBlock144Bytes = toBytes(textBlock144);
    private static final String textBlock145 = "\n";
    private static final byte[] textBlock145Bytes = toBytes(textBlock145);
    private static final String textBlock146 = "\n";
    private static final byte[] textBlock146Bytes = toBytes(textBlock146);
    private static final String textBlock147 = "\n";
    private static final byte[] textBlock147Bytes = toBytes(textBlock147);
    private static final String textBlock148 = "\n";
    private static final byte[] textBlock148Bytes = toBytes(textBlock148);
    private static final String textBlock149 = "\n";
    private static final byte[] textBlock149Bytes = toBytes(textBlock149);
    private static final String textBlock150 = "\n";
    private static final byte[] textBlock150Bytes = toBytes(textBlock150);
    private static final String textBlock151 = "\n";
    private static final byte[] textBlock151Bytes = toBytes(textBlock151);
    private static final String textBlock152 = "\n";
    private static final byte[] textBlock152Bytes = toBytes(textBlock152);
    private static final String textBlock153 = "\n";
    private static final byte[] textBlock153Bytes = toBytes(textBlock153);
    private static final String textBlock154 = "\n";
    private static final byte[] textBlock154Bytes = toBytes(textBlock154);
    private static final String textBlock155 = "\n\n";
    private static final byte[] textBlock155Bytes = toBytes(textBlock155);
    private static final String textBlock156 = "\n";
    private static final byte[] textBlock156Bytes = toBytes(textBlock156);
    private static final String textBlock157 = "\n";
    private static final byte[] textBlock157Bytes = toBytes(textBlock157);
    private static final String textBlock158 = "\n";
    private static final byte[] textBlock158Bytes = toBytes(textBlock158);
    private static final String textBlock159 = "\n";
    private static final byte[] textBlock159Bytes = toBytes(textBlock159);

    public void _jspService(HttpServletRequest request,
                HttpServletResponse response)
                    throws IOException, ServletException {
        getServletConfig().getServletContext();
        // Asks for an 8192-character buffer with auto-flush. Because output is buffered, the later
        // out.clear() calls can throw away what was written before a forward.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this,
                request, response, null, true, 8192, true);
        JspWriter out = pageContext.getOut();
        // Kept so the outermost catch can pop nested body writers until out is the page writer
        // again, before it hands the error to the container.
        JspWriter _originalOut = out;
        // Creates a session when none exists, so the context lookup below always has a session to
        // read and store into.
        HttpSession session = request.getSession(true);
        try {
            // The run of writeText calls that follows emits the static fragments in page order.
            // Many are single newlines left between directives and includes; each call passes the
            // field whose bytes match its inline literal.
            writeText(response,out,"<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Corp\n- 5724-I68\n-\n- (C) Copyright Example Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n- {COPYRIGHT-END} -->\n\n", textBlock0Bytes);
            writeText(response,out,"\n", textBlock1Bytes);
            writeText(response,out,"\n", textBlock2Bytes);
            writeText(response,out,"\n", textBlock3Bytes);
            writeText(response,out,"\n", textBlock4Bytes);
            writeText(response,out,"\n", textBlock5Bytes);
            writeText(response,out,"\n", textBlock6Bytes);
            writeText(response,out,"\n", textBlock7Bytes);
            writeText(response,out,"\n", textBlock8Bytes);
            writeText(response,out,"\n", textBlock9Bytes);
            writeText(response,out,"\n", textBlock10Bytes);
            writeText(response,out,"\n", textBlock11Bytes);
            writeText(response,out,"\n", textBlock12Bytes);
            writeText(response,out,"\n", textBlock13Bytes);
            writeText(response,out,"\n", textBlock14Bytes);
            writeText(response,out,"\n", textBlock15Bytes);
            writeText(response,out,"\n", textBlock16Bytes);
            writeText(response,out,"\n", textBlock17Bytes);
            writeText(response,out,"\n", textBlock18Bytes);
            writeText(response,out,"\n", textBlock19Bytes);
            writeText(response,out,"\n", textBlock20Bytes);
            writeText(response,out,"\n", textBlock21Bytes);
            writeText(response,out,"\n", textBlock22Bytes);
            writeText(response,out,"\n", textBlock23Bytes);
            writeText(response,out,"\n", textBlock24Bytes);
            writeText(response,out,"\n", textBlock25Bytes);
            writeText(response,out,"\n", textBlock26Bytes);
            writeText(response,out,"\n", textBlock27Bytes);
            writeText(response,out,"\n", textBlock28Bytes);
            writeText(response,out,"\n", textBlock29Bytes);
            writeText(response,out,"\n", textBlock30Bytes);
            writeText(response,out,"\n", textBlock31Bytes);
            writeText(response,out,"\n", textBlock32Bytes);
            writeText(response,out,"\n", textBlock33Bytes);
            writeText(response,out,"\n", textBlock34Bytes);
            writeText(response,out,"\n", textBlock35Bytes);
            writeText(response,out,"\n", textBlock36Bytes);
            writeText(response,out,"\n", textBlock37Bytes);
            writeText(response,out,"\n", textBlock38Bytes);
            writeText(response,out,"\n", textBlock39Bytes);
            writeText(response,out,"\n", textBlock40Bytes);
            writeText(response,out,"\n", textBlock41Bytes);
            writeText(response,out,"\n", textBlock42Bytes);
            writeText(response,out,"\n", textBlock43Bytes);
            writeText(response,out,"\n", textBlock44Bytes);
            writeText(response,out,"\n", textBlock45Bytes);
            writeText(response,out,"\n", textBlock46Bytes);
            writeText(response,out,"\n", textBlock47Bytes);
            writeText(response,out,"\n", textBlock48Bytes);
            writeText(response,out,"\n", textBlock49Bytes);
            writeText(response,out,"\n", textBlock50Bytes);
            writeText(response,out,"\n", textBlock51Bytes);
            writeText(response,out,"\n", textBlock52Bytes);
            writeText(response,out,"\n", textBlock53Bytes);
            writeText(response,out,"\n", textBlock54Bytes);
            writeText(response,out,"\n", textBlock55Bytes);
            writeText(response,out,"\n", textBlock56Bytes);
            writeText(response,out,"\n", textBlock57Bytes);
            writeText(response,out,"\n", textBlock58Bytes);
            writeText(response,out,"\n\n\n", textBlock59Bytes);
            writeText(response,out,"\n\n\n\n", textBlock60Bytes);
            writeText(response,out,"\n", textBlock61Bytes);
            writeText(response,out,"\n", textBlock62Bytes);
            writeText(response,out,"\n", textBlock63Bytes);
            writeText(response,out,"\n", textBlock64Bytes);
            writeText(response,out,"\n", textBlock65Bytes);
            writeText(response,out,"\n", textBlock66Bytes);
            writeText(response,out,"\n", textBlock67Bytes);
            writeText(response,out,"\n", textBlock68Bytes);
            writeText(response,out,"\n\n", textBlock69Bytes);
 HTTPUtils.setHttpServletResponseHeadersForHTML(response); 
            writeText(response,out,"\n\n", textBlock70Bytes);
            writeText(response,out,"\n\n\n", textBlock71Bytes);

	// One AustinContext per session, stored under the key ctx. Every later step takes user,
	// locale, menu, database and performance state from it.
	AustinContext ctx = (AustinContext)session.getAttribute("ctx");
	
	if (null == ctx)
	{
	    // The second lookup, inside the lock on the session, stops two concurrent first requests
	    // from each creating and storing a context. The first to enter stores it and the other
	    // then finds it.
	    synchronized (session) 
	    {
		ctx = (AustinContext)session.getAttribute("ctx");
		if (null == ctx)
		{
		    ctx = new AustinContext();
		    session.setAttribute("ctx", ctx);
		}
	    }
	}

            // If the login check below forwards, out.clear() throws this away together with
            // everything else written so far.
            writeText(response,out,"\n<html ", textBlock72Bytes);
 if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())){ 
            writeText(response,out," dir=\"RTL\" ", textBlock73Bytes);
 } 
            writeText(response,out,">\n", textBlock74Bytes);
	
	// All request parameters in the rest of the page are read through this FuzaoRequest wrapper
	// instead of the raw request.
	FuzaoRequest fzrequest = new FuzaoRequest(request);
            
	// Never changed in this page, so the profile button in the final block depends only on the
	// PERF_POPUP session entry.
	boolean showPerf = true; 

	// A trigo_login parameter marks a login submission. After StringUtils.checkString with a null
	// default, a value still present makes the context initialise itself from the request, before
	// validity is tested.
	String pageIn = fzrequest.getParameter("trigo_login");
        pageIn = StringUtils.checkString(pageIn, null);

	if (null != pageIn) 
            ctx.initializeContextFromRequest(fzrequest);

//---------------------------------------------------
// If we do not have a valid session context then forward to
// the login page where the user will get the chance to enter
// their username and password.
//
	if (!ctx.getSecurityContext().isValid()) 
        {
            // Stays null unless this is the secure-invoker page or a login attempt. In that case
            // the request URI, a question mark and the query string are kept as the return
            // address; for example, a post to /x.jsp with query a=1 stores '/x.jsp?a=1'.
            String url = null;
        
            if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != pageIn)
            {
                StringBuffer sb = new StringBuffer();
                sb.append(fzrequest.getRequestURI());
                sb.append("?");
                sb.append(fzrequest.getQueryString());
                url = sb.toString();
            }

            ctx.getGUIContext().setJSPForwardURL(url);

            writeText(response,out,"\n", textBlock75Bytes);
 // Clears the buffered output so the forward can replace the response. The return that follows
 // leaves before the inner try, so none of the cleanup in its finally block runs on this path.
 out.clear(); 
	    pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN))); 
 return; 
        }
//---------------------------------------------------

	try
        {
	    // Registers the page URL with the current thread. The matching unregisterThread sits at
	    // the end of the finally block, so every request that passes the login check does both.
	    FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
    
            // The perf log is reset for each request. The 'Page::' section opened here is closed
            // in the finally block, and the header and body sections are nested inside it.
            ctx.getPerfLog().reset();
            ctx.getPerfLog().begin("Page::"+ctx.getPageURL(subMenu));

               
//---------------------------------------------------
// Mark the context invalid if the user lacks view access to this page,
// except for the exempt pages and the help pages.
//
	    boolean noPrivilege = 	   subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE
					    && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
	                                    && !ctx.getSecurityContext().hasAccess(
                                                    ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view"))
				    
                                    &&	   subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
                                    &&     subMenu != ResourceList.PAGE_OBJ_RENDERER				    
                                    &&     subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
                                    &&     subMenu != ResourceList.PAGE_OBJ_SIGN_OUT;
// Pages reserved for the service provider company are invalid for other companies.

	    boolean invalidCompany =  ctx.getPageAustinOnlyFlag(subMenu)
	    			    && !ctx.isAustin();
                		    
            // The view right is looked up as the page id followed by '__view'. Pages whose id
            // starts with HELP_ (indexOf returns 0) are never marked invalid, whatever the rights
            // or the company. An invalid context still gets the header, but its body shows a
            // warning instead of the form.
            if (( noPrivilege || invalidCompany ) && ctx.getPageId(subMenu).indexOf("HELP_") != 0) 
            {
                ctx.setValid(false);
            } 
//---------------------------------------------------

            ctx.getGUIContext().setCurrentSubMenu(subMenu);

            // Used for the activity log entry when ctx.isAustin() holds, and for re-initialising
            // the data source bean when a new feed is started.
            int compId = ctx.getCompanyId();
            writeText(response,out,"\n\n", textBlock77Bytes);
            writeText(response,out,"\n", textBlock78Bytes);
            writeText(response,out,"\n", textBlock79Bytes);
            writeText(response,out,"<!-- \n-- Example Corp Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Corp.\n-->\n", textBlock80Bytes);
            writeText(response,out,"\n", textBlock81Bytes);
            writeText(response,out,"\n", textBlock82Bytes);
            writeText(response,out,"\n", textBlock83Bytes);
            writeText(response,out,"\n", textBlock84Bytes);
            writeText(response,out,"\n", textBlock85Bytes);
            writeText(response,out,"\n", textBlock86Bytes);
            writeText(response,out,"\n", textBlock87Bytes);
            writeText(response,out,"\n", textBlock88Bytes);
            writeText(response,out,"\n", textBlock89Bytes);
            writeText(response,out,"\n", textBlock90Bytes);
            writeText(response,out,"\n", textBlock91Bytes);
            writeText(response,out,"\n", textBlock92Bytes);
            writeText(response,out,"\n", textBlock93Bytes);
            writeText(response,out,"\n", textBlock94Bytes);
            writeText(response,out,"\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n", textBlock95Bytes);
 
            String fontStyle = "";

          
            writeText(response,out,"\n", textBlock96Bytes);
            writeText(response,out,"\n", textBlock97Bytes);
 // GB18030_enabled defaults to off, which leaves fontStyle empty. Only the exact value on adds a
 // font-family style to the popup cell of show().
 fontStyle = Configuration.getValue("GB18030_enabled", "off").equals("on") ? "style=\"font-family:\u5b8b\u4f53-18030\"" : ""; 
            writeText(response,out,"\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ", textBlock98Bytes);
      out.print(fontStyle);
            writeText(response,out," style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n", textBlock99Bytes);
// Server-side timer for the performance footer
            AustinTimer timer = new AustinTimer();
            	    
            // An optional locale parameter overrides the context's locale for this and later
            // pages, before any text is localised below.
            String param = fzrequest.getParameter("locale");
            
            
            // An empty value and the literal text null count as no parameter. Up to three
            // underscore-separated parts become language, country and variant; any fourth part is
            // ignored. For example, en_US gives Locale(en, US, '') and a bare fr gives Locale(fr,
            // '', '').
            if (null != param && !param.equals("") && !param.equals("null")) 
            {
                String lang = "";
                String country = "";
                String variant = "";
                StringTokenizer localeValues = new StringTokenizer(param, "_");

                if (localeValues.hasMoreTokens())
                    lang = localeValues.nextToken();
                if (localeValues.hasMoreTokens())
                    country = localeValues.nextToken();
                if (localeValues.hasMoreTokens())
                    variant = localeValues.nextToken();

                ctx.getLocaleContext().setLocale(new Locale(lang, country, variant));
            }

//---------------------------------------------------
//	If the page should be logged, log it
	    if ((1 & ctx.getSecurityContext().getLogFlag()) == 1) 
            {
                // Reached only when bit 0 of the log flag is set: a flag of 3 logs, a flag of 2
                // does not. The company recorded is compId when ctx.isAustin() holds, and the
                // security context's own company otherwise.
                int userId = ctx.getSecurityContext().getUserId();
                int compIdForLog = ctx.isAustin()? compId:ctx.getSecurityContext().getCompanyId();
                GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(userId, compIdForLog, subMenu, new Date()));
            }
//---------------------------------------------------
	    
	    ctx.getLocalContext().setPage(subMenu);

	
	    ctx.getPerfLog().begin("Page::Header::"+ctx.getPageURL(subMenu));
            
            
            // When display_look is sent, the look is rebuilt before the header calls getLook() for
            // its style sheet, so the new look applies to this very page.
            if( null != fzrequest.getParameter("display_look")) 
            {
                ctx.getGUIContext().buildLook(fzrequest.getParameter("display_look"));
            }
	

            writeText(response,out,"\n\n<html ", textBlock100Bytes);
 if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())){ 
            writeText(response,out," dir=\"RTL\" ", textBlock101Bytes);
 } 
            writeText(response,out,">\n<head>\n<title>", textBlock102Bytes);
      // The title comes from Tools.displayTitle for this page id, so it follows the context's
      // locale as set above.
      out.print(Tools.displayTitle(ctx, subMenu));
            writeText(response,out,"</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", textBlock103Bytes);
      out.print(com.ibm.ccd.common.util.Const.CHARSET_VALUE);
            writeText(response,out,"\">\n\n", textBlock104Bytes);
      out.print(UtilBean.getHeadFont());
            writeText(response,out,"\n<script src=\"/js/tools.js\"></script>\n\n", textBlock105Bytes);
 
            writeText(response,out,"\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n", textBlock106Bytes);
            writeText(response,out,"\n\n", textBlock107Bytes);
      out.print(ctx.getGUIContext().getLook().getStyleSheet());
            writeText(response,out,"\n\n", textBlock108Bytes);
      out.print(UtilBean.getAppFont(ctx));
            writeText(response,out,"\n\n", textBlock109Bytes);
 
            // max_inactive_interval is read in seconds, falling back to 1800 through
            // StringUtils.checkInt. The warning comes one sixth of the interval before expiry.
            // With 1800, secondsBeforeWarnPopup is 300 and the scripts wait (1800 - 300) * 1000 =
            // 1500000 ms after the last post.
            int checkSeconds = StringUtils.checkInt( Configuration.getValue("max_inactive_interval"), 1800);
            int secondsBeforeWarnPopup = (int)(checkSeconds/6); // timeout_warn_popup_interval
            writeText(response,out,"\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", textBlock110Bytes);
      // The same millisecond threshold goes into every slot of the script. It is used for the
      // comparison, for the delay that re-arms the timer after the user confirms, and as the base
      // of the remaining delay, threshold minus time since the last post.
      out.print(( checkSeconds - secondsBeforeWarnPopup) * 1000);
            writeText(response,out,")\n        {\n            if (window.confirm(\"", textBlock111Bytes);
      // The minutes shown use integer division. 300 seconds gives 5. An interval of 1500 gives 250
      // seconds, which shows 4, not 4.17.
      out.print(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {( secondsBeforeWarnPopup/ 60 ) + ""}));
            writeText(response,out,"\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ", textBlock112Bytes);
      out.print(( checkSeconds - secondsBeforeWarnPopup) * 1000);
            writeText(response,out,");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ", textBlock113Bytes);
      out.print(( checkSeconds - secondsBeforeWarnPopup) * 1000);
            writeText(response,out,"-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", textBlock114Bytes);
      out.print(( checkSeconds - secondsBeforeWarnPopup) * 1000);
            writeText(response,out,")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"", textBlock115Bytes);
      out.print(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {( secondsBeforeWarnPopup/ 60 ) + ""}));
            writeText(response,out,"\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", textBlock116Bytes);
      out.print(( checkSeconds - secondsBeforeWarnPopup) * 1000);
            writeText(response,out,");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ", textBlock117Bytes);
      out.print(( checkSeconds - secondsBeforeWarnPopup) * 1000);
            writeText(response,out,"-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ", textBlock118Bytes);
      out.print(( checkSeconds - secondsBeforeWarnPopup) * 1000);
            writeText(response,out,");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ", textBlock119Bytes);
      out.print(( checkSeconds - secondsBeforeWarnPopup) * 1000);
            writeText(response,out,");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n", textBlock120Bytes);
      // UtilBean.getToolbarPos output is placed just before the dockbar script and the closing
      // head tag.
      out.print(UtilBean.getToolbarPos(ctx));
            writeText(response,out,"\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n", textBlock121Bytes);
            writeText(response,out,"\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n", textBlock122Bytes);
// Code for Navigation Bar
		    		    		    
            StringBuffer submenuhtml = new StringBuffer();
            // The breadcrumb is built from the inside out. currsubmenuhtml starts as the current
            // page's bold, unlinked name. Each pass of the loop below wraps it in a linked cell
            // and a separator for the next parent menu.
            StringBuffer currsubmenuhtml = new StringBuffer();   
            TopMenu2 m = ctx.getMenu(subMenu);
            IColorScheme cs = ctx.getGUIContext().getColorScheme(m.getColorSchemeName());
            submenuhtml.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
            currsubmenuhtml.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
            currsubmenuhtml.append("<b><font color='#111111'>");
            currsubmenuhtml.append(m.getMainPageName(ctx));
            currsubmenuhtml.append("</font></b></td>");

            // Walks up to the top menu. For a chain Top > Import > this page, the first pass gives
            // 'Import link, separator, page name', and the second gives 'Top link, separator,
            // Import link, separator, page name'. The top menu shows getName(); menus in between
            // show getMainPageName(ctx).
            while (m.getParentMenu() != null) 
            {
                
                m = m.getParentMenu();
                              
                StringBuffer tempstr = currsubmenuhtml;
	        String displayName = (null == m.getParentMenu()) ? m.getName() : m.getMainPageName(ctx);
                currsubmenuhtml = new StringBuffer();
                currsubmenuhtml.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
                currsubmenuhtml.append(ctx.getPageURL(m.getMainPageId()));
                currsubmenuhtml.append("'><b><font color='#111111'>");
                currsubmenuhtml.append(displayName);
                currsubmenuhtml.append("</font></b></a></td>");
                currsubmenuhtml.append("<td valign='middle'>" + cs.getSeparatorImgTag(ctx) + "</td>");
	                
                    currsubmenuhtml.append(tempstr);  
                } 
                // Appended once, after the loop has finished, so submenuhtml holds the whole chain
                // inside the single table row opened above.
                submenuhtml.append(currsubmenuhtml);

       
            submenuhtml.append("</tr></table>");
// End Navigation Bar
		    
            if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu)) 
            {
                // Only pages flagged as addable or bookmarkable register a link. The link HTML
                // goes through escapeForJS because it is placed inside a single-quoted JavaScript
                // string in the addLink call, next to the numeric page id.
                String currentLink =  "<a class=popupMenu target=rightframe href=\""+ctx.getPageURL(subMenu)+"\">"+
                                      "<td onMouseOver=this.style.backgroundColor="+	"\"e4e4e4\"" 
				      +" onMouseOut=this.style.backgroundColor="+	"\"\""             
                                      +">"+ ctx.getPageTitle(subMenu) +
                                      "</td></a>";

                writeText(response,out,"\n   page_bookmark_mylinks_submenu_id = '", textBlock123Bytes);
      out.print(ctx.getPageId(subMenu));
            writeText(response,out,"';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('", textBlock124Bytes);
      out.print(subMenu);
            writeText(response,out,"', '", textBlock125Bytes);
      out.print(StringUtils.escapeForJS(currentLink));
            writeText(response,out,"');\n           }\n        }\n    }\n", textBlock126Bytes);
} 
            writeText(response,out,"\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", textBlock127Bytes);
      // The breadcrumb lands inside a double-quoted JavaScript string that the parent frame
      // assigns to path_of_active_page. That is why every attribute in the breadcrumb builder uses
      // single quotes.
      out.print(submenuhtml.toString());
            writeText(response,out,"\";\n    }\n}\n\n</script>\n\n", textBlock128Bytes);
            // The numeric page id and its string id are also written as hidden inputs.
            out.println("<input type=hidden name=pageId value='" + subMenu + "'>");

            out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");

            // Ends the header section of the perf log and opens the body section; the body section
            // is closed after the valid or invalid branch, just before the footer script.
            ctx.getPerfLog().end("Page::Header::"+ctx.getPageURL(subMenu));
            ctx.getPerfLog().begin("Page::Body::"+ctx.getPageURL(subMenu));
   
	    // Invalid here means the access rule above failed. The warning is shown once, and
	    // ctx.setValid(true) restores the flag so the state does not stay in the shared session
	    // context.
	    if (!ctx.isValid()) 
            {
                out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
                out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
                out.println(ctx.getGUIContext().getLook().endParagraph());
                ctx.setValid(true);
            } 
            else 
            {
                // Both messages are escaped for JavaScript because they are placed inside
                // double-quoted string literals in the smartrenderer object.
                writeText(response,out,"\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"", textBlock129Bytes);
      out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()));
            writeText(response,out,"\";\n  this.ITEM_MODIFIED_JS = \"", textBlock130Bytes);
      out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()));
            writeText(response,out,"\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ", textBlock131Bytes);
      out.print(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())? "true":"false");
            writeText(response,out,";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ", textBlock132Bytes);
      // ignoreLengthCheck is true only when the default locale constant is exactly ja_JP.
      out.print(com.ibm.ccd.common.util.Const.DEFAULT_LOCALE.equals("ja_JP")? "true":"false");
            writeText(response,out,";\n\n</script>\n", textBlock133Bytes);
// data source JavaScript
            writeText(response,out,"\n\n", textBlock134Bytes);
      // The data source script comes before the form so the form's fields can use it when the page
      // loads.
      out.print(DataSourceBean.getDataSourceJS());
            writeText(response,out,"\n\n", textBlock135Bytes);
			
			
			
            // Each wizard bean is fetched from SessionBeanBasket for this context. The spec map
            // bean needs the file spec and catalog beans as arguments, so it has to be looked up
            // after them.
            DataFeedBean feedBean = SessionBeanBasket.getDataFeed(ctx);
            DataSourceBean sourceBean = SessionBeanBasket.getDataSource(ctx);

            SpecBean fileSpecBean = SessionBeanBasket.getFileSpec(ctx);
            SessionBeanBasket.getPkSpec(ctx);
            CatalogBean ctgBean = SessionBeanBasket.getCtg(ctx);
	    //for workflow step
            WorkflowStepObjectBean stepObjectBean = SessionBeanBasket.getWorkflowStepObjectBean(ctx);

            MapBean mapBean = SessionBeanBasket.getSpecMap(ctx, fileSpecBean, ctgBean);
            CategoryTreeBean tree = SessionBeanBasket.getCatTree(ctx);
            // Script bean slot 0 is the starting choice; the branch below keeps it or replaces it
            // with slot 14.
            ScriptBean bean = SessionBeanBasket.getScriptBean(ctx, 0);

	    //script input parameters
            InputParamsDocBean inputParamsDoc = SessionBeanBasket.getInputParamsDocBean(ctx);
    
	    NameValuePairBean charsetBean=SessionBeanBasket.getFeedCharset(ctx);
            
            ZipPathBean zipPathBean = SessionBeanBasket.getZipPathBean(ctx);
            StringBean fileAction = SessionBeanBasket.getStringBean(ctx, "fileaction");
	    ObjectGroupBean objectGroupBean=SessionBeanBasket.getObgBean(ctx);
	    ObjectTypeBean objectTypeBean=SessionBeanBasket.getObtBean(ctx);
	    // Sets the object type bean to Import, so the object group select below works on the
	    // import object type.
	    objectTypeBean.setBean(ObjectTypeInfo.getObjectType(ObjectTypeInfo.Import));

            // doit is "-1" when absent or cleared by StringUtils.checkString; only "add_new_feed"
            // triggers the reset below.
            String doit = fzrequest.getParameter("doit");
	    doit = StringUtils.checkString(doit,"-1");

            // sequence is the wizard step sent by the form, or -1 when it is missing. A
            // non-numeric value makes Integer.parseInt throw, and the request then ends in the
            // error-page script of the catch below.
            int defaultScript = Integer.parseInt(StringUtils.checkString(fzrequest.getParameter("sequence"),"-1"));
            
	    SelectCategoryTree sct = null;
            
//----------
//  Category tree feeds from step 3 on select any category tree,
//  including collaboration areas, and use the category tree scripts.
//  Otherwise the category tree is tied to the catalog and the
//  default scripts are used.
//----------
            if (defaultScript >= 3 && feedBean.getFeedType().equals(FeedTypeEnum.CATEGORY_TREE_FEED_ENUM.db)){
					//security check: only show what the user may import into
                    Object selectCategoryTreeSecObj = ctx.getSecurityContext()
                            .getSelectBeanSecurityObject(ObjectActionInfo.Import__perform_import);
					sct = new SelectCategoryTree(ctx,tree, selectCategoryTreeSecObj);
					sct.setCollaborationAreaIncluded(true);
                    bean = SessionBeanBasket.getScriptBean(ctx, 14);
            }
	    else{
	        Object selectCategoryTreeSecObj = ctx.getSecurityContext()
                .getSelectBeanSecurityObject(ObjectActionInfo.Import__perform_import);
            // Outside that case, the tree select is bound to the catalog bean and script slot 0 is
            // used, under the same import-right security object.
            sct = new SelectCategoryTree(ctx, tree, ctgBean, selectCategoryTreeSecObj);        
                    bean = SessionBeanBasket.getScriptBean(ctx, 0);
            }

            // The same Import__perform_import security object limits what the catalog select
            // offers.
            Object selectFeedSecurityObj = ctx.getSecurityContext()
                            .getSelectBeanSecurityObject(ObjectActionInfo.Import__perform_import);
            SelectFeedName sfn = new SelectFeedName(ctx, feedBean);
	    SelectObjectGroup sog = new SelectObjectGroup(ctx, objectGroupBean, objectTypeBean);
            SelectDataFeedType sdft = new SelectDataFeedType(ctx, feedBean);
            SelectFeedSemantics sfs = new SelectFeedSemantics(ctx, feedBean);
            SelectDataSource sds = new SelectDataSource(ctx, sourceBean);
            SelectSpec fileSelectSpec = new SelectSpec(ctx, fileSpecBean, "file", SpecTypeEnum.FILE_SPEC_ENUM, AvailableBeanTypes.TYPE_FILE_SPECIFICATION);
	    SelectCtg ctgSelect = new SelectCtg(ctx, ctgBean, selectFeedSecurityObj);
	    // Lkp inclusion is turned on here and turned off again only for item-to-category map feeds
	    // further down.
	    ctgSelect.setLkpIncluded(true);
	    SelectWorkflowStep workflowSelect = new SelectWorkflowStep(ctx, stepObjectBean, ctgBean);
            SelectSpecMap ssm = new SelectSpecMap(ctx, mapBean, fileSpecBean, ctgBean);
            SelectScript scriptList = new SelectScript(ctx, bean, 2);
            SelectScriptInputParamsValues inputParamsSelect = new SelectScriptInputParamsValues(ctx, inputParamsDoc);
            SelectCharset charset = new SelectCharset(ctx,charsetBean);
            SelectZipPath sZipPath = new SelectZipPath(ctx, zipPathBean);
            SelectFileAction sfa = new SelectFileAction(ctx, fileAction);
	         
	    //The following connects the dynamic user select box to the userid bean.
	    StringBean authUserBean = SessionBeanBasket.getStringBean(ctx, AvailableBeanTypes.TYPE_REQUEST_USER);
	    authUserBean.setType(AvailableBeanTypes.TYPE_AUTHORIZED_USER);
            SelectUserID suid = new SelectUserID(ctx, authUserBean);
	    
            // The order of this array matters: hideBean, showBean and isBeanVisible address fields
            // by position. 5 is charset, 6 file spec, 7 catalog, 8 category tree, 9 workflow step,
            // 10 spec map, 11 script, 12 script inputs, 13 zip path and 14 file action. Adding or
            // moving an entry shifts all of these numbers.
            ISelectBean[] beans = {sfn, sog, sdft, sfs, sds, charset, fileSelectSpec, ctgSelect, sct, workflowSelect, 
                                  ssm, scriptList, inputParamsSelect, sZipPath, sfa, suid};
  
            // The manager reads the request to learn which fields were submitted and which step
            // the form is on, and later renders the form with the visibility set below.
            SelectBeanManager manager = new SelectBeanManager(ctx, fzrequest, subMenu, ctx.getMessage(ResourceList.FILE_INFO_NEW_IMPORT).toString(), "", false, beans);

            // Built from the request so the back link shown at the end of the body returns to the
            // form.
            BackLink bl = new BackLink(fzrequest);

	    // Starting a new feed resets the feed and data source beans.
            if (doit.equals("add_new_feed")) {
                feedBean.init();
		sourceBean.init(ctx, compId);
	    } 
            // Hide all optional fields, show them later.
            manager.hideBean(5);
            // Positions 0 to 4 (feed name, object group, feed type, semantics, data source) and 15
            // (user) are never hidden, so they take part at every step.
            manager.hideBean(6);
            manager.hideBean(7);
            manager.hideBean(8);
            manager.hideBean(9);
            manager.hideBean(10);
            manager.hideBean(11);
            manager.hideBean(12);
            manager.hideBean(13);
            manager.hideBean(14);

            /**
            *    Step 01 : check feedname against duplicates:
            */

            if (manager.isBeanSelected(sfn)  && Feed.getByName(ctx, feedBean.getFeedName())!= null) {
                    // When the name field was submitted and Feed.getByName finds that name already
                    // in use, the error is printed and setSequence(1) sends the form back to the
                    // name step.
                    out.println(UtilBean.showError(ctx, ctx.getMessage(ResourceList.FILE_ERROR_IMPORT_ALREADY_EXISTS_ERROR).toString()));
                    manager.setSequence(1);
            }

            // Point the input parameters document at the selected script.
	        if(manager.isBeanSelected(scriptList))
	        { 
		       // setForScript ties the parameter document to whichever script bean the category
		       // tree branch above picked.
		       inputParamsDoc.setForScript(ctx, bean);
            } 
        
        // The object group is the user's default until the form is past step 2. After that it is
        // the group chosen in the object group bean, and this value is stored in the new Feed.
        int defObgrId=ctx.getSecurityContext().getDefaultObjectGroupId();
		if(manager.getSequence()>2)
		    defObgrId=objectGroupBean.getBean().getId();
        	if(manager.isBeanSelected(fileSelectSpec))
	        {
                // The chosen file spec id goes both to the input parameters document, as a string,
                // and to the script bean.
                int specId = fileSpecBean.getSpecId();
                inputParamsDoc.setInputSpecId(specId+"");
                bean.setSpecId(ctx, specId);
            }
            
            
         
            // No optional field appears before step 4. From then on the feed type decides: binary
            // feeds show only zip path and file action, while the item, item-to-category map and
            // category tree branches below each show their own set.
            if(manager.getSequence()>=4)
            {
                
                if(feedBean.getFeedType().equals(FeedTypeEnum.BINARY_FEED_ENUM.db))
                {
                    manager.showBean(13);
                    manager.showBean(14);
                }
                else
                {	
                    if(feedBean.getFeedType().equals(FeedTypeEnum.ITEM_FEED_ENUM.db))
                    {
                        // For update semantics from step 5 on, the catalog select also offers
                        // collaboration areas.
                        if(manager.getSequence()>=5 && feedBean.getFeedSemantics().equals(ItmFeedSemanticsEnum.FEED_UPDATE_ENUM.db))
                            ctgSelect.setCollaborationAreaIncluded(true);	
                        manager.showBean(5);
            		manager.showBean(6);
            		manager.showBean(7); 
                        // The workflow step field appears only after step 8, and only if the
                        // catalog field is visible and the chosen catalog is a collaboration area.
                        if(manager.getSequence()>8)
                            if(manager.isBeanVisible(7)&& ctgBean.getBean().isCollaborationArea())
                                manager.showBean(9);


                        if(manager.getSequence()>=9)
                        {
                            // From step 9 the spec map is shown and the script list is narrowed.
                            // Scripts must have a spec id equal to the file spec's id and
                            // generated set to yes, with the boolean array passed alongside for
                            // each attribute.
                            manager.showBean(10);
                            scriptList.filterByAttributes(new String[] { DocAttrsEnum.ATTR_SPEC_ID_ENUM.db,  DocAttrsEnum.GENERATED_ENUM.db},   
                            new String[] { Integer.toString(fileSpecBean.getSpecId()), "yes" }, new boolean[] {true, false} );
           	        }
                    }
                    else
                    {
                        if(feedBean.getFeedType().equals(FeedTypeEnum.ITEM_TO_CATEGORY_MAP_FEED_ENUM.db))
                        {
                            // Item-to-category map feeds filter the file spec list by
                            // GEN_DURING_FEED_TXT and show charset, file spec, catalog, category
                            // tree and spec map. They narrow the scripts the same way as item
                            // feeds and drop Lkp entries from the catalog select.
                            fileSelectSpec.setFilter(ExpImpConstants.GEN_DURING_FEED_TXT);
                            manager.showBean(5);
            		    manager.showBean(6);
                            manager.showBean(7);
            		    manager.showBean(8);
            		    manager.showBean(10);
        		    scriptList.filterByAttributes(new String[] { DocAttrsEnum.ATTR_SPEC_ID_ENUM.db,  DocAttrsEnum.GENERATED_ENUM.db},   new String[] { Integer.toString(fileSpecBean.getSpecId()), "yes" }, new boolean[] {true, false} );
                            ctgSelect.setLkpIncluded(false);
            	        }
                        else{
                            if(feedBean.getFeedType().equals(FeedTypeEnum.CATEGORY_TREE_FEED_ENUM.db))
                            {
                                // Category tree feeds show charset and the category tree. After
                                // step 8, a tree that is a collaboration area also brings the
                                // workflow step field, with its validation set to that tree.
                                manager.showBean(5);
		                manager.showBean(8);
                                if(manager.getSequence()>8)
                                {
		                    if(manager.isBeanVisible(8) && tree.getBean().isCollaborationArea())
                                    {
                                        //For validation for cat. workflow step
                                        workflowSelect.setCtrBean(tree);
                                        manager.showBean(9);
                                    }
                                }
                                // Category tree feeds always get the script field here, with one
                                // extra button, whether or not a script list exists.
                                scriptList.setExtraButtons(1);
                                manager.showBean(11); 
                            }
                        }
                    }
                    // Every type other than category tree, which already showed it above, gets the
                    // script field once getScriptsList() is non-null.
                    if (!feedBean.getFeedType().equals(FeedTypeEnum.CATEGORY_TREE_FEED_ENUM.db)&&
                                scriptList.getScriptsList() != null)
                    {                          
                        manager.showBean(11); 
                    }
                    
                    // Script inputs are shown whenever the script bean chosen for this request
                    // says it needs input parameters.
                    if(bean.needInputParameters())
                        manager.showBean(12);
                }
            }
            
            // Rendering happens after all the hide and show decisions, so any change to field
            // visibility has to be made above this line.
            out.println(manager.render(subMenu, ctx.getMessage(ResourceList.FILE_INFO_NEW_IMPORT).toString(),""));
         

            Checks.checkFeedId(null);     
            // ftype and fsemantics start as item feed and empty, cid as Checks.checkSpecId(null),
            // and ctgId and ctrId as -1. The submit block below replaces them from the beans where
            // they apply to the feed type.
            String ftype = FeedTypeEnum.ITEM_FEED_ENUM.db;
            String fsemantics = "";
            int cid = Checks.checkSpecId(null);
            
            ICatalog catalog = ctgBean.getBean();
            ICategoryTree ctree = tree.getBean();               
            Checks.checkDataSourceId(null);
            int ctgId = -1;
            int ctrId = -1;
    String scriptpath = "";

	// The user field is the last entry in the beans array. Its submission is taken as the final
	// step, which creates the feed.
	if (manager.isBeanSelected(suid)) 
	{
                /** Collect the feed's settings and extra attributes. */
		Attributes attrs = new Attributes();

                if(!feedBean.getFeedType().equals(FeedTypeEnum.BINARY_FEED_ENUM.db))
                {
                    // Non-binary feeds always store the tree id. The file spec and catalog ids are
                    // stored only for types other than category tree, and the script path only
                    // when the script bean has a non-empty name. So a category tree feed keeps cid
                    // at its default and ctgId at -1.
                    ctrId = ctree.getId();
                
			if(!feedBean.getFeedType().equals(FeedTypeEnum.CATEGORY_TREE_FEED_ENUM.db))
                    {
                        cid = fileSpecBean.getSpecId();
                        ctgId = catalog.getId();
		    }

                if (!("".equals(bean.getName())))
                    scriptpath = bean.getPath();
                }
                else
                {
                        /* zip parameters are keep path, doc store location and file action. */
			attrs.setValue(ExtraAttribsEnum.ZIP_KEEP_PATH_ENUM.db,	zipPathBean.getKeepPath() + "");
			attrs.setValue(ExtraAttribsEnum.ZIP_DOCSTORE_PATH_ENUM.db, zipPathBean.getDocStorePath());
                        attrs.setValue(ExtraAttribsEnum.ZIP_FILE_ACTION_ENUM.db, fileAction.getName());
                }

			// The workflow step path is stored only when a step was chosen and the tree field, or
			// the catalog field, is visible and its object is a collaboration area.
			if (stepObjectBean.getBean() != null && 
				((manager.isBeanVisible(8) && tree.getBean().isCollaborationArea())||
				(manager.isBeanVisible(7) && catalog.isCollaborationArea())))
                        {
                                String checkPath = stepObjectBean.getBean().getIdPath();
                                attrs.setValue(ExtraAttribsEnum.WORKFLOW_STEP_PATH_ENUM.db,checkPath);
                        }

                /** Store the path of the script input parameters document. */

			logger.info("ScriptInput path: " + inputParamsDoc.getPath());
                // A path of exactly '/' counts as no document chosen, so params_doc_path is then
                // left out of the attributes.
                if (!("/".equals(inputParamsDoc.getPath()))){
			logger.info("...setting params_doc_path: " + inputParamsDoc.getPath());
                    attrs.setValue("params_doc_path", inputParamsDoc.getPath());
            }

                String docStorePath = feedBean.getDocStorePath();
            // The feed id is drawn from the feed table sequence here, before the name check below
            // decides whether anything is inserted.
            int sequece = GenCtgFeeFeedTable.getSequence(ctx);
            String feedName = feedBean.getFeedName();
            ftype = feedBean.getFeedType();
            fsemantics = feedBean.getFeedSemantics();
		    // dataSourceId is read straight from the data source bean's field, as set when the
		    // user chose a source.
		    int dataSourceId = sourceBean.sourceId;

	    // Checked again just before the insert, apart from the step 1 check, so a name that was
	    // taken since that step is still refused.
	    if (Feed.getByName(ctx, feedName) != null)
	    {
                    out.println(UtilBean.showError(ctx, ctx.getMessage(ResourceList.FILE_ERROR_EXISTING_FEED_NAME_ERROR).toString()));
	    }
	    else
	    {
                try
                {
                    // Both the optional approval request and the feed are written inside this
                    // transaction, and the commit below covers them together.
                    ctx.getDBContext().useTransaction();
                    // requestId keeps the Checks.checkRequestId(null) value unless an approval
                    // request is created below.
                    int requestId = Checks.checkRequestId(null);

                    // When Checks.isUserIdValid accepts authUserBean.getType(), a NEW request of
                    // the AGGREGATION type is stored for that approver and company. Its id comes
                    // from the request table sequence and is passed into the feed.
                    if(Checks.isUserIdValid(authUserBean.getType()))
                    {
                        GenAppReqRequest aprq = new GenAppReqRequest();
                        aprq.setApproverId(Checks.checkUserId(authUserBean.getType()));
                        aprq.setStatus(RequestStatusEnum.NEW_ENUM.db);
                        aprq.setType(RequestTypeEnum.AGGREGATION_ENUM.db);
                        aprq.setCmpId(ctx.getCompanyId());
                        requestId = GenAppReqRequestTable.getSequence(ctx);
                        aprq.setId(requestId);
                        GenAppReqRequestTable.insertAll(ctx, aprq);
                    }
                    // The feed takes the map id from the spec map bean, the creating user from the
                    // security context and the charset value from the charset bean, along with the
                    // ids gathered above.
                    Feed feed = new Feed(ctx, sequece, feedName, ftype, fsemantics, dataSourceId, cid, docStorePath, ctgId, mapBean.getBean().getId(), ctrId, 
                        ctx.getSecurityContext().getUserId(), scriptpath, requestId, charsetBean.getValue(),  attrs, defObgrId);
                    feed.setDataSource(sourceBean);
                    feed.insert(ctx);
                    // Reached only if both inserts succeed. Then the success message with its link
                    // to the feeds page is printed.
                    ctx.getDBContext().commit();
                    out.println(UtilBean.showResultWithLink(ctx, ResourceList.FILE_INFO_SUCCESSFULLY_ADDED_ENTRY_FEED_TABLE, ResourceList.PAGE_OBJ_FEEDS_MAIN, ResourceList.GENERAL_INFO_CONSOLE_FOR_DETAILS1));
                }
                catch (Exception e)
                {
                    // An exception here is shown as an error together with the exception. The page
                    // carries on and still prints the back link and footer.
                    out.println(UtilBean.showError(ctx,ctx.getMessage(ResourceList.FILE_INFO_PROBLEM_ADDING_ENTRY_FEED_TABLE).toString(), e ));
                }
            }
        }

//go back to the rendered form
	out.println(bl.displayBackTable(ctx));
          
            // These closing fragments, including the footer marker, are written only in the valid
            // branch.
            writeText(response,out,"\n\n<p>\n", textBlock136Bytes);
            writeText(response,out,"\n", textBlock137Bytes);
            writeText(response,out,"\n", textBlock138Bytes);
            writeText(response,out,"\n", textBlock139Bytes);
            writeText(response,out,"\n\n\n<!-- start footer -->\n\n", textBlock140Bytes);
            }
	    // Closed on both the valid and the invalid path, before the footer script begins.
	    ctx.getPerfLog().end("Page::Body::"+ctx.getPageURL(subMenu));
	    
            // Client time is measured from the initialTime set in the header scripts. The server
            // line printed next is appended to the same sPerformance variable.
            writeText(response,out,"\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n", textBlock141Bytes);

// display the server time
            try 
            { 
                // Errors from timing or from updating the performance statistics are only printed,
                // so they cannot stop the footer from being written.
                timer.stop(); 
                out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";"); 

// Add the stats to the Austin Performance charts. 
		com.ibm.ccd.perf.common.AustinPerformance.update(subMenu, timer.getDiff()); 
            } 
            catch (Throwable e) { e.printStackTrace(); }
            writeText(response,out,"\n// alert(sPerformance);\n</script>\n\n", textBlock142Bytes);

	    // The look's bottom row is written after the performance script and before the closing
	    // body and html tags.
	    out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));

            writeText(response,out,"\n\n</body>\n</html>\n", textBlock143Bytes);
            writeText(response,out,"\n", textBlock144Bytes);
            writeText(response,out,"\n", textBlock145Bytes);
            writeText(response,out,"\n", textBlock146Bytes);
            writeText(response,out,"\n", textBlock147Bytes);
            writeText(response,out,"\n", textBlock148Bytes);
            writeText(response,out,"\n", textBlock149Bytes);
            writeText(response,out,"\n", textBlock150Bytes);
            writeText(response,out,"\n", textBlock151Bytes);
            writeText(response,out,"\n", textBlock152Bytes);
            writeText(response,out,"\n", textBlock153Bytes);
            writeText(response,out,"\n", textBlock154Bytes);
            writeText(response,out,"\n\n", textBlock155Bytes);
            writeText(response,out,"\n", textBlock156Bytes);
   
	} catch (Throwable ex)
	{
            // The fallback response is a script that sends the top window to the static error
            // page, passing the user's locale setting, or an empty value when there is none.
            String defaultScript = "<script language=\"JavaScript\">\n" + 
                                "top.document.location.href = \"" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" +              
                                StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "") + 
                                            "\"\n"+
                                "</script>\n";
            try
            {
                // AustinException errors are not logged here; any other throwable is logged to the
                // jsp.footer logger first.
                if (!(ex instanceof AustinException))
                {
                    Logger.getLogger("jsp.footer").error( "Not an AustinException", ex);                
                }

                // If required write the stack trace of error to the html output. For Austin User only
                if ("true".equals(Configuration.getValue("exception_visible","")) && ctx.isAustin())
                {
                    // Shown only when exception_visible is exactly true and ctx.isAustin() holds.
                    // The stack trace is captured in memory and replaces the redirect script, so
                    // such users see the trace instead of being sent away.
                    CharArrayWriter cw = new CharArrayWriter(1000);
                    PrintWriter pw = new PrintWriter(cw);
                    ex.printStackTrace(pw);	// display the stack trace
                    defaultScript = UtilBean.showError(ctx,cw.toString()) ;
                    pw.close();
                }

            }
            catch (Throwable e)
            {
                // fall back to the default error script
            }
            finally
            {	
                
                // Printed in finally so that either the redirect or the trace is written, even if
                // building the trace threw.
                out.println( defaultScript );
            }
	} 
	finally
	{
	    try
	    {
            // Runs after both the normal and the error path. The database context is cleaned up,
            // the page perf section is closed, and a fresh transaction is opened for dump().
            // dump() returns the profile id used by the optional button, and the commit below
            // stores it.
            ctx.getDBContext().cleanUp();
            ctx.getPerfLog().end("Page::"+ctx.getPageURL(subMenu));
	    ctx.getDBContext().useTransaction();

            int dbProfileId = ctx.getPerfLog().dump();
            try
            {
                //get the perf popup flag from the session
                if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null)
                {
                    if (showPerf)
                    {
                        StringBuffer url = new StringBuffer();
                        url.append(Tools.getURL(ctx,ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS));
                        url.append("?profile_id=");
                        url.append(dbProfileId);
                        // The button opens the profile analysis page for this request's profile id
                        // in a popup window.
                        String buttonStr = UtilBean.getSubmitButtonJS(ctx,"<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('" + url + "'); return false;" + "\"",false, null);
                        out.println(UtilBean.showResult(ctx,"Profile info for " + dbProfileId + 
                            " ready at " + buttonStr));
                    }
                }
            }
            catch (Throwable e)
            {
                Logger.getLogger("jsp.footer").error("Could not display popup", e);
            }
	    //the final commit.
	    ctx.getDBContext().commit();
	    }
	    catch (Throwable e) 
	    {
	        // Any failure while dumping or committing rolls the transaction back and is logged
	        // under jsp.footer.
	        ctx.getDBContext().rollback();
	        e.printStackTrace();
                Logger.getLogger("jsp.footer").error("Performance: rollback", e);	    
	    } 
	    finally
	    {
		// Cleanup runs whether or not the final commit succeeded.
		ctx.getDBContext().cleanUp();
	    }
		// Unregisters the thread after all database work, matching registerJSP at the top of the
		// try.
		FuzaoThread.unregisterThread();
	    }
	// A forward requested through the GUI context during the page is carried out only after all
	// cleanup. Parameters are appended in the map's iteration order, the first with '?' and the
	// rest with '&'; {a=1, b=2} gives '?a=1&b=2', in whatever order the HashMap yields.
	if (null != ctx)
        {
            if (null != ctx.getGUIContext()) 
                if (ctx.getGUIContext().isJSPForwardSet()) 
                {
                    StringBuffer parameters = new StringBuffer("");
                    HashMap hm = ctx.getGUIContext().getJSPForwardParams();
                    int index = 0;

                    if (null != hm && hm.size() > 0) 
                    {
                        Set entrySet = hm.entrySet();
                        Iterator i = entrySet.iterator();

                        while (i.hasNext()) 
                        {
                            Map.Entry me = (Map.Entry) i.next();
                            String name = (String) me.getKey();
                            String value = (String) me.getValue();

                            if (index == 0)
                                parameters.append("?" + name + "=" + value + "");
                            else
                                parameters.append("&" + name + "=" + value + "");
                            index++;
                        }
                    }

                    // The parameter text is encoded as UTF-8 and the bytes read back as ISO8859-1,
                    // one character per byte, so an 'é' becomes two characters. The forward URL is
                    // then cleared so that the shared context does not forward again on a later
                    // request.
                    String trigoUrl = ctx.getGUIContext().getJSPForwardURL()+ new String((parameters.toString()).getBytes("UTF-8"), "ISO8859-1");
                    ctx.getGUIContext().setJSPForwardURL(null);
                    // Throws away the page output buffered so far, so the forwarded page makes up
                    // the whole response.
                    out.clear();
                    pageContext.forward(trigoUrl);
		    return;
                }
        }

            writeText(response,out,"\n", textBlock157Bytes);
            writeText(response,out,"\n", textBlock158Bytes);
            writeText(response,out,"\n", textBlock159Bytes);
        } catch (Throwable t) {
            // Pops any nested body writers until out is back to the original page writer, so the
            // container's error handling writes to the real response.
            while (out != null && out != _originalOut)
                out = pageContext.popBody();
            ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(t);
        } 
    }
}
