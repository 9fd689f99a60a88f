package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.context.AustinContext;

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
}
