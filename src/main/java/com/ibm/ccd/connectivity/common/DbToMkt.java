package com.ibm.ccd.connectivity.common;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenAppReqRequest;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.scheduler.common.ScheduleStatus;

/**
 * Sends what an export generated to its destinations once its approver allows it.
 */
public class DbToMkt
{
    /**
     * Delivers the file an approved export request kept (Syndication.run) to the export's
     * distributions, or makes the copy a catalog to catalog export kept for its approver; what
     * was done, which becomes the return value of the export job's run that kept it.
     */
    public static String sendCompletionMessages(AustinContext ctx, GenAppReqRequest request) throws AustinException
    {
        String[] kept = Syndication.kept(request);
        // Only a request that keeps no export id but does keep a catalog to catalog export id is a
        // copy. A request that keeps both is delivered as an export.
        if (kept[0] == null && kept[2] != null)
        {
            com.ibm.ccd.content.common.CatalogToCatalogExport copy = com.ibm.ccd.content.common.CatalogToCatalogExport.getById(ctx,
                StringUtils.checkInt(kept[2], -1));
            if (copy == null)
            {
                throw new AustinException("No catalog to catalog export " + kept[2]);
            }
            String done = copy.copy(ctx);
            // The result is stored as the last return value of the copy's job before it is
            // returned, so that job's run reports what was done.
            ScheduleStatus.setLastReturnValue(ctx, copy.getJobId(), done);
            return done;
        }
        Syndication export = Syndication.getById(ctx, StringUtils.checkInt(kept[0], -1));
        // A missing export and a missing file name both count as the request keeping nothing to
        // deliver.
        if (export == null || kept[1] == null)
        {
            throw new AustinException("The request " + request.getId() + " keeps no generated file of an export");
        }
        String done = export.deliver(ctx, kept[1]);
        // The export's job gets the delivery result as its last return value, the same way as a
        // copy's job does.
        ScheduleStatus.setLastReturnValue(ctx, export.getJobId(), done);
        return done;
    }
}
