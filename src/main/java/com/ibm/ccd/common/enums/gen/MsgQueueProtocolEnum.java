package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.web.webobjects.controls.SelectInputCtrl;

/**
 * How a message queue receives its messages: a JMS topic (publish and subscribe) or queue (point
 * to point) of the embedded broker, or HTTP(S) posts.
 */
public class MsgQueueProtocolEnum extends DbEnum
{
    /**
     * The db strings are short forms (JMS_PUB_SUB, JMS_P2P), not the constant names. Stored values
     * and lookups use these.
     */
    public static final MsgQueueProtocolEnum JMS_PUBLISH_SUBSCRIBE_ENUM = new MsgQueueProtocolEnum(0, "JMS_PUB_SUB", "JMS publish/subscribe");
    public static final MsgQueueProtocolEnum JMS_POINT_TO_POINT_ENUM = new MsgQueueProtocolEnum(1, "JMS_P2P", "JMS point to point");
    public static final MsgQueueProtocolEnum HTTP_ENUM = new MsgQueueProtocolEnum(2, "HTTP", "HTTP");
    public static final MsgQueueProtocolEnum HTTPS_ENUM = new MsgQueueProtocolEnum(3, "HTTPS", "HTTPS");

    /**
     * The drop down lists this array in order, and lookups search only it.
     */
    private static final MsgQueueProtocolEnum[] ALL = { JMS_PUBLISH_SUBSCRIBE_ENUM, JMS_POINT_TO_POINT_ENUM, HTTP_ENUM, HTTPS_ENUM };

    private MsgQueueProtocolEnum(int num, String db, String displayName)
    {
        super(num, db, displayName);
    }

    /** The constant stored as db; null when none is. */
    public static MsgQueueProtocolEnum getEnumFromDbName(String db)
    {
        return (MsgQueueProtocolEnum) fromDbName(ALL, db);
    }

    /** Every constant, in order. */
    public static MsgQueueProtocolEnum[] getValues()
    {
        return (MsgQueueProtocolEnum[]) ALL.clone();
    }

    /** A drop down of the constants (db values, names shown) named name, value selected. */
    public static SelectInputCtrl newDropDown(AustinContext ctx, String name, String value)
    {
        // Option values are db names, so a posted choice maps back through getEnumFromDbName.
        return dropDown(ALL, ctx, name, value);
    }
}
