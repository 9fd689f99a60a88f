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

    /** A failure caused by another, with its message. */
    public AustinException(Throwable source)
    {
        // The message becomes the cause's toString, or null when the cause is null.
        super(source);
    }

    /** A failure caused by another: its message, with the cause kept as the source. */
    public AustinException(String message, Throwable source)
    {
        super(message, source);
    }

    /** What caused the failure, or null. */
    public Throwable getSourceThrowable()
    {
        // The same as getCause; kept for callers using this name.
        return getCause();
    }
}
