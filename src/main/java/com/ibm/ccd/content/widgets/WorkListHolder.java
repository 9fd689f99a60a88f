package com.ibm.ccd.content.widgets;

import java.util.HashMap;

import com.ibm.ccd.rendering.interfaces.IWidget;

/**
 * The entries a data entry screen works on, kept in the screen's widget (property
 * ItemDataEntryWidget.PROPERTY_WORKLIST_HOLDER): the one shown is PROPERTY_ACTIVE_HOLDER, a
 * WorkEntryHolder. The frames of the location editor find the entry through it.
 */
public class WorkListHolder implements IWidget
{
    public static final String PROPERTY_ACTIVE_HOLDER = "ACTIVE_HOLDER";

    /**
     * Unknown names read as null; setting a name again replaces its value.
     */
    private final HashMap properties = new HashMap();

    public Object getProperty(String name)
    {
        return properties.get(name);
    }

    public void setProperty(String name, Object value)
    {
        properties.put(name, value);
    }
}
