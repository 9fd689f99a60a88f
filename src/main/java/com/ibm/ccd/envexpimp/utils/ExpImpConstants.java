package com.ibm.ccd.envexpimp.utils;

/**
 * Constants of imports and exports.
 */
public class ExpImpConstants
{
    /**
     * Ends the name of a spec or spec map that an import made for itself (a file spec or map
     * generated while the import was defined); consoles and selectors leave such ones out.
     */
    public static final String GEN_DURING_FEED_TXT = "_GEN_DURING_FEED";
}
