package com.ibm.ccd.element.interfaces;

import com.ibm.ccd.element.common.EntryValidationErrors;

/**
 * An entry being worked on in a screen (a data entry screen, a step of a collaboration area): the
 * entry and what was wrong with it when it was last stored.
 */
public interface IWorkEntry
{
    /**
     * The entry itself. Its errors are kept beside it in this work entry.
     */
    IEntry getEntry();

    /** The errors found the last time the entry was stored; null before it was. */
    EntryValidationErrors getValidationErrors();

    /**
     * Set after each store, so the screen can show what was wrong.
     */
    void setValidationErrors(EntryValidationErrors errors);
}
