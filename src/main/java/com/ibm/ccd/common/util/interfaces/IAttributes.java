package com.ibm.ccd.common.util.interfaces;

import java.util.ArrayList;
import java.util.Set;

/**
 * Named values, each name holding a list of values.
 */
public interface IAttributes
{
    /**
     * Appends, keeping the name's earlier values.
     */
    void addToValues(String name, String value);

    /**
     * The number is kept as its decimal text.
     */
    void addToValues(String name, int value);

    /** The values of a name, in the order added; empty when it has none. */
    ArrayList getValues(String name);

    Set getAllNames();

    /** The attributes as one text, name=value pairs joined with '&'. */
    String flatten();
}
