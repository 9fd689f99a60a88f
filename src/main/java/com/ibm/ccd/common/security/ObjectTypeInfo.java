package com.ibm.ccd.common.security;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import com.ibm.ccd.common.context.common.DBContext;
import com.ibm.ccd.common.gendb.GenSecOacObjectAction;
import com.ibm.ccd.common.gendb.GenSecObtObjectType;

/**
 * The object types (tsec_obt_object_type) and the object actions of each: an action
 * "Type__action" belongs to the type named by its prefix. The constants are the ids of the types
 * the code names, seeded with the same ids.
 */
public class ObjectTypeInfo
{
    public static final int Admin = 1;
    public static final int Catalog = 2;
    public static final int CollaborationArea = 3;
    public static final int DocStore = 4;
    public static final int Hierarchy = 5;
    public static final int Import = 6;
    public static final int ObjectType = 7;
    public static final int Scheduler = 8;
    public static final int Screen = 9;
    public static final int Script = 10;
    public static final int Security = 11;
    public static final int Selection = 12;
    public static final int SelectionMembers = 13;
    public static final int Spec = 14;
    public static final int Workflow = 15;

    /**
     * All four caches are filled by load. typeIds is assigned last and serves as the loaded flag,
     * so a load that fails part way never looks finished.
     */
    private static ArrayList typeIds;
    private static HashMap typesById;
    private static HashMap typesByName;
    private static HashMap actionsByType;

    /** The ids of all object types (Integer), in id order. */
    public static ArrayList getObjectTypeIds()
    {
        load();
        // This returns the cached list itself, so a caller that changes it changes what every
        // later caller sees.
        return typeIds;
    }

    /** The object type with the id, or null. */
    public static GenSecObtObjectType getObjectType(int id)
    {
        load();
        return (GenSecObtObjectType) typesById.get(Integer.valueOf(id));
    }

    /** The object type with the name, or null. */
    public static GenSecObtObjectType getObjectTypeByName(String name)
    {
        load();
        return (GenSecObtObjectType) typesByName.get(name);
    }

    /** The ids (Integer) of the type's object actions, by name; empty for a type without any. */
    public static ArrayList getObjectActionsForObjectType(int id)
    {
        load();
        ArrayList actions = (ArrayList) actionsByType.get(Integer.valueOf(id));
        // A type with no actions gets a new empty list each time. Otherwise the cached list is
        // returned, with the same caution as getObjectTypeIds.
        return (actions == null) ? new ArrayList() : actions;
    }

    /** The object type of an action, or null when its prefix names no type. */
    public static GenSecObtObjectType getObjectTypeOfAction(GenSecOacObjectAction action)
    {
        return getObjectTypeByName(action.getObjectTypeName());
    }

    /** Reads on the calling thread's connection, left to its request or job (a transaction open there goes on). */
    private static synchronized void load()
    {
        if (typeIds != null)
        {
            return;
        }
        DBContext db = new DBContext();
        try
        {
            ArrayList ids = new ArrayList();
            HashMap byId = new HashMap();
            HashMap byName = new HashMap();
            // Ordering by obt_id is what gives getObjectTypeIds its id order.
            ArrayList rows = db.query("SELECT obt_id, obt_name, obt_desc, obt_default_obg FROM tsec_obt_object_type ORDER BY obt_id", null);
            for (int i = 0; i < rows.size(); i++)
            {
                Object[] r = (Object[]) rows.get(i);
                GenSecObtObjectType t = new GenSecObtObjectType();
                t.setId(((Number) r[0]).intValue());
                t.setName((String) r[1]);
                t.setDesc((String) r[2]);
                t.setDefaultObg((String) r[3]);
                ids.add(Integer.valueOf(t.getId()));
                byId.put(Integer.valueOf(t.getId()), t);
                // If two types share a name, the later one wins in byName, while both keep their
                // own id.
                byName.put(t.getName(), t);
            }
            HashMap byType = new HashMap();
            // Ordering by oac_name keeps each type's action list in name order.
            rows = db.query("SELECT oac_id, oac_name FROM tsec_oac_object_action ORDER BY oac_name", null);
            for (int i = 0; i < rows.size(); i++)
            {
                Object[] r = (Object[]) rows.get(i);
                GenSecOacObjectAction a = new GenSecOacObjectAction(((Number) r[0]).intValue(), (String) r[1]);
                GenSecObtObjectType t = (GenSecObtObjectType) byName.get(a.getObjectTypeName());
                // Actions whose prefix names no type are left out of every list.
                if (t == null)
                {
                    continue;
                }
                ArrayList list = (ArrayList) byType.get(Integer.valueOf(t.getId()));
                if (list == null)
                {
                    list = new ArrayList();
                    byType.put(Integer.valueOf(t.getId()), list);
                }
                list.add(Integer.valueOf(a.getId()));
            }
            typesById = byId;
            typesByName = byName;
            actionsByType = byType;
            typeIds = ids;
        }
        catch (SQLException e)
        {
            // typeIds stays null, so the next call tries the whole load again.
            throw new RuntimeException("cannot read the object types", e);
        }
    }
}
