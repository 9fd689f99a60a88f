package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.web.webobjects.controls.SelectInputCtrl;

/**
 * The protocols a web service is served by.
 */
public class WebServiceProtocolEnum
{
    public static final WebServiceProtocolEnum SOAP_HTTP_ENUM = new WebServiceProtocolEnum(0, "SOAP_HTTP", "SOAP over HTTP");

    private static final WebServiceProtocolEnum[] ALL = { SOAP_HTTP_ENUM };

    public final int num;
    public final String db;
    private final String displayName;

    private WebServiceProtocolEnum(int num, String db, String displayName)
    {
        this.num = num;
        this.db = db;
        this.displayName = displayName;
    }

    /** The constant stored as db; null when none is. */
    public static WebServiceProtocolEnum getEnumFromDbName(String db)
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
    public static WebServiceProtocolEnum[] getValues()
    {
        return (WebServiceProtocolEnum[]) ALL.clone();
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
