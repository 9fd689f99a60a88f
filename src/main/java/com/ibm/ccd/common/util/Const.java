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

    public static final String[] JAVA_LANG_STRING_EMPTY_ARRAY = new String[0];
}
