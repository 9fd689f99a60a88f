/*
 * Builds its fixtures directly through the session's catalog manager in one transaction, then
 * drives the search template page as that same user through PageClient. The fixtures are a spec
 * with sku, name and price, a catalog with three items, and a tree holding Furniture/Chairs and
 * Lamps. The steps run in a fixed order: list, open the new-template form, save with validation,
 * run searches, edit, delete, and finally save and run a hierarchy template. Later steps reuse the
 * template id that the helper pulls from the listing, so the save must come before the searches,
 * and the delete before the run that expects no template.
 */
package jsp_servlet._ccd_search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.SpecTypeEnum;
import com.ibm.ccd.common.event.EnqueueTest;
import com.ibm.ccd.content.common.CategoryTree;
import com.ibm.ccd.content.common.Item;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICategory;
import com.ibm.ccd.element.common.EntryValidationErrors;
import com.ibm.ccd.element.interfaces.IMutableSpec;

import jsp_servlet.PageClient;

/**
 * The search templates page: a template made for a catalog (its attributes picked from the
 * catalog's spec), run with values and operators, changed and deleted; one for a hierarchy finds
 * categories by name.
 */
public class SearchTemplatePagesTest
{
    private static final String PAGE = "/ccd_search/search_template.jsp";

    /**
     * Returns the digits of the run link whose text is exactly name; when no such link exists, the
     * assertion fails with the whole page as its message.
     */
    private static String id(String body, String name)
    {
        Matcher m = Pattern.compile("template_id=([0-9]+)&doit=run'>" + name + "</a>").matcher(body);
        assertTrue(body, m.find());
        return m.group(1);
    }

    @Test
    public void aTemplateIsMadeRunChangedAndDeleted() throws Exception
    {
        PageClient c = PageClient.newUser(1);
        AustinContext ctx = EnqueueTest.sessionOf(c);
        // Makes names differ between runs: the remainder keeps at most six digits, so n is like
        // "s123456" and the spec becomes "s123456spec".
        String n = "s" + System.nanoTime() % 1000000;
        int catalogId;
        int treeId;
        try
        {
            // The writes share one transaction and are committed before the page is asked, because
            // otherwise the server would not see them; cleanUp in finally releases the context
            // even when a step throws.
            ctx.getDBContext().useTransaction();
            IMutableSpec spec = ctx.getCatalogMgr().newSpec();
            spec.setName(n + "spec");
            spec.setType(SpecTypeEnum.PRIMARY_SPEC_ENUM.db);
            // sku becomes the primary key node; name and price are plain children of the root.
            spec.setPrimaryKeyNodeId(spec.getMutableRootNode().addChild("sku").getId());
            spec.getMutableRootNode().addChild("name");
            spec.getMutableRootNode().addChild("price");
            spec.toDB(0);
            ICatalog catalog = ctx.getCatalogMgr().newCatalog();
            catalog.setName(n + "cat");
            catalog.setSpec(spec);
            catalog.setObjectGroupId(ctx.getSecurityContext().getDefaultObjectGroupId());
            catalog.toDB(0);
            // The searches below rely on these rows: only A1 has "chair" in its name and a price
            // above 20 (A2 costs 15, B1 is a table), and only A1 and A2 start with "a" in field 0.
            String[][] items = { { "A1", "Red chair", "40" }, { "A2", "Blue chair", "15" }, { "B1", "Red table", "90" } };
            for (int i = 0; i < items.length; i++)
            {
                Item item = (Item) catalog.newItem();
                item.setAttributeValue(spec.getName() + "/sku", items[i][0]);
                item.setAttributeValue(spec.getName() + "/name", items[i][1]);
                item.setAttributeValue(spec.getName() + "/price", items[i][2]);
                item.toDB(0, new EntryValidationErrors());
            }
            // Only Chairs contains "air" among Furniture, Chairs and Lamps, so the hierarchy
            // search expects one hit with its path Furniture/Chairs.
            CategoryTree tree = (CategoryTree) ctx.getCatalogMgr().newCategoryTree(n + "h", "CATEGORY_TREE", null, null, null, 0);
            tree.toDB(0, new EntryValidationErrors());
            ICategory furniture = tree.addCategory(tree.getRootCategory(), "Furniture");
            tree.addCategory(furniture, "Chairs");
            tree.addCategory(tree.getRootCategory(), "Lamps");
            ctx.getDBContext().commit();
            catalogId = catalog.getId();
            treeId = tree.getId();
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }

        String list = c.get(PAGE);
        assertTrue(list.contains("<option value='CATALOG:" + catalogId + "'>Catalog " + n + "cat</option>"));
        // The list's option value joins type and id as "CATALOG:id", while the save form posts
        // them apart as container_type and container_id.
        String form = c.post(PAGE, "doit", "new", "template_name", n + "chairs", "container", "CATALOG:" + catalogId);
        assertTrue(form.contains("<input type=checkbox name=attr value='price'> price<br>"));
        assertTrue(c.post(PAGE, "doit", "save", "template_name", "", "container_type", "CATALOG", "container_id", String.valueOf(catalogId))
            .contains("A search template needs a name."));
        list = c.post(PAGE, "doit", "save", "template_name", n + "chairs", "container_type", "CATALOG", "container_id", String.valueOf(catalogId),
            "attr", "name", "attr", "price");
        assertTrue(list.contains("The search template " + n + "chairs is saved."));
        String id = id(list, n + "chairs");
        assertTrue(list.contains("<td>Catalog " + n + "cat</td><td>name, price</td>"));
        // Saving the same name again without a template_id is refused as a duplicate.
        assertTrue(c.post(PAGE, "doit", "save", "template_name", n + "chairs", "container_type", "CATALOG", "container_id", String.valueOf(catalogId))
            .contains("There is a search template named " + n + "chairs already."));

        // Each condition is an op_N and value_N pair with the same index; here 1 is name and 2 is
        // price, and both must hold.
        String found = c.post(PAGE, "doit", "search", "template_id", id, "op_1", "CONTAINS", "value_1", "chair", "op_2", "GREATER", "value_2", "20");
        assertTrue(found, found.contains("Found: 1"));
        assertTrue(found.contains("<td>A1</td><td>A1</td><td>Red chair</td><td>40</td>"));
        // Lowercase "a" still finds A1 and A2, so STARTS_WITH ignores case, and B1 is left out.
        found = c.post(PAGE, "doit", "search", "template_id", id, "op_0", "STARTS_WITH", "value_0", "a");
        assertTrue(found.contains("Found: 2"));
        assertFalse(found.contains("<td>B1</td>"));

        assertTrue(c.post(PAGE, "doit", "edit", "template_id", id).contains("<input type=checkbox name=attr value='price' checked> price"));
        // Posting a template_id changes that template in place; only name is kept as an attribute.
        list = c.post(PAGE, "doit", "save", "template_id", id, "template_name", n + "named", "attr", "name");
        assertTrue(list.contains("<td>Catalog " + n + "cat</td><td>name</td>"));
        assertTrue(c.get(PAGE + "?template_id=" + id + "&doit=delete").contains("The search template " + n + "named is deleted."));
        // The id of the deleted template no longer resolves.
        assertTrue(c.get(PAGE + "?template_id=" + id + "&doit=run").contains("There is no such search template."));

        list = c.post(PAGE, "doit", "save", "template_name", n + "cats", "container_type", "CATEGORY_TREE", "container_id", String.valueOf(treeId));
        found = c.post(PAGE, "doit", "search", "template_id", id(list, n + "cats"), "op_0", "CONTAINS", "value_0", "air");
        assertTrue(found, found.contains("Found: 1"));
        assertTrue(found.contains("&category_id="));
        assertTrue(found.contains(">Chairs</a></td><td>Furniture/Chairs</td>"));
    }
}
