package com.ibm.ccd.common.enums.gen;

/**
 * The consoles whose rows per page a user sets (user setting TABLE_ROWS_PER_PAGE, one instance per
 * console); db names the console, and is also the setting of its default.
 */
public class TableRowsPerPageEnum
{
    public static final TableRowsPerPageEnum ALERTS_DISPLAY_ENUM = new TableRowsPerPageEnum("alerts_display_rows_per_page");
    public static final TableRowsPerPageEnum SCRIPTS_CONSOLE_ENUM = new TableRowsPerPageEnum("scripts_console_rows_per_page");
    public static final TableRowsPerPageEnum SPECS_CONSOLE_ENUM = new TableRowsPerPageEnum("specs_console_rows_per_page");

    /**
     * One string names the console and also the setting holding its default. Changing it breaks
     * both matches with values stored under the old one.
     */
    public final String db;

    private TableRowsPerPageEnum(String db)
    {
        this.db = db;
    }
}
