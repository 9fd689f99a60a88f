/*
 * Renders the schedule status page for one scheduler job as HTML, ending with a form that lets the
 * page re-post itself. `_jspService` first makes sure the session holds a shared `AustinContext`,
 * sends invalid logins to the login page, checks view rights and logs the visit. It then writes a
 * header with session-timeout scripts and a breadcrumb path. Next it resolves the job (directly,
 * or through a schedule) and fills a `TableBean` with running and completed status, plus a refresh
 * form that reposts the same ids. A `finally` block commits or rolls back database work and
 * releases the thread registration, after which a forward URL stored in the context may redirect.
 * Fixed markup lives in paired `blockN` String and byte constants that `writeText` emits in a
 * fixed order, with dynamic values printed between them.
 */
package jsp_servlet._ccd_scheduler;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;
import com.ibm.ccd.scheduler.common.Job;
import com.ibm.ccd.scheduler.common.JobStatus;
import com.ibm.ccd.scheduler.common.RunningInfo;
import com.ibm.ccd.scheduler.common.Schedule;
import com.ibm.ccd.scheduler.common.ScheduleStatus;
import com.ibm.ccd.scheduler.view.ViewStatus;

import java.util.Date;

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

/**
 * This class implements the schedule status
 *
 */
@SuppressWarnings("nls")
public final class __schedule_popup extends JspBase implements weblogic.servlet.jsp.StaleIndicator {
    /**
     * Page identifier used throughout the request for the access check, page URL, performance-log
     * keys, title, menu lookup and activity log entry; it is static and shared by every request to
     * this servlet.
     */
    static int subMenu = ResourceList.PAGE_OBJ_SCHEDULE_POPUP;
    static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_scheduler/schedule_popup.jsp#1 $";
    static final String cvsTagName = "$Name$";
    /**
     * Meta-refresh interval in seconds, written into the page while the job is running. It is read
     * once at class load from the `job_status_refresh` setting, with 3 passed to
     * `StringUtils.checkInt` as the fallback, so a configuration change needs a reload.
     */
    private static final int REFRESH = StringUtils.checkInt(Configuration.getValue("job_status_refresh"),3);

// ******************** methods and static initializers ************************/

    public boolean _isStale() {
        // Returns true as soon as the container's checker reports the page or any of its five
        // includes as stale. Any single stale resource triggers a recompile, so the order of
        // checks does not change the result.
        weblogic.servlet.jsp.StaleChecker page = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
        String[] packageList = null;
        long[] lastModified = null;
        if (page.isResourceStale("/ccd_scheduler/schedule_popup.jsp", 1191433280000l, "8.1.2.0", "America/Los_Angeles")) return true;
        if (page.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
        if (page.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
        if (page.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
        if (page.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
        if (page.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
        return false;
    }

    /**
     * Static twin of `_isStale` that takes the checker as a parameter; its resource list must stay
     * identical to the instance method's list.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker page) {
        String[] packageList = null;
        long[] lastModified = null;
        if (page.isResourceStale("/ccd_scheduler/schedule_popup.jsp", 1191433280000l, "8.1.2.0", "America/Los_Angeles")) return true;
        if (page.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
        if (page.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
        if (page.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
        if (page.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
        if (page.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
        return false;
    }

    /**
     * Cleared by `getBytes` if the ISO8859_1 charset is unavailable at class load. Once false,
     * every `writeText` call prints strings, which means the null byte arrays produced in that
     * case are never written.
     */
    private static boolean encodedBytesOk = true;
    /**
     * Writes a fixed block either as its pre-encoded bytes through the container's `ByteWriter`
     * or, when the bytes cannot be used, as a String the writer encodes itself. The cast assumes
     * the page writer is a `ByteWriter` whenever the byte path is taken.
     */
    private static void writeText(ServletResponse res, JspWriter out, String str, byte[] bytes)
            throws java.io.IOException
    {
        if (!encodedBytesOk || hasEncodingChanged(res))
            out.print(str);
        else
            ((ByteWriter) out).write(bytes, str);
    }

    private static final String originalEncoding = "ISO8859_1";

    /**
     * Returns false only when the response charset name is one of the Latin-1 or ASCII spellings
     * listed, for which the pre-encoded bytes match. For example, "UTF-8" returns true and sends
     * `writeText` to the print path; a null encoding also returns true because none of the
     * `equals` calls match null.
     */
    private static boolean hasEncodingChanged(ServletResponse res)
    {
        String enc = res.getCharacterEncoding();
        if ("ISO-8859-1".equals(enc) || "Cp1252".equals(enc) ||
            originalEncoding.equals(enc) || "ASCII".equals(enc)
                || "ISO8859_1".equals(enc))
            return false;
        return true;
    }

    /**
     * Runs during static initialisation once per block. On an unsupported encoding it returns null
     * and clears `encodedBytesOk`, so one failure switches every block to string output.
     */
    private static byte[] getBytes(String block)
    {
        try
        {
            return block.getBytes(originalEncoding) ;
        }
        catch (java.io.UnsupportedEncodingException u)
        {
            // set the flag for false so the strings are printed instead of the bytes
            encodedBytesOk = false ;
            return null;
        }
    }

    /**
     * Licence comment written as the first output of every response, before any header is set.
     */
    private static final String block0 =
        "<!-- {COPYRIGHT-TOP} -\n" +
        "- Licensed Materials - Property of Exemplar Software\n" +
        "- 5724-I68\n" +
        "-\n" +
        "- (C) Copyright Exemplar Software 2000, 2006\n" +
        "-\n" +
        "- US Government Users Restricted Rights - Use, duplication, or\n" +
        "- disclosure restricted by GSA ADP Schedule Contract with Exemplar Software.\n" +
        "- {COPYRIGHT-END} -->\n" +
        "\n";

    /**
     * Each `blockNBytes` field holds the ISO8859_1 encoding of the `blockN` String above it. The
     * pair must always change together, because `writeText` may send either one.
     */
    private static final byte[] block0Bytes = getBytes(block0);

    private static final String block1 =
        "\n";

    private static final byte[] block1Bytes = getBytes(block1);

    private static final String block2 =
        "\n";

    private static final byte[] block2Bytes = getBytes(block2);

    private static final String block3 =
        "\n";

    private static final byte[] block3Bytes = getBytes(block3);

    private static final String block4 =
        "\n";

    private static final byte[] block4Bytes = getBytes(block4);

    private static final String block5 =
        "\n";

    private static final byte[] block5Bytes = getBytes(block5);

    private static final String block6 =
        "\n";

    private static final byte[] block6Bytes = getBytes(block6);

    private static final String block7 =
        "\n";

    private static final byte[] block7Bytes = getBytes(block7);

    private static final String block8 =
        "\n";

    private static final byte[] block8Bytes = getBytes(block8);

    private static final String block9 =
        "\n";

    private static final byte[] block9Bytes = getBytes(block9);

    private static final String block10 =
        "\n";

    private static final byte[] block10Bytes = getBytes(block10);

    private static final String block11 =
        "\n";

    private static final byte[] block11Bytes = getBytes(block11);

    private static final String block12 =
        "\n";

    private static final byte[] block12Bytes = getBytes(block12);

    private static final String block13 =
        "\n";

    private static final byte[] block13Bytes = getBytes(block13);

    private static final String block14 =
        "\n";

    private static final byte[] block14Bytes = getBytes(block14);

    private static final String block15 =
        "\n";

    private static final byte[] block15Bytes = getBytes(block15);

    private static final String block16 =
        "\n" +
        "\n";

    private static final byte[] block16Bytes = getBytes(block16);

    private static final String block17 =
        "\n" +
        "\n";

    private static final byte[] block17Bytes = getBytes(block17);

    private static final String block18 =
        "\n" +
        "\n";

    private static final byte[] block18Bytes = getBytes(block18);

    private static final String block19 =
        "\n";

    private static final byte[] block19Bytes = getBytes(block19);

    private static final String block20 =
        "\n" +
        "\n";

    private static final byte[] block20Bytes = getBytes(block20);

    private static final String block21 =
        "\n";

    private static final byte[] block21Bytes = getBytes(block21);

    private static final String block22 =
        "\n";

    private static final byte[] block22Bytes = getBytes(block22);

    private static final String block23 =
        "\n";

    private static final byte[] block23Bytes = getBytes(block23);

    private static final String block24 =
        "\n";

    private static final byte[] block24Bytes = getBytes(block24);

    private static final String block25 =
        "\n";

    private static final byte[] block25Bytes = getBytes(block25);

    private static final String block26 =
        "\n";

    private static final byte[] block26Bytes = getBytes(block26);

    private static final String block27 =
        "\n";

    private static final byte[] block27Bytes = getBytes(block27);

    private static final String block28 =
        "\n";

    private static final byte[] block28Bytes = getBytes(block28);

    private static final String block29 =
        "\n" +
        "\n";

    private static final byte[] block29Bytes = getBytes(block29);

    private static final String block30 =
        "\n" +
        "\n";

    private static final byte[] block30Bytes = getBytes(block30);

    private static final String block31 =
        "\n" +
        "\n" +
        "\n";

    private static final byte[] block31Bytes = getBytes(block31);

    /**
     * Opening of the `html` tag. `block33` (the RTL `dir` attribute) is written after it only for
     * bidi locales, and `block34` closes the tag.
     */
    private static final String block32 =
        "\n<html ";

    private static final byte[] block32Bytes = getBytes(block32);

    private static final String block33 =
        " dir=\"RTL\" ";

    private static final byte[] block33Bytes = getBytes(block33);

    private static final String block34 =
        ">\n";

    private static final byte[] block34Bytes = getBytes(block34);

    private static final String block35 =
        "\n";

    private static final byte[] block35Bytes = getBytes(block35);

    private static final String block36 =
        "\n";

    private static final byte[] block36Bytes = getBytes(block36);

    private static final String block37 =
        "\n" +
        "\n";

    private static final byte[] block37Bytes = getBytes(block37);

    private static final String block38 =
        "\n";

    private static final byte[] block38Bytes = getBytes(block38);

    private static final String block39 =
        "\n";

    private static final byte[] block39Bytes = getBytes(block39);

    /**
     * A second licence comment, written once the user has passed the login check.
     */
    private static final String block40 =
        "<!-- \n-- Exemplar Software Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- " +
        "(C) Copyright Exemplar Software 2000, 2004 - All Rights Reserved.\n" +
        "-- US Government Users Restricted Rights - Use, duplication or " +
        "disclosure \n-- restricted by GSA ADP Schedule Contract with Exemplar " +
        "Software.\n-->\n";

    private static final byte[] block40Bytes = getBytes(block40);

    private static final String block41 =
        "\n";

    private static final byte[] block41Bytes = getBytes(block41);

    private static final String block42 =
        "\n";

    private static final byte[] block42Bytes = getBytes(block42);

    private static final String block43 =
        "\n";

    private static final byte[] block43Bytes = getBytes(block43);

    private static final String block44 =
        "\n";

    private static final byte[] block44Bytes = getBytes(block44);

    private static final String block45 =
        "\n";

    private static final byte[] block45Bytes = getBytes(block45);

    private static final String block46 =
        "\n";

    private static final byte[] block46Bytes = getBytes(block46);

    private static final String block47 =
        "\n";

    private static final byte[] block47Bytes = getBytes(block47);

    private static final String block48 =
        "\n";

    private static final byte[] block48Bytes = getBytes(block48);

    private static final String block49 =
        "\n";

    private static final byte[] block49Bytes = getBytes(block49);

    private static final String block50 =
        "\n";

    private static final byte[] block50Bytes = getBytes(block50);

    private static final String block51 =
        "\n";

    private static final byte[] block51Bytes = getBytes(block51);

    private static final String block52 =
        "\n";

    private static final byte[] block52Bytes = getBytes(block52);

    private static final String block53 =
        "\n";

    private static final byte[] block53Bytes = getBytes(block53);

    private static final String block54 =
        "\n";

    private static final byte[] block54Bytes = getBytes(block54);

    private static final String block55 =
        "\n" +
        "\n" +
        "<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>" +
        "\t\n" +
        "\n";

    private static final byte[] block55Bytes = getBytes(block55);

    private static final String block56 =
        "\n";

    private static final byte[] block56Bytes = getBytes(block56);

    private static final String block57 =
        "\n";

    private static final byte[] block57Bytes = getBytes(block57);

    /**
     * Starts the client script that records `initialTime` and defines the tooltip popup. The
     * `show_Style` font attribute is printed between this block and `block59`, inside the popup's
     * `td` tag.
     */
    private static final String block58 =
        "\n" +
        "\n" +
        "<script>var initialTime = (new Date()).valueOf();</script>\n" +
        "\n" +
        "\n" +
        "<script language=\"JavaScript\">\n" +
        "var pagectx = new Object();\n" +
        "var oPopup = window.createPopup();\n" +
        "\n" +
        "function show(obj)\n" +
        "{   \n" +
        "    \n" +
        "    var display='<table><tr><td nowrap ";

    private static final byte[] block58Bytes = getBytes(block58);

    /**
     * Client `show(obj)` first shows the popup at zero size so the browser lays out the option
     * text and reports `scrollWidth`. It then hides it and reopens it that wide at the mouse
     * offset; a select with index -1 shows an empty cell. The block ends by resetting
     * `initialTime`.
     */
    private static final String block59 =
        " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER" +
        "-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImage" +
        "Transform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8" +
        ", EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt" +
        "; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: b" +
        "lack 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n" +
        "\n" +
        "    var selectedIndex = obj.selectedIndex;\n" +
        "\n" +
        "    // If nothing is selected the index will be -1\n" +
        "    // which we don't want to attempt to retrieve the text for...\n" +
        "    if (selectedIndex >= 0)\n" +
        "    {\n" +
        "        display+=obj.options[obj.selectedIndex].text;\n" +
        "    }\n" +
        "\n" +
        "    display+='</td></tr></table>';\n" +
        "    oPopup.document.body.innerHTML =display; \n" +
        "    var popupBody = oPopup.document.body; \n" +
        "    // The following popup object is used only to detect what height" +
        " the\n" +
        "    // displayed popup object should be using the scrollHeight prope" +
        "rty.\n" +
        "    // This is important because the size of the popup object varies" +
        "\n" +
        "    // depending on the length of the definition text. This first\n" +
        "    // popup object is not seen by the user.\n" +
        "    oPopup.show(0, 0, 0, 25); \n" +
        "    var realWidth= popupBody.scrollWidth;\n" +
        "    // Hides the dimension detector popup object.\n" +
        "    oPopup.hide(); \n" +
        "    \n" +
        "    var lefter2 = event.offsetY+0;\n" +
        "    var topper2 = event.offsetX+0; \n" +
        "    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n" +
        "}\n" +
        "</script>\n" +
        "\n" +
        "<script>var initialTime = (new Date()).valueOf();</script>\n";

    private static final byte[] block59Bytes = getBytes(block59);

    private static final String block60 =
        "\n" +
        "\n" +
        "<html ";

    private static final byte[] block60Bytes = getBytes(block60);

    private static final String block61 =
        " dir=\"RTL\" ";

    private static final byte[] block61Bytes = getBytes(block61);

    /**
     * Ends inside the `title` element; `Tools.displayTitle` is printed next.
     */
    private static final String block62 =
        ">\n" +
        "<head>\n" +
        "<title>";

    private static final byte[] block62Bytes = getBytes(block62);

    /**
     * Ends inside the meta `Content-Type` value; `Const.CHARSET_VALUE` is printed next, and
     * `block64` closes the attribute.
     */
    private static final String block63 =
        "</title>\n" +
        "<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css" +
        "\">\n" +
        "<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css" +
        "\">\n" +
        "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";

    private static final byte[] block63Bytes = getBytes(block63);

    private static final String block64 =
        "\">\n" +
        "\n";

    private static final byte[] block64Bytes = getBytes(block64);

    private static final String block65 =
        "\n" +
        "<script src=\"/js/tools.js\"></script>\n" +
        "\n";

    private static final byte[] block65Bytes = getBytes(block65);

    private static final String block66 =
        "\n" +
        "<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>" +
        "\n" +
        "<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\">" +
        "</script>\n" +
        "<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>" +
        "\n" +
        "<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\">" +
        "</script>\n" +
        "<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winc" +
        "lassic.css\" />\n" +
        "<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp" +
        ".css\" />\n" +
        "\n" +
        "<script>\n" +
        "function nyi() { alert('not yet implemented');}\n" +
        "Menu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n" +
        "//Menu.prototype.mouseHoverDisabled = true;\n" +
        "Menu.prototype.showTimeout = 250;\n" +
        "Menu.prototype.closeTimeout = 250;\n" +
        "</script>\n" +
        "\n" +
        "\n";

    private static final byte[] block66Bytes = getBytes(block66);

    private static final String block67 =
        "\n" +
        "\n";

    private static final byte[] block67Bytes = getBytes(block67);

    private static final String block68 =
        "\n" +
        "\n";

    private static final byte[] block68Bytes = getBytes(block68);

    private static final String block69 =
        "\n" +
        "\n";

    private static final byte[] block69Bytes = getBytes(block69);

    /**
     * Start of the session keep-alive script. The gaps after `block70`, and after blocks 72
     * through 79 (except the message gaps), are filled with the warning threshold in milliseconds
     * computed in `_jspService`; the gaps after `block71` and `block75` receive the localized
     * timeout message.
     */
    private static final String block70 =
        "\n" +
        "<script language=\"JavaScript\">\n" +
        "\n" +
        "\n" +
        "    setLastPostTime();\n" +
        "    function resetTrigoSessionIE4()\n" +
        "    {\n" +
        "        var timeSinceLastPost = new Date().valueOf() - getLastPostT" +
        "ime();\n" +
        "        if (timeSinceLastPost >= ";

    private static final byte[] block70Bytes = getBytes(block70);

    private static final String block71 =
        ")\n" +
        "        {\n" +
        "            if (window.confirm(\"";

    private static final byte[] block71Bytes = getBytes(block71);

    /**
     * On confirmation the IE4 variant submits the hidden `reset_session_form` to refresh the
     * server session, then schedules the next check one full threshold later.
     */
    private static final String block72 =
        "\"))\n" +
        "            {\n" +
        "                var f = document.reset_session_form;\n" +
        "                f.submit();\n" +
        "                window.setTimeout(\"resetTrigoSessionIE4()\", ";

    private static final byte[] block72Bytes = getBytes(block72);

    private static final String block73 =
        ");\n" +
        "            }\n" +
        "        }\n" +
        "        else\n" +
        "        {\n" +
        "            window.setTimeout(\"resetTrigoSessionIE4()\", ";

    private static final byte[] block73Bytes = getBytes(block73);

    /**
     * Prefixed with the threshold printed before it, this forms `threshold - timeSinceLastPost`,
     * so an early check reschedules itself for exactly the remaining time.
     */
    private static final String block74 =
        "-timeSinceLastPost);\n" +
        "        }\n" +
        "    }\n" +
        "\n" +
        "    function resetTrigoSessionPopup(a) {\n" +
        "        var timeSinceLastPost = new Date().valueOf() - getLastPostT" +
        "ime();\n" +
        "        if (timeSinceLastPost >= ";

    private static final byte[] block74Bytes = getBytes(block74);

    /**
     * Non-IE4 variant: opens a 100×100 window centred on the screen and writes a confirm script
     * into it. That script submits the reset form and asks the opener to reschedule the check.
     */
    private static final String block75 =
        ")\n" +
        "        {\n" +
        "            h = 100;\n" +
        "            w = 100;\n" +
        "            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;" +
        "\n" +
        "            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n" +
        "            settings = 'height=' + h + ',width=' + w + ',top=' + y +" +
        " ',left=' + x + ',resizable'\n" +
        "\n" +
        "            reset_session_window = openTrigoPopupWin(\"/blank.html" +
        "\", h, w, y, x);\n" +
        "            reset_session_window.document.writeln('<html><body>');\n" +
        "            reset_session_window.document.writeln('<form name=reset" +
        "_session_form action=\"/blank.jsp\"></form>');\n" +
        "            reset_session_window.document.writeln('<script language=" +
        "\"JavaScript\">');\n" +
        "            reset_session_window.document.writeln('    if (window.c" +
        "onfirm(\"";

    private static final byte[] block75Bytes = getBytes(block75);

    private static final String block76 =
        "\"))');\n" +
        "            reset_session_window.document.writeln('    {');\n" +
        "            reset_session_window.document.writeln('        document" +
        ".reset_session_form.submit();');\n" +
        "            reset_session_window.document.writeln('        opener.se" +
        "tTimeout(\"resetTrigoSessionPopup()\", ";

    private static final byte[] block76Bytes = getBytes(block76);

    private static final String block77 =
        ");');\n" +
        "            reset_session_window.document.writeln('    }');\n" +
        "            reset_session_window.document.writeln('<\\/script>');\n" +
        "            reset_session_window.document.writeln('</body></html>');" +
        "\n" +
        "            reset_session_window.close();\n" +
        "        }\n" +
        "        else\n" +
        "        {\n" +
        "            window.setTimeout(\"resetTrigoSessionPopup()\", ";

    private static final byte[] block77Bytes = getBytes(block77);

    /**
     * Chooses the variant at load: IE4 gets a hidden iframe as the form target and the IE4 timer,
     * while other browsers get the popup timer; both first fire at the threshold.
     */
    private static final String block78 =
        "-timeSinceLastPost);\n" +
        "        }\n" +
        "    }\n" +
        "\n" +
        "    if (IE4)\n" +
        "    {\n" +
        "        document.writeln(\"<iframe src='/blank.html' application=ye" +
        "s height=0 width=0 name=hidden_frame_for_reset_session_form></ifram" +
        "e>\");\n" +
        "        document.writeln(\"<form name=reset_session_form method=get " +
        "target=hidden_frame_for_reset_session_form \");\n" +
        "        document.writeln(\" action='/blank.jsp'></form>\");\n" +
        "        window.setTimeout(\"resetTrigoSessionIE4()\", ";

    private static final byte[] block78Bytes = getBytes(block78);

    private static final String block79 =
        ");\n" +
        "    }\n" +
        "    else\n" +
        "    {\n" +
        "        window.setTimeout(\"resetTrigoSessionPopup()\", ";

    private static final byte[] block79Bytes = getBytes(block79);

    private static final String block80 =
        ");\n" +
        "    }\n" +
        "</script>\n" +
        "\n" +
        "<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>" +
        "\n" +
        "\n";

    private static final byte[] block80Bytes = getBytes(block80);

    private static final String block81 =
        "\n" +
        "\n" +
        "<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n" +
        "\n" +
        "<style type=\"text/css\">\n" +
        ".coolButton\t{width: 20; height: 20; margin: 1px;}\n" +
        "</style>\n" +
        "\n" +
        "</head>\n" +
        "\n" +
        "<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARG" +
        "IN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='d" +
        "oInitialStuff();'>\n";

    private static final byte[] block81Bytes = getBytes(block81);

    /**
     * Opens the content `div` and declares the bookmark globals that the optional bookmark block
     * below fills in.
     */
    private static final String block82 =
        "\n" +
        "\n" +
        "<div id='contentDiv' style='width:expression(document.body.clientW" +
        "idth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'" +
        ">\n" +
        "\n" +
        "<script language='JavaScript'>\n" +
        "\n" +
        "var page_bookmark_mylinks_extra = '';\n" +
        "var page_bookmark_mylinks_title = '';\n" +
        "var page_bookmark_mylinks_submenu_id = '';\n" +
        "var page_bookmark_mylinks_groupid = '';\n";

    private static final byte[] block82Bytes = getBytes(block82);

    /**
     * Bookmark script fragments. The page id, the numeric page id and a JS-escaped link are
     * printed between these blocks to build an `addLink` call on the left frame's module, if that
     * frame chain exists.
     */
    private static final String block83 =
        "\n" +
        "   page_bookmark_mylinks_submenu_id = '";

    private static final byte[] block83Bytes = getBytes(block83);

    private static final String block84 =
        "';\n" +
        "   var trigoframe = top.frames[0];\n" +
        "    if (trigoframe != null)\n" +
        "    {\n" +
        "        var contentframe = trigoframe.frames[0];\n" +
        "        if (contentframe != null)\n" +
        "        {\n" +
        "           var leftfrm = contentframe.frames[0];\n" +
        "           if (leftfrm != null\n" +
        "               && leftfrm.LastVisitedModule != null\n" +
        "               && leftfrm.LastVisitedModule.instance != null)\n" +
        "           {\n" +
        "               leftfrm.LastVisitedModule.instance.addLink('";

    private static final byte[] block84Bytes = getBytes(block84);

    private static final String block85 =
        "', '";

    private static final byte[] block85Bytes = getBytes(block85);

    private static final String block86 =
        "');\n" +
        "           }\n" +
        "        }\n" +
        "    }\n";

    private static final byte[] block86Bytes = getBytes(block86);

    /**
     * Writes the breadcrumb HTML built in `_jspService` into the parent document's
     * `path_of_active_page` element, when present; `block88` closes the string.
     */
    private static final String block87 =
        "\n" +
        "\n" +
        "if (window.parent)\n" +
        "{\n" +
        "    if (window.parent.document.getElementById(\"path_of_active_page\"))" +
        "\n" +
        "    {\n" +
        "        window.parent.document.getElementById(\"path_of_active_page" +
        "\").innerHTML = \"";

    private static final byte[] block87Bytes = getBytes(block87);

    private static final String block88 =
        "\";\n" +
        "    }\n" +
        "}\n" +
        "\n" +
        "</script>\n" +
        "\n";

    private static final byte[] block88Bytes = getBytes(block88);

    /**
     * Defines localized client messages on `SMARTRENDERER`, then the `isBidiUser` and
     * `ignoreLengthCheck` flags; each value is printed between consecutive blocks as a JS literal.
     */
    private static final String block89 =
        "\n" +
        "\n" +
        "<script>\n" +
        "function smartrenderer()\n" +
        "{\n" +
        "  this.SYNC_FAIL_JS = \"";

    private static final byte[] block89Bytes = getBytes(block89);

    private static final String block90 =
        "\";\n" +
        "  this.ITEM_MODIFIED_JS = \"";

    private static final byte[] block90Bytes = getBytes(block90);

    private static final String block91 =
        "\";\n" +
        "  return this;\n" +
        "}\n" +
        "\n" +
        "var  SMARTRENDERER = smartrenderer();\n" +
        "\n" +
        "//to indicate if current user is in bidi region. \n" +
        "var isBidiUser = ";

    private static final byte[] block91Bytes = getBytes(block91);

    private static final String block92 =
        ";\n" +
        "\n" +
        "//fix WPC0003147 we need to ignore client-side length check for Ja" +
        "pan company as its input method needs to\n" +
        "//input more chars and then convert them to the final string.\n" +
        "var ignoreLengthCheck = ";

    private static final byte[] block92Bytes = getBytes(block92);

    private static final String block93 =
        ";\n" +
        "\n" +
        "</script>\n";

    private static final byte[] block93Bytes = getBytes(block93);

    private static final String block94 =
        "\n" +
        "\n";

    private static final byte[] block94Bytes = getBytes(block94);

    private static final String block95 =
        "\n" +
        "\n";

    private static final byte[] block95Bytes = getBytes(block95);

    /**
     * Meta refresh pair: `REFRESH` seconds are printed between these two blocks, and the target
     * URL submits `page_refresh_form`, so the reload reposts the same job and schedule ids.
     */
    private static final String block96 =
        "<META HTTP-EQUIV=\"refresh\" CONTENT=\"";

    private static final byte[] block96Bytes = getBytes(block96);

    private static final String block97 =
        ";URL='javascript:document.page_refresh_form.submit();'\">";

    private static final byte[] block97Bytes = getBytes(block97);

    private static final String block98 =
        "\n" +
        "<p>\n" +
        "\n";

    private static final byte[] block98Bytes = getBytes(block98);

    private static final String block99 =
        "\n" +
        "\n";

    private static final byte[] block99Bytes = getBytes(block99);

    private static final String block100 =
        "\n";

    private static final byte[] block100Bytes = getBytes(block100);

    /**
     * Refresh form that posts back to this page. `job_id`, `sch_id` and `scc_index` are printed
     * into the hidden inputs between these blocks, followed by the back-link state.
     */
    private static final String block101 =
        "\n" +
        "\n" +
        "<form method=post name=page_refresh_form action='";

    private static final byte[] block101Bytes = getBytes(block101);

    private static final String block102 =
        "'>\n" +
        "     <input type=hidden name=job_id value='";

    private static final byte[] block102Bytes = getBytes(block102);

    private static final String block103 =
        "'>\n" +
        "     <input type=hidden name=sch_id value='";

    private static final byte[] block103Bytes = getBytes(block103);

    private static final String block104 =
        "'>\n" +
        "     <input type=hidden name=scc_index value='";

    private static final byte[] block104Bytes = getBytes(block104);

    private static final String block105 =
        "'>\n" +
        "     ";

    private static final byte[] block105Bytes = getBytes(block105);

    private static final String block106 =
        "\n" +
        "</form>\n" +
        "\n" +
        "\n" +
        "\n";

    private static final byte[] block106Bytes = getBytes(block106);

    private static final String block107 =
        "\n";

    private static final byte[] block107Bytes = getBytes(block107);

    private static final String block108 =
        "\n";

    private static final byte[] block108Bytes = getBytes(block108);

    private static final String block109 =
        "\n";

    private static final byte[] block109Bytes = getBytes(block109);

    private static final String block110 =
        "\n" +
        "\n" +
        "\n" +
        "<!-- start footer -->\n" +
        "\n";

    private static final byte[] block110Bytes = getBytes(block110);

    /**
     * Client timing script: it adds the milliseconds elapsed since `initialTime`. The server-time
     * line is printed before `block112` closes the script.
     */
    private static final String block111 =
        "\n" +
        "\n" +
        "<script>\n" +
        "if (null != initialTime)\n" +
        "{\n" +
        "  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - init" +
        "ialTime) + \"]\\n\";\n" +
        "}\n";

    private static final byte[] block111Bytes = getBytes(block111);

    private static final String block112 =
        "\n" +
        "// alert(sPerformance);\n" +
        "</script>\n" +
        "\n";

    private static final byte[] block112Bytes = getBytes(block112);

    private static final String block113 =
        "\n" +
        "\n" +
        "</body>\n" +
        "</html>\n";

    private static final byte[] block113Bytes = getBytes(block113);

    private static final String block114 =
        "\n";

    private static final byte[] block114Bytes = getBytes(block114);

    private static final String block115 =
        "\n";

    private static final byte[] block115Bytes = getBytes(block115);

    private static final String block116 =
        "\n";

    private static final byte[] block116Bytes = getBytes(block116);

    private static final String block117 =
        "\n";

    private static final byte[] block117Bytes = getBytes(block117);

    private static final String block118 =
        "\n";

    private static final byte[] block118Bytes = getBytes(block118);

    private static final String block119 =
        "\n";

    private static final byte[] block119Bytes = getBytes(block119);

    private static final String block120 =
        "\n";

    private static final byte[] block120Bytes = getBytes(block120);

    private static final String block121 =
        "\n";

    private static final byte[] block121Bytes = getBytes(block121);

    private static final String block122 =
        "\n";

    private static final byte[] block122Bytes = getBytes(block122);

    private static final String block123 =
        "\n";

    private static final byte[] block123Bytes = getBytes(block123);

    private static final String block124 =
        "\n";

    private static final byte[] block124Bytes = getBytes(block124);

    private static final String block125 =
        "\n" +
        "\n";

    private static final byte[] block125Bytes = getBytes(block125);

    private static final String block126 =
        "\n";

    private static final byte[] block126Bytes = getBytes(block126);

    private static final String block127 =
        "\n";

    private static final byte[] block127Bytes = getBytes(block127);

    private static final String block128 =
        "\n";

    private static final byte[] block128Bytes = getBytes(block128);

    private static final String block129 =
        "\n";

    private static final byte[] block129Bytes = getBytes(block129);


    /**
     * Renders the page in one pass: context setup, login check, access check, header, job status
     * body, footer timing and error handling. A finally block does database commit or rollback and
     * thread unregistration, after which an optional deferred forward can run.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException
    {
        getServletConfig().getServletContext();
        Object page = this;
        JspFactory __jspxFactory = JspFactory.getDefaultFactory();
        // Requests a session-backed page context with an 8192-character buffer and autoflush. The
        // later `out.clear()` calls before a forward only discard output still held in that
        // buffer.
        PageContext pageContext = __jspxFactory.getPageContext(this, request, response,null, true, 8192, true);
        JspWriter out = pageContext.getOut();
        JspWriter _jspx_out = out;
        // Creates the session if absent, because the shared context lives in the `ctx` attribute.
        HttpSession session = request.getSession(true);

        try {

    writeText(response, out, block0, block0Bytes);
    writeText(response, out, block1, block1Bytes);
    writeText(response, out, block2, block2Bytes);
    writeText(response, out, block3, block3Bytes);
    writeText(response, out, block4, block4Bytes);
    writeText(response, out, block5, block5Bytes);
    writeText(response, out, block6, block6Bytes);
    writeText(response, out, block7, block7Bytes);
    writeText(response, out, block8, block8Bytes);
    writeText(response, out, block9, block9Bytes);
    writeText(response, out, block10, block10Bytes);
    writeText(response, out, block11, block11Bytes);
    writeText(response, out, block12, block12Bytes);
    writeText(response, out, block13, block13Bytes);
    writeText(response, out, block14, block14Bytes);
    writeText(response, out, block15, block15Bytes);
    writeText(response, out, block16, block16Bytes);
    writeText(response, out, block17, block17Bytes);
    writeText(response, out, block18, block18Bytes);
    writeText(response, out, block19, block19Bytes);
    writeText(response, out, block20, block20Bytes);
    writeText(response, out, block21, block21Bytes);
    writeText(response, out, block22, block22Bytes);
    writeText(response, out, block23, block23Bytes);
    writeText(response, out, block24, block24Bytes);
    writeText(response, out, block25, block25Bytes);
    writeText(response, out, block26, block26Bytes);
    writeText(response, out, block27, block27Bytes);
    writeText(response, out, block28, block28Bytes);
    writeText(response, out, block29, block29Bytes);

// Response headers are set while only the licence comment and blank lines have been buffered, so
// they are applied before any body reaches the client.
HTTPUtils.setHttpServletResponseHeadersForHTML(response);

    writeText(response, out, block30, block30Bytes);
    writeText(response, out, block31, block31Bytes);

/*# Start headers
*/

// access the AustinContext object from the current session
// create it if doesn't exist.
AustinContext context = null;
// Double-checked creation under the session lock: concurrent requests from one session either find
// the existing context or create exactly one, and all of them then share it.
context = (AustinContext)session.getAttribute("ctx");
if (context == null) {
    synchronized (session) {
        context = (AustinContext)session.getAttribute("ctx");
        if (context == null) {
            context = new AustinContext();
            session.setAttribute("ctx", context);
        }
    }
}

    writeText(response, out, block32, block32Bytes);
// Bidi locales get `dir="RTL"` on the first `html` tag; the second `html` tag in the header
// repeats the same test.
if (LocaleUtils.isBidiRegion(context.getLocaleContext().getLocale())) {
    writeText(response, out, block33, block33Bytes);
}
    writeText(response, out, block34, block34Bytes);

// wrap the request for parameter access
HttpServletRequest fuzaoRequest = new FuzaoRequest(request);

// Never reassigned; it only gates the profile popup link in the final block.
boolean perf_flag = true;

// initialize the context from the request when trigo_login is given
String trigo_login = StringUtils.checkString(fuzaoRequest.getParameter("trigo_login"), null);

// A `trigo_login` parameter makes the context initialise itself from the request, which may make
// the security context valid before the check that follows.
if (null != trigo_login) {
    context.initializeContextFromRequest(fuzaoRequest);
}

// check if we need to forward the user to a logon screen
if (!context.getSecurityContext().isValid()) {
    // The return URL is remembered only for the secure-invoker page or when `trigo_login` was
    // sent; otherwise the forward URL is cleared to null.
    String urlToGo = null;
    if (subMenu != ResourceList.PAGE_OBJ_SECURE_INVOKER && null == trigo_login) {
        urlToGo = null;
    } else {
        urlToGo = new StringBuffer().append(fuzaoRequest.getRequestURI()).append("?").append(fuzaoRequest.getQueryString()).toString();
    }

    context.getGUIContext().setJSPForwardURL(urlToGo);
    // The login forward below discards this output and exits before the database and thread
    // cleanup, which sits in a later try block.
    writeText(response, out, block35, block35Bytes);


    // Drops the buffered markup so the login page renders on a clean response, then forwards and
    // skips the rest of this page.
    out.clear();
    String url = weblogic.utils.StringUtils.valueOf(Tools.getURL(context, ResourceList.PAGE_OBJ_ENTER_LOGIN));
    pageContext.forward(url);

    return;
}


// Everything from here runs under a finally that cleans up, commits or rolls back, and unregisters
// the thread registered on the next line.
try {

    // register the thread for this page URL
    FuzaoThread.registerJSP(context.getPageURL(subMenu));

    // start logging the page.
    context.getPerfLog().reset();
    // Resets and opens the whole-page timing entry; the finally block closes it under the same
    // "Page::" key.
    context.getPerfLog().begin("Page::" + context.getPageURL(subMenu));

    // user has no rights to view this page
    boolean no_access = false;

    // Denies access when the user lacks the page's `<pageId>__view` action. Several pages are
    // exempt: no-privilege, sign-out, effective company, renderer and workflow step.
    if (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT &&
        !context.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(context.getPageId(subMenu)+"__view")) &&  
        subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY && subMenu != ResourceList.PAGE_OBJ_RENDERER 
        && subMenu!=  ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
        && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) {
        no_access = true;
    }

    // user has no rights to view an austin only page
    boolean austin_access = false;

    // Pages flagged as Austin-only are denied to users for whom `isAustin()` is false.
    if (context.getPageAustinOnlyFlag(subMenu) && !context.isAustin()) {
        austin_access = true;
    }

    if ( no_access || austin_access ) {
        // Any denial marks the context invalid unless the page id starts with "HELP_". The body
        // later shows a warning instead of content and resets the flag.
        if ( context.getPageId (subMenu).indexOf("HELP_") != 0 ) {
            context.setValid(false);
        }
    }


    // store page in the context
    context.getGUIContext().setCurrentSubMenu(subMenu);

    //store company id into local variable.
    int companyId;
    // Company id taken from the context; it is used for activity logging when the user is an
    // Austin user.
    companyId = context.getCompanyId();



    writeText(response, out, block37, block37Bytes);
    writeText(response, out, block38, block38Bytes);
    writeText(response, out, block39, block39Bytes);
    writeText(response, out, block40, block40Bytes);
    writeText(response, out, block41, block41Bytes);
    writeText(response, out, block42, block42Bytes);
    writeText(response, out, block43, block43Bytes);
    writeText(response, out, block44, block44Bytes);
    writeText(response, out, block45, block45Bytes);
    writeText(response, out, block46, block46Bytes);
    writeText(response, out, block47, block47Bytes);
    writeText(response, out, block48, block48Bytes);
    writeText(response, out, block49, block49Bytes);
    writeText(response, out, block50, block50Bytes);
    writeText(response, out, block51, block51Bytes);
    writeText(response, out, block52, block52Bytes);
    writeText(response, out, block53, block53Bytes);
    writeText(response, out, block54, block54Bytes);
    writeText(response, out, block55, block55Bytes);
    writeText(response, out, block56, block56Bytes);
    writeText(response, out, block57, block57Bytes);
    String show_Style = "";
    // With `GB18030_enabled` set to "on", the popup cell gets a GB18030 font family; otherwise an
    // empty string is printed into the tag.
    if (Configuration.getValue("GB18030_enabled", "off").equals("on")) {
        show_Style = "style=\"font-family:宋体-18030\"";
    }
    writeText(response, out, block58, block58Bytes);
    out.print(String.valueOf(show_Style));
    writeText(response, out, block59, block59Bytes);



// Starts the server timer that the footer stops to report and record page time.
AustinTimer timer = new AustinTimer();

String createLocale = fuzaoRequest.getParameter("locale");
// Empty, missing or literal "null" locale parameters leave the locale unchanged.
if (null != createLocale && !createLocale.equals("") && !createLocale.equals("null")) {
    String language = "";
    String country = "";
    String variant = "";
    // Splits the locale on underscores, so "fr_CA" becomes language "fr", country "CA" and an
    // empty variant. Tokens after the third are ignored, and the tokenizer skips empty pieces, so
    // "en__X" yields country "X".
    java.util.StringTokenizer st = new java.util.StringTokenizer(createLocale, "_");
    if (st.hasMoreTokens()) {
        language = st.nextToken();
        if (st.hasMoreTokens()) {
            country = st.nextToken();
            if (st.hasMoreTokens()) {
                variant = st.nextToken();
            }
        }
    }
    context.getLocaleContext().setLocale(new java.util.Locale(language, country, variant));
}

// record the page visit in the user activity log when logging is enabled
int LogLevel = context.getSecurityContext().getLogFlag();
// Only the lowest bit of the log flag enables activity logging; for example, flag 3 logs and flag
// 2 does not.
if ((1 & LogLevel) == 1) {
    int userId = context.getSecurityContext().getUserId();
    int companyIdForLog;
    // Austin users are logged under the context's company id, while other users are logged under
    // their own security-context company.
    if (context.isAustin()) {
        companyIdForLog = companyId;
    } else {
        companyIdForLog = context.getSecurityContext().getCompanyId();
    }

    GenSecLogUseractivityTable.insert(context,
        new GenSecLogUseractivity(
                userId,
                companyIdForLog,
                subMenu,
                new Date()
        )
    );
}


// Records this page as the current page in the local context.
context.getLocalContext().setPage(subMenu);


// store performance information for headers
context.getPerfLog().begin("Page::Header::" + context.getPageURL(subMenu));



// apply a display look requested by parameter
if (null != fuzaoRequest.getParameter("display_look")) {
    // A `display_look` parameter rebuilds the GUI look before the look's stylesheet is printed
    // below.
    context.getGUIContext().buildLook(fuzaoRequest.getParameter("display_look"));
}


    writeText(response, out, block60, block60Bytes);
if (LocaleUtils.isBidiRegion(context.getLocaleContext().getLocale())) {
    writeText(response, out, block61, block61Bytes);
}
    writeText(response, out, block62, block62Bytes);
    // The title is printed between `block62` and `block63`, which close the `title` element around
    // it.
    out.print(String.valueOf(Tools.displayTitle(context, subMenu)));
    writeText(response, out, block63, block63Bytes);
    out.print(String.valueOf(Const.CHARSET_VALUE));
    writeText(response, out, block64, block64Bytes);
    out.print(String.valueOf(UtilBean.getHeadFont()));
    writeText(response, out, block65, block65Bytes);
    writeText(response, out, block66, block66Bytes);
    writeText(response, out, block67, block67Bytes);
    // The stylesheet comes from the current look, so a `display_look` request earlier in this pass
    // already applies here.
    out.print(String.valueOf(context.getGUIContext().getLook().getStyleSheet()));
    writeText(response, out, block68, block68Bytes);
    out.print(String.valueOf(UtilBean.getAppFont(context)));
    writeText(response, out, block69, block69Bytes);

    // Session timeout in seconds, 1800 unless configured. The warning period is one sixth of it,
    // so with 1800 the warning is 300 s and the threshold printed into the script is
    // (1800-300)*1000 = 1500000 ms.
    int maxInt = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"),1800) ;
    int warnPeriodInSecs = maxInt / 6 ;
    writeText(response, out, block70, block70Bytes);
    out.print(String.valueOf((maxInt - warnPeriodInSecs) * 1000));
    writeText(response, out, block71, block71Bytes);
    // The message receives the warning period in whole minutes by integer division: 300 s gives
    // "5", while a 100 s timeout gives 16 s and therefore "0".
    out.print(String.valueOf(context.getMessage(
        ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
        new Object[]{warnPeriodInSecs / 60 + ""})));
    writeText(response, out, block72, block72Bytes);
    out.print(String.valueOf((maxInt - warnPeriodInSecs) * 1000));
    writeText(response, out, block73, block73Bytes);
    out.print(String.valueOf((maxInt - warnPeriodInSecs) * 1000));
    writeText(response, out, block74, block74Bytes);
    out.print(String.valueOf((maxInt - warnPeriodInSecs) * 1000));
    writeText(response, out, block75, block75Bytes);
    out.print(String.valueOf(context.getMessage(
        ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
        new Object[]{warnPeriodInSecs / 60 + ""})));
    writeText(response, out, block76, block76Bytes);
    out.print(String.valueOf((maxInt - warnPeriodInSecs) * 1000));
    writeText(response, out, block77, block77Bytes);
    out.print(String.valueOf((maxInt - warnPeriodInSecs) * 1000));
    writeText(response, out, block78, block78Bytes);
    out.print(String.valueOf((maxInt - warnPeriodInSecs) * 1000));
    writeText(response, out, block79, block79Bytes);
    out.print(String.valueOf((maxInt - warnPeriodInSecs) * 1000));
    writeText(response, out, block80, block80Bytes);
    out.print(String.valueOf(UtilBean.getToolbarPos(context)));
    writeText(response, out, block81, block81Bytes);

    StringBuffer path1 = new StringBuffer();
    StringBuffer path = new StringBuffer();

    // The breadcrumb starts from the menu of this page; its colour scheme supplies the separator
    // images between crumbs.
    TopMenu2 topMenu = context.getMenu(subMenu);

    com.ibm.ccd.common.menu.interfaces.IColorScheme colorScheme =
    context.getGUIContext().getColorScheme(topMenu.getColorSchemeName());

    // `path1` holds the table wrapper, and `path` grows leftwards as parents are visited. The
    // current page's main page name is the last cell, in bold and without a link.
    path1.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
    path.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
    path.append("<b><font color='#111111'>");
    path.append(topMenu.getMainPageName(context));
    path.append("</font></b></td>");

// iterate through the hierarchy ...
while (topMenu.getParentMenu() != null) {
    // Each step wraps everything built so far (`sb`) after a new linked cell and separator. For
    // menus A > B > current, the result is `A`, separator, `B`, separator, then `current`. The
    // top-most menu shows `getName()` instead of its main page name.
    topMenu = topMenu.getParentMenu();
    StringBuffer sb = path;
    String mainPageName = null == topMenu.getParentMenu() ?topMenu.getName() : topMenu.getMainPageName(context) ;
    path = new StringBuffer();
    path.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
    path.append(context.getPageURL(topMenu.getMainPageId()));
    path.append("'><b><font color='#111111'>");
    path.append(mainPageName);
    path.append("</font></b></a></td>");
    path.append("<td valign='middle'>" + colorScheme.getSeparatorImgTag(context) + "</td>");
    path.append(sb);
}
path1.append(path);
path1.append("</tr></table>");

    writeText(response, out, block82, block82Bytes);
// The bookmark script is written only for pages flagged as addable or bookmarkable.
if ( context.getPageAddFlag(subMenu) || context.getPageBookmarkableFlag(subMenu)) {

StringBuffer bookmarklink = new StringBuffer();

bookmarklink.append("<a class=popupMenu target=rightframe href=\"");
bookmarklink.append(context.getPageURL(subMenu));
bookmarklink.append("\">");
bookmarklink.append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">");
bookmarklink.append(context.getPageTitle(subMenu));
bookmarklink.append("</td></a>");

    writeText(response, out, block83, block83Bytes);
    out.print(String.valueOf(context.getPageId(subMenu)));
    writeText(response, out, block84, block84Bytes);
    out.print(String.valueOf(subMenu));
    writeText(response, out, block85, block85Bytes);
    // The link HTML is escaped for JavaScript because it is printed inside a single-quoted JS
    // string passed to `addLink`.
    out.print(String.valueOf(StringUtils.escapeForJS(bookmarklink.toString())));
    writeText(response, out, block86, block86Bytes);
}

    writeText(response, out, block87, block87Bytes);
    out.print(String.valueOf(path1.toString()));
    writeText(response, out, block88, block88Bytes);

/* Show all the hidden form fields ******************************************/
out.println("<input type=hidden name=pageId value='"+subMenu+"'>");
out.println("<input type=hidden name=pageStr value='"+context.getPageId(subMenu)+"'>");



// Closes the header timing entry and opens the body entry with the matching key.
context.getPerfLog().end("Page::Header::" + context.getPageURL(subMenu));

// store performance information for body
context.getPerfLog().begin("Page::Body::" + context.getPageURL(subMenu));


    /* if the user may not access the page, show a warning instead */
    if (!context.isValid()) {


        // Shown when the access check or the Austin-only check failed; the flag is then reset so
        // the next request starts valid.
        out.println(context.getGUIContext().getLook().startParagraph(subMenu, context.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
        out.println(context.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
        out.println(context.getGUIContext().getLook().endParagraph());
        context.setValid(true); // reset the flag
    } else {

    writeText(response, out, block89, block89Bytes);
    out.print(String.valueOf(StringUtils.escapeForJS(
        context.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
    writeText(response, out, block90, block90Bytes);
    out.print(String.valueOf(StringUtils.escapeForJS(
        context.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
    writeText(response, out, block91, block91Bytes);
    out.print(String.valueOf(LocaleUtils.isBidiRegion(context.getLocaleContext().getLocale()) ? "true" : "false"));
    writeText(response, out, block92, block92Bytes);
    out.print(String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false"));
    writeText(response, out, block93, block93Bytes);
    writeText(response, out, block94, block94Bytes);
    writeText(response, out, block95, block95Bytes);
    BackLink bLink = new BackLink(fuzaoRequest);
    // Ids arrive as request parameters and are normalised by `Checks`. The matching `isXValid`
    // calls decide later which lookups are attempted.
    int job_id = Checks.checkJobId(fuzaoRequest.getParameter("job_id"));
    int schedule_id = Checks.checkScheduleId(fuzaoRequest.getParameter("sch_id"));
    int scc_index = Checks.checkScheduleIndex(fuzaoRequest.getParameter("scc_index"));
    // The back link returns to this page with the three ids as hidden fields, so following it
    // reopens the same job, schedule and index.
    BackLink jobFormLink = bLink.addNewLink(Tools.getURL(context, subMenu),
        context.getMessage(ResourceList.SCHEDULER_INFO_SCHEDULE_STATUS).toString(),
        "<input type=hidden name=job_id value=" + job_id + ">" +
        "<input type=hidden name=sch_id value=" + schedule_id + ">" +
        "<input type=hidden name=scc_index value=" + scc_index + ">"
        );

    Schedule schedule = null;
    boolean hasSchedule = false;
    com.ibm.ccd.common.util.ButtonList butList = new com.ibm.ccd.common.util.ButtonList();
    // The back and refresh buttons are always present. The job detail and job runs buttons are
    // added only after a successful job lookup.
    butList.addButton(context, bLink);
    butList.addButton(UtilBean.getSubmitButtonJS(context, 
    	context.getMap(ResourceList.SCHEDULER_MAP_REFRESH), 
    	"onClick='document.page_refresh_form.submit(); return false'", true));

    // A valid schedule id replaces the requested job id with the schedule's own job. A lookup
    // failure is swallowed, leaving `hasSchedule` false and the request's job id in place.
    if (Checks.isScheduleIdValid(schedule_id)) {
        try {
            schedule = Schedule.getById(context, schedule_id);
            job_id = schedule.getJobId();
            hasSchedule = true;
        } catch (AustinException e) {}
    }

    if (!Checks.isJobIdValid(job_id)) {
        // Without a usable job id, only this message is shown; the job form, buttons and refresh
        // form below are still written.
        out.println(UtilBean.showResult(context,context.getMessage(ResourceList.SCHEDULER_INFO_NO_INFORMATION_FOR_JOB).toString()));
    } else {

        try {
            Job job = Job.getById(context, job_id);
            String cols[] = new String[] {
            context.getMessage(ResourceList.SCHEDULER_INFO_JOB_INFORMATION).toString(), 
            context.getMessage(ResourceList.SCHEDULER_INFO_SCHEDULE_INFORMATION).toString(), 
            context.getMessage(ResourceList.SCHEDULER_INFO_RUNNING_TIME).toString(), 
            context.getMessage(ResourceList.SCHEDULER_INFO_STATUS).toString(), 
            context.getMessage(ResourceList.SCHEDULER_INFO_RETURN_VALUE).toString()
            };

            String colsWidth[] = new String[] {"width=\"30%\"", "width=\"15%\"", "width=\"25%\"", "width=\"8%\"", "width=\"22%\""};

            com.ibm.ccd.common.jspTools.TableBean tBean = new com.ibm.ccd.common.jspTools.TableBean(
                fuzaoRequest,
                context, subMenu,
                context.getMessage(ResourceList.SCHEDULER_INFO_SCHEDULE_STATUS_INFORMATION).toString(),
                cols.length, cols, null);
            tBean.setMsgIfEmpty(context.getMessage(ResourceList.SCHEDULER_INFO_NO_JOBS_FOUND).toString());

            ViewStatus viewStatus = new ViewStatus(context);
            // A null result means the job is not running and prints a message. A non-null array
            // adds running rows, and when it is non-empty it also turns on the meta refresh every
            // `REFRESH` seconds.
            RunningInfo[] runningInfo = JobStatus.getRunningByJobId(job_id);

            if (runningInfo != null) {
                viewStatus.showRunningStatus(tBean, runningInfo);
            } else { // job is not running
                out.println(context.getMessage(ResourceList.SCHEDULER_INFO_JOB_NOT_RUNNING).toString());
            }
            out.println("<p>");
            if (runningInfo != null && runningInfo.length > 0) {
                writeText(response, out, block96, block96Bytes);
                out.print(String.valueOf(REFRESH));
                writeText(response, out, block97, block97Bytes);
            }

            ScheduleStatus[] ssList = ScheduleStatus.EMPTY_ARRAY;
            ScheduleStatus singleSchedStatus = null ;
            
            // Chooses which completed run to show. With a schedule and a valid index it shows that
            // run; with a schedule and no valid index, the schedule's last run; with no schedule,
            // the job's last run.
            if (hasSchedule) {
                if(Checks.isScheduleIndexValid(scc_index))
                    singleSchedStatus = ScheduleStatus.getByIdIndex(context, schedule_id, scc_index);
                else
                    singleSchedStatus = ScheduleStatus.getLastRunByScheduleId(context, schedule_id);
                
                // A missing schedule run leaves the shared empty array, so no completed rows are
                // added.
                if( null != singleSchedStatus )
                    ssList = new ScheduleStatus[] {singleSchedStatus} ;
            } else {
                ssList = new ScheduleStatus[] {ScheduleStatus.getLastRunByJobId(context, job_id)};
            }

            // the status entry can be NULL
            if (ssList != null && ssList.length > 0 && ssList[0] != null) {
                viewStatus.showCompletedStatus(tBean, ssList, true);
            }

            // The table is printed only after both running and completed rows have been added; an
            // empty table shows the "no jobs found" message.
            out.println(tBean.displayTable());

            // Both buttons call client functions with the job id as a quoted string; they are
            // skipped if any earlier step in this try threw.
            butList.addButton(UtilBean.getSubmitButtonJS(context, 
            	context.getMap(ResourceList.SCHEDULER_MAP_JOBDETAILS), 
            	"onClick='submit_job_detail_form(\"" + job_id + "\"); return false'", true));
            butList.addButton(UtilBean.getSubmitButtonJS(context, 
            	context.getMap(ResourceList.SCHEDULER_MAP_JOBRUNS), 
            	"onClick='submit_job_run_form(\"" + job_id + "\"); return false'", true));

        } catch (Exception e) {
            // Any failure while building the job table prints a generic message and a stack trace,
            // and the rest of the page still renders.
            out.println(context.getMessage(ResourceList.SCHEDULER_INFO_ERROR_RETRIEVING_JOB_INFORMATION).toString());
            e.printStackTrace();
        }
    }

    // The job form is printed for every request that reaches the body, using the back link built
    // above.
    out.println(JobStatus.getJobForm(context, jobFormLink));

    writeText(response, out, block98, block98Bytes);
    // The look's scroller and the button bar both render the same button list.
    out.println(context.getGUIContext().getLook().getScroller(subMenu, butList));
    writeText(response, out, block99, block99Bytes);
    out.print(String.valueOf(butList.toString()));
    writeText(response, out, block100, block100Bytes);
    out.print(String.valueOf(TableBean.displayForm(context, fuzaoRequest, subMenu)));
    writeText(response, out, block101, block101Bytes);
    // The refresh form posts to this page's own URL, so the meta refresh and the refresh button
    // reload the page with the same ids.
    out.print(String.valueOf(Tools.getURL(context, subMenu)));
    writeText(response, out, block102, block102Bytes);
    out.print(String.valueOf(job_id));
    writeText(response, out, block103, block103Bytes);
    out.print(String.valueOf(schedule_id));
    writeText(response, out, block104, block104Bytes);
    out.print(String.valueOf(scc_index));
    writeText(response, out, block105, block105Bytes);
    // The back-link state is embedded in the refresh form so it survives each reload.
    out.print(String.valueOf(bLink.getIntoForm()));
    writeText(response, out, block106, block106Bytes);
    writeText(response, out, block107, block107Bytes);
    writeText(response, out, block108, block108Bytes);
    writeText(response, out, block109, block109Bytes);
    writeText(response, out, block110, block110Bytes);
} // end of else for valid page

context.getPerfLog().end("Page::Body::" + context.getPageURL(subMenu));



    writeText(response, out, block111, block111Bytes);
try {
    // Stops the timer, prints the server milliseconds into the client timing script and records
    // them per page. Any failure here is only printed, so the footer still renders.
    timer.stop();
    out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
    AustinPerformance.update(subMenu, timer.getDiff());
} catch (Throwable e) {
    e.printStackTrace();
}

    writeText(response, out, block112, block112Bytes);

    // The bottom row is drawn by the current look for this page.
    out.println(context.getGUIContext().getLook().displayBottomRow(subMenu));

    writeText(response, out, block113, block113Bytes);
    writeText(response, out, block114, block114Bytes);
    writeText(response, out, block115, block115Bytes);
    writeText(response, out, block116, block116Bytes);
    writeText(response, out, block117, block117Bytes);
    writeText(response, out, block118, block118Bytes);
    writeText(response, out, block119, block119Bytes);
    writeText(response, out, block120, block120Bytes);
    writeText(response, out, block121, block121Bytes);
    writeText(response, out, block122, block122Bytes);
    writeText(response, out, block123, block123Bytes);
    writeText(response, out, block124, block124Bytes);
    writeText(response, out, block125, block125Bytes);
    writeText(response, out, block126, block126Bytes);


} catch (Throwable e) {
    // an uncaught exception: redirect to the error page, or show the trace when enabled

    String url = StringUtils.checkString(
                    context.getSecurityContext().getUserSettingValue(
                    UserSettingEnum.LOCALE_ENUM.db,
                    "DEFAULT_INSTANCE"
                 ),"");

    // The default error output is a script that sends the top window to the static error page,
    // passing the user's locale setting, or an empty string.
    String error =
           "<script language=\"JavaScript\">\n"
        + "top.document.location.href = \""+Tools.getURL(context, ResourceList.PAGE_OBJ_STATIC_ERROR)
        + "?locale="+url+"\"\n"
        + "</script>\n";

    try {
        // Exceptions other than `AustinException` are logged to the `jsp.footer` logger before the
        // error output is decided.
        if (! (e instanceof com.ibm.ccd.common.error.AustinException)) {
            com.ibm.ccd.common.logger.Logger.getLogger("jsp.footer").error("Not an AustinException", e);
        }
        // When `exception_visible` is "true" and the user is an Austin user, the redirect script
        // is replaced by the stack trace rendered as an error block.
        if ((Configuration.getValue("exception_visible", "").equals("true")) && context.isAustin()) {
            // write the trace of the exception to a char array
            // get the contents of the array to be able to display the trace as text
            java.io.CharArrayWriter caw = new java.io.CharArrayWriter(1000);
            java.io.PrintWriter pw = new java.io.PrintWriter(caw);
            e.printStackTrace(pw);
            error = UtilBean.showError(context, caw.toString());
            pw.close(); // close the writer
        }
    } catch (Throwable iGot) {
        // Got an unexpected exception in debugging.
    } finally {
        // The real error is more important
        out.println(error);
    }

} finally {
    // Runs after both success and failure. It cleans the database context, closes the page timing
    // entry, switches to a transaction, dumps the profile and optionally links to it, then
    // commits. A failure rolls back, `cleanUp` runs again in every case, and the thread
    // registration is released afterwards.
    try {
        context.getDBContext().cleanUp();

        //stop logging page
        context.getPerfLog().end("Page::"+context.getPageURL(subMenu));
        context.getDBContext().useTransaction();

        // store the profile
        int profileId = context.getPerfLog().dump();

        try {
            // if popup profiling has been requested, generate the link for the profile popup
            if (context.getSessionContext().getFromSession("PERF_POPUP") != null &&
                perf_flag) {
                String profile_link =
                    Tools.getURL(context, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)
                    + "?profile_id=" + profileId;
                String link = UtilBean.getSubmitButtonJS(context, "<b><u> Page Profile </u></b>","onClick=\"openTrigoPopupWin('" + profile_link + "'); return false;\"",false,null);
                out.println(UtilBean.showResult(  context,
                                                 "Profile info for "+ profileId +" ready at "+ link));
            }
        } catch (Throwable e) {
            com.ibm.ccd.common.logger.Logger.getLogger("jsp.footer").error("Could not display popup",e);
        }

        // commit any DB changes
        context.getDBContext().commit();
    } catch (Throwable e) {
        // A failure anywhere in the commit path, including the profile dump, rolls back all
        // database changes made during the request.
        context.getDBContext().rollback();
        e.printStackTrace();
        com.ibm.ccd.common.logger.Logger.getLogger("jsp.footer").error("Performance: rollback",e);
    } finally {
        context.getDBContext().cleanUp();
    }

    // release the thread registration
    FuzaoThread.unregisterThread();
}




// Other code may set a forward URL and parameters on the GUI context during the request; if so,
// the page is replaced by a forward to that URL.
if (null != context
    && null != context.getGUIContext()
    && context.getGUIContext().isJSPForwardSet()) {
    StringBuffer params = new StringBuffer("");
    java.util.HashMap jspForwardParams = context.getGUIContext().getJSPForwardParams();
    if (null == jspForwardParams || jspForwardParams.size() <= 0) {
    } else {
        int counter = 0;
        // Builds the query string in HashMap iteration order: the first pair is prefixed with "?",
        // the rest with "&". For example, {a=1, b=2} yields "?a=1&b=2" or "?b=2&a=1".
        for (java.util.Iterator iter = jspForwardParams.entrySet().iterator();iter.hasNext();) {
            java.util.Map.Entry entry = (java.util.Map.Entry)iter.next();
            String paramName = (String) entry.getKey();
            String value = (String)entry.getValue();
            if (counter == 0) {
                params.append(new StringBuffer().append("?").append(paramName).append("=").append(value).append("").toString());
            } else {
                params.append(new StringBuffer().append("&").append(paramName).append("=").append(value).append("").toString());
            }
            counter++;
        }
    }

    // The query is encoded as UTF-8 and each byte is reread as one ISO8859-1 character; a two-byte
    // UTF-8 character therefore becomes two characters in the URL string.
    String urlToGo = new StringBuffer().append(context.getGUIContext().getJSPForwardURL())
                                       .append(new String(params.toString().getBytes("UTF-8"),"ISO8859-1")).toString();
    // The stored URL is cleared before forwarding so a later request with the same context does
    // not forward again.
    context.getGUIContext().setJSPForwardURL(null);
    out.clear();
    pageContext.forward(urlToGo);

    return;
}



    // Trailing blocks are written only when no deferred forward took place.
    writeText(response, out, block127, block127Bytes);
    writeText(response, out, block128, block128Bytes);
    writeText(response, out, block129, block129Bytes);

        } // try
        catch (Throwable t) {
          // Unwinds any nested body writers back to the page's own writer before the page context
          // handles the exception.
          while (out != null && out != _jspx_out)
            out = pageContext.popBody();
          ((PageContextImpl)pageContext).handlePageException(t);
        }
    }
}
