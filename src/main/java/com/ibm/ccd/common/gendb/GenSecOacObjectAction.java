package com.ibm.ccd.common.gendb;

/**
 * A row of tsec_oac_object_action: an action (privilege) the code checks, named
 * "ObjectType__action" (e.g. Catalog__view_items, PAGE_OBJ_SITE_MAP__view).
 */
public class GenSecOacObjectAction
{
    private int id;
    private String name;

    public GenSecOacObjectAction(int id, String name)
    {
        this.id = id;
        this.name = name;
    }

    public int getId() { return id; }
    public String getName() { return name; }

    /** The name of the action's object type: the part before "__". */
    public String getObjectTypeName()
    {
        // Catalog__view_items gives Catalog. A name without __ is returned whole, and a null name
        // throws.
        int i = name.indexOf("__");
        return (i < 0) ? name : name.substring(0, i);
    }
}
