package com.ibm.ccd.common.enums.gen;

/**
 * The kinds of user script; dir is the document store folder the kind's scripts are kept in.
 */
public class ScriptTypeEnum
{
    public static final ScriptTypeEnum TRIGO_APP_ENUM = new ScriptTypeEnum(1, "TRIGO_APP",
        DirectoriesEnum.TRIGO_APP_SCRIPTS_DIR_ENUM.str);

    public final int num;
    public final String db;
    public final String dir;

    private ScriptTypeEnum(int num, String db, String dir)
    {
        this.num = num;
        this.db = db;
        this.dir = dir;
    }
}
