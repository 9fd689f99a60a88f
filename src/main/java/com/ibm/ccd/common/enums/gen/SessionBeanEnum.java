package com.ibm.ccd.common.enums.gen;

/**
 * The kinds of objects a session keeps and views are kept for; db is the kind's stored name (the
 * key in the session, the object type of a stored view).
 */
public class SessionBeanEnum
{
    /**
     * Only these constants exist, as the constructor is private, so each stored name has exactly
     * one constant.
     */
    public static final SessionBeanEnum CTG_ENUM = new SessionBeanEnum("CTG");
    public static final SessionBeanEnum CATTREE_ENUM = new SessionBeanEnum("CATTREE");
    public static final SessionBeanEnum CAT_ENUM = new SessionBeanEnum("CAT");
    public static final SessionBeanEnum ENTRY_ENUM = new SessionBeanEnum("ENTRY");
    public static final SessionBeanEnum SCHEDULE_ENUM = new SessionBeanEnum("SCHEDULE");
    public static final SessionBeanEnum SCRIPT_ENUM = new SessionBeanEnum("SCRIPT");
    public static final SessionBeanEnum SELECTION_ENUM = new SessionBeanEnum("SELECTION");

    /**
     * The session key and stored view type; a changed value no longer matches what was kept under
     * the old one.
     */
    public final String db;

    private SessionBeanEnum(String db)
    {
        this.db = db;
    }
}
