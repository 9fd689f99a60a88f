/*
 * Tests the environment export and import, each test working on objects named with its own prefix
 * n in a temporary directory that the After method deletes. The tests build objects through the
 * managers, export a selection of them to a zip, change or remove what the company has, and then
 * import the unpacked archive. The import's summary string shows which actions applied, were left
 * alone or failed. The selective import is driven step by step through ImpExpExplorer: unzip,
 * parse the control file, save a selection, resolve dependencies, then zip only what was chosen.
 * The last test checks that nested workflows export first and that collaboration areas come back
 * with their workflow, source and administrators.
 */
package com.ibm.ccd.envexpimp.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.w3c.dom.Element;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.AttributeGroupTypeEnum;
import com.ibm.ccd.common.enums.gen.ContainerTypeEnum;
import com.ibm.ccd.common.enums.gen.SpecTypeEnum;
import com.ibm.ccd.common.enums.gen.WorkflowPerformerTypeEnum;
import com.ibm.ccd.common.enums.gen.WorkflowStepTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.event.EnqueueTest;
import com.ibm.ccd.common.gendb.GenWflWfdWorkflowDefTable;
import com.ibm.ccd.content.common.Catalog;
import com.ibm.ccd.content.common.CategoryTree;
import com.ibm.ccd.content.common.ItemModelTest;
import com.ibm.ccd.content.impexp.SpecXMLWriter;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.element.common.AttrGroup;
import com.ibm.ccd.element.common.AttrGroupDataGatherer;
import com.ibm.ccd.element.common.EntryValidationErrors;
import com.ibm.ccd.element.interfaces.IMutableSpec;
import com.ibm.ccd.envexpimp.view.ImpExpExplorer;
import com.ibm.ccd.envexpimp.view.SelImpExpBean;
import com.ibm.ccd.workflow.common.CollaborationAreaTest;
import com.ibm.ccd.workflow.common.WorkflowDeadline;
import com.ibm.ccd.workflow.common.WorkflowPerformer;
import com.ibm.ccd.workflow.common.steps.NestedWorkflowStep;
import com.ibm.ccd.workflow.interfaces.ICollaborationArea;
import com.ibm.ccd.workflow.interfaces.IWorkflow;

/**
 * The rules an environment import rests on: what each action does with an object the company
 * has or lacks, a failed object, the selective import's check of what the objects chosen need
 * and its zip of the objects chosen, and the workflows and collaboration areas brought back.
 */
public class EnvArchiveTest
{
    private AustinContext ctx;
    private String n;
    /**
     * Temporary directory for this test's zips and their unpacked copies.
     */
    private File work;

    @Before
    public void setUp() throws Exception
    {
        ctx = EnqueueTest.session();
        // The prefix is "a" plus a number from 0 to 999999, so names such as n + "spec" differ
        // between runs.
        n = "a" + System.nanoTime() % 1000000;
        work = new File(System.getProperty("java.io.tmpdir"), "envtest" + n);
        work.mkdirs();
    }

    @After
    public void cleanUp()
    {
        ctx.getDBContext().cleanUp();
        EnvArchive.deleteDir(work);
    }

    /**
     * Takes name, action pairs in order, so an odd count reads past the end and throws.
     */
    private static LinkedHashMap objects(String... nameActions)
    {
        LinkedHashMap m = new LinkedHashMap();
        for (int i = 0; i < nameActions.length; i += 2)
        {
            m.put(nameActions[i], nameActions[i + 1]);
        }
        return m;
    }

    /** A lookup table of one row on a spec of its own; the table. */
    private Catalog lookupTable() throws Exception
    {
        IMutableSpec spec = ctx.getCatalogMgr().newSpec();
        spec.setName(n + "spec");
        spec.setType(SpecTypeEnum.LKP_SPEC_ENUM.db);
        // The code node becomes the primary key; the spec is saved before the table is made
        // because the table reads it back by name.
        spec.setPrimaryKeyNodeId(spec.getMutableRootNode().addChild("code").getId());
        spec.toDB(0);
        Catalog table = ctx.getLkpMgr().newLookupTable(n + "lkp", ctx.getCatalogMgr().getMutableSpecByName(n + "spec", ctx.getCompanyId()), null);
        HashMap row = new HashMap();
        row.put(n + "spec/code", "k1");
        // A row id of -1 adds a new row, keyed "k1" under spec name and node name.
        ctx.getLkpMgr().saveRow(table, -1, row);
        return table;
    }

    private File unpack(File zip) throws Exception
    {
        // Each unpack gets its own directory, so one zip can be unpacked twice in the same test.
        File dir = new File(work, "x" + System.nanoTime());
        EnvArchive.unzip(zip, dir);
        return dir;
    }

    /**
     * CREATE applies only when the company lacks the object, UPDATE only when it has it, and
     * DELETE only when the object is still there.
     */
    @Test
    public void eachActionDoesItsWorkOnlyWhereTheCompanyHasOrLacksTheObject() throws Exception
    {
        Catalog table = lookupTable();
        ctx.getDocStoreMgr().create("/" + n + "/gone.txt", true).setContent("bye");
        LinkedHashMap selection = new LinkedHashMap();
        selection.put("SPECS", objects(n + "spec", "CREATE"));
        selection.put("LOOKUP_TABLES", objects(n + "lkp", "UPDATE"));
        selection.put("DOC_STORE", objects("/" + n + "/gone.txt", "DELETE"));
        File zip = new File(work, "env.zip");
        EnvArchive.export(ctx, selection, zip);
        // The table's one row is deleted after the export, so the import's UPDATE has something to
        // restore; the first string of each row is its id.
        ctx.getLkpMgr().deleteRow(table, Integer.parseInt(((String[]) ctx.getLkpMgr().getRows(table).get(0))[0]));

        // The spec already exists, so CREATE leaves it; the table is updated and the document
        // deleted, giving 2 imported and 1 left.
        assertEquals("2 objects imported, 1 left as they were, 0 failed", EnvArchive.importArchive(ctx, unpack(zip), null));
        assertEquals(1, ctx.getLkpMgr().getRows(table).size());
        assertNull(ctx.getDocStoreMgr().get("/" + n + "/gone.txt", false));

        ctx.getLkpMgr().delete(table);
        // On the second import the spec still exists, the table and the document are gone, so all
        // three are left.
        assertEquals("an update makes nothing the company lacks; a delete of what is gone does nothing",
            "0 objects imported, 3 left as they were, 0 failed", EnvArchive.importArchive(ctx, unpack(zip), null));
        assertNull(ctx.getLkpMgr().getLookupTable(n + "lkp"));
    }

    @Test
    public void aFailedObjectIsRolledBackAndFailsTheImport() throws Exception
    {
        lookupTable();
        LinkedHashMap selection = new LinkedHashMap();
        selection.put("LOOKUP_TABLES", objects(n + "lkp", "CREATE_OR_UPDATE"));
        File zip = new File(work, "env.zip");
        EnvArchive.export(ctx, selection, zip);
        File dir = unpack(zip);
        // Replaces the exported table with one whose only row has an empty key value, which cannot
        // be saved.
        FileWriter w = new FileWriter(new File(dir, "LOOKUP_TABLES/1.xml"));
        w.write("<Object type='LOOKUP_TABLES' name='" + n + "lkp' spec='" + n + "spec'><Row><Value name='code'></Value></Row></Object>");
        w.close();
        try
        {
            EnvArchive.importArchive(ctx, dir, null);
            fail("a row without its key");
        }
        catch (AustinException e)
        {
            // A failed object makes the import throw, with the summary as the exception's message.
            assertEquals("0 objects imported, 0 left as they were, 1 failed", e.getMessage());
        }
        // The table's original row survives, so the failed object's changes were rolled back.
        assertEquals("the failed update left the rows", 1, ctx.getLkpMgr().getRows(ctx.getLkpMgr().getLookupTable(n + "lkp")).size());
    }

    @Test
    public void aHierarchyItsSaveRefusesFailsWithTheReason() throws Exception
    {
        Element e = SpecXMLWriter.newDocument().createElement("Object");
        try
        {
            // An empty Object element is read as a hierarchy; the save's own refusal text becomes
            // the exception message.
            EnvObjectType.get("HIERARCHIES").read(ctx, " ", e, false);
            fail("a hierarchy without a name");
        }
        catch (AustinException ex)
        {
            assertEquals("Hierarchy name is empty", ex.getMessage());
        }
    }

    @Test
    public void theSelectiveImportNamesWhatTheCompanyLacksAndZipsOnlyWhatIsChosen() throws Exception
    {
        lookupTable();
        CategoryTree tree = (CategoryTree) ctx.getCatalogMgr().newCategoryTree(n + "h", "CATEGORY_TREE", null, null, null, 0);
        tree.toDB(0, new EntryValidationErrors());
        ICatalog catalog = ctx.getCatalogMgr().newCatalog();
        catalog.setName(n + "cat");
        catalog.setSpec(ctx.getCatalogMgr().getMutableSpecByName(n + "spec", ctx.getCompanyId()));
        catalog.setPrimaryCategoryTree(tree);
        catalog.setObjectGroupId(ctx.getSecurityContext().getDefaultObjectGroupId());
        catalog.toDB(0);
        LinkedHashMap selection = new LinkedHashMap();
        selection.put("HIERARCHIES", objects(n + "h", "CREATE_OR_UPDATE"));
        selection.put("CATALOGS", objects(n + "cat", "CREATE_OR_UPDATE"));
        File zip = new File(work, "env.zip");
        EnvArchive.export(ctx, selection, zip);
        // The catalog is removed after the export, so the company lacks it and the selective
        // import must offer it.
        ctx.getCatalogMgr().getCatalogByName(n + "cat").toDB(1);

        ImpExpExplorer explorer = new ImpExpExplorer(ctx, ImpExpExplorer.IMPORT);
        explorer.unZip(zip.getPath());
        // The zip is unpacked into a directory named after it without ".zip", which is where the
        // control file is read from.
        String dir = zip.getPath().substring(0, zip.getPath().length() - 4);
        assertEquals(2, explorer.parseControlFile(dir, dir + "/" + EnvArchive.CONTROL_FILE).size());
        SelImpExpBean bean = new SelImpExpBean();
        bean.setObjectType("HIERARCHIES");
        // By the assertion below, the ::0 suffix leaves the hierarchy out of the selection.
        bean.setUserSelection(n + "h::0");
        assertTrue(explorer.saveObjSelection(bean));
        // Nothing is missing yet, because the hierarchy left out still exists in the company.
        assertTrue("the hierarchy left out is the company's", explorer.resolveDependency().isEmpty());

        ctx.getCatalogMgr().getCategoryTreeByName(n + "h").toDB(1, new EntryValidationErrors());
        HashMap missing = explorer.resolveDependency();
        // The result maps object type to object name to a list of what that object needs and the
        // company lacks.
        List needs = (List) ((HashMap) missing.get("CATALOGS")).get(n + "cat");
        assertEquals("HIERARCHIES", ((ObjTypeAndNames) needs.get(0)).getType());
        assertTrue(((ObjTypeAndNames) needs.get(0)).getNames().contains(n + "h"));
        // The catalog's spec still exists, so it is not reported as needed.
        assertFalse("the spec is the company's", missing.toString().contains("SPECS"));

        explorer.zipFile();
        // The second path returned is the zip holding only the chosen objects.
        File kept = new File(explorer.getZipFilePath()[1]);
        LinkedHashMap control = EnvArchive.readControl(new File(unpack(kept), EnvArchive.CONTROL_FILE));
        assertEquals("[CATALOGS]", control.keySet().toString());
        // The kept catalog keeps the action it was exported with.
        assertEquals("CREATE_OR_UPDATE", ((EnvArchive.Entry) ((List) control.get("CATALOGS")).get(0)).action);
    }
    @Test
    public void workflowsComeAfterThoseTheyNestAndAreasBackWithTheirWorkflowSourceAndAdministrators() throws Exception
    {
        Catalog catalog = ItemModelTest.catalog(ctx);
        new AttrGroup(ctx.getCompanyId(), -1, n + "grp", AttributeGroupTypeEnum.GENERAL_ENUM, "").save(ctx);
        ArrayList groups = new ArrayList();
        // The collection's id is attached to the Check step and compared with what the imported
        // step returns.
        groups.add(Integer.valueOf(new AttrGroupDataGatherer(ctx).getIdByName(n + "grp")));
        ArrayList admins = new ArrayList();
        // One role performer used for the Check step and as the area's administrators.
        admins.add(new WorkflowPerformer(ctx, 1, "Admin", WorkflowPerformerTypeEnum.ROLE_ENUM));
        IWorkflow inner = CollaborationAreaTest.workflow(ctx, ctx.getSecurityContext().getUserId());
        IWorkflow outer = ctx.getWorkflowMgr().newWorkflow(n + "outer", ContainerTypeEnum.CATALOG_ENUM.db);
        outer.addStep("Check", "", WorkflowStepTypeEnum.GENERAL_ENUM, admins, new HashSet(), new WorkflowDeadline(), groups, null, null, "", "", "",
            false, false, false, -1);
        outer.addStep("Sub", "", WorkflowStepTypeEnum.NESTED_WORKFLOW_ENUM, new ArrayList(), new HashSet(), new WorkflowDeadline(), null, null, null,
            "", "", "", false, false, false, -1);
        ((NestedWorkflowStep) outer.getStep("Sub")).setNestedWorkflow(GenWflWfdWorkflowDefTable.getById(ctx, inner.getId()));
        // Wires Initial to Check on SUCCESS and Check to Sub on DONE, the second transition being
        // the one checked after import.
        outer.getStep("Initial").setNextStepsForExitValue("SUCCESS", new ArrayList(Arrays.asList("Check")), true);
        outer.getStep("Check").setNextStepsForExitValue("DONE", new ArrayList(Arrays.asList("Sub")), true);
        outer.toDB(0);
        ICollaborationArea area = ctx.getWorkflowMgr().newCollaborationArea(n + "area", outer, catalog);
        area.setAdminPerformers(admins, WorkflowPerformerTypeEnum.ROLE_ENUM);
        area.toDB(0);

        List names = EnvObjectType.get("WORKFLOWS").getNames(ctx);
        // The export order puts a nested workflow before the workflow that nests it, whatever the
        // names' sort order.
        assertTrue("the nested one first, though its name sorts after", names.indexOf(inner.getName()) < names.indexOf(outer.getName()));
        LinkedHashMap selection = new LinkedHashMap();
        selection.put("WORKFLOWS", objects(inner.getName(), "CREATE", outer.getName(), "CREATE"));
        selection.put("COLLABORATION_AREAS", objects(n + "area", "CREATE"));
        File zip = new File(work, "env.zip");
        EnvArchive.export(ctx, selection, zip);
        // The area goes first, then the outer workflow before the inner one it nests, so the
        // import has to recreate all three.
        area.toDB(1);
        ctx.getWorkflowMgr().cleanUpWorkflowById(outer.getId());
        ctx.getWorkflowMgr().cleanUpWorkflowById(inner.getId());
        assertNull(ctx.getWorkflowMgr().getWorkflowByName(inner.getName()));

        // All three objects were gone, so each CREATE applies.
        assertEquals("3 objects imported, 0 left as they were, 0 failed", EnvArchive.importArchive(ctx, unpack(zip), null));
        IWorkflow back = ctx.getWorkflowMgr().getWorkflowByName(outer.getName());
        assertEquals(inner.getName(), ((NestedWorkflowStep) back.getStep("Sub")).getNestedWorkflowDb().getName());
        assertEquals(Arrays.asList("Sub"), back.getStep("Check").getNextStepsForExitValue("DONE"));
        ArrayList entry = new ArrayList();
        back.getStep("Check").getArrayListsOfAttrGroupsFromStepViews(entry, new ArrayList(), new ArrayList());
        assertEquals(groups, entry);
        // Two performers are expected on the inner workflow's Review step after import.
        assertEquals(2, ctx.getWorkflowMgr().getWorkflowByName(inner.getName()).getStep("Review").getPerformers().size());
        ICollaborationArea areaBack = ctx.getWorkflowMgr().getCollaborationAreaByName(n + "area");
        assertEquals(outer.getName(), areaBack.getWorkflow().getName());
        assertEquals(catalog.getName(), areaBack.getSrcContainer().getName());
        // The single administrator set before export comes back.
        assertEquals(1, areaBack.getAdminPerformers().size());
    }
}
