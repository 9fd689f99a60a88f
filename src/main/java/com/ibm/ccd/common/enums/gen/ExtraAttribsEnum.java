package com.ibm.ccd.common.enums.gen;

/**
 * The extra attributes of an import (Feed.getAttributes): what a file import does with the
 * files of a zip, and the workflow step items go to in a collaboration area.
 */
public class ExtraAttribsEnum extends DbEnum
{
    /**
     * getEnumFromDbName finds a constant by its db name alone. Renaming a db loses the match for
     * names already stored.
     */
    public static final ExtraAttribsEnum ZIP_KEEP_PATH_ENUM = new ExtraAttribsEnum(0, "ZIP_KEEP_PATH", "Keep the paths of the zip");
    public static final ExtraAttribsEnum ZIP_DOCSTORE_PATH_ENUM = new ExtraAttribsEnum(1, "ZIP_DOCSTORE_PATH", "Document store folder");
    public static final ExtraAttribsEnum ZIP_FILE_ACTION_ENUM = new ExtraAttribsEnum(2, "ZIP_FILE_ACTION", "When a file exists");
    public static final ExtraAttribsEnum WORKFLOW_STEP_PATH_ENUM = new ExtraAttribsEnum(3, "WORKFLOW_STEP_PATH", "Workflow step");

    /**
     * Lookups and getValues search only this array. A constant left out of it is never found.
     */
    private static final ExtraAttribsEnum[] ALL = { ZIP_KEEP_PATH_ENUM, ZIP_DOCSTORE_PATH_ENUM, ZIP_FILE_ACTION_ENUM, WORKFLOW_STEP_PATH_ENUM };

    private ExtraAttribsEnum(int num, String db, String displayName)
    {
        super(num, db, displayName);
    }

    /** The constant stored as db; null when none is. */
    public static ExtraAttribsEnum getEnumFromDbName(String db)
    {
        return (ExtraAttribsEnum) fromDbName(ALL, db);
    }

    /** Every constant, in order. */
    public static ExtraAttribsEnum[] getValues()
    {
        // A copy, so a caller cannot replace or reorder the constants.
        return (ExtraAttribsEnum[]) ALL.clone();
    }
}
