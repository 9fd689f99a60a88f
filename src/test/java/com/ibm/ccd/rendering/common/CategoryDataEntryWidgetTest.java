package com.ibm.ccd.rendering.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import org.junit.Test;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.event.EnqueueTest;
import com.ibm.ccd.content.common.CategoryTree;
import com.ibm.ccd.content.interfaces.ICategory;
import com.ibm.ccd.element.common.EntryValidationErrors;

/**
 * The category data entry widget: adding, renaming and deleting categories as its form posts them.
 */
public class CategoryDataEntryWidgetTest
{
    /** What the widget draws for a request of the parameters. */
    private static String plug(AustinContext ctx, final HashMap params) throws Exception
    {
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(CategoryDataEntryWidgetTest.class.getClassLoader(),
            new Class[] { HttpServletRequest.class }, new InvocationHandler()
            {
                public Object invoke(Object proxy, Method m, Object[] args)
                {
                    return m.getName().equals("getParameter") ? params.get(args[0]) : "/ccd_content/category_data_entry.jsp";
                }
            });
        StringWriter out = new StringWriter();
        ctx.getRenderingMgr().getNewStandAloneWidget(CategoryDataEntryWidget.TYPE, "/CATEGORY0", 68).plug(request, out);
        return out.toString();
    }

    @Test
    public void itAddsRenamesAndDeletesCategories() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        try
        {
            CategoryTree tree = (CategoryTree) ctx.getCatalogMgr().newCategoryTree();
            tree.setName("cde" + System.nanoTime());
            tree.toDB(0, new EntryValidationErrors());
            ICategory root = tree.getRootCategory();
            HashMap p = new HashMap();
            p.put("ctr_id", "" + tree.getId());
            p.put("add_parent_id", "" + root.getId());
            p.put("cde_doit", "save");
            p.put("cde_name", "");
            assertTrue(plug(ctx, p).indexOf("A category needs a name") >= 0);
            p.put("cde_name", "Tools & parts");
            String html = plug(ctx, p);
            assertTrue(html, html.indexOf("The category Tools &amp; parts is saved") >= 0);
            ICategory added = (ICategory) tree.getChildCategories(root.getId()).get(0);

            p.remove("add_parent_id");
            p.put("category_id", "" + added.getId());
            p.put("cde_name", "Tools");
            plug(ctx, p);
            assertEquals("Tools", tree.getCategory(added.getId()).getName());

            p.put("cde_doit", "delete");
            html = plug(ctx, p);
            assertTrue(html, html.indexOf("The category Tools is deleted") >= 0);
            assertTrue(tree.getChildCategories(root.getId()).isEmpty());
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }
}
