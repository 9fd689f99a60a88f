/*
 * Tests of catalog items: item versions, the key and type checks on a save, three kinds of
 * selection, and the differences between two versions. The static helpers fresh, catalog and item
 * are also used by other test classes to build a stored spec, hierarchy, catalog and items under
 * names that do not repeat. Each test opens a session and always ends with the database context's
 * cleanUp. As the tests show, Item.toDB with 0 stores a new item and returns 1 on success, and
 * with 2 it stores changes. With 1, the item is no longer found in the current version.
 */
package com.ibm.ccd.content.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.austinBeans.CatalogVersionBean;
import com.ibm.ccd.common.enums.gen.CtgVersionEnum;
import com.ibm.ccd.common.enums.gen.DiffTypeEnum;
import com.ibm.ccd.common.enums.gen.SchemaFacetEnum;
import com.ibm.ccd.common.enums.gen.SpecTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.event.EnqueueTest;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.element.common.EntryValidationErrors;
import com.ibm.ccd.element.interfaces.IMutableNode;
import com.ibm.ccd.element.interfaces.IMutableSpec;

/**
 * Items of a catalog and their versions.
 */
public class ItemModelTest
{
    /**
     * The counter starts from the nanoTime remainder, so names usually differ between runs. It
     * only grows, so names made within one run do not repeat.
     */
    private static int seq = (int) (System.nanoTime() % 100000);

    public static String fresh(String prefix)
    {
        // Appends the counter, then advances it. For example, with seq at 4217, fresh("zzspec")
        // gives "zzspec4217" and the next call gives "...4218".
        return prefix + (seq++);
    }

    /** A stored catalog of a spec with nodes sku (the key), name and qty (an integer), filed in a new hierarchy. */
    public static Catalog catalog(AustinContext ctx) throws Exception
    {
        IMutableSpec spec = ctx.getCatalogMgr().newSpec();
        spec.setName(fresh("zzspec"));
        spec.setType(SpecTypeEnum.PRIMARY_SPEC_ENUM.db);
        IMutableNode sku = spec.getMutableRootNode().addChild("sku");
        spec.getMutableRootNode().addChild("name");
        IMutableNode qty = spec.getMutableRootNode().addChild("qty");
        // The INTEGER type facet on qty makes a non-numeric value fail validation, as the key test
        // below relies on.
        qty.setAttributeValue(SchemaFacetEnum.TYPE_ENUM.db, "INTEGER");
        // Making sku the primary key is what rejects a second item with the same sku.
        spec.setPrimaryKeyNodeId(sku.getId());
        spec.toDB(0);
        // This new hierarchy becomes the catalog's primary tree, whose root category the selection
        // test files items under.
        ICategoryTree tree = ctx.getCatalogMgr().newCategoryTree(fresh("zztree"), "CATEGORY_TREE", null, null, null, 0);
        tree.toDB(0, new EntryValidationErrors());
        ICatalog c = ctx.getCatalogMgr().newCatalog();
        c.setName(fresh("zzctg"));
        c.setSpec(spec);
        c.setPrimaryCategoryTree(tree);
        c.setObjectGroupId(ctx.getSecurityContext().getDefaultObjectGroupId());
        c.toDB(0);
        // Returns the catalog read back by its id rather than the object just built.
        return (Catalog) ctx.getCatalogMgr().getCatalogById(c.getId());
    }

    public static Item item(AustinContext ctx, Catalog c, String sku, String name) throws Exception
    {
        Item item = (Item) c.newItem();
        // Attribute paths are the spec name followed by the node name, for example
        // "zzspec4217/sku".
        String root = c.getSpec().getName();
        item.setAttributeValue(root + "/sku", sku);
        item.setAttributeValue(root + "/name", name);
        EntryValidationErrors errors = new EntryValidationErrors();
        // A successful save returns 1. On any other result the assertion message is the formatted
        // list of validation errors.
        assertEquals(EntryValidationErrors.formatErrors(errors), 1, item.toDB(0, errors));
        return item;
    }

    @Test
    public void olderVersionsKeepWhatTheyHeld() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        try
        {
            Catalog c = catalog(ctx);
            String root = c.getSpec().getName();
            Item a = item(ctx, c, "a1", "first");
            // v1 is the version the item was stored in. The edit after insertNewVersion lands in
            // the newer version v2.
            int v1 = c.getVersionId();
            int v2 = ctx.getCatalogMgr().insertNewVersion(c, CtgVersionEnum.NAMED_ENUM.db, "v2");
            Item again = (Item) c.getItemById(a.getId());
            again.setAttributeValue(root + "/name", "second");
            assertEquals(1, again.toDB(2, new EntryValidationErrors()));
            assertEquals("second", ((Item) c.getItemById(a.getId())).getAttributeValue(root + "/name"));
            // Loading the catalog by id and v1 gives it as it was, so the item there still reads
            // "first".
            Catalog old = (Catalog) ctx.getCatalogMgr().getCatalogByIdVersion(c.getId(), v1);
            assertEquals("first", ((Item) old.getItemById(a.getId())).getAttributeValue(root + "/name"));
            assertTrue(v2 > v1);

            // Saving with 1 removes the item from the current catalog, yet the older version keeps
            // its value.
            assertEquals(1, ((Item) c.getItemById(a.getId())).toDB(1, new EntryValidationErrors()));
            assertNull(c.getItemById(a.getId()));
            assertEquals("first", ((Item) old.getItemById(a.getId())).getAttributeValue(root + "/name"));
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void anItemNeedsAUniqueKeyAndValuesOfItsTypes() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        try
        {
            Catalog c = catalog(ctx);
            String root = c.getSpec().getName();
            item(ctx, c, "k", "one");
            Item twin = (Item) c.newItem();
            twin.setAttributeValue(root + "/sku", "k");
            twin.setAttributeValue(root + "/qty", "many");
            EntryValidationErrors errors = new EntryValidationErrors();
            // A save that fails validation returns 0, fills the error list and leaves the item's
            // id at -1.
            assertEquals(0, twin.toDB(0, errors));
            // Exactly two errors are expected: the key "k" is already taken, and "many" is not an
            // integer for qty.
            assertEquals(EntryValidationErrors.formatErrors(errors), 2, errors.size());
            assertEquals(-1, twin.getId());
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void selectionsPickByCategoryByHandAndByRule() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        try
        {
            Catalog c = catalog(ctx);
            String root = c.getSpec().getName();
            Item a = item(ctx, c, "a", "apple");
            Item b = item(ctx, c, "b", "banana");
            Item d = item(ctx, c, "d", "date");
            int rootCat = c.getPrimaryCategoryTree().getRootCategory().getId();
            int ctrId = c.getPrimaryCategoryTree().getId();
            // Only b is filed under the root category, so a and d stay unassigned.
            b.addCategory(ctrId, rootCat);
            b.toDB(2, new EntryValidationErrors());
            assertEquals("[" + b.getId() + "]", Arrays.toString(new CategorySelection(ctx, c, ctrId, rootCat).getItemIds()));
            // Asking for Item.UNASSIGNED_CATEGORY_ID gives the items filed in no category, here a
            // then d.
            assertEquals("[" + a.getId() + ", " + d.getId() + "]", Arrays.toString(new CategorySelection(ctx, c, ctrId, Item.UNASSIGNED_CATEGORY_ID).getItemIds()));

            StaticSelection s = ctx.getCatalogMgr().buildStaticSelection(c, fresh("sel"));
            // A static selection unions whole categories with hand-picked items: the root category
            // brings b and d is added by hand, giving b and d.
            s.addCategoryId(rootCat);
            s.addItemId(d.getId());
            s.toDB();
            assertEquals("[" + b.getId() + ", " + d.getId() + "]", Arrays.toString(ctx.getCatalogMgr().getSelectionById(s.getId()).getItemIds()));
            assertEquals("" + d.getId(), ((StaticSelection) ctx.getCatalogMgr().getSelectionById(s.getId())).getManuallySelectedCategoryItemIdsForDisplay()
                .get("-3"));

            // The rule is an expression over each item's values, matching names that contain "an".
            // Of apple, banana and date, only banana does.
            DynamicSelection rule = new DynamicSelection(ctx, c, fresh("dyn"), "values['name'].indexOf('an') >= 0");
            rule.toDB();
            assertEquals("[" + b.getId() + "]", Arrays.toString(new Selection(ctx, c, rule.getId()).getItemIds()));
            try
            {
                // Reusing the static selection's name for a dynamic selection is rejected, and the
                // exception message contains the name.
                new DynamicSelection(ctx, c, s.getName(), "true").toDB();
                fail("two selections of one name");
            }
            catch (AustinException e)
            {
                assertTrue(e.getMessage(), e.getMessage().indexOf(s.getName()) >= 0);
            }
            try
            {
                // A rule that does not compile fails at toDB with an AustinException.
                new DynamicSelection(ctx, c, fresh("bad"), "values[").toDB();
                fail("a rule that does not compile");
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
    public void differencesBetweenVersions() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        try
        {
            Catalog c = catalog(ctx);
            String root = c.getSpec().getName();
            Item kept = item(ctx, c, "k", "kept");
            Item changed = item(ctx, c, "c", "before");
            Item gone = item(ctx, c, "g", "gone");
            int v1 = c.getVersionId();
            // Everything after this call changes only the new version, so v1 still holds the three
            // original items.
            ctx.getCatalogMgr().insertNewVersion(c, CtgVersionEnum.NAMED_ENUM.db, "v2");
            Item now = (Item) c.getItemById(changed.getId());
            now.setAttributeValue(root + "/name", "after");
            now.toDB(2, new EntryValidationErrors());
            ((Item) c.getItemById(gone.getId())).toDB(1, new EntryValidationErrors());
            Item added = item(ctx, c, "n", "new");
            // Comparing the current version against v1 puts each of the four items in exactly one
            // group: added, deleted, modified or unchanged.
            com.ibm.ccd.content.interfaces.ICatalogDifferences diff = ctx.getCatalogMgr().getCatalogDifferences(c,
                new CatalogVersionBean(Item.CURRENT_VERSION, "2"), new CatalogVersionBean(v1, "1"));
            assertEquals("[" + added.getId() + "]", diff.getItems(ctx, DiffTypeEnum.ADDED_ENUM).keySet().toString());
            assertEquals("[" + gone.getId() + "]", diff.getItems(ctx, DiffTypeEnum.DELETED_ENUM).keySet().toString());
            assertEquals("[" + changed.getId() + "]", diff.getItems(ctx, DiffTypeEnum.MODIFIED_ENUM).keySet().toString());
            assertEquals("[" + kept.getId() + "]", diff.getItems(ctx, DiffTypeEnum.UNCHANGED_ENUM).keySet().toString());
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }
}
