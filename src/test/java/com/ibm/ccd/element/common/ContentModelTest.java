/*
 * Tests of specs, lookup tables, scripts and the document store, all reached through the managers
 * of a session from EnqueueTest.session. The spec helper stores a spec of a given type with a key
 * node a and an enumeration node b, and the first two tests build on it. Names come from
 * ItemModelTest.fresh so they do not repeat. The script test calls cleanUp right after opening its
 * session and then uses only the script cache. Every other test cleans up in a finally block.
 */
package com.ibm.ccd.element.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.SchemaFacetEnum;
import com.ibm.ccd.common.enums.gen.SpecTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.event.EnqueueTest;
import com.ibm.ccd.common.gendb.GenDocDadDocstoreAuditTable;
import com.ibm.ccd.common.interpreter.engine.Script;
import com.ibm.ccd.common.interpreter.engine.ScriptCache;
import com.ibm.ccd.common.interpreter.engine.ScriptError;
import com.ibm.ccd.content.common.Catalog;
import com.ibm.ccd.content.common.ItemModelTest;
import com.ibm.ccd.docstore.interfaces.IDoc;
import com.ibm.ccd.element.interfaces.IMutableNode;
import com.ibm.ccd.element.interfaces.IMutableSpec;

/**
 * The content model the spec, catalog, lookup table, document store and script pages rest on.
 */
public class ContentModelTest
{
    /** A stored spec of the type with nodes a (the primary key) and b (a string enumeration). */
    static IMutableSpec spec(AustinContext ctx, String type) throws Exception
    {
        IMutableSpec spec = ctx.getCatalogMgr().newSpec();
        spec.setName(ItemModelTest.fresh("spec"));
        spec.setType(type);
        IMutableNode a = spec.getMutableRootNode().addChild("a");
        IMutableNode b = spec.getMutableRootNode().addChild("b");
        // The enumeration on b is filled in order, x then y, which is how it reads back after the
        // spec is stored.
        b.addToAttributeValues(SchemaFacetEnum.STRING_ENUMERATION_ENUM.db, "x");
        b.addToAttributeValues(SchemaFacetEnum.STRING_ENUMERATION_ENUM.db, "y");
        spec.setPrimaryKeyNodeId(a.getId());
        spec.toDB(0);
        return spec;
    }

    @Test
    public void specsKeepTheirNodesAndAttributesAcrossSaves() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        try
        {
            IMutableSpec spec = spec(ctx, SpecTypeEnum.PRIMARY_SPEC_ENUM.db);
            // The spec is read back by id so the assertions check what was stored.
            IMutableSpec copy = ctx.getCatalogMgr().getMutableSpecById(spec.getId());
            assertEquals(SpecTypeEnum.PRIMARY_SPEC_ENUM.db, copy.getType());
            IMutableNode b = (IMutableNode) copy.getINode(copy.getName() + "/b");
            // Enumeration values read back as one comma-joined string in the order they were
            // added.
            assertEquals("x,y", b.getAttributeValue(SchemaFacetEnum.STRING_ENUMERATION_ENUM.db));
            // addToAttributeValues signals a value already present, or one that does not fit the
            // facet, by returning false rather than throwing.
            assertFalse("a value is in an enumeration once", b.addToAttributeValues(SchemaFacetEnum.STRING_ENUMERATION_ENUM.db, "x"));
            assertFalse("a number enumeration takes numbers", b.addToAttributeValues(SchemaFacetEnum.NUMBER_ENUMERATION_ENUM.db, "ten"));
            assertEquals(copy.getINode(copy.getName() + "/a").getId(), copy.getPrimaryKeyNodeId());

            b.addChild("c");
            // Node b moves ahead of a, then a is removed and the spec is saved. On the reread the
            // version is 2, a is gone, and the primary key is back to -1 because its node was
            // removed.
            b.moveBefore((IMutableNode) copy.getINode(copy.getName() + "/a"));
            copy.removeNode(copy.getName() + "/a");
            copy.toDB(2);
            IMutableSpec again = ctx.getCatalogMgr().getMutableSpecById(spec.getId());
            assertEquals(2, again.getVersionId());
            assertNull(again.getINode(again.getName() + "/a"));
            assertEquals(-1, again.getPrimaryKeyNodeId());
            // A relative path leaves out the spec-name root, so b's child reads as "b/c".
            assertEquals("b/c", again.getINode(again.getName() + "/b/c").getRelativePath());
            assertEquals("the cached spec is the stored one", 2, ctx.getCatalogMgr().getSpecById(spec.getId()).getVersionId());

            IMutableSpec twin = ctx.getCatalogMgr().newSpec();
            twin.setName(spec.getName());
            try
            {
                // A second spec with a name already stored is rejected, and the exception message
                // contains the name.
                twin.toDB(0);
                fail("two specs of one name");
            }
            catch (AustinException e)
            {
                assertTrue(e.getMessage().indexOf(spec.getName()) >= 0);
            }
            try
            {
                // c was already added under b, so adding it again throws.
                b.addChild("c");
                fail("two children of one name");
            }
            catch (AustinException e)
            {
                // expected
            }
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void aSpecInUseIsNotDeletedAndLookupRowsHaveUniqueKeys() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        try
        {
            IMutableSpec spec = spec(ctx, SpecTypeEnum.LKP_SPEC_ENUM.db);
            String name = ItemModelTest.fresh("lkp");
            assertFalse(ctx.getLkpMgr().exists(name));
            // A lookup table is stored as a catalog under its own name, so both exists and
            // getCatalogByName see it.
            Catalog table = ctx.getLkpMgr().newLookupTable(name, spec, null);
            assertTrue(ctx.getLkpMgr().exists(name));
            assertTrue(ctx.getCatalogMgr().getCatalogByName(name).isLookupTable());
            // Deleting a spec that a lookup table still uses returns 0 and leaves the spec. After
            // the table is deleted, the same call returns 1 and the spec no longer loads.
            assertEquals("a spec in use stays", 0, ctx.getCatalogMgr().getMutableSpecById(spec.getId()).toDB(1));

            HashMap row = new HashMap();
            row.put(spec.getName() + "/a", "k1");
            row.put(spec.getName() + "/b", "x");
            // saveRow with id -1 adds a row and returns its id. Passing that id later updates the
            // same row in place.
            int id = ctx.getLkpMgr().saveRow(table, -1, row);
            List rows = ctx.getLkpMgr().getRows(table);
            assertEquals(1, rows.size());
            // Each row comes back as a String array, with the key value at index 1 and the value
            // of b at index 2.
            assertEquals("k1", ((String[]) rows.get(0))[1]);
            try
            {
                // A second row with the key "k1" is rejected, and the message names the key.
                ctx.getLkpMgr().saveRow(table, -1, row);
                fail("two rows of one key");
            }
            catch (AustinException e)
            {
                assertTrue(e.getMessage().indexOf("k1") >= 0);
            }
            row.put(spec.getName() + "/b", "y");
            ctx.getLkpMgr().saveRow(table, id, row);
            assertEquals("y", ((String[]) ctx.getLkpMgr().getRows(table).get(0))[2]);
            ctx.getLkpMgr().deleteRow(table, id);
            assertTrue(ctx.getLkpMgr().getRows(table).isEmpty());

            ctx.getLkpMgr().delete(table);
            assertEquals(1, ctx.getCatalogMgr().getMutableSpecById(spec.getId()).toDB(1));
            assertNull(ctx.getCatalogMgr().getSpecById(spec.getId()));
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void scriptsReportCompileErrorsAndRunWithTheirBindings() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        ctx.getDBContext().cleanUp();
        ArrayList errors = new ArrayList();
        try
        {
            ScriptCache.getInstance().buildScript(ctx, "var a = 1;\nvar b = ;", false, errors, "t", false);
            fail("a script that does not compile");
        }
        catch (AustinException e)
        {
            assertEquals("one error and the summary", 2, errors.size());
            assertEquals(2, ((ScriptError) errors.get(0)).getLine());
        }
        // A script's value is its last expression. With n bound to 21, it prints "n=21" to the
        // bound writer and returns 42.
        Script s = ScriptCache.getInstance().buildScript(ctx, "out.print('n=' + n); n * 2", false, errors, "t", false);
        StringWriter text = new StringWriter();
        HashMap bindings = new HashMap();
        bindings.put("out", new PrintWriter(text, true));
        bindings.put("n", Integer.valueOf(21));
        assertEquals(42, ((Number) s.run(ctx, bindings)).intValue());
        assertEquals("n=21", text.toString());
        try
        {
            ScriptCache.getInstance().buildScript(ctx, "\nundefinedThing.call()", false, null, "t", false).run(ctx, new HashMap());
            fail("a run error");
        }
        catch (AustinException e)
        {
            assertTrue(e.getMessage(), e.getMessage().indexOf("line 2") >= 0);
        }
    }

    @Test
    public void theDocumentStoreKeepsFilesByPathWithTheirAuditTrail() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        try
        {
            String dir = "/" + ItemModelTest.fresh("dir") + "/";
            // Creating a document under "sub/" also makes that directory, which is then listed
            // among the directories of dir.
            IDoc doc = ctx.getDocStoreMgr().create(dir + "sub/one.txt", false);
            doc.setContent("hello");
            ctx.getDocStoreMgr().create(dir + "two.txt", false);
            assertEquals("hello", ctx.getDocStoreMgr().get(dir + "sub/one.txt").getContent());
            assertEquals(dir + "sub/", ctx.getDocStoreMgr().getDirsInDir(dir)[0]);
            // Only files directly in dir are listed, so two.txt is the single entry, while
            // getSubTree returns two entries.
            String[][] files = ctx.getDocStoreMgr().getFilesInDirWithPriv(dir);
            assertEquals(1, files.length);
            assertEquals(dir + "two.txt", files[0][0]);
            assertEquals(2, ctx.getDocStoreMgr().getSubTree(dir).length);
            ctx.getDocStoreMgr().delete(dir + "sub/one.txt", true);
            // After the delete, get with false returns null, while the one-argument get throws.
            assertNull(ctx.getDocStoreMgr().get(dir + "sub/one.txt", false));
            try
            {
                ctx.getDocStoreMgr().get(dir + "sub/one.txt");
                fail("a deleted document");
            }
            catch (AustinException e)
            {
                // expected
            }
            // The audit trail of the deleted path holds four records: create, write, read and
            // delete.
            assertEquals("create, write, read, delete", 4, GenDocDadDocstoreAuditTable.getByDocPath(ctx, ctx.getCompanyId(), dir + "sub/one.txt").length);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }
}
