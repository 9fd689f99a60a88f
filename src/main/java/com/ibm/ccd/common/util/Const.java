package com.ibm.ccd.common.util;

/**
 * Constants shared by the pages.
 */
public class Const
{
    /** Character set of every page the program sends. */
    public static final String CHARSET_VALUE = "UTF-8";

    /** The locale of the program when neither the user nor the browser names one. */
    public static final String DEFAULT_LOCALE = Configuration.getValue("default_locale", "en_US");

    /** The program's top folder; the folders the settings name (logs, supplier_base_dir ...) are under it. */
    public static final String TOP = Configuration.getValue("top_dir", ".");

    /**
     * An empty array has nothing to change, so this one instance may be shared and returned by any
     * caller, or passed to toArray.
     */
    public static final String[] JAVA_LANG_STRING_EMPTY_ARRAY = new String[0];

    /**
     * The int counterpart, shared the same way.
     */
    public static final int[] JAVA_LANG_INT_EMPTY_ARRAY = new int[0];

    /** A writer to the server's error output (what scripts write to err and wrn goes there). */
    public static final java.io.PrintWriter SYSTEM_ERR_PW = new java.io.PrintWriter(System.err, true);
}
