/*
 * Serves a fixed help page, the release notes for version 2.1, inside the application's page
 * frame. _jspService writes the page as a long run of constant text blocks in a set order. Between
 * them it prints values taken from the session's AustinContext: text direction, title, charset,
 * session-timeout script timings, breadcrumb menu, messages and timing figures. The context is
 * created once per session and stored under "ctx". If its security context is invalid, the request
 * is forwarded to the login page; otherwise the page is registered with FuzaoThread, profiled in
 * the perf log and rendered, and a finally block cleans up the database context and unregisters.
 * Each text block is also encoded to bytes once when the class loads, and those bytes are written
 * directly when the response charset is one of the Latin-1 family names.
 */
package jsp_servlet._help;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.help.HelpTools;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.servlet.jsp.PageContextImpl;

/**
 * The class implements StaleIndicator through _isStale. Both staleness methods check the same
 * eight resource paths, so a path added to one list must be added to the other or the two will
 * disagree about reloading.
 */
public final class __help_release_notes_21 extends weblogic.servlet.jsp.JspBase
    implements weblogic.servlet.jsp.StaleIndicator
{
    /**
     * Page identifier passed to every page lookup in _jspService: URL, page id, menu, title,
     * privilege check, activity log and performance update. It is static and not final, so one
     * value is shared by every request this class serves.
     */
    static int subMenu = ResourceList.PAGE_OBJ_HELP_INTRO;



    static final String cvsHeader =
        "$Header: //depot/dev/release/5_3_2/FP003/public_html/help/help_release_notes_21.jsp#1 $";
    static final String cvsTagName = "$Name:  $";

    /**
     * Gets the StaleChecker by casting the servlet context, so that context must implement
     * StaleChecker. It then asks it about each resource in turn and returns true at the first one
     * reported stale, without checking the rest. It returns false only when all eight pass.
     */
    public boolean _isStale()
    {
        weblogic.servlet.jsp.StaleChecker stc =
            (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
        java.util.TimeZone tz2 = null;
        long timeoffset = 0;
        // The page source comes first. The remaining seven paths name the header, menu, login and
        // footer fragments that feed into this page, each passed with its own recorded long value
        // and the same two string arguments.
        if (stc.isResourceStale("/help/help_release_notes_21.jsp", 1191433281000L, "8.1.2.0", "America/Los_Angeles")) { return true; }
        if (stc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) { return true; }
        if (stc.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) { return true; }
        if (stc.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) { return true; }
        if (stc.isResourceStale("/help/help_header.jsp.include", 1191433281000L, "8.1.2.0", "America/Los_Angeles")) { return true; }
        if (stc.isResourceStale("/help/help_footer.jsp.include", 1191433281000L, "8.1.2.0", "America/Los_Angeles")) { return true; }
        if (stc.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) { return true; }
        if (stc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) { return true; }
        return false;
    }

    /**
     * Runs the same eight checks as _isStale against a checker supplied by the caller. Being
     * static, it can be called without an instance of the page or its servlet config.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker stc)
    {
        java.util.TimeZone tz2 = null;
        long timeoffset = 0;
        if (stc.isResourceStale("/help/help_release_notes_21.jsp", 1191433281000L, "8.1.2.0", "America/Los_Angeles")) { return true; }
        if (stc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) { return true; }
        if (stc.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) { return true; }
        if (stc.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) { return true; }
        if (stc.isResourceStale("/help/help_header.jsp.include", 1191433281000L, "8.1.2.0", "America/Los_Angeles")) { return true; }
        if (stc.isResourceStale("/help/help_footer.jsp.include", 1191433281000L, "8.1.2.0", "America/Los_Angeles")) { return true; }
        if (stc.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) { return true; }
        if (stc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) { return true; }
        return false;
    }

    /**
     * Starts true and is cleared only by toBytes when the encoding is unsupported; nothing sets it
     * back. Once false, every later static block leaves its byte array null, and writeText falls
     * back to printing strings for all blocks, including those encoded before the failure.
     */
    private static boolean encodedBytesOk = true;

    /**
     * Writes one text block through the fast byte path or the character path. The byte path casts
     * out to weblogic's ByteWriter and hands it both the prepared bytes and the string. It is
     * taken only when encoding succeeded at class load and the response charset is still a
     * Latin-1-family name, so the prepared bytes match what the client expects.
     */
    private static void writeText(javax.servlet.ServletResponse res, javax.servlet.jsp.JspWriter out, String s, byte[] ab) throws java.io.IOException {
      // Both tests matter. encodedBytesOk guards against a null byte array, and hasEncodingChanged
      // guards against sending Latin-1 bytes when the response charset is set to something else,
      // such as UTF-8.
      if (encodedBytesOk && !hasEncodingChanged(res)) {
        ((weblogic.servlet.jsp.ByteWriter) out).write(ab, s);
      } else {
        // Fallback path: the JspWriter encodes the string itself using the response's current
        // charset, so non-Latin-1 charsets still get correct output.
        out.print(s);
      }
    }

    /**
     * Returns false for exactly four charset names (ISO-8859-1, Cp1252, ISO8859_1 and ASCII) and
     * true for anything else. That includes a null charset, because equals on a literal with a
     * null argument is false.
     */
    private static boolean hasEncodingChanged(javax.servlet.ServletResponse res) {
        String charEnc = res.getCharacterEncoding();

        // The test compares strings exactly, so a differently cased spelling such as "iso-8859-1"
        // counts as a changed encoding and sends that request down the print path.
        if ("ISO-8859-1".equals(charEnc) || "Cp1252".equals(charEnc) || "ISO8859_1".equals(charEnc) || "ASCII".equals(charEnc)) {
            return false;
        }
        else if ("ISO8859_1".equals(charEnc)) {
            return false;
        }
        return true;
    }

    /**
     * Encodes a block with Java's ISO8859_1 charset, one byte per character. Characters outside
     * Latin-1 become the charset's replacement byte, '?'. On UnsupportedEncodingException it
     * returns null and disables the byte path for the whole class.
     */
    private static byte[] toBytes(String s) {
        try {
            return s.getBytes("ISO8859_1");
        } catch (java.io.UnsupportedEncodingException e) {
            // Clearing the shared flag here, inside a static initializer, also changes how every
            // static block that runs afterwards behaves. Static initializers run in the order they
            // appear in the class.
            encodedBytesOk = false;
            return null;
        }
    }

    private static final String originalEncoding =
        "ISO8859_1";

    private static final String
        block0 =
        "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Acmeco\n- 5724-I68\n-\n- (C) Copyright Acmeco Ltd. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Acmeco Ltd.\n- {COPYRIGHT-END} -->\n\n"
          ;

        /**
         * Byte form of block0, set once in the static block below. It is null if encoding failed
         * at or before this point.
         */
        private static final byte[] block0Bytes;


    static {
        // Each block gets the same initializer: encode only while encodedBytesOk is still true,
        // else store null. The final byte arrays are therefore assigned exactly once, at class
        // load, and shared by all requests.
        if (encodedBytesOk)
          block0Bytes = toBytes(block0);
        else
          block0Bytes = null;
    }


    private static final String
        block1 =
        "\n";

        private static final byte[] block1Bytes;


    static {
        if (encodedBytesOk)
          block1Bytes = toBytes(block1);
        else
          block1Bytes = null;
    }


    private static final String
        block2 =
        "\n"
        ;

        private static final byte[] block2Bytes;


    static {
        if (encodedBytesOk)
          block2Bytes = toBytes(block2);
        else
          block2Bytes = null;
    }


    private static final String
        block3 =
        "\n";

        private static final byte[] block3Bytes;


    static {
        if (encodedBytesOk)
          block3Bytes = toBytes(block3);
        else
          block3Bytes = null;
    }


    private static final String
        block4 =
        "\n";

        private static final byte[] block4Bytes;


    static {
        if (encodedBytesOk)
          block4Bytes = toBytes(block4);
        else
          block4Bytes = null;
    }


    private static final String
        block5 =
        "\n";

        private static final byte[] block5Bytes;


    static {
        if (encodedBytesOk)
          block5Bytes = toBytes(block5);
        else
          block5Bytes = null;
    }


    private static final String
        block6 =
        "\n\n"
        ;

        private static final byte[] block6Bytes;


    static {
        if (encodedBytesOk)
          block6Bytes = toBytes(block6);
        else
          block6Bytes = null;
    }


    private static final String
        block7 =
        "\n\n"
        ;

        private static final byte[] block7Bytes;


    static {
        if (encodedBytesOk)
          block7Bytes = toBytes(block7);
        else
          block7Bytes = null;
    }


    private static final String
        block8 =
        "\n";

        private static final byte[] block8Bytes;


    static {
        if (encodedBytesOk)
          block8Bytes = toBytes(block8);
        else
          block8Bytes = null;
    }


    private static final String
        block9 =
        "\n\n";

        private static final byte[] block9Bytes;


    static {
        if (encodedBytesOk)
          block9Bytes = toBytes(block9);
        else
          block9Bytes = null;
    }


    private static final String
        block10 =
        "\n"
        ;

        private static final byte[] block10Bytes;


    static {
        if (encodedBytesOk)
          block10Bytes = toBytes(block10);
        else
          block10Bytes = null;
    }


    private static final String
        block11 =
        "\n";

        private static final byte[] block11Bytes;


    static {
        if (encodedBytesOk)
          block11Bytes = toBytes(block11);
        else
          block11Bytes = null;
    }


    private static final String
        block12 =
        "\n";

        private static final byte[] block12Bytes;


    static {
        if (encodedBytesOk)
          block12Bytes = toBytes(block12);
        else
          block12Bytes = null;
    }


    private static final String
        block13 =
        "\n";

        private static final byte[] block13Bytes;


    static {
        if (encodedBytesOk)
          block13Bytes = toBytes(block13);
        else
          block13Bytes = null;
    }


    private static final String
        block14 =
        "\n";

        private static final byte[] block14Bytes;


    static {
        if (encodedBytesOk)
          block14Bytes = toBytes(block14);
        else
          block14Bytes = null;
    }


    private static final String
        block15 =
        "\n"
        ;

        private static final byte[] block15Bytes;


    static {
        if (encodedBytesOk)
          block15Bytes = toBytes(block15);
        else
          block15Bytes = null;
    }


    private static final String
        block16 =
        "\n";

        private static final byte[] block16Bytes;


    static {
        if (encodedBytesOk)
          block16Bytes = toBytes(block16);
        else
          block16Bytes = null;
    }


    private static final String
        block17 =
        "\n";

        private static final byte[] block17Bytes;


    static {
        if (encodedBytesOk)
          block17Bytes = toBytes(block17);
        else
          block17Bytes = null;
    }


    private static final String
        block18 =
        "\n\n"
        ;

        private static final byte[] block18Bytes;


    static {
        if (encodedBytesOk)
          block18Bytes = toBytes(block18);
        else
          block18Bytes = null;
    }


    private static final String
        block19 =
        "\n\n"
        ;

        private static final byte[] block19Bytes;


    static {
        if (encodedBytesOk)
          block19Bytes = toBytes(block19);
        else
          block19Bytes = null;
    }


    private static final String
        block20 =
        "\n\n\n"
        ;

        private static final byte[] block20Bytes;


    static {
        if (encodedBytesOk)
          block20Bytes = toBytes(block20);
        else
          block20Bytes = null;
    }


    /**
     * block21, the optional block22 and block23 together form the opening html tag. A bidi locale
     * gives `<html  dir="RTL" >`, and any other locale gives `<html >`.
     */
    private static final String
        block21 =
        "\n<html "
        ;

        private static final byte[] block21Bytes;


    static {
        if (encodedBytesOk)
          block21Bytes = toBytes(block21);
        else
          block21Bytes = null;
    }


    private static final String
        block22 =
        " dir=\"RTL\" "
        ;

        private static final byte[] block22Bytes;


    static {
        if (encodedBytesOk)
          block22Bytes = toBytes(block22);
        else
          block22Bytes = null;
    }


    private static final String
        block23 =
        ">\n";

        private static final byte[] block23Bytes;


    static {
        if (encodedBytesOk)
          block23Bytes = toBytes(block23);
        else
          block23Bytes = null;
    }


    private static final String
        block24 =
        "\n";

        private static final byte[] block24Bytes;


    static {
        if (encodedBytesOk)
          block24Bytes = toBytes(block24);
        else
          block24Bytes = null;
    }


    private static final String
        block25 =
        "\n"
        ;

        private static final byte[] block25Bytes;


    static {
        if (encodedBytesOk)
          block25Bytes = toBytes(block25);
        else
          block25Bytes = null;
    }


    private static final String
        block26 =
        "\n\n"
        ;

        private static final byte[] block26Bytes;


    static {
        if (encodedBytesOk)
          block26Bytes = toBytes(block26);
        else
          block26Bytes = null;
    }


    private static final String
        block27 =
        "\n";

        private static final byte[] block27Bytes;


    static {
        if (encodedBytesOk)
          block27Bytes = toBytes(block27);
        else
          block27Bytes = null;
    }


    private static final String
        block28 =
        "\n";

        private static final byte[] block28Bytes;


    static {
        if (encodedBytesOk)
          block28Bytes = toBytes(block28);
        else
          block28Bytes = null;
    }


    /**
     * Second notice comment, written only after the security check has passed and the privilege
     * flags have been worked out, as the first of the blocks that follow those checks.
     */
    private static final String
        block29 =
        "<!-- \n-- Acmeco Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Acmeco Ltd. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Acmeco Ltd.\n-->\n"
          ;

        private static final byte[] block29Bytes;


    static {
        if (encodedBytesOk)
          block29Bytes = toBytes(block29);
        else
          block29Bytes = null;
    }


    private static final String
        block30 =
        "\n";

        private static final byte[] block30Bytes;


    static {
        if (encodedBytesOk)
          block30Bytes = toBytes(block30);
        else
          block30Bytes = null;
    }


    private static final String
        block31 =
        "\n"
        ;

        private static final byte[] block31Bytes;


    static {
        if (encodedBytesOk)
          block31Bytes = toBytes(block31);
        else
          block31Bytes = null;
    }


    private static final String
        block32 =
        "\n";

        private static final byte[] block32Bytes;


    static {
        if (encodedBytesOk)
          block32Bytes = toBytes(block32);
        else
          block32Bytes = null;
    }


    private static final String
        block33 =
        "\n";

        private static final byte[] block33Bytes;


    static {
        if (encodedBytesOk)
          block33Bytes = toBytes(block33);
        else
          block33Bytes = null;
    }


    private static final String
        block34 =
        "\n";

        private static final byte[] block34Bytes;


    static {
        if (encodedBytesOk)
          block34Bytes = toBytes(block34);
        else
          block34Bytes = null;
    }


    private static final String
        block35 =
        "\n"
        ;

        private static final byte[] block35Bytes;


    static {
        if (encodedBytesOk)
          block35Bytes = toBytes(block35);
        else
          block35Bytes = null;
    }


    private static final String
        block36 =
        "\n";

        private static final byte[] block36Bytes;


    static {
        if (encodedBytesOk)
          block36Bytes = toBytes(block36);
        else
          block36Bytes = null;
    }


    private static final String
        block37 =
        "\n"
        ;

        private static final byte[] block37Bytes;


    static {
        if (encodedBytesOk)
          block37Bytes = toBytes(block37);
        else
          block37Bytes = null;
    }


    private static final String
        block38 =
        "\n"
        ;

        private static final byte[] block38Bytes;


    static {
        if (encodedBytesOk)
          block38Bytes = toBytes(block38);
        else
          block38Bytes = null;
    }


    private static final String
        block39 =
        "\n"
        ;

        private static final byte[] block39Bytes;


    static {
        if (encodedBytesOk)
          block39Bytes = toBytes(block39);
        else
          block39Bytes = null;
    }


    private static final String
        block40 =
        "\n"
        ;

        private static final byte[] block40Bytes;


    static {
        if (encodedBytesOk)
          block40Bytes = toBytes(block40);
        else
          block40Bytes = null;
    }


    private static final String
        block41 =
        "\n"
        ;

        private static final byte[] block41Bytes;


    static {
        if (encodedBytesOk)
          block41Bytes = toBytes(block41);
        else
          block41Bytes = null;
    }


    private static final String
        block42 =
        "\n"
        ;

        private static final byte[] block42Bytes;


    static {
        if (encodedBytesOk)
          block42Bytes = toBytes(block42);
        else
          block42Bytes = null;
    }


    private static final String
        block43 =
        "\n"
        ;

        private static final byte[] block43Bytes;


    static {
        if (encodedBytesOk)
          block43Bytes = toBytes(block43);
        else
          block43Bytes = null;
    }


    /**
     * Loads the shared tools script early in the output, ahead of the inline scripts that follow.
     */
    private static final String
        block44 =
        "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n"
          ;

        private static final byte[] block44Bytes;


    static {
        if (encodedBytesOk)
          block44Bytes = toBytes(block44);
        else
          block44Bytes = null;
    }


    private static final String
        block45 =
        "\n";

        private static final byte[] block45Bytes;


    static {
        if (encodedBytesOk)
          block45Bytes = toBytes(block45);
        else
          block45Bytes = null;
    }


    private static final String
        block46 =
        "\n";

        private static final byte[] block46Bytes;


    static {
        if (encodedBytesOk)
          block46Bytes = toBytes(block46);
        else
          block46Bytes = null;
    }


    /**
     * Starts the inline popup script. It ends partway through a td tag in a JavaScript string
     * literal, so the cls value printed next lands inside that tag as an attribute, followed by
     * the style in block48.
     */
    private static final String
        block47 =
        "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap "
          ;

        private static final byte[] block47Bytes;


    static {
        if (encodedBytesOk)
          block47Bytes = toBytes(block47);
        else
          block47Bytes = null;
    }


    /**
     * Completes the popup's td style and the show(obj) function. The popup is shown once at a
     * fixed size to measure scrollWidth, hidden, then shown again at the event offsets with the
     * measured width and a height of 25.
     */
    private static final String
        block48 =
        " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n"
          ;

        private static final byte[] block48Bytes;


    static {
        if (encodedBytesOk)
          block48Bytes = toBytes(block48);
        else
          block48Bytes = null;
    }


    /**
     * Second html opening tag, built the same way as block21 to block23. The bidi test is repeated
     * with the locale as it stands after any locale request parameter has been applied.
     */
    private static final String
        block49 =
        "\n\n<html "
        ;

        private static final byte[] block49Bytes;


    static {
        if (encodedBytesOk)
          block49Bytes = toBytes(block49);
        else
          block49Bytes = null;
    }


    private static final String
        block50 =
        " dir=\"RTL\" "
          ;

        private static final byte[] block50Bytes;


    static {
        if (encodedBytesOk)
          block50Bytes = toBytes(block50);
        else
          block50Bytes = null;
    }


    /**
     * Opens head and title. The text between block51 and block52 is Tools.displayTitle for
     * subMenu.
     */
    private static final String
        block51 =
        ">\n<head>\n<title>"
        ;

        private static final byte[] block51Bytes;


    static {
        if (encodedBytesOk)
          block51Bytes = toBytes(block51);
        else
          block51Bytes = null;
    }


    /**
     * Ends with "charset=" inside the Content-Type meta tag. The value comes from
     * Const.CHARSET_VALUE, and block53 then closes the attribute and the tag.
     */
    private static final String
        block52 =
        "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset="
          ;

        private static final byte[] block52Bytes;


    static {
        if (encodedBytesOk)
          block52Bytes = toBytes(block52);
        else
          block52Bytes = null;
    }


    private static final String
        block53 =
        "\">\n\n"
        ;

        private static final byte[] block53Bytes;


    static {
        if (encodedBytesOk)
          block53Bytes = toBytes(block53);
        else
          block53Bytes = null;
    }


    /**
     * Loads tools.js after whatever UtilBean.getHeadFont printed between block53 and this block.
     */
    private static final String
        block54 =
        "\n<script src=\"/js/tools.js\"></script>\n\n"
          ;

        private static final byte[] block54Bytes;


    static {
        if (encodedBytesOk)
          block54Bytes = toBytes(block54);
        else
          block54Bytes = null;
    }


    /**
     * Loads the menu scripts and skins and sets the Menu prototype's css file and its 250 ms show
     * and close timeouts, before the page's own menu code uses them.
     */
    private static final String
        block55 =
        "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n"
          ;

        private static final byte[] block55Bytes;


    static {
        if (encodedBytesOk)
          block55Bytes = toBytes(block55);
        else
          block55Bytes = null;
    }


    private static final String
        block56 =
        "\n\n"
        ;

        private static final byte[] block56Bytes;


    static {
        if (encodedBytesOk)
          block56Bytes = toBytes(block56);
        else
          block56Bytes = null;
    }


    private static final String
        block57 =
        "\n\n"
        ;

        private static final byte[] block57Bytes;


    static {
        if (encodedBytesOk)
          block57Bytes = toBytes(block57);
        else
          block57Bytes = null;
    }


    private static final String
        block58 =
        "\n\n"
        ;

        private static final byte[] block58Bytes;


    static {
        if (encodedBytesOk)
          block58Bytes = toBytes(block58);
        else
          block58Bytes = null;
    }


    /**
     * Starts the session keep-alive script. It calls setLastPostTime and opens
     * resetTrigoSessionIE4, ending at ">= " so the threshold in milliseconds printed next
     * completes the comparison.
     */
    private static final String
        block59 =
        "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= "
          ;

        private static final byte[] block59Bytes;


    static {
        if (encodedBytesOk)
          block59Bytes = toBytes(block59);
        else
          block59Bytes = null;
    }


    /**
     * Closes the threshold test and opens a window.confirm call. The session time-out message
     * printed next becomes its text, so that message must not contain an unescaped double quote.
     */
    private static final String
        block60 =
        ")\n        {\n            if (window.confirm(\""
        ;

        private static final byte[] block60Bytes;


    static {
        if (encodedBytesOk)
          block60Bytes = toBytes(block60);
        else
          block60Bytes = null;
    }


    private static final String
        block61 =
        "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", "
          ;

        private static final byte[] block61Bytes;


    static {
        if (encodedBytesOk)
          block61Bytes = toBytes(block61);
        else
          block61Bytes = null;
    }


    private static final String
        block62 =
        ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", "
          ;

        private static final byte[] block62Bytes;


    static {
        if (encodedBytesOk)
          block62Bytes = toBytes(block62);
        else
          block62Bytes = null;
    }


    /**
     * Ends the IE4 branch by rescheduling after the remaining time, threshold minus
     * timeSinceLastPost. It then starts resetTrigoSessionPopup with the same threshold comparison.
     * Example: threshold 1500000 and last post 1000000 ms ago give a retry in 500000 ms.
     */
    private static final String
        block63 =
        "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= "
          ;

        private static final byte[] block63Bytes;


    static {
        if (encodedBytesOk)
          block63Bytes = toBytes(block63);
        else
          block63Bytes = null;
    }


    /**
     * Popup variant: opens a 100 by 100 window centred on the available screen area, then writes
     * into it a form posting to /blank.jsp and a script that asks for confirmation with the
     * message printed next.
     */
    private static final String
        block64 =
        ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\""
          ;

        private static final byte[] block64Bytes;


    static {
        if (encodedBytesOk)
          block64Bytes = toBytes(block64);
        else
          block64Bytes = null;
    }


    private static final String
        block65 =
        "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", "
          ;

        private static final byte[] block65Bytes;


    static {
        if (encodedBytesOk)
          block65Bytes = toBytes(block65);
        else
          block65Bytes = null;
    }


    private static final String
        block66 =
        ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", "
          ;

        private static final byte[] block66Bytes;


    static {
        if (encodedBytesOk)
          block66Bytes = toBytes(block66);
        else
          block66Bytes = null;
    }


    /**
     * After both functions are defined, the IE4 flag picks a path. It writes a hidden iframe and a
     * form targeting it, then schedules resetTrigoSessionIE4 with the threshold printed next;
     * block68 holds the popup alternative.
     */
    private static final String
        block67 =
        "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", "
          ;

        private static final byte[] block67Bytes;


    static {
        if (encodedBytesOk)
          block67Bytes = toBytes(block67);
        else
          block67Bytes = null;
    }


    private static final String
        block68 =
        ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", "
          ;

        private static final byte[] block68Bytes;


    static {
        if (encodedBytesOk)
          block68Bytes = toBytes(block68);
        else
          block68Bytes = null;
    }


    /**
     * Closes the session script and loads coolbuttons.js. UtilBean.getToolbarPos is printed
     * between this block and block70.
     */
    private static final String
        block69 =
        ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n"
          ;

        private static final byte[] block69Bytes;


    static {
        if (encodedBytesOk)
          block69Bytes = toBytes(block69);
        else
          block69Bytes = null;
    }


    /**
     * Loads dockbar.js, closes head and opens body with onload doInitialStuff() and zero margins.
     * Every later block is body content.
     */
    private static final String
        block70 =
        "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n"
          ;

        private static final byte[] block70Bytes;


    static {
        if (encodedBytesOk)
          block70Bytes = toBytes(block70);
        else
          block70Bytes = null;
    }


    /**
     * Opens the content div and declares the page_bookmark_mylinks variables as empty strings.
     * Only page_bookmark_mylinks_submenu_id is given a value later, and only for pages flagged as
     * addable or bookmarkable.
     */
    private static final String
        block71 =
        "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n"
          ;

        private static final byte[] block71Bytes;


    static {
        if (encodedBytesOk)
          block71Bytes = toBytes(block71);
        else
          block71Bytes = null;
    }


    /**
     * block72 to block75 wrap three printed values: the page id into the variable, then subMenu
     * and the escaped title as the second and third addLink arguments. All three sit inside
     * single-quoted JavaScript strings.
     */
    private static final String
        block72 =
        "\n   page_bookmark_mylinks_submenu_id = '"
          ;

        private static final byte[] block72Bytes;


    static {
        if (encodedBytesOk)
          block72Bytes = toBytes(block72);
        else
          block72Bytes = null;
    }


    /**
     * Calls addLink only when the frame chain top.frames[0].frames[0].frames[0] exists and exposes
     * LastVisitedModule.instance. Without it the script skips the call, which keeps the page
     * working when it is opened outside the frame set.
     */
    private static final String
        block73 =
        "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('"
          ;

        private static final byte[] block73Bytes;


    static {
        if (encodedBytesOk)
          block73Bytes = toBytes(block73);
        else
          block73Bytes = null;
    }


    private static final String
        block74 =
        "', '"
        ;

        private static final byte[] block74Bytes;


    static {
        if (encodedBytesOk)
          block74Bytes = toBytes(block74);
        else
          block74Bytes = null;
    }


    private static final String
        block75 =
        "');\n           }\n        }\n    }\n"
          ;

        private static final byte[] block75Bytes;


    static {
        if (encodedBytesOk)
          block75Bytes = toBytes(block75);
        else
          block75Bytes = null;
    }


    /**
     * Puts the breadcrumb HTML into the parent window's path_of_active_page element, if it exists.
     * The HTML, printed between this block and block77, sits inside a double-quoted JavaScript
     * string.
     */
    private static final String
        block76 =
        "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \""
          ;

        private static final byte[] block76Bytes;


    static {
        if (encodedBytesOk)
          block76Bytes = toBytes(block76);
        else
          block76Bytes = null;
    }


    private static final String
        block77 =
        "\";\n    }\n}\n\n</script>\n\n"
        ;

        private static final byte[] block77Bytes;


    static {
        if (encodedBytesOk)
          block77Bytes = toBytes(block77);
        else
          block77Bytes = null;
    }


    /**
     * Defines the SMARTRENDERER object. Its two message fields are filled from escapeForJS output,
     * so quotes in the localized text cannot end the literals early.
     */
    private static final String
        block78 =
        "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \""
          ;

        private static final byte[] block78Bytes;


    static {
        if (encodedBytesOk)
          block78Bytes = toBytes(block78);
        else
          block78Bytes = null;
    }


    private static final String
        block79 =
        "\";\n  this.ITEM_MODIFIED_JS = \""
        ;

        private static final byte[] block79Bytes;


    static {
        if (encodedBytesOk)
          block79Bytes = toBytes(block79);
        else
          block79Bytes = null;
    }


    /**
     * isBidiUser is written as a bare JavaScript boolean, so the text printed after this block
     * must be exactly true or false.
     */
    private static final String
        block80 =
        "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = "
        ;

        private static final byte[] block80Bytes;


    static {
        if (encodedBytesOk)
          block80Bytes = toBytes(block80);
        else
          block80Bytes = null;
    }


    /**
     * ignoreLengthCheck also takes a bare true or false. It is true only when the default locale
     * constant is "ja_JP".
     */
    private static final String
        block81 =
        ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = "
          ;

        private static final byte[] block81Bytes;


    static {
        if (encodedBytesOk)
          block81Bytes = toBytes(block81);
        else
          block81Bytes = null;
    }


    private static final String
        block82 =
        ";\n\n</script>\n"
        ;

        private static final byte[] block82Bytes;


    static {
        if (encodedBytesOk)
          block82Bytes = toBytes(block82);
        else
          block82Bytes = null;
    }


    private static final String
        block83 =
        "\n"
        ;

        private static final byte[] block83Bytes;


    static {
        if (encodedBytesOk)
          block83Bytes = toBytes(block83);
        else
          block83Bytes = null;
    }


    /**
     * Adds the search helpers and opens the grey title bar, ending inside a bold tag that receives
     * the help intro message.
     */
    private static final String
        block84 =
        "\n\n<script>\n// check if string has a space in it!\n// returns true if sText is a valid string\nfunction isStringValid(sText) {\n\tif (sText == null || sText == \"\")\n        return false;\n\n    //    for (var i=0; i<sText.length; i++) {\n    //        var c = sText.charAt(i);\n    //        if (c == '')\n    //            return false;\n    //    }\n    return true;\n}\n\nfunction search_text() {\n    var f = document.search_form;\n    var text = f.input_text.value;\n    if (isStringValid(text)) {\n        f.input_text.value = text.toUpperCase();\n        f.submit();\n    }\n    else {\n        alert(\"Please provide a keyword to perform a search\");;\n    }\n    return false;\n\n}\n</script>\n\n      <table border=0 cellspacing=0 cellpadding=0 width=100% style='border-style:solid; border-width:1px; border-color:646464'>\n        <tr>\n          <td bgcolor='ffffff' width='100%' valign='top' span class='body'>\n            <table width='100%' height='41' border='0' cellspacing='0' cellpadding='0' bgcolor='#CCCCCC'>\n              <tr>\n\t\t\t\t        <td valign='middle'><img src='/help/images/spacer.gif' width='1' height='41'></td>\n                <td valign='middle' span class='title' width='100%' height='41'><b>"
          ;

        private static final byte[] block84Bytes;


    static {
        if (encodedBytesOk)
          block84Bytes = toBytes(block84);
        else
          block84Bytes = null;
    }


    /**
     * Closes the title cell and opens the search form markup, ending at the action attribute. The
     * help search URL printed next sits inside single quotes.
     */
    private static final String
        block85 =
        "</b><br></td>\n                <td>\n<!--\n                <table height='40' border='0' cellspacing='0' cellpadding='0'>\n                  <tr>\n                    <td nowrap><a href='/help/help_release_notes.jsp'>release notes</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                    <td valign='middle' width='10' nowrap>\n                        <form name='search_form' method=post action='"
          ;

        private static final byte[] block85Bytes;


    static {
        if (encodedBytesOk)
          block85Bytes = toBytes(block85);
        else
          block85Bytes = null;
    }


    private static final String
        block86 =
        "'>\n                        <input class='form' type='text' name='input_text' size='25' maxlength='200'>\n                    </td>\n                    <td width='10' NOWRAP valign='middle'><input type='hidden' name='casecheck' value='true'><img src='/images/newlook/prof_separator_arrow.gif' border='0'></td>\n\t\t\t\t            <td>&nbsp;<a href='#' onclick='search_text(); return false;'>search</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                  </tr>\n                </table>\n\n-->\n                </td>\n              </tr>\n            </table>\n<!--            <font color='ffffff' size='3'>-------------------------------------------------------------------------------------------------------------------------------------------</font> -->\n          </td>\n        </tr>\n      </table>\n<br>"
          ;

        private static final byte[] block86Bytes;


    static {
        if (encodedBytesOk)
          block86Bytes = toBytes(block86);
        else
          block86Bytes = null;
    }


    /**
     * The release notes body itself: static HTML with a table of contents whose anchors point to
     * the named sections in the same block, plus links back to help_release_notes.jsp.
     */
    private static final String
        block87 =
        "\n\n<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n  <tr>\n    <td span class=\"body\">\n    <br><br>\n      <a href=help_release_notes.jsp>[Back to Current Release Notes]</a>\n    </td>\n  </tr>\n  <tr>\n    <td span class=\"subtitle\">\n      <br><br><p>Zentora Enterprise Version 2.1 Release Notes</p>\n    </td>\n  </tr>\n  <tr>\n    <td span class=\"body\">\n      <p>\n<br>\nWe are pleased to introduce Zentora Enterprise version 2.1, a powerful solution for managing and optimizing on-line sales channels.\nThis document contains information about new features introduced in this release, as well as additional notes to assist with ongoing\nuse of the application.\n<br>\n<br>\n<b>Table of Contents</b><br>\n<ul>\n<li><a href=#new_features>New Features in Zentora Enterprise Version 2.1</a>\n<li><a href=#plat_reqs>Platform Requirements</a>\n<li><a href=#limitations>Known Limitations</a>\n<li><a href=#notes>Additional Notes</a>\n</ul>\n<br>\n<b><a name=\"new_features\"></a><u>New Features in Zentora Enterprise Version 2.1</u></b>\n<br>\n<br>\nZentora Enterprise v2.1 delivers several enhancements primarily focused on improving overall performance across the application.\nThis release also contains enhancements of existing functionality including Content Management, Aggregation, Syndication, Online Help,\nand Security Administration. The major enhancements and defect fixes introduced in this release are:\n<br>\n<br>\n<b><i>Performance and Scalability</i></b><br>\nSeveral changes have been incorporated into the Zentora Enterprise infrastructure to improve the performance of key areas of the product.\nAreas of focus include Aggregation, Syndication, Aggregate Update, and Searches. In addition, several key components have been optimized\nto improve the overall performance of functionality across all modules of the application.\n<br>\n<br>\n<b><i>Content Management</i></b><br>\nSeveral enhancements related to category-specific attributes have been introduced with this release. Within Zentora Content Management,\nitems inherit a set of attributes based on their association with a given catalog. In addition, an item may inherit category specific\nattributes beyond the catalog attributes, based on the item's category within that catalog. The capability to handle these attributes\nhas been enhanced in several ways in this release.\n<ul>\n<li>Parametric searches may be performed based on category-specific attributes.\n<li>When re-categorizing items and categories, they are automatically updated to reflect the appropriate category-specific attributes.\n<li>Selections (for syndication) may be defined based on category-specific attributes.\n<li>Bulk updates may be executed on category-specific attributes using Aggregate Update capabilities.\n</ul>\n<b><i>Data Security</i></b><br>\nAccess Control Lists (ACL) have been introduced to support data security within Zentora Enterprise. This new feature enables flexible\nand granular control of users' access to catalogs. Access privileges may be defined that grant or restrict specific users' ability\nto delete, edit, view items, and search any given catalog. This feature does not preempt existing catalogs.\n<br>\n<br>\n<b><i>Online Documentation</i></b><br>\nThis release includes online documentation in the form of help files to guide usage of key product features. Product areas covered\ninclude Content Management (incl. categorization and category-specific attributes), Syndication, Aggregation, Administration, and\nOrder Gateway.\n<br>\n<br>\n<br>\n<br>\n<b><a name=\"plat_reqs\"></a><u>Platform Requirements</u></b>\n<br>\n<br>\nThis section is intended to assist you in planning enterprise access to Zentora's hosted solution.\n<br>\n<br>\n<b><i>Client Requirements</i></b><br>\nRelease 2.1 is certified for Microsoft Internet Explorer 5.0 SP1 and higher. The client system and hardware requirements are directly\nrelated to the requirements of the web browser as described at\n<a href=\"http://www.microsoft.com/Windows/IE/TechInfo/default.asp\">http://www.microsoft.com/Windows/IE/TechInfo/default.asp</a> for IE.\n<br>\n<br>\n<b><i>Network Requirements</i></b><br>\nThe network requirements for client access to the web server are as follows:\n<ul>\n<li>Local Area Network bandwidth requirement: 10 Mbps (100Mbps recommended)\n<li>Wide Area Network bandwidth requirement: 256Kbps (T1 recommended)\n</ul>\n<br>\n<br>\n<b><a name=\"limitations\"></a><u>Known Limitations</u></b>\n<br>\n<br>\n<b><i>Rolling Back Catalogs</i></b><br>\nIf both a catalog and its associated catalog spec are modified, a subsequent rollback of the catalog will not contain attributes\nthat were deleted from the catalog spec. It is advisable to avoid susceptibility to this situation by matching a single catalog to\na catalog spec.\n<br>\n<br>\n<br>\n<br>\n<b><a name=\"notes\"></a><u>Additional Notes</u></b>\n<br>\n<br>\n<b><i>Access Control Lists (ACL)</i></b><br>\nThe access control list feature does not preempt existing catalogs. A default control list will apply to all catalogs created\nbefore the upgrade. This access control list will grant the privileges as offered prior to the upgrade.\n<br>\n<br>\nNote that this capability does not exist for other objects such as purchase orders and specs.\n<br>\n<br>\n<b><i>Data Feeds</i></b><br>\nDatabase data sources are not supported for aggregation feeds in this release.\n<br>\n<br>\n<b><i>User Tutorials</i></b><br>\nUser Tutorials covering some of the new features in this release are available to customers. These tutorials can be downloaded\nby FTP from customer accounts at www.zentora.example.\n      </p>\n    </td>\n  </tr>\n  <tr>\n    <td span class=\"body\">\n      <a href=help_release_notes.jsp>[Back to Current Release Notes]</a>\n    <br><br>\n    </td>\n  </tr>\n</table>\n\n"
          ;

        private static final byte[] block87Bytes;


    static {
        if (encodedBytesOk)
          block87Bytes = toBytes(block87);
        else
          block87Bytes = null;
    }


    private static final String
        block88 =
        "\n"
        ;

        private static final byte[] block88Bytes;


    static {
        if (encodedBytesOk)
          block88Bytes = toBytes(block88);
        else
          block88Bytes = null;
    }


    private static final String
        block89 =
        "\n"
        ;

        private static final byte[] block89Bytes;


    static {
        if (encodedBytesOk)
          block89Bytes = toBytes(block89);
        else
          block89Bytes = null;
    }


    private static final String
        block90 =
        "\n"
        ;

        private static final byte[] block90Bytes;


    static {
        if (encodedBytesOk)
          block90Bytes = toBytes(block90);
        else
          block90Bytes = null;
    }


    private static final String
        block91 =
        "\n"
        ;

        private static final byte[] block91Bytes;


    static {
        if (encodedBytesOk)
          block91Bytes = toBytes(block91);
        else
          block91Bytes = null;
    }


    private static final String
        block92 =
        "\n"
        ;

        private static final byte[] block92Bytes;


    static {
        if (encodedBytesOk)
          block92Bytes = toBytes(block92);
        else
          block92Bytes = null;
    }


    private static final String
        block93 =
        "\n"
        ;

        private static final byte[] block93Bytes;


    static {
        if (encodedBytesOk)
          block93Bytes = toBytes(block93);
        else
          block93Bytes = null;
    }


    private static final String
        block94 =
        "\n"
        ;

        private static final byte[] block94Bytes;


    static {
        if (encodedBytesOk)
          block94Bytes = toBytes(block94);
        else
          block94Bytes = null;
    }


    private static final String
        block95 =
        "\n\n\n\n            <p>&nbsp;</p>\n"
          ;

        private static final byte[] block95Bytes;


    static {
        if (encodedBytesOk)
          block95Bytes = toBytes(block95);
        else
          block95Bytes = null;
    }


    private static final String
        block96 =
        "\n"
        ;

        private static final byte[] block96Bytes;


    static {
        if (encodedBytesOk)
          block96Bytes = toBytes(block96);
        else
          block96Bytes = null;
    }


    private static final String
        block97 =
        "\n"
        ;

        private static final byte[] block97Bytes;


    static {
        if (encodedBytesOk)
          block97Bytes = toBytes(block97);
        else
          block97Bytes = null;
    }


    private static final String
        block98 =
        "\n"
        ;

        private static final byte[] block98Bytes;


    static {
        if (encodedBytesOk)
          block98Bytes = toBytes(block98);
        else
          block98Bytes = null;
    }


    private static final String
        block99 =
        "\n"
        ;

        private static final byte[] block99Bytes;


    static {
        if (encodedBytesOk)
          block99Bytes = toBytes(block99);
        else
          block99Bytes = null;
    }


    /**
     * Marks the start of the footer. It is written only on the valid branch, after the release
     * notes body.
     */
    private static final String
        block100 =
        "\n\n\n<!-- start footer -->\n\n"
          ;

        private static final byte[] block100Bytes;


    static {
        if (encodedBytesOk)
          block100Bytes = toBytes(block100);
        else
          block100Bytes = null;
    }


    /**
     * Client-side timing. The script measures from initialTime to this point and stores the result
     * in sPerformance; the server figure is appended to that string by a println before block102.
     */
    private static final String
        block101 =
        "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n"
          ;

        private static final byte[] block101Bytes;


    static {
        if (encodedBytesOk)
          block101Bytes = toBytes(block101);
        else
          block101Bytes = null;
    }


    private static final String
        block102 =
        "\n// alert(sPerformance);\n</script>\n\n"
        ;

        private static final byte[] block102Bytes;


    static {
        if (encodedBytesOk)
          block102Bytes = toBytes(block102);
        else
          block102Bytes = null;
    }


    /**
     * Closes body and html. The blocks after it carry only newlines.
     */
    private static final String
        block103 =
        "\n\n</body>\n</html>\n"
        ;

        private static final byte[] block103Bytes;


    static {
        if (encodedBytesOk)
          block103Bytes = toBytes(block103);
        else
          block103Bytes = null;
    }


    private static final String
        block104 =
        "\n"
        ;

        private static final byte[] block104Bytes;


    static {
        if (encodedBytesOk)
          block104Bytes = toBytes(block104);
        else
          block104Bytes = null;
    }


    private static final String
        block105 =
        "\n"
        ;

        private static final byte[] block105Bytes;


    static {
        if (encodedBytesOk)
          block105Bytes = toBytes(block105);
        else
          block105Bytes = null;
    }


    private static final String
        block106 =
        "\n"
        ;

        private static final byte[] block106Bytes;


    static {
        if (encodedBytesOk)
          block106Bytes = toBytes(block106);
        else
          block106Bytes = null;
    }


    private static final String
        block107 =
        "\n"
        ;

        private static final byte[] block107Bytes;


    static {
        if (encodedBytesOk)
          block107Bytes = toBytes(block107);
        else
          block107Bytes = null;
    }


    private static final String
        block108 =
        "\n"
        ;

        private static final byte[] block108Bytes;


    static {
        if (encodedBytesOk)
          block108Bytes = toBytes(block108);
        else
          block108Bytes = null;
    }


    private static final String
        block109 =
        "\n"
        ;

        private static final byte[] block109Bytes;


    static {
        if (encodedBytesOk)
          block109Bytes = toBytes(block109);
        else
          block109Bytes = null;
    }


    private static final String
        block110 =
        "\n"
        ;

        private static final byte[] block110Bytes;


    static {
        if (encodedBytesOk)
          block110Bytes = toBytes(block110);
        else
          block110Bytes = null;
    }


    private static final String
        block111 =
        "\n"
        ;

        private static final byte[] block111Bytes;


    static {
        if (encodedBytesOk)
          block111Bytes = toBytes(block111);
        else
          block111Bytes = null;
    }


    private static final String
        block112 =
        "\n"
        ;

        private static final byte[] block112Bytes;


    static {
        if (encodedBytesOk)
          block112Bytes = toBytes(block112);
        else
          block112Bytes = null;
    }


    private static final String
        block113 =
        "\n"
        ;

        private static final byte[] block113Bytes;


    static {
        if (encodedBytesOk)
          block113Bytes = toBytes(block113);
        else
          block113Bytes = null;
    }


    private static final String
        block114 =
        "\n"
        ;

        private static final byte[] block114Bytes;


    static {
        if (encodedBytesOk)
          block114Bytes = toBytes(block114);
        else
          block114Bytes = null;
    }


    private static final String
        block115 =
        "\n\n"
        ;

        private static final byte[] block115Bytes;


    static {
        if (encodedBytesOk)
          block115Bytes = toBytes(block115);
        else
          block115Bytes = null;
    }


    private static final String
        block116 =
        "\n"
        ;

        private static final byte[] block116Bytes;


    static {
        if (encodedBytesOk)
          block116Bytes = toBytes(block116);
        else
          block116Bytes = null;
    }


    /**
     * block117 to block119 are written only when no pending forward was set. The forward branch
     * returns before reaching them.
     */
    private static final String
        block117 =
        "\n"
        ;

        private static final byte[] block117Bytes;


    static {
        if (encodedBytesOk)
          block117Bytes = toBytes(block117);
        else
          block117Bytes = null;
    }


    private static final String
        block118 =
        "\n"
        ;

        private static final byte[] block118Bytes;


    static {
        if (encodedBytesOk)
          block118Bytes = toBytes(block118);
        else
          block118Bytes = null;
    }


    private static final String
        block119 =
        "\n"
        ;

        private static final byte[] block119Bytes;


    static {
        if (encodedBytesOk)
          block119Bytes = toBytes(block119);
        else
          block119Bytes = null;
    }


    /**
     * Handles every request. The steps run in this order: set up the page context, write the
     * leading blocks, get the session context, check security, then render and profile inside a
     * try whose finally always cleans up. A pending forward is then followed if one is set. Any
     * Throwable is passed to handlePageException.
     */
    public void _jspService(HttpServletRequest request,
        HttpServletResponse response)
        throws java.io.IOException, ServletException
    {
        getServletConfig().getServletContext();
        java.util.TimeZone tz2 = null;
        Object page = this;
        PageContext pageContext = null;
        JspWriter out = null;
        // Gets a page context that joins the session, with an 8192-character buffer and autoflush.
        // Output stays uncommitted until the buffer first fills, so the earliest clear and forward
        // calls can still discard what has been written.
        pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
        out = pageContext.getOut();
        // Keeps the original writer so the outer catch can pop any nested body writers until out
        // is back at this one before handing the error to the page context.
        JspWriter out__ = out;
        // Creates the session if needed, so the "ctx" attribute lookup below always has a session
        // to read from.
        HttpSession session = request.getSession(true);

        try {
            // The leading blocks carry only the notice comment and newlines. Writing them before
            // the headers and the context lookup is possible because nothing has been flushed yet.
            writeText(response,out,  block0 , block0Bytes);
            writeText(response,out,  block1 , block1Bytes);
            writeText(response,out,  block2 , block2Bytes);
            writeText(response,out,  block3 , block3Bytes);
            writeText(response,out,  block4 , block4Bytes);
            writeText(response,out,  block5 , block5Bytes);
            writeText(response,out,  block6 , block6Bytes);
            writeText(response,out,  block7 , block7Bytes);
            writeText(response,out,  block8 , block8Bytes);
            writeText(response,out,  block9 , block9Bytes);
            writeText(response,out,  block10 , block10Bytes);
            writeText(response,out,  block11 , block11Bytes);
            writeText(response,out,  block12 , block12Bytes);
            writeText(response,out,  block13 , block13Bytes);
            writeText(response,out,  block14 , block14Bytes);
            writeText(response,out,  block15 , block15Bytes);
            writeText(response,out,  block16 , block16Bytes);
            writeText(response,out,  block17 , block17Bytes);
            writeText(response,out,  block18 , block18Bytes);

    // Any header this helper sets takes effect only while the response is uncommitted. At this
    // point the 8192-character buffer holds only the short leading blocks, so the response has not
    // been committed.
    HTTPUtils.setHttpServletResponseHeadersForHTML(response);

            writeText(response,out,  block19 , block19Bytes);
            writeText(response,out,  block20 , block20Bytes);

    /// Obtain the austin-specific context
    AustinContext ctx = null;

    // Fast path without locking: most requests find the context already stored under "ctx" by an
    // earlier request in the same session.
    ctx = (AustinContext)session.getAttribute("ctx");

    if (ctx == null)
    {
        // Checking again under the session lock means that if two requests of a new session arrive
        // together, only one AustinContext is created and stored, and both requests share it.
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

            writeText(response,out,  block21 , block21Bytes);
 // Chooses the direction attribute from the locale the context holds before the request's own
 // locale parameter is applied further down.
 if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) { 
            writeText(response,out,  block22 , block22Bytes);
 } 
            writeText(response,out,  block23 , block23Bytes);

    FuzaoRequest request2 = new FuzaoRequest(request);
    boolean showProfilePopup = true;
    String junkStr = null;

    // junkStr is non-null only when a trigo_login parameter is present and passes checkString.
    // That makes this request a login submission, which also affects the pending URL below.
    junkStr = StringUtils.checkString(request2.getParameter("trigo_login"), null);
    if (null != junkStr)
    {
        // Login submissions rebuild the context from the request parameters before the validity
        // check, so valid credentials let this same request pass the check.
        ctx.initializeContextFromRequest(request2);
    }


    if (!ctx.getSecurityContext().isValid())
    {
        // Preserve the pending URL request.

        String pendingURL = (subMenu==ResourceList.PAGE_OBJ_SECURE_INVOKER || null != junkStr) ?
                            request2.getRequestURI() + "?" + request2.getQueryString()
                            : null;

        // The pending URL is kept only for the secure-invoker page or a login submission;
        // otherwise null clears any earlier one. For this page, subMenu is HELP_INTRO, so only a
        // trigo_login request stores its URL and query.
        ctx.getGUIContext().setJSPForwardURL(pendingURL);

            writeText(response,out,  block24 , block24Bytes);
        // Discards the blocks buffered so far so that the login page, not a half-written help
        // page, reaches the client. Forwarding requires an uncommitted response.
        out.clear();
        pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
        // Returns before the inner try. registerJSP and the perf log were never started for this
        // request, so there is nothing to unregister or clean up here.
        return;
    }

    try
    {
        // Registration pairs with unregisterThread at the end of the finally below. Any exception
        // after this point still reaches that call.
        FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
        ctx.getPerfLog().reset();
        // Opens the overall page measurement. It ends in the finally block, so it is closed even
        // when rendering fails.
        ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

        // True only when subMenu is none of the exempt pages and the security context lacks the
        // object action named after this page's id plus "__view". For example, a page id "X" needs
        // access to the action for "X__view".
        boolean noPrivilege = subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE
                              && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
                              && !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view"))
                              && subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
                              && subMenu != ResourceList.PAGE_OBJ_RENDERER
                              && subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
                              && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT;
        // True only when the page is flagged as restricted to the austin context and this context
        // is not one.
        boolean austinOnly = ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();

        // help pages are never marked invalid
        if ((noPrivilege || austinOnly) && ctx.getPageId(subMenu).indexOf("HELP_") != 0)
        {
            ctx.setValid(false);
        }

        // Records this page as the current sub-menu in the GUI context before the header and menu
        // code below read from that context.
        ctx.getGUIContext().setCurrentSubMenu(subMenu);
        // The context's company id is read once here and used later for the activity log when the
        // context is an austin context.
        int companyId = ctx.getCompanyId();

            writeText(response,out,  block26 , block26Bytes);
            writeText(response,out,  block27 , block27Bytes);
            writeText(response,out,  block28 , block28Bytes);
            writeText(response,out,  block29 , block29Bytes);
            writeText(response,out,  block30 , block30Bytes);
            writeText(response,out,  block31 , block31Bytes);
            writeText(response,out,  block32 , block32Bytes);
            writeText(response,out,  block33 , block33Bytes);
            writeText(response,out,  block34 , block34Bytes);
            writeText(response,out,  block35 , block35Bytes);
            writeText(response,out,  block36 , block36Bytes);
            writeText(response,out,  block37 , block37Bytes);
            writeText(response,out,  block38 , block38Bytes);
            writeText(response,out,  block39 , block39Bytes);
            writeText(response,out,  block40 , block40Bytes);
            writeText(response,out,  block41 , block41Bytes);
            writeText(response,out,  block42 , block42Bytes);
            writeText(response,out,  block43 , block43Bytes);
            writeText(response,out,  block44 , block44Bytes);
            writeText(response,out,  block45 , block45Bytes);
            writeText(response,out,  block46 , block46Bytes);


        String cls="";

        // The configuration value defaults to "off", so the font style is added only when
        // GB18030_enabled is exactly "on".
        if (Configuration.getValue("GB18030_enabled", "off").equals("on"))
        {
            cls="style=\"font-family:宋体-18030\"";
        }

            writeText(response,out,  block47 , block47Bytes);
            // Printed inside the popup's td tag: either an empty string or the font-family style
            // attribute from the literal above.
            out.print( cls );
            writeText(response,out,  block48 , block48Bytes);

        // The timer is created here and stopped in the footer, where its getDiff is printed as the
        // server time and passed to AustinPerformance.update.
        AustinTimer trigoTimer = new AustinTimer();

        // An absent value, an empty string or the literal text "null" all leave the context's
        // locale unchanged.
        String loc = request2.getParameter("locale");
        if (null != loc && !loc.equals("") && !loc.equals("null"))
        {
            String language = "";
            String country = "";
            String variant = "";
            StringTokenizer st = new StringTokenizer(loc, "_");

            if (st.hasMoreTokens())
            {
                language = st.nextToken();
                if (st.hasMoreTokens())
                {
                    country = st.nextToken();

                    if (st.hasMoreTokens())
                    {
                        variant = st.nextToken();
                    }
                }
            }

            // The parameter is split on underscores into at most three parts. "en_US" gives
            // language "en", country "US" and variant ""; "fr" gives "fr", "" and "".
            Locale loce = new Locale(language, country, variant);
            ctx.getLocaleContext().setLocale(loce);
        }

        // Only bit 0 of the log flag controls activity logging. A flag of 3 gives 1 & 3 = 1 and
        // logs; a flag of 2 gives 0 and skips the insert.
        if ((1 & ctx.getSecurityContext().getLogFlag()) == 1)
        {
            int userId = ctx.getSecurityContext().getUserId();
            // With an austin context, the company id captured earlier from the context is logged;
            // otherwise the security context's own company id is logged.
            int scompanyId = ctx.isAustin() ? companyId : ctx.getSecurityContext().getCompanyId();
            java.util.Date now = new java.util.Date();

            GenSecLogUseractivity element = new GenSecLogUseractivity(userId, scompanyId, subMenu, now);
            GenSecLogUseractivityTable.insert(ctx, element);
        }

        // Stores this page in the local context. The insert above has already recorded the visit
        // with the same subMenu.
        ctx.getLocalContext().setPage(subMenu);

        // Header measurement. It is closed after the hidden page inputs are written, and is left
        // unclosed if an exception occurs before that point.
        ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));



        // A display_look parameter rebuilds the look before getLook().getStyleSheet() is printed
        // below, so the new look applies to this response.
        if (null != request2.getParameter("display_look"))
        {
            ctx.getGUIContext().buildLook(request2.getParameter("display_look"));
        }



            writeText(response,out,  block49 , block49Bytes);
 if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) { 
            writeText(response,out,  block50 , block50Bytes);
 } 
            writeText(response,out,  block51 , block51Bytes);
            // The page title printed here goes into the HTML title element between block51 and
            // block52.
            out.print( Tools.displayTitle(ctx, subMenu) );
            writeText(response,out,  block52 , block52Bytes);
            // Goes straight into the meta charset attribute; what the browser assumes from it
            // should match the response encoding.
            out.print( com.ibm.ccd.common.util.Const.CHARSET_VALUE );
            writeText(response,out,  block53 , block53Bytes);
            out.print( UtilBean.getHeadFont() );
            writeText(response,out,  block54 , block54Bytes);
            writeText(response,out,  block55 , block55Bytes);
            writeText(response,out,  block56 , block56Bytes);
            // The stylesheet text comes from the look, which a display_look parameter may just
            // have rebuilt.
            out.print( ctx.getGUIContext().getLook().getStyleSheet() );
            writeText(response,out,  block57 , block57Bytes);
            out.print( UtilBean.getAppFont(ctx) );
            writeText(response,out,  block58 , block58Bytes);

        // The session lifetime in seconds comes from configuration and defaults to 1800 when
        // max_inactive_interval is missing or unusable.
        int maxInterval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
        // The warning comes one sixth of the lifetime before expiry, using integer division. With
        // the default 1800 s, the warning period is 300 s.
        int resetSessionWarningPeriod = maxInterval / 6;
            writeText(response,out,  block59 , block59Bytes);
            // The keep-alive threshold in milliseconds. With the defaults it is (1800 - 300) *
            // 1000 = 1500000. The same value is printed at all eight places in the session script.
            out.print( (maxInterval - resetSessionWarningPeriod) * 1000 );
            writeText(response,out,  block60 , block60Bytes);
            // The message argument is the warning period in whole minutes as a string: 300 / 60
            // gives "5", and a 1000 s lifetime gives a period of 166 and "2".
            out.print( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{resetSessionWarningPeriod/60 + ""}) );
            writeText(response,out,  block61 , block61Bytes);
            out.print( (maxInterval - resetSessionWarningPeriod) * 1000 );
            writeText(response,out,  block62 , block62Bytes);
            out.print( (maxInterval - resetSessionWarningPeriod) * 1000 );
            writeText(response,out,  block63 , block63Bytes);
            out.print( (maxInterval - resetSessionWarningPeriod) * 1000 );
            writeText(response,out,  block64 , block64Bytes);
            out.print( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{resetSessionWarningPeriod/60 + ""}) );
            writeText(response,out,  block65 , block65Bytes);
            out.print( (maxInterval - resetSessionWarningPeriod) * 1000 );
            writeText(response,out,  block66 , block66Bytes);
            out.print( (maxInterval - resetSessionWarningPeriod) * 1000 );
            writeText(response,out,  block67 , block67Bytes);
            out.print( (maxInterval - resetSessionWarningPeriod) * 1000 );
            writeText(response,out,  block68 , block68Bytes);
            out.print( (maxInterval - resetSessionWarningPeriod) * 1000 );
            writeText(response,out,  block69 , block69Bytes);
            // Printed between the coolbuttons script and block70, just before the head closes.
            out.print( UtilBean.getToolbarPos(ctx) );
            writeText(response,out,  block70 , block70Bytes);


        StringBuffer menuHTML = new StringBuffer();
        StringBuffer tableData = new StringBuffer();

        // Starts from this page's menu. It must not be null, since its color scheme name and
        // parent chain are read below.
        TopMenu2 tmpMenu = ctx.getMenu(subMenu);
        // The color scheme named by the current menu supplies the separator image placed between
        // breadcrumb entries.
        IColorScheme colorScheme = ctx.getGUIContext().getColorScheme(tmpMenu.getColorSchemeName());

        menuHTML.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
        tableData.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
        tableData.append("<b><font color='#111111'>");
        // The current page's own entry is plain bold text with no link, since it is the page being
        // shown.
        tableData.append(tmpMenu.getMainPageName(ctx));
        tableData.append("</font></b></td>");

        // Walks up the parent chain, placing each ancestor in front. For a page C under B under
        // root A: start [C], then [link B][sep][C], then [link A][sep][link B][sep][C].
        while (tmpMenu.getParentMenu() != null) {
            tmpMenu = tmpMenu.getParentMenu();

            // Only the root menu, the one with no parent, is labelled by getName; every other
            // ancestor uses its main page name.
            String menuName = null==tmpMenu.getParentMenu()?tmpMenu.getName():tmpMenu.getMainPageName(ctx);

            // Keeps the crumbs built so far so a new buffer can start with the ancestor's link and
            // separator, then append them. The trail therefore reads from root to current page.
            StringBuffer tmpTableData = tableData;
            tableData = new StringBuffer();

            tableData.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
            tableData.append(ctx.getPageURL(tmpMenu.getMainPageId()));
            tableData.append("'><b><font color='#111111'>");
            tableData.append(menuName);
            tableData.append("</font></b></a></td>");

            tableData.append("<td valign='middle'>" +
                                 colorScheme.getSeparatorImgTag(ctx)+"</td>");
            tableData.append(tmpTableData);
        }

        // The trail's cells go into the single-row table opened at the start of menuHTML, then the
        // row and table are closed.
        menuHTML.append(tableData);
        menuHTML.append("</tr></table>");



            writeText(response,out,  block71 , block71Bytes);

            // Bookmark registration is written only for pages flagged as addable or bookmarkable.
            // Otherwise the bookmark variables keep their empty values.
            if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
            {
                String title = "<a class=popupMenu target=rightframe href=\"" + 
                               ctx.getPageURL(subMenu) + "\">"+
                               "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" + 
                               ctx.getPageTitle(subMenu) + "</td></a>";

            writeText(response,out,  block72 , block72Bytes);
            out.print( ctx.getPageId(subMenu) );
            writeText(response,out,  block73 , block73Bytes);
            out.print( subMenu );
            writeText(response,out,  block74 , block74Bytes);
            // The title holds HTML with double quotes and goes into a single-quoted JavaScript
            // argument, so escapeForJS is applied before printing.
            out.print( StringUtils.escapeForJS(title) );
            writeText(response,out,  block75 , block75Bytes);
            }

            writeText(response,out,  block76 , block76Bytes);
            // Printed unescaped into a double-quoted JavaScript string. The breadcrumb markup
            // therefore uses single quotes, and menu names must not contain a double quote.
            out.print( menuHTML.toString() );
            writeText(response,out,  block77 , block77Bytes);
 // Hidden inputs carrying the numeric subMenu and its string page id, written after the breadcrumb
 // script.
 out.println ("<input type=hidden name=pageId value='" + subMenu + "'>");
                out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");
    // Closes the header measurement opened before the title. The body measurement that follows
    // uses the same page URL in its label.
    ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));

    ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));


    // An invalid context shows a warning paragraph in place of the whole body, from the
    // smartrenderer script through the footer marker. The release notes are therefore not written.
    if (!ctx.isValid()) {
        out.println(ctx.getGUIContext().getLook().startParagraph(subMenu,
                                                                 ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(),
                                                                 -1));
        out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
        out.println(ctx.getGUIContext().getLook().endParagraph());

        // Restores validity straight away, so the false flag set by the privilege check affects
        // only this response and not the session's later requests.
        ctx.setValid(true);
    } else {

            writeText(response,out,  block78 , block78Bytes);
            // Both message strings are escaped because they land inside double-quoted JavaScript
            // literals in block78 and block79.
            out.print( StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()) );
            writeText(response,out,  block79 , block79Bytes);
            out.print( StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()) );
            writeText(response,out,  block80 , block80Bytes);
            // The bidi test is repeated against the locale as it stands now, after any locale
            // parameter from this request.
            out.print( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false" );
            writeText(response,out,  block81 , block81Bytes);
            // This compares the default locale constant, not the user's locale, so every user gets
            // the same value.
            out.print( Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false" );
            writeText(response,out,  block82 , block82Bytes);
            writeText(response,out,  block83 , block83Bytes);
            writeText(response,out,  block84 , block84Bytes);
            // The help intro message becomes the bold heading of the grey title bar and is printed
            // without escaping.
            out.print( ctx.getMessage(ResourceList.GENERAL_INFO_HELP_INTRO).toString() );
            writeText(response,out,  block85 , block85Bytes);
            // Sets the search form's action attribute to the help system search URL, inside the
            // single quotes that block85 opens.
            out.print( HelpTools.getURL(ctx, ResourceList.HELP_SYSTEM_HELP_SEARCH) );
            writeText(response,out,  block86 , block86Bytes);
            // The static release notes body, written only on the valid branch.
            writeText(response,out,  block87 , block87Bytes);
            writeText(response,out,  block88 , block88Bytes);
            writeText(response,out,  block89 , block89Bytes);
            writeText(response,out,  block90 , block90Bytes);
            writeText(response,out,  block91 , block91Bytes);
            writeText(response,out,  block92 , block92Bytes);
            writeText(response,out,  block93 , block93Bytes);
            writeText(response,out,  block94 , block94Bytes);
            writeText(response,out,  block95 , block95Bytes);
            writeText(response,out,  block96 , block96Bytes);
            writeText(response,out,  block97 , block97Bytes);
            writeText(response,out,  block98 , block98Bytes);
            writeText(response,out,  block99 , block99Bytes);
            writeText(response,out,  block100 , block100Bytes);
    }
    // Closes the body measurement on both branches. It is skipped only if an exception escapes
    // first.
    ctx.getPerfLog().end("Page::Body::"+ctx.getPageURL(subMenu));

            writeText(response,out,  block101 , block101Bytes);
// The timing lines get their own catch, so a failure here only prints a stack trace and the rest
// of the footer is still written.
try {  
  trigoTimer.stop();  
   // Appends the server time as a JavaScript statement to the sPerformance string that block101
   // started, inside the same script element.
   out.println("sPerformance += \"[Server (ms): "+trigoTimer.getDiff()+"]\";"); 
   AustinPerformance.update(subMenu, trigoTimer.getDiff()); 
}	catch (Throwable e)  { e.printStackTrace(); } 
            writeText(response,out,  block102 , block102Bytes);
 // The look's bottom row is printed after the performance script and before the closing body and
 // html tags.
 out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu)); 
            writeText(response,out,  block103 , block103Bytes);
            writeText(response,out,  block104 , block104Bytes);
            writeText(response,out,  block105 , block105Bytes);
            writeText(response,out,  block106 , block106Bytes);
            writeText(response,out,  block107 , block107Bytes);
            writeText(response,out,  block108 , block108Bytes);
            writeText(response,out,  block109 , block109Bytes);
            writeText(response,out,  block110 , block110Bytes);
            writeText(response,out,  block111 , block111Bytes);
            writeText(response,out,  block112 , block112Bytes);
            writeText(response,out,  block113 , block113Bytes);
            writeText(response,out,  block114 , block114Bytes);
            writeText(response,out,  block115 , block115Bytes);
            writeText(response,out,  block116 , block116Bytes);
        } catch (Throwable e) {
            // The default error output is a script that sends the top window to the static error
            // page, adding the user's locale setting as the locale query parameter.
            String errMsg = "<script language=\"JavaScript\">\ntop.document.location.href = \"" +
                                      Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale="+ StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"),"") + "\"\n</script>\n";
            try {
                // Only exceptions that are not AustinException are logged here. AustinException
                // goes straight to the error output without a log entry.
                if (!(e instanceof AustinException)) {
                  Logger.getLogger("jsp.footer").error("Not an AustinException", e);
                }

                // The stack trace is shown only when exception_visible is exactly "true" and the
                // context is an austin context. Everyone else gets the redirect script.
                if ("true".equals((Configuration.getValue("exception_visible", ""))) &&
                          ctx.isAustin())
                {
                    CharArrayWriter cw= new CharArrayWriter(1000);

                    PrintWriter pw= new PrintWriter(cw);
                    e.printStackTrace(pw);

                    // The stack trace is written into a character buffer and passed to showError,
                    // and its markup replaces the redirect script.
                    errMsg = UtilBean.showError(ctx, cw.toString());

                    pw.close();
                }
            }
            catch (Throwable e1) {
            }
            finally {
                // Printed in a finally block, so the client gets either the redirect or the trace
                // markup even if logging or formatting itself fails.
                out.println(errMsg);
            }
         } finally {
            // end header & page profile analysis
            try {
              // Cleans up the database context before the perf log is closed and dumped, so the
              // dump starts from a cleaned-up context.
              ctx.getDBContext().cleanUp();

              int poid;
              // Ends the overall page measurement begun after registration. This runs whether
              // rendering succeeded or failed.
              ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));

              // The dump runs inside a transaction, and dump returns the profile id. That id is
              // used in the profile link below.
              ctx.getDBContext().useTransaction();
              poid = ctx.getPerfLog().dump();
              try {
              // The profile link is shown only when the session holds a PERF_POPUP value. Failures
              // are logged and swallowed, so they do not prevent the commit.
              if ((ctx.getSessionContext().getFromSession("PERF_POPUP") != null) && showProfilePopup)
              {
                  String href = com.ibm.ccd.common.menu.Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + poid;
                  String str= com.ibm.ccd.common.jspTools.UtilBean.getSubmitButtonJS(ctx,"<b><u> Page Profile </u></b>","onClick=\"openTrigoPopupWin('" + href + "'); return false;\"", false, null);

                  out.println(com.ibm.ccd.common.jspTools.UtilBean.showResult(ctx,"Profile info for " + poid +" ready at "+str));
              }
              } catch (Throwable e)
              {
                  Logger logger = Logger.getLogger("jsp.footer");
                  logger.error("Could not display popup", e);
              }

              // Commits the perf dump. Any Throwable in this block triggers a rollback and logging
              // instead, and the finally cleans up in both cases.
              ctx.getDBContext().commit();
            } catch (Throwable e) {
                ctx.getDBContext().rollback();
                e.printStackTrace();
                Logger logger = Logger.getLogger("jsp.footer");
                logger.error("Performance: rollback", e);
            } finally {
                // The second cleanUp runs whether the dump committed or rolled back.
                ctx.getDBContext().cleanUp();
            }
          // Ends the registration made by registerJSP. This happens after the database work for
          // both successful and failed renders.
          FuzaoThread.unregisterThread();
      }

    // The forward URL may have been set by code run during rendering. If set, this response is
    // replaced by a forward, and the trailing blocks are never written.
    if ((null != ctx) &&
        (null != ctx.getGUIContext()) &&
        (ctx.getGUIContext().isJSPForwardSet()))
    {
        // Add '?...' to the forward URL if parameters need to be attached.

        StringBuffer pendingURL = new StringBuffer("");
        // Parameters are appended in the map's iteration order. HashMap gives no fixed order, but
        // the first one always takes "?" and each later one "&".
        HashMap pendingParams=ctx.getGUIContext().getJSPForwardParams();

        if (pendingParams != null &&  pendingParams.size() > 0)
        {
            Iterator iter = pendingParams.entrySet().iterator();
            int counter = 0;

            while (iter.hasNext())
            {
                Map.Entry me = (Map.Entry) iter.next();
                String parameterName = (String) me.getKey();
                String parameterValue = (String) me.getValue();

                // The counter marks the first entry. For example, {a=1, b=2} becomes "?a=1&b=2" or
                // "?b=2&a=1", and names and values are appended without URL encoding.
                if (counter == 0)
                {
                    pendingURL.append("?" + parameterName + "=" + parameterValue + "");
                }
                else
                {
                    pendingURL.append("&" + parameterName + "=" + parameterValue + "");
                }

                counter++;
            }
        }

        // Turns the query suffix into UTF-8 bytes and reads them back as ISO8859-1, one character
        // per byte. An "é" in a value becomes two characters, so it can be decoded again as UTF-8
        // further along.
        String UTF8ForwardURL= ctx.getGUIContext().getJSPForwardURL() + new String(pendingURL.toString().getBytes("UTF-8"),"ISO8859-1");

        // Clears the forward URL before forwarding, so a later request on the same session does
        // not forward again.
        ctx.getGUIContext().setJSPForwardURL(null);

        // Discards this page's buffered output so the forward target writes the response alone;
        // this only works while the response is uncommitted.
        out.clear();

        pageContext.forward(UTF8ForwardURL);
        // Returns after the forward so no trailing blocks are appended to the target's output.
        return;

    }

            // Final newline blocks, reached only when no forward was pending.
            writeText(response,out,  block117 , block117Bytes);
            writeText(response,out,  block118 , block118Bytes);
            writeText(response,out,  block119 , block119Bytes);
        } catch (Throwable e) {
            // ignore what's in the output stream
            while (out != null && out != out__) { out = pageContext.popBody(); }

            // promote to servlet
            ((PageContextImpl) pageContext).handlePageException(e);
        }
    }
}
