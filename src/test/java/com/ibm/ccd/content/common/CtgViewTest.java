/*
 * Tests of catalog views in a live session. Each test builds its own hierarchy or catalog and
 * stores views through CtgView.toDB. It then reads them back through CtgView.getAttrGroupHolders,
 * or through the name lookup of CtgViewMgr for a workflow step. Every test ends in a finally block
 * that calls the database context's cleanUp.
 */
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
import com.ibm.ccd.workflow.common.CollaborationAreaTest;
import com.ibm.ccd.workflow.common.steps.AbstractStep;
import com.ibm.ccd.workflow.interfaces.IWorkflowStep;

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
            // The nanoTime suffix gives each run's hierarchy and attribute collections distinct
            // names.
            tree.setName("ViewedTree" + System.nanoTime());
            tree.setObjectGroupId(ctx.getSecurityContext().getDefaultObjectGroupId());
            tree.toDB(0, new EntryValidationErrors());
            AttrGroup a = new AttrGroup(ctx.getCompanyId(), -1, "A" + System.nanoTime(), AttributeGroupTypeEnum.GENERAL_ENUM, "");
            a.save(ctx);
            AttrGroup b = new AttrGroup(ctx.getCompanyId(), -1, "B" + System.nanoTime(), AttributeGroupTypeEnum.GENERAL_ENUM, "");
            b.save(ctx);
            // The two comma lists pair up by position. Collection a gets "V" and collection b gets
            // "E", which is what the reads of the list screen expect back.
            HashMap posted = AttrGroupCtrl.buildAttrGroupHolderHashMap(a.getId() + "," + b.getId(), "V,E");
            // A view id of -1 asks for a new view, so after toDB the view must carry a real id.
            CtgView list = new CtgView(ctx, -1, "Short", tree, CatalogViewEnum.ITEM_LIST_ENUM, null, posted, null, false);
            list.toDB(2);
            assertTrue(list.getViewId() != -1);
            // Storing with the same view id but the edit screen adds a second screen to the same
            // view. That screen holds only collection a, so its read returns one entry while the
            // list screen still returns both.
            new CtgView(ctx, list.getViewId(), "Short", tree, CatalogViewEnum.ITEM_EDIT_ENUM, null,
                AttrGroupCtrl.buildAttrGroupHolderHashMap(String.valueOf(a.getId()), "E"), null, false).toDB(2);
            HashMap read = CtgView.getAttrGroupHolders(ctx, list.getViewId(), CatalogViewEnum.ITEM_LIST_ENUM, 0);
            assertEquals("V", read.get(new ViewNodeHolder(a.getId())));
            assertEquals("E", read.get(new ViewNodeHolder(b.getId())));
            assertEquals(1, CtgView.getAttrGroupHolders(ctx, list.getViewId(), CatalogViewEnum.ITEM_EDIT_ENUM, 0).size());
            // Storing the list screen again with an empty map replaces its collections, so the
            // next read of that screen is expected to be empty.
            new CtgView(ctx, list.getViewId(), "Short", tree, CatalogViewEnum.ITEM_LIST_ENUM, null, new HashMap(), null, false).toDB(2);
            assertTrue("a screen stored again drops its cached collections",
                CtgView.getAttrGroupHolders(ctx, list.getViewId(), CatalogViewEnum.ITEM_LIST_ENUM, 0).isEmpty());
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void aStepShowsItsOwnViewsScreenElseTheViewOfTheNameElseTheSystemDefault() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        try
        {
            // The view "Named" belongs to this catalog, while "Own" is stored on a second,
            // separate catalog.
            Catalog c = ItemModelTest.catalog(ctx);
            CtgView named = new CtgView(ctx, "Named", c, CatalogViewEnum.ITEM_EDIT_ENUM, null, new HashMap());
            named.toDB(0);
            CtgView own = new CtgView(ctx, "Own", ItemModelTest.catalog(ctx), CatalogViewEnum.ITEM_EDIT_ENUM, null, new HashMap());
            own.toDB(0);
            IWorkflowStep step = CollaborationAreaTest.workflow(ctx, ctx.getSecurityContext().getUserId()).getStep("Edit");
            CtgViewMgr mgr = ctx.getCtgViewMgr();
            // The step has no view of its own yet, so the lookup by name finds "Named", even for a
            // screen type it was not stored with.
            assertEquals(named.getViewId(), mgr.getByName(c, "Named", CatalogViewEnum.ITEM_LOCATION_ENUM, step).getViewId());
            // Both the system default name and an unknown name yield a view whose id is -1 rather
            // than a failure.
            assertEquals(-1, mgr.getByName(c, CtgViewMgr.SYSTEM_DEFAULT, CatalogViewEnum.ITEM_LOCATION_ENUM, step).getViewId());
            assertEquals(-1, mgr.getByName(c, "Gone", CatalogViewEnum.ITEM_LOCATION_ENUM, step).getViewId());
            ((AbstractStep) step).setViewId(own.getViewId());
            // Once the step carries a view id, that view wins over the name asked for. The step's
            // view map also gains the key of the requested screen, "ITEM_LOCATION:0".
            assertEquals(own.getViewId(), mgr.getByName(c, "Named", CatalogViewEnum.ITEM_LOCATION_ENUM, step).getViewId());
            assertTrue(step.getViews().containsKey("ITEM_LOCATION:0"));
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }
}
