package com.ibm.ccd.element.common;

/**
 * A catalog or hierarchy as a row: its id and name, without loading the rest.
 */
public class DbContainer
{
    /**
     * Plain row values; nothing here says whether the id is of a catalog or a hierarchy.
     */
    private final int id;
    private final String name;

    public DbContainer(int id, String name)
    {
        this.id = id;
        this.name = name;
    }

    public int getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }
}
