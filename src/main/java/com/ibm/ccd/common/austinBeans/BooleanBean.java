package com.ibm.ccd.common.austinBeans;

/**
 * A yes or no the user chose in a wizard step (false until chosen).
 */
public class BooleanBean
{
    /**
     * An unchosen value reads the same as a chosen no.
     */
    private boolean value = false;

    public boolean getValue()
    {
        return value;
    }

    public void setValue(boolean value)
    {
        this.value = value;
    }
}
