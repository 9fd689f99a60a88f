package com.ibm.ccd.connectivity.common;

import java.io.StringReader;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenWbsWbsWebservice;
import com.ibm.ccd.common.gendb.GenWbsWbsWebserviceTable;
import com.ibm.ccd.common.gendb.GenWbsWtrTransaction;
import com.ibm.ccd.common.gendb.GenWbsWtrTransactionTable;
import com.ibm.ccd.common.interpreter.engine.Script;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.soap.common.WSDLCache;

/**
 * A web service: served at /services/name (WebServiceServlet) while deployed, its WSDL at the same
 * URL with ?wsdl. A call runs its implementation script with the request (binding request, the
 * SOAP envelope's text; the script's value is the response) and is recorded as a transaction, with
 * the request and response kept in the document store when the service stores them. Web services
 * are served for the company and user the settings soap_company_code and soap_user name: their
 * context is the one getContextForWebServices gives.
 */
public class WebService
{
    private static final String DIR = "/webservices/";

    private final AustinContext ctx;
    private final GenWbsWbsWebservice row;

    private WebService(AustinContext ctx, GenWbsWbsWebservice row)
    {
        this.ctx = ctx;
        this.row = row;
    }

    /**
     * A context of the web services' user (settings soap_company_code, soap_user); an
     * AustinException (the context's connection handed back) when they name no user, and the pages
     * then say web services need setting up.
     */
    public static AustinContext getContextForWebServices() throws AustinException
    {
        String company = Configuration.getValue("soap_company_code", "");
        String user = Configuration.getValue("soap_user", "");
        AustinContext ctx = new AustinContext();
        try
        {
            ArrayList rows = ctx.getDBContext().query("SELECT scu_id, scu_company_id FROM tsec_scu_user, tsec_cmp_company"
                + " WHERE cmp_id = scu_company_id AND cmp_code = ? AND scu_username = ?", new Object[] { company, user });
            if (rows.isEmpty())
            {
                ctx.getDBContext().cleanUp();
                throw new AustinException("No web services user: set soap_company_code and soap_user");
            }
            Object[] r = (Object[]) rows.get(0);
            ctx.getSecurityContext().validateAsUser(((Number) r[0]).intValue(), ((Number) r[1]).intValue());
        }
        catch (SQLException e)
        {
            throw new AustinException(e.getMessage());
        }
        return ctx;
    }

    /** The web service of the id; null (the context's connection handed back) when there is none. */
    public static WebService getWebServiceById(int id) throws AustinException
    {
        AustinContext ctx = getContextForWebServices();
        GenWbsWbsWebservice r = GenWbsWbsWebserviceTable.getById(ctx, ctx.getCompanyId(), id);
        if (r == null)
        {
            ctx.getDBContext().cleanUp();
        }
        return (r == null) ? null : new WebService(ctx, r);
    }

    /** The web service of the name; null (the context's connection handed back) when there is none. */
    public static WebService getWebServiceByName(String name) throws AustinException
    {
        AustinContext ctx = getContextForWebServices();
        GenWbsWbsWebservice r = GenWbsWbsWebserviceTable.getByName(ctx, ctx.getCompanyId(), name);
        if (r == null)
        {
            ctx.getDBContext().cleanUp();
        }
        return (r == null) ? null : new WebService(ctx, r);
    }

    /** Stores a new web service; an AustinException when its name is empty or taken. */
    public static WebService createWebService(String name, String implClass, String desc, String protocol, String style, boolean storeIncoming,
        boolean storeOutgoing, boolean deployed, Boolean authRequired, boolean skipRequestValidation, boolean skipResponseValidation)
        throws AustinException
    {
        AustinContext ctx = getContextForWebServices();
        check(ctx, name, -1);
        GenWbsWbsWebservice r = new GenWbsWbsWebservice(-1, ctx.getCompanyId(), name.trim(), desc, implClass, protocol, style, storeIncoming,
            storeOutgoing, deployed, authRequired != null && authRequired.booleanValue(), skipRequestValidation, skipResponseValidation);
        GenWbsWbsWebserviceTable.insert(ctx, r);
        return new WebService(ctx, r);
    }

    private static void check(AustinContext ctx, String name, int id) throws AustinException
    {
        if (name == null || name.trim().length() == 0 || !StringUtils.checkValidChars(name) || name.indexOf(' ') >= 0)
        {
            throw new AustinException("A web service needs a name without spaces and without " + StringUtils.INVALID_NAME_CHARS);
        }
        GenWbsWbsWebservice same = GenWbsWbsWebserviceTable.getByName(ctx, ctx.getCompanyId(), name.trim());
        if (same != null && same.getId() != id)
        {
            throw new AustinException("A web service named " + name + " exists");
        }
    }

    /** The transactions between the dates of the web service of the id (of all when the id is empty), newest first. */
    public static GenWbsWtrTransaction[] getTransactions(String wbsId, Date from, Date to) throws AustinException
    {
        AustinContext ctx = getContextForWebServices();
        return GenWbsWtrTransactionTable.getByWbsAndDates(ctx, ctx.getCompanyId(), StringUtils.checkInt(wbsId, -1), from, to);
    }

    /** Checks a WSDL document: empty, or XML whose root is a definitions element. */
    public static void _validateWSDL(String wsdl) throws AustinException
    {
        root(wsdl, "definitions", "WSDL");
    }

    /** Checks a WSDD deployment document: empty, or XML whose root is a deployment element. */
    public static void _validateWSDD(String wsdd, String name, String implClass, String style) throws AustinException
    {
        root(wsdd, "deployment", "WSDD");
    }

    private static void root(String xml, String rootName, String what) throws AustinException
    {
        if (xml == null || xml.trim().length() == 0)
        {
            return;
        }
        Element root;
        try
        {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            f.setExpandEntityReferences(false);
            f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            root = f.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
        }
        catch (Exception e)
        {
            throw new AustinException("The " + what + " document is not XML: " + e.getMessage());
        }
        if (!rootName.equals(root.getLocalName()))
        {
            throw new AustinException("The " + what + " document's root is " + root.getLocalName() + ", not " + rootName);
        }
    }

    /** Stores the web service's changes (name checked again). */
    public void save(boolean unused) throws AustinException
    {
        check(ctx, row.getName(), row.getId());
        GenWbsWbsWebserviceTable.update(ctx, row);
        WSDLCache.getInstance().remove(row.getName());
    }

    /** Deletes the web service, its transactions and its documents. */
    public void delete() throws AustinException
    {
        String[] docs = ctx.getDocStoreMgr().getSubTree(DIR + row.getId() + "/");
        for (int i = 0; i < docs.length; i++)
        {
            ctx.getDocStoreMgr().delete(docs[i]);
        }
        GenWbsWbsWebserviceTable.delById(ctx, ctx.getCompanyId(), row.getId());
        WSDLCache.getInstance().remove(row.getName());
    }

    /** The WSDL document's text (through the WSDL cache); empty when there is none. */
    public String getWsdl() throws AustinException
    {
        WSDLCache.Wsdl w = (WSDLCache.Wsdl) WSDLCache.getInstance().get(row.getName());
        if (w == null || w.getId() != row.getId())
        {
            com.ibm.ccd.docstore.interfaces.IDoc doc = ctx.getDocStoreMgr().get(getWsdlDocPath(), false);
            w = new WSDLCache.Wsdl(row.getId(), row.getName(), (doc == null) ? "" : doc.getContent());
            WSDLCache.getInstance().put(row.getName(), w);
        }
        return w.getText();
    }

    /**
     * Serves a call: runs the implementation script with the request and records the transaction;
     * the response. An AustinException when the service is not deployed.
     */
    public String invoke(String request) throws AustinException
    {
        if (!row.getDeployed())
        {
            throw new AustinException("The web service " + row.getName() + " is not deployed");
        }
        Date now = new Date();
        GenWbsWtrTransaction t = new GenWbsWtrTransaction(-1, ctx.getCompanyId(), row.getId(), now, null, null);
        GenWbsWtrTransactionTable.insert(ctx, t);
        String response;
        try
        {
            HashMap bindings = new HashMap();
            bindings.put("request", request);
            bindings.put("webService", this);
            Object value = Script.getScriptFromDocstore(ctx, null, getImplScriptPath(), true).run(ctx, "web service " + row.getName(), bindings);
            response = (value == null) ? "" : String.valueOf(value);
        }
        catch (AustinException e)
        {
            response = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body><soapenv:Fault>"
                + "<faultcode>soapenv:Server</faultcode><faultstring>" + StringUtils.escapeForHTML(e.getMessage())
                + "</faultstring></soapenv:Fault></soapenv:Body></soapenv:Envelope>";
        }
        String base = DIR + row.getId() + "/transactions/" + t.getId();
        if (row.getStoreIncoming())
        {
            ctx.getDocStoreMgr().create(base + "_request.xml", true).setContent(request);
            t.setIncomingPath(base + "_request.xml");
        }
        if (row.getStoreOutgoing())
        {
            ctx.getDocStoreMgr().create(base + "_response.xml", true).setContent(response);
            t.setOutgoingPath(base + "_response.xml");
        }
        GenWbsWtrTransactionTable.updatePaths(ctx, t);
        return response;
    }

    /** The context the service works in. */
    public AustinContext getContext() { return ctx; }

    public int getId() { return row.getId(); }
    public String getName() { return row.getName(); }
    public void setName(String name) { row.setName(name == null ? "" : name.trim()); }
    public String getImplclass() { return row.getImplclass(); }
    public void setImplclass(String implclass) { row.setImplclass(implclass); }
    public String getDesc() { return row.getDesc(); }
    public void setDesc(String desc) { row.setDesc(desc); }
    public String getProtocol() { return row.getProtocol(); }
    public void setProtocol(String protocol) { row.setProtocol(protocol); }
    public String getStyle() { return row.getStyle(); }
    public void setStyle(String style) { row.setStyle(style); }
    public boolean getStoreIncoming() { return row.getStoreIncoming(); }
    public void setStoreIncoming(boolean b) { row.setStoreIncoming(b); }
    public boolean getStoreOutgoing() { return row.getStoreOutgoing(); }
    public void setStoreOutgoing(boolean b) { row.setStoreOutgoing(b); }
    public boolean isDeployed() { return row.getDeployed(); }
    public void setDeployed(boolean b) { row.setDeployed(b); }
    public boolean isAuthRequired() { return row.getAuthRequired(); }
    public void setAuthRequired(boolean b) { row.setAuthRequired(b); }
    public boolean getSkipRequestValidation() { return row.getSkipRequestValidation(); }
    public void setSkipRequestValidation(boolean b) { row.setSkipRequestValidation(b); }
    public boolean getSkipResponseValidation() { return row.getSkipResponseValidation(); }
    public void setSkipResponseValidation(boolean b) { row.setSkipResponseValidation(b); }

    /** Where the service is served (the path on this server). */
    public String getUrl() { return "/services/" + row.getName(); }
    public String getWsdlUrl() { return getUrl() + "?wsdl"; }
    public String getImplScriptPath() { return DIR + row.getId() + "/implementation.js"; }
    public String getWsdlDocPath() { return DIR + row.getId() + "/service.wsdl"; }
    public String getWsddDocPath() { return DIR + row.getId() + "/deploy.wsdd"; }
}
