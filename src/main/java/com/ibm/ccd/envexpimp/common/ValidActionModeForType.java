package com.ibm.ccd.envexpimp.common;

import com.ibm.ccd.common.enums.gen.ExportTypeEnum;

/**
 * What an environment import may do with an object of each kind: create it, update it, either
 * (create or update), or delete it. The company attributes and the user's settings are simply
 * set, with no choice.
 */
public class ValidActionModeForType
{
    public static final String CREATE_OR_UPDATE = "CREATE_OR_UPDATE";
    public static final String CREATE = "CREATE";
    public static final String UPDATE = "UPDATE";
    public static final String DELETE = "DELETE";

    private static final String[] ALL = { CREATE_OR_UPDATE, CREATE, UPDATE, DELETE };

    /** The modes of the kind, the default first. */
    public static String[] getValidModesForType(String type)
    {
        if (ExportTypeEnum.COMPANYATTR_ENUM.db.equals(type) || ExportTypeEnum.MYSETTINGS_ENUM.db.equals(type))
        {
            // Company attributes and user settings have no modes. isValid accepts only
            // CREATE_OR_UPDATE for them.
            return new String[0];
        }
        // A copy is returned, so callers cannot change ALL. CREATE_OR_UPDATE comes first as the
        // default.
        return (String[]) ALL.clone();
    }

    /** Whether the mode is one of the kind's; a kind without modes takes CREATE_OR_UPDATE. */
    public static boolean isValid(String type, String mode)
    {
        String[] modes = getValidModesForType(type);
        if (modes.length == 0)
        {
            return CREATE_OR_UPDATE.equals(mode);
        }
        for (int i = 0; i < modes.length; i++)
        {
            if (modes[i].equals(mode))
            {
                return true;
            }
        }
        return false;
    }
}
