/*
 * Renders a page that shows, for one catalog item or category, which collaboration areas have
 * checked out which of its attributes, each area followed by the paths of its attribute nodes.
 * _jspService gets or creates the session's AustinContext and forwards to the login page when the
 * security context is invalid. Otherwise it logs user activity, writes a header with a
 * session-timeout script and a menu breadcrumb, then has ViewColAreaInfoWA supply the container
 * id, entry id and type, loads that entry and passes its collaboration-area data to
 * showAttributes. Fixed text is stored as paired String and ISO-8859-1 byte constants and written
 * through _writeText. A finally section closes the database context, the performance log and the
 * thread registration, and a pending JSP forward is honoured after that.
 */
package jsp_servlet._ccd_workflow;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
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
import com.ibm.ccd.common.util.interfaces.IAttributes;
import com.ibm.ccd.common.web.webactions.gen.ViewColAreaInfoWA;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.element.interfaces.IEntry;
import com.ibm.ccd.element.interfaces.INode;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;
import com.ibm.ccd.workflow.common.CollaborationArea;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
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

import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * Page servlet whose _jspService builds the whole response. The container uses _isStale and
 * _staticIsStale to decide whether the page must be rebuilt from its sources.
 */
public final class __col_area_info extends JspBase implements StaleIndicator
{
    /**
     * Page id used for every page-level lookup in this class: URL, page id, flags, menu, security
     * check, activity log and performance statistics. It is static and not final, so all requests
     * share one value.
     */
    static int subMenu = ResourceList.PAGE_OBJ_COL_AREA_INFO;

    /**
     * Inverts the attribute data from node id to area ids into area id to node paths, then renders
     * it as HTML. Example: names "12" with values ["3"] and "15" with values ["3","4"] give area 3
     * with the paths of nodes 12 and 15, and area 4 with the path of node 15. Areas come out in
     * HashMap order, so their order is not fixed. Throws AustinException from the message and name
     * lookups.
     */
    private String showAttributes(AustinContext ctx, IEntry item, IAttributes attributes)
        throws AustinException
    {
        // The heading ends with a newline, which is only whitespace in HTML. Visible breaks
        // between entries come from the "<br/>" tags added below.
        StringBuffer buf = new StringBuffer(ctx.getMessage(
            ResourceList.WIDGETS_INFO_CHECKED_OUT_ATTRIBUTES_INFO).toString() + "\n");

        // Each name is taken as a node id string, and the values under it as collaboration area id
        // strings.
        Set attributeIds = attributes.getAllNames();
        // Key is an area id string and value is the list of node paths found under that area, in
        // the order the names were iterated.
        HashMap collAreas = new HashMap();
        for (Iterator it = attributeIds.iterator(); it.hasNext();)
        {
            String attributeId = (String)it.next();
            // Names that are empty or equal to "-3" are skipped and add no path to any area.
            if (!"".equals(attributeId) && !"-3".equals(attributeId))
            {
                // When the name does not convert to a node id, checkNodeId returns
                // NODE_ID_DEFAULT_VALUE. The path then stays the localized "none" text.
                int nodeId = Checks.checkNodeId(attributeId);
                // Default path text. It is kept when the id is the default value or when the item
                // has no node with that id.
                String nodePath = (ctx.getMessage(ResourceList.WIDGETS_INFO_PATH_NONE)).toString();
                if (nodeId != Checks.NODE_ID_DEFAULT_VALUE)
                {
                    INode node = item.getNode(nodeId);
                    if (null != node)
                    {
                        nodePath = node.getPath();
                    }
                }
                // One node may be listed under several areas. Its path is appended once for each
                // value, so a repeated area id in the values gives a repeated line.
                ArrayList areaIds = attributes.getValues(attributeId);
                for (Iterator idIt = areaIds.iterator(); idIt.hasNext();)
                {
                    ArrayList attributePath;
                    String areaId = (String)idIt.next();
                    // Get-or-create. The put below stores a new list for a first-seen area and
                    // merely re-stores the same list for a known one.
                    if (collAreas.containsKey(areaId))
                    {
                        attributePath = (ArrayList)collAreas.get(areaId);
                    }
                    else
                    {
                        attributePath = new ArrayList();
                    }

                    attributePath.add(nodePath);
                    collAreas.put(areaId, attributePath);
                }
            }
        }

        for (Iterator it3 = collAreas.entrySet().iterator(); it3.hasNext();)
        {
            // Keys are the area id strings collected above, and values are their path lists.
            Map.Entry<String, ArrayList> objects = (Map.Entry<String, ArrayList>)it3.next();
            // The string key is converted back to an int id, which is needed to look up the area's
            // display name.
            int areaId = Checks.checkCollaborationAreaId(objects.getKey().toString());
            ArrayList attributePath = objects.getValue();
            // Writes one heading line per area, with the area name HTML-escaped before it is
            // formatted into the localized message.
            buf
                .append(ctx.getMessage(ResourceList.WIDGETS_INFO_COLLABORATION_AREA,
                    new Object[] {StringUtils.escapeForHTML(CollaborationArea.getNameFromId(ctx,
                        areaId))}).toString())
                .append("<br/>");

            // Each path is indented with five non-breaking spaces and put on its own line, in the
            // order collected.
            for (int i = 0; i < attributePath.size(); i++)
            {
                String path = (String)attributePath.get(i);
                buf.append("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + path + "<br/>");
            }
        }

        return buf.toString();
    }

    /**
     * Returns true as soon as the servlet context, used as a StaleChecker, reports that the page
     * source or any of its five included fragments changed after its recorded timestamp. Returns
     * false only when all six checks pass.
     */
    public boolean _isStale()
    {
        // The cast assumes the container's ServletContext implements StaleChecker.
        StaleChecker sc = (StaleChecker)getServletConfig().getServletContext();
        String[] includedJSPs = null;
        long[] classpathLastModified = null;

        if (sc.isResourceStale("/ccd_workflow/col_area_info.jsp", 1191433280000L, "8.1.2.0",
            "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0",
            "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0",
            "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0",
            "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0",
            "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0",
            "America/Los_Angeles"))
            return true;
        return false;
    }

    /**
     * Static form of _isStale that takes the checker from the caller. It checks the same six
     * resources with the same timestamps, so the two lists must be kept identical.
     */
    public static boolean _staticIsStale(StaleChecker sc)
    {
        String[] includedJSPs = null;
        long[] classpathLastModified = null;

        if (sc.isResourceStale("/ccd_workflow/col_area_info.jsp", 1191433280000L, "8.1.2.0",
            "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0",
            "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0",
            "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0",
            "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0",
            "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0",
            "America/Los_Angeles"))
            return true;
        return false;
    }

    /**
     * Writes one fixed text block. Pre-encoded bytes go straight to the ByteWriter when encoding
     * succeeded at class load and the response still uses an ISO-8859-1-compatible charset.
     * Otherwise the String is printed so the writer encodes it for the actual charset.
     */
    private static void _writeText(ServletResponse response, JspWriter out, String text,
        byte[] bytes)
        throws IOException
    {
        // The byte path casts out to ByteWriter, so it relies on the container's JspWriter
        // implementing that interface.
        if ((_WL_ENCODED_BYTES_OK) && (!_hasEncodingChanged(response)))
            ((ByteWriter)out).write(bytes, text);
        else
            out.print(text);
    }

    /**
     * Returns false for "ISO-8859-1", "Cp1252", "ISO8859_1" and "ASCII", the names for which the
     * pre-encoded bytes are written as they are. Any other value, including null, returns true.
     * Example: "UTF-8" passes every equality test as unequal, reaches the final branch and returns
     * true, so text is printed.
     */
    private static boolean _hasEncodingChanged(ServletResponse response)
    {
        String enc = response.getCharacterEncoding();
        if (!"ISO-8859-1".equals(enc))
            if ("Cp1252".equals(enc))
            {
            }
            else if ("ISO8859_1".equals(enc))
            {
            }
            else if ("ASCII".equals(enc))
            {
            }
            else
            {
                if (!"ISO8859_1".equals(enc))
                    return true;
            }
        return false;
    }

    /**
     * Declared before every block constant, so static initialization sets it to true first. A
     * failed _getBytes call can then set it to false, and no later initializer resets it. Once
     * false, every _writeText call prints Strings.
     */
    private static boolean _WL_ENCODED_BYTES_OK = true;

    /**
     * Charset used to pre-encode every block at class load. _hasEncodingChanged treats the
     * response charsets it accepts as matching this one.
     */
    private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";

    /**
     * Encodes a block in ISO8859_1. On UnsupportedEncodingException it returns null and clears
     * _WL_ENCODED_BYTES_OK, so the null array is never passed to the byte path.
     */
    private static byte[] _getBytes(String s)
    {
        try
        {
            return s.getBytes(_WL_ORIGINAL_ENCODING);
        }
        catch (UnsupportedEncodingException uee)
        {
            _WL_ENCODED_BYTES_OK = false;
            return null;
        }
    }

    /**
     * Start of the fixed page text. Each String is written in number order with its paired byte
     * array, and the dynamic values printed between them fill the gaps in the HTML and JavaScript.
     */
    private static final String _wl_block0 = "\n\n\n";

    private static final byte[] _wl_block0Bytes = _getBytes(_wl_block0);

    private static final String _wl_block1 = "\n\n";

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

    private static final String _wl_block22 = "\n";

    private static final byte[] _wl_block22Bytes = _getBytes(_wl_block22);

    private static final String _wl_block23 = "\n\n";

    private static final byte[] _wl_block23Bytes = _getBytes(_wl_block23);

    private static final String _wl_block24 = "\n\n";

    private static final byte[] _wl_block24Bytes = _getBytes(_wl_block24);

    private static final String _wl_block25 = "\n";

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

    private static final String _wl_block33 = "\n\n";

    private static final byte[] _wl_block33Bytes = _getBytes(_wl_block33);

    private static final String _wl_block34 = "\n\n";

    private static final byte[] _wl_block34Bytes = _getBytes(_wl_block34);

    private static final String _wl_block35 = "\n\n\n";

    private static final byte[] _wl_block35Bytes = _getBytes(_wl_block35);

    /**
     * Opening of the html tag. Block 37 adds the right-to-left attribute only for bidi locales,
     * and block 38 closes the tag.
     */
    private static final String _wl_block36 = "\n<html ";

    private static final byte[] _wl_block36Bytes = _getBytes(_wl_block36);

    private static final String _wl_block37 = " dir=\"RTL\" ";

    private static final byte[] _wl_block37Bytes = _getBytes(_wl_block37);

    private static final String _wl_block38 = ">\n";

    private static final byte[] _wl_block38Bytes = _getBytes(_wl_block38);

    private static final String _wl_block39 = "\n";

    private static final byte[] _wl_block39Bytes = _getBytes(_wl_block39);

    private static final String _wl_block40 = "\n";

    private static final byte[] _wl_block40Bytes = _getBytes(_wl_block40);

    private static final String _wl_block41 = "\n\n";

    private static final byte[] _wl_block41Bytes = _getBytes(_wl_block41);

    private static final String _wl_block42 = "\n";

    private static final byte[] _wl_block42Bytes = _getBytes(_wl_block42);

    private static final String _wl_block43 = "\n";

    private static final byte[] _wl_block43Bytes = _getBytes(_wl_block43);

    private static final String _wl_block44 = "\n";

    private static final byte[] _wl_block44Bytes = _getBytes(_wl_block44);

    private static final String _wl_block45 = "\n";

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

    /**
     * Loads the shared tools script before the popup script that follows.
     */
    private static final String _wl_block59 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";

    private static final byte[] _wl_block59Bytes = _getBytes(_wl_block59);

    private static final String _wl_block60 = "\n";

    private static final byte[] _wl_block60Bytes = _getBytes(_wl_block60);

    private static final String _wl_block61 = "\n";

    private static final byte[] _wl_block61Bytes = _getBytes(_wl_block61);

    /**
     * Starts the tooltip script. The font style computed at run time is printed between this block
     * and block 63, inside the opening td tag of the popup's table.
     */
    private static final String _wl_block62 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";

    private static final byte[] _wl_block62Bytes = _getBytes(_wl_block62);

    /**
     * Ends the tooltip script. It shows the selected option's text only when selectedIndex is 0 or
     * more, and sizes the popup from a first, hidden show call.
     */
    private static final String _wl_block63 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";

    private static final byte[] _wl_block63Bytes = _getBytes(_wl_block63);

    /**
     * Second html opening tag, written by the header section. As with block 36, block 65 adds the
     * bidi attribute and block 66 closes the tag and opens the head and title.
     */
    private static final String _wl_block64 = "\n\n<html ";

    private static final byte[] _wl_block64Bytes = _getBytes(_wl_block64);

    private static final String _wl_block65 = " dir=\"RTL\" ";

    private static final byte[] _wl_block65Bytes = _getBytes(_wl_block65);

    private static final String _wl_block66 = ">\n<head>\n<title>";

    private static final byte[] _wl_block66Bytes = _getBytes(_wl_block66);

    /**
     * Stylesheet links and the start of the Content-Type meta tag. Const.CHARSET_VALUE is printed
     * right after this block, and block 68 closes the attribute.
     */
    private static final String _wl_block67 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";

    private static final byte[] _wl_block67Bytes = _getBytes(_wl_block67);

    private static final String _wl_block68 = "\">\n\n";

    private static final byte[] _wl_block68Bytes = _getBytes(_wl_block68);

    private static final String _wl_block69 = "\n<script src=\"/js/tools.js\"></script>\n\n";

    private static final byte[] _wl_block69Bytes = _getBytes(_wl_block69);

    /**
     * Menu scripts and skins, plus menu timing settings of 250 ms for showing and closing.
     */
    private static final String _wl_block70 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";

    private static final byte[] _wl_block70Bytes = _getBytes(_wl_block70);

    private static final String _wl_block71 = "\n\n";

    private static final byte[] _wl_block71Bytes = _getBytes(_wl_block71);

    private static final String _wl_block72 = "\n\n";

    private static final byte[] _wl_block72Bytes = _getBytes(_wl_block72);

    private static final String _wl_block73 = "\n\n";

    private static final byte[] _wl_block73Bytes = _getBytes(_wl_block73);

    /**
     * Session keep-alive script. The number printed after this block is the idle time in
     * milliseconds after which the user is asked whether to keep the session.
     */
    private static final String _wl_block74 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";

    private static final byte[] _wl_block74Bytes = _getBytes(_wl_block74);

    /**
     * Opens the confirm call. The localized timeout message printed next becomes its quoted
     * argument.
     */
    private static final String _wl_block75 = ")\n        {\n            if (window.confirm(\"";

    private static final byte[] _wl_block75Bytes = _getBytes(_wl_block75);

    private static final String _wl_block76 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";

    private static final byte[] _wl_block76Bytes = _getBytes(_wl_block76);

    private static final String _wl_block77 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";

    private static final byte[] _wl_block77Bytes = _getBytes(_wl_block77);

    private static final String _wl_block78 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";

    private static final byte[] _wl_block78Bytes = _getBytes(_wl_block78);

    /**
     * Popup-window variant of the keep-alive check. It writes a small page with a confirm dialog
     * and a reset form into a new window.
     */
    private static final String _wl_block79 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";

    private static final byte[] _wl_block79Bytes = _getBytes(_wl_block79);

    private static final String _wl_block80 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";

    private static final byte[] _wl_block80Bytes = _getBytes(_wl_block80);

    private static final String _wl_block81 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";

    private static final byte[] _wl_block81Bytes = _getBytes(_wl_block81);

    /**
     * Chooses the keep-alive variant on the client: an IE4 flag selects the hidden-iframe form,
     * and any other browser uses the popup variant. Each variant is scheduled with the same
     * interval.
     */
    private static final String _wl_block82 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";

    private static final byte[] _wl_block82Bytes = _getBytes(_wl_block82);

    private static final String _wl_block83 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";

    private static final byte[] _wl_block83Bytes = _getBytes(_wl_block83);

    private static final String _wl_block84 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";

    private static final byte[] _wl_block84Bytes = _getBytes(_wl_block84);

    /**
     * Ends the head and opens the body, which runs doInitialStuff when loaded.
     */
    private static final String _wl_block85 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";

    private static final byte[] _wl_block85Bytes = _getBytes(_wl_block85);

    /**
     * Opens the content div and declares the bookmark variables that blocks 87 to 90 fill in when
     * the page is bookmarkable.
     */
    private static final String _wl_block86 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";

    private static final byte[] _wl_block86Bytes = _getBytes(_wl_block86);

    private static final String _wl_block87 = "\n   page_bookmark_mylinks_submenu_id = '";

    private static final byte[] _wl_block87Bytes = _getBytes(_wl_block87);

    /**
     * Registers the page with the LastVisitedModule of the left frame, when that frame chain
     * exists, using the page id and the escaped bookmark markup printed between blocks 88 to 90.
     */
    private static final String _wl_block88 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";

    private static final byte[] _wl_block88Bytes = _getBytes(_wl_block88);

    private static final String _wl_block89 = "', '";

    private static final byte[] _wl_block89Bytes = _getBytes(_wl_block89);

    private static final String _wl_block90 = "');\n           }\n        }\n    }\n";

    private static final byte[] _wl_block90Bytes = _getBytes(_wl_block90);

    /**
     * Puts the breadcrumb HTML printed after this block into the parent window's
     * "path_of_active_page" element, when one exists.
     */
    private static final String _wl_block91 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";

    private static final byte[] _wl_block91Bytes = _getBytes(_wl_block91);

    private static final String _wl_block92 = "\";\n    }\n}\n\n</script>\n\n";

    private static final byte[] _wl_block92Bytes = _getBytes(_wl_block92);

    /**
     * Defines the SMARTRENDERER object. Its two message strings are printed as JavaScript-escaped
     * text between blocks 93 to 95.
     */
    private static final String _wl_block93 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";

    private static final byte[] _wl_block93Bytes = _getBytes(_wl_block93);

    private static final String _wl_block94 = "\";\n  this.ITEM_MODIFIED_JS = \"";

    private static final byte[] _wl_block94Bytes = _getBytes(_wl_block94);

    /**
     * Continues the script and opens the isBidiUser variable, whose true or false value is printed
     * next.
     */
    private static final String _wl_block95 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";

    private static final byte[] _wl_block95Bytes = _getBytes(_wl_block95);

    /**
     * Opens the ignoreLengthCheck variable, whose true or false value is printed next. Block 97
     * then closes the script.
     */
    private static final String _wl_block96 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";

    private static final byte[] _wl_block96Bytes = _getBytes(_wl_block96);

    private static final String _wl_block97 = ";\n\n</script>\n";

    private static final byte[] _wl_block97Bytes = _getBytes(_wl_block97);

    private static final String _wl_block98 = "\n\n";

    private static final byte[] _wl_block98Bytes = _getBytes(_wl_block98);

    private static final String _wl_block99 = "\n\n\n";

    private static final byte[] _wl_block99Bytes = _getBytes(_wl_block99);

    private static final String _wl_block100 = "\n\n";

    private static final byte[] _wl_block100Bytes = _getBytes(_wl_block100);

    private static final String _wl_block101 = "\n";

    private static final byte[] _wl_block101Bytes = _getBytes(_wl_block101);

    private static final String _wl_block102 = "\n";

    private static final byte[] _wl_block102Bytes = _getBytes(_wl_block102);

    private static final String _wl_block103 = "\n";

    private static final byte[] _wl_block103Bytes = _getBytes(_wl_block103);

    private static final String _wl_block104 = "\n\n";

    private static final byte[] _wl_block104Bytes = _getBytes(_wl_block104);

    private static final String _wl_block105 = "\n";

    private static final byte[] _wl_block105Bytes = _getBytes(_wl_block105);

    private static final String _wl_block106 = "\n";

    private static final byte[] _wl_block106Bytes = _getBytes(_wl_block106);

    private static final String _wl_block107 = "\n";

    private static final byte[] _wl_block107Bytes = _getBytes(_wl_block107);

    /**
     * Marks the start of the footer section.
     */
    private static final String _wl_block108 = "\n\n\n<!-- start footer -->\n\n";

    private static final byte[] _wl_block108Bytes = _getBytes(_wl_block108);

    /**
     * Starts the client timing script. The server time line printed in the footer is appended to
     * the same sPerformance variable before block 110 closes the script.
     */
    private static final String _wl_block109 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";

    private static final byte[] _wl_block109Bytes = _getBytes(_wl_block109);

    private static final String _wl_block110 = "\n// alert(sPerformance);\n</script>\n\n";

    private static final byte[] _wl_block110Bytes = _getBytes(_wl_block110);

    /**
     * Closes the body and html elements. Any output written after this block lands after the
     * closing html tag.
     */
    private static final String _wl_block111 = "\n\n</body>\n</html>\n";

    private static final byte[] _wl_block111Bytes = _getBytes(_wl_block111);

    private static final String _wl_block112 = "\n";

    private static final byte[] _wl_block112Bytes = _getBytes(_wl_block112);

    private static final String _wl_block113 = "\n";

    private static final byte[] _wl_block113Bytes = _getBytes(_wl_block113);

    private static final String _wl_block114 = "\n";

    private static final byte[] _wl_block114Bytes = _getBytes(_wl_block114);

    private static final String _wl_block115 = "\n";

    private static final byte[] _wl_block115Bytes = _getBytes(_wl_block115);

    private static final String _wl_block116 = "\n";

    private static final byte[] _wl_block116Bytes = _getBytes(_wl_block116);

    private static final String _wl_block117 = "\n";

    private static final byte[] _wl_block117Bytes = _getBytes(_wl_block117);

    private static final String _wl_block118 = "\n";

    private static final byte[] _wl_block118Bytes = _getBytes(_wl_block118);

    private static final String _wl_block119 = "\n";

    private static final byte[] _wl_block119Bytes = _getBytes(_wl_block119);

    private static final String _wl_block120 = "\n";

    private static final byte[] _wl_block120Bytes = _getBytes(_wl_block120);

    private static final String _wl_block121 = "\n";

    private static final byte[] _wl_block121Bytes = _getBytes(_wl_block121);

    private static final String _wl_block122 = "\n";

    private static final byte[] _wl_block122Bytes = _getBytes(_wl_block122);

    private static final String _wl_block123 = "\n\n";

    private static final byte[] _wl_block123Bytes = _getBytes(_wl_block123);

    private static final String _wl_block124 = "\n";

    private static final byte[] _wl_block124Bytes = _getBytes(_wl_block124);

    private static final String _wl_block125 = "\n";

    private static final byte[] _wl_block125Bytes = _getBytes(_wl_block125);

    private static final String _wl_block126 = "\n";

    private static final byte[] _wl_block126Bytes = _getBytes(_wl_block126);

    private static final String _wl_block127 = "\n";

    private static final byte[] _wl_block127Bytes = _getBytes(_wl_block127);

    /**
     * Handles one request. It sets up the context and security, writes the header, body and
     * footer, then cleans up and may forward. Any Throwable that escapes the inner handling goes
     * to the container's page-exception handling.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException
    {
        JspFactory _jspxFactory = null;
        PageContext pageContext = null;
        HttpSession session = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;

        getServletConfig().getServletContext();
        _jspxFactory = JspFactory.getDefaultFactory();
        // The output buffer is 8192 characters with autoflush on. The later out.clear() calls
        // before a forward work only while nothing has been flushed yet, which means while the
        // output so far fits in the buffer.
        pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
        out = pageContext.getOut();
        _jspx_out = out;
        // Creates a session when none exists, because the context is stored in it.
        session = request.getSession(true);

        try
        {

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

            _writeText(response, out, _wl_block29, _wl_block29Bytes);

            _writeText(response, out, _wl_block30, _wl_block30Bytes);

            _writeText(response, out, _wl_block31, _wl_block31Bytes);

            _writeText(response, out, _wl_block32, _wl_block32Bytes);

            _writeText(response, out, _wl_block33, _wl_block33Bytes);
            // Set after some text has been written. This still takes effect because that text is
            // held in the unflushed buffer, so the response is not yet committed.
            HTTPUtils.setHttpServletResponseHeadersForHTML(response);

            _writeText(response, out, _wl_block34, _wl_block34Bytes);

            _writeText(response, out, _wl_block35, _wl_block35Bytes);

            // The session's context under the "ctx" attribute is shared by all requests of that
            // session.
            AustinContext ctx = null;
            ctx = (AustinContext)session.getAttribute("ctx");
            // Double-checked under the session lock, so concurrent first requests in one session
            // create a single context and all use it.
            if (ctx == null)
            {
                synchronized (session)
                {
                    ctx = (AustinContext)session.getAttribute("ctx");
                    if (ctx == null)
                    {
                        ctx = new AustinContext();
                        session.setAttribute("ctx", ctx);
                    }
                }
            }

            _writeText(response, out, _wl_block36, _wl_block36Bytes);

            // Right-to-left locales get the dir attribute on the html tag.
            if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
            {

                _writeText(response, out, _wl_block37, _wl_block37Bytes);

            }

            _writeText(response, out, _wl_block38, _wl_block38Bytes);

            // All later parameter reads go through the FuzaoRequest wrapper, including the request
            // passed to ViewColAreaInfoWA and BackLink.
            request = new FuzaoRequest(request);
            // Always true, so the performance popup in the finally section depends only on the
            // PERF_POPUP session value.
            final boolean popupWindow = true;
            String trigoLogin = null;
            // When a "trigo_login" parameter is present, the context is initialized from this
            // request before the validity check. A login can therefore be done within the same
            // request.
            trigoLogin = StringUtils.checkString(request.getParameter("trigo_login"), null);
            if (null != trigoLogin)
            {
                ctx.initializeContextFromRequest(request);
            }

            // An invalid security context sends the user to the login page, and the page body is
            // never written.
            if (!ctx.getSecurityContext().isValid())
            {
                String jspForwardUrl = null;
                // A return URL is recorded only for the secure-invoker page or a login request.
                // Otherwise null is stored, which clears any earlier return URL.
                if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigoLogin)
                {
                    jspForwardUrl = request.getRequestURI() + "?" + request.getQueryString();
                }
                ctx.getGUIContext().setJSPForwardURL(jspForwardUrl);

                _writeText(response, out, _wl_block39, _wl_block39Bytes);

                // Discards the buffered output before the forward. The return skips the main try
                // and its finally, since the thread was not registered and the performance log was
                // not started.
                out.clear();
                pageContext
                    .forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx,
                        ResourceList.PAGE_OBJ_ENTER_LOGIN)));
                return;
            }
            try
            {
                // Paired with unregisterThread at the end of the finally section, which runs
                // however the block exits.
                FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
                ctx.getPerfLog().reset();
                ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

                // The whole OR chain is the condition of the ternary, so access is denied only
                // when none of the listed pages match and the user lacks the "<pageId>__view"
                // action. Example: this page with no view permission gives true.
                boolean accessDeniedFlag = (subMenu == ResourceList.PAGE_OBJ_NO_PRIVILEGE) ||
                    subMenu == ResourceList.PAGE_OBJ_SIGN_OUT ||
                    ctx.getSecurityContext().hasAccess(
                        ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view")) ||
                    subMenu == ResourceList.PAGE_OBJ_ADM_EFF_COMPANY ||
                    subMenu == ResourceList.PAGE_OBJ_RENDERER ||
                    subMenu == ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP ||
                    subMenu == ResourceList.PAGE_OBJ_SIGN_OUT ? false : true;
                // Pages with the AustinOnly flag are also denied to users whose context is not
                // isAustin.
                boolean vendorOnly = ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();

                // A denied page marks the context invalid. The body then shows a warning instead
                // of its content. Pages whose id starts with "HELP_" stay viewable.
                if (accessDeniedFlag || vendorOnly)
                {
                    if (!(ctx.getPageId(subMenu).indexOf("HELP_") == 0))
                    {
                        ctx.setValid(false);
                    }
                }
                ctx.getGUIContext().setCurrentSubMenu(subMenu);
                // The company id is read once here. The activity log uses it for isAustin users,
                // and all other users log their own security-context company id.
                final int companyId = ctx.getCompanyId();{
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
                    _writeText(response, out, _wl_block55, _wl_block55Bytes);
                    _writeText(response, out, _wl_block56, _wl_block56Bytes);
                    _writeText(response, out, _wl_block57, _wl_block57Bytes);
                    _writeText(response, out, _wl_block58, _wl_block58Bytes);
                    _writeText(response, out, _wl_block59, _wl_block59Bytes);
                    _writeText(response, out, _wl_block60, _wl_block60Bytes);
                    _writeText(response, out, _wl_block61, _wl_block61Bytes);

                    String fontStyle = "";
                    // When the "GB18030_enabled" setting is "on", the tooltip cell gets a GB18030
                    // font family. Otherwise it has no style attribute.
                    if (Configuration.getValue("GB18030_enabled", "off").equals("on"))
                    {
                        fontStyle = "style=\"font-family:\u5B8B\u4F53-18030\"";
                    }

                    _writeText(response, out, _wl_block62, _wl_block62Bytes);
                    out.print(String.valueOf(fontStyle));
                    _writeText(response, out, _wl_block63, _wl_block63Bytes);

                    // The footer stops this timer and reports getDiff as the server time. The same
                    // value is also recorded in AustinPerformance for this page.
                    AustinTimer timer = new AustinTimer();

                    // A "locale" parameter replaces the context locale for this and later
                    // requests. Empty and "null" values are ignored.
                    final String localeStr = request.getParameter("locale");
                    if (null != localeStr && !localeStr.equals("") && !localeStr.equals("null"))
                    {
                        String lang = "", country = "", variant = "";
                        // Splits on "_" into up to three parts. Example: "en_US" gives language
                        // "en", country "US" and variant "". Any tokens after the third are
                        // ignored.
                        StringTokenizer tok = new StringTokenizer(localeStr, "_");
                        if (tok.hasMoreTokens())
                        {
                            lang = tok.nextToken();

                            if (tok.hasMoreTokens())
                            {
                                country = tok.nextToken();

                                if (tok.hasMoreTokens())
                                {
                                    variant = tok.nextToken();

                                }
                            }
                        }
                        ctx.getLocaleContext().setLocale(new Locale(lang, country, variant));
                    }
                    // Bit 1 of the log flag turns on one user-activity row for each page view,
                    // holding the user, company, page id and time.
                    if ((1 & ctx.getSecurityContext().getLogFlag()) == 1)
                    {
                        final int usrId = ctx.getSecurityContext().getUserId();
                        final int compId = ctx.isAustin() ? companyId : ctx.getSecurityContext()
                            .getCompanyId();
                        GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(usrId,
                            compId, subMenu, new Date()));
                    }

                    // Records this page as the current one in the local context before the header
                    // is built.
                    ctx.getLocalContext().setPage(subMenu);

                    {

                        // Ended after the hidden inputs below. The nested header timing falls
                        // inside the page timing started earlier.
                        ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));
                        // A "display_look" parameter rebuilds the look, whose stylesheet and
                        // paragraph helpers are used in the rest of the page.
                        if (null != request.getParameter("display_look"))
                        {
                            ctx.getGUIContext().buildLook(request.getParameter("display_look"));

                        }

                        _writeText(response, out, _wl_block64, _wl_block64Bytes);
                        if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
                        {

                            _writeText(response, out, _wl_block65, _wl_block65Bytes);
                        }

                        _writeText(response, out, _wl_block66, _wl_block66Bytes);
                        out.print(String.valueOf(Tools.displayTitle(ctx, subMenu)));

                        _writeText(response, out, _wl_block67, _wl_block67Bytes);
                        out.print(String.valueOf(Const.CHARSET_VALUE));

                        _writeText(response, out, _wl_block68, _wl_block68Bytes);
                        out.print(String.valueOf(UtilBean.getHeadFont()));

                        _writeText(response, out, _wl_block69, _wl_block69Bytes);

                        _writeText(response, out, _wl_block70, _wl_block70Bytes);

                        _writeText(response, out, _wl_block71, _wl_block71Bytes);
                        out.print(String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()));

                        _writeText(response, out, _wl_block72, _wl_block72Bytes);
                        out.print(String.valueOf(UtilBean.getAppFont(ctx)));

                        _writeText(response, out, _wl_block73, _wl_block73Bytes);

                        int checkInterval;
                        int timeoutInterval;

                        // Session length in seconds, read from "max_inactive_interval" with 1800
                        // as the fallback. The warning window is one sixth of it. Example: 1800
                        // gives a window of 300 seconds, an idle threshold of (1800 - 300) * 1000
                        // = 1500000 ms, and a message showing 300 / 60 = 5 minutes.
                        checkInterval = StringUtils.checkInt(Configuration
                            .getValue("max_inactive_interval"), 1800);
                        timeoutInterval = checkInterval / 6;

                        _writeText(response, out, _wl_block74, _wl_block74Bytes);
                        out.print(String.valueOf((checkInterval - timeoutInterval) * 1000));

                        _writeText(response, out, _wl_block75, _wl_block75Bytes);
                        // The minutes value uses integer division, so a window under 60 seconds is
                        // shown as 0.
                        out.print(String.valueOf(ctx.getMessage(
                            ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {""
                                + (timeoutInterval / 60)})));

                        _writeText(response, out, _wl_block76, _wl_block76Bytes);
                        out.print(String.valueOf((checkInterval - timeoutInterval) * 1000));

                        _writeText(response, out, _wl_block77, _wl_block77Bytes);
                        out.print(String.valueOf((checkInterval - timeoutInterval) * 1000));

                        _writeText(response, out, _wl_block78, _wl_block78Bytes);
                        out.print(String.valueOf((checkInterval - timeoutInterval) * 1000));

                        _writeText(response, out, _wl_block79, _wl_block79Bytes);
                        out.print(String.valueOf(ctx.getMessage(
                            ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {""
                                + (timeoutInterval / 60)})));

                        _writeText(response, out, _wl_block80, _wl_block80Bytes);
                        out.print(String.valueOf((checkInterval - timeoutInterval) * 1000));

                        _writeText(response, out, _wl_block81, _wl_block81Bytes);
                        out.print(String.valueOf((checkInterval - timeoutInterval) * 1000));

                        _writeText(response, out, _wl_block82, _wl_block82Bytes);
                        out.print(String.valueOf((checkInterval - timeoutInterval) * 1000));

                        _writeText(response, out, _wl_block83, _wl_block83Bytes);
                        out.print(String.valueOf((checkInterval - timeoutInterval) * 1000));

                        _writeText(response, out, _wl_block84, _wl_block84Bytes);
                        out.print(String.valueOf(UtilBean.getToolbarPos(ctx)));

                        _writeText(response, out, _wl_block85, _wl_block85Bytes);

                        // Breadcrumb HTML, built from the current menu up through its parents and
                        // later written into the parent window's path element.
                        final String topHeader;
                        {
                            final StringBuffer mainHeader1 = new StringBuffer();
                            StringBuffer mainHeader2 = new StringBuffer();

                            TopMenu2 m;
                            String b;

                            // The menu for this page supplies the color scheme whose separator
                            // image goes between breadcrumb entries.
                            m = ctx.getMenu(subMenu);

                            IColorScheme theme = ctx.getGUIContext().getColorScheme(
                                m.getColorSchemeName());
                            mainHeader1
                                .append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
                            mainHeader2
                                .append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");

                            // The current page is the last breadcrumb cell. It is plain bold text
                            // with no link.
                            mainHeader2.append("<b><font color='#111111'>").append(
                                m.getMainPageName(ctx)).append("</font></b></td>");

                            // Each pass puts a linked ancestor and a separator in front of the
                            // cells built so far. The root menu is labelled with getName, and
                            // other ancestors with getMainPageName. Example: a page C under B
                            // under the root A gives A > B > C, with A and B as links into the
                            // right frame.
                            while (m.getParentMenu() != null)
                            {
                                m = m.getParentMenu();
                                b = null == m.getParentMenu() ? m.getName() : m.getMainPageName(ctx);

                                // Holds the cells built so far so they can be appended after the
                                // new ancestor cell and its separator.
                                final StringBuffer n = mainHeader2;
                                mainHeader2 = new StringBuffer();
                                mainHeader2
                                    .append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
                                mainHeader2.append(ctx.getPageURL(m.getMainPageId())).append(
                                    "'><b><font color='#111111'>");
                                mainHeader2.append(b).append("</font></b></a></td>");
                                mainHeader2 = mainHeader2.append("<td valign='middle'>").append(
                                    theme.getSeparatorImgTag(ctx)).append("</td>");
                                mainHeader2.append(n);
                            }

                            mainHeader1.append(mainHeader2);
                            mainHeader1.append("</tr></table>");
                            topHeader = mainHeader1.toString();

                            _writeText(response, out, _wl_block86, _wl_block86Bytes);

                            // Only addable or bookmarkable pages register themselves as a link.
                            // The link markup is JavaScript-escaped because it is placed inside a
                            // quoted script string.
                            if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
                            {
                                String bookmarkValue = "<a class=popupMenu target=rightframe href=\"";
                                bookmarkValue = bookmarkValue + ctx.getPageURL(subMenu)
                                    + "\">";
                                bookmarkValue = bookmarkValue + "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">";
                                bookmarkValue = bookmarkValue + ctx.getPageTitle(subMenu)
                                    + "</td></a>";

                                _writeText(response, out, _wl_block87, _wl_block87Bytes);
                                out.print(String.valueOf(ctx.getPageId(subMenu)));

                                _writeText(response, out, _wl_block88, _wl_block88Bytes);
                                out.print(String.valueOf(subMenu));

                                _writeText(response, out, _wl_block89, _wl_block89Bytes);
                                out.print(String.valueOf(StringUtils.escapeForJS(bookmarkValue)));

                                _writeText(response, out, _wl_block90, _wl_block90Bytes);

                            }

                            _writeText(response, out, _wl_block91, _wl_block91Bytes);
                            out.print(String.valueOf(topHeader));

                            _writeText(response, out, _wl_block92, _wl_block92Bytes);

                        }

                        // Hidden fields with the numeric page id and its string id. They are
                        // written with println outside any form tag in this output.
                        out.println("<input type=hidden name=pageId value='"
                            + subMenu + "'>");
                        out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu)
                            + "'>");

                        ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));
                    }

                    {

                        ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));
                        // An invalid context shows only the privilege warning and then sets the
                        // context valid again, so the next request starts with a valid context.
                        if (!(ctx.isValid()))
                        {

                            out.println(ctx.getGUIContext().getLook().startParagraph(subMenu,
                                ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
                            out.println(ctx.getMessage(
                                ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
                            out.println(ctx.getGUIContext().getLook().endParagraph());

                            ctx.setValid(true);

                        }
                        else
                        {

                            _writeText(response, out, _wl_block93, _wl_block93Bytes);
                            out.print(String.valueOf(StringUtils.escapeForJS(ctx
                                .getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));

                            _writeText(response, out, _wl_block94, _wl_block94Bytes);
                            out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(
                                ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));

                            _writeText(response, out, _wl_block95, _wl_block95Bytes);
                            out.print(String.valueOf(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false"));

                            _writeText(response, out, _wl_block96, _wl_block96Bytes);
                            // ignoreLengthCheck is true only when the default locale constant is
                            // exactly "ja_JP".
                            out.print(String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP") ? "true"
                                : "false"));

                            _writeText(response, out, _wl_block97, _wl_block97Bytes);

                            _writeText(response, out, _wl_block98, _wl_block98Bytes);

                            final int APPC_SUBMENU_ID = subMenu;

                            _writeText(response, out, _wl_block99, _wl_block99Bytes);

                            // The "doit" parameter defaults to "-1" and is carried back through
                            // the back link.
                            final String doit = StringUtils
                                .checkString(request.getParameter("doit"), "-1");

                            // The web action reads the container id, entry id and type from the
                            // request.
                            ViewColAreaInfoWA workflowWA = new ViewColAreaInfoWA(ctx, request);

                            final int container_id = workflowWA.getContainerId();
                            final int entry_id = workflowWA.getEntryId();
                            final String type = workflowWA.getType();

                            BackLink ctxBackLink = new BackLink(request);
                            BackLink backLink;
                            ButtonList list = new ButtonList();

                            // These hidden fields go into the back link, so returning to this page
                            // restores the same entry and container. Only doit is HTML-escaped,
                            // because it is the only string value.
                            StringBuffer hiddenInputs = new StringBuffer(5000);
                            hiddenInputs.append("<input type=hidden name=doit value=\""
                                + StringUtils.escapeForHTML(doit) + "\">\n");
                            hiddenInputs.append("<input type=hidden name=entry_id value=" + entry_id
                                + ">\n");
                            hiddenInputs.append("<input type=hidden name=container_id value="
                                + container_id + ">\n");

                            // Adds a back link to this page to the chain read from the request.
                            // The link returned is the one given to getFormAndJS below.
                            backLink = ctxBackLink.addNewLink(Tools.getURL(ctx, APPC_SUBMENU_ID),
                                "Information on Checked Out Attributes", hiddenInputs.toString());

                            // load the entry from its catalog or category tree
                            IEntry item = null;
                            // A type of "item", in any case, loads an item from a catalog. Any
                            // other type loads a category from a category tree. Both lookups pass
                            // the same fixed version argument.
                            if (type.equalsIgnoreCase("item"))
                            {
                                item = ctx.getCatalogMgr().getCatalogByIdVersion(
                                    container_id, 999999999).getItemById(entry_id);
                            }
                            else
                            {
                                item = ctx.getCatalogMgr().getCategoryTreeByIdVersion(
                                    container_id, 999999999).getCategory(entry_id);
                            }

                            // Attribute names are node ids and their values are area ids, as
                            // showAttributes expects.
                            IAttributes colArea = item.getColAreaInfoNodes();

                            String info = "";
                            // The list is built only when there is more than one name, or exactly
                            // one name that is not empty. A single empty name leaves info as "",
                            // so an empty line is written.
                            if ((colArea.getAllNames().size() > 1)
                                || (colArea.getAllNames().size() == 1 && ((String)colArea.getAllNames()
                                    .toArray()[0]).length() > 0))
                                info = showAttributes(ctx, item, colArea);
                            out.println(info);
                            out.println("<p>");

                            // The close button closes the window on the client and returns false
                            // so that nothing is submitted.
                            list.addButton(UtilBean.getSubmitButtonJS(ctx, ctx
                                .getMap(ResourceList.COMMON_MAP_CLOSE_WINDOW),
                                "Return to main window", "onclick='self.close(); return false'",
                                true, null));
                            _writeText(response, out, _wl_block100, _wl_block100Bytes);
                            // Form markup and its script are written after the info text, followed
                            // by the scroller and the button list.
                            out.print(String.valueOf(TableBean.displayForm(ctx, request, subMenu)));

                            _writeText(response, out, _wl_block101, _wl_block101Bytes);
                            out.print(String.valueOf(ViewColAreaInfoWA.getFormAndJS(ctx, backLink)));

                            _writeText(response, out, _wl_block102, _wl_block102Bytes);
                            out.print(String.valueOf(ctx.getGUIContext().getLook().getScroller(
                                subMenu, list)));

                            _writeText(response, out, _wl_block103, _wl_block103Bytes);
                            out.print(String.valueOf(list));

                            _writeText(response, out, _wl_block104, _wl_block104Bytes);
                            _writeText(response, out, _wl_block105, _wl_block105Bytes);
                            _writeText(response, out, _wl_block106, _wl_block106Bytes);
                            _writeText(response, out, _wl_block107, _wl_block107Bytes);
                            _writeText(response, out, _wl_block108, _wl_block108Bytes);
                        }

                        ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));
                    }

                    {

                        // Footer timing. A failure here is only printed, so it cannot stop the
                        // rest of the footer from being written.
                        _writeText(response, out, _wl_block109, _wl_block109Bytes);
                        try
                        {
                            timer.stop();
                            out.println("sPerformance += \"[Server (ms): " + timer.getDiff()
                                + "]\";");
                            AustinPerformance.update(subMenu, timer.getDiff());
                        }
                        catch (Throwable e)
                        {
                            e.printStackTrace();
                        }

                        _writeText(response, out, _wl_block110, _wl_block110Bytes);

                        // Bottom row of the look, written before the closing body and html block.
                        out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
                        _writeText(response, out, _wl_block111, _wl_block111Bytes);
                        _writeText(response, out, _wl_block112, _wl_block112Bytes);
                        _writeText(response, out, _wl_block113, _wl_block113Bytes);
                        _writeText(response, out, _wl_block114, _wl_block114Bytes);
                        _writeText(response, out, _wl_block115, _wl_block115Bytes);
                        _writeText(response, out, _wl_block116, _wl_block116Bytes);
                        _writeText(response, out, _wl_block117, _wl_block117Bytes);
                        _writeText(response, out, _wl_block118, _wl_block118Bytes);
                        _writeText(response, out, _wl_block119, _wl_block119Bytes);
                        _writeText(response, out, _wl_block120, _wl_block120Bytes);
                        _writeText(response, out, _wl_block121, _wl_block121Bytes);
                        _writeText(response, out, _wl_block122, _wl_block122Bytes);
                        _writeText(response, out, _wl_block123, _wl_block123Bytes);
                        _writeText(response, out, _wl_block124, _wl_block124Bytes);
                    }
                }
            }
            catch (Throwable ex)
            {
                // Error path. By default the top window is sent to the static error page with the
                // user's saved locale, and "" is used when no locale setting exists.
                final String localeStr = StringUtils.checkString(ctx.getSecurityContext()
                    .getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
                String showErrorFlag = new StringBuffer().append(
                    "<script language=\"JavaScript\">\ntop.document.location.href = \"").append(
                    Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR)).append("?locale=").append(
                    localeStr).append("\"\n").append("</script>\n").toString();
                try
                {
                    // Only errors that are not AustinException are logged to "jsp.footer".
                    if (!(ex instanceof AustinException))
                    {
                        Logger.getLogger("jsp.footer").error("Not an AustinException", ex);
                    }

                    // When "exception_visible" is "true" and the context is isAustin, the stack
                    // trace is shown in place of the redirect script.
                    if ("true".equals(Configuration.getValue("exception_visible", ""))
                        && ctx.isAustin())
                    {
                        CharArrayWriter cw = new CharArrayWriter(1000);
                        PrintWriter pw = new PrintWriter(cw);
                        ex.printStackTrace(pw);
                        showErrorFlag = UtilBean.showError(ctx, cw.toString());
                        pw.close();
                    }
                }
                catch (Throwable ex1)
                {
                }
                finally
                {
                    // Runs even if building the trace fails, so one of the two outputs is always
                    // written.
                    out.println(showErrorFlag);
                }
            }
            finally
            {
                // Runs on every path after the security check. It ends the page timing and saves
                // the performance profile, committing on success and rolling back on failure, and
                // always calls cleanUp.
                try
                {
                    ctx.getDBContext().cleanUp();
                    ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
                    // The profile dump runs between useTransaction and commit, so its writes are
                    // committed or rolled back together.
                    ctx.getDBContext().useTransaction();
                    // The returned profile id identifies the saved profile in the analysis page
                    // link below.
                    final int pid = ctx.getPerfLog().dump();
                    try
                    {
                        // Shows a link to the profile analysis page only when the session holds a
                        // "PERF_POPUP" value. Failures are logged and do not stop the commit.
                        if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null
                            && popupWindow)
                        {
                            String perfUrl = Tools.getURL(ctx,
                                ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS);
                            perfUrl += "?profile_id=" + pid;
                            String buttonJS = UtilBean.getSubmitButtonJS(ctx,
                                "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('"
                                    + perfUrl + "'); return false;\"", false, null);

                            out.println(UtilBean.showResult(ctx, "Profile info for " + pid
                                + " ready at " + buttonJS));
                        }
                    }
                    catch (Throwable ex2)
                    {
                        Logger.getLogger("jsp.footer").error("Could not display popup", ex2);

                    }
                    ctx.getDBContext().commit();
                }
                catch (Throwable ex3)
                {
                    ctx.getDBContext().rollback();
                    ex3.printStackTrace();
                    Logger.getLogger("jsp.footer").error("Performance: rollback", ex3);
                }
                finally
                {
                    ctx.getDBContext().cleanUp();
                }
                // Runs after the database finally block, matching registerJSP at the start of the
                // main try.
                FuzaoThread.unregisterThread();
            }

            // A forward URL recorded on the GUI context during the page, for example by another
            // component, is followed here in place of the remaining output.
            if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())
            {
                String forwardUrl = null;

                StringBuffer queryString = new StringBuffer("");
                HashMap h = ctx.getGUIContext().getJSPForwardParams();

                // Turns the parameters into a query string, with "?" before the first one and "&"
                // before each later one. Example: a=1 and b=2 give "?a=1&b=2", in HashMap
                // iteration order.
                if (null != h && h.size() > 0)
                {
                    int counter = 0;
                    for (Iterator it = h.entrySet().iterator(); it.hasNext();)
                    {
                        Map.Entry<String, String> objects = (Map.Entry<String, String>)it.next();

                        String key = (String)objects.getKey();
                        String value = (String)objects.getValue();

                        if (counter == 0)
                        {
                            queryString.append("?" + key + "=" + value + "");
                        }
                        else
                        {
                            queryString.append("&" + key + "=" + value + "");
                        }
                        counter++;
                    }
                }

                // The UTF-8 bytes of the query are read back as ISO8859-1, so each byte becomes
                // one character of the new string.
                queryString = new StringBuffer(new String(queryString.toString().getBytes("UTF-8"),
                    "ISO8859-1"));

                forwardUrl = ctx.getGUIContext().getJSPForwardURL() + queryString.toString();
                // Clears the stored URL before forwarding, so the next request on this session
                // does not forward again.
                ctx.getGUIContext().setJSPForwardURL(null);
                // Clearing needs the buffer still unflushed, just as for the login forward.
                out.clear();
                pageContext.forward(forwardUrl);

                return;
            }

            _writeText(response, out, _wl_block125, _wl_block125Bytes);

            _writeText(response, out, _wl_block126, _wl_block126Bytes);

            _writeText(response, out, _wl_block127, _wl_block127Bytes);

        }
        catch (Throwable t)
        {

            // Pops any nested body writers until out is the page writer again, then passes the
            // Throwable to the container's page-exception handling.
            while ((out != null) && (out != _jspx_out))
            {
                out = pageContext.popBody();
            }
            ((PageContextImpl)pageContext).handlePageException(t);

        }

    }
}
