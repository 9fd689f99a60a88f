package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.context.AustinContext;

/**
 * The looks a user can choose; db is the look's name (its style sheet is /css/&lt;db&gt;_look.css).
 */
public class LookEnum
{
    /**
     * db builds the style sheet path: "prof" gives /css/prof_look.css.
     */
    public static final LookEnum PROF_LOOK_ENUM = new LookEnum("prof", "Business");

    public final String db;
    private final String displayName;

    private LookEnum(String db, String displayName)
    {
        this.db = db;
        this.displayName = displayName;
    }

    /** The name the user sees. */
    public String toString(AustinContext ctx)
    {
        // The same name for every context.
        return displayName;
    }
}
