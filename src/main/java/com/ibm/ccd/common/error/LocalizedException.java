package com.ibm.ccd.common.error;

import com.ibm.ccd.common.context.AustinContext;

/**
 * A failure whose message is a message of the program (a ResourceList key and its arguments),
 * shown in the user's language.
 */
public class LocalizedException extends Exception
{
    private final int messageKey;
    private final Object[] args;

    public LocalizedException(int messageKey, Object[] args)
    {
        // The plain message is resolved once here, with no session. toString(ctx) resolves it
        // again in the user's language.
        super(com.ibm.ccd.common.locale.MessageBundle.getMessage(messageKey, args));
        this.messageKey = messageKey;
        // The array is kept, not copied, so changing it later changes what toString(ctx) shows.
        this.args = args;
    }

    /** The message as the session's user reads it. */
    public String toString(AustinContext ctx)
    {
        return ctx.getMessage(messageKey, args);
    }
}
