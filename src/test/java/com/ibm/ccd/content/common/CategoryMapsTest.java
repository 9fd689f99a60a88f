/*
 * Covers hierarchies and the maps tied to them: maps between two hierarchies, the rows of a
 * categorization map, spec maps from a file spec to a catalog, location attributes
 * (RelationContainer), and rolling a hierarchy back to an earlier version. The public static
 * helpers spec, tree and catalog each store a new object under a fresh name; ImportTest and
 * CategoryTreeJobsTest use them as well. Each test opens its own session and calls cleanUp in a
 * finally block. Some tests write generated table rows directly and read them back through the
 * tables' getters and QueryExec listings. Elsewhere, tests check what the model objects store and
 * what checkIfCanDelete reports.
 */
package com.ibm.ccd.content.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.db.QueryExec;
import com.ibm.ccd.common.enums.gen.SpecMapType;
import com.ibm.ccd.common.enums.gen.SpecTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.event.EnqueueTest;
import com.ibm.ccd.common.gendb.GenCtgCmcCategmapCategories;
import com.ibm.ccd.common.gendb.GenCtgCmcCategmapCategoriesTable;
import com.ibm.ccd.common.gendb.GenCtgCmdCategmapDetail;
import com.ibm.ccd.common.gendb.GenCtgCmdCategmapDetailTable;
import com.ibm.ccd.common.gendb.GenCtgCtmCategorizationMap;
import com.ibm.ccd.common.gendb.GenCtgCtmCategorizationMapTable;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.locale.AvailableBeanTypes;
import com.ibm.ccd.common.util.SessionBeanBasket;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICategory;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.content.interfaces.ICategoryTreeMap;
import com.ibm.ccd.content.interfaces.ISpecMap;
import com.ibm.ccd.element.common.EntryValidationErrors;
import com.ibm.ccd.element.interfaces.IMutableSpec;
import com.ibm.ccd.element.interfaces.INode;

/**
 * Hierarchy maps, categorization maps, spec maps and location attributes, the model of the
 * hierarchy and map pages.
 */
public class CategoryMapsTest
{
    /**
     * The first node becomes the primary key. With an empty nodes array, no key is set. toDB(0)
     * stores the spec as a new object.
     */
    public static IMutableSpec spec(AustinContext ctx, String type, String[] nodes) throws Exception
    {
        IMutableSpec spec = ctx.getCatalogMgr().newSpec();
        spec.setName(ItemModelTest.fresh("spec"));
        spec.setType(type);
        for (int i = 0; i < nodes.length; i++)
        {
            // The child's id is read right after it is added and is used as the key before the
            // spec is stored.
            int id = spec.getMutableRootNode().addChild(nodes[i]).getId();
            if (i == 0)
            {
                spec.setPrimaryKeyNodeId(id);
            }
        }
        spec.toDB(0);
        return spec;
    }

    /**
     * Any validation errors go into a new EntryValidationErrors that is not read afterwards.
     */
    public static ICategoryTree tree(AustinContext ctx) throws Exception
    {
        ICategoryTree t = ctx.getCatalogMgr().newCategoryTree();
        t.setName(ItemModelTest.fresh("tree"));
        t.toDB(0, new EntryValidationErrors());
        return t;
    }

    /**
     * The catalog's spec has "sku" as its key and "price" as a value node. primary may be null,
     * giving a catalog with no primary hierarchy.
     */
    public static ICatalog catalog(AustinContext ctx, ICategoryTree primary) throws Exception
    {
        ICatalog c = ctx.getCatalogMgr().newCatalog();
        c.setName(ItemModelTest.fresh("ctg"));
        c.setSpec(spec(ctx, SpecTypeEnum.PRIMARY_SPEC_ENUM.db, new String[] { "sku", "price" }));
        c.setPrimaryCategoryTree(primary);
        c.toDB(0);
        return c;
    }

    /**
     * This matches a row on its first two columns as strings, so callers pass ids as id + "". Each
     * row must have at least two columns.
     */
    private static boolean listed(String[][] rows, String first, String second)
    {
        for (int i = 0; i < rows.length; i++)
        {
            if (rows[i][0].equals(first) && rows[i][1].equals(second))
            {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aHierarchyMapPairsCategoriesAndIsListedWhileItHasPairs() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        try
        {
            ICategoryTree from = tree(ctx);
            ICategoryTree to = tree(ctx);
            ICategoryTreeMap map = from.getCategoryTreeMap(to);
            ICategory root = from.getRootCategory();
            ICategory target = to.getRootCategory();
            // Pairing the root with target twice and with null leaves one source, the root, and
            // one destination, target. The repeat and the null are dropped.
            map.setMappings(root, new ArrayList(Arrays.asList(new ICategory[] { target, target, null })));
            assertEquals(Collections.singleton(Integer.valueOf(root.getId())), map.getSrcCategoryIdSet());
            assertEquals("[" + target.getId() + "]", Arrays.toString(map.getDstCategoryIdList(root.getId()).toArrayInt()));
            String[][] maps = QueryExec.getCcmByCompany(ctx, ctx.getCompanyId(), 999999999, 999999999);
            assertTrue(listed(maps, from.getId() + "", to.getId() + ""));
            // The listing has the pair in the from-to order only.
            assertTrue("a map goes one way", !listed(maps, to.getId() + "", from.getId() + ""));

            // An empty list removes the root's pairs, so the map has no sources left.
            map.setMappings(root, new ArrayList());
            assertTrue(map.getSrcCategoryIdSet().isEmpty());
            map.setMappings(root, new ArrayList(Collections.singletonList(target)));
            // The map is fetched again from the source tree, and delete removes it from the
            // listing.
            from.getCategoryTreeMap(to).delete();
            assertTrue(!listed(QueryExec.getCcmByCompany(ctx, ctx.getCompanyId(), 1, 1), from.getId() + "", to.getId() + ""));
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void aHierarchyInUseCannotBeDeletedAndItsFlagsAreKept() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        try
        {
            ICategoryTree free = tree(ctx);
            // A null result means the hierarchy can be deleted; otherwise the result is warning
            // text.
            assertNull(free.checkIfCanDelete(true));
            free.itemsOnlyOnLeaves(true);
            free.addToAttributeValues("color", "red");
            // toDB(2) stores the flag and the attribute on a tree that is already stored, and the
            // fresh read below checks both.
            free.toDB(2, new EntryValidationErrors());
            ICategoryTree again = ctx.getCatalogMgr().getCategoryTreeById(free.getId());
            assertTrue(again.itemsOnlyOnLeaves());
            // The leaves-only flag is kept as the system attribute "ITEMS_ONLY_ON_LEAVES", while
            // "color" is an ordinary attribute.
            assertTrue(again.isSystemAttribute("ITEMS_ONLY_ON_LEAVES") && !again.isSystemAttribute("color"));
            // This only changes the object in memory; it is not stored.
            again.itemsOnlyOnLeaves(false);
            assertTrue(!again.itemsOnlyOnLeaves());

            ICategoryTree primary = tree(ctx);
            ICatalog ctg = catalog(ctx, primary);
            String warning = primary.checkIfCanDelete(true);
            // A hierarchy that is some catalog's primary hierarchy cannot be deleted, and the
            // warning names that catalog.
            assertTrue(warning, warning.indexOf(ctg.getName()) >= 0);

            ICategoryTree mapped = tree(ctx);
            int ctmId = GenCtgCtmCategorizationMapTable.getSequence(ctx);
            IMutableSpec file = spec(ctx, SpecTypeEnum.FILE_SPEC_ENUM.db, new String[] { "title" });
            // The categorization map row is written straight into its table. It points at the file
            // spec and at the mapped tree, and is named "m" plus its id.
            GenCtgCtmCategorizationMapTable.insertAll(ctx, new GenCtgCtmCategorizationMap(ctx.getCompanyId(), ctmId, "m" + ctmId, file.getId(),
                mapped.getId(), "", 1));
            // A hierarchy that a categorization map uses is reported with that map's name.
            assertTrue(mapped.checkIfCanDelete(false).indexOf("m" + ctmId) >= 0);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void aCategorizationMapDeletesWithItsRulesAndTheirCategories() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        try
        {
            ICategoryTree t = tree(ctx);
            int cmp = ctx.getCompanyId();
            int ctmId = GenCtgCtmCategorizationMapTable.getSequence(ctx);
            // The map row is stored with "1|2" as its deffile attribute, and the read below
            // returns that value unchanged.
            GenCtgCtmCategorizationMapTable.insertAll(ctx, new GenCtgCtmCategorizationMap(cmp, ctmId, ItemModelTest.fresh("ctm"), -1, t.getId(), "1|2", 1));
            int cmdId = GenCtgCmdCategmapDetailTable.getSequence(ctx);
            // The detail row belongs to the map and holds a pattern with its flag set to "TRUE".
            GenCtgCmdCategmapDetailTable.insertAll(ctx, new GenCtgCmdCategmapDetail(cmp, ctmId, cmdId, "1", "TRUE", "sh(oe|irt)s?"));
            int root = t.getRootCategory().getId();
            // This row ties the detail to the root category, so a lookup by that category finds it
            // and a lookup by any other id (root + 1) finds nothing.
            GenCtgCmcCategmapCategoriesTable.insert(ctx, new GenCtgCmcCategmapCategories(cmp, cmdId, root));
            assertNotNull(GenCtgCmcCategmapCategoriesTable.getByCategoryId(ctx, cmp, cmdId, root));
            assertNull(GenCtgCmcCategmapCategoriesTable.getByCategoryId(ctx, cmp, cmdId, root + 1));
            assertEquals("1|2", GenCtgCtmCategorizationMapTable.getByCategoryMapId(ctx, cmp, ctmId).getDeffileAttr());
            assertEquals("TRUE", GenCtgCmdCategmapDetailTable.getByMapId(ctx, cmp, ctmId)[0].getIsregexp());

            // The deletes go from the category rows of the map's details, to the details, and then
            // to the map.
            QueryExec.delCmCategoriesByCategmapId(ctx, ctmId, cmp);
            GenCtgCmdCategmapDetailTable.delByMapId(ctx, cmp, ctmId);
            GenCtgCtmCategorizationMapTable.delByCategoryMapId(ctx, cmp, ctmId);
            assertEquals(0, GenCtgCmcCategmapCategoriesTable.getByDetailId(ctx, cmp, cmdId).length);
            assertEquals(0, GenCtgCmdCategmapDetailTable.getByMapId(ctx, cmp, ctmId).length);
            try
            {
                // Looking up a map that is missing throws AustinException instead of returning
                // null.
                GenCtgCtmCategorizationMapTable.getByCategoryMapId(ctx, cmp, ctmId);
                fail("a deleted map is not found");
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
    public void aSpecMapKeepsItsMappingsScriptsAndUniqueName() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        try
        {
            IMutableSpec file = spec(ctx, SpecTypeEnum.FILE_SPEC_ENUM.db, new String[] { "code", "cost" });
            ICatalog ctg = catalog(ctx, null);
            String type = SpecMapType.FILE_SPEC_CATALOG_MAP_ENUM.db;
            ISpecMap map = ctx.getCatalogMgr().newSpecMap(type, file, ctg);
            INode code = file.getINode(file.getName() + "/code");
            INode sku = ctg.getSpec().getINode(ctg.getSpec().getName() + "/sku");
            INode price = ctg.getSpec().getINode(ctg.getSpec().getName() + "/price");
            // The code node is mapped onto sku and has no script.
            map.addMapping(file.getId(), code.getId(), ctg.getId(), sku.getId(), null);
            // A mapping with no source node (-1, -1) gives price its value from the script alone.
            map.addMapping(-1, -1, ctg.getId(), price.getId(), "out = 2;");
            map.setName(ItemModelTest.fresh("map"));
            // toDB(0) returns 1 when the map is stored.
            assertEquals(1, map.toDB(0));

            ISpecMap other = ctx.getCatalogMgr().newSpecMap(type, file, ctg);
            other.setName(map.getName());
            // A second map with the taken name is not stored, and toDB returns 0.
            assertEquals("a name is taken once", 0, other.toDB(0));

            SpecMap stored = (SpecMap) ctx.getCatalogMgr().getSpecMapById(map.getId());
            assertSame(SpecMapType.FILE_SPEC_CATALOG_MAP_ENUM, stored.getMapType());
            assertEquals(file.getId(), stored.getSrcObject().getSpec().getId());
            assertEquals(ctg.getId(), ((ICatalog) stored.getDstObject()).getId());
            // getSrcNodeId looks up by destination node: sku gives back code.
            assertEquals(code.getId(), stored.getSrcNodeId(sku.getId()));
            assertEquals("out = 2;", stored.getScript(price.getId()));

            TableBean table = new TableBean(null, ctx, 1, "t", 5, null, null, "");
            stored.displayAddModTable(table, "f", false, new ArrayList(), true);
            String html = table.displayTable();
            // In the add and modify table, the select option for sku is "-1|" followed by the file
            // spec's id and code's node id, and it is marked selected.
            assertTrue(html, html.indexOf("value=\"-1|" + file.getId() + "|" + code.getId() + "\" selected") >= 0);

            // Adding price again with no source and an empty script takes its earlier mapping's
            // place. Once stored, this leaves price out of the mapped nodes, and only sku remains.
            stored.addMapping(-1, -1, ctg.getId(), price.getId(), "");
            stored.toDB(2);
            assertEquals(Collections.singletonList(Integer.valueOf(sku.getId())),
                ((SpecMap) ctx.getCatalogMgr().getSpecMapById(map.getId())).getMappedDstNodeIds());

            String[][] list = QueryExec.getSpecMapList(ctx, ctx.getCompanyId(), 999999999, 999999999);
            boolean seen = false;
            for (int i = 0; i < list.length; i++)
            {
                if (list[i][0].equals(map.getId() + ""))
                {
                    seen = true;
                    // Columns 2 to 6 of the map's row hold the type, "-1", the file spec's name,
                    // the catalog's id and the catalog's name; column 0 holds the map's id.
                    assertEquals(Arrays.asList(new String[] { type, "-1", file.getName(), ctg.getId() + "", ctg.getName() }),
                        Arrays.asList(list[i]).subList(2, 7));
                }
            }
            assertTrue(seen);
            // toDB(1) deletes the map and returns 1, and afterwards a lookup by its id gives null.
            assertEquals(1, stored.toDB(1));
            assertNull(ctx.getCatalogMgr().getSpecMapById(map.getId()));
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    /** A wizard's catalog not picked yet is a catalog not stored: a map on it still needs both sides. */
    @Test
    public void aSpecMapOnTheSessionsCatalogNotPickedYetIsNotStored() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        try
        {
            // The session's source catalog bean is not picked, so the map's source is a catalog
            // that is not stored. The catch also takes an AustinException thrown while the map is
            // being built, not just one from toDB.
            ISpecMap map = ctx.getCatalogMgr().newSpecMap(SpecMapType.CATALOG_CATALOG_MAP_ENUM.db,
                SessionBeanBasket.getCtg(ctx, AvailableBeanTypes.WHICHBEAN_SOURCE).getBean(), catalog(ctx, null));
            map.setName(ItemModelTest.fresh("map"));
            map.toDB(0);
            fail("stored without a source");
        }
        catch (AustinException expected)
        {
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void locationAttributesAreDefinedOncePerHierarchyAndInheritCollectionsInOrder() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        try
        {
            ICatalog ctg = catalog(ctx, null);
            ICategoryTree locations = tree(ctx);
            IMutableSpec secondary = spec(ctx, SpecTypeEnum.SECONDARY_SPEC_ENUM.db, new String[] { "stock" });
            // The group ids 7, 3, 7 come back as [7, 3]: the repeat is dropped and the first order
            // is kept.
            RelationContainer rc = RelationContainer.create(ctx, ctg, locations, secondary, new int[] { 7, 3, 7 });
            assertEquals("[7, 3]", Arrays.toString(rc.getInhAttrGroupIds()));
            try
            {
                // A second definition for the same catalog and hierarchy throws, whatever groups
                // it has.
                RelationContainer.create(ctx, ctg, locations, secondary, new int[0]);
                fail("one definition per catalog and hierarchy");
            }
            catch (AustinException e)
            {
                // expected
            }
            // The whole group list is replaced, by rule id, with [3].
            RelationContainer.setInheritanceAttrGroups(ctx, rc.getRuleId(), new int[] { 3 });
            RelationContainer[] defined = ((Catalog) ctg).getRelationContainers();
            assertEquals(1, defined.length);
            assertEquals("[3]", Arrays.toString(defined[0].getInhAttrGroupIds()));
            assertEquals(locations.getId(), defined[0].getHierarchy().getId());
            // While a location definition uses the hierarchy, checkIfCanDelete gives a warning;
            // after delById it gives null.
            assertTrue(locations.checkIfCanDelete(true) != null);
            RelationContainer.delById(ctx, rc.getId());
            assertNull(RelationContainer.getById(ctx, rc.getId()));
            assertNull(locations.checkIfCanDelete(true));
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void categoryEditsAreUndoneByARollbackToAnEarlierVersion() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        try
        {
            CategoryTree t = (CategoryTree) tree(ctx);
            ICategory root = t.getRootCategory();
            ICategory shoes = t.addCategory(root, "shoes");
            // The value "feet" is set for attribute id 11, and the rollback must bring it back.
            t.setCategoryValue(shoes, 11, "feet");
            try
            {
                // The name is compared after trimming, so " shoes " clashes with "shoes" under the
                // same parent.
                t.addCategory(root, " shoes ");
                fail("a parent has one category of a name");
            }
            catch (AustinException e)
            {
                // expected
            }
            // The pauses put the two versions and the edits after them at different moments.
            Thread.sleep(5);
            int version = ctx.getCatalogMgr().insertNewVersion(t, "NAMED", "before");
            Thread.sleep(5);
            ctx.getCatalogMgr().insertNewVersion(t, "NAMED", "now");
            // Five changes are made after the "now" version: add boots, rename shoes, clear its
            // value, add hats and delete hats.
            ICategory boots = t.addCategory(shoes, "boots");
            t.renameCategory(shoes, "footwear");
            t.setCategoryValue(shoes, 11, "");
            ICategory hats = t.addCategory(root, "hats");
            t.deleteCategory(hats);
            try
            {
                // Deleting shoes fails because boots is its child, and this failed change is not
                // counted.
                t.deleteCategory(shoes);
                fail("a category with children stays");
            }
            catch (AustinException e)
            {
                // expected
            }

            // Rolling back to the "before" version undoes all five changes and returns that count.
            assertEquals("five changes undone", 5, t.rollbackToVersion(version));
            assertNull(t.getCategory(boots.getId()));
            assertNull(t.getCategory(hats.getId()));
            assertEquals("shoes", t.getCategory(shoes.getId()).getName());
            assertEquals("feet", t.getCategoryValues(shoes).get(Integer.valueOf(11)));
            // Only shoes is left under the root, because hats was removed again.
            assertEquals(1, t.getChildCategories(root.getId()).size());
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void loadingAHierarchyMapFilesItemsInTheMappedCategories() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        try
        {
            ICategoryTree from = tree(ctx);
            ICategoryTree to = tree(ctx);
            Catalog ctg = (Catalog) catalog(ctx, from);
            Item item = (Item) ctg.newItem();
            item.setAttributeValue(ctg.getSpec().getName() + "/sku", "k1");
            // Only k1 is filed, under the root of the "from" tree. The map sends that root to the
            // root of the "to" tree.
            item.addCategory(from.getId(), from.getRootCategory().getId());
            assertEquals(1, item.toDB(0, new EntryValidationErrors()));
            Item unfiled = (Item) ctg.newItem();
            unfiled.setAttributeValue(ctg.getSpec().getName() + "/sku", "k2");
            unfiled.toDB(0, new EntryValidationErrors());
            ICategoryTreeMap map = from.getCategoryTreeMap(to);
            map.setMappings(from.getRootCategory(), new ArrayList(Collections.singletonList(to.getRootCategory())));

            // updateItems files each item in a mapped source category under the mapped destination
            // category. Here only k1 qualifies, so it returns 1.
            assertEquals(1, ((CategoryTreeMap) map).updateItems());
            assertTrue(Item.load(ctx, ctg, item.getId()).isInCategory(to.getId(), to.getRootCategory().getId()));
            assertTrue(!Item.load(ctx, ctg, unfiled.getId()).isInCategory(to.getId(), to.getRootCategory().getId()));
            // A second run counts 0, because k1 is already filed in the destination.
            assertEquals("an item already filed there is left alone", 0, ((CategoryTreeMap) map).updateItems());
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }
}
