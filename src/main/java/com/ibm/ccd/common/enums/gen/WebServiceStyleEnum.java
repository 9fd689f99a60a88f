package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.web.webobjects.controls.SelectInputCtrl;

/**
 * The SOAP styles of a web service.
 */
public class WebServiceStyleEnum
{
    public static final WebServiceStyleEnum SOAP_STYLE_DOCUMENT_LITERAL_ENUM = new WebServiceStyleEnum(0, "DOCUMENT_LITERAL", "Document/literal");
    public static final WebServiceStyleEnum SOAP_STYLE_RPC_ENCODED_ENUM = new WebServiceStyleEnum(1, "RPC_ENCODED", "RPC/encoded");

    private static final WebServiceStyleEnum[] ALL = { SOAP_STYLE_DOCUMENT_LITERAL_ENUM, SOAP_STYLE_RPC_ENCODED_ENUM };

    public final int num;
    public final String db;
    private final String displayName;

    private WebServiceStyleEnum(int num, String db, String displayName)
    {
        this.num = num;
        this.db = db;
        this.displayName = displayName;
    }

    /** The constant stored as db; null when none is. */
    public static WebServiceStyleEnum getEnumFromDbName(String db)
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
    public static WebServiceStyleEnum[] getValues()
    {
        return (WebServiceStyleEnum[]) ALL.clone();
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
