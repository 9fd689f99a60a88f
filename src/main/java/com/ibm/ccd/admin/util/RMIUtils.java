package com.ibm.ccd.admin.util;

import java.util.ArrayList;

import com.ibm.ccd.common.enums.gen.AdminSvcTypeEnum;
import com.ibm.ccd.common.util.Configuration;

/**
 * Finds the services of the program. All of them run in this process: the application server,
 * named by the setting service_name (the name its sessions are recorded under), and the scheduler.
 */
public class RMIUtils
{
    /** The full names of the running services. */
    public static ArrayList findSvcFullNames()
    {
        ArrayList names = new ArrayList();
        // When service_name is not set, the application server goes by its kind's db name.
        names.add(Configuration.getValue("service_name", AdminSvcTypeEnum.APPSVR_ENUM.db));
        // The scheduler is always listed, second.
        names.add(AdminSvcTypeEnum.SCHEDULER_ENUM.db);
        return names;
    }
}
