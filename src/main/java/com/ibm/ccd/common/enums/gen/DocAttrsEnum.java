/*
 * Names the ten attributes a stored document can carry, numbered 1 to 10, and looks up an
 * attribute from its stored name or lists all of their names in a fixed order. The arrays from
 * getValues, getDbNames and getStrValues run parallel, so the same index means the same attribute
 * in each.
 */
package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.context.AustinContext;

/**
 * The attributes a document of the document store keeps (tdoc_dat_doc_attribute).
 */
public class DocAttrsEnum extends DbEnum
{
    public static final DocAttrsEnum ATTR_TYPE_ENUM = new DocAttrsEnum(1, "ATTR_TYPE");
    public static final DocAttrsEnum LAST_MODIFIED_TIMESTAMP_ENUM = new DocAttrsEnum(2, "LAST_MODIFIED_TIMESTAMP");
    public static final DocAttrsEnum CHARSET_ENUM = new DocAttrsEnum(3, "CHARSET");
    public static final DocAttrsEnum CONTENT_TYPE_ENUM = new DocAttrsEnum(4, "CONTENT_TYPE");
    public static final DocAttrsEnum DOCUMENT_PERMISSION_ENUM = new DocAttrsEnum(5, "DOCUMENT_PERMISSION");
    public static final DocAttrsEnum GENERATED_ENUM = new DocAttrsEnum(6, "GENERATED");
    public static final DocAttrsEnum ATTR_SPEC_ID_ENUM = new DocAttrsEnum(7, "ATTR_SPEC_ID");
    public static final DocAttrsEnum CATALOG_ID_ENUM = new DocAttrsEnum(8, "CATALOG_ID");
    public static final DocAttrsEnum CATALOG_CATALOG_EXPORT_SOURCE_CATALOG_ID_ENUM = new DocAttrsEnum(9, "CATALOG_CATALOG_EXPORT_SOURCE_CATALOG_ID");
    public static final DocAttrsEnum CATALOG_CATALOG_EXPORT_DEST_CATALOG_ID_ENUM = new DocAttrsEnum(10, "CATALOG_CATALOG_EXPORT_DEST_CATALOG_ID");

    /**
     * Index i holds the attribute numbered i plus 1.
     */
    private static final DocAttrsEnum[] ALL = { ATTR_TYPE_ENUM, LAST_MODIFIED_TIMESTAMP_ENUM, CHARSET_ENUM, CONTENT_TYPE_ENUM, DOCUMENT_PERMISSION_ENUM, GENERATED_ENUM, ATTR_SPEC_ID_ENUM, CATALOG_ID_ENUM, CATALOG_CATALOG_EXPORT_SOURCE_CATALOG_ID_ENUM, CATALOG_CATALOG_EXPORT_DEST_CATALOG_ID_ENUM };

    /**
     * Passes no message, so each display name comes from the db name as words.
     */
    private DocAttrsEnum(int num, String db)
    {
        super(num, db);
    }

    /** The constant whose db is the name; null when none is. */
    public static DocAttrsEnum getEnumFromDbName(String name)
    {
        // Exact, case-sensitive match; a null or unknown name gives null.
        return (DocAttrsEnum) fromDbName(ALL, name);
    }

    /** Every constant, in order. */
    public static DocAttrsEnum[] getValues()
    {
        return (DocAttrsEnum[]) ALL.clone();
    }

    /** The db names of all constants, in order. */
    public static String[] getDbNames()
    {
        return dbNames(ALL);
    }

    /** The names shown to the user, in order. */
    public static String[] getStrValues(AustinContext ctx)
    {
        // The context is never consulted for these constants: CATALOG_ID gives "Catalog id" and
        // ATTR_TYPE gives "Attr type".
        return strValues(ALL, ctx);
    }
}
