package com.ibm.ccd.common.enums.gen;

/**
 * The settings each user keeps (tsec_ust_user_setting); db is the setting's stored name.
 */
public class UserSettingEnum
{
    public static final UserSettingEnum LOCALE_ENUM = new UserSettingEnum("LOCALE");
    public static final UserSettingEnum HIDE_LEFT_NAV_PANE_ENUM = new UserSettingEnum("HIDE_LEFT_NAV_PANE");
    public static final UserSettingEnum HIDE_EMPTY_STEPS_ON_CA_CONSOLE_ENUM = new UserSettingEnum("HIDE_EMPTY_STEPS_ON_CA_CONSOLE");
    public static final UserSettingEnum HIDE_INACCESSIBLE_STEPS_ON_CA_CONSOLE_ENUM = new UserSettingEnum("HIDE_INACCESSIBLE_STEPS_ON_CA_CONSOLE");
    public static final UserSettingEnum HIDE_EMPTY_CAS_ON_CA_CONSOLE_ENUM = new UserSettingEnum("HIDE_EMPTY_CAS_ON_CA_CONSOLE");
    /** The look the user chose (GUIContext.buildLook). */
    public static final UserSettingEnum LOOK_ENUM = new UserSettingEnum("LOOK");
    /** Rows per page of a console; the instance is the console (TableRowsPerPageEnum). */
    public static final UserSettingEnum TABLE_ROWS_PER_PAGE_ENUM = new UserSettingEnum("TABLE_ROWS_PER_PAGE");
    /** The user's time zone (TimezoneEnum). */
    public static final UserSettingEnum TIMEZONE_ENUM = new UserSettingEnum("TIMEZONE");
    /** "true" when the consoles show a lock by the catalogs and hierarchies a long operation holds. */
    public static final UserSettingEnum SHOW_LOCK_ICON_ON_CONSOLES_ENUM = new UserSettingEnum("SHOW_LOCK_ICON_ON_CONSOLES");
    /** "Yes": an item list of one item is shown as a list; else that item opens in the data entry screen. */
    public static final UserSettingEnum USE_ONE_ITEM_LIST_ENUM = new UserSettingEnum("USE_ONE_ITEM_LIST");

    /**
     * The stored name. Changing it leaves each user's stored value under the old name, where it is
     * no longer read.
     */
    public final String db;

    /**
     * Private, so each stored name has only the constant declared here.
     */
    private UserSettingEnum(String db)
    {
        this.db = db;
    }
}
