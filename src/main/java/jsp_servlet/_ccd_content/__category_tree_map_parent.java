/*
 * Renders a landing page that, after login and access checks, lists up to three other pages, each
 * with its title and description, followed by a back link. Each request first gets or creates a
 * per-session AustinContext. Users without a valid security context are forwarded to the login
 * page. The page then checks access, logs activity, and writes a header with menus, a
 * session-timeout script and a breadcrumb, followed by the body, a footer timing script and the
 * bottom row. Fixed markup is held as string constants with byte copies made at class load, and
 * writeText picks bytes or characters on each call. A finally block always closes database and
 * performance work, and any forward the rendering code stored on the GUI context is carried out
 * only after that. Two staleness methods let the container decide whether the page's source
 * resources changed.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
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
 * Servlet for the page, and a StaleIndicator so the container can ask whether its sources changed.
 * All per-request state lives in local variables of _jspService. The fields are static constants
 * plus the encodedBytesOk flag, which is shared by every request.
 */
public final class __category_tree_map_parent extends JspBase implements StaleIndicator
{
	/**
	 * Page number used throughout _jspService for access checks, menu lookup, performance labels,
	 * activity logging and hidden inputs. It is static and not final, so it is shared by all
	 * instances and requests; reassigning it would change the page every later request claims to
	 * be.
	 */
	static int subMenu = ResourceList.PAGE_OBJ_CATEGORY_TREE_MAP_PARENT;
    /**
     * Asks the container's checker about each source resource in turn and returns true at the
     * first one reported stale; it returns false only when all six pass. The long value, the
     * version string and the time zone name go to isResourceStale unchanged.
     */
    public boolean _isStale()	
    {
       // Depends on the servlet context also implementing StaleChecker; a context that does not
       // would make this cast throw ClassCastException.
       StaleChecker checker = (StaleChecker) this.getServletConfig().getServletContext();

        if (checker.isResourceStale("/ccd_content/category_tree_map_parent.jsp", 1191434728000L, "8.1.2.0", "America/Los_Angeles")) return true;
        // Included fragments are checked as well, so a change to any shared include marks this
        // page stale even when the main resource is unchanged.
        if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
        return false;	
    }
    
    /**
     * Runs the same six checks as _isStale, but against a checker passed in by the caller, so no
     * instance or servlet config is needed. The two lists must stay identical, or the instance
     * check and the static check would disagree about when the page is stale.
     */
    public static boolean _staticIsStale(StaleChecker checker)	
    {
        if (checker.isResourceStale("/ccd_content/category_tree_map_parent.jsp", 1191434728000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
        return false;
    }
    
    /**
     * Charset used to turn every block string into its byte array at class load. It is also one of
     * the encodings hasEncodingChanged accepts as unchanged.
     */
    private final static String originalEncoding = "ISO8859_1";
   
    /**
     * Starts true and becomes false for good if any static initializer cannot encode with
     * originalEncoding. After that, later initializers skip encoding and writeText always prints
     * characters. It is declared before the initializers so its value is set before they run,
     * because static initializers run in source order.
     */
    private static boolean encodedBytesOk = true;
    
    /**
     * Writes one piece of fixed markup. Fast path: when every block encoded and the response
     * charset still counts as Latin-1 compatible, the bytes prepared at class load go straight to
     * the ByteWriter, with the string passed along. Otherwise the string is printed and the writer
     * encodes it. Callers must pass the same text as the block behind the byte array, because
     * which of the two reaches the client depends on the encoding at request time.
     */
    private static void writeText(ServletResponse response, JspWriter out, String constantText, byte[] constantTextBytes)
        throws IOException
    {
        // The cast needs the page writer to be the container's ByteWriter; it is made only on the
        // fast path.
        if (encodedBytesOk && !hasEncodingChanged(response))
        {
            ((ByteWriter) out).write(constantTextBytes, constantText);
        } else
        {
            // Fallback path: the writer encodes the characters with the response charset, so the
            // result is correct for any encoding, only without the precomputed bytes.
            out.print(constantText);
        }
    }
    
    /**
     * Returns false, meaning the precomputed bytes can be used, for ISO-8859-1, Cp1252, ISO8859_1
     * and ASCII, and true for anything else. Example: "UTF-8" fails all four comparisons and the
     * originalEncoding comparison, so it returns true and writeText prints characters. "Cp1252"
     * returns false. A null encoding also reaches the inner branch and returns true.
     */
    private static boolean hasEncodingChanged(ServletResponse response)
    {
        String newEncoding = response.getCharacterEncoding();
        if ((!"ISO-8859-1".equals(newEncoding)) && (!"Cp1252".equals(newEncoding)) &&
            (!"ISO8859_1".equals(newEncoding)) && (!"ASCII".equals(newEncoding)))
        {
            if (originalEncoding.equals(newEncoding))
            {
                return false;
            }
            
            return true;
        }
                
        return false;
    }

    /**
     * HTML comment notice written first in every response, whatever the request.
     */
    private static final String block0 = "<!---- Acme Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- \u00a9 Copyright Acme Corp. 2000, 2007 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure\n -- restricted by GSA ADP Schedule Contract with Acme Corp.\n-->\n\n";
    /**
     * Bytes of block0 in originalEncoding, or null if that charset is unavailable; set once by the
     * static block below. Every blockN and blockNBytes pair that follows works the same way.
     */
    private static final byte[] block0Bytes;
    
    /**
     * Encodes block0 once, when the class loads. The finally assigns the blank final field on
     * every path, because Java requires exactly one assignment. On UnsupportedEncodingException
     * the array stays null and encodedBytesOk is cleared, which keeps writeText from ever reading
     * a null array. Each later static block repeats this for its own block.
     */
    static
    {
        byte[] bytes = null;
        try {
            // When an earlier block already failed, this conversion is skipped and the array stays
            // null. That is harmless, because the cleared flag already sends writeText to
            // character output.
            if (encodedBytesOk) {
                try {
                    bytes = block0.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block0Bytes = bytes;
        }
    }
    
    private static final String block1 = "\n";
    private static final byte[] block1Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block1.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block1Bytes = bytes;
        }
    }
    
    private static final String block2 = "\n";
    private static final byte[] block2Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block2.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block2Bytes = bytes;
        }
    }
    
    private static final String block3 = "\n";
    private static final byte[] block3Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block3.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block3Bytes = bytes;
        }
    }
    
    private static final String block4 = "\n";
    private static final byte[] block4Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block4.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block4Bytes = bytes;
        }
    }
    
    private static final String block5 = "\n";
    private static final byte[] block5Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block5.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block5Bytes = bytes;
        }
    }
    
    private static final String block6 = "\n";
    private static final byte[] block6Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block6.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block6Bytes = bytes;
        }
    }
    
    private static final String block7 = "\n";
    private static final byte[] block7Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block7.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block7Bytes = bytes;
        }
    }
    
    private static final String block8 = "\n";
    private static final byte[] block8Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block8.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block8Bytes = bytes;
        }
    }
    
    private static final String block9 = "\n";
    private static final byte[] block9Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block9.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block9Bytes = bytes;
        }
    }
    
    private static final String block10 = "\n";
    private static final byte[] block10Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block10.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block10Bytes = bytes;
        }
    }
    
    private static final String block11 = "\n\n";
    private static final byte[] block11Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block11.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block11Bytes = bytes;
        }
    }
    
    private static final String block12 = "\n\n";
    private static final byte[] block12Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block12.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block12Bytes = bytes;
        }
    }
    
    private static final String block13 = "\n\n\n";
    private static final byte[] block13Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block13.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block13Bytes = bytes;
        }
    }
    
    /**
     * Start of the first html tag. It is left open so block15 can add dir="RTL" for bidi locales
     * before block16 closes the tag.
     */
    private static final String block14 = "\n<html ";
    private static final byte[] block14Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block14.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block14Bytes = bytes;
        }
    }
    
    /**
     * Written only when the context locale is in a bidi region; the same string is used again as
     * block43 for the second html tag.
     */
    private static final String block15 = " dir=\"RTL\" ";
    private static final byte[] block15Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block15.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block15Bytes = bytes;
        }
    }
    
    private static final String block16 = ">\n";
    private static final byte[] block16Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block16.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block16Bytes = bytes;
        }
    }
    
    private static final String block17 = "\n";
    private static final byte[] block17Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block17.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block17Bytes = bytes;
        }
    }
    
    private static final String block18 = "\n";
    private static final byte[] block18Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block18.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block18Bytes = bytes;
        }
    }
    
    private static final String block19 = "\n\n";
    private static final byte[] block19Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block19.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block19Bytes = bytes;
        }
    }
    
    private static final String block20 = "\n";
    private static final byte[] block20Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block20.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block20Bytes = bytes;
        }
    }
    
    private static final String block21 = "\n";
    private static final byte[] block21Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block21.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block21Bytes = bytes;
        }
    }
    
    private static final String block22 = "<!-- \n-- Acme Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Acme Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Acme Corp.\n-->\n";
    private static final byte[] block22Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block22.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block22Bytes = bytes;
        }
    }
    
    private static final String block23 = "\n";
    private static final byte[] block23Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block23.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block23Bytes = bytes;
        }
    }
    
    private static final String block24 = "\n";
    private static final byte[] block24Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block24.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block24Bytes = bytes;
        }
    }
    
    private static final String block25 = "\n";
    private static final byte[] block25Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block25.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block25Bytes = bytes;
        }
    }
    
    private static final String block26 = "\n";
    private static final byte[] block26Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block26.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block26Bytes = bytes;
        }
    }
    
    private static final String block27 = "\n";
    private static final byte[] block27Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block27.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block27Bytes = bytes;
        }
    }
    
    private static final String block28 = "\n";
    private static final byte[] block28Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block28.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block28Bytes = bytes;
        }
    }
    
    private static final String block29 = "\n";
    private static final byte[] block29Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block29.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block29Bytes = bytes;
        }
    }
    
    private static final String block30 = "\n";
    private static final byte[] block30Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block30.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block30Bytes = bytes;
        }
    }
    
    private static final String block31 = "\n";
    private static final byte[] block31Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block31.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block31Bytes = bytes;
        }
    }
    
    private static final String block32 = "\n";
    private static final byte[] block32Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block32.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block32Bytes = bytes;
        }
    }
    
    private static final String block33 = "\n";
    private static final byte[] block33Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block33.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block33Bytes = bytes;
        }
    }
    
    private static final String block34 = "\n";
    private static final byte[] block34Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block34.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block34Bytes = bytes;
        }
    }
    
    private static final String block35 = "\n";
    private static final byte[] block35Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block35.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block35Bytes = bytes;
        }
    }
    
    private static final String block36 = "\n";
    private static final byte[] block36Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block36.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block36Bytes = bytes;
        }
    }
    
    /**
     * Script include emitted for every request that passes the login check, before the popup
     * helper script.
     */
    private static final String block37 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private static final byte[] block37Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block37.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block37Bytes = bytes;
        }
    }
    
    private static final String block38 = "\n";
    private static final byte[] block38Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block38.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block38Bytes = bytes;
        }
    }
    
    private static final String block39 = "\n";
    private static final byte[] block39Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block39.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block39Bytes = bytes;
        }
    }
    
    /**
     * Opens the timing variable and the popup helper script. It stops inside an unfinished td tag,
     * so the optional GB18030 font attribute can be printed before block41 continues the same tag.
     */
    private static final String block40 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private static final byte[] block40Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block40.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block40Bytes = bytes;
        }
    }
    
    /**
     * Rest of the popup helper. show(obj) puts the selected option's text in a popup, first shows
     * it at zero width to measure scrollWidth, hides it, then shows it again at the event offset
     * with that width and a height of 25. When nothing is selected (index -1), only the empty cell
     * is shown.
     */
    private static final String block41 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private static final byte[] block41Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block41.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block41Bytes = bytes;
        }
    }
    
    /**
     * Start of the second html tag, built like block14 to block16 but followed by head and title.
     */
    private static final String block42 = "\n\n<html ";
    private static final byte[] block42Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block42.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block42Bytes = bytes;
        }
    }
    
    private static final String block43 = " dir=\"RTL\" ";
    private static final byte[] block43Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block43.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block43Bytes = bytes;
        }
    }
    
    /**
     * Closes the tag and opens the title; the text from Tools.displayTitle is printed between this
     * block and block45.
     */
    private static final String block44 = ">\n<head>\n<title>";
    private static final byte[] block44Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block44.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block44Bytes = bytes;
        }
    }
    
    /**
     * Stylesheet links and a meta tag that stops inside the charset attribute value;
     * Const.CHARSET_VALUE is printed there, then block46 closes the attribute.
     */
    private static final String block45 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte[] block45Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block45.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block45Bytes = bytes;
        }
    }
    
    private static final String block46 = "\">\n\n";
    private static final byte[] block46Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block46.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block46Bytes = bytes;
        }
    }
    
    private static final String block47 = "\n<script src=\"/js/tools.js\"></script>\n\n";
    private static final byte[] block47Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block47.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block47Bytes = bytes;
        }
    }
    
    /**
     * Menu script includes and shared Menu prototype settings. The 250 show and close timeouts are
     * fixed in this text and are not read from configuration.
     */
    private static final String block48 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private static final byte[] block48Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block48.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block48Bytes = bytes;
        }
    }
    
    private static final String block49 = "\n\n";
    private static final byte[] block49Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block49.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block49Bytes = bytes;
        }
    }
    
    private static final String block50 = "\n\n";
    private static final byte[] block50Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block50.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block50Bytes = bytes;
        }
    }
    
    private static final String block51 = "\n\n";
    private static final byte[] block51Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block51.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block51Bytes = bytes;
        }
    }
    
    /**
     * Start of the session-timeout script. Each piece from here to block61 ends where a value must
     * be inserted: the warning threshold in milliseconds, the localized confirm text, or a
     * setTimeout delay. Both reset functions compare the time since getLastPostTime() with the
     * threshold.
     */
    private static final String block52 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] block52Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block52.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block52Bytes = bytes;
        }
    }
    
    /**
     * Closes the threshold comparison and opens the confirm call; the localized session message is
     * printed next, inside a double-quoted string.
     */
    private static final String block53 = ")\n        {\n            if (window.confirm(\"";
    private static final byte[] block53Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block53.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block53Bytes = bytes;
        }
    }
    
    /**
     * When the user confirms, the hidden reset form is submitted and the check is scheduled again
     * after the full threshold.
     */
    private static final String block54 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] block54Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block54.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block54Bytes = bytes;
        }
    }
    
    /**
     * When the threshold has not been reached, the check is scheduled again for the remaining
     * time: the printed threshold is followed by the "-timeSinceLastPost" at the start of block56.
     */
    private static final String block55 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] block55Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block55.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block55Bytes = bytes;
        }
    }
    
    /**
     * Ends the IE4 variant and starts the popup variant, which compares against the same printed
     * threshold.
     */
    private static final String block56 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] block56Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block56.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block56Bytes = bytes;
        }
    }
    
    /**
     * Popup variant: opens a 100 by 100 window, centered when the screen size is known and at 0,0
     * otherwise, and writes a small page into it whose script asks for confirmation. The message
     * is printed inside a double-quoted confirm string that sits in a single-quoted writeln
     * argument.
     */
    private static final String block57 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final byte[] block57Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block57.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block57Bytes = bytes;
        }
    }
    
    /**
     * Inside the popup, a confirmed reset submits the form and schedules the opener's check again
     * after the printed delay.
     */
    private static final String block58 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] block58Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block58.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block58Bytes = bytes;
        }
    }
    
    /**
     * The popup window is closed right after its contents are written. The unconfirmed path
     * schedules the check again for the remaining time, as the IE4 variant does.
     */
    private static final String block59 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] block59Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block59.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block59Bytes = bytes;
        }
    }
    
    /**
     * Chooses the mechanism. Under IE4 it writes a hidden iframe and a GET form that targets it,
     * then schedules the IE4 check. Otherwise it schedules the popup check. Both use the printed
     * threshold as the first delay.
     */
    private static final String block60 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] block60Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block60.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block60Bytes = bytes;
        }
    }
    
    private static final String block61 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] block61Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block61.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block61Bytes = bytes;
        }
    }
    
    private static final String block62 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final byte[] block62Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block62.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block62Bytes = bytes;
        }
    }
    
    /**
     * Closes head and opens body with zero margins, scrolling turned off and an onload call to
     * doInitialStuff().
     */
    private static final String block63 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte[] block63Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block63.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block63Bytes = bytes;
        }
    }
    
    /**
     * Opens the content div and a script that declares the bookmark variables as empty strings.
     * Within this page only page_bookmark_mylinks_submenu_id is assigned later, in block65, and
     * only for addable or bookmarkable pages.
     */
    private static final String block64 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final byte[] block64Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block64.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block64Bytes = bytes;
        }
    }
    
    private static final String block65 = "\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte[] block65Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block65.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block65Bytes = bytes;
        }
    }
    
    /**
     * Walks top.frames[0].frames[0].frames[0], checking for null at each level. If that frame
     * exposes LastVisitedModule.instance, it calls addLink with the page number and the escaped
     * link markup printed between block66 and block68.
     */
    private static final String block66 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte[] block66Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block66.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block66Bytes = bytes;
        }
    }
    
    private static final String block67 = "', '";
    private static final byte[] block67Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block67.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block67Bytes = bytes;
        }
    }
    
    private static final String block68 = "');\n           }\n        }\n    }\n";
    private static final byte[] block68Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block68.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block68Bytes = bytes;
        }
    }
    
    /**
     * Writes the breadcrumb into the parent window's path_of_active_page element when both the
     * parent and the element exist; the markup is printed inside a double-quoted string literal.
     */
    private static final String block69 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[] block69Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block69.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block69Bytes = bytes;
        }
    }
    
    private static final String block70 = "\";\n    }\n}\n\n</script>\n\n";
    private static final byte[] block70Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block70.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block70Bytes = bytes;
        }
    }
    
    /**
     * smartrenderer() holds two localized messages, each escaped for JavaScript before it is
     * printed between these blocks. The script then sets isBidiUser and ignoreLengthCheck to true
     * or false literals.
     */
    private static final String block71 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final byte[] block71Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block71.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block71Bytes = bytes;
        }
    }
    
    private static final String block72 = "\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final byte[] block72Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block72.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block72Bytes = bytes;
        }
    }
    
    private static final String block73 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final byte[] block73Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block73.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block73Bytes = bytes;
        }
    }
    
    private static final String block74 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final byte[] block74Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block74.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block74Bytes = bytes;
        }
    }
    
    private static final String block75 = ";\n\n</script>\n";
    private static final byte[] block75Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block75.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block75Bytes = bytes;
        }
    }
    
    private static final String block76 = "\n";
    private static final byte[] block76Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block76.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block76Bytes = bytes;
        }
    }
    
    private static final String block77 = "\n";
    private static final byte[] block77Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block77.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block77Bytes = bytes;
        }
    }
    
    private static final String block78 = "\n";
    private static final byte[] block78Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block78.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block78Bytes = bytes;
        }
    }
    
    private static final String block79 = "\n";
    private static final byte[] block79Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block79.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block79Bytes = bytes;
        }
    }
    
    private static final String block80 = "\n";
    private static final byte[] block80Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block80.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block80Bytes = bytes;
        }
    }
    
    private static final String block81 = "\n";
    private static final byte[] block81Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block81.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block81Bytes = bytes;
        }
    }
    
    private static final String block82 = "\n";
    private static final byte[] block82Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block82.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block82Bytes = bytes;
        }
    }
    
    private static final String block83 = "\n";
    private static final byte[] block83Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block83.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block83Bytes = bytes;
        }
    }
    
    private static final String block84 = "\n";
    private static final byte[] block84Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block84.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block84Bytes = bytes;
        }
    }
    
    private static final String block85 = "\n";
    private static final byte[] block85Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block85.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block85Bytes = bytes;
        }
    }
    
    private static final String block86 = "\n";
    private static final byte[] block86Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block86.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block86Bytes = bytes;
        }
    }
    
    private static final String block87 = "\n";
    private static final byte[] block87Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block87.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block87Bytes = bytes;
        }
    }
    
    private static final String block88 = "\n";
    private static final byte[] block88Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block88.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block88Bytes = bytes;
        }
    }
    
    private static final String block89 = "\n";
    private static final byte[] block89Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block89.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block89Bytes = bytes;
        }
    }
    
    private static final String block90 = "\n";
    private static final byte[] block90Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block90.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block90Bytes = bytes;
        }
    }
    
    private static final String block91 = "\n";
    private static final byte[] block91Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block91.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block91Bytes = bytes;
        }
    }
    
    private static final String block92 = "\n";
    private static final byte[] block92Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block92.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block92Bytes = bytes;
        }
    }
    
    private static final String block93 = "\n";
    private static final byte[] block93Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block93.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block93Bytes = bytes;
        }
    }
    
    private static final String block94 = "\n";
    private static final byte[] block94Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block94.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block94Bytes = bytes;
        }
    }
    
    private static final String block95 = "\n";
    private static final byte[] block95Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block95.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block95Bytes = bytes;
        }
    }
    
    private static final String block96 = "\n";
    private static final byte[] block96Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block96.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block96Bytes = bytes;
        }
    }
    
    private static final String block97 = "\n";
    private static final byte[] block97Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block97.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block97Bytes = bytes;
        }
    }
    
    private static final String block98 = "\n";
    private static final byte[] block98Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block98.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block98Bytes = bytes;
        }
    }
    
    /**
     * Footer marker, written only on the render branch and not after the no-privilege warning.
     */
    private static final String block99 = "\n\n\n<!-- start footer -->\n\n";
    private static final byte[] block99Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block99.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block99Bytes = bytes;
        }
    }
    
    /**
     * Footer timing script: sPerformance gets the client time since initialTime. _jspService
     * appends the server time before block101 closes the script.
     */
    private static final String block100 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final byte[] block100Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block100.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block100Bytes = bytes;
        }
    }
    
    private static final String block101 = "\n// alert(sPerformance);\n</script>\n\n";
    private static final byte[] block101Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block101.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block101Bytes = bytes;
        }
    }
    
    /**
     * Closes body and html; only blank lines follow.
     */
    private static final String block102 = "\n\n</body>\n</html>\n";
    private static final byte[] block102Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block102.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block102Bytes = bytes;
        }
    }
    
    private static final String block103 = "\n";
    private static final byte[] block103Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block103.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block103Bytes = bytes;
        }
    }
    
    private static final String block104 = "\n";
    private static final byte[] block104Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block104.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block104Bytes = bytes;
        }
    }
    
    private static final String block105 = "\n";
    private static final byte[] block105Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block105.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block105Bytes = bytes;
        }
    }
    
    private static final String block106 = "\n";
    private static final byte[] block106Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block106.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block106Bytes = bytes;
        }
    }
    
    private static final String block107 = "\n";
    private static final byte[] block107Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block107.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block107Bytes = bytes;
        }
    }
    
    private static final String block108 = "\n";
    private static final byte[] block108Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block108.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block108Bytes = bytes;
        }
    }
    
    private static final String block109 = "\n";
    private static final byte[] block109Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block109.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block109Bytes = bytes;
        }
    }
    
    private static final String block110 = "\n";
    private static final byte[] block110Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block110.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block110Bytes = bytes;
        }
    }
    
    private static final String block111 = "\n";
    private static final byte[] block111Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block111.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block111Bytes = bytes;
        }
    }
    
    private static final String block112 = "\n";
    private static final byte[] block112Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block112.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block112Bytes = bytes;
        }
    }
    
    private static final String block113 = "\n";
    private static final byte[] block113Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block113.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block113Bytes = bytes;
        }
    }
    
    private static final String block114 = "\n\n";
    private static final byte[] block114Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block114.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block114Bytes = bytes;
        }
    }
    
    private static final String block115 = "\n";
    private static final byte[] block115Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block115.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block115Bytes = bytes;
        }
    }
    
    private static final String block116 = "\n";
    private static final byte[] block116Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block116.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block116Bytes = bytes;
        }
    }
    
    private static final String block117 = "\n";
    private static final byte[] block117Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block117.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block117Bytes = bytes;
        }
    }
    
    private static final String block118 = "\n";
    private static final byte[] block118Bytes;
    
    static
    {
        byte[] bytes = null;
        try {
            if (encodedBytesOk) {
                try {
                    bytes = block118.getBytes(originalEncoding);
                } catch (java.io.UnsupportedEncodingException use) {
                    encodedBytesOk = false;
                }
            }
        }
        finally {
            block118Bytes = bytes;
        }
    }
    

    /**
     * Handles every request. The order matters. The session context must exist before locale or
     * security is read. The login check must run while output is still only the buffered preamble.
     * The inner finally always closes database work and performance logging. Any pending forward
     * is checked only after that finally. A Throwable that escapes all of this goes to the
     * container's page-exception handler.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException
        {
        getServletConfig().getServletContext();
        HttpSession session = null;
        javax.servlet.jsp.JspWriter out = null;
        __category_tree_map_parent thisPage = this;
        // Page context with session support, an 8192-character buffer and auto-flush. The buffer
        // is what lets the later header calls, out.clear() and forward work, as long as output
        // stays under that size before those calls.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
        out = pageContext.getOut();
        // Kept so the outer catch can pop any nested body writers back to this one before handing
        // the exception over.
        final javax.servlet.jsp.JspWriter __originalJspWriter = out;
        AustinContext ctx = null;
            // Creates the session if there is none, so the context lookup below always has a
            // session to use.
            session = request.getSession(true);

        try {
            writeText(response, out, "<!---- Acme Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- \u00A9 Copyright Acme Corp. 2000, 2007 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure\n -- restricted by GSA ADP Schedule Contract with Acme Corp.\n-->\n\n", block0Bytes);
            writeText(response, out, "\n", block1Bytes);
            writeText(response, out, "\n", block2Bytes);
            writeText(response, out, "\n", block3Bytes);
            writeText(response, out, "\n", block4Bytes);
            writeText(response, out, "\n", block5Bytes);
            writeText(response, out, "\n", block6Bytes);
            writeText(response, out, "\n", block7Bytes);
            writeText(response, out, "\n", block8Bytes);
            writeText(response, out, "\n", block9Bytes);
            writeText(response, out, "\n", block10Bytes);
            writeText(response, out, "\n\n", block11Bytes);


			// Headers are set after some newlines have already been written; this relies on that
			// text still being in the buffer and the response not yet committed.
			HTTPUtils.setHttpServletResponseHeadersForHTML( response );
            writeText(response, out, "\n\n", block12Bytes);
            writeText(response, out, "\n\n\n", block13Bytes);

            /*
             * Get or create an AustinContext object and
             * associate this context with the session.
             */
            AustinContext ctx3 = (AustinContext) session.getAttribute("ctx");
            // Double-checked creation. The unlocked read handles the usual case, and the second
            // read under the session lock makes concurrent first requests of one session end up
            // with a single shared AustinContext rather than each storing its own.
            if (ctx3 == null)
            {
                synchronized (session)
                {
                    ctx3 = (AustinContext) session.getAttribute("ctx");
                    if (ctx3 == null)
                    {
                        ctx3 = new AustinContext();
                        session.setAttribute("ctx", ctx3);
                    }
                }
            }
            // ctx is set here, before the inner try, so that try's catch and finally always have a
            // context to use.
            ctx = ctx3;

            writeText(response, out, "\n<html ", block14Bytes);
            // Bidi test on the context locale; the same test decides the second html tag's
            // direction and the isBidiUser script value.
            if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
            {
                writeText(response, out, " dir=\"RTL\" ", block15Bytes);
            }
            writeText(response, out, ">\n", block16Bytes);

            // Every parameter read after this point goes through this wrapper instead of the raw
            // request.
            HttpServletRequest augReq = new FuzaoRequest((HttpServletRequest) request);
            // Constant true, used only in the profile-link condition in the inner finally, so
            // there the session entry alone decides.
            final boolean showPerformancePopup = true;
       
            // Check if the user has logged in. If not,
            // forward him to the login page.
            
            String trigo_login = StringUtils.checkString(augReq.getParameter("trigo_login"), null);
            // A trigo_login parameter means the request carries login data, so the context is
            // initialized from it before the validity check below. Without the parameter, the
            // existing session context is used as it is.
            if (null != trigo_login)
            {
                ctx.initializeContextFromRequest(augReq);
            }
        
            // Unauthenticated branch: stores where to return, discards buffered output and
            // forwards to the login page.
            if (!ctx.getSecurityContext().isValid())
            {
                String formerURL = null;
                
                // A return URL is kept only for the secure-invoker page or a login attempt; in
                // every other case null is stored, which clears any earlier forward URL. Example:
                // URI /p.jsp with query a=1 is stored as "/p.jsp?a=1".
                if ((subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER) ||
                    (null != trigo_login))
                {
                    formerURL = new StringBuffer().append(augReq.getRequestURI()).append("?").append(
                         augReq.getQueryString()).toString();
                }
                ctx.getGUIContext().setJSPForwardURL(formerURL);

                writeText(response, out, "\n", block17Bytes);
                // Buffered markup must be discarded before forwarding; the servlet API does not
                // allow a forward once the response is committed.
                out.clear();

                pageContext.forward(weblogic.utils.StringUtils.valueOf(
                        Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
                // Returns before the inner try, so its finally (database cleanup, performance
                // dump, thread unregistration) does not run on this path; registerJSP has not been
                // called yet either.
                return;
            } /* Security invalid */
            
            /*
             *  Security is valid
             */
            try
            {
        // ***********************************************************************************
                FuzaoThread.registerJSP(ctx.getPageURL(subMenu));

                // Performance timers
                ctx.getPerfLog().reset();
                // The performance log is reset for each request, then the whole-page section
                // opens. The header and body sections nest inside it, and this one is closed in
                // the inner finally even when rendering throws.
                ctx.getPerfLog().begin(
                    new StringBuffer().append("Page::").append(ctx.getPageURL(subMenu)).toString());

                // Starts true and is turned off by either check below; it takes effect only
                // through ctx.setValid.
                boolean displayPage = true;
                
                /*
                 *  Has the user got access to the page?
                 */
                if ((subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE) &&
                    (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)     &&
                    !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(
                            new StringBuffer().append(ctx.getPageId(subMenu)).append(
                               "__view").toString()))   &&
                    (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY)   &&
                    (subMenu != ResourceList.PAGE_OBJ_RENDERER) &&
                    (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) &&
                    (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)
                )
                {
                    // Reached when the user lacks "<pageId>__view" access and the page is none of
                    // the exempt ones (no-privilege, sign-out, effective company, renderer,
                    // workflow step). Example: a page with id X and no X__view access is marked
                    // not displayable.
                    displayPage = false;
                }
                
                /*
                 *  If the user requests an Austin only page and is not from 
                 *  Austin, he has to be denied access. 
                 */
                if (ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin())
                {
                    // Pages flagged Austin-only are hidden from users for whom ctx.isAustin() is
                    // false, whatever their view access.
                    displayPage = false;
                }
            
                // Help pages stay valid even when access is denied: indexOf returns 0 only when
                // the id starts with "HELP_". Example: "HELP_INDEX" stays valid, but "X_HELP_"
                // does not. An invalid context makes the body show the no-privilege warning
                // instead of the page.
                if (!displayPage && (ctx.getPageId(subMenu).indexOf("HELP_")!=0))
                {
                    ctx.setValid(false);
                }

                // Set submenu context info
                ctx.getGUIContext().setCurrentSubMenu(subMenu);
                
                // Company of the context, used as the default company for activity logging.
                int cId = ctx.getCompanyId();
                
                writeText(response, out, "\n\n", block19Bytes);
                writeText(response, out, "\n", block20Bytes);
                writeText(response, out, "\n", block21Bytes);
                writeText(response, out, "<!-- \n-- Acme Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Acme Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Acme Corp.\n-->\n", block22Bytes);
                writeText(response, out, "\n", block23Bytes);
                writeText(response, out, "\n", block24Bytes);
                writeText(response, out, "\n", block25Bytes);
                writeText(response, out, "\n", block26Bytes);
                writeText(response, out, "\n", block27Bytes);
                writeText(response, out, "\n", block28Bytes);
                writeText(response, out, "\n", block29Bytes);
                writeText(response, out, "\n", block30Bytes);
                writeText(response, out, "\n", block31Bytes);
                writeText(response, out, "\n", block32Bytes);
                writeText(response, out, "\n", block33Bytes);
                writeText(response, out, "\n", block34Bytes);
                writeText(response, out, "\n", block35Bytes);
                writeText(response, out, "\n", block36Bytes);
                writeText(response, out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n", block37Bytes);
                writeText(response, out, "\n", block38Bytes);
                writeText(response, out, "\n", block39Bytes);

                // Empty unless the GB18030_enabled setting is "on" (default "off"). When it is on,
                // a font-family style attribute is inserted into the popup cell markup of block40.
                String gb18030StdFont = "";
                String gb18030_enabled = Configuration.getValue("GB18030_enabled", "off");
                if (gb18030_enabled.equals("on"))
                {
                    gb18030StdFont = "style=\"font-family:\u5b8b\u4f53-18030\"";
                }

                writeText(response, out, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ", block40Bytes);
                out.print(gb18030StdFont);
                writeText(response, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n", block41Bytes);

                // Server-side timer started here and stopped in the footer, so the reported server
                // time leaves out context setup, the login check and the access checks.
                AustinTimer timer = new AustinTimer();

                // ----------------------------------
                // Handle some URL kludge
                // ----------------------------------

                // Locale migration utility //
                // If locale parameter specified then set it in the locale context
                String sParam = augReq.getParameter("locale");
                // Applied only for a non-empty value other than the literal "null". Tokens split
                // on "_" fill language, country and variant in that order; missing parts stay
                // empty and extra tokens are dropped. Example: "fr_CA" gives Locale("fr","CA",""),
                // "en" gives Locale("en","",""), and "ja_JP_x_y" drops "y".
                if ((null != sParam) && !(sParam.equals("")) && !(sParam.equals("null")))
                {
                    
                    String sLanguage = "";
                    String sCountry = "";
                    String sVariant = "";
                    StringTokenizer stok = new StringTokenizer(sParam, "_");
                    if (stok.hasMoreTokens()) 
                    {
                        sLanguage = stok.nextToken();
                        if (stok.hasMoreTokens()) 
                        {                       
                            sCountry = stok.nextToken();
                            if (stok.hasMoreTokens()) 
                            {
                                sVariant = stok.nextToken();
                            }
                        }
                    }
                    // The first html tag was already written with the old locale. The second html
                    // tag, message lookups after this point, and later requests that use this
                    // session context all see the new one.
                    Locale loc = new Locale(sLanguage, sCountry, sVariant);
                    ctx.getLocaleContext().setLocale(loc);
                }

                // ----------------------------------



                // ----------------------------------
                // Logging
                // ----------------------------------

                if ((1 & ctx.getSecurityContext().getLogFlag()) == 1)
                {
                    // Activity is logged only when bit 1 of the security log flag is set. Example:
                    // flag 3 (binary 11) logs, flag 2 (binary 10) does not.
                    int logCId = cId;
                    int logUId = ctx.getSecurityContext().getUserId();

                    // For users for whom isAustin() is false, the recorded company is the security
                    // context's company rather than the context's current one.
                    if (!ctx.isAustin())
                    {
                        logCId = ctx.getSecurityContext().getCompanyId();
                    }

                    // The record holds the user id, the chosen company id, the page number and the
                    // current time.
                    GenSecLogUseractivity uals = new GenSecLogUseractivity(logUId,

                        logCId, subMenu, new Date());
                    GenSecLogUseractivityTable.insert(ctx, uals);
                }
                // ----------------------------------
                
                ctx.getLocalContext().setPage(subMenu);
                // Header section of the performance log; it is closed after the hidden inputs are
                // written.
                ctx.getPerfLog().begin(new StringBuffer().append("Page::Header::").append(ctx.getPageURL(subMenu)).toString());

                // A display_look parameter rebuilds the look before any output that depends on it
                // (stylesheet, paragraphs, bottom row).
                if (null != augReq.getParameter("display_look"))
                {
                    ctx.getGUIContext().buildLook(augReq.getParameter("display_look"));
                }

                // Second html element, opened with the same RTL rule and followed by head; it uses
                // the locale as it stands after any locale parameter was applied.
                writeText(response, out, "\n\n<html ", block42Bytes);
                if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
                {
                    writeText(response, out, " dir=\"RTL\" ", block43Bytes);
                }
                writeText(response, out, ">\n<head>\n<title>", block44Bytes);
                // Title text for this page number, printed between block44 and block45.
                out.print(Tools.displayTitle(ctx,subMenu));
                writeText(response, out, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", block45Bytes);
                out.print(Const.CHARSET_VALUE);
                writeText(response, out, "\">\n\n", block46Bytes);
                out.print(UtilBean.getHeadFont()); 
                writeText(response, out, "\n<script src=\"/js/tools.js\"></script>\n\n", block47Bytes);
                writeText(response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n", block48Bytes);
                writeText(response, out, "\n\n", block49Bytes);
                // Stylesheet of the current look, which may just have been rebuilt from
                // display_look.
                out.print(ctx.getGUIContext().getLook().getStyleSheet());
                writeText(response, out, "\n\n", block50Bytes);
                out.print(UtilBean.getAppFont(ctx)); 
                writeText(response, out, "\n\n", block51Bytes);
                
                // give session timeout message warning
                int max_inactive_interval;
                // Session length in seconds from configuration, with 1800 (30 * 60) passed to
                // checkInt as the default. The client warning comes one sixth of that length
                // before expiry.
                String max_inactive_interval_config =  Configuration.getValue("max_inactive_interval");
                max_inactive_interval = StringUtils.checkInt(max_inactive_interval_config, 30 * 60);
                // Integer division. Example: 1800 gives 300, so the client threshold is
                // (1800-300)*1000 = 1,500,000 ms and the message argument is 300/60 = "5". A value
                // of 100 gives 16, a threshold of 84,000 ms and the argument "0".
                int warning_offset = max_inactive_interval/6;

                writeText(response, out, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", block52Bytes);
                // The same threshold is printed at every insertion point of the timeout script, in
                // milliseconds to match the Date.valueOf() arithmetic in the script.
                out.print((max_inactive_interval - warning_offset)*1000);
                writeText(response, out, ")\n        {\n            if (window.confirm(\"", block53Bytes);
                // The message argument is the warning lead time in whole minutes, turned into a
                // string; it is printed unescaped into the double-quoted confirm text.
                out.print(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {new StringBuffer().append(warning_offset/60).append("").toString()}));
                writeText(response, out, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ", block54Bytes);
                out.print((max_inactive_interval - warning_offset)*1000);
                writeText(response, out, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ", block55Bytes);
                out.print((max_inactive_interval - warning_offset)*1000);
                writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", block56Bytes);
                out.print((max_inactive_interval - warning_offset)*1000);
                writeText(response, out, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"", block57Bytes);
                out.print(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {new StringBuffer().append(warning_offset/60).append("").toString()}));
                writeText(response, out, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", block58Bytes);
                out.print((max_inactive_interval - warning_offset)*1000);
                writeText(response, out, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ", block59Bytes);
                out.print((max_inactive_interval - warning_offset)*1000);
                writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ", block60Bytes);
                out.print((max_inactive_interval - warning_offset)*1000);
                writeText(response, out, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ", block61Bytes);
                out.print((max_inactive_interval - warning_offset)*1000);
                writeText(response, out, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n", block62Bytes);
                // Toolbar position markup from UtilBean, placed between the coolbuttons and
                // dockbar script includes.
                out.print(UtilBean.getToolbarPos(ctx));
                writeText(response, out, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n", block63Bytes);

		 // Builds the breadcrumb from the current menu up through its parents. The current page
		 // name is bold and not linked. Each loop pass prepends a linked cell for the parent plus
		 // a separator image, so ancestors end up on the left.
		 StringBuffer menubar = new StringBuffer();
                 StringBuffer path = new StringBuffer();
                 TopMenu2 currentMenu = ctx.getMenu(subMenu);
                 TopMenu2 nextMenu = currentMenu;
                 // Separator images come from the color scheme named by the current menu, used for
                 // every level.
                 IColorScheme colorScheme = ctx.getGUIContext().getColorScheme(currentMenu.getColorSchemeName());
		menubar.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
                path.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
                path.append("<b><font color='#111111'>");
                path.append(currentMenu.getMainPageName(ctx));
                path.append("</font></b></td>");
                // Example: current C under B under A. Pass 1: nextMenu is B, which has a parent,
                // so its main page name is used, giving [B][sep][C]. Pass 2: nextMenu is A, the
                // top, so A.getName() is used, giving [A][sep][B][sep][C]. The loop stops when the
                // parent is null.
                while (nextMenu.getParentMenu()!=null) {
                    nextMenu = nextMenu.getParentMenu();

                    String title = (nextMenu.getParentMenu()==null)?nextMenu.getName():nextMenu.getMainPageName(ctx);
 
                    // The earlier path is saved and appended after the new cell, which turns the
                    // step into a prepend.
                    StringBuffer prevPath = path;
                    path = new StringBuffer();
                    path.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
                    path.append(ctx.getPageURL(nextMenu.getMainPageId()));
                    path.append("'><b><font color='#111111'>");
                    path.append(title);
                    path.append("</font></b></a></td>");
                    path.append("<td valign='middle'>");
                    path.append(colorScheme.getSeparatorImgTag(ctx));
                    path.append("</td>");
                    path.append(prevPath);
                }
                menubar.append(path);
                menubar.append("</tr></table>");
                writeText(response, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n", block64Bytes);
		
		// The left-frame link hookup runs only for pages flagged addable or bookmarkable; other
		// pages leave page_bookmark_mylinks_submenu_id empty.
		if(ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
		{
			// Link markup for the left frame: an anchor around a cell that highlights on hover and
			// shows the page title. It is escaped for JavaScript before it goes into the
			// single-quoted addLink argument.
			StringBuffer tempBuf = new StringBuffer();
			tempBuf.append("<a class=popupMenu target=rightframe href=\"");
        		tempBuf.append(ctx.getPageURL(subMenu));
        		tempBuf.append("\">");
			tempBuf.append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">");
        		tempBuf.append(ctx.getPageTitle(subMenu));
        		tempBuf.append("</td></a>");
		        writeText(response, out, "\n   page_bookmark_mylinks_submenu_id = '", block65Bytes);
		        out.print(ctx.getPageId(subMenu));
		        writeText(response, out, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('", block66Bytes);
		        out.print(subMenu);
		        writeText(response, out, "', '", block67Bytes);
		        out.print(StringUtils.escapeForJS(tempBuf.toString()));
		        writeText(response, out, "');\n           }\n        }\n    }\n", block68Bytes);
		}

                writeText(response, out, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", block69Bytes);
                out.print(menubar.toString());
                writeText(response, out, "\";\n    }\n}\n\n</script>\n\n", block70Bytes);

                // Hidden fields carrying the numeric page and its id string.
                out.println(
                       new StringBuffer().append(
                       "<input type=hidden name=pageId value='").append(
                        subMenu).append("'>").toString());

                out.println(
                        new StringBuffer().append(
                        "<input type=hidden name=pageStr value='").append(
                        ctx.getPageId(subMenu)).append("'>").toString());

                // End performance timers
                ctx.getPerfLog().end(new StringBuffer().append("Page::Header::").append(ctx.getPageURL(subMenu)).toString());
                // ***********************************************************************************
                        
                // Begin performance timers
                ctx.getPerfLog().begin(new StringBuffer().append("Page::Body::").append(ctx.getPageURL(subMenu)).toString());
            
                // Set to false by the access checks, so the warning is shown instead of the body.
                // setValid(true) afterwards resets the flag on the session-held context, so the
                // next page in this session is not denied because of this one.
                if (!ctx.isValid())
                {
                    out.println(ctx.getGUIContext().getLook().startParagraph(subMenu,
                                    ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(),
                                    -1));
                    out.println(new StringBuffer().append(
                            ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString()).append(
                            "<br>").toString());
                            
                            out.println(ctx.getGUIContext().getLook().endParagraph());
                            ctx.setValid(true);
                }

                // Render page
                else
                {
                    writeText(response, out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"", block71Bytes);
                    out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()));
                    writeText(response, out, "\";\n  this.ITEM_MODIFIED_JS = \"", block72Bytes);
                    out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()));
                    writeText(response, out, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ", block73Bytes);
                    // Same bidi test as for the html tags, written as a JavaScript boolean
                    // literal.
                    out.print(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false" );//set a js variable to indicates if current user is in a bidi region.
                    writeText(response, out, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ", block74Bytes);
                    // True only when Const.DEFAULT_LOCALE equals "ja_JP"; it does not depend on
                    // the user's locale.
                    out.print(Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false" );//we need to ignore client-side length check for Japan company as its input method needs to
                    writeText(response, out, ";\n\n</script>\n", block75Bytes);
                    writeText(response, out, "\n", block76Bytes);
                    writeText(response, out, "\n", block77Bytes);
                    writeText(response, out, "\n", block78Bytes);
                    writeText(response, out, "\n", block79Bytes);
                    
                    writeText(response, out, "\n", block80Bytes);
                    writeText(response, out, "\n", block81Bytes);
                    
                       // Built from the wrapped request; its back-link table is printed after the
                       // sections.
                       BackLink backLink = new BackLink(augReq);
                    writeText(response, out, "\n", block82Bytes);
                    
                    // Each of the three sections stands alone and is printed only if the user has
                    // view access to that page, so a user without any of them sees just the back
                    // link. Each prints the target page's paragraph header (page number, title,
                    // request) and its description.
                    if (ctx.getSecurityContext().hasAccess(
                        ObjectActionInfo.PAGE_OBJ_CATEGORY_TREE_MAP_CONSOLE__view))
                    {
                    writeText(response, out, "\n", block83Bytes);
                    out.print(ctx.getGUIContext().getLook().startParagraph(
                           ResourceList.PAGE_OBJ_CATEGORY_TREE_MAP_CONSOLE, ctx.getPageTitle(
                            ResourceList.PAGE_OBJ_CATEGORY_TREE_MAP_CONSOLE),
                            ResourceList.PAGE_OBJ_CATEGORY_TREE_MAP_CONSOLE, augReq));
                    out.print(ctx.getPageDescription(ResourceList.PAGE_OBJ_CATEGORY_TREE_MAP_CONSOLE));
                    writeText(response, out, "\n", block84Bytes);
                    out.print(ctx.getGUIContext().getLook().endParagraph());
                    writeText(response, out, "\n", block85Bytes);
                    }
                    writeText(response, out, "\n", block86Bytes);
                    
                    if (ctx.getSecurityContext().hasAccess(
                        ObjectActionInfo.PAGE_OBJ_CAT_MAP_CAT_GENERIC__view))
                    {
                    writeText(response, out, "\n", block87Bytes);
                    out.print(ctx.getGUIContext().getLook().startParagraph(
                           ResourceList.PAGE_OBJ_CAT_MAP_CAT_GENERIC, ctx.getPageTitle(
                            ResourceList.PAGE_OBJ_CAT_MAP_CAT_GENERIC),
                            ResourceList.PAGE_OBJ_CAT_MAP_CAT_GENERIC, augReq));
                    out.print(ctx.getPageDescription(ResourceList.PAGE_OBJ_CAT_MAP_CAT_GENERIC));
                    writeText(response, out, "\n", block88Bytes);
                    out.print(ctx.getGUIContext().getLook().endParagraph());
                    writeText(response, out, "\n", block89Bytes);
                    }
                    writeText(response, out, "\n", block90Bytes);
                    
                    if (ctx.getSecurityContext().hasAccess(
                        ObjectActionInfo.PAGE_OBJ_LOAD_CCM_MAP__view))
                    {
                    writeText(response, out, "\n", block91Bytes);
                    out.print(ctx.getGUIContext().getLook().startParagraph(
                           ResourceList.PAGE_OBJ_LOAD_CCM_MAP, ctx.getPageTitle(
                            ResourceList.PAGE_OBJ_LOAD_CCM_MAP),
                            ResourceList.PAGE_OBJ_LOAD_CCM_MAP, augReq));
                    out.print(ctx.getPageDescription(ResourceList.PAGE_OBJ_LOAD_CCM_MAP));
                    writeText(response, out, "\n", block92Bytes);
                    out.print(ctx.getGUIContext().getLook().endParagraph());
                    writeText(response, out, "\n", block93Bytes);
                    }
                    writeText(response, out, "\n", block94Bytes);
                    // Back-link table, printed whether or not any section was shown.
                    out.print(backLink.displayBackTable(ctx));
                    writeText(response, out, "\n", block95Bytes);
                    
                    writeText(response, out, "\n", block96Bytes);
                    writeText(response, out, "\n", block97Bytes);
                    writeText(response, out, "\n", block98Bytes);
                    
                        writeText(response, out, "\n\n\n<!-- start footer -->\n\n", block99Bytes);
                           
                        
                } // End render page
                       
                // ***********************************************************************************
                // End performance timers
                ctx.getPerfLog().end(new StringBuffer().append("Page::Body::").append(ctx.getPageURL(subMenu)).toString());
                // ***********************************************************************************

                writeText(response, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n", block100Bytes);

                // Stops the timer, appends the server time to sPerformance and records it for this
                // page. Any failure is printed and swallowed, so block101 still closes the script.
                try
                {
                    timer.stop();
                    out.println(new StringBuffer().append(
                            "sPerformance += \"[Server (ms): ").append(timer.getDiff()).append("]\";").toString());
                    AustinPerformance.update(subMenu, timer.getDiff());
                }
                catch (Throwable t1)
                {
                    t1.printStackTrace();
                }
                writeText(response, out, "\n// alert(sPerformance);\n</script>\n\n", block101Bytes);

                // Bottom row of the current look, written on both the render and the warning
                // branch.
                out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
                writeText(response, out, "\n\n</body>\n</html>\n", block102Bytes);
                writeText(response, out, "\n", block103Bytes);
                writeText(response, out, "\n", block104Bytes);
                writeText(response, out, "\n", block105Bytes);
                writeText(response, out, "\n", block106Bytes);
                writeText(response, out, "\n", block107Bytes);
                writeText(response, out, "\n", block108Bytes);
                writeText(response, out, "\n", block109Bytes);
                writeText(response, out, "\n", block110Bytes);
                writeText(response, out, "\n", block111Bytes);
                writeText(response, out, "\n", block112Bytes);
                writeText(response, out, "\n", block113Bytes);
                writeText(response, out, "\n\n", block114Bytes);
                writeText(response, out, "\n", block115Bytes);
            }

            catch (Throwable jspEx1)
            {
                /*
                 * Prevent a white page by loading the static error page
                 */

                String loc = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(
                                    UserSettingEnum.LOCALE_ENUM.db,
                                    "DEFAULT_INSTANCE"), "");

                // Default error output: a script that sends the top window to the static error
                // page, with the user's locale setting as a parameter (empty when unset). Example:
                // the setting "de_DE" gives "<url>?locale=de_DE".
                String code = new StringBuffer().append(
                            "<script language=\"JavaScript\">\ntop.document.location.href = \"").append(
                            Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR)).append(
                            "?locale=").append(loc).append("\"\n").append(
                            "</script>\n").toString();

                // Last steps before serving up our error page
                try
                {
                    // Only show exception traces for Austin and if enabled via flag
                    if ((!(jspEx1 instanceof AustinException)))
                    {
                        // Exceptions that are not AustinException are logged with their stack
                        // trace.
                        Logger.getLogger("jsp.footer").error(
                            "Not an AustinException", jspEx1);
                    }

                    // Only for users for whom isAustin() is true, and only when exception_visible
                    // is "true", the redirect is replaced by the stack trace rendered by
                    // UtilBean.showError.
                    if ("true".equals(Configuration.getValue("exception_visible", ""))
                        && ctx.isAustin())
                    {
                        // Collects the stack trace as text. 1000 is only the initial capacity, and
                        // the writer grows as needed.
                        CharArrayWriter caw = new CharArrayWriter(1000);
                        PrintWriter pw1 = new PrintWriter(caw);
                        jspEx1.printStackTrace(pw1);

                        code = UtilBean.showError(ctx, caw.toString());

                        pw1.close();
                    }
                }
                catch (Throwable t)
                {
                    // ignored; the error code is still written below
                }
                finally
                {
                    // Display our error if it's set
                    out.println(code);
                }
            }

            finally
            {
                // Runs after the inner try whether the page rendered, showed the warning or
                // failed. Order: release database resources, close the whole-page section, start a
                // transaction, dump the performance log, maybe show the profile link, commit. Any
                // failure rolls back, and cleanUp runs again in the inner finally either way.
                try
                {
                    ctx.getDBContext().cleanUp();

                    ctx.getPerfLog().end(
                        new StringBuffer().append("Page::").append(ctx.getPageURL(subMenu)).toString());

                    ctx.getDBContext().useTransaction();
                    
                    // dump() runs after useTransaction and before commit, so a failure here leads
                    // to the rollback below. The returned id goes into the profile URL.
                    int iPerfId = ctx.getPerfLog().dump();

                    try
                    {
                        // The link is shown only when PERF_POPUP is in the session. A failure
                        // while building it is logged and does not stop the commit.
                        if ((null != ctx.getSessionContext().getFromSession(
                                "PERF_POPUP")) && showPerformancePopup)
                        {
                            String url = new StringBuffer().append(
                                        Tools.getURL(ctx,
                                        ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)).append(
                                        "?profile_id=").append(iPerfId).toString();

                            String urlWithJS = UtilBean.getSubmitButtonJS(ctx,  "<b><u> Page Profile </u></b>",
                                            new StringBuffer().append("onClick=\"openTrigoPopupWin('").append(
                                            url).append("'); return false;\"").toString(), false, null);

                            out.println(UtilBean.showResult(ctx, new StringBuffer().append(
                                    "Profile info for ").append(iPerfId).append(" ready at ").append(
                                    urlWithJS).toString()));
                        }
                    }
                    catch (Throwable popupEx)
                    {
                        Logger.getLogger("jsp.footer").error("Could not display popup", popupEx);
                    }

                    ctx.getDBContext().commit();
                }

                catch (Throwable ex)
                {
                    // Undoes the work begun by useTransaction when any step above fails, then logs
                    // the cause.
                    ctx.getDBContext().rollback();
                    ex.printStackTrace();
                    Logger.getLogger("jsp.footer").error("Performance: rollback", ex);
                }
                finally
                {
                    // The second cleanUp covers both the commit and the rollback path.
                    ctx.getDBContext().cleanUp();
                }

              // Paired with registerJSP at the start of the inner try; it runs after every outcome
              // of that try.
              FuzaoThread.unregisterThread();
            }
            
            // Check if page needs to be forwarded
            if ((null != ctx) && (null != ctx.getGUIContext()) && ctx.getGUIContext().isJSPForwardSet())
            {
                // Rendering code can ask for a forward through the GUI context; it is carried out
                // only here, after database work and performance logging are finished.
                StringBuffer data = new StringBuffer("");
                HashMap params = ctx.getGUIContext().getJSPForwardParams();
                // Builds a query string from the parameters, with "?" before the first and "&"
                // before each later one, without URL-encoding. Example: {id=7, mode=edit} gives
                // "?id=7&mode=edit" or the other order, since HashMap iteration order is not
                // fixed.
                if (null != params && params.size()>0)
                {   
                    boolean first = true;
                    for (Iterator iterator = params.entrySet().iterator();iterator.hasNext();)
                    {
                        Map.Entry entry = (Map.Entry)iterator.next();
                        String key = (String)entry.getKey();
                        String value = (String)entry.getValue();

                        if(first)
                        {
                            data.append(new StringBuffer().append("?").append(key).append("=").append(value).append("").toString());
                            first = false;
                        }
                        else
                            data.append(new StringBuffer().append("&").append(key).append("=").append(value).append("").toString());    
                    }   
                }   
                
                // Encodes the query as UTF-8 bytes and reads each byte back as one ISO8859-1
                // character. Example: "é" becomes two characters, one for each UTF-8 byte, while
                // plain ASCII is unchanged.
                String data2 = new String(data.toString().getBytes("UTF-8"),"ISO8859-1");
                String url = new StringBuffer().append(ctx.getGUIContext().getJSPForwardURL()).append(data2).toString();
                
                // Cleared before forwarding, so the stored URL does not cause another forward on a
                // later request of this session.
                ctx.getGUIContext().setJSPForwardURL(null);
                // Discards the page already buffered; this works only while nothing has been
                // flushed.
                out.clear();
                
                pageContext.forward(url);
                return;      
            }
      // Trailing newlines, written only when no forward happened.
      writeText(response, out, "\n", block116Bytes);
      writeText(response, out, "\n", block117Bytes);
      writeText(response, out, "\n", block118Bytes);

            }
        catch (Throwable t)
        {
            // Unwinds any nested body writers to the original writer so the container's error
            // handler writes to the real output.
            if (out != null && out != __originalJspWriter)
        		while ((out = pageContext.popBody()) != __originalJspWriter);
            ((PageContextImpl) pageContext).handlePageException(t);
            }
       
        }
}
