package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.web.webobjects.controls.SelectInputCtrl;

/**
 * The protocols a web service is served by.
 */
public class WebServiceProtocolEnum extends DbEnum
{
    public static final WebServiceProtocolEnum SOAP_HTTP_ENUM = new WebServiceProtocolEnum(0, "SOAP_HTTP", "SOAP over HTTP");

    /**
     * The only protocol, so getEnumFromDbName finds only "SOAP_HTTP" and the drop-down has one
     * option.
     */
    private static final WebServiceProtocolEnum[] ALL = { SOAP_HTTP_ENUM };

    private WebServiceProtocolEnum(int num, String db, String displayName)
    {
        super(num, db, displayName);
    }

    /** The constant stored as db; null when none is. */
    public static WebServiceProtocolEnum getEnumFromDbName(String db)
    {
        return (WebServiceProtocolEnum) fromDbName(ALL, db);
    }

    /** Every constant, in order. */
    public static WebServiceProtocolEnum[] getValues()
    {
        // A copy, so ALL stays as declared.
        return (WebServiceProtocolEnum[]) ALL.clone();
    }

    /** A drop down of the constants (db values, names shown) named name, value selected. */
    public static SelectInputCtrl newDropDown(AustinContext ctx, String name, String value)
    {
        // The options come from ALL, in its order.
        return dropDown(ALL, ctx, name, value);
    }
}
