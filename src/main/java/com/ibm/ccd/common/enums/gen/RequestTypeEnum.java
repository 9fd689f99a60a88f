package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.locale.ResourceList;

/**
 * What an approval request asks for; db is the stored value.
 */
public class RequestTypeEnum extends DbEnum
{
    /** An export (syndication) that waits for approval. */
    public static final RequestTypeEnum SYNDICATION_ENUM = new RequestTypeEnum(0, "SYNDICATION", "APPROVALS_INFO_TYPE_SYNDICATION");
    /** An import feed (aggregation) whose load waits for approval. */
    public static final RequestTypeEnum AGGREGATION_ENUM = new RequestTypeEnum(1, "AGGREGATION", "APPROVALS_INFO_TYPE_AGGREGATION");

    /**
     * Lookups search only this array, so a new type must be added here as well.
     */
    private static final RequestTypeEnum[] ALL = { SYNDICATION_ENUM, AGGREGATION_ENUM };

    private RequestTypeEnum(int num, String db, String nameKey)
    {
        // nameKey becomes the resource id of the shown name, e.g. APPROVALS_INFO_TYPE_SYNDICATION
        // for SYNDICATION.
        super(num, db, ResourceList.getId(nameKey));
    }

    /** The type stored as db, or null. */
    public static RequestTypeEnum getEnumFromDbName(String db)
    {
        return (RequestTypeEnum) fromDbName(ALL, db);
    }
}
