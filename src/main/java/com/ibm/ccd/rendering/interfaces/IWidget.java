package com.ibm.ccd.rendering.interfaces;

/**
 * A part of a stand-alone widget, with named properties other parts read.
 */
public interface IWidget
{
    /**
     * In StandAloneWidget, this is null for a property never set.
     */
    Object getProperty(String name);

    void setProperty(String name, Object value);
}
