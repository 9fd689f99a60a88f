package jsp_servlet._administration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import org.junit.Test;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.AttributeGroupTypeEnum;
import com.ibm.ccd.common.event.EnqueueTest;
import com.ibm.ccd.content.common.CtgAccessPrv;
import com.ibm.ccd.content.common.ViewNodeHolder;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.element.common.AttrGroup;
import com.ibm.ccd.element.common.EntryValidationErrors;

import jsp_servlet.PageClient;

/**
 * The consoles of the access privileges of roles to hierarchies and catalogs: each role's
 * attribute collections per container, and the delete.
 */
public class AccessPrivilegesPagesTest
{
    @Test
    public void theHierarchyConsoleListsARolesPrivilegesAndDeletesThem() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        String name = "tree" + System.nanoTime();
        ICategoryTree tree;
        AttrGroup group = new AttrGroup(1, -1, "group" + System.nanoTime(), AttributeGroupTypeEnum.GENERAL_ENUM, "");
        int role = PageClient.newRole();
        try
        {
            tree = ctx.getCatalogMgr().newCategoryTree();
            tree.setName(name);
            tree.toDB(0, new EntryValidationErrors());
            group.save(ctx);
            HashMap held = new HashMap();
            held.put(new ViewNodeHolder(group.getId()), "E");
            new CtgAccessPrv(ctx, tree, role, held, false).toDB(2);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        PageClient admin = PageClient.loggedIn("admin", "admin");
        String page = admin.get("/administration/ctr_access_console.jsp");
        assertTrue(page, page.contains(name));
        assertTrue(page.contains(group.getName() + " (E)"));
        assertTrue(page, page.contains("category_tree_id.value = &quot;" + tree.getId() + "&quot;"));
        assertFalse(admin.get("/administration/ctg_access_console.jsp").contains(name));
        page = admin.post("/administration/ctr_access_console.jsp", "doit", "delete_access", "category_tree_id", String.valueOf(tree.getId()),
            "roleid", String.valueOf(role));
        assertFalse(page.contains(name));
    }
}
