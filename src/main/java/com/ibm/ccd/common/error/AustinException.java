package com.ibm.ccd.common.error;

/**
 * A failure the program reports to the user, as opposed to an unexpected error.
 */
public class AustinException extends Exception
{
    public AustinException(String message)
    {
        super(message);
    }
}
