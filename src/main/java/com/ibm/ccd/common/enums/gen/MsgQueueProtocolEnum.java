package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.web.webobjects.controls.SelectInputCtrl;

/**
 * How a message queue receives its messages: a JMS topic (publish and subscribe) or queue (point
 * to point) of the embedded broker, or HTTP(S) posts.
 */
public class MsgQueueProtocolEnum
{
    public static final MsgQueueProtocolEnum JMS_PUBLISH_SUBSCRIBE_ENUM = new MsgQueueProtocolEnum(0, "JMS_PUB_SUB", "JMS publish/subscribe");
    public static final MsgQueueProtocolEnum JMS_POINT_TO_POINT_ENUM = new MsgQueueProtocolEnum(1, "JMS_P2P", "JMS point to point");
    public static final MsgQueueProtocolEnum HTTP_ENUM = new MsgQueueProtocolEnum(2, "HTTP", "HTTP");
    public static final MsgQueueProtocolEnum HTTPS_ENUM = new MsgQueueProtocolEnum(3, "HTTPS", "HTTPS");

    private static final MsgQueueProtocolEnum[] ALL = { JMS_PUBLISH_SUBSCRIBE_ENUM, JMS_POINT_TO_POINT_ENUM, HTTP_ENUM, HTTPS_ENUM };

    public final int num;
    public final String db;
    private final String displayName;

    private MsgQueueProtocolEnum(int num, String db, String displayName)
    {
        this.num = num;
        this.db = db;
        this.displayName = displayName;
    }

    /** The constant stored as db; null when none is. */
    public static MsgQueueProtocolEnum getEnumFromDbName(String db)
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
    public static MsgQueueProtocolEnum[] getValues()
    {
        return (MsgQueueProtocolEnum[]) ALL.clone();
    }

    /** The name the user sees. */
    public String toString(AustinContext ctx)
    {
        return displayName;
    }

    /** A drop down of the constants (db values, names shown) named name, value selected. */
    public static SelectInputCtrl newDropDown(AustinContext ctx, String name, String value)
    {
        String[] labels = new String[ALL.length];
        String[] values = new String[ALL.length];
        for (int i = 0; i < ALL.length; i++)
        {
            labels[i] = ALL[i].toString(ctx);
            values[i] = ALL[i].db;
        }
        SelectInputCtrl ctrl = new SelectInputCtrl(ctx, name, labels, values);
        ctrl.setSorted(false);
        ctrl.setValue(value);
        return ctrl;
    }
}
