package com.ibm.ccd.common.enums.gen;

/**
 * The settings each user keeps (tsec_ust_user_setting); db is the setting's stored name.
 */
public class UserSettingEnum
{
    public static final UserSettingEnum LOCALE_ENUM = new UserSettingEnum("LOCALE");
    public static final UserSettingEnum HIDE_LEFT_NAV_PANE_ENUM = new UserSettingEnum("HIDE_LEFT_NAV_PANE");

    public final String db;

    private UserSettingEnum(String db)
    {
        this.db = db;
    }
}
