/*
 * Runs the environment export and import pages as an administrator and checks the objects that
 * come back. setUp gives each test a PageClient, an AustinContext from that client's session and a
 * name prefix n, and cleanUp runs after each test. makeObjects builds the objects, all named from
 * n, in one transaction. On the export screen the type selection comes first, then the choices per
 * kind made through chooseOwn, then the dependency check and the script, which the sandbox runs to
 * write a zip into the document store. The tests then delete part of what was exported, send a zip
 * back through upload, wait for the scheduled import and compare counts and values with what
 * makeObjects made.
 */
package jsp_servlet._ccd_envexpimp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ExportTypeEnum;
import com.ibm.ccd.common.enums.gen.ScheduleStatusEnum;
import com.ibm.ccd.common.enums.gen.SpecTypeEnum;
import com.ibm.ccd.common.event.EnqueueTest;
import com.ibm.ccd.content.common.Catalog;
import com.ibm.ccd.content.common.CategoryTree;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICategory;
import com.ibm.ccd.element.interfaces.IMutableSpec;
import com.ibm.ccd.envexpimp.common.EnvArchive;
import com.ibm.ccd.envexpimp.common.EnvObjectType;
import com.ibm.ccd.scheduler.common.ScheduleStatus;
import com.ibm.ccd.scheduler.common.SchedulerTest;

import jsp_servlet.PageClient;

/**
 * The environment export and import as a user runs them: the selective export screen's choices,
 * its check of what the objects chosen need and the script it makes; the script run in the
 * sandbox writes the zip file into the document store; the environment import takes the zip file
 * (import_env_main, fetch_execute) and its job brings the objects back; the selective import
 * (import_obj_types and its helper) brings back the objects chosen from the zip file uploaded.
 */
public class EnvExportImportPagesTest
{
    private static final String EXPORTER = "/ccd_envexpimp/selective_exporter.jsp";

    private PageClient c;
    private AustinContext ctx;
    /**
     * Prefix of every object a test makes, which lets chooseOwn tell this test's objects from all
     * others.
     */
    private String n;

    @Before
    public void setUp() throws Exception
    {
        c = PageClient.newUser(1);
        ctx = EnqueueTest.sessionOf(c);
        // Taking nanoTime modulo a million keeps at most six digits: a nanoTime ending in 789012
        // gives e789012.
        n = "e" + System.nanoTime() % 1000000;
    }

    @After
    public void cleanUp()
    {
        // Runs after every test on the context from setUp, failed tests included.
        ctx.getDBContext().cleanUp();
    }

    /**
     * Each node is added under the root in the order given, and the first becomes the primary key,
     * so spec(x, type, "code", "label") is keyed on code; after toDB the spec is read back by name
     * in mutable form.
     */
    private IMutableSpec spec(String name, String type, String... nodes) throws Exception
    {
        IMutableSpec spec = ctx.getCatalogMgr().newSpec();
        spec.setName(name);
        spec.setType(type);
        for (int i = 0; i < nodes.length; i++)
        {
            int id = spec.getMutableRootNode().addChild(nodes[i]).getId();
            if (i == 0)
            {
                spec.setPrimaryKeyNodeId(id);
            }
        }
        spec.toDB(0);
        return ctx.getCatalogMgr().getMutableSpecByName(name, ctx.getCompanyId());
    }

    /** A spec, a lookup table of two rows, two hierarchies mapped, a catalog and a document. */
    private void makeObjects() throws Exception
    {
        // Every object below is created in one transaction, committed at the end.
        ctx.getDBContext().useTransaction();
        IMutableSpec lkp = spec(n + "lkpspec", SpecTypeEnum.LKP_SPEC_ENUM.db, "code", "label");
        Catalog table = ctx.getLkpMgr().newLookupTable(n + "lkp", lkp, null);
        // Two rows, k1 with label 1 and k2 with label 2; the imports later expect two rows again
        // after one has been deleted.
        for (int i = 1; i <= 2; i++)
        {
            HashMap row = new HashMap();
            row.put(lkp.getName() + "/code", "k" + i);
            row.put(lkp.getName() + "/label", "label " + i);
            // Each row is a map from spec name, a slash and node name to its value, saved with row
            // id -1.
            ctx.getLkpMgr().saveRow(table, -1, row);
        }
        CategoryTree h = (CategoryTree) ctx.getCatalogMgr().newCategoryTree(n + "h", "CATEGORY_TREE", null, null, null, 0);
        h.toDB(0, new com.ibm.ccd.element.common.EntryValidationErrors());
        ICategory a = h.addCategory(h.getRootCategory(), "A");
        h.addCategory(a, "B");
        CategoryTree h2 = (CategoryTree) ctx.getCatalogMgr().newCategoryTree(n + "h2", "CATEGORY_TREE", null, null, null, 0);
        h2.toDB(0, new com.ibm.ccd.element.common.EntryValidationErrors());
        ICategory x = h2.addCategory(h2.getRootCategory(), "X");
        ArrayList dst = new ArrayList();
        dst.add(x);
        // Category A of h maps to X of h2, which gives the hierarchy map that the HIERARCHY_MAPS
        // kind exports.
        h.getCategoryTreeMap(h2).setMappings(a, dst);
        IMutableSpec primary = spec(n + "spec", SpecTypeEnum.PRIMARY_SPEC_ENUM.db, "sku", "name");
        ICatalog catalog = ctx.getCatalogMgr().newCatalog();
        catalog.setName(n + "cat");
        catalog.setSpec(primary);
        // The catalog uses the primary spec and h, which the dependency check later reports as the
        // catalog's needs.
        catalog.setPrimaryCategoryTree(h);
        catalog.setObjectGroupId(ctx.getSecurityContext().getDefaultObjectGroupId());
        catalog.toDB(0);
        // The document sits in a folder named n, and the export lists that folder as one entry
        // standing for its documents.
        ctx.getDocStoreMgr().create("/" + n + "/readme.txt", true).setContent("read me " + n);
        ctx.getDBContext().commit();
    }

    /** Chooses, for the kind, this test's objects (those whose names start with n) and no other. */
    private String chooseOwn(String type, String mode) throws Exception
    {
        // The kind is listed first so that the following SAVESELECTION applies to it.
        c.post(EXPORTER, "ACTION", "GETOBJECTS", "OBJECTTYPE", type, "DIRNAME", "/");
        List names = EnvObjectType.get(type).getNames(ctx);
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < names.size(); i++)
        {
            String name = (String) names.get(i);
            // Each name becomes encoded name, mode and flag joined by colons, and entries are
            // joined by a bar; spaces go out as %20 instead of the + that URLEncoder writes. With
            // names e12spec and other and mode CREATE_OR_UPDATE the value is
            // e12spec:CREATE_OR_UPDATE:1|other:CREATE_OR_UPDATE:0.
            items.append(i == 0 ? "" : "|").append(URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20"))
                .append(":").append(mode).append(":").append(name.startsWith(n) ? "1" : "0");
        }
        return c.post(EXPORTER, "ACTION", "SAVESELECTION", "USERSELECTION", items.toString());
    }

    @Test
    public void theExportScriptWritesTheZipAndTheImportJobBringsTheObjectsBack() throws Exception
    {
        makeObjects();
        String page = c.get(EXPORTER);
        // The screen offers a link for each kind and a select of actions for hierarchy maps.
        assertTrue(page.contains("<A href='javascript:displayObjectNames( \"SPECS\")'> Specs</A>"));
        assertTrue(page.contains("id=\"HIERARCHY_MAPS_SELECT_TYPE\""));

        // Catalogs get CREATE and every other kind CREATE_OR_UPDATE.
        String saved = c.post(EXPORTER, "ACTION", "SAVETYPESELECTION", "USERSELECTION",
            "SPECS:CREATE_OR_UPDATE|LOOKUP_TABLES:CREATE_OR_UPDATE|HIERARCHIES:CREATE_OR_UPDATE|CATALOGS:CREATE|HIERARCHY_MAPS:CREATE_OR_UPDATE|DOC_STORE:CREATE_OR_UPDATE");
        assertTrue(saved, saved.contains("Type selection saved successfully"));
        String[] types = { "SPECS", "LOOKUP_TABLES", "HIERARCHIES", "CATALOGS", "HIERARCHY_MAPS" };
        // DOC_STORE is left out of the loop because it is chosen by folder below.
        for (int i = 0; i < types.length; i++)
        {
            assertTrue(chooseOwn(types[i], types[i].equals("CATALOGS") ? "CREATE" : "CREATE_OR_UPDATE").contains("is saved."));
        }
        // the document store lists its folders; a folder stands for the documents under it
        String docs = c.post(EXPORTER, "ACTION", "GETOBJECTS", "OBJECTTYPE", "DOC_STORE", "DIRNAME", "/");
        assertTrue(docs.contains("getDocstoreObjectsForDir( '/" + n + "/')"));
        assertTrue(c.post(EXPORTER, "ACTION", "GETOBJECTS", "OBJECTTYPE", "DOC_STORE", "DIRNAME", "/" + n + "/").contains("/" + n + "/readme.txt"));
        c.post(EXPORTER, "ACTION", "GETOBJECTS", "OBJECTTYPE", "DOC_STORE", "DIRNAME", "/");
        // The root listing is open again, and the folder /n/ is ticked with CREATE_OR_UPDATE, %2F
        // being the slash.
        c.post(EXPORTER, "ACTION", "SAVESELECTION", "USERSELECTION", "%2F" + n + "%2F:CREATE_OR_UPDATE:1");

        // Reopening the catalogs shows that the choice was kept: this test's catalog is ticked,
        // with Create selected.
        String objects = c.post(EXPORTER, "ACTION", "GETOBJECTS", "OBJECTTYPE", "CATALOGS", "DIRNAME", "");
        assertTrue(objects.contains("id='" + n + "cat_CHECK'  name='OBJECT' onchange=\"javascript:selChkChanged(this, 'CATALOGS')\"  type='checkbox' value='"
            + n + "cat'  checked />"));
        assertTrue(objects.contains("<option name='CREATE'   value='CREATE' selected >Create</option>"));

        // Every object the catalog needs is itself chosen, so nothing is missing.
        assertTrue(c.post(EXPORTER, "ACTION", "CHECKDEPENDENCIES").contains("No dependencies"));
        String script = c.post(EXPORTER, "ACTION", "GENERATESCRIPT");
                assertTrue(script.contains("envExport.addObject(\"CATALOGS\", \"" + n + "cat\", \"CREATE\");"));
        // The folder chosen shows up in the script as the document under it.
        assertTrue(script.contains("envExport.addObject(\"DOC_STORE\", \"/" + n + "/readme.txt\", \"CREATE_OR_UPDATE\");"));
        // The runnable script is the text from its // Environment export line up to the closing
        // textarea.
        script = script.substring(script.indexOf("// Environment export"), script.indexOf("</textarea>")).trim();

        String run = c.post("/administration/adm_script_sandbox.jsp", "editor", script);
        // The sandbox output names the zip it wrote under /archives/export/.
        Matcher m = Pattern.compile("/archives/export/[0-9_]+/demo_env_[0-9_]+\\.zip").matcher(run);
        assertTrue(run, m.find());
        String zipPath = m.group();

        // the company loses some of what it exported
        ctx.getDBContext().useTransaction();
        Catalog table = ctx.getLkpMgr().getLookupTable(n + "lkp");
        // getRows yields String[] rows whose first element is parsed as the row id, so the first
        // row is deleted and one row remains.
        ctx.getLkpMgr().deleteRow(table, Integer.parseInt(((String[]) ctx.getLkpMgr().getRows(table).get(0))[0]));
        ctx.getCatalogMgr().getCatalogByName(n + "cat").toDB(1);
        ctx.getDocStoreMgr().delete("/" + n + "/readme.txt");
        ctx.getDBContext().commit();

        // The import form posts the file as multipart to fetch_execute.
        assertTrue(c.get("/ccd_envexpimp/import_env_main.jsp").contains("action=\"/ccd_envexpimp/fetch_execute.jsp\" enctype='multipart/form-data'"));
        // the zip file is downloaded from its document's "Get content" link
        String doc = c.post("/ccd_docstore/adm_view_document.jsp", "docstore_selected_path", zipPath);
        // The whole page is replaced by the href of the Get content link, which is then used to
        // fetch the zip bytes.
        byte[] zip = c.getBytes(doc.replaceAll("(?s).*<a target=_blank  href=\"([^\"]*)\">Get content.*", "$1"));
        String scheduled = upload("/ccd_envexpimp/fetch_execute.jsp", "env.zip", zip);
        assertTrue(scheduled, scheduled.contains("The import of env.zip has been scheduled."));
        // The confirmation links the job through schedule_popup with its sch_id.
        m = Pattern.compile("schedule_popup.jsp\\?sch_id=([0-9]+)").matcher(scheduled);
        assertTrue(m.find());
        ScheduleStatus status = SchedulerTest.awaitRun(ctx, Integer.parseInt(m.group(1)));
        assertEquals(status.getReturnValue(), ScheduleStatusEnum.COMPLETED_ENUM, status.getStatusEnum());
        // Eight objects: two specs, one lookup table, two hierarchies, one catalog, one hierarchy
        // map and one document.
        assertEquals("8 objects imported, 0 left as they were, 0 failed", status.getReturnValue());

        ctx.getDBContext().cleanUp();
        // The deleted lookup row is back, which makes two rows again.
        assertEquals(2, ctx.getLkpMgr().getRows(ctx.getLkpMgr().getLookupTable(n + "lkp")).size());
        ICatalog back = ctx.getCatalogMgr().getCatalogByName(n + "cat");
        assertEquals(n + "spec", back.getSpec().getName());
        assertEquals(n + "h", back.getPrimaryCategoryTree().getName());
        // The deleted document is back with its content.
        assertEquals("read me " + n, ctx.getDocStoreMgr().get("/" + n + "/readme.txt").getContent());
    }

    @Test
    public void anObjectChosenWithoutWhatItNeedsIsReportedAndNoScriptIsNeededForIt() throws Exception
    {
        makeObjects();
        c.get(EXPORTER);
        // Only catalogs and specs are chosen as kinds; hierarchies and lookup tables are not.
        c.post(EXPORTER, "ACTION", "SAVETYPESELECTION", "USERSELECTION", "CATALOGS:CREATE_OR_UPDATE|SPECS:CREATE_OR_UPDATE");
        chooseOwn("CATALOGS", "CREATE_OR_UPDATE");
        c.post(EXPORTER, "ACTION", "GETOBJECTS", "OBJECTTYPE", "SPECS", "DIRNAME", "");
        // Both specs are saved unticked, so the spec the catalog needs is left out of the export.
        c.post(EXPORTER, "ACTION", "SAVESELECTION", "USERSELECTION", n + "spec:CREATE_OR_UPDATE:0|" + n + "lkpspec:CREATE_OR_UPDATE:0");
        String deps = c.post(EXPORTER, "ACTION", "CHECKDEPENDENCIES");
        assertTrue(deps, deps.contains("<td class=\"dependency_obj_src\">Catalogs &nbsp; " + n + "cat &nbsp; Requires:</td>"));
        assertTrue(deps.contains("Specs: &nbsp" + n + "spec<br>"));
        // The catalog's hierarchy h is reported as well, since no hierarchy is chosen at all.
        assertTrue(deps.contains("Hierarchies: &nbsp" + n + "h<br>"));
        // The catalog does not need the lookup spec, so it is not reported.
        assertFalse(deps.contains("lkpspec"));
        // a kind or action the export does not know is refused
        assertTrue(c.post(EXPORTER, "ACTION", "SAVETYPESELECTION", "USERSELECTION", "SPECS:REPLACE").contains("Error saving type selection"));
    }

    @Test
    public void aDocumentNamedWithAnApostropheIsOfferedWholeForExport() throws Exception
    {
        ctx.getDBContext().useTransaction();
        ctx.getDocStoreMgr().create("/" + n + "/Kim's list.txt", true).setContent("list");
        ctx.getDBContext().commit();
        c.get(EXPORTER);
        String docs = c.post(EXPORTER, "ACTION", "GETOBJECTS", "OBJECTTYPE", "DOC_STORE", "DIRNAME", "/" + n + "/");
        // The apostrophe is written as &#39; inside the quoted value attribute, so the value holds
        // the whole path.
        assertTrue(docs, docs.contains("type='checkbox' value='/" + n + "/Kim&#39;s list.txt'"));
    }

    @Test
    public void theSelectiveImportUploadsTheZipAndItsJobBringsBackOnlyTheObjectsChosen() throws Exception
    {
        makeObjects();
        // EnvArchive.export takes each kind mapped to a map of object name to action; here one
        // lookup table and one document.
        LinkedHashMap lkp = new LinkedHashMap();
        lkp.put(n + "lkp", "CREATE_OR_UPDATE");
        LinkedHashMap docs = new LinkedHashMap();
        docs.put("/" + n + "/readme.txt", "CREATE_OR_UPDATE");
        LinkedHashMap selection = new LinkedHashMap();
        selection.put("LOOKUP_TABLES", lkp);
        selection.put("DOC_STORE", docs);
        // The zip goes to a temporary file, which is deleted once its bytes have been uploaded.
        File zip = File.createTempFile(n, ".zip");
        EnvArchive.export(ctx, selection, zip);
        ctx.getDBContext().useTransaction();
        Catalog table = ctx.getLkpMgr().getLookupTable(n + "lkp");
        ctx.getLkpMgr().deleteRow(table, Integer.parseInt(((String[]) ctx.getLkpMgr().getRows(table).get(0))[0]));
        ctx.getDocStoreMgr().delete("/" + n + "/readme.txt");
        ctx.getDBContext().commit();

        String page = upload("/ccd_envexpimp/import_obj_types.jsp", n + ".zip", Files.readAllBytes(zip.toPath()));
        zip.delete();
        assertTrue(page, page.contains("File upload successful"));
        assertTrue(page.contains("<a href=\"javascript:displayObjectNames('LOOKUP_TABLES')\""));
        // Only the kinds the zip holds are offered, so specs are not.
        assertFalse("only the zip's kinds", page.contains("displayObjectNames('SPECS')"));
        String helper = "/ccd_envexpimp/import_obj_types_helper.jsp";
        // Each object of the zip starts out ticked.
        assertTrue(c.post(helper, "ACTION", "GETOBJECTS", "OBJECTTYPE", "DOC_STORE", "DIRNAME", "/").contains("value='/" + n + "/readme.txt'  checked />"));
        // The document is sent with %2F for each slash, an empty action and flag 0, which unticks
        // it and leaves only the lookup table.
        assertTrue(c.post(helper, "ACTION", "SAVESELECTION", "USERSELECTION", "%2F" + n + "%2Freadme.txt::0").contains("The selection of Document store is saved."));
        String zipped = c.post(helper, "ACTION", "CREATEZIPFILE");
        // The zip built for the import is named from n in upper case followed by an underscore.
        assertTrue(zipped, zipped.contains("value='ZIP file created: " + n.toUpperCase() + "_"));
        String scheduled = c.post(helper, "ACTION", "START_SCHEDULER");
        Matcher m = Pattern.compile("schedule_popup.jsp\\?sch_id=([0-9]+)").matcher(scheduled);
        assertTrue(scheduled, m.find());
        ScheduleStatus status = SchedulerTest.awaitRun(ctx, Integer.parseInt(m.group(1)));
        // Only the lookup table is imported: its deleted row comes back while the document stays
        // missing.
        assertEquals("1 objects imported, 0 left as they were, 0 failed", status.getReturnValue());
        assertEquals(2, ctx.getLkpMgr().getRows(ctx.getLkpMgr().getLookupTable(n + "lkp")).size());
        assertNull("the document left out stays gone", ctx.getDocStoreMgr().get("/" + n + "/readme.txt", false));
    }

    @Test
    public void theSelectiveImportPagesThroughTheHierarchyMapsOfTheZip() throws Exception
    {
        makeObjects();
        LinkedHashMap maps = new LinkedHashMap();
        // A hierarchy map is named by its source hierarchy, six dashes and its target hierarchy.
        maps.put(n + "h------" + n + "h2", "CREATE_OR_UPDATE");
        LinkedHashMap selection = new LinkedHashMap();
        selection.put("HIERARCHY_MAPS", maps);
        File zip = File.createTempFile(n, ".zip");
        EnvArchive.export(ctx, selection, zip);
        assertTrue(upload("/ccd_envexpimp/import_obj_types.jsp", n + ".zip", Files.readAllBytes(zip.toPath())).contains("File upload successful"));
        zip.delete();
        String helper = "/ccd_envexpimp/import_obj_types_helper.jsp";
        c.post(helper, "ACTION", "GETOBJECTS", "OBJECTTYPE", "HIERARCHY_MAPS", "DIRNAME", "");
        // After the listing, GETNEXTPAGE moves on through the zip's maps and shows this map by its
        // two hierarchy names.
        String page = c.post(helper, "ACTION", "GETNEXTPAGE");
        assertTrue(page, page.contains("Hierarchy map from " + n + "h to " + n + "h2"));
    }

    @Test
    public void aFileThatIsNoZipIsRefusedOnTheSelectiveImportPage() throws Exception
    {
        String page = upload("/ccd_envexpimp/import_obj_types.jsp", n + ".txt", "plain".getBytes(StandardCharsets.UTF_8));
        // The refusal is shown on the page itself, in an error box that mentions the ZIP file, and
        // not through the general error page.
        assertTrue(page, page.contains("errorBox") && page.contains("ZIP file") && !page.contains("/utils/error.jsp"));
    }

    /** Posts the file as the upload form does (multipart, field file, doit=upload_file). */
    private String upload(String path, String fileName, byte[] bytes) throws Exception
    {
        // The boundary carries nanoTime, which makes a clash with the file bytes unlikely.
        String boundary = "----envtest" + System.nanoTime();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"doit\"\r\n\r\nupload_file\r\n").getBytes(StandardCharsets.UTF_8));
        // The file part is labelled application/zip whatever the bytes are, so the refused text
        // upload carries that label too.
        body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + fileName
            + "\"\r\nContent-Type: application/zip\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        body.write(bytes);
        // The closing boundary ends with two dashes; postRaw sends the body with the boundary
        // named in its content type.
        body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        return c.postRaw(path, "multipart/form-data; boundary=" + boundary, body.toByteArray());
    }
}
