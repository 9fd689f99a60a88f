package com.ibm.ccd.element.common;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.serialized.common.EntryNode;

/**
 * What is wrong with one value of an entry: the entry node, the kind of error and its
 * description.
 */
public class ValidationError
{
    /** The kinds of error. */
    public static class Type
    {
        /**
         * The constructor is private, so these three are the only kinds and can be compared with
         * ==.
         */
        public static final Type REQUIRED = new Type("VALIDATION_ERROR_REQUIRED");
        public static final Type INVALID = new Type("VALIDATION_ERROR_INVALID");
        public static final Type NOT_UNIQUE = new Type("VALIDATION_ERROR_NOT_UNIQUE");

        /**
         * This is a resource key, not the text; toString(ctx) turns it into text.
         */
        private final String key;

        private Type(String key)
        {
            this.key = key;
        }

        /** The kind as the user reads it. */
        public String toString(AustinContext ctx)
        {
            // The text is looked up in the context on each call, so one error reads in each user's
            // own language.
            return ctx.getMessage(ResourceList.getId(key));
        }
    }

    private final EntryNode entryNode;
    private final Type type;
    private final String error;

    public ValidationError(EntryNode entryNode, Type type, String error)
    {
        this.entryNode = entryNode;
        this.type = type;
        this.error = error;
    }

    public EntryNode getEntryNode()
    {
        return entryNode;
    }

    public Type getType()
    {
        return type;
    }

    public String getError()
    {
        return error;
    }

    /** "exact path: description" (the description alone for an error of the entry as a whole). */
    public String toString()
    {
        // An empty exact path marks an error of the entry as a whole.
        String path = entryNode.getExactPath();
        return (path.length() == 0) ? error : path + ": " + error;
    }
}
