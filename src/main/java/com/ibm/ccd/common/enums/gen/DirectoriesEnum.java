package com.ibm.ccd.common.enums.gen;

/**
 * The folders of the document store the program keeps its own files in; str is the folder path.
 */
public class DirectoriesEnum
{
    /**
     * Each path ends in a slash, so a file name can be appended straight on.
     */
    public static final DirectoriesEnum TRIGO_APP_SCRIPTS_DIR_ENUM = new DirectoriesEnum("scripts/trigo_app/");
    /** The folder (under a company's supplier folder) uploaded files wait in while a page reads them. */
    public static final DirectoriesEnum TMP_DIR_ENUM = new DirectoriesEnum("tmp_files/");
    /** The scripts that build a catalog's or hierarchy's entries. */
    public static final DirectoriesEnum ENTRY_BUILD_SCRIPTS_DIR_ENUM = new DirectoriesEnum("scripts/entry_build/");
    /** The scripts that preview an entry. */
    public static final DirectoriesEnum ENTRY_PREVIEW_SCRIPTS_DIR_ENUM = new DirectoriesEnum("scripts/entry_preview/");
    /** The scripts that answer the messages of a message queue (a queue's script is one of them). */
    public static final DirectoriesEnum QMSG_PROCESSOR_SCRIPTS_DIR_ENUM = new DirectoriesEnum("scripts/queue_msg_processor/");

    public final String str;

    /**
     * Private constructor: these five are the only folders; unlike DbEnum there is no num, db or
     * look-up.
     */
    private DirectoriesEnum(String str)
    {
        this.str = str;
    }
}
