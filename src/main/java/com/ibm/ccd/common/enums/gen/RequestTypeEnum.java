package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;

/**
 * What an approval request asks for; db is the stored value.
 */
public class RequestTypeEnum
{
    /** An export (syndication) that waits for approval. */
    public static final RequestTypeEnum SYNDICATION_ENUM = new RequestTypeEnum("SYNDICATION", "APPROVALS_INFO_TYPE_SYNDICATION");
    /** An import feed (aggregation) whose load waits for approval. */
    public static final RequestTypeEnum AGGREGATION_ENUM = new RequestTypeEnum("AGGREGATION", "APPROVALS_INFO_TYPE_AGGREGATION");

    private static final RequestTypeEnum[] ALL = { SYNDICATION_ENUM, AGGREGATION_ENUM };

    public final String db;
    private final String nameKey;

    private RequestTypeEnum(String db, String nameKey)
    {
        this.db = db;
        this.nameKey = nameKey;
    }

    /** The type stored as db, or null. */
    public static RequestTypeEnum getEnumFromDbName(String db)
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

    public String toString(AustinContext ctx)
    {
        return ctx.getMessage(ResourceList.getId(nameKey));
    }
}
