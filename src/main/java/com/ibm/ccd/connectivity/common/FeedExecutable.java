package com.ibm.ccd.connectivity.common;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.scheduler.common.Executable;
import com.ibm.ccd.scheduler.common.Job;
import com.ibm.ccd.scheduler.common.RunningInfoPlus;

/**
 * The work of an import's job (kind FEED): fetches the import's file from its data source and
 * loads it; an import that needs its approver's decision keeps the load for the request.
 */
public class FeedExecutable implements Executable
{
    public String execute(AustinContext ctx, Job job, RunningInfoPlus run) throws Exception
    {
        // A job id with no import behind it fails the run with an exception rather than returning
        // a message.
        Feed feed = Feed.getByJobId(ctx, job.getJobId());
        if (feed == null)
        {
            throw new IllegalStateException("No import runs as job " + job.getJobId());
        }
        String path = feed.fetch(ctx);
        run.debug("fetched " + path);
        String params = feed.getAttribute("params_doc_path");
        // A positive request id means the import has an approver: the fetched file is kept for the
        // request instead of being loaded now.
        if (feed.getRequestId() > 0)
        {
            return Aggregation.delayLoadForApproval(ctx, job.getJobId(), path, params, feed.getRequestId());
        }
        return Aggregation.load(ctx, feed, path, params);
    }
}
