package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.context.AustinContext;

/**
 * The extra attributes of an import (Feed.getAttributes): what a file import does with the
 * files of a zip, and the workflow step items go to in a collaboration area.
 */
public class ExtraAttribsEnum
{
    public static final ExtraAttribsEnum ZIP_KEEP_PATH_ENUM = new ExtraAttribsEnum(0, "ZIP_KEEP_PATH", "Keep the paths of the zip");
    public static final ExtraAttribsEnum ZIP_DOCSTORE_PATH_ENUM = new ExtraAttribsEnum(1, "ZIP_DOCSTORE_PATH", "Document store folder");
    public static final ExtraAttribsEnum ZIP_FILE_ACTION_ENUM = new ExtraAttribsEnum(2, "ZIP_FILE_ACTION", "When a file exists");
    public static final ExtraAttribsEnum WORKFLOW_STEP_PATH_ENUM = new ExtraAttribsEnum(3, "WORKFLOW_STEP_PATH", "Workflow step");

    private static final ExtraAttribsEnum[] ALL = { ZIP_KEEP_PATH_ENUM, ZIP_DOCSTORE_PATH_ENUM, ZIP_FILE_ACTION_ENUM, WORKFLOW_STEP_PATH_ENUM };

    public final int num;
    public final String db;
    private final String displayName;

    private ExtraAttribsEnum(int num, String db, String displayName)
    {
        this.num = num;
        this.db = db;
        this.displayName = displayName;
    }

    /** The constant stored as db; null when none is. */
    public static ExtraAttribsEnum getEnumFromDbName(String db)
    {
        for (int i = 0; i < ALL.length; i++)
        {
            if (ALL[i].db.equals(db))
            {
                return ALL[i];
            }
        }
        return null;
    }

    /** Every constant, in order. */
    public static ExtraAttribsEnum[] getValues()
    {
        return (ExtraAttribsEnum[]) ALL.clone();
    }

    /** The name the user sees. */
    public String toString(AustinContext ctx)
    {
        return displayName;
    }
}
