package com.ibm.ccd.workflow.common;

import java.util.ArrayList;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.modules.common.LeftPaneServer;
import com.ibm.ccd.workflow.interfaces.IStepAtPath;
import com.ibm.ccd.workflow.interfaces.IWorkflow;

/**
 * The server of the collaboration-area explorer of the left pane (ColAreaExplorer.js, at
 * /modules/colAreaExplorerServer.jsp). Each call names its method and the area (name); the answer
 * is a script object literal, {ok: true, ...} or {ok: false, error: '...'}:
 * getArea (the area's workflow and its steps: id path, name shown, step name, kind, number of
 * entries, whether the user works there, whether entries are reserved there, exit values),
 * getEntries (stepPath: the entries waiting there, with who reserved each), reserve and release
 * (stepPath, entryId), move (stepPath, entryId, exitValue). It answers as the left pane's server
 * does, each call in a transaction of its own.
 */
public class ColAreaExplorerServer extends LeftPaneServer
{
    protected String call(AustinContext ctx, HttpServletRequest request) throws AustinException
    {
        String method = StringUtils.checkString(request.getParameter("method"), "");
        // Cleared on each call, so the lookup below does not use an area held from an earlier
        // call.
        ctx.getWorkflowMgr().clearCollaborationAreaCache();
        CollaborationArea area = (CollaborationArea) ctx.getWorkflowMgr().getCollaborationAreaByName(StringUtils.checkString(request.getParameter("name"), ""));
        if (area == null)
        {
            // An unknown or deleted area name ends every method here, getArea included.
            throw new AustinException(ctx.getMessage(ResourceList.WORKFLOW_INFO_COLLABORATION_AREA_NOT_EXIST_OR_DELETED));
        }
        String stepPath = StringUtils.checkString(request.getParameter("stepPath"), "");
        // One-element array because reserve, release and move take arrays of ids. -1 is the
        // default handed to checkInt.
        int[] entry = new int[] { StringUtils.checkInt(request.getParameter("entryId"), -1) };
        if ("getArea".equals(method))
        {
            return area(ctx, area);
        }
        if ("getEntries".equals(method))
        {
            int[] ids = area.getEntryIds(stepPath);
            StringBuffer sb = new StringBuffer("{ok: true, entries: [");
            for (int i = 0; i < ids.length; i++)
            {
                int by = area.getReservedBy(ids[i], stepPath);
                // Empty when no one reserved the entry (-1), "self" for the current user, "other"
                // for anyone else.
                String reserved = (by == -1) ? "" : (by == ctx.getSecurityContext().getUserId()) ? "self" : "other";
                // Each entry is [id, name shown, reserved].
                sb.append(i == 0 ? "" : ", ").append("[").append(ids[i]).append(", '").append(js(area.getEntryDisplayName(ids[i]))).append("', '")
                    .append(reserved).append("']");
            }
            return sb.append("]}").toString();
        }
        int n;
        if ("reserve".equals(method))
        {
            n = area.reserveEntries(entry, stepPath);
        }
        else if ("release".equals(method))
        {
            n = area.releaseEntries(entry, stepPath);
        }
        else if ("move".equals(method))
        {
            n = area.moveEntriesToNextStep(entry, stepPath, StringUtils.checkString(request.getParameter("exitValue"), ""));
        }
        else
        {
            throw new AustinException("no method " + method);
        }
        // count is the number the area's reserve, release or move call returned.
        return "{ok: true, count: " + n + "}";
    }

    private static String area(AustinContext ctx, CollaborationArea area) throws AustinException
    {
        IWorkflow w = area.getWorkflow();
        StringBuffer sb = new StringBuffer("{ok: true, area: {id: ").append(area.getId()).append(", name: '").append(js(area.getName()));
        sb.append("', wflId: ").append(w.getId()).append(", wflName: '").append(js(w.getName())).append("', steps: [");
        ArrayList steps = area.getStepsAtPath();
        for (int i = 0; i < steps.size(); i++)
        {
            IStepAtPath s = (IStepAtPath) steps.get(i);
            // A top-level step (id path without '/') shows its step's display name. A nested one
            // shows its path.
            String shown = (s.getIdPath().indexOf('/') < 0) ? s.getStep().getDisplayName() : s.getPath();
            // Each step is [idPath, shown, name, step type db code, entry count, accessible,
            // reserve flag, exit values].
            sb.append(i == 0 ? "" : ", ").append("['").append(s.getIdPath()).append("', '").append(js(shown)).append("', '")
                .append(js(s.getStep().getName())).append("', '").append(s.getStep().getStepType().db).append("', ")
                .append(area.getEntryCount(s.getIdPath())).append(", ").append(area.isAccessible(s)).append(", ")
                .append(s.getStep().getReserveEntriesFlag()).append(", [");
            int k = 0;
            for (Iterator e = s.getStep().getExitValues().iterator(); e.hasNext(); k++)
            {
                sb.append(k == 0 ? "'" : ", '").append(js((String) e.next())).append("'");
            }
            sb.append("]]");
        }
        return sb.append("]}}").toString();
    }

    private static String js(String s)
    {
        // Null becomes an empty string before escaping.
        return StringUtils.escapeForJS(s == null ? "" : s);
    }
}
