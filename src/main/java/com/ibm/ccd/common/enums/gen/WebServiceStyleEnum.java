package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.web.webobjects.controls.SelectInputCtrl;

/**
 * The SOAP styles of a web service.
 */
public class WebServiceStyleEnum extends DbEnum
{
    public static final WebServiceStyleEnum SOAP_STYLE_DOCUMENT_LITERAL_ENUM = new WebServiceStyleEnum(0, "DOCUMENT_LITERAL", "Document/literal");
    public static final WebServiceStyleEnum SOAP_STYLE_RPC_ENCODED_ENUM = new WebServiceStyleEnum(1, "RPC_ENCODED", "RPC/encoded");

    /**
     * The drop-down lists the styles in this order, document/literal first.
     */
    private static final WebServiceStyleEnum[] ALL = { SOAP_STYLE_DOCUMENT_LITERAL_ENUM, SOAP_STYLE_RPC_ENCODED_ENUM };

    private WebServiceStyleEnum(int num, String db, String displayName)
    {
        super(num, db, displayName);
    }

    /** The constant stored as db; null when none is. */
    public static WebServiceStyleEnum getEnumFromDbName(String db)
    {
        return (WebServiceStyleEnum) fromDbName(ALL, db);
    }

    /** Every constant, in order. */
    public static WebServiceStyleEnum[] getValues()
    {
        // A copy, so ALL stays as declared.
        return (WebServiceStyleEnum[]) ALL.clone();
    }

    /** A drop down of the constants (db values, names shown) named name, value selected. */
    public static SelectInputCtrl newDropDown(AustinContext ctx, String name, String value)
    {
        // The options come from ALL; value is compared with the styles' db names.
        return dropDown(ALL, ctx, name, value);
    }
}
