package com.ibm.ccd.content.widgets;

import java.util.HashMap;

import com.ibm.ccd.element.common.EntryValidationErrors;
import com.ibm.ccd.element.interfaces.IEntry;
import com.ibm.ccd.element.interfaces.IWorkEntry;
import com.ibm.ccd.rendering.interfaces.IWidget;

/**
 * One entry of a work list: the entry (PROPERTY_ENTRY) as the screen holds it, changes not yet
 * stored included, and the errors of its last store.
 */
public class WorkEntryHolder implements IWidget, IWorkEntry
{
    public static final String PROPERTY_ENTRY = "ENTRY";

    /**
     * Holds the entry under PROPERTY_ENTRY and whatever else screens set; setting PROPERTY_ENTRY
     * again replaces the entry getEntry returns.
     */
    private final HashMap properties = new HashMap();
    private EntryValidationErrors errors;

    public WorkEntryHolder(IEntry entry)
    {
        properties.put(PROPERTY_ENTRY, entry);
    }

    public Object getProperty(String name)
    {
        return properties.get(name);
    }

    public void setProperty(String name, Object value)
    {
        properties.put(name, value);
    }

    /** The holder is the work entry. */
    public IWorkEntry getWorkEntry()
    {
        return this;
    }

    public IEntry getEntry()
    {
        // Fails with ClassCastException if a value other than an IEntry was set under
        // PROPERTY_ENTRY.
        return (IEntry) properties.get(PROPERTY_ENTRY);
    }

    public EntryValidationErrors getValidationErrors()
    {
        return errors;
    }

    public void setValidationErrors(EntryValidationErrors errors)
    {
        // Setting null clears the errors kept from the last store.
        this.errors = errors;
    }
}
