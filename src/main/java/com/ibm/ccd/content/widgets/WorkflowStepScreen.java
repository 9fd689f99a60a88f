/*
 * Shows the entries waiting in one step of a collaboration area through the inherited item data
 * entry screen. plug resolves the area and step from caId and stepId, and stops with a message
 * when either is missing or the area's container is not a catalog. It runs any wfs_ action on the
 * entry named by ide_item inside a transaction, writes a heading with the waiting count and the
 * action's result, and hands the parent a StepRequest fixed to the area's catalog and the step's
 * entries. The overridden hooks read the area and step fields, so they depend on plug having set
 * them first.
 */
package com.ibm.ccd.content.widgets;

import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.TreeSet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.content.common.Item;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.workflow.common.steps.StepAtPath;
import com.ibm.ccd.workflow.interfaces.ICollaborationArea;
import com.ibm.ccd.workflow.interfaces.IStepAtPath;

/**
 * The entries waiting in a step of a collaboration area (kind content/WorkflowStepScreen,
 * item_workflow_step.jsp: caId, stepId): the item data entry screen on the area's catalog, going
 * through the entries of the step, with buttons that reserve the entry shown, release it and move
 * it on with one of the step's exit values (ide_doit wfs_reserve, wfs_release, wfs_exit:VALUE).
 */
public class WorkflowStepScreen extends ItemDataEntryWidget
{
    public static final String TYPE = "content/WorkflowStepScreen";

    /**
     * Marks ide_doit values this screen handles itself; plug strips the prefix before act, so
     * wfs_exit:Done reaches act as exit:Done.
     */
    private static final String STEP_ACTION = "wfs_";

    /**
     * Replaced on each plug call and read by extraFields, newWorkList, locationParams and
     * extraButtons.
     */
    private ICollaborationArea area;
    private IStepAtPath step;

    public void plug(HttpServletRequest request, Writer out) throws AustinException, IOException
    {
        area = ctx.getWorkflowMgr().getCollaborationAreaById(StringUtils.checkInt(request.getParameter("caId"), -1));
        // The step is looked up only when the area was found, so the null test on step below also
        // covers a missing area.
        step = (area == null) ? null : StepAtPath.getById(ctx, StringUtils.checkInt(request.getParameter("stepId"), -1));
        // Because step is tested first, area is non-null whenever getContainer is called here.
        if (step == null || !(area.getContainer() instanceof ICatalog))
        {
            out.write("<p>" + StringUtils.escapeForHTML(text("WORKFLOW_SCREEN_NO_STEP", null)) + "</p>\n");
            return;
        }
        String action = StringUtils.checkString(request.getParameter("ide_doit"), "");
        int shown = StringUtils.checkInt(request.getParameter("ide_item"), -1);
        String done = null;
        // Only wfs_ actions with a positive entry id are handled here; any other ide_doit value is
        // left for the parent screen.
        if (action.startsWith(STEP_ACTION) && shown > 0)
        {
            done = act(action.substring(STEP_ACTION.length()), shown);
        }
        // Read after act, so the count and the ids given to the parent reflect the action just
        // committed.
        int[] waiting = area.getEntryIds(step.getIdPath());
        out.write("<h3>" + StringUtils.escapeForHTML(area.getName() + ": " + step.getPath()) + " (" + waiting.length + ")</h3>\n");
        if (done != null)
        {
            out.write("<p><b>" + StringUtils.escapeForHTML(done) + "</b></p>\n");
        }
        // The last argument makes StepRequest hide ide_doit and ide_item, so the parent does not
        // act again on the same wfs_ command.
        super.plug(new StepRequest(request, area.getContainer().getId(), join(waiting), action.startsWith(STEP_ACTION)), out);
    }

    /** Reserves, releases or moves on the entry; what was done. */
    private String act(String what, int entryId) throws AustinException
    {
        // Each action works on this single entry within the step's id path; n is the count the
        // area call returns, used as the message argument.
        int[] one = new int[] { entryId };
        String path = step.getIdPath();
        // The commit is reached only after the area call returns; if it throws, the commit is
        // skipped.
        ctx.getDBContext().useTransaction();
        int n;
        if ("reserve".equals(what))
        {
            n = area.reserveEntries(one, path);
        }
        else if ("release".equals(what))
        {
            n = area.releaseEntries(one, path);
        }
        else if (what.startsWith("exit:"))
        {
            // substring(5) drops the exit: prefix, so exit:Done passes Done as the exit value.
            n = area.moveEntriesToNextStep(one, path, what.substring(5));
        }
        else
        {
            return null;
        }
        ctx.getDBContext().commit();
        // The message key ends in EXIT for any exit, otherwise in the upper-cased action: release
        // gives WORKFLOW_SCREEN_DONE_RELEASE.
        return text("WORKFLOW_SCREEN_DONE_" + (what.startsWith("exit:") ? "EXIT" : what.toUpperCase()), String.valueOf(n));
    }

    protected String extraFields()
    {
        // Carries caId and stepId in the form so the next submission reaches the same step.
        return "<input type=hidden name=caId value='" + area.getId() + "'>\n<input type=hidden name=stepId value='" + step.getId() + "'>\n";
    }

    protected WorkListHolder newWorkList()
    {
        return new WorkflowWorkListHolder(area, step);
    }

    protected String locationParams()
    {
        // The same two ids as query parameters for the location editor's links.
        return "&stepId=" + step.getId() + "&caId=" + area.getId();
    }

    protected String extraButtons(Item shown) throws AustinException
    {
        // An item not yet stored has id -1 and gets no step buttons.
        if (shown == null || shown.getId() == -1)
        {
            return "";
        }
        StringBuffer sb = new StringBuffer("<p>");
        // -1 means no one holds the entry in this step, so a reserve button is offered; otherwise
        // a release button.
        int by = area.getReservedBy(shown.getId(), step.getIdPath());
        sb.append(button(STEP_ACTION + (by == -1 ? "reserve" : "release"), text(by == -1 ? "WORKFLOW_SCREEN_RESERVE" : "WORKFLOW_SCREEN_RELEASE",
            null)));
        // The TreeSet sorts the exit values and drops duplicates, so the exit buttons appear in
        // alphabetical order.
        for (Iterator i = new TreeSet(step.getStep().getExitValues()).iterator(); i.hasNext();)
        {
            String exit = (String) i.next();
            sb.append(' ').append(button(STEP_ACTION + "exit:" + StringUtils.escapeForHTML(exit), StringUtils.escapeForHTML(exit)));
        }
        return sb.append("</p>\n").toString();
    }

    /** The request as the data entry screen reads it: the area's catalog and the entries waiting in the step. */
    private static class StepRequest extends HttpServletRequestWrapper
    {
        private final String catalogId;
        private final String ids;
        private final boolean stepAction;

        StepRequest(HttpServletRequest request, int catalogId, String ids, boolean stepAction)
        {
            super(request);
            this.catalogId = String.valueOf(catalogId);
            this.ids = ids;
            this.stepAction = stepAction;
        }

        /**
         * Answers the catalog and entry ids from the step regardless of what was posted; the names
         * listed below read as absent, and all other names fall through to the wrapped request.
         */
        public String getParameter(String name)
        {
            if ("catalog_id".equals(name))
            {
                return catalogId;
            }
            if ("ide_ids".equals(name))
            {
                return ids;
            }
            if ("version_id".equals(name) || "selection_id".equals(name) || "doit".equals(name))
            {
                return null;
            }
            // After a step action the parent sees neither a command nor a shown item, so it only
            // displays the list.
            if (stepAction && ("ide_doit".equals(name) || "ide_item".equals(name)))
            {
                return null;
            }
            if ("ide_doit".equals(name) && "search".equals(super.getParameter(name)))
            {
                // the screen shows the step's entries, not what a search of the catalog finds
                return null;
            }
            return super.getParameter(name);
        }
    }
}
