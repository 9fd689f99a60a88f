package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.locale.ResourceList;

/**
 * The levels of an event and of the alerts it raises. db is the level's code as the event
 * definitions (events.xml) and the alerts store it: a digit, so that it reads the same whatever
 * case the pages compare it in.
 */
public class AlertLevelEnum extends DbEnum
{
    /**
     * num and db hold the same number, so either one identifies the level.
     */
    public static final AlertLevelEnum ERROR_ENUM = new AlertLevelEnum(1, "1", "ALERTS_INFO_LEVEL_ERROR");
    public static final AlertLevelEnum WARNING_ENUM = new AlertLevelEnum(2, "2", "ALERTS_INFO_LEVEL_WARNING");
    public static final AlertLevelEnum INFORMATION_ENUM = new AlertLevelEnum(3, "3", "ALERTS_INFO_LEVEL_INFORMATION");
    public static final AlertLevelEnum SYSTEM_ENUM = new AlertLevelEnum(4, "4", "ALERTS_INFO_LEVEL_SYSTEM");

    /**
     * getEnumFromDbName searches only this list, so a level left out of it is never found.
     */
    private static final AlertLevelEnum[] ALL = { ERROR_ENUM, WARNING_ENUM, INFORMATION_ENUM, SYSTEM_ENUM };

    private AlertLevelEnum(int num, String db, String nameKey)
    {
        // The name key is turned into a resource id once, when the class loads.
        super(num, db, ResourceList.getId(nameKey));
    }

    /** The level stored as db, or null. */
    public static AlertLevelEnum getEnumFromDbName(String db)
    {
        return (AlertLevelEnum) fromDbName(ALL, db);
    }
}
