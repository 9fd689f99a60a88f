/*
 * Holds one web service row as a mutable bean. GenWbsWbsWebserviceTable builds it from a query row
 * in column order, and its insert sets the id from a sequence before writing the bean back. The
 * six booleans are stored as Y/N text in the table and converted on read and write by that class,
 * so a new flag needs matching changes in both its values and select methods. The getters and
 * setters do no checks, and null strings are kept as given.
 */
package com.ibm.ccd.common.gendb;

/**
 * A row of twbs_wbs_webservice: a web service.
 */
public class GenWbsWbsWebservice
{
    /**
     * Replaced with a wbs_seq value by insert. Before that it holds whatever the caller passed,
     * such as ID_DEFAULT_VALUE of -1. Both the INSERT and the UPDATE bind it last.
     */
    private int id;
    private int cmpId;
    private String name;
    private String desc;
    private String implclass;
    private String protocol;
    private String style;
    /**
     * Only a stored Y reads back as true; NULL or any other text reads as false.
     */
    private boolean storeIncoming;
    private boolean storeOutgoing;
    private boolean deployed;
    private boolean authRequired;
    private boolean skipRequestValidation;
    private boolean skipResponseValidation;

    /**
     * Arguments follow the column order of the table's SELECT, so select can pass r[0] to r[12]
     * straight through.
     */
    public GenWbsWbsWebservice(int id, int cmpId, String name, String desc, String implclass, String protocol, String style, boolean storeIncoming, boolean storeOutgoing, boolean deployed, boolean authRequired, boolean skipRequestValidation, boolean skipResponseValidation)
    {
        this.id = id;
        this.cmpId = cmpId;
        this.name = name;
        this.desc = desc;
        this.implclass = implclass;
        this.protocol = protocol;
        this.style = style;
        this.storeIncoming = storeIncoming;
        this.storeOutgoing = storeOutgoing;
        this.deployed = deployed;
        this.authRequired = authRequired;
        this.skipRequestValidation = skipRequestValidation;
        this.skipResponseValidation = skipResponseValidation;
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getCmpId() { return cmpId; }
    public void setCmpId(int cmpId) { this.cmpId = cmpId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public String getImplclass() { return implclass; }
    public void setImplclass(String implclass) { this.implclass = implclass; }
    /** WebServiceProtocolEnum db. */
    public String getProtocol() { return protocol; }
    public void setProtocol(String protocol) { this.protocol = protocol; }
    /** WebServiceStyleEnum db. */
    public String getStyle() { return style; }
    public void setStyle(String style) { this.style = style; }
    public boolean getStoreIncoming() { return storeIncoming; }
    public void setStoreIncoming(boolean storeIncoming) { this.storeIncoming = storeIncoming; }
    public boolean getStoreOutgoing() { return storeOutgoing; }
    public void setStoreOutgoing(boolean storeOutgoing) { this.storeOutgoing = storeOutgoing; }
    public boolean getDeployed() { return deployed; }
    public void setDeployed(boolean deployed) { this.deployed = deployed; }
    public boolean getAuthRequired() { return authRequired; }
    public void setAuthRequired(boolean authRequired) { this.authRequired = authRequired; }
    public boolean getSkipRequestValidation() { return skipRequestValidation; }
    public void setSkipRequestValidation(boolean skipRequestValidation) { this.skipRequestValidation = skipRequestValidation; }
    public boolean getSkipResponseValidation() { return skipResponseValidation; }
    public void setSkipResponseValidation(boolean skipResponseValidation) { this.skipResponseValidation = skipResponseValidation; }
}
