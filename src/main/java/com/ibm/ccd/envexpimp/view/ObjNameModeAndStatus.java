package com.ibm.ccd.envexpimp.view;

/**
 * One object listed on the environment export or import screens: its name (a hierarchy map's is
 * a HashMap of its source hierarchy's name to its destination's), what the import does with it
 * and whether it is chosen.
 */
public class ObjNameModeAndStatus
{
    /**
     * A String, or for a hierarchy map a HashMap of source to destination name.
     */
    private final Object objName;
    /**
     * Null for the "../" entry.
     */
    private final String actionMode;
    private final boolean status;

    public ObjNameModeAndStatus(Object objName, String actionMode, boolean status)
    {
        this.objName = objName;
        this.actionMode = actionMode;
        this.status = status;
    }

    public Object getObjName()
    {
        return objName;
    }

    public String getActionMode()
    {
        return actionMode;
    }

    public boolean getStatus()
    {
        return status;
    }
}
