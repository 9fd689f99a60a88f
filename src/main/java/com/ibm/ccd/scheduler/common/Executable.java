package com.ibm.ccd.scheduler.common;

import com.ibm.ccd.common.context.AustinContext;

/**
 * The work of one kind of job (ExecutableEnum). The scheduler runs it on one of its threads when
 * a schedule of the job is due; executables.properties names the class of each kind, which needs
 * a public constructor without arguments. One instance serves every run of its kind.
 */
public interface Executable
{
    /**
     * Does the job's work and gives the run's return value (shown as the run's return value).
     * ctx is a context of the job's user working on the job's company, with its own database
     * connection and perf log; run takes the run's progress (setProgress) and debug log (debug)
     * and tells when a user stopped the run (isStopRequested), which should end the work soon.
     * An exception ends the run with an error.
     */
    String execute(AustinContext ctx, Job job, RunningInfoPlus run) throws Exception;
}
