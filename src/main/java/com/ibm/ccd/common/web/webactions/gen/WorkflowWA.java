package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.web.webactions.WebAction;

/**
 * What the actions on a workflow of the workflow setup share: the workflow (wfl_id, wfl_name).
 */
abstract class WorkflowWA extends WebAction
{
    WorkflowWA(AustinContext ctx, int wflId, String wflName)
    {
        super(ctx);
        // These parameter names must match the ones the subclasses list in getFormAndJS.
        setParameter("wfl_id", String.valueOf(wflId));
        setParameter("wfl_name", wflName);
    }
}
