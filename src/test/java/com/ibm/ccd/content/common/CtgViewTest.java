package com.ibm.ccd.content.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import org.junit.Test;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.AttributeGroupTypeEnum;
import com.ibm.ccd.common.enums.gen.CatalogViewEnum;
import com.ibm.ccd.common.event.EnqueueTest;
import com.ibm.ccd.common.jspTools.AttrGroupCtrl;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.element.common.AttrGroup;
import com.ibm.ccd.element.common.EntryValidationErrors;

/**
 * Views of a hierarchy stored screen by screen from the attribute collections a view page posts.
 */
public class CtgViewTest
{
    @Test
    public void aViewIsMadeByItsFirstScreenAndEachScreenKeepsItsCollections() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        try
        {
            ICategoryTree tree = ctx.getCatalogMgr().newCategoryTree();
            tree.setName("ViewedTree" + System.nanoTime());
            tree.setObjectGroupId(ctx.getSecurityContext().getDefaultObjectGroupId());
            tree.toDB(0, new EntryValidationErrors());
            AttrGroup a = new AttrGroup(ctx.getCompanyId(), -1, "A" + System.nanoTime(), AttributeGroupTypeEnum.GENERAL_ENUM, "");
            a.save(ctx);
            AttrGroup b = new AttrGroup(ctx.getCompanyId(), -1, "B" + System.nanoTime(), AttributeGroupTypeEnum.GENERAL_ENUM, "");
            b.save(ctx);
            HashMap posted = AttrGroupCtrl.buildAttrGroupHolderHashMap(a.getId() + "," + b.getId(), "V,E");
            CtgView list = new CtgView(ctx, -1, "Short", tree, CatalogViewEnum.ITEM_LIST_ENUM, null, posted, null, false);
            list.toDB(2);
            assertTrue(list.getViewId() != -1);
            new CtgView(ctx, list.getViewId(), "Short", tree, CatalogViewEnum.ITEM_EDIT_ENUM, null,
                AttrGroupCtrl.buildAttrGroupHolderHashMap(String.valueOf(a.getId()), "E"), null, false).toDB(2);
            HashMap read = CtgView.getAttrGroupHolders(ctx, list.getViewId(), CatalogViewEnum.ITEM_LIST_ENUM, 0);
            assertEquals("V", read.get(new ViewNodeHolder(a.getId())));
            assertEquals("E", read.get(new ViewNodeHolder(b.getId())));
            assertEquals(1, CtgView.getAttrGroupHolders(ctx, list.getViewId(), CatalogViewEnum.ITEM_EDIT_ENUM, 0).size());
            new CtgView(ctx, list.getViewId(), "Short", tree, CatalogViewEnum.ITEM_LIST_ENUM, null, new HashMap(), null, false).toDB(2);
            assertTrue("a screen stored again drops its cached collections",
                CtgView.getAttrGroupHolders(ctx, list.getViewId(), CatalogViewEnum.ITEM_LIST_ENUM, 0).isEmpty());
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }
}
