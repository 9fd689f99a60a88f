/*
 * Makes a spec with SpecPagesTest.newSpec, views it on spec_tree.jsp so that it is read, then
 * checks it is listed on spec_cache.jsp under the SPEC cache until a flush_cache post removes it.
 */
package jsp_servlet._ccd_element;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import jsp_servlet.PageClient;
import jsp_servlet._ccd_content.SpecPagesTest;

/**
 * The caches of the model shown and flushed on spec_cache.jsp.
 */
public class SpecCachePageTest
{
    @Test
    public void aSpecReadIsCachedUntilTheCacheIsFlushed() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        String name = "Cached" + System.nanoTime();
        // The name is unique and the node list is empty, so only the spec itself is cached.
        String id = SpecPagesTest.newSpec(c, "PRIMARY_SPEC", name, new String[0][]);
        c.post("/ccd_content/spec_tree.jsp", "doit", "view", "specid", id);
        assertTrue(c.get("/ccd_element/spec_cache.jsp?cache_type=SPEC").contains(">" + name + "<"));
        String page = c.post("/ccd_element/spec_cache.jsp", "doit", "flush_cache", "cache_type", "SPEC");
        assertFalse(page.contains(">" + name + "<"));
    }
}
