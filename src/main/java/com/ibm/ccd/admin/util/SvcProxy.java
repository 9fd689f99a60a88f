package com.ibm.ccd.admin.util;

import com.ibm.ccd.common.enums.gen.AdminSvcTypeEnum;

/**
 * A service of the program, by its full name (RMIUtils.findSvcFullNames).
 */
public class SvcProxy
{
    /**
     * The full name as findSvcFullNames lists it; the kind is read from it each time.
     */
    private final String fullName;

    public SvcProxy(String fullName)
    {
        this.fullName = fullName;
    }

    public String getFullName()
    {
        return fullName;
    }

    /** The service's kind as AdminSvcTypeEnum.getNonLocalizedString gives it; null when unknown. */
    public String getType()
    {
        // The kind comes from the full name alone; a name the enum does not know gives null.
        AdminSvcTypeEnum type = AdminSvcTypeEnum.getEnumFromServiceName(fullName);
        return (type == null) ? null : type.getNonLocalizedString();
    }
}
