package com.ibm.ccd.console.interfaces;

import java.io.IOException;

/**
 * A console: the table of a page that lists objects (one row each, with the page's buttons acting
 * on the rows picked), written to the page. The page opens the table's form (table_bean_form,
 * holding the rows' controls and a doit field), has the table displayed, closes the form, and
 * writes the reload form (reload_table_form) its scripts post to redraw the console or act on a
 * row.
 */
public interface IConsole
{
    /** Opens table_bean_form, posting to the page. */
    void startTableForm() throws IOException;

    /** Opens the table's form under the name. */
    void startTableForm(String formName) throws IOException;

    /** Opens table_bean_form; unless submitOnEnter, only scripts post it. */
    void startTableForm(boolean submitOnEnter) throws IOException;

    /**
     * Closes the form opened by startTableForm; the page calls it after display, so the rows'
     * controls post with the form.
     */
    void endTableForm() throws IOException;

    /** Writes the table. */
    void display() throws Exception;

    /** Opens reload_table_form (doit and the console's state); the page may add fields. */
    void startReloadForm() throws IOException;

    /**
     * Closes reload_table_form after the page has written its own fields into it.
     */
    void endReloadForm() throws IOException;

    /** Writes reload_table_form. */
    void displayReloadForm() throws IOException;

    /** The hidden fields that bring the console back as it is (for a back link). */
    String getBackLinkParameters();

    /** The console's title. */
    String getTitle();

    /** The number of rows the console lists. */
    int getTotalRows() throws Exception;

    /** A request parameter as a number, or def. */
    int getIntParameter(String name, int def);

    /** A request parameter, or def when missing or blank. */
    String getStringParameter(String name, String def);
}
