/*
 * Drives the step screen widget the way a page request would, with no servlet container. request
 * builds a proxy HttpServletRequest from name and value pairs, and plug renders the widget for
 * that request into a string. The single test checks out an item into a new collaboration area,
 * then plugs the widget three times: once to show the Edit step, once to reserve the waiting entry
 * and once to move it on through exit value DONE. After each plug it checks the rendered text or
 * the area's state.
 */
package com.ibm.ccd.content.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import org.junit.Test;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.WorkEntryStateEnum;
import com.ibm.ccd.common.event.EnqueueTest;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.content.common.Catalog;
import com.ibm.ccd.content.common.Item;
import com.ibm.ccd.content.common.ItemModelTest;
import com.ibm.ccd.workflow.common.CollaborationAreaTest;
import com.ibm.ccd.workflow.interfaces.ICollaborationArea;
import com.ibm.ccd.workflow.interfaces.IStepAtPath;
import com.ibm.ccd.workflow.interfaces.IWorkflow;

/**
 * The step screen of a collaboration area (item_workflow_step's widget): the entries waiting in a
 * step, reserved and moved on with an exit value.
 */
public class WorkflowStepScreenTest
{
    /**
     * Arguments are read in pairs, name then value. A repeated name keeps its last value, since
     * the map put replaces earlier entries.
     */
    private static HttpServletRequest request(String... nameValues)
    {
        final HashMap params = new HashMap();
        for (int i = 0; i < nameValues.length; i += 2)
        {
            params.put(nameValues[i], nameValues[i + 1]);
        }
        return (HttpServletRequest) Proxy.newProxyInstance(WorkflowStepScreenTest.class.getClassLoader(), new Class[] { HttpServletRequest.class },
            new InvocationHandler()
            {
                // Answers only the three parameter methods and getRequestURI. Every other request
                // method returns null.
                public Object invoke(Object proxy, Method method, Object[] args)
                {
                    String m = method.getName();
                    if (m.equals("getParameter"))
                    {
                        return params.get(args[0]);
                    }
                    if (m.equals("getParameterValues"))
                    {
                        // A present parameter comes back as a one-element array and an absent one
                        // as null.
                        return params.containsKey(args[0]) ? new String[] { (String) params.get(args[0]) } : null;
                    }
                    if (m.equals("getParameterNames"))
                    {
                        return Collections.enumeration(params.keySet());
                    }
                    // The request URI is fixed to the step page's path.
                    return m.equals("getRequestURI") ? "/ccd_content/item_workflow_step.jsp" : null;
                }
            });
    }

    private static String plug(AustinContext ctx, HttpServletRequest request) throws Exception
    {
        StringWriter out = new StringWriter();
        // Makes a stand-alone step screen widget for the step page's resource and lets it write
        // its output into the string writer.
        ctx.getRenderingMgr().getNewStandAloneWidget(WorkflowStepScreen.TYPE, "/ITEMWFL0", ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP).plug(request, out);
        return out.toString();
    }

    @Test
    public void anEntryWaitingInAStepIsReservedAndMovedOn() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        try
        {
            Catalog c = ItemModelTest.catalog(ctx);
            Item apple = ItemModelTest.item(ctx, c, "a1", "apple");
            IWorkflow w = CollaborationAreaTest.workflow(ctx, ctx.getSecurityContext().getUserId());
            ICollaborationArea area = ctx.getWorkflowMgr().newCollaborationArea(ItemModelTest.fresh("area"), w, c);
            area.toDB(0);
            // Checking apple out places it in the area's workflow and is expected to report
            // success.
            assertEquals(WorkEntryStateEnum.CHECKOUT_SUCCESSFUL_ENUM, area.checkOutEntry(apple.getId()));
            IStepAtPath edit = null;
            ArrayList steps = area.getStepsAtPath();
            for (int i = 0; i < steps.size(); i++)
            {
                // The step whose path is "Edit" is kept, and if several matched, the last one
                // would be kept.
                if ("Edit".equals(((IStepAtPath) steps.get(i)).getPath()))
                {
                    edit = (IStepAtPath) steps.get(i);
                }
            }
            String caId = "" + area.getId();
            String stepId = "" + edit.getId();
            // Only apple was checked out, so the first entry id at the Edit step's path is apple's
            // entry.
            int entry = area.getEntryIds(edit.getIdPath())[0];
            // With only the area and step ids, the screen lists the step. It shows the count
            // "(1)", apple's name in a value attribute and the exit action "wfs_exit:DONE".
            String shown = plug(ctx, request("caId", caId, "stepId", stepId));
            assertTrue(shown, shown.contains("(1)") && shown.contains("value='apple'") && shown.contains("wfs_exit:DONE"));
            // ide_doit names the action and ide_item the entry. Reserving reports one entry,
            // offers "wfs_release" and records the session user as the reserver.
            String reserved = plug(ctx, request("caId", caId, "stepId", stepId, "ide_doit", "wfs_reserve", "ide_item", "" + entry));
            assertTrue(reserved, reserved.contains("1 entries reserved") && reserved.contains("wfs_release"));
            assertEquals(ctx.getSecurityContext().getUserId(), area.getReservedBy(entry, edit.getIdPath()));
            // The action "wfs_exit:" plus an exit value moves the entry out of the step, so the
            // count drops to "(0)".
            String moved = plug(ctx, request("caId", caId, "stepId", stepId, "ide_doit", "wfs_exit:DONE", "ide_item", "" + entry));
            assertTrue(moved, moved.contains("1 entries moved on") && moved.contains("(0)"));
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }
}
