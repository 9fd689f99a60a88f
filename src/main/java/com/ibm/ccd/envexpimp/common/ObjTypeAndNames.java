package com.ibm.ccd.envexpimp.common;

import java.util.Set;
import java.util.TreeSet;

/**
 * Objects of one kind (an ExportTypeEnum db name) by name: what an object of an environment
 * export needs.
 */
public class ObjTypeAndNames
{
    private final String type;
    /**
     * The TreeSet keeps the names sorted and each only once. getNames hands out this set itself,
     * so changes to it change this object.
     */
    private final TreeSet names = new TreeSet();

    public ObjTypeAndNames(String type)
    {
        this.type = type;
    }

    public String getType()
    {
        return type;
    }

    public Set getNames()
    {
        return names;
    }

    public void addName(String name)
    {
        names.add(name);
    }
}
