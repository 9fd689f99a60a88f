package com.ibm.ccd.common.error;

/**
 * Checks of what the code takes for granted; a failed check is a programming error.
 */
public class Assertion
{
    /** Fails unless the condition holds. */
    public static void failIfNot(boolean condition)
    {
        if (!condition)
        {
            // Unchecked, so callers need not declare it. It carries no detail, so the stack trace
            // is what locates the failed check.
            throw new IllegalStateException("assertion failed");
        }
    }

    /** A switch met a value it has no case for. */
    public static void fellThroughSwitch(int value)
    {
        // The value goes into the message, the only clue to which case is missing.
        throw new IllegalStateException("no case for value " + value);
    }
}
