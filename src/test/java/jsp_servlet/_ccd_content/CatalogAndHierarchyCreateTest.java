/*
 * Creates hierarchies and catalogs through their wizard pages, each on a new primary spec from
 * SpecPagesTest.newSpec, and checks that a second creation with the same name is refused.
 * CatalogConsoleTest reuses newHierarchy and newCatalog. newCatalog needs the named hierarchy to
 * exist already: it takes the hierarchy's id from the option list that step four returns.
 */
package jsp_servlet._ccd_content;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import jsp_servlet.PageClient;

/**
 * Catalogs and hierarchies made through their wizards, cat_create.jsp and ctr_create.jsp.
 */
public class CatalogAndHierarchyCreateTest
{
    /**
     * A catalog of a new primary spec with a sku node, filed in the hierarchy of the name, through
     * cat_create's five steps; the page after the last.
     */
    static String newCatalog(PageClient c, String name, String hierarchy) throws Exception
    {
        // The nanoTime suffix gives each catalog its own spec; its one string attribute, sku,
        // becomes the display attribute.
        String spec = "Spec" + System.nanoTime();
        String specId = SpecPagesTest.newSpec(c, "PRIMARY_SPEC", spec, new String[][] { { "sku", "STRING" } });
        String p = "/ccd_content/cat_create.jsp";
        c.post(p, "doit", "sel_SelectSpec_Primary_", "sequence", "1", "sbm_value", specId);
        c.post(p, "doit", "sel_SelectSingleValueAttribute_Selected_display_attribute", "sequence", "2", "sbm_value", spec + "/sku");
        c.post(p, "doit", "sel_SelectObjectGroup_Access_control_group", "sequence", "3", "sbm_value", "1");
        String page = c.post(p, "doit", "sel_SelectStringBean_Catalog_Name", "sequence", "4", "sbm_value", name);
        // The option label must equal the hierarchy name, and " selected" is allowed in case it is
        // preselected. The name goes into the pattern unescaped, which works for the Tree plus
        // digits names used here.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("<option value=\"(\\d+)\"( selected)?>" + hierarchy + "</option>").matcher(page);
        assertTrue(page, m.find());
        return c.post(p, "doit", "sel_SelectCategoryTree_Hierarchy", "sequence", "5", "sbm_value", m.group(1));
    }

    /** A hierarchy through ctr_create's six steps; the page after the last. */
    static String newHierarchy(PageClient c, String name) throws Exception
    {
        String spec = "Spec" + System.nanoTime();
        String specId = SpecPagesTest.newSpec(c, "PRIMARY_SPEC", spec, new String[][] { { "path", "STRING" } });
        String p = "/ccd_content/ctr_create.jsp";
        c.post(p, "doit", "sel_SelectStringBean_Hierarchy_Name", "sequence", "1", "sbm_value", name);
        c.post(p, "doit", "sel_SelectSpec_Primary_Specification_PrimaryKey", "sequence", "2", "sbm_value", specId);
        // Step three is answered with an empty display attribute.
        c.post(p, "doit", "sel_SelectSingleValueAttribute_Selected_display_attribute", "sequence", "3", "sbm_value", "");
        c.post(p, "doit", "sel_SelectSingleValueAttribute_Path_attribute", "sequence", "4", "sbm_value", spec + "/path");
        c.post(p, "doit", "sel_SelectTreeType_Hierarchy_Type", "sequence", "5", "sbm_value", "CATEGORY_TREE");
        return c.post(p, "doit", "sel_SelectObjectGroup_Access_control_group", "sequence", "6", "sbm_value", "1");
    }

    @Test
    public void aCatalogIsMadeOnceByNameInTheHierarchyPicked() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        String tree = "Tree" + System.nanoTime();
        newHierarchy(c, tree);
        String name = "Ctg" + System.nanoTime();
        assertTrue(newCatalog(c, name, tree).contains("The catalog was added."));
        // the event the page queues after its commit is stored too
        assertTrue(PageClient.query("SELECT evq_id FROM tevt_evq_event_queue WHERE evq_event_name = ? AND evq_args LIKE ?", "CATALOG_ADDED",
            "%" + name + "%").size() == 1);
        // A second run makes a new spec but reuses the catalog name, so the last step refuses it.
        assertTrue(newCatalog(c, name, tree).contains("Choose another name: a catalog has that name."));
    }

    @Test
    public void aHierarchyIsMadeOnceByName() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        String name = "Tree" + System.nanoTime();
        assertTrue(newHierarchy(c, name).contains("The hierarchy was created."));
        assertTrue(newHierarchy(c, name).contains("Hierarchy name already exists: " + name));
    }
}
