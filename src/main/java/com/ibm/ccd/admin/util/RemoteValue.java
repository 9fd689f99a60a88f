package com.ibm.ccd.admin.util;

/**
 * What a command sent to a service of the program gave back: whether it succeeded, its status
 * text, and the value it returned.
 */
public class RemoteValue
{
    /**
     * All fields are final, so a value cannot change once a service has given it back.
     */
    private final boolean status;
    private final String stringStatus;
    private final Object value;

    public RemoteValue(boolean status, String stringStatus, Object value)
    {
        this.status = status;
        this.stringStatus = stringStatus;
        this.value = value;
    }

    /** True when the command succeeded. */
    public boolean getStatus()
    {
        return status;
    }

    /** What the service said of the command's outcome. */
    public String getStringStatus()
    {
        return stringStatus;
    }

    /**
     * The value the command returned; RootAdmin always leaves it null.
     */
    public Object getValue()
    {
        return value;
    }
}
