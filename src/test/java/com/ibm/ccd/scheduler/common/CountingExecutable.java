package com.ibm.ccd.scheduler.common;

import com.ibm.ccd.common.context.AustinContext;

/**
 * The executable of the tests' jobs (kind TEST_COUNT). The first word of its job's description
 * says what it does: a number n counts from 1 to n (a progress report, a debug line, a database
 * query and a perf log part per step), "fail" throws, "wait" runs until it is stopped. Its
 * parameter "for" is named in the return value of a count.
 */
public class CountingExecutable implements Executable
{
    public String execute(AustinContext ctx, Job job, RunningInfoPlus run) throws Exception
    {
        // The first word of descriptions like "3" or "0 params". Any other word than fail or wait
        // makes parseInt throw.
        String what = job.getDescription().split(" ")[0];
        if (what.equals("fail"))
        {
            throw new IllegalStateException("asked to fail");
        }
        if (what.equals("wait"))
        {
            // Checks for a stop every 10 ms.
            while (!run.isStopRequested())
            {
                Thread.sleep(10);
            }
            return "stopped";
        }
        // Zero runs no steps and returns "counted to 0".
        int n = Integer.parseInt(what);
        for (int i = 1; i <= n; i++)
        {
            // Each step's perf part holds its query, so the query sits one level deeper in the
            // profile.
            ctx.getPerfLog().begin("step");
            ctx.getDBContext().query("SELECT COUNT(*) FROM tsch_job_job WHERE job_id = ?", new Object[] { Integer.valueOf(job.getJobId()) });
            run.setProgress(i);
            run.debug("step " + i);
            ctx.getPerfLog().end("step");
        }
        String target = job.getAttributes().getValue("for");
        return "counted to " + n + ((target == null) ? "" : " for " + target);
    }
}
