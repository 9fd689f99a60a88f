/*
 * Scans the page sources under src/main/java/jsp_servlet for a subMenu assignment of a
 * ResourceList constant. It maps each constant name to the set of JSP URLs whose classes assign
 * it. It then checks that Tools.getURL for that constant is one of those URLs and that the page
 * has a title. The relative path requires running from the project root, and the size check fails
 * if the scan finds too few pages.
 */
package com.ibm.ccd.common.locale;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.menu.Tools;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;

/** Every page constant a page class declares leads to that page. */
public class PageTableTest
{
    /**
     * Allows an opening parenthesis, an (int) cast and the full package before ResourceList; group
     * 1 is the constant's name.
     */
    private static final Pattern DECLARED = Pattern.compile(
        "\\bsubMenu\\s*=\\s*\\(?\\s*(?:\\(int\\)\\s*)?(?:com\\.ibm\\.ccd\\.common\\.locale\\.)?ResourceList\\s*\\.\\s*(\\w+)");

    @Test
    public void eachDeclaredPageConstantLeadsToItsPage() throws Exception
    {
        Map urls = new HashMap();
        collect(new File("src/main/java/jsp_servlet"), "/", urls);
        assertTrue(urls.size() > 200);
        AustinContext ctx = new AustinContext();
        for (Iterator it = urls.entrySet().iterator(); it.hasNext();)
        {
            Map.Entry e = (Map.Entry) it.next();
            // Reads the public static int of that name by reflection; a name that is not such a
            // field throws here.
            int page = ResourceList.class.getField((String) e.getKey()).getInt(null);
            Set declaring = (Set) e.getValue();
            assertTrue(e.getKey() + " -> " + Tools.getURL(ctx, page) + ", declared by " + declaring,
                declaring.contains(Tools.getURL(ctx, page)));
            // A title equal to the key is what getPageTitle gives when no text exists for it.
            assertFalse(e.getKey() + " has no title", ctx.getPageTitle(page).equals(e.getKey()));
        }
    }

    /** Package _x._y is /x/y/, class __name (or its piece __name.N) is name.jsp. */
    private static void collect(File dir, String path, Map urls) throws Exception
    {
        File[] files = dir.listFiles();
        for (int i = 0; i < files.length; i++)
        {
            String name = files[i].getName();
            if (files[i].isDirectory())
            {
                // Drops the directory's first character, so _ccd_connectivity adds
                // ccd_connectivity/ to the path.
                collect(files[i], path + name.substring(1) + "/", urls);
                continue;
            }
            String source = new String(Files.readAllBytes(files[i].toPath()), StandardCharsets.UTF_8);
            Matcher m = DECLARED.matcher(source);
            // Only the first assignment in a file is counted.
            if (m.find())
            {
                // __catalog.2.java becomes catalog.jsp: the two leading underscores are dropped,
                // then the piece number and the extension.
                String url = path + name.substring(2).replaceFirst("(\\.\\d+)?\\.java$", "") + ".jsp";
                Set declaring = (Set) urls.get(m.group(1));
                if (declaring == null)
                {
                    declaring = new HashSet();
                    urls.put(m.group(1), declaring);
                }
                declaring.add(url);
            }
        }
    }
}
