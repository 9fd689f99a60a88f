package com.ibm.ccd.envexpimp.view;

/**
 * What the environment export and import screens last sent: the user's selection (the kinds or
 * objects chosen, with their modes), the kind of object listed and, for the document store, the
 * folder listed.
 */
public class SelImpExpBean
{
    /**
     * Never null: a null posted becomes empty, which items() reads as no items.
     */
    private String userSelection = "";
    private String objectType;
    /**
     * Null or empty stands for the top folder "/".
     */
    private String dirName;

    public String getUserSelection()
    {
        return userSelection;
    }

    public void setUserSelection(String userSelection)
    {
        this.userSelection = (userSelection == null) ? "" : userSelection;
    }

    public String getObjectType()
    {
        return objectType;
    }

    public void setObjectType(String objectType)
    {
        this.objectType = objectType;
    }

    public String getDirName()
    {
        return dirName;
    }

    public void setDirName(String dirName)
    {
        this.dirName = dirName;
    }
}
