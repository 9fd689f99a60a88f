/*
 * Builds catalogs and items with ItemModelTest, a market spec with a map from the catalog's sku
 * and name onto it, and a stored Syndication through export. It then runs the export and reads
 * back what it wrote: the newest file under Syndication.DIR plus the export's name, the files
 * staged or sent for each distribution, the FileEntry record, the approval request's status and a
 * second catalog's items. destination and catalogMap store their maps first because the exports
 * refer to them by id. Each test opens its session through EnqueueTest.session and runs cleanUp in
 * a finally block.
 */
package com.ibm.ccd.connectivity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.CatalogCatalogExportTypeEnum;
import com.ibm.ccd.common.enums.gen.CtgVersionEnum;
import com.ibm.ccd.common.enums.gen.FileEnum;
import com.ibm.ccd.common.enums.gen.LocModeEnum;
import com.ibm.ccd.common.enums.gen.RequestStatusEnum;
import com.ibm.ccd.common.enums.gen.RequestTypeEnum;
import com.ibm.ccd.common.enums.gen.SchemaFacetEnum;
import com.ibm.ccd.common.enums.gen.SpecAttributeEnum;
import com.ibm.ccd.common.enums.gen.SpecFileTypeEnum;
import com.ibm.ccd.common.enums.gen.SpecMapType;
import com.ibm.ccd.common.enums.gen.SpecTypeEnum;
import com.ibm.ccd.common.enums.gen.SyndicationTypeEnum;
import com.ibm.ccd.common.event.EnqueueTest;
import com.ibm.ccd.common.gendb.GenAppReqRequest;
import com.ibm.ccd.common.gendb.GenAppReqRequestTable;
import com.ibm.ccd.common.gendb.GenCtgCceCtlgCtlgExport;
import com.ibm.ccd.common.gendb.GenCtgSynSyndication;
import com.ibm.ccd.content.common.Catalog;
import com.ibm.ccd.content.common.CatalogToCatalogExport;
import com.ibm.ccd.content.common.CategoryMapsTest;
import com.ibm.ccd.content.common.Item;
import com.ibm.ccd.content.common.ItemModelTest;
import com.ibm.ccd.content.interfaces.ISpecMap;
import com.ibm.ccd.element.common.EntryValidationErrors;
import com.ibm.ccd.element.interfaces.IMutableSpec;
import com.ibm.ccd.element.interfaces.ISpec;

import jsp_servlet._ccd_connectivity.ConnectivityPagesTest;

/**
 * What an export writes and where it goes: the mapped items of a version, the differences with an
 * older one, the destination spec's file format, deliveries to distributions and groups, the
 * approver's hold, and the copy of items into another catalog.
 */
public class ExportTest
{
    /** A destination spec of code and title and a map of the catalog's sku and name onto them. */
    public static Object[] destination(AustinContext ctx, Catalog c) throws Exception
    {
        // A market spec with the attributes code and title, which become the columns of the
        // exported files.
        IMutableSpec mkt = CategoryMapsTest.spec(ctx, SpecTypeEnum.MKT_SPEC_ENUM.db, new String[] { "code", "title" });
        ISpecMap map = ctx.getCatalogMgr().newSpecMap(SpecMapType.CATALOG_MARKET_SPEC_MAP_ENUM.db, c, mkt);
        ISpec spec = c.getSpec();
        // Maps the catalog's sku onto code; with a null last argument the value arrives unchanged,
        // unlike the expression catalogMap passes.
        map.addMapping(c.getId(), spec.getINode(spec.getName() + "/sku").getId(), mkt.getId(), mkt.getINode(mkt.getName() + "/code").getId(), null);
        map.addMapping(c.getId(), spec.getINode(spec.getName() + "/name").getId(), mkt.getId(), mkt.getINode(mkt.getName() + "/title").getId(),
            null);
        map.setName(ConnectivityPagesTest.fresh("map"));
        // Stores the map, giving it the id the export records.
        map.toDB(0);
        // export and the tests cast element 0 to ISpec and element 1 to ISpecMap, so this order is
        // fixed.
        return new Object[] { mkt, map };
    }

    /** A stored export of the catalog's items (the type's) through the map to the distributions. */
    public static Syndication export(AustinContext ctx, Catalog c, Object[] dst, String type, int version2, String dists, String groups,
        int requestId) throws Exception
    {
        // type picks what is written (items, differences or added items); version2 is the older
        // version a differences export compares against, -1 where there is none; dists and groups
        // hold single ids as strings here; a requestId other than -1 ties the export to an
        // approval request.
        Syndication s = new Syndication(ctx, new GenCtgSynSyndication(ctx.getCompanyId(), -1, type, ((ISpec) dst[0]).getId(), "", "", c.getId(),
            ((ISpecMap) dst[1]).getId(), -1, -1, version2, "ALL", -1, -1, dists, groups, requestId, "UTF-8", "", ConnectivityPagesTest.fresh("export")));
        s.insert(ctx);
        return s;
    }

    private static String lastFile(AustinContext ctx, Syndication s) throws Exception
    {
        // Takes the last path getSubTree lists; each export has a fresh name, so its directory
        // holds only its own runs, and an empty listing throws ArrayIndexOutOfBoundsException.
        String[] files = ctx.getDocStoreMgr().getSubTree(Syndication.DIR + s.getName() + "/");
        return ctx.getDocStoreMgr().get(files[files.length - 1]).getContent();
    }

    @Test
    public void anExportWritesTheMappedItemsAndDeliversThemToItsDistributionsAndGroups() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        // FTP delivery writes under this directory, which is read back below; the finally block
        // clears the property so it does not reach other tests.
        System.setProperty("remote_hosts_dir", "target/remote_hosts_test/");
        try
        {
            Catalog c = ItemModelTest.catalog(ctx);
            // Added out of order and with a comma in the name; the expected file lists a1 first
            // and quotes the name that holds a comma.
            ItemModelTest.item(ctx, c, "b2", "pear, green");
            ItemModelTest.item(ctx, c, "a1", "apple");
            Object[] dst = destination(ctx, c);
            Distribution area = ConnectivityPagesTest.distribution(ctx, LocModeEnum.STAGING_AREA_ENUM.db);
            // A path made from the distribution's own name keeps its staged files apart, so the
            // count below sees only this export's file.
            area.setPath("/staging_area/" + area.getName() + "/");
            area.commitToDb(ctx);
            Distribution ftp = ConnectivityPagesTest.distribution(ctx, LocModeEnum.FTP_ENUM.db);
            DistributionGroup group = new DistributionGroup(ctx);
            group.setDistributionGroupName(ConnectivityPagesTest.fresh("group"));
            // The group holds the ftp distribution and the staging area, which is also named
            // directly; the result lists each once and the area gets a single file.
            group.addDistribution(ftp.getDistributionId());
            group.addDistribution(area.getDistributionId());
            group.commitToDb(ctx);

            Syndication s = export(ctx, c, dst, SyndicationTypeEnum.ITEMS_ENUM.db, -1, String.valueOf(area.getDistributionId()),
                String.valueOf(group.getDistributionGroupId()), -1);
            String result = s.run(ctx);
            assertTrue(result, result.contains("2 rows") && result.contains("delivered to " + area.getName() + ", " + ftp.getName() + "."));
            // The header comes from the destination spec, then one line of code and title per
            // item.
            String expected = "code,title\na1,apple\nb2,\"pear, green\"\n";
            assertEquals(expected, lastFile(ctx, s));
            String[] delivered = ctx.getDocStoreMgr().getSubTree(area.getPath());
            assertEquals(1, delivered.length);
            assertEquals(expected, ctx.getDocStoreMgr().get(delivered[0]).getContent());
            // The FTP copy lands under remote_hosts_dir with the staged file's own name.
            assertEquals(expected, new String(Files.readAllBytes(new File("target/remote_hosts_test/ftp/partner.example/in/"
                + delivered[0].substring(delivered[0].lastIndexOf('/') + 1)).toPath()), "UTF-8"));

            // The run is recorded as a generated-catalog file entry of today under the destination
            // spec, with a summary of export name and row count; a range in 2000 finds none.
            String today = ctx.getDateContext().formatJava4DBDate(new java.util.Date());
            ArrayList found = FileEntry.getEntries(ctx, ((ISpec) dst[0]).getId(), FileEnum.TYPE_GENERATED_CATALOG_ENUM.db, today, today);
            assertEquals(1, found.size());
            assertTrue(String.valueOf(((HashMap) found.get(0)).get(FileEnum.ATTR_SUMMARY_ENUM.db)).contains(s.getName() + ": 2 rows"));
            assertEquals(0, FileEntry.getEntries(ctx, ((ISpec) dst[0]).getId(), FileEnum.TYPE_GENERATED_CATALOG_ENUM.db, "2000-01-01",
                "2000-01-02").size());
        }
        finally
        {
            System.clearProperty("remote_hosts_dir");
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void aDifferencesExportTellsEachItemsKindAndOnlyWhatChanged() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        try
        {
            Catalog c = ItemModelTest.catalog(ctx);
            String root = c.getSpec().getName();
            Item a = ItemModelTest.item(ctx, c, "a1", "apple");
            Item b = ItemModelTest.item(ctx, c, "b2", "pear");
            ItemModelTest.item(ctx, c, "d4", "date");
            // v1 is the version before the named version v2, which receives the changes below.
            int v1 = c.getVersionId();
            ctx.getCatalogMgr().insertNewVersion(c, CtgVersionEnum.NAMED_ENUM.db, "v2");
            Item changed = (Item) c.getItemById(a.getId());
            // qty is not mapped, so a1 changes in v2 while its mapped values stay equal.
            changed.setAttributeValue(root + "/qty", "3");
            changed.toDB(2, new EntryValidationErrors());
            Item renamed = (Item) c.getItemById(b.getId());
            renamed.setAttributeValue(root + "/name", "pears");
            renamed.toDB(2, new EntryValidationErrors());
            ItemModelTest.item(ctx, c, "c3", "cherry");
            Object[] dst = destination(ctx, c);

            // Compares the current version with v1.
            Syndication diff = export(ctx, c, dst, SyndicationTypeEnum.DIFFERENCES_ENUM.db, v1, "", "", -1);
            diff.run(ctx);
            String file = lastFile(ctx, diff);
            // A differences file puts a kind column in front.
            assertTrue(file, file.startsWith("kind,code,title\n"));
            assertTrue(file, file.contains("ADDED,c3,cherry\n"));
            // a1 changed only in qty, so its title is left empty but its code stays, while b2's
            // rename shows; the two rows may come in either order.
            assertTrue("an unchanged value is left out, the key stays: " + file, file.contains("MODIFIED,b2,pears\nMODIFIED,a1,\n")
                || file.contains("MODIFIED,a1,\nMODIFIED,b2,pears\n"));
            assertTrue(file, file.contains("UNCHANGED,d4,date\n"));

            // DIFFERENCES_ALL writes every mapped value of a changed item, so a1 keeps apple.
            Syndication all = export(ctx, c, dst, SyndicationTypeEnum.DIFFERENCES_ALL_ENUM.db, v1, "", "", -1);
            all.run(ctx);
            assertTrue(lastFile(ctx, all).contains("MODIFIED,a1,apple\n"));
            // ADDED writes only the items new since v1, without the kind column.
            Syndication added = export(ctx, c, dst, SyndicationTypeEnum.ADDED_ENUM.db, v1, "", "", -1);
            added.run(ctx);
            assertEquals("code,title\nc3,cherry\n", lastFile(ctx, added));
            // The same ADDED export with v1 in an earlier position, the current version where
            // export puts version2, and an empty string instead of ALL; it writes the same file.
            Syndication picked = new Syndication(ctx, new GenCtgSynSyndication(ctx.getCompanyId(), -1, SyndicationTypeEnum.ADDED_ENUM.db,
                ((ISpec) dst[0]).getId(), "", "", c.getId(), ((ISpecMap) dst[1]).getId(), v1, -1, c.getVersionId(), "", -1, -1, "", "", -1,
                "UTF-8", "", ConnectivityPagesTest.fresh("export")));
            picked.insert(ctx);
            picked.run(ctx);
            assertEquals("as the wizard picks them, the first version older", "code,title\nc3,cherry\n", lastFile(ctx, picked));
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void aFixedWidthDestinationPadsAndCutsEachValueToItsLength() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        try
        {
            IMutableSpec spec = CategoryMapsTest.spec(ctx, SpecTypeEnum.MKT_SPEC_ENUM.db, new String[] { "code", "title" });
            // Switches the spec to fixed-width files; each attribute's max length facet sets its
            // column width.
            spec.setAttributeValue(SpecAttributeEnum.FILE_TYPE_ENUM.db, SpecFileTypeEnum.FIXED_WIDTH_ENUM.db);
            ((com.ibm.ccd.element.interfaces.IMutableNode) spec.getINode(spec.getName() + "/code")).setAttributeValue(SchemaFacetEnum.MAX_LENGTH_ENUM.db,
                "3");
            ((com.ibm.ccd.element.interfaces.IMutableNode) spec.getINode(spec.getName() + "/title")).setAttributeValue(SchemaFacetEnum.MAX_LENGTH_ENUM.db,
                "5");
            HashMap row = new HashMap();
            row.put(spec.getName() + "/code", "a1");
            row.put(spec.getName() + "/title", "cherries");
            // A code width of 3 pads a1 with one space, and a title width of 5 cuts cherries to
            // cherr, giving a1 cherr with no separator.
            assertEquals("a1 cherr\n", Syndication.format(spec, Arrays.asList(new Object[] { row })));
            // Aggregation.parse reads the line back by the same widths.
            assertEquals("the file reads back", "cherr", ((HashMap) Aggregation.parse(spec, "a1 cherr\n").get(0)).get(spec.getName() + "/title"));
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void anExportWithAnApproverDeliversOnlyOnceApproved() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        try
        {
            Catalog c = ItemModelTest.catalog(ctx);
            ItemModelTest.item(ctx, c, "a1", "apple");
            Distribution area = ConnectivityPagesTest.distribution(ctx, LocModeEnum.STAGING_AREA_ENUM.db);
            area.setPath("/staging_area/" + area.getName() + "/");
            area.commitToDb(ctx);
            // An approval request of type syndication, status NEW, with the session user as
            // approver; its id becomes the export's requestId.
            GenAppReqRequest request = new GenAppReqRequest();
            request.setApproverId(ctx.getSecurityContext().getUserId());
            request.setStatus(RequestStatusEnum.NEW_ENUM.db);
            request.setType(RequestTypeEnum.SYNDICATION_ENUM.db);
            request.setCmpId(ctx.getCompanyId());
            request.setId(GenAppReqRequestTable.getSequence(ctx));
            GenAppReqRequestTable.insertAll(ctx, request);
            Syndication s = export(ctx, c, destination(ctx, c), SyndicationTypeEnum.ITEMS_ENUM.db, -1, String.valueOf(area.getDistributionId()), "",
                request.getId());

            // The run stops before delivery and leaves nothing in the staging area.
            assertTrue(s.run(ctx).contains("waits for its approver"));
            assertEquals(0, ctx.getDocStoreMgr().getSubTree(area.getPath()).length);
            GenAppReqRequest kept = GenAppReqRequestTable.getById(ctx, ctx.getCompanyId(), request.getId());
            // Running moved the request from NEW to PENDING.
            assertEquals(RequestStatusEnum.PENDING_ENUM.db, kept.getStatus());
            // Completing the request delivers the held file, one file in the staging area.
            DbToMkt.sendCompletionMessages(ctx, kept);
            assertEquals(1, ctx.getDocStoreMgr().getSubTree(area.getPath()).length);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    /** A stored map from one catalog onto another of ItemModelTest's spec: sku onto sku, name onto name with '!' added. */
    public static ISpecMap catalogMap(AustinContext ctx, Catalog from, Catalog to) throws Exception
    {
        // A catalog-to-catalog map; both catalogs use ItemModelTest's spec, so sku and name exist
        // on each side.
        ISpecMap map = ctx.getCatalogMgr().newSpecMap(SpecMapType.CATALOG_CATALOG_MAP_ENUM.db, from, to);
        ISpec s = from.getSpec();
        ISpec d = to.getSpec();
        map.addMapping(from.getId(), s.getINode(s.getName() + "/sku").getId(), to.getId(), d.getINode(d.getName() + "/sku").getId(), null);
        // The expression appends an exclamation mark, so apple arrives as apple!.
        map.addMapping(from.getId(), s.getINode(s.getName() + "/name").getId(), to.getId(), d.getINode(d.getName() + "/name").getId(),
            "value + '!'");
        map.setName(ConnectivityPagesTest.fresh("map"));
        map.toDB(0);
        return map;
    }

    @Test
    public void aCatalogToCatalogExportCopiesTheMappedItemsByTheirKey() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        try
        {
            Catalog from = ItemModelTest.catalog(ctx);
            ItemModelTest.item(ctx, from, "a1", "apple");
            ItemModelTest.item(ctx, from, "b2", "pear");
            Catalog to = ItemModelTest.catalog(ctx);
            // The target already holds a1, so copying by sku changes that item and adds b2.
            ItemModelTest.item(ctx, to, "a1", "old");
            ISpecMap map = catalogMap(ctx, from, to);
            ISpec d = to.getSpec();
            CatalogToCatalogExport copy = new CatalogToCatalogExport(ctx, new GenCtgCceCtlgCtlgExport(ctx.getCompanyId(), -1,
                ConnectivityPagesTest.fresh("copy"), CatalogCatalogExportTypeEnum.ITEMS_ENUM.db, from.getId(), -1, -1, -1, to.getId(), map.getId(),
                "", -1, -1, "", ""));
            copy.insert(ctx);
            try
            {
                // A second export under the same name, with type ITM, must fail on insert with
                // AustinException.
                new CatalogToCatalogExport(ctx, new GenCtgCceCtlgCtlgExport(ctx.getCompanyId(), -1, copy.getName(), "ITM", from.getId(), -1, -1, -1,
                    to.getId(), map.getId(), "", -1, -1, "", "")).insert(ctx);
                org.junit.Assert.fail("an export's name is taken once");
            }
            catch (com.ibm.ccd.common.error.AustinException expected)
            {
            }
            String result = copy.run(ctx);
            // a1 counts as changed and b2 as added.
            assertTrue(result, result.contains("Items added: 1, changed: 1"));
            // The catalog is fetched again to see the copied items.
            Catalog now = (Catalog) ctx.getCatalogMgr().getCatalogById(to.getId());
            int[] ids = new com.ibm.ccd.content.common.EntireCatalogSelection(ctx, now).getItemIds();
            assertEquals(2, ids.length);
            // The assertion takes the first id to be a1, whose old name has become apple!.
            assertEquals("apple!", ((Item) now.getItemById(ids[0])).getAttributeValue(d.getName() + "/name"));
            copy.delete(ctx);
            // After delete, looking the name up returns null.
            assertNull(CatalogToCatalogExport.getByName(ctx, copy.getName()));
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }
}
