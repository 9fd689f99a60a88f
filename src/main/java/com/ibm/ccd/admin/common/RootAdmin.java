package com.ibm.ccd.admin.common;

import com.ibm.ccd.admin.util.RemoteValue;
import com.ibm.ccd.common.enums.gen.AdminCmdEnum;
import com.ibm.ccd.scheduler.common.Scheduler;

/**
 * Sends an administrator's command to a service of the program, named by its short name. The
 * services run in this process; the scheduler (Scheduler.getSvcShortName()) takes STOP_THREAD:
 * the run on one of its threads is asked to stop.
 */
public class RootAdmin
{
    /** Runs the command on the service; what it gave back. */
    public static RemoteValue execCmdOnSvc(String svcShortName, AdminCmdEnum cmd, Object arg1, Object arg2, int threadIndex)
    {
        // Only the scheduler takes commands; any other short name, the application server's
        // included, gets a failed value and nothing runs.
        if (!Scheduler.getSvcShortName().equals(svcShortName))
        {
            return new RemoteValue(false, "No service " + svcShortName + " takes commands", null);
        }
        // STOP_THREAD is the one command the scheduler takes here; every other command fails
        // without touching it.
        if (cmd != AdminCmdEnum.STOP_THREAD_ENUM)
        {
            return new RemoteValue(false, "The service " + svcShortName + " does not know the command " + cmd.db, null);
        }
        // False means no run is on that thread, so there is nothing to stop.
        if (!Scheduler.stopThread(threadIndex))
        {
            return new RemoteValue(false, "Nothing runs on thread " + threadIndex + " of " + svcShortName, null);
        }
        return new RemoteValue(true, "Stopping the run on thread " + threadIndex + " of " + svcShortName, null);
    }
}
