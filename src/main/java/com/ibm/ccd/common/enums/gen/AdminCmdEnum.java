package com.ibm.ccd.common.enums.gen;

/**
 * The commands an administrator sends to a service of the program (RootAdmin.execCmdOnSvc).
 */
public class AdminCmdEnum
{
    /** Stops the work running on one thread of a scheduler. */
    public static final AdminCmdEnum STOP_THREAD_ENUM = new AdminCmdEnum("STOP_THREAD");

    /**
     * The command's name as it is sent to a service.
     */
    public final String db;

    private AdminCmdEnum(String db)
    {
        this.db = db;
    }
}
