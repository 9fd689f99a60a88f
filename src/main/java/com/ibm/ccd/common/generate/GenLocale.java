package com.ibm.ccd.common.generate;

/**
 * The names of the messages that name and describe the program's objects in the user's language.
 */
public class GenLocale
{
    /** The message with the display name of an object type (e.g. Catalog). */
    public static String getObjectTypeNameMsg(String objectType)
    {
        // The type is appended as given, case kept: Catalog gives OBJECTTYPE_NAME_Catalog.
        return "OBJECTTYPE_NAME_" + objectType;
    }

    /** The message with the description of an object type. */
    public static String getObjectTypeDescMsg(String objectType)
    {
        return "OBJECTTYPE_DESC_" + objectType;
    }
}
