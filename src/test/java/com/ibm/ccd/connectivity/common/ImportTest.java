/*
 * Checks that loading an import file through Aggregation.load writes the expected catalog items,
 * categories, item filings and stored documents. Each test opens a session with
 * EnqueueTest.session and calls cleanUp in a finally block. The public helpers are reused
 * elsewhere: fileSpecAndMap builds a file spec and maps it onto a catalog, and feed stores an
 * import that points at that spec and map. The private load writes CSV text into the feed's folder
 * and loads it. The private item looks up an item by its primary key. Within a test, the steps run
 * in order: a later load works on whatever the earlier loads stored.
 */
package com.ibm.ccd.connectivity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ExtraAttribsEnum;
import com.ibm.ccd.common.enums.gen.FeedTypeEnum;
import com.ibm.ccd.common.enums.gen.ItmFeedSemanticsEnum;
import com.ibm.ccd.common.enums.gen.SpecMapType;
import com.ibm.ccd.common.enums.gen.SpecTypeEnum;
import com.ibm.ccd.common.event.EnqueueTest;
import com.ibm.ccd.common.selectBeans.SelectFileAction;
import com.ibm.ccd.common.util.common.Attributes;
import com.ibm.ccd.content.common.Catalog;
import com.ibm.ccd.content.common.CategoryMapsTest;
import com.ibm.ccd.content.common.CategoryTree;
import com.ibm.ccd.content.common.Item;
import com.ibm.ccd.content.common.ItemModelTest;
import com.ibm.ccd.content.interfaces.ICategory;
import com.ibm.ccd.content.interfaces.ISpecMap;
import com.ibm.ccd.element.common.EntryValidationErrors;
import com.ibm.ccd.element.interfaces.IMutableSpec;
import com.ibm.ccd.element.interfaces.ISpec;

import jsp_servlet._ccd_connectivity.ConnectivityPagesTest;

/**
 * What a load writes: items of a catalog by their key (update, replace, delete), a hierarchy's
 * categories, items filed in categories, and the files of a files import.
 */
public class ImportTest
{
    /** A file spec of the nodes, and a map of it onto the catalog's nodes of the same names. */
    public static Object[] fileSpecAndMap(AustinContext ctx, Catalog catalog, String[] nodes, String[] scripts) throws Exception
    {
        // CategoryMapsTest.spec makes the first node the primary key, so nodes[0] is the key
        // column of the file, such as "sku".
        IMutableSpec file = CategoryMapsTest.spec(ctx, SpecTypeEnum.FILE_SPEC_ENUM.db, nodes);
        ISpecMap map = ctx.getCatalogMgr().newSpecMap(SpecMapType.FILE_SPEC_CATALOG_MAP_ENUM.db, file, catalog);
        ISpec spec = catalog.getSpec();
        // Each file node is mapped to the catalog node of the same name, so every entry of nodes
        // must also be a node of the catalog's spec. When scripts is given, it must have at least
        // as many entries as nodes; a null entry means that column has no script.
        for (int i = 0; i < nodes.length; i++)
        {
            // Node paths are the spec's name, a slash and the node's name: for example the spec
            // name followed by "/qty".
            map.addMapping(file.getId(), file.getINode(file.getName() + "/" + nodes[i]).getId(), catalog.getId(),
                spec.getINode(spec.getName() + "/" + nodes[i]).getId(), scripts == null ? null : scripts[i]);
        }
        // A unique name is needed because a second map with a name already taken stores nothing
        // (toDB returns 0, as CategoryMapsTest shows).
        map.setName(ConnectivityPagesTest.fresh("map"));
        map.toDB(0);
        // Index 0 holds the IMutableSpec and index 1 the ISpecMap; callers cast each one back.
        return new Object[] { file, map };
    }

    /** A stored import of the type into the catalog and hierarchy (-1: none) with the file spec and map. */
    public static Feed feed(AustinContext ctx, String type, String semantics, int fileSpecId, int catalogId, int mapId, int treeId,
        Attributes attrs) throws Exception
    {
        // The owner is the session's user and the encoding is UTF-8. A fresh name gives each call
        // its own stored import.
        Feed feed = new Feed(ctx, -1, ConnectivityPagesTest.fresh("import"), type, semantics, -1, fileSpecId, "", catalogId, mapId, treeId,
            ctx.getSecurityContext().getUserId(), "", -1, "UTF-8", attrs, -1);
        // The feed is stored before it is returned, and callers then use its folder to hold the
        // file they load.
        feed.insert(ctx);
        return feed;
    }

    /**
     * The text is stored as in.csv in the feed's folder and that path is loaded. The return value
     * is the load's summary text, which the tests search for counts and row messages.
     */
    private static String load(AustinContext ctx, Feed feed, String text) throws Exception
    {
        String path = feed.getFolder() + "in.csv";
        ctx.getDocStoreMgr().create(path, true).setContent(text);
        return Aggregation.load(ctx, feed, path, null);
    }

    /**
     * The catalog is fetched again by id, so items written by a load are seen. Then every item of
     * the whole catalog is checked against the key. The method returns null when no item has that
     * key, which the tests use to show a row was rejected or an item was deleted.
     */
    private static Item item(AustinContext ctx, Catalog c, String sku) throws Exception
    {
        Catalog now = (Catalog) ctx.getCatalogMgr().getCatalogById(c.getId());
        int[] ids = new com.ibm.ccd.content.common.EntireCatalogSelection(ctx, now).getItemIds();
        for (int i = 0; i < ids.length; i++)
        {
            Item item = (Item) now.getItemById(ids[i]);
            if (sku.equals(item.getPrimaryKey()))
            {
                return item;
            }
        }
        return null;
    }

    @Test
    public void anItemFileUpdatesReplacesAndDeletesItemsByTheirKey() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        try
        {
            Catalog c = ItemModelTest.catalog(ctx);
            String root = c.getSpec().getName();
            ItemModelTest.item(ctx, c, "a1", "apple");
            // The scripts line up with the nodes, so only "name" has a script; it upper-cases any
            // value that is not null.
            Object[] fm = fileSpecAndMap(ctx, c, new String[] { "sku", "name", "qty" }, new String[] { null, "value == null ? null : value.toUpperCase()", null });
            int fileSpecId = ((ISpec) fm[0]).getId();
            int mapId = ((ISpecMap) fm[1]).getId();

            Feed update = feed(ctx, FeedTypeEnum.ITEM_FEED_ENUM.db, ItmFeedSemanticsEnum.FEED_UPDATE_ENUM.db, fileSpecId, c.getId(), mapId, -1, null);
            // Trace of the four rows: "a1" already exists, so it is changed. "b2" has a bad qty of
            // "x" and is rejected. "c3" is new, so it is added. The fourth row has no key and is
            // reported as Row 4. That gives added 1 and changed 1.
            String result = load(ctx, update, "a1,,5\nb2,pear,x\nc3,plum,7\n,none,1\n");
            assertTrue(result, result.contains("Items added: 1, changed: 1"));
            assertTrue("a bad value and a missing key are told: " + result, result.contains("b2") && result.contains("Row 4"));
            Item a1 = item(ctx, c, "a1");
            // With update semantics, the empty name field of row "a1" keeps the stored "apple",
            // while qty takes the new 5.
            assertEquals("an empty value leaves the value as it was", "apple", a1.getAttributeValue(root + "/name"));
            assertEquals("5", a1.getAttributeValue(root + "/qty"));
            // "plum" passed through the map's script and was stored as "PLUM".
            assertEquals("the map's script made the value", "PLUM", item(ctx, c, "c3").getAttributeValue(root + "/name"));
            assertNull(item(ctx, c, "b2"));

            // This feed uses the same file spec and map, but replace semantics.
            Feed replace = feed(ctx, FeedTypeEnum.ITEM_FEED_ENUM.db, ItmFeedSemanticsEnum.FEED_REPLACE_ENUM.db, fileSpecId, c.getId(), mapId, -1,
                null);
            // Under replace, the empty qty of "a1,," clears the stored 5 instead of keeping it.
            load(ctx, replace, "a1,,\n");
            assertNull("replace leaves only the file's values", item(ctx, c, "a1").getAttributeValue(root + "/qty"));

            Feed delete = feed(ctx, FeedTypeEnum.ITEM_FEED_ENUM.db, ItmFeedSemanticsEnum.FEED_DELETE_ENUM.db, fileSpecId, c.getId(), mapId, -1, null);
            // Of the two keys, only "c3" exists; "zz" matches no item and is not counted, so the
            // summary says deleted 1.
            assertTrue(load(ctx, delete, "c3\nzz\n").contains("deleted: 1"));
            assertNull(item(ctx, c, "c3"));
            assertTrue(item(ctx, c, "a1") != null);
        }
        finally
        {
            // This runs even when an assertion fails, so each test ends its session's database
            // work.
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void aHierarchyFileAddsTheCategoriesOfItsPathsAndAFilingFilePutsItemsInThem() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        try
        {
            // The hierarchy's spec has "code" as its primary key and "label" as a value node that
            // the file's label column fills.
            IMutableSpec treeSpec = CategoryMapsTest.spec(ctx, SpecTypeEnum.PRIMARY_SPEC_ENUM.db, new String[] { "code", "label" });
            CategoryTree tree = (CategoryTree) ctx.getCatalogMgr().newCategoryTree("zz" + ConnectivityPagesTest.fresh("tree"), "CATEGORY_TREE", treeSpec,
                null, null, 0);
            tree.toDB(0, new EntryValidationErrors());
            IMutableSpec file = CategoryMapsTest.spec(ctx, SpecTypeEnum.FILE_SPEC_ENUM.db, new String[] { "path", "label" });
            // A hierarchy feed has empty semantics, no catalog and no map (-1), and names only the
            // tree.
            Feed hierarchy = feed(ctx, FeedTypeEnum.CATEGORY_TREE_FEED_ENUM.db, "", file.getId(), -1, -1, tree.getId(), null);
            // The paths "Food/Fruit", "Food/Veg" and "Food/Fruit/Apples" create Food, Fruit, Veg
            // and Apples, which makes 4 categories. Only "Fruits" and "Apples" are non-empty
            // labels, so 2 values are set.
            String result = load(ctx, hierarchy, "Food/Fruit,Fruits\nFood/Veg,\nFood/Fruit/Apples,Apples\n");
            assertTrue(result, result.contains("Categories added: 4, values set: 2"));
            tree = (CategoryTree) ctx.getCatalogMgr().getCategoryTreeById(tree.getId());
            // get(0) relies on Food being the only child of the root, and Fruit being the first
            // child made under Food.
            ICategory food = (ICategory) tree.getChildCategories(tree.getRootCategory().getId()).get(0);
            assertEquals("Food", food.getName());
            ICategory fruit = (ICategory) tree.getChildCategories(food.getId()).get(0);
            assertEquals("Fruits", tree.getCategoryValues(fruit).get(Integer.valueOf(treeSpec.getINode(treeSpec.getName() + "/label").getId())));
            // Loading the same feed again, the existing Food/Veg adds nothing.
            assertTrue("categories that are there are not added again", load(ctx, hierarchy, "Food/Veg,Greens\n").contains("added: 0"));

            Catalog c = ItemModelTest.catalog(ctx);
            ItemModelTest.item(ctx, c, "a1", "apple");
            Object[] fm = fileSpecAndMap(ctx, c, new String[] { "sku" }, null);
            IMutableSpec filing = (IMutableSpec) fm[0];
            // The category column is added after the map was stored, so it is mapped to no catalog
            // node; toDB(2) stores the change to the spec that already exists.
            filing.getMutableRootNode().addChild("category");
            filing.toDB(2);
            Feed icm = feed(ctx, FeedTypeEnum.ITEM_TO_CATEGORY_MAP_FEED_ENUM.db, "", filing.getId(), c.getId(), ((ISpecMap) fm[1]).getId(),
                tree.getId(), null);
            // Only the first row files anything. The second names an unknown item "zz", and the
            // third names a missing category Food/None; each is reported by name.
            result = load(ctx, icm, "a1,Food/Fruit\nzz,Food/Fruit\na1,Food/None\n");
            assertTrue(result, result.contains("Items filed: 1") && result.contains("no item zz") && result.contains("no category Food/None"));
            assertTrue(item(ctx, c, "a1").isInCategory(tree.getId(), fruit.getId()));
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void aFilesImportStoresAZipsEntriesAndKeepsOrReplacesWhatIsThere() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        try
        {
            // The target folder gets a fresh name, so an "a.txt" that already exists comes only
            // from the next line.
            String folder = "/" + ConnectivityPagesTest.fresh("pictures") + "/";
            ctx.getDocStoreMgr().create(folder + "a.txt", true).setContent("old");
            Attributes attrs = new Attributes();
            // The same Attributes object is reused and changed later for the second feed, which is
            // created only after those changes.
            attrs.setValue(ExtraAttribsEnum.ZIP_DOCSTORE_PATH_ENUM.db, folder);
            // With the path dropped, "x/a.txt" and "x/b.txt" land directly in the folder, as a.txt
            // and b.txt.
            attrs.setValue(ExtraAttribsEnum.ZIP_KEEP_PATH_ENUM.db, "false");
            attrs.setValue(ExtraAttribsEnum.ZIP_FILE_ACTION_ENUM.db, SelectFileAction.KEEP);
            Feed keep = feed(ctx, FeedTypeEnum.BINARY_FEED_ENUM.db, "", -1, -1, -1, -1, attrs);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ZipOutputStream zip = new ZipOutputStream(bytes);
            zip.putNextEntry(new ZipEntry("x/a.txt"));
            zip.write("new".getBytes("UTF-8"));
            zip.putNextEntry(new ZipEntry("x/b.txt"));
            zip.write("b".getBytes("UTF-8"));
            // Closing the stream finishes the archive, so toByteArray holds the complete zip. The
            // same bytes are used for both loads.
            zip.close();
            ctx.getDocStoreMgr().create(keep.getFolder() + "in.zip", true).setContent(bytes.toByteArray());
            // The zip is loaded by path directly, since the load helper writes text as in.csv.
            // KEEP leaves the existing a.txt alone, so only b.txt counts as stored.
            assertTrue(Aggregation.load(ctx, keep, keep.getFolder() + "in.zip", null).contains("1 files stored"));
            assertEquals("old", ctx.getDocStoreMgr().get(folder + "a.txt").getContent());
            assertEquals("b", ctx.getDocStoreMgr().get(folder + "b.txt").getContent());

            attrs.setValue(ExtraAttribsEnum.ZIP_KEEP_PATH_ENUM.db, "true");
            attrs.setValue(ExtraAttribsEnum.ZIP_FILE_ACTION_ENUM.db, SelectFileAction.REPLACE);
            Feed replace = feed(ctx, FeedTypeEnum.BINARY_FEED_ENUM.db, "", -1, -1, -1, -1, attrs);
            ctx.getDocStoreMgr().create(replace.getFolder() + "in.zip", true).setContent(bytes.toByteArray());
            Aggregation.load(ctx, replace, replace.getFolder() + "in.zip", null);
            // With the path kept, the entry lands at "x/a.txt" and is written with the zip's
            // content; the earlier "old" a.txt is at a different path.
            assertEquals("new", ctx.getDocStoreMgr().get(folder + "x/a.txt").getContent());
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }
}
