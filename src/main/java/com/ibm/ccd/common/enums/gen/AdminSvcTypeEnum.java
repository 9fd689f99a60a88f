package com.ibm.ccd.common.enums.gen;

/**
 * The kinds of service the program runs: the application server (the pages) and the scheduler
 * (the jobs). A service's name begins with its kind's db name.
 */
public class AdminSvcTypeEnum extends DbEnum
{
    public static final AdminSvcTypeEnum APPSVR_ENUM = new AdminSvcTypeEnum(1, "appsvr");
    public static final AdminSvcTypeEnum SCHEDULER_ENUM = new AdminSvcTypeEnum(2, "scheduler");

    /**
     * getEnumFromServiceName tries the kinds in this order and takes the first match. Neither db
     * name begins the other.
     */
    private static final AdminSvcTypeEnum[] ALL = { APPSVR_ENUM, SCHEDULER_ENUM };

    private AdminSvcTypeEnum(int num, String db)
    {
        super(num, db);
    }

    /** The kind of the service of that name; null when no kind's name begins it. */
    public static AdminSvcTypeEnum getEnumFromServiceName(String serviceName)
    {
        for (int i = 0; i < ALL.length; i++)
        {
            // A null name gives null. The test is case-sensitive: "scheduler2" gives
            // SCHEDULER_ENUM, "Scheduler2" null.
            if (serviceName != null && serviceName.startsWith(ALL[i].db))
            {
                return ALL[i];
            }
        }
        return null;
    }

    /** The db name as a word: appsvr reads Appsvr. */
    public String getNonLocalizedString()
    {
        // Both db names are non-empty, so charAt(0) exists.
        return Character.toUpperCase(db.charAt(0)) + db.substring(1);
    }
}
